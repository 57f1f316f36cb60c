/*
 * Lists the devices whose firmware can be upgraded, lets the user start an upgrade on one of them,
 * and follows the upgrade from status broadcasts. onCreate binds the TCP service and registers the
 * broadcast receiver, and onDestroy undoes both. A row click copies that device's type, project,
 * MAC and IP into fields and, once the user confirms, sends command 259 through the bound service.
 * The receiver matches later upgrade-status packets against the stored MAC and hands their first
 * data byte to firmwareUpgradeStatusChange, which drives the wait dialog and the result dialogs.
 * Report-information broadcasts rebuild the list.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydeno.safemate.Adapter.FirmwareUpdateListAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.FirmwareUpdateListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;

import java.util.ArrayList;
import java.util.HashMap;

public class PersonalFirmwareUpgradeActivity extends BaseUI implements View.OnClickListener{

	//数据表函数
	private Database mdatabase;

	private SystemManager sysManager;

	private ImageButton backbtn;

	private RelativeLayout messagelayout;
	private ListView devicelistview;

	//设备列表
	private ArrayList<HashMap<String, Object>> devicedata;
	//设备列表适配器
	private FirmwareUpdateListAdapter adapter;
	//设备列表创建函数
	private BuildDeviceList builddata;

	//设备固件升级标志
	private boolean upgradeflag = false;
	//TCPService服务函数
	private TCPBindService firmwarebindservice = null;
	//升级设备信息
	private int upgradedevicetype;
	private int upgradedeviceproject;
	/**
	 * Each incoming upgrade-status broadcast is compared against this MAC to decide whether it
	 * belongs to the device being upgraded.
	 */
	private String upgradedevicemac;
	private String upgradedeviceip;
	//设备升级过程中等待框
	private CustomDialog upgradewaitdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_firmware_upgrade);
		//初始化数据表
		initDatabase();
		//初始化系统管理
		initSystemManager();
		//初始化视图
		initView();
		//初始化TCP服务
		initTCPService();
		//初始化广播
		initBroadcastReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//解绑TCP服务
		unbindService(firmwarebindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.personal_firmware_upgrade_back_btn:
				finish();
				break;
			default:
				break;
		}
	}

	//初始化视图
	private void initView(){
		backbtn = (ImageButton) findViewById(R.id.personal_firmware_upgrade_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}

		messagelayout = (RelativeLayout) findViewById(R.id.personal_firmware_upgrade_message_layout);

		devicelistview = (ListView) findViewById(R.id.personal_firmware_upgrade_list);
		//刷新设备列表
		refreshListView();
	}

	//初始化数据表
	private void initDatabase(){
		mdatabase = new Database(this);
	}

	//初始化系统管理
	private void initSystemManager(){
		sysManager = new SystemManager(this);
	}

	//初始化TCPService连接器
	private void initTCPService(){
		//绑定tcp服务
		Intent server = new Intent(this, TCPBindService.class);
		// BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later,
		// asynchronously, in firmwarebindserviceconn.
		bindService(server, firmwarebindserviceconn, BIND_AUTO_CREATE);
	}

	//初始化广播
	private void initBroadcastReceiver(){
		IntentFilter monitorReceiveFilter = new IntentFilter();
		monitorReceiveFilter.addAction("udp_monitor_receive_upgrade_status");
		monitorReceiveFilter.addAction("udp_monitor_receive_report_information");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
		registerReceiver(monitorReceiveBroadcastReceiver, monitorReceiveFilter,  Context.RECEIVER_NOT_EXPORTED);
	}

	//刷新设备列表 数据
	private void refreshListView(){

		//获取需要升级固件设备列表
		builddata = new BuildDeviceList(this);
		// A new BuildDeviceList is built on every refresh and devicedata is replaced. Click
		// positions therefore index into whichever list was built most recently.
		devicedata = builddata.getFirmwareUpdateDeviceList();

		// The message layout is only ever hidden here; nothing in this screen makes it visible
		// again.
		if(builddata.getFirmwareUpdate()){
			messagelayout.setVisibility(View.GONE);
		}

		// An empty list clears the adapter, so the list view shows no rows.
		if(devicedata.size() > 0){
			adapter = new FirmwareUpdateListAdapter(this, devicedata);
			adapter.setFirmwareUpdateListener(firmwareupdatelistener);
			devicelistview.setAdapter(adapter);
		}else{
			devicelistview.setAdapter(null);
		}
	}

	//点击固件升级函数
	private FirmwareUpdateListener firmwareupdatelistener = new FirmwareUpdateListener() {
		@Override
		public void OnFirmwareUpgradeClickListener(int position) {

			//更新升级设备信息
			upgradedevicetype = (Integer) devicedata.get(position).get("type");
			upgradedeviceproject = (Integer) devicedata.get(position).get("project");
			upgradedevicemac = (String) devicedata.get(position).get("mac");
			upgradedeviceip = (String) devicedata.get(position).get("ip");
			int onlinestatus = (Integer) devicedata.get(position).get("online");

			//判断设备是否在线
			CustomDialog dialog = new CustomDialog(PersonalFirmwareUpgradeActivity.this);
			dialog.setTitle(R.string.custom_dialog_warn_title_text);

			// Only online status 1 or 3 offers the upgrade. Any other value shows the remote
			// message with a single OK button, and no command is sent.
			if(onlinestatus == 1 || onlinestatus == 3){
				dialog.setMessage(R.string.device_advanced_upgrade_dialog_message);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						//关闭提示框
						dialog.dismiss();

						//创建固件升级等待框
						upgradewaitdialog = new CustomDialog(PersonalFirmwareUpgradeActivity.this);

						//发送固件升级的客户端请求
						if(firmwarebindservice != null) {
							SendControlCommand send = new SendControlCommand(PersonalFirmwareUpgradeActivity.this,
									upgradedevicetype, upgradedeviceproject, upgradedevicemac, firmwarebindservice);
							// Progress is not reported through tcpserverlistener, whose callbacks
							// are empty. It arrives through the upgrade-status broadcasts handled
							// in monitorReceiveBroadcastReceiver.
							send.startSendControlCommand(259, 3);
						}
					}
				});

				dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
			}else {
				dialog.setMessage(R.string.device_advanced_upgrade_remote_dialog_message);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
			}

			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	};

	//tcp服务连接
	private ServiceConnection firmwarebindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService tcppersonalbinder = (TCPBindService.TCPBinderService) service;

			firmwarebindservice = tcppersonalbinder.getService();
			// The listener attached here has empty callbacks, so TCP data and timeouts are dropped
			// on this screen.
			firmwarebindservice.setTCPServiceListener(tcpserverlistener);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};

	//tcp服务连接回调
	private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
		}
		@Override
		public void TCPReceiveTimeout() {
		}
	};

	//监控功能 - 广播UDP数据监听
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			//没有动作则忽略
			if(intent.getAction() == null){
				return;
			}

			if(intent.getAction().equals("udp_monitor_receive_upgrade_status")){
				MainDefine.DEBUG_PRINTLN("-->In DeviceBasicSettingActivity receive Broadcast.");

				//获取动态获取设备接收的指令、数据
				String recvip = intent.getStringExtra("udp_monitor_receive_ip");
				byte[] devicetype = intent.getByteArrayExtra("udp_monitor_receive_device_type");
				byte[] devicemac = intent.getByteArrayExtra("udp_monitor_receive_device_mac");
				int devicecmd = intent.getIntExtra("udp_monitor_receive_device_command", 0);
				int datalength = intent.getIntExtra("udp_monitor_receive_device_data_length", 0);
				// This local devicedata shadows the field of the same name. Inside this method it
				// is the byte payload, not the device list.
				byte[] devicedata = intent.getByteArrayExtra("udp_monitor_receive_device_data");

				//判断is mac address equal, and the request packet is upgrade status packet or not
				if(DataManager.compareByteArray(DataManager.stringMacToByte(upgradedevicemac), devicemac) && devicecmd == 8544 && datalength > 0){
					//处理 升级回调
					MainDefine.DEBUG_PRINTLN("-->Firmware upgrade handler.");
					firmwareUpgradeStatusChange(devicedata);
				}
			}else if(intent.getAction().equals("udp_monitor_receive_report_information")){
				MainDefine.DEBUG_PRINTLN("-->in BroadcastReceiver report firmware version.");
				//刷新列表
				refreshListView();
			}
		}
	};

	//处理设备固件升级状态
	private void firmwareUpgradeStatusChange(byte[] data){
		// Only the first byte is read. Values 0 through 4 each have a branch, and any other value
		// falls through and does nothing.
		if(data[0] == 0){
			//升级失败，提示用户
			if(upgradewaitdialog != null){
				upgradewaitdialog.dismiss();
			}

			CustomDialog dialog = new CustomDialog(PersonalFirmwareUpgradeActivity.this);
			dialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			dialog.setMessage(R.string.device_advanced_upgrade_dialog_failed_message);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					//关闭提示框
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}else if(data[0] == 1){
			//开始固件升级，并进入升级过程中的界面
			//更改标志
			upgradeflag = true;

			//升级过程中的等待框
			if(upgradewaitdialog != null){
				upgradewaitdialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
				upgradewaitdialog.setWaitProgressBar();
				upgradewaitdialog.setMessage(R.string.device_advanced_upgrade_dialog_waiting_message);
				upgradewaitdialog.setCanceledOnTouchOutside(false);
				upgradewaitdialog.show();
			}

		}else if(data[0] == 2){
			//固件升级中，不做处理

		}else if(data[0] == 4){
			//升级成功
			//判断标志
			if(upgradeflag){
				//更改标志
				upgradeflag = false;

				//关闭升级等待框
				if(upgradewaitdialog != null){
					upgradewaitdialog.dismiss();
				}

				//弹出升级成功提示框
				CustomDialog dialog = new CustomDialog(PersonalFirmwareUpgradeActivity.this);
				dialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
				dialog.setMessage(R.string.device_advanced_upgrade_dialog_success_message);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
					@Override
					public void onClick(CustomDialog dialog) {
						//关闭提示框
						dialog.dismiss();
					}
				});

				dialog.setCanceledOnTouchOutside(false);
				dialog.show();

				//发送控制命令 和服务器域名信息
				if(firmwarebindservice != null) {
					SendControlCommand send = new SendControlCommand(this,
							upgradedevicetype, upgradedeviceproject, upgradedevicemac, firmwarebindservice);
					// After success, command 1031 is sent to the same device, and then command 262
					// carrying the server domain stored by SystemManager. Both pass 3 as the last
					// argument.
					send.startSendControlCommand(1031, 3);
					send.startSendControlCommandDomain(262, sysManager.getSharedCurrentServerDomain(), 3);
				}

			}

		}else if(data[0] == 3){
			//连接断开，设备无法升级，提示用户
			if(upgradewaitdialog != null){
				upgradewaitdialog.dismiss();
			}

			CustomDialog dialog = new CustomDialog(PersonalFirmwareUpgradeActivity.this);
			dialog.setTitle(R.string.device_advanced_upgrade_dialog_title);
			dialog.setMessage(R.string.device_advanced_upgrade_dialog_disconnect_message);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					//关闭提示框
					dialog.dismiss();
				}
			});

			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

}
