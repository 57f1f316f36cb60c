// Part of the P2P camera SDK stand-in (com.p2p): the user-info reply (message 321),
// char chVisitor[32], chAdmin[32].
package com.p2p;

import java.nio.ByteBuffer;

public class MSG_GET_USER_INFO_RESP {
    static final int MY_LEN = 64;
    private final String chVisitor, chAdmin;

    public MSG_GET_USER_INFO_RESP(byte[] data) {
        ByteBuffer b = Struct.of(data, 0);
        chVisitor = Struct.str(b, 32);
        chAdmin = Struct.str(b, 32);
    }

    public String getchVisitor() { return chVisitor; }
    public String getchAdmin() { return chAdmin; }
}
