// Part of the P2P camera SDK stand-in (com.p2p): one recording on the camera's SD card,
// ints chnRecType (1 plan, 2 alarm), nTimeLen_sec, nFileSize_KB, char chFilePath[64].
package com.p2p;

import java.nio.ByteBuffer;

public class REC_FILE_INFO {
    public static int MY_LEN = 76;
    private final int chnRecType, nTimeLen_sec, nFileSize_KB;
    private final String chFilePath;

    public REC_FILE_INFO(byte[] data, int off) {
        ByteBuffer b = Struct.of(data, off);
        chnRecType = b.getInt();
        nTimeLen_sec = b.getInt();
        nFileSize_KB = b.getInt();
        chFilePath = Struct.str(b, 64);
    }

    public int getchnRecType() { return chnRecType; }
    public int getnTimeLen_sec() { return nTimeLen_sec; }
    public int getnFileSize_KB() { return nFileSize_KB; }
    public String getchFilePath() { return chFilePath; }
}
