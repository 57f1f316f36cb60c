/*
 * Shows one door sensor's state (open or closed, Wi-Fi signal level and battery), read from the
 * local door_sensor_device table by the MAC passed in the launch intent, and offers settings,
 * information and deletion from a full-screen popup. The fields filled by getLocalDatabase are the
 * shared state: broadcasts, the TCP listener, the handler and activity results each reload them
 * and then call refreshDeviceStatus to redraw. While the screen is active, a background thread
 * polls the device over the bound TCP service every 5 seconds when online is 1 or 3, or over HTTP
 * every 10 seconds when it is 2. A TCP status reply that updates the database sets a flag that
 * makes the next HTTP poll round skip. Deleting goes through an HTTP call and a device-list
 * refetch, then finishes the screen.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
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
import android.view.ViewGroup;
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

/**
 * The activity is its own click listener for the back button and the edit-button layout, both
 * wired in initView.
 */
public class DeviceDoorSensorActivity extends BaseUI implements OnClickListener {
	
	/**
	 * Created in onCreate on the main thread, so messages posted to it from HTTP callbacks are
	 * handled on the UI thread.
	 */
	private DeviceDoorSensorHandler doorsensorhandler;
	
	private Database mdatabase;
	private SendControlCommand sendcommand;
	private ReceiveDataManager rcvdatamanager;
	private SystemManager sysManager;
	private PopupWindow popupWindow = null;
	
	/**
	 * Cached copy of one door_sensor_device row: devicemac is the lookup key from the intent, and
	 * getLocalDatabase overwrites the rest whenever a row is found, including the intent's
	 * devicename.
	 */
	private String devicename,devicemac,deviceip;
	/**
	 * devicestatus 0 draws closed and 1 open; deviceonline picks the polling path (1 or 3 TCP, 2
	 * HTTP); devicerssi is read as a signed byte.
	 */
	private int devicetype,deviceproject,devicestatus,devicerssi,deviceonline,devicebattery,deviceversioncode;
	private TextView titletext,statustext,batterytext;
	/**
	 * Loop condition for the polling thread; cleared in onDestroy, after which the thread leaves
	 * its loop once its current sleep ends.
	 */
	private boolean statusrefreshflag = false;	
	/**
	 * Set when a TCP status reply has already updated the database; the next HTTP poll round is
	 * skipped and clears it, and while it is set a short TCP reply does not trigger an HTTP fetch.
	 */
	private boolean skiphttprefreshflag = false;
	
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private ImageView newlabel,statusimage,rssiimage;
	private BatteryView batteryview;
	
	/**
	 * True between onResume and onPause; the polling thread only sends requests while it holds.
	 */
	private boolean isactive;
	
	/**
	 * A command-6 TCP payload of exactly this length is handled as a short reply that prompts an
	 * HTTP fetch; any other length is treated as status data to store.
	 */
	public  static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;	
	private TCPBindService doorsensorbindservice;
    private ServiceConnection doorsensorbindserviceconn = new ServiceConnection(){
    	
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to the service's own binder class, so this works only for the
			// in-process TCPBindService bound in initTCPService.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService)service;
			doorsensorbindservice = binder.getService();					
			doorsensorbindservice.setTCPServiceListener(sendremotecontrollistener);
			// The command sender needs the service instance, so it can only be built here, after
			// binding completes; until then sendcommand stays null.
			initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}					
    	
    };
    
    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			// Control and setting status broadcasts only need a reload and redraw; scan
			// information also refreshes the sender's network state.
			if(intent.getAction()!=null){
				if(intent.getAction().equals("udp_monitor_receive_control_status") ||
				   intent.getAction().equals("udp_monitor_receive_setting_status")){
					getLocalDatabase();
					refreshDeviceStatus();
				}
				else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
					getLocalDatabase();
					refreshDeviceStatus();
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
					}
				}
				else if(intent.getAction().equals("check_network_status_change")){
					getLocalDatabase();
					// Guarded because the broadcast can arrive before the service connects and
					// sendcommand is built.
					if(sendcommand!=null){
						sendcommand.refreshNetworkStatus();
						sendcommand.sendRemoteHeartBeat();
					}
					// Both extras default to 0 when absent. A toast appears only when
					// network_status is -1 and num_ is at least 3, e.g. num_ 2 gives no toast, 3
					// does.
					if(intent.getIntExtra("network_status",0)==-1){
						if(intent.getIntExtra("num_",0)>=3){
							MainDefine.toastNoNetwork(DeviceDoorSensorActivity.this);
						}
					}					
				}
			}			
		}
    	
    };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_door_sensor);
		
		// Order matters: the MAC must be read before the database query, the database and
		// SystemManager must exist before initView, which reads the cached fields and runs
		// checkFirmwareVersion, and the polling thread starts last.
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
		// Clearing the flag only ends the thread's loop; it does not interrupt a sleep in
		// progress.
		stopStatusRefreshThread();
		unbindService(doorsensorbindserviceconn);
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
		// Re-registers the TCP listener when the service is already bound; on first start that
		// registration happens in onServiceConnected instead.
		isactive = true;
		if(doorsensorbindservice!=null){
			doorsensorbindservice.setTCPServiceListener(sendremotecontrollistener);
		}	
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
			case R.id.device_door_sensor_back_btn:
				DeviceDoorSensorActivity.this.finish();
				break;
			case R.id.device_door_sensor_edit_button_layout:
				startPopUpWindow();
				break;
		} 
	}
	
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.device_door_sensor_back_btn);
		if(backbtn!=null){
			backbtn.setOnClickListener(this);
		}				
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_door_sensor_edit_button_layout);
		if(editbtnlayout!=null){
			editbtnlayout.setOnClickListener(this);
		}				
		titletext = (TextView)findViewById(R.id.device_door_sensor_title);
		if(titletext!=null){
			// devicename is the database value when a row matched, otherwise the intent extra.
			titletext.setText(devicename.toUpperCase());
		}		
		statusimage = (ImageView)findViewById(R.id.device_door_sensor_status_image);
		statustext = (TextView)findViewById(R.id.device_door_sensor_status_text);
		rssiimage = (ImageView)findViewById(R.id.device_door_sensor_rssi_image);
		batteryview = (BatteryView)findViewById(R.id.device_door_sensor_battery_view);
		batterytext = (TextView)findViewById(R.id.device_door_sensor_battery_text);
		newlabel = (ImageView)findViewById(R.id.device_door_sensor_edit_new_label);
		if(newlabel!=null){
			// The badge is visible only when checkFirmwareVersion finds a newer stored version.
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}
			else{
				newlabel.setVisibility(View.GONE);
			}
		}
		// Draws the initial state from the fields loaded during initDatabase.
		refreshDeviceStatus();
	}
	
	private void getIntentExtra(){
		Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	private void initHandler(){
		MainDefine.DEBUG_PRINTLN("->Door Sensor initHandler");
		doorsensorhandler = new DeviceDoorSensorHandler();
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	private void getLocalDatabase(){
		// Each call opens and closes the database.
		mdatabase.open();
		Cursor cursor = mdatabase.queryData(
				"door_sensor_device",
				new String[] {
					"name",
					"type",
					"project",
					"place",
					"ip",
					"status",
					"battery_energy",
					"online",
					"push",
					"rssi",
					"version_code"
				},
				"mac",
				devicemac);
		// Only the first matching row is read; with no row the cached fields keep their previous
		// values, which are 0 before any load.
		if(cursor!=null && cursor.moveToFirst()){
			devicename = cursor.getString(cursor.getColumnIndex("name"));
			devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			deviceip = cursor.getString(cursor.getColumnIndex("ip"));
			deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
			devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			devicebattery = cursor.getInt(cursor.getColumnIndex("battery_energy"));
			deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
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
		// Built with the type and project cached at connection time.
		sendcommand = new SendControlCommand(this,devicetype,deviceproject,devicemac,doorsensorbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener); 
	}
	
	private void initStatusRefreshThread(){
		statusrefreshflag = true;
		new Thread(new Runnable(){

			@Override
			public void run() {
				while(statusrefreshflag){
					// The sleep comes before the active check, so a screen paused during the
					// 5-second wait does not send; the command is sent with arguments 1280 and 3.
					if(deviceonline==1 || deviceonline==3){
						//poll the device status through the control command
						try {
					        Thread.sleep(5 * 1000); 
					    } catch (InterruptedException e) {
					        e.printStackTrace();
					    }
						if(isactive){
							sendcommand.startSendControlCommand(1280,3);
						}					
					}
					else if(deviceonline==2){
						//poll the device status over HTTP
						try {
					        Thread.sleep(10 * 1000); 
					    } catch (InterruptedException e) {
					        e.printStackTrace();
					    }
						// A round right after a TCP status update is skipped once: a stored TCP
						// reply sets the flag, this round logs and clears it, and the round 10
						// seconds later fetches again.
						if(skiphttprefreshflag){
							MainDefine.DEBUG_PRINTLN("-->Device Door Sensor skip remote refresh.");
							skiphttprefreshflag = false;
						}
						else{
							if(isactive){
								// Results come back through getdevicedatalistener, which posts to
								// the handler instead of touching views from this thread.
								HTTPGetDeviceData gethttpgetdevicedata = new HTTPGetDeviceData(DeviceDoorSensorActivity.this,devicemac);
								gethttpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								gethttpgetdevicedata.startHTTPGetDeviceData();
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
		//bind remote control service
		Intent tcpintent = new Intent(this,TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if needed; onServiceConnected fires asynchronously,
		// after onCreate has returned.
		bindService(tcpintent,doorsensorbindserviceconn,BIND_AUTO_CREATE);	
	}
	
	private void initBroadcastReceiver(){
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("udp_monitor_receive_control_status");
		iFilter.addAction("udp_monitor_receive_setting_status");
		iFilter.addAction("udp_monitor_receive_scan_information");
		iFilter.addAction("check_network_status_change");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
		registerReceiver(monitorReceiveBroadcastReceiver,iFilter,Context.RECEIVER_NOT_EXPORTED);	
	}
	
	private boolean checkFirmwareVersion(){
		boolean vercheck = false;
		mdatabase.open();
		// Only type 33 with project 2 is compared; every other device returns false. The version
		// stored for the current account is compared to deviceversioncode, e.g. stored 12 against
		// device 10 gives true, 10 against 10 gives false.
		if(devicetype==33 && deviceproject == 2){
			Cursor cursor = mdatabase.queryData(
				"device_version_table",
				"yet6201_version",
				"user_account",
				sysManager.getSharedCurrentAccount());
			if(cursor!=null && cursor.moveToFirst()){
				if(cursor.getInt(cursor.getColumnIndex("yet6201_version"))>deviceversioncode){
					vercheck = true;
				}
			}
			// Closed in both branches so the open at the top is always matched.
			mdatabase.close();			
		}		
		else{
			mdatabase.close();
		}
		return vercheck;
	}
	
	private void refreshDeviceStatus(){
		// Status values other than 0 and 1 leave the image and text as they were.
		if(devicestatus==0){
			statusimage.setImageResource(R.drawable.device_pic_sensor_door_closed);
			statustext.setText(R.string.device_door_sensor_door_close_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_green));
		}
		else if(devicestatus==1){
			statusimage.setImageResource(R.drawable.device_pic_sensor_door_opened);
			statustext.setText(R.string.device_door_sensor_door_open_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_red));
		}
		// The cast keeps the low 8 bits as a signed value, so a stored 190 becomes -66 and lands
		// in level 3 (from -74 up to -63); -63 and above is level 4, below -85 level 1.
		if((byte)(devicerssi) >= -63){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
	  	}
	  	else if((byte)(devicerssi) >= -74 && (byte)(devicerssi)<-63){
	  		rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
	  	}
	  	else if((byte)(devicerssi) >= -85 && (byte)(devicerssi)<-74){
	  		rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
	  	}
	  	else if((byte)(devicerssi) < -85){
	  		rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
	  	}	
		batteryview.setPower(devicebattery);
		batterytext.setText(String.valueOf(devicebattery));
		// Battery at 15 or below is drawn red, e.g. 15 red, 16 green.
		if(devicebattery<=15){
			batteryview.setBatteryColor(getResources().getColor(R.color.base_text_red));
	  		batterytext.setTextColor(getResources().getColor(R.color.base_text_red));	  		
		}
	  	else{	  			
	  		batteryview.setBatteryColor(getResources().getColor(R.color.base_text_green));
	  		batterytext.setTextColor(getResources().getColor(R.color.base_text_green));	  		
	  	}
	}
	
	private void refreshDeviceName(){
		// Reloads the row so a name changed in the basic settings screen shows in the title.
		getLocalDatabase();
		titletext.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion(){
		MainDefine.DEBUG_PRINTLN("->Door Sensor refresh firmware version.");
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}
		else{
			newlabel.setVisibility(View.GONE);
		}
	}
	
	private void startPopUpWindow(){
		LayoutInflater doorsensorlayoutinflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		// Inflates a new copy of this screen's layout and passes it as the anchor view for
		// showAtLocation.
		View doorsensoractivityView = doorsensorlayoutinflater.inflate(R.layout.activity_device_door_sensor, null);
		showPopUpWindow(doorsensoractivityView);
	}
	
	private void showPopUpWindow(View view){
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
        // 创建PopupWindow实例
        popupWindow = new PopupWindow(popupWindowView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        // The popup was created full-screen and focusable; returning false from the interceptor
        // lets touches reach the popup's own views normally.
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
        	
        });
        // 设置一个背景，要不然效果出不来
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        //设置点击外部消失
        popupWindow.setOutsideTouchable(true);
        // 获取布局文件中的组件
        LinearLayout titlespace = (LinearLayout)popupWindowView.findViewById(R.id.device_edit_pop_space);
        // The space area works as a close button for the popup.
        titlespace.setOnClickListener( new OnClickListener(){

			@Override
			public void onClick(View arg0) {
		        popupWindow.dismiss();						
			}
	    	  
	    });
	    RelativeLayout edit_pop_basic_setting = (RelativeLayout)popupWindowView.findViewById(R.id.device_edit_pop_basic_setting);
	    edit_pop_basic_setting.setOnClickListener( new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Account type 0 opens basic settings with request code 115; type 1 gets a warning
				// whose OK closes both the dialog and the popup; any other type does nothing.
				if(sysManager.getSharedAccountType()==0){
					Intent editintent = new Intent();
					editintent.setClass(DeviceDoorSensorActivity.this, DeviceBasicSettingActivity.class);
					editintent.putExtra("device_mac", devicemac);
					editintent.putExtra("device_type", devicetype);
					editintent.putExtra("device_project", deviceproject);
					DeviceDoorSensorActivity.this.startActivityForResult(editintent, 115);
				}
				else if(sysManager.getSharedAccountType()==1){
					CustomDialog customdialog = new CustomDialog(DeviceDoorSensorActivity.this);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

						@Override
						public void onClick(CustomDialog dialogview) {
							dialogview.dismiss();
							popupWindow.dismiss();						
						}
							
					});	
					customdialog.setCanceledOnTouchOutside(false);
					customdialog.show();
				}
			}
        	
        });
	    // Repeats the firmware check so this popup row matches the title badge.
	    RelativeLayout edit_pop_basic_setting_version_new_text = (RelativeLayout)popupWindowView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
	    if(edit_pop_basic_setting_version_new_text!=null){
		    if(checkFirmwareVersion()){
		    	edit_pop_basic_setting_version_new_text.setVisibility(View.VISIBLE);
		    }		
		    else{
		    	edit_pop_basic_setting_version_new_text.setVisibility(View.GONE);
		    }
	    }
	    RelativeLayout edit_pop_advanced_setting = (RelativeLayout)popupWindowView.findViewById(R.id.device_edit_pop_advanced_setting);
	    // The advanced setting row is only styled as disabled; no click listener is attached to
	    // it.
	    edit_pop_advanced_setting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
	    TextView edit_pop_advanced_setting_txt = (TextView)popupWindowView.findViewById(R.id.device_edit_pop_advanced_setting_txt);
	    edit_pop_advanced_setting_txt.setTextColor(getResources().getColor(R.color.base_text_disable));
	    RelativeLayout edit_pop_device_information = (RelativeLayout)popupWindowView.findViewById(R.id.device_edit_pop_device_information);
	    edit_pop_device_information.setOnClickListener( new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Intent editintent = new Intent();
				editintent.setClass(DeviceDoorSensorActivity.this, DeviceInformationActivity.class);
				editintent.putExtra("device_mac", devicemac);
				editintent.putExtra("device_type", devicetype);
				editintent.putExtra("device_project", deviceproject);
				// Request code 116 only closes the popup on return.
				DeviceDoorSensorActivity.this.startActivityForResult(editintent, 116);							
			}
	    	  
	    });
	    RelativeLayout edit_pop_delete_device = (RelativeLayout)popupWindowView.findViewById(R.id.device_edit_pop_delete_device);
	    edit_pop_delete_device.setOnClickListener( new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Same account check as basic settings: type 0 goes to the confirmation dialog,
				// type 1 to a warning.
				if(sysManager.getSharedAccountType()==0){
					deleteDoorSensorDevice();
				}
				else if(sysManager.getSharedAccountType()==1){
					CustomDialog customdialog = new CustomDialog(DeviceDoorSensorActivity.this);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

						@Override
						public void onClick(CustomDialog dialogview) {
							dialogview.dismiss();
							popupWindow.dismiss();						
						}
							
					});	
					customdialog.setCanceledOnTouchOutside(false);
					customdialog.show();
				}
			}
	    	  
	    });

        // Centred over the anchor view with no offset.
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);		
	}
	
	private void deleteDoorSensorDevice(){		
		CustomDialog customdialog = new CustomDialog(this);
		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
		// The message is the device name placed between two string resources.
		customdialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device)+devicename+getResources().getString(R.string.device_list_dialog_delete_device_continue));
		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

			@Override
			public void onClick(CustomDialog dialogview) {
				// OK closes only the dialog; the popup stays until the device-list refetch after
				// deletion completes.
				dialogview.dismiss();

				HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceDoorSensorActivity.this,devicemac);
				httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdeletedevice.startHTTPDeleteDevice();				
			}
				
		});
		customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener(){

			@Override
			public void onClick(CustomDialog dialogview) {
				dialogview.dismiss();		
				// Cancel closes both the dialog and the popup, leaving the device in place.
				popupWindow.dismiss();
			}
				
		});
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode and data are not read; the request code alone decides the work: 115 reloads
		// the name and badge, 117 the status, 116 only closes the popup.
		if(requestCode==115){
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		}
		else if(requestCode==117){
			if(popupWindow!=null){
				popupWindow.dismiss();
			}			
			getLocalDatabase();
			refreshDeviceStatus();
		}
		else if(requestCode==116){
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
		}					
	}
	
	public final class DeviceDoorSensorHandler extends Handler{
		
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			// What 31 comes from getdevicedatalistener after a successful HTTP fetch, so the
			// reload and redraw run on the UI thread.
			switch(msg.what){
				case 31:
					getLocalDatabase();
					refreshDeviceStatus();
				break;
			} 
		}
		
	}
	
	//TCP
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener(){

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
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener(){

		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// Only command 6 is handled. A payload of REMOTE_RESPONSE_RESULT_LENGTH bytes starts
			// an HTTP fetch unless a TCP status update just happened; any other length is written
			// to the database by ReceiveDataManager.
			if(tcppackage.getCommand()==6){
				if(tcppackage.getDatalength()==REMOTE_RESPONSE_RESULT_LENGTH){
					if(!skiphttprefreshflag){
						HTTPGetDeviceData gethttpgetdevicedata = new HTTPGetDeviceData(DeviceDoorSensorActivity.this,devicemac);
						gethttpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						gethttpgetdevicedata.startHTTPGetDeviceData();
					}										
				}
				else{
					//update Status
					if(rcvdatamanager.updateAllStatusToDatabase(null,tcppackage.getUDPPackageData())){
						// Reached only when the database write reports success: the flag makes the
						// next HTTP poll round skip, and the screen redraws from the reloaded row.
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
	
	//HTTP
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener(){

		@Override
		public void onHttpGetDeviceDataSuccess() {

				// Obtained for doorsensorhandler so the reload runs on the handler's thread,
				// whatever thread this callback arrives on.
				Message message = Message.obtain(doorsensorhandler);
				message.what = 31;
				message.sendToTarget();

		}

		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
		
	};
	
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener(){

		@Override
		public void onHttpDeleteDeviceFinish() {
			// After the server deletion finishes, sends the control command with arguments 256 and
			// 3, then refetches the full device list using the current connection type.
			sendcommand.startSendControlCommand(256,3);
			HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceDoorSensorActivity.this);	
			httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceDoorSensorActivity.this));
		}

	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener(){

		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> list) {
			// Success or an empty list both close the popup and finish the screen; on failure the
			// screen stays open.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			DeviceDoorSensorActivity.this.finish();
		}

		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			DeviceDoorSensorActivity.this.finish();
		}

		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
		
	};

}
