/*
 * Collects the camera DID, the currently connected Wi-Fi SSID and a Wi-Fi password for a device
 * setup step. On confirm it checks the three fields in order, shows a warning dialog for the first
 * empty one, and otherwise passes the values as intent extras to VoiceTransferWaitingActivity and
 * closes itself. onClick and the check methods read the views found in initView, so initView has
 * to run during onCreate before any click can arrive.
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

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

/**
 * VoiceTransferActivity
 * 第一步填写设备信息界面
 */
public class VoiceTransferActivity extends AppCompatActivity implements View.OnClickListener {
    private Database mDatabase;
    private SystemManager sysManager;

    private ImageButton backbtn;
    private EditText cameradidedit;
    private TextView wifissidtext;
    private EditText wifipasswordedit;
    private Button okbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer);
        initDatabase();
        initSystemManager();
        initView();
    }

    @Override
    public void onClick(View v) {
        int view_id = v.getId();
        switch (view_id) {
            case R.id.ipcamera_smart_config_back:
                finish();
                break;

            case R.id.ipcamera_smart_config_confirm_btn:
                // && short-circuits, so the checks run DID, then SSID, then password, and only the
                // first empty field raises a dialog; with both DID and password empty, only the
                // DID warning appears.
                if (checkCameraDid() && checkWifiSsid() && checkWifiPassword()) {
                    Intent intent = new Intent();
                    // These keys are the names under which the next activity must look the three
                    // values up.
                    intent.putExtra("add_ipcamera_did", cameradidedit.getText().toString());
                    intent.putExtra("add_ipcamera_ap_ssid", wifissidtext.getText().toString());
                    intent.putExtra("add_ipcamera_ap_password", wifipasswordedit.getText().toString());
                    intent.setClass(VoiceTransferActivity.this, VoiceTransferWaitingActivity.class);
                    VoiceTransferActivity.this.startActivity(intent);
                    // Finishing here takes this form off the back stack, so going back from the
                    // waiting screen does not return to it.
                    VoiceTransferActivity.this.finish();
                }
                break;

            default:
                break;
        }
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.ipcamera_smart_config_back);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        cameradidedit = (EditText) findViewById(R.id.ipcamera_smart_config_camera_did);
        wifissidtext = (TextView) findViewById(R.id.ipcamera_smart_config_wifi_ssid);
        if (wifissidtext != null) {
            // The SSID comes from the phone's current connection rather than user input; when none
            // is reported the field is set to "", which later makes checkWifiSsid fail.
            String wifi_ssid = PhoneBase.getWifiConnectedSsid(VoiceTransferActivity.this);
            if (wifi_ssid != null) {
                wifissidtext.setText(wifi_ssid);
            } else {
                wifissidtext.setText("");
            }
        }
        wifipasswordedit = (EditText) findViewById(R.id.ipcamera_smart_config_wifi_password);
        if (wifipasswordedit != null) {
            // Masking is done only for display by the transformation method, so getText still
            // returns the plain password that is put into the extra.
            wifipasswordedit.setTypeface(Typeface.DEFAULT);
            wifipasswordedit.setTransformationMethod(new PasswordTransformationMethod());
        }
        okbtn = (Button) findViewById(R.id.ipcamera_smart_config_confirm_btn);
        if (okbtn != null) {
            okbtn.setOnClickListener(this);
        }
    }

    private void initDatabase() {
        mDatabase = new Database(this);
    }

    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    /**
     * Builds a warning dialog on every call but shows it only when the DID field is empty,
     * returning false in that case and true otherwise.
     */
    private boolean checkCameraDid() {
        boolean ret = true;
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
        // Only an exactly empty string fails; text made of spaces passes and is sent on unchanged.
        if (cameradidedit.getText().toString().equals("")) {
            ret = false;
            customDialog.setMessage(R.string.ipcamera_smart_config_dialog_did_is_empty);
        }
        if (ret == false) {
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            // The user has to press OK to close the warning; touching outside it does nothing.
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return ret;
    }

    /**
     * Same pattern as checkCameraDid, applied to the SSID text set in initView, so it fails
     * whenever no connected network was found.
     */
    private boolean checkWifiSsid() {
        boolean ret = true;
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
        if (wifissidtext.getText().toString().equals("")) {
            ret = false;
            customDialog.setMessage(R.string.ipcamera_smart_config_dialog_wifi_ssid_is_empty);
        }
        if (ret == false) {
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return ret;
    }

    /**
     * Same pattern for the password; an empty password is always rejected, so this form cannot
     * pass on a network without one.
     */
    private boolean checkWifiPassword() {
        boolean ret = true;
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
        if (wifipasswordedit.getText().toString().equals("")) {
            ret = false;
            customDialog.setMessage(R.string.ipcamera_smart_config_dialog_wifi_password_is_empty);
        }
        if (ret == false) {
            customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                @Override
                public void onClick(CustomDialog dialog) {
                    dialog.dismiss();
                }
            });
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return ret;
    }

}
