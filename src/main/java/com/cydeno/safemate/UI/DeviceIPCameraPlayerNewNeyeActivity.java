/*
 * Full-screen player for a network camera. It reads the device identifiers from the launching
 * intent and binds WansViewNeyeService. Once connected, it hands the service the video container,
 * a black AView and the camera id, so the service renders the stream and reports back through the
 * camera and configuration listeners. Tapping the video area toggles a top control popup whose
 * buttons forward pan/tilt, image rotation, HD/SD, listening, talk, snapshot and recording
 * commands to the bound service. Rotation commands show a wait dialog and arm a 10-second timeout
 * on the shared handler, which success, failure, back and destroy all cancel.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Interface.ConfiguratingListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewNeyeService;

import glnk.client.GlnkClient;
import glnk.media.AView;

public class DeviceIPCameraPlayerNewNeyeActivity extends BaseUI implements OnClickListener, OnTouchListener {

	private final static String TAG = "DeviceIPCameraPlayerNew";

	/**
	 * Mode codes the HD button passes to the service's setHD: 7 when switching to HD and 6 when
	 * switching back.
	 */
	public static int OWSP_VIEWMODE_SD = 6;// 标清
	public static int OWSP_VIEWMODE_HD = 7;// 高清

	private RelativeLayout videowindow = null;

	private AView mVideoView = null;
	/**
	 * Tracks whether the top popup is believed visible. Taps on the video area flip it, and any
	 * touch the popup intercepts clears it.
	 */
	private boolean isshowpopwindow = false;
	private PopupWindow popupTopWindow = null;
	private PopupWindow popupBottomWindow = null;

	/**
	 * Filled from intent extras in getIntentExtra; of these, only devicedid is passed on, to the
	 * service in onServiceConnected.
	 */
	private String devicemac,devicedid,deviceusername,devicepassword;

	private boolean isplaying = false;
	/**
	 * Remembered toggle states. showTopPopUpWindow reads them to pick initial icons, so a rebuilt
	 * popup matches what was last sent to the service.
	 */
	private boolean ishd = false;
	private boolean isaudio = false;
	private boolean istalk = false;
	private boolean isrecord = false;


	private ImageButton leftbtn,rightbtn,topbtn,bottombtn,backbtn,snapbtn,videobtn,audiobtn,talkbtn,hdbtn,rotateVerticalbtn,rotateHorizontalbtn;

	private RelativeLayout hdRl;

	private CustomDialog progressdialog;

	/**
	 * Set in onServiceConnected after the asynchronous bind started in onCreate; onDestroy checks
	 * it for null before stopping and unbinding.
	 */
	private WansViewNeyeService wansviewservice;

	/**
	 * Builds a fresh cancellable wait dialog for each rotation command and replaces the reference
	 * in progressdialog, so the listener dismisses the latest one.
	 */
	private void showDialog() {
		progressdialog = new CustomDialog(DeviceIPCameraPlayerNewNeyeActivity.this);
		progressdialog.setWaitProgressBar();
		progressdialog.setMessage(R.string.device_ipcamera_neye_configurating);
		progressdialog.setCanceledOnTouchOutside(false);
		progressdialog.setCancelable(true);
		progressdialog.show();
	}
	
	/**
	 * Registered with the service in onServiceConnected. Both callbacks cancel the pending timeout
	 * and dismiss the wait dialog if one was created; only failure shows a toast.
	 */
	private ConfiguratingListener configuratingListener = new ConfiguratingListener() {

		@Override
		public void configurateSuccess() {
			handler.removeCallbacks(runnable);
			if (progressdialog != null) {
				progressdialog.dismiss();
			}
		}

		@Override
		public void configurateFailed() {
			if (progressdialog != null) {
				progressdialog.dismiss();
			}
			handler.removeCallbacks(runnable);
			Toast.makeText(DeviceIPCameraPlayerNewNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_configurating_failed), Toast.LENGTH_SHORT).show();
		}
	};
	
	/**
	 * Bound to the looper of the creating thread, the main thread for an activity field, and used
	 * here only to schedule and cancel the rotation timeout runnable.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	
	// Timeout for the rotation configuration: treated as a failure
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Reuses the failure callback, so a timeout dismisses the dialog and shows the same
			// toast as a failure reported by the service.
			configuratingListener.configurateFailed();
			handler.removeCallbacks(this);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_ipcamera_player_new_neye);
		// Hides the status bar so the video fills the screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Extras are read before binding because onServiceConnected passes devicedid to the
		// service.
		getIntentExtra();
		GlnkClient.getInstance().getGoosvrIp("bi195a5343");
		
		// Creates videowindow and mVideoView before the bind, so both exist when
		// onServiceConnected hands them to the service.
		initView();
		initWansViewNeyeService();
	}

	private void initWansViewNeyeService() {
		Intent intent = new Intent(this, WansViewNeyeService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later
		// through wansviewserviceconnection.
		bindService(intent, wansviewserviceconnection, BIND_AUTO_CREATE);
	}

	/**
	 * Back cancels any pending rotation timeout and stops the service before finishing. Returning
	 * true consumes the key, so the default back handling does not also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handler.removeCallbacks(runnable);
			wansviewservice.stop();
			this.finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Once bound, fetches the service instance through the binder, registers both listeners and
	 * attaches the video view, so playback events and rotation results reach this activity.
	 */
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewNeyeService.WansViewServiceBinder binder = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewservice = binder.getService();
			wansviewservice.setOnCameraListener(cameraListener);
			wansviewservice.setConfiguratingListener(configuratingListener);
			wansviewservice.setVideoView(DeviceIPCameraPlayerNewNeyeActivity.this, videowindow, mVideoView, devicedid, true);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	/**
	 * Cleanup runs only if the service connection completed: it cancels the timeout, stops
	 * playback and releases the binding.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wansviewservice != null) {
			handler.removeCallbacks(runnable);
			wansviewservice.stop();
			unbindService(wansviewserviceconnection);
		}
	}
	
	/**
	 * Service callbacks for connection and capture events. Connecting, disconnect, snapshot and
	 * recording results show toasts, while connected, data rate and status changes are only
	 * logged.
	 */
	WansViewNeyeService.onCameraListener cameraListener = new WansViewNeyeService.onCameraListener() {
		
		/*
		 * 正在连接
		 */
		@Override
		public void onVideoConnecting() {
			MainDefine.LOGE(TAG, "onVideoConnecting: 正在连接");
			Toast.makeText(DeviceIPCameraPlayerNewNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_connecting_waite), Toast.LENGTH_LONG).show();
		}
		
		/*
		 * 断开连接
		 */
		@Override
		public void onVideoDisconnected() {
			MainDefine.LOGE(TAG, "onVideoDisconnected: 断开连接");
			Toast.makeText(DeviceIPCameraPlayerNewNeyeActivity.this, getResources().getString(R.string.device_ipcamera_neye_disconnect), Toast.LENGTH_LONG).show();
		}
		
		/*
		 * 连接成功
		 */
		@Override
		public void onVideoConnected(String ip, int port, int mode) {
			MainDefine.LOGE(TAG, "onVideoConnected: 连接成功");
		}
		
		@Override
		public void onTakePhoto(boolean isSuc) {
			if(isSuc){
				MainDefine.LOGE(TAG, "onTakePhoto: 拍照成功");
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_take_picture_ok), Toast.LENGTH_LONG).show();
			}else{
				MainDefine.LOGE(TAG, "onTakePhoto: 拍照失败");
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_take_picture_failed), Toast.LENGTH_LONG).show();
			}
		}
		
		@Override
		public void onTakeVideo(boolean isStart) {
			if(isStart){
				MainDefine.LOGE(TAG, "onTakeVideo: 开始录像");
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_start_videoing), Toast.LENGTH_LONG).show();
			}else{
				MainDefine.LOGE(TAG, "onTakeVideo: 结束录像");
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.device_ipcamera_control_stop_videoing), Toast.LENGTH_LONG).show();
			}
		}
		
		@Override
		public void onDataRate(String strRate) {
			MainDefine.LOGE(TAG, "onDataRate: 流速率："+strRate);
		}
		
		@Override
		public void onChanged(String gid, int status) {
			MainDefine.LOGE(TAG, "onChanged: gid/status: "+gid+"/"+status);
		}
	};

	/**
	 * Only the video window is registered with this listener. Each tap flips isshowpopwindow and
	 * shows or dismisses the top popup. Example: the first tap sets the flag true and builds the
	 * popup. A touch inside the popup then clears the flag, so the next tap on the video window
	 * builds a new popup instead of dismissing the old one.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.rl_video_window:
				if (isshowpopwindow) {
					isshowpopwindow = false;
					hidePopupWindow();
				} else {
					isshowpopwindow = true;
					startPopUpWindow();
				}
				break;
			default:
				break;
		}
	}

	private void initView() {

		videowindow = (RelativeLayout) findViewById(R.id.rl_video_window);
		videowindow.setOnClickListener(this);
		
		// The AView is created in code rather than inflated and is not added to any layout here;
		// the service receives it together with videowindow in onServiceConnected.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
	}

	private void getIntentExtra() {

		// getStringExtra returns null for an absent key, so a missing extra leaves its field null.
		Intent intent = this.getIntent();
		devicemac = intent.getStringExtra("device_mac");
		devicedid = intent.getStringExtra("ipcamera_player_did");
		deviceusername = intent.getStringExtra("ipcamera_player_username");
		devicepassword = intent.getStringExtra("ipcamera_player_password");
	}

	/**
	 * 显示弹出窗口
	 */
	private void startPopUpWindow() {
		
		// Inflates a content view and passes it to showTopPopUpWindow, which uses it only as the
		// anchor for showAtLocation.
		LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = mLayoutInflater.inflate(R.layout.activity_device_ipcamera_player, null);
		showTopPopUpWindow(contentView);
	}
	
	private void hidePopupWindow(){
		// Does nothing if the top popup was never built; the bottom popup is left alone.
		if(popupTopWindow != null){
			popupTopWindow.dismiss();
		}
	}
	
	private void showTopPopUpWindow(View view){
		
		final View popupwindow = LayoutInflater.from(this).inflate(R.layout.layout_ipcamera_top_popwindow_neye, null);
		// MATCH_PARENT wide and 132 pixels tall; the final true makes the popup focusable.
		popupTopWindow = new PopupWindow(popupwindow, LayoutParams.MATCH_PARENT, 132, true);
		popupTopWindow.setTouchable(true);
		// Any touch reaching the popup clears isshowpopwindow. Returning false lets the popup
		// handle the touch normally, so its buttons still respond.
		popupTopWindow.setTouchInterceptor(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				isshowpopwindow = false;
				return false;
			}
		});
		
		backbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_back_btn);
		// Dismisses the popup first, so its window is gone before the service is stopped and the
		// activity finishes.
		backbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupTopWindow.dismiss();
				wansviewservice.stop();
				finish();
			}
		});
		
		// Direction and rotation buttons use this activity's onTouch rather than click listeners,
		// so press and release can start and stop the action.
		leftbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_left_btn);
		leftbtn.setOnTouchListener(this);
		
		topbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_top_btn);
		topbtn.setOnTouchListener(this);
		
		rightbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_right_btn);
		rightbtn.setOnTouchListener(this);
		
		bottombtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_bottom_btn);
		bottombtn.setOnTouchListener(this);
		
		rotateVerticalbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_rotation_vertical_btn);
		rotateVerticalbtn.setOnTouchListener(this);
		
		rotateHorizontalbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_rotation_horizontal_btn);
		rotateHorizontalbtn.setOnTouchListener(this);
		
		hdRl = (RelativeLayout)popupwindow.findViewById(R.id.ipc_top_popwindow_hd_rl);
		hdRl.setVisibility(View.VISIBLE);
		
		hdbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_hd_btn);
		// A new popup is built on every open, so the icon is chosen from the remembered ishd
		// state.
		if(ishd){
			hdbtn.setImageResource(R.drawable.ipcamera_top_button_hd);
		}else{
			hdbtn.setImageResource(R.drawable.ipcamera_top_button_sd);
		}
		// Each tap flips ishd and sends the matching mode. From SD it sends OWSP_VIEWMODE_HD (7);
		// from HD it sends OWSP_VIEWMODE_SD (6).
		hdbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!ishd) {
					ishd = true;
					wansviewservice.setHD(OWSP_VIEWMODE_HD);
					hdbtn.setImageResource(R.drawable.ipcamera_top_button_hd);
				} else {
					ishd = false;
					wansviewservice.setHD(OWSP_VIEWMODE_SD);
					hdbtn.setImageResource(R.drawable.ipcamera_top_button_sd);
				}
			}
		});
		
		audiobtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_audio_btn);
		if(isaudio){
			audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
		}else{
			audiobtn.setImageResource(R.drawable.ipcamera_audio_button_normal);
		}
		audiobtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isaudio){
					isaudio = true;
					audiobtn.setImageResource(R.drawable.ipcamera_audio_button_pressed);
				}else{
					isaudio = false;
					audiobtn.setImageResource(R.drawable.ipcamera_audio_button_normal);
				}
				// Sends the already flipped value, so a tap while listening is off sends true.
				wansviewservice.setMonitor(isaudio);
			}
		});
		
		talkbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_talk_btn);
		if(istalk){
			talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
		}else{
			talkbtn.setImageResource(R.drawable.ipcamera_talk_button_normal);
		}
		talkbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(!istalk){
					
					// On Android 6.0 and later, RECORD_AUDIO is a runtime permission. If it is
					// missing, talk is not enabled yet; the permission is requested with code 127,
					// and onRequestPermissionsResult turns talk on once it is granted. Earlier
					// versions grant it at install, so talk starts at once.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        if (ContextCompat.checkSelfPermission(DeviceIPCameraPlayerNewNeyeActivity.this,
                                Manifest.permission.RECORD_AUDIO)
                                != PackageManager.PERMISSION_GRANTED) {
                            DeviceIPCameraPlayerNewNeyeActivity.this.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                                    127);
                        }else{
                        	
							istalk = true;
							talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
							wansviewservice.setTalking(istalk);
                        }
                    }else{
						istalk = true;
						talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
						wansviewservice.setTalking(istalk);
                    }
     
				}else{
					// Turning talk off needs no permission check.
					istalk = false;
					talkbtn.setImageResource(R.drawable.ipcamera_talk_button_normal);
					wansviewservice.setTalking(istalk);
				}
			}
		});
		
		snapbtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_snap_btn);
		snapbtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The result arrives asynchronously through cameraListener.onTakePhoto, which
				// shows a success or failure toast.
				wansviewservice.setTakePhoto();
			}
		});
		
		videobtn = (ImageButton)popupwindow.findViewById(R.id.ipc_top_popwindow_video_btn);
		if(isrecord){
			videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
		}else{
			videobtn.setImageResource(R.drawable.ipcamera_video_button_normal);
		}
		videobtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!isrecord){
					isrecord = true;
					videobtn.setImageResource(R.drawable.ipcamera_video_button_pressed);
				}else{
					isrecord = false;
					videobtn.setImageResource(R.drawable.ipcamera_video_button_normal);
				}
				// Recording start or stop is confirmed by a toast in cameraListener.onTakeVideo.
				wansviewservice.setVideo(isrecord);
			}
		});
		
		// Together with setOutsideTouchable, a non-null background lets a touch outside dismiss
		// the popup.
		popupTopWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupTopWindow.setOutsideTouchable(true);
		// Shown at the top edge of the window with no offset.
		popupTopWindow.showAtLocation(view, Gravity.TOP, 0, 0);
	}
	
	/**
	 * Builds a bottom popup of the same size from its own layout, with no buttons wired and a
	 * touch interceptor that passes every touch through.
	 */
	private void showBottomPopUpWindow(View view){
		
		final View popupwindow = LayoutInflater.from(this).inflate(R.layout.layout_ipcamera_bottom_popwindow, null);
		popupBottomWindow = new PopupWindow(popupwindow, LayoutParams.MATCH_PARENT, 132, true);
		popupBottomWindow.setTouchable(true);
		popupBottomWindow.setTouchInterceptor(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		
		popupBottomWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupBottomWindow.setOutsideTouchable(true);
		popupBottomWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Code 127 matches the talk button's request. The permission is re-checked directly instead of
	 * reading grantResults. If granted, talk is enabled the same way as a direct tap; a denial
	 * leaves istalk false.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 127: {
					if (ContextCompat.checkSelfPermission(DeviceIPCameraPlayerNewNeyeActivity.this,
							Manifest.permission.RECORD_AUDIO)
							== PackageManager.PERMISSION_GRANTED) {
						
						istalk = true;
						talkbtn.setImageResource(R.drawable.ipcamera_talk_button_pressed);
						wansviewservice.setTalking(istalk);
					}
				}
				break;
			default:
				break;
		}
	}


	/**
	 * Press and release drive movement. ACTION_DOWN on a direction button sends its code (up 1,
	 * left 2, right 3, down 4) and shows the pressed look. ACTION_UP sends 0 and resets the
	 * buttons. Down and up are consumed by returning true, while other actions, such as moves,
	 * return false.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (v.getId() == R.id.ipc_top_popwindow_top_btn) {
				wansviewservice.setPTZDirection(1);
				topbtn.setImageResource(R.drawable.ipcamera_top_button_pressed);
				topbtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				MainDefine.LOGE(TAG, "onTouch: 上");
			} else if(v.getId() == R.id.ipc_top_popwindow_left_btn){ 
				wansviewservice.setPTZDirection(2);
				leftbtn.setImageResource(R.drawable.ipcamera_left_button_pressed);
				leftbtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				MainDefine.LOGE(TAG, "onTouch: 左");
			} else if(v.getId() == R.id.ipc_top_popwindow_right_btn){ 
				wansviewservice.setPTZDirection(3);
				rightbtn.setImageResource(R.drawable.ipcamera_right_button_pressed);
				rightbtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				MainDefine.LOGE(TAG, "onTouch: 右");
			} else if(v.getId() == R.id.ipc_top_popwindow_bottom_btn){ 
				wansviewservice.setPTZDirection(4);
				bottombtn.setImageResource(R.drawable.ipcamera_bottom_button_pressed);
				bottombtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				MainDefine.LOGE(TAG, "onTouch: 下");
			} else if(v.getId() == R.id.ipc_top_popwindow_rotation_vertical_btn){ 
				// A rotation press shows the wait dialog, sends 1 for this vertical button, and
				// arms the 10000 ms timeout. The configuration listener cancels the timeout when
				// the service answers.
				showDialog();
				wansviewservice.setImageRotate(1);
				rotateVerticalbtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_pressed);
				rotateVerticalbtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				handler.postDelayed(runnable, 10000);
			} else if(v.getId() == R.id.ipc_top_popwindow_rotation_horizontal_btn){  
				// Same flow as the vertical button, but it sends 0 to setImageRotate.
				showDialog();
				wansviewservice.setImageRotate(0);
				rotateHorizontalbtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_pressed);
				rotateHorizontalbtn.setBackgroundResource(R.drawable.base_normalcy_button_pressed_shape);
				handler.postDelayed(runnable, 10000);
			}
			break;
			case MotionEvent.ACTION_UP:
				// Release also sends 0 after a rotation press, and all six direction and rotation
				// buttons are reset whichever one was touched.
				wansviewservice.setPTZDirection(0);
				topbtn.setImageResource(R.drawable.ipcamera_top_button_normal);
				leftbtn.setImageResource(R.drawable.ipcamera_left_button_normal);
				rightbtn.setImageResource(R.drawable.ipcamera_right_button_normal);
				bottombtn.setImageResource(R.drawable.ipcamera_bottom_button_normal);
				topbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				leftbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				rightbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				bottombtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				
				rotateVerticalbtn.setImageResource(R.drawable.ipcamera_vertical_cruise_button_normal);
				rotateVerticalbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				
				rotateHorizontalbtn.setImageResource(R.drawable.ipcamera_horizontal_cruise_button_normal);
				rotateHorizontalbtn.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
				MainDefine.LOGE(TAG, "onTouch: 抬起");
				break;

			default:
				return false;
		}
		return true;
	}
}
