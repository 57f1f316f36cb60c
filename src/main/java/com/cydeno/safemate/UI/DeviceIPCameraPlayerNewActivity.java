/*
 * Shows a full-screen live view from one IP camera and overlays a top popup of controls that drive
 * the camera through a bound WansViewService. onCreate reads the device keys from the Intent,
 * wires the player view and binds the service. When onServiceConnected hands back the service, the
 * activity registers a listener, starts the stream into the player view and asks for camera and SD
 * card parameters. Tapping the player view toggles the popup, which is rebuilt each time; its
 * buttons read and write boolean fields that hold flip, cruise, audio, talk and record state.
 * Camera parameter replies reset the flip fields, and the back key and onDestroy stop the stream
 * for the same device key.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.p2p.MSG_GET_CAMERA_PARAM_RESP;
import com.p2p.MSG_GET_SDCARD_REC_PARAM_RESP;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.smarteye.WansView.TouchedView;

/**
 * Acts as its own click listener only for the player view; every popup button gets its own
 * anonymous listener instead.
 */
public class DeviceIPCameraPlayerNewActivity extends BaseUI implements View.OnClickListener
{
    private TouchedView playerview;

    /**
     * Null until onServiceConnected assigns it. Each use in the click handlers is guarded by a
     * null check, and the command calls also by getConnectedStatus, so taps before binding change
     * only local flags and icons.
     */
    private WansViewService wansviewservice;

    /**
     * Decides whether the next player tap hides or shows the top popup; the popup's touch
     * interceptor clears it on any touch inside the popup.
     */
    private boolean isshowpopwindow = false;
    /**
     * Replaced by a new PopupWindow each time the top popup is shown; hidePopupWindow dismisses
     * whichever one was created last.
     */
    private PopupWindow popupTopWindow = null;
    private PopupWindow popupBottomWindow = null;

    private String devicemac;
    private String devicedid;
    private String deviceusername;
    private String devicepassword;

    /**
     * Copy of the service's playing status, refreshed only when the player view is tapped; the
     * flip and cruise buttons ignore presses while it is false.
     */
    private boolean isplaying = false;
    /**
     * isvreversal and ishreversal stand for bit 1 and bit 2 of the flip value passed to
     * setIPCameraFlip and read back in checkFlipData, so a value of 3 means both are set.
     */
    private boolean isvreversal = false;
    private boolean ishreversal = false;
    /**
     * After any cruise press at most one of the two cruise flags is true, because starting either
     * cruise clears the other.
     */
    private boolean iscruisevmoving = false;
    private boolean iscruisehmoving = false;
    /**
     * These toggle states outlive each popup, so a freshly built set of buttons can show the
     * pressed icon for anything already on.
     */
    private boolean isaudio = false;
    private boolean istalk = false;
    private boolean isrecord = false;

    private ImageButton verticalreversalbtn;
    private ImageButton horizontalreversalbtn;
    private ImageButton verticalcruisebtn;
    private ImageButton horizontalcruisebtn;
    private ImageButton audiobtn;
    private ImageButton talkbtn;
    private ImageButton snapbtn;
    private ImageButton videobtn;

    /**
     * Last values decoded from a camera parameter reply; of these, only cpFlip feeds back into UI
     * state, through checkFlipData.
     */
    private int cpResolution;
    private int cpBright;
    private int cpContrast;
    private int cpSaturation;
    private int cpMode;
    private int cpFlip;
    private int cpIRLed;
    private int cpOSD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_player_new);
        // FLAG_FULLSCREEN hides the status bar so the video uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The order matters: devicemac and playerview must be set before binding, because
        // onServiceConnected passes both to startIPCamera.
        getIntentExtra();
        initView();
        initWansViewService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the stream for this device before the default key handling runs; onDestroy
        // later issues the same stop again.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(wansviewservice != null)
                wansviewservice.stopIPCPlayer(devicemac);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without a service reference there is no stream to stop.
        if(wansviewservice == null)
            return;
        wansviewservice.stopIPCPlayer(devicemac);        //停止 IPC 播放
        // Stop is sent before unbinding so the call reaches the service while this activity is
        // still bound to it.
        unbindService(wansviewserviceconnection);
    }


    @Override
    public void onClick(View view) {
        // Only the player view is registered with this listener, so the id check filters nothing
        // else in practice.
        if(view.getId() == R.id.device_ipcamera_player_new_view) {
            MainDefine.DEBUG_PRINTLN("->In m_arrViewLive click");

            // isplaying is refreshed here so the popup built next gates its flip and cruise
            // buttons on the current status; without a service the old value stays.
            if(wansviewservice != null)
                isplaying = wansviewservice.getPlayingStatus();

            if(isshowpopwindow) {
                isshowpopwindow = false;
                hidePopupWindow();
            }
            else {
                isshowpopwindow = true;
                startPopUpWindow();
            }
        }
    }

    private void initView() {
        // The cast assumes the layout's view is a TouchedView; the null check covers a layout
        // lacking that id.
        playerview = (TouchedView)findViewById(R.id.device_ipcamera_player_new_view);
        if(playerview != null) {
            playerview.setOnClickListener(this);
        }
    }

    /**
     * getStringExtra yields null for any key the caller did not put. devicemac is the key later
     * passed to startIPCamera and stopIPCPlayer.
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        devicemac = intent.getStringExtra("device_mac");
        devicedid = intent.getStringExtra("ipcamera_player_did");
        deviceusername = intent.getStringExtra("ipcamera_player_username");
        devicepassword = intent.getStringExtra("ipcamera_player_password");
    }

    private void initWansViewService() {
        Intent intent = new Intent(this, WansViewService.class);
        // Binding is asynchronous: BIND_AUTO_CREATE creates the service if needed, and
        // wansviewservice stays null until onServiceConnected runs.
        bindService(intent, wansviewserviceconnection, BIND_AUTO_CREATE);
    }

    private boolean existSdcard(){
        // Only MEDIA_MOUNTED counts as present; a read-only mount or a removed card reports a
        // different state string and returns false.
        String sds = Environment.getExternalStorageState();
        if(sds.equals(Environment.MEDIA_MOUNTED)){
            return true;
        }
        return false;
    }

    private void startPopUpWindow() {
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        // The inflated view is never attached to the screen; it is only handed to
        // showTopPopUpWindow as the parent for showAtLocation.
        View popupView = layoutInflater.inflate(R.layout.activity_device_ipcamera_player, null);
        showTopPopUpWindow(popupView);
    }

    private void hidePopupWindow() {
        // Only the top popup is dismissed. The reference is kept, but the next show creates a
        // fresh window anyway.
        if (popupTopWindow != null) {
            popupTopWindow.dismiss();
        }
    }

    /**
     * Builds a new top popup on every call, so each button is looked up again and its icon
     * restored from the state fields, since freshly inflated buttons start with the layout's
     * default images.
     */
    private void showTopPopUpWindow(View parent){
        //加载弹出框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ipcamera_top_popwindow, null);

        //声明一个弹出框对象
        popupTopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 132, true);
        // The window is focusable, as wide as its parent and a fixed 132 pixels tall.
        popupTopWindow.setTouchable(true);

        // Any touch inside the popup marks it hidden for the player-tap toggle, so the next tap on
        // the player shows a popup again rather than trying to hide one.
        popupTopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoPupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                MainDefine.DEBUG_PRINTLN("->In showPopUpWindow onTouch");
                isshowpopwindow = false;
                return false;
            }
        });

        verticalreversalbtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_vertical_reversal_btn);
        if(isvreversal)
            verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
        verticalreversalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each branch sends the bitmask of the new state, 1 for vertical and 2 for
                // horizontal. Example: vertical off and horizontal on, a press turns vertical on
                // and sends 3; pressed again with both on, it sends 2. With horizontal off it
                // sends 1 or 0.
                if(isplaying) {
                    if(!isvreversal && ishreversal) {
                        isvreversal = true;
                        verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
                        // The flag and icon change whether or not the command goes out; a later
                        // camera parameter reply resets the flags through checkFlipData.
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraFlip(2 | 1);
                        }
                    }
                    else {
                        if(!isvreversal) {
                            isvreversal = true;
                            verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_pressed);
                            if(wansviewservice != null) {
                                if (wansviewservice.getConnectedStatus())
                                    wansviewservice.setIPCameraFlip(1);
                            }
                        }
                        else {
                            if(ishreversal) {
                                isvreversal = false;
                                verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_normal);
                                if(wansviewservice != null) {
                                    if (wansviewservice.getConnectedStatus())
                                        wansviewservice.setIPCameraFlip(2);
                                }
                            }
                            else {
                                isvreversal = false;
                                verticalreversalbtn.setImageResource(R.drawable.ipcamera_vertical_reversal_button_normal);
                                if(wansviewservice != null) {
                                    if (wansviewservice.getConnectedStatus())
                                        wansviewservice.setIPCameraFlip(0);
                                }
                            }
                        }
                    }
                }
            }
        });

        horizontalreversalbtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_horizontal_reversal_btn);
        if(ishreversal)
            horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
        horizontalreversalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as the vertical handler with the bits swapped: turning horizontal on
                // while vertical is on sends 3, turning it off while vertical is on sends 1.
                if(isplaying) {
                    if(!ishreversal && isvreversal) {
                        ishreversal = true;
                        horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraFlip(2 | 1);
                        }
                    }
                    else {
                        if(!ishreversal) {
                            ishreversal = true;
                            horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_pressed);
                            if(wansviewservice != null) {
                                if (wansviewservice.getConnectedStatus())
                                    wansviewservice.setIPCameraFlip(2);
                            }
                        }
                        else {
                            if(isvreversal) {
                                ishreversal = false;
                                horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_normal);
                                if(wansviewservice != null) {
                                    if (wansviewservice.getConnectedStatus())
                                        wansviewservice.setIPCameraFlip(1);
                                }
                            }
                            else {
                                ishreversal = false;
                                horizontalreversalbtn.setImageResource(R.drawable.ipcamera_horizontal_reversal_button_normal);
                                if(wansviewservice != null) {
                                    if (wansviewservice.getConnectedStatus())
                                        wansviewservice.setIPCameraFlip(0);
                                }
                            }
                        }
                    }
                }
            }
        });

        verticalcruisebtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_vertical_cruise_btn);
        if(iscruisevmoving)
            verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_pressed);
        verticalcruisebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isplaying) {
                    // Starting vertical cruise clears the horizontal flag and icon, then sends 49
                    // with 1. Pressing again while running sends 0 and 0.
                    if(iscruisevmoving !=true) {
                        iscruisevmoving = true;
                        iscruisehmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_pressed);
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_normal);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraCruise(49, 1);
                        }
                    }
                    else {
                        iscruisevmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_normal);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraCruise(0, 0);
                        }
                    }
                }
            }
        });

        horizontalcruisebtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_horizontal_cruise_btn);
        if(iscruisehmoving)
            horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_pressed);
        horizontalcruisebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isplaying) {
                    // Same as vertical cruise but sends 48 with 1. Both stop presses send the same
                    // 0, 0 command, whichever cruise was running.
                    if(iscruisehmoving != true) {
                        iscruisehmoving = true;
                        iscruisevmoving = false;
                        verticalcruisebtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_normal);
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_pressed);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraCruise(48, 1);
                        }
                    }
                    else {
                        iscruisehmoving = false;
                        horizontalcruisebtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_normal);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setIPCameraCruise(0, 0);
                        }
                    }
                }
            }
        });

        audiobtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_audio_btn);
        if(isaudio)
            audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
        audiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Audio toggles whether or not the stream is playing, and the flag and icon flip
                // even when no command reaches the service.
                if (!isaudio) {
                    isaudio = true;
                    audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setStartAudio();
                    }
                }
                else {
                    isaudio = false;
                    audiobtn.setImageResource(R.drawable.ipcamera_audio_button_normal);
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setStopAudio();
                    }
                }
            }
        });

        talkbtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_talk_btn);
        if(istalk)
            talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
        talkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!istalk) {
                    // On API 23 and up without RECORD_AUDIO, only the permission request goes out
                    // and istalk stays false. onRequestPermissionsResult finishes the start if the
                    // user grants access.
                    if(Build.VERSION.SDK_INT >= 23) {
                        if(ContextCompat.checkSelfPermission(DeviceIPCameraPlayerNewActivity.this, Manifest.permission.RECORD_AUDIO) !=
                                PackageManager.PERMISSION_GRANTED) {
                            MainDefine.DEBUG_PRINTLN("->request RECORD AUDIO.");

                            // Request code 127 is the value matched in onRequestPermissionsResult.
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 127);
                        }
                        else {
                            istalk = true;
                            talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                            if(wansviewservice != null) {
                                if (wansviewservice.getConnectedStatus())
                                    wansviewservice.setStartTalk();
                            }
                        }
                    }
                    else {
                        // Below API 23 permissions are granted at install time, so talk starts
                        // directly.
                        istalk = true;
                        talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                wansviewservice.setStartTalk();
                        }
                    }
                }
                else {
                    istalk = false;
                    talkbtn.setImageResource(R.drawable.ipcamera_talk_button_normal);
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setStopTalk();
                    }
                }
            }
        });

        snapbtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_snap_btn);
        snapbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is chosen by the mount check alone, whether or not setTakePicture was
                // actually called.
                if (existSdcard()) {
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setTakePicture();
                    }
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_take_picture_ok), Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_take_picture_failed), Toast.LENGTH_LONG).show();
                }
            }
        });

        videobtn = (ImageButton)view.findViewById(R.id.ipc_top_popwindow_video_btn);
        if(isrecord)
            videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
        videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isrecord) {
                    isrecord = true;
                    boolean issdcard = existSdcard();
                    if (issdcard) {
                        // nRet stays -1 when the service is missing or disconnected, so neither
                        // the start toast nor the pressed icon appears. A return of 0 or more
                        // counts as started.
                        int nRet = -1;
                        if(wansviewservice != null) {
                            if (wansviewservice.getConnectedStatus())
                                nRet = wansviewservice.setStartRecord();
                        }
                        System.out.println("--->nRet = " + nRet);
                        if (nRet >= 0) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_start_videoing), Toast.LENGTH_LONG).show();
                            videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
                        }
                    }
                    else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_check_sd_card), Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    // The stop path always shows the stop toast and the normal icon, whether or
                    // not setStopRecord was sent.
                    isrecord = false;
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setStopRecord();
                    }
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_stop_videoing), Toast.LENGTH_LONG).show();
                    videobtn.setImageResource(R.drawable.ipcamera_video_button_normal);
                }
            }
        });

        // 这个是为了点击"返回Back"
        // 也可以使其消失，并且不会取消掉 Activity （必须要有一个背景才能响应返回键）
        popupTopWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // 一定设置外部可以触摸，这样点击外部才可以关闭。
        popupTopWindow.setOutsideTouchable(true);
        // Shown along the top edge with no offset, using the unattached view passed in as its
        // parent.
        popupTopWindow.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    /**
     * Set up like the top popup but with no buttons wired, shown at the bottom edge; its
     * interceptor leaves isshowpopwindow alone.
     */
    private void showBottomPopUpWindow(View parent){
        //加载弹出框的布局
        View view = LayoutInflater.from(this).inflate(R.layout.layout_ipcamera_bottom_popwindow, null);

        //声明一个弹出框对象
        popupBottomWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, 132, true);
        popupBottomWindow.setTouchable(true);

        popupBottomWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PoPupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
                MainDefine.DEBUG_PRINTLN("--->In showBottomUpWindow onTouch");
                return false;
            }
        });

        // 这个是为了点击"返回Back"
        // 也可以使其消失，并且不会取消掉 Activity （必须要有一个背景才能响应返回键）
        popupBottomWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        // 一定设置外部可以触摸，这样点击外部才可以关闭。
        popupBottomWindow.setOutsideTouchable(true);
        popupBottomWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Maps a flip value to the two flags; any value other than 0 to 3 leaves both flags unchanged.
     * Example: 2 sets ishreversal only. Icons are not touched here; they pick up the flags the
     * next time the top popup is built.
     */
    private void checkFlipData(int flipinfo) {
        if(flipinfo == 0) {
            isvreversal = false;
            ishreversal = false;
        }
        else if(flipinfo == 1) {
            isvreversal = true;
            ishreversal = false;
        }
        else if(flipinfo == 2) {
            isvreversal = false;
            ishreversal = true;
        }
        else if(flipinfo == 3) {
            isvreversal = true;
            ishreversal = true;
        }
    }

    /**
     * Bound in initWansViewService and unbound in onDestroy.
     */
    private ServiceConnection wansviewserviceconnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only when the binder comes from WansViewService running in this
            // process.
            WansViewService.WansViewServiceBinder binder = (WansViewService.WansViewServiceBinder)service;
            wansviewservice = binder.getService();
            // The listener is registered before startIPCamera, so replies raised during start
            // already have a receiver.
            wansviewservice.setIPCameraListener(ipcameralistener);
            wansviewservice.startIPCamera(devicemac, playerview);
            // Parameters are requested here only if already connected; otherwise onConnectStatus
            // requests them when the status changes.
            if(wansviewservice.getConnectedStatus()) {
                wansviewservice.getCameraParam();
                wansviewservice.getSDCardInfo();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Receives service callbacks. Replies arrive as raw byte arrays and are decoded by the
     * response classes from the p2p package.
     */
    private WansViewService.OnIPCameraListener ipcameralistener = new WansViewService.OnIPCameraListener() {
        @Override
        public void onConnectStatus(int status) {
            // The status value is ignored: every status change re-requests camera and SD card
            // info. wansviewservice is used without a check because this listener is set only
            // after the reference is assigned.
            wansviewservice.getCameraParam();
            wansviewservice.getSDCardInfo();
        }

        @Override
        public void onGetCameraParamResp(byte[] data) {
            MSG_GET_CAMERA_PARAM_RESP cpresp = new MSG_GET_CAMERA_PARAM_RESP(data);
            cpResolution = cpresp.getnResolution();
            cpBright = cpresp.getnBright();
            cpContrast = cpresp.getnContrast();
            cpSaturation = cpresp.getnSaturation();
            cpMode = cpresp.getnMode();
            cpFlip = cpresp.getnFlip();
            // Only the first IR LED entry is kept.
            cpIRLed = cpresp.getnIRLed()[0];
            cpOSD = cpresp.getbOSD();
            // Resets the flip flags from the camera, so the next popup shows the flip state the
            // camera reported.
            checkFlipData(cpFlip);
        }

        @Override
        public void onPTZControlResp(byte[] data) {

        }

        @Override
        public void onGetSDCardRecParamResp(byte[] data) {
            MSG_GET_SDCARD_REC_PARAM_RESP gsrprresp = new MSG_GET_SDCARD_REC_PARAM_RESP(data);
            int sdcardstate = gsrprresp.getnSDCardStatus();
            // Only SD card status 1 triggers setSDcardInfo, with the fixed arguments 1, 15 and 1;
            // any other status sends nothing.
            if(sdcardstate == 1) {
                wansviewservice.setSDcardInfo(1, 15, 1);
            }
        }

        @Override
        public void onGetUserInfoResp(byte[] data) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        MainDefine.DEBUG_PRINTLN("->In DeviceIPCameraPlayerActivity onRequestPermissionsResult");

        switch (requestCode) {
            case 127:
                // Permission is re-checked rather than read from grantResults. A denial leaves
                // istalk false and the talk icon normal. talkbtn is non-null because only its
                // click handler issues this request.
                if ((ContextCompat.checkSelfPermission(DeviceIPCameraPlayerNewActivity.this, Manifest.permission.RECORD_AUDIO)) == PackageManager.PERMISSION_GRANTED) {
                    istalk = true;
                    talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
                    if(wansviewservice != null) {
                        if (wansviewservice.getConnectedStatus())
                            wansviewservice.setStartTalk();
                    }
                }
                break;
        }
    }
}
