/*
 * Shows the control screen for one IP camera, identified by the MAC address passed in the
 * launching intent. On creation it reads the camera's stored record and the place list from the
 * local database, wires the back, edit, player and album buttons, and registers itself with
 * GlnkClient for device callbacks. The player and album buttons open one of two screen sets,
 * chosen by the stored project value. The edit button opens a full-screen popup for basic
 * settings, device information and deletion. Deletion asks for confirmation, sends the delete
 * request, then reloads the device list and closes the screen. Results from the screens started
 * from the popup dismiss it, and the basic-settings result also refreshes the title.
 */
package com.cydeno.safemate.UI;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import android.widget.Toast;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.smarteye_neye.utils.VersionManager;

import glnk.client.GlnkClient;
import glnk.io.OnDeviceStatusChangedListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own click listener for every button wired in initView and as the GlnkClient
 * device-status listener.
 */
public class DeviceIPCameraControlNeyeActivity extends BaseUI implements View.OnClickListener, OnDeviceStatusChangedListener {

	private static final String TAG = "DeviceIPCameraControlNe";
	
	/**
	 * Starts as the name extra from the intent and is replaced by the stored name when a database
	 * row matches the MAC; shown upper-cased in the title.
	 */
	private String devicename;
	/**
	 * Key for every database query and for the HTTP delete request, and passed to child screens;
	 * it is set only from the intent.
	 */
	private String devicemac;
	private int devicetype;
	private int devicestatus;
	/**
	 * Stored project value; 1 and 2 choose between the two sets of player and album screens in
	 * onClick.
	 */
	private int deviceproject;
	private int deviceplace;
	private String deviceip;
	/**
	 * Device ID forwarded to the player, album and basic-setting screens.
	 */
	private String devicedid;
	private String deviceusername;
	private String devicepassword;
	private int deviceonline;
	private int deviceversioncode;
	private String devicerouterssid;
	
	private Database mdatabase;
	/**
	 * placenamelist and placetypelist are filled together from the place_type table, so the same
	 * index gives a name and its type.
	 */
	private ArrayList<String> placenamelist;
	private ArrayList<Integer> placetypelist;

	private TextView titletext;
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private ImageButton playerbtn;
	private ImageButton photoalbumbtn;
	private ImageButton videoalbumbtn;
	private ImageView newlabel;
	/**
	 * Null until the edit popup is first shown; each show replaces it with a new window, and
	 * callbacks check it for null before dismissing.
	 */
	private PopupWindow popupWindow = null;
	
	/**
	 * Source of the shared account type that decides whether settings and deletion are allowed.
	 */
	private SystemManager sysManager;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_ipcamera_control);

		// Without new-camera support the screen shows a toast and returns, leaving the layout with
		// no click listeners, no device data and no GlnkClient listener.
		if(!BaseApplication.isSupportNewCamera){
			Toast.makeText(this,
					getResources().getString(
							R.string.device_ipcamera_neye_phone_not_support),
					Toast.LENGTH_LONG).show();
			return;
		}
		
		// Order matters here: the database query needs the MAC from the intent, and initView needs
		// the name loaded from the database for the title.
		getIntentExtra();
		initDatabase();
		initSystemManager();
		
		initView();
		
		initNeye();
	}

	private void initNeye(){
		// Registers this activity as GlnkClient's device-status listener; onDevFunInfo forwards
		// function info to VersionManager, which is handed this context first.
		VersionManager.getInstance().setContext(this);
		GlnkClient.getInstance().setOnDeviceStatusChangedListener(this);
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.device_ipcamera_control_back_btn:
			finish();
			break;
		case R.id.device_ipcamera_control_edit_button_layout:
			startPopUpWindow();
			break;
		case R.id.device_ipcamera_control_player_btn:
			intent = new Intent();
			if(deviceproject == 1){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraPlayerNewActivity.class);
			}else if(deviceproject == 2){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraPlayerNewNeyeActivity.class);
			}
			// The player receives MAC, device ID and the stored credentials; the photo album gets
			// only the ID, and the video album gets the ID and MAC.
			intent.putExtra("device_mac", devicemac);
			intent.putExtra("ipcamera_player_did", devicedid);
			intent.putExtra("ipcamera_player_username", deviceusername);
			intent.putExtra("ipcamera_player_password", devicepassword);
			startActivity(intent);
			break;
		case R.id.device_ipcamera_control_photo_album_btn:
			intent = new Intent();
			if(deviceproject == 1){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraImageListActivity.class);
			}else if(deviceproject == 2){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraImageListNeyeActivity.class);
			}
			intent.putExtra("ipcamera_player_did", devicedid);
			startActivity(intent);
			break;
		case R.id.device_ipcamera_control_video_album_btn:
			intent = new Intent();
			if(deviceproject == 1){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraVideoListActivity.class);
			}else if(deviceproject == 2){
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceIPCameraVideoListNeyeActivity.class);
			}
			intent.putExtra("ipcamera_player_did", devicedid);
			intent.putExtra("device_mac", devicemac);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Each view is null-checked before use, so a layout lacking an ID just leaves that control
	 * without a listener.
	 */
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.device_ipcamera_control_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout) findViewById(R.id.device_ipcamera_control_edit_button_layout);
		if(editbtnlayout != null){
			editbtnlayout.setOnClickListener(this);
		}
		
		newlabel = (ImageView) findViewById(R.id.device_ipcamera_control_edit_new_label);
		if(newlabel != null){
			// checkFirmwareVersion returns false, so the new-version marker is hidden.
			if(checkFirmwareVersion()){
				newlabel.setVisibility(View.VISIBLE);
			}else{
				newlabel.setVisibility(View.GONE);
			}
		}
		
		titletext = (TextView) findViewById(R.id.device_ipcamera_control_title);
		if(titletext != null){
			// devicename must be non-null here; it comes from the intent extra or from the
			// database row.
			titletext.setText(devicename.toUpperCase());
		}
		
		playerbtn = (ImageButton) findViewById(R.id.device_ipcamera_control_player_btn);
		if(playerbtn != null){
			playerbtn.setOnClickListener(this);
		}
		
		photoalbumbtn = (ImageButton) findViewById(R.id.device_ipcamera_control_photo_album_btn);
		if(photoalbumbtn != null){
			photoalbumbtn.setOnClickListener(this);
		}
		
		videoalbumbtn = (ImageButton) findViewById(R.id.device_ipcamera_control_video_album_btn);
		if(videoalbumbtn != null){
			videoalbumbtn.setOnClickListener(this);
		}
		
	}

	/**
	 * Reads only the name and the MAC; every other device field comes from the database.
	 */
	private void getIntentExtra() {
		Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
	}

	private void initDatabase() {
		mdatabase = new Database(this);
		getLocalDatabase();
	}

	/**
	 * Opens the database, reads the first ipcamera_control_device row whose mac equals devicemac,
	 * then loads every place_type row and closes the database. If no row matches, the device
	 * fields keep their defaults (null or 0) and devicename keeps the intent value.
	 */
	private void getLocalDatabase() {
		mdatabase.open();
		String[] column1 = { "name", "type", "project", "place", "ip", "status", "did", "username", "password"
				, "online", "push", "rssi", "rssid", "software_version", "version_code"};
		// Only the first matching row is used; any further rows for the same MAC are ignored.
		Cursor c1 = mdatabase.queryData("ipcamera_control_device", column1, "mac", devicemac);
		if (c1.moveToFirst()) {
			devicename = c1.getString(c1.getColumnIndex("name"));
			devicetype = c1.getInt(c1.getColumnIndex("type"));
			deviceproject = c1.getInt(c1.getColumnIndex("project"));
			deviceplace = c1.getInt(c1.getColumnIndex("place"));
			deviceip = c1.getString(c1.getColumnIndex("ip"));
			devicestatus = c1.getInt(c1.getColumnIndex("status"));
			devicedid = c1.getString(c1.getColumnIndex("did"));
			deviceusername = c1.getString(c1.getColumnIndex("username"));
			devicepassword = c1.getString(c1.getColumnIndex("password"));
			deviceonline = c1.getInt(c1.getColumnIndex("online"));
			devicerouterssid = c1.getString(c1.getColumnIndex("rssid"));
			deviceversioncode = c1.getInt(c1.getColumnIndex("version_code"));
		}
		placenamelist = new ArrayList<String>();
		placetypelist = new ArrayList<Integer>();
		String[] column2 = { "place_name", "place_type" };
		Cursor c2 = mdatabase.queryData("place_type", column2);
		// moveToFirst guards against an empty table; the loop then visits positions 0 to
		// getCount()-1, so three rows give indexes 0, 1 and 2 in both lists.
		if (c2.moveToFirst()) {
			for (int i = 0; i < c2.getCount(); i++) {
				c2.moveToPosition(i);
				String placename = c2
						.getString(c2.getColumnIndex("place_name"));
				int placetype = c2.getInt(c2.getColumnIndex("place_type"));
				placenamelist.add(placename);
				placetypelist.add(placetype);
			}
		}
		mdatabase.close();
	}

	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	/**
	 * Rereads only the name column for devicemac and redraws the title; if no row is found, the
	 * title keeps the previous name.
	 */
	private void refreshDeviceName(){
		mdatabase.open();
		Cursor c = mdatabase.queryData("ipcamera_control_device", "name", "mac", devicemac);
		if (c.moveToFirst()) {
			devicename = c.getString(c.getColumnIndex("name"));
		}
		mdatabase.close();
		titletext.setText(devicename.toUpperCase());
	}
	
	/**
	 * Repeats the marker logic of initView; with checkFirmwareVersion returning false, it hides
	 * the marker.
	 */
	private void refreshFirmwareVersion(){
		if(checkFirmwareVersion()){
			newlabel.setVisibility(View.VISIBLE);
		}else{
			newlabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Inflates a new copy of the activity layout and hands it to showPopUpWindow as the view
	 * passed to showAtLocation.
	 */
	private void startPopUpWindow() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);   
		View view = inflater.inflate(R.layout.activity_device_ipcamera_control, null);      
		showPopUpWindow(view);
	}

	private void showPopUpWindow(final View mRootView) {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
		// The popup fills the screen and is focusable, so it takes key and touch input while open.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's own views.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
        	public boolean onTouch(View v, MotionEvent event) {
        		return false;
        	}
        });
        // A background drawable together with outside-touchable lets a touch outside the content
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
        popupWindow.setOutsideTouchable(true);
        // The spare area around the menu items closes the popup when tapped.
        LinearLayout popSpace = (LinearLayout) view.findViewById(R.id.device_edit_pop_space);
        popSpace.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();				
			}
		});
        RelativeLayout devicesetting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_basic_setting);
        devicesetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Account type 0 may open basic settings; type 1 gets a warning whose OK also
				// closes the popup; any other value does nothing.
				if(sysManager.getSharedAccountType() == 0){
					Intent intent = new Intent();
					intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceBasicSettingActivity.class);
					intent.putExtra("device_mac", devicemac);
					intent.putExtra("device_type", devicetype);
					intent.putExtra("device_project", deviceproject);
					intent.putExtra("ipcamera_player_did", devicedid);
					// Request code 115 makes onActivityResult refresh the name and the firmware
					// marker.
					startActivityForResult(intent, 115);
				}else if(sysManager.getSharedAccountType() == 1){
					final CustomDialog deletecustomdialog = new CustomDialog(DeviceIPCameraControlNeyeActivity.this);
					deletecustomdialog.setTitle(R.string.custom_dialog_warn_title_text);
					deletecustomdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
					deletecustomdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog customDialog) {
							customDialog.dismiss();	
							popupWindow.dismiss();
						}
					});
					deletecustomdialog.setCanceledOnTouchOutside(false);
					deletecustomdialog.show();
				}
			}
		});
        // Uses the same firmware check as the main marker, so this row is hidden as well.
        RelativeLayout version = (RelativeLayout)view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if(version != null){
			if(checkFirmwareVersion()){
				version.setVisibility(View.VISIBLE);
			}else{
				version.setVisibility(View.GONE);
			}
		}
        // Advanced setting is styled with the normal background and the disabled text colour, and
        // no click listener is set on it here.
        RelativeLayout advancesetting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_advanced_setting);
        advancesetting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
        TextView advancesettingtext = (TextView)view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
        advancesettingtext.setTextColor(this.getResources().getColor(R.color.base_text_disable));
        RelativeLayout deviceinformation = (RelativeLayout) view.findViewById(R.id.device_edit_pop_device_information);
        deviceinformation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(DeviceIPCameraControlNeyeActivity.this, DeviceInformationActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("device_type", devicetype);
				intent.putExtra("device_project", deviceproject);
				// Request code 116 only dismisses the popup on return.
				startActivityForResult(intent, 116);
			}
		});
        RelativeLayout deletedevice = (RelativeLayout) view.findViewById(R.id.device_edit_pop_delete_device);   
        deletedevice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Follows the same account-type rule as basic settings: type 0 goes on to the
				// delete confirmation, type 1 gets a warning.
				if(sysManager.getSharedAccountType() == 0){
					deleteSwitchDevice();
				}else if(sysManager.getSharedAccountType() == 1){
					final CustomDialog deletecustomdialog = new CustomDialog(DeviceIPCameraControlNeyeActivity.this);
					deletecustomdialog.setTitle(R.string.custom_dialog_warn_title_text);
					deletecustomdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
					deletecustomdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog customDialog) {
							customDialog.dismiss();	
							popupWindow.dismiss();
						}
					});
					deletecustomdialog.setCanceledOnTouchOutside(false);
					deletecustomdialog.show();
				}
			}
		});
		popupWindow.showAtLocation(mRootView, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Builds a confirmation whose message places the device name between two string resources. OK
	 * starts the HTTP delete for devicemac and leaves the popup open until the device-list reload
	 * completes; Cancel closes both the dialog and the popup.
	 */
	private void deleteSwitchDevice(){
		final CustomDialog deletecustomdialog = new CustomDialog(DeviceIPCameraControlNeyeActivity.this);
		deletecustomdialog.setTitle(R.string.custom_dialog_warn_title_text);
		deletecustomdialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device)
				+ devicename
				+ getResources().getString(R.string.device_list_dialog_delete_device_continue));
		deletecustomdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog customDialog) {
				customDialog.dismiss();
				HTTPDeleteDevice deletedevice = new HTTPDeleteDevice(DeviceIPCameraControlNeyeActivity.this,devicemac);
				deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				deletedevice.startHTTPDeleteDevice();
			}
		});
		deletecustomdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
			@Override
			public void onClick(CustomDialog customDialog) {
				customDialog.dismiss();
				popupWindow.dismiss();
			}
		});
		deletecustomdialog.setCanceledOnTouchOutside(false);
		deletecustomdialog.show();
	}
	
	/**
	 * Once the delete finishes, reloads the full device list, passing the current connection type
	 * from NetworkDetector.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener(){
		@Override
		public void onHttpDeleteDeviceFinish() {
			HTTPGetAllDevices getalldevice = new HTTPGetAllDevices(DeviceIPCameraControlNeyeActivity.this);
			getalldevice.setHTTPGetAllDevicesListener(getalldevicelistener);
			getalldevice.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceIPCameraControlNeyeActivity.this));
		}
	};
	
	/**
	 * Success and the no-device case both close the popup and finish the screen; on failure
	 * nothing happens, so the popup and the screen stay open.
	 */
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener(){
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> getalldevicelist) {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			finish();
		}
		@Override
		public void onHttpGetAllDevicesFailed() {
		}
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			finish();
		}		
	};
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 115) {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		} else if (requestCode == 117){
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		} else if (requestCode == 116) {
			if(popupWindow != null){
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * The GlnkClient callbacks below only log through MainDefine.LOGE, except onDevFunInfo, which
	 * also stores the function info.
	 */
	@Override
	public void onChanged(String gid, int status) {
		MainDefine.LOGE(TAG, "onChanged: gid:" + gid + " ,status:" + status);
	}

	@Override
	public void onPushSvrInfo(String gid, String sPushIp, int nPushPort) {
		MainDefine.LOGE(TAG, "onPushSvrInfo gid,sPushIp,nPushPort:" + gid + "," + sPushIp + "," + nPushPort);
	}

	@Override
	public void onDevFunInfo(String gid, String sDevFunInfo) {
		MainDefine.LOGE(TAG, "onDevFunInfo gid,sDevFunInfo:" + gid + ",sDevFunInfo," + sDevFunInfo);
		// Stores the function string against the device ID in the shared VersionManager instance.
		VersionManager.getInstance().addDevFun(gid, sDevFunInfo);
	}

	@Override
	public void onDevNewLbs(String gid, int lbs) {
		MainDefine.LOGE(TAG, "onDevNewLbs arg0,arg1:" + gid + "," + lbs);
	}

	@Override
	public void onDevStVersion(String gid, int version) {
		MainDefine.LOGE(TAG, "onDevStVersion s,i:" + gid + "," + version);
	}

	@Override
	public void onStAuthResult(String sResult) {
		MainDefine.LOGE(TAG, "onStAuthResult:" + sResult);
	}

	@Override
	public void onStDevList(String sGid, String sVas) {
		MainDefine.LOGE(TAG, "onStDevList sGid,sVas:" + sGid + "," +sVas);
	}

	@Override
	public void onDevVersion(String gid, String version) {
		MainDefine.LOGE(TAG, "onDevVersion s,s1: " + gid + "," +version);
	}

	@Override
	public void onDevLbsSvrTimeStamp(String gid, int timeStamp) {
		MainDefine.LOGE(TAG, "onDevLbsSvrTimeStamp s,i: " + gid + "," +timeStamp);
	}

	@Override
	public void onDevDoorDellWebDomain(String gid, String webDomain, int port) {
		MainDefine.LOGE(TAG, "onDevDoorDellWebDomain s,s1,i: " + gid + "," +webDomain + "," + port);
	}
	
	/**
	 * Returns false unconditionally, so every new-version marker on this screen and in the popup
	 * is hidden.
	 */
	private boolean checkFirmwareVersion(){
		return false;
	}

}
