/*
 * Deletes a device's operation timer on the server and, on success, the matching rows of the local
 * operation_timer table, then reports finish or failure to the listener.
 * startHTTPDeleteOperationTimer stores MAC, type, project and timer type in fields for the inner
 * task. The task opens the database in onPreExecute and closes it on both branches of
 * onPostExecute, so those calls must stay paired. doInBackground posts the four values to
 * delete_operation_timer.php with no account. It reduces the reply to 0 for success, the server
 * errno otherwise, or -1 for a missing or unparsable reply.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteOperationTimerListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPDeleteOperationTimer {
	// JSON parser class
	private JSONParser jsonparser;
	
	private Context mContext;
	
	private String devicemac;//設備mac
	/**
	 * Sent to the server only; the local delete does not use it.
	 */
	private int devicetype;
	private int deviceproject;
	private int timertype;//timer類型
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	/**
	 * Optional; when null both callbacks are skipped.
	 */
	private HTTPDeleteOperationTimerListener timerlistener;
	
	public HTTPDeleteOperationTimer(Context context){
		jsonparser = new JSONParser();
		
		mContext = context;
		
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPDeleteOperationTimerListener(HTTPDeleteOperationTimerListener listener){
		timerlistener = listener;
	}
	
	public void startHTTPDeleteOperationTimer(String mac, int type, int project, int timer_type){
		MainDefine.DEBUG_PRINTLN("->In startHTTPDeleteOperationTimer");
		devicemac = mac;
		devicetype = type;
		deviceproject = project;
		timertype = timer_type;
		new DeleteOperationTimer().execute();
	}
	
	/**
     * Background Async Task to connect server
     * */
    class DeleteOperationTimer extends AsyncTask<String, String, Integer> {

        /**
         * Before starting background thread
         * Open the database
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Opened on the UI thread and held open across the network call; each branch of
            // onPostExecute closes it.
            mDatabase.open();
        }

        /**
         * Connect server
         * */
        protected Integer doInBackground(String... args) {
        	List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
            params.add(new BasicNameValuePair("mac", devicemac));
            params.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
            params.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
            params.add(new BasicNameValuePair("timer_type", String.valueOf(timertype)));
            // The timer is picked by MAC, type, project and timer type; no account is sent with
            // this request.
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_operation_timer.php"), "POST", params);
            if(json == null)
    			return -1;
            
            MainDefine.DEBUG_PRINTLN("-->Delete Timer = " + json.toString());
            int result = -1;
            try {
            	result = json.getInt("result");//取結果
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
         * Close the database
         * **/
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            
            // Any non-zero result, including -1, goes to the failure branch, which shows no
            // dialog.
            if(result == 0){//成功
            	//刪除資料
            	String where_keys[] = {
        			"mac",
        			"type"
        		};
        		// The local type column is matched against timertype: with timer_type 2, rows
        		// whose mac equals devicemac and whose type is "2" are removed, and devicetype and
        		// deviceproject play no part.
        		String where_values[] = {
        				devicemac,
        				String.valueOf(timertype)
        		};
            	
            	mDatabase.deleteData("operation_timer", where_keys, where_values);
            	// Closed before the callback, so the database is already closed when the listener
            	// runs.
            	mDatabase.close();
            	
            	
            	if(timerlistener != null)
			 		timerlistener.onHttpDeleteOperationTimerFinish();
            	
        	} else {//失敗
        		
        		mDatabase.close();
            	if(timerlistener != null)
			 		timerlistener.onHttpDeleteOperationTimerFailed();
        		
        	} //end of if
        	
        }

    }// end of connect server
}
