/*
 * Robolectric tests for the WebViewBridge singleton, which turns each bridge call into one text
 * loaded into a WebView. The expected text is PREFIX, the call name, OPEN, the encoded arguments
 * and CLOSE, as built by call. Arguments are encoded by type: numbers as text, strings quoted,
 * null strings as empty quotes, JSON objects serialized, and each is followed by a separator. Null
 * WebViews and empty values load nothing. Calls from other threads wait in the WebView's own
 * handler.
 */
package app.webview.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private static final String PREFIX = "9f98cc992504daf15d2cbab5a9df2d9d42d50d690cad01bdae55ca194087a7db5c79f540b7fabd110e3e4ecf0eec73709e5958257469e3724166ac416f74d970";
    private static final String OPEN = "37fbb78ea1ec51921d9c3708f11620f5";
    private static final String CLOSE = "6ddab2755eebdd2226d9a16726c40b7d";

    private final WebViewBridge bridge = WebViewBridge.getInstance();
    private final RecordingWebView webView = new RecordingWebView(RuntimeEnvironment.getApplication());

    private String call(String method, String args) {
        return PREFIX + method + OPEN + args + CLOSE;
    }

    @Test
    public void eachCallLoadsItsText() {
        JSONObject json = new JSONObject(Collections.singletonMap("k", "v"));
        bridge.callFunction(webView);
        assertEquals(call("9a882335acd7120ac0a9a69f3f52c998", ""), webView.last());
        bridge.callAction(webView);
        assertEquals(call("59180b61dcf0bfad8e078f231e940dd35ff4a71d6856854a05a3a5788bfd1b5d", ""), webView.last());
        // The separator is opaque, so its last character alone is dropped after the last argument.
        String sep = "c8c2289307c2aaac45f03bb078e3a27";
        // The float 0.5f is written as 0.5.
        bridge.callWithNumber(webView, 0.5f);
        assertEquals(call("c8327d6b0f1a41b549b3c383f5f15cb9", "0.5" + sep), webView.last());
        bridge.callStringFunction(webView, "id");
        assertEquals(call("e2df3b6ba1895df35e3286d1d4eb8beb89fbcb9ee2a66ccf77aaa5c999066d08", "\"id\"" + sep), webView.last());
        // A null string is sent as an empty quoted string.
        bridge.callNamedWithString(webView, null);
        assertEquals(call("39e299cd218612eda6344e06a03fff61", "\"\"" + sep), webView.last());
        bridge.callWithObject(webView, json);
        assertEquals(call("68b9587574fbb537627ddec7b8a25b79", "{\"k\":\"v\"}" + sep), webView.last());
        bridge.callWithTwoJson(webView, "s", json, json);
        // Between arguments the full separator appears, so its final character, the 2, shows in
        // front of each later argument; only after the last argument is it dropped.
        assertEquals(call("a031aa675ec8de75f7eaff18a71ca5b2",
                "\"s\"" + sep + "2{\"k\":\"v\"}" + sep + "2{\"k\":\"v\"}" + sep), webView.last());
        String withJson = "b404da1d28a0d66f23d1df9ea9383c567c90bc0d9aadad903c6f54c768436ed5";
        // A null JSON argument is left out, leaving only the quoted string.
        bridge.callWithJson(webView, "t", null);
        assertEquals(call(withJson, "\"t\"" + sep), webView.last());
        // This string goes in without quotes, unlike t above, and the JSON follows it.
        bridge.callWithJson(webView, "f9557c32352e1d73f539b647236dc601raw", json);
        assertEquals(call(withJson, "f9557c32352e1d73f539b647236dc601raw" + sep + "2{\"k\":\"v\"}" + sep), webView.last());
        // Nine calls made nine loads, so each call loads exactly once.
        assertEquals(9, webView.loaded.size());
    }

    @Test
    public void placeholderAndValidLoadsNeedAWebViewAndAValue() {
        bridge.callWithPlaceholder(webView, "https://verify.example/a.js");
        // The loaded text begins with the same prefix that loadUrlIfValid puts before its value,
        // followed by fixed text.
        assertTrue(webView.last().startsWith("1547ced2e356e4af0de28fad304e0297" + "4d4e7026223ced89caec"));
        bridge.callWithPlaceholder(webView, null);
        // A null URL loads nothing, so the count stays at one.
        assertEquals(1, webView.loaded.size());

        assertTrue(bridge.loadUrlIfValid(webView, "x"));
        // A valid load is the prefix followed by the value unchanged.
        assertEquals("1547ced2e356e4af0de28fad304e0297x", webView.last());
        // An empty value or a null WebView returns false and loads nothing, keeping the count at
        // two.
        assertFalse(bridge.loadUrlIfValid(webView, ""));
        assertFalse(bridge.loadUrlIfValid(null, "x"));
        assertEquals(2, webView.loaded.size());

        // Null WebViews are ignored without throwing.
        bridge.callFunction(null);
        bridge.callWithPlaceholder(null, "x");
    }

    @Test
    public void callFromAnotherThreadLoadsOnTheWebViewsThread() throws Exception {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Returning the main-looper handler makes this WebView look attached, so a call from
        // another thread waits in that queue instead of loading at once.
        WebView attached = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public Handler getHandler() {
                return mainHandler;
            }
        };
        Thread thread = new Thread(() -> bridge.callFunction(attached));
        thread.start();
        thread.join();
        // The worker has finished, yet nothing is loaded because the load is still queued on the
        // main looper.
        assertNull(shadowOf(attached).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the queued load, which carries the same text as a direct call.
        assertEquals(call("9a882335acd7120ac0a9a69f3f52c998", ""), shadowOf(attached).getLastLoadedUrl());
    }
}
