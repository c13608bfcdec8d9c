/*
 * Robolectric tests for small device probes: a bitmap uploader, system service lookups, the
 * current locale, a network-state snapshot, a check that some activity can open a URL, and a
 * user-agent reader that needs the main looper. Service lookups are steered with ContextWrapper
 * subclasses that return one chosen service for any name. Missing services surface as
 * ProbeException. The user-agent test coordinates a worker thread with manual idling of the
 * Robolectric main looper.
 */
package app.network.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.os.Looper;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import shared.errors.ProbeException;

@RunWith(RobolectricTestRunner.class)
public class ProbesTest {

    /**
     * Granted to the application before NetworkHelper is expected to get past its permission
     * check.
     */
    private static final String NETWORK_PERMISSION = "d3129a44026cd6f4d8790ebfb1c427633f76968dcbf776f5163d5a08b998c750e65f3885dce685c893ef348777f72818";

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void uploadWithTheHiddenMethodNameSendsNothing() throws Exception {
        // Port 0 lets the system pick a free loopback port, and the handler counts every request
        // that arrives.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        try {
            // HttpURLConnection refuses the opaque method name, and the upload reports false.
            assertFalse(BitmapUploader.uploadBitmap(bitmap, "http://127.0.0.1:" + server.getAddress().getPort() + "/"));
        } finally {
            server.stop(0);
        }
        // No request reached the server, so the upload failed before anything was sent.
        assertEquals(0, requests.get());
        // A file URL also yields false instead of throwing, while a null URL throws
        // NullPointerException.
        assertFalse(BitmapUploader.uploadBitmap(bitmap, "file:///tmp/upload"));
        assertThrows(NullPointerException.class, () -> BitmapUploader.uploadBitmap(bitmap, null));
    }

    @Test
    public void deviceServicesNeedTheirService() {
        // The plain application context returns no service for the names DeviceServices asks for,
        // and each miss becomes a ProbeException.
        assertThrows(ProbeException.class, () -> DeviceServices.getTelephonyManager(app));
        assertThrows(ProbeException.class, () -> DeviceServices.getWindowManager(app));
        Object window = app.getSystemService(Context.WINDOW_SERVICE);
        // Returns the window service for every name, so the lookup succeeds and must hand back
        // that same object, as assertSame checks.
        Context withServices = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return window;
            }
        };
        assertSame(window, DeviceServices.getWindowManager(withServices));
        // A null context fails with NullPointerException rather than ProbeException.
        assertThrows(NullPointerException.class, () -> DeviceServices.getTelephonyManager(null));
    }

    @Test
    public void localeIsTheConfigurationsFirst() {
        Configuration config = new Configuration();
        config.setLocales(new LocaleList(Locale.FRANCE, Locale.US));
        // Only the first entry of the locale list counts, so FRANCE wins over US.
        assertEquals(Locale.FRANCE, LocaleHelper.getLocale(config));
    }

    @Test
    public void networkStateNeedsThePermissionAndTheConnectivityService() {
        // Without the permission, a state with an empty connection name comes back instead of an
        // exception, while asking for the connectivity manager directly still throws.
        assertEquals("", NetworkHelper.createNetworkState(app).getConnectionName());
        assertThrows(ProbeException.class, () -> NetworkHelper.getConnectivityManager(app));

        shadowOf(app).grantPermissions(NETWORK_PERMISSION);
        // Once the permission is held, building the state needs the connectivity service, and the
        // plain context cannot supply it.
        assertThrows(ProbeException.class, () -> NetworkHelper.createNetworkState(app));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Context withConnectivity = new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return connectivity;
            }
        };
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, true);
        // ShadowNetworkInfo.newInstance leaves the names unset, so they are written into the
        // fields directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // A connected Wi-Fi network is named by its type name.
        assertEquals("WIFI", NetworkHelper.createNetworkState(withConnectivity).getConnectionName());
        NetworkInfo mobile = network(ConnectivityManager.TYPE_MOBILE, true);
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        // A connected mobile network is named by its subtype, LTE, not by its type.
        assertEquals("LTE", NetworkHelper.createNetworkState(withConnectivity).getConnectionName());
        NetworkInfo down = network(ConnectivityManager.TYPE_WIFI, false);
        ReflectionHelpers.setField(down, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(down);
        // A disconnected network gives an empty name even though its type name is set.
        assertEquals("", NetworkHelper.createNetworkState(withConnectivity).getConnectionName());
    }

    /**
     * Builds a NetworkInfo whose detailed and coarse states both follow connected, with subtype 0
     * and marked available.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void urlIsHandledOnlyWhenAnActivityResolvesIt() {
        String url = "https://ads.example/landing";
        // Nothing is registered to resolve a view intent for this URL yet, so the check fails.
        assertFalse(UrlChecker.canHandleUrl(app, url));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser.example";
        info.activityInfo.name = "browser.example.Main";
        // Registering an activity for ACTION_VIEW on this exact URI is what makes the check
        // succeed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        assertTrue(UrlChecker.canHandleUrl(app, url));
    }

    @Test
    public void userAgentComesFromTheMainLooper() throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                // Runs off the main thread because the call waits, with the given timeout, for
                // work done on the main looper.
                result.set(UserAgentProvider.getUserAgent(app, 10000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        thread.start();
        while (thread.getState() != Thread.State.TIMED_WAITING) Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idle();
        thread.join();
        // The result must match what a fresh WebView reports as its user agent.
        assertEquals(new WebView(app).getSettings().getUserAgentString(), result.get());
    }
}
