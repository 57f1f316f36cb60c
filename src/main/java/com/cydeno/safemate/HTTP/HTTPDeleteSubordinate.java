/*
 * Asks the server to delete a subordinate account by name and reports the outcome through a dialog
 * and then the listener. startHTTPDeleteSubordinate stores the account in a field and starts
 * DeleteSubordinateAccount. That task shows a wait dialog, posts the account to the user-deletion
 * endpoint in the background and reduces the JSON reply to one integer code. On the UI thread the
 * code picks one of four messages: success for 0, missing parameter for 1, unknown account for 17
 * and a network warning for anything else. The listener is called only when the user taps OK, with
 * the success method for 0 and the failure method otherwise.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteSubordinateListener;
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

public class HTTPDeleteSubordinate
{
    private Context mContext;
    private Database mDatabase;
    private JSONParser jsonparser = new JSONParser();

    private CustomDialog progressdialog;
    private SystemManager sysManager;
    private HTTPDeleteSubordinateListener deletesubordinatelistener;

    /**
     * Account to delete, set by startHTTPDeleteSubordinate and read later by the background step,
     * so it holds the value from the latest start call.
     */
    private String subaccount;

    public HTTPDeleteSubordinate(Context context)
    {
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPDeleteSubordinateListener(HTTPDeleteSubordinateListener listener){
        deletesubordinatelistener = listener;
    }

    public void startHTTPDeleteSubordinate(String account)
    {
        MainDefine.DEBUG_PRINTLN("->In startHTTPDeleteSubordinate");
        subaccount = account;
        new DeleteSubordinateAccount().execute();
    }

    class DeleteSubordinateAccount extends AsyncTask<String, String, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The wait dialog is kept in a field because onPostExecute must dismiss it. The user
            // may cancel it but not by touching outside it, and cancelling it does not stop the
            // task.
            progressdialog = new CustomDialog(mContext);
            progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
            progressdialog.setWaitProgressBar();
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.setCancelable(true);
            progressdialog.show();
        }

        @Override
        protected Integer doInBackground(String... args)
        {
            // -1 marks an absent or unparsable reply.
            int result = -1;

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("account", subaccount));

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_user.php"),
                    "POST", params);
            if(json == null){
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Delete Subordinate = " + json.toString());

            try
            {
                // 0 means success and is returned as is. Otherwise the errno field replaces it, so
                // the codes 1 and 17 tested in onPostExecute come from errno. A JSONException,
                // such as a missing errno, turns the code into -1.
                result = json.getInt("result");
                if(result == 0)
                {
                }
                else
                {
                    result = json.getInt("errno");
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
                result = -1;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Integer result)
        {
            super.onPostExecute(result);

            // The wait dialog is closed before any branch runs, so it is gone before the result
            // dialog appears.
            progressdialog.dismiss();

            // This catch-all is tested first. Any code other than 0, 1 and 17 gets the network
            // warning, including -1 from a failed request and unlisted errno values such as 5.
            if(result != 0 && result != 1 && result != 17)
            {
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_network_abnormal);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deletesubordinatelistener != null){
                            deletesubordinatelistener.onHttpDeleteSubordinateFailed();
                        }
                    }
                });
                mdialog.show();
            }
            else if(result == 0)
            {
                // Success reaches the listener only from the OK button, so the caller's follow-up
                // waits for the user.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.subsite_account_edit_dialog_delete_subsite_success);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deletesubordinatelistener != null){
                            deletesubordinatelistener.onHttpDeleteSubordinateSuccess();
                        }
                    }
                });
                mdialog.show();
            }
            else if(result == 1)
            {
                // errno 1 shows the required-parameter-missing message and then reports failure.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_required_parameter_missing);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deletesubordinatelistener != null){
                            deletesubordinatelistener.onHttpDeleteSubordinateFailed();
                        }
                    }
                });
                mdialog.show();
            }
            else if(result == 17)
            {
                // errno 17 shows the account-does-not-exist message, and it still counts as
                // failure for the listener.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_account_not_exist);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deletesubordinatelistener != null){
                            deletesubordinatelistener.onHttpDeleteSubordinateFailed();
                        }
                    }
                });
                mdialog.show();
            }
        }
    }
}
