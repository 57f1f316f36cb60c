/*
 * Shows one smoke sensor's alarm state, signal strength and battery level by reading the
 * smoke_sensor_device row whose mac matches the MAC passed in the launching intent. A background
 * thread polls the device while the screen is active. When the stored online value is 1 or 3 it
 * sends a control command every 5 seconds, and when it is 2 it fetches status over HTTP every 10
 * seconds. Each reply path (TCP data, the HTTP callback through the handler, and monitor
 * broadcasts) ends by rereading the database and redrawing the views. The control command sender
 * needs the bound TCP service, so it is only built once the service connects. A popup menu leads
 * to basic settings, device information and deletion, and account type 1 is refused settings and
 * deletion.
 */
package com.cydeno.safemate.UI;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.cydeno.safemate.Custom.BatteryView;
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
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 此文件为烟雾传感器类.
 */
public class DeviceSmokeSensorActivity extends BaseUI implements View.OnClickListener {

	/**
	 * A command-6 TCP reply whose data length equals this value carries only a result, so status
	 * is fetched again over HTTP. A reply of any other length is parsed as full status data.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	
	private ImageButton backbtn;
	
	private RelativeLayout editbtnlayout;
	/**
	 * Null until the edit menu first opens and replaced on each open, which is why the
	 * activity-level callbacks check it before dismissing.
	 */
	private PopupWindow popupWindow = null;
	
	private ImageView statusimage;
	private TextView statustext;
	
	private ImageView rssiimage;
	private com.cydeno.safemate.Custom.BatteryView batteryview;
	private TextView batterytext;
	
	private ImageView newlabel;
	
	private TextView titletext;
	
	private String devicename;
	private String devicemac;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	/**
	 * Firmware version stored for this device, compared in checkFirmwareVersion against the
	 * version stored for the current account.
	 */
	private int deviceversioncode;
	
	/**
	 * Raw value from the database; refreshDeviceStatus reads it as a signed byte.
	 */
	private int devicerssi;
	private int devicebattery;
	private int devicestatus;
	
	private SendControlCommand sendcommand;
	
	private Database mdatabase;
	private SystemManager sysManager;
	
	private ReceiveDataManager rcvdatamanager;
	
	/**
	 * Keeps the polling thread looping; onDestroy clears it so the loop ends at its next check.
	 */
	private boolean statusrefreshflag = false;
	/**
	 * True between onResume and onPause; the polling thread sends requests only while this is set.
	 */
	private boolean isactive;
	/**
	 * Set when a TCP reply has already delivered full status. While it is set, a length-1 TCP
	 * reply triggers no HTTP fetch, and the HTTP branch of the polling thread skips one request
	 * and then clears it.
	 */
	private boolean skiphttprefreshflag = false;
	
	private TCPBindService smokesensorbindservice;
	
	private DeviceSmokeSensorHandler smokesensorhandler;
	
	@SuppressLint("HandlerLeak")
	public final class DeviceSmokeSensorHandler extends Handler{
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 32:
				getLocalDatabase();
				refreshDeviceStatus();
				break;
			}
		}
	}
	
	private ServiceConnection smokesensorbindserviceconn = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast holds for the binder of TCPBindService, the service this connection is
			// bound to in initTCPService.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service; 
			smokesensorbindservice = binder.getService();
			smokesensorbindservice.setTCPServiceListener(sendremotecontrollistener);
			
			// The sender takes the bound service, so it cannot be built in onCreate; until this
			// runs, sendcommand is null, which is why the broadcast receiver checks it.
			initSendControlCommand();
		}
	};
	
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction()!=null){
				if(intent.getAction().equals("udp_monitor_receive_control_status")
						||intent.getAction().equals("udp_monitor_receive_setting_status")){
					//UDP广播包返回状态信息.
					getLocalDatabase();
					refreshDeviceStatus();
				}else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
					//UDP广播包返回扫描信息.
					getLocalDatabase();
					refreshDeviceStatus();
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
					}
				}else if(intent.getAction().equals("check_network_status_change")){
					//网络状态变化，刷新网络状态.
					getLocalDatabase();
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
						// After a network change the sender rechecks connectivity and sends a
						// remote heartbeat; this branch rereads the database but does not redraw
						// the status views.
						sendcommand.sendRemoteHeartBeat();
					}
					
					// The toast appears only for a status of -1 with a count of at least 3; when
					// the extras are missing they default to 0, so no toast is shown.
					int status = intent.getIntExtra("network_status", 0);
					int num = intent.getIntExtra("num_", 0);
					if(status==-1&&num>=3){
						MainDefine.toastNoNetwork(DeviceSmokeSensorActivity.this);
					}
				}
			}
			
		}
	};
	
	//通讯回调结构体.
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		
		@Override
		public void SendRemoteCommand() {
		}
		
		@Override
		public void SendCommandTimeout() {
			
		}
		
		@Override
		public void SendCommandSuccess(UDPPackageParse udppackage) {
		}
	};
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		
		@Override
		public void TCPReceiveTimeout() {
			
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// Only command 6 is handled; replies with any other command are ignored here.
			if(tcppackage.getCommand()==6){
				if(tcppackage.getDatalength()==REMOTE_RESPONSE_RESULT_LENGTH){
					//应答长度为1时通过HTTP刷新设备状态.
					if(!skiphttprefreshflag){
						HTTPGetDeviceData httpgetdevice = new HTTPGetDeviceData(DeviceSmokeSensorActivity.this, devicemac);
						httpgetdevice.setHTTPGetDeviceDataListener(getdevicedatalistener);
						httpgetdevice.startHTTPGetDeviceData();
					}
				}else{
					// The status bytes are written to the database first, and the views are
					// redrawn only if that update reports success. Setting the skip flag avoids an
					// HTTP poll right after fresh TCP data.
					if(rcvdatamanager.updateAllStatusToDatabase(null, tcppackage.getUDPPackageData())){
						//刷新数据库.
						skiphttprefreshflag = true;
						getLocalDatabase();
						refreshDeviceStatus();
					}
				}
			}
		}
	};
	
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		
		@Override
		public void onHttpGetDeviceDataSuccess() {
			// Posting to the handler moves the database reread and the redraw onto the main
			// thread.
			Message mHandler = Message.obtain(smokesensorhandler);
			mHandler.what = 32;
			mHandler.sendToTarget();
		}
		
		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
	};
	
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		
		@Override
		public void onHttpDeleteDeviceFinish() {
			// After the server-side delete, a control command is sent and the whole device list is
			// fetched again. The activity closes only when that fetch succeeds or finds no
			// devices; if the fetch fails, the screen and the popup stay open.
			sendcommand.startSendControlCommand(256, 3);
			
			HTTPGetAllDevices httpgetdevice = new HTTPGetAllDevices(DeviceSmokeSensorActivity.this);
			httpgetdevice.setHTTPGetAllDevicesListener(getalldevicelistener);
			httpgetdevice.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSmokeSensorActivity.this));
		}
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> deviceslist) {
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			DeviceSmokeSensorActivity.this.finish();
		}
		
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			DeviceSmokeSensorActivity.this.finish();
		}
		
		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_smoke_sensor);
		getIntentExtra();
		initHandler();
		initDatabase();
		initSystemManager();
		initReceiveDataManager();
		initView();
		initTCPService();
		initBroadcastReceiver();
		initStatusRefreshThread();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopStatusRefreshThread();
		unbindService(smokesensorbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		isactive = false;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		isactive = true;
		//重新设置TCP回调接口.
		if(smokesensorbindservice!=null){
			smokesensorbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_smoke_sensor_back_btn:
			DeviceSmokeSensorActivity.this.finish();
			break;
		case R.id.device_smoke_sensor_edit_button_layout:
			startPopUpWindow();
			break;
		}
	}
	
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.device_smoke_sensor_back_btn);
		if(backbtn!=null){
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_smoke_sensor_edit_button_layout);
		if(editbtnlayout!=null){
			editbtnlayout.setOnClickListener(this);
		}
		
		titletext = (TextView)findViewById(R.id.device_smoke_sensor_title);
		if(titletext!=null){
			// The name is the database value when a matching row exists, otherwise the intent
			// extra.
			titletext.setText(devicename.toUpperCase());
		}
		
		statusimage = (ImageView)findViewById(R.id.device_smoke_sensor_status_image);
		statustext = (TextView)findViewById(R.id.device_smoke_sensor_status_text);
		
		rssiimage = (ImageView)findViewById(R.id.device_smoke_sensor_rssi_image);
		batteryview = (BatteryView)findViewById(R.id.device_smoke_sensor_battery_view);
		batterytext = (TextView)findViewById(R.id.device_smoke_sensor_battery_text);
		
		newlabel = (ImageView)findViewById(R.id.device_smoke_sensor_edit_new_label);
		if(newlabel!=null){
			// Uses devicetype, deviceproject and deviceversioncode from the initial database read,
			// plus sysManager for the current account.
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}else{
				newlabel.setVisibility(View.GONE);
			}
		}
		
		// Draws the values loaded by initDatabase before any poll result arrives.
		refreshDeviceStatus();
	}
	
	private void getIntentExtra(){
		Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	private void initHandler(){
		MainDefine.DEBUG_PRINTLN("->Smoke Sensor initHandler");
		smokesensorhandler = new DeviceSmokeSensorHandler();
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Opens the database, copies the columns of the row matching devicemac into the fields, and
	 * closes it again. If no row matches, every field keeps its previous value: on the first call
	 * the ints stay 0 and the name stays the intent extra. Callers redraw afterwards with
	 * refreshDeviceStatus or refreshDeviceName.
	 */
	private void getLocalDatabase(){
		mdatabase.open();
		String[] deviceinfo = {"name", "type", "project", "place", "ip", "status", "battery_energy", "online", "push", "rssi","version_code"};
		Cursor result = mdatabase.queryData("smoke_sensor_device", deviceinfo, "mac", devicemac);
		if(result!=null&&result.moveToFirst()){
			devicename = result.getString(result.getColumnIndex("name"));
			devicetype = result.getInt(result.getColumnIndex("type"));
			deviceproject = result.getInt(result.getColumnIndex("project"));
			deviceip = result.getString(result.getColumnIndex("ip"));
			deviceonline = result.getInt(result.getColumnIndex("online"));
			devicestatus = result.getInt(result.getColumnIndex("status"));
			devicerssi = result.getInt(result.getColumnIndex("rssi"));
			devicebattery = result.getInt(result.getColumnIndex("battery_energy"));
			deviceversioncode = result.getInt(result.getColumnIndex("version_code"));
			
		}
		mdatabase.close();
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	private void initSendControlCommand(){
		// Type and project come from the database read made in onCreate.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, smokesensorbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initStatusRefreshThread(){
		statusrefreshflag = true;
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Each pass sleeps first and then acts only if the screen is active. Online values
				// 1 and 3 send command 1280 every 5 seconds, and value 2 requests HTTP status
				// every 10 seconds. Other callbacks reread deviceonline from the database, so the
				// chosen branch can change between passes.
				while(statusrefreshflag){
					if(deviceonline==1||deviceonline==3){
						//UDP刷新，休眠5秒钟.
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(isactive){
							sendcommand.startSendControlCommand(1280, 3);
						}
					}else if(deviceonline==2){
						//HTTP刷新，休眠10秒钟.
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(skiphttprefreshflag){
							//清除skip http refresh标志位,跳过一次http refresh.
							MainDefine.DEBUG_PRINTLN("-->Device Smoke Sensor skip remote refresh.");
							skiphttprefreshflag = false;
						}else{
							if(isactive){
								HTTPGetDeviceData httpgetdevice = new HTTPGetDeviceData(DeviceSmokeSensorActivity.this, devicemac);
								httpgetdevice.setHTTPGetDeviceDataListener(getdevicedatalistener);
								httpgetdevice.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}
	
	private void stopStatusRefreshThread(){
		statusrefreshflag = false;
	}
	
	private void initTCPService(){
		Intent bindintent = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; setup then finishes
		// asynchronously in onServiceConnected.
		bindService(bindintent, smokesensorbindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("udp_monitor_receive_control_status");
		intentFilter.addAction("udp_monitor_receive_setting_status");
		intentFilter.addAction("udp_monitor_receive_scan_information");
		intentFilter.addAction("check_network_status_change");
		// These four actions are exactly the ones monitorReceiveBroadcastReceiver handles.
		registerReceiver(monitorReceiveBroadcastReceiver, intentFilter, RECEIVER_EXPORTED);
	}
	
	private boolean checkFirmwareVersion(){
		//检查固件版本.
		boolean needupdate = false;
		mdatabase.open();
		// Only type 33 with project 3 is checked; every other device returns false. For example, a
		// stored yet6202_version of 12 against a deviceversioncode of 10 returns true, while a
		// stored value of 10 or lower returns false.
		if(devicetype==33&&deviceproject==3){
			Cursor result = mdatabase.queryData("device_version_table", "yet6202_version", "user_account", sysManager.getSharedCurrentAccount());
			if(result!=null&&result.moveToFirst()){
				if(result.getInt(result.getColumnIndex("yet6202_version"))>deviceversioncode){
					needupdate = true;
				}
			}
		}
		mdatabase.close();
		return needupdate;
	}
	
	private void refreshDeviceStatus(){
		// Status 0 shows the safe picture with green text and 1 shows the danger picture with red
		// text; any other value leaves the previous picture and text unchanged.
		switch(devicestatus){
		case 0:
			statusimage.setImageResource(R.drawable.device_pic_sensor_smoke_safety);
			statustext.setText(R.string.device_smoke_sensor_safety_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_green));
			break;
		case 1:
			statusimage.setImageResource(R.drawable.device_pic_sensor_smoke_danger);
			statustext.setText(R.string.device_smoke_sensor_danger_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_red));
			break;
		}
		
		// The stored value is cast to a signed byte before comparing. For example, 200 becomes -56
		// and shows level 4, and 180 becomes -76 and shows level 2. The four ranges together cover
		// every byte value.
		if((byte)devicerssi>=-63){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}else if((byte)devicerssi>=-74
				&&(byte)devicerssi<-63){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		}else if((byte)devicerssi>=-85
				&&(byte)devicerssi<-74){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}else if((byte)devicerssi<-85){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
		
		// Battery at or below 15 is drawn red and anything above 15 green; the text shows the
		// stored number as is.
		batteryview.setPower(devicebattery);
		batterytext.setText(String.valueOf(devicebattery));
		if(devicebattery<=15){
			batteryview.setBatteryColor(getResources().getColor(R.color.base_text_red));
			batterytext.setTextColor(getResources().getColor(R.color.base_text_red));
		}else{
			batteryview.setBatteryColor(getResources().getColor(R.color.base_text_green));
			batterytext.setTextColor(getResources().getColor(R.color.base_text_green));
		}
	}
	
	/**
	 * Rereads the row so that a name changed in basic settings is shown.
	 */
	private void refreshDeviceName(){
		getLocalDatabase();
		titletext.setText(devicename.toUpperCase());
	}
	
	/**
	 * Rechecks the stored versions so the new label appears or hides to match the current
	 * firmware.
	 */
	private void refreshFirmwareVersion(){
		MainDefine.DEBUG_PRINTLN("->Smoke Sensor refresh firmware version.");
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}else{
			newlabel.setVisibility(View.GONE);
		}
	}
	
	private void startPopUpWindow(){
		@SuppressWarnings("static-access")
		LayoutInflater inflater = 
		(LayoutInflater)DeviceSmokeSensorActivity.this.getSystemService(this.LAYOUT_INFLATER_SERVICE);  
		// A fresh copy of this screen's layout is inflated only to serve as the anchor view passed
		// to showAtLocation.
		View layout = inflater.inflate(R.layout.activity_device_smoke_sensor, null);
		
		showPopUpWindow(layout);
	}
	
	private void showPopUpWindow(View parent) {
		View popView = LayoutInflater.from(DeviceSmokeSensorActivity.this).inflate(R.layout.layout_device_edit_popwindow, null);
		// A focusable window filling the screen; a new one replaces the field on each open, so
		// later dismiss calls reach the latest popup.
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets touches reach the popup's own views.
				return false;
			}
		});
		// The empty background, together with setOutsideTouchable, lets touches outside the
		// content dismiss the window.
		Drawable draw = new BitmapDrawable(getResources());
		popupWindow.setBackgroundDrawable(draw);
		popupWindow.setOutsideTouchable(true);
		
		LinearLayout popspace = (LinearLayout)popView.findViewById(R.id.device_edit_pop_space);
		// Tapping the space around the menu items closes the menu.
		popspace.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		RelativeLayout basicset = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting);
		basicset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Account type 0 opens basic settings with request code 115. Type 1 gets a warning
				// dialog whose OK also closes the menu. Any other type does nothing.
				if(sysManager.getSharedAccountType()==0){
					Intent intent = new Intent();
					intent.setClass(DeviceSmokeSensorActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					startActivityForResult(intent, 115);
				}else if(sysManager.getSharedAccountType()==1){
					final CustomDialog dialog = new CustomDialog(DeviceSmokeSensorActivity.this);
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
		
		RelativeLayout basicsetnew = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if(basicsetnew!=null){
			// Uses the same firmware check as the screen's new label to mark the basic setting
			// item.
			if(checkFirmwareVersion()){
				basicsetnew.setVisibility(View.VISIBLE);
			}else{
				basicsetnew.setVisibility(View.GONE);
			}
		}
		
		RelativeLayout advancedset = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_advanced_setting);
		// The advanced setting item is styled as disabled and gets no click listener.
		advancedset.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
		TextView advancedsettxt = (TextView)popView.findViewById(R.id.device_edit_pop_advanced_setting_txt);
		advancedsettxt.setTextColor(getResources().getColor(R.color.base_text_disable));
		
		RelativeLayout deviceinfo = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_device_information);
		deviceinfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(DeviceSmokeSensorActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				// When this screen returns, request code 116 only closes the menu.
				startActivityForResult(intent, 116);
			}
		});
		
		RelativeLayout deldevice = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_delete_device);
		deldevice.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only account type 0 can delete the device; type 1 is shown a dialog saying
				// deletion is not allowed.
				if(sysManager.getSharedAccountType()==0){
					deleteSmokeSensorDevice();
				}else if(sysManager.getSharedAccountType()==1){
					final CustomDialog dialog = new CustomDialog(DeviceSmokeSensorActivity.this);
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
		
		popupWindow.showAtLocation(parent, Gravity.CENTER,0,0);
	}
	
	private void deleteSmokeSensorDevice(){
		// Asks for confirmation with the device name embedded in the message. OK sends the HTTP
		// delete, whose listener later finishes the activity; Cancel closes both the dialog and
		// the menu.
		final CustomDialog dialog = new CustomDialog(DeviceSmokeSensorActivity.this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device)
				+this.devicename+getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				HTTPDeleteDevice httpdel = new HTTPDeleteDevice(DeviceSmokeSensorActivity.this, devicemac);
				httpdel.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdel.startHTTPDeleteDevice();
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

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==115){
			//基本设置,刷新设备名称和固件版本.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		}else if(requestCode==117){
			//更新状态及状态文字.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshDeviceStatus();
		}else if(requestCode==116){
			//设备信息.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
		}
	}
}
