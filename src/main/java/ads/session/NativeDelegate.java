/*
 * Builds the session's own WebView on the application context that ScreenStateMonitor holds, turns
 * on JavaScript, and asks WebViewBridge to load each verification script url into it, one call per
 * resource in list order. The later bridge calls from NativeAnimator all go to this view, so
 * prepare must run before them. release destroys the view and only then lets the base class drop
 * the reference.
 */
package ads.session;

import android.webkit.WebView;

import java.util.List;

import app.webview.bridge.model.NativeAnimator;
import app.webview.bridge2.ScreenStateMonitor;
import app.webview.bridge2.WebViewBridge;

/**
 * Makes its own WebView and loads the verification scripts into it.
 */
public final class NativeDelegate extends NativeAnimator {

    private final List<VerificationScriptResource> resources;
    private final String customId;

    public NativeDelegate(List<VerificationScriptResource> resources, String customId) {
        this.resources = resources;
        this.customId = customId;
    }

    @Override
    public void prepare() {
        webView = new WebView(ScreenStateMonitor.getInstance().getAppContext());
        webView.getSettings().setJavaScriptEnabled(true);
        for (VerificationScriptResource resource : resources) {
            WebViewBridge.getInstance().callWithPlaceholder(webView, resource.getUrl());
        }
    }

    @Override
    public void release() {
        // The null check covers release before prepare, when no WebView was ever built.
        if (webView != null) webView.destroy();
        // Runs after destroy because the base class sets webView to null, which would leave
        // nothing here to destroy.
        super.release();
    }
}
