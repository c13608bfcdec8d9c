/*
 * Tracks the music-stream volume and reports it to a listener. start reads the volume, reports it
 * at once, and registers this observer on Settings.System, including descendant URIs. onChange
 * rereads the level on each notification and reports only when it differs from lastVolume, which
 * start and onChange share. stop unregisters the observer.
 */
package app.ads.measurement.sdk.core.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import runtime.strings.StringCrypto;
import runtime.calls.ObfuscatedCallHelper;

public final class VolumeObserver extends ContentObserver {

    private final Context appContext;
    private final AudioManager audioManager;
    private final VolumeCalculator calculator;
    private final VolumeChangeListener listener;

    /**
     * Compared by exact float equality, so only a different computed value is reported.
     */
    private float lastVolume;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator calculator, VolumeChangeListener listener) {
        super(handler);
        this.appContext = context;
        // The cast requires the looked-up service to be an AudioManager; any other type makes
        // construction throw ClassCastException.
        this.audioManager =
                (AudioManager)
                        context.getSystemService(StringCrypto.decryptString("8b39280b6c154c83fb7f1efc80e81285"));

        this.calculator = calculator;
        this.listener = listener;
    }

    private boolean hasVolumeChanged(float newVolume) {
        return newVolume != lastVolume;
    }

    private float readVolume() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // converts the current and maximum stream levels into one volume value
        return (Float) ObfuscatedCallHelper.obfuscate(125, calculator, new Object[]{current, max});
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    /**
     * Reports once even though nothing has changed yet, so the listener has a starting value
     * before any change arrives.
     */
    public void start() {
        lastVolume = readVolume();
        notifyListener();
        // The true flag also watches descendant URIs, so changes to other system settings call
        // onChange too; the comparison there filters those out.
        appContext
                .getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        appContext.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float newVolume = readVolume();
        // For example, if lastVolume is 0.5 and the new reading is also 0.5, the listener is not
        // called.
        if (hasVolumeChanged(newVolume)) {
            lastVolume = newVolume;
            notifyListener();
        }
    }
}
