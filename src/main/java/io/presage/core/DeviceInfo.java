/*
 * Gives a device ID and the connection kind. The ID is a random UUID made once when the class
 * loads, so it stays fixed within a process but differs after each restart.
 */
package io.presage.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

final class DeviceInfo {
    private static final String DEVICE_ID = UUID.randomUUID().toString();

    private DeviceInfo() { }

    static String getDeviceId() {
        return DEVICE_ID;
    }

    @SuppressWarnings("deprecation")
    static String getConnectionInfo(Context context) {
        // Reading the network state without its permission throws, so it counts as no connection.
        if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return "none";
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case also
        // reads as none.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than Wi-Fi, ethernet included, reads as mobile.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
