/*
 * Deletes one remote-controller key on the server and, only when the server reports success,
 * removes the matching row from the local database. startHTTPDeleteRemoteControllerKey stores the
 * device MAC and the two order numbers in fields, then starts the DeleteRemoteControllerKey task.
 * That task's background step posts the three values and reduces the JSON reply to one integer
 * code. onPostExecute branches on that code on the UI thread: 0 deletes locally and calls the
 * listener's success method, and any other value shows a warning dialog whose OK button calls the
 * failure method.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerKeyListener;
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

public class HTTPDeleteRemoteControllerKey
{
    private Context mContext;
    private Database mDatabase;
    private JSONParser jsonparser = new JSONParser();

    private CustomDialog progressdialog;
    private SystemManager sysManager;
    private HTTPDeleteRemoteControllerKeyListener deleteremotecontrollerkeylistener;

    /**
     * Request values shared between the start call and the background task. The task reads them
     * when it runs, and onPostExecute reads them again for the local delete, so they must keep
     * this request's values until the task has finished.
     */
    private String device_mac;
    private int remote_order;
    private int key_order;

    public HTTPDeleteRemoteControllerKey(Context context)
    {
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPDeleteRemoteControllerKeyListener(HTTPDeleteRemoteControllerKeyListener listener){
        deleteremotecontrollerkeylistener = listener;
    }

    public void startHTTPDeleteRemoteControllerKey(String mac, int r_order, int k_order)
    {
        device_mac = mac;
        remote_order = r_order;
        key_order = k_order;
        new DeleteRemoteControllerKey().execute();
    }

    class DeleteRemoteControllerKey extends AsyncTask<String, String, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... args)
        {
            // -1 stands for no reply or an unparsable one, and onPostExecute maps it to the
            // network-error dialog.
            int result = -1;

            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("mac", device_mac));
            params.add(new BasicNameValuePair("r_order", String.valueOf(remote_order)));
            params.add(new BasicNameValuePair("k_order", String.valueOf(key_order)));

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "delete_remote_controller_key.php"),
                    "POST", params);
            // A null reply is treated like a network failure and skips the logging and parsing
            // below.
            if(json == null){
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("->Delete Remote Controller Key = " + json.toString());

            try
            {
                // A result of 0 is kept as is. Any other result is replaced by the server's errno,
                // so onPostExecute sees the error number: for example, result 1 with errno 5
                // returns 5. A missing key throws and becomes -1.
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

            // -1 gets the generic network warning. The failure callback waits until the user taps
            // OK, and touching outside the dialog does not close it.
            if(result == -1)
            {
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_network_abnormal);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteremotecontrollerkeylistener != null){
                            deleteremotecontrollerkeylistener.onHttpDeleteRemoteControllerKeyFailed();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
            else if(result == 0)
            {
                // The local row is removed only after the server confirmed the deletion, so a
                // failed server call leaves the local key in place. The listener is told after the
                // local delete returns.
                deleteRemoteControllerKeyFromDatabase();

                if(deleteremotecontrollerkeylistener != null){
                    deleteremotecontrollerkeylistener.onHttpDeleteRemoteControllerKeySuccess();
                }
            }
            else
            {
                // Every other code, which is any server errno other than 0 and -1, shows the
                // delete-failed message rather than the network one.
                CustomDialog mdialog = new CustomDialog(mContext);
                mdialog.setTitle(R.string.custom_dialog_warn_title_text);
                mdialog.setMessage(R.string.http_error_sql_delete_remote_key_failed);
                mdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(deleteremotecontrollerkeylistener != null){
                            deleteremotecontrollerkeylistener.onHttpDeleteRemoteControllerKeyFailed();
                        }
                    }
                });
                mdialog.setCanceledOnTouchOutside(false);
                mdialog.show();
            }
        }
    }

    /**
     * Passes the three stored request values to deleteData, paired by position with the column
     * names mac, r_order and k_order, so the two arrays must stay in the same order. This runs on
     * the UI thread from onPostExecute and opens and closes the database around the single call.
     */
    private void deleteRemoteControllerKeyFromDatabase(){
        mDatabase.open();
        String columns[] = new String[]{"mac", "r_order","k_order"};
        String values[] = new String[]{device_mac, String.valueOf(remote_order),String.valueOf(key_order)};
        mDatabase.deleteData("remote_controller_key", columns, values);
        mDatabase.close();
    }
}
