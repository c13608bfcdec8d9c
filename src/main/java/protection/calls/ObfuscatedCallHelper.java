/*
 * Maps ids for the value classes to two operations. Listed ids compare args[0] with args[1]
 * through Objects.equals, which treats two nulls as equal. A second set of ids null-checks args[0]
 * under the name in args[1]. Any other id throws IllegalArgumentException.
 */
package protection.calls;

import java.util.Objects;

import support.support.internal.internal.NullChecks;

/**
 * Performs the call that each id of the value classes stands for.
 */
public final class ObfuscatedCallHelper {

    private ObfuscatedCallHelper() {
    }

    public static Object obfuscate(int id, Object target, Object[] args) {
        if ((id >= 734 && id <= 754) || id == 770 || id == 771 || (id >= 835 && id <= 841))
            return Objects.equals(args[0], args[1]);
        if (id == 755 || id == 768 || id == 769 || (id >= 828 && id <= 834)) {
            NullChecks.checkNotNullArg(args[0], (String) args[1]);
            return null;
        }
        throw new IllegalArgumentException("unknown call id " + id);
    }
}
