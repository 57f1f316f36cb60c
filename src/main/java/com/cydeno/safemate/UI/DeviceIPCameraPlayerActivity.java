/*
 * Plays live video from one P2P IP camera and lets the user control it from a popup toolbar.
 * onCreate reads the device id and credentials from the launching Intent, creates the first CamObj
 * in the shared static array, starts CallbackService with this activity as its event receiver, and
 * begins connecting. Library messages reach updateMsg and are handled through MsgHandler:
 * connection status 11 starts playback and sets isplaying, and camera-parameter replies resync the
 * flip flags. Tapping the video view toggles a top popup whose buttons drive flip, cruise, audio,
 * talk, snapshot and recording, each tracked in a boolean. Back or onDestroy runs doDestroy, which
 * tears all of it down.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.p2p.MSG_GET_CAMERA_PARAM_RESP;
import com.p2p.MSG_GET_USER_INFO_RESP;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.smarteye.WansView.CallbackService;
import com.cydeno.smarteye.WansView.CamObj;
import com.cydeno.smarteye.WansView.IAVListener;
import com.cydeno.smarteye.WansView.TouchedView;

public class DeviceIPCameraPlayerActivity extends BaseUI implements IAVListener,CallbackService.IEvent,View.OnClickListener {

    /**
     * Size of both the camera array and the view array, though only slot 0 of each is filled and
     * used here.
     */
    public static final int MAX_NUM_CAM_OBJ = 2;
    /**
     * Static, so the CamObj outlives this activity instance and is visible to other classes;
     * initIPCamera overwrites slot 0 on every onCreate.
     */
    public static CamObj[] m_arrObjCam = new CamObj[MAX_NUM_CAM_OBJ];

    /**
     * Filled from Intent extras before any connect call; devicedid is also the filter for onEvent,
     * so it must be set before events arrive.
     */
    private String devicedid,deviceusername,devicepassword;
    /**
     * Last values decoded from a camera-parameter reply in MsgHandler; only cpFlip feeds back into
     * UI state, through checkFlipData.
     */
    private int cpResolution,cpBright,cpContrast,cpSaturation,cpMode,cpFlip,cpIRLed,cpOSD;
    /**
     * Holds the name of the most recent alarm event accepted by onEvent.
     */
    private String strMsg = "";

    /**
     * True while the top popup is meant to be showing; the video-view click uses it to pick
     * between opening and hiding the popup.
     */
    private boolean isshowpopwindow = false;
    /**
     * Recreated on each showTopPopUpWindow call, so it always refers to the latest popup; null
     * until the first tap on the video view.
     */
    private PopupWindow popupTopWindow = null;
    private PopupWindow popupBottomWindow = null;

    /**
     * Set only after status 11 starts playback and cleared in doDestroy; the flip and cruise
     * buttons ignore clicks while it is false.
     */
    private boolean isplaying = false;
    /**
     * Flip state, where vertical counts 1 and horizontal counts 2 in the camera's flip value, so
     * both on is 3; kept in step by the popup buttons and checkFlipData.
     */
    private boolean isvreversal = false;
    private boolean ishreversal = false;
    /**
     * At most one cruise direction is true at a time, because starting either one clears the
     * other.
     */
    private boolean iscruisevmoving = false;
    private boolean iscruisehmoving = false;
    /**
     * Toggle flags for audio, talk and recording, read when a popup is built so its icons match
     * the state of the live streams.
     */
    private boolean isaudio = false;
    private boolean istalk = false;
    private boolean isrecord = false;

    /**
     * Reassigned each time the popup is built; the listeners read these fields, so they always
     * point at buttons in the current popup.
     */
    private ImageButton verticalreversalbtn,horizontalreversalbtn,verticalcruisebtn,horizontalcruisebtn,audiobtn,talkbtn,snapbtn,videobtn;


    /**
     * Slot 0 is the layout's video view, found in initIPCamera and bound to the camera in
     * startPlayer.
     */
    private TouchedView[] m_arrViewLive = new TouchedView[MAX_NUM_CAM_OBJ];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_player);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Order matters: the extras must be read before connecting, and initIPCamera must create
        // m_arrObjCam[0] before startConnectIPCamera uses it.
        getIntentExtra();
        initIPCamera();
        startConnectIPCamera();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the teardown and then falls through to the default key handling; doDestroy
        // runs again from onDestroy when the activity is destroyed.
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                doDestroy();
                break;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        doDestroy();
        super.onDestroy();
    }

    /**
     * Stops the media streams before disconnecting, then stops the callback service and clears
     * isplaying so the popup's flip and cruise buttons stop acting.
     */
    protected void doDestroy(){
        m_arrObjCam[0].stopRecord();
        m_arrObjCam[0].stopTalk();
        m_arrObjCam[0].stopAudio();
        m_arrObjCam[0].stopVideo();
        m_arrObjCam[0].disconnectDev();

        // The Intent names the same service class that initIPCamera started, so stopService ends
        // that service.
        Intent intent = new Intent();
        intent.setClass(DeviceIPCameraPlayerActivity.this, CallbackService.class);
        stopService(intent);
        isplaying = false;
        stopPlayer();
        stopConnectIPCamera();
    }

    /**
     * Only clicks on the video view are handled; startPlayer registers this listener on it, so
     * clicks do nothing before playback begins.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_ipcamera_player_view:
                MainDefine.DEBUG_PRINTLN("->In m_arrViewLive click");
                // The flag is also cleared by the popup's touch interceptor, so after a touch
                // inside the popup the next tap on the video reopens it instead of hiding it.
                if(isshowpopwindow){
                    isshowpopwindow = false;
                    hidePopupWindow();
                }else{
                    isshowpopwindow = true;
                    startPopUpWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any missing extra leaves its field null; startConnectIPCamera passes these values to the
     * camera unchecked.
     */
    private void getIntentExtra(){
        Intent intent = getIntent();
        devicedid = intent.getStringExtra("ipcamera_player_did");
        deviceusername = intent.getStringExtra("ipcamera_player_username");
        devicepassword = intent.getStringExtra("ipcamera_player_password");
    }

    /**
     * Prepares the library, the camera object, the callback service and the video view in the
     * order the later connect and play steps rely on.
     */
    private void initIPCamera(){
        // Called before any CamObj is created, with the app's package name as its argument.
        CamObj.initAPI(this.getPackageName());
        m_arrObjCam[0] = new CamObj();
        // Registers this activity so the camera's frame and message callbacks reach
        // updateBmpFrame, updateFrameInfo and updateMsg.
        m_arrObjCam[0].regAVListener(this);
        Intent intent = new Intent();
        intent.setClass(DeviceIPCameraPlayerActivity.this, CallbackService.class);
        startService(intent);
        // Routes alarm events from CallbackService to onEvent, which drops events whose device id
        // differs from devicedid.
        CallbackService.setEventInterface(this);

        m_arrViewLive[0] = (TouchedView) findViewById(R.id.device_ipcamera_player_view);

        for(CamObj cam:m_arrObjCam){
        }
    }


    /**
     * Sets the device id, user and password before connectDev; the connection result arrives later
     * as a status-change message in MsgHandler, and the toast only shows that the attempt began.
     */
    private void startConnectIPCamera(){
        m_arrObjCam[0].setDid(devicedid);
        m_arrObjCam[0].setUser(deviceusername);
        m_arrObjCam[0].setPwd(devicepassword);
        m_arrObjCam[0].setName("abcd");
        // The return code is printed but not checked; success or failure is handled from later
        // status messages.
        int nRet = m_arrObjCam[0].connectDev();
        System.out.println("->m_arrObjCam[0].connectDev() = " + nRet);
        Toast.makeText(this,"P2P connecting...",Toast.LENGTH_SHORT).show();
    }

    private void stopConnectIPCamera(){
        m_arrObjCam[0].disconnectDev();
    }

    /**
     * Runs from MsgHandler when the status becomes 11, so the click listener and video start only
     * once a connection exists.
     */
    private void startPlayer(){
        m_arrViewLive[0].attachCamera(m_arrObjCam[0]);        // 绑定一个视频View，
        m_arrViewLive[0].setOnClickListener(this);
        m_arrObjCam[0].startVideo();                       // 尝试启动摄像机的Video
        // Sends a fixed parameter set and then requests the camera's current parameters, whose
        // reply is decoded in MsgHandler and resyncs the flip flags.
        m_arrObjCam[0].setCameraParam(
                6,0,0,0,0,0,0,1,1,0,0,"");
        m_arrObjCam[0].getCameraParam();
    }

    private void stopPlayer(){
        m_arrObjCam[0].stopVideo();
    }

    /**
     * True only for MEDIA_MOUNTED; any other state, including read-only, counts as no storage, and
     * both snapshot and recording check it first.
     */
    private boolean existSdcard(){
        String sdcadrdState = Environment.getExternalStorageState();
        if(sdcadrdState.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * The inflated layout is not attached to any window and serves only as the anchor view passed
     * to showAtLocation.
     */
    private void startPopUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.activity_device_ipcamera_player,null);
        showTopPopUpWindow(popupView);
    }

    /**
     * Dismisses only the top popup; the null check covers a hide request before any popup was ever
     * created.
     */
    private void hidePopupWindow(){
        if(popupTopWindow != null){
            popupTopWindow.dismiss();
        }
    }

    /**
     * Builds a fresh top popup on every call, sets each button's icon from the current flags,
     * wires its listener, then shows the popup at the top of the screen.
     */
    private void showTopPopUpWindow(View view){

        View contentView = LayoutInflater.from(DeviceIPCameraPlayerActivity.this).inflate(
                R.layout.layout_ipcamera_top_popwindow,null);
        // Full width and 132 pixels high; the final true makes the popup focusable.
        popupTopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                132,true);

        popupTopWindow.setTouchable(true);
        // Returning false lets the touch continue to the popup's normal handling; the interceptor
        // only clears isshowpopwindow.
        popupTopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MainDefine.DEBUG_PRINTLN("--->In showPopUpWindow onTouch");
                isshowpopwindow = false;
                return false;
            }
        });

        // 垂直翻转
        verticalreversalbtn = (ImageButton)contentView.findViewById(R.id.ipc_top_popwindow_vertical_reversal_btn);
        // The layout's default icon is taken as the normal one, so only the pressed state needs
        // setting when the popup is rebuilt.
        if(isvreversal){
            verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
        }
        verticalreversalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch sends the combined flip value, not just the toggled axis. Example:
                // with horizontal on (2), pressing vertical takes the first branch and sends 3;
                // pressing it again takes the third branch and sends 2.
                if(isplaying){
                    if(!isvreversal && ishreversal){
                        isvreversal = true;
                        verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,3,0,128,1,0,0,"");
                    }else if(!isvreversal){
                        isvreversal = true;
                        verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,1,0,128,1,0,0,"");
                    }else if(ishreversal){
                        isvreversal = false;
                        verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_normal);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,2,0,128,1,0,0,"");
                    }else {
                        isvreversal = false;
                        verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_normal);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,0,0,128,1,0,0,"");
                    }
                }
            }
        });

        // 水平翻转
        horizontalreversalbtn = (ImageButton) contentView.findViewById(R.id.ipc_top_popwindow_horizontal_reversal_btn);
        if(ishreversal){
            horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
        }
        horizontalreversalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isplaying){
                    if(!ishreversal && isvreversal){
                        ishreversal = true;
                        horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,3,0,128,1,0,0,"");
                    }else if(!ishreversal){
                        ishreversal = true;
                        horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,2,0,128,1,0,0,"");
                    }else if(isvreversal){
                        ishreversal = false;
                        horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_normal);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,1,0,128,1,0,0,"");
                    }else {
                        ishreversal = false;
                        horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_normal);
                        m_arrObjCam[0].setCameraParam(
                                6,0,0,0,0,0,0,128,1,0,0,"");
                    }
                }
            }
        });

        // 上下运动
        verticalcruisebtn = (ImageButton) contentView.findViewById(R.id.ipc_top_popwindow_vertical_cruise_btn);
        // Restores the pressed icon when the popup is rebuilt while a vertical cruise is still
        // active.
        if(iscruisevmoving){
            verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_pressed);
        }
        verticalcruisebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isplaying){
                    // Starting vertical cruise also resets the horizontal flag and icon, so both
                    // cruise buttons never show pressed together.
                    if(!iscruisevmoving){
                        iscruisevmoving = true;
                        iscruisehmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_pressed);
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_normal);
                        m_arrObjCam[0].PTZCtrol(49,1);
                    }else {
                        // Stopping sends 0,0, the same call the horizontal button uses to stop.
                        iscruisevmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_normal);
                        m_arrObjCam[0].PTZCtrol(0,0);
                    }
                }
            }
        });

        // 左右运动
        horizontalcruisebtn = (ImageButton) contentView.findViewById(R.id.ipc_top_popwindow_horizontal_cruise_btn);
        if(iscruisehmoving){
            horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_pressed);
        }
        // Mirrors the vertical cruise button, but sends 48,1 to start and clears the vertical
        // flag.
        horizontalcruisebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isplaying) {
                    if (!iscruisehmoving) {
                        iscruisehmoving = true;
                        iscruisevmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_normal);
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_pressed);
                        m_arrObjCam[0].PTZCtrol(48,1);
                    }else {
                        iscruisehmoving = false;
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_normal);
                        m_arrObjCam[0].PTZCtrol(0,0);
                    }
                }
            }
        });

        // 采集声音
        audiobtn = (ImageButton)contentView.findViewById(R.id.ipc_top_popwindow_audio_btn);
        if(isaudio){
            audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
        }
        // Not gated by isplaying, so audio can be toggled before video starts; doDestroy stops it
        // either way.
        audiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isaudio){
                    isaudio = true;
                    audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
                    m_arrObjCam[0].startAudio();
                }else {
                    isaudio = false;
                    audiobtn.setImageResource(R.drawable.ipcamera_audio_button_normal);
                    m_arrObjCam[0].stopAudio();
                }
            }
        });

        // 对讲
        talkbtn = (ImageButton)contentView.findViewById(R.id.ipc_top_popwindow_talk_btn);
        if(istalk){
            talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
        }
        // On Android 6 and later talk starts only if RECORD_AUDIO is already granted; otherwise it
        // asks for the permission and leaves istalk false until the result arrives.
        talkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!istalk){
                    if(Build.VERSION.SDK_INT >= 23){
                        int permissioncheck = ContextCompat.checkSelfPermission(DeviceIPCameraPlayerActivity.this,
                                Manifest.permission.RECORD_AUDIO);
                        if(permissioncheck != PackageManager.PERMISSION_GRANTED){
                            MainDefine.DEBUG_PRINTLN("->request RECORD AUDIO.");
                            // Request code 127 must match the check in onRequestPermissionsResult,
                            // which starts the talk stream once the permission is granted.
                            requestPermissions(
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    127);
                        }else {
                            istalk = true;
                            talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                            m_arrObjCam[0].startTalk();
                        }
                    }else {
                        istalk = true;
                        talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                        m_arrObjCam[0].startTalk();
                    }
                }else {
                    istalk = false;
                    talkbtn.setImageResource(R.drawable.ipcamera_talk_button_normal);
                    m_arrObjCam[0].stopTalk();
                }
            }
        });

        // 截图
        snapbtn = (ImageButton)contentView.findViewById(R.id.ipc_top_popwindow_snap_btn);
        // Does not capture a frame itself; it only sets a static flag on CamObj when storage is
        // mounted.
        snapbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(existSdcard()){
                    // The success toast is shown as soon as the flag is set.
                    CamObj.isTakepic = true;
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.device_ipcamera_control_take_picture_ok),
                            Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.device_ipcamera_control_take_picture_failed),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        // 录制
        videobtn = (ImageButton) contentView.findViewById(R.id.ipc_top_popwindow_video_btn);
        if(isrecord){
            videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
        }
        // The first click sets isrecord even when storage is missing or startRecord returns a
        // negative code, so the next click takes the stop branch.
        videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isrecord){
                    isrecord = true;
                    if(existSdcard()){
                        // The library supplies the file name; a non-negative startRecord result is
                        // the only case that shows the start toast and pressed icon.
                        String recordfilename = m_arrObjCam[0].getRecordFilename();
                        int nRet = m_arrObjCam[0].startRecord(recordfilename);
                        System.out.println("--->nRet = "+nRet);
                        if(nRet>=0){
                            Toast.makeText(getApplicationContext(),
                                    getResources().getString(R.string.device_ipcamera_control_start_videoing),
                                    Toast.LENGTH_LONG).show();
                            videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
                        }
                    }else {
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.device_ipcamera_control_check_sd_card),
                                Toast.LENGTH_LONG).show();
                    }
                }else{
                    isrecord = false;
                    m_arrObjCam[0].stopRecord();
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.device_ipcamera_control_stop_videoing),
                            Toast.LENGTH_LONG).show();
                    videobtn.setImageResource(R.drawable.ipcamera_video_button_normal);
                }
            }
        });

        // A background is set so that, together with outside touchability, touches outside the
        // popup can dismiss it.
        popupTopWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupTopWindow.setOutsideTouchable(true);
        popupTopWindow.showAtLocation(view, Gravity.TOP,0,0);
    }

    /**
     * Builds an empty bottom popup of the same size and settings as the top one, with no buttons
     * wired.
     */
    private void showBottomPopUpWindow(View view){
        View contentView = LayoutInflater.from(DeviceIPCameraPlayerActivity.this).inflate(
                R.layout.layout_ipcamera_bottom_popwindow,null);
        popupBottomWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
                132,true);

        popupBottomWindow.setTouchable(true);
        popupBottomWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MainDefine.DEBUG_PRINTLN("--->In showBottomUpWindow onTouch");
                return false;
            }
        });

        popupBottomWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupBottomWindow.setOutsideTouchable(true);
        popupBottomWindow.showAtLocation(view,Gravity.BOTTOM,0,0);
    }

    /**
     * Decodes the camera's flip value into the two flags: 0 neither, 1 vertical, 2 horizontal, 3
     * both; any other value leaves both flags as they were.
     */
    private void checkFlipData(int nFlip){
        if(nFlip==0){
            isvreversal = false;
            ishreversal = false;
        }else if(nFlip == 1){
            isvreversal = true;
            ishreversal = false;
        }else if(nFlip==2){
            isvreversal = false;
            ishreversal = true;
        }else if(nFlip ==3){
            isvreversal = true;
            ishreversal = true;
        }
    }

    /**
     * Left empty; frames reach the screen through the TouchedView attached in startPlayer.
     */
    @Override
    public void updateBmpFrame(Object obj, byte[] rawVideoData, Bitmap bmp) {

    }

    @Override
    public void updateFrameInfo(Object obj, int nWidth, int nHeight) {

    }

    /**
     * Only the message type and payload are forwarded, while obj, nMsgSize and pUserData are
     * dropped, so the handler rereads status from m_arrObjCam[0] itself.
     */
    @Override
    public void updateMsg(Object obj, int nMsgType, byte[] pMsg, int nMsgSize, int pUserData) {
       // Posting to MsgHandler moves handling onto the main thread, whatever thread calls
       // updateMsg, so the toasts and view calls inside it are made there.
       Message msg = MsgHandler.obtainMessage();
       msg.what = nMsgType;
       msg.obj = pMsg;
       MsgHandler.sendMessage(msg);
    }

    /**
     * Created during construction on the main thread, so its handleMessage runs on the main
     * looper.
     */
    Handler MsgHandler = new Handler(){
        public void handleMessage(Message msg){
            int msgTyp = msg.what;
            switch (msgTyp){
                // connection status change
                case 256:
                    // The message carries no status, so the current status is read from the camera
                    // each time a status-change message arrives.
                    int nStatus = m_arrObjCam[0].getStatus();
                    // Any of these six statuses drops the connection; status 11 starts playback;
                    // any other status changes nothing here.
                    if(nStatus == 5
                            || nStatus == 8
                            || nStatus == 7
                            || nStatus == 3
                            || nStatus == 6
                            || nStatus == 10){
                        m_arrObjCam[0].disconnectDev();
                    }else if(nStatus == 11){
                        Toast.makeText(DeviceIPCameraPlayerActivity.this,"P2P connected success!!"
                                ,Toast.LENGTH_SHORT).show();
                        startPlayer();
                        isplaying = true;
                    }
                    break;

                // camera parameters
                case 289:
                    // A null payload is skipped, which leaves the previous cp values and flip
                    // flags unchanged.
                    if(msg.obj!=null){
                        byte[] pMsg = (byte[]) msg.obj;
                        MSG_GET_CAMERA_PARAM_RESP cpResp = new MSG_GET_CAMERA_PARAM_RESP(pMsg);
                        cpResolution = cpResp.getnResolution();
                        cpBright = cpResp.getnBright();
                        cpContrast = cpResp.getnContrast();
                        cpSaturation = cpResp.getnSaturation();
                        cpMode = cpResp.getnMode();
                        cpFlip = cpResp.getnFlip();
                        cpIRLed = cpResp.getnIRLed()[0];
                        cpOSD = cpResp.getbOSD();
                        // Syncs the flip flags with the camera so the next popup shows the right
                        // icons and the flip buttons compute the right combined value.
                        checkFlipData(cpFlip);
                    }
                    break;

                // PTZ check
                case 295:
                    // The payload's bytes are formatted into a local string that is not used after
                    // the loop.
                    if(msg.obj!=null) {
                        byte[] pMsg = (byte[]) msg.obj;
                        String info = "ptzbyts:";
                        for (int i = 0; i < pMsg.length; i++) {
                            info += "ptzbyts" + i + "=" + pMsg[i] + "; ";
                        }
                    }
                    break;

                // user info
                case 321:
                    // Decodes the user-info reply and logs its visitor and admin fields.
                    if(msg.obj!=null){
                        byte[] pMsg = (byte[])msg.obj;
                        MSG_GET_USER_INFO_RESP msgRep = new MSG_GET_USER_INFO_RESP(pMsg);
                        MainDefine.DEBUG_PRINTLN("--->visitor=" + msgRep.getchVisitor()
                                + "; admin=" + msgRep.getchAdmin());
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Accepts only events whose device id equals devicedid; for types 1 to 3 it stores the event
     * name in strMsg and prints it, and other types are ignored.
     */
    @Override
    public void onEvent(String did, int nEventType, int pUserData) {
        if(!devicedid.equals(did)){
            return;
        }

        switch (nEventType){
            case 1:
                strMsg = "EVENT_TYPE_MOTION_ALARM";
                System.out.println(strMsg);
                break;
            case 2:
                strMsg = "EVENT_TYPE_INPUT_ALARM";
                System.out.println(strMsg);
                break;
            case 3:
                strMsg = "EVENT_TYPE_AUDIO_ALARM";
                System.out.println(strMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the answer to the RECORD_AUDIO request made by the talk button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainDefine.DEBUG_PRINTLN("->In DeviceIPCameraPlayerActivity onRequestPermissionsResult");
        if(requestCode == 127){
            // Rechecks the permission itself rather than reading grantResults; if granted it
            // starts talking just as a direct click would, and if denied istalk stays false.
            if(ContextCompat.checkSelfPermission(DeviceIPCameraPlayerActivity.this,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED){
                istalk = true;
                talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                m_arrObjCam[0].startTalk();
            }
        }
    }
}
