// Part of the P2P camera SDK stand-in (com.p2p): a day's recordings (message 425), ints nResult,
// nFileTotalNum, nBeginNoOfThisTime, nEndNoOfThisTime, then one REC_FILE_INFO per file.
package com.p2p;

import java.nio.ByteBuffer;

public class MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP {
    public static int MY_LEN = 16;
    private final int nResult, nFileTotalNum, nBeginNoOfThisTime, nEndNoOfThisTime;

    public MSG_GET_REMOTE_REC_FILE_BY_DAY_RESP(byte[] data) {
        ByteBuffer b = Struct.of(data, 0);
        nResult = b.getInt();
        nFileTotalNum = b.getInt();
        nBeginNoOfThisTime = b.getInt();
        nEndNoOfThisTime = b.getInt();
    }

    public int getnResult() { return nResult; }
    public int getnFileTotalNum() { return nFileTotalNum; }
    public int getnBeginNoOfThisTime() { return nBeginNoOfThisTime; }
    public int getnEndNoOfThisTime() { return nEndNoOfThisTime; }
}
