// Part of the P2P camera SDK stand-in (com.p2p): the days of a month that hold recordings
// (message 423), int nYearMon, char chDay[128] ("1,3,5").
package com.p2p;

public class MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP {
    static final int MY_LEN = 132;
    private final String nChDay;

    public MSG_GET_REMOTE_REC_DAY_BY_MONTH_RESP(byte[] data) {
        nChDay = Struct.str(Struct.of(data, 4), 128);
    }

    public String getnChDay() { return nChDay; }
}
