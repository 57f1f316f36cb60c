// Stand-in for the sound-wave / smart-link Wi-Fi pairing SDK (com.smarteye.SEAT_API, a vendor jar
// over a native library). It makes no sound and sends no packets: the credentials it would play or
// broadcast reach the P2P stand-in's cameras that wait to be paired (StandInCamera.pair), by sound
// only the camera whose DID is played, by smart-link any of them.
package com.smarteye;

import com.p2p.StandInCamera;

import java.nio.charset.StandardCharsets;

public class SEAT_API {
    private boolean smartlink;
    private boolean playing;

    public interface IMsgConfigOK {
        void showMessage(String s);
    }

    public void SEAT_Init(int nMode, int nChannels) {
    }

    public void SEAT_DeInit() {
    }

    /** hOut[0] receives the handle; returns 0 */
    public int SEAT_Create(int[] hOut, int nType, int nChannels) {
        hOut[0] = 1;
        return 0;
    }

    public void SEAT_Destroy(int[] h) {
        h[0] = 0;
    }

    public void SEAT_SetCallback(int h, int nIntervalMs) {
    }

    public void SEAT_SetCallbackConfigOK(int bOn) {
    }

    public void SEAT_SmartlinkStart(int nMode) {
        smartlink = true;
    }

    public void SEAT_SmartlinkStop() {
        smartlink = false;
    }

    public void SEAT_SmartlinkSend(byte[] ssid, int nSsidLen, byte[] pwd, int nPwdLen, byte[] extra, int nExtraLen) {
        if (smartlink) StandInCamera.pair(new String(ssid, 0, nSsidLen, StandardCharsets.UTF_8), null);
    }

    public void SEAT_Start(int h) {
        playing = h != 0;
    }

    public void SEAT_Stop(int h) {
        playing = false;
    }

    public void SEAT_WriteSSIDWiFi2(int h, int nVersion, byte[] ssid, int nSsidLen, byte[] pwd, int nPwdLen,
                                    int nSecMode, byte[] extra, byte[] did, int nDidLen) {
        if (playing) {
            StandInCamera.pair(new String(ssid, 0, nSsidLen, StandardCharsets.UTF_8),
                    new String(did, 0, nDidLen, StandardCharsets.UTF_8));
        }
    }
}
