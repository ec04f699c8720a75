/*
 * Reports whether a network is connected and whether it is Wi-Fi, from the active network of the
 * ConnectivityManager. The three availability methods give the same answer.
 */
package com.garnedor.mp.sdk.core.utils.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state, from the ConnectivityManager's active network.
 */
public class NetworkUtil {

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no ConnectivityManager the info is null, which every caller below treats as not
        // connected.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** True when a network is connected. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * Same result as isNetworkAvailable.
     */
    public static boolean isNetAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Same result as isNetworkAvailable.
     */
    public static boolean getNetworkConnectionStatus(Context context) {
        return isNetworkAvailable(context);
    }

    /** True when the connected network is Wi-Fi. */
    public static boolean hasWifiConnection(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Mobile, Ethernet or any other active type gives false, even when it is connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
