/*
 * Collects the email and password for a new account whose phone number, country code and phone
 * code arrive as intent extras. It validates those inputs, then registers the account through
 * HTTPAddNewUser. On registration success it chains a second request through HTTPUpdatePlaceData
 * that adds a default room place for the same account, and only when that also succeeds does the
 * activity finish with result code 2. A failed check shows a warning CustomDialog and stops the
 * flow. The two listeners share the account and phonecode fields, so startRegisterAccount must
 * fill account before the first callback runs.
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
import com.cydeno.safemate.HTTP.HTTPAddNewUser;
import com.cydeno.safemate.HTTP.HTTPUpdatePlaceData;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPAddNewUserListener;
import com.cydeno.safemate.Interface.HTTPUpdatePlaceListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

//
//user register information activity
//
public class UserRegisterInformationActivity extends BaseUI implements View.OnClickListener {

	/**
	 * Read from the launching intent and null when an extra is absent; countrycode and phonecode
	 * go unchanged into the registration request, and phonecode is sent again with the default
	 * place.
	 */
	private String countrycode;
	private String phonecode;
	private String username;
	
	private JSONParser jsonparser = new JSONParser();
	private SystemManager sysManager;
	
	private ImageButton backbtn;
	private EditText usernameedit;
	private EditText emailedit;
	private EditText passwordedit;
	private EditText confirmpasswordedit;
	private Button finishbtn;
	
	/**
	 * Filled by startRegisterAccount just before the request is started; account is read again in
	 * the registration success callback to create the default place.
	 */
	private String account;
	private String password;
	private String phone;
	private String email;
	private String devicetoken;
	
	private CustomDialog progressdialog;
	
	/**
	 * getIntentExtra runs before initView because initView prefills the username field from
	 * username; sysManager is created before the finish button is wired, since tapping it ends in
	 * sysManager.getSharedDeviceToken().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//set content view
		setContentView(R.layout.activity_user_register_information);
		
		//get intent extra
		getIntentExtra();
		
		//initial system manager
		initSystemManager();
		
		//initial view
		initView();
	}
	
	@Override
	public void onClick(View view) {
		
		switch(view.getId())
		{
		case R.id.user_register_information_back:
			finish();
			break;
		case R.id.user_register_information_finish_btn:
			
			// The && short-circuits, so a bad email shows only its own dialog and the password is
			// not checked; at most one warning dialog appears per tap.
			if(checkEmailAddress() == true
			&& checkPassword() == true)
			{
				startRegisterAccount();
			}
			
			break;
		}
	}
	
	//get intent extra
	private void getIntentExtra()
	{
		// getStringExtra yields null for a missing key; initView tolerates a null username, while
		// countrycode and phonecode are used as they are.
		Intent intent = this.getIntent();
		
		countrycode = intent.getStringExtra("user_register_country_code");
		phonecode = intent.getStringExtra("user_register_phone_code");
		username = intent.getStringExtra("user_phone_number");
	}
	
	//initial system manager
	private void initSystemManager()
	{
		sysManager = new SystemManager(this);
	}
	
	//initial view
	private void initView()
	{
		//back
		backbtn = (ImageButton) findViewById(R.id.user_register_information_back);
		if(backbtn != null)
		{
			backbtn.setOnClickListener(this);
		}
		
		//username edit
		usernameedit = (EditText) findViewById(R.id.user_register_information_username_edit);
		// The field is prefilled with the phone number, and startRegisterAccount reads this same
		// field as both account and phone, so any edit the user makes here is what gets
		// registered.
		if(usernameedit != null)
		{
			if(username != null)
			{
				usernameedit.setText(username);
			}
		}
		
		//email
		emailedit = (EditText) findViewById(R.id.user_register_information_email_edit);
		
		//password edit
		passwordedit = (EditText) findViewById(R.id.user_register_information_password_edit);
		if(passwordedit != null)
		{
			// Resetting the typeface before masking keeps the password field in the default font
			// like the other edits; the confirm field below gets the same treatment.
			passwordedit.setTypeface(Typeface.DEFAULT);
			passwordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		
		//confirm password edit
		confirmpasswordedit = (EditText) findViewById(R.id.user_register_information_verify_password_edit);
		if(confirmpasswordedit != null)
		{
			confirmpasswordedit.setTypeface(Typeface.DEFAULT);
			confirmpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		
		//finish
		finishbtn = (Button) findViewById(R.id.user_register_information_finish_btn);
		if(finishbtn != null)
		{
			finishbtn.setOnClickListener(this);
		}
	}
	
	//check email address
	private boolean checkEmailAddress()
	{
		// The dialog is built up front but shown only on failure, with the message set by
		// whichever rule failed: empty text, or a format rejected by
		// DataManager.checkEmailAddressFormat; true comes back only when both pass.
		boolean ischeck = false;
		
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		//email address empty
		if(emailedit.getText().toString().equals(""))
		{
			//show warn dialog
			dialog.setMessage(R.string.user_register_dialog_email_is_empty);
			
			ischeck = false;
		}
		else
		{
			//check email address format
			if(DataManager.checkEmailAddressFormat(emailedit.getText().toString()) == true)
			{
				ischeck = true;
			}
			else
			{
				//show warn dialog
				dialog.setMessage(R.string.user_register_dialog_email_format_error);
				
				ischeck = false;
			}
		}
		
		//check fail
		if(ischeck == false)
		{
			//set dialog ok button listener
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

				@Override
				public void onClick(CustomDialog dialog) {
					
					//dismiss dialog
					dialog.dismiss();
				}
			});
			
			//set dialog cancel
			dialog.setCanceledOnTouchOutside(false);
			
			//show dialog
			dialog.show();
		}
		
		return ischeck;
		
	}
	
	//check password
	private boolean checkPassword()
	{
		// Rules apply in order: empty, shorter than 8 characters, then
		// DataManager.checkPasswordVerify against the confirm field; e.g. "abc" fails as too short
		// whatever the confirm field holds, while "abcdefgh" with confirm "abcdefgx" reaches the
		// verify step.
		boolean ischeck = false;
		
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		//password empty
		if(passwordedit.getText().toString().equals(""))
		{
			//show warn dialog
			dialog.setMessage(R.string.user_register_dialog_password_is_empty);
			
			ischeck = false;
		}
		else
		{
			//check password length
			if(passwordedit.getText().toString().length() < 8)
			{
				//show warn dialog
				dialog.setMessage(R.string.user_register_dialog_password_is_short);
				
				ischeck = false;
			}
			else
			{
				//check password verify
				if(DataManager.checkPasswordVerify(passwordedit.getText().toString(), confirmpasswordedit.getText().toString()) == true)
				{
					ischeck = true;
				}
				else
				{
					//show warn dialog
					dialog.setMessage(R.string.user_register_dialog_confirm_password_failed);
					
					ischeck = false;
				}
			}
		}
		
		//check fail
		if(ischeck == false)
		{
			//set dialog ok button listener
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

				@Override
				public void onClick(CustomDialog dialog) {
					
					//dismiss dialog
					dialog.dismiss();
				}
			});
			
			//set dialog cancel
			dialog.setCanceledOnTouchOutside(false);
			
			//show dialog
			dialog.show();
		}
		
		return ischeck;
		
	}
	
	//start register account
	private void startRegisterAccount()
	{
		// account and phone both come from the username field, so the same text is sent twice;
		// devicetoken is read from SystemManager's shared storage.
		account = usernameedit.getText().toString();
		password = passwordedit.getText().toString();
		phone = usernameedit.getText().toString();
		email = emailedit.getText().toString();
		devicetoken = sysManager.getSharedDeviceToken();
		
		// Results come back through addnewuserlistener rather than a return value.
		HTTPAddNewUser httpAddNewUser = new HTTPAddNewUser(this);
		httpAddNewUser.setHTTPAddNewUserListener(addnewuserlistener);
		httpAddNewUser.startHTTPAddNewUser(account, password, countrycode, phonecode, phone, email, devicetoken);
		
	}
	
	//http add new user listener
	private HTTPAddNewUserListener addnewuserlistener = new HTTPAddNewUserListener(){

		@Override
		public void onHttpAddNewUserSuccess() {
			
			//add default place
			HTTPUpdatePlaceData httpUpdatePlaceData = new HTTPUpdatePlaceData(UserRegisterInformationActivity.this);
			httpUpdatePlaceData.setHTTPUpdatePlaceDataListener(updateplacelistener);
			// Adds the default place for the new account, named with the localized default room
			// string and keyed "place_default_room"; the 0 and the empty string are passed through
			// as given.
			httpUpdatePlaceData.startHTTPUpdatePlaceData(account, phonecode, 0, getResources().getString(R.string.add_place_default_room), 
					"place_default_room", "");
		}

		// Nothing happens here, so the activity stays open and the finish button can be tapped
		// again.
		@Override
		public void onHttpAddNewUserFailed() {
			
		}

	};
	
	//http update place data listener
	private HTTPUpdatePlaceListener updateplacelistener = new HTTPUpdatePlaceListener(){

		@Override
		public void onHttpUpdatePlaceDataSuccess() {
			
			//back
			Intent intent = new Intent();
			// Result code 2 with an empty intent is set only on this path, after both the
			// registration and the default place requests succeeded.
			setResult(2, intent);
			finish();
		}

		@Override
		public void onHttpUpdatePlaceDataFailed() {
			
		}
		
	};
	
}
