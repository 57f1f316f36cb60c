/*
 * Takes a scanned camera code, extracts an 18-character DID starting at "VIEW-", and decides from
 * the code's format whether it is the second version. It then shows the DID and a guide text
 * chosen by camera type and version. On confirm it asks the user through a dialog whose message
 * depends on the same values, and only the dialog's OK forwards DID, version flag, camera type and
 * the received device list to VoiceTransferTwoActivity. getIntentExtra must run before initView,
 * because initView reads every value it sets.
 */
package com.cydeno.smarteye.VoiceTransfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 声波配置
 */

public class VoiceTransferOneActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;
    private TextView tvAttention;
    private TextView cameradidedit;
    private Button okbtn;
    private String cameradid;
    /**
     * True only when the raw code starts with "did=" and contains both "wifiCfg" and "audioHZ";
     * see getIntentExtra.
     */
    private boolean isVersionTwo = false;
    /**
     * Only 0 and 1 select a guide text and dialog message; any other value leaves the layout's
     * text and a dialog with a title but no set message.
     */
    int cameraType = 0;
    /**
     * Replaced in getIntentExtra by the incoming "active_devices" extra and forwarded unchanged;
     * if that extra is absent the field becomes null.
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer_one);
        // Reads the extras first, so initView can fill the DID view and pick texts from cameraType
        // and isVersionTwo.
        getIntentExtra();
        initView();
    }

    @Override
    public void onClick(View v) {
        int view_id = v.getId();
        switch (view_id) {
            case R.id.ipcamera_smart_config_one_back:
                finish();
                break;

            case R.id.ipcamera_smart_config_one_confirm_btn:
                // Navigation waits for a second confirmation: this dialog's OK moves on, while
                // Cancel only closes it and stays on this screen.
                if (checkCameraDid()) {
                    CustomDialog customDialog = new CustomDialog(this);
                    customDialog.setTitle(R.string.custom_dialog_warn_title_text);

                    if (cameraType == 0) {
                        customDialog.setMessage(R.string.ipcamera_smart_config_one_led_flash_dialog_txt);
                    } else if (cameraType == 1) {
                        if (isVersionTwo) {
                            customDialog.setMessage(R.string.ipcamera_smart_config_one_led_flash_dialog_txt2_v2);
                        } else if (!isVersionTwo) {
                            customDialog.setMessage(R.string.ipcamera_smart_config_one_led_flash_dialog_txt2_v1);
                        }
                    }

                    customDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // Sends the extracted DID shown in the view, not the raw scanned code.
                            intent.putExtra("add_ipcamera_did", cameradidedit.getText().toString());
                            intent.putExtra("ipcamera_version_number", isVersionTwo);
                            intent.putExtra("CameraType", cameraType);
                            intent.putExtra("active_devices", activeDevices);
                            intent.setClass(VoiceTransferOneActivity.this, VoiceTransferTwoActivity.class);
                            VoiceTransferOneActivity.this.startActivity(intent);
                            // Finishing removes this screen, so going back from the next step
                            // skips it.
                            VoiceTransferOneActivity.this.finish();
                        }
                    });
                    customDialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }
                break;

            default:
                break;
        }

    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.ipcamera_smart_config_one_back);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        cameradidedit = (TextView) findViewById(R.id.ipcamera_smart_config_one_camera_did);
        // After getIntentExtra cameradid is either the 18-character DID or "", so an unusable code
        // leaves the view empty and checkCameraDid then blocks confirming.
        if (cameradidedit != null && cameradid != null) {
            cameradidedit.setText(cameradid);
        }
        okbtn = (Button) findViewById(R.id.ipcamera_smart_config_one_confirm_btn);
        if (okbtn != null) {
            okbtn.setOnClickListener(this);
        }
        tvAttention = (TextView) findViewById(R.id.tv_attention);
        // Guide text matrix: type 0 uses guide1 and type 1 uses guide2, each with its v2 or v1
        // text by isVersionTwo.
        if(cameraType == 0){
            if(isVersionTwo){
                tvAttention.setText(getString(R.string.ipcamera_smart_config_one_guide1_v2_txt));
            }else if(!isVersionTwo){
                tvAttention.setText(getString(R.string.ipcamera_smart_config_one_guide1_v1_txt));
            }
        }else if(cameraType == 1){
            if(isVersionTwo){
                tvAttention.setText(getString(R.string.ipcamera_smart_config_one_guide2_v2_txt));
            }else if(!isVersionTwo){
                tvAttention.setText(getString(R.string.ipcamera_smart_config_one_guide2_v1_txt));
            }
        }
    }


    private void getIntentExtra() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which selects the type-0 texts.
        cameraType = intent.getIntExtra("CameraType", 0);
        activeDevices = (ArrayList<HashMap<String, Object>>)getIntent().getSerializableExtra("active_devices");
        // The raw scanned code arrives under "code" and is parsed below into the version flag and
        // the DID.
        cameradid = intent.getStringExtra("code");
        // This test has to use the raw code before cameradid is cut down, since the 18-character
        // DID alone would not carry these markers; for example
        // "did=VIEW-...&wifiCfg...&audioHZ..." gives true, while a bare "VIEW-..." string gives
        // false.
        if(cameradid.startsWith("did=") && cameradid.contains("wifiCfg") && cameradid.contains("audioHZ")){
            isVersionTwo = true;
        }else{
            isVersionTwo = false;
        }
        // Keeps the 18 characters starting at the first "VIEW-". For example, with "VIEW-" at
        // index 4 this is substring(4, 22). The DID is left empty if "VIEW-" is absent or fewer
        // than 18 characters follow it.
        int start = cameradid.indexOf("VIEW-");
        if (start >= 0 && cameradid.length() >= start + 18) {
            cameradid = cameradid.substring(start, start + 18);
        } else {
            cameradid = "";
        }
    }

    /**
     * The only rejection is an empty DID view, which happens when the scanned code had no "VIEW-"
     * followed by at least 18 characters.
     */
    private boolean checkCameraDid() {
        boolean ret = true;
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setTitle(R.string.custom_dialog_warn_title_text);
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
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.show();
        }
        return ret;

    }

}
