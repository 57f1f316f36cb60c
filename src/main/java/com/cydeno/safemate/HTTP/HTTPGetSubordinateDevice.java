/*
 * Fetches the subordinate devices of one account from the server and writes each returned entry
 * into the local database, then tells a listener whether this worked.
 * startHTTPUpdateSubordinateDevice stores the account in a field and starts a GetSubordinateDevice
 * task. The task's background step posts the request, checks the result code and writes the rows,
 * all off the UI thread. Its onPostExecute step turns the returned code into a success or failure
 * callback on the UI thread.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetSubordinateDeviceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetSubordinateDevice {
    private Context mContext = null;
    private Database mDatabase = null;
    private SystemManager sysManager = null;

    private JSONParser jsonparser = new JSONParser();

    private CustomDialog progressdialog;

    private HTTPGetSubordinateDeviceListener getsubordinatedevicelistener;

    /**
     * Set just before the task starts and read later by doInBackground, so the request always
     * carries the account from the latest start call.
     */
    private String account;

    public HTTPGetSubordinateDevice(Context c) {
        mContext = c;
        mDatabase = new Database(c);
        sysManager = new SystemManager(c);
    }

    public void setHTTPGetSubordinateDeviceListener(HTTPGetSubordinateDeviceListener gssdevicelistener) {
        getsubordinatedevicelistener = gssdevicelistener;
    }

    public void startHTTPUpdateSubordinateDevice(String str) {
        MainDefine.DEBUG_PRINTLN("->In startHTTPUpdateSubordinateDevice");
        account = str;

        GetSubordinateDevice gsmessage = new GetSubordinateDevice();
        gsmessage.execute();
    }

    /**
     * Runs on the background thread and adds one row per array element: the account plus the
     * fields mac1 to mac20. Existing rows are not cleared first. If any key is missing, getString
     * throws and the loop stops, but rows already inserted stay. The database is still closed in
     * that case because close comes after the catch.
     */
    private void ParseDeviceJsonToDatabase(JSONArray jsonmessage) {
        mDatabase.open();

        try {
            for (int i = 0; i < jsonmessage.length(); i++) {
                JSONObject job = jsonmessage.getJSONObject(i);
                String acc = job.getString("account");
                String mac1 = job.getString("mac1");
                String mac2 = job.getString("mac2");
                String mac3 = job.getString("mac3");
                String mac4 = job.getString("mac4");
                String mac5 = job.getString("mac5");
                String mac6 = job.getString("mac6");
                String mac7 = job.getString("mac7");
                String mac8 = job.getString("mac8");
                String mac9 = job.getString("mac9");
                String mac10 = job.getString("mac10");
                String mac11 = job.getString("mac11");
                String mac12 = job.getString("mac12");
                String mac13 = job.getString("mac13");
                String mac14 = job.getString("mac14");
                String mac15 = job.getString("mac15");
                String mac16 = job.getString("mac16");
                String mac17 = job.getString("mac17");
                String mac18 = job.getString("mac18");
                String mac19 = job.getString("mac19");
                String mac20 = job.getString("mac20");

                mDatabase.insertSubordinateDevice(acc, mac1, mac2, mac3, mac4, mac5, mac6, mac7, mac8, mac9, mac10, mac11, mac12, mac13, mac14, mac15, mac16, mac17, mac18, mac19, mac20);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mDatabase.close();
    }

    /**
     * The generic parameters go unused, since execute() is called with no arguments and
     * doInBackground reads the account field instead.
     */
    class GetSubordinateDevice extends AsyncTask<String, String, Integer> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            List<NameValuePair> gsinfoparams = new ArrayList<NameValuePair>();
            gsinfoparams.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            gsinfoparams.add(new BasicNameValuePair("account", account));

            String gsinfoURL = HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_subordinate_device.php");

            // A null reply means no JSON object came back; -1 is used for every failure inside
            // this task, including a JSON error.
            JSONObject jobj = jsonparser.makeHttpRequest(gsinfoURL, "POST", gsinfoparams);

            if (jobj == null) {
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Get Subordinate device = " + jobj.toString());

            try {
                // Result 0 means success and the message array is stored. Any other result returns
                // the server's errno as the task result, so onPostExecute sees the server's own
                // error code.
                int resultstate = jobj.getInt("result");
                if (resultstate == 0) {
                    JSONArray messagedata = jobj.getJSONArray("message");

                    ParseDeviceJsonToDatabase(messagedata);

                    return resultstate;
                } else {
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

            // Only the codes -1, 0, 1 and 17 lead to a callback, and all of them except 0 report
            // failure. Any other errno reaches onPostExecute but calls no listener method.
            if (result == -1) {
                if (getsubordinatedevicelistener != null) {
                    getsubordinatedevicelistener.onHttpGetSubordinateDeviceFailed();
                }
            } else if (result == 0) {
                if (getsubordinatedevicelistener != null) {
                    getsubordinatedevicelistener.onHttpGetSubordinateDeviceSuccess();
                }
            } else if (result == 1) {
                if (getsubordinatedevicelistener != null) {
                    getsubordinatedevicelistener.onHttpGetSubordinateDeviceFailed();
                }
            } else if (result == 17) {
                if (getsubordinatedevicelistener != null) {
                    getsubordinatedevicelistener.onHttpGetSubordinateDeviceFailed();
                }
            }
        }
    }

}
