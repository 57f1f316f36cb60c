/*
 * TCP receive callback: either a parsed TCPPackageParse arrives or the wait times out.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.TCP.TCPPackageParse;

public interface TCPServiceListener {
    void TCPReceiveData(TCPPackageParse tcppackageparse);
    void TCPReceiveTimeout();
}
