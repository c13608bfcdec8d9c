/*
 * Runs one ad session from construction through start, view attachment and stop. The constructor
 * assigns a random UUID id and an empty ad-view reference. It then chooses a delegate by context
 * type: an HtmlDelegate with the WebView, or a NativeDelegate with two other context values. It
 * prepares that delegate and passes the session to a registry object. start and stop each act at
 * most once, guarded by the started and finished flags. After stop, attach, detach and clearViews
 * do nothing and the delegate is null. viewList collects views added by detach, each at most once
 * by identity.
 */
package ads.session;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import app.webview.bridge.model.NativeAnimator;
import app.ads.measurement.sdk.core.ref.ViewReference;
import app.ads.measurement.sdk.core.registry.SessionRegistry;
import app.ads.measurement.sdk.core.registry.VolumeSource;
import runtime.strings.StringCrypto;
import runtime.calls.ObfuscatedCallHelper;

public class AdSessionImpl extends ViewAnimation {

    private final TransitionSpec owner;

    private final List viewList = new ArrayList();

    private final AdSessionContext context;

    private String sessionId;

    private NativeAnimator delegate;

    private boolean started = false;
    private boolean finished = false;
    private boolean sessionErrored;
    private ViewReference adView;

    AdSessionImpl(TransitionSpec owner, AdSessionContext context) {
        this.owner = owner;
        this.context = context;

        this.sessionId = UUID.randomUUID().toString();

        // Wrapping null means adView is never null after construction, so clearOtherSessions and
        // stop can call clear on it without a check.
        setAdView(null);

        // Only an HTML context type selects HtmlDelegate; every other value falls through to
        // NativeDelegate.
        this.delegate =
                (AdSessionOwner) ObfuscatedCallHelper.obfuscate(186, context, null) == AdSessionOwner.HTML
                        ? new HtmlDelegate((WebView) ObfuscatedCallHelper.obfuscate(187, context, null))
                        : new NativeDelegate(
                        (List) ObfuscatedCallHelper.obfuscate(188, context, null),
                        (String) ObfuscatedCallHelper.obfuscate(189, context, null)
                );
        this.delegate.prepare();

        ObfuscatedCallHelper.obfuscate(191,
                (SessionRegistry) ObfuscatedCallHelper.obfuscate(190, null, null), new Object[]{this});

        delegate.setSpec(owner);
    }

    /**
     * Matches by identity (==), not equals, and returns the first reference holding that exact
     * view, or null when none does.
     */
    private ViewReference findViewReference(View view) {
        for (ViewReference reference : (List<ViewReference>) viewList) {
            if (reference.get() == view) return reference;
        }

        return null;
    }

    /**
     * Makes error() throw IllegalStateException on a second report instead of notifying the
     * delegate twice.
     */
    private void checkNotErrored() {
        if (sessionErrored)
            throw new IllegalStateException(StringCrypto.decryptString("c92fcee616a085135a1e35fe9c35697bc83ff00b41086c53610df2ca6ff724081c5aef1588b73a9d1d8f906870349495"));
    }

    private void requireView(View view) {
        if (view == null)
            throw new IllegalArgumentException(StringCrypto.decryptString("581fe4869e87034acfa07bb547ad33bfbbc45702a4934e9bc90881ee5373a3aa"));
    }

    // drops the given view from every other registered session
    private void clearOtherSessions(View view) {
        // A null or empty collection from the registry leaves everything as it is. Otherwise every
        // other session whose view, read through a helper call, is this same instance has its
        // ad-view reference cleared. This keeps the view attached to this session alone among
        // those returned.
        Collection sessions = (Collection) ObfuscatedCallHelper.obfuscate(193,
                (SessionRegistry) ObfuscatedCallHelper.obfuscate(192, null, null), null);

        if (sessions != null && sessions.size() > 0) {
            for (AdSessionImpl session : (Collection<AdSessionImpl>) sessions) {
                if (session != this && (View) ObfuscatedCallHelper.obfuscate(194, session, null) == view) {
                    session.adView.clear();
                }
            }
        }
    }

    private void setAdView(View view) {
        this.adView = new ViewReference(view);
    }

    /**
     * Later calls return at once. The first call sets started, passes the session to a registry
     * object, and reads a float volume. The delegate gets that volume before startSession, so it
     * already has a volume when the session starts.
     */
    @Override
    public void start() {
        if (started) return;

        started = true;
        ObfuscatedCallHelper.obfuscate(196,
                (SessionRegistry) ObfuscatedCallHelper.obfuscate(195, null, null), new Object[]{this});
        float volume = (Float) ObfuscatedCallHelper.obfuscate(198,
                (VolumeSource) ObfuscatedCallHelper.obfuscate(197, null, null), null);
        delegate.updateVolume(volume);
        delegate.startSession(this, context);
    }

    /**
     * Ignored after stop. The view goes with a message to a helper call. When a helper call on
     * this session already returns this same instance, nothing changes. Otherwise the view
     * replaces the reference, the delegate-typed object is told of the change, and other sessions
     * holding the view drop it.
     */
    @Override
    public void attach(View view) {
        if (finished) return;

        ObfuscatedCallHelper.obfuscate(199, null,
                new Object[]{view, StringCrypto.decryptString("fd0c8878d92a63fcea801adabdef04ca")});

        if ((View) ObfuscatedCallHelper.obfuscate(200, this, null) == view) return;

        setAdView(view);

        ((NativeAnimator) ObfuscatedCallHelper.obfuscate(201, this, null)).onAdViewChanged();
        clearOtherSessions(view);
    }

    /**
     * finished is set before the finish, registry and release calls. Any stop call made during
     * those steps therefore returns early. Setting the delegate to null last means getDelegate
     * returns null from then on.
     */
    @Override
    public void stop() {
        if (finished) return;

        adView.clear();
        ObfuscatedCallHelper.obfuscate(202, this, null);
        finished = true;

        ((NativeAnimator) ObfuscatedCallHelper.obfuscate(203, this, null)).finishSession();
        ObfuscatedCallHelper.obfuscate(205,
                (SessionRegistry) ObfuscatedCallHelper.obfuscate(204, null, null), new Object[]{this});
        ((NativeAnimator) ObfuscatedCallHelper.obfuscate(206, this, null)).release();
        delegate = null;
    }

    /**
     * Ignored after stop. A null view throws IllegalArgumentException. A view already held by
     * identity is not added again, so calling this twice with one view leaves a single entry.
     */
    @Override
    public void detach(View view) {
        if (finished) return;
        requireView(view);
        if (findViewReference(view) == null)
            viewList.add(new ViewReference(view));
    }

    /**
     * Ignored after stop, so viewList keeps whatever it held at that point.
     */
    public void clearViews() {
        if (finished) return;
        viewList.clear();
    }

    /**
     * Hands out the live list rather than a copy, so changes made by callers alter the session's
     * views.
     */
    public List<ViewReference> getViewList() {
        return viewList;
    }

    /**
     * The flag is set only after onError returns. If onError throws, the session stays un-errored
     * and a later call notifies again.
     */
    void error() {
        checkNotErrored();
        ((NativeAnimator) ObfuscatedCallHelper.obfuscate(207, this, null)).onError();
        sessionErrored = true;
    }

    public NativeAnimator getDelegate() {
        return delegate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public View getAdView() {
        return adView.get();
    }

    /**
     * True only between the first start and stop; for example, started true and finished false
     * gives true, and once stop runs it stays false.
     */
    public boolean isActive() {
        return started && !finished;
    }

    public boolean isStarted() { return started; }
    public boolean isFinished() { return finished; }

    /**
     * Both answers come from the owner spec through helper calls, unboxed to boolean.
     */
    public boolean isSupported() {
        return (Boolean) ObfuscatedCallHelper.obfuscate(208, owner, null);
    }

    public boolean isValid() {
        return (Boolean) ObfuscatedCallHelper.obfuscate(209, owner, null);
    }
}
