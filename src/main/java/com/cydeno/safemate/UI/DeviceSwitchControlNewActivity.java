/*
 * Shows one switch-control device, picked by the MAC in the launching intent, and lets the user
 * drive up to four switches by pressing and releasing buttons, with a linked IP camera stream
 * shown when one is recorded. Device state lives in the local database: getLocalDatabase copies
 * the device row into fields, and each refresh path reloads that row and redraws the status icons,
 * mode text and signal level. The refresh paths are broadcasts, TCP replies, HTTP results posted
 * through the handler, and returns from settings screens. Commands go through a SendControlCommand
 * that is built only once the TCP service binds, so onTouch ignores touches until then. A
 * background thread polls every 5 or 10 seconds depending on the online value, and isactive and
 * isTouch hold the poll back while the screen is paused or a button is held.
 */
package com.cydeno.safemate.UI;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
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
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.smarteye.WansView.TouchedView;

import glnk.media.AView;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceSwitchControlNewActivity extends BaseUI implements OnClickListener, OnTouchListener{
    /**
     * A command-6 TCP package whose data length equals this value makes the TCP listener start an
     * HTTP fetch of device data; a package of any other length is parsed for switch status
     * directly.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
    /**
     * Switch index written into the second byte of the two-byte control payload built in onTouch,
     * one value per button; the first byte of that payload carries the current mode.
     */
    public static final byte FIRST_SWITCH = 0X01;
    public static final byte SECOND_SWITCH = 0X02;
    public static final byte THIRD_SWITCH = 0X03;
    public static final byte FOURTH_SWITCH = 0X04;

    /**
     * Opened and closed around each query in this class; no method here leaves it open between
     * calls, including the early-return path in checkFirmwareVersion.
     */
    private Database mdatabase;

    /**
     * Created in onCreate on the main thread, so messages posted from network callbacks run their
     * database reload and view refresh on the main thread's looper.
     */
    private DeviceSwitchControlHandler switchcontrolhandler;

    private ReceiveDataManager rcvdatamanager;
    private SystemManager sysManager;
    private SendControlCommand sendcommand;
    /**
     * Null until the TCP service binds; onServiceConnected fills it and then builds sendcommand
     * around it, so any use of sendcommand depends on that bind having finished.
     */
    private TCPBindService switchbindservice;
    //ip camera
    private WansViewService wansviewservice;
    /**
     * Each camera service field is set only in its own onServiceConnected, so a non-null value is
     * what onDestroy and initIpcService test before unbinding that service.
     */
    private WansViewNeyeService wansviewneyeservice;
    private TouchedView ipcview;
    private RelativeLayout videoWindow;
    /**
     * Created in code in initView rather than found in the layout, then passed with videoWindow
     * and the camera did to the second camera service's setVideoView.
     */
    private AView mVideoView = null;

    private RelativeLayout imagelayout;
    private RelativeLayout firstswitchstatuslayout, secondswitchstatuslayout, thirdswitchstatuslayout, fourthswitchstatuslayout;
    private RelativeLayout ipclayout;
    private RelativeLayout editbtnlayout;
    private LinearLayout abovebtnlayout, belowbtnlayout;
    private ImageView firstswitchstatus, secondswitchstatus, thirdswitchstatus, fourthswitchstatus, rssiimage, switchledstatus;
    private TextView modetext, firstswitchstatustxt, secondswitchstatustxt, thirdswitchstatustxt, fourthswitchstatustxt;
    private ImageButton backbtn, firstswitchbtn, secondswitchbtn, thirdswitchbtn, fourthswitchbtn;
    private TextView titletxt;
    private ImageView newlabel;

    /**
     * devicename starts as the intent extra and is replaced by the stored name when the database
     * row exists; the remaining device fields are copied from that row by getLocalDatabase.
     */
    private String devicename;
    private String devicemac;
    private String deviceip;
    private String devicerelatedipc;
    private int devicetype;
    private int deviceproject;
    /**
     * Drives both the first payload byte and the choice of command code in onTouch, and picks the
     * label in refreshDeviceMode.
     */
    private int devicemode;
    /**
     * Chooses the polling path: 1 or 3 sends a local command every 5 seconds, 2 fetches over HTTP
     * every 10 seconds, and any other value only sleeps.
     */
    private int deviceonline;
    private int devicestatus1;
    private int devicestatus2;
    private int devicestatus3;
    private int devicestatus4;
    /**
     * Stored as an int but read as a signed byte in refreshWifiRssi, so a stored 200 is treated as
     * -56.
     */
    private int devicerssi;
    private int deviceversioncode;

    /**
     * Rebuilt on every touch of a switch button; release and cancel reuse the array built in the
     * same onTouch call.
     */
    private byte[] controldata;

    /**
     * Set in onResume and cleared in onPause; the polling thread reads it so that it sends nothing
     * while the screen is in the background.
     */
    private boolean isactive;
    /**
     * Loop condition of the polling thread; clearing it in onDestroy lets the thread exit after
     * its current sleep.
     */
    private boolean statusrefreshflag = false;
    /**
     * Set true by SendRemoteCommand and by each broadcast path whenever deviceonline is not 1.
     */
    private boolean onoffrefreshflag = false;
    /**
     * Set when a TCP package updates the database directly, so that the next 10-second HTTP poll
     * is skipped once and a TCP reply of the short length does not fetch again.
     */
    private boolean skiphttprefreshflag = false;
    /**
     * Stays null until the edit popup is first shown, which is why the result and device-list
     * callbacks check it before dismissing.
     */
    private PopupWindow popupWindow = null;
    private String ipcdid;
    /**
     * Indexed by devicemode minus 1, so modes 1 to 5 map to entries 0 to 4.
     */
    private int[] strmode = {R.string.device_switch_control_switch_mode1,
            R.string.device_switch_control_switch_mode2,
            R.string.device_switch_control_switch_mode3,
            R.string.device_switch_control_switch_mode4,
            R.string.device_switch_control_switch_mode5};

    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; the polling thread skips its refresh
     * while it is true, so a poll does not run during a held press.
     */
    private boolean isTouch = false;
    /**
     * These defaults stay in place when no related camera row is found, so initIpcService then
     * takes the type 8, project 1 path.
     */
    private int ipcType = 8;
    private int ipcProject = 1;
    /**
     * MAC of the camera whose stream was last started; it is compared with devicerelatedipc so a
     * different camera's player is stopped before a new one starts.
     */
    private String playingipcmac;

    /**
     * The init order matters: the intent MAC is needed by the database read, the database read
     * supplies related_ipc for initIpcType, sysManager must exist before initView calls
     * checkFirmwareVersion, and initView must find ipcview and videoWindow before initIpcService
     * binds a camera service.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_switch_control_new);

        getIntentExtra();

        initHandler();
        initDatabase();
        initIpcType();
        initSystemManager();
        initReceiveDataManager();

        initView();
        initTCPService();
        initIpcService();

        initBroadcastReceiver();
        initStatusRefreshThread();
    }

    /**
     * Reads the type, project and did of the related camera from the camera table by its MAC; with
     * no related MAC the defaults stay.
     */
    private void initIpcType(){
        if (devicerelatedipc != null){
            mdatabase.open();
            String[] ipccolumns = {"name", "type", "project",
                    "place", "ip", "status",
                    "did",
                    "username", "password",
                    "online", "push",
                    "rssi", "rssid",
                    "software_version", "version_code"};
            Cursor cursor = mdatabase.queryData("ipcamera_control_device", ipccolumns, "mac", devicerelatedipc);
            // When no row matches, ipcType, ipcProject and ipcdid keep their earlier values.
            if (cursor.moveToFirst()){
                ipcType = cursor.getInt(cursor.getColumnIndex("type"));
                ipcProject = cursor.getInt(cursor.getColumnIndex("project"));
                ipcdid = cursor.getString(cursor.getColumnIndex("did"));
            }
            mdatabase.close();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        stopStatusRefreshThread();
        unbindService(switchbindserviceconn);
        // A camera service field is null when its bind never completed, so only a completed bind
        // is unbound here.
        if (wansviewservice != null){
            unbindService(wansviewserviceconnection);
        }
        if (wansviewneyeservice != null){
            wansviewneyeservice.stop();
            unbindService(wansviewneyeserviceconnection);
        }
        unregisterReceiver(switchReceiveBroadcastReceiver);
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
        if (switchbindservice != null){
            switchbindservice.setTCPServiceListener(sendremotecontrollistener);
        }
    }

    /**
     * Chooses between the two camera players by the related camera's type and project, showing the
     * matching view and hiding the other; any other type or project binds neither service.
     */
    private void initIpcService(){
        if (ipcType == 8 && ipcProject == 1){
            ipcview.setVisibility(RelativeLayout.VISIBLE);
            videoWindow.setVisibility(RelativeLayout.GONE);
            // On a second call, from onActivityResult, an existing binding is released first so
            // that the new bind delivers a fresh onServiceConnected, which starts playback for the
            // current camera.
            if (wansviewservice != null){
                unbindService(wansviewserviceconnection);
            }
            initWansViewService();
        } else if (ipcType == 8 && ipcProject == 2){
            ipcview.setVisibility(RelativeLayout.GONE);
            videoWindow.setVisibility(RelativeLayout.VISIBLE);
            if (wansviewneyeservice != null){
                wansviewneyeservice.stop();
                unbindService(wansviewneyeserviceconnection);
            }
            initWansViewNeyeService();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.device_switch_control_back_btn:
                finish();
                break;
            case R.id.device_switch_control_edit_button_layout:
                startPopUpWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Maps press, release and cancel on the four switch buttons to control commands built from
     * devicemode and, in some modes, the switch's current status. For buttons 1 and 2, modes 1 and
     * 3 send 513 on press; modes 2 and 4 send 512 on press when the status is 1 and 513 otherwise;
     * mode 0 sends 258 without a payload. On release or cancel, mode 1 sends 512 and mode 0 sends
     * 258. Buttons 3 and 4 treat mode 4 like mode 1 and toggle only in mode 2. The third argument
     * is 3 in every call.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches before the TCP service binds are ignored, and false leaves the event to the
        // button itself.
        if (sendcommand == null){
            return false;
        }
        switch (v.getId()) {
            case R.id.device_switch_control_first_switch_button:
                // Payload is [mode, switch]; with devicemode 2 on the first button it becomes {2,
                // 1}.
                controldata = new byte[2];
                controldata[0] = (byte) devicemode;
                controldata[1] = FIRST_SWITCH;

                // The LED image follows the finger: on for the press, off again on release or
                // cancel.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    isTouch = true;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);

                    if (devicemode == 1 ||
                            devicemode == 3) {
                        sendcommand.startSendControlCommand(513, controldata, 3);
                    } else if (devicemode == 2 ||
                            devicemode == 4){
                        // Example: mode 2 with devicestatus1 equal to 1 sends 512 with {2, 1}, and
                        // with status 0 it sends 513; release then sends nothing in this mode.
                        if (devicestatus1 == 1){
                            sendcommand.startSendControlCommand(512, controldata, 3);
                        } else {
                            sendcommand.startSendControlCommand(513, controldata, 3);
                        }
                    } else if (devicemode == 0){
                        // Mode 0 uses the two-argument call without a payload, and the same call
                        // repeats on release and cancel.
                        sendcommand.startSendControlCommand(258, 3);
                    }

                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Release in mode 1 sends 512 with the payload built above, so mode 1 pairs a
                    // 513 on press with a 512 on release.
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    // Cancel is handled the same way as release, so a touch that leaves the button
                    // still sends the closing command and clears isTouch.
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                }
                break;
            case R.id.device_switch_control_second_switch_button:
                controldata = new byte[2];
                controldata[0] = (byte) devicemode;
                controldata[1] = SECOND_SWITCH;

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    isTouch = true;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);

                    if (devicemode == 1 ||
                            devicemode == 3) {
                        sendcommand.startSendControlCommand(513, controldata, 3);
                    } else if (devicemode == 2 ||
                            devicemode == 4){
                        if (devicestatus2 == 1){
                            sendcommand.startSendControlCommand(512, controldata, 3);
                        } else {
                            sendcommand.startSendControlCommand(513, controldata, 3);
                        }
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                }
                break;
            case R.id.device_switch_control_third_switch_button:
                controldata = new byte[2];
                controldata[0] = (byte) devicemode;
                controldata[1] = THIRD_SWITCH;

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    isTouch = true;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);

                    // Unlike buttons 1 and 2, here mode 4 joins modes 1 and 3 in sending 513 on
                    // press, and only mode 2 looks at the stored status.
                    if (devicemode == 1 ||
                            devicemode == 3 ||
                            devicemode == 4) {
                        sendcommand.startSendControlCommand(513, controldata, 3);
                    } else if (devicemode == 2){
                        if (devicestatus3 == 1){
                            sendcommand.startSendControlCommand(512, controldata, 3);
                        } else {
                            sendcommand.startSendControlCommand(513, controldata, 3);
                        }
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    // Mode 4 pairs with mode 1 here, so the third and fourth buttons in mode 4
                    // send 512 on release.
                    if (devicemode == 1 || devicemode == 4){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1 || devicemode == 4){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                }
                break;
            case R.id.device_switch_control_fourth_switch_button:
                controldata = new byte[2];
                controldata[0] = (byte) devicemode;
                controldata[1] = FOURTH_SWITCH;

                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    isTouch = true;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);

                    if (devicemode == 1 ||
                            devicemode == 3 ||
                            devicemode == 4) {
                        sendcommand.startSendControlCommand(513, controldata, 3);
                    } else if (devicemode == 2){
                        if (devicestatus4 == 1){
                            sendcommand.startSendControlCommand(512, controldata, 3);
                        } else {
                            sendcommand.startSendControlCommand(513, controldata, 3);
                        }
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if(event.getAction() == MotionEvent.ACTION_UP){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1 || devicemode == 4){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL){
                    isTouch = false;
                    switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);

                    if (devicemode == 1 || devicemode == 4){
                        sendcommand.startSendControlCommand(512, controldata, 3);
                    } else if (devicemode == 0){
                        sendcommand.startSendControlCommand(258, 3);
                    }
                }
                break;
            default:
                break;
        }

        // Returning false does not consume the event, so the button's own touch handling still
        // runs after the command is sent.
        return false;
    }

    /**
     * Finds the views, attaches listeners, shows two or four switch rows by project, and draws the
     * initial state from the fields loaded by getLocalDatabase.
     */
    private void initView(){
        backbtn = (ImageButton) findViewById(R.id.device_switch_control_back_btn);
        if (backbtn != null){
            backbtn.setOnClickListener(this);
        }
        editbtnlayout = (RelativeLayout) findViewById(R.id.device_switch_control_edit_button_layout);
        if (editbtnlayout != null){
            editbtnlayout.setOnClickListener(this);
        }
        titletxt = (TextView) findViewById(R.id.device_switch_control_title);
        if (titletxt != null){
            // Uses the name from getLocalDatabase when the row exists, otherwise the name from the
            // intent.
            titletxt.setText(devicename.toUpperCase());
        }

        modetext = (TextView) findViewById(R.id.device_switch_control_mode);
        rssiimage = (ImageView) findViewById(R.id.device_switch_control_rssi_image);

        firstswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_first_switch_status_layout);
        secondswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_second_switch_status_layout);
        thirdswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_third_switch_status_layout);
        fourthswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_fourth_switch_status_layout);

        firstswitchstatus = (ImageView) findViewById(R.id.device_switch_control_first_switch_status);
        secondswitchstatus = (ImageView) findViewById(R.id.device_switch_control_second_switch_status);
        thirdswitchstatus = (ImageView) findViewById(R.id.device_switch_control_third_switch_status);
        fourthswitchstatus = (ImageView) findViewById(R.id.device_switch_control_fourth_switch_status);
        firstswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_first_switch_status_text);
        secondswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_second_switch_status_text);
        thirdswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_third_switch_status_text);
        fourthswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_fourth_switch_status_text);
        switchledstatus = (ImageView) findViewById(R.id.device_switch_control_remote_led_status);
        abovebtnlayout = (LinearLayout) findViewById(R.id.device_switch_control_above_button_layout);
        belowbtnlayout = (LinearLayout) findViewById(R.id.device_switch_control_below_button_layout);

        firstswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_first_switch_button);
        if (firstswitchbtn != null){
            firstswitchbtn.setOnTouchListener(this);
        }
        secondswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_second_switch_button);
        if (secondswitchbtn != null){
            secondswitchbtn.setOnTouchListener(this);
        }
        thirdswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_third_switch_button);
        if (thirdswitchbtn != null){
            thirdswitchbtn.setOnTouchListener(this);
        }
        fourthswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_fourth_switch_button);
        if (fourthswitchbtn != null){
            fourthswitchbtn.setOnTouchListener(this);
        }

        // Projects 7, 9, 12, 13 and 14 show two switch rows and only the upper button row;
        // projects 1, 8 and 10 show all four rows and both button rows; other projects keep the
        // layout's own visibility.
        if (deviceproject == 7 ||
                deviceproject == 9 ||
                deviceproject == 12 ||
                deviceproject == 13 ||
                deviceproject == 14){
            firstswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);
            secondswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);
            thirdswitchstatuslayout.setVisibility(RelativeLayout.GONE);
            fourthswitchstatuslayout.setVisibility(RelativeLayout.GONE);

            abovebtnlayout.setVisibility(LinearLayout.VISIBLE);
            belowbtnlayout.setVisibility(LinearLayout.GONE);
        } else if (deviceproject == 1 ||
                deviceproject == 8 ||
                deviceproject == 10){
            firstswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);
            secondswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);
            thirdswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);
            fourthswitchstatuslayout.setVisibility(RelativeLayout.VISIBLE);

            abovebtnlayout.setVisibility(LinearLayout.VISIBLE);
            belowbtnlayout.setVisibility(LinearLayout.VISIBLE);
        }

        ipclayout = (RelativeLayout) findViewById(R.id.device_switch_control_ipcamera_layout);
        ipcview = (TouchedView) findViewById(R.id.device_switch_control_ipcamera_player_view);
        videoWindow = (RelativeLayout) findViewById(R.id.rl_video_window);
        // The view is built here because it is not in the layout; the second camera service
        // receives it later through setVideoView.
        mVideoView = new AView(this);
        mVideoView.setBackgroundColor(Color.BLACK);
        imagelayout = (RelativeLayout) findViewById(R.id.device_switch_control_image_layout);

        // Runs before any camera service has bound, so startIPCameraPlayer does nothing yet and
        // playback starts in onServiceConnected.
        refreshStatusLayout();

        refreshAllDeviceStatus();

        //new edit icon
        newlabel = (ImageView) findViewById(R.id.device_switch_control_edit_new_label);
        if (newlabel != null){
            // The marker appears when the stored latest version for this project is higher than
            // the device's version_code.
            if (checkFirmwareVersion()){
                newlabel.setVisibility(ImageView.VISIBLE);
            } else {
                newlabel.setVisibility(ImageView.GONE);
            }
        }
    }

    /**
     * An empty related_ipc shows the still image; otherwise the camera area is shown and playback
     * is requested.
     */
    private void refreshStatusLayout(){
        if (devicerelatedipc.equals("")){
            ipclayout.setVisibility(RelativeLayout.GONE);
            imagelayout.setVisibility(RelativeLayout.VISIBLE);
        } else {
            ipclayout.setVisibility(RelativeLayout.VISIBLE);
            imagelayout.setVisibility(RelativeLayout.GONE);

            startIPCameraPlayer();
        }
    }

    /**
     * Needs the first camera service to be bound; a different camera still playing is stopped
     * first, then this one starts and becomes playingipcmac.
     */
    private void startIPCameraPlayer(){
        if (!devicerelatedipc.equals("")){
            if (wansviewservice != null){
                if ( playingipcmac != null && !playingipcmac.equals(devicerelatedipc)){
                    wansviewservice.stopIPCPlayer(playingipcmac);
                }
                wansviewservice.startIPCamera(devicerelatedipc, ipcview);
                playingipcmac = devicerelatedipc;
            }
        }
    }

    /**
     * Only name and MAC come from the intent; every other device field comes from the database
     * keyed by that MAC.
     */
    private void getIntentExtra(){
        Intent intent = this.getIntent();
        devicename = intent.getStringExtra("device_name");
        devicemac = intent.getStringExtra("device_mac");
    }

    private void initDatabase(){
        mdatabase = new Database(this);
        getLocalDatabase();
    }

    /**
     * Reloads the device row for devicemac into the fields; it runs on every refresh path so the
     * screen always draws from the database rather than from packet contents.
     */
    private void getLocalDatabase(){
        mdatabase.open();
        String[] columns = {"name", "type", "project",
                "place", "ip", "mode",
                "status1", "status2", "status3",
                "status4", "online", "push",
                "related_ipc", "rssi", "software_version",
                "version_code"};
        Cursor cursor = mdatabase.queryData("switch_control_device", columns, "mac", devicemac);
        // With no matching row the fields keep their old values, which on the first call are the
        // Java defaults of 0 and null.
        if (cursor.moveToFirst()){
            devicename = cursor.getString(cursor.getColumnIndex("name"));
            devicetype = cursor.getInt(cursor.getColumnIndex("type"));
            deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
            deviceip = cursor.getString(cursor.getColumnIndex("ip"));
            devicemode = cursor.getInt(cursor.getColumnIndex("mode"));
            devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));

            devicestatus1 = cursor.getInt(cursor.getColumnIndex("status1"));
            devicestatus2 = cursor.getInt(cursor.getColumnIndex("status2"));
            devicestatus3 = cursor.getInt(cursor.getColumnIndex("status3"));
            devicestatus4 = cursor.getInt(cursor.getColumnIndex("status4"));
            deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
            devicerelatedipc = cursor.getString(cursor.getColumnIndex("related_ipc"));
            deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
        }
        mdatabase.close();
    }

    private void initSystemManager(){
        sysManager = new SystemManager(this);
    }

    private void initReceiveDataManager(){
        rcvdatamanager = new ReceiveDataManager(this);
    }

    private void initHandler(){
        switchcontrolhandler = new DeviceSwitchControlHandler();
    }

    /**
     * Called from onServiceConnected, because SendControlCommand is handed the bound TCP service
     * when it is built.
     */
    private void initSendControlCommand(){
        sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, switchbindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }

    /**
     * Starts one background loop that runs until stopStatusRefreshThread clears the flag; each
     * pass sleeps first, so the first refresh comes 5 or 10 seconds after onCreate.
     */
    private void initStatusRefreshThread(){
        statusrefreshflag = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (statusrefreshflag){
                    // Online values 1 and 3 use the local command path every 5 seconds.
                    if (deviceonline == 1 ||
                            deviceonline == 3){
                        try {
                            Thread.sleep(5*1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = "+isactive);
                        // Sends nothing while the screen is paused or a switch is held, so a poll
                        // never interleaves with a press.
                        if (isactive && !isTouch){
                            sendcommand.startSendControlCommand(1280, 3);
                        }
                    } else if (deviceonline == 2){
                        // Online value 2 uses an HTTP fetch with a longer 10-second interval.
                        try {
                            Thread.sleep(10*1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // A TCP package that already updated the database sets this flag, so this
                        // one HTTP cycle is skipped and the flag is cleared for the next.
                        if (skiphttprefreshflag){
                            MainDefine.DEBUG_PRINTLN("-->Device Switch skip refresh.");
                            skiphttprefreshflag = false;
                        } else {
                            MainDefine.DEBUG_PRINTLN("->Device Switch isactive = "+isactive);
                            // A successful fetch posts message 28, and the handler reloads the
                            // database and redraws on the main thread.
                            if (isactive && !isTouch){
                                HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSwitchControlNewActivity.this, devicemac);
                                httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                                httpgetdevicedata.startHTTPGetDeviceData();
                            }
                        }
                    } else {
                        // Any other online value only waits, so the loop keeps checking in case
                        // the value changes through a broadcast.
                        try {
                            Thread.sleep(5*1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Only clears the flag, so the thread can still finish its current sleep and one more pass
     * after onDestroy.
     */
    private void stopStatusRefreshThread(){
        statusrefreshflag = false;
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed; the connection callback then sets the
     * listener and builds sendcommand.
     */
    private void initTCPService(){
        Intent bindserviceintent = new Intent(DeviceSwitchControlNewActivity.this, TCPBindService.class);
        bindService(bindserviceintent, switchbindserviceconn, Service.BIND_AUTO_CREATE);
    }
    private void initWansViewService(){
        Intent bindintent = new Intent(DeviceSwitchControlNewActivity.this, WansViewService.class);
        bindService(bindintent, wansviewserviceconnection, Service.BIND_AUTO_CREATE);
    }
    private void initWansViewNeyeService(){
        Intent bindintent = new Intent(DeviceSwitchControlNewActivity.this, WansViewNeyeService.class);
        bindService(bindintent, wansviewneyeserviceconnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * Listens for three UDP monitor actions and one network-change action, all handled in
     * switchReceiveBroadcastReceiver.
     */
    private void initBroadcastReceiver(){
        IntentFilter receiverfilter = new IntentFilter();
        receiverfilter.addAction("udp_monitor_receive_control_status");
        receiverfilter.addAction("udp_monitor_receive_setting_status");
        receiverfilter.addAction("udp_monitor_receive_scan_information");
        receiverfilter.addAction("check_network_status_change");
        // RECEIVER_EXPORTED lets broadcasts from outside the app reach this receiver, so it
        // accepts these actions from any sender.
        registerReceiver(switchReceiveBroadcastReceiver, receiverfilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Redraws switch icons, mode text and signal level from the current fields; callers run
     * getLocalDatabase first.
     */
    private void refreshAllDeviceStatus(){
        refreshDeviceStatus();
        refreshDeviceMode();
        refreshWifiRssi();
    }

    /**
     * Values other than 0 or 1 match no case, so that icon keeps its previous image.
     */
    private void refreshDeviceStatus(){
        switch (devicestatus1){
            case 0:
                firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
                break;
            case 1:
                firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
                break;
        }
        switch (devicestatus2){
            case 0:
                secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
                break;
            case 1:
                secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
                break;
        }
        switch (devicestatus3){
            case 0:
                thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
                break;
            case 1:
                thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
                break;
        }
        switch (devicestatus4){
            case 0:
                fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
                break;
            case 1:
                fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
                break;
        }
    }

    /**
     * Modes 1 to 5 pick from strmode, so mode 3 shows the mode3 string; mode 7 reuses the mode2
     * string. Project 5 hides the text only when the mode matched neither branch, and any other
     * mode shows the unknown label.
     */
    private void refreshDeviceMode(){
        if (devicemode >= 1 &&
                devicemode <= 5){
            modetext.setText
                    (getResources().getString(R.string.device_switch_control_switch_mode) +
                            getResources().getString(strmode[devicemode-1]));
        } else if (devicemode == 7){
            modetext.setText
                    (getResources().getString(R.string.device_switch_control_switch_mode) +
                            getResources().getString(R.string.device_switch_control_switch_mode2));
        } else if (deviceproject == 5){
            // INVISIBLE keeps the text's space in the layout while hiding it.
            modetext.setVisibility(TextView.INVISIBLE);
        } else {
            modetext.setText
                    (getResources().getString(R.string.device_switch_control_switch_mode) +
                            getResources().getString(R.string.device_switch_control_switch_mode_unknown));
        }
    }

    /**
     * Casting to byte turns stored values above 127 into negatives, so 200 becomes -56 and shows
     * level 4, while 180 becomes -76, which lies between -85 and -74 and shows level 2.
     */
    private void refreshWifiRssi(){
        if ((byte)devicerssi >= -63){
            rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
        } else if ((byte)devicerssi >= -74 &&
                (byte)devicerssi < -63){
            rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
        } else if ((byte)devicerssi >= -85 &&
                (byte)devicerssi < -74){
            rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
        } else if ((byte)devicerssi < -85){
            rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
        }
    }

    /**
     * Rereads just the name column, used after the basic settings screen returns.
     */
    private void refreshDeviceName(){
        mdatabase.open();
        Cursor cursor = mdatabase.queryData("switch_control_device", "name", "mac", devicemac);
        if (cursor.moveToFirst()){
            devicename = cursor.getString(cursor.getColumnIndex("name"));
        }
        mdatabase.close();
        titletxt.setText(devicename.toUpperCase());
    }


    /**
     * Recomputes the new-version marker after returning from basic settings.
     */
    private void refreshFirmwareVersion(){
        MainDefine.DEBUG_PRINTLN("->switch refresh firmware version.");
        if (checkFirmwareVersion()){
            newlabel.setVisibility(ImageView.VISIBLE);
        } else {
            newlabel.setVisibility(ImageView.GONE);
        }
    }

    /**
     * Maps device type 7 and the project to a column in the version table, reads that column for
     * the current account, and returns true when the stored value is higher than
     * deviceversioncode; example: stored 12 against device 10 gives true, and 10 against 10 gives
     * false.
     */
    private boolean checkFirmwareVersion(){
        boolean flag = false;
        mdatabase.open();
        String versionproject = "";
        if (devicetype == 7 && deviceproject == 3){
            versionproject = "yet401_version";
        } else if (devicetype == 7 && deviceproject == 2){
            versionproject = "yet402_version";
        } else if (devicetype == 7 && deviceproject == 4){
            versionproject = "yet402t_version";
        } else if (devicetype == 7 && deviceproject == 5){
            versionproject = "yetsc403_version";
        } else if (devicetype == 7 && deviceproject == 6){
            versionproject = "yet402jy_version";
        } else if (devicetype == 7 && deviceproject == 1){
            versionproject = "yet404_version";
        } else if (devicetype == 7 && deviceproject == 7){
            versionproject = "yet404_2_version";
        } else if (devicetype == 7 && deviceproject == 8){
            versionproject = "yet404_3_version";
        } else if (devicetype == 7 && deviceproject == 10){
            versionproject = "yet404_3_s36_version";
        } else if (devicetype == 7 &&
                (deviceproject == 9 ||
                        deviceproject == 12 ||
                        deviceproject == 13 ||
                        deviceproject == 14)){
            versionproject = "yet402_3_version";
        } else {
            // Types or projects with no mapped column close the database and report no update
            // without querying.
            mdatabase.close();
            return false;
        }
        // The version row is keyed by the account from SystemManager, so each account sees its own
        // stored versions.
        Cursor cursor = mdatabase.queryData("device_version_table", versionproject,
                "user_account", sysManager.getSharedCurrentAccount());
        if (cursor != null){
            if (cursor.moveToFirst()){
                int version = cursor.getInt(cursor.getColumnIndex(versionproject));
                // A missing row, or a stored value not above the device's, leaves flag false.
                if (version > deviceversioncode){
                    flag = true;
                }
            }
        }
        mdatabase.close();
        return flag;
    }

    /**
     * Inflates a view whose only role is to serve as the parent passed to showAtLocation.
     */
    private void startPopUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.activity_device_switch_control, null);

        showPopUpWindow(popview);
    }

    /**
     * Builds the full-screen edit popup: basic settings, advanced settings, device information and
     * delete, each gated by account type where shown, with results returning through
     * onActivityResult codes 115, 117 and 116.
     */
    private void showPopUpWindow(View parent){
        View popupwindow = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        // The final true makes the popup focusable, so it takes key and touch input while it is
        // open.
        popupWindow = new PopupWindow(popupwindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);

        // Returning false lets every touch reach the popup's own views.
        popupWindow.setTouchInterceptor(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // A background drawable is set together with outside-touchable so that touches outside the
        // content dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);

        LinearLayout spacelayout = (LinearLayout) popupwindow.findViewById(R.id.device_edit_pop_space);
        spacelayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        RelativeLayout basiclayout = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_basic_setting);
        basiclayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account type 0 may open settings, type 1 gets a warning dialog, and any other
                // value does nothing.
                if (sysManager.getSharedAccountType() == 0){
                    Intent intent = new Intent();
                    intent.setClass(DeviceSwitchControlNewActivity.this, DeviceBasicSettingActivity.class);
                    intent.putExtra("device_mac", devicemac);
                    intent.putExtra("device_type", devicetype);
                    intent.putExtra("device_project", deviceproject);
                    // Request code 115 makes onActivityResult reload the row, the camera type, the
                    // name and the firmware marker.
                    startActivityForResult(intent, 115);
                } else if (sysManager.getSharedAccountType() == 1){
                    CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewActivity.this);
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
        // Shows the new-version text in the popup by the same check used for the marker on the
        // main screen.
        RelativeLayout versionnewtxt = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if (versionnewtxt != null){
            if (checkFirmwareVersion()){
                versionnewtxt.setVisibility(RelativeLayout.VISIBLE);
            } else {
                versionnewtxt.setVisibility(RelativeLayout.GONE);
            }
        }

        // Only these projects get a working advanced-settings entry; every other project keeps the
        // entry with greyed text and no click listener.
        if (deviceproject == 7 ||
                deviceproject == 8 ||
                deviceproject == 10 ||
                deviceproject == 9 ||
                deviceproject == 12 ||
                deviceproject == 13 ||
                deviceproject == 14){
            RelativeLayout advancedsettinglayout = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_advanced_setting);
            advancedsettinglayout.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
            advancedsettinglayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sysManager.getSharedAccountType() == 0){
                        Intent intent = new Intent();
                        intent.setClass(DeviceSwitchControlNewActivity.this, DeviceSwitchAdvancedActivity.class);
                        intent.putExtra("device_mac", devicemac);
                        intent.putExtra("device_type", devicetype);
                        startActivityForResult(intent, 117);
                    } else if (sysManager.getSharedAccountType() == 1){
                        CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewActivity.this);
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
        } else {
            // No click listener is set here, so tapping the greyed entry does nothing.
            RelativeLayout advancedsettinglayout = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_advanced_setting);
            advancedsettinglayout.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
            TextView advancedsettingtext = (TextView) popupwindow.findViewById(R.id.device_edit_pop_advanced_setting_txt);
            advancedsettingtext.setTextColor(getResources().getColor(R.color.base_text_disable));
        }

        RelativeLayout deviceinfolayout = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_device_information);
        deviceinfolayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(DeviceSwitchControlNewActivity.this, DeviceInformationActivity.class);
                intent.putExtra("device_mac", devicemac);
                intent.putExtra("device_type", devicetype);
                intent.putExtra("device_project", deviceproject);
                // Request code 116 only dismisses the popup on return.
                startActivityForResult(intent, 116);
            }
        });
        RelativeLayout deletedevicelayout = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_delete_device);
        deletedevicelayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account type 0 goes to the delete confirmation; type 1 gets a refusal dialog;
                // any other value does nothing.
                if (sysManager.getSharedAccountType() == 0){
                    deleteSwitchDevice();
                } else if (sysManager.getSharedAccountType() == 1){
                    CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewActivity.this);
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

        // The popup is centered relative to the inflated view's window, with zero offsets.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation with the device name inserted in the message; OK starts the HTTP
     * delete, and Cancel closes both the dialog and the popup.
     */
    private void deleteSwitchDevice(){
        CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewActivity.this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) +
                devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                // The delete listener continues the sequence: it sends command 256 and reloads the
                // device list before closing this screen.
                HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceSwitchControlNewActivity.this, devicemac);
                httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                httpdeletedevice.startHTTPDeleteDevice();
            }
        });
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                // The popup is dismissed only on cancel; on OK it stays until the device list
                // reloads.
                dialog.dismiss();
                popupWindow.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Each request code matches an entry in the edit popup and decides how much state is reloaded
     * when that screen returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 115){
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            // After basic settings the related camera can differ, so the row, camera type, name,
            // marker, layout and camera binding are all redone in that order.
            getLocalDatabase();
            initIpcType();
            refreshDeviceName();
            refreshFirmwareVersion();
            refreshStatusLayout();
            initIpcService();
        } else if (requestCode == 117){
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            // After advanced settings only the row and the drawn status need reloading.
            getLocalDatabase();
            refreshAllDeviceStatus();
        } else if (requestCode == 116){
            // Device information changes nothing here, so only the popup closes.
            if (popupWindow != null){
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Receives the TCP service after bindService; the disconnect callback leaves switchbindservice
     * and sendcommand in place.
     */
    private ServiceConnection switchbindserviceconn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            TCPBindService.TCPBinderService temp = (TCPBindService.TCPBinderService) service;
            switchbindservice = temp.getService();
            // Attaches the listener as soon as the service exists, since onResume ran before the
            // bind completed and found it null.
            switchbindservice.setTCPServiceListener(sendremotecontrollistener);
            // sendcommand needs switchbindservice, so it is built here and not in onCreate.
            initSendControlCommand();
        }
    };

    /**
     * Receives the first camera service and starts the related camera in ipcview.
     */
    private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WansViewService.WansViewServiceBinder bind = (WansViewService.WansViewServiceBinder) service;
            wansviewservice = bind.getService();

            // Stops the previously played camera only when it differs from the one about to start.
            if (playingipcmac != null){
                if (!playingipcmac.equals(devicerelatedipc)){
                    wansviewservice.stopIPCPlayer(playingipcmac);
                }
            }
            // Playback starts here rather than in refreshStatusLayout on first load, because the
            // service was not yet bound then.
            wansviewservice.startIPCamera(devicerelatedipc, ipcview);
            playingipcmac = devicerelatedipc;
        }
    };
    /**
     * Receives the second camera service and hands it the video container, the AView and the
     * camera did.
     */
    private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WansViewNeyeService.WansViewServiceBinder bind = (WansViewNeyeService.WansViewServiceBinder) service;
            wansviewneyeservice = bind.getService();

            // When a different camera was playing, the service is stopped before the new view is
            // set.
            if (playingipcmac != null){
                if (!playingipcmac.equals(devicerelatedipc)){
                    wansviewneyeservice.stop();
                }
            }
            // The did comes from initIpcType; if no camera row was found it is still null here.
            wansviewneyeservice.setVideoView(DeviceSwitchControlNewActivity.this,
                    videoWindow, mVideoView, ipcdid, false);
            playingipcmac = devicerelatedipc;
        }
    };

    /**
     * Reacts to UDP status, scan and network-change broadcasts by reloading state and, where
     * sendcommand exists, refreshing its network status.
     */
    private BroadcastReceiver switchReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null){
                if (intent.getAction().equals("udp_monitor_receive_control_status") ||
                        intent.getAction().equals("udp_monitor_receive_setting_status")){
                    getLocalDatabase();
                    refreshAllDeviceStatus();

                    // Any online value other than 1 sets the flag; a value of 1 clears it.
                    onoffrefreshflag = deviceonline != 1 ? true : false;

                    MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = "+deviceonline);
                } else if (intent.getAction().equals("udp_monitor_receive_scan_information")){
                    getLocalDatabase();
                    refreshAllDeviceStatus();

                    onoffrefreshflag = deviceonline != 1 ? true : false;

                    // sendcommand may not exist yet if the TCP service has not bound, hence the
                    // null check.
                    if (sendcommand != null){
                        sendcommand.refreshNetworkStatus();
                    }

                    MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = "+deviceonline);
                } else if (intent.getAction().equals("check_network_status_change")){
                    // Reads only the online column, so other fields keep their last loaded values.
                    mdatabase.open();
                    Cursor cursor = mdatabase.queryData("switch_control_device", "online", "mac", devicemac);
                    if (cursor.moveToFirst()){
                        deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
                        onoffrefreshflag = deviceonline != 1 ? true : false;
                    }
                    mdatabase.close();

                    if (sendcommand != null){
                        sendcommand.refreshNetworkStatus();
                        sendcommand.sendRemoteHeartBeat();
                    }
                    MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = "+deviceonline);

                    // Shows the no-network toast only when the status extra is -1 and the count
                    // extra is at least 3; with a count of 2 nothing is shown.
                    if (intent.getIntExtra("network_status", 0) == -1){
                        if (intent.getIntExtra("num_", 0) >= 3){
                            MainDefine.toastNoNetwork(DeviceSwitchControlNewActivity.this);
                        }
                    }
                }
            }
        }
    };

    /**
     * Runs on the main thread, where it was created; only message 28 has a case, which reloads the
     * row and redraws everything.
     */
    public final class DeviceSwitchControlHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Posted by the HTTP device-data listener after a successful fetch, which has
                // already updated the database.
                case 28:
                    getLocalDatabase();
                    refreshAllDeviceStatus();
                    break;
            }
        }
    }

    /**
     * Listener given to SendControlCommand in initSendControlCommand; a successful send needs no
     * action here.
     */
    private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
        @Override
        public void SendCommandSuccess(UDPPackageParse udppackage) {
        }

        @Override
        public void SendCommandTimeout() {
            // Message.obtain reuses a pooled message bound to the handler, and sendToTarget queues
            // it.
            Message msg = Message.obtain(switchcontrolhandler);
            msg.what = 27;
            msg.sendToTarget();
        }

        @Override
        public void SendRemoteCommand() {
            // Marks that a command went out over the remote path.
            onoffrefreshflag = true;
        }
    };

    /**
     * Handles TCP packages from the bound service; only command 6 is acted on.
     */
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveTimeout() {

        }

        @Override
        public void TCPReceiveData(TCPPackageParse tcppackage) {
            // A package of the short length triggers an HTTP fetch; longer packages carry status
            // that is written straight to the database.
            if (tcppackage.getCommand() == 6){
                if (tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH){
                    // While a direct TCP update is pending, the HTTP fetch is skipped because the
                    // database already holds newer status.
                    if (!skiphttprefreshflag){
                        HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSwitchControlNewActivity.this, devicemac);
                        httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
                        httpgetdevicedata.startHTTPGetDeviceData();
                    }
                } else {
                    // The parsed status is written to the database first, and the screen then
                    // reads it back instead of using the packet directly.
                    boolean refreshflag = rcvdatamanager.updateAllStatusToDatabase(null, tcppackage.getUDPPackageData());
                    if (refreshflag){
                        // Setting this makes the polling thread skip its next HTTP cycle, since
                        // the TCP data already updated the row.
                        skiphttprefreshflag = true;
                        getLocalDatabase();
                        // Only the switch icons are redrawn here; mode text and signal level wait
                        // for a full refresh.
                        refreshDeviceStatus();
                    }
                }
            }
        }
    };

    /**
     * HTTP fetch results; success hands the redraw to the main-thread handler, and failure leaves
     * the screen as it is.
     */
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataSuccess() {
            // The fetch callback is not assumed to run on the main thread, so the redraw goes
            // through the handler.
            Message msg = Message.obtain(switchcontrolhandler);
            msg.what = 28;
            msg.sendToTarget();
        }

        @Override
        public void onHttpGetDeviceDataFailed() {

        }
    };

    /**
     * Runs after the HTTP delete finishes and continues the sequence started in
     * deleteSwitchDevice.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
        @Override
        public void onHttpDeleteDeviceFinish() {
            // Sends command 256 through sendcommand before reloading the device list.
            sendcommand.startSendControlCommand(256, 3);
            // Reloads all devices using the current connection type from NetworkDetector; the
            // result listener closes this screen.
            HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceSwitchControlNewActivity.this);
            httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSwitchControlNewActivity.this));
        }
    };

    /**
     * Both a device list and an empty list close the popup and finish this screen, because the
     * device no longer exists.
     */
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> devicelist) {
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if (popupWindow != null){
                popupWindow.dismiss();
            }
            finish();
        }

        // On failure the screen and popup stay open.
        @Override
        public void onHttpGetAllDevicesFailed() {

        }
    };
}
