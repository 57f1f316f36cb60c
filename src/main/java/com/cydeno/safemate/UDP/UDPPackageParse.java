/*
 * Decodes and validates a received frame in the layout UDPPackageBinder.getPackage produces, or
 * wraps fields already known. The byte-array constructor checks length, start marker, declared
 * payload length, checksum and end marker in that order, and stops at the first failure with
 * is_bad_package set. Callers must check isBadPackage before trusting the getters, since fields
 * read before a failure stay filled in. Bytes after the end marker are ignored, so a larger
 * receive buffer can be passed directly.
 */
package com.cydeno.safemate.UDP;

import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;

import java.util.Arrays;

/**
 * UDP报文解析类
 */

public class UDPPackageParse {
    private static final String TAG = "UDPPackageParse";
    public static final int DEVICE_TYPE_INDEX = 1;
    public static final int DEVICE_PROJECT_INDEX = 0;
    private int pack_head;
    private byte pack_type;
    private byte[] dev_type = new byte[2];
    private byte[] src_mac = new byte[6];
    private byte[] dst_mac = new byte[6];
    private byte[] reserved = new byte[8];
    private int command;
    private int data_length;
    private byte[] data = null;
    private byte sequence;
    private byte crc_verify;
    private byte pack_tail;

    private boolean is_bad_package = false;

    /**
     * Builds an instance from given fields with no checks; the arrays are stored as passed, and
     * reserved, sequence and checksum stay zero.
     */
    public UDPPackageParse(byte packType, byte[] device, byte[] src_mac, byte[] dst_mac, int cmd, int data_length, byte[] data) {
        this.is_bad_package = false;
        pack_type = packType;
        this.dev_type = device;
        this.src_mac = src_mac;
        this.dst_mac = dst_mac;

        command = cmd;
        this.data_length = data_length;
        this.data = data;
    }

    public UDPPackageParse(byte[] pack) {
        // 31 bytes is the frame size with an empty payload.
        if (31 > pack.length) {
            MainDefine.DEBUG_PRINTLN("->UDPPackageParse Bad Package1");
            this.is_bad_package = true;
            return;
        }

        if (pack[0] != (byte) 0xFE) {
            MainDefine.DEBUG_PRINTLN("->UDPPackageParse Bad Package2");

            this.is_bad_package = true;
            return;
        }

        pack_type = pack[1];
        dev_type[DEVICE_TYPE_INDEX] = pack[2];
        dev_type[DEVICE_PROJECT_INDEX] = pack[3];
        for (int i = 0; i < 6; i++) {
            src_mac[i] = pack[4 + i];
        }
        for (int i = 0; i < 6; i++) {
            dst_mac[i] = pack[10 + i];
        }
        for (int i = 0; i < 8; i++) {
            reserved[i] = pack[16 + i];
        }
        // Command and payload length are big-endian unsigned 16-bit values, e.g. bytes 0x01 0x00
        // give 256.
        command = (int) ((pack[24] & 0xFF) << 8) | (int) (pack[25] & 0xFF);
        data_length = (int) ((pack[26] & 0xFF) << 8) | (int) (pack[27] & 0xFF);
        // Rejects a declared length the buffer cannot hold, e.g. n=10 needs at least 41 bytes,
        // before any index past 27 is read.
        if (31 + data_length > pack.length) {
            MainDefine.DEBUG_PRINTLN("->UDPPackageParse Bad Package1");
            this.is_bad_package = true;
            return;
        }
        if (data_length > 0) {
            data = new byte[data_length];
            for (int i = 0; i < data_length; i++) {
                data[i] = pack[28 + i];
            }
        }

        sequence = pack[28 + data_length];

        // Recomputes the checksum over bytes 0 through 28+n and compares it as a signed byte with
        // the stored byte at 29+n; both sides go through the same cast, so values above 127 still
        // match.
        byte crc_calc = (byte) CheckSum(pack, 29 + data_length);
        if (crc_calc != pack[29 + data_length]) {
            MainDefine.DEBUG_PRINTLN("->UDPPackageParse Bad Package3");
            this.is_bad_package = true;
            return;
        } else {
            crc_verify = pack[29 + data_length];
        }

        // The end marker must be at 30+n, the last byte of a 31+n frame.
        if (pack[29 + data_length + 1] != (byte) 0xEF) {
            MainDefine.DEBUG_PRINTLN("->UDPPackageParse Bad Package4");
            this.is_bad_package = true;
            return;
        }

        String logcatstr = "-->UDP parse：";
        for (int i = 0; i < data_length + 31; i++) {
            logcatstr += DataManager.byteToStrHex(pack[i]);
        }
        MainDefine.DEBUG_PRINTLN(logcatstr);

        MainDefine.DEBUG_PRINTLN("->UDPPackageParse Good Package!!");
        this.is_bad_package = false;
    }

    @Override
    public String toString() {
        return "UDPPackageParse{" +
                "pack_head=" + pack_head +
                ", pack_type=" + pack_type +
                ", dev_type=" + Arrays.toString(dev_type) +
                ", src_mac=" + Arrays.toString(src_mac) +
                ", dst_mac=" + Arrays.toString(dst_mac) +
                ", reserved=" + Arrays.toString(reserved) +
                ", command=" + command +
                ", data_length=" + data_length +
                ", data=" + Arrays.toString(data) +
                ", sequence=" + sequence +
                ", crc_verify=" + crc_verify +
                ", pack_tail=" + pack_tail +
                ", is_bad_package=" + is_bad_package +
                '}';
    }

    /**
     * Same algorithm as UDPPackageBinder.CheckSum; if the two differed, valid frames would fail
     * the check.
     */
    private int CheckSum(byte[] data_buff, int count) {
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


    public boolean isBadPackage() {
        return this.is_bad_package;
    }

    public byte getPackType() {
        return pack_type;
    }

    /**
     * These getters return the internal arrays themselves, so a caller that modifies one changes
     * this instance.
     */
    public byte[] getDeviceType() {
        return dev_type;
    }

    public byte[] getSourceMac() {
        return src_mac;
    }

    public byte[] getDestinationMac() {
        return dst_mac;
    }

    public byte[] getReserved() {
        return reserved;
    }

    public int getCommand() {
        return command;
    }

    public int getDataLength() {
        return data_length;
    }

    public byte[] getPackageData() {
        return data;
    }

    public byte getSequence() {
        return sequence;
    }

    public byte getCrcVerify() {
        return crc_verify;
    }


    /**
     * Reads two bytes as an unsigned big-endian value, e.g. {0x01, 0xFF} gives 511; the array
     * needs at least two elements.
     */
    public static int byte2ToInt(byte[] b) {
        return byteToInt(b[0]) << (8) | byteToInt(b[1]);
    }

    public static int byte2ToInt(byte b1, byte b2) {
        return byteToInt(b1) << (8) | byteToInt(b2);
    }

    /**
     * 将byte转为无符号int
     */
    public static int byteToInt(byte b) {
        // The mask undoes sign extension, e.g. byte -1 becomes 255.
        return ((int) b) & 0xFF;
    }
}
