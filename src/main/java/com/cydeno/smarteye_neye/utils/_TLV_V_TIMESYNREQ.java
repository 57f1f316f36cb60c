/*
 * Serializes the time-sync request as five little-endian ints, 20 bytes in field order.
 */
package com.cydeno.smarteye_neye.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 时间同步请求（1007），各字段为小端 int
 */
public class _TLV_V_TIMESYNREQ {
    public int istwelve;   //1 为12小时制
    public int zone;       //时区偏移，秒
    public int dst;        //夏令时偏移，秒
    public int sec;        //秒
    public int usec;       //秒以下部分

    public byte[] serialize() throws IOException
    {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream( bos );
        // One MyUtil serves all five fields; it holds no state.
        MyUtil pTool=new MyUtil();

        // Each int is written high byte first and then reversed, so zone 3600 (0x00000E10) goes
        // out as 10 0E 00 00.
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(istwelve),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(zone),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(dst),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(sec),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(usec),4),0,4);
        bos.close();
        dos.close();
        return bos.toByteArray();
    }
}
