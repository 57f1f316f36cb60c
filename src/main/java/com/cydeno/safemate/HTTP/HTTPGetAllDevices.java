/*
 * Keeps the local device tables in step with the server's device list for the current account.
 * startHTTPGetAllDevices starts an AsyncTask that opens the database, posts the account to the
 * server, and on success clears every device table and refills it from the returned JSON array,
 * collecting a mac/type/project map for each stored device. When the task finishes, it either
 * wipes the tables for server errno 19 and reports no devices, or optionally sends a UDP scan and
 * hands the collected list to the listener. setAllDeviceOffline is a separate synchronous pass
 * that marks stored devices offline, table by table. The Database handle and devicelist are
 * instance state shared by all of the task's stages.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An instance owns one Database handle and one devicelist, and every task started from it reads
 * and writes those same objects, including a task started while an earlier one is still running.
 */
public class HTTPGetAllDevices
{
	/**
	 * Passed as the repeat-count argument to UDPRequest.startUDPRequestData in
	 * sendScanDeviceRequest.
	 */
	public static final int GET_DEVICE_STATUS_SEND_TIMES   = 3;
	/**
	 * Passed as the third argument of that same startUDPRequestData call, next to
	 * GET_DEVICE_STATUS_SEND_TIMES.
	 */
	public static final int GET_DEVICE_STATUS_SEND_HOLDTIME= 3;
	/**
	 * Kept so sendScanDeviceRequest can build its UDP objects on the same context.
	 */
	private Context mContext;
	/**
	 * One handle for the instance; the task opens it in onPreExecute and closes it in
	 * onPostExecute, while setAllDeviceOffline opens and closes it on its own.
	 */
	private Database mDatabase;
	/**
	 * Supplies the current account and server domain for the request, and the account that each
	 * JSON entry is compared against.
	 */
	private SystemManager sysManager;
	/**
	 * Replaced by an empty list in each task's onPreExecute, filled by ParseDeviceJsonToDatabase
	 * on the worker thread, then passed to the listener in onPostExecute. It stays null until the
	 * first task starts.
	 */
	private ArrayList<HashMap<String, Object>> devicelist;
	/**
	 * May stay null; both callbacks in onPostExecute are skipped when it is.
	 */
	private HTTPGetAllDevicesListener scanlistener;
	/**
	 * Holds -1 until startHTTPGetAllDevices stores its argument; onPostExecute sends the UDP scan
	 * only when it equals 1.
	 */
	private int networkstatus = -1;
	/**
	 * A single parser that every request from this instance reuses.
	 */
	private JSONParser jsonparser = new JSONParser();
	
	/**
	 * Only builds the helpers; the database is not opened here, because each operation below opens
	 * it for its own duration.
	 */
	public HTTPGetAllDevices(Context ctx)
	{
		mContext = ctx;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	/**
	 * Replaces any earlier listener; passing null silences the callbacks.
	 */
	public void setHTTPGetAllDevicesListener(HTTPGetAllDevicesListener lis)
	{
		scanlistener = lis;
	}
	
	/**
	 * Synchronously walks every row of the union device query and sets online to 0 in the table
	 * that matches each row's type and project, using mac as the key. Type and project
	 * combinations not listed below, such as type 8 or an unknown project, are left untouched.
	 * Example: a row with type 33 and project 3 updates smoke_sensor_device for that mac.
	 */
	public void setAllDeviceOffline()
	{
		int type, project;
		String mac;
		
		// Opened for this method only; the close at the end pairs with it.
		mDatabase.open();
		
		Cursor c = mDatabase.queryUnionAllDeviceTable();
		
		// moveToFirst returns false on an empty cursor, so no rows are updated and the method goes
		// straight to closing the cursor and database.
		if(c.moveToFirst() == true)
		{
			for(int i= 0; i< c.getCount(); i++)
			{
				// Rows are visited by index, with getCount as the bound, so every row is seen once
				// even though moveToFirst has already positioned the cursor.
				c.moveToPosition(i);

				type    = c.getInt(c.getColumnIndex("type"));
				project  = c.getInt(c.getColumnIndex("project"));
				mac      = c.getString(c.getColumnIndex("mac"));
				
				// Type 1 splits by project: project 1 rows live in the gateway table, and the
				// listed projects live in the RF converter table. The set matches the one
				// ParseDeviceJsonToDatabase uses when inserting, so both methods reach the same
				// rows.
				if(type == 1)
				{
					if(project == 1)
					{
						mDatabase.updateData("smart_gateway_device", "online", 0, 
					    		"mac", mac);
					}
					else if(project == 5 || 
	                        project == 6 || 
	                        project == 7 || 
	                        project == 8 || 
	                        project == 9 || 
	                        project == 12 || 
	                        project == 10 ||
	                        project == 13 || 
	                        project == 11 ||
	                        project == 15 || 
	                        project == 16 ||
	                        project == 17)
					{
						mDatabase.updateData("rf_converter_device", "online", 0, 
					    		"mac", mac);    
					}
				}
				else if(type == 2)
				{
					mDatabase.updateData("door_control_device", "online", 0, 
				    		"mac", mac);    
				}
			    else if(type == 3)
			    {
			    	mDatabase.updateData("window_control_device", "online", 0, 
				    		"mac", mac);    
			    }
			    else if(type == 4)
			    {
			    	mDatabase.updateData("curtain_control_device", "online", 0, 
				    		"mac", mac);    
			    }
			    else if(type == 5)
			    {
			    	mDatabase.updateData("light_control_device", "online", 0, 
				    		"mac", mac);    
			    }
			    else if(type == 6)
			    {
			    	mDatabase.updateData("plug_control_device", "online", 0, 
				    		"mac", mac);
			    }
			    else if(type == 7)
			    {
			    	mDatabase.updateData("switch_control_device", "online", 0, 
				    		"mac", mac);
			    }
				else if(type == 9)
			    {
			    	mDatabase.updateData("water_heater_device", "online", 0, 
				    		"mac", mac);
			    }
			    else if(type == 33)
			    {
			    	if(project == 1)
			    	{
			    		mDatabase.updateData("motion_sensor_device", "online", 0, 
				    		"mac", mac);
			    	}
			    	else if(project == 2)
			    	{
			    		mDatabase.updateData("door_sensor_device", "online", 0, 
					    		"mac", mac);
			    	}
			    	else if(project == 3)
			    	{
			    		mDatabase.updateData("smoke_sensor_device", "online", 0, 
					    		"mac", mac);
			    	}
			    	else if(project == 4)
			    	{
			    		mDatabase.updateData("combustible_gas_sensor_device", "online", 0, 
					    		"mac", mac);
			    	}
			    	else if(project == 5)
			    	{
			    		mDatabase.updateData("water_sensor_device", "online", 0, 
					    		"mac", mac);
			    	}
			    }
			}
		}
		// The cursor is closed before the database it came from.
		c.close();
		
		mDatabase.close();
		
	}
	
	/**
	 * Records the network state for onPostExecute to read, then starts a new background fetch and
	 * returns at once. Results arrive later through the listener, from onPostExecute on the main
	 * thread.
	 */
	public void startHTTPGetAllDevices(int state)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetAllDevices");
		
		// Must be set before execute so the value is in place when onPostExecute reads it.
		networkstatus = state;
		
		// A fresh AsyncTask is needed for each call, since an AsyncTask instance can be executed
		// only once.
		new GetRemoteServerDevices().execute();
	}
	
	/**
	 * Splits the sync across AsyncTask's stages: onPreExecute and onPostExecute run on the main
	 * thread, and doInBackground runs on a worker. The database stays open from the first stage to
	 * the last, so the background parse can write to it.
	 */
	class GetRemoteServerDevices extends AsyncTask<String, String, Integer>
	{
        @Override
        protected void onPreExecute() 
        {
            super.onPreExecute();
            MainDefine.DEBUG_PRINTLN("->In GetRemoteServerDevices onPreExecute");
     		// Opened here and closed at the end of onPostExecute, which both of its branches
     		// reach, so ParseDeviceJsonToDatabase always runs against an open handle.
     		mDatabase.open();
    		// A new list for each run, so the listener never receives devices left over from an
    		// earlier fetch.
    		devicelist = new ArrayList<HashMap<String,Object>>();
        }

        @Override
        protected Integer doInBackground(String... args) 
        {	
        	// The POST body carries two fields: security_code and the current account name taken
        	// from SystemManager.
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            // The URL is built from the current server domain plus the script name; a null result
            // from the parser is mapped to -1 below.
            JSONObject json = jsonparser.makeHttpRequest(
           		 HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_all_device_data.php"), "POST", params);
           	
            if(json != null)
            {
            	MainDefine.DEBUG_PRINTLN("-->Get All Devices = " + json.toString());
            	try 
        	    {
        		    // A result of 0 means the message array holds the devices. Any other result
        		    // returns the server's errno: for example, {"result":1,"errno":19} returns 19,
        		    // which onPostExecute treats as an account with no devices.
        		    int result = json.getInt("result");
				    if(result == 0)
				    {
					    // ParseDeviceJsonToDatabase catches its own JSONException, so a bad entry
					    // inside the array still lets this method return 0. Only a missing result,
					    // errno or message key reaches the catch below.
					    ParseDeviceJsonToDatabase(json.getJSONArray("message"));
				    }
				    else
					    return (json.getInt("errno"));					
			    }
			    catch (JSONException e) 
			    {
				    e.printStackTrace();
				    // A response without the expected keys is reported as -1, the same as no
				    // response at all.
				    return -1;
			    }
            }
            else
            {
            	return -1;
            }
            
        	// Reached only after a successful parse call, so 0 means the tables were rebuilt from
        	// the message array.
        	return 0;
        }

		@Override
        protected void onPostExecute(Integer errno) 
		{
           	// Every value other than 19 (0, -1 or any other server errno) takes the else branch.
           	// The success callback then receives devicelist as it stands, which is empty when
           	// nothing was parsed.
           	super.onPostExecute(errno);
            
           	// 19: the account has no devices
           	if(errno == 19)
           	{
           		MainDefine.DEBUG_PRINTLN("->HTTPDefine.HttpErrno.ACCOUNT_NOT_DEVICE");
           			
           		// Clears the same fifteen tables that ParseDeviceJsonToDatabase clears, so an
           		// account with no devices leaves no stale rows behind.
           		mDatabase.deleteData("smart_gateway_device");
           		mDatabase.deleteData("rf_converter_device");
           		mDatabase.deleteData("door_control_device");
           		mDatabase.deleteData("window_control_device");
           		mDatabase.deleteData("curtain_control_device");
           		mDatabase.deleteData("light_control_device");
           		mDatabase.deleteData("plug_control_device");
           		mDatabase.deleteData("switch_control_device");
           		mDatabase.deleteData("ipcamera_control_device");
           		mDatabase.deleteData("motion_sensor_device");
           		mDatabase.deleteData("door_sensor_device");
           		mDatabase.deleteData("smoke_sensor_device");
           		mDatabase.deleteData("combustible_gas_sensor_device");
           		mDatabase.deleteData("water_sensor_device");
           		mDatabase.deleteData("water_heater_device");	
           			
           		if(scanlistener != null)
               	{
               		scanlistener.onHttpGetAllDevicesNoDevice();
               	}
           	}
           	else
           	{
           		// The scan request goes out before the listener is told, and only when the stored
           		// network state is 1.
           		if(networkstatus == 1)
           		{
           			sendScanDeviceRequest();
           		}
           		
            	if(scanlistener != null)
            	{
            		scanlistener.onHttpGetAllDevicesSuccess(devicelist);
           		}
           	}
         	
           	// Pairs with the open in onPreExecute and runs after either branch.
           	mDatabase.close();
        }
	}
	
	/**
	 * Replaces the contents of all fifteen device tables with the entries in Infoarr that belong
	 * to the current account. Each entry's type, and for types 1 and 33 its project, selects which
	 * keys are read and which insert method receives them. Every stored device also adds a map of
	 * mac, type and project to devicelist. For example, an entry for the current account with type
	 * 6 is read as a plug and goes to insertDevicePlugData.
	 */
	private void ParseDeviceJsonToDatabase(JSONArray Infoarr)
	{
		// These locals are declared once and reused for every entry, so a branch that did not
		// assign a variable would pass on an earlier entry's value. Branches that need a clean
		// value reset it explicitly, as with ble_mac and the motor2 fields.
		String account, mac, ip, name, did, username, password, fw_version, rmac, rssid, last_updated;
		String ble_mac = "";
		String wifi_ssid = "", wifi_encrypt_type = "", wan_protocol = "", wan_ip = "", wan_netmask = "", wan_gateway = "", wan_mac = "", lan_ip = "", lan_netmask = "", lan_protocol = "";
		String start_time = "", end_time = "", timer_date = "";
		int type = 0, project = 0;
		int place = 0, status = 0, lock = 0, close_delay = 0, auto_close = 0, lock_set = 0, ir_switch = 0, limit_switch = 0, motor_speed = 0, motor_direction = 0, touch_mode = 0, water_level = 0, mode_type = 0, heating_status = 0;
		int alarm_type = 0, trigger_mode = 0, battery = 0;
		int set_method = 0 , mode = 0, status1 = 0, status2 = 0, status3 = 0, status4 = 0, push = 0, open_push = 0, close_push = 0, online = 0, active = 0, rssi = 0, soft_start_stop = 0, soft_start_time = 0, soft_stop_time = 0, cascading = 0, rf_key = 0;
		int current_journey = 0, total_journey = 0, usb_status = 0, voltage = 0, current = 0, power = 0;
		int brightness = 0, color_temperature = 0, rgb_r = 0, rgb_g = 0, rgb_b = 0, gradual = 0;
		int target_temperature = 0, current_temperature = 0;	
		int wan_status = 0, lan1_status = 0, wifi_channel = 0;
		int memory_total = 0, memory_used = 0, memory_free = 0;   
		int wifi_status = 0, security_alarm = 0, alarm_delay = 0, motor1_cjourney = 0, motor1_tjourney = 0, motor2_cjourney = 0, motor2_tjourney = 0, motor_select = 0;
		String related_ipc, wifi_bssid = "", wifi_password = "", wifi_power = "";

		
		try
		{
			MainDefine.DEBUG_PRINTLN("->In HTTPGetAllDevices ParseDeviceJsonToDatabase");
			
			// Deletion happens before any entry is read. An empty array therefore leaves every
			// device table empty while doInBackground still returns 0, and a JSONException part
			// way through keeps only the rows inserted before it.
			mDatabase.deleteData("smart_gateway_device");
			mDatabase.deleteData("rf_converter_device");
			mDatabase.deleteData("door_control_device");
			mDatabase.deleteData("window_control_device");
			mDatabase.deleteData("curtain_control_device");
			mDatabase.deleteData("light_control_device");
			mDatabase.deleteData("plug_control_device");
			mDatabase.deleteData("switch_control_device");
			mDatabase.deleteData("ipcamera_control_device");
			mDatabase.deleteData("motion_sensor_device");
			mDatabase.deleteData("door_sensor_device");
			mDatabase.deleteData("smoke_sensor_device");
			mDatabase.deleteData("combustible_gas_sensor_device");
			mDatabase.deleteData("water_sensor_device");
			mDatabase.deleteData("water_heater_device");
						
			// org.json's getString and getInt throw JSONException when a key is missing, so one
			// incomplete entry ends the loop at that point through the catch at the bottom.
			for(int i= 0; i< Infoarr.length(); i++)
			{
			    JSONObject c = Infoarr.getJSONObject(i);
			    
				account = c.getString("account");
				type   = c.getInt("type");
				project = c.getInt("project");
				
			    // Entries for other accounts are skipped. An entry whose type, or type and
			    // project, matches no branch below is also dropped and not added to devicelist.
			    if(account.equals(sysManager.getSharedCurrentAccount()) == true)
			    {
			    	ContentValues values = new ContentValues();
			    	
			    	if(type == 1)
			    	{
			    		if(project == 1)
			    		{
			    			mac      = c.getString("mac");
			    			name     = c.getString("name");
			    			// type and project are read again from the same object, so they equal
			    			// the values that chose this branch.
			    			type     = c.getInt("type");
			    			project  = c.getInt("project");
			    			place    = c.getInt("place");
			    			ip       = c.getString("ip");
			    			status   = c.getInt("status");
			    			wan_status   = c.getInt("wan_status");
			                lan1_status   = c.getInt("lan1_status");
			                wifi_status   = c.getInt("wifi_status");
			                wifi_ssid   = c.getString("wifi_ssid");
			                wifi_encrypt_type   = c.getString("wifi_encrypt_type");
			                wifi_password   = c.getString("wifi_password");
			                security_alarm   = c.getInt("security_alarm");
			                alarm_delay   = c.getInt("alarm_delay");
			                wifi_bssid = c.getString("wifi_bssid");
			                wifi_channel = c.getInt("wifi_channel");
			                wifi_power = c.getString("wifi_power");
			                wan_protocol = c.getString("wan_protocol");
			                wan_ip = c.getString("wan_ip");
			                wan_netmask = c.getString("wan_netmask");
			                wan_gateway = c.getString("wan_gateway");
			                wan_mac = c.getString("wan_mac");
			                lan_protocol = c.getString("lan_protocol");
			                lan_ip = c.getString("lan_ip");
			                lan_netmask = c.getString("lan_netmask");
			                memory_total = c.getInt("memory_total");
			                memory_used  = c.getInt("memory_used");
			                memory_free  = c.getInt("memory_free");
			                push = c.getInt("push");
			                related_ipc = c.getString("related_ipc");
			                
			                online = c.getInt("online");
			                active = c.getInt("active");
			                fw_version = c.getString("fw_version");
			                rssi = c.getInt("rssi");
			                rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at");
			                
			                // The raw firmware string is stored together with its numeric code;
			                // for example, "2.0.1" is also stored as 201.
			                mDatabase.insertDeviceGatewayData(name, type, project, place, mac, ip, status, wan_status, lan1_status, wifi_status, wifi_ssid, wifi_encrypt_type, 
			                 		wifi_password, security_alarm, alarm_delay, wifi_bssid, wifi_channel, wifi_power, wan_protocol, wan_ip, wan_netmask, wan_gateway, wan_mac, lan_protocol, 
			                 		lan_ip, lan_netmask, memory_total, memory_used, memory_free, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
			            	
			                // Each map carries exactly three keys (mac, type and project); the
			                // listener receives the list of these maps.
			                HashMap<String, Object> map = new HashMap<String, Object>();
							map.put("mac", mac);
							map.put("type", type); 
							map.put("project", project);
			                devicelist.add(map);						
			    		}
			    		else if(project == 5 || 
			    				project == 6 ||
			    				project == 7 || 
			    				project == 12 ||
			    				project == 8 || 
			    				project == 9 ||
			    				project == 10 ||
			    				project == 11 ||
			    				project == 13 ||
			    				project == 15 ||
			    				project == 16 ||
			    				project == 17)
			    		{
			    			// RF converters share the gateway's common keys (identity, status,
			    			// push, related_ipc, online, active and radio fields) but none of the
			    			// WAN, LAN or memory details.
			    			mac      = c.getString("mac");
			    			name     = c.getString("name");
			    			type     = c.getInt("type");
			    			project  = c.getInt("project");
			    			place    = c.getInt("place");
			    			ip       = c.getString("ip");
			    			status   = c.getInt("status");
			                
			                push = c.getInt("push");
			                related_ipc = c.getString("related_ipc");
			                
			                online = c.getInt("online");
			                active = c.getInt("active");
			                fw_version = c.getString("fw_version");
			                rssi = c.getInt("rssi");
			                rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at");
			                
			                // only these projects report a BLE MAC
			                ble_mac = "";
			                // ble_mac is reset to an empty string on the line above before this
			                // check because the local is shared across entries; without the reset,
			                // a project 5 converter read after a project 11 one would store the
			                // earlier BLE MAC.
			                if(project == 11 || 
			                   project == 15 || 
			                   project == 16)
			                {
			                	ble_mac      = c.getString("ble_mac");
			                }
			                
			                mDatabase.insertDeviceRFConverterData(name, type, project, place, mac, ip, status, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated, ble_mac);
			                
		                    HashMap<String, Object> map = new HashMap<String, Object>();
		                    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
		                    devicelist.add(map);
			    		}
			    	}
			    	else if(type == 2)
			    	{
			    		// Door controllers read every key listed here for any project; the journey
			    		// keys depend on the project check below.
			    		mac      = c.getString("mac");
			    		name     = c.getString("name");
			    		type     = c.getInt("type");
			    		project  = c.getInt("project");
			    		place    = c.getInt("place");
			    		ip       = c.getString("ip");
			    		status   = c.getInt("status");
			            lock     = c.getInt("lock");
			            set_method    = c.getInt("set_method");
			            close_delay = c.getInt("close_delay");
			            auto_close = c.getInt("auto_close");
			            lock_set = c.getInt("lock_set");
			            motor_speed = c.getInt("motor_speed");
			            motor_direction  = c.getInt("motor_direction");
			            soft_start_stop = c.getInt("soft_start_stop");
			            soft_start_time = c.getInt("soft_start_time");
			            soft_stop_time = c.getInt("soft_stop_time");
			            ir_switch = c.getInt("ir_switch");
			            limit_switch = c.getInt("limit_switch");
			            rf_key = c.getInt("rf_key");
						
						push = c.getInt("push");
						open_push = c.getInt("open_push");
						close_push   = c.getInt("close_push");
			            related_ipc = c.getString("related_ipc");
			            
			            online = c.getInt("online");
			            active = c.getInt("active");
			            fw_version = c.getString("fw_version");
			            rssi = c.getInt("rssi");
			            rmac = c.getString("rmac");
			            rssid = c.getString("rssid");
			            
			            last_updated = c.getString("updated_at"); 
			            
			            // project 8 drives two motors
			            if(project == 8)
			            {
			            	// For project 8, the motor1 values fill the current_journey and
			            	// total_journey slots, so insertDeviceDoorData receives the first
			            	// motor there and the second motor in the motor2 arguments.
			            	current_journey   = c.getInt("motor1_cjourney");
				            motor2_cjourney= c.getInt("motor2_cjourney");
				            total_journey = c.getInt("motor1_tjourney");
				            motor2_tjourney= c.getInt("motor2_tjourney");
				            motor_select = c.getInt("motor_select");
			            }
			            else
			            {
			            	// Zeroing the motor2 fields and motor_select keeps values from an
			            	// earlier project 8 entry out of this row.
			            	current_journey = c.getInt("current_journey");
				            total_journey = c.getInt("total_journey");
				            motor2_cjourney = 0;
				            motor2_tjourney = 0;
				            motor_select = 0;
			            }
			            
		                // The argument order here must follow insertDeviceDoorData's parameter
		                // order, since every argument after the strings is an int.
		                mDatabase.insertDeviceDoorData(name, type, project, place, mac, ip, status, lock, current_journey, set_method, total_journey, 
		                		close_delay, auto_close, lock_set, motor_speed, motor_direction, limit_switch, 
		                		ir_switch, soft_start_stop, soft_start_time, soft_stop_time, rf_key, online, active, push, related_ipc, rssi, rmac, rssid, 
		                		fw_version, versionToVersionCode(fw_version), last_updated, 
		                		motor2_cjourney, motor2_tjourney, motor_select);
		                
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		                map.put("mac", mac);
						map.put("type", type); 
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 3)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	status   = c.getInt("status");
		                lock     = c.getInt("lock");
		                current_journey    = c.getInt("current_journey");
		                total_journey    = c.getInt("total_journey");
		                mode    = c.getInt("mode");
		                // The window entry's JSON key is direction, stored through the same
		                // motor_direction variable that door and curtain entries use.
		                motor_direction  = c.getInt("direction");
		                cascading = c.getInt("cascading");
		                
		                push = c.getInt("push");
		                open_push = c.getInt("open_push");
		                close_push   = c.getInt("close_push");
		                related_ipc = c.getString("related_ipc");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                fw_version = c.getString("fw_version");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
		                rssid = c.getString("rssid");
		                
		                last_updated = c.getString("updated_at"); 
		                
		                mDatabase.insertDeviceWindowData(name, type, project, place, mac, ip, status, lock, current_journey, 
			                		total_journey, mode, motor_direction, cascading, online, active, push, related_ipc, 
			                		rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type); 
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 4)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	status   = c.getInt("status");
		                lock     = c.getInt("lock");
		                current_journey    = c.getInt("current_journey");
		                total_journey    = c.getInt("total_journey");
		                motor_speed  = c.getInt("motor_speed");
		                motor_direction = c.getInt("motor_direction");
		                // Curtains read touch_mode and motor_speed where windows read mode, with
		                // the same journey and cascading fields.
		                touch_mode = c.getInt("touch_mode");
		                cascading = c.getInt("cascading");
		                
		                push = c.getInt("push");
		                open_push = c.getInt("open_push");
		                close_push   = c.getInt("close_push");
		                related_ipc = c.getString("related_ipc");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                fw_version = c.getString("fw_version");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
		                rssid = c.getString("rssid");
		                
		                last_updated = c.getString("updated_at"); 
		                
		                mDatabase.insertDeviceCurtainData(name, type, project, place, mac, ip, status, lock, current_journey, 
			                		total_journey, motor_speed, motor_direction, touch_mode, cascading, online, active, push, related_ipc, rssi, rmac, 
				            		rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type);
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 5)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	status   = c.getInt("status");
		                // Light entries carry brightness, color temperature, three RGB channels
		                // and gradual in place of lock or journey fields.
		                brightness     = c.getInt("brightness");
		                color_temperature    = c.getInt("color_temperature");
		                rgb_r    = c.getInt("rgb_r");
		                rgb_g    = c.getInt("rgb_g");
		                rgb_b    = c.getInt("rgb_b");
		                gradual  = c.getInt("gradual");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                
		                push = c.getInt("push");
		                related_ipc = c.getString("related_ipc");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
			            rssid = c.getString("rssid");
			            
			            fw_version = c.getString("fw_version");
		                
		                last_updated = c.getString("updated_at"); 
		                
		                mDatabase.insertDeviceLightData(name, type, project, place, mac, ip, status, brightness, color_temperature, 
		                        rgb_r, rgb_g, rgb_b, gradual, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type); 
						map.put("project", project);
		                devicelist.add(map);				    	
		            }
		            else if(type == 6)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	status   = c.getInt("status");
		            	
		                // Plug entries add USB status and the voltage, current and power readings,
		                // all read as ints.
		                usb_status   = c.getInt("usb_status");
		                voltage   = c.getInt("voltage");
		                current   = c.getInt("current");
		                power   = c.getInt("power");
		                
		                push = c.getInt("push");
		                related_ipc = c.getString("related_ipc");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                fw_version = c.getString("fw_version");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
		                rssid = c.getString("rssid");
		                
		                last_updated = c.getString("updated_at"); 
		                
		                mDatabase.insertDevicePlugData(name, type, project, place, mac, ip, status, usb_status, voltage, 
			                		current, power, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type);
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 7)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	// Switches carry set_method, mode and four separate status values instead
		            	// of a single status key.
		            	set_method    = c.getInt("set_method");
		            	mode    = c.getInt("mode");
		                status1 = c.getInt("status1");
		                status2   = c.getInt("status2");
		                status3   = c.getInt("status3");
		                status4   = c.getInt("status4");
		                
		                push = c.getInt("push");
		                related_ipc = c.getString("related_ipc");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                fw_version = c.getString("fw_version");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
		                rssid = c.getString("rssid");
		                
		                last_updated = c.getString("updated_at"); 
		                
		                // The fixed -1 fills the argument between mode and status1; it is not read
		                // from the JSON.
		                mDatabase.insertDeviceSwitchData(name, type, project, place, mac, ip, set_method, mode, -1, status1, status2, status3, status4, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type);
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 8)
		            {
		            	mac      = c.getString("mac");
		            	name     = c.getString("name");
		            	type     = c.getInt("type");
		            	project  = c.getInt("project");
		            	place    = c.getInt("place");
		            	ip       = c.getString("ip");
		            	// Camera entries add did, username and password as strings and carry no
		            	// related_ipc key.
		            	did     = c.getString("did");
		            	username     = c.getString("username");
		            	password    = c.getString("password");
		            	
		                push = c.getInt("push");
		            	online = c.getInt("online");
		            	active = c.getInt("active");
		            	
		            	rssi = c.getInt("rssi");
		            	rmac = c.getString("rmac");
		            	rssid = c.getString("rssid");
		            	fw_version = c.getString("fw_version");
		                last_updated = c.getString("updated_at"); 
		                
		                // A fixed -1 fills the argument after ip, in the same position as in the
		                // switch insert; the remaining arguments come from the entry.
		                mDatabase.insertDeviceIPCameraData(name, type, project, place, mac, ip, -1, 
		                		did, username, password, online, active, push, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type);
						map.put("project", project);
		                devicelist.add(map);
			    	}
		            else if(type == 33)
		            {
		            	// Sensor entries share one key set for each project, and each project has
		            	// its own insert method and table; project 5 adds alarm_type and
		            	// trigger_mode.
		            	if(project == 1)
		            	{
		            		mac      = c.getString("mac");
					    	name     = c.getString("name");
					    	type     = c.getInt("type");
					    	project  = c.getInt("project");
					    	place    = c.getInt("place");
					    	ip       = c.getString("ip");
					    	status   = c.getInt("status");
				            battery      = c.getInt("battery");
			                
				            push = c.getInt("push");
				            related_ipc = c.getString("related_ipc");
				            
				            online = c.getInt("online");
				            active = c.getInt("active");
				            fw_version = c.getString("fw_version");
				            rssi = c.getInt("rssi");
				            rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at"); 
					        
						    mDatabase.insertMotionSensorData(name, type, project, place, mac, ip, status, battery, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
						    HashMap<String, Object> map = new HashMap<String, Object>();
						    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
						    devicelist.add(map);
		            	}
		            	else if(project == 2)
		            	{
		            		mac      = c.getString("mac");
					    	name     = c.getString("name");
					    	type     = c.getInt("type");
					    	project  = c.getInt("project");
					    	place    = c.getInt("place");
					    	ip       = c.getString("ip");
					    	status   = c.getInt("status");
				            battery      = c.getInt("battery");
			                
				            push = c.getInt("push");
				            related_ipc = c.getString("related_ipc");
				            
				            online = c.getInt("online");
				            active = c.getInt("active");
				            fw_version = c.getString("fw_version");
				            rssi = c.getInt("rssi");
				            rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at"); 
					        
						    mDatabase.insertDoorSensorData(name, type, project, place, mac, ip, status, battery, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
						    HashMap<String, Object> map = new HashMap<String, Object>();
						    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
						    devicelist.add(map);
		            	}
		            	else if(project == 3)
		            	{
		            		mac      = c.getString("mac");
					    	name     = c.getString("name");
					    	type     = c.getInt("type");
					    	project  = c.getInt("project");
					    	place    = c.getInt("place");
					    	ip       = c.getString("ip");
					    	status   = c.getInt("status");
				            battery      = c.getInt("battery");
			                
				            push = c.getInt("push");
				            related_ipc = c.getString("related_ipc");
				            
				            online = c.getInt("online");
				            active = c.getInt("active");
				            fw_version = c.getString("fw_version");
				            rssi = c.getInt("rssi");
				            rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at"); 
					        
						    mDatabase.insertSmokeSensorData(name, type, project, place, mac, ip, status, battery, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
						    HashMap<String, Object> map = new HashMap<String, Object>();
						    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
						    devicelist.add(map);
		            	}
		            	else if(project == 4)
		            	{
		            		mac      = c.getString("mac");
					    	name     = c.getString("name");
					    	type     = c.getInt("type");
					    	project  = c.getInt("project");
					    	place    = c.getInt("place");
					    	ip       = c.getString("ip");
					    	status   = c.getInt("status");
				            battery      = c.getInt("battery");
			                
				            push = c.getInt("push");
				            related_ipc = c.getString("related_ipc");
				            
				            online = c.getInt("online");
				            active = c.getInt("active");
				            fw_version = c.getString("fw_version");
				            rssi = c.getInt("rssi");
				            rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at"); 
					        
						    mDatabase.insertCombustibleGasSensorData(name, type, project, place, mac, ip, status, battery, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
						    HashMap<String, Object> map = new HashMap<String, Object>();
						    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
						    devicelist.add(map);
		            	}
		            	else if(project == 5)
		            	{
		            		mac      = c.getString("mac");
					    	name     = c.getString("name");
					    	type     = c.getInt("type");
					    	project  = c.getInt("project");
					    	place    = c.getInt("place");
					    	ip       = c.getString("ip");
					    	status   = c.getInt("status");
					    	// Only the water sensor reads these two keys, and they are passed
					    	// between battery and online in its insert.
					    	alarm_type   = c.getInt("alarm_type");
					    	trigger_mode   = c.getInt("trigger_mode");
				            battery      = c.getInt("battery");
			                
				            push = c.getInt("push");
				            related_ipc = c.getString("related_ipc");
				            
				            online = c.getInt("online");
				            active = c.getInt("active");
				            fw_version = c.getString("fw_version");
				            rssi = c.getInt("rssi");
				            rmac = c.getString("rmac");
			                rssid = c.getString("rssid");
			                
			                last_updated = c.getString("updated_at"); 
					        
						    mDatabase.insertWaterSensorData(name, type, project, place, mac, ip, status, battery, alarm_type, trigger_mode, online, active, push, related_ipc, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
						    HashMap<String, Object> map = new HashMap<String, Object>();
						    map.put("mac", mac);
							map.put("type", type);
							map.put("project", project);
						    devicelist.add(map);
		            	}
		    	    }
		            else if(type == 9)
		            {
		            	// Water heaters read the schedule fields start_time, end_time and
		            	// timer_date as strings, and they carry no related_ipc key.
		            	name      = c.getString("name");
		            	type      = c.getInt("type");
		            	project   = c.getInt("project");
		            	place     = c.getInt("place");
		            	mac   = c.getString("mac");
		            	ip   = c.getString("ip");
		            	status   = c.getInt("status");
		                heating_status     = c.getInt("heating_status");
		                water_level        = c.getInt("water_level");
		                target_temperature = c.getInt("target_temperature");
		                current_temperature = c.getInt("current_temperature");	                		                
		                mode_type   = c.getInt("mode_type");
		                start_time     = c.getString("start_time");
		                end_time        = c.getString("end_time");
		                timer_date = c.getString("timer_date");
		                
		                online = c.getInt("online");
		                active = c.getInt("active");
		                fw_version = c.getString("fw_version");
		                
		                push = c.getInt("push");
		                rssi = c.getInt("rssi");
		                rmac = c.getString("rmac");
			            rssid = c.getString("rssid");
		                last_updated = c.getString("updated_at"); 
		                
		                // This insert has no related_ipc argument, in line with the keys read
		                // above.
		                mDatabase.insertDeviceWaterHeaterData(name, type, project, place, mac, ip, status, heating_status, water_level, target_temperature, 
		                		current_temperature, mode_type, start_time, end_time, timer_date, online, active, push, rssi, rmac, rssid, fw_version, versionToVersionCode(fw_version), last_updated);
		            	HashMap<String, Object> map = new HashMap<String, Object>();
		            	map.put("mac", mac);
						map.put("type", type);
						map.put("project", project);
		                devicelist.add(map);
			    	}
			    }
			}
			
		}catch (JSONException e) 
	    {
	        // The exception is printed and swallowed, so the caller sees a normal return and
	        // doInBackground still reports 0.
	        e.printStackTrace();
	    }
		
	}
	
	// "a.b.c" -> a*100 + b*10 + c; anything not in three parts gives 0
	private int versionToVersionCode(String version)
	{
		// A null string from the JSON gives 0, the same as a malformed string.
		if(version == null)
			return 0;
		
		int versioncode = 0;
		// split takes a regex, so the dot is escaped to split on literal dots.
		String[] str_strarray = version.split("\\.");
		
		if(str_strarray.length != 3)
		{
			return 0;
		}
		
		for(String part:str_strarray)
		{
			versioncode = versioncode*10 + Integer.valueOf(part);
		}
		
		MainDefine.DEBUG_PRINTLN("->versioncode = " + versioncode);
		
		return versioncode;
	}
	
	/**
	 * Builds a new UDPRequest on each call and starts one send of a UDPPackageBinder built with
	 * 258, passing GET_DEVICE_STATUS_SEND_TIMES and GET_DEVICE_STATUS_SEND_HOLDTIME as the last
	 * two arguments. It is called only from onPostExecute, when networkstatus is 1.
	 */
	private void sendScanDeviceRequest()
	{
		UDPRequest udprequest = new UDPRequest(mContext);
	    
		udprequest.startUDPRequestData(new UDPPackageBinder(mContext, 258), 
	    		GET_DEVICE_STATUS_SEND_TIMES, GET_DEVICE_STATUS_SEND_HOLDTIME);
	}
}
