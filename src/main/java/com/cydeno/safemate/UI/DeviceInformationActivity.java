/*
 * Shows the stored details of one device, picked by the MAC address passed in the launching
 * intent, and keeps them current. onCreate reads the intent extras, loads the device's row from a
 * local table chosen by device type and project, builds the views, binds TCPBindService, registers
 * a broadcast receiver and then fills the views. Once the service connects, a SendControlCommand
 * is built so the refresh button can ask the device for a new signal strength. A matching TCP
 * reply is written to the database through ReceiveDataManager, then the row is reloaded and
 * redrawn; the broadcast takes the same reload path. For type 6 devices other than project 4, a
 * spinner picks a period and an HTTP request fills a list of electric quantity per date.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetElectricQuantity;
import com.cydeno.safemate.Interface.HTTPGetElectricQuantityListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The device fields below are shared state: getLocalDatabase writes them, showInformation reads
 * them, and the service callback and button handlers rely on the values they hold at that moment.
 */
public class DeviceInformationActivity extends BaseUI implements View.OnClickListener {

    /**
     * TCPReceiveData accepts a command-6 packet only when its data length is strictly greater than
     * this value, so a reply carrying a single byte is ignored.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    /**
     * 设备信息Activity
     */
    private RelativeLayout wifissidlayout;
    private RelativeLayout ipaddresslayout;
    private RelativeLayout rssilayout;
    private RelativeLayout firmwareversionlayout;
    private RelativeLayout ipcdidlayout;
    private RelativeLayout rlBle;
    private TextView wifissid;
    private TextView ipaddress;
    private TextView macaddress;
    private TextView tvBleMac;
    private TextView rssi;
    private TextView firmwareversion;
    private TextView ipcdid;
    private Button rssirefreshbtn;
    private ImageButton backbtn;
    private LinearLayout eqlayout;
    private ImageView rssiimage;
    private Spinner eqspinner;
    private ArrayAdapter<String> queryadapter;
    private ArrayList<String> querynamelist;
    private ArrayList<Integer> querytypelist;
    private Button eqbtn;
    private ListView eqlistview;
    /**
     * 设备信息传参
     */
    private String devicemac;
    private String devicename;
    private String devicefirmware;
    private String deviceip;
    private String devicedid;
    private String routerssid;
    /**
     * Starts as an empty string, so the BLE row shows empty text if the ble_mac column is never
     * read.
     */
    private String deviceBleMac = "";
    /**
     * Comes first from the intent extra (default 1), then is overwritten by the "type" column of
     * any row getLocalDatabase finds, so later branches and visibility checks use the stored
     * value.
     */
    private int devicetype;
    /**
     * Kept as an int but always narrowed to a byte before it is shown or graded in
     * showInformation.
     */
    private int devicerssi;
    private int deviceproject;
    /**
     * Index of the chosen period in the spinner, 0 to 2. It defaults to 0, so the first entry is
     * selected and sent if the user never changes the spinner.
     */
    private int querytype = 0;
    /**
     * The order of these resources fixes the query type: the entry at index i is sent as query
     * type i, so reordering them changes which period the HTTP request asks for.
     */
    private int[] queryid = {
            R.string.device_information_electric_quantity_spinner_weekly,
            R.string.device_information_electric_quantity_spinner_monthly,
            R.string.device_information_electric_quantity_spinner_yearly,
    };
    /**
     * Opened and closed inside each getLocalDatabase call rather than held open for the activity's
     * lifetime.
     */
    private Database mdatabase;
    /**
     * Writes the signal strength carried in a TCP reply into the database. TCPReceiveData reloads
     * the row only when this write reports success.
     */
    private ReceiveDataManager rcvdatamanager;

    //发送控制指令
    private SendControlCommand sendcommand;
    /**
     * Null until onServiceConnected runs; it is handed to SendControlCommand, which needs it to
     * send commands.
     */
    private TCPBindService informationbindservice;
    private ServiceConnection informationbindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the binder returned by TCPBindService being its TCPBinderService
            // type.
            TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
            informationbindservice = binder.getService();
            // The listener is attached before the SendControlCommand exists, so replies to any
            // command sent later are routed to sendremotecontrollistener.
            informationbindservice.setTCPServiceListener(sendremotecontrollistener);
            // Must run after informationbindservice is assigned, because the SendControlCommand
            // constructor receives it. It also takes the type and project already reloaded from
            // the database.
            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    //接收广播
    private BroadcastReceiver deviceInformationReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getAction can be null, so it is checked before equals is called on it.
            if (intent.getAction() != null) {
                // The intent carries nothing else that is checked, so every broadcast with this
                // action reloads this device's row and redraws all the views.
                if (intent.getAction().equals("udp_monitor_receive_report_information")) {
                    getLocalDatabase();
                    showInformation();
                }
            }
        }
    };

    //发送控制指令监听
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

        @Override
        public void SendRemoteCommand() {

        }

        @Override
        public void SendCommandSuccess(UDPPackageParse parse) {

        }

        @Override
        public void SendCommandTimeout() {

        }
    };

    //发送控制指令监听调用的接口
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {

        @Override
        public void TCPReceiveData(TCPPackageParse parse) {
            // A packet must pass three checks before anything is stored: outer command 6, a data
            // length above REMOTE_RESPONSE_RESULT_LENGTH, and inner UDP command 8966. Any packet
            // that fails one of them is dropped without effect.
            if (parse.getCommand() == 6) {
                //获取返回数据的长度，并判断长度是否正确
                if (parse.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH) {
                    //核对UDP包中的指令
                    if (parse.getUDPPackageData().getCommand() == 8966) {
                        // The value is persisted first and then read back through
                        // getLocalDatabase, so the screen always shows the stored row, never
                        // fields taken straight from the packet. If the write reports failure, the
                        // views keep their old values.
                        if (rcvdatamanager.updateWifiRssiToDatabase(null, parse.getUDPPackageData())) {
                            getLocalDatabase();
                            showInformation();
                        }
                    }
                }
            }
        }

        // A timeout is ignored, so the displayed signal strength stays at the last stored value.
        @Override
        public void TCPReceiveTimeout() {

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. getIntentExtra supplies the MAC, type and project that the query
        // needs. initDatabase loads the row before initView, so the visibility checks and BLE MAC
        // text use the stored values. showInformation comes last because it writes into views that
        // initView looks up. The service binding finishes later, asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);
        getIntentExtra();
        initDatabase();
        initReceiveDataManager();
        initView();
        initTCPService();
        initBroadcastReceiver();
        showInformation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindService and registerReceiver calls made in onCreate.
        unbindService(informationbindserviceconn);
        unregisterReceiver(deviceInformationReceiveBroadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_information_back_btn:
                finish();
                break;
            case R.id.device_information_rssi_refresh_btn:
                // sendcommand stays null until the service connects, so a tap made before that
                // does nothing.
                if (sendcommand != null) {
                    // Sends command 1030 with argument 3 to the device. Any reply arrives later
                    // through TCPReceiveData, which stores it and redraws the view.
                    sendcommand.startSendControlCommand(1030, 3);
                }
                break;
            case R.id.device_information_electric_quantity_btn:
                // Uses the period currently held in querytype.
                startQueryElectricQuantity();
                break;
        }
    }

    /**
     * 方法：获取传参
     */
    private void getIntentExtra() {
        Intent intent = this.getIntent();
        // There is no default for the MAC; it stays null if the extra is absent.
        devicemac = intent.getStringExtra("device_mac");
        // Type and project fall back to 1 when their extras are missing, which routes the lookup
        // to the smart_gateway_device table.
        devicetype = intent.getIntExtra("device_type", 1);
        deviceproject = intent.getIntExtra("device_project", 1);
    }

    /**
     * 方法：初始化UI
     */
    private void initView() {
        //获取UI资源Id
        backbtn = (ImageButton) findViewById(R.id.device_information_back_btn);
        // Each listener is attached only when the view was found in the layout.
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        wifissidlayout = (RelativeLayout) findViewById(R.id.device_information_wifi_ssid_layout);
        wifissid = (TextView) findViewById(R.id.device_information_wifi_ssid);
        ipaddresslayout = (RelativeLayout) findViewById(R.id.device_information_ip_address_layout);
        ipaddress = (TextView) findViewById(R.id.device_information_ip_address);
        macaddress = (TextView) findViewById(R.id.device_information_mac_address);
        rssilayout = (RelativeLayout) findViewById(R.id.device_information_rssi_layout);
        rssi = (TextView) findViewById(R.id.device_information_rssi);
        rssiimage = (ImageView) findViewById(R.id.device_information_rssi_image);
        firmwareversionlayout = (RelativeLayout) findViewById(R.id.device_information_software_version_layout);
        firmwareversion = (TextView) findViewById(R.id.device_information_software_version);
        ipcdidlayout = (RelativeLayout) findViewById(R.id.device_information_ipcamera_did_layout);
        ipcdid = (TextView) findViewById(R.id.device_information_ipcamera_did);
        rssirefreshbtn = (Button) findViewById(R.id.device_information_rssi_refresh_btn);
        if (rssirefreshbtn != null) {
            rssirefreshbtn.setOnClickListener(this);
        }
        eqlayout = (LinearLayout) findViewById(R.id.device_information_electric_quantity_layout);
        if (eqlayout != null) {
            // The electric quantity section shows only for type 6 with a project other than 4. For
            // example, type 6 project 2 is visible, type 6 project 4 is gone, and type 5 is gone.
            if (devicetype == 6) {
                if (deviceproject != 4) {
                    eqlayout.setVisibility(View.VISIBLE);
                } else {
                    eqlayout.setVisibility(View.GONE);
                }
            } else {
                eqlayout.setVisibility(View.GONE);
            }
        }
        eqspinner = (Spinner) findViewById(R.id.device_information_electric_quantity_spinner);
        // Two parallel lists of equal length: spinner position i holds the label from queryid[i]
        // and the query type i.
        querynamelist = new ArrayList<>();
        querytypelist = new ArrayList<>();
        for (int index = 0; index < queryid.length; index++) {
            querynamelist.add(getResources().getString(queryid[index]));
            querytypelist.add(index);
        }
        //子页面Item
        queryadapter = new ArrayAdapter<String>(this, R.layout.device_basic_place_spinner_checked, querynamelist) {
            // Builds a fresh drop-down row on every call, ignoring convertView, sets its label
            // from querynamelist and highlights it if it is the spinner's current selection.
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {//下拉框Item样式
                View dropdownview = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null);
                TextView spinneritemtext = (TextView) dropdownview.findViewById(R.id.device_basic_place_spinner_item_label);
                spinneritemtext.setText(querynamelist.get(position));
                //选中项高亮
                if (eqspinner.getSelectedItemPosition() == position) {
                    // The highlight compares against the selection at the moment the row is built,
                    // so it follows the most recent choice each time the list opens.
                    dropdownview.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press));
                }
                return dropdownview;
            }
        };
        //主页面Item
        queryadapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
        eqspinner.setAdapter(queryadapter);
        // querytype is 0 at this point, so the spinner starts on the first period.
        eqspinner.setSelection(querytype);
        // From here on, each selection updates querytype, which startQueryElectricQuantity reads.
        eqspinner.setOnItemSelectedListener(eqspinneritemlistener);
        eqbtn = (Button) findViewById(R.id.device_information_electric_quantity_btn);
        if (eqbtn != null) {
            eqbtn.setOnClickListener(this);
        }
        eqlistview = (ListView) findViewById(R.id.device_information_electric_quantity_listview);
        rlBle = (RelativeLayout) findViewById(R.id.rl_ble);
        tvBleMac = (TextView) findViewById(R.id.device_information_ble_mac_address);
        // The BLE row is made visible only for type 1 with project 11 or 16. For those devices,
        // deviceBleMac was already loaded in upper case by getLocalDatabase. For other devices the
        // row keeps the visibility its layout gives it.
        if(devicetype == 1){
            if(deviceproject == 11 || deviceproject == 16){
                rlBle.setVisibility(View.VISIBLE);
                tvBleMac.setText(deviceBleMac);
            }
        }
    }

    /**
     * 方法：初始化数据库
     */
    private void initDatabase() {
        // Creating the database helper and loading the row here, before initView, is what makes
        // the stored type and project available to the view setup.
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    /**
     * 方法：从本地数据库中获取设备信息
     */
    private void getLocalDatabase() {
        // Opens the database, queries one table keyed by "mac", copies the first row into the
        // fields and closes the database. When no row matches, every field keeps its previous
        // value, so a reload leaves the current display unchanged.
        mdatabase.open();
        // The device type selects the table; types 1 and 33 branch further on the project. A type
        // with no case here reaches default and loads nothing.
        switch (devicetype) {
            case 1:
                // Type 1 with project 1 reads from smart_gateway_device. Projects in the list
                // below read from rf_converter_device, and any other project loads nothing.
                if (deviceproject == 1) {
                    String[] columns = {//查询数据库中对应的数据列
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("smart_gateway_device",
                            columns,
                            "mac",
                            devicemac);
                    // Only the first matching row is read.
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                } else if (deviceproject == 5
                        || deviceproject == 6
                        || deviceproject == 7
                        || deviceproject == 8
                        || deviceproject == 9
                        || deviceproject == 13
                        || deviceproject == 15
                        || deviceproject == 12
                        || deviceproject == 10
                        || deviceproject == 11
                        || deviceproject == 16
                        || deviceproject == 17) {
                    String[] columns;
                    // Inside case 1 the type test always holds, so the choice depends only on the
                    // project: projects 11 and 16 also request the ble_mac column.
                    if(devicetype == 1 && (deviceproject == 11 || deviceproject == 16)){
                        columns = new String[]{//查询数据库中对应的数据列
                                "name",
                                "type",
                                "project",
                                "place",
                                "ip",
                                "status",
                                "rssid",
                                "rssi",
                                "software_version",
                                "ble_mac",
                        };
                    }else{
                        columns = new String[]{//查询数据库中对应的数据列
                                "name",
                                "type",
                                "project",
                                "place",
                                "ip",
                                "status",
                                "rssid",
                                "rssi",
                                "software_version",
                        };
                    }
                    Cursor cursor = mdatabase.queryData("rf_converter_device",
                            columns,
                            "mac",
                            devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));

                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                        // The test uses the type and project just read from the row, so ble_mac is
                        // read only when the stored project is still 11 or 16.
                        if(devicetype == 1 && (deviceproject == 11 || deviceproject == 16)){
                            // Stored in upper case; for example "aa:bb" becomes "AA:BB" before
                            // being shown in tvBleMac.
                            deviceBleMac = cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
                        }
                    }
                }
                break;
            // The single-table cases that follow request the same nine columns and fill the same
            // seven fields; only the table name differs, except for type 8, which also reads
            // "did".
            case 6:
                String[] columnp = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                // Type 6 is also the only type for which initView can show the electric quantity
                // section.
                Cursor cursorp = mdatabase.queryData("plug_control_device", columnp, "mac", devicemac);
                if (cursorp != null && cursorp.moveToFirst()) {
                    devicename = cursorp.getString(cursorp.getColumnIndex("name"));
                    devicetype = cursorp.getInt(cursorp.getColumnIndex("type"));
                    deviceproject = cursorp.getInt(cursorp.getColumnIndex("project"));
                    deviceip = cursorp.getString(cursorp.getColumnIndex("ip"));
                    routerssid = cursorp.getString(cursorp.getColumnIndex("rssid"));
                    devicerssi = cursorp.getInt(cursorp.getColumnIndex("rssi"));
                    devicefirmware = cursorp.getString(cursorp.getColumnIndex("software_version"));
                }
                break;
            case 5:
                String[] columnl = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursorl = mdatabase.queryData("light_control_device", columnl, "mac", devicemac);
                if (cursorl != null && cursorl.moveToFirst()) {
                    devicename = cursorl.getString(cursorl.getColumnIndex("name"));
                    devicetype = cursorl.getInt(cursorl.getColumnIndex("type"));
                    deviceproject = cursorl.getInt(cursorl.getColumnIndex("project"));
                    deviceip = cursorl.getString(cursorl.getColumnIndex("ip"));
                    routerssid = cursorl.getString(cursorl.getColumnIndex("rssid"));
                    devicerssi = cursorl.getInt(cursorl.getColumnIndex("rssi"));
                    devicefirmware = cursorl.getString(cursorl.getColumnIndex("software_version"));
                }
                break;
            case 4:
                String[] columnct = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursorct = mdatabase.queryData("curtain_control_device", columnct, "mac", devicemac);
                if (cursorct != null && cursorct.moveToFirst()) {
                    devicename = cursorct.getString(cursorct.getColumnIndex("name"));
                    devicetype = cursorct.getInt(cursorct.getColumnIndex("type"));
                    deviceproject = cursorct.getInt(cursorct.getColumnIndex("project"));
                    deviceip = cursorct.getString(cursorct.getColumnIndex("ip"));
                    routerssid = cursorct.getString(cursorct.getColumnIndex("rssid"));
                    devicerssi = cursorct.getInt(cursorct.getColumnIndex("rssi"));
                    devicefirmware = cursorct.getString(cursorct.getColumnIndex("software_version"));
                }
                break;
            case 3:
                //窗户
                String[] columncw = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursorcw = mdatabase.queryData("window_control_device", columncw, "mac", devicemac);
                if (cursorcw != null && cursorcw.moveToFirst()) {
                    devicename = cursorcw.getString(cursorcw.getColumnIndex("name"));
                    devicetype = cursorcw.getInt(cursorcw.getColumnIndex("type"));
                    deviceproject = cursorcw.getInt(cursorcw.getColumnIndex("project"));
                    deviceip = cursorcw.getString(cursorcw.getColumnIndex("ip"));
                    routerssid = cursorcw.getString(cursorcw.getColumnIndex("rssid"));
                    devicerssi = cursorcw.getInt(cursorcw.getColumnIndex("rssi"));
                    devicefirmware = cursorcw.getString(cursorcw.getColumnIndex("software_version"));
                }
                break;
            case 2:
                String[] columnd = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursord = mdatabase.queryData("door_control_device", columnd, "mac", devicemac);
                if (cursord != null && cursord.moveToFirst()) {
                    devicename = cursord.getString(cursord.getColumnIndex("name"));
                    devicetype = cursord.getInt(cursord.getColumnIndex("type"));
                    deviceproject = cursord.getInt(cursord.getColumnIndex("project"));
                    deviceip = cursord.getString(cursord.getColumnIndex("ip"));
                    routerssid = cursord.getString(cursord.getColumnIndex("rssid"));
                    devicerssi = cursord.getInt(cursord.getColumnIndex("rssi"));
                    devicefirmware = cursord.getString(cursord.getColumnIndex("software_version"));
                }
                break;
            case 7:
                String[] columnsw = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursors = mdatabase.queryData("switch_control_device", columnsw, "mac", devicemac);
                if (cursors != null && cursors.moveToFirst()) {
                    devicename = cursors.getString(cursors.getColumnIndex("name"));
                    devicetype = cursors.getInt(cursors.getColumnIndex("type"));
                    deviceproject = cursors.getInt(cursors.getColumnIndex("project"));
                    deviceip = cursors.getString(cursors.getColumnIndex("ip"));
                    routerssid = cursors.getString(cursors.getColumnIndex("rssid"));
                    devicerssi = cursors.getInt(cursors.getColumnIndex("rssi"));
                    devicefirmware = cursors.getString(cursors.getColumnIndex("software_version"));
                }
                break;
            case 8:
                String[] columnn = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                        "did",
                };
                // Type 8 also reads "did", which showInformation shows in place of the signal
                // strength and firmware rows.
                Cursor cursorn = mdatabase.queryData("ipcamera_control_device", columnn, "mac", devicemac);
                if (cursorn != null && cursorn.moveToFirst()) {
                    devicename = cursorn.getString(cursorn.getColumnIndex("name"));
                    devicetype = cursorn.getInt(cursorn.getColumnIndex("type"));
                    deviceproject = cursorn.getInt(cursorn.getColumnIndex("project"));
                    deviceip = cursorn.getString(cursorn.getColumnIndex("ip"));
                    routerssid = cursorn.getString(cursorn.getColumnIndex("rssid"));
                    devicerssi = cursorn.getInt(cursorn.getColumnIndex("rssi"));
                    devicefirmware = cursorn.getString(cursorn.getColumnIndex("software_version"));
                    devicedid = cursorn.getString(cursorn.getColumnIndex("did"));
                }
                break;
            case 9:
                String[] columnwh = {
                        "name",
                        "type",
                        "project",
                        "place",
                        "ip",
                        "status",
                        "rssid",
                        "rssi",
                        "software_version",
                };
                Cursor cursorwh = mdatabase.queryData("water_heater_device", columnwh, "mac", devicemac);
                if (cursorwh != null && cursorwh.moveToFirst()) {
                    devicename = cursorwh.getString(cursorwh.getColumnIndex("name"));
                    devicetype = cursorwh.getInt(cursorwh.getColumnIndex("type"));
                    deviceproject = cursorwh.getInt(cursorwh.getColumnIndex("project"));
                    deviceip = cursorwh.getString(cursorwh.getColumnIndex("ip"));
                    routerssid = cursorwh.getString(cursorwh.getColumnIndex("rssid"));
                    devicerssi = cursorwh.getInt(cursorwh.getColumnIndex("rssi"));
                    devicefirmware = cursorwh.getString(cursorwh.getColumnIndex("software_version"));
                }
                break;
            // Type 33 uses one table for each of projects 1 to 5; any other project loads nothing.
            case 33:
                if (deviceproject == 1) {
                    String[] columns = {
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("motion_sensor_device", columns, "mac", devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                } else if (deviceproject == 2) {
                    String[] columns = {
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("door_sensor_device", columns, "mac", devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                } else if (deviceproject == 3) {
                    String[] columns = {
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("smoke_sensor_device", columns, "mac", devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                } else if (deviceproject == 4) {
                    String[] columns = {
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("combustible_gas_sensor_device", columns, "mac", devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                } else if (deviceproject == 5) {
                    String[] columns = {
                            "name",
                            "type",
                            "project",
                            "place",
                            "ip",
                            "status",
                            "rssid",
                            "rssi",
                            "software_version",
                    };
                    Cursor cursor = mdatabase.queryData("water_sensor_device", columns, "mac", devicemac);
                    if (cursor != null && cursor.moveToFirst()) {
                        devicename = cursor.getString(cursor.getColumnIndex("name"));
                        devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                        deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                        deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                        routerssid = cursor.getString(cursor.getColumnIndex("rssid"));
                        devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                        devicefirmware = cursor.getString(cursor.getColumnIndex("software_version"));
                    }
                }
                break;
            default:
                break;
        }
        // Every case ends in break, so each call reaches this close.
        mdatabase.close();
    }

    /**
     * 方法：初始化接收数据管理类
     */
    private void initReceiveDataManager() {
        // Built once in onCreate and then used by TCPReceiveData for each accepted packet.
        rcvdatamanager = new ReceiveDataManager(this);
    }

    /**
     * 方法：初始化SendControlCommand
     */
    private void initSendControlCommand() {
        // Created with the device's current type, project and MAC plus the bound service, so later
        // commands are addressed to this device.
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, informationbindservice);
        // Attached right after construction, so the empty callbacks are in place before the first
        // command is sent.
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    /**
     * 方法：启动TCP长连接服务
     */
    private void initTCPService() {
        Intent intent = new Intent(this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running. The call returns at
        // once; informationbindserviceconn is called back once the connection is made.
        bindService(intent, informationbindserviceconn, BIND_AUTO_CREATE);
    }

    /**
     * 方法：初始化广播接收器
     */
    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("udp_monitor_receive_report_information");
        // Only broadcasts with the action added above are delivered to the receiver.
        registerReceiver(deviceInformationReceiveBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
    }

    /**
     * 方法：显示设备信息
     */
    private void showInformation() {
        // Overwrites every view from the current field values each time it runs, so it can be
        // called repeatedly after each reload.
        wifissid.setText(routerssid);
        ipaddress.setText(deviceip);
        macaddress.setText(devicemac);
        // The byte cast keeps only the low eight bits. For example, a stored 186 becomes -70 and
        // shows "-70dB", and a stored -70 stays -70.
        rssi.setText((byte) devicerssi + "dB");
        // The four bands cover every byte value, so exactly one image is set: -63 and above is
        // level 4, -74 to -64 is level 3, -85 to -75 is level 2, and below -85 is level 1. A value
        // of -70 therefore selects level 3.
        if ((byte) devicerssi >= -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
        } else if ((byte) devicerssi >= -74 && (byte) devicerssi < -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
        } else if ((byte) devicerssi >= -85 && (byte) devicerssi < -74) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
        } else if ((byte) devicerssi < -85) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
        }
        firmwareversion.setText(devicefirmware);
        // Type 8 hides the signal strength and firmware rows and shows the did row instead; every
        // other type shows the reverse.
        if (devicetype == 8) {
            rssilayout.setVisibility(View.GONE);
            firmwareversionlayout.setVisibility(View.GONE);
            ipcdidlayout.setVisibility(View.VISIBLE);
            ipcdid.setText(devicedid);
        } else {
            rssilayout.setVisibility(View.VISIBLE);
            firmwareversionlayout.setVisibility(View.VISIBLE);
            ipcdidlayout.setVisibility(View.GONE);
        }
        // Type 33 hides the SSID and IP rows; every other type shows them.
        if (devicetype == 33) {
            wifissidlayout.setVisibility(View.GONE);
            ipaddresslayout.setVisibility(View.GONE);
        } else {
            wifissidlayout.setVisibility(View.VISIBLE);
            ipaddresslayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 方法：电量列表Item选中事件
     */
    private Spinner.OnItemSelectedListener eqspinneritemlistener = new Spinner.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
            // querytypelist was filled with its own indexes, so the value stored equals the
            // position picked; for example, picking the second entry sets querytype to 1.
            MainDefine.DEBUG_PRINTLN("->electric quantity query type = " + querytypelist.get(pos));
            querytype = querytypelist.get(pos);
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * 方法：查询电量
     */
    private void startQueryElectricQuantity() {
        // A new request object is built on each click. It sends the MAC, the current date from
        // PhoneBase and the selected period index, and reports back through
        // getelectricquantitylistener.
        HTTPGetElectricQuantity getelecricquantity = new HTTPGetElectricQuantity(this);
        getelecricquantity.setHTTPGetElectricQuantityListener(getelectricquantitylistener);
        getelecricquantity.startHTTPGetElectricQuantity(devicemac, PhoneBase.getSystemDate(), querytype);
    }

    //服务器返回电量信息
    private HTTPGetElectricQuantityListener getelectricquantitylistener = new HTTPGetElectricQuantityListener() {

        @Override
        public void onHttpGetElectricQuantitySuccess(ArrayList<HashMap<String, Object>> arraylist) {
            // Each list entry is expected to hold the keys "date" and "electric_quantity", which
            // refreshElectricQuantityListView binds.
            refreshElectricQuantityListView(arraylist);
        }

        @Override
        public void onHttpGetElectricQuantityFailed() {
            // A failed request passes null, which clears any list shown earlier.
            refreshElectricQuantityListView(null);
        }
    };

    /**
     * 方法：电量ListView刷新
     */
    private void refreshElectricQuantityListView(ArrayList<HashMap<String, Object>> arraylist) {
        // A new SimpleAdapter replaces the previous one on every successful reply, binding the
        // "date" and "electric_quantity" keys to the two text views of each row. Entries missing a
        // key leave that text view unfilled.
        if (arraylist != null) {
            SimpleAdapter adapter = new SimpleAdapter(
                    this, arraylist,
                    R.layout.electric_quantity_listview_item,//ListView Item布局
                    new String[]{"date", "electric_quantity"},
                    new int[]{//ListView Item中的子View
                            R.id.listview_textdate,
                            R.id.listview_texteq
                    }
            );
            eqlistview.setAdapter(adapter);
        } else {
            MainDefine.DEBUG_PRINTLN("-->list == null");
            //设置Adapter为null来清除ListView
            eqlistview.setAdapter(null);
        }
    }

}
