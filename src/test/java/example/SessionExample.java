/*
 * Runnable example of one HTML ad session seen from a host app. It starts the screen monitor, then
 * creates a session over a RecordingWebView with a partner and custom reference. It drives the
 * session through publisher start, view attach and stop, printing the active flag and any new
 * WebView loads after each step. The monitor is stopped at the end because it is a singleton
 * shared with other tests.
 */
package example;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.session.AdSessionContext;
import ads.session.AdSessionImpl;
import ads.session.AdSessionOwner;
import ads.session.AdSessionPublisher;
import ads.session.Partner;
import ads.session.TransitionSpec;
import ads.session.ViewAnimation;
import app.webview.bridge2.RecordingWebView;
import app.webview.bridge2.ScreenStateMonitor;

/**
 * The part of a host app: one HTML ad session from start to stop, printing what its WebView receives.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExample {

    private RecordingWebView webView;
    /**
     * Index of the first load not yet printed; print advances it to the end of the list.
     */
    private int shown;

    private void print(String step, ViewAnimation session) {
        // The cast relies on createAdSession returning an AdSessionImpl, from which isActive is
        // read.
        System.out.println(step + " (active: " + ((AdSessionImpl) session).isActive() + ")");
        for (; shown < webView.loaded.size(); shown++) System.out.println("  WebView received: " + webView.loaded.get(shown));
    }

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        // The monitor gets its context through init before start.
        ScreenStateMonitor.getInstance().init(context);
        ScreenStateMonitor.getInstance().start();
        webView = new RecordingWebView(context);

        Partner partner = Partner.createPartner("example-partner", "1.0");
        // campaign=42 is passed where the other tests pass null.
        AdSessionContext sessionContext = AdSessionContext.createHtmlContext(partner, webView, "campaign=42");
        ViewAnimation session = ViewAnimation.createAdSession(
                TransitionSpec.createTransitionSpec(AdSessionOwner.NATIVE), sessionContext);
        AdSessionPublisher publisher = AdSessionPublisher.create(session);
        print("session created", session);
        publisher.start();
        print("publisher started", session);
        session.attach(new View(context));
        print("ad view attached", session);
        session.stop();
        print("session stopped", session);
        ScreenStateMonitor.getInstance().stop();
    }
}
