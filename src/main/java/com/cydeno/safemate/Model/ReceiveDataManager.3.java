package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Applies one parsed UDP status report to the device row whose MAC matches the packet's source
 * MAC. The device type bytes pick both the payload layout and the table that is updated.
 */
public class ReceiveDataManager{
    private Database mdatabase;

    //根据收到的UDP包更新设备信息到数据库
    //设备在线状态：
    //0为不在线
    //1为局域网在线
    //2为远程在线
    //3为本地和远程都在线
    public boolean updateAllInformationToDatabase(String deviceip,UDPPackageParse updpackage) {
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
        datas_lenth=updpackage.getDataLength();

        // This string is both the lookup key and the "mac" column used in the WHERE clause of
        // every update below.
        mac=getStringMac(sourmac);

        //查找数据库中是否有这个设备
        mdatabase.open();
        cursor =mdatabase.queryByMacUnionTable(mac);
        // A null cursor and an empty result are treated the same: the device is unknown and
        // nothing is written.
        if((cursor !=null)&&(cursor.moveToFirst())){
            // The stored state is merged with this report rather than replaced. A LAN report keeps
            // a remote flag already set, and a remote report keeps a LAN flag already set.
            online=cursor.getInt(cursor.getColumnIndex("online"));
            contentValues=new ContentValues();
            //网关--网关--网关
            if ((devicetype[1] == (byte)1) && (devicetype[0] == (byte)1)){
                // An empty or missing IP means the report did not come from the local network.
                // State 1 or 3 becomes 3, and anything else, including 0, becomes 2. The stored IP
                // is left unchanged.
                if((deviceip==null)    ||  (deviceip.equals(""))){
                    if((online==1)||(online==3)){
                        contentValues.put("online", (byte)3);
                    }else {
                        contentValues.put("online", (byte)2);
                    }
                }else{
                    // A report with an IP counts as a LAN sighting. State 2 or 3 becomes 3, and 0
                    // or 1 becomes 1. Only this path records the IP.
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte)3);
                    } else {
                        contentValues.put("online", (byte)1);
                    }
                    //更新ip
                    contentValues.put("ip", deviceip);
                }
                // The length is checked after the online state has been computed. On a mismatch
                // the prepared values are discarded, so the online state is not updated either.
                if(datas_lenth!=50){
                    MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                    return false;
                }
                // Every byte is masked with 0xff because Java bytes are signed. Without the mask,
                // 0xC8 would print as -56 instead of 200.
                contentValues.put("software_version",(datas[0]&0xff)+"."+(datas[1]&0xff)+"."+(datas[2]&0xff));
                // Weighted sum of the three version bytes, for example 2.1.5 becomes 215.
                i=(datas[0]&0xff)*100+(datas[1]&0xff)*10+(datas[2]&0xff);
                contentValues.put("version_code",i);

                //wifi ssid  32位
                byte[] wifi_ssid=new byte[32];
                // In the 50-byte gateway layout the SSID occupies bytes 4..35. Byte 3 is not read.
                System.arraycopy(datas,4,wifi_ssid,0,32);
                // The same 32 SSID bytes are written to both wifi_ssid and rssid.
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
                contentValues.put("wan_ip",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff)+"."+(datas[49]&0xff));
                // Only reached when the payload is exactly 50 bytes.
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

                // Same online merge as in the gateway branch.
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
                // In the 49-byte layout, bytes 13..44 hold the SSID, byte 45 the rssi and bytes
                // 46..48 the version. Bytes 0..12 are not read here.
                if(datas_lenth!=49){
                    MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                    return false;
                }
                //wifi ssid  32位
                byte[] wifi_ssid=new byte[32];
                System.arraycopy(datas,13,wifi_ssid,0,32);
                contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                // Stored as the raw signed byte, not masked.
                contentValues.put("rssi",datas[45]);
                contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                contentValues.put("version_code",i);
                // Subtypes 5–10, 12, 13, 15 and 17 of family 1 share this table and the 49-byte
                // layout.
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
                // Subtypes 11 and 16 use 55 bytes. They have the same SSID, rssi and version
                // offsets as the 49-byte layout, plus a six-byte BLE MAC.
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
                // Bytes 37..42 are read as the BLE MAC. These bytes also fall inside the 32-byte
                // range copied as the SSID above.
                System.arraycopy(datas,37,ble_mac,0,6);
                // Each byte is formatted with byteToStrHex and joined with colons in packet order.
                contentValues.put("ble_mac",DataManager.byteToStrHex(ble_mac[0])+":"+DataManager.byteToStrHex(ble_mac[1])
                        +":"+DataManager.byteToStrHex(ble_mac[2])+":"+DataManager.byteToStrHex(ble_mac[3])+":"+
                        DataManager.byteToStrHex(ble_mac[4])+":"+DataManager.byteToStrHex(ble_mac[5]) );
                // Written to the same table as the other family 1 converters.
                mdatabase.updateData("rf_converter_device", contentValues, "mac", mac);
            }else{
                // Every family 1 subtype not matched above falls through to the else branch at the
                // bottom, along with any other unlisted family.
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
                    // Door control is the only family that also accepts an 8-byte payload.
                    if((datas_lenth!=49)&&(datas_lenth!=8)&&datas_lenth!=55){
                        MainDefine.DEBUG_PRINTLN("->In updateAllInformationToDatabase format error!");
                        return false;
                    }
                    // With an 8-byte payload this block is skipped, so only the online state and
                    // the IP are written.
                    if((datas_lenth>=49)&&(datas!=null)&&(datas.length>=datas_lenth)){
                        //wifi ssid  32位
                        byte[] wifi_ssid=new byte[32];
                        System.arraycopy(datas,13,wifi_ssid,0,32);
                        contentValues.put("rssid",DataManager.bytesToString(wifi_ssid));
                        contentValues.put("rssi",datas[45]);
                        contentValues.put("software_version",(datas[46]&0xff)+"."+(datas[47]&0xff)+"."+(datas[48]&0xff));
                        i=(datas[46]&0xff)*100+(datas[47]&0xff)*10+(datas[48]&0xff);
                        contentValues.put("version_code",i);
                        // The 55-byte form appends six bytes at 49..54. They are formatted with
                        // getStringMac, the same way as the device's own MAC, and stored as rmac.
                        if(datas_lenth==55){
                            //对于55字节 需要获取从控ringg
                            byte[]  rnum=new byte[6];
                            System.arraycopy(datas,49,rnum,0,6);
                            String rid=getStringMac(rnum);
                            contentValues.put("rmac",rid);
                        }
                    }
                    // Reached for payloads of 8, 49 or 55 bytes.
                    mdatabase.updateData("door_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)3) ){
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
                    // Window, curtain, light, plug and switch families all accept only 49 or 55
                    // bytes and share the door control layout.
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
                    if(datas_lenth==55){
                        //对于55字节 需要获取从控ringg
                        byte[]  rnum=new byte[6];
                        System.arraycopy(datas,49,rnum,0,6);
                        String rid=getStringMac(rnum);
                        contentValues.put("rmac",rid);
                    }
                    // Selected by devicetype[1] alone. Any devicetype[0] is accepted.
                    mdatabase.updateData("window_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)4) ){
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
                    // Curtain family, same layout as the window family.
                    mdatabase.updateData("curtain_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)5) ){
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
                    // Light family, same layout.
                    mdatabase.updateData("light_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)6) ){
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
                    // Plug family, same layout.
                    mdatabase.updateData("plug_control_device", contentValues, "mac", mac);
                }else if((devicetype[1] == (byte)7) ){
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
                    // Switch family, same layout.
                    mdatabase.updateData("switch_control_device", contentValues, "mac", mac);
                }else{
                    //其余类型只计算在线状态，不写入数据库，返回false
                    if((devicetype[1] == (byte)33)
                            &&(devicetype[0] == (byte) 1)
                    ){
                        // For family 33, subtypes 1–5, the online state is computed but never
                        // passed to updateData, so these reports leave the database unchanged.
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
                    // Every family not handled above, including family 33, ends here with the
                    // database closed and false returned.
                    mdatabase.close();
                    return false;
                }
            }

        }else{
            // A well-formed packet from a MAC with no row is only logged. No row is created.
            MainDefine.DEBUG_PRINTLN("->In ReceiveDataManager updateAllInformationToDatabase not find device mac="+mac);
            mdatabase.close();
            return false;
        }

        // Reached only after one of the updateData calls above.
        mdatabase.close();
        return  true;
    }
}
