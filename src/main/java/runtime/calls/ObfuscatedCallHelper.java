/*
 * Maps an integer id to one concrete call on the session classes, registry, volume source, screen
 * monitor or bridge, and returns the result boxed as an Object. For instance calls the receiver
 * arrives as target and the parameters arrive in args. Void calls return null, and any unlisted id
 * throws IllegalArgumentException. Several ids lead to the same call, so a changed operation must
 * be changed in every case label that shares it.
 */
package runtime.calls;

import android.util.Log;
import android.webkit.WebView;

import ads.session.AdSessionContext;
import ads.session.AdSessionImpl;
import ads.session.TransitionSpec;
import app.ads.measurement.sdk.core.registry.SessionRegistry;
import app.ads.measurement.sdk.core.registry.VolumeSource;
import app.ads.measurement.sdk.core.util.Checks;
import app.ads.measurement.sdk.core.volume.VolumeCalculator;
import app.webview.bridge2.ScreenStateMonitor;
import app.webview.bridge2.WebViewBridge;

/**
 * Performs the call that each id of the sessions, monitors and bridge stands for.
 */
public final class ObfuscatedCallHelper {

    private static final String TAG = "WebViewBridge";

    private ObfuscatedCallHelper() {
    }

    /**
     * The casts are unchecked at compile time. A target or argument of the wrong type throws
     * ClassCastException at run time, and a null Integer argument throws NullPointerException when
     * it is unboxed.
     */
    public static Object obfuscate(int id, Object target, Object[] args) {
        switch (id) {
            case 125:
                // Returns a boxed Float from the current and max levels in args[0] and args[1];
                // e.g. 5 and 10 give 0.5.
                return ((VolumeCalculator) target).calculateVolume((Integer) args[0], (Integer) args[1]);
            case 126: case 178: case 179: case 181: case 182: case 199:
                // All six ids run the same null check, with the IllegalArgumentException message
                // taken from args[1].
                Checks.requireNotNull(args[0], (String) args[1]);
                return null;
            case 180:
                // args[0] is the string, args[1] the maximum length and args[2] the message. A
                // null string throws NullPointerException rather than the argument error.
                Checks.requireMaxLength((String) args[0], (Integer) args[1], (String) args[2]);
                return null;
            case 127:
                Checks.requireSupported((AdSessionImpl) args[0]);
                return null;
            case 128: case 130:
                // Two ids share the finished check, which throws IllegalStateException once the
                // session has finished.
                Checks.requireNotFinished((AdSessionImpl) args[0]);
                return null;
            case 131:
                Checks.requireValid((AdSessionImpl) args[0]);
                return null;
            case 129: case 201: case 203: case 206: case 207: case 229:
                // Six ids read the same delegate. The tests show it is null after stop, so a
                // caller that goes on to use it gets a NullPointerException.
                return ((AdSessionImpl) target).getDelegate();
            case 132:
                return ((AdSessionImpl) target).isStarted();
            case 133:
                ((AdSessionImpl) target).start();
                return null;
            case 134:
                return ((AdSessionImpl) target).isActive();
            case 186:
                return ((AdSessionContext) target).getContextType();
            case 187:
                return ((AdSessionContext) target).getWebView();
            case 188:
                return ((AdSessionContext) target).getVerificationScriptResources();
            case 189:
                return ((AdSessionContext) target).getCustomId();
            case 190: case 192: case 195: case 204: case 227:
                // Every one of these ids returns the single SessionRegistry instance and ignores
                // target and args.
                return SessionRegistry.getInstance();
            case 191:
                ((SessionRegistry) target).add((AdSessionImpl) args[0]);
                return null;
            case 196:
                ((SessionRegistry) target).markActive((AdSessionImpl) args[0]);
                return null;
            case 205:
                ((SessionRegistry) target).remove((AdSessionImpl) args[0]);
                return null;
            case 193:
                // Returns a read-only live view, not a copy.
                return ((SessionRegistry) target).getAllSessions();
            case 228:
                return ((SessionRegistry) target).getActiveSessions();
            case 194: case 200:
                // Two ids read the ad view. The tests show it can be null after stop or after
                // another session takes the view over.
                return ((AdSessionImpl) target).getAdView();
            case 197:
                return VolumeSource.getInstance();
            case 198:
                // Returns the last level stored by VolumeSource, which is 0 before any change.
                return ((VolumeSource) target).getVolume();
            case 202:
                ((AdSessionImpl) target).clearViews();
                return null;
            case 208:
                return ((TransitionSpec) target).isSupported();
            case 209:
                return ((TransitionSpec) target).isValid();
            case 226:
                return ((ScreenStateMonitor) target).isScreenOff();
            case 230:
                // Writes args[0] to the debug log under this class's tag.
                Log.d(TAG, (String) args[0]);
                return null;
            case 231:
                // Returns the bridge's result boxed, with the WebView in args[0] and the url in
                // args[1].
                return ((WebViewBridge) target).loadUrlIfValid((WebView) args[0], (String) args[1]);
            default:
                throw new IllegalArgumentException("unknown call id " + id);
        }
    }
}
