/*
 * Reads countries.json with JsonFileReader in the constructor and turns each entry into three
 * lists: localized country name, phone code and country code, appended together in the same order.
 * Each localized name comes from reflecting the entry's countryname value as a field of R.string
 * and loading that string resource. The default-country accessors scan the code list for "CN" and
 * read the same index from the chosen list. JsonParseThread and JsonFileReaderHandler form a
 * second read-then-parse route that shares the jsonstring field: the thread stores the text and
 * posts JSON_PARSE_SUCCESS, and the handler parses on its own thread.
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cydeno.safemate.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryManager {
    private static final String COUNTRIES_FILE = "countries.json";
    private static final int JSON_PARSE_SUCCESS = 100;
    private static final String TAG_COUNTRIES = "countries";
    private static final String TAG_COUNTRY_NAME = "countryname";
    private static final String TAG_PHONE_CODE = "phonecode";
    private static final String TAG_COUNTRY_CODE = "countrycode";

    private ArrayList<String> countrynamelist;
    private ArrayList<String> phonecodelist;
    private ArrayList<String> countrycodelist;

    private Context mcontext;
    private JsonFileReaderHandler jsonfilereaderhandler;
    private String jsonstring;

    /**
     * R.string's class object, used to turn a name from the JSON into a resource id by reflection.
     */
    private Class<R.string> stringclass = R.string.class;

    public CountryManager(Context context) {
        mcontext = context;

        countrynamelist = new ArrayList<>();
        phonecodelist = new ArrayList<>();
        countrycodelist = new ArrayList<>();

        JsonFileReader jsonfilereader = new JsonFileReader(mcontext);
        // This local shadows the jsonstring field; the field is written only by JsonParseThread.
        String jsonstring = jsonfilereader.readJsonFile(COUNTRIES_FILE);
        parseJsonToList(jsonstring);

    }


    public final class JsonFileReaderHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                // Runs on the handler's thread after JsonParseThread has stored jsonstring, so
                // parsing sees the text it read.
                case JSON_PARSE_SUCCESS:
                    parseJsonToList(jsonstring);
                    break;
            }
        }
    }

    private class JsonParseThread extends Thread
    {
        @Override
        public void run()
        {
            JsonFileReader jsonfilereader = new JsonFileReader(mcontext);
            // Written on the worker thread and read by the handler only after the message below is
            // delivered.
            jsonstring = jsonfilereader.readJsonFile(COUNTRIES_FILE);
            Message msg = Message.obtain(jsonfilereaderhandler);
            msg.what = JSON_PARSE_SUCCESS;
            msg.sendToTarget();
        }
    }

    private void parseJsonToList(String result)
    {
        JSONArray countries = null;
        try {
            // A JSONException anywhere ends parsing; entries appended before it stay in the lists.
            JSONObject jsonobject = new JSONObject(result);
            countries = jsonobject.getJSONArray(TAG_COUNTRIES);
            // 查找失败时沿用上一个国家名资源
            int resource = R.string.choose_country_region_chinese;
            for (int i = 0; i < countries.length(); i++) {
                JSONObject country = countries.getJSONObject(i);

                try {
                    // The countryname value must exactly match an R.string field name;
                    // getInt(null) reads that static field's resource id.
                    resource = stringclass.getDeclaredField(country.getString(TAG_COUNTRY_NAME)).getInt(null);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
                // The three adds happen in this order for every entry, so index i refers to one
                // country in each list.
                countrynamelist.add(mcontext.getResources().getString(resource));
                phonecodelist.add(country.getString(TAG_PHONE_CODE));
                countrycodelist.add(country.getString(TAG_COUNTRY_CODE));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<String> getCountriesName()
    {
        return countrynamelist;
    }

    public ArrayList<String> getPhoneCodes()
    {
        return phonecodelist;
    }

    public ArrayList<String> getCountryCodes()
    {
        return countrycodelist;
    }

    /**
     * Each default getter rescans for "CN" rather than caching the index.
     */
    public String getDefaultCountryName()
    {
        return countrynamelist.get(getDefaultCountryIndex());
    }

    public String getDefaultCountryPhoneCode()
    {
        return phonecodelist.get(getDefaultCountryIndex());
    }

    public String getDefaultCountryCode()
    {
        return countrycodelist.get(getDefaultCountryIndex());
    }

    /**
     * Linear search for code "CN": with codes ["US","CN"] it returns 1; if "CN" is absent or the
     * list is empty it returns size(), and the default getters then throw
     * IndexOutOfBoundsException.
     */
    public int getDefaultCountryIndex()
    {
        int countryindex = 0;
        while(countryindex < countrycodelist.size() && !countrycodelist.get(countryindex).equals("CN"))
        {
            countryindex++;
        }
        MainDefine.DEBUG_PRINTLN("-->countryindex = " + countryindex);
        return countryindex;
    }
}
