/*
 * Changes the signed-in account's password on the server and shows the user the outcome.
 * startHTTPModifyPassword stores the old and new passwords and starts a ModifyPassword task.
 * onPreExecute shows a wait dialog. doInBackground posts the account and both passwords to
 * update_user_data.php and reduces the reply to a status code. onPostExecute dismisses the wait
 * dialog and shows a result dialog, and the optional listener learns of success or failure only
 * after the user presses OK.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPModifyPasswordListener;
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

public class HTTPModifyPasswod 
{
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private JSONParser jsonparser = new JSONParser();	
	
	private CustomDialog progressdialog;
	/**
	 * Both are assigned by startHTTPModifyPassword before execute and read only by the background
	 * step.
	 */
	private String oldpassword,newpassword;
	/**
	 * Optional; when it is null the result dialogs still appear but nobody is notified.
	 */
	private HTTPModifyPasswordListener modifypasswordlistener;
	
	public HTTPModifyPasswod(Context context)
	{
		this.mContext=context;
        mDatabase=new Database(context);
        sysManager=new SystemManager(context);
	}
	
	/**
	 * The setter's name is spelled as in the class name, while the start method is spelled
	 * startHTTPModifyPassword.
	 */
	public void setHTTPModifyPasswodListener(HTTPModifyPasswordListener listener)
	{
		modifypasswordlistener = listener;
	}
	
	public void startHTTPModifyPassword(String oldpass,String newpass)
    {
    	MainDefine.DEBUG_PRINTLN("->In startHTTPModifyPassword");
    	oldpassword=oldpass;
    	newpassword=newpass;
    	new ModifyPassword().execute();
    }
	
	class ModifyPassword extends AsyncTask<String, String, Integer>
    {
    	@Override
        protected void onPreExecute()
        {
            super.onPreExecute();
    		// A touch outside cannot close it, but Back can; closing it does not cancel the
    		// request, and onPostExecute still dismisses it.
    		progressdialog = new CustomDialog(mContext);
        	progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
        	progressdialog.setWaitProgressBar();
        	progressdialog.setCanceledOnTouchOutside(false);
        	progressdialog.setCancelable(true);
        	progressdialog.show();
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
           // These go to the same endpoint the email change uses, with old_password and
           // new_password in place of email.
           params.add(new BasicNameValuePair("old_password", oldpassword));
           params.add(new BasicNameValuePair("new_password", newpassword));
           String requestUrl = HTTPInfoDefine.GetPhpUrl(
					sysManager.getSharedCurrentServerDomain(),
					"update_user_data.php");
           // getting JSON Object
           JSONObject obj = jsonparser.makeHttpRequest(
        		   		requestUrl, "POST", params);
           // No reply keeps -1, which onPostExecute shows as the network-error dialog.
           if (obj == null)
				return iRet;
           
           //Parse the http return json data
			MainDefine.DEBUG_PRINTLN("-->Modify password = " + obj.toString());
           try
			{
				// Result 0 means success; otherwise errno replaces it, so {"result":1,"errno":18}
				// yields 18 and leads to the old-password-wrong dialog.
				iRet=obj.getInt("result");
				if(iRet==0)
				{//success
					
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
            progressdialog.dismiss();
            
			// Codes are matched as -1, 0, 1, 17 and 18; any other errno shows no dialog and never
			// reaches the listener.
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
						if(null!=modifypasswordlistener)
						{
							modifypasswordlistener.onHttpModifyPasswordFailed();
						}
					}
				});
				dialog.show();
			}else if(0==errno)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				// Success still uses the warning title; only the message differs from the failure
				// dialogs.
				dialog.setMessage(R.string.personal_account_manage_password_dialog_password_modify_success);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, 
						new OnOKCustomDialogListener()
				{
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null!=modifypasswordlistener)
						{
							modifypasswordlistener.onHttpModifyPasswordSuccess();
						}
					}
				});
				dialog.show();
			} else if(1==errno)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				// Errno 1 shows the missing-parameter message, and the listener hears failure
				// after OK.
				dialog.setMessage(R.string.http_error_required_parameter_missing);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, 
						new OnOKCustomDialogListener()
				{
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null!=modifypasswordlistener)
						{
							modifypasswordlistener.onHttpModifyPasswordFailed();
						}
					}
				});
				dialog.show();
			}else if(17==errno)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				// Errno 17 shows the account-not-exist message, as in the email change.
				dialog.setMessage(R.string.http_error_account_not_exist);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, 
						new OnOKCustomDialogListener()
				{
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null!=modifypasswordlistener)
						{
							modifypasswordlistener.onHttpModifyPasswordFailed();
						}
					}
				});
				dialog.show();
			}else if(18==errno)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_old_password_wrong);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, 
						new OnOKCustomDialogListener()
				{
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null!=modifypasswordlistener)
						{
							modifypasswordlistener.onHttpModifyPasswordFailed();
						}
					}
				});
				dialog.show();
			}
        }
    }
}
