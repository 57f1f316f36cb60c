/*
 * First screen of a voice-configuration flow. It takes the device list passed in under
 * "active_devices" and, when the user confirms, hands that same list to the second step's screen
 * and closes itself. The back button simply closes it.
 */
package com.cydeno.smarteye_neye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceIPCameraVoiceConfigNeyeOneActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnNext;
    private ImageButton ibtnBack;

    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<HashMap<String, Object>>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_ipcamera_voice_config_neye_one);
        MainDefine.LOGE("===================================");
        // Replaces the empty default list with the one from the launching intent. If that extra is
        // absent, the field ends up null, and null is what gets forwarded.
        activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
        initView();
    }

    private void initView() {
        ibtnBack = findViewById(R.id.ipcamera_voice_config_neye_one_back);
        btnNext = findViewById(R.id.ipcamera_voice_config_neye_one_confirm_btn);

        ibtnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ipcamera_voice_config_neye_one_back:
                finish();
                break;

            case R.id.ipcamera_voice_config_neye_one_confirm_btn: {
                Intent intent = new Intent(this,
                        DeviceIPCameraVoiceConfigNeyeTwoActivity.class);
                intent.putExtra("active_devices", activeDevices);
                startActivity(intent);
                // Finishing here drops this screen from the back stack, so leaving the next step
                // does not return to it.
                finish();
                break;
            }

            default:
                break;
        }
    }
}
