/*
 * Builds one outgoing UDP frame. A constructor fixes the header fields, the addData and
 * add...Package methods append payload bytes, and getPackage lays everything out with a sequence
 * byte, checksum and end marker. Every constructor reads the device token through SystemManager
 * for the source MAC and bumps the shared counter UDPDefine.UDP_SEQUENCE, so instances get
 * sequence bytes in construction order. Each payload method replaces data with a longer array and
 * keeps data_length equal to its size, which getPackage relies on. getPackage changes no state and
 * can be called repeatedly.
 */
package com.cydeno.safemate.UDP;

import android.content.Context;

import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.io.IOException;

/**
 * UDP报文打包类
 */

public class UDPPackageBinder {
    /**
     * Positions within dev_type: the high byte of a device type int goes to index 1 and is written
     * first in the frame, the low byte to index 0.
     */
    public static final int DEVICE_TYPE_INDEX = 1;
    public static final int DEVICE_PROJECT_INDEX = 0;
    private Context mcontext;
    private byte pack_type;
    private byte[] dev_type = new byte[2];
    private byte[] src_mac = new byte[6];
    private byte[] dst_mac = new byte[6];
    private byte[] reserved = new byte[8];
    private int command;
    private int data_length;
    private byte[] data = null;
    /**
     * Low 8 bits of UDPDefine.UDP_SEQUENCE after this instance incremented it, e.g. counter 255
     * gives 0xFF and 256 gives 0x00. The byte keeps cycling even when the short itself wraps from
     * 32767 to -32768.
     */
    private byte sequence = 0;
    private byte crc_verify;

    private SystemManager sysManager;
    /**
     * Zero device type and all-zero destination MAC, used only by the query-broadcast constructor.
     */
    private int broadcast_devtype = 0;
    private byte[] broadcast_devmac = {0, 0, 0, 0, 0, 0};

    /**
     * device_type is split big-endian, e.g. 0x0102 puts 0x01 at index 1 and 0x02 at index 0;
     * dst_mac is parsed from colon-separated hex text.
     */
    public UDPPackageBinder(Context context, byte packType, int device_type, String dst_mac, int cmd) {
        mcontext = context;
        sysManager = new SystemManager(mcontext);

        pack_type = packType;
        dev_type[DEVICE_TYPE_INDEX] = (byte) ((device_type >> 8) & 0xFF);
        dev_type[DEVICE_PROJECT_INDEX] = (byte) (device_type & 0xFF);
        // Characters 2 to 13 of the stored device token, twelve in all, go to
        // DataManager.stringMacToByte; the token must be at least 14 characters or substring
        // throws.
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2, 14));
        this.dst_mac = getStringMac(dst_mac);

        command = cmd;
        data_length = 0;

        UDPDefine.UDP_SEQUENCE = (short) (UDPDefine.UDP_SEQUENCE + 1);
        sequence = (byte) (UDPDefine.UDP_SEQUENCE & 0xFF);
    }

    /**
     * Stores the given destination array itself; getPackage copies its first 6 bytes, so it must
     * hold at least 6.
     */
    public UDPPackageBinder(Context context, byte packType, int device_type, byte[] dst_mac, int cmd) {
        mcontext = context;
        sysManager = new SystemManager(mcontext);

        pack_type = packType;
        dev_type[DEVICE_TYPE_INDEX] = (byte) ((device_type >> 8) & 0xFF);
        dev_type[DEVICE_PROJECT_INDEX] = (byte) (device_type & 0xFF);
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2, 14));
        this.dst_mac = dst_mac;

        command = cmd;
        data_length = 0;

        UDPDefine.UDP_SEQUENCE = (short) (UDPDefine.UDP_SEQUENCE + 1);
        sequence = (byte) (UDPDefine.UDP_SEQUENCE & 0xFF);
    }

    public UDPPackageBinder(Context context, byte packType, byte[] device_type, byte[] dst_mac, int cmd) {
        mcontext = context;
        sysManager = new SystemManager(mcontext);

        pack_type = packType;
        dev_type[DEVICE_TYPE_INDEX] = device_type[DEVICE_TYPE_INDEX];
        dev_type[DEVICE_PROJECT_INDEX] = device_type[DEVICE_PROJECT_INDEX];
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2, 14));
        this.dst_mac = dst_mac;

        command = cmd;
        data_length = 0;

        UDPDefine.UDP_SEQUENCE = (short) (UDPDefine.UDP_SEQUENCE + 1);
        sequence = (byte) (UDPDefine.UDP_SEQUENCE & 0xFF);
    }

    /**
     * Pack type 0, device type 0 and an all-zero destination MAC; only the command varies between
     * query frames.
     */
    public UDPPackageBinder(Context context, int cmd) {
        mcontext = context;
        sysManager = new SystemManager(mcontext);

        // 发送查询广播的构造包
        pack_type = 0x00;
        dev_type[DEVICE_TYPE_INDEX] = (byte) ((broadcast_devtype >> 8) & 0xFF);
        dev_type[DEVICE_PROJECT_INDEX] = (byte) (broadcast_devtype & 0xFF);
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2, 14));
        dst_mac = broadcast_devmac;

        command = cmd;
        data_length = 0;

        UDPDefine.UDP_SEQUENCE = (short) (UDPDefine.UDP_SEQUENCE + 1);
        sequence = (byte) (UDPDefine.UDP_SEQUENCE & 0xFF);
    }

    public UDPPackageBinder(Context context, int device_type, byte[] dst_mac, int cmd) {
        mcontext = context;
        sysManager = new SystemManager(mcontext);

        pack_type = 0x00;
        dev_type[DEVICE_TYPE_INDEX] = (byte) ((device_type >> 8) & 0xFF);
        dev_type[DEVICE_PROJECT_INDEX] = (byte) (device_type & 0xFF);
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2, 14));
        this.dst_mac = dst_mac;

        command = cmd;
        data_length = 0;

        UDPDefine.UDP_SEQUENCE = (short) (UDPDefine.UDP_SEQUENCE + 1);
        sequence = (byte) (UDPDefine.UDP_SEQUENCE & 0xFF);
    }

    /**
     * 向数据区域添加一个BYTE型数据单位
     *
     * @param data
     * @return int 返回数据区域的总长度
     */
    public int addData(byte data) {
        // All addData overloads share one pattern: the first call stores the unit as data, later
        // calls append via byteMerger, then data_length is refreshed.
        byte[] b = new byte[1];
        b[0] = data;
        if (this.data != null) {
            this.data = byteMerger(this.data, b);
        } else {
            this.data = b;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * 向数据区域添加一个INT16型数据单位
     *
     * @param data
     * @return int 返回数据区域的总长度
     */
    public int addData(short data) {
        // Big-endian: 0x1234 is appended as 0x12, 0x34.
        byte[] b = new byte[2];
        b[1] = (byte) (data & 0xFF);
        b[0] = (byte) ((data >> 8) & 0xFF);
        if (this.data != null) {
            this.data = byteMerger(this.data, b);
        } else {
            this.data = b;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * 向数据区域添加一个INT32型数据单位
     *
     * @param data
     * @return int 返回数据区域的总长度
     */
    public int addData(int data) {
        // Big-endian: 0x01020304 is appended as 01 02 03 04, the reverse of getIntBytes.
        byte[] b = new byte[4];
        b[3] = (byte) (data & 0xFF);
        b[2] = (byte) ((data >> 8) & 0xFF);
        b[1] = (byte) ((data >> 16) & 0xFF);
        b[0] = (byte) ((data >> 24) & 0xFF);
        if (this.data != null) {
            this.data = byteMerger(this.data, b);
        } else {
            this.data = b;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * 向数据区域添加一个BYTE数组单位
     *
     * @param data
     * @return int 返回数据区域的总长度
     */
    public int addData(byte[] data) {
        // On the first call the caller's array becomes data without a copy, so changes to it
        // before getPackage appear in the frame; later appends build new arrays.
        if (this.data != null) {
            this.data = byteMerger(this.data, data);
        } else {
            this.data = data;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * 向数据区域添加一个字符串
     *
     * @param data
     * @return int 返回数据区域的总长度
     */
    public int addData(String data) {
        // Encodes with the platform default charset, unlike the fixed-width helpers below, which
        // use GBK.
        if (this.data != null) {
            this.data = byteMerger(this.data, data.getBytes());
        } else {
            this.data = data.getBytes();
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * Returns a fixed-width, zero-filled GBK field: longer text is cut, the rest padded with 0,
     * and the final byte forced to 0, so at most length-1 text bytes survive. E.g. "abc" with
     * length 32 gives 61 62 63 then 29 zeros, and a 40-byte string keeps 31 bytes. Null gives all
     * zeros; length must be at least 1.
     */
    public byte[] addBytesByLength(String str, int length) {
        byte[] bytes = new byte[length];
        int i = 0;

        if (str != null) {
            byte[] temps = null;
            try {
                temps = str.getBytes("gbk");
                int l = (temps.length > length) ? length : temps.length;
                for (i = 0; i < l; i++) {
                    bytes[i] = temps[i];
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // i is where the copy stopped, 0 if str was null or encoding failed, so this pads the
        // remainder.
        for (; i < length; i++) {
            bytes[i] = 0;
        }

        // 模拟字符串，添加'\0'结尾标志
        bytes[length - 1] = 0;
        return bytes;
    }

    /**
     * Appends 96 bytes: a 32-byte SSID field then a 64-byte password field, so the SSID keeps at
     * most 31 bytes and the password 63.
     */
    public int addRouterInfoPackage(String mSSID, String mPassword) {
        byte[] infoBytes = new byte[96];
        byte[] SSIDBytes = new byte[32];
        byte[] PasswordBytes = new byte[64];
        int index = 0;

        SSIDBytes = addBytesByLength(mSSID, SSIDBytes.length);
        for (int i = 0; i < SSIDBytes.length; i++) {
            infoBytes[index] = SSIDBytes[i];
            index++;
        }

        PasswordBytes = addBytesByLength(mPassword, PasswordBytes.length);
        for (int i = 0; i < PasswordBytes.length; i++) {
            infoBytes[index] = PasswordBytes[i];
            index++;
        }

        if (this.data != null) {
            this.data = byteMerger(this.data, infoBytes);
        } else {
            this.data = infoBytes;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * Appends one 32-byte zero-padded field holding at most 31 bytes of GBK text;
     * addUserTimeZoneIdPackage below builds the same layout.
     */
    public int addServerDomainNamePackage(String mServerDomainName) {
        byte[] mServerDomainNameBytes = new byte[32];
        byte[] dataBytes = new byte[32];
        int index = 0;

        dataBytes = addBytesByLength(mServerDomainName, dataBytes.length);
        for (int i = 0; i < dataBytes.length; i++) {
            mServerDomainNameBytes[index] = dataBytes[i];
            index++;
        }

        if (this.data != null) {
            this.data = byteMerger(this.data, mServerDomainNameBytes);
        } else {
            this.data = mServerDomainNameBytes;
        }
        data_length = this.data.length;
        return data_length;
    }

    public int addUserTimeZoneIdPackage(String mUserTimeZoneId) {
        byte[] mUserTimeZoneIdBytes = new byte[32];
        byte[] dataBytes = new byte[32];
        int index = 0;

        dataBytes = addBytesByLength(mUserTimeZoneId, dataBytes.length);
        for (int i = 0; i < dataBytes.length; i++) {
            mUserTimeZoneIdBytes[index] = dataBytes[i];
            index++;
        }

        if (this.data != null) {
            this.data = byteMerger(this.data, mUserTimeZoneIdBytes);
        } else {
            this.data = mUserTimeZoneIdBytes;
        }
        data_length = this.data.length;
        return data_length;
    }

    /**
     * MAC 00:00:00:00:00:00 转换为6Byte
     * @param str_mac,例:  "00:00:00:00:00:00"
     * @return byte[]
     */
    private byte[] getStringMac(String str_mac) {
        if ((str_mac == null) || (str_mac.equals(""))) {
            byte[] null_mac = {0, 0, 0, 0, 0, 0};
            return null_mac;
        }

        // Strips colons and reads pairs of hex digits, e.g. "01:02:0A:0B:0C:0D" gives 01 02 0A 0B
        // 0C 0D. Each pair decodes to 0 to 255 and byteValue keeps the low 8 bits. The stripped
        // text needs an even length, and getPackage later needs at least 6 bytes.
        String str_temp = str_mac.replaceAll(":", "");
        byte[] bytes = new byte[str_temp.length() / 2];
        for (int i = 0, j = 0; i < str_temp.length(); i += 2, j++) {
            String item = str_temp.substring(i, i + 2);
            bytes[j] = Integer.decode("0x" + item).byteValue();
        }
        return bytes;
    }

    public int getCommand() {
        return command;
    }

    /**
     * 检查校验码
     * @param data_buff ，数据buff
     * @param count ，检查buff的长度
     * @return int
     */
    private int CheckSum(byte[] data_buff, int count) {
        // Each byte is XORed into the running value, which is then shifted right eight times,
        // XORing in 0x8c whenever the bit shifted out is 1. The value starts at 0 and stays within
        // 0 to 255. UDPPackageParse holds an identical copy, so both must change together.
        short[] temp_buff = new short[count];
        for (int m = 0; m < count; m++) {
            temp_buff[m] = (short) (data_buff[m] & 0xFF);
        }

        int p = 0;
        int i = 0;
        int checksum = 0;
        int m = 0x8c;
        while (p < count) {
            i = 0;
            checksum = checksum ^ temp_buff[p];
            while (i < 8) {
                if ((checksum & 1) > 0) checksum = (checksum >> 1) ^ m;
                else checksum = checksum >> 1;
                i = i + 1;
            }
            p = p + 1;
        }
        return checksum;
    }

    /**
     * 获得原始数据格式，打包所有数据为byte数组
     * @return byte 数组
     */
    public byte[] getPackage() {
        byte[] pack;
        int index = 0;
        // For n payload bytes: 0xFE at 0, pack type at 1, device type high then low at 2-3, source
        // MAC 4-9, destination MAC 10-15, and eight zero bytes 16-23. Command and n follow at
        // 24-25 and 26-27, both big-endian. Payload starts at 28, sequence sits at 28+n, checksum
        // at 29+n and 0xEF at 30+n, for 31+n in total. With no payload that is 31 bytes, ending at
        // 30.
        int pack_length = 31 + data_length;
        pack = new byte[pack_length];

        pack[index] = (byte) 0xFE;
        index = index + 1;

        pack[index] = pack_type;
        index = index + 1;

        pack[index] = dev_type[DEVICE_TYPE_INDEX];
        index = index + 1;
        pack[index] = dev_type[DEVICE_PROJECT_INDEX];
        index = index + 1;

        for (int i = 0; i < 6; i++) {
            pack[index] = src_mac[i];
            index = index + 1;
        }

        for (int i = 0; i < 6; i++) {
            pack[index] = dst_mac[i];
            index = index + 1;
        }

        // The reserved field is always sent as zeros.
        for (int i = 0; i < 8; i++) {
            pack[index] = 0;
            index = index + 1;
        }

        pack[index] = (byte) ((command >> 8) & 0xFF);
        index = index + 1;

        pack[index] = (byte) (command & 0xFF);
        index = index + 1;

        // Only the low 16 bits of data_length are written.
        pack[index] = (byte) ((data_length >> 8) & 0xFF);
        index = index + 1;

        pack[index] = (byte) (data_length & 0xFF);
        index = index + 1;

        if (data_length > 0) {
            System.arraycopy(this.data, 0, pack, index, data_length);
            index = index + data_length;
        }

        pack[index] = sequence;
        index = index + 1;

        // index equals 29+n here, so the checksum covers every byte from the start marker through
        // the sequence byte.
        pack[index] = (byte) (CheckSum(pack, index)& 0xFF);
        index = index + 1;

        pack[index] = (byte) 0xEF;

        String logcatstr = "-->UDP binder:";
        for (int i = 0; i < data_length + 31; i++) {
            logcatstr += DataManager.byteToStrHex(pack[i]);
        }
        MainDefine.DEBUG_PRINTLN(logcatstr);

        return pack;
    }

    /**
     * 合并数据
     *
     * @param byte_1
     * @param byte_2
     * @return byte 数组
     */
    public byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // Returns a new array holding byte_1 followed by byte_2; neither input is changed.
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * int 数换为byte数组，低字节在前
     *
     * @param data_int
     * @return byte 数组
     */
    public byte[] getIntBytes(int data_int) {
        // Little-endian, the opposite of addData(int): 0x01020304 gives 04 03 02 01.
        byte[] data_bytes = new byte[4];
        data_bytes[0] = (byte) (data_int & 0xFF);
        data_bytes[1] = (byte) ((data_int >> 8) & 0xFF);
        data_bytes[2] = (byte) ((data_int >> 16) & 0xFF);
        data_bytes[3] = (byte) ((data_int >> 24) & 0xFF);

        return data_bytes;
    }
}
