/*
 * Forwards argument null checks to NullChecks, which throws NullPointerException naming the
 * argument.
 */
package app.support.internal;

import support.support.internal.internal.NullChecks;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    public static void checkNotNullArg(Object value, String name) {
        NullChecks.checkNotNullArg(value, name);
    }
}
