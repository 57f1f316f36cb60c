/*
 * Constants shared by the TCP client: server hosts and port, frame marker bytes, command codes,
 * byte offsets inside a frame, and timing values. A frame is a 26-byte envelope with a payload of
 * any length inserted at offset DATA. The CRC and tail offsets below are therefore their positions
 * for an empty payload, and they move forward by the payload length. TCPPackageBinder writes
 * frames and TCPPackageParse reads them using these offsets, and TCPBindService uses the port and
 * intervals.
 */
package com.cydeno.safemate.TCP;

public class TCPDefine {

    /*****************************************************
     * @desc: 服务器IP
     */
    public static final String BAIDU_SERVER_IP = "203.0.113.1";
    public static final String ALI_DE_SERVER_IP = "203.0.113.2";
    public static final String ALI_SG_SERVER_IP = "203.0.113.3";
    public static final String ALI_SERVER_IP = "203.0.113.4";

    /**
     * Picks one of the hosts above by alias. The connection code in TCPBindService takes its host
     * from SystemManager, not from this constant.
     */
    public static final String CURRENT_SERVER_IP = TCPDefine.ALI_SERVER_IP;

    /**************************************************
     * @desc 服务器端口
     */
    public static final int SERVER_PORT = 8950;

    /*****************************************************
     * @desc: 默认服务器MAC地址
     */
    public static final String DEFAULT_SERVER_MAC = "01:01:01:01:01:01";

    /*****************************************************
     * @desc: TCP数据包格式
     */
    public static final int TCP_PACK_HEAD = 0xFC;
    /**
     * Head and tail values exceed 127, so code casts them to byte before writing them or comparing
     * them with frame bytes. For example, 0xFC becomes the signed byte -4.
     */
    public static final int TCP_PACK_TAIL = 0xCF;
    /**
     * XORed into the running value each time a 1 bit is shifted out in both CheckSum methods.
     * Because the constant and each input byte fit in 8 bits, the result always fits in one byte.
     */
    public static final int TCP_CRC_CHECKNUM = 0x8C;

    /*****************************************************
     * @desc: TCP命令
     */
    public static final class TCPServerCommand{
        /**
         * Requests use odd codes, and each _RST reply is the following even code. For example,
         * register is 0x01 and its reply is 0x02.
         */
        public static final byte DEVICE_REGISTER_CMD  = 0x01;
        public static final byte DEVICE_REGISTER_RST  = 0x02;
        public static final byte DEVICE_LOGOUT_CMD    = 0x03;
        public static final byte DEVICE_LOGOUT_RST    = 0x04;
        public static final byte REMOTE_CONTROL_CMD   = 0x05;
        public static final byte REMOTE_CONTROL_RST   = 0x06;
        public static final byte REMOTE_SETTING_CMD   = 0x07;
        public static final byte REMOTE_SETTING_RST   = 0x08;
        public static final byte REMOTE_HEARTBEAT_CMD = 0x09;
        public static final byte REMOTE_HEARTBEAT_RST = 0x0A;
    }

    /*****************************************************
     * @desc: TCP最大长度
     */
    public static final int TCP_RECEIVE_DATA_MAX_LENGTH = 128;

    /*****************************************************
     * @desc: TCP数据长度格式
     */
    public static final class TCPLengthFormat{
        public static final byte LENGTH_H = 0x0;
        public static final byte LENGTH_L = 0x1;
    }

    /*****************************************************
     * @desc: TCP数据包偏移
     */
    public static final class TCPPackageFormat{
        /**
         * Offsets within a frame. The head, two six-byte MACs, eight reserved bytes, command and
         * two-byte length fill a fixed header of 24 bytes (0x18).
         */
        public static final byte PACK_HEAD   = 0x00;
        public static final byte SRC_MAC_0   = 0x01;
        public static final byte SRC_MAC_1   = 0x02;
        public static final byte SRC_MAC_2   = 0x03;
        public static final byte SRC_MAC_3   = 0x04;
        public static final byte SRC_MAC_4   = 0x05;
        public static final byte SRC_MAC_5   = 0x06;
        public static final byte DST_MAC_0   = 0x07;
        public static final byte DST_MAC_1   = 0x08;
        public static final byte DST_MAC_2   = 0x09;
        public static final byte DST_MAC_3   = 0x0A;
        public static final byte DST_MAC_4   = 0x0B;
        public static final byte DST_MAC_5   = 0x0C;
        public static final byte RESERVED_0  = 0x0D;
        public static final byte RESERVED_1  = 0x0E;
        public static final byte RESERVED_2  = 0x0F;
        public static final byte RESERVED_3  = 0x10;
        public static final byte RESERVED_4  = 0x11;
        public static final byte RESERVED_5  = 0x12;
        public static final byte RESERVED_6  = 0x13;
        public static final byte RESERVED_7  = 0x14;
        public static final byte COMMAND     = 0x15;
        public static final byte DATA_LENGTH_H =0x16;
        public static final byte DATA_LENGTH_L =0x17;
        /**
         * DATA and CRC_VERIFY share 0x18 because the payload starts there and the CRC follows it.
         * The CRC's real index is CRC_VERIFY plus the payload length, and the same holds for
         * PACK_TAIL.
         */
        public static final byte DATA        = 0x18;
        public static final byte CRC_VERIFY  = 0x18;
        public static final byte PACK_TAIL   = 0x19;
        /**
         * Size of an empty frame: 24 header bytes plus 1 CRC byte plus 1 tail byte gives 26. A
         * 10-byte payload gives 36 bytes, with the CRC at index 34 and the tail at 35.
         */
        public static final byte PACKAGE_LENGTH = 0x1A;
    }

    /*****************************************************
     * @desc: 等待接收包时间间隔-ms
     */
    public static final int TCP_RECEIVE_TIMEOUT_INTERVAL   = 5000;


    /*****************************************************
     * @desc: TCP创建Socket等待时间间隔-ms
     */
    public static final int TCP_WAITING_SOCKET_CREATE_INTERVAL = 100;

    /*****************************************************
     * @desc: TCP重连时间间隔-ms
     */
    public static final int TCP_RECONNECTION_TO_SERVER_INTERVAL = 3000;

    /*****************************************************
     * @desc: TCP发送心跳包时间间隔-ms
     */
    public static final int TCP_HEART_BEAT_HOLD_TIME = 60 * 5 * 1000;

    /*****************************************************
     * @desc: TCP发送定时休眠时间基本单位-ms
     */
    public static final int HOLD_TIME_BASE  = 3 * 1000;
    public static final int SLEEP_TIME_BASE = 5 * 100;
}
