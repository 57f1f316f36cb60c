/*
 * Shows the live state of one smart plug, found by the MAC address in the launching intent, and
 * lets the user switch its outlet and USB port, open its settings screens or delete it. The plug's
 * row in the local plug_control_device table drives the screen: getLocalDatabase copies the row
 * into fields and refreshDeviceStatus paints those fields. Most update paths end by running that
 * pair again, including TCP replies, UDP broadcasts, HTTP fetches and returns from child screens.
 * Commands go through a SendControlCommand object that is created only once the TCP service binds.
 * A background loop polls the plug while the screen is in front and uses the online field to
 * choose between a control command and an HTTP fetch.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.HTTP.HTTPGetOperationTimer;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.NetworkDetector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles its own clicks for the back button, the edit menu and both control buttons. Every other
 * callback is an anonymous listener field further down.
 */
public class DevicePlugControlActivityX extends BaseUI implements View.OnClickListener {
    private static final String TAG = "DevicePlugControlActivi";
    /**
     * Values of deviceproject as read from the database. Only PROJECT_YET6003_WIFI shows the USB
     * controls, and only PROJECT_YET6005_WIFI hides the middle and bottom layouts.
     * checkFirmwareVersion uses all four to pick a version column.
     */
    private static final int PROJECT_YET6002_WIFI = 1;//智能插座
    private static final int PROJECT_YET6003_WIFI = 2;//智能插座
    private static final int PROJECT_YET6004_WIFI = 3;//智能插座
    private static final int PROJECT_YET6005_WIFI = 4;//智能插座

    /**
     * When a TCP reply to command 6 carries data of exactly this length, it holds only a result.
     * TCPReceiveData then fetches the full status over HTTP instead of parsing the payload.
     */
    private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    /**
     * Passed as the second argument of every startSendControlCommand call in this class.
     */
    private static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
    private static final int DEVICE_CONTROL_RESEND_TIMES = 3;

    private static final int DEVICE_CONTROL_SEND_TIMES = 1;

    /**
     * Compared against controlflag and usbcontrolflag, which hold the state currently shown on
     * screen, not a requested state.
     */
    private static final boolean SMART_PLUG_ON = true;
    private static final boolean SMART_PLUG_OFF = false;
    private static final boolean SMART_PLUG_USB_ON = true;
    private static final boolean SMART_PLUG_USB_OFF = false;

    /**
     * A new popup is built each time the edit menu opens. It is dismissed from the menu itself,
     * from its warning dialogs, from onActivityResult and before finishing after a deletion.
     */
    private PopupWindow popupWindow = null;
    private RelativeLayout editbtnlayout;

    private Database mdatabase;
    private ReceiveDataManager rcvdatamanager;
    private SystemManager sysManager;

    /**
     * Created in onCreate before anything can post messages to it.
     */
    private DevicePlugControlHandler plugcontrolhandler;

    /**
     * Stays null until the TCP service connects and plugbindserviceconn creates it. This is why
     * the broadcast receiver checks it before use.
     */
    private SendControlCommand sendcommand;

    private TCPBindService plugbindservice;
    private UDPRequest sendRequest;
    private UDPPackageBinder sendPackage;

    /**
     * Copies of the plug's row in plug_control_device, reloaded by getLocalDatabase. devicename
     * and devicemac start from the intent extras.
     */
    private String devicename;
    private String devicemac;
    private String deviceip;
    private int devicetype;
    private int deviceproject;
    private int deviceversioncode;
    private int devicestatus;
    private int deviceusbstatus;
    private int devicevoltage;
    private int devicecurrent;
    private int devicepower;
    /**
     * Chooses the refresh thread's mode on every pass: 1 or 3 sends command 1280 every 5 s, and 2
     * fetches data over HTTP every 10 s.
     */
    private int deviceonline;
    /**
     * Stored as an int but read as a signed byte in refreshDeviceStatus.
     */
    private int devicerssi;
    /**
     * True between onResume and onPause. The refresh thread sends nothing while it is false.
     */
    private boolean isactive;

    private ImageButton backbtn;

    private ImageView newlabel;

    private ImageButton controlimage;
    private ImageButton usbcontrolimage;


    private TextView titletxt;
    private RelativeLayout statusimage;
    private RelativeLayout usbstatusimage;
    private TextView voltagetitle;
    private TextView voltagetxt;
    private TextView currenttitle;
    private TextView currenttxt;
    private TextView powertitle;
    private TextView powertxt;

    private Button onbtn;
    private Button usbbtn;
    private Button offbtn;
    /**
     * controlflag mirrors devicestatus == 1 and decides which command the main button sends.
     * usbcontrolflag does the same for deviceusbstatus and the USB button.
     */
    private boolean controlflag;

    private boolean usbcontrolflag;
    private ImageView rssiimage;

    private int resendtimes = 0;

    private boolean receiveflag = false;

    /**
     * statusrefreshflag keeps the refresh thread looping until onDestroy clears it.
     * skiphttprefreshflag is set when a TCP reply has already delivered full status, so the thread
     * drops its next HTTP fetch.
     */
    private boolean statusrefreshflag = false;
    private boolean onoffrefreshflag = false;
    private boolean skiphttprefreshflag = false;
    private LinearLayout llMiddle;
    private LinearLayout llBottom;

    /**
     * The order of these calls matters. The MAC from the intent is needed by the database query,
     * and the row must be loaded before initView paints it. sysManager must exist before initView
     * calls checkFirmwareVersion. Binding the TCP service here is what later creates sendcommand,
     * in onServiceConnected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_plug_control);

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
     * Clearing the flag ends the refresh thread at its next loop check. The service connection and
     * the receiver registered in onCreate are released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopStatusRefreshThread();
        unbindService(plugbindserviceconn);
        unregisterReceiver(plugReceiveBroadcastReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        isactive = false;
    }

    /**
     * Re-attaches this screen's TCP listener each time it comes to the front. On first start
     * plugbindservice is still null, and onServiceConnected attaches the listener instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        isactive = true;

        if (plugbindservice != null) {
            plugbindservice.setTCPServiceListener(sendremotecontrollistener);
        }
    }


    /**
     * The wait dialog shown for the main button is closed by a success callback, by a timeout
     * (message 25) or by the next refreshDeviceStatus. The USB button shows no wait dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.device_plug_control_back_btn:
                finish();
                break;
            case R.id.device_plug_control_edit_button_layout:
                startPopUpWindow();
                break;
            case R.id.device_plug_control_control_image:
                WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));
                // The state now shown picks the command: 512 while the plug is displayed as on,
                // 513 while it is displayed as off.
                if (controlflag == SMART_PLUG_ON) {
                    sendcommand.startSendControlCommand(512, DEVICE_CONTROL_SEND_HOLDTIME);
                } else {
                    sendcommand.startSendControlCommand(513, DEVICE_CONTROL_SEND_HOLDTIME);
                }
                break;
            case R.id.device_plug_control_usb_control_image:
                openSwitch();
                break;
        }
    }

    /**
     * Makes the same choice as the main button, but driven by usbcontrolflag: 518 while the USB
     * port is shown as on, 519 otherwise.
     */
    private void openSwitch() {
        if (usbcontrolflag == SMART_PLUG_USB_ON) {
            sendcommand.startSendControlCommand(518,
                    DEVICE_CONTROL_SEND_HOLDTIME);
        } else {
            sendcommand.startSendControlCommand(519,
                    DEVICE_CONTROL_SEND_HOLDTIME);
        }
    }

    /**
     * refreshDeviceStatus runs partway through and needs the status images, the six text views and
     * rssiimage already found. Those lookups must stay above that call.
     */
    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.device_plug_control_back_btn);
        if (backbtn != null)
            backbtn.setOnClickListener(this);

        editbtnlayout = (RelativeLayout) findViewById(R.id.device_plug_control_edit_button_layout);
        if (editbtnlayout != null)
            editbtnlayout.setOnClickListener(this);

        titletxt = (TextView) findViewById(R.id.device_plug_control_title);
        // devicename comes from the database row if one was found, otherwise from the intent
        // extra.
        if (titletxt != null)
            titletxt.setText(devicename.toUpperCase());

        statusimage = (RelativeLayout) findViewById(R.id.device_plug_control_status_image);
        if (statusimage != null) {
            // Any status other than 1 shows "off" here. refreshDeviceStatus, by contrast, changes
            // the image only for exactly 0 or 1.
            if (devicestatus == 1) {
                statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_on);
                controlflag = true;
            } else {
                statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_off);
                controlflag = false;
            }
        }

        usbstatusimage = (RelativeLayout) findViewById(R.id.device_plug_control_usb_status_image);
        if (usbstatusimage != null) {
            // The USB image is hidden for every project except YET6003, but its image and flag are
            // still set below.
            if (deviceproject != PROJECT_YET6003_WIFI) {
                usbstatusimage.setVisibility(View.GONE);
            }
            if (deviceusbstatus == 1) {
                usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_on);
                usbcontrolflag = true;
            } else {
                usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_off);
                usbcontrolflag = false;
            }
        }

        rssiimage = (ImageView) findViewById(R.id.device_plug_control_rssi_image);

        voltagetitle = (TextView) findViewById(R.id.device_plug_control_real_time_voltage_title);
        voltagetxt = (TextView) findViewById(R.id.device_plug_control_real_time_voltage);
        currenttitle = (TextView) findViewById(R.id.device_plug_control_real_time_current_title);
        currenttxt = (TextView) findViewById(R.id.device_plug_control_real_time_current);
        powertitle = (TextView) findViewById(R.id.device_plug_control_real_time_power_title);
        powertxt = (TextView) findViewById(R.id.device_plug_control_real_time_power);


        refreshDeviceStatus();

        controlimage = (ImageButton) findViewById(R.id.device_plug_control_control_image);
        if (controlimage != null)
            controlimage.setOnClickListener(this);


        usbcontrolimage = (ImageButton) findViewById(R.id.device_plug_control_usb_control_image);
        if (usbcontrolimage != null) {
            usbcontrolimage.setOnClickListener(this);
            // Hides the USB button's parent container, not just the button, under the same project
            // check.
            if (deviceproject != PROJECT_YET6003_WIFI) {
                ((View) usbcontrolimage.getParent()).setVisibility(View.GONE);
            }
        }
        newlabel = (ImageView) findViewById(R.id.device_plug_control_edit_new_label);
        if (newlabel != null) {
            // Shows the new-firmware badge when the account's version table holds a higher number
            // than this plug's version code.
            if (checkFirmwareVersion() == true) {
                newlabel.setVisibility(View.VISIBLE);
            } else {
                newlabel.setVisibility(View.GONE);
            }
        }

        llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        if (deviceproject == PROJECT_YET6005_WIFI){
            llMiddle.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Only the name and MAC come from the intent. Every other value is read from the database by
     * MAC.
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        devicename = intent.getStringExtra("device_name");
        devicemac = intent.getStringExtra("device_mac");
    }

    private void initDatabase() {
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    /**
     * Opens the database, reads the first row returned for mac = devicemac and closes the database
     * again. This lets it be called repeatedly from the handler, the receiver and activity
     * results. If no row matches, every field keeps its previous value; on the first call that
     * means Java's default 0 and the intent's name. The place, push and software_version columns
     * are requested but not read.
     */
    private void getLocalDatabase() {
        mdatabase.open();
        Cursor cursor;
        String[] columns = new String[]{"name", "type", "project", "place", "ip", "status", "usb_status",
                "voltage", "current", "power", "online", "push", "rssi", "software_version", "version_code"};
        cursor = mdatabase.queryData("plug_control_device", columns, "mac", devicemac);
        if (cursor != null && cursor.moveToFirst()) {
            devicename = cursor.getString(cursor.getColumnIndex("name"));
            devicetype = cursor.getInt(cursor.getColumnIndex("type"));
            deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
            deviceip = cursor.getString(cursor.getColumnIndex("ip"));
            devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
            devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
            deviceusbstatus = cursor.getInt(cursor.getColumnIndex("usb_status"));
            devicevoltage = cursor.getInt(cursor.getColumnIndex("voltage"));
            devicecurrent = cursor.getInt(cursor.getColumnIndex("current"));
            devicepower = cursor.getInt(cursor.getColumnIndex("power"));
            deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
            deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
            MainDefine.LOGE(
                    new StringBuffer().append(devicename).append("\n")
                            .append(devicetype).append("\n")
                            .append(deviceproject).append("\n")
                            .append(deviceip).append("\n")
                            .append(devicestatus).append("\n")
                            .append(devicerssi).append("\n")
                            .append(deviceusbstatus).append("\n")
                            .append(devicevoltage).append("\n")
                            .append(devicecurrent).append("\n")
                            .append(devicepower).append("\n")
                            .append(deviceonline).append("\n")
                            .append(deviceversioncode).append("\n").toString()
            );
        }
        mdatabase.close();
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    private void initReceiveDataManager() {
        rcvdatamanager = new ReceiveDataManager(this);
    }

    /**
     * The handler is created in onCreate with no Looper argument, so it runs on the main thread.
     * HTTP callbacks post message 26 here so that the database reload and view updates happen on
     * that thread. A command timeout posts 25, which closes the wait dialog.
     */
    public final class DevicePlugControlHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 25:
                    WaitDialog.dismiss();
                    break;
                case 26:
                    getLocalDatabase();
                    refreshDeviceStatus();
                    break;
            }
        }
    }

    private void initHandler() {
        plugcontrolhandler = new DevicePlugControlHandler();
    }

    /**
     * Called only from onServiceConnected, because the sender needs the bound service object. Its
     * listener routes timeouts and successes back to this screen.
     */
    private void initSendControlCommand() {
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, plugbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    /**
     * Runs on a plain thread, so it must not touch views; its HTTP results come back through
     * getdevicedatalistener and message 26. The mode is re-read from deviceonline on every pass,
     * so a network-change broadcast that moves it between 1/3 and 2 takes effect on the next loop.
     * For example, with deviceonline 2 the thread sleeps 10 s, skips one fetch if a full TCP
     * status just arrived, and otherwise requests data only while the screen is in front.
     */
    private void initStatusRefreshThread() {
        statusrefreshflag = true;
        if (deviceonline == 1)
            onoffrefreshflag = false;
        else
            onoffrefreshflag = true;
        new Thread(new Runnable() {
            public void run() {
                int httprefreshtime = 10000;
                while (statusrefreshflag) {
                    if (deviceonline == 1 || deviceonline == 3) {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The polling command is sent only while the screen is visible. The
                        // continue keeps this mode from ever reaching the HTTP branch.
                        if (isactive)
                            sendcommand.startSendControlCommand(1280,
                                    DEVICE_CONTROL_SEND_HOLDTIME);
                        continue;
                    } else if (deviceonline == 2) {
                        try {
                            Thread.sleep(httprefreshtime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Clearing the flag here means exactly one HTTP pass is skipped per full
                        // TCP status received.
                        if (skiphttprefreshflag == true) {
                            MainDefine.DEBUG_PRINTLN("-->Device Plug skip refresh.");
                            skiphttprefreshflag = false;
                            continue;
                        }

                        MainDefine.DEBUG_PRINTLN("->Device Plug isactive = " + isactive);
                        if (isactive) {
                            HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(
                                    DevicePlugControlActivityX.this, devicemac);
                            gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                            gethttpdevicedata.startHTTPGetDeviceData();
                        }
                    }

                }
            }
        }).start();
    }

    private void stopStatusRefreshThread() {
        statusrefreshflag = false;
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The binder arrives asynchronously
     * in plugbindserviceconn.
     */
    private void initTCPService() {
        Intent TCPBindService = new Intent(DevicePlugControlActivityX.this, TCPBindService.class);
        bindService(TCPBindService, plugbindserviceconn, Context.BIND_AUTO_CREATE);
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app. The receiver is
     * unregistered in onDestroy.
     */
    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("udp_monitor_receive_control_status");
        intentFilter.addAction("udp_monitor_receive_setting_status");
        intentFilter.addAction("udp_monitor_receive_scan_information");
        intentFilter.addAction("check_network_status_change");

        registerReceiver(plugReceiveBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Used after the basic-settings screen returns (request 115). Only the name column is reread,
     * and the title is repainted from it.
     */
    private void refreshDeviceName() {
        mdatabase.open();
        Cursor cursor;
        cursor = mdatabase.queryData("plug_control_device", "name", "mac", devicemac);
        if (cursor.moveToFirst()) {
            devicename = cursor.getString(cursor.getColumnIndex("name"));
        }
        mdatabase.close();
        titletxt.setText(devicename.toUpperCase());
    }

    /**
     * Recomputes the badge after basic settings return, because the version data it compares may
     * have changed.
     */
    private void refreshFirmwareVersion() {
        MainDefine.DEBUG_PRINTLN("->plug refresh firmware version.");
        if (checkFirmwareVersion() == true) {
            newlabel.setVisibility(View.VISIBLE);
        } else {
            newlabel.setVisibility(View.GONE);
        }
    }

    /**
     * Turns raw counters into text: voltage in tenths of a volt, current in thousandths of an
     * ampere, and power in units of 1/10000 W. For example, voltage 2205 shows "220.5V", current
     * 1234 shows "1.23A" and power 123456 shows "12.35W". Above 10000000 (1000 W) the figure is
     * divided by 10000000 and shown in kW, so 25000000 becomes "2.50kW". It also dismisses the
     * wait dialog, so every reload ends a pending command wait.
     */
    private void refreshDeviceStatus() {
        WaitDialog.dismiss();
        DecimalFormat voltagedf = new DecimalFormat("###0.0");
        DecimalFormat currentdf = new DecimalFormat("###0.00");
        voltagetxt.setText(voltagedf.format((double) devicevoltage / 10) + "V");
        currenttxt.setText(currentdf.format((double) devicecurrent / 1000) + "A");
        if ((double) devicepower > 10000000)
            powertxt.setText(currentdf.format((double) devicepower / 10000000.0) + "kW");
        else
            powertxt.setText(currentdf.format((double) devicepower / 10000.0) + "W");
        // Only exactly 0 or 1 changes the image and flag. Any other value leaves both as they
        // were.
        switch (devicestatus) {
            case 1:
                statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_on);
                controlflag = true;
                break;

            case 0:
                statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_off);
                controlflag = false;
                break;
        }

        switch (deviceusbstatus) {
            case 1:
                usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_on);
                usbcontrolflag = true;
                break;

            case 0:
                usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_off);
                usbcontrolflag = false;
                break;
        }

        // The stored value is narrowed to a signed byte first, so 0..255 maps to -128..127; for
        // example, 190 becomes -66 and selects level 3. The four ranges cover every byte value,
        // from level 4 at -63 or above down to level 1 below -85.
        byte RSSI = (byte) devicerssi;
        if (RSSI >= -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
        } else if (RSSI >= -74 && RSSI < -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
        } else if (RSSI >= -85 && RSSI < -74) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
        } else if (RSSI < -85) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
        }
    }

    private boolean updateStatusToDatabase(final UDPPackageParse udpPackageParse) {
        if (udpPackageParse == null) {
            MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity UDPPackageParse pkg is null");
            return false;
        }

        udpPackageParse.getDeviceType();
        byte[] mac = udpPackageParse.getSourceMac();
        byte[] data = udpPackageParse.getPackageData();

        boolean result = false;
        String sourcemac = DataManager.byteToStrHex(mac[0]) + ":" + DataManager.byteToStrHex(mac[1]) + ":" + DataManager.byteToStrHex(mac[2]) +
                ":" + DataManager.byteToStrHex(mac[3]) + ":" + DataManager.byteToStrHex(mac[4]) + ":"
                + DataManager.byteToStrHex(mac[5]);

        mdatabase.open();
        Cursor cursor = mdatabase.queryData("plug_control_device"
        );
        if (cursor != null && cursor.moveToFirst()) {
            ContentValues values = new ContentValues();

            values.put("status", data[0]);

            int voltage = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
            values.put("voltage", voltage);

            int current = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
            values.put("current", current);

            int temp0 = (data[5] & 0xFF) << 8 * 3;
            int temp1 = (data[6] & 0xFF) << 8 * 2;
            int temp2 = (data[7] & 0xFF) << 8;
            int temp3 = (data[8] & 0xFF);
            double power = temp0 | temp1 | temp2 | temp3;
            values.put("power", power);

            mdatabase.updateData("plug_control_device", values,
                    "mac", sourcemac);
            result = true;
        }
        mdatabase.close();
        return result;
    }

    /**
     * Only device type 6 with one of the four known projects is checked. Each project maps to its
     * own column in device_version_table, read from the row for the current account. Returns true
     * when that number is greater than deviceversioncode, for example 15 against 14. An equal or
     * lower number, no row, or any other type gives false, and the early return still closes the
     * database it opened.
     */
    private boolean checkFirmwareVersion() {
        Cursor cursor;
        boolean result = false;
        String version = "yet6002_version";
        mdatabase.open();
        if (devicetype == 6 &&
                deviceproject == PROJECT_YET6002_WIFI) {
            version = "yet6002_version";
        } else if (devicetype == 6 &&
                deviceproject == PROJECT_YET6003_WIFI) {
            version = "yet6003_version";
        } else if (devicetype == 6 &&
                deviceproject == PROJECT_YET6004_WIFI) {
            version = "yet6004_version";
        } else if (devicetype == 6 &&
                deviceproject == PROJECT_YET6005_WIFI) {
            version = "yet6005_version";
        } else {
            mdatabase.close();
            return false;
        }
        cursor = mdatabase.queryData(
                "device_version_table",
                version,
                "user_account",
                sysManager.getSharedCurrentAccount());

        if (cursor != null && cursor.moveToFirst()) {
            int newversion = cursor.getInt(cursor.getColumnIndex(version));
            if (newversion > deviceversioncode) {
                result = true;
            } else {
                result = false;
            }
        }

        mdatabase.close();
        return result;
    }

    /**
     * A timeout goes through the handler as message 25 to dismiss the wait dialog, whereas a
     * success dismisses it directly.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

        @Override
        public void SendCommandTimeout() {
            MainDefine.LOGE("SendControlCommandListener...DEVICE_PLUG_CONTROL_SEND_TIMEOUT...");
            Message msg = Message.obtain(plugcontrolhandler);
            msg.what = 25;
            msg.sendToTarget();
        }

        @Override
        public void SendCommandSuccess(UDPPackageParse packet) {
            MainDefine.LOGE("接收到udp");
            WaitDialog.dismiss();
            receiveflag = true;
        }

        @Override
        public void SendRemoteCommand() {
            onoffrefreshflag = true;
        }

    };

    /**
     * Only command 6 is acted on. Other commands are only logged, and a receive timeout does
     * nothing.
     */
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {

        @Override
        public void TCPReceiveTimeout() {

        }

        @Override
        public void TCPReceiveData(final TCPPackageParse tcpPackage) {
            MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity TCPReceiveData command = " +
                    tcpPackage.getCommand());
            if (tcpPackage.getCommand() == 6) {
                MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity TCPReceiveData.");
                receiveflag = true;
                // A one-byte reply is only a result, so fresh data is fetched over HTTP unless a
                // full status has arrived since the last poll. A longer reply is full status:
                // ReceiveDataManager writes it to the database, and the screen then reloads from
                // that.
                if (tcpPackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
                    if (skiphttprefreshflag == false) {
                        HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(
                                DevicePlugControlActivityX.this, devicemac);
                        gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                        gethttpdevicedata.startHTTPGetDeviceData();
                    }
                } else if (rcvdatamanager.updateAllStatusToDatabase(null, tcpPackage.getUDPPackageData()) == true) {
                    // Set before repainting so the polling thread drops its next HTTP fetch, which
                    // would only repeat this data.
                    skiphttprefreshflag = true;
                    getLocalDatabase();
                    refreshDeviceStatus();
                }
            }
        }
    };

    /**
     * Control and setting status actions reload the whole row and repaint. Scan information does
     * the same and also asks sendcommand to recheck the network. sendcommand can still be null
     * before the service connects, hence the null checks.
     */
    private BroadcastReceiver plugReceiveBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null) {
                if (action
                        .equals("udp_monitor_receive_control_status")
                        || action
                        .equals("udp_monitor_receive_setting_status")) {
                    MainDefine.LOGE("UDP_MONITOR_RECEIVE_CONTROL_STATUS");
                    getLocalDatabase();
                    refreshDeviceStatus();
                    if (deviceonline == 1)
                        onoffrefreshflag = false;
                    else
                        onoffrefreshflag = true;
                } else if (action
                        .equals("udp_monitor_receive_scan_information")) {
                    MainDefine.LOGE("UDP_MONITOR_RECEIVE_SCAN_INFORMATION");
                    getLocalDatabase();
                    refreshDeviceStatus();
                    if (deviceonline == 1)
                        onoffrefreshflag = false;
                    else
                        onoffrefreshflag = true;

                    if (sendcommand != null)
                        sendcommand.refreshNetworkStatus();

                    MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
                } else if (action
                        .equals("check_network_status_change")) {
                    MainDefine.LOGE("CHECK_NETWORK_STATUS_CHANGE");
                    mdatabase.open();
                    Cursor cursor;
                    cursor = mdatabase.queryData("plug_control_device", "online", "mac", devicemac);
                    if (cursor.moveToFirst()) {
                        deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                        MainDefine.DEBUG_PRINTLN("-->In SendControlCommand 联网状态改变时 deviceonline = " + deviceonline);
                    }
                    mdatabase.close();
                    if (deviceonline == 1)
                        onoffrefreshflag = false;
                    else
                        onoffrefreshflag = true;
                    if (sendcommand != null) {
                        sendcommand.refreshNetworkStatus();
                        sendcommand.sendRemoteHeartBeat();
                    }

                    MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

                    // The no-network toast appears only when the sender reports status -1 and a
                    // count extra of at least 3. Both extras default to 0 when absent, which never
                    // triggers it.
                    int networkstatus = intent.getIntExtra("network_status", 0);
                    if (networkstatus == -1) {
                        if (intent.getIntExtra("num_", 0) >= 3) {
                            MainDefine.LOGE("NETWORK_STATUS");
                            MainDefine.toastNoNetwork(DevicePlugControlActivityX.this);
                        }
                    }

                }
            }
        }

    };

    private ServiceConnection plugbindserviceconn = new ServiceConnection() {

        // The binder is cast to TCPBindService's binder class to reach the service. This is the
        // only place sendcommand is created, and it uses this service.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TCPBindService.TCPBinderService binderService = (TCPBindService.TCPBinderService) service;
            plugbindservice = binderService.getService();
            plugbindservice
                    .setTCPServiceListener(sendremotecontrollistener);
            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * A failed fetch does nothing here. The refresh thread requests again on a later pass while
     * deviceonline stays 2 and the screen is in front.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataSuccess() {
            MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity onHttpGetDeviceDataSuccess.");
            Message msg = Message.obtain(plugcontrolhandler);
            msg.what = 26;
            msg.sendToTarget();
        }

        @Override
        public void onHttpGetDeviceDataFailed() {

        }
    };

    /**
     * Inflates a separate copy of this activity's layout only to serve as the anchor view passed
     * to showAtLocation.
     */
    private void startPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        showPopUpWindow(inflater.inflate(R.layout.activity_device_plug_control, null));
    }

    /**
     * Builds a new full-screen, focusable popup each time. PopupWindow dismisses on outside
     * touches only when a background is set, which is why an empty BitmapDrawable is supplied; a
     * tap on the space area also dismisses it. Basic settings, advanced settings and delete are
     * allowed only for account type 0. Type 1 gets a warning whose OK closes the popup, and any
     * other type gets no response. Device information has no account check.
     */
    private void showPopUpWindow(View parent) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击事件就不能穿透 popupwindow
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        LinearLayout spacelayout = view.findViewById(R.id.device_edit_pop_space);
        spacelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RelativeLayout basicsetting = view.findViewById(R.id.device_edit_pop_basic_setting);
        basicsetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sysManager.getSharedAccountType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(DevicePlugControlActivityX.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    // Request code 115 makes onActivityResult reread only the name and firmware
                    // badge.
                    startActivityForResult(intent, 115);
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog Dialog = new CustomDialog(DevicePlugControlActivityX.this);
                    Dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    Dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    Dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });

                    Dialog.setCanceledOnTouchOutside(false);
                    Dialog.show();
                }
            }

        });


        // The popup shows its own new-firmware marker, using the same check as the badge on the
        // main screen.
        RelativeLayout newview = view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if (newview != null) {
            if (checkFirmwareVersion() == true) {
                newview.setVisibility(View.VISIBLE);
            } else {
                newview.setVisibility(View.GONE);
            }
        }

        RelativeLayout advancedsetting = view.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedsetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sysManager.getSharedAccountType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(DevicePlugControlActivityX.this, DevicePlugAdvancedActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    startActivityForResult(intent, 117);
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog Dialog = new CustomDialog(DevicePlugControlActivityX.this);
                    Dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    Dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    Dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });

                    Dialog.setCanceledOnTouchOutside(false);
                    Dialog.show();
                }
            }

        });

        RelativeLayout deviceinformation = view.findViewById(R.id.device_edit_pop_device_information);
        deviceinformation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DevicePlugControlActivityX.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                // Request code 116 makes onActivityResult reload the whole row and repaint.
                startActivityForResult(intent, 116);
            }

        });

        RelativeLayout deletedevice = view.findViewById(R.id.device_edit_pop_delete_device);
        deletedevice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (sysManager.getSharedAccountType() == 0) {
                    deletePlugDevice();
                } else if (sysManager.getSharedAccountType() == 1) {
                    CustomDialog Dialog = new CustomDialog(DevicePlugControlActivityX.this);
                    Dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    Dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                    Dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });

                    Dialog.setCanceledOnTouchOutside(false);
                    Dialog.show();
                }
            }

        });

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation, with the device name placed between two message strings. OK starts
     * the server-side delete, and Cancel closes both the dialog and the menu. The popup stays open
     * while the delete runs.
     */
    private void deletePlugDevice() {
        CustomDialog dialog = new CustomDialog(DevicePlugControlActivityX.this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        StringBuffer buf = new StringBuffer();
        buf.append(getResources().getString(R.string.device_list_dialog_delete_device));
        buf.append(devicename);
        buf.append(getResources().getString(R.string.device_list_dialog_delete_device_continue));
        dialog.setMessage(buf.toString());
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                HTTPDeleteDevice deletedevice = new HTTPDeleteDevice(DevicePlugControlActivityX.this, devicemac);
                deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                deletedevice.startHTTPDeleteDevice();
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

    /**
     * After the server deletes the device, command 256 goes to the plug, and both the device list
     * and the operation timers are fetched again. The screen closes only when the device-list
     * fetch answers; see getalldevicelistener.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
        @Override
        public void onHttpDeleteDeviceFinish() {
            sendcommand.startSendControlCommand(256,
                    DEVICE_CONTROL_SEND_HOLDTIME);
            HTTPGetAllDevices getalldevices = new HTTPGetAllDevices(DevicePlugControlActivityX.this);
            getalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            getalldevices.startHTTPGetAllDevices(NetworkDetector
                    .getConnectedType(DevicePlugControlActivityX.this));
            HTTPGetOperationTimer getoperationtimer = new HTTPGetOperationTimer(
                    DevicePlugControlActivityX.this);
            getoperationtimer.startHTTPGetOperationTimer();
        }
    };

    /**
     * Both success outcomes, devices left or none left, close the menu and finish this screen. A
     * failed fetch leaves the screen open.
     */
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> alldevices) {
            if (popupWindow != null)
                popupWindow.dismiss();
            finish();
        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if (popupWindow != null)
                popupWindow.dismiss();
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }
    };

    /**
     * resultCode and data are ignored, so the refresh runs even if the child screen was cancelled.
     * Request 117 (advanced settings) only closes the menu.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 115) {
            if (popupWindow != null)
                popupWindow.dismiss();
            refreshDeviceName();
            refreshFirmwareVersion();
        } else if (requestCode == 116) {
            if (popupWindow != null)
                popupWindow.dismiss();
            getLocalDatabase();
            refreshDeviceStatus();
        } else if (requestCode == 117) {
            if (popupWindow != null)
                popupWindow.dismiss();
        }
    }
}
