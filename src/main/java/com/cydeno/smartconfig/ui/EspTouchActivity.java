/*
 * Lets the user enter the password for the phone's current Wi-Fi network and hands the network
 * details to EsptouchWaitingActivity, which this activity starts and then finishes. Each time the
 * activity is created, resumed, given a permission result or sent a broadcast, onWifiChanged
 * re-runs check() and refreshes the SSID field, the saved password, the status text and whether
 * confirm is enabled. The class also holds a device-registration chain. An Esptouch result sets
 * deviceip and devicemac and starts a UDP information request, retried on timeout. A reply adds a
 * row to a device table chosen by the reply's type bytes and reports the device over HTTP. The
 * HTTP outcome or the exhausted retries post message 7 or 8 to SmartConfigureHandler, which opens
 * the success or failure screen once, guarded by waitflag.
 */
package com.cydeno.smartconfig.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.UDPRequestListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.UI.AddDeviceFailedActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.smartconfig.esptouch.EsptouchTask;
import com.cydeno.smartconfig.esptouch.IEsptouchListener;
import com.cydeno.smartconfig.esptouch.IEsptouchResult;
import com.cydeno.smartconfig.esptouch.IEsptouchTask;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for its own views, so onClick dispatches on the view id for the
 * back button, the confirm button, the password-visibility icon and the status text.
 */
public class EspTouchActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "EspTouchActivity";

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so only this app's own location request re-triggers the Wi-Fi refresh.
     */
    private static final int REQUEST_PERMISSION = 0x01;

    /**
     * Used only at confirm time to read the BSSID of the connected access point.
     */
    private EspWifiAdminSimple mWifiAdmin;

    private ImageButton backbtn;
    private EditText mTvApSsid;
    private EditText mEdtApPassword;
    private TextView tv_message;
    /**
     * mSsid, mSsidBytes and mBssid are overwritten together from the StateResult on every
     * onWifiChanged call; mSsid also drives the saved-password lookup.
     */
    private String mSsid;
    private byte[] mSsidBytes;
    private String mBssid;

    private Button mBtnConfirm;
    private Switch mSwitchIsSsidHidden;
    private Spinner mSpinnerTaskCount;
    private ImageView wifipasswordshow;
    /**
     * Starts false to match the hidden input type that initView sets on the password field; each
     * tap on the eye icon flips it.
     */
    private boolean isShowWifiPassword = false;

    /**
     * Holds the last confirmed SSID and password, written on confirm and read back by
     * onWifiChanged to prefill the password field.
     */
    private SystemManager sysManager;

    private Database mDatabase;

    /**
     * Set true by the first information reply with command 258; onReceiveTimeout retries or gives
     * up only while it is still false.
     */
    private boolean receiveflag = false;
    /**
     * Counts information-request timeouts; udpSendGetDeviceInformation resets it to 0, and resends
     * leave it alone so the limit covers the whole exchange.
     */
    private int resendtimes = 0;
    /**
     * Read from the "add_device_type" extra with -1 when the extra is absent, and forwarded
     * unchanged to the success and failure screens.
     */
    private int devicetype;
    /**
     * Replaced in getIntentExtra by the caller's "active_devices" extra (null if the caller sent
     * none) and passed on to the next activity.
     */
    private ArrayList<HashMap<String,Object>> activeDevices = new ArrayList<>();
    /**
     * Target address and MAC for the UDP requests; set from each Esptouch result in
     * EsptouchAsyncTask3 before a request is started.
     */
    private String deviceip;
    private byte[] devicemac;

    private boolean httpflag = false;
    private JSONParser jsonparser = new JSONParser();

    /**
     * Host IP and parsed reply from the information exchange, kept so that a later HTTP failure
     * can delete the same database row.
     */
    private String addhostip, informationhostip;
    private UDPPackageParse addrecvpackge, informationpackge;

    boolean islocation=false;

    private String httpdevicemac;
    private byte httpdeviceproject, httpdevicetype;

    /**
     * Startup order matters: getIntentExtra fills devicetype and activeDevices first; initDatabase
     * and initSystemManager must come before initView, which reads the current account from
     * sysManager; the handler exists before any UDP or HTTP callback can post to it;
     * checkAndRequestPermission comes after initView because its dialog writes to tv_message.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esptouch);

        MainDefine.LOGE("==================================");
        mWifiAdmin = new EspWifiAdminSimple(this);

        getIntentExtra();

        initDatabase();
        initSystemManager();
        initView();
        initHandler();
        initSpinner();

        checkAndRequestPermission();
        // Every broadcast this observer receives re-runs onWifiChanged, so the SSID, status text
        // and confirm button follow network changes while the activity is alive.
        BaseApplication.getInstance().observeBroadcast(this, broadcast -> {
            Log.d(TAG, "onCreate: Broadcast=" + broadcast);
            onWifiChanged();
        });
    }

    /**
     * Returns at once when location permission is already held; otherwise it shows a dialog that
     * cannot be dismissed by back or an outside tap, so the user must press OK, which starts the
     * system permission request.
     */
    private void checkAndRequestPermission() {
        StateResult stateResult = PermissionsXK.checkPermissionForLocation(this);
        if (stateResult.permissionGranted) {
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.esptouch1_location_permission_title)
                .setMessage(stateResult.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // Copies the explanation into the status line so it stays visible after the
                    // dialog closes.
                    tv_message.setText(stateResult.message);
                    // Runtime permission requests exist only from API 23; on older versions the
                    // dialog just closes.
                    if (Build.VERSION.SDK_INT >= 23) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);
                    }
                })
                .show();
    }

    /**
     * Derives the screen state from check(): the status text, the SSID and BSSID fields, and the
     * confirm button, which is enabled exactly when Wi-Fi is connected. A connected 5 GHz network
     * still enables confirm, but its message is replaced by the 5G warning text.
     */
    private void onWifiChanged() {
        StateResult stateResult = check();
        CharSequence message = stateResult.message;
        boolean wifiConnected = stateResult.wifiConnected;
        mSsid = stateResult.ssid;
        mSsidBytes = stateResult.ssidBytes;
        mBssid = stateResult.bssid;
        if (wifiConnected) {
            if (stateResult.is5G) {
                message = getString(R.string.esptouch1_wifi_5g_message);
            }
        }

        mTvApSsid.setText(mSsid);

        // Prefills the password only for the network that was last confirmed: saved SSID "Home"
        // with current "Home" restores its password, while current "Office" or a null SSID clears
        // the field.
        String savedSsid = sysManager.getWifiSSID();
        if (mSsid != null && mSsid.equals(savedSsid))
        {
            String savedPassword = sysManager.getWifiPassword();
            mEdtApPassword.setText(savedPassword);
        }
        else
        {
            mEdtApPassword.setText("");
        }

        tv_message.setText(message);
        mBtnConfirm.setEnabled(wifiConnected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Treats the request as granted only if every entry in grantResults is PERMISSION_GRANTED.
     * With empty arrays the loop never runs and granted stays true, but onWifiChanged then
     * re-checks the real state. A denial disables confirm directly.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            boolean granted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

            if (granted) {
                onWifiChanged();
            } else {
                mBtnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Checks in three stages and stops at the first that blocks: app permission, then whether
     * location must be enabled, then the Wi-Fi state. Each later stage returns a fresh
     * StateResult, so the flags the earlier stages already proved are written back by hand
     * (permissionGranted true, and locationRequirement false after the location stage).
     */
    private StateResult check() {
        WifiManager wifiManager = null;
        // The WifiManager is fetched only on API 23 and later; below that checkWifi receives null.
        if (Build.VERSION.SDK_INT >= 23) {
            wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }

        StateResult stateResult = PermissionsXK.checkPermission(this);
        if (!stateResult.permissionGranted) {
            return stateResult;
        }

        stateResult = PermissionsXK.checkLocation(this);
        stateResult.permissionGranted = true;
        if (stateResult.locationRequirement) {
            return stateResult;
        }

        stateResult = PermissionsXK.checkWifi(this, wifiManager);
        stateResult.permissionGranted = true;
        stateResult.locationRequirement = false;
        return stateResult;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.esptouch_smart_config_back:
                finish();
                break;

            case R.id.esptouch_smart_config_confirm_btn: {

                // The hidden-SSID flag travels as the string "YES" or "NO", the same form the
                // Esptouch tasks compare against with equals("YES").
                String apSsid = mTvApSsid.getText().toString();
                String apPassword = mEdtApPassword.getText().toString();
                // The BSSID is read fresh from EspWifiAdminSimple at click time, not taken from
                // the mBssid field that onWifiChanged keeps.
                String apBssid = mWifiAdmin.getWifiConnectedBssid();
                String isSsidHiddenString = null;
                Boolean isSsidHiddenBoolean = mSwitchIsSsidHidden.isChecked();
                // Sends the spinner's selected position, not the number shown at that position:
                // with the default selection from initSpinner this is "1" whatever the resource
                // array holds.
                String taskResultCountStr = Integer.toString(mSpinnerTaskCount.getSelectedItemPosition());
                if (isSsidHiddenBoolean) {
                    isSsidHiddenString = "YES";
                } else {
                    isSsidHiddenString = "NO";
                }

                // Android reports "<unknown ssid>" when the SSID cannot be read (for example
                // without location access), so that value is rejected just like an empty field.
                if (apSsid.equals("")||apSsid.equals("<unknown ssid>")) {
                    CustomDialog dialog = new CustomDialog(EspTouchActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.esptouch_smart_config_dialog_get_ssid_failed_message);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                            new OnOKCustomDialogListener() {

                                @Override
                                public void onClick(CustomDialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();

                } else {

                    // Saving before leaving lets onWifiChanged restore this password the next time
                    // the same SSID is connected.
                    sysManager.setWifiSSID_PASSWORD(apSsid, apPassword);
                    Intent intent = new Intent();
                    intent.putExtra("add_device_ap_ssid", apSsid);
                    intent.putExtra("add_device_ap_password", apPassword);
                    intent.putExtra("add_device_ap_bssid", apBssid);
                    intent.putExtra("add_device_ap_ssid_hidden", isSsidHiddenString);
                    intent.putExtra("add_device_task_count", taskResultCountStr);
                    intent.putExtra("active_devices",activeDevices);
                    intent.setClass(EspTouchActivity.this, EsptouchWaitingActivity.class);
                    startActivity(intent);
                    // Finishes so that the back button from the waiting screen does not return
                    // here.
                    finish();
                }

                break;
            }

            case R.id.esptouch_wifi_password_show_btn: {
                if (isShowWifiPassword) {
                    isShowWifiPassword = false;
                    wifipasswordshow.setImageResource(R.drawable.login_icon_invisible);
                    // 0x81 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_PASSWORD, which
                    // masks the characters.
                    mEdtApPassword.setInputType(0x00000081);  //default value, no show.
                } else {
                    isShowWifiPassword = true;
                    wifipasswordshow.setImageResource(R.drawable.login_icon_visible);
                    // 0x91 is TYPE_CLASS_TEXT combined with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                    // which shows the characters in plain text.
                    mEdtApPassword.setInputType(0x00000091); // define show password.
                }

                // Changing the input type can move the cursor, so it is placed back after the last
                // character.
                mEdtApPassword.setSelection(mEdtApPassword.getText().length());
                break;
            }

            case R.id.messageView:
                // Tapping the status text opens the settings screen through PermissionsXK, where
                // the user can grant permission or turn on location; onResume refreshes the state
                // on return.
                PermissionsXK.JumpToSettings(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checks on every return to the foreground, including after the settings screen or a
        // permission dialog closes.
        onWifiChanged();
    }

    private void getIntentExtra() {

        Intent intent = getIntent();
        devicetype = intent.getIntExtra("add_device_type", -1);
        // Unchecked cast of the serializable extra; a missing extra leaves activeDevices null
        // rather than the empty list it started with.
        activeDevices = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("active_devices");
    }

    private void initDatabase() {
        mDatabase = new Database(this);
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    private void initView() {
        backbtn = (ImageButton)this.findViewById(R.id.esptouch_smart_config_back);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }

        mTvApSsid = (EditText) findViewById(R.id.esptouch_smart_config_wifi_ssid);
        mEdtApPassword = (EditText) findViewById(R.id.esptouch_smart_config_wifi_password);
        tv_message = (TextView) findViewById(R.id.messageView);
        if (mEdtApPassword != null) {
            mEdtApPassword.setTypeface(Typeface.DEFAULT);

            // Chooses between showing the password text and masking it according to the current
            // account value from sysManager.
            if (sysManager.getSharedCurrentAccount().equals("10000000000")
                    || sysManager.getSharedCurrentAccount().equals("10000000001")
                    || sysManager.getSharedCurrentAccount().equals("10000000002")) {
                mEdtApPassword.setText("WIFI_PASSWORD_PLACEHOLDER");
                mEdtApPassword.setInputType(0x00000091);  // show password.
            } else {
                mEdtApPassword.setTransformationMethod(new PasswordTransformationMethod());
            }
        }

        mBtnConfirm = (Button) findViewById(R.id.esptouch_smart_config_confirm_btn);
        if (mBtnConfirm != null) {
            mBtnConfirm.setOnClickListener(this);
        }

        mSwitchIsSsidHidden = (Switch) findViewById(R.id.esptouch_smart_config_ssid_hidden_switch);

        wifipasswordshow = (ImageView) findViewById(R.id.esptouch_wifi_password_show_btn);
        // Sets the masked input type on every start, matching isShowWifiPassword = false.
        mEdtApPassword.setInputType(0x00000081);  //default value, no show.
        wifipasswordshow.setOnClickListener(this);

        tv_message.setOnClickListener(this);
    }

    /**
     * Copies the int[] resource into an Integer[] because ArrayAdapter needs objects.
     * setSelection(1) picks the second entry, so the taskResultCount array must have at least two
     * items.
     */
    private void initSpinner() {
        mSpinnerTaskCount = (Spinner) findViewById(R.id.esptouch_smart_config_task_result_spinner);
        int[] spinnerDate = getResources().getIntArray(R.array.taskResultCount);
        int len = spinnerDate.length;
        Integer[] newDate = new Integer[len];
        for (int i = 0; i < len; i++) {
            newDate[i] = spinnerDate[i];
        }

        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, newDate);
        mSpinnerTaskCount.setAdapter(adapter);
        // 设置显示数据
        mSpinnerTaskCount.setSelection(1);
    }

    /**
     * Created in onCreate on the main thread, so messages posted from the UDP and HTTP callbacks
     * are handled there.
     */
    private SmartConfigureHandler smartconfighandler;

    private void initHandler() {
        smartconfighandler = new SmartConfigureHandler();
    }

    ///////////////////////////////////////////////////////////////
    public static final int DEVICE_PROJECT_INDEX = 0;
    /**
     * Indexes into the two-byte array from UDPPackageParse.getDeviceType: byte 0 is the project
     * and byte 1 the type; both drive the table choice in addDeviceToDatabase and
     * deleteDeviceFromDatabase.
     */
    public static final int DEVICE_TYPE_INDEX = 1;

    /**
     * Turns the outcome of the registration chain into navigation. Message 7 is posted when HTTP
     * registration finishes; message 8 is posted when information retries run out or HTTP fails.
     * Because waitflag is cleared by whichever message arrives first, only one screen is opened
     * per information request.
     */
    public final class SmartConfigureHandler extends android.os.Handler {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 7:
                    if (waitflag)
                    {
                        waitflag = false;
                        // Sends a one-shot status request to the newly added device before leaving
                        // for the success screen.
                        udpSendGetDeviceStatus();

                        Intent intent = new Intent();
                        intent.setClass(EspTouchActivity.this, AddDeviceSucceedActivity.class);
                        intent.putExtra("add_device_type", devicetype);
                        startActivity(intent);
                        finish();
                    }
                    break;

                case 8:
                    if (waitflag)
                    {
                        waitflag = false;
                        Intent intent = new Intent();
                        intent.setClass(EspTouchActivity.this, AddDeviceFailedActivity.class);
                        intent.putExtra("add_device_type", devicetype);
                        intent.putExtra("active_devices",activeDevices);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Builds a colon-separated MAC text from the six bytes of getSourceMac and inserts a default
     * row into the table chosen by the type byte, with project byte 1 splitting type 1 further.
     * The name is a prefix plus the hex of MAC bytes 4 and 5. Success is judged by the table's row
     * count growing across the insert. A type or project with no matching case inserts nothing and
     * leaves the place counter alone.
     */
    private void addDeviceToDatabase(String hostip, UDPPackageParse pack) {
        byte deviceset[] = pack.getDeviceType();
        byte devicemac[] = pack.getSourceMac();
        pack.getPackageData();
        // The database stays open across the count, insert and counter update and is closed only
        // at the end of the method.
        mDatabase.open();
        int int0;
        int int1;

        Cursor mcursor;

        String macaddress = DataManager.byteToStrHex(devicemac[0]) + ":"
                + DataManager.byteToStrHex(devicemac[1]) + ":"
                + DataManager.byteToStrHex(devicemac[2]) + ":"
                + DataManager.byteToStrHex(devicemac[3]) + ":"
                + DataManager.byteToStrHex(devicemac[4]) + ":"
                + DataManager.byteToStrHex(devicemac[5]);
        MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = " + macaddress);

        boolean issavesuccess = false;
        switch (deviceset[DEVICE_TYPE_INDEX])  {

            case 1:
            {
                // Within type 1, project 1 goes to the gateway table, the projects in the next
                // list go to the RF converter table, and any other project adds nothing.
                if (deviceset[DEVICE_PROJECT_INDEX] == 1) {

                    int1 = (int) mDatabase.queryTableRows("smart_gateway_device");
                    String devName = "Gateway_" + DataManager.byteToStrHex(devicemac[4])
                            + DataManager.byteToStrHex(devicemac[5]);
                    mDatabase.insertDeviceGatewayData(										//插入新的一条设备信息
                            devName,
                            deviceset[DEVICE_TYPE_INDEX],
                            deviceset[DEVICE_PROJECT_INDEX],
                            0, macaddress, hostip, 0,
                            0, 0, 0, "", "", "", 0, 0, "",
                            0, "", "", "", "", "", "", "", "",
                            "", 0, 0, 0,
                            1, 0, 0, "",
                            235, "", "", "", 0, "");
                    // Compares counts before and after the insert: 3 rows before and 4 after sets
                    // issavesuccess, while an unchanged 3 means the insert had no effect.
                    int0 = (int) mDatabase.queryTableRows("smart_gateway_device");
                    if (int0 > int1) {
                        issavesuccess = true;
                    }
                } else if (deviceset[DEVICE_PROJECT_INDEX] == 5
                        || deviceset[DEVICE_PROJECT_INDEX] == 6
                        || deviceset[DEVICE_PROJECT_INDEX] == 7
                        || deviceset[DEVICE_PROJECT_INDEX] == 8
                        || deviceset[DEVICE_PROJECT_INDEX] == 9
                        || deviceset[DEVICE_PROJECT_INDEX] == 10
                        || deviceset[DEVICE_PROJECT_INDEX] == 11
                        || deviceset[DEVICE_PROJECT_INDEX] == 16
                        || deviceset[DEVICE_PROJECT_INDEX] == 17) {

                    int1 = (int) mDatabase.queryTableRows("rf_converter_device");
                    String devName = "RF_Converter_" + DataManager.byteToStrHex(devicemac[4])
                            + DataManager.byteToStrHex(devicemac[5]);
                    mDatabase.insertDeviceRFConverterData(								//插入新的一条设备信息
                            devName,		//设备名称
                            deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                            deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                            0, macaddress, hostip, 0,
                            1, 0, 0, "", 235, "", "", "", 0, "", "");
                    int0 = (int) mDatabase.queryTableRows("rf_converter_device");
                    if (int0 > int1) {
                        issavesuccess = true;
                    }
                }
            } break;

            case 2: {

                int1 = (int) mDatabase.queryTableRows("door_control_device");
                String devName = "Door_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceDoorData(											//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        0, 0, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        1, 0, 0, "", 235, "", "", "", 0, "",
                        0, 15, 0);
                int0 = (int) mDatabase.queryTableRows("door_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 3: {

                int1 = (int) mDatabase.queryTableRows("window_control_device");
                String devName = "Window_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceWindowData(										//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        0, 0, 15, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("window_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 4: {

                int1 = (int) mDatabase.queryTableRows("curtain_control_device");
                String devName = "Curtain_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceCurtainData(										//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        0, 0, 15, 0, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("curtain_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 5: {

                int1 = (int) mDatabase.queryTableRows("light_control_device");
                String devName = "Light_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceLightData(										//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        100, 128, 255, 255, 255, 1, 1, 0, 0, "", 235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("light_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 6: {

                int1 = (int) mDatabase.queryTableRows("plug_control_device");
                String devName = "Plug_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDevicePlugData(										//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        -1, 2222, 10020, 10022, 1, 0, 0, "", 235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("plug_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 7: {

                int1 = (int) mDatabase.queryTableRows("switch_control_device");
                String devName = "Switch_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceSwitchData(										//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, 0,
                        1, -1, 0, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("switch_control_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;

            case 9: {

                int1 = (int) mDatabase.queryTableRows("water_heater_device");
                String devName = "Calorifier_" + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceWaterHeaterData(								//插入新的一条设备信息
                        devName,		//设备名称
                        deviceset[DEVICE_TYPE_INDEX], 		//设备类型
                        deviceset[DEVICE_PROJECT_INDEX],     //设备种类
                        0, macaddress, hostip, -1, 0, 2, 650, -1, 0,
                        "19:00:00", "21:00:00", "", 1, 0, 0,
                        235, "", "", "", 0, "");
                int0 = (int) mDatabase.queryTableRows("water_heater_device");
                if (int0 > int1) {

                    issavesuccess = true;
                }
            } break;
        }

        // On a successful insert, the device_number of the place_type row whose key is 0 goes up
        // by one (4 becomes 5); nothing changes if that row does not exist.
        if (issavesuccess) {

            mcursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if (mcursor.moveToFirst()) {

                int0 = mcursor.getInt(mcursor.getColumnIndex("device_number"));
                int0 ++;
                ContentValues values = new ContentValues();
                values.put("device_number", int0);
                mDatabase.updateData("place_type", values, "place_type", String.valueOf(0));
            }
        }
        mDatabase.close();
    }

    /**
     * Deletes rows matching the reply's MAC from the table chosen by the same type and project
     * bytes used when adding. A drop in the row count is taken as success and lowers the
     * place_type 0 device_number by one, so an add followed by this delete leaves the counter
     * where it started (5 back to 4).
     */
    private void deleteDeviceFromDatabase(String hostip, UDPPackageParse pack) {

        byte deviceset[] = pack.getDeviceType();
        byte devicemac[] = pack.getSourceMac();

        boolean isdeletesuccess = false;
        int int1, int0;

        String macaddress = DataManager.byteToStrHex(devicemac[0]) + ":"
                + DataManager.byteToStrHex(devicemac[1]) + ":"
                + DataManager.byteToStrHex(devicemac[2]) + ":"
                + DataManager.byteToStrHex(devicemac[3]) + ":"
                + DataManager.byteToStrHex(devicemac[4]) + ":"
                + DataManager.byteToStrHex(devicemac[5]);

        // Opened only after the MAC text is built, and closed once the counter update is done.
        mDatabase.open();
        switch (deviceset[DEVICE_TYPE_INDEX]) {

            case 2: {

                int1 = (int) mDatabase.queryTableRows("door_control_device");
                mDatabase.deleteData("door_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("door_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 3: {

                int1 = (int) mDatabase.queryTableRows("window_control_device");
                mDatabase.deleteData("window_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("window_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 4: {

                int1 = (int) mDatabase.queryTableRows("curtain_control_device");
                mDatabase.deleteData("curtain_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("curtain_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 5: {

                int1 = (int) mDatabase.queryTableRows("light_control_device");
                mDatabase.deleteData("light_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("light_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 1: {

                if (deviceset[DEVICE_PROJECT_INDEX] == 1) {

                    int1 = (int) mDatabase.queryTableRows("smart_gateway_device");
                    mDatabase.deleteData("smart_gateway_device", "mac", macaddress);
                    int0 = (int) mDatabase.queryTableRows("smart_gateway_device");
                    if (int0 < int1) {

                        isdeletesuccess = true;
                    }
                } else if (deviceset[DEVICE_PROJECT_INDEX] == 5
                        || deviceset[DEVICE_PROJECT_INDEX] == 6
                        || deviceset[DEVICE_PROJECT_INDEX] == 7
                        || deviceset[DEVICE_PROJECT_INDEX] == 8
                        || deviceset[DEVICE_PROJECT_INDEX] == 9
                        || deviceset[DEVICE_PROJECT_INDEX] == 12
                        || deviceset[DEVICE_PROJECT_INDEX] == 13
                        || deviceset[DEVICE_PROJECT_INDEX] == 15
                        || deviceset[DEVICE_PROJECT_INDEX] == 10
                        || deviceset[DEVICE_PROJECT_INDEX] == 11
                        || deviceset[DEVICE_PROJECT_INDEX] == 16
                        || deviceset[DEVICE_PROJECT_INDEX] == 17) {

                    int1 = (int) mDatabase.queryTableRows("rf_converter_device");
                    mDatabase.deleteData("rf_converter_device", "mac", macaddress);
                    int0 = (int) mDatabase.queryTableRows("rf_converter_device");
                    if (int0 < int1) {

                        isdeletesuccess = true;
                    }
                }
            } break;

            case 7: {

                int1 = (int) mDatabase.queryTableRows("switch_control_device");
                mDatabase.deleteData("switch_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("switch_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 6: {

                int1 = (int) mDatabase.queryTableRows("plug_control_device");
                mDatabase.deleteData("plug_control_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("plug_control_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;

            case 9: {

                int1 = (int) mDatabase.queryTableRows("water_heater_device");
                mDatabase.deleteData("water_heater_device", "mac", macaddress);
                int0 = (int) mDatabase.queryTableRows("water_heater_device");
                if (int0 < int1) {

                    isdeletesuccess = true;
                }
            } break;
        }

        if (isdeletesuccess) {

            Cursor mcursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if (mcursor.moveToFirst()) {

                int0 = mcursor.getInt(mcursor.getColumnIndex("device_number"));
                int0 --;
                ContentValues values = new ContentValues();
                values.put("device_number", int0);
                mDatabase.updateData("place_type", values, "place_type", String.valueOf(0));
            }
        }
        mDatabase.close();
    }

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private IEsptouchListener myListener = new IEsptouchListener() {

        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            onEsptoucResultAddedPerform(result);
        }
    };

    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    /**
     * Each request gets a new UDPRequest. The info package is kept so that a resend repeats
     * exactly the same command to the same MAC.
     */
    private UDPRequest statusRequest;
    private UDPPackageBinder statusPackage;

    private UDPRequest infoRequest;
    private UDPPackageBinder infoPackage;

    /**
     * Set true when an information request starts, and cleared by the first message 7 or 8 the
     * handler acts on.
     */
    private boolean waitflag;

    /**
     * With a limit of 3, the first and second timeouts each trigger a resend (resendtimes 1 and
     * 2), and the third timeout (resendtimes 3) posts failure message 8. The send count and hold
     * time are passed straight to startUDPRequestData.
     */
    public static final int GET_DEVICE_INFO_RESEND_TIMES = 3;
    public static final int GET_DEVICE_INFO_SEND_TIMES = 1;
    public static final int GET_DEVICE_INFO_SEND_HOLDTIME = 3;

    public static final int GET_DEVICE_STATUS_SEND_TIMES = 1;
    public static final int GET_DEVICE_STATUS_SEND_HOLDTIME = 3;

    /**
     * Sets no listener on this request, so any reply to this status command is not handled here.
     */
    private void udpSendGetDeviceStatus() {

        statusRequest = new UDPRequest(this);
        // device status command
        statusPackage = new UDPPackageBinder(this, (byte) 1,
                0, devicemac, 1280);
        statusRequest.startUDPRequestData(statusPackage, deviceip,
                GET_DEVICE_STATUS_SEND_TIMES, GET_DEVICE_STATUS_SEND_HOLDTIME);
    }

    /**
     * Starts a fresh information exchange with devicemac and deviceip: retry counter back to 0,
     * waitflag raised, replies routed to inforequestlistener.
     */
    private void udpSendGetDeviceInformation() {

        resendtimes = 0;
        waitflag = true;
        infoRequest = new UDPRequest(this);
        infoRequest.setOnUDPRequestListener(inforequestlistener);
        // device information command
        infoPackage = new UDPPackageBinder(this, (byte) 1,
                0, devicemac, 258);
        infoRequest.startUDPRequestData(infoPackage, deviceip,
                GET_DEVICE_INFO_SEND_TIMES, GET_DEVICE_INFO_SEND_HOLDTIME);
    }

    /**
     * Reuses infoPackage and deviceip and keeps resendtimes, so repeated calls count toward
     * GET_DEVICE_INFO_RESEND_TIMES.
     */
    private void udpReSendGetDeviceInformation() {

        infoRequest = new UDPRequest(this);
        infoRequest.setOnUDPRequestListener(inforequestlistener);
        infoRequest.startUDPRequestData(infoPackage, deviceip,
                GET_DEVICE_INFO_SEND_TIMES, GET_DEVICE_INFO_SEND_HOLDTIME);
    }

    private UDPRequestListener inforequestlistener = new UDPRequestListener() {

        @Override
        public void onSendFailed() {

        }

        @Override
        public void onSendFinish() {

        }

        @Override
        public void onSocketCrash() {

        }

        @Override
        public void onReceiveError() {
        }

        // Acts only on replies carrying command 258. It records the host and packet first so that
        // onHttpAddNewDeviceFailed can delete the same row. The local insert then runs before the
        // HTTP report, so the row already exists whichever way the report ends.
        @Override
        public void onReceiveSuccess(String hostIP, int hostPort, final UDPPackageParse pack) {
            MainDefine.DEBUG_PRINTLN("-->EsptouchActivity");
            if (pack.getCommand() == 258) {
                receiveflag = true;
                addhostip = hostIP;
                addrecvpackge = pack;

                addDeviceToDatabase(hostIP, pack);

                reportAddNewDevice(hostIP, pack);
            }
        }

        @Override
        public void onReceiveTimeout() {

            // Once a reply has set receiveflag, later timeouts do nothing, so a late timeout
            // cannot post failure after a successful reply.
            if(!receiveflag) {
                resendtimes++;
                if (resendtimes < GET_DEVICE_INFO_RESEND_TIMES) {
                    udpReSendGetDeviceInformation();
                } else {
                    Message msg = Message.obtain(smartconfighandler);
                    msg.what = 8;
                    msg.sendToTarget();
                }
            }
        }
    };

    /**
     * Bridges the HTTP report to the handler: on finish it posts message 7; on failure it first
     * removes the row inserted from the stored reply, then posts message 8.
     */
    private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener() {

        @Override
        public void onHttpAddNewDeviceFinish() {

            Message msg = Message.obtain(smartconfighandler);
            msg.what = 7;
            msg.sendToTarget();
        }

        @Override
        public void onHttpAddNewDeviceFailed() {

            deleteDeviceFromDatabase(addhostip, addrecvpackge);

            Message msg = Message.obtain(smartconfighandler);
            msg.what = 8;
            msg.sendToTarget();
        }
    };

    private void reportAddNewDevice(String hostip, UDPPackageParse pack) {

        HTTPAddNewDevice addnewdevice = new HTTPAddNewDevice(this);
        addnewdevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
        addnewdevice.startHTTPAddNewDevice(pack);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Single-result Esptouch run. params are SSID, password, BSSID and the "YES"/"NO" hidden flag.
     * The progress dialog's confirm button stays disabled until onPostExecute. Cancelling the
     * dialog interrupts the task.
     */
    private class EsptouchAsyncTask2 extends AsyncTask<String, Void, IEsptouchResult> {

        private IEsptouchTask mEsptouchTask;
        private ProgressDialog mProgressDialog;
        /**
         * Guards mEsptouchTask between creation in doInBackground and the cancel listener, so a
         * cancel sees either null or the fully built task.
         */
        private final Object mLock = new Object();

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(EspTouchActivity.this);
            mProgressDialog.setMessage("Esptouch is configuring, please wait for a moment...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    synchronized (mLock) {
                        if (mEsptouchTask != null) {
                            mEsptouchTask.interrupt();
                        }
                    }
                }
            });
            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Waiting...",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            mProgressDialog.show();
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }

        @Override
        protected IEsptouchResult doInBackground(String... params) {
            synchronized (mLock) {
                String apSsid = params[0];
                String apPassword = params[1];
                String apBssid = params[2];
                String isSsidHiddenStr = params[3];
                boolean isSsidHidden = false;
                if (isSsidHiddenStr.equals("YES")) {
                    isSsidHidden = true;
                }
                mEsptouchTask = new EsptouchTask(apSsid, apPassword, apBssid, isSsidHidden,
                        EspTouchActivity.this);
            }
            return mEsptouchTask.executeForResult();
        }

        @Override
        protected void onPostExecute(IEsptouchResult result) {
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("Confirm");
            // A cancelled result leaves the dialog message as it was; otherwise it shows the
            // device's BSSID and IP, or a failure text.
            if (!result.isCancelled()) {
                if (result.isSuc()) {
                    mProgressDialog.setMessage("Esptouch success, bssid = "
                            + result.getBssid() + ",InetAddress = "
                            + result.getInetAddress().getHostAddress());
                } else {
                    mProgressDialog.setMessage("Esptouch fail");
                }
            }
        }
    }

    /**
     * Multi-result Esptouch run. It takes the same four params plus the result count as a decimal
     * string at index 4, which Integer.parseInt turns into the number of devices to wait for, and
     * reports each result through myListener.
     */
    private class EsptouchAsyncTask3 extends AsyncTask<String, Void, List<IEsptouchResult>> {

        private IEsptouchTask mEsptouchTask;
        private ProgressDialog mProgressDialog;
        private final Object mLock = new Object();

        @Override
        protected void onPreExecute() {

            mProgressDialog = new ProgressDialog(EspTouchActivity.this);
            mProgressDialog.setMessage(getResources().getString(R.string.esptouch_smart_config_dialog_waiting_message));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    synchronized (mLock) {
                        if (mEsptouchTask != null) {
                            mEsptouchTask.interrupt();
                        }
                    }
                }
            });

            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.esptouch_smart_config_dialog_waiting_button),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

            mProgressDialog.show();
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }

        @Override
        protected List<IEsptouchResult> doInBackground(String... params) {
            int taskResultCount = -1;
            synchronized (mLock) {
                String apSsid = params[0];
                String apPassword = params[1];
                String apBssid = params[2];
                String isSsidHiddenStr = params[3];
                String taskResultCountStr = params[4];
                boolean isSsidHidden = false;
                if (isSsidHiddenStr.equals("YES")) {
                    isSsidHidden = true;
                }
                taskResultCount = Integer.parseInt(taskResultCountStr);
                mEsptouchTask = new EsptouchTask(apSsid, apPassword, apBssid, isSsidHidden,
                        EspTouchActivity.this);
                mEsptouchTask.setEsptouchListener(myListener);
            }
            // Runs outside the lock so that a cancel from the dialog can take mLock and interrupt
            // the running task.
            List<IEsptouchResult> resultList = mEsptouchTask.executeForResults(taskResultCount);
            return resultList;
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            // Only the first result decides between cancelled, success and failure; the list is
            // expected to hold at least one entry.
            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled
            if (!firstResult.isCancelled()) {
                int count = 0;
                // max results to be displayed, if it is more than maxDisplayCount,
                // just show the count of redundant ones
                final int maxDisplayCount = 5;
                if (firstResult.isSuc()) {
                    StringBuilder sb = new StringBuilder();
                    for (IEsptouchResult resultInList : result) {
                        sb.append(getResources().getString(R.string.esptouch_smart_config_dialog_configure_success_mac)
                                + resultInList.getBssid()
                                + getResources().getString(R.string.esptouch_smart_config_dialog_configure_success_ip)
                                + resultInList.getInetAddress().getHostAddress() + "\n");

                        // Each listed success overwrites the shared deviceip and devicemac and
                        // restarts the information request, so resends and the later status
                        // request use the values of the last result handled.
                        devicemac = DataManager.stringMacToByte(resultInList.getBssid());
                        deviceip = resultInList.getInetAddress().getHostAddress();
                        udpSendGetDeviceInformation();

                        count++;
                        if (count >= maxDisplayCount) {
                            break;
                        }
                    }
                    // Counts what was not listed: with 7 results, 5 are shown and the note reports
                    // the remaining 2.
                    if (count < result.size()) {
                        sb.append("\n" + getResources().getString(R.string.esptouch_smart_config_dialog_count_message1)
                                + (result.size() - count)
                                + getResources().getString(R.string.esptouch_smart_config_dialog_count_message2) + "\n");
                    }
                    mProgressDialog.setMessage(sb.toString());
                } else {

                    mProgressDialog.setMessage(getResources().getString(R.string.esptouch_smart_config_dialog_failed_message));

                    // On failure it goes straight to the failure screen with the device type and
                    // active devices, and finishes this activity.
                    Intent intent = new Intent();
                    intent.setClass(EspTouchActivity.this, AddDeviceFailedActivity.class);
                    intent.putExtra("add_device_type", devicetype);
                    intent.putExtra("active_devices",activeDevices);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }
}
