/*
 * Sends an operation-timer setting for a device to update_operation_timer.php and, when the server
 * accepts it, copies the setting into the local operation_timer data. Each start call copies its
 * arguments into the outer fields, picks a mode and runs an UpdateOperationTimer task, and that
 * task reads those same fields. The full overload posts every schedule value, while the short one
 * posts only the enable flag. The task opens the database before the request and closes it in
 * onPostExecute on both outcomes, then tells the optional listener. Because the fields are shared,
 * a second start call before the first task finishes changes what the first one sends and stores.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateOperationTimerListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUpdateOperationTimer {
	
	/**
	 * Values for updatemode. doInBackground and onPostExecute both branch on them, to choose which
	 * parameters to post and how to store the result.
	 */
	public static final int UPDATE_ALL_DATA = 0;
	public static final int UPDATE_ENABLE_DATA = 1;
	
	private Context mContext;
	private SystemManager sysManager;
	private Database mDatabase;
	private JSONParser jsonparser = new JSONParser();
	private HTTPUpdateOperationTimerListener timerlistener;
	
	/**
	 * Each start overload sets this before it runs the task, and both task stages read it, so the
	 * posted set and the database write always follow the same mode.
	 */
	private int updatemode = UPDATE_ALL_DATA;
	
	private String devicemac;
	private int devicetype;
	private int deviceproject;
	private int timertype;
	private int enable;
	private int operation;
	private int hour;
	private int minute;
	/**
	 * One flag for each weekday, plus circulate, each sent as its decimal string with
	 * String.valueOf; the code passes them through without checking their range.
	 */
	private int monday;
	private int tuesday;
	private int wednesday;
	private int thursday;
	private int friday;
	private int saturday;
	private int sunday;
	private int circulate;
	
	public HTTPUpdateOperationTimer(Context context) {
		mContext = context;
		// Create Database helper
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPUpdateOperationTimerListener(HTTPUpdateOperationTimerListener listener) {
		timerlistener = listener;
	}
	
	/**
	 * Full update: fills every timer field and posts all of them; on success the whole row goes
	 * through insertOperationTimerData.
	 */
	public void startHTTPUpdateOperationTimer(String mac, int type, int project, int tType, 
			int en, int operate, int H, int M, int mon, int tues, int wed, int thur, 
			int fri, int sat, int sun, int circ) {
		devicemac = mac;
		devicetype = type;
		deviceproject = project;
		timertype = tType;
		enable = en;
		operation = operate;
		hour = H;
		minute = M;
		monday = mon;
		tuesday = tues;
		wednesday = wed;
		thursday = thur;
		friday = fri;
		saturday = sat;
		sunday = sun;
		circulate = circ;
		updatemode = UPDATE_ALL_DATA;
		
		new UpdateOperationTimer().execute();
	}
	
	/**
	 * Enable-only update: the operation, time and weekday fields keep whatever an earlier call
	 * left in them, but this mode neither sends nor stores them.
	 */
	public void startHTTPUpdateOperationTimer(String mac, int type, int project, int tType, 
			int en) {
		devicemac = mac;
		devicetype = type;
		deviceproject = project;
		timertype = tType;
		enable = en;
		updatemode = UPDATE_ENABLE_DATA;
		
		new UpdateOperationTimer().execute();
	}
	
	class UpdateOperationTimer extends AsyncTask<String, String, Integer> {
		
		/**
		 * Runs on the UI thread before doInBackground; the database opened here stays open until
		 * onPostExecute closes it on either outcome.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Open Database
			mDatabase.open();
		}
		
		/**
		 * Returns 0 when the server's result is 0, otherwise the server's errno, and -1 when no
		 * JSON came back or a key is missing or not an integer; for example, a reply of result 1
		 * with errno 5 yields 5.
		 */
		@Override
		protected Integer doInBackground(String... args) {
			// request data to http
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			if(updatemode == UPDATE_ALL_DATA) {
				// Build Parameters
				params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
				params.add(new BasicNameValuePair("mac", devicemac));
				params.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
				params.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
				params.add(new BasicNameValuePair("timer_type", String.valueOf(timertype)));
				params.add(new BasicNameValuePair("enable", String.valueOf(enable)));
				params.add(new BasicNameValuePair("operation", String.valueOf(operation)));
				params.add(new BasicNameValuePair("hour", String.valueOf(hour)));
				params.add(new BasicNameValuePair("minute", String.valueOf(minute)));
				params.add(new BasicNameValuePair("monday", String.valueOf(monday)));
				params.add(new BasicNameValuePair("tuesday", String.valueOf(tuesday)));
				params.add(new BasicNameValuePair("wednesday", String.valueOf(wednesday)));
				params.add(new BasicNameValuePair("thursday", String.valueOf(thursday)));
				params.add(new BasicNameValuePair("friday", String.valueOf(friday)));
				params.add(new BasicNameValuePair("saturday", String.valueOf(saturday)));
				params.add(new BasicNameValuePair("sunday", String.valueOf(sunday)));
				params.add(new BasicNameValuePair("circulate", String.valueOf(circulate)));
			}
			else if(updatemode == UPDATE_ENABLE_DATA) {
				// Build Parameters
				params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
				params.add(new BasicNameValuePair("mac", devicemac));
				params.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
				params.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
				params.add(new BasicNameValuePair("timer_type", String.valueOf(timertype)));
				params.add(new BasicNameValuePair("enable", String.valueOf(enable)));
			}
			
			// The host comes from the server domain stored in SystemManager's shared settings; a
			// null return from makeHttpRequest is treated as a network failure.
			JSONObject jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_operation_timer.php"), "POST", params);
			
			if (jsonobject == null) {
				return -1;
			}
			else {
				MainDefine.DEBUG_PRINTLN("-->Update Timer = " + jsonobject.toString());
				
				// Get Result
				int result = -1;
				try {
					result = jsonobject.getInt("result");
					if(result == 0) {
						return result;
					}
					else {
						result = jsonobject.getInt("errno");
						return result;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
			}
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			if(result == 0) {
				if(updatemode == UPDATE_ALL_DATA) {
					// Full mode stores the whole schedule, keyed by the device MAC and the timer
					// type.
					mDatabase.insertOperationTimerData(devicemac, timertype, enable, operation, 
							hour, minute, monday, tuesday, wednesday, thursday, friday, 
							saturday, sunday, circulate);
				}
				else if(updatemode == UPDATE_ENABLE_DATA) {
					// Update Database
					String[] name = {"mac", "type"};
					// Enable-only mode changes just the enable column of the operation_timer rows
					// whose mac and type match this device MAC and timer type.
					String[] value = {devicemac, String.valueOf(timertype)};
					ContentValues updatevalue = new ContentValues();
					updatevalue.put("enable", enable);
					
					mDatabase.updateData("operation_timer", updatevalue, name, value);	
				}
				
				// Close Database
				mDatabase.close();
				
				if(timerlistener != null) {
					timerlistener.onHttpUpdateOperationTimerFinish();
				}
			}
			else {
				// Close Database
				mDatabase.close();
				
				// Any nonzero result, whether -1 or a server errno, leaves the local data
				// unchanged and reports failure only, so the listener never sees the code.
				if(timerlistener != null) {
					timerlistener.onHttpUpdateOperationTimerFailed();
				}
			}
		}
	}
}
