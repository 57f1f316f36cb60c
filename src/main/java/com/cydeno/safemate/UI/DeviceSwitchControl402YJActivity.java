/*
 * Drives the control screen for one device, identified by the MAC passed in the intent. It loads
 * that device's row from the local database, shows a status text and a spinning gear for the value
 * in status1, and turns presses on four buttons into control commands. Those commands go through a
 * SendControlCommand that is built only once the TCP binding service connects. UDP broadcasts,
 * remote TCP replies and a background thread that polls the server over HTTP all end the same way:
 * they reread the database row and redraw. An edit popup opens the settings, key-icon, information
 * and delete flows, and each result from those screens triggers a matching refresh.
 */
package com.cydeno.safemate.UI;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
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
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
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
import com.cydeno.safemate.Model.Icon;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SharePreferenceUtils;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as its own click listener (back and edit) and touch listener (the four switch buttons),
 * so both callbacks dispatch on the view id.
 */
public class DeviceSwitchControl402YJActivity extends BaseUI implements OnClickListener, OnTouchListener {
	
	/**
	 * Payload length of a remote reply that carries only an acknowledgement; any other length is
	 * parsed as a full status payload.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;					//远程应答的生成包的数据长度
	public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;			//UDP发送控制比较频繁(s)
	public static final int DEVICE_CONTROL_SEND_TIMES = 1;				//发送控制时长(s)
	/**
	 * Passed as the repeat count to every startSendControlCommand call made from the switch
	 * buttons.
	 */
	public static final int DEVICE_CONTROL_RESEND_TIMES = 3;								//发送包个数
	/**
	 * These four byte values are used only to build the two-byte control payloads in onTouch.
	 */
	public static final byte FIRST_SWITCH = 0x01;
	public static final byte SECOND_SWITCH = 0x02;
	public static final byte THIRD_SWITCH = 0x03;
	public static final byte FOURTH_SWITCH = 0x04;
	
	private DeviceSwitchControlHandler switchcontrolhandler;
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private TextView titletxt;
	private Button firstswitchbtn;
	private Button secondswitchbtn;
	private Button thirdSwitchbtn;
	private Button forthSwitchbtn;
	private ImageView rssiimage;
	private ImageView ivGear;
	private TextView tvStatus;
	private ImageView newlabel;
	private int resendtimes = 0;
	/**
	 * Set to true when a command succeeds or a remote reply with command 6 arrives.
	 */
	private boolean receiveflag = false;
	private boolean statusrefreshflag = false;
	private boolean onoffrefreshflag = false; 	//打开设备界面后检测一下上次的在线状态
	/**
	 * Set when a remote reply already delivered full status, so the next 10-second HTTP poll is
	 * skipped once and then cleared by the polling thread.
	 */
	private boolean skiphttprefreshflag = false;//向服务器get后再执行http会重复刷新
	//intent extra字段
	private String devicename;
	private String devicemac;
	private int devicetype;										//设备类型
	private int deviceproject;									//设备工程类型
	private String deviceip;									//设备IP
	/**
	 * The status fields below are overwritten by every getLocalDatabase call; they keep their old
	 * values when the row for devicemac is missing.
	 */
	private int devicemode;										//设备状态
	/**
	 * Drives the gear and status text: 0 and 1 spin the gear in opposite directions, 2 and 5 stop
	 * it, and 5 also shows a toast.
	 */
	private int devicestatus1;									//设备当前状态1
	private int devicestatus2;									//设备当前状态2
	/**
	 * Selects the polling behaviour: 1 and 3 only sleep 5 seconds per loop, while 2 polls the
	 * server over HTTP every 10 seconds.
	 */
	private int deviceonline;									//设备在线状态
	/**
	 * Stored as an int but compared after a cast to byte, so values above 127 read as negative
	 * dBm.
	 */
	private int devicerssi; //WIFI设备信号强度（信号质量）
	private int devicestatus3;									//设备当前状态3
	private int devicestatus4;									//设备当前状态4
	private int deviceversioncode;
	private PopupWindow popupWindow = null;						//设备编辑浮动菜单
	/**
	 * Rebuilt on every handled touch so each command gets a fresh two-byte payload.
	 */
	private byte[] controldata;
	
	private TCPBindService switchbindservice;					//TCPBind服务
	private SystemManager sysManager;							//系统配置管理这
	private Database mdatabase;									//数据库
	private SendControlCommand sendcommand;						//发送控制命令
	private ReceiveDataManager rcvdatamanager;					//接收数据解析
	private UDPRequest sendRequest;//发送包
	private UDPPackageBinder sendPackage;
	/**
	 * Written on the UI thread in onPause/onResume and read by the polling thread to decide
	 * whether an HTTP fetch is worth doing.
	 */
	private boolean isactive;							//当前界面是否为活动页面
	/**
	 * One animator for the gear; it is cancelled before a new one starts, so two rotations never
	 * run at once.
	 */
	private ObjectAnimator animator;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order of these calls matters. The MAC must be read before the database query that
		// needs it, and sysManager must exist before initView, because initView calls
		// checkFirmwareVersion. The row must also be loaded before initView reads devicename and
		// devicestatus1.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_switch_control402_yj);
		
		getIntentExtra();
		initHandler();
		initDatabase();
		initSystemManager();
		initReceiveDataManager();
		initView();
		// Binding is asynchronous, so sendcommand stays null until onServiceConnected runs;
		// onTouch ignores touches until then.
		initTCPService();
		
		initBroadcastReceiver();
		initStatusRefreshThread();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Undoes what onCreate started: it ends the polling loop after its current sleep, stops
		// the animation, unbinds the TCP service and unregisters the broadcast receiver.
		stopStatusRefreshThread();
		stopRotationAnimator();
		unbindService(switchbindserviceconn);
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
		
		// Lets the polling thread resume HTTP fetches.
		isactive = true;
		// Points the service's TCP callbacks back at this screen when it returns to the
		// foreground. Before the first bind the field is still null, and onServiceConnected
		// registers the listener instead.
		if(switchbindservice != null) 
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
		// Runs on every resume so icon choices made in the advanced screen show up when the user
		// comes back.
		refreshIcons();
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.device_switch_control_back_btn:
			this.finish();
			break;
		case R.id.device_switch_control_edit_button_layout://编辑
				startPopUpWindow();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false here and at the end leaves the event unconsumed, so the Button still
		// runs its normal touch handling, such as its pressed look.
		if(sendcommand == null)
			return false;
		switch(v.getId()) {
		// The first two buttons act on a single tap. On ACTION_DOWN they send 514 when status1 is
		// 0 or 1 and otherwise send 513 (first button) or 512 (second button). Their release is
		// ignored.
		case R.id.device_switch_control_first_switch_button:
			controldata = new byte[2];
			controldata[0] = SECOND_SWITCH;
			controldata[1] = FIRST_SWITCH;
			//button按下
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(devicestatus1 == 1 || devicestatus1 == 0) // 正在转动时，再次点击停止
					sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
				else// 停止时，点击自动触发
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);

				// button弹起
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			break;
		case R.id.device_switch_control_second_switch_button:
			controldata = new byte[2];
			controldata[0] = SECOND_SWITCH;
			controldata[1] = SECOND_SWITCH;
			//button按下
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if(devicestatus1 == 1 || devicestatus1 == 0) // 正在转动时，再次点击停止
					sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
				else// 停止时，点击自动触发
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);

				// button弹起
			} else if (event.getAction() == MotionEvent.ACTION_UP) {

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			break;
		// The last two buttons act as press-and-hold. ACTION_DOWN sends 513 (third) or 512
		// (fourth), and ACTION_UP or ACTION_CANCEL sends 514 with the same payload, so a drag off
		// the button also ends the hold.
		case R.id.device_switch_control_third_switch_button:
			controldata = new byte[2];
			controldata[0] = FIRST_SWITCH;
			controldata[1] = FIRST_SWITCH;
			//button按下
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				
				sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);


				// button弹起
			} else if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL) {
				sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			break;
		case R.id.device_switch_control_forth_switch_button:
			controldata = new byte[2];
			controldata[0] = FIRST_SWITCH;
			controldata[1] = SECOND_SWITCH;
			//button按下
			if (event.getAction() == MotionEvent.ACTION_DOWN) {

				sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);


				// button弹起
			} else if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL) {
				sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);

			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			break;
		default:
			break;
		}
		return false;
	}
	
	/**
	 * Each view lookup is null-checked except the gear, the status text and the four buttons,
	 * which this layout must contain.
	 */
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.device_switch_control_back_btn);
		if(backbtn != null) 
			backbtn.setOnClickListener(this);
		
		editbtnlayout = (RelativeLayout) findViewById(R.id.device_switch_control_edit_button_layout);
		if(editbtnlayout != null) 
			editbtnlayout.setOnClickListener(this);
		titletxt = (TextView) findViewById(R.id.device_switch_control_title);
		// devicename must be non-null here; it comes from the intent extra or, if the row exists,
		// from the database.
		if(titletxt != null) 
			titletxt.setText(devicename.toUpperCase());
		rssiimage = (ImageView) findViewById(R.id.device_switch_control_rssi_image);
		if(rssiimage != null)
			refreshWifiRssi();

		ivGear=(ImageView) findViewById(R.id.iv_gear);

		tvStatus=(TextView)findViewById(R.id.tv_Status);

		// Same mapping as refreshDeviceStatus: 1 spins one way, 0 the other, 2 stops and 5 stops
		// with a toast. Any other value leaves the gear and the text unchanged.
		if(devicestatus1==1){
			//1为正转
			startRotateAnimator(ivGear, true);
			tvStatus.setText(getResources().getString(R.string.device_door_control_corotation));
		}else if (devicestatus1==0){
			//0为反转
			startRotateAnimator(ivGear,false);
			tvStatus.setText(getResources().getString(R.string.device_door_control_inversion));
		}else if (devicestatus1==2){
			//为停止
			stopRotationAnimator();
			tvStatus.setText(getResources().getString(R.string.device_door_control_stop));
		}else  if (devicestatus1==5){
			//堵转
			stopRotationAnimator();
			tvStatus.setText(getResources().getString(R.string.device_door_control_motor_blocked));
			Toast.makeText(DeviceSwitchControl402YJActivity.this,getResources().getString(R.string.device_door_control_motor_blocked),Toast.LENGTH_SHORT).show();
		}
		firstswitchbtn = (Button) findViewById(R.id.device_switch_control_first_switch_button);
		firstswitchbtn.setOnTouchListener(this);
		secondswitchbtn = (Button) findViewById(R.id.device_switch_control_second_switch_button);
		secondswitchbtn.setOnTouchListener(this);
		thirdSwitchbtn = (Button) findViewById(R.id.device_switch_control_third_switch_button);
		thirdSwitchbtn.setOnTouchListener(this);
		forthSwitchbtn = (Button) findViewById(R.id.device_switch_control_forth_switch_button);
		forthSwitchbtn.setOnTouchListener(this);
		// Redraws the RSSI icon and the status text a second time now that the buttons are wired.
		refreshDeviceStatus();
		newlabel = (ImageView) findViewById(R.id.device_switch_control_edit_new_label);
		if(newlabel != null) { //检测版本是否更新
			if(checkFirmwareVersion() == true)
				newlabel.setVisibility(View.VISIBLE);
			else
				newlabel.setVisibility(View.GONE);
		}
	}
	private Icon icon;

	/**
	 * Reads the per-device icon choice saved under "ICONS_" plus the MAC, falling back to all -1
	 * when nothing is stored.
	 */
	private void refreshIcons() {

		icon = (Icon) SharePreferenceUtils.getObject(this, "ICONS_"+devicemac);
		if(icon==null){
			icon = new Icon(-1,-1,-1,-1);
		}
		// A position of -1 keeps the default selector and a text label. Any other value indexes
		// MainDefine.RF_KEY_SELECTOR and clears the label; for example, pos1 = 3 gives
		// RF_KEY_SELECTOR[3] with no text.
		if(icon.getPos1()==-1){
			firstswitchbtn.setBackgroundResource(R.drawable.smart_switch_control_selecter);
			firstswitchbtn.setText("L1");
		}else {
			firstswitchbtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[icon.getPos1()]);
			firstswitchbtn.setText("");
		}
		if(icon.getPos2()==-1){
			secondswitchbtn.setBackgroundResource(R.drawable.smart_switch_control_selecter);
			secondswitchbtn.setText("L2");
		}else {
			secondswitchbtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[icon.getPos2()]);
			secondswitchbtn.setText("");
		}
		if(icon.getPos3()==-1){
			thirdSwitchbtn.setBackgroundResource(R.drawable.smart_switch_control_selecter);
			thirdSwitchbtn.setText("M1");
		}else {
			thirdSwitchbtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[icon.getPos3()]);
			thirdSwitchbtn.setText("");
		}
		if(icon.getPos4()==-1){
			forthSwitchbtn.setBackgroundResource(R.drawable.smart_switch_control_selecter);
			forthSwitchbtn.setText("M2");
		}else {
			forthSwitchbtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[icon.getPos4()]);
			forthSwitchbtn.setText("");
		}

	}

	/**
	 * 旋转动画
	 * view   需要旋转的View
	 * clockwise  是否顺时针旋转
	 */
	private void startRotateAnimator(View view, boolean clockwise) {
		// Starts from the view's current angle so a restart does not jump. For example, at 30
		// degrees a clockwise run animates 30 to 390 and a counter-clockwise run animates 30 to
		// -330, each over 2000 ms and repeating forever.
		float startValue = view.getRotation();
		float endValue;
		if (clockwise) {
			//顺时针
			endValue = startValue + 360f;
		} else {
			//逆时针
			endValue = startValue - 360f;
		}

		// Cancels any running rotation before replacing the animator, so switching direction does
		// not leave the old animation driving the same property.
		if (animator!=null&&animator.isRunning()){
			animator.cancel();
		}
		animator = ObjectAnimator.ofFloat(view, "rotation", startValue, endValue);
		animator.setDuration(2000);
		animator.setRepeatCount(-1);//-1代表无限循环
		//匀速
		LinearInterpolator lin = new LinearInterpolator();
		animator.setInterpolator(lin);
		animator.start();
	}

	private void stopRotationAnimator(){
		// Cancel leaves the gear at whatever angle it had reached, which is where the next
		// startRotateAnimator begins.
		if (animator!=null&&animator.isRunning()){
			animator.cancel();
		}
	}

	private void getIntentExtra() {
		/*获取传过来的数据*/
		Intent intent = getIntent();
		// Only the name and the MAC come from the intent; everything else is loaded from the
		// database using the MAC.
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	/* 初始化数据库 */
	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Opens the database, copies the matching row for devicemac into the device fields and closes
	 * it again. Each caller then redraws from those fields.
	 */
	private void getLocalDatabase() {
		mdatabase.open();
		Cursor cursor;
		String[] cols = new String[]{"name",
				"type",
				"project",
                "place",
				"ip",
				"mode",
				"status1",
				"status2",
				"status3",
				"status4",
				"online",
				"push",
				"rssi",
				"software_version",
				"version_code"};
		// The lookup is by MAC; if several rows matched, only the first would be used.
		cursor = mdatabase.queryData("switch_control_device", cols, "mac", devicemac);
		if (cursor.moveToFirst()) {
			this.devicename = cursor.getString(cursor.getColumnIndex("name"));
			this.devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			this.deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			this.deviceip = cursor.getString(cursor.getColumnIndex("ip")); //取出IP
			this.devicemode = cursor.getInt(cursor.getColumnIndex("mode"));
			this.devicerssi = cursor.getInt(cursor.getColumnIndex("rssi")); //信号强度
			this.devicestatus1 = cursor.getInt(cursor.getColumnIndex("status1"));
			this.devicestatus2 = cursor.getInt(cursor.getColumnIndex("status2"));
			this.devicestatus3 = cursor.getInt(cursor.getColumnIndex("status3"));
			this.devicestatus4 = cursor.getInt(cursor.getColumnIndex("status4"));
			this.deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			this.deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code")); //取出版本信息
		}
		mdatabase.close();
	}
	
	/* 初始化系统控制 */
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	/* 初始化接收数据解析 */
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	/* 初始化Handler */
	private void initHandler() {
		switchcontrolhandler = new DeviceSwitchControlHandler();
	}
	
	/* 初始化发送控制指令 */
	private void initSendControlCommand() {
		// Depends on switchbindservice, so it is called only from onServiceConnected.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, switchbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	/**
	 * The loop exits only when statusrefreshflag turns false, checked after each sleep; it runs on
	 * its own thread, not the UI thread.
	 */
	private void initStatusRefreshThread() {
		statusrefreshflag = true;
		// True whenever the device is not on the local network (online is not 1).
		onoffrefreshflag = deviceonline == 1 ? false : true;
		Thread getdatathread = new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag) {
					/* 在线状态检查 */
					if(deviceonline == 1) { 	//局域网
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = " + isactive);
					} else if(deviceonline == 2){ //外网 需要远程
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// A status-carrying remote reply sets this flag, so exactly one 10-second
						// cycle skips the HTTP request before polling continues.
						if(skiphttprefreshflag == true) {
							/*如果控制后回复了，则本次refresh跳过，下次refresh才执行http*/
							MainDefine.DEBUG_PRINTLN("-->Device Switch skip refresh.");
							skiphttprefreshflag = false;
							continue;
						}	
						MainDefine.DEBUG_PRINTLN("->Device Switch isactive = " + isactive);
						// HTTP polling is limited to when the screen is in the foreground; onPause
						// clears isactive.
						if(isactive == true) {
							HTTPGetDeviceData gethttpdata = new HTTPGetDeviceData(DeviceSwitchControl402YJActivity.this, devicemac);
							gethttpdata.setHTTPGetDeviceDataListener(getdevicedatalistener);
							gethttpdata.startHTTPGetDeviceData();
						}
					} else if(deviceonline == 3) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = " + isactive);
					}
					
				}
			}
		});
		getdatathread.start();
	}
	
	private void stopStatusRefreshThread() {
		statusrefreshflag = false;
	}
	
	/* 初始化TCPBind服务 */
	private void initTCPService() {
		Intent bindintent = new Intent(this, TCPBindService.class);
		bindService(bindintent, switchbindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	/* 注册广播接收 */
	private void initBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_control_status");
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("udp_monitor_receive_scan_information");
		filter.addAction("check_network_status_change");
		// All four actions arrive as broadcasts; the first three carry new device data already
		// written to the database, and the last reports a connectivity change.
		registerReceiver(switchReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
	}
	
	private ServiceConnection switchbindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to the service's own binder class to reach the service instance
			// directly.
			TCPBindService.TCPBinderService tcpbinder = (TCPBindService.TCPBinderService) service;
			switchbindservice = tcpbinder.getService();
			/*注册TCPService监听*/
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
			// Only now can control commands be sent, because SendControlCommand needs the bound
			// service.
			initSendControlCommand();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
	
	private BroadcastReceiver switchReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			if(intent.getAction() != null) {
				// Each of the three UDP actions rereads the row, redraws and recomputes
				// onoffrefreshflag from the new online value.
				if(intent.getAction().equals("udp_monitor_receive_control_status")) { //自己的状态收到了
					getLocalDatabase();
					refreshDeviceStatus();
					
					onoffrefreshflag = deviceonline == 1 ? false : true;
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				} else if(intent.getAction().equals("udp_monitor_receive_setting_status")) {
					
					getLocalDatabase();
					refreshDeviceStatus();
					
					onoffrefreshflag = deviceonline == 1 ? false : true;
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				} else if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
					getLocalDatabase();
					refreshDeviceStatus();
					
					onoffrefreshflag = deviceonline == 1 ? false : true;
					// A scan result may change how the device is reached, so the command sender
					// refreshes its network status as well.
					if(sendcommand != null)
						sendcommand.refreshNetworkStatus();
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
				} else if(intent.getAction().equals("check_network_status_change")) {
					// Only the online column is reread here, so name and status fields keep their
					// current values.
					mdatabase.open();
					Cursor onlinecur = mdatabase.queryData("switch_control_device", "online", "mac", devicemac);
					if(onlinecur.moveToFirst()) {
						deviceonline = onlinecur.getInt(onlinecur.getColumnIndex("online"));
						onoffrefreshflag = deviceonline == 1 ? false : true; //在线状态下不会刷新
					}
					mdatabase.close();
					if(sendcommand != null) {
						sendcommand.refreshNetworkStatus();
						// Refreshes the sender's route and sends a remote heartbeat after the
						// connectivity change.
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);
					//其他状态不处理
					int networkstatus = intent.getIntExtra("network_status", 0);
					// A network_status of -1 means no network. The toast appears only once the
					// "num_" count reaches 3, so brief drops stay silent; a missing extra defaults
					// to 0.
					if(networkstatus == -1) { //处于无网络状态下
						int failnum = intent.getIntExtra("num_", 0);
						if(failnum >= 3) { //3次无网络后弹出提示
							MainDefine.toastNoNetwork(DeviceSwitchControl402YJActivity.this);
						}
						
					}
				}
			}
		}
	};
	
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			receiveflag = true;
		}
		
		public void SendCommandTimeout() {
			// Posts what=27 through the handler, so any handling of the timeout runs on the UI
			// thread.
			Message msg = Message.obtain(switchcontrolhandler);
			msg.what = 27;
			msg.sendToTarget();
		}
		public void SendRemoteCommand() {
			// A command that went out remotely marks the screen for refresh.
			onoffrefreshflag = true;
		}
	};
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {		
		public void TCPReceiveData(TCPPackageParse tcppackge) {
			/* 1.收到远程应答包，获取服务器接收终端手机控制包确认状态  
			 * 2.判断是否是本设备的数据
			 * 3.判断控制是否成功，并做相应的动作
			 */
			if(tcppackge.getCommand() == 6) {
				receiveflag = true;
				
				int resultlen = tcppackge.getDatalength();
				String devicedata = null;
				// A one-byte reply carries no status, so the current state is fetched over HTTP
				// unless a full status was just received.
				if(resultlen == REMOTE_RESPONSE_RESULT_LENGTH) { //服务的回应数据，获取设备状态，并下发
					if(skiphttprefreshflag != true) {
						HTTPGetDeviceData gethttpdata = new HTTPGetDeviceData(DeviceSwitchControl402YJActivity.this, devicemac);
						gethttpdata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						gethttpdata.startHTTPGetDeviceData();
					}
				} else if(rcvdatamanager.updateAllStatusToDatabase(devicedata, tcppackge.getUDPPackageData())) {
					skiphttprefreshflag = true;
					
					getLocalDatabase();
					refreshDeviceStatus();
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
			// Posts what=28 so the reload and the view updates run on the handler's thread rather
			// than the HTTP callback's.
			Message msg = Message.obtain(switchcontrolhandler);
			msg.what = 28;
			msg.sendToTarget();
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
		
	};
	
	/**
	 * Rereads only the name column for this MAC and updates the title in upper case; a missing row
	 * keeps the old name.
	 */
	private void refreshDeviceName() {
		mdatabase.open();
		Cursor namecur = mdatabase.queryData("switch_control_device", "name", "mac", devicemac);
		if(namecur.moveToFirst()) {
			this.devicename = namecur.getString(namecur.getColumnIndex("name"));
		}
		mdatabase.close();
		titletxt.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->switch refresh firmware version.");
		if(checkFirmwareVersion() == true)
			newlabel.setVisibility(View.VISIBLE);
		else
			newlabel.setVisibility(View.GONE);
	}
	
	/**
	 * The cast turns a stored unsigned value into signed dBm. For example, 200 becomes -56 (level
	 * 4) and 180 becomes -76 (level 2, because -85 <= -76 < -74).
	 */
	private void refreshWifiRssi() {
		if((byte)devicerssi >= -63) { 		//level4
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		} else if(((byte)devicerssi >= -74) && ((byte)devicerssi < -63)) { //level3
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		} else if(((byte)devicerssi >= -85) && ((byte)devicerssi < -74)) { //level2
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		} else if((byte)devicerssi < -85) { 		//level1
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}
	
	/**
	 * Called after each database reload; any status1 value other than 0, 1, 2 or 5 leaves the
	 * animation and text as they were.
	 */
	private void refreshDeviceStatus() {
		refreshWifiRssi();


		switch (devicestatus1){
			case 0:
				startRotateAnimator(ivGear, false);
				tvStatus.setText(getResources().getString(R.string.device_door_control_inversion));
				break;
			case 1:
				startRotateAnimator(ivGear, true);
				tvStatus.setText(getResources().getString(R.string.device_door_control_corotation));
				break;
			case 2:
				stopRotationAnimator();
				tvStatus.setText(getResources().getString(R.string.device_door_control_stop));
				break;
			case 5:
				stopRotationAnimator();
				tvStatus.setText(getResources().getString(R.string.device_door_control_motor_blocked));
				Toast.makeText(DeviceSwitchControl402YJActivity.this,getResources().getString(R.string.device_door_control_motor_blocked),Toast.LENGTH_SHORT).show();
				break;
		}
	}
	
	/**
	 * Compares the newest known firmware version for the current account with this device's
	 * version code. For example, a stored version of 12 against a device code of 10 returns true.
	 * With no stored row the version stays 0, so the result is true only if the device code is
	 * negative.
	 */
	private boolean checkFirmwareVersion() {
		int version = 0;
		mdatabase.open();
		Cursor versioncur = mdatabase.queryData("device_version_table", "yet402jy_version", "user_account", sysManager.getSharedCurrentAccount());
		if(versioncur != null && versioncur.moveToFirst()) {
			version = versioncur.getInt(versioncur.getColumnIndex("yet402jy_version"));
		}
		mdatabase.close();
		if(version > deviceversioncode)
			return true;
		else
			return false;
	}
	
	private void startPopUpWindow() {
		// Inflates a fresh copy of this screen's layout and hands it to showPopUpWindow as the
		// view passed to showAtLocation.
		LayoutInflater layoutinflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutinflater.inflate(R.layout.activity_device_switch_control402_yj, null);
		showPopUpWindow(view);
	}
	
	private void showPopUpWindow(View parent) {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
		// A full-screen, focusable popup; the last constructor argument makes it take focus so the
		// back key can dismiss it.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});  
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources())); // 设置为空才能点击空白区域取消

		popupWindow.setOutsideTouchable(true);
		
		/*弹出窗口监听事件*/
		LinearLayout linearspace = (LinearLayout) view.findViewById(R.id.device_edit_pop_space);
		// The empty area of the popup layout dismisses it.
		linearspace.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		RelativeLayout basicsetting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_basic_setting);
		basicsetting.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				/* 设备基础设置 */
				if(sysManager.getSharedAccountType() == 0) { //默认用户
					Intent intent = new Intent();
					intent.setClass(DeviceSwitchControl402YJActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					startActivityForResult(intent, 115);
				} else if(sysManager.getSharedAccountType() == 1) { //子账户
					/* 子用户不允许设置设备 */
					CustomDialog dialog = new CustomDialog(DeviceSwitchControl402YJActivity.this);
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
		/* 检查是否有新版本固件 */
		RelativeLayout versionnew = (RelativeLayout) view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		// Shows the same new-firmware marker in the popup as the label on the main screen.
		if(versionnew != null) {
			if(checkFirmwareVersion() == true)
				versionnew.setVisibility(View.VISIBLE);
			else
				versionnew.setVisibility(View.GONE);
		}
		RelativeLayout advancedsetting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_advanced_setting);
		TextView advancesettxt = (TextView) view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
		advancesettxt.setText(getResources().getString(R.string.device_switch_control_switch_402_yj_key_icon_setting));
		advancedsetting.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DeviceSwitchControl402YJActivity.this, DeviceSwitchControl402YJAdvancedActivity.class);
				intent.putExtra("device_mac", devicemac);
				// Request 117 makes onActivityResult reload the row and redraw the status.
				startActivityForResult(intent, 117);
			}
		});
		RelativeLayout deviceinfo = (RelativeLayout) view.findViewById(R.id.device_edit_pop_device_information);
		deviceinfo.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DeviceSwitchControl402YJActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				// Request 116 only closes the popup when the information screen returns.
				startActivityForResult(intent, 116);
			}
		});
		RelativeLayout deletedevice = (RelativeLayout) view.findViewById(R.id.device_edit_pop_delete_device);
		deletedevice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Deletion follows the same account-type rule as basic settings: type 0 proceeds,
				// type 1 gets a warning and other types do nothing.
				if(sysManager.getSharedAccountType() == 0) { //默认用户
					deleteSwitchDevice();
				} else if(sysManager.getSharedAccountType() == 1) { //子账户
					/* 子用户不允许删除设备，只能请求主账户删除 */
					CustomDialog dialog = new CustomDialog(DeviceSwitchControl402YJActivity.this);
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
		/* 显示PopUpWindow  */
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Asks for confirmation naming the device. OK starts the server-side delete; Cancel closes
	 * both the dialog and the popup.
	 */
	private void deleteSwitchDevice() {
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + 
				getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {		
			@Override
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				
				HTTPDeleteDevice httpdelete = new HTTPDeleteDevice(DeviceSwitchControl402YJActivity.this, devicemac);
				httpdelete.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdelete.startHTTPDeleteDevice();
			}
		});
		dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
			@Override
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				popupWindow.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		@Override
		public void onHttpDeleteDeviceFinish() {
			// After the server delete finishes, this sends command 256 with a count of 3 and then
			// reloads the device list from the server.
			sendcommand.startSendControlCommand(256, 3);
			
			HTTPGetAllDevices gethttpalldevices = new HTTPGetAllDevices(DeviceSwitchControl402YJActivity.this);
			gethttpalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			gethttpalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSwitchControl402YJActivity.this));
		}
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
			// The screen closes once the list reloads, whether or not any devices remain; on
			// failure it stays open.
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
	 * Returns false for a null package and writes only when the table has at least one row. The
	 * package data must hold at least 7 bytes and the source MAC at least 6.
	 */
	private boolean updateStatusToDatabase(UDPPackageParse udppackage) { //:是否要检查设备是否在数据库中存在
		if(udppackage == null) {
			MainDefine.DEBUG_PRINTLN("->In DeviceSwitchControl402YJActivity UDPPackageParse pkg is null");
			return false;
		}
		boolean dataresult = false;
		udppackage.getDeviceType();
		byte[] mac = udppackage.getSourceMac();
		byte[] data = udppackage.getPackageData();
		// Builds the lookup key by joining the six MAC bytes as hex pairs with colons; this local
		// variable shadows the devicemac field.
		String devicemac = DataManager.byteToStrHex(mac[0]) + ":" + DataManager.byteToStrHex(mac[1]) + ":" + DataManager.byteToStrHex(mac[2]) + ":" + DataManager.byteToStrHex(mac[3]) + ":" + DataManager.byteToStrHex(mac[4]) + ":" + DataManager.byteToStrHex(mac[5]);
		mdatabase.open();
		Cursor devicecur = mdatabase.queryData("switch_control_device");
		if(devicecur != null && devicecur.moveToFirst()) {
			ContentValues values = new ContentValues();
			// Bytes 2 to 6 of the payload map in order to mode and status1 to status4, and status
			// is set to 0xFF.
			values.put("mode", data[2]);
			values.put("status", (byte)0xFF);
			values.put("status1", data[3]);
			values.put("status2", data[4]);
			values.put("status3", data[5]);
			values.put("status4", data[6]);
			mdatabase.updateData("switch_control_device", values, "mac", devicemac);
			dataresult = true;
		}
		mdatabase.close();
		return dataresult;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Each request code matches one of the popup's screens; every branch closes the popup
		// first, and 115 also reloads the name and the firmware label.
		if (requestCode == 115) {
			if(popupWindow != null)
				popupWindow.dismiss();
			getLocalDatabase();
			refreshDeviceName();
			refreshFirmwareVersion();
		} else if (requestCode == 117) {
			if(popupWindow != null)
				popupWindow.dismiss();
			getLocalDatabase();
			refreshDeviceStatus();
		} else if (requestCode == 116) { //没有数据返回
			if(popupWindow != null)
				popupWindow.dismiss();
		} else if (requestCode == 117) {
			refreshIcons();
		}
	}
	
	/**
	 * Created in onCreate on the UI thread, so its messages run there. Only what=28 is acted on:
	 * it reloads the row and redraws the status.
	 */
	public final class DeviceSwitchControlHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 28:
				getLocalDatabase();
				refreshDeviceStatus();
				break;
			default:
				break;
			}
		}
	}
	

}
