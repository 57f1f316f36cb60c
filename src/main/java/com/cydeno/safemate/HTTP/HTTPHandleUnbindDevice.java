/*
 * Sends a device unbind action for the signed-in account to the server.
 * startHTTPHandleUnbindDevice stores the device MAC and handle value in fields, then starts a
 * HandleUnbindDevice task. Its background step posts them with the account to
 * device_unbind_handle.php and reduces the reply to a status code. No listener is notified. The
 * only visible outcome is a warning dialog when the status is -1, while success and server error
 * codes end silently.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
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

public class HTTPHandleUnbindDevice 
{
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private JSONParser jsonparser = new JSONParser();
	private CustomDialog progressdialog;
	
	private String devicemac;
    private int handle;
    
    public HTTPHandleUnbindDevice(Context context)
    {
    	this.mContext=context;
        mDatabase=new Database(context);
        sysManager=new SystemManager(context);
    }
    
    /**
     * Overwrites devicemac and handle on every call; the task reads these fields only when its
     * background step runs, so a second call before then changes what an earlier task sends.
     */
    public void startHTTPHandleUnbindDevice(String mac,int handleval)
    {
    	MainDefine.DEBUG_PRINTLN("->In startHTTPHandleUnbindDevice");
    	devicemac=mac;
    	handle=handleval;
    	new HandleUnbindDevice().execute();
    }
    
    class HandleUnbindDevice extends AsyncTask<String, String, Integer>
    {
    	@Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
        @Override
        protected Integer doInBackground(String... args)
        {
           Integer iRet=-1;
           
           // Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("security_code", 
					"YOUR_SECURITY_CODE"));
			params.add(new BasicNameValuePair("account", 
					sysManager.getSharedCurrentAccount()));
			params.add(new BasicNameValuePair("mac", devicemac));
			// The handle travels as decimal text, e.g. 2 is sent as "2".
			params.add(new BasicNameValuePair("handle", String.valueOf(handle)));
			String requestUrl = HTTPInfoDefine.GetPhpUrl(
					sysManager.getSharedCurrentServerDomain(),
					"device_unbind_handle.php");
			// getting JSON Object
			JSONObject obj = jsonparser.makeHttpRequest(
					requestUrl, "POST", params);
			
			if (obj == null)
			{
				return iRet;
			}
			
			//Parse the http return json data
			MainDefine.DEBUG_PRINTLN("-->handle unbind device = " + obj.toString());
			try
			{
				// Result 0 is kept; otherwise the server errno replaces it, and a reply lacking
				// either key becomes -1.
				iRet=obj.getInt("result");
				if(iRet==0)
				{
					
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
            
            // Only -1, meaning no reply or an unreadable one, raises the dialog; this runs on the
            // main thread, which the dialog needs.
            if(-1==errno)
    		{//network error
    			CustomDialog dialog = new CustomDialog(mContext);
    			dialog.setTitle(R.string.custom_dialog_warn_title_text);
    			dialog.setMessage(R.string.http_error_network_abnormal);
    			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, 
    					new OnOKCustomDialogListener()
    			{
    				@Override
    				public void onClick(CustomDialog dialog)
    				{
    					dialog.dismiss();
    				}
    			});
    			dialog.setCanceledOnTouchOutside(false);
    			dialog.show();
    		}
        }
    }
}
