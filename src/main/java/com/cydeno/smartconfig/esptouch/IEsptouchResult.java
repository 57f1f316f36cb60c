package com.cydeno.smartconfig.esptouch;

import java.net.InetAddress;

/**
 * One device's answer to a smart-config run.
 */
public interface IEsptouchResult {
    /** Whether the device answered. */
    boolean isSuc();

    /** The device's BSSID (its MAC, 12 hex digits). */
    String getBssid();

    /** Whether the run was interrupted before the device answered. */
    boolean isCancelled();

    /** The address the device got on the Wi-Fi. */
    InetAddress getInetAddress();
}
