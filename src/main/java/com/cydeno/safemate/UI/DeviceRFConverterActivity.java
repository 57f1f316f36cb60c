/*
 * Shows one RF-converter device, named by the MAC in the launching intent, and the remote
 * controllers stored for it in the local database, and lets the user open, add or delete remotes
 * or reach device settings from an edit popup. onCreate must run in order: intent extras, then the
 * device row, then views, then the TCP service bind and the list load. Commands go through
 * SendControlCommand, which exists only after the service connects. For projects 11 and 16 with
 * the BLE radio selected and a live link, a remote delete is instead written over BLE, after a
 * chain of permission check, Bluetooth enable, scan, connect and status callback.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inuker.bluetooth.library.Constants;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.cydeno.safemate.Adapter.DeviceRFConverterAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPDeleteRemoteController;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * Acts as its own click listener for the back, edit and add buttons, and as the change listener
 * for the Wi-Fi/BLE radio group, so both switches below dispatch on view ids.
 */
public class DeviceRFConverterActivity extends BaseUI implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "DeviceRFConverterActivity";
    /**
     * Request code for the app-settings screen opened after a permission denial; onActivityResult
     * has no branch for it, so returning from settings changes nothing here.
     */
    private static final int INTENT_MESSAGE = 101;
    private SystemManager sysManager;
    private Database mdatabase;
    private SendControlCommand sendcommand;
    private TCPBindService rfconverterbindservice;
    /**
     * Highest r_order seen while loading remotes, passed to the add-remote screens.
     * refreshListView does not reset it, so it keeps the largest value seen since the activity was
     * created, even after that remote is deleted.
     */
    private int maxremoteorder = 0;
    /**
     * Stays null until the edit popup is first shown, which is why every callback that dismisses
     * it checks for null first.
     */
    private PopupWindow popupWindow = null;

    private RadioGroup rgCommunicate;
    private RadioButton rbtnWifi;
    private RadioButton rbtnBle;

    private LinearLayout llCommunicationMode;

    /**
     * Filled from the ble_mac column and uppercased; it is the key for every BLE client call,
     * including connect status queries, disconnects, writes and listener registration.
     */
    private String deviceBleMac;//设备蓝牙地址
    /**
     * Set only when a scan result matches deviceBleMac; connectDevice reads its address.
     */
    private BluetoothDevice mDevice;
    /**
     * A new dialog is built each time a scan starts; the scan and connect callbacks then rewrite
     * its message, show its OK button or dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * True only after the connect status listener reports connected. It is forwarded to child
     * screens as device_connect_mode and is one of the conditions for sending a remote delete over
     * BLE.
     */
    private boolean mBleConnected;
    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private BluetoothStateListener mBluetoothStateListener;

    //界面控件定义
    private ImageButton backbtn;
    private TextView titletxt;
    private ListView remotelistview;
    private TextView nonelisttxt;
    private Button addremotebtn;

    private ImageView newlabel;
    private RelativeLayout editbtnlayout;

    //设备信息定义
    private String devicemac;
    private String devicename;
    private String deviceip;

    /**
     * These device fields come from the rf_converter_device row; if no row matches the MAC they
     * keep their default of 0.
     */
    private int devicetype;
    private int deviceproject;
    private int deviceversioncode;
    private int devicestatus;
    private int devicerssi;
    /**
     * Online states 1 and 3 allow adding a remote over Wi-Fi; state 2 gets the not-same-LAN toast.
     */
    private int deviceonline;

    //遥控器ListView

    private ArrayList<RemoteController> remotelist;
    /**
     * Filled together with remotelist, one entry per remote row in the same order, so a list
     * position indexes both; the adapter shows this list while clicks look up remotelist.
     */
    private ArrayList<HashMap<String, Object>> remotemaplist;

    /**
     * The setup calls depend on order: getLocalDatabase needs devicemac from the intent, and
     * initView reads devicename and deviceproject, which only the database step fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_rfconverter);

        getIntentExtra();

        // Also loads the device row, which replaces the intent's device name with the stored one
        // when a row exists.
        initDatabase();

        initSystemManager();

        initView();

        // Binding is asynchronous, so sendcommand stays null until onServiceConnected runs.
        initTCPService();

        refreshListView();

        //蓝牙相关连接等等初始化
        mBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == Constants.STATUS_DEVICE_CONNECTED;
        // Any BLE link already open to this device is dropped at start, so the screen always opens
        // in Wi-Fi mode with mBleConnected false; the user must pick BLE again to reconnect.
        if (mBleConnected) {
            ClientManager.getClient().disconnect(deviceBleMac);
            mBleConnected = false;
        }
        ClientManager.getClient().registerBluetoothStateListener(mBluetoothStateListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                MainDefine.LOGE(TAG, "蓝牙开启状态：" + openOrClosed);
                // If Bluetooth was switched off, or BLE mode is not selected, the radio falls back
                // to Wi-Fi; if Bluetooth came on while BLE is selected and the device is not
                // connected, a new scan starts.
                if (!rbtnBle.isChecked() || !openOrClosed) {
                    rbtnWifi.setChecked(true);
                    return;
                }
                if (ClientManager.getClient().getConnectStatus(deviceBleMac) != Constants.STATUS_DEVICE_CONNECTED) {
                    searchDevice();
                }
            }
        });
    }

    /**
     * Undoes what onCreate and the scan set up: the TCP service bind and both BLE listeners. The
     * connect status listener is only registered after a scan match, but it is unregistered here
     * either way.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unbindService(rfconverterbindserviceconn);
        ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, mConnectStatusListener);
        ClientManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);

    }

    /**
     * Sets this screen's TCP listener on the service again each time the screen returns to the
     * front. Before the first bind completes the service field is null, and onServiceConnected
     * sets the listener instead.
     */
    public void onResume() {
        super.onResume();
        if (rfconverterbindservice != null) {
            rfconverterbindservice.setTCPServiceListener(sendremotecontrollistener);

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.device_rf_converter_back_btn:
                finish();
                break;

            case R.id.device_rf_converter_edit_button_layout:
                startPopUpWindow();
                break;

            case R.id.device_rf_converter_add_remote_controller_btn:
                // Adding a remote needs online state 1 or 3 and Wi-Fi mode. The add screen is
                // picked by deviceproject, for example 10 or 17 open
                // RemoteControllerAddNew3S12Activity and any unlisted project opens
                // RemoteControllerAddActivity. With online state 0 and Wi-Fi selected neither
                // branch runs and the tap does nothing.
                if (((deviceonline == 1) || (deviceonline == 3)) && (rbtnWifi.isChecked())) {
                    Intent intent = new Intent();
                    if (deviceproject == 7) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNewActivity.class);
                    } else if (deviceproject == 8) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew2Activity.class);
                    } else if (deviceproject == 9 || deviceproject == 11) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew3Activity.class);
                    } else if (deviceproject == 10 || deviceproject == 17) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew3S12Activity.class);
                    } else if (deviceproject == 12) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew3VoiceActivity.class);
                    } else if (deviceproject == 13 || deviceproject == 16) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew3_1VoiceActivity.class);
                    } else if (deviceproject == 15) {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddNew6_0Activity.class);
                    } else {
                        intent.setClass(DeviceRFConverterActivity.this, RemoteControllerAddActivity.class);
                    }
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("rf_converter_enter_mode", 0);
                    // Enter mode 0 and the current highest remote order go to the add screen;
                    // request code 132 makes onActivityResult reload the list when it returns.
                    intent.putExtra("rf_converter_max_remote_order", maxremoteorder);
                    intent.putExtra("device_connect_mode", mBleConnected);
                    startActivityForResult(intent, 132);
                } else if (deviceonline == 2 || rbtnBle.isChecked()) {
                    ToastUtils.showLong(R.string.rf_converter_toast_phone_and_remote_not_same_lan);
                }
                break;

            default:
                break;
        }

    }

    // 初始化界面控件
    private void initView() {

        // The back, edit and add views are null-checked before listeners are set, while the radio
        // group and mode layout further down are used without a check.
        backbtn = findViewById(R.id.device_rf_converter_back_btn);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }

        editbtnlayout = findViewById(R.id.device_rf_converter_edit_button_layout);
        if (editbtnlayout != null) {
            editbtnlayout.setOnClickListener(this);
        }

        titletxt = findViewById(R.id.device_rf_converter_title);
        if (titletxt != null) {
            // Uppercases whichever name is current: the stored one if the device row was found,
            // otherwise the intent's.
            titletxt.setText(devicename.toUpperCase());
        }

        nonelisttxt = findViewById(R.id.device_rf_converter_none_list_text);

        remotelistview = findViewById(R.id.device_rf_converter_list_view);


        addremotebtn = findViewById(R.id.device_rf_converter_add_remote_controller_btn);
        if (addremotebtn != null) {
            addremotebtn.setOnClickListener(this);
        }

        newlabel = findViewById(R.id.device_rf_converter_edit_new_label);
        if (newlabel != null) {
            // The "new" badge shows when the account's stored firmware version for this project is
            // higher than the device's version_code.
            if (checkFirmwareVersion()) {
                newlabel.setVisibility(View.VISIBLE);
            } else {
                newlabel.setVisibility(View.GONE);
            }
        }

        llCommunicationMode = findViewById(R.id.ll_communication_mode);
        rgCommunicate = findViewById(R.id.rg_communicate);
        rbtnWifi = findViewById(R.id.rbtn_wifi);
        rbtnBle = findViewById(R.id.rbtn_ble);
        rgCommunicate.setOnCheckedChangeListener(this);
        // The Wi-Fi/BLE selector is shown only for projects 11 and 16, the same projects whose
        // remote delete can go over BLE.
        if (deviceproject == 11 || deviceproject == 16) {
            llCommunicationMode.setVisibility(View.VISIBLE);
        } else {
            llCommunicationMode.setVisibility(View.GONE);
        }
    }

    //获取Intent传递下来的参数，定位和执行相关操作
    private void getIntentExtra() {
        Intent intent = getIntent();
        // 获取传过来的设备名称和MAC值
        devicename = intent.getStringExtra("device_name");
        // devicemac is the key for every later database query and HTTP delete on this screen.
        devicemac = intent.getStringExtra("device_mac");
    }

    //初始化数据库
    private void initDatabase() {

        mdatabase = new Database(this);

        getLocalDatabase();
    }

    /**
     * Reads only the first rf_converter_device row whose mac equals devicemac; with no row, every
     * device field keeps its default and devicename keeps the intent value.
     */
    private void getLocalDatabase() {

        mdatabase.open();

        String[] columns = {"name", "type", "project", "place", "ip", "status", "online", "push", "rssi", "software_version", "version_code", "ble_mac"};

        Cursor c = mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);

        if (c != null && c.moveToFirst()) {
            devicename = c.getString(c.getColumnIndex("name"));
            devicetype = c.getInt(c.getColumnIndex("type"));
            deviceproject = c.getInt(c.getColumnIndex("project"));
            deviceip = c.getString(c.getColumnIndex("ip"));
            devicestatus = c.getInt(c.getColumnIndex("status"));
            devicerssi = c.getInt(c.getColumnIndex("rssi"));
            deviceonline = c.getInt(c.getColumnIndex("online"));
            deviceversioncode = c.getInt(c.getColumnIndex("version_code"));
            // Uppercased here, while the scan match lowercases both sides, so the stored case does
            // not affect matching.
            deviceBleMac = c.getString(c.getColumnIndex("ble_mac")).toUpperCase();
        }

        mdatabase.close();
    }

    //获取登录成功后的用户否管理员模式的
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    //初始化发送控制命令
    private void initSendControlCommand() {
        sendcommand = new SendControlCommand(DeviceRFConverterActivity.this, devicetype, deviceproject, devicemac, rfconverterbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    //初始化TCP通信服务，并绑定
    private void initTCPService() {
        Intent rfconverterbindserviceintent = new Intent(DeviceRFConverterActivity.this, TCPBindService.class);
        bindService(rfconverterbindserviceintent, rfconverterbindserviceconn, Context.BIND_AUTO_CREATE);
    }

    /**
     * For each remote_controller row of this device it builds a map for the list adapter and a
     * RemoteController carrying its keys. Keys come from remote_controller_key, matched on both
     * mac and r_order. Results are appended to the lists that refreshListView has just created.
     */
    private void getRemoteControllerFromDatabase() {
        mdatabase.open();

        Cursor cremote = mdatabase.queryData("remote_controller", "mac", devicemac);

        if (cremote != null && cremote.moveToFirst()) {

            // Walks rows with moveToPosition, so the first row, already positioned by moveToFirst,
            // is read too.
            for (int i = 0; i < cremote.getCount(); i++) {

                cremote.moveToPosition(i);

                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("mac", cremote.getString(cremote.getColumnIndex("mac")));
                map.put("r_order", cremote.getInt(cremote.getColumnIndex("r_order")));
                map.put("r_name", cremote.getString(cremote.getColumnIndex("r_name")));
                map.put("id", cremote.getInt(cremote.getColumnIndex("id")));
                map.put("brand", cremote.getInt(cremote.getColumnIndex("brand")));
                map.put("frequency", cremote.getInt(cremote.getColumnIndex("frequency")));
                remotemaplist.add(map);

                String mac = cremote.getString(cremote.getColumnIndex("mac"));
                int rorder = cremote.getInt(cremote.getColumnIndex("r_order"));
                String rname = cremote.getString(cremote.getColumnIndex("r_name"));
                int rid = cremote.getInt(cremote.getColumnIndex("id"));
                int rbrand = cremote.getInt(cremote.getColumnIndex("brand"));
                int rfre = cremote.getInt(cremote.getColumnIndex("frequency"));
                // speed is read only for the RemoteController object; the adapter map never gets
                // it.
                int rspeed = cremote.getInt(cremote.getColumnIndex("speed"));

                RemoteController rc = new RemoteController(mac, rorder, rname, rid, rbrand, rfre, rspeed);

                ArrayList<RemoteControllerKey> remotekeylist = new ArrayList<RemoteControllerKey>();
                String[] columns = {"mac", "r_order"};
                String[] value = {mac, String.valueOf(rorder)};

                // Each key row is selected by both mac and r_order, so keys of other remotes on
                // the same device are not mixed in; k_order is passed as the last argument.
                Cursor ckey = mdatabase.queryData("remote_controller_key", columns, value, "k_order");

                if (ckey != null && ckey.moveToFirst()) {
                    for (int j = 0; j < ckey.getCount(); j++) {
                        ckey.moveToPosition(j);
                        //拿到属性
                        int korder = ckey.getInt(ckey.getColumnIndex("k_order"));
                        String kname = ckey.getString(ckey.getColumnIndex("k_name"));
                        int kimg = ckey.getInt(ckey.getColumnIndex("image"));
                        int ktype = ckey.getInt(ckey.getColumnIndex("type"));
                        int kvalue = ckey.getInt(ckey.getColumnIndex("value"));

                        RemoteControllerKey rckey = new RemoteControllerKey(mac, rorder, korder, kname, kimg, ktype, kvalue);

                        remotekeylist.add(rckey);
                    }
                }
                rc.setRemoteKeyList(remotekeylist);

                remotelist.add(rc);

                // Keeps the running maximum, for example remotes with orders 1, 4 and 2 leave
                // maxremoteorder at 4.
                if (rorder > maxremoteorder) {
                    maxremoteorder = rorder;
                }
            }
        }

        mdatabase.close();
    }

    //刷新遥控器的ListView相关控件信息
    private void refreshListView() {

        // Both lists are replaced on every refresh, so reloading after a child screen or a delete
        // rebuilds them instead of appending duplicates.
        remotelist = new ArrayList<RemoteController>();
        remotemaplist = new ArrayList<HashMap<String, Object>>();

        getRemoteControllerFromDatabase();

        // An empty result shows the none-text and hides the list; the item listeners are only
        // attached when at least one remote exists.
        if ((remotemaplist == null) || (remotemaplist.size() <= 0)) {
            nonelisttxt.setVisibility(View.VISIBLE);
            remotelistview.setVisibility(View.GONE);
        } else {
            nonelisttxt.setVisibility(View.GONE);
            remotelistview.setVisibility(View.VISIBLE);

            // Device type 1 with projects 7 to 13, 15, 16 or 17 gets DeviceRFConverterAdapter,
            // which is given the project; every other combination gets a SimpleAdapter that shows
            // only r_name.
            if ((devicetype == 1) && ((deviceproject == 7) || (deviceproject == 8) || (deviceproject == 9) || (deviceproject == 12) || (deviceproject == 10) || (deviceproject == 11) || (deviceproject == 13) || (deviceproject == 15) || (deviceproject == 16) || (deviceproject == 17))) {
                DeviceRFConverterAdapter rfconverteradapter = new DeviceRFConverterAdapter(DeviceRFConverterActivity.this, remotemaplist, deviceproject);
                remotelistview.setAdapter(rfconverteradapter);
            } else {
                SimpleAdapter remoteadapter = new SimpleAdapter(DeviceRFConverterActivity.this, remotemaplist, R.layout.remote_controller_manage_listview_item, new String[]{"r_name"}, new int[]{R.id.listview_remotenametxt});

                remotelistview.setAdapter(remoteadapter);
            }

            remotelistview.setOnItemClickListener(remoteitemlistener);
            remotelistview.setOnItemLongClickListener(remoteItemLongListener);
        }
    }

    //刷新设备名称显示
    private void refreshDeviceName() {

        // Re-reads only the name column after the basic-settings screen returns and redraws the
        // title from it.
        mdatabase.open();

        Cursor c = mdatabase.queryData("rf_converter_device", "name", "mac", devicemac);

        if (c.moveToFirst()) {
            devicename = c.getString(c.getColumnIndex("name"));
        }

        mdatabase.close();

        titletxt.setText(devicename.toUpperCase());
    }

    //刷新固件更新提示信息
    private void refreshFirmwareVersion() {
        MainDefine.DEBUG_PRINTLN("->rf converter refresh firmware version.");
        if (checkFirmwareVersion()) {
            newlabel.setVisibility(View.VISIBLE);
        } else {
            newlabel.setVisibility(View.GONE);
        }
    }

    /**
     * Maps device type 1 with project 5 to 13 or 15 to one column of device_version_table, reads
     * it for the signed-in account and reports whether it is newer than the device. For example
     * stored 12 against device 10 returns true, and equal values return false. Every path closes
     * the database before returning.
     */
    private boolean checkFirmwareVersion() {
        mdatabase.open();

        String column = null;
        int firmwareversioncode = 1;
        String yet6955_version = "yet6955_version";
        String yet6956_version = "yet6956_version";
        String yet6956_2_version = "yet6956_2_version";
        String yet6955_2_version = "yet6955_2_version";
        String yet6956_3_version = "yet6956_3_version";
        String yet6956_4_version = "yet6956_4_version";
        String yet6956_intelligent_voice = "yet6956_Intelligent_VOICE";
        String yet6956_1 = "yet6956_1";
        String yet6956_6_0_version = "yet6956_6_0";
        String yet6955_3_s12_version = "yet6956_3_s12_version";

        if ((devicetype == 1) && (deviceproject == 5)) {
            column = yet6955_version;
        } else if ((devicetype == 1) && (deviceproject == 6)) {
            column = yet6956_version;
        } else if ((devicetype == 1) && (deviceproject == 7)) {
            column = yet6956_2_version;
        } else if ((devicetype == 1) && (deviceproject == 8)) {
            column = yet6955_2_version;
        } else if ((devicetype == 1) && (deviceproject == 9)) {
            column = yet6956_3_version;
        } else if ((devicetype == 1) && (deviceproject == 10)) {
            column = yet6955_3_s12_version;
        } else if ((devicetype == 1) && (deviceproject == 11)) {
            column = yet6956_4_version;
        } else if ((devicetype == 1) && (deviceproject == 12)) {
            column = yet6956_intelligent_voice;
        } else if ((devicetype == 1) && (deviceproject == 13)) {
            column = yet6956_1;
        } else if ((devicetype == 1) && (deviceproject == 15)) {
            column = yet6956_6_0_version;
        } else {
            // Projects 14, 16, 17 and any device type other than 1 have no version column, so they
            // return false without a query.
            mdatabase.close();
            return false;
        }

        // The row is selected by the current account from SystemManager, so the result can differ
        // between users on the same phone.
        Cursor c = mdatabase.queryData("device_version_table", column, "user_account", sysManager.getSharedCurrentAccount());

        if (c != null && c.moveToFirst()) {
            firmwareversioncode = c.getInt(c.getColumnIndex(column));
            if (firmwareversioncode > deviceversioncode) {
                mdatabase.close();
                return true;
            }
        }

        mdatabase.close();

        return false;
    }

    //定义ListView每项点击时，显示对应的遥控器列表，并启动RemoteControllerActivity并传递必要的数据过去
    private AdapterView.OnItemClickListener remoteitemlistener = new AdapterView.OnItemClickListener() {

        // Opens RemoteControllerActivity for the tapped remote, identified by device MAC and
        // remote order; request code 131 reloads the list on return.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(DeviceRFConverterActivity.this, RemoteControllerActivity.class);
            RemoteController rcp = remotelist.get(position);
            intent.putExtra("device_mac", devicemac);
            intent.putExtra("device_connect_mode", mBleConnected);
            intent.putExtra("remote_controller_order", rcp.getRemoteOrder());
            startActivityForResult(intent, 131);
        }
    };

    /**
     * Long press asks to confirm deleting the remote. The remote is kept in remoteControllerDelete
     * because the HTTP callback gets no arguments. Returning true consumes the press so the normal
     * item click does not also fire.
     */
    private AdapterView.OnItemLongClickListener remoteItemLongListener = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            final CustomDialog customdialog = new CustomDialog(DeviceRFConverterActivity.this);
            customdialog.setTitle(R.string.custom_dialog_warn_title_text);
            remoteControllerDelete = remotelist.get(position);
            customdialog.setMessage(getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_txt) + remoteControllerDelete.getRemoteName() + getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_continue_txt));
            // OK only starts the server-side delete; the device command and local database changes
            // wait for the success callback.
            customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog customdialog) {
                    customdialog.dismiss();
                    HTTPDeleteRemoteController httpdeleteremotecontroller = new HTTPDeleteRemoteController(DeviceRFConverterActivity.this);
                    httpdeleteremotecontroller.setHTTPDeleteRemoteControllerListener(deleteremotecontrollerlistener);
                    httpdeleteremotecontroller.startHTTPDeleteRemoteController(remoteControllerDelete.getDeviceMac(), remoteControllerDelete.getRemoteOrder());
                }
            });
            customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
                @Override
                public void onClick(CustomDialog customdialog) {
                    customdialog.dismiss();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            customdialog.setCanceledOnTouchOutside(false);
            customdialog.show();
            return true;
        }
    };

    //删除遥控器回调接口
    RemoteController remoteControllerDelete;
    /**
     * Set by the long-press handler and read here; a second long press before this callback runs
     * replaces it. On success the delete command goes to the device, the remote row is removed
     * from the local table and the list is reloaded.
     */
    private HTTPDeleteRemoteControllerListener deleteremotecontrollerlistener = new HTTPDeleteRemoteControllerListener() {

        @Override
        public void onHttpDeleteRemoteControllerSuccess() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            MainDefine.LOGE("delete suceess");
            // The command payload is the remote's id as four bytes from DataManager.intTo4Byte.
            byte[] rid = new byte[4];
            byte[] id = DataManager.intTo4Byte(remoteControllerDelete.getRemoteId());
            System.arraycopy(id, 0, rid, 0, id.length);

            // BLE is used only for projects 11 and 16 with the BLE radio checked and a link up;
            // the frame is built by generateDataWithDeviceProject and split by sendBleMessage.
            // Every other case goes through startSendControlCommand with 3 as the last argument.
            if (((deviceproject == 11) || (deviceproject == 16)) && rbtnBle.isChecked() && mBleConnected) {
                byte[] data = DeviceRFConverterActivity.this.sendcommand.generateDataWithDeviceProject(0x363, rid, (byte) deviceproject);
                sendBleMessage(data);
            } else {
                LogUtils.d(rid, ItonAdecimalConver.bytesToHexString(rid));
                sendcommand.startSendControlCommand(0x363, rid, 3);
            }

            // Deletes the local remote_controller row matching both MAC and order, so
            // refreshListView no longer finds it.
            mdatabase.open();
            String[] columns = new String[]{"mac", "r_order"};
            String[] ydata = new String[]{remoteControllerDelete.getDeviceMac(), String.valueOf(remoteControllerDelete.getRemoteOrder())};
            mdatabase.deleteData("remote_controller", columns, ydata);
            mdatabase.close();

            refreshListView();
        }

        // On failure only the popup is closed; the list and database stay unchanged.
        @Override
        public void onHttpDeleteRemoteControllerFailed() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }

    };

    /**
     * Shared by every chunk write in sendBleMessage; each chunk's result is only logged, with no
     * retry.
     */
    private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
            if (code == Constants.REQUEST_SUCCESS) {
                MainDefine.LOGE(TAG, "蓝牙数据发送成功");
            } else {
                MainDefine.LOGE(TAG, "蓝牙数据发送失败");
            }
        }
    };

    //发送控制命令回调接口
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

        // Every callback here is empty, so command results and timeouts have no effect on this
        // screen.
        @Override
        public void SendCommandSuccess(UDPPackageParse udppackparse) {

        }

        @Override
        public void SendCommandTimeout() {

        }

        @Override
        public void SendRemoteCommand() {

        }

    };

    //TCP服务启动绑定接口
    private ServiceConnection rfconverterbindserviceconn = new ServiceConnection() {
        // The binder hands back the shared TCP service, and SendControlCommand is created only
        // after that, because it is constructed with the service instance.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TCPBindService.TCPBinderService ds = (TCPBindService.TCPBinderService) iBinder;
            rfconverterbindservice = ds.getService();

            rfconverterbindservice.setTCPServiceListener(sendremotecontrollistener);

            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    //TCP通信数据回调接口
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        // Incoming TCP packets are only logged by command number.
        @Override
        public void TCPReceiveData(TCPPackageParse tcppackparse) {
            MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity TCPReceiveData " + "command = " + (int) tcppackparse.getCommand());

        }

        @Override
        public void TCPReceiveTimeout() {

        }

    };

    //在编辑界面点击编辑按钮时，显示PopWindow的具体操作（基础设置、高级设置、设备信息、删除设备等）
    private void startPopUpWindow() {
        // A fresh copy of this activity's layout is inflated only to pass to showAtLocation; the
        // popup content comes from layout_device_edit_popwindow.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vpopwindow = layoutInflater.inflate(R.layout.activity_device_rfconverter, null);
        showPopUpWindow(vpopwindow);
    }

    private void showPopUpWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        // Full-screen and focusable, so the popup takes input while it is open. The background
        // drawable together with outside-touchable lets taps outside the popup dismiss it.
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

        popupWindow.setTouchable(true);
        // The interceptor returns false, so touches are not consumed and still reach the popup's
        // own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        //定义伪空间Button，点击后自动收回PopWindow
        LinearLayout fakespaceBtn = view.findViewById(R.id.device_edit_pop_space);
        // The empty area of the popup dismisses it when tapped.
        fakespaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        //定义“基础设置”按钮相关操作
        RelativeLayout basicsettingBtn = view.findViewById(R.id.device_edit_pop_basic_setting);
        basicsettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account type 0 may open basic settings with request code 115; type 1 gets a
                // warning dialog whose OK also closes the popup; any other value does nothing.
                if (sysManager.getSharedAccountType() == 0) {    //管理员模式
                    //启动基础设置界面
                    Intent intent = new Intent();
                    intent.setClass(DeviceRFConverterActivity.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    startActivityForResult(intent, 115);
                } else if (sysManager.getSharedAccountType() == 1) {      //普通用户模式
                    CustomDialog customdialog = new CustomDialog(DeviceRFConverterActivity.this);
                    customdialog.setTitle(R.string.custom_dialog_warn_title_text);
                    customdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

                        @Override
                        public void onClick(CustomDialog customdialog) {
                            customdialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    customdialog.setCanceledOnTouchOutside(false);
                    customdialog.show();
                }
            }
        });

        //“基础设置”按钮上的版本更新提示信息
        RelativeLayout newversiontext = view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        // The "new" marker in the popup uses the same version comparison as the screen's badge.
        if (newversiontext != null) {
            if (checkFirmwareVersion()) {
                newversiontext.setVisibility(View.VISIBLE);
            } else {
                newversiontext.setVisibility(View.GONE);
            }
        }

        //定义“高级设置”按钮相关操作
        RelativeLayout mAdvanced = view.findViewById(R.id.device_edit_pop_advanced_setting);
        // Advanced settings is restyled as disabled and never given a click listener, so tapping
        // it does nothing.
        mAdvanced.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);

        TextView mTip = view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
        mTip.setTextColor(getResources().getColor(R.color.base_text_disable));

        //定义“设备信息”按钮相关操作
        RelativeLayout deviceinfoBtn = view.findViewById(R.id.device_edit_pop_device_information);
        // Device information is opened with request code 116; on return onActivityResult only
        // closes the popup.
        deviceinfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceRFConverterActivity.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                startActivityForResult(intent, 116);
            }
        });

        //定义“删除此设备”按钮相关操作
        RelativeLayout deletedeviceBtn = view.findViewById(R.id.device_edit_pop_delete_device);
        // Account type 0 goes to the delete confirmation; type 1 gets a not-allowed dialog; other
        // values do nothing.
        deletedeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysManager.getSharedAccountType() == 0) {
                    deleteRFConverterDevice();
                } else if (sysManager.getSharedAccountType() == 1) {
                    final CustomDialog customdialog = new CustomDialog(DeviceRFConverterActivity.this);
                    customdialog.setTitle(R.string.custom_dialog_warn_title_text);
                    customdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                    customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog customdialog) {
                            customdialog.dismiss();
                            popupWindow.dismiss();
                        }

                    });
                    customdialog.setCanceledOnTouchOutside(false);
                    customdialog.show();
                }
            }
        });

        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation with the device name. OK starts the HTTP delete for devicemac, and
     * cancel closes both the dialog and the edit popup.
     */
    private void deleteRFConverterDevice() {
        final CustomDialog customdialog = new CustomDialog(this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        customdialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
        customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

            @Override
            public void onClick(CustomDialog customdialog) {
                customdialog.dismiss();
                HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceRFConverterActivity.this, devicemac);
                httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                httpdeletedevice.startHTTPDeleteDevice();
            }
        });
        customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {

            @Override
            public void onClick(CustomDialog customdialog) {
                customdialog.dismiss();
                popupWindow.dismiss();
            }
        });
        customdialog.setCanceledOnTouchOutside(false);
        customdialog.show();
    }

    /**
     * Once the server delete finishes, local remote data for this MAC is cleared, command 0x100 is
     * sent with 3 as the last argument, and the device list is fetched again. The activity only
     * finishes when that fetch succeeds or reports no devices.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {

        @Override
        public void onHttpDeleteDeviceFinish() {
            // The local rf_converter_device row is not touched here; only remote and key rows are
            // removed.
            deleteRemoteControllerFromRFConverter();//删除本地遥控器数据

            sendcommand.startSendControlCommand(0x100, 3);

            HTTPGetAllDevices gad = new HTTPGetAllDevices(DeviceRFConverterActivity.this);
            gad.setHTTPGetAllDevicesListener(getalldevicelistener);
            gad.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceRFConverterActivity.this));

        }
    };

    //取回设备列表回调接口
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

        // Success and an empty device list both close the popup and finish the activity; a failed
        // fetch leaves the screen open.
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }

    };

    //删除遥控器操作
    private void deleteRemoteControllerFromRFConverter() {

        // Key rows are deleted before remote rows, both by the device MAC alone, so every remote
        // of this device and all its keys go.
        mdatabase.open();

        mdatabase.deleteData("remote_controller_key", "mac", devicemac);
        mdatabase.deleteData("remote_controller", "mac", devicemac);

        mdatabase.close();
    }

    // 按每包20字节分包写入蓝牙特征值
    private void sendBleMessage(byte[] data) {
        // Splits the frame into writes of at most 20 bytes to one service and characteristic. For
        // example 45 bytes give chunks at offsets 0 and 20 and a 5-byte tail from offset 40, while
        // exactly 40 bytes give two chunks and no tail.
        Log.e(TAG, String.format("sendBleMessage = %s", ItonAdecimalConver.bytesToHexString(data)));
        int num = data.length % 20, i = 0;
        num = num != 0 ? ++num : num;
        // Each full 20-byte block gets its own buffer and write call; writes are issued one after
        // another without waiting for mWriteRsp.
        for (i = 0; i < data.length / 20; i++) {
            byte[] reallySendData = new byte[20];
            System.arraycopy(data, i * 20, reallySendData, 0, 20);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), reallySendData, mWriteRsp);
        }
        // The remainder block is sized to exactly the leftover bytes, taken from data.length minus
        // that remainder.
        if (data.length % 20 != 0) {
            byte[] reallySendData = new byte[data.length % 20];
            System.arraycopy(data, data.length - data.length % 20, reallySendData, 0, data.length % 20);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), reallySendData, mWriteRsp);
        }
    }

    /**
     * Request code for the system Bluetooth-enable prompt, checked in onActivityResult.
     */
    private final static int REQUEST_OPEN_BT_CODE = 505;  // 蓝牙开启请求码

    /**
     * Branches only on request codes and ignores resultCode, so the list reloads even when a child
     * screen was cancelled.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 131 (remote opened) and 132 (remote added) reload the list from the database.
        if (requestCode == 131) {
            refreshListView();
        } else if (requestCode == 132) {
            refreshListView();
        } else if (requestCode == 115) {
            // After basic settings the title, firmware badge and list are all refreshed, since any
            // of them may have changed in storage.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            refreshDeviceName();
            refreshFirmwareVersion();
            refreshListView();
        } else if (requestCode == 116) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (requestCode == 117) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (requestCode == REQUEST_OPEN_BT_CODE) {
            // If the user declined the Bluetooth prompt, the radio falls back to Wi-Fi, which also
            // triggers the disconnect in onCheckedChanged.
            MainDefine.LOGE(TAG, "检测是否选择蓝牙开启：" + checkBleOpened());
            if (!checkBleOpened())
                rbtnWifi.setChecked(true);
        }
    }

    /**
     * Also runs when code calls rbtnWifi.setChecked(true), so each fallback to Wi-Fi disconnects
     * BLE as well.
     */
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_wifi:
                ClientManager.getClient().disconnect(deviceBleMac);
                break;
            // Choosing BLE starts the chain: permissions, then Bluetooth enable, then scan and
            // connect.
            case R.id.rbtn_ble:
                checkLocationPermission();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the set requested on the last check; it differs by API level, and the result handler
     * loops over whatever was returned.
     */
    private String[] location_permissions;

    /**
     * Below API 26 no runtime permission is checked and the flow goes straight to the Bluetooth
     * check. When something is missing it requests with code 130 and returns, and
     * onRequestPermissionsResult continues the same steps.
     */
    private void checkLocationPermission() {
        //检查定位权限是否允许
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 31) {
            // API 26 to 30 needs both location permissions.
            location_permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            if (ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[0]) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                //请求权限
                ActivityCompat.requestPermissions(DeviceRFConverterActivity.this, location_permissions, 130);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= 31) {
            // API 31 and above also needs BLUETOOTH_SCAN, BLUETOOTH_CONNECT and
            // BLUETOOTH_ADVERTISE; all five must be granted.
            location_permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
            };
            if (ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[1]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[2]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[3]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(DeviceRFConverterActivity.this, location_permissions[4]) != PackageManager.PERMISSION_GRANTED
            ) {
                //请求权限
                ActivityCompat.requestPermissions(DeviceRFConverterActivity.this, location_permissions, 130);
                return;
            }
        }
        //定位权限已允许，检查蓝牙开启状态
        if (checkBleOpened()) {
            // With permissions in place, a scan starts only if Bluetooth is on and the device is
            // not already connected; if Bluetooth is off the system prompt opens with
            // REQUEST_OPEN_BT_CODE.
            if (ClientManager.getClient().getConnectStatus(deviceBleMac) != Constants.STATUS_DEVICE_CONNECTED) {
                searchDevice();
            }
        } else {
            Intent openBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(openBTIntent, REQUEST_OPEN_BT_CODE);
        }
    }

    /**
     * Asks the shared BLE client whether the adapter is on.
     */
    private boolean checkBleOpened() {
        return ClientManager.getClient().isBluetoothOpened();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 130:
                // One denied entry is enough to fail; when all are granted the code repeats the
                // Bluetooth check from checkLocationPermission.
                boolean permissionGranted = true;
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        MainDefine.LOGE(TAG, "位置权限被拒绝");
                        permissionGranted = false;
                    }
                }
                if (permissionGranted) {
                    MainDefine.LOGE(TAG, "位置权限同意");
                    if (checkBleOpened()) {
                        if (ClientManager.getClient().getConnectStatus(deviceBleMac) != Constants.STATUS_DEVICE_CONNECTED) {
                            searchDevice();
                        }
                    } else {
                        Intent openBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(openBTIntent, REQUEST_OPEN_BT_CODE);
                    }
                } else {
                    //弹框解释拒绝后果，并询问是否要进入设置界面允许权限
                    rbtnWifi.setChecked(true);
                    // On denial the radio goes back to Wi-Fi before the explanation dialog is
                    // shown.
                    setPermissionSetting();
                }
                break;
        }
    }

    /**
     * The dialog cannot be closed by back or by an outside tap, so the user must choose OK or
     * cancel.
     */
    private void setPermissionSetting() {
        final CustomDialog customdialog = new CustomDialog(this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        customdialog.setMessage( R.string.rf_converter_permission_dialog_message);
        customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog customdialog) {
                MainDefine.LOGE(TAG,"权限被拒绝，弹框解释拒绝后果，并询问是否要进入设置界面允许权限");
                // Opens this app's details page in system settings, built from a package: URI of
                // the current package name.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, INTENT_MESSAGE);
                customdialog.dismiss();
            }
        });
        customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog customdialog) {
                customdialog.dismiss();
                MainDefine.LOGE(TAG,"不开启位置权限");
            }
        });
        customdialog.setCanceledOnTouchOutside(false);//触摸屏幕其他地方不会关闭弹窗
        customdialog.setCancelable(false);//返回键也不可关闭弹窗
        customdialog.show();
    }

    private void searchDevice() {
        // Starts a single 5000 ms BLE scan through the shared client; the callbacks below drive
        // the dialog and the connect.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(5000, 1).build();
        ClientManager.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                // The dialog is created here, so every later findViewById on alertDialog assumes a
                // scan has started.
                showDialog();
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (device.getName().startsWith("YET")) {
                    MainDefine.LOGE(TAG, "yet开头的蓝牙地址：" + device.getAddress().toLowerCase());
                    Log.e(TAG, "设备的蓝牙地址：" + deviceBleMac.toLowerCase());
                }

                // A device matches only if its name starts with YET and its address equals
                // deviceBleMac ignoring case; on a match the scan stops, the device is recorded
                // and a connect is started.
                if (device.getName().startsWith("YET") && device.getAddress().toLowerCase().equals(deviceBleMac.toLowerCase())) {
                    ClientManager.getClient().stopSearch();
                    mDevice = BluetoothUtils.getRemoteDevice(device.getAddress());
                    ((TextView) alertDialog.findViewById(R.id.custom_dialog_message)).setText(R.string.rf_converter_had_scan_ble_connecting);
                    connectDevice();
                    // The status listener is registered after the connect call, keyed by the
                    // scanned address, and it is what sets mBleConnected and closes the dialog.
                    ClientManager.getClient().registerConnectStatusListener(device.getAddress(), mConnectStatusListener);
                }
            }

            @Override
            public void onSearchStopped() {
                // When the scan stops, the dialog is switched to the not-found message with an OK
                // button, and the radio is set back to Wi-Fi.
                MainDefine.LOGE(TAG, "蓝牙扫描结束");
                ((TextView) alertDialog.findViewById(R.id.custom_dialog_message)).setText(getResources().getString(R.string.rf_converter_scan_no_current_devcie_ble));
                ((ProgressBar) alertDialog.findViewById(R.id.custom_dialog_progress_bar)).setVisibility(View.GONE);
                Button button = (Button) alertDialog.findViewById(R.id.custom_dialog_ok_btn);
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                rbtnWifi.setChecked(true);
            }

            @Override
            public void onSearchCanceled() {
                MainDefine.LOGE(TAG, "蓝牙扫描被取消");
            }
        });
    }

    private void showDialog() {
        Log.e(TAG, "show dialog ble");
        // A new dialog built from ble_dialog_scan_and_connect replaces the previous one on each
        // scan.
        alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.ble_dialog_scan_and_connect, null);
        alertDialog.setView(view);
        ((TextView) view.findViewById(R.id.custom_dialog_title_text)).setText(R.string.custom_dialog_warn_title_text);
        ((TextView) view.findViewById(R.id.custom_dialog_message)).setText(getResources().getString(R.string.rf_converter_ble_scanning));
        // Any exception from show is caught and ignored, leaving the dialog unshown while the
        // callbacks still update it.
        try {
            alertDialog.show();
        } catch (Exception e) {

        }
    }

    private void connectDevice() {
        // Skips the request when already connected. Otherwise it allows 3 connect attempts with a
        // 20000 ms timeout and 3 service-discovery attempts with 10000 ms; the response callback
        // is empty because the outcome arrives through mConnectStatusListener.
        if (ClientManager.getClient().getConnectStatus(mDevice.getAddress()) != Constants.STATUS_DEVICE_CONNECTED) {
            BleConnectOptions options = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(20000)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(10000)
                    .build();
            ClientManager.getClient().connect(mDevice.getAddress(), options, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                }
            });
        }
    }

    /**
     * Single place where the BLE link state is recorded: connected closes the dialog, shows a
     * toast and sets the flag.
     */
    private final BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            Log.e(TAG, String.format("DeviceDetailActivity onConnectStatusChanged %d in %s",
                    status, Thread.currentThread().getName()));
            if (status == Constants.STATUS_CONNECTED) {
                alertDialog.dismiss();
                Toast.makeText(DeviceRFConverterActivity.this, getResources().getString(R.string.rf_converter_ble_connect_success), Toast.LENGTH_SHORT).show();
                mBleConnected = true;
            } else if (status == Constants.STATUS_DISCONNECTED) {
                // A disconnect clears the flag, shows a toast, and falls back to Wi-Fi mode; the
                // dialog is dismissed only if it is still showing.
                Toast.makeText(DeviceRFConverterActivity.this, getResources().getString(R.string.rf_converter_ble_disconnect), Toast.LENGTH_SHORT).show();
                mBleConnected = false;
                rbtnWifi.setChecked(true);
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };
}
