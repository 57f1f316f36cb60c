/*
 * Decodes a little-endian binary Wi-Fi scan reply into a list of entries, each with a name, an
 * SSID and a signal level. deserilize reads the count, then calls the byte-copy and
 * zero-terminated-string helpers for each record.
 */
package com.cydeno.smarteye.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class _TLV_V_WifiSearchResponse {
    int count;
    public List<_TLV_V_WifiInfo> WifiinfoList;

    public void deserilize(byte[] data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        count = byteBuffer.getInt();
        // A fresh list is made on every call, so a count of zero or less leaves it empty rather
        // than null.
        WifiinfoList = new ArrayList<_TLV_V_WifiInfo>();
        if (count > 0) {
            // Each record is 68 bytes (32 name, 32 ssid, 4 level). The loop stops at count or when
            // a whole record no longer fits, so count 3 with 140 bytes of data yields 2 entries.
            for (int i = 0; i < count && byteBuffer.remaining() >= 32 + 32 + 4; i++) {
                _TLV_V_WifiInfo _tlv_v_wifiInfo=new _TLV_V_WifiInfo();
                byte[] name=new byte[32];
                byte[] ssid=new byte[32];
                getString(byteBuffer,name);
                getString(byteBuffer,ssid);
                _tlv_v_wifiInfo.name=toCString(name);
                _tlv_v_wifiInfo.ssid=toCString(ssid);
                _tlv_v_wifiInfo.level=byteBuffer.getInt();
                WifiinfoList.add(_tlv_v_wifiInfo);

            }
        }
    }
    public void getString(ByteBuffer byteBuffer, char[] dataString) {
        for (int i = 0; i < dataString.length; i++) {
            dataString[i] = byteBuffer.getChar();
        }
    }
    public void getString(ByteBuffer byteBuffer, byte[] dataString) {
        for (int i = 0; i < dataString.length; i++) {
            dataString[i] = byteBuffer.get();
        }
    }

    /**
     * Decoding cuts at the first zero byte, so bytes 'a','b',0 give "ab". With no zero byte, all
     * 32 bytes are decoded, using the platform default charset.
     */
    private static String toCString(byte[] data) {
        int len = 0;
        while (len < data.length && data[len] != 0) {
            len++;
        }
        return new String(data, 0, len);
    }

    public void getCount(byte[] data){

    }

    public class _TLV_V_WifiInfo {
        public String name;
        public String ssid;
        public int level;

    }
}
