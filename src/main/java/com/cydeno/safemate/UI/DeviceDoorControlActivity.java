/*
 * Displays and controls one door device, found by the MAC in the launching intent. Its local
 * database row sets the project code, which picks the layout and controls, and each button press
 * becomes a numbered command sent through a SendControlCommand that exists only after the TCP
 * service binds. A background thread polls status every 5 s locally or every 10 s over HTTP;
 * broadcasts, TCP replies and HTTP results all end in reloading the row and calling
 * refreshDeviceStatus and refreshDeviceLock. A second thread ticks the handler each second to
 * animate a moving door, and a related IP camera plays through one of two video services.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.smarteye.WansView.TouchedView;

import glnk.media.AView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements OnClickListener so every button and the light image in every layout variant route to
 * the one onClick switch, which branches on view id and, for the shared buttons, on deviceproject.
 */
public class DeviceDoorControlActivity extends BaseUI implements OnClickListener{
	private static final String TAG = "DeviceDoorControlActivi";

    public static final int DEVICE_CONTROL_SEND_TIMES = 1;
    public static final int DEVICE_CONTROL_RESEND_TIMES = 3;
    /**
     * Passed as the final argument of every startSendControlCommand call in this screen: button
     * commands, the periodic 1280 poll and the 256 command sent after deletion alike.
     */
    public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
    
    
    /**
     * A TCP reply with command 6 whose data is exactly this many bytes carries no status, so
     * TCPReceiveData fetches the device over HTTP instead; any other length is parsed as status
     * data.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 0x01;
    
    /**
     * Looked up only for project 8, so it stays null for the other layouts; the status cases
     * shared by all projects check it for null before writing.
     */
    private TextView tvDoorStatus;
    
	private UDPRequest sendRequest;
	private UDPPackageBinder sendPackage;
	
	private SystemManager sysManager;
	private Database mdatabase;
	private ReceiveDataManager rcvdatamanager;
	
	private TCPBindService doorbindservice;
	
	private SendControlCommand sendcommand;
	
	/**
	 * devicemac comes from the intent and keys every database query; the other three are filled by
	 * getLocalDatabase, where the intent's devicename is replaced by the stored name when the row
	 * exists.
	 */
	private String devicename, devicemac, devicerelatedipc, deviceip;
	/**
	 * All loaded from the device row by getLocalDatabase. devicestatus drives refreshDeviceStatus
	 * and the animation, devicelock the enabled state of the open, stop and close buttons, and the
	 * second journey pair is only read for project 8.
	 */
	private int devicestatus, devicecurrentjourney, devicetotaljourney, deviceCurrentJourney2, deviceTotalJourney2, devicerssi, devicelock, devicetype, deviceproject;
	/**
	 * deviceonline selects the polling mode of the refresh thread (1 or 3 local, 2 remote) and is
	 * re-read on its own on network-change broadcasts; deviceversioncode is compared with the
	 * account's newest version in checkFirmwareVersion.
	 */
	private int deviceonline, devicekeylock, deviceversioncode;
	
	/**
	 * Created in onCreate on the main thread with the no-argument Handler constructor, so its
	 * messages are handled on the UI thread; background threads post to it instead of touching
	 * views.
	 */
	private DeviceDoorControlHandler doorcontrolhandler;
	
	//There has UI control.
	private ImageButton backbtn;
	private TextView titletxt;
	private RelativeLayout editbtnlayout, ipclayout;
	private WansViewService wansviewservice;
	private LinearLayout imagelayout;
	/**
	 * Camera surface for an IP camera of type 8 project 1; type 8 project 2 uses mVideoView inside
	 * videoWindow instead, and initIpcService shows only one of the two.
	 */
	private TouchedView ipcview;
	
	private AView mVideoView = null;
	private RelativeLayout videoWindow;
	private WansViewNeyeService wansviewneyeservice;
	
	private ImageView rssiimage, statusimage, ivLight, ivDoorLeft, ivDoorRight,newlabel;
	private Button openbtn, stopbtn, closebtn, unlockbtn, lockbtn, btnLeftDoor, btnRightDoor, btnADoor, btnABDoor, btnBDoor;
    private int doorLocation = 0;				//0左右门，1为A门，2为B门
	/**
	 * isactive is true between onResume and onPause and gates the refresh thread's sends;
	 * changetimeflag keeps WaitDoorStatusChangeThread looping; isLeftOpen and isRightOpen, set
	 * from the status cases, decide whether a leaf button sends the close or the open code.
	 */
	private boolean isactive, isLeftOpen = false, isRightOpen = false, isSingleDoor = false,changetimeflag;
	private int resendtimes = 0;
	private boolean receiveflag = false;
	private boolean isfindipc = false;
	private boolean isipcplayed = false;
	/**
	 * Frame counter for the moving-door animation, read modulo 11 to pick one of eleven images. It
	 * starts at 32769 = 11 × 2979, so the first frame is index 0, and only the handler steps it,
	 * so each new movement continues from the frame the last one reached.
	 */
	private int imagechange = 32769;
	/**
	 * The running animation thread, or null when none is running; startDoorAction checks it so it
	 * does not start a second one.
	 */
	private WaitDoorStatusChangeThread statuschangethread;
	private String playingipcmac;
	/**
	 * Kept so dialogs and result callbacks can dismiss the edit popup; it is null until the edit
	 * button is first pressed, which is why most dismiss calls check it.
	 */
	private PopupWindow popupWindow = null;
	private boolean statusrefreshflag = false;
	private boolean onoffrefreshflag = false;
	/**
	 * Set when a TCP reply has already written full status to the database; the next remote poll
	 * then skips its HTTP fetch once and clears it, and TCPReceiveData also skips its own HTTP
	 * fetch while it is set.
	 */
	private boolean skiphttprefreshflag = false;
    
	/**
	 * Defaults used when there is no related camera or no camera row; the values 8 and 1 send
	 * initIpcService down the TouchedView path.
	 */
	private int ipcType = 8;
	private int ipcProject = 1;
	/**
	 * Camera DID read in initIpcType and passed to the second video service's setVideoView.
	 */
	private String ipcdid;
	private String ipcusername;
	private String ipcpassword;
	private RelativeLayout rlSingleDoorControl;

	
	//this function is the basic configuration of activity.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Order matters: the intent MAC keys the database read, that read sets deviceproject (used
		// by initLayout to pick the layout) and devicerelatedipc (looked up by initIpcType),
		// initView needs the chosen layout's views, and initIpcService then toggles views that
		// initView found.
		getIntentExtra();
		initHandler();
		initDatabase();
		initIpcType();
		initSystemManager();
		initReceiveDataManager();
		
		initLayout();
		initView();
		
		// Binding is asynchronous, so sendcommand is only created later in
		// doorbindserviceconn.onServiceConnected; the status thread started below reads
		// deviceonline, which initDatabase has already loaded.
		initTCPService();
		initIpcService();
		initBroadcastReceiver();
		initStatusRefreshThread();
	}

	// Reads type, project and DID of the related IP camera.
	private void initIpcType() {
		// With no related camera the fields keep their current values, which on the first call are
		// the 8/1 defaults.
		if ( devicerelatedipc != null ) {
			mdatabase.open();
			String[] mycolumns = {"name", "type", "project", "place", "ip", "status", "did", "username", "password", "online", "push", "rssi", "rssid", "software_version", "version_code"};
			Cursor idcCursor = mdatabase.queryData("ipcamera_control_device", mycolumns, "mac", devicerelatedipc);
			// If the camera MAC has no row, the previous type, project and DID are kept; only
			// three of the requested columns are read.
			if ( idcCursor.moveToFirst() ) {
				ipcType = idcCursor.getInt(idcCursor.getColumnIndex("type"));
				ipcProject = idcCursor.getInt(idcCursor.getColumnIndex("project"));
				ipcdid = idcCursor.getString(idcCursor.getColumnIndex("did"));
			}
			mdatabase.close();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clearing the flag only ends the refresh loop after its current sleep of up to 10 s;
		// because onPause has already cleared isactive, that last pass sends nothing.
		stopStatusRefreshThread();
		this.unbindService(doorbindserviceconn);
		
		// The video services are unbound only when their connection set the field in
		// onServiceConnected; the second service is stopped first so playback ends before the
		// unbind.
		if ( this.wansviewservice != null ) {
			this.unbindService(wansviewserviceconnection);
		}
		if ( this.wansviewneyeservice != null ) {
			this.wansviewneyeservice.stop();
			this.unbindService(wansviewneyeserviceconnection);
		}
		
		// Pairs with the registration in initBroadcastReceiver.
		this.unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Clearing isactive stops the refresh thread from sending polls or HTTP requests while
		// another screen is in front, and stopDoorAction ends the animation thread.
		isactive = false;
		stopDoorAction();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isactive = true;
		// Re-attaches this screen's TCP listener on each return to the foreground; before the bind
		// completes doorbindservice is null, and onServiceConnected attaches the listener instead.
		if ( doorbindservice != null ) 
			doorbindservice.setTCPServiceListener(sendremotecontrollistener);
		// Restarts the animation that onPause stopped when the stored status is 3 or 4, two of the
		// codes for which refreshDeviceStatus also starts it; project 8 is excluded here.
		if ( deviceproject != 8 && ( devicestatus == 4 || devicestatus == 3 ) ) {
			startDoorAction();
		}
	}
	
	// Binds the video service that matches the related IP camera.
	private void initIpcService() {
		// Only camera type 8 is handled: project 1 plays in the TouchedView through
		// WansViewService, project 2 in videoWindow through WansViewNeyeService, and any other
		// combination binds no video service. An earlier binding of the same service is released
		// first, so onActivityResult can run this again after the related camera changes.
		if ( ipcType == 8 && ipcProject == 1 ) {
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			if ( this.wansviewservice != null )
				this.unbindService(wansviewserviceconnection);
			initWansViewService();
		} else if ( ipcType == 8 && ipcProject == 2 ) {
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			if ( this.wansviewneyeservice != null ) {
				this.wansviewneyeservice.stop();
				this.unbindService(wansviewneyeserviceconnection);
			}
			initWansViewNeyeService();
		}
	}

	@Override
	public void onClick(View v) {
		// One-byte payload for the project-8 commands, using the numbering noted on doorLocation:
		// 0 for both leaves, 1 for the left or A button, 2 for the right or B button.
		byte[] operate = new byte[1];

		switch(v.getId()) {
		case R.id.iv_light:
			sendcommand.startSendControlCommand(521, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		// The leaf buttons toggle: with the leaf shown open they send 512, the code the close
		// button sends, otherwise 513, the code of the open button. Example: after status 6 set
		// isLeftOpen, a left-button tap sends 512 with payload 1.
		case R.id.btn_left_door://左边的button
			if (isLeftOpen) {
				operate[0] = 1;
				sendcommand.startSendControlCommand(512, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			} else {
				operate[0] = 1;
				sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			}
			break;
		case R.id.btn_right_door://右边的Button
			if (isRightOpen) {
				operate[0] = 2;
				sendcommand.startSendControlCommand(512, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			} else {
				operate[0] = 2;
				sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			}
			break;
		// The A, B and AB buttons always send 513, with payload 1, 2 or 0; none of them sends
		// another code.
		case R.id.btn_A_door:
			operate[0] = 1;
			sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.btn_B_door:
			operate[0] = 2;
			sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.btn_AB_door:
			operate[0] = 0;
			sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_control_back_btn:
			finish();
			break;
		case R.id.device_door_control_edit_button_layout:
			startPopUpWindow();
			break;
		case R.id.device_door_control_open_btn:
			// Project 8 sends the open, stop and close codes with payload 0 for both leaves; every
			// other project uses the overload with no payload.
			if ( deviceproject == 8 ){
				operate[0] = 0;

				sendcommand.startSendControlCommand(513, operate, DEVICE_CONTROL_SEND_HOLDTIME);
				doorLocation = 0;	
			}else{

				sendcommand.startSendControlCommand(513, DEVICE_CONTROL_SEND_HOLDTIME);
				}	
			break;
		case R.id.device_door_control_stop_btn:
			if ( deviceproject == 8 ){
				operate[0] = 0;
				sendcommand.startSendControlCommand(514, operate, DEVICE_CONTROL_SEND_HOLDTIME);
			}else{

				sendcommand.startSendControlCommand(514, DEVICE_CONTROL_SEND_HOLDTIME);
				}
			break;
		case R.id.device_door_control_close_btn:
			if ( deviceproject == 8 ){
				operate[0] = 0;
				sendcommand.startSendControlCommand(512, operate, DEVICE_CONTROL_SEND_HOLDTIME);
				doorLocation = 0;
			}else{
				sendcommand.startSendControlCommand(512, DEVICE_CONTROL_SEND_HOLDTIME);
				}
			break;
		// Lock and unlock send 516 and 515 with no payload for every project; refreshDeviceLock
		// decides whether these buttons are enabled.
		case R.id.device_door_control_unlock_button:
			sendcommand.startSendControlCommand(516, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_control_lock_button:
			sendcommand.startSendControlCommand(515, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		default:
			break;
		}
	}
	
	private void initLayout() {
		// Projects 1, 5, 6 and 7 share one layout, and 4, 8 and 9 each have their own; any other
		// project code sets no content view.
		if ( deviceproject == 1 || deviceproject == 7 
				|| deviceproject == 5 || deviceproject == 6) {
			setContentView(R.layout.activity_device_door_control);
        } else if ( deviceproject == 4) {
        	setContentView(R.layout.activity_device_sliding_door_control);
        } else if ( deviceproject == 8 ){
        	setContentView(R.layout.activity_device_door_double_motor_control);
        } else if ( deviceproject == 9 ) {
        	setContentView(R.layout.activity_device_door_yet906_control);
        }
	}
	
	private void initView() {
		// Each lookup is null-checked before a listener is attached because the four layouts do
		// not all contain the same controls.
		backbtn = (ImageButton)findViewById(R.id.device_door_control_back_btn);
		if ( backbtn != null )
			backbtn.setOnClickListener(this);
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_door_control_edit_button_layout);
		if ( editbtnlayout != null )
			editbtnlayout.setOnClickListener(this);
		
		titletxt = (TextView)findViewById(R.id.device_door_control_title);
		if ( titletxt != null )
			titletxt.setText(devicename.toUpperCase());
		
		rssiimage = (ImageView)findViewById(R.id.device_door_control_rssi_image);
		
		ipclayout = (RelativeLayout)findViewById(R.id.device_door_control_ipcamera_layout);
		ipcview = (TouchedView)findViewById(R.id.device_door_control_ipcamera_player_view);
		
		videoWindow = (RelativeLayout) findViewById(R.id.rl_video_window);
		// The video view is created here for every project but is only placed into videoWindow by
		// the second video service's setVideoView.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
		
		imagelayout = (LinearLayout)findViewById(R.id.device_door_control_image_layout);
		statusimage = (ImageView)findViewById(R.id.device_door_control_status_image);
		
		// startIPCameraPlayer does nothing until WansViewService is bound, so on first creation
		// playback actually begins in wansviewserviceconnection.
		refreshStatusLayout();
		
		openbtn = (Button)findViewById(R.id.device_door_control_open_btn);
		if ( openbtn != null )
			openbtn.setOnClickListener(this);

		stopbtn = (Button)findViewById(R.id.device_door_control_stop_btn);
		if ( stopbtn != null )
			stopbtn.setOnClickListener(this);

		closebtn = (Button)findViewById(R.id.device_door_control_close_btn);
		if ( closebtn != null )
			closebtn.setOnClickListener(this);

		unlockbtn = (Button)findViewById(R.id.device_door_control_unlock_button);
		if ( unlockbtn != null )
			unlockbtn.setOnClickListener(this);

		lockbtn = (Button)findViewById(R.id.device_door_control_lock_button);
		if ( lockbtn != null )
			lockbtn.setOnClickListener(this);
		
		newlabel = (ImageView)findViewById(R.id.device_door_control_edit_new_label);
		// The new-version badge shows when checkFirmwareVersion finds a newer version for this
		// account than the device reports.
		if ( newlabel != null ){
			if ( checkFirmwareVersion() ) {
				newlabel.setVisibility(View.VISIBLE);
			} else {
				newlabel.setVisibility(View.GONE);
			}
		}		

		// Project-8 controls are looked up and wired without null checks, relying on the
		// double-motor layout that initLayout chooses for that project.
		if ( deviceproject == 8 ) {
			ivLight = (ImageView)findViewById(R.id.iv_light);
			tvDoorStatus = (TextView)findViewById(R.id.tv_door_status);
			btnLeftDoor = (Button) findViewById(R.id.btn_left_door);
			btnRightDoor = (Button) findViewById(R.id.btn_right_door);
			btnADoor = (Button) findViewById(R.id.btn_A_door);
			btnABDoor = (Button) findViewById(R.id.btn_AB_door);
			btnBDoor = (Button) findViewById(R.id.btn_B_door);
			ivLight.setOnClickListener(this);
			btnLeftDoor.setOnClickListener(this);
			btnRightDoor.setOnClickListener(this);
			btnADoor.setOnClickListener(this);
			btnABDoor.setOnClickListener(this);
			btnBDoor.setOnClickListener(this);

			rlSingleDoorControl = (RelativeLayout) findViewById(R.id.rl_single_door_control);
			ivDoorLeft = (ImageView)findViewById(R.id.device_door_control_status_left);
			ivDoorRight = (ImageView)findViewById(R.id.device_door_control_status_right);
			// A single-door controller (motor_control_state nonzero) hides the AB and B buttons,
			// leaving the left, right and A controls.
			if( isSingleDoor ){
				btnABDoor.setVisibility(View.GONE);
				btnBDoor.setVisibility(View.GONE);
			} else {
				btnABDoor.setVisibility(View.VISIBLE);
				btnBDoor.setVisibility(View.VISIBLE);
			}
		}
		
		// Called last because both refreshes use views found above: the status picture, RSSI icon
		// and, for project 8, the leaf images and status text, plus the open, stop, close and lock
		// buttons.
		refreshDeviceStatus();
		refreshDeviceLock();
	}

	
	private void getIntentExtra() {
		// Only the name and MAC come from the intent; everything else is read from the database by
		// the MAC.
		Intent intent = this.getIntent();
		
		this.devicename = intent.getStringExtra("device_name");
		this.devicemac = intent.getStringExtra("device_mac");
	}

	private void initDatabase() {
		// getLocalDatabase is the single loader for the device row and is called again from the
		// handler, the broadcast receiver, the TCP listener and onActivityResult.
		this.mdatabase = new Database(this);
		getLocalDatabase();
	}	

	private void getLocalDatabase() {
		mdatabase.open();
		String[] mycolumns = {"name", "type", "project", "place", "ip", "status", "lock", "current_journey", "total_journey", "delay_close", "lock_set", "online", "push", "related_ipc", "rssi","software_version", "version_code",
								"current_journey_2","total_journey_2", "motor_control_state"};
		// The row is keyed by devicemac; with no matching row every field keeps its previous
		// value, which on the first load means zeros and the intent's name.
		Cursor cursor = this.mdatabase.queryData("door_control_device", mycolumns, "mac", this.devicemac);
		if ( cursor != null ) {
			if ( cursor.moveToFirst() ) {
				this.devicename = cursor.getString(cursor.getColumnIndex("name"));
				this.devicetype = cursor.getInt(cursor.getColumnIndex("type"));
				this.deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
				this.deviceip = cursor.getString(cursor.getColumnIndex("ip"));
				this.deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
				this.devicerelatedipc = cursor.getString(cursor.getColumnIndex("related_ipc"));
				this.devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
				this.devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
				this.devicelock = cursor.getInt(cursor.getColumnIndex("lock"));
				// Project 9 keeps the full stored integer, since & -1 changes nothing; other
				// projects keep only the low byte, so a journey stored as the signed byte -56
				// becomes 200.
				this.devicecurrentjourney = cursor.getInt(cursor.getColumnIndex("current_journey")) & (this.deviceproject == 9 ? -1 : 0xFF);
				this.devicetotaljourney = cursor.getInt(cursor.getColumnIndex("total_journey")) & (this.deviceproject == 9 ? -1 : 0xFF);
				this.devicekeylock = cursor.getInt(cursor.getColumnIndex("lock_set"));
				this.deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
				// Only the double-motor project reads the second leaf's journey and whether it
				// runs as a single door.
				if ( this.deviceproject == 8 ){
					this.deviceCurrentJourney2 = cursor.getInt(cursor.getColumnIndex("current_journey_2"));
					this.deviceTotalJourney2 = cursor.getInt(cursor.getColumnIndex("total_journey_2"));
					this.isSingleDoor = (cursor.getInt(cursor.getColumnIndex("motor_control_state")) == 0 ? false : true);
				} 
			}
		}
		// Closed on every path, including when the cursor is null or empty.
		mdatabase.close();
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	private void initHandler() {
		doorcontrolhandler = new DeviceDoorControlHandler();
	}
	
	private void initSendControlCommand() {
		// Needs doorbindservice, so it is only called from onServiceConnected; until then
		// sendcommand is null.
		this.sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, doorbindservice);
		this.sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initStatusRefreshThread() {
		statusrefreshflag = true;
		onoffrefreshflag = ( deviceonline != 1 );
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The thread reads deviceonline and isactive on every pass, so a broadcast that
				// changes the online state, or a pause and resume, changes its behaviour on the
				// next iteration.
				while(statusrefreshflag) {
					// Online states 1 and 3 send command 1280 through sendcommand every 5 s while
					// the screen is active.
					if ( deviceonline == 1 || deviceonline == 3 ) {
					try {
						Thread.sleep(5000);			// 取5s等待时间
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					MainDefine.DEBUG_PRINTLN("->Device Door local refresh; isactive = " + isactive);
					if ( isactive )
						sendcommand.startSendControlCommand(1280, DEVICE_CONTROL_SEND_HOLDTIME);
					} else if ( deviceonline == 2 ) {
						// State 2 fetches device data over HTTP every 10 s; success posts message
						// 18, so the reload and redraw happen on the UI thread.
						try {
							Thread.sleep(10000);			// 取10s等待时间
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// One poll is skipped after a TCP reply has already stored fresh status,
						// then polling resumes. Example: a status reply at 3 s sets the flag, the
						// pass at 10 s skips and clears it, and the pass at 20 s fetches again.
						if ( skiphttprefreshflag ) {
							MainDefine.DEBUG_PRINTLN("-->Device Door skip remote refresh.");
							skiphttprefreshflag = false;
						} else {
							MainDefine.DEBUG_PRINTLN("->Device Door remote refresh; isactive = " + isactive);
							if (isactive) {
								HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(DeviceDoorControlActivity.this, devicemac);
								getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								getdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
			}).start();
	}
	
	private void stopStatusRefreshThread() {
		// The refresh thread checks this only at the top of each pass, so it exits after its
		// current sleep.
		statusrefreshflag = false;
	}
	
	private void initTCPService() {
		Intent service = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if it is not running; the connection callback then
		// builds sendcommand.
		this.bindService(service, doorbindserviceconn, BIND_AUTO_CREATE);
	}

	private void initWansViewService() {
		Intent service = new Intent(this, WansViewService.class);
		this.bindService(service, wansviewserviceconnection, BIND_AUTO_CREATE);
	}
	
	private void initWansViewNeyeService() {
		Intent service = new Intent(this, WansViewNeyeService.class);
		this.bindService(service, wansviewneyeserviceconnection, BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("udp_monitor_receive_control_status");
		intentFilter.addAction("udp_monitor_receive_setting_status");
		intentFilter.addAction("udp_monitor_receive_scan_information");
		intentFilter.addAction("check_network_status_change");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; the receiver is
		// unregistered in onDestroy.
		this.registerReceiver(monitorReceiveBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	private void refreshDeviceName() {
		// Upper-cased the same way as the title set in initView.
		this.titletxt.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->door refresh firmware version.");
		// Re-reads the account's newest version through checkFirmwareVersion, so the badge
		// reflects the deviceversioncode just reloaded.
		if ( checkFirmwareVersion() ) {
			this.newlabel.setVisibility(View.VISIBLE);
		} else {
			this.newlabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Status codes fall into four groups: 0 and 1 show fixed closed and open pictures per project;
	 * 2, 5, 8, 9, 14 and 15 show the stored position through stopShowLocation; 3, 4, 10, 11, 16
	 * and 17 start the animation; 6, 7, 12 and 13 set one project-8 leaf. Any other code changes
	 * only the RSSI icon.
	 */
	private void refreshDeviceStatus() {

		//设置门的状态图标
		switch(this.devicestatus) {
		case 0:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：关闭");
			// The closed state uses picture 100 of the roller shutter and sliding door but picture
			// 10 of the 906 door, matching the frame numbering the handler uses for each.
			if ( this.deviceproject == 1 || this.deviceproject == 7
					|| this.deviceproject == 5 || this.deviceproject == 6 )
					this.statusimage.setImageResource(R.drawable.device_pic_rollershutter_100);
            else if ( this.deviceproject == 4 )
                    this.statusimage.setImageResource(R.drawable.device_pic_sliding_door_100);
			else if( this.deviceproject == 8){
				// Both leaves are marked closed, so the next tap on a leaf button sends the open
				// code.
				isLeftOpen = false;
				isRightOpen = false;
				ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
				ivDoorRight.setImageResource(R.drawable.device_door_right_1);
				tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_close));
			} else if ( this.deviceproject == 9 )
				this.statusimage.setImageResource(R.drawable.device_pic_sliding906_door_10);
			break;
		case 1:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：开启");
			if ( this.deviceproject == 1 || this.deviceproject == 7 
					|| this.deviceproject == 5 || this.deviceproject == 6 )
					this.statusimage.setImageResource(R.drawable.device_pic_rollershutter_0);
			else if ( this.deviceproject == 4 )
					this.statusimage.setImageResource(R.drawable.device_pic_sliding_door_0);
			else if( this.deviceproject == 8){
				// Both leaves are marked open, so the next tap on a leaf button sends the close
				// code.
				isLeftOpen = true;
				isRightOpen = true;
				ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
				ivDoorRight.setImageResource(R.drawable.device_door_right_11);
				tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_open));
			} else if ( this.deviceproject == 9 )
				this.statusimage.setImageResource(R.drawable.device_pic_sliding906_door_0);
			break;
		case 2:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：停止");
			if ( tvDoorStatus != null)
				tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_stop));
			// A stopped door shows its position from the stored journey instead of a fixed
			// picture; project 8 is skipped inside stopShowLocation.
			stopShowLocation();
			break;
		case 3:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：正在关闭");
			if ( tvDoorStatus != null)
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_closing));
			// Starts the one-per-second animation; startDoorAction keeps an already running thread
			// instead of starting another.
			startDoorAction();
			break;
		case 4:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：正在开启");
			if ( tvDoorStatus != null)
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_opening));
			startDoorAction();
			break;
		case 5:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：关门遇阻");

			// Besides the status text, a toast is shown each time a refresh finds status 5.
			Toast.makeText(DeviceDoorControlActivity.this, getResources().getString(R.string.device_door_control_motor_blocked), Toast.LENGTH_SHORT).show();

			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_blocked));
			stopShowLocation();
			break;
		case 6:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门开启");

			// Left leaf open: only the left image and flag change, and the right leaf keeps its
			// state.
			isLeftOpen = true;
			ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
			if ( tvDoorStatus != null)
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_open));

			break;
		case 7:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门关闭");

			isLeftOpen = false;
			ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
			if ( tvDoorStatus != null)
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_close));
			break;
		case 8:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门停止");
			if ( tvDoorStatus != null)
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_stop));
			stopShowLocation();
			break;
		case 9:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门遇阻");
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_prevent));
			stopShowLocation();
			break;
		case 10:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门正在开");
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_opening));
			startDoorAction();
			break;
		case 11:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：左门正在关");
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_left_closing));
			startDoorAction();
			break;
		case 12:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门开启");

			// Right leaf open: only the right image and flag change, and the left leaf keeps its
			// state.
			isRightOpen = true;
			ivDoorRight.setImageResource(R.drawable.device_door_right_11);
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_open));

			break;
		case 13:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门关闭");
			isRightOpen = false;
			ivDoorRight.setImageResource(R.drawable.device_door_right_1);
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_close));

			break;
		case 14:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门停止");
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_stop));
			stopShowLocation();
			break;
		case 15:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门遇阻");
			if ( tvDoorStatus != null)

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_prevent));
			stopShowLocation();
			break;
		case 16:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门正在开");
			if ( tvDoorStatus != null )

			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_opening));		
			startDoorAction();
			break;
		case 17:
			Log.e(TAG, "refreshDeviceStatus: 门的状态：右门正在关");

			if ( tvDoorStatus != null )
			tvDoorStatus.setText(getResources().getString(R.string.device_list_device_status_right_closing));
			startDoorAction();
			break;
		default:
			break;
		}
		
		//设置门的信号强度图标
		if ( ((byte)this.devicerssi) >= -63 ) {
			// RSSI is stored in an int but compared as a signed byte. Example: a stored 200 casts
			// to -56, which is at least -63 and shows level 4; -70 shows level 3, -80 level 2 and
			// -90 level 1. The four ranges together cover every byte value, so one icon is always
			// set.
			this.rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		} else if ( ((byte)this.devicerssi) >= -74 && ((byte)this.devicerssi) < -63 ) {
			this.rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		} else if ( ((byte)this.devicerssi) >= -85 && ((byte)this.devicerssi) < -74 ) {
			this.rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		} else if ( ((byte)this.devicerssi) < -85 ) {
			this.rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}

	/**
	 * Projects 1, 5, 6, 7 and 9 follow only the lock value: 0 enables open, stop and close, 1
	 * disables them, and any other value leaves them unchanged. Project 8 is not touched here.
	 */
	private void refreshDeviceLock() {
		if (deviceproject == 1 || deviceproject == 7
			|| deviceproject == 5 || deviceproject == 6 || deviceproject == 9 ) {
			if ( this.devicelock == 0 ) {
				this.openbtn.setEnabled(true);
				this.stopbtn.setEnabled(true);
				this.closebtn.setEnabled(true);
			} else if ( this.devicelock == 1 ) {
				this.openbtn.setEnabled(false);
				this.stopbtn.setEnabled(false);
				this.closebtn.setEnabled(false);
			}
		} else if (deviceproject == 4) {
			// Project 4 also has a key-lock setting: with lock_set 1 the lock and unlock buttons
			// are enabled and the motion buttons follow the lock value; with lock_set 0 motion is
			// always enabled and the lock buttons are disabled.
			if ( this.devicekeylock == 1 ) {
				if ( this.devicelock == 0 ) {
					this.openbtn.setEnabled(true);
					this.stopbtn.setEnabled(true);
					this.closebtn.setEnabled(true);
				} else if ( this.devicelock == 1 ) {
					this.openbtn.setEnabled(false);
					this.stopbtn.setEnabled(false);
					this.closebtn.setEnabled(false);
				}
				this.unlockbtn.setEnabled(true);
				this.lockbtn.setEnabled(true);
			} else if ( this.devicekeylock == 0 ) {
				this.openbtn.setEnabled(true);
				this.stopbtn.setEnabled(true);
				this.closebtn.setEnabled(true);

				this.unlockbtn.setEnabled(false);
				this.lockbtn.setEnabled(false);
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	private void refreshStatusLayout() {
		// An empty related-camera MAC shows the door picture layout; otherwise the camera layout
		// replaces it and playback is requested.
		if ( devicerelatedipc.equals("") ) {
			this.ipclayout.setVisibility(View.GONE);
			this.imagelayout.setVisibility(View.VISIBLE);
		} else {
			this.ipclayout.setVisibility(View.VISIBLE);
			this.imagelayout.setVisibility(View.GONE);
			startIPCameraPlayer();
		}
	}
	
	private void startIPCameraPlayer() {
		// Plays only once WansViewService is bound; before that, wansviewserviceconnection starts
		// the same camera on connect. A different camera still playing from an earlier setting is
		// stopped first, then the related one is started into ipcview and remembered in
		// playingipcmac.
		if ( !devicerelatedipc.equals("") ) {
			if ( this.wansviewservice != null ) {
				if ( this.playingipcmac != null ) {
					if ( !this.playingipcmac.equals(devicerelatedipc) ) {
						this.wansviewservice.stopIPCPlayer(this.playingipcmac);
					}
				}
				this.wansviewservice.startIPCamera(devicerelatedipc, ipcview);
				this.playingipcmac = devicerelatedipc;
			}
		}
	}

	private void startDoorAction() {
		// The flag is set before the null check so a thread that is still running keeps looping
		// rather than being replaced.
		changetimeflag = true;
		if ( statuschangethread == null ) {
			statuschangethread = new WaitDoorStatusChangeThread();
			statuschangethread.start();
		}
	}
	
	private void stopDoorAction() {
		// The thread sees the cleared flag after at most its one-second sleep and ends; dropping
		// the reference lets the next startDoorAction create a new thread.
		changetimeflag = false;
		statuschangethread = null;
	}

	/**
	 * Show the door's stored position, rounded to the nearest 10 % like the curtain and window
	 * screens. Project 8 shows its leaves through ivDoorLeft/ivDoorRight only.
	 */
	private void stopShowLocation() {
		if(devicetotaljourney > 0 && deviceproject != 8) {
			// Example: current 45 of total 100 gives 45*100/100 = 45, then (45+5)/10 = 5, so step
			// 5; a current above the total, say 120, gives 12 and is capped at 10. The total > 0
			// test above avoids a division by zero.
			int step = Math.min(10, (devicecurrentjourney * 100 / devicetotaljourney + 5) / 10);
			// Sliding-door and roller-shutter drawables are numbered in tens (step 5 gives _50),
			// while the 906 door's are numbered 0 to 10 (step 5 gives _5); the id is looked up by
			// name at run time.
			String name = deviceproject == 4 ? "device_pic_sliding_door_" + step * 10
					: deviceproject == 9 ? "device_pic_sliding906_door_" + step : "device_pic_rollershutter_" + step * 10;
			statusimage.setImageResource(getResources().getIdentifier(name, "drawable", getPackageName()));
		}
	}

	private boolean checkFirmwareVersion() {
		mdatabase.open();
		
		String column_name = "";
		
		// Only device type 2 with project 1, 7, 5, 6 or 4 has a version column; every other
		// combination, including projects 8 and 9, reports no update without querying.
		if ( this.devicetype == 2 &&  this.deviceproject == 1 ) 
			column_name = "yet866_version";
		else if ( this.devicetype == 2 &&  this.deviceproject == 7 ) 
			column_name = "yet866_3_version";
		else if ( this.devicetype == 2 &&  this.deviceproject == 5 )
			column_name = "yet845_version";
		else if ( this.devicetype == 2 &&  this.deviceproject == 6)
			column_name = "yet863_version";
		else if ( this.devicetype == 2 &&  this.deviceproject == 4)
			column_name = "yet868_version";
		else {
			mdatabase.close();
			return false;
		}
		
		// The row for the current account holds the newest version for each model, and it counts
		// as an update only when strictly greater. Example: stored 12 against a device
		// version_code of 10 gives true, 10 against 10 gives false, and a missing row gives false.
		Cursor cursor = mdatabase.queryData("device_version_table", column_name, "user_account", sysManager.getSharedCurrentAccount());
		boolean flag = false;
		
		if ( cursor != null && cursor.moveToFirst() ) {
			int newversioncode = cursor.getInt(cursor.getColumnIndex(column_name));
			if ( newversioncode > this.deviceversioncode ) {
				flag = true;
			}
		}
		
		mdatabase.close();
		
		return flag;
	}
	
	// Shows the device edit popup window.
	private void startPopUpWindow() {
		// Inflates a new copy of the door layout and passes its root to showPopUpWindow as the
		// anchor view for showAtLocation.
		LayoutInflater layoutinflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View view = layoutinflater.inflate(R.layout.activity_device_door_control, null);
		
		showPopUpWindow(view);
	}
	
	private void showPopUpWindow(View parent) {
		@SuppressWarnings("static-access")
		LayoutInflater layoutinflater = (LayoutInflater)LayoutInflater.from(this);
		
		View view = layoutinflater.inflate(R.layout.layout_device_edit_popwindow, null);
		
		// Full-screen and focusable, so the popup takes key and touch input while it is shown.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		
		popupWindow.setTouchable(true);
		
		// Returning false lets every touch reach the popup's own views.
		popupWindow.setTouchInterceptor( new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
			
		});
		
		// A PopupWindow needs a background drawable for outside touches and the back key to
		// dismiss it on older platform versions; this drawable has no bitmap, so nothing is drawn.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getResources()));  
		
		popupWindow.setOutsideTouchable(true);
		
		// Tapping the space area dismisses the popup.
		LinearLayout layout_space = (LinearLayout)view.findViewById(R.id.device_edit_pop_space);
		layout_space.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
			
		});
		
		RelativeLayout basic_setting = (RelativeLayout)view.findViewById(R.id.device_edit_pop_basic_setting);
		basic_setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Account type 0 opens basic settings with request code 115, which
				// onActivityResult matches; type 1 only shows a not-allowed dialog, and any other
				// type does nothing.
				if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 0) {
					Intent intent = new Intent();
					intent.setClass(DeviceDoorControlActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					startActivityForResult(intent, 115);
				} else if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceDoorControlActivity.this);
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
		
		RelativeLayout basic_setting_new_text = (RelativeLayout)view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if ( basic_setting_new_text != null ) {
        	// Mirrors the new-version badge on the edit button.
        	if ( checkFirmwareVersion() ) {
        		basic_setting_new_text.setVisibility(View.VISIBLE);
        	} else {
        		basic_setting_new_text.setVisibility(View.GONE);
        	}
        }
		
		RelativeLayout advanced_setting = (RelativeLayout)view.findViewById(R.id.device_edit_pop_advanced_setting);
		// Projects 9 and 6 get a disabled look and no click listener, so advanced settings cannot
		// be opened for them.
		if ( deviceproject == 9 || deviceproject == 6) {
			advanced_setting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			TextView basic_text = (TextView)view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
			basic_text.setTextColor(getResources().getColor(R.color.base_text_disable));
		} else {
			advanced_setting.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 0) {
						Intent intent = new Intent();
						intent.setClass(DeviceDoorControlActivity.this, DeviceDoorAdvancedNewActivity.class);
						intent.putExtra("device_mac", devicemac);
						intent.putExtra("device_type", devicetype);
						// Request code 117 makes onActivityResult reload status and lock on
						// return.
						startActivityForResult(intent, 117);
					} else if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 1) {
						CustomDialog dialog = new CustomDialog(DeviceDoorControlActivity.this);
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
		}
		
		RelativeLayout device_info = (RelativeLayout)view.findViewById(R.id.device_edit_pop_device_information);
		// Device information opens for every account type; on return its request code 116 only
		// dismisses the popup.
		device_info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DeviceDoorControlActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				startActivityForResult(intent, 116);
			}
			
		});
		
		RelativeLayout delete_device = (RelativeLayout)view.findViewById(R.id.device_edit_pop_delete_device);
		delete_device.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// For account type 0, deletion goes through the confirmation dialog in
				// deleteDoorDevice first.
				if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 0) {
					deleteDoorDevice();
				} else if (DeviceDoorControlActivity.this.sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceDoorControlActivity.this);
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
		
		// Shown centred with no offset.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Runs on the main thread: message 17 advances the moving-door animation by one frame, and
	 * message 18 reloads the device row and redraws status and lock after an HTTP fetch.
	 */
	public final class DeviceDoorControlHandler extends Handler {
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			// Each tick shows frame imagechange % 11 and then steps the counter, up for the
			// opening states and down for the closing states, so the picture moves toward the open
			// or closed end and wraps after eleven frames.
			case 17:

				// Animates the door image while the door is moving
				if ( deviceproject == 1 || deviceproject == 7 
					|| deviceproject == 5 || deviceproject == 6) {
					// Project 6 uses the same roller-shutter frames and stepping as projects 1, 5
					// and 7.
					if ( deviceproject == 6 ) {
						// Example for closing (status 3) from 32769: index 0 shows _100, then
						// 32768 % 11 = 10 shows _0, then index 9 shows _10, and the frames keep
						// stepping toward _100, the closed picture of status 0.
						if ( devicestatus == 3 ) {
							if ( (imagechange % 11) == 0 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_100);
							} else if ( (imagechange % 11) == 1 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_90);
							} else if ( (imagechange % 11) == 2 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_80);
							} else if ( (imagechange % 11) == 3 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_70);
							} else if ( (imagechange % 11) == 4 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_60);
							} else if ( (imagechange % 11) == 5 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_50);
							} else if ( (imagechange % 11) == 6 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_40);
							} else if ( (imagechange % 11) == 7 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_30);
							} else if ( (imagechange % 11) == 8 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_20);
							} else if ( (imagechange % 11) == 9 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_10);
							} else if ( (imagechange % 11) == 10 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_0);
							}
							imagechange--;
						} else if ( devicestatus == 4 ) {
							// Opening (status 4) counts up: from 32769 it shows _100, _90, _80 and
							// so on toward _0, the open picture of status 1, then wraps.
							if ( (imagechange % 11) == 0 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_100);
							} else if ( (imagechange % 11) == 1 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_90);
							} else if ( (imagechange % 11) == 2 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_80);
							} else if ( (imagechange % 11) == 3 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_70);
							} else if ( (imagechange % 11) == 4 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_60);
							} else if ( (imagechange % 11) == 5 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_50);
							} else if ( (imagechange % 11) == 6 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_40);
							} else if ( (imagechange % 11) == 7 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_30);
							} else if ( (imagechange % 11) == 8 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_20);
							} else if ( (imagechange % 11) == 9 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_10);
							} else if ( (imagechange % 11) == 10 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_0);
							}
							imagechange++;
						}
					} else {
						if ( devicestatus == 3 ) {
							if ( (imagechange % 11) == 0 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_100);
							} else if ( (imagechange % 11) == 1 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_90);
							} else if ( (imagechange % 11) == 2 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_80);
							} else if ( (imagechange % 11) == 3 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_70);
							} else if ( (imagechange % 11) == 4 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_60);
							} else if ( (imagechange % 11) == 5 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_50);
							} else if ( (imagechange % 11) == 6 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_40);
							} else if ( (imagechange % 11) == 7 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_30);
							} else if ( (imagechange % 11) == 8 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_20);
							} else if ( (imagechange % 11) == 9 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_10);
							} else if ( (imagechange % 11) == 10 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_0);
							}
							imagechange--;
						} else if ( devicestatus == 4 ) {
							if ( (imagechange % 11) == 0 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_100);
							} else if ( (imagechange % 11) == 1 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_90);
							} else if ( (imagechange % 11) == 2 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_80);
							} else if ( (imagechange % 11) == 3 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_70);
							} else if ( (imagechange % 11) == 4 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_60);
							} else if ( (imagechange % 11) == 5 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_50);
							} else if ( (imagechange % 11) == 6 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_40);
							} else if ( (imagechange % 11) == 7 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_30);
							} else if ( (imagechange % 11) == 8 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_20);
							} else if ( (imagechange % 11) == 9 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_10);
							} else if ( (imagechange % 11) == 10 ) {
								statusimage.setImageResource(R.drawable.device_pic_rollershutter_0);
							}
							imagechange++;
						}
					}
				} else if (deviceproject == 4) {
					// The sliding door uses the same eleven-frame scheme with its own drawables.
					if ( devicestatus == 3 ) {
						if ( (imagechange % 11) == 0 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_100);
						} else if ( (imagechange % 11) == 1 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_90);
						} else if ( (imagechange % 11) == 2 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_80);
						} else if ( (imagechange % 11) == 3 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_70);
						} else if ( (imagechange % 11) == 4 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_60);
						} else if ( (imagechange % 11) == 5 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_50);
						} else if ( (imagechange % 11) == 6 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_40);
						} else if ( (imagechange % 11) == 7 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_30);
						} else if ( (imagechange % 11) == 8 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_20);
						} else if ( (imagechange % 11) == 9 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_10);
						} else if ( (imagechange % 11) == 10 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_0);
						}
						imagechange--;
					} else if ( devicestatus == 4 ) {
						if ( (imagechange % 11) == 0 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_100);
						} else if ( (imagechange % 11) == 1 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_90);
						} else if ( (imagechange % 11) == 2 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_80);
						} else if ( (imagechange % 11) == 3 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_70);
						} else if ( (imagechange % 11) == 4 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_60);
						} else if ( (imagechange % 11) == 5 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_50);
						} else if ( (imagechange % 11) == 6 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_40);
						} else if ( (imagechange % 11) == 7 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_30);
						} else if ( (imagechange % 11) == 8 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_20);
						} else if ( (imagechange % 11) == 9 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_10);
						} else if ( (imagechange % 11) == 10 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding_door_0);
						}
						imagechange++;
					}
				} else if ( deviceproject == 8 ) {
					// Project 8 animates both leaves for 3 and 4, only the left leaf for 10 and
					// 11, and only the right leaf for 16 and 17; frames run from _1, the closed
					// picture of status 0, to _11, the open picture of status 1.
					if ( devicestatus == 3 ) {
						if ( (imagechange % 11) == 0 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
							ivDoorRight.setImageResource(R.drawable.device_door_right_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_2);
							ivDoorRight.setImageResource(R.drawable.device_door_right_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_3);
							ivDoorRight.setImageResource(R.drawable.device_door_right_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_4);
							ivDoorRight.setImageResource(R.drawable.device_door_right_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_5);
							ivDoorRight.setImageResource(R.drawable.device_door_right_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_6);
							ivDoorRight.setImageResource(R.drawable.device_door_right_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_7);
							ivDoorRight.setImageResource(R.drawable.device_door_right_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_8);
							ivDoorRight.setImageResource(R.drawable.device_door_right_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_9);
							ivDoorRight.setImageResource(R.drawable.device_door_right_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_10);
							ivDoorRight.setImageResource(R.drawable.device_door_right_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
							ivDoorRight.setImageResource(R.drawable.device_door_right_11);
						}
						imagechange--;
					} else if ( devicestatus == 4 ) {
						if ( (imagechange % 11) == 0 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
							ivDoorRight.setImageResource(R.drawable.device_door_right_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_2);
							ivDoorRight.setImageResource(R.drawable.device_door_right_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_3);
							ivDoorRight.setImageResource(R.drawable.device_door_right_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_4);
							ivDoorRight.setImageResource(R.drawable.device_door_right_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_5);
							ivDoorRight.setImageResource(R.drawable.device_door_right_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_6);
							ivDoorRight.setImageResource(R.drawable.device_door_right_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_7);
							ivDoorRight.setImageResource(R.drawable.device_door_right_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_8);
							ivDoorRight.setImageResource(R.drawable.device_door_right_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_9);
							ivDoorRight.setImageResource(R.drawable.device_door_right_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_10);
							ivDoorRight.setImageResource(R.drawable.device_door_right_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
							ivDoorRight.setImageResource(R.drawable.device_door_right_11);
						}
						imagechange++;
					} else if ( devicestatus == 10 ) {
						// Example: left opening from index 0 shows left_1, then left_2 and so on,
						// while the right leaf image stays as it is.
						if ( (imagechange % 11) == 0 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
						}
						imagechange++;
					} else if ( devicestatus == 11 ) {
						if ( (imagechange % 11) == 0 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorLeft.setImageResource(R.drawable.device_door_left_11);
						}
						imagechange--;
					} else if( devicestatus == 16 ){
						if ( (imagechange % 11) == 0 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_11);
						}
						imagechange++;
					} else if( devicestatus == 17 ){
						if ( (imagechange % 11) == 0 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_1);
						} else if ( (imagechange % 11) == 1 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_2);
						} else if ( (imagechange % 11) == 2 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_3);
						} else if ( (imagechange % 11) == 3 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_4);
						} else if ( (imagechange % 11) == 4 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_5);
						} else if ( (imagechange % 11) == 5 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_6);
						} else if ( (imagechange % 11) == 6 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_7);
						} else if ( (imagechange % 11) == 7 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_8);
						} else if ( (imagechange % 11) == 8 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_9);
						} else if ( (imagechange % 11) == 9 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_10);
						} else if ( (imagechange % 11) == 10 ) {
							ivDoorRight.setImageResource(R.drawable.device_door_right_11);
						}
						imagechange--;
					}
                } else if (deviceproject == 9 ) {
					// The 906 door runs from _10, its closed picture, at index 0 to _0, its open
					// picture, at index 10.
					if ( devicestatus == 3 ) {
						if ( (imagechange % 11) == 0 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_10);
						} else if ( (imagechange % 11) == 1 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_9);
						} else if ( (imagechange % 11) == 2 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_8);
						} else if ( (imagechange % 11) == 3 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_7);
						} else if ( (imagechange % 11) == 4 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_6);
						} else if ( (imagechange % 11) == 5 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_5);
						} else if ( (imagechange % 11) == 6 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_4);
						} else if ( (imagechange % 11) == 7 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_3);
						} else if ( (imagechange % 11) == 8 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_2);
						} else if ( (imagechange % 11) == 9 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_1);
						} else if ( (imagechange % 11) == 10 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_0);
						}
						imagechange--;
					} else if ( devicestatus == 4 ) {
						if ( (imagechange % 11) == 0 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_10);
						} else if ( (imagechange % 11) == 1 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_9);
						} else if ( (imagechange % 11) == 2 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_8);
						} else if ( (imagechange % 11) == 3 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_7);
						} else if ( (imagechange % 11) == 4 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_6);
						} else if ( (imagechange % 11) == 5 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_5);
						} else if ( (imagechange % 11) == 6 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_4);
						} else if ( (imagechange % 11) == 7 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_3);
						} else if ( (imagechange % 11) == 8 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_2);
						} else if ( (imagechange % 11) == 9 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_1);
						} else if ( (imagechange % 11) == 10 ) {
							statusimage.setImageResource(R.drawable.device_pic_sliding906_door_0);
						}
						imagechange++;
					}
				}
				break;
			// Posted by getdevicedatalistener after an HTTP fetch stored fresh data, so the reload
			// and redraw run on the UI thread.
			case 18:
				getLocalDatabase();
				refreshDeviceStatus();
				refreshDeviceLock();
				break;
			}
		}
	}
	
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		@Override
		public void SendCommandSuccess(UDPPackageParse receivepackage) {
			receiveflag = true;
		}

		@Override
		public void SendCommandTimeout() {
			Message message = Message.obtain(doorcontrolhandler);
			message.what = 16;
			message.sendToTarget();
		}

		@Override
		public void SendRemoteCommand() {
			onoffrefreshflag = true;
		}
		
	};
	
	/**
	 * Posts message 17 once a second while changetimeflag is true and leaves every view change to
	 * the handler, because views must only be changed on the UI thread.
	 */
	public class WaitDoorStatusChangeThread extends Thread {
		
		@Override
		public void run() {
			super.run();
			// The first frame is posted at once on start; the flag is checked once per second, so
			// stopping takes up to one second.
			while(changetimeflag) {
				try {
					Message message = Message.obtain(doorcontrolhandler);
					message.what = 17;
					message.sendToTarget();
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both status actions reload the device row and redraw; the scan action also lets
			// sendcommand re-check the network, and the network-change action re-reads only the
			// online column.
			if ( intent.getAction() != null ) {
				if (intent.getAction().equals("udp_monitor_receive_control_status")
						|| intent.getAction().equals("udp_monitor_receive_setting_status")) {
					getLocalDatabase();
					refreshDeviceStatus();
					refreshDeviceLock();

					onoffrefreshflag = (deviceonline != 1);

					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				} else if (intent.getAction().equals("udp_monitor_receive_scan_information")) {
					getLocalDatabase();
					refreshDeviceStatus();
					refreshDeviceLock();

					onoffrefreshflag = (deviceonline != 1);

					// sendcommand is still null if the TCP service has not bound yet.
					if (sendcommand != null)
						sendcommand.refreshNetworkStatus();
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
				} else if (intent.getAction().equals("check_network_status_change")) {
					// Only the online state is refreshed here, so the refresh thread switches
					// between local and HTTP polling on its next pass without a redraw.
					mdatabase.open();
					Cursor cursor = mdatabase.queryData("door_control_device", "online", "mac", devicemac);
					if (cursor.moveToFirst()) {
						deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
					}
					mdatabase.close();

					onoffrefreshflag = (deviceonline != 1);

					if (sendcommand != null) {
						sendcommand.refreshNetworkStatus();
						// After a network change the sender re-evaluates its network state and
						// sends a remote heartbeat.
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

					//Send out a notice, if network is not available.
					int status = intent.getIntExtra("network_status", 0);
					// The no-network toast needs network_status -1 together with num_ of at least
					// 3; both extras default to 0, so an intent without them shows nothing.
					int num = intent.getIntExtra("num_", 0);
					if (status == -1 && num >= 3) {
						MainDefine.toastNoNetwork(DeviceDoorControlActivity.this);
					}
				}
			}
		}
	};
	
	private ServiceConnection doorbindserviceconn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder gives direct access to the service object; the listener is attached
			// first, and sendcommand is built here because it needs that service.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service;
			doorbindservice = binder.getService();
			doorbindservice.setTCPServiceListener(sendremotecontrollistener);
			
			initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
	};
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		@Override
		public void TCPReceiveData(TCPPackageParse receivepackage) {
			// Only replies with command 6 are handled; others are ignored.
			if ( receivepackage.getCommand() == 6 ) {
				receiveflag = true;
				// A one-byte reply holds only a result, so status is fetched over HTTP unless a
				// recent TCP reply already stored it.
				if ( receivepackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH ) {
					if (!skiphttprefreshflag) {
						HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(DeviceDoorControlActivity.this, devicemac);
						getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						getdevicedata.startHTTPGetDeviceData();
					}
				} else {
					// Longer replies carry status that ReceiveDataManager writes to the database
					// directly; when it did, the next HTTP poll is skipped and the screen reloads
					// and redraws from the stored row.
					boolean update = rcvdatamanager.updateAllStatusToDatabase(
							null, receivepackage.getUDPPackageData());
					if (update) {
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
	
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

		@Override
		public void onHttpGetDeviceDataSuccess() {
			// Posting message 18 moves the reload and redraw onto the handler's UI thread instead
			// of running them in this callback; a failed fetch changes nothing.
			Message message = Message.obtain(doorcontrolhandler);
			message.what = 18;
			message.sendToTarget();
		}
		
		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
	};
	
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Same stop-then-start logic as startIPCameraPlayer, run once the service becomes
			// available, so a camera requested before binding still starts.
			WansViewService.WansViewServiceBinder wansviewservicebinder = (WansViewService.WansViewServiceBinder)service;
			wansviewservice = wansviewservicebinder.getService();
			if ( playingipcmac != null ) {
				if ( !playingipcmac.equals(devicerelatedipc) ) {
					wansviewservice.stopIPCPlayer(playingipcmac);
				}
			}
			wansviewservice.startIPCamera(devicerelatedipc, ipcview);
			playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
	};
	
	private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The second service renders into videoWindow through mVideoView using the camera DID
			// from initIpcType; a different camera that was playing is stopped first.
			WansViewNeyeService.WansViewServiceBinder wansviewneyeservicebinder = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewneyeservice = wansviewneyeservicebinder.getService();
			if ( playingipcmac != null ) {
				if ( !playingipcmac.equals(devicerelatedipc) ) {
					wansviewneyeservice.stop();
				}
			}
			wansviewneyeservice.setVideoView(DeviceDoorControlActivity.this, videoWindow, mVideoView, ipcdid, false);
			playingipcmac = devicerelatedipc;
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
	};
	
    /**
     * Asks for confirmation with the device name in the message; OK deletes the device over HTTP,
     * while cancel closes both the dialog and the edit popup.
     */
    private void deleteDoorDevice() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(R.string.custom_dialog_warn_title_text);
        dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                HTTPDeleteDevice delete_http = new HTTPDeleteDevice(DeviceDoorControlActivity.this, devicemac);
                delete_http.setHTTPDeleteDeviceListener(deletedevicelistener);
                delete_http.startHTTPDeleteDevice();
            }
        });
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                popupWindow.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {

        @Override
        public void onHttpDeleteDeviceFinish() {
            // After the server deletion, command 256 goes to the device and the device list is
            // fetched again; the screen closes only when that fetch reports devices or no devices.
            sendcommand.startSendControlCommand(256, DEVICE_CONTROL_SEND_HOLDTIME);
            HTTPGetAllDevices get_all_device = new HTTPGetAllDevices(DeviceDoorControlActivity.this);
            get_all_device.setHTTPGetAllDevicesListener(getalldevicelistener);
            get_all_device.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceDoorControlActivity.this));
        }
    };
    
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> data) {
            // Both the success and the no-device result close the popup and the screen; a failed
            // list fetch keeps the screen open.
            if ( popupWindow != null )
                popupWindow.dismiss();
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {

        }

        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if ( popupWindow != null )
                popupWindow.dismiss();
            finish();
        }
    };
	
    /**
     * Writes status, current journey and lock from a device package to the database.
     * @param parse		the received package
     * @return true if the database was updated
     */
    private boolean updateStatusToDatabase(UDPPackageParse parse) {
    	if (parse == null) {
    		MainDefine.DEBUG_PRINTLN("->In DeviceDoorControlActivity UDPPackageParse pkg is null");
    		return false;
    	}
    	byte[] devicetype = parse.getDeviceType();
        byte[] devicemac = parse.getSourceMac();
        byte[] data = parse.getPackageData();
        String mac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1]) + ":" 
			+ DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3]) + ":" 
			+ DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);
        
        boolean update = false;
        
        mdatabase.open();
        
        Cursor cursor = mdatabase.queryData("door_control_device");
        if (cursor != null && cursor.moveToFirst()) {
            ContentValues values = new ContentValues();
            values.put("status", data[2]);
            values.put("current_journey", data[3]);
            values.put("lock", data[4]);
            mdatabase.updateData("door_control_device", values, "mac", mac);
            update = true;
        }
        mdatabase.close();
        
		return update;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request codes match those used in showPopUpWindow; the result code is not checked, so
		// returning with the back key also reloads.
		if ( requestCode == 115 ) {
			if ( popupWindow != null )
				popupWindow.dismiss();
			// Basic settings can change the name, related camera and version, so the row and then
			// the camera type are reloaded (initIpcType reads devicerelatedipc) before the title,
			// badge, layout and video binding are refreshed.
			getLocalDatabase();
			initIpcType();
			refreshDeviceName();
			refreshFirmwareVersion();
			refreshStatusLayout();
			initIpcService();
		} else if ( requestCode == 117 ) {
			if ( popupWindow != null )
				popupWindow.dismiss();
			// Advanced settings only affect what refreshDeviceStatus and refreshDeviceLock show.
			getLocalDatabase();
			refreshDeviceStatus();
			refreshDeviceLock();
		} else if ( requestCode == 116 ) {
			// Device information changes nothing shown here, so only the popup is closed.
			if ( popupWindow != null )
				popupWindow.dismiss();
		} 
	}
}
