/*
 * Builds a 12-byte request from three ints, Switch_Type, Switch_Value and reserve, in that order.
 * serialize writes them through MyUtil's byte conversions. getRawByte lays them out little-endian
 * in a ByteBuffer sized by GetStructSize.
 */
package com.cydeno.smarteye_neye.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class _TLV_V_RCSwitchRequest {
    public  int Switch_Type;
    public  int Switch_Value;
    public int  reserve=0;

    public byte[] serialize() throws IOException
    {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream( bos );
        MyUtil pTool=new MyUtil();

        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(Switch_Type),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(Switch_Value),4),0,4);
        dos.write(pTool.ChangeByteOrder(pTool.int2bytes(reserve),4),0,4);
        bos.close();
        dos.close();
        return bos.toByteArray();
    }
    public byte[] getRawByte(){
        // GetStructSize must equal the bytes written below. Adding a putInt without raising it
        // makes ByteBuffer throw BufferOverflowException.
        ByteBuffer b = ByteBuffer.allocate(GetStructSize());
        // Little-endian order writes the lowest byte first, so a Switch_Type of 1 becomes 01 00 00
        // 00.
        b.order(ByteOrder.LITTLE_ENDIAN);

        b.putInt(Switch_Type);
        b.putInt(Switch_Value);
        b.putInt(reserve);

        return b.array();
    }
    public static int GetStructSize()
    {
        return (4*3);

    }


}
