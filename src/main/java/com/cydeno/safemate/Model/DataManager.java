/*
 * Static helpers for packet building and input checks: unsigned byte reads, big-endian conversions
 * between ints or longs and byte arrays, hex string to and from bytes, GBK decoding of
 * zero-terminated buffers, and regex validation of digits, letters, Chinese text, phone numbers
 * and email addresses. Multi-byte outputs put the most significant byte at index 0, and hex output
 * is lowercase with two characters per byte.
 */
package com.cydeno.safemate.Model;

import java.io.IOException;
import java.util.regex.Pattern;

public class DataManager
{
    //字节转十进制
    public static int byteToInt(byte b) {
        //Java 总是把 byte 当做有符整数处理；我们可以通过将其和 0xFF 进行二进制与得到它的无符整数值
        int value = b & 0xFF;
        return value;
    }
    // 两个字节转换为一个十进制整数
    public static int byte2ToInt(byte[] b) {
        // Big-endian read of the first two bytes: {0x12, 0x34} gives 0x1234 = 4660; later bytes
        // are ignored and fewer than two throws.
        int value = 0;
        value = byteToInt(b[0]);
        value = (value << 8) | byteToInt(b[1]);
        return value;
    }

    // 把字节数组转换为字符串
    public static String bytesToString(byte[] bytes) {
        int i = 0;
        // Stops at the first zero byte, as in a C string; with no zero the whole array is decoded.
        while (i < bytes.length && bytes[i] != 0) {
            i++;
        }
        byte[] real = new byte[i];
        System.arraycopy(bytes, 0, real, 0, i);
        try {
            // An unsupported charset surfaces as UnsupportedEncodingException, an IOException, and
            // yields "".
            return new String(real, "gbk");
        } catch (IOException e) {
            return "";
        }
    }

    // 把16进制字符串转换为字节数组
    public static byte[] StrHexArrToByte(String str) {
        // Two characters per byte, so the length must be even; an odd length makes the last
        // substring run past the end and throw. "ff" decodes to 255, and byteValue() stores it as
        // -1.
        byte[] bytes = new byte[str.length() / 2];
        int n = 0;
        for (int i = 0; i < str.length(); i += 2, n += 1) {
            String bs = str.substring(i, i + 2);
            bytes[n] = Integer.decode("0x"+bs).byteValue();
        }
        return bytes;
    }

    //将字节数组转换为十六进制字符串
    public static String byteArrToStrHex(byte[] b){
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            int value = byteToInt(b[i]);
            // toHexString gives lowercase without padding, so 10 becomes "a" and is padded to
            // "0a".
            String hex = Integer.toHexString(value);
            if (hex.length()==1) {
                hex = "0" + hex;
            }
            data.append(hex);
        }
        return data.toString();
    }

    //将字节转换为十六进制字符串
    public static String byteToStrHex(byte b){
        StringBuilder data = new StringBuilder();
        int value = byteToInt(b);
        String hex = Integer.toHexString(value);
        if (hex.length()==1) {
            hex = "0" + hex;
        }
        data.append(hex);
        return data.toString();
    }

    // 字符串MAC转换为字节数组
    public static byte[] stringMacToByte(String stringMac)
    {
        byte [] byteMac = new byte[6];
        // Null or empty input yields six zero bytes; otherwise the result length is half the
        // cleaned string's length and is not forced to 6.
        if (stringMac == null || stringMac.equals("")) {
            return byteMac;
        }
        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF" and then six bytes; a colon at index 0 is not
        // removed.
        if (stringMac.indexOf(":") > 0) {
            stringMac = stringMac.replaceAll(":", "");
        }
        byte[] bytes = new byte[stringMac.length() / 2];
        int n = 0;
        for (int i = 0; i < stringMac.length(); i += 2, n += 1) {
            String bs = stringMac.substring(i, i + 2);
            bytes[n] = Integer.decode("0x" + bs).byteValue();
        }

        return bytes;
    }

    // 比较两个数组是否相等
    public static boolean compareByteArray(byte[] byte1, byte[] byte2){
        // Length is checked first, so arrays of different sizes never reach the element loop.
        if (byte1.length != byte2.length){
            return false;
        }
        for (int i = 0; i < byte1.length; i++){
            if (byte1[i] != byte2[i]){
                return false;
            }
        }
        return true;
    }

    //检查String是否为纯数字
    public static boolean isStringAllNumber(String string)
    {
        if(string == null || string.equals("")){
            return false;
        }
        // "[0-9]*" also matches an empty string, so the check above is what rejects "".
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(string).matches();
    }

    //检查String是否为纯字母
    public static boolean isStringAllAlphabet(String string)
    {
        Pattern pattern = Pattern.compile("[a-zA-Z]+");
        if(pattern.matcher(string).matches() == true)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    //检查String是否为纯中文
    public static boolean isStringAllChinese(String string)
    {
        // Only the range U+4E00 to U+9FA5 counts, so Chinese punctuation or a space makes the
        // check fail.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]+");
        if(pattern.matcher(string).matches() == true)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    //检查是否为纯数字且长度为指定长度(0表示不限长度)
    public static boolean checkPhoneNumberFormat(String number, int length)
    {
        if(number == null)
        {
            return false;
        }
        if(isStringAllNumber(number) == false)
        {
            return false;
        }
        // A length of 0 accepts any length; "" still fails because isStringAllNumber rejects it.
        if(length == 0)
        {
            return true;
        }
        if(number.length() == length)
        {
            return true;
        }
        return false;
    }

    //检查两次输入的密码是否一致
    public static boolean checkPasswordVerify(String password, String verifypassword)
    {
        if(password == null || verifypassword == null)
        {
            return false;
        }
        if(!password.equals(verifypassword))
        {
            return false;
        }
        return true;
    }

    //检查邮箱地址格式
    public static boolean checkEmailAddressFormat(String emailaddress)
    {
        if(emailaddress == null)
        {
            return false;
        }
        Pattern pattern = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        return pattern.matcher(emailaddress).matches();
    }

    //合并两个数组
    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // Result holds byte_1 then byte_2; neither input is changed.
        byte[] byte_3 = new byte[byte_1.length+byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    //转换一个int类型的两字节数组
    public static byte[] intTo2Byte(int value)
    {
        // Only the low 16 bits are kept: 0x12345 gives {0x23, 0x45}.
        byte[] result = new byte[2];
        result[1] = (byte)(value & 0xFF);
        result[0] = (byte)((value >> 8) & 0xFF);
        return result;
    }

    //转换一个int类型的四字节数组
    public static byte[] intTo4Byte(int value)
    {
        byte[] result = new byte[4];
        // Big-endian: 0x01020304 gives {1, 2, 3, 4}; negative values keep their two's-complement
        // bytes.
        result[3] = (byte)(value & 0xFF);
        result[2] = (byte)((value >> 8) & 0xFF);
        result[1] = (byte)((value >> 16) & 0xFF);
        result[0] = (byte)((value >> 24) & 0xFF);
        return result;
    }
    public static byte intToByte(int value)
    {
        byte result = 0;
        // Keeps the low 8 bits: 300 (0x12C) becomes 0x2C = 44.
        result = (byte)(value & 0xFF);
        return result;
    }

    //转换一个long类型的八字节数组
    public static byte[] longTo8Byte(long value)
    {
        byte[] result = new byte[8];
        // Each shifted value is masked to one byte, so the sign of value does not leak into other
        // bytes.
        result[7] = (byte)(value & 0xFF);
        result[6] = (byte)((value >> 8) & 0xFF);
        result[5] = (byte)((value >> 16) & 0xFF);
        result[4] = (byte)((value >> 24) & 0xFF);
        result[3] = (byte)((value >> 32) & 0xFF);
        result[2] = (byte)((value >> 40) & 0xFF);
        result[1] = (byte)((value >> 48) & 0xFF);
        result[0] = (byte)((value >> 56) & 0xFF);
        return result;
    }

    //转换一个short类型的四字节数组
    public static byte[] shortToByte(short value)
    {
        // Fills only indices 0 and 1 big-endian; 0x1234 gives {0x12, 0x34, 0, 0}.
        byte[] result = new byte[4];
        result[1] = (byte)(value & 0xFF);
        result[0] = (byte)((value >> 8) & 0xFF);
        return result;
    }
}
