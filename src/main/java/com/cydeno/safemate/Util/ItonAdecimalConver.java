/*
 * Converts between ints, byte arrays and upper-case hexadecimal text with two characters per byte.
 */
package com.cydeno.safemate.Util;

/**
 * 整数、字节数组与十六进制字符串之间的转换
 */
public class ItonAdecimalConver {

    public static String algorismToHEXString(int algorism) {
        String result = Integer.toHexString(algorism).toUpperCase();
        // An odd-length result gets one leading zero, so 10 gives "A" and then "0A".
        return result.length() % 2 == 1 ? "0" + result : result;
    }

    /** 转成十六进制字符串，左补0至maxLength位 */
    public static String algorismToHEXString(int algorism, int maxLength) {
        StringBuilder result = new StringBuilder(Integer.toHexString(algorism).toUpperCase());
        // This only pads and never cuts: (255, 4) gives "00FF", but 0x12345 with 4 stays "12345".
        while (result.length() < maxLength) {
            result.insert(0, '0');
        }
        return result.toString();
    }

    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : src) {
            // Masking with 0xFF prints negative bytes as 80 to FF.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }

    public static byte[] hexStr2Bytes(String src) {
        // Reads two characters per byte; a trailing odd character is dropped by the integer
        // division.
        byte[] result = new byte[src.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(src.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }
}
