/*
 * Checks an SMS captcha for a phone number against the server. With a phone code, the request goes
 * to one regional host chosen from that code. Without one, each configured server is tried in turn
 * until a reply falls outside a fixed set of errno values. The start methods store the inputs in
 * fields and run an AsyncTask that shows a wait dialog, sends the request in the background and
 * returns one integer code. On 0 the listener's success callback fires at once. Any other code
 * shows a captcha-error dialog, and its OK button fires the failed callback.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.CheckCaptchaListener;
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

public class HTTPCheckCaptcha {
	
	private Context mContext;
	
	private Database mDatabase;
	private SystemManager sysManager;
	
	private JSONParser jsonparser = new JSONParser();
	
	private CustomDialog progressdialog;
	
	private CheckCaptchaListener checkcaptchalistener;
	
	private int type;
	/**
	 * Null selects the loop over all configured servers in doInBackground; a value selects a
	 * single regional host.
	 */
	private String phonecode = null;
	private String phone;
	private String captcha;

	public HTTPCheckCaptcha(Context context) {
		mContext = context;
		
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPCheckCaptchaListener(CheckCaptchaListener listener)
	{
		checkcaptchalistener = listener;
	}
	
	public void startHTTPCheckCaptcha(String phone_number, String code, int mode)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPCheckCaptcha");
		
		phone = phone_number;
		captcha = code;
		type = mode;
		
		new CheckCaptchaFromServer().execute();
	}
	
	public void startHTTPCheckCaptcha(String vcode, String phone_number, String code, int mode)
	{
		MainDefine.DEBUG_PRINTLN("->In startHTTPCheckCaptcha");
		
		phonecode = vcode;
		phone = phone_number;
		captcha = code;
		type = mode;
		
		new CheckCaptchaFromServer().execute();
	}
	
	/**
	 * Returns 0 on success and -1 when no usable reply arrived. Otherwise it returns the server's
	 * errno.
	 */
	class CheckCaptchaFromServer extends AsyncTask<String, String, Integer>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			WaitDialog.show(R.string.custom_dialog_wait_title_text);
		}

		@Override
		protected Integer doInBackground(String... args) {

			JSONObject json = null;

			List<NameValuePair> params = new ArrayList<NameValuePair>();
	        
        	params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
        	params.add(new BasicNameValuePair("phone", phone));
        	params.add(new BasicNameValuePair("captcha", captcha));
        	// The mode is sent as its decimal string, for example 2 becomes "2".
        	params.add(new BasicNameValuePair("type", String.valueOf(type)));
	        
        	if (phonecode != null)
        	{
        		// "86" goes to the first host, and codes accepted by
        		// PhoneBase.isEuropeAmericasCountries go to the second. All other codes go to the
        		// third. If the DNS lookup fails, json stays null and the task returns -1.
        		if (phonecode.equals("86")) {
        			try {
						InetAddress address = InetAddress.getByName("www.primary-host.example");  //获取域名ip
						
						String ip = address.getHostAddress();
	        			
	        			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "check_sms_captcha.php"),
	        					"POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
				else if (PhoneBase.isEuropeAmericasCountries(phonecode)) {
					try {
						InetAddress address = InetAddress.getByName("www.europe-host.example");  //获取域名ip
						
						String ip = address.getHostAddress();
	        			
	        			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "check_sms_captcha.php"),
	        					"POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
				else {
					try {
						InetAddress address = InetAddress.getByName("www.asia-host.example");  //获取域名ip
						
						String ip = address.getHostAddress();
	        			
	        			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(ip, "check_sms_captcha.php"),
	        					"POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
        	}
        	else
        	{
	        	// Try each server, moving on while it answers with one of these error codes
	        	for (String domain_name : MainDefine.SERVER_DOMAIN_NAME)
	        	{
	        		json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(domain_name, "check_sms_captcha.php"),
	        				"POST", params);
	        		
	        		if (json != null)
	        		{
	        			try 
	        			{
	        				int errno = json.getInt("errno");
						
	        				// For these four codes the loop logs and tries the next server. Any
	        				// other errno ends the loop with that reply kept. A reply without
	        				// "errno" throws, is caught, and the loop continues. If no reply ends
	        				// the loop, json holds the last server's reply, null included, and
	        				// that is what gets evaluated below.
	        				if (errno == 22 || errno == 17 || errno == 6 || errno == 1)
	        				{
	        					MainDefine.DEBUG_PRINTLN("->errno = " + errno);
	        				}
	        				else
	        					break;
						} 
	        			catch (JSONException e) 
	        			{
							e.printStackTrace();
						}
	        		}
	        	}
        	}
        	
	        if (json == null)
	        	return -1;
	        
	        MainDefine.DEBUG_PRINTLN("-->Check Captcha = " + json.toString());
	        
	        try {
	        	// A result of 0 returns 0; any other result returns errno. A missing key returns
	        	// -1.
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
		protected void onPostExecute(Integer errno) {
			super.onPostExecute(errno);
			
			WaitDialog.dismiss();
			
			// Any nonzero code, including -1 for a network failure, shows the captcha-error
			// message rather than a separate network message.
			if (errno == 0)
			{
				if (checkcaptchalistener != null)
					checkcaptchalistener.onHttpCheckCaptchaSuccess();
			}
			else
			{
				CustomDialog dialog = new CustomDialog(mContext);
				
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_captcha_error);
				
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
					
					@Override
					public void onClick(CustomDialog customdlg) {
						customdlg.dismiss();
						
						if (checkcaptchalistener != null)
							checkcaptchalistener.onHttpCheckCaptchaFailed();
					}
					
				});
				
				// The dialog cannot be closed by a touch outside it, and the failed callback is
				// fired only from the OK handler.
				dialog.setCanceledOnTouchOutside(false);
				
				dialog.show();
			}
		}
		
	}
}
