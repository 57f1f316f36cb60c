/*
 * Shows the control screen for one IP camera, chosen by the MAC address passed in the launching
 * intent. onCreate runs a fixed order: it reads the intent extras, loads the device row and the
 * place list from the local database, builds the views, then binds WansViewService, which starts
 * the camera for that MAC once connected. The buttons open the player and the photo and video
 * album screens, passing the device id, MAC and credentials loaded from the database. The edit
 * area opens a full-screen popup offering basic settings, device information and deletion.
 * Deletion sends an HTTP delete, then refetches all devices and closes this screen when that
 * succeeds or reports no devices.
 */
package com.cydeno.safemate.UI;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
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
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the device fields loaded once in onCreate and reused by every click handler, plus the
 * single popup reference that the dialogs and result handlers dismiss.
 */
public class DeviceIPCameraControlActivity extends BaseUI implements OnClickListener{

	private static final String TAG = "DeviceIPCameraControlAc";
	private ImageButton backbtn;
	private ImageButton playerbtn;
	
	private RelativeLayout editbtnlayout;
	private TextView titletext;
	
	private ImageButton photoalbumbtn;
	private ImageButton videoalbumbtn;
	
	private String devicename;
	private String devicemac;
	private int devicetype;
	private int devicestatus;
	private String devicedid;
	private String deviceip;
	private String deviceusername;
	private String devicepassword;
	private int deviceonline;
	private String devicerouterssid;
	private int deviceversioncode;
	private int deviceproject;
	private int deviceplace;
	private Database mdatabase;
	
	private ArrayList<String> placenamelist;
	private ArrayList<Integer> placetypelist;
	private ArrayAdapter<String> placeadapter;

	private ReceiveDataManager rcvdatamanager;
	private WansViewService wansviewservice;
	
	private SystemManager sysManager;
	
	/**
	 * Stays null until the edit area is first tapped, so callbacks that may run earlier check it
	 * before dismissing; each tap replaces it with a new popup.
	 */
	private PopupWindow popupWindow = null;

	private ImageView newlabel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_ipcamera_control);
		// Must run before initDatabase, because the database lookup is keyed by the MAC read here.
		getIntentExtra();
		// Runs before initView so the title can use the stored name, which replaces the intent
		// name when a matching row exists.
		initDatabase();
		initSystemManager();
		initView();
		// Binding is asynchronous; wansviewservice stays null until onServiceConnected runs.
		initWansViewService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The service field is set only in onServiceConnected, so the connection is unbound only
		// if a connection was actually delivered.
		if(wansviewservice != null){
			unbindService(wansviewserviceconnection);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.device_ipcamera_control_back_btn:
			finish();
			break;
			case R.id.device_ipcamera_control_player_btn:
			// The device id and credentials come from the database row, so they are null if no row
			// matched the MAC.
			Intent playerintent = new Intent();
			playerintent.setClass(this, DeviceIPCameraPlayerNewActivity.class);
			playerintent.putExtra("device_mac", devicemac);
			playerintent.putExtra("ipcamera_player_did", devicedid);
			playerintent.putExtra("ipcamera_player_username", deviceusername);
			playerintent.putExtra("ipcamera_player_password", devicepassword);
			startActivity(playerintent);
			break;
			case R.id.device_ipcamera_control_photo_album_btn:
			Intent photointent = new Intent(this,DeviceIPCameraImageListActivity.class);
			photointent.putExtra("ipcamera_player_did", devicedid);
			startActivity(photointent);
			break;
			case R.id.device_ipcamera_control_video_album_btn:
			Intent videointent = new Intent(this,DeviceIPCameraVideoListActivity.class);
			videointent.putExtra("ipcamera_player_did", devicedid);
			videointent.putExtra("device_mac", devicemac);
			startActivity(videointent);
			break;
			case R.id.device_ipcamera_control_edit_button_layout:
			startPopUpWindow();
			break;
			
			default:
			break;
		}
	}

	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.device_ipcamera_control_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_ipcamera_control_edit_button_layout);
		if(editbtnlayout != null){
			editbtnlayout.setOnClickListener(this);
		}
		
		// The badge visibility follows checkFirmwareVersion and is set again by
		// refreshFirmwareVersion after basic settings return.
		newlabel = (ImageView)findViewById(R.id.device_ipcamera_control_edit_new_label);
		if(newlabel != null){
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}else{
				newlabel.setVisibility(View.GONE);
			}
		}
		
		titletext = (TextView)findViewById(R.id.device_ipcamera_control_title);
		if(titletext != null){
			// devicename must be non-null at this point, from either the intent extra or the
			// database row, or toUpperCase throws.
			titletext.setText(devicename.toUpperCase());
		}
		
		playerbtn = (ImageButton)findViewById(R.id.device_ipcamera_control_player_btn);
		if(playerbtn != null){
			playerbtn.setOnClickListener(this);
		}
		
		photoalbumbtn = (ImageButton)findViewById(R.id.device_ipcamera_control_photo_album_btn);
		if(photoalbumbtn != null){
			photoalbumbtn.setOnClickListener(this);
		}
		
		videoalbumbtn = (ImageButton)findViewById(R.id.device_ipcamera_control_video_album_btn);
		if(videoalbumbtn != null){
			videoalbumbtn.setOnClickListener(this);
		}
	}
		
	private void getIntentExtra(){
		final Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Opens the database, copies the first row of ipcamera_control_device whose mac matches into
	 * the device fields, then copies every place_type row into two parallel lists, so index i of
	 * placenamelist pairs with index i of placetypelist. If no device row matches, the device
	 * fields keep their defaults and devicename keeps the intent value.
	 */
	private void getLocalDatabase(){
		mdatabase.open();
		String[] columns = {"name",
							"type",
							"project",
							"place",
							"ip",
							"status",
							"did",
							"username",
							"password",
							"online",
							"push",
							"rssi",
							"rssid",
							"software_version",
							"version_code"
		};
		
		Cursor deviceinfo = mdatabase.queryData("ipcamera_control_device",
												columns,
												"mac",
												devicemac
		);
		// Only the first matching row is read; some requested columns, such as push and rssi, are
		// not copied into fields.
		if(deviceinfo.moveToFirst()){
			devicename = deviceinfo.getString(deviceinfo.getColumnIndex("name"));
			devicetype = deviceinfo.getInt(deviceinfo.getColumnIndex("type"));
			deviceproject = deviceinfo.getInt(deviceinfo.getColumnIndex("project"));
			deviceplace = deviceinfo.getInt(deviceinfo.getColumnIndex("place"));
			deviceip = deviceinfo.getString(deviceinfo.getColumnIndex("ip"));
			devicestatus = deviceinfo.getInt(deviceinfo.getColumnIndex("status"));
			devicedid = deviceinfo.getString(deviceinfo.getColumnIndex("did"));
			deviceusername = deviceinfo.getString(deviceinfo.getColumnIndex("username"));
			devicepassword = deviceinfo.getString(deviceinfo.getColumnIndex("password"));
			deviceonline = deviceinfo.getInt(deviceinfo.getColumnIndex("online"));
			devicerouterssid = deviceinfo.getString(deviceinfo.getColumnIndex("rssid"));
			deviceversioncode = deviceinfo.getInt(deviceinfo.getColumnIndex("version_code"));
		}

		placenamelist = new ArrayList<String>();
		placetypelist = new ArrayList<Integer>();
		String[] placecolumns = {"place_name",
								 "place_type"
		};
		Cursor placeinfo = mdatabase.queryData("place_type", placecolumns);
		if(placeinfo.moveToFirst()){
			// Walks positions 0 through count minus 1, so three rows add three names and three
			// types in the same order.
			for(int i=0;i<placeinfo.getCount();i++){
				placeinfo.moveToPosition(i);
				String placename = placeinfo.getString(placeinfo.getColumnIndex("place_name"));
				int placetype = placeinfo.getInt(placeinfo.getColumnIndex("place_type"));
				placenamelist.add(placename);
				placetypelist.add(placetype);
			}
		}
		mdatabase.close();
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	/**
	 * Re-reads only the name column after basic settings return, because that screen may have
	 * renamed the device. The title is updated even when no row matches, using the previous name.
	 */
	private void refreshDeviceName(){
		mdatabase.open();
		Cursor deviceinfo = mdatabase.queryData("ipcamera_control_device",
												"name",
												"mac",
												devicemac
		);
		if(deviceinfo.moveToFirst()){
			devicename = deviceinfo.getString(deviceinfo.getColumnIndex("name"));
		}
		mdatabase.close();
		titletext.setText(devicename.toUpperCase());
	}
	
	private void refreshFirmwareVersion(){
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}else{
			newlabel.setVisibility(View.GONE);
		}
	}
	private void initWansViewService(){
		Intent wansviewServiceintent = new Intent(this,WansViewService.class);
		bindService(wansviewServiceintent, wansviewserviceconnection, Context.BIND_AUTO_CREATE);
	}
	
	private void startPopUpWindow(){
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// A fresh copy of this activity's layout is inflated and passed as the anchor view for
		// showAtLocation.
		View layout = inflater.inflate(R.layout.activity_device_ipcamera_control, null);
		showPopUpWindow(layout);
	}
	
	/**
	 * Builds a focusable popup that fills the screen, wires each option to its action, and centres
	 * it over the given view. Tapping the blank area or outside the popup dismisses it.
	 */
	private void showPopUpWindow(View parent) {
		View popView = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
		popupWindow = new PopupWindow(popView,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT, true);
		popupWindow.setTouchable(true);

		// The interceptor returns false, so touches are not consumed here and reach the popup's
		// own views.
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// An empty bitmap background is set alongside outside-touchable; both are set here before
		// the popup is shown.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);

		LinearLayout spaceblank = (LinearLayout)popView.findViewById(R.id.device_edit_pop_space);
		spaceblank.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		RelativeLayout devicebasicsettingbtn = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting);
		devicebasicsettingbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Account type 0 may open basic settings; type 1 gets a warning dialog instead;
				// any other value does nothing. Request code 115 makes onActivityResult refresh
				// the name and firmware badge.
				if(sysManager.getSharedAccountType() == 0){
					final Intent basic_setting_intent = new Intent();
					basic_setting_intent.setClass(DeviceIPCameraControlActivity.this, DeviceBasicSettingActivity.class);
					basic_setting_intent.putExtra("device_mac", devicemac);
					basic_setting_intent.putExtra("device_type", devicetype);
					basic_setting_intent.putExtra("device_project", deviceproject);
					startActivityForResult(basic_setting_intent, 115);
				}else if(sysManager.getSharedAccountType() == 1){
					final CustomDialog dialog = new CustomDialog(DeviceIPCameraControlActivity.this);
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
		
		RelativeLayout devicebasicsettingversionnew = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if(devicebasicsettingversionnew != null){
			if(checkFirmwareVersion()){
				devicebasicsettingversionnew.setVisibility(View.VISIBLE);
			}else{
				devicebasicsettingversionnew.setVisibility(View.GONE);
			}
		}
		
		// The advanced setting row is styled with a normal background and a disabled text colour
		// and is given no click listener, so tapping it has no effect.
		RelativeLayout deviceadvancedsettingbtn = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_advanced_setting);
		deviceadvancedsettingbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
		
		TextView deviceadvancedsettingtext = (TextView)popView.findViewById(R.id.device_edit_pop_advanced_setting_txt);
		deviceadvancedsettingtext.setTextColor(getResources().getColor(R.color.base_text_disable));
		
		RelativeLayout deviceinformationbtn = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_device_information);
		deviceinformationbtn.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent infointent = new Intent();
				infointent.setClass(DeviceIPCameraControlActivity.this, DeviceInformationActivity.class);
				infointent.putExtra("device_mac", devicemac);
				infointent.putExtra("device_type", devicetype);
				infointent.putExtra("device_project", deviceproject);
				// Request code 116 only makes onActivityResult dismiss the popup when this screen
				// returns.
				startActivityForResult(infointent, 116);
			}
		});
		
		RelativeLayout deviceremovebtn = (RelativeLayout)popView.findViewById(R.id.device_edit_pop_delete_device);
		deviceremovebtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same account-type rule as basic settings: type 0 goes to the delete
				// confirmation, type 1 sees a refusal dialog, other values do nothing.
				if(sysManager.getSharedAccountType() == 0){
					deleteSwitchDevice();
				}else if(sysManager.getSharedAccountType() == 1){
					final CustomDialog dialog = new CustomDialog(DeviceIPCameraControlActivity.this);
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
	 * Asks for confirmation before deleting. On OK, only the dialog closes; the popup stays open
	 * until the device-list refresh that follows the delete closes it along with the activity. On
	 * cancel, both the dialog and the popup close.
	 */
	private void deleteSwitchDevice(){
		final CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		// The message is the prefix string, then the device name, then the suffix string, joined
		// with no added spaces.
		dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) + devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				final HTTPDeleteDevice deletedevice = new HTTPDeleteDevice(DeviceIPCameraControlActivity.this, devicemac);
				deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				deletedevice.startHTTPDeleteDevice();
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
	 * After the delete finishes, the full device list is fetched again using the current
	 * connection type, and that fetch's listener decides whether to leave this screen.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		@Override
		public void onHttpDeleteDeviceFinish() {
			final HTTPGetAllDevices getalldevices = new HTTPGetAllDevices(DeviceIPCameraControlActivity.this);
			getalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			getalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceIPCameraControlActivity.this));
		}
	};
	
	/**
	 * Both success and no-device results close the popup and finish the activity, since the
	 * deleted camera's screen should not remain open. A failed fetch leaves the popup and activity
	 * as they are.
	 */
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		@Override
		public void onHttpGetAllDevicesSuccess(
				ArrayList<HashMap<String, Object>> devicelist) {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			DeviceIPCameraControlActivity.this.finish();
		}
		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			DeviceIPCameraControlActivity.this.finish();
		}
	};
	
	/**
	 * Each handled request code first dismisses the popup if one exists. Code 115, from basic
	 * settings, also reloads the device name and the firmware badge, since those may have changed.
	 * Codes 116 and 117 only dismiss the popup.
	 */
	@Override
	public void onActivityResult(int requestcode, int resultcode, Intent data){
		super.onActivityResult(requestcode, resultcode, data);
		if(requestcode == 115){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		}else if(requestcode == 117){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}else if(requestcode == 116){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}
	}
	
	private boolean checkFirmwareVersion(){
		return false;
	}

	/**
	 * Receives the binder when binding completes. It casts the binder to the service's own binder
	 * type, stores the service and starts the camera for this device's MAC. The stored service is
	 * what onDestroy checks before unbinding.
	 */
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewService.WansViewServiceBinder wansviewservicebinder = (WansViewService.WansViewServiceBinder)service;
			wansviewservice = wansviewservicebinder.getService();
			wansviewservice.startIPCamera(devicemac);
		}
	};
}
