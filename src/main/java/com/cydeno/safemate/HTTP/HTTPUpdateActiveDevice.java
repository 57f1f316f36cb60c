/*
 * Sends the current account's frequently used devices, up to five MACs, to the server, then pulls
 * the server's active-device list back into the local database. startHTTPUpdateActiveDevice copies
 * the list's "mac" values into mac1..mac5 and starts UpdateActiveDevice, which posts them to
 * update_active_device.php. When that task ends, whatever its result, it starts GetActiveDevice.
 * GetActiveDevice opens the database on the UI thread, fetches get_active_device.php, and on
 * result 0 has ParseActiveDeviceJsonToDatabase clear and then re-set the active flags. It closes
 * the database and notifies the listener in onPostExecute. So the two tasks always run in that
 * order, and the database stays open for the whole fetch and parse.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUpdateActiveDevice {

	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;	
	private JSONParser jsonparser = new JSONParser();
	/**
	 * Each map is expected to hold the device MAC as a String under "mac"; the list is read when
	 * the update starts.
	 */
	private ArrayList<HashMap<String, Object>> activedevice;
	private HTTPUpdateActiveListener updateactivelistener;
	/**
	 * Fixed slots matching the server's mac1..mac5 parameters; slot order follows list order.
	 */
	private String mac1;
	private String mac2;
	private String mac3;
	private String mac4;
	private String mac5;
	
	public HTTPUpdateActiveDevice(Context context, ArrayList<HashMap<String, Object>> list) {		
		mContext = context;
		activedevice = list;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPUpdateActiveListener(HTTPUpdateActiveListener listener) {
		updateactivelistener = listener;
	}
	
	public void startHTTPUpdateActiveDevice() {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateActiveDevice");
		
		// Reset on every start so values from an earlier call do not carry over; slots with no
		// list entry are sent as empty strings. For example, a two-entry list fills mac1 and mac2
		// and leaves mac3..mac5 as "".
		mac1 = "";
		mac2 = "";
		mac3 = "";
		mac4 = "";
		mac5 = "";
		if(activedevice != null) {
			// Only indices 0 to 4 are stored; entries from the sixth onward are walked over but
			// never sent.
			for(int i=0; i<activedevice.size(); i++) {
				HashMap<String, Object> map = activedevice.get(i);
				
				if(i == 0) {
					mac1 = (String) map.get("mac");
				} else if (i == 1){
					mac2 = (String) map.get("mac");
				} else if (i == 2){
					mac3 = (String) map.get("mac");
				} else if (i == 3){
					mac4 = (String) map.get("mac");
				} else if (i == 4){
					mac5 = (String) map.get("mac");
				}
			}
		}
		
		MainDefine.DEBUG_PRINTLN("->mac1=" + mac1 + "; mac2=" + mac2 + "; mac3=" + mac3 + "; mac4=" + mac4 + "; mac5=" + mac5);
		
		new UpdateActiveDevice().execute();
	}	
	
	/**
	 * Runs inside GetActiveDevice.doInBackground and relies on the database that onPreExecute
	 * already opened. The result is that exactly the devices the server lists for this account end
	 * up with active = 1.
	 */
	private void ParseActiveDeviceJsonToDatabase(JSONArray activedevicelist) {
		try {
			// First sets active to 0 in all fifteen device tables, so any device missing from the
			// server list ends up inactive.
			ContentValues values = new ContentValues();
			values.put("active", 0);
			mDatabase.updateData("smart_gateway_device", values, "active", 1);
			mDatabase.updateData("rf_converter_device", values, "active", 1);		
			mDatabase.updateData("door_control_device", values, "active", 1);
			mDatabase.updateData("window_control_device", values, "active", 1);
			mDatabase.updateData("curtain_control_device", values, "active", 1);
			mDatabase.updateData("light_control_device", values, "active", 1);
			mDatabase.updateData("plug_control_device", values, "active", 1);
			mDatabase.updateData("switch_control_device", values, "active", 1);
			mDatabase.updateData("ipcamera_control_device", values, "active", 1);
			mDatabase.updateData("motion_sensor_device", values, "active", 1);
	        mDatabase.updateData("door_sensor_device", values, "active", 1);
	        mDatabase.updateData("smoke_sensor_device", values, "active", 1);	        	        
	        mDatabase.updateData("combustible_gas_sensor_device", values, "active", 1);	        
	        mDatabase.updateData("water_sensor_device", values, "active", 1);
	        mDatabase.updateData("water_heater_device", values, "active", 1);
	        
	        
	        // A JSONException on any entry, such as a missing key, stops the loop. Flags cleared
	        // above and entries already handled stay as written, and the later entries are not
	        // applied.
	        for(int i=0; i<activedevicelist.length(); i++) {
	        	JSONObject json = activedevicelist.getJSONObject(i);
					        	
	        	// Entries belonging to any account other than the current one are skipped.
	        	if(json.getString("account").equals(sysManager.getSharedCurrentAccount())) {
	        		String mac = json.getString("mac");
		        	int type = json.getInt("type");
					int project = json.getInt("project");
			
					// Type picks the table, and for types 1 and 33 the project narrows it further.
					// For example, type 33 with project 3 marks the row in smoke_sensor_device,
					// and type 1 with project 7 marks rf_converter_device. A type or project not
					// listed here leaves that MAC inactive.
					switch (type) {
					case 1:
						// gateway type: project 1 is the smart gateway, the listed projects are RF converters
						if(project == 1) {
							mDatabase.updateData("smart_gateway_device", "active", 1, "mac", mac);
						} else if(project == 5
								|| project == 6
								|| project == 7
								|| project == 8
								|| project == 9
								|| project == 12
								|| project == 13
								|| project == 10
								|| project == 11
								|| project == 15
								|| project == 16
								|| project == 17) {
							mDatabase.updateData("rf_converter_device", "active", 1, "mac", mac);
						}
						break;
					case 2:
						mDatabase.updateData("door_control_device", "active", 1, "mac", mac);
						break;
					case 3:
						mDatabase.updateData("window_control_device", "active", 1, "mac", mac);
						break;
					case 4:
						mDatabase.updateData("curtain_control_device", "active", 1, "mac", mac);
						break;
					case 5:
						mDatabase.updateData("light_control_device", "active", 1, "mac", mac);
						break;
					case 6:
						mDatabase.updateData("plug_control_device", "active", 1, "mac", mac);
						break;
					case 7:
						mDatabase.updateData("switch_control_device", "active", 1, "mac", mac);
						break;
					case 8:
						mDatabase.updateData("ipcamera_control_device", "active", 1, "mac", mac);
						break;
					case 9:
						mDatabase.updateData("water_heater_device", "active", 1, "mac", mac);
						break;
					case 33:
						// sensor type: project selects the sensor kind
						if(project == 1) {
							mDatabase.updateData("motion_sensor_device", "active", 1, "mac", mac);
						} else if(project == 2) {
                            mDatabase.updateData("door_sensor_device", "active", 1, "mac", mac);
						} else if(project == 3) {
                            mDatabase.updateData("smoke_sensor_device", "active", 1, "mac", mac);
						} else if(project == 4) {
                            mDatabase.updateData("combustible_gas_sensor_device", "active", 1, "mac", mac);
						} else if(project == 5) {
                            mDatabase.updateData("water_sensor_device", "active", 1, "mac", mac);
						}
						break;
					default:
						break;
					}
	        	} 
	        	
	        }
						
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
	}		
	
	
	class GetActiveDevice extends AsyncTask<String, String, Integer> {	
        /**
         * The database opens here on the UI thread before the background parse and closes only in
         * onPostExecute. Both steps always run, even when the request fails.
         */
        @Override  
        protected void onPreExecute() {  
        	super.onPreExecute();
        	
        	// 打开数据库
        	mDatabase.open();
        	
        }  

        @Override  
        protected Integer doInBackground(String... params) {
        	int result = -1;
        	
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
        	nameValuePairs.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
        	
	        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_active_device.php"), "POST", nameValuePairs);
	        if(json == null) {
	        	return result;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("-->Get Frequently-Used Devices = " + json.toString());
	        
	        try {
	        	// Uses the same mapping as the update task: -1 for no reply or bad JSON, 0 for
	        	// success, otherwise errno. Only on 0 is the "message" array read and applied.
	        	result = json.getInt("result");
				MainDefine.LOGE("HTTPUpdateActive","doInBackground: 获取常用设备返回json:"+json);
				if(result == 0) {
					JSONArray activedevicelist = json.getJSONArray("message");					
					ParseActiveDeviceJsonToDatabase(activedevicelist);					
					return result;
				} else {
					return json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = -1;
			}
	        
        	return result;  		
        }  
        
        @Override  
        protected void onPostExecute(Integer result) {  
        	super.onPostExecute(result);
        	
        	// 关闭数据库
        	mDatabase.close();
        	
        	// Called once per run whatever the result, including -1, so the listener learns the
        	// sequence has ended but not whether it succeeded.
        	if(updateactivelistener != null) {	
        		updateactivelistener.onHttpUpdateActiveDeviceFinish();
			}
        }  
	}
	
	class UpdateActiveDevice extends AsyncTask<String, String, Integer> {	
        @Override  
        protected void onPreExecute() {  	
        	super.onPreExecute();  
        }  

        @Override  
        protected Integer doInBackground(String... params) {
        	int result = -1;
        	
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
        	nameValuePairs.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
        	// Unused slots go as empty strings rather than being left out, so the request always
        	// carries all five parameters.
        	nameValuePairs.add(new BasicNameValuePair("mac1", mac1));
        	nameValuePairs.add(new BasicNameValuePair("mac2", mac2));
        	nameValuePairs.add(new BasicNameValuePair("mac3", mac3));
        	nameValuePairs.add(new BasicNameValuePair("mac4", mac4));
        	nameValuePairs.add(new BasicNameValuePair("mac5", mac5));
        	
	        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_active_device.php"), "POST", nameValuePairs);
	        if(json == null) {
	        	return result;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("->Update Frequently-Used Device = " + json.toString());
	        
	        try {
	        	result = json.getInt("result");
				MainDefine.LOGE("HTTPUpdateActive","UpdateActiveDevice doInBackground: 设置常用设备返回result:"+result);
				if(result == 0) {					
					return result;
				} else {
					return json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
				result = -1;
			}
	        
        	return result;  		
        }  
        
        @Override  
        protected void onPostExecute(Integer result) {  
        	// The upload's result is not checked, so the active list is always refreshed from the
        	// server, even when the upload failed.
        	super.onPostExecute(result);
        	
        	// 获取常用设备列表
        	new GetActiveDevice().execute();
        }  
	}		
}
