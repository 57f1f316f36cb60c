/*
 * Pushes changes to a user's server-side account record: account, password and email together,
 * email alone, a password change or reset, the login method, the push token, or the device-push
 * flag. Each start method writes its inputs into shared fields, sets the update type and whether a
 * wait dialog shows, and launches a new inner AsyncTask. onPreExecute opens the local database and
 * may show the dialog. doInBackground builds the matching POST to update_user_data.php and reduces
 * the JSON reply to a code. onPostExecute dismisses the dialog, shows result dialogs, updates the
 * local table_user for some types, calls the listener and closes the database.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateUserListener;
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

public class HTTPUpdateUserData
{
	private static final String TAG ="HTTPUpdateUserData";
	
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;	
	private HTTPUpdateUserListener updateuserlistener;
	
	private JSONParser jsonparser = new JSONParser();
	/**
	 * Set true by the email, password and login-method starters and false by the two push
	 * starters; startHTTPUpdateUserData leaves it at whatever an earlier call on this object set.
	 */
	private boolean showpressdialog = false; //显示进度条标志
	private CustomDialog progressdialog; //显示进度条
	private String account; //帐号
	private String password; //密码
	private String oldpassword; //旧密码
	private String email; //邮箱
	private int login_method; //登录方式
	private String pushtoken; //推送Id
	private int devicepush; //设备推送
	private int app_type; //推送应用
	
	/**
	 * These codes pick both the request branch in doInBackground and the success handling in
	 * onPostExecute.
	 */
	private static final int MODIFY_ALL_DATA = 0; //修改所有数据                       
	private static final int MODIFY_EMAIL = 1; //修改邮箱                       
	private static final int MODIFY_PASSWORD = 2; //修改密码	
	private static final int RESET_PASSWORD = 3; //重置密码
	private static final int UPDATE_LOGIN_METHOD = 4; //更新用户登录方式
	private static final int UPDATE_PUSH_TOKEN = 5; //更新用户推送
	private static final int UPDATE_DEVICE_PUSH = 6; //更新设备推送	
	
	/**
	 * Read on the worker thread and again in onPostExecute, so it must not change while a task is
	 * in flight or the reply is handled as the wrong kind.
	 */
	private int updatetype = MODIFY_ALL_DATA; //默认更新所有数据
	
	public HTTPUpdateUserData(Context context)
	{
		this.mContext = context;
		this.mDatabase = new Database(this.mContext);
		this.sysManager = new SystemManager(this.mContext);
	}
	
	public void setHTTPUpdateUserDataListener(HTTPUpdateUserListener listener)
	{
		//创建回调监听器
	    this.updateuserlistener = listener;
	}
	
	/**
	 * Sends account, password and email in one request; the wait dialog appears only if an earlier
	 * call on this object turned showpressdialog on.
	 */
	public void startHTTPUpdateUserData(String account, String email, String password)
	{
		//设置相关参数
		this.account = account;
		this.email = email;	
		this.password = password;
		this.updatetype = MODIFY_ALL_DATA;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	public void startHTTPUpdateEmail(String account, String email)
	{
		//设置相关参数
		this.account = account;
		this.email = email;	
		this.showpressdialog = true;
		this.updatetype = MODIFY_EMAIL;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	public void startHTTPUpdatePassword(String account, String oldpassword, String password)
	{
		//设置相关参数
		this.account = account;
		// The old password goes out as old_password and the new one as new_password, which the
		// server checks; errno 18 comes back as the old-password dialog.
		this.oldpassword = oldpassword;
		this.password = password;	
		this.showpressdialog = true;
		this.updatetype = MODIFY_PASSWORD;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	//重置用户信息中的密码
	public void startHTTPUpdatePassword(String account, String password)
	{
		//设置相关参数
		this.account = account;
		// Unlike the three-argument overload, this reset sends no old password and tries every
		// known server in turn instead of only the current one.
		this.password = password;	
		this.showpressdialog = true;
		this.updatetype = RESET_PASSWORD;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	//更新用户登录方式
	public void startHTTPUpdateLoginMethod(String account, int method)
	{
		//设置相关参数
		this.account = account;
		this.login_method = method;	
		this.showpressdialog = true;
		this.updatetype = UPDATE_LOGIN_METHOD;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	//更新用户推送标记
	public void startHTTPUpdatePushToken(String account, String token, int apptype)
	{
		//设置相关参数
		this.account = account;
		this.pushtoken = token;	
		this.app_type = apptype;
		// The push-token and device-push updates run silently, with no wait dialog.
		this.showpressdialog = false;
		this.updatetype = UPDATE_PUSH_TOKEN;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	//更新设备推送
	public void startHTTPUpdateDevicePush(String account, int devicepush)
	{
		//设置相关参数
		this.account = account;
		this.devicepush = devicepush;	
		this.showpressdialog = false;
		this.updatetype = UPDATE_DEVICE_PUSH;
		//执行异步请求
		new HttpUpdateUserData().execute();		
	}
	
	class HttpUpdateUserData extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// The database is opened here and closed at the end of onPostExecute, because the
			// login-method and device-push success paths write to it in between.
			mDatabase.open();
			if(showpressdialog)
			{
				progressdialog = new CustomDialog(mContext);
				progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
				progressdialog.setWaitProgressBar();
				progressdialog.setCanceledOnTouchOutside(false);
				progressdialog.setCancelable(true);
				progressdialog.show();
			}
		}

		@Override
		protected Integer doInBackground(String... urls)
		{
			// Stays -1 when no reply arrives or when no case matches the update type, and that is
			// the code onPostExecute treats as a network failure.
			int ret = -1;    
			List<NameValuePair> params = null;
			JSONObject json = null;
				
			switch (updatetype)
			{
				case MODIFY_ALL_DATA:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));
					params.add(new BasicNameValuePair("password", password));		
					params.add(new BasicNameValuePair("email", email));
					// Every branch except the reset posts to the same endpoint on the current
					// server domain; the server tells the kinds apart only by which parameters are
					// present.
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}				
				
				case MODIFY_EMAIL:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("email", email));
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}
				
				case MODIFY_PASSWORD:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("old_password", oldpassword));
					params.add(new BasicNameValuePair("new_password", password));
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}	
				
				case RESET_PASSWORD:
				{
					int errno=-1;
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("password", password));
					
					//依次尝试各服务器，直到帐号所在服务器响应
					for( String str_res_server:MainDefine.SERVER_DOMAIN_NAME){
						json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(str_res_server, "update_user_data.php"), "POST", params);
						if (null == json)
						{
							continue;
						}
						try
						{
							errno = json.getInt("errno");
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							continue;
						}
						if (17 == errno || 6 == errno||1==errno) {
							MainDefine.DEBUG_PRINTLN("->errno = " + errno);
							continue;
						}
						else {
							break;
						}
						
					}
					
					
					// After the loop json is the reply of the last server tried. If every server
					// answered with a skipped code, the final server's reply is the one handled
					// below, for example errno 17 giving the account-not-exist dialog.
					break;
				}		
				case UPDATE_LOGIN_METHOD:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("login_method", String.valueOf(login_method)));
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}				
				
				case UPDATE_PUSH_TOKEN:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("pushtoken", pushtoken));
					params.add(new BasicNameValuePair("app_type", String.valueOf(app_type)));
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}
				
				case UPDATE_DEVICE_PUSH:
				{
					params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
					params.add(new BasicNameValuePair("account", account));		
					params.add(new BasicNameValuePair("devicepush", String.valueOf(devicepush)));
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
					break;
				}	
				default:
					break;
			}
			if(null == json)
			{
				return ret;
			}
			MainDefine.DEBUG_PRINTLN("-->Update User Data = " + json.toString());

			try
			{
				// Same reduction as elsewhere: result 0 is success; otherwise errno is returned,
				// so {"result":1,"errno":18} yields 18, and a missing key yields -1.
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
			
			// Uses the flag's value at post time, so the dialog created in onPreExecute is
			// dismissed only when the flag is still true.
			if(false != showpressdialog)
			{
				//关闭等待提示框
				progressdialog.dismiss();
			}
			
			if(-1 == errno)
			{
				//Http事务出错
				try {
					if(null != updateuserlistener)
					{
						// Exceptions thrown by the listener are caught and logged here, so
						// onPostExecute still goes on to close the database.
						updateuserlistener.onHttpUpdateUserDataNetTimeOut();
					}
				}catch(Exception e){
					// 网络切换时会导致该异常
					MainDefine.LOGE(TAG,"onPostExecute---网络切换时会导致该异常---: "+e.getMessage());
				}

			}
			//用户更新成功
			else if(0 == errno)
			{
				// A password change or reset shows a success dialog, and the listener hears of
				// success only after the user presses OK.
				if(MODIFY_PASSWORD == updatetype || RESET_PASSWORD == updatetype)
				{
					CustomDialog changedialog=null;
					changedialog = new CustomDialog(mContext);
					changedialog.setTitle(R.string.custom_dialog_warn_title_text);
					changedialog.setMessage(R.string.personal_account_manage_password_dialog_password_modify_success); 
					changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
					{		
						@Override
						public void onClick(CustomDialog dialog)
						{
							dialog.dismiss();
							if(null != updateuserlistener)
							{
								updateuserlistener.onHttpUpdateUserDataSuccess();
							}
						}
					});
					changedialog.setCanceledOnTouchOutside(false);
					changedialog.show();
				}
				else if(MODIFY_EMAIL == updatetype)
				{
					CustomDialog changedialog=null;
					changedialog = new CustomDialog(mContext);
					changedialog.setTitle(R.string.custom_dialog_warn_title_text);
					changedialog.setMessage(R.string.personal_account_manage_email_dialog_email_modify_success); 
					changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
					{		
						@Override
						public void onClick(CustomDialog dialog)
						{
							dialog.dismiss();
							if(null != updateuserlistener)
							{
								updateuserlistener.onHttpUpdateUserDataSuccess();
							}
						}
					});
					changedialog.show();				
				}
				else if(UPDATE_LOGIN_METHOD == updatetype)
				{
					// A successful login-method or device-push update is mirrored into the local
					// table_user row for the account and makes no listener call; a successful
					// full-data or push-token update has no visible effect here.
					mDatabase.updateData("table_user", "login_method", login_method, "user_account", account);
				}		
				else if(UPDATE_DEVICE_PUSH == updatetype)
				{
					mDatabase.updateData("table_user", "device_push", devicepush, "user_account", account);
				}			
			}
			else if(1 == errno)
			{
				//必要参数缺失
				CustomDialog changedialog=null;
				// Errno 1, 17 and 18 each show their own warning dialog and report failure only
				// after OK. Any other non-zero code, such as 6, matches no branch and produces
				// neither a dialog nor a callback.
				changedialog = new CustomDialog(mContext);
				changedialog.setTitle(R.string.custom_dialog_warn_title_text);
				changedialog.setMessage(R.string.http_error_required_parameter_missing); 
				changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
				{		
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null != updateuserlistener)
						{
							updateuserlistener.onHttpUpdateUserDataFailed();
						}
					}
				});
				changedialog.setCanceledOnTouchOutside(false);
				changedialog.show();	
			}
			else if(17 == errno)
			{
				//帐号不存在
				CustomDialog changedialog=null;
				changedialog = new CustomDialog(mContext);
				changedialog.setTitle(R.string.custom_dialog_warn_title_text);
				changedialog.setMessage(R.string.http_error_account_not_exist); 
				changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
				{		
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null != updateuserlistener)
						{
							updateuserlistener.onHttpUpdateUserDataFailed();
						}
					}
				});
				changedialog.setCanceledOnTouchOutside(false);
				changedialog.show();	
			}
			else if(18 == errno)
			{
				//旧密码有误
				CustomDialog changedialog=null;
				changedialog = new CustomDialog(mContext);
				changedialog.setTitle(R.string.custom_dialog_warn_title_text);
				changedialog.setMessage(R.string.http_error_old_password_wrong); 
				changedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
				{		
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						if(null != updateuserlistener)
						{
							updateuserlistener.onHttpUpdateUserDataFailed();
						}
					}
				});
				changedialog.setCanceledOnTouchOutside(false);
				changedialog.show();	
			}
			
			// This runs on every path through the method, but the listener calls inside the
			// dialogs happen later, after the database is already closed.
			mDatabase.close();
		}
	}
}
