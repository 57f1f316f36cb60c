/*
 * Screen for changing the account's email address. The stored address of the current account is
 * read from the local table_user and shown as the input hint. A new address must be non-empty and
 * pass DataManager's format check. It is then sent to the server, and only after the server
 * reports success is the local row updated and the screen closed. On failure or timeout the screen
 * stays open with the input kept.
 */
package com.cydeno.safemate.UI;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPUpdateUserListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

public class PersonalAccountManageEmailActivity extends BaseUI implements View.OnClickListener{
	private ImageButton backbtn;
	private EditText emailedit;
	private Database mdatabase;
	private CustomDialog progressdialog;
	private SystemManager sysManager;
	private Button okbtn;
	private String account;
	private String email;
	private String hintemail;

	private JSONParser jsonparser = new JSONParser();


	/**
	 * The success callback is the only path that changes the local email, so the database and the
	 * server stay in step.
	 */
	private HTTPUpdateUserListener updateuserlistener = new HTTPUpdateUserListener() {

		@Override
		public void onHttpUpdateUserDataSuccess() {
			MainDefine.DEBUG_PRINTLN("--->In onHttpUpdateUserDataSuccess");
			// saveLocalEmail reads the edit field again at callback time rather than the email
			// field captured when the request was sent.
			saveLocalEmail();
			finish();
		}

		@Override
		public void onHttpUpdateUserDataFailed() {
			MainDefine.DEBUG_PRINTLN("--->In onHttpUpdateUserDataFailed");
		}

		@Override
		public void onHttpUpdateUserDataNetTimeOut() {

		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_account_manage_email);
		
		// initDatabase must run after initSystemManager for the account, and before initView so
		// the hint is loaded.
		initSystemManager();
		initDatabase();
		initView();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.personal_account_manage_email_back_btn:
			finish();
			break;
			
		case R.id.personal_account_manage_email_ok_btn:
			if(checkEmailAddress()) {
				startModifyEmail();
			}
			break;
		}
	}
	
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.personal_account_manage_email_back_btn);
		if(backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		emailedit = (EditText)findViewById(R.id.personal_account_manage_email_email_edit);
		if(emailedit != null) {
			// hintemail is null when no row matched the current account.
			emailedit.setHint(hintemail);
		}
		
		okbtn = (Button)findViewById(R.id.personal_account_manage_email_ok_btn);
		if(okbtn != null) {
			okbtn.setOnClickListener(this);
		}
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		mdatabase.open();
		Cursor cursor = mdatabase.queryData("table_user", "user_email", "user_account", sysManager.getSharedCurrentAccount());
		if(cursor != null && cursor.moveToFirst()) {
			// Only the user_email column is requested, matched on user_account.
			hintemail = cursor.getString(cursor.getColumnIndex("user_email"));
			MainDefine.DEBUG_PRINTLN("-->hintemail = " + hintemail);
		}
		mdatabase.close();
	}
	
	private void saveLocalEmail() {
		mdatabase.open();
		mdatabase.updateData("table_user", "user_email", emailedit.getText().toString(), "user_account", sysManager.getSharedCurrentAccount());
		mdatabase.close();
	}

	
	/**
	 * Returns true only for a valid address; otherwise shows a warning dialog that names the
	 * problem, e.g. "" gives the empty-email message and a string DataManager rejects gives the
	 * format message.
	 */
	private boolean checkEmailAddress() {
		boolean isregistercorrect = false;
		CustomDialog customdialog = new CustomDialog(this);
		customdialog.setTitle(R.string.custom_dialog_warn_title_text);

		if(emailedit.getText().toString().equals("")){
			customdialog.setMessage(R.string.user_register_dialog_email_is_empty);
		}else if(!DataManager.checkEmailAddressFormat(emailedit.getText().toString())){
			customdialog.setMessage(R.string.user_register_dialog_email_format_error);
		}else{
			isregistercorrect = true;
		}
		if(!isregistercorrect) {
			customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			customdialog.setCanceledOnTouchOutside(false);
			customdialog.show();
		}
		return isregistercorrect;
	}

	/**
	 * The account and email are captured here; the listener is attached before the request starts
	 * so success can update the local row.
	 */
	private void startModifyEmail() {
		account = sysManager.getSharedCurrentAccount();
		email = emailedit.getText().toString();
		HTTPUpdateUserData updateuserdata = new HTTPUpdateUserData(this);
		updateuserdata.setHTTPUpdateUserDataListener(updateuserlistener);
		updateuserdata.startHTTPUpdateEmail(account, email);
	}
	
}
