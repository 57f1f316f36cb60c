/*
 * Runs a one-tap login screen that signs the user in with the phone number read from the SIM.
 * onCreate builds the SystemManager, loads the stored credentials of the current account, binds
 * the views, then either auto-logs in with those credentials or, if phone-number permission is
 * already granted, fills the account field from the SIM. Tapping quick login checks permission and
 * validates the number, then a background thread asks each server domain whether the account
 * exists before the login starts on the UI thread. Results come back through userloginlistener.
 * phoneNumber, countryIso, mphonecodes and countryindex are shared by the SIM reading, the login
 * thread and the listener.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CircleImageView;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.HTTP.HTTPUserLogin;
import com.cydeno.safemate.HTTP.JSONParser;
import com.cydeno.safemate.Interface.HTTPUserLoginListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.CountryManager;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.PhoneBase;
import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class UserQuickLoginActivity extends BaseUI implements View.OnClickListener{
	
	/**
	 * These are the values of loginmethod passed to HTTPUserLogin; this class only ever uses
	 * LOGIN_METHOD_PHONE.
	 */
	public static final boolean LOGIN_METHOD_PHONE = true;
	public static final boolean LOGIN_METHOD_EMAIL = false;
	
	public static final boolean LOGIN_PASSWORD_SHOW = false;
	public static final boolean LOGIN_PASSWORD_HIDE = true;
	private static final String TAG = "UserQuickLogin";
	
	private Database mDatabase;
	private String account;
	private String password;
	/**
	 * Holds the login_method column of the stored account row; auto-login needs it to be 1.
	 */
	private int autologin;
	private String countryIso;
	private String phoneNumber;
	/**
	 * Indexes both mphonecodes and mcountrycodes, so the code relies on the two lists lining up
	 * position by position.
	 */
	private int countryindex;
	private ArrayList<String> mcountrycodes;
	private ArrayList<String> mphonecodes;
	private SystemManager sysManager;
	private EditText loginaccount;
	private Button userPasswordLogin;
	private Button quickloginbtn;
	private CircleImageView loginprofilephoto;
	private CountryManager countrymanager;
	private String devicetoken;

	private JSONParser jsonparser = new JSONParser();

	
	/**
	 * Stays 0 in this class and is passed as is to DataManager.checkPhoneNumberFormat.
	 */
	private int phonelength = 0;
	private boolean loginmethod = LOGIN_METHOD_PHONE;	
	private boolean passwordmode = LOGIN_PASSWORD_HIDE;

	/**
	 * Gates the quick-login tap. checkAndRequestPermission sets it when permission is already
	 * granted, and onRequestPermissionsResult sets it after the user answers.
	 */
	private boolean permissionReady = false;


	//存放权限申请字段
	private final static int REQUEST_PERMISSION = 1;
	
	/**
	 * Login outcomes arrive here. The two failure callbacks do nothing, so the screen stays as it
	 * is and the user can tap again.
	 */
	private HTTPUserLoginListener userloginlistener = new HTTPUserLoginListener(){
		
		@Override
		public void onHttpUserLoginSuccess() {
			/// 启动主界面
			Intent intent = new Intent(UserQuickLoginActivity.this,MainActivity.class);
			startActivity(intent);
			UserQuickLoginActivity.this.finish();
		}
		
		@Override
		public void onHttpUserLoginFailed() {
			
		}

		// Sends the stripped or typed number under the key user_account. This activity is not
		// finished, so going back returns here.
		@Override
		public void onHttpPhoneMismatch() {

			///// 手机号与注册手机号不匹配，启动手机验证界面
            Intent intent = new Intent();
            intent.setClass(UserQuickLoginActivity.this, UserIdentityAuthenticationActivity.class);
			intent.putExtra("user_account",phoneNumber);
            UserQuickLoginActivity.this.startActivity(intent);

		}

		@Override
		public void onHttpUserLoginNetFailed() {
			
		}
		
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflater.inflate(R.layout.activity_user_quick_login, null);
    	Bitmap bm = PhoneBase.readBitMap(this, R.drawable.login_pic_bg);
        
		root.setBackgroundDrawable(new BitmapDrawable(this.getResources(), bm));

        setContentView(root);
        
		// Order matters: initDatabase and initView both read sysManager, and initCheckAutoLogin
		// may write to loginaccount and quickloginbtn, which initView binds.
		initSystemManager();
		
		initDatabase();
		
		initView();
		
		initCheckAutoLogin();

	}



	private void checkAndRequestPermission(){//检查是否允许此权限：READ_PHONE_NUMBERS
		StateResult stateResult = PermissionsXK.checkPermissionForOneKeyLogin(UserQuickLoginActivity.this);

		// The dialog cannot be cancelled, so OK is the only way on. The request is answered
		// asynchronously, so the caller reads permissionReady before the user responds. A first
		// tap that needs the request therefore does not log in; a later tap does.
		if(!stateResult.permissionGranted){
			new AlertDialog.Builder(this)
					.setTitle(R.string.esptouch1_location_permission_title)
					.setMessage(stateResult.message)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, (d, w) -> {
						d.dismiss();
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
							ActivityCompat.requestPermissions(UserQuickLoginActivity.this,
									new String[] {Manifest.permission.READ_PHONE_NUMBERS}, REQUEST_PERMISSION);
						}
					})
					.show();
		}else{
			permissionReady = true;//权限申请OK
		}
	}

	//回调函数，处理checkAndRequestPermission()中申请READ_PHONE_NUMBERS权限的结果
	@Override
    public void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
        case REQUEST_PERMISSION:
        	boolean hasallpermission = true;
            // Any single denial clears the flag. If the arrays are empty, the loop does not run
            // and the result counts as granted.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                	hasallpermission = false;//没有得到允许使用的权限
                    Log.d("PhoneInfo","相关权限被拒绝");//拒绝了权限
                }
            }
        	if(!hasallpermission){		//如果不是全部被允许的权限
        		quickloginbtn.setEnabled(false);//禁止使用一键登录功能
        		permissionReady = false;
        	}else{//如果全部都被允许
				permissionReady = true;
				// Any exception while reading the SIM or the country lists falls back to the
				// account/password login screen and closes this one.
				try {
					showQuickLoginNumber();//初始化相关控件，显示用作登录的号码等
				} catch (Exception e) {	//如果此时发生错误，进入账号登录页面
					Log.e("showQuickLoginNumber", "error:"+e.getMessage());
					Intent intent = new Intent();
					intent.setClass(this, UserLoginActivity.class);
					startActivity(intent);
					finish();
				}
        	}
        	break;
        default:
        	break;
		}
	}

	/**
	 * Reads the SIM line number and country, then shows the number without its leading '+' and
	 * country calling code.
	 */
	private void showQuickLoginNumber(){
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        phoneNumber = tm.getLine1Number();// 获取本机号码
        countryIso = tm.getSimCountryIso();// 获取sim国别
        Log.d(TAG, "Phone Number: "+phoneNumber);
        Log.d(TAG, "Country Code: "+countryIso);
        
        // 如果SIM卡信息都没有，说明没有SIM card
        if((phoneNumber==null || phoneNumber.equals("")) || countryIso.equals("")){
			// No number or no SIM country: when opened with enter_from_page "1" this screen is
			// replaced by the password login; otherwise the field is cleared and quick login is
			// disabled.
			String fromPage = getIntent().getStringExtra("enter_from_page");
			if ("1".equals(fromPage)){
				Intent intent = new Intent();
				intent.setClass(this, UserLoginActivity.class);
				startActivity(intent);
				this.finish();
			}else {
				loginaccount.setText("");
				quickloginbtn.setEnabled(false);//设置一键登录失效
			}
        }else{
        	countrymanager = new CountryManager(BaseApplication.getInstance());
        	mphonecodes = countrymanager.getPhoneCodes();
        	mcountrycodes = countrymanager.getCountryCodes();
        	// replace removes every '+', not just the leading one.
        	if(phoneNumber.startsWith("+")){
        		phoneNumber = phoneNumber.replace("+", "");
        	}
        	// There is no break, so the last matching ISO wins. With no match, countryindex keeps
        	// its earlier value, which is 0 on first use.
        	for(int i=0; i<mcountrycodes.size(); i++){
        		if(mcountrycodes.get(i).equalsIgnoreCase(countryIso)){
        			countryindex = i;
        		}
        	}
        	// For example, "+4420..." becomes "4420..." above; if the code at countryindex is
        	// "44", the field then shows "20...".
        	if(phoneNumber.startsWith(mphonecodes.get(countryindex))){
        		phoneNumber = phoneNumber.substring(mphonecodes.get(countryindex).length());
        	}
        	loginaccount.setText(phoneNumber);// 自动填入手机号
        }
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		
		int id = v.getId();
		
		switch (id) {
			case R.id.user_password_login:
				Intent intent = new Intent();
				intent.setClass(this, UserLoginActivity.class);
				startActivity(intent);

				break;
			
			case R.id.user_quick_login_btn:
				// This may only show the request dialog; permissionReady then still holds its
				// earlier value for the checks below.
				checkAndRequestPermission();		//若允许了，进行一键登录的初始化
				if(permissionReady){
					// Only phone login is wired to this button; checkEmailAddress is never reached
					// from here.
					if(loginmethod){
						if(checkPhoneNumber()){
							startLogin();
						}
					}
				}


				break;
				
			default:
				break;
				
		}
		
	}
	
	/**
	 * With no current account, this returns before opening the database. account and password then
	 * stay null and autologin stays 0, so no auto-login happens.
	 */
	private void initDatabase() {
        mDatabase = new Database(this);
        String currentAccount = sysManager.getSharedCurrentAccount();
        if(currentAccount==null || currentAccount.equals("")){
        	return;
        }
        mDatabase.open();
		Cursor c = mDatabase.queryData("table_user","user_account",currentAccount);
		// Only the first matching row is used.
		if(c.moveToFirst()){
			account = c.getString(c.getColumnIndex("user_account"));
			password = c.getString(c.getColumnIndex("user_password"));
			autologin = c.getInt(c.getColumnIndex("login_method"));
		}
		mDatabase.close();
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
    
	private void initView(){
    	
    	userPasswordLogin = (Button)findViewById(R.id.user_password_login);
        if(userPasswordLogin!=null){
        	userPasswordLogin.setOnClickListener(this);
        }
    	
    	loginprofilephoto = (CircleImageView)findViewById(R.id.user_login_profile_photo);
    	// The photo is looked up in a per-account folder on external storage; if no file is found,
    	// the layout's default image stays.
    	Bitmap profile_photo = PhoneBase.readBitmapFromSD(PhoneBase.getSDCardPath() + "/yet/images/" + sysManager.getSharedCurrentAccount(), "profile_photo.jpg");
        if(profile_photo!=null){
        	loginprofilephoto.setImageBitmap(profile_photo);
        }
        
        loginaccount = (EditText)findViewById(R.id.user_login_edit_account_edit);
        // The field starts empty and is filled only by showQuickLoginNumber.
        loginaccount.setText("");
        
        quickloginbtn = (Button)findViewById(R.id.user_quick_login_btn);
        if(quickloginbtn!=null){
        	quickloginbtn.setOnClickListener(this);
        }
		
	}
	
	private void initCheckAutoLogin(){
		int loginmode = sysManager.getIntSharedPreferences("user_personal", "login_mode");
		// Auto-login needs both the shared preference login_mode and the stored row's login_method
		// to be 1. It sends the stored account and password with the phone login method.
		if(loginmode==1 && autologin==1){
			// 自动登录
			devicetoken = sysManager.getSharedDeviceToken();
    		HTTPUserLogin userlogin = new HTTPUserLogin(this);
    		userlogin.setHTTPUserLoginListener(userloginlistener);
    		userlogin.startHTTPUserLogin(loginmethod, account, password, devicetoken);
		}else{

			// Permission is only checked here, never requested; the request happens when quick
			// login is tapped.
			if(PermissionsXK.checkPermissionForOneKeyLogin(UserQuickLoginActivity.this).permissionGranted){
				try {
					showQuickLoginNumber();//初始化相关控件，显示用作登录的号码等
				} catch (Exception e) {	//如果此时发生错误，进入账号登录页面
					Log.e("showQuickLoginNumber", "error:"+e.getMessage());
					Intent intent = new Intent();
					intent.setClass(this, UserLoginActivity.class);
					startActivity(intent);
					finish();
				}
			}

		}
	}

    /**
     * Returns true only for a non-empty number in the format DataManager accepts. Otherwise it
     * shows a warning dialog, which only its OK button dismisses, and returns false.
     */
    private boolean checkPhoneNumber(){
    	CustomDialog dialog = new CustomDialog(this);
    	dialog.setTitle(R.string.custom_dialog_warn_title_text);
    	boolean isok = false;
    	if(loginaccount.getText().toString().equals("")){
    		dialog.setMessage(R.string.user_login_dialog_phone_is_empty);
    		isok = false;
    	}else{
    		if(DataManager.checkPhoneNumberFormat(loginaccount.getText().toString(),phonelength)){
    			isok = true;
    		}else{
    			dialog.setMessage(R.string.user_login_dialog_phone_format_error);
    			isok = false;
    		}
    	}
    	if(!isok){
    		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

				@Override
				public void onClick(CustomDialog mdialog) {
					mdialog.dismiss();
				}
    		});
    		dialog.setCanceledOnTouchOutside(false);
        	dialog.show();
    	}
    	return isok;
    }
    
    /**
     * Same flow as checkPhoneNumber, but for email format and its messages.
     */
    private boolean checkEmailAddress(){
    	CustomDialog dialog = new CustomDialog(this);
    	dialog.setTitle(R.string.custom_dialog_warn_title_text);
    	boolean isok = false;
    	if(loginaccount.getText().toString().equals("")){
    		dialog.setMessage(R.string.user_login_dialog_email_is_empty);
    		isok = false;
    	}else{
    		if(DataManager.checkEmailAddressFormat(loginaccount.getText().toString())){
    			isok = true;
    		}else{
    			dialog.setMessage(R.string.user_login_dialog_email_format_error);
    			isok = false;
    		}
    	}
    	if(!isok){
    		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){

				@Override
				public void onClick(CustomDialog mdialog) {
					mdialog.dismiss();
				}
    			
    		});
    		dialog.setCanceledOnTouchOutside(false);
        	dialog.show();
    	}
    	return isok;
    }

    private void startLogin(){

    	// The network checks run off the UI thread; each login call is posted back with
    	// runOnUiThread.
    	new Thread(new Runnable(){
    		@Override
    		public void run() {

    			// Takes whatever is in the field at this moment, which may have been edited after
    			// the SIM fill.
    			phoneNumber = loginaccount.getText().toString();

    			boolean hasuser = false;
    	    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	    	params.add(new BasicNameValuePair("security_code", "YOUR_SECURITY_CODE"));
    	    	params.add(new BasicNameValuePair("account", phoneNumber));
    			// Domains are tried in order. The first one that answers with a non-zero result
    			// and errno 16 becomes the stored current server, and the loop stops. Null
    			// replies, JSON errors and other codes move on to the next domain; if none match,
    			// hasuser stays false.
    			for(String domain:MainDefine.SERVER_DOMAIN_NAME){
    				JSONObject jsonobj = jsonparser.makeHttpRequest(HTTPInfoDefine.GetPhpUrl(domain,"check_existing_data.php"), "POST" ,params);
    				if(jsonobj!=null){
    					try {
    						if(jsonobj.getInt("result")!=0){
    							if(jsonobj.getInt("errno")==16){
    								// 用户已存在
    								hasuser = true;
    								sysManager.setSharedCurrentServerDomain(domain);
    								break;
    							}else{
    								Log.d(TAG, "check_existing_data request error!!");
    							}
    						}
    					} catch (JSONException e) {
    						e.printStackTrace();
    					}
    				}
    			}
    			
    			devicetoken = sysManager.getSharedDeviceToken();
        		final HTTPUserLogin userlogin = new HTTPUserLogin(UserQuickLoginActivity.this);
        		userlogin.setHTTPUserLoginListener(userloginlistener);
    			
    			// For a known account, the country ISO and calling code are sent as empty strings.
    			if(hasuser){
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							userlogin.startHTTPUserQuickLogin(loginmethod, phoneNumber, "", "", devicetoken);
							
						}
						
	    			});
    			}else{
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							
							// 用户不存在时附带国别和国际区号
							if(mphonecodes==null || countryIso==null){
								loadCountryInfo();
							}
    						// For a new account, the SIM country is sent upper-cased ("us" becomes
    						// "US") together with the calling code at countryindex.
    						userlogin.startHTTPUserQuickLogin(loginmethod, phoneNumber, countryIso.toUpperCase(), mphonecodes.get(countryindex), devicetoken);
							
						}
						
	    			});
    			}
    		}
    	}).start();

    }

	/**
	 * Does the country half of showQuickLoginNumber without touching the phone number, for when
	 * the login runs before the SIM was read.
	 */
	private void loadCountryInfo(){
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		countryIso = tm.getSimCountryIso();
		// An empty string keeps toUpperCase from failing later; it matches no ISO, so countryindex
		// is left as it was.
		if(countryIso==null){
			countryIso = "";
		}
		countrymanager = new CountryManager(BaseApplication.getInstance());
		mphonecodes = countrymanager.getPhoneCodes();
		mcountrycodes = countrymanager.getCountryCodes();
		for(int i=0; i<mcountrycodes.size(); i++){
			if(mcountrycodes.get(i).equalsIgnoreCase(countryIso)){
				countryindex = i;
			}
		}
	}

}
