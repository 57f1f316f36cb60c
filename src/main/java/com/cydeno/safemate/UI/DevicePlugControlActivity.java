/*
 * Shows and controls one smart plug, identified by the MAC passed in the launching intent. The
 * plug's fields are loaded from the local "plug_control_device" table and drawn by
 * refreshDeviceStatus. They are re-read whenever a UDP broadcast, a TCP reply or an HTTP
 * device-data fetch reports new data. Commands go through a SendControlCommand that exists only
 * after the TCP service binds. A background thread polls status either over that command path or
 * over HTTP, depending on the stored online value. A popup menu opens the settings, information
 * and delete flows, gated by the shared account type, and their results return through
 * onActivityResult.
 */
package com.cydeno.safemate.UI;

import android.annotation.SuppressLint;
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
import android.widget.Button;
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
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.NetworkDetector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Clicks on the back button, both control images and the edit layout all arrive in onClick; the
 * popup's rows and the dialogs use their own anonymous listeners.
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class DevicePlugControlActivity extends BaseUI implements View.OnClickListener{
	private static final String TAG = "DevicePlugControlActivi";

	// These values are compared with the "project" column. Only 6003 keeps the USB views visible,
	// 6005 hides the middle and bottom rows, and each of the four selects its own firmware-version
	// column in checkFirmwareVersion.
	private static final int PROJECT_YET6002_WIFI = 1;
	private static final int PROJECT_YET6003_WIFI = 2;
	private static final int PROJECT_YET6004_WIFI = 3;
	private static final int PROJECT_YET6005_WIFI = 4;

	// A TCP reply of command 6 whose data length equals this value triggers an HTTP refresh. A
	// longer reply carries the status payload and is parsed straight into the database.
	private static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	private static final int DEVICE_CONTROL_SEND_TIMES = 1;
	private static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
	private static final int DEVICE_CONTROL_RESEND_TIMES = 3;
	//移动端控制系列
	private static final boolean SMART_PLUG_ON = true;
	// controlflag and usbcontrolflag hold these values: a stored status of 1 maps to the ON value
	// (true) and 0 maps to OFF (false).
	private static final boolean SMART_PLUG_OFF = false;
	private static final boolean SMART_PLUG_USB_ON = true;
	private static final boolean SMART_PLUG_USB_OFF = false;

	private TextView titletxt;
	private RelativeLayout statusimage;
	private RelativeLayout usbstatusimage;
	private ImageView rssiimage;
	private TextView voltagetitle;
	private TextView voltagetxt;
	private TextView currenttitle;
	private TextView currenttxt;
	private TextView powertitle;
	private TextView powertxt;
	private ImageButton controlimage;
	private ImageButton usbcontrolimage;
	private ImageView newlabel;
	private Button onbtn;
	private Button offbtn;
	private Button usbbtn;

	private LinearLayout llMiddle, llBottom;

	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	// Stays null until the edit layout is first tapped, which is why every dismiss outside the
	// popup's own listeners checks for null first.
	private PopupWindow popupWindow = null;

	private Database mdatabase;

	// Created with the no-argument Handler constructor during onCreate, so its messages run on the
	// main thread; callbacks post here before touching views.
	private DevicePlugControlHandler plugcontrolhandler;

	// Null until onServiceConnected runs, because binding is asynchronous; onResume checks for
	// null for that reason.
	private TCPBindService plugbindservice;
	// Built only in onServiceConnected, because it needs the bound service as well as the type,
	// project and MAC already loaded from the database.
	private SendControlCommand sendcommand;
	private UDPPackageBinder sendPackage;
	private UDPRequest sendRequest;
	private SystemManager sysManager;

	// Decodes full TCP status payloads and writes them into the database; the views are then
	// redrawn from the database.
	private ReceiveDataManager rcvdatamanager;

	// Cached copy of the device's database row, refreshed by getLocalDatabase. When no row matches
	// the MAC, the previous values stay, so devicename keeps the intent extra.
	private String devicename;
	private int devicetype;
	private int deviceproject;
	private String deviceip;
	private String devicemac;
	private int devicestatus;
	private int devicerssi;
	private int deviceusbstatus;
	private int devicevoltage;
	private int devicecurrent;
	private int devicepower;
	// 1 and 3 make the refresh thread poll through the command path every 5 s, and 2 makes it poll
	// over HTTP every 10 s.
	private int deviceonline;
	private int deviceversioncode;

	private int resendtimes = 0;
	private boolean controlflag;
	private boolean usbcontrolflag;
	// True only between onResume and onPause; the refresh thread keeps looping while paused but
	// sends nothing.
	private boolean isactive;
	private boolean receiveflag = false;
	// Loop condition of the refresh thread. Clearing it ends the thread only after the current
	// sleep finishes.
	private boolean statusrefreshflag = false;
	// Recomputed as "online is not 1" after each database reload, and set to true when
	// SendControlCommand reports a remote command.
	private boolean onoffrefreshflag = false;
	// Set after a full TCP status payload was stored. The next HTTP poll cycle sees it, skips its
	// fetch once and clears it, and short TCP acks skip their HTTP fetch while it is set.
	private boolean skiphttprefreshflag = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_plug_control);

		// Order matters. The MAC must be read before the database lookup, the handler must exist
		// before anything posts to it, and initView needs the loaded name, project and status
		// values. The thread starts last so that it reads the loaded online value.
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
		
		// The thread stops after its current 5 s or 10 s sleep, not immediately.
		stopStatusRefreshThread();

		unbindService(plugbindserviceconn);
		unregisterReceiver(plugReceiveBroadcastReceiver);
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
		if(plugbindservice != null){
			// Re-registers the TCP listener on each resume. On the first resume the service may
			// not be bound yet, so onServiceConnected registers it instead.
			plugbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}

	@Override
    public void onClick(View v) {
        switch(v.getId()) {
		        case R.id.device_plug_control_back_btn:
			        finish();
					break;
				case R.id.device_plug_control_control_image:
					// The command code is chosen from the current controlflag: 512 when the flag
					// is ON and 513 when it is OFF, both with argument 3. The image does not
					// change here; it changes only when new status arrives and refreshDeviceStatus
					// runs again.
					if(controlflag == SMART_PLUG_ON){
						sendcommand.startSendControlCommand(512, 3);
					}else{
						sendcommand.startSendControlCommand(513, 3);
					}
					break;
				case R.id.device_plug_control_usb_control_image:
					// Same pattern for the USB outlet: 518 when usbcontrolflag is ON and 519 when
					// it is OFF.
					if(usbcontrolflag == SMART_PLUG_USB_ON){
						sendcommand.startSendControlCommand(518, 3);
					}else{
						sendcommand.startSendControlCommand(519, 3);
					}
					break;
				case R.id.device_plug_control_edit_button_layout:
				    startPopUpWindow();
					break;
        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These request codes match those used by the popup. 115 (basic settings) rereads the name
		// and the firmware badge, 116 (device information) reloads the whole row and redraws it,
		// and 117 (advanced) only closes the popup.
		if (requestCode == 115){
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

	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.device_plug_control_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}

		editbtnlayout = (RelativeLayout)findViewById(R.id.device_plug_control_edit_button_layout);
		if(editbtnlayout != null){
			editbtnlayout.setOnClickListener(this);
		}
		
		titletxt = (TextView)findViewById(R.id.device_plug_control_title);
		if(titletxt != null){
			// devicename comes from the database row when one exists, otherwise from the intent
			// extra.
			titletxt.setText(devicename.toUpperCase());
		}

		statusimage = (RelativeLayout)findViewById(R.id.device_plug_control_status_image);
		if(statusimage != null){
			if(devicestatus == 1){
				statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_on);
				controlflag = SMART_PLUG_ON;
			}else {
				statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_off);
				controlflag = SMART_PLUG_OFF;
			}
		}

		usbstatusimage = (RelativeLayout)findViewById(R.id.device_plug_control_usb_status_image);
		if(usbstatusimage != null){
			// The USB image is hidden for every project except 6003, but its background and
			// usbcontrolflag are still set from the stored USB status.
			if(deviceproject != PROJECT_YET6003_WIFI){
				usbstatusimage.setVisibility(View.GONE);
			}
			if(deviceusbstatus == 1){
				usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_on);
				usbcontrolflag = SMART_PLUG_USB_ON;
			}else {
				usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_off);
				usbcontrolflag = SMART_PLUG_USB_OFF;
			}
		}
		
		rssiimage = (ImageView)findViewById(R.id.device_plug_control_rssi_image);

		voltagetitle = (TextView)findViewById(R.id.device_plug_control_real_time_voltage_title);
		voltagetxt = (TextView)findViewById(R.id.device_plug_control_real_time_voltage);
		currenttitle = (TextView)findViewById(R.id.device_plug_control_real_time_current_title);
		currenttxt = (TextView)findViewById(R.id.device_plug_control_real_time_current);
		powertitle = (TextView)findViewById(R.id.device_plug_control_real_time_power_title);
		powertxt = (TextView)findViewById(R.id.device_plug_control_real_time_power);

		// Must run only after the text views, the RSSI image and both status images are looked up,
		// since refreshDeviceStatus writes to all of them without null checks.
		refreshDeviceStatus();

		controlimage = (ImageButton)findViewById(R.id.device_plug_control_control_image);
		if(controlimage != null){
			controlimage.setOnClickListener(this);
		}
		usbcontrolimage = (ImageButton)findViewById(R.id.device_plug_control_usb_control_image);
		if(usbcontrolimage != null){
			usbcontrolimage.setOnClickListener(this);
			// Hides the button's parent container, so the whole USB control area goes away, not
			// just the button.
			if(deviceproject != PROJECT_YET6003_WIFI){
				((View) usbcontrolimage.getParent()).setVisibility(View.GONE);
			}
		}
		
		newlabel = (ImageView)findViewById(R.id.device_plug_control_edit_new_label);
		if(newlabel != null){
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}else {
				newlabel.setVisibility(View.GONE);
			}
		}

        llMiddle = (LinearLayout) findViewById(R.id.ll_middle);
        llBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        // These two layouts are used without null checks, unlike the other views here.
        if (deviceproject == PROJECT_YET6005_WIFI) {
            llMiddle.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        }
	}

	private void getIntentExtra(){
		Intent intent = this.getIntent();
		// devicemac is the key for every database query, HTTP request and command in this screen.
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}

	// Opens and closes the database on each call. It overwrites the cached fields only when a row
	// for devicemac exists, and "place", "push" and "software_version" are requested but not read.
	private void getLocalDatabase(){
		mdatabase.open();
		String[] columns = new String[]{
				"name",
				"type",
				"project",
				"place",
				"ip",
				"status",
				"usb_status",
				"voltage",
				"current",
				"power",
				"online",
				"push",
				"rssi",
				"software_version",
				"version_code"
		};
		Cursor cursor = mdatabase.queryData("plug_control_device", columns, "mac", devicemac);
		if(cursor != null && cursor.moveToFirst()){
			this.devicename = cursor.getString(cursor.getColumnIndex("name"));
			this.devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			this.deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			this.deviceip = cursor.getString(cursor.getColumnIndex("ip"));
			this.devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
			this.devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			this.deviceusbstatus = cursor.getInt(cursor.getColumnIndex("usb_status"));
			this.devicevoltage = cursor.getInt(cursor.getColumnIndex("voltage"));
			this.devicecurrent = cursor.getInt(cursor.getColumnIndex("current"));
			this.devicepower = cursor.getInt(cursor.getColumnIndex("power"));
			this.deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			this.deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
			MainDefine.LOGE(
					  devicename + "\n" 
					+ devicetype + "\n" 
					+ deviceproject + "\n" 
					+ deviceip + "\n" 
					+ devicestatus + "\n"
					+ devicerssi + "\n"
					+ deviceusbstatus + "\n"
					+ devicevoltage + "\n" 
					+ devicecurrent + "\n" 
					+ devicepower + "\n" 
					+ deviceonline + "\n" 
					+ deviceversioncode + "\n"
			);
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
		plugcontrolhandler = new DevicePlugControlHandler();
	}

	private void initSendControlCommand(){
		// Uses devicetype, deviceproject and devicemac as loaded at creation time; later reloads
		// do not rebuild this object.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, plugbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}

	// Example: with online set to 1, the thread sleeps 5 s and then, if the screen is active,
	// sends command 1280 with argument 3, and repeats. With online set to 2, it sleeps 10 s and
	// then either consumes skiphttprefreshflag or starts an HTTP device-data fetch. deviceonline
	// is re-read on each pass, so broadcasts can switch the mode.
	private void initStatusRefreshThread(){
		statusrefreshflag = true;
		onoffrefreshflag = deviceonline != 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag) {
					if(deviceonline == 1 || deviceonline == 3){
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(isactive){
							sendcommand.startSendControlCommand(1280, 3);
						}
					}else if(deviceonline == 2){
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(skiphttprefreshflag){
							MainDefine.DEBUG_PRINTLN("-->Device Plug skip refresh.");
							skiphttprefreshflag = false;
						}else {
							MainDefine.DEBUG_PRINTLN("->Device Plug isactive = " + isactive);
							if(isactive){
								// The result comes back through getdevicedatalistener, which posts
								// to the handler so the reload and redraw run on the main thread.
								HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DevicePlugControlActivity.this, devicemac);
								httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								httpgetdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}

	private void stopStatusRefreshThread() {
		statusrefreshflag = false;
	}


	private void initTCPService(){
		Intent plugbindserviceintent = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if needed; the binder arrives later in
		// plugbindserviceconn.
		bindService(plugbindserviceintent, plugbindserviceconn , Context.BIND_AUTO_CREATE);
	}

	private void initBroadcastReceiver(){
		IntentFilter intent_filter = new IntentFilter();
		intent_filter.addAction("udp_monitor_receive_control_status");
		intent_filter.addAction("udp_monitor_receive_setting_status");
		intent_filter.addAction("udp_monitor_receive_scan_information");
        // 网络状态改变时，启动此广播通知
        intent_filter.addAction("check_network_status_change");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
		registerReceiver(plugReceiveBroadcastReceiver, intent_filter, Context.RECEIVER_NOT_EXPORTED);
	}

	// Rereads only the name column. The title is reset from the cached name even when no row is
	// found.
	private void refreshDeviceName(){
		mdatabase.open();
		Cursor cursor = mdatabase.queryData("plug_control_device", "name", "mac", devicemac);
		if(cursor.moveToFirst()){
			devicename = cursor.getString(cursor.getColumnIndex("name"));
		}
		mdatabase.close();
		titletxt.setText(devicename.toUpperCase());
	}

	private void refreshFirmwareVersion(){
		MainDefine.DEBUG_PRINTLN("->plug refresh firmware version.");
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}else {
			newlabel.setVisibility(View.GONE);
		}
	}
	
	// Stored values are scaled integers. For example, voltage 2205 gives "220.5V", current 1234
	// gives 1.234, shown as "1.23A", and power 12345 gives "1.23W". Power above 10,000,000 is
	// divided by 10,000,000 instead, so 25,000,000 shows as "2.50kW".
	private void refreshDeviceStatus(){
		DecimalFormat decimalformat_volatge = new DecimalFormat("###0.0");
		DecimalFormat decimalformat_current = new DecimalFormat("###0.00");
		double format_voltage = 1.0 * devicevoltage / 10;
		voltagetxt.setText(decimalformat_volatge.format(format_voltage) + "V");

		double format_current = 1.0 * devicecurrent / 1000;
		currenttxt.setText(decimalformat_current.format(format_current) + "A");

		if(1.0 * devicepower > 10000000){
			double format_power = 1.0 * devicepower / 10000000;
			powertxt.setText(decimalformat_current.format(format_power) + "kW");
		}else {
			double format_power = 1.0 * devicepower / 10000;
			powertxt.setText(decimalformat_current.format(format_power) + "W");
		}

		// Status values other than 0 or 1 leave the image and controlflag as they were.
		switch (devicestatus){
		    case 0:
				statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_off);
				controlflag = SMART_PLUG_OFF;
				break;
			case 1:
				statusimage.setBackgroundResource(R.drawable.device_pic_smartplug_on);
				controlflag = SMART_PLUG_ON;
				break;
		}

		switch (deviceusbstatus){
		    case 0:
				usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_off);
				usbcontrolflag = SMART_PLUG_USB_OFF;
				break;
			case 1:
				usbstatusimage.setBackgroundResource(R.drawable.device_pic_smartplug_usb_on);
				usbcontrolflag = SMART_PLUG_USB_ON;
				break;
		}

		// RSSI is cast to a signed byte, so a stored 200 reads as -56 and gets level 4. The
		// thresholds are: -63 and above level 4, -64 to -74 level 3, -75 to -85 level 2, and below
		// -85 level 1.
		if(((byte)devicerssi >= -63)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}else if(((byte)devicerssi < -63 && (byte)devicerssi >= -74)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		}else if(((byte)devicerssi < -74 && (byte)devicerssi >= -85)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}else if(((byte)devicerssi < -85)){
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}
	
	// Only device type 6 with projects 1 to 4 has a version column; everything else returns false.
	// It reads the version stored for the current account and returns true only when that value
	// exceeds the device's version_code. For example, stored 12 against device 10 gives true, and
	// 10 against 10 gives false.
	private boolean checkFirmwareVersion(){
		mdatabase.open();
		String uservitem = null, devicedatabase = null, devicevitem = null;
		uservitem = "user_account";
		if(devicetype == 6 && deviceproject == PROJECT_YET6002_WIFI){
			devicedatabase = "device_version_table";
			devicevitem = "yet6002_version";
		}else if(devicetype == 6 && deviceproject == PROJECT_YET6003_WIFI){
			devicedatabase = "device_version_table";
			devicevitem = "yet6003_version";
		}else if(devicetype == 6 && deviceproject == PROJECT_YET6004_WIFI){
			devicedatabase = "device_version_table";
			devicevitem = "yet6004_version";
		}else if(devicetype == 6 && deviceproject == PROJECT_YET6005_WIFI){
			devicedatabase = "device_version_table";
			devicevitem = "yet6005_version";
		}else {
			mdatabase.close();
			return false;
		}
		Cursor versiionCursor = mdatabase.queryData(devicedatabase, devicevitem, uservitem, sysManager.getSharedCurrentAccount());
		boolean retvalue;
		if(versiionCursor == null || !versiionCursor.moveToFirst() || versiionCursor.getInt(versiionCursor.getColumnIndex(devicevitem)) <= deviceversioncode){
			retvalue = false;
		}else {
			retvalue = true;
		}
		mdatabase.close();
		return retvalue;
	}
	
	private void startPopUpWindow(){
		LayoutInflater inflater = (LayoutInflater)DevicePlugControlActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		// A fresh inflation of this screen's layout is passed as the view that showAtLocation
		// positions the popup against.
		View view = inflater.inflate(R.layout.activity_device_plug_control, null);

		showPopUpWindow(view);
	}

	@SuppressLint({ "ClickableViewAccessibility", "InflateParams" })
	private void showPopUpWindow(final View parent){
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View popupwindow = layoutInflater.inflate(R.layout.layout_device_edit_popwindow, null);
	    // Full-screen and focusable, so the popup takes input until it is dismissed.
	    popupWindow = new PopupWindow(popupwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

	    popupWindow.setTouchable(true);

	    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets every touch reach the popup's views normally.
				return false;
			}
		});
	    // A background drawable is set together with setOutsideTouchable so that touches outside
	    // the content can dismiss the popup.
	    popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
	    popupWindow.setOutsideTouchable(true);
	    
	    // Tapping the empty area of the popup layout closes it.
	    LinearLayout devicesetspace = (LinearLayout) popupwindow.findViewById(R.id.device_edit_pop_space);
	    devicesetspace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	    
	    RelativeLayout basicsetting = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_basic_setting);
	    basicsetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Account type 0 opens basic settings with result code 115, and type 1 shows a
				// "not allowed" dialog whose OK closes both the dialog and the popup. Any other
				// type does nothing.
				if(sysManager.getSharedAccountType() == 0){

					Intent intent = new Intent();
					intent.setClass(DevicePlugControlActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					startActivityForResult(intent, 115);

				}else if(sysManager.getSharedAccountType() == 1){

					CustomDialog customdialog = new CustomDialog(DevicePlugControlActivity.this);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
					customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							popupWindow.dismiss();
						}
					});
					customdialog.setCanceledOnTouchOutside(false);
					customdialog.show();

				}
			}
		});

	    // Shows the "new version" badge in the menu under the same rule as newlabel.
	    RelativeLayout basicsettingversionnewtext = (RelativeLayout)popupwindow.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
	    if(basicsettingversionnewtext != null){
	    	if(checkFirmwareVersion()){
	    		basicsettingversionnewtext.setVisibility(View.VISIBLE);
	    	}else {
				basicsettingversionnewtext.setVisibility(View.GONE);
			}
	    }

	    RelativeLayout advancedsetting = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_advanced_setting);
        advancedsetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The same type 0 and type 1 split as basic settings; advanced settings return
				// with code 117.
				if(sysManager.getSharedAccountType() == 0){

					Intent intent = new Intent();
					intent.setClass(DevicePlugControlActivity.this, DevicePlugAdvancedActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					startActivityForResult(intent, 117);

				}else if(sysManager.getSharedAccountType() == 1){

				    CustomDialog customdialog = new CustomDialog(DevicePlugControlActivity.this);
				    customdialog.setTitle(R.string.custom_dialog_warn_title_text);
				    customdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
				    customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
					    @Override
					    public void onClick(CustomDialog dialog) {
						    dialog.dismiss();
						    popupWindow.dismiss();
					    }
				    });
				    customdialog.setCanceledOnTouchOutside(false);
				    customdialog.show();

			    }
			}
		});

		// Device information is open to every account type and returns with code 116.
		RelativeLayout deviceinformation = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_device_information);
		deviceinformation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent();
				intent.setClass(DevicePlugControlActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				startActivityForResult(intent, 116);

			}
		});

	    RelativeLayout deletebasicsetting = (RelativeLayout) popupwindow.findViewById(R.id.device_edit_pop_delete_device);
	    deletebasicsetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only account type 0 may delete; type 1 gets the delete-specific warning.
				if(sysManager.getSharedAccountType() == 0){

					deletePlugDevice();

				}else if(sysManager.getSharedAccountType() == 1){

                    CustomDialog customdialog = new CustomDialog(DevicePlugControlActivity.this);
                    customdialog.setTitle(R.string.custom_dialog_warn_title_text);
                    customdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                    customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							popupWindow.dismiss();
						}
					});
                    customdialog.setCanceledOnTouchOutside(false);
                    customdialog.show();

                }
			}
		});

	    popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	// The confirm dialog embeds the device name. OK starts the HTTP delete, whose completion runs
	// deletedevicelistener, while Cancel closes both the dialog and the popup.
	private void deletePlugDevice(){
		CustomDialog customdialog = new CustomDialog(this);
		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
		customdialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				HTTPDeleteDevice httpdeletewdevice = new HTTPDeleteDevice(DevicePlugControlActivity.this, devicemac);
				httpdeletewdevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				httpdeletewdevice.startHTTPDeleteDevice();
			}
		});
		customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener(){
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				popupWindow.dismiss();
			}
		});
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
	}

	private boolean updateStatusToDatabase(UDPPackageParse packagedata){
		String itemdata = null;
		boolean retvalue = false;
		if(packagedata == null){
			MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity UDPPackageParse pkg is null");
			return false;
		}
		packagedata.getDeviceType();
		byte[] mac = packagedata.getSourceMac();
		byte[] data = packagedata.getPackageData();
		itemdata = DataManager.byteToStrHex(mac[0])
			      + ":" + DataManager.byteToStrHex(mac[1])
			      + ":" + DataManager.byteToStrHex(mac[2])
			      + ":" + DataManager.byteToStrHex(mac[3])
			      + ":" + DataManager.byteToStrHex(mac[4])
			      + ":" + DataManager.byteToStrHex(mac[5]);
		mdatabase.open();
		Cursor cursor = mdatabase.queryData("plug_control_device");
		if(cursor != null && cursor.moveToFirst()){
			ContentValues value = new ContentValues();
			value.put("status", data[0]);
			value.put("voltage", ((data[1] & 0xFF) << 8) | (data[2] & 0xFF));
			value.put("current", ((data[3] & 0xFF) << 8) | (data[4] & 0xFF));
			value.put("power", (double) (((data[5] & 0xFF) << 24) | ((data[6] & 0xFF) << 16) | ((data[7] & 0xFF) << 8) | (data[8] & 0xFF)));
			mdatabase.updateData("plug_control_device", value, "mac", itemdata);
			retvalue = true;
		}else {
			retvalue = false;
		}
	    mdatabase.close();
		return retvalue;
	}
	
	// On connect, it stores the service, attaches the TCP listener and only then builds
	// sendcommand.
	private ServiceConnection plugbindserviceconn = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			plugbindservice = ((TCPBindService.TCPBinderService)service).getService();
			plugbindservice.setTCPServiceListener(sendremotecontrollistener);
			initSendControlCommand();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	
	private BroadcastReceiver plugReceiveBroadcastReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
	        // A broadcast with no action is ignored, which also keeps the string switch from
	        // receiving null.
	        if(intent.getAction() == null){
				return;
			}
			switch (intent.getAction()) {
				// Control and setting status updates were already written to the database by their
				// sender, so the screen just reloads the row and redraws.
				case "udp_monitor_receive_control_status":
				case "udp_monitor_receive_setting_status":
					MainDefine.LOGE("UDP_MONITOR_RECEIVE_CONTROL_STATUS");
					getLocalDatabase();
					refreshDeviceStatus();
					onoffrefreshflag = deviceonline != 1;
					break;
				case "udp_monitor_receive_scan_information":
					MainDefine.LOGE("UDP_MONITOR_RECEIVE_SCAN_INFORMATION");
					getLocalDatabase();
					refreshDeviceStatus();
					onoffrefreshflag = deviceonline != 1;
					// A scan update also tells the command sender to re-evaluate the network path.
					sendcommand.refreshNetworkStatus();
					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
					break;
				case "check_network_status_change":
					MainDefine.LOGE("CHECK_NETWORK_STATUS_CHANGE");
					// Only the online column is reread here, so the refresh thread and the command
					// sender switch mode without redrawing the view.
					mdatabase.open();
					Cursor cursor = mdatabase.queryData("plug_control_device", "online", "mac", devicemac);
					if (cursor.moveToFirst()) {
						deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
						MainDefine.DEBUG_PRINTLN("-->In SendControlCommand 联网状态改变时 deviceonline = " + deviceonline);
					}
					mdatabase.close();
					onoffrefreshflag = deviceonline != 1;
					sendcommand.refreshNetworkStatus();
					sendcommand.sendRemoteHeartBeat();
					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

					// The no-network toast appears only when network_status is -1 and the count
					// extra "num_" is at least 3.
					if (intent.getIntExtra("network_status", 0) == -1){
						if (intent.getIntExtra("num_", 0) >= 3) {
							MainDefine.LOGE("NETWORK_STATUS");
							MainDefine.toastNoNetwork(DevicePlugControlActivity.this);
						}
					}
					break;
			}
		}        
    };

	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener(){
		@Override
		public void SendCommandSuccess(UDPPackageParse pkg) {
			receiveflag = true;
		}
		
		@Override
		public void SendCommandTimeout() {
			// Forwarded to the handler as message 25.
			Message message = Message.obtain(plugcontrolhandler);
			message.what = DevicePlugControlHandler.SEND_DEVICE_TIMEOUT_STATUS;
			message.sendToTarget();
		}

		@Override
		public void SendRemoteCommand() {
			// Sets onoffrefreshflag when the command sender reports that a command went the remote
			// route.
			onoffrefreshflag = true;
		}
	};

	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		@Override
		public void TCPReceiveData(TCPPackageParse pkg) {
			MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity TCPReceiveData command = " + (int) pkg.getCommand());
			// For command 6, a short ack (length 1) triggers an HTTP fetch unless a full payload
			// was just stored. A longer reply is parsed into the database; on success the next
			// HTTP poll is skipped once and the view is redrawn from the database.
			switch (pkg.getCommand()){
				case 6:
					MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity TCPReceiveData.");
					receiveflag = true;
					if(pkg.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH){
						if(!skiphttprefreshflag){
							HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DevicePlugControlActivity.this, devicemac);
							httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
							httpgetdevicedata.startHTTPGetDeviceData();
						}
					}else {
						if(rcvdatamanager.updateAllStatusToDatabase(null, pkg.getUDPPackageData())){
							skiphttprefreshflag = true;
							getLocalDatabase();
							refreshDeviceStatus();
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
		public void onHttpGetDeviceDataSuccess() {
			MainDefine.DEBUG_PRINTLN("->In DevicePlugControlActivity onHttpGetDeviceDataSuccess.");
			// Posting to the handler moves the database reload and view updates onto the main
			// thread.
			Message message = Message.obtain(plugcontrolhandler);
			message.what = DevicePlugControlHandler.GET_DEVICE_DATA_STATUS;
			message.sendToTarget();
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
		}
	};

	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		@Override
		public void onHttpDeleteDeviceFinish() {
			// After the server delete, it sends command 256 with argument 3, then refreshes the
			// device list and the operation timers; the list result closes this screen.
			sendcommand.startSendControlCommand(256, 3);
			HTTPGetAllDevices httpgetalldevice = new HTTPGetAllDevices(DevicePlugControlActivity.this);
			httpgetalldevice.setHTTPGetAllDevicesListener(getalldevicelistener);
			httpgetalldevice.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DevicePlugControlActivity.this));
			HTTPGetOperationTimer httpgetoperationlog = new HTTPGetOperationTimer(DevicePlugControlActivity.this);
			httpgetoperationlog.startHTTPGetOperationTimer();
		}
	};

	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> devicelist) {
			// Both a non-empty list and an empty list close the popup and finish the activity,
			// while a failed fetch leaves the screen open.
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

	// Only GET_DEVICE_DATA_STATUS has a case; it reloads the row and redraws. Message 25 and any
	// other what value fall through with no action.
	public final class DevicePlugControlHandler extends Handler{
		public final static int SEND_DEVICE_TIMEOUT_STATUS         = 25;
		public final static int GET_DEVICE_DATA_STATUS             = 26;

		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
				case GET_DEVICE_DATA_STATUS:
					getLocalDatabase();
					refreshDeviceStatus();
					break;
			}
		}
	}
}
