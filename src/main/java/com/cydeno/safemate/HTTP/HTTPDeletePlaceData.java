/*
 * Deletes one of the current account's places on the server, identified by an integer type, and on
 * success removes that place's custom image file from external storage. startHTTPDeletePlaceData
 * stores the type and starts the inner task. The task shows a wait dialog, posts the account and
 * type to delete_place.php in the background, and dismisses the wait dialog before acting on the
 * result code. A missing or unparsable reply shows a network-abnormal dialog and a server error
 * shows a delete-failed dialog; both call the failure callback only when OK is pressed. Success
 * deletes the image and calls the success callback at once.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeletePlaceListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPDeletePlaceData {
	// JSON parser class
	private JSONParser jsonparser;
	
	private Context mContext;
	
	/**
	 * Chooses the place to delete on the server and also forms the local image file name.
	 */
	private int placetype;
	private String placename;
	private String placedescription;
	private String placeimage;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	/**
	 * Optional; when null no callback fires, but the dialogs still show.
	 */
	private HTTPDeletePlaceListener deleteplacelistener;
	
	private CustomDialog progressdialog;
	
	public HTTPDeletePlaceData(Context context){
		jsonparser = new JSONParser();
		
		mContext = context;
		
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
			
	public void setHTTPDeletePlaceDataListener(HTTPDeletePlaceListener listener){
		deleteplacelistener = listener;
	}
	
	public void startHTTPDeletePlaceData(int type){
		MainDefine.DEBUG_PRINTLN("->In startHTTPDeletePlaceData");
		placetype = type;
		new DeletePlaceData().execute();
	}
	
	/**
	 * Builds the path from the SD card root, a per-account folder and the place type, e.g. type 4
	 * gives place_image_4.jpg under /yet/images/ followed by the account; returns whatever
	 * PhoneBase.deleteFile reports.
	 */
	private boolean deleteCustomPlaceImage(){
		String storage_path = PhoneBase.getSDCardPath();
		String storage_image_dir = "/yet/images/" + sysManager.getSharedCurrentAccount();
		String image_name = "place_image_" + placetype + ".jpg";
		
		return PhoneBase.deleteFile(storage_path+storage_image_dir, image_name);
	}
	
	/**
     * Background Async Task to connect server
     * */
    class DeletePlaceData extends AsyncTask<String, String, Integer> {

        /**
         * Before starting background thread
         * Show wait dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the request; onPostExecute dismisses it on every
            // outcome.
            WaitDialog.show(R.string.custom_dialog_wait_title_text);
        }

        /**
         * Connect server
         * */
        protected Integer doInBackground(String... args) {
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            params.add(new BasicNameValuePair("type", String.valueOf(placetype)));
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_place.php"), "POST", params);
            // -1 here leads to the network-abnormal dialog.
            if(json == null)
    			return -1;
            
            MainDefine.DEBUG_PRINTLN("-->Delete Place = " + json.toString());
            int result = -1;
            try {
            	result = json.getInt("result");//取結果
                // Any result other than 0 is replaced by the server's errno; a missing errno turns
                // it into -1.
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
         * Close the wait dialog
         * **/
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Dismissed first so the wait dialog never stays behind the result dialog.
            WaitDialog.dismiss();
            if(result == -1){
            	CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				// The failure callback runs only from OK, so the caller waits on the user.
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						
						if(deleteplacelistener !=null )
							deleteplacelistener.onHttpDeletePlaceDataFailed();
					}
				});
				dialog.show();
            } else {
            	
            	if(result == 0){//成功
            		//刪除自訂的場所圖片
            		deleteCustomPlaceImage();
            		
            		if(deleteplacelistener !=null )
    					deleteplacelistener.onHttpDeletePlaceDataSuccess();
            	} else {//失敗
            		
            		// A server-side failure uses a place-specific message instead of the network
            		// one.
            		CustomDialog dialog = new CustomDialog(mContext);
    				dialog.setTitle(R.string.custom_dialog_warn_title_text);
    				dialog.setMessage(R.string.manage_place_image_dialog_delete_failed);
    				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					
    					@Override
    					public void onClick(CustomDialog dialog) {
    						dialog.dismiss();
    						
    						if(deleteplacelistener !=null )
    							deleteplacelistener.onHttpDeletePlaceDataFailed();
    					}
    				});
    				dialog.show();
	            	
				}
            	
            }//end of if
        	
        }

    }//end of connect server
}
