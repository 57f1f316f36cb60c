/*
 * Lets the user pick how to add a device and starts the matching screen, passing on the
 * "active_devices" list that arrived in its own intent. Taps on the rows go through onClick. The
 * IP-camera row opens a bottom menu whose choice leads either to a separate camera flow or to the
 * QR scanner, which needs camera permission first. The scanner can be started from two places:
 * directly from the menu when permission is already granted, or from onRequestPermissionsResult
 * after the system prompt. Both read the shared position and permissionReady fields.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnIconChangeCallBack;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.style.MaterialStyle;
import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.EspTouchActivity;
import com.cydeno.smarteye_neye.ui.DeviceIPCameraVoiceConfigNeyeOneActivity;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.HashMap;

import zxing.CaptureActivity;

public class AddDeviceMethodActivity extends BaseUI implements View.OnClickListener {
	
	/**
	 * Device list handed in by the caller and passed on unchanged as the "active_devices" extra to
	 * every screen started here except the Wi-Fi picker.
	 */
	private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();
	
	private ImageButton backbtn;
	
	private RelativeLayout onekeyconfigure;
	
	private RelativeLayout ipconekeyconfigure;
	
	private RelativeLayout lansearchdevice;
	
	private RelativeLayout blueSearchDevice;
	
	/**
	 * Request code that ties the camera permission prompt to the branch in
	 * onRequestPermissionsResult that starts the scanner.
	 */
	private static final int REQUEST_CAMERA = 22;
	
	/**
	 * Each entry maps SPARSE_DEVICE_TYPE to the shared bytes array and SPARSE_DEVICE_MAC to a
	 * label. initData fills it with the same three labels the bottom menu shows.
	 */
	private ArrayList<SparseArray<Object>> devicelist = new ArrayList<>();
	public static final int SPARSE_DEVICE_TYPE = 0;
	public static final int SPARSE_DEVICE_MAC = 1;
	byte []bytes = {0x00, 0x08};
	
	/**
	 * Set by checkAndRequestPermission and by onRequestPermissionsResult. The menu handler reads
	 * it right after the check, so it is true there only when permission was already granted.
	 */
	private boolean permissionReady = false;
	
	/**
	 * Menu index chosen last. It is kept in a field so the permission callback can send the same
	 * CameraType the user picked.
	 */
	int position = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device_method);
		// Overwrites the empty default list. If the caller sent no such extra, this becomes null,
		// and null is what gets passed on.
		activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
		initView();
		initData();
	}
	
	private void initData() {
		SparseArray<Object> array = new SparseArray<>();
		array.put(SPARSE_DEVICE_TYPE, bytes);
		array.put(SPARSE_DEVICE_MAC, "WY01");
		devicelist.add(array);
		
		SparseArray<Object> array1 = new SparseArray<>();
		array1.put(SPARSE_DEVICE_TYPE, bytes);
		array1.put(SPARSE_DEVICE_MAC, "WY02");
		devicelist.add(array1);
		
		SparseArray<Object> array2 = new SparseArray<>();
		array2.put(SPARSE_DEVICE_TYPE, bytes);
		array2.put(SPARSE_DEVICE_MAC, "WY03 / WY04 / WY05");
		devicelist.add(array2);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.add_device_method_one_key_configure_layout:
				Intent intent = new Intent();
				intent.putExtra("active_devices", activeDevices);
				intent.setClass(this, EspTouchActivity.class);
				startActivity(intent);
				break;
			case R.id.add_device_method_ipc_one_key_configure_layout:
				// The camera model is chosen in a menu instead of being launched directly; see
				// showDialogX.
				showDialogX();
				break;
			case R.id.add_device_method_lan_search_device_layout:
				Intent intent1 = new Intent();
				intent1.putExtra("active_devices", activeDevices);
				intent1.setClass(this, LanSearchWaitingActivity.class);
				startActivity(intent1);
				break;
			case R.id.add_device_method_bluetooth_search_device_layout:
				Intent intent2 = new Intent();
				intent2.putExtra("active_devices", activeDevices);
				intent2.setClass(this, AddDeviceBlueListActivity.class);
				startActivity(intent2);
				break;
			
			case R.id.add_device_method_back:
				finish();
				break;
			case R.id.ap_config:
				Intent pwintent = new Intent();
				pwintent.setClass(this, ChooseWifiActivity.class);
				startActivity(pwintent);
				break;
			default:
				break;
		}
	}
	
	private void showDialogX(){
		// Sets the library-wide style, so every DialogX dialog shown later in the app also uses
		// the Material look.
		DialogX.globalStyle = new MaterialStyle();
			BottomMenu.show(new String[]{"WY01", "WY02", "WY03 / WY04 / WY05"}).setMessage(getString(R.string.camera_type)).setOnIconChangeCallBack(new OnIconChangeCallBack() {
					@Override
					public int getIcon(BaseDialog baseDialog, int index, String menuText) {
						return R.drawable.device_icon_ipcamera;
					}
				})
				.setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
					@Override
					public boolean onClick(BottomMenu dialog, CharSequence text, int which) {
						// Indexes 0 and 1 share the default branch and go to the QR scanner. Index
						// 2, the third label, goes to the voice-config flow or to a not-supported
						// notice.
						switch (which) {
							case 0:
							case 1:
							default:
								position = which;
								checkAndRequestPermission();
								// When permission is missing, nothing starts here. The dialog from
								// checkAndRequestPermission leads to onRequestPermissionsResult,
								// which starts the scanner with the saved position.
								if (permissionReady) {
									Intent intent = new Intent();
									intent.setClass(AddDeviceMethodActivity.this, CaptureActivity.class);
									intent.putExtra("CameraType", position);
									intent.putExtra("active_devices", activeDevices);
									startActivity(intent);
									overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
								}
								break;
							case 2:
								// A flag held by BaseApplication decides whether this phone can
								// use the third camera type. Otherwise a warning is shown that an
								// outside tap won't close.
								if (BaseApplication.isSupportNewCamera) {
									Intent intent1 = new Intent();
									intent1.setClass(AddDeviceMethodActivity.this, DeviceIPCameraVoiceConfigNeyeOneActivity.class);
									intent1.putExtra("active_devices", activeDevices);
									startActivity(intent1);
									overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
								} else {
									CustomDialog customDialog;
									customDialog = new CustomDialog(AddDeviceMethodActivity.this);
									customDialog.setTitle(getResources()
													.getString(R.string.custom_dialog_warn_title_text));
									customDialog.setMessage(getResources()
											.getString(R.string.device_ipcamera_neye_phone_not_support));
									customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
												@Override
												public void onClick(CustomDialog dialog) {
													dialog.dismiss();
												}
											});
									customDialog.setCanceledOnTouchOutside(false);
									customDialog.show();
								}
								break;
						}
						return false;
					}
				});
	}
	
	
	private void checkAndRequestPermission() {
		StateResult result = PermissionsXK.checkPermissionForCamera(this);
		// When permission is not granted, result.message is shown first, and CAMERA is requested
		// only after the user taps OK. The back key can't dismiss this dialog.
		if (!result.permissionGranted) {
			permissionReady = false;
			new AlertDialog.Builder(this)
					.setTitle(R.string.esptouch1_location_permission_title)
					.setMessage(result.message)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, (dialog, which) -> {
						dialog.dismiss();
						ActivityCompat.requestPermissions(AddDeviceMethodActivity.this
								, new String[]{Manifest.permission.CAMERA},
								REQUEST_CAMERA);
					})
					.show();
		} else {
			permissionReady = true;
		}
	}
	
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.add_device_method_back);
		if (null != backbtn) {
			backbtn.setOnClickListener(this);
		}
		
		onekeyconfigure = (RelativeLayout) findViewById(R.id.add_device_method_one_key_configure_layout);
		if (null != onekeyconfigure) {
			onekeyconfigure.setOnClickListener(this);
		}
		ipconekeyconfigure = (RelativeLayout) findViewById(R.id.add_device_method_ipc_one_key_configure_layout);
		if (null != ipconekeyconfigure) {
			ipconekeyconfigure.setOnClickListener(this);
		}
		lansearchdevice = (RelativeLayout) findViewById(R.id.add_device_method_lan_search_device_layout);
		if (null != lansearchdevice) {
			lansearchdevice.setOnClickListener(this);
		}
		blueSearchDevice = (RelativeLayout) findViewById(R.id.add_device_method_bluetooth_search_device_layout);
		if (null != blueSearchDevice) {
			blueSearchDevice.setOnClickListener(this);
		}
		((RelativeLayout) findViewById(R.id.ap_config)).setOnClickListener(this);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_CAMERA:
				permissionReady = true;
				// Any denied entry clears the flag. For example, one permission with
				// PERMISSION_DENIED leaves it false, and no scanner starts.
				for (int i = 0; i < permissions.length; i++) {
					if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
						permissionReady = false;
					}
				}
				if (permissionReady) {
					Intent intent = new Intent();
					intent.setClass(this, CaptureActivity.class);
					intent.putExtra("CameraType", position);
					intent.putExtra("active_devices", activeDevices);
					startActivity(intent);
					overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
				}
				break;
		}
	}
}
