/*
 * Shows and changes a water sensor's trigger mode and alarm type. Current values come from the
 * local water_sensor_device row for the MAC and are shown in two radio groups. A user press sends
 * command 881 (trigger mode) or 880 (alarm type) with a byte value through SendControlCommand,
 * which exists only after TCPBindService connects, and shows a wait dialog with a 10-second
 * failure timer. A TCP reply (command 6 carrying UDP command 8816 or 8817) or the
 * "udp_monitor_receive_setting_status" broadcast reloads the row, repaints, cancels the timer and
 * dismisses the dialog. On timeout the radios are repainted from the last stored values and a
 * failure toast is shown.
 */
package com.cydeno.safemate.UI;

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
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;

public class DeviceWaterSensorAdvancedActivity extends BaseUI implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	/**
	 * Used both as the data length that marks a short TCP reply and as the Toast duration
	 * argument, where 1 equals Toast.LENGTH_LONG.
	 */
	private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;

	private static final int DELAY_SESPONSE_FAILED = 10000;                           //等待响应10秒后按设置失败处理
	/**
	 * The only message code handleMessage acts on, sent by runnable when no reply arrives in time.
	 */
	private static final int DEVICE_WATER_SENSOR_FAILED = 0X65;

	private ImageButton backbtn;
	private RadioGroup triggerModeRg;
	private RadioButton soakingTriggerRbtn,dryTriggerRbtn;
	private RadioGroup alarmTypeRg;
	private RadioButton gatewayRbtn,gatewayAndSensorRbtn,noneRbtn;

	private Database mdatabase;		                                              //创建数据库引用
	private String devicemac,devicename,deviceip;                                 //设备MAC地址、名称、IP地址
	private int devicetype,deviceproject,deviceonline,deviceAlarmType,deviceTriggerMode;//设备类型、项目、在线状态、报警方式、触发方式

	private ReceiveDataManager rcvdatamanager;										//创建解析、接收数据、存储引用
	private SendControlCommand sendcommand;								   //创建控制命令发送引用
	private CustomDialog progressdialog;						           //创建监听进度对话框引用；
	private TCPBindService waterbindService;
	/**
	 * On timeout the handler repaints from deviceTriggerMode and deviceAlarmType as last read, so
	 * the user's unconfirmed radio choice is undone, and then shows the failure toast.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case DEVICE_WATER_SENSOR_FAILED :
					if(progressdialog != null){
						handler.removeCallbacks(runnable);
						progressdialog.dismiss();
						refreshDeviceSetting();
						Toast.makeText(DeviceWaterSensorAdvancedActivity.this,
                                getResources().getString(R.string.device_water_sensor_set_failed),
                                REMOTE_RESPONSE_RESULT_LENGTH).show();
					}
					break;
			}
		};
	};
	/**
	 * Posted by showWaitDialog with a 10000 ms delay; every success path removes it so a late
	 * timeout cannot undo a confirmed setting.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(DEVICE_WATER_SENSOR_FAILED);
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_water_sensor_advanced);
		// The order matters: devicemac must be read before the database query uses it, and
		// initView comes last because it paints the values loaded before it. The service binds
		// asynchronously, so sendcommand stays null until onServiceConnected runs.
		getIntentExtra();
		initDatabase();
		initReceiveDataManager();
		initTCPService();
		initBroadcastReceiver();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the service binding and the receiver that onCreate set up.
		unbindService(waterbindServiceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.device_water_sensor_advanced_back_btn:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.device_water_sensor_advanced_soaking_trigger:
				if(soakingTriggerRbtn.isPressed()){
					//浸水触发
					if(!progressdialog.isShowing()){
						showWaitDialog();
					}
					sendcommand.startSendControlCommand(881, (byte) 0,3);
				}
				break;
			case R.id.device_water_sensor_advanced_dry_trigger:
				if(dryTriggerRbtn.isPressed()){
					//干触发
					if(!progressdialog.isShowing()){
						showWaitDialog();
					}
					sendcommand.startSendControlCommand(881, (byte) 1,3);
				}
				break;

			case R.id.device_water_sensor_advanced_gateway:
				if(gatewayRbtn.isPressed()){
					//仅网关报警
					if(!progressdialog.isShowing()){
						showWaitDialog();
					}
					sendcommand.startSendControlCommand(880, (byte) 0,3);
				}
				break;
			case R.id.device_water_sensor_advanced_gateway_and_sensor:
				if(gatewayAndSensorRbtn.isPressed()){
					//网关和传感器报警
					if(!progressdialog.isShowing()){
						showWaitDialog();
					}
					sendcommand.startSendControlCommand(880, (byte) 1,3);
				}
				break;
			case R.id.device_water_sensor_advanced_null:
				if(noneRbtn.isPressed()){
					//无报警方式
					if(!progressdialog.isShowing()){
						showWaitDialog();
					}
					sendcommand.startSendControlCommand(880, (byte) 2,3);
				}
				break;
		}
	}

	private void initView(){
		// The dialog is created before the listeners are attached because onCheckedChanged calls
		// isShowing on it.
		progressdialog = new CustomDialog(DeviceWaterSensorAdvancedActivity.this);
		
		backbtn = (ImageButton) findViewById(R.id.device_water_sensor_advanced_back_btn);
		backbtn.setOnClickListener(this);

		triggerModeRg = (RadioGroup) findViewById(R.id.device_water_sensor_advanced_soaking_mode);
		soakingTriggerRbtn = (RadioButton) findViewById(R.id.device_water_sensor_advanced_soaking_trigger);
		dryTriggerRbtn = (RadioButton) findViewById(R.id.device_water_sensor_advanced_dry_trigger);
		triggerModeRg.setOnCheckedChangeListener(this);

		alarmTypeRg = (RadioGroup) findViewById(R.id.device_water_sensor_advanced_alarm_type_radio_group);
		gatewayRbtn = (RadioButton) findViewById(R.id.device_water_sensor_advanced_gateway);
		gatewayAndSensorRbtn = (RadioButton) findViewById(R.id.device_water_sensor_advanced_gateway_and_sensor);
		noneRbtn = (RadioButton) findViewById(R.id.device_water_sensor_advanced_null);
		alarmTypeRg.setOnCheckedChangeListener(this);

		// Runs after the listeners are attached; the setChecked calls here reach onCheckedChanged,
		// but isPressed is false, so nothing is sent.
		refreshDeviceSetting();
	}

	private void showWaitDialog(){
		progressdialog.setMessage(getResources().getString(R.string.device_water_sensor_setting_and_waiting));
		progressdialog.setWaitProgressBar();
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setCancelable(true);
		progressdialog.show();
		// Starts the failure timer; if no confirmation removes runnable within 10 seconds, the
		// failure message is sent.
		handler.postDelayed(runnable, DELAY_SESPONSE_FAILED);
	}


	private void getIntentExtra(){			                              //从设备页面获取设备的MAC地址和类型
		Intent GetIntentExtra = getIntent();
		devicemac = GetIntentExtra.getStringExtra("device_mac");
		// Falls back to type 33 when the extra is missing; a matching database row then overwrites
		// it.
		devicetype = GetIntentExtra.getIntExtra("device_type", 33);
	}

	private void initDatabase(){	                              	          //初始化创建数据库
		mdatabase = new Database(this);
		getLocalDatabase();
	}

	/**
	 * If the query returns null or no row, the device fields keep their earlier values. The
	 * database is opened and closed around the query.
	 */
	private void getLocalDatabase(){		                             //获取水浸传感器设备在数据库中的信息
		mdatabase.open();
		String[] waterSensorDeviceQueryParam = {"name","type","project","place","ip","online","alarm_type","trigger_mode"};
		Cursor waterSensorDeviceCursor = mdatabase.queryData("water_sensor_device", waterSensorDeviceQueryParam,"mac", devicemac);
		if(waterSensorDeviceCursor != null){
			if(waterSensorDeviceCursor.moveToFirst()){                        //获取当前设备的参数
				devicename=waterSensorDeviceCursor.getString(waterSensorDeviceCursor.getColumnIndex("name"));
				devicetype=waterSensorDeviceCursor.getInt(waterSensorDeviceCursor.getColumnIndex("type"));
				deviceproject=waterSensorDeviceCursor.getInt(waterSensorDeviceCursor.getColumnIndex("project"));
				deviceip = waterSensorDeviceCursor.getString(waterSensorDeviceCursor.getColumnIndex("ip"));
				deviceonline = waterSensorDeviceCursor.getInt(waterSensorDeviceCursor.getColumnIndex("online"));
				deviceTriggerMode = waterSensorDeviceCursor.getInt(waterSensorDeviceCursor.getColumnIndex("trigger_mode"));
				deviceAlarmType = waterSensorDeviceCursor.getInt(waterSensorDeviceCursor.getColumnIndex("alarm_type"));
			}
		}
		mdatabase.close();                                                    //查询操作后，关闭数据库
	}

	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(this);
	}

	private void initSendControlCommand(){				
		// Needs waterbindService, so it is called only from onServiceConnected; deviceproject
		// comes from the database row.
		sendcommand = new SendControlCommand(this,devicetype,deviceproject,devicemac,waterbindService);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initTCPService(){
		Intent intent = new Intent(DeviceWaterSensorAdvancedActivity.this,TCPBindService.class);
		bindService(intent, waterbindServiceconn, BIND_AUTO_CREATE);
	}
	
	private ServiceConnection waterbindServiceconn = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
			waterbindService = binder.getService();
			waterbindService.setTCPServiceListener(tcpserverlistener);
			initSendControlCommand();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
	
	private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
	
		@Override
		public void TCPReceiveTimeout() {
			
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// Only TCP command 6 packets are handled here; all others are ignored.
			if(tcppackage.getCommand() != 6)
				return;

			// A one-byte reply triggers an HTTP fetch of the device data; its listener callbacks
			// do nothing here.
			if(tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH){
				HTTPGetDeviceData httpdatamanager = new HTTPGetDeviceData(DeviceWaterSensorAdvancedActivity.this,devicemac);
				httpdatamanager.setHTTPGetDeviceDataListener(getdevicedatalistener);
				httpdatamanager.startHTTPGetDeviceData();
			}
			else if(tcppackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH){
				// Longer replies carry a UDP packet: 8816 returns the alarm type and 8817 the
				// trigger mode. If the database update fails, the dialog stays open until the
				// timer reports failure.
				int udppackagecommand = tcppackage.getUDPPackageData().getCommand();
				switch(udppackagecommand){
					case 8816:
						boolean isok = rcvdatamanager.updateWaterSensorAlarmTypeToDatabase(null,tcppackage.getUDPPackageData());
						if(isok){
							getLocalDatabase();
							refreshDeviceSetting();
							if(progressdialog != null){
								handler.removeCallbacks(runnable);
								progressdialog.dismiss();
							}
						}
						break;
					case 8817:
						boolean isOK = rcvdatamanager.updateWaterSensorTriggerModeToDatabase(null,tcppackage.getUDPPackageData());
						if(isOK){
							getLocalDatabase();
							refreshDeviceSetting();
							if(progressdialog != null){
								handler.removeCallbacks(runnable);
								progressdialog.dismiss();
							}
						}//如果数据保存成功，刷新界面
						break;
				}
			}
		}
	};	
	
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		
		@Override
		public void onHttpGetDeviceDataSuccess() {
			
		}
		
		@Override
		public void onHttpGetDeviceDataFailed() {

		}
	};
	
	/**
	 * All callbacks are empty; confirmation arrives through the TCP listener or the setting-status
	 * broadcast instead.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		
		@Override
		public void SendRemoteCommand() {
			
		}	
		
		@Override
		public void SendCommandTimeout() {
	
			
		}
		
		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			
		}
	};
	
	//监听设置状态和网络状态改变
	private void initBroadcastReceiver(){
		IntentFilter monitorfilter = new IntentFilter();
		monitorfilter.addAction("udp_monitor_receive_setting_status");
		monitorfilter.addAction("check_network_status_change");
		monitorfilter.addAction("udp_monitor_receive_scan_information");
		// RECEIVER_NOT_EXPORTED keeps these actions from being delivered by other apps.
		registerReceiver(monitorReceiveBroadcastReceiver, monitorfilter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Values outside the known cases leave the matching radio group as it is.
	 */
	private void refreshDeviceSetting(){
		switch (deviceTriggerMode){
			case 0:
				soakingTriggerRbtn.setChecked(true);
				break;
			case 1:
				dryTriggerRbtn.setChecked(true);
				break;
			default:
				break;
		}

		switch (deviceAlarmType){
			case 0:
				gatewayRbtn.setChecked(true);
				break;
			case 1:
				gatewayAndSensorRbtn.setChecked(true);
				break;
			case 2:
				noneRbtn.setChecked(true);
				break;
			default:
				break;
		}
	}

	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Treated as confirmation of a setting: reload, repaint, cancel the timer and close
			// the dialog.
			if(intent.getAction().equals("udp_monitor_receive_setting_status")){
				getLocalDatabase();
				refreshDeviceSetting();
				if(progressdialog != null){
					handler.removeCallbacks(runnable);
					progressdialog.dismiss();
				}
			}else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
				// Refreshes only the online flag from the database, then asks sendcommand to
				// update its network state if the service has already connected.
				mdatabase.open();
				Cursor cursor = mdatabase.queryData("water_sensor_device", "online",
						"mac", devicemac);
				if(cursor.moveToFirst()){
					deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null){
					sendcommand.refreshNetworkStatus();
				}
			}else if(intent.getAction().equals("check_network_status_change")){
				mdatabase.open();
				Cursor cursor = mdatabase.queryData("water_sensor_device", "online",
						"mac", devicemac);
				if(cursor.moveToFirst()){
					deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null){
					sendcommand.refreshNetworkStatus();
				}

				//网络状态为-1且次数达到3次时提示无网络
				if(intent.getIntExtra("network_status", 0) == -1){
					// num is the count carried in the broadcast; for example, status -1 with num 3
					// shows the no-network toast, while num 2 shows nothing.
					int num = intent.getIntExtra("num_",0);
					if(num >= 3){
						MainDefine.toastNoNetwork(DeviceWaterSensorAdvancedActivity.this);
					}
				}
			}
		}
	};
	
}
