/*
 * Registration verification screen: it collects a phone number, an optional email and a
 * verification code, and requires the disclaimer box to be ticked before submitting. The view
 * model checks input and sends codes, and it reports back through LiveData that this activity
 * observes. Those updates drive the city label, message dialogs, tip dialogs and the send-code
 * button with its countdown. When the registration state reports it is no longer showing, the
 * screen opens the information form. An SMS broadcast receiver tries to fill the code field on its
 * own from incoming messages.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Factory.ViewModelFactoryX;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RegisterFormState;
import com.cydeno.safemate.Model.WaitDialogState;
import com.cydeno.safemate.R;
import com.cydeno.safemate.databinding.ActivityUserRegisterCheckBinding;
import com.cydeno.safemate.viewmodel.UserRegisterViewModel;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import zxing.CaptureActivity;

public class UserRegisterCheckActivityX extends BaseUI {

    private ActivityUserRegisterCheckBinding binding;
    private UserRegisterViewModel userRegisterViewModel;
    /**
     * Seconds left on the send-code countdown, shared between the countdown thread and the UI
     * thread; setting it to 0 or 1 ends the loop at its next check.
     */
    int counttimes=0;
    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy, which then
     * nulls it so it is never unregistered twice.
     */
    private UserRegisterCheckActivityX.MessageReciever mReceiver = new UserRegisterCheckActivityX.MessageReciever();


    // 短信接收器，自动填入短信验证码
    class MessageReciever extends BroadcastReceiver {

        private static final String SMS_RECEIVER_ACTION = "android.provider.Telephony.SMS_RECEIVED";

        /**
         * Pulls the raw PDUs from the SMS broadcast and keeps a six-character code from the last
         * matching message. It then always notifies the view model and writes the result into the
         * code field, which gets an empty string when nothing matched.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String sms = "";
            // The PDU format extra is needed by the two-argument createFromPdu used below.
            String format = intent.getStringExtra("format");
            //接收短信内容
            if (SMS_RECEIVER_ACTION.equals(intent.getAction())) {
                //Bundle中包括接收到所有信息，pdus单位是byte
                Bundle bun = intent.getExtras();
                if (bun != null) {
                    //格式转换
                    Object[] obj = (Object[]) bun.get("pdus");
                    // One SMS can arrive as several PDUs, so each one is decoded on its own.
                    int msgLen = obj.length;
                    SmsMessage[] smsMsg = new SmsMessage[msgLen];
                    //取出信息内容
                    for (int i = 0; i < msgLen; i++) {
                        // The two-argument createFromPdu only exists from API 23, so decoding runs
                        // only on those versions.
                        if (Build.VERSION.SDK_INT >= 23) {
                            smsMsg[i] = SmsMessage.createFromPdu((byte[]) obj[i], format);
                        }
                    }
                    // A later message that matches overwrites the code found in an earlier one.
                    for (int i = 0; i < obj.length; i++) {
                        //取出单挑短信内容
                        SmsMessage msg = smsMsg[i];
                        String body = msg.getDisplayMessageBody();
                        //以逗号为分割符，取出短信验证码
                        if(body.contains("Safemate")){
                            // English messages carry the code just before the first ASCII comma.
                            // For example, a comma at index 20 gives substring(14, 20), which is
                            // six characters.
                            if(body.contains("Verification code"))
                            {
                                int fenge = body.indexOf(",");
                                // Requiring at least 6 keeps the substring start from going
                                // negative, and it also skips the case where no comma is found and
                                // indexOf returns -1.
                                if (fenge >= 6) {
                                    sms = body.substring(fenge - 6,fenge);
                                }
                            }
                            if(body.contains("验证码"))
                            {
                                // Chinese messages are split on the full-width comma instead,
                                // using the same rule of six characters before it.
                                int fenge = body.indexOf("，");
                                if (fenge >= 6) {
                                    sms = body.substring(fenge - 6,fenge);
                                }
                            }
                        }
                    }
                }
            }
            // Only a masked placeholder is logged, so the code itself never reaches the log.
            MainDefine.LOGE("UserRegisterCheckActivityX","短信验证码:"+(TextUtils.isEmpty(sms) ? "" : "******"));
            userRegisterViewModel.fillSmsCode();
            binding.userRegisterCheckCaptchaEdit.setText(sms);
        }
    }

    /**
     * Request code for the runtime permission request; its result is checked in
     * onRequestPermissionsResult.
     */
    private  final  static  int REQUEST_CAMERA = 22;
    private  boolean permissionReady=false;
    /**
     * Sent to the scanner as its CameraType extra.
     */
    int position=2;
    String scanStr="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing BROADCAST_SMS as the broadcast permission means only a sender holding that
        // permission can deliver to this receiver. It must be exported for the system's SMS
        // broadcast to reach it.
        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        //注册广播接收器
        registerReceiver(mReceiver, intentFilter, Manifest.permission.BROADCAST_SMS, null, Context.RECEIVER_EXPORTED);
        binding = ActivityUserRegisterCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model comes from a custom factory and outlives configuration changes, so the
        // observers below re-attach to the same LiveData after a rotation.
        userRegisterViewModel = new ViewModelProvider(this, new ViewModelFactoryX())
                .get(UserRegisterViewModel.class);

        final Observer<String> cityObserver = new Observer<String>() {
            @Override
            public void onChanged(final String string) {
                binding.userRegisterCheckCountryBtn.setText(string);
            }
        };
        userRegisterViewModel.getCity_name().observe(this, cityObserver);

        // Any new form state pops a single-button message dialog, such as the unread-disclaimer
        // warning posted by the next button.
        final Observer<RegisterFormState> registerFormStateObserver = new Observer<RegisterFormState>() {
            @Override
            public void onChanged(RegisterFormState registerFormState) {
                String title=registerFormState.getTitle();
                String message=registerFormState.getMessage();
                MessageDialog.show(title, message, getString(R.string.custom_dialog_ok_btn_text));
            }
        };
        userRegisterViewModel.getFormState().observe(this,registerFormStateObserver);

        // The registration state does double duty. A showing state displays a warning tip, using
        // its text or, if that is empty, its title. A hidden state means verification passed.
        final Observer<WaitDialogState> waitDialogStateObserver=new Observer<WaitDialogState>() {
            @Override
            public void onChanged(WaitDialogState waitDialogState) {
                  boolean isshow=waitDialogState.isIsshow();
                  if(isshow){
                      if(TextUtils.isEmpty(waitDialogState.getText())){
                          TipDialog.show(waitDialogState.getTitle(), WaitDialog.TYPE.WARNING);
                      }else {
                          TipDialog.show(waitDialogState.getText(), WaitDialog.TYPE.WARNING);
                      }
                  }else {
                      WaitDialog.dismiss();
                      //验证成功，进入填写信息窗口
                      Intent intent=new Intent();
                      intent.setClass(UserRegisterCheckActivityX.this, UserRegisterInformationActivity.class);
                      // The country and phone codes are read at the same current country index, so
                      // the two lists must stay aligned.
                      intent.putExtra("user_register_country_code",userRegisterViewModel.getMcountrycodes().get(userRegisterViewModel.getCountryindex()));
                      intent.putExtra("user_register_phone_code",userRegisterViewModel.getMphonecodes().get(userRegisterViewModel.getCountryindex()));
                      intent.putExtra("user_phone_number",binding.userRegisterCheckPhoneEdit.getText().toString());
                      // Request code 102 is handled in onActivityResult: result 2 closes this
                      // screen, and any other result clears the code field.
                      startActivityForResult(intent,102);
                  }
            }
        };
        userRegisterViewModel.getRegist_state().observe(this,waitDialogStateObserver);

        // Drives the send-code button. False disables it and starts a countdown, and true
        // re-enables it and stops any running countdown.
        final Observer<Boolean> boolObserver=new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isClickable) {
                binding.userRegisterCheckPhoneBtn.setEnabled(isClickable);
                if(!isClickable){//按钮不可用时触发倒计时
                    // The loop decrements before showing the number, so the label counts down from
                    // 59 to 1 at one-second steps before it resets.
                    counttimes=60;
                    Thread countdown=new Thread(new Runnable() {
                        @Override
                        public void run() {
                            while(counttimes>1)
                            {
                                counttimes--;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Views may only be touched on the UI thread, so each tick
                                        // posts its label update back to it.
                                        binding.userRegisterCheckPhoneBtn.setText(getResources().getString(R.string.user_register_check_phone_btn)+" "+counttimes);
                                    }
                                });
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Runs once the loop ends, whether the count ran out or was cut short,
                            // to restore the plain label and enable the button.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.userRegisterCheckPhoneBtn.setText(getResources().getString(R.string.user_register_check_phone_btn));
                                    binding.userRegisterCheckPhoneBtn.setEnabled(true);
                                }
                            });
                        }
                    });
                    countdown.start();
                }
                else counttimes=0;
            }
        };
        userRegisterViewModel.getBtn_FormState().observe(this,boolObserver);
        OnclickView();
    }

    @Override
    protected void onDestroy() {
        if (mReceiver!=null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        // Zero makes the countdown loop's condition fail, so a running thread stops after its
        // current sleep instead of updating a destroyed screen.
        counttimes = 0;
        super.onDestroy();
    }

    /**
     * Handles the country picker (101) and the information form (102).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 101:{
                switch (resultCode){
                    case 1:
                        // The picker returns result 1 with the chosen CountryManager index. If the
                        // extra is missing, the manager's default index is used.
                        int countryindex=data.getIntExtra("user_register_choose_country_area",userRegisterViewModel.getCountrymanager().getDefaultCountryIndex());
                        userRegisterViewModel.cityUpdate(countryindex);
                        break;
                }
                break;
            }
            case 102:{
                switch (resultCode){
                    // Any result other than 2, including a cancel, keeps the user here with an
                    // empty code field so a fresh code can be entered.
                    default://继续注册
                        binding.userRegisterCheckCaptchaEdit.setText("");
                        break;
                    case 2://返回登录界面
                        finish();
                        break;
                }
                break;
            }


        }
    }

    /**
     * Wires the click listeners. It must run after binding and the view model are set, because the
     * listeners use both.
     */
    private void  OnclickView(){
        //返回键
        binding.userRegisterCheckBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //声明
        binding.userRegisterCheckDeclarationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2=new Intent();
                intent2.setClass(UserRegisterCheckActivityX.this,WebDisclaimerAgreementActivity.class);
                intent2.putExtra("user_register_country_code",userRegisterViewModel.getMcountrycodes().get(userRegisterViewModel.getCountryindex()));
                intent2.putExtra("user_register_phone_code",userRegisterViewModel.getMphonecodes().get(userRegisterViewModel.getCountryindex()));
                LogUtils.d("mcountrycodes.get(countryindex)=="+userRegisterViewModel.getMcountrycodes().get(userRegisterViewModel.getCountryindex())+"mphonecodes.get(countryindex)=="+userRegisterViewModel.getMphonecodes().get(userRegisterViewModel.getCountryindex()));
                startActivity(intent2);
            }
        });
        //验证码按钮,判断手机号和邮箱是否有效，然后发送验证码；如果邮箱地址是输入的发送邮箱验证码，如果没输入默认发送短信验证码
        binding.userRegisterCheckPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each check returns early on failure, so the button is disabled and a code sent
                // only once both the phone and the email pass.
                boolean check_res=userRegisterViewModel.CheckPhoneNumber(binding.userRegisterCheckPhoneEdit.getText().toString());
                if(!check_res) return;
                check_res=userRegisterViewModel.CheckEmail(binding.userRegisterCheckEmailEdit.getText().toString());
                if(!check_res) return;
                // Setting false here fires the button observer, which disables the button and
                // starts the countdown before the request goes out.
                userRegisterViewModel.getBtn_FormState().setValue(false);
                String useremail=binding.userRegisterCheckEmailEdit.getText().toString();
                // An empty email sends an SMS code to the phone only. Otherwise the code is sent
                // with the email as well.
                if(useremail==null||"".equals(useremail))
                    userRegisterViewModel.sendCaptcha(binding.userRegisterCheckPhoneEdit.getText().toString());
                else
                    userRegisterViewModel.sendCaptchaWithEmail(binding.userRegisterCheckPhoneEdit.getText().toString(),binding.userRegisterCheckEmailEdit.getText().toString());
            }
        });
        //国家区域选择
        binding.userRegisterCheckCountryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2=new Intent();
                intent2.setClass(UserRegisterCheckActivityX.this,UserRegisterChooseCountryActivity.class);
                startActivityForResult(intent2,101);
            }
        });
        //下一步按钮，检查声明勾选状态，然后提交用户输入的手机号和验证码进行验证
        binding.userRegisterCheckNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unticked disclaimer only posts a warning form state. Nothing is submitted
                // until the box is checked.
                if(!binding.userRegisterCheckDeclarationBox.isChecked()){//未阅读
                    userRegisterViewModel.getFormState().postValue(new RegisterFormState(R.string.custom_dialog_warn_title_text,R.string.user_register_dialog_unread_disclaimer));
                }
                else {//判断是否勾选声明，勾选继续验证数据
                    userRegisterViewModel.sendNextRegistButton(binding.userRegisterCheckPhoneEdit.getText().toString(),binding.userRegisterCheckCaptchaEdit.getText().toString());
                }

            }
        });

    }
    // 检查动态权限授权情况！
    // Checks the dynamic permission authorization！
    private  void  checkAndRequestPermission() {
        // Sets permissionReady to true at once if the camera and SMS permissions are granted.
        // Otherwise it shows a non-cancelable explanation whose OK button triggers the runtime
        // request.
        StateResult stateResult = PermissionsXK.checkPermissionForCameraAndReadSms(this);

        if (!stateResult.permissionGranted) {
            permissionReady=false;
            new AlertDialog.Builder(this)
                    .setTitle(R.string.esptouch1_location_permission_title)
                    .setMessage(stateResult.message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        dialog.dismiss();
                        // The request asks for CAMERA, READ_SMS and RECEIVE_SMS together, under
                        // the REQUEST_CAMERA code.
                        ActivityCompat.requestPermissions(
                                this,
                                new String[] {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_SMS,
                                        Manifest.permission.RECEIVE_SMS
                                },
                                REQUEST_CAMERA);

                    })
                    .show();
            return;
        }
        permissionReady=true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ready only if every requested permission was granted. A single denial leaves it false
        // and no scanner is started.
        if (requestCode==REQUEST_CAMERA) {
            permissionReady=true;
            for (int i=0;i< permissions.length;i++)
            {
                if (grantResults[i]!= PackageManager.PERMISSION_GRANTED){
                    permissionReady=false;
                }
            }
            if (permissionReady) {
                //启动扫描
                Intent intent=new Intent();
                intent.setClass(UserRegisterCheckActivityX.this, CaptureActivity.class);
                intent.putExtra("CameraType",position);
                // Opens the QR scanner under request code 103 and slides it in from the right.
                startActivityForResult(intent, 103);
                //扫码动画
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        }
    }
}
