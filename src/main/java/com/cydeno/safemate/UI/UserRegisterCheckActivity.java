/*
 * Runs the first step of user registration: the user picks a country, enters a phone number,
 * requests an SMS captcha, ticks the disclaimer box, and the captcha is checked over HTTP before
 * the information screen opens. The three parallel country lists from CountryManager are all read
 * through one shared index, countryindex, which the country chooser result updates. The resend
 * cooldown is split across threads: a background runnable counts counttimes down once per second
 * and posts messages to a Handler, which updates the button on the UI thread. Results from the
 * country chooser (101) and the information screen (102) return through onActivityResult.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.HTTP.HTTPCheckCaptcha;
import com.cydeno.safemate.HTTP.HTTPGetCaptcha;
import com.cydeno.safemate.Interface.CheckCaptchaListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.CountryManager;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.R;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;

import zxing.CaptureActivity;

public class UserRegisterCheckActivity extends BaseUI implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	/**
	 * Values for sendcaptchaflag: READY allows a new captcha request, PROHIBIT blocks it while the
	 * cooldown runs.
	 */
	public static final boolean SEND_CAPTCHA_READY = true;
	public static final boolean SEND_CAPTCHA_PROHIBIT = false;
	public static final boolean UNREAD_DISCLAIMER = false;
	public static final boolean READ_DISCLAIMER = true;

	private static final int REQUEST_CAMERA = 22;

	private ImageButton backbtn;
	private Button countrybtn;
	private Button sendcaptchabtn;
	private CheckBox readbox;
	private Button nextbtn;
	private Button declarationbtn;
	private CountryManager countrymanager;
	private ArrayList<String> mcountriesname;
	private ArrayList<String> mphonecodes;
	private ArrayList<String> mcountrycodes;
	/**
	 * Shared index into mcountriesname, mphonecodes and mcountrycodes, so all three lists must
	 * stay the same length and order.
	 */
	private int countryindex;

	private EditText phoneedit;
	private EditText captchaedit;
	private int phonelength=0;

	/**
	 * Seconds left in the resend cooldown: set to 60 on a send, decremented by the background
	 * runnable and read by the handler to label the button.
	 */
	private int counttimes = 0;
	private boolean sendcaptchaflag = SEND_CAPTCHA_READY;

	private boolean permissionReady = false;
	private Button deviceQRBtn;
	private EditText deviceQREdit;

	/**
	 * Camera type forwarded to CaptureActivity; replaced in onCreate by the intent extra, which
	 * falls back to 0 when absent.
	 */
	int position = 2;
	String scanStr = "";
	
	private UserRegisterCheckHandler registercheckhandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_register_check);

		// Countries must load before initView, which reads the default country name from
		// countrymanager.
		initCountries();

		getIntentExtra();
		initView();
		initHandler();
	}

	private void getIntentExtra() {
		Intent intent = getIntent();
		position = intent.getIntExtra("CameraType",0);
		// getStringExtra returns null when the extra is missing, so scanStr can end up null
		// despite its empty default.
		scanStr = intent.getStringExtra("code");
	}

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.user_register_check_back:
			finish();
			break;

		case R.id.user_register_check_country_btn:
			Intent choose_country_intent=new Intent();
			choose_country_intent.setClass(UserRegisterCheckActivity.this, UserRegisterChooseCountryActivity.class);
			startActivityForResult(choose_country_intent, 101);
			break;

		case R.id.user_register_check_phone_btn:
			// The phone check runs first and shows its own dialog on failure, so an invalid number
			// never starts a cooldown.
			if(checkPhoneNumber() && sendcaptchaflag==SEND_CAPTCHA_READY) {
				httpGetCaptcha();
				// The flag and the disabled button are set before the thread starts, so a second
				// tap cannot launch a second countdown.
				sendcaptchaflag = SEND_CAPTCHA_PROHIBIT;
				sendcaptchabtn.setEnabled(false);
				counttimes = 60;
				new Thread(sendCaptchaRunnable).start();
			}

			break;

		case R.id.user_register_check_next_btn:
				// The checks short-circuit in order (phone, captcha, disclaimer), so only the
				// first failing one shows a dialog.
				if(checkPhoneNumber() && checkCaptcha() && checkReadDisclaimer())
				{
					httpCheckCaptcha();
				}

			break;

		case R.id.user_register_check_declaration_btn:
			Intent web_declaration_intent=new Intent();
			web_declaration_intent.setClass(UserRegisterCheckActivity.this, WebDisclaimerAgreementActivity.class);
			// Both extras use the current countryindex, so the disclaimer page matches whichever
			// country is shown on the button.
			web_declaration_intent.putExtra("user_register_country_code", mcountrycodes.get(countryindex));
			web_declaration_intent.putExtra("user_register_phone_code", mphonecodes.get(countryindex));
			startActivity(web_declaration_intent);
			break;
		}
	}

	/*
	 * 检查权限
	 */
	private void checkAndRequestPermission() {
		StateResult stateResult = PermissionsXK.checkPermissionForCamera(this);
		if (!stateResult.permissionGranted) {
			permissionReady = false;
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setTitle(R.string.esptouch1_location_permission_title)
					.setMessage(stateResult.message)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, (dialog, which) -> {
						dialog.dismiss();
						ActivityCompat.requestPermissions(this,
								new String[]{Manifest.permission.CAMERA},
								REQUEST_CAMERA);
					})
					.show();
		} else {
			permissionReady = true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_CAMERA) {
			int i = 0;
			permissionReady = true;
			while (i < permissions.length) {
				// A grant result of 0 is PackageManager.PERMISSION_GRANTED; any other value for
				// any requested permission keeps the scanner from opening.
				if (grantResults[i] != 0) {
					permissionReady = false;
				}
				i++;
			}
			if (permissionReady) {
				Intent intent = new Intent();
				intent.setClass(UserRegisterCheckActivity.this, CaptureActivity.class);
				// The scanner receives the same CameraType that this activity received.
				intent.putExtra("CameraType", position);
				startActivity(intent);
				overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
		}
	}

	private void initCountries()
	{
		countrymanager = new CountryManager(this);
		mcountriesname = countrymanager.getCountriesName();
		mphonecodes = countrymanager.getPhoneCodes();
		mcountrycodes = countrymanager.getCountryCodes();
		countryindex = countrymanager.getDefaultCountryIndex();
	}

	private void initView()
	{
		backbtn = (ImageButton) findViewById(R.id.user_register_check_back);
		if(backbtn!=null)
			backbtn.setOnClickListener(this);
		
		countrybtn = (Button) findViewById(R.id.user_register_check_country_btn);
		if(countrybtn!=null)
		{
			// The button shows the default country name, matching the default countryindex set in
			// initCountries.
			countrybtn.setText(countrymanager.getDefaultCountryName());
			countrybtn.setOnClickListener(this);
		}
		
		phoneedit = (EditText) findViewById(R.id.user_register_check_phone_edit);
		
		sendcaptchabtn = (Button) findViewById(R.id.user_register_check_phone_btn);
		if(sendcaptchabtn!=null)
			sendcaptchabtn.setOnClickListener(this); 
		
		captchaedit = (EditText) findViewById(R.id.user_register_check_captcha_edit);

		readbox = (CheckBox) findViewById(R.id.user_register_check_declaration_box);
		if(readbox!=null)
		{
			// The disclaimer box always starts unticked, so checkReadDisclaimer fails until the
			// user ticks it on this screen.
			readbox.setChecked(false);
		}
		
		declarationbtn = (Button) findViewById(R.id.user_register_check_declaration_btn);
		if(declarationbtn!=null)
			declarationbtn.setOnClickListener(this);
		
		nextbtn = (Button) findViewById(R.id.user_register_check_next_btn);
		if(nextbtn!=null)
			nextbtn.setOnClickListener(this);
	}
	
	private void initHandler()
	{
		// Created on the UI thread during onCreate, so its messages are handled on that thread and
		// it can safely touch sendcaptchabtn; it must exist before sendCaptchaRunnable first runs.
		registercheckhandler=new UserRegisterCheckHandler();
	}

	/**
	 * Message 35 shows the label followed by the seconds left. Message 36 restores the plain
	 * label, re-enables the button and allows another send.
	 */
	public final class UserRegisterCheckHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 35:
				sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn)+" "+counttimes);
			    break;

			case 36:
				sendcaptchabtn.setText(getResources().getString(R.string.user_register_check_phone_btn));
				sendcaptchaflag = SEND_CAPTCHA_READY;
				sendcaptchabtn.setEnabled(true);
				break;
			}
		}
	}
	
	private Runnable sendCaptchaRunnable = new Runnable(){
		 @Override
	     public void run() {
	       
	        // Each pass posts a label update, sleeps one second and decrements. Starting at 60,
	        // the button shows 60, 59, … 1, then message 36 arrives after roughly 60 seconds.
	        while(counttimes > 0){
	        	// Message.obtain with the handler sets it as the target, so sendToTarget queues
	        	// the message on the UI thread.
	        	Message message = Message.obtain(registercheckhandler);  
	            message.what = 35;  
	            message.sendToTarget();
	          	try {
	      			Thread.sleep(1000);
	      		} catch (InterruptedException e) {
	      			e.printStackTrace();
	      		}
	          	counttimes--;
	        }
	        
        	Message message = Message.obtain(registercheckhandler);  
            message.what = 36;  
            message.sendToTarget();
	     }  
	};
	
	private void httpGetCaptcha() 
	{
		HTTPGetCaptcha gethttp = new HTTPGetCaptcha(this);
		// The country's phone code and the raw number text are sent; no result listener is
		// attached here.
		gethttp.startHTTPGetCaptcha(mphonecodes.get(countryindex), phoneedit.getText().toString(), 0);
	}

	private void httpCheckCaptcha()
	{
		HTTPCheckCaptcha checkhttp = new HTTPCheckCaptcha(this);
        // The listener must be set before the request starts so the success callback can open the
        // next screen.
        checkhttp.setHTTPCheckCaptchaListener(checkcaptchalistener);
		checkhttp.startHTTPCheckCaptcha(mphonecodes.get(countryindex), phoneedit.getText().toString(), captchaedit.getText().toString(), 0);
	}

	private boolean checkPhoneNumber()
	{
		boolean checkflag = true;
		
		CustomDialog create_dialog = new CustomDialog(this);
		create_dialog.setTitle(R.string.custom_dialog_warn_title_text);
		// The empty case is tested first so it gets its own message, rather than the format error.
		if(phoneedit.getText().toString().equals(""))
		{
			checkflag = false;
			create_dialog.setMessage(R.string.user_register_dialog_phone_is_empty);
		}
		else if(!DataManager.checkPhoneNumberFormat(phoneedit.getText().toString(),phonelength))
		{
			checkflag = false;
			create_dialog.setMessage(R.string.user_register_dialog_phone_format_error);
		}
		
		if(!checkflag){
			create_dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				public void onClick(CustomDialog dialog) 
				{						
					dialog.dismiss();
				}
			});
			create_dialog.setCanceledOnTouchOutside(false);
			create_dialog.show();
		}

		return checkflag;
	}
	
	private boolean checkCaptcha()
	{
		boolean checkflag = true;
		CustomDialog create_dialog = new CustomDialog(this);
		create_dialog.setTitle(R.string.custom_dialog_warn_title_text);
		if(captchaedit.getText().toString().equals(""))
		{
			checkflag = false;
			create_dialog.setMessage(R.string.user_register_dialog_captcha_is_empty);
		}
		else if(!DataManager.checkPhoneNumberFormat(captchaedit.getText().toString(),6))
		{
			checkflag = false;
			create_dialog.setMessage(R.string.user_register_dialog_captcha_format_error);
		}
		
		if(!checkflag){
			create_dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				public void onClick(CustomDialog dialog) 
				{						
					dialog.dismiss();
				}
			});
			create_dialog.setCanceledOnTouchOutside(false);
			create_dialog.show();
		}

		return checkflag;
	}
	
	private boolean checkReadDisclaimer()
	{
		// The result mirrors the checkbox state; a warning dialog appears only when the box is
		// unticked.
		boolean checkflag=false;
		
		if(readbox.isChecked())
		{
			checkflag=true;
		}
		else
		{
			CustomDialog create_dialog = new CustomDialog(this);
			create_dialog.setTitle(R.string.custom_dialog_warn_title_text);
			create_dialog.setMessage(R.string.user_register_dialog_unread_disclaimer);
			
			create_dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				public void onClick(CustomDialog dialog) 
				{						
					dialog.dismiss();
				}
			});
			create_dialog.setCanceledOnTouchOutside(false);
			create_dialog.show();
		}

		return checkflag;
	}
	
	private CheckCaptchaListener checkcaptchalistener=new CheckCaptchaListener()
	{
		public void onHttpCheckCaptchaSuccess()
		{
			//验证码判断通过
			//跳转到注册成功后的信息填写界面
			Intent checkcaptchaintent=new Intent();
			checkcaptchaintent.setClass(UserRegisterCheckActivity.this, UserRegisterInformationActivity.class);
			checkcaptchaintent.putExtra("user_register_country_code", mcountrycodes.get(countryindex));
			checkcaptchaintent.putExtra("user_register_phone_code", mphonecodes.get(countryindex));
			checkcaptchaintent.putExtra("user_phone_number", phoneedit.getText().toString());
			// Request code 102 is handled in onActivityResult, which either finishes this screen
			// or clears the captcha.
			startActivityForResult(checkcaptchaintent, 102);
		}

		public void onHttpCheckCaptchaFailed()
		{

		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode)
		{
		case 101:
			if(resultCode==1)//country choose 
			{
				// If the extra is missing, the index falls back to the default country; the button
				// text and the later lookups then use the new index.
				int choose_country_index=data.getIntExtra("user_register_choose_country_area", countrymanager.getDefaultCountryIndex());
				countryindex=choose_country_index;
				countrybtn.setText(mcountriesname.get(choose_country_index));
			}
			break;

		case 102:
			// Result code 2 ends this step. Any other result clears the captcha field, so the next
			// attempt needs a newly entered code.
			if(resultCode==2)
			{
				finish();
			}
			else
			{
				captchaedit.setText("");
			}
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{

		
	}

}
