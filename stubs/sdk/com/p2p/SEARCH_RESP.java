// Part of the P2P camera SDK stand-in (com.p2p): one camera's answer to a LAN search,
// char DID[24], IpAddr[16], int nPort, char ProductType[16], byte MacAddr[8] (6 used).
package com.p2p;

import java.nio.ByteBuffer;

public class SEARCH_RESP {
    static final int MY_LEN = 68;
    private final String did, ip, product;
    private final int port;
    private final byte[] mac = new byte[8];

    public SEARCH_RESP(byte[] data) {
        ByteBuffer b = Struct.of(data, 0);
        did = Struct.str(b, 24);
        ip = Struct.str(b, 16);
        port = b.getInt();
        product = Struct.str(b, 16);
        b.get(mac);
    }

    public String getDID() { return did; }
    public String getIpAddr() { return ip; }
    public int getPort() { return port; }
    public String getProductType() { return product; }
    public byte[] getMacAddr() { return mac; }
}
