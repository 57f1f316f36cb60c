/*
 * Collects Wi-Fi credentials for a Bluetooth device picked on an earlier screen and passes them to
 * BlueWaitingActivity. onCreate reads the BluetoothDevice extra, builds the views, asks for
 * location permission and subscribes to app broadcasts. Those broadcasts, onResume and a granted
 * permission each re-run onWifiChanged, which fills in the SSID, restores a stored password and
 * enables the confirm button when Wi-Fi is connected. The activity also holds helpers that add or
 * remove a device row chosen by a parsed UDP package's type bytes, an HTTP report whose failure
 * callback rolls the row back, and builders for UDP status and information requests.
 */
package com.cydeno.smartconfig.ui;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.smartconfig.esptouch.IEsptouchListener;
import com.cydeno.smartconfig.esptouch.IEsptouchResult;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every registered view (back button, confirm button, password eye and message text) reports to
 * the single onClick below, which dispatches by view id.
 */
public class AddDeviceBlueConfigActivity extends EspTouchActivityAbs implements View.OnClickListener {
	private static final String TAG = "AddDeviceBlueConfig";

	/**
	 * Created in onCreate. At confirm time it supplies the BSSID, phone IP and phone MAC.
	 */
	private EspWifiAdminSimple mWifiAdmin;
	private EditText mTvApSsid;
	private EditText mEdtApPassword;
	private Switch mSwitchIsSsidHidden;
	private Spinner mSpinnerTaskCount;

	/**
	 * mSsid, mBssid and mSsidBytes are overwritten from the latest StateResult each time
	 * onWifiChanged runs.
	 */
	private String mSsid;
	private String mBssid;
	private byte[] mSsidBytes;
	/**
	 * Tracks whether the password field shows plain text. It starts false, which matches the
	 * masked input type that initView leaves on the field.
	 */
	private boolean isShowWifiPassword = false;
	private ImageButton backbtn;
	private ImageView wifipasswordshow;
	private Button mBtnConfirm;
	private SystemManager sysManager;
	private Database mDatabase;

	private SmartConfigureHandler smartconfighandler;
	private UDPPackageParse informationpackge;
	private UDPPackageBinder infoPackage;
	private boolean receiveflag = false;
	/**
	 * Reset to 0 by udpSendGetDeviceInformation before each new information request.
	 */
	private int resendtimes = 0;
	private boolean waitflag;
	/**
	 * Target MAC written into both UDP request packages. deviceip is the destination address, and
	 * both must be set before either request method runs.
	 */
	private byte[] devicemac;
	private int devicetype;
	private String deviceip;
	private String informationhostip;
	private UDPRequest infoRequest;
	private UDPRequest statusRequest;
	private UDPPackageBinder statusPackage;
	/**
	 * The SEND_TIMES and SEND_HOLDTIME pairs are passed unchanged as the last two arguments of
	 * UDPRequest.startUDPRequestData.
	 */
	public static final int GET_DEVICE_STATUS_SEND_TIMES = 1;
	public static final int GET_DEVICE_STATUS_SEND_HOLDTIME = 3;
	public static final int GET_DEVICE_INFO_SEND_TIMES = 1;
	public static final int GET_DEVICE_INFO_RESEND_TIMES = 3;
	public static final int GET_DEVICE_INFO_SEND_HOLDTIME = 3;
	public static final int DEVICE_PROJECT_INDEX = 0;
	public static final int DEVICE_TYPE_INDEX = 1; // 根据包文，0-1字节代表设备类型
	/**
	 * Read by the HTTP failure listener to delete the device that was just added. The listener
	 * uses these fields, not the arguments given to reportAddNewDevice.
	 */
	private UDPPackageParse addrecvpackge;
	private String addhostip;

	private boolean httpflag = false;
	private JSONParser jsonparser = new JSONParser();
	/**
	 * Replaced in getIntentExtra by the "active_devices" extra, which is null if the caller sent
	 * none, and forwarded unchanged on confirm.
	 */
	private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<HashMap<String, Object>>();
	private String httpdevicemac;
	private byte httpdevicetype;
	private byte httpdeviceproject;
	private String deviceName;
	private String deviceBleMac;
	/**
	 * Shows the Wi-Fi or permission status. Tapping it opens settings through onClick.
	 */
	private TextView tv_message;
	boolean islocation = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_device_blue_config);
		MainDefine.LOGE("==================================");

		// Steps run in dependency order. The database and SystemManager must exist before
		// initView, because initView calls sysManager.getSharedCurrentAccount. The views must
		// exist before checkAndRequestPermission and the broadcast observer, because both end up
		// writing to tv_message and mBtnConfirm.
		mWifiAdmin = new EspWifiAdminSimple(this);
		getIntentExtra();
		initDatabase();
		initSystemManager();
		initView();
		initSpinner();
		checkAndRequestPermission();
		// Any broadcast seen by the application re-reads the Wi-Fi state, so the form follows
		// network changes while the screen is open.
		BaseApplication.getInstance().observeBroadcast(this, broadcast -> {
			Log.d(TAG, "onCreate: Broadcast=" + broadcast);
			onWifiChanged();
		});
	}

	/**
	 * Request code matched in onRequestPermissionsResult so that results from other requests are
	 * ignored.
	 */
	private static final int REQUEST_PERMISSION = 0x01;

	/**
	 * Does nothing when location permission is already granted. Otherwise it shows a dialog that
	 * cannot be cancelled, so the user must tap OK. That click copies the explanation into
	 * tv_message and, on API 23 and above, asks for fine location. Older versions get no runtime
	 * request.
	 */
	private void checkAndRequestPermission() {
		StateResult stateResult = PermissionsXK.checkPermissionForLocation(this);
		if (!stateResult.permissionGranted) {
			new AlertDialog.Builder(this).setTitle(R.string.esptouch1_location_permission_title)
					.setMessage(stateResult.message).setCancelable(false)
					.setPositiveButton(android.R.string.ok,
							(dialog, which) -> {
								dialog.dismiss();
								tv_message.setText(stateResult.message);
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									ActivityCompat.requestPermissions(this,
											new String[]{
													Manifest.permission.ACCESS_FINE_LOCATION},
											REQUEST_PERMISSION);
								}
							}).show();
		}
	}

	/**
	 * Re-reads the connection and refreshes the form. The confirm button is enabled whenever Wi-Fi
	 * is connected, even on a 5 GHz network, where only the message changes. The password is
	 * restored only when the current SSID equals the SSID saved on the last confirm. A different
	 * or null SSID clears the field, which also discards any text the user typed.
	 */
	private void onWifiChanged() {
		StateResult stateResult = check();
		mSsid = stateResult.ssid;
		mSsidBytes = stateResult.ssidBytes;
		mBssid = stateResult.bssid;
		CharSequence message = stateResult.message;
		boolean apSsidValid = false;
		if (stateResult.wifiConnected) {
			apSsidValid = true;
			if (stateResult.is5G) {
				message = getString(R.string.esptouch1_wifi_5g_message);
			}
		}
		mTvApSsid.setText(mSsid);
		String sharedwifissid = sysManager.getWifiSSID();
		if (mSsid != null) {
			if (mSsid.equals(sharedwifissid)) {
				String sharedwifipassword = sysManager.getWifiPassword();
				mEdtApPassword.setText(sharedwifipassword);
			} else {
				mEdtApPassword.setText("");
			}
		} else {
			mEdtApPassword.setText("");
		}
		tv_message.setText(message);
		mBtnConfirm.setEnabled(apSsidValid);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * The grant counts only if every returned result is PERMISSION_GRANTED. An empty result array,
	 * as Android returns when the request is interrupted, leaves granted true, so onWifiChanged
	 * still runs and shows the real state.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_PERMISSION) {
			boolean granted = true;
			for (int index = 0; index < permissions.length; ++index) {
				if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
					granted = false;
				}
			}
			if (granted) {
				onWifiChanged();
			} else {
				mBtnConfirm.setEnabled(false);
			}
		}
	}

	/**
	 * Runs up to three checks in order: permission, then location service, then Wi-Fi. It returns
	 * the first result that fails. The flags copied onto each later result record that the earlier
	 * checks passed, so callers can read one StateResult. Below API 23, wifiManager stays null and
	 * is passed to checkWifi as null.
	 */
	private StateResult check() {
		Context applicationContext = getApplicationContext();
		WifiManager wifiManager = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			wifiManager = (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
		}
		// check wifi state && location permission
		StateResult stateResult = PermissionsXK.checkPermission(this);
		if (!stateResult.permissionGranted) {
			return stateResult;
		}

		stateResult = PermissionsXK.checkLocation(this);
		stateResult.permissionGranted = true;
		if (stateResult.locationRequirement) {
			return stateResult;
		}

		stateResult = PermissionsXK.checkWifi(this, wifiManager);
		stateResult.permissionGranted = true;
		stateResult.locationRequirement = false;

		return stateResult;
	}

	/**
	 * Prefilled by initView into the password field for three specific account numbers.
	 */
	private static final String DEFAULT_PASSWORD = "WIFI_PASSWORD_PLACEHOLDER";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.esptouch_smart_config_confirm_btn:
			String apSsid = mTvApSsid.getText().toString();
			String apPassword = mEdtApPassword.getText().toString();
			String apBssid = mWifiAdmin.getWifiConnectedBssid();
			Boolean isSsidHidden = mSwitchIsSsidHidden.isChecked();
			String taskResultCountStr = Integer.toString(mSpinnerTaskCount.getSelectedItemPosition());
			boolean isSsidHiddenBoolean = isSsidHidden.booleanValue();
			// "<unknown ssid>" is the value Android's WifiManager reports when it cannot read the
			// SSID, often without location permission. It is rejected like an empty field.
			if (apSsid.equals("") || apSsid.equals("<unknown ssid>")) {
				CustomDialog customDialog = new CustomDialog(this);
				customDialog.setTitle(R.string.custom_dialog_warn_title_text);
				customDialog.setMessage(R.string.esptouch_smart_config_dialog_get_ssid_failed_message);
				customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
						new OnOKCustomDialogListener() {
							@Override
							public void onClick(CustomDialog customDialog) {
								customDialog.dismiss();
							}
						});
				customDialog.setCanceledOnTouchOutside(false);
				customDialog.show();
				// Returning here keeps the activity open and stores nothing, so the user can fix
				// the SSID and try again.
				return;
			}
			// Stores the SSID and password pair. onWifiChanged later restores this password when
			// the phone is back on the same SSID.
			sysManager.setWifiSSID_PASSWORD(apSsid, apPassword);
			Intent confirmbtnintent = new Intent();
			confirmbtnintent.putExtra("add_device_ap_ssid", apSsid);
			confirmbtnintent.putExtra("add_device_ap_password", apPassword);
			confirmbtnintent.putExtra("active_devices", activeDevices);

			// Phone address values from EspWifiAdminSimple, sent along so the waiting screen has
			// the app side of the pairing.
			String appip = mWifiAdmin.getIPAddress();
			String appmac = mWifiAdmin.getMacAddress();
			confirmbtnintent.putExtra("add_device_app_ip", appip);
			confirmbtnintent.putExtra("add_device_app_mac", appmac);
			confirmbtnintent.putExtra("add_device_ble_mac", deviceBleMac);
			MainDefine.LOGE(
					TAG, "confirm btn,apSsid=" + apSsid
							+ ";appIP=" + appip
							+ ";appMac=" + appmac
							+ ";deviceBleMac=" + deviceBleMac);
			confirmbtnintent.setClass(AddDeviceBlueConfigActivity.this, BlueWaitingActivity.class);
			startActivity(confirmbtnintent);

			// Finishing after startActivity removes this form from the back stack, so Back on the
			// waiting screen does not return here.
			this.finish();
			break;
		case R.id.esptouch_smart_config_back:
			finish();
			break;
		case R.id.esptouch_wifi_password_show_btn:
			// Flips between the masked and visible password variations and swaps the eye icon to
			// match. It then places the cursor after the last character so typing continues at the
			// end.
			if (isShowWifiPassword) {
				isShowWifiPassword = false;
				wifipasswordshow.setImageResource(R.drawable.login_icon_invisible);
				mEdtApPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				isShowWifiPassword = true;
				wifipasswordshow.setImageResource(R.drawable.login_icon_visible);
				mEdtApPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}
			mEdtApPassword.setSelection(mEdtApPassword.getText().length());
			break;
		case R.id.messageView:
			// Hands control to PermissionsXK.JumpToSettings so the user can change whatever the
			// status message reports.
			PermissionsXK.JumpToSettings(this);
			break;
		}
	}

	/**
	 * Refreshes on every return to the screen, because Wi-Fi, location or permissions may have
	 * changed while the user was in settings.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		onWifiChanged();
	}

	@Override
	protected String getEspTouchVersion() {
		return null;
	}

	/**
	 * Requires the BluetoothDevice.EXTRA_DEVICE extra. If it is missing, bleDeviceInfo is null and
	 * getAddress throws. The cast of "active_devices" is unchecked.
	 */
	private void getIntentExtra() {
		Intent intent = getIntent();
		BluetoothDevice bleDeviceInfo = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
		activeDevices = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("active_devices");
		deviceBleMac = bleDeviceInfo.getAddress();
		deviceName = bleDeviceInfo.getName();
		MainDefine.LOGE(TAG, "BluetoothDevice deviceBleMac= " + deviceBleMac + ";deviceName=" + deviceName);
	}

	private void initDatabase() {
		mDatabase = new Database(this);
	}

	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	/**
	 * Looks up the views and wires click listeners. Three account numbers get DEFAULT_PASSWORD in
	 * the field with a visible input type, and other accounts get a password transformation. The
	 * setInputType call at the end then sets the masked password type for every account, so the
	 * field always starts masked. This matches isShowWifiPassword being false.
	 */
	private void initView() {
		backbtn = (ImageButton) findViewById(R.id.esptouch_smart_config_back);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		mTvApSsid = findViewById(R.id.esptouch_smart_config_wifi_ssid);
		mEdtApPassword = findViewById(R.id.esptouch_smart_config_wifi_password);
		tv_message = findViewById(R.id.messageView);
		if (mEdtApPassword != null) {
			mEdtApPassword.setTypeface(Typeface.DEFAULT);
			if (sysManager.getSharedCurrentAccount().equals("10000000000")
					|| sysManager.getSharedCurrentAccount().equals("10000000001")
					|| sysManager.getSharedCurrentAccount().equals("10000000002")) {
				mEdtApPassword.setText(DEFAULT_PASSWORD);
				mEdtApPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			} else
				mEdtApPassword.setTransformationMethod(new PasswordTransformationMethod());
		}
		mBtnConfirm = findViewById(R.id.esptouch_smart_config_confirm_btn);
		if (mBtnConfirm != null) {
			mBtnConfirm.setOnClickListener(this);
		}
		mSwitchIsSsidHidden = findViewById(R.id.esptouch_smart_config_ssid_hidden_switch);
		wifipasswordshow = (ImageView) findViewById(R.id.esptouch_wifi_password_show_btn);

		mEdtApPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		wifipasswordshow.setOnClickListener(this);
		tv_message.setOnClickListener(this);
	}

	/**
	 * Copies the int resource array into Integer objects because ArrayAdapter needs objects.
	 * Selection 1 picks the second entry as the default, so the array needs at least two items.
	 */
	private void initSpinner() {
		mSpinnerTaskCount = findViewById(R.id.esptouch_smart_config_task_result_spinner);
		int[] counts = getResources().getIntArray(R.array.taskResultCount);
		Integer[] countInteger = new Integer[counts.length];
		for (int i = 0; i < countInteger.length; i++) {
			countInteger[i] = counts[i];
		}
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1,
				countInteger);
		mSpinnerTaskCount.setAdapter(adapter);
		mSpinnerTaskCount.setSelection(1);
	}

	private void initHandler() {
		smartconfighandler = new SmartConfigureHandler();
	}

	/**
	 * Requires at least six MAC bytes and two type bytes. The MAC string joins the six bytes, each
	 * passed through DataManager.byteToStrHex, with colons between them. Type byte 1 picks the
	 * table, and for value 1 byte 0 picks the sub-kind. For example, type {1,1} inserts a gateway,
	 * {6,1} an RF converter and {x,5} a light. The default name joins the text for MAC bytes 4 and
	 * 5.
	 */
	private void addDeviceToDatabase(String Hostip, UDPPackageParse recvpackge) {
		byte[] recvdevicetype = recvpackge.getDeviceType();
		byte[] recvdevicemac = recvpackge.getSourceMac();
		byte[] recvdevicedata = recvpackge.getPackageData();

		String httpmac = (DataManager.byteToStrHex(recvdevicemac[0]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[1]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[2]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[3]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[4]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[5]));
		MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = " + httpmac);
		// An insert counts as successful only if the table's row count grows. An insert that adds
		// no row, such as a duplicate the database refuses, leaves flag false, and the place
		// counter is not touched.
		boolean flag = false;
		String devicename;
		mDatabase.open();
		switch (recvdevicetype[1]) {
		case 1:
			if (recvdevicetype[0] == 1) {
				long gatewayrows = mDatabase.queryTableRows("smart_gateway_device");
				devicename = "Gateway_" + DataManager.byteToStrHex(recvdevicemac[4]) + DataManager.byteToStrHex(recvdevicemac[5]);
				mDatabase.insertDeviceGatewayData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac,
						Hostip, 0, 0, 0, 0, "", "", "", 0, 0, "", 0, "", "", "", "", "", "", "", "", "", 0, 0,
						0, 1, 0, 0, "", 0xeb, "", "", "", 0, "");
				long gatewaynewrows = mDatabase.queryTableRows("smart_gateway_device");
				if (gatewaynewrows > gatewayrows) {
					flag = true;
				}
			} else if (recvdevicetype[0] == 5
					|| recvdevicetype[0] == 6
					|| recvdevicetype[0] == 7
					|| recvdevicetype[0] == 8
					|| recvdevicetype[0] == 9
					|| recvdevicetype[0] == 10
					|| recvdevicetype[0] == 11
					|| recvdevicetype[0] == 16
					|| recvdevicetype[0] == 17) {
				long rfconverterrows = mDatabase.queryTableRows("rf_converter_device");
				devicename = "RF_Converter_" + DataManager.byteToStrHex(recvdevicemac[4])
						+ DataManager
								.byteToStrHex(recvdevicemac[5]);
				mDatabase.insertDeviceRFConverterData(devicename, recvdevicetype[1], recvdevicetype[0], 0,
						httpmac, Hostip, 0, 1, 0, 0, "", 0xeb, "", "", "", 0, "", "");
				long rfconverterrownew = mDatabase.queryTableRows("rf_converter_device");
				if (rfconverterrownew > rfconverterrows) {
					flag = true;
				}
			}
			break;
		case 2:
			long doorrows = mDatabase.queryTableRows("door_control_device");
			devicename = "Door_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDeviceDoorData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac, Hostip,
					0, 0, 0, 0, 0xf, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1,
					0, 0, "", 0xeb, "", "", "", 0, "", 0, 0xf, 0);
			long doornewrows = mDatabase.queryTableRows("door_control_device");
			if (doornewrows > doorrows) {
				flag = true;
			}
			break;
		case 3:
			long windowrows = mDatabase.queryTableRows("window_control_device");
			devicename = "Window_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDeviceWindowData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac, Hostip,
					0, 0, 0, 0xf, 0, 0, 0, 1, 0, 0, "", 0xeb,
					"", "", "", 0, "");
			long windowsnewrows = mDatabase.queryTableRows("window_control_device");
			if (windowsnewrows > windowrows) {
				flag = true;
			}
			break;
		case 4:
			long curtainrows = mDatabase.queryTableRows("curtain_control_device");
			devicename = "Curtain_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDeviceCurtainData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac,
					Hostip, 0, 0, 0, 0xf, 0, 0, 0, 0, 1, 0, 0,
					"", 0xeb, "", "", "", 0, "");
			long curtainnewrows = mDatabase.queryTableRows("curtain_control_device");
			if (curtainnewrows > curtainrows) {
				flag = true;
			}
			break;
		case 5:
			long lightrows = mDatabase.queryTableRows("light_control_device");
			devicename = "Light_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDeviceLightData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac, Hostip,
					0, 100, 128, 255, 255, 255, 1, 1, 0, 0, "",
					0xeb, "", "", "", 0, "");
			long lightnewrows = mDatabase.queryTableRows("light_control_device");
			if (lightnewrows > lightrows) {
				flag = true;
			}
			break;
		case 6:
			long plugrows = mDatabase.queryTableRows("plug_control_device");
			devicename = "Plug_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDevicePlugData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac, Hostip, 0,
					-1, 2222, 10020,
					10022, 1, 0, 0, "",
					0xeb, "", "", "", 0, "");
			long plugnewrows = mDatabase.queryTableRows("plug_control_device");
			if (plugnewrows > plugrows) {
				flag = true;
			}
			break;
		case 7:
			long switchrows = mDatabase.queryTableRows("switch_control_device");
			devicename = "Switch_" + DataManager.byteToStrHex(recvdevicemac[4])
					+ DataManager.byteToStrHex(recvdevicemac[5]);
			mDatabase.insertDeviceSwitchData(devicename, recvdevicetype[1], recvdevicetype[0], 0, httpmac, Hostip,
					0, 1, -1, 0,
					0, 0, 0,
					1, 0, 0, "", 0xeb, "", "", "", 0, "");
			long switchnewrows = mDatabase.queryTableRows("switch_control_device");
			if (switchnewrows > switchrows) {
				flag = true;
			}
			break;
		// Unknown type bytes insert nothing. The database is only opened and closed.
		default:
			break;
		}
		// After a successful insert, device_number of the place_type row with id 0 goes up by one,
		// for example from 3 to 4. If that row is missing, moveToFirst is false and nothing
		// changes.
		if (flag) {

			byte zcdeviceplaceid = 0;
			Cursor cursor = mDatabase.queryData("place_type", "device_number",
					"place_type", zcdeviceplaceid);
			if (cursor.moveToFirst()) {
				int devicenumber = cursor.getInt(cursor.getColumnIndex("device_number"));
				devicenumber ++;

				ContentValues placevalues = new ContentValues();
				placevalues.put("device_number", devicenumber);
				mDatabase.updateData("place_type", placevalues,
						"place_type", String.valueOf(zcdeviceplaceid));
			}
		}

		mDatabase.close();
	}

	/**
	 * Reverses addDeviceToDatabase. It deletes by the same colon-joined MAC in the table chosen by
	 * the type bytes. The RF converter sub-kinds here also include 0x0c, 0x0d and 0x0f, which the
	 * add method does not list.
	 */
	private void deleteDeviceFromDatabase(String Hostip, UDPPackageParse recvpackge) {
		byte[] recvdevicetype = recvpackge.getDeviceType();
		byte[] recvdevicemac = recvpackge.getSourceMac();

		String httpmac = (DataManager.byteToStrHex(recvdevicemac[0]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[1]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[2]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[3]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[4]) + ":")
				+ (DataManager.byteToStrHex(recvdevicemac[5]));
		boolean flag = false;
		mDatabase.open();
		switch (recvdevicetype[1]) {
		case 1:
			if (recvdevicetype[0] == 1) {
				long temprow = mDatabase.queryTableRows("smart_gateway_device");
				mDatabase.deleteData("smart_gateway_device",
						"mac", httpmac);
				if ((mDatabase.queryTableRows("smart_gateway_device")) < temprow) {
					flag = true;
				}
			} else if (recvdevicetype[0] == 5
					|| recvdevicetype[0] == 6
					|| recvdevicetype[0] == 7
					|| recvdevicetype[0] == 8
					|| recvdevicetype[0] == 9
					|| recvdevicetype[0] == 0x0c
					|| recvdevicetype[0] == 0x0d || recvdevicetype[0] == 0x0f
					|| recvdevicetype[0] == 10
					|| recvdevicetype[0] == 11
					|| recvdevicetype[0] == 16
					|| recvdevicetype[0] == 17) {
				long temprow = mDatabase.queryTableRows("rf_converter_device");
				mDatabase.deleteData("rf_converter_device",
						"mac", httpmac);
				if ((mDatabase.queryTableRows("rf_converter_device")) < temprow) {
					flag = true;
				}
			}

			break;
		case 2:
			long doorrows = mDatabase.queryTableRows("door_control_device");
			mDatabase.deleteData("door_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("door_control_device")) < doorrows) {
				flag = true;
			}
			break;
		case 3:
			long windowrows = mDatabase.queryTableRows("window_control_device");
			mDatabase.deleteData("window_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("window_control_device")) < windowrows) {
				flag = true;
			}
			break;
		case 4:
			long curtainrows = mDatabase.queryTableRows("curtain_control_device");
			mDatabase.deleteData("curtain_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("curtain_control_device")) < curtainrows) {
				flag = true;
			}
			break;
		case 5:
			long lightrows = mDatabase.queryTableRows("light_control_device");
			mDatabase.deleteData("light_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("light_control_device")) < lightrows) {
				flag = true;
			}
			break;
		case 6:
			long plugrows = mDatabase.queryTableRows("plug_control_device");
			mDatabase.deleteData("plug_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("plug_control_device")) < plugrows) {
				flag = true;
			}
			break;
		case 7:
			long switchrows = mDatabase.queryTableRows("switch_control_device");
			mDatabase.deleteData("switch_control_device", "mac",
					httpmac);
			if ((mDatabase.queryTableRows("switch_control_device")) < switchrows) {
				flag = true;
			}
			break;
		default:
			break;
		}
		// The place counter drops by one only when the row count actually fell, so deleting a MAC
		// with no matching row leaves device_number unchanged.
		if (flag) {
			byte zcdeviceplaceid = 0;
			Cursor cursor = mDatabase.queryData("place_type", "device_number",
					"place_type", zcdeviceplaceid);
			if (cursor.moveToFirst()) {
				int devicenumber = cursor.getInt(cursor.getColumnIndex("device_number"));
				devicenumber --;

				ContentValues placevalues = new ContentValues();
				placevalues.put("device_number", devicenumber);
				mDatabase.updateData("place_type", placevalues,
						"place_type", String.valueOf(zcdeviceplaceid));
			}
		}
		mDatabase.close();
	}

	/**
	 * A new HTTPAddNewDevice per call reports the parsed package. On failure, addnewdevicelistener
	 * removes the device using the addhostip and addrecvpackge fields, so those must refer to the
	 * same device as these arguments.
	 */
	private void reportAddNewDevice(String Hostip, UDPPackageParse recvpackge) {
		HTTPAddNewDevice httpadddevice = new HTTPAddNewDevice(this);
		httpadddevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
		httpadddevice.startHTTPAddNewDevice(recvpackge);
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		super.onPointerCaptureChanged(hasCapture);
	}

	public final class SmartConfigureHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
		}
	}

	private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * ESPTouch results are forwarded to onEsptoucResultAddedPerform, which posts its work to the
	 * UI thread with runOnUiThread.
	 */
	private IEsptouchListener myListener = new IEsptouchListener() {
		@Override
		public void onEsptouchResultAdded(final IEsptouchResult result) {
			onEsptoucResultAddedPerform(result);
		}
	};

	/**
	 * Failure rolls back the local row added for the device. Finish needs no cleanup.
	 */
	private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener() {

		@Override
		public void onHttpAddNewDeviceFailed() {
			deleteDeviceFromDatabase(addhostip, addrecvpackge);
		}

		@Override
		public void onHttpAddNewDeviceFinish() {
		}
	};

	/**
	 * A new UDPRequest per call sends one status package, built for devicemac, to deviceip.
	 */
	private void udpSendGetDeviceStatus() {

		statusRequest = new UDPRequest(this);
		// device status request
		statusPackage = new UDPPackageBinder(this, (byte) 1,
				0, devicemac, 0x0500);
		statusRequest.startUDPRequestData(statusPackage, deviceip, GET_DEVICE_STATUS_SEND_TIMES,
				GET_DEVICE_STATUS_SEND_HOLDTIME);
	}

	/**
	 * Resets resendtimes and sets waitflag before sending, and keeps the built package in
	 * infoPackage for later resends.
	 */
	private void udpSendGetDeviceInformation() {
		resendtimes = 0;
		waitflag = true;
		infoRequest = new UDPRequest(this);
		// device information request
		infoPackage = new UDPPackageBinder(this, (byte) 1,
				0, devicemac, 0x0102);
		infoRequest.startUDPRequestData(infoPackage, deviceip, GET_DEVICE_INFO_SEND_TIMES, GET_DEVICE_INFO_SEND_HOLDTIME);
	}

	/**
	 * Resends the package kept by udpSendGetDeviceInformation with a fresh UDPRequest. That method
	 * must have run first, or infoPackage is null.
	 */
	private void udpReSendGetDeviceInformation() {
		infoRequest = new UDPRequest(this);
		infoRequest.startUDPRequestData(infoPackage, deviceip, GET_DEVICE_INFO_SEND_TIMES,
				GET_DEVICE_INFO_SEND_HOLDTIME);
	}
}
