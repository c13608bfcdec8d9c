/*
 * Lists who may own an ad session: native code or the HTML page.
 */
package ads.session;

public enum AdSessionOwner {
    NATIVE,
    HTML
}
