/*
 * Reports whether the device has a connected network.
 */
package com.braralor.at.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {

    /**
     * 是否有可用的网络连接。Needs the ACCESS_NETWORK_STATE permission.
     */
    public static boolean checkEnable(Context context) {
        // The application context avoids tying the lookup to the caller's activity.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network returns null, which counts as offline.
        return info != null && info.isConnected();
    }
}
