/*
 * Immutable holder for one verification script url, made through the static factory.
 * NativeDelegate reads getUrl for each resource it loads.
 */
package ads.session;

/**
 * The url of a verification script that a native session loads.
 */
public final class VerificationScriptResource {

    public static VerificationScriptResource createVerificationScriptResource(String url) {
        return new VerificationScriptResource(url);
    }

    private final String url;

    private VerificationScriptResource(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
