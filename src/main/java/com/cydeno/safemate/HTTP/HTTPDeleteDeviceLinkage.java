/*
 * Deletes one linkage entry of a gateway, first on the server and then, only if the server reports
 * success, from the local device_linkage table. startHTTPDeleteDeviceLinkage stores the gateway
 * MAC and linkage order in fields and starts the inner task, which reads them on its background
 * thread and posts them with the account to delete_device_linkage.php. onPostExecute turns the
 * result code either into the local delete plus a success callback, or into a warning dialog whose
 * OK button fires the failure callback. The fields are shared, so starting a second delete before
 * the first callback changes which row the first task removes locally.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceLinkageListener;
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

public class HTTPDeleteDeviceLinkage {
	// JSON parser class
	private JSONParser jsonparser;
	
	private Context mContext;
	
	private String gateway_mac;//gateway的mac
	/**
	 * Sent to the server and matched in the local table as its decimal string, e.g. 3 becomes "3".
	 */
	private int linkage_order;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	/**
	 * Optional; when null the dialogs still appear but no callback fires.
	 */
	private HTTPDeleteDeviceLinkageListener deletedevicelinkagelistener;
	
	private CustomDialog progressdialog;
	
	public HTTPDeleteDeviceLinkage(Context context){
		jsonparser = new JSONParser();
		
		mContext = context;
		
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
			
	public void setHTTPDeleteDeviceLinkageListener(HTTPDeleteDeviceLinkageListener listener){
		deletedevicelinkagelistener = listener;
	}
	
	public void startHTTPDeleteDeviceLinkage(String g_mac, int l_order){
		gateway_mac = g_mac;
		linkage_order = l_order;
		new DeleteDeviceLinkage().execute();
	}
	
	/**
	 * Removes rows of device_linkage whose g_mac and l_order equal the current fields; keys and
	 * values pair by index, so both arrays must keep the same order. The database is opened and
	 * closed around this single delete.
	 */
	private void deleteDeviceLinkageFromDatabase(){
		mDatabase.open();
		String where_keys[] = {
			"g_mac",
			"l_order"
		};
		String where_values[] = {
				gateway_mac,
				String.valueOf(linkage_order)
		};
		
		mDatabase.deleteData("device_linkage", where_keys, where_values);
		
		mDatabase.close();
	}
	
	/**
     * Background Async Task to connect server
     * */
    class DeleteDeviceLinkage extends AsyncTask<String, String, Integer> {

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
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            params.add(new BasicNameValuePair("g_mac", gateway_mac));
            params.add(new BasicNameValuePair("l_order", String.valueOf(linkage_order)));
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_device_linkage.php"), "POST", params);
            // -1 marks a missing reply; onPostExecute shows the network-abnormal dialog for it.
            if(json == null)
    			return -1;
            
            MainDefine.DEBUG_PRINTLN("->Delete device linkage = " + json.toString());
            int result = -1;
            try {
            	result = json.getInt("result");//取結果
                // Success needs no data from the reply; any other result is replaced by the
                // server's errno, and a missing errno turns it into -1.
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
            // Three outcomes: -1 shows the network-abnormal dialog, 0 deletes locally and reports
            // success, and any other code shows the delete-failed dialog.
            if(result == -1){
            	CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				// The failure callback is deferred until the user presses OK, so the caller hears
				// of it only after the dialog closes.
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						
						if(deletedevicelinkagelistener !=null )
							deletedevicelinkagelistener.onHttpDeleteDeviceLinkageFailed();
					}
				});
				// Touching outside does not close the dialog, so a stray tap cannot dismiss it
				// without passing through the OK handler.
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
            } else {
            	
            	if(result == 0){//成功
            		// The local row is removed only after the server confirms, so a failed request
            		// leaves local data untouched.
            		deleteDeviceLinkageFromDatabase();
            		if(deletedevicelinkagelistener !=null )
    					deletedevicelinkagelistener.onHttpDeleteDeviceLinkageSuccess();
            	} else {//失敗
            		
            		CustomDialog dialog = new CustomDialog(mContext);
    				dialog.setTitle(R.string.custom_dialog_warn_title_text);
    				dialog.setMessage(R.string.http_error_sql_delete_failed);
    				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					
    					@Override
    					public void onClick(CustomDialog dialog) {
    						dialog.dismiss();
    						
    						if(deletedevicelinkagelistener !=null )
    							deletedevicelinkagelistener.onHttpDeleteDeviceLinkageFailed();
    					}
    				});
    				dialog.setCanceledOnTouchOutside(false);
    				dialog.show();
	            	
				}
            	
            }//end of if
        	
        }

    }//end of connect server
}
