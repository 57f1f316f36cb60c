/*
 * Sends a POST to update_system_message.php on the current server, carrying the current account
 * and a message index, then reports the outcome to a registered listener. A caller sets the
 * listener and then calls startHTTPUpdateSystemMessage, which stores the index in a field and
 * launches the inner AsyncTask. The task's background step builds the request and reduces the JSON
 * reply to one integer code. Its UI-thread step chooses a dialog or listener callback from that
 * code. The index is read from the shared field on the worker thread, so a second start call made
 * before then changes the index the first task sends.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateSystemMessageListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUpdateSystemMessage
{
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private HTTPUpdateSystemMessageListener updatesystemmessagelistener;
	private JSONParser jsonparser = new JSONParser();
	private JSONArray messagedata; //消息数据
	private CustomDialog progressdialog; //显示进度条
	private int messageindex; //消息索引
	
	public HTTPUpdateSystemMessage(Context context)
	{
		this.mContext = context;
		this.mDatabase = new Database(this.mContext);
		this.sysManager = new SystemManager(this.mContext);
	}
	
	public void setHTTPUpdateSystemMessageListener(HTTPUpdateSystemMessageListener listener)
	{
		//创建回调监听器
	    this.updatesystemmessagelistener = listener;
	}
	
	/**
	 * Each call starts a fresh task and shows no wait dialog; the index is only stored here and
	 * read later on the worker thread.
	 */
	public void startHTTPUpdateSystemMessage(int index)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateSystemMessage.");
		//设置相关参数
		this.messageindex = index;
		//执行异步请求
		new UpdateSystemMessage().execute();		
	}
	
	class UpdateSystemMessage extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(String... urls)
		{
			// Starts at -1 so that a null reply from the parser is returned unchanged as the
			// network-error code.
			int ret = -1;    
			List<NameValuePair> params = null;
			JSONObject json = null;		
							
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			// The account and server domain come from SystemManager's shared values when the task
			// runs, not when the start method was called.
			params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
			params.add(new BasicNameValuePair("index", String.valueOf(messageindex)));
			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_system_message.php"), "POST", params);
			if(null == json)
			{
				return ret;
			}
			MainDefine.DEBUG_PRINTLN("-->Update system message = " + json.toString());

			try
			{
				// A zero result is returned as success; otherwise the server's errno replaces it,
				// so {"result":1,"errno":17} yields 17, and a missing key yields -1 through the
				// catch below.
				ret = json.getInt("result");
				if(0 != ret)
				{
					ret = json.getInt("errno");
				}			
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				ret = -1;
			}
			
			return ret;
		}
		
		@Override
		protected void onPostExecute(Integer errno)
		{
			super.onPostExecute(errno);
			// -1 (no reply or unparsable JSON) shows a dialog and 0 is success. Any other errno
			// shows nothing and is reported to the listener as a failure.
			if(-1 == errno)
			{
				//Http事务出错
				CustomDialog changedialog=null;
				changedialog = new CustomDialog(mContext);
				changedialog.setTitle(R.string.custom_dialog_warn_title_text);
				changedialog.setMessage(R.string.http_error_network_abnormal); 
				// The failure callback fires only after OK is pressed, and touching outside is
				// disabled so that a tap there cannot close the dialog without reaching the
				// callback.
				changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
				{		
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null != updatesystemmessagelistener)
						{
							updatesystemmessagelistener.onHttpUpdateSystemMessageFailed();
						}
					}
				});
				changedialog.setCanceledOnTouchOutside(false);
				changedialog.show();	
			}
			else if(0 == errno)
			{
				if(null != updatesystemmessagelistener)
				{
					updatesystemmessagelistener.onHttpUpdateSystemMessageSuccess();
				}
			}
			else
			{
				if(null != updatesystemmessagelistener)
				{
					updatesystemmessagelistener.onHttpUpdateSystemMessageFailed();
				}
			}
		}
	}
}
