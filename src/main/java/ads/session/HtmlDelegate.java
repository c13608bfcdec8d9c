/*
 * Points the shared NativeAnimator bridge calls at the WebView the host passed in, and turns on
 * JavaScript in that view when the session prepares it.
 */
package ads.session;

import android.webkit.WebView;

import app.webview.bridge.model.NativeAnimator;

/**
 * Talks to the ad's own WebView.
 */
public final class HtmlDelegate extends NativeAnimator {

    public HtmlDelegate(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void prepare() {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
