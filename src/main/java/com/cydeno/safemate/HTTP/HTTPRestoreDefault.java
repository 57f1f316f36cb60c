/*
 * Asks the server to restore one device, given by its MAC, type and project, to default settings,
 * then reports the outcome. startHTTPRestoreDefault stores the device values in fields and starts
 * RestoreDefault. That task reads the fields on a background thread and posts them to
 * update_restore_default.php. The reply becomes -1 (no reply or unreadable JSON), 0 (success) or
 * the server's errno. On the UI thread, onPostExecute calls the listener's success method directly
 * on 0. For any other code it shows a warning dialog, and the failure method is called only when
 * OK is tapped.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPRestoreDefaultListener;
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

public class HTTPRestoreDefault {

	/**
	 * The context that the result dialogs are built from, so it must be able to host a dialog when
	 * the task finishes.
	 */
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private CustomDialog progressdialog;
	private JSONParser jsonparser = new JSONParser();
	/**
	 * This listener is optional: while it is null, both the success and failure notifications are
	 * skipped, but the dialogs still appear.
	 */
	private HTTPRestoreDefaultListener restoredefaultlistener;
	/**
	 * Shared state between the public start call and the background task: each start call
	 * overwrites these three fields before the task reads them.
	 */
	private String devicemac;
	private int devicetype;
	private int deviceproject;
	
	public HTTPRestoreDefault(Context context) {
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPRestoreDefaultListener(HTTPRestoreDefaultListener listener) {
		restoredefaultlistener = listener;
	}	
	
	public void startHTTPRestoreDefault(String mac, int type, int project) {	
		devicemac = mac;
		devicetype = type;
		deviceproject = project;
		
		// AsyncTask runs doInBackground on a worker thread and onPostExecute back on the main
		// thread, so the dialogs and callbacks below run on the UI thread.
		new RestoreDefault().execute();
	}
	
	class RestoreDefault extends AsyncTask<String, String, Integer> {	
        @Override  
        protected void onPreExecute() {  	
        	super.onPreExecute();  
        }  

        @Override  
        protected Integer doInBackground(String... params) {
        	// Stays -1 when no JSON comes back, which onPostExecute treats as a network failure.
        	int result = -1;
        	
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
        	nameValuePairs.add(new BasicNameValuePair("mac", devicemac));
        	nameValuePairs.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
        	nameValuePairs.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
        	
	        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_restore_default.php"), "POST", nameValuePairs);
	        if(json == null) {
	        	return result;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("-->Restore Default = " + json.toString());
	        
	        try {
	        	// For example, {"result":0} returns 0, while {"result":1,"errno":3} returns 3; a
	        	// reply missing either key throws and falls to -1.
	        	result = json.getInt("result");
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
        	super.onPostExecute(result);
        	
        	// -1 covers both an absent reply and a malformed one, so both show the
        	// network-abnormal message.
        	if (result == -1) {
        		CustomDialog customdialog = new CustomDialog(mContext);
        		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        		customdialog.setMessage(R.string.http_error_network_abnormal);
        		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    					new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(restoredefaultlistener != null) {
									restoredefaultlistener.onHttpRestoreDefaultFailed();
								}
							}
    				
    			});
        		customdialog.show();
        	} else if(result == 0) {
        		if(restoredefaultlistener != null) {
        			restoredefaultlistener.onHttpRestoreDefaultSuccess();
        		}
        	} else {
        		// Every other non-zero value is a server error number; it gets the generic
        		// update-failed message instead of the network one.
        		CustomDialog customdialog = new CustomDialog(mContext);
        		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        		customdialog.setMessage(R.string.device_basic_setting_dialog_update_failed);
        		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    					new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								
								if(restoredefaultlistener != null) {
		        					restoredefaultlistener.onHttpRestoreDefaultFailed();
		        				}
							}
    				
    			});
        		customdialog.show();
        	}
        }  
	}	
}
