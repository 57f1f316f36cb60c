/*
 * Drives the wait screen of a Wi-Fi provisioning flow: it hands the access point's SSID, BSSID,
 * password and hidden flag to an EsptouchTask inside a background AsyncTask, then asks each device
 * that joins for its details over UDP. The first reply with command 258 is written into the
 * matching device table, counted in the place_type row and reported over HTTP. The HTTP outcome,
 * or a TCP-relayed packet with inner command 9056, then posts message 7 (success) or 8 (failure)
 * to SmartConfigureHandler. That handler runs on the main thread, and waitflag lets only the first
 * outcome open the success or failure screen and finish the activity. On success it also sends the
 * server domain, the time zone and follow-up requests to the device, addressed by the devicemac
 * and deviceip fields stored from the provisioning result. A bound TCP service and a 60-second
 * on-screen countdown run alongside, and onDestroy interrupts the task, stops the connection-check
 * loop and unbinds the service.
 */
package com.cydeno.smartconfig.ui;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPAddNewDevice;
import com.cydeno.safemate.HTTP.HTTPUpdateActiveDevice;
import com.cydeno.safemate.Interface.HTTPAddNewDeviceListener;
import com.cydeno.safemate.Interface.HTTPUpdateActiveListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Interface.UDPRequestListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageBinder;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.UI.AddDeviceFailedActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.smartconfig.esptouch.EsptouchTask;
import com.cydeno.smartconfig.esptouch.IEsptouchListener;
import com.cydeno.smartconfig.esptouch.IEsptouchResult;
import com.cydeno.smartconfig.esptouch.IEsptouchTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EsptouchWaitingActivity extends AppCompatActivity {

    /**
     * Positions in the two-byte array from getDeviceType: the code reads index 1 to choose the
     * device table and index 0 for the sub-kind inside that table.
     */
    public static final int DEVICE_PROJECT_INDEX = 0;
    public static final int DEVICE_TYPE_INDEX = 1;
    public static final int GET_DEVICE_STATUS_SEND_TIMES = 1;
    public static final int GET_DEVICE_STATUS_SEND_HOLDTIME = 3;					/* 等待超时时间3s */
    public static final int SEND_SERVER_DOMAIN_NAME_TIMES = 1;
    public static final int SEND_SERVER_DOMAIN_NAME_HOLDTIME = 3;					/* 等待超时时间3s */

    public static final int RESEND_SERVER_DOMAIN_NAME_TIMES = 3;					/* 重复发送次数3次 */
    /**
     * The info request is sent once per attempt and waited on for GET_DEVICE_INFO_SEND_HOLDTIME
     * before the listener's onReceiveTimeout fires.
     */
    public static final int GET_DEVICE_INFO_SEND_TIMES = 1;
    public static final int GET_DEVICE_INFO_SEND_HOLDTIME = 4;						/* 等待超时时间4s */
    public static final int SEND_TIME_ZONE_ID_TIMES = 1;
    public static final int SEND_TIME_ZONE_ID_HOLDTIME = 3;							/* 等待超时时间3s */
    public static final int RESEND_TIME_ZONE_ID_TIMES = 3;							/* 重复发送次数3次 */
    /**
     * This is the total number of attempts, not the number of extra ones. onReceiveTimeout
     * increments resendtimes first and resends only while the count stays below 3: 1 resends, 2
     * resends, 3 posts failure message 8. That makes three requests in all.
     */
    public static final int GET_DEVICE_INFO_RESEND_TIMES = 3;								/* 重复发送次数3次 */

    private Database mDatabase;													/* 数据库实例 */
    private SystemManager sysManager;
    private TCPBindService bindservice;

    private String apssid;						// Aps SSID
    private String appassword;
    private String apbssid;
    private String apssidhidden;
    /**
     * Raw strings from the launching Intent. taskcount must parse as an int, and apssidhidden is
     * compared with "YES" in EsptouchAsyncTask3.
     */
    private String taskcount;

    /**
     * Host and parsed packet of the accepted reply, kept so onHttpAddNewDeviceFailed can delete
     * the same row that addDeviceToDatabase inserted.
     */
    private String addhostip;			// 添加设备上传的IP地址
    private UDPPackageParse addrecvpackge;	// 添加的解析包

    /**
     * Set in onPostExecute from each provisioning result's BSSID and host address. Every later UDP
     * and TCP send builds its target MAC and address from these fields, so after several results
     * they hold the last one handled.
     */
    private byte[] devicemac;
    private String deviceip;
    /**
     * Category byte (index 1 of getDeviceType) saved by addDeviceToDatabase and passed as
     * add_device_type to the result screens; it stays 0 until a device reply has been parsed.
     */
    private int devicetype;

    private String mSsid;
    private String mBssid;
    private byte[] mSsidBytes;
    /**
     * Created inside the background task and interrupted by onDestroy when it exists.
     */
    private IEsptouchTask mEsptouchTask;

    /**
     * Latched true by the first reply with command 258, so duplicate replies and later timeouts
     * are ignored; udpSendScanDevice clears it for each new device.
     */
    private boolean receiveflag;

    private UDPRequest statusRequest;
    private UDPPackageBinder statusPackage;

    private boolean domainreceiveflag;
    private UDPRequest domainRequest;
    private UDPPackageBinder domainPackage;
    private int domainresendtimes = 0;

    private boolean timezonereceiveflag;
    private UDPRequest timezoneRequest;
    private UDPPackageBinder timezonePackage;
    private int timezoneresendtimes = 0;

    private UDPRequest infoRequest;
    private UDPPackageBinder infoPackage;

    private int resendtimes = 0;

    /**
     * True from udpSendScanDevice until the first of messages 7 or 8 is handled. The handler acts
     * on 6, 7 and 8 only while it is set, so a late success after a failure, or the reverse,
     * cannot open a second screen.
     */
    private boolean waitflag;


    private ImageView waitimage;

    /**
     * Loop condition for the 2-second connection-check thread started by message 6. It is cleared
     * on success, on failure and in onDestroy, which ends that thread.
     */
    private boolean checkconnectflag = false;
    private UDPPackageBinder checkConnectPackage;

    /**
     * List of type/mac maps received from the caller. addDeviceToDatabase appends the new device
     * while the list holds fewer than 5 entries, and the list is forwarded to the failure screen
     * and to HTTPUpdateActiveDevice.
     */
    private ArrayList<HashMap<String, Object>> activeDevices;

    /**
     * Set when addDeviceToDatabase appended to activeDevices. It chooses whether the HTTP success
     * path uploads the list, and whether the failure path removes the appended entry.
     */
    private boolean isUpdateActiveDevice = false;

    private TextView waitCountdownText;

    /**
     * Seconds shown on screen, decremented by the countdown thread and read by the UI runnables
     * that thread posts.
     */
    private int countdown = 60;

    /* 自动添加设备界面消息响应线程处理 */
    private SmartConfigureHandler smartconfighandler;

    private static final String TAG = "EsptouchWaitingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views, database, system manager and handler must exist before
        // startConfigure, because provisioning results and UDP replies use them. The TCP service
        // binds last, and sendRemoteControlCommand returns early until it is connected.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esptouch_waiting);

        LogUtils.d("========================");
        /* 获取Intent的参数 */
        getIntentExtra();

        /* 初始化界面组件 */
        initView();

        /* 初始化数据库 */
        initDatabase();

        /* 初始化系统管理 */
        initSystemManager();

        /* 初始化消息相应线程 */
        initHandler();

        /* 发送UDP广播并且等待设备接入 */
        startConfigure();

        /* 初始化TCP服务  */
        initTCPService();

    }

    @Override
    protected void onDestroy() {
        // Stops the running EsptouchTask if one was created, and the unbind pairs with the
        // bindService call in initTCPService.
        super.onDestroy();
        /* 中断当前请求任务 */
        if (mEsptouchTask != null)
            mEsptouchTask.interrupt();
        // Ends the connection-check loop, so its thread stops calling sendRemoteControlCommand.
        checkconnectflag = false;

        /* 断开TCP服务 */
        unbindService(bindserviceconn);
    }

    /* 获取Intent的参数 */
    private void getIntentExtra() {
        /* 获取Intent中的参数 */
        Intent intent = getIntent();
        // Callers must supply the hidden flag, the task count and active_devices, because
        // EsptouchAsyncTask3 and addDeviceToDatabase use them directly.
        apssid = intent.getStringExtra("add_device_ap_ssid");
        appassword = intent.getStringExtra("add_device_ap_password");
        apbssid = intent.getStringExtra("add_device_ap_bssid");
        apssidhidden = intent.getStringExtra("add_device_ap_ssid_hidden");
        taskcount = intent.getStringExtra("add_device_task_count");
        // The unchecked cast assumes the caller put an ArrayList of HashMap<String, Object>. The
        // list read here is later appended to, trimmed and forwarded.
        activeDevices = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("active_devices");
    }

    /* 初始化界面组件 */
    private void initView() {
        waitimage = (ImageView) findViewById(R.id.esptouch_smart_configure_waiting_image);
        waitCountdownText = (TextView) findViewById(R.id.esptouch_smart_configure_waiting_countdown);
        startUnconfigureAnimation();

        // Background ticker that posts the current countdown to the label, sleeps one second, then
        // decrements. The label shows 60s, 59s and so on down to 0s, and the thread returns once
        // countdown reaches -1. It only updates the text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while(countdown >=0){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            waitCountdownText.setText(countdown+"s");
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep ends this thread with a RuntimeException
                        // instead of continuing the countdown.
                        throw new RuntimeException(e);
                    }

                    countdown--;
                    if (countdown < 0) {
                        return;
                    }

                }
            }
        }).start();

    }

    /* 初始化数据库 */
    private void initDatabase() {
        mDatabase = new Database(this);
    }

    /* 初始化系统管理 */
    private void initSystemManager() {
        sysManager = new SystemManager(this);
    }

    /* 初始化消息相应线程 */
    private void initHandler() {
        smartconfighandler = new SmartConfigureHandler();
    }

    /* 发送UDP广播并且等待设备接入 */
    private void startConfigure() {
        LogUtils.d("---------" + apssidhidden);
        // The argument order must match the params indexes read in doInBackground: ssid, bssid,
        // password, hidden flag, result count.
        new EsptouchAsyncTask3().execute(apssid, apbssid, appassword, apssidhidden, taskcount);

    }

    private void initTCPService() {
        Intent tcpintent = new Intent(this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if needed; bindservice stays null until
        // onServiceConnected runs.
        bindService(tcpintent, bindserviceconn, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection bindserviceconn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to the service's own binder class so the service instance can be
            // fetched and given the TCP listener; from then on relayed packets reach
            // sendremotecontrollistener.
            TCPBindService.TCPBinderService connbinder = (TCPBindService.TCPBinderService)service;
            bindservice = connbinder.getService();
            bindservice.setTCPServiceListener(sendremotecontrollistener);		}
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Built when the activity is constructed; it is used only to delay runnableDelay after
     * success.
     */
    Handler handler=new Handler();

    /**
     * Sends the device-information request later, from the success branch of
     * SmartConfigureHandler.
     */
    Runnable runnableDelay = new Runnable() {
        @Override
        public void run() {
            udpSendGetDeviceInformation();
        }
    };

    /* 添加设备到数据库 */
    private void addDeviceToDatabase(String ip, UDPPackageParse recvpackage) {
        /* 获取设备型号、MAC地址、Ver(软硬件版本) */
        byte[] devicetype = recvpackage.getDeviceType();
        // The source MAC must hold at least six bytes, because indexes 0 to 5 are read below.
        byte[] devicemac = recvpackage.getSourceMac();
        byte[] devicever = recvpackage.getPackageData();
        // Only the category byte is kept for the result screens.
        this.devicetype = devicetype[1];

        // Opened here and closed at the end of the method; every query and insert in between
        // relies on it being open.
        mDatabase.open();

        // Joins the hex text of the six MAC bytes with colons. deleteDeviceFromDatabase matches
        // the mac column against a string built the same way, so the two must stay identical.
        String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
                DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
                DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);
        MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = " + smartconfiguremac);

        // With 4 entries, the new map is appended (size becomes 5) and isUpdateActiveDevice is
        // set. With 5 already present, the list is left unchanged and the HTTP success step skips
        // HTTPUpdateActiveDevice.
        if(activeDevices.size() < 5){
            HashMap<String,Object> devictMap = new HashMap<>();
            devictMap.put("type",devicetype[1]);
            devictMap.put("mac",smartconfiguremac);
            activeDevices.add(devictMap);
            MainDefine.LOGE(TAG, "EsptouchWaintingActivity" + "  常用设备小于5个，可添加为常用设备");
            isUpdateActiveDevice = true;
        }else{
            MainDefine.LOGE(TAG, "EsptouchWaintingActivity" + "  常用设备大于等于5个，不可添加为常用设备");
            isUpdateActiveDevice = false;
        }

        /* 插入数据库 */
        boolean insertresult = false;

        /* 计算当前设备所在的表中行数 */
        int deviceCount = 0;

        MainDefine.LOGE(devicetype[1] + "");
        // Index 1 picks the table: 1 means gateway or RF converter by sub-kind, 2 door, 3 window,
        // 4 curtain, 5 light, 6 plug, 7 switch and 9 water heater. Any other value inserts
        // nothing, so insertresult stays false and the place count is untouched.
        switch (devicetype[1]) {
            case 1:
                // Category 1 covers two tables. Sub-kind 1 goes to smart_gateway_device, and
                // sub-kinds 5 to 13 and 15 to 17 go to rf_converter_device. Any other sub-kind,
                // such as 2 or 14, inserts nothing.
                if (devicetype[0] == 1) {
                    /* 网关Gateway */
                    /* 计算当前设备所在的表中行数 */
                    deviceCount = (int) mDatabase.queryTableRows("smart_gateway_device");

                    // Default names are a prefix plus the hex text of MAC bytes 4 and 5. If those
                    // bytes render as "3A" and "7F", the name is "Gateway_3A7F".
                    String inserdevicename = "Gateway_"
                            + DataManager.byteToStrHex(devicemac[4])
                            + DataManager.byteToStrHex(devicemac[5]);
                    mDatabase.insertDeviceGatewayData(inserdevicename, devicetype[1], devicetype[0],
							0, smartconfiguremac,		// 设备MAC作为唯一性的ID
							ip, 0, 0, 0, 0, "", "", "", 0, 0, "", 0, "", "", "", "", "", "", "", "", "",
							0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");

					// Success is judged by the row count growing, counted before and after the
					// insert, not by a return value from the insert call.
					if ((int) mDatabase.queryTableRows("smart_gateway_device") > deviceCount) {
						insertresult = true;
					}
				}

				else if ((devicetype[0] == 5)
						|| (devicetype[0] == 6)
						|| (devicetype[0] == 7)
						|| (devicetype[0] == 8)
						|| (devicetype[0] == 9)
						|| (devicetype[0] == 10)
						|| (devicetype[0] == 11)
						|| (devicetype[0] == 13)
						|| (devicetype[0] == 12)
						|| (devicetype[0] == 15)
						|| (devicetype[0] == 16)
						|| (devicetype[0] == 17)){
                    MainDefine.LOGE("6956 and 6955");
					/* 计算当前设备所在的表中行数 */
					deviceCount = (int) mDatabase.queryTableRows("rf_converter_device");

					String inserdevicename = "RF_Converter_"
							+ DataManager.byteToStrHex(devicemac[4])
							+ DataManager.byteToStrHex(devicemac[5]);
					// A -1 return is only logged; insertresult is still decided by the row count
					// after the insert.
					if(mDatabase.insertDeviceRFConverterData(inserdevicename, devicetype[1], devicetype[0],
									0, smartconfiguremac,	// 设备MAC作为唯一性的ID
									ip, 0, 1, 0, 0, "", 235, "", "", "", 0, "", "") == -1)
                            MainDefine.LOGE("数据库添加数据失败");
                    else
                            MainDefine.LOGE("数据库添加数据成功");

					if ((int) mDatabase.queryTableRows("rf_converter_device") > deviceCount) {
						insertresult = true;
                    }
                }
                break;

            case 2:
                /* 门锁Door */
                /* 计算当前设备所在的表中行数 */
                deviceCount = (int) mDatabase.queryTableRows("door_control_device");

                String inserdevicename = "Door_"
                        + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);
                mDatabase.insertDeviceDoorData(inserdevicename, devicetype[1],
						devicetype[0], 0, smartconfiguremac,		// 设备MAC作为唯一性的ID
						ip, 0, 0, 0, 0, 15, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, "", 235,
						"", "", "", 0, "", 0, 15, 0);

				if ((int) mDatabase.queryTableRows("door_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

			case 3:
				/* 窗户Window */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("window_control_device");

				String insertwindowname = "Window_"
						+ DataManager.byteToStrHex(devicemac[4])
						+ DataManager.byteToStrHex(devicemac[5]);
				mDatabase.insertDeviceWindowData(insertwindowname, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, 0, 0, 0, 15, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("window_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

			case 4:
				/* 窗帘Curtain */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("curtain_control_device");

				String insertcurtainname = "Curtain_"
						+ DataManager.byteToStrHex(devicemac[4])
						+ DataManager.byteToStrHex(devicemac[5]);
				mDatabase.insertDeviceCurtainData(insertcurtainname, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, 0, 0, 0, 15, 0, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("curtain_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

			case 5:
				/* 灯光Light */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("light_control_device");

				String insertlightname = "Light_"
						+ DataManager.byteToStrHex(devicemac[4])
						+ DataManager.byteToStrHex(devicemac[5]);

				// These long positional argument lists must line up with each insert method's
				// parameter order; the literals are the initial column values of the new row.
				mDatabase.insertDeviceLightData(insertlightname, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, 0, 100, 128, 255, 255, 255, 1, 1, 0, 0, "", 235, "", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("light_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

            case 6:
                /* 插座PLug */
                /* 计算当前设备所在的表中行数 */
                deviceCount = (int) mDatabase.queryTableRows("plug_control_device");

                String insertplugname = "Plug_"
                        + DataManager.byteToStrHex(devicemac[4])
                        + DataManager.byteToStrHex(devicemac[5]);

                mDatabase.insertDevicePlugData(insertplugname, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, 0, -1, 2222, 10020, 10022, 1, 0, 0, "", 235, "", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("plug_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

			case 7:
				/* 按钮Switch */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("switch_control_device");

				String insertswitchname = "Switch_"
						+ DataManager.byteToStrHex(devicemac[4])
						+ DataManager.byteToStrHex(devicemac[5]);

				mDatabase.insertDeviceSwitchData(insertswitchname, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, 0, 1, -1, 0, 0, 0, 0, 1, 0, 0, "", 235, "", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("switch_control_device") > deviceCount) {
					insertresult = true;
				}
				break;

			case 9:
				/* 热水器Calorifier */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("water_heater_device");

				String insertcalorifiername = "Calorifier_"
						+ DataManager.byteToStrHex(devicemac[4])
						+ DataManager.byteToStrHex(devicemac[5]);
				mDatabase.insertDeviceWaterHeaterData(insertcalorifiername, devicetype[1],
						devicetype[0], 0, smartconfiguremac,	// 设备MAC作为唯一性的ID
						ip, -1, 0, 2, 650, -1, 0, "19:00:00", "21:00:00", "", 1, 0, 0, 235,
						"", "", "", 0, "");

				if ((int) mDatabase.queryTableRows("water_heater_device") > deviceCount) {
					insertresult = true;
				}
				break;

			default:
				break;
		}

		// Runs only when a row was actually added. It reads device_number from the place_type row
		// matched on 0, adds one and writes it back, so 3 becomes 4. If no row matches,
		// moveToFirst is false and nothing changes.
		if (insertresult) {
			/* 更新场所的当前设备数量 */
			String placetype = "place_type";
			Cursor cursor = mDatabase.queryData(placetype, "device_number", placetype, 0);
			
			if (cursor.moveToFirst()){
				int value = cursor.getInt(cursor.getColumnIndex("device_number"));
				value ++;
				
				ContentValues args = new ContentValues();
				args.put("device_number", value);

				/* 更新数据库中的数据 */
				mDatabase.updateData(placetype, args, placetype, String.valueOf(0));
			}
		}

		// Closes the connection opened at the start of the method, on every path through the
		// switch.
		mDatabase.close();

	}

	/* 从数据库中删除设备 */
	private void deleteDeviceFromDatabase(String ip, UDPPackageParse recvpackage) {
		/* 获取设备型号、MAC地址 */
		byte[] devicetype = recvpackage.getDeviceType();
		// Reads the same fields that addDeviceToDatabase read, so the table choice and the MAC key
		// match the earlier insert.
		byte[] devicemac = recvpackage.getSourceMac();

		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
                DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
                DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);

		mDatabase.open();

		/* 从数据库中删除 */
		boolean deleteresult = false;

		/* 计算当前设备所在的表中行数 */
		int deviceCount = 0;

		// Mirrors the table choice in addDeviceToDatabase, including the same sub-kind list for
		// category 1; rows are removed by their mac column.
		switch (devicetype[1]) {
            case 1:
                /* 网关Gateway */
                if (devicetype[0] == 1) {
                    /* 计算当前设备所在的表中行数 */
                    deviceCount = (int) mDatabase.queryTableRows("smart_gateway_device");

                    mDatabase.deleteData("smart_gateway_device", "mac", smartconfiguremac);

                    // A shrinking row count marks success. If no row had this MAC, the count is
                    // unchanged and deleteresult stays false.
                    if ((int) mDatabase.queryTableRows("smart_gateway_device") < deviceCount) {
                        deleteresult = true;
                    }
                } else if ((devicetype[0] == 5)
                        || (devicetype[0] == 6)
                        || (devicetype[0] == 7)
                        || (devicetype[0] == 8)
                        || (devicetype[0] == 9)
                        || (devicetype[0] == 12)
                        || (devicetype[0] == 10)
                        || (devicetype[0] == 13)
                        || (devicetype[0] == 15)
                        || (devicetype[0] == 11)
                        || (devicetype[0] == 16)
                        || (devicetype[0] == 17)){
                    /* 计算当前设备所在的表中行数 */
                    deviceCount = (int) mDatabase.queryTableRows("rf_converter_device");

                    mDatabase.deleteData("rf_converter_device", "mac", smartconfiguremac);

                    if ((int) mDatabase.queryTableRows("rf_converter_device") < deviceCount) {
                        deleteresult = true;
                    }
                }
				break;

			case 2:
				/* 门锁Door */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("door_control_device");

				mDatabase.deleteData("door_control_device", "mac", smartconfiguremac);

				if ((int) mDatabase.queryTableRows("door_control_device") < deviceCount) {
					deleteresult = true;
				}
				break;

			case 3:
				/* 窗户Window */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("window_control_device");

				mDatabase.deleteData("window_control_device", "mac", smartconfiguremac);

				if ((int) mDatabase.queryTableRows("window_control_device") < deviceCount) {
					deleteresult = true;
				}
				break;

			case 4:
				/* 窗帘Curtain */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("curtain_control_device");

				mDatabase.deleteData("curtain_control_device", "mac", smartconfiguremac);

				if ((int) mDatabase.queryTableRows("curtain_control_device") < deviceCount) {
					deleteresult = true;
				}
				break;

			case 5:
				/* 灯光Light */
				/* 计算当前设备所在的表中行数 */
				deviceCount = (int) mDatabase.queryTableRows("light_control_device");

				mDatabase.deleteData("light_control_device", "mac", smartconfiguremac);

				if ((int) mDatabase.queryTableRows("light_control_device") < deviceCount) {
					deleteresult = true;
				}
				break;

            case 6:
                /* 插座Plug */
                /* 计算当前设备所在的表中行数 */
                deviceCount = (int) mDatabase.queryTableRows("plug_control_device");

                mDatabase.deleteData("plug_control_device", "mac", smartconfiguremac);

                if ((int) mDatabase.queryTableRows("plug_control_device") < deviceCount) {
                    deleteresult = true;
                }
                break;

            case 7:
                /* 按钮Switch */
                /* 计算当前设备所在的表中行数 */
                deviceCount = (int) mDatabase.queryTableRows("switch_control_device");

                mDatabase.deleteData("switch_control_device", "mac", smartconfiguremac);

                if ((int) mDatabase.queryTableRows("switch_control_device") < deviceCount) {
                    deleteresult = true;
                }
                break;

            case 9:
                /* 热水器Calorifier */
                /* 计算当前设备所在的表中行数 */
                deviceCount = (int) mDatabase.queryTableRows("water_heater_device");

                mDatabase.deleteData("water_heater_device", "mac", smartconfiguremac);

                if ((int) mDatabase.queryTableRows("water_heater_device") < deviceCount) {
                    deleteresult = true;
                }
                break;

            default:
                break;
        }

		if (deleteresult) {
			/* 更新场所的当前设备数量 */
			String placetype = "place_type";
			Cursor cursor = mDatabase.queryData(placetype, "device_number", placetype, 0);
			
			if (cursor.moveToFirst()){
				int value = cursor.getInt(cursor.getColumnIndex("device_number"));
				// Undoes the increment from addDeviceToDatabase: device_number 4 becomes 3. It
				// runs only after a confirmed delete.
				value --;

				ContentValues args = new ContentValues();
				args.put("device_number", value);

				/* 更新数据库中的数据 */
				mDatabase.updateData(placetype, args, placetype, String.valueOf(0));
			}
		}

		mDatabase.close();

	}

	/* 发送添加新设备信息 */
	private void reportAddNewDevice(String ip, UDPPackageParse recvpackage) {
		// The outcome arrives through addnewdevicelistener, which chooses between finishing,
		// uploading the active-device list and rolling back.
		HTTPAddNewDevice addnewdevice = new HTTPAddNewDevice(this);
		addnewdevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
		addnewdevice.startHTTPAddNewDevice(recvpackage);		
	}
	/* 发送服务器域名 */
	private void udpSendServerDomainName() {
		// Sends the stored server domain with command 262 to deviceip through SendControlCommand.
		// This method and the three senders below need devicemac and deviceip to be already set by
		// onPostExecute.
		String domain = sysManager.getSharedCurrentServerDomain();
		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
				DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
				DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);

		SendControlCommand sendcmd = new SendControlCommand(this, 0, 0, 
				smartconfiguremac, this.deviceip, (byte) 1);

		sendcmd.startSendControlCommandDomain(262, domain, 1);
	}

	/* 发送时区 */
	private void udpSendTimeZoneId() {
		// Same addressing as the domain send, but with command 264 carrying the phone's local
		// time-zone ID.
		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
				DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
				DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);

		SendControlCommand sendcmd = new SendControlCommand(this, 0, 0, 
				smartconfiguremac, this.deviceip, (byte) 1);

		sendcmd.startSendControlCommandDomain(264, PhoneBase.getLocalTimeZoneID(this), 1);
	}

	/* 发送获取状态 */
	private void udpSendGetDeviceStatus() {
		// Command 258 carries no payload here, only the device's MAC and IP.
		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
				DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
				DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);

		SendControlCommand sendcmd = new SendControlCommand(this, 0, 0, 
				smartconfiguremac, this.deviceip, (byte) 1);

		sendcmd.startSendControlCommand(258, 1);
	}

	/* 发送获取设备信息 */
	private void udpSendGetDeviceInformation() {
		// Command 1024, sent by runnableDelay 50 ms after the success branch runs.
		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
				DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
				DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);
		SendControlCommand sendcmd = new SendControlCommand(this, 0, 0, smartconfiguremac, this.deviceip, (byte) 1);
		sendcmd.startSendControlCommand(1024, 1);

	}

	/* 向配网成功的设备发送UDP请求，等待设备上传信息 */
	private void udpSendScanDevice(byte[] devicemac, String deviceip) {

		// Resets the retry state for a new device: attempt count to 0, reply latch cleared, and
		// waitflag raised so the handler will accept an outcome.
		this.resendtimes = 0;
		this.receiveflag = false;
		this.waitflag = true;

		this.infoRequest = new UDPRequest(this);
		this.infoRequest.setOnUDPRequestListener(inforequestlistener);
		// The packet built here is kept in infoPackage, so udpReSendGetDeviceInformation can
		// resend the same request without rebuilding it.
		this.infoPackage = new UDPPackageBinder(this, (byte) 1, 0x0000, devicemac, 258);
		this.infoRequest.startUDPRequestData(this.infoPackage, 
				deviceip, 
				GET_DEVICE_INFO_SEND_TIMES, 
				GET_DEVICE_INFO_SEND_HOLDTIME);

	}

	/* 重复发送UDP请求 */
	private void udpReSendGetDeviceInformation() {

		// Uses a fresh UDPRequest for each attempt, reusing infoPackage and the deviceip field
		// rather than the arguments of the first send.
		this.infoRequest = new UDPRequest(this);
		this.infoRequest.setOnUDPRequestListener(inforequestlistener);
		this.infoRequest.startUDPRequestData(this.infoPackage, 
				this.deviceip, 
				GET_DEVICE_INFO_SEND_TIMES, 
				GET_DEVICE_INFO_SEND_HOLDTIME);
	}

	/* 通过TCP服务发送远程控制命令 */
	private void sendRemoteControlCommand() {

		// Called every 2 seconds by the check thread, which can run before the service connects;
		// until then each call returns here.
		if (bindservice == null) {
			MainDefine.DEBUG_PRINTLN("->bindservice == null");
			return;
		}

		String smartconfiguremac = DataManager.byteToStrHex(devicemac[0]) + ":" + DataManager.byteToStrHex(devicemac[1])	+ ":" +
				DataManager.byteToStrHex(devicemac[2]) + ":" + DataManager.byteToStrHex(devicemac[3])	+ ":" +
				DataManager.byteToStrHex(devicemac[4]) + ":" + DataManager.byteToStrHex(devicemac[5]);

		// Wraps a command-258 UDP request for the device inside a TCP package of kind 5, addressed
		// by the device MAC and a fixed second MAC string, for the bound service to send.
		checkConnectPackage = new UDPPackageBinder(this, (byte) 1, 0, 
				devicemac, 258);

		TCPPackageBinder buildercmd = new TCPPackageBinder(this, smartconfiguremac, "01:01:01:01:01:01", 
				(byte) 5, checkConnectPackage);
		bindservice.sendDataToTCPServer(buildercmd.getPackage());	/* 发送数据 */
	}

	/* 运行界面的等待动画 */
	private void startUnconfigureAnimation() {
		/* 使用ImageView 的startAnimation 来开始动画 */
		if(waitimage != null)
		{
			/* 以读取动画资源文件的形式，来创建动画对象  */
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
			/* 设置旋转的步调  */
			anim.setInterpolator(new AccelerateInterpolator());
			/* 启动动画 */
			waitimage.startAnimation(anim);
		}
	}

	/**
	 * Runs provisioning off the main thread. doInBackground blocks in executeForResults, and
	 * onPostExecute, back on the main thread, starts the UDP scan for each result or opens the
	 * failure screen.
	 */
	private class EsptouchAsyncTask3 extends AsyncTask<String, Void, List<IEsptouchResult>> {
		/**
		 * Guards only the construction and listener setup of mEsptouchTask; the blocking
		 * executeForResults call runs outside it.
		 */
		private final Object mLock = new Object();

		@Override
		protected void onPreExecute() {}

		@Override
		protected List<IEsptouchResult> doInBackground(String... params) {
			int taskResultCount = -1;
			synchronized (mLock) {
				String apSsid = params[0];
				String apBssid = params[1];
				String apPassword = params[2];
				String ssidhidden = params[3];
				String taskResultCountStr = params[4];
				// Only the exact string "YES" counts as a hidden SSID; any other value, including
				// "yes", means visible.
				boolean isSsidHidden = ssidhidden.equals("YES") ? true : false;
				// Integer.parseInt throws NumberFormatException if the task count extra is not a
				// decimal integer.
				taskResultCount = Integer.parseInt(taskResultCountStr);
				MainDefine.LOGE("asid=" + apSsid + "aobssid + " + apBssid);
				mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, isSsidHidden, EsptouchWaitingActivity.this);
				mEsptouchTask.setEsptouchListener(iesptouchistener);
			}
			// Blocks until the task returns up to taskResultCount results. The list must hold at
			// least one entry, since get(0) is read here and in onPostExecute.
			List<IEsptouchResult> resultList = mEsptouchTask.executeForResults(
					taskResultCount);
			IEsptouchResult firstResult = resultList.get(0);
			return resultList;
		}

		@Override
		protected void onPostExecute(List<IEsptouchResult> result) {
			IEsptouchResult firstResult = result.get(0);
			// check whether the task is cancelled and no results received
			if (!firstResult.isCancelled()) {
				// A cancelled first result means nothing further happens here. Otherwise isSuc
				// decides between scanning the joined devices and the failure screen.
				if(firstResult.isSuc()){
					// With 7 results, the loop handles 5 (count 5) and breaks; since 5 < 7, the
					// text gets a line reporting 2 more.
					int count = 0;
				// max results to be handled, if it is more than maxDisplayCount,
				// just show the count of redundant ones
				final int maxDisplayCount = 5;

					StringBuilder sb = new StringBuilder();
					for (IEsptouchResult aResult : result) {
						sb.append(getResources().getString(R.string.esptouch_smart_config_dialog_configure_success_mac)
								+ aResult.getBssid()
								+ getResources().getString(R.string.esptouch_smart_config_dialog_configure_success_ip)
								+ aResult.getInetAddress().getHostAddress()
								+ "\n");
						MainDefine.LOGE(sb.toString());
						count++;
						// Each pass overwrites devicemac and deviceip and restarts
						// udpSendScanDevice, so later sends and retries target the last result
						// handled.
						devicemac = DataManager.stringMacToByte(aResult.getBssid());
						deviceip = aResult.getInetAddress().getHostAddress();
						udpSendScanDevice(devicemac, deviceip);
						if (count >= maxDisplayCount) {
							break;
						}
					}
					if (count < result.size()) {
						sb.append("\n"
								+ getResources().getString(R.string.esptouch_smart_config_dialog_count_message1)
								+ (result.size() - count)
								+ getResources().getString(R.string.esptouch_smart_config_dialog_count_message2)
								+ "\n");
					}
				}else{
					// devicetype is still 0 on this path, because no device reply has been parsed.
					Intent intetn = new Intent();
					intetn.setClass(EsptouchWaitingActivity.this, AddDeviceFailedActivity.class);
					intetn.putExtra("add_device_method", 1);
					intetn.putExtra("add_device_type", devicetype);
					intetn.putExtra("active_devices",activeDevices);
					startActivity(intetn);
					finish();
				}
			}
		}
	}

	/*UDP数据发送Callback*/
	private UDPRequestListener inforequestlistener = new UDPRequestListener () {
		// Only the first reply with command 258 is acted on; any other command, or a repeat after
		// receiveflag is set, is ignored.
		@Override
		public void onReceiveSuccess(String hostname, int hostport, UDPPackageParse recvpackge) {
			/* 获取命令类型 */
			int command_type = recvpackge.getCommand();

			MainDefine.DEBUG_PRINTLN("-->EsptouchActivity onReceiveSuccess:" + command_type);

			/* 获取命令类型 */	
			if((command_type == 258) && !receiveflag){
				/* UDP添加设备上传成功，停止接收数据（多余）  */
				receiveflag = true;
				// Saved for the rollback in onHttpAddNewDeviceFailed before the insert and report
				// use them.
				addhostip = hostname;
				addrecvpackge = recvpackge;

				/* 将当前的设备添加到数据库 */
				addDeviceToDatabase(addhostip, addrecvpackge);

				/*  报告新添加的设备 */
				reportAddNewDevice(hostname, recvpackge);
			}
		}

		// Errors, send completion, socket crashes and send failures leave the state unchanged;
		// only a timeout advances the retry count.
		@Override
		public void onReceiveError() {		}

		@Override
		public void onReceiveTimeout() {

			// A timeout that arrives after a reply was accepted is ignored, so it cannot trigger a
			// failure after success.
			if (!receiveflag) {
				/* 设备没有在设置时间内返回数据（多余，保留）   */
				resendtimes ++;
				if (resendtimes < GET_DEVICE_INFO_RESEND_TIMES) {

					/* 重复发送数据 */
					udpReSendGetDeviceInformation();

				}
				else {

					/* 扫描超时，添加设备失败 */
					Message msg = Message.obtain(smartconfighandler);
					// Message 8 sends the handler to the failure screen if waitflag is still set.
					msg.what = 8;
					msg.sendToTarget();				
				}
			}
		}

		@Override
		public void onSendFinish() {		}

		@Override
		public void onSocketCrash() {
			MainDefine.DEBUG_PRINTLN("-->EsptouchActivity onSocketCrash");

		}

		@Override
		public void onSendFailed() {		}
	};


	/*TCP数据发送Callback*/
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {

		@Override
		public void TCPReceiveTimeout() {
		}

		@Override
		public void TCPReceiveData(TCPPackageParse recvpackage) {

			// Packets with command 6, or carrying more than one byte of data, are unwrapped to the
			// inner UDP packet; anything else, or a null inner packet, is dropped.
			if(recvpackage == null) return;

			if ( (recvpackage.getCommand() == 6) ||
					(recvpackage.getDatalength() > 1)) {

				UDPPackageParse udprecvpackage = recvpackage.getUDPPackageData();
				if (udprecvpackage == null)	return;

				/* 获取命令类型 */
				int command_type = udprecvpackage.getCommand();
				// Inner command 9056 counts as success and posts message 7, the same message the
				// HTTP path uses.
				if (command_type == 9056) {

					Message msg = Message.obtain(smartconfighandler);
					msg.what = 7;
					msg.sendToTarget();						

				}
			}
		}

	};


	/*HTTP 数据发送Callback*/
	private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener() {
		@Override
		public void onHttpAddNewDeviceFinish() {
			MainDefine.LOGE(TAG,"EsptouchWaintingActivity 添加新设备完成 isUpdateActiveDevice:"+isUpdateActiveDevice);
			// Without an active-device change the flow ends with message 7 now. Otherwise success
			// waits for HTTPUpdateActiveDevice, whose listener posts 7.
			if (!isUpdateActiveDevice) {
				Message msg = Message.obtain(smartconfighandler);
				msg.what = 7;
				msg.sendToTarget();
			}else {
				HTTPUpdateActiveDevice updateActiveDevice = new HTTPUpdateActiveDevice(EsptouchWaitingActivity.this,activeDevices);
				updateActiveDevice.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
				updateActiveDevice.startHTTPUpdateActiveDevice();
			}
		}

		// Rolls back in reverse order: it removes the inserted row, which also decrements the
		// place count, drops the map appended to activeDevices, then posts message 8.
		@Override
		public void onHttpAddNewDeviceFailed() {
			/* 从数据库中删除设备 */
			deleteDeviceFromDatabase(addhostip, addrecvpackge);

			if (isUpdateActiveDevice) {
				// The appended map was the last element, so removing index size()-1 undoes it.
				// Clearing the flag keeps a second call from removing another entry.
				activeDevices.remove(activeDevices.size() - 1);
				isUpdateActiveDevice = false;
			}

			/* 添加设备失败 */
			Message msg = Message.obtain(smartconfighandler);
			msg.what = 8;
			msg.sendToTarget();
		}
	};

	private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener() {
		@Override
		public void onHttpUpdateActiveDeviceFinish() {
			// Called after the active-device list is uploaded; it posts message 7 to finish the
			// success path.
			Message msg = Message.obtain(smartconfighandler);
			msg.what = 7;
			msg.sendToTarget();
		}
	};


	/* 自动添加设备界面消息响应线程处理 */
	public final class SmartConfigureHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// Message codes: 6 starts the connection-check loop, 7 completes success and 8
			// completes failure. Other codes fall through, and each branch acts only while
			// waitflag is set.
			switch(msg.what) {
				case 6:		/* 检查连接 */
					if (waitflag) 					
					{
						/* 检查当前设备连接情况 */
						checkconnectflag = true;

						// Polls every 2 seconds with sendRemoteControlCommand until message 7,
						// message 8 or onDestroy clears checkconnectflag.
						new Thread(new Runnable() {
							@Override
							public void run() {
								while (checkconnectflag) {
									sendRemoteControlCommand();
									try {
										Thread.sleep(2000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						}).start();
					}
					break;

				case 7:		/* 添加成功 */
					if (waitflag) 					
					{
						// Clearing waitflag first makes any later 7 or 8 a no-op.
						waitflag = false;
						/* 退出连接检查 */
						checkconnectflag = false;

						/* 发送服务器域名 */
						udpSendServerDomainName();

						/* 修改当前设备时区 */
						udpSendTimeZoneId();

						/* 发送获取状态 */
						udpSendGetDeviceStatus();

						// The info request goes out 50 ms later on the activity's handler, after
						// finish() below has been called, using the devicemac and deviceip fields.
						handler.postDelayed(runnableDelay, 50);
						
						/* 跳转到添加设备成功界面 */
						Intent result = new Intent();
						result.setClass(EsptouchWaitingActivity.this, AddDeviceSucceedActivity.class);
						result.putExtra("add_device_method", 1);
						result.putExtra("add_device_type", devicetype);
						startActivity(result);
						
						finish();
					}
					break;

				case 8:		/* 添加失败 */
					if (waitflag) 					
					{
						waitflag = false;
						/* 退出连接检查 */
						checkconnectflag = false;

						/* 跳转到(添加设备失败)界面 */
						Intent result = new Intent();
						result.setClass(EsptouchWaitingActivity.this, AddDeviceFailedActivity.class);
						result.putExtra("add_device_method", 1);
						result.putExtra("add_device_type", devicetype);
						// The failure screen receives activeDevices, including any rollback done
						// in onHttpAddNewDeviceFailed; the success screen does not receive the
						// list.
						result.putExtra("active_devices",activeDevices);
						startActivity(result);
						
						finish();
					}
					break;
			}
		}

	};

	/**
	 * Receives each device as it joins during provisioning, before executeForResults returns.
	 */
	private IEsptouchListener iesptouchistener = new IEsptouchListener() {
		@Override
		public void onEsptouchResultAdded(final IEsptouchResult result) {
			onEsptoucResultAddedPerform(result);
		}
	};

	private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
		// runOnUiThread puts the toast on the main thread, whichever thread the listener is called
		// on.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String text = result.getBssid() + " is connected to the wifi";
				Toast.makeText(EsptouchWaitingActivity.this, text, Toast.LENGTH_LONG).show();
			}

		});
	}


}
