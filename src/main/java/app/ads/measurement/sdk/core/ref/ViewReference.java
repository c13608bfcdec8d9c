/*
 * Holds an ad view through a WeakReference, so get returns null once the view has been garbage
 * collected.
 */
package app.ads.measurement.sdk.core.ref;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak reference to an ad view, so a session does not keep the view alive.
 */
public final class ViewReference extends WeakReference<View> {

    public ViewReference(View view) {
        super(view);
    }
}
