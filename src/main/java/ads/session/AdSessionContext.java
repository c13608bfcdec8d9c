/*
 * Describes an ad session in one of two forms, each built through a static factory that checks its
 * arguments first. The HTML form carries a WebView, and the native form carries a custom id and a
 * list of verification script resources. Both factories pass their values to the single private
 * constructor. The constructor copies any resource list and picks the context type from whether a
 * list was supplied. Getters return the stored values, with the resource list wrapped read-only.
 */
package ads.session;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.measurement.sdk.core.util.Checks;
import runtime.strings.StringCrypto;
import runtime.calls.ObfuscatedCallHelper;

/**
 * Holds the partner, owner and verification data of an ad session.
 */
public final class AdSessionContext {

    /**
     * Builds an HTML context, leaving customId and resources null so that the constructor marks it
     * HTML. The partner and the WebView each go to a helper call together with a message. A
     * non-null customData goes to a helper call with the limit 256 and a message.
     */
    public static AdSessionContext createHtmlContext(
            Partner partner,
            WebView webView,
            String customData
    ) {
        ObfuscatedCallHelper.obfuscate(178, null,
                new Object[]{partner, StringCrypto.decryptString("4325e5b23651da6c39599f1080ac1e2b")});
        ObfuscatedCallHelper.obfuscate(179, null,
                new Object[]{webView, StringCrypto.decryptString("739d2cf23a0d8675fd22e8e338f8dff4")});
        if (customData != null) {
            String message = StringCrypto.decryptString("f8219f5d2279924d0e632f4b4d650f8434580517792b7838a8c7f1fe5d1f088f2424d240ef517c3a467e33d2d830495a3bb9b0ab762def41ba8e26accfa4defe");
            ObfuscatedCallHelper.obfuscate(180, null, new Object[]{customData, 256, message});
        }

        return new AdSessionContext(partner, webView, null, null, customData);
    }

    public static AdSessionContext createNativeContext(
            Partner partner,
            String customId,
            List<VerificationScriptResource> resources,
            String customData
    ) {
        // Each required argument is checked before any object is built. customData is optional,
        // but when present requireMaxLength holds it to at most 256 characters.
        Checks.requireNotNull(partner, StringCrypto.decryptString("4325e5b23651da6c39599f1080ac1e2b"));
        Checks.requireNotNull(customId, StringCrypto.decryptString("01ac35a471f73d6b962f7611b7aea738fd8154c78fd26cf0fa3def00380c26cd"));
        Checks.requireNotNull(resources, StringCrypto.decryptString("fbea2925e130b892fb2827a7cc647f0885a0ca6530a729faeda0e9de1af5a680331c4f5429470e406aef9274702b4980"));
        if (customData != null)
            Checks.requireMaxLength(
                    customData,
                    256,
                    StringCrypto.decryptString("f8219f5d2279924d0e632f4b4d650f8434580517792b7838a8c7f1fe5d1f088f2424d240ef517c3a467e33d2d830495a3bb9b0ab762def41ba8e26accfa4defe"));

        return new AdSessionContext(partner, null, customId, resources, customData);
    }

    private final Partner partnerRef;

    /**
     * Filled only in the constructor, by copying the caller's elements, so later adds or removes
     * on the caller's list do not reach this context.
     */
    private final List verificationResources = new ArrayList();

    private final String customId;

    private final WebView webView;

    private final String customData;

    // NATIVE when verification resources are given, HTML otherwise
    private final AdSessionOwner contextType;

    private AdSessionContext(
            Partner partner,
            WebView webView,
            String customId,
            List<VerificationScriptResource> resources,
            String customData
    ) {
        this.partnerRef = partner;
        this.webView = webView;
        this.customId = customId;
        // The test is on null only, so an empty but non-null list still yields NATIVE; the HTML
        // factory always passes null here.
        if (resources != null) {
            this.verificationResources.addAll(resources);
            this.contextType = AdSessionOwner.NATIVE;
        } else
            this.contextType = AdSessionOwner.HTML;

        this.customData = customData;
    }

    public Partner getPartner() {
        return partnerRef;
    }

    /**
     * The wrapper blocks callers from adding or removing resources, but it still reads through to
     * this context's own list.
     */
    public List<VerificationScriptResource> getVerificationScriptResources() {
        return Collections.unmodifiableList(verificationResources);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getCustomData() {
        return customData;
    }

    public String getCustomId() {
        return customId;
    }

    public AdSessionOwner getContextType() {
        return contextType;
    }
}
