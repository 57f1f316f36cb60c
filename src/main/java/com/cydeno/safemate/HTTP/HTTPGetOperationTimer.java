/*
 * Downloads operation-timer settings from get_operation_timer_data.php and writes them to the
 * local operation_timer table. Both entry points use the same script. The no-argument start posts
 * the current account and rebuilds the whole table, while the mac start posts one device's mac and
 * updates that device's rows. Each task opens the database in onPreExecute, writes to it from the
 * worker thread, and closes it in onPostExecute. It then calls onHttpGetOperationTimerFinish,
 * which carries no result code.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetOperationTimerListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetOperationTimer {
	private JSONParser jsonparser = new JSONParser();
	private SystemManager sysManager;
	private Database mDatabase;
	private Context mContext;
	private HTTPGetOperationTimerListener timerlistener;
	/**
	 * Set by the single-device start and read by GetOperationTimer when it builds its request.
	 */
	private String device_mac;
	
	public HTTPGetOperationTimer(Context context){
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(context);
	}
	
	public void setHTTPGetOperationTimerListener(HTTPGetOperationTimerListener listener){
		timerlistener = listener;
	}
	
	public void startHTTPGetOperationTimer(){
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetOperationTimer");
		new GetAllOperationTimer().execute();
	}
	
	public void startHTTPGetOperationTimer(String mac){
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetOperationTimer");
		device_mac = mac;
		new GetOperationTimer().execute();
	}
	
	class GetAllOperationTimer extends AsyncTask<String, String, Integer>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Opened on the UI thread before doInBackground writes through it, and closed only in
			// onPostExecute, so the connection stays open for the whole request.
			mDatabase.open();
		}

		@Override
		protected Integer doInBackground(String... args) {
			
			List<NameValuePair> getInfo = new ArrayList<NameValuePair>();
			
			getInfo.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			getInfo.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
	    	
			JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),
	    			"get_operation_timer_data.php") , "POST", getInfo);
	        
	        if (json == null) {
	        	return -1;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("->Get All Timer = "+json.toString());
			try {
				int success = json.getInt("result");
				
	            if (success == 0) {
	            	JSONArray message = json.getJSONArray("message");
	            	ParseAllTimerJsonToDatabase(message);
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
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			mDatabase.close();
			// Called for every outcome, including network failure, so a finish does not mean the
			// table was refreshed.
			if(timerlistener != null) timerlistener.onHttpGetOperationTimerFinish();
		}
		
	}
	
	class GetOperationTimer extends AsyncTask<String, String, Integer>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mDatabase.open();
		}

		@Override
		protected Integer doInBackground(String... args) {
			List<NameValuePair> getInfo = new ArrayList<NameValuePair>();
			
			getInfo.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			getInfo.add(new BasicNameValuePair("mac", device_mac));
	    	
			JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),
	    			"get_operation_timer_data.php"), "POST", getInfo);
	        
	        if (json == null) {
	        	return -1;
	        }
	        
	        MainDefine.DEBUG_PRINTLN("->Get Timer Response = "+json.toString());
			try {
				int success = json.getInt("result");
				
	            if (success == 0) {
	            	JSONArray message = json.getJSONArray("message");
	            	ParseTimerJsonToDatabase(message);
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
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			mDatabase.close();
			// As in the full refresh, the listener hears the same finish call whether or not any
			// row was updated.
			if(timerlistener != null) timerlistener.onHttpGetOperationTimerFinish();
			
		}
		
	}
	
	/**
	 * Deletes every operation_timer row before inserting, so devices absent from the response lose
	 * their timers. A JSON error part-way leaves only the rows inserted before the bad entry.
	 */
	private void ParseAllTimerJsonToDatabase(JSONArray message) {
		try {
			
			mDatabase.deleteData("operation_timer");
			
			for(int i=0;i<message.length();i++){
				
				JSONObject json = message.getJSONObject(i);
				
				String mac = json.getString("mac");
				int timer_type = json.getInt("timer_type");
				int enable = json.getInt("enable");
				int operation = json.getInt("operation");
				int hour = json.getInt("hour");
				int minute = json.getInt("minute");
				int monday = json.getInt("monday");
				int tuesday = json.getInt("tuesday");
				int wednesday = json.getInt("wednesday");
				int thursday = json.getInt("thursday");
				int friday = json.getInt("friday");
				int saturday =json.getInt("saturday");
				int sunday =json.getInt("sunday");
				int circulate = json.getInt("circulate");
				
				mDatabase.insertOperationTimerData(mac, timer_type, enable, operation, hour, minute, monday, tuesday, wednesday
						, thursday, friday, saturday, sunday, circulate);
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Unlike the full refresh, nothing is deleted or inserted here: each entry's settings are
	 * written as an update keyed by its mac and timer_type.
	 */
	private void ParseTimerJsonToDatabase(JSONArray message) {
		try {
			
			for(int i=0;i<message.length();i++){
				
				JSONObject json = message.getJSONObject(i);
				
				ContentValues contentvalues = new ContentValues();
				String mac = json.getString("mac");
				int timer_type = json.getInt("timer_type");
				contentvalues.put("enable", json.getInt("enable"));
				contentvalues.put("operation", json.getInt("operation"));
				contentvalues.put("hour", json.getInt("hour"));
				contentvalues.put("minute", json.getInt("minute"));
				contentvalues.put("monday", json.getInt("monday"));
				contentvalues.put("tuesday", json.getInt("tuesday"));
				contentvalues.put("wednesday", json.getInt("wednesday"));
				contentvalues.put("thursday", json.getInt("thursday"));
				contentvalues.put("friday", json.getInt("friday"));
				contentvalues.put("saturday", json.getInt("saturday"));
				contentvalues.put("sunday", json.getInt("sunday"));
				contentvalues.put("circulate", json.getInt("circulate"));
				
				// whereargs holds the column names and args the matching values by position. The
				// update therefore targets rows where mac equals the entry's mac and type equals
				// its timer_type, sent as a string such as "2".
				String[] args = new String[2];
				String[] whereargs = {"mac", "type"};
				args[0] = mac;
				args[1] = String.valueOf(timer_type);
				
				mDatabase.updateData("operation_timer", contentvalues, whereargs, args);
				
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
