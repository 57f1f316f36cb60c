/*
 * Checks a phone number with a captcha from the server before opening the sub-account information
 * screen. The user picks a country, enters a number and requests a captcha. That request disables
 * the button and starts a background thread, which counts down 60 seconds by posting handler
 * messages 39 and 40. Next validates both fields locally, then asks the server to check the
 * captcha, and on success opens the information screen. countryindex selects the same position in
 * all three country lists, so name, phone code and country code always belong together.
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

public class PersonalSubAccountCheckActivity extends BaseUI implements View.OnClickListener{
	
	//倒计时自定义Handler
	private SubAccountCheckHandler subaccountcheckhandler;
	
	//标志常量
    //验证码不发送标志常量
    public static final boolean SEND_CAPTCHA_PROHIBIT = false;
    //验证码发送标志常量
    public static final boolean SEND_CAPTCHA_READY = true;
	
	/**
	 * Minimum character count for the phone number. It is checked only after the empty and format
	 * checks have passed.
	 */
	private static final int SUBORDINATE_LENGTH_MIN = 8;
	
	private ImageButton backbtn;
	private Button countrybtn;
	private EditText phoneedit;
	private Button sendcaptchabtn;
	private EditText captchaedit;
	private Button nextbtn;

	//Country manager
	private CountryManager countrymanager;
	
	//国家信息 - 国家名称、拨号标志、国家编码
	private ArrayList<String> mcountriesname;
	private ArrayList<String> mphonecodes;
	private ArrayList<String> mcountrycodes;
	//默认选择国家索引值
	private int countryindex;
	
	//标记手机号码位数 - 标记验证码位数
	private int phonelength = 0;
	/**
	 * Passed as the length argument to DataManager.checkPhoneNumberFormat: the phone number uses
	 * phonelength (0) and the captcha uses this value.
	 */
	private int captchalength = 6;
	
	//验证码倒计时秒数
	private int counttimes = 0;
	//验证码发送状态标志
	private boolean sendcaptchaflag = SEND_CAPTCHA_READY;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subsite_account_check);
		
		//加载国家信息
		initCountries();
		//初始化视图
		initView();
		//初始化Handler
		initHandler();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//返回按钮
		case R.id.subsite_account_check_back:
			finish();
			break;
		//选择国家按钮
		case R.id.subsite_account_check_country_btn:
			Intent chooseintent = new Intent();
			chooseintent.setClass(this, UserRegisterChooseCountryActivity.class);
			// Request code 101 is matched in onActivityResult to pick up the chosen country.
			startActivityForResult(chooseintent, 101);
			break;
		//发送验证码按钮
		case R.id.subsite_account_check_phone_btn:
			//检测手机号码是否正确，发送验证码
			if(checkPhoneNumber()){
				//检测验证码 发送标志
				if(sendcaptchaflag){
					//发送验证码
					httpGetCaptcha();
					// The flag is cleared as soon as the request is issued, whether or not the
					// HTTP call succeeds.
					sendcaptchaflag = SEND_CAPTCHA_PROHIBIT;
					//禁止获取验证码按钮
					sendcaptchabtn.setEnabled(false);
					//倒计时60秒
					counttimes = 60;
					//启动发送验证码线程
					new Thread(sendCaptchaRunnable).start();
				}
			}
			break;
		//下一个按钮
		case R.id.subsite_account_check_next_btn:
			//先检测手机号码和验证码是否正确, 服务器验证通过后进入下一页
			if(checkPhoneNumber() && checkCaptcha()){
				httpCheckCaptcha();
			}
			break;
		default:
			break;
		}
	}
	
	//加载国家列表
	private void initCountries(){
		countrymanager = new CountryManager(this);
		mcountriesname = countrymanager.getCountriesName();
		mphonecodes = countrymanager.getPhoneCodes();
		mcountrycodes = countrymanager.getCountryCodes();
		countryindex = countrymanager.getDefaultCountryIndex();
	}

	//视图初始函数
	private void initView(){
		backbtn = (ImageButton) findViewById(R.id.subsite_account_check_back);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		countrybtn = (Button) findViewById(R.id.subsite_account_check_country_btn);
		if(countrybtn != null){
			countrybtn.setText(countrymanager.getDefaultCountryName());
			countrybtn.setOnClickListener(this);
		}
		
		phoneedit = (EditText) findViewById(R.id.subsite_account_check_phone_edit);
		
		sendcaptchabtn = (Button) findViewById(R.id.subsite_account_check_phone_btn);
		if(sendcaptchabtn != null){
			sendcaptchabtn.setOnClickListener(this);
		}
		
		captchaedit = (EditText) findViewById(R.id.subsite_account_check_captcha_edit);
		
		nextbtn = (Button) findViewById(R.id.subsite_account_check_next_btn);
		if(nextbtn != null){
			nextbtn.setOnClickListener(this);
		}
	}
	
	//初始化Handler
	private void initHandler(){
		// Created on the UI thread, so handleMessage runs there. That is what lets the countdown
		// thread update sendcaptchabtn safely through messages.
		subaccountcheckhandler = new SubAccountCheckHandler();
	}
	
	//定时器线程
    private Runnable sendCaptchaRunnable = new Runnable() {
		@Override
		public void run() {
			// The value is displayed before it is decremented. Starting from 60, the button shows
			// 60 down to 1, one tick per second, and then the loop ends at 0.
			while(counttimes > 0){
				Message msg = Message.obtain(subaccountcheckhandler);
				msg.what = 39;
				msg.sendToTarget();
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				//倒数一秒
				counttimes--;
			}
			
			// Message 40 is sent once the loop ends, or at once if counttimes was already 0. It
			// restores the label, re-enables the button and sets the flag back to ready.
			Message msg = Message.obtain(subaccountcheckhandler);
			msg.what = 40;
			msg.sendToTarget();
		}
	};
	
	//获取验证码 HTTP请求
	private void httpGetCaptcha(){
		HTTPGetCaptcha getcaptcha = new HTTPGetCaptcha(this);
		// Sends the phone code of the selected country, the typed number and 2.
		getcaptcha.startHTTPGetCaptcha(mphonecodes.get(countryindex), phoneedit.getText().toString(), 2);
	}
	
	//提交验证码 HTTP请求
	private void httpCheckCaptcha(){
		HTTPCheckCaptcha checkcaptcha = new HTTPCheckCaptcha(this);
		checkcaptcha.setHTTPCheckCaptchaListener(checkcaptchalistener);
		checkcaptcha.startHTTPCheckCaptcha(phoneedit.getText().toString(), captchaedit.getText().toString(), 2);
	}
	
	//监听检测验证码函数
	private CheckCaptchaListener checkcaptchalistener = new CheckCaptchaListener() {
		@Override
		public void onHttpCheckCaptchaSuccess() {
			// Next leads here once the server accepts the code. Result code 5 from request 113
			// closes this screen as well; any other result clears the captcha field.
			Intent infointent = new Intent();
			infointent.setClass(PersonalSubAccountCheckActivity.this, PersonalSubAccountInformationActivity.class);
			// All three extras come from the same countryindex.
			infointent.putExtra("add_subsite_country_code", mcountrycodes.get(countryindex));
			infointent.putExtra("add_subsite_phone_code", mphonecodes.get(countryindex));
			infointent.putExtra("add_subsite_phone_number", phoneedit.getText().toString());
			startActivityForResult(infointent, 113);
		}
		@Override
		public void onHttpCheckCaptchaFailed() {
		}
	};

	
	//自定义Handler
	public final class SubAccountCheckHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 39:
				// The label is the base text plus the remaining seconds, for example the base text
				// followed by " 42" when counttimes is 42.
				sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn) + " " + counttimes);
				break;
			case 40:
				sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn));
				sendcaptchaflag = SEND_CAPTCHA_READY;
				//启动按钮点击
				sendcaptchabtn.setEnabled(true);
				break;
			}
		}
    }

	//检测手机号码是否为空、输入格式是否正确
	private boolean checkPhoneNumber(){
		boolean ret = true;
		// A dialog is built on every call but shown only when a check fails. The first failing
		// check sets the message; for example, a 7-character number that passes the format check
		// still fails with the too-short message.
		CustomDialog dialog = new CustomDialog(PersonalSubAccountCheckActivity.this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);

		//输入栏是否为空
		if(phoneedit.getText().toString().equals("")){
			ret = false;
			dialog.setMessage(R.string.user_forget_dialog_phone_is_empty);
		}else if(!DataManager.checkPhoneNumberFormat(phoneedit.getText().toString(), phonelength)){
			//输入格式是否正确
			ret = false;
			dialog.setMessage(R.string.user_forget_dialog_phone_format_error);
		}else if(phoneedit.getText().toString().length() < SUBORDINATE_LENGTH_MIN){
			//手机号码位数
			ret = false;
			dialog.setMessage(R.string.user_forget_dialog_phone_number_short);
		}

		//弹出提示框
		if(!ret){
			//显示提示框
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					//关闭提示框
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		return ret;
	}


	//检测验证码是否为空、输入格式是否正确
	private boolean checkCaptcha(){
		boolean ret = true;
		CustomDialog dialog = new CustomDialog(PersonalSubAccountCheckActivity.this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);

		//输入栏是否为空
		if(captchaedit.getText().toString().equals("")){
			ret = false;
			dialog.setMessage(R.string.user_forget_dialog_captcha_is_empty);
		}else if(!DataManager.checkPhoneNumberFormat(captchaedit.getText().toString(), captchalength)){
			//输入格式是否正确
			ret = false;
			dialog.setMessage(R.string.user_forget_dialog_captcha_format_error);
		}

		//弹出提示框
		if(!ret){
			//显示提示框
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					//关闭提示框
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		return ret;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//返回Choose Country
		if(requestCode == 101){
			// Result code 1 from the country chooser carries the new index. If the extra is
			// missing, the index falls back to the default country.
			if(resultCode == 1){
				//更改当前默认国家信息
				countryindex = data.getIntExtra("user_register_choose_country_area", countrymanager.getDefaultCountryIndex());
				// Later captcha requests and the information-screen extras read their data at this
				// updated index.
				countrybtn.setText(mcountriesname.get(countryindex));
			}
		}else if(requestCode == 113){
			if(resultCode == 5){
				//直接关闭该页面
				finish();
			}else {
				//清理验证码输入栏
				captchaedit.setText("");
			}
		}
	}

}
