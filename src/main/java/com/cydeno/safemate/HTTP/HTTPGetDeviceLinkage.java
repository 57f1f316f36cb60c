/*
 * Downloads device linkage rules for the current account and rewrites the device_linkage table,
 * either for one gateway or for all of them. The two start overloads set getmethod, and
 * gateway_mac for a single gateway, then launch GetDeviceLinkage. The task posts the request,
 * stores a successful reply through ParseDeviceLinkageJsonToDatabase, and in onPostExecute shows a
 * dialog, reports success, or clears the stale rows and reports failure. getmethod and gateway_mac
 * are shared instance fields read by the task and both database helpers. Starting a second request
 * on the same instance before the first ends changes which rows the first one deletes.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetDeviceLinkageListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetDeviceLinkage {
	/**
	 * These values select the scope of the request. An instance defaults to all gateways until a
	 * single-gateway start is called.
	 */
	private static final int GET_ONE_DEVICE_LINKAGE		= 0;
	private static final int GET_ALL_DEVICE_LINKAGE 	= 1;
	
	private JSONParser jsonparser = new JSONParser();
	private int getmethod = GET_ALL_DEVICE_LINKAGE;
	private Context mContext;
	private Database mDatabase;
	private CustomDialog progressdialog;
	private SystemManager sysManager;
	
	private String gateway_mac;
	
	//------------------------------------------------------------------------------------------------
	private HTTPGetDeviceLinkageListener getdevicelinkagelistener;
	public void setHTTPGetDeviceLinkageListener(HTTPGetDeviceLinkageListener listener) {
		getdevicelinkagelistener = listener;
	}
	
	//------------------------------------------------------------------------------------------------
	public HTTPGetDeviceLinkage(Context context) {
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	//------------------------------------------------------------------------------------------------
	public void startHTTPGetDeviceLinkage(String g_mac) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetDeviceLinkage");
		gateway_mac = g_mac;
		getmethod = GET_ONE_DEVICE_LINKAGE;
		new GetDeviceLinkage().execute();
	}
	
	//------------------------------------------------------------------------------------------------
	public void startHTTPGetDeviceLinkage() {
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetDeviceLinkage");
		getmethod = GET_ALL_DEVICE_LINKAGE;
		new GetDeviceLinkage().execute();
	}
	
	//------------------------------------------------------------------------------------------------
	class GetDeviceLinkage extends AsyncTask<String, String, Integer> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();	
		}

		@Override
		protected Integer doInBackground(String... params) {
			List<NameValuePair> httpparams = new ArrayList<NameValuePair>();
			httpparams.add(new BasicNameValuePair("security_code","SECURITY_CODE_PLACEHOLDER"));
			httpparams.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
			// The g_mac parameter is added only in single mode; without it the request covers the
			// whole account.
			if(getmethod == GET_ONE_DEVICE_LINKAGE){
				httpparams.add(new BasicNameValuePair("g_mac", gateway_mac));
			}
			
			JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),"get_device_linkage.php"), "POST", httpparams);
			
			// Returns -1 for no reply or a malformed reply, 0 for success, and the server's errno
			// otherwise.
			if (json == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("->Get device linkage = " + json.toString());
				
				try {
					int result = json.getInt("result");
					if (result == 0) {
						JSONArray devicelinkage = json.getJSONArray("message");
						
						ParseDeviceLinkageJsonToDatabase(devicelinkage);
						return result;
					}
					return json.getInt("errno");
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
			}
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// On -1 the local table is kept. A warning dialog that cannot be closed by an outside
			// touch is shown, and the failure callback is delayed until the user presses OK.
			if(result == -1){
				final CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
					@Override
					public void onClick(CustomDialog d) {
						d.dismiss();
						if(getdevicelinkagelistener != null){
							getdevicelinkagelistener.onHttpGetDeviceLinkageFailed();
						}
					}
				});
				
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}else if(result == 0){
				if(getdevicelinkagelistener != null){
					getdevicelinkagelistener.onHttpGetDeviceLinkageSuccess();
				}
			}else if(result == 43){
				DeleteDeviceLinkageWhenGetNull();
				if(getdevicelinkagelistener != null){
					getdevicelinkagelistener.onHttpGetDeviceLinkageFailed();
				}
			}else{
				DeleteDeviceLinkageWhenGetNull();
				if(getdevicelinkagelistener != null){
					getdevicelinkagelistener.onHttpGetDeviceLinkageFailed();
				}			
			}		
		}

	}
	
	//------------------------------------------------------------------------------------------------
	//解析從HTTP請求得到的聯動規則資料，解析後寫入到資料庫中
	private void ParseDeviceLinkageJsonToDatabase(JSONArray devicelinkage) {
		mDatabase.open();
		
		if(getmethod == GET_ONE_DEVICE_LINKAGE){
			mDatabase.deleteData("device_linkage", "g_mac", gateway_mac);
		}else if(getmethod == GET_ALL_DEVICE_LINKAGE){
			mDatabase.deleteData("device_linkage");
		}
		
		try {
			for (int i = 0; i < devicelinkage.length(); i++) {
				JSONObject obj = devicelinkage.getJSONObject(i);
				String g_mac = obj.getString("g_mac");
				int l_order = obj.getInt("l_order");
				String i_name = obj.getString("i_name");
				String i_mac = obj.getString("i_mac");
				int i_type = obj.getInt("i_type");
				int i_project = obj.getInt("i_project");
				int i_action = obj.getInt("i_action");
				String p_name = obj.getString("p_name");
				String p_mac = obj.getString("p_mac");
				int p_type = obj.getInt("p_type");
				int p_project = obj.getInt("p_project");
				int p_action = obj.getInt("p_action");
				
				mDatabase.insertDeviceLinkageData(g_mac, l_order, i_name, i_mac, i_type, i_project, i_action, p_name, p_mac, p_type, p_project, p_action);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		mDatabase.close();
	}
	
	//------------------------------------------------------------------------------------------------
	private void DeleteDeviceLinkageWhenGetNull(){
		mDatabase.open();
		if(getmethod == GET_ONE_DEVICE_LINKAGE){
			mDatabase.deleteData("device_linkage", "g_mac", gateway_mac);
		}else{
			mDatabase.deleteData("device_linkage");
		}
		mDatabase.close();
	}
}
