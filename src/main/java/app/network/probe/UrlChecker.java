package app.network.probe;

import android.content.Context;

import com.startapp.common.a.c;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

public final class UrlChecker {

    /**
     * Returns c.m0cc175b9's result for the same context and URL unchanged.
     */
    public static final boolean canHandleUrl(@NonNull final Context context, @NonNull final String url) {
        ObfuscatedCallHelper.obfuscate(873, null,
                new Object[]{context, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        ObfuscatedCallHelper.obfuscate(874, null,
                new Object[]{url, StringCrypto.decryptString("924bfa7e090086ff77a178985953781d")});
        return c.m0cc175b9(context, url);
    }

}
