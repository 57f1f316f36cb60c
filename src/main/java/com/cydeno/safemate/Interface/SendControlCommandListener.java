/*
 * Three outcomes of sending a control command: success with the parsed UDP package, timeout, or a
 * remote send.
 */
package com.cydeno.safemate.Interface;

import com.cydeno.safemate.UDP.UDPPackageParse;

public interface SendControlCommandListener {
    void SendCommandSuccess(UDPPackageParse packageparse);
    void SendCommandTimeout();
    void SendRemoteCommand();
}
