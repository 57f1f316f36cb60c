/*
 * Adds a sub-account under the account currently stored by SystemManager. First it asks every
 * other configured server whether the name already exists, then it posts the full form to the
 * current server. A start method copies the form values into instance fields and launches an
 * AsyncTask. The task shows a wait dialog, makes both requests on a background thread and returns
 * one integer code. onPostExecute turns that code into a dialog whose OK button calls the
 * listener's success callback for 0 and its failed callback for any other code. The task reads the
 * fields when it runs, so they hold whatever the most recent start call stored.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPAddNewSubordinateListener;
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

public class HTTPAddNewSubordinate {
	
	private Context mContext;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	private JSONParser jsonparser = new JSONParser();
	
	private CustomDialog progressdialog;
	
	private HTTPAddNewSubordinateListener addnewsubordinatelistener;
	
	private String subaccount;
	private String password;
	private String countrycode;
	private String phonecode;
	private String phone;
	private String email;
	
	/**
	 * The six-argument start clears this flag and the seven-argument one sets it, so valid_date is
	 * sent only after the seven-argument form. The default date below is never sent while the flag
	 * is false.
	 */
	private boolean issetvalid = false;
	private String valid_date = "2099-12-12 23:59:59";

	public HTTPAddNewSubordinate(Context context) {
		mContext = context;
		
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPAddNewSubordinateListener(HTTPAddNewSubordinateListener listener)
	{
		addnewsubordinatelistener = listener;
	}
	
	/**
	 * Clears issetvalid, so the request carries no valid_date even if an earlier call on this
	 * instance stored one.
	 */
	public void startHTTPAddNewSubordinate(String account, String pw, String country_code, String phone_code, String number, String mail)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPAddNewSubordinate");
		
		subaccount = account;
		password = pw;
		countrycode = country_code;
		phonecode = phone_code;
		phone = number;
		email = mail;
		issetvalid = false;
		
		new AddNewSubordinateAccount().execute();
	}
	
	/**
	 * valid_time is sent unchanged as valid_date, so callers must format it themselves; the
	 * field's default has the shape "yyyy-MM-dd HH:mm:ss".
	 */
	public void startHTTPAddNewSubordinate(String account, String pw, String country_code, String phone_code, String number, String mail, String valid_time)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPAddNewSubordinate");
		
		subaccount = account;
		password = pw;
		countrycode = country_code;
		phonecode = phone_code;
		phone = number;
		email = mail;
		valid_date = valid_time;
		issetvalid = true;
		
		new AddNewSubordinateAccount().execute();
	}
	
	/**
	 * Returns 0 on success and -1 when no reply arrives or the reply cannot be read. Otherwise it
	 * returns the server's errno. The varargs parameter is ignored; all input comes from the outer
	 * fields.
	 */
	private class AddNewSubordinateAccount extends AsyncTask<String, String, Integer>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			WaitDialog.show(R.string.custom_dialog_wait_title_text);
		}

		@Override
		protected Integer doInBackground(String... arg0) {
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();

        	params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
	        params.add(new BasicNameValuePair("account", subaccount));
	        
	        // Each readable reply overwrites errno, but only 16 ends the check early. Any other
	        // value is dropped, because the add request below sets the return value afresh.
	        int errno = -1;
	        
	        // Ask the other servers whether the account name is already taken
	        for (String domain_name : MainDefine.SERVER_DOMAIN_NAME)
	        {
	        	// Skips empty slots in the domain list and the current server, which receives the
	        	// add request itself further down.
	        	if (domain_name == null)
	        		continue;
	        	else if (domain_name.equals(sysManager.getSharedCurrentServerDomain()))
	        		continue;
	        	
		        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(domain_name, "check_existing_data.php"),
		        		"POST", params);
		        
		        // An unreachable server or unreadable reply is skipped. Failing to reach any other
		        // server does not stop the add.
		        if (json == null)
		        	continue;
		        else
		        {
		        	try {
		        		
		        		errno = json.getInt("errno");
		        		
		        		// Stops before the add; onPostExecute shows the account-exists dialog for
		        		// 16.
		        		if (errno == 16)
		        			return errno;
		        		
					} catch (JSONException e) {
						e.printStackTrace();
					
						continue;
					}
		        }
	        }
	        
	        
	        // A new list is needed because the check list held only security_code and account; the
	        // add request needs every form field plus the master account.
	        params = new ArrayList<NameValuePair>();

        	params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
	        params.add(new BasicNameValuePair("account", subaccount));
	        params.add(new BasicNameValuePair("password", password));
	        params.add(new BasicNameValuePair("country_code", countrycode));
	        params.add(new BasicNameValuePair("phone_code", phonecode));	        
	        params.add(new BasicNameValuePair("phone", phone));
	        params.add(new BasicNameValuePair("email", email));
	        params.add(new BasicNameValuePair("master_account", sysManager.getSharedCurrentAccount()));
	        
	        if (issetvalid == true)
	        	params.add(new BasicNameValuePair("valid_date", valid_date));

	        JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "add_subsite_account.php"),
	        		"POST", params);
	        
	        if (json == null)
	        	return -1;
	        
	        MainDefine.DEBUG_PRINTLN("-->Add New Subordinate = " + json.toString());
	        
	        try {
	        	// Only a result of 0 counts as success; any other result returns the server's
	        	// errno. For example, result 1 with errno 16 returns 16. A missing "result" or
	        	// "errno" key throws JSONException and yields -1.
	        	int result = json.getInt("result");
	        	
	        	if (result == 0)
	        		return result;
	        	else
	        	{
	        		errno = json.getInt("errno");
		        	
		        	return errno;
	        	}
				
	        	
			} catch (JSONException e) {
				e.printStackTrace();
				
				return -1;
			}

			
			
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			WaitDialog.dismiss();
			
			// Runs on the UI thread after doInBackground. Every code except 0, 1 and 16 gets the
			// network-abnormal message, including -1 for no reply and any other server errno. For
			// example, errno 22 lands here.
			if (result != 0 && result != 1 && result != 16)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
					
					@Override
					public void onClick(CustomDialog customdlg) {
						customdlg.dismiss();
						
						// A listener is optional, so the dialog still closes when none was set.
						if (addnewsubordinatelistener != null)
							addnewsubordinatelistener.onHttpAddNewSubordinateFailed();
					}
					
				});
				
				dialog.show();
			}
			else
			{
				// Only codes 0, 1 and 16 reach this branch; all others use the network error dialog above.
				if (result == 0)
				{
					CustomDialog dialog = new CustomDialog(mContext);
					
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.subsite_account_information_dialog_success_message);
					
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						
						@Override
						public void onClick(CustomDialog customdlg) {
							customdlg.dismiss();
							
							// The success callback fires only once the user presses OK, not when
							// the request completes.
							if (addnewsubordinatelistener != null)
								addnewsubordinatelistener.onHttpAddNewSubordinateSuccess();
						}
						
					});
					
					dialog.show();
				}
				else if (result == 1)
				{
					CustomDialog dialog = new CustomDialog(mContext);
					
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.http_error_required_parameter_missing);
					
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						
						@Override
						public void onClick(CustomDialog customdlg) {
							customdlg.dismiss();
							
							if (addnewsubordinatelistener != null)
								addnewsubordinatelistener.onHttpAddNewSubordinateFailed();
						}
						
					});
					
					dialog.show();
				}
				else if (result == 16)
				{
					CustomDialog dialog = new CustomDialog(mContext);
					
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.http_error_account_exist);
					
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						
						@Override
						public void onClick(CustomDialog customdlg) {
							customdlg.dismiss();
							
							if (addnewsubordinatelistener != null)
								addnewsubordinatelistener.onHttpAddNewSubordinateFailed();
						}
						
					});
					
					dialog.show();
				}
			}
			
		}
		
	}
	
	
}
