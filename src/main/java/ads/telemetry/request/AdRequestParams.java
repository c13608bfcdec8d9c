/*
 * Holds the 21 string values that describe a device, its location, its network and the requesting
 * app for one ad request, and passes every value to NullChecks.checkNotNullArg on the way in. An
 * instance is built in one of three ways: through the constructor, through copy, or through
 * copyWithDefaults. copyWithDefaults uses a bit mask to pick each value from a source instance or
 * from an argument, then hands all 21 values to copy, which calls the constructor. Values are read
 * back through the getX methods or through the componentN accessors, which number the fields in
 * constructor parameter order. Only publisherId can change after construction, through
 * setPublisherId, and equals, hashCode and toString all read its current value.
 */
package ads.telemetry.request;

import protection.strings.StringCrypto;
import protection.calls.ObfuscatedCallHelper;

import android.support.annotation.NonNull;

import support.support.internal.internal.NullChecks;

/**
 * Device, location, network and app parameters of an ad request.
 */
public final class AdRequestParams {
    /**
     * The fields are declared in alphabetical order, which differs from the constructor parameter
     * order. The parameter order is the one that copy, copyWithDefaults, the componentN numbering,
     * equals, hashCode and toString all follow.
     */
    private final String advertisingId;
    private final String cellId;
    private final String deviceManufacturer;
    private final String deviceModel;
    private final String deviceType;
    private final String deviceVersion;
    private final String isp;
    private final String ispName;
    /**
     * Latitude and longitude are kept as the strings passed in; nothing in this class parses them
     * or checks a numeric range.
     */
    private final String latitude;
    private final String locale;
    private final String locationAreaCode;
    private final String longitude;
    private final String networkOperName;
    private final String networkType;
    private final String osId;
    private final String osVer;
    private final String packageName;
    /**
     * This is the only non-final field, because setPublisherId can replace it after construction.
     * As a result, an instance's equals and hashCode results can change over its lifetime, so an
     * instance used as a key in a hash-based collection gives a different hash once its publisher
     * id is set.
     */
    private String publisherId;
    private final String sdkVersion;
    private final String signalLevel;
    private final String userAgent;

    /**
     * Constructor
     *
     * @param latitude            latitude
     * @param longitude           longitude
     * @param userAgent           userAgent
     * @param locale              locale
     * @param advertisingId       advertising identifier
     * @param osId                os id
     * @param osVer               os version
     * @param deviceModel         device model
     * @param deviceManufacturer  device manufacturer
     * @param deviceVersion       device version
     * @param packageName         package name
     * @param networkOperName     network operator name
     * @param isp                 isp
     * @param ispName             isp name
     * @param cellId              cell id
     * @param locationAreaCode    location area code
     * @param networkType         network type
     * @param signalLevel         signal level
     * @param deviceType          device type
     * @param sdkVersion          sdk version
     * @param publisherId         publisher id
     */
    public AdRequestParams(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent, @NonNull String locale, @NonNull String advertisingId, @NonNull String osId, @NonNull String osVer, @NonNull String deviceModel, @NonNull String deviceManufacturer, @NonNull String deviceVersion, @NonNull String packageName, @NonNull String networkOperName, @NonNull String isp, @NonNull String ispName, @NonNull String cellId, @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel, @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId) {
        // All 21 null checks run, in parameter order, before any field is assigned. Each check
        // receives the argument together with a label string that StringCrypto.decryptString
        // produces at the time of the call.
        NullChecks.checkNotNullArg(latitude, StringCrypto.decryptString("c6826e6e00cdf4e1e3b34a1233788abe"));
        NullChecks.checkNotNullArg(longitude, StringCrypto.decryptString("62a42ffff0fa0e0862170c11d297b8f5"));
        NullChecks.checkNotNullArg(userAgent, StringCrypto.decryptString("9ccc490c9363894261bd4146698fd40e"));
        NullChecks.checkNotNullArg(locale, StringCrypto.decryptString("a8437b92efae3d4202bb9091ca501bde"));
        NullChecks.checkNotNullArg(advertisingId, StringCrypto.decryptString("24349a371464437aa869b445b0977cd1"));
        NullChecks.checkNotNullArg(osId, StringCrypto.decryptString("00bc1e8aa858293dc257fb1a5e6aa1f5"));
        NullChecks.checkNotNullArg(osVer, StringCrypto.decryptString("842a3e445957f357d1b436a31d466f6b"));
        NullChecks.checkNotNullArg(deviceModel, StringCrypto.decryptString("b8c3c93a6e34401cf3d42c3c71ba6cd6"));
        NullChecks.checkNotNullArg(deviceManufacturer, StringCrypto.decryptString("d49f1ccf7f3dbb1ace49a3ed69dda0cd6399c15eb6551a99fee29ee51d587e6f"));
        NullChecks.checkNotNullArg(deviceVersion, StringCrypto.decryptString("c1928d131cac5d895128c43918b77082"));
        NullChecks.checkNotNullArg(packageName, StringCrypto.decryptString("02bf95cd902257e9384e805a5a50bf76"));
        NullChecks.checkNotNullArg(networkOperName, StringCrypto.decryptString("356a29e6e465864a455c8bbc98c34313"));
        NullChecks.checkNotNullArg(isp, StringCrypto.decryptString("4ba375fe1a5cdbeeee51c3096eaa48d3"));
        NullChecks.checkNotNullArg(ispName, StringCrypto.decryptString("359657adb5a59d1c465ef867157f93b6"));
        NullChecks.checkNotNullArg(cellId, StringCrypto.decryptString("2ec5d44b059c5d4c6864c095c9a81990"));
        NullChecks.checkNotNullArg(locationAreaCode, StringCrypto.decryptString("b87f3eca334cc82b2408a13b12d9a1d7317ad45acc7eafd316f5925d4acaaea3"));
        NullChecks.checkNotNullArg(networkType, StringCrypto.decryptString("f156b2706cf21514e8bb2d645701e575"));
        NullChecks.checkNotNullArg(signalLevel, StringCrypto.decryptString("b8052dce08adc48883ce18a34f20e38a"));
        NullChecks.checkNotNullArg(deviceType, StringCrypto.decryptString("56352724797be7a19b0a59a02a0f65d7"));
        NullChecks.checkNotNullArg(sdkVersion, StringCrypto.decryptString("2f17aa5dc1d428e2b1c084a301116958"));
        NullChecks.checkNotNullArg(publisherId, StringCrypto.decryptString("465ce7e2634966c7185015357a977344"));
        // Each argument is stored by plain reference assignment; beyond the null checks above, no
        // value is trimmed, normalized or validated.
        this.latitude = latitude;
        this.longitude = longitude;
        this.userAgent = userAgent;
        this.locale = locale;
        this.advertisingId = advertisingId;
        this.osId = osId;
        this.osVer = osVer;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceVersion = deviceVersion;
        this.packageName = packageName;
        this.networkOperName = networkOperName;
        this.isp = isp;
        this.ispName = ispName;
        this.cellId = cellId;
        this.locationAreaCode = locationAreaCode;
        this.networkType = networkType;
        this.signalLevel = signalLevel;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        this.publisherId = publisherId;
    }

    /**
     * Copies the given params; each bit set in the mask takes that value from the source instead of the argument.
     */
    @NonNull
    public static AdRequestParams copyWithDefaults(AdRequestParams adRequestParams, String latitude, String longitude, String userAgent, String locale, String advertisingId, String osId, String osVer, String deviceModel, String deviceManufacturer, String deviceVersion, String packageName, String networkOperName, String isp, String ispName, String cellId, String locationAreaCode, String networkType, String signalLevel, String deviceType, String sdkVersion, String publisherId, int mask, Object marker) {
        // Bit n of mask, counting from 0, stands for the n-th parameter after the source instance,
        // in constructor order. For example, mask 3 sets bits 0 and 1, so latitude and longitude
        // come from adRequestParams and the other 19 values come from the arguments. Mask 1048576
        // is bit 20 and selects only publisherId, and bits above 20 are never tested. A nonzero
        // mask with a null source fails with a NullPointerException on the first field read.
        if ((mask & 1) != 0) latitude = adRequestParams.latitude;
        if ((mask & 2) != 0) longitude = adRequestParams.longitude;
        if ((mask & 4) != 0) userAgent = adRequestParams.userAgent;
        if ((mask & 8) != 0) locale = adRequestParams.locale;
        if ((mask & 16) != 0) advertisingId = adRequestParams.advertisingId;
        if ((mask & 32) != 0) osId = adRequestParams.osId;
        if ((mask & 64) != 0) osVer = adRequestParams.osVer;
        if ((mask & 128) != 0) deviceModel = adRequestParams.deviceModel;
        if ((mask & 256) != 0) deviceManufacturer = adRequestParams.deviceManufacturer;
        if ((mask & 512) != 0) deviceVersion = adRequestParams.deviceVersion;
        if ((mask & 1024) != 0) packageName = adRequestParams.packageName;
        if ((mask & 2048) != 0) networkOperName = adRequestParams.networkOperName;
        if ((mask & 4096) != 0) isp = adRequestParams.isp;
        if ((mask & 8192) != 0) ispName = adRequestParams.ispName;
        if ((mask & 16384) != 0) cellId = adRequestParams.cellId;
        if ((32768 & mask) != 0) locationAreaCode = adRequestParams.locationAreaCode;
        if ((65536 & mask) != 0) networkType = adRequestParams.networkType;
        if ((131072 & mask) != 0) signalLevel = adRequestParams.signalLevel;
        if ((262144 & mask) != 0) deviceType = adRequestParams.deviceType;
        if ((524288 & mask) != 0) sdkVersion = adRequestParams.sdkVersion;
        if ((mask & 1048576) != 0) publisherId = adRequestParams.publisherId;
        // copy is invoked on the source instance, so the source must be non-null even when mask is
        // 0. Any argument whose bit is clear goes to copy as given and meets its null checks
        // there. With mask 2097151, where all 21 bits are set, every value comes from the source,
        // so the result holds the same 21 references as the source.
        return adRequestParams.copy(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * componentN accessors number the fields by constructor parameter position, so component1
     * returns latitude and component21 returns publisherId. Each one returns the same field as the
     * matching getter. They appear in string order of their names, which places component10
     * through component19 before component2.
     */
    @NonNull
    public final String component1() {
        return this.latitude;
    }

    @NonNull
    public final String component10() {
        return this.deviceVersion;
    }

    @NonNull
    public final String component11() {
        return this.packageName;
    }

    @NonNull
    public final String component12() {
        return this.networkOperName;
    }

    @NonNull
    public final String component13() {
        return this.isp;
    }

    @NonNull
    public final String component14() {
        return this.ispName;
    }

    @NonNull
    public final String component15() {
        return this.cellId;
    }

    @NonNull
    public final String component16() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String component17() {
        return this.networkType;
    }

    @NonNull
    public final String component18() {
        return this.signalLevel;
    }

    @NonNull
    public final String component19() {
        return this.deviceType;
    }

    @NonNull
    public final String component2() {
        return this.longitude;
    }

    @NonNull
    public final String component20() {
        return this.sdkVersion;
    }

    /**
     * Because publisherId is the one mutable field, component21 and getPublisherId can return
     * different values before and after a setPublisherId call.
     */
    @NonNull
    public final String component21() {
        return this.publisherId;
    }

    @NonNull
    public final String component3() {
        return this.userAgent;
    }

    @NonNull
    public final String component4() {
        return this.locale;
    }

    @NonNull
    public final String component5() {
        return this.advertisingId;
    }

    @NonNull
    public final String component6() {
        return this.osId;
    }

    @NonNull
    public final String component7() {
        return this.osVer;
    }

    @NonNull
    public final String component8() {
        return this.deviceModel;
    }

    @NonNull
    public final String component9() {
        return this.deviceManufacturer;
    }

    /**
     * The receiver's fields are never read here; all 21 values come from the arguments and the
     * result is a new instance, so the receiver is left unchanged. Each argument is checked in
     * this method and again inside the constructor it calls, so every value passes
     * NullChecks.checkNotNullArg twice per copy.
     */
    @NonNull
    public final AdRequestParams copy(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent, @NonNull String locale, @NonNull String advertisingId, @NonNull String osId, @NonNull String osVer, @NonNull String deviceModel, @NonNull String deviceManufacturer, @NonNull String deviceVersion, @NonNull String packageName, @NonNull String networkOperName, @NonNull String isp, @NonNull String ispName, @NonNull String cellId, @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel, @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId) {
        NullChecks.checkNotNullArg(latitude, StringCrypto.decryptString("c6826e6e00cdf4e1e3b34a1233788abe"));
        NullChecks.checkNotNullArg(longitude, StringCrypto.decryptString("62a42ffff0fa0e0862170c11d297b8f5"));
        NullChecks.checkNotNullArg(userAgent, StringCrypto.decryptString("9ccc490c9363894261bd4146698fd40e"));
        NullChecks.checkNotNullArg(locale, StringCrypto.decryptString("a8437b92efae3d4202bb9091ca501bde"));
        NullChecks.checkNotNullArg(advertisingId, StringCrypto.decryptString("24349a371464437aa869b445b0977cd1"));
        NullChecks.checkNotNullArg(osId, StringCrypto.decryptString("00bc1e8aa858293dc257fb1a5e6aa1f5"));
        NullChecks.checkNotNullArg(osVer, StringCrypto.decryptString("842a3e445957f357d1b436a31d466f6b"));
        NullChecks.checkNotNullArg(deviceModel, StringCrypto.decryptString("b8c3c93a6e34401cf3d42c3c71ba6cd6"));
        NullChecks.checkNotNullArg(deviceManufacturer, StringCrypto.decryptString("d49f1ccf7f3dbb1ace49a3ed69dda0cd6399c15eb6551a99fee29ee51d587e6f"));
        NullChecks.checkNotNullArg(deviceVersion, StringCrypto.decryptString("c1928d131cac5d895128c43918b77082"));
        NullChecks.checkNotNullArg(packageName, StringCrypto.decryptString("02bf95cd902257e9384e805a5a50bf76"));
        NullChecks.checkNotNullArg(networkOperName, StringCrypto.decryptString("356a29e6e465864a455c8bbc98c34313"));
        NullChecks.checkNotNullArg(isp, StringCrypto.decryptString("4ba375fe1a5cdbeeee51c3096eaa48d3"));
        NullChecks.checkNotNullArg(ispName, StringCrypto.decryptString("359657adb5a59d1c465ef867157f93b6"));
        NullChecks.checkNotNullArg(cellId, StringCrypto.decryptString("2ec5d44b059c5d4c6864c095c9a81990"));
        NullChecks.checkNotNullArg(locationAreaCode, StringCrypto.decryptString("b87f3eca334cc82b2408a13b12d9a1d7317ad45acc7eafd316f5925d4acaaea3"));
        NullChecks.checkNotNullArg(networkType, StringCrypto.decryptString("f156b2706cf21514e8bb2d645701e575"));
        NullChecks.checkNotNullArg(signalLevel, StringCrypto.decryptString("b8052dce08adc48883ce18a34f20e38a"));
        NullChecks.checkNotNullArg(deviceType, StringCrypto.decryptString("56352724797be7a19b0a59a02a0f65d7"));
        NullChecks.checkNotNullArg(sdkVersion, StringCrypto.decryptString("2f17aa5dc1d428e2b1c084a301116958"));
        NullChecks.checkNotNullArg(publisherId, StringCrypto.decryptString("465ce7e2634966c7185015357a977344"));
        return new AdRequestParams(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName, networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    @Override
    public boolean equals(Object obj) {
        // Two identical references return true at once, without any field comparison. A null
        // argument, or any object that is not an AdRequestParams, fails the instanceof test and
        // returns false.
        if (this != obj) {
            if (obj instanceof AdRequestParams) {
                AdRequestParams adRequestParams = (AdRequestParams) obj;
                // Fields are compared pairwise in constructor order. Each pair goes to a helper
                // call with its own id, from 734 for latitude up to 754 for publisherId, and the
                // result is cast to Boolean. The && chain stops at the first pair that yields
                // false, so the later helper calls for that comparison do not run. If a helper
                // call returned null, unboxing it with booleanValue would throw a
                // NullPointerException.
                if (((Boolean) ObfuscatedCallHelper.obfuscate(734, null, new Object[]{this.latitude, adRequestParams.latitude})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(735, null, new Object[]{this.longitude, adRequestParams.longitude})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(736, null, new Object[]{this.userAgent, adRequestParams.userAgent})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(737, null, new Object[]{this.locale, adRequestParams.locale})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(738, null, new Object[]{this.advertisingId, adRequestParams.advertisingId})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(739, null, new Object[]{this.osId, adRequestParams.osId})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(740, null, new Object[]{this.osVer, adRequestParams.osVer})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(741, null, new Object[]{this.deviceModel, adRequestParams.deviceModel})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(742, null, new Object[]{this.deviceManufacturer, adRequestParams.deviceManufacturer})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(743, null, new Object[]{this.deviceVersion, adRequestParams.deviceVersion})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(744, null, new Object[]{this.packageName, adRequestParams.packageName})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(745, null, new Object[]{this.networkOperName, adRequestParams.networkOperName})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(746, null, new Object[]{this.isp, adRequestParams.isp})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(747, null, new Object[]{this.ispName, adRequestParams.ispName})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(748, null, new Object[]{this.cellId, adRequestParams.cellId})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(749, null, new Object[]{this.locationAreaCode, adRequestParams.locationAreaCode})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(750, null, new Object[]{this.networkType, adRequestParams.networkType})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(751, null, new Object[]{this.signalLevel, adRequestParams.signalLevel})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(752, null, new Object[]{this.deviceType, adRequestParams.deviceType})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(753, null, new Object[]{this.sdkVersion, adRequestParams.sdkVersion})).booleanValue() && ((Boolean) ObfuscatedCallHelper.obfuscate(754, null, new Object[]{this.publisherId, adRequestParams.publisherId})).booleanValue()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    @NonNull
    public final String getCellId() {
        return this.cellId;
    }

    @NonNull
    public final String getDeviceManufacturer() {
        return this.deviceManufacturer;
    }

    @NonNull
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @NonNull
    public final String getDeviceType() {
        return this.deviceType;
    }

    @NonNull
    public final String getDeviceVersion() {
        return this.deviceVersion;
    }

    @NonNull
    public final String getIsp() {
        return this.isp;
    }

    @NonNull
    public final String getIspName() {
        return this.ispName;
    }

    @NonNull
    public final String getLatitude() {
        return this.latitude;
    }

    @NonNull
    public final String getLocale() {
        return this.locale;
    }

    @NonNull
    public final String getLocationAreaCode() {
        return this.locationAreaCode;
    }

    @NonNull
    public final String getLongitude() {
        return this.longitude;
    }

    @NonNull
    public final String getNetworkOperName() {
        return this.networkOperName;
    }

    @NonNull
    public final String getNetworkType() {
        return this.networkType;
    }

    @NonNull
    public final String getOsId() {
        return this.osId;
    }

    @NonNull
    public final String getOsVer() {
        return this.osVer;
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Returns the current value, which setPublisherId may have replaced since construction; every
     * other getter returns the value fixed when the instance was built.
     */
    @NonNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NonNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @NonNull
    public final String getSignalLevel() {
        return this.signalLevel;
    }

    @NonNull
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public int hashCode() {
        // Each field's String hash is taken, and 0 is used in its place if the field reference is
        // null.
        String latitude = this.latitude;
        int latitudeHash = latitude != null ? latitude.hashCode() : 0;
        String longitude = this.longitude;
        int longitudeHash = longitude != null ? longitude.hashCode() : 0;
        String userAgent = this.userAgent;
        int userAgentHash = userAgent != null ? userAgent.hashCode() : 0;
        String locale = this.locale;
        int localeHash = locale != null ? locale.hashCode() : 0;
        String advertisingId = this.advertisingId;
        int advertisingIdHash = advertisingId != null ? advertisingId.hashCode() : 0;
        String osId = this.osId;
        int osIdHash = osId != null ? osId.hashCode() : 0;
        String osVer = this.osVer;
        int osVerHash = osVer != null ? osVer.hashCode() : 0;
        String deviceModel = this.deviceModel;
        int deviceModelHash = deviceModel != null ? deviceModel.hashCode() : 0;
        String deviceManufacturer = this.deviceManufacturer;
        int deviceManufacturerHash = deviceManufacturer != null ? deviceManufacturer.hashCode() : 0;
        String deviceVersion = this.deviceVersion;
        int deviceVersionHash = deviceVersion != null ? deviceVersion.hashCode() : 0;
        String packageName = this.packageName;
        int packageNameHash = packageName != null ? packageName.hashCode() : 0;
        String networkOperName = this.networkOperName;
        int networkOperNameHash = networkOperName != null ? networkOperName.hashCode() : 0;
        String isp = this.isp;
        int ispHash = isp != null ? isp.hashCode() : 0;
        String ispName = this.ispName;
        int ispNameHash = ispName != null ? ispName.hashCode() : 0;
        String cellId = this.cellId;
        int cellIdHash = cellId != null ? cellId.hashCode() : 0;
        String locationAreaCode = this.locationAreaCode;
        int locationAreaCodeHash = locationAreaCode != null ? locationAreaCode.hashCode() : 0;
        String networkType = this.networkType;
        int networkTypeHash = networkType != null ? networkType.hashCode() : 0;
        String signalLevel = this.signalLevel;
        int signalLevelHash = signalLevel != null ? signalLevel.hashCode() : 0;
        String deviceType = this.deviceType;
        int deviceTypeHash = deviceType != null ? deviceType.hashCode() : 0;
        String sdkVersion = this.sdkVersion;
        int sdkVersionHash = sdkVersion != null ? sdkVersion.hashCode() : 0;
        String publisherId = this.publisherId;
        // The hashes are folded in constructor order with multiplier 31, in the form h = h * 31 +
        // next. This means latitudeHash is multiplied by 31 twenty times and publisherId's hash is
        // added last with no multiplier. For example, if sdkVersion hashes to 3, publisherId
        // hashes to 4 and every other field hashes to 0, the result is 3 * 31 + 4 = 97. int
        // arithmetic wraps on overflow, so the large products still give a valid int result, and
        // swapping the values of two fields generally changes it.
        return (publisherId != null ? publisherId.hashCode() : 0) + ((((((((((((((((((((((((((((((((((((((((latitudeHash * 31) + longitudeHash) * 31) + userAgentHash) * 31) + localeHash) * 31) + advertisingIdHash) * 31) + osIdHash) * 31) + osVerHash) * 31) + deviceModelHash) * 31) + deviceManufacturerHash) * 31) + deviceVersionHash) * 31) + packageNameHash) * 31) + networkOperNameHash) * 31) + ispHash) * 31) + ispNameHash) * 31) + cellIdHash) * 31) + locationAreaCodeHash) * 31) + networkTypeHash) * 31) + signalLevelHash) * 31) + deviceTypeHash) * 31) + sdkVersionHash) * 31));
    }

    /**
     * The field is changed in place and no new instance is made, so the new value is seen by every
     * holder of this reference and by later equals, hashCode and toString calls.
     */
    public final void setPublisherId(@NonNull String publisherId) {
        // Before the field is written, a helper call receives the new value and a label from
        // StringCrypto.decryptString. Its result is discarded, and if it throws, the assignment
        // below does not happen and the old value stays.
        ObfuscatedCallHelper.obfuscate(755, null, new Object[]{publisherId, StringCrypto.decryptString("a0c55e978916fd52a69ee2ffa3bf69f3")});
        this.publisherId = publisherId;
    }

    @Override
    public String toString() {
        // The text is built by interleaving 22 strings from StringCrypto.decryptString with the 21
        // field values in constructor order: one string comes before each value and one after the
        // last. Every value, including advertisingId and the location fields, is appended as
        // stored, so any output of this method carries all of them. Each call runs all 22
        // decryptString calls again.
        return StringCrypto.decryptString("ca46dc2da9483437f675919f325835c37ef8d3d23c56bf62ce17e200fc275d8b") + this.latitude + StringCrypto.decryptString("1d1a95ffabe5ad3c4d11fe3d4cf69aa8") + this.longitude + StringCrypto.decryptString("5a6a8e9ac9f85b72982e34dbd4170a41") + this.userAgent + StringCrypto.decryptString("ab2f3d63873c04c215dc403667523f67") + this.locale + StringCrypto.decryptString("49ac8dbe59e2b20974fed473d087620c317ad45acc7eafd316f5925d4acaaea3") + this.advertisingId + StringCrypto.decryptString("633f3bc2bf6b77916eaefefebfeabf68") + this.osId + StringCrypto.decryptString("87da6125d1af42f52124f1ae27f77d24") + this.osVer + StringCrypto.decryptString("b22ff8e725033b7edc3f885847fb2e74") + this.deviceModel + StringCrypto.decryptString("0864c50a099028a27b4b7ffc2021043c66cec239a36773b9f6c68f0c4d7f32d8") + this.deviceManufacturer + StringCrypto.decryptString("317d09cb3023ed33ae51964d51071f5f317ad45acc7eafd316f5925d4acaaea3") + this.deviceVersion + StringCrypto.decryptString("0ef90d7a90ab3ffc39edf5f975a6d65e") + this.packageName + StringCrypto.decryptString("24e423704dcc03d3aef54a9911b7a43b36f082de4062790b90907e95be687a91") + this.networkOperName + StringCrypto.decryptString("a4f7cc54df27410c47e900853d1fc3a3") + this.isp + StringCrypto.decryptString("c5c62b95348798c1b5dd6c984499b170") + this.ispName + StringCrypto.decryptString("b5e663d5d87af64aff97f77ab5492318") + this.cellId + StringCrypto.decryptString("a99a2d62b7709d50c823af980b7bd591bbdc7ebb91e9b25185d61135772c9cd0") + this.locationAreaCode + StringCrypto.decryptString("63dbda28776ca79e3bc31693bd52cc12") + this.networkType + StringCrypto.decryptString("4ef9e85dbd8df3e4efaaf06557723bba") + this.signalLevel + StringCrypto.decryptString("c7bd3e89a4db0a4a4c9f9117f58999b5") + this.deviceType + StringCrypto.decryptString("1d1ab5255df5ea0b816a0344d7696188") + this.sdkVersion + StringCrypto.decryptString("a4f9f69365f640ec55ba69bd85f937a9") + this.publisherId + StringCrypto.decryptString("d6e28992353762f3cf07cee39eef4d23");
    }
}
