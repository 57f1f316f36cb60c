package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Turns parsed UDP reply packets into device rows in the local database, or into RemoteController
 * objects. Every update method follows one pattern: reject bad or wrong-length packets, look the
 * device up by source MAC, merge the "online" state, write one value byte into the table for its
 * type, and return true only if a row was written.
 */
public class ReceiveDataManager {
	/**
	 * Opened at the start of each database update and closed before it returns, so no connection
	 * stays open between packets.
	 */
	private Database mdatabase;



	/**
	 * Stores the single data byte as "soft_stop_time" for category-2 devices in
	 * door_control_device. It returns false for a bad packet, a length other than 1, no matching
	 * MAC row, or any other category.
	 */
	public boolean updateSoftStopTimeToDatabase(String devip, UDPPackageParse updPackage) {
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

		// Length is checked before the database is opened, so a malformed packet returns without
		// opening or closing anything.
		if (dataLen != 1) {
            MainDefine.DEBUG_PRINTLN("->In updateSoftStopTimeToDatabase format error!");
			return false;
		}

		// Every path after this open reaches the close below, because nothing in between returns
		// early.
		mdatabase.open();
		Cursor c = mdatabase.queryByMacUnionTable(strSmac);
		// A null cursor or an empty result means the MAC is unknown. Nothing is written and the
		// method returns false.
		if (c != null && c.moveToFirst()) {
			int deviceOnline = c.getInt(c.getColumnIndex("online"));
			ContentValues initialValues = new ContentValues();
			// deviceType[1] selects the table. A category with no branch writes nothing and leaves
			// ret at 0.
			if (deviceType[1] == 2) {
				// The "online" merge works like two flags. An IP adds 1 and no IP adds 2, and
				// earlier state is kept, so 3 means both have been seen. Worked example: stored 2,
				// packet with IP gives 3; stored 0, packet with IP gives 1; stored 1, packet
				// without IP gives 3. Every update branch in this class repeats this rule, so a
				// change to it must be made in all of them.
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
				// Only data[0] is read, which the dataLen == 1 check above guarantees exists.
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
	 * Category 2 needs deviceType[0] == 8 to write "motor_control_state" in door_control_device.
	 * Category 4 writes the byte to the "cascading" column of curtain_control_device.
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
			ContentValues initialValues = new ContentValues();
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
	 * Writes the "cascading" byte for category 3 (window_control_device) and category 4
	 * (curtain_control_device). Category 2 is accepted but deliberately writes nothing and returns
	 * false.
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
			ContentValues initialValues = new ContentValues();
			if (deviceType[1] == 2) {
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
	 * Stores the byte as "rf_key". Only category-2 rows in door_control_device are updated.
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
			ContentValues initialValues = new ContentValues();
			// Only a device with both type bytes equal to 1 is updated here. Any other device
			// returns false even if its MAC is found.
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
			ContentValues initialValues = new ContentValues();
			// Same type gate as the arming update above. Only the "alarm_delay" column differs.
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



	/**
	 * Reads a remote-controller record without touching the database. It returns null for a bad
	 * packet, a type outside the listed category-1 subtypes, or a payload not exactly 10 bytes.
	 */
	public RemoteController getRemoteControllerData(String devip, UDPPackageParse updPackage) {
		if (updPackage.isBadPackage()) {
            MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData Receive Bad UDP Package!");
			return null;
		}

		RemoteController remoteController = new RemoteController();

		byte[] deviceType = updPackage.getDeviceType();
		// The type is checked before the length, so an unlisted type returns null even when the
		// payload is well formed.
		if (deviceType[1] == 1 && (deviceType[0] == 7 || deviceType[0] == 8 || deviceType[0] == 9 || deviceType[0] == 12
				|| deviceType[0] == 10 || deviceType[0] == 11 || deviceType[0] == 13 || deviceType[0] == 15 || deviceType[0] == 16 || deviceType[0] == 17)) {

			byte[] smac = updPackage.getSourceMac();
			int dataLen = updPackage.getDataLength();
			byte[] data = updPackage.getPackageData();

			getStringMac(smac);

			if (dataLen != 10) {
                MainDefine.DEBUG_PRINTLN("->In getRemoteControllerData format error!");
				return null;
			}

			// Each byte is masked with 0xFF before shifting. A Java byte is signed, and
			// (int)(byte)0x80 is 0xFFFFFF80, whose high ones would overwrite the other bytes when
			// ORed together.
			int tmp0 = 0x000000FF & (int)data[0];
            int tmp1 = 0x000000FF & (int)data[1];
            int tmp2 = 0x000000FF & (int)data[2];
            int tmp3 = 0x000000FF & (int)data[3];
			// Big-endian, most significant byte first. Bytes 12 34 56 78 give 0x12345678. Bytes 80
			// 00 00 01 give 0x80000001, which is negative as an int.
			int remotecontrollerId = (tmp0 << 24) | (tmp1 << 16) | (tmp2 << 8) | tmp3;
			remoteController.setRemoteId(remotecontrollerId);
			// The brand is masked to 0..255. The speed on the next line is passed as the raw
			// signed byte.
			remoteController.setRemoteBrand(0x000000FF & (int)data[4]);
			remoteController.setRemotespeed(data[5]);
			int tmp6 = 0x000000FF & (int)data[6];
			int tmp7 = 0x000000FF & (int)data[7];
			int tmp8 = 0x000000FF & (int)data[8];
			int tmp9 = 0x000000FF & (int)data[9];
			// Bytes 6..9 hold the frequency, assembled big-endian the same way as the ID.
			int remoteFrequency = (tmp6 << 24) | (tmp7 << 16) | (tmp8 << 8) | tmp9;
			remoteController.setRemoteFrequency(remoteFrequency);
			return remoteController;
		} else {
			return null;
		}
	}

	/**
	 * Like getRemoteControllerData, plus a trailing key byte. The listed category-1 subtypes use
	 * an 11-byte layout, and every other type uses a 7-byte layout. It returns null for a bad
	 * packet or a length that does not match the layout chosen.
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

			// 11-byte layout: ID in bytes 0..3, brand in 4, speed in 5, frequency in 6..9, key in
			// 10.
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
			RemoteControllerKey rckey = new RemoteControllerKey(data[10]);
			remoteController.setRemoteKey(rckey);
		} else {

			// 7-byte layout: ID in bytes 0..3, brand in 4, a one-byte frequency in 5, key in 6.
			// There is no speed byte.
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
			remoteController.setRemoteBrand(data[4]);
			remoteController.setRemoteFrequency(data[5]);
			RemoteControllerKey rckey = new RemoteControllerKey(data[6]);
			remoteController.setRemoteKey(rckey);
		}
		return remoteController;
	}


	//更新WIFI信号强度到数据库
    public boolean updateWifiRssiToDatabase(String devip, UDPPackageParse updPackage) {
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
            ContentValues initialValues = new ContentValues();
            // A category-1 device skips the update even when its row exists.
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
	                // The RSSI byte is stored as given, signed. All six branches below differ only
	                // in the table name.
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

}
