/*
 * Shows the live status of one smart gateway, identified by the MAC in the launching intent, and
 * lets the user switch its security alarm, open its node and linkage lists, and edit, inspect or
 * delete it. Data moves from the local database into fields through getLocalDatabase, then onto
 * the screen through refreshDeviceStatus. UDP broadcasts, TCP replies from the bound service, HTTP
 * results posted to the handler and most returning child screens all end by rereading the database
 * and redrawing. The control-command object exists only after the TCP service connects. A
 * background loop polls the gateway while the screen is in front and stops when onDestroy clears
 * its shared flag.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.HTTP.HTTPGetDeviceLinkage;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceLinkageListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPBindService.TCPBinderService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceSmartGatewayActivity extends BaseUI implements OnClickListener {

    /**
     * Payload length of a command-6 TCP reply that carries only a result and no status data. Such
     * a reply makes the TCP listener fetch fresh data over HTTP instead of parsing the packet.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 0x01;

    /**
     * Starts as the intent extra and is then replaced by the database name whenever
     * getLocalDatabase finds the row. initView and refreshDeviceName call toUpperCase on it, so it
     * must not be null by then.
     */
    private String devicename;
    private String devicemac;
    private String deviceip;
    private int devicetype;
    private int deviceproject;
    /**
     * Selects the polling mode of the refresh thread: 1 or 3 polls with a control command every 5
     * s, 2 polls over HTTP every 10 s, and any other value sends nothing.
     */
    private int deviceonline;
    private int devicewanstatus;
    private int devicelan1status;
    private int devicewifistatus;
    /**
     * Expected to be 0 (off) or 1 (on). The alarm button and refreshDeviceStatus react only to
     * those two values, so any other stored value leaves both the state and the icon unchanged.
     */
    private int devicesecurityalarm;
    /**
     * Resent with code 849 on every alarm toggle, so the gateway receives the delay together with
     * the new on/off value.
     */
    private int devicealarmdelay;
    /**
     * Sum of child-node rows from getNodeDeviceNumber. The linkage list opens only when it is
     * greater than 1.
     */
    private int devicenodenumber = 0;
    /**
     * Count of device_linkage rows whose g_mac equals this gateway's MAC, shown next to the
     * linkage button.
     */
    private int devicelinkagenumber = 0;
    /**
     * Firmware version reported for this gateway. checkFirmwareVersion compares it against the
     * newest version stored for the current account.
     */
    private int deviceversioncode;

    private ImageButton backbtn;
    private RelativeLayout editbtnlayout;
    private TextView titletext;
    private TextView wifistatustxt;
    private TextView wanstatustxt;
    private TextView lanstatustxt;
    private ImageView securityalarmbtn;
    private TextView nodenumbertxt;
    private Button nodelistbtn;
    private TextView linkagenumbertxt;
    private Button linkagelistbtn;

    /**
     * Stays null until the edit popup is first shown, and a new window replaces it on each
     * showing. That is why callbacks that may run without a popup check it for null before
     * dismissing.
     */
    private PopupWindow popupWindow = null;

    /**
     * True between onResume and onPause. The polling thread sends nothing while it is false, so a
     * hidden screen produces no traffic.
     */
    private boolean isactive;

    private Database mdatabase;
    private SystemManager sysManager;
    /**
     * Created in onCreate on the main thread, so it handles its messages there. HTTP success
     * callbacks post to it so that views are redrawn on the UI thread.
     */
    private DeviceSmartGatewayHandler smartgatewayhandler;
    private ReceiveDataManager rcvdatamanager;
    private SendControlCommand sendcommand;
    /**
     * Null until onServiceConnected. onResume and the command object both depend on it.
     */
    private TCPBindService gatewaybindservice;

    private ImageView newlabel;

    /**
     * Loop condition of the polling thread. It is set before the thread starts and cleared in
     * onDestroy.
     */
    private boolean statusrefreshflag = false;
    /**
     * Set when a TCP status packet has just been stored. The next remote poll cycle then skips one
     * HTTP fetch and clears the flag.
     */
    private boolean skiprefreshflag = false;

    /**
     * Type codes walked by getNodeDeviceNumber. Only 2 to 7 and 33 map to tables, so 1 and 8 add
     * nothing to the count.
     */
    private int[] mdevicetypes = {1, 2, 3, 4, 5, 6, 7, 8, 33};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_smart_gateway);
        getIntentExtra();
        initHandler();
        initDatabase();
        initSystemManager();
        initReceiveDataManager();
        initView();
        initTCPService();
        initBroadcastReceiver();
        initStatusRefreshThread();
    }

    @Override
    protected void onDestroy() {
        // Ends the polling loop, unbinds from the TCP service and unregisters the receiver,
        // matching what onCreate set up.
        super.onDestroy();
        stopStatusRefreshThread();
        unbindService(gatewaybindserviceconn);
        unregisterReceiver(gatewayReceiveBroadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        isactive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isactive = true;
        // Re-registers this screen's TCP listener on every resume. If the service has not
        // connected yet, onServiceConnected sets the listener instead.
        if (gatewaybindservice != null) {
            gatewaybindservice.setTCPServiceListener(sendremotecontrollistener);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_smart_gateway_back_btn:
                finish();
                break;
            case R.id.device_smart_gateway_security_alarm_btn:
                // Flips the state and icon right away, without waiting for the gateway to answer.
                // Both codes are sent each time: 848 carries the new on/off value and 849 the
                // current delay. For example, with alarm 0 and delay 30 it sends 848/1 and then
                // 849/30. The byte cast keeps only the low 8 bits of the delay.
                if (devicesecurityalarm == 0) {
                    devicesecurityalarm = 1;
                    sendcommand.startSendControlCommand(848, (byte) 1, 3);
                    sendcommand.startSendControlCommand(849, (byte) devicealarmdelay, 3);
                    securityalarmbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
                } else if (devicesecurityalarm == 1) {
                    devicesecurityalarm = 0;
                    sendcommand.startSendControlCommand(848, (byte) 0, 3);
                    sendcommand.startSendControlCommand(849, (byte) devicealarmdelay, 3);
                    securityalarmbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
                }
                break;
            // Opens the device list in mode 3, filtered to this gateway's MAC. Request code 106
            // makes onActivityResult reload the counts on return.
            case R.id.device_smart_gateway_node_list_btn:
                Intent nodeintent = new Intent();
                nodeintent.setClass(this, DeviceListActivity.class);
                nodeintent.putExtra("enter_list_way", 3);
                nodeintent.putExtra("gateway_mac_position", devicemac);
                this.startActivityForResult(nodeintent, 106);
                break;
            case R.id.device_smart_gateway_device_linkage_list_btn:
                // Linkages need at least two nodes. With 0 or 1 node a warning dialog is shown
                // instead, and request code 107 reloads the counts after the list closes.
                if (devicenodenumber > 1) {
                    Intent linkageintent = new Intent();
                    linkageintent.setClass(this, DeviceLinkageListActivity.class);
                    linkageintent.putExtra("device_name", devicename);
                    linkageintent.putExtra("device_mac", devicemac);
                    this.startActivityForResult(linkageintent, 107);
                } else {
                    CustomDialog linkagedialog = new CustomDialog(this);
                    linkagedialog.setTitle(R.string.custom_dialog_warn_title_text);
                    linkagedialog.setMessage(R.string.device_smart_gateway_device_linkage_setting_dialog_device_little_txt);
                    linkagedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    linkagedialog.setCanceledOnTouchOutside(false);
                    linkagedialog.show();
                }
                break;
            case R.id.device_smart_gateway_edit_button_layout:
                startPopUpWindow();
                break;
            default:
                break;
        }
    }

    /**
     * On connect, casts the binder to the service's binder class, keeps the service, attaches the
     * TCP listener and only then builds the command object, which needs the service. Disconnection
     * does nothing, so the old references remain in the fields.
     */
    private ServiceConnection gatewaybindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TCPBinderService gatewaytcpbinder = (TCPBinderService) service;
            gatewaybindservice = gatewaytcpbinder.getService();
            gatewaybindservice.setTCPServiceListener(sendremotecontrollistener);
            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Wires up click handlers and shows the title from devicename, which therefore must already be
     * loaded. It ends with refreshDeviceStatus so the texts reflect the fields that initDatabase
     * filled.
     */
    private void initView() {
        backbtn = (ImageButton) this.findViewById(R.id.device_smart_gateway_back_btn);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        editbtnlayout = (RelativeLayout) this.findViewById(R.id.device_smart_gateway_edit_button_layout);
        if (editbtnlayout != null) {
            editbtnlayout.setOnClickListener(this);
        }
        titletext = (TextView) this.findViewById(R.id.device_smart_gateway_title);
        if (titletext != null) {
            titletext.setText(devicename.toUpperCase());
        }
        wifistatustxt = (TextView) this.findViewById(R.id.device_smart_gateway_wifi_status);
        wanstatustxt = (TextView) this.findViewById(R.id.device_smart_gateway_wan_status);
        lanstatustxt = (TextView) this.findViewById(R.id.device_smart_gateway_lan_status);
        securityalarmbtn = (ImageButton) this.findViewById(R.id.device_smart_gateway_security_alarm_btn);
        if (securityalarmbtn != null) {
            securityalarmbtn.setOnClickListener(this);
        }
        nodenumbertxt = (TextView) this.findViewById(R.id.device_smart_gateway_node_number_text);
        nodelistbtn = (Button) this.findViewById(R.id.device_smart_gateway_node_list_btn);
        if (nodelistbtn != null) {
            nodelistbtn.setOnClickListener(this);
        }
        linkagenumbertxt = (TextView) this.findViewById(R.id.device_smart_gateway_device_linkage_number_text);
        linkagelistbtn = (Button) this.findViewById(R.id.device_smart_gateway_device_linkage_list_btn);
        if (linkagelistbtn != null) {
            linkagelistbtn.setOnClickListener(this);
        }
        // Owner accounts (type 0) see the linkage button and shared accounts (type 1) do not. Any
        // other type keeps the visibility set in the layout.
        if (sysManager.getSharedAccountType() == 0) {
            linkagelistbtn.setVisibility(View.VISIBLE);
        } else if (sysManager.getSharedAccountType() == 1) {
            linkagelistbtn.setVisibility(View.GONE);
        }
        newlabel = (ImageView) this.findViewById(R.id.device_smart_gateway_edit_new_label);
        if (newlabel != null) {
            // The "new" badge appears only when the stored firmware version is newer than the
            // gateway's own version.
            if (checkFirmwareVersion()) {
                newlabel.setVisibility(View.VISIBLE);
            } else {
                newlabel.setVisibility(View.GONE);
            }
        }
        refreshDeviceStatus();
    }

    /**
     * Only the name and MAC come from the intent. Every other field comes from the database row
     * keyed by this MAC.
     */
    private void getIntentExtra() {
        Intent getintent = this.getIntent();
        devicename = getintent.getStringExtra("device_name");
        devicemac = getintent.getStringExtra("device_mac");
    }

    private void initDatabase() {
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    /**
     * Opens the database, reads the gateway row matched on column mac, and copies it into the
     * fields. If no row matches, the fields keep their previous values, which are the Java
     * defaults on the first call. The node and linkage counts are recomputed before closing,
     * because getNodeDeviceNumber uses the connection without opening it.
     */
    private void getLocalDatabase() {
        mdatabase.open();
        String table = "smart_gateway_device";
        String[] columns = {
                "name",
                "type",
                "project",
                "place",
                "ip",
                "status",
                "wan_status",
                "lan1_status",
                "wifi_status",
                "security_alarm",
                "alarm_delay",
                "online",
                "push",
                "version_code"
        };
        String selection = "mac";
        String selectionArg = devicemac;
        Cursor cursor = mdatabase.queryData(table, columns, selection, selectionArg);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                devicename = cursor.getString(cursor.getColumnIndex("name"));
                devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                devicewanstatus = cursor.getInt(cursor.getColumnIndex("wan_status"));
                devicelan1status = cursor.getInt(cursor.getColumnIndex("lan1_status"));
                devicewifistatus = cursor.getInt(cursor.getColumnIndex("wifi_status"));
                devicesecurityalarm = cursor.getInt(cursor.getColumnIndex("security_alarm"));
                devicealarmdelay = cursor.getInt(cursor.getColumnIndex("alarm_delay"));
                deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
            }
        }
        // Must run while the database is still open from the line above.
        devicenodenumber = getNodeDeviceNumber();
        // The long row count is narrowed to int for display and comparisons.
        devicelinkagenumber = (int) mdatabase.queryTableRows("device_linkage", "g_mac", devicemac);
        mdatabase.close();
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    private void initReceiveDataManager() {
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initHandler() {
        MainDefine.DEBUG_PRINTLN("->Gateway initHandler");
        smartgatewayhandler = new DeviceSmartGatewayHandler();
    }

    /**
     * Uses the type, project and MAC loaded in onCreate. It is called from onServiceConnected
     * because the command object needs the bound service.
     */
    private void initSendControlCommand() {
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, gatewaybindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    // Polls the gateway locally (online states 1 and 3) or over HTTP (state 2)
    private void initStatusRefreshThread() {
        statusrefreshflag = true;
        // Each pass sleeps before it sends, so the first poll happens 5 or 10 s after start. An
        // interrupt only prints a trace and the loop carries on. Example of the skip: if a TCP
        // status packet arrives at t=3 s, the fetch due at t=10 s is skipped and the flag cleared,
        // so the next fetch happens at t=20 s.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (statusrefreshflag) {
                    if (deviceonline == 1 || deviceonline == 3) {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (isactive) {
                            // Local status request code 1280. Its results come back through
                            // broadcasts or the TCP listener, not through this call.
                            sendcommand.startSendControlCommand(1280, 3);
                        }
                    } else if (deviceonline == 2) {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (skiprefreshflag) {
                            MainDefine.DEBUG_PRINTLN("-->Device Smart Gateway skip remote refresh.");
                            skiprefreshflag = false;
                        } else {
                            if (isactive) {
                                // A fresh fetcher is built on each cycle. On success it posts
                                // message 15, which makes the handler reload and redraw.
                                HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSmartGatewayActivity.this, devicemac);
                                httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                                httpgetdevicedata.startHTTPGetDeviceData();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * The loop stops at its next condition check, up to one sleep later. onPause has already
     * cleared isactive by then, so that last pass sends nothing.
     */
    private void stopStatusRefreshThread() {
        statusrefreshflag = false;
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The connection callback arrives
     * later on the main thread.
     */
    private void initTCPService() {
        Intent servicebindintent = new Intent(this, TCPBindService.class);
        bindService(servicebindintent, gatewaybindserviceconn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Listens for the four actions that signal new UDP data or a network change. The receiver is
     * registered as exported and unregistered in onDestroy.
     */
    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("udp_monitor_receive_control_status");
        filter.addAction("udp_monitor_receive_setting_status");
        filter.addAction("udp_monitor_receive_scan_information");
        filter.addAction("check_network_status_change");
        registerReceiver(gatewayReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    private BroadcastReceiver gatewayReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                if (intent.getAction().equals("udp_monitor_receive_control_status") || intent.getAction().equals("udp_monitor_receive_setting_status")) {
                    getLocalDatabase();
                    refreshDeviceStatus();
                } else if (intent.getAction().equals("udp_monitor_receive_scan_information")) {
                    getLocalDatabase();
                    refreshDeviceStatus();
                    if (sendcommand != null)
                        sendcommand.refreshNetworkStatus();
                } else if (intent.getAction().equals("check_network_status_change")) {
                    getLocalDatabase();
                    if (sendcommand != null) {
                        sendcommand.refreshNetworkStatus();
                        sendcommand.sendRemoteHeartBeat();
                    }
                    int netstatus = intent.getIntExtra("network_status", 0);
                    int netnum = intent.getIntExtra("num_", 0);
                    if (netstatus == -1 && netnum >= 3) {
                        MainDefine.toastNoNetwork(DeviceSmartGatewayActivity.this);
                    }
                }
            }
        }
    };

    /**
     * All callbacks are empty, so this screen does not react here to command success, timeout or
     * remote sending. Status changes reach it through the broadcast receiver and the TCP listener.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendCommandSuccess(UDPPackageParse udppackageparse) {
        }

        @Override
        public void SendCommandTimeout() {
        }

        @Override
        public void SendRemoteCommand() {
        }
    };

    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveData(TCPPackageParse packageparse) {
            if (packageparse.getCommand() == 6) {
                if (packageparse.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
                    HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSmartGatewayActivity.this, devicemac);
                    httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                    httpgetdevicedata.startHTTPGetDeviceData();
                } else {
                    if (rcvdatamanager.updateAllStatusToDatabase(null, packageparse.getUDPPackageData())) {
                        skiprefreshflag = true;
                        getLocalDatabase();
                        refreshDeviceStatus();
                    }
                }
            }
        }

        @Override
        public void TCPReceiveTimeout() {
        }
    };

    /**
     * Success posts what=15 to the handler so the reload and redraw run on the UI thread. Failures
     * are ignored, and the next poll cycle tries again.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataSuccess() {
            Message message = Message.obtain(smartgatewayhandler);
            message.what = 15;
            message.sendToTarget();
        }

        @Override
        public void onHttpGetDeviceDataFailed() {
        }
    };

    /**
     * Precondition: mdatabase is already open, as getLocalDatabase leaves it. The method adds up
     * the rows that reference this gateway's MAC in each child-device table, and type 33 covers
     * five sensor tables. Example: 2 light rows, 1 door-control row and 3 door-sensor rows give 6.
     */
    private int getNodeDeviceNumber() {
        int normaldevicenumber = 0;
        int sensordevicenumbor = 0;
        byte devicetype;
        for (int i = 0; i < mdevicetypes.length; i++) {
            devicetype = (byte) mdevicetypes[i];
            switch (devicetype) {
                case 33:
                    sensordevicenumbor = sensordevicenumbor
                            + ((int) mdatabase.queryTableRows("motion_sensor_device", devicemac)
                            + (int) mdatabase.queryTableRows("door_sensor_device", devicemac)
                            + (int) mdatabase.queryTableRows("smoke_sensor_device", devicemac)
                            + (int) mdatabase.queryTableRows("combustible_gas_sensor_device", devicemac)
                            + (int) mdatabase.queryTableRows("water_sensor_device", devicemac));
                    break;
                case 2:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("door_control_device", devicemac);
                    break;
                case 3:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("window_control_device", devicemac);
                    break;
                case 4:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("curtain_control_device", devicemac);
                    break;
                case 5:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("light_control_device", devicemac);
                    break;
                case 6:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("plug_control_device", devicemac);
                    break;
                case 7:
                    normaldevicenumber = normaldevicenumber + (int) mdatabase.queryTableRows("switch_control_device", devicemac);
                    break;
                default:
                    break;
            }
        }
        return normaldevicenumber + sensordevicenumbor;
    }

    /**
     * Opens and closes the database itself, so it must not run while getLocalDatabase holds the
     * connection. Only type 1, project 1 gateways are checked. The result is true only when the
     * stored version for the current account is strictly greater than deviceversioncode: 12
     * against 11 gives true, equal versions give false, and a missing row gives false.
     */
    private boolean checkFirmwareVersion() {
        mdatabase.open();
        boolean flag = false;
        if (devicetype == 1 && deviceproject == 1) {
            String table = "device_version_table";
            String column = "yet6950_version";
            String selection = "user_account";
            String selectionArgs = sysManager.getSharedCurrentAccount();
            Cursor cursor = mdatabase.queryData(table, column, selection, selectionArgs);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int yetversion = cursor.getInt(cursor.getColumnIndex("yet6950_version"));
                    flag = (yetversion > deviceversioncode);
                }
            }
        }
        mdatabase.close();
        return flag;
    }

    /**
     * Maps each 0/1 state to its off/on text or icon. Any other value leaves the previous text or
     * icon on screen. The two counts are shown as plain decimals.
     */
    private void refreshDeviceStatus() {
        int wifistatus = devicewifistatus;
        switch (wifistatus) {
            case 0:
                wifistatustxt.setText(R.string.device_smart_gateway_wifi_off_text);
                break;
            case 1:
                wifistatustxt.setText(R.string.device_smart_gateway_wifi_on_text);
                break;
        }
        int wanstatus = devicewanstatus;
        switch (wanstatus) {
            case 0:
                wanstatustxt.setText(R.string.device_smart_gateway_wan_off_text);
                break;
            case 1:
                wanstatustxt.setText(R.string.device_smart_gateway_wan_on_text);
                break;
        }
        int lanstatus = devicelan1status;
        switch (lanstatus) {
            case 0:
                lanstatustxt.setText(R.string.device_smart_gateway_lan_off_text);
                break;
            case 1:
                lanstatustxt.setText(R.string.device_smart_gateway_lan_on_text);
                break;
        }
        int securitystatus = devicesecurityalarm;
        switch (securitystatus) {
            case 0:
                securityalarmbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
                break;
            case 1:
                securityalarmbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
                break;
        }
        nodenumbertxt.setText(String.valueOf(devicenodenumber));
        linkagenumbertxt.setText(String.valueOf(devicelinkagenumber));
    }

    /**
     * Rereads the row, because the basic-settings screen may have renamed the gateway, and then
     * updates the title.
     */
    private void refreshDeviceName() {
        getLocalDatabase();
        titletext.setText(devicename.toUpperCase());
    }

    /**
     * Reruns the version check after basic settings close, so the badge reflects any firmware
     * change.
     */
    private void refreshFirmwareVersion() {
        if (checkFirmwareVersion()) {
            newlabel.setVisibility(View.VISIBLE);
        } else {
            newlabel.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the activity layout afresh and passes it as the parent for showAtLocation.
     */
    private void startPopUpWindow() {
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflate.inflate(R.layout.activity_device_smart_gateway, null);
        showPopUpWindow(popview);
    }

    /**
     * Builds a full-screen, focusable popup. The interceptor returns false, so touches are handled
     * normally. The background drawable and outside-touchable setting make taps outside the popup
     * dismiss it. A new window replaces popupWindow every time this runs.
     */
    private void showPopUpWindow(View view) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layoutview = inflater.inflate(R.layout.layout_device_edit_popwindow, null);
        popupWindow = new PopupWindow(layoutview, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);
        LinearLayout deviceeditpopspace = (LinearLayout) layoutview.findViewById(R.id.device_edit_pop_space);
        deviceeditpopspace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RelativeLayout basicset = (RelativeLayout) layoutview.findViewById(R.id.device_edit_pop_basic_setting);
        basicset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Owner accounts open basic settings with request code 115. Shared accounts get a
                // warning, and closing it also dismisses the popup.
                if (sysManager.getSharedAccountType() == 0) {
                    Intent basicintent = new Intent();
                    basicintent.setClass(DeviceSmartGatewayActivity.this, DeviceBasicSettingActivity.class);
                    basicintent.putExtra("device_mac", devicemac);
                    basicintent.putExtra("device_type", devicetype);
                    basicintent.putExtra("device_project", deviceproject);
                    startActivityForResult(basicintent, 115);
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog dialog = new CustomDialog(DeviceSmartGatewayActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });

        RelativeLayout basicsetversionnewtext = (RelativeLayout) layoutview.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if (basicsetversionnewtext != null) {
            if (checkFirmwareVersion()) {
                basicsetversionnewtext.setVisibility(View.VISIBLE);
            } else {
                basicsetversionnewtext.setVisibility(View.GONE);
            }
        }

        // Advanced setting is styled as disabled and given no click listener.
        RelativeLayout advancedsetting = (RelativeLayout) layoutview.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedsetting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
        TextView advancedtext = (TextView) layoutview.findViewById(R.id.device_edit_pop_advanced_setting_txt);
        advancedtext.setTextColor(getResources().getColor(R.color.base_text_disable));

        // Request code 116 makes onActivityResult dismiss the popup when the information screen
        // returns.
        RelativeLayout deviceinfo = (RelativeLayout) layoutview.findViewById(R.id.device_edit_pop_device_information);
        deviceinfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent infointent = new Intent();
                infointent.setClass(DeviceSmartGatewayActivity.this, DeviceInformationActivity.class);
                infointent.putExtra("device_mac", devicemac);
                infointent.putExtra("device_type", devicetype);
                infointent.putExtra("device_project", deviceproject);
                startActivityForResult(infointent, 116);
            }
        });

        RelativeLayout deletedevice = (RelativeLayout) layoutview.findViewById(R.id.device_edit_pop_delete_device);
        deletedevice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only owner accounts reach the delete confirmation. Shared accounts see a warning
                // instead.
                if (sysManager.getSharedAccountType() == 0) {
                    deleteSmartGatewayDevice();
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog dialog = new CustomDialog(DeviceSmartGatewayActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER | Gravity.CENTER, 0, 0);
    }

    /**
     * Second step of deletion, after the HTTP delete finishes. It sends code 256, then reloads the
     * full device list so local data matches the server.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
        @Override
        public void onHttpDeleteDeviceFinish() {
            sendcommand.startSendControlCommand(256, 3);
            HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceSmartGatewayActivity.this);
            httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSmartGatewayActivity.this));
        }
    };

    /**
     * On success it also refreshes this gateway's linkages, and both outcomes of that call close
     * the screen. With no devices left it closes at once. A failed list fetch leaves the screen
     * and popup open.
     */
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> deviceslist) {
            HTTPGetDeviceLinkage httpgetdevicelinkage = new HTTPGetDeviceLinkage(DeviceSmartGatewayActivity.this);
            httpgetdevicelinkage.setHTTPGetDeviceLinkageListener(getdevicelinkagelistener);
            httpgetdevicelinkage.startHTTPGetDeviceLinkage(devicemac);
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

    private HTTPGetDeviceLinkageListener getdevicelinkagelistener = new HTTPGetDeviceLinkageListener() {
        @Override
        public void onHttpGetDeviceLinkageSuccess() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetDeviceLinkageFailed() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }
    };

    /**
     * The message joins two strings around the device name. OK starts the deletion chain and
     * leaves the popup open until that chain finishes the activity. Cancel closes both the dialog
     * and the popup.
     */
    private void deleteSmartGatewayDevice() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        String devicename2 = devicename;
        String montage = getResources().getString(R.string.device_list_dialog_delete_device);
        String montage2 = getResources().getString(R.string.device_list_dialog_delete_device_continue);
        String montagemsg = montage+devicename2+montage2;
        dialog.setMessage(montagemsg);
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceSmartGatewayActivity.this, devicemac);
                httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                httpdeletedevice.startHTTPDeleteDevice();
            }
        });
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                popupWindow.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        if (requestcode == 115) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            refreshDeviceName();
            refreshFirmwareVersion();
        } else if (requestcode == 117) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            getLocalDatabase();
            refreshDeviceStatus();
        } else if (requestcode == 116) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        } else if (requestcode == 106) {
            getLocalDatabase();
            refreshDeviceStatus();
        } else if (requestcode == 107) {
            getLocalDatabase();
            refreshDeviceStatus();
        }
    }

    /**
     * Runs on the main thread, where it was created. Message 15, posted after a successful HTTP
     * data fetch, reloads the database and redraws the screen.
     */
    public final class DeviceSmartGatewayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 15:
                    getLocalDatabase();
                    refreshDeviceStatus();
                    break;
                default:
                    break;
            }
        }
    }
}
