/*
 * Creates a new sub-account from the country code, phone code and phone number passed in the
 * launching intent, plus an email and password entered on this screen. The finish button validates
 * the email and then the password before sending the add request. The advanced settings screen can
 * supply a valid date and device list, which set issettings. After a successful add, a device
 * update is started if settings were given, then the full sub-account list is refreshed. When that
 * refresh finishes, the device list is fetched and the screen closes with result 5.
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
import com.cydeno.safemate.HTTP.HTTPAddNewSubordinate;
import com.cydeno.safemate.HTTP.HTTPGetAllSubordinate;
import com.cydeno.safemate.HTTP.HTTPGetSubordinateDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateSubordinateDevice;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPAddNewSubordinateListener;
import com.cydeno.safemate.Interface.HTTPGetAllSubAccountListener;
import com.cydeno.safemate.Interface.HTTPUpdateSubordinateDeviceListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

import java.util.ArrayList;

public class PersonalSubAccountInformationActivity extends BaseUI implements View.OnClickListener{

	private SystemManager sysManager;
	
	private CustomDialog progressdialog;
	private ImageButton backbtn;
	private Button finishbtn;
	private Button settingbtn;
	private String username;
	private String account;
	private String email;
	private String password;
	private String phone;
	private String phonecode;
	
	private EditText emailedit;
	private EditText passwordedit;
	private EditText confirmpasswordedit;
	
	private String countrycode;
	private int method;

	/**
	 * Defaults to the current date when the activity is created and is replaced by the advanced
	 * settings result. It is only sent to the server when issettings is true.
	 */
	private String validdate = PhoneBase.getCurrentDate();
	/**
	 * Stays null until the advanced settings screen returns result 6.
	 */
	private ArrayList<String> validdevice;
	private boolean issettings = false;   //是否否修改子账号高级设置

	private JSONParser jsonparser = new JSONParser();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_subsite_account_information);
		// The extras are read before the view is built. Unlike the edit screen, no local data is
		// loaded, so all fields start empty.
		getIntentExtra();
		initSystemManager();
		initView();
	}
	//初始化视图
	private void initView(){
		backbtn = (ImageButton) findViewById(R.id.subsite_account_information_back);
		if(null != backbtn){
			backbtn.setOnClickListener(this);
		}
		emailedit = (EditText) findViewById(R.id.subsite_account_information_email_edit);
		passwordedit = (EditText) findViewById(R.id.subsite_account_information_password_edit);
		if(null != passwordedit){
			passwordedit.setTypeface(Typeface.DEFAULT);
			passwordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		confirmpasswordedit = (EditText) findViewById(R.id.subsite_account_information_confirm_password_edit);
		if(null != confirmpasswordedit){
			confirmpasswordedit.setTypeface(Typeface.DEFAULT);
			confirmpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		settingbtn = (Button) findViewById(R.id.subsite_account_information_advanced_settings_btn);
		if(null != settingbtn){
			settingbtn.setOnClickListener(this);
		}
		finishbtn = (Button) findViewById(R.id.subsite_account_information_finish_btn);
		if(null != finishbtn){
			finishbtn.setOnClickListener(this);
		}
	}
	private void getIntentExtra(){
		Intent intent = getIntent();
		countrycode = intent.getStringExtra("add_subsite_country_code");
		phonecode = intent.getStringExtra("add_subsite_phone_code");
		// The phone number is used as both the account name and the phone value when the account
		// is added.
		username = intent.getStringExtra("add_subsite_phone_number");
	}
	private void initSystemManager() {        //实例化系统管理器
		sysManager = new SystemManager(PersonalSubAccountInformationActivity.this);        //实例化系统管理器
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.subsite_account_information_back:
			finish();
			break;
		case R.id.subsite_account_information_advanced_settings_btn:
			Intent intent = new Intent();  
			intent.setClass(PersonalSubAccountInformationActivity.this, PersonalSubAccountSettingsActivity.class);
			intent.putExtra("subordinate_advanced_setting_account", username);
			// Request code 114 is the one onActivityResult checks before taking the settings
			// result.
			startActivityForResult(intent, 114);
			break;
		case R.id.subsite_account_information_finish_btn:
			// 首先检查邮箱地址，如果通过后再检查密码
			if(checkEmailAddress() && checkPassword()){
				// 正式开始注册用户
				startAddSubsiteAccount();
			}
			break;
		}
	}
	//检查邮箱格式
	private boolean checkEmailAddress(){
		boolean emailformat = false;
		CustomDialog alertdialog = new CustomDialog(PersonalSubAccountInformationActivity.this);
		alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
		if(emailedit.getText().toString().equals("")){
			alertdialog.setMessage(R.string.user_register_dialog_email_is_empty);
		} else if(!DataManager.checkEmailAddressFormat(emailedit.getText().toString())){
			alertdialog.setMessage(R.string.user_register_dialog_email_format_error);
		} else {
			emailformat = true;
		}
		if(!emailformat){
			alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			alertdialog.setCanceledOnTouchOutside(false);
			alertdialog.show();
		}
		return emailformat;
	}
	//检查密码输入
	private boolean checkPassword(){
		boolean passwordformat = false;
		CustomDialog alertdialog = new CustomDialog(PersonalSubAccountInformationActivity.this);
		alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
		if(passwordedit.getText().toString().equals("")){
			alertdialog.setMessage(R.string.user_register_dialog_password_is_empty);
		} else if(passwordedit.getText().toString().length() < 8){
			alertdialog.setMessage(R.string.user_register_dialog_password_is_short);
		} else if(!(DataManager.checkPasswordVerify(
				passwordedit.getText().toString(),confirmpasswordedit.getText().toString()))){
			alertdialog.setMessage(R.string.user_register_dialog_confirm_password_failed);
		} else {
			passwordformat = true;
		}
		if(!passwordformat){
			alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			alertdialog.setCanceledOnTouchOutside(false);
			alertdialog.show();
		}
		return passwordformat;
	}
	private HTTPGetAllSubAccountListener getsubsitelistener = new HTTPGetAllSubAccountListener() {
		@Override
		public void onHttpGetAllSubAccountFinish() {
			// The device fetch is started without a listener, and the result is set and the screen
			// finished right away, without waiting for it.
			refreshSubordinateDeviceFromServer();
			Intent intent = new Intent();
 			setResult(5, intent);
 			finish();
		}
	};
	private HTTPAddNewSubordinateListener addnewsubordinatelistener = new HTTPAddNewSubordinateListener() {

		@Override
		public void onHttpAddNewSubordinateSuccess() {
			// The device update runs only after the add succeeds, because it targets the account
			// just created. The list refresh follows in either case.
			if (issettings) {
				startUpdateSubordinateDevice();
			}
			refreshSubordinateAccountFromServer();//刷新子账号服务器信息到本地
		}

		@Override
		public void onHttpAddNewSubordinateFailed() {
			
		}
		
	};
	//注册新子账号
	private void startAddSubsiteAccount(){
		account = username;
		password = passwordedit.getText().toString();
		phone = username;
		email = emailedit.getText().toString();
		HTTPAddNewSubordinate httpaddnewsubordinate = new HTTPAddNewSubordinate(PersonalSubAccountInformationActivity.this);
		httpaddnewsubordinate.setHTTPAddNewSubordinateListener(addnewsubordinatelistener);
		// With advanced settings, the overload that also carries validdate is used. Otherwise the
		// add omits it, and the default current date is never sent.
		if (issettings) {
			httpaddnewsubordinate.startHTTPAddNewSubordinate(account, password, countrycode, phonecode, phone, email, validdate);
		} else {
			httpaddnewsubordinate.startHTTPAddNewSubordinate(account, password, countrycode, phonecode, phone, email);
		}
	}
	/*
	 * 注册子账号
	 * */
	private void startAddSubsiteAccountForLoop(){
		// Each pass builds an account name by replacing the last digits of username+"000" with i.
		// For username "123": i=7 gives "123000" minus one digit plus "7" = "123007", i=45 gives
		// "123045", and i=200 gives "123200". Every request shares addnewsubordinatelistener, so
		// each success starts its own device update and list refresh.
		for (int i = 1; i <= 200; i++) {
			System.out.println("startAddSubsiteAccountForLoop i="+i);
			account = username+"000";
			String str = i+"";
			int len = str.length();
			int length = account.length();
			account = account.substring(0,length-len)+str;
			password = passwordedit.getText().toString();
			phone = username;
			email = emailedit.getText().toString();
			HTTPAddNewSubordinate httpaddnewsubordinate = new HTTPAddNewSubordinate(PersonalSubAccountInformationActivity.this);
			httpaddnewsubordinate.setHTTPAddNewSubordinateListener(addnewsubordinatelistener);
			if (issettings) {
				httpaddnewsubordinate.startHTTPAddNewSubordinate(account, password, countrycode, phonecode, phone, email, validdate);
			} else {
				httpaddnewsubordinate.startHTTPAddNewSubordinate(account, password, countrycode, phonecode, phone, email);
			}
		}
	}
	private HTTPUpdateSubordinateDeviceListener updatesubordinatedevicelistener = new HTTPUpdateSubordinateDeviceListener() {
		// Both callbacks are empty, so the device update's outcome does not change what this
		// screen does.
		@Override
		public void onHttpUpdateSubordinateDeviceSuccess() {}
		@Override
		public void onHttpUpdateSubordinateDeviceFailed() {}
	};
	//修改子账号高级设置
	private void startUpdateSubordinateDevice(){
		HTTPUpdateSubordinateDevice httpupdatesubordinate = new HTTPUpdateSubordinateDevice(PersonalSubAccountInformationActivity.this);
		httpupdatesubordinate.setHTTPUpdateSubordinateDeviceListener(updatesubordinatedevicelistener);
		httpupdatesubordinate.startHTTPUpdateSubordinateDevice(username, validdevice);
	}
	//刷新本地子账号信息
	private void refreshSubordinateAccountFromServer(){
		HTTPGetAllSubordinate httpgetsubordinate = new HTTPGetAllSubordinate(PersonalSubAccountInformationActivity.this);
		httpgetsubordinate.setHTTPGetAllSubAccountListener(getsubsitelistener);
		httpgetsubordinate.startHTTPAllSubordinate();
	}
	//启动HTTP更新子账号关联分机信息
	private void refreshSubordinateDeviceFromServer() {
		HTTPGetSubordinateDevice httpgetdevice = new HTTPGetSubordinateDevice(PersonalSubAccountInformationActivity.this);
		httpgetdevice.startHTTPUpdateSubordinateDevice(username);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	// Only result 6 for request 114 replaces the default valid date and sets the device list.
    	// Without it, the add uses the overload that has no date.
    	if ((114 == requestCode) && (6 == resultCode)){
    		validdate = data.getStringExtra("subordinate_valid_date");
            validdevice = data.getStringArrayListExtra("subordinate_valid_device");
            issettings = true;
    	}
	}
}
