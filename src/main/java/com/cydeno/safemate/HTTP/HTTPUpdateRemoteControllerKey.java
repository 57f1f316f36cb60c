/*
 * Sends one remote-controller key's settings to the server's update_remote_controller_key.php and
 * writes the same key into the local database only when the server reports success.
 * startHTTPUpdateRemoteControllerKey copies its arguments into instance fields and then launches
 * the inner AsyncTask. The task's background step reads those fields to build the POST form and
 * reduces the JSON reply to one integer code. On the UI thread, onPostExecute maps that code to an
 * outcome. Success stores the key and tells the listener at once, while a network or server
 * failure shows a warning dialog and reports failure only when the user presses OK.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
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

public class HTTPUpdateRemoteControllerKey {
	//for progress dialog
	private CustomDialog progressdialog;

	//for http parmeter
	private JSONParser jsonparser = new JSONParser();

	//context
	private Context mContext;

	//for listener define
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener;

	//for DB define
	private Database mDatabase;

	//for mainapp
	private SystemManager sysManager;

	//for key parameter
	private String device_mac;
	/**
	 * These values live between the start call and the background task, which reads them when it
	 * runs rather than receiving them as arguments.
	 */
	private int remote_order, key_order;
	private String key_name;
	private int key_image, key_type, key_value;

	/**
	 * The context is kept because onPostExecute builds its result dialogs from it; the database
	 * and SystemManager helpers are created from the same context.
	 */
	public HTTPUpdateRemoteControllerKey(Context context) {
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	/**
	 * The listener is optional: every callback is null-checked, so with no listener a success only
	 * shows up as the database write.
	 */
	public void setHTTPUpdateRemoteControllerKeyListener(HTTPUpdateRemoteControllerKeyListener listener) {
		updateremotecontrollerkeylistener = listener;
	}
	
	/**
	 * The fields must be assigned before execute() because doInBackground reads them from the
	 * instance. The call returns at once, and the outcome arrives later through the listener.
	 */
	public void startHTTPUpdateRemoteControllerKey(String mac, int r_order, int k_order,
												   String k_name, int k_image, int k_type, int k_value) {
												  	
		device_mac = mac;
		remote_order = r_order;
		key_order = k_order;
		key_name = k_name;
		key_image = k_image;
		key_type = k_type;
		key_value = k_value;

		//call intenal http update server
		new UpdateRemoteControllerKey().execute();
	}
	
	/**
	 * This opens the database, inserts once and closes it again. It runs from onPostExecute, so on
	 * the UI thread, and only after the server returned result 0; the insert gets the same seven
	 * values that were posted.
	 */
	private void updateRemoteControllerKeyToDatabase() {
		mDatabase.open();
		mDatabase.insertRemoteControllerKeyData(device_mac, remote_order, key_order,
												key_name, key_image, key_type, key_value);
		mDatabase.close();
	}
	
	/**
	 * The Integer result encodes the outcome: 0 for success, the server's errno for a reported
	 * failure, and -1 when no JSON came back or a needed field was missing.
	 */
	class UpdateRemoteControllerKey extends AsyncTask<String, String, Integer> {

		@Override
        protected void onPreExecute() {
            super.onPreExecute();
		}
		
		@Override
        protected Integer doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Every value travels as a string form field; the int fields go through
			// String.valueOf, so a key_type of 3 is posted as "3".
			params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params.add(new BasicNameValuePair("mac", device_mac));
			params.add(new BasicNameValuePair("r_order", String.valueOf(remote_order)));
			params.add(new BasicNameValuePair("k_order", String.valueOf(key_order)));
			params.add(new BasicNameValuePair("k_name", key_name));
			params.add(new BasicNameValuePair("image", String.valueOf(key_image)));
			params.add(new BasicNameValuePair("type", String.valueOf(key_type)));
			params.add(new BasicNameValuePair("value", String.valueOf(key_value)));
			// The server domain is read from SystemManager each time the request is built. A null
			// return from makeHttpRequest is treated as a network failure.
			JSONObject json_updateremotecontrollerkey = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_remote_controller_key.php"), "POST", params);
			if(json_updateremotecontrollerkey == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("->Update Remote Controller Key = " + json_updateremotecontrollerkey.toString());
				try {
					// A reply of {"result":1,"errno":5} returns 5. A reply missing "result", or
					// missing "errno" when result is non-zero, throws JSONException and ends as
					// -1, the same as no reply.
					int result = json_updateremotecontrollerkey.getInt("result");
					if(result == 0) {
						return result;
					} else {
						return json_updateremotecontrollerkey.getInt("errno");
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
			
			// -1 covers both an unreachable server and a malformed reply. Touching outside cannot
			// close this dialog, so the failure callback fires only from the OK button.
			if(result == -1) {
				//Network is anbormal, please try again
				final CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(updateremotecontrollerkeylistener != null) {
							updateremotecontrollerkeylistener.onHttpUpdateRemoteControllerKeyFailed();
						}
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			} else {
				// Any non-zero errno falls into the SQL-failure branch below. The local database
				// is written only here, so a rejected update leaves it unchanged.
				if(result == 0) {
					//success, update to database
					updateRemoteControllerKeyToDatabase();
					if(updateremotecontrollerkeylistener != null) {
						updateremotecontrollerkeylistener.onHttpUpdateRemoteControllerKeySuccess();
					}
				} else {
					//Update to Server SQL failed, please try again
					final CustomDialog dialog = new CustomDialog(mContext);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.http_error_sql_update_failed);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(updateremotecontrollerkeylistener != null) {
								updateremotecontrollerkeylistener.onHttpUpdateRemoteControllerKeyFailed();
							}
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		}
    }
}
