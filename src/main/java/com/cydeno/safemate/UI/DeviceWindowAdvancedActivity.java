/*
 * Shows and edits the advanced settings of one window-control device, found by the MAC passed in
 * the intent: travel time, mode, motor direction and, for project 2, cascading. Values are read
 * from the local window_control_device table into fields, and the refresh methods copy those
 * fields to the journey button and radio buttons. User edits go out through a SendControlCommand
 * that is built only after the bound TCP service connects. TCP replies are written to the database
 * by ReceiveDataManager and then re-read, and three broadcast actions trigger the same reload or
 * refresh the online flag.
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
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomEditDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomEditDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomEditDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;

public class DeviceWindowAdvancedActivity extends BaseUI implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * A TCP command-6 payload of exactly this length holds only a result byte. A longer payload
     * embeds a UDP package that carries the device's reply.
     */
    private static final int REMOTE_RESPONSE_RESULT_LENGTH = 0x01;

    private String devicename, devicemac, deviceip;
    /**
     * Cached copy of the database row. devicetotaljourney is masked into 0..255 on load and
     * limited to 15..255 when edited.
     */
    private int devicetype, deviceproject, deviceonline, devicetotaljourney;
    private int devicemode, devicemotordirection, devicecascading;

    private ImageButton backbtn;
    private Button journeybtn;
    private RelativeLayout cascadinglayout;

    private RadioButton momentaryradiobtn, toggleradiobtn, clockwiseradiobtn, anticlockwiseradiobtn;
    private RadioButton cascadingdisableradiobtn, cascadingenableradiobtn;
    private RadioGroup modegroup, directiongroup, cascadinggroup;

    private Database mdatabase;
    private ReceiveDataManager rcvdatamanager;
    private SendControlCommand sendcommand;
    /**
     * Set in onServiceConnected and null until the asynchronous bind completes.
     */
    private TCPBindService windowbindservice;

    private ServiceConnection windowbindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            windowbindservice = ((TCPBindService.TCPBinderService) service).getService();
            windowbindservice.setTCPServiceListener(tcpserverlistener);

            // SendControlCommand needs the service instance, so it is built here and not in
            // onCreate. Until this runs, sendcommand stays null, and the broadcast receiver's null
            // checks skip the status refresh.
            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A setting-status broadcast reloads the whole row and redraws every control.
            if (intent.getAction().equals("udp_monitor_receive_setting_status")) {
                getLocalDatabase();
                refreshDeviceJourney();
                refreshDeviceSetting();
            } else if (intent.getAction().equals("udp_monitor_receive_scan_information")) {
                // Scan results only change the online flag, so only that column is re-read for
                // this MAC. The other cached fields keep their values.
                mdatabase.open();
                Cursor cursor = mdatabase.queryData("window_control_device", "online", "mac", devicemac);

                if (cursor.moveToFirst()) {
                    deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                }

                mdatabase.close();

                // Guarded because this broadcast can arrive before the service has connected and
                // sendcommand exists.
                if (null != sendcommand) {
                    sendcommand.refreshNetworkStatus();
                }
            } else if (intent.getAction().equals("check_network_status_change")) {
                mdatabase.open();
                Cursor cursor = mdatabase.queryData("window_control_device", "online", "mac", devicemac);

                if (cursor.moveToFirst()) {
                    deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                }

                mdatabase.close();

                if (null != sendcommand) {
                    sendcommand.refreshNetworkStatus();
                }

                // Network is offline and has failed repeatedly
                if (intent.getIntExtra("network_status", 0) == -1 && intent.getIntExtra("num_", 0) >= 3) {
                    // For example, network_status -1 with num_ 2 shows nothing, while num_ 3 or
                    // more shows the toast. A missing extra defaults to 0, which never meets
                    // either test.
                    MainDefine.toastNoNetwork(DeviceWindowAdvancedActivity.this);
                }
            }
        }
    };

    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendCommandSuccess(UDPPackageParse udppackge) {

        }

        @Override
        public void SendCommandTimeout() {

        }

        @Override
        public void SendRemoteCommand() {

        }
    };

    private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveData(TCPPackageParse tcppackage) {
            // Packets with any other command are ignored. So are command-6 packets whose data
            // length is 0.
            if (tcppackage.getCommand() == 6) {
                // A bare result byte means the device data has to be fetched over HTTP
                if (tcppackage.getDatalength() ==
                        REMOTE_RESPONSE_RESULT_LENGTH) {

                    // Results come back through getdevicedatalistener, whose callbacks are empty
                    // in this class, so this path does not redraw the screen here.
                    HTTPGetDeviceData gdd = new HTTPGetDeviceData(DeviceWindowAdvancedActivity.this, devicemac);
                    gdd.setHTTPGetDeviceDataListener(getdevicedatalistener);
                    gdd.startHTTPGetDeviceData();
                } else if (tcppackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH) {
                    // Each reply code goes to one ReceiveDataManager update, and the screen
                    // reloads only when that update returns true. Only the affected controls are
                    // redrawn: 8705 the journey button, 8712, 8721 and 8752 the radio buttons, and
                    // 8704 both.
                    switch (tcppackage.getUDPPackageData().getCommand()) {
                        case 8704:
                            if (rcvdatamanager.updateSettingToDatabase(null, tcppackage.getUDPPackageData())) {
                                getLocalDatabase();
                                refreshDeviceJourney();
                                refreshDeviceSetting();
                            }
                            break;
                        case 8705:
                            if (rcvdatamanager.updateTotalJourneyToDatabase(null, tcppackage.getUDPPackageData())) {
                                getLocalDatabase();
                                refreshDeviceJourney();
                            }
                            break;
                        case 8712:
                            if (rcvdatamanager.updateDeviceModeToDatabase(null, tcppackage.getUDPPackageData())) {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;
                        case 8721:
                            if (rcvdatamanager.updateMotorDirectionToDatabase(null, tcppackage.getUDPPackageData())) {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;
                        case 8752:
                            if (rcvdatamanager.updateDeviceCascadingToDatabase(null, tcppackage.getUDPPackageData())) {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        @Override
        public void TCPReceiveTimeout() {

        }
    };

    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

        @Override
        public void onHttpGetDeviceDataSuccess() {
        }

        @Override
        public void onHttpGetDeviceDataFailed() {

        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. getIntentExtra sets devicemac before initDatabase reads the row by it.
        // The row's project and settings must be loaded before initView chooses cascading
        // visibility and checks radio buttons. bindService returns before the connection exists,
        // so sendcommand is not yet built when initView runs.
        setContentView(R.layout.activity_device_window_advanced);

        getIntentExtra();
        initDatabase();
        initReceiveDataManager();
        initTCPService();
        initBroadcastReceiver();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the service binding and the receiver registered in onCreate, so neither
        // outlives the activity.
        unbindService(windowbindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_window_advanced_back_btn:
                finish();
                break;
            case R.id.device_window_advanced_journey_time_btn:
                CustomEditDialog p = new CustomEditDialog(this);
                p.setTitle(R.string.device_door_advanced_dialog_journey_title);
                p.setMessage(R.string.device_door_advanced_dialog_journey_dialog_message);
                // The field starts with the current cached value and accepts digits only.
                p.setEditText(String.valueOf(devicetotaljourney), R.string.device_door_advanced_dialog_journey_edit_message, InputType.TYPE_CLASS_NUMBER);
                p.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener() {

                    @Override
                    public void onClick(CustomEditDialog dialog, String edittext) {
                        // Example: "200" passes both checks, is stored, and is sent as (byte)200,
                        // bit pattern 0xC8, which a signed byte holds as -56. "10" or "300" shows
                        // the range message, and text that fails the digit check shows the format
                        // message. In both error cases the dialog stays open for another try.
                        if (DataManager.isStringAllNumber(edittext)) {
                            if (Integer.valueOf(edittext) >= 15 && Integer.valueOf(edittext) <= 255) {
                                devicetotaljourney = Integer.valueOf(edittext);

                                // Command 769 carries the new travel value in one byte. Every
                                // command on this screen passes 3 as the last argument.
                                sendcommand.startSendControlCommand(769,
                                        (byte) devicetotaljourney,
                                        3);
                                // Set straight from the input with the unit string appended, while
                                // refreshDeviceJourney shows the bare number.
                                journeybtn.setText(edittext + getResources().getString(R.string.device_door_advanced_time_unit));
                                dialog.dismiss();
                            } else {
                                dialog.setMessage(R.string.device_door_advanced_dialog_journey_range_error_message);
                            }
                        } else {
                            dialog.setMessage(R.string.device_door_advanced_dialog_journey_format_error_message);
                        }
                    }

                });
                p.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener() {

                    @Override
                    public void onClick(CustomEditDialog dialog) {
                        dialog.dismiss();
                    }

                });
                // Outside taps do not dismiss the dialog, so it closes only through OK after a
                // valid value or through Cancel.
                p.setCanceledOnTouchOutside(false);
                p.show();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Dispatch is on the checked button id, because those ids are distinct across all three
        // groups. Each case sends one command code with a one-byte value: mode 776 with 1 or 2,
        // direction 785 with 0 or 1, cascading 816 with 0 or 1. These are the same values
        // refreshDeviceSetting reads back from the database.
        switch (checkedId) {
            case R.id.device_window_advanced_device_mode_momentary:
                sendcommand.startSendControlCommand(776,
                        (byte) 1,
                        3);
                break;
            case R.id.device_window_advanced_device_mode_toggle:
                sendcommand.startSendControlCommand(776,
                        (byte) 2,
                        3);
                break;
            case R.id.device_window_advanced_motor_direction_clockwise:
                sendcommand.startSendControlCommand(785,
                        (byte) 0,
                        3);
                break;
            case R.id.device_window_advanced_motor_direction_anticlockwise:
                sendcommand.startSendControlCommand(785,
                        (byte) 1,
                        3);
                break;
            case R.id.device_window_advanced_settings_cascading_disable:
                sendcommand.startSendControlCommand(816,
                        (byte) 0,
                        3);
                break;
            case R.id.device_window_advanced_settings_cascading_enable:
                sendcommand.startSendControlCommand(816,
                        (byte) 1,
                        3);
                break;
        }
    }


    /*** My Private Method **/

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.device_window_advanced_back_btn);
        // Click listeners are attached only to views found in the layout. The radio buttons and
        // cascading layout are used without a null check.
        if (null != backbtn) {
            backbtn.setOnClickListener(this);
        }
        journeybtn = (Button) findViewById(R.id.device_window_advanced_journey_time_btn);
        if (null != journeybtn) {
            journeybtn.setOnClickListener(this);
        }
        modegroup = (RadioGroup) findViewById(R.id.device_window_advanced_device_mode_radio_group);
        momentaryradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_device_mode_momentary);
        toggleradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_device_mode_toggle);
        directiongroup = (RadioGroup) findViewById(R.id.device_window_advanced_motor_direction_radio_group);
        clockwiseradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_motor_direction_clockwise);
        anticlockwiseradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_motor_direction_anticlockwise);
        cascadinglayout = (RelativeLayout) findViewById(R.id.device_window_advanced_settings_cascading);
        cascadinggroup = (RadioGroup) findViewById(R.id.device_window_advanced_settings_cascading_radio_group);
        cascadingenableradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_settings_cascading_enable);
        cascadingdisableradiobtn = (RadioButton) findViewById(R.id.device_window_advanced_settings_cascading_disable);

        // Project 1 hides the cascading row and project 2 shows it. Any other project value leaves
        // the visibility set in the layout.
        if (deviceproject == 1) {
            cascadinglayout.setVisibility(View.GONE);
        } else if (deviceproject == 2) {
            cascadinglayout.setVisibility(View.VISIBLE);
        }

        // Controls are filled before the group listeners are attached, so checking the initial
        // radio buttons does not send commands.
        refreshDeviceJourney();
        refreshDeviceSetting();

        if (null != modegroup) {
            modegroup.setOnCheckedChangeListener(this);
        }
        if (null != directiongroup) {
            directiongroup.setOnCheckedChangeListener(this);
        }
        if (null != cascadinggroup) {
            cascadinggroup.setOnCheckedChangeListener(this);
        }
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        devicemac = intent.getStringExtra("device_mac");
        // Type defaults to 3 when the extra is missing. getLocalDatabase overwrites it whenever a
        // row matches the MAC.
        devicetype = intent.getIntExtra("device_type", 3);
    }

    private void initDatabase() {
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    private void getLocalDatabase() {
        mdatabase.open();
        // Every column read below must appear in this projection, or getColumnIndex returns -1.
        String[] m_strF = {"name", "type", "project", "place", "ip", "online", "current_journey", "total_journey", "mode", "direction", "cascading"};
        Cursor cursor = mdatabase.queryData("window_control_device", m_strF, "mac", devicemac);

        // If no row matches, every field keeps its previous value: zero, null or the intent
        // default on the first load.
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                devicename = cursor.getString(cursor.getColumnIndex("name"));
                devicetype = cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
                deviceip = cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                // The mask keeps only the low byte. A stored 300 becomes 44 and a stored -56
                // becomes 200, so the number shown matches the byte that command 769 sends.
                devicetotaljourney = cursor.getInt(cursor.getColumnIndex("total_journey")) & 0xFF;
                devicemode = cursor.getInt(cursor.getColumnIndex("mode"));
                devicemotordirection = cursor.getInt(cursor.getColumnIndex("direction"));
                devicecascading = cursor.getInt(cursor.getColumnIndex("cascading"));

            }
        }
        mdatabase.close();
    }

    private void initReceiveDataManager() {
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initSendControlCommand() {
        // Type and project are taken as loaded when the service connects. Later reloads of these
        // fields do not rebuild the command sender.
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, windowbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    private void initTCPService() {
        Intent windowbindserviceintent = new Intent(this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback then
        // runs later on the main thread.
        bindService(windowbindserviceintent, windowbindserviceconn, BIND_AUTO_CREATE);
    }

    private void initBroadcastReceiver() {
        IntentFilter monitorReceivefilter = new IntentFilter();
        monitorReceivefilter.addAction("udp_monitor_receive_setting_status");
        monitorReceivefilter.addAction("check_network_status_change");
        monitorReceivefilter.addAction("udp_monitor_receive_scan_information");
        // Registered for the three actions that onReceive handles, and unregistered in onDestroy.
        registerReceiver(monitorReceiveBroadcastReceiver, monitorReceivefilter, Context.RECEIVER_EXPORTED);
    }

    private void refreshDeviceJourney() {
        journeybtn.setText(String.valueOf(devicetotaljourney));
    }

    private void refreshDeviceSetting() {
        // Each setting falls back to its first option when the stored value is outside the known
        // ones. For example, mode 0 or 5 checks momentary, and direction 7 checks clockwise.
        if (devicemode == 1) {
            momentaryradiobtn.setChecked(true);
        } else if (devicemode == 2) {
            toggleradiobtn.setChecked(true);
        } else {
            momentaryradiobtn.setChecked(true);
        }
        if (devicemotordirection == 0) {
            clockwiseradiobtn.setChecked(true);
        } else if (devicemotordirection == 1) {
            anticlockwiseradiobtn.setChecked(true);
        } else {
            clockwiseradiobtn.setChecked(true);
        }
        // The cascading buttons are set even when their layout is hidden for project 1.
        if (devicecascading == 0) {
            cascadingdisableradiobtn.setChecked(true);
        } else if (devicecascading == 1) {
            cascadingenableradiobtn.setChecked(true);
        } else {
            cascadingdisableradiobtn.setChecked(true);
        }
    }
}
