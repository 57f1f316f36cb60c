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
    private Database mdatabase;
    private Context mcontext;
    public static int devicestatusLocal;

    /**
     * 构造函数
     * @param context 安卓上下文
     */
    public ReceiveDataManager(Context context){
        // Each instance holds its own Database. updateScanDataToDatabase opens it on entry and
        // closes it on its normal exits.
        mcontext = context;
        mdatabase = new Database(mcontext);
    }


    /**
     * 从byte[6]中提取并转换成String类型MAC地址
     * @param devicemac MAC地址存储在byte[6]中
     * @return String类型MAC地址
     */
    private String getStringMac(byte[] devicemac){
        // Needs at least six bytes. They are used in received order, and extra bytes are ignored.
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
        // Returns false on a bad package, an unknown MAC, a length mismatch, class 8, or an
        // unsupported class or type. Otherwise it returns true once an update has been issued; the
        // result of updateData is not checked.
        String mac = null,stringmac = null;
        byte deviceclass,devicetype;
        byte[] datapackage;
        int length;
        boolean cmdresult = true;
        // A bad package is rejected before the database is opened, so nothing needs closing on
        // this path.
        if(updpackage.isBadPackage()){
            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase Receive Bad UDP Package!");
            return false;
        }

        //for log
        MainDefine.LOGEJSON(updpackage.toString());

        // Byte 1 of the type field is the class and byte 0 is the type, so the field is read in
        // reverse order. Swapping the two would route every packet to the wrong branch.
        deviceclass = updpackage.getDeviceType()[1];
        devicetype = updpackage.getDeviceType()[0];
        mac = getStringMac(updpackage.getSourceMac());
        length = updpackage.getDataLength();
        datapackage = updpackage.getPackageData();


        //打开数据库
        mdatabase.open();
        // -1 never reaches the merge logic, because a MAC with no stored row returns before the
        // merge.
        int onlinelcation = -1; //1 表示在局域网内可访问  2 表示在局域网外可访问  3 表示在局域网内和局域网外均可访问

        // The lookup key is the colon-joined MAC string, so it must match the format stored at
        // binding. Only the first matching row is read.
        Cursor cursor = mdatabase.queryByMacUnionTable(mac);
        int isdata = 0;
        if(cursor != null && cursor.moveToFirst()){
            //扫描到已绑定设备
            stringmac = mac;
            //取出当前的online值
            onlinelcation = cursor.getInt(cursor.getColumnIndex("online"));
            isdata = 1;
        }
        else {
            //更新失败
            MainDefine.DEBUG_PRINTLN("->In ReceiveDataManager updateScanDataToDatabase not find device mac=" + mac);
            // An unbound MAC is not inserted. The scan result is dropped and the database is
            // closed before returning.
            cmdresult = false;

            //关闭数据库
            mdatabase.close();
            return cmdresult;
        }

        // Always true at this point, because the not-found branch has already returned.
        if(isdata == 1){
            //已绑定设备更新数据
            ContentValues updatevalues = new ContentValues();
            // In class 1 the online and ip values are built inside each case, so an unsupported
            // type queues nothing.
            if(deviceclass == 1){
                int version = 0;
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
                            // Online merge rule: 1 means seen on the LAN, 2 over the WAN, 3 both.
                            // A WAN sighting (no IP) upgrades a stored 1 to 3 and otherwise writes
                            // 2, so a stored 3 never drops back to a single path here. For
                            // example, stored 1 plus a WAN sighting gives 3, and stored 0 or -1
                            // plus a WAN sighting gives 2.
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

                        // The length check runs after the online and ip values are queued but
                        // before any write. On a mismatch nothing is written for this MAC, not
                        // even the online state. Length 37 covers byte 0, three version bytes, one
                        // RSSI byte and a 32-byte SSID.
                        if(length != 37){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        // version_code is major*100 + minor*10 + patch, so 1.2.3 gives 123. The
                        // ordering between versions holds only while minor and patch stay below
                        // 10.
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        // RSSI is stored as a signed byte, so a raw 0xC8 is written as -56.
                        updatevalues.put("rssi",datapackage[4]);
                        //SSID
                        byte[] ssidsh = new byte[32];
                        // Every WiFi-capable layout puts the SSID in bytes 5..36. All fixed
                        // lengths below count from that 37-byte prefix.
                        System.arraycopy(datapackage,5,ssidsh,0,ssidsh.length);
                        updatevalues.put("rssid",DataManager.bytesToString(ssidsh));

                        //更新数据库
                        mdatabase.updateData("rf_converter_device",updatevalues,"mac",stringmac);
                        break;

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
                        // The BLE address occupies bytes 37..42, which is why these types must be
                        // exactly 43 bytes long.
                        System.arraycopy(datapackage,37,ble,0,ble.length);
                        // Formatted the same way as the source MAC: six bytes in received order,
                        // joined by colons.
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

                        // Gateway layout: SSID in 5..36, channel 37, power 38, three 4-byte IPv4
                        // addresses in 39..50, then one status byte each at 51..54. That makes 55
                        // bytes.
                        if(length != 55){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version);
                        int rwanrssi = datapackage[4];
                        byte[] rwanssid = new byte[32];
                        System.arraycopy(datapackage,5,rwanssid,0,rwanssid.length);
                        //wifi ssid
                        updatevalues.put("wifi_ssid",DataManager.bytesToString(rwanssid));
                        // The gateway SSID goes into both wifi_ssid and rssid so readers of either
                        // column see it.
                        updatevalues.put("rssid",DataManager.bytesToString(rwanssid));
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

                    // An unknown class-1 type queues online and ip but never writes them. The
                    // method returns false after the common database close.
                    default:
                        //不支持的设备类型
                        cmdresult = false;
                        break;
                }
            }
            else if(deviceclass == 2){
                //门类设备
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


                // For door devices online and ip are queued before the type switch, so even the
                // default branch records the sighting.
                switch (devicetype){
                    case 1:
                    case 5:
                    case 6:
                        // Layout for door types 1, 5 and 6: bytes 37 and 38 are not read, status
                        // is 39, journey 40, lock 41, total journey 42, delay 43..44.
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
                        // delay_close is a big-endian 16-bit value. Bytes 0x01 0x2C give 300.
                        updatevalues.put("delay_close",((datapackage[43] & 0xff) << 8) | (datapackage[44] & 0xff));

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

                    case 4:
                        // Type 4 extends the type-1 layout with eleven setting bytes at 45..55,
                        // giving 56 bytes.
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

                    case 7:
                        // Type 7 shares the first 45 bytes with type 4, then carries only
                        // set_method, motor_direction, auto_close and rf_key at 45..48.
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

                        // Type 8 has two journeys. Bytes 41 and 43 hold the second pair, so
                        // delay_close shifts to 44..45.
                        updatevalues.put("status",datapackage[39]);
                        updatevalues.put("current_journey",datapackage[40]);
                        updatevalues.put("current_journey_2",datapackage[41]);
                        updatevalues.put("total_journey",datapackage[42]);
                        updatevalues.put("total_journey_2",datapackage[43]);
                        updatevalues.put("delay_close",((datapackage[44] & 0xff) << 8) | (datapackage[45] & 0xff));
                        // Only this field is masked to 0..255 before storing; the neighbouring
                        // byte fields keep their signed value.
                        updatevalues.put("motor_control_state",datapackage[46] & 0xff);

                        //更新数据库
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;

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
                        // Type 9 widens both journeys to 32 bits, most significant byte first:
                        // current journey 40..43, lock 44, total journey 45..48, delay 49..50.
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

                    // Other door types carry no parsed fields. Only online and ip are written, and
                    // no length is checked.
                    default:
                        //其他类型只更新在线状态
                        mdatabase.updateData("door_control_device",updatevalues,"mac",stringmac);
                        break;
                }
            }
            else if(deviceclass == 3){
                //窗类设备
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

                // Window type 1 must be 45 bytes. Type 2 adds one cascading byte at 45 and must be
                // 46.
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

                // This parse is shared by both window types after the length switch.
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
                // total_journey is read from byte 44, after mode (42) and direction (43). The
                // column order here does not follow byte order.
                updatevalues.put("total_journey",datapackage[44]);
                updatevalues.put("mode",datapackage[42]);
                updatevalues.put("direction",datapackage[43]);
                if(devicetype == 2){
                    updatevalues.put("cascading",datapackage[45]);
                }
                //更新数据库
                mdatabase.updateData("window_control_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 4){
                //窗帘设备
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

                //长度固定为47
                if(length != 47){
                    //数据格式不匹配
                    MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                    return false;
                }
                // Curtain layout, 47 bytes: status 39, journey 40, lock 41, speed 42, touch 43,
                // direction 44, total journey 45, cascading 46.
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
                // Light layout, 44 bytes: status at 37, then brightness, colour temperature, R, G,
                // B and gradual at 38..43.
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

                // Plug types 2 and 4 have their own layouts. Every other type uses the 46-byte
                // default below.
                switch (devicetype){

                    case 2:
                        //长度固定为47
                        if(length != 47){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        // Type 2 layout, 47 bytes: status 37, USB 38, voltage 39..40, current
                        // 41..42, power 43..46. All multi-byte values are big-endian.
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
                        updatevalues.put("current",((datapackage[41] & 0xff) << 8) | (datapackage[42] & 0xff));
                        // The four power bytes are combined into a signed int before widening to
                        // double. A top byte of 0x80 or more therefore yields a negative value;
                        // for example 0x80 00 00 00 becomes -2147483648.0.
                        updatevalues.put("power",
                                (double)(((datapackage[43] & 0xff) << 24) |
                                        ((datapackage[44] & 0xff) << 16) |
                                        ((datapackage[45] & 0xff) << 8) |
                                        (datapackage[46] & 0xff)));

                        //更新数据库
                        mdatabase.updateData("plug_control_device",updatevalues,"mac",stringmac);
                        break;

                    // Type 4 is the SSID prefix plus a single status byte, 38 bytes, and writes no
                    // electrical readings.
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

                    // The default plug layout has no USB byte. usb_status is written as
                    // (byte)0xff, which is -1, and voltage, current and power each start one byte
                    // earlier than in type 2.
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
                        updatevalues.put("current",((datapackage[40] & 0xff) << 8) | (datapackage[41] & 0xff));
                        // Same signed-int widening as type 2: a top byte of 0x80 or more gives a
                        // negative power.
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

                switch (devicetype){

                    // The default branch appears first in the switch but still applies only to
                    // types not listed in the case labels below. It expects 44 bytes, and bytes 37
                    // and 38 are not read.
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
                        updatevalues.put("status2",datapackage[41]);
                        updatevalues.put("status3",datapackage[42]);
                        updatevalues.put("status4",datapackage[43]);

                        //更新数据库
                        mdatabase.updateData("switch_control_device",updatevalues,"mac",stringmac);
                        break;

                    // These types carry 45 bytes: the same mode and four channel states as the
                    // default, plus byte 44.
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
                        // Types 8 and 10 also arrive with 45 bytes, but their byte 44 is not
                        // stored, so set_method keeps its previous value.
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
                // A class-8 row is left untouched, its online state included.
                return cmdresult;
            }
            else if(deviceclass == 9){
                //智能热水器设备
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

                //长度固定为53
                if(length != 53){
                    //数据格式不匹配
                    MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                    return false;
                }
                // Water heater layout, 53 bytes: status 37, mode 38, heating 39, water level 40.
                // Bytes 41..44 are not read, then target and current temperature as big-endian
                // pairs, then start hour and minute, then end hour and minute.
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
                updatevalues.put("target_temperature",((datapackage[45] & 0xff) << 8) | (datapackage[46] & 0xff));
                updatevalues.put("current_temperature",((datapackage[47] & 0xff) << 8) | (datapackage[48] & 0xff));
                updatevalues.put("mode_type",datapackage[38]);
                //时间格式 HH:mm:00
                int wh1sth = datapackage[49] & 0xff;
                // Hours and minutes are zero-padded to two digits, so 7 and 5 become "07:05:00".
                // Values above 99 would print three digits.
                String wh1sh = String.valueOf(wh1sth).length() > 1 ? String.valueOf(wh1sth) :
                      "0" + String.valueOf(wh1sth);
                int wh1stm = datapackage[50] & 0xff;
                String wh1sm = String.valueOf(wh1stm).length() > 1 ? String.valueOf(wh1stm) :
                        "0" + String.valueOf(wh1stm);
                updatevalues.put("start_time",wh1sh + ":" + wh1sm + ":00");
                int wh1eth = datapackage[51] & 0xff;
                String wh1eh = String.valueOf(wh1eth).length() > 1 ? String.valueOf(wh1eth) :
                        "0" + String.valueOf(wh1eth);
                int wh1etm = datapackage[52] & 0xff;
                String wh1em = String.valueOf(wh1etm).length() > 1 ? String.valueOf(wh1etm) :
                        "0" + String.valueOf(wh1etm);
                updatevalues.put("end_time",wh1eh + ":" + wh1em + ":00");

                //更新数据库
                mdatabase.updateData("water_heater_device",updatevalues,"mac",stringmac);
            }
            else if(deviceclass == 33){
                //安防类设备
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

                switch (devicetype) {

                    case 0x01:
                        //扫描包
                        //长度固定为7
                        if(length != 7){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        // Security sensors send no SSID: status sits at byte 5 and battery at byte
                        // 6, right after the RSSI, for 7 bytes in total.
                        int version6 = 0;
                        updatevalues.put("software_version",
                                (datapackage[1] & 0xff) + "." + (datapackage[2] & 0xff) + "." + (datapackage[3] & 0xff));
                        version6 = (datapackage[1] & 0xff) * 100 + (datapackage[2] & 0xff) * 10 + (datapackage[3] & 0xff);
                        updatevalues.put("version_code",version6);
                        updatevalues.put("rssi",datapackage[4]);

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

                    case 0x05:
                        //扫描包
                        //长度固定为9
                        if(length != 9){
                            //数据格式不匹配
                            MainDefine.DEBUG_PRINTLN("->In updateScanDataToDatabase format error!");
                            return false;
                        }
                        // The water sensor appends alarm type and trigger mode at bytes 7 and 8,
                        // making it 9 bytes.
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

                    // An unknown security type queues online and ip but writes nothing, and the
                    // method returns false.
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
                // For an unrecognised class nothing is written; the database is closed here before
                // returning false.
                return cmdresult;
            }
        }

        //关闭数据库
        mdatabase.close();
        return cmdresult;
    }// updateScanDataToDatabase() end


}
