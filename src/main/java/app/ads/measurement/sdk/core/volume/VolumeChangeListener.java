/*
 * Callback for a new volume level; VolumeSource implements it.
 */
package app.ads.measurement.sdk.core.volume;

public interface VolumeChangeListener {

    void onVolumeChanged(float volume);
}
