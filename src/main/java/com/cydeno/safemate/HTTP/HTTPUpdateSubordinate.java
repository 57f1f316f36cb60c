/*
 * Posts an edited sub-account's password, e-mail and, optionally, a validity date to the server's
 * update_user_data.php, and reports the outcome through dialogs and a listener. Each of the two
 * start overloads stores its arguments in instance fields and sets issetvalid to say whether
 * valid_date belongs in the request; it then launches the inner AsyncTask. The task shows a wait
 * dialog, runs the request in the background and turns the JSON reply into one integer code.
 * Afterwards it dismisses the wait dialog and shows a dialog for that code. The listener hears of
 * success or failure only when the user presses OK.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPUpdateSubordinateListener;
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

public class HTTPUpdateSubordinate {
	//for progress dialog
	private CustomDialog progressdialog;

	//for http parmeter
	private JSONParser jsonparser = new JSONParser();

	//context
	private Context mContext;

	//for listener define
	private HTTPUpdateSubordinateListener updatesubordinatelistener;

	//for DB define
	private Database mDatabase;

	//for mainapp
	private SystemManager sysManager;

	//for account parameter
	private String subaccount;
	private int countrycode;
	private String password, phone, email;
	private String valid_date;
	/**
	 * This flag decides whether valid_date is posted. Each start overload sets it, so a date
	 * stored by an earlier four-argument call is not sent by a later three-argument call.
	 */
	private boolean issetvalid;


	/**
	 * The context is kept for the result dialogs, and the database and SystemManager helpers are
	 * built from it.
	 */
	public HTTPUpdateSubordinate(Context context) {
		issetvalid = false;
		mContext = context;
		mDatabase = new Database(mContext);
		sysManager = new SystemManager(mContext);
	}
	
	public void setHTTPUpdateSubordinateListener(HTTPUpdateSubordinateListener listener) {
		updatesubordinatelistener = listener;
	}
	
	/**
	 * This overload has no validity date: it clears issetvalid so the form carries only the
	 * security code, account, password and email.
	 */
	public void startHTTPUpdateSubordinate(String account, String _password, String _email) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateSubordinate");

		subaccount = account;
		password = _password;
		email = _email;
		issetvalid = false;

		//call http update server
		new UpdateSubordinateAccount().execute();
	}

	/**
	 * This overload sets issetvalid, so doInBackground appends valid_date as the fifth form field;
	 * the date string is posted exactly as given.
	 */
	public void startHTTPUpdateSubordinate(String account, String _password, String _email, String _valid_date) {
		MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateSubordinate");

		subaccount = account;
		password = _password;
		email = _email;
		valid_date = _valid_date;
		issetvalid = true;

		//call http update server
		new UpdateSubordinateAccount().execute();
	}

	/**
	 * The Integer result is 0 for success, the server's errno for a reported failure, and -1 for
	 * no reply or a missing JSON field.
	 */
	class UpdateSubordinateAccount extends AsyncTask<String, String, Integer> {

		@Override
        protected void onPreExecute() {
            super.onPreExecute();
			// The DialogX WaitDialog is shown without passing a context. onPostExecute dismisses
			// it before any result dialog appears.
			WaitDialog.show(R.string.custom_dialog_wait_title_text);
		}

		@Override
		protected Integer doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("security_code", "SECURITY_CODE_PLACEHOLDER"));
			params.add(new BasicNameValuePair("account", subaccount));
			params.add(new BasicNameValuePair("password", password));
			params.add(new BasicNameValuePair("email", email));
			// valid_date is added only when the four-argument overload started the task.
			if (issetvalid) {
				params.add(new BasicNameValuePair("valid_date", valid_date));
			}
			// A null reply is treated as a network failure and becomes -1.
			JSONObject json_updateuseraccount = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "update_user_data.php"), "POST", params);
			if(json_updateuseraccount == null) {
				return -1;
			} else {
				MainDefine.DEBUG_PRINTLN("-->Update Subordinate = " + json_updateuseraccount.toString());
				try {
					// For {"result":1,"errno":17} the task returns 17, which selects the
					// account-not-exist dialog. A missing key throws JSONException and yields -1.
					int result = json_updateuseraccount.getInt("result");
					if(result == 0) {
						return result;
					} else {
						return json_updateuseraccount.getInt("errno");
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
			WaitDialog.dismiss();
			
			// Only codes 0, 1 and 17 are told apart. -1 and every other errno, for example 5,
			// share the network-abnormal message.
			if(result != 0 && result != 1 && result != 17) {
				//Network is anbormal, please try again
				CustomDialog dialog = new CustomDialog(mContext);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.http_error_network_abnormal);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(updatesubordinatelistener != null) {
							updatesubordinatelistener.onHttpUpdateSubordinateFailed();
						}
					}
				});
				dialog.show();
			} else {
				// Success waits on a dialog here, unlike the key and device updates:
				// onHttpUpdateSubordinateSuccess fires only after OK is pressed.
				if(result == 0) {
					//success
					CustomDialog dialog = new CustomDialog(mContext);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.subsite_account_edit_dialog_modify_subsite_success);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							if(updatesubordinatelistener != null) {
								updatesubordinatelistener.onHttpUpdateSubordinateSuccess();
							}
						}
					});
					dialog.show();
				} else {
					// Errno 1 and 17 get their own dialog; any other failure took the one above.
					if(result == 1) {
						//The required parameters are missing, please try again
						CustomDialog dialog = new CustomDialog(mContext);
						dialog.setTitle(R.string.custom_dialog_warn_title_text);
						dialog.setMessage(R.string.http_error_required_parameter_missing);
						dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(updatesubordinatelistener != null) {
									updatesubordinatelistener.onHttpUpdateSubordinateFailed();
								}
							}
						});
						dialog.show();
					} else if(result == 17) {
						//User Account does not exist, please try again
						CustomDialog dialog = new CustomDialog(mContext);
						dialog.setTitle(R.string.custom_dialog_warn_title_text);
						dialog.setMessage(R.string.http_error_account_not_exist);
						dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								if(updatesubordinatelistener != null) {
									updatesubordinatelistener.onHttpUpdateSubordinateFailed();
								}
							}
						});
						dialog.show();
					}
				}
			}

		}
	}
}
