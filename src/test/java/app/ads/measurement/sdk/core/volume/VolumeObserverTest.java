/*
 * Robolectric tests for how the device music volume becomes a 0..1 level and reaches listeners. A
 * VolumeObserver is built from a main-looper Handler, a context, a VolumeCalculator and a
 * listener. start reports the current level at once. Each later settings-change notification
 * re-reads the level, which is reported only when it differs, and stop ends reporting. With
 * VolumeSource as the listener, the level also goes to running ad sessions, whose RecordingWebView
 * holds the loaded bridge call.
 */
package app.ads.measurement.sdk.core.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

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
import app.ads.measurement.sdk.core.registry.VolumeSource;
import app.webview.bridge2.RecordingWebView;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The wrapper below shares this instance, so stream levels set on it in the tests are the ones
     * the observer reads.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    // The audio service name is hidden, so the observer gets the AudioManager for any name.
    private final Context context = new ContextWrapper(app) {
        @Override
        public Object getSystemService(String name) {
            return audio;
        }
    };

    /**
     * Fires the content change for the music volume setting, then idles the main looper so the
     * observer's handler callback runs before the caller asserts; without the idle the old level
     * would still be seen.
     */
    private void settingsChanged() {
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music"), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void volumeSourcePassesChangedLevelsToActiveSessions() {
        RecordingWebView webView = new RecordingWebView(app);
        ViewAnimation session = ViewAnimation.createAdSession(TransitionSpec.createTransitionSpec(AdSessionOwner.NATIVE),
                AdSessionContext.createHtmlContext(Partner.createPartner("p", "1"), webView, null));
        session.start();
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Full volume makes the expected ratio exactly 1.0, since it is max divided by max.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context,
                new VolumeCalculator(), VolumeSource.getInstance());
        observer.start();
        assertEquals(1f, VolumeSource.getInstance().getVolume(), 0f);
        // The level reaches the session's WebView under the same call name that WebViewBridgeTest
        // expects from callWithNumber.
        assertTrue(webView.last().contains("c8327d6b0f1a41b549b3c383f5f15cb9"));
        assertTrue(webView.last().contains("1.0"));

        // Level 0 gives 0 / max = 0.0, which must replace the earlier 1.0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        settingsChanged();
        assertEquals(0f, VolumeSource.getInstance().getVolume(), 0f);
        assertTrue(webView.last().contains("0.0"));
        observer.stop();
        session.stop();
    }

    @Test
    public void observerReportsOnStartAndOnlyChangedLevels() {
        List<Float> heard = new ArrayList<>();
        // Setting 0 before start makes the first report 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        VolumeObserver observer = new VolumeObserver(new Handler(Looper.getMainLooper()), context,
                new VolumeCalculator(), heard::add);
        observer.start();
        // The level is still 0, so this notification adds nothing to heard.
        settingsChanged();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        settingsChanged();
        observer.stop();
        // After stop, the change to 5 is not heard, so heard holds exactly two entries.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        settingsChanged();
        assertEquals(List.of(0f, 3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), heard);
    }

    @Test
    public void calculatorKeepsTheVolumeBetweenZeroAndOne() {
        VolumeCalculator calculator = new VolumeCalculator();
        // 5/10 = 0.5 passes through unchanged; 12/10 = 1.2 is clamped to 1, and -1/10 = -0.1 is
        // clamped to 0.
        assertEquals(0.5f, calculator.calculateVolume(5, 10), 0f);
        assertEquals(1f, calculator.calculateVolume(12, 10), 0f);
        assertEquals(0f, calculator.calculateVolume(-1, 10), 0f);
        // A zero maximum yields 0, although 3 / 0f is Infinity and would clamp to 1, so a zero
        // maximum is handled apart from the division.
        assertEquals(0f, calculator.calculateVolume(3, 0), 0f);
    }
}
