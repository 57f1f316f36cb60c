package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

// Writes values parsed from received UDP packages (mode, set method, motor settings, limit
// switch, IR switch, soft start settings) into the matching device table in the database.
public class ReceiveDataManager {

    /**
     * Opened at the start of each update and closed before it returns, so no connection is held
     * open between calls.
     */
    private Database mdatabase;

    /**
     * Stores the single mode byte for the device whose MAC is in the package. Returns true only
     * when a stored row was found and the device type has a handling branch (the window and switch
     * tables here).
     */
    public boolean updateDeviceModeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // A bad package is rejected before the database is opened, so this early return needs no
        // close.
        if (updpackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In updateDeviceModeToDatabase Receive Bad UDP Package!");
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
            MainDefine.DEBUG_PRINTLN("->In updateDeviceModeToDatabase format error!");
            // The payload must be exactly one byte, because devicedata[0] is the only value
            // written below. Any other length returns false without touching the database.
            return result;
        }


        // The length check runs before this open, so malformed packages never open the database.
        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first row of the MAC lookup is used, and its stored online value is the base
        // for the merge below. If no row is found, nothing is written and false is returned, but
        // close still runs.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

            ContentValues contentValues = new ContentValues();


            // The second byte of the device type picks the table to write. Empty branches leave
            // the row untouched and return false.
            if (devicetype[1] == 0x02) {

            }
            else if (devicetype[1] == 0x03) {

                // Merge the link this package arrived on into the stored online state
                if (deviceip != null && !deviceip.equals("")) {
                    contentValues.put("ip", deviceip);
                    // Online is merged so that 3 means both ways were seen. For example, a stored
                    // 2 plus a packet with an IP gives 3, and a stored 0 or 1 gives 1. The ip
                    // column is written only on this branch, so an empty or null IP keeps the
                    // stored address.
                    if ((online == 2) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x01);
                    }
                } else {
                    // When no IP is given, a stored 1 or 3 becomes 3, and anything else becomes 2.
                    if ((online == 1) || (online == 3)) {
                        contentValues.put("online", (byte) 0x03);
                    } else {
                        contentValues.put("online", (byte) 0x02);
                    }
                }
                // devicedata[0] is a signed Java byte, so a payload byte above 0x7F is stored as a
                // negative number. For example, 0xC8 is stored as -56.
                contentValues.put("mode", devicedata[0]);
                mdatabase.updateData("window_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
            else if (devicetype[1] == 0x04) {

            }
            else if (devicetype[1] == 0x07) {

                // This is the same online merge as the window branch, applied to the switch table.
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
                contentValues.put("mode", devicedata[0]);
                mdatabase.updateData("switch_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
        }
        // Reached on every path that opened the database, whether or not a row or branch matched.
        mdatabase.close();

        return result;
    }

    /**
     * Stores the set method byte. Only the door and switch tables are updated; other types return
     * false.
     */
    public boolean updateSetMethodToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();

        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {

                // Online merge: with an IP, a stored 2 or 3 becomes 3, otherwise 1. Without an IP,
                // a stored 1 or 3 becomes 3, otherwise 2.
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
                // Stored as a signed byte, so payload values above 0x7F become negative.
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
                mdatabase.updateData("switch_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }
        }
        mdatabase.close();

        return result;
    }

    /**
     * Stores one speed byte. The door table uses column motor_speed and the curtain table uses
     * column speed. The window type returns false.
     */
    public boolean updateMotorSpeedToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

            ContentValues contentValues = new ContentValues();


            if (devicetype[1] == 0x02) {
                // Online merge as elsewhere: an IP with a stored 2 or 3 gives 3, otherwise 1. No
                // IP with a stored 1 or 3 gives 3, otherwise 2.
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
                // The column name differs from the door table's motor_speed, so the two branches
                // cannot share one key.
                contentValues.put("speed", devicedata[0]);
                mdatabase.updateData("curtain_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Stores one direction byte. The door table uses motor_direction, while the window and curtain
     * tables use direction. Other types return false.
     */
    public boolean updateMotorDirectionToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

            ContentValues contentValues = new ContentValues();


            // Every branch applies the same online merge, so a value of 3 is kept once both ways
            // have been seen.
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
     * Stores the touch byte, and only for the curtain table. Door and window types return false.
     */
    public boolean updateMotorTouchModeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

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
                // Stored as a signed byte, so payload values above 0x7F become negative.
                contentValues.put("touch", devicedata[0]);
                mdatabase.updateData("curtain_control_device", contentValues, "mac", devicemacStr);

                result = true;

            }

        }
        mdatabase.close();

        return result;
    }

    /**
     * Stores the limit switch byte, and only for the door table. Every other type returns false.
     */
    public boolean updateLimitSwitchToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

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
     * Stores the IR switch byte, and only for the door table. Every other type returns false.
     */
    public boolean updateIrSwitchToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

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
     * Stores the soft start/stop byte, and only for the door table. Every other type returns
     * false.
     */
    public boolean updateSoftStartStopToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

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
     * Stores the soft start time byte, and only for the door table. Every other type returns
     * false.
     */
    public boolean updateSoftStartTimeToDatabase(String deviceip, UDPPackageParse updpackage)
    {
        // The bad package is rejected before open, so there is nothing to close.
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
            // The payload must be exactly one byte before devicedata[0] is read.
            return result;
        }

        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(devicemacStr);
        // Only the first matching row is read. If there is none, false is returned after close.
        if (cursor != null && cursor.moveToFirst()) {
            int online = cursor.getInt(cursor.getColumnIndex("online"));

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
                // A single signed byte, so the stored time is limited to -128..127. A payload of
                // 0xFF is stored as -1.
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

}
