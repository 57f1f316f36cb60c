/*
 * Asks the server for a captcha, choosing the server and the parameters by request type. Type 0
 * picks a regional host from the phone country code. Type 2 uses the current server domain. Types
 * 1 and 3 try each configured domain in turn with an account instead of a phone. The start
 * overloads store their arguments in fields that GetCaptchaFromServer reads in the background, so
 * the fields must be set before execute, as both overloads do. The code computed in doInBackground
 * is not passed on; the listener is only told that the request finished.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.blankj.utilcode.util.LogUtils;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetCaptchaListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.Util.PhoneBase;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetCaptcha{
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private JSONParser jsonparser = new JSONParser();
	
	private String country_code;
	private String phone_code;
	private String phone;
	private String account;
	private int type;
	
	//------------------------------------------------------------------------------------------------
	private HTTPGetCaptchaListener getcaptchalistener;
	public void setHTTPGetCaptchaListener(HTTPGetCaptchaListener listener) {
		getcaptchalistener = listener;
	}
	
	//------------------------------------------------------------------------------------------------
	public HTTPGetCaptcha(Context context) {
		mContext = context;
		mDatabase = new Database(context);
		sysManager = new SystemManager(context);
	}

	//------------------------------------------------------------------------------------------------
	public void startHTTPGetCaptcha(String phonecode, String phone,int type) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetCaptcha");
		phone_code = phonecode;
		this.phone = phone;
		this.type = type;
		new GetCaptchaFromServer().execute();
	}
	
	//------------------------------------------------------------------------------------------------
	public void startHTTPGetCaptcha(String account,int type) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPGetCaptcha");
		this.account = account;
		this.type = type;
		new GetCaptchaFromServer().execute();
	}

	//------------------------------------------------------------------------------------------------
	class GetCaptchaFromServer extends AsyncTask<String, String, Integer> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();	
		}

		@Override
		protected Integer doInBackground(String... params) {
			List<NameValuePair> httpparams = new ArrayList<NameValuePair>();
			
			int result;
			JSONObject json = null;
			// A type outside 0 to 3 sends nothing, so json stays null and the task returns -1.
			if(type == 0){
				httpparams.add(new BasicNameValuePair("security_code","SECURITY_CODE_PLACEHOLDER"));
				httpparams.add(new BasicNameValuePair("phone_code",phone_code));
				httpparams.add(new BasicNameValuePair("phone", phone));
				httpparams.add(new BasicNameValuePair("type",String.valueOf(type)));
				// Country code "86" goes to one fixed host, codes accepted by
				// PhoneBase.isEuropeAmericasCountries go to a second, and all others go to a
				// third. The host name is resolved with InetAddress.getByName, and its IP address
				// replaces the domain passed to GetPhpUrl. If resolution fails, json stays null
				// and the result is -1.
				if(phone_code.equals("86")){
					try {
						String country_service = InetAddress.getByName("cn.server.example").getHostAddress();
						json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(country_service,"get_sms_captcha_20240320.php"), "POST", httpparams);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}else if(PhoneBase.isEuropeAmericasCountries(phone_code)){
					try {
						String country_service = InetAddress.getByName("eu.server.example").getHostAddress();
						json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(country_service,"get_sms_captcha_20240320.php"), "POST", httpparams);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}else{
					try {
						String country_service = InetAddress.getByName("sg.server.example").getHostAddress();
						json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(country_service,"get_sms_captcha_20240320.php"), "POST", httpparams);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
			}else if(type == 2){
				httpparams.add(new BasicNameValuePair("security_code","SECURITY_CODE_PLACEHOLDER"));
				httpparams.add(new BasicNameValuePair("phone_code",phone_code));
				httpparams.add(new BasicNameValuePair("phone", phone));
				httpparams.add(new BasicNameValuePair("type",String.valueOf(type)));
				
				json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),"get_sms_captcha_20240320.php"), "POST", httpparams);
			}else if(type == 1 || type == 3){
				httpparams.add(new BasicNameValuePair("security_code","SECURITY_CODE_PLACEHOLDER"));
				httpparams.add(new BasicNameValuePair("account", account));
				httpparams.add(new BasicNameValuePair("type",String.valueOf(type)));
				
				// Domains are tried in the order of MainDefine.SERVER_DOMAIN_NAME. A null reply or
				// one without an errno moves on to the next domain. The loop stops at the first
				// reply whose errno is not 17, 6 or 1. Example: the first domain answers errno 17
				// and the second answers errno 5, so the second reply is used. If the last domain
				// returns null, json ends up null even when an earlier domain replied.
				for(String serverdomain:MainDefine.SERVER_DOMAIN_NAME){					
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(serverdomain,"get_sms_captcha_20240320.php"), "POST", httpparams);
					LogUtils.d("json==="+json);
					if(json==null) continue;
					
					int errno;
					try {
						errno = json.getInt("errno");
					} catch (JSONException e) {
						e.printStackTrace();
						continue;
					}
					// Only these error codes move on to the next server
					if(errno != 17 && errno != 6 && errno != 1){
						break;
					}
					MainDefine.DEBUG_PRINTLN("->errno = " + errno);
				}
			}
			
			if (json == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("-->Get Captcha = " + json.toString());
				
				// A result of 0 returns 0, any other result returns errno, and a missing field
				// falls through to -1.
				try {
					result = json.getInt("result");
					if(result == 0){
						return result;
					}else{
						return json.getInt("errno");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				return -1;
			}
		
		}

		@Override
		protected void onPostExecute(Integer result) {
			// The result code is dropped here; only the finish callback is made.
			super.onPostExecute(result);
			if(getcaptchalistener != null){
				getcaptchalistener.onHttpGetCaptchaFinish();
			}
		}

	}


}
