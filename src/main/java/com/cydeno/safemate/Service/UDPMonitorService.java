/*
 * Runs as a started Android service that listens for UDP packets from devices on the local
 * network, answers each one, and turns it into stored state plus in-app broadcasts. The UDPServer
 * listener drops packets whose sender IP equals this phone's own IP. It wraps the rest in a
 * ReceiveData and posts them to UDPServiceHandler, which runs on the thread that created it during
 * onStartCommand. The handler first sends a reply echoing the packet's device type, source MAC and
 * command, then switches on the command. Most cases hand the packet to ReceiveDataManager and
 * broadcast only when it reports success, while a few forward packet contents directly. Destroying
 * the service stops the UDP receiver and clears the BaseApplication flag that onCreate set.
 */
package com.cydeno.safemate.Service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.UDPMonitorPackageParcelable;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.UDP.UDPServer;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;

public class UDPMonitorService extends Service {
    private static final String TAG = "UDPMonitorService";

    // device control parameters
    public static final int DEVICE_CONTROL_SEND_TIMES = 1;      // send times of device control
    /**
     * Passed, together with DEVICE_CONTROL_SEND_TIMES, as the last two arguments of
     * UDPRequest.startUDPRequestData for every reply; UDPRequest decides what unit this hold time
     * is in.
     */
    public static final int DEVICE_CONTROL_SEND_HOLDTIME = 1;

    /**
     * Receives UDP traffic and calls receiveListener; a new one is built on every onStartCommand,
     * and the current one is stopped in onDestroy.
     */
    private UDPServer udpserver;
    private Database mDatabase;
    /**
     * sendrequest and sendpackage are overwritten by each reply, so they only ever hold the most
     * recent one.
     */
    private UDPRequest sendrequest;
    private UDPPackageBinder sendpackage;
    /**
     * Applies parsed packets to stored device state; its update methods return a boolean that
     * decides whether the handler broadcasts.
     */
    private ReceiveDataManager rcvdatamanager;
    /**
     * Created in initHandler before initUDP runs, so the listener always has a target when it
     * posts a message.
     */
    private UDPServiceHandler servicehandler;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // requests and onStartCommand.
        MainDefine.LOGE(TAG, "-> UDPMonitorService onBind");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainDefine.DEBUG_PRINTLN("->In UDPMonitorService onCreate");
        MainDefine.LOGE(TAG,"-> UDPMonitorService onCreate");
        // Records in the application object that an instance of this service exists; onDestroy
        // resets it to false.
        BaseApplication.isUDPMonitorServiceOnCreate = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainDefine.DEBUG_PRINTLN("->In UDPMonitorService onStartCommand");
        MainDefine.LOGE(TAG,"-> UDPMonitorService onStartCommand");

        // The order matters: the handler must exist before initUDP starts receiving, because the
        // listener posts to servicehandler, and a message obtained with a null handler has no
        // target, so sendToTarget would throw.
        initReceiveDataManager();
        initDatabase();
        initHandler();
        initUDP();

        // START_STICKY asks Android to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainDefine.DEBUG_PRINTLN("->In UpdateService onDestroy");
        MainDefine.LOGE(TAG,"-> UDPMonitorService onDestroy");
        BaseApplication.isUDPMonitorServiceOnCreate = false;
        // udpserver is null only when the service is destroyed before any onStartCommand ran.
        if (null != udpserver)
            udpserver.stopUDPReceiveData();
    }

    /*
    * Initialize data receive management
    * */
    private void initReceiveDataManager(){
        rcvdatamanager = new ReceiveDataManager(this);
    }

    /*
    * Initialize database
    * */
    private void initDatabase(){
        // A fresh Database bound to this service's context is created on every start command.
        mDatabase = new Database(this);
    }

    /*
    * Initialize handler
    * */
    private void initHandler(){
        // The no-argument Handler constructor binds to the calling thread's Looper. Because
        // onStartCommand runs on the main thread, all packet handling, database updates and
        // broadcasts happen there, one message at a time.
        servicehandler = new UDPServiceHandler();
    }

    /*
    * Initialize UDP
    * */
    private void initUDP(){
        udpserver = new UDPServer(this);
        udpserver.setOnUDPReceiveListener(receiveListener);
        udpserver.startUDPReceiveData();
    }

    /*
    * UDP respond controller command
    * */
    private void udpRespondCommand(String respondip, int port, UDPPackageParse package_parse){

        // Builds a reply that copies the received device type, source MAC and command, with the
        // constant byte 2 as the second argument. For example, a packet carrying command 8449 is
        // answered with a packet carrying 8449 back to the same device.
        sendrequest = new UDPRequest(this);
        sendpackage = new UDPPackageBinder(this,
                (byte) 2,
                package_parse.getDeviceType(),
                package_parse.getSourceMac(),
                package_parse.getCommand());
        // The reply goes only to respondip and is sent DEVICE_CONTROL_SEND_TIMES times, which is
        // currently once.
        sendrequest.startUDPRequestData(sendpackage, respondip,
                DEVICE_CONTROL_SEND_TIMES, DEVICE_CONTROL_SEND_HOLDTIME);

    }

    /*
    * Send broadcast to update UI
    * */
    private void sendUDPMonitorReceiveBroadcast(String ip, UDPPackageParse package_parse, String broadcastaction){
        UDPMonitorPackageParcelable package_parcelable = new UDPMonitorPackageParcelable();

        // Copies every parsed field into extras, so receivers get the whole packet without needing
        // UDPPackageParse. It is used for upgrade status and for scan packets that were not
        // stored.
        byte[] device_type = package_parse.getDeviceType();
        byte[] source_mac = package_parse.getSourceMac();
        int command = package_parse.getCommand();
        int data_length = package_parse.getDataLength();
        byte[] package_data = package_parse.getPackageData();

        //populate with broadcast
        Intent intent = new Intent();
        intent.setAction(broadcastaction);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getPackageName());

        intent.putExtra("udp_monitor_receive_ip", ip);
        intent.putExtra("udp_monitor_receive_device_type", device_type);
        intent.putExtra("udp_monitor_receive_device_mac", source_mac);
        intent.putExtra("udp_monitor_receive_device_command", command);
        intent.putExtra("udp_monitor_receive_device_data_length", data_length);
        intent.putExtra("udp_monitor_receive_device_data", package_data);

        this.sendBroadcast(intent);
    }

    /**
     * Carries no extras, so it only signals which kind of state changed after ReceiveDataManager
     * stored it.
     */
    private void sendUDPMonitorReceiveBroadcast(String broadcastaction){
        Intent intent = new Intent();
        intent.setAction(broadcastaction);
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
    }

    /**
     * Adds the command under broadcast_send_command so receivers of the shared setting action can
     * tell which command triggered it, for example 8786 or 8787.
     */
    private void sendUDPMonitorReceiveBroadcast(String broadcastaction, int userReceiveCMD){
        Intent intent = new Intent();
        intent.putExtra("broadcast_send_command", userReceiveCMD);
        intent.setAction(broadcastaction);
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
    }

    /**
     * Wraps the controller in a one-element list under remote_controller_learning_result. The
     * element is added even when it is null, so for command 8800 receivers get a list holding a
     * single null.
     */
    private void sendUDPMonitorReceiveBroadcast(String broadcastaction, int userReceiveCMD, RemoteController receiveController){
        Intent intent = new Intent();
        intent.putExtra("broadcast_send_command", userReceiveCMD);

        ArrayList<RemoteController> list = new ArrayList<RemoteController>();
        list.add(receiveController);
        if (receiveController != null){
            LogUtils.d("recf",receiveController.toString());
        }else {
            LogUtils.d("recf","null");
        }
        intent.putParcelableArrayListExtra("remote_controller_learning_result",list);
        intent.setAction(broadcastaction);
        intent.setPackage(getPackageName());
        this.sendBroadcast(intent);
    }

    /*
    * The listener when receive data in this service
    * */
    private UDPServer.OnUDPReceiveListener receiveListener = new UDPServer.OnUDPReceiveListener() {
        @Override
        public void onReceiveSuccess(String hostip, int hostport, UDPPackageParse package_parse) {

            // Packets whose sender IP equals this device's own IP are dropped, so packets the app
            // itself sent to the network are not processed.
            String localip = NetworkDetector.getSystemStringIp(UDPMonitorService.this);
            //prevent reception of data transmitted by itself
            if(!localip.equals(hostip)){
                // Bundles sender and packet so the handler receives them as one object through
                // msg.obj.
                ReceiveData data = new ReceiveData(hostip, hostport, package_parse);
                Message msg = Message.obtain(servicehandler);
                // 9 is the only what value handleMessage acts on; any other value is ignored.
                msg.what = 9;
                msg.obj = data;
                msg.sendToTarget();
            }
        }

        @Override
        public void onReceiveFailed() {

        }

        @Override
        public void onReceiveError() {

        }
    };

    /**
     * Handles one received packet per message: first the reply, then the command dispatch.
     */
    public final class UDPServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9:
                    int command = 0;
                    ReceiveData data = (ReceiveData)msg.obj;
                    String ip = data.getReceiveIp();
                    int port = data.getReceivePort();
                    UDPPackageParse readpkg = data.getReceivePacakge();

                    // Every packet from another host is answered before its command is examined,
                    // including commands that have no case below.
                    udpRespondCommand(ip, port, readpkg);
                    MainDefine.LOGE("recvpage Command==" + readpkg.getCommand());
                    // save the latest status to database
                    command = readpkg.getCommand();
                    // Commands fall into groups by broadcast action. 8448, 8449 and 8454 signal
                    // control status; 8704 through 8817 signal setting status; 8960 through 8967
                    // signal report information. In the update cases, the broadcast goes out only
                    // when the ReceiveDataManager call returns true. Commands without a case get
                    // the reply and nothing else.
                    switch (command) {

                        case 8448:
                            // 8448 goes to updateAllStatusToDatabase and 8449 to
                            // updateStatusToDatabase; both end in the same control status action.
                            if (rcvdatamanager.updateAllStatusToDatabase(ip, readpkg))
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_control_status");
                            MainDefine.LOGE("--------------2100----------");
                            break;
                        case 8449:
                            if (rcvdatamanager.updateStatusToDatabase(ip, readpkg))
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_control_status");
                            break;
                        case 8454:
                            if (rcvdatamanager.updateBatteryEnergyToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_control_status");
                            }
                            break;
                        case 8544:
                            MainDefine.DEBUG_PRINTLN("->UDP receive REPORT_UPGRADE_STATUS!");
                            // Expects at least one data byte, because index 0 is read for this
                            // log. The upgrade status is not stored; it is forwarded with the full
                            // packet.
                            MainDefine.DEBUG_PRINTLN("->recvpackage data = "+readpkg.getPackageData()[0]);
                            sendUDPMonitorReceiveBroadcast(ip, readpkg, "udp_monitor_receive_upgrade_status");
                            break;
                        case 8704:
                            if (rcvdatamanager.updateSettingToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8705:
                            if (rcvdatamanager.updateTotalJourneyToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8706:
                            if (rcvdatamanager.updateCloseDelayToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8709:
                            if (rcvdatamanager.updateAutoCloseToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8710:
                            if (rcvdatamanager.updateLockSetToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8712:
                            if (rcvdatamanager.updateDeviceModeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8713:
                            if (rcvdatamanager.updateSetMethodToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8720:
                            if (rcvdatamanager.updateMotorSpeedToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8721:
                            if (rcvdatamanager.updateMotorDirectionToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8722:
                            if (rcvdatamanager.updateMotorTouchModeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8723:
                            if (rcvdatamanager.updateLimitSwitchToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8724:
                            if (rcvdatamanager.updateIrSwitchToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8725:
                            if (rcvdatamanager.updateSoftStartStopToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8726:
                            if (rcvdatamanager.updateSoftStartTimeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8727:
                            if (rcvdatamanager.updateSoftStopTimeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8728:
                            if (rcvdatamanager.updateMotorControlStateToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            // falls through to the RGB colour update
                        case 8736:
                            // Reached both by 8736 and, through the fall-through, by 8728, so one
                            // 8728 packet can send two setting broadcasts.
                            if (rcvdatamanager.updateRGBColorToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8737:
                            if (rcvdatamanager.updateBrightnessToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8738:
                            if (rcvdatamanager.updateColorTemperatureToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8739:
                            if (rcvdatamanager.updateGradualToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8752:
                            if (rcvdatamanager.updateDeviceCascadingToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8753:
                            if (rcvdatamanager.updateRfKeyMethodToDatabase(ip, readpkg)) {
                            	sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8784:
                            if (rcvdatamanager.updateSecurityAlarmToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8785:
                            if (rcvdatamanager.updateAlarmDelayToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8786:
                            // No database update is made for 8786 and 8787; the command carried in
                            // the broadcast is the whole message.
                            sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8786);
                            break;
                        case 8787:
                            sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8787);
                            break;
                        case 8800:
                            // 8800 passes a null controller, which still arrives in the broadcast
                            // as a one-element list.
                            sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8800, null);
                            break;

                        case 8801:

                            /**
                             *  Remote controller key value reported by the device
                             */
                            RemoteController rc = rcvdatamanager.getRemoteControllerKeyData(ip, readpkg);
                            // data.recv_package is the same object as readpkg, so this logs the
                            // raw data of the packet just parsed.
                            MainDefine.LOGE("recf " + ItonAdecimalConver.bytesToHexString(data.recv_package.getPackageData()));
                            // Nothing is broadcast when getRemoteControllerKeyData returns null.
                            if (rc != null)
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8801,rc);

                            break;

                        case 8802:
                            // Same pattern as 8801, but reads through getRemoteControllerData and
                            // tags the broadcast with 8802.
                            RemoteController ra = rcvdatamanager.getRemoteControllerData(ip, readpkg);
                            MainDefine.LOGE("recf " + ItonAdecimalConver.bytesToHexString(data.recv_package.getPackageData()));
                            if (ra != null) {
                                MainDefine.LOGE("kaobei yaokongqi ");
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8802,ra);

                            }
                            break;

                        case 8816:
                            if (rcvdatamanager.updateWaterSensorAlarmTypeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8817:
                            if (rcvdatamanager.updateWaterSensorTriggerModeToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status");
                            }
                            break;
                        case 8960:
                            // 8960 goes to updateAllInformationToDatabase, while 8966 and 8967
                            // update single fields; all three share the report information action.
                            if (rcvdatamanager.updateAllInformationToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_report_information");
                            }
                            break;
                        case 8966:
                            if (rcvdatamanager.updateWifiRssiToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_report_information");
                            }
                            break;
                        case 8967:
                            if (rcvdatamanager.updateFirmwareVersionToDatabase(ip, readpkg)) {
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_report_information");
                            }
                            break;

                        case 9056:
                            // Logs the port and bytes 1 and 0 of the device type, so the type
                            // array must hold at least two bytes.
                            MainDefine.DEBUG_PRINTLN("--->In UDPMonitorService hostport=" + port + "; type=" + readpkg.getDeviceType()[1]
                            + "; project=" + readpkg.getDeviceType()[0] + "; command=" + readpkg.getCommand());
                            // When the scan data is stored, receivers get a bare scan action. When
                            // updateScanDataToDatabase returns false, the full packet is forwarded
                            // under the LAN search action instead, so receivers always hear about
                            // a 9056 packet.
                            if (rcvdatamanager.updateScanDataToDatabase(ip, readpkg))
                                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_scan_information");
                            else
                                sendUDPMonitorReceiveBroadcast(ip, readpkg, "udp_monitor_receive_lan_search_data");
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Value holder that carries the sender IP, port and parsed packet from the receive listener to
     * UDPServiceHandler through Message.obj.
     */
    private class ReceiveData{
        private String recv_ip;
        private int recv_port;
        private UDPPackageParse recv_package;

        public ReceiveData(String ip, int port, UDPPackageParse recvpackage){
            recv_ip = ip;
            recv_port = port;
            recv_package = recvpackage;
        }

        public void setReceiveIp(String ip){
            recv_ip = ip;
        }

        public String getReceiveIp(){
            return recv_ip;
        }

        public void setReceivePort(int port){
            recv_port = port;
        }

        public int getReceivePort(){
            return recv_port;
        }

        public void setReceivePacakge(UDPPackageParse recvpage){
            recv_package = recvpage;
        }

        public UDPPackageParse getReceivePacakge(){
            return recv_package;
        }
    }
}
