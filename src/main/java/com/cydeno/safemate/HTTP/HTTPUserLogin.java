/*
 * Logs a user in against one of several server domains in the background, then stores the returned
 * account details and reports the outcome to a listener. A start method copies its arguments into
 * shared fields and launches a one-shot AsyncTask, whose background step reads those fields back.
 * The main-thread steps show and dismiss a progress dialog, then map the integer result to a
 * warning dialog or a success callback. If login through the saved domain is rejected for certain
 * error codes, each domain in MainDefine.SERVER_DOMAIN_NAME is tried in turn. On success the
 * shared preferences in SystemManager are updated before the local user table.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUserLoginListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DomainNameParse;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.HttpUtils;
import com.cydeno.safemate.Util.PhoneBase;
import com.velvilia.dialogxk.MessageDialog;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each start call builds a new task, because an AsyncTask instance can run only once. All tasks
 * share this object's fields, so starting a second login before the first ends overwrites the
 * credentials and the progress dialog the first one reads.
 */
public class HTTPUserLogin {

	private final static String TAG = "HTTPUserLogin";
	
	/**
	 * Opened and closed inside saveUserToDatabase on every successful login, never held open
	 * between calls.
	 */
	private Database mDatabase;
	/**
	 * Must be an AppCompatActivity: every dialog path casts it, and the MessageDialog path does so
	 * outside any try block.
	 */
	private Context mContext;
	private JSONParser jsonparser = new JSONParser();
	/**
	 * Written by whichever task's onPreExecute ran last and dismissed in that task's
	 * onPostExecute.
	 */
	private CustomDialog progressdialog;
	/**
	 * Holds the current server domain and IP, which drive the first login attempt and are then
	 * written into the database row.
	 */
	private SystemManager sysManager;
	/**
	 * May stay null; every callback checks for null, so without a listener dialogs still show but
	 * nothing is notified.
	 */
	private HTTPUserLoginListener userloginlistener;
	/**
	 * When true, the full request body that adds date, a "0" flag and the app version is built;
	 * for quick login, false leaves the body null.
	 */
	private boolean loginmethod;
	/**
	 * Filled by the start methods on the main thread and read by doInBackground. Quick login never
	 * sets password, so whatever an earlier call left there is saved with the quick-login account.
	 */
	private String account, password, devicetoken, appversion, phonecode, countrycode;

	/**
	 * Only wires up helpers here; no network or database work runs until a start method is called.
	 */
	public HTTPUserLogin(Context context) {
		
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}

	/**
	 * Set this before starting; the callbacks run on the main thread after the user closes the
	 * result dialog, or right away on success.
	 */
	public void setHTTPUserLoginListener(HTTPUserLoginListener listener) {
		
		userloginlistener = listener;
	}
	
	/**
	 * Password login. Arguments are stored before the task starts, so doInBackground sees them.
	 */
	public void startHTTPUserLogin(boolean loginmethod, String account, String password, String devicetoken) {

		MainDefine.DEBUG_PRINTLN("->In startHTTPUserLogin");
		
		this.loginmethod = loginmethod;
		this.account = account;
		this.password = password;
		this.devicetoken = devicetoken;
		
		// Read on the calling thread so the background step only needs the stored string.
		appversion = PhoneBase.getAppVersionName(mContext);
		new UserLogin().execute();
	}
	
	/**
	 * Phone-based login with no password. An empty phonecode means the saved domain and then every
	 * known domain are tried; any other value picks a single region domain.
	 */
	public void startHTTPUserQuickLogin(boolean loginmethod, String account, String countrycode, String phonecode, String devicetoken) {

		MainDefine.DEBUG_PRINTLN("->In startHTTPUserQuickLogin 5 Param");
		this.loginmethod = loginmethod;
		this.account = account;
		this.countrycode = countrycode;
		this.phonecode = phonecode;
		this.devicetoken = devicetoken;

		// The version is needed only by the body built when loginmethod is true.
		appversion = PhoneBase.getAppVersionName(mContext);
		new UserQuickLogin().execute();
	}

	/****************************************************************************************
	 * 儲存User資料到sysManager
	 ****************************************************************************************/	
	private void saveUserToSystemManager(JSONObject jobj2) {

		// All three keys are read before anything is written, so a reply missing any of them
		// changes no shared value at all.
		try {
			String curr_account     = jobj2.getString("account");
			int curr_account_type   = jobj2.getInt("account_type");
			String curr_master_account = jobj2.getString("master_account");
			
			// 保存在sysManager, Shared
			sysManager.setSharedCurrentAccount(curr_account);
			sysManager.setSharedAccountType(curr_account_type);
			sysManager.setSharedMasterAccount(curr_master_account);
		} 
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/****************************************************************************************
	 * 儲存User資料到Database
	 ****************************************************************************************/	
	private void saveUserToDatabase(JSONObject jobj2) {
		
		try {
			String curr_account = jobj2.getString("account");

			// Only runs after "account" was read; if that key is missing the database is never
			// opened.
			mDatabase.open();
			// 若User Account不存在DB，則先刪除User Table，再重新填入資料
			if(mDatabase.queryKeyColumn("table_user", "user_account", "user_account", curr_account) == false) {
				// The whole user table is cleared, so after a first login by a new account it
				// holds only that account. A login by an account already stored leaves its row as
				// it was, password included. The domain and IP come from sysManager, so callers
				// must store the winning domain before calling this.
				mDatabase.deleteData("table_user");
				mDatabase.insertUserData("",
						curr_account,                                                                // Account
						(this.password != null ? this.password : ""),                                // Password
						"",
						"",
						sysManager.getSharedCurrentServerDomain(),                                   // ServerDomain
						sysManager.getSharedCurrentServerIp(),                                       // ServerIp
						0,
						0, 0, 0);
			}
			
			mDatabase.close();
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/*******************************************************************************************************
	 * 檢查Server IP的合理性 (網域ip清單, 當前登入ip)
	 * @return true or false
	 *******************************************************************************************************/	
	private boolean checkServerIp(ArrayList<String> _ips, String _currip) {
		
		// Exact, case-sensitive match by linear search. A null list, a null IP or an empty list
		// all give false.
		if((_ips != null) && (_currip != null))
		{
			for(String ip : _ips) {
				if(ip.equals(_currip) == true) return true;
			}
		}
		
		return false;
	}

	/*******************************************************************************************************
	 * 檢查Server網域的合理性 (網域清單, 當前登入網域)
	 * @return true or false
	 *******************************************************************************************************/	
	private boolean checkServerDomain(String[] _domains, String _currdomain) {
		
		// Same rule as checkServerIp: an exact match anywhere in the array gives true, while null
		// inputs or an empty array give false. Used to refuse domains that are not in the known
		// list.
		if((_domains != null) && (_currdomain != null))
		{
			for(String domain : _domains) {
				if(domain.equals(_currdomain) == true) return true;
			}
		}
		
		return false;
	}

	/*****************************************************************************************************
	 * User Quick Login
	 *****************************************************************************************************/		
	class UserQuickLogin extends AsyncTask<String, String, Integer> {

		/*************************************************************************************************
		 * Before starting background thread show Progress Bar Dialog
		 *************************************************************************************************/
		@Override
		protected void onPreExecute() {
			
			// Runs on the main thread before doInBackground, so the wait dialog is up before any
			// request goes out.
			super.onPreExecute();
			
			try {
				progressdialog = new CustomDialog(mContext);
				progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
				progressdialog.setWaitProgressBar();
				progressdialog.setCanceledOnTouchOutside(false);
				// The back key can close the dialog, but the background request keeps running and
				// onPostExecute still follows.
				progressdialog.setCancelable(true);  // 允許返回鍵取消
				// Showing a dialog on a finishing activity would throw, so it is skipped and the
				// login still runs with no visible wait.
				if(((AppCompatActivity) mContext).isFinishing() == false) progressdialog.show();
			}
			catch(Exception e) {
				e.printStackTrace();
				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
			}
		}

		/*************************************************************************************************
		 * Http POST
		 *************************************************************************************************/
		@Override
		protected Integer doInBackground(String... args) {
			
			// Stays null unless loginmethod is true, and is passed as it is to every httpPostLogin
			// call below.
			FormBody body = null;  /* Body, nullable */

			if(loginmethod == true)
			{
				body=HttpUtils.createQuickLoginBody("YOUR_API_KEY",account,countrycode,phonecode,
						devicetoken,PhoneBase.getCurrentDate(),String.valueOf(0),appversion);
			}

			// An empty phone code takes the fallback path across all known domains. Any other code
			// falls through to the single region domain further down.
			if(phonecode.equals("") == true)
			{
				// A singleton that holds the domain-to-IP mapping. IPs are saved only when it
				// reports the mapping as parsed.
				DomainNameParse domainnameparser = DomainNameParse.getInstance();  // Domain Name Parser
				String checkcurrdomain = sysManager.getSharedCurrentServerDomain();
				JSONObject jobj = null;
				// Stays true unless the saved domain gave a definite answer, and that includes the
				// case where the saved domain is not in the known list.
				boolean retry = true;  // 目前網域登入失敗時，輪詢其它網域

				// Only a saved domain that is still in the known list is tried first; otherwise it
				// goes straight to the loop.
				if(checkServerDomain(MainDefine.SERVER_DOMAIN_NAME, checkcurrdomain) == true)
				{
					// A null or unparsable reply leaves jobj null. Retry then stays true and the
					// loop below runs.
					String res = HttpUtils.httpPostLogin(body, HTTPInfoDefine.GetPhpUrl(checkcurrdomain, "user_login.php"));
					if (res!=null){
						try {
							jobj = new JSONObject(res);
						}catch (JSONException e){
							e.printStackTrace();
						}
					}
				
					// A missing "errno" key leaves errno at -1, which is treated as retryable
					// below.
					if(jobj != null)
					{
						// 檢查返回狀況, errno判斷
						int errno = -1;
						try {
							errno = jobj.getInt("errno");
						} 
						catch(JSONException e) {
							e.printStackTrace();
						}
						
						// The winning domain and its IP are stored only on errno 0, so later saves
						// and logins use the domain that worked.
						if(errno == 0) {
							if(domainnameparser.isDomainNameParse() == true)
							{
								sysManager.setSharedCurrentServerIp(domainnameparser.getServerIpByDomain(checkcurrdomain));
								sysManager.setSharedCurrentServerDomain(checkcurrdomain);
							}
							retry = false;
						}
						else
						if((errno == 17)   // 账号不存在
						|| (errno ==  6)
						|| (errno ==  1)   // 必要字段缺失
						|| (errno == -1))  // 其它错误
						{
							// Codes 17, 6, 1 and -1 leave retry true, so another domain may know
							// the account. Example: saved domain answers 17, retry stays true.
							MainDefine.DEBUG_PRINTLN("->errno = " + errno);
						}
						else
						{
							// Any other non-zero code, such as 18 for a wrong password, is taken
							// as final and no other domain is asked.
							retry = false;
						}
					}
				}

				// The loop tries every known domain in order, including the one just tried above.
				if(retry == true)
				{
					for(String domain : MainDefine.SERVER_DOMAIN_NAME) {

						try {
							// A one-second pause before each attempt, so N domains take at least N
							// seconds. An interrupt is only logged and the attempt goes ahead.
							Thread.sleep(1000);
						}
						catch(InterruptedException e) {
							e.printStackTrace();
						}

						// jobj is reset each pass, so after the loop it holds the reply from the
						// last domain reached.
						String res = HttpUtils.httpPostLogin(body, HTTPInfoDefine.GetPhpUrl(domain, "user_login.php"));
						jobj = null;
						if (res!=null){
							try {
								jobj = new JSONObject(res);
							}catch (JSONException e){
								e.printStackTrace();
							}
						}

						// A domain that does not answer ends the search. jobj stays null and the
						// task returns -1.
						if(jobj == null)  // 空回應
						{
							MainDefine.DEBUG_PRINTLN("->json is null = ");
							break;
						}

						// 檢查返回狀況, errno判斷
						int errno;
						try {
							errno = jobj.getInt("errno");
						} 
						catch(JSONException e) {
							e.printStackTrace();
							// A reply with no "errno" moves on to the next domain. If that was the
							// last domain, its reply is kept and "result" decides below.
							continue;
						}
						
						// Example: domain A answers 17 and the loop goes on, then domain B answers
						// 0 and B's IP and domain are saved before breaking.
						if(errno == 0) 
						{
							if(domainnameparser.isDomainNameParse() == true)
							{
								sysManager.setSharedCurrentServerIp(domainnameparser.getServerIpByDomain(domain));
								sysManager.setSharedCurrentServerDomain(domain);
							}
							// Stop at the first success so later domains cannot overwrite the
							// stored domain.
							break;
						}
						else
						if((errno == 17)  // (17:账号不存在)
						|| (errno ==  6)
						|| (errno ==  1)) // (1:必要字段缺失)
							MainDefine.DEBUG_PRINTLN("->errno = " + errno);
						else
							break;
					}
				}
			
				// -1 is the shared "no usable reply" code that onPostExecute shows as a network
				// error.
				if(jobj == null) return -1;
			
				try{
					// A "result" of 0 means success. Otherwise the server's errno becomes the task
					// result, so a reply of 17 from every domain ends as 17. A missing key or an
					// empty message array throws and gives -1.
					int result = jobj.getInt("result");
					if(result == 0) {
						JSONArray json_array = jobj.getJSONArray("message");
						final JSONObject jobj2 = json_array.getJSONObject(0);

						// 儲存User資料到sysManager
						saveUserToSystemManager(jobj2);

						// 儲存User資料到Database
						saveUserToDatabase(jobj2);
					}
					else result = jobj.getInt("errno");
					// The value returned here picks the dialog branch in onPostExecute.
					return result;
				}
				catch (JSONException e){
					e.printStackTrace();
				}
				return -1;
			}

			// Reached only with a non-empty phone code. This path asks one region domain and has
			// no fallback loop.
			String domain;
			// Code "86" takes the first literal. Otherwise PhoneBase.isEuropeAmericasCountries
			// picks between the other two, and the third is the default.
			if(phonecode.equals("86") == true) domain = "www.server-cn.example";  // 國碼:86(China)
			else
			if(PhoneBase.isEuropeAmericasCountries(phonecode) == true) domain = "www.server-eu.example";  // (歐美區域)
			else
			domain = "www.server-ap.example";

			// A region domain missing from the known list is never contacted, and the task returns
			// -1.
			if(checkServerDomain(MainDefine.SERVER_DOMAIN_NAME, domain) == true)
			{
				// A null or unparsable reply leaves jobj null and the task returns -1.
				String res = HttpUtils.httpPostLogin(body, HTTPInfoDefine.GetPhpUrl(domain, "user_login.php"));
				JSONObject jobj = null;
				if (res!=null){
					try {
						jobj = new JSONObject(res);
					}catch (JSONException e){
						e.printStackTrace();
					}
				}

				if(jobj != null)
				{
					try{
						int result = jobj.getInt("result");
						if(result == 0) {
							DomainNameParse domainnameparser = DomainNameParse.getInstance();  // Domain Name Parser
							// Domain and IP are stored before the user data so that
							// saveUserToDatabase writes this region's domain and IP into the new
							// row.
							if(domainnameparser.isDomainNameParse() == true)
							{
								sysManager.setSharedCurrentServerIp(domainnameparser.getServerIpByDomain(domain));
								sysManager.setSharedCurrentServerDomain(domain);
							}

							// message[0] holds the account fields. An empty array throws before
							// any save and returns -1.
							JSONArray json_array = jobj.getJSONArray("message");
							final JSONObject jobj2 = json_array.getJSONObject(0);

							// 儲存User資料到sysManager
							saveUserToSystemManager(jobj2);

							// 儲存User資料到Database
							saveUserToDatabase(jobj2);
							return result;
						}
						// On any non-zero result the server's errno is passed through without
						// changing any stored domain.
						return jobj.getInt("errno");
					}
					catch (JSONException e){
						e.printStackTrace();
					}
				}
			}
			// Every path returns a non-null Integer, which the unboxing in onPostExecute relies
			// on.
			return -1;
		}

		/*************************************************************************************************
		 * After completing background task dismiss Progress Bar Dialog
		 *************************************************************************************************/
		@Override
		protected void onPostExecute(Integer errno) {

			// Runs on the main thread once doInBackground has finished.
			super.onPostExecute(errno);

			// 檢查實體內容是否有效
			if(errno != null) {
				// The progress dialog is closed before any result dialog is shown, so the two
				// never stack.
				try {
					if(progressdialog != null) progressdialog.dismiss();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}

			// -1 covers no reply, an unparsable reply, missing keys and a region domain outside
			// the list. All of them show the network-error message.
			if(errno == -1)  // Network abnormal
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Result dialogs cannot be closed by touching outside, so the user must tap a
					// button and the listener is always told.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_network_abnormal);
					// The failure callback fires only after the user taps OK, not when the error
					// arrives.
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if (userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});
					customdialog.setCanceledOnTouchOutside(false);
					// Skipped on a finishing activity, and then no callback ever fires for this
					// result.
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
			else
			if(errno == 0)  // Success
			{
				// Success goes straight to the listener with no dialog; the account data is
				// already saved at this point.
				if(userloginlistener != null)
					userloginlistener.onHttpUserLoginSuccess();
			}
			else
			if(errno == 1)  // 必要字段缺失
			{
				// Code 1 uses MessageDialog rather than CustomDialog. The cast here is outside a
				// try block, so a context that is not an AppCompatActivity throws here.
				MessageDialog.show((AppCompatActivity) mContext, R.string.custom_dialog_warn_title_text, R.string.http_error_required_parameter_missing, R.string.custom_dialog_ok_btn_text,  new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MessageDialog.Ondismiss();
						if (userloginlistener != null)
							userloginlistener.onHttpUserLoginFailed();
					}
				});

			}
			else
			if(errno == 17)  // 账户不存在
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Code 17 is reached only after every known domain also reported it, or after
					// the single region domain did.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_account_not_exist);

					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
			else
			if(errno == 18)  // 密码错误
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Code 18 is final on the first domain that returns it, so no other domain is
					// asked.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_password_wrong);

					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
			else
			if(errno == 23)  // 聯絡電話不一致
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Code 23 is the only result with two buttons, and the one callback other than
					// success and failure.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_phone_mismatch);

					// OK leads the listener into its phone-mismatch handling instead of a plain
					// failure.
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpPhoneMismatch();
						}
					});
					// Cancel treats the mismatch as an ordinary failed login.
					customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
						@Override
						public void onClick(CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
			else
			if(errno == 27)  // 账号过期
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Code 27 is final too and ends in the failure callback.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_account_expired);

					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
			else
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/
				try {
					// Any other code, 6 included, shows the same network-error message as -1.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.http_error_network_abnormal);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {

							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace();
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				}
			}
		}
	}

	/*****************************************************************************************************
	 * User Login
	 *****************************************************************************************************/	
	class UserLogin extends AsyncTask<String, String, Integer> {

		/*************************************************************************************************
		 * Before starting background thread show Progress Bar Dialog
		 *************************************************************************************************/
		@Override
		protected void onPreExecute() {
			
			// Same wait dialog as the quick-login task, and it also overwrites the shared
			// progressdialog field.
			super.onPreExecute();
			
			try {
				progressdialog = new CustomDialog(mContext);
				progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
				progressdialog.setWaitProgressBar();
				progressdialog.setCanceledOnTouchOutside(false);
				progressdialog.setCancelable(true);  // 允許返回鍵取消
				if(((AppCompatActivity) mContext).isFinishing() == false) progressdialog.show();
			}
			catch(Exception e) {
				e.printStackTrace();
				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
			}
		}

		/*************************************************************************************************
		 * Http POST
		 *************************************************************************************************/
		@Override
		protected Integer doInBackground(String... args) {
			
			// Both branches assign it, so unlike quick login the body is never null here.
			FormBody body;
			// The short form sends only key, account, password and device token. The long form
			// adds the current date, a "0" flag and the app version.
			if(loginmethod == true)
			{
				body=HttpUtils.createLoginBody("YOUR_API_KEY",account,password,devicetoken,PhoneBase.getCurrentDate(),String.valueOf(0),appversion);
			}
			else
			{
				body=HttpUtils.createLoginBody("YOUR_API_KEY",account,password,devicetoken);
			}
			
			// The IP mapping is consulted after every attempt below, whether or not that attempt
			// succeeded.
			DomainNameParse domainnameparser = DomainNameParse.getInstance();  // Domain Name Parser

			JSONObject jobj = null;
			// Unlike quick login, a saved domain outside the known list also leaves this true, so
			// all domains are searched.
			boolean retry = true;  // 目前網域登入失敗時，輪詢其它網域

			// 檢查已設Server domain Name
			String checkcurrdomain =  sysManager.getSharedCurrentServerDomain();
			
            // The first attempt goes to the domain saved by the last login, and it counts only if
            // that domain is still in the known list.
            if(checkServerDomain(MainDefine.SERVER_DOMAIN_NAME, checkcurrdomain) == true)
            {
            	// A null or unparsable reply leaves jobj null and retry true.
            	String res = HttpUtils.httpPostLogin(body, HTTPInfoDefine.GetPhpUrl(checkcurrdomain, "user_login.php"));
				if (res!=null){
					try {
						jobj = new JSONObject(res);
					}catch (JSONException e){
						e.printStackTrace();
					}
				}

				// Save current Server IP
				if(domainnameparser.isDomainNameParse() == true)
					sysManager.setSharedCurrentServerIp(domainnameparser.getServerIpByDomain(checkcurrdomain));

            	// The IP for this domain was saved just before this check, whether or not the
            	// login worked. The domain itself is not rewritten here because it is already the
            	// saved one.
            	if(jobj != null)
            	{
                	// 檢查返回狀況, errno判斷
                	int errno = -1;
					try {
						errno = jobj.getInt("errno");
					} 
					catch(JSONException e) {
						e.printStackTrace();
					}
                    
					// Code 0 is not in this list, so a success sets retry false and the loop is
					// skipped.
					if((errno == 17)   // 账号不存在
					|| (errno ==  6)
					|| (errno ==  1)   // 必要字段缺失
					|| (errno == -1))  // 其它错误
					{
    					MainDefine.DEBUG_PRINTLN("->errno = " + errno);
                	}
					else
					{
						// Final answers such as 0, 18, 23 or 27 from the saved domain end the
						// search.
						retry = false;
					}
                }
            }
			
			// Example: saved domain answers 17. Then domain A gives 17 and domain B gives 0, so B
			// becomes the saved domain and its user data is stored.
			if(retry == true)
			{
                // check each domain
			    for(String domain : MainDefine.SERVER_DOMAIN_NAME) {

					// One-second pause before each domain, including the first pass through the
					// loop.
					try {
						Thread.sleep(1000);
					}
					catch(InterruptedException e) {
						e.printStackTrace();
					}

					// jobj is reset each pass, so a null reply here discards any earlier reply.
					String res = HttpUtils.httpPostLogin(body, HTTPInfoDefine.GetPhpUrl(domain, "user_login.php"));
					jobj = null;
					if (res!=null){
						try {
							jobj = new JSONObject(res);
						}catch (JSONException e){
							e.printStackTrace();
						}
					}

					// Save current Server IP
					if(domainnameparser.isDomainNameParse() == true)
						sysManager.setSharedCurrentServerIp(domainnameparser.getServerIpByDomain(domain));

					// A silent domain stops the search and the task returns -1. The IP of that
					// domain was already written just above.
					if(jobj == null)  // 空回應
					{
						MainDefine.DEBUG_PRINTLN("->json is null = ");
						break;
					}

					// 檢查返回狀況, errno判斷
					int errno;
					// A reply with no errno is skipped and the next domain is tried.
					try {
						errno = jobj.getInt("errno");
					} 
					catch(JSONException e) {
						e.printStackTrace();
						// If this was the last domain, the loop ends with that reply kept, and
						// "result" decides below.
						continue;
					}
					
					// Only errno 0 updates the saved domain here, and it happens before
					// saveUserToDatabase reads it.
					if(errno == 0) 
					{
						// Together with the IP saved above, this makes the next login try this
						// domain first.
						sysManager.setSharedCurrentServerDomain(domain);
						break;
					}
					else
					if((errno == 17)  // (17:账号不存在)
					|| (errno ==  6)
					|| (errno ==  1)) // (1:必要字段缺失)
						MainDefine.DEBUG_PRINTLN("->errno = " + errno);
					else
						break;
				}
			}
			
			// No usable reply from any attempt ends as -1, the network-error case.
			if(jobj == null) return -1;
				
			try{
				// A result of 0 saves the account to preferences and then to the database. Any
				// other result is replaced by errno, and a missing key or empty message array
				// gives -1.
				int result = jobj.getInt("result");
				if(result == 0) {
					JSONArray json_array = jobj.getJSONArray("message");
					final JSONObject jobj2 = json_array.getJSONObject(0);

					// 儲存User資料到sysManager
					saveUserToSystemManager(jobj2);
				
					// 儲存User資料到Database
					saveUserToDatabase(jobj2);
				}
				else result = jobj.getInt("errno");
				
				// The value returned here picks the dialog branch in onPostExecute.
				return result;
			}
			catch(JSONException e) {
				e.printStackTrace();
			}
			// Reached only after a JSON error, so the reply is shown as a network error.
			return -1;
		}

		/*************************************************************************************************
		 * After completing background task dismiss Progress Bar Dialog
		 *************************************************************************************************/
		@Override
		protected void onPostExecute(Integer errno) {
			
			// Same result handling as quick login: the progress dialog is closed first, then one
			// dialog or callback per code.
			super.onPostExecute(errno);

			// 檢查實體內容是否有效
			if(errno != null) {
				try {
					if(progressdialog != null) progressdialog.dismiss();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// -1 gives the network-error dialog, whose OK button sends the failure callback.
			if(errno == -1)  // Network abnormal
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_network_abnormal);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {
	  
							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});
					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace(); 
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				} 
			}
			else
			if(errno == 0)  // Success 
			{
				// The only branch with no dialog. The listener fires right away because the data
				// is already stored.
				if(userloginlistener != null)
				    userloginlistener.onHttpUserLoginSuccess();
			}
			else
			if(errno == 1)  // 必要字段缺失 
			{
				// Code 1 uses MessageDialog, and its uncaught cast needs an AppCompatActivity
				// context.
				MessageDialog.show((AppCompatActivity)mContext, R.string.custom_dialog_warn_title_text, R.string.http_error_required_parameter_missing, R.string.custom_dialog_ok_btn_text,  new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MessageDialog.Ondismiss();
						if(userloginlistener != null)
							userloginlistener.onHttpUserLoginFailed();
					}
				});
			}
			else
			if(errno == 17)  // 账户不存在
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					// Code 17 remains only after every domain tried also reported it.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_account_not_exist);
					
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					@Override
    					public void onClick(final CustomDialog customdialog) {
      					
    						customdialog.dismiss();
 							if(userloginlistener != null)
 								userloginlistener.onHttpUserLoginFailed();
    					}
					});
					
					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
    			catch(Exception e) {
    				e.printStackTrace(); 
    				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
    			}   			
			}
			else
			if(errno == 18)  // 密码错误
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					// Code 18 stops the domain search at once, so this reflects the first domain
					// that answered it.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_password_wrong);
					
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					@Override
    					public void onClick(final CustomDialog customdialog) {
      					
    						customdialog.dismiss();
 							if(userloginlistener != null)
 								userloginlistener.onHttpUserLoginFailed();
    					}
					});
					
					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
    			catch(Exception e) {
    				e.printStackTrace(); 
    				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
    			}   			
			}
			else
			if(errno == 23)  // 聯絡電話不一致
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					// OK sends the phone-mismatch callback and Cancel, set below, sends the plain
					// failure callback.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_phone_mismatch);
					
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					@Override
    					public void onClick(final CustomDialog customdialog) {
      					
    						customdialog.dismiss();
 							if(userloginlistener != null)
 								userloginlistener.onHttpPhoneMismatch();
    					}
					});
					// Dismisses the dialog and reports the mismatch as a failed login.
					customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
    					@Override
    					public void onClick(final CustomDialog customdialog) {
      					
    						customdialog.dismiss();
 							if(userloginlistener != null)
 								userloginlistener.onHttpUserLoginFailed();
    					}
					});
					
					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
    			catch(Exception e) {
    				e.printStackTrace(); 
    				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
    			}   			
			}
			else
			if(errno == 27)  // 账号过期
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					// Code 27 for an expired account ends in the failure callback after OK.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_account_expired);
					
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
    					@Override
    					public void onClick(final CustomDialog customdialog) {
      					
    						customdialog.dismiss();
 							if(userloginlistener != null)
 								userloginlistener.onHttpUserLoginFailed();
    					}
					});
					
					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
    			catch(Exception e) {
    				e.printStackTrace(); 
    				MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
    			}   			
			}
			else
			{
				/*************************************************************************************
				 * Custom Dialog
				 *************************************************************************************/		
				try {
					// Codes not handled above, 6 included, share the network-error message and the
					// failure callback.
					CustomDialog customdialog = new CustomDialog(mContext);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text); 
					customdialog.setMessage(R.string.http_error_network_abnormal);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(final CustomDialog customdialog) {
	  
							customdialog.dismiss();
							if(userloginlistener != null)
								userloginlistener.onHttpUserLoginFailed();
						}
					});

					customdialog.setCanceledOnTouchOutside(false);
					if(((AppCompatActivity) mContext).isFinishing() == false) customdialog.show();
				}
				catch(Exception e) {
					e.printStackTrace(); 
					MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
				} 
			}
		}
	}
}
