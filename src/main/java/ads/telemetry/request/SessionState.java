/*
 * Holds one immutable session snapshot of nine values: instance and publisher ids, a redirect
 * count, a session time, a list of PageRecord entries, and the last URL, HTML, image and meta data
 * strings. The constructor sets every value once. component1 to component9 and the getters read
 * the values back, and copy makes a new snapshot after null-checking its seven reference
 * arguments. copyDefault mixes values from an existing snapshot with new ones by bit mask, then
 * always goes through copy. equals, hashCode and toString cover all nine values in declaration
 * order, matching the constructor's parameter order.
 */
package ads.telemetry.request;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import protection.strings.StringCrypto;
import protection.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import app.support.internal.ArgumentChecks;

public final class SessionState {

    // None of these fields is read or written in this class.
    private int cachedNumOfRedirect;
    private int previousNumOfRedirect;
    private int pendingNumOfRedirect;
    private long cachedSessionTime;
    private long previousSessionTime;
    private long pendingSessionTime;
    private long storedSessionTime;
    @f(b = ArrayList.class, c = PageRecord.class)
    @NonNull
    private List<PageRecord> cachedRedirectUrls;
    @NonNull
    private String cachedInstanceId;
    @NonNull
    private String cachedPublisherId;
    private String cachedLastImage;
    @NonNull
    private String previousLastImage;
    private String pendingLastImage;
    private String storedLastImage;
    private String cachedLastUrl;
    private String previousLastUrl;
    private String pendingLastUrl;
    @NonNull
    private String storedLastUrl;
    private String cachedLastHtml;
    @NonNull
    private String previousLastHtml;
    private String cachedMetaData;
    private String previousMetaData;
    private String pendingMetaData;
    @NonNull
    private String storedMetaData;

    /**
     * These nine final fields are the only state the methods use. Each is assigned once in the
     * constructor, in the same order as its parameters.
     */
    private final String instanceId;
    private final int numOfRedirect;
    private final long sessionTime;
    private final List redirectUrls;
    private final String lastUrl;
    private final String lastHtml;
    private final String lastImage;
    private final String publisherId;
    private final String metaData;

    public SessionState(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<PageRecord> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
        // Each of the seven reference arguments is passed with its own label string to the call
        // helper before any field is assigned; numOfRedirect and sessionTime are primitives and
        // skip this step. If a helper call throws, no object is produced.
        ObfuscatedCallHelper.obfuscate(828, null, new Object[]{instanceId, StringCrypto.decryptString("34357d3a0a2c18887143dec379402fd4")});
        ObfuscatedCallHelper.obfuscate(829, null, new Object[]{redirectUrls, StringCrypto.decryptString("216341ccb4a71f703228b258c00a852a")});
        ObfuscatedCallHelper.obfuscate(830, null, new Object[]{lastUrl, StringCrypto.decryptString("1845daea999fc4508d48f4f5f1b5db89")});
        ObfuscatedCallHelper.obfuscate(831, null, new Object[]{lastHtml, StringCrypto.decryptString("11a3490e70e51461f5c8f572c382947d")});
        ObfuscatedCallHelper.obfuscate(832, null, new Object[]{lastImage, StringCrypto.decryptString("b033ec92c2ec286419a0ce27d89bd746")});
        ObfuscatedCallHelper.obfuscate(833, null, new Object[]{publisherId, StringCrypto.decryptString("465ce7e2634966c7185015357a977344")});
        ObfuscatedCallHelper.obfuscate(834, null, new Object[]{metaData, StringCrypto.decryptString("fb22ed188a65379ef1c7292249f61d6a")});
        this.instanceId = instanceId;
        this.numOfRedirect = numOfRedirect;
        this.sessionTime = sessionTime;
        // The redirect list is kept by reference, not copied, so the caller's later changes to
        // that list show through this snapshot.
        this.redirectUrls = redirectUrls;
        this.lastUrl = lastUrl;
        this.lastHtml = lastHtml;
        this.lastImage = lastImage;
        this.publisherId = publisherId;
        this.metaData = metaData;
    }

    // Each set bit of mask takes that parameter from sessionState instead of the argument.
    @NonNull
    public static SessionState copyDefault(SessionState sessionState, String instanceId, int numOfRedirect, long sessionTime, List redirectUrls, String lastUrl, String lastHtml, String lastImage, String publisherId, String metaData, int mask, Object ignored) {
        // Bits 1 through 256 map, in order, to the nine parameters. For example, mask 18 (2 + 16)
        // keeps sessionState's numOfRedirect and lastUrl and takes the other seven from the
        // arguments. Mask 511 keeps all nine and yields a snapshot with the same values. The
        // ignored parameter is never read.
        String newInstanceId = (mask & 1) != 0 ? sessionState.instanceId : instanceId;
        int newNumOfRedirect = (mask & 2) != 0 ? sessionState.numOfRedirect : numOfRedirect;
        long newSessionTime = (mask & 4) != 0 ? sessionState.sessionTime : sessionTime;
        List newRedirectUrls = (mask & 8) != 0 ? sessionState.redirectUrls : redirectUrls;
        String newLastUrl = (mask & 16) != 0 ? sessionState.lastUrl : lastUrl;
        String newLastHtml = (mask & 32) != 0 ? sessionState.lastHtml : lastHtml;
        String newLastImage = (mask & 64) != 0 ? sessionState.lastImage : lastImage;
        String newPublisherId = (mask & 128) != 0 ? sessionState.publisherId : publisherId;
        // The last bit, 256, selects metaData. Because the result is built by copy, its null
        // checks run even on values taken from sessionState.
        return sessionState.copy(newInstanceId, newNumOfRedirect, newSessionTime, newRedirectUrls, newLastUrl, newLastHtml, newLastImage, newPublisherId, (mask & 256) != 0 ? sessionState.metaData : metaData);
    }

    /**
     * component1 through component9 return the fields in constructor order and give the same
     * values as the matching getters.
     */
    @NonNull
    public final String component1() {
        return this.instanceId;
    }

    public final int component2() {
        return this.numOfRedirect;
    }

    public final long component3() {
        return this.sessionTime;
    }

    @NonNull
    public final List<PageRecord> component4() {
        return this.redirectUrls;
    }

    @NonNull
    public final String component5() {
        return this.lastUrl;
    }

    @NonNull
    public final String component6() {
        return this.lastHtml;
    }

    @NonNull
    public final String component7() {
        return this.lastImage;
    }

    @NonNull
    public final String component8() {
        return this.publisherId;
    }

    @NonNull
    public final String component9() {
        return this.metaData;
    }

    @NonNull
    public final SessionState copy(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<PageRecord> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
        // Only the seven reference parameters are checked. The int and long cannot be null.
        ArgumentChecks.checkNotNullArg(instanceId, StringCrypto.decryptString("34357d3a0a2c18887143dec379402fd4"));
        ArgumentChecks.checkNotNullArg(redirectUrls, StringCrypto.decryptString("216341ccb4a71f703228b258c00a852a"));
        ArgumentChecks.checkNotNullArg(lastUrl, StringCrypto.decryptString("1845daea999fc4508d48f4f5f1b5db89"));
        ArgumentChecks.checkNotNullArg(lastHtml, StringCrypto.decryptString("11a3490e70e51461f5c8f572c382947d"));
        ArgumentChecks.checkNotNullArg(lastImage, StringCrypto.decryptString("b033ec92c2ec286419a0ce27d89bd746"));
        ArgumentChecks.checkNotNullArg(publisherId, StringCrypto.decryptString("465ce7e2634966c7185015357a977344"));
        ArgumentChecks.checkNotNullArg(metaData, StringCrypto.decryptString("fb22ed188a65379ef1c7292249f61d6a"));
        // The new snapshot shares the redirect list passed in.
        return new SessionState(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; null or a non-SessionState fails instanceof and falls
        // through to false.
        if (this != other) {
            if (other instanceof SessionState) {
                SessionState that = (SessionState) other;
                if ((Boolean) ObfuscatedCallHelper.obfuscate(835, null, new Object[]{this.instanceId, that.instanceId})) {
                    // After instanceId matches, the two primitives are compared with ==. The
                    // remaining six reference fields are then compared by the helper's Boolean
                    // results, in field order, and && stops at the first mismatch.
                    return ((this.numOfRedirect == that.numOfRedirect) && (this.sessionTime == that.sessionTime) && (Boolean) ObfuscatedCallHelper.obfuscate(836, null, new Object[]{this.redirectUrls, that.redirectUrls}) && (Boolean) ObfuscatedCallHelper.obfuscate(837, null, new Object[]{this.lastUrl, that.lastUrl}) && (Boolean) ObfuscatedCallHelper.obfuscate(838, null, new Object[]{this.lastHtml, that.lastHtml}) && (Boolean) ObfuscatedCallHelper.obfuscate(839, null, new Object[]{this.lastImage, that.lastImage}) && (Boolean) ObfuscatedCallHelper.obfuscate(840, null, new Object[]{this.publisherId, that.publisherId}) && (Boolean) ObfuscatedCallHelper.obfuscate(841, null, new Object[]{this.metaData, that.metaData}));
                }
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NonNull
    public final String getLastHtml() {
        return this.lastHtml;
    }

    @NonNull
    public final String getLastImage() {
        return this.lastImage;
    }

    @NonNull
    public final String getLastUrl() {
        return this.lastUrl;
    }

    @NonNull
    public final String getMetaData() {
        return this.metaData;
    }

    public final int getNumOfRedirect() {
        return this.numOfRedirect;
    }

    @NonNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NonNull
    public final List<PageRecord> getRedirectUrls() {
        // Returns the stored list itself, so callers see the same list object this snapshot holds.
        return this.redirectUrls;
    }

    public final long getSessionTime() {
        return this.sessionTime;
    }

    @Override
    public int hashCode() {
        String instanceId = this.instanceId;
        int metaDataHash = 0;
        // Starts the 31-multiplier chain with the instanceId hash (0 if null) and numOfRedirect,
        // then sessionTime folded by XORing its high and low 32-bit halves. numOfRedirect is
        // multiplied by 31 seven times before the end, so raising it by 1 shifts the final hash by
        // 31^7, wrapping in int arithmetic.
        int hashThroughSessionTime = (((((instanceId != null ? instanceId.hashCode() : 0) * 31) + this.numOfRedirect) * 31) + ((int) (this.sessionTime ^ (this.sessionTime >>> 32)))) * 31;
        List redirectUrls = this.redirectUrls;
        // Each following step adds one field's hash (0 if null) and multiplies by 31 so the next
        // field can be added.
        int hashThroughRedirectUrls = (hashThroughSessionTime + (redirectUrls != null ? redirectUrls.hashCode() : 0)) * 31;
        String lastUrl = this.lastUrl;
        int hashThroughLastUrl = (hashThroughRedirectUrls + (lastUrl != null ? lastUrl.hashCode() : 0)) * 31;
        String lastHtml = this.lastHtml;
        int hashThroughLastHtml = (hashThroughLastUrl + (lastHtml != null ? lastHtml.hashCode() : 0)) * 31;
        String lastImage = this.lastImage;
        int hashThroughLastImage = (hashThroughLastHtml + (lastImage != null ? lastImage.hashCode() : 0)) * 31;
        String publisherId = this.publisherId;
        int hashThroughPublisherId = (hashThroughLastImage + (publisherId != null ? publisherId.hashCode() : 0)) * 31;
        String metaData = this.metaData;
        // metaDataHash starts at 0, so a null metaData adds nothing. Being last, it is added
        // without a further multiply.
        if (metaData != null) {
            metaDataHash = metaData.hashCode();
        }
        return hashThroughPublisherId + metaDataHash;
    }

    @Override
    public String toString() {
        // Joins label strings with the nine values in field order. The redirect list prints
        // through its own toString, which in turn prints each PageRecord.
        return StringCrypto.decryptString("67dfb4d86eff959e26b8bd3dbe3452cf2036f554042aa39c26cfa616d75c48e7") + this.instanceId + StringCrypto.decryptString("ae8e081a24b85e1d1dce450dd73b6d21317ad45acc7eafd316f5925d4acaaea3") + this.numOfRedirect + StringCrypto.decryptString("5812057e0ef04ee8bf589a6388a8d619") + this.sessionTime + StringCrypto.decryptString("17430f9514301a2bc7fa3ae50caf8f28") + this.redirectUrls + StringCrypto.decryptString("e0b1fc748debce4735324092f9d1e8fe") + this.lastUrl + StringCrypto.decryptString("d9ba82321193301abf82e1e867248831") + this.lastHtml + StringCrypto.decryptString("041fab46973911a88a1124459ac4dcde") + this.lastImage + StringCrypto.decryptString("a4f9f69365f640ec55ba69bd85f937a9") + this.publisherId + StringCrypto.decryptString("59d1a0824c6fa3a9817b4ecbf4205c81") + this.metaData + StringCrypto.decryptString("d6e28992353762f3cf07cee39eef4d23");
    }
}
