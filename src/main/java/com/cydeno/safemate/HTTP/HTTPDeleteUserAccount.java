/*
 * Deletes either the signed-in account or a named subordinate account on the server, using one
 * task for both. The two startHTTPDeleteUserAccount overloads set deleteaccounttype, and for a
 * subordinate also the account name, before starting DeleteUserAccount. That flag is read twice
 * later: once to choose which account goes into the POST and once to choose the success message.
 * The background step reduces the JSON reply to one integer, and onPostExecute turns it into a
 * dialog whose OK button calls the listener's success method for 0 and its failure method for
 * anything else. A WaitDialog is shown while the request runs.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteUserAccountListener;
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

public class HTTPDeleteUserAccount
{
    private Context mContext;
    private Database mDatabase;
    private JSONParser jsonparser = new JSONParser();

    private CustomDialog progressdialog;
    private SystemManager sysManager;
    private HTTPDeleteUserAccountListener deleteuserlistener;

    /**
     * Set by whichever overload started the task, to either DELETE_MASTER_ACCOUNT or
     * DELETE_SUBORDINATE_ACCOUNT.
     */
    private int deleteaccounttype;
    /**
     * Used only when deleteaccounttype is DELETE_SUBORDINATE_ACCOUNT. The no-argument start leaves
     * any earlier value in place, where it is ignored.
     */
    private String subaccount;

    private static final int DELETE_MASTER_ACCOUNT = 0;
    private static final int DELETE_SUBORDINATE_ACCOUNT = 1;


    public HTTPDeleteUserAccount(Context context)
    {
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPDeleteUserAccountListener(HTTPDeleteUserAccountListener listener){
        deleteuserlistener = listener;
    }

    /**
     * Deletes the account that SystemManager currently holds. The name is read in the background
     * step, not here.
     */
    public void startHTTPDeleteUserAccount(){
        MainDefine.DEBUG_PRINTLN("->In startHTTPDeleteUserAccount");
        deleteaccounttype = DELETE_MASTER_ACCOUNT;
        new DeleteUserAccount().execute();
    }

    /**
     * Both fields must be set before execute, since the background step reads them.
     */
    public void startHTTPDeleteUserAccount(String subaccount){
        MainDefine.DEBUG_PRINTLN("->In startHTTPDeleteUserAccount");
        this.subaccount = subaccount;
        deleteaccounttype = DELETE_SUBORDINATE_ACCOUNT;
        new DeleteUserAccount().execute();
    }

    class DeleteUserAccount extends AsyncTask<String, String, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // Static show and dismiss calls, so this class keeps no reference to the wait dialog.
            WaitDialog.show(R.string.custom_dialog_wait_title_text);
        }

        @Override
        protected Integer doInBackground(String... args)
        {
            int result = -1;

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // Both branches post the same two keys. Only the account value differs, and for the
            // master case it is taken from SystemManager.
            if(deleteaccounttype == DELETE_MASTER_ACCOUNT)
            {
                params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
                params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            }
            else
            {
                params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
                params.add(new BasicNameValuePair("account", subaccount));
            }

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_user.php"),
                    "POST", params);
            if(json == null){
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Delete User = " + json.toString());

            try
            {
                // 0 passes through, other results are replaced by errno, and a parse error gives
                // -1. onPostExecute therefore sees -1, 0 or a server error number.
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

            // The wait dialog is closed first, so the wait indicator is gone whichever branch
            // follows.
            WaitDialog.dismiss();

            // Any code outside 0, 1 and 17 falls into the network warning, including -1 and
            // unlisted errno values.
            if(result != 0 && result != 1 && result != 17)
            {
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_network_abnormal);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteuserlistener != null){
                            deleteuserlistener.onHttpDeleteUserAccountFailed();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
            else if(result == 0)
            {
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);

                // Both kinds of account share the same success path. Only the message depends on
                // which overload started the task.
                if(deleteaccounttype == DELETE_MASTER_ACCOUNT){
                    mdialog.setMessage(R.string.personal_account_manage_password_dialog_delete_account_success);
                }else{
                    mdialog.setMessage(R.string.subsite_account_edit_dialog_delete_subsite_success);
                }

                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteuserlistener != null){
                            deleteuserlistener.onHttpDeleteUserAccountSuccess();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
            else if(result == 1)
            {
                // errno 1 shows the missing-parameter message and reports failure on OK.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_required_parameter_missing);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteuserlistener != null){
                            deleteuserlistener.onHttpDeleteUserAccountFailed();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
            else if(result == 17)
            {
                // errno 17 shows the account-not-exist message and reports failure on OK.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_account_not_exist);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteuserlistener != null){
                            deleteuserlistener.onHttpDeleteUserAccountFailed();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
        }
    }
}
