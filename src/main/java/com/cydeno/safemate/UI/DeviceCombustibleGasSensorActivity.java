/*
 * Shows one combustible gas sensor's alarm state, Wi-Fi signal level and battery level, using the
 * database row whose mac column matches the MAC passed in the launching intent. onCreate sets
 * things up in a fixed order, binds the TCP service and starts a background poller that runs until
 * onDestroy. Depending on the cached online value, the poller either sends a control command every
 * 5 seconds or asks for device data over HTTP every 10 seconds. Results come back through the TCP
 * listener, the HTTP listener with its handler, or local broadcasts, and most of these paths
 * re-read the row and redraw. An edit popup leads to basic settings, device information and device
 * deletion, and the shared account type decides whether settings and deletion are allowed.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.BatteryView;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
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
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceCombustibleGasSensorActivity extends BaseUI implements View.OnClickListener {

    /**
     * A command-6 TCP reply whose data length equals this value is not parsed as status. It only
     * starts an HTTP device-data fetch; replies of any other length are stored as status.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    //INTENT EXTRA
    private String devicename;
    /**
     * Key for the database query, the HTTP requests and the extras sent to child screens.
     * devicename also comes from the intent, but getLocalDatabase overwrites it when a matching
     * row exists.
     */
    private String devicemac;

    //DATA BASE
    private Database mdatabase = null;

    //Thread
    private boolean skiphttprefreshflag = false;
    /**
     * Loop condition of the polling thread. It is set true just before the thread starts and
     * cleared by stopStatusRefreshThread. skiphttprefreshflag above is set after a TCP status
     * reply has been stored, so that the next 10-second HTTP poll is skipped exactly once.
     */
    private boolean statusrefreshflag = false;

    //HANDLER
    private DeviceCombustibleGasSensorHandler combustiblegassensorhandler;

    //DATABASE
    private String deviceip;
    /**
     * These cached column values start as 0 and are refreshed only by getLocalDatabase. If no row
     * matches devicemac, they keep whatever they held before.
     */
    private int devicetype;
    private int deviceproject;
    /**
     * Chooses the polling mode in initStatusRefreshThread: 1 or 3 means 5-second command sends, 2
     * means 10-second HTTP fetches.
     */
    private int deviceonline;
    /**
     * refreshDeviceStatus shows safety for 0 and danger for 1. Any other value leaves the status
     * image and text as they were.
     */
    private int devicestatus;
    /**
     * Stored as an int, but refreshDeviceStatus compares it after a byte cast. A stored 200, for
     * example, is read as 200 - 256 = -56.
     */
    private int devicerssi;
    private int devicebattery;
    private int deviceversioncode;

    //SYSTEM MANAGER
    private SystemManager sysManager = null;

    //VIEW
    private ImageButton backbtn;
    private RelativeLayout editbtnlayout;
    private TextView titletext;
    private ImageView statusimage;
    private TextView statustext;
    private ImageView rssiimage;
    private BatteryView batteryview;
    private TextView batterytext;
    private ImageView newlabel;

    //POPUP WINDOW
    private PopupWindow popupWindow = null;

    //GLOBAL DEFINE
    private ReceiveDataManager rcvdatamanager = null;
    /**
     * True only between onResume and onPause. The poller keeps looping while the screen is in the
     * background, but it sends nothing unless this is true.
     */
    private boolean isactive = false;

    //TCP SOCKET SERVICE
    private TCPBindService combustiblegassensorbindservice;

    //SEND CONTROL COMMAND
    private SendControlCommand sendcommand = null;

    /**
     * The call order matters. Extras come first because the database query needs devicemac.
     * Database and SystemManager come before initView, because initView calls checkFirmwareVersion
     * and refreshDeviceStatus, which use the cached values and sysManager. Binding is
     * asynchronous, so sendcommand is created only later, in onServiceConnected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_combustible_gas_sensor);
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

    /**
     * Clears the poller's flag, so the thread ends after its current sleep; nothing interrupts it.
     * Then undoes the service binding and the receiver registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopStatusRefreshThread();
        unbindService(combustiblegassensorbindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isactive = false;
    }

    @Override
    protected void onResume () {
        super.onResume();
        isactive = true;
        // Registers this screen's TCP listener again each time it comes to the foreground. Before
        // the service is bound the reference is null, so this is skipped and onServiceConnected
        // installs the listener instead.
        if (combustiblegassensorbindservice != null) combustiblegassensorbindservice.setTCPServiceListener(sendremotecontrollistener);
    }

    @Override
    public void onClick(View v) {
        // The back button closes the screen; the edit area opens the popup menu.
        switch (v.getId())
        {
            case R.id.device_combustible_gas_sensor_back_btn:
                finish();
                break;
            case R.id.device_combustible_gas_sensor_edit_button_layout:
                startPopUpWindow();
                break;
            default:
                break;
        }
    }

    //Initialize View
    private void initView() {
        // Each view lookup is null-checked before a listener is attached. The status, signal and
        // battery views are not checked, and refreshDeviceStatus uses them directly.
        backbtn = (ImageButton) findViewById(R.id.device_combustible_gas_sensor_back_btn);
        if (backbtn != null) backbtn.setOnClickListener(this);
        editbtnlayout = (RelativeLayout) findViewById(R.id.device_combustible_gas_sensor_edit_button_layout);
        if (editbtnlayout != null) editbtnlayout.setOnClickListener(this);
        titletext = (TextView) findViewById(R.id.device_combustible_gas_sensor_title);
        // At this point devicename holds the database name if a row was found, otherwise the
        // intent extra.
        if (titletext != null) titletext.setText(devicename.toUpperCase());

        statusimage = (ImageView) findViewById(R.id.device_combustible_gas_sensor_status_image);
        statustext = (TextView) findViewById(R.id.device_combustible_gas_sensor_status_text);
        rssiimage = (ImageView) findViewById(R.id.device_combustible_gas_sensor_rssi_image);
        batteryview = (BatteryView) findViewById(R.id.device_combustible_gas_sensor_battery_view);
        batterytext = (TextView) findViewById(R.id.device_combustible_gas_sensor_battery_text);

        newlabel = (ImageView) findViewById(R.id.device_combustible_gas_sensor_edit_new_label);
        if (newlabel != null)
        {
            // A badge that appears when checkFirmwareVersion finds a stored firmware version newer
            // than the device's.
            if (checkFirmwareVersion()) newlabel.setVisibility(View.VISIBLE);
            else newlabel.setVisibility(View.GONE);
        }
        // First draw, using the values loaded by initDatabase.
        refreshDeviceStatus();
    }

    private void getIntentExtra() {
        // Reads both extras by their keys; a missing extra leaves the field null.
        Intent intent = this.getIntent();
        devicename = intent.getStringExtra("device_name");
        devicemac = intent.getStringExtra("device_mac");
    }

    private void initHandler() {
        MainDefine.DEBUG_PRINTLN("->Combustible Gas Sensor initHandler");
        // Created on the UI thread, so handleMessage runs there. This lets HTTP results update
        // views safely.
        combustiblegassensorhandler = new DeviceCombustibleGasSensorHandler();
    }

    private void initDatabase() {
        mdatabase = new Database(DeviceCombustibleGasSensorActivity.this);
        getLocalDatabase();
    }

    private void getLocalDatabase() {
        // Opens the database, reads the first row for devicemac in combustible_gas_sensor_device
        // and copies its columns into the cached fields, then closes. It is called again each time
        // fresh data is reported.
        mdatabase.open();
        String[] projections = {"name", "type", "project", "place", "ip", "status", "battery_energy", "online", "push", "rssi", "version_code"};
        Cursor cursor = mdatabase.queryData("combustible_gas_sensor_device", projections, "mac", devicemac);
        // A null or empty cursor skips every assignment, so the old cached values stay.
        if (cursor != null && cursor.moveToFirst())
        {
            devicename = cursor.getString(cursor.getColumnIndex("name"));
            devicetype = cursor.getInt(cursor.getColumnIndex("type"));
            deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
            deviceip = cursor.getString(cursor.getColumnIndex("ip"));
            deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
            devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
            devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
            devicebattery = cursor.getInt(cursor.getColumnIndex("battery_energy"));
            deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
        }
        mdatabase.close();
    }

    private void initSystemManager() {
        sysManager = new SystemManager(DeviceCombustibleGasSensorActivity.this);
    }

    private void initReceiveDataManager() {
        rcvdatamanager = new ReceiveDataManager(DeviceCombustibleGasSensorActivity.this);
    }

    private void initSendControlCommand() {
        // Needs the bound service, so it is called only from onServiceConnected. It captures
        // devicetype and deviceproject as they are at that moment.
        sendcommand = new SendControlCommand(DeviceCombustibleGasSensorActivity.this, devicetype, deviceproject, devicemac, combustiblegassensorbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    private void initStatusRefreshThread() {
        // The flag is set before the thread starts so the while condition is already true on its
        // first check.
        statusrefreshflag = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while(statusrefreshflag)
                {
                    // Mode chosen on each pass from deviceonline, which can change between passes
                    // as broadcasts and replies reload the row.
                    if (deviceonline == 1 || deviceonline == 3)
                    {
                        try {
                            // For online values 1 or 3, the thread waits 5 seconds and then sends
                            // a control command through sendcommand, but only while the screen is
                            // in front.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (isactive)
                        {
                            sendcommand.startSendControlCommand(1280, 3);
                        }
                    }
                    else if (deviceonline == 2)
                    {
                        try {
                            // For online value 2, the poll runs every 10 seconds. Suppose a TCP
                            // status reply is stored at second 3: the flag makes the poll at
                            // second 10 clear it and skip, and the next HTTP fetch happens at
                            // second 20.
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (skiphttprefreshflag)
                        {
                            MainDefine.DEBUG_PRINTLN("-->Device Combustible Gas Sensor skip remote refresh.");
                            skiphttprefreshflag = false;
                        }
                        else
                        {
                            if (isactive)
                            {
                                HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(DeviceCombustibleGasSensorActivity.this, devicemac);
                                gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                                gethttpdevicedata.startHTTPGetDeviceData();
                            }
                        }
                    }
                }
            }
        }).start();
    }

    private void stopStatusRefreshThread() {
        // The loop sees the cleared flag only after its current sleep, so up to 10 seconds can
        // pass before the thread ends.
        statusrefreshflag = false;
    }

    private void initTCPService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The connection callbacks
        // arrive later, on the main thread.
        Intent intent = new Intent(this, TCPBindService.class);
        bindService(intent, combustiblegassensorbindserviceconn, Context.BIND_AUTO_CREATE);
    }

    private void initBroadcastReceiver() {
        // Four actions go to one receiver. Status and scan broadcasts reload the row and redraw;
        // the network-change broadcast reloads the row and updates sendcommand.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("udp_monitor_receive_control_status");
        myIntentFilter.addAction("udp_monitor_receive_setting_status");
        myIntentFilter.addAction("udp_monitor_receive_scan_information");
        myIntentFilter.addAction("check_network_status_change");

        registerReceiver(monitorReceiveBroadcastReceiver, myIntentFilter, Context.RECEIVER_EXPORTED);
    }

    private boolean checkFirmwareVersion() {
        // Opens and closes the database around its own query. Only type 33, project 4 is checked;
        // every other device returns false.
        mdatabase.open();
        boolean hasnewversion = false;
        if (devicetype == 33
            && deviceproject == 4)
        {
            // Reads the yet6203_version column for the current shared account. For example, a
            // stored 12 against a device version of 10 returns true, and an equal value returns
            // false.
            Cursor cursor = mdatabase.queryData("device_version_table", "yet6203_version", "user_account", sysManager.getSharedCurrentAccount());
            if (cursor != null && cursor.moveToFirst())
            {
                if (cursor.getInt(cursor.getColumnIndex("yet6203_version")) > deviceversioncode)
                {
                    hasnewversion = true;
                }
            }
        }
        mdatabase.close();
        return hasnewversion;
    }

    //Refresh View
    private void refreshDeviceStatus() {
        // Redraws the whole status area from the cached fields; it never reads the database
        // itself.
        switch (devicestatus)
        {
            case 0:
                statusimage.setImageResource(R.drawable.device_pic_sensor_combustible_gas_safety);
                statustext.setText(R.string.device_combustible_gas_sensor_safety_text);
                statustext.setTextColor(getResources().getColor(R.color.base_text_green));
                break;
            case 1:
                statusimage.setImageResource(R.drawable.device_pic_sensor_combustible_gas_danger);
                statustext.setText(R.string.device_combustible_gas_sensor_danger_text);
                statustext.setTextColor(getResources().getColor(R.color.base_text_red));
                break;
            default:
                break;
        }
        // Signal thresholds on the signed byte: -63 or above is level 4, -74 to -64 is level 3,
        // -85 to -75 is level 2, and below -85 is level 1. For example, -70 gives level 3. The
        // branches cover every byte value, so one image is always set.
        if ((byte)devicerssi >= -63)
        {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
        } else if ((byte)devicerssi >= -74 && (byte)devicerssi < -63)
        {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
        } else if ((byte)devicerssi >= -85 && (byte)devicerssi < -74)
        {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
        } else if ((byte)devicerssi < -85)
        {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
        }
        // The battery number is shown as received, with no clamping.
        batteryview.setPower(devicebattery);
        batterytext.setText(String.valueOf(devicebattery));
        // 15 or below is drawn red and anything higher green; for example, 15 is red and 16 is
        // green.
        if (devicebattery <= 15)
        {
            batteryview.setBatteryColor(getResources().getColor(R.color.base_text_red));
            batterytext.setTextColor(getResources().getColor(R.color.base_text_red));
        }
        else
        {
            batteryview.setBatteryColor(getResources().getColor(R.color.base_text_green));
            batterytext.setTextColor(getResources().getColor(R.color.base_text_green));
        }
    }

    private void refreshDeviceName() {
        // Re-reads the row so the title shows the stored name after the basic settings screen
        // (request 115) returns.
        getLocalDatabase();
        titletext.setText(devicename.toUpperCase());
    }

    private void refreshFirmwareVersion() {
        // Re-checks the stored versions so the badge matches the database after settings return.
        MainDefine.DEBUG_PRINTLN("->Combustible Gas Sensor refresh firmware version.");
        if (checkFirmwareVersion()) newlabel.setVisibility(View.VISIBLE);
        else newlabel.setVisibility(View.GONE);
    }

    // Edit popup window
    private void startPopUpWindow()
    {
        // Inflates a fresh copy of this screen's layout and passes it to showPopUpWindow as the
        // anchor view for showAtLocation.
        LayoutInflater layoutinflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popuview = layoutinflater.inflate(R.layout.activity_device_combustible_gas_sensor, null);
        showPopUpWindow(popuview);
    }

    /**
     * Builds a full-screen, focusable menu popup. Its handlers gate settings and deletion on the
     * shared account type: 0 allows them, 1 shows a warning dialog, and any other value does
     * nothing.
     */
    private void showPopUpWindow(View parent) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(this);
        View popuview = mLayoutInflater.inflate(R.layout.layout_device_edit_popwindow, null);
        popupWindow = new PopupWindow(popuview, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false passes every touch on to the popup's own handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener(){

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return false;
            }
        });
        // A background drawable set together with setOutsideTouchable lets a touch outside the
        // content dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        // Tapping the blank area of the popup closes it.
        LinearLayout spacelayout = (LinearLayout) popuview.findViewById(R.id.device_edit_pop_space);
        spacelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RelativeLayout basicsettinglayout = (RelativeLayout) popuview.findViewById(R.id.device_edit_pop_basic_setting);
        basicsettinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens basic settings with request code 115; onActivityResult uses that code to
                // refresh the title and the badge.
                if (sysManager.getSharedAccountType() == 0)
                {
                    Intent intent = new Intent();
                    intent.setClass(DeviceCombustibleGasSensorActivity.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    startActivityForResult(intent, 115);
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog dialog = new CustomDialog(DeviceCombustibleGasSensorActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            // Closes both the warning dialog and the menu.
                            popupWindow.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });
        // The popup's own new-version label, driven by the same version check as the screen badge.
        RelativeLayout basicsettingversionnew = (RelativeLayout) popuview.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if (basicsettingversionnew != null)
        {
            if (checkFirmwareVersion()) basicsettingversionnew.setVisibility(View.VISIBLE);
            else basicsettingversionnew.setVisibility(View.GONE);
        }

        // Advanced setting is drawn with a normal background and disabled text colour, and no
        // click listener is attached to it.
        RelativeLayout advancedsettinglayout = (RelativeLayout) popuview.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedsettinglayout.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
        TextView basicsettingtext = (TextView)popuview.findViewById(R.id.device_edit_pop_advanced_setting_txt);
        basicsettingtext.setTextColor(getResources().getColor(R.color.base_text_disable));

        RelativeLayout deviceinfomationlayout = (RelativeLayout) popuview.findViewById(R.id.device_edit_pop_device_information);
        // Device information uses request code 116, which on return only closes the popup.
        deviceinfomationlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceCombustibleGasSensorActivity.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                startActivityForResult(intent, 116);
            }
        });

        RelativeLayout deletedevicelayout = (RelativeLayout) popuview.findViewById(R.id.device_edit_pop_delete_device);
        // Account type 0 goes to the delete confirmation; type 1 gets the not-allowed warning.
        deletedevicelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysManager.getSharedAccountType() == 0)
                {
                    deleteCombustibleGasSensorDevice();
                }
                else if (sysManager.getSharedAccountType() == 1)
                {
                    CustomDialog dialog = new CustomDialog(DeviceCombustibleGasSensorActivity.this);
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
        // Centred; x and y offsets of 0.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation with the device name placed between the two message strings. On OK it
     * sends the HTTP delete. deletedevicelistener then sends command 256 and fetches the device
     * list, and getalldevicelistener closes the screen. Cancel closes both the dialog and the
     * popup; OK leaves the popup open until that chain finishes.
     */
    private void deleteCombustibleGasSensorDevice() {
        CustomDialog dialog = new CustomDialog(DeviceCombustibleGasSensorActivity.this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        String dialogmessage = getResources().getString(R.string.device_list_dialog_delete_device) + devicename
                + getResources().getString(R.string.device_list_dialog_delete_device_continue);
        dialog.setMessage(dialogmessage);
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceCombustibleGasSensorActivity.this, devicemac);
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

    //Activity Result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result code is ignored; only the request code matters. 115 refreshes the name and
        // firmware badge, 117 reloads the row and redraws status, and 116 just closes the popup.
        // Every branch null-checks popupWindow first.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115) {
            if (popupWindow != null) popupWindow.dismiss();
            refreshDeviceName();
            refreshFirmwareVersion();
        } else if (requestCode == 117) {
            if (popupWindow != null) popupWindow.dismiss();
            getLocalDatabase();
            refreshDeviceStatus();
        } else if (requestCode == 116) {
            if (popupWindow != null) popupWindow.dismiss();

        }
    }

    // TCP SERVICE
    private ServiceConnection combustiblegassensorbindserviceconn = new ServiceConnection() {
        // Takes the service from the binder, installs this screen's TCP listener and only then
        // creates sendcommand. Until this runs, sendcommand is null.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            TCPBindService.TCPBinderService tcpbinderservice = (TCPBindService.TCPBinderService)iBinder;
            combustiblegassensorbindservice = tcpbinderservice.getService();
            combustiblegassensorbindservice.setTCPServiceListener(sendremotecontrollistener);
            initSendControlCommand();
        }

        // Nothing is cleared here; the previous service reference stays in the field.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    // BROADCAST RECEIVERS
    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
        // Uses the action string only. A missing action is ignored, and so is any action other
        // than the four registered.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null)
            {
                if (intent.getAction().equals("udp_monitor_receive_control_status")
                        || intent.getAction().equals("udp_monitor_receive_setting_status"))
                {
                    // Control and setting status broadcasts re-read the row and redraw.
                    getLocalDatabase();
                    refreshDeviceStatus();
                }
                else if (intent.getAction().equals("udp_monitor_receive_scan_information"))
                {
                    getLocalDatabase();
                    refreshDeviceStatus();
                    // Scan information also updates sendcommand's network state, if the service is
                    // already bound.
                    if (sendcommand != null)
                        sendcommand.refreshNetworkStatus();
                }
                else if (intent.getAction().equals("check_network_status_change"))
                {
                    // A network change reloads the cached values, including deviceonline, which
                    // switches the poller's mode on its next pass. It does not redraw.
                    getLocalDatabase();
                    if (sendcommand != null)
                    {
                        sendcommand.refreshNetworkStatus();
                        sendcommand.sendRemoteHeartBeat();
                    }
                    // A toast appears only when network_status is -1 and num_ is 3 or more.
                    // Missing extras default to 0, so they never trigger it; num_ of 2, for
                    // example, gives no toast.
                    if (intent.getIntExtra("network_status", 0) == -1
                        && intent.getIntExtra("num_", 0) >= 3)
                    {
                        MainDefine.toastNoNetwork(DeviceCombustibleGasSensorActivity.this);
                    }
                }
            }
        }
    };

    /**
     * All three callbacks are empty, so send outcomes cause no action on this screen.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

        @Override
        public void SendCommandSuccess(UDPPackageParse udppkg) {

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
        public void TCPReceiveData(TCPPackageParse recv) {
            // Only command 6 is handled. Other commands and timeouts are ignored.
            if (recv.getCommand() == 6)
            {
                // A result-only reply starts an HTTP fetch, unless a TCP status reply has just
                // been stored, which would make the fetch redundant.
                if (recv.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH)
                {
                    if (!skiphttprefreshflag)
                    {
                        HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(DeviceCombustibleGasSensorActivity.this, devicemac);
                        gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                        gethttpdevicedata.startHTTPGetDeviceData();
                    }
                }
                else
                {
                    // Any other length is parsed and stored by rcvdatamanager. Only when it
                    // reports success does the screen set the skip flag, reload the row and
                    // redraw.
                    if (rcvdatamanager.updateAllStatusToDatabase(null, recv.getUDPPackageData()))
                    {
                        skiphttprefreshflag = true;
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

    //HTTP GET DEVICE DATA LISTENER
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

        // Success posts message 33 to the handler instead of touching views here, so the reload
        // and redraw happen on the UI thread. Failure is ignored, and the next poll tries again.
        @Override
        public void onHttpGetDeviceDataSuccess() {
            Message msg = Message.obtain(combustiblegassensorhandler);
            msg.what = 33;
            msg.sendToTarget();
        }

        @Override
        public void onHttpGetDeviceDataFailed() {

        }
    };

    //DELETE DEVICE LISTENER
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {

        // After the server delete finishes, sends command 256 through sendcommand. It then fetches
        // the device list using the current connection type from NetworkDetector.
        @Override
        public void onHttpDeleteDeviceFinish() {
            sendcommand.startSendControlCommand(256, 3);

            HTTPGetAllDevices http_get_all_devices = new HTTPGetAllDevices(DeviceCombustibleGasSensorActivity.this);
            http_get_all_devices.setHTTPGetAllDevicesListener(getalldevicelistener);
            http_get_all_devices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceCombustibleGasSensorActivity.this));
        }
    };

    //GET ALL DEVICES LISTENER
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

        // Success and an empty device list both close the popup and the screen. On failure the
        // screen stays open.
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> data) {
            if (popupWindow != null) popupWindow.dismiss();
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if (popupWindow != null) popupWindow.dismiss();
            finish();
        }
    };

    // HANDLER
    public final class DeviceCombustibleGasSensorHandler extends Handler {

        /**
         * Message 33 reloads the row and redraws; every other message value is ignored.
         */
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch(msg.what)
            {
                case 33:
                    getLocalDatabase();
                    refreshDeviceStatus();
                    break;
                default:
                    break;
            }
        }

    }
}
