/*
 * Holds one immutable page entry (a URL, a load time, a response value and a cookie list), set
 * once in the constructor and read back through both componentN and getX accessors. copy builds a
 * new entry after checking its url and cookies arguments, and copyDefault lets a caller replace
 * only some fields, taking the rest from an existing entry before delegating to copy. equals,
 * hashCode and toString all walk the same four fields in the same order.
 */
package ads.telemetry.request;

import java.util.List;

import protection.strings.StringCrypto;
import protection.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import app.support.internal.ArgumentChecks;

public final class PageRecord {

    // None of these fields is read or written in this class.
    private List cachedCookies;
    @NonNull
    private List<String> previousCookies;
    @NonNull
    private String cachedUrl;
    private long cachedLoadTime;
    private int cachedResponse;

    /**
     * The four final fields are the entry's only state; each is assigned once in the constructor
     * and nothing changes it afterwards.
     */
    private final String url;
    private final long loadTime;
    private final int response;
    private final List cookies;

    public PageRecord(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
        // Before any field is set, url and then cookies are each passed with a label string to the
        // call helper; the helper's return value is ignored.
        ObfuscatedCallHelper.obfuscate(768, null, new Object[]{url, StringCrypto.decryptString("d7ec39978e33b1d1b331cc87ceb18f98")});
        ObfuscatedCallHelper.obfuscate(769, null, new Object[]{cookies, StringCrypto.decryptString("601d2f797c047dc3a7d7467633c7aa14")});
        this.url = url;
        this.loadTime = loadTime;
        this.response = response;
        // The list is stored by reference, so later changes the caller makes to it show through
        // this entry.
        this.cookies = cookies;
    }

    // Each set bit of mask takes that parameter from record instead of the argument.
    @NonNull
    public static PageRecord copyDefault(PageRecord record, String url, long loadTime, int response, List cookies, int mask, Object ignored) {
        // For example, mask 5 (bits 1 and 4) keeps record's url and response and takes loadTime
        // and cookies from the arguments. The ignored parameter is never read.
        if ((mask & 1) != 0) {
            url = record.url;
        }
        long newLoadTime = (mask & 2) != 0 ? record.loadTime : loadTime;
        // Every chosen value passes through copy, so the non-null checks apply even to values
        // taken from record.
        return record.copy(url, newLoadTime, (mask & 4) != 0 ? record.response : response, (mask & 8) != 0 ? record.cookies : cookies);
    }

    @NonNull
    public final String component1() {
        return this.url;
    }

    public final long component2() {
        return this.loadTime;
    }

    public final int component3() {
        return this.response;
    }

    @NonNull
    public final List<String> component4() {
        return this.cookies;
    }

    @NonNull
    public final PageRecord copy(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
        ArgumentChecks.checkNotNullArg(url, StringCrypto.decryptString("d7ec39978e33b1d1b331cc87ceb18f98"));
        ArgumentChecks.checkNotNullArg(cookies, StringCrypto.decryptString("601d2f797c047dc3a7d7467633c7aa14"));
        return new PageRecord(url, loadTime, response, cookies);
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any non-PageRecord fails instanceof and returns
        // false.
        if (this != other) {
            if (other instanceof PageRecord) {
                PageRecord that = (PageRecord) other;
                // url and cookies are compared through the helper's Boolean results, loadTime and
                // response with ==, and && stops at the first mismatch.
                if ((Boolean) ObfuscatedCallHelper.obfuscate(770, null, new Object[]{this.url, that.url})) {
                    return ((this.loadTime == that.loadTime) && (this.response == that.response) && (Boolean) ObfuscatedCallHelper.obfuscate(771, null, new Object[]{this.cookies, that.cookies}));
                }
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final List<String> getCookies() {
        return this.cookies;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    public final int getResponse() {
        return this.response;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        // Combines with multiplier 31: the url hash (0 if null), then loadTime folded to 32 bits
        // by XORing its high and low halves, then response. For example, loadTime 0x1_00000002
        // folds to 3.
        int hashThroughResponse = (((((url != null ? url.hashCode() : 0) * 31) + ((int) (this.loadTime ^ (this.loadTime >>> 32)))) * 31) + this.response) * 31;
        List cookies = this.cookies;
        // The cookies hash (0 if null) is added last, with no trailing multiply.
        return hashThroughResponse + (cookies != null ? cookies.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Label strings are placed between the four values in field order, and the list prints
        // through its own toString.
        return StringCrypto.decryptString("4c2b8f62d04bf8cee1de8a2a8110193bf75a91bc57bff918fa7b915385029883") + this.url + StringCrypto.decryptString("af7c192712cbb3dc1756e68a4bdbab0c") + this.loadTime + StringCrypto.decryptString("161a488c737d22bba0906adac8570010") + this.response + StringCrypto.decryptString("e26c9f3a53399fc59e5b1e8dae2dd761") + this.cookies + StringCrypto.decryptString("d6e28992353762f3cf07cee39eef4d23");
    }
}
