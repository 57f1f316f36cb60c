/*
 * Downloads all place records for the current account from the server and rebuilds the local
 * place_type table from them. startHTTPGetAllPlaces runs GetRemoteServerPlaces, which opens the
 * database on the UI thread and posts the account in the background. On success it hands the
 * message array to ParsePlaceJsonToDatabase, then closes the database in onPostExecute.
 * ParsePlaceJsonToDatabase also records the highest place type it kept in SystemManager.
 */
package com.cydeno.safemate.HTTP;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetAllPlacesListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetAllPlaces
{
    private Context mContext;
    private Database mDatabase;
    private JSONParser jsonparser = new JSONParser();

    private SystemManager sysManager;
    private HTTPGetAllPlacesListener scanlistener;


    public HTTPGetAllPlaces(Context context)
    {
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPGetAllPlacesListener(HTTPGetAllPlacesListener listener){
        scanlistener = listener;
    }

    public void startHTTPGetAllPlaces()
    {
        MainDefine.DEBUG_PRINTLN("->In startHTTPGetAllPlaces");
        new GetRemoteServerPlaces().execute();
    }

    class GetRemoteServerPlaces extends AsyncTask<String, String, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();

            // The database is opened here and closed in onPostExecute, so it stays open for the
            // whole background step that writes to it.
            mDatabase.open();
        }

        @Override
        protected Integer doInBackground(String... args)
        {
            int result = -1;
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            params.add(new BasicNameValuePair("account", sysManager.getSharedCurrentAccount()));

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(), "get_all_place_data.php"),
                    "POST", params);
            if(json == null){
                return -1;
            }

            MainDefine.DEBUG_PRINTLN("-->Get All Places = " + json.toString());

            try
            {
                // Parsing happens in the background step, and only for result 0.
                // ParsePlaceJsonToDatabase catches its own JSONException, so a bad entry does not
                // change the returned code.
                result = json.getInt("result");

                if(result == 0)
                {
                    JSONArray placeArray = json.getJSONArray("message");
                    ParsePlaceJsonToDatabase(placeArray);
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

            mDatabase.close();

            // The success method is called for every result, including -1 and server error
            // numbers, and the code itself is not passed on.
            if(scanlistener != null){
                scanlistener.onHttpGetAllPlacesSuccess();
            }
        }
    }

    private void ParsePlaceJsonToDatabase(JSONArray message)
    {
        try
        {
            // 干掉当前自己的数据
            mDatabase.deleteData("place_type");

            // Entries of other accounts are skipped and do not count toward the maximum. For
            // example, kept types 2, 5 and 3 store 5. If no entry is kept, the table is left empty
            // and 0 is stored.
            int maxPlaceType = 0;
            for(int i=0; i<message.length(); i++)
            {
                JSONObject object = message.getJSONObject(i);

                String account = object.getString("account");
                if(account.equals(sysManager.getSharedCurrentAccount()) == false){
                    continue;
                }

                ContentValues initialValues = new ContentValues();
                String name = object.getString("name");
                String image = object.getString("image");
                String descriptions = object.getString("descriptions");
                int type = object.getInt("type");
                int device_number = object.getInt("device_number");

                if(type > maxPlaceType){
                    maxPlaceType = type;
                }

                // 插入到本地数据库
                mDatabase.insertPlaceTypeData(name, image, descriptions, type, device_number);
            }

            // This is skipped if any entry throws, since the catch sits outside the loop. Rows
            // inserted before the bad entry stay in the table, and the earlier delete is not
            // undone.
            sysManager.setSharedPlaceMaxType(maxPlaceType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
