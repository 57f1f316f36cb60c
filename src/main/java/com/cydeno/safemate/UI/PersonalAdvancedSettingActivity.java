/*
 * Shows the advanced personal settings: a back button, an entry to the frequently used devices
 * screen, and a toggle for device push. onCreate creates SystemManager before Database, because
 * getLocalDatabase needs the current account to load the stored device_push value; initView then
 * paints the toggle from that value. Tapping the toggle first checks the notification permission,
 * and settingPush changes anything only while permissionReady is true. In that case settingPush
 * flips devicepush between 0 and 1, swaps the icon and sends the new value to the server. If the
 * permission had to be requested, onRequestPermissionsResult sets permissionReady; when the
 * permission is granted it applies the pending toggle and calls PushHelper.initUmengSDK.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UmengPush.PushHelper;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

public class PersonalAdvancedSettingActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;
    private RelativeLayout frequentlyused;
    private ImageButton devicepushbtn;
    private Database mdatabase;
    private SystemManager sysManager;
    //******************** 全局设备 变量 **************************
    private int devicepush = 0;//设备推送数据全局变量
    /**
     * Set only by checkAndRequestPermission or by the permission result; while it is false,
     * settingPush leaves devicepush and the icon unchanged.
     */
    private boolean permissionReady = false;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out this request.
     */
    private static final int REQUEST_PERMISSION = 1;//允许所有权限回调

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_advanced_setting);
        //----------------  init system manager -------------------
        initSystemManager();
        //----------------  init database -------------------
        initDatabase();
        //-------------------- init view -----------------------
        initView();
    }

    /***********************************************************
     *   重写按键监听方法
     ***********************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_advanced_setting_back://返回按键
                finish();
                break;
            case R.id.personal_advanced_setting_frequently_used_layout://常用设备设置条
                // Account type 0 opens the frequently used screen and type 1 gets a warning
                // dialog; any other value does nothing.
                if (sysManager.getSharedAccountType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(PersonalAdvancedSettingActivity.this, PersonalAdvancedFrequentlyUsedActivity.class);
                    startActivity(intent);
                } else if (sysManager.getSharedAccountType() == 1) {
                    final CustomDialog cd = new CustomDialog(this);
                    cd.setTitle(R.string.custom_dialog_warn_title_text);//显示提示
                    cd.setMessage(R.string.main_personal_center_dialog_not_allow_add_active);//显示内容
                    cd.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    cd.setCanceledOnTouchOutside(false);
                    cd.show();
                }
                break;
            case R.id.personal_advanced_setting_receive_device_push_image://设备推送设置
                // The check runs first so that an already granted permission sets permissionReady
                // before settingPush reads it. If the permission is missing, only the dialog
                // appears and settingPush returns without a change.
                checkAndRequestPermission();
                settingPush();
                break;
        }
    }

    /***********************************************************
     *
     *   设置 设备推送
     *
     ***********************************************************/
    private void settingPush() {
        if (permissionReady) {
            // Example: a stored value of 1 becomes 0, the disabled icon is shown, and 0 is sent; a
            // stored 0 goes the other way and 1 is sent.
            if (devicepush == 1) {
                devicepush = 0;
                devicepushbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
                // Only the field and the server are updated; the local table_user row is not
                // written here.
                httpUpdateDevicePush();
            } else {
                devicepush = 1;
                devicepushbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
                httpUpdateDevicePush();
            }
        }
    }

    private void checkAndRequestPermission(){
        // The library's StateResult supplies both the granted flag and the message shown in the
        // dialog.
        StateResult result = PermissionsXK.checkPermissionForPostNotifications(this);
        if(!result.permissionGranted){
            new AlertDialog.Builder(this)
                    .setTitle(R.string.esptouch1_location_permission_title)
                    .setMessage(result.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        // POST_NOTIFICATIONS exists as a runtime permission only from API 33
                        // (TIRAMISU); on older versions the OK button just closes the dialog and
                        // no request is made.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_PERMISSION);
                        }
                    })
                    .show();
        }else{
            permissionReady = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // A single denied entry marks the whole result as denied; an empty permissions array
            // leaves this flag true.
            boolean permissionAllGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Log.d("PersonalAdvancedSetting", "相关权限被拒绝");
                    permissionAllGranted = false;
                }
            }
            if(!permissionAllGranted){
                permissionReady = false;
            }else{
                permissionReady = true;
                // Applies the toggle whose tap triggered the request, so that one tap still flips
                // the setting once permission is granted.
                settingPush();
                PushHelper.initUmengSDK(this.getApplicationContext());
            }
        }
    }

    /***********************************************************
     *
     *   初始化 local manager
     *
     ***********************************************************/
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    /***********************************************************
     *
     *   初始化 local database
     *
     ***********************************************************/
    private void initDatabase() {
        mdatabase = new Database(this);
        // Reads the database at once, which is why initSystemManager must run before initDatabase
        // in onCreate.
        getLocalDatabase();
    }

    /***********************************************************
     *
     *   获取本地全部database到本地全局变量
     *
     ***********************************************************/
    private void getLocalDatabase() {
        mdatabase.open();
        String[] local_column = new String[]{"device_push"};
        // Selects only the device_push column from the table_user row whose user_account matches
        // the current account.
        Cursor cursor_local = mdatabase.queryData("table_user", local_column, "user_account", sysManager.getSharedCurrentAccount());
        // A null cursor or an empty result leaves devicepush at its default of 0.
        if (cursor_local != null && cursor_local.moveToFirst()) {
            devicepush = cursor_local.getInt(cursor_local.getColumnIndex("device_push"));
        }
        mdatabase.close();
    }

    /***********************************************************
     *
     *   初始化控件
     *
     ***********************************************************/
    private void initView() {
        //------------- back btn --------------
        backbtn = findViewById(R.id.personal_advanced_setting_back);//返回按键
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        //------------- frequently used layout --------------
        frequentlyused = findViewById(R.id.personal_advanced_setting_frequently_used_layout);
        if (frequentlyused != null) {
            frequentlyused.setOnClickListener(this);
        }
        //------------- receive device push app --------------
        devicepushbtn = findViewById(R.id.personal_advanced_setting_receive_device_push_image);
        if (devicepushbtn != null) {
            devicepushbtn.setOnClickListener(this);
        }
        //------------- information --------------
        refreshStatus();
    }

    /**
     * 刷新状态
     */
    private void refreshStatus() {
        // Any value other than 1 is shown as disabled.
        if (devicepush == 1) {
            devicepushbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
        } else {
            devicepushbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
        }
    }

    /***********************************************************
     *
     *   上传数据函数 设备推送
     *
     ***********************************************************/
    private void httpUpdateDevicePush() {
        // Creates a new HTTPUpdateUserData for each toggle and sends the account with the already
        // flipped value; no result is awaited or handled here.
        HTTPUpdateUserData updatedevicepush = new HTTPUpdateUserData(this);
        updatedevicepush.startHTTPUpdateDevicePush(sysManager.getSharedCurrentAccount(), devicepush);
    }
}
