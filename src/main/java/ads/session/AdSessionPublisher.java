/*
 * Forwards events to one AdSessionImpl and is created only through create. create casts the given
 * session, runs helper calls on it, builds the publisher and registers it on the session's
 * delegate-typed object through setPublisher. start runs two helper calls and may run a third,
 * whose exceptions it swallows. It then reports an error to the session when a final helper check
 * is true.
 */
package ads.session;

import app.webview.bridge.model.NativeAnimator;
import runtime.strings.StringCrypto;
import runtime.calls.ObfuscatedCallHelper;

/**
 * Forwards events to an ad session.
 */
public final class AdSessionPublisher {

    private final AdSessionImpl session;

    public static AdSessionPublisher create(ViewAnimation sessionRef) {
        // The cast comes before any check, so a ViewAnimation of another type throws
        // ClassCastException here, while null passes the cast.
        AdSessionImpl session = (AdSessionImpl) sessionRef;

        ObfuscatedCallHelper.obfuscate(126, null,
                new Object[]{sessionRef,
                StringCrypto.decryptString("d9b950199d0028b7c23595230cc2e6343d75b2317a42de699773dddd04f16513")});

        ObfuscatedCallHelper.obfuscate(127, null, new Object[]{session});
        ObfuscatedCallHelper.obfuscate(128, null, new Object[]{session});

        AdSessionPublisher publisher = new AdSessionPublisher(session);

        ((NativeAnimator) ObfuscatedCallHelper.obfuscate(129, session, null)).setPublisher(publisher);

        return publisher;
    }

    private AdSessionPublisher(AdSessionImpl session) {
        this.session = session;
    }

    /**
     * Starts the session if that has not happened yet and reports an error state to it.
     */
    public void start() {
        ObfuscatedCallHelper.obfuscate(130, null, new Object[]{session});
        ObfuscatedCallHelper.obfuscate(131, null, new Object[]{session});

        if (!(Boolean) ObfuscatedCallHelper.obfuscate(132, session, null)) {
            try {
                // Any exception here is discarded, so start always goes on to the final check.
                ObfuscatedCallHelper.obfuscate(133, session, null);
            } catch (Exception e) {
                // ignored
            }
        }
        // session.error() throws IllegalStateException if the session has already reported an
        // error, so a repeated true result fails here.
        if ((Boolean) ObfuscatedCallHelper.obfuscate(134, session, null)) session.error();
    }
}
