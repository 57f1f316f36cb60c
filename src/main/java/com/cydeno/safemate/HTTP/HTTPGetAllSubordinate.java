/*
 * Fetches the current master account's subordinate accounts from the server in a background task
 * and copies them into the subsite_account table, keeping the shared sub-account count in step.
 * startHTTPAllSubordinate launches GetSubsiteAccount. Its onPreExecute opens the database,
 * doInBackground posts the request and hands a successful reply to ParseSubAccountJsonToDatabase,
 * and onPostExecute handles the error code, closes the database and calls the listener. The
 * database is open for the whole life of the task, so the background writes depend on that
 * open/close pair.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetAllSubAccountListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetAllSubordinate {
	private JSONParser jsonparser = new JSONParser();
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	
	//------------------------------------------------------------------------------------------------
	private HTTPGetAllSubAccountListener gethttplistener;
	/**
	 * The listener is optional; when it is null the task finishes without notifying anyone.
	 */
	public void setHTTPGetAllSubAccountListener(HTTPGetAllSubAccountListener listener) {
		gethttplistener = listener;
	}
	
	//------------------------------------------------------------------------------------------------
	public HTTPGetAllSubordinate(Context context) {
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}
	
	//------------------------------------------------------------------------------------------------
	public void startHTTPAllSubordinate() {
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetAllDevices");
	
		// A new task object is built on every call because an AsyncTask instance can be executed
		// only once.
		new GetSubsiteAccount().execute();
	}
	
	//------------------------------------------------------------------------------------------------
	class GetSubsiteAccount extends AsyncTask<String, String, Integer> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This runs before doInBackground, so the parse step's deletes and inserts use a
			// connection that is already open.
			mDatabase.open();
		}
		
		@Override
		protected Integer doInBackground(String... params) {
			List<NameValuePair> httpparams = new ArrayList<NameValuePair>();
			httpparams.add(new BasicNameValuePair("security_code","SECURITY_CODE_PLACEHOLDER"));
			// The current account from shared settings is sent here and is also used later to
			// filter the returned rows.
			httpparams.add(new BasicNameValuePair("master_account", sysManager.getSharedCurrentAccount()));
			
			JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),"get_subsite_account_data.php"
					), "POST", httpparams);
			
			// A null reply from makeHttpRequest is reported as -1, the same code used for a
			// malformed reply.
			if (json == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("->Get All Subordinate = " + json.toString());
				
				try {
					int result = json.getInt("result");
					// A result of 0 stores the list and returns 0. Any other result returns the
					// server's errno. A missing field makes the task return -1.
					if (result == 0) {
						JSONArray allsubjson = json.getJSONArray("message");
						ParseSubAccountJsonToDatabase(allsubjson);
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
			
			// Only errno 21 wipes the local table and sets the count to 0. A -1 or any other errno
			// leaves the stored sub-accounts untouched.
			if (result != -1) {
				if (result == 21) {
					sysManager.setSharedSubAccountCount(0);
					mDatabase.deleteData("subsite_account");
				}
			}
			
			// The database is closed on every path before the listener runs. The listener gets no
			// result code, so it cannot tell success from failure.
			mDatabase.close();
			
			if(gethttplistener != null){
				gethttplistener.onHttpGetAllSubAccountFinish();
			}		
		}
	}
	
	//------------------------------------------------------------------------------------------------
	private void ParseSubAccountJsonToDatabase(JSONArray allsubjson) {
		try {
			String account;
			String nickname;
			String password;
			String phone;
			String email;
			String token;
			String valid_date;
			
			//先刪除資料庫內所有子用戶資料
			mDatabase.deleteData("subsite_account");
			int sharedcount = 0;
			for (int i = 0; i < allsubjson.length(); i++) {
				JSONObject obj = allsubjson.getJSONObject(i);
				String masteraccount = obj.getString("master_account");
				// Entries that belong to another master account are skipped and are not counted.
				if(masteraccount.equals(sysManager.getSharedCurrentAccount())){
					account = obj.getString("account");
					nickname = account;
					password = obj.getString("password");
					phone = obj.getString("phone");
					email = obj.getString("email");
					token = obj.getString("devicetoken");
					valid_date = obj.getString("valid_date");
					sharedcount ++;
					
					mDatabase.insertSubAccountData(account, nickname, password, phone, email, token, valid_date);
				}
			}
			
			sysManager.setSharedSubAccountCount(sharedcount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
}
