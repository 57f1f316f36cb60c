/*
 * Asks the server to delete one device, identified by the MAC given at construction, for the
 * current account, and tells the listener when the request is over. The caller builds the object,
 * may register a listener, then calls startHTTPDeleteDevice. That starts the inner task:
 * doInBackground posts the account, the MAC and a fixed security code to delete_device.php on the
 * current server domain and reduces the JSON reply to a result code, and onPostExecute calls the
 * listener. The listener gets no result code and nothing is changed locally.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPDeleteDevice {
	// JSON parser class
	private JSONParser jsonparser;
	
	private Context mContext;
	
	private String mac;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	/**
	 * Optional; when null the finish callback is skipped.
	 */
	private HTTPDeleteDeviceListener scanlistener;
	
	public HTTPDeleteDevice(Context context, String mac){
		jsonparser = new JSONParser();
		
		mContext = context;
		this.mac = mac;
		
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPDeleteDeviceListener(HTTPDeleteDeviceListener listener){
		scanlistener = listener;
	}
	
	public void startHTTPDeleteDevice(){
		MainDefine.DEBUG_PRINTLN("->In startHTTPDeleteDevice");
		// Each call starts a new task; the MAC is fixed at construction, so repeated calls send
		// the same request again.
		new DeleteDeviceFromDevice().execute();
	}
	
	/**
     * Background Async Task to connect server
     * */
    class DeleteDeviceFromDevice extends AsyncTask<String, String, Integer> {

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
            params.add(new BasicNameValuePair("mac", mac));
            // Runs on the background thread; a null reply yields -1 at once.
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_device.php"), "POST", params);
            if(json == null)
    			return -1;
            
            MainDefine.DEBUG_PRINTLN("-->Delete Device = " + json.toString());
            // Result codes: 0 on success, the server's errno when result is non-zero, and -1 when
            // the reply is missing or a needed key is absent or of the wrong type.
            int result = -1;
            try {
            	result = json.getInt("result");//取結果
                if(result == 0) {   // execute success
                	// getJSONArray throws JSONException when message is missing, so a success
                	// reply without it ends as -1; the array itself is not kept.
                	json.getJSONArray("message");	//取資料陣列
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
            
            // Runs on the UI thread after doInBackground and is reached for success and failure
            // alike.
            if(scanlistener != null)
            	scanlistener.onHttpDeleteDeviceFinish();
        	
        }

    }// end of connect server
}
