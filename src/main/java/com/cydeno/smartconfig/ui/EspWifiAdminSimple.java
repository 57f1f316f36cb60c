/*
 * Reads the phone's current Wi-Fi link; every getter goes through one private lookup that gives
 * null when the phone is not connected, so the getters then return null.
 */
package com.cydeno.smartconfig.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 读取手机当前连接的WiFi信息
 */
public class EspWifiAdminSimple {
    private final Context mContext;

    public EspWifiAdminSimple(Context context) {
        mContext = context;
    }

    private WifiInfo getConnectionInfo() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A network id of -1 means no network is joined.
        return info != null && info.getNetworkId() != -1 ? info : null;
    }

    /** 当前WiFi名称，未连接时为null */
    public String getWifiConnectedSsid() {
        WifiInfo info = getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        String ssid = info.getSSID();
        // Android wraps a plain SSID in double quotes; the length check keeps a lone quote
        // character from being stripped.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** 当前WiFi路由器的BSSID，未连接时为null */
    public String getWifiConnectedBssid() {
        WifiInfo info = getConnectionInfo();
        return info == null ? null : info.getBSSID();
    }

    /** 手机在WiFi中的IP地址 */
    public String getIPAddress() {
        WifiInfo info = getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        // The int holds the first dotted group in its lowest byte, so 0x04030201 becomes the
        // groups 1, 2, 3, 4 in that order.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    /** 手机WiFi网卡的MAC地址 */
    public String getMacAddress() {
        WifiInfo info = getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }
}
