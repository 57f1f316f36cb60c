/*
 * Posts the account and a type code to the update endpoint on an AsyncTask, parses the reply in
 * the background and reports to the listener on the main thread. The database is opened in
 * onPreExecute and closed in onPostExecute, so it stays open while ParseUpdateJson writes the
 * model versions in doInBackground. The app's version name, code and URL are fields that the parse
 * fills and onPostExecute reads. They stay null, -1 and null if no app record arrives, or keep
 * their values from an earlier run of the same object.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPInfoDefine.GetUpdateInforFormat;
import com.cydeno.safemate.Interface.HTTPGetUpdateInformationListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the newest versions: one "message" record per name ("Safemate" for the app, "YET..."
 * per device model), each with version, version_code and download_url. The app's code is saved
 * as the int pref server_version_code and the model codes go to device_version_table.
 */
public class HTTPGetUpdateInformation
{
    private Context mContext;
    private Database mDatabase;
    private JSONParser jsonparser = new JSONParser();

    private SystemManager sysManager;
    /**
     * When null, the task still runs and stores its data, but its outcome is not reported.
     */
    private HTTPGetUpdateInformationListener scanlistener;

    private String version_name;
    /**
     * -1 means no app record has been parsed yet.
     */
    private int version_code = -1;
    private String download_url;

    public HTTPGetUpdateInformation(Context context)
    {
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPGetUpdateInformationListener(HTTPGetUpdateInformationListener listener){
        scanlistener = listener;
    }

    /**
     * The type is sent as text in the "type" field, so 1 becomes "1".
     */
    public void startHTTPGetUpdateInformation(int type)
    {
        MainDefine.DEBUG_PRINTLN("->In startHTTPGetUpdateInformation");
        new GetRemoteServerUpdateInformation().execute(String.valueOf(type));
    }

    class GetRemoteServerUpdateInformation extends AsyncTask<String, String, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Opening here and closing in onPostExecute brackets the whole task, including the
            // insert done during parsing.
            mDatabase.open();
        }

        @Override
        protected Integer doInBackground(String... args)
        {
            // The value passed on is 0 for success, -1 when there is no reply or the JSON is bad,
            // and otherwise the server's errno.
            int result = -1;
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));
            params.add(new BasicNameValuePair("type", args[0]));

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), HTTPInfoDefine.URL_GET_UPDATE_INFORMATION),
                    "POST", params);
            // A null object means the request or its JSON parse failed. The listener then gets a
            // failure.
            if(json == null){
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Get Update Information = " + json.toString());

            try
            {
                // Only a result of 0 parses "message". Any other result is replaced by the
                // server's errno.
                result = json.getInt("result");
                if(result == 0)
                {
                    ParseUpdateJson(json.getJSONArray("message"));
                }
                else
                {
                    result = json.getInt("errno");
                }
            }
            catch (JSONException e)
            {
                // A record missing "name" or "version_code" ends the parse with -1. Records before
                // it may already have stored the app's code in prefs, but the database insert is
                // skipped.
                e.printStackTrace();
                result = -1;
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Integer result)
        {
            super.onPostExecute(result);

            // The database is closed before the listener runs.
            mDatabase.close();

            if(scanlistener != null){
                if(result == 0){
                    scanlistener.onHttpGetUpdateInformationSuccess(version_name, version_code, download_url);
                }
                else{
                    scanlistener.onHttpGetUpdateInformationFailed();
                }
            }
        }
    }

    private void ParseUpdateJson(JSONArray message) throws JSONException
    {
        // 型号 -> 最新固件版本号, 没有的型号为 0
        HashMap<String, Integer> codes = new HashMap<String, Integer>();
        // Each record is keyed by its name. If a name appears twice, the later record wins, both
        // in the map and in the app fields.
        for(int i=0; i<message.length(); i++)
        {
            JSONObject object = message.getJSONObject(i);
            String name = object.getString(GetUpdateInforFormat.GET_NAME);
            // getInt throws when the code is missing. The version text and URL use optString,
            // which gives an empty string when absent.
            int code = object.getInt(GetUpdateInforFormat.GET_VERSION_CODE);
            codes.put(name, code);

            if(name.equals(GetUpdateInforFormat.GET_APP_NAME))
            {
                version_name = object.optString(GetUpdateInforFormat.GET_VERSION);
                version_code = code;
                download_url = object.optString(GetUpdateInforFormat.GET_DOWNLOAD_URL);
                // Stored as an int under SERVER_VERSION_CODE in the "global_variable" prefs as
                // soon as the app record is found.
                sysManager.setSharedPreferences("global_variable", MainDefine.SharedGlobalKey.SERVER_VERSION_CODE, code);
            }
        }

        // 按 insertDeviceNewVersion 的参数顺序
        String[] models = {GetUpdateInforFormat.GET_YET6950, GetUpdateInforFormat.GET_YET6955, GetUpdateInforFormat.GET_YET6956,
                GetUpdateInforFormat.GET_YET6956_V2, GetUpdateInforFormat.GET_YET6955_V2, GetUpdateInforFormat.GET_YET6956_V3,
                GetUpdateInforFormat.GET_YET6956_V3_S12, GetUpdateInforFormat.GET_YET6956_V4, GetUpdateInforFormat.GET_YET866,
                GetUpdateInforFormat.GET_YET866_3, GetUpdateInforFormat.GET_YET868, GetUpdateInforFormat.GET_YET845,
                GetUpdateInforFormat.GET_YET863, GetUpdateInforFormat.GET_YET6002, GetUpdateInforFormat.GET_YET6003,
                GetUpdateInforFormat.GET_YET6004, GetUpdateInforFormat.GET_YET6005, GetUpdateInforFormat.GET_YET401,
                GetUpdateInforFormat.GET_YET402, GetUpdateInforFormat.GET_YET402T, GetUpdateInforFormat.GET_YETSC403,
                GetUpdateInforFormat.GET_YET402JY, GetUpdateInforFormat.GET_YET402YJ, GetUpdateInforFormat.GET_YET404,
                GetUpdateInforFormat.GET_YET402_2, GetUpdateInforFormat.GET_YET404_3, GetUpdateInforFormat.GET_YET404_3_S36,
                GetUpdateInforFormat.GET_YET402_3, GetUpdateInforFormat.GET_YET846, GetUpdateInforFormat.GET_YET847,
                GetUpdateInforFormat.GET_YET848, GetUpdateInforFormat.GET_YET858, GetUpdateInforFormat.GET_YET6200,
                GetUpdateInforFormat.GET_YET6201, GetUpdateInforFormat.GET_YET6202, GetUpdateInforFormat.GET_YET6203,
                GetUpdateInforFormat.GET_YET6204, GetUpdateInforFormat.GET_YET6131, GetUpdateInforFormat.GET_YET6006,
                GetUpdateInforFormat.GET_YET6956_VOICE, GetUpdateInforFormat.GET_YET6956_V3B, "YET6956_6_0",
                GetUpdateInforFormat.GET_YET8002};
        // Each entry defaults to 0 when the reply has no record for that model, so a reply that
        // lists only the app writes 43 zeros.
        int[] v = new int[models.length];
        for(int i=0; i<models.length; i++)
        {
            Integer code = codes.get(models[i]);
            v[i] = code == null ? 0 : code;
        }

        // Position i in models must match parameter i of insertDeviceNewVersion. A new model has
        // to be added to the array and to this call at the same place, or every later version
        // lands in the wrong column.
        mDatabase.insertDeviceNewVersion(sysManager.getSharedCurrentAccount(), v[0], v[1], v[2], v[3], v[4], v[5], v[6],
                v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21],
                v[22], v[23], v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
                v[37], v[38], v[39], v[40], v[41], v[42]);
    }
}
