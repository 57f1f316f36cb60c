/*
 * Shows and drives one window-control device chosen by the "device_mac" extra, using its row in
 * the local database as the single source for what the screen draws. Control codes go out through
 * SendControlCommand, which exists only once the TCP service is bound. Updates arrive by UDP
 * broadcasts, TCP packets and HTTP fetches; each path ends with getLocalDatabase re-reading the
 * row, followed by a redraw. A polling thread runs every 5 or 10 seconds depending on the online
 * value, and a second thread ticks the status-image animation while the status is 3 or 4. When a
 * related camera is recorded, one of two camera services is bound to play it in the status area,
 * and a popup opens settings, information or deletion, whose results return through
 * onActivityResult.
 */
package com.cydeno.safemate.UI;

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
import android.view.ViewGroup;
import android.widget.Button;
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

public class DeviceWindowControlActivity extends BaseUI implements View.OnClickListener, View.OnTouchListener {
	/**
	 * Compared with the data length of a command-6 TCP packet: a packet of exactly this length
	 * triggers an HTTP fetch, while any other length is parsed as status data.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;		

	/**
	 * Opened just before each query and closed right after it, so no cursor or connection stays
	 * open between calls.
	 */
	private Database mdatabase;

	private String devicename;
	private String devicemac;
	/**
	 * Status code from the database row: 0 and 1 pick fixed images, 2 and 5 draw the journey
	 * position, 3 and 4 run the animation, and any other value leaves the image as it was.
	 */
	private int devicestatus;
	private String deviceip;
	private int devicetype;
	private int deviceproject;
	/**
	 * Chooses the polling path in the refresh thread: 1 or 3 sends a control command every 5
	 * seconds, and 2 fetches over HTTP every 10 seconds.
	 */
	private int deviceonline;
	private int devicerssi;
	private int devicelock;
	/**
	 * Both journey values are masked to 0..255 on load; stopShowLocation divides current by total
	 * to pick an image.
	 */
	private int devicecurrentjourney;
	private int devicetotaljourney;
	private int devicemode;
	private String devicerelatedipc;
	private int deviceversioncode;
	
	/**
	 * True between onResume and onPause; the refresh thread checks it before each send, so nothing
	 * is polled while the screen is hidden.
	 */
	private boolean isactive;
	
	/**
	 * Non-null while an animation thread is meant to run; stopWindowAction clears it so that
	 * startWindowAction can create a fresh one.
	 */
	private WaitWindowStatusChangeThread statuschangethread;
	
	private TCPBindService windowbindservice;
	private SystemManager sysManager;
	private ReceiveDataManager rcvdatamanager;
	private DeviceWindowControlHandler windowcontrolhandler;
	private SendControlCommand sendcommand;
	
	private TextView titletext;
	private LinearLayout imagelayout;
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private ImageView newlabel;
	private ImageView rssiimage;
	private Button openbtn;
	private Button stopbtn;
	private Button closebtn;
	private Button lockbtn;
	private Button unlockbtn;
	private ImageView statusimage;
	private RelativeLayout ipclayout;
	private TouchedView ipcview;
	private RelativeLayout videoWindow;
	private AView mVideoView = null;			
	private WansViewService wansviewservice;
	private WansViewNeyeService wansviewneyeservice;
	private String ipcusername;
	private String ipcpassword;
	private String ipcdid;
	/**
	 * MAC of the camera last started, so that a different camera can be stopped before the new one
	 * starts.
	 */
	private String playingipcmac;
	private boolean isfindipc = false;
	
	private boolean statusrefreshflag = false;
	private boolean onoffrefreshflag = false;
	/**
	 * Set when a TCP packet has already updated the database; the next HTTP poll is then skipped
	 * once and the flag cleared.
	 */
	private boolean skiphttprefreshflag = false;
	/**
	 * Frame counter for the animation, read modulo 11. 32769 is 11 × 2979, so the first frame is
	 * the 100 image.
	 */
	private int imagechange = 32769;
	/**
	 * Loop condition of WaitWindowStatusChangeThread; clearing it ends the thread after its
	 * current one-second sleep.
	 */
	private boolean changetimeflag;
	private PopupWindow popupWindow = null;
	
	/**
	 * Defaults kept when no camera row is found; with 8 and 1, initIpcService takes the
	 * TouchedView path.
	 */
	private int ipcType = 8;
	private int ipcProject = 1;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_window_control);
				
		// Order matters: the extras give devicemac for the database load, the handler must exist
		// before any thread posts to it, the row gives devicerelatedipc for initIpcType,
		// sysManager must exist before initView calls checkFirmwareVersion, and the views must
		// exist before initIpcService toggles them.
		getIntentExtra();
		initHandler();
		initDatabase();
		initIpcType();
		initSystemManager();
		initReceiveDataManager();
		initView();
		// Binding completes later, so sendcommand is created in
		// windowbindserviceconn.onServiceConnected rather than here.
		initTCPService();
		initIpcService();
		initBroadcastReceiver();
		initStatusRefreshThread();
	}
	
	private void initIpcType() {
		// Looks the related camera up by its MAC in ipcamera_control_device. If devicerelatedipc
		// is null or no row matches, ipcType, ipcProject and ipcdid keep their previous values.
		if(null != devicerelatedipc){
			mdatabase.open();
			String [] columns = {"name","type","project","place","ip","status","did",
					"username","password","online","push","rssi","rssid","software_version",
					"version_code"};
			Cursor cursor = mdatabase.queryData("ipcamera_control_device", columns, "mac", devicerelatedipc);
			if(cursor.moveToFirst()){
				this.ipcType = cursor.getInt(cursor.getColumnIndex("type"));
				this.ipcProject = cursor.getInt(cursor.getColumnIndex("project"));
				this.ipcdid = cursor.getString(cursor.getColumnIndex("did"));
			}
			mdatabase.close();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the flag lets the polling thread end after its current sleep. The camera
		// services are unbound only if their fields were set, which happens only once a connection
		// has completed.
		stopStatusRefreshThread();
		unbindService(windowbindserviceconn);
		if(wansviewservice != null) {
			unbindService(wansviewserviceconnection);
		}
		if(wansviewneyeservice != null) {
			wansviewneyeservice.stop();
			unbindService(wansviewneyeserviceconnection);
		}
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops polling and the animation while hidden; onResume restarts the animation if the
		// status is still 3 or 4.
		isactive = false;
		
		stopWindowAction();
	}

	@Override
	public void onResume() {
		super.onResume();
		isactive = true;
		
		// Null on the first resume because binding has not completed yet; in that case
		// onServiceConnected registers the same listener itself.
		if(windowbindservice != null) {
			windowbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
		// Restarts the animation that onPause stopped, if the device was still moving when the
		// screen was left.
		if(devicestatus == 4 || devicestatus == 3) {
			startWindowAction();
		}
	}
	
	private void initIpcService() {
		// Camera type 8 with project 1 uses the TouchedView and its service, while project 2 uses
		// the video window and the second service. Any other pair binds neither and leaves view
		// visibility unchanged.
		if(this.ipcType == 8 && this.ipcProject == 1){
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			// A service left bound by an earlier call from onActivityResult is released first so
			// that the new binding starts the current camera.
			if(wansviewservice != null) {
				unbindService(wansviewserviceconnection);
			}
			initWansViewService();
		}else if(this.ipcType == 8 && this.ipcProject == 2){
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			if(wansviewneyeservice != null) {
				wansviewneyeservice.stop();
				unbindService(wansviewneyeserviceconnection);
			}
			initWansViewNeyeService();
		}
	}


	/**
	 * Set the device click listener.
	 */
	@Override
	public void onClick(View v) {
		// Stop, lock and unlock are single clicks that send codes 514, 515 and 516. Open and close
		// are handled in onTouch, because they act on both press and release.
		switch(v.getId()) {

		/* Window back button listener. */
		case R.id.device_window_control_back_btn:
			finish();
			break;

			/* Window setting button listener. */
		case R.id.device_window_control_edit_button_layout:
			startPopUpWindow();
			break;
		case R.id.device_window_control_stop_btn:
			sendcommand.startSendControlCommand(514, 3);
			break;
			
		case R.id.device_window_control_lock_button:
			sendcommand.startSendControlCommand(515, 3);
			break;
			
		case R.id.device_window_control_unlock_button:
			sendcommand.startSendControlCommand(516, 3);
			break;
			
		}
	}

	/**
	 * Set the device touch event listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(v.getId()) {

		/* Close window listener. */
		case R.id.device_window_control_close_btn:
			MainDefine.DEBUG_PRINTLN("--->Window click close button!");
			// Pressing the button sends 512 at once. In devicemode 1, releasing it sends 514, the
			// same code the stop button sends, so the motion lasts only while the button is held.
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				MainDefine.DEBUG_PRINTLN("--->Window send close command!");
				sendcommand.startSendControlCommand(512, 3);
			} 
			else if(event.getAction() == MotionEvent.ACTION_UP) {
				// In any mode other than 1, releasing the button sends nothing, so the command
				// sent on press is not followed by 514.
				if(devicemode == 1) {
					sendcommand.startSendControlCommand(514, 3);
				}
				else {
					MainDefine.DEBUG_PRINTLN("--->Unknown Device Mode!");
				}
			}
			break;

			/* Open window listener. */
		case R.id.device_window_control_open_btn:
			if(event.getAction() == MotionEvent.ACTION_DOWN) {
				sendcommand.startSendControlCommand(513, 3);
			} 
			else if(event.getAction() == MotionEvent.ACTION_UP) {
				if(devicemode == 1) {
					sendcommand.startSendControlCommand(514, 3);
				}
				else {
					MainDefine.DEBUG_PRINTLN("--->Unknown Device Mode!");
				}
			}
			break;
		}

		// Returning false leaves the event unconsumed, so the button still handles it itself, for
		// example its pressed state.
		return false;
	}

	/**
	 * Initialize all device relevant views.
	 */
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.device_window_control_back_btn);
		if(backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_window_control_edit_button_layout);
		if(editbtnlayout != null) {
			editbtnlayout.setOnClickListener(this);
		}
		
		titletext = (TextView)findViewById(R.id.device_window_control_title);
		if(titletext != null) {
			// devicename comes from the database row when one was found; otherwise it is the
			// intent extra.
			titletext.setText(devicename.toUpperCase());
		}
		
		rssiimage = (ImageView)findViewById(R.id.device_window_control_rssi_image);
		
		ipclayout = (RelativeLayout)findViewById(R.id.device_window_control_ipcamera_layout);
		ipcview = (TouchedView)findViewById(R.id.device_window_control_ipcamera_player_view);
		videoWindow = (RelativeLayout)findViewById(R.id.rl_video_window);
		// Created here but attached to videoWindow only later, by setVideoView in the second
		// camera service connection.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
		
		imagelayout = (LinearLayout)findViewById(R.id.device_window_control_image_layout);
		statusimage = (ImageView)findViewById(R.id.device_window_control_status_image);
		// Needs ipclayout, ipcview and imagelayout already found. At this point wansviewservice is
		// still null, so the camera is actually started by the service connection.
		refreshStatusLayout();
		
		openbtn = (Button)findViewById(R.id.device_window_control_open_btn);
		if(openbtn != null) {
			openbtn.setOnTouchListener(this);
		}

		stopbtn = (Button)findViewById(R.id.device_window_control_stop_btn);
		if(stopbtn != null) {
			stopbtn.setOnClickListener(this);
		}

		closebtn = (Button)findViewById(R.id.device_window_control_close_btn);
		if(closebtn != null) {
			closebtn.setOnTouchListener(this);
		}
		
		unlockbtn = (Button)findViewById(R.id.device_window_control_unlock_button);
		if(unlockbtn != null) {
			unlockbtn.setOnClickListener(this);
		}
		
		lockbtn = (Button)findViewById(R.id.device_window_control_lock_button);
		if(lockbtn != null) {
			lockbtn.setOnClickListener(this);
		}
		
		newlabel = (ImageView)findViewById(R.id.device_window_control_edit_new_label);
		if(newlabel != null) {
			// The "new" badge appears only when checkFirmwareVersion finds a stored version above
			// deviceversioncode.
			if(checkFirmwareVersion()) {
				newlabel.setVisibility(View.VISIBLE);
			}
			else {
				newlabel.setVisibility(View.GONE);
			}
		}
		
		// refreshDeviceStatus needs statusimage and rssiimage, and refreshDeviceLock needs the
		// three motion buttons, so both run last. Status 3 or 4 already starts the animation
		// thread here.
		refreshDeviceStatus();
		refreshDeviceLock();
	}

	/**
	 * Get the UI intent extra value.
	 */
	private void getIntentExtra() {
		Intent intent = getIntent();
		// devicename is only a fallback; getLocalDatabase overwrites it when the row exists.
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}

	/**
	 * Initialize local database.
	 */
	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}

	/**
	 * Get local database data.
	 */
	private void getLocalDatabase() {
		mdatabase.open();

		String [] columns = {"name", "type", "project", "place", "ip", "status", "lock", "current_journey", "total_journey",
				"mode", "online", "push", "related_ipc", "rssi", "version_code"};
		// Selects by MAC. With no matching row every field keeps its previous value, which on the
		// first call is 0 or null.
		Cursor cursor = mdatabase.queryData("window_control_device", columns, "mac", devicemac);
		if(cursor.moveToFirst()) {
			devicename = cursor.getString(cursor.getColumnIndex("name"));
			devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			deviceip = cursor.getString(cursor.getColumnIndex("ip"));
			deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			devicerelatedipc = cursor.getString(cursor.getColumnIndex("related_ipc"));
			devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
			devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			devicelock = cursor.getInt(cursor.getColumnIndex("lock"));
			// The mask keeps only the low byte, so for example a stored -1 becomes 255 and a
			// stored 300 becomes 44.
			devicecurrentjourney = cursor.getInt(cursor.getColumnIndex("current_journey")) & 0xFF;
			devicetotaljourney = cursor.getInt(cursor.getColumnIndex("total_journey")) & 0xFF;
			devicemode = cursor.getInt(cursor.getColumnIndex("mode"));
			deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
		}
		mdatabase.close();
	}

	/**
	 * Initialize system manager.
	 */
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	/**
	 * Initialize receive data manager.
	 */
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}

	/**
	 * Initialize window control handler.
	 */
	private void initHandler() {
		MainDefine.DEBUG_PRINTLN("->Window initHandler");
		windowcontrolhandler = new DeviceWindowControlHandler();
	}

	/**
	 * Initialize send control command.
	 */
	private void initSendControlCommand() {
		// Requires the bound TCP service, which is why it is called from onServiceConnected and
		// not from onCreate.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, windowbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}

	/**
	 * Initialize status refresh thread.
	 */
	private void initStatusRefreshThread() {
		statusrefreshflag = true;
		onoffrefreshflag = deviceonline != 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag) {
					// A status command goes out every 5 seconds, and only while the screen is
					// active.
					if(deviceonline == 1 || deviceonline == 3) {
						try {
							Thread.sleep(5000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Window local refresh; isactive = " + isactive);
						if(isactive) {
							// sendcommand is assigned only when the TCP service connects. The
							// command 1280 is the periodic status request on this path.
							sendcommand.startSendControlCommand(1280, 3);
						}
						
					}
					else if(deviceonline == 2) {
						try {
							Thread.sleep(10000L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// A TCP packet just refreshed the database, so this 10-second cycle skips
						// the HTTP fetch and re-arms for the next one.
						if(skiphttprefreshflag) {
							MainDefine.DEBUG_PRINTLN("-->Device Window skip remote refresh.");
							skiphttprefreshflag = false;
						}
						else {
							MainDefine.DEBUG_PRINTLN("->Device Window remote refresh; isactive = " + isactive);
							if(isactive) {
								HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(DeviceWindowControlActivity.this, devicemac);
								// On success the listener posts message 21, so the database reload
								// and redraw run on the handler's thread.
								getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								getdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}

	/**
	 * Stop status refresh thread.
	 */
	private void stopStatusRefreshThread() {
		// The thread is not interrupted; it sees the cleared flag only after its current 5- or
		// 10-second sleep.
		statusrefreshflag = false;
	}

	/**
	 * Initialize TCP bind service.
	 */
	private void initTCPService() {
		Intent intent = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if it is not running. The connection callback then
		// stores the service and builds sendcommand.
		bindService(intent, windowbindserviceconn, BIND_AUTO_CREATE);
	}

	private void initWansViewService() {
		Intent intent = new Intent(this, WansViewService.class);
		bindService(intent, wansviewserviceconnection, BIND_AUTO_CREATE);
	}
	
	private void initWansViewNeyeService() {
		Intent intent = new Intent(this, WansViewNeyeService.class);
		bindService(intent, wansviewneyeserviceconnection, BIND_AUTO_CREATE);
	}

	/**
	 * Initialize broadcast receiver.
	 */
	private void initBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_control_status");
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("udp_monitor_receive_scan_information");
		filter.addAction("check_network_status_change");
		// The four actions split into status refreshes, network refreshes and a no-network toast
		// in monitorReceiveBroadcastReceiver. RECEIVER_NOT_EXPORTED keeps other apps from
		// delivering to it.
		registerReceiver(monitorReceiveBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Refresh the device name.
	 */
	private void refreshDeviceName() {
		titletext.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->window refresh firmware version.");
		// Used after settings return, since a firmware update there changes version_code in the
		// row.
		if(checkFirmwareVersion()) {
			newlabel.setVisibility(View.VISIBLE);
		}
		else {
			newlabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Refresh the device status information.
	 */
	private void refreshDeviceStatus() {
		// Only picks the image for the current status; the position images for 2 and 5 come from
		// the journey ratio in stopShowLocation.
		switch(devicestatus) {

		case 0:
			statusimage.setImageResource(R.drawable.device_pic_rollerwindow_100);
			break;

		case 1:
			statusimage.setImageResource(R.drawable.device_pic_rollerwindow_0);
			break;

			/* Show current location. */
		case 2:
			stopShowLocation();
			break;

			/* Window is moving, animate the status image. */
		case 3:
			startWindowAction();
			break;

		case 4:
			startWindowAction();
			break;

		case 5:
			stopShowLocation();
			break;

		default:
			break;
		}
		
		// The cast reads the stored value as a signed byte, so 190 becomes -66 and selects level
		// 3, while 200 becomes -56 and selects level 4.
		if(((byte)devicerssi >= -63)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}
		else if(((byte)devicerssi >= -74) && ((byte)devicerssi < -63)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		}
		else if(((byte)devicerssi >= -85) && ((byte)devicerssi < -74)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}
		else if(((byte)devicerssi < -85)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}

	private void refreshDeviceLock() {
		// Lock 1 disables open, stop and close, and 0 enables them. Lock and unlock stay usable
		// either way, and other values leave the buttons as they are.
		switch(devicelock) {
		case 0:
			openbtn.setEnabled(true);
			stopbtn.setEnabled(true);
			closebtn.setEnabled(true);
			break;
			
		case 1:
			openbtn.setEnabled(false);
			stopbtn.setEnabled(false);
			closebtn.setEnabled(false);
			break;
			
		default:
			break;
		}
	}
	
	private void refreshStatusLayout() {
		// A related camera MAC shows the camera area in place of the status image and tries to
		// start playback.
		if(devicerelatedipc.equals("")) {
			ipclayout.setVisibility(View.GONE);
			imagelayout.setVisibility(View.VISIBLE);
		}
		else {
			ipclayout.setVisibility(View.VISIBLE);
			imagelayout.setVisibility(View.GONE);
			startIPCameraPlayer();
		}
	}
	
	private void startIPCameraPlayer() {
		// Does nothing until the camera service is bound; the connection callback then starts the
		// same camera.
		if(!devicerelatedipc.equals("") && wansviewservice != null) {
			MainDefine.DEBUG_PRINTLN("--->In startIPCameraPlayer");
			// Stops the camera that was playing before, if it differs, so that two streams do not
			// share ipcview.
			if(playingipcmac!=null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewservice.stopIPCPlayer(playingipcmac);
			}
			wansviewservice.startIPCamera(devicerelatedipc ,ipcview);
			playingipcmac = devicerelatedipc;
		}
	}

	private void startWindowAction() {
		changetimeflag = true;
		// Only one animation thread is created; a second call just keeps changetimeflag set for
		// the running one.
		if(statuschangethread == null) {
			statuschangethread = new WaitWindowStatusChangeThread();
			statuschangethread.start();
		}
	}

	private void stopWindowAction() {
		changetimeflag = false;
		// Dropping the reference lets a later startWindowAction create a new thread once this one
		// has left its loop.
		statuschangethread = null;
	}
	
	/**
	 * Window control thread.
	 */
	public class WaitWindowStatusChangeThread extends Thread {
		/**
		 * Posts message 20 to windowcontrolhandler once a second until changetimeflag is cleared,
		 * and the handler draws the next animation frame on its own thread.
		 */
		@Override
		public void run() {
			super.run();
			while(changetimeflag) {
				try {
					Message msg = Message.obtain(windowcontrolhandler);
					msg.what = 20;
					msg.sendToTarget();
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Compares the latest version stored for the current account against deviceversioncode. Each
	 * device type/project pair reads its own column, and the database is closed on every return
	 * path.
	 */
	private boolean checkFirmwareVersion() {
		int lastversion;
		mdatabase.open();
		if(devicetype == 3 && deviceproject == 1) {
			Cursor cursor = mdatabase.queryData("device_version_table", "yet846_version", "user_account", sysManager.getSharedCurrentAccount());
			if(cursor != null) {
				if(cursor.moveToFirst()) {
					lastversion = cursor.getInt(cursor.getColumnIndex("yet846_version"));
					// True only when the stored version is strictly higher; an equal version, a
					// missing row or a null cursor all give false.
					if(lastversion > deviceversioncode) {
						mdatabase.close();
						return true;
					}
				}
				mdatabase.close();
				return false;
			}
			mdatabase.close();
			return false;
		}
		else if(devicetype == 3 && deviceproject == 2) {
			Cursor cursor = mdatabase.queryData("device_version_table", "yet847_version", "user_account", sysManager.getSharedCurrentAccount());
			if(cursor != null) {
				if(cursor.moveToFirst()) {
					lastversion = cursor.getInt(cursor.getColumnIndex("yet847_version"));
					if(lastversion > deviceversioncode) {
						mdatabase.close();
						return true;
					}
				}
				mdatabase.close();
				return false;
			}
			mdatabase.close();
			return false;
		}
		// Any other type or project has no version column here, so the badge is never shown for
		// it.
		mdatabase.close();
		return false;
	}

	/**
	 * Start PopUpWindow.
	 */
	private void startPopUpWindow() {
		LayoutInflater miflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh copy of this screen's layout is inflated only to serve as the parent view that
		// showAtLocation takes.
		View mview = miflater.inflate(R.layout.activity_device_window_control, null);
		showPopUpWindow(mview);
	}

	/**
	 * Show PopUpWindow.
	 */
	private void showPopUpWindow(View parent) {
		LayoutInflater layoutinflater = LayoutInflater.from(this);
		View popView = layoutinflater.inflate(R.layout.layout_device_edit_popwindow, null);
		// The last argument makes the popup focusable, so it receives key and touch input ahead of
		// the activity.
		popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		popupWindow.setTouchable(true);
		// Returning false passes every touch through to the popup's own views.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// A background drawable together with outside-touchable lets taps outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);

		// The empty area of the full-screen popup closes it when tapped.
		LinearLayout layoutspace = (LinearLayout)popView.findViewById(R.id.device_edit_pop_space);
		layoutspace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		RelativeLayout layoutbasic = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting);
		layoutbasic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Account type 0 may open settings, type 1 gets a refusal dialog that also closes
				// the popup, and any other type does nothing.
				if(sysManager.getSharedAccountType() == 0) {
					Intent intent = new Intent();
					intent.setClass(DeviceWindowControlActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					// Request code 115 makes onActivityResult reload name, firmware, status layout
					// and camera.
					startActivityForResult(intent, 115);
				}
				else if(sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceWindowControlActivity.this);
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

		/** Refresh the device basic setting new version image. */
		RelativeLayout image = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		// Same check as the screen badge, shown on the basic-settings entry.
		if(image != null) {
			if(checkFirmwareVersion()) {
				image.setVisibility(View.VISIBLE);
			}
			else {
				image.setVisibility(View.GONE);
			}
		}

		RelativeLayout layoutadvanced = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_advanced_setting);
		layoutadvanced.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(sysManager.getSharedAccountType() == 0) {
					Intent intent = new Intent();
					intent.setClass(DeviceWindowControlActivity.this, DeviceWindowAdvancedActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					// Request code 117 makes onActivityResult reload the row and redraw the status
					// only.
					startActivityForResult(intent, 117);
				}
				else if(sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceWindowControlActivity.this);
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

		RelativeLayout layoutinfomation = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_device_information);
		layoutinfomation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DeviceWindowControlActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				// Request code 116 only closes the popup on return; nothing is reloaded.
				startActivityForResult(intent, 116);
			}
		});

		RelativeLayout layoutdelete = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_delete_device);
		layoutdelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(sysManager.getSharedAccountType() == 0) {
					// Deletion goes through a confirmation dialog before any request is sent.
					deleteWindowDevice();
				}
				else if(sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceWindowControlActivity.this);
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

		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	/**
	 * Show the device current location from its journey values.
	 */
	private void stopShowLocation() {
		// A zero total skips the division and leaves the image unchanged. Otherwise, for example,
		// current 120 of total 200 gives 60 percent and the 60 image, and 96 percent or more shows
		// 100.
		if(devicetotaljourney > 0) {
			int percentage = (devicecurrentjourney * 100) / devicetotaljourney;
			if(percentage >= 95) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_100);
			}
			else if((percentage >= 85) && (percentage < 95)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_90);
			}
			else if((percentage >= 75) && (percentage < 85)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_80);
			}
			else if((percentage >= 65) && (percentage < 75)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_70);
			}
			else if((percentage >= 55) && (percentage < 65)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_60);
			}
			else if((percentage >= 45) && (percentage < 55)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_50);
			}
			else if((percentage >= 35) && (percentage < 45)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_40);
			}
			else if((percentage >= 25) && (percentage < 35)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_30);
			}
			else if((percentage >= 15) && (percentage < 25)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_20);
			}
			else if((percentage >= 5) && (percentage < 15)) {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_10);
			}
			else {
				statusimage.setImageResource(R.drawable.device_pic_rollerwindow_0);
			}
		}
	}

	/**
	 * Created with no Looper argument in onCreate, so it is bound to the main thread's looper and
	 * its messages can touch views.
	 */
	public final class DeviceWindowControlHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {

			// Status 4 steps the counter up, giving 100, 90 ... 0 and then repeating. Status 3
			// steps it down, giving 100, then 0, 10 ... 100, one frame per second.
			case 20:
				if(devicestatus == 4) {
					if(imagechange % 11 == 0) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_100);
					}
					else if(imagechange % 11 == 1) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_90);
					}
					else if(imagechange % 11 == 2) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_80);
					}
					else if(imagechange % 11 == 3) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_70);
					}
					else if(imagechange % 11 == 4) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_60);
					}
					else if(imagechange % 11 == 5) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_50);
					}
					else if(imagechange % 11 == 6) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_40);
					}
					else if(imagechange % 11 == 7) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_30);
					}
					else if(imagechange % 11 == 8) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_20);
					}
					else if(imagechange % 11 == 9) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_10);
					}
					else if(imagechange % 11 == 10) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_0);
					}
					imagechange++;
				}
				else if(devicestatus == 3) {
					if(imagechange % 11 == 0) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_100);
					}
					else if(imagechange % 11 == 1) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_90);
					}
					else if(imagechange % 11 == 2) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_80);
					}
					else if(imagechange % 11 == 3) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_70);
					}
					else if(imagechange % 11 == 4) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_60);
					}
					else if(imagechange % 11 == 5) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_50);
					}
					else if(imagechange % 11 == 6) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_40);
					}
					else if(imagechange % 11 == 7) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_30);
					}
					else if(imagechange % 11 == 8) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_20);
					}
					else if(imagechange % 11 == 9) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_10);
					}
					else if(imagechange % 11 == 10) {
						statusimage.setImageResource(R.drawable.device_pic_rollerwindow_0);
					}
					// Decrementing from 32769 keeps the counter positive for that many ticks, so %
					// 11 stays within 0..10 over that span.
					imagechange--;
				}
				break;

			case 21:
				// Posted after a successful HTTP fetch, so the reload and redraw run here on the
				// main thread.
				getLocalDatabase();
				refreshDeviceStatus();
				refreshDeviceLock();
				break;
			}
		}
	}

	/**
	 * Delete window device process.
	 */
	private void deleteWindowDevice() {
		CustomDialog dialog = new CustomDialog(DeviceWindowControlActivity.this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + 
				devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				// The popup stays open until the device-list fetch that follows deletion
				// completes.
				HTTPDeleteDevice devicedelete = new HTTPDeleteDevice(DeviceWindowControlActivity.this, devicemac);
				devicedelete.setHTTPDeleteDeviceListener(deletedevicelistener);
				devicedelete.startHTTPDeleteDevice();
			}
		});
		dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
			@Override
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				// Cancelling closes both the dialog and the popup beneath it.
				popupWindow.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * Device UI relevant activity result processor.
	 */
	@Override
	public void onActivityResult(int requestcode, int resultcode, Intent intent) {
		super.onActivityResult(requestcode, resultcode, intent);
		// Basic settings can change name, firmware and related camera, so the row and the camera
		// type are reloaded before the layout and camera services are refreshed.
		if(requestcode == 115) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			initIpcType();
			refreshDeviceName();
			refreshFirmwareVersion();
			refreshStatusLayout();
			// Rebinding picks the camera service that matches the new ipcType and ipcProject.
			initIpcService();
		}
		else if(requestcode == 117) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			// Advanced settings only change stored status fields, so only the status redraw is
			// needed.
			refreshDeviceStatus();
		}
		else if(requestcode == 116){
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * Broadcast receiver to refresh device information.
	 */
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction() != null) {
				if(intent.getAction().equals("udp_monitor_receive_control_status") ||
						intent.getAction().equals("udp_monitor_receive_setting_status")) {
					// Status and setting broadcasts re-read the whole row and redraw status and
					// lock.
					getLocalDatabase();
					refreshDeviceStatus();
					refreshDeviceLock();
					onoffrefreshflag = deviceonline != 1;
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				}
				else if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
					getLocalDatabase();
					refreshDeviceStatus();
					refreshDeviceLock();
					onoffrefreshflag = deviceonline != 1;
					// The scan branch also lets sendcommand re-evaluate network state. sendcommand
					// is null until the TCP service connects.
					if(sendcommand != null) {
						sendcommand.refreshNetworkStatus();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
				}
				else if(intent.getAction().equals("check_network_status_change")) {
					mdatabase.open();
					// Only the online column is re-read, which is enough to switch the polling
					// path of the refresh thread.
					Cursor cursor = mdatabase.queryData("window_control_device", "online", "mac", devicemac);
					if(cursor.moveToFirst()) {
						deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
					}
					mdatabase.close();
					onoffrefreshflag = deviceonline != 1;
					if(sendcommand != null) {
						sendcommand.refreshNetworkStatus();
						// A heartbeat goes out along with the network refresh whenever the network
						// status changes.
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);
					int networkstatus = intent.getIntExtra("network_status", 0);
					int num = intent.getIntExtra("num_", 0);
					// The no-network toast appears only when network_status is -1 and num is at
					// least 3; missing extras default to 0 and show nothing.
					if((networkstatus == -1) && (num >= 3)) {
						MainDefine.toastNoNetwork(DeviceWindowControlActivity.this);
					}
				}
			}
		}
	};

	/**
	 * SendControlCommandListener from SendControlCommand class to refresh status immediately.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		@Override
		public void SendRemoteCommand() {
			onoffrefreshflag = true;
		}

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackage) {
		}

		@Override
		public void SendCommandTimeout() {
			Message msg = Message.obtain(windowcontrolhandler);
			msg.what = 19;
			msg.sendToTarget();
		}
	};

	/**
	 * TCPServiceListener that listening remote register receive response.
	 */
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// Only command 6 is handled; every other TCP packet is ignored here.
			if(tcppackage.getCommand() == 6) {
				// A one-byte payload carries no status, so the state is fetched over HTTP, unless
				// a recent packet has already updated it.
				if(tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
					if(!skiphttprefreshflag) {
						HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(DeviceWindowControlActivity.this, devicemac);
						getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						getdevicedata.startHTTPGetDeviceData();
					}
				}
				else {
					// A longer payload is written straight into the database; only a successful
					// write triggers the reload and the skip of the next HTTP poll.
					boolean isupdatedatabase = rcvdatamanager.updateAllStatusToDatabase(null, tcppackage.getUDPPackageData());
					if(isupdatedatabase) {
						skiphttprefreshflag = true;
						getLocalDatabase();
						refreshDeviceStatus();
					}
				}
			}
		}

		@Override
		public void TCPReceiveTimeout() {
		}
	};

	/**
	 * HTTPGetDeviceDataListener that listening HTTP receive data.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		@Override
		public void onHttpGetDeviceDataSuccess() {
			Message msg = Message.obtain(windowcontrolhandler);
			msg.what = 21;
			msg.sendToTarget();
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
		}
	};

	/**
	 * HTTPDeleteDeviceListener that listening HTTP delete device result feedback.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		@Override
		public void onHttpDeleteDeviceFinish() {
			// Command 256 is sent once the delete request finishes, and then the device list is
			// fetched again over the current connection type.
			sendcommand.startSendControlCommand(256, 3);
			HTTPGetAllDevices getalldevices = new HTTPGetAllDevices(DeviceWindowControlActivity.this);
			getalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			getalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceWindowControlActivity.this));
		}
	};

	/**
	 * HTTPGetAllDevicesListener that listening HTTP get all device feedback.
	 */
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> results) {
			// Whether devices remain or the list is now empty, the popup closes and the screen
			// finishes; on failure the screen stays open.
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			finish();
		}

		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			finish();
		}

		@Override
		public void onHttpGetAllDevicesFailed() {
		}
	};

	/**
	 * TCPBindService connection to register TCPServiceListener.
	 */
	private ServiceConnection windowbindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService bs = (TCPBindService.TCPBinderService) service;
			windowbindservice = bs.getService();
			// The listener is registered here because onResume ran before the binding existed.
			windowbindservice.setTCPServiceListener(sendremotecontrollistener);
			// Creating sendcommand here also enables the refresh thread's 5-second status sends
			// and the control buttons.
			initSendControlCommand();
		}
	};
	
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewService.WansViewServiceBinder bs = (WansViewService.WansViewServiceBinder) service;
			wansviewservice = bs.getService();
			// Stops the previously played camera if it differs from the related one, then starts
			// the related camera in ipcview and records its MAC.
			if(playingipcmac != null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewservice.stopIPCPlayer(playingipcmac);
			}
			wansviewservice.startIPCamera(devicerelatedipc ,ipcview);
			playingipcmac = devicerelatedipc;
		}
	};
	
	private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewNeyeService.WansViewServiceBinder bs = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewneyeservice = bs.getService();
			if(playingipcmac != null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewneyeservice.stop();
			}
			// Attaches mVideoView inside videoWindow and plays the camera identified by ipcdid,
			// which initIpcType loaded from the camera row.
			wansviewneyeservice.setVideoView(DeviceWindowControlActivity.this, videoWindow, mVideoView, ipcdid, false);
			playingipcmac = devicerelatedipc;
		}
	};
}
