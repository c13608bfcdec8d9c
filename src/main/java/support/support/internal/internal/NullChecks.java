/*
 * Throws NullPointerException carrying the argument name when a value is null. ArgumentChecks and
 * the call dispatchers route their null checks here.
 */
package support.support.internal.internal;

public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Throws NullPointerException naming the argument when value is null.
     */
    public static void checkNotNullArg(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
