package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Turns parsed UDP packages into row updates in the per-device-type tables, keyed by the source
 * MAC string. Each public method returns true only when it issued an update.
 */
public class ReceiveDataManager {

    private Database mdatabase;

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

        byte functionCode, deviceSubType;

        /*Mac*/
        String stringMac = getStringMac(sourcemac);

        // The firmware payload must be exactly three bytes, one per version part. The check runs
        // before the database is opened, so a wrong length returns false without opening it.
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
        // If the union lookup finds no row for this MAC, nothing is written, the database is
        // closed, and the method returns false.
        if((getcursor != null) && (getcursor.moveToFirst())){
            // The prior online value comes from the first matching row and is merged with this
            // report's state below. It stays -1 only when no row was found, and then it is never
            // read.
            stateByte=getcursor.getInt(getcursor.getColumnIndex("online"));
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            // Byte 1 of the device type picks the table, and byte 0 gives the sub-type. A function
            // code with no branch below writes nothing and returns false.
            functionCode = devicetype[1];
            if(functionCode == 1){//无线网关

                deviceSubType = devicetype[0];
                // Only sub-type 0x01 updates smart_gateway_device. The sub-types listed next
                // update rf_converter_device. Any other sub-type under function code 1 writes
                // nothing.
                if(deviceSubType == 0x01){//单火线无线网关
                    /*IP 在线状态判断*/
                    if(deviceip != null && !deviceip.equals("")){
                        /*更新IP*/
                        values.put("ip",deviceip);
                        // The stored online value combines two flags: 1 for a report carrying an
                        // IP, 2 for one without, and 3 for both. A report with an IP raises a
                        // prior 2 to 3 and keeps a prior 3. Any other prior value, including
                        // values above 3, becomes 1.
                        if (stateByte == 2 || stateByte == 3){
                            /*UDP 抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 抓回 IP  在线*/
                            values.put("online",Byte.valueOf((byte) 1));
                        }
                    }else{
                        // This is the same merge for a report without an IP: a prior 1 or 3
                        // becomes 3, and anything else becomes 2. For prior values 0 to 3, the two
                        // branches equal old | 1 and old | 2.
                        if (stateByte == 1 || stateByte == 3){
                            /*UDP 没有抓回 IP  Net 在线*/
                            values.put("online",Byte.valueOf((byte) 3));
                        }else {
                            /*UDP 没有抓回 IP   在线*/
                            values.put("online",Byte.valueOf((byte) 2));
                        }
                    }
                    // Each byte is masked with 0xff so it reads as 0 to 255 rather than a negative
                    // Java byte. Bytes 1, 2, 3 give "1.2.3", and a byte of 0xC8 shows as 200, not
                    // -56.
                    values.put("software_version",(""+(data[0]&0xff) + "."+(data[1]&0xff) + "." +(data[2]&0xff)));
                    // This is a weighted sum of the same three masked bytes. Bytes 1, 2, 3 give
                    // 100 + 20 + 3 = 123. The largest possible result is 255 * 111 = 28305, which
                    // fits an int.
                    values.put("version_code",((100*(data[0]&0xff)) + (10*(data[1]&0xff)) + (data[2]&0xff)));
                    // The row is matched on the same MAC string used for the lookup, so both must
                    // come from getStringMac for the update to hit the row that was read.
                    mdatabase.updateData("smart_gateway_device",values,"mac",stringMac);
                    // True here means this branch ran and issued the update together with the
                    // merged online value.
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
                    // This is the same online merge as in the gateway branch. Only the target
                    // table changes between function codes 2 to 7.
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
                // This uses the same three-byte version encoding as above. For example, bytes 2,
                // 0, 5 give "2.0.5" and 205.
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


        // This stays false for a bad package, a wrong length, an unknown MAC, or an unmatched
        // device type.
        return udpadeflag;
    }

    /*更新RGB*/
    public boolean updateRGBColorToDatabase(String deviceip,UDPPackageParse updpackage){

        // Updates the RGB colour of a light controller (function code 5) from a three-byte
        // payload. Any other function code leaves the row untouched and returns false.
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
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            functionCode = devicetype[1];
            // Function codes 1 to 4 are matched and do nothing. They end the same way as any code
            // not listed here: nothing is written and the result is false.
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
                if(datalength != 3){
                    // The length is checked only after the ip and online values are built. A wrong
                    // length therefore discards them, and nothing from this report is written.
                    MainDefine.DEBUG_PRINTLN("->In updateRGBColorToDatabase format error!");
                    return false;
                }

                /*更新RGB*/
                values.put("rgb_r",data[0]);
                // Like rgb_r above, the colour bytes are stored as signed Java bytes with no 0xff
                // mask, unlike the version fields. A channel value of 0xC8 is stored as -56.
                values.put("rgb_g",data[1]);
                values.put("rgb_b",data[2]);
                // The merged ip and online values go into the same update as the three colour
                // channels.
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

        // Updates the brightness of a light controller (function code 5) from a one-byte payload.
        // Other function codes write nothing.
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
                    // Brightness takes exactly one byte. Any other length returns false before the
                    // update.
                    MainDefine.DEBUG_PRINTLN("->In updateBrightnessToDatabase format error!");
                    return false;
                }

                /*更新亮度*/
                values.put("brightness",data[0]);
                // Brightness is written as a signed byte, so a payload byte of 0xFF is stored as
                // -1.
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

        // Updates the colour temperature of a light controller (function code 5) from a one-byte
        // payload. Other function codes write nothing.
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
                    // Colour temperature takes exactly one byte. Any other length returns false,
                    // and the ip and online values built above are dropped.
                    MainDefine.DEBUG_PRINTLN("->In updateColorTemperatureToDatabase format error!");
                    return false;
                }

                /*更新色温*/
                values.put("color_temperature",data[0]);
                // The value is stored as a signed byte, so payload bytes above 0x7F are stored as
                // negative numbers.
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

        // Updates the gradual mode of a light controller (function code 5) from a one-byte
        // payload. Other function codes write nothing.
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
                    // Gradual mode takes exactly one byte. Any other length returns false without
                    // an update.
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

        // Updates alarm_type of a water sensor, which is function code 33 with sub-type 0x05, from
        // a one-byte payload. Function codes 1 to 8, and any other code or sub-type, write
        // nothing.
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
            /*查找相应的数据库模块缓存*/
            ContentValues values = new ContentValues();

            // Both bytes must match. Function code 33 with a sub-type other than 0x05 falls
            // through, writes nothing, and returns false.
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
                // The alarm byte is stored signed, and the merged ip and online values go into the
                // same update.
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

        // Updates trigger_mode of a water sensor, which is function code 33 with sub-type 0x05,
        // from a one-byte payload. Any other device type writes nothing.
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
                    // The trigger mode takes exactly one byte. Any other length returns false, and
                    // nothing is written for this report.
                    MainDefine.DEBUG_PRINTLN("->In updateWaterSensorTriggerModeToDatabase format error!");
                    return false;
                }

                /*更新水感触发模式*/
                values.put("trigger_mode",data[0]);
                // The trigger mode byte is stored signed, alongside the merged ip and online
                // values, in the row matched by MAC.
                mdatabase.updateData("water_sensor_device",values,"mac",stringMac);
                udpadeflag = true;
            }
        }

        /*关闭数据库*/
        mdatabase.close();

        return udpadeflag;
    }
}
