/*
 * Registers a device with the signed-in account on the current server over HTTP, after first
 * asking every other configured server whether the device is already bound there. A caller sets
 * the listener, then calls either start overload; it stores the MAC, type and project in fields
 * and launches AddNewDevice. That task's background step makes the requests and returns an error
 * number, which its UI step turns into a warning dialog or the listener's finish callback. If the
 * device is bound to another account on the current server, the dialog can launch
 * DeviceUnbindRequest, which reuses those fields and the owner account captured from the bind
 * reply.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UDP.UDPPackageParse;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request state lives in instance fields that the tasks read in the background, so a second start
 * call made while a task runs overwrites the values that task is using.
 */
public class HTTPAddNewDevice {
	private Context mContext;
	private Database mDatabase;
	private SystemManager sysManager;
	private String devicemac;
	private int deviceproject;
	private int devicetype;
	/**
	 * Set true only when a server other than the current one reports errno 33. The errno 33 dialog
	 * uses it to choose between a plain notice and an offer to request unbinding. It is reset at
	 * the start of every AddNewDevice run.
	 */
	private boolean nonlocalbindflag = false;
	/**
	 * Holds the owner account from the first entry of a bind reply's message array.
	 * DeviceUnbindRequest sends it as the account to unbind from, so it only has meaning after
	 * AddNewDevice got errno 33.
	 */
	private String phone;
	private String maskphone;
	/**
	 * Positions in the device type byte array taken from the UDP package: byte 0 holds the project
	 * and byte 1 holds the type.
	 */
	public static final int DEVICE_PROJECT_INDEX = 0;
	public static final int DEVICE_TYPE_INDEX = 1;
	private HTTPAddNewDeviceListener adddevicelistener;
	// JSON Parser
	private JSONParser jsonparser = new JSONParser();
	
	/**
	 * sysManager supplies the current account and server domain that both tasks read. mContext is
	 * also used to build every dialog.
	 */
	public HTTPAddNewDevice(Context context) {
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPAddNewDeviceListener(HTTPAddNewDeviceListener listener) {
		adddevicelistener = listener;
	}
	
	/**
	 * The source MAC must have at least six bytes; each one is rendered by byteToStrHex and the
	 * six are joined with colons. The type bytes are widened to int with their sign, so a byte
	 * 0x80 is sent as -128.
	 */
	public void startHTTPAddNewDevice(UDPPackageParse recvpackge) {
		byte[] mac;
		byte[] type;
		
		type = recvpackge.getDeviceType();
		mac = recvpackge.getSourceMac();
		devicemac = DataManager.byteToStrHex(mac[0]) + ":" + DataManager.byteToStrHex(mac[1]) + ":" +
					DataManager.byteToStrHex(mac[2]) + ":" + DataManager.byteToStrHex(mac[3]) + ":" +
					DataManager.byteToStrHex(mac[4]) + ":" + DataManager.byteToStrHex(mac[5]);
		devicetype = type[DEVICE_TYPE_INDEX];
		deviceproject = type[DEVICE_PROJECT_INDEX];
	
		new AddNewDevice().execute();
	}
	
	/**
	 * The MAC string is sent exactly as given, with no formatting or checks.
	 */
	public void startHTTPAddNewDevice(String mac, int type, int project) {	
		devicemac = mac;
		devicetype = type;
		deviceproject = project;
	
		new AddNewDevice().execute();
	}
	
	/**
	 * Keeps the first three characters and everything from index 7 on, with four asterisks
	 * between, so abcdefghijk becomes abc****hijk and abcdefgh becomes abc****h. Values of seven
	 * characters or fewer are shown unmasked. On a JSON error, both fields keep whatever they held
	 * before.
	 */
	private void getMaskPhone(JSONArray json) {
		try {
			JSONObject object = json.getJSONObject(0);
			phone = object.getString("account");
			if(phone.length()>7) {
				maskphone = phone.substring(0, 3) + "****" + phone.substring(7);
			} else {
				maskphone = phone;
			}
			MainDefine.DEBUG_PRINTLN("-->maskphone = " + maskphone);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs only after the user accepts the offer in the local errno 33 dialog. It asks the current
	 * server to release the device from the account in phone, on behalf of the signed-in account.
	 * Each outcome it handles ends with onHttpAddNewDeviceFailed, even when the request was sent,
	 * because the device is still not added.
	 */
	class DeviceUnbindRequest extends AsyncTask<String, String, Integer> {

		 @Override
		 protected void onPreExecute() {
			 super.onPreExecute();
		 }

		@Override
		protected Integer doInBackground(String... params) {
			/*** Device unbind request ***/
			JSONObject json;
			int RESULT_FLAG;
			List<NameValuePair> unbind_param = new ArrayList<NameValuePair>();
			unbind_param.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			unbind_param.add(new BasicNameValuePair("account", phone));
			unbind_param.add(new BasicNameValuePair("mac", devicemac));
			unbind_param.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
			unbind_param.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
			unbind_param.add(new BasicNameValuePair("request_account", sysManager.getSharedCurrentAccount()));
			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "device_unbind_request.php"), 
												"POST", unbind_param);
			
			// A failed request and an unparsable reply both map to -1, which the UI step reports
			// as a network problem.
			if(json==null) {
				return -1;
			}
			
			// print request result
			MainDefine.DEBUG_PRINTLN("-->Device unbind request = " + json.toString());
			
			try {
				// A result of 0 returns 0, and any other result returns the server's errno. A
				// missing key throws and falls through to -1.
				RESULT_FLAG = json.getInt("result");  
				if(0 == RESULT_FLAG/* Success */){ 
					return RESULT_FLAG;
				} else {
					return json.getInt("errno");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return -1;
		}

		 @Override
		 protected void onPostExecute(Integer errorno) {
			 super.onPostExecute(errorno);
			 
			 // Only -1, 0, 1, 17 and 35 are handled. Any other value shows nothing and never calls
			 // the listener.
			 if(errorno == -1) {
				 // DNS or network error
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_network_abnormal);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(adddevicelistener != null) {
								adddevicelistener.onHttpAddNewDeviceFailed();
							}
						}
					});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 0){
				 // Unbind request sent
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_warn_unbind_device_request_success);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(adddevicelistener != null) {
								adddevicelistener.onHttpAddNewDeviceFailed();
							}
						}
					});
				 
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.setCancelable(false);
				 mCustomDialog.show();
			 } else if(errorno == 1) { 
				 // required parameter missing
				 CustomDialog mCustomDialog= new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_required_parameter_missing);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(adddevicelistener != null) {
								adddevicelistener.onHttpAddNewDeviceFailed();
							}
						}
					});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 17) { 
				 // account not exist
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_account_not_exist);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
		
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(adddevicelistener != null) {
								adddevicelistener.onHttpAddNewDeviceFailed();
							}
						}
					});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 35) {
				 // device not exist
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_device_not_exist);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(adddevicelistener != null) {
								adddevicelistener.onHttpAddNewDeviceFailed();
							}
						}
					});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 }
		 }
	}
	
	/**
	 * Background Async Task to add new device request
	 * */
	class AddNewDevice extends AsyncTask<String, String, Integer> {

		 @Override
		 protected void onPreExecute() {
			 super.onPreExecute();
		 }

		/**
		 * Returns 0 on success, -1 on a network or parse failure, or the server's errno. The check
		 * against the other servers runs first, so a device bound elsewhere never reaches
		 * add_new_device.
		 */
		@Override
		protected Integer doInBackground(String... params) {
			/* new device check */
			JSONObject json;
			int RESULT_FLAG;
			List<NameValuePair> bind_param = new ArrayList<NameValuePair>();
			bind_param.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			bind_param.add(new BasicNameValuePair("mac", devicemac));
			bind_param.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
			bind_param.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
			
			// Check whether the device is already bound on the other servers
			nonlocalbindflag = false;
			// Each configured domain except the current one gets the same check request. A null
			// reply, a JSON error or any errno other than 33 just moves on to the next domain.
			for(String servername : MainDefine.SERVER_DOMAIN_NAME) {
				if(!servername.equals(sysManager.getSharedCurrentServerDomain())) {
					json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(servername, "check_existing_data.php"), 
														"POST", bind_param);
					if(json != null) {
						// print request result
						MainDefine.DEBUG_PRINTLN("->Check Device Existing = " + json.toString());
		
						try {
							RESULT_FLAG = json.getInt("errno");  
							// The first errno 33 ends the search at once. The flag is set and the
							// owner account is captured before returning, so onPostExecute can
							// show it.
							if(33 == RESULT_FLAG/* Device have bound */){
								nonlocalbindflag = true;
								JSONArray json_message = json.getJSONArray("message");
								getMaskPhone(json_message);
								return RESULT_FLAG;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
			
			// Unlike the check request, this one also carries the signed-in account, which the
			// device is to be added to.
			List<NameValuePair> create_param = new ArrayList<NameValuePair>();
			create_param.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
			create_param.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
			create_param.add(new BasicNameValuePair("mac", devicemac));
			create_param.add(new BasicNameValuePair("type", String.valueOf(devicetype)));
			create_param.add(new BasicNameValuePair("project", String.valueOf(deviceproject)));
			json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "add_new_device.php"), 
												"POST", create_param);
			
			if(json==null) {
				return -1;
			}
			
			// print request result
			MainDefine.DEBUG_PRINTLN("-->Add New Device = " + json.toString());
			
			try {
				// Here errno 33 comes from the current server, so nonlocalbindflag stays false and
				// the dialog will offer an unbind request.
				RESULT_FLAG = json.getInt("result");  
				if(0 == RESULT_FLAG/* Success */){ 
					return RESULT_FLAG;
				} else {
					RESULT_FLAG = json.getInt("errno");
					if(33 == RESULT_FLAG) {
						JSONArray json_message = json.getJSONArray("message");
						getMaskPhone(json_message);
					}
					return RESULT_FLAG;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return -1;
		}

		 @Override
		 protected void onPostExecute(Integer errorno) {
			 super.onPostExecute(errorno);
			 
			 // The handled codes are -1, 0, 1, 17, 32 and 33. Any other value ends the flow with
			 // no dialog and no listener call.
			 if(errorno == -1) {
				 // DNS or network error
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_network_abnormal);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(adddevicelistener != null) {
							adddevicelistener.onHttpAddNewDeviceFailed();
						}
					}
				});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 0){
				 // Bind device sucess
				 if(adddevicelistener != null) {
					 // Success is the only outcome that reports through onHttpAddNewDeviceFinish,
					 // and it shows no dialog.
					 adddevicelistener.onHttpAddNewDeviceFinish();
				 }
			 } else if(errorno == 1) { 
				 // required parameter missing
				 CustomDialog mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_required_parameter_missing);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(adddevicelistener != null) {
							adddevicelistener.onHttpAddNewDeviceFailed();
						}
					}
				});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 17) { 
				 // account not exist
				 CustomDialog mCustomDialog;
				 mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_account_not_exist);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(adddevicelistener != null) {
							adddevicelistener.onHttpAddNewDeviceFailed();
						}
					}
				});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 32) { 
				 // device type unknown
				 CustomDialog mCustomDialog;
				 mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 mCustomDialog.setMessage(R.string.http_error_unknown_device_type);
				 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(adddevicelistener != null) {
							adddevicelistener.onHttpAddNewDeviceFailed();
						}
					}
				});
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 } else if(errorno == 33) {
				 // device have bound
				 CustomDialog mCustomDialog;
				 mCustomDialog = new CustomDialog(mContext);
				 mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
				 // Bound on another server: the dialog only informs the user, appending the masked
				 // owner account to the first message text, and its OK button reports failure.
				 if(nonlocalbindflag) {
					 mCustomDialog.setMessage(mContext.getResources().getString(R.string.http_error_device_have_bound1)+maskphone);
					 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			
							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(adddevicelistener != null) {
									adddevicelistener.onHttpAddNewDeviceFailed();
								}
							}
						});
				 } else {
					 // Bound on the current server: the message gains a second text, and the apply
					 // button starts DeviceUnbindRequest using the phone and device fields still
					 // held from this run. The cancel button reports failure instead.
					 mCustomDialog.setMessage(mContext.getResources().getString(R.string.http_error_device_have_bound1)+maskphone+
							 mContext.getResources().getString(R.string.http_error_device_have_bound2));
					 mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_apply_btn_text, new OnOKCustomDialogListener() {
			
							@Override
							public void onClick(CustomDialog dialog) {
								// The listener is not called here; DeviceUnbindRequest's dialogs
								// report failure once its request completes.
								dialog.dismiss();
								// send unbind request
								new DeviceUnbindRequest().execute();
							}
						});
					 mCustomDialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {

							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(adddevicelistener != null) {
									adddevicelistener.onHttpAddNewDeviceFailed();
								}
							}
						});
				 }
				 mCustomDialog.setCanceledOnTouchOutside(false);
				 mCustomDialog.show();
			 }
		 }
	}

}
