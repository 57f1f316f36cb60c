/*
 * Edits one key of a remote controller stored for a device: at creation it reads the device row,
 * the remote and all of its keys from the local database, then lets the user rename the key, pick
 * an icon and, for project 12, bind a voice entry. The user can then open the learning screen,
 * save, or delete the key. Saving runs as a chain: upload the remote, then upload every key with
 * one HTTP request each, counting successes in updatekeynumber. When the count equals the key list
 * size, everything is written back to the database and the screen closes with result 9. Device
 * commands go through a SendControlCommand that only exists once the TCP service is bound.
 * Deletion can instead be sent as 20-byte BLE writes.
 */
package com.cydeno.safemate.UI;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteRemoteControllerKey;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;
import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DEVICE_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * Implements View.OnClickListener so that the single onClick switch handles every button that
 * initView registers with this activity.
 */
public class RemoteControllerKeySettingActivity extends BaseUI implements View.OnClickListener
{

	private static final String TAG = "RemoteControllerKeySett";
	private ImageButton backbtn;
	private EditText keynameedit;
	private ImageButton deletekeybtn;
	private ImageButton keyimagebtn;
	private Button keysavebtn;
	private Button keylearnbtn;
	private RelativeLayout imagegridlayout;
	private GridView imagegridview;
	/**
	 * Toggled by the icon button; initView and onClick both map it to VISIBLE or GONE on the grid
	 * layout.
	 */
	private boolean isshowgrid=false; //是否显示按键图标GridView
	/**
	 * Set in getIntentExtra: false only when the intent's rf_converter_enter_mode is 3, which
	 * means an existing key is being edited.
	 */
	private boolean addnewremotekey=true;   //是否是新按键
	/**
	 * Map key under which each icon resource id is stored for the SimpleAdapter in
	 * refreshKeyImageGridView.
	 */
	private static final String REMOTE_CONTROLLER_KEY_IMAGE = "remote_controller_key_image";
	
	private int  remoteorder;  //遥控器序碼
	private int 	remotekeyorder; //按鍵序碼
	private String devicemac;  //按鍵所屬設備Mac
	//按鍵的最新資訊
	private RemoteControllerKey remotecontrollerkey;
	//按鍵所屬遙控器對應的新資訊
	private RemoteController remotecontroller;
	//按鍵所屬的設備類型
	private int devicetype;
	//從上一頁傳入的設備項目
	private int s_deviceproject;
	/**
	 * Filled from the matching rf_converter_device row by getLocalDatabase; these fields keep
	 * their defaults (null or 0) when no row matches devicemac.
	 */
	private String devicename;
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	private int devicestatus;
	private int devicerssi;
	/**
	 * Opened and closed around each query or write, so no connection stays open between steps.
	 */
	private Database mdatabase;
	
	//控制發送指令的類
	private SendControlCommand sendcommand;
	//綁定的TCP服務
	private TCPBindService remotebindservice;
	//更新按鍵過程的等待框
	private CustomDialog waitingdialog;
	//更新遙控按鍵的次數，如果一個遙控器的n個按鍵全部更新成功後就存入數據庫並退出
	private int updatekeynumber=0;
	/**
	 * Holds the key value byte that becomes byte 10 of the voice command built by both Sendcommand
	 * overloads.
	 */
	private byte initialValue=0;
	/**
	 * Read from the intent's device_connect_mode extra; it is forwarded to the learning screen
	 * and, together with the project, chooses the BLE path when a key is deleted.
	 */
	private boolean isBle;
	private String deviceBleMac;
	/**
	 * Seeded in onCreate from the client's current status, then kept up to date by
	 * bleConnectStatusListener while the screen is resumed.
	 */
	private boolean isBleConnected;


	/**
	 * Assigned only when s_deviceproject is 12, so any use outside that case meets null.
	 */
	private NiceSpinner v_button;
	private TextView tv_voice;
	/**
	 * Sized in initDatabase to the length of the voice_type string array; spinner index i selects
	 * the code at setvoicevue[i].
	 */
	byte[] setvoicevue;
	/**
	 * A value of -1 means no voice change is pending; TCPReceiveData only uploads the key when
	 * this is not -1.
	 */
	byte isvoice=-1;

	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The order matters: the intent extras supply the mac and orders that the database queries
		// filter on, and initView reads the key, the remote and setvoicevue that those queries
		// produce.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_controller_key_setting);
		getIntentExtra();
		initDatabase();
		initView();
		initTCPService();

		// Uses the BLE mac from the intent, so getIntentExtra must have run first.
		isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == STATUS_DEVICE_CONNECTED;
	}
	/**
	 * Writes fixed codes into the first 21 slots; the spinner's selected index later reads the
	 * code at the same position.
	 */
	private void initVoiceVue(){
		setvoicevue[0]=1;
		setvoicevue[1]=2;
		setvoicevue[2]=(byte)0x65;
		setvoicevue[3]=3;
		setvoicevue[4]=4;
		setvoicevue[5]=(byte)0x66;
		setvoicevue[6]=5;
		setvoicevue[7]=6;
		setvoicevue[8]=(byte)0x67;
		setvoicevue[9]=7;
		setvoicevue[10]=8;
		setvoicevue[11]=(byte)0x68;
		setvoicevue[12]=9;
		setvoicevue[13]=10;
		setvoicevue[14]=(byte)0x69;
		setvoicevue[15]=11;
		setvoicevue[16]=12;
		setvoicevue[17]=(byte)0x6A;
		setvoicevue[18]=13;
		setvoicevue[19]=(byte)0x0E;
		setvoicevue[20]=(byte)0x0F;


	}
	/**
	 * Builds a 12-byte payload and sends it as command 869 through the shared sendcommand with 3
	 * as its last argument. Byte layout: 0-3 remote id, 4 brand, 5 speed, 6-9 frequency, 10 key
	 * value, 11 voice code. It is called after the last key upload succeeds for project 12.
	 */
	private void Sendcommand(byte isvoice) {



		byte commanddata[] = new byte[12];
		byte remoteidbyte[] = DataManager.intTo4Byte(remotecontroller.getRemoteId());

		System.arraycopy(remoteidbyte, 0, commanddata, 0, remoteidbyte.length);
		commanddata[4] = (byte) remotecontroller.getRemoteBrand();
		// For projects 9, 12, 13 and 15 a brand byte of 0x3C is sent as 0x10; every other brand
		// byte is sent unchanged.
		if ((deviceproject == 9) || (deviceproject == 12) || (deviceproject == 13) || (deviceproject == 15)) {
			if (commanddata[4] == (byte) 0x3C)
			{
				commanddata[4] = (byte) 0x10;
			}
		}
		commanddata[5] = (byte) remotecontroller.getRemotespeed();
		byte frequencybyte[] = DataManager.intTo4Byte(remotecontroller.getRemoteFrequency());
		System.arraycopy(frequencybyte, 0, commanddata, 6, frequencybyte.length);

		initialValue |= (byte)remotecontrollerkey.getKeyValue();
		// Brand 0x13 remaps some key values before they go into byte 10, for example 0x90 becomes
		// 0x80 and 0xF0 becomes 0xE0; any value not listed passes through unchanged.
		if (remotecontroller.getRemoteBrand() == 0x13){
			if ((initialValue&0xFF)==0x60){
				commanddata[10] = (byte)0xF0;
			}else if ((initialValue&0xFF)==0x90){
				commanddata[10] = (byte)0x80;
			}else if ((initialValue&0xFF)==0x30) {
				commanddata[10] = (byte) 0x20;
			}else if ((initialValue&0xFF)==0x50){
				commanddata[10] = (byte)0x40;
			}else if ((initialValue&0xFF)==0x70){
				commanddata[10] = (byte)0xF0;
			}else if ((initialValue&0xFF)==0xB0) {
				commanddata[10] = (byte) 0xA0;
			}else if ((initialValue&0xFF)==0xD0){
				commanddata[10] = (byte)0xC0;
			}else if ((initialValue&0xFF)==0xF0){
				commanddata[10] = (byte)0xE0;
			}else {
				commanddata[10] = initialValue;
			}
		}else {
			commanddata[10] = initialValue;
		}
		// The last byte carries the voice code passed in by the caller, here the key's stored
		// type.
		commanddata[11]=isvoice;
		LogUtils.d("recf",commanddata);
		sendcommand.startSendControlCommand(869, commanddata, 3);
	}



	/**
	 * Same payload layout as the overload above, but it is sent as command 870 through the
	 * SendControlCommand passed in. The brand 0x3C substitution here also covers projects 10 and
	 * 17.
	 */
	private void Sendcommand(byte isvoice, SendControlCommand sendcommand) {

		byte commanddata[]=new byte[12];
		byte remoteidbyte[]=DataManager.intTo4Byte(remotecontroller.getRemoteId());

		System.arraycopy(remoteidbyte, 0, commanddata, 0, remoteidbyte.length);
		commanddata[4]=(byte)remotecontroller.getRemoteBrand();
		if((deviceproject==9)||(deviceproject==12)||(deviceproject==13)||(deviceproject==15)||(deviceproject==10)||(deviceproject==17))
		{
			if (commanddata[4]==(byte)0x3C){
				commanddata[4]=(byte)0x10;
			}
		}
		commanddata[5]=(byte)remotecontroller.getRemotespeed();
		byte frequencybyte[]=DataManager.intTo4Byte(remotecontroller.getRemoteFrequency());
		System.arraycopy(frequencybyte, 0, commanddata, 6, frequencybyte.length);

		initialValue |= (byte)remotecontrollerkey.getKeyValue();
		if (remotecontroller.getRemoteBrand() == 0x13){
			if ((initialValue&0xFF)==0x60){
				commanddata[10] = (byte)0xF0;
			}else if ((initialValue&0xFF)==0x90){
				commanddata[10] = (byte)0x80;
			}else if ((initialValue&0xFF)==0x30) {
				commanddata[10] = (byte) 0x20;
			}else if ((initialValue&0xFF)==0x50){
				commanddata[10] = (byte)0x40;
			}else if ((initialValue&0xFF)==0x70){
				commanddata[10] = (byte)0xF0;
			}else if ((initialValue&0xFF)==0xB0) {
				commanddata[10] = (byte) 0xA0;
			}else if ((initialValue&0xFF)==0xD0){
				commanddata[10] = (byte)0xC0;
			}else if ((initialValue&0xFF)==0xF0){
				commanddata[10] = (byte)0xE0;
			}else {
				commanddata[10] = initialValue;
			}
		}else {
			commanddata[10] = initialValue;
		}
		commanddata[11]=isvoice;
		LogUtils.d("recf",commanddata);
		sendcommand.startSendControlCommand(870, commanddata, 3);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Registration here is paired with unregistration in onPause, so BLE status and notify
		// callbacks only reach this screen while it is in the foreground.
		ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
		//开启通知监听
		ClientManager.getClient().notify(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), mNotifyRsp);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Undoes both registrations from onResume on the same service and characteristic UUIDs;
		// the unnotify result is ignored.
		ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, bleConnectStatusListener);
		//关闭通知监听
		ClientManager.getClient().unnotify(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), new BleUnnotifyResponse() {
			@Override
			public void onResponse(int code) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding made in initTCPService.
		unbindService(remotebindserviceconn);
	}

	//连接TCP服务
	private void initTCPService()
	{
		// BIND_AUTO_CREATE starts the service if needed; the binder arrives asynchronously in
		// remotebindserviceconn.onServiceConnected.
		Intent intent=new Intent(this, TCPBindService.class);
		bindService(intent, remotebindserviceconn, BIND_AUTO_CREATE);
	}

	//初始化SendControlCommand对象
	private void initSendControlCommand()
	{
		// Needs remotebindservice, so it is only called from onServiceConnected; until then
		// sendcommand is null.
		sendcommand=new SendControlCommand(this, devicetype, deviceproject,devicemac,remotebindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}

	//内部类实现tcp服务的回调
	private ServiceConnection remotebindserviceconn=new ServiceConnection()
	{

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			// The cast relies on TCPBindService returning its own TCPBinderService binder.
			TCPBindService.TCPBinderService binder=(TCPBindService.TCPBinderService) service;
			remotebindservice=binder.getService();
			remotebindservice.setTCPServiceListener(TCPServiceListener);
			// Built only after the service reference and TCP listener are in place, because the
			// command object is given that service.
			initSendControlCommand();

		} 

		@Override 
		public void onServiceDisconnected(ComponentName name)
		{
			// Only the wait dialog is dismissed; remotebindservice and sendcommand keep their old
			// references.
			WaitDialog.dismiss();
		}
	};

	BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {

		@Override
		public void onConnectStatusChanged(String mac, int status) {
			// Only connected and disconnected change the flag; any other status leaves it
			// unchanged.
			if (status == STATUS_CONNECTED ) {
				isBleConnected = true;
				MainDefine.LOGE(TAG,"监听蓝牙连接状态：连接");
			}else if (status == STATUS_DISCONNECTED) {
				isBleConnected = false;
				MainDefine.LOGE(TAG,"监听蓝牙连接状态：断开");
			}
		}
	};
	
	//内部类实现tcp服务接收到数据回调事件监听
	private TCPServiceListener TCPServiceListener=new TCPServiceListener()
	{

		@Override
		public void TCPReceiveData(TCPPackageParse tcppackageparse)
		{

			// The packet's command is only logged. Any received packet triggers the pending voice
			// upload below.
			MainDefine.LOGE("tco successs"+tcppackageparse.getCommand());
			// The upload starts only while a voice change is pending, that is, after a save with a
			// chosen voice (isvoice set to the code) or an unbind (isvoice set to 0).
			if (isvoice!=-1){
				HTTPUpdateRemoteControllerKey updateremotecontrollerkey=new HTTPUpdateRemoteControllerKey(RemoteControllerKeySettingActivity.this);
				updateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(voicelistener);
				if(remotecontrollerkey!=null)
				{
					MainDefine.LOGE(remotecontrollerkey.toString());
					WaitDialog.dismiss();
					// Copies the pending code into the key's type, then resets isvoice to -1
					// before the upload so a later packet does not upload again.
					remotecontrollerkey.setKeyType(isvoice);
					isvoice=-1;
					// The result goes to voicelistener, which saves to the database and closes the
					// screen on success.
					updateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(remotecontrollerkey.getDeviceMac(), remotecontrollerkey.getRemoteOrder(), remotecontrollerkey.getKeyOrder(), remotecontrollerkey.getKeyName(), remotecontrollerkey.getKeyImage(),remotecontrollerkey.getKeyType(), remotecontrollerkey.getKeyValue());
				}
			}


		}

		@Override
		public void TCPReceiveTimeout()
		{
			WaitDialog.dismiss();
		}
	};
	
	//内部类实现UDP指令发送回调类
	private SendControlCommandListener sendcommandlistener=new SendControlCommandListener()
	{

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackageparse)
		{
			MainDefine.LOGE("udp successs");
			// An echo of command 870 clears the key's type in memory; other commands are only
			// logged.
			if (udppackageparse.getCommand()==870){
				remotecontrollerkey.setKeyType(0);
			}
		}

		@Override
		public void SendCommandTimeout()
		{
			// A command timeout closes the screen with result 9 without saving.
			finsh();
		}

		@Override
		public void SendRemoteCommand()
		{

		}

	};
	
	//按鍵圖標选择GridView被点击觸發事件
	private AdapterView.OnItemClickListener remotecontrollerkeyimagelistener=new AdapterView.OnItemClickListener()
	{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			//改变按鍵圖標並把圖標序號存到按鍵内
			keyimagebtn.setImageResource(MainDefine.RF_KEY_IMAGE_NORMAL[position]);
			// The grid is built from the same RF_KEY_IMAGE_NORMAL array, so the clicked position
			// is a valid index and is stored as the key's image.
			remotecontrollerkey.setKeyImage(position);
		}
	};

	//删除当前按鍵监听
	private HTTPDeleteRemoteControllerKeyListener deleteremotecontrollerkeylistener=new HTTPDeleteRemoteControllerKeyListener()
	{

		@Override
		public void onHttpDeleteRemoteControllerKeySuccess()
		{
			// The key is removed from the in-memory remote first; the database step then dismisses
			// the dialog and closes the screen.
			remotecontroller.removeRemoteKey(remotecontrollerkey);
			deleteRemoteControllerKeyFromDatabase();
		}

		@Override
		public void onHttpDeleteRemoteControllerKeyFailed()
		{
			// On failure only the wait dialog closes; the screen stays open and nothing is deleted
			// locally.
			if(waitingdialog!=null)
			{
				waitingdialog.dismiss();
			}
		}
	};

	//更新遥控器基本参数回调监听
	private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener=new HTTPUpdateRemoteControllerListener()
	{

		@Override
		public void onHttpUpdateRemoteControllerSuccess()
		{
			// Second step of the save chain: once the remote itself is accepted, every key is
			// uploaded.
			reportRemoteControllerKeyToServer();
		}

		@Override
		public void onHttpUpdateRemoteControllerFailed()
		{
			if(waitingdialog!=null)
			{
				waitingdialog.dismiss();
			}
		}
	};

	//更新按鍵語音回调监听
	private HTTPUpdateRemoteControllerKeyListener voicelistener=new HTTPUpdateRemoteControllerKeyListener()
	{

		@Override
		public void onHttpUpdateRemoteControllerKeySuccess()
		{
			// Unlike the per-key listener, this does not compare the counter to the key count; one
			// success saves everything and closes the screen.
			updatekeynumber++;
			MainDefine.LOGE("updatekey=="+updatekeynumber+"remote="+remotecontroller.getRemoteKeyList().size());
			saveRemoteControllerToDatabase();
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed()
		{
			if(waitingdialog != null)
			{
				waitingdialog.dismiss();
			}
		}
	};

	//更新遥控按鍵回调监听
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener=new HTTPUpdateRemoteControllerKeyListener()
	{

		@Override
		public void onHttpUpdateRemoteControllerKeySuccess()
		{
			// Counts successful key uploads. With three keys, the third success makes the count
			// equal the list size of 3 and triggers the save.
			updatekeynumber++;
			MainDefine.LOGE("updatekey=="+updatekeynumber+"remote="+remotecontroller.getRemoteKeyList().size());
			//如果最後一個按鍵更新成功的話就存入本地數據庫
			if(updatekeynumber==remotecontroller.getRemoteKeyList().size())
			{
				if (s_deviceproject==12){
					// For project 12 the key's current type is sent to the device as command 869
					// before the local save.
					Sendcommand((byte) remotecontrollerkey.getKeyType());
				}
				saveRemoteControllerToDatabase();
			}
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed()
		{
			if(waitingdialog != null)
			{
				waitingdialog.dismiss();
			}
		}
	};

	//重写点击事件内部方法
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			//控制遙控器按鍵圖標显示隐藏
			case R.id.rf_converter_remote_controller_key_setting_image_btn:
				// Each press flips the flag and shows or hides the icon grid to match.
				isshowgrid = !isshowgrid;
				if(isshowgrid)
				{
					imagegridlayout.setVisibility(View.VISIBLE);
				}
				else
				{
					imagegridlayout.setVisibility(View.GONE);
				}
				break;
			case R.id.rf_converter_remote_controller_key_setting_learn_btn:
				//如果按鍵名称不为空就填入按鍵名称
				if(checkRemoteKeyName())
				{
					//把當前輸入的按鍵名稱Set進remotekey内
					remotecontrollerkey.setKeyName(keynameedit.getText().toString());

					// A new key is appended to the remote. For an existing key, the name and image
					// are copied onto every list entry whose key order matches.
					if (addnewremotekey){
						remotecontroller.setRemoteKey(remotecontrollerkey);
					}else {
						List<RemoteControllerKey> remoteControllerKeyList=remotecontroller.getRemoteKeyList();
						for (RemoteControllerKey item:remoteControllerKeyList){
							if (item.getKeyOrder()==remotecontrollerkey.getKeyOrder()){
								item.setKeyName(remotecontrollerkey.getKeyName());
								item.setKeyImage(remotecontrollerkey.getKeyImage());
							}
						}

					}

					// Hands the whole remote to the learning screen as a one-element parcelable
					// list, with learning mode 1, the key order and the connection mode.
					Intent intent=new Intent();
					intent.setClass(RemoteControllerKeySettingActivity.this, RemoteControllerWaitingActivity.class);
					intent.putExtra("remote_controller_learning_mode", 1);
					ArrayList<RemoteController> remotecontrollerlist=new ArrayList<RemoteController>();
					remotecontrollerlist.add(remotecontroller);
					intent.putParcelableArrayListExtra("rf_converter_remote_controller", remotecontrollerlist);
					intent.putExtra("remote_controller_key_order", remotekeyorder);
					intent.putExtra("device_connect_mode", isBle);
					//启动按鍵学习对码页面并等待结果跳转
					startActivityForResult(intent, 136);
					LogUtils.d("recf",remotecontrollerlist);
					finish();
				}
				break;
			//点击保存按鈕
			case R.id.rf_converter_remote_controller_key_setting_save_btn:
				//如果按鍵名称不为空就填入按鍵名称
				if(checkRemoteKeyName())
				{
					//把當前輸入的按鍵名稱Set進remotekey内
					remotecontrollerkey.setKeyName(keynameedit.getText().toString());
					if (addnewremotekey){
						remotecontroller.setRemoteKey(remotecontrollerkey);
					}else {
						List<RemoteControllerKey> remoteControllerKeyList=remotecontroller.getRemoteKeyList();
						for (RemoteControllerKey item:remoteControllerKeyList){
							if (item.getKeyOrder()==remotecontrollerkey.getKeyOrder()){
								item.setKeyName(remotecontrollerkey.getKeyName());
								item.setKeyImage(remotecontrollerkey.getKeyImage());
							}
						}

					}
					//先显示等待条并把當前按鍵傳到server端
					waitingdialog =new CustomDialog(this);
					waitingdialog.setTitle(R.string.custom_dialog_wait_title_text);
					waitingdialog.setWaitProgressBar();
					waitingdialog.setCanceledOnTouchOutside(false);
					waitingdialog.show();
					// s_deviceproject is -1 only when the intent carried no device_project, and
					// then the voice spinner is not consulted.
					if (s_deviceproject!=-1){

						// Index 0 is skipped, so saving with the spinner on its first entry keeps
						// the key's current type. A positive index stores setvoicevue[index] both
						// in isvoice and in the key.
						int selectedIndex=v_button.getSelectedIndex();
						try {
							if (selectedIndex<=setvoicevue.length&&selectedIndex>0){
								isvoice=setvoicevue[selectedIndex];
								remotecontrollerkey.setKeyType(setvoicevue[selectedIndex]);
								// Starts the save chain: upload the remote, then the keys, then
								// the local database write.
								reportRemoteControllerToServer();
							}else {
								reportRemoteControllerToServer();
							}

						}catch (Exception e){
							e.printStackTrace();
						}

					}else {
						reportRemoteControllerToServer();
					}

				}
				break;
			//按鍵的返回按鈕
			case R.id.rf_converter_remote_controller_key_setting_back_btn:
				finish();
				break;
			case R.id.rf_converter_add_remote_controller_key_delete_btn:
				CustomDialog dialog=new CustomDialog(this);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				// The message wraps the key's current name between two string resources.
				String message=getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_key_txt)+remotecontrollerkey.getKeyName()+getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_key_continue_txt);
				dialog.setMessage(message);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
				{

					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
						//先显示等待条并把當前指令傳到server端
						waitingdialog =new CustomDialog(RemoteControllerKeySettingActivity.this);
						waitingdialog.setTitle(R.string.custom_dialog_wait_title_text);
						waitingdialog.setWaitProgressBar();
						waitingdialog.setCanceledOnTouchOutside(false);
						waitingdialog.show();

						// Five-byte delete payload: bytes 0-3 the remote id and byte 4 the key
						// value.
						byte senddata[] = new byte[5];
						byte remoteidbyte[] = DataManager.intTo4Byte(remotecontroller.getRemoteId());

						System.arraycopy(remoteidbyte, 0, senddata, 0, remoteidbyte.length);
						senddata[4] = (byte) remotecontrollerkey.getKeyValue();

						// && binds tighter than ||, so BLE is used only when the project is 11 or
						// 16 and isBle and isBleConnected are all true; any other case sends
						// command 868 through sendcommand.
						if (deviceproject != 11 && deviceproject != 16 || !isBle || !isBleConnected){
							sendcommand.startSendControlCommand(868, senddata, 3);
						}else {
							byte[] blesenddata = sendcommand.generateDataWithDeviceProject(868, senddata, (byte) deviceproject);
							sendBleMessage(blesenddata);
						}
						// The server delete starts right after sending, without waiting for the
						// device to answer.
						deleteRemoteControllerKeyFromServer();

					}
				});
				dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener()
				{
					@Override
					public void onClick(CustomDialog dialog)
					{
						dialog.dismiss();
					}
				});
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				break;
		}

	}

	//初始化View
	private void initView()
	{
		// Runs first so the voice codes are filled before the spinner setup below compares against
		// them.
		initVoiceVue();
		backbtn=(ImageButton) findViewById(R.id.rf_converter_remote_controller_key_setting_back_btn);
		if(backbtn!=null)
		{
			backbtn.setOnClickListener(this);
		}
		keynameedit=(EditText) findViewById(R.id.rf_converter_remote_controller_key_setting_name_edit);
		//如果是修改参数，把按鍵名称显示到editext中
		if(addnewremotekey==false)
		{
			// Only in edit mode does the field start with the stored name; a new key starts empty.
			keynameedit.setText(remotecontrollerkey.getKeyName());
		}
		deletekeybtn=(ImageButton) findViewById(R.id.rf_converter_add_remote_controller_key_delete_btn);
		if(deletekeybtn!=null)
		{
			deletekeybtn.setOnClickListener(this);
		}
		keyimagebtn=(ImageButton) findViewById(R.id.rf_converter_remote_controller_key_setting_image_btn);
		if(keyimagebtn!=null)
		{
			//从remotekey中取出保存的圖標
			keyimagebtn.setImageResource(MainDefine.RF_KEY_IMAGE_NORMAL[remotecontrollerkey.getKeyImage()]);
			keyimagebtn.setOnClickListener(this);
		}
		imagegridlayout=(RelativeLayout) findViewById(R.id.rf_converter_remote_controller_key_setting_image_gridview_layout);
		if(imagegridlayout!=null)
		{
			if(isshowgrid)
			{
				imagegridlayout.setVisibility(View.VISIBLE);
			}
			else
			{
				imagegridlayout.setVisibility(View.GONE);
			}
		}
		imagegridview=(GridView) findViewById(R.id.rf_converter_remote_controller_key_setting_image_gridview);
		if(imagegridview!=null)
		{
			refreshKeyImageGridView();
		}
		//點擊保存按鈕
		keysavebtn=(Button) findViewById(R.id.rf_converter_remote_controller_key_setting_save_btn);
		if(keysavebtn!=null)
		{
			keysavebtn.setOnClickListener(this);
		}
		keylearnbtn=(Button) findViewById(R.id.rf_converter_remote_controller_key_setting_learn_btn);
		if(keylearnbtn!=null)
		{
			keylearnbtn.setOnClickListener(this);
		}

		// The voice spinner, its label and the unbind button are only shown and wired for project
		// 12.
		if (s_deviceproject==12) {
			v_button = findViewById(R.id.nice_spinner);
			v_button.setVisibility(View.VISIBLE);
			tv_voice = findViewById(R.id.tv_voice);
			tv_voice.setVisibility(View.VISIBLE);
			ImageButton delete=findViewById(R.id.rf_voice_delete);
			((View) delete.getParent()).setVisibility(View.VISIBLE);
			delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A key type of 0 means no voice is bound, so a toast is shown instead of the
					// unbind dialog.
					if (remotecontrollerkey.getKeyType() == 0) {
						ToastUtils.showLong(getResources().getString(R.string.unbind_any_voice));
					} else {
						unbindvoiceDialog();

					}
				}
			});

			// Spinner entries are the same voice_type strings whose count sized setvoicevue.
			List<String> dataset = new ArrayList<>(Arrays.asList(name));
			v_button.attachDataSource(dataset);


			// For a bound key, the code is looked up in setvoicevue. The spinner stays on index 0
			// but shows the bind label plus the matching name, so a plain save keeps the code.
			if (remotecontrollerkey.getKeyType() != 0) {
				try {
					for (int i = 0; i < setvoicevue.length; i++) {
						if (setvoicevue[i] == remotecontrollerkey.getKeyType()) {
							v_button.setSelectedIndex(0);
							v_button.setText(getResources().getString(R.string.bind_voice) + name[i]);
							break;
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}

			}

			v_button.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
				@Override
				public void onItemSelected(NiceSpinner p, View view, int position, long id) {

				}
			});


		}

		
		//如果遙控器品牌不為0，就不让学习和删除，只能修改名称保存
		if(remotecontroller.getRemoteBrand()!=0x00)
		{
			((View) deletekeybtn.getParent()).setVisibility(View.GONE);
			keylearnbtn.setVisibility(View.GONE);
			keysavebtn.setVisibility(View.VISIBLE);
		}
		else
		{
			keylearnbtn.setVisibility(View.VISIBLE);
			if(addnewremotekey)
			{
				((View) deletekeybtn.getParent()).setVisibility(View.GONE);
				keysavebtn.setVisibility(View.GONE);
			}
			else
			{
				((View) deletekeybtn.getParent()).setVisibility(View.VISIBLE);
				keysavebtn.setVisibility(View.VISIBLE);
			}
		}
	}

	private void unbindvoiceDialog() {
		// The message repeats the spinner's current text between the bind and unbind strings.
		MessageDialog.show("Safemate", getResources().getString(R.string.bind_voice) + v_button.getText().toString() + " , " + getResources().getString(R.string.unbind_voice))

				.setOkButton(getResources().getString(R.string.custom_dialog_ok_btn_text), new OnDialogButtonClickListener<MessageDialog>() {
					@Override
					public boolean onClick(MessageDialog baseDialog, View v) {
						WaitDialog.show(getResources().getString(R.string.device_ipcamera_neye_configurating));
						// The screen closes with result 9 five seconds after confirming, whether
						// or not the unbind finished.
						new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
							@Override
							public void run() {
								finsh();
							}
						},5000);

						sendUnbindVoice();
						return false;
					}
				})
				.setCancelButton(getResources().getString(R.string.custom_dialog_cancel_btn_text));
		
	}
	/**
	 * Sets isvoice to 0 so the next TCP packet uploads the key with type 0. It sends command 870
	 * with the current type through its own SendControlCommand, so the shared sendcommand listener
	 * is not involved.
	 */
	private void sendUnbindVoice(){
		WaitDialog.show(getResources().getString(R.string.device_ipcamera_neye_configurating));
		isvoice=0;
		SendControlCommand sendunCommand=new SendControlCommand(RemoteControllerKeySettingActivity.this, devicetype, deviceproject,devicemac,remotebindservice);
		Sendcommand((byte)remotecontrollerkey.getKeyType(),sendunCommand);

		sendunCommand.setSendControlCommandListener(new SendControlCommandListener() {
			@Override
			public void SendCommandSuccess(UDPPackageParse udppackage) {
				// A confirmed 870 clears the type in memory and then runs the full
				// remote-then-keys save chain.
				if (udppackage.getCommand()==870){
					remotecontrollerkey.setKeyType(0);
					reportRemoteControllerToServer();

				}
			}

			@Override
			public void SendCommandTimeout() {
				WaitDialog.dismiss();
			}

			@Override
			public void SendRemoteCommand() {
				WaitDialog.dismiss();
			}


		});
	}
	//獲取Activity的傳過來的參數
	private void getIntentExtra()
	{
		// Defaults: a missing device_project gives -1 and a missing enter mode gives 2, which is
		// treated as adding a key.
		Intent intent=getIntent();
		s_deviceproject=intent.getIntExtra("device_project",-1);
		MainDefine.LOGE("s_de=="+s_deviceproject);
		devicemac=intent.getStringExtra("device_mac");
		int intentmode=intent.getIntExtra("rf_converter_enter_mode", 2);
		// In edit mode no key object is created here; getRemoteControllerFromDatabase sets
		// remotecontrollerkey when it finds a row with the same key order, and otherwise it stays
		// null.
		if(intentmode==3)
		{
			//在key列表選擇修改
			addnewremotekey = false;
			remoteorder = intent.getIntExtra("remote_controller_order", 0);
			remotekeyorder = intent.getIntExtra("remote_controller_key_order", 0);
		}
		else
		{
			//在遙控器設置選擇新增
			addnewremotekey = true;
			remoteorder = intent.getIntExtra("remote_controller_order", 0);
			// A new key takes its order from rf_converter_max_remote_key_order, default 1, with an
			// empty name and image, type and value all 0.
			remotekeyorder = intent.getIntExtra("rf_converter_max_remote_key_order", 1);
			remotecontrollerkey = new RemoteControllerKey(devicemac, remoteorder, remotekeyorder, "", 0 , 0 , 0);
		}
		isBle = intent.getBooleanExtra("device_connect_mode", false);
		Log.e(TAG, "getIntentExtra  isBle = " + isBle);
		deviceBleMac = intent.getStringExtra("device_ble_mac");
	}

	/**
	 * Voice labels from R.array.voice_type; index i pairs with setvoicevue[i].
	 */
	String name[];
	/**
	 * 初始化語音列表和數據庫，把按鍵所屬遙控器从本地數據庫讀出
	 */
	private void initDatabase()
	{
		name=getResources().getStringArray(R.array.voice_type);
		// The code array has the same length as the label array; initVoiceVue fills it later, in
		// initView.
		setvoicevue=new byte[name.length];
		mdatabase=new Database(this);
		// The device row is read first so deviceproject and devicetype are known before the remote
		// is loaded.
		getLocalDatabase();
		getRemoteControllerFromDatabase();
	}

	/**
	 * 獲取本地數據庫内的設備信息
	 */
	private void getLocalDatabase()
	{
		mdatabase.open();
		String columns[]={"name","type","project","ip","online","status","rssi"};
		// Only the first row matching devicemac is read.
		Cursor cursor=mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);
		if(cursor!=null)
		{
			if (cursor.moveToFirst()) 
			{  
				devicename = cursor.getString(cursor.getColumnIndex("name"));
				devicetype = cursor.getInt(cursor.getColumnIndex("type"));
				deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
				deviceip = cursor.getString(cursor.getColumnIndex("ip"));
				deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
				devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
				devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			}
		}
		mdatabase.close();
	}

	/**
	 *  獲取該遙控按鍵所屬的遙控器及遙控器按鍵信息内容
	 */
	private void getRemoteControllerFromDatabase()
	{
		mdatabase.open();
		//讀取遙控器信息
		String columns[]={"mac","r_order"};
		// The remote is found by device mac and remote order; if no row matches, remotecontroller
		// stays null.
		String data[]={devicemac, String.valueOf(remoteorder)};
		Cursor cursor=mdatabase.queryData("remote_controller", columns, data);
		if(cursor!=null)
		{
			if (cursor.moveToFirst()) 
			{  
				//保存原始數據到remotecontroller内
				String remotecontrollermac = cursor.getString(cursor.getColumnIndex("mac"));
				// This local variable shadows the field of the same name within this block.
				int remoteorder = cursor.getInt(cursor.getColumnIndex("r_order"));
				String remotename = cursor.getString(cursor.getColumnIndex("r_name"));
				int remoteid = cursor.getInt(cursor.getColumnIndex("id"));
				int remotebrand = cursor.getInt(cursor.getColumnIndex("brand"));
				int remotefrequency = cursor.getInt(cursor.getColumnIndex("frequency"));
				int remotespeed = cursor.getInt(cursor.getColumnIndex("speed"));
				remotecontroller = new RemoteController(remotecontrollermac, remoteorder, remotename, remoteid, remotebrand, remotefrequency,remotespeed);

				//讀取遙控器按鍵
				ArrayList<RemoteControllerKey> keylist = new ArrayList<RemoteControllerKey>();
				String remotekeycolumns[] = {"mac","r_order"};
				String remotekeydata[] = {remotecontrollermac, String.valueOf(remoteorder)};
				Cursor remotekeycursor=mdatabase.queryData("remote_controller_key", remotekeycolumns, remotekeydata, "k_order");
				if(remotekeycursor!=null)
				{
					if(remotekeycursor.moveToFirst())
					{
						do
						{
							int keyorder=remotekeycursor.getInt(remotekeycursor.getColumnIndex("k_order"));
							String keyname=remotekeycursor.getString(remotekeycursor.getColumnIndex("k_name"));
							int image=remotekeycursor.getInt(remotekeycursor.getColumnIndex("image"));
							int type=remotekeycursor.getInt(remotekeycursor.getColumnIndex("type"));
							int value=remotekeycursor.getInt(remotekeycursor.getColumnIndex("value"));
							RemoteControllerKey oldremotecontrollerkey=new RemoteControllerKey(remotecontrollermac, remoteorder, keyorder, keyname, image, type, value);
							keylist.add(oldremotecontrollerkey);
							// In edit mode this picks out the edited key. Because it is the same
							// object that sits in the list, later changes to remotecontrollerkey
							// also change the list entry.
							if(keyorder==remotekeyorder)
							{
								remotecontrollerkey=oldremotecontrollerkey;
							}
						}while(remotekeycursor.moveToNext());
					}
				}
				// The list replaces any keys the remote held and is empty when the remote has no
				// key rows.
				remotecontroller.setRemoteKeyList(keylist);
			}
		}
		mdatabase.close();
	}

	/**
	 *  实现按鍵圖標GirdView效果
	 */
	private void refreshKeyImageGridView()
	{
		//如果遙控器所有鍵采用的圖標不為null
		if(MainDefine.RF_KEY_IMAGE_NORMAL != null && MainDefine.RF_KEY_IMAGE_NORMAL.length > 0)
		{
			// One map per icon resource id; SimpleAdapter binds each id to the gridview_image view
			// of the item layout.
			ArrayList<HashMap<String, Object>> listitems=new ArrayList<HashMap<String, Object>>();
			for(int icon : MainDefine.RF_KEY_IMAGE_NORMAL) 
			{
				HashMap<String, Object> map=new HashMap<String, Object>(); 
				map.put(REMOTE_CONTROLLER_KEY_IMAGE, icon);
				listitems.add(map);
			}
			final SimpleAdapter listitemadapter=new SimpleAdapter(this, listitems, R.layout.remote_controller_key_image_gridview_item,new String[]{REMOTE_CONTROLLER_KEY_IMAGE }, new int[]{R.id.gridview_image});
			imagegridview.setAdapter(listitemadapter);
			imagegridview.setOnItemClickListener(remotecontrollerkeyimagelistener);
		}
		else
		{
			//實際沒有圖標的時候
			imagegridview.setAdapter(null);
		}
	}
	
	//計算一個遙控器的最大按鍵序碼以便於新增按鍵時分配
	private int checkMaxKeyOrder()
	{
		// Returns one more than the largest key order: keys ordered 1, 2 and 5 give 6, and a null
		// or empty list gives 1.
		if(remotecontroller!=null&&remotecontroller.getRemoteKeyList()!=null&&remotecontroller.getRemoteKeyList().size()>0)
		{
			int maxorder=0;
			for(RemoteControllerKey key:remotecontroller.getRemoteKeyList())
			{
				if(key.getKeyOrder()>maxorder)
				{
					maxorder=key.getKeyOrder();
				}
			}
			return maxorder+1;
		}
		else
		{
			return 1;
		}
	}

	//檢測按鍵名稱是否為空
	private boolean checkRemoteKeyName()
	{
		// Only an exactly empty string fails; a name of spaces passes. On failure a warning dialog
		// is shown and false is returned.
		boolean check=true;
		CustomDialog dialog=new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		//如果按鍵名称为空的话就提示
		if(keynameedit.getText().toString().equals(""))
		{
			//填寫按鍵名稱
			check=false;
			dialog.setMessage(R.string.rf_converter_dialog_fill_remote_controller_key_name_txt);
		}
		if(check==false)
		{
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
			{

				@Override
				public void onClick(CustomDialog dialog)
				{
					dialog.dismiss();
				}
			});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
		return check;
	}

	/**
	 *  把遙控器及其按鍵信息保存到本地數據庫
	 */
	private void saveRemoteControllerToDatabase()
	{
		// Each key is inserted first and the remote last, and both come from the in-memory objects
		// changed on this screen.
		mdatabase.open();
		if(remotecontroller!=null&&remotecontroller.getRemoteKeyList()!=null)
		{
			//先更新按鍵信息
			for(RemoteControllerKey remotecontrollerkey:remotecontroller.getRemoteKeyList())
			{
				mdatabase.insertRemoteControllerKeyData(remotecontrollerkey.getDeviceMac(), remotecontrollerkey.getRemoteOrder(), remotecontrollerkey.getKeyOrder(), remotecontrollerkey.getKeyName(), remotecontrollerkey.getKeyImage(), remotecontrollerkey.getKeyType(), remotecontrollerkey.getKeyValue());
			}
			//添加更新遙控器信息
			mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(),  remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(),remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
		}
		mdatabase.close();
		//存入数据库成功
		if(waitingdialog!=null)
		{
			// This closes the wait dialog from the save or voice path before the screen finishes.
			waitingdialog.dismiss();
		}
		//更新遙控器成功的話結束掉且跳转到之前的Activity
		finsh();
	}
	/**
	 * Result code 9 with an empty intent, the same result the delete path returns.
	 */
	private void finsh(){
		Intent intent=new Intent();
		setResult(9,intent);
		finish();
	}

	/**
	 *  用網路把當前遙控器信息傳給server更新遙控器,如果傳送成功的話把新的遙控器修改回调在updateremotecontrollerlistener内
	 */
	private void reportRemoteControllerToServer()
	{
		// When remotecontroller is null no request starts and no callback fires, so the wait
		// dialog stays open.
		HTTPUpdateRemoteController updateremotecontroller=new HTTPUpdateRemoteController(this);
		updateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
		if(remotecontroller!=null)
		{
			updateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(), remotecontroller.getRemoteBrand(),remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
		}
	}
	
	//用網路把遙控器按鍵更新
	private void reportRemoteControllerKeyToServer()
	{
		if(remotecontroller!=null&&remotecontroller.getRemoteKeyList()!=null)
		{
			// The counter is reset before any request starts, so successes from an earlier save
			// are not counted.
			updatekeynumber=0;
			for(RemoteControllerKey key:remotecontroller.getRemoteKeyList())
			{
				// One request per key, all started at once; each reports to
				// updateremotecontrollerkeylistener, whose counter decides when the last one has
				// arrived. An empty list starts none.
				HTTPUpdateRemoteControllerKey updateremotecontrollerkey=new HTTPUpdateRemoteControllerKey(this);
				updateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
				updateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(key.getDeviceMac(), key.getRemoteOrder(), key.getKeyOrder(), key.getKeyName(), key.getKeyImage(),key.getKeyType(), key.getKeyValue());
			}
		}
	}
	
	//從本地數據庫删除当前按鍵
	private void deleteRemoteControllerKeyFromDatabase()
	{
		mdatabase.open();
		// The row is matched on mac, remote order and key order together.
		String columns[] = {"mac", "r_order", "k_order"};
		String data[] = {remotecontrollerkey.getDeviceMac(), String.valueOf(remotecontrollerkey.getRemoteOrder()), String.valueOf(remotecontrollerkey.getKeyOrder())};
		mdatabase.deleteData("remote_controller_key", columns, data);
		mdatabase.close();
		//從數據庫删除遙控按鍵成功
		if(waitingdialog!=null)
		{
			waitingdialog.dismiss();
		}
		Intent intent=new Intent();
		setResult(9,intent);
		finish();
	}
	
	//從server删除該按鍵
	private void deleteRemoteControllerKeyFromServer()
	{
		// Success goes to deleteremotecontrollerkeylistener, which updates memory and the
		// database.
		HTTPDeleteRemoteControllerKey deleteremotecontrollerkey=new HTTPDeleteRemoteControllerKey(this);
		deleteremotecontrollerkey.setHTTPDeleteRemoteControllerKeyListener(deleteremotecontrollerkeylistener);
		deleteremotecontrollerkey.startHTTPDeleteRemoteControllerKey(remotecontrollerkey.getDeviceMac(), remotecontrollerkey.getRemoteOrder(), remotecontrollerkey.getKeyOrder());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the learning screen returns under request code 136, this screen closes too.
		if (requestCode == 136) {
			finish();
		}
	}

	//发送蓝牙数据
	private void sendBleMessage(byte[] senddata) {
		// Sends the data in 20-byte writes: 45 bytes give two full writes at offsets 0 and 20,
		// then one 5-byte write from offset 40.
		Log.e(TAG, String.format("sendBleMessage = %s", ItonAdecimalConver.bytesToHexString(senddata)));

		int len = senddata.length % 20;

		int num = senddata.length / 20;
		for(int i = 0; i <  num; i++){
			byte[] sendbyte = new byte[20];
			System.arraycopy(senddata, i*20, sendbyte, 0, 20);
			ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sendbyte, mWriteRsp);
		}
		// The tail write only happens when the length is not a multiple of 20; 40 bytes give
		// exactly two writes.
		if((senddata.length % 20) != 0) {
			byte[] sendbyte = new byte[senddata.length % 20];
			System.arraycopy(senddata, senddata.length - senddata.length % 20, sendbyte, 0 , senddata.length % 20);
			ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sendbyte, mWriteRsp);
		}
	}

	// 蓝牙发送回调
	private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
		@Override
		public void onResponse(int code) {
			// Each chunk's result is only logged; a failed chunk neither stops later chunks nor is
			// retried.
			if (code == REQUEST_SUCCESS) {
				MainDefine.LOGE(TAG,"蓝牙发送成功");
			}else {
				MainDefine.LOGE(TAG,"蓝牙发送失败");
			}
		}
	};

	/**
	 * Notifications on the FFF6 characteristic are only logged as hex with their UUIDs; nothing on
	 * this screen reacts to their content.
	 */
	private final BleNotifyResponse                mNotifyRsp              = new BleNotifyResponse() {
		@Override
		public void onNotify(UUID service, UUID character, byte[] value) {
			Log.e(TAG, String.format("VALUE = %s, UUID SERVER = %S, UUID CHARACTER = %S",
					ItonAdecimalConver.bytesToHexString(value), service.toString(), character.toString()));
		}

		@Override
		public void onResponse(int code) {
			if (code == REQUEST_SUCCESS) {
				MainDefine.LOGE(TAG,"收到蓝牙返回信息成功");
			}else {
				MainDefine.LOGE(TAG,"收到蓝牙返回信息失败");
			}
		}
	};

}
