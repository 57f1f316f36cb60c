/*
 * Builds an outgoing frame. Each constructor fixes the source MAC from the device token, a
 * destination MAC, the command byte and an optional payload taken from a UDPPackageBinder.
 * getPackage then lays these out at the TCPPackageFormat offsets, adds the CRC and tail, and
 * returns the bytes. TCPBindService builds one of these for each register, logout or heartbeat
 * send. CheckSum is the same computation as in TCPPackageParse, so frames built here pass that
 * parser's CRC check.
 */
package com.cydeno.safemate.TCP;

import android.content.Context;

import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.TCP.TCPDefine.TCPPackageFormat;
import com.cydeno.safemate.UDP.UDPPackageBinder;

public class TCPPackageBinder {

    private Context mcontext;

    private SystemManager sysManager;

    // TCP数据包
    private byte[] src_mac = new byte[6];
    private byte[] dst_mac = new byte[6];
    private byte command;
    private int    data_length;
    private byte[] data = null;
    private byte crc_verify;
    private byte[] server_mac = {0x00,0x00,0x00,0x00,0x00,0x00};

    private byte[] reserved = new byte[8];

    // 构造函数
    public TCPPackageBinder(Context context,
                            byte dst_cmd){
        mcontext = context;
        sysManager = new SystemManager(context);
        // Characters 2 through 13 of the device token are read as 12 hex digits for the 6-byte
        // source MAC. A token shorter than 14 characters makes substring throw
        // StringIndexOutOfBoundsException.
        src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2,14));
        dst_mac = DataManager.stringMacToByte(TCPDefine.DEFAULT_SERVER_MAC);
        command = dst_cmd;
        // With no payload, getPackage builds a 26-byte frame.
        data_length = 0;
    }
    public TCPPackageBinder(Context context,
                            String dst_mac, String dst_rmac, byte dst_cmd){
        mcontext = context;
        sysManager = new SystemManager(context);
        this.src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2,14));
        // A string MAC goes through getStringMac, so "AA:BB:CC:DD:EE:FF" and "AABBCCDDEEFF" give
        // the same six bytes.
        this.dst_mac = getStringMac(dst_mac);
        command = dst_cmd;
        data_length = 0;
    }
    public TCPPackageBinder(Context context,
                            byte[] dst_mac, byte[] dst_rmac, byte dst_cmd){
        mcontext = context;
        sysManager = new SystemManager(context);
        this.src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2,14));
        // The array reference is stored as given, and getPackage reads its first six bytes.
        this.dst_mac = dst_mac;
        command = dst_cmd;
        data_length = 0;
    }
    public TCPPackageBinder(Context context,
                            String dst_mac, String dst_rmac, byte dst_cmd, UDPPackageBinder pkg){
        mcontext = context;
        sysManager = new SystemManager(context);
        this.src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2,14));
        this.dst_mac = getStringMac(dst_mac);
        command = dst_cmd;
        // The whole UDP packet becomes the payload, and its size goes into the frame's length
        // field.
        data = pkg.getPackage();
        data_length = data.length;
    }
    public TCPPackageBinder(Context context,
                            byte[] dst_mac, byte[] dst_rmac, byte dst_cmd, UDPPackageBinder pkg){
        mcontext = context;
        sysManager = new SystemManager(context);
        this.src_mac = DataManager.stringMacToByte(sysManager.getSharedDeviceToken().substring(2,14));
        this.dst_mac = dst_mac;
        command = dst_cmd;
        data = pkg.getPackage();
        data_length = data.length;
    }

    /**
     * Removes colons and parses hex digit pairs, so it expects an even count of hex digits. Null
     * or empty input gives six zero bytes. Otherwise the result has one byte per pair.
     */
    private byte[] getStringMac(String str){
        byte[] Mac = new byte[6];
        if(str == null || str.equals("")){
            return Mac;
        }
        str = str.replaceAll(":","");
        byte[] baKeyword = new byte[str.length()/2];
        for(int i = 0; i * 2 < str.length(); i++){
            // Integer.decode reads "0xAB" as 171, and the mask and cast store it as the byte 0xAB.
            baKeyword[i] = (byte)(0xff & Integer.decode("0x"+str.substring(i*2, i*2+2)).intValue());
        }
        return baKeyword;
    }
    /**
     * Bitwise CRC over the first Buffer_Length bytes, starting from 0 and shifting right with
     * TCP_CRC_CHECKNUM as the XOR constant. For the single byte 0x01, the eight steps give 0x8C,
     * 0x46, 0x23, 0x9D, 0xC2, 0x61, 0xBC and 0x5E, so the result is 0x5E.
     */
    private int CheckSum(byte[] data, int Buffer_Length){
        short[] Buffer = new short[Buffer_Length];
        for (int i = 0; i < Buffer_Length; i++) {
            Buffer[i] = (short) (data[i] & 0xff);
        }
        int POLYNOMIAL = TCPDefine.TCP_CRC_CHECKNUM;
        int index = 0;
        int crc_data = 0x00;
        for (index = 0; index < Buffer_Length; index++) {
            crc_data ^= Buffer[index];
            for (int t = 0; t < 8; t++) {
                if((crc_data & 0x01) > 0){
                    crc_data = (crc_data >> 1) ^ POLYNOMIAL;
                }else{
                    crc_data = crc_data >> 1;
                }
            }
        }
        return crc_data;
    }
    public byte[] getPackage(){
        // 数据包长度
        int datapackagelength = 0;
        // Frame size is the 26-byte envelope plus the payload length.
        if(data == null){
            datapackagelength = TCPPackageFormat.PACKAGE_LENGTH;
        }else{
            datapackagelength = TCPPackageFormat.PACKAGE_LENGTH + data.length;
        }
        byte[] datapackage = new byte[datapackagelength];
        // 数据包头
        datapackage[TCPPackageFormat.PACK_HEAD] = (byte)TCPDefine.TCP_PACK_HEAD;
        // 源设备MAC地址
        for(int i = 0;i < 6;i++){
            datapackage[TCPPackageFormat.SRC_MAC_0 + i] = src_mac[i];
        }
        // 目的设备MAC地址
        for(int i = 0;i < 6;i++){
            datapackage[TCPPackageFormat.DST_MAC_0 + i] = dst_mac[i];
        }
        // 保留字
        for(int i = 0;i < 8;i++){
            datapackage[TCPPackageFormat.RESERVED_0 + i] = 0x00;
        }
        // 命令
        datapackage[TCPPackageFormat.COMMAND] = command;
        // 数据长度
        datapackage[TCPPackageFormat.DATA_LENGTH_H] = (byte)((data_length >> 8) & 0xff);
        // The length is big-endian, so a 300-byte payload is written as 0x01 then 0x2C.
        datapackage[TCPPackageFormat.DATA_LENGTH_L] = (byte)((data_length) & 0xff);
        // 数据
        if(data != null && data.length > 0){
            for(int i = 0;i < data.length;i++){
                datapackage[TCPPackageFormat.DATA + i] = data[i];
            }
            // The CRC covers every byte from the head through the end of the payload. It sits
            // right after the payload, and the tail follows it.
            datapackage[TCPPackageFormat.CRC_VERIFY + data.length] = (byte)CheckSum(datapackage,
                    TCPPackageFormat.DATA + data.length);
            datapackage[TCPPackageFormat.PACK_TAIL + data.length] = (byte)TCPDefine.TCP_PACK_TAIL;
        }else{
            // With an empty payload, the CRC covers the 24 header bytes and lands at 0x18, and the
            // tail lands at 0x19.
            datapackage[TCPPackageFormat.CRC_VERIFY] = (byte)CheckSum(datapackage,
                    TCPPackageFormat.DATA);
            datapackage[TCPPackageFormat.PACK_TAIL] = (byte)TCPDefine.TCP_PACK_TAIL;
        }
        String temp = "-->TCP binder:";
        // data_length equals the payload size, so this loop logs exactly the bytes of the frame.
        for(int i = 0;i < data_length + TCPPackageFormat.PACKAGE_LENGTH;i++){
            temp += DataManager.byteToStrHex(datapackage[i]);
        }
        MainDefine.DEBUG_PRINTLN(temp);
        return datapackage;
    }
}
