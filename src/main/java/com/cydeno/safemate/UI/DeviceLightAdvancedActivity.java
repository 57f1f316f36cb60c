/*
 * Shows the operation timers stored for one light device, identified by its MAC, and lets the user
 * add, open or switch them on and off. onCreate reads the intent extras and the device's local
 * database row, binds the TCP service and registers a network-status receiver. When the service
 * connects, the SendControlCommand used to talk to the device is built. Toggling a timer writes
 * its enable flag to the operation_timer table, starts an HTTP update and sends the timer's
 * 13-byte record to the device. The HTTP finish posts message 62 to the handler, which reloads the
 * list, and returning from DeviceOperationTimerActivity (request 121) reloads it too.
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

/**
 * Screen for a single device's timer list; most work runs on the main thread through listeners,
 * the broadcast receiver and LightAdvancedHandler.
 */
public class DeviceLightAdvancedActivity extends BaseUI implements View.OnClickListener {
	// UI
	private ImageButton backbtn;
	private Button addtimerbtn;
	private ListView timerlistview;
	
	private OperationTimerListAdapter adapter;
	// Data
	private String devicemac;
	private String devicename;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	
	/**
	 * Both are rebuilt on every refreshListView call, so they always reflect the latest database
	 * contents.
	 */
	private BuildDeviceList builddata;
	private ArrayList<HashMap<String, Object>> timerdata;
	
	// Others
	private Database mdatabase;
	private LightAdvancedHandler lightadvancedhandler;
	private UDPRequest sendRequest;
	private UDPPackageBinder sendPackage;
	private TCPBindService lightbindservice;
	private ReceiveDataManager rcvdatamanager;
	private SendControlCommand sendcommand;
	
	private int resendtimes = 0;
	private boolean receiveflag = false;
	private boolean disabledremote = false;
	/**
	 * Data length of a command-6 TCP reply that carries only a result byte.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	private int remoteresendtimes = 0;
	/**
	 * Despite its name, this holds the number of timers currently listed; onClick allows adding a
	 * timer only while it is below 5.
	 */
	private int maxtimernum = 0;
	/**
	 * Lowest timer type not yet taken by any listed timer, as computed by findUnusedTimerType.
	 */
	private int maxtimertype = 0;
	
	private boolean upgradeflag = false;
	private CustomDialog upgradewaitdialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_light_advanced);
		
		// Order matters: devicemac must be set before initDatabase queries by it, the handler must
		// exist before HTTP callbacks post to it, and initView must run before refreshListView
		// uses timerlistview.
		getIntentExtra();
		initHandler();
		initDatabase();
		initReceiveDataManager();
		initTCPService();
		initBroadcastReceiver();
		
		initView();
		refreshListView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainDefine.DEBUG_PRINTLN("->In DeviceLightAdvancedActivity onDestroy");
		// Releases the service binding and the receiver registered in onCreate.
		unbindService(lightbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	
	private ServiceConnection lightbindserviceconn = new ServiceConnection() {
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Registers this screen's TCP listener and only then creates sendcommand, so
			// sendcommand stays null until this callback has run.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service;
			lightbindservice = binder.getService();
			lightbindservice.setTCPServiceListener(tcpserverlistener);
			initSendControlCommand();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
	};
	
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Both actions re-read the device's online column by MAC; sendcommand is checked for
			// null because it exists only after the service connects.
			if(intent.getAction().equals("udp_monitor_receive_scan_information")) {
				mdatabase.open();
				Cursor cs2 = mdatabase.queryData("light_control_device", "online", "mac", devicemac);
				if(cs2.moveToFirst()) {
					deviceonline = cs2.getInt(cs2.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null)
					sendcommand.refreshNetworkStatus();					
			} else if(intent.getAction().equals("check_network_status_change")) {
				mdatabase.open();
				Cursor cs2 = mdatabase.queryData("light_control_device", "online", "mac", devicemac);
				if(cs2.moveToFirst()) {
					deviceonline = cs2.getInt(cs2.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null)
					sendcommand.refreshNetworkStatus();
				// A no-network toast appears only when the status is -1 and num_ is at least 3;
				// missing extras default to 0, so no toast is shown.
				if(intent.getIntExtra("network_status", 0) == -1 && intent.getIntExtra("num_", 0)>=3) {
					MainDefine.toastNoNetwork(DeviceLightAdvancedActivity.this);
				}
			}
		}
	};
	
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			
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
		public void TCPReceiveTimeout() {
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			MainDefine.DEBUG_PRINTLN("->In DeviceLightAdvancedActivity TCPReceiveData command = " + tcppackage.getCommand());
			// 6: remote response from the device
			if(tcppackage.getCommand() == 6) {
				receiveflag = true;
				// A one-byte payload triggers an HTTP fetch of the device data; longer payloads
				// only read the embedded UDP command.
				if(tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
					HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceLightAdvancedActivity.this, devicemac);
					httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
					httpgetdevicedata.startHTTPGetDeviceData();
				} else if(tcppackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH){
					tcppackage.getUDPPackageData().getCommand();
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
	
	private AdapterView.OnItemClickListener timeritemclicklistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>)parent.getItemAtPosition(position);
			// The type stored in the row map is an Integer and identifies which timer the editing
			// screen should open.
			int timertype = (Integer)map.get("type");
			Intent intent = new Intent();
			intent.setClass(DeviceLightAdvancedActivity.this, DeviceOperationTimerActivity.class);
			intent.putExtra("operation_timer_device_mac", devicemac);
			intent.putExtra("operation_timer_device_type", devicetype);
			intent.putExtra("operation_timer_device_project", deviceproject);
			intent.putExtra("operation_timer_type", timertype);
			intent.putExtra("operation_timer_max_type", maxtimertype);
			// Request code 121 makes onActivityResult reload the list when the editor returns.
			startActivityForResult(intent, 121);
		}
	};
	
	private AdapterView.OnItemLongClickListener timeritemlongclicklistener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
				int position, long id) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>)parent.getItemAtPosition(position);
			((Integer)map.get("type")).intValue();
			return false;
		}
	};
	
	private CheckTimerListener checktimerlistener = new CheckTimerListener() {

		@Override
		public void OnCheckTimerListener(int position, View convertView,
				ViewGroup parent, boolean isChecked) {
			@SuppressWarnings("unchecked")
			HashMap<String, Object> map = (HashMap<String, Object>)timerlistview.getItemAtPosition(position);
			int timertype = (Integer)map.get("type");
			
			String colval2[] = {devicemac, String.valueOf(timertype)};
			String sels2[] = {"mac", "type"};
			mdatabase.open();
			ContentValues cv = new ContentValues();
			// A checked box is stored as enable 0 and an unchecked one as 1; for example, ticking
			// the box writes 0.
			int temp = isChecked ? 0 : 1;
			cv.put("enable", temp);
			// Updates only the row matching both this MAC and the toggled timer type.
			mdatabase.updateData("operation_timer", cv, sels2, colval2);
			mdatabase.close();
			
			HTTPUpdateOperationTimer httpupdateoperationtimer = new HTTPUpdateOperationTimer(DeviceLightAdvancedActivity.this);
			httpupdateoperationtimer.setHTTPUpdateOperationTimerListener(updatetimerlistener);
			httpupdateoperationtimer.startHTTPUpdateOperationTimer(devicemac, devicetype, deviceproject, timertype, temp);
			// Sends the new flag to the device using the other fields read from the local timer
			// row, then reloads the list so the adapter shows the stored state.
			changeTimerEnable(timertype, temp);
			refreshListView();
		}
		
	};
	
	private HTTPUpdateOperationTimerListener updatetimerlistener = new HTTPUpdateOperationTimerListener() {

		@Override
		public void onHttpUpdateOperationTimerFinish() {
			// Posts message 62 so the list refresh runs on the handler's thread rather than inside
			// the HTTP callback.
			Message msg = Message.obtain(lightadvancedhandler);
			msg.what = 62;
			msg.sendToTarget();
		}

		@Override
		public void onHttpUpdateOperationTimerFailed() {
			
		}
	};

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.device_light_advanced_back_btn) {
			finish();
		} else if(id == R.id.device_light_advanced_operation_timer_btn) {
			// With 0 to 4 timers a new one can be added; at 5 or more a warning dialog is shown
			// instead.
			if(maxtimernum < 5) {
				Intent intent = new Intent();
				intent.setClass(this, DeviceOperationTimerActivity.class);
				intent.putExtra("operation_timer_device_mac", devicemac);
				intent.putExtra("operation_timer_device_type", devicetype);
				intent.putExtra("operation_timer_device_project", deviceproject);
				// A new timer gets this fixed type value, whereas a tapped row passes its own
				// existing type.
				intent.putExtra("operation_timer_type", 16777215);
				intent.putExtra("operation_timer_max_type", maxtimertype);
				startActivityForResult(intent, 121);
			} else {
				CustomDialog adddialog = new CustomDialog(DeviceLightAdvancedActivity.this);
				adddialog.setTitle(R.string.custom_dialog_warn_title_text);
				adddialog.setMessage(R.string.device_light_advanced_dialog_add_more);
				adddialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog adddialog) {
						adddialog.dismiss();
						
					}
				});
				adddialog.setCanceledOnTouchOutside(false);
				adddialog.show();
			}
		}
		
	}
	
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.device_light_advanced_back_btn);
		// The buttons are null-checked before wiring; the list view is used without such a check
		// in refreshListView.
		if(backbtn != null)
			backbtn.setOnClickListener(this);
		addtimerbtn = (Button)findViewById(R.id.device_light_advanced_operation_timer_btn);
		if(addtimerbtn != null)
			addtimerbtn.setOnClickListener(this);
		timerlistview = (ListView)findViewById(R.id.device_light_advanced_operation_timer_list);
	}
	
	private void getIntentExtra() {
		Intent intent = getIntent();
		devicemac = intent.getStringExtra("device_mac");
		// Falls back to type 5 when the extra is absent; getLocalDatabase then replaces it if the
		// device row exists.
		devicetype = intent.getIntExtra("device_type", 5);
		MainDefine.DEBUG_PRINTLN("-->devicemac = " + devicemac + "; devicetype = " + devicetype);
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	private void getLocalDatabase() {
		mdatabase.open();
		String col[] = {"name", "type", "project", "place", "ip", "online"};
		Cursor cs = mdatabase.queryData("light_control_device", col, "mac", devicemac);
		// If no row matches the MAC, these fields keep their intent values or Java defaults, so
		// deviceproject stays 0.
		if(cs.moveToFirst()) {
			devicename = cs.getString(cs.getColumnIndex("name"));
			devicetype = cs.getInt(cs.getColumnIndex("type"));
			deviceproject = cs.getInt(cs.getColumnIndex("project"));
			deviceip = cs.getString(cs.getColumnIndex("ip"));
			deviceonline = cs.getInt(cs.getColumnIndex("online"));
		}
		mdatabase.close();
	}
	
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	private void initSendControlCommand() {
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, lightbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initTCPService() {
		Intent tcpIntent = new Intent(DeviceLightAdvancedActivity.this, TCPBindService.class);
		bindService(tcpIntent, lightbindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver() {
		IntentFilter monitorfilter = new IntentFilter();
		monitorfilter.addAction("check_network_status_change");
		monitorfilter.addAction("udp_monitor_receive_scan_information");
		// The receiver is exported, so broadcasts with these actions from outside the app are
		// delivered as well.
		registerReceiver(monitorReceiveBroadcastReceiver, monitorfilter, Context.RECEIVER_EXPORTED);
	}
	
	private void initHandler() {
		lightadvancedhandler = new LightAdvancedHandler();
	}
	
	private void refreshListView() {
		// A new adapter is created on every refresh instead of updating the existing one.
		builddata = new BuildDeviceList(this);
		timerdata = builddata.getOperationTimerList(devicemac);
		maxtimernum = timerdata.size();	
		
		findUnusedTimerType(timerdata);	
		// An empty list clears the adapter and leaves any earlier item listeners in place.
		if(timerdata.size() > 0) {
			adapter = new OperationTimerListAdapter(this, timerdata);
			adapter.setCheckTimerListener(checktimerlistener);
			timerlistview.setAdapter(adapter);
			timerlistview.setOnItemClickListener(timeritemclicklistener);
			timerlistview.setOnItemLongClickListener(timeritemlongclicklistener);
		} else {
			timerlistview.setAdapter(null);
		}
	}
	
	// Finds the lowest timer type starting at 1 that is not used yet
	private void findUnusedTimerType(ArrayList<HashMap<String, Object>> timerdata) {
		// Each outer pass advances the candidate by one if some timer already uses it; n passes
		// suffice because the lowest free type is at most n+1. Example: types {2,1} give 1→2→3, so
		// 3; types {1,3} give 1→2, then 2 is not found, so 2. An empty list yields 1.
		int unusetimertype = 1;
		for(int i=0; i<timerdata.size(); i++) {
			for(int j=0; j<timerdata.size(); j++) {
				int temp = (Integer)timerdata.get(j).get("type");
				if(unusetimertype == temp) {
					unusetimertype++;
					break;
				}
			}
		}
		maxtimertype = unusetimertype;
		MainDefine.DEBUG_PRINTLN("->unusetimertype = " + unusetimertype);
	}
	
	/**
	 * Builds the device record for one timer and sends it with command 771.
	 */
	private void changeTimerEnable(int timertype, int enable) {	
		mdatabase.open();
		// Record layout: type, operation, enable, circulate, Sunday to Saturday, hour, minute;
		// each int is narrowed to a byte. If no row matches the array stays all zero, and if
		// several match, the last one wins.
		byte[] data = new byte[13];
		String colval2[] = {devicemac, String.valueOf(timertype)};
		String sels2[] = {"mac", "type"};
		Cursor cs2 = mdatabase.queryData("operation_timer", sels2, colval2);
		if(cs2.moveToFirst()) {			
			for(int m=0; m < cs2.getCount(); m++) {
				cs2.moveToPosition(m);
				int operation = cs2.getInt(cs2.getColumnIndex("operation"));
				int hour = cs2.getInt(cs2.getColumnIndex("hour"));
				int minute = cs2.getInt(cs2.getColumnIndex("minute"));
				int monday = cs2.getInt(cs2.getColumnIndex("monday"));
				int tuesday = cs2.getInt(cs2.getColumnIndex("tuesday"));
				int wednesday = cs2.getInt(cs2.getColumnIndex("wednesday"));
				int thursday = cs2.getInt(cs2.getColumnIndex("thursday"));
				int friday = cs2.getInt(cs2.getColumnIndex("friday"));
				int saturday = cs2.getInt(cs2.getColumnIndex("saturday"));
				int sunday = cs2.getInt(cs2.getColumnIndex("sunday"));
				int circulate = cs2.getInt(cs2.getColumnIndex("circulate"));
				data[0] = (byte)timertype;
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
		mdatabase.close();
		// Cleared before each send; sendcommand must already exist here, which requires the
		// service to have connected.
		disabledremote = false;
		// 771: operation timer set command, 3: send timeout
		sendcommand.startSendControlCommand(771, data, 3);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list reloads for any result code, including a cancelled editor.
		if(requestCode == 121) {
			refreshListView();
		}
	}

	/**
	 * Bound to the looper of the thread that created it in onCreate; only message 62 is acted on.
	 */
	public final class LightAdvancedHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 62) {
				refreshListView();
			}
			
		}
	}
}
