/*
 * Fetches one device's current data from the server in the background and copies it into rows that
 * already exist in the local device tables. startHTTPGetDeviceData starts a
 * GetDeviceDataFromServer task. Its onPreExecute opens mDatabase. Its doInBackground posts the
 * account and device mac, then hands the returned "message" array to
 * ParseDeviceDataJsonToDatabase. Its onPostExecute closes the database and calls the listener. For
 * each entry, the parser picks a table from the entry's type and project, updates only the row
 * with the entry's mac, and merges the server's online flag with the stored one.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parser, settings, database and listener that a fetch needs. Each call to
 * startHTTPGetDeviceData starts a new task, and that task reads these shared fields when it runs.
 */
public class HTTPGetDeviceData {
    /**
     * Sends the POST request and returns the reply as a JSONObject or null. doInBackground treats
     * a null reply as errno -1.
     */
    private JSONParser jsonparser;
    /**
     * Sent to the server as the "mac" parameter. The parser never compares it with the reply; it
     * matches local rows by each entry's own mac field.
     */
    private String devicemac;

    private Context mContext;
    /**
     * Supplies the current account and the server domain. The account is read twice, once for the
     * request and once to filter the reply's entries, so both reads come from the same stored
     * setting.
     */
    private SystemManager sysManager;
    /**
     * Opened in onPreExecute and closed in onPostExecute, so every query and update made by the
     * parser happens between those two calls.
     */
    private Database mDatabase;
    /**
     * May be null, and onPostExecute checks for that. Set it before startHTTPGetDeviceData so it
     * is in place when the task finishes.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener;

    /**
     * Builds the parser, database and settings helpers once. The mac stays fixed for the life of
     * this object and is reused by every fetch it starts.
     */
    public HTTPGetDeviceData(Context context, String mac) {
        jsonparser = new JSONParser();
        mContext = context;
        mDatabase = new Database(context);
        sysManager = new SystemManager(context);
        devicemac = mac;
    }

    /**
     * Replaces any earlier listener. Passing null turns off the completion callback.
     */
    public void setHTTPGetDeviceDataListener(HTTPGetDeviceDataListener listener) {
        getdevicedatalistener = listener;
    }

    /**
     * Returns at once. The network call and the database writes happen on the task's worker
     * thread, and the listener is called back later from onPostExecute.
     */
    public void startHTTPGetDeviceData() {
        MainDefine.DEBUG_PRINTLN("->In startHTTPGetDeviceData");

        // A new task is created for each call because an AsyncTask instance can only be executed
        // once.
        GetDeviceDataFromServer GetDevice = new GetDeviceDataFromServer();
        GetDevice.execute();
    }

    /**
     * Walks the server's array. For each entry of the current account, it updates the matching row
     * in the table chosen by type and project. It never inserts: an entry whose mac has no stored
     * row is skipped, as is an entry whose type or project has no branch. A JSONException from a
     * missing or mistyped key ends the whole walk. Entries already written stay written, the
     * failing entry is not written, and later entries are never read.
     */
    private void ParseDeviceDataJsonToDatabase(JSONArray message) {

        // An empty array writes nothing and simply returns.
        for (int i=0; i<message.length(); i++) {
            try {
                // getJSONObject, getString and getInt throw JSONException when a key is missing or
                // cannot be converted. The catch at the end of the loop turns that into a return
                // from the method.
                JSONObject jsonobj = message.getJSONObject(i);
                String account = jsonobj.getString("account");
                // type and project are read for every entry, even entries of other accounts that
                // are skipped next. A missing type or project key in any entry therefore still
                // ends the walk.
                int type = jsonobj.getInt("type");
                int project = jsonobj.getInt("project");
                // Declared per entry so that each branch can close the cursor it opened before the
                // loop moves on.
                Cursor cursor = null;

                // Only entries whose account equals the current account in shared settings are
                // written, so rows are never changed from another account's data.
                if (account.equals(sysManager.getSharedCurrentAccount())) {
                    // One ContentValues per entry. Columns not put into it keep their stored
                    // values when updateData runs.
                    ContentValues values = new ContentValues();

                    // type picks the device family; for types 1 and 33, project then picks the
                    // table. For example, type 33 with project 3 goes to smoke_sensor_device,
                    // while type 33 with project 6 matches no branch and the entry is skipped.
                    switch (type) {
                        case 1: {
                            // Under type 1, project 1 goes to smart_gateway_device, and the
                            // projects listed in the else-if go to rf_converter_device. Any other
                            // project is skipped.
                            if (project == 1) {
                                String mac = jsonobj.getString("mac");
                                // Stays 0 only when no row is found, and then nothing is written,
                                // so this default never reaches the merge.
                                int online = 0;

                                // Reads the stored online column of the row with this mac. The
                                // result decides both whether an update happens and how online is
                                // merged.
                                cursor = mDatabase.queryData("smart_gateway_device", "online", "mac", mac);
                                // moveToFirst is false for an empty cursor, so a device that the
                                // local table does not know is never added here.
                                if (cursor != null && cursor.moveToFirst()) {
                                    // The stored value must be read before updateData overwrites
                                    // the row, because the merge below needs it.
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    // Most server keys are copied under the same column name.
                                    // Renamed keys, such as fw_version to software_version, are
                                    // noted where they occur.
                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("wan_status", jsonobj.getInt("wan_status"));
                                    values.put("lan1_status", jsonobj.getInt("lan1_status"));
                                    values.put("wifi_status", jsonobj.getInt("wifi_status"));
                                    values.put("wifi_ssid", jsonobj.getString("wifi_ssid"));
                                    values.put("wifi_encrypt_type", jsonobj.getString("wifi_encrypt_type"));
                                    values.put("wifi_password", jsonobj.getString("wifi_password"));
                                    values.put("security_alarm", jsonobj.getString("security_alarm"));
                                    values.put("alarm_delay", jsonobj.getString("alarm_delay"));
                                    values.put("wifi_bssid", jsonobj.getString("wifi_bssid"));
                                    values.put("wifi_channel", jsonobj.getInt("wifi_channel"));
                                    values.put("wifi_power", jsonobj.getString("wifi_power"));
                                    values.put("wan_protocol", jsonobj.getString("wan_protocol"));
                                    values.put("wan_ip", jsonobj.getString("wan_ip"));
                                    values.put("wan_netmask", jsonobj.getString("wan_netmask"));
                                    values.put("wan_gateway", jsonobj.getString("wan_gateway"));
                                    values.put("wan_mac", jsonobj.getString("wan_mac"));
                                    values.put("lan_protocol", jsonobj.getString("lan_protocol"));
                                    values.put("lan_ip", jsonobj.getString("lan_ip"));
                                    values.put("lan_netmask", jsonobj.getString("lan_netmask"));
                                    values.put("memory_total", jsonobj.getInt("memory_total"));
                                    values.put("memory_used", jsonobj.getInt("memory_used"));
                                    values.put("memory_free", jsonobj.getInt("memory_free"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    // Combine the server's online flag with the locally stored online state
                                    int temporary1 = jsonobj.getInt("online");
                                    // Only four pairs change the stored value. Server 2 with
                                    // stored 1 gives 3; server 2 with stored 0 gives 2; server 0
                                    // with stored 3 gives 1; server 0 with stored 2 gives 0. Any
                                    // other pair, such as server 2 with stored 3 or a server value
                                    // other than 0 or 2, puts no online key, so the stored value
                                    // is kept.
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    // The server's fw_version key is stored in the
                                    // software_version column.
                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));
                                    // Writes only the columns put above, to the row whose mac
                                    // matches the entry's mac.
                                    mDatabase.updateData("smart_gateway_device", values, "mac", mac);
                                }
                                // Closed whether or not a row was found. A null cursor skips both
                                // the update and the close.
                                if (cursor != null) { cursor.close(); }

                            }
                            else if (project == 5 || project == 6 ||
                                    project == 7 || project == 8 ||
                                    project == 9 || project == 12 ||
                                    project == 13 || project == 15 ||
                                    project == 10 || project == 11 ||
                                    project == 16 || project == 17) {
                                // The twelve listed projects share rf_converter_device. They
                                // follow the gateway pattern with fewer columns, plus ble_mac.
                                int online = 0;
                                String mac = jsonobj.getString("mac");

                                // Same lookup as the gateway branch, but in rf_converter_device.
                                // Only an existing row with this mac is updated.
                                cursor = mDatabase.queryData("rf_converter_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    // Same four-pair merge as the gateway. For example, server 0
                                    // with stored 3 becomes 1, and server 0 with stored 1 leaves
                                    // online unchanged.
                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));
                                    // Within type 1, only the rf_converter_device branch stores
                                    // ble_mac.
                                    values.put("ble_mac", jsonobj.getString("ble_mac"));
                                    mDatabase.updateData("rf_converter_device", values, "mac", mac);
                                }
                                // Closes the converter cursor before the switch ends, so no cursor
                                // outlives its entry on the normal path.
                                if (cursor != null) { cursor.close(); }

                            }
                        }break;

                        // Type 2 always goes to door_control_device whatever the project. The
                        // project only changes which journey keys are read further down.
                        case 2: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            // Looks up the door row by mac. A door controller with no stored row
                            // is skipped.
                            cursor = mDatabase.queryData("door_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                values.put("lock", jsonobj.getInt("lock"));
                                values.put("set_method", jsonobj.getInt("set_method"));
                                // The server's close_delay key is stored in the delay_close
                                // column.
                                values.put("delay_close", jsonobj.getInt("close_delay"));
                                values.put("auto_close", jsonobj.getInt("auto_close"));
                                values.put("lock_set", jsonobj.getInt("lock_set"));
                                values.put("motor_speed", jsonobj.getInt("motor_speed"));
                                values.put("motor_direction", jsonobj.getInt("motor_direction"));
                                values.put("limit_switch", jsonobj.getInt("limit_switch"));
                                values.put("ir_switch", jsonobj.getInt("ir_switch"));
                                values.put("soft_start_stop", jsonobj.getInt("soft_start_stop"));
                                values.put("soft_start_time", jsonobj.getInt("soft_start_time"));
                                values.put("soft_stop_time", jsonobj.getInt("soft_stop_time"));
                                values.put("rf_key", jsonobj.getInt("rf_key"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge as the other device types.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Project 8 reports journeys for two motors
                                if (project == 8) {
                                    // For project 8, the motor1 values fill the existing
                                    // current_journey and total_journey columns, and the motor2
                                    // values fill the _2 columns. The server's motor_select goes
                                    // to motor_control_state. Missing motor keys raise
                                    // JSONException and end the walk.
                                    values.put("current_journey", jsonobj.getInt("motor1_cjourney"));
                                    values.put("current_journey_2", jsonobj.getInt("motor2_cjourney"));
                                    values.put("total_journey", jsonobj.getInt("motor1_tjourney"));
                                    values.put("total_journey_2", jsonobj.getInt("motor2_tjourney"));
                                    values.put("motor_control_state", jsonobj.getInt("motor_select"));
                                } else {
                                    // Every other project reads the single-motor keys. The _2
                                    // columns and motor_control_state are left as stored.
                                    values.put("current_journey", jsonobj.getInt("current_journey"));
                                    values.put("total_journey", jsonobj.getInt("total_journey"));
                                }
                                // The door row is written only after both journey branches have
                                // put their values.
                                mDatabase.updateData("door_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 3 always goes to window_control_device. Project is not checked.
                        case 3: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            // Looks up the window row by mac. The update below runs only when the
                            // row exists.
                            cursor = mDatabase.queryData("window_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                values.put("lock", jsonobj.getInt("lock"));
                                values.put("current_journey", jsonobj.getInt("current_journey"));
                                values.put("total_journey", jsonobj.getInt("total_journey"));
                                values.put("mode", jsonobj.getInt("mode"));
                                values.put("direction", jsonobj.getInt("direction"));
                                values.put("cascading", jsonobj.getInt("cascading"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge. A server value of 1 or 3 never
                                // changes the stored value.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the window columns, including the merged online when one
                                // of the four pairs matched.
                                mDatabase.updateData("window_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 4 always goes to curtain_control_device. Project is not checked.
                        case 4: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("curtain_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                values.put("lock", jsonobj.getInt("lock"));
                                values.put("current_journey", jsonobj.getInt("current_journey"));
                                values.put("total_journey", jsonobj.getInt("total_journey"));
                                // In this table the server keys motor_speed, motor_direction and
                                // touch_mode are stored as speed, direction and touch.
                                values.put("speed", jsonobj.getInt("motor_speed"));
                                values.put("direction", jsonobj.getInt("motor_direction"));
                                values.put("touch", jsonobj.getInt("touch_mode"));
                                values.put("cascading", jsonobj.getInt("cascading"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge as the other types.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the curtain columns to the row with this mac.
                                mDatabase.updateData("curtain_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 5 always goes to light_control_device. Project is not checked.
                        case 5: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("light_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                // Brightness, color temperature and the three rgb channels are
                                // copied as ints, with no range check here.
                                values.put("brightness", jsonobj.getInt("brightness"));
                                values.put("color_temperature", jsonobj.getInt("color_temperature"));
                                values.put("rgb_r", jsonobj.getInt("rgb_r"));
                                values.put("rgb_g", jsonobj.getInt("rgb_g"));
                                values.put("rgb_b", jsonobj.getInt("rgb_b"));
                                values.put("gradual", jsonobj.getInt("gradual"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge as the other types.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the light columns to the row with this mac.
                                mDatabase.updateData("light_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 6 always goes to plug_control_device. Project is not checked.
                        case 6: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("plug_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                values.put("usb_status", jsonobj.getInt("usb_status"));
                                // Voltage, current and power are stored as the ints the server
                                // sent, without any scaling here.
                                values.put("voltage", jsonobj.getInt("voltage"));
                                values.put("current", jsonobj.getInt("current"));
                                values.put("power", jsonobj.getInt("power"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge as the other types.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the plug columns to the row with this mac.
                                mDatabase.updateData("plug_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 7 always goes to switch_control_device. Project is not checked.
                        case 7: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("switch_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("set_method", jsonobj.getInt("set_method"));
                                values.put("mode", jsonobj.getInt("mode"));
                                // status is not taken from the reply for this type. It is always
                                // set to (byte)0xFF, which as a Java byte is -1, while status1 to
                                // status4 carry the server's values.
                                values.put("status", (byte)0xFF);
                                values.put("status1", jsonobj.getInt("status1"));
                                values.put("status2", jsonobj.getInt("status2"));
                                values.put("status3", jsonobj.getInt("status3"));
                                values.put("status4", jsonobj.getInt("status4"));
                                values.put("push", jsonobj.getInt("push"));
                                values.put("related_ipc", jsonobj.getString("related_ipc"));

                                // Same four-pair online merge as the other types.
                                int temporary1 = jsonobj.getInt("online");
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the switch columns to the row with this mac.
                                mDatabase.updateData("switch_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 8 always goes to ipcamera_control_device. Project is not checked.
                        case 8: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("ipcamera_control_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                // As for switches, status is fixed at the byte -1 instead of being
                                // read from the reply.
                                values.put("status", (byte)0xFF);
                                // did, username and password come from the reply. This type stores
                                // no related_ipc.
                                values.put("did", jsonobj.getString("did"));
                                values.put("username", jsonobj.getString("username"));
                                values.put("password", jsonobj.getString("password"));
                                values.put("push", jsonobj.getInt("push"));

                                int temporary1 = jsonobj.getInt("online");
                                // For this type only these four pairs change online. Any other
                                // pair leaves online out of values, so the stored value is kept.
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the camera columns to the row with this mac.
                                mDatabase.updateData("ipcamera_control_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Type 9 always goes to water_heater_device. Project is not checked.
                        case 9: {
                            String mac = jsonobj.getString("mac");
                            int online = 0;

                            cursor = mDatabase.queryData("water_heater_device", "online", "mac", mac);
                            if (cursor != null && cursor.moveToFirst()) {
                                online = cursor.getInt(cursor.getColumnIndex("online"));

                                values.put("name", jsonobj.getString("name"));
                                values.put("place", jsonobj.getInt("place"));
                                values.put("ip", jsonobj.getString("ip"));
                                values.put("status", jsonobj.getInt("status"));
                                values.put("heating_status", jsonobj.getInt("heating_status"));
                                values.put("water_level", jsonobj.getInt("water_level"));
                                values.put("target_temperature", jsonobj.getInt("target_temperature"));
                                values.put("current_temperature", jsonobj.getInt("current_temperature"));
                                values.put("mode_type", jsonobj.getInt("mode_type"));
                                // start_time, end_time and timer_date are stored as the strings
                                // received, without parsing.
                                values.put("start_time", jsonobj.getString("start_time"));
                                values.put("end_time", jsonobj.getString("end_time"));
                                values.put("timer_date", jsonobj.getString("timer_date"));
                                // Like cameras, this type stores no related_ipc.
                                values.put("push", jsonobj.getInt("push"));

                                int temporary1 = jsonobj.getInt("online");
                                // As for cameras, only these four pairs change online. Any other
                                // pair keeps the stored value.
                                if (temporary1 == 2 && online == 1)
                                    values.put("online", (byte) 3);
                                else if (temporary1 == 2 && online == 0)
                                    values.put("online", (byte) 2);
                                else if (temporary1 == 0 && online == 3)
                                    values.put("online", (byte) 1);
                                else if (temporary1 == 0 && online == 2)
                                    values.put("online", (byte) 0);

                                values.put("software_version", jsonobj.getString("fw_version"));
                                values.put("rssi", jsonobj.getInt("rssi"));
                                values.put("rmac", jsonobj.getString("rmac"));
                                values.put("rssid", jsonobj.getString("rssid"));
                                values.put("updated_at", jsonobj.getString("updated_at"));

                                // Writes the water heater columns to the row with this mac.
                                mDatabase.updateData("water_heater_device", values, "mac", mac);
                            }
                            if (cursor != null) { cursor.close(); }
                        }break;

                        // Sensors share one type and are told apart by project
                        case 33: {
                            // Project 1 under type 33 goes to motion_sensor_device. Projects 2 to
                            // 5 go to the door, smoke, gas and water sensor tables, and any other
                            // project is skipped.
                            if (project == 1) {
                                String mac = jsonobj.getString("mac");
                                int online = 0;

                                cursor = mDatabase.queryData("motion_sensor_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    // The server's battery key is stored as battery_energy, in
                                    // this and every other sensor branch.
                                    values.put("battery_energy", jsonobj.getInt("battery"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    // Same four-pair online merge as the other types.
                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));

                                    // Writes the motion sensor columns to the row with this mac.
                                    mDatabase.updateData("motion_sensor_device", values, "mac", mac);
                                }
                                if (cursor != null) { cursor.close(); }

                            }
                            else if (project == 2) {
                                // Project 2 uses door_sensor_device, with the same columns as the
                                // motion sensor.
                                String mac = jsonobj.getString("mac");
                                int online = 0;

                                cursor = mDatabase.queryData("door_sensor_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("battery_energy", jsonobj.getInt("battery"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));

                                    // Writes the door sensor columns to the row with this mac.
                                    mDatabase.updateData("door_sensor_device", values, "mac", mac);
                                }
                                if (cursor != null) { cursor.close(); }

                            }
                            else if (project == 3) {
                                // Project 3 uses smoke_sensor_device, with the same columns as the
                                // motion sensor.
                                String mac = jsonobj.getString("mac");
                                int online = 0;

                                cursor = mDatabase.queryData("smoke_sensor_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("battery_energy", jsonobj.getInt("battery"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));

                                    // Writes the smoke sensor columns to the row with this mac.
                                    mDatabase.updateData("smoke_sensor_device", values, "mac", mac);
                                }
                                if (cursor != null) { cursor.close(); }

                            }
                            else if (project == 4) {
                                // Project 4 uses combustible_gas_sensor_device, with the same
                                // columns as the motion sensor.
                                String mac = jsonobj.getString("mac");
                                int online = 0;

                                cursor = mDatabase.queryData("combustible_gas_sensor_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("battery_energy", jsonobj.getInt("battery"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));

                                    // Writes the gas sensor columns to the row with this mac.
                                    mDatabase.updateData("combustible_gas_sensor_device", values, "mac", mac);
                                }
                                if (cursor != null) { cursor.close(); }

                            }
                            else if (project == 5) {
                                // Project 5 uses water_sensor_device. Besides the common sensor
                                // columns, it reads two extra keys.
                                String mac = jsonobj.getString("mac");
                                int online = 0;

                                cursor = mDatabase.queryData("water_sensor_device", "online", "mac", mac);
                                if (cursor != null && cursor.moveToFirst()) {
                                    online = cursor.getInt(cursor.getColumnIndex("online"));

                                    values.put("name", jsonobj.getString("name"));
                                    values.put("place", jsonobj.getInt("place"));
                                    values.put("ip", jsonobj.getString("ip"));
                                    values.put("status", jsonobj.getInt("status"));
                                    values.put("battery_energy", jsonobj.getInt("battery"));
                                    // Among the sensors, only the water sensor stores alarm_type
                                    // and trigger_mode.
                                    values.put("alarm_type", jsonobj.getInt("alarm_type"));
                                    values.put("trigger_mode", jsonobj.getInt("trigger_mode"));
                                    values.put("push", jsonobj.getInt("push"));
                                    values.put("related_ipc", jsonobj.getString("related_ipc"));

                                    int temporary1 = jsonobj.getInt("online");
                                    if (temporary1 == 2 && online == 1)
                                        values.put("online", (byte) 3);
                                    else if (temporary1 == 2 && online == 0)
                                        values.put("online", (byte) 2);
                                    else if (temporary1 == 0 && online == 3)
                                        values.put("online", (byte) 1);
                                    else if (temporary1 == 0 && online == 2)
                                        values.put("online", (byte) 0);

                                    values.put("software_version", jsonobj.getString("fw_version"));
                                    values.put("rssi", jsonobj.getInt("rssi"));
                                    values.put("rmac", jsonobj.getString("rmac"));
                                    values.put("rssid", jsonobj.getString("rssid"));
                                    values.put("updated_at", jsonobj.getString("updated_at"));

                                    // Writes the water sensor columns to the row with this mac.
                                    mDatabase.updateData("water_sensor_device", values, "mac", mac);
                                }
                                if (cursor != null) { cursor.close(); }

                            }
                        }break;
                    }
                }

            }catch (JSONException e) {
                // Prints the stack trace and leaves the method at once, so every later entry is
                // skipped. Updates already made stay in the database.
                e.printStackTrace();
                return;
            }

        }
    }

    /**
     * Ties the steps together. onPreExecute and onPostExecute run on the main thread, and
     * doInBackground runs on a worker thread. The Integer result is the errno that doInBackground
     * computes.
     */
    class GetDeviceDataFromServer extends AsyncTask<String, String, Integer> {
        protected void onPreExecute() {
            super.onPreExecute();

            // Opened before doInBackground starts, so the parser's queries and updates run against
            // an open database.
            mDatabase.open();
        }

        protected Integer doInBackground(String... args) {
            // Stays -1 when the reply is null or cannot be read.
            int errno = -1;

            // Form parameters of the POST: the security code, the current account and this
            // object's mac.
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            nameValuePair.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            nameValuePair.add(new BasicNameValuePair("mac", devicemac));
            // The URL is built from the stored server domain and the script name
            // get_device_data.php. The call blocks this worker thread until a reply or failure
            // comes back.
            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_device_data.php"), "POST", nameValuePair);

            if (json != null) {
                // Logs the whole reply through the debug helper before any parsing.
                MainDefine.DEBUG_PRINTLN("-->Get One Device = " + json.toString());
                try {
                    // A result of 0 means the reply has a message array to parse. Any other value
                    // makes errno come from the reply's errno key.
                    errno = json.getInt("result");

                    if (errno == 0) {
                        // Throws if message is missing or is not an array. The catch then sets
                        // errno to -1 and nothing is written.
                        JSONArray message = json.getJSONArray("message");

                        // Runs on the worker thread. Its own JSONException handling stops the walk
                        // but leaves errno at 0.
                        ParseDeviceDataJsonToDatabase(message);
                    }
                    else {
                        // If the reply has no errno key, getInt throws and the catch below sets
                        // errno to -1.
                        errno = json.getInt("errno");
                    }

                }catch (JSONException e) {
                    e.printStackTrace();
                    // Overrides any value set before the exception, so a malformed reply always
                    // ends as -1.
                    errno = -1;
                }

            }

            // 0 after a parse, the server's errno for any other result, and -1 for no reply or a
            // malformed one.
            return errno;
        }

        /**
         * Runs on the main thread once doInBackground has returned.
         */
        protected void onPostExecute(Integer errno) {
            super.onPostExecute(errno);

            // Closed before the callback runs, whether or not the fetch worked.
            mDatabase.close();

            // The callback takes no arguments and runs for every errno, including -1, so it marks
            // the end of the task rather than reporting its outcome.
            if (getdevicedatalistener != null)
                getdevicedatalistener.onHttpGetDeviceDataSuccess();
        }
    }
}
