/*
 * UDP request lifecycle callbacks: socket crash, send finished or failed, then receive success
 * with sender ip, port and parsed package, timeout, or error.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.UDP.UDPPackageParse;

public interface UDPRequestListener {
    void onSocketCrash();
    void onSendFinish();
    void onSendFailed();

    void onReceiveSuccess(String ip, int port, UDPPackageParse packageparse);
    void onReceiveTimeout();
    void onReceiveError();
}
