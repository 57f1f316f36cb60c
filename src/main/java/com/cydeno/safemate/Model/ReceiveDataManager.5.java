package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Writes device state reported in parsed UDP packets into the local database, keyed by the sender
 * MAC. Each update also merges how the device was reached into the online column.
 */
public class ReceiveDataManager {

	private Database mdatabase;
	
	
	/**更新设备配置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateSettingToDatabase(String deviceip, UDPPackageParse updpackage) {
		// A bad package is rejected before the database is opened. After that, success means a row
		// existed and the type and length matched a known layout.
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
		// The MAC is turned into a string because rows are both found and updated by the "mac"
		// column.
		String targetmac = getStringMac(devicemac);
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		// If no row matches the MAC in the union query, nothing is written and the result is
		// false.
		if ((cursor != null) && cursor.moveToFirst()) {
			// online: 1 = LAN, 2 = server, 3 = both
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
			ContentValues values = new ContentValues();
			// devicetype[1] selects the device table, and devicetype[0] selects the payload layout
			// within that table.
			if(devicetype[1] == 0x01){		/********************SmartGateWay********************/
				if (devicetype[0] == 0x01) {
					// An empty IP string is treated the same as null, so neither the ip column nor
					// the LAN path is written.
					if (deviceip != null && !deviceip.equals("")) {
						values.put("ip", deviceip);
						// The online column merges two reach paths: 1 is LAN, 2 is server, 3 is
						// both. A packet that carries an IP adds the LAN path, so a stored 2 or 3
						// becomes 3 and anything else becomes 1. For example, stored 2 plus a
						// packet with an IP gives 3. This step only adds a path and never clears
						// one.
						if(online == 2 || online == 3)
							values.put("online", (byte) 3);
						else
							values.put("online", (byte) 1);
					} else {
						// With no IP, the packet is counted as coming through the server, so a
						// stored 1 or 3 becomes 3 and anything else becomes 2.
						if(online == 1 || online == 3)
							values.put("online", (byte) 3);
						else
							values.put("online", (byte) 2);
					}
					// The length is checked after the online values are built but before any
					// write, so a mismatch returns false and leaves the row untouched.
					if(datalength != 2){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("security_alarm", packagedata[0]);
					values.put("alarm_delay", packagedata[1]);
					mdatabase.updateData("smart_gateway_device", values, "mac", targetmac);
					result = true;
				}else{
					// A gateway with a subtype other than 0x01 is not written and reports false.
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
				
				// Door subtypes 0x01, 0x05 and 0x09 share the 3-byte layout of journey followed by
				// a 16-bit delay. Subtypes 0x07 and 0x04 extend that same prefix with 7 and 14
				// bytes.
				if (devicetype[0] == 0x01 || devicetype[0] == 0x05 || devicetype[0] == 0x09) {
					if(datalength != 3){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					values.put("total_journey", packagedata[0]);
					// delay_close is a 16-bit big-endian value built from bytes 1 and 2. The &
					// 0xFF is needed because Java bytes are signed and a high byte would otherwise
					// sign-extend. For example, 0x01, 0x2C gives 256 + 44 = 300.
					int tempInt1 = (packagedata[1] & 0xFF) << 8;
					int tempInt2 = packagedata[2] & 0xFF;
					values.put("delay_close", tempInt1 | tempInt2);
					
				}else if (devicetype[0] == 0x07) {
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
					if(datalength != 4){
						MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
						return false;
					}
					// Subtype 0x08 puts a second journey byte before the delay, so the delay moves
					// to bytes 2 and 3.
					values.put("total_journey", packagedata[0]);
					values.put("total_journey_2", packagedata[1]);
					int tempInt1 = (packagedata[2] & 0xFF) << 8;
					int tempInt2 = packagedata[3] & 0xFF;
					values.put("delay_close", tempInt1 | tempInt2);
				}
				// A door subtype not listed above writes only ip and online, and its payload is
				// not checked.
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
				
				if(datalength != 4){
					MainDefine.DEBUG_PRINTLN("->In updateSettingToDatabase format error!");
					return false;
				}
				values.put("mode", packagedata[0]);
				values.put("direction", packagedata[1]);
				values.put("total_journey", packagedata[2]);
				// Every window subtype must send 4 bytes, but byte 3 is stored as cascading only
				// for subtype 0x02.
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
				values.put("speed", packagedata[0]);
				values.put("direction", packagedata[1]);
				values.put("touch", packagedata[2]);
				// Curtain payload order is speed, direction, touch, total_journey, cascading. Byte
				// 4 feeds cascading and byte 3 feeds total_journey.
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
				
				// Light, switch and water heater check the array length instead of datalength.
				// These are lower bounds, and any extra bytes are ignored.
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
				
				// A plug updates only ip and online, and any payload is ignored.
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
				// A two-byte temperature is written only when both halves are reported. It is
				// big-endian, so 0x00, 0x2D stores 45.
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
				
				// The start time is stored as "HH:MM:00" with seconds always zero. Hours 7 and
				// minutes 5 give "07:05:00". Each byte is read unsigned, so it ranges 0 to 255 and
				// may be three digits.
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
		// Subtype 0x08 needs 2 data bytes whatever devicetype[1] is, and every other subtype needs
		// exactly 1. The length is checked before the database is opened.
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
				
				// Subtype 0x08 carries two travel values, matching the two-journey layout in
				// updateSettingToDatabase.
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
		// The close delay is always two bytes, whatever the device type.
		if (datalength != 2) {
			MainDefine.DEBUG_PRINTLN("->In updateCloseDelayToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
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
				
				// The same big-endian rule as the full settings packet applies here, so 0x00, 0x3C
				// stores 60.
				int tempInt1 = (packagedata[0] & 0xFF) << 8;
				int tempInt2 = packagedata[1] & 0xFF;
				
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
		mdatabase.close();
		return result;
		
	}
	
	
	/**更新设备自动关闭设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateAutoCloseToDatabase(String deviceip, UDPPackageParse updpackage) {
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
		// Auto close is a single byte, and any other length is rejected before the database is
		// opened.
		if (datalength != 1) {
			MainDefine.DEBUG_PRINTLN("->In updateAutoCloseToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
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
				
				// Only door devices store auto_close here. Other types leave the result false.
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
		mdatabase.close();
		return result;
		
	}

	
	
	/**更新设备Lock Set设置到数据库
	 * @param updpackage 设备配置的UDP包
	 * @return true说明更新成功，false说明更新失败
	 */
	public boolean updateLockSetToDatabase(String deviceip, UDPPackageParse updpackage) {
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
		// Lock set is a single byte, and any other length is rejected before the database is
		// opened.
		if (datalength != 1) {
			MainDefine.DEBUG_PRINTLN("->In updateLockSetToDatabase format error!");
			return false;
		}
		mdatabase.open();
		Cursor cursor = mdatabase.queryByMacUnionTable(targetmac);					// 查找Mac地址
		
		if ((cursor != null) && cursor.moveToFirst()) {
			int online = cursor.getInt(cursor.getColumnIndex("online"));			// 读取在线情况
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
				
				// Only door devices store lock_set here. Other types leave the result false.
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
}
