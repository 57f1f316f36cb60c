/*
 * Shows and edits one device's basic settings: its name, place, push option and associated camera.
 * It also offers firmware upgrade and factory restore, and for type 8 project 2 cameras it offers
 * time sync plus links to alarm and tracking screens. onCreate reads the intent extras, loads the
 * device row and spinner lists from the local database, builds the views, then binds the TCP
 * service; the command sender exists only after that bind completes. Save posts the edited fields
 * over HTTP and closes the screen on success. Upgrade status arrives by broadcast and drives the
 * dialog sequence. Camera time sync opens a GlnkChannel whose callbacks reach a Handler, guarded
 * by a 20-second timeout.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.HTTP.HTTPGetDeviceLinkage;
import com.cydeno.safemate.HTTP.HTTPGetRemoteController;
import com.cydeno.safemate.HTTP.HTTPRestoreDefault;
import com.cydeno.safemate.HTTP.HTTPUpdateDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.HTTPRestoreDefaultListener;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.smarteye_neye.ui.DeviceIpcameraNeyeAlarmSettingActivity;
import com.cydeno.smarteye_neye.ui.DeviceIpcameraNeyeHumanTrackingActivity;
import com.cydeno.smarteye_neye.utils.TLV_T_TIMESYNRSP;
import com.cydeno.smarteye_neye.utils.VersionManager;
import com.cydeno.smarteye_neye.utils._TLV_V_TIMESYNREQ;

import glnk.client.DataSourceListener2;
import glnk.client.GlnkChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The device fields are shared by the spinner listeners, the save path and the command sender;
 * getLocalDatabase can refresh them at any time while the screen is open.
 */
public class DeviceBasicSettingActivity extends BaseUI implements View.OnClickListener{
	private static final String TAG = "DeviceBasicSettingActiv";
	private ImageButton backbtn;
	private Button savebtn;
	private EditText nameedit;
	private Spinner placespinner;
	/**
	 * placenamelist and placetypelist are parallel: position i of the place spinner shows
	 * placenamelist[i] and stores placetypelist[i] into deviceplace.
	 */
	private ArrayAdapter<String> placeadapter;
	private ArrayList<String> placenamelist;
	private ArrayList<Integer> placetypelist;
	private Spinner pushspinner;
	private ArrayAdapter<String> pushadapter;
	/**
	 * Built in initView from pushid, so pushtypelist holds 0 and 1 and each value equals its
	 * spinner position.
	 */
	private ArrayList<String> pushnamelist;
	private ArrayList<Integer> pushtypelist;
	private Spinner correlatedipcspinner;
	private ArrayAdapter<String> ipcnameadapter;
	/**
	 * Parallel to ipcmaclist; index 0 is always the "not associated" entry, whose mac is the empty
	 * string.
	 */
	private ArrayList<String> ipcnamelist;
	private ArrayList<String> ipcmaclist;
	private TextView pushtxt;	
	private TextView correlatedipctxt;
	private RelativeLayout upgradelayout;
	private RelativeLayout restorelayout;
	private RelativeLayout basicnewlabel;
	private RelativeLayout rlTimeSyn;
	private RelativeLayout rlAlarmSetting;
	private RelativeLayout rlCruiseFunction;
	
	/**
	 * Opened and closed around each group of queries rather than held open, so every caller
	 * brackets its own use with open() and close().
	 */
	private Database mdatabase;
	/**
	 * deviceplace, devicepush and devicerelatedipc start from the database row and are then
	 * overwritten by the spinner listeners; startUpdateDeviceData sends whatever they hold at save
	 * time.
	 */
	private int deviceplace;
	private int devicetype;
	/**
	 * Starts as the intent extra but is replaced by the "project" column when the device row is
	 * found, so later branches use the stored value.
	 */
	private int deviceproject;
	private String devicemac;
	private String devicename;
	private String deviceip;
	/**
	 * The value 2 makes the upgrade and restore entries show an information dialog only, without
	 * sending any command.
	 */
	private int deviceonline;
	/**
	 * Used directly as a push spinner position, so only 0 or 1 select a real entry.
	 */
	private int devicepush;
	/**
	 * Starts empty because the type 8 query never reads related_ipc, and getLocalDatabase calls
	 * equals on this value while building the camera list.
	 */
	private String devicerelatedipc = "";

	private UDPPackageBinder sendPackage;
	private UDPRequest sendRequest;

	private ReceiveDataManager rcvdatamanager;
	/**
	 * Firmware version stored for this device; checkFirmwareVersion compares it with the newest
	 * version recorded for the account.
	 */
	private int deviceversioncode;
	/**
	 * Entry order fixes the push values: index 0 is the non-push label and index 1 is the push
	 * label.
	 */
	private int[] pushid = {R.string.device_basic_setting_device_push_non_push, R.string.device_basic_setting_device_push_push};

	/**
	 * Created when the user confirms an upgrade but only shown when status byte 0x01 arrives;
	 * later statuses dismiss it.
	 */
	private CustomDialog upgradewaitdialog;
	private boolean disabledremote = false;
	/**
	 * Null until onServiceConnected runs initSendControlCommand, so any control command needs the
	 * TCP service to be bound first.
	 */
	private SendControlCommand sendcommand;
	public static final int DEVICE_CONTROL_SEND_TIMES = 1;
	/**
	 * Passed as the repeat count whenever this screen starts a control command.
	 */
	public static final int DEVICE_CONTROL_RESEND_TIMES = 3;
	/**
	 * The TCP listener reads the embedded UDP package only when the data length exceeds this
	 * value.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
	private int resendtimes = 0;
	private boolean receiveflag = false;
	private int remoteresendtimes = 0;
	/**
	 * Set by status 0x01 and cleared by status 0x04, so the success dialog and the version
	 * re-query run only after a start status was seen.
	 */
	private boolean upgradeflag = false;
	private TCPBindService basicbindservice;
	private SystemManager sysManager;
	
	/**
	 * Read from the intent only for type 8 project 2; otherwise it stays null and the camera rows
	 * stay hidden.
	 */
	private String ipCameraDid = null;
	/**
	 * At most one channel is open at a time; stop() releases it and connectTo replaces it.
	 */
	private GlnkChannel settingChannel = null;
	private MySettingDataSource settingSource = null;
	private CustomDialog timeSynProgressDialog;
	/**
	 * Message codes for handler; channel data messages use 23 instead.
	 */
	private static final int IPCAMERA_CONNECTED = 101;
	private static final int IPCAMERA_ONDISCONNECTED = 102;
	private static final int IPCAMERA_AUTHORIZED = 103;
	private static final int IPCAMERA_TIME_SYNCHRONIZATION_FAIL = 104;
	private boolean isIpCameraConnected = false;
	
	/**
	 * Order matters. The intent extras choose the table that getLocalDatabase reads. initView
	 * needs the loaded fields and lists. The service bind is asynchronous, so sendcommand appears
	 * only later.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_basic_setting);
		getIntentExtra();
		initDatabase();
		initSystemManager();
		initReceiveDataManager();
		initView();
		initTCPService();
		initBroadcastReceiver();
	}
	
	/**
	 * The back key releases the camera channel and finishes the screen, and the event still goes
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			stop();
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Unbind and unregister undo the bind and register done in onCreate; stop() is null-guarded,
	 * so calling it again after back or the back button does nothing.
	 */
	@Override
	protected void onDestroy() {
		unbindService(basicbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
		
		stop();
		super.onDestroy();
	}
	
	/**
	 * Stops and releases the channel, then clears the field so a later connectTo starts from a
	 * fresh channel.
	 */
	private void stop() {
		if (settingChannel != null) {
			settingChannel.stop();
			settingChannel.release();
			settingChannel = null;
		}
	}
	
	/**
	 * Routes clicks from the back button, save button and the clickable setting rows.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.device_basic_setting_back_btn: //按返回键，结束掉此界面
				stop();
				finish();
				break;
			case R.id.device_basic_setting_save_btn: //判断编辑框是否有输入值，无则弹出提示框；有则更新设备数据
				if(checkDeviceName())
					startUpdateDeviceData();
				break;
			case R.id.device_basic_setting_upgrade_firmware_layout: //判断设备是否在本地区域网内，否则无法升级；是则判断固件版本是否为最新版，否则提示暂无新版本；最后提示升级等待
				CustomDialog updatedialog = new CustomDialog(this);
				updatedialog.setTitle(R.string.custom_dialog_warn_title_text);
				// Online state 2 only gets an explanatory dialog with an OK button; no command is
				// sent.
				if(deviceonline == 2){
					updatedialog.setMessage(R.string.device_advanced_upgrade_remote_dialog_message);
					updatedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
				}
				else{
					// Example: a type 1 project 1 device with a newer server version gets the
					// supplement text followed by the upgrade prompt; without a newer version the
					// "already latest" text comes first, then the same prompt.
					if(checkFirmwareVersion()){
						if(devicetype == 1 && deviceproject == 1) updatedialog.setMessage(getResources().getString(R.string.device_advanced_upgrade_dialog_message_supplement) + getResources().getString(R.string.device_advanced_upgrade_dialog_message));
						else updatedialog.setMessage(getResources().getString(R.string.device_advanced_upgrade_dialog_message));
					}
					else{
						if(devicetype == 1 && deviceproject == 1) updatedialog.setMessage(getResources().getString(R.string.device_advanced_upgrade_latest_dialog_message) + getResources().getString(R.string.device_advanced_upgrade_dialog_message_supplement) + getResources().getString(R.string.device_advanced_upgrade_dialog_message));
						else updatedialog.setMessage(getResources().getString(R.string.device_advanced_upgrade_latest_dialog_message) + getResources().getString(R.string.device_advanced_upgrade_dialog_message));
					}
					updatedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							// The wait dialog is only prepared here; it is filled and shown when
							// the 0x01 status broadcast arrives, and it relies on sendcommand
							// having been created.
							upgradewaitdialog = new CustomDialog(DeviceBasicSettingActivity.this);
							disabledremote = true;
							sendcommand.startSendControlCommand(259, DEVICE_CONTROL_RESEND_TIMES);
						}
					});
					updatedialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
				}
				// Keeps the prompt open until a button is pressed.
				updatedialog.setCanceledOnTouchOutside(false);
				updatedialog.show();
				break;
			case R.id.device_basic_setting_restore_default_layout: //判断设备是否在本地区域网内，否则无法恢复出厂设置；是则发送恢复出厂设置指令
				CustomDialog restoredialog = new CustomDialog(this);
				restoredialog.setTitle(R.string.custom_dialog_warn_title_text);
				// Same online check as the upgrade entry; state 2 only explains that restore is
				// not possible.
				if(deviceonline == 2){
					restoredialog.setMessage(R.string.device_advanced_restore_remote_dialog_message);
					restoredialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
				}
				else{
					restoredialog.setMessage(R.string.device_advanced_restore_dialog_message);
					restoredialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							disabledremote = true;
							// Command 260 is sent with the resend count; when the device answers,
							// sendcommandlistener starts the HTTP restore.
							sendcommand.startSendControlCommand(260, DEVICE_CONTROL_RESEND_TIMES);
						}
					});
					restoredialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
				}
				restoredialog.setCanceledOnTouchOutside(false);
				restoredialog.show();
				
				break;
			// Only reachable when initView made this row visible, which needs a type 8 project 2
			// device with a did.
			case R.id.device_basic_time_synchonization_default_layout:	
				connectIpCameraAndTimeSyn();
				break;
			case R.id.device_basic_alarm_setting_default_layout:
				// Both camera screens receive the same did under the extra key
				// ipcamera_player_did.
				Intent alarmIntent = new Intent(this, DeviceIpcameraNeyeAlarmSettingActivity.class);
				alarmIntent.putExtra("ipcamera_player_did", ipCameraDid);
				startActivity(alarmIntent);
				break;
			case R.id.device_basic_cruise_function_default_layout:
				Intent cruiseIntent = new Intent(this, DeviceIpcameraNeyeHumanTrackingActivity.class);
				cruiseIntent.putExtra("ipcamera_player_did", ipCameraDid);
				startActivity(cruiseIntent);
				break;
		}
	}
	
	
	//连接IP摄像头进行时间同步
	private void connectIpCameraAndTimeSyn(){
        // Asks for confirmation first; nothing connects unless OK is pressed.
        CustomDialog dialog = new CustomDialog(this);  
        dialog.setTitle(R.string.custom_dialog_warn_title_text); 
        dialog.setMessage(R.string.device_ipcamera_time_synchronization_dialog);
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {  
            @Override  
            public void onClick(CustomDialog dialog) {//确定事件处理  
	        	dialog.dismiss();
	        	// The progress dialog is created once and reused by later sync attempts, then
	        	// dismissed by the failure path or the 1008 response.
	        	if(timeSynProgressDialog == null)
	        		timeSynProgressDialog = new CustomDialog(DeviceBasicSettingActivity.this);
	        	timeSynProgressDialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
	        	timeSynProgressDialog.setWaitProgressBar();
	        	timeSynProgressDialog.setMessage(getResources().getString(R.string.device_ipcamera_time_synchronization_ing));
	        	timeSynProgressDialog.setCanceledOnTouchOutside(false);
	        	timeSynProgressDialog.show();
	        	mdatabase.open();
	        	// The login query returns the user name at index 0 and the password at index 1 for
	        	// this did; both go straight to connectTo.
	        	String[] login = mdatabase.queryIPCameraLogin(ipCameraDid);
	        	mdatabase.close();
	        	connectTo(ipCameraDid, login[0], login[1]);
            }  
        });  
        dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() { //取消事件处理  
            @Override  
            public void onClick(CustomDialog dialog) {  
            	dialog.dismiss();
            }  
        });  
        // This confirmation may be closed by touching outside, unlike the progress dialog it leads
        // to.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();			
	}
	

	/**
	 * Posted by connectTo with a 20 second delay and removed when a 1008 response arrives; if it
	 * runs, the handler reports failure and dismisses the progress dialog.
	 */
	Runnable timeKeepingRunnable = new Runnable() { //计时
		public void run() {
			handler.sendEmptyMessage(IPCAMERA_TIME_SYNCHRONIZATION_FAIL);
		}
	};
	
	/**
	 * Channel callbacks and the timeout both arrive here, so dialogs and toasts are touched on the
	 * thread that created this activity's Handler.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
        	super.handleMessage(msg);
            switch (msg.what) {
            	case IPCAMERA_CONNECTED:
            		break;
                // Connection alone does nothing; the time request is sent only after authorization
                // succeeds.
                case IPCAMERA_AUTHORIZED:
                	isIpCameraConnected = true;
                	sendToSysTime(); //发送时间同步请求
    				break;
                case IPCAMERA_ONDISCONNECTED:
                	isIpCameraConnected = false;
                	break;
                // Reached from the timeout runnable; it shows the same failure toast as a bad 1008
                // response.
                case IPCAMERA_TIME_SYNCHRONIZATION_FAIL:
                	if(timeSynProgressDialog != null)
                		timeSynProgressDialog.dismiss();
                	Toast.makeText(DeviceBasicSettingActivity.this, getResources().getString(R.string.device_ipcamera_time_synchronization_failed), Toast.LENGTH_SHORT).show();
                	break;
                // Built by onIOCtrl with the raw payload under "data" and the control type under
                // "type".
                case 23://接收摄像头响应
                	Bundle bundle = msg.getData();
					byte[] data =  bundle.getByteArray("data");
					int type = bundle.getInt("type");
					
					// Only the 1008 response is handled; any other control type is ignored and the
					// timeout stays pending.
					if(type == 1008){
						
						TLV_T_TIMESYNRSP timesynrsp = null;
						try {
							// Parses from offset 0; on IOException timesynrsp stays null, which
							// falls into the failure toast.
							timesynrsp = TLV_T_TIMESYNRSP.deserialize(data, 0);
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A result of 1 counts as success; any other value, or a failed parse,
						// shows the failure toast.
						if(timesynrsp != null && timesynrsp.result == 1)
							Toast.makeText(DeviceBasicSettingActivity.this, getResources().getString(R.string.device_ipcamera_time_synchronization_success), Toast.LENGTH_SHORT).show();
						else
							Toast.makeText(DeviceBasicSettingActivity.this, getResources().getString(R.string.device_ipcamera_time_synchronization_failed), Toast.LENGTH_SHORT).show();
						
						// Cancels the pending timeout so no second failure toast follows an
						// answer.
						handler.removeCallbacks(timeKeepingRunnable);
						if(timeSynProgressDialog != null)
	                		timeSynProgressDialog.dismiss();
						
					}
					break;
            }
		}
	};

	
    /**
     * Forwards channel events to handler: connect, disconnect, authorization and control data are
     * posted, and the other callbacks do nothing.
     */
    class MySettingDataSource extends DataSourceListener2{

		@Override
		public void onConnected(int mode, String ip, int port) {
			// IPCAMERA_CONNECTED is posted but handled as a no-op; only authorization triggers the
			// time request.
			handler.sendEmptyMessage(IPCAMERA_CONNECTED);
		}

		@Override
		public void onConnecting() {
			
		}

		@Override
		public void onDisconnected(int errcode) {
			handler.sendEmptyMessage(IPCAMERA_ONDISCONNECTED);
		}

		@Override
		public void onPermision(int permision) {
			
		}

		@Override
		public void onModeChanged(int mode, String ip, int port) {
			
		}

		@Override
		public void onReConnecting() {
			
		}

		@Override
		public void onAuthorized(int result) {
			handler.sendEmptyMessage(IPCAMERA_AUTHORIZED);
		}

		@Override
		public void onIOCtrl(int type, byte[] data) {
			// Wraps the control type and payload in a Bundle under message code 23 so parsing and
			// UI updates happen in handleMessage.
			super.onIOCtrl(type, data);
			Bundle bundle = new Bundle();
			bundle.putByteArray("data", data);
			bundle.putInt("type", type);
			Message msg = new Message();
			msg.setData(bundle);
			msg.what = 23;
			handler.sendMessage(msg);
		}

		@Override
		public void onIOCtrlByManu(byte[] cmd) {
			
		}

		@Override
		public void onAVStreamFormat(byte[] streamformat) {
			super.onAVStreamFormat(streamformat);

		}

		@Override
		public void onDataRate(int rate) {
			
		}

    }
    
    /**
     * Releases any previous channel, then opens a new one with the did, credentials, and the
     * channel number and data type taken from VersionManager. The timeout is scheduled right after
     * start, so it counts from the connect attempt and not from authorization.
     */
    private void connectTo(String gid, String name, String pwd) {
		System.out.println("connect: " + gid);
		stop();
		settingSource = new MySettingDataSource();
		settingChannel = new GlnkChannel(settingSource);
		// Channel number and data type come from the VersionManager singleton rather than the
		// device row.
		int channel = VersionManager.getInstance().getChannelNo();
		int chType = VersionManager.getInstance().getDataType();
		// The fifth argument is passed as 0 for every connection made here.
		settingChannel.setMetaData(gid, name, pwd, channel, 0, chType);
		settingChannel.start();
		
		handler.postDelayed(timeKeepingRunnable, 20000); //20s内未返回设备时间则表示同步失败
	}
	
    
	/**
	 * Finds each widget, fills it from the loaded fields, then hides rows the device type does not
	 * support. Most widgets are null-checked, but the three camera rows are used directly, so the
	 * layout must contain them.
	 */
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.device_basic_setting_back_btn);
		if(backbtn != null) backbtn.setOnClickListener(this);
		savebtn = (Button)findViewById(R.id.device_basic_setting_save_btn);
		if(savebtn != null) savebtn.setOnClickListener(this);
		nameedit = (EditText)findViewById(R.id.device_basic_setting_device_name_edit);
		if(nameedit != null) nameedit.setText(devicename);
		
		placespinner = (Spinner)findViewById(R.id.device_basic_setting_device_place_spinner);
		// placenamelist is always non-null after getLocalDatabase, so this branch always runs; an
		// empty place table just gives an empty spinner.
		if(placenamelist != null){
			// Each drop-down row is inflated fresh, ignoring convertView, and the row at the
			// current selection gets the pressed background colour.
			placeadapter = new ArrayAdapter<String>(this, R.layout.device_basic_place_spinner_checked, placenamelist){
				@Override //将一个布局文件转换成一个View对象 
				public View getDropDownView(int position, View convertView, ViewGroup parent) { 
					View view = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null); 
					TextView lable = (TextView)view.findViewById(R.id.device_basic_place_spinner_item_label); 
					lable.setText(placenamelist.get(position)); 
					if (placespinner.getSelectedItemPosition() == position) { 
						view.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press)); 
					} 
					return view; 
				} 	
			};
			placeadapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
			placespinner.setAdapter(placeadapter);
			// indexOf turns the stored place type into a spinner position; it gives -1 when that
			// type is not in the place table.
			placespinner.setSelection(placetypelist.indexOf(deviceplace));
			placespinner.setOnItemSelectedListener(placespinneritemlistener);
		}
		pushtxt = (TextView)findViewById(R.id.device_basic_setting_device_push_title);
		pushspinner = (Spinner)findViewById(R.id.device_basic_setting_device_push_spinner);
		pushnamelist = new ArrayList<String>();
		pushtypelist = new ArrayList<Integer>();
		// Each push value equals its position, which is why devicepush can be passed straight to
		// setSelection.
		for(int i = 0; i < pushid.length; i++){
			pushnamelist.add(getResources().getString(pushid[i]));
			pushtypelist.add(i);
		}
		{
			pushadapter = new ArrayAdapter<String>(this, R.layout.device_basic_place_spinner_checked, pushnamelist){
				@Override //将一个布局文件转换成一个View对象 
				public View getDropDownView(int position, View convertView, ViewGroup parent) { 
					View view = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null); 
					TextView lable = (TextView)view.findViewById(R.id.device_basic_place_spinner_item_label); 
					lable.setText(pushnamelist.get(position)); 
					if (pushspinner.getSelectedItemPosition() == position) { 
						view.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press)); 
					} 
					return view; 
				} 	
			};
		}
		pushadapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
		pushspinner.setAdapter(pushadapter);
		// Example: a stored push value of 1 selects the push entry at position 1.
		pushspinner.setSelection(devicepush);
		pushspinner.setOnItemSelectedListener(pushspinneritemlistener);
		
		correlatedipctxt = (TextView)findViewById(R.id.device_basic_setting_correlated_ipc_title);
		correlatedipcspinner = (Spinner)findViewById(R.id.device_basic_setting_correlated_ipc_spinner);
		if(ipcnamelist != null){
			ipcnameadapter = new ArrayAdapter<String>(this, R.layout.device_basic_place_spinner_checked, ipcnamelist){
				@Override //将一个布局文件转换成一个View对象 
				public View getDropDownView(int position, View convertView, ViewGroup parent) { 
					View view = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null); 
					TextView lable = (TextView)view.findViewById(R.id.device_basic_place_spinner_item_label); 
					lable.setText(ipcnamelist.get(position)); 
					if (correlatedipcspinner.getSelectedItemPosition() == position) { 
						view.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press)); 
					} 
					return view; 
				} 	
			};
			ipcnameadapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
			correlatedipcspinner.setAdapter(ipcnameadapter);
			// ipcSelection turns the stored camera mac into a position and falls back to 0, the
			// "not associated" entry, when no mac matches.
			correlatedipcspinner.setSelection(ipcSelection(devicerelatedipc));
			correlatedipcspinner.setOnItemSelectedListener(correlatedipcspinneritemlistener);
		}
		// Type 8 devices are themselves cameras, so the push row and the association row are
		// hidden for them.
		if(devicetype == 8 && pushtxt != null && pushspinner != null){ //摄像头隐藏推送设备的相关设置
			pushtxt.setVisibility(View.GONE);
			pushspinner.setVisibility(View.GONE);
		}
		if(devicetype == 8 && correlatedipctxt != null && correlatedipcspinner != null){ //摄像头隐藏关联设备的相关设置
			correlatedipctxt.setVisibility(View.GONE);
			correlatedipcspinner.setVisibility(View.GONE);
		}
		// Hides the association row for all type 5, 6 and 33 devices, for type 1 projects outside
		// the listed set, and for type 7 projects outside its listed set. Example: type 1 project
		// 1 is hidden while type 1 project 5 stays visible; type 7 project 2 is hidden while type
		// 7 project 1 stays visible.
		if((devicetype == 1 && (deviceproject != 5 && deviceproject != 6 && deviceproject != 8&& deviceproject!=7&&deviceproject!=9&&deviceproject!=13&&deviceproject!=15&&deviceproject != 12&&deviceproject != 10&&deviceproject !=17&& deviceproject != 11 && deviceproject != 16) || devicetype == 6 || (devicetype == 7 && deviceproject != 7 && deviceproject !=9 && deviceproject != 1 && deviceproject !=8&& deviceproject !=10&& deviceproject !=12 && deviceproject !=13 && deviceproject !=14) || devicetype == 33 || devicetype == 5)&& correlatedipctxt != null && correlatedipcspinner != null){ //部分设备隐藏关联设备的相关设置
			correlatedipctxt.setVisibility(View.GONE);
			correlatedipcspinner.setVisibility(View.GONE);
		}
		
		upgradelayout = (RelativeLayout)findViewById(R.id.device_basic_setting_upgrade_firmware_layout);
		if(upgradelayout != null) upgradelayout.setOnClickListener(this);
		restorelayout = (RelativeLayout)findViewById(R.id.device_basic_setting_restore_default_layout);
		if(restorelayout != null) restorelayout.setOnClickListener(this);
		
		basicnewlabel = (RelativeLayout)findViewById(R.id.device_basic_setting_upgrade_firmware_version_new_text);
		if(basicnewlabel != null){
			// The label is shown only when checkFirmwareVersion finds a higher version for this
			// model.
			if(checkFirmwareVersion()) basicnewlabel.setVisibility(View.VISIBLE);
			else basicnewlabel.setVisibility(View.GONE);
		}
		rlTimeSyn = (RelativeLayout)findViewById(R.id.device_basic_time_synchonization_default_layout);
		rlAlarmSetting = (RelativeLayout)findViewById(R.id.device_basic_alarm_setting_default_layout);
		rlCruiseFunction = (RelativeLayout)findViewById(R.id.device_basic_cruise_function_default_layout);
		
		// All three camera rows depend on the same test; ipCameraDid is non-null only when
		// getIntentExtra read it for this type and project.
		if(devicetype == 8 && deviceproject == 2 && ipCameraDid != null){
			rlTimeSyn.setVisibility(View.VISIBLE);
			rlAlarmSetting.setVisibility(View.VISIBLE);
			rlCruiseFunction.setVisibility(View.VISIBLE);
		}
		else{
			rlTimeSyn.setVisibility(View.GONE);
			rlAlarmSetting.setVisibility(View.GONE);
			rlCruiseFunction.setVisibility(View.GONE);
		}
		
		// Listeners are attached even to hidden rows; gone views receive no clicks.
		rlTimeSyn.setOnClickListener(this);
		rlAlarmSetting.setOnClickListener(this);
		rlCruiseFunction.setOnClickListener(this);
	}
	
	/**
	 * Type and project default to 1 when the extras are missing; the mac has no default and is
	 * used as the lookup key.
	 */
	private void getIntentExtra(){
		Intent basicintent = getIntent();
		devicemac = basicintent.getStringExtra("device_mac");
		devicetype = basicintent.getIntExtra("device_type", 1);
		deviceproject = basicintent.getIntExtra("device_project", 1);
		if(devicetype == 8 && deviceproject == 2)
			ipCameraDid = basicintent.getStringExtra("ipcamera_player_did");
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
	}
	
	/**
	 * Picks the table by device type, and for types 1 and 33 also by project, then reads the first
	 * row whose mac matches. If no row is found the fields keep their earlier values. It also
	 * rebuilds the place and camera lists. The broadcast receiver and TCP listener call it again
	 * to refresh.
	 */
	private void getLocalDatabase(){
		mdatabase.open();
		switch(devicetype){
			case 1:
				if(deviceproject == 1){
					// Only type 1 project 1 reads the gateway table; the other listed type 1
					// projects read the converter table, and any other type 1 project loads no
					// device row.
					String[] devicecolumns = {"name", "type", "project", "place", "ip", "status", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor = mdatabase.queryData("smart_gateway_device", devicecolumns, "mac", devicemac);
					if(devicecolumnscursor != null && devicecolumnscursor.moveToFirst()){
						devicename = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("project"));
						deviceplace = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("place"));
						deviceip = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("online"));
						devicepush = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("version_code"));
					}
				}		
				else if(deviceproject == 5|| deviceproject == 6|| deviceproject == 7|| deviceproject == 8|| deviceproject == 9|| deviceproject == 10||deviceproject==13|| deviceproject==15||deviceproject==12|| deviceproject == 11 || deviceproject==17 ||deviceproject==16){
					String[] devicecolumns = {"name", "type", "project", "place", "ip", "status", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor = mdatabase.queryData("rf_converter_device", devicecolumns, "mac", devicemac);
					if(devicecolumnscursor != null && devicecolumnscursor.moveToFirst()){
						devicename = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("project"));
						deviceplace = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("place"));
						deviceip = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("online"));
						devicepush = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("version_code"));
					}
				}
				break;
			case 2:
				// This case and the next two read extra columns (such as lock) that this screen
				// never uses; only the shared fields are copied.
				String[] devicecolumns = {"name", "type", "project", "place", "ip", "status", "lock", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor = mdatabase.queryData("door_control_device", devicecolumns, "mac", devicemac);
				if(devicecolumnscursor != null && devicecolumnscursor.moveToFirst()){
					devicename = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("project"));
					deviceplace = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("place"));
					deviceip = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("online"));
					devicepush = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor.getString(devicecolumnscursor.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor.getInt(devicecolumnscursor.getColumnIndex("version_code"));
				}
				break; 
			case 3:
				String[] devicecolumns1 = {"name", "type", "project", "place", "ip", "status", "lock", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor1 = mdatabase.queryData("window_control_device", devicecolumns1, "mac", devicemac);
				if(devicecolumnscursor1 != null && devicecolumnscursor1.moveToFirst()){
					devicename = devicecolumnscursor1.getString(devicecolumnscursor1.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor1.getInt(devicecolumnscursor1.getColumnIndex("project"));
					deviceplace = devicecolumnscursor1.getInt(devicecolumnscursor1.getColumnIndex("place"));
					deviceip = devicecolumnscursor1.getString(devicecolumnscursor1.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor1.getInt(devicecolumnscursor1.getColumnIndex("online"));
					devicepush = devicecolumnscursor1.getInt(devicecolumnscursor1.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor1.getString(devicecolumnscursor1.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor1.getInt(devicecolumnscursor1.getColumnIndex("version_code"));
				}
				break;  
			case 4:
				String[] devicecolumns2 = {"name", "type", "project", "place", "ip", "status", "lock", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor2 = mdatabase.queryData("curtain_control_device", devicecolumns2, "mac", devicemac);
				if(devicecolumnscursor2 != null && devicecolumnscursor2.moveToFirst()){
					devicename = devicecolumnscursor2.getString(devicecolumnscursor2.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor2.getInt(devicecolumnscursor2.getColumnIndex("project"));
					deviceplace = devicecolumnscursor2.getInt(devicecolumnscursor2.getColumnIndex("place"));
					deviceip = devicecolumnscursor2.getString(devicecolumnscursor2.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor2.getInt(devicecolumnscursor2.getColumnIndex("online"));
					devicepush = devicecolumnscursor2.getInt(devicecolumnscursor2.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor2.getString(devicecolumnscursor2.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor2.getInt(devicecolumnscursor2.getColumnIndex("version_code"));
				}
				break;
			case 5:
				String[] devicecolumns3 = {"name", "type", "project", "place", "ip", "status", "online", "push", "related_ipc", "rssid", "software_version", "version_code"};
				Cursor devicecolumnscursor3 = mdatabase.queryData("light_control_device", devicecolumns3, "mac", devicemac);
				if(devicecolumnscursor3 != null && devicecolumnscursor3.moveToFirst()){
					devicename = devicecolumnscursor3.getString(devicecolumnscursor3.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor3.getInt(devicecolumnscursor3.getColumnIndex("project"));
					deviceplace = devicecolumnscursor3.getInt(devicecolumnscursor3.getColumnIndex("place"));
					deviceip = devicecolumnscursor3.getString(devicecolumnscursor3.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor3.getInt(devicecolumnscursor3.getColumnIndex("online"));
					devicepush = devicecolumnscursor3.getInt(devicecolumnscursor3.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor3.getString(devicecolumnscursor3.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor3.getInt(devicecolumnscursor3.getColumnIndex("version_code"));
				}
				break;
			case 6:
				String[] devicecolumns4 = {"name", "type", "project", "place", "ip", "status", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor4 = mdatabase.queryData("plug_control_device", devicecolumns4, "mac", devicemac);
				if(devicecolumnscursor4 != null && devicecolumnscursor4.moveToFirst()){
					devicename = devicecolumnscursor4.getString(devicecolumnscursor4.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor4.getInt(devicecolumnscursor4.getColumnIndex("project"));
					deviceplace = devicecolumnscursor4.getInt(devicecolumnscursor4.getColumnIndex("place"));
					deviceip = devicecolumnscursor4.getString(devicecolumnscursor4.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor4.getInt(devicecolumnscursor4.getColumnIndex("online"));
					devicepush = devicecolumnscursor4.getInt(devicecolumnscursor4.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor4.getString(devicecolumnscursor4.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor4.getInt(devicecolumnscursor4.getColumnIndex("version_code"));
				}
				break;
			case 7:
				String[] devicecolumns5 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor5 = mdatabase.queryData("switch_control_device", devicecolumns5, "mac", devicemac);
				if(devicecolumnscursor5 != null && devicecolumnscursor5.moveToFirst()){
					devicename = devicecolumnscursor5.getString(devicecolumnscursor5.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor5.getInt(devicecolumnscursor5.getColumnIndex("project"));
					deviceplace = devicecolumnscursor5.getInt(devicecolumnscursor5.getColumnIndex("place"));
					deviceip = devicecolumnscursor5.getString(devicecolumnscursor5.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor5.getInt(devicecolumnscursor5.getColumnIndex("online"));
					devicepush = devicecolumnscursor5.getInt(devicecolumnscursor5.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor5.getString(devicecolumnscursor5.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor5.getInt(devicecolumnscursor5.getColumnIndex("version_code"));
				}
				break;
			case 8:
				// The camera table has no related_ipc column here, so devicerelatedipc keeps its
				// previous value, the empty string on first load.
				String[] devicecolumns6 = {"name", "type", "project", "place", "ip", "online", "push", "rssi","software_version", "version_code"};
				Cursor devicecolumnscursor6 = mdatabase.queryData("ipcamera_control_device", devicecolumns6, "mac", devicemac);
				if(devicecolumnscursor6 != null && devicecolumnscursor6.moveToFirst()){
					devicename = devicecolumnscursor6.getString(devicecolumnscursor6.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor6.getInt(devicecolumnscursor6.getColumnIndex("project"));
					deviceplace = devicecolumnscursor6.getInt(devicecolumnscursor6.getColumnIndex("place"));
					deviceip = devicecolumnscursor6.getString(devicecolumnscursor6.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor6.getInt(devicecolumnscursor6.getColumnIndex("online"));
					devicepush = devicecolumnscursor6.getInt(devicecolumnscursor6.getColumnIndex("push"));
					deviceversioncode = devicecolumnscursor6.getInt(devicecolumnscursor6.getColumnIndex("version_code"));
				}
				break;
			case 9:
				String[] devicecolumns7 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
				Cursor devicecolumnscursor7 = mdatabase.queryData("water_heater_device", devicecolumns7, "mac", devicemac);
				if(devicecolumnscursor7 != null && devicecolumnscursor7.moveToFirst()){
					devicename = devicecolumnscursor7.getString(devicecolumnscursor7.getColumnIndex("name")); 
					deviceproject = devicecolumnscursor7.getInt(devicecolumnscursor7.getColumnIndex("project"));
					deviceplace = devicecolumnscursor7.getInt(devicecolumnscursor7.getColumnIndex("place"));
					deviceip = devicecolumnscursor7.getString(devicecolumnscursor7.getColumnIndex("ip"));
					deviceonline = devicecolumnscursor7.getInt(devicecolumnscursor7.getColumnIndex("online"));
					devicepush = devicecolumnscursor7.getInt(devicecolumnscursor7.getColumnIndex("push"));
					devicerelatedipc = devicecolumnscursor7.getString(devicecolumnscursor7.getColumnIndex("related_ipc"));
					deviceversioncode = devicecolumnscursor7.getInt(devicecolumnscursor7.getColumnIndex("version_code"));
				}
				break;
			case 33:
				// Type 33 splits by project into five sensor tables; other projects load no device
				// row.
				if(deviceproject == 1){
					String[] devicecolumns8 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor8 = mdatabase.queryData("motion_sensor_device", devicecolumns8, "mac", devicemac);
					if(devicecolumnscursor8 != null && devicecolumnscursor8.moveToFirst()){
						devicename = devicecolumnscursor8.getString(devicecolumnscursor8.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor8.getInt(devicecolumnscursor8.getColumnIndex("project"));
						deviceplace = devicecolumnscursor8.getInt(devicecolumnscursor8.getColumnIndex("place"));
						deviceip = devicecolumnscursor8.getString(devicecolumnscursor8.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor8.getInt(devicecolumnscursor8.getColumnIndex("online"));
						devicepush = devicecolumnscursor8.getInt(devicecolumnscursor8.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor8.getString(devicecolumnscursor8.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor8.getInt(devicecolumnscursor8.getColumnIndex("version_code"));
					}
				}
				else if(deviceproject == 2){
					String[] devicecolumns9 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor9 = mdatabase.queryData("door_sensor_device", devicecolumns9, "mac", devicemac);
					if(devicecolumnscursor9 != null && devicecolumnscursor9.moveToFirst()){
						devicename = devicecolumnscursor9.getString(devicecolumnscursor9.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor9.getInt(devicecolumnscursor9.getColumnIndex("project"));
						deviceplace = devicecolumnscursor9.getInt(devicecolumnscursor9.getColumnIndex("place"));
						deviceip = devicecolumnscursor9.getString(devicecolumnscursor9.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor9.getInt(devicecolumnscursor9.getColumnIndex("online"));
						devicepush = devicecolumnscursor9.getInt(devicecolumnscursor9.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor9.getString(devicecolumnscursor9.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor9.getInt(devicecolumnscursor9.getColumnIndex("version_code"));
					}
				}
				else if(deviceproject == 3){
					String[] devicecolumns10 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor10 = mdatabase.queryData("smoke_sensor_device", devicecolumns10, "mac", devicemac);
					if(devicecolumnscursor10 != null && devicecolumnscursor10.moveToFirst()){
						devicename = devicecolumnscursor10.getString(devicecolumnscursor10.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor10.getInt(devicecolumnscursor10.getColumnIndex("project"));
						deviceplace = devicecolumnscursor10.getInt(devicecolumnscursor10.getColumnIndex("place"));
						deviceip = devicecolumnscursor10.getString(devicecolumnscursor10.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor10.getInt(devicecolumnscursor10.getColumnIndex("online"));
						devicepush = devicecolumnscursor10.getInt(devicecolumnscursor10.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor10.getString(devicecolumnscursor10.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor10.getInt(devicecolumnscursor10.getColumnIndex("version_code"));
					}
				}
				else if(deviceproject == 4){
					String[] devicecolumns11 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor11 = mdatabase.queryData("combustible_gas_sensor_device", devicecolumns11, "mac", devicemac);
					if(devicecolumnscursor11 != null && devicecolumnscursor11.moveToFirst()){
						devicename = devicecolumnscursor11.getString(devicecolumnscursor11.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor11.getInt(devicecolumnscursor11.getColumnIndex("project"));
						deviceplace = devicecolumnscursor11.getInt(devicecolumnscursor11.getColumnIndex("place"));
						deviceip = devicecolumnscursor11.getString(devicecolumnscursor11.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor11.getInt(devicecolumnscursor11.getColumnIndex("online"));
						devicepush = devicecolumnscursor11.getInt(devicecolumnscursor11.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor11.getString(devicecolumnscursor11.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor11.getInt(devicecolumnscursor11.getColumnIndex("version_code"));
					}
				}
				else if(deviceproject == 5){
					String[] devicecolumns12 = {"name", "type", "project", "place", "ip", "online", "push", "related_ipc", "rssi", "software_version", "version_code"};
					Cursor devicecolumnscursor12 = mdatabase.queryData("water_sensor_device", devicecolumns12, "mac", devicemac);
					if(devicecolumnscursor12 != null && devicecolumnscursor12.moveToFirst()){
						devicename = devicecolumnscursor12.getString(devicecolumnscursor12.getColumnIndex("name")); 
						deviceproject = devicecolumnscursor12.getInt(devicecolumnscursor12.getColumnIndex("project"));
						deviceplace = devicecolumnscursor12.getInt(devicecolumnscursor12.getColumnIndex("place"));
						deviceip = devicecolumnscursor12.getString(devicecolumnscursor12.getColumnIndex("ip"));
						deviceonline = devicecolumnscursor12.getInt(devicecolumnscursor12.getColumnIndex("online"));
						devicepush = devicecolumnscursor12.getInt(devicecolumnscursor12.getColumnIndex("push"));
						devicerelatedipc = devicecolumnscursor12.getString(devicecolumnscursor12.getColumnIndex("related_ipc"));
						deviceversioncode = devicecolumnscursor12.getInt(devicecolumnscursor12.getColumnIndex("version_code"));
					}
				}
				break;
		}
		
		// Lists are replaced, not cleared, so each reload starts empty and keeps the name and type
		// lists parallel.
		placenamelist = new ArrayList<String>();
		placetypelist = new ArrayList<Integer>();		
		String[] placecolumns = {"place_name", "place_type"};
		Cursor placecolumnscur = mdatabase.queryData("place_type", placecolumns);
		if(placecolumnscur != null && placecolumnscur.moveToFirst()){
			// Walks every row by position, adding name and type together so index i matches in
			// both lists.
			for(int i = 0; i < placecolumnscur.getCount(); i++){
				placecolumnscur.moveToPosition(i);
				String name = placecolumnscur.getString(placecolumnscur.getColumnIndex("place_name"));
				int type = placecolumnscur.getInt(placecolumnscur.getColumnIndex("place_type"));
				placenamelist.add(name);
				placetypelist.add(type);
			}
		}
		
		ipcnamelist = new ArrayList<String>();
		ipcmaclist = new ArrayList<String>();
		// The placeholder at index 0 with an empty mac is what the ipc spinner saves when the user
		// picks "not associated".
		ipcnamelist.add(getResources().getString(R.string.device_basic_setting_uncorrelated_ipc_txt));
		ipcmaclist.add("");
		String[] ipccolumns = {"name", "mac"};
		Cursor ipccolumnscur = mdatabase.queryData("ipcamera_control_device", ipccolumns);
		if(ipccolumnscur != null && ipccolumnscur.moveToFirst()){
			for(int i = 0; i < ipccolumnscur.getCount(); i++){
				ipccolumnscur.moveToPosition(i);
				String name = ipccolumnscur.getString(ipccolumnscur.getColumnIndex("name"));
				String mac = ipccolumnscur.getString(ipccolumnscur.getColumnIndex("mac"));
				// A camera is listed if it is the one already associated with this device or if
				// queryUnionAllDeviceForIPC returns false for its mac. Example: camera A is this
				// device's current one and camera B returns true, so the list is [none, A].
				if(devicerelatedipc.equals(mac) || !mdatabase.queryUnionAllDeviceForIPC(mac)){
					ipcnamelist.add(name);
					ipcmaclist.add(mac);
				}
				
			}
		}
		
		// Closed once after all three queries, since each query above relies on the database
		// opened at the top.
		mdatabase.close();
	}
	
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	/**
	 * Needs the bound service, so it runs from onServiceConnected; the type, project and mac
	 * passed are the values loaded at that moment.
	 */
	private void initSendControlCommand(){
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, basicbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initTCPService(){
		Intent bindintent = new Intent(this, TCPBindService.class);
		bindService(bindintent, basicbindserviceconn, BIND_AUTO_CREATE);
	}
	
	/**
	 * Listens for two actions only, and RECEIVER_NOT_EXPORTED limits delivery to broadcasts from
	 * this app.
	 */
	private void initBroadcastReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_upgrade_status");
		filter.addAction("udp_monitor_receive_report_information");
		registerReceiver(monitorReceiveBroadcastReceiver, filter, RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * Returns false and shows an OK dialog when the name field is empty; a name of only spaces
	 * counts as filled.
	 */
	private boolean checkDeviceName(){
		boolean flag = true;
		CustomDialog namedialog = new CustomDialog(this);
		namedialog.setTitle(R.string.custom_dialog_warn_title_text);
		if(nameedit.getText().toString().equals("")){
			namedialog.setMessage(R.string.device_basic_setting_dialog_device_name_is_empty);
			flag = false;
		}
		if(flag == false){
			namedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			namedialog.setCanceledOnTouchOutside(false);
			namedialog.show();
		}
		return flag;
	}
	
	/**
	 * The edited name is read at save time, while place, push and associated camera are whatever
	 * the spinner listeners last stored.
	 */
	private void startUpdateDeviceData(){
		devicename = nameedit.getText().toString();
		HTTPUpdateDeviceData httpupdatedevicedata = new HTTPUpdateDeviceData(this);
		httpupdatedevicedata.setHTTPUpdateDeviceDataListener(updatedevicedatalistener);
		httpupdatedevicedata.startHTTPUpdateDeviceData(devicemac, devicename, devicetype, deviceproject, deviceplace, devicepush, devicerelatedipc);
	}
	
	/**
	 * 	广播接受者，获取广播消息并处理
	 * 		udp_monitor_receive_upgrade_status：接收到升级状态
	 * 		udp_monitor_receive_report_information：接收到设备上报固件版本
	 */
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new  BroadcastReceiver(){
		// Upgrade status is processed only when the reported mac bytes equal this device's mac,
		// the command is 0x2160 and the data length is positive. A report-information broadcast
		// reloads the device row and refreshes the new-firmware label.
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction() != null){
				if(intent.getAction().equals("udp_monitor_receive_upgrade_status")){
					MainDefine.DEBUG_PRINTLN("-->In DeviceBasicSettingActivity receive Broadcast.");
					String receivedeviceip = intent.getStringExtra("udp_monitor_receive_ip");
					byte[] receivedevicetype = intent.getByteArrayExtra("udp_monitor_receive_device_type");
					byte[] receivedevicemac = intent.getByteArrayExtra("udp_monitor_receive_device_mac");
					int receivecommand = intent.getIntExtra("udp_monitor_receive_device_command", 0);
					int receivedata = intent.getIntExtra("udp_monitor_receive_device_data_length", 0);
					byte[] receiveresult = intent.getByteArrayExtra("udp_monitor_receive_device_data");
					// The stored mac string is turned into bytes so it can be compared with the
					// byte array sent in the broadcast.
					byte[] basicMacByte = DataManager.stringMacToByte(devicemac);
			    	if(DataManager.compareByteArray(basicMacByte, receivedevicemac) == true && receivecommand == 0x2160 && receivedata > 0){
			    		MainDefine.DEBUG_PRINTLN("-->Firmware upgrade handler.");
			    		firmwareUpgradeStatusChange(receiveresult);
			    		return ;
			    	}
				}
				else if(intent.getAction().equals("udp_monitor_receive_report_information")){
					MainDefine.DEBUG_PRINTLN("-->in BroadcastReceiver report firmware version.");
					// Reloads the row because the report may have stored a new version_code, which
					// changes the checkFirmwareVersion result.
					getLocalDatabase();
					if(checkFirmwareVersion()) basicnewlabel.setVisibility(View.VISIBLE);
					else basicnewlabel.setVisibility(View.GONE);
				}
			}
		}
	};
	/**
	 *  处理上传设备升级状态（udp命令升级的）
	 * @param recvdata
	 */
	private void firmwareUpgradeStatusChange(byte[] recvdata){
		// Branches on the first status byte: 0x00 shows the failure dialog, 0x01 shows the wait
		// dialog, 0x02 only logs, 0x03 shows the disconnect dialog and 0x04 shows success. Empty
		// or null data is ignored.
		if(recvdata == null || recvdata.length < 1) return;
		if(recvdata[0] == 0x00){
			MainDefine.DEBUG_PRINTLN("--->Firmware upgrade show failed dialog.");
			// The wait dialog is dismissed first so only the result dialog remains.
			if(upgradewaitdialog != null) upgradewaitdialog.dismiss();
			CustomDialog upgradedialog = new CustomDialog(this);
			upgradedialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			upgradedialog.setMessage(R.string.device_advanced_upgrade_dialog_failed_message);
			upgradedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			upgradedialog.setCanceledOnTouchOutside(false);
			upgradedialog.show();
		}
		else if(recvdata[0] == 0x01){
			MainDefine.DEBUG_PRINTLN("--->Firmware upgrade show start dialog.");
			upgradeflag = true;
			// Null unless the user confirmed an upgrade from this screen, so a start status for an
			// upgrade begun elsewhere shows nothing but still sets upgradeflag.
			if(upgradewaitdialog != null){
				upgradewaitdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
				upgradewaitdialog.setWaitProgressBar();
				upgradewaitdialog.setMessage(R.string.device_advanced_upgrade_dialog_waiting_message);
				upgradewaitdialog.setCanceledOnTouchOutside(false);
				upgradewaitdialog.show();
			}
		}
		else if(recvdata[0] == 0x02){
			MainDefine.DEBUG_PRINTLN("--->Firmware upgrade show upgrading dialog.");
		}
		else if(recvdata[0] == 0x03){
			MainDefine.DEBUG_PRINTLN("--->Firmware upgrade show disconnect dialog.");
			if(upgradewaitdialog != null) upgradewaitdialog.dismiss();
			CustomDialog upgradedisconnectdialog = new CustomDialog(this);
			upgradedisconnectdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			upgradedisconnectdialog.setMessage(R.string.device_advanced_upgrade_dialog_disconnect_message);
			upgradedisconnectdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			upgradedisconnectdialog.setCanceledOnTouchOutside(false);
			upgradedisconnectdialog.show();
		}
		else if(recvdata[0] == 0x04){
			MainDefine.DEBUG_PRINTLN("--->Firmware upgrade show success dialog.");
			// Without an earlier 0x01 status this branch does nothing, so repeated success reports
			// produce one dialog.
			if(upgradeflag){
				upgradeflag = false;
				if(upgradewaitdialog != null) upgradewaitdialog.dismiss();
				CustomDialog upgradesuccessdialog = new CustomDialog(this);
				upgradesuccessdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
				upgradesuccessdialog.setMessage(R.string.device_advanced_upgrade_dialog_success_message);
				upgradesuccessdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
				upgradesuccessdialog.setCanceledOnTouchOutside(false);
				upgradesuccessdialog.show();
				MainDefine.DEBUG_PRINTLN("--->before get firmware version.");
				// After success, command 1031 and command 262 (carrying the stored server domain)
				// are sent so the device reports its new version; the answer arrives through the
				// TCP listener or the report broadcast.
				sendcommand.startSendControlCommand(1031, DEVICE_CONTROL_RESEND_TIMES);
				sendcommand.startSendControlCommandDomain(262, sysManager.getSharedCurrentServerDomain(), DEVICE_CONTROL_RESEND_TIMES);
			}
		}
	}
	
	/**
	 * 	检测服务器上同一型号设备的最新固件版本是否高于设备当前版本
	 * @return	boolean
	 */
	private boolean checkFirmwareVersion(){
		// Maps type and project to a column name in device_version_table, reads that column from
		// the current account's row and returns true only when it is higher than
		// deviceversioncode. Unmapped combinations return false at once. Example: stored 12 and
		// device 10 gives true; 10 and 10 gives false.
		String devicemodelname = null;
		boolean returnflag = false;
		mdatabase.open();
		if(devicetype == 1 && deviceproject == 1) devicemodelname = "yet6950_version";
		else if(devicetype == 1 && deviceproject == 5) devicemodelname = "yet6955_version"; 
		else if(devicetype == 1 && deviceproject == 6) devicemodelname = "yet6956_version";
		else if(devicetype == 1 && deviceproject == 7) devicemodelname = "yet6956_2_version";
		else if(devicetype == 1 && deviceproject == 8) devicemodelname = "yet6955_2_version";
		else if(devicetype == 1 && deviceproject == 9) devicemodelname = "yet6956_3_version";
		else if(devicetype == 1 && deviceproject == 10) devicemodelname = "yet6956_3_s12_version";
		else if(devicetype == 1 && deviceproject == 11) devicemodelname = "yet6956_4_version";
		else if(devicetype == 2 && deviceproject == 12) devicemodelname = "yet6956_Intelligent_VOICE";
		else if(devicetype == 2 && deviceproject == 13) devicemodelname = "yet6956_1";
		else if(devicetype == 1 && deviceproject == 15) devicemodelname = "yet6956_6_0";
		else if(devicetype == 2 && deviceproject == 1) devicemodelname = "yet866_version";
		else if(devicetype == 2 && deviceproject == 7) devicemodelname = "yet866_3_version";
		else if(devicetype == 2 && deviceproject == 4) devicemodelname = "yet868_version";
		else if(devicetype == 2 && deviceproject == 5) devicemodelname = "yet845_version";
		else if(devicetype == 2 && deviceproject == 6) devicemodelname = "yet863_version";
		else if(devicetype == 2 && deviceproject == 8) devicemodelname = "yet6006_version";
		else if(devicetype == 6 && deviceproject == 1) devicemodelname = "yet6002_version";
		else if(devicetype == 6 && deviceproject == 2) devicemodelname = "yet6003_version";
		else if(devicetype == 6 && deviceproject == 3) devicemodelname = "yet6004_version";
		else if(devicetype == 6 && deviceproject == 4) devicemodelname = "yet6005_version";
		else if(devicetype == 7 && deviceproject == 3) devicemodelname = "yet401_version";
		else if(devicetype == 7 && deviceproject == 2) devicemodelname = "yet402_version";
		else if(devicetype == 7 && deviceproject == 4) devicemodelname = "yet402t_version";
		else if(devicetype == 7 && deviceproject == 5) devicemodelname = "yetsc403_version";
		else if(devicetype == 7 && deviceproject == 6) devicemodelname = "yet402jy_version";
		else if(devicetype == 7 && deviceproject == 11) devicemodelname = "yet402yj_version";
		else if(devicetype == 7 && deviceproject == 1) devicemodelname = "yet404_version";
		else if(devicetype == 7 && deviceproject == 7) devicemodelname = "yet404_2_version";
		else if(devicetype == 7 && deviceproject == 8) devicemodelname = "yet404_3_version";
		else if(devicetype == 7 && deviceproject == 10) devicemodelname = "yet404_3_s36_version";
		else if(devicetype == 7 && (deviceproject == 9||deviceproject==12||deviceproject ==13||deviceproject==14)) devicemodelname = "yet402_3_version";
		else if(devicetype == 3 && deviceproject == 1) devicemodelname = "yet846_version";
		else if(devicetype == 3 && deviceproject == 2) devicemodelname = "yet847_version";
		else if(devicetype == 4 && deviceproject == 1) devicemodelname = "yet848_version";
		else if(devicetype == 4 && deviceproject == 2) devicemodelname = "yet858_version";
		else if(devicetype == 33 && deviceproject == 1) devicemodelname = "yet6200_version";
		else if(devicetype == 33 && deviceproject == 2) devicemodelname = "yet6201_version";
		else if(devicetype == 33 && deviceproject == 3) devicemodelname = "yet6202_version";
		else if(devicetype == 33 && deviceproject == 4) devicemodelname = "yet6203_version";
		else if(devicetype == 33 && deviceproject == 5) devicemodelname = "yet6204_version";
		else if(devicetype == 5 && deviceproject == 1) devicemodelname = "yet6131_version";
		else {
			// The database opened above is closed on this early return as well.
			mdatabase.close();
			return returnflag;
		}
		// Selects the row whose user_account matches the current account stored by SystemManager;
		// if no row is found the result stays false.
		Cursor firmwarecursor = mdatabase.queryData("device_version_table", devicemodelname, "user_account", sysManager.getSharedCurrentAccount());
		if(firmwarecursor != null && firmwarecursor.moveToFirst()){
			int firmwareversion = firmwarecursor.getInt(firmwarecursor.getColumnIndex(devicemodelname));
			if(firmwareversion > deviceversioncode) returnflag = true;
		}
		mdatabase.close();
		return returnflag;
	}
	
	/**
	 * Returns the index of the last mac equal to deviceid, or 0, the "not associated" entry, when
	 * none matches, including when deviceid is empty.
	 */
	private int ipcSelection(String deviceid){
		int position = 0;
		for(int i = 0; i < ipcmaclist.size(); i++){
			String ipcmac = ipcmaclist.get(i);
			if(ipcmac.equals(deviceid)){
				position = i;
			}
		}
		return position;
	}
	
	/**
	 * 	设备位置类型选择
	 */
	private AdapterView.OnItemSelectedListener placespinneritemlistener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			MainDefine.DEBUG_PRINTLN("->place type = " + placetypelist.get(position));
			deviceplace = placetypelist.get(position);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	/**
	 * Stores the chosen position's push value, which is 0 or 1.
	 */
	private AdapterView.OnItemSelectedListener pushspinneritemlistener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
			MainDefine.DEBUG_PRINTLN("->push type = " + pushtypelist.get(position));
			devicepush = pushtypelist.get(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * Stores the chosen camera's mac; position 0 stores the empty string, meaning no association.
	 */
	private AdapterView.OnItemSelectedListener correlatedipcspinneritemlistener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
			MainDefine.DEBUG_PRINTLN("->ipc name = " + ipcnamelist.get(position));
			devicerelatedipc = ipcmaclist.get(position);
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	/**
	 * 	更新设备数据库监听器
	 */
	private HTTPUpdateDeviceDataListener updatedevicedatalistener = new HTTPUpdateDeviceDataListener(){
		@Override
		public void onHttpUpdateDeviceDataSuccess() {
			DeviceBasicSettingActivity.this.finish();
		}
		@Override
		public void onHttpUpdateDeviceDataFailed() {
			
		}	
	};
	
	/**
	 * 	基本设置界面向设备发送指令监听器，获取响应结果
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener(){
		@Override
		public void SendCommandSuccess(UDPPackageParse rcvudppackage) {
			if(rcvudppackage != null && rcvudppackage.getCommand() == 260){ //恢复默认指令
				HTTPRestoreDefault httprd = new HTTPRestoreDefault(DeviceBasicSettingActivity.this);
				httprd.setHTTPRestoreDefaultListener(restoredefaultlistener);
				httprd.startHTTPRestoreDefault(devicemac, devicetype, deviceproject);
			}
		}

		@Override
		public void SendCommandTimeout() {
			
		}

		@Override
		public void SendRemoteCommand() {
			
		}
	};
	
	/**
	 * A command 6 package marks receipt and refreshes device data over HTTP. When its data is
	 * longer than one byte and the embedded UDP command is 8967, the firmware version is written
	 * to the database. The new-firmware label is refreshed only if that write reports success.
	 */
	private TCPServiceListener tcpserverlistener = new TCPServiceListener(){
		@Override
		public void TCPReceiveData(TCPPackageParse rcvtcppackage) {
			if(rcvtcppackage.getCommand() == 6){
				receiveflag = true;
				HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceBasicSettingActivity.this, devicemac);
				httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
				httpgetdevicedata.startHTTPGetDeviceData();
				if(rcvtcppackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH && rcvtcppackage.getUDPPackageData().getCommand() == 8967){
					boolean updatedevicename = rcvdatamanager.updateFirmwareVersionToDatabase(null, rcvtcppackage.getUDPPackageData());
					if(updatedevicename){
						getLocalDatabase();
						if(checkFirmwareVersion()) basicnewlabel.setVisibility(View.VISIBLE);
						else basicnewlabel.setVisibility(View.GONE);
					}
				}
			}
		}
		@Override
		public void TCPReceiveTimeout() {
			
		}
	};
	
	/**
	 * After device data is fetched, a type 1 project 1 device also fetches linkage data, and the
	 * listed type 1 projects fetch remote-controller data; other devices stop here.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener(){
		@Override
		public void onHttpGetDeviceDataSuccess() {
			if(devicetype == 1 && deviceproject == 1){
				HTTPGetDeviceLinkage httpgetdevicelinkage = new HTTPGetDeviceLinkage(DeviceBasicSettingActivity.this);
				httpgetdevicelinkage.startHTTPGetDeviceLinkage();
			}
			else if(devicetype == 1 && (deviceproject == 5|| deviceproject == 6|| deviceproject == 8|| deviceproject == 12|| deviceproject == 13|| deviceproject==15||deviceproject==7||deviceproject==8||deviceproject==9||deviceproject==10||deviceproject==11||deviceproject==17)){
				HTTPGetRemoteController httpgetremotectrl = new HTTPGetRemoteController(DeviceBasicSettingActivity.this);
				httpgetremotectrl.startHTTPGetRemoteController(devicemac);
			}
		}
		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
	};
	
	/**
	 * 	恢复默认设置监听器
	 */
	private HTTPRestoreDefaultListener restoredefaultlistener = new HTTPRestoreDefaultListener(){
		@Override
		public void onHttpRestoreDefaultSuccess() {
			HTTPGetDeviceData httpgetdevicedata = new HTTPGetDeviceData(DeviceBasicSettingActivity.this, devicemac);
			httpgetdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
			httpgetdevicedata.startHTTPGetDeviceData();
		}
		@Override
		public void onHttpRestoreDefaultFailed() {
			
		}
	};
	
	
	/**
	 * Casts the binder to the service's own binder class, attaches the TCP listener and creates
	 * the command sender; from here on the upgrade and restore commands can be sent.
	 */
	private ServiceConnection basicbindserviceconn = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService basicbinderservice = (TCPBindService.TCPBinderService)service;
			basicbindservice = basicbinderservice.getService();
			basicbindservice.setTCPServiceListener(tcpserverlistener);
			initSendControlCommand();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
	};
	
	/**
	 * Builds the time request from the phone's clock and sends it as type 1007 on the open
	 * channel; the camera answers with type 1008, handled in handler. If serialization fails the
	 * failure toast shows at once, but the timeout is still pending.
	 */
	private void sendToSysTime(){
		_TLV_V_TIMESYNREQ timereq = new _TLV_V_TIMESYNREQ();
		byte[] reqContent = null;
		
		getContentResolver();
	    boolean isTwelve = DateFormat.is24HourFormat(this.getApplicationContext());
	    // istwelve becomes 0 when the system uses 24-hour format and 1 otherwise.
	    if(isTwelve){
	    	timereq.istwelve = 0;
	    }
	    else{
	    	timereq.istwelve = 1;
	    }
	    
	    Calendar mCalendar = Calendar.getInstance(Locale.getDefault());
	    // ZONE_OFFSET is in milliseconds, so for example UTC+8 gives 28800000 / 1000 = 28800
	    // seconds.
	    timereq.zone = mCalendar.get(Calendar.ZONE_OFFSET) / 1000;
	    
	    TimeZone tz = TimeZone.getDefault();
	    // dst is set only while daylight time is in effect, for example a one-hour saving gives
	    // 3600; otherwise the field keeps its default.
	    if (tz.inDaylightTime(new Date(System.currentTimeMillis())))
	    	timereq.dst = tz.getDSTSavings() / 1000;
	    
	    // Seconds and milliseconds since the epoch, for example 1700000123456 ms gives sec
	    // 1700000123 and usec 456, a value from 0 to 999.
	    timereq.sec = Integer.parseInt(System.currentTimeMillis() / 1000 + "");
	    timereq.usec = Integer.parseInt(System.currentTimeMillis() % 1000 + "");
		
		try {
			reqContent = timereq.serialize();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		if (reqContent != null) {
			// Uses settingChannel, which connectTo created before authorization led here.
			settingChannel.sendData(1007,reqContent);				
		} else {
			Toast.makeText(DeviceBasicSettingActivity.this, getResources().getString(R.string.device_ipcamera_time_synchronization_failed), Toast.LENGTH_SHORT).show();
		}
	}
	
}
