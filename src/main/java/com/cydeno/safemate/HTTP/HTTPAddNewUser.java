/*
 * Registers a new user by posting the form fields and a device token to user_register.php on one
 * of three regional hosts. The host is chosen from the phone code and the country code. The start
 * method stores the inputs in fields and runs an AsyncTask. That task shows a wait dialog and
 * resolves the chosen host name to an IP address on the background thread. It then builds the
 * request URL from that address and reduces the reply to one integer code. onPostExecute maps
 * codes 0, 1 and 16 to their own dialogs and every other code to a network-error dialog. Pressing
 * OK reports success to the listener only for 0.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPAddNewUserListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPAddNewUser {
	
	private Context mContext;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	private JSONParser jsonparser = new JSONParser();
	
	private CustomDialog progressdialog;
	
	private HTTPAddNewUserListener addnewuserlistener;
	
	private String account;
	private String password;
	private String countrycode;
	private String phonecode;
	private String phone;
	private String email;
	/**
	 * Sent as the "devicetoken" parameter along with the account details.
	 */
	private String devicetoken;

	public HTTPAddNewUser(Context context) {
		mContext = context;
		
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPAddNewUserListener(HTTPAddNewUserListener listener)
	{
		addnewuserlistener = listener;
	}
	
	public void startHTTPAddNewUser(String acc, String pw, String country_code, String phone_code, String number, String mail, String device_token)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPAddNewUser");
		
		account = acc;
		password = pw;
		countrycode = country_code;
		phonecode = phone_code;
		phone = number;
		email = mail;
		devicetoken = device_token;
		
		new NewUserRegister().execute();
	}
	
	/**
	 * Returns 0 on success and -1 when the host cannot be resolved or the reply is missing or
	 * unreadable. Otherwise it returns the server's errno. All input comes from the outer fields,
	 * not the varargs.
	 */
	class NewUserRegister extends AsyncTask<String, String, Integer>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			WaitDialog.show(R.string.custom_dialog_wait_title_text);
		}

		@Override
		protected Integer doInBackground(String... arg0) {

	        // Stays null if the chosen branch throws UnknownHostException, which later returns -1.
	        JSONObject json = null;

	        List<NameValuePair> params = new ArrayList<NameValuePair>();

        	params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
	        params.add(new BasicNameValuePair("account", account));
	        params.add(new BasicNameValuePair("password", password));
	        params.add(new BasicNameValuePair("country_code", countrycode));
	        params.add(new BasicNameValuePair("phone_code", phonecode));	        
	        params.add(new BasicNameValuePair("phone", phone));
	        params.add(new BasicNameValuePair("email", email));
	        params.add(new BasicNameValuePair("devicetoken", devicetoken));
	        
	        // Register on the regional server chosen by phone code / country
	        if (phonecode.equals("86") || countrycode.equals("CN"))
	        {
		        try {
					// InetAddress.getByName does a DNS lookup, so it must stay off the UI thread,
					// which doInBackground guarantees.
					InetAddress address = InetAddress.getByName("www.primary-host.example");  
					
					// The URL is built from the textual IP address rather than the host name.
					String ip = address.getHostAddress();
					
			        json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "user_register.php"),
			        		"POST", params);
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
	        }
	        else if (PhoneBase.isEuropeAmericasCountries(phonecode))
	        {
	        	try {
					InetAddress address = InetAddress.getByName("www.europe-host.example");  
					
					String ip = address.getHostAddress();
					
			        json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "user_register.php"),
			        		"POST", params);
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
	        }
	        else
	        {
	        	try {
					InetAddress address = InetAddress.getByName("www.asia-host.example");  
					
					String ip = address.getHostAddress();
					
			        json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "user_register.php"),
			        		"POST", params);
				} catch (UnknownHostException e) {
					e.printStackTrace();
				}
	        }
	        
	        if (json == null)
	        	return -1;
	        
	        
	        
	        MainDefine.DEBUG_PRINTLN("-->Register New User = " + json.toString());
	        
	        try {
	        	// A result of 0 returns 0; any other result returns errno. For example, result 1
	        	// with errno 16 returns 16, which onPostExecute shows as account-exists. A missing
	        	// key gives -1.
	        	int result = json.getInt("result");
	        	
	        	if (result == 0)
	        		return result;
	        	else
	        	{
	        		int errno = json.getInt("errno");
		        	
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
			
			// Any code other than 0, 1 or 16 shows the network-abnormal message. That includes -1
			// and any server errno without its own branch.
			if (result != 0 && result != 1 && result != 16)
			{
				CustomDialog dialog = new CustomDialog(mContext);
				
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
					
					@Override
					public void onClick(CustomDialog customdlg) {
						customdlg.dismiss();
						
						if (addnewuserlistener != null)
							addnewuserlistener.onHttpAddNewUserFailed();
					}
					
				});
				
				dialog.show();
			}
			else
			{
				// Codes other than 0, 1 and 16 are handled by the network error dialog above.
				if (result == 0)
				{
					CustomDialog dialog = new CustomDialog(mContext);
					
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.user_register_dialog_success_message);
					
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						
						@Override
						public void onClick(CustomDialog customdlg) {
							customdlg.dismiss();
							
							// Success is reported only after the user acknowledges the dialog.
							if (addnewuserlistener != null)
								addnewuserlistener.onHttpAddNewUserSuccess();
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
							
							if (addnewuserlistener != null)
								addnewuserlistener.onHttpAddNewUserFailed();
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
							
							if (addnewuserlistener != null)
								addnewuserlistener.onHttpAddNewUserFailed();
						}
						
					});
					
					dialog.show();
				}
			}
		}
		
	}
}
