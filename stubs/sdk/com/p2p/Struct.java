// Part of the P2P camera SDK stand-in (com.p2p): the byte layout its messages share, C structs
// in little-endian order with fixed-size, zero-padded char arrays.
package com.p2p;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Struct {
    private Struct() {
    }

    static ByteBuffer of(byte[] b, int off) {
        ByteBuffer buf = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        buf.position(off);
        return buf;
    }

    static ByteBuffer alloc(int len) {
        return ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
    }

    static String str(ByteBuffer buf, int len) {
        byte[] b = new byte[len];
        buf.get(b);
        int n = 0;
        while (n < len && b[n] != 0) n++;
        return new String(b, 0, n, StandardCharsets.US_ASCII);
    }

    static void put(ByteBuffer buf, String s, int len) {
        byte[] b = new byte[len];
        byte[] src = s == null ? new byte[0] : s.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(src, 0, b, 0, Math.min(src.length, len - 1));
        buf.put(b);
    }
}
