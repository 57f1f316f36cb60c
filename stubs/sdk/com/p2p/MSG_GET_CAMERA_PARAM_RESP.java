// Part of the P2P camera SDK stand-in (com.p2p): the camera-parameter reply (message 289),
// ints nResolution, nBright, nContrast, nSaturation, nMode, nIRLed, bOSD, nFlip (the order of the
// bits in setCameraParam's mask, 0x01 to 0x80).
package com.p2p;

import java.nio.ByteBuffer;

public class MSG_GET_CAMERA_PARAM_RESP {
    static final int MY_LEN = 32;
    private final int nResolution, nBright, nContrast, nSaturation, nMode, nFlip, nIRLed, bOSD;

    public MSG_GET_CAMERA_PARAM_RESP(byte[] data) {
        ByteBuffer b = Struct.of(data, 0);
        nResolution = b.getInt();
        nBright = b.getInt();
        nContrast = b.getInt();
        nSaturation = b.getInt();
        nMode = b.getInt();
        nIRLed = b.getInt();
        bOSD = b.getInt();
        nFlip = b.getInt();
    }

    public int getnResolution() { return nResolution; }
    public int getnBright() { return nBright; }
    public int getnContrast() { return nContrast; }
    public int getnSaturation() { return nSaturation; }
    public int getnMode() { return nMode; }
    public int getnFlip() { return nFlip; }
    public int[] getnIRLed() { return new int[]{nIRLed}; }
    public int getbOSD() { return bOSD; }
}
