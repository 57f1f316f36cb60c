/*
 * Finds devices on the local network that are not yet in the local database, lets the user pick
 * one, registers it with the server and then configures it. Three searches run side by side: a
 * background loop that sends UDP requests and restarts the CamObj LAN search, a broadcast receiver
 * for UDP monitor data, and the LanSearchIndep listener. Each search passes its candidates through
 * a device-list check and a database check, and these checks append new devices to the parallel
 * devicelist and messagelist. Every result and HTTP callback becomes a message for
 * LanSearchHandler, which ends the search, shows the selection or none-found dialog, and after a
 * selection opens the success or failed screen. Once a row is picked, the select* fields hold the
 * chosen device for every later step.
 */
package com.cydeno.safemate.UI;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.p2p.SEARCH_RESP;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomRadioGroupDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateActiveDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateDeviceData;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceDataListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomRadioDialogListener;
import com.cydeno.safemate.Interface.OnRadioGroupDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.UDPRequestListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.smarteye.WansView.CallbackService;
import com.cydeno.smarteye.WansView.CamObj;

import glnk.client.OnLanSearchListener;
import glnk.client.indep.LanSearchIndep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

//设备扫描等待 第1步
public class LanSearchWaitingActivity extends BaseUI implements
		CallbackService.ILANSearch {

	/**
	 * Keys inside each SparseArray entry. devicelist entries use TYPE, MAC and IP, and messagelist
	 * entries use MESSAGE, so each device has one entry in each list.
	 */
	public static final int SPARSE_DEVICE_TYPE = 0;
	public static final int SPARSE_DEVICE_MAC = 1;
	public static final int SPARSE_DEVICE_IP = 2;
	public static final int SPARSE_DEVICE_MESSAGE = 3;
	public static final int GET_DEVICE_STATUS_SEND_HOLDTIME = 3;
	public static final int GET_DEVICE_STATUS_SEND_TIMES = 3;
	private ImageView waitimage;// LOADING_IMAGE
	private SystemManager sysManager;
	private LanSearchHandler lansearchhandler;// LAN_SEARCH_HANDLER
	private Database mDatabase;// DATABASE
	/**
	 * Holds one entry per newly found device: its two-byte type, its colon-joined MAC string and
	 * its IP. messagelist holds the matching packet at the same index, and the selection dialog
	 * indexes both lists with the chosen position.
	 */
	private ArrayList<SparseArray<Object>> devicelist;// LOCAL_LAN_DEVICE_LIST
	private ArrayList<SparseArray<Object>> messagelist;// DEVICE_MESSAGE_LIST
	/**
	 * The first success or failure message clears this, so only one result screen is started.
	 * startLanSearch sets it back to true.
	 */
	private boolean waitflag = true;
	/**
	 * Keeps the search loop running. The loop clears it at the start of each round, and a 0x32
	 * message (new device found) sets it again so one more round runs.
	 */
	private boolean lansearchflag = false;
	/**
	 * True from the end of onCreate until onDestroy. The search thread posts its end-of-search
	 * message only while this is true.
	 */
	private boolean isActive = false;
	/**
	 * Set while one of the database checks holds the database open. A second check that arrives
	 * meanwhile returns false at once, and its device is not listed.
	 */
	private boolean isdatabaseopen = false;
	private String selectip;
	private String selectmac;
	/**
	 * Copied from the chosen dialog row. Index 1 is the family byte, where 0x08 routes the device
	 * through the IPCPacakge path; index 0 is the sub-type.
	 */
	private byte[] selecttype;
	private UDPPackageParse selectpackage;
	private IPCPacakge selectipcpackage;
	/**
	 * The frequent-device list received from the caller under "active_devices". A new device is
	 * appended when the list has fewer than five entries, and the list is then uploaded to the
	 * server and passed to the failed screen.
	 */
	private ArrayList<HashMap<String, Object>> activeDevices;
	/**
	 * addDeviceToDatabase sets this when the new device was appended to activeDevices. It makes
	 * the HTTP callbacks upload that list before reporting success.
	 */
	private boolean isUpdateActiveDevice = false;
	private LanSearchIndep lanSearcher = null;


	/**
	 * Receives results from LanSearchIndep and forwards them as handler messages, so they are
	 * handled on the thread that created lansearchhandler.
	 */
	OnLanSearchListener onLanSearchListener = new OnLanSearchListener() {

		@Override
		public void onSearched(String gid, String ip) {
			//搜索到此设备
			Bundle bundle = new Bundle();
			bundle.putString("gid", gid);
			bundle.putString("ip", ip);
			Message msg = new Message();
			msg.setData(bundle);
			// 0x40 carries gid and ip in the bundle; the handler builds an IPCPacakge from them.
			msg.what = 0x40;
			lansearchhandler.sendMessage(msg);
		}

		@Override
		public void onSearched2(String gid, String ip) {
		}

		@Override
		public void onSearchFinish() {
			// LanSearchHandler has no case for 0x3f, so the end of this search changes nothing.
			// The whole search ends with 0x33 from the search thread.
			lansearchhandler.sendEmptyMessage(0x3f);
		}
	};

	// CALL_BACK
	// UDP广播回调，接收搜索设备指令，保存在队列中
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

		// Rebuilds a UDPPackageParse from the broadcast extras. The device is listed only if its
		// MAC is not already in devicelist and it has no row in the database. Missing int extras
		// fall back to 0.
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null) {
				if (intent.getAction().equals(
						"udp_monitor_receive_lan_search_data")) {

					 String hostip =
					 intent.getStringExtra("udp_monitor_receive_ip");
					byte[] devicetype = intent
							.getByteArrayExtra("udp_monitor_receive_device_type");
					byte[] devicemac = intent
							.getByteArrayExtra("udp_monitor_receive_device_mac");
					int devicecommand = intent.getIntExtra(
							"udp_monitor_receive_device_command", 0);
					int returndatalength = intent.getIntExtra(
							"udp_monitor_receive_device_data_length", 0);
					byte[] devicedata = intent
							.getByteArrayExtra("udp_monitor_receive_device_data");

					UDPPackageParse recvpackge = new UDPPackageParse(
							(byte) 0x01, devicetype, devicemac, null,
							devicecommand, returndatalength, devicedata);

					if (checkSearchDeviceInDeviceList(recvpackge)) {
						// SEARCHED
						if (checkSearchDeviceInDatabase(hostip, recvpackge)) {
							// SEARCHED
							 Message msg = Message.obtain(lansearchhandler);
							 // 0x32 asks the search loop for one more round because a new device
							 // turned up.
							 msg.what = 0x32;//LAN_SEARCH_DEVICE_SUCCEED
							 msg.sendToTarget();
						}
					}

				}
			}
		}
	};

	/**
	 * Setup order matters. The lists, database, system manager and handler must exist before any
	 * search starts, because the search threads and callbacks use them at once. The receiver is
	 * registered on both branches, and onDestroy unregisters it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lan_search_waiting);
		Intent intent = getIntent();
		// An unchecked cast of the caller's frequent-device list. addDeviceToDatabase later calls
		// size() on it and appends to it.
		this.activeDevices = (ArrayList<HashMap<String, Object>>) intent
				.getSerializableExtra("active_devices");// 常用设备
		initArrayList();
		initDatabase();
		initSystemManager();
		initHandler();
		initView();
		initBroadcastReceiver();
		// Searching starts only when getConnectedType returns 1. Otherwise a non-cancelable
		// warning dialog is shown, and its OK button closes the activity.
		if (NetworkDetector.getConnectedType(LanSearchWaitingActivity.this) == 1) {
			initLanSearch(); // ININT_LAN_SEARCH
			startLanSearch();// START_LAN_SEARCH
			initLanSearchNeye();
			startLanSearchNeye();
		} else {
			CustomDialog disconnectedwifidialog = new CustomDialog(
					LanSearchWaitingActivity.this);
			disconnectedwifidialog.setTitle(R.string.custom_dialog_warn_title_text);
			disconnectedwifidialog
					.setMessage(R.string.lan_search_device_dialog_disconnected_wifi_text);
			disconnectedwifidialog.setOnOKButtonListener(
					R.string.custom_dialog_ok_btn_text,
					new com.cydeno.safemate.Interface.OnOKCustomDialogListener() {
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							LanSearchWaitingActivity.this.finish();
						}
					});
			disconnectedwifidialog.setCanceledOnTouchOutside(false);
			disconnectedwifidialog.setCancelable(false);
			disconnectedwifidialog.show();
		}
		isActive = true;
	}

	@Override
	protected void onDestroy() {
		// Clearing isActive and lansearchflag makes the search thread leave its loop at its next
		// check without posting 0x33. The Neye searcher is stopped and released, and the receiver
		// is unregistered.
		super.onDestroy();
		isActive = false;
		this.lansearchflag = false;
		stopLanSearchNeye();
		if (this.lanSearcher != null) {
			this.lanSearcher.release();
			this.lanSearcher = null;
		}
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	// DATABASE
	private void initDatabase() {
		mDatabase = new Database(this);
	}

	// 初始化系统管理类
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	// Handler
	private void initHandler() {
		lansearchhandler = new LanSearchHandler();
	}

	private void initArrayList() {
		devicelist = new ArrayList<SparseArray<Object>>();
		messagelist = new ArrayList<SparseArray<Object>>();
	}

	// 初始化界面
	private void initView() {
		// The rotating loading animation runs only if the layout contains the image view.
		waitimage = (ImageView) findViewById(R.id.lan_search_device_waiting_image);
		if (waitimage != null) {
			Animation operatingAnim = AnimationUtils.loadAnimation(
					LanSearchWaitingActivity.this,
					R.anim.configuring_waiting_rotate);
			AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
			operatingAnim.setInterpolator(accelerateInterpolator);
			waitimage.startAnimation(operatingAnim);
		}
	}

	// Neye搜索
	private void initLanSearch() {
		// Prepares the CamObj search: it initialises the API with the package name, starts
		// CallbackService and registers this activity, so camera replies arrive in onLANSearch.
		CamObj.initAPI(this.getPackageName());
		Intent callBackService = new Intent();
		callBackService.setClass(this, CallbackService.class);
		startService(callBackService);
		CallbackService.setLANSearchInterface(this);
	}

	// START
	private void startLanSearch() {
		// Both flags are set before the thread starts, so its loop runs at least once.
		this.waitflag = true;
		this.lansearchflag = true;
		new Thread(lansearchrunnable).start();
	}

	private void initLanSearchNeye() {
		// Results from this searcher go to onLanSearchListener.
		this.lanSearcher = new LanSearchIndep(this, this.onLanSearchListener);
	}

	private void startLanSearchNeye() {
		this.lanSearcher.start();
	}

	private void stopLanSearchNeye() {
		// Guards against a call before initLanSearchNeye or after onDestroy has nulled the
		// searcher.
		if (this.lanSearcher != null)
			this.lanSearcher.stop();
	}

	// Local scan device
	private Runnable lansearchrunnable = new Runnable() {
		// Each round stops the camera search, clears the flag, runs the UDP request and scan (a 2
		// s sleep plus send time), restarts the camera search and waits 10 s for answers. If no
		// callback posts 0x32 during the round, the flag stays false and the loop ends. For
		// example, a device found in round one gives a second round, and a quiet second round ends
		// the search. An interrupt also ends it.
		public void run() {
			while (LanSearchWaitingActivity.this.lansearchflag == true) {
				try {

					stopIPCameraSearch();
					LanSearchWaitingActivity.this.lansearchflag = false;
					localScanDevice();
					startIPCameraSearch();
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					LanSearchWaitingActivity.this.lansearchflag = false;
					e.printStackTrace();
				}
			}

			// Posts 0x33 so the handler shows the selection or none-found dialog, but only if the
			// activity has not been destroyed.
			if (LanSearchWaitingActivity.this.isActive) {
				Message msg = Message.obtain(lansearchhandler);
				msg.what = 0x33;
				msg.sendToTarget();
			}

		}
	};

	// 注册监听
	private void initBroadcastReceiver() {
		IntentFilter monitorReceiveFilter = new IntentFilter();
		monitorReceiveFilter.addAction("udp_monitor_receive_lan_search_data");
		// The receiver is registered as not exported, so broadcasts from other apps are not
		// delivered to it.
		registerReceiver(monitorReceiveBroadcastReceiver, monitorReceiveFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	// 局域网搜索
	private void localScanDevice() {
		// Sends a 0x0101 request with no listener, sleeps 2 s, then sends the 0x0102 scan, whose
		// replies go to udplansearchlistener. It blocks, so it runs on the search thread.
		UDPRequest udpSendAskPackage = new UDPRequest(this);
		UDPPackageBinder udpSendAskPackageBinder = new UDPPackageBinder(this,
				0x0101);
		udpSendAskPackage.startUDPRequestData(udpSendAskPackageBinder, 3, 3);
		try {
			Thread.sleep(2000);
			startScanDevice();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 发现设备，继续搜索
	private void startScanDevice() {
		// Replies to this scan are handled by udplansearchlistener.
		UDPRequest udpScanDevice = new UDPRequest(this);
		udpScanDevice.setOnUDPRequestListener(udplansearchlistener);
		UDPPackageBinder udpScanDevicePackageBinder = new UDPPackageBinder(
				this, 0x0102);
		udpScanDevice.startUDPRequestData(udpScanDevicePackageBinder, 3, 3);
	}

	// UDPRequest
	private UDPRequestListener udplansearchlistener = new UDPRequestListener() {
		public void onReceiveSuccess(String hostip, int hostport,
				UDPPackageParse recvpackge) {
			// Only replies to the 0x0102 scan count. A new device posts 0x32 so the search runs
			// another round.
			if (recvpackge.getCommand() == 0x0102) {
				if (checkSearchDeviceInDeviceList(recvpackge)) {

					if (checkSearchDeviceInDatabase(hostip, recvpackge)) {
						 Message msg = Message.obtain(lansearchhandler);
						 msg.what = 0x32;
						 msg.sendToTarget();
					}
				}
			}
		}

		public void onSendFinish() {
		}

		public void onSendFailed() {
		}

		public void onReceiveTimeout() {
		}

		public void onReceiveError() {
		}

		public void onSocketCrash() {
		}
	};

	// 服务器地址发送结果
	private UDPRequestListener udpsenddomainnamelistener = new UDPRequestListener() {
		public void onReceiveSuccess(String hostip, int hostport,
				UDPPackageParse recvpackge) {
			// Posts 0x35 when a reply with pack type 0x02 and command 0x0106 arrives, and 0x36 on
			// receive timeout.
			if (recvpackge.getPackType() == 0x02
					&& recvpackge.getCommand() == 0x0106) {
				Message msg = Message.obtain(lansearchhandler);
				msg.what = 0x35;
				msg.sendToTarget();
			}
		}

		public void onReceiveTimeout() {
			Message msg = Message.obtain(lansearchhandler);
			msg.what = 0x36;
			msg.sendToTarget();
		}

		public void onReceiveError() {
		}

		public void onSendFailed() {
		}

		public void onSendFinish() {
		}

		public void onSocketCrash() {
		}
	};

	// 向设备发送服务器地址
	private void udpSendServerDomainName() {
		// Builds the command from the selected device, passing selecttype[1] before selecttype[0].
		// It sends the server domain stored by SystemManager as command 0x0106, so it needs a
		// selection to have set selecttype, selectmac and selectip.
		SendControlCommand sendservice = new SendControlCommand(this,
				selecttype[1], selecttype[0], selectmac, selectip, (byte) 0x01);
		String servicedomain = sysManager.getSharedCurrentServerDomain();
		sendservice.startSendControlCommandDomain(0x0106, servicedomain, 1);
	}

	// 向设备发送设备所在的时区
	private void udpSendTimeZoneId() {
		// Same pattern, sending the phone's time zone ID as command 0x0108.
		SendControlCommand sendtimezoneid = new SendControlCommand(this,
				selecttype[1], selecttype[0], selectmac, selectip, (byte) 0x01);
		String timezoneid = PhoneBase.getLocalTimeZoneID(this);
		sendtimezoneid.startSendControlCommandDomain(0x0108, timezoneid, 1);
	}

	// Get device status
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		public void SendCommandSuccess(UDPPackageParse udppackge) {
		}

		public void SendCommandTimeout() {
		}

		public void SendRemoteCommand() {
		}
	};

	private void udpSendGetDeviceStatus() {
		// Sends command 0x0102 with sendcommandlistener attached; that listener's callbacks do
		// nothing.
		SendControlCommand sendgetstatus = new SendControlCommand(this,
				selecttype[1], selecttype[0], selectmac, selectip, (byte) 0x01);
		sendgetstatus
				.setSendControlCommandListener(LanSearchWaitingActivity.this.sendcommandlistener);
		sendgetstatus.startSendControlCommand(0x0102, 1);
	}

	// Get device information
	private void udpSendGetDeviceInformation() {
		// Sends command 0x0400 with no listener attached.
		SendControlCommand sendgetinformation = new SendControlCommand(this,
				selecttype[1], selecttype[0], selectmac, selectip, (byte) 0x01);
		sendgetinformation
				.startSendControlCommand(0x0400,
						1);
	}

	// UDPRequest (UDP)
	private boolean checkSearchDeviceInDeviceList(UDPPackageParse recvpackge) {
		// Returns true when the packet's MAC is not yet in devicelist. The MAC string is built
		// from the first six source-MAC bytes, each passed through DataManager.byteToStrHex and
		// joined with colons. This is the same form stored under SPARSE_DEVICE_MAC, and a MAC
		// shorter than six bytes throws. A null or empty list means the device counts as new.
		byte[] devicetype = recvpackge.getDeviceType();
		byte[] tmp = recvpackge.getSourceMac();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);
		if (this.devicelist != null) {
			if (this.devicelist.size() > 0) {
				Iterator<SparseArray<Object>> iterators = this.devicelist
						.iterator();
				while (iterators.hasNext()) {
					SparseArray<Object> sparsearray = iterators.next();
					if (((String) sparsearray.get(SPARSE_DEVICE_MAC))
							.equals(devicemac)) {
						return false;
					} else {
						continue;
					}
				}
			}
		}
		return true;

	}

	private boolean checkSearchDeviceInDeviceList(IPCPacakge ipcpackage) {
		// Same check for cameras, using the raw MAC bytes carried by the IPCPacakge.
		byte[] tmp = ipcpackage.getDeviceMac();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);
		if (this.devicelist != null) {
			if (this.devicelist.size() > 0) {
				Iterator<SparseArray<Object>> iterators = this.devicelist
						.iterator();
				while (iterators.hasNext()) {
					SparseArray<Object> sparsearray = iterators.next();
					if (((String) sparsearray.get(SPARSE_DEVICE_MAC))
							.equals(devicemac)) {
						return false;
					} else {
						continue;
					}
				}
			}
		}
		return true;
	}

	private boolean checkSearchDeviceInDatabase(String hostip,
			UDPPackageParse recvpackge) {
		// Adds the device to both lists and returns true only when the query by MAC gives a
		// non-null, empty cursor, meaning the device is not yet saved. A found row or a null
		// cursor returns false. isdatabaseopen is checked and set first, so an overlapping call
		// returns false without touching the database. Each path that opens the database closes it
		// and clears the flag.
		byte[] devicetype = recvpackge.getDeviceType();
		byte[] tmp = recvpackge.getSourceMac();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);
		if (this.isdatabaseopen == true) {
			return false;
		} else {
			this.isdatabaseopen = true;
		}
		mDatabase.open();
		Cursor mCursor = mDatabase.queryByMacUnionTable(devicemac);
		if (mCursor != null && !mCursor.moveToFirst()) {
			// Both lists are appended together here and in the camera overload, so index i in
			// devicelist and messagelist refers to the same device.
			SparseArray<Object> arraydata = new SparseArray<Object>();
			arraydata.put(SPARSE_DEVICE_TYPE, devicetype);
			arraydata.put(SPARSE_DEVICE_MAC, devicemac);
			arraydata.put(SPARSE_DEVICE_IP, hostip);
			devicelist.add(arraydata);

			SparseArray<Object> messagedata = new SparseArray<Object>();
			messagedata.put(SPARSE_DEVICE_MESSAGE, recvpackge);
			messagelist.add(messagedata);
		} else {
			mDatabase.close();
			this.isdatabaseopen = false;
			return false;
		}
		mDatabase.close();
		this.isdatabaseopen = false;
		return true;
	}

	private boolean checkSearchDeviceInDatabase(IPCPacakge ipcpackage) {
		// Camera counterpart. It takes the IP and MAC from the IPCPacakge and stores the package
		// itself as the message, which the selection dialog reads back when the family byte is
		// 0x08.
		String deviceip = ipcpackage.getDeviceIp();
		byte[] devicetype = ipcpackage.getDeviceType();
		byte[] tmp = ipcpackage.getDeviceMac();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);
		if (this.isdatabaseopen == true) {
			return false;
		} else {
			this.isdatabaseopen = true;
		}
		mDatabase.open();
		Cursor mCursor = mDatabase.queryByMacUnionTable(devicemac);
		if (mCursor != null && !mCursor.moveToFirst()) {
			SparseArray<Object> arraydata = new SparseArray<Object>();
			arraydata.put(SPARSE_DEVICE_TYPE, devicetype);
			arraydata.put(SPARSE_DEVICE_MAC, devicemac);
			arraydata.put(SPARSE_DEVICE_IP, deviceip);
			devicelist.add(arraydata);

			SparseArray<Object> messagedata = new SparseArray<Object>();
			messagedata.put(SPARSE_DEVICE_MESSAGE, ipcpackage);
			messagelist.add(messagedata);
		} else {
			mDatabase.close();
			this.isdatabaseopen = false;
			return false;
		}
		mDatabase.close();
		this.isdatabaseopen = false;
		return true;
	}

	// 上报用户
	private void reportAddNewDevice(byte[] type, String mac) {
		byte devicenettype;// 类型
		byte deviceclassid;
		// Sends the MAC with type[1] and type[0] to the server. addnewdevicelistener continues the
		// flow when the server answers.
		devicenettype = type[1];
		deviceclassid = type[0];
		HTTPAddNewDevice httpaddnewdevice = new HTTPAddNewDevice(this);
		httpaddnewdevice
				.setHTTPAddNewDeviceListener(this.addnewdevicelistener);
		httpaddnewdevice.startHTTPAddNewDevice(mac, devicenettype,
				deviceclassid);
	}

	// 上报用户，更新IP摄像头信息
	private void reportUpdateIPCameraData(IPCPacakge ipcpackage) {
		// Uploads the camera's MAC, IP and DID together with a fixed firmware string, command set
		// 0xEB, an empty command-set string and the phone's current Wi-Fi SSID.
		// updateipcameradatalistener handles the result.
		String deviceip = ipcpackage.getDeviceIp();
		byte[] devicetype = ipcpackage.getDeviceType();
		byte[] tmp = ipcpackage.getDeviceMac();
		String deviceDid = ipcpackage.getDeviceDid();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);
		String firmWareVersion = "1.0.0";
		int sourceCommandSet = 0xEB;
		String commandSet = "";
		String wifiSsid = PhoneBase.getLocalSSID(this);
		HTTPUpdateDeviceData httpupdateipcamerainfor = new HTTPUpdateDeviceData(
				this);
		httpupdateipcamerainfor
				.setHTTPUpdateDeviceDataListener(updateipcameradatalistener);
		httpupdateipcamerainfor.startHTTPUpdateIPCameraInfor(devicemac,
				deviceip, deviceDid, firmWareVersion, sourceCommandSet,
				commandSet, wifiSsid);
	}

	// 被添加的设备添加到服务器之后，会收到服务器的返回的数据。收到返回值后将设备添加到本地数据库，成为我的设备。
	private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener() {
		public void onHttpAddNewDeviceFinish() {
			// For a camera (family 0x08), the device is saved and the camera data upload follows.
			// That upload's listener later sends 0x35, so the UDP setup commands of 0x34 are
			// skipped. Other devices are saved from their UDP packet. Then either 0x34 is sent
			// right away or, if the device joined activeDevices, the list is uploaded first and
			// that upload's listener sends 0x34.
			if (selecttype[1] == (byte) 0x08) {
				addDeviceToDatabase(selectipcpackage);
				reportUpdateIPCameraData(selectipcpackage);
				return;
			} else {
				addDeviceToDatabase(selectip, selectpackage);// SAVE DATABASE
			}
			if (isUpdateActiveDevice == false) {
				Message msg = Message.obtain(lansearchhandler);
				msg.what = 0x34;
				msg.sendToTarget();
			} else {
				HTTPUpdateActiveDevice httpupdate = new HTTPUpdateActiveDevice(
						LanSearchWaitingActivity.this, activeDevices);
				httpupdate
						.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
				httpupdate.startHTTPUpdateActiveDevice();
			}
		}

		public void onHttpAddNewDeviceFailed() {
			// A failed registration opens the failed screen through 0x36.
			Message msg = Message.obtain(lansearchhandler);
			msg.what = 0x36;
			msg.sendToTarget();
		}
	};

	// 将新增设备添加到服务器之后，会收到服务器的返回的数据。收到返回值后更新常用设备到服务器
	private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener() {
		public void onHttpUpdateActiveDeviceFinish() {
			// 0x34 sends the UDP setup commands and then runs into the 0x35 success case.
			Message msg = Message.obtain(lansearchhandler);
			msg.what = 0x34;
			msg.sendToTarget();
		}
	};

	private HTTPUpdateDeviceDataListener updateipcameradatalistener = new HTTPUpdateDeviceDataListener() {
		public void onHttpUpdateDeviceDataSuccess() {
			// Camera path: goes straight to success (0x35), or first uploads activeDevices when
			// the camera was added to it.
			if (isUpdateActiveDevice == false) {
				Message msg = Message.obtain(lansearchhandler);
				msg.what = 0x35;
				msg.sendToTarget();
			} else {
				HTTPUpdateActiveDevice httpupdate = new HTTPUpdateActiveDevice(
						LanSearchWaitingActivity.this, activeDevices);
				httpupdate
						.setHTTPUpdateActiveListener(updatefrequentlyusedlistener2);
				httpupdate.startHTTPUpdateActiveDevice();
			}
		}

		public void onHttpUpdateDeviceDataFailed() {
			// A failed camera data upload ends in the failed screen, even though the camera row is
			// already saved.
			Message msg = Message.obtain(lansearchhandler);
			msg.what = 0x36;
			msg.sendToTarget();
		}
	};

	// 将新增设备添加到服务器之后，会收到服务器的返回的数据。收到返回值后更新常用设备到服务器
	private HTTPUpdateActiveListener updatefrequentlyusedlistener2 = new HTTPUpdateActiveListener() {
		public void onHttpUpdateActiveDeviceFinish() {
			Message msg = Message.obtain(lansearchhandler);
			msg.what = 0x35;
			msg.sendToTarget();
		}
	};

	private void addDeviceToDatabase(String hostip, UDPPackageParse recvpackge) {
		// Saves a non-camera device in the table chosen by its type bytes and names it with a
		// prefix plus the last two MAC bytes in hex. When the insert succeeds, it adds one to the
		// default place's device count. Success is judged by counting the table's rows before and
		// after the insert. A family missing from the switch, or a sub-type under 0x01 and 0x21
		// with no matching branch, saves nothing.
		byte[] devicetype = recvpackge.getDeviceType();
		byte[] tmp = recvpackge.getSourceMac();
		byte[] dataid = recvpackge.getPackageData();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);

		boolean isSaveSucceed = false;
		mDatabase.open();
		MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = " + devicemac);

		// Allows up to five frequent devices. With 4 entries the new device becomes the fifth and
		// isUpdateActiveDevice is true; with 5 or more nothing is added and the flag is false. The
		// entry is added before the insert, whatever the insert's outcome.
		if (this.activeDevices.size() < 5) {
			HashMap<String, Object> hashmaps = new HashMap<String, Object>();
			hashmaps.put("type", devicetype[1]);
			hashmaps.put("mac", devicemac);
			activeDevices.add(hashmaps);
			MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备小于5个，可添加为常用设备");
			isUpdateActiveDevice = true;
		} else {
			MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备大于等于5个，不可添加为常用设备");
			isUpdateActiveDevice = false;
		}
		// devicetype[1] picks the device family; devicetype[0] picks the sub-type within families
		// 0x01 and 0x21.
		switch (devicetype[1]) {

		case (byte) 0x01:
			if (devicetype[0] == (byte) 0x01) {
				int rows1 = (int) mDatabase
						.queryTableRows("smart_gateway_device");
				// With MAC bytes 4 and 5 of 0x12 and 0x34, the name is "Gateway_" followed by
				// their two byteToStrHex strings. Every branch below builds its name the same way.
				String devicegatewayname = "Gateway_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertDeviceGatewayData(
						devicegatewayname, devicetype[1], devicetype[0], 0,
						devicemac, hostip, 0, 0, 0, 0, "", "", "", 0, 0, "", 0,
						"", "", "", "", "", "", "", "", "", 0, 0, 0, 1, 0, 0,
						"", 0x00EB, "", "", "", 0, "");
				int rows2 = (int) mDatabase
						.queryTableRows("smart_gateway_device");
				// A row count that rose after the insert is the only proof of success used here.
				if (rows2 > rows1) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}
			} else if (devicetype[0] == (byte) 0x05
					|| devicetype[0] == (byte) 0x06
					|| devicetype[0] == (byte) 0x07
					|| devicetype[0] == (byte) 0x08
					|| devicetype[0] == (byte) 0x0D
					|| devicetype[0] == (byte) 0x0F
					|| devicetype[0] == (byte) 0x0C
					|| devicetype[0] == (byte) 0x09
					|| devicetype[0] == (byte) 0x0A
					|| devicetype[0] == (byte) 0x0B
					|| devicetype[0] == (byte) 0x10 || devicetype[0] == 0x11) {
				// Each sub-type in the list above is stored as an RF converter in its own table.
				int rows1 = (int) mDatabase
						.queryTableRows("rf_converter_device");
				String devicegatewayname = "RF_Converter_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertDeviceRFConverterData(
						devicegatewayname, devicetype[1], devicetype[0], 0,
						devicemac, hostip, 0, 1, 0, 0, "", 0xEB, "", "", "", 0,
						"", "");
				int rows2 = (int) mDatabase
						.queryTableRows("rf_converter_device");
				if (rows2 > rows1) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}
			}
			break;
		case (byte) 0x02: {
			int rows2 = (int) mDatabase
					.queryTableRows("door_control_device");
			String datacontrolname = "Door_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceDoorData(datacontrolname,
					devicetype[1], devicetype[0], 0, devicemac, hostip, 0, 0,
					0, 0, 0x0F, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, "",
					0xEB, "", "", "", 0, "", 0, 0x0F, 0);
			int rows3 = (int) mDatabase
					.queryTableRows("door_control_device");
			if (rows3 > rows2) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}
			break;
		}
		case (byte) 0x03: {
			int rows3 = (int) mDatabase
					.queryTableRows("window_control_device");
			String windowcontrolname = "Window_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceWindowData(windowcontrolname,
					devicetype[1], devicetype[0], 0, devicemac, hostip, 0,
					0x00, 0x00, 0x0F, 0x00, 0x00, 0x00, 1, 0x00, 0x00, "", 0xEB, "",
					"", "", 0, "");
			int rows4 = (int) mDatabase
					.queryTableRows("window_control_device");
			if (rows4 > rows3) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}
			break;
		}
		case (byte) 0x04: {
			int rows4 = (int) mDatabase
					.queryTableRows("curtain_control_device");
			String curtaincontrolname = "Curtain_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceCurtainData(
					curtaincontrolname, devicetype[1], devicetype[0], 0,
					devicemac, hostip, 0, 0, 0, 0x0F, 0, 0, 0, 0, 1, 0, 0, "",
					0xEB, "", "", "", 0, "");
			int rows5 = (int) mDatabase
					.queryTableRows("curtain_control_device");
			if (rows5 > rows4) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}
			break;
		}

		case (byte) 0x05: {
			int rows5 = (int) mDatabase
					.queryTableRows("light_control_device");
			String lightcontrolname = "Light_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceLightData(lightcontrolname,
					devicetype[1], devicetype[0], 0, devicemac, hostip, 0, 100,
					0x80, 0xFF, 0xFF, 0xFF, 1, 1, 0, 0, "", 0xEB, "", "", "", 0,
					"");
			int rows6 = (int) mDatabase
					.queryTableRows("light_control_device");
			if (rows6 > rows5) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}
			break;
		}
		case (byte) 0x06: {
			int rows6 = (int) mDatabase
					.queryTableRows("plug_control_device");
			String socketcontrolname = "Plug_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDevicePlugData(socketcontrolname,
					devicetype[1], devicetype[0], 0, devicemac, hostip, 0, -1,
					0x08AE, 0x2724, 0x2726, 1, 0, 0, "", 0xEB, "", "", "", 0,
					"");
			int rows7 = (int) mDatabase
					.queryTableRows("plug_control_device");
			if (rows7 > rows6) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}
			break;
		}
		case (byte) 0x07: {
			int rows7 = (int) mDatabase
					.queryTableRows("switch_control_device");
			String water_control_custom_name = "Switch_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceSwitchData(
					water_control_custom_name, devicetype[1], devicetype[0], 0,
					devicemac, hostip, 0, 1, -1, 0x00, 0x00, 0x00, 0, 1, 0, 0,
					"", 0xEB, "", "", "", 0, "");
			int rows8 = (int) mDatabase
					.queryTableRows("switch_control_device");
			if (rows8 > rows7) {
				isSaveSucceed = true;
			} else {
				isSaveSucceed = false;
			}

			break;
		}
		case (byte) 0x21:
			if (devicetype[0] == (byte) 0x01) {
				int rows8 = (int) mDatabase
						.queryTableRows("motion_sensor_device");
				String motion_sensor_device_name = "Motion_Sensor_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertMotionSensorData(
						motion_sensor_device_name, devicetype[1], devicetype[0],
						0, devicemac, hostip, 0, 33, 1, 0, 0, "", 0x00EB, "",
						"", "", 0, "");
				int rows9 = (int) mDatabase
						.queryTableRows("motion_sensor_device");
				if (rows9 > rows8) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}
			} else if (devicetype[0] == (byte) 0x02) {
				int rows9 = (int) mDatabase
						.queryTableRows("door_sensor_device");
				String door_sensor_device_name = "Door_Sensor_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertDoorSensorData(
						door_sensor_device_name, devicetype[1], devicetype[0],
						0, devicemac, hostip, 0, 33, 1, 0, 0, "", 0x00EB, "",
						"", "", 0, "");
				int rows10 = (int) mDatabase
						.queryTableRows("door_sensor_device");
				if (rows10 > rows9) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}

			} else if (devicetype[0] == (byte) 0x03) {

				int rows10 = (int) mDatabase
						.queryTableRows("smoke_sensor_device");
				String smoke_sensor_device_name = "Smoke_Sensor_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertSmokeSensorData(
						smoke_sensor_device_name, devicetype[1], devicetype[0],
						0, devicemac, hostip, 0, 33, 1, 0, 0, "", 0x00EB, "",
						"", "", 0, "");
				int rows11 = (int) mDatabase
						.queryTableRows("smoke_sensor_device");
				if (rows11 > rows10) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}

			} else if (devicetype[0] == (byte) 0x04) {
				int rows11 = (int) mDatabase
						.queryTableRows("combustible_gas_sensor_device");
				String combustible_gas_sensor_device_name = "Combustible_Gas_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertCombustibleGasSensorData(
						combustible_gas_sensor_device_name, devicetype[1],
						devicetype[0], 0, devicemac, hostip, 0, 33, 1, 0, 0, "",
						0x00EB, "", "", "", 0, "");
				int rows12 = (int) mDatabase
						.queryTableRows("combustible_gas_sensor_device");
				if (rows12 > rows11) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}

			} else if (devicetype[0] == (byte) 0x05) {
				// Unlike the other sensor branches, the water sensor insert takes two extra zero
				// arguments after 33.
				int rows12 = (int) mDatabase
						.queryTableRows("water_sensor_device");
				String water_sensor_device_name = "Water_"
						+ DataManager.byteToStrHex(tmp[4])
						+ DataManager.byteToStrHex(tmp[5]);
				mDatabase.insertWaterSensorData(
						water_sensor_device_name, devicetype[1], devicetype[0],
						0, devicemac, hostip, 0, 33, 0, 0, 1, 0, 0, "", 0x00EB,
						"", "", "", 0, "");
				int rows13 = (int) mDatabase
						.queryTableRows("water_sensor_device");
				if (rows13 > rows12) {
					isSaveSucceed = true;
				} else {
					isSaveSucceed = false;
				}

			}
			break;
		default:
			break;
		}

		// Reads device_number for place_type 0 and writes it back plus one, so 3 becomes 4. If no
		// such row exists, nothing is updated.
		if (isSaveSucceed) { // 设备条目+1
			int devicenumition = 0;
			Cursor mCursor = mDatabase.queryData(
					"place_type",
					"device_number",
					"place_type", 0); // 0为位置类型，默认位置
			if (mCursor.moveToFirst()) {
				int devicenumer = mCursor
						.getInt(mCursor
								.getColumnIndex("device_number"));
				devicenumer += 1;
				devicenumition = devicenumer;
				ContentValues values = new ContentValues();
				values.put("device_number",
						devicenumition);
				mDatabase.updateData("place_type", values,
						"place_type", String.valueOf(0));
			}
		}
		mDatabase.close();
	}

	private void addDeviceToDatabase(IPCPacakge ipcpackage) {
		// Camera version of the save. Only family 0x08 is stored, together with the DID and fixed
		// login values. The same frequent-device and place-count rules apply as in the other
		// overload.
		String deviceip = ipcpackage.getDeviceIp();
		byte[] devicetype = ipcpackage.getDeviceType();
		byte[] tmp = ipcpackage.getDeviceMac();
		String deviceDid = ipcpackage.getDeviceDid();
		String devicemac = DataManager.byteToStrHex(tmp[0]) + ":"
				+ DataManager.byteToStrHex(tmp[1]) + ":"
				+ DataManager.byteToStrHex(tmp[2]) + ":"
				+ DataManager.byteToStrHex(tmp[3]) + ":"
				+ DataManager.byteToStrHex(tmp[4]) + ":"
				+ DataManager.byteToStrHex(tmp[5]);

		boolean isSaveSucceed = false;
		mDatabase.open();
		MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = " + devicemac);

		if (this.activeDevices.size() < 5) {
			HashMap<String, Object> hashmaps = new HashMap<String, Object>();
			hashmaps.put("type", devicetype[1]);
			hashmaps.put("mac", devicemac);
			activeDevices.add(hashmaps);
			MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备小于5个，可添加为常用设备");
			isUpdateActiveDevice = true;
		} else {
			MainDefine.DEBUG_PRINTLN("EsptouchWaintingActivity  常用设备大于等于5个，不可添加为常用设备");
			isUpdateActiveDevice = false;
		}
		switch (devicetype[1]) {
		case (byte) 0x08:
			int rows1 = (int) mDatabase
					.queryTableRows("ipcamera_control_device");
			String quickipcameraname = "IPCamera_"
					+ DataManager.byteToStrHex(tmp[4])
					+ DataManager.byteToStrHex(tmp[5]);
			mDatabase.insertDeviceIPCameraData(
					quickipcameraname, devicetype[1], devicetype[0], 0,
					devicemac, deviceip, 0, deviceDid, "admin", "123456", 1, 0,
					0, 0xEB, "", "", "0.0.0", 0, "");
			int rows2 = (int) mDatabase
					.queryTableRows("ipcamera_control_device");
			// No else branch here because isSaveSucceed already starts false.
			if (rows2 > rows1) {
				isSaveSucceed = true;
			}
			break;
		default:
			break;
		}

		if (isSaveSucceed) { // 设备条目+1
			int devicenumition = 0;
			Cursor mCursor = mDatabase.queryData(
					"place_type",
					"device_number",
					"place_type", 0); // 0为位置类型，默认位置
			if (mCursor.moveToFirst()) {
				int devicenumer = mCursor
						.getInt(mCursor
								.getColumnIndex("device_number"));
				devicenumer += 1;
				devicenumition = devicenumer;
				ContentValues values = new ContentValues();
				values.put("device_number",
						devicenumition);
				mDatabase.updateData("place_type", values,
						"place_type", String.valueOf(0));
			}
		}
	}

	private void startIPCameraSearch() {
		// Starts CamObj's LAN search; replies come back through onLANSearch.
		CamObj.startSearchInLAN();
	}

	private void stopIPCameraSearch() {
		CamObj.stopSearchInLAN();
	}

	// 没有搜索到设备
	private CustomDialog createSearchNoneDialog() {
		// Shown when no new device was found. Its OK button closes the activity, and touching
		// outside does not dismiss it.
		CustomDialog nonedialog = new CustomDialog(
				LanSearchWaitingActivity.this);
		nonedialog.setTitle(R.string.custom_dialog_warn_title_text);
		nonedialog.setMessage(R.string.lan_search_device_dialog_find_none_text);
		nonedialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
				new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						LanSearchWaitingActivity.this.finish();
					}
				});
		nonedialog.setCanceledOnTouchOutside(false);
		return nonedialog;
	}

	// DIALOG
	private CustomRadioGroupDialog createLanSearchDialog() {
		// Lists the rows of devicelist. Picking a row copies that row's type, MAC and IP into the
		// select* fields. It then reads the matching messagelist entry as an IPCPacakge for family
		// 0x08 or as a UDPPackageParse otherwise, and starts the server registration. The cancel
		// button closes the activity.
		CustomRadioGroupDialog customradiogroupdialog = new CustomRadioGroupDialog(
				LanSearchWaitingActivity.this);
		customradiogroupdialog
				.setTitle(R.string.custom_dialog_select_title_text);
		customradiogroupdialog
				.setOnRadioGroupListener(
						this.devicelist,
						0,
						new OnRadioGroupDialogListener() {

							@Override
							public void onClick(
									CustomRadioGroupDialog dialog,
									int selectposition) {
								dialog.dismiss();
								MainDefine
										.DEBUG_PRINTLN("->Select device mac = "
												+ devicelist.get(selectposition)
														.get(SPARSE_DEVICE_MAC));
								selecttype = (byte[]) devicelist.get(
										selectposition).get(SPARSE_DEVICE_TYPE);
								selectmac = (String) devicelist.get(
										selectposition).get(SPARSE_DEVICE_MAC);
								selectip = (String) devicelist.get(
										selectposition).get(SPARSE_DEVICE_IP);
								if (selecttype[1] == (byte) 0x08) {
									selectipcpackage = (IPCPacakge) messagelist
											.get(selectposition).get(
													SPARSE_DEVICE_MESSAGE);
								} else {
									selectpackage = (UDPPackageParse) messagelist
											.get(selectposition).get(
													SPARSE_DEVICE_MESSAGE);
								}
								reportAddNewDevice(selecttype, selectmac);
							}
						});
		customradiogroupdialog.setOnOKButtonListener(
				R.string.custom_dialog_cancel_btn_text,
				new OnOKCustomRadioDialogListener() {

					@Override
					public void onClick(CustomRadioGroupDialog dialog) {
						dialog.dismiss();
						LanSearchWaitingActivity.this.finish();
					}
				});
		customradiogroupdialog.setCanceledOnTouchOutside(false);
		return customradiogroupdialog;
	}

	// Lan Search IPCamera
	@Override
	public void onLANSearch(byte[] pData, int nDataSize) {
		// CallbackService calls this for each camera the CamObj search finds. The reply is parsed
		// into DID, IP and MAC and given the fixed type {0x01, 0x08}. It then goes through the
		// same two checks as UDP devices, and a new camera posts 0x32.
		SEARCH_RESP search_resp = new SEARCH_RESP(pData);
		MainDefine.DEBUG_PRINTLN("->Searched: DID=" + search_resp.getDID()
				+ ", ip=" + search_resp.getIpAddr() + ", port="
				+ search_resp.getPort() + ", product="
				+ search_resp.getProductType());
		byte[] mydevicetype = new byte[2];
		mydevicetype[0] = (byte) 0x01;
		mydevicetype[1] = (byte) 0x08;
		String mydeviceDid = search_resp.getDID();
		String mydeviceip = search_resp.getIpAddr();
		byte[] mydevicemac = search_resp.getMacAddr();
		IPCPacakge myipcpackage = new IPCPacakge(mydeviceip, mydevicetype,
				mydevicemac, mydeviceDid);
		if (checkSearchDeviceInDeviceList(myipcpackage)) {
			if (checkSearchDeviceInDatabase(myipcpackage)) {
				 Message msg = Message.obtain(lansearchhandler);
				 msg.what = 0x32;
				 msg.sendToTarget();
			}
		}
	}

	/**
	 * Runs every search result and HTTP outcome on the thread that created it, which is the main
	 * thread because initHandler is called from onCreate. Codes: 0x32 another search round, 0x33
	 * search finished, 0x34 device registered, 0x35 success, 0x36 failure, 0x40 device found by
	 * LanSearchIndep.
	 */
	public final class LanSearchHandler extends Handler {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0x32:
				// The search thread reads this after its sleep; setting it keeps the loop alive
				// for one more round.
				LanSearchWaitingActivity.this.lansearchflag = true;
				break;
			case 0x33:

				// An empty list shows the none-found dialog; otherwise the selection dialog
				// appears. A dialog is shown only while the activity is not finishing, so a
				// message that arrives during shutdown shows nothing.
				if (devicelist == null || devicelist.size() == 0) {
					CustomDialog nonedialog = createSearchNoneDialog();
					if (nonedialog.getContext() instanceof Activity) {
						if (!((Activity) nonedialog.getContext())
								.isFinishing()) {
							nonedialog.show();
						}
					} else {
						// If the dialog's context is not an Activity, a fresh dialog is built and
						// shown.
						createSearchNoneDialog().show();
					}
				} else {
					CustomRadioGroupDialog customradiogroupdialog = createLanSearchDialog();
					if (customradiogroupdialog.getContext() instanceof Activity) {
						if (!((Activity) customradiogroupdialog.getContext())
								.isFinishing()) {
							customradiogroupdialog.show();
						}
					} else {
						createLanSearchDialog().show();
					}
				}
				break;
			case 0x34:
				// After registration, sends the server domain, time zone, status and information
				// requests to the device. There is no break, so control runs into 0x35 and the
				// success screen opens right after these sends are started.
				udpSendServerDomainName();
				udpSendTimeZoneId();
				udpSendGetDeviceStatus();
				udpSendGetDeviceInformation();
			case 0x35:
				// waitflag lets only the first 0x35 or 0x36 open a result screen; any later one is
				// ignored.
				if (LanSearchWaitingActivity.this.waitflag == true) {
					LanSearchWaitingActivity.this.waitflag = false;
					Intent intent1 = new Intent();
					intent1.setClass(LanSearchWaitingActivity.this,
							AddDeviceSucceedActivity.class);
					intent1.putExtra("add_device_method", 3);
					// In the flow shown, these messages follow a selection in the dialog, which
					// sets selecttype.
					intent1.putExtra("add_device_type", (int) selecttype[1]);
					startActivity(intent1);
					LanSearchWaitingActivity.this.finish();
				}
				break;
			case 0x36:
				if (LanSearchWaitingActivity.this.waitflag == true) {
					LanSearchWaitingActivity.this.waitflag = false;
					Intent intent2 = new Intent();
					intent2.setClass(LanSearchWaitingActivity.this,
							AddDeviceFailedActivity.class);
					intent2.putExtra("add_device_method", 3);
					intent2.putExtra("add_device_type", (int) selecttype[1]);
					// The failed screen also receives activeDevices, which may already hold the
					// new device.
					intent2.putExtra("active_devices", activeDevices);
					startActivity(intent2);
					LanSearchWaitingActivity.this.finish();
				}
				break;
			case 0x40:
				// Builds an IPCPacakge for a LanSearchIndep result with the fixed type {0x02,
				// 0x08} and the gid as its DID. The MAC checks read six bytes, so the string
				// converted from "0000" plus the gid must yield at least six.
				Bundle _bundle = msg.getData();
				String gid = _bundle.getString("gid");
				String ip = _bundle.getString("ip");
				byte[] mydevicetype = new byte[2];
				mydevicetype[0] = (byte) 0x02;
				mydevicetype[1] = (byte) 0x08;
				String mydeviceip = ip;
				String mydeviceDid = gid;
				byte[] dat = ("0000" + gid).getBytes();
				// MAC 由 "0000" 加 G-ID 的十六进制串组成
				byte[] mydevicemac = ItonAdecimalConver.hexStr2Bytes(new String(
						dat));
				IPCPacakge myipcpackage = new IPCPacakge(mydeviceip,
						mydevicetype, mydevicemac, mydeviceDid);
				// Same two checks as the other searches; a new device posts 0x32 for another
				// search round.
				if (checkSearchDeviceInDeviceList(myipcpackage)) {
					if (checkSearchDeviceInDatabase(myipcpackage)) {
						Message msgsend = Message.obtain(lansearchhandler);
						msgsend.what = 0x32;
						msgsend.sendToTarget();
					}
				}

				break;
			}
		}

	}

	/**
	 * Holder for a camera found by either camera search: IP, two-byte type, raw MAC bytes and DID.
	 * Instances go into messagelist and are read back when a camera is chosen.
	 */
	private class IPCPacakge {

		private String deviceip;
		private byte[] devicetype;
		private byte[] devicemac;
		private String devicedid;

		public IPCPacakge(String deviceip, byte[] devicetype, byte[] devicemac,
				String devicedid) {
			super();
			this.deviceip = deviceip;
			this.devicetype = devicetype;
			this.devicemac = devicemac;
			this.devicedid = devicedid;
		}

		public String getDeviceIp() {
			return deviceip;
		}

		public byte[] getDeviceType() {
			return devicetype;
		}

		public byte[] getDeviceMac() {
			return devicemac;
		}

		public String getDeviceDid() {
			return devicedid;
		}

	}
}
