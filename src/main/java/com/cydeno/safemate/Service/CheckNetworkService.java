/*
 * Background service that polls the connection type every three seconds and, when it changes,
 * refreshes the device list or marks every device offline, then broadcasts the new state. A client
 * binds, gets the service through the binder and calls startCheckNetwork, which records the
 * current type and starts a polling thread. That thread does not touch devices itself; it sends
 * message 5 to a Handler created in onCreate, so the reactions run on the main thread. The
 * ischecking flag, networkstatus, lastNetworkId and num are shared between the polling thread and
 * the handler.
 */
package com.cydeno.safemate.Service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 检测网路变化的服务，主要功能是在网络发生变化的时候重新搜索已经连接上的控制设备。
 *
 */
public class CheckNetworkService extends Service
{
	private boolean ischecking = false;
	private CheckNetworkServiceHandler checknetworkhandler;
	private CheckNetworkBinderService checknetworkbinder = new CheckNetworkBinderService();
	/**
	 * 无网络:-1
	 * 移动网络:0
	 * WIFI:1
	 */
	private int networkstatus;
	private static final String TAG = "CheckNetworkService";

	@Override
	public void onCreate()
	{
		super.onCreate();
		MainDefine.DEBUG_PRINTLN("->In CheckNetworkService onCreate");
		initCheckNetworkHandler();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		MainDefine.DEBUG_PRINTLN("->In CheckNetworkService onStartCommand");

		// START_STICKY asks the system to recreate the service after it is killed, but polling
		// still waits for a call to startCheckNetwork.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		MainDefine.DEBUG_PRINTLN("->In CheckNetworkService onDestroy");
		// Clears the flag, so the polling loop exits after its current sleep, within about three
		// seconds.
		stopCheckNetwork();
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		MainDefine.DEBUG_PRINTLN("->In CheckNetworkService onBind");

		return checknetworkbinder;
	}

	public class CheckNetworkBinderService extends Binder
	{
		public CheckNetworkService getService()
		{
			MainDefine.DEBUG_PRINTLN("->In CheckNetworkService getService");
			return CheckNetworkService.this;
		}
	}

	/** 当服务启动时，先检测是一下网络的状态 */
	private void getCurrentNetworkStatus()
	{
		networkstatus = NetworkDetector.getConnectedType(this);
		MainDefine.DEBUG_PRINTLN("->Initialize network = " + networkstatus);
	}

	public void startCheckNetwork()
	{
		ischecking = true;
		getCurrentNetworkStatus();
		// Each call starts its own thread, and all of them stop together because they read the
		// same ischecking flag.
		new Thread(CheckNetworkRunnable).start();
	}

	public void stopCheckNetwork()
	{
		ischecking = false;
	}

	/** 每3秒检测一次网络的状态，如果有新的网络出现则进行网络提醒 */
	private Runnable CheckNetworkRunnable = new Runnable()
	{
		@Override
		public void run()
		{

			while (ischecking)
			{
				try
				{
					Thread.sleep(3000);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				// A message is sent in three cases: the connection type differs from the stored
				// one, WiFi stays up but its network id changed, or there is still no network,
				// which repeats on every tick to drive the offline counter.
				if (networkstatus != NetworkDetector.getConnectedType(CheckNetworkService.this))
				{
					// The detector is queried again here, so the stored value is this second
					// reading, not necessarily the one just compared.
					networkstatus = NetworkDetector.getConnectedType(CheckNetworkService.this);
					MainDefine.LOGE(TAG, "-->New network = " + networkstatus);
					Message msg = Message.obtain(checknetworkhandler);
					msg.what = 5;
					msg.sendToTarget();
				} else
				{
					if (networkstatus == 1 && getNetworkId() != lastNetworkId)
					{
						MainDefine.LOGE(TAG, "run: netWorkId变化----：" +
								lastNetworkId + "/" + getNetworkId());
						lastNetworkId = getNetworkId();
						Message msg = Message.obtain(checknetworkhandler);
						msg.what = 5;
						msg.sendToTarget();
					} else if (networkstatus == -1)
					{
						Message msg = Message.obtain(checknetworkhandler);
						msg.what = 5;
						msg.sendToTarget();
					}
				}
			}
		}
	};
	private int lastNetworkId = -1;
	private int getNetworkId() {
		WifiManager wifiMgr = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		if (wifiMgr != null) {
			// WifiInfo reports a network id of -1 when no WiFi network is connected, which matches
			// the fallback used when there is no manager.
			return wifiMgr.getConnectionInfo().getNetworkId();
		} else {
			return -1;
		}
	}

	private void initCheckNetworkHandler()
	{
		// Created in onCreate, so the Handler binds to the main thread's looper and handleMessage
		// runs there rather than on the polling thread.
		checknetworkhandler = new CheckNetworkServiceHandler();
	}

	private final class CheckNetworkServiceHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 5:
				if (networkstatus == -1)
				{
					MainDefine.LOGE(TAG, "-->Network is disconnection.");
					// 网络断开
					num ++;
					networkDisconnection();
				} else if (networkstatus == 0)
				{
					MainDefine.LOGE(TAG, "-->Network is connect by mobile.");
					// 移动网络
					networkChangeToMobile();
					// Any connected state clears the offline count after the device refresh has
					// been started.
					num = 0;
				} else if (networkstatus == 1)
				{
					MainDefine.LOGE(TAG, "-->Network is connect by wifi.");
					// 连接WIFI
					networkChangeToWifi();
					num = 0;
				}
				break;
			}
		}
	}
	int num = 0;
	/** 网络断开的时候调用 */
	private void networkDisconnection()
	{
		HTTPGetAllDevices GetAllDevices = new HTTPGetAllDevices(this);
		GetAllDevices.setAllDeviceOffline();
		sendNetworkChangeBroadcast();
	}

	/** 网络切换到移动网络的时候调用 */
	private void networkChangeToMobile()
	{
		MainDefine.DEBUG_PRINTLN("-->In CheckNetworkService networkChangeToMobile!");
		HTTPGetAllDevices GetAllDevices = new HTTPGetAllDevices(this);
		GetAllDevices.setHTTPGetAllDevicesListener(scanlistener);
		// The argument 0 here and 1 in the WiFi path match the networkstatus codes.
		GetAllDevices.startHTTPGetAllDevices(0);
	}

	/** 网络状态变化到WIFI时调用 */
	private void networkChangeToWifi()
	{
		MainDefine.DEBUG_PRINTLN("-->In CheckNetworkService networkChangeToWifi!");
		HTTPGetAllDevices GetAllDevices = new HTTPGetAllDevices(this);
		GetAllDevices.setHTTPGetAllDevicesListener(scanlistener);
		GetAllDevices.startHTTPGetAllDevices(1);
	}

	private HTTPGetAllDevicesListener scanlistener = new HTTPGetAllDevicesListener()
	{
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> datas)
		{
			// Only a successful refresh broadcasts; a failure or an empty device list sends
			// nothing.
			sendNetworkChangeBroadcast();
		}

		@Override
		public void onHttpGetAllDevicesFailed()
		{

		}

		@Override
		public void onHttpGetAllDevicesNoDevice()
		{

		}
	};

	/** 发送网络状态变化的广播 */
	private void sendNetworkChangeBroadcast()
	{
		// Receivers get the action check_network_status_change with network_status (-1, 0 or 1)
		// and num_, the offline count before any reset.
		Intent intent = new Intent();
		intent.setAction("check_network_status_change");
		intent.putExtra("network_status", networkstatus);
		intent.putExtra("num_", num);
		MainDefine.LOGE(TAG, "sendNetworkChangeBroadcast: 发送网络变化的广播 num = " + num);
		sendBroadcast(intent);
		if (num >= 3) {
			num = 0;
		}
	}

}
