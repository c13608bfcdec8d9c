/*
 * Base class for the session delegates. A subclass supplies the WebView in prepare, and each event
 * method turns session state into exactly one WebViewBridge call on that view. setSpec must come
 * before startSession, because the start payload includes the spec's JSON. startSession must also
 * come before onError, because it stores the session id that onError sends. release only drops the
 * WebView reference, so any call made afterwards hands the bridge a null view.
 */
package app.webview.bridge.model;

import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ads.session.AdSessionContext;
import ads.session.AdSessionImpl;
import ads.session.AdSessionPublisher;
import ads.session.TransitionSpec;
import app.webview.bridge2.WebViewBridge;

/**
 * Publishes a session's events to its WebView through the bridge.
 */
public abstract class NativeAnimator {

    /**
     * Protected so that subclasses can set it. HtmlDelegate receives the view in its constructor,
     * and NativeDelegate builds one in prepare.
     */
    protected WebView webView;

    private TransitionSpec spec;
    private AdSessionPublisher publisher;
    private String sessionId;

    public abstract void prepare();

    public WebView getWebView() {
        return webView;
    }

    public void setSpec(TransitionSpec spec) {
        this.spec = spec;
    }

    public void setPublisher(AdSessionPublisher publisher) {
        this.publisher = publisher;
    }

    public void updateVolume(float volume) {
        WebViewBridge.getInstance().callWithNumber(webView, volume);
    }

    public void startSession(AdSessionImpl session, AdSessionContext context) {
        // Kept in a field because onError sends the same id later. Until this line runs, onError
        // sends null.
        sessionId = session.getSessionId();
        // Builds the start payload. contextType is sent as the enum name, e.g. "HTML", and the
        // partner name and version come from the context's Partner.
        Map<String, Object> data = new HashMap<>();
        data.put("partnerName", context.getPartner().getName());
        data.put("partnerVersion", context.getPartner().getVersion());
        data.put("customData", context.getCustomData());
        data.put("contextType", String.valueOf(context.getContextType()));
        // Sends the session id plus two JSON objects: the context data and the spec. If setSpec
        // was never called, spec is null and this line throws NullPointerException.
        WebViewBridge.getInstance().callWithTwoJson(webView, sessionId, new JSONObject(data), spec.toJsonObject());
    }

    public void setScreenOff(boolean screenOff) {
        // Wraps the flag as {"screenOff": true} or {"screenOff": false}.
        WebViewBridge.getInstance().callWithObject(webView,
                new JSONObject(Collections.singletonMap("screenOff", screenOff)));
    }

    public void onAdViewChanged() {
        WebViewBridge.getInstance().callAction(webView);
    }

    public void onError() {
        WebViewBridge.getInstance().callStringFunction(webView, sessionId);
    }

    public void finishSession() {
        WebViewBridge.getInstance().callFunction(webView);
    }

    public void release() {
        // Only clears the reference. NativeDelegate overrides this method to destroy its own view
        // first.
        webView = null;
    }
}
