/*
 * Shows one smart light, found by the MAC passed in the launching intent. It lets the user switch
 * the light, adjust two levels through a dialog, toggle a gradual mode, open its setting screens
 * or delete it. Device state is kept in the local database table light_control_device. New state
 * from UDP broadcasts, TCP packets from the bound TCPBindService, or HTTP fetches is followed by
 * getLocalDatabase, which reloads the fields from that table, and refreshDeviceStatus, which
 * redraws the views. Commands go out through a SendControlCommand that exists only after the
 * service connects, while a background thread polls the device as long as the screen is in the
 * foreground.
 */
package com.cydeno.safemate.UI;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.HTTP.HTTPGetOperationTimer;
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
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceLightControlActivity extends BaseUI implements View.OnClickListener{

	private static final String TAG = "DeviceLightControlActiv";

	private ImageButton backbtn;
	private ImageButton controlimage;

	/**
	 * Mirrors the last drawn on/off state: true when devicestatus is 1, false when it is 0. It
	 * picks which command the switch image sends, and any other status leaves it unchanged.
	 */
	private boolean controlflag;
	
	/**
	 * True only between onResume and onPause; the polling thread reads it so that no poll goes out
	 * while the screen is hidden.
	 */
	private boolean isactive;

	private RelativeLayout editbtnlayout;
	private TextView titletxt;
	private ImageView rssiimage;
	private ImageView ivSwitch, ivAdjust;

	private Database mdatabase;
	
	private SystemManager sysManager;
	private ReceiveDataManager rcvdatamanager;

	private String devicename;
	private String devicemac;
	private String deviceip;
	private int devicetype;
	private int deviceproject;
	private int devicestatus;
	private int devicerssi;
	/**
	 * These defaults are shown only when the database has no row for this MAC, because
	 * getLocalDatabase overwrites them whenever a row exists.
	 */
	private int devicebrightness = 100;
	private int devicecolortemperature = 128;
	private int devicergbr;
	private int devicergbg;
	private int devicergbb;
	private int deviceGradual; // 0-off, 1-on
	/**
	 * Selects the polling mode in the refresh thread: 1 or 3 polls by command every 5 seconds, and
	 * 2 fetches over HTTP every 10 seconds. It is reloaded on every database refresh and on
	 * network-change broadcasts.
	 */
	private int deviceonline;
	private int deviceversioncode;

	private TextView tvBrightness;
	private TextView tvColorTemperature;
	private Switch switchGradual;
	/**
	 * Null until the edit menu is first opened. The result callbacks check it before dismissing,
	 * and the dialogs that dismiss it without a check can only be reached from inside the popup.
	 */
	private PopupWindow popupWindow = null;
	/**
	 * These point at the value labels of the most recently opened adjust dialog, and the seek bar
	 * listeners write into them.
	 */
	private TextView tvBrightnessDialog;
	private TextView tvColorTemperatureDialog;
	
	/**
	 * Set in onServiceConnected, so it stays null until binding completes; it is handed to
	 * SendControlCommand when that is built.
	 */
	private TCPBindService lightbindservice;
	
	/**
	 * Null until initSendControlCommand runs after the service connects; the broadcast receiver
	 * checks for that before using it.
	 */
	private SendControlCommand sendcommand;

	private DeviceLightControlHandler lightcontrolhandler;
	
	/**
	 * A TCP reply whose payload is exactly this long is treated as a bare result and starts an
	 * HTTP fetch; a longer one carries an embedded UDP package that is decoded in place.
	 */
	private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	
	private boolean receiveflag = false;
	private ImageView newlabel;
	
	/**
	 * Loop condition of the polling thread. It is cleared in onDestroy, and the thread exits when
	 * its current sleep ends.
	 */
	private boolean statusrefreshflag = false;
	private boolean onoffrefreshflag = false;
	
	/**
	 * When true, the next 10-second HTTP poll is skipped once and the flag is cleared; while it is
	 * true, a TCP result reply also does not start an HTTP fetch.
	 */
	private boolean skiphttprefreshflag = false;
	
	private Handler handler = new Handler();

	private static final boolean SMART_LIGHT_ON = true;
	private static final boolean SMART_LIGHT_OFF = false;
	
	// 调节对话框的事件监听器
	SeekBar.OnSeekBarChangeListener seekBarBrightnessListener = new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Sends code 801 only when the finger lifts, so one drag gives one command. The final
			// progress is cast to a byte, keeping only its low 8 bits, so a progress of 200 would
			// go out as -56.
			sendcommand.startSendControlCommand(801,
					(byte) (seekBar.getProgress()), 3);
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only user drags update the label, so it follows the thumb live while the command
			// waits for release.
			if(fromUser){
				tvBrightnessDialog.setText(String.valueOf(progress));
			}
		}
	};
	
	SeekBar.OnSeekBarChangeListener seekBarColorTemperatureListener = new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// Follows the same pattern as the brightness bar: code 802 is sent once on release,
			// with the final progress cast to a byte.
			sendcommand.startSendControlCommand(802,
					(byte) (seekBar.getProgress()), 3);
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if(fromUser){
				tvColorTemperatureDialog.setText(String.valueOf(progress));
			}
		}
	};
	
	// Switch Gradual change listener
	CompoundButton.OnCheckedChangeListener switchGradualCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// isPressed is false when refreshDeviceStatus calls setChecked to mirror the device,
			// so syncing the view never echoes a command back. Only a user tap sends code 803,
			// with 1 for checked or 0 for unchecked.
			if(!buttonView.isPressed()) return;
			if(isChecked){
				// on
				sendcommand.startSendControlCommand(803,
						(byte) 1, 3);
			  }else{
				sendcommand.startSendControlCommand(803,
						(byte) 0, 3);
			  }
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_light_control);
		
		// The order matters. The MAC from the intent keys the database query, and initView needs
		// the loaded fields and name; it upper-cases devicename, which must be non-null by then.
		// The handler must exist before any callback posts to it.
		getIntentExtra();
		initHandler();
		initDatabase();
		initSystemManager();
		initReceiveDataManager();
		initView();
		initTCPService();
		initBroadcastReceiver();
		// Started last so it sees the online value just loaded from the database.
		initStatusRefreshThread();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only clears the loop flag; the thread is not interrupted and stops after its current
		// sleep.
		stopStatusRefreshThread();
		// Both calls undo the binding and registration made in onCreate.
		unbindService(lightbindserviceconn);
		unregisterReceiver(lightReceiveBroadcastReceiver);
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
		// On the first resume the binding has not completed yet, since onServiceConnected arrives
		// later on the main thread. This step therefore matters when returning to the screen,
		// where it reinstalls this activity's TCP listener on the service.
		if(lightbindservice != null){
			lightbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_light_control_back_btn:
			finish();
			break;

		case R.id.device_light_control_edit_button_layout:
			startPopUpWindow();
			break;
			
		case R.id.iv_smartlight_adjust:
			// Builds a fresh dialog on each tap. The seek bars start at the current values, and
			// the dialog label fields are pointed at this dialog's views before any user drag can
			// write to them.
			View dialogView = LayoutInflater.from(this).inflate(
					R.layout.dialog_device_light_adjust_rounded_rectangle, null);
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(dialogView);
			
			RelativeLayout rlBack = (RelativeLayout) dialogView.findViewById(R.id.rl_back);
			rlBack.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(dialog != null){
						dialog.dismiss();
					}
				}
			});
			
			SeekBar sbBrightness = (SeekBar) dialogView.findViewById(R.id.seekbar_device_light_brightness);
			SeekBar sbColorTemperature = (SeekBar) dialogView.findViewById(R.id.seekbar_device_light_color_temperature);
			
			sbBrightness.setProgress(devicebrightness);
			sbColorTemperature.setProgress(devicecolortemperature);
			
			sbBrightness.setOnSeekBarChangeListener(seekBarBrightnessListener);
			sbColorTemperature.setOnSeekBarChangeListener(seekBarColorTemperatureListener);
			
			tvBrightnessDialog = (TextView) dialogView.findViewById(R.id.tv_device_light_brightness);
			tvColorTemperatureDialog = (TextView) dialogView.findViewById(R.id.tv_device_light_color_temperature);
			
			tvBrightnessDialog.setText(String.valueOf(devicebrightness));
			tvColorTemperatureDialog.setText(String.valueOf(devicecolortemperature & 0xFF));
			
			// Only the rl_back area closes the dialog because outside taps are ignored. The
			// transparent window background lets the dialog's own rounded layout show.
			dialog.setCanceledOnTouchOutside(false);
			
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			
			dialog.show();
			
			break;
			
		case R.id.iv_smartlight_switch:
			// controlflag holds the last drawn state: code 512 is sent when it is on, and 513
			// otherwise. The image changes only when a later status update redraws it, not on the
			// tap itself.
			if(controlflag){
				sendcommand.startSendControlCommand(512,
						3);
			}else{
				sendcommand.startSendControlCommand(513,
						3);
			}
			break;

		default:
			break;
		}
	}
	
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.device_light_control_back_btn);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
		}

		editbtnlayout = (RelativeLayout) findViewById(R.id.device_light_control_edit_button_layout);
		if (editbtnlayout != null) {
			editbtnlayout.setOnClickListener(this);
		}
		
		titletxt = (TextView)findViewById(R.id.device_light_control_title);
		if (titletxt != null){
			// devicename comes from the database row when one exists, otherwise from the intent
			// extra, and it must be non-null here.
			titletxt.setText(devicename.toUpperCase());
		}
		
		rssiimage = (ImageView)findViewById(R.id.device_light_control_rssi_image);
		ivSwitch = (ImageView) findViewById(R.id.iv_smartlight_switch);
		ivAdjust = (ImageView) findViewById(R.id.iv_smartlight_adjust);
		ivSwitch.setOnClickListener(this);
		ivAdjust.setOnClickListener(this);
		
		tvBrightness = (TextView) findViewById(R.id.device_light_control_brightness);
		tvColorTemperature = (TextView) findViewById(R.id.device_light_control_color_temperature);
		
		// Shows the loaded values, or the defaults of 100 and 128 when no row was found.
		tvBrightness.setText(String.valueOf(devicebrightness));
		tvColorTemperature.setText(String.valueOf(devicecolortemperature & 0xFF));
		
		// The control image is routed to onClick, but its id has no case there, so taps on it fall
		// to default.
		controlimage = (ImageButton)findViewById(R.id.device_light_control_control_image);
		if(controlimage != null){
			controlimage.setOnClickListener(this);
		}
		
		switchGradual = (Switch) findViewById(R.id.switch_gradual);
		// Values other than 0 and 1 leave the switch as the layout defines it. The listener is
		// attached afterwards, so setting this initial state sends nothing.
		if(deviceGradual == 0){
			switchGradual.setChecked(false);
		}else if(deviceGradual == 1){
			switchGradual.setChecked(true);
		}
		switchGradual.setOnCheckedChangeListener(switchGradualCheckedChangeListener);
		
		// Draws the on/off, signal and value views from the loaded fields, so it must come after
		// all the views above are found.
		refreshDeviceStatus();
		
		newlabel = (ImageView) findViewById(R.id.device_light_control_edit_new_label);

		if(newlabel != null){
			// The badge appears when checkFirmwareVersion finds a newer version recorded for the
			// current account.
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}else{
				newlabel.setVisibility(View.GONE);
			}
		}
	}
	
	private void getIntentExtra() {
		Intent intent = getIntent();
		// Only the name and MAC come from the intent; everything else is read from the database by
		// MAC.
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Reloads every displayed field from the row whose mac equals devicemac. If no row matches,
	 * the fields keep their previous values and the screen keeps showing the last known state.
	 */
	private void getLocalDatabase() {
		mdatabase.open();
		
		String[] queryselect = { 
				"name", 
				"type", 
				"project",
				"place",
				"ip",
				"status",
				"brightness",
				"color_temperature",
				"rgb_r",
				"rgb_g",
				"rgb_b",
				"gradual",
				"online",
				"push",
				"rssi",
				"software_version",
				"version_code"
		};
		
		Cursor c = mdatabase.queryData("light_control_device",
										queryselect, "mac", devicemac);
		
		if (c != null && c.moveToFirst()) {
			devicename = c.getString(c.getColumnIndex("name"));
			devicetype = c.getInt(c.getColumnIndex("type"));
			deviceproject = c.getInt(c.getColumnIndex("project"));
			deviceip = c.getString(c.getColumnIndex("ip"));
			devicestatus = c.getInt(c.getColumnIndex("status"));
			devicerssi = c.getInt(c.getColumnIndex("rssi"));
			devicebrightness = c.getInt(c.getColumnIndex("brightness"));
			// Masked so the value always lies in 0..255; for example, a stored -128 reads back as
			// 128.
			devicecolortemperature = c.getInt(c.getColumnIndex("color_temperature"))&0xFF;
			devicergbr = c.getInt(c.getColumnIndex("rgb_r"));
			devicergbg = c.getInt(c.getColumnIndex("rgb_g"));
			devicergbb = c.getInt(c.getColumnIndex("rgb_b"));
			deviceGradual = c.getInt(c.getColumnIndex("gradual"));
			deviceonline = c.getInt(c.getColumnIndex("online"));
			deviceversioncode = c.getInt(c.getColumnIndex("version_code"));
			
			MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity getLocalDatabase; deviceonline="+deviceonline);
		}
		
		mdatabase.close();
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	private void initHandler(){
		lightcontrolhandler = new DeviceLightControlHandler();
	}
	
	/**
	 * Created in onCreate on the main thread, so its messages run there. Message 61, posted after
	 * a successful HTTP fetch, reloads the row and redraws the screen, and every other value falls
	 * to default.
	 */
	public final class DeviceLightControlHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch(msg.what){
			
				case 61:
		            getLocalDatabase();
		            refreshDeviceStatus();
					break;
					
				default:
					break;
			}
		}
	}
	
	/**
	 * Called from onServiceConnected so the command sender gets a non-null service. devicetype and
	 * deviceproject must already have been loaded from the database.
	 */
	private void initSendControlCommand(){
		sendcommand = new SendControlCommand(this, devicetype, deviceproject,
							devicemac, lightbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initStatusRefreshThread(){
		statusrefreshflag = true;
		
		// The flag is true whenever online is not 1; the broadcast receiver and SendRemoteCommand
		// keep it updated afterwards.
		if(deviceonline != 1){
			onoffrefreshflag = true;
		}else{
			onoffrefreshflag = false;
		}
		
		new Thread(new Runnable(){

			@Override
			public void run() {
				// Each pass sleeps first, so the first poll comes 5 or 10 seconds after start, and
				// a poll goes out only while isactive is true. For online 1 or 3, code 1280 goes
				// through the command sender; for 2, an HTTP fetch runs whose success posts 61 to
				// the handler.
				while(statusrefreshflag){
					if((deviceonline == 1) || (deviceonline == 3)){
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						MainDefine.DEBUG_PRINTLN("->Device Light local refresh; isactive = "+isactive);
						if(isactive){
							sendcommand.startSendControlCommand(1280, 3);						
						}
					}else if(deviceonline == 2){
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						// A one-shot skip. If the flag is set 3 seconds in, the 10-second check
						// only clears it, and the 20-second check fetches.
						if(skiphttprefreshflag){
							MainDefine.DEBUG_PRINTLN("-->Device Light skip refresh.");
							skiphttprefreshflag = false;
						}else{
							MainDefine.DEBUG_PRINTLN("->Device Light isactive = "+isactive);
							if(isactive){
								HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceLightControlActivity.this,
										devicemac);
								httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								httpgetdevicedata.startHTTPGetDeviceData();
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
		Intent intent = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if needed; the connection callback arrives later,
		// asynchronously.
		bindService(intent, lightbindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver() {
		IntentFilter filter = new IntentFilter();
		
		filter.addAction("udp_monitor_receive_control_status");
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("udp_monitor_receive_scan_information");
		filter.addAction("check_network_status_change");
		
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, and the receiver is
		// unregistered in onDestroy.
		registerReceiver(lightReceiveBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * Reads only the name column and is used when the basic-settings screen returns. With no
	 * matching row, the old name stays.
	 */
	private void refreshDeviceName(){
		mdatabase.open();
		
		Cursor c = mdatabase.queryData("light_control_device",
										"name", "mac", devicemac);
		
		if (c.moveToFirst()) {
			devicename = c.getString(c.getColumnIndex("name"));
		}
		
		mdatabase.close();
		
		titletxt.setText(devicename.toUpperCase());
	}
	
	/**
	 * Runs the version check again after the basic-settings screen returns and shows or hides the
	 * badge to match.
	 */
	private void refreshFirmwareVersion(){
		MainDefine.DEBUG_PRINTLN("->light refresh firmware version.");
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}else{
			newlabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Pushes the current fields into the views without reading the database, so callers run
	 * getLocalDatabase first. Status values other than 0 and 1 leave the images, text colors and
	 * controlflag as they were.
	 */
	private void refreshDeviceStatus(){
		tvBrightness.setText(String.valueOf(devicebrightness));
		tvColorTemperature.setText(String.valueOf(devicecolortemperature & 0xFF));
		if(deviceGradual == 0){
			switchGradual.setChecked(false);
		}else if(deviceGradual == 1){
			switchGradual.setChecked(true);
		}
		
		if(devicestatus == 1){
			controlimage.setBackgroundResource(R.drawable.device_pic_smart_light_on);
			controlflag = true;
			ivSwitch.setImageResource(R.drawable.device_pic_smartlight_on);
			tvBrightness.setTextColor(getResources().getColor(R.color.device_light_on_text_color));
			tvColorTemperature.setTextColor(getResources().getColor(R.color.device_light_on_text_color));
		}
		else if(devicestatus == 0){
			controlimage.setBackgroundResource(R.drawable.device_pic_smart_light_off);
			controlflag = false;
			ivSwitch.setImageResource(R.drawable.device_pic_smartlight_off);
			tvBrightness.setTextColor(getResources().getColor(R.color.device_light_off_text_color));
			tvColorTemperature.setTextColor(getResources().getColor(R.color.device_light_off_text_color));
		}
		
		// devicerssi is cast to a signed byte before comparing, so a stored 190 reads as -66 and
		// picks level 3 (from -74 up to -64). Values of -63 and up give level 4, and values below
		// -85 give level 1.
		if((byte)devicerssi >= -63){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}else if(((byte)devicerssi >= -74) && ((byte)devicerssi < -63)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		}else if(((byte)devicerssi >= -85) && ((byte)devicerssi < -74)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}else if((byte)devicerssi < -85){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}
	
	/**
	 * Returns true only for type 5 and project 1, when the version stored for the current account
	 * in device_version_table is higher than the device's version_code. For example, 12 against 10
	 * gives true, and 10 against 10 gives false. Any other type or project, or a missing row,
	 * gives false.
	 */
	private boolean checkFirmwareVersion(){
		boolean flag = false;
		mdatabase.open();
		
		if(devicetype == 5){
			if(deviceproject == 1){
				Cursor c = mdatabase.queryData("device_version_table", "yet6131_version",
						"user_account", sysManager.getSharedCurrentAccount());
				
				if(c != null && c.moveToFirst()){
					int yet6131version = c.getInt(c.getColumnIndex("yet6131_version"));
					
					if(yet6131version > deviceversioncode){
						flag = true;
					}
				}
			}
		}
		
		mdatabase.close();
		return flag;
	}
	
	
	private void startPopUpWindow(){
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The inflated layout serves only as the parent view passed on to showAtLocation.
		View view = inflater.inflate(R.layout.activity_device_light_control, null);
		showPopUpWindow(view);
	}
	
	private void showPopUpWindow(View parent){
		View pop_view = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
		// The window is full-screen and focusable, and a tap on the blank space area dismisses it.
		popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// The background combined with setOutsideTouchable lets outside touches dismiss the popup;
		// the interceptor returns false, so normal touch handling is unchanged.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);

		LinearLayout lightspace = (LinearLayout) pop_view.findViewById(R.id.device_edit_pop_space);
		lightspace.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		RelativeLayout lightbasicsetting = (RelativeLayout) pop_view.findViewById(R.id.device_edit_pop_basic_setting);
		lightbasicsetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Account type 0 opens basic settings with request code 115. Type 1 gets a warning
				// whose OK also closes the popup, and other types get no response.
				if(sysManager.getSharedAccountType() == 0){
					Intent intent = new Intent();
					intent.setClass(DeviceLightControlActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					startActivityForResult(intent, 115);
					
				}else if(sysManager.getSharedAccountType() == 1){
					CustomDialog dialog = new CustomDialog(DeviceLightControlActivity.this);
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
		
		// Repeats the firmware check so the popup shows its own new-version marker.
		RelativeLayout lightverisonnewtext = (RelativeLayout) pop_view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		
		if(lightverisonnewtext != null){
			if(checkFirmwareVersion()){
				lightverisonnewtext.setVisibility(View.VISIBLE);
			}else{
				lightverisonnewtext.setVisibility(View.GONE);
			}
		}
		
		RelativeLayout lightadvancedsetting = (RelativeLayout) pop_view.findViewById(R.id.device_edit_pop_advanced_setting);
		lightadvancedsetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Applies the same account rule as basic settings, opening the advanced screen
				// with request code 117.
				if(sysManager.getSharedAccountType() == 0){
					Intent intent = new Intent();
					intent.setClass(DeviceLightControlActivity.this, DeviceLightAdvancedActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					startActivityForResult(intent, 117);
					
				}else if(sysManager.getSharedAccountType() == 1){
					CustomDialog dialog = new CustomDialog(DeviceLightControlActivity.this);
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
		
		RelativeLayout lightinformation = (RelativeLayout) pop_view.findViewById(R.id.device_edit_pop_device_information);
		lightinformation.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Open to every account type; when the screen returns with code 116, the whole row
				// is reloaded.
				Intent intent = new Intent();
				intent.setClass(DeviceLightControlActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				startActivityForResult(intent, 116);
			}
		});
		
		RelativeLayout lightdelete = (RelativeLayout) pop_view.findViewById(R.id.device_edit_pop_delete_device);
		lightdelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Only account type 0 reaches the delete confirmation.
				if(sysManager.getSharedAccountType() == 0){
					deleteLightDevice();
				}else if(sysManager.getSharedAccountType() == 1){
					CustomDialog dialog = new CustomDialog(DeviceLightControlActivity.this);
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
		
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Asks for confirmation with the device name in the message. OK starts the HTTP delete, whose
	 * finish callback sends a command and refreshes the device list, while cancel closes both the
	 * dialog and the popup. During the request the popup stays open until the list callback closes
	 * it.
	 */
	private void deleteLightDevice(){
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		dialog.setMessage(this.getResources().getString(R.string.device_list_dialog_delete_device)+
				devicename+
				this.getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				HTTPDeleteDevice httpdevicedelete = new HTTPDeleteDevice(DeviceLightControlActivity.this, devicemac);
				httpdevicedelete.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdevicedelete.startHTTPDeleteDevice();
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
	 * Joins the six source MAC bytes with colons and writes the first payload byte as the status
	 * of the row with that MAC. It needs at least six MAC bytes and one data byte. The result is
	 * false for a null package or when the unfiltered table query returns no row.
	 */
	private boolean updateStatusToDatabase(UDPPackageParse udppackge) {
		String macstr = null;
		byte[] sourcemac;
		byte[] data;
		boolean readflag = false;

		if (udppackge != null) {
			sourcemac = udppackge.getSourceMac();
			data = udppackge.getPackageData();
			macstr = DataManager.byteToStrHex(sourcemac[0]) + ":"
					+ DataManager.byteToStrHex(sourcemac[1]) + ":"
					+ DataManager.byteToStrHex(sourcemac[2]) + ":"
					+ DataManager.byteToStrHex(sourcemac[3]) + ":"
					+ DataManager.byteToStrHex(sourcemac[4]) + ":"
					+ DataManager.byteToStrHex(sourcemac[5]);

			ContentValues values;

			mdatabase.open();
			Cursor c = mdatabase
					.queryData("light_control_device");
			if (c != null && c.moveToFirst()) {

				values = new ContentValues();

				values.put("status",
						data[0]);
				mdatabase.updateData(
						"light_control_device",
						values, "mac", macstr);
				readflag = true;
			} else {
				readflag = false;
			}
			mdatabase.close();
		} else {
			MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity "
					+ "UDPPackageParse pkg is null");
			readflag = false;
		}
		return readflag;
	}

	
	/**
	 * Every branch reloads from the database before touching the screen, so the view reflects
	 * whatever the UDP monitor or the network checker wrote there.
	 */
	private BroadcastReceiver lightReceiveBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action;
			if (intent.getAction() != null) {
				action = intent.getAction();
				if(action.equals("udp_monitor_receive_control_status") || 
						action.equals("udp_monitor_receive_setting_status")){
					getLocalDatabase();
					refreshDeviceStatus();
					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = "+deviceonline);
					onoffrefreshflag = (deviceonline != 1);
				}else if(action.equals("udp_monitor_receive_scan_information")){
					getLocalDatabase();
					refreshDeviceStatus();
					onoffrefreshflag = (deviceonline != 1);
					// sendcommand is still null if the service has not connected yet.
					if(sendcommand != null)
						sendcommand.refreshNetworkStatus();
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = "+deviceonline);
				}else if(action.equals("check_network_status_change")){
					// A network change refreshes only the online column, not the whole row.
					mdatabase.open();
					Cursor c = mdatabase.queryData("light_control_device",
							"online", "mac", devicemac);
					if(c.moveToFirst()){
						deviceonline = c.getInt(c.getColumnIndex("online"));
					}
					mdatabase.close();
					onoffrefreshflag = (deviceonline != 1);
					if(sendcommand != null){
						sendcommand.refreshNetworkStatus();
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = "+deviceonline);
					
					// Missing extras default to 0, so no toast appears. The toast needs
					// network_status equal to -1 and num_ of at least 3; num_ 2 shows nothing,
					// while 3 shows it.
					if(intent.getIntExtra("network_status", 0) ==
							-1 &&
							intent.getIntExtra("num_", 0)>=3){
						MainDefine.toastNoNetwork(DeviceLightControlActivity.this);
					}
				}
			}
		}
	};
	
	private ServiceConnection lightbindserviceconn = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		// Commands can be sent only after this runs, because it stores the service, installs the
		// TCP listener and builds sendcommand. A disconnection keeps the old references.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService binderservice = (TCPBindService.TCPBinderService)service;
			lightbindservice = binderservice.getService();
			lightbindservice.setTCPServiceListener(sendremotecontrollistener);
			initSendControlCommand();
		}
	};
	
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
			Message msg = Message.obtain(lightcontrolhandler);
			msg.what = 60;
			msg.sendToTarget();
		}
	};
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		
		@Override
		public void TCPReceiveTimeout() {
			
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackge) {
			MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity "
					+ "TCPReceiveData command = "+(int) tcppackge.getCommand());
			// Only command 6 is handled; other TCP packets are logged and ignored.
			if(tcppackge.getCommand() == 6){
				MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity "
						+ "TCPReceiveData.");
				receiveflag = true;
				// A one-byte payload carries only a result, so fresh state is fetched over HTTP
				// unless a skip is pending. A longer payload embeds a UDP package whose command
				// selects which ReceiveDataManager update runs.
				if(tcppackge.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH){
					if(!skiphttprefreshflag){
						HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceLightControlActivity.this,
								devicemac);
						httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						httpgetdevicedata.startHTTPGetDeviceData();
					}
				}else if(tcppackge.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH){
					switch(tcppackge.getUDPPackageData().getCommand()){
						case 8448:
							// Each update method returns whether it wrote to the database, and
							// only then are the row reloaded and the screen redrawn. Unknown
							// embedded commands are ignored.
							if(rcvdatamanager.updateAllStatusToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						case 8704:
							if(rcvdatamanager.updateSettingToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						case 8737:
							if(rcvdatamanager.updateBrightnessToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						case 8738:
							if(rcvdatamanager.updateColorTemperatureToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						case 8739:
							if(rcvdatamanager.updateGradualToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						case 8736:
							if(rcvdatamanager.updateRGBColorToDatabase(null, tcppackge.getUDPPackageData())){
								getLocalDatabase();
								refreshDeviceStatus();
							}
							break;
							
						default:
							break;
					}
				}
			}
		}
	};
	
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		
		@Override
		public void onHttpGetDeviceDataSuccess() {
			MainDefine.DEBUG_PRINTLN("->In DeviceLightControlActivity "
					+ "onHttpGetDeviceDataSuccess.");
			 // Posting to the handler makes the reload and redraw run on the main thread, whatever
			 // thread the callback arrives on. A failed fetch leaves the screen unchanged.
			 Message msg = Message.obtain(lightcontrolhandler);                             
			 msg.what = 61;
			 msg.sendToTarget();				
		}
		
		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
	};
	
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		
		@Override
		public void onHttpDeleteDeviceFinish() {
			
			// Once the server delete finishes, this sends code 256 and then refreshes both the
			// full device list and the operation timers. The list callback is what closes this
			// screen.
			sendcommand.startSendControlCommand(256, 3);
			
			HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceLightControlActivity.this);
			httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceLightControlActivity.this));
			
			HTTPGetOperationTimer httpgetoperationtimer = new HTTPGetOperationTimer(DeviceLightControlActivity.this);
			httpgetoperationtimer.startHTTPGetOperationTimer();
		}
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> datalist) {
			// Both the success and no-device outcomes close the popup and finish the activity; a
			// failed list fetch leaves the screen open.
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			finish();
		}
		
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			finish();
		}
		
		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
	};

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);

		// The request codes match those used in the popup. Code 115 (basic settings) refreshes the
		// name and badge, 116 (device information) reloads everything, and 117 (advanced settings)
		// only closes the popup; resultCode is not checked.
		if(requestCode == 115){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		}else if(requestCode == 116){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshDeviceStatus();
		}else if(requestCode == 117){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}
	}
}
