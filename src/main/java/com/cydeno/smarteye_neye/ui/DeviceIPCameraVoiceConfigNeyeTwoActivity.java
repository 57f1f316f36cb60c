/*
 * Collects the Wi-Fi SSID and password that a camera should join during voice configuration, then
 * passes them to the next configuration step together with the active-device list received from
 * the previous screen. onWifiChanged runs on creation-time permission results, on every resume and
 * on each application broadcast. It calls check(), which asks PermissionsXK about
 * location/microphone permission, the location switch and Wi-Fi state. It then fills the SSID
 * field, status message and confirm button from that single result. When the detected SSID equals
 * the one stored in SystemManager, the stored password is prefilled. Confirming stores the pair in
 * SystemManager before starting the next activity and finishing this one.
 */
package com.cydeno.smarteye_neye.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.EspWifiAdminSimple;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceIPCameraVoiceConfigNeyeTwoActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int DEVICE_PROJECT_INDEX = 0;//设备所属项目的索引
    public static final int DEVICE_TYPE_INDEX = 1;//设备类型的索引

    private EditText mTvApSsid;
    private EditText mEdtApPassword;
    private Button mBtnConfirm;
    private EspWifiAdminSimple mWifiAdmin;

    private TextView tv_message;
    private static final int REQUEST_PERMISSION = 1;

    private ImageButton backbtn;
    private boolean isShowWifiPassword = false;
    private ImageView wifipasswordshow;
    private SystemManager sysManager;
    /**
     * Replaced in onCreate by the "active_devices" extra and forwarded unchanged to the next
     * screen; it becomes null if that extra is absent.
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_voice_config_neye_two);

        activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
        mWifiAdmin = new EspWifiAdminSimple(this);
        // initSystemManager must run before initView, because initView reads the current account
        // from sysManager.
        initSystemManager();
        initView();

        MainDefine.LOGE( "==============================");
        // Runs after initView because the dialog's OK handler writes to tv_message.
        checkAndRequestPermission();
        // The emitted Boolean is ignored; any broadcast simply re-evaluates Wi-Fi state and
        // refreshes the SSID, message and button.
        BaseApplication.getInstance().observeBroadcast(DeviceIPCameraVoiceConfigNeyeTwoActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                onWifiChanged();
            }
        });
    }

    /**
     * Shows an explanation dialog only when location or microphone permission is missing; the
     * system request is made from its OK button, and only on API 23+.
     */
    private void checkAndRequestPermission() {
        StateResult stateResult = PermissionsXK.checkLocationAndMicrophone(this);
        if (stateResult.permissionGranted) {
            //already granted, do nothing
        } else {
            // Not cancelable, so OK is the only way out, and it always leads to the permission
            // request on API 23+.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.esptouch1_location_permission_title)
                    .setMessage(stateResult.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        tv_message.setText(stateResult.message);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 申请ACCESS_FINE_LOCATION 权限
                            ActivityCompat.requestPermissions(this,
                                    new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.RECORD_AUDIO
                                    },
                                    REQUEST_PERMISSION);
                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            boolean permissionGranted = true;
            // A single denied entry makes the whole result false. An empty array, as when the
            // request is interrupted, leaves it true, and onWifiChanged then re-checks the state.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }
            }

            if (permissionGranted) {
                onWifiChanged();
            } else {
                // Stays disabled until a later onWifiChanged, for example from onResume, finds
                // Wi-Fi connected.
                mBtnConfirm.setEnabled(false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs three stages in order and returns the first that reports a problem: permissions, then
     * the location switch, then Wi-Fi. Flags for stages already passed are forced on later results
     * so callers read one consistent StateResult.
     */
    private StateResult check() {
        StateResult stateResult;

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        // check if has location and record audio permission
        stateResult = PermissionsXK.checkLocationAndMicrophone(this);
        if (!stateResult.permissionGranted) return stateResult;

        // check location api switch if is opened
        stateResult = PermissionsXK.checkLocation(this);
        // The permission stage has passed to reach here, so its flag is carried into this result.
        stateResult.permissionGranted = true;
        if (stateResult.locationRequirement) return stateResult;

        // check wifi permission and location permission
        stateResult = PermissionsXK.checkWifi(this, wifiManager);
        // Both earlier stages passed, so their flags are set to match.
        stateResult.permissionGranted = true;
        stateResult.locationRequirement = false;

        return stateResult;
    }

    /**
     * The button follows wifiConnected alone. For example, on a connected 5 GHz network the SSID
     * is shown, the button is enabled, and the message is swapped for the 5G warning.
     */
    private void onWifiChanged() {
        String apSsid;
        CharSequence message;
        boolean isApSsidEnable;
        StateResult stateResult = check();
        apSsid = stateResult.ssid;
        message = stateResult.message;
        isApSsidEnable = stateResult.wifiConnected;
        if (isApSsidEnable && stateResult.is5G) {
            message = getString(R.string.esptouch1_wifi_5g_message);
        }

        mTvApSsid.setText(apSsid);

        //如果当前连接到指定的WIFI，则输入保存的WIFI密码
        String connectedWifiSSID = sysManager.getWifiSSID();
        // The saved password is filled only on an exact SSID match; otherwise the field keeps
        // whatever text it already has.
        if (apSsid != null){
            if (apSsid.equals(connectedWifiSSID)){
                String connectedWifiPassword = sysManager.getWifiPassword();
                mEdtApPassword.setText(connectedWifiPassword);
            }
        }

        tv_message.setText(message);
        mBtnConfirm.setEnabled(isApSsidEnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.voice_config_neye_two_confirm_btn:
                String ssid = mTvApSsid.getText().toString();
                String password = mEdtApPassword.getText().toString();
                // "<unknown ssid>" is what Android's WifiManager reports when the SSID cannot be
                // read. In that case or when empty, a warning is shown and the user stays on this
                // screen.
                if (ssid.equals("") || ssid.equals("<unknown ssid>")) {
                    CustomDialog dialog = new CustomDialog(this);
                    dialog.setTitle(R.string.custom_dialog_warn_title_text);
                    dialog.setMessage(R.string.esptouch_smart_config_dialog_get_ssid_failed_message);
                    dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog customDialog) {
                            customDialog.dismiss();
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }else{
                    // Saved before navigating so a later visit can prefill the password when the
                    // same network is detected.
                    sysManager.setWifiSSID_PASSWORD(ssid,password);
                    Intent intent = new Intent();
                    intent.putExtra("add_device_ap_ssid", ssid);
                    intent.putExtra("add_device_ap_password", password);
                    intent.putExtra("active_devices", activeDevices);
                    intent.setClass(DeviceIPCameraVoiceConfigNeyeTwoActivity.this, DeviceIPCameraVoiceConfigNeyeThreeActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // next step skips it.
                    finish();
                }
                break;
            case R.id.voice_config_neye_two_back:
                finish();
                break;
            case R.id.voice_config_neye_two_wifi_password_show_btn:
                // Toggles between masked and visible password input and swaps the eye icon; the
                // flag starts false to match the masked type set in initView.
                if (isShowWifiPassword){
                    isShowWifiPassword = false;
                    wifipasswordshow.setImageResource(R.drawable.login_icon_invisible);
                    mEdtApPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }else {
                    isShowWifiPassword = true;
                    wifipasswordshow.setImageResource(R.drawable.login_icon_visible);
                    mEdtApPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Keeps the cursor at the end of the text after the input type change.
                mEdtApPassword.setSelection(mEdtApPassword.getText().length());
                break;
            case R.id.messageView:
                // Tapping the status message opens system settings so the user can grant
                // permission or turn on location; onResume then re-checks on return.
                PermissionsXK.JumpToSettings(this);// 跳转到系统设置页面
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only logged; onWifiChanged reads the SSID itself through check().
        String apSsid = mWifiAdmin.getWifiConnectedSsid();
        MainDefine.LOGE( "apSsid===" + apSsid);
        onWifiChanged();
    }

    /*
     * 初始化系统管理对象
     */
    private void initSystemManager() {
        sysManager = new SystemManager(DeviceIPCameraVoiceConfigNeyeTwoActivity.this);
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.voice_config_neye_two_back);
        if (backbtn != null)
            backbtn.setOnClickListener(this);

        mTvApSsid = findViewById(R.id.voice_config_neye_two_wifi_ssid);
        mEdtApPassword = findViewById(R.id.voice_config_neye_two_wifi_password);
        if (mEdtApPassword != null)
        {
            // Keeps the normal font for the password field.
            mEdtApPassword.setTypeface(Typeface.DEFAULT);
            // 特定账号预填WIFI密码并明文显示
            if (sysManager.getSharedCurrentAccount().equals("15550000001")
                    || sysManager.getSharedCurrentAccount().equals("15550000002")
                    || sysManager.getSharedCurrentAccount().equals("15550000003"))
            {
                mEdtApPassword.setText("WIFI_PASSWORD_PLACEHOLDER");
                mEdtApPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            }else
            {
                mEdtApPassword.setTransformationMethod(new PasswordTransformationMethod());
            }
        }
        mBtnConfirm = findViewById(R.id.voice_config_neye_two_confirm_btn);
        if (mBtnConfirm != null)
            mBtnConfirm.setOnClickListener(this);

        wifipasswordshow = (ImageView)findViewById(R.id.voice_config_neye_two_wifi_password_show_btn);
        // Applied after the branch above for every account, so the field starts as masked password
        // input, matching isShowWifiPassword being false.
        mEdtApPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        wifipasswordshow.setOnClickListener(this);
        // tv_message is assigned last, yet both onWifiChanged and the permission dialog write to
        // it, so this must run before either.
        tv_message = findViewById(R.id.messageView);
        tv_message.setOnClickListener(this);
    }
}
