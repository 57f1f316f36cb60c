/*
 * Byte helpers for building little-endian packets: int2bytes writes big-endian and ChangeByteOrder
 * reverses it.
 */
package com.cydeno.smarteye_neye.utils;

public class MyUtil {

    //int 转为 4 字节，高位在前
    public byte[] int2bytes(int value) {
        byte[] b = new byte[4];
        b[0] = (byte) (value >> 24);
        b[1] = (byte) (value >> 16);
        b[2] = (byte) (value >> 8);
        b[3] = (byte) value;
        return b;
    }

    //前 len 个字节倒序（高位在前 <-> 低位在前）
    public byte[] ChangeByteOrder(byte[] data, int len) {
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            // data must hold at least len bytes; with len 4, the bytes 00 00 0E 10 come out as 10
            // 0E 00 00.
            b[i] = data[len - 1 - i];
        }
        return b;
    }
}
