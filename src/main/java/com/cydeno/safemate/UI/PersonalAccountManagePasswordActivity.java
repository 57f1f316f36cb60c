/*
 * Screen for changing the account password. The current account's stored password is read from the
 * local table_user. An empty value means no old password is known, so the old-password row is
 * hidden and only the new password is sent. Otherwise the old and new passwords are both sent. The
 * new password must be non-empty, at least 8 characters and match the confirm field. After the
 * server reports success it is written to the local row and the screen closes.
 */
package com.cydeno.safemate.UI;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPUpdateUserListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

public class PersonalAccountManagePasswordActivity extends BaseUI implements View.OnClickListener{
	
	private ImageButton backbtn;
	private EditText oldpasswordedit,newpasswordedit,confirmpasswordedit;
	private Button okbtn;
	private Database mDatabase;
	private SystemManager sysManager;
	private CustomDialog progressdialog;
	/**
	 * Stays "" when there is no current account or no matching row, which sends the screen into
	 * its no-old-password mode.
	 */
	private String password = "";
	private String account;
	private String oldpassword;
	private String newpassword;
	private LinearLayout llPasswordOld;

	private JSONParser jsonparser = new JSONParser();

	private HTTPUpdateUserListener updateuserlistener = new HTTPUpdateUserListener() {
		
		@Override
		public void onHttpUpdateUserDataSuccess() {
			// The local password changes only after server success, so a failed request leaves the
			// stored value as it was.
			saveLocalPassword();
			finish();
		}
		
		@Override
		public void onHttpUpdateUserDataFailed() {
			
		}

		@Override
		public void onHttpUpdateUserDataNetTimeOut() {

		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_account_manage_password);
		
		initSystemManager();
		// Must run before initView, which reads password to decide whether to show the
		// old-password row.
		initDatabase();
		initView();
	}
	
	private void initDatabase() {
		mDatabase = new Database(this);
		String code = sysManager.getSharedCurrentAccount();
		// The query is skipped for a null or empty account, leaving password as "".
		if(code != null && !code.equals("")) {
			mDatabase.open();
			// The full row is fetched because user_password is read from it by column name.
			Cursor cursor = mDatabase.queryData("table_user", "user_account", code);
			if(cursor.moveToFirst()) {
				password = cursor.getString(cursor.getColumnIndex("user_password"));
			}
			mDatabase.close();
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.personal_account_manage_password_back_btn:
			PersonalAccountManagePasswordActivity.this.finish();
			break;
			
		case R.id.personal_account_manage_password_btn:
			if(checkPassword()) {
				startModifyPassword();
			}
			break;
		}
	}
	
	
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.personal_account_manage_password_back_btn);
		if(backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		oldpasswordedit = (EditText)findViewById(R.id.personal_account_manage_password_old_edit);
		llPasswordOld = (LinearLayout)findViewById(R.id.ll_personal_account_manage_password_old);
		// With no stored password the old-password row is hidden; its edit then stays empty and
		// startModifyPassword ignores it.
		if(password.equals("")) {
			llPasswordOld.setVisibility(View.GONE);
		}else if(oldpasswordedit != null){
			oldpasswordedit.setTypeface(Typeface.DEFAULT);
			oldpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		
		newpasswordedit = (EditText)findViewById(R.id.personal_account_manage_password_new_edit);
		if(newpasswordedit != null) {
			newpasswordedit.setTypeface(Typeface.DEFAULT);
			newpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		
		confirmpasswordedit = (EditText)findViewById(R.id.personal_account_manage_password_confirm_new_edit);
		if(confirmpasswordedit != null) {
			confirmpasswordedit.setTypeface(Typeface.DEFAULT);
			confirmpasswordedit.setTransformationMethod(new PasswordTransformationMethod());
		}
		
		okbtn = (Button)findViewById(R.id.personal_account_manage_password_btn);
		if(okbtn != null) {
			okbtn.setOnClickListener(this);
		}
	}

	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	/**
	 * Checks only the new and confirm fields; the old password is not checked here but sent to the
	 * server. Example: "abc" fails as too short, while "abcdefgh" passes the length check and then
	 * goes to the confirm check.
	 */
	private boolean checkPassword() {
		boolean isregistercorrect = false;
		CustomDialog customdialog = new CustomDialog(this);
		customdialog.setTitle(R.string.custom_dialog_warn_title_text);

		if(newpasswordedit.getText().toString().equals("")) {
			customdialog.setMessage(R.string.user_register_dialog_password_is_empty);
		}else if(newpasswordedit.getText().toString().length() < 8) {
			customdialog.setMessage(R.string.user_register_dialog_password_is_short);
		}else if(!DataManager.checkPasswordVerify(newpasswordedit.getText().toString(), confirmpasswordedit.getText().toString())) {
			customdialog.setMessage(R.string.user_register_dialog_confirm_password_failed);
		}else {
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

	private void startModifyPassword() {
		account = sysManager.getSharedCurrentAccount();
		oldpassword = oldpasswordedit.getText().toString();
		newpassword = newpasswordedit.getText().toString();
		HTTPUpdateUserData updateuserdata = new HTTPUpdateUserData(this);
		updateuserdata.setHTTPUpdateUserDataListener(updateuserlistener);
		// Picks the two-argument update when no old password is known, and the three-argument
		// update with the old password otherwise.
		if(password.equals("")){
			updateuserdata.startHTTPUpdatePassword(account, newpassword);
		}else{
			updateuserdata.startHTTPUpdatePassword(account, oldpassword, newpassword);
		}
	}
	
	private void saveLocalPassword() {
		mDatabase.open();
		// Writes the edit field's current text to the user_password column of the current
		// account's row.
		mDatabase.updateData("table_user", "user_password", newpasswordedit.getText().toString(), "user_account", sysManager.getSharedCurrentAccount());
		mDatabase.close();
	}
}
