package app.network.probe;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import shared.errors.ProbeException;

public final class DeviceServices {
    @NonNull
    public static final TelephonyManager getTelephonyManager(@NonNull Context context) {
        ObfuscatedCallHelper.obfuscate(853, null,
                new Object[]{context, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        String name = StringCrypto.decryptString("8b40be293507d2b90903a00d6f97b592");
        // The cast below relies on the decrypted name mapping to a TelephonyManager; any other
        // service object would fail with ClassCastException rather than ProbeException.
        Object systemService = context.getSystemService(name);
        if (systemService != null) {
            return (TelephonyManager) systemService;
        }
        throw new ProbeException(StringCrypto.decryptString("3af199c6ffbd4fafcf05762b63be37661c7dbbc78302ad6d5d0067b21af0ca77c66767cc6c8e88008bea22f279c6ca0dc22be539a58d7c092c8256c8267d365f9388f1fda60db2badccbc65d2ede7805"));
    }

    @NonNull
    public static final WindowManager getWindowManager(@NonNull Context context) {
        ObfuscatedCallHelper.obfuscate(854, null,
                new Object[]{context, StringCrypto.decryptString("51469bd5344cac69f3098c4f17e087e8")});
        String name = StringCrypto.decryptString("4b2e8c1f05d8b2f81032f0e3f3baf868");
        Object systemService = context.getSystemService(name);
        if (systemService != null) {
            return (WindowManager) systemService;
        }
        throw new ProbeException(StringCrypto.decryptString("3af199c6ffbd4fafcf05762b63be37661c7dbbc78302ad6d5d0067b21af0ca7718b770dd8a65ebb0d8f1b82d7f21fadd4200379595326cf47112cb1ed6fa7c37"));

    }
}
