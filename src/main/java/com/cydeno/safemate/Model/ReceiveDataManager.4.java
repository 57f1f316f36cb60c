package com.cydeno.safemate.Model;

import android.content.ContentValues;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Writes device reports from parsed UDP packages into the per-type device tables, keyed by the MAC
 * string of the package source.
 */
public class ReceiveDataManager {
	/**
	 * Holds the last status byte from an RF converter report. It is static, so all instances share
	 * it, and only the RF converter branch sets it.
	 */
	public static int devicestatusLocal;
	private Database mdatabase;

	/**
	 * Returns true only when an update was issued for a known device type whose MAC has a row. An
	 * unknown type or a missing row leaves the tables untouched and returns false.
	 */
	public boolean updateStatusToDatabase(String deviceip, UDPPackageParse updpackage)
	{
		// The package is checked first so that no field of a bad package is read.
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
		// The device must already be in the union of device tables. Only the first matching row is
		// used, and only its online column is read.
		Cursor cursor = this.mdatabase.queryByMacUnionTable(devstringmac);
		if (cursor != null)
		{
			if(cursor.moveToFirst())
			{
				ContentValues newvalue = null;
				int currentOnlineStatus = 0;
				// The stored online state is needed because the new state is merged with it rather
				// than replacing it.
				currentOnlineStatus = cursor.getInt(cursor.getColumnIndex("online"));
				newvalue = new ContentValues();
				// devtype[1] selects the device family and devtype[0] the model within it, so the
				// array must hold at least two bytes.
				if(devtype[1] == 1)
				{
					// All of these models share one table and the one-byte status payload.
					if(devtype[0] == 5 || devtype[0] == 6 ||
							devtype[0] == 7 || devtype[0] == 8 || devtype[0] == 9 ||
							devtype[0] == 12 || devtype[0] == 10 || devtype[0] == 13 ||
							devtype[0] == 15 || devtype[0] == 11 || devtype[0] == 16 ||
							devtype[0] == 17)		//RF Converter
					{
						// The online value works as two flags: 1 means heard with an IP, 2 means
						// heard without one, and 3 means both. For example, a stored 2 followed by
						// a report with an IP becomes 3. Any stored value other than 1, 2 or 3 is
						// treated like 0, so it becomes 1 or 2.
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
						
						// A payload length other than one returns false and writes nothing, not
						// even the ip and online values built above.
						if(datalen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateStatusToDatabase format error!");
							return false;
						}
						// The byte is stored as a Java byte, which is signed, so a raw 0xC8 is
						// stored as -56.
						newvalue.put("status", packagedata[0]);
						devicestatusLocal = packagedata[0];
						// The update matches on the same MAC string used for the lookup, so the
						// row found above is the one changed. The return value of updateData is
						// not checked, so true means an update was issued, not that a row changed.
						this.mdatabase.updateData("rf_converter_device", newvalue, "mac", devstringmac);						
						result = true;
					}
					
				}
				else if(devtype[1] == 5)
				{
					// This branch has no payload length check before packagedata[0] is read.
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
	 * Same lookup and online merge as updateStatusToDatabase, but it stores the payload byte as
	 * battery_energy. Only the sensor family 0x21 with models 1 to 5 is handled, and every other
	 * type returns false.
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
		if (cursor != null)
		{
			if(cursor.moveToFirst())
			{
				ContentValues newvalue = null;
				int currentOnlineStatus = 0;
				// The merge needs the stored value, so a battery report also refreshes ip and
				// online.
				currentOnlineStatus = cursor.getInt(cursor.getColumnIndex("online"));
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
						
						// The battery payload must be exactly one byte. Any other length returns
						// before any write.
						if(dataLen != 0x01)
						{
							MainDefine.DEBUG_PRINTLN("->In updateBatteryEnergyToDatabase format error!");
							return false;
						}
						// This is a signed byte like status, so a raw value above 127 is stored as
						// a negative number.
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
}
