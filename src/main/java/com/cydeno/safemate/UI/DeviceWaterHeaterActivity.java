/*
 * Shows and controls one water heater, picked by the MAC address passed in the launching intent.
 * It loads the heater's last known state from the local "water_heater_device" table and draws it,
 * then sends 16-byte control payloads through SendControlCommand once the bound TCP service has
 * connected. New state arrives over several paths: UDP broadcasts, TCP replies, HTTP device-data
 * fetches and a background polling thread. Most of these end by reloading the row with
 * getLocalDatabase and redrawing with refreshDeviceStatus. The UI thread, the polling thread and
 * the listener callbacks all share deviceonline, isactive, skiphttprefreshflag and commandData.
 * sendcommand stays null until onServiceConnected runs, so every command send depends on the
 * service binding first.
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
import android.graphics.drawable.Drawable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomTimeDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomTimeDialogListener;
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
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/*
智能热水器
 */

public class DeviceWaterHeaterActivity extends BaseUI implements View.OnClickListener{

    //@formatter:off
    private static final String TAG = "DeviceWaterHeater";
    private static final boolean HEATER_ON = true;  //开机
    private static final boolean HEATER_OFF = false;  //关机

    // 命令执行响应长度
    private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

    /**
     * Compared with the stored "status" column; refreshDeviceStatus shows the closed switch only
     * for 0 and the open switch for any other value.
     */
    public static final int DEVICE_STATUS_CLOSE = 0;     // 关闭
    public static final int DEVICE_STATUS_OPEN = 1;      // 开启

    /**
     * refreshDeviceStatus maps 0 and 1 to their own icons and every other value, not just 2, to
     * the low-level icon.
     */
    public static final int WATER_LEVEL_HIGH = 0;      //水位高
    public static final int WATER_LEVEL_MIDDLE  = 1;      //水位中
    public static final int WATER_LEVEL_LOW  = 2;      //水位低

    /**
     * These values are written into byte 1 of the control payload; a modeType of 0 also disables
     * both timer radio buttons.
     */
    public static final int MODE_TYPE_CLOSE = 0;     //无模式
    public static final int MODE_TYPE_ONCE = 1;      // 单次模式
    public static final int MODE_TYPE_LOOP = 2;      //循环模式

    private ImageButton backbtn;
    private RelativeLayout editbtnlayout;
    private TextView titletxt;
    private TextView tvCurrentTemperature;               //当前温度
    private ImageView ivHeaterSwitch;           //开关
    private ImageView ivHeaterTimer;              //回流循环
    private ImageView ivHeaterLevel;                    //水位
    private TextView tvTemperatureValue;             //目标温度
    private SeekBar sbHeaterTemperature;
    private Button btnStartTime;               //循环模式，开始时间
    private Button btnEndTime;               //循环模式，结束时间
    private TextView tvColorTemperatureDialog;

    private RadioGroup rgTimer;             //定时模式

    private RadioButton rbOnce;            //单次模式(radioButton)
    private RadioButton rbLoop;            //循环模式(radioButton)
    /**
     * Stays null until the edit menu is first opened, which is why every later dismiss checks it
     * first.
     */
    private PopupWindow popupWindow = null;

    private Database mdatabase;
    private ReceiveDataManager rcvdatamanager;
    private SystemManager sysManager;
    /**
     * Set in onServiceConnected; onResume re-registers the TCP listener only once this is
     * non-null.
     */
    private TCPBindService heaterBindservice;
    /**
     * Created only in onServiceConnected, so it is null until the TCP service binds.
     */
    private SendControlCommand sendcommand;

    private String devicename;
    private String devicemac;
    private int devicetype;
    private int deviceproject;
    private String deviceip;

    /**
     * These defaults remain in effect when no database row matches the MAC.
     */
    private int devicestatus = DEVICE_STATUS_CLOSE;
    private int heatingStatus = DEVICE_STATUS_CLOSE;
    private int waterLevel = WATER_LEVEL_LOW;
    /**
     * Temperatures are kept in tenths of a degree: 650 shows as 65 on the target label and 260 as
     * "26°C" on the current label.
     */
    private int targetTemperature = 650;
    private int currentTemperature = 260;
    private int modeType = MODE_TYPE_CLOSE;
    /**
     * Kept as "HH:mm"; longer stored values are cut to five characters before display.
     */
    private String startTime = "19:00";
    private String endTime = "21:00";

    private String timerDate;
    /**
     * Selects the polling behaviour each loop: 1 or 3 polls locally every 5 s, 2 polls over HTTP
     * every 10 s, and any other value sends nothing.
     */
    private int deviceonline;
    private int deviceversioncode;

    private int devicerssi;

    /**
     * True between onResume and onPause; the polling thread sends requests only while this is
     * true.
     */
    private boolean isactive;
    private boolean receiveflag = false;
    private ImageView rssiimage;
    private ImageView newlabel;
    /**
     * Loop condition of the polling thread; onDestroy clears it so the thread ends after its
     * current sleep.
     */
    private boolean statusrefreshflag = false;
    private boolean onoffrefreshflag = false;
    /**
     * When true, the next HTTP polling round is skipped and the flag is reset; it also suppresses
     * the HTTP fetch that follows a short TCP reply.
     */
    private boolean skiphttprefreshflag = false;
    /**
     * Mirrors devicestatus (true when not closed), and the switch click sends the opposite state.
     */
    private boolean controlflag;
    private int setTemperatureValue = 650;

    private Handler handler = new Handler();
    /**
     * Every send path allocates a new 16-byte array filled with 0xFF and sets only its own bytes:
     * 0 power, 1 mode, 8–9 target temperature, 12–13 start hour and minute, 14–15 end hour and
     * minute.
     */
    private byte[] commandData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_water_heater);

        // Must run first, because devicemac keys the database query in initDatabase.
        getIntentExtra();
        initHandler();
        // Loads the stored state before initView, whose refreshDeviceStatus call draws those
        // values.
        initDatabase();
        // Must come before initView, because checkFirmwareVersion reads the current account from
        // sysManager.
        initSystemManager();
        initReceiveDataManager();
        initView();
        // Binding is asynchronous; sendcommand is built later in onServiceConnected, not here.
        initTCPService();
        initBroadcastReceiver();
        // Started last, after the stored deviceonline value is known, because that value picks the
        // polling mode.
        initStatusRefreshThread();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only clears the loop flag; the thread is not interrupted and stops after its current
        // sleep ends.
        stopStatusRefreshThread();
        unbindService(heaterBindServiceconn);
        unregisterReceiver(heaterReceiveBroadcastReceiver);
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
        if(heaterBindservice != null){
            // Routes TCP replies back to this activity each time it returns to the foreground.
            heaterBindservice.setTCPServiceListener(sendremotecontrollistener);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            //返回按钮
            case R.id.device_water_heater_back_btn:
                finish();
                break;
            case R.id.iv_heater_switch:
                //开关
                WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));
                // controlflag true means the heater is on, so byte 0 = 0 requests off; when it is
                // off, byte 0 = 1 requests on.
                if(controlflag){
                    commandData = new byte[16];
                    Arrays.fill(commandData, (byte) 0xFF);
                    commandData[0] = 0;
                    MainDefine.DEBUG_PRINTLN("commandData = " + ItonAdecimalConver.bytesToHexString(commandData));

                }else{
                    commandData = new byte[16];
                    Arrays.fill(commandData, (byte) 0xFF);
                    commandData[0] = 1;
                }
                // Every send in this activity passes 3 as the last argument; the WaitDialog shown
                // above is dismissed by SendCommandSuccess or by the redraw after a timeout.
                sendcommand.startSendControlCommand(768, commandData, 3);
                break;

            case R.id.iv_heater_timer:
                //热水器定时，热水器模式选择
                WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));

                // With no mode active, the button turns a mode on: single if rbOnce is checked,
                // otherwise loop. With a mode active it sends 0 to turn it off. modeType itself
                // changes only when the device state is reloaded.
                if(modeType == MODE_TYPE_CLOSE){
                    if(rbOnce.isChecked()){
                        commandData = new byte[16];
                        Arrays.fill(commandData, (byte) 0xFF);
                        commandData[1] = MODE_TYPE_ONCE;
                    }else{
                        commandData = new byte[16];
                        Arrays.fill(commandData, (byte) 0xFF);
                        commandData[1] = MODE_TYPE_LOOP;
                    }
                }else {
                    commandData = new byte[16];
                    Arrays.fill(commandData, (byte) 0xFF);
                    //关闭时设置为无模式
                    commandData[1] = MODE_TYPE_CLOSE;
                }
                sendcommand.startSendControlCommand(768, commandData, 3);
                break;

            //设置开始时间
            case R.id.btn_start_time:
                CustomTimeDialog startDialog = new CustomTimeDialog(this);
                // The picker opens at the stored time when one exists; otherwise it uses the
                // no-argument preset.
                if(startTime != null && startTime.length() > 0){
                    startDialog.setTimePicker(startTime);
                }else{
                    startDialog.setTimePicker();
                }

                startDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomTimeDialogListener() {
                    @Override
                    public void onClick(CustomTimeDialog dialog, String data) {
                        dialog.dismiss();
                        // The button text changes immediately, before the device confirms; the
                        // next redraw replaces it with the stored value.
                        btnStartTime.setText(data);
                        WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));
                        MainDefine.DEBUG_PRINTLN("--->startTime = " + data);
                        commandData = new byte[16];
                        Arrays.fill(commandData, (byte) 0xFF);
                        // The picked text is split on ':', so "19:30" puts 19 into byte 12 and 30
                        // into byte 13.
                        String[] temp = data.split(":");
                        Byte hourByte = Integer.valueOf(temp[0]).byteValue();
                        Byte minByte = Integer.valueOf(temp[1]).byteValue();
                        commandData[12] = hourByte;
                        commandData[13] = minByte;
                        sendcommand.startSendControlCommand(768, commandData, 3);

                    }
                });
                startDialog.setCanceledOnTouchOutside(true);
                startDialog.show();
                break;

            //设置结束时间
            case R.id.btn_end_time:
                CustomTimeDialog endDialog = new CustomTimeDialog(this);
                if(endTime != null && endTime.length() > 0){
                    endDialog.setTimePicker(endTime);
                }else{
                    endDialog.setTimePicker();
                }

                endDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomTimeDialogListener() {
                    @Override
                    public void onClick(CustomTimeDialog dialog, String data) {
                        dialog.dismiss();
                        btnEndTime.setText(data);
                        WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));

                        commandData = new byte[16];
                        Arrays.fill(commandData, (byte) 0xFF);
                        // Same parsing as the start time, but the hour and minute go into bytes 14
                        // and 15.
                        String[] temp = data.split(":");
                        Byte hourByte = Integer.valueOf(temp[0]).byteValue();
                        Byte minByte = Integer.valueOf(temp[1]).byteValue();
                        commandData[14] = hourByte;
                        commandData[15] = minByte;
                        sendcommand.startSendControlCommand(768, commandData, 3);

                    }
                });
                endDialog.setCanceledOnTouchOutside(true);
                endDialog.show();
                break;

            case R.id.device_water_heater_edit_button_layout:
                //弹出设置对话框
                startPopUpWindow();
                break;
        }
    }
    /*
         获取外部参数
         */
    private void getIntentExtra(){
        // Only the name and MAC come from the intent; type, project, IP and state come from the
        // database, and the stored name replaces this one when a row is found.
        Intent intent = getIntent();
        devicename = intent.getStringExtra("device_name");
        devicemac = intent.getStringExtra("device_mac");
    }


    @SuppressWarnings("deprecation")
    private void initView(){
        backbtn = (ImageButton) findViewById(R.id.device_water_heater_back_btn);
        if(backbtn != null){
            backbtn.setOnClickListener(this);
        }

        tvCurrentTemperature = (TextView)findViewById(R.id.tv_current_temperature);

        ivHeaterSwitch = (ImageView)findViewById(R.id.iv_heater_switch);
        if(ivHeaterSwitch != null){
            ivHeaterSwitch.setOnClickListener(this);
        }

        ivHeaterTimer = (ImageView)findViewById(R.id.iv_heater_timer);
        if(ivHeaterTimer != null){
            ivHeaterTimer.setOnClickListener(this);
        }

        ivHeaterLevel = (ImageView)findViewById(R.id.iv_heater_level);

        tvTemperatureValue = (TextView)findViewById(R.id.tv_temperature_value);
        sbHeaterTemperature = (SeekBar)findViewById(R.id.sb_heater_temperature);
        Drawable mDrawable =  ContextCompat.getDrawable(this, R.drawable.seekbar_thumb);
        // The seekbar thumb is replaced with the app's own drawable before the listener is
        // attached.
        sbHeaterTemperature.setThumb(mDrawable);
        sbHeaterTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                //实时获取滑块的值
                targetTemperature = i * 10;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //发送指令
                WaitDialog.show(getString(R.string.custom_dialog_wait_title_text));
                commandData = new byte[16];
                Arrays.fill(commandData, (byte) 0xFF);
                byte[] temperatureTemp = DataManager.intTo2Byte(targetTemperature);
                commandData[8] = temperatureTemp[0];
                commandData[9] = temperatureTemp[1];
                sendcommand.startSendControlCommand(768, commandData, 3);
            }
        });


        btnStartTime = (Button) findViewById(R.id.btn_start_time);
        if(btnStartTime != null){
            btnStartTime.setOnClickListener(this);
        }

        btnEndTime = (Button) findViewById(R.id.btn_end_time);
        if(btnEndTime != null){
            btnEndTime.setOnClickListener(this);
        }

        rgTimer = (RadioGroup) findViewById(R.id.rg_timer);
        rbLoop = (RadioButton) findViewById(R.id.rb_loop);
        rbOnce = (RadioButton) findViewById(R.id.rb_once);
        // Sets the initial radio state from the modeType just loaded; refreshDeviceStatus repeats
        // this on every redraw.
        if(modeType != MODE_TYPE_CLOSE){ //定时模式选择
            rbOnce.setEnabled(true);
            rbLoop.setEnabled(true);
            if(modeType == MODE_TYPE_ONCE){
                rbOnce.setChecked(true);
            }else{
                rbLoop.setChecked(true);
            }
        }else{
            rbOnce.setEnabled(false);
            rbLoop.setEnabled(false);
        }

        if(rgTimer != null){
            // Attached after the initial setChecked calls above, so those calls do not reach
            // rgTimerListener.
            rgTimer.setOnCheckedChangeListener(rgTimerListener);
        }

        editbtnlayout = (RelativeLayout) findViewById(R.id.device_water_heater_edit_button_layout);
        if(editbtnlayout != null){
            editbtnlayout.setOnClickListener(this);
        }

        titletxt = (TextView) findViewById(R.id.device_water_heater_title);
        if(titletxt != null){
            // devicename must be non-null here, set either from the intent or from the database
            // row.
            titletxt.setText(devicename.toUpperCase());
        }

        // First full render; it also dismisses any WaitDialog.
        refreshDeviceStatus();

        newlabel = (ImageView) findViewById(R.id.device_water_heater_edit_new_label);
        if(newlabel != null){
            // The "new" label appears only when the local version table holds a newer firmware
            // than the device reports.
            if(checkFirmwareVersion()){
                newlabel.setVisibility(View.VISIBLE);
            }else{
                newlabel.setVisibility(View.GONE);
            }
        }
    }

    /*
           创建数据库实例
            */
    private void initDatabase(){
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    /*
    获取本地数据库信息
    */
    private void getLocalDatabase(){
        mdatabase.open();
        // Many more columns are requested than are read below; only the assigned fields change.
        String[] columns = new String[]{"name", "type", "project", "place", "ip", "status", "heating_status",
                "water_level", "target_temperature", "current_temperature", "mode_type", "start_time", "end_time", "timer_date",
                "push", "online", "active", "related_ipc", "rssi", "rmac", "rssid", "software_version", "version_code"};
        String selection = "mac";
        String arg = devicemac;
        // Matches the "mac" column against devicemac; with no row, every field keeps its previous
        // value, which on the first call means the defaults above.
        Cursor c = mdatabase.queryData("water_heater_device", columns, selection, arg);
        if((c != null) && c.moveToFirst()){
            devicename = c.getString(c.getColumnIndex("name"));
            devicetype = c.getInt(c.getColumnIndex("type"));
            deviceproject = c.getInt(c.getColumnIndex("project"));
            deviceip = c.getString(c.getColumnIndex("ip"));
            devicestatus = c.getInt(c.getColumnIndex("status"));
            devicerssi = c.getInt(c.getColumnIndex("rssi"));
            devicerssi = c.getInt(c.getColumnIndex("rssi"));
            heatingStatus = c.getInt(c.getColumnIndex("heating_status"));
            waterLevel = c.getInt(c.getColumnIndex("water_level"));
            targetTemperature = c.getInt(c.getColumnIndex("target_temperature"));
            currentTemperature = c.getInt(c.getColumnIndex("current_temperature"));
            modeType = c.getInt(c.getColumnIndex("mode_type"));
            startTime = c.getString(c.getColumnIndex("start_time"));
            endTime= c.getString(c.getColumnIndex("end_time"));
            // Cuts stored times to "HH:mm", for example "19:00:00" becomes "19:00".
            if(startTime.length() > 5){
                startTime = startTime.substring(0, 5);
            }
            if(endTime.length() > 5){
                endTime= endTime.substring(0, 5);
            }
            timerDate= c.getString(c.getColumnIndex("timer_date"));


            deviceonline = c.getInt(c.getColumnIndex("online"));
            deviceversioncode = c.getInt(c.getColumnIndex("version_code"));
            MainDefine.DEBUG_PRINTLN("->In DeviceWaterHeaterActivity getLocalDatabase; deviceonline=" + deviceonline);
        }
        // The database is opened and closed around each query; every method here that queries it
        // does the same.
        mdatabase.close();
    }

    /*
    创建系统配置管理实例
    */
    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }

    private void initReceiveDataManager(){
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initHandler(){
        waterHeaterHandler = new DeviceWaterHeaterHandler();
    }

    private void initSendControlCommand(){
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, heaterBindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    private void initStatusRefreshThread(){
        statusrefreshflag = true;
        if(deviceonline != 1){
            onoffrefreshflag = true;
        }else{
            onoffrefreshflag = false;
        }
        //循环刷新状态线程
        Thread refreshthread = new Thread(new Runnable() {
            @Override
            public void run() {
                while(statusrefreshflag){
                    if((deviceonline == 1) || (deviceonline == 3)){
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MainDefine.DEBUG_PRINTLN("->Device heater local refresh; isactive = " + isactive);
                        if(isactive){
                            // Runs on this background thread and needs sendcommand, which exists
                            // only after the service has bound.
                            sendcommand.startSendControlCommand(1280, 3);
                        }
                    }else if(deviceonline == 2){
                        try {
                            Thread.sleep(10000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        //重新获取状态后不刷新
                        if(skiphttprefreshflag){
                            MainDefine.DEBUG_PRINTLN("-->Device Heater skip refresh.");
                            skiphttprefreshflag = false;
                            continue;
                        }

                        MainDefine.DEBUG_PRINTLN("->Device Heater isactive = " + isactive);
                        if(isactive){
                            // A successful fetch posts what = 66 to the handler, which reloads and
                            // redraws on the UI thread.
                            HTTPGetDeviceData gdd = new HTTPGetDeviceData(DeviceWaterHeaterActivity.this, devicemac);
                            gdd.setHTTPGetDeviceDataListener(getdevicedatalistener);
                            gdd.startHTTPGetDeviceData();
                        }
                    }
                }
            }
        });
        refreshthread.start();
    }

    private void stopStatusRefreshThread(){
        statusrefreshflag = false;
    }

    private void initTCPService(){
        Intent tcpintent = new Intent(this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running; the result arrives in
        // heaterBindServiceconn.
        bindService(tcpintent, heaterBindServiceconn, Context.BIND_AUTO_CREATE);
    }

    /*
        注册广播
        */
    private void initBroadcastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("udp_monitor_receive_control_status");
        filter.addAction("udp_monitor_receive_setting_status");
        filter.addAction("udp_monitor_receive_scan_information");
        filter.addAction("check_network_status_change");
        // The four actions are handled in heaterReceiveBroadcastReceiver; onDestroy unregisters
        // it.
        registerReceiver(heaterReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /*
    更新设备名字
    */
    private void refreshDeviceName(){
        mdatabase.open();
        String selection = "mac";
        String arg = devicemac;
        // Reads only the name column, then updates the title below.
        Cursor c = mdatabase.queryData("water_heater_device", "name", selection, arg);
        if(c.moveToFirst()){
            devicename = c.getString(c.getColumnIndex("name"));
        }
        mdatabase.close();

        titletxt.setText(devicename.toUpperCase());
    }

    /*
      刷新固件版本
   */
    private void refreshFirmwareVersion(){
        MainDefine.DEBUG_PRINTLN("->heater refresh firmware version.");
        if(checkFirmwareVersion()){
            newlabel.setVisibility(View.VISIBLE);
        }else{
            newlabel.setVisibility(View.GONE);
        }
    }

    /*
  刷新设备界面
  */
    private void refreshDeviceStatus(){
        // Every redraw dismisses the WaitDialog, so any reload, including one after a timeout,
        // ends the spinner a command started.
        WaitDialog.dismiss();

        // Integer division drops the tenths: 265 shows as "26°C".
        tvCurrentTemperature.setText(currentTemperature / 10 + "°C");
        if(devicestatus == DEVICE_STATUS_CLOSE){
            ivHeaterSwitch.setImageResource(R.drawable.device_heater_switch_close);
            controlflag = false;
        }else{
            ivHeaterSwitch.setImageResource(R.drawable.device_heater_switch_open);
            controlflag = true;
        }

        if(modeType == MODE_TYPE_CLOSE){
            ivHeaterTimer.setImageResource(R.drawable.device_heater_timer_close);
        }else{
            ivHeaterTimer.setImageResource(R.drawable.device_heater_timer_open);
        }

        if(waterLevel == WATER_LEVEL_HIGH){
            ivHeaterLevel.setImageResource(R.drawable.device_heater_level_high);
        }else if(waterLevel == WATER_LEVEL_MIDDLE){
            ivHeaterLevel.setImageResource(R.drawable.device_heater_level_middle);
        }else {
            ivHeaterLevel.setImageResource(R.drawable.device_heater_level_low);
        }

        tvTemperatureValue.setText("" + targetTemperature / 10);
        // If the progress value changes, onProgressChanged writes back progress × 10, so a stored
        // 655 becomes 65 and then 650 in targetTemperature.
        sbHeaterTemperature.setProgress(targetTemperature / 10);

        if(modeType != MODE_TYPE_CLOSE){ //定时模式选择
            rbOnce.setEnabled(true);
            rbLoop.setEnabled(true);
            if(modeType == MODE_TYPE_ONCE){
                rbOnce.setChecked(true);
            }else{
                rbLoop.setChecked(true);
            }
        }else{
            // Resetting to single mode while the buttons are disabled means the timer button,
            // which reads rbOnce, always turns on single mode from the closed state.
            rbOnce.setChecked(true);
            rbOnce.setEnabled(false);
            rbLoop.setEnabled(false);
        }

        // Trimmed again because the fields may have been set by any caller since the last load.
        if(startTime.length() > 5){
            startTime = startTime.substring(0, 5);
        }
        if(endTime.length() > 5){
            endTime= endTime.substring(0, 5);
        }
        btnStartTime.setText(startTime);
        btnEndTime.setText(endTime);

    }

    /*
      检测固件版本更新
   */
    private boolean checkFirmwareVersion(){
        boolean bresult = false;
        mdatabase.open();
        // Only type 9 with project 1 is compared; for those, a stored yet8002_version of 12
        // against a device code of 10 returns true, and every other type returns false.
        if(devicetype == 9 && deviceproject == 1){
            String selection = "user_account";
            String arg = sysManager.getSharedCurrentAccount();
            Cursor c = mdatabase.queryData("device_version_table", "yet8002_version", selection, arg);
            if((c != null) && c.moveToFirst()){
                int version = c.getInt(c.getColumnIndex("yet8002_version"));
                if(version > deviceversioncode){
                    bresult = true;
                }
            }
        }else{
            bresult = false;
        }

        mdatabase.close();
        return bresult;
    }

    /*
     启动编辑设置菜单框
    */
    private void startPopUpWindow(){
        LayoutInflater mlayoutinflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh copy of the activity layout is inflated only to serve as the anchor view for
        // showAtLocation.
        View contentview = mlayoutinflater.inflate(R.layout.activity_device_water_heater, null);
        showPopUpWindow(contentview);
    }

    private void showPopUpWindow(View parent){
        View popupwindow_layout = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        // The last argument makes the popup focusable, and it covers the whole screen.
        popupWindow = new PopupWindow(popupwindow_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets every touch reach the popup's own views normally.
                return false;
            }
        });
        // A background is set alongside setOutsideTouchable so that touches outside the content
        // can dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        LinearLayout editspacelayout = (LinearLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_space);
        editspacelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transparent space around the menu closes it when tapped.
                popupWindow.dismiss();
            }
        });

        RelativeLayout editbasicsettinglayout = (RelativeLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_basic_setting);
        editbasicsettinglayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Account type 0 opens basic settings with request code 115, type 1 shows a
                // refusal dialog, and any other type does nothing.
                if(sysManager.getSharedAccountType() == 0){
                    Intent intent = new Intent();
                    intent.setClass(DeviceWaterHeaterActivity.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    startActivityForResult(intent, 115);
                }else if(sysManager.getSharedAccountType() == 1){
                    CustomDialog dialog = new CustomDialog(DeviceWaterHeaterActivity.this);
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

        RelativeLayout basicnewlabellayout = (RelativeLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if(basicnewlabellayout != null){
            // Uses the same firmware check as the label on the main screen.
            if(checkFirmwareVersion()){
                basicnewlabellayout.setVisibility(View.VISIBLE);
            }else{
                basicnewlabellayout.setVisibility(View.GONE);
            }
        }

        //高级设置，当前没有用到
        RelativeLayout editadvancedsettinglayout = (RelativeLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_advanced_setting);
        // Advanced settings are only greyed out and get no click listener.
        editadvancedsettinglayout.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
        TextView advancedtxt = (TextView) popupwindow_layout.findViewById(R.id.device_edit_pop_advanced_setting_txt);
        advancedtxt.setTextColor(getResources().getColor(R.color.base_text_disable));

        RelativeLayout editdeviceinfolayout = (RelativeLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_device_information);
        editdeviceinfolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(DeviceWaterHeaterActivity.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                // Request code 116 makes onActivityResult reload the full state on return.
                startActivityForResult(intent, 116);
            }
        });

        RelativeLayout editdeletedevicelayout = (RelativeLayout) popupwindow_layout.findViewById(R.id.device_edit_pop_delete_device);
        editdeletedevicelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete follows the same account-type split as basic settings: 0 proceeds, 1 is
                // refused, and other types do nothing.
                if(sysManager.getSharedAccountType() == 0){
                    deleteHeaterDevice();
                }else if(sysManager.getSharedAccountType() == 1){
                    CustomDialog dialog = new CustomDialog(DeviceWaterHeaterActivity.this);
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

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /*
    删除热水器设备
     */
    private void deleteHeaterDevice(){
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        // The device name is placed between the two string resources to build the confirmation
        // text.
        String msg = getResources().getString(R.string.device_list_dialog_delete_device) + devicename +
                getResources().getString(R.string.device_list_dialog_delete_device_continue);
        dialog.setMessage(msg);
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                // On OK, the delete request's result continues in deletedevicelistener, which
                // refreshes the device list and then finishes the activity.
                HTTPDeleteDevice delete = new HTTPDeleteDevice(DeviceWaterHeaterActivity.this, devicemac);
                delete.setHTTPDeleteDeviceListener(deletedevicelistener);
                delete.startHTTPDeleteDevice();
            }
        });
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                // Cancelling closes both the dialog and the edit menu.
                popupWindow.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is ignored. Returning from basic settings refreshes only the name and the
        // firmware label, while code 116 reloads and redraws everything.
        if(requestCode == 115){
            if(popupWindow != null){
                popupWindow.dismiss();
            }

            refreshDeviceName();
            refreshFirmwareVersion();
        }else if(requestCode == 116){
            if(popupWindow != null){
                popupWindow.dismiss();
            }

            getLocalDatabase();
            refreshDeviceStatus();
        }
    }
    SeekBar.OnSeekBarChangeListener seekBarColorTemperatureListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if(fromUser){
                tvColorTemperatureDialog.setText(String.valueOf(progress));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The (byte) cast keeps the low 8 bits, so progress 200 is sent as -56.
            sendcommand.startSendControlCommand(802, (byte) seekBar.getProgress(), 3);
        }
    };

    private RadioGroup.OnCheckedChangeListener rgTimerListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                case R.id.rb_once://一次模式
                // Changing between single and loop sends only while a mode is active, and modeType
                // is set locally before the send so the next change compares against it.
                if(modeType != MODE_TYPE_CLOSE){
                    modeType = MODE_TYPE_ONCE;
                    commandData = new byte[16];
                    Arrays.fill(commandData, (byte) 0xFF);
                    commandData[1] = (byte) modeType;
                    sendcommand.startSendControlCommand(768, commandData, 3);
                }else{
                    rbOnce.setChecked(true);
                }
                break;
                case R.id.rb_loop://循环模式
                if(modeType !=  MODE_TYPE_CLOSE){
                    modeType = MODE_TYPE_LOOP;
                    commandData = new byte[16];
                    Arrays.fill(commandData, (byte) 0xFF);
                    commandData[1] = (byte) modeType;
                    sendcommand.startSendControlCommand(768, commandData, 3);
                }else{
                    // With no mode active, a tap on loop forces single back; the listener fires
                    // again for rb_once, whose own setChecked on an already checked button causes
                    // no further callback.
                    rbOnce.setChecked(true);
                }
                break;
            }

        }
    };

    /**
     * Messages are built with Message.obtain(waterHeaterHandler) and sendToTarget, so this handler
     * is their only receiver.
     */
    public final class DeviceWaterHeaterHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created on the UI thread in onCreate, so the reload and view updates
            // requested by HTTP callbacks and command timeouts run there. Only what 66 and 65 are acted on.
            if(msg.what == 66 || msg.what == 65){
                getLocalDatabase();
                refreshDeviceStatus();
            }
        }
    }

    /**
     * Assigned in initHandler, which onCreate calls before any listener can post a message.
     */
    private DeviceWaterHeaterHandler waterHeaterHandler;


    private ServiceConnection heaterBindServiceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The binder is cast to the service's own binder class to reach the running
            // TCPBindService.
            TCPBindService.TCPBinderService binderservice = (TCPBindService.TCPBinderService) iBinder;
            heaterBindservice = binderservice.getService();
            heaterBindservice.setTCPServiceListener(sendremotecontrollistener);
            // Created only here because SendControlCommand needs the service; devicetype and
            // deviceproject were already loaded from the database in onCreate.
            initSendControlCommand();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    private BroadcastReceiver heaterReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction() != null){
                // Status and setting broadcasts both trigger a full reload and redraw.
                if(intent.getAction().equals("udp_monitor_receive_control_status") || intent.getAction().equals("udp_monitor_receive_setting_status")){
                    getLocalDatabase();
                    refreshDeviceStatus();
                    if(deviceonline == 1){
                        onoffrefreshflag = false;
                    }else{
                        onoffrefreshflag = true;
                    }
                    MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
                }else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
                    getLocalDatabase();
                    refreshDeviceStatus();
                    if(deviceonline == 1){
                        onoffrefreshflag = false;
                    }else{
                        onoffrefreshflag = true;
                    }
                    // The receiver can fire before the service binds, so sendcommand may still be
                    // null.
                    if(sendcommand != null){
                        sendcommand.refreshNetworkStatus();
                    }
                    MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
                }else if(intent.getAction().equals("check_network_status_change")){
                    // Only the online column is re-read here, and nothing is redrawn; the polling
                    // thread picks up the new value on its next round.
                    mdatabase.open();
                    String selection = "mac";
                    String arg = devicemac;
                    Cursor c = mdatabase.queryData("water_heater_device", "online", selection, arg);
                    if(c.moveToFirst()){
                        deviceonline = c.getInt(c.getColumnIndex("online"));
                    }
                    mdatabase.close();

                    if(deviceonline == 1){
                        onoffrefreshflag = false;
                    }else{
                        onoffrefreshflag = true;
                    }
                    if(sendcommand != null){
                        sendcommand.refreshNetworkStatus();
                        // After the network change, the connection state is refreshed and a
                        // heartbeat is sent.
                        sendcommand.sendRemoteHeartBeat();
                    }
                    MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

                    //网络异常提示
                    int result = intent.getIntExtra("network_status", 0);
                    // A toast appears only when network_status is -1 and num_ is at least 3;
                    // missing extras default to 0 and show nothing.
                    if(result == -1){
                        int num = intent.getIntExtra("num_", 0);
                        if(num >= 3){
                            MainDefine.toastNoNetwork(DeviceWaterHeaterActivity.this);
                        }
                    }
                }
            }
        }
    };

    private SendControlCommandListener sendcommandlistener  = new SendControlCommandListener() {
        @Override
        public void SendCommandSuccess(UDPPackageParse udppackage) {
            // Ends the spinner started by the command; the displayed state changes only through a
            // later reload.
            WaitDialog.dismiss();
            receiveflag = true;
        }

        @Override
        public void SendRemoteCommand() {
            onoffrefreshflag = true;
        }

        @Override
        public void SendCommandTimeout() {
            // A timeout posts what = 65, so the stored state is reloaded and redrawn on the UI
            // thread, undoing optimistic changes such as new button text.
            Message msg = Message.obtain(waterHeaterHandler);
            msg.what = 65;
            msg.sendToTarget();
        }
    };

    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveData(TCPPackageParse tcpPackage) {
            MainDefine.DEBUG_PRINTLN("->In DeviceWaterHeater TCPReceiveData command = " + tcpPackage.getCommand());

            // Only TCP command 6 is handled; all other commands are only logged.
            if(tcpPackage.getCommand() == 6){
                MainDefine.DEBUG_PRINTLN("->In DeviceWaterHeater TCPReceiveData.");
                receiveflag = true;
                // A one-byte reply triggers an HTTP fetch of the device data, unless
                // skiphttprefreshflag is set.
                if(tcpPackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH){
                    if(!skiphttprefreshflag){
                        HTTPGetDeviceData gdd = new HTTPGetDeviceData(DeviceWaterHeaterActivity.this, devicemac);
                        gdd.setHTTPGetDeviceDataListener(getdevicedatalistener);
                        gdd.startHTTPGetDeviceData();
                    }
                }else if(tcpPackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH){
                    UDPPackageParse p = tcpPackage.getUDPPackageData();
                    int command = p.getCommand();
                    // A longer reply carries an embedded UDP package; for its command 8704, the
                    // settings are written to the database and the screen redraws only if that
                    // write returns true.
                    if(command == 8704){
                        boolean bresult = rcvdatamanager.updateSettingToDatabase(null, p);
                        if(bresult){
                            getLocalDatabase();
                            refreshDeviceStatus();
                        }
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
            MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity onHttpGetDeviceDataSuccess.");
            // Posting what = 66 moves the reload and redraw onto the handler's thread.
            Message msg = Message.obtain(waterHeaterHandler);
            msg.what = 66;
            msg.sendToTarget();
        }

        // A failed fetch changes nothing, so the screen keeps its last state until the next poll
        // or broadcast.
        @Override
        public void onHttpGetDeviceDataFailed() {

        }
    };



    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
        @Override
        public void onHttpDeleteDeviceFinish() {
            // Sends command 256 first, then fetches the full device list, whose success or
            // no-device result closes this screen.
            sendcommand.startSendControlCommand(256, 3);
            HTTPGetAllDevices gad = new HTTPGetAllDevices(DeviceWaterHeaterActivity.this);
            gad.setHTTPGetAllDevicesListener(getalldevicelistener);
            gad.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceWaterHeaterActivity.this));
        }
    };

    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
            // Both the success and no-device outcomes close the menu and finish the activity; a
            // failed fetch leaves the activity open.
            if(popupWindow != null){
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if(popupWindow != null){
                popupWindow.dismiss();
            }
            finish();
        }
    };
}
