/*
 * Lets the user edit or delete an existing sub-account, identified by the phone number passed in
 * the launching intent. onCreate first loads that account's stored email, password and valid date
 * from the local subsite_account table, then fills the form with them. On finish, the email and
 * password are validated and an update request goes to the server; if the advanced settings screen
 * returned data, the valid date is sent too and a device update follows. Delete asks for
 * confirmation, calls the server, then clears the account's local device rows. Both update and
 * delete end in a full sub-account refresh, whose completion finishes with result 5.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteUserAccount;
import com.cydeno.safemate.HTTP.HTTPGetAllSubordinate;
import com.cydeno.safemate.HTTP.HTTPGetSubordinateDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateSubordinate;
import com.cydeno.safemate.HTTP.HTTPUpdateSubordinateDevice;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPDeleteSubordinateListener;
import com.cydeno.safemate.Interface.HTTPDeleteUserAccountListener;
import com.cydeno.safemate.Interface.HTTPGetAllSubAccountListener;
import com.cydeno.safemate.Interface.HTTPUpdateSubordinateDeviceListener;
import com.cydeno.safemate.Interface.HTTPUpdateSubordinateListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;

public class PersonalSubAccountEditActivity extends BaseUI implements View.OnClickListener{

	private SystemManager sysManager;
	
	private CustomDialog progressdialog;
	private ImageButton backbtn;
	private Button finishbtn;
	private ImageButton deletebtn;
	private Button settingbtn;
	private String username;
	private String account;
	private String email;
	private String password;
	private String phone;
	
	private EditText emailedit;
	private EditText passwordedit;
	private EditText confirmpasswordedit;
	
	private int countrycode;
	/**
	 * Comes from the local database row, and is replaced when the advanced settings screen
	 * returns; it is sent to the server only when issettings is true.
	 */
	private String validdate;
	/**
	 * Stays null until the advanced settings screen returns result 6; it is only read when
	 * issettings is true.
	 */
	private ArrayList<String> validdevice;
	/**
	 * Set only in onActivityResult. It chooses the update overload that includes validdate and
	 * decides whether a device update is started after the account update.
	 */
	private boolean issettings = false;   //是否否修改子账号高级设置
	
	private Database mdatabase;               //本地数据库控制器
	private JSONParser jsonparser = new JSONParser();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_subsite_account_edit);
		// The order matters: the database query keys on username, so the extra must be read first,
		// and initView pre-fills the fields from email and password, which the query loads.
		getIntentExtra();
		initDatabase();
		initSystemManager();
		initView();
	}
	//初始化视图
	private void initView(){
		backbtn = (ImageButton) findViewById(R.id.subsite_account_edit_back);
		if(null != backbtn){
			backbtn.setOnClickListener(this);
		}
		deletebtn = (ImageButton) findViewById(R.id.subsite_account_edit_delete_btn);
		if(null != deletebtn){
			deletebtn.setOnClickListener(this);
		}
		
		emailedit = (EditText) findViewById(R.id.subsite_account_edit_email_edit);
		if(null != emailedit){
			emailedit.setText(email);
		}
		passwordedit = (EditText) findViewById(R.id.subsite_account_edit_password_edit);
		if(null != passwordedit){
			// The font is reset to the default and the text is masked through the transformation
			// method, so the field shows dots without switching to a different typeface.
			passwordedit.setTypeface(Typeface.DEFAULT);
			passwordedit.setTransformationMethod(new PasswordTransformationMethod());
			// The stored password is put into both password fields, so a user who only changes the
			// email still passes the match check in checkPassword.
			passwordedit.setText(password);
		}
		confirmpasswordedit = (EditText) findViewById(R.id.subsite_account_edit_confirm_password_edit);
		if(null != confirmpasswordedit){
			confirmpasswordedit.setTypeface(Typeface.DEFAULT);
			confirmpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
			confirmpasswordedit.setText(password);
		}
		settingbtn = (Button) findViewById(R.id.subsite_account_edit_advanced_settings_btn);
		if(null != settingbtn){
			settingbtn.setOnClickListener(this);
		}
		finishbtn = (Button) findViewById(R.id.subsite_account_edit_finish_btn);
		if(null != finishbtn){
			finishbtn.setOnClickListener(this);
		}
	}
	private void getIntentExtra(){
		Intent intent = getIntent();
		// The phone number doubles as the account name for the local query, the server calls and
		// the device table cleanup.
		username = intent.getStringExtra("edit_subsite_phone_number");
	}
	//初始化数据库对象
	private void initDatabase() {
		mdatabase = new Database(PersonalSubAccountEditActivity.this);
		getLocalDatabase();
	}
	//获取子账号数据库信息
	private void getLocalDatabase(){
		mdatabase.open();
		String columns[] = {"sub_email","sub_password","valid_date"};
		// Selects the row whose sub_account equals username. If no row matches, email, password
		// and validdate stay null and the fields start empty.
		Cursor cursor = mdatabase.queryData("subsite_account", columns, "sub_account", username);
		if (cursor.moveToFirst()){
			cursor.moveToPosition(0);
			email = cursor.getString(cursor.getColumnIndex("sub_email"));
			password = cursor.getString(cursor.getColumnIndex("sub_password"));
			validdate = cursor.getString(cursor.getColumnIndex("valid_date"));
		}
		mdatabase.close();
	}
	private void initSystemManager() {        //实例化系统管理器
		sysManager = new SystemManager(PersonalSubAccountEditActivity.this);        //实例化系统管理器
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.subsite_account_edit_back:
			finish();
			break;
		case R.id.subsite_account_edit_delete_btn:
			// Deleting needs confirmation: only the OK button calls startDeleteSubordinateAccount,
			// and touching outside is disabled, so a button must be pressed.
			CustomDialog deletedialog = new CustomDialog(this);
        	deletedialog.setTitle(R.string.custom_dialog_warn_title_text);
        	// The message wraps the username between two string resources, so the account being
        	// deleted is named in the warning.
        	deletedialog.setMessage(getResources().getString(R.string.subsite_account_edit_dialog_delete_subsite)
        			+username+getResources().getString(R.string.subsite_account_edit_dialog_delete_subsite_continue));
        	deletedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
					startDeleteSubordinateAccount();
				}
			});
        	deletedialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
        	deletedialog.setCanceledOnTouchOutside(false);
	    	deletedialog.show();
			break;
		case R.id.subsite_account_edit_advanced_settings_btn:
			Intent intent = new Intent();  
			intent.setClass(PersonalSubAccountEditActivity.this, PersonalSubAccountSettingsActivity.class);
			intent.putExtra("subordinate_advanced_setting_account", username);
			// Request code 114 is the one onActivityResult checks before taking the settings
			// result.
			startActivityForResult(intent, 114);
			break;
		case R.id.subsite_account_edit_finish_btn:
			// 首先检查邮箱地址，如果通过后再检查密码
			if(checkEmailAddress() && checkPassword()){
				// 正式开始修改子账号
				startUpdateSubordinateAccount();
				if (issettings) {
					// Called right after the account update call, not from its success listener,
					// so the two requests are started one after the other without waiting.
					startUpdateSubordinateDevice();
				}
			}
			break;
		}
	}
	//检查邮箱格式
	private boolean checkEmailAddress(){
		boolean emailformat = false;
		CustomDialog alertdialog = new CustomDialog(PersonalSubAccountEditActivity.this);
		alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
		// An empty field and a badly formatted one get different messages. The dialog is shown
		// only on failure, and the result is returned either way.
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
	//检查密码格式
	private boolean checkPassword(){
		boolean passwordformat = false;
		CustomDialog alertdialog = new CustomDialog(PersonalSubAccountEditActivity.this);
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
	private HTTPUpdateSubordinateListener updatesubordinatelistener = new HTTPUpdateSubordinateListener() {
		@Override
		public void onHttpUpdateSubordinateSuccess() {
			// On success the list is refreshed, and that refresh's listener sets result 5 and
			// closes the screen. On failure nothing happens and the screen stays open.
			refreshSubordinateAccountFromServer();//刷新子账号服务器信息到本地
		}
		@Override
		public void onHttpUpdateSubordinateFailed() {
			
		}
	};
	//修改分机账号信息
	private void startUpdateSubordinateAccount(){
		// The fields are overwritten with what was entered, so they hold the values that were
		// sent.
		account = username;
		password = passwordedit.getText().toString();
		email = emailedit.getText().toString();
		HTTPUpdateSubordinate httpupdatesubordinate = new HTTPUpdateSubordinate(PersonalSubAccountEditActivity.this);
		httpupdatesubordinate.setHTTPUpdateSubordinateListener(updatesubordinatelistener);
		// With advanced settings, the overload that also carries validdate is used; otherwise only
		// account, password and email go.
		if(issettings){
			httpupdatesubordinate.startHTTPUpdateSubordinate(account, password, email, validdate);
		} else {
			httpupdatesubordinate.startHTTPUpdateSubordinate(account, password, email);
		}
	}
	private HTTPDeleteUserAccountListener deletesubaccountlistener = new HTTPDeleteUserAccountListener() {
		@Override
		public void onHttpDeleteUserAccountSuccess() {
			// Local device rows for this account are removed before the refresh, whose completion
			// then finishes the activity with result 5.
			removeSubordinateDeviceFromDatabase();//删除本地数据库子账号关联的分机信息表
			refreshSubordinateAccountFromServer();//刷新子账号服务器信息到本地
		}
		@Override
		public void onHttpDeleteUserAccountFailed() {}
	};
	//删除子账号
	private void startDeleteSubordinateAccount(){
		HTTPDeleteUserAccount httpdeleteuseraccount = new HTTPDeleteUserAccount(PersonalSubAccountEditActivity.this);
		httpdeleteuseraccount.setHTTPDeleteUserAccountListener(deletesubaccountlistener);
		httpdeleteuseraccount.startHTTPDeleteUserAccount(username);
	}
	private HTTPUpdateSubordinateDeviceListener updatesubordinatedevicelistener = new HTTPUpdateSubordinateDeviceListener() {
		@Override
		public void onHttpUpdateSubordinateDeviceSuccess() {
			// After the device update succeeds, the account's device list is fetched. No listener
			// is set, so this screen does not wait for that result.
			refreshSubordinateDeviceFromServer();
		}
		@Override
		public void onHttpUpdateSubordinateDeviceFailed() {}
	};
	//修改子账号高级设置
	private void startUpdateSubordinateDevice(){
		HTTPUpdateSubordinateDevice httpupdatesubordinate = new HTTPUpdateSubordinateDevice(PersonalSubAccountEditActivity.this);
		httpupdatesubordinate.setHTTPUpdateSubordinateDeviceListener(updatesubordinatedevicelistener);
		httpupdatesubordinate.startHTTPUpdateSubordinateDevice(username, validdevice);
	}
	private HTTPDeleteSubordinateListener deletesubordinatelistener = new HTTPDeleteSubordinateListener() {
		@Override
		public void onHttpDeleteSubordinateSuccess() {}
		@Override
		public void onHttpDeleteSubordinateFailed() {}
	};

	private HTTPGetAllSubAccountListener getsubsitelistener = new HTTPGetAllSubAccountListener() {
		@Override
		public void onHttpGetAllSubAccountFinish() {
			Intent intent = new Intent();
 			// The listener is shared by the update and delete paths. Result 5 tells the caller
 			// that the sub-account list was refreshed.
 			setResult(5, intent);
 			finish();
		}
	};
	//刷新本地子账号信息
	private void refreshSubordinateAccountFromServer(){
		HTTPGetAllSubordinate httpgetsubordinate = new HTTPGetAllSubordinate(PersonalSubAccountEditActivity.this);
		httpgetsubordinate.setHTTPGetAllSubAccountListener(getsubsitelistener);
		httpgetsubordinate.startHTTPAllSubordinate();
	}
	//启动HTTP更新子账号关联分机信息
	private void refreshSubordinateDeviceFromServer() {
		HTTPGetSubordinateDevice httpgetdevice = new HTTPGetSubordinateDevice(PersonalSubAccountEditActivity.this);
		httpgetdevice.startHTTPUpdateSubordinateDevice(username);
	}
	private void removeSubordinateDeviceFromDatabase(){
		mdatabase.open();
		mdatabase.deleteData("subordinate_device_table", "account", username);
		mdatabase.close();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
    	// Only result 6 for request 114 takes the returned valid date and device list. Any other
    	// result keeps the earlier values and leaves issettings unchanged.
    	if ((114 == requestCode) && (6 == resultCode)){
    		validdate = data.getStringExtra("subordinate_valid_date");
            validdevice = data.getStringArrayListExtra("subordinate_valid_device");
            issettings = true;
    	}
	}
}
