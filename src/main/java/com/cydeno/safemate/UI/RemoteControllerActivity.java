/*
 * Shows one stored RF remote of an RF converter as a grid of touch keys and turns key presses into
 * frames: command 513 on press and 512 on release. Frames go out over Bluetooth LE or through
 * SendControlCommand over the bound TCP service. onCreate loads the converter row and the remote
 * with its keys from the local Database, sizes the shared data frame by project, builds the views,
 * then binds the TCP service and, when a camera is linked, an IPC playback service. Touch
 * listeners update shared press state (initialValue, downNum, downKeyNum and the
 * maps/isClickPresseds flags) and post Runnables or Handler messages that fill data bytes 10 to 12
 * and send. Status TCP packets, BLE notifications and the status and scan broadcasts each end by
 * rereading the converter row and redrawing the signal image. sendcommand exists only after the
 * TCP binding callback, and onResume's setData fills frame bytes 0 to 9.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.smarteye.WansView.TouchedView;

import glnk.media.AView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * RF 转换器遥控器
 */
public class RemoteControllerActivity extends BaseUI implements View.OnClickListener {
	private static final String TAG = "RemoteControllerActivit";
	/**
	 * Set in the TCP binding callback and null until then; onResume and onPause check it before
	 * starting or stopping the client.
	 */
	private TCPBindService remotebindservice = null;
	// 本地数据库对象
	private Database mdatabase = null;
	// 遥控器
	private RemoteController remotecontroller = null;
	// RF 转换器遥控器所有按键
	private ArrayList<RemoteControllerKey> remotekeylist = null;
	// 不分组界面显示的按键，与按键标志表同序
	private ArrayList<RemoteControllerKey> layoutkeylist = null;

	private LinearLayout remotekeylayout = null;
	// 遥控器名
	private TextView titletxt = null;
	// 状态指示
	private ImageView statusimage = null;
	private ImageView statussignalimage = null;
	// Wi-Fi信号强度
	private ImageView rssiimage = null;
	// 遥控器品牌
	private TextView tvRemoteControllerName = null;
	// 设备的信息
	private String devicemac = null;
	/**
	 * This and the following device fields are filled by getLocalDatabase from the
	 * rf_converter_device row for devicemac. They keep their previous values when no row matches,
	 * and the broadcast receiver and TCP listener reread them on each status update.
	 */
	private int devicetype = 0;
	private String devicename = null;
	private int deviceproject = 0;
	private String deviceip = null;
	private int devicestatus = 0;
	private int deviceonline = 0;
	private String devicerelatedipc = null;
	private int devicerssi = 0;
	/**
	 * Order of this remote within the converter, taken from the intent; together with devicemac it
	 * selects the remote_controller row, and it is passed on to the edit screens.
	 */
	private int remoteorder = 0;
	// 遥控器背景整体布局
	private RelativeLayout imagelayout = null;
	// IPC整个大布局
	private RelativeLayout ipclayout = null;
	// IPC窗口
	private TouchedView ipcview = null;
	// IPC窗口
	private RelativeLayout videoWindow = null;
	// WansViewService 播放控制类
	private WansViewService wansviewservice = null;
	// WansViewNeyeService 播放控制类
	private WansViewNeyeService wansviewneyeservice = null;
	// 当前播放的 IPC mac
	private String playingipcmac = null;
	// 系统信息管理器
	private SystemManager sysmanager = null;
	// TCP/UDP 数据接收管理器
	private ReceiveDataManager rcvdatamanager = null;
	// UDP 控制命令发送管理器
	private SendControlCommand sendcommand = null;

	// 返回按钮
	private ImageButton backbtn = null;
	// 遥控器编辑按钮
	private RelativeLayout editbtnlayout = null;
	// 遥控器编辑 PopupWindow
	private PopupWindow popupWindow = null;
	// 遥控器学习模式开关
	private Switch sLearn;

	// 参数列表
	private static final String REMOTE_CONTROLLER_KEY_IMAGE = "remote_controller_key_image";
	private static final String REMOTE_CONTROLLER_KEY_NAME = "remote_controller_key_name";
	// 遥控器按键每行个数
	private int keyline = 3;
	// 震动
	private Vibrator vibrator;
	// 初始数据
	byte[] data;
	/**
	 * Running bit mask of the values of the keys currently held: a press ORs the key value in and
	 * a release XORs it out. Holding keys 0x01 and 0x02 gives 0x03, and releasing 0x01 leaves
	 * 0x02. The mask is copied into data[10] before a frame is sent.
	 */
	private byte initialValue = 0;
	// 按下几个键松手后键值不变
	private int downNum = 0;//此变量用来表示键按下的个数，按下时加1,松手时减1
	/**
	 * Decides which release runnable runs when the last held key goes up, and is reset on that
	 * release.
	 */
	private boolean isDownGreaterThanOne = false;//为 true 表示曾有多个键同时按下
	/**
	 * Vibration length in milliseconds for each key press.
	 */
	private static final long vibratorTime = 80;
	// 关联 IPC 的类型和项目
	private int ipcType = 8;
	private int ipcProject = 1;
	/**
	 * Delay in milliseconds before runnableDown or runnableUp1 sends. Presses arriving within 150
	 * ms are merged into one frame by the remove-then-post pattern.
	 */
	private static final int keyDownDelay = 150;

	// WansViewNeye view
	private AView mVideoView = null;
	// Ble
	private boolean isBleConnected = true;
	/**
	 * True when the opening intent asks for Bluetooth mode. BLE sending also needs isBleConnected,
	 * and key frames go over Bluetooth only on projects 11 and 16.
	 */
	private boolean isBle = false;
    /**
     * Upper-cased in getLocalDatabase; every ClientManager call in this class uses it as the
     * device address.
     */
    private String deviceBleMac = "";

	/**
	 * Keeps isBleConnected in step with the link. Status 16 marks it connected and 32
	 * disconnected, as the log lines state; any other status leaves it unchanged. Registered in
	 * onResume and removed in onPause.
	 */
	BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {

		@Override
		public void onConnectStatusChanged(String mac, int status) {
			if (status == 16) {
				isBleConnected = true;
				MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
			} else if (status == 32) {
				isBleConnected = false;
				MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
			}
		}
	};

	// TCP 服务绑定
	private ServiceConnection remotebindserviceconn = new ServiceConnection() {
		// Runs once the TCP service binds. It starts the service's client, routes its packets to
		// tcpserverlistener and only then creates sendcommand, which needs the bound service.
		// sendcommand stays null until this callback has run.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// 获取远程服务传递过来的 TCP 通信绑定服务对象
			TCPBindService.TCPBinderService binderservice = (TCPBindService.TCPBinderService) service;
			remotebindservice = binderservice.getService();
			// 打开 TCP 通信客户端
			remotebindservice.startTCPClient();
			// 设置 TCPServiceListener 监听器
			remotebindservice.setTCPServiceListener(tcpserverlistener);

			// 初始化控制命令发送对象
			initSendControlCommand();
		}

		// Only logs; remotebindservice keeps its old reference.
		@Override
		public void onServiceDisconnected(ComponentName name) {
			MainDefine.LOGE(TAG, "kestrel remotebindserviceconn onServiceDisconnected");
		}
	};

	// RF 转换器已绑定的 IPC 播放控制绑定服务
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		// When WansViewService binds, this stops a different camera that may still be playing and
		// starts the related camera into ipcview. It then records that camera in playingipcmac, so
		// later calls can tell whether a stop is needed first.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// 获取远程服务传递过来的通信绑定服务对象
			WansViewService.WansViewServiceBinder binderservice = (WansViewService.WansViewServiceBinder) service;
			wansviewservice = binderservice.getService();

			// 播放前，若上一次播放的和现在要播放的不是同一个，则先停止上次的画面
			if (playingipcmac != null) {
                if (!playingipcmac.equals(devicerelatedipc)) {
                    wansviewservice.stopIPCPlayer(playingipcmac);
                }
            }
			// 播放当前已绑定的 IPC
			wansviewservice.startIPCamera(devicerelatedipc, ipcview);
			// 记录当前播放的 IPC
			playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};

	// RF 转换器已绑定的 IPC 播放控制绑定服务
	private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
		// Same flow for WansViewNeyeService, but playback goes into videoWindow through mVideoView
		// and uses ipcdid, the did column read in initIpcType.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// 获取远程服务传递过来的通信绑定服务对象
			WansViewNeyeService.WansViewServiceBinder binderservice = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewneyeservice = binderservice.getService();

			// 播放前，若上一次播放的和现在要播放的不是同一个，则先停止上次的画面
			if (playingipcmac != null) {
                if (!playingipcmac.equals(devicerelatedipc)) {
                    wansviewneyeservice.stop();
                }
            }
			// 播放当前已绑定的 IPC
			wansviewneyeservice.setVideoView(RemoteControllerActivity.this, videoWindow, mVideoView, ipcdid, false);
			// 记录当前播放的 IPC
			playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
	/**
	 * did value of the related camera row; null when no related camera or row exists.
	 */
	private String ipcdid;

	/**
	 * Handler message codes: single click, multi-key click, long press start, long press end, and
	 * ON_CLICK_OVER to set the status LED image back to white.
	 */
	private static final int ON_CLICK = 101;
	private static final int ON_MULTI_CLICK = 102;
	private static final int ON_LONG_CLICK = 103;
	private static final int ON_LONG_CLICK_OVER = 104;
	private static final int ON_CLICK_OVER = 10001;
	/**
	 * Written into data[12] for project 16 with brand 65; the learn Switch sets it to 1 when
	 * checked and 0 otherwise.
	 */
	private Byte sendCodeMode = (byte) 0;//默认不是学习模式

	/**
	 * Order matters here. The intent gives devicemac and remoteorder, which the database reads
	 * need, and the frame length depends on deviceproject from that read. initView reads
	 * remotecontroller and must run before initIpcService, which sets the visibility of ipcview
	 * and videoWindow.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_controller);

		// 获取远程对接的 Activity 传递过来的设备 mac 地址
		getIntentExtra();
		// 初始化数据库对象
		initDatabase();
		// Sizes the shared frame: 12 bytes for projects 9, 10, 11, 12, 13, 15 and 17, 13 for
		// project 16 and 11 for the rest. Bytes 0 to 9 come from setData and byte 10 holds the key
		// mask. Byte 11 is written only on the handler path, whose projects all get 12 or 13
		// bytes; byte 12 is written only for project 16.
		if (deviceproject != 9 && deviceproject != 10 && deviceproject != 13 && deviceproject != 15
				&& deviceproject != 11 && deviceproject != 12 && deviceproject != 17) {
			if(deviceproject == 16){
				data = new byte[13];
			}else{
				data = new byte[11];
			}
		} else {
			data = new byte[12];
		}
		// Needs devicerelatedipc, which initDatabase has just loaded.
		initIpcType();
		// 初始化系统信息管理器
		initSystemManager();
		// 初始化数据接收管理器对象
		initReceiveDataManager();
		// 本地对象初始化完成后再初始化界面
		initView();
		// 初始化远程对接的 TCP 服务
		initTCPService();
		// 初始化 IPC 控制服务
		initIpcService();
		// 初始化广播接收机
		initBroadcastReceiver();
		// Reads the current link state once at start, comparing the client's status with 2;
		// afterwards only bleConnectStatusListener changes isBleConnected.
		isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac)==2;
	}

	/**
	 * Looks up the related camera by mac in ipcamera_control_device and takes type, project and
	 * did from its first row; with no related camera the defaults stay.
	 */
	private void initIpcType() {
		if(null!=devicerelatedipc){
			mdatabase.open();
			String[] columns = { "name", "type", "project", "place", "ip", "status", "did", "username", "password",
					"online", "push", "rssi", "rssid", "software_version", "version_code" };
			Cursor cursor = mdatabase.queryData("ipcamera_control_device", columns, "mac", devicerelatedipc);
			if (cursor.moveToFirst()) {
				ipcType = cursor.getInt(cursor.getColumnIndex("type"));
				ipcProject = cursor.getInt(cursor.getColumnIndex("project"));
				ipcdid = cursor.getString(cursor.getColumnIndex("did"));
			}
			mdatabase.close();
		}
	}

	/**
	 * Each time the screen comes forward, the BLE status listener and notifications are registered
	 * and setData refills frame bytes 0 to 9. These share one try block, so an exception from the
	 * Bluetooth calls skips setData as well. The TCP client is restarted here only when the
	 * service is already bound; on first start the binding callback starts it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		MainDefine.LOGE(TAG,"onResume: ");
		try {
			ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
			// Subscribes to the same service and characteristic that sendBleMessage writes to;
			// mNotifyRsp receives the packets and reassembles them.
			ClientManager.getClient().notify(deviceBleMac,
					UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"),
					mNotifyRsp);
			setData();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"onResume: e=" + e.getMessage());
		}
		MainDefine.LOGE(TAG,"kestrel onResume startTCPClient,remotebindservice="+remotebindservice);
		if (remotebindservice != null) {
			remotebindservice.startTCPClient();
			remotebindservice.setTCPServiceListener(tcpserverlistener);
		}
	}

	/**
	 * Fills the frame header: bytes 0 to 3 from intTo4Byte of the remote id, byte 4 the brand,
	 * byte 5 the speed and bytes 6 to 9 from intTo4Byte of the frequency. Byte 10 onward is left
	 * to the touch code. The byte casts keep only the low 8 bits, so a brand of 300 becomes 44.
	 */
	private void setData() {
		byte[] remoteid = DataManager.intTo4Byte(remotecontroller.getRemoteId());
		System.arraycopy(remoteid, 0, data, 0, remoteid.length);
		data[4] = (byte) remotecontroller.getRemoteBrand();
		// For projects 9, 12, 13 and 15 a stored brand 60 is sent as 0x10; other brands go
		// unchanged.
		if(deviceproject == 9||deviceproject == 12||deviceproject == 13||deviceproject == 15) {
			if(data[4] == 60) {
				data[4] = 0x10;
			}
		}
		data[5] = (byte)(remotecontroller.getRemotespeed());
		byte[] frequency = DataManager.intTo4Byte(remotecontroller.getRemoteFrequency());
		System.arraycopy(frequency, 0, data, 6, frequency.length);
	}

	/**
	 * Mirrors onResume: drops the BLE status listener and notifications and stops the TCP client
	 * while the screen is hidden. The unnotify result is ignored.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		Log.i(TAG, "onPause: ");
		try {
			ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, bleConnectStatusListener);
			ClientManager.getClient().unnotify(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), new BleUnnotifyResponse() {
                @Override
                public void onResponse(int code) {

                }
            });
		}catch (Exception e){
			e.printStackTrace();
			Log.e(TAG, "onPause: e="+e.getMessage());
		}
		MainDefine.LOGE(TAG,"kestrel onPause stop,remotebindservice="+remotebindservice);
		if (remotebindservice != null) {
			remotebindservice.stopTCPClient();
		}
	}

	/**
	 * Unbinds the TCP service in every case, but each IPC service only if its connection callback
	 * set the field. The receiver registered in onCreate is removed last.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(remotebindserviceconn);
		if (wansviewservice != null)
			unbindService(wansviewserviceconnection);
		if (wansviewneyeservice != null) {
			wansviewneyeservice.stop();
			unbindService(wansviewneyeserviceconnection);
		}

		// 注销监听器
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	/**
	 * 初始化 IPC 播放服务
	 */
	private void initIpcService() {
		// Only camera type 8 is handled. Project 1 plays through the TouchedView and
		// WansViewService, and project 2 through videoWindow and WansViewNeyeService. Any other
		// pair binds no playback service and leaves both views as the layout set them.
		if (ipcType == 8 && ipcProject == 1) {
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			initWansViewService();
		} else if (ipcType == 8 && ipcProject == 2) {
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			initWansViewNeyeService();
		}
	}

	/**
	 * Handles the back and edit buttons. The edit menu opens only for shared account type 0; type
	 * 1 gets a warning dialog, and any other type does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rf_converter_remote_controller_back_btn:
				finish();
				break;
			case R.id.rf_converter_remote_controller_edit_button_layout:
				// 判断当前的管理员或者用户是否对遥控器或者按键进行编辑和添加的权限
				if (sysmanager.getSharedAccountType() == 0) {
					startPopUpWindow();
				} else if (sysmanager.getSharedAccountType() == 1) {
					CustomDialog customdialog = new CustomDialog(RemoteControllerActivity.this);
					customdialog.setTitle(R.string.custom_dialog_warn_title_text);
					customdialog.setMessage(R.string.rf_converter_dialog_not_allow_remote_controller_txt);
					customdialog
							.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
								@Override
								public void onClick(CustomDialog dialog) {
									dialog.dismiss();
								}
							});
					customdialog.setCanceledOnTouchOutside(false);
					customdialog.show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 初始化UI界面
	 */
	private void initView() {
		// Builds the screen from the loaded state: the title from the remote name, the signal icon
		// from isBle and devicerssi, the learn switch, and status images chosen by devicetype and
		// project. It then adds the key grid, the brand label and the camera area.
		// remotecontroller must be loaded before this runs.
		vibrator = (Vibrator)this.getSystemService(VIBRATOR_SERVICE);
		// 初始化返回按钮
		backbtn = (ImageButton) findViewById(R.id.rf_converter_remote_controller_back_btn);
		if (backbtn != null)
			backbtn.setOnClickListener(this);

		titletxt = (TextView) findViewById(R.id.rf_converter_remote_controller_title);
		if (titletxt != null)
			titletxt.setText(remotecontroller.getRemoteName().toUpperCase());
		rssiimage = (ImageView) findViewById(R.id.rf_converter_remote_controller_rssi_image);
		if (rssiimage != null) {
			// Bluetooth mode shows the Bluetooth icon, except on project 15, which shows the Wi-Fi
			// level just as network mode does.
			if (isBle&&deviceproject!=15) {
				rssiimage.setImageResource(R.drawable.icon_bluetooth);
			} else {
				refreshWifiRssi();
			}
		}
		sLearn = (Switch) findViewById(R.id.s_learn);
		// The learn switch appears only for project 16 with brand 65, the same pair for which the
		// handler writes sendCodeMode into data[12]; elsewhere sendCodeMode stays 0.
		if(deviceproject == 16&&remotecontroller.getRemoteBrand() == 65){
			sLearn.setVisibility(View.VISIBLE);
			sLearn.setChecked(false);
			sendCodeMode = (byte) 0;
			sLearn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked){
						sendCodeMode = (byte) 1;
					}else{
						sendCodeMode = (byte) 0;
					}
				}
			});
		}else{
			sLearn.setVisibility(View.GONE);
			sendCodeMode = (byte) 0;
		}
		editbtnlayout = (RelativeLayout) findViewById(R.id.rf_converter_remote_controller_edit_button_layout);
		if (editbtnlayout != null)
			editbtnlayout.setOnClickListener(this);

		statusimage = (ImageView) findViewById(R.id.rf_converter_remote_controller_status_image);
		// Projects 7 to 13, 15, 16 and 17 on device type 1 use the second set of LED images; the
		// touch code swaps between the blue and white images of the matching set.
		if (devicetype == 1) {
			if (deviceproject == 7 || deviceproject == 8 || deviceproject == 9 || deviceproject == 10
					|| deviceproject == 11 || deviceproject == 12 || deviceproject == 13 || deviceproject == 15
					|| deviceproject == 16 || deviceproject == 17) {
				statusimage.setImageResource(R.drawable.remote_controller_status_led_white2);
			}else{
				statusimage.setImageResource(R.drawable.remote_controller_status_led_white);
			}
		}else{
			statusimage.setImageResource(R.drawable.remote_controller_status_led_white);
		}
		statussignalimage = (ImageView) findViewById(R.id.rf_converter_remote_controller_status_signal_image);
		// For the same projects the signal image starts visible. Otherwise it starts hidden, and
		// refreshDeviceStatus makes it visible when the status is 1.
		if (devicetype == 1) {
			if (deviceproject == 7 || deviceproject == 8 || deviceproject == 9 || deviceproject == 10
					|| deviceproject == 11 || deviceproject == 12 || deviceproject == 13 || deviceproject == 15
					|| deviceproject == 16 || deviceproject == 17) {
				statussignalimage.setImageResource(R.drawable.remote_controller_status_signal2_);
			}else{
				statussignalimage.setImageResource(R.drawable.remote_controller_status_signal);
				statussignalimage.setVisibility(View.INVISIBLE);
			}
		}else{
			statussignalimage.setImageResource(R.drawable.remote_controller_status_signal);
			statussignalimage.setVisibility(View.INVISIBLE);
		}
		// The key grid is built before ipcview and videoWindow are looked up; it does not use
		// them.
		remotekeylayout = (LinearLayout) findViewById(R.id.rf_converter_remote_controller_key_gridview_layout);
		if (remotekeylayout != null)
			refreshKeyLayout();
		tvRemoteControllerName = (TextView) findViewById(R.id.tv_rf_converter_remote_controller_brand);
		tvRemoteControllerName.setText(getBrand());
		imagelayout = (RelativeLayout) findViewById(R.id.rl_remote_controller_image);
		ipclayout = (RelativeLayout) findViewById(R.id.ll_remote_controller_ipcamera);
		ipcview = (TouchedView) findViewById(R.id.remote_control_ipcamera_player_view);
		videoWindow = (RelativeLayout) findViewById(R.id.rl_video_window);
		// Created in code with a black background and handed to WansViewNeyeService in its binding
		// callback.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(Color.BLACK);
		// Chooses between the camera area and the static image once all views exist.
		refreshStatusLayout();
	}

	/**
	 * 刷新遥控器整体背景图
	 */
	private void refreshStatusLayout() {
		// An empty related camera mac shows the static remote image. Any other value shows the
		// camera area and tries to start playback.
		if (devicerelatedipc.equals("")) {
			ipclayout.setVisibility(View.GONE);
			imagelayout.setVisibility(View.VISIBLE);
		} else {
			ipclayout.setVisibility(View.VISIBLE);
			imagelayout.setVisibility(View.GONE);

			// 开始播放当前已绑定的 IPC 画面
			startIPCameraPlayer();
		}
	}

	/**
	 * 开始播放当前绑定的 IPC 画面
	 */
	private void startIPCameraPlayer() {
		// Acts only when WansViewService is already bound. On the first open wansviewservice is
		// still null, so playback starts in wansviewserviceconnection instead.
		if (!devicerelatedipc.equals("")) {
			if (wansviewservice != null) {
				// 播放 IPC 前，若还未停止上一次播放的和现在要播放的不是同一个，则先停止上次的画面
				if (playingipcmac != null) {
                    if (!playingipcmac.equals(devicerelatedipc)) {
                        wansviewservice.stopIPCPlayer(playingipcmac);
                    }
                }
				// 播放当前已绑定的 IPC
				wansviewservice.startIPCamera(devicerelatedipc, ipcview);
				// 记录当前播放的 IPC
				playingipcmac = devicerelatedipc;
			}
		}
	}

	/**
	 * 获取远程对接的 Activity 传递过来的数据
	 */
	private void getIntentExtra() {
		// Reads the converter mac, the remote order (0 when the extra is absent) and the Bluetooth
		// mode flag (false when absent).
		Intent extraintent = getIntent();

		devicemac = extraintent.getStringExtra("device_mac");
		remoteorder = extraintent.getIntExtra("remote_controller_order", 0);
		isBle = extraintent.getBooleanExtra("device_connect_mode", false);
	}

	/**
	 * 初始化数据库
	 */
	private void initDatabase() {
		// The two reads below depend on devicemac and remoteorder from getIntentExtra; each opens
		// and closes mdatabase around its own query.
		mdatabase = new Database(this);
		// 从数据库获取本地 RF 转换器信息
		getLocalDatabase();
		// 从数据库获取遥控器数据
		getRemoteControllerFromDatabase();
	}

	/**
	 * 从数据库查询 RF 转换器
	 */
	private void getLocalDatabase() {
		// Reads the converter row for devicemac. It is called again from the broadcast receiver
		// and the TCP listener, so each refresh sees the latest stored status, rssi and related
		// camera. With no row, the fields keep their previous values.
		mdatabase.open();
		String[] columns = { "name", "type", "project", "ip", "online", "related_ipc", "status", "rssi", "ble_mac" };
		Cursor cursor = mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);
		if (cursor != null && cursor.moveToFirst()) {
			devicename = cursor.getString(cursor.getColumnIndex("name"));
			devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			deviceip = cursor.getString(cursor.getColumnIndex("ip"));
			deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			devicerelatedipc = cursor.getString(cursor.getColumnIndex("related_ipc"));
			devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
			devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			// The address is upper-cased before any Bluetooth call uses it.
			deviceBleMac = cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
		}
		mdatabase.close();
	}

	/**
	 * 从数据库获取遥控器和遥控器所有按键
	 */
	private void getRemoteControllerFromDatabase() {
		// Loads the remote selected by devicemac and remoteorder, then its keys ordered by
		// k_order, and builds remotecontroller with that key list. Each call replaces
		// remotecontroller and remotekeylist, and onActivityResult relies on that to show edits.
		// If no remote row matches, both keep their old values.
		mdatabase.open();
		// 查询 RF 转换器所有遥控器
		String[] remotecontrollcolumns = { "mac", "r_order" };
		String[] whereargs = { devicemac, String.valueOf(remoteorder) };
		Cursor remotecontrollcursor = mdatabase.queryData("remote_controller", remotecontrollcolumns, whereargs);
		if (remotecontrollcursor != null && remotecontrollcursor.moveToFirst()) {
			String remotemac = remotecontrollcursor.getString(remotecontrollcursor.getColumnIndex("mac"));
			// Shadows the remoteorder field with the row's value; the two are equal because the
			// row was selected by that order.
			int remoteorder = remotecontrollcursor.getInt(remotecontrollcursor.getColumnIndex("r_order"));
			String remotename = remotecontrollcursor.getString(remotecontrollcursor.getColumnIndex("r_name"));
			int remoteid = remotecontrollcursor.getInt(remotecontrollcursor.getColumnIndex("id"));
			int remotebrand = remotecontrollcursor.getInt(remotecontrollcursor.getColumnIndex("brand"));
			int remotefrequency = remotecontrollcursor.getInt(remotecontrollcursor.getColumnIndex("frequency"));
			int remotespeed = remotecontrollcursor.getInt(remotecontrollcursor.getColumnIndex("speed"));
			remotecontroller = new RemoteController(remotemac, remoteorder, remotename, remoteid, remotebrand,
					remotefrequency,remotespeed);
			// A new list on each call, so a reload does not add keys to the old ones.
			remotekeylist = new ArrayList<RemoteControllerKey>();
			// 查询全部遥控器按键
			String[] remotecontrollkeycolumns = { "mac", "r_order" };
			String[] wherearg = { remotemac, String.valueOf(remoteorder) };
			String keyorderby = "k_order";
			Cursor remotecontrollkeycursor = mdatabase.queryData("remote_controller_key", remotecontrollkeycolumns,
					wherearg, keyorderby);
			if (remotecontrollkeycursor != null && remotecontrollkeycursor.moveToFirst()) {
				// Walks every row by position; the earlier moveToFirst only guards against an
				// empty cursor.
				for (int i = 0; i < remotecontrollkeycursor.getCount(); i++) {
					remotecontrollkeycursor.moveToPosition(i);
					int keyorder = remotecontrollkeycursor.getInt(remotecontrollkeycursor.getColumnIndex("k_order"));
					String keyname = remotecontrollkeycursor.getString(remotecontrollkeycursor.getColumnIndex("k_name"));
					int keyimage = remotecontrollkeycursor.getInt(remotecontrollkeycursor.getColumnIndex("image"));
					int keytype = remotecontrollkeycursor.getInt(remotecontrollkeycursor.getColumnIndex("type"));
					int keyvalue = remotecontrollkeycursor.getInt(remotecontrollkeycursor.getColumnIndex("value"));
					RemoteControllerKey tmpremotekey = new RemoteControllerKey(remotemac, remoteorder, keyorder, keyname, keyimage,
							keytype, keyvalue);
					remotekeylist.add(tmpremotekey);
				}
			}
			remotecontroller.setRemoteKeyList(remotekeylist);
		}
		mdatabase.close();
	}

	/**
	 * 初始化系统信息
	 */
	private void initSystemManager() {
		sysmanager = new SystemManager(this);
	}

	/**
	 * 初始化数据接收管理类
	 */
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}

	/**
	 * 初始化网络通信模块
	 */
	private void initSendControlCommand() {
		// Creates the sender with the converter's type, project and mac and the bound TCP service.
		// It is called from the TCP binding callback, so remotebindservice is already set. Send
		// results come back through sendcommandlistener.
		LogUtils.d("dev=="+deviceproject);
		// 初始化本地控制对象
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, remotebindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}

	/**
	 * 初始化 TCP 连接服务
	 */
	private void initTCPService() {
		Intent tcpintent = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE creates the service if needed; remotebindserviceconn continues the
		// setup once it binds.
		bindService(tcpintent, remotebindserviceconn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 初始化 WansViewService
	 */
	private void initWansViewService() {
		Intent intent = new Intent(this, WansViewService.class);
		bindService(intent, wansviewserviceconnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 初始化 WansViewNeyeService
	 */
	private void initWansViewNeyeService() {
		Intent intent = new Intent(this, WansViewNeyeService.class);
		bindService(intent, wansviewneyeserviceconnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 初始化广播接收器
	 */
	private void initBroadcastReceiver() {
		// monitorReceiveBroadcastReceiver handles all three actions. parseMessage itself sends the
		// first action after a BLE status update. The receiver is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		// 收到 UDP 接收发来的监听广播
		filter.addAction("udp_monitor_receive_control_status");
		// 收到的设备扫描广播
		filter.addAction("udp_monitor_receive_scan_information");
		// 网络状态变化广播
		filter.addAction("check_network_status_change");
		registerReceiver(monitorReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
	}

	/**
	 * 刷新遥控器按键布局
	 */
	private void refreshKeyLayout() {
		// Rebuilds the key area from remotekeylist. Type 0 keys are single keys and type 1 keys
		// are group keys. Device type 1 on the listed projects gets one untitled grid, wired by
		// remoteControllerKeyMatchNew. Everything else gets two titled sections wired by
		// remoteControllerKeyMatch, which send directly. With no keys, the area is emptied.
		if (remotekeylist != null && remotekeylist.size() > 0) {
			remotekeylayout.removeAllViews();
			// RF 转换器内各自的遥控器对应界面
			//单独发送和组合发送的按键
			ArrayList<RemoteControllerKey> alonekeys = new ArrayList<RemoteControllerKey>();
			ArrayList<RemoteControllerKey> groupkeys = new ArrayList<RemoteControllerKey>();

			for (RemoteControllerKey key : remotekeylist) {
				if (key.getKeyType() == 0) {
					alonekeys.add(key);
				} else if(deviceproject == 12){//此项目不需要分组
					// Project 12 skips grouping, so its type 1 keys land here. On other projects,
					// keys of any type other than 0 or 1 are dropped.
					alonekeys.add(key);
				} else if (key.getKeyType() == 1) {
					groupkeys.add(key);
				}
			}
			// Only the single-key list is drawn for these projects; group keys get no views.
			if (devicetype == 1) {
				if (deviceproject == 7 || deviceproject == 8 || deviceproject == 9 || deviceproject == 10
						|| deviceproject == 11 || deviceproject == 13 || deviceproject == 15 || deviceproject == 12
						|| deviceproject == 16 || deviceproject == 17) {
					createKeys(alonekeys);
					return;
				}
			}
			createKeys(alonekeys, getResources().getString(R.string.rf_converter_remote_controller_alone_key_title));
			createKeys(groupkeys, getResources().getString(R.string.rf_converter_remote_controller_group_key_title));

		} else {
			remotekeylayout.removeAllViews();
		}
	}

	/**
	 * 按按键总数绘制不分组的遥控器按键界面
	 *
	 * @param remotekeylist
	 */
	private void createKeys(ArrayList<RemoteControllerKey> remotekeylist) {
		// layoutkeylist keeps the list drawn here, in the same order as the maps and
		// isClickPresseds entries that remoteControllerKeyMatchNew appends, so the handler can
		// look up a key value by index.
		layoutkeylist = remotekeylist;
		if (remotekeylist != null && remotekeylist.size() > 0) {
			LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			btnparams.weight = (float) 1.0;
			LayoutInflater inflater = LayoutInflater.from(this);
			// Fewer than 4 keys form one horizontal row of equal weights, exactly 4 form two rows
			// of 2, and more than 4 form rows of 3 with the rest in a last row. keyorder counts
			// from 0 across all rows, so each key's view is wired with its own list index.
			if (remotekeylist.size() < 4) {
				// 少于 4 个按键时排成一行
				remotekeylayout.setOrientation(LinearLayout.HORIZONTAL);
				int keyorder = 0;
				for (int i = 0; i < remotekeylist.size(); i++) {
					View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
					addkeylayout.setLayoutParams(btnparams);
					remoteControllerKeyMatchNew(addkeylayout, remotekeylist, keyorder);
					remotekeylayout.addView(addkeylayout);
					keyorder++;
				}
			} else if (remotekeylist.size() == 4) {
				// 4 个按键时每行 2 个
				remotekeylayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
				params.setMargins(10, 20, 10, 20);
				int keyorder = 0;
				// size / 2 is 2 here, giving rows with indexes 0-1 and 2-3.
				for (int i = 0; i < remotekeylist.size() / 2; i++) {
					LinearLayout keylayout = new LinearLayout(this);
					keylayout.setLayoutParams(params);
					keylayout.setWeightSum(2);
					keylayout.setOrientation(LinearLayout.HORIZONTAL);
					keylayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					for (int j = i * 2; j < i * 2 + 2; j++) {
						View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
						addkeylayout.setLayoutParams(btnparams);
						remoteControllerKeyMatchNew(addkeylayout, remotekeylist, keyorder);
						keylayout.addView(addkeylayout);
						keyorder++;
					}
					remotekeylayout.addView(keylayout);
				}
			} else if (remotekeylist.size() > 4) {
				// 多于 4 个按键时每行 3 个，余下的放在最后一行
				remotekeylayout.setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
				params.setMargins(10, 20, 10, 20);
				int keyorder = 0;
				// Full rows of 3: for 8 keys, 8 / 3 = 2 rows cover indexes 0 to 5.
				for (int i = 0; i < remotekeylist.size() / 3; i++) {
					LinearLayout keylayout = new LinearLayout(this);
					keylayout.setLayoutParams(params);
					keylayout.setWeightSum(3);
					keylayout.setOrientation(LinearLayout.HORIZONTAL);
					keylayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					for (int j = i * 3; j < i * 3 + 3; j++) {
						View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
						addkeylayout.setLayoutParams(btnparams);
						remoteControllerKeyMatchNew(addkeylayout, remotekeylist, keyorder);
						keylayout.addView(addkeylayout);
						keyorder++;
					}
					remotekeylayout.addView(keylayout);
				}
				// Last row for size % 3 keys, which is 2 in the 8-key example (indexes 6 and 7).
				// Its weight sum equals that count, so those keys fill the width.
				if (remotekeylist.size() % 3 > 0) {
					LinearLayout keylayout = new LinearLayout(this);
					keylayout.setLayoutParams(params);
					keylayout.setWeightSum(remotekeylist.size() % 3);
					keylayout.setOrientation(LinearLayout.HORIZONTAL);
					keylayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
					for (int j = remotekeylist.size() / 3 * 3; j < remotekeylist.size(); j++) {
						View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
						addkeylayout.setLayoutParams(btnparams);
						remoteControllerKeyMatchNew(addkeylayout, remotekeylist, keyorder);
						keylayout.addView(addkeylayout);
						keyorder++;
					}
					remotekeylayout.addView(keylayout);
				}
			}
		}
	}

	/**
	 * 绘制某一种类型的遥控器按键界面
	 * 
	 * @param remotekeylist
	 * @param keytitle
	 */
	private void createKeys(ArrayList<RemoteControllerKey> remotekeylist, String keytitle) {
		// Draws a titled section of keyrows full rows of keyline keys, then a last row of modkeys
		// keys padded with empty layouts. For 7 keys and keyline 3 this gives two full rows
		// (indexes 0 to 5), then key 6 with 2 spacers. When modkeys is 0, the final loop pass
		// builds a row but adds nothing.
		if (remotekeylist != null && remotekeylist.size() > 0) {
			// 根据遥控器按键数目和每行最多默认按键排列数目，决定总行数
			int keyrows = remotekeylist.size() / keyline;
			// 最后一行的按键个数
			int modkeys = remotekeylist.size() % keyline;
			LinearLayout.LayoutParams alonetitleparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			alonetitleparams.setMargins(10, 10, 10, 10);
			TextView alonekeytitletxt = new TextView(this);
			alonekeytitletxt.setLayoutParams(alonetitleparams);
			alonekeytitletxt.setTextColor(getResources().getColor(R.color.base_text_black));
			alonekeytitletxt.setTextSize(20);
			alonekeytitletxt.setText(keytitle);
			remotekeylayout.addView(alonekeytitletxt);
			int keyorder = 0;
			for (int i = 0; i <= keyrows; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
				params.setMargins(10, 20, 10, 20);
				LinearLayout keylayout = new LinearLayout(this);
				keylayout.setLayoutParams(params);
				keylayout.setWeightSum(keyline);
				keylayout.setOrientation(LinearLayout.HORIZONTAL);
				keylayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

				LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
				btnparams.weight = (float) 1.0;

				LayoutInflater inflater = LayoutInflater.from(this);
				if (i < keyrows) {
					for (int j = 0; j < keyline; j++) {
						View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
						addkeylayout.setLayoutParams(btnparams);
						remoteControllerKeyMatch(addkeylayout, remotekeylist, keyorder);
						keylayout.addView(addkeylayout);
						keyorder++;
					}
					remotekeylayout.addView(keylayout);
				} else if (i == keyrows && modkeys > 0) {
					for (int j = 0; j < modkeys; j++) {
						View addkeylayout = inflater.inflate(R.layout.remote_controller_key_layout, null);
						addkeylayout.setLayoutParams(btnparams);
						remoteControllerKeyMatch(addkeylayout, remotekeylist, keyorder);
						keylayout.addView(addkeylayout);
						keyorder++;
					}
					// 补空
					for (int j = 0; j < keyline - modkeys; j++) {
						// Empty layout with the same weight as a key, filling the rest of the last
						// row.
						LinearLayout tmp = new LinearLayout(this);
						tmp.setLayoutParams(btnparams);
						tmp.setOrientation(LinearLayout.VERTICAL);
						tmp.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
						tmp.setVerticalGravity(Gravity.CENTER_HORIZONTAL);
						keylayout.addView(tmp);
					}
					remotekeylayout.addView(keylayout);
				}
			}
		}
	}

	/**
	 * 为按键布局设置名称和图标，按下和抬起时直接发送控制命令
	 */
	private void remoteControllerKeyMatch(View layout, ArrayList<RemoteControllerKey> remotekeylist, int i) {
		// Used by the titled sections. It builds a fixed 7-byte frame when the key is laid out:
		// bytes 0 to 3 from intTo4Byte of the remote id, byte 4 the brand, byte 5 the low byte of
		// the frequency and byte 6 the key value. A press sends it with 513, and a release or
		// cancel with 512, at once and without merging keys.
		if (remotekeylist != null && remotekeylist.size() > 0) {
			// 按钮名称
			TextView txt = (TextView) layout.findViewById(R.id.remote_controller_key_txt);
			if (txt != null)
				txt.setText(remotekeylist.get(i).getKeyName());
			final String keyname = remotekeylist.get(i).getKeyName();
			ImageButton keybtn = (ImageButton) layout.findViewById(R.id.remote_controller_key_btn);
			if (keybtn != null) {
				keybtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[remotekeylist.get(i).getKeyImage()]);
				// 发送控制命令
				final byte[] senddata = new byte[7];
				byte[] remoteid = DataManager.intTo4Byte(remotecontroller.getRemoteId());
				System.arraycopy(remoteid, 0, senddata, 0, remoteid.length);
				senddata[4] = (byte) remotecontroller.getRemoteBrand();
				// Only the low 8 bits of the frequency fit here; a frequency of 260 would be sent
				// as 4.
				senddata[5] = (byte) remotecontroller.getRemoteFrequency();
				senddata[6] = (byte) remotekeylist.get(i).getKeyValue();
				keybtn.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							MainDefine.DEBUG_PRINTLN("-->Remote controller key " + keyname + " is down!");
							// 按下遥控器按键效果
							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 10 || deviceproject == 11 || deviceproject == 13
									|| deviceproject == 15 || deviceproject == 12 || deviceproject == 16
									|| deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
							}else{
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue));
							}
							// Projects 11 and 16 in Bluetooth mode with the link up wrap the frame
							// with generateDataWithDeviceProject and write it over Bluetooth.
							// Otherwise sendcommand sends it, with 3 as the third argument.
							if (deviceproject == 11||deviceproject == 16) {
								if(isBle&&isBleConnected){
									byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, senddata, (byte) deviceproject);
									sendBleMessage(sendBleData);
								}else {
									LogUtils.d("ref data =",ItonAdecimalConver.bytesToHexString(senddata));
									sendcommand.startSendControlCommand(513, senddata, 3);
								}
							} else {
								LogUtils.d("ref data =",ItonAdecimalConver.bytesToHexString(senddata));
								sendcommand.startSendControlCommand(513, senddata, 3);
							}
						} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							MainDefine.DEBUG_PRINTLN("-->Remote controller key " + keyname + " is up!");
							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 10 || deviceproject == 11 || deviceproject == 13
									|| deviceproject == 15 || deviceproject == 12 || deviceproject == 16
									|| deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
							}else{
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white));
							}
							if (deviceproject == 11||deviceproject == 16) {
								if(isBle&&isBleConnected){
									byte[] sendBleData = sendcommand.generateDataWithDeviceProject(512, senddata, (byte) deviceproject);
									sendBleMessage(sendBleData);
								}else{
									sendcommand.startSendControlCommand(512, senddata, 3);
								}
							} else {
								sendcommand.startSendControlCommand(512, senddata, 3);
							}
						}
						// Returning false lets the ImageButton handle the touch itself as well,
						// such as its pressed-state drawing.
						return false;
					}
				});
			}
		}
	}

	/**
	 * Used by the untitled grid. It sets the key label and image and appends one flag map to maps
	 * and one to isClickPresseds, each keyed by index i. Entry i of each list therefore belongs to
	 * the key at index i of layoutkeylist. Projects 9 to 13, 15, 16 and 17 get the handler-based
	 * listener; the rest get the mask-based one below.
	 */
	private void remoteControllerKeyMatchNew(View layout, final ArrayList<RemoteControllerKey> remotekeylist, final int i) {
		if (remotekeylist != null && remotekeylist.size() > 0) {
			// 按钮名称
			TextView txt = (TextView) layout.findViewById(R.id.remote_controller_key_txt);
			txt.setText(remotekeylist.get(i).getKeyName());
			ImageButton keybtn = (ImageButton) layout.findViewById(R.id.remote_controller_key_btn);
			keybtn.setBackgroundResource(MainDefine.RF_KEY_SELECTOR[remotekeylist.get(i).getKeyImage()]);

			// These lists only grow here. onActivityResult clears them before a rebuild; otherwise
			// the new keys would be appended after the old entries, and maps.get(i) would no
			// longer reach the flag of key i.
			HashMap<Integer,Boolean> downMap = new HashMap<>();
			downMap.put(i,false);
			maps.add(downMap);
			HashMap<Integer,Boolean> clickMap = new HashMap<>();
			clickMap.put(i,false);
			isClickPresseds.add(clickMap);
			// Handler-based listener: it only records presses, times and flags and schedules work;
			// handler builds and sends the frames.
			if(deviceproject == 9||deviceproject == 10||deviceproject == 11||deviceproject == 13||
					deviceproject == 15||deviceproject == 12||deviceproject == 16||deviceproject == 17){
				// 单击、多键单击和长按由 handler 处理
				keybtn.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch (event.getAction()) {
							case MotionEvent.ACTION_DOWN:
								// Down time of this press; with timeUp it separates a click (under
								// 500 ms) from a long press.
								timeDown = event.getDownTime();
								// Last touched key, which sendcommandlistener reports after a
								// successful command 869.
								remoteControllerKey = remotekeylist.get(i);
								vibrator.vibrate(vibratorTime);
								downKeyNum++;
								isClickPresseds.get(i).put(i,true);
								// Reposting the timer on each press makes the long press fire 500
								// ms after the latest key went down, covering every key still
								// flagged.
								handler.removeCallbacks(runnableMultiLongClick);
								handler.postDelayed(runnableMultiLongClick, 500);

								break;
							case MotionEvent.ACTION_UP:
								timeUp = event.getEventTime();
								handler.removeCallbacks(runnableMultiLongClick);
								// Quick release. With more than one press counted,
								// runnableMultiClick is posted 100 ms later, and ON_MULTI_CLICK
								// then ORs every key still flagged. With one press, ON_CLICK is
								// sent at once, carrying the index in obj and the key value in
								// arg1.
								if(timeUp - timeDown < 500){
									if(downKeyNum >1){
										handler.removeCallbacks(runnableMultiClick);
										handler.postDelayed(runnableMultiClick,100);
									}else if(downKeyNum == 1){
										Message message = new Message();
										message.obj = i;
										message.arg1 = remotekeylist.get(i).getKeyValue();
										message.what = ON_CLICK;
										handler.sendMessage(message);
									}
									// Clears this key's long-press flag and the press count after
									// a click.
									maps.get(i).put(i,false);
									downKeyNum = 0;
								}else if(downKeyNum >=1){
									// Long release: ON_LONG_CLICK_OVER sends the release frame
									// with an empty mask and clears all long-press flags.
									MainDefine.LOGE(TAG,"onTouch: 长按事件结束");
									handler.sendEmptyMessage(ON_LONG_CLICK_OVER);
									downKeyNum = 0;
								}
								if(downKeyNum > 1){
									downKeyNum--;
								}
								break;
							default:break;
						}
						// Returning false leaves the touch to the button as well.
						return false;
					}
				});
				// Skips the mask-based listener below.
				return;
			}
			// Mask-based listener with three branches. Project 7 with brand 19, or project 8 with
			// brand 8, remaps some combined masks. Brand 0 sends at once and refuses combinations.
			// Any other brand merges presses through runnableDown. All three share downNum,
			// initialValue and data[10] across keys.
			keybtn.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if ((deviceproject == 7 && remotecontroller.getRemoteBrand() == 19)
							|| (deviceproject == 8 && remotecontroller.getRemoteBrand() == 8)) {
						if(event.getAction() == MotionEvent.ACTION_DOWN){
							vibrator.vibrate(vibratorTime);
							// Counts held keys; once two are held together, isDownGreaterThanOne
							// stays true until the last key goes up.
							downNum++;
							if(downNum>1){
								isDownGreaterThanOne = true;
							}
							// ORs the new key into the held mask: with 0x01 held and 0x04 pressed,
							// the mask becomes 0x05.
							initialValue |= (byte) remotekeylist.get(i).getKeyValue();

							// The combined masks listed in this chain are replaced by fixed byte
							// values before sending; any other mask, such as a single key's value,
							// is sent as it is.
							if((initialValue&0xff) == 0x60){
								data[10] = (byte)0xf0;
							}else if((initialValue&0xff) == 0x90){
								data[10] = (byte)0x80;
							}else if((initialValue&0xff) == 0x30){
								data[10] = (byte)0x20;
							}else if((initialValue&0xff) == 0x50){
								data[10] = (byte)0x40;
							}else if((initialValue&0xff) == 0x70){
								data[10] = (byte)0xf0;
							}else if((initialValue&0xff) == 0xb0){
								data[10] = (byte)0xa0;
							}else if((initialValue&0xff) == 0xd0){
								data[10] = (byte)0xc0;
							}else if((initialValue&0xff) == 0xf0){
								data[10] = (byte)0xe0;
							}else {
								data[10] = initialValue;
							}
							LogUtils.d(data[10]);
							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 12 || deviceproject == 10 || deviceproject == 13
									|| deviceproject == 15 || deviceproject == 16 || deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
							} else {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue));
							}
							// Removing and reposting the 150 ms send means two keys pressed 100 ms
							// apart produce one frame holding both bits, not two frames.
							handler.removeCallbacks(runnableDown);
							handler.postDelayed(runnableDown,keyDownDelay);
						}else if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL){
							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 12 || deviceproject == 13 || deviceproject == 15
									|| deviceproject == 10 || deviceproject == 11 || deviceproject == 16
									|| deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
							} else {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white));
							}
							// Release while other keys stay held: this key's bit is removed, and
							// runnableUp1 sends 512 with the remaining mask after 150 ms.
							if(downNum>1) {
								initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
								handler.postDelayed(runnableUp1,keyDownDelay);
							}else if(downNum==1&&isDownGreaterThanOne){
								// Last key of a chord: its bit is removed, any pending runnableUp1
								// is replaced, and one 512 frame goes out 150 ms later with the
								// final mask.
								isDownGreaterThanOne = false;
								initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
								handler.removeCallbacks(runnableUp1);
								handler.postDelayed(runnableUp1,keyDownDelay);
							}else if(downNum == 1&&!isDownGreaterThanOne){
								// Lone-key release: runnableUp3 is posted before the bit is
								// removed but runs later. It sends 512 with data[10] as the press
								// left it, then copies the cleared mask into data[10].
								handler.postDelayed(runnableUp3,keyDownDelay);
								initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
							}
							downNum--;
						}
					} else if (remotecontroller.getRemoteBrand() == 0) {
						// Brand 0: the first key sends 513 at once, with no merging delay. A
						// second key held at the same time shows the no-combination dialog instead
						// of sending.
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							vibrator.vibrate(vibratorTime);
							downNum++;
							if(downNum>1){
								isDownGreaterThanOne = true;
							}
							initialValue |= (byte) remotekeylist.get(i).getKeyValue();
							data[10] = initialValue;

							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 12 || deviceproject == 10 || deviceproject == 13
									|| deviceproject == 15 || deviceproject == 11 || deviceproject == 16
									|| deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
							}else{
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue));
							}
							if (downNum == 1) {
								if (deviceproject == 11||deviceproject == 16) {
									if (isBle&&isBleConnected) {
										byte[] sendBleData = sendcommand.generateData(513, data);
										sendBleMessage(sendBleData);
									} else {
										sendcommand.startSendControlCommand(513, data, 3);
									}
								} else {
									sendcommand.startSendControlCommand(513, data, 3);
								}
							} else {
								// 自定义遥控器不支持组合发送
								createDialog();
							}
						} else if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL) {
							if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
									|| deviceproject == 12 || deviceproject == 10 || deviceproject == 13
									|| deviceproject == 15 || deviceproject == 11 || deviceproject == 16
									|| deviceproject == 17)) {
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
							}else{
								statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white));
							}
							// Releases mirror the presses. A key lifted while others stay down
							// only drops its bit. The last key after a chord zeroes the mask and
							// sends 512 at once. A lone key sends 512 after 50 ms through
							// runnableUp3.
							if(downNum>1) {
								initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
							}else if(downNum==1&&isDownGreaterThanOne){
								isDownGreaterThanOne = false;
								initialValue = 0;
								data[10] = initialValue;
								if (deviceproject == 11||deviceproject == 16) {
									if(isBle&&isBleConnected){
										byte[] sendBleData = sendcommand.generateData(512, data);
										sendBleMessage(sendBleData);
									}else {
										sendcommand.startSendControlCommand(512, data, 3);
									}
								} else {
									sendcommand.startSendControlCommand(512, data, 3);
								}
							}else if(downNum == 1&&!isDownGreaterThanOne){
                                handler.postDelayed(runnableUp3,50);
								initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
							}
							downNum--;
						}
					} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
						// Other brands use the same press and release bookkeeping as the first
						// branch but without the remap, so data[10] is the plain OR of the held
						// key values. A lone release waits 200 ms before runnableUp3 sends.
						vibrator.vibrate(vibratorTime);
						downNum++;
						if(downNum>1){
							isDownGreaterThanOne = true;
						}
						initialValue |= (byte) remotekeylist.get(i).getKeyValue();
						data[10] = initialValue;

						LogUtils.d(data[10]);
						if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
								|| deviceproject == 12 || deviceproject == 10 || deviceproject == 13
								|| deviceproject == 15 || deviceproject == 11 || deviceproject == 16
								|| deviceproject == 17)) {
							statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
						}else{
							statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue));
						}
						handler.removeCallbacks(runnableDown);
						handler.postDelayed(runnableDown,keyDownDelay);
					} else if (event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL) {
						if (devicetype == 1 && (deviceproject == 7 || deviceproject == 8 || deviceproject == 9
								|| deviceproject == 12 || deviceproject == 10 || deviceproject == 13
								|| deviceproject == 15 || deviceproject == 11 || deviceproject == 16
								|| deviceproject == 17)) {
							statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
						}else{
							statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white));
						}
						if(downNum>1) {
							initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
							handler.postDelayed(runnableUp1,keyDownDelay);
						}else if(downNum==1&&isDownGreaterThanOne){
							isDownGreaterThanOne = false;
							initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
							handler.removeCallbacks(runnableUp1);
							handler.postDelayed(runnableUp1,keyDownDelay);
						}else if(downNum==1&&!isDownGreaterThanOne){
							handler.postDelayed(runnableUp3,200);
							initialValue ^= (byte) remotekeylist.get(i).getKeyValue();
						}
						downNum--;
					}
					return false;
				}
			});
		}
	}
	/**
	 * Press and release times of the handler-based listener, taken from the MotionEvent in
	 * milliseconds.
	 */
	long timeDown,timeUp;
	/**
	 * Long-press flags: entry i is a one-entry map from i to its pressed flag.
	 * runnableMultiLongClick moves click flags here, ON_LONG_CLICK reads them and
	 * ON_LONG_CLICK_OVER clears them.
	 */
	ArrayList<HashMap<Integer,Boolean>> maps = new ArrayList<>();
	/**
	 * Click flags in the same layout. They are set on press and read by ON_MULTI_CLICK, and
	 * cleared after a click is sent or when the long-press timer fires.
	 */
	ArrayList<HashMap<Integer,Boolean>> isClickPresseds = new ArrayList<>();
	/**
	 * Key last pressed in the handler-based grid; null until the first press, and
	 * sendcommandlistener sends no report while it is null.
	 */
	RemoteControllerKey remoteControllerKey = null;
	/**
	 * 遥控器主界面的广播接收器
	 */
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
		// Each action first rereads the converter row. The status and scan broadcasts then redraw
		// the signal image from ReceiveDataManager.devicestatusLocal. Scan and network-change
		// broadcasts also ask sendcommand, when it exists, to refresh its network state, and a
		// network change sends a remote heartbeat as well.
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null) {
				// 收到 UDP 接收发来的监听广播
				if (intent.getAction().equals("udp_monitor_receive_control_status")) {
					// 从本地数据库重新获取系统信息
					getLocalDatabase();
					// 刷新设备状态
					refreshDeviceStatus();
				} else if (intent.getAction().equals("udp_monitor_receive_scan_information")) {
					// 从本地数据库重新获取系统信息
					getLocalDatabase();
					// 刷新设备状态
					refreshDeviceStatus();

					if (sendcommand != null)
						sendcommand.refreshNetworkStatus();
				} else if (intent.getAction().equals("check_network_status_change")) {
					// 从本地数据库重新获取系统信息
					getLocalDatabase();
					if (sendcommand != null) {
						// 刷新网络状态
						sendcommand.refreshNetworkStatus();
						// 发送远程心跳数据包
						sendcommand.sendRemoteHeartBeat();
					}

					// A network_status of -1 shows the no-network toast only when num_ is 3 or
					// more; both extras default to 0.
					int currentnetworkstatus = intent.getIntExtra("network_status", 0);
					int num = intent.getIntExtra("num_", 0);
					if (currentnetworkstatus == -1) {
						if(num >= 3)
							MainDefine.toastNoNetwork(RemoteControllerActivity.this);
					}
				}
			}
		}
	};
	// TCP 服务通信监听器
	private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
		// Handles only command 6 packets that carry a UDP packet with command 8449. When
		// rcvdatamanager accepts it, the first payload byte becomes devicestatusLocal, and the
		// converter row is reread before the signal image is redrawn.
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			MainDefine.LOGE(TAG,"kestrel tcpserverlistener tcppackage="+tcppackage);
			if (tcppackage.getCommand() == 6) {
				UDPPackageParse tmpudppackage = tcppackage.getUDPPackageData();
				if (tmpudppackage != null) {
					if (tmpudppackage.getCommand() == 8449) {
						// 处理接收到的本地 TCP 服务返回的本地udp数据包
						if (rcvdatamanager.updateStatusToDatabase(null, tmpudppackage)) {
							ReceiveDataManager.devicestatusLocal = tmpudppackage.getPackageData()[0];
							// 从本地数据库重新获取系统信息
							getLocalDatabase();
							// 刷新设备局部状态
							refreshDeviceStatus();
						}
					}
				}
			}
		}

		// When a TCP receive times out, the client is restarted unless the service's monitorflag
		// is set.
		@Override
		public void TCPReceiveTimeout() {
			MainDefine.LOGE(TAG,"kestrel TCPServiceListener TCPReceiveTimeout remotebindservice="+remotebindservice+",monitorflag="+remotebindservice.monitorflag);
			if (!remotebindservice.monitorflag) {
				remotebindservice.startTCPClient();
				MainDefine.LOGE(TAG,"kestrel TCPServiceListener TCPReceiveTimeout startTCPClient");
			}
		}
	};
	// 更新远程控制器按键数据的监听器
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener() {
		// The outcome of the key report is only logged.
		@Override
		public void onHttpUpdateRemoteControllerKeySuccess() {
			MainDefine.LOGE("上报成功");
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed() {
			MainDefine.LOGE("上报失败");
		}
	};

	// 控制命令发送命令的回调接口 UDPCallbackInterface 监听器
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		// After command 869 succeeds, the last touched key is sent to the server through
		// HTTPUpdateRemoteControllerKey. Other commands and timeouts need no action here.
		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			// 判断当前是发送那个命令的数据包
			MainDefine.LOGE("udp successs");
			if (udppackge.getCommand() == 869) {
				// 向服务器上报遥控器按键
				HTTPUpdateRemoteControllerKey httpupdateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(RemoteControllerActivity.this);
				// 设置 HTTPUpdateRemoteControllerKeyListener 监听器
				httpupdateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
				if(remoteControllerKey!=null) {
					MainDefine.LOGE(remoteControllerKey.toString());
					httpupdateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(remoteControllerKey.getDeviceMac(),
							remoteControllerKey.getRemoteOrder(),
							remoteControllerKey.getKeyOrder(),
							remoteControllerKey.getKeyName(),
							remoteControllerKey.getKeyImage(),
							remoteControllerKey.getKeyType(),
							remoteControllerKey.getKeyValue()
					);
				}
			}
		}

		@Override
		public void SendCommandTimeout() {
		}

		@Override
		public void SendRemoteCommand() {

		}
	};

	// 删除遥控器的监听器
	private HTTPDeleteRemoteControllerListener deleteremotecontrollerlistener = new HTTPDeleteRemoteControllerListener() {
		// After the server deletes the remote, this closes the popup and sends command 867 with
		// the 4-byte remote id to the converter, over Bluetooth for projects 11 and 16 when
		// linked. It then removes the remote_controller row for this mac and order and closes the
		// screen. The local row is deleted only in this success path.
		@Override
		public void onHttpDeleteRemoteControllerSuccess() {
			// 关闭 PopupWindow
			if (popupWindow != null)
				popupWindow.dismiss();
			// 发送删除命令
			byte[] remoteid = new byte[4];
			byte[] tmpremoteid = DataManager.intTo4Byte(remotecontroller.getRemoteId());
			System.arraycopy(tmpremoteid, 0, remoteid, 0, tmpremoteid.length);
			if (deviceproject == 11||deviceproject == 16) {
				if(isBle&&isBleConnected){
					byte[] sendBleData = sendcommand.generateDataWithDeviceProject(867, remoteid, (byte) deviceproject);
					sendBleMessage(sendBleData);
				}else {
					sendcommand.startSendControlCommand(867, remoteid, 3);
				}
			} else {
				sendcommand.startSendControlCommand(867, remoteid, 3);
			}

			// 从本地数据库删除保存的远程遥控器
			mdatabase.open();
			String[] remotecontrollcolumns = { "mac", "r_order" };
			String[] whereargs = { remotecontroller.getDeviceMac(), String.valueOf(remotecontroller.getRemoteOrder()) };
			mdatabase.deleteData("remote_controller", remotecontrollcolumns, whereargs);
			mdatabase.close();

			finish();
		}

		// On failure only the popup closes; the remote and its local row remain.
		@Override
		public void onHttpDeleteRemoteControllerFailed() {
			// 关闭 PopupWindow
			if (popupWindow != null)
				popupWindow.dismiss();
		}
	};
	/**
	 * Handler-path press count. Every release sets it back to 0, so it counts presses since the
	 * last release.
	 */
	int downKeyNum;
	/**
	 * Created on the main thread while the activity is constructed, so its messages and posted
	 * runnables run on the UI thread and can touch the views and the shared frame.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what){
				// Single quick press. arg1 is ORed into the mask and byte 11 becomes 0. Brand 19
				// masks pass through the remap chain, byte 12 takes sendCodeMode for project 16
				// with brand 65, and 513 is sent. The LED turns blue, and runnableChangeImage
				// turns it white after 200 ms.
				case ON_CLICK:
					int position = (Integer) msg.obj;
					// data[11] exists because the handler path runs only for projects whose frame
					// is 12 or 13 bytes.
					data[11] = (byte) (0x00);
					statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
					//延时更换背景图
					handler.removeCallbacks(runnableChangeImage);
					handler.postDelayed(runnableChangeImage, 200);

					initialValue |= (byte) msg.arg1;

					if (remotecontroller.getRemoteBrand() == 19) {
						if ((initialValue & 0xff) == 0x60) {
							data[10] = (byte) 0xf0;
						} else if ((initialValue & 0xff) == 0x90) {
							data[10] = (byte) 0x80;
						} else if ((initialValue & 0xff) == 0x30) {
							data[10] = (byte) 0x20;
						} else if ((initialValue & 0xff) == 0x50) {
							data[10] = (byte) 0x40;
						} else if ((initialValue & 0xff) == 0x70) {
							data[10] = (byte) 0xf0;
						} else if ((initialValue & 0xff) == 0xb0) {
							data[10] = (byte) 0xa0;
						} else if ((initialValue & 0xff) == 0xd0) {
							data[10] = (byte) 0xc0;
						} else if ((initialValue & 0xff) == 0xf0) {
							data[10] = (byte) 0xe0;
						} else {
							data[10] = initialValue;
						}
					} else {
						data[10] = initialValue;
					}
					// 学习模式
					if((deviceproject == 16&&
							remotecontroller.getRemoteBrand() == 65)){
						// data[12] exists only in the 13-byte frame of project 16, the one project
						// this check admits.
						data[12] = sendCodeMode;
					}

					Log.e(TAG, "onClick: 发送的为短按open,键值：" + ItonAdecimalConver.algorismToHEXString(data[10]&0xff));
					if (deviceproject == 11||deviceproject == 16) {
						if(isBle&&isBleConnected){
							byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, data, (byte) deviceproject);
							sendBleMessage(sendBleData);
						}else {
							sendcommand.startSendControlCommand(513, data, 3);
							LogUtils.d("rf data",ItonAdecimalConver.bytesToHexString(data));
						}
					} else {
						sendcommand.startSendControlCommand(513, data, 3);
						LogUtils.d("rf data",ItonAdecimalConver.bytesToHexString(data));
					}
					initialValue = 0;
					// Clears the mask and only the pressed key's click flag, found through the
					// index carried in obj.
					isClickPresseds.get(position).put(position,false);
					break;
				// ORs the values of all keys flagged in isClickPresseds, using layoutkeylist at
				// the same index. Brand 0 only shows the dialog and clears the mask. Other brands
				// build and send the 513 frame as ON_CLICK does, then clear the mask and every
				// click flag.
				case ON_MULTI_CLICK:
					data[11] = (byte) (0x00);
					statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
					//延时更换背景图
					handler.removeCallbacks(runnableChangeImage);
					handler.postDelayed(runnableChangeImage, 200);
					for(int i = 0;i < isClickPresseds.size();i++){
							if (isClickPresseds.get(i).get(i)) {
								initialValue |= (byte) layoutkeylist.get(i).getKeyValue();
							}
					}
					if(remotecontroller.getRemoteBrand() == 0){
						createDialog();
						initialValue = 0;
					} else {
						if (remotecontroller.getRemoteBrand() == 19) {
							if((initialValue&0xff)==0x60){
								data[10] = (byte) 0xf0;
							}else if((initialValue&0xff) == 0x90){
								data[10] = (byte) 0x80;
							}else if((initialValue&0xff) == 0x30){
								data[10] = (byte) 0x20;
							}else if((initialValue&0xff) == 0x50){
								data[10] = (byte) 0x40;
							}else if((initialValue&0xff) == 0x70){
								data[10] = (byte) 0xf0;
							}else if((initialValue&0xff) == 0xb0){
								data[10] = (byte) 0xa0;
							}else if((initialValue&0xff) == 0xd0){
								data[10] = (byte) 0xc0;
							}else if((initialValue&0xff) == 0xf0){
								data[10] = (byte) 0xe0;
							}else{
								data[10] = initialValue;
							}
						}else{
							data[10] = initialValue;
						}
						// 学习模式
						if((deviceproject == 16&&
								remotecontroller.getRemoteBrand() == 65)){
							data[12] = sendCodeMode;
						}
						if (deviceproject == 11||deviceproject == 16) {
							if(isBle&&isBleConnected){
								byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, data, (byte) deviceproject);
								sendBleMessage(sendBleData);
							}else {
								sendcommand.startSendControlCommand(513, data, 3);
							}
						} else {
							sendcommand.startSendControlCommand(513, data, 3);
						}
						initialValue = 0;
						for(int i = 0;i < isClickPresseds.size();i++){
							isClickPresseds.get(i).put(i,false);
						}
					}
					LogUtils.d(data);
					break;
				// Long press start: byte 11 becomes 1, and the values of every key flagged in maps
				// are ORed. With two or more flagged keys, brand 0 gets the dialog instead of a
				// send. Otherwise the mask goes through the brand 19 remap and is sent with 513;
				// the one-key and multi-key branches build the frame the same way.
				case ON_LONG_CLICK:
					data[11] = (byte) (0x01);
					statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_blue2));
					int  lengCount = 0;
					for(int i = 0;i < maps.size();i++){
						if (maps.get(i).get(i)) {
							initialValue |= (byte) layoutkeylist.get(i).getKeyValue();
							lengCount++;
						}
					}
					if(lengCount>1){
						if(remotecontroller.getRemoteBrand() == 0){
							createDialog();
							initialValue = 0;
							break;
						}
						if (remotecontroller.getRemoteBrand() == 19) {
							if ((initialValue & 0xff) == 0x60) {
								data[10] = (byte) 0xf0;
							} else if ((initialValue & 0xff) == 0x90) {
								data[10] = (byte) 0x80;
							} else if ((initialValue & 0xff) == 0x30) {
								data[10] = (byte) 0x20;
							} else if ((initialValue & 0xff) == 0x50) {
								data[10] = (byte) 0x40;
							} else if ((initialValue & 0xff) == 0x70) {
								data[10] = (byte) 0xf0;
							} else if ((initialValue & 0xff) == 0xb0) {
								data[10] = (byte) 0xa0;
							} else if ((initialValue & 0xff) == 0xd0) {
								data[10] = (byte) 0xc0;
							} else if ((initialValue & 0xff) == 0xf0) {
								data[10] = (byte) 0xe0;
							} else {
								data[10] = initialValue;
							}
						} else {
							data[10] = initialValue;
						}
						// 学习模式
						if((deviceproject == 16&&
								remotecontroller.getRemoteBrand() == 65)){
							data[12] = sendCodeMode;
						}
						MainDefine.LOGE(TAG, "onClick: 发送的为多指长按open,键值：" + ItonAdecimalConver.algorismToHEXString(data[10]&0xff));
						if (deviceproject == 11|| deviceproject == 16) {
							if(isBle&&isBleConnected){
								byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, data, (byte) deviceproject);
								sendBleMessage(sendBleData);
							}else {
								sendcommand.startSendControlCommand(513 ,data, 3);
								LogUtils.d(data);
	                        }
						} else {
							sendcommand.startSendControlCommand(513, data, 3);
							LogUtils.d(data);
						}
					}else {
						if (remotecontroller.getRemoteBrand() == 19) {
							if ((initialValue & 0xff) == 0x60) {
								data[10] = (byte) 0xf0;
							} else if ((initialValue & 0xff) == 0x90) {
								data[10] = (byte) 0x80;
							} else if ((initialValue & 0xff) == 0x30) {
								data[10] = (byte) 0x20;
							} else if ((initialValue & 0xff) == 0x50) {
								data[10] = (byte) 0x40;
							} else if ((initialValue & 0xff) == 0x70) {
								data[10] = (byte) 0xf0;
							} else if ((initialValue & 0xff) == 0xb0) {
								data[10] = (byte) 0xa0;
							} else if ((initialValue & 0xff) == 0xd0) {
								data[10] = (byte) 0xc0;
							} else if ((initialValue & 0xff) == 0xf0) {
								data[10] = (byte) 0xe0;
							} else {
								data[10] = initialValue;
							}
						} else {
							data[10] = initialValue;
						}
						// 学习模式
						if((deviceproject == 16&&
								remotecontroller.getRemoteBrand() == 65)){
							data[12] = sendCodeMode;
						}
						if (deviceproject == 11|| deviceproject == 16) {
							if(isBle&&isBleConnected){
								byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, data, (byte) deviceproject);
								sendBleMessage(sendBleData);
							}else {
								LogUtils.d(data);
								sendcommand.startSendControlCommand(513 ,data, 3);
	                        }
						} else {
							LogUtils.d(data);
							sendcommand.startSendControlCommand(513, data, 3);
						}
					}
					break;
				// Long press end: sends 512 with an empty mask, then clears every long-press flag;
				// the LED returns to white at once.
				case ON_LONG_CLICK_OVER:
					statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
					initialValue = 0;
					data[10] = initialValue;
					// Byte 11 stays 1 on the release of a long press.
					data[11] = (byte) (0x01);
					// 学习模式
					if((deviceproject == 16&&
							remotecontroller.getRemoteBrand() == 65)){
						data[12] = sendCodeMode;
					}
					Log.e(TAG, "onTouch: 发送长按close,键值：" + ItonAdecimalConver.algorismToHEXString(data[10]&0xff));
					if (deviceproject == 11||deviceproject == 16) {
						if(isBle&&isBleConnected){
							byte[] sendBleData = sendcommand.generateDataWithDeviceProject(512, data, (byte) deviceproject);
							sendBleMessage(sendBleData);
						}else {
							LogUtils.d(data);
							sendcommand.startSendControlCommand(512, data, 3);
						}
					} else {
						LogUtils.d(data);
						sendcommand.startSendControlCommand(512, data, 3);
					}
					for(int i = 0;i < maps.size();i++){
						maps.get(i).put(i,false);
					}
					break;
				// Reached 200 ms after a click through runnableChangeImage, setting the LED back
				// to white.
				case ON_CLICK_OVER:
					statusimage.setImageDrawable(getResources().getDrawable(R.drawable.remote_controller_status_led_white2));
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Fires 500 ms after the latest handler-path press unless a release removed it first. Every
	 * key still flagged as clicked becomes a long-press flag and loses its click flag, then
	 * ON_LONG_CLICK sends the frame.
	 */
	Runnable runnableMultiLongClick = new Runnable() {
		@Override
		public void run() {
			for(int i = 0;i< isClickPresseds.size();i++){
				if(isClickPresseds.get(i).get(i)){
					maps.get(i).put(i,true);
					isClickPresseds.get(i).put(i,false);
				}
			}
			handler.sendEmptyMessage(ON_LONG_CLICK);
		}
	};
	/**
	 * Posted 100 ms after a quick release with several presses counted; it hands the chord send to
	 * ON_MULTI_CLICK.
	 */
	Runnable runnableMultiClick = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(ON_MULTI_CLICK);
		}
	};
	/**
	 * Posted 200 ms after a click or multi-click to return the LED image.
	 */
	Runnable runnableChangeImage = new Runnable() {
		@Override
		public void run() {
			handler.sendEmptyMessage(ON_CLICK_OVER);
		}
	};
	/**
	 * Sends the merged press. A copy of data is handed to the sender, so the array passed on is
	 * separate from the shared frame. For the listed projects the mask and data[10] are cleared
	 * right after; for any other project they stay until the release runnables.
	 */
	Runnable runnableDown = new Runnable() {
		@Override
		public void run() {
			byte[] rfData = new byte[data.length];
			System.arraycopy(data,0,rfData,0,data.length);
			MainDefine.LOGE("runnableDown: 发送短按open，键值：" + ItonAdecimalConver.algorismToHEXString(data[10]&0xff));
			if (deviceproject == 11||deviceproject == 16) {
				if(isBle&&isBleConnected){
					byte[] sendBleData = sendcommand.generateDataWithDeviceProject(513, rfData, (byte) deviceproject);
					sendBleMessage(sendBleData);
				}else {
					LogUtils.d(data);
					sendcommand.startSendControlCommand(513, rfData, 3);
				}
			} else {
				LogUtils.d(data);
				sendcommand.startSendControlCommand(513, rfData, 3);
			}
			if(deviceproject == 9||
					deviceproject == 12 ||
					deviceproject == 10 ||
					deviceproject == 13 ||
					deviceproject == 15 ||
					deviceproject == 11 ||
					deviceproject == 16 ||
					deviceproject == 17) {
				initialValue = 0;
				data[10] = initialValue;
			}
		}
	};
	/**
	 * Release frame while keys remain, or after a chord: data[10] takes the current mask, which no
	 * longer holds the released keys, and 512 is sent.
	 */
	Runnable runnableUp1 = new Runnable() {
		@Override
		public void run() {
			data[10] = initialValue;
			if (deviceproject == 11||deviceproject == 16) {
				if(isBle&&isBleConnected){
					byte[] sendBleData = sendcommand.generateDataWithDeviceProject(512, data, (byte) deviceproject);
					sendBleMessage(sendBleData);
				}else {
					LogUtils.d(data);
					sendcommand.startSendControlCommand(512, data, 3);
				}
			} else {
				LogUtils.d(data);
				sendcommand.startSendControlCommand(512, data, 3);
			}
		}
	};
	/**
	 * Lone-key release: 512 goes out with data[10] unchanged from the press, then data[10] takes
	 * the current mask, which the release XOR has cleared by the time this runs.
	 */
	Runnable runnableUp3 = new Runnable() {
		@Override
		public void run() {
			if (deviceproject == 11||deviceproject == 16) {
				if(isBle&&isBleConnected){
					byte[] sendBleData = sendcommand.generateDataWithDeviceProject(512, data, (byte) deviceproject);
					sendBleMessage(sendBleData);
				}else {
                    LogUtils.d("rfs data =", ItonAdecimalConver.bytesToHexString(data));
					sendcommand.startSendControlCommand(512, data, 3);
				}
			} else {
                LogUtils.d("rfs data =", ItonAdecimalConver.bytesToHexString(data));
				sendcommand.startSendControlCommand(512, data, 3);
			}
			data[10] = initialValue;
		}
	};

	/**
	 * Warning shown when a brand 0 remote gets a key combination; the OK button closes it.
	 */
	private void createDialog(){
		CustomDialog customdialog = new CustomDialog(RemoteControllerActivity.this);
		customdialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
		customdialog .setMessage(getResources().getString(R.string.rf_converter_dialog_remote_controller_custom_not_support_combination_send));
		customdialog.setOnOKButtonListener(getResources().getString(R.string.custom_dialog_ok_btn_text), new OnOKCustomDialogListener() {

			@Override
			public void onClick(CustomDialog dialog1) {
				customdialog.dismiss();
			}
		});
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
	}

	/**
	 * 刷新远程遥控器名称
	 */
	private void refreshRemoteName() {
		// Called after the settings screen returns, once getRemoteControllerFromDatabase has
		// reloaded the remote.
		titletxt.setText(remotecontroller.getRemoteName().toUpperCase());
	}

	/**
	 * 刷新RF 转换器设备状态
	 */
	private void refreshDeviceStatus() {
		// Redraws the signal image from the last stored status. Status 0 shows the signal2_ image
		// for device type 1 on the listed projects and hides the image elsewhere. Status 1 shows
		// the signal2 image on those projects and makes the image visible elsewhere. Other values
		// change nothing.
		LogUtils.d("refreshDeviceStatus");
		switch (ReceiveDataManager.devicestatusLocal) {
			case 0:
				if (devicetype == 1) {
					if (deviceproject == 7 || deviceproject == 8 || deviceproject == 9 || deviceproject == 12
							|| deviceproject == 10 || deviceproject == 13 || deviceproject == 15 || deviceproject == 11
							|| deviceproject == 16 || deviceproject == 17) {
						statussignalimage.setImageResource(R.drawable.remote_controller_status_signal2_);
						break;
					}
				}

				statussignalimage.setVisibility(View.INVISIBLE);
				break;
			case 1:
				if (devicetype == 1) {
					if (deviceproject == 7 || deviceproject == 8 || deviceproject == 9 || deviceproject == 12
							|| deviceproject == 10 || deviceproject == 13 || deviceproject == 15 || deviceproject == 11
							|| deviceproject == 16 || deviceproject == 17) {
						statussignalimage.setImageResource(R.drawable.remote_controller_status_signal2);
						break;
					}
				}
				statussignalimage.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * 刷新wifi信号值
	 */
	private void refreshWifiRssi() {
		// devicerssi is read as a signed byte, so a stored 190 becomes -66 and lands in level 3.
		// The bounds are -63 and up for level 4, -74 to -64 for level 3, -85 to -75 for level 2
		// and below -85 for level 1.
		if ((byte) devicerssi >= -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		} else if ((byte) devicerssi >= -74 && (byte) devicerssi < -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		} else if ((byte) devicerssi >= -85 && (byte) devicerssi < -74) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		} else if ((byte) devicerssi < -85) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}

	/**
	 * 开启 PopUpWindow
	 */
	private void startPopUpWindow() {
		// A fresh copy of the activity layout is inflated only to anchor showAtLocation.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.activity_remote_controller, null);
		showPopUpWindow(view);
	}

	/**
	 * 弹出 PopUpWindow
	 */
	private void showPopUpWindow(View view) {
		LayoutInflater layoutinflater = LayoutInflater.from(this);
		View popUpWindowView = layoutinflater.inflate(R.layout.layout_remote_controller_edit_popwindow,
				null);

		// Full-screen focusable popup. Tapping the space area closes it, and each menu entry
		// closes it before acting.
		popupWindow = new PopupWindow(popUpWindowView, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT, true);
		// 设置可点击
		popupWindow.setTouchable(true);
		// 响应 touch 事件
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// 设置背景图形
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		// 允许响应外部点击
		popupWindow.setOutsideTouchable(true);

		LinearLayout space = (LinearLayout) popUpWindowView.findViewById(R.id.remote_controller_edit_pop_space);
		space.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		RelativeLayout editlayout = (RelativeLayout) popUpWindowView.findViewById(R.id.remote_controller_edit_pop_remote_setting_layout);
		editlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent();
				// Device type 1 on the listed projects opens RemoteControllerNewSettingActivity
				// and passes the whole remote; others open RemoteControllerAddActivity. Both get
				// the mac, enter mode 1 and the order, and return under request code 132.
				if(devicetype == 1 && (deviceproject == 7
						||deviceproject == 8
						||deviceproject == 9
						||deviceproject == 10
						||deviceproject == 12
						||deviceproject == 13
						||deviceproject == 15
						||deviceproject == 11
						||deviceproject == 16
						||deviceproject == 17)) {

					intent.setClass(RemoteControllerActivity.this, RemoteControllerNewSettingActivity.class);
					intent.putExtra("remote_controller", remotecontroller);
				}else{
					intent.setClass(RemoteControllerActivity.this, RemoteControllerAddActivity.class);

				}
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("rf_converter_enter_mode", 1);
				intent.putExtra("remote_controller_order", remoteorder);

				startActivityForResult(intent, 132);
			}
		});

		// 遥控器按键编辑
		RelativeLayout keyeditlayout = (RelativeLayout) popUpWindowView.findViewById(R.id.remote_controller_edit_pop_keys_setting_layout);
		// Opens key editing with the mac, order and Bluetooth mode flag under request code 133;
		// only project 12 also gets device_project.
		keyeditlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent();
				intent.setClass(RemoteControllerActivity.this, RemoteControllerKeyAddActivity.class);
				intent.putExtra("device_mac", devicemac);
				intent.putExtra("remote_controller_order", remoteorder);
				intent.putExtra("device_connect_mode", isBle);
				if(deviceproject == 12){
					int tmpDeviceProject = 12;
					intent.putExtra("device_project",(int) tmpDeviceProject);
				}

				startActivityForResult(intent, 133);
			}
		});

		// 遥控器消息
		RelativeLayout remoteMessageEdit = (RelativeLayout) popUpWindowView.findViewById(R.id.remote_controller_edit_pop_remote_message_layout);
		remoteMessageEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				Intent intent = new Intent();
				intent.setClass(RemoteControllerActivity.this, RemoteControllerMessageActivity.class);
				intent.putExtra("remote_controller", remotecontroller);
				intent.putExtra("DEVICE_PROJECT", deviceproject);
				startActivity(intent);
			}
		});
		// The message entry is shown only for device type 1 on the listed projects.
		if(devicetype == 1){
			if(deviceproject == 7||
					deviceproject == 8 ||
					deviceproject == 9||
					deviceproject == 10 ||
					deviceproject == 12||
					deviceproject == 13 ||
					deviceproject == 15 ||
					deviceproject == 11 ||
					deviceproject == 16 ||
					deviceproject == 17){
				remoteMessageEdit.setVisibility(View.VISIBLE);
			}else{
				remoteMessageEdit.setVisibility(View.GONE);
			}
		}else{
			remoteMessageEdit.setVisibility(View.GONE);
		}

		RelativeLayout deleteremote = (RelativeLayout) popUpWindowView
				.findViewById(R.id.remote_controller_edit_pop_delete_remote_layout);
		// Deletion goes through a confirmation dialog before any request is made.
		deleteremote.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
				deleteRemoteController();
			}
		});
		// Centred over the anchor view from startPopUpWindow.
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}

	/**
	 * 删除远程遥控器操作
	 */
	private void deleteRemoteController() {
		// The message wraps the remote name between two strings. OK asks the server to delete the
		// remote for this mac and order, and deleteremotecontrollerlistener handles the rest;
		// Cancel closes both the dialog and the popup.
		CustomDialog customdialog = new CustomDialog(RemoteControllerActivity.this);
		customdialog.setTitle(R.string.custom_dialog_warn_title_text);
		String messtxt = getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_txt)
				+ remotecontroller.getRemoteName() + getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_continue_txt);
		customdialog.setMessage(messtxt);
		customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				int remoteorder = remotecontroller.getRemoteOrder();
				// 向服务器请求删除遥控器
				HTTPDeleteRemoteController httpdeleteremotecontroller = new HTTPDeleteRemoteController(
						RemoteControllerActivity.this);
				httpdeleteremotecontroller.setHTTPDeleteRemoteControllerListener(deleteremotecontrollerlistener);
				httpdeleteremotecontroller.startHTTPDeleteRemoteController(remotecontroller.getDeviceMac(), remoteorder);
			}
		});

		// 取消
		customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text,
				new OnCancelCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						if(popupWindow!=null)
							popupWindow.dismiss();
					}
				});
		customdialog.setCanceledOnTouchOutside(false);
		customdialog.show();
	}

	/**
	 * After either edit screen returns, whatever its result code, the remote and keys are reloaded
	 * and the grid is rebuilt. The flag lists are emptied first so the new keys get entries from
	 * index 0. Request 132 also updates the title.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 132) {
			if (popupWindow != null)
				popupWindow.dismiss();
			// 从本地数据库获取当前所选的远程遥控器
			getRemoteControllerFromDatabase();
			// 刷新遥控器名称
			refreshRemoteName();
			if(maps.size()>0||isClickPresseds.size()>0){
				maps.clear();
				isClickPresseds.clear();
			}
			// 刷新按键界面
			refreshKeyLayout();
		} else if (requestCode == 133) {
			if (popupWindow != null)
				popupWindow.dismiss();
			// 从本地数据库获取当前所选的远程遥控器
			getRemoteControllerFromDatabase();
			if(maps.size()>0||isClickPresseds.size()>0){
				maps.clear();
				isClickPresseds.clear();
			}
			// 刷新按键界面
			refreshKeyLayout();
		}
	}

	/**
	 * Maps the stored brand code to a display label. Project 8 uses its own table of codes 0 to
	 * 21, and projects 9, 10, 11, 12, 13 and 16 use the table of codes 0 to 65. Any other project,
	 * including 15 and 17, uses the table of codes 0 to 42. Code 0, and any code outside the
	 * chosen table, gives the custom-brand string.
	 */
	private String getBrand() {
		String brand = getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt);
		int rf_project = deviceproject;
		if(rf_project == 8){
			switch (remotecontroller.getRemoteBrand()) {
				case 0:
					brand = getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt);
					break;
				case 1:
					brand = "YET";
					break;
				case 2:
					brand = "BENINCA";
					break;
				case 3:
					brand = "DOORHAN";
					break;
				case 4:
					brand = "NICE FLORS";
					break;
				case 5:
					brand = "NICE SMLIO";
					break;
				case 6:
					brand = "HiLand";
					break;
				case 7:
					brand = "FAAC";
					break;
				case 8:
					brand = "BFT";
					break;
				case 9:
					brand = "中天";
					break;
				case 10:
					brand = "施普雷特";
					break;
				case 11:
					brand = "锐玛";
					break;
				case 12:
					brand = "西塞德";
					break;
				case 13:
					brand = "门人";
					break;
				case 14:
					brand = "凯普";
					break;
				case 15:
					brand = "欧塞斯顿";
					break;
				case 16:
					brand = "欧马克";
					break;
				case 17:
					brand = "奥科";
					break;
				case 18:
					brand = "HS1527";
					break;
				case 19:
					brand = "HT6P20D";
					break;
				case 20:
					brand = "SMC5326";
					break;
				case 21:
					brand = "PT2262";
					break;

				default:
					break;
			}
		}else if (rf_project != 9 && rf_project != 12 && rf_project != 10 && rf_project != 13
				&& rf_project != 11 && rf_project != 16) {
			if (rf_project != 10) {
				switch (remotecontroller.getRemoteBrand()) {
					case 0:
						brand = getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt);
						break;
					case 1:
						brand = "BENINCA";
						break;
					case 2:
						brand = "DOORHAN";
						break;
					case 3:
						brand = "KEY";
						break;
					case 4:
						brand = "GBD";
						break;
					case 5:
						brand = "NICE FLOR";
						break;
					case 6:
						brand = "DEA";
						break;
					case 7:
						brand = "PECCinin";
						break;
					case 8:
						brand = "FADINI";
						break;
					case 9:
						brand = "EQUO";
						break;
					case 10:
						brand = "Sommer";
						break;
					case 11:
						brand = "HORMAN EcoStar";
						break;
					case 12:
						brand = "V2";
						break;
					case 13:
						brand = "ATA-PTX4";
						break;
					case 14:
						brand = "Motorline";
						break;
					case 15:
						brand = "centurion";
						break;
					case 16:
						brand = "HiLand";
						break;
					case 17:
						brand = "FAAC";
						break;
					case 18:
						brand = "YET";
						break;
					case 19:
						brand = "BFT";
						break;
					case 20:
						brand = "Alutech AT-4";
						break;
					case 21:
						brand = "NICE SMLIO";
						break;
					case 22:
						brand = "CAME TOP.NA";
						break;
					case 23:
						brand = "CAME TOP.EE";
						break;
					case 24:
						brand = "CAME TOP.EV";
						break;
					case 25:
						brand = "HS1527";
						break;
					case 26:
						brand = "HT6P20D";
						break;
					case 27:
						brand = "SMC5326";
						break;
					case 28:
						brand = "PT2262";
						break;
					case 29:
						brand = "AUSTDOOR";
						break;
					case 30:
						brand = "F9";
						break;
					case 31:
						brand = "6225 V6";
						break;
					case 32:
						brand = "YS-1895R";
						break;
					case 33:
						brand = "YH-1A2";
						break;
					case 34:
						brand = "YH-1B2";
						break;
					case 35:
						brand = "HY-26LLC";
						break;
					case 36:
						brand = "JS-N23AA";
						break;
					case 37:
						brand = "SJ-2010";
						break;
					case 38:
						brand = "HD-08/JS-909B";
						break;
					case 39:
						brand = "YH/JS979-A2";
						break;
					case 40:
						brand = "HS/JS979-AA";
						break;
					case 41:
						brand = "TY/JS979-AA";
						break;
					case 42:
						brand = "AUTOZON";
						break;
					default:
						break;
				}
			} else {
				switch (remotecontroller.getRemoteBrand()) {
					case 0:
						brand = getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt);
						break;
					case 1:
						brand = "BENINCA";
						break;
					case 2:
						brand = "DOORHAN";
						break;
					case 3:
						brand = "KEY";
						break;
					case 4:
						brand = "GBD";
						break;
					case 5:
						brand = "NICE FLOR";
						break;
					case 6:
						brand = "DEA";
						break;
					case 7:
						brand = "PECCinin";
						break;
					case 8:
						brand = "FADINI";
						break;
					case 9:
						brand = "EQUO";
						break;
					case 10:
						brand = "Sommer";
						break;
					case 11:
						brand = "HORMAN EcoStar";
						break;
					case 12:
						brand = "V2";
						break;
					case 13:
						brand = "ATA-PTX4";
						break;
					case 14:
						brand = "Motorline";
						break;
					case 15:
						brand = "centurion";
						break;
					case 16:
						brand = "HiLand";
						break;
					case 17:
						brand = "FAAC";
						break;
					case 18:
						brand = "YET";
						break;
					case 19:
						brand = "BFT";
						break;
					case 20:
						brand = "Alutech AT-4";
						break;
					case 21:
						brand = "NICE SMLIO";
						break;
					case 22:
						brand = "CAME TOP.NA";
						break;
					case 23:
						brand = "CAME TOP.EE";
						break;
					case 24:
						brand = "CAME TOP.EV";
						break;
					case 25:
						brand = "HS1527";
						break;
					case 26:
						brand = "HT6P20D";
						break;
					case 27:
						brand = "SMC5326";
						break;
					case 28:
						brand = "PT2262";
						break;
					case 29:
						brand = "AUSTDOOR";
						break;
					case 30:
						brand = "F9";
						break;
					case 31:
						brand = "6225 V6";
						break;
					case 32:
						brand = "YS-1895R";
						break;
					case 33:
						brand = "YH-1A2";
						break;
					case 34:
						brand = "YH-1B2";
						break;
					case 35:
						brand = "HY-26LLC";
						break;
					case 36:
						brand = "JS-N23AA";
						break;
					case 37:
						brand = "SJ-2010";
						break;
					case 38:
						brand = "HD-08/JS-909B";
						break;
					case 39:
						brand = "YH/JS979-A2";
						break;
					case 40:
						brand = "HS/JS979-AA";
						break;
					case 41:
						brand = "TY/JS979-AA";
						break;
					case 42:
						brand = "中天";
						break;
					case 43:
						brand = "施普雷特";
						break;
					case 44:
						brand = "锐玛";
						break;
					case 45:
						brand = "西赛德";
						break;
					case 46:
						brand = "门人";
						break;
					case 47:
						brand = "凯普";
						break;
					case 48:
						brand = "Somfy";
						break;
					case 49:
						brand = "Liftmaster";
						break;
					case 50:
						brand = "Doorhan Pro";
						break;
					case 51:
						brand = "Merlin";
						break;
					case 52:
						brand = "Rossi";
						break;
					case 53:
						brand = "Beninca WP";
						break;
					case 54:
						brand = "Garrison";
						break;
					case 55:
						brand = "百盛T18";
						break;
					case 56:
						brand = "欧塞斯顿";
						break;
					case 57:
						brand = "欧马克";
						break;
					case 58:
						brand = "奥科(AC116-05)";
						break;
					case 59:
						brand = "杜亚";
						break;
					case 60:
						brand = "RT01";
						break;
					case 61:
						brand = "AUTOZON";
						break;
					default:
						break;
				}
			}
		}else {
			switch (remotecontroller.getRemoteBrand()) {
				case 0:
					brand = getResources().getString(R.string.rf_converter_add_remote_controller_custom_brand_txt);
					break;
				case 1:
					brand = "BENINCA";
					break;
				case 2:
					brand = "DOORHAN";
					break;
				case 3:
					brand = "KEY";
					break;
				case 4:
					brand = "GBD";
					break;
				case 5:
					brand = "NICE FLOR";
					break;
				case 6:
					brand = "DEA";
					break;
				case 7:
					brand = "PECCinin";
					break;
				case 8:
					brand = "FADINI";
					break;
				case 9:
					brand = "EQUO";
					break;
				case 10:
					brand = "Sommer";
					break;
				case 11:
					brand = "HORMAN EcoStar";
					break;
				case 12:
					brand = "V2";
					break;
				case 13:
					brand = "ATA-PTX4";
					break;
				case 14:
					brand = "Motorline";
					break;
				case 15:
					brand = "centurion";
					break;
				case 16:
					brand = "HiLand";
					break;
				case 17:
					brand = "FAAC";
					break;
				case 18:
					brand = "YET";
					break;
				case 19:
					brand = "BFT";
					break;
				case 20:
					brand = "Alutech AT-4";
					break;
				case 21:
					brand = "NICE SMLIO";
					break;
				case 22:
					brand = "CAME TOP.NA";
					break;
				case 23:
					brand = "CAME TOP.EE";
					break;
				case 24:
					brand = "CAME TOP.EV";
					break;
				case 25:
					brand = "HS1527";
					break;
				case 26:
					brand = "HT6P20D";
					break;
				case 27:
					brand = "SMC5326";
					break;
				case 28:
					brand = "PT2262";
					break;
				case 29:
					brand = "AUSTDOOR";
					break;
				case 30:
					brand = "F9";
					break;
				case 31:
					brand = "6225 V6";
					break;
				case 32:
					brand = "YS-1895R";
					break;
				case 33:
					brand = "YH-1A2";
					break;
				case 34:
					brand = "YH-1B2";
					break;
				case 35:
					brand = "HY-26LLC";
					break;
				case 36:
					brand = "JS-N23AA";
					break;
				case 37:
					brand = "SJ-2010";
					break;
				case 38:
					brand = "HD-08/JS-909B";
					break;
				case 39:
					brand = "YH/JS979-A2";
					break;
				case 40:
					brand = "HS/JS979-AA";
					break;
				case 41:
					brand = "TY/JS979-AA";
					break;
				case 42:
					brand = "中天";
					break;
				case 43:
					brand = "施普雷特";
					break;
				case 44:
					brand = "锐玛";
					break;
				case 45:
					brand = "西赛德";
					break;
				case 46:
					brand = "门人";
					break;
				case 47:
					brand = "凯普";
					break;
				case 48:
					brand = "Somfy";
					break;
				case 49:
					brand = "Liftmaster";
					break;
				case 50:
					brand = "Doorhan Pro";
					break;
				case 51:
					brand = "Merlin";
					break;
				case 52:
					brand = "Rossi";
					break;
				case 53:
					brand = "Beninca WP";
					break;
				case 54:
					brand = "Garrison";
					break;
				case 55:
					brand = "百盛T18";
					break;
				case 56:
					brand = "欧塞斯顿";
					break;
				case 57:
					brand = "欧马克";
					break;
				case 58:
					brand = "奥科(AC116-05)";
					break;
				case 59:
					brand = "杜亚";
					break;
				case 60:
					brand = "AUTOZON";
					break;
				case 61:
					brand = "6P20B";
					break;
				case 62:
					brand = "PT2240";
					break;
				case 63:
					brand = "SC128";
					break;
				case 64:
					brand = "Novoferm_Skymaster";
					break;
				case 65:
					brand = "FAAC_SLHLR";
					break;
				default:
					break;
			}
		}
		LogUtils.d("brand === "+remotecontroller.getRemoteBrand());
		return brand;
	}

	/**
	 * 按 20 字节分包通过蓝牙发送数据
	 */
	private void sendBleMessage(byte[] sendBleData){
		// Splits a frame into 20-byte writes on the characteristic used for notifications. A
		// 45-byte frame goes out as writes of 20, 20 and 5 bytes, in that order. mWriteRsp only
		// logs each write result.
		LogUtils.d("rfs data =",ItonAdecimalConver.bytesToHexString(sendBleData));
		int residueCount = sendBleData.length%20;
		int modCount = sendBleData.length/20;
		// Full 20-byte chunks first, then the remainder when the length is not a multiple of 20.
		for(int i = 0;i< sendBleData.length/20;i++){
			byte[] sndData = new byte[20];
			System.arraycopy(sendBleData,i*20,sndData,0,20);
			ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sndData, mWriteRsp);
		}
		if(sendBleData.length%20 != 0) {
			byte[] sndData = new byte[sendBleData.length%20];
			System.arraycopy(sendBleData,sendBleData.length-sendBleData.length%20,sndData,0,sendBleData.length%20);
			ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sndData, mWriteRsp);
		}
	}
	/**
	 * Logs whether each chunk write returned code 0.
	 */
	private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
		@Override
		public void onResponse(int code) {
			if (code == 0) {
				MainDefine.LOGE(TAG, "蓝牙数据发送成功");
			} else {
				MainDefine.LOGE(TAG, "蓝牙数据发送失败");
			}
		}
	};
	/**
	 * Accepts notifications from the subscribed service and characteristic, compared
	 * case-insensitively. A frame starts with byte 254 and ends with 239, and byte 1 gives its
	 * total length. A frame of up to 20 bytes arrives whole. A longer one arrives as a first
	 * packet without the end byte and a last packet without the start byte, which are joined in
	 * receiveMessage.
	 */
	private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
		@Override
		public void onNotify(UUID service, UUID character, byte[] value) {
			MainDefine.LOGE(TAG,
					String.format("VALUE = %s, UUID SERVER = %S, UUID CHARACTER = %S", ItonAdecimalConver.bytesToHexString(value), service.toString(), character.toString()));
			if (service.toString().toLowerCase().trim().equals("0000FFF0-0000-1000-8000-00805F9B34FB".toLowerCase().trim())
					&& character.toString().toLowerCase().trim().equals("0000FFF6-0000-1000-8000-00805F9B34FB".toLowerCase().trim())) {
				// Shorter packets cannot hold the start and length bytes and are ignored.
				if (value == null || value.length < 2) {
					return;
				}
				if ((value[0] & 0xff) == 254 && (value[1] & 0xff) <= 20 && (value[value.length - 1] & 0xff) == 239) {
					// 单包完整数据
					parseMessage(value);
				} else if ((value[0] & 0xff) == 254 && (value[1] & 0xff) >= 20 && (value[value.length - 1] & 0xff) != 239) {
					// 分包数据的第一包
					int totalLength = value[1] & 0xff;
					// A first packet longer than its declared total is dropped, which also
					// discards any earlier partial frame.
					if (value.length > totalLength) {
						receiveMessage = null;
						return;
					}
					// The buffer is sized to the declared length, with the first packet copied to
					// its start. A 30-byte frame gets bytes 0 to 19 here and bytes 20 to 29 from
					// the last packet.
					receiveMessage = new byte[totalLength];
					System.arraycopy(value, 0, receiveMessage, 0, value.length);
				} else if ((value[0] & 0xff) != 254 && (value[value.length - 1] & 0xff) == 239) {
					// 分包数据的最后一包
					if (receiveMessage != null) {
						// The last packet is copied at offset 20, so the first packet is taken to
						// be 20 bytes. A last packet that would overrun the buffer drops the
						// frame, and one that arrives with no first packet pending is ignored.
						if (receiveMessage.length < 20 + value.length) {
							receiveMessage = null;
							return;
						}
						System.arraycopy(value, 0, receiveMessage, 20, value.length);
						parseMessage(receiveMessage);
						receiveMessage = null;
					}
				}
			}
		}

		@Override
		public void onResponse(int code) {
			if (code == 0) {
				MainDefine.LOGE(TAG,"收到蓝牙返回的信息成功");
			} else {
				MainDefine.LOGE(TAG,"收到蓝牙返回的信息失败");
			}
		}
	};
	/**
	 * Partial BLE frame between its first and last packet; null when none is pending.
	 */
	byte[] receiveMessage;
	/**
	 * Frames shorter than 11 bytes are ignored. Bytes 6 and 7 form the command, high byte first,
	 * so 0x21 and 0x01 give 8449. For that command, byte 10 is the converter status. It is written
	 * to the database and to devicestatusLocal, then a status broadcast makes the receiver reread
	 * the row and redraw.
	 */
	private void parseMessage(final byte[] data) {
		Log.e(TAG,"parseMessage = "+ItonAdecimalConver.bytesToHexString(data));
		if (data == null || data.length < 11) {
			return;
		}
		int command = ((data[6] & 0xFFFFFF) << 8 | (data[7] & 0XFFFFFF));
		if (command == 8449) {
			// 处理通过蓝牙收到的状态数据包
			if (updataStatusToDatabase(data)) {
				ReceiveDataManager.devicestatusLocal = data[10];
				// 发送接收到 UDP 控制状态广播
				sendUDPMonitorReceiveBroadcast("udp_monitor_receive_control_status");
			}
		}
	}

	/**
	 * Writes status byte data[10] into the rf_converter_device row for devicemac, but only when
	 * queryByMacUnionTable finds the device. It returns true when the device was found and the
	 * update was issued.
	 */
	private boolean updataStatusToDatabase(byte[] data) {
		boolean onoffSuccess = false;
		// 打开数据库
		mdatabase.open();
		// 判断数据库中是否存在当前设备
		Cursor cursor = mdatabase.queryByMacUnionTable(devicemac);
		if (cursor != null && cursor.moveToFirst()) {
			// 更新设备状态
			ContentValues cv = new ContentValues();
			cv.put("status", data[10]);
			mdatabase.updateData("rf_converter_device", cv, "mac", devicemac);
			onoffSuccess = true;
		}
		mdatabase.close();
		return onoffSuccess;
	}
	/**
	 * 发送本地广播
	 */
	private void sendUDPMonitorReceiveBroadcast(String broadcastaction) {
		// The broadcast carries only an action; this activity's own receiver handles the status
		// action.
		Intent intent = new Intent();
		intent.setAction(broadcastaction);
		sendBroadcast(intent);
	}
}
