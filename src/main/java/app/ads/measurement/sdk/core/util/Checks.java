/*
 * Static guards run before session work. requireNotNull and requireMaxLength throw
 * IllegalArgumentException for bad arguments. The three session checks throw IllegalStateException
 * when a session is not natively owned, is already finished, or has no owner.
 */
package app.ads.measurement.sdk.core.util;

import ads.session.AdSessionImpl;

public final class Checks {

    private Checks() {
    }

    public static void requireNotNull(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }

    public static void requireMaxLength(String value, int maxLength, String message) {
        // A null value throws NullPointerException here, not IllegalArgumentException. A length
        // equal to maxLength passes; only longer strings fail.
        if (value.length() > maxLength) throw new IllegalArgumentException(message);
    }

    public static void requireSupported(AdSessionImpl session) {
        if (!session.isSupported()) throw new IllegalStateException("Session is not natively owned");
    }

    public static void requireNotFinished(AdSessionImpl session) {
        if (session.isFinished()) throw new IllegalStateException("Session is finished");
    }

    public static void requireValid(AdSessionImpl session) {
        if (!session.isValid()) throw new IllegalStateException("Session has no owner");
    }
}
