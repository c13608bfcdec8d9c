/*
 * Maps id 9 to getActiveNetworkInfo on the ConnectivityManager given as target. args is ignored,
 * and any other id throws IllegalArgumentException.
 */
package protect.calls;

import android.net.ConnectivityManager;

/**
 * Performs the connectivity call that each id stands for.
 */
public final class ObfuscatedNetworkCall {

    private ObfuscatedNetworkCall() {
    }

    public static Object obfuscate(int id, Object target, Object[] args) {
        if (id == 9) return ((ConnectivityManager) target).getActiveNetworkInfo();
        throw new IllegalArgumentException("unknown call id " + id);
    }
}
