/*
 * Sends a remote controller's settings for a device to update_remote_controller.php and, once the
 * server accepts them, inserts them into the local database. The two start overloads differ only
 * in the speed. The seven-argument one sets isVersionTwo and remote_speed, and the task posts
 * speed only when that flag is set. The UpdateRemoteController task reads the fields set by the
 * latest start call, so its request and its database row carry the same values. Success writes the
 * database first and then notifies the listener. A failure shows a warning dialog and calls the
 * listener's failure method only after the user presses OK.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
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

public class HTTPUpdateRemoteController {
	
	private Context mContext;
	private SystemManager sysManager;
	private Database mDatabase;
	private JSONParser jsonparser = new JSONParser();
	private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener;
	
	private String device_mac;
	private int remote_order;
	private int remote_brand;
	private String remote_name;
	private int remote_id;
	private int remote_frequency;
	/**
	 * Starts at 0 and only the seven-argument overload changes it. Its current value always goes
	 * to insertRemoteControllerData, even when it was not posted.
	 */
	private int remote_speed = 0;
	
	/**
	 * Decides whether the speed parameter is posted; each start overload sets it.
	 */
	private boolean isVersionTwo = false;
	
	public HTTPUpdateRemoteController(Context context) {
		this.mContext = context;
		// Create Database helper
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPUpdateRemoteControllerListener(HTTPUpdateRemoteControllerListener listener) {
		updateremotecontrollerlistener = listener;
	}
	
	public void startHTTPUpdateRemoteController(String mac, int r_order, String r_name, int id, int brand, int frequency) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateRemoteController");
		this.device_mac = mac;
		this.remote_order = r_order;
		this.remote_name = r_name;
		this.remote_id = id;
		this.remote_brand = brand;
		this.remote_frequency = frequency;
		this.isVersionTwo = false;

		new UpdateRemoteController().execute();
	}
	
	public void startHTTPUpdateRemoteController(String mac, int r_order, String r_name, int id, int brand, int frequency, int speed) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateRemoteController");
		this.device_mac = mac;
		this.remote_order = r_order;
		this.remote_name = r_name;
		this.remote_id = id;
		this.remote_brand = brand;
		this.remote_frequency = frequency;
		this.remote_speed = speed;
		this.isVersionTwo = true;

		new UpdateRemoteController().execute();
	}
	
	/**
	 * onPostExecute calls this only on the success path. It runs on the UI thread and opens,
	 * inserts and closes the database within one call.
	 */
	private void updateRemoteControllerToDatabase() {
		// Open Database
		mDatabase.open();
		
		mDatabase.insertRemoteControllerData(device_mac, remote_order, remote_name, remote_id, remote_brand, remote_frequency, remote_speed);
		
		// Close Database
		mDatabase.close();
	}
	
	class UpdateRemoteController extends AsyncTask<String, String, Integer> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(String... args) {
			// request data to http
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Build Parameters
			params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			params.add(new BasicNameValuePair("mac", device_mac));
			params.add(new BasicNameValuePair("r_order", String.valueOf(remote_order)));
			params.add(new BasicNameValuePair("r_name", remote_name));
			params.add(new BasicNameValuePair("id", String.valueOf(remote_id)));
			params.add(new BasicNameValuePair("brand", String.valueOf(remote_brand)));
			// The speed parameter is added only for the second form, between brand and frequency.
			if (isVersionTwo) {
			    params.add(new BasicNameValuePair("speed", String.valueOf(remote_speed)));
            }
			params.add(new BasicNameValuePair("frequency", String.valueOf(remote_frequency)));
			
			// A null reply counts as a network failure and makes this return -1.
			JSONObject jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_remote_controller.php"), "POST", params);
			
			if (jsonobject == null) {
				return -1;
			}
			else {
				MainDefine.DEBUG_PRINTLN("->Update Remote Controller = " + jsonobject.toString());
				
				// Get Result
				int result = -1;
				try {
					// 0 is returned as success; otherwise errno is returned, so a reply of result
					// 2 with errno 7 gives 7, and a missing key gives -1.
					result = jsonobject.getInt("result");
					if(result == 0) {
						return result;
					}
					else {
						result = jsonobject.getInt("errno");
						return result;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
			}
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			// -1 means there was no usable reply and shows the network warning.
			if(result == -1) {
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(updateremotecontrollerlistener != null)
							updateremotecontrollerlistener.onHttpUpdateRemoteControllerFailed();
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
			else {
				// The database is written before the success callback, so a listener that reads
				// the controller data afterwards sees the data already inserted.
				if(result == 0) {
					// Update Database
					updateRemoteControllerToDatabase();
					
					if(updateremotecontrollerlistener != null)
						updateremotecontrollerlistener.onHttpUpdateRemoteControllerSuccess();
				}
				else {
					// A server errno shows the SQL-update-failed message; the code itself is not
					// displayed.
					CustomDialog dialog = new CustomDialog(mContext);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.http_error_sql_update_failed);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(updateremotecontrollerlistener != null)
								updateremotecontrollerlistener.onHttpUpdateRemoteControllerFailed();
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		}
	}
}
