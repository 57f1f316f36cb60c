/*
 * Screen for one curtain controller, identified by the MAC passed in the intent, that sends it
 * movement, stop, lock, unlock and position commands and offers an edit menu for settings,
 * information and deletion. Device state lives in the local table curtain_control_device.
 * getLocalDatabase copies a row into fields, and the refresh methods redraw the image, seek bar,
 * signal icon and button enable state from those fields. New state arrives through app-internal
 * broadcasts, TCP replies, and a background loop that polls the device every five seconds or
 * fetches over HTTP every ten, depending on the online value. Commands go through a
 * SendControlCommand that is built only after the bound TCP service connects. A related IP camera,
 * if any, streams through one of two bound video services chosen by its type and project.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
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
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.smarteye.WansView.TouchedView;

import glnk.media.AView;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceCurtainControlActivity extends BaseUI implements View.OnClickListener {
	/**
	 * Data length of a command-6 TCP reply that carries only a result; such replies trigger an
	 * HTTP refresh instead of a database write.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

	private Database mdatabase;
	private SystemManager sysManager;
	private ReceiveDataManager rcvdatamanager;
	/**
	 * Created in onCreate on the main thread. Background code posts what 23 (animation frame) and
	 * what 24 (HTTP data ready) to it, so the resulting view updates run on the UI thread.
	 */
	private DeviceCurtainControlHandler curtaincontrolhandler;
	/**
	 * Null until the TCP service connects, so every user-triggered send checks it first.
	 */
	private SendControlCommand sendcommand;
	private TCPBindService curtainbindservice;
	
	/**
	 * Holds the camera views and is shown instead of imagelayout when the device has a related
	 * camera.
	 */
	private RelativeLayout ipclayout;
	private TouchedView ipcview;
    /**
     * Created in code rather than found in the layout, then handed to the second video service
     * together with videoWindow.
     */
    private AView mVideoView = null;
    private RelativeLayout videoWindow;
	private LinearLayout imagelayout;
	
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private TextView titletext;
	private ImageView rssiimage;
	private ImageView newlabel;
	private ImageView statusimage;
	private SeekBar percentagebar;
	private Button openbtn;
	private Button stopbtn;
	private Button closebtn;
	private Button unlockbtn;
	private Button lockbtn;
	
	private String devicename;
	private String devicemac;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int devicestatus;
	private int devicelock;
	/**
	 * Both journey values are masked to 0..255 when read from the database.
	 */
	private int devicecurrentjourney;
	private int devicetotaljourney;
	private int deviceonline;
	/**
	 * Percentage shown on the seek bar, 0..100. It is set from the journey values and by dragging
	 * the bar.
	 */
	private int devicepercentage = 0;
	/**
	 * MAC of the related camera; an empty string means there is none, which hides the camera
	 * layout.
	 */
	private String devicerelatedipc;
	private int devicerssi;
	private int deviceversioncode;
	
	private boolean isfindipc = false;
	private int resendtimes = 0;	
	/**
	 * True between onResume and onPause; the refresh loop sends its polls only while this is set.
	 */
	private boolean isactive;
	/**
	 * Keeps the animation thread looping; stopCurtainAction clears it.
	 */
	private boolean changetimeflag;
	/**
	 * Set when a command succeeds or a command-6 TCP reply arrives.
	 */
	private boolean receiveflag = false;
	/**
	 * Keeps the polling loop alive; onDestroy clears it.
	 */
	private boolean statusrefreshflag = false;
	private boolean onoffrefreshflag = false;
	/**
	 * Set after a full TCP status reply has been stored. The next ten-second remote cycle then
	 * skips its HTTP request and clears the flag.
	 */
	private boolean skiphttprefreshflag = false;
	/**
	 * Animation frame counter; the frame is chosen by imagechange % 11. The start value 32769 is
	 * 11 × 2979, so the first frame drawn is remainder 0, the 100 image.
	 */
	private int imagechange = 32769;
	private WaitCurtainStatusChangeThread statuschangethread;	
	/**
	 * Kept in a field so that dialogs and result callbacks can dismiss the edit menu.
	 */
	private PopupWindow popupWindow = null;
	private WansViewService wansviewservice;
	private WansViewNeyeService wansviewneyeservice;
	
	/**
	 * Camera id read from ipcamera_control_device and passed to the second video service.
	 */
	private String ipcdid;
	private String ipcusername;
	private String ipcpassword;
	/**
	 * MAC of the camera currently streaming. It is used to stop the previous stream when the
	 * related camera changes.
	 */
	private String playingipcmac;

	/**
	 * Seek bar value when the drag began; it is compared at release to choose which command to
	 * send.
	 */
	private int startprogress;

	/**
	 * These defaults select the first video service when there is no related camera or no matching
	 * camera row.
	 */
	private int ipcType = 8;
	private int ipcProject = 1;
	
	/**
	 * Once the TCP service is bound, registers the TCP reply listener and builds the command
	 * sender. Until this callback runs, sendcommand is null.
	 */
	private ServiceConnection curtainbindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService mbinder = (TCPBindService.TCPBinderService) service;
			curtainbindservice = mbinder.getService();
        	curtainbindservice.setTCPServiceListener(sendremotecontrollistener);
			
        	initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
	};
	
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {			
			WansViewService.WansViewServiceBinder mbinder = (WansViewService.WansViewServiceBinder) service;
			wansviewservice = mbinder.getService();
			
			// A stream for a different camera is stopped before the related camera starts in
			// ipcview, and that camera is then recorded as playing.
			if(playingipcmac != null && !playingipcmac.equals(devicerelatedipc))
				wansviewservice.stopIPCPlayer(playingipcmac);
        	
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
			WansViewNeyeService.WansViewServiceBinder mbinder = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewneyeservice = mbinder.getService();
			
			// When the playing camera differs, any running stream is stopped. The video window,
			// view and camera id are then handed to the service.
			if(playingipcmac != null && !playingipcmac.equals(devicerelatedipc))
				wansviewneyeservice.stop();
			
			wansviewneyeservice.setVideoView(DeviceCurtainControlActivity.this, videoWindow, mVideoView, ipcdid, false);
			
        	playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
	};
	
	/**
	 * Reacts to app-internal broadcasts by reloading stored state and redrawing it.
	 */
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {

	    	if(intent.getAction() != null) {
	    		// Status reports reload the whole row and redraw the image, seek bar, signal icon
	    		// and button enable state.
	    		if(intent.getAction().equals("udp_monitor_receive_control_status") ||
	    				intent.getAction().equals("udp_monitor_receive_setting_status")) {
	    			getLocalDatabase();

	    			refreshDeviceStatus();
	    			refreshDeviceLock();
	    			if(deviceonline == 1) {
	    				onoffrefreshflag = false;
	    			} else {
	    				onoffrefreshflag = true;
	    			}
	    			MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
	    		} else if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
	    			// Scan information is handled like a status report, plus the sender refresh
	    			// below.
	    			getLocalDatabase();

	    			refreshDeviceStatus();
	    			refreshDeviceLock();
	    			if(deviceonline == 1) {
	    				onoffrefreshflag = false;
	    			} else {
	    				onoffrefreshflag = true;
	    			}

	    			//刷新网络状态
	    			if(sendcommand != null)
	    				sendcommand.refreshNetworkStatus();
	    			MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
	    		} else if(intent.getAction().equals("check_network_status_change")) {
	    			// A network change re-reads only the online column, so the image and buttons
	    			// are not redrawn on this path.
	    			mdatabase.open();
	    			Cursor cur = mdatabase.queryData("curtain_control_device", "online", "mac", devicemac);

	    			if(cur.moveToFirst()) {
	    				deviceonline = cur.getInt(cur.getColumnIndex("online"));
	    			}
	    			mdatabase.close();
	    			
	    			if(deviceonline == 1) {
	    				onoffrefreshflag = false;
	    			} else {
	    				onoffrefreshflag = true;
	    			}
	    			//刷新网络状态
	    			if(sendcommand != null) {
	    				// Both calls need the sender, which exists only after the TCP service has
	    				// connected.
	    				sendcommand.refreshNetworkStatus();
	    			
	    				sendcommand.sendRemoteHeartBeat();
	    			}
	    			MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

	    			// The no-network toast appears only when the broadcast carries network_status
	    			// -1 together with num_ of 3 or more. Missing extras default to 0 and show
	    			// nothing.
	    			int netstatus = intent.getIntExtra("network_status", 0);
					if(netstatus == -1) {
						int num = intent.getIntExtra("num_", 0);
						if(num >= 3) {
							MainDefine.toastNoNetwork(DeviceCurtainControlActivity.this);
						}
					}
	    		}
	    	}
	    }
	};
	
	/**
	 * Callbacks from SendControlCommand. They only set flags or post what 22 to the handler, and
	 * touch no view themselves.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			receiveflag = true;
		}

		@Override
		public void SendRemoteCommand() {
			onoffrefreshflag = true;
		}

		@Override
		public void SendCommandTimeout() {
			Message msg = Message.obtain(curtaincontrolhandler);
			msg.what = 22;
			msg.sendToTarget();
		}
		
	};
	
	/**
	 * Handles TCP replies; only command 6 is acted on, and any other command is ignored.
	 */
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {

		@Override
		public void TCPReceiveData(TCPPackageParse packge) {

			if(packge.getCommand() == 6) {
				receiveflag = true;
				
				// A result-only reply carries no state, so the current values are fetched over
				// HTTP. A successful fetch posts what 24 to the handler.
				if(packge.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
					//只有结果时，用HTTP刷新
					if(!skiphttprefreshflag) {
						HTTPGetDeviceData gethttpdevicesdata = new HTTPGetDeviceData(DeviceCurtainControlActivity.this, devicemac);
						gethttpdevicesdata.setHTTPGetDeviceDataListener(getdevicedatalistener);
				        gethttpdevicesdata.startHTTPGetDeviceData();
					}
					
				} else {
					// Otherwise the payload holds full status. If ReceiveDataManager stores it,
					// the row is reloaded and redrawn, and the next remote HTTP poll is skipped
					// because the database already holds the new values.
					if(rcvdatamanager.updateAllStatusToDatabase(null, packge.getUDPPackageData())) {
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

	
	private SeekBar.OnSeekBarChangeListener percentagebarchangelistener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
			// Tracks every change, including those caused by setProgress in refreshSeekBar, so
			// devicepercentage always matches the bar.
			devicepercentage = progress;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			MainDefine.DEBUG_PRINTLN("--->In onStartTrackingTouch");

			// Remembers the value before dragging starts.
			startprogress = devicepercentage;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			MainDefine.DEBUG_PRINTLN("--->In onStopTrackingTouch");

			if(sendcommand != null) {
				MainDefine.DEBUG_PRINTLN("--->startprogress = " + startprogress + "; devicepercentage = " + devicepercentage);
				
				//按拖动方向发送开或关到指定位置
				if(startprogress > devicepercentage) { 
					// Dragging down, for example from 70 to 30, sends 513 (the open button's code)
					// with target 30. Dragging up, or releasing without a change, sends 512 (the
					// close button's code). The byte cast keeps the value intact because the bar's
					// maximum is 100.
					sendcommand.startSendControlCommand(513, (byte) devicepercentage, 3);
				} else { 
					sendcommand.startSendControlCommand(512, (byte) devicepercentage, 3);
				}
			}
		}
		
	};
	
	/**
	 * HTTP success only posts what 24, so the handler reloads the database and redraws on the UI
	 * thread. A failure leaves the screen unchanged.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

		@Override
		public void onHttpGetDeviceDataSuccess() {
			Message msg = Message.obtain(curtaincontrolhandler);
			msg.what = 24;
			msg.sendToTarget();		
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
		
	};
	
	/**
	 * After the server deletes the device, sends command 256 to it and fetches the device list
	 * again. The screen finishes once that list arrives.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {

		@Override
		public void onHttpDeleteDeviceFinish() {
			sendcommand.startSendControlCommand(256, 3);
			
			HTTPGetAllDevices gethttpalldevices = new HTTPGetAllDevices(DeviceCurtainControlActivity.this);
	        gethttpalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
	        gethttpalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceCurtainControlActivity.this));
		}
	};
	
	/**
	 * A returned list, including an empty one, closes the edit menu and leaves the screen. A
	 * failed fetch keeps the screen open.
	 */
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {

		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
			if(popupWindow != null)
				popupWindow.dismiss();
			
			finish();
		}
		
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null)
				popupWindow.dismiss();
			
			finish();
		}

		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
		
	};
	
	/**
	 * Order matters here. The intent MAC keys every database read, and the handler must exist
	 * before anything posts to it. initIpcType needs related_ipc from the loaded row, and
	 * sysManager must exist before initView calls checkFirmwareVersion. The views must exist
	 * before the services draw into them and before the refresh loop starts.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_curtain_control);

		getIntentExtra();

		initHandler();
		
		initDatabase();
		
		initIpcType();

		initSystemManager();
		
		initReceiveDataManager();

		initView();

		// The sender is created later, when this bind completes.
		initTCPService();

		initIpcService();
		
        initBroadcastReceiver();
        
        // The loop sleeps before each request, so the first poll comes five or ten seconds after
        // creation.
        initStatusRefreshThread();
	}

	/**
	 * Reads the related camera's type, project and did. If there is no related camera or no
	 * matching row, the previous values remain; on the first call these are the defaults 8 and 1
	 * and a null did.
	 */
	private void initIpcType() {
		if(devicerelatedipc != null) {
			mdatabase.open();
			// Only type, project and did are used from this projection.
			String[] str = {"name", "type", "project", "place", "ip", "status", "did", "username", "password", "online", "push", "rssi", "rssid", "software_version", "version_code"};

			Cursor cursor = mdatabase.queryData("ipcamera_control_device", 
					str, "mac", devicerelatedipc);
			if(cursor.moveToFirst()) {
				ipcType = cursor.getInt(cursor.getColumnIndex("type"));
				ipcProject = cursor.getInt(cursor.getColumnIndex("project"));
				ipcdid = cursor.getString(cursor.getColumnIndex("did"));
			}
			
			mdatabase.close();
		}
	}

	/**
	 * Clears the polling flag, unbinds the TCP service, and unbinds each camera service only if
	 * its connection has delivered a service. It also unregisters the receiver registered in
	 * onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		stopStatusRefreshThread();
		
		unbindService(curtainbindserviceconn);
		
		if(wansviewservice != null)
			unbindService(wansviewserviceconnection);

		if(wansviewneyeservice != null) {
			wansviewneyeservice.stop();
			unbindService(wansviewneyeserviceconnection);
		}

		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	
	/**
	 * Pausing stops the animation thread and, through isactive, the polls sent by the refresh
	 * loop. The loop itself keeps sleeping and checking.
	 */
	@Override
	public void onPause() {
		super.onPause();

		isactive = false;

		stopCurtainAction();
	}
	
	/**
	 * Sets this screen's TCP listener again and restarts the animation for status 3 or 4, because
	 * onPause stopped it.
	 */
	@Override
	public void onResume() {
		super.onResume();

		isactive = true;

		if(curtainbindservice != null)
			curtainbindservice.setTCPServiceListener(sendremotecontrollistener);
		
		if(devicestatus == 4 || 
	   			devicestatus == 3) {
	    	startCurtainAction();
	    }
	}

	/**
	 * Chooses the video path. Type 8 with project 1 streams through the first service into
	 * ipcview, and type 8 with project 2 streams through the second service into videoWindow. Any
	 * other combination binds nothing and leaves visibility unchanged. An existing binding is
	 * dropped first, so a re-run after basic settings starts a fresh connection.
	 */
	private void initIpcService() {
		if(ipcType == 8 && 
				ipcProject == 1) {
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			if(wansviewservice != null)
				unbindService(wansviewserviceconnection);
			initWansViewService();
		} else if(ipcType == 8 && 
				ipcProject == 2) {
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			
			if(wansviewneyeservice != null) {
				wansviewneyeservice.stop();
				unbindService(wansviewneyeserviceconnection);
			}
			
			initWansViewNeyeService();
			
		}
	}
	
	@Override
	public void onClick(View v) {
		// Each control button sends one fixed command code. Presses made before the TCP service
		// connects are ignored.
		switch(v.getId()) {
			case R.id.device_curtain_control_back_btn:
				finish();
				break;
			case R.id.device_curtain_control_close_btn:
				if(sendcommand != null)
					sendcommand.startSendControlCommand(512, 3);
				break;
			case R.id.device_curtain_control_edit_button_layout:
				startPopUpWindow();
				break;
			case R.id.device_curtain_control_lock_button:
				if(sendcommand != null)
					sendcommand.startSendControlCommand(515, 3);
				break;
			case R.id.device_curtain_control_open_btn:
				if(sendcommand != null)
					sendcommand.startSendControlCommand(513, 3);
				break;
			case R.id.device_curtain_control_stop_btn:
				if(sendcommand != null)
					sendcommand.startSendControlCommand(514, 3);
				break;
			case R.id.device_curtain_control_unlock_button:
				if(sendcommand != null)
					sendcommand.startSendControlCommand(516, 3);
				break;
			default:
				break;
		}
	}
	
	public final class DeviceCurtainControlHandler extends Handler {  
	  
		@Override
		public void handleMessage(Message msg) {  
			super.handleMessage(msg);
			
			switch(msg.what) {
				//HTTP数据下载完成
				case 24:
					// Reloads the row fetched over HTTP and redraws status and lock.
					getLocalDatabase();
					
	                refreshDeviceStatus();
	                refreshDeviceLock();
					break;
				//窗帘开关动画
				case 23:
					// Status 4 steps the counter up, drawing 100, 90 … 0 and then wrapping. Status
					// 3 steps it down: from 32769 it shows 100, then 32768 % 11 = 10 gives the 0
					// image, then 10, 20 and so on. Any other status draws nothing.
					if(devicestatus == 4) {
						if(imagechange % 11 == 0) 
					    	statusimage.setImageResource(R.drawable.device_pic_curtains_100);
						else if(imagechange % 11 == 1) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_90);
						else if(imagechange % 11 == 2) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_80);
						else if(imagechange % 11 == 3) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_70);
						else if(imagechange % 11 == 4) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_60);
						else if(imagechange % 11 == 5) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_50);
						else if(imagechange % 11 == 6) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_40);
						else if(imagechange % 11 == 7) 
				        	statusimage.setImageResource(R.drawable.device_pic_curtains_30);
						else if(imagechange % 11 == 8) 
					    	statusimage.setImageResource(R.drawable.device_pic_curtains_20);
						else if(imagechange % 11 == 9) 
						    statusimage.setImageResource(R.drawable.device_pic_curtains_10);
						else if(imagechange % 11 == 10) 
						    statusimage.setImageResource(R.drawable.device_pic_curtains_0);
						// The counter is shared by both directions, so a change of status
						// continues from the current frame.
						imagechange++;
					} else if(devicestatus == 3) {
						if(imagechange % 11 == 0) 
					    	statusimage.setImageResource(R.drawable.device_pic_curtains_100);
						else if(imagechange % 11 == 1) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_90);
						else if(imagechange % 11 == 2) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_80);
						else if(imagechange % 11 == 3) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_70);
						else if(imagechange % 11 == 4) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_60);
						else if(imagechange % 11 == 5) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_50);
						else if(imagechange % 11 == 6) 
							statusimage.setImageResource(R.drawable.device_pic_curtains_40);
						else if(imagechange % 11 == 7) 
				        	statusimage.setImageResource(R.drawable.device_pic_curtains_30);
						else if(imagechange % 11 == 8) 
					    	statusimage.setImageResource(R.drawable.device_pic_curtains_20);
						else if(imagechange % 11 == 9) 
						    statusimage.setImageResource(R.drawable.device_pic_curtains_10);
						else if(imagechange % 11 == 10) 
						    statusimage.setImageResource(R.drawable.device_pic_curtains_0);
						// The counter stays positive for 32769 frames, so % never yields a
						// negative remainder, which would match no branch.
						imagechange--;
					}
					break;
			}  
	    }
	}
		
	//每秒发送一次动画刷新消息
	public class WaitCurtainStatusChangeThread extends Thread{
		/**
		 * Posts what 23 once per second. The flag is checked only between sleeps, so the loop ends
		 * within a second of being cleared, without another frame. An interrupted sleep is only
		 * logged and the loop continues.
		 */
		@Override
		public void run() {
			super.run();
			
    		while(changetimeflag) {
    			try {
    				Message msg = Message.obtain(curtaincontrolhandler);
                    msg.what = 23;
                    msg.sendToTarget();
					
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/*
	 * 初始化View
	 */
	private void initView() {
		// Finds every view, wires the listeners, and draws the initial state from the fields
		// loaded by initDatabase. The later refresh calls use these views without null checks, so
		// those ids must exist in the layout.
		backbtn = (ImageButton) findViewById(R.id.device_curtain_control_back_btn);
		if(backbtn != null)
			backbtn.setOnClickListener(this);
		
		editbtnlayout = (RelativeLayout) findViewById(R.id.device_curtain_control_edit_button_layout);
		if(editbtnlayout != null)
			editbtnlayout.setOnClickListener(this);
		
		titletext = (TextView) findViewById(R.id.device_curtain_control_title);
		if(titletext != null)
			titletext.setText(devicename.toUpperCase());
		
		rssiimage = (ImageView) findViewById(R.id.device_curtain_control_rssi_image);
		
		ipclayout = (RelativeLayout) findViewById(R.id.device_curtain_control_ipcamera_layout);
		ipcview = (TouchedView) findViewById(R.id.device_curtain_control_ipcamera_player_view);
		videoWindow = (RelativeLayout) findViewById(R.id.rl_video_window);
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
		
		imagelayout = (LinearLayout) findViewById(R.id.device_curtain_control_image_layout);
		statusimage = (ImageView) findViewById(R.id.device_curtain_control_status_image);
		
		// Needs ipclayout, imagelayout and ipcview found above, and may start a stream.
		refreshStatusLayout();
		
		percentagebar = (SeekBar) findViewById(R.id.device_curtain_control_seek_bar);
		if(percentagebar != null) {
			// A range of 0..100 matches devicepercentage.
			percentagebar.setMax(100);
			percentagebar.setProgress(devicepercentage);
			percentagebar.setOnSeekBarChangeListener(percentagebarchangelistener);
		}
		
		openbtn = (Button) findViewById(R.id.device_curtain_control_open_btn);
		if(openbtn != null)
			openbtn.setOnClickListener(this);
		
		stopbtn = (Button) findViewById(R.id.device_curtain_control_stop_btn);
		if(stopbtn != null)
			stopbtn.setOnClickListener(this);
		
		closebtn = (Button) findViewById(R.id.device_curtain_control_close_btn);
		if(closebtn != null)
			closebtn.setOnClickListener(this);
		
		unlockbtn = (Button) findViewById(R.id.device_curtain_control_unlock_button);
		if(unlockbtn != null)
			unlockbtn.setOnClickListener(this);
		
		lockbtn = (Button) findViewById(R.id.device_curtain_control_lock_button);
		if(lockbtn != null)
			lockbtn.setOnClickListener(this);
		
		newlabel = (ImageView) findViewById(R.id.device_curtain_control_edit_new_label);
		if(newlabel != null) {
			// Shows the new-version marker when the version recorded for the account is higher
			// than the device's version code.
			if(checkFirmwareVersion())
				newlabel.setVisibility(View.VISIBLE);
			else
				newlabel.setVisibility(View.GONE);
		}
		
		refreshDeviceStatus();
		refreshDeviceLock();
	}
	
	/*
	 * intent傳遞數據
	 */
	private void getIntentExtra() {
		// Only the name and MAC come from the intent; the name is replaced by the database value
		// when a row exists.
		Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	/*
	 * 初始化Database
	 */
	private void initDatabase() {
		mdatabase = new Database(this);
	
		// Loads the row at once, so later init steps see the type, project and related camera.
		getLocalDatabase();
	}
	
	/*
	 * 獲取數據庫中的數據
	 */
	private void getLocalDatabase() {
		// Copies the device's row into the fields. When no row matches the MAC, every field keeps
		// its previous value.
		mdatabase.open();
		
		String[] str = {"name", "type", "project", "place", "ip", "status", "lock", "current_journey", "total_journey", "online", "push", "related_ipc", "rssi", "version_code"};

		Cursor cursor = mdatabase.queryData("curtain_control_device", 
				str, "mac", devicemac);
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
			// Masking keeps the low byte as 0..255, so a value stored as a signed byte such as -56
			// reads as 200.
			devicecurrentjourney = cursor.getInt(cursor.getColumnIndex("current_journey")) & 0xFF;
			devicetotaljourney = cursor.getInt(cursor.getColumnIndex("total_journey")) & 0xFF;
			deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));

            // Example: current 120 with total 200 gives 60. A total of 0 leaves the last
            // percentage untouched.
            if(devicetotaljourney != 0)
            	devicepercentage = devicecurrentjourney * 100 / devicetotaljourney;
        }
		
		mdatabase.close();
	}
	
	/*
	 * 初始化SystemManager
	 */
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	/*
	 * 初始化ReceiveDataManager
	 */
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	/*
	 * 初始化Handler
	 */
	private void initHandler() {
		MainDefine.DEBUG_PRINTLN("->Curtain initHandler");
		curtaincontrolhandler = new DeviceCurtainControlHandler();
	}
	
	/*
	 * 初始化SendControlCommand
	 */
	private void initSendControlCommand() {
		// Needs the type and project from the database and the bound service, so it runs from
		// onServiceConnected.
		sendcommand = new SendControlCommand(this, 
				             devicetype, 
				             deviceproject, 
				             devicemac, 
		                     curtainbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	/*
	 * 初始化狀態刷新線程
	 */
	private void initStatusRefreshThread() {
		// onoffrefreshflag starts true unless online is 1.
		statusrefreshflag = true;
		
		onoffrefreshflag = (deviceonline == 1)?false:true;
		
		// Polling thread. deviceonline is read on each pass, so a broadcast that changes it
		// switches between the local and remote branches.
		new Thread(new Runnable() {

			@Override
			public void run() {
				
				while(statusrefreshflag) {
					//本地模式每5秒查询一次，远程模式每10秒HTTP刷新一次
					if(deviceonline == 1 ||
					   deviceonline == 3) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						MainDefine.DEBUG_PRINTLN("->Device Curtain local refresh; isactive = " + isactive);
						if(isactive) {
							// Sends the poll command 1280 only while the screen is in the
							// foreground.
							sendcommand.startSendControlCommand(1280, 3);
						}
					} else if(deviceonline == 2) {
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						// A full TCP reply since the last cycle makes this cycle skip its HTTP
						// request once.
						if(skiphttprefreshflag) {
							skiphttprefreshflag = false;

							MainDefine.DEBUG_PRINTLN("-->Device Curtain skip remote refresh.");
						} else {
							MainDefine.DEBUG_PRINTLN("->Device Curtain remote refresh; isactive = " + isactive);
							if(isactive) {
								HTTPGetDeviceData gethttpdevicesdata = new HTTPGetDeviceData(DeviceCurtainControlActivity.this, devicemac);
								gethttpdevicesdata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						        gethttpdevicesdata.startHTTPGetDeviceData();
							}
						}					
					}
				}
			}
			
		}).start();
	}
	
	/*
	 * 停止狀態刷新線程
	 */
	private void stopStatusRefreshThread() {
		// The loop notices this only after its current sleep, which can last up to ten seconds.
		statusrefreshflag = false;
	}
	
	/*
	 * 綁定TCPService
	 */
	private void initTCPService() {
		Intent intent = new Intent(this, TCPBindService.class);
        // With BIND_AUTO_CREATE the service is started if needed. The connection callback arrives
        // later on the main thread.
        bindService(intent, curtainbindserviceconn, BIND_AUTO_CREATE);
	}
	
	/*
	 * 綁定WansViewService
	 */
	private void initWansViewService() {
		Intent intent = new Intent(DeviceCurtainControlActivity.this, WansViewService.class);
		bindService(intent, wansviewserviceconnection, BIND_AUTO_CREATE);
	}
	
	private void initWansViewNeyeService() {
		Intent intent = new Intent(DeviceCurtainControlActivity.this, WansViewNeyeService.class);
		bindService(intent, wansviewneyeserviceconnection, BIND_AUTO_CREATE);
	}
	
	/*
	 * 註冊廣播接收器
	 */
	private void initBroadcastReceiver() {
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach the
        // receiver. It is unregistered in onDestroy.
        IntentFilter monitorreceivefilter = new IntentFilter();
        monitorreceivefilter.addAction("udp_monitor_receive_control_status");
        monitorreceivefilter.addAction("udp_monitor_receive_setting_status");
        monitorreceivefilter.addAction("udp_monitor_receive_scan_information");
        monitorreceivefilter.addAction("check_network_status_change");
        registerReceiver(monitorReceiveBroadcastReceiver, monitorreceivefilter, RECEIVER_NOT_EXPORTED);
	}
	
	/*
	 * 刷新devicename
	 */
	private void refreshDeviceName() {
		// The name is shown upper-cased, as in initView.
		titletext.setText(devicename.toUpperCase());
	}
	
	/*
	 * 刷新版本lable
	 */
	private void refreshFirmwareVersion() {
		// Repeats the database check, because the device or account version may have changed in
		// settings.
		MainDefine.DEBUG_PRINTLN("->curtain refresh firmware version.");
		if(checkFirmwareVersion())
			newlabel.setVisibility(View.VISIBLE);
		else
			newlabel.setVisibility(View.GONE);
	}
	
	/*
	 * 刷新device狀態
	 */
	private void refreshDeviceStatus() {
		// Statuses 0 and 1 show the 100 and 0 images. Statuses 2 and 5 show the image nearest the
		// stored position. Statuses 3 and 4 start the animation without touching the seek bar, and
		// other values leave the image unchanged. The signal icon is redrawn on every call.
		switch(devicestatus) {
    	   case 0:
    		   statusimage.setImageResource(R.drawable.device_pic_curtains_100);
    		   refreshSeekBar();
    		   break;
    	   case 1:
    		   statusimage.setImageResource(R.drawable.device_pic_curtains_0);
    		   refreshSeekBar();
    		   break;
    	   case 2:
    		   stopShowLocation();
    		   refreshSeekBar();
    		   break;
    	   case 3:
    		   startCurtainAction();
    		   break;
    	   case 4:
    		   startCurtainAction();
    		   break;
    	   case 5:
    		   stopShowLocation();
    		   refreshSeekBar();
    		   break;
         }
		
		// The stored RSSI is read as a signed byte. For example, 190 becomes -66, which lies in
		// -74..-64 and shows level 3. Values of -63 and above show level 4, and values below -85
		// show level 1.
		if(((byte)devicerssi) >= -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		} else if(((byte)devicerssi) >= -74 && ((byte)devicerssi) < -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		} else if(((byte)devicerssi) >= -85 && ((byte)devicerssi) < -74) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		} else if(((byte)devicerssi) < -85) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}
	
	/*
	 * 刷新devicelock
	 */
	private void refreshDeviceLock() {
		// Lock 1 disables open, stop, close and the seek bar, and lock 0 enables them. The lock
		// and unlock buttons stay usable in both cases, and other values change nothing.
		switch(devicelock) {
		   case 0:
			   openbtn.setEnabled(true);
			   stopbtn.setEnabled(true);
			   closebtn.setEnabled(true);
			   percentagebar.setEnabled(true);
			   break;
		   case 1:
			   openbtn.setEnabled(false);
			   stopbtn.setEnabled(false);
			   closebtn.setEnabled(false);
			   percentagebar.setEnabled(false);
			   break;
		}
	}
	
	/*
	 * 刷新SeekBar
	 */
	private void refreshSeekBar() {
		// When the value differs, this also triggers onProgressChanged, which writes the same
		// value back.
		percentagebar.setProgress(devicepercentage);
	}
	
	/*
	 * 刷新statuslayout
	 */
	private void refreshStatusLayout() {
		// An empty related_ipc hides the camera area. Otherwise the camera area replaces the
		// image, and a stream starts if the first video service is already bound.
		if(devicerelatedipc.equals("")) {
    		ipclayout.setVisibility(View.GONE);
			imagelayout.setVisibility(View.VISIBLE);
    	} else {
    		ipclayout.setVisibility(View.VISIBLE);
			imagelayout.setVisibility(View.GONE);
			startIPCameraPlayer();
    	}
	}
	
	private void startIPCameraPlayer() {
		// Does nothing until the first video service is bound; on first load, that service's
		// connection callback starts the stream instead.
		if(!devicerelatedipc.equals("") && wansviewservice != null) {
			MainDefine.DEBUG_PRINTLN("--->In startIPCameraPlayer");
			
			if(playingipcmac != null && !playingipcmac.equals(devicerelatedipc))
				wansviewservice.stopIPCPlayer(playingipcmac);
	
			wansviewservice.startIPCamera(devicerelatedipc, ipcview);
			
        	playingipcmac = devicerelatedipc;
        }
	}
	
	/*
	 * 開始窗簾動畫
	 */
	private void startCurtainAction() {
		// A new animation thread is created only while the reference is null. stopCurtainAction
		// resets the reference to null.
		changetimeflag = true;
		if(statuschangethread == null) {
		    statuschangethread = new WaitCurtainStatusChangeThread();
		    statuschangethread.start();
		}
	}
	
	/**
	 * Dropping the reference lets the next start create a new thread. The old thread checks the
	 * flag again after its current sleep.
	 */
	private void stopCurtainAction() {
		changetimeflag = false;
		statuschangethread = null;
	}
	
	/*
	 * 檢查是否有新版本固件
	 */
	private boolean checkFirmwareVersion() {
		// Only device type 4 with project 1 or 2 has a version column, and any other type returns
		// false. Example: a stored account version of 12 against a device version of 10 returns
		// true, while equal versions return false.
		mdatabase.open();
		
		String columnstr = "";
		if(devicetype == 4 &&
				deviceproject == 1) {
			columnstr = "yet848_version";
		} else if(devicetype == 4 &&
				deviceproject == 2) {
			columnstr = "yet858_version";
		} else {
			mdatabase.close();
			
			return false;
		}
				
		// Reads the version row for the account returned by SystemManager.
		Cursor cur = mdatabase.queryData("device_version_table", columnstr, "user_account", sysManager.getSharedCurrentAccount());
		boolean flag = false;
		if(cur != null) {
			if(cur.moveToFirst()) {
				if(cur.getInt(cur.getColumnIndex(columnstr)) > deviceversioncode)
					flag = true;
			}
		}

		mdatabase.close();
		
		return flag;
	}
	
	/*
	 * 彈出編輯窗口
	 */
	private void startPopUpWindow() {
		// Inflates a fresh copy of the screen layout, used only as the anchor for showAtLocation.
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate(R.layout.activity_device_curtain_control, null);
		showPopUpWindow(view);
	}
	
	/**
	 * Builds the full-screen edit menu. Settings and delete require account type 0. Type 1 gets a
	 * warning dialog whose OK closes both the dialog and the menu, and other types get no
	 * reaction.
	 */
	@SuppressWarnings("deprecation")
	private void showPopUpWindow(View view) {
		View popView = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        // Passing true as the last argument makes the window focusable, so it takes key events.
        popupWindow = new PopupWindow(popView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                    
           @Override
           public boolean onTouch(View v, MotionEvent event) {
                // Returning false passes every touch through to the menu's own views.
                return false;
            }
        });
        
        // A background drawable is set alongside outside-touchable. This BitmapDrawable
        // constructor is the deprecated call suppressed above.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.getResources()));
        popupWindow.setOutsideTouchable(true);
         
        //点击空白处关闭
        LinearLayout popspace = (LinearLayout) popView.findViewById(R.id.device_edit_pop_space);
        popspace.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   popupWindow.dismiss();
           }
        });
        
        RelativeLayout basicsetting = (RelativeLayout) popView.findViewById(R.id.device_edit_pop_basic_setting);
        basicsetting.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   if(sysManager.getSharedAccountType() == 0) {
                   Intent intent = new Intent();
                   intent.setClass(DeviceCurtainControlActivity.this, DeviceBasicSettingActivity.class);
                   intent.putExtra("device_mac", devicemac);
       	           intent.putExtra("device_type", devicetype);
       	           intent.putExtra("device_project", deviceproject);
                   // Request code 115 makes onActivityResult reload the name, camera, version
                   // label and layout on return.
                   startActivityForResult(intent, 115);
        	   } else if(sysManager.getSharedAccountType() == 1) {
        		   CustomDialog dialog = new CustomDialog(DeviceCurtainControlActivity.this);
        		   dialog.setTitle(R.string.custom_dialog_warn_title_text);
        		   dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
        		   dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog mdialog) {
						mdialog.dismiss();
						
		                popupWindow.dismiss();
					}
        		   });
        		   dialog.setCanceledOnTouchOutside(false);
        		   dialog.show();
        	   }
           }
        });
        
        // The menu's new-version marker uses the same check as the marker in the title bar.
        RelativeLayout basicsettingversionnew = (RelativeLayout) popView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
        if(basicsettingversionnew != null) {
            if(checkFirmwareVersion()) {
            	basicsettingversionnew.setVisibility(View.VISIBLE);
            } else {
            	basicsettingversionnew.setVisibility(View.GONE);
            }
        }
        
        RelativeLayout advancedsetting = (RelativeLayout) popView.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedsetting.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   if(sysManager.getSharedAccountType() == 0) {
                   Intent intent = new Intent();
                   intent.setClass(DeviceCurtainControlActivity.this, DeviceCurtainAdvancedActivity.class);
                   intent.putExtra("device_mac", devicemac);
       	           intent.putExtra("device_type", devicetype);
                   // Request code 117 reloads the row and redraws the status on return.
                   startActivityForResult(intent, 117);
        	   } else if(sysManager.getSharedAccountType() == 1) {
        		   CustomDialog dialog = new CustomDialog(DeviceCurtainControlActivity.this);
        		   dialog.setTitle(R.string.custom_dialog_warn_title_text);
        		   dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
        		   dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog mdialog) {
						mdialog.dismiss();
						
		                popupWindow.dismiss();
					}
        		   });
        		   dialog.setCanceledOnTouchOutside(false);
        		   dialog.show();
        	   }
           }
        });
        
        RelativeLayout deviceinformation = (RelativeLayout) popView.findViewById(R.id.device_edit_pop_device_information);
        deviceinformation.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent();
               intent.setClass(DeviceCurtainControlActivity.this, DeviceInformationActivity.class);
               intent.putExtra("device_mac", devicemac);
               intent.putExtra("device_type", devicetype);
               intent.putExtra("device_project", deviceproject);
               // Request code 116 only closes the menu on return.
               startActivityForResult(intent, 116);
           }
        });
        
        RelativeLayout deletedevice = (RelativeLayout) popView.findViewById(R.id.device_edit_pop_delete_device);
        deletedevice.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
        	   if(sysManager.getSharedAccountType() == 0) {
                   // Asks for confirmation before any delete request is sent.
                   deleteCurtainDevice();
        	   } else if(sysManager.getSharedAccountType() == 1) {
        		   CustomDialog dialog = new CustomDialog(DeviceCurtainControlActivity.this);
        		   dialog.setTitle(R.string.custom_dialog_warn_title_text);
        		   dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
        		   dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog mdialog) {
						mdialog.dismiss();
						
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
	
	private void stopShowLocation() {
		// Chooses the image for the stored position in 10-point bands centred on each step. For
		// example, 120 of 200 is 60%, which lies in 55..64 and shows the 60 image. Values of 95
		// and above show 100, and values below 5 show 0. With a total of 0 the image is left as it
		// is.
		if(devicetotaljourney > 0) {
			int curtainpercentage = devicecurrentjourney * 100 / devicetotaljourney;
			
			if(curtainpercentage >= 95) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_100);
	    	} else if(curtainpercentage >= 85 && curtainpercentage < 95) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_90);
	    	} else if(curtainpercentage >= 75 && curtainpercentage < 85) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_80);
	    	} else if(curtainpercentage >= 65 && curtainpercentage < 75) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_70);
	    	} else if(curtainpercentage >= 55 && curtainpercentage < 65) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_60);
	    	} else if(curtainpercentage >= 45 && curtainpercentage < 55) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_50);
	    	} else if(curtainpercentage >= 35 && curtainpercentage < 45) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_40);
	    	} else if(curtainpercentage >= 25 && curtainpercentage < 35) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_30);
	    	} else if(curtainpercentage >= 15 && curtainpercentage < 25) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_20);
	    	} else if(curtainpercentage >= 5 && curtainpercentage < 15) {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_10);
	    	} else {
	    		statusimage.setImageResource(R.drawable.device_pic_curtains_0);
	    	}
		}
	}
	
	/*
	 * 更新local database
	 */
	private boolean updateStatusToDatabase(UDPPackageParse packge) {
		// Writes status, current journey and lock from bytes 2, 3 and 4 of a UDP payload into the
		// row whose MAC is the packet's source. The values are stored as signed bytes, which
		// getLocalDatabase masks back to 0..255.
		if(packge == null) {
			MainDefine.DEBUG_PRINTLN("->In DeviceCurtainControlActivity UDPPackageParse pkg is null");
			return false;
		}
		
		boolean flag = false;
		
		packge.getDeviceType();
		byte[] mac = packge.getSourceMac();
		byte[] data = packge.getPackageData();
		
		// Formats the six source bytes as hex pairs joined by colons. The local devicemac shadows
		// the field, so the row updated belongs to the packet's sender, not necessarily to this
		// screen's device.
		String devicemac = DataManager.byteToStrHex(mac[0]) + ":" + DataManager.byteToStrHex(mac[1]) + ":" + DataManager.byteToStrHex(mac[2]) + ":" + DataManager.byteToStrHex(mac[3]) + ":" + DataManager.byteToStrHex(mac[4]) + ":" + DataManager.byteToStrHex(mac[5]);
		mdatabase.open();
		
		// The update runs only when the table has at least one row. The returned flag reports
		// that, not whether any row matched the MAC.
		Cursor mcursor = mdatabase.queryData("curtain_control_device");
		if(mcursor != null) {
			if(mcursor.moveToFirst()) {
				ContentValues values = new ContentValues();
				
				values.put("status", data[2]);
				values.put("current_journey", data[3]);
				values.put("lock", data[4]);

				mdatabase.updateData("curtain_control_device", values, "mac", devicemac);
				
				flag = true;
			}
		}
		
		mdatabase.close();
		
		return flag;
	}
	
	/*
	 * 刪除device
	 */
	private void deleteCurtainDevice() {
		// The confirmation names the device. OK starts the server delete, whose listener continues
		// the flow; Cancel closes both the dialog and the menu.
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(this.getResources().getString(R.string.device_list_dialog_delete_device) + devicename + this.getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

			@Override
			public void onClick(CustomDialog mdialog) {
				mdialog.dismiss();
				
				HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceCurtainControlActivity.this, devicemac);
	        	httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
	        	httpdeletedevice.startHTTPDeleteDevice();
			}
		});
		dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {

			@Override
			public void onClick(CustomDialog mdialog) {
				mdialog.dismiss();
				
                popupWindow.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Each returning sub-screen first closes the edit menu if it is open.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//Basic Setting返回
		if(requestCode == 115) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			
			// Basic settings may change the name or the related camera. The row and the camera's
			// type are reloaded before the label, layout and video binding are redone.
			getLocalDatabase();
			
			initIpcType();

			refreshDeviceName();
			refreshFirmwareVersion();
			refreshStatusLayout();
			
			initIpcService();
		//Advanced Setting返回
		} else if(requestCode == 117) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
			
			// Advanced settings may change stored status, so the row is reloaded and the status
			// redrawn.
			getLocalDatabase();

			refreshDeviceStatus();
		//Device Information返回
		} else if(requestCode == 116) {
			if(popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}
}
