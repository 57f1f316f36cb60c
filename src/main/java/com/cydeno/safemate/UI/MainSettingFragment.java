/*
 * Builds the personal-center settings screen from the stored account data and routes each row tap
 * to its own activity. onCreateView creates the SystemManager and Database helpers before
 * initView, because initView reads the account type, the current account name and the firmware
 * update state through them. Every row layout shares the one onClick switch. The sub-account and
 * firmware rows check the stored account type first and may show a warning dialog instead of
 * opening their screen. Two launches use request codes, so onActivityResult can handle a logout,
 * reload a changed avatar, or recompute the firmware badge and notify the registered
 * SettingFragmentListener.
 */
package com.cydeno.safemate.UI;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SettingFragmentListener;
import com.cydeno.safemate.Model.FirmwareUpdate;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;

/**
 * Registers itself as the click listener of each row, so all navigation in this screen passes
 * through the single switch in onClick.
 */
public class MainSettingFragment extends Fragment implements View.OnClickListener {
	/**
	 * Used only to feed FirmwareUpdate.checkDeviceFirmwareUpdate, both when the view is built and
	 * after the firmware screen returns.
	 */
	private Database mdatabase;

	/**
	 * Supplies the stored account type, the current account name and shared preferences; it must
	 * exist before initView runs.
	 */
	private SystemManager sysManager;
	// 已使用各控件的变量
	private ImageView profilephoto;
	private TextView accounttypetext, accounttext;
	private RelativeLayout accountmanage, subaccountmanage, advancedsetting, aboutus, firmwareversion,
			applicationversion, usermanual, firmwareversionnew, applicationversionnew;
	private Button managerbtn;
	private SettingFragmentListener settingfragmentlistener; // 界面回调函数
	/*
	 * requestCode
	 */
	private final static int AGREE_ADD_SUBSITE_DIALOG = 119; // 账号管理界面
	/**
	 * Any result under this code, whatever its resultCode, triggers a recheck of the firmware
	 * badge, so the badge is also recomputed when the user leaves the upgrade screen without
	 * upgrading.
	 */
	private final static int UPGRADE_FIRMWARE = 120; // 升级固件

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_personal_center_user_manage_account_manage_layout:
			// 默认头像和账号等页面
			Intent userpersonal = new Intent();
			userpersonal.setClass(getActivity(), PersonalAccountManageActivity.class);
			// Started for a result so that onActivityResult can act on result codes 7 and 8 under
			// AGREE_ADD_SUBSITE_DIALOG.
			startActivityForResult(userpersonal, AGREE_ADD_SUBSITE_DIALOG);
			break;
		case R.id.main_personal_center_user_manage_sub_account_manage_layout:
			// 子账号设定
			if (sysManager.getSharedAccountType() == 0) {
				Intent subaccount = new Intent();
				subaccount.setClass(getActivity(), PersonalSubAccountManageActivity.class);
				startActivity(subaccount);
			} else if (sysManager.getSharedAccountType() == 1) {
				// 分站账号不允许使用该功能
				CustomDialog customdialog = new CustomDialog(getActivity());
				customdialog.setTitle(R.string.custom_dialog_warn_title_text);
				customdialog.setMessage(R.string.main_personal_center_dialog_not_allow_add_subsite);
				customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
						new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog customdialog) {
								customdialog.dismiss();
							}

						});
				// The dialog can then be closed only through its OK button, whose listener
				// dismisses it.
				customdialog.setCanceledOnTouchOutside(false);
				customdialog.show();
			}
			break;
		case R.id.main_personal_center_user_manage_advanced_setting_layout:
			// 跳转到高级设置界面
			Intent advacedset = new Intent();
			advacedset.setClass(getActivity(), PersonalAdvancedSettingActivity.class);
			startActivity(advacedset);
			break;
		case R.id.main_personal_center_version_manage_firmware_version_layout:
			// 跳转到固件升级界面
			if(sysManager.getSharedAccountType() == 0){
				Intent firmwarever = new Intent();
				firmwarever.setClass(getActivity(), PersonalFirmwareUpgradeActivity.class);
				// Started for a result so that the badge and the listener are refreshed when the
				// upgrade screen returns.
				startActivityForResult(firmwarever, UPGRADE_FIRMWARE);
			}else{
				CustomDialog customdialog = new CustomDialog(getActivity());
				customdialog.setTitle(R.string.custom_dialog_warn_title_text);
				customdialog.setMessage(R.string.main_personal_center_dialog_not_allow_upgrade_firmware);
				customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
						new OnOKCustomDialogListener() {

							@Override
							public void onClick(CustomDialog customdialog) {
								customdialog.dismiss();
							}

						});
				customdialog.setCanceledOnTouchOutside(false);
				customdialog.show();
			}
			break;
		case R.id.main_personal_center_user_manage_application_version_layout:
			Intent applicationver = new Intent();
			applicationver.setClass(getActivity(), PersonalApplicationVersionActivity.class);
			startActivity(applicationver);
			break;
		case R.id.main_personal_center_version_manage_user_manual_layout:
			// 跳转到使用手册界面
			Intent usermanual = new Intent();
			usermanual.setClass(getActivity(), PersonalUserManualActivity.class);
			startActivity(usermanual);
			break;
		case R.id.main_personal_center_user_manage_about_layout:
			// 关于我们
			Intent aboutus = new Intent();
			aboutus.setClass(getActivity(), PersonalAboutUsActivity.class);
			startActivity(aboutus);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_main_setting, container, false);
		// The order matters: initView reads sysManager and passes mdatabase to the firmware check,
		// so both helpers must be created first.
		initSystemManager();
		initDatabase();
		initView(view);
		return view;
	}

	private void initSystemManager() {
		sysManager = new SystemManager(getActivity());
	}

	private void initDatabase() {
		mdatabase = new Database(getActivity());
	}

	private void initView(View view) {
		profilephoto = (ImageView) view
				.findViewById(R.id.main_personal_center_user_information_avatar);
		// 设定用户头像图片
		Bitmap bmp = PhoneBase.readBitmapFromSD(PhoneBase.getSDCardPath()
				+ "/yet/images/" + sysManager.getSharedCurrentAccount(),
				"profile_photo.jpg");
		// The bitmap is read from profile_photo.jpg in the folder under the SD-card path named
		// after the current account; if nothing is read, the image from the layout stays.
		if(bmp != null) profilephoto.setImageBitmap(bmp);

		// A stored type other than 0 or 1 leaves this label with whatever text the layout gives
		// it.
		accounttypetext = (TextView) view
				.findViewById(R.id.main_personal_center_user_information_account_type);
		// 设置账户类别,0:主站,1:分站
		if (sysManager.getSharedAccountType() == 0) {
			accounttypetext.setText(getResources().getString(R.string.main_personal_center_type_master_account));
		}else if (sysManager.getSharedAccountType() == 1) {
			accounttypetext.setText(getResources().getString(R.string.main_personal_center_type_subsite_account));
		}

		accounttext = (TextView) view
				.findViewById(R.id.main_personal_center_user_information_account);
		accounttext.setText(sysManager.getSharedCurrentAccount());

		accountmanage = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_account_manage_layout);
		// Each row is bound only when the inflated layout contains it, so a missing row leaves no
		// listener rather than failing.
		if (accountmanage != null) {
			accountmanage.setOnClickListener(this);
		}

		subaccountmanage = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_sub_account_manage_layout);
		if (subaccountmanage != null) {
			subaccountmanage.setOnClickListener(this);
		}
		
		advancedsetting = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_advanced_setting_layout);
		if (advancedsetting != null) {
			advancedsetting.setOnClickListener(this);
		}
		
		firmwareversion = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_version_manage_firmware_version_layout);
		if (firmwareversion != null) {
			firmwareversion.setOnClickListener(this);
		}
		
		// The two "new" markers get no click listener; they are only shown or hidden from the
		// update checks.
		firmwareversionnew = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_firmware_version_new_text);
		if(firmwareversionnew != null){
			// The same check is run again in onActivityResult once the firmware screen returns.
			if(FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)){
				firmwareversionnew.setVisibility(View.VISIBLE);
			}else{
				firmwareversionnew.setVisibility(View.GONE);
			}
		}
		
		applicationversion = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_application_version_layout);
		if (applicationversion != null) {
			applicationversion.setOnClickListener(this);
		}
		
		applicationversionnew = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_version_new_text);
		if(applicationversionnew != null){
			if(checkApplicationVersionUpdate() == true){
				applicationversionnew.setVisibility(View.VISIBLE);
			}else{
				applicationversionnew.setVisibility(View.GONE);
			}
		}
		
		usermanual = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_version_manage_user_manual_layout);
		if (usermanual != null) {
			usermanual.setOnClickListener(this);
		}
		
		aboutus = (RelativeLayout) view
				.findViewById(R.id.main_personal_center_user_manage_about_layout);
		if (aboutus != null) {
			aboutus.setOnClickListener(this); // 关于我们
		}
	}

	// 设定界面回调函数
	public void setSettingFragmentListener(SettingFragmentListener listener) {
		// The listener may stay null; onActivityResult checks for null before calling it.
		this.settingfragmentlistener = listener;
	}
	
	/*
	 * 检查应用程序版本更新
	 */
	private boolean checkApplicationVersionUpdate(){
		// 获取服务器上程序最新版本号
		int serverversion = sysManager.getIntSharedPreferences("global_variable", "server_version_code");
		// Example: server 12 and installed 10 gives true; server 10 or 11 gives false; a stored -1
		// counts as no known server version and also gives false.
		int versionCode = PhoneBase.getAppVersionCode(getActivity());
		if(serverversion != -1){
			if(serverversion > versionCode){ // 检测到应用程序更新
				return true;
			}else{
				return false;
			}
		}	
		return false;
	}
    /*
     * 			当完成activity后会返回到本函数，requestCode是我们自己设定的参数，
     * 				resultCode是下级Activity设定的参数
     */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result codes 7 and 8 are acted on; any other result for this request is ignored.
		if (requestCode == AGREE_ADD_SUBSITE_DIALOG) {
			if (resultCode == 7) {	// 退出登录
				MainDefine.DEBUG_PRINTLN("-->In MainSettingFragment LOGOUT_RESULT");
				// 按下退出登录，使用退出登录代码，并跳转到登录界面
        		sysManager.setSharedPreferences("user_personal", "login_mode", 0);
				// login_mode is reset to 0 before the login screen starts, and the host activity
				// is then finished, which removes it from the back stack.
				Intent loginintent = new Intent();
				loginintent.setClass(getActivity(), UserLoginActivity.class);
				startActivity(loginintent);
				getActivity().finish();
			}else if(resultCode == 8){			// 修改了用户头像
                // Reads the same file that initView reads, so a new photo shows without rebuilding
                // the view.
                Bitmap bmp = PhoneBase.readBitmapFromSD(PhoneBase.getSDCardPath()
    					+ "/yet/images/" + sysManager.getSharedCurrentAccount(),
    					"profile_photo.jpg");
    			if(bmp != null) profilephoto.setImageBitmap(bmp);	
			}
		}else if(requestCode == UPGRADE_FIRMWARE){
			if(FirmwareUpdate.checkDeviceFirmwareUpdate(mdatabase)){
				firmwareversionnew.setVisibility(View.VISIBLE);
			}else{
				firmwareversionnew.setVisibility(View.GONE);
			}
			// The listener is told to refresh only after the badge has been recomputed, and only
			// if one was set.
			if(settingfragmentlistener != null)
				settingfragmentlistener.onSettingFragmentRefresh();
		}
	}
}
