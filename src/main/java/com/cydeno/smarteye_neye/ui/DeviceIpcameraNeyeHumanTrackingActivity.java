/*
 * Shows and changes two camera switches, human tracking and auto cruise, over one GlnkChannel.
 * onCreate reads the camera's stored login by its id, opens the channel, and shows a loading
 * dialog guarded by a five-second timeout. Channel callbacks only post messages to handler, which
 * does all view work. After a successful login it sends a JSON query, and the reply sets the
 * switches. Each user toggle sends a switch request and rearms the same dialog and timeout, which
 * the device's acknowledgement or the timeout then closes.
 */
package com.cydeno.smarteye_neye.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.smarteye_neye.utils.ErrorCodeToStr;
import com.cydeno.smarteye_neye.utils._TLV_V_RCSwitchRequest;

import glnk.client.DataSourceListener2;
import glnk.client.GlnkChannel;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人形追踪和自动巡航
 */
public class DeviceIpcameraNeyeHumanTrackingActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
	private final static String TAG = "DeviceIpcameraNeyeHuman";
	private ImageButton ivBack;

	/**
	 * Message codes private to this handler; they sit apart from 0x1e (30) and 0x12 (18), which
	 * the channel callbacks post.
	 */
	private final static int LOAD_TIMEOUT = 0x1F9;
	private final static int SETTING_SUCCESS = 0x1FA;
	private final static int SETTING_FAILED = 0x1FB;
	private String gid;
	private CustomDialog loadingDialog;//加载对话框

	/**
	 * Posted with a 5000 ms delay each time a request starts; the reply cases remove it, so it
	 * only fires when no reply arrives in time.
	 */
	Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			//在规定的时间到了之后，没有返回码
			handler.sendEmptyMessage(LOAD_TIMEOUT);
		}
	};


	/**
	 * Query sent once login succeeds; the answer arrives through onIOCtrlByManu and is recognised
	 * only by containing the text humantrace.
	 */
	String jsonSHuman="{\"humantrace\":null}";
	/**
	 * Holds the last onAuthorized code; -1 means no answer yet, and only 1 triggers the query.
	 */
	private int authorized=-1;//登录的结果
	private GlnkChannel mChannel;

	private Handler handler=new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what){
				// A message without humantrace is ignored here, leaving the dialog and the timeout
				// to run out. The presence of autoscan anywhere in the text decides whether the
				// cruise row shows; for example {"humantrace":{"isOn":1,"autoscan":0}} shows the
				// row with tracking on and cruise off.
				case 0x1e:
					String strJsonBack=(String)msg.obj;
					if(strJsonBack.contains("humantrace")){
						if (loadingDialog != null) {
							loadingDialog.dismiss();
						}
						//停止超时的消息响应
						handler.removeCallbacks(timeoutRunnable);
						if(strJsonBack.contains("autoscan")){//有自动巡航功能
							rlAutoCurise.setVisibility(View.VISIBLE);
							try {
								JSONObject jsonObjectBack = new JSONObject(strJsonBack);
								JSONObject humantraceBack = jsonObjectBack.getJSONObject("humantrace");
								int isonBack = humantraceBack.getInt("isOn");//返回是否开启人形追踪
								int autoscanBack=humantraceBack.getInt("autoscan");//返回是否开启自动巡航
								if(isonBack==0){//停用了人形追踪
									// setChecked from code still calls onCheckedChanged, but
									// isPressed is false there, so showing the device state sends
									// no request back.
									switchHumanTracking.setChecked(false);
								}else {
									switchHumanTracking.setChecked(true);
								}
								if(autoscanBack == 0){//停用了自动巡航
									switchAutoCurise.setChecked(false);
								}else {
									switchAutoCurise.setChecked(true);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}else {//没有自动巡航功能
							rlAutoCurise.setVisibility(View.GONE);
							try {
								JSONObject jsonObjectBack = new JSONObject(strJsonBack);
								JSONObject humantraceBack = jsonObjectBack.getJSONObject("humantrace");
								int isonBack = humantraceBack.getInt("isOn");//返回是否开启人形追踪
								if(isonBack==0){//停用了人形追踪
									switchHumanTracking.setChecked(false);
								}else {
									switchHumanTracking.setChecked(true);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
					break;
				// Matches the 0x12 that onAuthorized posts; any code other than 1 sends nothing,
				// so the loading dialog stays until the timeout.
				case 18:
					int errorCode = msg.arg1;
					ErrorCodeToStr.getAuthErrStrByErrcode(errorCode);
					authorized = errorCode;
					if(authorized == 1){//设备登陆成功
						MainDefine.LOGE(TAG,"摄像机设备登录成功");
						if(mChannel != null){
							mChannel.sendManuData(jsonSHuman.getBytes());
						}
					}
					break;
				// The timeout only closes the dialog and warns; the channel stays open and a late
				// reply is still applied to the switches.
				case LOAD_TIMEOUT:
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					Toast.makeText(DeviceIpcameraNeyeHumanTrackingActivity.this,getResources().getString(R.string.device_basic_setting_load_timeout),Toast.LENGTH_SHORT).show();
					break;
				case SETTING_SUCCESS://设备表示设置成功
					if(loadingDialog!=null){
						loadingDialog.dismiss();
					}
					handler.removeCallbacks(timeoutRunnable);
					break;
				// Reached for any onIOCtrl callback that is not a positive acknowledgement.
				case SETTING_FAILED:
					handler.removeCallbacks(timeoutRunnable);
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					Toast.makeText(DeviceIpcameraNeyeHumanTrackingActivity.this,getResources().getString(R.string.device_water_sensor_set_failed), Toast.LENGTH_SHORT).show();
					break;
			}
			return false;
		}
	});



	private RelativeLayout rlAutoCurise;//自动巡航一栏
	private Switch switchHumanTracking,switchAutoCurise;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_ipcamera_neye_human_tracking);
		// Camera id, used both as the database key for the login and as the channel target.
		gid=getIntent() .getStringExtra("ipcamera_player_did");
		initView();
		showLoadingDialog(getResources().getString(R.string.device_basic_setting_loading));
		handler.postDelayed(timeoutRunnable,5*1000L);
		Database database = new Database(this);
		database.open();
		// Element 0 is passed on as the user name and element 1 as the password.
		String[] login = database.queryIPCameraLogin(gid);
		database.close();
		connectTo(gid,login[0],login[1]);
	}

	private void connectTo(String gid, String userName, String passWord) {
		mChannel = new GlnkChannel(new DataSourceListener2() {

			@Override
			public void onIOCtrl(int type, byte[] data) {
				super.onIOCtrl(type, data);
				Log.e(TAG, "onIOCtrl--> type=" + type + ",data = " + ItonAdecimalConver.bytesToHexString(data));
				// Only callback type 0x428 with first byte 1 counts as success; any other type or
				// first byte posts SETTING_FAILED.
				if(type == 0x428 && data[0] == 1){
					MainDefine.LOGE(TAG,"onIOCtrl 人形追踪/自动巡航设置成功");
					handler.sendEmptyMessage(SETTING_SUCCESS);
				}else {
					handler.sendEmptyMessage(SETTING_FAILED);
				}
			}

			@Override
			public void onIOCtrlByManu(byte[] data) {
				super.onIOCtrlByManu(data);
				String strJsonBack = new String(data);
				MainDefine.LOGE(TAG,"返回的json:" + strJsonBack);
				// The reply bytes are decoded with the platform default charset and handed to the
				// handler as message 0x1e.
				Message message = handler.obtainMessage();
				message.what = 0x1e;//0x1e消息状态码
				message.obj = strJsonBack;
				message.sendToTarget();
			}
			@Override
			public void onPermision(int pri) {
			}
			@Override
			public void onAuthorized(int errorCode) {
				super.onAuthorized(errorCode);
				Message message = new Message();
				message.arg1 = errorCode;
				message.what = 0x12;//0x12消息状态码
				handler.sendMessage(message);
			}
		});
		mChannel.setMetaData(gid, userName, passWord, 0, 3, 0);
		mChannel.start();
	}



	private void initView() {
		ivBack = findViewById(R.id.device_basic_setting_back_btn_);
		switchHumanTracking = findViewById(R.id.switch_human_tracking);
		switchAutoCurise = findViewById(R.id.switch_auto_curise);

		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop();
				finish();
			}
		});

		switchHumanTracking.setOnCheckedChangeListener(this);
		switchAutoCurise.setOnCheckedChangeListener(this);

		//自动巡航一栏
		rlAutoCurise = findViewById(R.id.rl_auto_curise);
	}

	/**
	 * Reuses one dialog instance, so the initial load and each setting request replace its message
	 * rather than stacking dialogs.
	 */
	private void showLoadingDialog(String title) {
		if (loadingDialog == null) {
			loadingDialog = new CustomDialog(this);
		}
		loadingDialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
		loadingDialog.setWaitProgressBar();
		loadingDialog.setMessage(title);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();

	}

	/*监听返回键的事件*/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back releases the channel before finishing, and super still runs afterwards.
		if(keyCode== KeyEvent.KEYCODE_BACK){
			stop();
			finish();
		}
		return super. onKeyDown(keyCode,event);
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}

	/**
	 * Nulling mChannel makes later calls no-ops, so the back button followed by onDestroy releases
	 * the channel only once.
	 */
	private void stop() {
		if (null != mChannel) {
			mChannel.stop();
			mChannel.release();
			mChannel = null;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()){
			case R.id.switch_human_tracking://人形追踪
				// isPressed separates user taps from the setChecked calls made while applying the
				// device reply.
				if (buttonView.isPressed()) {
					_TLV_V_RCSwitchRequest switchRequest=new _TLV_V_RCSwitchRequest();
					switchRequest.Switch_Type = 5;//人形追踪开关
					if(isChecked){//人形追踪开启
						switchRequest.Switch_Value = 1;//开启
					}else {
						switchRequest.Switch_Value = 0;//关闭
					}
					try {
						// Both switches use command 1063 and differ only in Switch_Type, and the
						// acknowledgement comes back through onIOCtrl. The dialog and timeout
						// start only after sendData returns, so if it throws nothing is shown and
						// the switch keeps its new position.
						mChannel.sendData(1063, switchRequest.serialize());
						showLoadingDialog(getResources().getString(R.string.device_water_sensor_setting_and_waiting));
						handler.postDelayed(timeoutRunnable,5*1000L);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			case R.id.switch_auto_curise://自动巡航
				if (buttonView.isPressed()) {
					_TLV_V_RCSwitchRequest switchRequest=new _TLV_V_RCSwitchRequest();
					switchRequest.Switch_Type = 7;//自动巡航开关
					if(isChecked){//自动巡航开启
						switchRequest.Switch_Value = 1;//开启
					}else {
						switchRequest.Switch_Value = 0;//关闭
					}
					try {
						mChannel.sendData(1063, switchRequest.serialize());
						showLoadingDialog(getResources().getString(R.string.device_water_sensor_setting_and_waiting));
						handler.postDelayed(timeoutRunnable,5*1000L);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
		}
	}
}
