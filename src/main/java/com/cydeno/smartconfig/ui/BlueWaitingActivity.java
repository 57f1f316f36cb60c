/*
 * Drives Bluetooth LE Wi-Fi provisioning of a device, then registers it locally and on a server.
 * After permission and adapter checks, the activity connects through ClientManager and opens its
 * own GATT link. It then raises the MTU, sends the Wi-Fi credentials as a 0x0112 frame, reconnects
 * and sends an empty 0x0113 frame. The device's 0x2371 notification yields its Wi-Fi MAC and IP,
 * and a UDP request to that IP returns device details, which are written to the local database and
 * reported over HTTP. Each outcome becomes handler message 7 or 8, which opens the success or
 * failure screen, and a 60-second countdown forces message 8. Static step markers and several
 * flags are reset in getIntentExtra and shared between the BLE, UDP, HTTP and TCP callbacks.
 */
package com.cydeno.smartconfig.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.cydeno.safemate.Ble.ClientManager;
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
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.PhoneBase;
import com.cydeno.smartconfig.esptouch.IEsptouchResult;
import com.velvilia.permissionsxk.StateResult;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.UUID;

/**
 * 蓝牙配网等待界面
 */
public class BlueWaitingActivity extends EspTouchActivityAbs
{
    private static final String TAG = "BlueWaitingActivity";
    /**
     * Static, so it outlives a single activity instance. Each connectGatt call replaces it, and
     * onMtuChanged compares against it to ignore callbacks that belong to an older GATT object.
     */
    private static BluetoothGatt bluetoothGatt;
    private static Timer timer = new Timer();
    private static Timer timer2 = new Timer();
    private static Timer timer3 = new Timer();
    /**
     * Request code for the enable-Bluetooth dialog; onActivityResult reacts only to this code.
     */
    private final static int REQUEST_OPEN_BT_CODE = 505;
    /**
     * Indexes into the device-type bytes of the UDP reply. addDeviceToDatabase and
     * deleteDeviceFromDatabase choose a table by the type byte and, for type 0x01, refine the
     * choice by the project byte.
     */
    public static final int DEVICE_PROJECT_INDEX = 0;      //设备类型数组中项目编号的序号
    public static final int DEVICE_TYPE_INDEX = 1;      //设备类型数组中设备类型的序号
    public static final int GET_DEVICE_INFO_SEND_TIMES = 1;
    public static final int GET_DEVICE_INFO_SEND_HOLDTIME = 4;		//seconds;
    public static final int GET_DEVICE_STATUS_SEND_TIMES = 1;
    public static final int GET_DEVICE_STATUS_SEND_HOLDTIME = 3;		//seconds;
    /**
     * GET_DEVICE_INFO_SEND_HOLDTIME is passed to every device-info UDP request, and this value
     * caps timeouts. With 3, the first request and two resends are tried, and the third timeout
     * sends failure message 8.
     */
    public static final int GET_DEVICE_INFO_RESEND_TIMES = 3;
    public static final int SEND_SERVER_DOMAIN_NAME_TIMES = 1;
    public static final int SEND_SERVER_DOMAIN_NAME_HOLDTIME = 3;		//seconds;
    public static final int SEND_TIME_ZONE_ID_TIMES = 1;
    public static final int SEND_TIME_ZONE_ID_HOLDTIME = 3;		//seconds;
    public static final int RESEND_SERVER_DOMAIN_NAME_TIMES = 3;
    public static final int RESEND_TIME_ZONE_ID_TIMES = 3;
    private ImageView waitimage;
    private TextView waitCountdownText;
    private TextView waitText;
    private String apssid;
    private String appassword;
    private String appIP;
    private String appMac;
    private int devicetype;
    private int resendtimes = 0;
    private int domainresendtimes = 0;
    private int timezoneresendtimes = 0;
    private boolean waitflag = true;
    /**
     * Set by the first 258 reply so a duplicate reply does not insert the device or report it
     * twice; udpSendScanDevice resets it.
     */
    private boolean receiveflag;
    private boolean domainreceiveflag;
    private boolean timezonereceiveflag;
    /**
     * Keeps the TCP polling thread started by message 6 running. Messages 7 and 8 and onDestroy
     * clear it.
     */
    private boolean checkconnectflag = false;
    /**
     * True when the new device was appended to activeDevices. The HTTP finish step then uploads
     * the active list, and the HTTP failure step removes that entry again.
     */
    private boolean isUpdateActiveDevice = false;
    private SendControlCommand sendcommand;
    private UDPRequest infoRequest;
    private UDPRequest domainRequest;
    private UDPRequest timezoneRequest;
    private UDPRequest statusRequest;
    private UDPPackageBinder infoPackage;
    private UDPPackageBinder domainPackage;
    private UDPPackageBinder timezonePackage;
    private UDPPackageBinder statusPackage;
    private UDPPackageBinder checkConnectPackage;
    /**
     * Wi-Fi MAC bytes of the device, taken from the 0x2371 report. Every UDP and TCP sender builds
     * its address from these six bytes, so they must be set before the UDP, TCP or message-7 steps
     * run.
     */
    private byte[] devicemac;
    private String devicemacStr;
    /**
     * Dotted IPv4 string from the same report. It is the target of the device-info UDP requests
     * and of the SendControlCommand calls.
     */
    private String deviceip;
    /**
     * Host and packet of the accepted reply are kept so onHttpAddNewDeviceFailed can delete the
     * same database row.
     */
    private String addhostip;
    private Database mDatabase;
    private TCPBindService bindservice;
    private SystemManager sysManager;
    private String taskcount;
    /**
     * List supplied by the caller. A new entry is appended when it holds fewer than five items,
     * and the list is passed on to the failure screen.
     */
    private ArrayList<HashMap<String, Object>> activeDevices;
    private UDPPackageParse addrecvpackge;
    /**
     * Seconds left on screen. The countdown thread decrements it and sends message 8 once it drops
     * below zero, about 61 seconds after start.
     */
    private int countdown = 60;
    /**
     * Static step marker for the BLE exchange: -1 before the credentials are sent, 0x0112 after
     * the Wi-Fi frame and 0x0113 after the follow-up frame. onMtuChanged picks its branch from
     * this value, so it must be back at -1 before a new run; getIntentExtra does that.
     */
    private static int ISSEND = -1;
    private BluetoothDevice mDevice;
    private boolean mBleConnected;
    /**
     * Static gate. 0 lets the first 0x2371 report start the UDP step, and the value 1 then blocks
     * repeats.
     */
    private static int ISUDPSEND = 0;
    private String deviceBleMac;
    private static int ISSHOWERROR = 0;
    private String mSsid;
    private byte[] mSsidBytes;
    private String mBssid;
    /**
     * Permission set chosen by API level in checkLocationPermission.
     */
    private String[] location_permissions;
    /**
     * Receives ClientManager's connection status for deviceBleMac. startConnectBlueDevice
     * registers it before each connect attempt.
     */
    private final BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener()
    {

        @Override
        public void onConnectStatusChanged(String mac, int status)
        {
            MainDefine.LOGE(TAG, String.format("mConnectStatusListener onConnectStatusChanged %d in %s",
                    status, Thread.currentThread().getName()));
            //蓝牙连接成功
            if (status == 16)
            {
                // On the library-side connect, a separate platform GATT connection is opened with
                // gattCallback. The MTU exchange in that callback then triggers the notify
                // subscription and every configuration write.
                mDevice = BluetoothUtils.getRemoteDevice(deviceBleMac);
                //就可以 connectGatt()了，然后就是onMtuChanged、onConnectionStateChanged等待回调
                try
                {
                    // autoConnect false requests a direct connection. The returned object is
                    // stored in the static field so callbacks can check they belong to it.
                    bluetoothGatt = mDevice.connectGatt(BlueWaitingActivity.this, false, gattCallback);
                } catch (Exception e)
                {
                    MainDefine.LOGE(TAG, "connectGatt e:" + e.getMessage());
                }

            }//蓝牙连接断开
            else if (status == 32)
            {
                // Only records the loss; nothing reconnects from here.
                mBleConnected = false;
            }
        }
    };

    /**
     * 通过反射刷新蓝牙缓存
     */
    public boolean refreshDeviceCache(BluetoothGatt gatt)
    {

        // Calls the hidden BluetoothGatt method "refresh" by reflection to clear cached services.
        // Returns that call's boolean result, or false when gatt is null or when the lookup or the
        // call throws, for example NoSuchMethodException on a platform without the method.
        if (gatt != null)
        {
            try
            {
                BluetoothGatt localBluetoothGatt = gatt;
                Method localMethod = localBluetoothGatt.getClass().getMethod("refresh");
                if (localMethod != null)
                {
                    return (boolean) localMethod.invoke(localBluetoothGatt);
                }
            } catch (Exception localException)
            {
                MainDefine.LOGE(TAG, "refreshDeviceCache error while refreshing device");

            }
        }
        return false;
    }

    //每次都是断开后重连蓝牙
    private void startConnectBlueDevice()
    {
        // Tears down the library connection and any platform GATT link first, so each attempt
        // starts from a disconnected state. This includes the second attempt made after the
        // credentials are sent.
        MainDefine.LOGE(TAG, "每次都是断开后重连蓝牙");
        mDevice = BluetoothUtils.getRemoteDevice(deviceBleMac);
        ClientManager.getClient().disconnect(deviceBleMac);
        if (bluetoothGatt != null)
        {
            bluetoothGatt.disconnect();
        }
        // The status is only logged here; the method connects whatever value it reads.
        mBleConnected = (ClientManager.getClient().getConnectStatus(deviceBleMac) == 2);
        MainDefine.LOGE(TAG, "startConnectBlueDevice mBleConnected=" + mBleConnected);
        // Registering before connectDevice means the status change that opens the GATT link is
        // delivered to mConnectStatusListener.
        ClientManager.getClient().registerConnectStatusListener(deviceBleMac, mConnectStatusListener);
        try
        {
            // Gives the disconnect 1.5 s before connecting again. When called from onMtuChanged,
            // this wait blocks that callback's thread.
            Thread.sleep(1500);
            mBleConnected = (ClientManager.getClient().getConnectStatus(deviceBleMac) == 2);
            MainDefine.LOGE(TAG, "222 startConnectBlueDevice mBleConnected=" + mBleConnected);
            connectDevice();
        } catch (InterruptedException e)
        {
            // An interrupt during the wait ends in a RuntimeException instead of a connect.
            throw new RuntimeException(e);
        }
    }

    /**
     * Platform GATT callback. A successful connection requests a 512-byte MTU, and each successful
     * MTU change advances the provisioning step recorded in ISSEND.
     */
    private BluetoothGattCallback gattCallback = new BluetoothGattCallback()
    {
        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status)
        {
            super.onMtuChanged(gatt, mtu, status);
            MainDefine.LOGE(TAG, "gattCallback onMtuChanged  mtu=" + mtu + ",status=" + status + ",ISSEND=" + ISSEND);
            // Callbacks from any GATT object other than the latest one are ignored.
            if (gatt == bluetoothGatt)
            {
                // First pass: subscribe to notifications, send the Wi-Fi credentials, then
                // reconnect.
                if (status == BluetoothGatt.GATT_SUCCESS && ISSEND == -1)
                {
                    // The device's replies come as notifications on the same service and
                    // characteristic used for writes, and mNotifyRsp reassembles them.
                    ClientManager.getClient().notify(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
                            UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), mNotifyRsp);
                    MainDefine.LOGE(TAG, "onMtuChanged 发送数据 蓝牙发送 0112 指令");
                    // Example: SSID "Home" and password "pass1234" give "WiFi,Home#$*#pass1234#",
                    // which is 22 bytes of UTF-8.
                    String wiFiAndPasswordStr = "WiFi," + apssid + "#$*#" + appassword + "#";
                    byte[] wiFiAndPasswordByte = wiFiAndPasswordStr.getBytes(StandardCharsets.UTF_8);
                    MainDefine.LOGE("WiFi(0112), rf data", ItonAdecimalConver.bytesToHexString(wiFiAndPasswordByte));
                    // For the 22-byte example, this produces a 34-byte frame with command bytes 01
                    // 12.
                    byte[] configrfs = generateDataForBlueConfig(0x0112, wiFiAndPasswordByte);
                    //将配置数据分包发送
                    sendBleMessage(configrfs);
                    // Set after the send so the MTU change caused by the reconnect below takes the
                    // 0x0113 branch.
                    ISSEND = 0x0112;
                    //这里等待6s是为了WiFi切换成功
                    try
                    {
                        Thread.sleep(6000);
                        // Reconnecting creates a new GATT link and a new MTU callback, and that
                        // callback carries the next step.
                        startConnectBlueDevice();
                    } catch (InterruptedException e)
                    {
                        throw new RuntimeException(e);
                    }
                } //上一个数据是WiFi名和密码成功
                else if (status == BluetoothGatt.GATT_SUCCESS && ISSEND == 0x0112)
                {
                    ClientManager.getClient().notify(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
                            UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), mNotifyRsp);
                    MainDefine.LOGE(TAG, "after 7s," + "发送数据 蓝牙发送 0113" + "指令 ，ISSEND=" + ISSEND);
                    //这里需要发送0x0113数据，扫描到wifi后调用
                    byte[] configrfs = new byte[0];
                    MainDefine.LOGE("WifiMac and LocalIP(0113), rf data",
                            ItonAdecimalConver.bytesToHexString(configrfs));
                    byte[] configrfs2 = generateDataForBlueConfig(0x0113, configrfs);
                    sendBleMessage(configrfs2);
                    // With ISSEND at 0x0113, a later successful MTU change no longer matches
                    // either branch and reaches the else branch, which closes that GATT link.
                    ISSEND = 0x0113;
                } else
                {
                    // Reached on a failed MTU change, or after the last step. The link is
                    // refreshed and closed rather than reused.
                    MainDefine.LOGE(TAG, "onMtuChanged MTU changed Failed,mtu= " + mtu + " bytes");
                    //refreshDeviceCache()刷新缓存，并且onConnectionStateChange()会得到断开连接的回调，
                    //这时调用bluetoothGatt.close()关闭gatt连接，可以实现重连后正常开启gatt。
                    boolean b = refreshDeviceCache(gatt);
                    gatt.close();
                    MainDefine.LOGE(TAG, "onMtuChanged refreshDeviceCache b=" + b);
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            super.onConnectionStateChange(gatt, status, newState);
            MainDefine.LOGE(TAG, "gattCallback onConnectionStateChange  newState=" + newState + ",status=" + status +
                    ",gatt=" + gatt + ",bluetoothGatt=" + bluetoothGatt);
            switch (newState)
            {
                case BluetoothGatt.STATE_CONNECTED:
                    // A status of 0 is GATT_SUCCESS. A connected state reported with an error
                    // status requests nothing.
                    if (status == 0)
                    {
                        MainDefine.LOGE(TAG, "onConnectionStateChange STATE_CONNECTED");
                        // The outcome of this request arrives in onMtuChanged, which performs the
                        // data exchange.
                        boolean mtuFlag = gatt.requestMtu(512);
                        MainDefine.LOGE(TAG, "onConnectionStateChange mtuFlag = " + mtuFlag);
                    }
                    break;
                case BluetoothGatt.STATE_DISCONNECTED:
                    // Every disconnect refreshes the cache and closes this GATT object, including
                    // the disconnect forced by startConnectBlueDevice, so the next connectGatt
                    // works with a new object.
                    boolean b = refreshDeviceCache(gatt);
                    MainDefine.LOGE(TAG, "onConnectionStateChange STATE_DISCONNECTED b=" + b);
                    gatt.close();
                    MainDefine.LOGE(TAG, "onConnectionStateChange STATE_DISCONNECTED");
                    break;
            }
        }
    };

    /**
     * Result of each chunk write from sendBleMessage. Code 0 is logged as success and any other
     * code as failure; there is no retry.
     */
    private final BleWriteResponse mWriteRsp = new BleWriteResponse()
    {
        @Override
        public void onResponse(int code)
        {
            if (code == 0)
            {
                MainDefine.LOGE(TAG, "蓝牙数据发送成功");
            } else
            {
                MainDefine.LOGE(TAG, "蓝牙数据发送失败");
            }
        }
    };

    /**
     * Buffer for a reply split over two notifications. The first part fills it, and the
     * continuation either completes it or drops it.
     */
    byte[] receiveMessage;
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse()
    {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value)
        {
            MainDefine.LOGE(TAG, String.format("onNotify VALUE = %s, UUID SERVER = %S, UUID CHARACTER = %S", ItonAdecimalConver.bytesToHexString(value), service.toString(), character.toString()));
            // UUID.toString gives lowercase text, and both sides are lowercased before comparing.
            // Notifications from any other service or characteristic are ignored.
            if (!(service.toString().toLowerCase().trim().equals("0000FFF0-0000-1000-8000-00805F9B34FB".toLowerCase()
                    .trim()) && character.toString().toLowerCase().trim().equals("0000FFF6-0000-1000-8000-00805F9B34FB".toLowerCase().trim())))
            {
                return;
            }
            // A frame needs at least its header and length bytes to be classified.
            if (value == null || value.length < 2)
            {
                return;
            }
            // A notification that starts with 0xFE and ends with 0xEF is treated as a complete
            // frame and parsed at once.
            if ((value[0] & 0xFF) == 0xFE && (value[1] & 0xFF) <= 500 && (value[value.length - 1] & 0xFF) == 0xEF)
            {
                //单包包
                parseMessage(value);
            } else if ((value[0] & 0xFF) == 0xFE && (value[1] & 0xFF) >= 500 && (value[value.length - 1] & 0xFF) != 0xEF)
            {
                //多包首包
                int totalLength = value[1] & 0xFF;
                // A declared total shorter than the first part cannot hold it, so any partial
                // message is discarded.
                if (totalLength < value.length)
                {
                    receiveMessage = null;
                    return;
                }
                receiveMessage = new byte[totalLength];
                // The first part is copied to the start of the buffer; the continuation is placed
                // at offset 500.
                System.arraycopy(value, 0, receiveMessage, 0, value.length);
            } else if ((value[0] & 0xFF) != 0xFE && (value[value.length - 1] & 0xFF) == 0xEF && receiveMessage != null)
            {
                //多包次包
                if (receiveMessage.length < 500 + value.length)
                {
                    // The continuation is written from offset 500, so a buffer shorter than 500
                    // plus this part is dropped rather than written past its end.
                    receiveMessage = null;
                    return;
                }
                System.arraycopy(value, 0, receiveMessage, 500, value.length);
                // Clearing the buffer after parsing makes the next first part start fresh.
                parseMessage(receiveMessage);
                receiveMessage = null;
            }
        }

        // Result of enabling notifications; it is only logged.
        @Override
        public void onResponse(int code)
        {
            //只要是收到蓝牙返回的信息
            if (code == 0)
            {
                MainDefine.LOGE(TAG, "收到蓝牙返回的信息成功");
            } else
            {
                MainDefine.LOGE(TAG, "收到蓝牙返回的信息失败");
            }
        }
    };

    //生成蓝牙配置的data，这部分指令只针对蓝牙配网阶段，命令0x0112和0x0113
    public byte[] generateDataForBlueConfig(int outcommand, byte[] datas)
    {
        // Builds a BLE configuration frame. Example: 0x0113 with no data gives FE 0C 64 4E 00 00
        // 01 13 00 00, then the checksum, then EF, for 12 bytes in total.
        int datalength = datas.length;
        //要发送的包总长度为数据长度+1(信息头)+1(总长度)+1(项目编号)+1(设备类型)+2(备用)+2(指令)+2(数据长度)+1(校验)+1(信息尾)
        int sendlength = datalength + 12;
        byte[] outmessage = new byte[sendlength];
        outmessage[0] = (byte) 0xFE;            //信息头
        // Only the low eight bits of the total length are stored. A 250-byte payload makes a
        // 262-byte frame, which stores 0x06 here, while bytes 8 and 9 still carry the full data
        // length.
        outmessage[1] = (byte) sendlength;      //总信息长度（包含信息头和尾的全部数据）
        outmessage[2] = (byte) 0x64;      //项目编号
        outmessage[3] = (byte) 0x4E;      //设备类型
        outmessage[4] = (byte) 0x00;      //备用字节1
        outmessage[5] = (byte) 0x00;      //备用字节2
        outmessage[6] = (byte) (outcommand >> 8 & 0xFF);       //指令的高8位数据
        outmessage[7] = (byte) (outcommand & 0xFF);       //指令的低8位数据
        outmessage[8] = (byte) (datalength >> 8 & 0xFF);       //数据长度数据的高8位数据
        outmessage[9] = (byte) (datalength & 0xFF);       //数据长度的低8位数据
        if (datalength != 0)
        {
            System.arraycopy(datas, 0, outmessage, 10, datalength);  //复制发送数据到数据段(10-10+datalength)
        }
        // The checksum covers bytes 0 through 9+datalength, which is everything before the
        // checksum slot; for empty data that is bytes 0 to 9.
        int crc = CheckSum(outmessage, (10 + datalength));
        outmessage[outmessage.length - 2] = (byte) crc;      //发送数据sum
        outmessage[outmessage.length - 1] = (byte) 0xEF;     //信息尾
        return outmessage;
    }

    /**
     * 蓝牙CRC校验
     */
    private int CheckSum(byte[] data, int lenth)
    {
        // Bitwise CRC-8 that takes the least significant bit first. Each byte is XORed into crc,
        // and then eight right shifts follow, each XORing 0x8C when the bit shifted out was 1. The
        // result stays within 0..255. Example: a single byte 0x01 yields 0x5E. lenth must not
        // exceed data.length.
        short[] buffer = new short[lenth];
        for (int i = 0; i < lenth; i++)
        {
            buffer[i] = (short) (data[i] & 0xFF);
        }
        int crc = 0x00; /* initial value */
        int polynomial = 0x8c;
        for (int index = 0; index < lenth; index++)
        {
            crc ^= buffer[index];
            for (int i = 0; i < 8; i++)
            {
                if ((crc & 1) > 0)
                {
                    crc = ((crc >> 1) ^ polynomial);
                } else
                {
                    crc = (crc >> 1);
                }
            }
        }
        return crc;
    }

    //蓝牙发送数据，按512字节分包
    private void sendBleMessage(byte[] senddata)
    {
        // Splits the frame into 512-byte writes issued one after another, with a shorter final
        // write for any remainder. Example: 1100 bytes become writes of 512 bytes from offset 0,
        // 512 from offset 512 and 76 from offset 1024. An empty array writes nothing.
        LogUtils.d("sendBleMessage rfs data =", ItonAdecimalConver.bytesToHexString(senddata));
        byte[] configdata;
        int counts = senddata.length % 512;
        int datacount = senddata.length / 512;
        for (int i = 0; i < senddata.length / 512; i++)
        {
            configdata = new byte[512];
            System.arraycopy(senddata, (i * 512), configdata, 0, 512);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), configdata, mWriteRsp);
        }
        if (senddata.length % 512 != 0)
        {
            configdata = new byte[senddata.length % 512];
            System.arraycopy(senddata, senddata.length - senddata.length % 512, configdata, 0, senddata.length % 512);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), configdata, mWriteRsp);
        }
    }

    //这些指令是设备给连接蓝牙的APP
    private void parseMessage(byte[] receiveData)
    {
        MainDefine.LOGE(TAG, "parseMessage = " + ItonAdecimalConver.bytesToHexString(receiveData));
        if (receiveData == null || receiveData.length < 8)
        {
            return;
        }
        // The command is read big-endian from bytes 6 and 7, matching the layout built by
        // generateDataForBlueConfig.
        int command = (receiveData[6] & 0x000000FF) << 8 | (receiveData[7] & 0x000000FF);
        switch (command)
        {
            // 0x2370 is only logged.
            case 0x2370:
                MainDefine.LOGE(TAG, "parseMessage command REPORT_BLUE_SCAN_INFORMATION");
                break;
            case 0x2371:
                MainDefine.LOGE(TAG, "parseMessage command REPORT_BLUE_WIFIMAC_AND_LOCALIP");
                // Needs 20 bytes: six MAC bytes from offset 10 and four IP bytes from offset 16.
                if (receiveData.length < 20)
                {
                    break;
                }

                int wifiMacLength = receiveData[8];
                int localIPLength = receiveData[9];

                devicemac = new byte[6];
                System.arraycopy(receiveData, 10, devicemac, 0, devicemac.length);
                byte[] localIPData = new byte[4];
                System.arraycopy(receiveData, 16, localIPData, 0, localIPData.length);
                MainDefine.LOGE(TAG, "parseMessage wifiMacData=" + ItonAdecimalConver.bytesToHexString(devicemac) +
                        ",localIPData=" + ItonAdecimalConver.bytesToHexString(localIPData));
                // Each IP byte goes through DataManager.byteToInt, and the four results are joined
                // with dots.
                deviceip = DataManager.byteToInt(localIPData[0]) + "." + DataManager.byteToInt(localIPData[1]) + "."
                        + DataManager.byteToInt(localIPData[2]) + "." + DataManager.byteToInt(localIPData[3]);
                MainDefine.LOGE(TAG, "parseMessage deviceip=" + deviceip);

                // ISUDPSEND keeps a repeated report from starting a second UDP exchange.
                if (!"".equals(deviceip) && devicemac != null && ISUDPSEND == 0)
                {
                    MainDefine.LOGE(TAG, "开始配网流程，deviceip=" + deviceip + ",devicemac=" + ItonAdecimalConver.bytesToHexString(devicemac));
                    udpSendScanDevice(devicemac, deviceip);
                    ISUDPSEND = 1;
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_blue_waiting);
        LogUtils.d("========================");
        // getIntentExtra runs first because it resets the static step markers and supplies
        // deviceBleMac, which startBlueConfigure needs. The countdown thread started by initView
        // first uses smartconfighandler only after its final one-second sleep, long after
        // initHandler has run.
        getIntentExtra();
        initView();
        initDatabase();  //初始化数据库对象
        initSystemManager();
        initHandler();
        //开启蓝牙配网
        startBlueConfigure();
        // Binding is asynchronous. bindservice stays null until onServiceConnected, and
        // sendRemoteControlCommand skips its sends until then.
        initTCPService();  //初始化TCP的服务
    }

    private void onWifiChanged() {
        // Copies the SSID, the raw SSID bytes and the BSSID from the base class's checkState into
        // fields. For a 5 GHz network the local message becomes the 5G string; a disconnected
        // Wi-Fi changes nothing further.
        final StateResult result = checkState();
        mSsid = result.ssid;
        mSsidBytes = result.ssidBytes;
        mBssid = result.bssid;
        CharSequence message = result.message;
        if (!result.wifiConnected) {

        } else {
            if (result.is5G) {
                message = getString(R.string.esptouch1_wifi_5g_message);
            }
        }
    }

    //销毁activity时
    @Override
    protected void onDestroy() {
        super.onDestroy();   //最终都会将Activity.java中的onDestory()方法中的业务逻辑都执行一遍的
        // Clearing the flag ends the polling thread from message 6 once its current two-second
        // sleep is over.
        checkconnectflag = false;
    }

    //系统键的重写
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 and 3 are KeyEvent.KEYCODE_BACK and KEYCODE_HOME. Both drop the library and GATT links
        // before finishing, and the event is consumed.
        if (keyCode == 4 || keyCode == 3) {
            mDevice = BluetoothUtils.getRemoteDevice(deviceBleMac);
            //然后销毁连接的蓝牙
            ClientManager.getClient().disconnect(deviceBleMac);
            if (bluetoothGatt != null) {
                bluetoothGatt.disconnect();
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //获取前传过来的数据
    private void getIntentExtra()
    {
        // Besides reading the caller's extras, resets the static ISSEND, ISUDPSEND and
        // ISSHOWERROR, which would otherwise keep values left by an earlier instance.
        Intent intent = getIntent();
        apssid = intent.getStringExtra("add_device_ap_ssid");
        appassword = intent.getStringExtra("add_device_ap_password");
        appIP = intent.getStringExtra("add_device_app_ip");
        appMac = intent.getStringExtra("add_device_app_mac");
        deviceBleMac = intent.getStringExtra("add_device_ble_mac");
        MainDefine.LOGE(TAG, "getIntentExtra,apssid=" + apssid + ";appIP=" + appIP + ";appMac=" + appMac + ";deviceBleMac=" + deviceBleMac);
        // Unchecked cast. The list is later appended to, trimmed on HTTP failure and handed to the
        // failure screen.
        activeDevices = (ArrayList<HashMap<String, Object>>) intent.getSerializableExtra("active_devices");
        ISSEND = -1;
        MainDefine.LOGE(TAG, "getIntentExtra ISSEND=" + ISSEND);
        ISUDPSEND = 0;
        ISSHOWERROR = 0;
    }

    //初始化界面
    private void initView()
    {
        waitimage = (ImageView) findViewById(R.id.esptouch_smart_configure_waiting_image);
        waitCountdownText = findViewById(R.id.esptouch_smart_configure_waiting_countdown);
        // The spinner animation is skipped when the layout has no such image.
        if (waitimage != null)//加载中动画
        {
            Animation rotateanimation = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
            rotateanimation.setInterpolator(new AccelerateInterpolator());
            waitimage.startAnimation(rotateanimation);
        }
        //倒计时，结束后按配网失败处理
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Shows 60 down to 0, once a second. When the decrement reaches -1, it sends
                // message 8 and stops. If an earlier 7 or 8 already cleared waitflag, the handler
                // ignores this message.
                while (countdown >= 0)
                {
                    BlueWaitingActivity.this.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            waitCountdownText.setText(countdown + "s");
                        }
                    });
                    try
                    {
                        Thread.sleep(1000);
                        countdown--;
                        if (countdown < 0)
                        {
                            Message msg = Message.obtain(smartconfighandler);
                            msg.what = 8;
                            msg.sendToTarget();
                            break;
                        }
                    } catch (InterruptedException e)
                    {
                        // Interrupting the thread ends in a RuntimeException.
                        throw new RuntimeException(e);
                    }
                }
            }
        }).start();
    }

    //初始化数据库常用设备结构
    private void initDatabase()
    {
        mDatabase = new Database(this);
    }

    //初始化系统管理
    private void initSystemManager()
    {
        sysManager = new SystemManager(this);
    }

    private SmartConfigureHandler smartconfighandler;
    //创建一个处理消息的handle(用handle处理任务调度，通过handler来发送与处理消息)
    private void initHandler()
    {
        smartconfighandler = new SmartConfigureHandler();
    }
    /**
     * Message 6 starts TCP polling, 7 reports success and 8 reports failure. waitflag is set from
     * the start, so the countdown's 8 also ends a configuration that never reached the UDP step.
     * 7 and 8 clear waitflag, so only the first outcome opens a result screen.
     */
    public final class SmartConfigureHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                // Starts a background loop that sends the TCP check every 2 seconds while
                // checkconnectflag is true. Each message 6 received while waitflag is set starts
                // another loop.
                case 6:
                    if (waitflag)
                    {
                        checkconnectflag = true;
                        new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                while (checkconnectflag)
                                {
                                    sendRemoteControlCommand();
                                    try
                                    {
                                        Thread.sleep(2000);
                                    } catch (InterruptedException e)
                                    {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).start();
                    }
                    break;

                case 7:
                    if (waitflag)
                    {
                        waitflag = false;
                        checkconnectflag = false;
                        //配网成功后第一次发送数据
                        udpSendServerDomainName();
                        udpSendTimeZoneId();
                        udpSendGetDeviceStatus();
                        // The device-info request runs 50 ms later on the main-thread handler,
                        // after this activity has already been asked to finish below.
                        handler.postDelayed(runnableDelay, 50);

                        Intent intent = new Intent();
                        intent.setClass(BlueWaitingActivity.this, AddDeviceSucceedActivity.class);
                        intent.putExtra("add_device_method", 5);	//BLE
                        intent.putExtra("add_device_type", devicetype);
                        startActivity(intent);
                        finish();
                    }
                    break;

                case 8:
                    if (waitflag)
                    {
                        waitflag = false;
                        checkconnectflag = false;
                        Intent intent = new Intent();
                        intent.setClass(BlueWaitingActivity.this, AddDeviceFailedActivity.class);
                        intent.putExtra("add_device_method", 5);	//BLE
                        intent.putExtra("add_device_type", devicetype);
                        // Only the failure screen receives activeDevices, so it can see the list
                        // as it stands after any rollback.
                        intent.putExtra("active_devices", activeDevices);
                        startActivity(intent);
                        finish();
                    }
                    break;
            }
        }
    }

    //蓝牙配网
    private void startBlueConfigure()
    {
        checkLocationPermission();
    }

    private void checkLocationPermission()
    {
        // API 26 to 30 need both location permissions, and API 31 and later also need the three
        // Bluetooth runtime permissions. If any is missing, a request is made with code 130 and
        // the method returns without connecting. Below API 26 no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
        {
            location_permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            int b1 = ContextCompat.checkSelfPermission(this, location_permissions[0]);
            int b2 = ContextCompat.checkSelfPermission(this, location_permissions[1]);
            if (b1 != PackageManager.PERMISSION_GRANTED || b2 != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, location_permissions, 130);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            location_permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
            int b1 = ContextCompat.checkSelfPermission(this, location_permissions[0]);
            int b2 = ContextCompat.checkSelfPermission(this, location_permissions[1]);
            int b3 = ContextCompat.checkSelfPermission(this, location_permissions[2]);
            int b4 = ContextCompat.checkSelfPermission(this, location_permissions[3]);
            int b5 = ContextCompat.checkSelfPermission(this, location_permissions[4]);
            if (b1 != PackageManager.PERMISSION_GRANTED || b2 != PackageManager.PERMISSION_GRANTED || b3 != PackageManager.PERMISSION_GRANTED || b4 != PackageManager.PERMISSION_GRANTED || b5 != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, location_permissions, 130);
                return;
            }
        }
        // When Bluetooth is off the user is asked to enable it. onActivityResult logs the
        // outcome and connects once Bluetooth is on.
        if (checkBleOpened())
        {
            startConnectBlueDevice();
        } else
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_OPEN_BT_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The adapter state is read again instead of using resultCode. If Bluetooth is still off,
        // nothing further happens.
        if (requestCode == REQUEST_OPEN_BT_CODE)
        {
            MainDefine.LOGE(TAG, "检测是否选择蓝牙开启：" + checkBleOpened());
            if (checkBleOpened())
            {
                startConnectBlueDevice();
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    private void connectDevice()
    {
        // Single-attempt library connection: no retries, a 20 s connect timeout and a 10 s
        // discovery timeout. The response is ignored, and progress is observed through
        // mConnectStatusListener instead. mDevice must already be set by startConnectBlueDevice.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(0)   // 连接失败不重试
                .setConnectTimeout(20000)   // 连接超时20s
                .setServiceDiscoverRetry(0)  // 发现服务失败不重试
                .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
                .build();

        ClientManager.getClient().connect(mDevice.getAddress(), options, new BleConnectResponse()
        {
            @Override
            public void onResponse(int code, BleGattProfile data)
            {
            }
        });
    }

    //检测蓝牙是否可用
    private boolean checkBleOpened()
    {
        return ClientManager.getClient().isBluetoothOpened();
    }

    //开启TCP的服务
    private void initTCPService()
    {
        //绑定service服务进行TCP通信和TCPServiceListener
        Intent i = new Intent(BlueWaitingActivity.this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(i, bindserviceconn, BIND_AUTO_CREATE);
    }
    private ServiceConnection bindserviceconn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
            bindservice = binder.getService();
            bindservice = binder.getService();
            // The listener is registered only here, so TCP replies reach sendremotecontrollistener
            // only after the bind completes.
            bindservice.setTCPServiceListener(sendremotecontrollistener);
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    private void initSendControlCommand()
    {
        devicemacStr = "00:00:00:00:00:00";
    }

    //遥控端发送遥控命令，用TCP监听结果，主要是查看app是第一次连接后端服务器
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener()
    {
        @Override
        public void TCPReceiveData(TCPPackageParse recvpackage)
        {
            // A reply counts when its command is 0x06 or when it carries more than one data byte.
            // The wrapped UDP package must then have command 0x2360 to post success message 7.
            if (recvpackage!=null)
            {
                // TCP 远程连接成功
                if(recvpackage.getCommand()==0x06 || recvpackage.getDatalength()>1)
                {
                    UDPPackageParse udprecvpackage=recvpackage.getUDPPackageData();
                    if (udprecvpackage!=null)
                    {
                        if (udprecvpackage.getCommand()==0x2360)
                        {
                            Message msg = Message.obtain(smartconfighandler);
                            msg.what = 7;
                            msg.sendToTarget();
                        }
                    }
                }
            }
        }
        @Override
        public void TCPReceiveTimeout()
        {

        }
    };

    /**
     * Created with the activity on the main thread, so runnables posted to it run there.
     */
    Handler handler=new Handler();
    /**
     * Posted 50 ms after success by message 7; it sends the device-info command.
     */
    Runnable runnableDelay = new Runnable() {
        @Override
        public void run()
        {
            udpSendGetDeviceInformation();
        }
    };
    Runnable runnableDelayForDomainName = new Runnable() {
        @Override
        public void run()
        {
            udpSendServerDomainName();
        }
    };
    //获取设备信息的UDP监听
    private UDPRequestListener inforequestlistener = new UDPRequestListener()
    {
        @Override
        public void onSendFinish()
        {

        }
        @Override
        public void onSendFailed()
        {
        }
        @Override
        public void onReceiveSuccess(String hostip, int hostport,UDPPackageParse recvpackage)
        {
            MainDefine.DEBUG_PRINTLN("-->EsptouchActivity onReceiveSuccess:"+recvpackage.getCommand());
            // Only command 258 is handled. The first such reply stores the host and packet, writes
            // the device locally and reports it over HTTP. Later duplicates are ignored because
            // receiveflag is already set.
            switch(recvpackage.getCommand())
            {
                case 258:
                    if(!receiveflag)
                    {
                        receiveflag=true;
                        addhostip=hostip;
                        addrecvpackge=recvpackage;
                        addDeviceToDatabase(hostip,recvpackage); //添加设备到数据库
                        reportAddNewDevice(hostip,recvpackage);  //添加新设备到服务器数据库
                    }
                    break;
            }
        }
        @Override
        public void onReceiveError()
        {
        }
        @Override
        public void onReceiveTimeout()
        {
            // Timeouts after a reply was accepted are ignored. Otherwise: timeout 1 gives
            // resendtimes 1 and a resend, timeout 2 gives 2 and a resend, and timeout 3 gives 3,
            // which sends failure message 8.
            if (!receiveflag)
            {
                resendtimes++;
                if (resendtimes<GET_DEVICE_INFO_RESEND_TIMES)
                {
                    udpReSendGetDeviceInformation();
                }
                else
                {
                    Message msg = Message.obtain(smartconfighandler);
                    msg.what = 8;   //失败情况
                    msg.sendToTarget();
                }
            }
        }
        @Override
        public void onSocketCrash()
        {
            MainDefine.DEBUG_PRINTLN("-->EsptouchActivity onSocketCrash");
        }
    };

    //添加设备到数据库中
    private void addDeviceToDatabase(String hostip, UDPPackageParse recvpackage)
    {
        // The type byte selects the table, and for type 0x01 the project byte refines it. The
        // database is opened here and closed at the end of this method.
        byte[] device = recvpackage.getDeviceType();
        byte[] mac = recvpackage.getSourceMac();
        byte[] data = recvpackage.getPackageData();
        devicetype = device[DEVICE_TYPE_INDEX];
        mDatabase.open();//连接数据库的方法
        // Colon-separated MAC built from the six source bytes with DataManager.byteToStrHex; the
        // same text is the key deleteDeviceFromDatabase removes by.
        String macaddr=""+DataManager.byteToStrHex(mac[0])+":"+DataManager.byteToStrHex(mac[1])+":"+
                DataManager.byteToStrHex(mac[2])+":"+DataManager.byteToStrHex(mac[3])+":"+DataManager.byteToStrHex(mac[4])+":"+DataManager.byteToStrHex(mac[5]);
        MainDefine.DEBUG_PRINTLN("-->Smart configure add mac = "+macaddr);

        //更新前判断常用设备，常用小于5个设备，数据直接添加为常用设备
        if (activeDevices.size()<5)
        {
            HashMap<String,Object> hashMap=new HashMap<>();
            hashMap.put("type",device[DEVICE_TYPE_INDEX]);
            hashMap.put("mac",macaddr);
            activeDevices.add(hashMap);
            MainDefine.LOGE(TAG, "EsptouchWaintingActivity  常用设备小于5个，可添加为常用设备");
            isUpdateActiveDevice=true;
        }
        else
        {
            MainDefine.LOGE(TAG, "EsptouchWaintingActivity  常用设备大于等于5个，不可添加为常用设备");
            isUpdateActiveDevice=false;
        }
        // lines first holds the row count before the insert, then becomes 1 when the count grew
        // and 0 otherwise. Only 1 updates the place counter.
        long lines = 0;
        MainDefine.LOGE(device[DEVICE_TYPE_INDEX] + "");
        switch (device[DEVICE_TYPE_INDEX])	//根据不同设备类型添加到不同设备表，不同设备表的数据一般不相同
        {
            case 0x06:
                lines=mDatabase.queryTableRows("plug_control_device");//方法count行（通过表名）
                // Names end with the hex of the last two MAC bytes produced by
                // DataManager.byteToStrHex.
                String name="Plug_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);  //对表做初始写入数据
                mDatabase.insertDevicePlugData(name, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,-1,2222,10020,10022,1,0,0,"",235,"","","",0,"");
                if((int)mDatabase.queryTableRows("plug_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x07:
                lines=mDatabase.queryTableRows("switch_control_device");
                String name1="Switch_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                mDatabase.insertDeviceSwitchData(name1, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,1,-1,0,0,0,0,1,0,0,"",235,"", "", "", 0, "");
                if((int)mDatabase.queryTableRows("switch_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;

            case 0x03:
                lines=mDatabase.queryTableRows("window_control_device");
                String name2="Window_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                mDatabase.insertDeviceWindowData(name2, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,0,0,15,0,0,0,1,0,0,"",235,"", "", "", 0, "");
                if((int)mDatabase.queryTableRows("window_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x02:
                lines=mDatabase.queryTableRows("door_control_device");
                String name3="Door_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                mDatabase.insertDeviceDoorData(name3, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,0,0,0,15,0,0,0,0,0,0,0,0,0,0,0,1,0,0,"",235,"", "", "", 0, "",0,15,0);
                if((int)mDatabase.queryTableRows("door_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x04:
                lines=mDatabase.queryTableRows("curtain_control_device");
                String name4="Curtain_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                mDatabase.insertDeviceCurtainData(name4, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,0,0,15,0,0,0,0,1,0,0,"", 235, "", "", "", 0, "");
                if((int)mDatabase.queryTableRows("curtain_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x05:
                lines=mDatabase.queryTableRows("light_control_device");
                String name5="Light_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                mDatabase.insertDeviceLightData(name5, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX],0,macaddr,hostip,0,100,128,255,255,255,1,1,0,0,"", 235, "", "", "", 0, "");
                if((int)mDatabase.queryTableRows("light_control_device")>lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x01:
                // Type 0x01 goes to the gateway table for project 0x01, or to the RF converter
                // table for the listed projects. Any other project inserts nothing and leaves
                // lines at 0; the same holds for unlisted types.
                if(device[DEVICE_PROJECT_INDEX]==0x01)
                {
                    lines=mDatabase.queryTableRows("smart_gateway_device");
                    String name11="Gateway_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                    mDatabase.insertDeviceGatewayData(name11, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX], 0, macaddr, hostip, 0, 0, 0, 0, "", "", "", 0, 0, "", 0, "","","","","","","","","",0,0,0,1,0,0,"",235,"","","",0,"");
                    if((int)mDatabase.queryTableRows("smart_gateway_device")>lines)
                    {
                        lines=1;
                    }else
                    {
                        lines=0;
                    }
                }else if(device[DEVICE_PROJECT_INDEX]==0x05 || device[DEVICE_PROJECT_INDEX]==0x06 ||
                        device[DEVICE_PROJECT_INDEX]==0x07 || device[DEVICE_PROJECT_INDEX]==0x08 ||
                        device[DEVICE_PROJECT_INDEX]==0x09 ||device[DEVICE_PROJECT_INDEX]==0x0c||
                        device[DEVICE_PROJECT_INDEX]==0x0a || device[DEVICE_PROJECT_INDEX]==0x0d ||
                        device[DEVICE_PROJECT_INDEX]==0x0f || device[DEVICE_PROJECT_INDEX]==0x0b ||
                        device[DEVICE_PROJECT_INDEX]==0x10 || device[DEVICE_PROJECT_INDEX]==0x11)
                {
                    MainDefine.LOGE("6956 and 6955");
                    lines=mDatabase.queryTableRows("rf_converter_device");
                    String name131="RF_Converter_"+DataManager.byteToStrHex(mac[4])+DataManager.byteToStrHex(mac[5]);
                    // A -1 result from the insert is only logged. The row-count check below
                    // decides whether the counter is updated.
                    if(mDatabase.insertDeviceRFConverterData(name131, device[DEVICE_TYPE_INDEX],device[DEVICE_PROJECT_INDEX], 0, macaddr, hostip, 0, 1, 0, 0, "", 235, "", "", "", 0, "","") == -1){
                        MainDefine.LOGE("数据库添加数据失败");
                    }else{
                        MainDefine.LOGE("数据库添加数据成功");
                    }
                    if((int)mDatabase.queryTableRows("rf_converter_device")>lines)
                    {
                        lines=1;
                    }else
                    {
                        lines=0;
                    }
                }
                break;
        }
        // Increments device_number in the row that queryData returns for place_type 0. Nothing
        // changes when the cursor has no row.
        if(lines != 0)
        {//更新设备数量
            Cursor cursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if (cursor.moveToFirst())
            {
                int number = cursor.getInt(cursor.getColumnIndex("device_number"));
                number=number+1;
                ContentValues cv=new ContentValues();
                cv.put("device_number", number);
                mDatabase.updateData("place_type", cv,"place_type", String.valueOf(0));
            }
        }
        mDatabase.close();//关闭数据库
    }

    private void deleteDeviceFromDatabase(String hostip, UDPPackageParse recvpackage)
    {
        // Mirrors addDeviceToDatabase: it deletes by MAC from the table chosen by the same type
        // and project rules, and decrements device_number only when the row count fell. It does
        // not touch activeDevices; onHttpAddNewDeviceFailed handles that.
        byte[] device = recvpackage.getDeviceType();
        byte[] mac = recvpackage.getSourceMac();
        String macaddr=""+DataManager.byteToStrHex(mac[0])+":"+DataManager.byteToStrHex(mac[1])+":"+
                DataManager.byteToStrHex(mac[2])+":"+DataManager.byteToStrHex(mac[3])+":"+
                DataManager.byteToStrHex(mac[4])+":"+DataManager.byteToStrHex(mac[5]);
        long lines = 0;
        mDatabase.open();
        switch (device[DEVICE_TYPE_INDEX])
        {
            case 0x06:
                lines=mDatabase.queryTableRows("plug_control_device");
                mDatabase.deleteData("plug_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("plug_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x07:
                lines=mDatabase.queryTableRows("switch_control_device");
                mDatabase.deleteData("switch_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("switch_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;

            case 0x03:
                lines=mDatabase.queryTableRows("window_control_device");
                mDatabase.deleteData("window_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("window_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x02:
                lines=mDatabase.queryTableRows("door_control_device");
                mDatabase.deleteData("door_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("door_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x04:
                lines=mDatabase.queryTableRows("curtain_control_device");
                mDatabase.deleteData("curtain_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("curtain_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x05:
                lines=mDatabase.queryTableRows("light_control_device");
                mDatabase.deleteData("light_control_device", "mac", macaddr);
                if((int)mDatabase.queryTableRows("light_control_device")<lines)
                {
                    lines=1;
                }else
                {
                    lines=0;
                }
                break;
            case 0x01:
                if(device[DEVICE_PROJECT_INDEX]==0x01)
                {
                    lines=mDatabase.queryTableRows("smart_gateway_device");
                    mDatabase.deleteData("smart_gateway_device", "mac", macaddr);
                    if((int)mDatabase.queryTableRows("smart_gateway_device")<lines)
                    {
                        lines=1;
                    }else
                    {
                        lines=0;
                    }
                }else if(device[DEVICE_PROJECT_INDEX]==0x05 || device[DEVICE_PROJECT_INDEX]==0x06 ||
                        device[DEVICE_PROJECT_INDEX]==0x07 || device[DEVICE_PROJECT_INDEX]==0x08 ||
                        device[DEVICE_PROJECT_INDEX]==0x09 ||
                        device[DEVICE_PROJECT_INDEX]==0x0c ||
                        device[DEVICE_PROJECT_INDEX]==0x0a ||
                        device[DEVICE_PROJECT_INDEX]==0x0d ||
                        device[DEVICE_PROJECT_INDEX]==0x0f ||
                        device[DEVICE_PROJECT_INDEX]==0x0b ||
                        device[DEVICE_PROJECT_INDEX]==0x10 ||
                        device[DEVICE_PROJECT_INDEX]==0x11)
                {
                    lines=mDatabase.queryTableRows("rf_converter_device");
                    mDatabase.deleteData("rf_converter_device", "mac", macaddr);
                    if((int)mDatabase.queryTableRows("rf_converter_device")<lines)
                    {
                        lines=1;
                    }else
                    {
                        lines=0;
                    }
                }
                break;
        }
        if(lines != 0)
        {
            Cursor cursor = mDatabase.queryData("place_type", "device_number", "place_type", 0);
            if (cursor.moveToFirst())
            {
                int number = cursor.getInt(cursor.getColumnIndex("device_number"));
                number=number-1;
                ContentValues cv=new ContentValues();
                cv.put("device_number", number);
                mDatabase.updateData("place_type", cv,"place_type", String.valueOf(0));
            }
        }
        mDatabase.close();
    }

    private void reportAddNewDevice(String hostip, UDPPackageParse recvpackage)
    {
        // The result arrives in addnewdevicelistener, which leads to message 7, an upload of the
        // active list, or a rollback with message 8.
        HTTPAddNewDevice httpadddevice=new HTTPAddNewDevice(this);
        httpadddevice.setHTTPAddNewDeviceListener(addnewdevicelistener);
        httpadddevice.startHTTPAddNewDevice(recvpackage);
    }

    private HTTPAddNewDeviceListener addnewdevicelistener = new HTTPAddNewDeviceListener()
    {
        @Override
        public void onHttpAddNewDeviceFinish()
        {
            MainDefine.LOGE(TAG, "EsptouchWaintingActivity 添加新设备完成 isUpdateActiveDevice:"+isUpdateActiveDevice);
            // Without a new active entry, the flow succeeds at once. Otherwise the updated list is
            // uploaded first, and message 7 waits for that upload's finish callback.
            if (!isUpdateActiveDevice)
            {
                Message msg = Message.obtain(smartconfighandler);
                msg.what = 7;
                msg.sendToTarget();
            }
            else
            {
                HTTPUpdateActiveDevice doUpdate = new HTTPUpdateActiveDevice(BlueWaitingActivity.this,activeDevices);
                doUpdate.setHTTPUpdateActiveListener(updatefrequentlyusedlistener);
                doUpdate.startHTTPUpdateActiveDevice();   //更新常用设备
            }
        }
        @Override
        public void onHttpAddNewDeviceFailed()
        {
            // Uses the host and packet saved when the 258 reply was accepted, so the same table
            // row is removed.
            deleteDeviceFromDatabase(addhostip, addrecvpackge);	//服务器失败,从数据库移除设备

            if (isUpdateActiveDevice)
            {
                // The new entry was appended last in addDeviceToDatabase, so removing the last
                // index undoes it.
                activeDevices.remove(activeDevices.size() - 1);
                isUpdateActiveDevice = false;
            }

            Message msg = Message.obtain(smartconfighandler);
            msg.what = 8;   //失败情况
            msg.sendToTarget();
        }
    };

    private HTTPUpdateActiveListener updatefrequentlyusedlistener = new HTTPUpdateActiveListener()
    {
        @Override
        public void onHttpUpdateActiveDeviceFinish()
        {
            // Success is signalled only after the active list upload finishes.
            Message msg = Message.obtain(smartconfighandler);
            msg.what = 7;
            msg.sendToTarget();
        }
    };

    private void udpSendServerDomainName()
    {
        // Each of these senders formats devicemac as colon-separated hex and creates a new
        // SendControlCommand for deviceip, replacing the one held in sendcommand. This one sends
        // command 262 with the server domain stored by SystemManager.
        String outmac =    ""+DataManager.byteToStrHex(devicemac[0])+":"+DataManager.byteToStrHex(devicemac[1])+":"+
                DataManager.byteToStrHex(devicemac[2])+":"+DataManager.byteToStrHex(devicemac[3])+":"+
                DataManager.byteToStrHex(devicemac[4])+":"+DataManager.byteToStrHex(devicemac[5]);
        sendcommand = new SendControlCommand(this,0,0, outmac,deviceip,(byte)0x01);
        sendcommand.startSendControlCommandDomain(262,sysManager.getSharedCurrentServerDomain(),1);
    }

    private void udpSendTimeZoneId()
    {
        String outmac =    ""+DataManager.byteToStrHex(devicemac[0])+":"+DataManager.byteToStrHex(devicemac[1])+":"+
                DataManager.byteToStrHex(devicemac[2])+":"+DataManager.byteToStrHex(devicemac[3])+":"+
                DataManager.byteToStrHex(devicemac[4])+":"+DataManager.byteToStrHex(devicemac[5]);
        sendcommand = new SendControlCommand(this,0,0, outmac,deviceip,(byte)0x01);
        // Sends command 264 with the phone's time zone ID from PhoneBase.
        sendcommand.startSendControlCommandDomain(264,PhoneBase.getLocalTimeZoneID(this),1);
    }

    //首次配网发送状态命令
    private void udpSendGetDeviceStatus()
    {
        String outmac =    ""+DataManager.byteToStrHex(devicemac[0])+":"+DataManager.byteToStrHex(devicemac[1])+":"+
                DataManager.byteToStrHex(devicemac[2])+":"+DataManager.byteToStrHex(devicemac[3])+":"+
                DataManager.byteToStrHex(devicemac[4])+":"+DataManager.byteToStrHex(devicemac[5]);
        sendcommand = new SendControlCommand(this,0,0, outmac,deviceip,(byte)0x01);
        sendcommand.startSendControlCommand(258,1);
    }

    private void udpSendGetDeviceInformation()
    {
        String outmac =    ""+DataManager.byteToStrHex(devicemac[0])+":"+DataManager.byteToStrHex(devicemac[1])+":"+
                DataManager.byteToStrHex(devicemac[2])+":"+DataManager.byteToStrHex(devicemac[3])+":"+
                DataManager.byteToStrHex(devicemac[4])+":"+DataManager.byteToStrHex(devicemac[5]);
        sendcommand = new SendControlCommand(this,0,0, outmac,deviceip,(byte)0x01);
        sendcommand.startSendControlCommand(1024,1);
    }
    private void udpSendScanDevice(byte[] wifimac,String localip)
    {
        // Resets the per-exchange state, keeps infoPackage for resends, and sends once to the
        // device IP using GET_DEVICE_INFO_SEND_HOLDTIME. Replies and timeouts arrive in
        // inforequestlistener.
        infoRequest =null;
        receiveflag=false;
        waitflag=true;
        resendtimes=0;
        infoRequest = new UDPRequest(this);
        infoRequest.setOnUDPRequestListener(inforequestlistener);
        infoPackage = new UDPPackageBinder(this, (byte)0x01,0,wifimac,258);
        infoRequest.startUDPRequestData(infoPackage,localip,1,GET_DEVICE_INFO_SEND_HOLDTIME);
    }

    private void udpReSendGetDeviceInformation()
    {
        infoRequest =null;
        infoRequest = new UDPRequest(this);
        infoRequest.setOnUDPRequestListener(inforequestlistener);
        // Reuses infoPackage and deviceip, which is the same address parseMessage gave
        // udpSendScanDevice.
        infoRequest.startUDPRequestData(infoPackage,deviceip,1,GET_DEVICE_INFO_SEND_HOLDTIME);
    }

    private void sendRemoteControlCommand()
    {
        // No sends are made until the TCP service is bound.
        if (bindservice==null)
        {
            MainDefine.DEBUG_PRINTLN("->bindservice == null");
            return;
        }

        //devicemac转strmac
        String momaddr=DataManager.byteToStrHex(devicemac[0])+":"+DataManager.byteToStrHex(devicemac[1])+":"
                +DataManager.byteToStrHex(devicemac[2])+":"+DataManager.byteToStrHex(devicemac[3])+":"
                +DataManager.byteToStrHex(devicemac[4])+":"+DataManager.byteToStrHex(devicemac[5]);

        //组合发送一个init指令到服务器上
        UDPPackageBinder sendPackage = checkConnectPackage = new UDPPackageBinder(this, (byte)0x01,0,devicemac,258);
        // The 258 request for the device MAC is wrapped in a TCP package with the fixed address
        // and type 0x05 and sent through the bound service. A matching reply reaches
        // sendremotecontrollistener and becomes message 7.
        TCPPackageBinder tcpPackage = new TCPPackageBinder(this,momaddr, "01:01:01:01:01:01",(byte)0x05,sendPackage);
        bindservice.sendDataToTCPServer(tcpPackage.getPackage());
    }

    // EspTouch functions
    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        // Runs on the UI thread so the toast is shown there; the text is built from the result's
        // BSSID.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                String text = result.getBssid() + " is connected to the wifi";
                Toast.makeText(BlueWaitingActivity.this, text, Toast.LENGTH_LONG).show();
            }

        });
    }

    @Override
    protected String getEspTouchVersion() {
        // Constant string handed to the base class.
        return "1.1.1";
    }

}
