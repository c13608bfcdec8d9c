/*
 * Tracks whether the device screen is on and pushes the matching screen-off flag to every
 * registered ad session's animator and to one optional listener. init must run first to keep an
 * application context. start then registers a broadcast receiver for three screen actions, marks
 * monitoring active and pushes the current state at once. Receiver callbacks feed setScreenOn,
 * which acts only on a real change and only while monitoring. stop unregisters the receiver,
 * resets the state to off and drops the listener.
 */
package app.webview.bridge2;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;

import java.util.Collection;

import app.webview.bridge.model.NativeAnimator;
import ads.session.AdSessionImpl;
import app.ads.measurement.sdk.core.registry.SessionRegistry;

import runtime.calls.ObfuscatedCallHelper;
import runtime.strings.StringCrypto;

public class ScreenStateMonitor {

    private static ScreenStateMonitor INSTANCE;

    private static ScreenStateMonitor instanceAltA;
    private static ScreenStateMonitor instanceAltB;
    @SuppressLint("StaticFieldLeak")
    private static ScreenStateMonitor instanceAltC;

    private BroadcastReceiver screenReceiver;
    private BroadcastReceiver screenReceiverAlt;
    private Context appContext;
    private Context appContextAltA;
    private Context appContextAltB;
    private Context appContextAltC;

    private ScreenStateListener listener;
    private ScreenStateListener listenerAltA;
    private ScreenStateListener listenerAltB;
    private ScreenStateListener listenerAltC;
    private ScreenStateListener listenerAltD;

    static {
        // Created when the class loads, so getInstance never returns null, but appContext stays
        // null until init is called.
        INSTANCE = new ScreenStateMonitor();
    }

    private boolean monitoring;
    private boolean monitoringAlt;
    private boolean monitoringAltB;
    private boolean monitoringAltC;

    private boolean screenOn;
    private boolean screenOnAlt;

    private ScreenStateMonitor() {
    }

    public static ScreenStateMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Repeated broadcasts with the same value are ignored, so subscribers hear only transitions.
     * Changes that arrive before start or after stop update the flag but notify nobody. The
     * listener gets the value returned by the call helper for code 226, not the new flag itself.
     */
    final void setScreenOn(boolean screenOn) {
        if (this.screenOn != screenOn) {
            this.screenOn = screenOn;
            if (monitoring) {
                notifySubscribers();
                if (listener != null) {
                    listener.onScreenStateChanged((Boolean) ObfuscatedCallHelper.obfuscate(226, this, null));
                }
            }
        }
    }

    /**
     * Keeps the application context rather than the caller's, so the receiver registered later is
     * not tied to one component's lifetime. registerReceiver dereferences this field, so calling
     * start before init throws a NullPointerException.
     */
    public void init(@NonNull Context context) {
        appContext = context.getApplicationContext();
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setListener(ScreenStateListener listener) {
        this.listener = listener;
    }

    private void registerReceiver() {
        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The first action marks the screen on and the second marks it off. The third
                // marks it on only when a KeyguardManager is available and input is not
                // restricted; otherwise it is dropped with no change.
                if (intent == null) return;
                final String action = intent.getAction();

                if (StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935449471dd22b23f41083b21edd5874859317ad45acc7eafd316f5925d4acaaea3").equals(action)) {
                    setScreenOn(true);
                } else if (StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935434494d019fc1e4c8cb0eef2ade6e6d00b05a2e8d23679f303dfb0363f9ac5cd").equals(action)) {
                    setScreenOn(false);
                } else if (StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935a879fb41cea01b5965a010e2005e1aaf").equals(action)) {
                    final KeyguardManager km = (KeyguardManager) context.getSystemService(StringCrypto.decryptString("c0e6cf0f7c9cb4c02ad0ce46a99dd392"));
                    // only counts while the keyguard is not restricting input
                    if (km == null || km.inKeyguardRestrictedInputMode()) {
                        return;
                    }
                    setScreenOn(true);
                }
            }
        };

        final IntentFilter filter = new IntentFilter();
        filter.addAction(StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935449471dd22b23f41083b21edd5874859317ad45acc7eafd316f5925d4acaaea3"));
        filter.addAction(StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935a879fb41cea01b5965a010e2005e1aaf"));
        filter.addAction(StringCrypto.decryptString("0e96cae6c4e94e94a50046ef039fa935434494d019fc1e4c8cb0eef2ade6e6d00b05a2e8d23679f303dfb0363f9ac5cd"));

        // Registers against the same application context that unregisterReceiver later uses.
        appContext.registerReceiver(screenReceiver, filter);
    }

    public void start() {
        registerReceiver();
        monitoring = true;
        // Pushes the current state right away, so sessions are in step even before any broadcast
        // arrives. screenOn starts false, so sessions are first told the screen is off.
        notifySubscribers();
    }

    /**
     * The session collection and each session's NativeAnimator come from the call helper with
     * codes 227, 228 and 229. Every animator gets the same inverted flag; for example, screenOn
     * true gives setScreenOff(false). An empty collection pushes nothing.
     */
    private void notifySubscribers() {
        final boolean screenOff = !screenOn;
        // sessions and their animators are reached through the call helper
        for (AdSessionImpl session : (Collection<AdSessionImpl>) ObfuscatedCallHelper.obfuscate(228,
                (SessionRegistry) ObfuscatedCallHelper.obfuscate(227, null, null), null)) {
            ((NativeAnimator) ObfuscatedCallHelper.obfuscate(229, session, null)).setScreenOff(screenOff);
        }
    }

    private void unregisterReceiver() {
        // The guards let stop run before start, or twice, without touching the context. Nulling
        // the field marks the receiver as gone.
        if (appContext != null && screenReceiver != null) {
            appContext.unregisterReceiver(screenReceiver);
            screenReceiver = null;
        }
    }

    public void stop() {
        unregisterReceiver();
        monitoring = false;
        // Resetting to false means the next start reports screen off until an on broadcast
        // arrives, and that broadcast then counts as a change.
        screenOn = false;
        listener = null;
    }

    public boolean isScreenOff() {
        return !screenOn;
    }
}
