/*
 * Sends edits of a device's settings to the server and reports the outcome through a listener,
 * with three separate requests: general device data, camera login details and camera network
 * details. Each start method copies its arguments into shared fields and then runs a matching
 * AsyncTask, whose doInBackground reads those fields on a worker thread. Each task turns the
 * server's JSON into one integer: -1 for no usable reply, 0 for success, otherwise the server's
 * errno. Its onPostExecute then shows a warning dialog or calls the listener on the UI thread.
 * Only a successful general update also writes the new values to the local database.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceDataListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUpdateDeviceData
{
	private static final String TAG = "HTTPUpdateDeviceData";
	/**
	 * Shared by UpdateIPCameraSettngs and UpdateDeviceData: each task's onPreExecute replaces it
	 * and its onPostExecute dismisses whatever the field holds then. The fields hold one request
	 * at a time, so overlapping runs act on the latest dialog.
	 */
	private CustomDialog progressdialog;
	
	//update data
	private String devicemac;
	private String devicename;
	/**
	 * Together with deviceproject, this picks both the server script and the local table. For
	 * example, type 33 with project 3 posts to update_smoke_sensor_data.php and, on success,
	 * updates smoke_sensor_device.
	 */
	private int devicetype;
	private int deviceproject;
	private int deviceplace;
	private int devicepush;
	private String devicerelatedipc;
	
	/**
	 * Set only by startHTTPUpdateIPCameraSettings and sent only by UpdateIPCameraSettngs.
	 */
	private String deviceusername;
	private String devicepassword;
	
	/**
	 * Set only by startHTTPUpdateIPCameraInfor, along with the fields below, and sent only by
	 * UpdateIPCameraInfor.
	 */
	private String devicedid;
	private String deviceip;
	private String deviceversion;
	
	private String devicermac;
	private int devicerssi;
	private String devicerssid;
	
	
	/**
	 * One parser instance is reused by every task this object starts.
	 */
	private JSONParser jsonparser = new JSONParser();
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	/**
	 * May stay null. Every callback site checks for null, so the requests still run and their
	 * dialogs still show without a listener.
	 */
	private HTTPUpdateDeviceDataListener updatedevicelistener;
		
	/**
	 * The context is kept for building dialogs and is passed to the Database and SystemManager.
	 * The database is not opened here, only around the local write after a successful general
	 * update.
	 */
	public HTTPUpdateDeviceData(Context context)
	{
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	/**
	 * The field is read when a task finishes or when its dialog's OK button is pressed, so a
	 * listener set after a start call still receives that call's outcome.
	 */
	public void setHTTPUpdateDeviceDataListener(HTTPUpdateDeviceDataListener listener)
	{
		updatedevicelistener = listener;
	}
	
	/**
	 * Like the other start methods, this only stores its arguments and calls AsyncTask.execute, so
	 * it must be called on the UI thread. The outcome arrives later through the listener.
	 */
	public void startHTTPUpdateDeviceData(String mac, String name, int type, int project, int place, int push, String related_ipc)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateDeviceData");
		devicemac = mac;
		devicename = name;
		devicetype = type;
		deviceproject = project;
		deviceplace = place;
		devicepush = push;
		devicerelatedipc = related_ipc;
		
		// Runs with no arguments, because doInBackground takes all its inputs from the fields set
		// above rather than from params.
		new UpdateDeviceData().execute();
	}
	
	/**
	 * Sends only mac, username and password. The local database is left unchanged on success.
	 */
	public void startHTTPUpdateIPCameraSettings(String mac, String username, String passowrd)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateDeviceData");
		devicemac = mac;
		deviceusername = username;
		devicepassword = passowrd;
		
		new UpdateIPCameraSettngs().execute();
	}
	
	/**
	 * Runs silently, with no progress dialog, and makes no local write. Only a failure is visible
	 * to the user, as a warning dialog.
	 */
	public void startHTTPUpdateIPCameraInfor(String mac, String ip, String did, String fw_version, int rssi, String rmac, String rssid)
	{
		devicemac = mac;
		deviceip = ip;
		devicedid = did;
		deviceversion = fw_version;
		devicerssi = rssi;
		devicermac = rmac;
		devicerssid = rssid;
		
		new UpdateIPCameraInfor().execute();
	}
	
	/**
	 * Posts the camera's username and password to the IP camera script while a cancellable wait
	 * dialog is shown.
	 */
	class UpdateIPCameraSettngs extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			// Overwrites the shared progressdialog field, which onPostExecute later dismisses.
			progressdialog = new CustomDialog(mContext);
			progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
			progressdialog.setWaitProgressBar();
			progressdialog.setCanceledOnTouchOutside(false);
			progressdialog.setCancelable(true);
			progressdialog.show();
		}
		
		@Override
		protected Integer doInBackground(String... params) 
		{
			// Stays -1 when there is no reply or when "result" cannot be read. onPostExecute
			// treats -1 as a network problem.
			int success = -1;
			
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();
			params1.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params1.add(new BasicNameValuePair("mac", devicemac));
			params1.add(new BasicNameValuePair("username", deviceusername));
			params1.add(new BasicNameValuePair("password", devicepassword));
			
			// The server domain is read on each request, so a change of the current server takes
			// effect on the next call.
			String url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_ipcamera_data.php");
			
			JSONObject json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
			// A null parse result counts as no reply and becomes the network-error path.
			if(json == null) return success;
			
			MainDefine.DEBUG_PRINTLN("-->Update Device = " + json.toString());
			
			try {
				// A reply of {"result":0} gives 0. A reply of {"result":1,"errno":3} gives 3,
				// which shows the update-failed dialog.
				int result = json.getInt("result");				
				if(result == 0)
				{
					success = result;
				}
				else
				{
					success = json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return success;
		}
		
		@Override
		protected void onPostExecute(Integer result)
		{
			// The wait dialog is dismissed before either outcome dialog can appear, so the two
			// never stack.
			progressdialog.dismiss();
			super.onPostExecute(result);
			
			// Three cases: -1 shows a network warning, 0 reports success straight away, and any
			// other errno shows the update-failed warning. Both warnings report failure only after
			// OK is pressed.
			if(result == -1)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
			else if(result == 0)
			{
				// A successful result calls the listener directly, with no dialog.
				if(updatedevicelistener != null)
				{
					updatedevicelistener.onHttpUpdateDeviceDataSuccess();
				}
			}
			else
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.device_basic_setting_dialog_update_failed);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
		}
	}
	
	/**
	 * Posts the camera's address, DID, firmware version and Wi-Fi details to the same IP camera
	 * script as UpdateIPCameraSettngs.
	 */
	class UpdateIPCameraInfor extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute() 
		{
			// No progress dialog is created, so this task never touches the shared progressdialog
			// field.
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(String... params) 
		{
			int success = -1;
			
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();
			params1.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params1.add(new BasicNameValuePair("mac", devicemac));
			params1.add(new BasicNameValuePair("ip", deviceip));
			params1.add(new BasicNameValuePair("did", devicedid));
			params1.add(new BasicNameValuePair("fw_version", deviceversion));
			// RSSI is sent as its decimal text, for example -58 becomes "-58".
			params1.add(new BasicNameValuePair("rssi", String.valueOf(devicerssi)));
			params1.add(new BasicNameValuePair("rmac", devicermac));
			params1.add(new BasicNameValuePair("rssid", devicerssid));
			
			// The same script as the camera-settings task. The server tells the two requests apart
			// only by the keys they send.
			String url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_ipcamera_data.php");
			
			JSONObject json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
			if(json == null) return success;
			
			MainDefine.DEBUG_PRINTLN("-->Update Device = " + json.toString());
			
			try {
				int result = json.getInt("result");				
				if(result == 0)
				{
					success = result;
				}
				else
				{
					success = json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return success;
		}
		
		@Override
		protected void onPostExecute(Integer result)
		{
			// Nothing is dismissed here, because onPreExecute showed no dialog.
			super.onPostExecute(result);
			
			if(result == -1)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
			else if(result == 0)
			{
				if(updatedevicelistener != null)
				{
					updatedevicelistener.onHttpUpdateDeviceDataSuccess();
				}
			}
			else
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.device_basic_setting_dialog_update_failed);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
		}
	}
	
	/**
	 * Builds a parameter list common to all device types, posts it to a script chosen by
	 * devicetype and deviceproject, and on success mirrors the same values into the matching local
	 * table.
	 */
	class UpdateDeviceData extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			progressdialog = new CustomDialog(mContext);
			progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
			progressdialog.setWaitProgressBar();
			progressdialog.setCanceledOnTouchOutside(false);
			progressdialog.setCancelable(true);
			progressdialog.show();
		}
		
		@Override
		protected Integer doInBackground(String... params) 
		{
			int success = -1;
			
			List<NameValuePair> params1 = new ArrayList<NameValuePair>();
			params1.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params1.add(new BasicNameValuePair("mac", devicemac));
			params1.add(new BasicNameValuePair("name", devicename));
			params1.add(new BasicNameValuePair("place", String.valueOf(deviceplace)));
			params1.add(new BasicNameValuePair("push", String.valueOf(devicepush)));
			
			// Door, window and curtain controls (types 2, 3 and 4) also take open_push and
			// close_push. Both copy the single push value, so push 1 sends open_push=1 and
			// close_push=1.
			if(devicetype == 2)
			{
				params1.add(new BasicNameValuePair("open_push", String.valueOf(devicepush)));
				params1.add(new BasicNameValuePair("close_push", String.valueOf(devicepush)));
			}
			else if(devicetype == 3)
			{
				params1.add(new BasicNameValuePair("open_push", String.valueOf(devicepush)));
				params1.add(new BasicNameValuePair("close_push", String.valueOf(devicepush)));
			}
			else if(devicetype == 4)
			{
				params1.add(new BasicNameValuePair("open_push", String.valueOf(devicepush)));
				params1.add(new BasicNameValuePair("close_push", String.valueOf(devicepush)));
			}
			
			// Type 8 (the IP camera) gets no related_ipc pair. Its local row also leaves
			// related_ipc untouched on success.
			if(devicetype != 8)
			{
				params1.add(new BasicNameValuePair("related_ipc", devicerelatedipc));
			}
			
			// Both stay null when no case below matches: an unlisted type, a type 1 project
			// outside the listed set, or a type 33 project outside 1 to 5.
			String url_update_device = null;
			JSONObject json = null;
			
			switch(devicetype)
			{
				// type 1 covers both the smart gateway and the RF converters, told apart by project
				case 1:
					if(deviceproject == 1)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_gateway_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					else if((deviceproject == 5) ||
							(deviceproject == 6) ||
							(deviceproject == 7) ||
							(deviceproject == 8) ||
							(deviceproject == 9) ||
							(deviceproject == 12) ||
							(deviceproject == 13) ||
							(deviceproject == 15) ||
							(deviceproject == 10) ||
							(deviceproject == 11) ||
							(deviceproject == 16) ||
							(deviceproject == 17))
					{
						// Projects 5 to 13, 15, 16 and 17 go to the RF converter script. Project
						// 14 and every project above 17 match neither branch and send nothing.
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_rf_converter_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					break;
					
				case 2:
					// the security code is left out of the log
					Log.d(TAG, "params="+params1.subList(1, params1.size()).toString());
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_door_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 3:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_window_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 4:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_curtain_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 5:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_light_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 7:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_switch_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 6:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_plug_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 9:
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_water_heater_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				case 8:
					// The same camera script as the two camera tasks, but here it receives name,
					// place and push instead of login or network details.
					url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_ipcamera_data.php");
					json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					break;
					
				// security sensors, told apart by project
				case 33:
					// Type 33 splits by project into five sensor scripts. Any other project leaves
					// json null.
					if(deviceproject == 1)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_motion_sensor_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					else if(deviceproject == 2)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_door_sensor_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					else if(deviceproject == 3)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_smoke_sensor_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					else if(deviceproject == 4)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_combustible_gas_sensor_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					else if(deviceproject == 5)
					{
						url_update_device = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_water_sensor_data.php");
						json = jsonparser.makeHttpRequest(url_update_device, "POST", params1);
					}
					break;
			}
			
			// When no script matched, no request was made and this returns -1. For example, type 1
			// with project 2 shows the network-abnormal warning even though nothing was sent.
			if(json == null) return success;
			
			MainDefine.DEBUG_PRINTLN("-->Update Device = " + json.toString());
			
			try {
				int result = json.getInt("result");				
				if(result == 0)
				{
					success = result;
				}
				else
				{
					success = json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return success;
		}
		
		@Override
		protected void onPostExecute(Integer result)
		{
			super.onPostExecute(result);
			// The dismiss comes before any branch, so the wait dialog closes whatever the outcome.
			progressdialog.dismiss();
			
			if(result == -1)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
			else if(result == 0)
			{
				// The database is opened only for this write and closed before the listener runs.
				mDatabase.open();
				ContentValues values = new ContentValues();
				// This switch matches exactly the cases of doInBackground's switch. A result of 0
				// can only follow a request that was actually sent, so one branch here always
				// writes the row for devicemac.
				switch(devicetype)
				{
					case 1:
						if(deviceproject == 1)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("smart_gateway_device", values, "mac", devicemac);
						}
						else if((deviceproject == 5) ||
								(deviceproject == 6) ||
								(deviceproject == 7) ||
								(deviceproject == 8) ||
								(deviceproject == 9) ||
								(deviceproject == 12) ||
								(deviceproject == 13) ||
								(deviceproject == 15) ||
								(deviceproject == 10) ||
								(deviceproject == 11) ||
								(deviceproject == 16) ||
								(deviceproject == 17))
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			// RF converters share one table whatever their project, just as they
			    			// share one server script.
			    			mDatabase.updateData("rf_converter_device", values, "mac", devicemac);
						}
						break;
						
					case 2:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("door_control_device", values, "mac", devicemac);
						break;
						
					case 3:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("window_control_device", values, "mac", devicemac);
						break;
						
					case 4:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("curtain_control_device", values, "mac", devicemac);
						break;
						
					case 5:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("light_control_device", values, "mac", devicemac);
						break;
						
					case 7:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("switch_control_device", values, "mac", devicemac);
						break;
						
					case 6:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("plug_control_device", values, "mac", devicemac);
						break;
						
					case 9:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			values.put("related_ipc", devicerelatedipc);
		    			mDatabase.updateData("water_heater_device", values, "mac", devicemac);
						break;
						
					case 8:
						values.put("name", devicename);
		    			values.put("place", deviceplace);
		    			values.put("push", devicepush);
		    			// No related_ipc is stored for the camera, in line with the request that
		    			// left it out.
		    			mDatabase.updateData("ipcamera_control_device", values, "mac", devicemac);
						break;
						
					case 33:
						if(deviceproject == 1)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("motion_sensor_device", values, "mac", devicemac);
						}
						else if(deviceproject == 2)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("door_sensor_device", values, "mac", devicemac);
						}
						else if(deviceproject == 3)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("smoke_sensor_device", values, "mac", devicemac);
						}
						else if(deviceproject == 4)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("combustible_gas_sensor_device", values, "mac", devicemac);
						}
						else if(deviceproject == 5)
						{
							values.put("name", devicename);
			    			values.put("place", deviceplace);
			    			values.put("push", devicepush);
			    			values.put("related_ipc", devicerelatedipc);
			    			mDatabase.updateData("water_sensor_device", values, "mac", devicemac);
						}
						break;
				}
				
				// The connection is closed before the listener is notified, so a listener that
				// reads the database opens its own connection and sees the updated row.
				mDatabase.close();
				
				if(updatedevicelistener != null)
				{
					updatedevicelistener.onHttpUpdateDeviceDataSuccess();
				}
			}
			else
			{
				// A nonzero errno from the server lands here. The user sees the generic
				// update-failed text, not the code itself.
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.device_basic_setting_dialog_update_failed);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) 
					{
						dialog.dismiss();
						if(updatedevicelistener != null)
						{
							updatedevicelistener.onHttpUpdateDeviceDataFailed();
						}
					}
				});
				dialog.show();
			}
		}
	}

}
