package app.network.probe;

import android.content.Context;
import android.net.ConnectivityManager;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import shared.errors.ProbeException;

public final class NetworkHelper {
    @NonNull
    public static final NetworkState createNetworkState(@NonNull Context context) {
        ObfuscatedCallHelper.obfuscate(856, null,
                new Object[]{context, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        // NetworkState reads connectivity in its constructor, so each call returns a fresh
        // snapshot rather than a shared object that updates.
        return new NetworkState(context);
    }

    @NonNull
    public static final ConnectivityManager getConnectivityManager(@NonNull Context context) {
        ObfuscatedCallHelper.obfuscate(855, null,
                new Object[]{context, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});

        String name = StringCrypto.decryptString("a71e3d9d1271f86527998b2789154d02");
        Object systemService = context.getSystemService(name);
        // getSystemService returns null when the service is unavailable. That case throws
        // ProbeException, so the @NonNull return always holds.
        if (systemService != null) {
            return (ConnectivityManager) systemService;
        }
        throw new ProbeException(StringCrypto.decryptString("3af199c6ffbd4fafcf05762b63be37661c7dbbc78302ad6d5d0067b21af0ca773448b7eb900afdcb5f886900c4029562db42fec4668d4f96963eda261c15976a8250f58c0d56ecd9592d69bf6b2aade5"));
    }

}
