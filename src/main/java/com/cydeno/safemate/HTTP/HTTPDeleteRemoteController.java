/*
 * Deletes one remote controller of a device on the server and, after the server confirms, its rows
 * in the local remote_controller_key and remote_controller tables. startHTTPDeleteRemoteController
 * stores the device MAC and remote order in fields read by both the background request and the
 * later local delete. A new start before the previous callback therefore changes which rows the
 * earlier task removes locally. doInBackground posts the MAC and order, with no account, to
 * delete_remote_controller.php and reduces the reply to 0, the server errno, or -1. onPostExecute
 * either deletes locally and fires the success callback, or shows a network or delete-failed
 * dialog whose OK button fires the failure callback.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerListener;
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

public class HTTPDeleteRemoteController {
	// JSON parser class
	private JSONParser jsonparser;
	
	private Context mContext;
	
	private String device_mac;
	/**
	 * Sent to the server and matched locally as its decimal string, e.g. 2 becomes "2".
	 */
	private int remote_order;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	/**
	 * Optional; when null the dialogs still show but no callback fires.
	 */
	private HTTPDeleteRemoteControllerListener deleteremotecontrollerlistener;
	
	private CustomDialog progressdialog;
	
	public HTTPDeleteRemoteController(Context context){
		jsonparser = new JSONParser();
		
		mContext = context;
		
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
			
	public void setHTTPDeleteRemoteControllerListener(HTTPDeleteRemoteControllerListener listener){
		deleteremotecontrollerlistener = listener;
	}
	
	public void startHTTPDeleteRemoteController(String mac, int r_order){
		device_mac = mac;
		remote_order = r_order;
		new DeleteRemoteController().execute();
	}
	
	/**
	 * One set of keys and values serves both tables, so each table is matched on its mac and
	 * r_order columns; keys and values pair by index.
	 */
	private void deleteRemoteControllerFromDatabase(){
		mDatabase.open();
		String where_keys[] = {
			"mac",
			"r_order"
		};
		String where_values[] = {
				device_mac,
				String.valueOf(remote_order)
		};
		
		// Both deletes share one open/close of the database, and neither return value is checked.
		mDatabase.deleteData("remote_controller_key", where_keys, where_values);
		mDatabase.deleteData("remote_controller", where_keys, where_values);
		
		mDatabase.close();
	}
	
	/**
     * Background Async Task to connect server
     * */
    class DeleteRemoteController extends AsyncTask<String, String, Integer> {

        /**
         * Before starting background thread
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Connect server
         * */
        protected Integer doInBackground(String... args) {
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
            params.add(new BasicNameValuePair("mac", device_mac));
            params.add(new BasicNameValuePair("r_order", String.valueOf(remote_order)));
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_remote_controller.php"), "POST", params);
            // -1 here leads to the network-abnormal dialog in onPostExecute.
            if(json == null)
    			return -1;
            
            MainDefine.DEBUG_PRINTLN("->Delete Remote Controller = " + json.toString());
            int result = -1;
            try {
            	result = json.getInt("result");//取結果
                // A non-zero result is replaced by the server's errno; a missing errno becomes -1
                // through the catch.
                if(result == 0) {   // execute success
                } else {//execute failed
                	int errno = json.getInt("errno");//取錯誤代號
                	result = errno;
                }//end of if
            } catch (JSONException e) {
    			e.printStackTrace();
    			result = -1;
    		}//end of try catch
			return result;
        }

        /**
         * After completing background task
         * **/
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // -1 shows the network dialog, 0 deletes locally and reports success, and any other
            // code shows the delete-remote-failed dialog.
            if(result == -1){
            	CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				// The failure callback waits until the user presses OK.
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						
						if(deleteremotecontrollerlistener !=null )
							deleteremotecontrollerlistener.onHttpDeleteRemoteControllerFailed();
					}
				});
				// Touching outside does not close the dialog, so a stray tap cannot dismiss it
				// without passing through the OK handler.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
            } else {
            	
            	if(result == 0){//成功
            		// Local rows are removed only after the server reports success, so a failed
            		// request leaves both tables untouched.
            		deleteRemoteControllerFromDatabase();
            		if(deleteremotecontrollerlistener !=null )
    					deleteremotecontrollerlistener.onHttpDeleteRemoteControllerSuccess();
            	} else {//失敗
            		
            		CustomDialog dialog = new CustomDialog(mContext);
    				dialog.setTitle(R.string.custom_dialog_warn_title_text);
    				dialog.setMessage(R.string.http_error_sql_delete_remote_failed);
    				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					
    					@Override
    					public void onClick(CustomDialog dialog) {
    						dialog.dismiss();
    						
    						if(deleteremotecontrollerlistener !=null )
    							deleteremotecontrollerlistener.onHttpDeleteRemoteControllerFailed();
    					}
    				});
    				dialog.setCanceledOnTouchOutside(false);
    				dialog.show();
	            	
				}
            	
            }//end of if
        	
        }

    }//end of connect server
}
