/*
 * Walks a camera through adding itself to the network: Wi‑Fi credentials are played as sound, then
 * the LAN is searched for the camera's ID, and the result is stored and reported. A worker thread
 * raises the volume, sends the credentials through SEAT_API and posts numbered messages to
 * SmartConfigureHandler, which runs every later step on the main thread. A match from onLANSearch
 * saves the device locally and starts a chain of HTTP calls in which each listener starts the next
 * call. Success or failure ends in one result screen, and a 60‑second timeout forces failure if no
 * result arrives first.
 */
package com.cydeno.smarteye.VoiceTransfer;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.p2p.SEARCH_RESP;
import com.smarteye.SEAT_API;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateActiveDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateDeviceData;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceDataListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UI.AddDeviceFailedActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.smarteye.WansView.CallbackService;
import com.cydeno.smarteye.WansView.CamObj;

import java.util.ArrayList;
import java.util.HashMap;

public class VoiceTransferWaitingActivity
    extends AppCompatActivity
    implements  TimerRefresh.IUpdate,
    SEAT_API.IMsgConfigOK,
    CallbackService.ILANSearch {
    private Database mdatabase;
    private SystemManager sysmanager;

    private ImageView waitimage;
    private SendControlCommand sendcommand;

    /**
     * Dispatches the numbered steps; because it is created in onCreate with no looper argument,
     * messages posted from the sound thread or from callbacks are all handled on the main thread.
     */
    public final class SmartConfigureHandler
            extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sound sending has begun, so the timer starts ticking every 1000 ms until sending
                // ends.
                case 43:
                    m_objTimer.startTimer(1000);
                    break;

                // Sending is over: restore the volume saved by the worker thread and start the
                // first of at most three LAN searches, resetting the retry counter.
                case 44:
                    m_objTimer.stopTimer();
                    PhoneBase.setCurrentVolume(VoiceTransferWaitingActivity.this, currentvolume);
                    searchtimes = 0;
                    startIPCameraSearch();
                    break;

                // Posted once, by the first matching search reply, so the row is saved and the
                // server report starts a single time.
                case 45:
                    saveIPCameraToDatabase();
                    reportAddNewIPCamera();
                    break;

                // iswaiting lets only the first outcome navigate, so a late timeout after success,
                // or a second failure, does nothing.
                case 47:
                    if (iswaiting){
                        iswaiting = false;
                        goToAddDeviceSucceedActivity();
                    }
                    break;

                case 48:
                    if (iswaiting){
                        iswaiting = false;
                        goToAddDeviceFailedActivity();
                    }
                    break;

                // Each search window ends here. Starting from 0, replies 1 and 2 restart the
                // search if the camera is still unknown; at 3 it stops, giving three 10‑second
                // windows in all.
                case 46:
                    searchtimes++;
                    if (searchtimes < 3) {
                        if (!isfoundcamera) {
                            CamObj.stopSearchInLAN();
                            startIPCameraSearch();
                        }
                        else {
                            CamObj.stopSearchInLAN();
                        }
                    }
                    else {
                        CamObj.stopSearchInLAN();
                    }
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * When true, SEAT_Init is skipped before the handle is created.
     */
    private boolean isVersionTwo = false;
    private SmartConfigureHandler smartconfighandler;
    private String cameradid;
    private int devicetype;
    private int deviceproject;
    private String devicename;
    private String devicemac;
    private byte[] devicebytemac;
    private String deviceip;
    private String devicedid;
    private String apssid;
    private String appassword;
    private boolean isfoundcamera = false;

    /**
     * handleAudioT is a one‑element array so SEAT_Create can write the new handle into slot 0,
     * which every later sound call uses.
     */
    SEAT_API   m_objAudioT = null;
    int[]        handleAudioT = new int[1];
    TimerRefresh m_objTimer = new TimerRefresh(this);
    /**
     * Volume read by the worker thread before it turns the volume to maximum; restored by message
     * 44.
     */
    private int currentvolume;
    /**
     * Cleared by the first success or failure message so that only one result screen is started.
     */
    private boolean iswaiting = true;
    /**
     * Number of search windows that have ended since sending finished; compared against 3 in case
     * 46.
     */
    private int searchtimes = 0;
    private Thread voicethread;
    private Handler timeouthandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer_waiting);

        MainDefine.LOGE("voiceTransferWaittingActivity");

        // Intent extras must be read before initVoiceTransfer, which starts sending at once, and
        // the handler must exist before the worker thread posts message 43.
        getIntentExtra();
        initDatabase();
        initSystemManager();
        initHandler();
        initView();
        initVoiceTransfer();
        initLanSearch();
        initCheckTimeOut();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs in reverse of setup: stop sending, wait for the sound worker, stop the
        // timer, destroy the handle, and then de-initialise the library.
        m_objAudioT.SEAT_SmartlinkStop();
        // Dropping the pending timeout stops a failure message from arriving after the activity
        // has gone.
        if (timeouthandler != null) {
            timeouthandler.removeCallbacksAndMessages(null);
        }
        if (voicethread != null) {
            // interrupt wakes the worker from Thread.sleep, so join returns without waiting out
            // the remaining sleeps.
            voicethread.interrupt();
            try {
                voicethread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        m_objTimer.stopTimer();
        m_objAudioT.SEAT_Destroy(handleAudioT);
        m_objAudioT.SEAT_DeInit();
        super.onDestroy();
    }

    private void initView(){
        waitimage = findViewById(R.id.ipcamera_smart_configure_waiting_image);
        if (waitimage != null) {
            Animation rotateanimation = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
            rotateanimation.setInterpolator(new AccelerateInterpolator());
            waitimage.startAnimation(rotateanimation);
        }
    }

    private void getIntentExtra(){
        Intent intent = getIntent();
        cameradid = intent.getStringExtra("add_ipcamera_did");
        apssid = intent.getStringExtra("add_ipcamera_ap_ssid");
        appassword = intent.getStringExtra("add_ipcamera_ap_password");
        isVersionTwo = intent.getBooleanExtra("ipcamera_version_number", false);
        // Replaces the field's empty default; it is null if the extra is missing, which the save
        // step checks for.
        activeDevices = (ArrayList<HashMap<String, Object>>)getIntent().getSerializableExtra("active_devices");
    }

    private void initDatabase(){
        mdatabase = new Database(this);
    }

    private void initSystemManager(){
        sysmanager = new SystemManager(this);
    }

    private void initSendControlCommand(){
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, null);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    private void initHandler(){
        smartconfighandler = new SmartConfigureHandler();
    }

    private void initVoiceTransfer(){
        m_objAudioT = new SEAT_API();
        // Init runs only when isVersionTwo is false.
        if(!isVersionTwo) {
            m_objAudioT.SEAT_Init(1, 2);
        }
        // A negative return means no handle was made; callbacks are then not set, but sending is
        // still started.
        if(0<=m_objAudioT.SEAT_Create(handleAudioT, 2, 1)){
            m_objAudioT.SEAT_SetCallback(handleAudioT[0], 100);
            m_objAudioT.SEAT_SetCallbackConfigOK(1);
        }

        // Called last so the handle and callbacks exist before the worker thread uses them.
        startVoiceTransfer();
    }

    private void initLanSearch(){
        CamObj.initAPI(this.getPackageName());
        Intent intent = new Intent();
        intent.setClass(this, CallbackService.class);
        startService(intent);
        // Registers this activity to receive onLANSearch replies once the search is started by
        // message 44.
        CallbackService.setLANSearchInterface(this);
    }

    private void initCheckTimeOut(){
        timeouthandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                postMessage(48);
            }
        };
        // Fires failure after 60 seconds unless a result has already cleared iswaiting.
        timeouthandler.postDelayed(runnable, 60000); //延时60秒执行
    }

    private void startSmartLink(byte[] ssid, byte[] password){
        // SmartLink sending is started and fed the same SSID and password as the sound rounds;
        // onDestroy stops it.
        m_objAudioT.SEAT_SmartlinkStart(0);
        m_objAudioT.SEAT_SmartlinkSend(ssid, ssid.length, password, password.length, null, 0);
    }

    /**
     * Sending needs a camera ID, SSID and password that are all non‑null and non‑empty; otherwise
     * it only logs, and the 60‑second timeout later reports failure.
     */
    private void startVoiceTransfer(){
        if (null != cameradid && null != apssid && null != appassword) {
            if (cameradid.length() != 0 && apssid.length() != 0 && appassword.length() != 0) {
                MainDefine.DEBUG_PRINTLN("-->DID = "+cameradid+"; SSID = "+apssid);
                // Runs off the main thread because it sleeps about 18 seconds in total: four
                // rounds of 2 seconds each, then 10 more.
                voicethread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Saved into the field so the main thread can restore it in case 44.
                            currentvolume = PhoneBase.getCurrentVolume(VoiceTransferWaitingActivity.this);
                            MainDefine.DEBUG_PRINTLN("->currentvolume = "+currentvolume);
                            int maxvolume = PhoneBase.getMaxVolume(VoiceTransferWaitingActivity.this);
                            PhoneBase.setCurrentVolume(VoiceTransferWaitingActivity.this, maxvolume);

                            postMessage(43);

                            byte[] cameradidbytes = cameradid.getBytes();
                            byte[] apssidbytes = apssid.getBytes();
                            byte[] appasswordbytes = appassword.getBytes();

                            startSmartLink(apssidbytes, appasswordbytes);

                            int wifisecuritymode = PhoneBase.getWifiSecurityMode(VoiceTransferWaitingActivity.this, apssid);
                            MainDefine.DEBUG_PRINTLN("->wifi security mode = "+wifisecuritymode);
                            // Counts 4, 3, 2, 1: four rounds, each starting the handle, writing
                            // the network data with the camera ID, stopping, then pausing 2
                            // seconds.
                            for(int i = 4; i != 0; i--) {
                                m_objAudioT.SEAT_Start(handleAudioT[0]);
                                m_objAudioT.SEAT_WriteSSIDWiFi2(handleAudioT[0], 2,
                                        apssidbytes, apssidbytes.length,
                                        appasswordbytes, appasswordbytes.length,
                                        wifisecuritymode,
                                        null, cameradidbytes, cameradidbytes.length);
                                m_objAudioT.SEAT_Stop(handleAudioT[0]);
                                Thread.sleep(2000);
                            }

                            // Extra 10‑second wait after the last round before the LAN search
                            // begins.
                            Thread.sleep(10000);

                            // Not reached if the thread is interrupted, so the volume is not
                            // restored when the activity is destroyed mid‑send.
                            postMessage(44);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
                voicethread.start();
            }
            else {
                MainDefine.DEBUG_PRINTLN("->cameradid or apssid or appassword length is 0");
            }
        }
        else {
            MainDefine.DEBUG_PRINTLN("->cameradid or apssid or appassword is null");
        }
    }

    private void startIPCameraSearch(){
        MainDefine.DEBUG_PRINTLN("->In startIPCameraSearch.");
        // Each call opens a 10‑second window; message 46 at its end decides whether to search
        // again.
        CamObj.startSearchInLAN();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                postMessage(46);
            }
        }, 10000); //延时10秒执行
    }

    public void postMessage(int what){
        // Message.obtain reuses a pooled message bound to the handler, so this can be called from
        // any thread.
        Message msg = Message.obtain(smartconfighandler);
        msg.what = what;
        msg.sendToTarget();
    }

    private void saveIPCameraToDatabase(){
        mdatabase.open();
        // The name takes the last two MAC bytes as hex, e.g. bytes 0x1A and 0x2B give
        // IPCamera_1A2B, assuming byteToStrHex prints two hex digits.
        devicename = "IPCamera_"+DataManager.byteToStrHex(devicebytemac[4])+DataManager.byteToStrHex(devicebytemac[5]);
        // The device joins the active list only while it holds fewer than 5 entries; the flag
        // records that it was appended so a failed upload can remove that last entry.
        if(activeDevices != null && activeDevices.size()<5) {
            HashMap<String, Object> map;
            map = new HashMap<String, Object>();
            map.put("type", 8);
            map.put("mac", devicemac);
            activeDevices.add(map);
            MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备小于5个，可添加为常用设备");
            isUpdateActiveDevice = true;
        }
        else {
            MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备大于等于5个，不可添加为常用设备");
            isUpdateActiveDevice = false;
        }
        String rtspusername = "admin";
        String rtsppassword = "123456";
        int devicemode = 1;
        int devicevolume = 0;
        int alarmmode = 0;
        int networkType = 235;
        String cloudip = "0.0.0";
        String notificationphonenumber = "";
        String cloudusername = this.apssid;
        int devicecameraoritation = 0;

        // Comparing row counts before and after the insert shows whether a row was really added,
        // and only then is the place_type 0 device_number raised by one.
        int ipcameratable = (int) mdatabase.queryTableRows("ipcamera_control_device");
        mdatabase.insertDeviceIPCameraData(devicename, devicetype, deviceproject, 0, devicemac, deviceip, 0,
                        devicedid,rtspusername,rtsppassword,devicemode,devicevolume,
                        alarmmode,networkType,notificationphonenumber,cloudusername,cloudip,devicecameraoritation,"");
        int newipcameratable = (int)mdatabase.queryTableRows("ipcamera_control_device");
        if (newipcameratable > ipcameratable){
            Cursor cursor_place = mdatabase.queryData("place_type", "device_number", "place_type", 0);
            if (cursor_place.moveToFirst()) {
                int deviceinstance = cursor_place.getInt(cursor_place.getColumnIndex("device_number"));
                deviceinstance += 1;

                ContentValues values_type7 = new ContentValues();
                values_type7.put("device_number", deviceinstance);
                mdatabase.updateData("place_type", values_type7, "place_type", String.valueOf(0));
            }
        }
        mdatabase.close();
    }

    private void deleteIPCameraFromDatabase(){
        // Undoes the append made in saveIPCameraToDatabase, which is always the last list entry.
        if (isUpdateActiveDevice) {
            activeDevices.remove(activeDevices.size() - 1);
            isUpdateActiveDevice = false;
        }
        mdatabase.open();
        // Mirrors the save step: device_number is lowered only if the delete really removed a row.
        int ipcameratable = (int) mdatabase.queryTableRows("ipcamera_control_device");
        mdatabase.deleteData("ipcamera_control_device", "mac", devicemac);
        int newipcameratable = (int)mdatabase.queryTableRows("ipcamera_control_device");
        if(newipcameratable < ipcameratable) {
            Cursor cursor_place = mdatabase.queryData("place_type", "device_number", "place_type", 0);
            if (cursor_place.moveToFirst()) {
                int deviceinstance = cursor_place.getInt(cursor_place.getColumnIndex("device_number"));
                deviceinstance -= 1;

                ContentValues values_type7 = new ContentValues();
                values_type7.put("device_number", deviceinstance);
                mdatabase.updateData("place_type", values_type7, "place_type", String.valueOf(0));
            }
        }
        mdatabase.close();
    }

    /**
     * Sent back in both result intents, so the next screen gets the list with or without the new
     * device.
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();
    private boolean isUpdateActiveDevice = false;
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendRemoteCommand() {
        }

        @Override
        public void SendCommandSuccess(UDPPackageParse receiveudpmessage) {

        }

        @Override
        public void SendCommandTimeout() {

        }
    };
    /**
     * First of the server calls; its listener starts recordDeviceData on finish, or undoes the
     * local save on failure.
     */
    private void reportAddNewIPCamera(){
        HTTPAddNewDevice httpaddnewdevice = new HTTPAddNewDevice(this);
        // Bind Listener
        httpaddnewdevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
        httpaddnewdevice.startHTTPAddNewDevice(devicemac, devicetype, deviceproject);
    }
    private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener() {
        @Override
        public void onHttpAddNewDeviceFinish() {
            recordDeviceData();
        }

        // A failed server add removes the locally saved row and reports failure.
        @Override
        public void onHttpAddNewDeviceFailed() {
            deleteIPCameraFromDatabase();
            postMessage(48);
        }
    };

    private void recordDeviceData(){
        HTTPUpdateDeviceData httpupdatedevicedata = new HTTPUpdateDeviceData(this);
        // Bind Listener
        httpupdatedevicedata.setHTTPUpdateDeviceDataListener(updatedevicedatalistener);
        // Sends the same IP, camera ID, cloud IP, network type and SSID values that were written
        // to the local row.
        httpupdatedevicedata.startHTTPUpdateIPCameraInfor(devicemac,deviceip, devicedid,"0.0.0",235,"",apssid);
    }

    private HTTPUpdateDeviceDataListener updatedevicedatalistener = new HTTPUpdateDeviceDataListener() {
        @Override
        public void onHttpUpdateDeviceDataSuccess() {
            // The active‑device list is uploaded only when this device was appended to it;
            // otherwise success is posted at once.
            if (!isUpdateActiveDevice) {
                postMessage(47);
            } else {
                HTTPUpdateActiveDevice httpupdateactivedevice = new HTTPUpdateActiveDevice(VoiceTransferWaitingActivity.this, activeDevices);
                // Bind Listener
                httpupdateactivedevice.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
                httpupdateactivedevice.startHTTPUpdateActiveDevice();
            }
        }

        @Override
        public void onHttpUpdateDeviceDataFailed() {
            // Same rollback as a failed add: remove the local row, then post failure.
            deleteIPCameraFromDatabase();
            postMessage(48);
        }
    };

    private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener() {

        @Override
        public void onHttpUpdateActiveDeviceFinish() {
            // Only a finish callback is handled here, so success is posted once the active list
            // upload ends.
            postMessage(47);
        }
    };

    /**
     * Called only from the handler, once per activity; finish() lets onDestroy clear the pending
     * timeout.
     */
    private void goToAddDeviceSucceedActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AddDeviceSucceedActivity.class);
        intent.putExtra("add_device_method", 2);
        intent.putExtra("add_device_type", devicetype);
        intent.putExtra("active_devices", activeDevices);
        startActivity(intent);
        finish();
    }

    private void goToAddDeviceFailedActivity() {
        Intent intent = new Intent();
        intent.setClass(this, AddDeviceFailedActivity.class);
        intent.putExtra("add_device_method", 2);
        intent.putExtra("add_device_type", 8);
        intent.putExtra("active_devices", activeDevices);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTimerUpdate() { }

    @Override
    public void showMessage(String s) {
        MainDefine.DEBUG_PRINTLN("-->str = "+String.format("%s",s));
    }

    @Override
    public void onLANSearch(byte[] bytes, int i) {
        SEARCH_RESP result = new SEARCH_RESP(bytes);
        MainDefine.DEBUG_PRINTLN("->Searched: DID="+result.getDID()+", ip="+result.getIpAddr()+", port="+result.getPort()+", product="+result.getProductType());
        // The isfoundcamera check ignores repeated replies from the same camera, so save and
        // report happen at most once.
        if(result.getDID().equals(cameradid) && !isfoundcamera) {
            devicetype = 8;
            deviceproject = 1;
            devicedid = result.getDID();
            deviceip = result.getIpAddr();
            devicebytemac = result.getMacAddr();
            // Builds a colon‑separated MAC from the six reply bytes, e.g. 00 1A 2B 3C 4D 5E gives
            // 00:1A:2B:3C:4D:5E.
            this.devicemac = DataManager.byteToStrHex(devicebytemac[0])+":"+
                    DataManager.byteToStrHex(devicebytemac[1])+":"+
                    DataManager.byteToStrHex(devicebytemac[2])+":"+
                    DataManager.byteToStrHex(devicebytemac[3])+":"+
                    DataManager.byteToStrHex(devicebytemac[4])+":"+
                    DataManager.byteToStrHex(devicebytemac[5]);
            MainDefine.DEBUG_PRINTLN("-->Searched: mac="+this.devicemac);
            isfoundcamera = true;
            // The flag set just above also makes case 46 stop searching instead of restarting.
            postMessage(45);
        }
    }
}
