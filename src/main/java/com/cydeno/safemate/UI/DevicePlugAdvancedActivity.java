/*
 * Shows and edits the list of scheduled on/off timers for one plug device, identified by the MAC
 * address passed in the starting intent. On create it loads the device's row from the local
 * database, binds the TCP service, registers a broadcast receiver for network changes and fills
 * the timer list. Toggling a timer's checkbox writes the new enable value to the database, sends
 * it to the HTTP server and to the device, then reloads the list. The send helper exists only
 * after the service connects, so the receiver and the timer toggle depend on that callback having
 * run. Timers are added or edited in DeviceOperationTimerActivity, and returning from it with
 * request code 121 reloads the list.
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
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cydeno.safemate.Adapter.OperationTimerListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.HTTP.HTTPUpdateOperationTimer;
import com.cydeno.safemate.Interface.CheckTimerListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.HTTPUpdateOperationTimerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class DevicePlugAdvancedActivity extends BaseUI implements View.OnClickListener {
	private ImageButton backbtn; //返回按钮
	private Button addtimerbtn; //新增闹钟按钮
	/***************************************************数据库参数*************************************************/
	private Database mdatabase;
	/**
	 * 设备参数
	 */
	private String devicemac;
	/**
	 * Filled from the plug_control_device row matching devicemac in getLocalDatabase; stays null
	 * if no row matches.
	 */
	private String devicename;
	/**
	 * Starts as the intent's device_type (default 6) and is replaced by the database type when a
	 * matching row exists.
	 */
	private int devicetype;
	private int deviceproject;
	/**
	 * Re-read from the database on each network or scan broadcast so it tracks the stored online
	 * value.
	 */
	private int deviceonline;
	private String deviceip;
	
	/**
	 * Rebuilt on every refreshListView call and used only to read the timer rows for this MAC.
	 */
	private BuildDeviceList builddata;
	private ReceiveDataManager rcvdatamanager;
	/****************************************************设备控制********************************************/
	public static final int DEVICE_CONTROL_RESEND_TIMES = 3;
	public static final int DEVICE_CONTROL_SEND_TIMES = 1;
	public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
	/**
	 * Null until onServiceConnected runs, which happens some time after bindService in onCreate
	 * returns.
	 */
	private TCPBindService plugbindservice;
	private UDPPackageBinder sendPackage;//UDP发送控制类
	private UDPRequest sendRequest;//UDP发送具体内容类
	/**
	 * Created in onServiceConnected; code that runs before the service connects must check it for
	 * null, as the broadcast receiver does.
	 */
	private SendControlCommand sendcommand;//发送控制命令类
	private int resendtimes = 0;//重发次数
	/**
	 * Set when a command-6 TCP reply arrives for this screen.
	 */
	private boolean receiveflag = false;//接受到终端数据的标志位
	/****************************************************设备控制********************************************/
	/****************************************************远程数据同步*************************************************/
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	/**
	 * Reset to false before each timer-enable command is sent.
	 */
	private boolean disabledremote = false;
	private int remoteresendtimes = 0;
	/****************************************************远程数据同步*************************************************/
	/****************************************************设备操作定时闹钟***********************************************/
	private ListView timerlistview;
	private OperationTimerListAdapter adapter;
	/**
	 * One map per stored timer; each map's "type" entry is read as an Integer by the click and
	 * checkbox handlers.
	 */
	private ArrayList<HashMap<String, Object>> timerdata;
	/**
	 * Number of timers currently listed; onClick refuses to open the add screen once this reaches
	 * 5.
	 */
	private int maxtimernum = 0;
	/**
	 * Smallest timer type not yet in use, worked out by findUnusedTimerType and passed to the
	 * timer editor as operation_timer_max_type.
	 */
	private int maxtimertype = 0;
	/****************************************************设备OTA升级*****************************************************/
	private CustomDialog upgradewaitdialog;//自定义等待相关状态变化的Dialog
	/**
	 * Set when status 1 opens the wait dialog, so that a later status 4 shows the success dialog
	 * only once per upgrade.
	 */
	private boolean upgradeflag = false;
	/****************************************************设备OTA升级*****************************************************/
	/***************************************************设备操作定时闹钟***********************************************/
	/****************************************************广播接收器**********************************************/
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both actions re-read the online column for this MAC so the value used by the send
			// helper matches the database after a scan or a network change.
			if(intent.getAction().equals("udp_monitor_receive_scan_information")){
				mdatabase.open();
				Cursor namescursor = mdatabase.queryData("plug_control_device", "online", "mac", devicemac);
				if(namescursor.moveToFirst()){
					deviceonline = namescursor.getInt(namescursor.getColumnIndex("online"));
				}
				mdatabase.close();
				// The broadcast can arrive before the TCP service connects, when sendcommand is
				// still null.
				if(sendcommand != null)
					sendcommand.refreshNetworkStatus();
				
			}else if(intent.getAction().equals("check_network_status_change")){
				mdatabase.open();
				Cursor namescursor = mdatabase.queryData("plug_control_device", "online", "mac", devicemac);
				if(namescursor.moveToFirst()){
					deviceonline = namescursor.getInt(namescursor.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null)
					sendcommand.refreshNetworkStatus();
				//取网络状态
				int networkState = intent.getIntExtra("network_status", 0);
				int num = intent.getIntExtra("num_", 0);
				// The no-network toast is shown only when the status is -1 and the num_ extra is
				// at least 3, so a single report does not trigger it.
				if(networkState == -1){
					if(num>=3){
						MainDefine.toastNoNetwork(DevicePlugAdvancedActivity.this);
					}
				}
			}
		}
		
	};
	/****************************************************广播接收器**********************************************/
	/****************************************************SOCKET事件处理回调**********************************************/
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		@Override
		public void SendCommandSuccess(UDPPackageParse recvpackage) {
		}

		@Override
		public void SendCommandTimeout() {
		}

		@Override
		public void SendRemoteCommand() {
			
		}
		
	};
	private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
		@Override
		public void TCPReceiveData(TCPPackageParse recvdata) {
			// Runs for every TCP packet the bound service passes to this listener; only command 6
			// is handled.
			MainDefine.DEBUG_PRINTLN("->In DevicePlugAdvancedActivity TCPReceiveData command = "+(int)recvdata.getCommand());
			switch(recvdata.getCommand()){
			case 6:
				receiveflag = true;
				// A one-byte payload leads to an HTTP fetch of the device data for this MAC; a
				// longer payload carries an embedded UDP package, which is parsed here.
				if(recvdata.getDatalength()==REMOTE_RESPONSE_RESULT_LENGTH){
					HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(DevicePlugAdvancedActivity.this, devicemac);
					getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
					getdevicedata.startHTTPGetDeviceData();
				}else if(recvdata.getDatalength()>REMOTE_RESPONSE_RESULT_LENGTH){
					UDPPackageParse udpparse = recvdata.getUDPPackageData();
					switch(udpparse.getCommand()){
					}
				}
				break;
			}
		}
		@Override
		public void TCPReceiveTimeout() {
			
		}
	};
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {

		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}

		@Override
		public void onHttpGetDeviceDataSuccess() {
			
		}
		
	};
	/****************************************************SOCKET事件处理回调**********************************************/
	private PlugAdvancedHandler plugadvancedhandler;
	private ServiceConnection plugbindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder's getService gives the running service, which then delivers TCP data to
			// tcpserverlistener.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service;
			plugbindservice = binder.getService();
			plugbindservice.setTCPServiceListener(tcpserverlistener);
			//初始化发送类
			initSendControlCommand();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	private AdapterView.OnItemClickListener timeritemclicklistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			// The adapter's items are the HashMaps from timerdata, so the cast matches what
			// refreshListView supplied.
			HashMap<String, Object> item = (HashMap<String, Object>)adapter.getItemAtPosition(position);
			int timertype = (Integer)item.get("type");
			//根据闹钟信息类型进入相应的界面
			{
				Intent intent = new Intent();
				intent.setClass(DevicePlugAdvancedActivity.this, DeviceOperationTimerActivity.class);
				intent.putExtra("operation_timer_device_mac", devicemac);
				intent.putExtra("operation_timer_device_type", devicetype);
				intent.putExtra("operation_timer_device_project", deviceproject);
				// Passing the clicked timer's own type tells the editor which timer to open, while
				// the add button passes a fixed value in this place.
				intent.putExtra("operation_timer_type", timertype);
				intent.putExtra("operation_timer_max_type", maxtimertype);
				// Request code 121 is the one onActivityResult checks before reloading the list.
				startActivityForResult(intent, 121);
			}
		}
	};
	private AdapterView.OnItemLongClickListener timeritemlongclicklistener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> adapter, View view,
				int position, long id) {
			HashMap<String, Object> item = (HashMap<String, Object>)adapter.getItemAtPosition(position);
			int timertype = (Integer)item.get("type");
			return false;
		}
	};
	//定时闹钟项checkbox点击事件回调
	private CheckTimerListener checktimerlistener = new CheckTimerListener() {

		@Override
		public void OnCheckTimerListener(int position, View iv, ViewGroup vg, boolean checked) {
			//根据位置查找点击的闹钟的类型
			HashMap<String, Object> item = (HashMap<String, Object> )timerlistview.getItemAtPosition(position);
			int timertype = (Integer)item.get("type");
			//根据点击的位置更新启用标志位
			String[] wheres = {"mac", "type"};
			String[] conditions = {devicemac, String.valueOf(timertype)};
			mdatabase.open();
			ContentValues updatevalues = new ContentValues();
			int operationenable;
			// A checked box stores 0 in the enable column and an unchecked box stores 1; the same
			// value goes to the server and the device below.
			if(checked){
				operationenable = 0;
			}else{
				operationenable = 1;
			}
			updatevalues.put("enable", operationenable);
			// The update matches rows on both mac and type, so only this device's timer of that
			// type changes.
			mdatabase.updateData("operation_timer", updatevalues, wheres, conditions);
			mdatabase.close();
			//同步更新HTTP服务器
			HTTPUpdateOperationTimer updateoperationtimer = new HTTPUpdateOperationTimer(DevicePlugAdvancedActivity.this);
			updateoperationtimer.setHTTPUpdateOperationTimerListener(updatetimerlistener);
			// The server call runs separately, and its finish callback causes a second list
			// refresh through the handler.
			updateoperationtimer.startHTTPUpdateOperationTimer(devicemac, devicetype, deviceproject, timertype, operationenable);
			//发送改变定时闹钟命令给终端设备
			changeTimerEnable(timertype, operationenable);
			//刷新listview
			refreshListView();
		}
	};
	private HTTPUpdateOperationTimerListener updatetimerlistener = new HTTPUpdateOperationTimerListener() {
		@Override
		public void onHttpUpdateOperationTimerFinish() {
			// Posting through the handler makes the refresh run on the thread the handler was
			// created on in onCreate, whatever thread the HTTP callback uses.
			Message msg = Message.obtain(plugadvancedhandler);
			msg.what = 29;
			msg.sendToTarget();
		}
		@Override
		public void onHttpUpdateOperationTimerFailed() {
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_plug_advanced);
		// Must come first: the database query and every later step use devicemac.
		getIntentExtra();
		// Created before anything can post message 29 to it.
		initHandler();
		initDatabase();
		initReceiveDataManager();
		initTCPService();
		initBroadcastReceiver();
		// The views must exist before refreshListView, which sets the adapter on timerlistview.
		initView();
		refreshListView();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainDefine.DEBUG_PRINTLN("->In DevicePlugAdvancedActivity onDestroy");
		// Undoes the bindService in initTCPService and the registerReceiver in
		// initBroadcastReceiver; each must be paired with the call made in onCreate.
		unbindService(plugbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_plug_advanced_back_btn:
			finish();
			break;
		case R.id.device_plug_advanced_operation_timer_btn:
			// Five is the most timers allowed; at five or more a warning dialog is shown instead
			// of the editor.
			if(maxtimernum<5){
				Intent intent = new Intent();
				intent.setClass(this, DeviceOperationTimerActivity.class);
				intent.putExtra("operation_timer_device_mac", devicemac);
				intent.putExtra("operation_timer_device_type", devicetype);
				intent.putExtra("operation_timer_device_project", deviceproject);
				// A fixed type value is passed here in place of an existing timer's type, together
				// with maxtimertype, for creating a new timer.
				intent.putExtra("operation_timer_type", 0x00ffffff);
				intent.putExtra("operation_timer_max_type", maxtimertype);
				startActivityForResult(intent, 121);
			}else{
				CustomDialog standarddialog = new CustomDialog(this);
				standarddialog.setTitle(R.string.custom_dialog_warn_title_text);
				standarddialog.setMessage(R.string.device_plug_advanced_dialog_add_more);
				standarddialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
				standarddialog.setCanceledOnTouchOutside(false);
				standarddialog.show();
			}
			break;
		}
	}
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.device_plug_advanced_back_btn);
		// The null checks leave a button without a listener when the layout lacks that id, rather
		// than throwing.
		if(backbtn!=null){
			backbtn.setOnClickListener(this);
		}
		addtimerbtn = (Button)findViewById(R.id.device_plug_advanced_operation_timer_btn);
		if(addtimerbtn!=null){
			addtimerbtn.setOnClickListener(this);
		}
		timerlistview = (ListView)findViewById(R.id.device_plug_advanced_operation_timer_list);
	}
	private void getIntentExtra(){
		Intent intent = getIntent();
		devicemac = intent.getStringExtra("device_mac");
		// Falls back to type 6 when the extra is absent; getLocalDatabase later replaces it if the
		// device row exists.
		devicetype = intent.getIntExtra("device_type", 6);
		MainDefine.DEBUG_PRINTLN("-->devicemac = "+devicemac+"; devicetype = "+devicetype);
	}
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	private void getLocalDatabase(){
		mdatabase.open();
		String[] attrs ={"name", "type", "project", "place", "ip", "online"};
		Cursor namescursor = mdatabase.queryData("plug_control_device", attrs, "mac", devicemac);
		// Only the first matching row is read; with no row the name, project, IP and online fields
		// keep their defaults.
		if(namescursor.moveToFirst()){
			devicename = namescursor.getString(namescursor.getColumnIndex("name"));
			devicetype = namescursor.getInt(namescursor.getColumnIndex("type"));
			deviceproject = namescursor.getInt(namescursor.getColumnIndex("project"));
			deviceip = namescursor.getString(namescursor.getColumnIndex("ip"));
			deviceonline = namescursor.getInt(namescursor.getColumnIndex("online"));
		}
		mdatabase.close();
	}
	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(this);
	}
	private void initSendControlCommand(){
		// Captures type, project and MAC at connect time, so later changes to those fields are not
		// seen by this helper.
		sendcommand = new SendControlCommand(DevicePlugAdvancedActivity.this, devicetype, deviceproject, devicemac, plugbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	private void initTCPService(){
		Intent plugbindintent = new Intent(DevicePlugAdvancedActivity.this, TCPBindService.class);
		bindService(plugbindintent, plugbindserviceconn, BIND_AUTO_CREATE);
	}
	private void initBroadcastReceiver(){	
		IntentFilter monitorReceiveintentFilter = new IntentFilter();
		monitorReceiveintentFilter.addAction("check_network_status_change");
		monitorReceiveintentFilter.addAction("udp_monitor_receive_scan_information");
		// Both actions share one receiver; onReceive tells them apart by the action string.
		registerReceiver(monitorReceiveBroadcastReceiver, monitorReceiveintentFilter, Context.RECEIVER_EXPORTED);
	}
	private void initHandler(){
		// Built on the main thread in onCreate, so handleMessage runs on that thread.
		plugadvancedhandler = new PlugAdvancedHandler();
	}
	//刷新列表项
	private void refreshListView(){
		builddata = new BuildDeviceList(DevicePlugAdvancedActivity.this);
		timerdata = builddata.getOperationTimerList(devicemac);
		// Counted before the adapter is set, so the five-timer limit in onClick follows the stored
		// data.
		maxtimernum = timerdata.size();
		findUnusedTimerType(timerdata);
		// With no timers the adapter is cleared, so the list shows nothing and the old click
		// listeners are never reached.
		if(timerdata.size()>0){
			adapter = new OperationTimerListAdapter(DevicePlugAdvancedActivity.this, timerdata);
			adapter.setCheckTimerListener(checktimerlistener);
			timerlistview.setAdapter(adapter);
			timerlistview.setOnItemClickListener(timeritemclicklistener);
			timerlistview.setOnItemLongClickListener(timeritemlongclicklistener);
		}else{
			timerlistview.setAdapter(null);
		}
	}
	//查找最小的未使用的闹钟类型
	private void findUnusedTimerType(ArrayList<HashMap<String, Object>> data){
		// Candidate types start at 1, so an empty timer list gives 1.
		int unusetimertype = 1;
		HashMap<String, Object> itemdata;		
		// Each outer pass raises the candidate by at most one when it finds it in the list, and
		// data.size() passes are enough, because n timers can hold at most n consecutive values
		// starting from 1. For types {1, 2, 4}, pass one finds 1 and gives 2, pass two finds 2 and
		// gives 3, and pass three finds no 3, so the result is 3.
		for(int i=0; i<data.size(); i++){
			for(int k=0; k<data.size(); k++){
				itemdata = data.get(k);
				int exisittype = (Integer)itemdata.get("type");
				if(unusetimertype==exisittype){
					unusetimertype++;
					break;
				}
			}
		}
		maxtimertype = unusetimertype;
		MainDefine.DEBUG_PRINTLN("->unusetimertype = "+unusetimertype);
	}
	private void firmwareUpgradeStatusChange(byte[] result){
		// The first byte of the result chooses the dialog: 0 shows the failed message, 1 shows the
		// waiting dialog, 3 shows the disconnect message, 4 shows success, and any other value
		// does nothing.
		if(result[0]==0){
			upgradewaitdialog.dismiss();
			CustomDialog customdialog = new CustomDialog(this);
			customdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			customdialog.setMessage(R.string.device_advanced_upgrade_dialog_failed_message);
			customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			customdialog.setCanceledOnTouchOutside(false);
			customdialog.show();
		}else if(result[0]==1){
			// Marks an upgrade as in progress so that a later status 4 can report success.
			upgradeflag = true;
			upgradewaitdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			upgradewaitdialog.setWaitProgressBar();
			upgradewaitdialog.setMessage(R.string.device_advanced_upgrade_dialog_waiting_message);
			upgradewaitdialog.setCanceledOnTouchOutside(false);
			upgradewaitdialog.show();
		}else if(result[0]==3){
			upgradewaitdialog.dismiss();
			CustomDialog customdialog = new CustomDialog(this);
			customdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			customdialog.setMessage(R.string.device_advanced_upgrade_dialog_disconnect_message);
			customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();		
				}
			});
			customdialog.setCanceledOnTouchOutside(false);
			customdialog.show();
		}else if(result[0]==4){
			// Status 4 shows success only when status 1 set the flag first, and it clears the flag
			// so a repeated 4 is ignored.
			if(upgradeflag){
				upgradeflag = false;
				upgradewaitdialog.dismiss();
				CustomDialog customdialog = new CustomDialog(this);
				customdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
				customdialog.setMessage(R.string.device_advanced_upgrade_dialog_success_message);
				customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
				customdialog.setCanceledOnTouchOutside(false);
				customdialog.show();
			}
		}
	}
	private void changeTimerEnable(int timetype, int enable){
		mdatabase.open();
		// Payload layout: byte 0 type, 1 operation, 2 enable, 3 circulate, 4 to 10 Sunday through
		// Saturday, 11 hour, 12 minute; every value is cut to one byte.
		byte[] data = new byte[13];
		String[] timerwheres = {"mac", "type"};
		String[] timerconditions = {devicemac, String.valueOf(timetype)};
		Cursor timercursor = mdatabase.queryData("operation_timer", timerwheres, timerconditions);
		if(timercursor.moveToFirst()){
			// Every matching row is written into the same array, so when several rows match, the
			// last one is what gets sent.
			for(int i=0; i<timercursor.getCount(); i++){
				timercursor.moveToPosition(i);
				int operation = timercursor.getInt(timercursor.getColumnIndex("operation"));
				int hour = timercursor.getInt(timercursor.getColumnIndex("hour"));
				int minute = timercursor.getInt(timercursor.getColumnIndex("minute"));
				int monday = timercursor.getInt(timercursor.getColumnIndex("monday"));
				int tuesday = timercursor.getInt(timercursor.getColumnIndex("tuesday"));
				int wednesday = timercursor.getInt(timercursor.getColumnIndex("wednesday"));
				int thursday = timercursor.getInt(timercursor.getColumnIndex("thursday"));
				int friday = timercursor.getInt(timercursor.getColumnIndex("friday"));
				int saturday = timercursor.getInt(timercursor.getColumnIndex("saturday"));
				int sunday = timercursor.getInt(timercursor.getColumnIndex("sunday"));
				int circulate = timercursor.getInt(timercursor.getColumnIndex("circulate"));
				data[0] = (byte)timetype;
				data[1] = (byte)operation;
				data[2] = (byte)enable;
				data[3] = (byte)circulate;
				data[4] = (byte)sunday;
				data[5] = (byte)monday;
				data[6] = (byte)tuesday;
				data[7] = (byte)wednesday;
				data[8] = (byte)thursday;
				data[9] = (byte)friday;
				data[10] = (byte)saturday;
				data[11] = (byte)hour;
				data[12] = (byte)minute;
			}
		}
		// The database is closed before sending, so the send call does not depend on the open
		// connection.
		mdatabase.close();
		disabledremote = false;
		// Uses the sendcommand built in onServiceConnected; the data array sent is the one filled
		// from the row above.
		sendcommand.startSendControlCommand(771, data, 3);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 121:
			// Reloads after the timer editor returns, whatever its result code, so added or
			// changed timers appear.
			refreshListView();
			break;
		}
	}
	public final class PlugAdvancedHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			// Message 29 is posted by updatetimerlistener when the server update finishes.
			case 29:
				refreshListView();
				break;
			}
		}
	}
}
