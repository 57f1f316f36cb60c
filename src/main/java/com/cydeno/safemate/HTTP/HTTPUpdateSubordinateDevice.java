/*
 * Replaces a sub-account's device list on the server by posting the account name and twenty mac
 * fields, mac1 to mac20, to update_subordinate_device.php. startHTTPUpdateSubordinateDevice stores
 * the account and MAC list in instance fields and launches the inner AsyncTask. The task shows a
 * progress dialog, posts the form in the background and reduces the JSON reply to one integer
 * code. onPostExecute closes the progress dialog and calls the success listener at once for code
 * 0. For a failure it shows a DialogX message dialog whose OK button reports it.
 * updateSubordinateDeviceToDatabase stores the same account and list locally, padded to twenty
 * entries in the same way.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateSubordinateDeviceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPUpdateSubordinateDevice {
	//for progress dialog
	private CustomDialog progressdialog;

	//for http parmeter
	private JSONParser jsonparser = new JSONParser();

	//context
	private Context mContext;

	//for listener define
	private HTTPUpdateSubordinateDeviceListener updatesubordinatedevicelistener;

	//for DB define
	private Database mDatabase;

	//for mainapp
	private SystemManager sysManager;

	//for account parameter
	private String subaccount;
	/**
	 * The MAC addresses are kept in slot order: entry i is posted as mac(i+1). doInBackground
	 * posts every entry, while updateSubordinateDeviceToDatabase keeps only indexes 0 to 19.
	 */
	private ArrayList<String> maclist;
	
	/**
	 * The context is kept for the progress dialog, and the database and SystemManager helpers are
	 * built from it.
	 */
	public HTTPUpdateSubordinateDevice(Context context) {
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPUpdateSubordinateDeviceListener(HTTPUpdateSubordinateDeviceListener listener) {
		updatesubordinatedevicelistener = listener;
	}
	
	/**
	 * The list is stored by reference, not copied, so the task sees any change the caller makes to
	 * it before doInBackground runs.
	 */
	public void startHTTPUpdateSubordinateDevice(String account, ArrayList<String> list) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateSubordinateDevice");
		
		subaccount = account;
		maclist = list;

		//call internal http update server
		new UpdateSubordinateDevice().execute();
	}
	
	/**
	 * maclist must be non-null here, since addAll reads it. The entries are copied into tmplist so
	 * that padding never alters the caller's list. Empty strings are then appended until there are
	 * twenty: with 3 MACs, indexes 3 to 19 become "".
	 */
	private void updateSubordinateDeviceToDatabase() {
		mDatabase.open();
		ArrayList<String> tmplist = new ArrayList<String>();
		tmplist.addAll(maclist);
		//pad the list to 20 entries
		if(maclist.size() < 20) {
			for(int i = maclist.size(); i < 20; i++) {
				tmplist.add("");
			}
		}
	
		mDatabase.insertSubordinateDevice(subaccount,
											tmplist.get(0),
											tmplist.get(1),
											tmplist.get(2),
											tmplist.get(3),
											tmplist.get(4),
											tmplist.get(5),
											tmplist.get(6),
											tmplist.get(7),
											tmplist.get(8),
											tmplist.get(9),
											tmplist.get(10),
											tmplist.get(11),
											tmplist.get(12),
											tmplist.get(13),
											tmplist.get(14),
											tmplist.get(15),
											tmplist.get(16),
											tmplist.get(17),
											tmplist.get(18),
											tmplist.get(19));
		mDatabase.close();
	}
	
	class UpdateSubordinateDevice extends AsyncTask<String, String, Integer> {

		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new dialog is created for each run and kept in progressdialog so onPostExecute can
            // dismiss it. The back key can cancel it (setCancelable true), but touching outside
            // cannot.
            progressdialog = new CustomDialog(mContext);
			progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
			progressdialog.setWaitProgressBar();
			progressdialog.setCanceledOnTouchOutside(false);
			progressdialog.setCancelable(true);
			progressdialog.show();
		}
		
		@Override
        protected Integer doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params.add(new BasicNameValuePair("account", subaccount));
			//always send mac1..mac20, empty ones padded
			if(maclist != null && maclist.size() > 0) {
				for(int i = 0; i < maclist.size(); i++) {
					params.add(new BasicNameValuePair("mac"+(i+1), maclist.get(i)));
				}
				if(maclist.size() < 20) {
					for(int i = maclist.size(); i < 20; i++) {
						params.add(new BasicNameValuePair("mac"+(i+1), ""));
					}
				}
			} else {
				for(int i = 0; i < 20; i++) {
					params.add(new BasicNameValuePair("mac"+(i+1), ""));
				}
			}
			// A null reply becomes -1 and is handled like a network failure.
			JSONObject json_updatesubordinatedevice = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_subordinate_device.php"), "POST", params);
			if(json_updatesubordinatedevice == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("-->Update Subordinate device = " + json_updatesubordinatedevice.toString());
				try {
					// The task returns 0 on success and the server's errno otherwise. A missing
					// key ends in the catch as -1.
					int result = json_updatesubordinatedevice.getInt("result");
					if(result == 0) {
						return result;
					} else {
						return json_updatesubordinatedevice.getInt("errno");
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
			
			// The progress dialog is closed before the code is examined, so it never stays open
			// behind a result dialog.
			progressdialog.dismiss();
			// Codes other than 0, 1 and 17, including -1, share the network-abnormal message.
			if(result != 0 && result != 1 && result != 17) {
				//Network is anbormal, please try again
				MessageDialog.show(R.string.custom_dialog_warn_title_text, R.string.http_error_network_abnormal)
						.setOkButton(R.string.custom_dialog_ok_btn_text, new OnDialogButtonClickListener<MessageDialog>() {
							@Override
							public boolean onClick(MessageDialog baseDialog, View v) {
								if(updatesubordinatedevicelistener != null) {
									updatesubordinatedevicelistener.onHttpUpdateSubordinateDeviceFailed();
								}
								// Returning false from the DialogX click handler lets the dialog
								// close after the listener has been told of the failure.
								return false;
							}
						});
			} else {
				// Success shows no dialog and calls the listener at once, unlike the failure
				// paths, which wait for OK.
				if(result == 0) {
					//success
					if(updatesubordinatedevicelistener != null) {
						updatesubordinatedevicelistener.onHttpUpdateSubordinateDeviceSuccess();
					}
				} else {
					// Errno 1 and 17 get their own dialog; any other failure took the one above.
					if(result == 1) {
						//The required parameters are missing, please try again
						MessageDialog.show(R.string.custom_dialog_warn_title_text, R.string.http_error_required_parameter_missing)
								.setOkButton(R.string.custom_dialog_ok_btn_text, new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										if(updatesubordinatedevicelistener != null) {
											updatesubordinatedevicelistener.onHttpUpdateSubordinateDeviceFailed();
										}
										return false;
									}
								});
					} else if(result == 17) {
						//User Account does not exist, please try again
						MessageDialog.show(R.string.custom_dialog_warn_title_text, R.string.http_error_account_not_exist)
								.setOkButton(R.string.custom_dialog_ok_btn_text, new OnDialogButtonClickListener<MessageDialog>() {
									@Override
									public boolean onClick(MessageDialog baseDialog, View v) {
										if(updatesubordinatedevicelistener != null) {
											updatesubordinatedevicelistener.onHttpUpdateSubordinateDeviceFailed();
										}
										return false;
									}
								});
					}
				}
			}
		}
    }
}
