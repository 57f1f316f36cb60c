/*
 * Reads the active connection's type and the Wi-Fi IPv4 address from Android's system services.
 */
package com.cydeno.safemate.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态检测
 */
public class NetworkDetector {

    /**
     * @return -1 无网络，0 移动网络（ConnectivityManager.TYPE_MOBILE），1 WiFi（ConnectivityManager.TYPE_WIFI）
     */
    public static int getConnectedType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network or a network not yet connected all give -1.
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }

    /**
     * @return 本机在WiFi中的IP地址，如 "192.168.1.8"
     */
    public static String getSystemStringIp(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi == null ? 0 : wifi.getConnectionInfo().getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
