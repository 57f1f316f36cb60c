package com.cydeno.safemate.UDP;

/**
 * Every member is static, so values are read as UDPDefine.X or UDPDefine.Nested.X without an
 * instance; no constructor is declared, so Java supplies a public no-argument one.
 */
public class UDPDefine {
    /* UDP消息包的最大上限 */
    public static final int UDP_PACKET_MAX_NUM = 1024;

    /* 广播地址 */
    public static final String UDP_BROADCAST_IP = "255.255.255.255";
    /* 广播端口号 */
    public static final int UDP_BROADCAST_PORT = 26258;
    /* UDP客户端口号 */
    public static final int UDP_CLIENT_PORT = 26258;
    /* UDP服务端口号 */
    public static final int UDP_SERVER_PORT = 26259;

    /* UDP协议发包序列号 */
    public static short UDP_SEQUENCE = 0;

    /* UDP协议包头 */
    public static final int UDP_PACK_HEAD = 0xFE;
    /* UDP协议包尾 */
    public static final int UDP_PACK_TAIL = 0xEF;
    /* UDP协议包头长度 */
    public static final int UDP_HEAD_LENGTH = 21;
    /* UDP协议校验码 */
    public static final int UDP_CRC_CHECKNUM = 0x8C;
    /* UDP协议时间单位 */
    public static final int SEND_INTERVAL_TIME_BASE = 500;
    /**
     * SEND_INTERVAL_TIME_BASE and these two hold the same value, 500, under separate names, so
     * changing one leaves the other two at 500; no unit is stated anywhere in this class.
     */
    public static final int SLEEP_TIME_BASE = 500;
    public static final int HOLD_TIME_BASE = 500;

    /* UDP消息包格式定义 */
    public static final class UDPPackageFormat {
        /**
         * Byte offsets within a frame, declared out of offset order: head 0, PACK_TYPE 1,
         * DEV_TYPE_L and DEV_TYPE_H 2–3, source MAC 4–9, destination MAC 10–15, eight reserved
         * bytes 16–23, COMMAND_TYPE 24, COMMAND 25, data length 26–27, then DATA_START 28.
         * SEQUENCE carries the same offset, 28, as DATA_START.
         */
        public static final byte SEQUENCE = 28;
        /**
         * UDP_PACK_HEAD (0xFE) is the marker value for this byte; as an int it is 254, but
         * narrowed with (byte) it becomes -2, so comparing a received byte with the int constant
         * needs & 0xFF first, e.g. (b[0] & 0xFF) == 0xFE.
         */
        public static final byte PACK_HEAD = 0;
        /**
         * Its values are listed in UDPPackageType: 0 for broadcast, 1 for request and 2 for
         * respond.
         */
        public static final byte PACK_TYPE = 1;
        /**
         * Six consecutive offsets, 4 through 9, one per MAC byte, so SRC_MAC_0 + i gives byte i:
         * SRC_MAC_0 + 5 = 9 = SRC_MAC_5.
         */
        public static final byte SRC_MAC_0 = 4;
        public static final byte SRC_MAC_1 = 5;
        public static final byte SRC_MAC_2 = 6;
        public static final byte SRC_MAC_3 = 7;
        public static final byte SRC_MAC_4 = 8;
        public static final byte SRC_MAC_5 = 9;
        /**
         * The destination MAC follows the source MAC directly at 10–15, so DST_MAC_0 = SRC_MAC_0 +
         * 6 and the two addresses together fill twelve bytes.
         */
        public static final byte DST_MAC_0 = 10;
        public static final byte DST_MAC_1 = 11;
        public static final byte DST_MAC_2 = 12;
        public static final byte DST_MAC_3 = 13;
        public static final byte DST_MAC_4 = 14;
        public static final byte DST_MAC_5 = 15;
        /**
         * Eight reserved bytes at 16–23 keep COMMAND_TYPE at 24; adding or removing one here would
         * shift COMMAND, the length bytes, DATA_START, CRC_VERIFY and PACK_TAIL by the same
         * amount.
         */
        public static final byte RESERVED_0 = 16;
        public static final byte RESERVED_1 = 17;
        public static final byte RESERVED_2 = 18;
        public static final byte RESERVED_3 = 19;
        public static final byte RESERVED_4 = 20;
        public static final byte RESERVED_5 = 21;
        public static final byte RESERVED_6 = 22;
        public static final byte RESERVED_7 = 23;
        /**
         * Holds one of the UDPCommandType bytes, with COMMAND directly after it at 25. The 16-bit
         * codes in the command tables split the same way numerically: 0x2101 has high byte 0x21 =
         * 33 = REPORT_STATUS_COMMAND and low byte 0x01.
         */
        public static final byte COMMAND_TYPE = 24;
        /**
         * Declared out of order but placed at 2 and 3, between PACK_TYPE and SRC_MAC_0; the _L/_H
         * names put the low byte first, so a type of 0x1234 would sit as 0x34 at 2 and 0x12 at 3.
         */
        public static final byte DEV_TYPE_L = 2;
        public static final byte DEV_TYPE_H = 3;
        public static final byte COMMAND = 25;
        /**
         * Two-byte payload length with the low byte first at 26: a 300-byte payload (0x012C) is
         * 0x2C at 26 and 0x01 at 27. The per-device H/L pairs further down use the opposite order,
         * high byte first.
         */
        public static final byte DATA_LENGTH_L = 26;
        public static final byte DATA_LENGTH_H = 27;
        /**
         * Payload begins here, directly after the two length bytes at 26 and 27.
         */
        public static final byte DATA_START = 28;
        /**
         * CRC_VERIFY, PACK_TAIL and ALL_LENGTH are fixed numbers that line up with a one-byte
         * payload: data at 28, check byte at 29, tail at 30, 31 bytes in total.
         */
        public static final byte CRC_VERIFY = 29;
        /**
         * UDP_PACK_TAIL (0xEF) is the marker value for this byte; as a Java byte 0xEF reads -17,
         * so it needs the same & 0xFF care as the head marker.
         */
        public static final byte PACK_TAIL = 30;
        /**
         * Every offset here is declared as byte; Java accepts a constant such as 31 without a cast
         * because it fits in -128..127, and an offset above 127 would need an explicit cast to
         * compile.
         */
        public static final byte ALL_LENGTH = 31;
    }

    /* UDP消息包类型定义 */
    public static final class UDPPackageType {
        /**
         * Counts the three package types, 0 through 2. DEVICE_BROADCAST and TYPE_BASE share the
         * value 0, so a switch cannot list both as separate case labels; Java rejects duplicate
         * case constants at compile time.
         */
        public static final byte LENGTH = 3;
        public static final byte DEVICE_BROADCAST = 0;
        public static final byte TYPE_BASE = 0;
        public static final byte DEVICE_REQUEST = 1;
        public static final byte DEVICE_RESPOND = 2;
    }

    /* UDP消息包命令定义 */
    public static final class UDPCommandType {
        /**
         * Values for the COMMAND_TYPE byte fall in four bands: 1–6 for the outgoing system,
         * control, setting and query types, 33–36 for reports, 49–50 for setting scenes and
         * situations, and 65–66 for controlling them. For 1–6 the value equals the high byte of
         * the matching code table, e.g. GET_SETTING_COMMAND 6 and GET_ALL_SETTING 0x600.
         */
        public static final byte SYSTEM_COMMAND = 1;
        public static final byte CONTROL_COMMAND = 2;
        public static final byte SETTING_COMMAND = 3;
        public static final byte GET_INFORMATION_COMMAND = 4;
        public static final byte GET_STATUS_COMMAND = 5;
        public static final byte GET_SETTING_COMMAND = 6;
        /**
         * Written in decimal: 49 and 50 are 0x31 and 0x32, and 65 and 66 below are 0x41 and 0x42;
         * all fit a signed byte without a cast.
         */
        public static final byte SET_SCENE_COMMAND = 49;
        public static final byte SET_SITUATION_COMMAND = 50;
        /**
         * 33–36 are 0x21–0x24 in hex, the leading bytes of UDPReportStatusCmd (0x21xx),
         * UDPReportSettingCmd (0x22xx), UDPReportInformationCmd (0x23xx) and UDPReportErrorCmd
         * (0x24xx).
         */
        public static final byte REPORT_STATUS_COMMAND = 33;
        public static final byte REPORT_SETTING_COMMAND = 34;
        public static final byte REPORT_INFORMATION_COMMAND = 35;
        public static final byte REPORT_ERROR_COMMAND = 36;
        public static final byte SCENE_CONTROL_COMMAND = 65;
        public static final byte SITUATION_CONTROL_COMMAND = 66;
    }

    /* 发送系统指令定义 */
    public static final class UDPSendSystemCmd {
        /**
         * System codes run from 0x100 to 0x113; their high byte 0x01 equals SYSTEM_COMMAND and the
         * low byte picks the operation, e.g. SCAN_DEVICE 0x102 is type 1, item 2. They are int
         * rather than byte because every value exceeds 127.
         */
        public static final int DELETE_DEVICE = 0x100;
        public static final int ADD_DEVICE = 0x101;
        public static final int SCAN_DEVICE = 0x102;
        /**
         * The names line up with GET_UPGRADE_STATUS 0x560 and REPORT_UPGRADE_STATUS 0x2160, whose
         * states are listed in DeviceUpgradeStatus.
         */
        public static final int FIRMWARE_UPGRADE = 0x103;
        public static final int RESTORE_DEFAULT = 0x104;
        public static final int FACTORY_CALIBRATION = 0x105;
        /**
         * DefaultData.CONFIGURATION_SERVER_LENGTH, 32, is the length constant with the matching
         * name.
         */
        public static final int CONFIGURATION_SERVER = 0x106;
        public static final int ZIGBEE_CREATE_NETWORK = 0x107;
        /**
         * TimeZone gives a 32-byte block under a matching name.
         */
        public static final int CONFIGURATION_TIME_ZONE = 0x108;
        /**
         * The list jumps from 0x108 to 0x112, so 0x109–0x111 carry no names in this table.
         */
        public static final int SCAN_DEVICE_BLUE = 0x112;
        public static final int WIFI_MAC_AND_LOCALIP_BLUE = 0x113;
    }

    /* 发送控制指令定义 */
    public static final class UDPSendControlCmd {
        /**
         * Control codes have high byte 0x02, equal to CONTROL_COMMAND. Close, open and stop are
         * 0x200, 0x201 and 0x202; the YET6006 door names below reuse those three values rather
         * than adding new ones.
         */
        public static final int DEVICE_CLOSE = 0x200;
        public static final int DEVICE_OPEN = 0x201;
        public static final int DEVICE_STOP = 0x202;
        public static final int DEVICE_LOCK = 0x203;
        public static final int DEVICE_UNLOCK = 0x204;
        public static final int DEVICE_RATIO_CONTROL = 0x205;
        /**
         * USB off and on are 0x206 and 0x207, close before open as in 0x200 and 0x201; PlugStatus
         * gives 0 and 1 for the USB state.
         */
        public static final int DEVICE_USB_CLOSE = 0x206;
        public static final int DEVICE_USB_OPEN = 0x207;
        /* YET6006 双开门专用控制指令 begin */
        public static final int DEVICE_DOOR_YET6006_CLOSE = 0x200;
        /**
         * Same value as DEVICE_OPEN, 0x201, so the YET6006 name and the generic one cannot be told
         * apart at runtime and cannot both be case labels in one switch.
         */
        public static final int DEVICE_DOOR_YET6006_OPEN = 0x201;
        /**
         * 0x209 is the one YET6006 command value not shared with a generic control name in this
         * table; 0x208 carries no name.
         */
        public static final int DEVICE_DOOR_YET6006_OPEN_LIGHT = 0x209;
        /**
         * The ALL, LEFT and RIGHT values 0x00, 0x01 and 0x02 repeat for close, open and stop; they
         * are small selector values, not codes in the 0x2xx range, and CLOSE_LEFT, OPEN_LEFT and
         * STOP_LEFT are all 0x01, so the value alone does not say which command it belongs to.
         */
        public static final int DEVICE_DOOR_YET6006_CLOSE_ALL = 0x00;
        public static final int DEVICE_DOOR_YET6006_CLOSE_LEFT = 0x01;
        public static final int DEVICE_DOOR_YET6006_CLOSE_RIGHT = 0x02;
        public static final int DEVICE_DOOR_YET6006_OPEN_ALL = 0x00;
        public static final int DEVICE_DOOR_YET6006_OPEN_LEFT = 0x01;
        public static final int DEVICE_DOOR_YET6006_OPEN_RIGHT = 0x02;
        /**
         * Equal to DEVICE_STOP, 0x202, in the same way the close and open names equal DEVICE_CLOSE
         * and DEVICE_OPEN.
         */
        public static final int DEVICE_DOOR_YET6006_STOP = 0x202;
        public static final int DEVICE_DOOR_YET6006_STOP_ALL = 0x00;
        public static final int DEVICE_DOOR_YET6006_STOP_LEFT = 0x01;
        public static final int DEVICE_DOOR_YET6006_STOP_RIGHT = 0x02;
        /* YET6006 双开门 end */
        public static final int REMOTE_LEARNING = 0x210;
        /**
         * At 0x20000 = 131072 this value needs 18 bits, so unlike the other codes here it does not
         * fit the two bytes COMMAND_TYPE and COMMAND. Its single set bit overlaps none of the
         * 0x2xx codes, so OR-ing it with one, e.g. 0x20000 | 0x201 = 0x20201, leaves both parts
         * recoverable with a mask.
         */
        public static final int CONTROL_FLAG_EXTENDED = 0x20000;
        /* 无线语音 begin */
        public static final int DEVICE_VOICE = 0x365;
        public static final int DEVICE_VOICE_UNBIND = 0x366;
        /* end */
    }

    /* 发送设置指令定义 */
    public static final class UDPSendSettingCmd {
        /**
         * Setting codes use high byte 0x03, equal to SETTING_COMMAND. The table is not in numeric
         * order, so when picking a new value check the ranges already used: 0x300–0x309,
         * 0x310–0x317, 0x320–0x323, 0x330–0x331, 0x340–0x343, 0x350–0x353, 0x360–0x364 (0x365 and
         * 0x366 are in the control table) and 0x370–0x372.
         */
        public static final int ADD_REMOTE_CONTROLLER = 0x360;
        public static final int REMOTE_CONTROLLER_KEY_LEARNING = 0x361;
        public static final int REMOTE_CONTROLLER_MATCH = 0x362;
        public static final int DELETE_REMOTE_CONTROLLER = 0x363;
        public static final int DELETE_REMOTE_CONTROLLER_KEY = 0x364;
        /**
         * The get and report tables reuse these low bytes, e.g. SET_TOTAL_JOURNEY 0x301,
         * GET_TOTAL_JOURNEY 0x601 and REPORT_TOTAL_JOURNEY 0x2201 all end in 0x01; 0x00 is the
         * all-settings form in each.
         */
        public static final int SET_ALL_SETTING = 0x300;
        public static final int SET_TOTAL_JOURNEY = 0x301;
        public static final int SET_CLOSE_DELAY = 0x302;
        /**
         * Low byte 0x04 has no GET_ or REPORT_ counterpart: UDPGetSettingCmd goes from 0x603 to
         * 0x605 and UDPReportSettingCmd from 0x2203 to 0x2205. It is also declared before
         * SET_TIMER_DATA 0x303.
         */
        public static final int SET_DELETE_TIMER = 0x304;
        public static final int SET_TIMER_DATA = 0x303;
        public static final int SET_AUTO_CLOSE = 0x305;
        public static final int SET_LOCK_SET = 0x306;
        public static final int SET_REAL_TIME = 0x307;
        public static final int SET_DEVICE_MODE = 0x308;
        public static final int SET_MOTOR_SPEED = 0x310;
        public static final int SET_MOTOR_DIRECTION = 0x311;
        public static final int SET_MOTOR_TOUCH_MODE = 0x312;
        public static final int SET_LIMIT_SWITCH_STATUS = 0x313;
        public static final int SET_IR_SWITCH_STATUS = 0x314;
        public static final int SET_SOFT_START_STOP = 0x315;
        public static final int SET_SOFT_START_TIME = 0x316;
        public static final int SET_SOFT_STOP_TIME = 0x317;
        /**
         * The light codes 0x320–0x323 line up by low byte with REPORT_COLOR_RGB through
         * REPORT_GRADUAL at 0x2220–0x2223; the get table has 0x620 and 0x621 for RGB and
         * luminance.
         */
        public static final int SET_COLOR_RGB = 0x320;
        public static final int SET_LUMINANCE = 0x321;
        public static final int SET_COLOR_TEMPERATURE = 0x322;
        public static final int SET_GRADUAL = 0x323;
        public static final int SET_CASCADING = 0x330;
        public static final int SET_RF_KEY_METHOD = 0x331;
        public static final int SET_WIFI_ENABLE = 0x340;
        /**
         * RouterInfo gives 32 bytes for an SSID and 64 for a password.
         */
        public static final int SET_WIFI_SSID = 0x341;
        public static final int SET_WIFI_ENCRYPT_TYPE = 0x342;
        public static final int SET_WIFI_PASSWORD = 0x343;
        /**
         * Security codes run 0x350–0x353. GatewaySettingsFormat holds the alarm flag at 0 and the
         * delay at 1, and SecurityAlarmFormat and AlarmDelayFormat hold each alone at 0.
         */
        public static final int SET_SECURITY_ALARM = 0x350;
        public static final int SET_ALARM_DELAY = 0x351;
        public static final int SET_DEVICE_LINKAGE = 0x352;
        public static final int SET_DELETE_DEVICE_LINKAGE = 0x353;
        /**
         * Declared last but valued 0x309, directly after SET_DEVICE_MODE 0x308, and matched by
         * GET_SET_METHOD 0x609 and REPORT_SET_METHOD 0x2209.
         */
        public static final int SET_SET_METHOD = 0x309;
        /* 水浸感应器 begin */
        public static final int DEVICE_WATER_SENSOR_ALARM_TYPE = 0x370;
        public static final int DEVICE_WATER_SENSOR_TRIGGER_MODE = 0x371;
        public static final int DEVICE_WATER_SENSOR_CLEAR_ALARM = 0x372;
        /* end */
    }

    /* 获取信息指令定义 */
    public static final class UDPGetInformationCmd {
        /**
         * Information queries at 0x400–0x407, high byte 0x04 = GET_INFORMATION_COMMAND; each low
         * byte matches a report code, 0x40n against 0x230n, e.g. GET_DEVICE_IP 0x404 and
         * REPORT_DEVICE_IP 0x2304.
         */
        public static final int GET_ALL_INFORMATION = 0x400;
        public static final int GET_DEVICE_TYPE = 0x401;
        public static final int GET_DEVICE_MAC = 0x402;
        public static final int GET_CONNECTION_MODE = 0x403;
        public static final int GET_DEVICE_IP = 0x404;
        public static final int GET_ROUTER_SSID = 0x405;
        public static final int GET_WIFI_RSSI = 0x406;
        /**
         * Its report counterpart by number is REPORT_SOFTWARE_VERSION 0x2307, under a different
         * name; UDPVersionFormat lays out a three-byte high, middle, low version.
         */
        public static final int GET_FIRMWARE_VERSION = 0x407;
    }

    /* 获取状态指令定义 */
    public static final class UDPGetStatusCmd {
        /**
         * Status queries with high byte 0x05 = GET_STATUS_COMMAND; low bytes 0x00–0x05 and
         * 0x60–0x61 match UDPReportStatusCmd at 0x2100–0x2105 and 0x2160–0x2161.
         * REPORT_BATTERY_ENERGY 0x2106 has no query in this table.
         */
        public static final int GET_ALL_STATUS = 0x500;
        public static final int GET_DEVICE_STATUS = 0x501;
        public static final int GET_DEVICE_LOCK = 0x502;
        public static final int GET_CURRENT_JOURNEY = 0x503;
        public static final int GET_ELECTRIC_STATUS = 0x504;
        public static final int GET_ELECTRIC_QUANTITY = 0x505;
        /**
         * DeviceUpgradeStatus lists the upgrade states, from 0 for failure to 4 for success.
         */
        public static final int GET_UPGRADE_STATUS = 0x560;
        public static final int GET_ALARM_STATUS = 0x561;
    }

    /* 获取配置指令定义 */
    public static final class UDPGetSettingCmd {
        /**
         * Setting queries with high byte 0x06 = GET_SETTING_COMMAND. The low bytes follow the set
         * and report tables, e.g. GET_MOTOR_SPEED 0x610, SET_MOTOR_SPEED 0x310 and
         * REPORT_MOTOR_SPEED 0x2210. Low byte 0x04 is skipped here too, and this table has no
         * entries for colour temperature, gradual, linkage, remote controllers or the water
         * sensor.
         */
        public static final int GET_ALL_SETTING = 0x600;
        public static final int GET_TOTAL_JOURNEY = 0x601;
        public static final int GET_CLOSE_DELAY = 0x602;
        public static final int GET_TIMER_DATA = 0x603;
        public static final int GET_AUTO_CLOSE = 0x605;
        public static final int GET_LOCK_SET = 0x606;
        public static final int GET_REAL_TIME = 0x607;
        public static final int GET_DEVICE_MODE = 0x608;
        public static final int GET_SET_METHOD = 0x609;
        public static final int GET_MOTOR_SPEED = 0x610;
        public static final int GET_MOTOR_DIRECTION = 0x611;
        public static final int GET_MOTOR_TOUCH_MODE = 0x612;
        public static final int GET_LIMIT_SWITCH_STATUS = 0x613;
        public static final int GET_IR_SWITCH_STATUS = 0x614;
        public static final int GET_SOFT_START_STOP = 0x615;
        public static final int GET_SOFT_START_TIME = 0x616;
        public static final int GET_SOFT_STOP_TIME = 0x617;
        public static final int GET_COLOR_RGB = 0x620;
        public static final int GET_LUMINANCE = 0x621;
        public static final int GET_CASCADING = 0x630;
        public static final int GET_RF_KEY_METHOD = 0x631;
        public static final int GET_WIFI_ENABLE = 0x640;
        public static final int GET_WIFI_SSID = 0x641;
        public static final int GET_WIFI_ENCRYPT_TYPE = 0x642;
        public static final int GET_WIFI_PASSWORD = 0x643;
        public static final int GET_SECURITY_ALARM = 0x650;
        public static final int GET_ALARM_DELAY = 0x651;
    }

    /* 上报状态指令定义 */
    public static final class UDPReportStatusCmd {
        /**
         * Status reports with leading byte 0x21 = REPORT_STATUS_COMMAND (33). They are int because
         * 0x2100 = 8448 is well beyond a byte; split into two bytes it is 0x21 then 0x00.
         */
        public static final int REPORT_ALL_STATUS = 0x2100;
        public static final int REPORT_DEVICE_STATUS = 0x2101;
        public static final int REPORT_LOCK_STATUS = 0x2102;
        public static final int REPORT_CURRENT_JOURNEY = 0x2103;
        public static final int REPORT_ELECTRIC_STATUS = 0x2104;
        public static final int REPORT_ELECTRIC_QUANTITY = 0x2105;
        /**
         * Only this code in the table has no GET_ query; the battery byte is laid out by
         * BaseBatteryEnergyFormat and sits at offset 1 of the sensor status blocks.
         */
        public static final int REPORT_BATTERY_ENERGY = 0x2106;
        public static final int REPORT_UPGRADE_STATUS = 0x2160;
        public static final int REPORT_ALARM_STATUS = 0x2161;
    }

    /* 上报配置指令定义 */
    public static final class UDPReportSettingCmd {
        /**
         * Setting reports with leading byte 0x22 = REPORT_SETTING_COMMAND (34). Low bytes mirror
         * the set table, including its gap at 0x04, plus 0x18 for REPORT_MOTOR_CONTROL_SATE, which
         * has no code in UDPSendSettingCmd.
         */
        public static final int REPORT_ALL_SETTING = 0x2200;
        public static final int REPORT_TOTAL_JOURNEY = 0x2201;
        public static final int REPORT_CLOSE_DELAY = 0x2202;
        public static final int REPORT_TIMER_DATA = 0x2203;
        public static final int REPORT_AUTO_CLOSE = 0x2205;
        public static final int REPORT_LOCK_SET = 0x2206;
        public static final int REPORT_REAL_TIME = 0x2207;
        public static final int REPORT_DEVICE_MODE = 0x2208;
        public static final int REPORT_SET_METHOD = 0x2209;
        public static final int REPORT_MOTOR_SPEED = 0x2210;
        public static final int REPORT_MOTOR_DIRECTION = 0x2211;
        public static final int REPORT_MOTOR_TOUCH_MODE = 0x2212;
        public static final int REPORT_LIMIT_SWITCH_STATUS = 0x2213;
        public static final int REPORT_IR_SWITCH_STATUS = 0x2214;
        public static final int REPORT_SOFT_START_STOP = 0x2215;
        public static final int REPORT_SOFT_START_TIME = 0x2216;
        public static final int REPORT_SOFT_STOP_TIME = 0x2217;
        /**
         * MotorControlStateFormat lays out its one byte, and ReportDoorDoubleMotorScanFormat
         * carries a same-named MOTOR_CONTROL_STATE at offset 46.
         */
        public static final int REPORT_MOTOR_CONTROL_SATE = 0x2218;
        public static final int REPORT_COLOR_RGB = 0x2220;
        public static final int REPORT_LUMINANCE = 0x2221;
        public static final int REPORT_COLOR_TEMPERATURE = 0x2222;
        public static final int REPORT_GRADUAL = 0x2223;
        /**
         * The matching names are SET_CASCADING 0x330 and GET_CASCADING 0x630; this report adds
         * DEVICE_ to the name while keeping low byte 0x30, which matters when searching for it by
         * name.
         */
        public static final int REPORT_DEVICE_CASCADING = 0x2230;
        public static final int REPORT_RF_KEY_METHOD = 0x2231;
        public static final int REPORT_WIFI_ENABLE = 0x2240;
        public static final int REPORT_WIFI_SSID = 0x2241;
        public static final int REPORT_WIFI_ENCRYPT_TYPE = 0x2242;
        public static final int REPORT_WIFI_PASSWORD = 0x2243;
        public static final int REPORT_SECURITY_ALARM = 0x2250;
        public static final int REPORT_ALARM_DELAY = 0x2251;
        public static final int REPORT_DEVICE_LINKAGE = 0x2252;
        public static final int REPORT_DELETE_DEVICE_LINKAGE = 0x2253;
        /**
         * Reports exist for 0x360–0x362; the delete codes 0x363 and 0x364 and the voice codes
         * 0x365 and 0x366 have no report name at 0x2263–0x2266.
         */
        public static final int REPORT_ADD_REMOTE_CONTROLLER = 0x2260;
        public static final int REPORT_REMOTE_CONTROLLER_KEY_LEARNING = 0x2261;
        public static final int REPORT_REMOTE_CONTROLLER_MATCH = 0x2262;
        /* 水浸感应器 begin */
        public static final int REPORT_WATER_SENSOR_ALARM_TYPE = 0x2270;
        public static final int REPORT_WATER_SENSOR_TRIGGER_MODE = 0x2271;
        /* end */

    }

    /* 上报信息指令定义 */
    public static final class UDPReportInformationCmd {
        /**
         * Information reports with leading byte 0x23 = REPORT_INFORMATION_COMMAND (35).
         * 0x2300–0x2307 answer the 0x400–0x407 queries by low byte, while the scan-related reports
         * sit at 0x60 and 0x70–0x71.
         */
        public static final int REPORT_ALL_INFORMATION = 0x2300;
        public static final int REPORT_DEVICE_TYPE = 0x2301;
        public static final int REPORT_DEVICE_MAC = 0x2302;
        public static final int REPORT_CONNECTION_MODE = 0x2303;
        public static final int REPORT_DEVICE_IP = 0x2304;
        public static final int REPORT_ROUTER_SSID = 0x2305;
        public static final int REPORT_WIFI_RSSI = 0x2306;
        public static final int REPORT_SOFTWARE_VERSION = 0x2307;
        /**
         * The scan formats later in this class share one head for Wi-Fi devices: dynamic code 0,
         * version 1–3, RSSI 4, router SSID 5–36, so device data starts at 37; the sensor scans
         * drop the SSID and put status at 5.
         */
        public static final int REPORT_SCAN_INFORMATION = 0x2360;
        /**
         * 0x2370 and 0x2371 pair by name with the system codes SCAN_DEVICE_BLUE 0x112 and
         * WIFI_MAC_AND_LOCALIP_BLUE 0x113; their low bytes do not follow the 0x40n to 0x230n
         * pattern of the entries above.
         */
        public static final int REPORT_BLUE_SCAN_INFORMATION = 0x2370;
        public static final int REPORT_BLUE_WIFIMAC_AND_LOCALIP = 0x2371;
    }

    /**
     * Error reports with leading byte 0x24 = REPORT_ERROR_COMMAND (36); the low bytes 0x00, 0x01
     * and 0x02 are the system, control and setting command types 1, 2 and 3 minus one.
     */
    public static final class UDPReportErrorCmd {
        public static final int SYSTEM_ERROR = 0x2400;
        public static final int CONTROL_ERROR = 0x2401;
        public static final int SETTING_ERROR = 0x2402;
    }

    /**
     * 32 bytes, the same size as DomainName.LENGTH, TimeZone.LENGTH and RouterInfo.ROUTER_SSID.
     */
    public static final class DefaultData {
        public static final int CONFIGURATION_SERVER_LENGTH = 32;
    }

    /* 时区配置格式定义 */
    public static final class TimeZone {
        /**
         * TIME_ZONE_ID and LENGTH are both 32, so the ID field fills the whole block; unlike the
         * byte offsets elsewhere these are declared as int.
         */
        public static final int TIME_ZONE_ID = 32;
        public static final int LENGTH = 32;
    }

    /* 域名配置格式定义 */
    public static final class DomainName {
        /**
         * DOMAIN_NAME and LENGTH are both 32, the same shape as TimeZone, so the name field fills
         * the whole block.
         */
        public static final int DOMAIN_NAME = 32;
        public static final int LENGTH = 32;
    }

    /* 路由器信息格式定义 */
    public static final class RouterInfo {
        /**
         * Sizes rather than offsets: a 32-byte SSID plus a 64-byte password gives LENGTH 96 = 32 +
         * 64.
         */
        public static final int ROUTER_SSID = 32;
        public static final int ROUTER_PASSWORD = 64;
        public static final int LENGTH = 96;
    }

    /* 设备在线状态定义 */
    public static final class DeviceLineStatus {
        /**
         * The four states work as two bits: local 0x01 and remote 0x02, with BOTH 0x03 = 0x01 |
         * 0x02, so (status & DEVICE_LOCAL_ONLINE) != 0 is true for both 0x01 and 0x03, and 0x00
         * clears both.
         */
        public static final byte DEVICE_OFFLINE = 0x00;
        public static final byte DEVICE_LOCAL_ONLINE = 0x01;
        public static final byte DEVICE_REMOTE_ONLINE = 0x02;
        public static final byte DEVICE_BOTH_ONLINE = 0x03;
    }

    /* 设备锁定状态定义 */
    public static final class DeviceLockStatus {
        /**
         * Unlock is 0 and lock is 1, the same 0/1 pattern as the other two-state tables in this
         * class.
         */
        public static final byte UNLOCK = 0x00;
        public static final byte LOCK = 0x01;
    }

    /* 系统信息格式定义 */
    public static final class UDPSysInfoFormat {
        /**
         * A 37-byte block: one random byte, a three-byte version at 1–3, RSSI at 4, and the SSID
         * from SSID_H 5 to SSID_E 36 inclusive, 36 - 5 + 1 = 32 bytes. The Wi-Fi scan formats open
         * with the same layout, with DYNAMIC_CODE where this has RANDOM.
         */
        public static final byte RANDOM = 0;
        public static final byte VERSION_H = 1;
        public static final byte VERSION_M = 2;
        public static final byte VERSION_L = 3;
        public static final byte RSSI = 4;
        public static final byte SSID_H = 5;
        public static final byte SSID_E = 36;
        public static final byte FORMAT_LENGTH = 37;
    }

    /* 固件版本格式定义 */
    public static final class UDPVersionFormat {
        /**
         * Three bytes in high, middle, low order: a version whose parts are 1, 2 and 3 puts 1 at
         * 0, 2 at 1 and 3 at 2.
         */
        public static final byte FIRMWARE_VERSION_H = 0;
        public static final byte FIRMWARE_VERSION_M = 1;
        public static final byte FIRMWARE_VERSION_L = 2;
        public static final byte FORMAT_LENGTH = 3;
    }

    /* WIFI信号强度格式定义 */
    public static final class UDPRssiFormat {
        /**
         * One byte; as a Java byte it ranges -128..127, so a negative strength such as -60 reads
         * back directly, while masking it with & 0xFF would turn it into 196.
         */
        public static final byte WIFI_RSSI = 0;
        public static final byte FORMAT_LENGTH = 1;
    }

    /* 定时器格式定义 */
    public static final class OperationTimerFormat {
        /**
         * A 13-byte timer record: type, operation, enable and circulate at 0–3, one byte per
         * weekday from Sunday at 4 to Saturday at 10, then hour 11 and minute 12. A weekday's
         * offset is TIMER_SUNDAY + d for d = 0 (Sunday) to 6, e.g. Wednesday is 4 + 3 = 7; with
         * java.util.Calendar numbering, SUNDAY = 1 to SATURDAY = 7, it is 3 + that value.
         */
        public static final byte TIMER_TYPE = 0;
        public static final byte TIMER_OPERATION = 1;
        public static final byte TIMER_ENABLE = 2;
        public static final byte TIMER_CIRCULATE = 3;
        public static final byte TIMER_SUNDAY = 4;
        public static final byte TIMER_MONDAY = 5;
        public static final byte TIMER_TUESDAY = 6;
        public static final byte TIMER_WEDNESDAY = 7;
        public static final byte TIMER_THURSDAY = 8;
        public static final byte TIMER_FRIDAY = 9;
        public static final byte TIMER_SATURDAY = 10;
        public static final byte TIMER_HOUR = 11;
        public static final byte TIMER_MINUTE = 12;
        public static final byte FORMAT_LENGTH = 13;
    }

    /* 定时器状态定义 */
    public static final class OperationTimerStatus {
        /**
         * DISABLE and OFF share 0, ENABLE and ON share 1, so the two pairs are interchangeable by
         * value.
         */
        public static final byte TIMER_DISABLE = 0x00;
        public static final byte TIMER_ENABLE = 0x01;
        public static final byte TIMER_OFF = 0x00;
        public static final byte TIMER_ON = 0x01;
    }

    /* 固件升级状态定义 */
    public static final class DeviceUpgradeStatus {
        /**
         * Five states 0–4: 0 is failure and 4 success, with start 1, in progress 2 and router
         * disconnect 3 in between, so a larger value does not mean further progress once 3 is
         * involved.
         */
        public static final byte UPGRADE_FAILED = 0x00;
        public static final byte START_UPGRADE = 0x01;
        public static final byte DOING_UPGRADE = 0x02;
        public static final byte DISCONNECT_ROUTER = 0x03;
        public static final byte UPGRADE_SUCCESS = 0x04;
    }

    /* 单项设置格式定义 begin */
    public static final class AlarmDelayFormat {
        /**
         * The single-item formats from here to TotalJourneyFormat put one value at offset 0 with
         * FORMAT_LENGTH 1, except DoorCloseDelayFormat and TotalJourneyYET6006Format, which take
         * two bytes.
         */
        public static final byte ALARM_DELAY = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class SecurityAlarmFormat {
        public static final byte SECURITY_ALARM = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class RfKeyFormat {
        public static final byte RF_KEY = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class DeviceCascadingFormat {
        public static final byte DEVICE_CASCADING = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class SoftStopTimeFormat {
        public static final byte SOFT_STOP_TIME = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class SoftStartTimeFormat {
        public static final byte SOFT_START_TIME = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class SoftStartStopFormat {
        public static final byte SOFT_START_STOP = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class IrSwitchFormat {
        public static final byte IR_SWITCH = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class LimitSwitchFormat {
        public static final byte LIMIT_SWITCH = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class MotorTouchFormat {
        public static final byte MOTOR_TOUCH_MODE = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class MotorControlStateFormat {
        public static final byte MOTOR_CONTROL_STATE = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class MotorDirectionFormat {
        public static final byte MOTOR_DIRECTION = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class MotorSpeedFormat {
        public static final byte MOTOR_SPEED = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class SetMethodFormat {
        public static final byte SET_METHOD = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class DeviceModeFormat {
        /**
         * The offset constant is named DEVICE_NODE; WindowDeviceMode lists values 0–2 and
         * SwitchMode 0–7 for a mode byte.
         */
        public static final byte DEVICE_NODE = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class LockSetFormat {
        public static final byte LOCK_SET = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class AutoCloseFormat {
        public static final byte AUTO_CLOSE = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    /**
     * Two bytes, high first: a delay of 300 is 0x012C, stored 0x01 at 0 and 0x2C at 1, and read
     * back as ((b[0] & 0xFF) << 8) | (b[1] & 0xFF); without the masks a low byte such as 0x8C
     * sign-extends to -116 and corrupts the result.
     */
    public static final class DoorCloseDelayFormat {
        public static final byte AUTO_CLOSE_DELAY_H = 0;
        public static final byte AUTO_CLOSE_DELAY_L = 1;
        public static final byte FORMAT_LENGTH = 2;
    }
    /**
     * Two one-byte journeys, the first at 0 and the B side at 1, the same pair as
     * DoorDoubleMotorFormat's TOTAL_JOURNEY_A and TOTAL_JOURNEY_B; TotalJourneyFormat below holds
     * a single byte.
     */
    public static final class TotalJourneyYET6006Format {
        public static final byte TOTAL_JOURNEY = 0;
        public static final byte TOTAL_JOURNEY_B = 1;
        public static final byte FORMAT_LENGTH = 2;
    }
    public static final class TotalJourneyFormat {
        public static final byte TOTAL_JOURNEY = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    /* 单项设置格式定义 end */

    /* YET846, YET847 窗户UDP协议 begin */

    public static final class ReportWindowScanFormat {
        /**
         * Window scan: the shared head up to the SSID end at 36, then controller 37, remote number
         * 38, status 39, journey 40, lock 41, mode 42, direction 43, total journey 44 and
         * cascading 45. YET846_FORMAT_LENGTH 45 stops before the cascading byte while
         * YET847_FORMAT_LENGTH 46 includes it, so reading offset 45 from a 45-byte block runs past
         * its end.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte DEVICE_LOCK = 41;
        public static final byte DEVICE_MODE = 42;
        public static final byte MOTOR_DIRECTION = 43;
        public static final byte TOTAL_JOURNEY = 44;
        public static final byte DEVICE_CASCADING = 45;
        public static final byte YET846_FORMAT_LENGTH = 45;
        public static final byte YET847_FORMAT_LENGTH = 46;
    }

    /* 窗户系统设置格式定义 */
    public static final class WindowSettingsFormat {
        /**
         * Same order as scan offsets 42–45 (mode, direction, total journey, cascading), so scan
         * offset = settings offset + 42, e.g. TOTAL_JOURNEY 2 + 42 = 44.
         */
        public static final byte DEVICE_MODE = 0;
        public static final byte MOTOR_DIRECTION = 1;
        public static final byte TOTAL_JOURNEY = 2;
        public static final byte DEVICE_CASCADING = 3;
        public static final byte FORMAT_LENGTH = 4;
    }

    /* 窗户工作模式定义 */
    public static final class WindowDeviceMode {
        public static final byte WINDOW_BASE_MODE = 0x00;
        public static final byte WINDOW_MODE1 = 0x01;
        public static final byte WINDOW_MODE2 = 0x02;
    }

    /* 窗户电机转向定义 */
    public static final class WindowSettings {
        /**
         * Direction and cascading use the same byte values 0 and 1; which meaning applies comes
         * from the offset the byte is read at.
         */
        public static final byte MOTOR_DIRECTION_CLOCKWISE = 0x00;
        public static final byte MOTOR_DIRECTION_ANTICLOCKWISE = 0x01;

        public static final byte CASCADING_ENABLE = 0x01;
        public static final byte CASCADING_DISABLE = 0x00;
    }

    /* 窗户产品信息格式定义 */
    public static final class WindowInformationFormat {
        /**
         * FORMAT_LENGTH 0x31 (49) covers type 0–1, MAC 2–7, ethernet method 8, IPv4 9–12, a
         * 32-byte SSID 13–44 (0x0d–0x2c), RSSI 45 and version 46–48. FORMAT_LENGTH_NEW 0x37 (55)
         * adds a second six-byte MAC at 0x31–0x36, so DEVICE_RMAC_HEAD equals FORMAT_LENGTH and
         * lies past the end of the shorter block.
         */
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        /**
         * Four address octets, most significant first at 9; a Java byte holding the octet 200
         * reads as -56, so & 0xFF restores it before formatting.
         */
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;

    }

    /* 窗户窗户状态格式定义 */
    public static final class WindowStatusFormat {
        /**
         * Six-byte status block laid out like scan offsets 37–42, from control source to mode:
         * status offset = scan offset - 37, e.g. CURRENT_JOURNEY 3 = 40 - 37.
         */
        public static final byte CONTROL_SOURCE = 0;
        public static final byte REMOTE_CONTROL_NUM = 1;
        public static final byte CURRENT_STATUS = 2;
        public static final byte CURRENT_JOURNEY = 3;
        public static final byte LOCK_STATUS = 4;
        public static final byte DEVICE_MODE = 5;
        public static final byte FORMAT_LENGTH = 6;
    }

    /* 窗户当前窗户状态定义 */
    public static final class WindowStatus {
        /**
         * Close is 0 and open 1, the reverse of their declaration order; these six values 0–5
         * match CurtainStatus and the first six DoorStatus values.
         */
        public static final byte WINDOW_OPEN = 0x01;
        public static final byte WINDOW_CLOSE = 0x00;
        public static final byte WINDOW_STOP = 0x02;
        public static final byte WINDOW_CLOSING = 0x03;
        public static final byte WINDOW_OPENING = 0x04;
        public static final byte WINDOW_CLOSE_PREVENT = 0x05;
    }
    /* YET846, YET847 窗户UDP协议 end */

	/* 遥控器UDP协议 begin */
    // Remote Controller KeyFormat
    public static final class RemoteControllerKeyFormat {
        /**
         * Seven bytes: a 32-bit remote ID at 0–3, high byte first, brand 4, frequency 5, key value
         * 6. The ID is rebuilt as
         * ((b[0]&0xFF)<<24)|((b[1]&0xFF)<<16)|((b[2]&0xFF)<<8)|(b[3]&0xFF); the result is a signed
         * int, so an ID with the top bit set comes out negative unless widened to long.
         */
        public static final byte REMOTE_ID_HH = 0;
        public static final byte REMOTE_ID_HL = 1;
        public static final byte REMOTE_ID_LH = 2;
        public static final byte REMOTE_ID_LL = 3;
        public static final byte REMOTE_BRAND = 4;
        public static final byte REMOTE_FREQUENCY = 5;
        public static final byte REMOTE_VALUE = 6;
        public static final byte FORMAT_LENGTH = 7;
    }

    // Remote Controller Key Format New
    public static final class RemoteControllerKeyFormatNew {
        /**
         * Eleven bytes: ID and brand as in RemoteControllerKeyFormat, then a speed byte at 5 that
         * pushes the frequency to four bytes at 6–9 and the key value to 10.
         */
        public static final byte REMOTE_ID_HH = 0;
        public static final byte REMOTE_ID_HL = 1;
        public static final byte REMOTE_ID_LH = 2;
        public static final byte REMOTE_ID_LL = 3;
        public static final byte REMOTE_BRAND = 4;
        public static final byte REMOTE_SPEED = 5;
        public static final byte REMOTE_FREQUENCY_HH = 6;
        public static final byte REMOTE_FREQUENCY_HL = 7;
        public static final byte REMOTE_FREQUENCY_LH = 8;
        public static final byte REMOTE_FREQUENCY_LL = 9;
        public static final byte REMOTE_VALUE = 10;
        public static final byte FORMAT_LENGTH = 11;
    }

    // Remote Controller Key Format New, without key value
    public static final class RemoteControllerKeyFormatNew_ {
        /**
         * Same as RemoteControllerKeyFormatNew up to offset 9 with the key value dropped, so
         * FORMAT_LENGTH is 10 = 11 - 1.
         */
        public static final byte REMOTE_ID_HH = 0;
        public static final byte REMOTE_ID_HL = 1;
        public static final byte REMOTE_ID_LH = 2;
        public static final byte REMOTE_ID_LL = 3;
        public static final byte REMOTE_BRAND = 4;
        public static final byte REMOTE_SPEED = 5;
        public static final byte REMOTE_FREQUENCY_HH = 6;
        public static final byte REMOTE_FREQUENCY_HL = 7;
        public static final byte REMOTE_FREQUENCY_LH = 8;
        public static final byte REMOTE_FREQUENCY_LL = 9;
        public static final byte FORMAT_LENGTH = 10;
    }

    /**
     * Two key kinds as byte values: 0 for a single key and 1 for a group.
     */
    public static final class RemoteControllerKeyType {
        public static final byte ALONE_KEY = 0x00;
        public static final byte GROUP_KEY = 0x01;
    }
    /* 遥控器UDP协议 end */

    /* YET6006 自动门UDP协议 begin */

    public static final class ReportDoorDoubleMotorScanFormat {
        /**
         * Double-motor door scan: the shared head to 36, then controller, remote number and status
         * at 37–39, journeys for the two sides at 40 and 41, totals at 42 and 43, auto-close delay
         * high 44 and low 45, motor control state 46, 47 bytes in all. Offsets 42–45 equal
         * DoorDoubleMotorFormat 0–3 plus 42.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte CURRENT_JOURNEY_2 = 41;
        public static final byte TOTAL_JOURNEY = 42;
        public static final byte TOTAL_JOURNEY_2 = 43;
        public static final byte AUTO_CLOSE_DELAY_H = 44;
        public static final byte AUTO_CLOSE_DELAY_L = 45;
        public static final byte MOTOR_CONTROL_STATE = 46;
        public static final byte FORMAT_LENGTH = 47;
    }

    /* 双开门系统设置格式定义 */
    public static final class DoorDoubleMotorFormat {
        public static final byte TOTAL_JOURNEY_A = 0;      //双开门 A 门 行程
        public static final byte TOTAL_JOURNEY_B = 1;      //双开门 B 门 行程
        public static final byte AUTO_CLOSE_TIME_H = 2;    //双开门 自动关门 延迟时间 高八位
        public static final byte AUTO_CLOSE_TIME_L = 3;    //双开门 自动关门 延迟时间 低八位
        public static final byte FORMAT_LENGTH = 4;        //双开门 设置下发数据包 格式长度
    }

    /* 门状态格式定义 */
    public static final class DoorStatusFormat {
        /**
         * Offsets 0–3 match WindowStatusFormat and CurtainStatusFormat; offset 4 carries two
         * names, CURRENT_JOURNEY_2 and LOCK_STATUS, within a five-byte block.
         */
        public static final byte CONTROL_SOURCE = 0;
        public static final byte REMOTE_CONTROL_NUM = 1;
        public static final byte CURRENT_STATUS = 2;
        public static final byte CURRENT_JOURNEY = 3;
        public static final byte CURRENT_JOURNEY_2 = 4;
        public static final byte LOCK_STATUS = 4;
        public static final byte FORMAT_LENGTH = 5;
    }

    /* 门当前状态定义 */
    public static final class DoorStatus {
        /**
         * Values 0–5 are the same whole-door states as WindowStatus. 0x06–0x11 are per-side
         * states, left at 0x06–0x0b and right at 0x0c–0x11, each side numbered open, close, stop,
         * prevent, opening, closing, so right = left + 6, e.g. DOOR_LEFT_PREVENT 0x09 + 6 = 0x0f =
         * DOOR_RIGHT_PREVENT. DOOR_UNCLOSE is 0x1e (30), outside both ranges.
         */
        public static final byte DOOR_CLOSE = 0x00;
        public static final byte DOOR_OPEN = 0x01;
        public static final byte DOOR_STOP = 0x02;
        public static final byte DOOR_CLOSING = 0x03;
        public static final byte DOOR_OPENING = 0x04;
        public static final byte DOOR_CLOSE_PREVENT = 0x05;
        public static final byte DOOR_LEFT_OPEN = 0x06;          //左门 完全打开状态
        public static final byte DOOR_LEFT_CLOSE = 0x07;         //左门 完全关闭状态
        public static final byte DOOR_LEFT_STOP = 0x08;          //左门 正在停止状态
        public static final byte DOOR_LEFT_OPENING = 0x0a;       //左门 正在打开状态
        public static final byte DOOR_LEFT_CLOSING = 0x0b;       //左门 正在关闭状态
        public static final byte DOOR_LEFT_PREVENT = 0x09;       //左门 防夹状态
        public static final byte DOOR_RIGHT_OPEN = 0x0c;         //右门 完全打开状态
        public static final byte DOOR_RIGHT_CLOSE = 0x0d;        //右门 完全关闭状态
        public static final byte DOOR_RIGHT_STOP = 0x0e;         //右门 正在停止状态
        public static final byte DOOR_RIGHT_OPENING = 0x10;      //右门 正在打开状态
        public static final byte DOOR_RIGHT_CLOSING = 0x11;      //右门 正在关闭状态
        public static final byte DOOR_RIGHT_PREVENT = 0x0f;      //右门 防夹状态
        public static final byte DOOR_UNCLOSE = 0x1e;            //门处于未关闭
    }
    /* YET6006 自动门UDP协议 end */

    /* 推拉门UDP协议 begin */

    public static final class ReportDoorSlidingScanFormat {
        /**
         * Sliding-door scan: the shared head to 36, then controller, remote number, status,
         * journey and lock at 37–41, and at 42–55 the same fourteen items as
         * DoorSlidingSettingsFormat 0–13 in the same order, so scan offset = settings offset + 42
         * and FORMAT_LENGTH 56 = 42 + 14.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte DEVICE_LOCK = 41;
        public static final byte TOTAL_JOURNEY = 42;
        public static final byte AUTO_CLOSE_DELAY_H = 43;
        public static final byte AUTO_CLOSE_DELAY_L = 44;
        public static final byte DEVICE_SET_METHOD = 45;
        public static final byte MOTOR_DIRECTION = 46;
        public static final byte AUTO_CLOSE = 47;
        public static final byte SOFT_START_STOP = 48;
        public static final byte SOFT_START_TIME = 49;
        public static final byte SOFT_STOP_TIME = 50;
        public static final byte MOTOR_SPEED = 51;
        public static final byte KEY_LOCK = 52;
        public static final byte RF_CONTROL_METHOD = 53;
        public static final byte LIMIT_SWITCH = 54;
        public static final byte IR_SWITCH = 55;
        public static final byte FORMAT_LENGTH = 56;
    }

    /* 推拉门系统设置格式定义 */
    public static final class DoorSlidingSettingsFormat {
        /**
         * Three items carry other names than in the sliding scan at the matching position:
         * SET_METHOD 3 is DEVICE_SET_METHOD 45, LOCK_SET 10 is KEY_LOCK 52 and RF_KEY 11 is
         * RF_CONTROL_METHOD 53. The delay is high byte at 1, low at 2.
         */
        public static final byte TOTAL_JOURNEY = 0;
        public static final byte AUTO_CLOSE_TIME_H = 1;
        public static final byte AUTO_CLOSE_TIME_L = 2;
        public static final byte SET_METHOD = 3;
        public static final byte MOTOR_DIRECTION = 4;
        public static final byte AUTO_CLOSE = 5;
        public static final byte SOFT_START_STOP = 6;
        public static final byte SOFT_START_TIME = 7;
        public static final byte SOFT_STOP_TIME = 8;
        public static final byte MOTOR_SPEED = 9;
        public static final byte LOCK_SET = 10;
        public static final byte RF_KEY = 11;
        public static final byte LIMIT_SWITCH = 12;
        public static final byte IR_SWITCH = 13;
        public static final byte FORMAT_LENGTH = 14;
    }

    /* 门设置定义 */
    public static final class DoorSettings {
        /**
         * Byte values for the door settings fields: most are 0/1 flags, and motor speed has three
         * levels, 0 slow, 1 medium and 2 fast. RF_CIRCULAR_KEY is 1 and RF_SEPARATE_KEY 0, and for
         * the limit and IR switches 1 means normally closed, so reading 1 as open inverts them.
         */
        public static final byte MOTOR_DIRECTION_CLOCKWISE = 0x00;
        public static final byte MOTOR_DIRECTION_ANTICLOCKWISE = 0x01;
        public static final byte AUTO_CLOSE_ENABLE = 0x01;
        public static final byte AUTO_CLOSE_DISABLE = 0x00;
        public static final byte SOFT_START_STOP_ENABLE = 0x01;
        public static final byte SOFT_START_STOP_DISABLE = 0x00;
        public static final byte MOTOR_SPEED_FAST = 0x02;
        public static final byte MOTOR_SPEED_MEDIUM = 0x01;
        public static final byte MOTOR_SPEED_SLOW = 0x00;
        public static final byte KEY_LOCK_ENABLE = 0x01;
        public static final byte KEY_LOCK_DISABLE = 0x00;
        public static final byte RF_CIRCULAR_KEY = 0x01;
        public static final byte RF_SEPARATE_KEY = 0x00;
        public static final byte LIMIT_NORMALLY_CLOSE = 0x01;
        public static final byte LIMIT_NORMALLY_OPEN = 0x00;
        public static final byte IR_NORMALLY_CLOSE = 0x01;
        public static final byte IR_NORMALLY_OPEN = 0x00;
        /**
         * The same values as SwitchSettings: 0 for hardware and 1 for software.
         */
        public static final byte SETTINGS_BY_HARDWARE = 0x00;
        public static final byte SETTINGS_BY_SOFTWARE = 0x01;
    }

    /* 门产品信息格式定义 */
    public static final class DoorInformationFormat {
        /**
         * Identical offsets to WindowInformationFormat, including the 49- and 55-byte lengths;
         * SwitchInformationFormat, PlugInformationFormat, LightInformationFormat and
         * CurtainInformationFormat repeat it, so the six stay equal only if a layout change is
         * made in each of them.
         */
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;
        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;
    }

    /* 卷帘门扫描上报格式定义 */
    public static final class ReportDoorRollingScanFormat {
        /**
         * The rolling-door scan shares offsets 0–47 with the sliding-door scan up to AUTO_CLOSE,
         * then puts RF_CONTROL_METHOD at 48 where the sliding layout has SOFT_START_STOP.
         * FORMAT_SHORT_LENGTH 45 ends right after AUTO_CLOSE_DELAY_L at 44, so a short block holds
         * nothing from DEVICE_SET_METHOD 45 onward.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte DEVICE_LOCK = 41;
        public static final byte TOTAL_JOURNEY = 42;
        public static final byte AUTO_CLOSE_DELAY_H = 43;
        public static final byte AUTO_CLOSE_DELAY_L = 44;
        public static final byte DEVICE_SET_METHOD = 45;
        public static final byte MOTOR_DIRECTION = 46;
        public static final byte AUTO_CLOSE = 47;
        public static final byte RF_CONTROL_METHOD = 48;
        public static final byte FORMAT_LENGTH = 49;
        public static final byte FORMAT_SHORT_LENGTH = 45;
    }

    /* 卷帘门系统设置格式定义 */
    public static final class DoorRollingSettingsFormat {
        /**
         * Seven items in scan order from 42: settings offset = scan offset - 42, e.g. RF_KEY 6 =
         * 48 - 42. FORMAT_SHORT_LENGTH 3 keeps the total journey and the two delay bytes, the same
         * items that close the 45-byte short scan.
         */
        public static final byte TOTAL_JOURNEY = 0;
        public static final byte AUTO_CLOSE_TIME_H = 1;
        public static final byte AUTO_CLOSE_TIME_L = 2;
        public static final byte SET_METHOD = 3;
        public static final byte MOTOR_DIRECTION = 4;
        public static final byte AUTO_CLOSE = 5;
        public static final byte RF_KEY = 6;
        public static final byte FORMAT_LENGTH = 7;
        public static final byte FORMAT_SHORT_LENGTH = 3;
    }
    /* 推拉门UDP协议 end */

    /* YET906 门UDP协议 begin */

    public static final class ReportDoorYet906ScanFormat {
        /**
         * The gaps here leave four bytes each for the journeys: CURRENT_JOURNEY 40 runs to 43
         * before DEVICE_LOCK at 44, and TOTAL_JOURNEY 45 runs to 48 before the delay high byte at
         * 49; the block ends at 51 = 50 + 1.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte DEVICE_LOCK = 44;
        public static final byte TOTAL_JOURNEY = 45;
        public static final byte AUTO_CLOSE_DELAY_H = 49;
        public static final byte AUTO_CLOSE_DELAY_L = 50;
        public static final byte FORMAT_LENGTH = 51;
    }

    /* YET906 门状态格式定义 */
    public static final class DoorYet906StatusFormat {
        /**
         * The status form of the same layout, shifted by 37: CURRENT_JOURNEY 3 = 40 - 37,
         * LOCK_STATUS 7 = 44 - 37, TOTAL_JOURNEY 8 = 45 - 37, delay at 12 and 13, and
         * FORMAT_LENGTH 14 = 51 - 37.
         */
        public static final byte CONTROL_SOURCE = 0;
        public static final byte REMOTE_CONTROL_NUM = 1;
        public static final byte CURRENT_STATUS = 2;
        public static final byte CURRENT_JOURNEY = 3;
        public static final byte LOCK_STATUS = 7;
        public static final byte TOTAL_JOURNEY = 8;
        public static final byte AUTO_CLOSE_DELAY_H = 12;
        public static final byte AUTO_CLOSE_DELAY_L = 13;
        public static final byte FORMAT_LENGTH = 14;
    }
    /* YET906 门UDP协议 end */

    /* YET6003 插座UDP协议 begin */

    public static final class ReportPlugScan6003Format {
        /**
         * Plug scan with no controller bytes: status 37, USB status 38, voltage 39–40, current
         * 41–42 and four power bytes 43–46. Status block offsets are these minus 37, e.g. POWER_HH
         * 43 - 37 = 6 in PlugStatus6003Format.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte DEVICE_STATUS = 37;
        public static final byte DEVICE_USB_STATUS = 38;
        public static final byte VOLTAGE_H = 39;
        public static final byte VOLTAGE_L = 40;
        public static final byte CURRENT_H = 41;
        public static final byte CURRENT_L = 42;
        /**
         * A big-endian 32-bit value: bytes 0x00 0x00 0x01 0xF4 give (0x01 << 8) | 0xF4 = 500. Each
         * byte needs & 0xFF before shifting, since 0xF4 as a Java byte is -12 and would
         * sign-extend.
         */
        public static final byte POWER_HH = 43;
        public static final byte POWER_HL = 44;
        public static final byte POWER_LH = 45;
        public static final byte POWER_LL = 46;
        public static final byte FORMAT_LENGTH = 47;
    }

    /**
     * Ten bytes; compared with PlugStatusFormat it inserts the USB status at 1, so voltage starts
     * at 2 here but at 1 there, and the table has to match the device that sent the block.
     */
    public static final class PlugStatus6003Format {
        public static final byte CURRENT_STATUS = 0;
        public static final byte CURRENT_USB_STATUS = 1;
        public static final byte VOLTAGE_H = 2;
        public static final byte VOLTAGE_L = 3;
        public static final byte CURRENT_H = 4;
        public static final byte CURRENT_L = 5;
        public static final byte POWER_HH = 6;
        public static final byte POWER_HL = 7;
        public static final byte POWER_LH = 8;
        public static final byte POWER_LL = 9;
        public static final byte FORMAT_LENGTH = 10;
    }
    /* YET6003 插座UDP协议 end */

    /* YET402 开关UDP协议 begin */

    /* 开关产品信息格式定义 */
    public static final class SwitchInformationFormat {
        /**
         * The router SSID spans 0x0d–0x2c, 13 to 44 inclusive, which is 32 bytes, the same size as
         * RouterInfo.ROUTER_SSID.
         */
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;
    }

    /**
     * Four status bytes at 40–43 follow the mode at 39. FORMAT_LENGTH is 44 and ends before
     * SET_METHOD at 44, while YET402_V20_FORMAT_LENGTH 45 includes it, so offset 44 lies inside
     * the block only in the 45-byte form.
     */
    public static final class ReportSwitchScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_MODE = 39;
        public static final byte DEVICE_STATUS1 = 40;
        public static final byte DEVICE_STATUS2 = 41;
        public static final byte DEVICE_STATUS3 = 42;
        public static final byte DEVICE_STATUS4 = 43;
        public static final byte SET_METHOD = 44;
        //only for YET402_V20
        public static final byte YET402_V20_FORMAT_LENGTH = 45;
        public static final byte FORMAT_LENGTH = 44;
    }

    /* 设置格式定义 */
    public static final class SwitchSettingsFormat {
        /**
         * Two offsets: set method at 0 and mode at 1; SwitchSettings and SwitchMode list the byte
         * values for each.
         */
        public static final byte SET_METHOD = 0;
        public static final byte DEVICE_MODE = 1;
    }

    /* 设置模式定义 */
    public static final class SwitchSettings {
        public static final byte SETTINGS_BY_HARDWARE = 0x00;
        public static final byte SETTINGS_BY_SOFTWARE = 0x01;
    }

    /* 工作模式定义 */
    public static final class SwitchMode {
        public static final byte SWITCH_BASE_MODE = 0x00;
        public static final byte SWITCH_MODE1 = 0x01;
        public static final byte SWITCH_MODE2 = 0x02;
        public static final byte SWITCH_MODE3 = 0x03;
        public static final byte SWITCH_MODE4 = 0x04;
        public static final byte SWITCH_MODE5 = 0x05;
        public static final byte SWITCH_MODE6 = 0x06;
        public static final byte SWITCH_MODE7 = 0x07;
    }

    /* 开关当前状态定义 */
    public static final class SwitchStatus {
        /**
         * SWITCH_UNKNOWN is -1, which is the byte 0xFF on the wire; the named states are 0, 1, 2
         * and 5, and 3 and 4 carry no names.
         */
        public static final byte SWITCH_UNKNOWN = -1;
        public static final byte SWITCH_OFF = 0x00;
        public static final byte SWITCH_ON  = 0x01;
        public static final byte SWITCH_STOP = 0x02;
        public static final byte SWITCH_MOTOR_BLOCKED = 0x05;
    }

    /* 开关状态格式定义 */
    public static final class SwitchStatusFormat {
        /**
         * Seven bytes equal to scan offsets 37–43 minus 37, e.g. DEVICE_STATUS1 3 = 40 - 37; the
         * scan's SET_METHOD at 44 falls outside this block.
         */
        public static final byte CONTROL_SOURCE = 0x00;
        public static final byte REMOTE_CONTROL_NUM = 0x01;
        public static final byte DEVICE_MODE = 0x02;
        public static final byte DEVICE_STATUS1 = 0x03;
        public static final byte DEVICE_STATUS2 = 0x04;
        public static final byte DEVICE_STATUS3 = 0x05;
        public static final byte DEVICE_STATUS4 = 0x06;
        public static final byte FORMAT_LENGTH = 0x07;
    }
    /* YET402 开关UDP协议 end */

    /* YET6005 插座UDP协议 begin */

    public static final class ReportPlugScan6005Format {
        /**
         * The smallest plug scan: the shared head and one status byte at 37, 38 bytes in all;
         * PlugStatus6005Format is that byte alone at 0.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte DEVICE_STATUS = 37;
        public static final byte FORMAT_LENGTH = 38;
    }

    public static final class PlugStatus6005Format {
        public static final byte CURRENT_STATUS = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    /* YET6005 插座UDP协议 end */

    /* 计量插座UDP协议 begin */

    public static final class ReportPlugScanFormat {
        /**
         * Metering plug without a USB byte: status 37, voltage 38–39, current 40–41, power 42–45,
         * 46 bytes. Subtracting 37 gives PlugStatusFormat, e.g. CURRENT_L 41 - 37 = 4.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte DEVICE_STATUS = 37;
        public static final byte VOLTAGE_H = 38;
        public static final byte VOLTAGE_L = 39;
        public static final byte CURRENT_H = 40;
        public static final byte CURRENT_L = 41;
        public static final byte POWER_HH = 42;
        public static final byte POWER_HL = 43;
        public static final byte POWER_LH = 44;
        public static final byte POWER_LL = 45;
        public static final byte FORMAT_LENGTH = 46;
    }

    public static final class PlugStatusFormat {
        public static final byte CURRENT_STATUS = 0;
        public static final byte VOLTAGE_H = 1;
        public static final byte VOLTAGE_L = 2;
        public static final byte CURRENT_H = 3;
        public static final byte CURRENT_L = 4;
        public static final byte POWER_HH = 5;
        public static final byte POWER_HL = 6;
        public static final byte POWER_LH = 7;
        public static final byte POWER_LL = 8;
        public static final byte FORMAT_LENGTH = 9;
    }

    /* 插座产品信息格式定义 */
    public static final class PlugInformationFormat {
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;
    }

    /* 插座当前开关状态定义 */
    public static final class PlugStatus {
        /**
         * PLUG_OFF and PLUG_ON share 0 and 1 with the USB pair; PLUG_UNKNOWN is -1 (0xFF on the
         * wire), outside both.
         */
        public static final byte PLUG_UNKNOWN = -1;
        public static final byte PLUG_OFF = 0x00;
        public static final byte PLUG_ON = 0x01;
        public static final byte PLUG_USB_OFF = 0x00;
        public static final byte PLUG_USB_ON = 0x01;
    }
    /* 计量插座UDP协议 end */

    /* 热水器UDP协议 begin */

    public static final class ReportHeaterScanFormat {
        /**
         * Heater scan: status 37 through end minute 52, sixteen bytes matching
         * ReportHeaterSettingFormat 0–15 in the same order, so scan offset = setting offset + 37
         * and FORMAT_LENGTH 53 = 37 + 16.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte DEVICE_STATUS = 37;
        public static final byte MODE_TYPE = 38;
        public static final byte HEATING_STATUS = 39;
        public static final byte WATER_LEVEL = 40;
        public static final byte REAL_TIME_HOUR = 41;
        public static final byte REAL_TIME_MINUTE = 42;
        public static final byte REAL_TIME_SECONDS = 43;
        public static final byte STANDBY = 44;
        /**
         * Two-byte values, high byte first: HeaterStatus.TARGET_TEMPERATURE_DEFAULT 650 is 0x028A,
         * which would sit as 0x02 at 45 and 0x8A at 46.
         */
        public static final byte TARGET_TEMPERATURE_H = 45;
        public static final byte TARGET_TEMPERATURE_L = 46;
        public static final byte CURRENT_TEMPERATURE_H = 47;
        public static final byte CURRENT_TEMPERATURE_L = 48;
        /**
         * Start and end times carry hour and minute bytes only, while the real-time field at 41–43
         * also has seconds.
         */
        public static final byte START_TIME_HOUR = 49;
        public static final byte START_TIME_MINUTE = 50;
        public static final byte END_TIME_HOUR = 51;
        public static final byte END_TIME_MINUTE = 52;
        public static final byte FORMAT_LENGTH = 53;
    }

    public static final class  ReportHeaterSettingFormat{
        /**
         * Offsets here equal the scan offsets minus 37, e.g. TARGET_TEMPERATURE_H 8 = 45 - 37; the
         * real time has seconds at 6, the start and end times stop at minutes.
         */
        public static final byte DEVICE_STATUS = 0;
        public static final byte MODE_TYPE = 1;
        public static final byte HEATING_STATUS = 2;
        public static final byte WATER_LEVEL = 3;
        public static final byte REAL_TIME_HOUR = 4;
        public static final byte REAL_TIME_MINUTE = 5;
        public static final byte REAL_TIME_SECONDS = 6;
        public static final byte STANDBY = 7;
        public static final byte TARGET_TEMPERATURE_H = 8;
        public static final byte TARGET_TEMPERATURE_L = 9;
        public static final byte CURRENT_TEMPERATURE_H = 10;
        public static final byte CURRENT_TEMPERATURE_L = 11;
        public static final byte START_TIME_HOUR = 12;
        public static final byte START_TIME_MINUTE = 13;
        public static final byte END_TIME_HOUR = 14;
        public static final byte END_TIME_MINUTE = 15;
        public static final byte FORMAT_LENGTH = 16;
    }

    /* 热水器状态定义 */
    public static final class HeaterStatus {
        /**
         * Mixes byte, int and String values. The time defaults are "HH:mm:ss" text, 19:00:00 and
         * 21:00:00; split on ':', the start gives hour 19 and minute 0.
         * CURRENT_TEMPERATURE_DEFAULT -1 written as a 16-bit value is 0xFFFF.
         */
        public static final byte HEATER_UNKNOWN = -1;
        public static final byte HEATER_OFF = 0x00;
        public static final byte HEATER_ON = 0x01;

        public static final int MODE_TYPE_DEFAULT = 0;
        public static final byte HEATING_STATUS_DEFAULT = 0;
        public static final byte WATER_LEVEL_DEFAULT = 2;
        public static final String START_TIME_DEFAULT = "19:00:00";
        public static final String END_TIME_DEFAULT = "21:00:00";
        public static final int TARGET_TEMPERATURE_DEFAULT = 650;
        public static final int CURRENT_TEMPERATURE_DEFAULT = -1;
    }
    /* 热水器UDP协议 end */

    /* 灯UDP协议 begin */
    public static final class ReportLightScanFormat {
        /**
         * Light scan: status 37, then brightness 38, colour temperature 39, RGB 40–42 and gradual
         * 43, 44 bytes. LightSettingFormat lists the six items after status in the same order from
         * 0, so scan offset = setting offset + 38, e.g. LIGHT_RGB_G 3 + 38 = 41.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte DEVICE_STATUS = 37;
        public static final byte BRIGHT_NESS = 38;
        public static final byte COLOR_TEMPERATURE = 39;
        public static final byte RGB_R = 40;
        public static final byte RGB_G = 41;
        public static final byte RGB_B = 42;
        public static final byte GRADUAL = 43;
        public static final byte FORMAT_LENGTH = 44;
    }

    /* 灯设置定义 */
    public static final class LightSettingFormat {
        public static final byte LIGHT_BRIGHTNESS = 0x00;
        public static final byte LIGHT_COLOR_TEMPERATURE = 0x01;
        public static final byte LIGHT_RGB_R = 0x02;
        public static final byte LIGHT_RGB_G = 0x03;
        public static final byte LIGHT_RGB_B = 0x04;
        public static final byte LIGHT_GRADUAL = 0x05;
    }

    /* 灯产品信息格式定义 */
    public static final class LightInformationFormat {
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;
    }

    /* 灯状态格式定义 */
    public static final class LightStatusFormat {
        public static final byte STATUS = 0;
        public static final byte FORMAT_LENGTH = 1;
    }

    /* 灯当前开关状态定义 */
    public static final class LightStatus {
        /**
         * UNKNOWN is -1 (0xFF on the wire); on/off and gradual on/off share the values 1 and 0.
         */
        public static final byte LIGHT_UNKNOWN = -1;
        public static final byte LIGHT_OFF = 0x00;
        public static final byte LIGHT_ON = 0x01;
        public static final byte LIGHT_GRADUAL_OFF = 0x00;
        public static final byte LIGHT_GRADUAL_ON = 0x01;
    }

    /* 灯参数格式定义 */
    public static final class LightRGBFormat {
        /**
         * Three bytes R, G, B; a channel of 255 reads as -1 in a Java byte, so & 0xFF recovers the
         * 0–255 value.
         */
        public static final byte RGB_R = 0;
        public static final byte RGB_G = 1;
        public static final byte RGB_B = 2;
        public static final byte FORMAT_LENGTH = 3;
    }
    public static final class LightBrightnessFormat {
        public static final byte BRIGHTNESS = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class LightColorTemperatureFormat {
        public static final byte COLORTEMPERATURE = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class LightGradualFormat {
        public static final byte GRADUAL = 0;
        public static final byte FORMAT_LENGTH = 1;
    }
    /* 灯UDP协议 end */

    /* 窗帘UDP协议 begin */
    public static final class ReportCurtainScanFormat {
        /**
         * Curtain scan: controller 37 to lock 41 as in the window scan, then speed 42, touch mode
         * 43, direction 44, total journey 45 and cascading 46, 47 bytes.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte CONTROLLER = 37;
        public static final byte REMOTE_CONTROL_NUMBER = 38;
        public static final byte DEVICE_STATUS = 39;
        public static final byte CURRENT_JOURNEY = 40;
        public static final byte DEVICE_LOCK = 41;
        public static final byte MOTOR_SPEED = 42;
        public static final byte TOUCH_MODE = 43;
        public static final byte MOTOR_DIRECTION = 44;
        public static final byte TOTAL_JOURNEY = 45;
        public static final byte DEVICE_CASCADING = 46;
        public static final byte FORMAT_LENGTH = 47;
    }

    /* 窗帘系统设置格式定义 */
    public static final class CurtainSettingsFormat {
        /**
         * Not in scan order: direction is 1 and touch mode 2 here, while the scan has touch at 43
         * and direction at 44, so copying between the two with a fixed shift of 42 would swap
         * those fields; speed 0, total journey 3 and cascading 4 do map to 42, 45 and 46.
         */
        public static final byte MOTOR_SPEED = 0;
        public static final byte MOTOR_DIRECTION = 1;
        public static final byte MOTOR_TOUCH_MODE = 2;
        public static final byte TOTAL_JOURNEY = 3;
        public static final byte DEVICE_CASCADING = 4;
        public static final byte FORMAT_LENGTH = 5;
    }

    /* 窗帘工作模式定义 */
    public static final class CurtainSettings {
        /**
         * Motor speed has slow 0 and fast 2, the same numbers DoorSettings uses, with no medium
         * value in this table.
         */
        public static final byte MOTOR_SPEED_SLOW = 0x00;
        public static final byte MOTOR_SPEED_FAST = 0x02;
        public static final byte MOTOR_DIRECTION_CLOCKWISE = 0x00;
        public static final byte MOTOR_DIRECTION_ANTICLOCKWISE = 0x01;
        public static final byte MOTOR_TOUCH_ENABLE = 0x01;
        public static final byte MOTOR_TOUCH_DISABLE = 0x00;
        public static final byte CASCADING_ENABLE = 0x01;
        public static final byte CASCADING_DISABLE = 0x00;
    }

    /* 窗帘产品信息格式定义 */
    public static final class CurtainInformationFormat {
        public static final byte FORMAT_LENGTH = 0x31;
        public static final byte FORMAT_LENGTH_NEW = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_RMAC_HEAD = 0x31;
        public static final byte DEVICE_RMAC_END = 0x36;

    }

    /* 窗帘窗帘状态格式定义 */
    public static final class CurtainStatusFormat {
        /**
         * Five bytes equal to scan offsets 37–41 minus 37, e.g. LOCK_STATUS 4 = 41 - 37.
         */
        public static final byte CONTROL_SOURCE = 0;
        public static final byte REMOTE_CONTROL_NUM = 1;
        public static final byte CURRENT_STATUS = 2;
        public static final byte CURRENT_JOURNEY = 3;
        public static final byte LOCK_STATUS = 4;
        public static final byte FORMAT_LENGTH = 5;
    }

    /* 窗帘当前窗帘状态定义 */
    public static final class CurtainStatus {
        public static final byte CURTAIN_OPEN = 0x01;
        public static final byte CURTAIN_CLOSE = 0x00;
        public static final byte CURTAIN_STOP = 0x02;
        public static final byte CURTAIN_CLOSING = 0x03;
        public static final byte CURTAIN_OPENING = 0x04;
        public static final byte CURTAIN_CLOSE_PREVENT = 0x05;
    }
    /* 窗帘UDP协议 end */

    /* 感应器 begin */
    public static final class  WaterSensorSettings {
        // 触发模式
        public static final byte  SOAKING_TRIGGER		=	0x00;	// 水浸感应器 ：触发模式有两种，0 表示浸水报警，1 表示离水报警。
        public static final byte  DRY_TRIGGER 		    =	0x01;	// 水浸感应器：触发模式有两种，0 表示浸水报警，1 表示离水报警。

        // 报警模式
        public static final byte  ALARM_GATEWAY		    =	0x00;	// 水浸感应器：报警模式有三种，0 表示控制网关，1 表示控制 网关和水浸感应器，2 表示不报警
        public static final byte  ALARM_GETEWAY_AND_SENSOR      =	0x01;	// 水浸感应器：报警模式有三种，0 表示控制网关，1 表示控制 网关和水浸感应器，2 表示不报警
        public static final byte  ALARM_NONE			=	0x02;	// 水浸感应器：报警模式有三种，0 表示控制网关，1 表示控制 网关和水浸感应器，2 表示不报警
    }
    public static final class  WaterSensorTriggerModeFormat {
        public static final byte SENSOR_TRIGGER_MODE = 0;       // 触发模式 0 表示浸水报警，1 表示离水报警
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class  WaterSensorAlarmTypeFormat {
        public static final byte SENSOR_ALARM_TYPE = 0;       // 水浸报警模式：0 表示控制网关，1 表示控制网关和水浸感应器，2 表示不报警
        public static final byte FORMAT_LENGTH = 1;
    }
    /**
     * Offsets 0–3 are the water sensor scan's 5–8 minus 5, e.g. SENSOR_TRIGGER_MODE 3 = 8 - 5.
     */
    public static final class  WaterSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 水浸感应器 Online/ Offline
        public static final byte SENSOR_BATTERY_ENERGY = 1;     // Byte 1 水浸感应器 电量
        public static final byte SENSOR_ALARM_TYPE = 2;         // Byte 2 水浸感应器 报警模式： 0 表示控制网关，1 表示控制网关和水浸感应器，2 表示不报警
        public static final byte SENSOR_TRIGGER_MODE = 3;       // Byte 3 水浸感应器 触发模式： 0 表示浸水报警，1 表示离水报警
        public static final byte FORMAT_LENGTH = 4;
    }

    /* 水浸感应器扫描上报格式定义 */
    public static final class ReportWaterSensorScanFormat {
        /**
         * Sensor scans carry no router SSID: after the five head bytes 0–4 come status 5, battery
         * 6, alarm type 7 and trigger mode 8, nine bytes in all.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte DEVICE_STATUS = 5;
        public static final byte DEVICE_BATTERY_ENERGY = 6;
        public static final byte DEVICE_ALARM_TYPE = 7;
        public static final byte DEVICE_TRIGGER_MODE = 8;
        public static final byte FORMAT_LENGTH = 9;
    }

    /* 传感器状态定义 */
    public static final class SensorStatus {
        /**
         * Three values: -1 unknown (0xFF on the wire), 0 not triggered, 1 triggered.
         */
        public static final byte SENSOR_UNKNOWN   = -1;
        public static final byte SENSOR_NO_TRIGGER   = 0;
        public static final byte SENSOR_TRIGGER  = 1;
    }

    /**
     * The gas, smoke, door and motion sensors share one shape: a two-byte status block with status
     * at 0 and battery at 1, and a seven-byte scan holding the same two items at 5 and 6, so scan
     * offset = status offset + 5.
     */
    public static final class CombustibleGasSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 可燃气感应器 Online/ Offline
        public static final byte SENSOR_BATTERY_ENERGY = 1;     // Byte 1 可燃气感应器 电量
        public static final byte FORMAT_LENGTH = 2;
    }
    public static final class ReportCombustibleGasSensorScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte DEVICE_STATUS = 5;
        public static final byte DEVICE_BATTERY_ENERGY = 6;
        public static final byte FORMAT_LENGTH = 7;
    }
    // 烟雾感应器
    public static final class SmokeSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 烟雾感应器 Online/ Offline
        public static final byte SENSOR_BATTERY_ENERGY = 1;     // Byte 1 烟雾感应器 电量
        public static final byte FORMAT_LENGTH = 2;
    }
    public static final class ReportSmokeSensorScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte DEVICE_STATUS = 5;
        public static final byte DEVICE_BATTERY_ENERGY = 6;
        public static final byte FORMAT_LENGTH = 7;
    }
    // 门磁感应器
    public static final class DoorSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 门磁感应器 Online/ Offline
        public static final byte SENSOR_BATTERY_ENERGY = 1;     // Byte 1 门磁感应器 电量
        public static final byte FORMAT_LENGTH = 2;
    }
    public static final class ReportDoorSensorScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte DEVICE_STATUS = 5;
        public static final byte DEVICE_BATTERY_ENERGY = 6;
        public static final byte FORMAT_LENGTH = 7;
    }
    // 人体感应器
    public static final class MotionSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 人体感应器 Online/ Offline
        public static final byte SENSOR_BATTERY_ENERGY = 1;     // Byte 1 人体感应器 电量
        public static final byte FORMAT_LENGTH = 2;
    }
    public static final class ReportMotionSensorScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte DEVICE_STATUS = 5;
        public static final byte DEVICE_BATTERY_ENERGY = 6;
        public static final byte FORMAT_LENGTH = 7;
    }

    /**
     * Single-byte pieces of the two-byte sensor blocks: status alone at 0 here, and in
     * BaseBatteryEnergyFormat the battery alone at 0 rather than at 1.
     */
    public static final class BaseSensorStatusFormat {
        public static final byte SENSOR_STATUS = 0;             // Byte 0 感应器 Online/ Offline
        public static final byte FORMAT_LENGTH = 1;
    }
    public static final class BaseBatteryEnergyFormat {
        public static final byte SENSOR_BATTERY_ENERGY = 0;     // Byte 0 感应器 电量
        public static final byte FORMAT_LENGTH = 1;
    }

    /* 感应器 end */

	/* RF转换器 begin */
    public static final class RFConverterInformationFormat {
        /**
         * The same first 49 bytes, 0x00–0x30, as the device information formats; the YET6956V4
         * variant below extends to 0x37 = 55 with a BLE MAC at 0x31–0x36, where the other formats
         * put DEVICE_RMAC.
         */
        public static final byte FORMAT_LENGTH = 0x31;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
    }

    public static final class RFConverterInformationFormatYET6956V4 {
        public static final byte FORMAT_LENGTH = 0x37;

        public static final byte DEVICE_TYPE_H = 0x00;
        public static final byte DEVICE_TYPE_L = 0x01;
        public static final byte DEVICE_MAC_HEAD = 0x02;
        public static final byte DEVICE_MAC_END = 0x07;
        public static final byte ETHERNET_METHOD = 0x08;
        public static final byte DEVICE_IP_HH = 0x09;
        public static final byte DEVICE_IP_HL = 0x0a;
        public static final byte DEVICE_IP_LH = 0x0b;
        public static final byte DEVICE_IP_LL = 0x0c;
        public static final byte ROUTER_SSID_HEAD = 0x0d;
        public static final byte ROUTER_SSID_END = 0x2c;
        public static final byte DEVICE_RSSI = 0x2d;
        public static final byte FIRMWARE_VERSION_H = 0x2e;
        public static final byte FIRMWARE_VERSION_M = 0x2f;
        public static final byte FIRMWARE_VERSION_L = 0x30;
        public static final byte DEVICE_BLE_MAC_HEAD = 0x31;
        public static final byte DEVICE_BLE_MAC_END = 0x36;
    }
    public static final class RFConverterStatusFormat {
        /**
         * One byte at 0; RFConverterStatus lists 0 for stop and 1 for start.
         */
        public static final byte REMOTE_SEND_CODE = 0;
        public static final byte FORMAT_LENGTH = 1;

    }
    public static final class RFConverterStatus {
        public static final byte STOP_SEND_CODE = 0x00;
        public static final byte START_SEND_CODE = 0x01;
    }

    public static final class ReportRFConverterScanFormat {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte FORMAT_LENGTH = 37;
    }
    /**
     * The plain RF converter scan is the shared head alone, 37 bytes; this variant appends a
     * six-byte BLE MAC at 37–42 (42 - 37 + 1 = 6), giving 43.
     */
    public static final class ReportRFConverterScanFormatYET6956V4 {
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte DEVICE_RSSI = 4;
        public static final byte ROUTER_SSID_HEAD = 5;
        public static final byte ROUTER_SSID_END = 36;
        public static final byte BLE_MAC_HEAD = 37;
        public static final byte BLE_MAC_END = 42;
        public static final byte FORMAT_LENGTH = 43;
    }

    /* RF转换器 end */

    /* 安全网关 begin */
    /* 网关当前开关状态定义 */
    public static final class GatewayStatus {
        /**
         * Three names share 0x00: WIFI_OFF, BASE_STATUS and ETHERNET_PORT_DISCONNECTED, so no two
         * of them can be separate case labels in one switch.
         */
        public static final byte WIFI_OFF = 0x00;
        public static final byte WIFI_ON = 0x01;

        public static final byte BASE_STATUS = 0x00;
        public static final byte ETHERNET_PORT_DISCONNECTED = 0x00;
        public static final byte ETHERNET_PORT_CONNECTED = 0x01;
    }
    /* 网关状态格式定义 */
    public static final class  GatewayStatusFormat {
        /**
         * The gateway scan carries the same two bytes at 51 and 52.
         */
        public static final byte WAN_STATUS = 0;                       // WAN 口网络状态
        public static final byte LAN1_STATUS = 1;                      // LAN 口网络状态
        public static final byte FORMAT_LENGTH = 2;
    }
    /* 网关产品信息格式定义 */
    public static final class  GatewayInformationFormat {
        /**
         * 50 bytes: version 0–2, ethernet method 3, Wi-Fi SSID 4–35 (0x04–0x23, 32 bytes), channel
         * 36, power 37, then three four-byte IPv4 addresses: WAN IP 38–41, WAN gateway 42–45, LAN
         * IP 46–49. WAN_IP_HL is written 0x027, which is 39, the same as 0x27.
         */
        public static final byte FIRMWARE_VERSION_H = 0x00;
        public static final byte FIRMWARE_VERSION_M = 0x01;
        public static final byte FIRMWARE_VERSION_L = 0x02;
        public static final byte ETHERNET_METHOD = 0x03;
        public static final byte WIFI_SSID_HEAD = 0x04;
        public static final byte WIFI_SSID_END = 0x23;
        public static final byte WIFI_CHANNEL = 0x24;
        public static final byte WIFI_POWER = 0x25;
        public static final byte WAN_IP_HH = 0x26;
        public static final byte WAN_IP_HL = 0x027;
        public static final byte WAN_IP_LH = 0x28;
        public static final byte WAN_IP_LL = 0x29;
        public static final byte WAN_GATEWAY_HH = 0x2a;                  // WAN 口网关地址
        public static final byte WAN_GATEWAY_HL = 0x2b;
        public static final byte WAN_GATEWAY_LH = 0x2c;
        public static final byte WAN_GATEWAY_LL = 0x2d;
        public static final byte LAN_IP_HH = 0x2e;                    // LAN 口IP地址
        public static final byte LAN_IP_HL = 0x2f;
        public static final byte LAN_IP_LH = 0x30;
        public static final byte LAN_IP_LL = 0x31;
        public static final byte FORMAT_LENGTH = 0x32;
    }

    // 网关设置
    public static final class  GatewaySettings {
        // 一级联动 安全报警
        public static final byte SECURITY_ALARM_DISABEL		    =	0x00;	// 安全报警 关闭
        public static final byte SECURITY_ALARM_ENABEL 		    =	0x01;	// 安全报警 开启
    }
    public static final class  GatewaySettingsFormat {
        /**
         * Two bytes, alarm flag then delay; AlarmDelayFormat and SecurityAlarmFormat hold each
         * alone at offset 0.
         */
        public static final byte SECURITY_ALARM = 0;                    // 一级联动 安全报警
        public static final byte ALARM_DELAY = 1;                       // 联动 延迟报警时间
        public static final byte FORMAT_LENGTH = 2;
    }

    /* Report 格式定义 */
    public static final class ReportGatewayScanFormat {
        /**
         * Built from the three gateway blocks after a one-byte DYNAMIC_CODE:
         * GatewayInformationFormat at 1–50 (each offset + 1, e.g. WAN_IP_HH 0x26 + 1 = 39),
         * GatewayStatusFormat at 51–52 and GatewaySettingsFormat at 53–54, so FORMAT_LENGTH 55 = 1
         * + 50 + 2 + 2. Unlike the other scans, offset 4 holds ETHERNET_METHOD, not RSSI.
         */
        public static final byte DYNAMIC_CODE = 0;
        public static final byte FIRMWARE_VERSION_H = 1;
        public static final byte FIRMWARE_VERSION_M = 2;
        public static final byte FIRMWARE_VERSION_L = 3;
        public static final byte ETHERNET_METHOD = 4;
        public static final byte WIFI_SSID_HEAD = 5;
        public static final byte WIFI_SSID_END = 36;
        public static final byte WIFI_CHANNEL = 37;
        public static final byte WIFI_POWER = 38;
        public static final byte WAN_IP_HH = 39;
        public static final byte WAN_IP_HL = 40;
        public static final byte WAN_IP_LH = 41;
        public static final byte WAN_IP_LL = 42;
        public static final byte WAN_GATEWAY_HH = 43;
        public static final byte WAN_GATEWAY_HL = 44;
        public static final byte WAN_GATEWAY_LH = 45;
        public static final byte WAN_GATEWAY_LL = 46;
        public static final byte LAN_IP_HH = 47;
        public static final byte LAN_IP_HL = 48;
        public static final byte LAN_IP_LH = 49;
        public static final byte LAN_IP_LL = 50;
        public static final byte WAN_STATUS = 51;
        public static final byte LAN_STATUS = 52;
        public static final byte SECURITY_ALARM = 53;
        public static final byte ALARM_DELAY = 54;
        public static final byte FORMAT_LENGTH = 55;
    }
    /* 安全网关 end */


    public static final class RemoteControlLearning {
		public static final byte  ALL_LEARNING       =	0x00;	// 全部进入学习模式
        public static final byte  CHANNEL1_LEARNING  =	0x01;	// ＣＨ１进入学习模式
        public static final byte  CHANNEL2_LEARNING  =	0x02;	// ＣＨ２进入学习模式
        public static final byte  CHANNEL3_LEARNING  =	0x03;	// ＣＨ３进入学习模式
        public static final byte  CHANNEL4_LEARNING  =	0x04;	// ＣＨ４进入学习模式
    }
}
