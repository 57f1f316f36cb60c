/*
 * Lets the user confirm the Wi-Fi network name and type its password before an IP camera is
 * configured. onCreate first reads the camera id, version flag, camera type and device list from
 * the intent. initView then prefills the SSID from the phone's current Wi-Fi connection and wires
 * the back and confirm buttons. On confirm, both fields must be non-empty, and a failure is
 * reported in a warning dialog. Otherwise the values go to the QR screen when the version flag is
 * true, or to the waiting screen when it is false, and this screen closes.
 */
package com.cydeno.smarteye.VoiceTransfer;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>
 * 类名：{@link VoiceTransferTwoActivity}
 * <p>
 * 类说明：{@link VoiceTransferTwoActivity} : 输入wifi名称和密码的界面
 * <p>
 */
public class VoiceTransferTwoActivity extends BaseUI implements View.OnClickListener {
    /**
     * 默认是声波传输
     */
    private boolean isVersionTwo = false;
    /**
     * IPCAMERA的id
     */
    private String cameradid;
    /**
     * 摄像机类型
     */
    private int cameraType = 0;
    /**
     * 当前活动的设备
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<HashMap<String, Object>>();

    private ImageButton backbtn;
    private Button okbtn;
    private TextView wifissidtext;
    private EditText wifipasswordedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer_two);
        MainDefine.LOGE("--------------------------------");

        getIntentExtra();
        initView();
    }

    /**
     * Event on {@link android.view.View} click
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        Intent intent = null;

        switch (viewId) {
            case R.id.ipcamera_smart_config_two_back:
                finish();
                break;

            case R.id.ipcamera_smart_config_two_confirm_btn:
                // The && short-circuits. When the SSID is empty, only its dialog appears and the
                // password is never checked, so each tap shows at most one dialog.
                if (checkWifiSsid() && checkWifiPassword()) {
                    intent = new Intent();
                    intent.putExtra("add_ipcamera_did", cameradid);
                    intent.putExtra("add_ipcamera_ap_ssid", wifissidtext.getText().toString());
                    intent.putExtra("add_ipcamera_ap_password", wifipasswordedit.getText().toString());
                    // The flag read from the intent is passed straight through, so the next screen
                    // runs in the same mode. CameraType is forwarded here, and
                    // VoiceTransferQRCodeActivity uses it to choose its texts.
                    intent.putExtra("ipcamera_version_number", isVersionTwo);
                    intent.putExtra("CameraType", cameraType);
                    intent.putExtra("active_devices", activeDevices);
                    if (isVersionTwo) {
                        intent.setClass(this, VoiceTransferQRCodeActivity.class);
                    } else {
                        intent.setClass(this, VoiceTransferWaitingActivity.class);
                    }

                    startActivity(intent);
                    // Closing this form means returning from the next screen skips it.
                    finish();
                }
                break;
        }
    }

    /**
     * 初始化页面
     */
    private void initView() {
        backbtn = findViewById(R.id.ipcamera_smart_config_two_back);
        // Each view is null-checked, so a layout without one of these ids leaves that part unwired
        // instead of throwing here.
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }

        wifissidtext = findViewById(R.id.ipcamera_smart_config_two_wifi_ssid);
        if (wifissidtext != null) {
            // A null SSID becomes empty text, which checkWifiSsid then rejects when confirm is
            // pressed.
            String ssid = PhoneBase.getWifiConnectedSsid(this);
            if (ssid != null) {
                wifissidtext.setText(ssid);
            } else {
                wifissidtext.setText("");
            }
        }

        wifipasswordedit = findViewById(R.id.ipcamera_smart_config_two_wifi_password);
        if (wifipasswordedit != null) {
            // The typeface is set explicitly before masking, so the hidden characters are drawn in
            // the default typeface.
            wifipasswordedit.setTypeface(Typeface.DEFAULT);
            wifipasswordedit.setTransformationMethod(new PasswordTransformationMethod());
        }

        okbtn = findViewById(R.id.ipcamera_smart_config_two_confirm_btn);
        if (okbtn != null) {
            okbtn.setOnClickListener(this);
        }
    }

    /**
     * 取出上个页面传过的来的数据
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        cameradid = intent.getStringExtra("add_ipcamera_did");
        // The default is false, so when the extra is missing, confirm leads to the waiting screen
        // rather than the QR screen.
        isVersionTwo = intent.getBooleanExtra("ipcamera_version_number", false);
        cameraType = intent.getIntExtra("CameraType", 0);
        // This is an unchecked cast. A missing extra makes activeDevices null, and the null is
        // forwarded as is.
        activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
    }

    /**
     * 检测wifi的名称
     */
    private boolean checkWifiSsid() {
        // A new dialog is built on every call, but it is shown only when the check fails.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
        boolean boolNonEmpty = true;
        // Only the exact empty string fails. A value made of spaces passes.
        if (wifissidtext.getText().toString().equals("")) {
            boolNonEmpty = false;
            customDialog.setMessage(R.string.ipcamera_smart_config_dialog_wifi_ssid_is_empty);
        }
        if (!boolNonEmpty) {
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // Touching outside the dialog does not close it, so the user dismisses it with the OK
            // button.
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return boolNonEmpty;
    }

    /**
     * 检测wifi密码
     */
    private boolean checkWifiPassword() {
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
        boolean boolNonEmpty = true;
        // Same rule as the SSID check: an empty password is rejected, so a network without a
        // password cannot be submitted from this screen.
        if (wifipasswordedit.getText().toString().equals("")) {
            boolNonEmpty = false;
            customDialog.setMessage(R.string.ipcamera_smart_config_dialog_wifi_password_is_empty);
        }

        if (!boolNonEmpty) {
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return boolNonEmpty;
    }
}
