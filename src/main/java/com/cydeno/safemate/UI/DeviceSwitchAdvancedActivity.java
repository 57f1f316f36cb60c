/*
 * Shows the advanced settings of one switch device, picked by the MAC address in the launching
 * intent. The device's row is loaded from the local database, and its project number decides which
 * mode radio buttons and remote-control learning buttons are shown. Clicks and mode changes go out
 * through a SendControlCommand, which exists only once the bound TCP service has connected. Three
 * broadcasts and TCP packets with command 6 update the database or reread it, then refresh the
 * radio buttons' enabled and checked state from the reloaded fields.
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
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;

/**
 * Implements both listener interfaces, so this one object handles the back and learning button
 * clicks and the mode radio group changes.
 */
public class DeviceSwitchAdvancedActivity extends BaseUI implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	private ImageButton backbtn;
	/**
	 * Key for every switch_control_device query here; a null or unknown MAC finds no row, and the
	 * fields below then keep their earlier values.
	 */
	private String devicemac;
	private String devicename;
	private String deviceip;
	/**
	 * Starts from the intent extra, default 2, and is overwritten by the database type whenever
	 * getLocalDatabase finds the row.
	 */
	private int devicetype;
	private int deviceonline;
	private int devicesetmethod;
	/**
	 * Chooses the layout and refresh branches below; it stays 0 if no row is found, which falls to
	 * the learn-all default layout.
	 */
	private int deviceproject;
	private int devicemode;
	private ServiceConnection switchbindserviceconn;
	private TCPBindService switchbindservice;
	private BroadcastReceiver monitorReceiveBroadcastReceiver;
	private Database mdatabase;
	private ReceiveDataManager rcvdatamanager;
	private SendControlCommand sendcommand;
	private RadioGroup modegroup;
	private RadioButton momentaryradiobtn;
	private RadioButton toggleradiobtn;
	private RadioButton latchedradiobtn;
	private RadioButton momentarytoggleradiobtn;
	private RelativeLayout learningalllayout;
	private Button learningallbtn;
	private LinearLayout learningchlayout;
	private LinearLayout topchannellayout;
	private LinearLayout bottomchannellayout;
	private Button channel1btn;
	private Button channel2btn;
	private Button channel3btn;
	private Button channel4btn;
	/**
	 * Makes the hardware-settings warning appear at most once for each instance of this screen,
	 * however often refreshSetMethod runs.
	 */
	private boolean showsettingdialog=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_switch_advanced);
		// sendcommand is built only inside onServiceConnected. Clicks and mode changes that call
		// it therefore need the service to have connected first.
		switchbindserviceconn=new ServiceConnection(){
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				TCPBindService.TCPBinderService binderservice=(TCPBindService.TCPBinderService)service;
				switchbindservice=binderservice.getService();
				// Routes packets from the service into tcpserverlistener before the command object
				// that uses the same service is built.
				switchbindservice.setTCPServiceListener(tcpserverlistener);
				initSendControlCommand();
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		monitorReceiveBroadcastReceiver=new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The setting-status broadcast carries no data used here; the new values are read
				// back from the database.
				if(intent.getAction().equals("udp_monitor_receive_setting_status")){
					getLocalDatabase();
					refreshDeviceSettings();
				}
				else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
					// Reads only the online column first, so the status is current when
					// sendcommand refreshes its network state just below.
					mdatabase.open();
					Cursor cursor=mdatabase.queryData("switch_control_device", 
							"online", "mac", devicemac);
					if(cursor.moveToFirst()){
						deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
					}
					mdatabase.close();
					// sendcommand is null until onServiceConnected has run, so a broadcast
					// arriving before that skips the network refresh.
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
					}
					getLocalDatabase();
					refreshDeviceSettings();
				}
				else if(intent.getAction().equals("check_network_status_change")){
					mdatabase.open();
					Cursor cursor=mdatabase.queryData("switch_control_device", 
							"online", "mac", devicemac);
					if(cursor.moveToFirst()){
						deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
					}
					mdatabase.close();
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
					}
					getLocalDatabase();
					refreshDeviceSettings();
					// Both extras default to 0 when missing, so an intent without them never
					// reaches the toast.
					int networkstatus=intent.getIntExtra("network_status", 0);
					int num=intent.getIntExtra("num_", 0);
					// no network after at least three checks
					if(networkstatus==-1 && num>=3){
						MainDefine.toastNoNetwork(DeviceSwitchAdvancedActivity.this);
					}
				}
				
			}
		};
		// Order matters: the MAC must be read before the database query, and the database must be
		// loaded before initView so deviceproject can pick the layout.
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
		// Undoes the bindService and registerReceiver calls made in onCreate.
		unbindService(switchbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		// command 528 starts remote control learning; channel 0 means all channels
		switch (v.getId()) {
		case R.id.device_switch_advanced_back_btn:
			finish();
			break;
		case R.id.device_switch_advanced_remote_control_learning_all_btn:
			int lachannel=0;
			// The channel is passed as a byte; the last argument, 3, is the same for every
			// learning and mode command in this class.
			sendcommand.startSendControlCommand(528, (byte)lachannel, 3);
			break;
		case R.id.device_switch_advanced_remote_control_learning_channel1_btn:
			int la1channel=1;
			sendcommand.startSendControlCommand(528, (byte)la1channel, 3);
			break;
		case R.id.device_switch_advanced_remote_control_learning_channel2_btn:
			int la2channel=2;
			sendcommand.startSendControlCommand(528, (byte)la2channel, 3);
			break;
		case R.id.device_switch_advanced_remote_control_learning_channel3_btn:
			int la3channel=3;
			sendcommand.startSendControlCommand(528, (byte)la3channel, 3);
			break;
		case R.id.device_switch_advanced_remote_control_learning_channel4_btn:
			int la4channel=4;
			sendcommand.startSendControlCommand(528, (byte)la4channel, 3);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// command 776 sets the device mode: 1 momentary, 2 toggle, 3 latched, 4 momentary/toggle
		switch (checkedId) {
		case R.id.device_switch_advanced_momentary_mode_radio:
			byte momentarygpio=1;
			sendcommand.startSendControlCommand(776, momentarygpio, 3);
			break;
		case R.id.device_switch_advanced_toggle_mode_radio:
			byte togglegpio=2;
			sendcommand.startSendControlCommand(776, togglegpio, 3);
			break;
		case R.id.device_switch_advanced_latched_mode_radio:
			byte latchedgpio=3;
			sendcommand.startSendControlCommand(776, latchedgpio, 3);
			break;
		case R.id.device_switch_advanced_momentary_toggle_mode_radio:
			byte momentarytogglegpio=4;
			sendcommand.startSendControlCommand(776, momentarytogglegpio, 3);
			break;
		default:
			break;
		}
		
	}

	private void initView(){
		backbtn=(ImageButton)findViewById(R.id.device_switch_advanced_back_btn);
		if(backbtn!=null){
			backbtn.setOnClickListener(this);
		}
		modegroup=(RadioGroup)findViewById(R.id.device_switch_advanced_set_device_mode_radio_group);
		momentaryradiobtn=(RadioButton)findViewById(R.id.device_switch_advanced_momentary_mode_radio);
		toggleradiobtn=(RadioButton)findViewById(R.id.device_switch_advanced_toggle_mode_radio);
		latchedradiobtn=(RadioButton)findViewById(R.id.device_switch_advanced_latched_mode_radio);
		momentarytoggleradiobtn=(RadioButton)findViewById(R.id.device_switch_advanced_momentary_toggle_mode_radio);
		learningalllayout=(RelativeLayout)findViewById(R.id.device_switch_advanced_remote_control_learning_all_layout);
		learningallbtn=(Button)findViewById(R.id.device_switch_advanced_remote_control_learning_all_btn);
		if(learningallbtn!=null){
			learningallbtn.setOnClickListener(this);
		}
		learningchlayout=(LinearLayout)findViewById(R.id.device_switch_advanced_remote_control_learning_channel_layout);
		topchannellayout=(LinearLayout)findViewById(R.id.device_switch_advanced_remote_control_learning_top_channel_layout);
		bottomchannellayout=(LinearLayout)findViewById(R.id.device_switch_advanced_remote_control_learning_bottom_channel_layout);
		channel1btn=(Button)findViewById(R.id.device_switch_advanced_remote_control_learning_channel1_btn);
		channel2btn=(Button)findViewById(R.id.device_switch_advanced_remote_control_learning_channel2_btn);
		channel3btn=(Button)findViewById(R.id.device_switch_advanced_remote_control_learning_channel3_btn);
		channel4btn=(Button)findViewById(R.id.device_switch_advanced_remote_control_learning_channel4_btn);
		if(channel1btn!=null){
			channel1btn.setOnClickListener(this);
		}
		if(channel2btn!=null){
			channel2btn.setOnClickListener(this);
		}
		if(channel3btn!=null){
			channel3btn.setOnClickListener(this);
		}
		if(channel4btn!=null){
			channel4btn.setOnClickListener(this);
		}
		// Runs before the radio group listener is attached, so checking the stored mode at start
		// does not call onCheckedChanged and send command 776.
		refreshDeviceSettings();
		initLearningButtonLayout();
		if(modegroup!=null){
			modegroup.setOnCheckedChangeListener(this);
		}
	}

	private void getIntentExtra(){
		Intent intent=getIntent();
		devicemac=intent.getStringExtra("device_mac");
		// Only the MAC and type come from the intent; every other device field comes from the
		// database.
		devicetype=intent.getIntExtra("device_type", 2);
	}
	
	private void initDatabase(){
		mdatabase=new Database(this);
		getLocalDatabase();
	}
	
	private void getLocalDatabase(){
		mdatabase.open();
		String[] columns={"name","type","project",
				"place","ip","online",
				"set_method","mode","status1",
				"status2","status3","status4"};
		Cursor cursor=mdatabase.queryData("switch_control_device", columns, "mac", devicemac);
		// With no matching row, every field keeps its value; on the first load, for example,
		// deviceproject stays 0 and devicename stays null.
		if(cursor!=null && cursor.moveToFirst()){
			devicename=cursor.getString(cursor.getColumnIndex("name"));
			devicetype=cursor.getInt(cursor.getColumnIndex("type"));
			deviceproject=cursor.getInt(cursor.getColumnIndex("project"));
			deviceip=cursor.getString(cursor.getColumnIndex("ip"));
			deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
			devicesetmethod=cursor.getInt(cursor.getColumnIndex("set_method"));
			devicemode=cursor.getInt(cursor.getColumnIndex("mode"));
		}
		mdatabase.close();
	}
	
	private void initReceiveDataManager(){
		rcvdatamanager=new ReceiveDataManager(this);
	}
	
	private void initSendControlCommand(){
		// Takes devicetype and deviceproject as they are when the service connects; later database
		// reloads do not change this object.
		sendcommand=new SendControlCommand(this, devicetype, deviceproject, devicemac, switchbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initTCPService(){
		Intent intent=new Intent(this,TCPBindService.class);
		bindService(intent, switchbindserviceconn, BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver(){
		IntentFilter filter=new IntentFilter();
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("check_network_status_change");
		filter.addAction("udp_monitor_receive_scan_information");
		// Not exported, so only broadcasts sent from within this app reach the receiver.
		registerReceiver(monitorReceiveBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
	}
	
	private void initLearningButtonLayout(){
		// Projects 7, 9, 12, 13 and 14 show the top channel row only and two modes; 8 shows both
		// rows and four modes; 10 shows both rows with toggle and a relabelled fourth mode.
		switch (deviceproject) {
		case 7:
		case 9:
		case 12:
		case 13:
		case 14:
			learningalllayout.setVisibility(View.GONE);
			learningchlayout.setVisibility(View.VISIBLE);
			topchannellayout.setVisibility(View.VISIBLE);
			bottomchannellayout.setVisibility(View.GONE);
			momentaryradiobtn.setVisibility(View.VISIBLE);
			toggleradiobtn.setVisibility(View.VISIBLE);
			latchedradiobtn.setVisibility(View.GONE);
			momentarytoggleradiobtn.setVisibility(View.GONE);
			break;
		case 8:
			learningalllayout.setVisibility(View.GONE);
			learningchlayout.setVisibility(View.VISIBLE);
			topchannellayout.setVisibility(View.VISIBLE);
			bottomchannellayout.setVisibility(View.VISIBLE);
			momentaryradiobtn.setVisibility(View.VISIBLE);
			toggleradiobtn.setVisibility(View.VISIBLE);
			latchedradiobtn.setVisibility(View.VISIBLE);
			// The fourth radio button is shared: project 8 labels it momentary/toggle, and project
			// 10 labels it with the toggle latched text.
			momentarytoggleradiobtn.setText(getResources().getString(R.string.device_switch_advanced_momentary_toggle_mode_radio_text));
			momentarytoggleradiobtn.setVisibility(View.VISIBLE);
			break;
		case 10:
			learningalllayout.setVisibility(View.GONE);
			learningchlayout.setVisibility(View.VISIBLE);
			topchannellayout.setVisibility(View.VISIBLE);
			bottomchannellayout.setVisibility(View.VISIBLE);
			momentaryradiobtn.setVisibility(View.GONE);
			toggleradiobtn.setVisibility(View.VISIBLE);
			latchedradiobtn.setVisibility(View.GONE);
			momentarytoggleradiobtn.setText(getResources().getString(R.string.device_switch_advanced_toggle_latched_mode_radio_text));
			momentarytoggleradiobtn.setVisibility(View.VISIBLE);
			break;
		// Any other project, 0 included, gets the single learn-all button; the radio buttons keep
		// the visibility set by the layout.
		default:
			learningalllayout.setVisibility(View.VISIBLE);
			learningchlayout.setVisibility(View.GONE);
			break;
		}
	}
	
	private void refreshDeviceSettings(){
		refreshSetMethod();
		refreshDeviceMode();
	}
	
	private void refreshSetMethod(){
		// The same projects as the layout switch, 11 included since none of the three layout cases
		// lists it; any other project leaves the enabled state alone.
		switch (deviceproject) {
		case 7:
		case 8:
		case 9:
		case 10:
		case 12:
		case 13:
		case 14:
			// 0: settings only by hardware, 1: settings by app
			if(devicesetmethod==0){
				momentaryradiobtn.setEnabled(false);
				toggleradiobtn.setEnabled(false);
				latchedradiobtn.setEnabled(false);
				momentarytoggleradiobtn.setEnabled(false);
				// Set to false right after showing, so later refreshes with set method 0 disable
				// the buttons again but show no second dialog.
				if(showsettingdialog){
					CustomDialog dialog=new CustomDialog(this);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.device_switch_advanced_dialog_settings_by_hardware);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
					showsettingdialog=false;
				}
			}
			else if(devicesetmethod==1){
				momentaryradiobtn.setEnabled(true);
				toggleradiobtn.setEnabled(true);
				latchedradiobtn.setEnabled(true);
				momentarytoggleradiobtn.setEnabled(true);
			}
			break;

		default:
			break;
		}
	}
	
	private void refreshDeviceMode(){
		// Only mode values that the project's visible buttons offer are checked; any other mode
		// leaves the current selection unchanged.
		switch (deviceproject) {
		case 7:
		case 9:
		case 12:
		case 13:
		case 14:
			if(devicemode==1){
				momentaryradiobtn.setChecked(true);
			}else if(devicemode==2){
				toggleradiobtn.setChecked(true);
			}
			break;
		case 8:
			if(devicemode==1){
				momentaryradiobtn.setChecked(true);
			}else if(devicemode==2){
				toggleradiobtn.setChecked(true);
			}else if(devicemode==3){
				latchedradiobtn.setChecked(true);
			}else if(devicemode==4){
				momentarytoggleradiobtn.setChecked(true);
			}
			break;
		case 10:
			// Project 10 has no momentary button, so mode 1 is ignored here, and mode 4 checks the
			// fourth button under its toggle latched label.
			if(devicemode==2){
				toggleradiobtn.setChecked(true);
			}else if(devicemode==4){
				momentarytoggleradiobtn.setChecked(true);
			}
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Data length of a command 6 reply that holds only a result byte rather than an embedded
	 * settings packet.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH=1;
	
	private TCPServiceListener tcpserverlistener=new TCPServiceListener() {
		@Override
		public void TCPReceiveTimeout() {
		}
		@Override
		public void TCPReceiveData(TCPPackageParse tcpPackage) {
			// Only command 6 packets are handled; a data length of 0 falls through both branches
			// and does nothing.
			if(tcpPackage.getCommand()==6){
				if(tcpPackage.getDatalength()==REMOTE_RESPONSE_RESULT_LENGTH){
					// only a result byte came back, so reload the device data over HTTP
					HTTPGetDeviceData httpgetdevicedata=new HTTPGetDeviceData(DeviceSwitchAdvancedActivity.this, devicemac);
					httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
					httpgetdevicedata.startHTTPGetDeviceData();
				}else if(tcpPackage.getDatalength()>REMOTE_RESPONSE_RESULT_LENGTH){
					//否则直接更新
					UDPPackageParse udppackage=tcpPackage.getUDPPackageData();
					boolean result=false;
					switch (udppackage.getCommand()) {
					// 8704 holds the full settings and refreshes both set method and mode; 8713
					// refreshes only the set method and 8712 only the mode, each after the update
					// returns true.
					case 8704:
						result=rcvdatamanager.updateSettingToDatabase(null, udppackage);
						// When the update returns false, the fields and radio buttons are left
						// untouched.
						if(result){
							getLocalDatabase();
							refreshDeviceSettings();
						}
						break;
					case 8713:
						result=rcvdatamanager.updateSetMethodToDatabase(null, udppackage);
						if(result){
							getLocalDatabase();
							refreshSetMethod();
						}
						break;
					case 8712:
						result=rcvdatamanager.updateDeviceModeToDatabase(null, udppackage);
						if(result){
							getLocalDatabase();
							refreshDeviceMode();
						}
						break;
					default:
						break;
					}
				}
			}
		}
	};

	/**
	 * Attached to the command object in initSendControlCommand; none of its callbacks changes this
	 * screen.
	 */
	private SendControlCommandListener sendcommandlistener=new SendControlCommandListener() {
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
	
	/**
	 * Given to each HTTPGetDeviceData started for one-byte replies; neither success nor failure
	 * takes any action here.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener=new HTTPGetDeviceDataListener() {
		@Override
		public void onHttpGetDeviceDataSuccess() {
		}
		@Override
		public void onHttpGetDeviceDataFailed() {
		}
	};
	
}
