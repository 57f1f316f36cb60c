/*
 * Writes the contents of UDP packets from devices into rows of the local device database. Each
 * update method follows the same path. It rejects a packet the parser marked as bad and turns the
 * 6-byte source MAC into colon-separated hex with getStringMac. It opens the Database and reads
 * the stored online value through queryByMacUnionTable, then merges that value with whether the
 * caller passed an IP. It adds payload fields read at fixed offsets and calls updateData on the
 * table picked by the two device-type bytes, closing the database before the final return. Byte 1
 * of getDeviceType selects the device class and byte 0 the model within it. The payload length is
 * checked against the size of that model's layout before the fields are read. The two
 * getRemoteController methods use no database and return a decoded RemoteController or null.
 */
package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * 接收数据处理类
 * 目前包括：
 * 处理UDP广播扫描包数据写入数据库
 */
public class ReceiveDataManager {
    private static final String TAG = "ReceiveDataManager";
    /**
     * Created once in the constructor and reused by every method. Each update method opens it,
     * runs one lookup by MAC plus at most one updateData call, and closes it again before its
     * final return.
     */
    private Database mdatabase;
    /**
     * Kept only so the Database can be built from it in the constructor; no method in this class
     * reads it afterwards.
     */
    private Context mcontext;
    /**
     * Static, so one value is shared by every ReceiveDataManager instance. updateStatusToDatabase
     * stores the raw signed status byte of the latest RF converter status packet here, after that
     * packet passes its length check and before its row is updated. No method in this class reads
     * it back.
     */
    public static int devicestatusLocal;

    /**
     * 构造函数
     * @param context 安卓上下文
     */
    public ReceiveDataManager(Context context){
        mcontext = context;
        // Only builds the Database wrapper. Opening the connection is left to each update method,
        // which pairs open() with close() around its own lookup and write.
        mdatabase = new Database(mcontext);
    }


    /**
     * 从byte[6]中提取并转换成String类型MAC地址
     * @param devicemac MAC地址存储在byte[6]中
     * @return String类型MAC地址
     */
    private String getStringMac(byte[] devicemac){
        // Each of the six bytes becomes hex text through DataManager.byteToStrHex, and the parts
        // are joined with colons. Every lookup and updateData call in this class keys on this
        // string, so its form has to match what is stored in the mac columns. Only indexes 0 to 5
        // are read: a longer array is cut to six bytes, and a shorter one throws
        // ArrayIndexOutOfBoundsException before any database work starts.
        String mac = DataManager.byteToStrHex(devicemac[0])+":"
                +DataManager.byteToStrHex(devicemac[1])+":"
                +DataManager.byteToStrHex(devicemac[2])+":"
                +DataManager.byteToStrHex(devicemac[3])+":"
                +DataManager.byteToStrHex(devicemac[4])+":"
                +DataManager.byteToStrHex(devicemac[5]);

        return mac;
    }


    /**
     * 处理扫描UDP包数据写入数据库
     * 按设备类别和设备类型校验数据长度，并更新对应设备表中该MAC的记录
     * @param deviceip 设备IP地址，为空时表示不是在局域网内扫描到的
     * @param updpackage 解析后的UDP回包
     * @return 更新结果
     */
    public boolean updateScanDataToDatabase(String deviceip, UDPPackageParse updpackage){
        // stringmac stays null until the MAC lookup succeeds. It then becomes the key handed to
        // every updateData call in the class switch below.
        String mac = null,stringmac = null;
        byte deviceclass,devicetype;
        byte[] datapackage;
        int length;
        // Starts as true. It becomes false only for an unsupported model in class 1 or class 33,
        // for class 8 and for unknown classes. A length mismatch returns false directly instead of
        // going through this flag.
        boolean cmdresult = true;
        // The bad-package check runs before the database is opened, so this early return leaves
        // nothing open.
        if(updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase Receive Bad UDP Package!");
            return false;
        }

        //for log
        MainDefine.LOGEJSON(updpackage.toString());

        // Across this class, getDeviceType()[1] is the device class and [0] the model within that
        // class. The branches below choose a payload layout and a target table from these two
        // bytes.
        deviceclass = updpackage.getDeviceType()[1];
        devicetype = updpackage.getDeviceType()[0];
        mac = getStringMac(updpackage.getSourceMac());
        length = updpackage.getDataLength();
        // In every scan layout handled below, index 0 of the payload is never read. Bytes 1 to 3
        // hold the firmware version and byte 4 the signal value, and the model-specific fields
        // follow from byte 5 on.
        datapackage = updpackage.getPackageData();


        //打开数据库
        mdatabase.open();
        // Loaded from the row's online column before any branch uses it. The -1 start is never
        // read, because a missing row returns early.
        int onlinelcation = -1; //1 表示在局域网内可访问  2 表示在局域网外可访问  3 表示在局域网内和局域网外均可访问

        // Only the first result row is used, and it must expose an online column. A device with no
        // matching row ends the method with false, so scan packets refresh known devices and never
        // add new ones.
        Cursor cursor = mdatabase.queryByMacUnionTable(mac);
        int isdata = 0;
        if(cursor != null && cursor.moveToFirst()){
            //扫描到已绑定设备
            stringmac = mac;
            //取出当前的online值
            onlinelcation = cursor.getInt(cursor.getColumnIndex("online"));
            // The cursor is closed as soon as the online value has been copied out, and it is
            // closed again in the not-found branch below. No cursor stays open while the update
            // values are built.
            cursor.close();
            isdata = 1;
        }
        else {
            //更新失败
            MainDefine.DEBUG_PRINTLN("->In ReceiveDataManager updateScanDataToDatabase not find device mac=" + mac);
            cmdresult = false;

            //关闭数据库
            if(cursor != null){cursor.close();}
            // The not-found path closes the database itself, because it returns before the shared
            // close at the end of the method.
            mdatabase.close();
            return cmdresult;
        }

        if(isdata == 1){
            //已绑定设备更新数据
            ContentValues updatevalues = new ContentValues();
            // Class 1 covers two tables. Type 1 writes its 55-byte layout to smart_gateway_device,
            // and the listed RF converter types write to rf_converter_device.
            if(deviceclass == 1){
                int version = 0;
                // Types 5 to 10, 12, 13, 15 and 17 share one 37-byte layout. Types 11 and 16 add a
                // 6-byte address at offsets 37 to 42, giving 43 bytes. Type 1 uses 55 bytes. Any
                // other model reaches default and writes nothing.
                switch (devicetype){
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 15:
                    case 17:
                        //扫描包
                        if(deviceip == null || deviceip.equals("")){
                            // With no IP, the remote flag (2) is merged into the stored state. A
                            // stored 1 or 3 gives 3 and anything else gives 2, so a row stored as
                            // 1 that is then scanned without an IP becomes 3. These values are
                            // only staged in updatevalues, and nothing is written if the length
                            // check below fails.
                            if(onlinelcation == 1 || onlinelcation == 3){
                                //此设备一定是从广域网中扫描到的
                                onlinelcation = 3;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 2;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                        }
                        else{
                            //设备的IP地址不为空
                            if(onlinelcation == 2 || onlinelcation == 3){
                                //此设备一定是从局域网中扫描到的
                                onlinelcation = 3;
                                // With an IP, the LAN flag (1) is merged in and the address is
                                // recorded: a stored 2 or 3 gives 3 and anything else gives 1. For
                                // example, a row holding 0 that is scanned on the LAN becomes 1.
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 1;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            // The IP column is written only when the packet came with an address.
                            // A scan without an IP leaves the last known address in place.
                            updatevalues.put("ip",deviceip);
                        }

                        // 37 bytes hold the version at offsets 1 to 3, the signal byte at 4 and a
                        // 32-byte SSID at 5 to 36 (4 + 32 = 36, the last index). Any other length
                        // returns false before a field is read.
                        if(length != 37){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        // Each version byte is masked with 0xff so it reads as 0 to 255, not as a
                        // negative signed value. Bytes 1, 2, 3 become "1.2.3".
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        // version_code packs the three parts as a*100 + b*10 + c, so 1.2.3 becomes
                        // 100 + 20 + 3 = 123. A part above 9 carries into the next place: 1.12.0
                        // gives 100 + 120 + 0 = 220.
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        // The raw byte is stored through ContentValues.put(String, Byte), so it
                        // keeps its sign. A byte of 0xC4 is stored as -60.
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] ssidsh = new byte[32];
                        // The SSID is a fixed 32-byte field copied from offset 5.
                        // DataManager.bytesToString decides how trailing padding appears in the
                        // stored text.
                        System.arraycopy(datapackage,5,ssidsh,0,ssidsh.length);
                        updatevalues.put("rssid",DataManager.bytesToString(ssidsh));

                        //更新数据库
                        mdatabase.updateData("rf_converter_device",updatevalues,"mac",stringmac);
                        break;

                    // Types 11 and 16 use the 37-byte layout plus a 6-byte address at offsets 37
                    // to 42, 43 bytes in all.
                    case 11:
                    case 16:
                        //扫描包
                        if(deviceip == null || deviceip.equals("")){
                            if(onlinelcation == 1 || onlinelcation == 3){
                                //此设备一定是从广域网中扫描到的
                                onlinelcation = 3;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 2;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                        }
                        else{
                            //设备的IP地址不为空
                            if(onlinelcation == 2 || onlinelcation == 3){
                                //此设备一定是从局域网中扫描到的
                                onlinelcation = 3;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 1;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            updatevalues.put("ip",deviceip);
                        }

                        if(length != 43){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] ssidlight = new byte[32];
                        System.arraycopy(datapackage,5,ssidlight,0,ssidlight.length);
                        updatevalues.put("rssid",DataManager.bytesToString(ssidlight));
                        //BLE
                        byte[] ble = new byte[6];
                        // The six bytes at offsets 37 to 42 are formatted the same way
                        // getStringMac formats the source MAC, so the ble_mac column holds
                        // colon-separated hex.
                        System.arraycopy(datapackage,37,ble,0,ble.length);
                        String bleaddr = DataManager.byteToStrHex(ble[0])+":"
                                +DataManager.byteToStrHex(ble[1])+":"
                                +DataManager.byteToStrHex(ble[2])+":"
                                +DataManager.byteToStrHex(ble[3])+":"
                                +DataManager.byteToStrHex(ble[4])+":"
                                +DataManager.byteToStrHex(ble[5]);
                        updatevalues.put("ble_mac",bleaddr);

                        //更新数据库
                        mdatabase.updateData("rf_converter_device",updatevalues,"mac",stringmac);
                        break;

                    // The type 1 layout is 55 bytes. The SSID at 5 to 36 goes to both wifi_ssid
                    // and rssid, the channel is at 37 and the power at 38. Three dotted quads
                    // follow at 39 to 42, 43 to 46 and 47 to 50, then four single-byte settings at
                    // 51 to 54, and the row goes to smart_gateway_device.
                    case 1:
                        //扫描包
                        if(deviceip == null || deviceip.equals("")){
                            if(onlinelcation == 1 || onlinelcation == 3){
                                //此设备一定是从广域网中扫描到的
                                onlinelcation = 3;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 2;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                        }
                        else{
                            //设备的IP地址不为空
                            if(onlinelcation == 2 || onlinelcation == 3){
                                //此设备一定是从局域网中扫描到的
                                onlinelcation = 3;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            else{
                                onlinelcation = 1;
                                updatevalues.put("online",(byte)onlinelcation);
                            }
                            updatevalues.put("ip",deviceip);
                        }

                        if(length != 55){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        // The version is decoded from offsets 1 to 3 as in the converter layouts.
                        // For example, 2, 0, 5 gives "2.0.5" and code 205.
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        int rwanrssi = datapackage[4];
                        byte[] rwanssid = new byte[32];
                        System.arraycopy(datapackage,5,rwanssid,0,rwanssid.length);
                        //wifi ssid
                        updatevalues.put("wifi_ssid",DataManager.bytesToString(rwanssid));
                        updatevalues.put("rssid",DataManager.bytesToString(rwanssid));
                        // Channel and power are stored as signed Bytes without masking, so a raw
                        // byte above 0x7F is stored as a negative number.
                        updatevalues.put("wifi_channel",datapackage[37]);
                        updatevalues.put("wifi_power",datapackage[38]);
                        //ip
                        updatevalues.put("wan_ip",(datapackage[39] & 0xff) + "." + (datapackage[40] & 0xff) + "."
                                + (datapackage[41] & 0xff) + "." + (datapackage[42] & 0xff));
                        //gateway
                        updatevalues.put("wan_gateway",(datapackage[43] & 0xff) + "." + (datapackage[44] & 0xff) + "."
                                + (datapackage[45] & 0xff) + "." + (datapackage[46] & 0xff));
                        //dns
                        updatevalues.put("wan_ip",(datapackage[47] & 0xff) + "." + (datapackage[48] & 0xff) + "."
                                + (datapackage[49] & 0xff) + "." + (datapackage[50] & 0xff));
                        //wan status
                        updatevalues.put("wan_status",datapackage[51]);
                        //lan status
                        updatevalues.put("lan1_status",datapackage[52]);
                        //alarm
                        updatevalues.put("security_alarm",datapackage[53]);
                        //alarm protect time
                        updatevalues.put("alarm_delay",datapackage[54]);

                        //更新数据库
                        mdatabase.updateData("smart_gateway_device",updatevalues,"mac",stringmac);
                        break;

                    // An unlisted class 1 model writes nothing. cmdresult becomes false, and the
                    // database is closed at the shared exit at the end of the method.
                    default:
                        //不支持的设备类型
                        cmdresult = false;
                        break;
                }
            }
            else if(deviceclass == 2){
                //门类设备
                if(deviceip == null || deviceip.equals("")){
                    // Door devices merge the online state before the model switch. Every door
                    // model therefore gets its online and IP columns refreshed, including models
                    // that fall into default and write nothing else.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }


                // Types 1, 5 and 6 share a 45-byte layout. Type 4 extends it to 56 bytes, type 7
                // to 49 and type 8 to 47, and type 9 uses 51 bytes with 32-bit travel values. All
                // of them write door_control_device.
                switch (devicetype){
                    case 1:
                    case 5:
                    case 6:
                        // The 45-byte door layout holds the version at 1 to 3, the signal at 4 and
                        // the SSID at 5 to 36. Offsets 37 and 38 are skipped. Status is at 39,
                        // current travel at 40, lock at 41, total travel at 42, and the close
                        // delay at 43 and 44.
                        if(length != 45){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rssid = new byte[32];
                        System.arraycopy(datapackage,5,rssid,0,rssid.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rssid));

                        updatevalues.put("status",datapackage[39]);
                        updatevalues.put("current_journey",datapackage[40]);
                        updatevalues.put("lock",datapackage[41]);
                        updatevalues.put("total_journey",datapackage[42]);
                        // The close delay is a big-endian 16-bit value assembled from two unsigned
                        // bytes: 0x01, 0x2C gives 256 + 44 = 300.
                        updatevalues.put("delay_close",((datapackage[43] & 0xff) << 8) | (datapackage[44] & 0xff));

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Type 4 repeats the 45-byte door fields and adds eleven one-byte settings at
                    // offsets 45 to 55, one column each. That makes 56 bytes.
                    case 4:
                        if(length != 56){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version4 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version4 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version4);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rssid4 = new byte[32];
                        System.arraycopy(datapackage,5,rssid4,0,rssid4.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rssid4));

                        updatevalues.put("status",datapackage[39]);
                        updatevalues.put("current_journey",datapackage[40]);
                        updatevalues.put("lock",datapackage[41]);
                        updatevalues.put("total_journey",datapackage[42]);
                        updatevalues.put("delay_close",((datapackage[43] & 0xff) << 8) | (datapackage[44] & 0xff));
                        // The setting bytes go into their columns as signed Bytes. A setting byte
                        // of 0xFF is stored as -1.
                        updatevalues.put("set_method",datapackage[45]);
                        updatevalues.put("motor_direction",datapackage[46]);
                        updatevalues.put("auto_close",datapackage[47]);
                        updatevalues.put("soft_start_stop",datapackage[48]);
                        updatevalues.put("soft_start_time",datapackage[49]);
                        updatevalues.put("soft_stop_time",datapackage[50]);
                        updatevalues.put("motor_speed",datapackage[51]);
                        updatevalues.put("lock_set",datapackage[52]);
                        updatevalues.put("rf_key",datapackage[53]);
                        updatevalues.put("limit_switch",datapackage[54]);
                        updatevalues.put("ir_switch",datapackage[55]);

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Type 7 repeats the 45-byte door fields and adds four settings at 45 to 48
                    // (set_method, motor_direction, auto_close and rf_key), giving 49 bytes.
                    case 7:
                        if(length != 49){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version7 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version7 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version7);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rssid7 = new byte[32];
                        System.arraycopy(datapackage,5,rssid7,0,rssid7.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rssid7));

                        updatevalues.put("status",datapackage[39]);
                        updatevalues.put("current_journey",datapackage[40]);
                        updatevalues.put("lock",datapackage[41]);
                        updatevalues.put("total_journey",datapackage[42]);
                        updatevalues.put("delay_close",((datapackage[43] & 0xff) << 8) | (datapackage[44] & 0xff));
                        updatevalues.put("set_method",datapackage[45]);
                        updatevalues.put("motor_direction",datapackage[46]);
                        updatevalues.put("auto_close",datapackage[47]);
                        updatevalues.put("rf_key",datapackage[48]);

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Type 8 moves fields compared with the other door layouts. It has two
                    // current-travel bytes at 40 and 41, two total-travel bytes at 42 and 43, the
                    // close delay at 44 and 45, and a motor state at 46, giving 47 bytes. It has
                    // no lock byte.
                    case 8:
                        if(length != 47){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version8 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version8 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version8);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rssid8 = new byte[32];
                        System.arraycopy(datapackage,5,rssid8,0,rssid8.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rssid8));

                        updatevalues.put("status",datapackage[39]);
                        updatevalues.put("current_journey",datapackage[40]);
                        updatevalues.put("current_journey_2",datapackage[41]);
                        updatevalues.put("total_journey",datapackage[42]);
                        updatevalues.put("total_journey_2",datapackage[43]);
                        updatevalues.put("delay_close",((datapackage[44] & 0xff) << 8) | (datapackage[45] & 0xff));
                        // This is the only door field masked with 0xff, so it is stored as 0 to
                        // 255 rather than as a signed byte.
                        updatevalues.put("motor_control_state",datapackage[46] & 0xff);

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Type 9 stores both travel values as 32-bit big-endian numbers: current at 40
                    // to 43 and total at 45 to 48. The lock byte sits between them at 44, and the
                    // close delay at 49 and 50, giving 51 bytes.
                    case 9:
                        if(length != 51){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version9 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version9 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version9);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rssid9 = new byte[32];
                        System.arraycopy(datapackage,5,rssid9,0,rssid9.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rssid9));

                        updatevalues.put("status",datapackage[39]);
                        // Each byte goes through DataManager.byteToInt before being shifted into
                        // place, highest byte first. For example, 0x00, 0x00, 0x01, 0x00 gives
                        // 256.
                        updatevalues.put("current_journey",
                                (DataManager.byteToInt(datapackage[40]) << 24) |
                                        (DataManager.byteToInt(datapackage[41]) << 16) |
                                        (DataManager.byteToInt(datapackage[42]) << 8) |
                                        (DataManager.byteToInt(datapackage[43])));
                        updatevalues.put("lock",datapackage[44]);
                        updatevalues.put("total_journey",
                                (DataManager.byteToInt(datapackage[45]) << 24) |
                                        (DataManager.byteToInt(datapackage[46]) << 16) |
                                        (DataManager.byteToInt(datapackage[47]) << 8) |
                                        (DataManager.byteToInt(datapackage[48])));
                        updatevalues.put("delay_close",((datapackage[49] & 0xff) << 8) | (datapackage[50] & 0xff));

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    default:
                        //其他类型只更新在线状态
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;
                }
            }
            else if(deviceclass == 3){
                //窗类设备
                if(deviceip == null || deviceip.equals("")){
                    // Window devices stage online and IP with the same merge, before the length
                    // check that follows the model switch.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                // Only models 1 and 2 have a length check here: 45 bytes for model 1 and 46 for
                // model 2. Other models skip it and go straight to the shared field reads below.
                switch (devicetype){
                    case 1:
                        //类型1的长度为45
                        if(length != 45){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        break;

                    case 2:
                        //类型2的长度为46
                        if(length != 46){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        break;
                }

                // Shared window layout: version at 1 to 3, signal at 4, SSID at 5 to 36, status at
                // 39, current travel at 40, lock at 41, mode at 42, direction at 43 and total
                // travel at 44. The window total travel is at 44, unlike 42 in the door layout.
                int version01 = 0;
                updatevalues.put("software_version",
                        (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                version01 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                updatevalues.put("version_code",version01);
                updatevalues.put("rssi",datapackage[4]);
                //SSID
                byte[] rssid01 = new byte[32];
                System.arraycopy(datapackage,5,rssid01,0,rssid01.length);
                updatevalues.put("rssid",DataManager.bytesToString(rssid01));

                updatevalues.put("status",datapackage[39]);
                updatevalues.put("current_journey",datapackage[40]);
                updatevalues.put("lock",datapackage[41]);
                updatevalues.put("total_journey",datapackage[44]);
                updatevalues.put("mode",datapackage[42]);
                updatevalues.put("direction",datapackage[43]);
                // Only model 2's extra byte at offset 45 is stored, as cascading. Model 1 leaves
                // that column unchanged.
                if(devicetype == 2){
                    updatevalues.put("cascading",datapackage[45]);
                }
                //更新数据库
                mdatabase.updateData("window_control_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 4){
                //窗帘设备
                if(deviceip == null || deviceip.equals("")){
                    // The curtain branch merges the online state like the other classes. On the
                    // length mismatch below, the staged values are dropped unwritten.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                //长度固定为47
                if(length != 47){
                    //数据格式不匹配
                    MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                    return false;
                }
                // The 47-byte curtain layout holds status at 39, current travel at 40, lock at 41,
                // speed at 42, touch at 43, direction at 44, total travel at 45 and cascading at
                // 46. The put calls below are not in offset order.
                int version = 0;
                updatevalues.put("software_version",
                        (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                updatevalues.put("version_code",version);
                updatevalues.put("rssi",datapackage[4]);
                //SSID
                byte[] rssid = new byte[32];
                System.arraycopy(datapackage,5,rssid,0,rssid.length);
                updatevalues.put("rssid",DataManager.bytesToString(rssid));

                updatevalues.put("status",datapackage[39]);
                updatevalues.put("speed",datapackage[42]);
                updatevalues.put("current_journey",datapackage[40]);
                updatevalues.put("lock",datapackage[41]);
                updatevalues.put("total_journey",datapackage[45]);
                updatevalues.put("touch",datapackage[43]);
                updatevalues.put("cascading",datapackage[46]);
                updatevalues.put("direction",datapackage[44]);
                //更新数据库
                mdatabase.updateData("curtain_control_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 5){
                //灯控设备
                if(deviceip == null || deviceip.equals("")){
                    // Light controllers go through the same online merge before their fixed
                    // 44-byte length check.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                //长度固定为44
                if(length != 44){
                    //数据格式不匹配
                    MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                    return false;
                }
                // The light layout puts status at offset 37, right after the SSID, instead of 39
                // as in the door and window layouts. Brightness, color temperature, the three RGB
                // bytes and the gradual setting fill 38 to 43.
                int version1 = 0;
                updatevalues.put("software_version",
                        (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                version1 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                updatevalues.put("version_code",version1);
                updatevalues.put("rssi",datapackage[4]);
                //SSID
                byte[] light = new byte[32];
                System.arraycopy(datapackage,5,light,0,light.length);
                updatevalues.put("rssid",DataManager.bytesToString(light));
                //status
                updatevalues.put("status",datapackage[37]);
                //params
                updatevalues.put("brightness",datapackage[38]);
                // The color and level bytes are stored signed, so a red level of 0xFF is stored as
                // -1.
                updatevalues.put("color_temperature",datapackage[39]);
                updatevalues.put("rgb_r",datapackage[40]);
                updatevalues.put("rgb_g",datapackage[41]);
                updatevalues.put("rgb_b",datapackage[42]);
                updatevalues.put("gradual",datapackage[43]);

                //更新数据库
                mdatabase.updateData("light_control_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 6){
                //插座设备
                if(deviceip == null || deviceip.equals("")){
                    // Plug devices merge the online state first. Each of the three plug layouts
                    // below then checks its own length.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                // Model 2 uses 47 bytes with a USB status byte. Model 4 uses 38 bytes with status
                // only. Any other model is expected to send 46 bytes without the USB byte, so its
                // measurements sit one offset earlier.
                switch (devicetype){

                    // Model 2 layout: status at 37, USB status at 38, 16-bit voltage at 39 and 40,
                    // 16-bit current at 41 and 42, and 32-bit power at 43 to 46.
                    case 2:
                        //长度固定为47
                        if(length != 47){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version01 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version01 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version01);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] p6x = new byte[32];
                        System.arraycopy(datapackage,5,p6x,0,p6x.length);
                        updatevalues.put("rssid",DataManager.bytesToString(p6x));
                        //status
                        updatevalues.put("status",datapackage[37]);
                        //usb
                        updatevalues.put("usb_status",datapackage[38]);
                        //params
                        updatevalues.put("voltage",((datapackage[39] & 0xff) << 8) | (datapackage[40] & 0xff));
                        // Voltage and current are big-endian unsigned 16-bit values. For example,
                        // 0x08, 0x98 gives 2048 + 152 = 2200.
                        updatevalues.put("current",((datapackage[41] & 0xff) << 8) | (datapackage[42] & 0xff));
                        // The four bytes form a signed 32-bit int that is then widened to double.
                        // For example, 0x00, 0x00, 0x03, 0xE8 gives 1000.0, and a top byte of 0x80
                        // or more gives a negative value.
                        updatevalues.put("power",
                                (double)(((datapackage[43] & 0xff) << 24) |
                                        ((datapackage[44] & 0xff) << 16) |
                                        ((datapackage[45] & 0xff) << 8) |
                                        (datapackage[46] & 0xff)));

                        //更新数据库
                        mdatabase.updateData("plug_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Model 4 sends only the common head plus one status byte at 37, so voltage,
                    // current, power and USB columns are left as they were.
                    case 4:
                        //长度固定为38
                        if(length != 38){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version04 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version04 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version04);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] p4td = new byte[32];
                        System.arraycopy(datapackage,5,p4td,0,p4td.length);
                        updatevalues.put("rssid",DataManager.bytesToString(p4td));
                        //status
                        updatevalues.put("status",datapackage[37]);

                        //更新数据库
                        mdatabase.updateData("plug_control_device",updatevalues,"mac",stringmac);
                        break;

                    // The default plug layout has no USB byte, so voltage is at 38 and 39, current
                    // at 40 and 41, and power at 42 to 45 (46 bytes). usb_status is set to -1 in
                    // place of a reported value.
                    default:
                        //长度固定为46
                        if(length != 46){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version00 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version00 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version00);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] p6wx = new byte[32];
                        System.arraycopy(datapackage,5,p6wx,0,p6wx.length);
                        updatevalues.put("rssid",DataManager.bytesToString(p6wx));
                        //status
                        updatevalues.put("status",datapackage[37]);
                        //usb 无来源def = -1
                        updatevalues.put("usb_status",(byte)0xff);
                        //params来源自38
                        updatevalues.put("voltage",((datapackage[38] & 0xff) << 8) | (datapackage[39] & 0xff));
                        // Current is decoded the same way as voltage, one offset earlier than in
                        // model 2.
                        updatevalues.put("current",((datapackage[40] & 0xff) << 8) | (datapackage[41] & 0xff));
                        updatevalues.put("power",
                                (double)(((datapackage[42] & 0xff) << 24) |
                                        ((datapackage[43] & 0xff) << 16) |
                                        ((datapackage[44] & 0xff) << 8) |
                                        (datapackage[45] & 0xff)));

                        //更新数据库
                        mdatabase.updateData("plug_control_device",updatevalues,"mac",stringmac);

                }
            }
            else if(deviceclass == 7){
                //开关设备
                if(deviceip == null || deviceip.equals("")){
                    // Switch devices merge the online state before the model switch, so the staged
                    // values are lost if either length check fails.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                // Listing default first does not change matching. Models 7 to 10 and 12 to 14 take
                // the 45-byte case, and every other model, including 11, takes the 44-byte
                // default.
                switch (devicetype){

                    // Default switch layout: mode at 39 and four channel states at 40 to 43.
                    // Offsets 37 and 38 are not read, and the overall status column is set to -1.
                    default:
                        //长度固定为44
                        if(length != 44){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version01 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version01 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version01);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] wifiss = new byte[32];
                        System.arraycopy(datapackage,5,wifiss,0,wifiss.length);
                        updatevalues.put("rssid",DataManager.bytesToString(wifiss));
                        //mode
                        updatevalues.put("mode",datapackage[39]);
                        //无总status，写入-1
                        updatevalues.put("status",(byte)0xff);
                        //status
                        updatevalues.put("status1",datapackage[40]);
                        // status1 to status4 are written separately for each channel. The single
                        // status column carries only the -1 written above.
                        updatevalues.put("status2",datapackage[41]);
                        updatevalues.put("status3",datapackage[42]);
                        updatevalues.put("status4",datapackage[43]);

                        //更新数据库
                        mdatabase.updateData("switch_control_device",updatevalues,"mac",stringmac);
                        break;

                    // These models send one more byte than the default, at offset 44. It is read
                    // as set_method for some of them.
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 13:
                    case 14:
                        //长度固定为45
                        if(length != 45){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version02 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version02 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version02);
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] rfss = new byte[32];
                        System.arraycopy(datapackage,5,rfss,0,rfss.length);
                        updatevalues.put("rssid",DataManager.bytesToString(rfss));
                        //mode
                        updatevalues.put("mode",datapackage[39]);
                        //无总status，写入-1
                        updatevalues.put("status",(byte)0xff);
                        //status
                        updatevalues.put("status1",datapackage[40]);
                        updatevalues.put("status2",datapackage[41]);
                        updatevalues.put("status3",datapackage[42]);
                        updatevalues.put("status4",datapackage[43]);
                        // Models 8 and 10 pass the 45-byte check, but their byte 44 is ignored, so
                        // their set_method column keeps its old value.
                        if(devicetype == 7 || devicetype == 9 ||
                                devicetype == 12 || devicetype == 13 || devicetype == 14){
                            //set_method
                            updatevalues.put("set_method",datapackage[44]);
                        }

                        //更新数据库
                        mdatabase.updateData("switch_control_device",updatevalues,"mac",stringmac);
                        break;
                }
            }
            else if(deviceclass == 8){
                //不处理
                cmdresult = false;
                //关闭数据库
                mdatabase.close();
                // Class 8 returns before anything is staged. Its row, including the online column,
                // is left untouched, and the caller gets false.
                return cmdresult;
            }
            else if(deviceclass == 9){
                //智能热水器设备
                if(deviceip == null || deviceip.equals("")){
                    // The water heater branch stages online and IP, then requires exactly 53
                    // bytes.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                //长度固定为53
                if(length != 53){
                    //数据格式不匹配
                    MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                    return false;
                }
                // Water heater layout: status at 37, mode type at 38, heating state at 39 and
                // water level at 40. Offsets 41 to 44 are not read. Target temperature is at 45
                // and 46, current temperature at 47 and 48, and the start and end hour and minute
                // at 49 to 52.
                int version = 0;
                updatevalues.put("software_version",
                        (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                updatevalues.put("version_code",version);
                updatevalues.put("rssi",datapackage[4]);
                //SSID
                byte[] wh1 = new byte[32];
                System.arraycopy(datapackage,5,wh1,0,wh1.length);
                updatevalues.put("rssid",DataManager.bytesToString(wh1));
                //status
                updatevalues.put("status",datapackage[37]);
                //params
                updatevalues.put("heating_status",datapackage[39]);
                updatevalues.put("water_level",datapackage[40]);
                // Both temperatures are big-endian unsigned 16-bit values. For example, 0x01, 0x2C
                // gives 300.
                updatevalues.put("target_temperature",((datapackage[45] & 0xff) << 8) | (datapackage[46] & 0xff));
                updatevalues.put("current_temperature",((datapackage[47] & 0xff) << 8) | (datapackage[48] & 0xff));
                updatevalues.put("mode_type",datapackage[38]);
                //时间格式 HH:mm:00
                int wh1sth = datapackage[49] & 0xff;
                // Hours and minutes are zero-padded to two digits. For example, 7 becomes "07" and
                // 12 stays "12", while a byte of 255 stays "255" because padding only applies to
                // single digits.
                String wh1sh = String.valueOf(wh1sth).length() > 1 ? String.valueOf(wh1sth) :
                      "0" + String.valueOf(wh1sth);
                int wh1stm = datapackage[50] & 0xff;
                String wh1sm = String.valueOf(wh1stm).length() > 1 ? String.valueOf(wh1stm) :
                        "0" + String.valueOf(wh1stm);
                // The stored time has the form HH:mm:00. Hour 6 and minute 30 give "06:30:00".
                updatevalues.put("start_time",wh1sh + ":" + wh1sm + ":00");
                int wh1eth = datapackage[51] & 0xff;
                String wh1eh = String.valueOf(wh1eth).length() > 1 ? String.valueOf(wh1eth) :
                        "0" + String.valueOf(wh1eth);
                int wh1etm = datapackage[52] & 0xff;
                String wh1em = String.valueOf(wh1etm).length() > 1 ? String.valueOf(wh1etm) :
                        "0" + String.valueOf(wh1etm);
                // The end time is built exactly like the start time, from offsets 51 and 52.
                updatevalues.put("end_time",wh1eh + ":" + wh1em + ":00");

                //更新数据库
                mdatabase.updateData("water_heater_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 33){
                //安防类设备
                if(deviceip == null || deviceip.equals("")){
                    // Security sensors stage online and IP before their model switch. An
                    // unsupported model still ends with false and no write.
                    if(onlinelcation == 1 || onlinelcation == 3){
                        //此设备一定是从广域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 2;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                }
                else{
                    //设备的IP地址不为空
                    if(onlinelcation == 2 || onlinelcation == 3){
                        //此设备一定是从局域网中扫描到的
                        onlinelcation = 3;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    else{
                        onlinelcation = 1;
                        updatevalues.put("online",(byte)onlinelcation);
                    }
                    updatevalues.put("ip",deviceip);
                }

                // Models 1 to 4 share a 7-byte layout: version at 1 to 3, signal at 4, status at 5
                // and battery at 6. Model 5 adds two bytes at 7 and 8. These short layouts carry
                // no SSID.
                switch (devicetype) {

                    case 0x01:
                        //扫描包
                        //长度固定为7
                        if(length != 7){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version6 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version6 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version6);
                        updatevalues.put("rssi",datapackage[4]);

                        // Status and battery level are stored as signed Bytes, so a battery byte
                        // of 0x64 is stored as 100.
                        updatevalues.put("status",datapackage[5]);
                        updatevalues.put("battery_energy",datapackage[6]);

                        //更新数据库
                        mdatabase.updateData("motion_sensor_device",updatevalues,"mac",stringmac);
                        break;

                    case 0x02:
                        //扫描包
                        //长度固定为7
                        if(length != 7){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version07 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version07 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version07);
                        updatevalues.put("rssi",datapackage[4]);

                        updatevalues.put("status",datapackage[5]);
                        updatevalues.put("battery_energy",datapackage[6]);

                        //更新数据库
                        mdatabase.updateData("door_sensor_device",updatevalues,"mac",stringmac);
                        break;

                    case 0x03:
                        //扫描包
                        //长度固定为7
                        if(length != 7){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version08 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version08 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version08);
                        updatevalues.put("rssi",datapackage[4]);

                        updatevalues.put("status",datapackage[5]);
                        updatevalues.put("battery_energy",datapackage[6]);

                        //更新数据库
                        mdatabase.updateData("smoke_sensor_device",updatevalues,"mac",stringmac);
                        break;

                    case 0x04:
                        //扫描包
                        //长度固定为7
                        if(length != 7){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version09 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version09 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version09);
                        updatevalues.put("rssi",datapackage[4]);

                        updatevalues.put("status",datapackage[5]);
                        updatevalues.put("battery_energy",datapackage[6]);

                        //更新数据库
                        mdatabase.updateData("combustible_gas_sensor_device",updatevalues,"mac",stringmac);
                        break;

                    // Model 5 is 9 bytes long. The extra bytes at 7 and 8 go to alarm_type and
                    // trigger_mode in water_sensor_device.
                    case 0x05:
                        //扫描包
                        //长度固定为9
                        if(length != 9){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        int version10 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version10 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version10);
                        updatevalues.put("rssi",datapackage[4]);

                        updatevalues.put("status",datapackage[5]);
                        updatevalues.put("battery_energy",datapackage[6]);
                        updatevalues.put("alarm_type",datapackage[7]);
                        updatevalues.put("trigger_mode",datapackage[8]);

                        //更新数据库
                        mdatabase.updateData("water_sensor_device",updatevalues,"mac",stringmac);
                        break;

                    default:
                        //不支持的设备类型
                        cmdresult = false;
                        break;

                }
            }
            else{
                //更新失败
                cmdresult = false;

                //关闭数据库
                mdatabase.close();
                // An unknown class closes the database and returns false without staging or
                // writing anything.
                return cmdresult;
            }
        }

        //关闭数据库
        mdatabase.close();
        // The result reports only which branch ran. The value returned by updateData is not
        // examined, so true does not confirm that a row changed.
        return cmdresult;
    }// updateScanDataToDatabase() end


    /*
     * 此类为接收数据处理类
     */
    /**
     * 此方法用来校验包，获得各个包的解析，将上报的数据放入数据库
     * @param deviceip 设备IP，为空时表示设备只通过广播上报
     * @param updpackage 解析后的UDP包
     * @return 是否已写入数据库
     */
    public boolean updateAllStatusToDatabase(String deviceip,UDPPackageParse updpackage)
    {
        // Stays false unless a branch reaches updateData. A known class with an unhandled model
        // ends here with false and nothing written.
        boolean result = false;
        if (updpackage.isBadPackage())
        {
            MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase Receive Bad UDP Package!");
            return false;
        }
        // These status packets have their own payload layouts, which are shorter than the scan
        // layouts. Their offsets start at 0 and do not match the ones used in
        // updateScanDataToDatabase.
        byte[] deviceType  = updpackage.getDeviceType();
        byte[] sourceMac = updpackage.getSourceMac();
        int dataLength = updpackage.getDataLength();
        byte[] data = updpackage.getPackageData();
        String smac = getStringMac(sourceMac);
        Cursor cursor;
        //开始写库
        mdatabase.open();
        // A MAC with no row skips every branch, and the method closes the database and returns
        // false.
        cursor = mdatabase.queryByMacUnionTable(smac);
        if (cursor != null && cursor.moveToFirst())
        {
            //读到了该设备
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();
            ContentValues cv = new ContentValues();
            // In class 1 only model 1 is handled. Its 2-byte payload carries the WAN state at 0
            // and the LAN state at 1, written to smart_gateway_device.
            if (deviceType[1] == 1) //智能网关
            {
                if (deviceType[0] == 1) //网关
                {
                    //首先要知道设备是否能上网
                    if (deviceip == null || deviceip.equals(""))
                    {
                        if (online == 1 || online == 3)
                        {
                            // Same merge as the scan path. A missing IP merges the remote flag and
                            // a present IP merges the LAN flag, so a stored 1 that arrives here
                            // with no IP becomes 3.
                            cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                        }
                        else
                        {
                            cv.put("online", (byte) 2);  //设备只能通过广播
                        }
                    }
                    else
                    {
                        if (online == 2 || online == 3)
                        {
                            cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                        }
                        else
                        {
                            cv.put("online", (byte) 1);     //设备只能上网
                        }
                        cv.put("ip", deviceip);
                    }
                    //下面才是特殊数据处理
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        // On a length mismatch the staged online value is dropped, because the
                        // method returns before updateData.
                        return false;
                    }
                    cv.put("wan_status",data[0]);
                    cv.put("lan1_status",data[1]);
                    mdatabase.updateData("smart_gateway_device",cv,"mac",smac);
                    result = true;
                }
            }
            else if (deviceType[1] == 2) //门
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // Door status packets merge the online state first. The length rules below
                    // then depend on the model.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if ((dataLength != 5) && (dataLength != 8)  && (dataLength != 14))
                {
                    // Door payloads of 5, 8 or 14 bytes are accepted. Only model 9 requires the
                    // 14-byte form, and other models read no further than offset 4 whichever
                    // length they send.
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                if (deviceType[0] == 9) //状态值小于30时才写入
                {
                    // The second check tests the real array size as well as the declared length,
                    // so offsets up to 13 can be read safely.
                    if (dataLength != 14 || data.length < 14)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    // The test is a signed byte comparison, so bytes 0x80 to 0xFF count as
                    // negative and are also written. Offsets 0 and 1 of this layout are not read.
                    if (data[2] < 30)
                    {
                        cv.put("status",data[2]);
                    }
                    // Current and total travel are 32-bit big-endian values at 3 to 6 and 8 to 11,
                    // with the lock byte at 7 between them. For example, 0x00, 0x00, 0x02, 0x58
                    // gives 600.
                    int k = ((DataManager.byteToInt(data[3]) << 24)|(DataManager.byteToInt(data[4]) << 16)|
                            (DataManager.byteToInt(data[5]) << 8)|DataManager.byteToInt(data[6]));
                    cv.put("current_journey",k);
                    cv.put("lock", data[7]);
                    k = ((DataManager.byteToInt(data[8]) << 24)|(DataManager.byteToInt(data[9]) << 16)|
                            (DataManager.byteToInt(data[10]) << 8)|DataManager.byteToInt(data[11]));
                    cv.put("total_journey", k);
                    // The close delay uses offsets 12 and 13. For example, 0x00, 0x3C gives 60.
                    k = ((data[12] & 0xff) << 8)|(data[13] & 0xff);
                    cv.put("delay_close",k);
                } else {
                    // Other door models store status at 2 and current travel at 3. Offset 4 goes
                    // to current_journey_2 for model 8, which has a second motor, and to lock for
                    // every other model.
                    cv.put("status", data[2]);
                    cv.put("current_journey", data[3]);
                    if (deviceType[0] == 8) { //有第二套电机
                        cv.put("current_journey_2",data[4]);
                    } else {
                        cv.put("lock", data[4]);
                    }
                }
                mdatabase.updateData("door_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 3) //窗户
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // Window status packets go through the same merge. The staged values are
                    // dropped if the 6-byte check below fails.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }

                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if (dataLength != 6)
                {
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                // The window payload holds status at 2, current travel at 3, lock at 4 and mode at
                // 5. Offsets 0 and 1 are not read.
                cv.put("status",data[2]);
                cv.put("current_journey",data[3]);
                cv.put("lock",data[4]);
                cv.put("mode", data[5]);
                mdatabase.updateData("window_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 4) //窗帘
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // The curtain branch merges the online state before checking its 5-byte
                    // length.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if (dataLength != 5)
                {
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                // The curtain payload uses the same first three fields as the window payload at
                // offsets 2 to 4, without the mode byte.
                cv.put("status",data[2]);
                cv.put("current_journey",data[3]);
                cv.put("lock",data[4]);
                mdatabase.updateData("curtain_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 5) //灯
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // The light branch merges the online state and then expects a single byte.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if (dataLength != 1)
                {
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                // Light status is at offset 0 here, unlike offset 2 in the door, window and
                // curtain status payloads.
                cv.put("status",data[0]);
                mdatabase.updateData("light_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 6) //插座
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // Plug status packets merge the online state. They then split into three
                    // payload sizes by model.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if (deviceType[0] == 2)
                {
                    if (dataLength != 10)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("usb_status",data[1]);
                    // Voltage and current are big-endian 16-bit values. For example, 0x00, 0xDC
                    // gives 220 volts-worth of raw units as the device reports them.
                    int k = ((data[2] & 0xff) << 8)|(data[3] & 0xff);
                    cv.put("voltage",k);
                    k = ((data[4] & 0xff) << 8)|(data[5] & 0xff);
                    cv.put("current",k);
                    // The four-byte int is assigned to a double, so a raw 0x000003E8 is stored as
                    // 1000.0.
                    double d = ((data[6] & 0xff) << 24)|((data[7] & 0xff) << 16)|((data[8] & 0xff) << 8)|(data[9] & 0xff);
                    cv.put("power",d);
                } else if (deviceType[0] == 4) {
                    if (dataLength != 1)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status", data[0]);
                } else {
                    if (dataLength != 9)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    // The USB column gets -1 because this layout has no USB byte. Voltage then
                    // starts at offset 1 rather than 2.
                    cv.put("usb_status",(byte)0xff);
                    int k = ((data[1] & 0xff) << 8)|(data[2] & 0xff);
                    cv.put("voltage",k);
                    k = ((data[3] & 0xff) << 8)|(data[4] & 0xff);
                    cv.put("current",k);
                    double d = ((data[5] & 0xff) << 24)|((data[6] & 0xff) << 16)|((data[7] & 0xff) << 8)|(data[8] & 0xff);
                    cv.put("power",d);
                }
                mdatabase.updateData("plug_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 7) //开关
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // Switch status packets merge the online state first and then require exactly
                    // 7 bytes.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                //下面才是特殊数据处理
                if (dataLength != 7)
                {
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                // The switch payload holds mode at 2 and four channel states at 3 to 6. Offsets 0
                // and 1 are not read, and the overall status is set to -1.
                cv.put("mode",data[2]);
                //总状态设置为-1
                cv.put("status",(byte)0xff);
                cv.put("status1",data[3]);
                cv.put("status2",data[4]);
                cv.put("status3",data[5]);
                cv.put("status4",data[6]);
                mdatabase.updateData("switch_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 0x21) //信号感应设备
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
                    // The sensor class (0x21, decimal 33) merges the online state before looking
                    // at the model. An unmatched model therefore stages values, writes nothing and
                    // returns false.
                    if (online == 1 || online == 3)
                    {
                        cv.put("online", (byte) 3);  //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 2);  //设备只能通过广播
                    }
                }
                else
                {
                    if (online == 2 || online == 3)
                    {
                        cv.put("online", (byte) 3);     //设备即能上网有能通过广播
                    }
                    else
                    {
                        cv.put("online", (byte) 1);     //设备只能上网
                    }
                    cv.put("ip", deviceip);
                }
                // Models 1 to 5 each send two bytes, status at 0 and battery at 1, and differ only
                // in the table they update.
                if (deviceType[0] == 1) {
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("battery_energy",data[1]);
                    mdatabase.updateData("motion_sensor_device",cv,"mac",smac);
                    result = true;
                } else if (deviceType[0] == 2) {
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("battery_energy",data[1]);
                    mdatabase.updateData("door_sensor_device",cv,"mac",smac);
                    result = true;
                } else if (deviceType[0] == 3) {
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("battery_energy",data[1]);
                    mdatabase.updateData("smoke_sensor_device",cv,"mac",smac);
                    result = true;
                } else if (deviceType[0] == 4) {
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("battery_energy",data[1]);
                    mdatabase.updateData("combustible_gas_sensor_device",cv,"mac",smac);
                    result = true;
                } else if (deviceType[0] == 5) {
                    if (dataLength != 2)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    cv.put("status",data[0]);
                    cv.put("battery_energy",data[1]);
                    mdatabase.updateData("water_sensor_device",cv,"mac",smac);
                    result = true;
                }
            }
        }
        // Reached on every path except the format-error returns. It closes the database both after
        // a write and after a failed lookup.
        mdatabase.close();
        return result;
    }


    /*
     * Applies one parsed UDP status report to the device row whose MAC matches the packet's source
     * MAC. The device type bytes pick both the payload layout and the table that is updated.
     */
    //根据收到的UDP包更新设备信息到数据库
    //设备在线状态：
    //0为不在线
    //1为局域网在线
    //2为远程在线
    //3为本地和远程都在线
    public boolean updateAllInformationToDatabase(String deviceip,UDPPackageParse updpackage) {
        // i is reused for the packed version code in every branch that writes a version.
        int  i;
        Cursor cursor;
        ContentValues  contentValues;
        byte[] sourmac;
        byte[] devicetype;
        byte[] datas;
        int   datas_lenth;
        String mac;
        int    online;

        //先检查这个包是否正常
        if(updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase Receive Bad UDP Package!");
            return false;
        }

        sourmac=updpackage.getSourceMac();
        devicetype=updpackage.getDeviceType();
        datas=updpackage.getPackageData();
        // These full-information packets use their own offsets, which differ from both the scan
        // and the status layouts.
        datas_lenth=updpackage.getDataLength();

        mac=getStringMac(sourmac);

        //查找数据库中是否有这个设备
        mdatabase.open();
        cursor =mdatabase.queryByMacUnionTable(mac);
        // As in the other update methods, a device with no row leads to the else branch at the
        // end, which logs the MAC and returns false.
        if((cursor !=null)&&(cursor.moveToFirst())){
            online=cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();
            contentValues=new ContentValues();
            //网关--网关--网关
            if ((devicetype[1] == (byte)1) && (devicetype[0] == (byte)1)){
                if((deviceip==null)    ||  (deviceip.equals(""))){
                    if((online==1)||(online==3)){
                        contentValues.put("online", (byte)3);
                    }else {
                        contentValues.put("online", (byte)2);
                    }
                }else{
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte)3);
                    } else {
                        contentValues.put("online", (byte)1);
                    }
                    //更新ip
                    contentValues.put("ip", deviceip);
                }
                if(datas_lenth!=50){
                    MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                    return false;
                }
                // The version sits at offsets 0 to 2 here, not 1 to 3 as in scan packets. Bytes 3,
                // 1, 0 give "3.1.0" and code 310.
                contentValues.put("software_version",(datas[0]&0xff)+"."+(datas[1]&0xff)+"."+(datas[2]&0xff));
                i=(datas[0]&0xff)*100+(datas[1]&0xff)*10+(datas[2]&0xff);
                contentValues.put("version_code",i);

                //wifi ssid  32位
                byte[] wifi_ssid=new byte[32];
                // The SSID field starts at offset 4 in this gateway layout. The same text is
                // written to wifi_ssid and rssid.
                System.arraycopy(datas,4,wifi_ssid,0,32);
                contentValues.put("wifi_ssid",DataManager.bytesToString(wifi_ssid));
                //更新rssid
                contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                //wifi 通道
                contentValues.put("wifi_channel",datas[36]);
                //wifi 信号强度
                contentValues.put("wifi_power",datas[37]);
                //wap ip
                contentValues.put("wan_ip",(datas[38]&0xff)+"."+(datas[39]&0xff)+"."+(datas[40]&0xff)+"."+(datas[41]&0xff));
                //wap 网关
                contentValues.put("wan_gateway",(datas[42]&0xff)+"."+(datas[43]&0xff)+"."+(datas[44]&0xff)+"."+(datas[45]&0xff));
                //wap mask
                contentValues.put("wan_netmask",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff)+"."+(datas[49]&0xff));
                mdatabase.updateData("smart_gateway_device", contentValues, "mac", mac);
            }else if (
                    ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 5)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 6)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 7)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 8)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 9)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 12)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 10)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 13)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 15)) ||
                            ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 17))
            ){

                // The listed RF converter models share a 49-byte layout. Offsets 0 to 12 are not
                // read, the SSID is at 13 to 44, the signal at 45 and the version at 46 to 48, at
                // the end instead of the start.
                if((deviceip==null)    ||  (deviceip.equals(""))){  //UDP报文没有IP
                    if((online==1)||(online==3)){
                        contentValues.put("online", (byte)3);
                    }else {
                        contentValues.put("online", (byte)2);
                    }
                }else{
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte)3);
                    } else {
                        contentValues.put("online", (byte)1);
                    }
                    //更新ip
                    contentValues.put("ip", deviceip);
                }
                // The length check follows the online merge, so a wrong length drops the staged
                // online value and returns false.
                if(datas_lenth!=49){
                    MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                    return false;
                }
                //wifi ssid  32位
                byte[] wifi_ssid=new byte[32];
                System.arraycopy(datas,13,wifi_ssid,0,32);
                contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                // The signal is stored as the signed byte at offset 45, so 0xBA is stored as -70.
                contentValues.put("rssi",datas[45]);
                contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                // The version code is built as elsewhere. Bytes 46 to 48 holding 1, 0, 9 give 109.
                i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                contentValues.put("version_code",i);
                mdatabase.updateData("rf_converter_device", contentValues, "mac", mac);
            }else if (((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 11))  ||
                    ((devicetype[1] == (byte)1) && (devicetype[0] == (byte) 16))
                    ){
                if((deviceip==null)    ||  (deviceip.equals(""))){
                    if((online==1)||(online==3)){
                        contentValues.put("online", (byte)3);
                    }else {
                        contentValues.put("online", (byte)2);
                    }
                }else{
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte)3);
                    } else {
                        contentValues.put("online", (byte)1);
                    }
                    //更新ip
                    contentValues.put("ip", deviceip);
                }
                if(datas_lenth!=55){
                    MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                    return false;
                }
                //wifi ssid  32位
                byte[] wifi_ssid=new byte[32];
                System.arraycopy(datas,13,wifi_ssid,0,32);
                contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                contentValues.put("rssi",datas[45]);
                contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                contentValues.put("version_code",i);
                //ble mac
                byte[] ble_mac=new byte[6];
                // The copy reads offsets 37 to 42 of this payload and formats them as
                // colon-separated hex, the same way getStringMac formats a MAC.
                System.arraycopy(datas,37,ble_mac,0,6);
                contentValues.put("ble_mac",DataManager.byteToStrHex(ble_mac[0])+":"+DataManager.byteToStrHex(ble_mac[1])
                        +":"+DataManager.byteToStrHex(ble_mac[2])+":"+DataManager.byteToStrHex(ble_mac[3])+":"+
                        DataManager.byteToStrHex(ble_mac[4])+":"+DataManager.byteToStrHex(ble_mac[5]) );
                mdatabase.updateData("rf_converter_device", contentValues, "mac", mac);
            }else{
                // Classes 2 to 7 share the 49-byte SSID, signal and version offsets of the
                // converter layout. A 55-byte payload adds a 6-byte address at 49 to 54 stored as
                // rmac.
                if((devicetype[1] == (byte)2)){
                    //门控设备
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    // A door payload of 8 bytes is also accepted. It writes only the online and IP
                    // values, because the field block below needs at least 49 bytes.
                    if((datas_lenth!=49)&&(datas_lenth!=8)&&datas_lenth!=55){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    // Besides the declared length, this guard also checks that the payload array
                    // is non-null and holds at least that many bytes before any offset is read.
                    if((datas_lenth>=49)&&(datas!=null)&&(datas.length>=datas_lenth)){
                        //wifi ssid  32位
                        byte[] wifi_ssid=new byte[32];
                        System.arraycopy(datas,13,wifi_ssid,0,32);
                        contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                        contentValues.put("rssi",datas[45]);
                        contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                        i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                        contentValues.put("version_code",i);
                        // The six bytes at 49 to 54 are turned into text by getStringMac and
                        // stored in rmac.
                        if(datas_lenth==55){
                            //对于55字节 需要获取从控ringg
                            byte[]  rnum=new byte[6];
                            System.arraycopy(datas,49,rnum,0,6);
                            String rid=getStringMac(rnum);
                            contentValues.put("rmac",rid);
                        }
                    }
                    mdatabase.updateData("door_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)3) ){
                    // Windows accept 49 or 55 bytes with the same offsets as doors. This branch
                    // has no separate check on the array size.
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    if((datas_lenth!=49)&&datas_lenth!=55){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    //wifi ssid  32位
                    byte[] wifi_ssid=new byte[32];
                    System.arraycopy(datas,13,wifi_ssid,0,32);
                    contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                    contentValues.put("rssi",datas[45]);
                    contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                    i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                    contentValues.put("version_code",i);
                    // As for doors, only a 55-byte payload writes rmac, and a 49-byte one leaves
                    // it unchanged.
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    mdatabase.updateData("window_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)4) ){
                    // The curtain branch is identical to the window branch except for the target
                    // table.
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    if((datas_lenth!=49)&&(datas_lenth!=55)){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    //wifi ssid  32位
                    byte[] wifi_ssid=new byte[32];
                    System.arraycopy(datas,13,wifi_ssid,0,32);
                    contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                    contentValues.put("rssi",datas[45]);
                    contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                    i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                    contentValues.put("version_code",i);
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    mdatabase.updateData("curtain_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)5) ){
                    // The light branch uses the shared 49/55-byte offsets and writes
                    // light_control_device.
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    if((datas_lenth!=49)&&(datas_lenth!=55)){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    //wifi ssid  32位
                    byte[] wifi_ssid=new byte[32];
                    System.arraycopy(datas,13,wifi_ssid,0,32);
                    contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                    contentValues.put("rssi",datas[45]);
                    contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                    i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                    contentValues.put("version_code",i);
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    mdatabase.updateData("light_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)6) ){
                    // The plug branch uses the same shared offsets and writes plug_control_device.
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    if((datas_lenth!=49)&&(datas_lenth!=55)){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    //wifi ssid  32位
                    byte[] wifi_ssid=new byte[32];
                    System.arraycopy(datas,13,wifi_ssid,0,32);
                    contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                    contentValues.put("rssi",datas[45]);
                    contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                    i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                    contentValues.put("version_code",i);
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    mdatabase.updateData("plug_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)7) ){
                    // The switch branch uses the same shared offsets and writes
                    // switch_control_device.
                    if((deviceip==null)    ||  (deviceip.equals(""))){
                        if((online==1)||(online==3)){
                            contentValues.put("online", (byte)3);
                        }else {
                            contentValues.put("online", (byte)2);
                        }
                    }else{
                        if ((online == 2) || (online == 3)) {
                            contentValues.put("online", (byte)3);
                        } else {
                            contentValues.put("online", (byte)1);
                        }
                        //更新ip
                        contentValues.put("ip", deviceip);
                    }
                    if((datas_lenth!=49)&&(datas_lenth!=55)){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    //wifi ssid  32位
                    byte[] wifi_ssid=new byte[32];
                    System.arraycopy(datas,13,wifi_ssid,0,32);
                    contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                    contentValues.put("rssi",datas[45]);
                    contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                    i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                    contentValues.put("version_code",i);
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    mdatabase.updateData("switch_control_device", contentValues, "mac", mac);
                }else{
                    //其余类型只计算在线状态，不写入数据库，返回false
                    if((devicetype[1] == (byte)33)
                            &&(devicetype[0] == (byte) 1)
                    ){
                        // For sensor models 1 to 5 the merge fills contentValues, but the method
                        // then closes the database and returns false with no updateData call.
                        if((deviceip==null)    ||  (deviceip.equals(""))){
                            if((online==1)||(online==3)){
                                contentValues.put("online", (byte)3);
                            }else {
                                contentValues.put("online", (byte)2);
                            }
                        }else{
                            if ((online == 2) || (online == 3)) {
                                contentValues.put("online", (byte)3);
                            } else {
                                contentValues.put("online", (byte)1);
                            }
                            //更新ip
                            contentValues.put("ip", deviceip);
                        }

                    }else if((devicetype[1] == (byte)33)
                    && (devicetype[0] == (byte) 2)){
                        if((deviceip==null)    ||  (deviceip.equals(""))){
                            if((online==1)||(online==3)){
                                contentValues.put("online", (byte)3);
                            }else {
                                contentValues.put("online", (byte)2);
                            }
                        }else{
                            if ((online == 2) || (online == 3)) {
                                contentValues.put("online", (byte)3);
                            } else {
                                contentValues.put("online", (byte)1);
                            }
                            //更新ip
                            contentValues.put("ip", deviceip);
                        }

                    }else if((devicetype[1] == (byte)33)
                            && (devicetype[0] == (byte) 3)){
                        if((deviceip==null)    ||  (deviceip.equals(""))){
                            if((online==1)||(online==3)){
                                contentValues.put("online", (byte)3);
                            }else {
                                contentValues.put("online", (byte)2);
                            }
                        }else{
                            if ((online == 2) || (online == 3)) {
                                contentValues.put("online", (byte)3);
                            } else {
                                contentValues.put("online", (byte)1);
                            }
                            //更新ip
                            contentValues.put("ip", deviceip);
                        }

                    }else if((devicetype[1] == (byte)33)
                            &&(devicetype[0] == (byte) 4)){
                        if((deviceip==null)    ||  (deviceip.equals(""))){
                            if((online==1)||(online==3)){
                                contentValues.put("online", (byte)3);
                            }else {
                                contentValues.put("online", (byte)2);
                            }
                        }else{
                            if ((online == 2) || (online == 3)) {
                                contentValues.put("online", (byte)3);
                            } else {
                                contentValues.put("online", (byte)1);
                            }
                            //更新ip
                            contentValues.put("ip", deviceip);
                        }

                    }else if((devicetype[1] == (byte)33)
                            && (devicetype[0] == (byte) 5)){
                        if((deviceip==null)    ||  (deviceip.equals(""))){
                            if((online==1)||(online==3)){
                                contentValues.put("online", (byte)3);
                            }else {
                                contentValues.put("online", (byte)2);
                            }
                        }else{
                            if ((online == 2) || (online == 3)) {
                                contentValues.put("online", (byte)3);
                            } else {
                                contentValues.put("online", (byte)1);
                            }
                            //更新ip
                            contentValues.put("ip", deviceip);
                        }

                    }
                    mdatabase.close();
                    return false;
                }
            }

        }else{
            // The not-found case logs the MAC, closes the database and returns false without
            // writing.
            MainDefine.DEBUG_PRINTLN("->In ReceiveDataManager updateAllInformationToDatabase not find device mac="+mac);
            mdatabase.close();
            return false;
        }

        // Reached only after one of the write branches ran. Format errors have already returned
        // false, and unmatched classes returned false inside the final else.
        mdatabase.close();
        return  true;
    }


	/**
	 * Handles 1-byte status reports. RF converters write rf_converter_device, the light controller
	 * model 1 writes light_control_device, and sensor models 1 to 5 of class 0x21 write their own
	 * tables. Every other class or model leaves result false and writes nothing.
	 */
	public boolean updateStatusToDatabase(String deviceip, UDPPackageParse updpackage)
	{
		if (updpackage.isBadPackage())
		{
			MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase Receive Bad UDP Package!");
			return false;
		}
		boolean result = false;
		byte[] devtype = updpackage.getDeviceType();
		byte[] devmac = updpackage.getSourceMac();
		int datalen = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		String devstringmac = this.getStringMac(devmac);
		this.mdatabase.open();
		Cursor cursor = this.mdatabase.queryByMacUnionTable(devstringmac);
		// A null cursor, or one with no first row, skips all branches. The database is still
		// closed and the method returns false.
		if (cursor != null)
		{
			if(cursor.moveToFirst())
			{
				ContentValues newvalue = null;
				int currentOnlineStatus = 0;
				currentOnlineStatus = cursor.getInt(cursor.getColumnIndex("online"));
				cursor.close();
				newvalue = new ContentValues();
				// Class 1 covers twelve converter models here, including 11 and 16, which other
				// methods in this class treat as a separate layout. The gateway model 1 is not
				// handled.
				if(devtype[1] == 1)
				{
					if(devtype[0] == 5 || devtype[0] == 6 ||
							devtype[0] == 7 || devtype[0] == 8 || devtype[0] == 9 ||
							devtype[0] == 12 || devtype[0] == 10 || devtype[0] == 13 ||
							devtype[0] == 15 || devtype[0] == 11 || devtype[0] == 16 ||
							devtype[0] == 17)		//RF Converter
					{
						// Here the check is written as a non-empty IP first, but the outcome
						// matches the other merges: stored 2 or 3 with an IP gives 3, and stored 1
						// or 3 without one gives 3.
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						// Exactly one payload byte is expected. Any other length returns false
						// before the row or the shared static field is touched.
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						// The static field is set before the database update. A later status
						// packet from any converter replaces this value.
						devicestatusLocal = packagedata[0];
						this.mdatabase.updateData("rf_converter_device", newvalue, "mac", devstringmac);						
						result = true;
					}
					
				}
				else if(devtype[1] == 5)
				{
					// Unlike the other branches, the light branch has no datalen check. It reads
					// packagedata[0], so the payload array must hold at least one byte.
					if(devtype[0] == 1)		//Light Control
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("light_control_device", newvalue, "mac", devstringmac);
						result = true;
					}
				}
				else if(devtype[1] == 0x21)	//Sensor devices
				{
					// Each sensor model follows the same steps: merge the online state, require
					// one byte, then store it as status in that model's table.
					if(devtype[0] == 1)		//Motion Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("motion_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 2)		//Door Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("door_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 3)		//Smoke Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("smoke_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 4)		//Combustible Gas Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("combustible_gas_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 5)		//Water Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						newvalue.put("status", packagedata[0]);
						this.mdatabase.updateData("water_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
				}
			}
		}
		this.mdatabase.close();
		return result;
	}
	
	/**
	 * Handles 1-byte battery-level reports, only from sensor models 1 to 5 of class 0x21. The byte
	 * is stored as battery_energy in each model's own table, and any other device gives false.
	 */
	public boolean updateBatteryEnergyToDatabase(String deviceip, UDPPackageParse updpakage)
	{
		if (updpakage.isBadPackage())
		{
			MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase Receive Bad UDP Package!");
			return false;
		}
		boolean result = false;
		byte[] devtype = updpakage.getDeviceType();
		byte[] devmac = updpakage.getSourceMac();
		int dataLen = updpakage.getDataLength();
		byte[] packageData = updpakage.getPackageData();
		String devstringmac = this.getStringMac(devmac);
		
		this.mdatabase.open();
		Cursor cursor = this.mdatabase.queryByMacUnionTable(devstringmac);
		// As in updateStatusToDatabase, a null or empty cursor writes nothing. The method still
		// closes the database and returns false.
		if (cursor != null)
		{
			if(cursor.moveToFirst())
			{
				ContentValues newvalue = null;
				int currentOnlineStatus = 0;
				currentOnlineStatus = cursor.getInt(cursor.getColumnIndex("online"));
				cursor.close();
				newvalue = new ContentValues();
				if(devtype[1] == 0x21)	//Sensor devices
				{
					if(devtype[0] == 1)		//Motion Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						// The battery byte is the only payload. Any other length returns false
						// before the staged online value is written.
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						// Stored as a signed Byte, so a level byte of 0x64 becomes 100 and 0xFF
						// becomes -1.
						newvalue.put("battery_energy", packageData[0]);
						this.mdatabase.updateData("motion_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 2)		//Door Sensor
					{						
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						newvalue.put("battery_energy", packageData[0]);
						this.mdatabase.updateData("door_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 3)		//Smoke Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						newvalue.put("battery_energy", packageData[0]);
						this.mdatabase.updateData("smoke_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 4)		//Combustible Gas Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						newvalue.put("battery_energy", packageData[0]);
						this.mdatabase.updateData("combustible_gas_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
					else if(devtype[0] == 5)		//Water Sensor
					{
						if(deviceip != null && !deviceip.equals(""))
						{
							newvalue.put("ip", deviceip);
							if(currentOnlineStatus == 2 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 1);
							}
						}
						else
						{
							if(currentOnlineStatus == 1 || currentOnlineStatus == 3)
							{
								newvalue.put("online", (byte) 3);
							}
							else
							{
								newvalue.put("online", (byte) 2);
							}
						}
						
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						newvalue.put("battery_energy", packageData[0]);
						this.mdatabase.updateData("water_sensor_device", newvalue, "mac", devstringmac);
						result = true;
					}
				}
			}
		}
		this.mdatabase.close();
		return result;
	}


	
	
	/**更新设备配置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateSettingToDatabase(String deviceip, UDPPackageParse updpackage) {
		// Handles setting replies whose payload layout depends on the device class. The online
		// merge is applied in every branch that writes.
		if (updpackage.isBadPackage()) {			// 包不完整
			MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase Receive Bad UDP Package!");
			return false;
		}
		//解析UDP数据包结果
		byte[] devicetype = updpackage.getDeviceType();
		byte[] devicemac = updpackage.getSourceMac();
		int datalength = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		
		boolean result;
		// Unlike the single-field methods below, this one opens the database before any length
		// check. The checks sit inside each class branch.
		String targetmac = getStringMac(devicemac);
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			// online: 1 = LAN, 2 = server, 3 = both
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			cursor.close();
			ContentValues values = new ContentValues();
			// In class 1 only the gateway model is handled. Its 2-byte payload holds the alarm
			// state and the alarm delay.
			if(devicetype[1] == 0x01){		/********************SmartGateWay********************/
				if (devicetype[0] == 0x01) {
					if (deviceip != null && !deviceip.equals("")) {
						values.put("ip", deviceip);
						if(online == 2 || online == 3)
							values.put("online", (byte) 3);
						else
							values.put("online", (byte) 1);
					} else {
						if(online == 1 || online == 3)
							values.put("online", (byte) 3);
						else
							values.put("online", (byte) 2);
					}
					if(datalength != 2){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("security_alarm", packagedata[0]);
					values.put("alarm_delay", packagedata[1]);
					mdatabase.updateData("smart_gateway_device", values, "mac", targetmac);
					result = true;
				}else{
					result = false;
				}
			}else if(devicetype[1] == 0x02){	/********************DoorControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Door models 1, 5 and 9 send 3 bytes: total travel at 0 and the close delay as a
				// big-endian 16-bit value at 1 and 2.
				if (devicetype[0] == 0x01 || devicetype[0] == 0x05 || devicetype[0] == 0x09) {
					if(datalength != 3){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("total_journey", packagedata[0]);
					int tempInt1 = (packagedata[1] & 0xFF) << 8;
					int tempInt2 = packagedata[2] & 0xFF;
					// The close delay is built from two unsigned bytes. For example, 0x00, 0x78
					// gives 120.
					values.put("delay_close", tempInt1 | tempInt2);
					
				}else if (devicetype[0] == 0x07) {
					// Model 7 sends 7 bytes: travel and delay as above, then set_method,
					// motor_direction, auto_close and rf_key at 3 to 6.
					if(datalength != 7){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("total_journey", packagedata[0]);
					int tempInt1 = (packagedata[1] & 0xFF) << 8;
					int tempInt2 = packagedata[2] & 0xFF;
					values.put("delay_close", tempInt1 | tempInt2);
					values.put("set_method", packagedata[3]);
					values.put("motor_direction", packagedata[4]);
					values.put("auto_close", packagedata[5]);
					values.put("rf_key", packagedata[6]);
					
				}else if (devicetype[0] == 0x04) {
					// Model 4 sends 14 bytes: travel and delay, then eleven one-byte settings at 3
					// to 13, in the same order as in its scan layout.
					if(datalength != 14){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("total_journey", packagedata[0]);
					int tempInt1 = (packagedata[1] & 0xFF) << 8;
					int tempInt2 = packagedata[2] & 0xFF;
					values.put("delay_close", tempInt1 | tempInt2);
					values.put("set_method", packagedata[3]);
					values.put("motor_direction", packagedata[4]);
					values.put("auto_close", packagedata[5]);
					values.put("soft_start_stop", packagedata[6]);
					values.put("soft_start_time", packagedata[7]);
					values.put("soft_stop_time", packagedata[8]);
					values.put("motor_speed", packagedata[9]);
					values.put("lock_set", packagedata[10]);
					values.put("rf_key", packagedata[11]);
					values.put("limit_switch", packagedata[12]);
					values.put("ir_switch", packagedata[13]);
					
				}else if (devicetype[0] == 0x08) {
					// Model 8 sends 4 bytes with two total-travel values at 0 and 1, so its close
					// delay sits at 2 and 3 rather than 1 and 2.
					if(datalength != 4){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("total_journey", packagedata[0]);
					values.put("total_journey_2", packagedata[1]);
					int tempInt1 = (packagedata[2] & 0xFF) << 8;
					int tempInt2 = packagedata[3] & 0xFF;
					values.put("delay_close", tempInt1 | tempInt2);
				}
				// A door model not listed above has no length check. It reaches this call with
				// only online and IP staged and still returns true.
				mdatabase.updateData("door_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x03) {	/********************WindowControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Window settings are 4 bytes: mode at 0, direction at 1 and total travel at 2.
				// Offset 3 is stored as cascading only for model 2.
				if(datalength != 4){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				values.put("mode", packagedata[0]);
				values.put("direction", packagedata[1]);
				values.put("total_journey", packagedata[2]);
				if(devicetype[0] == 0x02){
					values.put("cascading", packagedata[3]);
				}
				mdatabase.updateData("window_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x04) {	/********************CurtainControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				if(datalength != 5){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				// Curtain settings are 5 bytes: speed, direction, touch, total travel and
				// cascading at offsets 0 to 4. The put calls are not in offset order.
				values.put("speed", packagedata[0]);
				values.put("direction", packagedata[1]);
				values.put("touch", packagedata[2]);
				values.put("cascading", packagedata[4]);
				values.put("total_journey", packagedata[3]);
				mdatabase.updateData("curtain_control_device", values, "mac", targetmac);
				result = true;
			}else if (devicetype[1] == 0x05) {	/********************LightControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// The light branch checks the array size, not datalength, so it accepts any
				// payload of at least six bytes and ignores bytes past offset 5.
				if(packagedata == null || packagedata.length < 6){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				values.put("brightness", packagedata[0]);
				values.put("color_temperature", packagedata[1]);
				values.put("rgb_r", packagedata[2]);
				values.put("rgb_g", packagedata[3]);
				values.put("rgb_b", packagedata[4]);
				values.put("gradual", packagedata[5]);
				mdatabase.updateData("light_control_device", values, "mac", targetmac);
				result = true;
			}else if (devicetype[1] == 0x06) {	/********************PlugControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Plug settings carry no fields that are read. Only the merged online and IP
				// values are written, and the method returns true.
				mdatabase.updateData("plug_control_device", values, "mac", targetmac);
				result = true;
			}else if (devicetype[1] == 0x07) {		/********************SwitchControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Switch settings need at least two bytes: set_method at 0 and mode at 1.
				if(packagedata == null || packagedata.length < 2){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				values.put("set_method", packagedata[0]);
				values.put("mode", packagedata[1]);
				mdatabase.updateData("switch_control_device", values, "mac", targetmac);
				result = true;
			}else if (devicetype[1] == 0x09) {		/********************WaterHeaterControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// The water heater payload needs at least 16 bytes. Offsets 4 to 7 are not read,
				// and each field below is written only when its byte or byte pair differs from -1.
				if(packagedata == null || packagedata.length < 16){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				// -1 marks a field the device did not report
				if (packagedata[0] != -1) {
					values.put("status", packagedata[0]);
				}
				if (packagedata[1] != -1) {
					values.put("mode_type", packagedata[1]);
				}
				if (packagedata[2] != -1) {				
					values.put("heating_status", packagedata[2]);
				}
				if (packagedata[3] != -1) {
					values.put("water_level", packagedata[3]);
				}
				// Both bytes must differ from -1 before the pair is decoded. For example, 0x01,
				// 0x18 gives target_temperature 280.
				if (packagedata[8] != -1 && packagedata[9] != -1) {
					int temptrue = (packagedata[8] & 0xFF) << 8;
					int templow = (packagedata[9] & 0xFF);
					values.put("target_temperature", temptrue | templow);
				}
				if (packagedata[10] != -1 && packagedata[11] != -1) {
					int temptrue = (packagedata[10] & 0xFF) << 8;
					int templow = (packagedata[11] & 0xFF);
					values.put("current_temperature", temptrue | templow);
				}
				
				// The start time is formatted as zero-padded HH:mm:00. Bytes 22 and 0 give
				// "22:00:00".
				if (packagedata[12] != -1 && packagedata[13] != -1) {
					String Hour = String.valueOf(packagedata[12] & 0xFF);
					if(Hour.length() > 1){
						Hour = String.valueOf(packagedata[12] & 0xFF);
					}else {
						Hour = "0" + String.valueOf(packagedata[12] & 0xFF);
					}
					String Minute = String.valueOf(packagedata[13] & 0xFF);
					if(Minute.length() > 1){
						Minute = String.valueOf(packagedata[13] & 0xFF);
					}else {
						Minute = "0" + String.valueOf(packagedata[13] & 0xFF);
					}
					String Second = "00";
					String Time = Hour + ":" + Minute + ":" + Second;
					values.put("start_time", Time);
				}
				// The end time uses offsets 14 and 15 with the same format. For example, 6 and 45
				// give "06:45:00".
				if (packagedata[14] != -1 && packagedata[15] != -1) {
					String Hour = String.valueOf(packagedata[14] & 0xFF);
					if(Hour.length() > 1){
						Hour = String.valueOf(packagedata[14] & 0xFF);
					}else {
						Hour = "0" + String.valueOf(packagedata[14] & 0xFF);
					}
					String Minute = String.valueOf(packagedata[15] & 0xFF);
					if(Minute.length() > 1){
						Minute = String.valueOf(packagedata[15] & 0xFF);
					}else {
						Minute = "0" + String.valueOf(packagedata[15] & 0xFF);
					}
					String Second = "00";
					String Time = Hour + ":" + Minute + ":" + Second;
					values.put("end_time", Time);
				}

				mdatabase.updateData("water_heater_device", values, "mac", targetmac);
				result = true;
			}else{
				// An unknown class writes nothing, and the closing call below still runs.
				result = false;
			}
		} else {
			result = false;
		}
		mdatabase.close();
		return result;
		
	}
	
	
	/**更新设备总行程设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateTotalJourneyToDatabase(String deviceip, UDPPackageParse updpackage) {
		// Handles total-travel replies for doors, windows and curtains.
		if (updpackage.isBadPackage()) {			// 包不完整
			MainDefine.DEBUG_PRINTLN("->In updateTotalJourneyToDatabase Receive Bad UDP Package!");
			return false;
		}
		//解析UDP数据包结果
		byte[] devicetype = updpackage.getDeviceType();
		byte[] devicemac = updpackage.getSourceMac();
		int datalength = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		
		boolean result;
		String targetmac = getStringMac(devicemac);
		// The length rule is chosen from model byte 0 before the class is known. Any device whose
		// model is 8 must send 2 bytes, and every other model must send 1.
		if (devicetype[0] == 0x08) {
			if (datalength != 2) {
				MainDefine.DEBUG_PRINTLN("->In updateTotalJourneyToDatabase format error!");
				return false;
			}
		}else{
			if(datalength != 1){
				MainDefine.DEBUG_PRINTLN("->In updateTotalJourneyToDatabase format error!");
				return false;
			}
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			cursor.close();
			ContentValues values = new ContentValues();
			// Doors store one travel value, or two for model 8, after the usual online merge.
			if (devicetype[1] == 0x02) {	/********************DoorControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Model 8 has a second motor, so offset 1 is stored in total_journey_2.
				if (devicetype[0] == 0x08) {
					values.put("total_journey", packagedata[0]);
					values.put("total_journey_2", packagedata[1]);
				}else{
					values.put("total_journey", packagedata[0]);
				}
				mdatabase.updateData("door_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x03) {	/********************WindowControls********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// Windows and curtains store the single byte at offset 0 as total_journey.
				values.put("total_journey", packagedata[0]);
				mdatabase.updateData("window_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x04) {	/********************CurtainControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				values.put("total_journey", packagedata[0]);
				mdatabase.updateData("curtain_control_device", values, "mac", targetmac);
				result = true;
			}else{
				// Other classes return false, leaving their row untouched.
				result = false;
			}
		} else {
			result = false;
		}
		mdatabase.close();
		return result;
		
	}
	
	
	
	/**更新设备关闭延时设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateCloseDelayToDatabase(String deviceip, UDPPackageParse updpackage) {
		// Handles close-delay replies. Only doors are written, and a 2-byte payload is required
		// before the database is opened.
		if (updpackage.isBadPackage()) {			// 包不完整
			MainDefine.DEBUG_PRINTLN("->In updateCloseDelayToDatabase Receive Bad UDP Package!");
			return false;
		}
		//解析UDP数据包结果
		byte[] devicetype = updpackage.getDeviceType();
		byte[] devicemac = updpackage.getSourceMac();
		int datalength = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		
		boolean result = false;
		String targetmac = getStringMac(devicemac);
		if (datalength != 2) {
			MainDefine.DEBUG_PRINTLN("->In updateCloseDelayToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			cursor.close();
			ContentValues values = new ContentValues();
			if (devicetype[1] == 0x02) {	/********************DoorControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				int tempInt1 = (packagedata[0] & 0xFF) << 8;
				int tempInt2 = packagedata[1] & 0xFF;
				
				// The delay is big-endian: 0x0B, 0xB8 gives 2816 + 184 = 3000.
				values.put("delay_close", tempInt1 | tempInt2);
				mdatabase.updateData("door_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x03) {	/********************WindowControls********************/
				
			}else if (devicetype[1] == 0x04) {	/********************CurtainControl********************/
				
			}else{
				result = false;
			}
		} else {
			result = false;
		}
		// Window and curtain replies land in the empty branches above. result stays false and
		// neither online nor the delay is written for them.
		mdatabase.close();
		return result;
		
	}
	
	
	/**更新设备自动关闭设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateAutoCloseToDatabase(String deviceip, UDPPackageParse updpackage) {
		// Handles auto-close replies. Only doors are written, and the 1-byte length is checked
		// before the database opens.
		if (updpackage.isBadPackage()) {			// 包不完整
			MainDefine.DEBUG_PRINTLN("->In updateAutoCloseToDatabase Receive Bad UDP Package!");
			return false;
		}
		//解析UDP数据包结果
		byte[] devicetype = updpackage.getDeviceType();
		byte[] devicemac = updpackage.getSourceMac();
		int datalength = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		
		boolean result = false;
		String targetmac = getStringMac(devicemac);
		if (datalength != 1) {
			MainDefine.DEBUG_PRINTLN("->In updateAutoCloseToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			cursor.close();
			ContentValues values = new ContentValues();
			if (devicetype[1] == 0x02) {	/********************DoorControl********************/
				
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// The single byte is stored signed in auto_close, alongside the merged online
				// value.
				values.put("auto_close", packagedata[0]);
				mdatabase.updateData("door_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x03) {	/********************WindowControls********************/
				
			}else if (devicetype[1] == 0x04) {	/********************CurtainControl********************/
				
			}else{
				result = false;
			}
		} else {
			result = false;
		}
		// Window, curtain and other classes leave result false, so the caller sees false even
		// though the packet was well formed.
		mdatabase.close();
		return result;
		
	}

	
	
	/**更新设备Lock Set设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateLockSetToDatabase(String deviceip, UDPPackageParse updpackage) {
		// Handles lock-setting replies. Only doors are written, with the same 1-byte rule and
		// online merge as the methods above.
		if (updpackage.isBadPackage()) {			// 包不完整
			MainDefine.DEBUG_PRINTLN("->In updateLockSetToDatabase Receive Bad UDP Package!");
			return false;
		}
		//解析UDP数据包结果
		byte[] devicetype = updpackage.getDeviceType();
		byte[] devicemac = updpackage.getSourceMac();
		int datalength = updpackage.getDataLength();
		byte[] packagedata = updpackage.getPackageData();
		
		boolean result = false;
		String targetmac = getStringMac(devicemac);
		if (datalength != 1) {
			MainDefine.DEBUG_PRINTLN("->In updateLockSetToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			cursor.close();
			ContentValues values = new ContentValues();
			if (devicetype[1] == 0x02) {	/********************DoorControl********************/
				if (deviceip != null && !deviceip.equals("")) {
					values.put("ip", deviceip);
					if(online == 2 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 1);
				} else {
					if(online == 1 || online == 3)
						values.put("online", (byte) 3);
					else
						values.put("online", (byte) 2);
				}
				
				// The byte goes to lock_set, the setting column, not to lock, the state column
				// that status packets update.
				values.put("lock_set", packagedata[0]);
				mdatabase.updateData("door_control_device", values, "mac", targetmac);	 
				result = true;
			}else if (devicetype[1] == 0x03) {	/********************WindowControls********************/
				
			}else if (devicetype[1] == 0x04) {	/********************CurtainControl********************/
				
			}else{
				result = false;
			}
		} else {
			result = false;
		}
		mdatabase.close();
		return result;
		
	}



    // Writes values parsed from received UDP packages (mode, set method, motor settings, limit
    // switch, IR switch, soft start settings) into the matching device table in the database.
    public boolean updateDeviceModeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // Handles mode replies: window and switch devices store byte 0 in mode, and door and
        // curtain replies write nothing.
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateDeviceModeToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        // Only the first payload byte is used, and the length must be exactly 1 before the
        // database is opened.
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateDeviceModeToDatabase format error!");
            return result;
        }


        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            // Doors and curtains fall into empty branches, so no online merge or write happens and
            // the result stays false.
            if (devicetype[1] == 0x02) {

            }
            else if (devicetype[1] == 0x03) {

                // Merge the link this package arrived on into the stored online state
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Window rows get the mode byte in window_control_device after the merge described
                // above.
                contentValues.put("mode", devicedata[0]);
                mdatabase.updateData("window_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
            else if (devicetype[1] == 0x04) {

            }
            else if (devicetype[1] == 0x07) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Switch rows get the same byte in switch_control_device, with an identical online
                // merge.
                contentValues.put("mode", devicedata[0]);
                mdatabase.updateData("switch_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
        }
        // The close is shared by every path that opened the database.
        mdatabase.close();

        return result;
    }

    /**
     * Handles set-method replies: doors and switches store the single byte in set_method, and
     * windows and curtains write nothing.
     */
    public boolean updateSetMethodToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateSetMethodToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateSetMethodToDatabase format error!");
            return result;
        }

        mdatabase.open();

        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Stored as a signed Byte next to the merged online value. The change is reported
                // as true without checking the updateData result.
                contentValues.put("set_method", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
            else if (devicetype[1] == 0x03) {

            }
            else if (devicetype[1] == 0x04) {

            }
            else if (devicetype[1] == 0x07) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                contentValues.put("set_method", devicedata[0]);
                // The switch table receives the same column name, set_method, so both device kinds
                // use one field for this setting.
                mdatabase.updateData("switch_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles motor-speed replies: doors write motor_speed and curtains write speed, and windows
     * write nothing.
     */
    public boolean updateMotorSpeedToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateMotorSpeedToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateMotorSpeedToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Door rows use the motor_speed column, the same one that the 56-byte door scan
                // layout fills from offset 51.
                contentValues.put("motor_speed", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
            else if (devicetype[1] == 0x03) {

            }
            else if (devicetype[1] == 0x04) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Curtain rows keep their speed in a column named speed, which the scan and
                // settings layouts also write.
                contentValues.put("speed", devicedata[0]);
                mdatabase.updateData("curtain_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles motor-direction replies for doors (motor_direction), windows (direction) and
     * curtains (direction).
     */
    public boolean updateMotorDirectionToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateMotorDirectionToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateMotorDirectionToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // Doors store the byte in motor_direction. Windows and curtains use direction, so
                // the column name depends on the table.
                contentValues.put("motor_direction", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
            else if (devicetype[1] == 0x03) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                contentValues.put("direction", devicedata[0]);
                mdatabase.updateData("window_control_device", contentValues, "mac", devicemacStr);

                // A window reply returns true once its row is updated, just like the door and
                // curtain branches.
                result = true;
            }
            else if (devicetype[1] == 0x04) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                contentValues.put("direction", devicedata[0]);
                mdatabase.updateData("curtain_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles touch-mode replies. Only curtains write, storing the byte in touch, and doors and
     * windows fall into empty branches.
     */
    public boolean updateMotorTouchModeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateMotorTouchModeToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateMotorTouchModeToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {

            }
            else if (devicetype[1] == 0x03) {

            }
            else if (devicetype[1] == 0x04) {

                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x02);
                    }
                }
                // The touch byte is the only field written besides the merged online value and IP.
                contentValues.put("touch", devicedata[0]);
                mdatabase.updateData("curtain_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles limit-switch replies. Only doors write, and a window reply falls into an empty
     * branch and returns false.
     */
    public boolean updateLimitSwitchToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateLimitSwitchToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateLimitSwitchToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // The byte is stored in limit_switch, the same column the 56-byte door scan layout
                // fills from offset 54.
                contentValues.put("limit_switch", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;
            }
            else if (devicetype[1] == 0x03) {

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles IR-switch replies. Only doors write the byte, to ir_switch.
     */
    public boolean updateIrSwitchToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateIrSwitchToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateIrSwitchToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x02);
                    }
                }
                // This matches the scan layout's offset 55 for model 4 doors. The column stores
                // the signed byte.
                contentValues.put("ir_switch", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;
            }
            else if (devicetype[1] == 0x03) {

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles soft start/stop replies. Only doors write the byte, to soft_start_stop.
     */
    public boolean updateSoftStartStopToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateSoftStartStopToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateSoftStartStopToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x02);
                    }
                }
                // The single byte replaces soft_start_stop. The separate start and stop time
                // columns are left alone.
                contentValues.put("soft_start_stop", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;
            }
            else if (devicetype[1] == 0x03) {

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Handles soft-start-time replies. Only doors write the byte, to soft_start_time.
     */
    public boolean updateSoftStartTimeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateSoftStartTimeToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] devicetype = updpackage.getDeviceType();
        byte[] devicemac = updpackage.getSourceMac();
        int datalength = updpackage.getDataLength();
        byte[] devicedata = updpackage.getPackageData();
        String devicemacStr = getStringMac(devicemac);
        boolean result = false;

        //验证数据长度
        if (datalength != 1) {
            //数据长度不满足要求，不处理
            MainDefine.DEBUG_PRINTLN("->In updateSoftStartTimeToDatabase format error!");
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            cursor.close();

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x01);
                    }
                } else {
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte)0x02);
                    }
                }
                // Stored signed, so a time byte above 0x7F is stored as a negative number.
                contentValues.put("soft_start_time", devicedata[0]);
                mdatabase.updateData("door_control_device", contentValues, "mac", devicemacStr);

                result = true;
            }
            else if (devicetype[1] == 0x03) {

            }

        }
        mdatabase.close();

        return result;
    }




	/**
	 * Handles soft-stop-time replies for doors. It uses an int flag instead of a boolean and
	 * converts it at the end.
	 */
	public boolean updateSoftStopTimeToDatabase(String devip, UDPPackageParse updPackage) {
		// Set to 1 only after the door update. Every other path leaves 0, which becomes false.
		int ret = 0;
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateSoftStopTimeToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateSoftStopTimeToDatabase format error!");
			return false;
		}

		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 2) {
				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// The byte goes into soft_stop_time in door_control_device after the online merge.
				initialValues.put("soft_stop_time", data[0]);
				mdatabase.updateData("door_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Writes motor_control_state for door model 8. For curtains (class 4), the same byte goes into
	 * the cascading column.
	 */
	public boolean updateMotorControlStateToDatabase(String devip, UDPPackageParse updPackage) {
		int ret = 0;
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateMotorControlStateToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateMotorControlStateToDatabase format error!");
			return false;
		}

		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			// Both class and model are checked here, so only model 8 doors, the two-motor layout,
			// are written.
			if (deviceType[1] == 2 && deviceType[0] ==8) {
				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// The byte is stored signed here, while the 47-byte scan path masks the same
				// column to 0 to 255.
				initialValues.put("motor_control_state", data[0]);
				mdatabase.updateData("door_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}else if (deviceType[1] == 4) {			//窗帘机

				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// For curtains the byte is written to cascading, the same column
				// updateDeviceCascadingToDatabase writes.
				initialValues.put("cascading", data[0]);
				mdatabase.updateData("curtain_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Handles cascading replies for windows and curtains. Doors are matched explicitly but write
	 * nothing.
	 */
	public boolean updateDeviceCascadingToDatabase(String devip, UDPPackageParse updPackage) {
		int ret = 0;
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateDeviceCascadingToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateDeviceCascadingToDatabase format error!");
			return false;
		}

		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 2) {
				// The door branch only sets ret to 0, so a door reply returns false and its online
				// value is not merged.
				ret=0;
		    }else if (deviceType[1] == 3) {

				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// Windows store the byte as cascading, which the scan and settings paths write
				// only for window model 2.
				initialValues.put("cascading", data[0]);
				mdatabase.updateData("window_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}else if (deviceType[1] == 4) {			//窗帘机

				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// Curtains store the same byte in their own cascading column.
				initialValues.put("cascading", data[0]);
				mdatabase.updateData("curtain_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Handles RF-key replies. Only doors write the byte, to rf_key.
	 */
	public boolean updateRfKeyMethodToDatabase(String devip, UDPPackageParse updPackage) {
		int ret = 0;
		if (updPackage.isBadPackage()) {
			MainDefine.DEBUG_PRINTLN("->In updateRfKeyMethodToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
		byte[] smac = updPackage.getSourceMac();
		int dataLen = updPackage.getDataLength();
		byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
			MainDefine.DEBUG_PRINTLN("->In updateRfKeyMethodToDatabase format error!");
			return false;
		}

		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 2) {
				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// The byte is stored signed in rf_key, which the 49- and 56-byte door scans also
				// fill.
				initialValues.put("rf_key", data[0]);
				mdatabase.updateData("door_control_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}


	//防区布防撤防
	public boolean updateSecurityAlarmToDatabase(String devip, UDPPackageParse updPackage) {
		// Handles alarm arm/disarm replies. Only the gateway (class 1, model 1) writes the byte,
		// to security_alarm.
		int ret = 0;
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateSecurityAlarmToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateSecurityAlarmToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 1 && deviceType[0] == 1) {		//智能网关
				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// The same column is filled from offset 53 of the 55-byte gateway scan and from
				// byte 0 of the gateway settings reply.
				initialValues.put("security_alarm", data[0]);
				mdatabase.updateData("smart_gateway_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}

	//延迟布防延迟撤防
	public boolean updateAlarmDelayToDatabase(String devip, UDPPackageParse updPackage) {
		// Handles alarm-delay replies. Only the gateway writes, with the same 1-byte rule and
		// online merge as the arm/disarm method.
		int ret = 0;
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateAlarmDelayToDatabase Receive Bad UDP Package!");
			return false;
		}

		byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

		String strSmac = getStringMac(smac);

		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateAlarmDelayToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			c.close();
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 1 && deviceType[0] == 1) {		//智能网关
				if (devip != null && !devip.equals("")) {
					initialValues.put("ip", devip);
					if (deviceOnline == 2 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)1);
					}
				} else {
					if (deviceOnline == 1 || deviceOnline == 3) {
						initialValues.put("online", (byte)3);
					} else {
						initialValues.put("online", (byte)2);
					}
				}
				// The signed byte goes to alarm_delay. For example, 0x1E is stored as 30.
				initialValues.put("alarm_delay", data[0]);
				mdatabase.updateData("smart_gateway_device", initialValues, "mac", strSmac);
				ret = 1;
			}

		}

		mdatabase.close();
		if (ret == 1) {
			return true;
		} else {
			return false;
		}
	}



	public RemoteController getRemoteControllerData(String devip, UDPPackageParse updPackage) {
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData Receive Bad UDP Package!");
			return null;
		}

		// The object is created before the model check and dropped when null is returned.
		RemoteController remoteController = new RemoteController();

		byte[] deviceType = updPackage.getDeviceType();
		// Accepted models are class 1 models 7 to 13 and 15 to 17. Models 5 and 6, which other
		// methods treat as converters, return null here.
		if (deviceType[1] == 1 && (deviceType[0] == 7 || deviceType[0] == 8 || deviceType[0] == 9 || deviceType[0] == 12
				|| deviceType[0] == 10 || deviceType[0] == 11 || deviceType[0] == 13 || deviceType[0] == 15 || deviceType[0] == 16 || deviceType[0] == 17)) {

			byte[] smac = updPackage.getSourceMac();
			int dataLen = updPackage.getDataLength();
			byte[] data = updPackage.getPackageData();

			getStringMac(smac);

			// This layout is 10 bytes: a 32-bit ID at 0 to 3, a brand byte at 4, a speed byte at 5
			// and a 32-bit frequency at 6 to 9.
			if (dataLen != 10) {
                MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData format error!");
				return null;
			}

			// Masking with 0xFF after widening drops the sign extension, so the byte 0x80 becomes
			// 128, not -128.
			int tmp0 = 0x000000FF & (int)data[0];
            int tmp1 = 0x000000FF & (int)data[1];
            int tmp2 = 0x000000FF & (int)data[2];
            int tmp3 = 0x000000FF & (int)data[3];
			// The ID is big-endian. For example, 0x00, 0x01, 0xE2, 0x40 gives 123456.
			int remotecontrollerId = (tmp0 << 24) | (tmp1 << 16) | (tmp2 << 8) | tmp3;
			remoteController.setRemoteId(remotecontrollerId);
			remoteController.setRemoteBrand(0x000000FF & (int)data[4]);
			// The speed is passed as the raw signed byte, unlike the masked brand.
			remoteController.setRemotespeed(data[5]);
			int tmp6 = 0x000000FF & (int)data[6];
			int tmp7 = 0x000000FF & (int)data[7];
			int tmp8 = 0x000000FF & (int)data[8];
			int tmp9 = 0x000000FF & (int)data[9];
			// The frequency is assembled the same way. For example, 0x00, 0x01, 0x86, 0xA0 gives
			// 100000.
			int remoteFrequency = (tmp6 << 24) | (tmp7 << 16) | (tmp8 << 8) | tmp9;
			remoteController.setRemoteFrequency(remoteFrequency);
			return remoteController;
		} else {
			return null;
		}
	}

	/**
	 * Decodes a remote-control key packet. The accepted converter models use an 11-byte layout and
	 * every other device a 7-byte one; a length mismatch returns null.
	 */
	public RemoteController getRemoteControllerKeyData(String devip, UDPPackageParse updPackage) {
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData Receive Bad UDP Package!");
			return null;
		}

		RemoteController remoteController = new RemoteController();

		byte[] deviceType = updPackage.getDeviceType();
		byte[] smac = updPackage.getSourceMac();
		int dataLen = updPackage.getDataLength();
		byte[] data = updPackage.getPackageData();

		getStringMac(smac);

		if (deviceType[1] == 1 && (deviceType[0] == 7 || deviceType[0] == 8 || deviceType[0] == 9 || deviceType[0] == 12
				|| deviceType[0] == 10 || deviceType[0] == 11 || deviceType[0] == 13 || deviceType[0] == 15 || deviceType[0] == 16 || deviceType[0] == 17)) {

			// Same fields as getRemoteControllerData, plus a key byte at offset 10.
			if (dataLen != 11) {
                MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData format error!");
				return null;
			}

			int tmp0 = 0x000000FF & (int)data[0];
			int tmp1 = 0x000000FF & (int)data[1];
			int tmp2 = 0x000000FF & (int)data[2];
			int tmp3 = 0x000000FF & (int)data[3];
			int remotecontrollerId = (tmp0 << 24) | (tmp1 << 16) | (tmp2 << 8) | tmp3;
			remoteController.setRemoteId(remotecontrollerId);
			remoteController.setRemoteBrand(0x000000FF & (int)data[4]);
			remoteController.setRemotespeed(data[5]);
			int tmp6 = 0x000000FF & (int)data[6];
			int tmp7 = 0x000000FF & (int)data[7];
			int tmp8 = 0x000000FF & (int)data[8];
			int tmp9 = 0x000000FF & (int)data[9];
			int remoteFrequency = (tmp6 << 24) | (tmp7 << 16) | (tmp8 << 8) | tmp9;
			remoteController.setRemoteFrequency(remoteFrequency);
			// The key byte is wrapped in RemoteControllerKey as it stands, and its meaning is left
			// to that class.
			RemoteControllerKey rckey = new RemoteControllerKey(data[10]);
			remoteController.setRemoteKey(rckey);
		} else {

			// The short layout has a 32-bit ID at 0 to 3, then single bytes for brand, frequency
			// and key at 4, 5 and 6.
			if (dataLen != 7) {
                MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData format error!");
				return null;
			}

			int tmp0 = 0x000000FF & (int)data[0];
			int tmp1 = 0x000000FF & (int)data[1];
			int tmp2 = 0x000000FF & (int)data[2];
			int tmp3 = 0x000000FF & (int)data[3];
			int remotecontrollerId = (tmp0 << 24) | (tmp1 << 16) | (tmp2 << 8) | tmp3;
			remoteController.setRemoteId(remotecontrollerId);
			// Here the brand and frequency are passed without masking, so a byte of 0x90 reaches
			// the setters as -112.
			remoteController.setRemoteBrand(data[4]);
			remoteController.setRemoteFrequency(data[5]);
			RemoteControllerKey rckey = new RemoteControllerKey(data[6]);
			remoteController.setRemoteKey(rckey);
		}
		return remoteController;
	}


	//更新WIFI信号强度到数据库
    public boolean updateWifiRssiToDatabase(String devip, UDPPackageParse updPackage) {
        // Handles single-byte signal-strength reports for classes 2 to 7. Class 1 is matched first
        // and returns false without a write.
        int ret = 0;
        if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateWifiRssiToDatabase Receive Bad UDP Package!");
            return false;
        }

        byte[] deviceType = updPackage.getDeviceType();
        byte[] smac = updPackage.getSourceMac();
        int dataLen = updPackage.getDataLength();
        byte[] data = updPackage.getPackageData();

        String strSmac = getStringMac(smac);

        if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateWifiRssiToDatabase format error!");
            return false;
        }

        mdatabase.open();
        Cursor c = mdatabase.queryByMacUnionTable(strSmac);
        if (c != null && c.moveToFirst()) {
            int deviceOnline = c.getInt(c.getColumnIndex("online"));
            c.close();
            ContentValues initialValues = new ContentValues();
            // A class 1 report sets ret to 0, so it returns false and leaves the online value
            // unmerged.
            if (deviceType[1] == 1 )		//智能网关
            	ret=0;
            else {
	            if (deviceType[1] == 2) {
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	                // The signal byte is stored signed. For example, 0xC4 is stored as -60.
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("door_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            } else if (deviceType[1] == 3) {
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("window_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            } else if (deviceType[1] == 4) {			//窗帘机
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("curtain_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            } else if (deviceType[1] == 5) {            //灯光控制
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("light_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            } else if (deviceType[1] == 6) {            //智能插座
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("plug_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            } else if (deviceType[1] == 7) {            //智能开关
	                if (devip != null && !devip.equals("")) {
	                    initialValues.put("ip", devip);
	                    if (deviceOnline == 2 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 1);
	                    }
	                } else {
	                    if (deviceOnline == 1 || deviceOnline == 3) {
	                        initialValues.put("online", (byte) 3);
	                    } else {
	                        initialValues.put("online", (byte) 2);
	                    }
	                }
	                initialValues.put("rssi", data[0]);
	                mdatabase.updateData("switch_control_device", initialValues, "mac", strSmac);
	                ret = 1;
	            }
            }

        }

        mdatabase.close();
        if (ret == 1) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * Handles 3-byte firmware-version reports. The version string and packed code are written to
     * the table for the gateway, the converters or classes 2 to 7.
     */
    public boolean updateFirmwareVersionToDatabase(String deviceip, UDPPackageParse updpackage){

        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateFirmwareVersionToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        // functionCode holds the class byte and deviceSubType the model byte, read separately for
        // class 1.
        byte functionCode, deviceSubType;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        // The length is checked before the database opens, so a wrong size needs no cleanup.
        if(datalength != 3){
            MainDefine.DEBUG_PRINTLN("->In updateFirmwareVersionToDatabase format error!");
            return udpadeflag;
        }

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            // The -1 start value is replaced here from the row's online column before any branch
            // reads it.
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            if(functionCode == 1){//无线网关

                deviceSubType = devicetype[0];
                // Model 1 writes smart_gateway_device. The converter list below, in hex, is models
                // 5 to 13, 15, 16 and 17, and any other class 1 model writes nothing.
                if(deviceSubType == 0x01){//单火线无线网关
                    /*IP 在线状态判断*/
                    if(deviceip != null && !deviceip.equals("")){
                        /*更新IP*/
                        values.put("ip",deviceip);
                        if (stateByte == 2 || stateByte == 3){
                            /*UDP 抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 抓回 IP  在线*/
                            values.put("online",Byte.valueOf((byte) 1));
                        }
                    }else{
                        if (stateByte == 1 || stateByte == 3){
                            /*UDP 没有抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 没有抓回 IP   在线*/
                            values.put("online",Byte.valueOf((byte) 2));
                        }
                    }
                    // The version comes from offsets 0 to 2. Bytes 1, 4, 2 give "1.4.2" and code
                    // 100 + 40 + 2 = 142.
                    values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                    values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                    mdatabase.updateData("smart_gateway_device",values,"mac",stringMac);
                    udpadeflag = true;
                }else if(deviceSubType == 0x05 || deviceSubType == 0x06 || deviceSubType == 0x07 || deviceSubType == 0x08
                        || deviceSubType == 0x09 || deviceSubType == 0x0c || deviceSubType == 0x0A || deviceSubType == 0x0D
                        || deviceSubType == 0x0F || deviceSubType == 0x0B || deviceSubType == 0x10 || deviceSubType == 0x11){//RF 转换器

                    /*IP 在线状态判断*/
                    if(deviceip != null && !deviceip.equals("")){
                        /*更新IP*/
                        values.put("ip",deviceip);
                        if (stateByte == 2 || stateByte == 3){
                            /*UDP 抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 抓回 IP  在线*/
                            values.put("online",Byte.valueOf((byte) 1));
                        }
                    }else{
                        if (stateByte == 1 || stateByte == 3){
                            /*UDP 没有抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 没有抓回 IP   在线*/
                            values.put("online",Byte.valueOf((byte) 2));
                        }
                    }
                    values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                    values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                    mdatabase.updateData("rf_converter_device",values,"mac",stringMac);
                    udpadeflag = true;
                }
            }else if(devicetype[1] == 2){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("door_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }else if(devicetype[1] == 3){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("window_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }else if(devicetype[1] == 4){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("curtain_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }else if(devicetype[1] == 5){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("light_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }else if(devicetype[1] == 6){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("plug_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }else if(devicetype[1] == 7){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }
                values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                mdatabase.updateData("switch_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();


        // The flag is true only when an updateData call ran. It does not reflect the number of
        // rows that call changed.
        return udpadeflag;
    }

    /*更新RGB*/
    public boolean updateRGBColorToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles RGB color reports. Only class 5 (light) writes, and classes 1 to 4 fall into an
        // empty branch.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateRGBColorToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            // Classes 1 to 4 and any class other than 5 skip the write, so the flag stays false.
            if(devicetype[1] == 1 || devicetype[1] == 2
                    || devicetype[1] == 3 || devicetype[1] == 4){
            }else if(functionCode == 5){
                /*灯控制器*/

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    // The merge runs before the length check, so a bad length drops the staged
                    // values and returns false.
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 3){
                    MainDefine.DEBUG_PRINTLN("->In updateRGBColorToDatabase format error!");
                    return false;
                }

                /*更新RGB*/
                values.put("rgb_r",data[0]);
                values.put("rgb_g",data[1]);
                values.put("rgb_b",data[2]);
                mdatabase.updateData("light_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }

    /*更新亮度*/
    public boolean updateBrightnessToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles brightness reports. Only class 5 writes one byte to brightness.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateBrightnessToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            if(devicetype[1] == 1 || devicetype[1] == 2
                    || devicetype[1] == 3 || devicetype[1] == 4){
            }else if(functionCode == 5){
                /*灯控制器*/

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 1){
                    MainDefine.DEBUG_PRINTLN("->In updateBrightnessToDatabase format error!");
                    return false;
                }

                /*更新亮度*/
                values.put("brightness",data[0]);
                mdatabase.updateData("light_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }

    /*更新色温*/
    public boolean updateColorTemperatureToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles color-temperature reports. Only class 5 writes one byte to color_temperature.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateColorTemperatureToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            if(devicetype[1] == 1 || devicetype[1] == 2
                    || devicetype[1] == 3 || devicetype[1] == 4){
            }else if(functionCode == 5){
                /*灯控制器*/

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 1){
                    MainDefine.DEBUG_PRINTLN("->In updateColorTemperatureToDatabase format error!");
                    return false;
                }

                /*更新色温*/
                values.put("color_temperature",data[0]);
                mdatabase.updateData("light_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }

    /*更新渐变模式*/
    public boolean updateGradualToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles gradual-mode reports. Only class 5 writes one byte to gradual.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateGradualToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            if(devicetype[1] == 1 || devicetype[1] == 2
                    || devicetype[1] == 3 || devicetype[1] == 4){
            }else if(functionCode == 5){
                /*灯控制器*/

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 1){
                    MainDefine.DEBUG_PRINTLN("->In updateGradualToDatabase format error!");
                    return false;
                }

                /*更新渐变模式*/
                values.put("gradual",data[0]);
                mdatabase.updateData("light_control_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }

    /*更新水感警报类型*/
    public boolean updateWaterSensorAlarmTypeToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles water-sensor alarm-type reports. Only class 33 model 5 writes, and classes 1 to
        // 8 fall into an empty branch.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateWaterSensorAlarmTypeToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            /*自动化设备*/
            if(devicetype[1] == 1 || devicetype[1] == 2 || devicetype[1] == 3 || devicetype[1] == 4
                    || devicetype[1] == 5 || devicetype[1] == 6 || devicetype[1] == 7 || devicetype[1] == 8){
            }else if(functionCode == 33 &&
                    (devicetype[0] == 0x05)){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 1){
                    MainDefine.DEBUG_PRINTLN("->In updateGradualToDatabase format error!");
                    return false;
                }

                /*更新水感警报级别*/
                values.put("alarm_type",data[0]);
                mdatabase.updateData("water_sensor_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }

    /*更新水感触发模式*/
    public boolean updateWaterSensorTriggerModeToDatabase(String deviceip,UDPPackageParse updpackage){

        // Handles water-sensor trigger-mode reports, with the same class and model rule as the
        // alarm-type method.
        boolean udpadeflag = false;
        if (updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateWaterSensorTriggerModeToDatabase Receive Bad UDP Package!");
            return udpadeflag;
        }

        /*更新设备类型*/
        byte[] devicetype = updpackage.getDeviceType();
        /*更新源设备Mac*/
        byte[] sourcemac = updpackage.getSourceMac();
        /*更新数据长度*/
        int datalength = updpackage.getDataLength();
        /*更新数据*/
        byte[] data = updpackage.getPackageData();

        byte functionCode;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        /*打开数据库*/
        mdatabase.open();
        /*设备状态*/
        int stateByte = -1;
        /*查找到的设备信息*/
        Cursor getcursor = this.mdatabase.queryByMacUnionTable(stringMac);
        if((getcursor != null) && (getcursor.moveToFirst())){
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            getcursor.close();
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            /*自动化设备*/
            if(devicetype[1] == 1 || devicetype[1] == 2 || devicetype[1] == 3 || devicetype[1] == 4
                    || devicetype[1] == 5 || devicetype[1] == 6 || devicetype[1] == 7 || devicetype[1] == 8){
            }else if(functionCode == 33 &&
                    (devicetype[0] == 0x05)){

                /*IP 在线状态判断*/
                if(deviceip != null && !deviceip.equals("")){
                    /*更新IP*/
                    values.put("ip",deviceip);
                    if (stateByte == 2 || stateByte == 3){
                        /*UDP 抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 抓回 IP  在线*/
                        values.put("online",Byte.valueOf((byte) 1));
                    }
                }else{
                    if (stateByte == 1 || stateByte == 3){
                        /*UDP 没有抓回 IP  Net 在线*/
                        values.put("online",Byte.valueOf((byte) 3));
                    }else {
                        /*UDP 没有抓回 IP   在线*/
                        values.put("online",Byte.valueOf((byte) 2));
                    }
                }

                /*判断更新数据Byte长度*/
                if(datalength != 1){
                    MainDefine.DEBUG_PRINTLN("->In updateWaterSensorTriggerModeToDatabase format error!");
                    return false;
                }

                /*更新水感触发模式*/
                values.put("trigger_mode",data[0]);
                mdatabase.updateData("water_sensor_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }
}
