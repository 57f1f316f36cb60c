/*
 * Plain holder filled by PermissionsXK checks; every flag starts false and every reference starts
 * null until a check sets it.
 */
package com.velvilia.permissionsxk;

/**
 * Result of a permission, location or Wi-Fi check; message explains what is missing.
 */
public class StateResult {
    public boolean permissionGranted = false;
    public boolean locationRequirement = false;
    public boolean wifiConnected = false;
    public boolean is5G = false;
    public CharSequence message;
    public String ssid;
    public byte[] ssidBytes;
    public String bssid;
}
