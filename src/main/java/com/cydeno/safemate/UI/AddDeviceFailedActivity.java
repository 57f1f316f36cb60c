/*
 * Shown after adding a device fails; it offers to try again or to exit. onCreate reads the add
 * method, device type and active-device list from the launching intent. On retry, the method code
 * picks the screen to restart, with 1 for EspTouch, 2 for QR capture, 3 for LAN search, 4 for
 * voice config and 5 for the Bluetooth list. The type and list are forwarded, and this screen
 * finishes.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.EspTouchActivity;
import com.cydeno.smarteye_neye.ui.DeviceIPCameraVoiceConfigNeyeOneActivity;

import java.util.ArrayList;
import java.util.HashMap;

import zxing.CaptureActivity;

public class AddDeviceFailedActivity extends BaseUI implements View.OnClickListener {
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();
    private Button trybtn;
    private Button exitbtn;

    /**
     * Method code 1 to 5 that selects the retry screen; it is -1 when the extra is absent.
     */
    private int addmethod;//添加设备的方式
    private int devicetype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_failed);
        getIntentExtra();
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_device_failed_try_again_btn:
                Intent intent = new Intent();
                // For any other code, such as the default -1, no target class is set on the intent
                // before startActivity.
                if (addmethod == 1) {
                    intent.setClass(this, EspTouchActivity.class);
                } else if (addmethod == 2) {
                    intent.setClass(this, CaptureActivity.class);
                } else if (addmethod == 3) {
                    intent.setClass(this, LanSearchWaitingActivity.class);
                } else if (addmethod == 4) {
                    intent.setClass(this, DeviceIPCameraVoiceConfigNeyeOneActivity.class);
                } else if (addmethod == 5) {
                    intent.setClass(this, AddDeviceBlueListActivity.class);
                }
                intent.putExtra("add_device_type", devicetype);
                intent.putExtra("active_devices", activeDevices);
                startActivity(intent);
                // Finishing here removes the failure screen from the back stack, so Back from the
                // retried flow does not return to it.
                finish();
                break;
            case R.id.add_device_failed_exit_btn:
                finish();
                break;
        }
    }

    private void getIntentExtra() {//获取添加方式与设备类型
        Intent intent = this.getIntent();
        addmethod = intent.getIntExtra("add_device_method", -1);
        devicetype = intent.getIntExtra("add_device_type", -1);
        // Null if the caller sent no list; it is forwarded unchanged either way.
        activeDevices = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("active_devices");
    }

    private void initView() {
        trybtn = (Button) findViewById(R.id.add_device_failed_try_again_btn);
        if (null != trybtn) {
            trybtn.setOnClickListener(this);
        }
        exitbtn = (Button) findViewById(R.id.add_device_failed_exit_btn);
        if (null != exitbtn) {
            exitbtn.setOnClickListener(this);
        }
    }
}
