/*
 * Downloads the current account's system messages, rebuilds the local system_message table and the
 * new_message counter from them, and opens dialogs for the messages that need the user's
 * attention. One of these is a two-step prompt to accept or refuse a request to unbind a device.
 * startHTTPGetSystemMessage runs the GetSystemMessage task: its background step posts the request
 * and keeps the returned array in the messagedata field. Its UI-thread step then passes that array
 * to ParseMessageToDatabase, which has to run there because it builds dialogs. A server error
 * clears the local messages instead, and a missing or unreadable reply shows an error dialog.
 * Accepting an unbind request also removes that device's local rows through deleteUnbindDevice.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetSystemMessageListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetSystemMessage {
    private static final String TAG = "HTTPGetSystemMessage";

    /**
     * Decision codes sent to HTTPHandleUnbindDevice, together with the device mac, when the user
     * answers an unbind request.
     */
    private static final int UNBIND_DEVICE_REFUSE = 0;
    private static final int UNBIND_DEVICE_AGREE = 1;

    private Context mContext = null;
    private Database mDatabase = null;
    private SystemManager sysManager = null;

    private JSONParser jsonparser = new JSONParser();

    private CustomDialog progressdialog;

    private HTTPGetSystemMessageListener getsystemmessagelistener;

    /**
     * Written by doInBackground when the result is 0 and read by onPostExecute. It carries the
     * message array from the background thread to the UI thread and is only meaningful after a
     * successful request.
     */
    private JSONArray messagedata;

    public HTTPGetSystemMessage(Context c) {
        mContext = c;
        mDatabase = new Database(c);
        sysManager = new SystemManager(c);
    }

    public void setHTTPGetSystemMessageListener(HTTPGetSystemMessageListener gsmlistener) {
        getsystemmessagelistener = gsmlistener;
    }

    /**
     * Each call builds a new task, because an AsyncTask instance can be executed only once.
     */
    public void startHTTPGetSystemMessage() {
        MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateUserData");

        GetSystemMessage gsmessage = new GetSystemMessage();
        gsmessage.execute();
    }

    /**
     * Rebuilds local message state from scratch: the table is emptied and the new_message counter
     * set to 0 before the loop, so afterwards both reflect only this reply. Messages for other
     * accounts are skipped, neither counted nor stored. Level-3 messages only open a dialog and
     * are never inserted. Level-2 messages are inserted after an optional dialog, and every other
     * level is inserted directly.
     */
    private void ParseMessageToDatabase(JSONArray jsonmessage) {
        try {
            mDatabase.open();

            mDatabase.deleteData("system_message");

            // The counter is reset here and then incremented per message. For example, three
            // messages for the current account with status 0, 1 and 2 leave new_message at 2.
            sysManager.setSharedPreferences("user_personal", "new_message", 0);

            for (int i = 0; i < jsonmessage.length(); i++) {
                JSONObject job = jsonmessage.getJSONObject(i);
                String account = job.getString("account");
                final int levelregion = job.getInt("message_level");

                if (!account.equals(sysManager.getSharedCurrentAccount())) {
                    continue;
                }

                // These values are final so the anonymous dialog listeners below can capture them.
                final int messageindex = job.getInt("message_index");
                final int classify = job.getInt("message_type");
                final String parameter1 = job.getString("parameter1");
                final String parameter2 = job.getString("parameter2");
                final String parameter3 = job.getString("parameter3");
                final String parameter4 = job.getString("parameter4");
                final String parameter5 = job.getString("parameter5");
                int status = job.getInt("message_status");
                String validityperiod = job.getString("validity_period");
                String updatetime = job.getString("updated_at");

                // Statuses 0 and 2 count as new. The counter is read back from shared preferences
                // and written again for each message, rather than kept in a local variable.
                if (status == 0 || status == 2) {
                    int localcount = sysManager.getIntSharedPreferences("user_personal", "new_message");
                    sysManager.setSharedPreferences("user_personal", "new_message", localcount + 1);
                }

                // Level 3 with type 300 is an unbind request. parameter1 and parameter2 are placed
                // into the prompt text, and parameter2 is also the mac sent with the answer and
                // used for the local deletion. Level-3 messages of any other type do nothing at
                // all.
                if (levelregion == 3) {
                    if (classify == 300) {
                        // One handler is made per request and shared by the refuse and agree
                        // paths, so both answers for this message go through the same object.
                        final HTTPHandleUnbindDevice handleunbinddevice = new HTTPHandleUnbindDevice(mContext);
                        CustomDialog builder = new CustomDialog(mContext);
                        builder.setTitle(R.string.custom_dialog_warn_title_text);
                        builder.setMessage(mContext.getResources().getString(R.string.http_warn_unbind_device_request1) + parameter1 + mContext.getResources().getString(R.string.http_warn_unbind_device_request2) +
                                parameter2 + mContext.getResources().getString(R.string.http_warn_unbind_device_request3));
                        // Agreeing does not answer at once; it opens a second confirmation dialog.
                        // Only that dialog's OK sends the agree code. Cancel there just closes it
                        // and sends nothing, so the request stays unanswered.
                        builder.setOnOKButtonListener(R.string.custom_dialog_agree_btn_text, new OnOKCustomDialogListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                builder.setMessage(R.string.http_warn_unbind_device_confirm);
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();

                                        // The server is told first, then the device's local rows
                                        // are deleted, and then the listener is asked to refresh
                                        // so the screen no longer shows the removed device.
                                        handleunbinddevice.startHTTPHandleUnbindDevice(parameter2, UNBIND_DEVICE_AGREE);
                                        deleteUnbindDevice(parameter2);
                                        if (getsystemmessagelistener != null) {
                                            getsystemmessagelistener.onHttpGetSystemMessageRefresh();
                                        }
                                    }
                                });
                                builder.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                            }
                        });
                        // Refusing sends the refuse code straight away, with no second
                        // confirmation.
                        builder.setOnCancelButtonListener(R.string.custom_dialog_refuse_btn_text, new OnCancelCustomDialogListener() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.dismiss();
                                handleunbinddevice.startHTTPHandleUnbindDevice(parameter2, UNBIND_DEVICE_REFUSE);
                            }
                        });
                        // Touching outside the dialog does not dismiss it, so the user has to pick
                        // agree or refuse.
                        builder.setCanceledOnTouchOutside(false);
                        builder.show();
                    }
                } else if (levelregion == 2) {
                    // Level-2 notices pop up only while their status is 0, but the message is
                    // stored below whatever its status. When several such messages arrive in one
                    // reply, each opens its own dialog, one after another.
                    if (status == 0) {
                        switch (classify) {
                            case 200: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                // parameter5 is parsed as an integer: 1 selects the agree text and
                                // any other number selects the refuse text. parameter2 is inserted
                                // into either one.
                                if (Integer.valueOf(parameter5).intValue() == 1) {
                                    builder.setMessage(mContext.getResources().getString(R.string.http_warn_unbind_device_agree1) + parameter2 + mContext.getResources().getString(R.string.http_warn_unbind_device_agree2));
                                } else {
                                    builder.setMessage(mContext.getResources().getString(R.string.http_warn_unbind_device_refuse1) + parameter2 + mContext.getResources().getString(R.string.http_warn_unbind_device_refuse2));
                                }
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            case 201: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                // parameter1 and parameter2 are inserted between three pieces of
                                // resource text.
                                builder.setMessage(mContext.getResources().getString(R.string.http_warn_system_maintenance1) + parameter1 + mContext.getResources().getString(R.string.http_warn_system_maintenance2) +
                                        parameter2 + mContext.getResources().getString(R.string.http_warn_system_maintenance3));
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            case 202: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                // Types 202 and 203 each insert parameter1 between two pieces of
                                // resource text.
                                builder.setMessage(mContext.getResources().getString(R.string.http_warn_software_version_update1) + parameter1 + mContext.getResources().getString(R.string.http_warn_software_version_update2));
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            case 203: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                builder.setMessage(mContext.getResources().getString(R.string.http_warn_server_version_update1) + parameter1 + mContext.getResources().getString(R.string.http_warn_server_version_update2));
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            case 204: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                // Types 204 and 205 show fixed resource text with no parameters.
                                builder.setMessage(mContext.getResources().getString(R.string.http_warn_system_maintenance21));
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            case 205: {
                                CustomDialog builder = new CustomDialog(mContext);
                                builder.setTitle(R.string.custom_dialog_warn_title_text);
                                builder.setMessage(mContext.getResources().getString(R.string.http_warn_system_maintenance22));
                                builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                                    @Override
                                    public void onClick(CustomDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setCanceledOnTouchOutside(false);
                                builder.show();
                                break;
                            }
                            // Other level-2 types open no dialog but are still stored after the
                            // switch.
                            default:
                                break;
                        }

                    }
                    mDatabase.insertSystemMessage(account, messageindex, classify, parameter1, parameter2, parameter3, parameter4, parameter5, levelregion, status, validityperiod, updatetime);
                } else {
                    mDatabase.insertSystemMessage(account, messageindex, classify, parameter1, parameter2, parameter3, parameter4, parameter5, levelregion, status, validityperiod, updatetime);
                }
            }

            // The database is closed only after every message has been handled, since the loop
            // inserts rows as it goes.
            mDatabase.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from doInBackground when the server reports an error, so it runs off the UI thread.
     * It removes every stored message but leaves the new_message counter unchanged.
     */
    private void deleteLocalMessage() {
        mDatabase.open();
        mDatabase.deleteData("system_message");
        mDatabase.close();
    }

    /**
     * Removes the local rows for one device mac. The type and project of the first row returned by
     * the union query decide which table is cleared. If no row matches, nothing is deleted, but
     * the database is still opened and closed.
     */
    private void deleteUnbindDevice(String str) {
        mDatabase.open();
        final String mac = str;

        Cursor cursor = mDatabase.queryByMacUnionTable(mac);
        if (cursor != null && cursor.moveToFirst()) {
            int devtype = cursor.getInt(cursor.getColumnIndex("type"));
            int devproject = cursor.getInt(cursor.getColumnIndex("project"));

            // A type and project pair not listed here deletes nothing. For example, type 33 with
            // project 3 clears the matching rows in smoke_sensor_device.
            switch (devtype) {
                // sensor devices
                case 33:
                    switch (devproject) {
                        case 1:
                            mDatabase.deleteData("motion_sensor_device", "mac", mac);
                            break;
                        case 2:
                            mDatabase.deleteData("door_sensor_device", "mac", mac);
                            break;
                        case 3:
                            mDatabase.deleteData("smoke_sensor_device", "mac", mac);
                            break;
                        case 4:
                            mDatabase.deleteData("combustible_gas_sensor_device", "mac", mac);
                            break;
                        case 5:
                            mDatabase.deleteData("water_sensor_device", "mac", mac);
                            break;
                    }
                    break;
                // smart gateway devices
                case 1:
                    // Project 1 is a smart gateway. Every other listed project clears the mac from
                    // both rf_converter_device and remote_controller; for example, project 10
                    // clears both tables.
                    switch (devproject) {
                        case 1:
                            mDatabase.deleteData("smart_gateway_device", "mac", mac);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 12:
                        case 13:
                        case 15:
                        case 10:
                        case 11:
                        case 16:
                        case 17:
                            mDatabase.deleteData("rf_converter_device", "mac", mac);
                            mDatabase.deleteData("remote_controller", "mac", mac);
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    mDatabase.deleteData("door_control_device", "mac", mac);
                    break;
                case 3:
                    mDatabase.deleteData("window_control_device", "mac", mac);
                    break;
                case 4:
                    mDatabase.deleteData("curtain_control_device", "mac", mac);
                    break;
                case 5:
                    mDatabase.deleteData("light_control_device", "mac", mac);
                    break;
                case 6:
                    mDatabase.deleteData("plug_control_device", "mac", mac);
                    break;
                case 7:
                    mDatabase.deleteData("switch_control_device", "mac", mac);
                    break;
                case 8:
                    mDatabase.deleteData("ipcamera_control_device", "mac", mac);
                    break;
                case 9:
                    mDatabase.deleteData("water_heater_device", "mac", mac);
                    break;
                default:
                    break;
            }
        }
        mDatabase.close();
    }

    class GetSystemMessage extends AsyncTask<String, String, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            List<NameValuePair> messageparams = new ArrayList<NameValuePair>();
            messageparams.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            // The account is read from shared preferences when the request is built, and
            // ParseMessageToDatabase later keeps only messages for the account current at that
            // later time.
            messageparams.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));

            String firmwareversionsURL = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_system_message.php");
            JSONObject jobj = jsonparser.makeHttpRequest(firmwareversionsURL, "POST", messageparams);

            if (jobj == null) {
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Get system message = " + jobj.toString());

            try {
                int resultstate = jobj.getInt("result");
                if (resultstate == 0) {
                    // The array is only stored here, not parsed. Parsing waits for onPostExecute
                    // because it opens dialogs, which must happen on the UI thread.
                    messagedata = jobj.getJSONArray("message");
                    return resultstate;
                } else {
                    // On a server error the local messages are wiped and the server's errno
                    // becomes the task result.
                    deleteLocalMessage();
                    return jobj.getInt("errno");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return -1;
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // -1 covers both no reply and a JSON error. The failure callback runs only when the
            // user presses OK, not when the dialog appears. Building the dialog casts mContext to
            // AppCompatActivity, and any exception here is logged under TAG; in that case the
            // failure listener is not called.
            if (result == -1) {
                try {
                    CustomDialog builder = new CustomDialog(mContext);
                    builder.setTitle(R.string.custom_dialog_warn_title_text);
                    builder.setMessage(R.string.http_error_network_abnormal);
                    builder.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            if (getsystemmessagelistener != null) {
                                getsystemmessagelistener.onHttpGetSystemMessageFailed();
                            }
                        }
                    });
                    builder.setCanceledOnTouchOutside(false);
                    // If the activity is finishing, the dialog is not shown, so the failure
                    // callback that depends on pressing OK does not run either.
                    if (!((AppCompatActivity) mContext).isFinishing()) builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    MainDefine.LOGE(TAG, "CustomDialog 异常：" + e.getMessage());
                }
            } else if (result == 0) {
                ParseMessageToDatabase(messagedata);

                if (getsystemmessagelistener != null) {
                    getsystemmessagelistener.onHttpGetSystemMessageSuccess();
                }
            }
        }
    }

}
