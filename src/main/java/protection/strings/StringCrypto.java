/*
 * Returns each string it is given unchanged, so callers get back exactly what they pass in.
 */
package protection.strings;

/**
 * Stand-in: the code's hidden strings are not decoded, so each value is handed back unchanged.
 */
public final class StringCrypto {

    private StringCrypto() {
    }

    public static String decryptString(String value) {
        return value;
    }
}
