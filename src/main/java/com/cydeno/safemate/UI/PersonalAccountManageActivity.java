/*
 * Account settings screen for the current account. It reads the stored login method from the local
 * database, shows the saved profile photo from external storage, and sends taps to auto-login
 * toggling, the email and password screens, logout, account deletion and photo replacement. Photo
 * replacement is a chain: storage permission check, a content picker (request 122), a square crop
 * (request 123), then saving the crop under the account's image folder, showing it again and
 * uploading it. The isclick and permissionReady flags carry the picker request across the
 * permission dialog and onResume. The caller learns how the screen closed from its result code: 7
 * after logout or a successful deletion, 8 on back.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteUserAccount;
import com.cydeno.safemate.HTTP.HTTPUpdateUserData;
import com.cydeno.safemate.HTTP.HTTPUploadImageFile;
import com.cydeno.safemate.Interface.HTTPDeleteUserAccountListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.io.FileNotFoundException;

public class PersonalAccountManageActivity extends BaseUI implements View.OnClickListener{

	private ImageButton backbtn;
	private RelativeLayout modifyemail,modifypassword,deregisterlayout;
	private ImageButton autologinbtn;
	private Button logoutbtn;
	private CircleImageView profilephoto;
	private SystemManager sysManager;
	private Database mdatabase;
	/**
	 * Set just before selectImage, which clears it at once; onResume reopens the picker only while
	 * this is still true.
	 */
	private boolean isclick = false;
	/**
	 * File URI that the crop activity writes its output to; onActivityResult reads it back for
	 * request 123, so it must keep its value between cropImage and that result.
	 */
	private Uri cropuri;
	/**
	 * 1 shows the enabled auto-login icon and 0 the disabled one; loaded from table_user in
	 * initDatabase and flipped on each tap of the toggle.
	 */
	private int loginmethod = 0;
	private static final int REQUEST_PERMISSION = 1;
	/**
	 * True only after the storage check or the permission result reports every requested
	 * permission granted; onClick and onRequestPermissionsResult open the picker only when it is
	 * true.
	 */
	private boolean permissionReady = false;

	/**
	 * On success, removes the account's local image folder, returns result 7 (the same code logout
	 * uses) and closes; on failure the screen stays open and nothing changes.
	 */
	private HTTPDeleteUserAccountListener deleteuseraccountlistener = new HTTPDeleteUserAccountListener() {

		@Override
		public void onHttpDeleteUserAccountSuccess() {
			// Same folder path that initView and onActivityResult use for profile_photo.jpg, so
			// this delete removes the saved photo.
			String folder = PhoneBase.getSDCardPath()+"/yet/images/"+sysManager.getSharedCurrentAccount();
			PhoneBase.deleteDirectory(folder);
			Intent intent = new Intent();
			setResult(7,intent);
			PersonalAccountManageActivity.this.finish();
		}

		@Override
		public void onHttpDeleteUserAccountFailed() {
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_account_manage);
		
		// Order matters: initDatabase needs sysManager for the current account, and initView needs
		// the loginmethod that initDatabase loads.
		initSystemManager();
		initDatabase();
		initView();
	}
	
	@Override
	protected void onResume() {
		MainDefine.LOGE("---------------------");
		super.onResume();
		// Reopens the picker if a request is still pending when the activity comes back to the
		// foreground.
		if(isclick) {
			selectImage();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key finishes with result 8, like the on-screen back button.
		switch(keyCode) {
		case KeyEvent.KEYCODE_BACK:
			Intent intent = new Intent();
			setResult(8,intent);
			PersonalAccountManageActivity.this.finish();
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.personal_account_manage_auto_login_btn:
			// The field is flipped before httpUpdateLoginMethod so the request carries the new
			// value; the icon changes at once without waiting for the server.
			if(loginmethod == 1) {
				loginmethod = 0;
				httpUpdateLoginMethod();
				autologinbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
			} else {
				loginmethod = 1;
				httpUpdateLoginMethod();
				autologinbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
			}
			break;
			
		case R.id.personal_account_manage_back_btn:
			setResult(8,new Intent());
			finish();
			break;
			
		case R.id.personal_account_manage_deregister_layout:
			// Deletion runs only from this dialog's OK button; outside touches are disabled so the
			// dialog can't be dismissed by accident.
			final CustomDialog customdialog = new CustomDialog(this);
			customdialog.setTitle(R.string.custom_dialog_warn_title_text);
			customdialog.setMessage(R.string.personal_account_manage_dialog_deregister_account);
			customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
					httpDeleteUserAccount();
				}
			});
			customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
			
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			
			customdialog.setCanceledOnTouchOutside(false);
			customdialog.show();
			
			break;
			
		// Logout only returns result 7 and closes; the caller acts on that code.
		case R.id.personal_account_manage_logout_btn:
			setResult(7,new Intent());
			finish();
			break;
		case R.id.personal_account_manage_modify_email_layout:
			Intent emailintent = new Intent();
			emailintent.setClass(this, PersonalAccountManageEmailActivity.class);
			startActivity(emailintent);
			break;
			
		case R.id.personal_account_manage_modify_password_layout:
			Intent passwordintent = new Intent();
			passwordintent.setClass(this, PersonalAccountManagePasswordActivity.class);
			startActivity(passwordintent);
			break;
			
		case R.id.personal_account_manage_profile_photo:
			// If permission is already granted, this sets permissionReady at once and the picker
			// opens here; otherwise a dialog is shown and the flow continues in
			// onRequestPermissionsResult.
			checkAndRequestPermission();
			if(permissionReady) {
				isclick = true;
				selectImage();
			}
			break;
			
		default:
			
			break;
		}
	}

	/**
	 * Synchronous only in the granted case; in the denied case permissionReady is set false and
	 * the real request starts when the user confirms the explanation dialog.
	 */
	private void checkAndRequestPermission(){
		StateResult result = PermissionsXK.checkPermissionForStorage(PersonalAccountManageActivity.this);

		if(!result.permissionGranted){

			permissionReady = false;

			new AlertDialog.Builder(PersonalAccountManageActivity.this)
					.setTitle(R.string.esptouch1_location_permission_title)
					.setMessage(result.message)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, (dialog, which) -> {
						dialog.dismiss();
						// API 33+ with a target of 33+ asks for READ_MEDIA_IMAGES; API 23–32 asks
						// for the legacy read and write storage permissions; below 23 no request
						// is made.
						if (Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33) {

							ActivityCompat.requestPermissions(PersonalAccountManageActivity.this,
									new String[]{Manifest.permission.READ_MEDIA_IMAGES},
									REQUEST_PERMISSION);

						}else if (Build.VERSION.SDK_INT >= 23) {

							ActivityCompat.requestPermissions(PersonalAccountManageActivity.this,
									new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);

						}

					}).show();
		}else{
			permissionReady = true;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String []permissions, int[] grantResults){
		if(requestCode == REQUEST_PERMISSION){

			// Starts true and any denied entry clears it; for example, read granted but write
			// denied gives false and the picker does not open.
			permissionReady = true;

			for(int i=0;i<permissions.length;i++){
				if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
					permissionReady = false;
				}
			}

			if (permissionReady) {
				isclick = true;
				selectImage();
			}
		}else{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	private void initDatabase() {
		mdatabase = new Database(this);
		mdatabase.open();
		// Reads login_method for the row whose user_account is the current account; with no row,
		// loginmethod keeps its default of 0.
		Cursor cursor = mdatabase.queryData("table_user", "login_method", "user_account", sysManager.getSharedCurrentAccount());
		if(cursor != null && cursor.moveToFirst()) {
			loginmethod = cursor.getInt(cursor.getColumnIndex("login_method"));
		}
		mdatabase.close();
	}
	
	private void initView() {
		backbtn = (ImageButton)findViewById(R.id.personal_account_manage_back_btn);
		if(backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		profilephoto = (CircleImageView)findViewById(R.id.personal_account_manage_profile_photo);
		if(profilephoto != null) {
			profilephoto.setOnClickListener(this);
			// If no photo file exists, readBitmapFromSD is expected to return null, and the
			// layout's default image stays.
			String folder = PhoneBase.getSDCardPath()+"/yet/images/"+sysManager.getSharedCurrentAccount();
			Bitmap bitmap = PhoneBase.readBitmapFromSD(folder, "profile_photo.jpg");
			if(bitmap != null) {
				profilephoto.setImageBitmap(bitmap);
			}
		}
		
		modifyemail = (RelativeLayout)findViewById(R.id.personal_account_manage_modify_email_layout);
		if(modifyemail != null) {
			modifyemail.setOnClickListener(this);
		}

		modifypassword=(RelativeLayout)findViewById(R.id.personal_account_manage_modify_password_layout);
		if(modifypassword != null) {
			modifypassword.setOnClickListener(this);
		}
		
		autologinbtn = (ImageButton)findViewById(R.id.personal_account_manage_auto_login_btn);
		if(autologinbtn != null) {
			autologinbtn.setOnClickListener(this);
			if(loginmethod == 1) {
				autologinbtn.setBackgroundResource(R.drawable.device_icon_state_enable);
			} else {
				autologinbtn.setBackgroundResource(R.drawable.device_icon_state_disable);
			}
		}
		
		deregisterlayout = (RelativeLayout)findViewById(R.id.personal_account_manage_deregister_layout);
		if(deregisterlayout != null) {
			deregisterlayout.setOnClickListener(this);
		}
		
		logoutbtn = (Button)findViewById(R.id.personal_account_manage_logout_btn);
		if(logoutbtn != null) {
			logoutbtn.setOnClickListener(this);
		}
	}

	
	private void uploadImageFile(String filepath) {
		HTTPUploadImageFile uploadimagefile = new HTTPUploadImageFile(this);
		uploadimagefile.startHTTPUploadImageFile(filepath);
	}
	
	/**
	 * Clears the pending flag first so onResume doesn't open a second picker; the chosen URI comes
	 * back under request 122 and goes to cropImage.
	 */
	private void selectImage(){
		isclick = false;
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(Intent.createChooser(intent, "Choose Image"), 122);
	}
	
	//裁剪照片
	private void cropImage(Uri uri) {
		// Asks the crop activity for a 1:1 image scaled to 360×360, saved as JPEG to cropuri
		// rather than returned in the result; the result arrives under request 123.
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		if(Build.VERSION.SDK_INT >= 24) {
			// From API 24, the crop app needs an explicit read grant to open the picked content
			// URI.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 360);
		intent.putExtra("outputY", 360);
		if(Build.VERSION.SDK_INT >= 29) {
			cropuri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/crop.jpg");
		}else {
			cropuri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/crop.jpg");
		}
		MainDefine.LOGE("cropuri===" + cropuri);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropuri);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", false);
		startActivityForResult(intent, 123);
	}
	
	/**
	 * Sends the current account and loginmethod; no listener is attached, so this screen does not
	 * see the server's answer.
	 */
	private void httpUpdateLoginMethod() {
		HTTPUpdateUserData updateuserdata = new HTTPUpdateUserData(this);
		updateuserdata.startHTTPUpdateLoginMethod(sysManager.getSharedCurrentAccount(), loginmethod);
	}
	
	private void httpDeleteUserAccount() {
		HTTPDeleteUserAccount deleteuseraccount = new HTTPDeleteUserAccount(this);
		// The listener must be set before the request starts so its success callback can clear
		// local data and close the screen.
		deleteuseraccount.setHTTPDeleteUserAccountListener(deleteuseraccountlistener);
		deleteuseraccount.startHTTPDeleteUserAccount();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		MainDefine.LOGE("-----------------------------------------");
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as a cancelled picker or crop, is ignored.
		if ((resultCode == RESULT_OK)) {
			if (requestCode == 122) {
				// Without data there is no URI to crop, so the chain stops here.
				if(data != null) {
					Uri uri = data.getData();
					MainDefine.LOGE("头像图片 uri==="+uri);
					cropImage(uri);
				}
				
			} else if(requestCode == 123) {
				try {
					// Decodes the crop output, saves it as the profile photo, then reads it back
					// so the image shown and uploaded is the one on disk; the upload runs only if
					// that read-back succeeds.
					Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(cropuri));
					String folder = PhoneBase.getSDCardPath()+"/yet/images/"+sysManager.getSharedCurrentAccount();
					PhoneBase.saveBitmapToSD(photo,folder, "profile_photo.jpg");
					Bitmap bitmap = PhoneBase.readBitmapFromSD(folder, "profile_photo.jpg");
					if(bitmap != null) {
						profilephoto.setImageBitmap(bitmap);
						uploadImageFile(folder+"/profile_photo.jpg");
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
					
					
			}
		}
	}
}
