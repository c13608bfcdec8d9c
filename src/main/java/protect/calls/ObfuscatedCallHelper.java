/*
 * Maps an integer id to one concrete operation for the network and device probes. The target
 * parameter is ignored here, and every input comes from args.
 */
package protect.calls;

import android.content.Context;
import android.content.pm.PackageManager;

import app.network.probe.NetworkHelper;
import support.support.internal.internal.NullChecks;

/**
 * Performs the call that each id of the network and device probes stands for.
 */
public final class ObfuscatedCallHelper {

    private static final String TAG = "NetworkProbe";

    private ObfuscatedCallHelper() {
    }

    public static Object obfuscate(int id, Object target, Object[] args) {
        // Both id ranges share one null check: args[0] is the value and args[1] is the name put in
        // the NullPointerException. The method returns null because the check has no result.
        if ((id >= 850 && id <= 857) || (id >= 873 && id <= 875)) {
            NullChecks.checkNotNullArg(args[0], (String) args[1]);
            return null;
        }
        switch (id) {
            case 858:
                // Returns a boxed Boolean that is true only when the permission check yields
                // PERMISSION_GRANTED for args[1].
                return ((Context) args[0]).checkCallingOrSelfPermission((String) args[1])
                        == PackageManager.PERMISSION_GRANTED;
            case 859:
                return NetworkHelper.getConnectivityManager((Context) args[0]);
            case 876:
                return TAG;
            default:
                // Any id not listed above fails fast instead of returning null.
                throw new IllegalArgumentException("unknown call id " + id);
        }
    }
}
