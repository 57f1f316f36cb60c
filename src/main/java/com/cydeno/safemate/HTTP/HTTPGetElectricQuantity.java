/*
 * Fetches electricity-usage records for one device from the server and hands them to a listener as
 * display-ready rows. startHTTPGetElectricQuantity stores the mac, date and query type in fields
 * and launches the GetElectricQuantity task. The task shows a wait dialog, posts those fields to
 * get_electric_quantity.php off the UI thread, and fills eqlist through
 * ParseElectricQuantityJsonToArray. Back on the UI thread it dismisses the wait dialog and maps
 * its integer result to a listener callback, showing a warning dialog first for some codes.
 */
package com.cydeno.safemate.HTTP;

import android.content.Context;
import android.os.AsyncTask;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.HTTPGetElectricQuantityListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPGetElectricQuantity {

    private JSONParser jsonparser = new JSONParser();
    private SystemManager sysManager;
    private Database mDatabase;
    private Context mContext;
    private CustomDialog progressdialog;

    private HTTPGetElectricQuantityListener getelectricquantitylistener;

    private String devicemac, date;
    private int querytype;
    /**
     * Built on the worker thread by ParseElectricQuantityJsonToArray and read in onPostExecute,
     * where AsyncTask makes the worker's writes visible. Each successful parse replaces it with a
     * new list rather than appending.
     */
    ArrayList<HashMap<String, Object>> eqlist;

    public HTTPGetElectricQuantity(Context context){
        mContext = context;
        mDatabase = new Database(mContext);
        sysManager = new SystemManager(context);
    }

    public void setHTTPGetElectricQuantityListener(HTTPGetElectricQuantityListener listener){
        this.getelectricquantitylistener = listener;
    }

    /**
     * The three arguments go into fields because the task reads them later on its worker thread,
     * so they must stay unchanged until that task finishes.
     */
    public void startHTTPGetElectricQuantity(String devicemac, String date, int querytype) {
        this.devicemac = devicemac;
        this.date = date;
        this.querytype = querytype;

        MainDefine.DEBUG_PRINTLN("->GetElectricQuantity devicemac = "+devicemac+"; date = "+date+"; querytype = "+querytype);
        new GetElectricQuantity().execute();
    }

    class GetElectricQuantity extends AsyncTask<String, String, Integer>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog = new CustomDialog(mContext);
            progressdialog.setTitle(R.string.custom_dialog_wait_title_text);
            progressdialog.setWaitProgressBar();
            progressdialog.setCanceledOnTouchOutside(false);
            progressdialog.setCancelable(true);
            progressdialog.show();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            List<NameValuePair> getInfo = new ArrayList<NameValuePair>();

            getInfo.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
            getInfo.add(new BasicNameValuePair("mac", devicemac));
            getInfo.add(new BasicNameValuePair("date", date));
            getInfo.add(new BasicNameValuePair("query_type", String.valueOf(querytype)));

            JSONObject json = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(sysManager.getSharedCurrentServerDomain(),
                    "get_electric_quantity.php"), "POST", getInfo);

            // A null response is reported as -1, the same code as a JSON error, so both lead to
            // the network-abnormal dialog.
            if (json == null)
                return -1;

            MainDefine.DEBUG_PRINTLN("-->Get Electric Quantity = " + json.toString());

            try {
                int success = json.getInt("result");
                if (success == 0) {
                    JSONArray message = json.getJSONArray("message");
                    // Parse errors are caught inside the parser, so a malformed entry still ends
                    // in a 0 return carrying whatever rows were added before it.
                    ParseElectricQuantityJsonToArray(message);
                }else{
                    return json.getInt("errno");
                }

                return success;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return -1;
        }

        @Override
        protected void onPostExecute(final Integer result) {
            super.onPostExecute(result);
            progressdialog.dismiss();
            if(result == -1) {
                CustomDialog dialog = new CustomDialog(mContext);
                dialog.setTitle(R.string.custom_dialog_warn_title_text);
                dialog.setMessage(R.string.http_error_network_abnormal);
                dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(getelectricquantitylistener != null)
                            getelectricquantitylistener.onHttpGetElectricQuantityFailed();
                    }
                });
                dialog.show();
            }else if(result == 0){
                if(getelectricquantitylistener != null){
                    getelectricquantitylistener.onHttpGetElectricQuantitySuccess(eqlist);
                }
            }else if(result == 1){
                CustomDialog dialog = new CustomDialog(mContext);
                dialog.setTitle(R.string.custom_dialog_warn_title_text);
                dialog.setMessage(R.string.http_error_required_parameter_missing);
                dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(getelectricquantitylistener != null)
                            getelectricquantitylistener.onHttpGetElectricQuantityFailed();
                    }
                });
                dialog.show();
            }else if(result == 35){
                CustomDialog dialog = new CustomDialog(mContext);
                dialog.setTitle(R.string.custom_dialog_warn_title_text);
                dialog.setMessage(R.string.http_error_device_not_exist);
                dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                        if(getelectricquantitylistener != null)
                            getelectricquantitylistener.onHttpGetElectricQuantityFailed();
                    }
                });
                dialog.show();
            }else if(result == 40){
                if(getelectricquantitylistener != null)
                    getelectricquantitylistener.onHttpGetElectricQuantitySuccess(null);
            }else if(result == 3){
                if(getelectricquantitylistener != null)
                    getelectricquantitylistener.onHttpGetElectricQuantityFailed();
            }
        }
    }

    /**
     * Keeps only the entries whose mac equals the requested devicemac, in response order. Each
     * kept entry becomes a map holding the date string and a formatted energy string.
     */
    private void ParseElectricQuantityJsonToArray(JSONArray message) {
        try {
            eqlist = new ArrayList<HashMap<String,Object>>();
            for(int i=0;i<message.length();i++){
                HashMap<String, Object> map = new HashMap<String, Object>();
                JSONObject json = message.getJSONObject(i);
                String mac = json.getString("mac");
                if(devicemac.equals(mac)){
                    // The pattern keeps at least one integer digit and exactly three decimals. For
                    // example, a raw value of 2500000 becomes 2.5 and then "2.500 kWh".
                    DecimalFormat df = new DecimalFormat("###0.000");
                    String date = json.getString("date");
                    int quantity = json.getInt("electric_quantity");
                    // raw value divided by one million gives kWh
                    double f_quantity = quantity / 1E06;
                    String string_quantity = df.format(f_quantity)+" kWh";
                    map.put("date", date);
                    map.put("electric_quantity", string_quantity);
                    eqlist.add(map);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
