package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * 此类为接收数据处理类
 */

public class ReceiveDataManager {
    private Database mdatabase;

    /**
     * 此方法用来校验包，获得各个包的解析，将上报的数据放入数据库
     * @param deviceip 设备IP，为空时表示设备只通过广播上报
     * @param updpackage 解析后的UDP包
     * @return 是否已写入数据库
     */
    public boolean updateAllStatusToDatabase(String deviceip,UDPPackageParse updpackage)
    {
        // Returns true only after an update call has run for a known device whose subtype and data
        // length match; every other path returns false.
        boolean result = false;
        // A bad package is rejected before the database is opened, so nothing is read or written
        // for it.
        if (updpackage.isBadPackage())
        {
            MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase Receive Bad UDP Package!");
            return false;
        }
        byte[] deviceType  = updpackage.getDeviceType();
        byte[] sourceMac = updpackage.getSourceMac();
        int dataLength = updpackage.getDataLength();
        byte[] data = updpackage.getPackageData();
        String smac = getStringMac(sourceMac);
        Cursor cursor;
        //开始写库
        mdatabase.open();
        // An unknown MAC gives no row, so nothing is written and the method returns false; close
        // still runs below.
        cursor = mdatabase.queryByMacUnionTable(smac);
        if (cursor != null && cursor.moveToFirst())
        {
            //读到了该设备
            int online = cursor.getInt(cursor.getColumnIndex("online"));
            ContentValues cv = new ContentValues();
            // deviceType[1] selects the device family and deviceType[0] the model within it. Only
            // gateway model 1 is handled; other gateway models write nothing.
            if (deviceType[1] == 1) //智能网关
            {
                if (deviceType[0] == 1) //网关
                {
                    //首先要知道设备是否能上网
                    if (deviceip == null || deviceip.equals(""))
                    {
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
                        // An IP means the device reported over the network. A stored 2 or 3
                        // becomes 3, otherwise 1, and the IP is refreshed.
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
                    MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                    return false;
                }
                if (deviceType[0] == 9) //状态值小于30时才写入
                {
                    if (dataLength != 14 || data.length < 14)
                    {
                        MainDefine.DEBUG_PRINTLN("->In updateAllStatusToDatabase format error!");
                        return false;
                    }
                    // data[2] is a signed Java byte, so raw values 0x80 to 0xFF are negative and
                    // also pass this test.
                    if (data[2] < 30)
                    {
                        cv.put("status",data[2]);
                    }
                    // Big-endian 32-bit value from data[3..6]; for example 00 00 01 2C gives 300.
                    // A top byte of 0x80 or more gives a negative int.
                    int k = ((DataManager.byteToInt(data[3]) << 24)|(DataManager.byteToInt(data[4]) << 16)|
                            (DataManager.byteToInt(data[5]) << 8)|DataManager.byteToInt(data[6]));
                    cv.put("current_journey",k);
                    cv.put("lock", data[7]);
                    k = ((DataManager.byteToInt(data[8]) << 24)|(DataManager.byteToInt(data[9]) << 16)|
                            (DataManager.byteToInt(data[10]) << 8)|DataManager.byteToInt(data[11]));
                    cv.put("total_journey", k);
                    // Big-endian 16-bit value with both bytes masked, so the result is 0 to 65535;
                    // for example 01 2C gives 300.
                    k = ((data[12] & 0xff) << 8)|(data[13] & 0xff);
                    cv.put("delay_close",k);
                } else {
                    // Non-model-9 doors store raw single bytes. data[4] is the second motor's
                    // position on model 8 and the lock state on the others.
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
                // Window, curtain and door layouts start their fields at data[2]. Bytes 0 and 1
                // are not read here.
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
                cv.put("status",data[0]);
                mdatabase.updateData("light_control_device",cv,"mac",smac);
                result = true;
            }
            else if (deviceType[1] == 6) //插座
            {
                //首先要知道设备是否能上网
                if (deviceip == null || deviceip.equals(""))
                {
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
                    // Voltage and current are unsigned big-endian 16-bit values; for example 00 DC
                    // gives 220.
                    int k = ((data[2] & 0xff) << 8)|(data[3] & 0xff);
                    cv.put("voltage",k);
                    k = ((data[4] & 0xff) << 8)|(data[5] & 0xff);
                    cv.put("current",k);
                    // Power is assembled as a 32-bit int and then widened to double. For example,
                    // 00 00 03 E8 gives 1000.0, and a top byte of 0x80 or more gives a negative
                    // value.
                    double d = ((data[6] & 0xff) << 24)|((data[7] & 0xff) << 16)|((data[8] & 0xff) << 8)|(data[9] & 0xff);
                    cv.put("power",d);
                } else if (deviceType[0] == 4) {
                    // Model 4 reports only an on/off byte, so no electrical fields are written for
                    // it.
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
                    // The default plug layout has no USB byte, so 0xff is stored in its place.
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
                // data[2] is stored as mode and data[3..6] as the four per-channel statuses. Bytes
                // 0 and 1 are not read.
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
                // Sensor models 1 to 5 share one layout (status, battery) and differ only in the
                // target table. Any other model falls through with nothing written and result
                // false.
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
        // Only reached when no format check failed; the early returns above leave through their
        // own return statements.
        mdatabase.close();
        return result;
    }
}
