/*
 * Returns the primary Locale of a Configuration, using whichever API fits the running Android
 * version.
 */
package app.network.probe;

import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

public final class LocaleHelper {

    @SuppressWarnings("deprecation")
    public static final Locale getLocale(@NonNull final Configuration config) {
        ObfuscatedCallHelper.obfuscate(852, null,
                new Object[]{config, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getLocales Android-N
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale; // Legacy locale variable (deprecated in Android-N)
        }
        return locale;
    }
}
