/*
 * Posts a place's account, name, image, description and type to update_place_data.php and shows a
 * wait dialog while the request runs. startHTTPUpdatePlaceData stores the values in fields that
 * the UpdatePlaceData task reads, and the phone country code picks the server that receives them.
 * onPostExecute dismisses the wait dialog. On success it tells the optional listener at once;
 * otherwise it shows a warning dialog and reports the failure only after the user presses OK.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdatePlaceListener;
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

public class HTTPUpdatePlaceData {
	private Context mContext;
	private SystemManager sysManager;
	private Database mDatabase;
	private JSONParser jsonparser = new JSONParser();
	private CustomDialog progressdialog;
	private HTTPUpdatePlaceListener updateplacelistener;
	
	private String account;
	private String placename;
	private String placeimage;
	private String placedescription;
	private int placetype;
	/**
	 * A null value sends the request to the stored current server; any other value makes
	 * doInBackground choose one of three regional servers.
	 */
	private String phonecode;
	
	public HTTPUpdatePlaceData(Context context) {
		this.mContext = context;
		// Create Database helper
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPUpdatePlaceDataListener(HTTPUpdatePlaceListener listener) {
		updateplacelistener = listener;
	}
	
	public void startHTTPUpdatePlaceData(String account, String phonecode, int type, String name, String image, String description) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdatePlaceData");
		this.account = account;
		this.phonecode = phonecode;
		this.placetype = type;
		this.placename = name;
		this.placeimage = image;
		this.placedescription = description;
		
		new UpdatePlaceData().execute();
	}
	
	class UpdatePlaceData extends AsyncTask<String, String, Integer> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The wait dialog cannot be closed by a touch outside it, but setCancelable(true)
			// leaves other cancel actions, such as the back key, able to close it.
			progressdialog = new CustomDialog(mContext);
			progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
			progressdialog.setWaitProgressBar();
			progressdialog.setCanceledOnTouchOutside(false);
			progressdialog.setCancelable(true);
			progressdialog.show();
		}
		
		@Override
		protected Integer doInBackground(String... args) {
			// request data to http
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Build Parameters
			params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("name", placename));
			params.add(new BasicNameValuePair("image", placeimage));
			params.add(new BasicNameValuePair("descriptions", placedescription));
			params.add(new BasicNameValuePair("type", String.valueOf(placetype)));
			// device_number is always sent as the string "0".
			params.add(new BasicNameValuePair("device_number", String.valueOf(0)));
			
			JSONObject jsonobject = null;
			
			// Routing: null uses the stored domain, "86" uses the first regional host, codes that
			// PhoneBase.isEuropeAmericasCountries accepts use the second, and every other code
			// uses the third.
			if(phonecode == null) {
				jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_place_data.php"), "POST", params);
			}
			else {
				// Pick the regional server by the phone country code
				if(phonecode.equals("86")) {
					try {
						// The host name is resolved to an IP address, and that address rather than
						// the name goes to GetPhpUrl. If resolution fails, the exception is
						// printed, jsonobject stays null and the method returns -1. The other two
						// branches work the same way.
						InetAddress addr = InetAddress.getByName("www.cloudserver-cn.example");
				        String hostaddr = addr.getHostAddress();
						jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(hostaddr, "update_place_data.php"), "POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
				else if(PhoneBase.isEuropeAmericasCountries(phonecode)) {
					try {
						InetAddress addr = InetAddress.getByName("www.cloudserver-eu.example");
				        String hostaddr = addr.getHostAddress();
						jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(hostaddr, "update_place_data.php"), "POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
				else {
					try {
						InetAddress addr = InetAddress.getByName("www.cloudserver-asia.example");
				        String hostaddr = addr.getHostAddress();
						jsonobject = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(hostaddr, "update_place_data.php"), "POST", params);
					} catch (UnknownHostException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Here -1 covers both an unreachable server and an unresolved host, and onPostExecute
			// shows the network warning for either one.
			if (jsonobject == null) {
				return -1;
			}
			else {
				MainDefine.DEBUG_PRINTLN("-->Update Place = " + jsonobject.toString());
				
				// Get Result
				int result = -1;
				try {
					// A result of 0 means success; otherwise errno is returned, so a reply of
					// result 1 with errno 3 gives 3, and a reply that lacks either key gives -1.
					result = jsonobject.getInt("result");
					if(result == 0) {
						return result;
					}
					else {
						result = jsonobject.getInt("errno");
						return result;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					return -1;
				}
			}	
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			
			// The wait dialog is dismissed before any branch runs, so it is never left showing
			// behind a warning.
			progressdialog.dismiss();
			
			// -1 means there was no usable reply; the listener's failure callback waits until the
			// user closes this warning with OK.
			if (result == -1) {
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(updateplacelistener != null) {
							updateplacelistener.onHttpUpdatePlaceDataFailed();
						}
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
			}
			else {
				// Success goes straight to the listener, with no dialog.
				if(result == 0) {
					if(updateplacelistener != null) {
						updateplacelistener.onHttpUpdatePlaceDataSuccess();
					}
				}
				else {
					// Any other value is a server errno, and every errno gets the same generic
					// update-failed message rather than a message for each code.
					CustomDialog dialog = new CustomDialog(mContext);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.manage_place_image_dialog_update_failed);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(updateplacelistener != null) {
								updateplacelistener.onHttpUpdatePlaceDataFailed();
							}
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		}
	}
}
