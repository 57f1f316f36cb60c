/*
 * Shows and drives a four-switch device, found by the MAC passed in the intent, and can stream a
 * linked IP camera beside it. Device state is read from the local database into fields and drawn
 * by the refresh methods. It is read again whenever a UDP broadcast, a TCP reply, an HTTP poll
 * result or a returning settings screen says it may have changed. Button presses become control
 * commands through a SendControlCommand, which is built only once the TCP service is bound. A
 * background loop polls for status every 5 or 10 seconds, depending on the online value, and an
 * edit popup leads to settings, information and deletion, gated by the shared account type.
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
import android.view.ViewGroup.LayoutParams;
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

public class DeviceSwitchControlNewS36Activity extends BaseUI implements View.OnClickListener, View.OnTouchListener {
	
	/**
	 * Payload length of a 0x0006 TCP reply that carries only a result and no status;
	 * TCPReceiveData uses it to choose between starting an HTTP fetch and parsing the status in
	 * place.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	/**
	 * Switch indexes written into the second byte of controldata by onTouch.
	 */
	public static final byte FIRST_SWITCH = 1;
	public static final byte SECOND_SWITCH = 2;
	public static final byte THIRD_SWITCH = 3;
	public static final byte FOURTH_SWITCH = 4;
	
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private TextView titletxt;
	private TextView modetext;
	private ImageView rssiimage;
	private RelativeLayout ipclayout;
	private RelativeLayout imagelayout;
	private RelativeLayout firstswitchstatuslayout;
	private RelativeLayout secondswitchstatuslayout;
	private RelativeLayout thirdswitchstatuslayout;
	private RelativeLayout fourthswitchstatuslayout;
	private ImageView firstswitchstatus;
	private ImageView secondswitchstatus;
	private ImageView thirdswitchstatus;
	private ImageView fourthswitchstatus;
	private TextView firstswitchstatustxt;
	private TextView secondswitchstatustxt;
	private TextView thirdswitchstatustxt;
	private TextView fourthswitchstatustxt;
	private ImageView switchledstatus;
	private LinearLayout abovebtnlayout;
	private LinearLayout belowbtnlayout;
	private ImageButton firstswitchbtn;
	private ImageButton secondswitchbtn;
	private ImageButton thirdswitchbtn;
	private ImageButton fourthswitchbtn;
	private TouchedView ipcview;
	
	private RelativeLayout videoWindow;
	private AView mVideoView = null;
	
	private ImageView newlabel;
	
	private Database mdatabase;
	
	private SystemManager sysManager;
	
	private ReceiveDataManager rcvdatamanager;
	
	private DeviceSwitchControlHandler switchcontrolhandler;
	
	/**
	 * Keeps the polling thread looping; cleared in onDestroy, after which the thread leaves its
	 * loop once the current sleep ends.
	 */
	private boolean statusrefreshflag = false;
	/**
	 * Set true when a remote command is sent and whenever a broadcast finds the online value other
	 * than 1; set false when it is 1.
	 */
	private boolean onoffrefreshflag = false;
	/**
	 * Set when a TCP reply carried the full status. The next 10-second HTTP poll is then skipped
	 * once and the flag cleared. While set, it also stops a short TCP reply from starting an HTTP
	 * fetch.
	 */
	private boolean skiphttprefreshflag = false;
	
	private PopupWindow popupWindow = null;
	
	private WansViewService wansviewservice;
	private WansViewNeyeService wansviewneyeservice;
	private TCPBindService switchbindservice;
	private SendControlCommand sendcommand;
	
	private String devicename;
	private String devicemac;
	private String ipcdid;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int devicemode;
	private int devicerssi;
	private int devicestatus1;
	private int devicestatus2;
	private int devicestatus3;
	private int devicestatus4;
	private int deviceonline;
	private String devicerelatedipc;
	/**
	 * MAC of the camera last started; compared with devicerelatedipc so that a stream for a
	 * different camera is stopped before the new one starts.
	 */
	private String playingipcmac;
	private int deviceversioncode;
	/**
	 * True between onResume and onPause; the polling thread sends requests only while it is set.
	 */
	private boolean isactive;
	
	/**
	 * Indexed by devicemode minus one in refreshDeviceMode, so its five entries cover modes 1 to
	 * 5.
	 */
	private int[] strmode = {R.string.device_switch_control_switch_mode1, R.string.device_switch_control_switch_mode2,
			R.string.device_switch_control_switch_mode3, R.string.device_switch_advanced_toggle_latched_mode_radio_text, 
			R.string.device_switch_control_switch_mode5};
	
	/**
	 * Two-byte payload for switch commands: byte 0 is the current mode and byte 1 the switch
	 * index.
	 */
	private byte[] controldata;
	
	/**
	 * True while a switch button is held down; the polling thread skips its request during a press
	 * so status polling does not interleave with the press.
	 */
	private boolean isTouch = false;
	
	/**
	 * Camera type and project start at 8 and 1, so when no camera row is found, initIpcService
	 * takes its first branch and binds WansViewService.
	 */
	private int ipcType = 8;
	private int ipcProject = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_switch_control_new_s36);
		
		// The MAC must come from the intent before initDatabase queries the switch table by it.
		getIntentExtra();
		
		// The handler is created here on the main thread, so messages posted from HTTP callbacks
		// are handled on the main looper, where views may be updated.
		initHandler();
		
		// Fills the device fields, including the related camera MAC that initIpcType looks up
		// next.
		initDatabase();
		
		initIpcType();
		
		// Must run before initView, which calls checkFirmwareVersion and so reads the current
		// account from sysManager.
		initSystemManager();
		
		initReceiveDataManager();
		
		initView();
		
		// Binding is asynchronous: sendcommand stays null until onServiceConnected runs, and
		// onTouch ignores touches until then.
		initTCPService();
		
		// Runs after initView because it toggles the visibility of ipcview and videoWindow.
		initIpcService();
		
		initBroadcastReceiver();
		
		initStatusRefreshThread();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		stopStatusRefreshThread();
		
		// The TCP service is bound in onCreate regardless of state, so it is unbound here the same
		// way. Each camera service is unbound only if its connection callback stored the service.
		unbindService(switchbindserviceconn);
		
		if(wansviewservice != null) {
			unbindService(wansviewserviceconnection);
		}
		
		if(wansviewneyeservice != null) {
			// The second camera service's stream is stopped before the binding is released.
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
		
		// Re-applies this activity's TCP listener on every resume, so it is the listener set on
		// the service while this screen is in front. Before the first bind the field is null, and
		// onServiceConnected sets the listener instead.
		if(switchbindservice != null) {
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}

	/**
	 * Reads the linked camera's type, project and DID from the camera table. With no link or no
	 * matching row, the previous values are kept, which on first load are the field defaults.
	 */
	private void initIpcType() {
		if(devicerelatedipc != null) {
			mdatabase.open();
			String[] iparray = {"name", "type", "project", "place", "ip", "status", "did", "username", "password", 
					"online", "push", "rssi", "rssid", "software_version", "version_code"};
			Cursor ipccursor = mdatabase.queryData("ipcamera_control_device", iparray, "mac", devicerelatedipc);
			if(ipccursor.moveToFirst()) {
				ipcType = ipccursor.getInt(ipccursor.getColumnIndex("type"));
				ipcProject = ipccursor.getInt(ipccursor.getColumnIndex("project"));
				ipcdid = ipccursor.getString(ipccursor.getColumnIndex("did"));
			}
			mdatabase.close();
		}
	}

	/**
	 * Chooses the player by camera type and project. Pair 8/1 uses the TouchedView with
	 * WansViewService; 8/2 uses the AView inside videoWindow with WansViewNeyeService; any other
	 * pair binds neither. An existing binding is released first because this method runs again
	 * when basic settings return.
	 */
	private void initIpcService() {
		if((ipcType == 8) && (ipcProject == 1)) {
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			if(wansviewservice != null) {
				unbindService(wansviewserviceconnection);
			}
			initWansViewService();
		}else if((ipcType == 8) && (ipcProject == 2)) {
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			if(wansviewneyeservice != null)
			{
				wansviewneyeservice.stop();
				unbindService(wansviewneyeserviceconnection);
			}
			initWansViewNeyeService();
		}
	}

	@Override
	public void onClick(View view) {
		// The back button finishes the screen; the edit area opens the settings popup.
		switch(view.getId()) {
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
	 * Turns press and release on the four switch buttons into commands. Modes 2 and 4 send only on
	 * press, choosing 512 when the stored status is 1 and 513 otherwise, with controldata as
	 * payload. Mode 0 sends 258 with no payload on both press and release or cancel. Other modes
	 * only flip the LED image. It returns false so the button keeps its own touch handling.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		// Until the TCP service connects there is no command sender, so touches are not handled.
		if(sendcommand == null) {
			return false;
		}
		switch(view.getId()) {
		case R.id.device_switch_control_first_switch_button:
			// A fresh payload is built on every event; for mode 2 and the first switch it is {2,
			// 1}.
			controldata = new byte[2];
			controldata[0] = (byte)devicemode;
			controldata[1] = (byte)FIRST_SWITCH;
			if(motionevent.getAction() == MotionEvent.ACTION_DOWN) {
				// Marks a press in progress so the polling thread holds off until release or
				// cancel.
				isTouch = true;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				if((devicemode == 2) || (devicemode == 4)) {
					if(devicestatus1 == 1) {
						sendcommand.startSendControlCommand(512, controldata, 3);
					}else {
						sendcommand.startSendControlCommand(513, controldata, 3);
					}
				}else if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}else if((motionevent.getAction() == MotionEvent.ACTION_UP) 
					|| (motionevent.getAction() == MotionEvent.ACTION_CANCEL)) {
				isTouch = false;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				// In mode 0 the same command is sent again on release, so a press and its release
				// each send one command.
				if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}
			break;
		case R.id.device_switch_control_second_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte)devicemode;
			controldata[1] = (byte)SECOND_SWITCH;
			if(motionevent.getAction() == MotionEvent.ACTION_DOWN) {
				isTouch = true;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				if((devicemode == 2) || (devicemode == 4)) {
					if(devicestatus2 == 1) {
						sendcommand.startSendControlCommand(512, controldata, 3);
					}else {
						sendcommand.startSendControlCommand(513, controldata, 3);
					}
				}else if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}else if((motionevent.getAction() == MotionEvent.ACTION_UP) 
					|| (motionevent.getAction() == MotionEvent.ACTION_CANCEL)) {
				isTouch = false;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}
			break;
		case R.id.device_switch_control_third_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte)devicemode;
			controldata[1] = (byte)THIRD_SWITCH;
			if(motionevent.getAction() == MotionEvent.ACTION_DOWN) {
				isTouch = true;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				// For the third and fourth switches, mode 4 always sends 513 whatever the stored
				// status, unlike the first two switches; mode 2 still chooses by status.
				if(devicemode == 4) {
					sendcommand.startSendControlCommand(513, controldata, 3);
				}else if(devicemode == 2) {
					if(devicestatus3 == 1) {
						sendcommand.startSendControlCommand(512, controldata, 3);
					}else {
						sendcommand.startSendControlCommand(513, controldata, 3);
					}
				}else if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}else if((motionevent.getAction() == MotionEvent.ACTION_UP) 
					|| (motionevent.getAction() == MotionEvent.ACTION_CANCEL)) {
				isTouch = false;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}
			break;
		case R.id.device_switch_control_fourth_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte)devicemode;
			controldata[1] = (byte)FOURTH_SWITCH;
			if(motionevent.getAction() == MotionEvent.ACTION_DOWN) {
				isTouch = true;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				if(devicemode == 4) {
					sendcommand.startSendControlCommand(513, controldata, 3);
				}else if(devicemode == 2) {
					if(devicestatus4 == 1) {
						sendcommand.startSendControlCommand(512, controldata, 3);
					}else {
						sendcommand.startSendControlCommand(513, controldata, 3);
					}
				}else if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}else if((motionevent.getAction() == MotionEvent.ACTION_UP) 
					|| (motionevent.getAction() == MotionEvent.ACTION_CANCEL)) {
				isTouch = false;
				switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				if(devicemode == 0) {
					sendcommand.startSendControlCommand(258, 3);
				}
			}
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Looks up views and wires listeners, then draws the stored state. It therefore depends on
	 * getLocalDatabase having filled the fields, and on sysManager for the firmware check.
	 */
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.device_switch_control_back_btn);
		if(backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_switch_control_edit_button_layout);
		if(editbtnlayout != null) {
			editbtnlayout.setOnClickListener(this);
		}
		
		titletxt = (TextView)findViewById(R.id.device_switch_control_title);
		if(titletxt != null) {
			// The title uses the database name when a row was found, otherwise the name from the
			// intent.
			if(devicename != null) {
				titletxt.setText(devicename.toUpperCase());
			}
		}
		
		modetext = (TextView)findViewById(R.id.device_switch_control_mode);
		
		rssiimage = (ImageView)findViewById(R.id.device_switch_control_rssi_image);
		
		firstswitchstatuslayout = (RelativeLayout)findViewById(R.id.device_switch_control_first_switch_status_layout);
		secondswitchstatuslayout = (RelativeLayout)findViewById(R.id.device_switch_control_second_switch_status_layout);
		thirdswitchstatuslayout = (RelativeLayout)findViewById(R.id.device_switch_control_third_switch_status_layout);
		fourthswitchstatuslayout = (RelativeLayout)findViewById(R.id.device_switch_control_fourth_switch_status_layout);
		
		firstswitchstatus = (ImageView)findViewById(R.id.device_switch_control_first_switch_status);
		secondswitchstatus = (ImageView)findViewById(R.id.device_switch_control_second_switch_status);
		thirdswitchstatus = (ImageView)findViewById(R.id.device_switch_control_third_switch_status);
		fourthswitchstatus = (ImageView)findViewById(R.id.device_switch_control_fourth_switch_status);
		
		firstswitchstatustxt = (TextView)findViewById(R.id.device_switch_control_first_switch_status_text);
		secondswitchstatustxt = (TextView)findViewById(R.id.device_switch_control_second_switch_status_text);
		thirdswitchstatustxt = (TextView)findViewById(R.id.device_switch_control_third_switch_status_text);
		fourthswitchstatustxt = (TextView)findViewById(R.id.device_switch_control_fourth_switch_status_text);
		
		switchledstatus = (ImageView)findViewById(R.id.device_switch_control_remote_led_status);
		
		abovebtnlayout = (LinearLayout)findViewById(R.id.device_switch_control_above_button_layout);
		belowbtnlayout = (LinearLayout)findViewById(R.id.device_switch_control_below_button_layout);
		
		firstswitchbtn = (ImageButton)findViewById(R.id.device_switch_control_first_switch_button);
		if(firstswitchbtn != null) {
			firstswitchbtn.setOnTouchListener(this);
		}
		
		secondswitchbtn = (ImageButton)findViewById(R.id.device_switch_control_second_switch_button);
		if(secondswitchbtn != null) {
			secondswitchbtn.setOnTouchListener(this);
		}
		
		thirdswitchbtn = (ImageButton)findViewById(R.id.device_switch_control_third_switch_button);
		if(thirdswitchbtn != null) {
			thirdswitchbtn.setOnTouchListener(this);
		}

		fourthswitchbtn = (ImageButton)findViewById(R.id.device_switch_control_fourth_switch_button);
		if(fourthswitchbtn != null) {
			fourthswitchbtn.setOnTouchListener(this);
		}

		ipclayout = (RelativeLayout)findViewById(R.id.device_switch_control_ipcamera_layout);
		ipcview = (TouchedView)findViewById(R.id.device_switch_control_ipcamera_player_view);
		
		videoWindow = (RelativeLayout)findViewById(R.id.rl_video_window);
		// The AView is created here but handed to the second camera service only when that service
		// connects.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
		
		imagelayout = (RelativeLayout)findViewById(R.id.device_switch_control_image_layout);
		
		refreshStatusLayout();
		refreshAllDeviceStatus();
		
		newlabel = (ImageView)findViewById(R.id.device_switch_control_edit_new_label);
		if(newlabel != null) {
			// The badge shows only when checkFirmwareVersion finds a higher stored version for the
			// current account.
			if(checkFirmwareVersion()) {
				newlabel.setVisibility(View.VISIBLE);
			}else {
				newlabel.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * An empty related camera MAC hides the camera area and shows the static image; otherwise the
	 * camera area is shown and playback is attempted.
	 */
	private void refreshStatusLayout() {
		if(devicerelatedipc.equals("")) {
			ipclayout.setVisibility(View.GONE);
			imagelayout.setVisibility(View.VISIBLE);
		}else {
			ipclayout.setVisibility(View.VISIBLE);
			imagelayout.setVisibility(View.GONE);
			startIPCameraPlayer();
		}
	}
	
	/**
	 * Does nothing until WansViewService is bound; in that case the connection callback starts
	 * playback instead. A stream for a different camera is stopped first, while the same camera
	 * gets startIPCamera called again without a stop.
	 */
	private void startIPCameraPlayer() {
		if(!devicerelatedipc.equals("")) {
			if(wansviewservice != null) {
				if(playingipcmac != null) {
					if(!playingipcmac.equals(devicerelatedipc)) {
						wansviewservice.stopIPCPlayer(playingipcmac);
					}
				}
				// Records the started camera so the next switch of camera knows which stream to
				// stop.
				wansviewservice.startIPCamera(devicerelatedipc, ipcview);
				playingipcmac = devicerelatedipc;
			}
		
		}
	}
	
	/**
	 * The intent name is only a fallback; getLocalDatabase overwrites it when the switch row
	 * exists.
	 */
	private void getIntentExtra() {
		Intent getintent = getIntent();
		devicename = getintent.getStringExtra("device_name");
		devicemac = getintent.getStringExtra("device_mac");
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Reads the switch row for devicemac into fields. With no row, every field keeps its previous
	 * value, which on first load is the Java default of 0 or null.
	 */
	private void getLocalDatabase() {
		mdatabase.open();
		String[] projects = {"name", "type", "project", "place", "ip", "mode", "status1", "status2", "status3", "status4", 
				"online", "push", "related_ipc", "rssi", "software_version", "version_code"};
		Cursor existcursor = mdatabase.queryData("switch_control_device", projects, "mac", devicemac);
		if(existcursor.moveToFirst()) {
			devicename = existcursor.getString(existcursor.getColumnIndex("name"));
			devicetype = existcursor.getInt(existcursor.getColumnIndex("type"));
			deviceproject = existcursor.getInt(existcursor.getColumnIndex("project"));
			deviceip = existcursor.getString(existcursor.getColumnIndex("ip"));
			devicemode = existcursor.getInt(existcursor.getColumnIndex("mode"));
			devicerssi = existcursor.getInt(existcursor.getColumnIndex("rssi"));
			devicestatus1 = existcursor.getInt(existcursor.getColumnIndex("status1"));
			devicestatus2 = existcursor.getInt(existcursor.getColumnIndex("status2"));
			devicestatus3 = existcursor.getInt(existcursor.getColumnIndex("status3"));
			devicestatus4 = existcursor.getInt(existcursor.getColumnIndex("status4"));
			deviceonline = existcursor.getInt(existcursor.getColumnIndex("online"));
			devicerelatedipc = existcursor.getString(existcursor.getColumnIndex("related_ipc"));
			deviceversioncode = existcursor.getInt(existcursor.getColumnIndex("version_code"));
		}
		mdatabase.close();
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	/**
	 * Message 28, posted after a successful HTTP status fetch, reloads the switch row and redraws
	 * switches, mode and signal on the main thread.
	 */
	public final class DeviceSwitchControlHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what) {
			case 28:
				getLocalDatabase();
				refreshAllDeviceStatus();
				break;
			}
		}
	}
	
	private void initHandler() {
		switchcontrolhandler = new DeviceSwitchControlHandler();
	}
	
	/**
	 * Callbacks from SendControlCommand. A sent remote command raises onoffrefreshflag, a timeout
	 * posts message 27 to the handler, and success needs no action here.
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
			Message tipmsg = Message.obtain(switchcontrolhandler);
			tipmsg.what = 27;
			tipmsg.sendToTarget();
		}
	};
	
	/**
	 * Called from onServiceConnected because the command sender needs the bound TCP service.
	 */
	private void initSendControlCommand() {
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, switchbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	/**
	 * Background loop, with each request preceded by its sleep. When online is 1 or 3, it sleeps 5
	 * seconds and sends command 1280. When online is 2, it sleeps 10 seconds and starts an HTTP
	 * device-data fetch, whose success reaches the screen through message 28. deviceonline is read
	 * again on each pass, so a broadcast that changes it switches the polling path on the next
	 * pass.
	 */
	private void initStatusRefreshThread() {
		statusrefreshflag = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag) {
					if((deviceonline == 1) || (deviceonline == 3)) {
						try {
							Thread.sleep(5000);
						}catch(InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = " + isactive);
						if(isactive) {
							if(!isTouch) {
								// Requests are made only while the screen is in front and no
								// button is held.
								sendcommand.startSendControlCommand(1280, 3);
							}
						}
					}else if(deviceonline == 2) {
						try {
							Thread.sleep(10000);
						}catch(InterruptedException e) {
							e.printStackTrace();
						}
						// After a TCP reply has already written the full status to the database,
						// one HTTP poll is skipped and the flag is cleared.
						if(skiphttprefreshflag) {
							MainDefine.DEBUG_PRINTLN("-->Device Switch skip refresh.");
							skiphttprefreshflag = false;
						}else {
							MainDefine.DEBUG_PRINTLN("->Device Switch isactive = " + isactive);
							if(isactive) {
								if(!isTouch) {
									HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSwitchControlNewS36Activity.this, devicemac);
									httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
									httpgetdevicedata.startHTTPGetDeviceData();
								}
							}
						}
					}
				}
			}
		}).start();
	}
	
	/**
	 * Only clears the flag; the thread is not interrupted, so it ends after its current sleep and
	 * may make one more request first if still active.
	 */
	private void stopStatusRefreshThread() {
		statusrefreshflag = false;
	}
	
	/**
	 * Binds the TCP service, creating it if needed; the connection callback finishes the setup.
	 */
	private void initTCPService() {
		Intent startintent = new Intent(this, TCPBindService.class);
		bindService(startintent, switchbindserviceconn, BIND_AUTO_CREATE);
	}
	
	/**
	 * On connect, keeps the service, points its listener at this activity and builds the command
	 * sender. Disconnect does nothing, so switchbindservice and sendcommand keep their last
	 * values.
	 */
	private ServiceConnection switchbindserviceconn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service;
			switchbindservice = binder.getService();
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
			initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	
	private void initWansViewService() {
		Intent startintent = new Intent(this, WansViewService.class);
		bindService(startintent, wansviewserviceconnection, BIND_AUTO_CREATE);
	}
	
	/**
	 * Starts the linked camera in ipcview once the service is bound, first stopping a different
	 * camera that was playing. This covers the case where refreshStatusLayout ran before the
	 * binding finished.
	 */
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewService.WansViewServiceBinder binder = (WansViewService.WansViewServiceBinder)service;
			wansviewservice = binder.getService();
			if(playingipcmac != null) {
				if(!playingipcmac.equals(devicerelatedipc)) {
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
	
	private void initWansViewNeyeService() {
		Intent intent = new Intent(this, WansViewNeyeService.class);
		bindService(intent, wansviewneyeserviceconnection, BIND_AUTO_CREATE);
	}
	
	/**
	 * Attaches the AView in videoWindow to the second camera service, using the DID read by
	 * initIpcType. If a different camera was playing, its stream is stopped first.
	 */
	private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewNeyeService.WansViewServiceBinder binder = (WansViewNeyeService.WansViewServiceBinder)service;
			wansviewneyeservice = binder.getService();
			if(playingipcmac != null) {
				if(!playingipcmac.equals(devicerelatedipc)) {
					wansviewneyeservice.stop();
				}
			}
			wansviewneyeservice.setVideoView(DeviceSwitchControlNewS36Activity.this, videoWindow, mVideoView, ipcdid, false);
			playingipcmac = devicerelatedipc;
		}
	};
	
	/**
	 * Registered as not exported, so broadcasts sent by other apps are not delivered to this
	 * receiver.
	 */
	private void initBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_control_status");
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("udp_monitor_receive_scan_information");
		filter.addAction("check_network_status_change");
		registerReceiver(switchReceiveBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * Each of the three UDP actions reloads the switch row, redraws, and sets onoffrefreshflag
	 * true unless online is 1. A scan result also makes the command sender re-check the network. A
	 * network-status change reads only the online column again, refreshes the sender and sends a
	 * remote heartbeat.
	 */
	private BroadcastReceiver switchReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction() != null) {
				if(intent.getAction().equals("udp_monitor_receive_control_status")) {
					getLocalDatabase();
					refreshAllDeviceStatus();
					onoffrefreshflag = deviceonline == 1 ? false : true;
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				}else if(intent.getAction().equals("udp_monitor_receive_setting_status")) {
					getLocalDatabase();
					refreshAllDeviceStatus();
					onoffrefreshflag = deviceonline == 1 ? false : true;
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				}else if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
					getLocalDatabase();
					refreshAllDeviceStatus();
					onoffrefreshflag = deviceonline == 1 ? false : true;
					if(sendcommand != null) {
						sendcommand.refreshNetworkStatus();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
				}else if(intent.getAction().equals("check_network_status_change")) {
					// Only the online column is read here, so the other fields and the views stay
					// as they were.
					mdatabase.open();
					Cursor cursor = mdatabase.queryData("switch_control_device", "online", "mac", devicemac);
					if(cursor.moveToFirst()) {
						deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
						onoffrefreshflag = deviceonline == 1 ? false : true;
					}
					mdatabase.close();
					if(sendcommand != null) {
						sendcommand.refreshNetworkStatus();
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);
					// The no-network toast shows only when the status is -1 and the count extra is
					// 3 or more; missing extras default to 0 and show nothing.
					int status = intent.getIntExtra("network_status", 0);
					if(status == -1) {
						int numreceiver = intent.getIntExtra("num_", 0);
						if(numreceiver >= 3) {
							MainDefine.toastNoNetwork(DeviceSwitchControlNewS36Activity.this);
						}
					}
				}
			}
		}
	};
	
	/**
	 * Redraws switches, mode and signal from the fields alone; callers reload the database first
	 * when fresh data is needed.
	 */
	private void refreshAllDeviceStatus() {
		refreshDeviceStatus();
		refreshDeviceMode();
		refreshWifiRssi();
	}
	
	/**
	 * Status 0 draws the off image and 1 the on image; any other value leaves the previous image
	 * in place.
	 */
	private void refreshDeviceStatus() {
		switch(devicestatus1) {
		case 0:
			firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;
		case 1:
			firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			break;
		}
		
		switch(devicestatus2) {
		case 0:
			secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;
		case 1:
			secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			break;
		}
		
		switch(devicestatus3) {
		case 0:
			thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;
		case 1:
			thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			break;
		}
		
		switch(devicestatus4) {
		case 0:
			fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;
		case 1:
			fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			break;
		}
	}
	
	/**
	 * Mode 3 shows the text from strmode[2]; mode 7 reuses the mode 2 text; 0, 6 and any value
	 * above 7 show the unknown text.
	 */
	private void refreshDeviceMode() {
		if((devicemode >= 1) && (devicemode <= 5)) {
			modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode) 
					+ getResources().getString(strmode[devicemode-1]));
		}else if(devicemode == 7) {
			modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode) 
					+ getResources().getString(R.string.device_switch_control_switch_mode2));
		}else {
			modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode) 
					+ getResources().getString(R.string.device_switch_control_switch_mode_unknown));
		}
	}
	
	/**
	 * The value is cast to byte before comparing, so a stored unsigned reading is treated as
	 * signed: 200 becomes -56 and shows level 4, and -70 is at least -74 and below -63, so level
	 * 3. The four ranges cover every byte value, so one image is always set.
	 */
	private void refreshWifiRssi() {
		int rssi = devicerssi;
		if((byte)rssi >= -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}else if(((byte)rssi >= -74) && ((byte)rssi < -63)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		}else if(((byte)rssi >= -85) && ((byte)rssi < -74)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}else if((byte)rssi < -85){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}
	
	/**
	 * Success posts message 28 so the reload and redraw run on the main thread; failure leaves the
	 * screen unchanged until the next poll.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

		@Override
		public void onHttpGetDeviceDataSuccess() {
			Message tipmsg = Message.obtain(switchcontrolhandler);
			tipmsg.what = 28;
			tipmsg.sendToTarget();
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
		}
	};
	
	/**
	 * Handles TCP replies with command 0x0006; other commands and timeouts are ignored.
	 */
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		
		@Override
		public void TCPReceiveTimeout() {
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// A one-byte payload carries only a result, so fresh status is fetched over HTTP
			// unless a full status has just been stored.
			if(tcppackage.getCommand() == 0x0006) {
				if(tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
					if(!skiphttprefreshflag) {
						HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceSwitchControlNewS36Activity.this, devicemac);
						httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						httpgetdevicedata.startHTTPGetDeviceData();
					}
				}else {
					// A longer payload holds the status itself. When it is written to the
					// database, the next HTTP poll is skipped and only the switch images are
					// redrawn from the reloaded row.
					boolean updateflag = rcvdatamanager.updateAllStatusToDatabase(null, tcppackage.getUDPPackageData());
					if(updateflag) {
						skiphttprefreshflag = true;
						getLocalDatabase();
						refreshDeviceStatus();
					}
				}
			}
		}
	};
	
	/**
	 * Reads only the name again, since basic settings may have renamed the device; the old name
	 * stays if no row is found.
	 */
	private void refreshDeviceName() {
		mdatabase.open();
		Cursor namecursor = mdatabase.queryData("switch_control_device", "name", "mac", devicemac);
		if(namecursor.moveToFirst()) {
			devicename = namecursor.getString(namecursor.getColumnIndex("name"));
		}
		mdatabase.close();
		titletxt.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->switch refresh firmware version.");
		if(checkFirmwareVersion()) {
			newlabel.setVisibility(View.VISIBLE);
		}else {
			newlabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Compares the latest version stored for the current account with this device's version code.
	 * Stored 12 and device 11 give true; equal values or no row give false.
	 */
	private boolean checkFirmwareVersion() {
		boolean haveplug = false;
		mdatabase.open();
		Cursor cursor = mdatabase.queryData("device_version_table", "yet404_3_s36_version", 
				"user_account", sysManager.getSharedCurrentAccount());
		if((cursor != null) && (cursor.moveToFirst())) {
			if(cursor.getInt(cursor.getColumnIndex("yet404_3_s36_version")) > deviceversioncode) {
				haveplug = true;
			}
		}
		mdatabase.close();
		return haveplug;
	}
	
	/**
	 * The inflated switch layout is used only as the anchor view passed to showAtLocation.
	 */
	private void startPopUpWindow() {
		LayoutInflater switchlayoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View switchControlView = switchlayoutInflater.inflate(R.layout.activity_device_switch_control, null);
		showPopUpWindow(switchControlView);
	}
	
	/**
	 * Builds a full-screen focusable popup with entries for basic settings, advanced settings,
	 * device information and deletion. Account type 0 may open settings or delete; type 1 gets a
	 * warning dialog whose OK also closes the popup; any other type gets no response.
	 */
	private void showPopUpWindow(View view) {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View layout = layoutInflater.inflate(R.layout.layout_device_edit_popwindow, null);
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		// Returning false lets touches reach the popup's own views.
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				return false;
			}
		});
		// A background drawable together with outside touch lets a touch outside the content
		// dismiss the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);
		// Tapping the empty space of the popup closes it.
		LinearLayout pop_space_btn = (LinearLayout)layout.findViewById(R.id.device_edit_pop_space);
		pop_space_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				popupWindow.dismiss();
			}
		});
		RelativeLayout pop_basic = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_basic_setting);
		pop_basic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(sysManager.getSharedAccountType() == 0) {
					Intent baseintent = new Intent();
					baseintent.setClass(DeviceSwitchControlNewS36Activity.this, DeviceBasicSettingActivity.class);
					baseintent.putExtra("device_mac", devicemac);
					baseintent.putExtra("device_type", devicetype);
					baseintent.putExtra("device_project", deviceproject);
					// Request codes 115, 116 and 117 are matched in onActivityResult to decide how
					// much to reload.
					startActivityForResult(baseintent, 115);
				}else if(sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewS36Activity.this);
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
		RelativeLayout newversion = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if(newversion != null) {
			if(checkFirmwareVersion()) {
				newversion.setVisibility(View.VISIBLE);
			}else {
				newversion.setVisibility(View.GONE);
			}
		}
		// Only project 10 gets a working advanced entry; for other projects the entry gets no
		// click listener and its text is greyed.
		if(deviceproject == 10) {
			RelativeLayout pop_advanced = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_advanced_setting);
			pop_advanced.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			pop_advanced.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(sysManager.getSharedAccountType() == 0) {
						Intent advanceintent = new Intent();
						advanceintent.setClass(DeviceSwitchControlNewS36Activity.this, DeviceSwitchAdvancedActivity.class);
						advanceintent.putExtra("device_mac", devicemac);
						advanceintent.putExtra("device_type", devicetype);
						startActivityForResult(advanceintent, 117);
					}else if(sysManager.getSharedAccountType() == 1) {
						CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewS36Activity.this);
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
		}else {
			RelativeLayout pop_advanced = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_advanced_setting);
			pop_advanced.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			TextView advancedtxt = (TextView)layout.findViewById(R.id.device_edit_pop_advanced_setting_txt);
			advancedtxt.setTextColor(getResources().getColor(R.color.base_text_disable));
		}
		RelativeLayout pop_information = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_device_information);
		pop_information.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent infointent = new Intent();
				infointent.setClass(DeviceSwitchControlNewS36Activity.this, DeviceInformationActivity.class);
				infointent.putExtra("device_mac", devicemac);
				infointent.putExtra("device_type", devicetype);
				infointent.putExtra("device_project", deviceproject);
				startActivityForResult(infointent, 116);
			}
		});
		RelativeLayout pop_delete = (RelativeLayout)layout.findViewById(R.id.device_edit_pop_delete_device);
		pop_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(sysManager.getSharedAccountType() == 0) {
					deleteSwitchDevice();
				}else if(sysManager.getSharedAccountType() == 1) {
					CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewS36Activity.this);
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
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Asks for confirmation with the device name before deleting. OK starts the HTTP delete;
	 * Cancel also closes the popup.
	 */
	private void deleteSwitchDevice() {
		CustomDialog dialog = new CustomDialog(DeviceSwitchControlNewS36Activity.this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename 
				+ getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceSwitchControlNewS36Activity.this, devicemac);
				httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdeletedevice.startHTTPDeleteDevice();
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
	
	/**
	 * After the HTTP delete finishes, sends command 256 through the TCP sender and then reloads
	 * the device list. The screen closes once that list returns, whether or not any devices
	 * remain.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {

		@Override
		public void onHttpDeleteDeviceFinish() {
			sendcommand.startSendControlCommand(256, 3);
			HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceSwitchControlNewS36Activity.this);
			httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSwitchControlNewS36Activity.this));
		}
		
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> datalist) {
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

		// On failure the screen and popup stay open.
		@Override
		public void onHttpGetAllDevicesFailed() {
		}
		
	};
	
	/**
	 * The result code is not checked. Request 115 reloads the row, camera details, name, firmware
	 * badge, layout and camera binding, since the linked camera may have changed. Request 117
	 * reloads and redraws the device state. Request 116 only dismisses the popup.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 115) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			initIpcType();
			refreshDeviceName();
			refreshFirmwareVersion();
			refreshStatusLayout();
			initIpcService();
		}else if(requestCode == 117) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshAllDeviceStatus();
		}else if(requestCode == 116) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}
	
}
