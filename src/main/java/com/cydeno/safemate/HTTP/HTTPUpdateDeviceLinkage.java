/*
 * Saves one device linkage rule, linking a gateway, an order number and two devices with an action
 * each, to the server, and writes it to the local database only after the server accepts it.
 * startHTTPUpdateDeviceLinkage stores the twelve values in fields, which UpdateDeviceLinkage posts
 * on a background thread to update_device_linkage.php. The reply becomes -1 (no reply or bad
 * JSON), 0 (success) or the server's errno. On 0, onPostExecute inserts the rule locally and then
 * calls the success listener. Otherwise it shows a warning dialog, and its OK button calls the
 * failure listener.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceLinkageListener;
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

public class HTTPUpdateDeviceLinkage {

	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private CustomDialog progressdialog;
	private JSONParser jsonparser = new JSONParser();
	/**
	 * This listener is optional: when it is null, the dialogs still show but no callback is made.
	 */
	private HTTPUpdateDeviceLinkageListener updatedevicelinkagelistener;
	/**
	 * Shared state written by the start method and read by the background task and the local
	 * insert. A new start call replaces every value.
	 */
	private String gateway_mac;
	private int linkage_order;
	/**
	 * The initiative_* fields describe one device of the rule and go out as the i_* parameters;
	 * passive_* describe the other and go out as p_*.
	 */
	private String initiative_name;
	private String initiative_mac;
	private int initiative_type;
	private int initiative_project;
	private int initiative_action;
	private String passive_name;
	private String passive_mac;
	private int passive_type;
	private int passive_project;
	private int passive_action;
	
	public HTTPUpdateDeviceLinkage(Context context) {
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPUpdateDeviceLinkageListener(HTTPUpdateDeviceLinkageListener listener) {
		updatedevicelinkagelistener = listener;
	}	
	
	public void startHTTPUpdateDeviceLinkage(String g_mac, int l_order, String i_name, String i_mac, int i_type, int i_project, int i_action,
			String p_name, String p_mac, int p_type, int p_project, int p_action) {
		gateway_mac = g_mac;
		linkage_order = l_order;
		initiative_name = i_name;
		initiative_mac = i_mac;
		initiative_type = i_type;
		initiative_project = i_project;
		initiative_action = i_action;
		passive_name = p_name;
		passive_mac = p_mac;
		passive_type = p_type;
		passive_project = p_project;
		passive_action = p_action;
		
		new UpdateDeviceLinkage().execute();
	}
	
	/**
	 * Runs on the UI thread from onPostExecute and opens and closes its own database connection
	 * around the single insert. It uses the same field values that were posted, so local and
	 * server copies match.
	 */
	private void updateDeviceLinkageToDatabase() {
		mDatabase.open();
        
		mDatabase.insertDeviceLinkageData(gateway_mac, linkage_order, 
				initiative_name, initiative_mac, initiative_type, initiative_project, initiative_action,
				passive_name, passive_mac, passive_type, passive_project, passive_action);
		
		mDatabase.close();
	}
	
	class UpdateDeviceLinkage extends AsyncTask<String, String, Integer> {	
        @Override  
        protected void onPreExecute() {  
        	super.onPreExecute();  
        }  

        @Override  
        protected Integer doInBackground(String... params) {
        	// Stays -1 when the parser gives no JSON, which becomes the network-abnormal dialog.
        	int result = -1;
        	
        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
        	nameValuePairs.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
        	nameValuePairs.add(new BasicNameValuePair("g_mac", gateway_mac));
        	nameValuePairs.add(new BasicNameValuePair("l_order", String.valueOf(linkage_order)));
        	nameValuePairs.add(new BasicNameValuePair("i_name", initiative_name));
        	nameValuePairs.add(new BasicNameValuePair("i_mac", initiative_mac));
        	nameValuePairs.add(new BasicNameValuePair("i_type", String.valueOf(initiative_type)));
        	nameValuePairs.add(new BasicNameValuePair("i_project", String.valueOf(initiative_project)));
        	nameValuePairs.add(new BasicNameValuePair("i_action", String.valueOf(initiative_action)));
        	nameValuePairs.add(new BasicNameValuePair("p_name", passive_name));
        	nameValuePairs.add(new BasicNameValuePair("p_mac", passive_mac));
        	nameValuePairs.add(new BasicNameValuePair("p_type", String.valueOf(passive_type)));
        	nameValuePairs.add(new BasicNameValuePair("p_project", String.valueOf(passive_project)));
        	nameValuePairs.add(new BasicNameValuePair("p_action", String.valueOf(passive_action)));
        	
	        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_device_linkage.php"), "POST", nameValuePairs);
	        if(json == null) {
	        	return result;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("->Update device linkage = " + json.toString());
	        
	        try {
	        	// For example, {"result":0} returns 0, while {"result":1,"errno":5} returns 5; a
	        	// missing key throws and sets -1.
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
        	
        	if (result == -1) {
        		CustomDialog customdialog = new CustomDialog(mContext);
        		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        		customdialog.setMessage(R.string.http_error_network_abnormal);
        		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    					new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(updatedevicelinkagelistener != null) {
									updatedevicelinkagelistener.onHttpUpdateDeviceLinkageFailed();
								}
							}
    				
    			});
        		// A touch outside the dialog does not close it, so that touch cannot skip the OK
        		// handler that sends the failure callback.
        		customdialog.setCanceledOnTouchOutside(false);
        		customdialog.show();	        		
        	} else if(result == 0) {
        		// The local insert happens before the success callback, so the listener can
        		// already read the new rule from the database. On failure paths nothing is written
        		// locally.
        		updateDeviceLinkageToDatabase();
        		if(updatedevicelinkagelistener != null) {
  					updatedevicelinkagelistener.onHttpUpdateDeviceLinkageSuccess();
  				}
        	}else {
        		CustomDialog customdialog = new CustomDialog(mContext);
        		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        		// Any non-zero server code other than -1 is shown as a server-side update failure
        		// rather than a network problem.
        		customdialog.setMessage(R.string.http_error_sql_update_failed);
        		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
    					new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								
								if(updatedevicelinkagelistener != null) {
		        					updatedevicelinkagelistener.onHttpUpdateDeviceLinkageFailed();
		        				}
							}
    				
    			});
        		customdialog.setCanceledOnTouchOutside(false);
        		customdialog.show();
        	}
        	
        }
	}
}
