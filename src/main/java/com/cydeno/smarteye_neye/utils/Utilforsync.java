/*
 * Reads little-endian shorts: the bytes 34 12 give 0x1234.
 */
package com.cydeno.smarteye_neye.utils;

public class Utilforsync {

    //2 字节转为 short，低位在前
    public short bytes2short(byte[] b) {
        return (short) ((b[0] & 0xFF) | (b[1] & 0xFF) << 8);
    }
}
