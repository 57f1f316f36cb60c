/*
 * Shows and changes a curtain motor's advanced settings: speed, direction, touch mode, cascading
 * and the total journey. Values are loaded from the curtain_control_device row matching the MAC
 * passed in the intent and drawn into radio groups. A user change is sent as a control command
 * through SendControlCommand, which exists only after the TCP service binds. Updates come back two
 * ways: UDP broadcasts, which trigger a fresh database read, and TCP packets, which
 * ReceiveDataManager writes to the database before the screen reloads and redraws. The database is
 * the single source the screen redraws from.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;

public class DeviceCurtainAdvancedActivity extends BaseUI implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    /**
     * A TCP command-6 payload of exactly this length carries only a result byte. A longer payload
     * holds an embedded device packet, which TCPReceiveData parses.
     */
    private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    /**
     * Device snapshot filled by getLocalDatabase from the row whose mac matches. With no matching
     * row the fields stay at their defaults, null or 0, except devicetype, which keeps the intent
     * value.
     */
    private String devicemac;
    private int devicetype;
    private int deviceproject;
    private String devicename;
    private String deviceip;
    private int deviceonline;
    private int devicecurrentjourney;
    private int devicetotaljourney;
    private int devicemotorspeed;
    private int devicemotordirection;
    private int devicemotortouchmode;
    private int devicecascading;

    private ImageButton backbtn;
    private Button journeybtn;
    private RadioGroup speedgroup;    private RadioButton slowradiobtn;    private RadioButton fastradiobtn;
    private RadioGroup directiongroup;    private RadioButton clockwiseradiobtn;    private RadioButton anticlockwiseradiobtn;
    private RadioGroup touchmodegroup;    private RadioButton touchenableradiobtn;    private RadioButton touchdisableradiobtn;
    private RadioGroup cascadinggroup;    private RadioButton cascadingenableradiobtn;    private RadioButton cascadingdisableradiobtn;

    /**
     * Null until onServiceConnected calls initSendControlCommand, because it needs the bound
     * service instance.
     */
    private SendControlCommand sendcommand;
    // True while the radios are redrawn from stored values, so those changes are not sent back.
    private boolean refreshingsettings = false;

    private Database mdatabase;
    private ReceiveDataManager rcvdatamanager;
    private TCPBindService curtainbindservice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_curtain_advanced);

        // This must run first: devicemac keys the database query that follows.
        getIntentExtra();

        initDatabase();

        initReceiveDataManager();

        initTCPService();

        initBroadcastReceiver();
        // initView runs after the database read, so the first redraw shows stored values and not
        // the defaults.
        initView();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the bindService and registerReceiver calls made in onCreate.
        unbindService(curtainbindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.device_curtain_advanced_back_btn:
                finish();
                break;

            case R.id.device_curtain_advanced_calibrate_journey_btn:
                // Sends command 1537, with 3 as the second argument, the same value every command
                // here passes. The button keeps the calibrating text until refreshDeviceJourney
                // writes the total journey over it when a journey or setting update arrives.
                sendcommand.startSendControlCommand(1537, 3);
                journeybtn.setText((getResources().getString(R.string.device_curtain_advanced_calibrating_journey_text)));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(refreshingsettings)
        {
            return;
        }
        // Each radio sends one command code with the byte that refreshDeviceSetting maps back to
        // that radio: 784 takes 0 or 2, 785 takes 0 or 1, and 786 and 816 take 1 to enable or 0 to
        // disable.
        switch (checkedId)
        {
            case R.id.device_curtain_advanced_motor_speed_slow:
                sendcommand.startSendControlCommand(784,(byte)0, 3);
                break;

            case R.id.device_curtain_advanced_motor_speed_fast:
                sendcommand.startSendControlCommand(784,(byte)2, 3);
                break;

            case R.id.device_curtain_advanced_motor_direction_clockwise:
                sendcommand.startSendControlCommand(785,(byte)0, 3);
                break;

            case R.id.device_curtain_advanced_motor_direction_anticlockwise:
                sendcommand.startSendControlCommand(785,(byte)1, 3);
                break;

            case R.id.device_curtain_advanced_motor_touch_mode_enable:
                sendcommand.startSendControlCommand(786,(byte)1, 3);
                break;

            case R.id.device_curtain_advanced_motor_touch_mode_disable:
                sendcommand.startSendControlCommand(786,(byte)0, 3);
                break;

            case R.id.device_curtain_advanced_other_cascading_enable:
                sendcommand.startSendControlCommand(816,(byte)1, 3);
                break;

            case R.id.device_curtain_advanced_other_cascading_disable:
                sendcommand.startSendControlCommand(816,(byte)0, 3);
                break;
        }
    }


    private void initView()
    {
        backbtn = findViewById(R.id.device_curtain_advanced_back_btn);
        if(backbtn != null)
        {
            backbtn.setOnClickListener(this);
        }

        journeybtn = findViewById(R.id.device_curtain_advanced_calibrate_journey_btn);
        if(journeybtn != null)
        {
            journeybtn.setOnClickListener(this);
        }

        speedgroup = findViewById(R.id.device_curtain_advanced_motor_speed_radio_group);
        slowradiobtn = findViewById(R.id.device_curtain_advanced_motor_speed_slow);
        fastradiobtn = findViewById(R.id.device_curtain_advanced_motor_speed_fast);

        directiongroup = findViewById(R.id.device_curtain_advanced_motor_direction_radio_group);
        clockwiseradiobtn = findViewById(R.id.device_curtain_advanced_motor_direction_clockwise);
        anticlockwiseradiobtn = findViewById(R.id.device_curtain_advanced_motor_direction_anticlockwise);

        touchmodegroup = findViewById(R.id.device_curtain_advanced_motor_touch_mode_radio_group);
        touchenableradiobtn = findViewById(R.id.device_curtain_advanced_motor_touch_mode_enable);
        touchdisableradiobtn = findViewById(R.id.device_curtain_advanced_motor_touch_mode_disable);

        cascadinggroup = findViewById(R.id.device_curtain_advanced_other_cascading_radio_group);
        cascadingenableradiobtn = findViewById(R.id.device_curtain_advanced_other_cascading_enable);
        cascadingdisableradiobtn = findViewById(R.id.device_curtain_advanced_other_cascading_disable);

        // The redraw runs before any listener is attached, so the first setChecked calls send
        // nothing. Later redraws rely on refreshingsettings instead.
        refreshDeviceJourney();
        refreshDeviceSetting();

        if(speedgroup != null)
        {
            speedgroup.setOnCheckedChangeListener(this);
        }

        if(directiongroup != null)
        {
            directiongroup.setOnCheckedChangeListener(this);
        }

        if(touchmodegroup != null)
        {
            touchmodegroup.setOnCheckedChangeListener(this);
        }

        if(cascadinggroup != null)
        {
            cascadinggroup.setOnCheckedChangeListener(this);
        }
    }

    private void getIntentExtra()
    {
        Intent intent = getIntent();

        devicemac = intent.getStringExtra("device_mac");
        // 4 is only a fallback; getLocalDatabase overwrites the type whenever a matching row
        // exists.
        devicetype = intent.getIntExtra("device_type",4);
    }

    private void initDatabase()
    {
        mdatabase = new Database(this);

        getLocalDatabase();
    }

    /**
     * Reads one row by MAC and overwrites every field only when a row is found; otherwise the
     * previous values stay. The database is opened and closed around each read, so this can be
     * called again from every update path.
     */
    private void getLocalDatabase()
    {
        mdatabase.open();

        String[] table_key = {
                "name",
                "type",
                "project",
                "place",
                "ip",
                "online",
                "current_journey",
                "total_journey",
                "speed",
                "direction",
                "touch",
                "cascading",
        };

        Cursor c = mdatabase.queryData("curtain_control_device",table_key,"mac",devicemac);

        if((c != null) && (c.moveToFirst()))
        {
            devicename = c.getString(c.getColumnIndex("name"));
            devicetype = c.getInt(c.getColumnIndex("type"));
            deviceproject = c.getInt(c.getColumnIndex("project"));
            deviceip = c.getString(c.getColumnIndex("ip"));
            deviceonline = c.getInt(c.getColumnIndex("online"));
            devicecurrentjourney = c.getInt(c.getColumnIndex("current_journey"));
            // The mask keeps the journey within 0..255. For example, a stored -1 reads as 255 and
            // a stored 300 reads as 44.
            devicetotaljourney = (c.getInt(c.getColumnIndex("total_journey"))) & 0xff;
            devicemotorspeed = c.getInt(c.getColumnIndex("speed"));
            devicemotordirection = c.getInt(c.getColumnIndex("direction"));
            devicemotortouchmode = c.getInt(c.getColumnIndex("touch"));
            devicecascading = c.getInt(c.getColumnIndex("cascading"));
        }

        mdatabase.close();
    }

    private void initReceiveDataManager()
    {
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initSendControlCommand()
    {
        sendcommand = new SendControlCommand(this,devicetype,deviceproject,devicemac,curtainbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    private void initTCPService()
    {
        Intent intent = new Intent(this, TCPBindService.class);
        // Binding is asynchronous; curtainbindservice and sendcommand are set later in
        // onServiceConnected. BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(intent,curtainbindserviceconn,BIND_AUTO_CREATE);
    }

    private void initBroadcastReceiver()
    {
        IntentFilter intent = new IntentFilter();

        intent.addAction("udp_monitor_receive_setting_status");
        intent.addAction("check_network_status_change");
        intent.addAction("udp_monitor_receive_scan_information");

        // Each of the three actions is handled in monitorReceiveBroadcastReceiver.
        registerReceiver(monitorReceiveBroadcastReceiver,intent, Context.RECEIVER_EXPORTED);
    }

    private void refreshDeviceJourney()
    {
        // Shows the raw total journey number, which also replaces the calibrating text set in
        // onClick.
        journeybtn.setText(String.valueOf(devicetotaljourney));
    }

    private void refreshDeviceSetting()
    {
        // Values outside the known ones fall back to the first option of each group. For example,
        // speed 1 shows slow, direction 5 shows clockwise, and touch mode or cascading 7 shows
        // disabled.
        refreshingsettings = true;
        if(devicemotorspeed == 0)
        {
            slowradiobtn.setChecked(true);
        }
        else if(devicemotorspeed == 2)
        {
            fastradiobtn.setChecked(true);
        }
        else
        {
            slowradiobtn.setChecked(true);
        }

        if(devicemotordirection == 0)
        {
            clockwiseradiobtn.setChecked(true);
        }
        else if(devicemotordirection == 1)
        {
            anticlockwiseradiobtn.setChecked(true);
        }
        else
        {
            clockwiseradiobtn.setChecked(true);
        }

        if(devicemotortouchmode == 0)
        {
            touchdisableradiobtn.setChecked(true);
        }
        else if(devicemotortouchmode == 1)
        {
            touchenableradiobtn.setChecked(true);
        }
        else
        {
            touchdisableradiobtn.setChecked(true);
        }

        if(devicecascading == 0)
        {
            cascadingdisableradiobtn.setChecked(true);
        }
        else if(devicecascading == 1)
        {
            cascadingenableradiobtn.setChecked(true);
        }
        else
        {
            cascadingdisableradiobtn.setChecked(true);
        }
        refreshingsettings = false;
    }

    ///interface and listener/////////////////////////////////////

    private ServiceConnection curtainbindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only because TCPBindService returns its own binder class to this
            // in-process connection.
            TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;

            curtainbindservice = binder.getService();
            // From here on, TCP replies for this screen arrive in tcpserverlistener.
            curtainbindservice.setTCPServiceListener(tcpserverlistener);

            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A setting-status broadcast triggers a full reload from the database and a redraw of
            // both the journey and the radios.
            if(intent.getAction().equals("udp_monitor_receive_setting_status"))
            {
                getLocalDatabase();
                refreshDeviceJourney();
                refreshDeviceSetting();
            }
            else if(intent.getAction().equals("udp_monitor_receive_scan_information"))
            {
                // Scan results re-read only the online column. Nothing is redrawn; only the
                // sender's network status is refreshed, and only once the service has bound.
                mdatabase.open();

                Cursor c = mdatabase.queryData("curtain_control_device","online","mac",devicemac);
                if(c.moveToFirst())
                {
                    deviceonline = c.getInt(c.getColumnIndex("online"));
                }

                mdatabase.close();

                if(sendcommand != null)
                {
                    sendcommand.refreshNetworkStatus();
                }
            }
            else if(intent.getAction().equals("check_network_status_change"))
            {
                mdatabase.open();

                Cursor c = mdatabase.queryData("curtain_control_device","online","mac",devicemac);
                if(c.moveToFirst())
                {
                    deviceonline = c.getInt(c.getColumnIndex("online"));
                }

                mdatabase.close();

                if(sendcommand != null)
                {
                    sendcommand.refreshNetworkStatus();
                }

                // Missing extras default to 0, so the toast appears only when the status is -1 and
                // num_ is at least 3. For example, num_ 2 with status -1 shows nothing.
                if((intent.getIntExtra("network_status",0) == -1) &&(intent.getIntExtra("num_",0) >= 3))       ///network offline
                {
                    MainDefine.toastNoNetwork(DeviceCurtainAdvancedActivity.this);
                }
            }
        }
    };

    /**
     * Every callback is empty; the screen changes only through the broadcast and TCP paths, never
     * through command results.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendCommandSuccess(UDPPackageParse udppack) {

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
        public void TCPReceiveData(TCPPackageParse tcppack) {
            // Only command 6 is handled; every other TCP command is ignored.
            if(tcppack.getCommand() == 6)
            {
                // A bare result byte starts an HTTP fetch of device data. Its listener does
                // nothing, so the screen only changes if a later broadcast or packet follows.
                if( tcppack.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH)
                {
                    HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceCurtainAdvancedActivity.this,devicemac);
                    httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                    httpgetdevicedata.startHTTPGetDeviceData();

                }
                else if(tcppack.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH)
                {
                    // The embedded packet's command picks which ReceiveDataManager update runs.
                    // Each redraw happens only when that update returns true, and it reloads the
                    // whole row first. 8704 redraws the journey and the settings, 8705 only the
                    // journey, and the rest only the radios.
                    switch(tcppack.getUDPPackageData().getCommand())
                    {
                        case 8704:
                            if(rcvdatamanager.updateSettingToDatabase(null,tcppack.getUDPPackageData()))
                            {
                                getLocalDatabase();
                                refreshDeviceJourney();
                                refreshDeviceSetting();
                            }
                            break;

                        case 8705:
                            if(rcvdatamanager.updateTotalJourneyToDatabase(null,tcppack.getUDPPackageData()))
                            {
                                getLocalDatabase();
                                refreshDeviceJourney();
                            }
                            break;

                        case 8720:
                            if(rcvdatamanager.updateMotorSpeedToDatabase(null,tcppack.getUDPPackageData()))
                            {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;

                        case 8721:
                            if(rcvdatamanager.updateMotorDirectionToDatabase(null,tcppack.getUDPPackageData()))
                            {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;

                        case 8722:
                            if(rcvdatamanager.updateMotorTouchModeToDatabase(null,tcppack.getUDPPackageData()))
                            {
                                getLocalDatabase();
                                refreshDeviceSetting();
                            }
                            break;

                        case 8752:
                            if(rcvdatamanager.updateDeviceCascadingToDatabase(null,tcppack.getUDPPackageData()))
                            {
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

    /**
     * Both callbacks are empty; a fetched result reaches the screen only through a later
     * database-driven redraw.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataFailed() {

        }

        @Override
        public void onHttpGetDeviceDataSuccess() {

        }
    };
}
