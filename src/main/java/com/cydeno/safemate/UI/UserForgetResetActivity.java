/*
 * Second step of password recovery: reads the phone number passed by UserForgetCheckActivity, lets
 * the user type and confirm a new password, and sends it with HTTPUpdateUserData. The finish
 * button runs checkPassword first, which shows a warning dialog and stops on any local error. On a
 * successful update the listener returns result 3 and closes, which makes UserForgetCheckActivity
 * close as well. Failures and timeouts leave the screen open.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.Interface.HTTPUpdateUserListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.R;

//忘记密码之后，重置密码的页面
public class UserForgetResetActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;//后退按钮
    private EditText newpasswordedit;//新密码
    private EditText confirmpasswordedit;//确认密码
    private Button finishbtn;//完成按钮

    /**
     * Phone number from the "user_forget_phone_number" extra, used as the account in the update
     * request; getIntentExtra sets it in onCreate, before any click can use it.
     */
    private String account;//账户信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_reset);
        getIntentExtra();
        initView();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_forget_reset_back:
                finish();
                break;
            case R.id.user_forget_reset_finish_btn:
                if (checkPassword())
                    httpResetPassword();
                break;
            default:
                break;
        }
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        account = intent.getStringExtra("user_forget_phone_number");
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.user_forget_reset_back);
        if (backbtn != null)
            backbtn.setOnClickListener(this);
        newpasswordedit = (EditText) findViewById(R.id.user_forget_reset_new_password_edit);
        if (newpasswordedit != null) {
            // Both password fields get the default typeface and a PasswordTransformationMethod, so
            // typed characters are masked.
            newpasswordedit.setTypeface(Typeface.DEFAULT);/*指定字体*/
            newpasswordedit.setTransformationMethod(new PasswordTransformationMethod());/*指定输入框密码的显示*/
        }
        confirmpasswordedit = (EditText) findViewById(R.id.user_forget_reset_confirm_password_edit);
        if (confirmpasswordedit != null) {
            confirmpasswordedit.setTypeface(Typeface.DEFAULT);
            confirmpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
        }
        //获取的是完成按钮
        finishbtn = (Button) findViewById(R.id.user_forget_reset_finish_btn);
        if (finishbtn != null)
            finishbtn.setOnClickListener(this);
    }

    //完成按钮进行接口请求
    private void httpResetPassword() {
        // Sends the account and the new password text; the confirm field is not sent and is only
        // compared in checkPassword.
        HTTPUpdateUserData httpupdateuserdata = new HTTPUpdateUserData(UserForgetResetActivity.this);
        httpupdateuserdata.setHTTPUpdateUserDataListener(updateuserlistener);
        //手机号：密码
        //修改账户密码的请求
        httpupdateuserdata.startHTTPUpdatePassword(account, newpasswordedit.getText().toString());
    }

    private HTTPUpdateUserListener updateuserlistener = new HTTPUpdateUserListener() {
        public void onHttpUpdateUserDataSuccess() {
            Intent intent = new Intent();
            // Result 3 is the code UserForgetCheckActivity checks for under request 103 to finish
            // itself; the Intent carries no data.
            setResult(3, intent);
            finish();
        }

        public void onHttpUpdateUserDataFailed() {
        }

        public void onHttpUpdateUserDataNetTimeOut() {
        }
    };

    //检查密码
    private boolean checkPassword() {
        // Checks in order and reports only the first problem: empty, shorter than 8 characters, or
        // not matching the confirm field according to DataManager.checkPasswordVerify. For
        // example, "abc12345" (8 characters) passes the length test, while "abc1234" shows the
        // too-short warning. Only the new password is tested for emptiness and length.
        boolean flag = true;
        CustomDialog customdialog = new CustomDialog(UserForgetResetActivity.this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        if (newpasswordedit.getText().toString().equals("")) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_password_is_empty);
        } else if (newpasswordedit.getText().toString().length() < 8) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_password_is_short);
        } else if (!DataManager.checkPasswordVerify(newpasswordedit.getText().toString(), confirmpasswordedit.getText().toString())) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_confirm_password_failed);
        }
        if (!flag) {
            customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                public void onClick(CustomDialog customdialog) {
                    customdialog.dismiss();
                }
            });
            customdialog.setCanceledOnTouchOutside(false);
            customdialog.show();
        }
        return flag;
    }
}
