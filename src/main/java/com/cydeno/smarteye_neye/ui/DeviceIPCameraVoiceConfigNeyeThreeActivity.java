/*
 * Sends Wi-Fi credentials to a nearby camera as a sequence of audio tones and listens through the
 * microphone for the camera's acoustic reply. Once a reply is decoded, it waits ten seconds and
 * then searches the LAN for devices. Each found device not already in the local database becomes a
 * candidate. One candidate is picked automatically, and several are offered in a dialog. The
 * chosen camera is written to the local database and then reported through up to three chained
 * HTTP calls. Every outcome arrives at the main-thread handler as message 47 or 48, which opens
 * the success or failure screen. Throughout, `devicelist`, `activeDevices`, the device* fields and
 * the `voiceRecognized`, `lanSearching` and `isUpdateActiveDevice` flags carry the state between
 * these steps.
 */
package com.cydeno.smarteye_neye.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Custom.CustomRadioGroupDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateActiveDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateDeviceData;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceDataListener;
import com.cydeno.safemate.Interface.OnOKCustomRadioDialogListener;
import com.cydeno.safemate.Interface.OnRadioGroupDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UI.AddDeviceFailedActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.safemate.Util.ItonAdecimalConver;

import glnk.client.OnLanSearchListener;
import glnk.client.indep.LanSearchIndep;

import java.util.ArrayList;
import java.util.HashMap;

import voice.SSIDWiFiInfo;
import voice.WiFiInfo;
import voice.decoder.DataDecoder;
import voice.decoder.VoiceRecognizer;
import voice.decoder.VoiceRecognizerListener;
import voice.encoder.DataEncoder;
import voice.encoder.VoicePlayer;

public class DeviceIPCameraVoiceConfigNeyeThreeActivity extends AppCompatActivity {

    private static final String TAG = "DeviceIPCameraVoiceConf";

    /**
     * Built when the field is initialised, on the system stream at volume 100. It is used only to
     * beep once, when a reply is recognised.
     */
    ToneGenerator toneGenerator=new ToneGenerator(AudioManager.STREAM_SYSTEM, 100);

    /**
     * Together with the three fields below, this is filled either by the automatic pick or by the
     * dialog pick. The name itself is derived later, in `saveIPCameraToDatabase`.
     */
    String deviceName;
    String deviceMac;
    String deviceIp;
    String deviceGid;

    private String apssid;
    private String appassword;

    /**
     * Keys into each `SparseArray` held in `devicelist`.
     */
    public static final int SPARSE_DEVICE_TYPE = 0;
    public static final int SPARSE_DEVICE_MAC = 1;
    public static final int SPARSE_DEVICE_IP =2;
    public static final int SPARSE_DEVICE_GID =3;

    private ImageView waitimage;
    private TextView waitText;
    private TextView waitCountdownText;

    /**
     * Candidate cameras from the LAN search that are not yet in the database. It is appended on
     * `SEARCH_LIST`, read on `SEARCH_FINISH` and by the selection dialog, and cleared when the
     * search restarts.
     */
    private ArrayList<SparseArray<Object>> devicelist;
    private Database mDatabase;

    /**
     * Handler message codes. The handler also receives the literal codes 47 and 48.
     */
    private static final int SEARCH_FINISH = 1;
    private static final int SEARCH_LIST = 2;
    private static final int MSG_RECG_TEXT = 3;
    private LanSearchIndep lanSearcher = null;

    /**
     * Seconds shown on screen. The timer thread decrements it once a second, and `delayRunnable`
     * resets it to 50 when the search starts. That reset only shows on screen while the timer
     * thread is still looping.
     */
    private int countdown =80;

    /**
     * `voiceRecognized` becomes true on the first non-empty decoded reply. `lanSearching` is true
     * from the start of the search until `SEARCH_FINISH`. `onRestart` reads both to decide what to
     * resume.
     */
    private boolean voiceRecognized = false;
    private boolean lanSearching = false;

    VoicePlayer player;
    VoiceRecognizer recognizer;

    /**
     * Starts the LAN search. It is posted ten seconds after recognition, or run directly from
     * `onRestart`, and it creates the searcher again if `onDestroy` has nulled it.
     */
    Runnable delayRunnable = new Runnable(){
        @Override
        public void run() {
            if(lanSearcher==null)
                lanSearcher = new LanSearchIndep(DeviceIPCameraVoiceConfigNeyeThreeActivity.this, onLanSearchListener);
            lanSearching = true;
            lanSearcher.start(50000, 500);
            countdown=50;
            MainDefine.LOGE(TAG, "run: start lanSearch");
        }

    };

    static {
        // Loads the native library once per class load. If it is missing, class initialisation
        // fails before `onCreate` ever runs.
        System.loadLibrary("voiceRecog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_voice_config_neye_three);
        // The order matters. The intent extras must be read before `beginVoice` encodes the SSID
        // and password, `devicelist` must exist before any search message arrives, and the player
        // and recognizer must exist before `beginVoice` uses them.
        getIntentExtra();
        initDatabase();
        initView();

        initVoice();
        initLanSearch();
        beginVoice();
    }

    private void initLanSearch() {
        // Only created here. The search starts later, in `delayRunnable`.
        lanSearcher = new LanSearchIndep(this,onLanSearchListener);
    }

    /**
     * Used only when more than one candidate is found. Choosing row `id` copies that candidate's
     * MAC, IP and gid, then saves and reports it just as the single-candidate case does. The
     * cancel button closes this screen without opening the failure screen.
     */
    private CustomRadioGroupDialog createLanSearchDialog(){
        CustomRadioGroupDialog dialog = new CustomRadioGroupDialog(this);
        dialog.setTitle(R.string.custom_dialog_select_title_text);
        dialog.setOnRadioGroupListener(devicelist, 0, new OnRadioGroupDialogListener(){

            @Override
            public void onClick(CustomRadioGroupDialog dialog, int id) {
                dialog.dismiss();
                MainDefine.DEBUG_PRINTLN("->Select device mac = " + devicelist.get(id).get(SPARSE_DEVICE_MAC));
                deviceMac = (String) devicelist.get(id).get(SPARSE_DEVICE_MAC);
                deviceIp = (String) devicelist.get(id).get(SPARSE_DEVICE_IP);
                deviceGid = (String) devicelist.get(id).get(SPARSE_DEVICE_GID);
                saveIPCameraToDatabase();
                reportAddNewIPCamera();
            }
        });

        dialog.setOnOKButtonListener(R.string.custom_dialog_cancel_btn_text, new OnOKCustomRadioDialogListener(){
            @Override
            public void onClick(CustomRadioGroupDialog dialog) {
                dialog.dismiss();
                DeviceIPCameraVoiceConfigNeyeThreeActivity.this.finish();
            }
        });
        // Stops a touch outside the dialog from dismissing it with no choice made.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    private void initVoice(){
        autoSetAudioVolumn();

        // The loop builds 19 values: i=0 gives 4000 and i=18 gives 4000+150*18=6700. The same
        // array goes to both the player and the recognizer, so both use one tone set.
        int freqs[] = new int[19];
        for(int i=0;i<19;i++){
            freqs[i] = 4000+150*i;
        }

        player = new VoicePlayer();
        player.setFreqs(freqs);

        recognizer = new VoiceRecognizer(44100);
        recognizer.setFreqs(freqs);
        recognizer.setListener(new VoiceRecognizerListener() {
            @Override
            public void onRecognizeStart(float times) {
            }
            @Override
            public void onRecognizeEnd(float times, int volume, String text) {
                String resultinfo=new String();
                if (volume == 0) {
                    byte[] code = text.getBytes();
                    int infoType=DataDecoder.decodeInfoType(code);
                    if(infoType== 1){
                        SSIDWiFiInfo wifiinfo = DataDecoder.decodeSSIDWiFi(volume, code);
                        resultinfo="ssid:"+wifiinfo.ssid+",pwd:"+wifiinfo.pwd;
                    }else if(infoType== 3){
                        String str = DataDecoder.decodeString(volume, code);
                        resultinfo=str;
                    }else if(infoType== 0) {
                        WiFiInfo wifiinfo = DataDecoder.decodeWiFi(volume, code);
                        resultinfo = "mac:" + wifiinfo.mac + ",pwd:" + wifiinfo.pwd;

                    }else{
                        resultinfo="未知数据";
                    }
                }
                // The result is routed through `handler`, so the state changes happen on the main
                // looper.
                handler.sendMessage(handler.obtainMessage(MSG_RECG_TEXT, resultinfo));
            }
        });
        recognizer.start();
    }
    private void initView() {

        // Created before the search can post any result, because the handler appends to it without
        // a null check.
        devicelist = new ArrayList<SparseArray<Object>>();

        waitimage = (ImageView) findViewById(R.id.ipcamera_voice_configure_neye_waiting_image);
        waitCountdownText=(TextView)findViewById(R.id.ipcamera_voice_configure_neye_waiting_countdown);

        if(waitimage != null){
            Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
            rotateAnim.setInterpolator(new AccelerateInterpolator());
            waitimage.startAnimation(rotateAnim);
        }
        // Posts the current count to the UI, sleeps one second and decrements. Starting from 80,
        // it shows 80s down to 0s, then the count reaches -1 and the loop ends. An interrupt is
        // rethrown as a `RuntimeException`.
        Thread timecount= new Thread(new Runnable() {
            @Override
            public void run() {
                while(countdown>=0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads `countdown` when this runs on the UI thread, which may be
                            // after the timer thread has already decremented it.
                            waitCountdownText.setText(countdown+"s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                        countdown--;
                        if(countdown<0)
                            break;
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        timecount.start();
    }


    private void initDatabase(){
        mDatabase=new Database(this);
    }

    /**
     * List of frequently used devices. `saveIPCameraToDatabase` appends to it,
     * `deleteIPCameraFromDatabase` trims it back, it is sent to the server, and it is passed to
     * the failure screen.
     */
    private ArrayList<HashMap<String,Object>> activeDevices=new ArrayList<HashMap<String,Object>>();
    private void getIntentExtra(){
        Intent intent=getIntent();
        apssid=intent.getStringExtra("add_device_ap_ssid");
        appassword=intent.getStringExtra("add_device_ap_password");
        // Replaces the empty list from the field initialiser with the list carried by the intent.
        activeDevices=(ArrayList<HashMap<String,Object>>)getIntent().getSerializableExtra("active_devices"); //获取常用设备数据
    }

    private void beginVoice(){
        recognizer.start();
        // Encodes the SSID and password from the intent into the tone payload and starts playing
        // it.
        player.play(DataEncoder.encodeSSIDWiFi(apssid, appassword), 3, 10000);
}

    @Override
    protected void onStop() {
        // Stops listening and searching while the screen is hidden. The player is not stopped
        // here.
        super.onStop();
        recognizer.stop();
        if (lanSearcher!=null)
            lanSearcher.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Before a reply arrives, only listening resumes. After a reply, and only if a search was
        // running, any partial candidates are dropped and the search restarts at once. If the
        // ten-second delay is still pending, nothing is done, because the posted runnable still
        // fires.
        if (!voiceRecognized) {
            recognizer.start();
        } else if (lanSearching) {
            devicelist.clear();
            delayRunnable.run();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending `delayRunnable` and any queued messages, so no search or screen change
        // follows destruction.
        handler.removeCallbacksAndMessages(null);

        if (player != null) {
            player.stop();
            player = null;
        }

        if (recognizer != null) {
            recognizer.stop();
            recognizer = null;
        }

        if(lanSearcher!=null){
            lanSearcher.release();
            lanSearcher = null;
        }
    }
    /**
     * Sets the music stream to 80% of its maximum, truncated: a maximum of 15 gives 12, and 25
     * gives 20. Flag 0 requests no volume UI.
     */
    public void autoSetAudioVolumn() {
        AudioManager mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //取最大音量
        int STREAM_MUSIC_CUR = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        //设置为最大音量的80%
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (STREAM_MUSIC_CUR * 0.8), 0);
    }

    /**
     * Converts search callbacks into handler messages. Each hit carries its gid and ip in a
     * Bundle, and `onSearched2` is ignored.
     */
    OnLanSearchListener onLanSearchListener = new OnLanSearchListener() {
        @Override
        public void onSearchFinish() {
            DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(SEARCH_FINISH);
        }

        @Override
        public void onSearched(String gid, String ip) {
            MainDefine.LOGE(TAG, "onSearched: ------gid/ip---------:"+gid+"/"+ip);
            Bundle bundle=new Bundle();
            bundle.putString("gid",gid);
            bundle.putString("ip",ip);
            Message msg=new Message();
            msg.setData(bundle);
            msg.what=SEARCH_LIST;
            handler.sendMessage(msg);

        }

        @Override
        public void onSearched2(String str1, String str2) {

        }
    };

    /**
     * Created on the main thread with no looper argument, so all messages, including those from
     * audio and search callbacks, are handled there in order.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case SEARCH_FINISH:
                    MainDefine.LOGE(TAG, "handleMessage: SEARCH_FINISH");
                    lanSearching = false;
                    // Zero candidates leads to failure (48). One is picked automatically. More
                    // than one opens the selection dialog.
                    if(devicelist.size() == 0){
                        DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(48);
                    }else if(devicelist.size() == 1){

                        deviceMac = (String) devicelist.get(0).get(SPARSE_DEVICE_MAC);
                        deviceIp= (String) devicelist.get(0).get(SPARSE_DEVICE_IP);
                        deviceGid= (String) devicelist.get(0).get(SPARSE_DEVICE_GID);

                        saveIPCameraToDatabase();
                        reportAddNewIPCamera();

                    }else if(devicelist.size() > 1){

                        CustomRadioGroupDialog selector = createLanSearchDialog();
                        selector.show();

                    }
                    break;
                case SEARCH_LIST:
                    MainDefine.LOGE(TAG, "handleMessage: SEARCH_LIST");
                    SparseArray<Object> deviceinfo = new SparseArray<Object>();

                    Bundle bundle=msg.getData();
                    String gid=bundle.getString("gid");
                    String ip=bundle.getString("ip");
                    HashMap <String,Object> searchdevice=new HashMap<>();
                    searchdevice.put("gid",gid);
                    searchdevice.put("ip",ip);
                    MainDefine.LOGE(TAG, "gid/ip = "+gid+"/"+ip);
                    // The MAC is derived from the gid: four zeros are prefixed, the result is
                    // converted to bytes, and the first six bytes are formatted by `getStringMac`.
                    String strmac=getStringMac(ItonAdecimalConver.hexStr2Bytes("0000"+gid));

                    // Only devices whose MAC is not already stored become candidates, so a camera
                    // added earlier is never offered again.
                    if(checkSearchDeviceInDatabase(strmac)){

                        // Type marker stored with the candidate. Nothing in this class reads it
                        // back.
                        deviceinfo.put(SPARSE_DEVICE_TYPE, new byte[]{2,8});
                        deviceinfo.put(SPARSE_DEVICE_MAC, strmac);
                        deviceinfo.put(SPARSE_DEVICE_GID, gid);
                        deviceinfo.put(SPARSE_DEVICE_IP, ip);
                        devicelist.add(deviceinfo);

                    }
                    break;
                case MSG_RECG_TEXT:
                    MainDefine.LOGE(TAG, "handleMessage: MSG_RECG_TEXT");
                            String text = (String) msg.obj;
                            // Empty text, from a nonzero volume, is ignored. The first non-empty
                            // reply beeps, schedules the search ten seconds later and stops the
                            // recognizer, so this branch runs once per listening session.
                            if(text!=null&&text.length()>0) {
                                voiceRecognized = true;
                                toneGenerator.startTone(24);
                                MainDefine.LOGE(TAG, "MSG_RECG_TEXT: " + text);
                                DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.postDelayed(delayRunnable, 10000);
                                recognizer.stop();
                            }
                    break;
                // Success: opens the success screen with method 4 and type 8, then closes this
                // one.
                case 47: // IPCAMERA_CONFIGURE_ADD_NEW_SUCCESS
                    MainDefine.LOGE(TAG, "handleMessage: IPCAMERA_CONFIGURE_ADD_NEW_SUCCESS");
                    Intent addsucceedintent = new Intent();
                    addsucceedintent.setClass(DeviceIPCameraVoiceConfigNeyeThreeActivity.this, AddDeviceSucceedActivity.class);
                    addsucceedintent.putExtra("add_device_method", 4);
                    addsucceedintent.putExtra("add_device_type", 8);
                    startActivity(addsucceedintent);
                    DeviceIPCameraVoiceConfigNeyeThreeActivity.this.finish();
                    break;

                case 48: // IPCAMERA_CONFIGURE_ADD_NEW_FAILED
                    MainDefine.LOGE(TAG, "handleMessage: IPCAMERA_CONFIGURE_ADD_NEW_FAILED");
                    Intent addfailedintent = new Intent();
                    addfailedintent.setClass(DeviceIPCameraVoiceConfigNeyeThreeActivity.this, AddDeviceFailedActivity.class);
                    addfailedintent.putExtra("add_device_method", 4);
                    addfailedintent.putExtra("add_device_type", 8);
                    // When the failure comes from an HTTP step, `deleteIPCameraFromDatabase` has
                    // already removed the tentative entry from this list.
                    addfailedintent.putExtra("active_devices",activeDevices);
                    startActivity(addfailedintent);
                    DeviceIPCameraVoiceConfigNeyeThreeActivity.this.finish();
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Returns true when the MAC is absent, meaning the cursor is non-null and empty. A null cursor
     * returns false, so that device is skipped.
     */
    private boolean checkSearchDeviceInDatabase(String strdevmac){
        Cursor cursor;
        boolean ipcamnotexist = false;
        mDatabase.open();
        cursor=mDatabase.queryByMacUnionTable(strdevmac);
        if(cursor!=null&&!cursor.moveToFirst()){
            ipcamnotexist = true;
        }
        mDatabase.close();
        return ipcamnotexist;
    }

    private boolean isUpdateActiveDevice = false;
    private void saveIPCameraToDatabase(){
        mDatabase.open();
        int deviceTypeID = 0x8;
        // The name uses the MAC without colons from index 8 on. For example, "00:00:AA:BB:CC:DD"
        // becomes "0000AABBCCDD", which gives "IPCamera_CCDD".
        deviceName = "IPCamera_"+deviceMac.replace(":", "").substring(8);
        // The camera joins the frequent list only while it holds fewer than five entries.
        // `isUpdateActiveDevice` records whether this happened, so later steps know to upload the
        // list or undo the append.
        if(activeDevices.size()<5){
            HashMap<String,Object> frequentuseddevice=new HashMap<String,Object>();
            frequentuseddevice.put("type",deviceTypeID);
            frequentuseddevice.put("mac",deviceMac);

            activeDevices.add(frequentuseddevice);
            MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备小于5个，可添加为常用设备");
            isUpdateActiveDevice = true;
        }else{
            MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备大于等于5个，不可添加为常用设备");
            isUpdateActiveDevice = false;
        }

        // Row counts are taken before and after the insert, so the device counter in place row 0
        // is raised only when a row was actually added.
        int oldconnecteddevicenumber = (int)mDatabase.queryTableRows("ipcamera_control_device");
        int newconnecteddevicenumber = 0;
        mDatabase.insertDeviceIPCameraData(deviceName, deviceTypeID, 2, 0,
                deviceMac, deviceIp, 0, deviceGid, "admin", "123456", 1, 0,
                0, 235, "", apssid, "0.0.0", 0, "");
        newconnecteddevicenumber = (int)mDatabase.queryTableRows("ipcamera_control_device");
        if(newconnecteddevicenumber > oldconnecteddevicenumber){
            int devnumberroom = 0;
            Cursor tcursor;
            tcursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if(tcursor.moveToFirst()){
                devnumberroom = tcursor.getInt(tcursor.getColumnIndex("device_number"));
                devnumberroom++;
                ContentValues values = new ContentValues();
                values.put("device_number", devnumberroom);
                mDatabase.updateData("place_type", values, "place_type", String.valueOf(0));
            }
        }
        mDatabase.close();
    }


    /**
     * First HTTP step. On success it moves to `reportIPCameraInformation`. On failure it rolls
     * back the local changes and posts 48.
     */
    private void reportAddNewIPCamera(){
        HTTPAddNewDevice httpAddNewDevice = new HTTPAddNewDevice(this);
        httpAddNewDevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
        httpAddNewDevice.startHTTPAddNewDevice(deviceMac, 0x8, 0x2);
    }

    private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener(){

        @Override
        public void onHttpAddNewDeviceFinish() {
            reportIPCameraInformation();
        }

        @Override
        public void onHttpAddNewDeviceFailed() {
            deleteIPCameraFromDatabase();
            DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(48);

        }
    };

    /**
     * Second HTTP step. It sends the same MAC, IP, gid, SSID and fixed values that were stored
     * locally.
     */
    private void reportIPCameraInformation(){
        HTTPUpdateDeviceData httpUpdateDeviceData = new HTTPUpdateDeviceData(this);
        httpUpdateDeviceData.setHTTPUpdateDeviceDataListener(updatedevicedatalistener);
        httpUpdateDeviceData.startHTTPUpdateIPCameraInfor(deviceMac, deviceIp, deviceGid, "0.0.0", 235, "",apssid);

    }

    private HTTPUpdateDeviceDataListener updatedevicedatalistener = new HTTPUpdateDeviceDataListener(){

        @Override
        public void onHttpUpdateDeviceDataSuccess() {
            // If the camera was not added to the frequent list, it is done. Otherwise a third call
            // uploads the list, and only that call's finish callback posts 47.
            if(isUpdateActiveDevice==false){
                DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(47);
            }else{
                HTTPUpdateActiveDevice updateActiveDevice = new HTTPUpdateActiveDevice(DeviceIPCameraVoiceConfigNeyeThreeActivity.this, activeDevices);
                updateActiveDevice.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
                updateActiveDevice.startHTTPUpdateActiveDevice();
            }
        }

        @Override
        public void onHttpUpdateDeviceDataFailed() {
            deleteIPCameraFromDatabase();
            DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(48);
        }

    };

    private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener(){

        @Override
        public void onHttpUpdateActiveDeviceFinish() {
            DeviceIPCameraVoiceConfigNeyeThreeActivity.this.handler.sendEmptyMessage(47);
        }

    };

    //删除IPCamera
    private void deleteIPCameraFromDatabase(){

        // Undoes the append in `saveIPCameraToDatabase` by removing the last entry, which relies
        // on no other entry having been added since.
        if(isUpdateActiveDevice){
            activeDevices.remove(activeDevices.size()-1);
            isUpdateActiveDevice = false;
        }
        mDatabase.open();
        int oldconnecteddevicenumber = (int)mDatabase.queryTableRows("ipcamera_control_device");
        int newconnecteddevicenumber = 0;
        // Deletes by MAC and, mirroring the insert, lowers the place-0 counter only if the row
        // count actually dropped.
        mDatabase.deleteData("ipcamera_control_device", "mac", deviceMac);
        newconnecteddevicenumber = (int)mDatabase.queryTableRows("ipcamera_control_device");
        if(newconnecteddevicenumber < oldconnecteddevicenumber){
            int devnumberroom = 0;
            Cursor tcursor;
            tcursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if(tcursor.moveToFirst()){
                devnumberroom = tcursor.getInt(tcursor.getColumnIndex("device_number"));
                devnumberroom--;
                ContentValues values = new ContentValues();
                values.put("device_number", devnumberroom);
                mDatabase.updateData("place_type", values, "place_type", String.valueOf(0));
            }
        }

        mDatabase.close();
    }

    /**
     * Formats the first six bytes as colon-separated pairs using `byteToStrHex`. Fewer than six
     * bytes makes the indexing throw.
     */
    private String getStringMac(byte[] devicemac){
        String mac = DataManager.byteToStrHex(devicemac[0])+":"+
                DataManager.byteToStrHex(devicemac[1])+":"+
                DataManager.byteToStrHex(devicemac[2])+":"+
                DataManager.byteToStrHex(devicemac[3])+":"+
                DataManager.byteToStrHex(devicemac[4])+":"+
                DataManager.byteToStrHex(devicemac[5]);
        return mac;
    }
}
