/*
 * Singleton volume listener. It records the latest level and forwards it to the delegate of every
 * session the registry currently lists as active.
 */
package app.ads.measurement.sdk.core.registry;

import ads.session.AdSessionImpl;
import app.ads.measurement.sdk.core.volume.VolumeChangeListener;

/**
 * Keeps the last reported volume and passes each new level to every active session.
 */
public final class VolumeSource implements VolumeChangeListener {

    private static final VolumeSource INSTANCE = new VolumeSource();

    /**
     * Stays 0 until the first change arrives.
     */
    private float volume;

    private VolumeSource() {
    }

    public static VolumeSource getInstance() {
        return INSTANCE;
    }

    public float getVolume() {
        return volume;
    }

    @Override
    public void onVolumeChanged(float volume) {
        this.volume = volume;
        // Only active sessions are told of the change. Sessions that are created but not yet
        // started miss this call, and getVolume keeps the last level for later readers.
        for (AdSessionImpl session : SessionRegistry.getInstance().getActiveSessions()) {
            session.getDelegate().updateVolume(volume);
        }
    }
}
