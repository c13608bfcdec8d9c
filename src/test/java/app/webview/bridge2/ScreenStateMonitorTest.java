/*
 * Robolectric test of the ScreenStateMonitor singleton. After init and start it listens for screen
 * broadcasts, keeps a screen-off flag, tells its listener only when the flag changes, and forwards
 * the flag to running ad sessions through their WebView. A keyguard broadcast turns the screen on
 * only when the receiving context's keyguard service allows it. After stop the flag reads as off
 * and broadcasts are ignored.
 */
package app.webview.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.session.AdSessionContext;
import ads.session.AdSessionOwner;
import ads.session.Partner;
import ads.session.TransitionSpec;
import ads.session.ViewAnimation;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {

    /**
     * ON, OFF and KEYGUARD are the broadcast actions sent through send; SCREEN_CALL is the call
     * name expected in the WebView's loaded text.
     */
    private static final String ON = "0e96cae6c4e94e94a50046ef039fa935449471dd22b23f41083b21edd5874859317ad45acc7eafd316f5925d4acaaea3";
    private static final String OFF = "0e96cae6c4e94e94a50046ef039fa935434494d019fc1e4c8cb0eef2ade6e6d00b05a2e8d23679f303dfb0363f9ac5cd";
    private static final String KEYGUARD = "0e96cae6c4e94e94a50046ef039fa935a879fb41cea01b5965a010e2005e1aaf";
    private static final String SCREEN_CALL = "68b9587574fbb537627ddec7b8a25b79";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();

    @After
    public void tearDown() {
        // The monitor is a shared singleton, so it is stopped after each test to keep its
        // receivers and state from leaking into others.
        monitor.stop();
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Idling lets the registered receivers run before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsChangeTheStateAndReachListenerAndSessions() {
        RecordingWebView webView = new RecordingWebView(app);
        ViewAnimation session = ViewAnimation.createAdSession(TransitionSpec.createTransitionSpec(AdSessionOwner.NATIVE),
                AdSessionContext.createHtmlContext(Partner.createPartner("p", "1"), webView, null));
        session.start();
        List<Boolean> heard = new ArrayList<>();
        monitor.init(app);
        monitor.setListener(heard::add);
        monitor.start();
        // Right after start, before any broadcast, the flag reads screen off, and that state is
        // already pushed to the running session.
        assertTrue(monitor.isScreenOff());
        assertTrue(webView.last().contains(SCREEN_CALL));
        assertTrue(webView.last().contains("\"screenOff\":true"));

        send(ON);
        assertFalse(monitor.isScreenOff());
        assertTrue(webView.last().contains("\"screenOff\":false"));
        // A second ON leaves the flag unchanged, so the listener hears nothing new.
        send(ON);
        // With the plain application context, the keyguard action leaves the screen on and is not
        // reported.
        send(KEYGUARD);
        assertFalse(monitor.isScreenOff());
        send(OFF);
        assertTrue(monitor.isScreenOff());
        assertTrue(webView.last().contains("\"screenOff\":true"));
        // Only the two real changes were reported: on, then off.
        assertEquals(List.of(false, true), heard);

        // with a keyguard service that does not restrict input, the keyguard action turns the screen on
        Context withKeyguard = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return app.getSystemService(Context.KEYGUARD_SERVICE);
            }
        };
        // sendBroadcast would deliver the application context, so the keyguard receiver is looked
        // up and invoked directly with the wrapper context.
        shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.intentFilter.hasAction(KEYGUARD))
                .findFirst().get().broadcastReceiver.onReceive(withKeyguard, new Intent(KEYGUARD));
        // The screen was off after OFF; the keyguard action now turns it on, and the listener
        // hears false.
        assertFalse(monitor.isScreenOff());
        assertEquals(List.of(false, true, false), heard);
        session.stop();

        monitor.stop();
        // After stop the flag reads off, and the ON broadcast neither changes it nor reaches the
        // listener.
        send(ON);
        assertTrue(monitor.isScreenOff());
        assertEquals(3, heard.size());
    }
}
