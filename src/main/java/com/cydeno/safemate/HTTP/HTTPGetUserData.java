/*
 * Refreshes the locally stored profile of the signed-in account from the server.
 * startHTTPGetUserData launches a GetUserData task. onPreExecute opens the database.
 * doInBackground posts the account to get_user_data.php and, on result 0, passes the returned
 * array to ParseUserDataJsonToDatabase, which writes the matching record into table_user and the
 * push flags into shared preferences. onPostExecute closes the database and reports success or
 * failure to the optional listener, so the database stays open for the whole background write.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetUserDataListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetUserData 
{
    private Context mContext;
    private Database mDatabase;
    private SystemManager sysManager;
    private JSONParser jsonparser = new JSONParser();
    
    /**
     * Optional; when it is null, onPostExecute reports the outcome to no one.
     */
    private HTTPGetUserDataListener getuserlistener;
    
    public HTTPGetUserData(Context context)
    {
    	this.mContext=context;
        mDatabase=new Database(context);
        sysManager=new SystemManager(context);
    }
    
    /**
     * The field is read only when the task finishes, so a listener set any time before then still
     * receives the outcome.
     */
    public void setHTTPGetUserDataListener(HTTPGetUserDataListener listener)
    {
    	getuserlistener = listener;
    }
    
    public void startHTTPGetUserData()
    {
    	MainDefine.DEBUG_PRINTLN("->In startHTTPGetUserData");
    	new GetUserData().execute();
    }
    
    /**
     * Runs on the background thread and relies on the database opened in onPreExecute. Entries
     * whose account differs from the stored current account are skipped, and a repeated matching
     * entry overwrites the earlier update. A missing or mistyped field throws JSONException, which
     * ends the loop: entries already handled stay written, and the task still reports result 0.
     */
    private void ParseUserDataJsonToDatabase(JSONArray message)
    {
    	try
    	{
    		for(int i=0;i<message.length();i++)
    		{
    			JSONObject jsonobj = message.getJSONObject(i);
    			String account=jsonobj.getString("account");
    			String password=jsonobj.getString("password");
    			String phone=jsonobj.getString("phone");
    			String email=jsonobj.getString("email");
    			int login_method=jsonobj.getInt("login_method");
    			String devicetoken=jsonobj.getString("devicetoken");
    			int account_type=jsonobj.getInt("account_type");
    			String masteraccount=jsonobj.getString("master_account");
    			int devicepush=jsonobj.getInt("devicepush");
    			int systempush=jsonobj.getInt("systempush");
    			
    			if(account.equals(sysManager.getSharedCurrentAccount()))
    			{
    				ContentValues val = new ContentValues();
    				val.put("user_password", password);
    				val.put("user_phone", phone);
    				val.put("user_email", email);
    				val.put("login_method", login_method);
    				val.put("device_push", devicepush);
    				val.put("system_push", systempush);
    		        mDatabase.updateData("table_user", val, "user_account", account);
    		        
    			    //update the shared preferences
    		        sysManager.setSharedUserDevicePush(devicepush);
    		        sysManager.setSharedUserSystemPush(systempush);
    		        
    			}
    		}
    	}catch(JSONException e)
    	{
    		e.printStackTrace();
    	}
    }
    
    class GetUserData extends AsyncTask<String, String, Integer>
    {
    	@Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            mDatabase.open();
        }
        @Override
        protected Integer doInBackground(String... args)
        {
        	// Stays -1 when no reply arrives or parsing fails; onPostExecute treats every non-zero
        	// value as failure.
        	Integer iRet=-1;
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("security_code", 
					"YOUR_SECURITY_CODE"));
			params.add(new BasicNameValuePair("account", 
					sysManager.getSharedCurrentAccount()));

			String requestUrl = HTTPInfoDefine.GetPhpUrl(
					sysManager.getSharedCurrentServerDomain(),
					"get_user_data.php");
			
			// getting JSON Object
			JSONObject obj = jsonparser.makeHttpRequest(
					requestUrl, "POST", params);
			
			if (obj == null)
			{
				return iRet;
			}
			
			//Parse the http return json data
			MainDefine.DEBUG_PRINTLN("->Get User Data = " + obj.optInt("result"));
			try
			{
				// A non-zero result is replaced by the server's errno, so {"result":1,"errno":17}
				// yields 17; a reply lacking either key falls into the catch and yields -1.
				iRet=obj.getInt("result");
				if(iRet==0)
				{
					JSONArray jsonarr = obj.getJSONArray("message");
					ParseUserDataJsonToDatabase(jsonarr);
				} else
				{//parse error message
					iRet=obj.getInt("errno");
				}
			}catch(JSONException e)
			{
				e.printStackTrace();
				iRet=-1;
			}
			
            return iRet;
        }
        @Override
        protected void onPostExecute(Integer errno)
        {
            super.onPostExecute(errno);
            mDatabase.close(); 
            
			if(null!=getuserlistener)
			{
				if(errno == 0)
					getuserlistener.onHttpGetUserDataSuccess();
				else
					getuserlistener.onHttpGetUserDataFailed();
			}
        }
    }
}
