/*
 * Parses a time-sync reply. Starting iReadBefore bytes into rawByte, it reads four 2-byte values:
 * the result code, then three reserved words, each converted by Utilforsync.bytes2short.
 */
package com.cydeno.smarteye_neye.utils;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class TLV_T_TIMESYNRSP{
    public short result;                    //0 成功，1 失败
    public short[] reserve16=  new short[3] ;             // 保留位

    public static TLV_T_TIMESYNRSP   deserialize(byte[] rawByte,int iReadBefore) throws IOException
    {
        // The stream starts at iReadBefore. For a 12-byte array with iReadBefore 4, it covers
        // bytes 4 to 11, which are exactly the eight bytes parsed below.
        ByteArrayInputStream    bis = new ByteArrayInputStream( rawByte, iReadBefore, rawByte.length - iReadBefore);
        DataInputStream dis = new DataInputStream( bis );

        TLV_T_TIMESYNRSP pack = new TLV_T_TIMESYNRSP();
        Utilforsync putil= new Utilforsync();
        byte[] buf=new byte[8];
        dis.read(buf, 0, 2);
        pack.result = putil.bytes2short(buf);
        dis.read(buf, 0, 2);
        pack.reserve16[0] = putil.bytes2short(buf);
        dis.read(buf, 0, 2);
        pack.reserve16[1] = putil.bytes2short(buf);
        dis.read(buf, 0, 2);
        pack.reserve16[2] = putil.bytes2short(buf);
        bis.close();
        dis.close();
        return pack;
    }

}
