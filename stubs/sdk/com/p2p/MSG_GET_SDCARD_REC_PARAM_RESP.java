// Part of the P2P camera SDK stand-in (com.p2p): the SD-card reply (message 401),
// ints nSDCardStatus (0 none, 1 inserted and idle, 2 recording), bRecordCoverInSDCard,
// nRecordTimeLen, bRecordMode.
package com.p2p;

public class MSG_GET_SDCARD_REC_PARAM_RESP {
    static final int MY_LEN = 16;
    private final int nSDCardStatus;

    public MSG_GET_SDCARD_REC_PARAM_RESP(byte[] data) {
        nSDCardStatus = Struct.of(data, 0).getInt();
    }

    public int getnSDCardStatus() { return nSDCardStatus; }
}
