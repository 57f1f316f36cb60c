/*
 * Shows the app version screen: the installed version name, links to three web pages, and a manual
 * update check. checkApplicationVersionUpdate decides whether an update exists by comparing a
 * server version code stored in shared preferences with the installed version code. That answer
 * sets both "new" markers when the screen is built and also chooses which dialog the update check
 * shows. Tapping the check entry starts HTTPGetUpdateInformation with getapplicationlistener. On
 * success a dialog offers a download, reports that a download is already in progress, or says no
 * newer version exists; on failure nothing is shown.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPGetUpdateInformation;
import com.cydeno.safemate.Interface.HTTPGetUpdateInformationListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.ApplicationUpdated;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

public class PersonalApplicationVersionActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;
    /**
     * Marker next to the update instructions entry, visible only while an update is known when the
     * screen is built.
     */
    private RelativeLayout updatenewlayout;//更新说明有新版本布局
    private RelativeLayout updatedlayout;//更新说明布局
    private RelativeLayout methodlayout;//更新方法布局
    private RelativeLayout disclaimerlayout;//免责声明布局
    private RelativeLayout checknewlayout;//检测更新新版本布局
    private RelativeLayout checkedlayout;//检测更新布局
    private TextView versiontxt;
    private SystemManager sysManager;
    //****************** 更新app全局变量 **********************
    private ApplicationUpdated appupdated;
    //--------------------- 获取更新回调 --------------------------
    private HTTPGetUpdateInformationListener getapplicationlistener = new HTTPGetUpdateInformationListener() {
        @Override
        public void onHttpGetUpdateInformationSuccess(final String apk_version, final int version_code, final String app_download_url) {
            MainDefine.DEBUG_PRINTLN("-->version=" + apk_version
                    + "; version_code=" + version_code
                    + "; update_url=" + app_download_url);
            final CustomDialog cd = new CustomDialog(PersonalApplicationVersionActivity.this);
            cd.setTitle(R.string.custom_dialog_warn_title_text);//显示提示
            // The decision reads the stored server code through checkApplicationVersionUpdate; the
            // version_code argument is only logged above.
            if (checkApplicationVersionUpdate()) {
                // If a download started from this screen is still running, the user gets only an
                // OK notice instead of a second download.
                if (appupdated != null && appupdated.isDownloading()) {
                    cd.setMessage(R.string.personal_application_version_repeat_download_message);//显示内容
                    cd.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });//确定按键
                } else {
                    cd.setMessage(R.string.personal_application_version_checked_dialog_new_version);//新软件更新提示
                    cd.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            // Replaces any earlier ApplicationUpdated, so the next isDownloading
                            // check looks at this new download.
                            appupdated = new ApplicationUpdated(PersonalApplicationVersionActivity.this);
                            // Example: apk_version "2.1.0" gives the file name
                            // "Safemate_v2.1.0.apk".
                            String apk_name = "Safemate_v" + apk_version + ".apk";
                            appupdated.downLoadApk(app_download_url, apk_name, false);
                            dialog.dismiss();
                        }
                    });//确定按键
                    cd.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            dialog.dismiss();
                        }
                    });//取消按键
                }
            } else {
                cd.setMessage(R.string.personal_application_version_checked_dialog_old_version);//无新软件更新提示
                cd.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                    @Override
                    public void onClick(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });//确认按键
            }
            // All three dialog variants share the warning title and cannot be closed by touching
            // outside.
            cd.setCanceledOnTouchOutside(false);
            cd.show();
        }

        @Override
        public void onHttpGetUpdateInformationFailed() {
        }
    };

    /***********************************************************
     *   重写父类方法
     ***********************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_application_version);
        initSystemManager();//----- init local manager  -------
        initView();//----------- init view -----------------
    }

    /***********************************************************
     *   重写按键监听方法
     ***********************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_application_version_back_btn:
                finish();
                break;
            case R.id.personal_application_version_updated_instructions_layout:
                Intent intent = new Intent();
                intent.setClass(PersonalApplicationVersionActivity.this, WebUpdatedInstructionsActivity.class);
                startActivity(intent);
                break;
            case R.id.personal_application_version_update_method_layout:
                Intent intent1 = new Intent();
                intent1.setClass(PersonalApplicationVersionActivity.this, WebApplicationUpdateMethodActivity.class);
                startActivity(intent1);
                break;
            case R.id.personal_application_version_disclaimer_agreement_layout:
                Intent intent2 = new Intent();
                intent2.setClass(PersonalApplicationVersionActivity.this, WebDisclaimerAgreementActivity.class);
                startActivity(intent2);
                break;
            case R.id.personal_application_version_checked_update_layout:
                // A new request object is made on each tap, with the listener attached before the
                // request starts.
                HTTPGetUpdateInformation getapplicationupdate = new HTTPGetUpdateInformation(this);
                getapplicationupdate.setHTTPGetUpdateInformationListener(getapplicationlistener);
                getapplicationupdate.startHTTPGetUpdateInformation(0);
                break;
        }
    }

    /***********************************************************
     *   初始化 local manager
     ***********************************************************/
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    /***********************************************************
     *
     *   初始化控件
     *
     ***********************************************************/
    private void initView() {
        //------------- back btn --------------
        backbtn = findViewById(R.id.personal_application_version_back_btn);//返回按键
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        //------------- version text --------------
        versiontxt = findViewById(R.id.personal_application_version_version_text);
        if (versiontxt != null) {
            // Shows the installed version name after the fixed prefix "Safemate v".
            versiontxt.setText("Safemate v" + PhoneBase.getAppVersionName(PersonalApplicationVersionActivity.this));
        }
        //------------- update instructions layout --------------
        updatedlayout = findViewById(R.id.personal_application_version_updated_instructions_layout);//更新说明
        if (updatedlayout != null) {
            updatedlayout.setOnClickListener(this);
        }
        updatenewlayout = findViewById(R.id.personal_application_version_updated_instructions_new_text);
        if (updatenewlayout != null) {
            // Both markers are decided once here from the stored code; a later check on this
            // screen does not refresh them.
            if (checkApplicationVersionUpdate()) {
                updatenewlayout.setVisibility(View.VISIBLE);
            } else {
                updatenewlayout.setVisibility(View.GONE);
            }
        }
        //------------- update instructions method --------------
        methodlayout = findViewById(R.id.personal_application_version_update_method_layout);//更新方法
        if (methodlayout != null) {
            methodlayout.setOnClickListener(this);
        }
        //------------- disclaimer agreement instructions --------------
        disclaimerlayout = findViewById(R.id.personal_application_version_disclaimer_agreement_layout);//免责声明
        if (disclaimerlayout != null) {
            disclaimerlayout.setOnClickListener(this);
        }
        //------------- check update layout --------------
        checkedlayout = findViewById(R.id.personal_application_version_checked_update_layout);//检测更新
        if (checkedlayout != null) {
            checkedlayout.setOnClickListener(this);
        }
        checknewlayout = findViewById(R.id.personal_application_version_checked_update_new_text);
        if (checknewlayout != null) {
            if (checkApplicationVersionUpdate()) {
                checknewlayout.setVisibility(View.VISIBLE);
            } else {
                checknewlayout.setVisibility(View.GONE);
            }
        }
    }

    /***********************************************************
     *
     *   检查是否存在软件更新
     *
     *   返回值： true 有更新   false 没更新
     *
     ***********************************************************/
    private boolean checkApplicationVersionUpdate() {
        // Reads the int stored under "server_version_code" in the "global_variable" preferences; a
        // value of -1 is treated as no known server version.
        int server_version_code = sysManager.getIntSharedPreferences("global_variable", "server_version_code");
        int app_version_code = PhoneBase.getAppVersionCode(this);
        // Example: server 25 and app 24 gives true; server 24 or -1 gives false, so an equal
        // version code counts as no update.
        return server_version_code != -1 && server_version_code > app_version_code;
    }
}
