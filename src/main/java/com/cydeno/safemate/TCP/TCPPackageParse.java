/*
 * Checks a received frame and splits it into fields in the constructor. Each failed check sets the
 * bad flag and returns at once, so callers must test isBadPackage before trusting the getters. The
 * checks run in this order: at least 26 bytes, the head byte, the declared payload length against
 * the array size, the CRC, and the tail. The payload can then be read raw or as a UDPPackageParse.
 */
package com.cydeno.safemate.TCP;

import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.TCP.TCPDefine.TCPPackageFormat;
import com.cydeno.safemate.UDP.UDPPackageParse;

public class TCPPackageParse {

    // TCP数据包
    private byte[] src_mac = new byte[6];
    private byte[] dst_mac = new byte[6];
    private byte   command;
    private int    data_length;
    private byte[] datas = null;
    private boolean is_bad_package = false;

    private byte[] reserved = new byte[8];

    /**
     * data.length is the size of the array passed in, which is 1024 when it comes from
     * TCPBindService. The length checks therefore bound indexing into that array and do not
     * reflect how many bytes were actually read.
     */
    public TCPPackageParse(byte[] data){

        // 数据包小于26字节，一定坏包
        if(TCPPackageFormat.PACKAGE_LENGTH > data.length){
            MainDefine.DEBUG_PRINTLN("->TCPPackageParse Bad Package1");
            is_bad_package = true;
            return;
        }
        // 数据包头不是FC，一定坏包
        if(data[TCPPackageFormat.PACK_HEAD] != (byte)TCPDefine.TCP_PACK_HEAD){
            MainDefine.DEBUG_PRINTLN("->TCPPackageParse Bad Package2");
            is_bad_package = true;
            return;
        }
        // 源设备MAC地址
        for(int i = 0;i < 6;i++){
            src_mac[i] = data[TCPPackageFormat.SRC_MAC_0 + i];
        }
        // 目的设备MAC地址
        for(int i = 0;i < 6;i++){
            dst_mac[i] = data[TCPPackageFormat.DST_MAC_0 + i];
        }
        // 保留字
        for(int i = 0;i < 8;i++){
            reserved[i] = data[TCPPackageFormat.RESERVED_0 + i];
        }
        // 命令
        command = data[TCPPackageFormat.COMMAND];
        // 数据长度
        data_length = ((data[TCPPackageFormat.DATA_LENGTH_H] & 0xFF) << 8) |
                ((data[TCPPackageFormat.DATA_LENGTH_L]) & 0xFF);
        // 数据长度超出缓冲区，坏包
        if(data.length < data_length + TCPPackageFormat.PACKAGE_LENGTH){
            MainDefine.DEBUG_PRINTLN("->TCPPackageParse Bad Package1");
            is_bad_package = true;
            return;
        }
        // 数据
        datas = new byte[data_length];
        for(int i = 0;i < data_length;i++){
            datas[i] = data[TCPPackageFormat.DATA + i];
        }
        // The CRC is recomputed from the head through the payload and compared with the byte right
        // after the payload, the same layout TCPPackageBinder writes.
        byte crc_verify = (byte)CheckSum(data, TCPPackageFormat.DATA + data_length);
        if(crc_verify != data[TCPPackageFormat.CRC_VERIFY + data_length]){
            MainDefine.DEBUG_PRINTLN("->TCPPackageParse Bad Package3");
            is_bad_package = true;
            return;
        }
        if(data[TCPPackageFormat.PACK_TAIL + data_length] != (byte)TCPDefine.TCP_PACK_TAIL){
            MainDefine.DEBUG_PRINTLN("->TCPPackageParse Bad Package4");
            is_bad_package = true;
            return;
        }
        String temp = "-->TCP parse：";
        for(int i = 0;i < data_length + TCPPackageFormat.PACKAGE_LENGTH;i++){
            temp += DataManager.byteToStrHex(data[i]);
        }
        MainDefine.DEBUG_PRINTLN(temp);
        MainDefine.DEBUG_PRINTLN("->TCPPackageParse Good Package!!");
        is_bad_package = false;
    }
    /**
     * Same computation as CheckSum in TCPPackageBinder, so both sides agree on the CRC byte.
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
    public boolean isBadPackage(){
        return is_bad_package;
    }
    public byte[] getSourceMac(){
        return src_mac;
    }
    public byte[] getDestinationMac(){
        return dst_mac;
    }
    public byte getCommand(){
        return command;
    }
    public int getDatalength(){
        return data_length;
    }
    public byte[] getData(){
        // Null when the frame failed a check before the payload was copied.
        return datas;
    }
    /**
     * Wraps the payload in a UDPPackageParse. It returns null when that parser reports a bad
     * packet, so callers get either a checked inner packet or null.
     */
    public UDPPackageParse getUDPPackageData(){
        UDPPackageParse UDPpackage = new UDPPackageParse(datas);
        if(UDPpackage.isBadPackage()){
            return null;
        }
        return UDPpackage;
    }
}
