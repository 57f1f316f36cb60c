/*
 * Runs the first step of password recovery: the user picks a country, enters a phone number,
 * requests a captcha and then submits it for a server check. Pressing send validates the number,
 * fires HTTPGetCaptcha with type 1 and starts a background thread that counts down from 60. That
 * thread posts messages to UserForgetCheckHandler, so the button label and enabled state change on
 * the UI thread. Pressing next validates both fields locally and calls HTTPCheckCaptcha; on
 * success the listener opens UserForgetResetActivity with the phone number. onActivityResult
 * closes this screen when that activity returns result 3 and clears the captcha field otherwise.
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

/*忘记密码：验证手机号和验证码*/
public class UserForgetCheckActivity extends BaseUI implements View.OnClickListener {
    private ImageButton backbtn;//后退按钮
    private Button countrybtn;//选择国家按钮
    private Button sendcaptchabtn;//计时器按钮
    private Button nextbtn;//下一步按钮
    private EditText phoneedit;//手机号输入框
    private EditText captchaedit;//验证码输入框

    /**
     * Created in onCreate, so it is bound to the UI thread's looper; the countdown thread only
     * posts messages to it and never touches views directly.
     */
    private UserForgetCheckHandler forgetcheckhandler;
    private CountryManager countrymanager;
    /**
     * onActivityResult looks up the index returned by the country chooser in this list to label
     * the country button.
     */
    private ArrayList<String> mcountriesname;//存放国家的名字
    private ArrayList<String> mphonecodes;//存放国家的电话区号
    private int countryindex;//国家默认的下标

    /**
     * Passed as the expected length to DataManager.checkPhoneNumberFormat; nothing here changes
     * it, so every phone check uses 0.
     */
    private int phonelength = 0;//手机号长度
    /**
     * The captcha field is validated by the same DataManager.checkPhoneNumberFormat call, using
     * this length of 6.
     */
    private int captchalength = 6;//验证码长度

    /**
     * Seconds left before another captcha may be requested: set to 60 on the UI thread when a
     * captcha is sent, decremented once a second by sendCaptchaRunnable, and read by the handler
     * for the button label.
     */
    private int counttimes = 0;//计时的时间，默认是0秒
    public static final boolean SEND_CAPTCHA_PROHIBIT = false;
    public static final boolean SEND_CAPTCHA_READY = true;
    /**
     * Guards the send path together with setEnabled(false): a click sends a request and starts a
     * countdown only while this is READY, and only the handler's end-of-countdown message sets it
     * back.
     */
    private boolean sendcaptchaflag = SEND_CAPTCHA_READY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_forget_check);
        initCountries();
        initView();
        initHandler();
    }

    /**
     * Dispatches the four buttons by view id; the Intent is used only for the country chooser,
     * whose result comes back under request code 101.
     */
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.user_forget_check_back://后退按钮
                finish();
                break;
            case R.id.user_forget_check_country_btn://选择国家按钮
                intent.setClass(this, UserRegisterChooseCountryActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.user_forget_check_phone_btn://计时器按钮，点击一次之后，就是60秒之后才再次被点击，执行的是重新动态发送验证码的过程
                // checkPhoneNumber runs first and shows its own warning dialog, so an invalid
                // number sends nothing and starts no countdown.
                if (checkPhoneNumber() && sendcaptchaflag) {
                    httpGetCaptcha();
                    sendcaptchaflag = SEND_CAPTCHA_PROHIBIT;
                    sendcaptchabtn.setEnabled(false);//使计时器按钮不可点击
                    // The countdown thread loops while this is positive, so it must be set before
                    // the thread starts; with 60 the label shows 60 down to 1 over about a minute.
                    counttimes = 60;
                    new Thread(sendCaptchaRunnable).start();
                }
                break;
            case R.id.user_forget_check_next_btn://下一步按钮
                if (checkPhoneNumber() && checkCaptcha())
                    httpCheckCaptcha();
                break;
            default:
                break;
        }
    }
    /**
     * Runs on its own thread: each pass posts message 37 so the handler shows the current
     * counttimes, then sleeps a second and decrements. Starting at 60, the labels 60, 59 … 1 are
     * posted; once counttimes drops to 0 the loop exits and message 38 re-enables the button. An
     * interrupt only prints the trace, so that second is cut short but the count still goes down.
     */
    private Runnable sendCaptchaRunnable = new Runnable() {
        @Override
        public void run() {
            while (counttimes > 0) {
                Message message1 = Message.obtain(forgetcheckhandler);
                message1.what = 37;
                message1.sendToTarget();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                counttimes--;
            }
            Message message2 = Message.obtain(forgetcheckhandler);
            message2.what = 38;
            message2.sendToTarget();
        }
    };//定义一个全局的Runnable

    /**
     * Loads country names, phone codes and the default index from CountryManager once; the default
     * index is also the fallback when the chooser returns no index.
     */
    private void initCountries() {
        countrymanager = new CountryManager(this);
        mcountriesname = countrymanager.getCountriesName();
        mphonecodes = countrymanager.getPhoneCodes();
        countryindex = countrymanager.getDefaultCountryIndex();
    }

    private void initView() {
        backbtn = (ImageButton) findViewById(R.id.user_forget_check_back);
        if (backbtn != null) {
            backbtn.setOnClickListener(this);
        }
        countrybtn = (Button) findViewById(R.id.user_forget_check_country_btn);
        if (countrybtn != null) {
            countrybtn.setText(countrymanager.getDefaultCountryName());
            countrybtn.setOnClickListener(this);
        }
        phoneedit = (EditText) findViewById(R.id.user_forget_check_phone_edit);
        sendcaptchabtn = (Button) findViewById(R.id.user_forget_check_phone_btn);
        if (sendcaptchabtn != null)
            sendcaptchabtn.setOnClickListener(this);
        captchaedit = (EditText) findViewById(R.id.user_forget_check_captcha_edit);
        nextbtn = (Button) findViewById(R.id.user_forget_check_next_btn);
        if (nextbtn != null)
            nextbtn.setOnClickListener(this);
    }

    private void initHandler() {
        forgetcheckhandler = new UserForgetCheckHandler();
    }

    /**
     * Handles the countdown messages on the UI thread: 37 appends the remaining seconds to the
     * send button text, and 38 restores the plain text and reopens both the button and the send
     * flag.
     */
    public final class UserForgetCheckHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 37://倒计时中
                    sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn) + " " + counttimes);
                    break;
                case 38://倒计时结束
                    sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn));
                    sendcaptchaflag = SEND_CAPTCHA_READY;
                    sendcaptchabtn.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    //对应于忘记密码的界面，需要的是发送一个验证码
    private void httpGetCaptcha() {
        // Sends the phone field text with type 1, the same type passed when the captcha is later
        // checked; no listener is set, so the request's outcome is not handled here.
        HTTPGetCaptcha httpgetcaptcha = new HTTPGetCaptcha(UserForgetCheckActivity.this);
        httpgetcaptcha.startHTTPGetCaptcha(phoneedit.getText().toString(), 1);
    }

    /**
     * Called by HTTPCheckCaptcha after the server check. On success it passes the phone number to
     * UserForgetResetActivity under the key that activity reads, using request code 103 so
     * onActivityResult can react to the reset outcome. Failure does nothing here.
     */
    private CheckCaptchaListener checkcaptchalistener = new CheckCaptchaListener() {
        public void onHttpCheckCaptchaSuccess() {
            Intent intent = new Intent();
            //第一个参数指定Activity的上下文
            //第二个参数指定具体的组件类
            intent.setClass(UserForgetCheckActivity.this, UserForgetResetActivity.class);
            intent.putExtra("user_forget_phone_number", phoneedit.getText().toString());
            startActivityForResult(intent, 103);
        }

        public void onHttpCheckCaptchaFailed() {
        }
    };

    //检查手机号正确性
    private boolean checkPhoneNumber() {
        // Returns false and shows one warning dialog when the field is empty or fails
        // DataManager.checkPhoneNumberFormat. The dialog is built up front but shown only on
        // failure, and tapping OK just dismisses it.
        boolean flag = true;
        CustomDialog customdialog = new CustomDialog(UserForgetCheckActivity.this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        if (phoneedit.getText().toString().equals("")) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_phone_is_empty);
        /*手机号码的格式是否正确仍然需要判断*/
        } else if (!DataManager.checkPhoneNumberFormat(phoneedit.getText().toString(), phonelength)) {
            flag = false;
            customdialog.setMessage(R.string.user_forget_dialog_phone_format_error);
        }
        if (!flag) {
            customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
                public void onClick(CustomDialog customdialog) {
                    customdialog.dismiss();
                }
            });
            // Touching outside is disabled, so the warning must be closed with its OK button.
            customdialog.setCanceledOnTouchOutside(false);
            customdialog.show();
        }
        return flag;
    }

    //检查验证码的正确性
    private boolean checkCaptcha() {
        // Same pattern as checkPhoneNumber for the captcha field: empty text, or text rejected by
        // checkPhoneNumberFormat with length 6, shows a warning and returns false.
        boolean flag = true;
        CustomDialog customdialog = new CustomDialog(UserForgetCheckActivity.this);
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

    //校验验证码
    private void httpCheckCaptcha() {
        // Posts the phone and captcha with type 1; the result arrives through
        // checkcaptchalistener.
        HTTPCheckCaptcha httpcheckcaptcha = new HTTPCheckCaptcha(UserForgetCheckActivity.this);
        httpcheckcaptcha.setHTTPCheckCaptchaListener(checkcaptchalistener);
        httpcheckcaptcha.startHTTPCheckCaptcha(phoneedit.getText().toString(), captchaedit.getText().toString(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101://选择国家
                if (resultCode == 1) {
                    // Request 101 returns resultCode 1 with the chosen index; a missing extra
                    // falls back to the default index. For example, an index of 3 labels the
                    // button with mcountriesname.get(3).
                    int countryid = countryindex = data.getIntExtra("user_register_choose_country_area", countrymanager.getDefaultCountryIndex());
                    countrybtn.setText(mcountriesname.get(countryid));
                }
                break;
            case 103://重置密码
                // UserForgetResetActivity sets result 3 only after the password update succeeds,
                // so the whole flow closes; any other return, such as pressing back, clears the
                // captcha so a new one must be entered.
                if (resultCode == 3) {
                    finish();
                } else {
                    captchaedit.setText("");
                }
                break;
            default:
                break;
        }
    }
}
