/*
 * Login screen that checks a phone number or email and a password, sends them through
 * HTTPUserLogin, or logs in by itself from a saved account. onCreate builds the system manager
 * first, because initDatabase and initView both read the shared current account from it. It then
 * loads that account's table_user row, wires the views and checks for auto-login. A manual login
 * starts in onClick: each validator shows a warning dialog and returns false on bad input, and
 * startLogin copies the typed values into the account, password and devicetoken fields. The
 * listener then goes on to the main screen on success or to identity authentication on a phone
 * mismatch.
 */
package com.cydeno.safemate.UI;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUserLogin;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPUserLoginListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

public class UserLoginActivity extends BaseUI implements OnClickListener{
	
	/**
	 * Login method and password visibility are booleans, so each pair holds opposite values;
	 * loginmethod is also passed unchanged to HTTPUserLogin as its method flag.
	 */
	public static final boolean LOGIN_METHOD_PHONE = true;
	public static final boolean LOGIN_METHOD_EMAIL = false;
	public static final boolean LOGIN_PASSWORD_HIDE = true;
	public static final boolean LOGIN_PASSWORD_SHOW = false;
	
	private Database mDatabase;
	private SystemManager sysManager;
	private JSONParser jsonparser = new JSONParser();
	private String[] permissions;
	
	private String	account;
	private String	password;
	private String devicetoken;
	/**
	 * Nothing in this class reassigns it, so checkPhoneNumberFormat is always given 0 as its
	 * length argument.
	 */
	private int phonelength = 0;
	/**
	 * Filled from the login_method column in initDatabase; a value of 1 plus a login_mode
	 * preference of 1 triggers auto-login.
	 */
	private int autologin;
	
	/**
	 * Chooses which account validator onClick runs before checkPassword.
	 */
	private boolean loginmethod = LOGIN_METHOD_PHONE;
	private boolean passwordmode = LOGIN_PASSWORD_HIDE;
	
	private Button	loginbtn;
	private Button	loginregisterbtn;
	private Button	loginforgetbtn;
	private EditText loginaccount;
	private EditText loginpassword;
	private CheckBox mcheckbox;
	private ImageView loginpasswordshow;
	
	private CircleImageView loginprofilephoto;
	
	private Button loginphonebtn;
	private Button loginemailbtn;
	private ImageView loginaccounticon;
	private TextView  loginphoneline;
	private TextView loginemailline;
	private TextView tv_privacy;
	private CustomDialog progressdialog;
	
	private Button userQuickLogin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
		View view = inflater.inflate(R.layout.activity_user_login, null);
		// The background bitmap is set on the inflated view before it becomes the content view, so
		// the whole screen shows it.
		Bitmap bitmap= PhoneBase.readBitMap(this, R.drawable.login_pic_bg);
		view.setBackgroundDrawable(new BitmapDrawable(this.getResources(), bitmap));   
		setContentView(view);
		
		// Order matters: initDatabase and initView need sysManager, and initCheckAutoLogin needs
		// the account, password and autologin values loaded by initDatabase.
		initSystemManager();
		initDatabase();
		initView();
		initCheckAutoLogin();
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
	}
	
	@Override
	public void onClick(View v) { 
		
		switch (v.getId())
		{
			// Flips passwordmode and keeps the eye icon and the field's input type in step with
			// it.
			case R.id.user_login_edit_password_show_btn:
				if(passwordmode == LOGIN_PASSWORD_HIDE)
				{
					passwordmode = LOGIN_PASSWORD_SHOW;
					this.loginpasswordshow.setImageResource(R.drawable.login_icon_visible);
					this.loginpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
				}
				else
				{
					passwordmode = LOGIN_PASSWORD_HIDE;
					this.loginpasswordshow.setImageResource(R.drawable.login_icon_invisible);
					this.loginpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				}
				// Changing the input type can move the caret, so it is put back at the end of the
				// typed text.
				this.loginpassword.setSelection(this.loginpassword.getText().length());
				break;
				
			case R.id.user_login_forget_btn:
				Intent in2 = new Intent();
				in2.setClass(this, UserForgetCheckActivity.class);
				startActivity(in2);
				break;
				
			case R.id.user_login_register_btn:
				Intent in1 = new Intent();
				in1.setClass(this, UserRegisterCheckActivityX.class);
				startActivity(in1); 
				break;
				
			case R.id.user_quick_login:
				Intent in3 = new Intent();
				in3.setClass(this, UserQuickLoginActivity.class);
				// Passes "2" under enter_from_page to the quick login screen.
				in3.putExtra("enter_from_page", "2");
				startActivity(in3);
				break;
				
			case R.id.user_login_btn:
				
				// The && stops early, so when the account check fails the password is not checked
				// and only one warning dialog appears.
				if(loginmethod == LOGIN_METHOD_PHONE)
				{
					if(checkPhoneNumber() && checkPassword())
					{
						startLogin();
					}
				}
				else
				{
					if(checkEmailAddress() && checkPassword())
					{ 
						startLogin();
					}
				}
				
				break;
				
		}
	}
	
	/**
	 * Returns true at once when PhoneBase reports a non-Chinese language; otherwise the result is
	 * the checkbox state.
	 */
	private boolean checkPrivacy()
	{
		if(PhoneBase.isChineseLanguage(this) == false)
		{
			return true;
		}
		else 
		if(this.mcheckbox.isChecked() == true)
		{
			return true;
		}
		
		return false;
	}
	
	private void initDatabase() {
		
		mDatabase = new Database(this);
		
		String currentaccount = this.sysManager.getSharedCurrentAccount();
		// A null or empty current account skips the lookup, so account and password stay null and
		// autologin stays 0, which blocks auto-login.
		if(currentaccount!=null)
		{
			if(currentaccount.equals("")==false)
			{
				this.mDatabase.open();
				Cursor cursorA = this.mDatabase.queryData("table_user", "user_account", currentaccount);
				// If no row matches, the fields keep their defaults; with a match, user_password
				// and login_method are read from the same row.
				if(cursorA.moveToFirst() == true)
				{
					this.account = cursorA.getString(cursorA.getColumnIndex("user_account"));
					this.password= cursorA.getString(cursorA.getColumnIndex("user_password"));
					this.autologin = cursorA.getInt(cursorA.getColumnIndex("login_method"));
				}
				this.mDatabase.close();
			}
		}
	}
	
	private void initSystemManager() {
		
		sysManager = new SystemManager(this);
		
	}
	
	private void initView() {
		
		userQuickLogin = (Button) findViewById(R.id.user_quick_login);
		if(userQuickLogin!=null)
		{
			userQuickLogin.setOnClickListener(this);
		}
		
		this.loginprofilephoto = (CircleImageView) this.findViewById(R.id.user_login_profile_photo);
		// The photo is read from the images folder named after the current account; when no bitmap
		// comes back, the layout's own image stays.
		Bitmap pfbitmap = PhoneBase.readBitmapFromSD(PhoneBase.getSDCardPath() + "/yet/images/"+this.sysManager.getSharedCurrentAccount(), "profile_photo.jpg");
		if(pfbitmap!=null)
		{
			this.loginprofilephoto.setImageBitmap(pfbitmap);
		}
		
		this.loginaccount = (EditText) this.findViewById(R.id.user_login_edit_account_edit);
		this.loginpassword = (EditText) this.findViewById(R.id.user_login_edit_password_edit);
		
		// Pre-fills the account field with the last shared account.
		this.loginaccount.setText(this.sysManager.getSharedCurrentAccount());
		
		this.mcheckbox = (CheckBox) this.findViewById(R.id.login_checkbox);
		
		this.loginpasswordshow = (ImageView) this.findViewById(R.id.user_login_edit_password_show_btn);
		// Only loginpasswordshow is null-checked here; loginpassword is used inside this branch
		// and is expected to exist.
		if(this.loginpasswordshow != null )
		{
			this.loginpasswordshow.setOnClickListener(this);
			if(passwordmode == LOGIN_PASSWORD_HIDE)
			{
				this.loginpasswordshow.setImageResource(R.drawable.login_icon_invisible);
				this.loginpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			else
			{
				this.loginpasswordshow.setImageResource(R.drawable.login_icon_visible);
				this.loginpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
			}
		}
		
		this.loginforgetbtn = (Button)this.findViewById(R.id.user_login_forget_btn);
		if(this.loginforgetbtn != null )
		{
			this.loginforgetbtn.setOnClickListener(this);
		}
		
		this.loginregisterbtn = (Button)this.findViewById(R.id.user_login_register_btn);
		if(this.loginregisterbtn != null )
		{
			this.loginregisterbtn.setOnClickListener(this);
		}
		
		this.loginbtn = (Button)this.findViewById(R.id.user_login_btn);
		if(this.loginbtn != null )
		{
			this.loginbtn.setOnClickListener(this);
		}
	}
	
	private void initCheckAutoLogin() {
		
		// Both the login_mode preference and the stored login_method must equal 1; the request
		// reuses the account and password from the database and the initial loginmethod value.
		if(this.sysManager.getIntSharedPreferences("user_personal", "login_mode")==1)
		{
			if(autologin == 1)
			{
				devicetoken = this.sysManager.getSharedDeviceToken();
				HTTPUserLogin httpuserlogin = new HTTPUserLogin(this);
				httpuserlogin.setHTTPUserLoginListener(userloginlistener);
				httpuserlogin.startHTTPUserLogin(loginmethod, account, password, devicetoken);
			}
		}
		
	}
	
	private boolean checkPhoneNumber() {
		
		boolean flag = false;
		CustomDialog mdialog = new CustomDialog(this);
		mdialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		// Empty input gives the empty-phone message, and non-empty input that fails the format
		// check gives the format message; the dialog appears only when the check fails.
		if(this.loginaccount.getText().toString().equals(""))
		{
			mdialog.setMessage(R.string.user_login_dialog_phone_is_empty);
		}
		else
		if(DataManager.checkPhoneNumberFormat(this.loginaccount.getText().toString(), this.phonelength))
		{
			flag=true;
		}
		else
		{
			mdialog.setMessage(R.string.user_login_dialog_phone_format_error);
		}
		
		if(flag == false)
		{
			mdialog.setOnOKButtonListener( R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
					
			// Touching outside does not close the warning, so the user has to press OK.
			mdialog.setCanceledOnTouchOutside(false);
			mdialog.show();
		}
		
		return flag;
	}

	private boolean checkEmailAddress() {
			
		boolean flag = false;
		CustomDialog mdialog = new CustomDialog(this);
		mdialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		// Same flow as checkPhoneNumber, using the email messages and DataManager's email format
		// check.
		if(this.loginaccount.getText().toString().equals(""))
		{
			mdialog.setMessage(R.string.user_login_dialog_email_is_empty);
		}
		else
		if(DataManager.checkEmailAddressFormat(this.loginaccount.getText().toString()))
		{
			flag=true;
		}
		else
		{
			mdialog.setMessage(R.string.user_login_dialog_email_format_error);
		}
		
		if(flag == false)
		{
			mdialog.setOnOKButtonListener( R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
					
			mdialog.setCanceledOnTouchOutside(false);
			mdialog.show();
		}
		
		return flag;
	}
	
	private boolean checkPassword() {
		
		boolean flag = false;
		CustomDialog mdialog = new CustomDialog(this);
		mdialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		if(this.loginpassword.getText().toString().equals(""))
		{
			mdialog.setMessage(R.string.user_login_dialog_password_is_empty);
		}
		else
		if(this.loginpassword.getText().toString().length() >= 8)
		{
			flag = true;
		}
		else
		{
			mdialog.setMessage(R.string.user_login_dialog_password_is_short);
		}
		
		if(flag == false)
		{
			mdialog.setOnOKButtonListener( R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
					
			mdialog.setCanceledOnTouchOutside(false);
			mdialog.show();
		}
		
		return flag;
	}
	
	private void startLogin() {
		
		// Stores the typed values in fields so that onHttpPhoneMismatch can later pass the same
		// account on.
		this.account = this.loginaccount.getText().toString();
		this.password= this.loginpassword.getText().toString();
		this.devicetoken = this.sysManager.getSharedDeviceToken();
		
		HTTPUserLogin httpuserlogin = new HTTPUserLogin(this);
		httpuserlogin.setHTTPUserLoginListener(this.userloginlistener);
		httpuserlogin.startHTTPUserLogin(this.loginmethod, this.account, this.password, this.devicetoken);
		
	}
	
	private HTTPUserLoginListener userloginlistener = new HTTPUserLoginListener() {
		
		// Server and network failures leave the screen as it is and show no message.
		@Override
		public void onHttpUserLoginFailed() {
			
		}
		
		@Override
		public void onHttpUserLoginNetFailed() {
			
		}
		
		@Override
		public void onHttpUserLoginSuccess() {
			
			// finish() removes the login screen, so Back from the main screen does not come back
			// here.
			Intent in = new Intent(UserLoginActivity.this, MainActivity.class);
			UserLoginActivity.this.startActivity(in);
			UserLoginActivity.this.finish();
			
		}

		@Override
		public void onHttpPhoneMismatch() {
			
			// Unlike success, this keeps the login screen and hands the account to the
			// authentication screen under user_account.
			Intent in = new Intent();
			in.setClass(UserLoginActivity.this, UserIdentityAuthenticationActivity.class);
			in.putExtra("user_account", UserLoginActivity.this.account);
			UserLoginActivity.this.startActivity(in);
			
		}
	};
	
}
