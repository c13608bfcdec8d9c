/*
 * Test WebView that records each loadUrl argument in call order before passing it on, so tests can
 * assert on the exact text the bridge sent.
 */
package app.webview.bridge2;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView that keeps every value loaded into it, in order.
 */
public class RecordingWebView extends WebView {

    public final List<String> loaded = new ArrayList<>();

    public RecordingWebView(Context context) {
        super(context);
    }

    @Override
    public void loadUrl(String url) {
        loaded.add(url);
        super.loadUrl(url);
    }

    /**
     * Returns null until something has been loaded.
     */
    public String last() {
        return loaded.isEmpty() ? null : loaded.get(loaded.size() - 1);
    }
}
