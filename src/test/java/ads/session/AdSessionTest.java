/*
 * Robolectric tests that drive ad sessions end to end. They build contexts and specs, create
 * sessions through ViewAnimation, and check what each step does to the SessionRegistry lists and
 * to the urls that RecordingWebView records. Bridge calls are recognised by their marker strings
 * showing up in loaded urls, so the order and count of loads is the behaviour under test. Every
 * test stops all registered sessions afterwards, because the registry is a process-wide singleton
 * shared between tests.
 */
package ads.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.ads.measurement.sdk.core.registry.SessionRegistry;
import app.webview.bridge2.RecordingWebView;
import app.webview.bridge2.ScreenStateMonitor;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {

    /**
     * Marker strings expected inside the urls that the bridge loads. A test identifies which
     * bridge call happened by checking whether a recorded url contains one of them.
     */
    static final String VOLUME_CALL = "c8327d6b0f1a41b549b3c383f5f15cb9";
    static final String START_CALL = "a031aa675ec8de75f7eaff18a71ca5b2";
    static final String VIEW_CHANGED_CALL = "59180b61dcf0bfad8e078f231e940dd35ff4a71d6856854a05a3a5788bfd1b5d";
    static final String FINISH_CALL = "9a882335acd7120ac0a9a69f3f52c998";
    static final String ERROR_CALL = "e2df3b6ba1895df35e3286d1d4eb8beb89fbcb9ee2a66ccf77aaa5c999066d08";

    private Application app;
    private RecordingWebView webView;
    private Partner partner;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        webView = new RecordingWebView(app);
        partner = Partner.createPartner("partner", "1.2");
    }

    @After
    public void stopAll() {
        // Copies the collection first, because stop removes the session from the live registry
        // list that is being iterated.
        for (AdSessionImpl session : new ArrayList<>(SessionRegistry.getInstance().getAllSessions())) session.stop();
    }

    /**
     * Builds an HTML-context session with custom data "data" but lets the caller pick the spec
     * owner, so tests can vary ownership on its own.
     */
    private AdSessionImpl htmlSession(AdSessionOwner owner, WebView view) {
        return (AdSessionImpl) ViewAnimation.createAdSession(TransitionSpec.createTransitionSpec(owner),
                AdSessionContext.createHtmlContext(partner, view, "data"));
    }

    @Test
    public void contextsKeepTheirPartsAndRefuseMissingOnes() {
        // A null custom data value is accepted for an HTML context.
        AdSessionContext html = AdSessionContext.createHtmlContext(partner, webView, null);
        assertSame(webView, html.getWebView());
        assertEquals(AdSessionOwner.HTML, html.getContextType());
        AdSessionContext nativeContext = AdSessionContext.createNativeContext(partner, "id", Collections.emptyList(), "d");
        assertEquals(AdSessionOwner.NATIVE, nativeContext.getContextType());
        assertEquals("1.2", nativeContext.getPartner().getVersion());

        assertThrows(IllegalArgumentException.class, () -> Partner.createPartner(null, "1"));
        assertThrows(IllegalArgumentException.class, () -> Partner.createPartner("p", null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createHtmlContext(null, webView, null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createHtmlContext(partner, null, null));
        // Builds a string of 257 'x' characters, one more than the longest custom data the
        // contexts accept.
        String tooLong = new String(new char[257]).replace('\0', 'x');
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createHtmlContext(partner, webView, tooLong));
        // 256 characters is accepted, which pins the limit to exactly 256.
        AdSessionContext.createHtmlContext(partner, webView, tooLong.substring(1));
        // A native context refuses a null custom id, a null script list, and custom data that is
        // too long.
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createNativeContext(partner, null, Collections.emptyList(), null));
        assertThrows(IllegalArgumentException.class, () -> AdSessionContext.createNativeContext(partner, "id", null, null));
        assertThrows(IllegalArgumentException.class,
                () -> AdSessionContext.createNativeContext(partner, "id", Collections.emptyList(), tooLong));
    }

    @Test
    public void createdSessionIsPreparedAndRegistered() {
        // The spec says NATIVE but the context is HTML. The delegate still comes out as
        // HtmlDelegate, so the context type chooses the delegate while the spec only decides
        // isSupported.
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        assertTrue(session.getDelegate() instanceof HtmlDelegate);
        // Creating the session already prepared the delegate, which turned on JavaScript in the
        // host's WebView.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(SessionRegistry.getInstance().getAllSessions().contains(session));
        // Creating a session registers it, but it is not active until start is called.
        assertFalse(SessionRegistry.getInstance().getActiveSessions().contains(session));
        assertTrue(session.isSupported());
        // The same setup with an HTML owner or a null owner gives an unsupported or invalid
        // session.
        assertFalse(htmlSession(AdSessionOwner.HTML, webView).isSupported());
        assertFalse(htmlSession(null, webView).isValid());
    }

    @Test
    public void startSendsVolumeThenSessionStartOnce() {
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        session.start();
        assertTrue(session.isActive());
        assertTrue(SessionRegistry.getInstance().getActiveSessions().contains(session));
        // start loads exactly two urls: first the volume call, then the session start call.
        assertEquals(2, webView.loaded.size());
        assertTrue(webView.loaded.get(0).contains(VOLUME_CALL));
        // The start payload carries the session id, partner, custom data, context type and spec
        // owner as JSON fields.
        String start = webView.loaded.get(1);
        assertTrue(start.contains(START_CALL));
        assertTrue(start.contains(session.getSessionId()));
        assertTrue(start.contains("\"partnerName\":\"partner\""));
        assertTrue(start.contains("\"customData\":\"data\""));
        assertTrue(start.contains("\"contextType\":\"HTML\""));
        assertTrue(start.contains("\"owner\":\"NATIVE\""));

        // A second start is ignored and loads nothing more.
        session.start();
        assertEquals(2, webView.loaded.size());
    }

    @Test
    public void attachSetsTheViewAndTakesItFromOtherSessions() {
        AdSessionImpl first = htmlSession(AdSessionOwner.NATIVE, webView);
        RecordingWebView otherWebView = new RecordingWebView(app);
        AdSessionImpl second = htmlSession(AdSessionOwner.NATIVE, otherWebView);
        View view = new View(app);
        first.attach(view);
        assertSame(view, first.getAdView());
        // Attaching a view tells the session's WebView that the ad view changed.
        assertTrue(webView.last().contains(VIEW_CHANGED_CALL));

        // Attaching the same view to a second session takes it away from the first, whose ad view
        // becomes null.
        second.attach(view);
        assertSame(view, second.getAdView());
        assertNull(first.getAdView());

        // Attaching the view the session already holds sends no new bridge call.
        int loaded = otherWebView.loaded.size();
        second.attach(view);
        assertEquals(loaded, otherWebView.loaded.size());
        // A null view is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> second.attach(null));
    }

    @Test
    public void detachListsEachViewOnceAndClearViewsEmptiesIt() {
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        View view = new View(app);
        // Detaching the same view twice lists it once, and a different view adds a second entry: 1
        // + 1 = 2.
        session.detach(view);
        session.detach(view);
        session.detach(new View(app));
        assertEquals(2, session.getViewList().size());
        // Entries are weak references, so get() returns the view while it is still alive.
        assertSame(view, session.getViewList().get(0).get());
        assertThrows(IllegalArgumentException.class, () -> session.detach(null));
        session.clearViews();
        assertTrue(session.getViewList().isEmpty());
    }

    @Test
    public void stopFinishesReleasesAndIgnoresLaterCalls() {
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        View view = new View(app);
        // Drives the full lifecycle before stopping, so that every piece of state stop clears
        // actually holds something.
        session.start();
        session.attach(view);
        session.detach(view);
        session.stop();
        // stop sends the finish call last, then clears the ad view and the view list, leaves both
        // registry lists and drops the delegate.
        assertTrue(webView.last().contains(FINISH_CALL));
        assertNull(session.getAdView());
        assertTrue(session.getViewList().isEmpty());
        assertFalse(SessionRegistry.getInstance().getAllSessions().contains(session));
        assertFalse(SessionRegistry.getInstance().getActiveSessions().contains(session));
        assertNull(session.getDelegate());
        assertFalse(session.isActive());

        // After stop, attach, detach, start and a second stop all do nothing: no new urls are
        // loaded and no state comes back.
        int loaded = webView.loaded.size();
        session.attach(view);
        session.detach(view);
        session.start();
        session.stop();
        assertNull(session.getAdView());
        assertTrue(session.getViewList().isEmpty());
        assertEquals(loaded, webView.loaded.size());
    }

    @Test
    public void publisherStartsTheSessionAndReportsTheErrorOnce() {
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        // A publisher can be made only for a supported, unfinished session.
        AdSessionPublisher publisher = AdSessionPublisher.create(session);
        // Publisher start starts the session and then sends the error call with the session id as
        // the last bridge load.
        publisher.start();
        assertTrue(session.isActive());
        assertTrue(webView.last().contains(ERROR_CALL));
        assertTrue(webView.last().contains(session.getSessionId()));
        // A second publisher start throws IllegalStateException.
        assertThrows(IllegalStateException.class, publisher::start);
    }

    @Test
    public void publisherRefusesUnsupportedFinishedAndMissingSessions() {
        // Creating a publisher for an HTML-owned or ownerless session throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> AdSessionPublisher.create(htmlSession(AdSessionOwner.HTML, webView)));
        assertThrows(IllegalStateException.class, () -> AdSessionPublisher.create(htmlSession(null, webView)));
        AdSessionImpl session = htmlSession(AdSessionOwner.NATIVE, webView);
        AdSessionPublisher publisher = AdSessionPublisher.create(session);
        // Once the session has stopped, both a new publisher and start on an existing one throw
        // IllegalStateException.
        session.stop();
        assertThrows(IllegalStateException.class, () -> AdSessionPublisher.create(session));
        assertThrows(IllegalStateException.class, publisher::start);
        // A null session is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AdSessionPublisher.create(null));
    }

    @Test
    public void nativeSessionLoadsItsScriptsIntoItsOwnWebView() {
        // The monitor must be initialised first, because NativeDelegate builds its WebView from
        // the monitor's application context.
        ScreenStateMonitor.getInstance().init(app);
        AdSessionContext context = AdSessionContext.createNativeContext(partner, "custom", Arrays.asList(
                VerificationScriptResource.createVerificationScriptResource("https://verify.example/a.js")), null);
        AdSessionImpl session = (AdSessionImpl) ViewAnimation.createAdSession(
                TransitionSpec.createTransitionSpec(AdSessionOwner.NATIVE), context);
        // A native context gets a NativeDelegate whose own WebView runs on the application context
        // with JavaScript on.
        assertTrue(session.getDelegate() instanceof NativeDelegate);
        WebView own = session.getDelegate().getWebView();
        assertSame(app, own.getContext());
        assertTrue(own.getSettings().getJavaScriptEnabled());
        String template = "4d4e7026223ced89caec8d760524fccbbda863bd994ae38c2cb49d6e12150a4d";
        // The script url was loaded through the bridge, so the last url starts with the expected
        // prefix and template.
        assertTrue(shadowOf(own).getLastLoadedUrl().startsWith("1547ced2e356e4af0de28fad304e0297" + template));
        // Stopping the session destroys the WebView it built.
        session.stop();
        assertTrue(shadowOf(own).wasDestroyCalled());
    }
}
