/*
 * Packs the request into 8 little-endian bytes; channel 1 with mode 2 gives 01 00 00 00 02 00 00
 * 00.
 */
package com.cydeno.smarteye_neye.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 高清/流畅切换请求（431）：通道号、保留、模式，小端
 */
public class _TLV_V_VideoModeRequest {
    public short channel;
    public short reserve = 0;
    public int mode;

    public byte[] serialize() {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(ByteOrder.LITTLE_ENDIAN);

        b.putShort(channel);
        b.putShort(reserve);
        b.putInt(mode);

        return b.array();
    }
}
