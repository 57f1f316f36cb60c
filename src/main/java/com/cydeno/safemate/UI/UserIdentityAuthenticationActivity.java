/*
 * Asks the user to confirm identity with a captcha sent to an account that arrives as an intent
 * extra and is shown in the phone field. The send button requests a captcha with type 3 and starts
 * a 60-second countdown. A background thread drives the countdown by posting messages 41 and 42 to
 * UserIdentityAuthenticationHandler. The OK button validates the captcha locally and then checks
 * it with HTTPCheckCaptcha, also using type 3; success simply closes the screen without setting a
 * result. The country button opens UserRegisterChooseCountryActivity and relabels itself with the
 * choice.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPCheckCaptcha;
import com.cydeno.safemate.HTTP.HTTPGetCaptcha;
import com.cydeno.safemate.Interface.CheckCaptchaListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.CountryManager;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;

public class UserIdentityAuthenticationActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;//后退按钮
    private Button countrybtn;//选择国家按钮
    private EditText phoneedit;//手机输入框
    private EditText captchaedit;//验证码输入框
    private Button sendcaptchabtn;//发送验证码按钮
    private Button okbtn;//确认按钮

    private UserIdentityAuthenticationHandler authenticationhandler;
    private CountryManager countrymanager;
    private ArrayList<String> mcountriesname;//存放国家的名字
    private ArrayList<String> mphonecodes;//存放国家的电话区号
    private int countryindex;//国家默认的下标

    /**
     * Account from the "user_account" extra. Both captcha requests send this value rather than the
     * phone field's text, so edits to the field do not change the number used.
     */
    private String account;//传入的账户

    /**
     * Seconds left in the countdown: set to 60 on a send click, decremented by
     * sendCaptchaRunnable, and shown by the handler.
     */
    private int counttimes = 0;//计时的时间，默认是0秒
    public static final boolean SEND_CAPTCHA_PROHIBIT = false;
    public static final boolean SEND_CAPTCHA_READY = true;
    /**
     * A send click acts only while this is READY; only message 42 from the countdown thread sets
     * it back.
     */
    private boolean sendcaptchaflag = SEND_CAPTCHA_READY;

    /**
     * Length passed to DataManager.checkPhoneNumberFormat when validating the captcha.
     */
    private int captchalength = 6;//验证码长度，默认6位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_identity_authentication);
        //First one is the intentextra
        getIntentExtra();
        // initView needs account (set just above) to fill the phone field, and countrymanager (set
        // here) for the default country label.
        initCountries();
        initView();
        initHandler();
    }

    /**
     * The send branch checks only the flag, because the request uses account rather than field
     * input; the OK branch checks only the captcha field before calling the server.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.user_identity_authentication_back:
                finish();
                break;
            case R.id.user_identity_authentication_country_btn:
                intent.setClass(this, UserRegisterChooseCountryActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.user_identity_authentication_captcha_btn:
                if (sendcaptchaflag) {
                    httpGetCaptcha();
                    sendcaptchaflag = SEND_CAPTCHA_PROHIBIT;
                    sendcaptchabtn.setEnabled(false);//使计时器按钮不可点击
                    // Set before the thread starts, since the thread loops while it is positive;
                    // 60 gives labels from 60 down to 1, about one second apart.
                    counttimes = 60;
                    new Thread(sendCaptchaRunnable).start();
                }
                break;
            case R.id.user_identity_authentication_ok_btn:
                if (checkCaptcha()) {
                    httpCheckCaptcha();
                }
                break;
            default:
                break;
        }
    }

    private void getIntentExtra() {
        Intent intent = getIntent();
        account = intent.getStringExtra("user_account");
    }

    private void initCountries() {
        countrymanager = new CountryManager(this);
        mcountriesname = countrymanager.getCountriesName();
        mphonecodes = countrymanager.getPhoneCodes();
        countryindex = countrymanager.getDefaultCountryIndex();
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.user_identity_authentication_back);
        if (backbtn != null)
            backbtn.setOnClickListener(this);
        countrybtn = (Button) findViewById(R.id.user_identity_authentication_country_btn);
        if (countrybtn != null) {
            countrybtn.setText(countrymanager.getDefaultCountryName());
            countrybtn.setOnClickListener(this);
        }
        phoneedit = (EditText) findViewById(R.id.user_identity_authentication_phone_edit);
        if (phoneedit != null)
            phoneedit.setText(account);
        captchaedit = (EditText) findViewById(R.id.user_identity_authentication_captcha_edit);
        sendcaptchabtn = (Button) findViewById(R.id.user_identity_authentication_captcha_btn);
        if (sendcaptchabtn != null)
            sendcaptchabtn.setOnClickListener(this);
        okbtn = (Button) findViewById(R.id.user_identity_authentication_ok_btn);
        if (okbtn != null)
            okbtn.setOnClickListener(this);
    }

    private void initHandler() {
        authenticationhandler = new UserIdentityAuthenticationHandler();
    }

    /**
     * Created in onCreate, so it runs on the UI thread: 41 shows the remaining seconds on the send
     * button, and 42 restores its text and reopens the send path.
     */
    public final class UserIdentityAuthenticationHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 41://倒计时中
                    sendcaptchabtn.setText(getResources().getString(R.string.user_identity_authentication_captcha_btn) + " " + counttimes);
                    break;
                case 42://倒计时结束
                    sendcaptchabtn.setText(getResources().getString(R.string.user_identity_authentication_captcha_btn));
                    sendcaptchaflag = SEND_CAPTCHA_READY;
                    sendcaptchabtn.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts 41, sleeps a second and decrements while counttimes is above zero, then posts 42 once.
     * Starting from 60, the handler shows 60 down to 1, and the button is enabled again after
     * roughly 60 seconds. An interrupt only prints the trace and the count continues.
     */
    private Runnable sendCaptchaRunnable = new Runnable() {
        @Override
        public void run() {
            while (counttimes > 0) {
                Message message1 = Message.obtain(authenticationhandler);
                message1.what = 41;
                message1.sendToTarget();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                counttimes--;
            }
            Message message2 = Message.obtain(authenticationhandler);
            message2.what = 42;
            message2.sendToTarget();
        }
    };

    //通过修改类型来实现不同的接口发送
    private void httpGetCaptcha() {
        // Type 3 is also passed in httpCheckCaptcha, so the check matches this request; no
        // listener is set, so the request's outcome is not handled here.
        HTTPGetCaptcha httpgetcaptcha = new HTTPGetCaptcha(UserIdentityAuthenticationActivity.this);
        httpgetcaptcha.startHTTPGetCaptcha(account, 3);
    }

    /**
     * Success only finishes this screen without setting a result, so a caller that started it for
     * a result receives the default canceled code; failure leaves the screen as it is.
     */
    private CheckCaptchaListener checkcaptchalistener = new CheckCaptchaListener() {
        public void onHttpCheckCaptchaSuccess() {
            //验证成功消除当前的页面就可以
            finish();
        }

        public void onHttpCheckCaptchaFailed() {
        }
    };

    private void httpCheckCaptcha() {
        HTTPCheckCaptcha httpcheckcaptcha = new HTTPCheckCaptcha(UserIdentityAuthenticationActivity.this);
        httpcheckcaptcha.setHTTPCheckCaptchaListener(checkcaptchalistener);
        httpcheckcaptcha.startHTTPCheckCaptcha(account, captchaedit.getText().toString(), 3);
    }

    //检查验证码的正确性
    private boolean checkCaptcha() {
        // Rejects an empty captcha, or one that DataManager.checkPhoneNumberFormat refuses for
        // length 6, by showing a warning that must be closed with OK; the messages reuse the
        // forget-password strings.
        boolean flag = true;
        CustomDialog customdialog = new CustomDialog(UserIdentityAuthenticationActivity.this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        if (captchaedit.getText().toString().equals("")) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_captcha_is_empty);
        } else if (!DataManager.checkPhoneNumberFormat(captchaedit.getText().toString(), captchalength)) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_captcha_format_error);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101://选择国家
                if (resultCode == 1) {
                    // Stores the returned index, falling back to the default when the extra is
                    // absent, and relabels the country button from mcountriesname.
                    int countryid = countryindex = data.getIntExtra("user_register_choose_country_area", countrymanager.getDefaultCountryIndex());
                    countrybtn.setText(mcountriesname.get(countryid));
                }
                break;
            default:
                break;
        }
    }
}
