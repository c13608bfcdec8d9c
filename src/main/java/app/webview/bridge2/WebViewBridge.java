/*
 * Turns a method name and arguments into a script string and loads it into a WebView, on the
 * WebView's own thread. Each public call method passes a fixed method name, decrypted at call
 * time, plus its arguments to callWithArgs. callWithArgs wraps the name in a fixed prefix and
 * suffix, has appendArguments format the arguments, closes the call and hands the text to
 * loadOnMainThread. loadUrlIfValid and callWithPlaceholder take other routes: the first loads a
 * prefixed value directly, and the second fills a template and gives it to the call helper. One
 * eagerly created instance is shared and keeps no per-call state.
 */
package app.webview.bridge2;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

import runtime.calls.ObfuscatedCallHelper;
import runtime.strings.StringCrypto;

/**
 * Builds method calls with formatted arguments and loads them into a WebView.
 */
public class WebViewBridge {

    private static WebViewBridge INSTANCE;
    private static WebViewBridge instanceAltA;
    private static WebViewBridge instanceAltB;

    static {
        // Built at class load, so getInstance never returns null.
        INSTANCE = new WebViewBridge();
    }

    private WebViewBridge() {
    }

    public static WebViewBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Calls a fixed method with no arguments.
     *
     * @param webView target WebView
     */
    public void callFunction(WebView webView) {
        callWithArgs(webView, StringCrypto.decryptString("9a882335acd7120ac0a9a69f3f52c998"));
    }

    /**
     * Calls a fixed method with a single number argument.
     *
     * @param webView target WebView
     * @param value the number to pass
     */
    public void callWithNumber(WebView webView, float value) {
        callWithArgs(webView, StringCrypto.decryptString("c8327d6b0f1a41b549b3c383f5f15cb9"), value);
    }

    /**
     * Calls a fixed method with a string and two JSON objects.
     *
     * @param webView target WebView
     * @param value string argument
     * @param firstJson first JSON argument
     * @param secondJson second JSON argument
     */
    public void callWithTwoJson(WebView webView, String value, JSONObject firstJson, JSONObject secondJson) {
        callWithArgs(webView, StringCrypto.decryptString("a031aa675ec8de75f7eaff18a71ca5b2"), value, firstJson, secondJson);
    }

    /**
     * Calls a fixed method with a single JSON object.
     *
     * @param webView target WebView
     * @param data JSON object to pass
     */
    public void callWithObject(WebView webView, JSONObject data) {
        callWithArgs(webView, StringCrypto.decryptString("68b9587574fbb537627ddec7b8a25b79"), data);
    }

    /**
     * Loads the given value, behind a fixed prefix, into the WebView if both are present.
     *
     * @param webView target WebView
     * @param url the value to load
     * @return true if it was loaded, false otherwise
     */
    public boolean loadUrlIfValid(WebView webView, String url) {
        // A null or empty url returns false without touching the WebView. A non-empty url is
        // appended to the fixed prefix as is, with no quoting or escaping.
        if (webView == null || TextUtils.isEmpty(url)) {
            return false;
        }
        webView.loadUrl(StringCrypto.decryptString("1547ced2e356e4af0de28fad304e0297") + url);
        return true;
    }

    /**
     * Calls a fixed method with no arguments.
     *
     * @param webView target WebView
     */
    public void callAction(WebView webView) {
        callWithArgs(webView, StringCrypto.decryptString("59180b61dcf0bfad8e078f231e940dd35ff4a71d6856854a05a3a5788bfd1b5d"));
    }

    /**
     * Executes a generic call with optional arguments.
     *
     * @param webView target WebView
     * @param methodName name of the method to call
     * @param args optional arguments
     */
    @VisibleForTesting
    void callWithArgs(WebView webView, String methodName, Object... args) {
        // A null WebView throws nothing. The method name is appended to a fixed message and passed
        // to the call helper under code 230, and nothing is loaded.
        if (webView == null) {
            ObfuscatedCallHelper.obfuscate(230, null,
                    new Object[]{StringCrypto.decryptString("6e0ad57a11f626e40b198ab161197f6a325a19ad9a5e99c6103f438e97581a55") + methodName});
            return;
        }

        // 128 is only the starting capacity; the builder grows for longer calls.
        StringBuilder js = new StringBuilder(128);
        js.append(StringCrypto.decryptString("9f98cc992504daf15d2cbab5a9df2d9d42d50d690cad01bdae55ca194087a7db5c79f540b7fabd110e3e4ecf0eec73709e5958257469e3724166ac416f74d970"))
                .append(methodName)
                .append(StringCrypto.decryptString("37fbb78ea1ec51921d9c3708f11620f5"));
        // When no extra arguments are passed, varargs gives an empty array, so appendArguments
        // returns at once and the call is built with nothing between the prefix and the closing
        // text.
        appendArguments(js, args);
        js.append(StringCrypto.decryptString("6ddab2755eebdd2226d9a16726c40b7d"));
        loadOnMainThread(webView, js);
    }

    /**
     * Appends formatted arguments to the call string.
     *
     * @param js target StringBuilder
     * @param args arguments to append
     */
    @VisibleForTesting
    void appendArguments(StringBuilder js, Object[] args) {
        if (args == null || args.length <= 0) return;

        for (Object arg : args) {
            if (arg == null) {
                // A null argument becomes an empty quoted string, two double quotes, rather than
                // any null literal.
                js.append('"').append('"');
            } else if (arg instanceof String) {
                // A string that starts with a fixed prefix is appended raw and unquoted. Any other
                // string goes through JSONObject.quote, which wraps it in double quotes and
                // escapes quotes and backslashes; for example, a"b becomes "a\"b".
                String str = arg.toString();
                if (str.startsWith(StringCrypto.decryptString("f9557c32352e1d73f539b647236dc601"))) {
                    js.append(str);
                } else {
                    js.append(JSONObject.quote(str));
                }
            } else {
                // Other values use toString, so a float 0.5f appears as 0.5 and a JSONObject
                // appears as its JSON text.
                js.append(arg);
            }
            // The separator follows every argument, including the last. The trim below removes
            // exactly one character, so the separator must stay one character long.
            js.append(StringCrypto.decryptString("c8c2289307c2aaac45f03bb078e3a272"));
        }
        // drop the trailing separator
        js.setLength(js.length() - 1);
    }

    /**
     * Loads the given string into the WebView on the WebView's own thread.
     *
     * @param webView target WebView
     * @param js string to load
     */
    @VisibleForTesting
    void loadOnMainThread(WebView webView, StringBuilder js) {
        // Turned into a String up front, so a posted runnable holds fixed text that later changes
        // to the builder cannot alter.
        String script = js.toString();
        Handler handler = webView.getHandler();
        // With no handler, which View returns when the WebView is not attached to a window, or
        // when already on the handler's looper, the load happens right away. Otherwise it is
        // posted, and the caller returns before the script is loaded.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    /**
     * Calls a fixed method with a single string argument.
     *
     * @param webView target WebView
     * @param value string to pass
     */
    public void callStringFunction(WebView webView, String value) {
        callWithArgs(webView, StringCrypto.decryptString("e2df3b6ba1895df35e3286d1d4eb8beb89fbcb9ee2a66ccf77aaa5c999066d08"), value);
    }

    /**
     * Calls a fixed method with a string and, if present, a JSON object.
     *
     * @param webView target WebView
     * @param type string data
     * @param json JSON object to pass, may be null
     */
    public void callWithJson(WebView webView, String type, JSONObject json) {
        // With a null json the call carries only the type argument, so the callee sees one
        // argument instead of two.
        if (json != null) {
            callWithArgs(webView, StringCrypto.decryptString("b404da1d28a0d66f23d1df9ea9383c567c90bc0d9aadad903c6f54c768436ed5"), type, json);
        } else {
            callWithArgs(webView, StringCrypto.decryptString("b404da1d28a0d66f23d1df9ea9383c567c90bc0d9aadad903c6f54c768436ed5"), type);
        }
    }

    /**
     * Fills the value into a fixed template and hands the result to the call helper.
     *
     * @param webView target WebView
     * @param value value to insert into the template
     */
    public void callWithPlaceholder(WebView webView, String value) {
        // A null value does nothing. Otherwise every occurrence of a fixed placeholder in the
        // template is replaced by value verbatim, without quoting, and the WebView and the script
        // go to the call helper under code 231.
        if (value != null) {
            String script = StringCrypto.decryptString("4d4e7026223ced89caec8d760524fccbbda863bd994ae38c2cb49d6e12150a4d51958d694ded7364f9884b48d85bd5e4a0878d067493517b6ee62859798db99b65028bf5c3fc0ba6f363835d8a4e62a38ed2767eeece76e925532a9a5787d3c73e305e8b971d8a44a4c5280c6523d63ab4ef8b1f50b6880ac39ad36785851fcf96eca102096a4b24e973d4ad8a8f212dc1f8421f148c09f7396f24c6b4b5819f4e86375d439029e74b1e44155e4107d6").replace(StringCrypto.decryptString("675b17d6bbaa16da74344148606f31ee"), value);
            ObfuscatedCallHelper.obfuscate(231, this, new Object[]{webView, script});
        }
    }

    /**
     * Calls a fixed method with a single string argument.
     *
     * @param webView target WebView
     * @param value string to pass
     */
    public void callNamedWithString(WebView webView, String value) {
        callWithArgs(webView, StringCrypto.decryptString("39e299cd218612eda6344e06a03fff61"), value);
    }
}
