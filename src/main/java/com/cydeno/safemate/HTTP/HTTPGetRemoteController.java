/*
 * Downloads a device's remote-controller definitions from get_remote_controller.php and mirrors
 * them into the local remote_controller and remote_controller_key tables. The two start overloads
 * differ in scope: with an order number only that one controller is requested and replaced, and
 * without it every controller of the device is. getmethod records the scope so that the request
 * builder and ParseRemoteControllerJsonToDatabase send and delete the matching set. onPostExecute
 * then maps the result code to the listener's net-failure, success or failure callback.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetRemoteControllerListener;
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

public class HTTPGetRemoteController {
	
	private JSONParser jsonparser = new JSONParser();
	private SystemManager sysManager;
	private Database mDatabase;
	private Context mContext;
	private HTTPGetRemoteControllerListener getremotecontrollerlistener;
	private String device_mac;
	private int remote_order;
	/**
	 * Defaults to GET_ALL_REMOTE_CONTROLLER. Each start overwrites it together with device_mac and
	 * remote_order, which the task reads later on its worker thread.
	 */
	private int getmethod = 1;
	private static final int GET_ONE_REMOTE_CONTROLLER = 0;
	private static final int GET_ALL_REMOTE_CONTROLLER = 1;
	private CustomDialog progressdialog;
	
	public HTTPGetRemoteController(Context context){
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPGetRemoteControllerListener(HTTPGetRemoteControllerListener listener){
		getremotecontrollerlistener = listener;
	}
	
	public void startHTTPGetRemoteController(String mac, int r_order){
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateRemoteController");
		device_mac = mac;
		remote_order = r_order;
		getmethod = GET_ONE_REMOTE_CONTROLLER;
		new GetRemoteController().execute();
	}
	
	public void startHTTPGetRemoteController(String mac){
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateRemoteController");
		device_mac = mac;
		getmethod = GET_ALL_REMOTE_CONTROLLER;
		new GetRemoteController().execute();
	}
	
	class GetRemoteController extends AsyncTask<String, String, Integer>{
		@Override
        protected void onPreExecute() {
			super.onPreExecute();
        }
		
		@Override
		protected Integer doInBackground(String... strings) {
			
			List<NameValuePair> getInfo = new ArrayList<NameValuePair>();
			
			getInfo.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			getInfo.add(new BasicNameValuePair("mac", device_mac));
			// Only the mac is sent in all-controllers mode. r_order is added just for the
			// single-controller request.
			if(getmethod == GET_ONE_REMOTE_CONTROLLER)
				getInfo.add(new BasicNameValuePair("r_order", String.valueOf(remote_order)));
	    	
			JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),
	    			"get_remote_controller.php"), "POST", getInfo);
	        
	        if (json == null) {
	        	return -1;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("->Get Remote Controller = "+json.toString());
			try {
				int success = json.getInt("result");
				
	            if (success == 0) {
	            	JSONArray message = json.getJSONArray("message");
	            	ParseRemoteControllerJsonToDatabase(message);
	            }else{
					return json.getInt("errno");
				}
	            
	            return success;
	            
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			return -1;
		}
		
		@Override
        protected void onPostExecute(final Integer result) {
            super.onPostExecute(result);
            // -1 means no usable response and goes to the net-failure callback. 41 and 42 clear
            // the device's cache before reporting failure. Any other nonzero code shows a warning
            // dialog that must be closed with OK, and failure is reported only then.
            if(result == -1) {
            		if(getremotecontrollerlistener != null)
            			getremotecontrollerlistener.onHttpGetRemoteControllerNetFailed();
            }else if(result == 0) {
            		if(getremotecontrollerlistener != null)
            			getremotecontrollerlistener.onHttpGetRemoteControllerSuccess();
            }else if(result == 41 || result == 42){
	            	// drop the locally cached controllers of this device
	            	mDatabase.open();
	            	// The filter is the mac alone, so this clears every controller of the device
	            	// even when only one order number was requested.
	            	String[] args = {device_mac};
	            	String[] whereargs = {"mac"};
	            	mDatabase.deleteData("remote_controller_key", whereargs, args);
	            	mDatabase.deleteData("remote_controller", whereargs, args);
	            	mDatabase.close();
            		if(getremotecontrollerlistener != null)
            			getremotecontrollerlistener.onHttpGetRemoteControllerFailed();
            }else{
            	CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_sql_query_failed);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialogview) {
						dialogview.dismiss();
						if(getremotecontrollerlistener != null)
	            			getremotecontrollerlistener.onHttpGetRemoteControllerFailed();
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
            }
        }
	}
	
	/**
	 * Runs on the worker thread and opens and closes the database itself. Keys are deleted before
	 * controllers under the same filter, then each controller row is inserted followed by its key
	 * rows.
	 */
	private void ParseRemoteControllerJsonToDatabase(JSONArray message) {
		
		mDatabase.open();
		
		if(getmethod == GET_ONE_REMOTE_CONTROLLER){
			String[] args = {device_mac, String.valueOf(remote_order)};
			String[] whereargs = {"mac", "r_order"};
			mDatabase.deleteData("remote_controller_key", whereargs, args);
			mDatabase.deleteData("remote_controller", whereargs, args);
		}else if(getmethod == GET_ALL_REMOTE_CONTROLLER){
			String[] args = {device_mac};
			String[] whereargs = {"mac"};
			mDatabase.deleteData("remote_controller_key", whereargs, args);
			mDatabase.deleteData("remote_controller", whereargs, args);
		}
		
		try {
			// A JSON error stops the loop but is caught here. Controllers inserted before it stay,
			// later ones are missing, the database is still closed, and doInBackground still
			// returns 0.
			for(int i=0;i<message.length();i++){
				JSONObject json = message.getJSONObject(i);
				
				String mac = json.getString("mac");
				int r_order = json.getInt("r_order");
				String r_name = json.getString("r_name");
				int id = json.getInt("id");
				int brand = json.getInt("brand");
				int freq = json.getInt("frequency");
				int speed = json.getInt("speed");
				
				mDatabase.insertRemoteControllerData(mac, r_order, r_name, id, brand, freq, speed);
				
				JSONArray jsonarray = json.getJSONArray("key");
				
				for(int j=0;j<jsonarray.length();j++){
					JSONObject jsonobject = jsonarray.getJSONObject(j);
					
					int k_order = jsonobject.getInt("k_order");
					String k_name = jsonobject.getString("k_name");
					int image = jsonobject.getInt("image");
					int type = jsonobject.getInt("type");
					int value = jsonobject.getInt("value");
					
					// Key rows take mac and r_order from the parent controller object, not from
					// the key object, which ties each key to the controller inserted just above.
					mDatabase.insertRemoteControllerKeyData(mac, r_order, k_order, k_name, image, type, value);
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		mDatabase.close();
	}
}
