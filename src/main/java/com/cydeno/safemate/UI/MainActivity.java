/*
 * Runs the main screen after login. A tab bar swaps home, device, place and setting fragments into
 * one content area, while a full-screen wait popup covers the screen until start-up data has
 * loaded. onCreate starts eight HTTP fetches, binds a TCP service and a network-check service, and
 * registers a broadcast receiver. Their callbacks report back by posting numbered messages to
 * MainPageHandler. Message 1 is a gate that opens only once the device list, the place list and a
 * TCP reply with command 2 have all arrived. Message 2, posted 30 seconds after start, shows a
 * timeout dialog if the gate has not opened by then.
 */
package com.cydeno.safemate.UI;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDownloadImageFile;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetAllPlaces;
import com.cydeno.safemate.HTTP.HTTPGetAllSubordinate;
import com.cydeno.safemate.HTTP.HTTPGetDeviceLinkage;
import com.cydeno.safemate.HTTP.HTTPGetOperationTimer;
import com.cydeno.safemate.HTTP.HTTPGetRemoteController;
import com.cydeno.safemate.HTTP.HTTPGetSubordinateDevice;
import com.cydeno.safemate.HTTP.HTTPGetSystemMessage;
import com.cydeno.safemate.HTTP.HTTPGetUpdateInformation;
import com.cydeno.safemate.HTTP.HTTPGetUserData;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetAllPlacesListener;
import com.cydeno.safemate.Interface.HTTPGetAllSubAccountListener;
import com.cydeno.safemate.Interface.HTTPGetOperationTimerListener;
import com.cydeno.safemate.Interface.HTTPGetSubordinateDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetSystemMessageListener;
import com.cydeno.safemate.Interface.HTTPGetUpdateInformationListener;
import com.cydeno.safemate.Interface.HTTPGetUserDataListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SettingFragmentListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.FirmwareUpdate;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.CheckNetworkService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseUI implements View.OnClickListener {
    private final static String TAG = "MainActivity";

    /**
     * Static, so the double-press state belongs to the class rather than to one activity instance.
     * It is true while the 4-second window after a first back press is open.
     */
    private static boolean keybackflag = false;

    private LinearLayout hometab;
    private ImageView    homeicon;

    private LinearLayout devicetab;
    private ImageView    deviceicon;

    private LinearLayout placetab;
    private ImageView    placeicon;

    private RelativeLayout        settingtab;
    private ImageView             settingicon;
    private ImageView             newlabel;
    private RelativeLayout        noticebtn;
    private ImageView             noticelabel;
    private TextView              maintitle;
    
    /**
     * Used only to schedule and cancel backRunnable for the double-press exit.
     */
    private Handler               backhandler;

    private SystemManager         sysManager;

    private Database mdatabase;       // 数据库

    /**
     * Created in initHandler. Every listener below calls Message.obtain(mainpagehandler), so
     * onCreate must run initHandler before any fetch, service or timeout is started.
     */
    private MainPageHandler  mainpagehandler = null;

    private SendControlCommand      sendcommand;

    private JSONParser              jsonparser  = new JSONParser();

    /**
     * The three gate flags. Each is set only by its own source: the device listener, the place
     * listener, or a TCP command 2. The gate in message 1 clears all three together once they are
     * all true.
     */
    private boolean                 httpdeviceflag = false;
    private boolean                 httpplaceflag  = false;
    private boolean                 tcpregisterflag = false;

    /**
     * Stays true from initCheckTimeOut until the gate opens. Message 2 reads it to decide whether
     * the 30-second timeout dialog is due.
     */
    private boolean                 timeoutflag  = true;

    private View                    rootview;
    
    private PopupWindow             popupWindow = null;
    /**
     * Stays true until the popup has been shown once or the gate has opened. If the gate opens
     * before the window first gains focus, the popup is never shown.
     */
    private boolean                 popflag = true;

    /**
     * Closes the double-press window 4 seconds after the first back press, so a later press starts
     * over with a new toast.
     */
    private Runnable backRunnable = new Runnable() {

        @Override
        public void run() {
            keybackflag = false;
        }
    };

    /**
     * Handles two actions registered in initBroadcastReceiver: screen unlock and a custom
     * control-status action.
     */
    private BroadcastReceiver screenBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On unlock, a fresh device fetch is started with the current connection type. No
            // listener is set on this instance, unlike the one in initUserDataFromHTTPServer, so
            // this fetch neither calls getdevicelistener nor sets httpdeviceflag.
            if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {         // 当用户解锁后刷新设备列表
                HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(MainActivity.this);
                httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(MainActivity.this));
            }

            // The home list is refreshed only while the home fragment is on screen. After another
            // tab has replaced it, isVisible returns false and the broadcast is ignored.
            if (intent.getAction().equals("udp_monitor_receive_control_status")) {
                if (fragmenthome != null && fragmenthome.isVisible()) {
                    fragmenthome.refreshListView();
                }
            }
        }
    };

    /**
     * Receives the device list fetched at start-up. It sets the first gate flag, then starts
     * follow-up fetches for certain device kinds.
     */
    private HTTPGetAllDevicesListener getdevicelistener = new HTTPGetAllDevicesListener() {

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>>  list) {
            // The flag is set and the gate message queued before the loop below. This means the
            // gate does not wait on the linkage or remote-controller fetches, which never report
            // back to this class.
            httpdeviceflag = true;
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();

            int project = 0;
            int type    = 0;
            String mac  = "";

            if (list != null) {
                if (list.size() > 0) {
                    for (HashMap<String, Object> map : list) {
                        // Each map must hold a String under mac and Integers under type and
                        // project. A missing type or project would throw a NullPointerException
                        // when unboxed into the int locals.
                        mac = (String) map.get("mac");
                        type = (Integer) map.get("type");
                        project = (Integer) map.get("project");

                        // Example: type 1 with project 1 starts a linkage fetch, once for each
                        // such device and without the mac. Type 1 with project 12 starts a
                        // remote-controller fetch for that mac. Type 1 with project 14, or any
                        // device whose type is not 1, starts nothing.
                        if (type == 1 && project == 1) {
                            HTTPGetDeviceLinkage http_get_device_linkage = new HTTPGetDeviceLinkage(MainActivity.this);
                            http_get_device_linkage.startHTTPGetDeviceLinkage();
                        }

                        else if (type == 1 && (project == 5 || project == 6 || project == 7 || project ==8 || project == 9 || project == 10 || project == 11 || project == 12 || project == 13 || project == 15 || project == 16 || project == 17) ) 
                        {
                            HTTPGetRemoteController http_get_remote_controller = new HTTPGetRemoteController(MainActivity.this);
                            http_get_remote_controller.startHTTPGetRemoteController(mac);
                        }
                    }
                }
            }
        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            // An account with no devices still counts as device data having arrived, so the gate
            // can open without a device list.
            httpdeviceflag = true;

            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }
    };

    private HTTPGetAllPlacesListener getplacelistener = new HTTPGetAllPlacesListener() {

        @Override
        public void onHttpGetAllPlacesSuccess() {
            // This is the second gate flag. Custom place images are requested only after a
            // successful place fetch, from the rows then found in the place_type table.
            httpplaceflag  = true;

            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();

            downloadCustomPlaceImages();
        }

        @Override
        public void onHttpGetAllPlacesFailed() {

        }
    };
    
    private HTTPGetUserDataListener getuserdatalistener = new HTTPGetUserDataListener() {

        @Override
        public void onHttpGetUserDataSuccess() {
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
            
            // 下载用户头像
            downloadCustomProfilePhotoImages();
        }

        @Override
        public void onHttpGetUserDataFailed() {

        }
    };

    private HTTPGetAllSubAccountListener getsubsitelistener = new HTTPGetAllSubAccountListener() {

        @Override
        public void onHttpGetAllSubAccountFinish() {
            // Sub-account data is not part of the gate either. The finish callback only re-runs
            // the gate check.
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }
    };
    
    private HTTPGetOperationTimerListener getoperationtimerlistener = new HTTPGetOperationTimerListener() {
        
        @Override
        public void onHttpGetOperationTimerFinish() {
            // Operation-timer data only re-runs the gate check and sets no flag.
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }
    };

    private HTTPGetUpdateInformationListener getapplicationlistener = new HTTPGetUpdateInformationListener() {

        @Override
        public void onHttpGetUpdateInformationSuccess(String version, int version_code, String download_url) {
            if (newlabel != null) {
           		// The badge shows if either the app or any device firmware has an update.
           		if (checkApplicationVersionUpdate() || FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)) {
           			newlabel.setVisibility(View.VISIBLE);
           		}
           		else {
           			newlabel.setVisibility(View.GONE);
           		}
            }
        }

        @Override
        public void onHttpGetUpdateInformationFailed() {

        }
    };

    private HTTPGetSystemMessageListener getsystemmessagelistener = new HTTPGetSystemMessageListener() {

        @Override
        public void onHttpGetSystemMessageSuccess() {
            // Message 1 here only re-runs the gate check and sets no flag.
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }

        @Override
        public void onHttpGetSystemMessageFailed() {
            // Unlike the other failure callbacks, a failed system-message fetch still re-runs the
            // gate check, so this failure does not hold the gate back.
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }

        @Override
        public void onHttpGetSystemMessageRefresh() {
            Message message = Message.obtain(mainpagehandler);
            // Message 3 refreshes the visible home list without touching the gate flags.
            message.what = 3;
            message.sendToTarget();
        }
    };

    private HTTPGetSubordinateDeviceListener getsubordinatedevicelistener = new HTTPGetSubordinateDeviceListener() {

        @Override
        public void onHttpGetSubordinateDeviceSuccess() {
            // Subordinate-device data only re-runs the gate check.
            Message message = Message.obtain(mainpagehandler);
            message.what = 1;
            message.sendToTarget();
        }

        @Override
        public void onHttpGetSubordinateDeviceFailed() {

        }
    };

    /**
     * TCP 服务
     */
    private TCPBindService          bindtcpservice;

    /**
     * Once bound, the TCP client is started and this activity's listener is attached. That
     * listener is the only path by which tcpregisterflag becomes true.
     */
    private ServiceConnection       bindtcpserviceconn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MainDefine.DEBUG_PRINTLN("-->In onServiceConnected");
            TCPBindService.TCPBinderService   binder = (TCPBindService.TCPBinderService)service;
            // This assignment is what lets onDestroy stop the client. If the service never
            // connects, the field stays null and the stop is skipped.
            bindtcpservice = binder.getService();
            bindtcpservice.startTCPClient();       // 启动TCP服务
            bindtcpservice.setTCPServiceListener(tcpremotecontrollistener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            MainDefine.DEBUG_PRINTLN("-->In onServiceDisconnected");
        }
    };

    /**
     *  TCP 接收指令成功
     */
    private TCPServiceListener tcpremotecontrollistener = new TCPServiceListener() {

        @Override
        public void TCPReceiveData(TCPPackageParse tcppackage) {
            MainDefine.DEBUG_PRINTLN("-->In MainActivity TCPReceiveData command = " + (int) tcppackage.getCommand());
            // Command 2 is the only TCP command this class reacts to. It sets the third gate flag
            // and re-runs the gate check. Every other command is only logged.
            if (tcppackage.getCommand() == 2) {
                MainDefine.DEBUG_PRINTLN("-->In MainActivity TCPReceiveData.");      // 调试模式
                tcpregisterflag = true;

                Message message = Message.obtain(mainpagehandler);
                message.what = 1;
                message.sendToTarget();
            }
        }

        @Override
        public void TCPReceiveTimeout() {

        }
    };

    /**
     * 绑定网络检测服务CheckNetworkService
     */
    private CheckNetworkService bindchecknetworkservice;

    private ServiceConnection   bindchecknetworkserviceconn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CheckNetworkService.CheckNetworkBinderService binder = (CheckNetworkService.CheckNetworkBinderService)service;
            bindchecknetworkservice = binder.getService();
            // Network checking starts as soon as the service binds. This activity takes no further
            // part in it.
            bindchecknetworkservice.startCheckNetwork();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 设置监听器
     */
    private SettingFragmentListener settingfragmentlistener = new SettingFragmentListener() {

        @Override
        public void onSettingFragmentRefresh() {
        	// Called by the setting fragment so the tab-bar badge follows any change the fragment
        	// makes. It uses the same test as onResume and initView.
        	if (checkApplicationVersionUpdate() || FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)) {
        		newlabel.setVisibility(View.VISIBLE);
        	}
        	else {
        		newlabel.setVisibility(View.GONE);
        	}
        }
    };

    /**
     * Fragment
     */
    private MainHomeFragment        fragmenthome;
    private MainDeviceFragment      fragmentdevice;
    private MainPlaceFragment       fragmentplace;
    private MainSettingFragment     fragmentsetting;
    
    /**
     * Posted to mainpagehandler by initCheckTimeOut. It sends message 2 so that the timeout
     * decision is made in the same switch that reads timeoutflag.
     */
    private Runnable checktimeoutrunable = new Runnable() {

        @Override
        public void run() {
            Message message = Message.obtain(mainpagehandler);
            message.what = 2;
            message.sendToTarget();
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters here. The system manager and database must exist before initView, which
        // computes the badge from both. The handler must exist before the HTTP fetches, service
        // bindings and timeout post to it. The views must exist before setDefaultFragment sets the
        // title and icons.
        initLoginStatus();
        initSystemManager();
        initDatabase();
        initHandler();
        initView();
        setDefaultFragment();
        initUserDataFromHTTPServer();
        initUserDataToHTTPServer();
        initTCPService();
        initCheckNetworkService();
        initBroadcastReceiver();
        initCheckTimeOut();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // The badge is recomputed on every resume, for example after returning from a screen that
        // installed an update or changed device firmware data.
        if (checkApplicationVersionUpdate() || FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)) {
    		newlabel.setVisibility(View.VISIBLE);
    	}
    	else {
    		newlabel.setVisibility(View.GONE);
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is stopped only if onServiceConnected has already run. Both bindings from
        // onCreate are then released, and the receiver registered in initBroadcastReceiver is
        // removed.
        if (bindtcpservice != null) bindtcpservice.stopTCPClient();        // 终止TCP客户端
        unbindService(bindtcpserviceconn);     // 解除服务绑定
        unbindService(bindchecknetworkserviceconn);
        unregisterReceiver(screenBroadcastReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at 0 s shows the toast and schedules a reset for 4 s. A second press at
        // 2 s cancels the reset and finishes the activity. A second press at 5 s comes after the
        // reset, so it shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!keybackflag) {
                Toast.makeText(this, R.string.main_activity_press_again_message, Toast.LENGTH_LONG).show();
                keybackflag = true;
                backhandler.postDelayed(backRunnable, 4000);
            }
            else {
                keybackflag = false;
                backhandler.removeCallbacks(backRunnable);
                finish();
            }

        }

        // Returns false for every key, including back, and super.onKeyDown is never called.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_bar_home:
                setMainHomeFragment();
                break;
            case R.id.main_tab_bar_device:
                setMainDeviceFragment();
                break;
            case R.id.main_tab_bar_place:
                setMainPlaceFragment();
                break;
            case R.id.main_tab_bar_setting:
                setMainSettingFragment();
                break;
            case R.id.main_system_notice_btn:
                Intent mainsystemnoticeintent = new Intent();
                mainsystemnoticeintent.setClass(MainActivity.this, MainSystemNoticeActivity.class);
                // Request code 126 is matched in onActivityResult, which refreshes the notice
                // badge when the notice screen returns.
                MainActivity.this.startActivityForResult(mainsystemnoticeintent, 126);
                break;
        }
    }

    /**
     * Only the clickable containers and the badge are null-checked. The title and the four icons
     * are used directly by the fragment-switching methods.
     */
    private void initView() {
        maintitle = (TextView) findViewById(R.id.main_title);

        hometab = (LinearLayout) findViewById(R.id.main_tab_bar_home);
        if (hometab != null)  hometab.setOnClickListener(this);
        homeicon = (ImageView) findViewById(R.id.main_tab_bar_home_image);

        devicetab = (LinearLayout) findViewById(R.id.main_tab_bar_device);
        if (devicetab != null) devicetab.setOnClickListener(this);
        deviceicon = (ImageView) findViewById(R.id.main_tab_bar_device_image);

        placetab = (LinearLayout) findViewById(R.id.main_tab_bar_place);
        if (placetab != null) placetab.setOnClickListener(this);
        placeicon = (ImageView) findViewById(R.id.main_tab_bar_place_image);

        settingtab = (RelativeLayout) findViewById(R.id.main_tab_bar_setting);
        if (settingtab != null) settingtab.setOnClickListener(this);
        settingicon = (ImageView) findViewById(R.id.main_tab_bar_setting_image);
        newlabel = (ImageView) findViewById(R.id.main_tab_bar_setting_new_label);
        if (newlabel != null) {
        	// Sets the initial badge, which needs sysManager and mdatabase from earlier in
        	// onCreate.
        	if (checkApplicationVersionUpdate() || FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)) {
        		newlabel.setVisibility(View.VISIBLE);
        	}
        	else {
        		newlabel.setVisibility(View.GONE);
        	}
        }

        noticebtn = (RelativeLayout) findViewById(R.id.main_system_notice_btn);
        if (noticebtn != null) noticebtn.setOnClickListener(this);
        noticelabel = (ImageView) findViewById(R.id.main_system_notice_update_label);
    }

    private void initHandler() {
        backhandler = new Handler();
        mainpagehandler = new MainPageHandler();
    }
    
    private void initLoginStatus() {
        // Sets a static flag on StartActivity as soon as the main screen is created.
        StartActivity.islogin = true;
    }

    private void initSystemManager() {
        sysManager = new SystemManager(MainActivity.this);
        // Stores login_mode as 1 under the user_personal preferences on every creation of this
        // screen.
        sysManager.setSharedPreferences("user_personal", "login_mode", 1);
    }

    private void initDatabase() {
        mdatabase = new Database(MainActivity.this);
    }

    private void initCheckTimeOut() {
        timeoutflag = true;

        // Fires 30000 ms, or 30 seconds, after onCreate. It is posted on the same handler as the
        // gate messages, so the check runs in order with them.
        mainpagehandler.postDelayed(checktimeoutrunable, 30000L);
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction("udp_monitor_receive_control_status");

        // RECEIVER_EXPORTED lets broadcasts sent from outside the app reach this receiver,
        // including the custom control-status action.
        registerReceiver(screenBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    private String getImageAccount() {
        // Example: account type 0 uses the current account. A nonzero type with a stored master
        // account uses the master account. A nonzero type with no master account falls back to the
        // current account.
        if (sysManager.getSharedAccountType() != 0) {
            if (sysManager.getSharedMasterAccount() != null) {
                return sysManager.getSharedMasterAccount();
            }
            else {
                return sysManager.getSharedCurrentAccount();
            }
        }
        else {
            return sysManager.getSharedCurrentAccount();
        }
    }
    
    private void downloadCustomPlaceImages() {
        // The database is opened for this scan and closed after all download requests have been
        // started.
        mdatabase.open();

        String imagename = null;

        Cursor place_cursor = mdatabase.queryData("place_type");
        // moveToFirst returns false for a null-free but empty cursor, so the loop is skipped when
        // there are no places.
        if (place_cursor != null && place_cursor.moveToFirst()) {
            for (int i = 0; i < place_cursor.getCount(); i++) {
                place_cursor.moveToPosition(i);
                imagename = place_cursor.getString(place_cursor.getColumnIndex("place_image"));
                // Example: "kitchen.jpg" gives index 7 and is downloaded. "kitchen.png" gives -1
                // and is skipped. ".jpg" gives 0 and is also skipped, because the check requires
                // at least one character before the extension.
                if (imagename.indexOf(".jpg") > 0) {
                    HTTPDownloadImageFile httpdownloadimagefile = new HTTPDownloadImageFile(MainActivity.this);
                    httpdownloadimagefile.startHTTPDownloadImageFile(getImageAccount(), imagename);
                }
            }
        }

        mdatabase.close();
    }
    
    private void downloadCustomProfilePhotoImages() {
    	 HTTPDownloadImageFile httpdownloadimagefile = new HTTPDownloadImageFile(MainActivity.this);
         // The profile photo is always requested under the current account, never the master
         // account that getImageAccount may choose.
         httpdownloadimagefile.startHTTPDownloadImageFile(sysManager.getSharedCurrentAccount(), "profile_photo.jpg");
    }

    private boolean checkApplicationVersionUpdate() {
        boolean updateflag = false;
        // A stored value of -1 is treated as no known server version, so no update is reported.
        int  server_version_code = sysManager.getIntSharedPreferences("global_variable", "server_version_code");
        int  phone_app_version_code = PhoneBase.getAppVersionCode(MainActivity.this);
        if (server_version_code != -1) {                        // 服务器端APP版本
            // Example: a server code of 25 with an installed code of 24 reports an update. Codes
            // of 24 and 24, or 23 and 24, do not.
            if (server_version_code > phone_app_version_code) { // 如果有新版本
                updateflag = true;
            }
            else {
                updateflag = false;
            }
        }
        else {
            updateflag = false;
        }

        return updateflag;
    }

    /**
     * Called once from onCreate. It does the same work as setMainHomeFragment without a tab tap.
     */
    private void setDefaultFragment() {
        maintitle.setText(R.string.main_navigation_bar_home_title);
        homeicon.setImageResource(R.drawable.tabbar_icon_homepage_selected);
        deviceicon.setImageResource(R.drawable.tabbar_icon_device_unselected);
        placeicon.setImageResource(R.drawable.tabbar_icon_area_unselected);
        settingicon.setImageResource(R.drawable.tabbar_icon_setting_unselected);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // fragmenthome always points at the newest home instance. Every refresh call checks
        // isVisible before using it.
        fragmenthome = new MainHomeFragment();
        transaction.replace(R.id.main_fragment_content, fragmenthome);
        transaction.commit();
    }

    private void setMainHomeFragment() {
        maintitle.setText(R.string.main_navigation_bar_home_title);
        homeicon.setImageResource(R.drawable.tabbar_icon_homepage_selected);
        deviceicon.setImageResource(R.drawable.tabbar_icon_device_unselected);
        placeicon.setImageResource(R.drawable.tabbar_icon_area_unselected);
        settingicon.setImageResource(R.drawable.tabbar_icon_setting_unselected);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Each tap builds a new fragment, even when that tab is already showing, and replaces
        // whatever fragment is in the content area.
        fragmenthome = new MainHomeFragment();
        transaction.replace(R.id.main_fragment_content, fragmenthome);
        transaction.commit();
    }

    private void setMainDeviceFragment() {
        maintitle.setText(R.string.main_navigation_bar_device_title);
        homeicon.setImageResource(R.drawable.tabbar_icon_homepage_unselected);
        deviceicon.setImageResource(R.drawable.tabbar_icon_device_selected);
        placeicon.setImageResource(R.drawable.tabbar_icon_area_unselected);
        settingicon.setImageResource(R.drawable.tabbar_icon_setting_unselected);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragmentdevice = new MainDeviceFragment();
        transaction.replace(R.id.main_fragment_content, fragmentdevice);
        transaction.commit();
    }

    private void setMainPlaceFragment() {
        maintitle.setText(R.string.main_navigation_bar_place_title);
        homeicon.setImageResource(R.drawable.tabbar_icon_homepage_unselected);
        deviceicon.setImageResource(R.drawable.tabbar_icon_device_unselected);
        placeicon.setImageResource(R.drawable.tabbar_icon_area_selected);
        settingicon.setImageResource(R.drawable.tabbar_icon_setting_unselected);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragmentplace = new MainPlaceFragment();
        transaction.replace(R.id.main_fragment_content, fragmentplace);
        transaction.commit();
    }

    private void setMainSettingFragment() {
        maintitle.setText(R.string.main_navigation_bar_setting_title);
        homeicon.setImageResource(R.drawable.tabbar_icon_homepage_unselected);
        deviceicon.setImageResource(R.drawable.tabbar_icon_device_unselected);
        placeicon.setImageResource(R.drawable.tabbar_icon_area_unselected);
        settingicon.setImageResource(R.drawable.tabbar_icon_setting_selected);

        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        fragmentsetting = new MainSettingFragment();
        // The listener is attached before the transaction commits, so the fragment can call back
        // into this activity as soon as it is running.
        fragmentsetting.setSettingFragmentListener(settingfragmentlistener);
        transaction.replace(R.id.main_fragment_content, fragmentsetting);
        transaction.commit();
    }
    
    private void createTimeoutDialog() {
        // Any exception from building or showing the dialog is logged with TAG and does not
        // propagate into the handler.
        try {
            CustomDialog customDialog = new CustomDialog(MainActivity.this);
            customDialog.setTitle(R.string.custom_dialog_warn_title_text);
            customDialog.setMessage(R.string.main_activity_network_connected_time_out_dialog_message);
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

                @Override
                public void onClick(CustomDialog dialog) {
                  	dialog.dismiss();
                }
            });

            customDialog.setCanceledOnTouchOutside(false);
            // The timeout can fire after the activity has started finishing. In that case the
            // dialog is not shown.
            if (!MainActivity.this.isFinishing())
                customDialog.show();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            MainDefine.LOGE(TAG, "CustomDialog 异常：" + ex.getMessage());
        }
    }
    
    private void initUserDataFromHTTPServer() {
        HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(MainActivity.this);
        httpgetalldevices.setHTTPGetAllDevicesListener(getdevicelistener);

        HTTPGetAllPlaces httpgetallplaces = new HTTPGetAllPlaces(MainActivity.this);
        httpgetallplaces.setHTTPGetAllPlacesListener(getplacelistener);

        HTTPGetUserData httpgetuserdata = new HTTPGetUserData(MainActivity.this);
        httpgetuserdata.setHTTPGetUserDataListener(getuserdatalistener);

        HTTPGetAllSubordinate httpgetallsubordinate = new HTTPGetAllSubordinate(MainActivity.this);
        httpgetallsubordinate.setHTTPGetAllSubAccountListener(getsubsitelistener);

        HTTPGetOperationTimer httpgetoperationtimer = new HTTPGetOperationTimer(MainActivity.this);
        httpgetoperationtimer.setHTTPGetOperationTimerListener(getoperationtimerlistener);
        
        HTTPGetUpdateInformation httpgetupdateinformation = new HTTPGetUpdateInformation(MainActivity.this);
        httpgetupdateinformation.setHTTPGetUpdateInformationListener(getapplicationlistener);

        HTTPGetSystemMessage httpgetsystemmessage = new HTTPGetSystemMessage(MainActivity.this);
        httpgetsystemmessage.setHTTPGetSystemMessageListener(getsystemmessagelistener);

        HTTPGetSubordinateDevice httpgetsubordinatedevice = new HTTPGetSubordinateDevice(MainActivity.this);
        httpgetsubordinatedevice.setHTTPGetSubordinateDeviceListener(getsubordinatedevicelistener);

        httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(MainActivity.this));
        httpgetallplaces.startHTTPGetAllPlaces();
        httpgetuserdata.startHTTPGetUserData();
        httpgetallsubordinate.startHTTPAllSubordinate();
        httpgetoperationtimer.startHTTPGetOperationTimer();
        httpgetupdateinformation.startHTTPGetUpdateInformation(0);
        httpgetsystemmessage.startHTTPGetSystemMessage();
        httpgetsubordinatedevice.startHTTPUpdateSubordinateDevice(sysManager.getSharedCurrentAccount());
    }

    private void initUserDataToHTTPServer() {
        if (sysManager.getSharedPushToken() != null) {                   // 上传指定用户的推送令牌
            HTTPUpdateUserData httpupdateuserdata = new HTTPUpdateUserData(MainActivity.this);
            httpupdateuserdata.startHTTPUpdatePushToken(sysManager.getSharedCurrentAccount(), sysManager.getSharedPushToken(), 0);
        }
    }

    private void initTCPService() {
        Intent int_bind_tcp_service = new Intent(MainActivity.this, TCPBindService.class);
        bindService(int_bind_tcp_service, bindtcpserviceconn, Context.BIND_AUTO_CREATE);
    }

    private void initCheckNetworkService() {
        Intent int_bind_checknetwork_service = new Intent(MainActivity.this, CheckNetworkService.class);
        bindService(int_bind_checknetwork_service, bindchecknetworkserviceconn, Context.BIND_AUTO_CREATE);
    }
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes happen on both gain and loss. popflag ensures the popup is shown at most
        // once. A fresh copy of the activity layout is inflated only to act as the anchor view for
        // showAtLocation.
        if (popflag) {
        	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        	View popuprootview = inflater.inflate(R.layout.activity_main, null);
        	showPopUpWindow(popuprootview);
        	popflag = false;
        }
    }
    
    private void showWaitDialogLoading() {
        WaitDialog.show(MainActivity.this, R.string.pop_window_wait_get_user_data);
    }

    private void showPopUpWindow(View vrootview) {
    	View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_base_popwindow, null);
    	TextView popwindow_textview = (TextView) view.findViewById(R.id.wait_popup_window_text);
    	popwindow_textview.setText(R.string.pop_window_wait_get_user_data);
    	// The popup fills the screen over the content and is created focusable by the last
    	// constructor argument.
    	popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
    	popupWindow.setTouchable(true);
    	// The interceptor returns false, so touches are not consumed here and go on to the popup's
    	// normal dispatch.
    	popupWindow.setTouchInterceptor(new View.OnTouchListener() {
    	    @Override
    	    public boolean onTouch(View v, MotionEvent event) {
    	        return false;
    	    }
    	});
    	// Centred with zero offsets. It is dismissed when the gate opens or when the timeout
    	// fires.
    	popupWindow.showAtLocation(vrootview, Gravity.CENTER, 0, 0);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 响应每个Activity的结果
        if (requestCode == 126) {          // 从MainSystemNoticeActivity返回
            MainDefine.DEBUG_PRINTLN("-->In MainActivity MAIN_SYSTEM_MESSAGE_REQUEST_CODE");
            // The same preference count is read in the gate. A positive count shows the notice
            // badge, and zero or less hides it.
            int new_message_count = sysManager.getIntSharedPreferences("user_personal", "new_message");
            if (new_message_count > 0) {
                noticelabel.setVisibility(View.VISIBLE);
            }
            else {
                noticelabel.setVisibility(View.GONE);
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////通用消息指令管理类////////////////////////////////////////////////////////////////////
    public final class MainPageHandler extends Handler {
        /**
         * Codes handled: 1 runs the start-up gate, 2 runs the 30-second timeout, and 3 refreshes
         * the home list. Any other code is ignored.
         */
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    MainDefine.DEBUG_PRINTLN("-->In MainActivity MAIN_PAGE_GET_SERVER_DATABASE");
                    // Example: device and place callbacks have both arrived, but no TCP command 2
                    // yet, so nothing happens. When the TCP reply comes, its message finds all
                    // three flags true and the gate opens once.
                    if (httpdeviceflag && httpplaceflag && tcpregisterflag) {
                        httpdeviceflag = false;
                        httpplaceflag  = false;
                        tcpregisterflag = false;
                        // Clearing popflag stops the popup from being shown later if the window
                        // gains focus only after the data has loaded.
                        popflag    = false;
                        // Clearing timeoutflag makes the pending message 2 do nothing when it
                        // arrives at 30 seconds.
                        timeoutflag = false;

                        // 刷新HomeList
                        if (fragmenthome != null && fragmenthome.isVisible()) {
                            fragmenthome.refreshListView();
                        }

                        // 先判断运维消息是否有新消息
                        int new_message_count = sysManager.getIntSharedPreferences("user_personal", "new_message");
                        if (new_message_count > 0) {
                            noticelabel.setVisibility(View.VISIBLE);
                        }
                        else {
                            noticelabel.setVisibility(View.GONE);
                        }

                        // The popup is null if the gate opened before the window ever gained
                        // focus.
                        if (popupWindow != null) {
                        	popupWindow.dismiss();
                        }
                    }
                    break;
                case 3:
                    if (fragmenthome != null && fragmenthome.isVisible()) {
                        fragmenthome.refreshListView();
                    }
                    break;
                case 2:
                    // The dialog appears only if the gate has not opened by 30 seconds. The popup
                    // is dismissed first so the dialog is not hidden behind it.
                    if (timeoutflag) {
                    	if (popupWindow != null) {
                        	popupWindow.dismiss();
                        }
                        createTimeoutDialog();
                    }
                    break;
            }
        }
    }
}
