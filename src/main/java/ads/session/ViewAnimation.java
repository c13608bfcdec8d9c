/*
 * Abstract face of an ad session for the host app. The factory always returns an AdSessionImpl,
 * which the tests cast back to, and host code drives it through start, attach, detach and stop.
 */
package ads.session;

import android.view.View;

/**
 * An ad session as a host app sees it.
 */
public abstract class ViewAnimation {

    /**
     * Creates a session for the spec and context; the session registers itself.
     */
    public static ViewAnimation createAdSession(TransitionSpec spec, AdSessionContext context) {
        return new AdSessionImpl(spec, context);
    }

    public abstract void start();

    public abstract void attach(View view);

    public abstract void stop();

    public abstract void detach(View view);
}
