/*
 * Lets the user pick the Wi-Fi network and password to hand on to ApConfigActivity. onCreate finds
 * the views, wires the buttons, asks for fine location permission if it is missing, and refills
 * the password saved for the network the phone is on now. onResume copies the connected network
 * name into the name field each time the screen shows. The Next button checks the name, saves the
 * name and password through SystemManager, and only then opens ApConfigActivity.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.EspWifiAdminSimple;

import java.util.List;

public class ChooseWifiActivity extends BaseUI {
    /**
     * Created in initview, which runs before initData and onResume; both read the connected
     * network name from it.
     */
    private EspWifiAdminSimple mWifiAdmin;
    private TextView tv_choose_wifi;
    private ImageButton ib_back;
    private Button bt_next;
    private EditText ed_wifiname;
    private EditText ed_pw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apwifi);
        initview();
        setclick();
        checkPermissions();
        initData();
    }
    /**
     * The password is refilled only when the SSID saved by an earlier Next press equals the
     * network connected now. For example, saved "Home" while connected to "Office" leaves the
     * password field empty, and so does no saved SSID.
     */
    private void initData() {
        SystemManager manager=new SystemManager(this);
        String wifissid=manager.getWifiSSID();
        if(wifissid!=null&&wifissid.equals(mWifiAdmin.getWifiConnectedSsid())){
            if( manager.getWifiPassword()!=null){
                ed_pw.setText( manager.getWifiPassword());
            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including after the system picker opened by
        // tv_choose_wifi, so the name field follows the connection actually made there. A null
        // name leaves whatever is already in the field, typed text included.
        String wifissid = mWifiAdmin.getWifiConnectedSsid();
        if(wifissid != null)
        {
            ed_wifiname.setText(wifissid);
        }

    }


    private void initview() {
        mWifiAdmin = new EspWifiAdminSimple(this);
        tv_choose_wifi =  findViewById(R.id.ib_wifi_choose);
        ib_back = findViewById(R.id.user_forget_reset_back);
        bt_next = findViewById(R.id.esptouch_smart_config_confirm_btn);
        ed_wifiname=findViewById(R.id.esptouch_smart_config_wifi_ssid);
        ed_pw=findViewById(R.id.esptouch_smart_config_wifi_password);
    }
    /**
     * Only an exactly empty name is rejected; a name of spaces passes. On success it also saves
     * the name and password as a side effect, so the pair is stored before the next screen opens
     * and initData can refill the password later.
     */
    private boolean check(){
        String name=ed_wifiname.getText().toString();
        if(name.equals("")){
            MessageDialog.show("提示","wifi名不能为空");
            return false;
        }
        saveWifiInfo(name,ed_pw.getText().toString());
        return true;

    }
    private void saveWifiInfo(String name,String pss){
        SystemManager manager=new SystemManager(this);
        manager.setWifiSSID_PASSWORD(name,pss);

    }
    private void setclick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_choose_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent wifi = new Intent();
                // The picker returns no result to this activity; onResume reads the chosen network
                // from the live connection instead.
                wifi.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                startActivity(wifi);
            }
        });
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!check()){return;}
                Intent next = new Intent(ChooseWifiActivity.this, ApConfigActivity.class);
                startActivity(next);
            }
        });

    }


    private void requestLocalPerssiomsion() {
        // Runtime permission requests exist only from Android 6.0 (M); on older versions the
        // permission is granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //使用第三方框架请求位置权限
            XXPermissions.with(this)
                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // Only a permanent denial shows the guidance dialog. A plain denial is
                            // silent, and checkPermissions asks again the next time the activity
                            // is created.
                            if (never) {
                                MessageDialog.show("授权失败", "定位权限被用久拒绝，请打开应用管理，找到APP，手动打开定位权限", "确定");
                            }
                        }
                    });
        }
    }
    private void checkPermissions() {
        // The dialog cannot be dismissed by tapping outside, so the user must pick a button. Only
        // the OK button starts the real request; cancel leaves the permission ungranted.
        if (!XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            MessageDialog.show(R.string.custom_dialog_give_pressmison_tip,
                    R.string.custom_dialog_pressmison_text,
                    R.string.custom_dialog_ok_btn_text,
                    R.string.custom_dialog_cancel_btn_text)
                    .setCancelable(false)
                    .setOkButton(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            requestLocalPerssiomsion();
                            return false;
                        }
                    });
        }
    }

}
