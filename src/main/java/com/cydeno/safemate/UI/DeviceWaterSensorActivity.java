/*
 * Shows one water sensor, found by the MAC in the launching intent. The screen shows its alarm
 * state, signal level and battery, with a clear-alarm button and an edit popup for settings,
 * information and deletion. Device values live in fields loaded from the local water_sensor_device
 * table. Broadcasts, TCP replies from a bound service, HTTP fetches and returns from child screens
 * bring in changes, and most of them reload those fields and then redraw the views. A background
 * thread polls the device while the screen is active. Control commands can only be sent once
 * onServiceConnected has built the command sender.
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
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * Screen for a single device; it is also the click listener for the back button, the edit layout
 * and the clear-alarm button, which onClick tells apart by view id.
 */
public class DeviceWaterSensorActivity extends BaseUI implements View.OnClickListener {

    /**
     * A command-6 TCP reply whose data length equals this value triggers an HTTP fetch of device
     * data; a reply of any other length is handed to the receive manager as a full status packet.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    private ImageButton backbtn;
    private RelativeLayout editbtnlayout;
    private TextView titletext;
    private ImageView statusimage;
    private TextView statustext;
    private Button clearbtn;
    private ImageView rssiimage;
    private BatteryView batteryview;
    private TextView batterytext;
    private ImageView newlabel;

    /**
     * Edit menu window; it stays null until the edit button is first tapped, which is why the
     * result and HTTP callbacks check it before dismissing.
     */
    private PopupWindow popupWindow = null;

    /**
     * The device fields below mirror one row of the water_sensor_device table, reloaded by
     * getLocalDatabase; until a row is found the numbers stay at their default of zero and the
     * name keeps the intent value.
     */
    private String deviceip;
    private String devicemac;
    private String devicename;
    private int devicetype;
    private int deviceproject;
    private int deviceonline;
    private int deviceversioncode;
    private int devicestatus;
    private int devicerssi;
    private int devicebattery;
    private int deviceAlarmType;
    private int deviceTriggerMode;

    private SystemManager sysManager;
    private SendControlCommand sendcommand;
    private Database mdatabase;
    private ReceiveDataManager rcvdatamanager;

    /**
     * Assigned only in onServiceConnected, so it is null until the bind completes.
     */
    private TCPBindService combustiblegassensorbindservice;

    private DeviceCombustibleGasSensorHandler combustiblegassensorhandler;

    /**
     * Loop condition for the polling thread; cleared in onDestroy so the thread ends after its
     * current sleep.
     */
    private boolean statusrefreshflag = false;
    /**
     * True between onResume and onPause; while it is false the polling thread keeps looping but
     * sends nothing.
     */
    private boolean isactive;
    /**
     * Set when a TCP push has already updated the database, so the next 10 s HTTP poll is skipped
     * once; while set it also stops short TCP replies from starting an HTTP fetch.
     */
    private boolean skiphttprefreshflag = false;

    /*----------------------------------------Bind Service TCP-------------------------------------------*/

    private ServiceConnection combustiblegassensorbindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to the service's own binder class to reach the service object
            // directly, which works only for a service running in this process.
            TCPBindService.TCPBinderService cgsbinderservice = (TCPBindService.TCPBinderService)binder;
            combustiblegassensorbindservice = cgsbinderservice.getService();
            combustiblegassensorbindservice.setTCPServiceListener(sendremotecontrollistener);
            // The command sender needs the service, so it is built here rather than in onCreate;
            // device type and project come from the database read done earlier in onCreate.
            initSendControlCommand();
        }
    };

    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null) {
                // Each UDP monitor action means the stored row may have changed, so the fields are
                // reloaded before the views are redrawn.
                if(intent.getAction().equals("udp_monitor_receive_control_status")) {
                    getLocalDatabase();
                    refreshDeviceStatus();
                } else if(intent.getAction().equals("udp_monitor_receive_setting_status")) {
                    getLocalDatabase();
                    refreshDeviceStatus();
                } else if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
                    getLocalDatabase();
                    refreshDeviceStatus();
                    // sendcommand is null until the TCP service connects, hence the check.
                    if(sendcommand != null) {
                        sendcommand.refreshNetworkStatus();
                    }
                } else if(intent.getAction().equals("check_network_status_change")) {
                    getLocalDatabase();
                    if(sendcommand != null) {
                        sendcommand.refreshNetworkStatus();
                        sendcommand.sendRemoteHeartBeat();
                    }
                    // show no network toast
                    int networkconnectstatus = intent.getIntExtra("network_status", 0);
                    int num = intent.getIntExtra("num_", 0);
                    if(networkconnectstatus == -1) {
                        if(num >= 3) {
                            MainDefine.toastNoNetwork(DeviceWaterSensorActivity.this);
                        }
                    }
                }
            }
        }
    };

    /**
     * Registered on the command sender, but every callback is empty, so a timeout or success
     * changes nothing on this screen.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendRemoteCommand() {}

        @Override
        public void SendCommandTimeout() {}

        @Override
        public void SendCommandSuccess(UDPPackageParse udppackge) {}
    };

    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveTimeout() {}

        @Override
        public void TCPReceiveData(TCPPackageParse tcpdata) {
            // Only command 6 is handled; other TCP commands are ignored here.
            if(tcpdata.getCommand() == 6) {
                if(tcpdata.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
                    if(!skiphttprefreshflag) {
                        HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceWaterSensorActivity.this, devicemac);
                        httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                        httpgetdevicedata.startHTTPGetDeviceData();
                    }
                } else {
                    // The packet is written to the database first; only when that update reports
                    // true are the fields reloaded, the view redrawn and the next HTTP poll marked
                    // to be skipped.
                    if (rcvdatamanager.updateAllStatusToDatabase(null, tcpdata.getUDPPackageData())) {
                        skiphttprefreshflag = true;
                        getLocalDatabase();
                        refreshDeviceStatus();
                    }
                }
            }
        }
    };

    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataFailed() {}

        @Override
        public void onHttpGetDeviceDataSuccess() {
            // Posting to the handler moves the reload and redraw onto the thread that created it
            // in onCreate, the main thread, whichever thread invokes this callback.
            Message message = Message.obtain(combustiblegassensorhandler);
            message.what = 34;
            message.sendToTarget();
        }
    };

    /**
     * After the server delete finishes, command 256 is sent to the device and the full device list
     * is fetched again; the screen closes only when that fetch reports success or no devices, and
     * stays open when it fails.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
        @Override
        public void onHttpDeleteDeviceFinish() {
            sendcommand.startSendControlCommand(256, 3);

            HTTPGetAllDevices httpGetAllDevices = new HTTPGetAllDevices(DeviceWaterSensorActivity.this);
            httpGetAllDevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            httpGetAllDevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceWaterSensorActivity.this));
        }
    };

    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
        @Override
        public void onHttpGetAllDevicesFailed() {}

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
            // Success and an empty device list end the same way: the popup is closed if it exists
            // and the activity finishes.
            if(popupWindow != null)
                popupWindow.dismiss();
            finish();
        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if(popupWindow != null)
                popupWindow.dismiss();
            finish();
        }
    };


    /*--------------------------------------------Life Control----------------------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_water_sensor);
        // Order matters here: the MAC from the intent is needed by the first database read, and
        // the system manager must exist before initView calls checkFirmwareVersion.
        getIntentExtra();
        initHandler();
        initDatabase();
        initSystemManager();
        initReceiveDataManager();
        initView();
        // Binding is asynchronous, so the command sender appears only later, in
        // onServiceConnected.
        initTCPService();
        initBroadcastReceiver();
        initStatusRefreshThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the loop, unbinding and unregistering undo the three things started in
        // onCreate; the thread may still finish one sleep after this.
        stopStatusRefreshThread();
        unbindService(combustiblegassensorbindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the polling thread from sending without ending it.
        isactive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isactive = true;
        // Reinstalls this screen's TCP listener each time it returns to the foreground, so replies
        // reach it again if the listener was replaced while paused.
        if(combustiblegassensorbindservice != null)
            combustiblegassensorbindservice.setTCPServiceListener(sendremotecontrollistener);
    }


    /*------------------------------------------View Listener----------------------------------------------*/
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.device_water_sensor_back_btn :
                finish();
                break;
            case R.id.device_water_sensor_edit_button_layout :
                startPopUpWindow();
                break;
            case R.id.device_water_sensor_clear_alarm :
                // Clearing the alarm sends command 882 with a single zero byte; the view changes
                // only when the new status comes back through the TCP or broadcast paths.
                byte[] cmd = {0x00};
                sendcommand.startSendControlCommand(882, cmd, 3);
                break;
            default :
                break;
        }
    }


    /*---------------------------------------Private Method-----------------------------------------------*/
    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.device_water_sensor_back_btn);
        if(backbtn != null) {
            backbtn.setOnClickListener(this);
        }

        editbtnlayout = (RelativeLayout) findViewById(R.id.device_water_sensor_edit_button_layout);
        if(editbtnlayout != null) {
            editbtnlayout.setOnClickListener(this);
        }

        titletext = (TextView) findViewById(R.id.device_water_sensor_title);
        if(titletext != null) {
            // devicename holds the database name if initDatabase found a row, otherwise the intent
            // extra.
            titletext.setText(devicename.toUpperCase());
        }

        statusimage = (ImageView) findViewById(R.id.device_water_sensor_status_image);
        statustext = (TextView) findViewById(R.id.device_water_sensor_status_text);
        rssiimage = (ImageView) findViewById(R.id.device_water_sensor_rssi_image);
        batteryview = (BatteryView) findViewById(R.id.device_water_sensor_battery_view);
        batterytext = (TextView) findViewById(R.id.device_water_sensor_battery_text);

        newlabel = (ImageView) findViewById(R.id.device_water_sensor_edit_new_label);
        if(newlabel != null) {
            // The new label appears only when checkFirmwareVersion reports a newer stored version
            // for this device.
            if(checkFirmwareVersion()) {
                newlabel.setVisibility(View.VISIBLE);
            } else {
                newlabel.setVisibility(View.GONE);
            }
        }

        clearbtn = (Button) findViewById(R.id.device_water_sensor_clear_alarm);
        clearbtn.setOnClickListener(this);

        // Draws the initial state from the fields loaded in initDatabase.
        refreshDeviceStatus();
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        devicename = intent.getStringExtra("device_name");
        devicemac = intent.getStringExtra("device_mac");
    }

    private void initHandler() {
        MainDefine.DEBUG_PRINTLN("->Combustible Gas Sensor initHandler");
        // Created on the main thread, so messages posted to it from HTTP callbacks are handled
        // there.
        combustiblegassensorhandler = new DeviceCombustibleGasSensorHandler();
    }

    private void initDatabase() {
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    private void getLocalDatabase() {
        // The database is opened and closed around every read, so each call sees the latest stored
        // row.
        mdatabase.open();
        String colum [] = {"name", "type", "project", "place", "ip", "status", "battery_energy", "alarm_type", "trigger_mode", "online", "push", "rssi", "version_code"};
        // Looks up the row by MAC; when the cursor is null or empty, every field keeps its
        // previous value.
        Cursor cursor = mdatabase.queryData("water_sensor_device", colum, "mac", devicemac);
        if(cursor != null) {
            if(cursor.moveToFirst()) {
                devicename = cursor.getString(cursor.getColumnIndex("name"));
                devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
                devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
                devicebattery = cursor.getInt(cursor.getColumnIndex("battery_energy"));
                deviceAlarmType = cursor.getInt(cursor.getColumnIndex("alarm_type"));
                deviceTriggerMode = cursor.getInt(cursor.getColumnIndex("trigger_mode"));
                deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
            }
        }
        mdatabase.close();
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    private void initReceiveDataManager() {
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initSendControlCommand() {
        // devicetype and deviceproject are passed as int values, so later database reloads do not
        // change what this sender was built with.
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, combustiblegassensorbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    /**
     * The thread reads deviceonline on every pass, so a value reloaded from the database switches
     * the mode: 1 or 3 sends control command 1280 every 5 s, and 2 fetches over HTTP every 10 s.
     */
    private void initStatusRefreshThread() {
        statusrefreshflag = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(statusrefreshflag) {
                    // For online values other than 1, 2 or 3, neither branch runs on a pass.
                    if(deviceonline == 1 || deviceonline == 3) {
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The sleep runs even while paused, so sending resumes within 5 s of
                        // onResume.
                        if (isactive)
                            sendcommand.startSendControlCommand(1280, 3);
                    } else if(deviceonline == 2) {
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Skip one time http request
                        if(skiphttprefreshflag){
                            MainDefine.DEBUG_PRINTLN("-->Device Water Sensor skip remote refresh.");
                            // Clearing the flag here skips only one poll per TCP update; the
                            // continue also bypasses the isactive check for that pass.
                            skiphttprefreshflag = false;
                            continue;
                        }
                        if (isactive) {
                            HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceWaterSensorActivity.this, devicemac);
                            httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                            httpgetdevicedata.startHTTPGetDeviceData();
                        }
                    }
                }
            }
        }).start();
    }

    private void stopStatusRefreshThread() {
        statusrefreshflag = false;
    }

    private void initTCPService() {
        // BIND_AUTO_CREATE creates the service if it is not running; unbindService in onDestroy
        // releases this binding.
        bindService(new Intent(DeviceWaterSensorActivity.this, TCPBindService.class), combustiblegassensorbindserviceconn, BIND_AUTO_CREATE);
    }

    private void initBroadcastReceiver() {
        IntentFilter monitorReceiveIntentFilter = new IntentFilter();
        monitorReceiveIntentFilter.addAction("udp_monitor_receive_control_status");
        monitorReceiveIntentFilter.addAction("udp_monitor_receive_setting_status");
        monitorReceiveIntentFilter.addAction("udp_monitor_receive_scan_information");
        monitorReceiveIntentFilter.addAction("check_network_status_change");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, so only this app's actions
        // reach the receiver.
        registerReceiver(monitorReceiveBroadcastReceiver, monitorReceiveIntentFilter, RECEIVER_NOT_EXPORTED);
    }

    /**
     * Only devices with type 33 and project 5 are checked. The result is true when the
     * yet6204_version stored for the current account is greater than the device's version code.
     * The database is closed on every return path.
     */
    private boolean checkFirmwareVersion() {
        mdatabase.open();
        if(devicetype == 33 && deviceproject == 5) {
            Cursor cursor = mdatabase.queryData("device_version_table", "yet6204_version", "user_account", sysManager.getSharedCurrentAccount());
            if(cursor != null) {
                if(cursor.moveToFirst()) {
                    if(cursor.getInt(cursor.getColumnIndex("yet6204_version")) > deviceversioncode) {
                        mdatabase.close();
                        return true;
                    } else {
                        mdatabase.close();
                        return false;
                    }
                }
            }
        }
        // Reached for other device types, for a null cursor, or when the account has no version
        // row.
        mdatabase.close();
        return false;
    }

    /**
     * Redraws the status image and text, the clear button, the signal icon and the battery from
     * the fields alone, without reading the database, so callers reload first.
     */
    private void refreshDeviceStatus() {
        // refresh alarm status
        if (devicestatus == 0) {
            // Trigger modes other than 0 or 1 keep the previous image, while the text and colour
            // still update.
            if(deviceTriggerMode == 0) {
                statusimage.setImageResource(R.drawable.device_pic_sensor_water_safety_1);
            } else if(deviceTriggerMode == 1) {
                statusimage.setImageResource(R.drawable.device_pic_sensor_water_safety_2);
            }
            clearbtn.setVisibility(View.GONE);
            statustext.setText(R.string.device_water_sensor_safety_text);
            statustext.setTextColor(getResources().getColor(R.color.base_text_green));
        } else if (devicestatus == 1) {
            if(deviceTriggerMode == 0) {
                statusimage.setImageResource(R.drawable.device_pic_sensor_water_alarm_1);
                statustext.setText(R.string.device_water_sensor_occurs_under_water);
            } else if(deviceTriggerMode == 1) {
                statusimage.setImageResource(R.drawable.device_pic_sensor_water_alarm_2);
                statustext.setText(R.string.device_water_sensor_dry_alarm);
            }
            clearbtn.setVisibility(View.VISIBLE);
            statustext.setTextColor(getResources().getColor(R.color.base_text_red));
        }

        // refresh rssi
        if((byte)devicerssi >= -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
        } else if ((byte)devicerssi >= -74 && (byte)devicerssi < -63) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
        } else if ((byte)devicerssi >= -85 && (byte)devicerssi < -74) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
        } else if ((byte)devicerssi < -85) {
            rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
        }

        // refresh battery
        batteryview.setPower(devicebattery);
        batterytext.setText(String.valueOf(devicebattery));

        if(devicebattery <= 15) {
            batteryview.setBatteryColor(getResources().getColor(R.color.base_text_red));
            batterytext.setTextColor(getResources().getColor(R.color.base_text_red));
        } else {
            batteryview.setBatteryColor(getResources().getColor(R.color.base_text_green));
            batterytext.setTextColor(getResources().getColor(R.color.base_text_green));
        }
    }

    /**
     * Reloads all fields, but only the title is redrawn here.
     */
    private void refreshDeviceName() {
        getLocalDatabase();
        titletext.setText(devicename.toUpperCase());
    }

    private void refreshFirmwareVersion() {
        MainDefine.DEBUG_PRINTLN("->Combustible Gas Sensor refresh firmware version.");
        if(checkFirmwareVersion()) {
            newlabel.setVisibility(View.VISIBLE);
        } else {
            newlabel.setVisibility(View.GONE);
        }
    }

    private void startPopUpWindow() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.activity_device_water_sensor, null);
        showPopUpWindow(popupView);
    }

    private void showPopUpWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);

        // Focusable and full screen, so the window covers the activity and takes key events.
        popupWindow = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // An empty background together with outside-touchable lets touches outside the content
        // dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        // Tapping the empty area of the popup closes it.
        LinearLayout spacelayout = (LinearLayout) contentView.findViewById(R.id.device_edit_pop_space);
        spacelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        RelativeLayout basicSettingLayout = (RelativeLayout) contentView.findViewById(R.id.device_edit_pop_basic_setting);
        basicSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account type 0 may open basic settings; type 1 sees a warning whose OK closes
                // both the dialog and the popup; any other type gets no response.
                if(sysManager.getSharedAccountType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(DeviceWaterSensorActivity.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    // Request code 115 makes onActivityResult reload the name and the firmware
                    // label.
                    startActivityForResult(intent, 115);
                } else if(sysManager.getSharedAccountType() == 1) {
                    CustomDialog dialog = new CustomDialog(DeviceWaterSensorActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog customdialog) {
                            customdialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });

        RelativeLayout deviceVersionNew = (RelativeLayout) contentView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if(deviceVersionNew != null) {
            // Uses the same version check as the main screen's new label.
            if(checkFirmwareVersion()) {
                deviceVersionNew.setVisibility(View.VISIBLE);
            } else {
                deviceVersionNew.setVisibility(View.GONE);
            }
        }

        RelativeLayout advancedSettingLayout = (RelativeLayout) contentView.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceWaterSensorActivity.this, DeviceWaterSensorAdvancedActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                // Request 117 leads to a database reload and status redraw on return, since the
                // row may have changed while that screen was open.
                startActivityForResult(intent, 117);
            }
        });

        RelativeLayout deviceInformationLayout = (RelativeLayout) contentView.findViewById(R.id.device_edit_pop_device_information);
        deviceInformationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceWaterSensorActivity.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                // Request 116 only dismisses the popup on return.
                startActivityForResult(intent, 116);
            }
        });

        RelativeLayout deleteDeviceLayout = (RelativeLayout) contentView.findViewById(R.id.device_edit_pop_delete_device);
        deleteDeviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion follows the same account-type rule as basic settings.
                if(sysManager.getSharedAccountType() == 0) {
                    deleteCombustibleGasSensorDevice();
                } else if(sysManager.getSharedAccountType() == 1) {
                    CustomDialog dialog = new CustomDialog(DeviceWaterSensorActivity.this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog customdialog) {
                            customdialog.dismiss();
                            popupWindow.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    private void deleteCombustibleGasSensorDevice() {
        // Asks for confirmation with the device name placed between two string resources; OK
        // starts the server delete, whose listener continues the flow, and Cancel closes both the
        // dialog and the popup.
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog customdialog) {
                customdialog.dismiss();
                HTTPDeleteDevice httpDeleteDevice = new HTTPDeleteDevice(DeviceWaterSensorActivity.this, devicemac);
                httpDeleteDevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                httpDeleteDevice.startHTTPDeleteDevice();
            }
        });
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog customdialog) {
                customdialog.dismiss();
                popupWindow.dismiss();
            }
        });
        // Touching outside cannot dismiss the dialog, so one of its buttons must be pressed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored; each request code refreshes only what its screen
        // touches, and all three close the popup if it exists.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 115) {
            if(popupWindow != null)
                popupWindow.dismiss();
            refreshDeviceName();
            refreshFirmwareVersion();
        } else if(requestCode == 117) {
            if(popupWindow != null)
                popupWindow.dismiss();
            getLocalDatabase();
            refreshDeviceStatus();
        } else if(requestCode == 116) {
            if(popupWindow != null)
                popupWindow.dismiss();
        }
    }

    /**
     * Handles message 34, posted after a successful HTTP device-data fetch, by reloading the
     * fields and redrawing on the handler's thread; other message codes do nothing.
     */
    public final class DeviceCombustibleGasSensorHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if(message.what == 34) {
                getLocalDatabase();
                refreshDeviceStatus();
            }
        }
    }
}
