/*
 * Captures the device's connectivity once, at construction: the active NetworkInfo, whether it is
 * connected, whether that connection is Wi-Fi or mobile, and a name for it. Each derived value is
 * final and computed in order from activeNetworkInfo, so the object never reflects later network
 * changes. getConnectionName is the only accessor.
 */
package app.network.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import protect.strings.StringCrypto;
import protect.calls.ObfuscatedCallHelper;
import protect.calls.ObfuscatedNetworkCall;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class NetworkState {
    private final Context context;

    private final NetworkInfo activeNetworkInfo;
    private final boolean isConnected;
    private final boolean isWifi;
    private final boolean isMobile;
    private final String connectionName;


    private boolean wasConnectedChecked;
    private NetworkInfo networkInfoCopy;
    private boolean isConnectedFlagA;
    private boolean isConnectedFlagB;
    private boolean isConnectedFlagC;

    private boolean wasWifiChecked;
    private Context contextCopy;
    private boolean isWifiFlagA;
    private boolean isWifiFlagB;

    private boolean wasMobileChecked;
    @Nullable
    private NetworkInfo nullableNetworkInfo;
    private boolean isMobileFlagA;

    private boolean wasWifiConnected;
    private String connectionNameCopy;
    @NonNull
    private Context nullableContext;
    private Context contextAlt;

    private boolean wasMobileConnected;
    @NonNull
    private String nullableConnectionName;

    public NetworkState(@NonNull final Context context) {
        super();
        ObfuscatedCallHelper.obfuscate(857, null,
                new Object[]{context, StringCrypto.decryptString("4f3ab746f7475d8e518472dbc3e7ea7f")});
        this.context = context;

        boolean hasPermission = ((Boolean) ObfuscatedCallHelper.obfuscate(858, null,
                new Object[]{this.context,
                StringCrypto.decryptString("d3129a44026cd6f4d8790ebfb1c427633f76968dcbf776f5163d5a08b998c750e65f3885dce685c893ef348777f72818")}))
                .booleanValue();
        if ((!hasPermission)) {
            activeNetworkInfo = null;
        } else {
            activeNetworkInfo = (NetworkInfo) ObfuscatedNetworkCall.obfuscate(9,
                    (ConnectivityManager) ObfuscatedCallHelper.obfuscate(859, null, new Object[]{this.context}), null);
        }

        NetworkInfo netInfo = activeNetworkInfo;
        if ((!(null != netInfo))) {
            isConnected = false;
        } else {
            isConnected = netInfo.isConnected();
        }

        NetworkInfo infoB = activeNetworkInfo;
        // Wi-Fi and mobile both require isConnected, so a known but disconnected network gives
        // false for both. They can never both be true, because getType returns a single value.
        isWifi = infoB != null && isConnected && infoB.getType() == ConnectivityManager.TYPE_WIFI;

        NetworkInfo infoC = activeNetworkInfo;
        isMobile = infoC != null && isConnected && infoC.getType() == ConnectivityManager.TYPE_MOBILE;

        // Mobile networks report their subtype, Wi-Fi its type name
        String typeName;
        // Example: a connected mobile network with subtype name LTE gives connectionName "LTE",
        // and connected Wi-Fi gives its type name. Any other case, or a null name, gives "".
        if (isMobile) {
            NetworkInfo infoD = this.activeNetworkInfo;
            if (null != infoD) {
                typeName = infoD.getSubtypeName();
                if (typeName == null) {
                    typeName = "";
                }
            } else {
                typeName = "";
            }
        } else if (isWifi) {
            NetworkInfo infoE = this.activeNetworkInfo;
            if (null != infoE) {
                typeName = infoE.getTypeName();
                if (typeName == null) {
                    typeName = "";
                }
            } else {
                typeName = "";
            }
        } else {
            typeName = "";
        }
        connectionName = typeName;
    }

    @NonNull
    public final String getConnectionName() {
        return connectionName;
    }
}
