/*
 * Drives a waiting screen that sends one of three commands to a device (add a remote, copy a
 * remote, or learn a single key) and then records the device's answer. onCreate reads the mode and
 * remote from the intent, loads the device row, binds the TCP service and starts a 35-second
 * countdown. The command is sent once the service connects, over TCP or, for projects 11 and 16,
 * over BLE. Replies come as TCP packets, as broadcasts, or as BLE notifications that parseMessage
 * rebroadcasts. A successful result is uploaded to the server, then each key, then stored locally,
 * and the handler closes the screen or shows a dialog.
 */
package com.cydeno.safemate.UI;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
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
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleUnnotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomRadioGroupRemoteControllerDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomRemoteControllerRadioDialogListener;
import com.cydeno.safemate.Interface.OnRadioGroupRemoteControllerDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.viewmodel.RemoteControllerWaitingActivityViewModel;
import com.velvilia.dialogxk.MessageDialog;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The callbacks share state through fields rather than arguments. receiveaction records which
 * outcome arrived, and the HTTP listeners read it to choose their next step. remotecontroller is
 * the single record that every reply path edits and that is finally uploaded and stored.
 * isreceiveresponse tells the countdown whether an outcome was already handled. Reply handling
 * lives twice, in the broadcast receiver and in the TCP listener, so changes to one path usually
 * need the same change in the other.
 */
public class RemoteControllerWaitingActivity extends BaseUI
{
    //接收结果类型（receiveaction）
    private static final int REMOTE_ADD_SUCCESS=0;
    /**
     * These are the values of receiveaction. REMOTE_ADD_SUCCESS is 0, the same as the field's
     * initial value. An 8800 reply also sets receiveaction to 0, so it follows the add path:
     * upload the remote, upload its keys, save them, then handler message 55.
     */
    private static final int REMOTE_KEY_LEARNING_SUCCESS=1;
    private static final int REMOTE_ADD_SUCCESS_CUSTOM=2;
    /**
     * The copy failure and key-learning failure codes both come from a reply whose brand is 255.
     * They only choose the text of the failure dialog. saveRemoteControllerFinish maps both of
     * them to message 56.
     */
    private static final int REMOTE_COPY_FAILUR=3;
    private static final int REMOTE_KEY_LEARNING_FAILUR=4;

    /**
     * The TCP listener ignores a command-6 packet unless its data length is greater than this
     * value. A packet with one data byte or none is never dispatched.
     */
    public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
    /**
     * This message code only refreshes the countdown text. It sits well apart from the outcome
     * codes 55 to 59 that the same handler switch handles.
     */
    private static final int TIME_TO_TIME = 101;
    private ImageView waitingimage;
    private TextView waitingtext;
    private TextView titleText;
    /**
     * Read from the intent extra remote_controller_learning_mode and defaults to 0. Mode 1 learns
     * one key and mode 0 sends the short add payload. Modes 2 to 8 choose both the command layout
     * and the brand table that setRemoteControllerKeys uses.
     */
    private int waitingmode=0;
    /**
     * Taken from the first entry of the intent's list. Replies copy their id, brand, speed,
     * frequency and key values into this object. It is the object that gets uploaded and inserted
     * into the database.
     */
    private RemoteController remotecontroller;
    /**
     * The key slot that is overwritten in mode 1. saveReceiveRemoteControllerKey compares it with
     * each key's getKeyOrder.
     */
    private int remotekeyorder=0;
    /**
     * Counts the key uploads the server has acknowledged. It is reset to 0 before each batch, and
     * the save starts once it equals the size of the key list.
     */
    private int updatekeynumber=0;
    /**
     * Holds one of the REMOTE_* codes and is set before any upload starts, because the HTTP
     * success listener branches on it.
     */
    private int receiveaction=0;
    /**
     * Becomes true once an outcome is handled or the screen is destroyed. When the countdown
     * reaches zero it posts the timeout message only while this is still false.
     */
    private boolean isreceiveresponse=false;
    /**
     * Counts how many times message 58 arrives. Only the first one starts
     * RemoteControllerKeyAddActivity and closes the screen, so a duplicate custom-copy completion
     * cannot open two key screens.
     */
    private int number=0;
    /**
     * Seconds left, shown as for example "35s". Trace: the first tick at 1 s lowers it to 34, the
     * 35th tick at 35 s lowers it to 0, and the 36th tick at 36 s finds 0 and posts the timeout
     * message.
     */
    private int timerNum=35;
    private Database mdatabase;
    /**
     * Together with devicetype, deviceproject, deviceip, deviceonline and deviceBleMac, this is
     * filled by getLocalDatabase from the rf_converter_device row. The row is the one whose mac
     * equals the remote's device MAC. The type and project values decide the transport and whether
     * the brand choice dialog appears.
     */
    private String devicename;
    private int devicetype;
    private int deviceproject;
    private String devicemac;
    private String deviceip;
    private int deviceonline;
    /**
     * Created in initDatabase.
     */
    private RemoteControllerWaitingActivityViewModel remoteviewmodel;
    /**
     * Decodes remote and key data out of the UDP package embedded in TCP replies. It is the TCP
     * counterpart of the byte decoders further down, which handle BLE frames.
     */
    private ReceiveDataManager rcvdatamanager;
    /**
     * Created in onCreate before the countdown starts and before any reply can arrive. Every
     * outcome path posts to it.
     */
    private RemoteControllerHandler remotecontrollerhandler;
    /**
     * Stays null until the TCP service connects, because its constructor needs the bound service
     * instance. The network-status branch of the receiver checks for null for that reason.
     */
    private SendControlCommand sendcommand;
    /**
     * The bound service instance. It is set in onServiceConnected and passed to
     * SendControlCommand.
     */
    private TCPBindService remotebindservice;
    private TextView tvTimer;
    private static final String TAG = "RemoteControllerWaiting";
    /**
     * The device's BLE MAC, upper-cased from the database row. Every write, notify and
     * connect-status call to the BLE client uses it.
     */
    private String deviceBleMac;
    /**
     * Read by the send step to decide between BLE and TCP for projects 11 and 16. The status
     * listener below updates it as the link changes.
     */
    private boolean isBleConnected;
    /**
     * A status of 16 is treated as connected and 32 as disconnected. Any other value leaves
     * isBleConnected unchanged. The listener is registered in onResume and removed in onPause, so
     * changes while paused are not seen.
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
    /**
     * Read from the intent's device_connect_mode only for projects 11 and 16. For every other
     * project it stays false and commands go through SendControlCommand.
     */
    private boolean    isBle;
    /**
     * Sending waits for this callback because SendControlCommand needs the service instance. The
     * callback runs on the main thread after onCreate has returned, so isBle and the device fields
     * are already set when it fires.
     */
    private ServiceConnection remotebindserviceconn = new ServiceConnection()
    {
        public void onServiceConnected(ComponentName className, IBinder service)
        {
            TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
            remotebindservice=binder.getService();
            // The listener is attached before the command goes out so that a fast reply is not
            // missed. initSendControlCommand must run before sendRemoteControllerLearningCommand,
            // because the send step calls sendcommand.
            remotebindservice.setTCPServiceListener(tcpserverlistener);
            initSendControlCommand();
            sendRemoteControllerLearningCommand();
        }

        public void onServiceDisconnected(ComponentName className){
        }
    };



    /*
     * （广播接收器：接收各广播的消息）
     * */
    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver()
    {
        // Handles the udp_monitor_receive_setting_status and check_network_status_change actions.
        // The first carries results, including BLE replies that parseMessage turns into this
        // broadcast, so BLE results share the same branches as other broadcast results. The
        // receiver is registered in initBroadcastReceiver and removed in onDestroy.
        @Override
        public void onReceive(Context contxet, Intent intent)
        {
            if(intent.getAction()!= null)
            {
                if(intent.getAction().equals("udp_monitor_receive_setting_status"))
                {
                    // Carries the reply command. 8800, 8801 and 8802 are handled, and any other
                    // value falls through without effect.
                    int conmand=intent.getIntExtra("broadcast_send_command", 0);
                    MainDefine.LOGE("conmand=="+conmand);
                    // An 8800 reply carries no remote data. Setting receiveaction to 0 selects the
                    // add path, so the record from the intent is uploaded as it stands, followed
                    // by its keys.
                    if(conmand==8800)
                    {
                        receiveaction=0;
                        reportRemoteControllerToServer();
                    }
                    else if(conmand==8801)
                    {
                        ArrayList<RemoteController> remotecontrollers=new ArrayList<RemoteController>();
                        // sendUDPMonitorReceiveBroadcast always packs exactly one RemoteController
                        // in this list, which is why only element 0 is read.
                        remotecontrollers=intent.getParcelableArrayListExtra("remote_controller_learning_result");
                        if(remotecontrollers!=null)
                        {
                            // Continues only when the reply carries a key list. The brand of that
                            // element then separates failure (255) from success (any other value).
                            if(remotecontrollers.get(0).getRemoteKeyList()!=null)
                            {
                                RemoteController remotecontroller=remotecontrollers.get(0);
                                // Brand 255 marks a failed key learning. Message 59 shows the
                                // failure dialog with the key-learning text and stops the
                                // countdown.
                                if(remotecontroller.getRemoteBrand()==255)
                                {
                                    receiveaction=REMOTE_KEY_LEARNING_FAILUR;
                                    Message message=Message.obtain(remotecontrollerhandler);
                                    message.what=59;
                                    message.sendToTarget();
                                }
                                else
                                {
                                    // The learned value is merged into the current record before
                                    // anything is uploaded. receiveaction is set before the upload
                                    // call because the HTTP listener reads it to continue with the
                                    // key upload.
                                    saveReceiveRemoteControllerKey(remotecontroller);
                                    receiveaction=REMOTE_KEY_LEARNING_SUCCESS;
                                    reportRemoteControllerToServer();


                                }

                            }
                        }
                    }
                    else if(conmand==8802)
                    {
                        ArrayList<RemoteController> remotecontrollers=new ArrayList<RemoteController>();
                        remotecontrollers=intent.getParcelableArrayListExtra("remote_controller_learning_result");
                        if(remotecontrollers!=null)
                        {
                            // The brand value splits the reply three ways: 1 to 254 is a
                            // recognised brand, 0 is a custom copy, and 255 is a failed copy.
                            RemoteController remotecontroller=remotecontrollers.get(0);
                            if(remotecontroller.getRemoteBrand()!=0
                                    && remotecontroller.getRemoteBrand()!=255)
                            {

                                // All recognised brands set the add outcome, whether they go
                                // through the choice dialog or straight to upload.
                                receiveaction=REMOTE_ADD_SUCCESS;
                                //该品牌有多种型号，弹框让用户选择
                                if(devicetype==1 && (deviceproject==9
                                        || deviceproject==10 || deviceproject==11
                                        || deviceproject==13 ||deviceproject==15
                                        ||deviceproject==12 || deviceproject==16 || deviceproject==17) && (remotecontroller.getRemoteBrand() == 2 || remotecontroller.getRemoteBrand() == 20))
                                {
                                    // On a type-1 device of project 9 to 13 or 15 to 17 (14 is not
                                    // listed), brands 2 and 20 each have two model numbers to
                                    // choose from. The countdown is cancelled first so the user is
                                    // not timed out while the dialog is open.
                                    remotecontrollerhandler.removeCallbacks(waitingrunnable);
                                    createRemoteChoiceDialog(remotecontroller).show();
                                }
                                else
                                {
                                    // The local variable shadows the field, hence the qualified
                                    // this. Only brand, speed and frequency come from the reply.
                                    // The id and order stay as received from the intent, and the
                                    // name is replaced only if the brand is in the mode's table.
                                    RemoteControllerWaitingActivity.this.remotecontroller.setRemoteBrand(remotecontroller.getRemoteBrand());
                                    RemoteControllerWaitingActivity.this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
                                    RemoteControllerWaitingActivity.this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
                                    // Keys must be built before the upload, because the HTTP
                                    // success path uploads getRemoteKeyList. A brand missing from
                                    // the table yields an empty list, which goes straight to
                                    // saving.
                                    setRemoteControllerKeys(RemoteControllerWaitingActivity.this.remotecontroller);


                                    reportRemoteControllerToServer();
                                }
                            }
                            else if(remotecontroller.getRemoteBrand()==0)
                            {
                                // A custom copy builds no key list here. After the remote upload
                                // succeeds, the HTTP listener calls saveRemoteControllerFinish
                                // directly, which sends 58 to open the key-add screen and skips
                                // the local insert.
                                receiveaction=REMOTE_ADD_SUCCESS_CUSTOM;
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteBrand(remotecontroller.getRemoteBrand());
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
                                reportRemoteControllerToServer();



                            }
                            else if(remotecontroller.getRemoteBrand()==255)
                            {
                                // Brand 255 on an 8802 reply is a copy failure. The failure dialog
                                // shows the copy text and closing it ends the screen.
                                receiveaction=REMOTE_COPY_FAILUR;
                                Message message=Message.obtain(remotecontrollerhandler);
                                message.what=59;
                                message.sendToTarget();
                            }
                        }
                    }
                }
                else if(intent.getAction().equals("check_network_status_change"))
                {
                    // The online flag is re-read from the database, SendControlCommand (if it
                    // exists yet) rechecks the network, and all device columns are reloaded so
                    // that the next send uses the latest project and BLE MAC.
                    mdatabase.open();
                    Cursor cursor = mdatabase.queryData("rf_converter_device", "online", "mac", devicemac);
                    if(cursor.moveToFirst())
                    {
                        deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
                    }
                    mdatabase.close();
                    if(sendcommand!=null)
                    {
                        sendcommand.refreshNetworkStatus();
                    }
                    getLocalDatabase();
                    // The no-network toast appears only when network_status is -1 and num_ is 3 or
                    // more. Lower counts, or any other status, stay silent.
                    int networkstatus=intent.getIntExtra("network_status", 0);
                    int num = intent.getIntExtra("num_",0);
                    if(networkstatus ==-1&& num>=3)
                    {
                        MainDefine.toastNoNetwork(RemoteControllerWaitingActivity.this);
                    }
                }
            }
        }
    };


    /**
     * The handler is created on the main thread, so outcomes posted from the BLE, TCP and HTTP
     * callbacks are all handled there, one at a time. Codes 55 and 56 close the screen, 58 opens
     * key adding, 59 shows a failure, 57 shows the timeout dialog, and 101 redraws the timer.
     */
    public final class RemoteControllerHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                // Message 55 follows a stored add, and 56 follows a stored key learning or a
                // failure code. Both cancel the countdown and close the screen without calling
                // setResult.
                case 55:
                    isreceiveresponse=true;
                    remotecontrollerhandler.removeCallbacks(waitingrunnable);
                    finish();
                    break;
                case 56:
                    isreceiveresponse=true;
                    remotecontrollerhandler.removeCallbacks(waitingrunnable);
                    finish();
                    break;
                case 58:
                    isreceiveresponse=true;
                    // Only the first 58 acts. The key-add screen receives the device MAC, the
                    // remote's order and the BLE mode, so that the user can go on to define keys
                    // for the custom copy.
                    number++;
                    if(number==1)
                    {
                        Intent intent=new Intent(RemoteControllerWaitingActivity.this,RemoteControllerKeyAddActivity.class);
                        intent.putExtra("device_mac", remotecontroller.getDeviceMac());
                        // device_project is added only for project 12. Other projects open the
                        // key-add screen without it.
                        if(deviceproject==12){
                            intent.putExtra("device_project", deviceproject);
                        }
                        intent.putExtra("remote_controller_order", remotecontroller.getRemoteOrder());
                        intent.putExtra("device_connect_mode",isBle);
                        startActivity(intent);
                        remotecontrollerhandler.removeCallbacks(waitingrunnable);
                        finish();
                    }
                    break;
                case 59:
                    isreceiveresponse=true;
                    remotecontrollerhandler.removeCallbacks(waitingrunnable);
                    // The dialog is shown only while the screen is not already finishing. If its
                    // context is not an Activity, a second dialog is built and shown without that
                    // check.
                    CustomDialog dialog = createFailureDialog();
                    if (dialog.getContext() instanceof Activity) {
                        if (!((Activity) dialog.getContext()).isFinishing()) {
                            dialog.show();
                        }
                    } else {
                        createFailureDialog().show();
                    }
                    break;
                case 57:
                    // A timeout cancels the countdown before the dialog appears, so no further
                    // ticks redraw the text behind it.
                    remotecontrollerhandler.removeCallbacks(waitingrunnable);
                    createTimeoutDialog();
                    break;
                // The last case needs no break. It writes the value that the runnable has just
                // decremented.
                case TIME_TO_TIME:
                    tvTimer.setText(timerNum+"s");
            }
        }
    }

    /*
     * (超时等待)
     * */
    private Runnable waitingrunnable=new Runnable()
    {
        // Ticks once a second. Each tick reposts itself before decrementing, so the chain
        // continues until timerNum reaches 0 or removeCallbacks cancels it. At zero the tick stops
        // reposting and raises message 57 only if no outcome has been recorded.
        @Override
        public void run()
        {
            if(timerNum<=0){
                if(!isreceiveresponse)
                {
                    Message message=Message.obtain(remotecontrollerhandler);
                    message.what=57;
                    message.sendToTarget();
                }
            }else {
                // Reposting happens before the decrement, and the redraw goes through the handler
                // as TIME_TO_TIME instead of touching tvTimer directly here.
                remotecontrollerhandler.postDelayed(waitingrunnable, 1000);
                timerNum --;
                remotecontrollerhandler.sendEmptyMessage(TIME_TO_TIME);
            }
        }
    };
    /**
     * Receives every packet from the bound TCP service. Only command 6 with more than one data
     * byte counts as a result. Its embedded UDP package holds the same 8800 to 8802 codes as the
     * broadcast path, and they are handled with the same outcomes.
     */
    private TCPServiceListener tcpserverlistener=new TCPServiceListener()
    {
        @Override
        public void TCPReceiveData(TCPPackageParse tcpdata)
        {
            MainDefine.LOGE("tcp packge=="+(int)tcpdata.getCommand());
            // The log casts the command to int so that it prints as a number.
            if(tcpdata.getCommand()==6 && tcpdata.getDatalength()>REMOTE_RESPONSE_RESULT_LENGTH)
            {
                // Dispatches on the inner UDP command, not on the TCP command that was already
                // checked.
                switch(tcpdata.getUDPPackageData().getCommand())
                {
                    case 8800:
                        receiveaction=0;
                        reportRemoteControllerToServer();
                        break;
                    case 8801:
                        RemoteController remotecontroller=null;
                        // rcvdatamanager decodes the learned key. A null result is ignored, which
                        // leaves the countdown running until the next reply or the timeout.
                        remotecontroller=rcvdatamanager.getRemoteControllerKeyData(null, tcpdata.getUDPPackageData());
                        if(remotecontroller!=null)
                        {

                            if(remotecontroller.getRemoteBrand()==255)
                            {
                                receiveaction=REMOTE_KEY_LEARNING_FAILUR;
                                Message message=Message.obtain(remotecontrollerhandler);
                                message.what=59;
                                message.sendToTarget();
                            }
                            else
                            {
                                saveReceiveRemoteControllerKey(remotecontroller);
                                receiveaction=REMOTE_KEY_LEARNING_SUCCESS;
                                reportRemoteControllerToServer();
                            }
                        }
                        break;
                    case 8802:
                        remotecontroller=null;
                        // Decodes the brand, speed and frequency the device reports for a copy or
                        // add. The three-way split that follows is the same as in the broadcast
                        // path.
                        remotecontroller=rcvdatamanager.getRemoteControllerData(null, tcpdata.getUDPPackageData());
                        if(remotecontroller.getRemoteBrand()!=0
                                && remotecontroller.getRemoteBrand()!=255)
                        {
                            // The add outcome is set before the possible dialog, so a later choice
                            // still uploads the keys when the remote upload succeeds.
                            receiveaction=REMOTE_ADD_SUCCESS;
                            //该品牌有多种型号，弹框让用户选择

                            if(devicetype==1 &&
                                    (deviceproject==9
                                    || deviceproject==10
                                    || deviceproject==11
                                    || deviceproject==13
                                    ||deviceproject==15
                                    ||deviceproject==12
                                    || deviceproject==16
                                    || deviceproject==17) &&
                                    (remotecontroller.getRemoteBrand() == 2
                                    || remotecontroller.getRemoteBrand() == 20))
                            {
                                // The choice dialog takes over from here. Its selection callback
                                // builds the keys and starts the upload, and its cancel button
                                // closes the screen without uploading.
                                remotecontrollerhandler.removeCallbacks(waitingrunnable);
                                createRemoteChoiceDialog(remotecontroller).show();
                            }
                            else
                            {
                                // Copies only brand, speed and frequency into the field, then logs
                                // the merged record before the keys are built.
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteBrand(remotecontroller.getRemoteBrand());
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
                                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
                                LogUtils.d("remoteCon----" + RemoteControllerWaitingActivity.this.remotecontroller.toString());
                                setRemoteControllerKeys(RemoteControllerWaitingActivity.this.remotecontroller);
                                reportRemoteControllerToServer();
                            }
                        }
                        else if(remotecontroller.getRemoteBrand()==0)
                        {
                            // A custom copy uploads the remote without building keys. The listener
                            // then moves straight to message 58.
                            receiveaction=REMOTE_ADD_SUCCESS_CUSTOM;
                            RemoteControllerWaitingActivity.this.remotecontroller.setRemoteBrand(remotecontroller.getRemoteBrand());
                            RemoteControllerWaitingActivity.this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
                            RemoteControllerWaitingActivity.this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
                            LogUtils.d("remoteCon2----" + RemoteControllerWaitingActivity.this.remotecontroller.toString());
                            reportRemoteControllerToServer();

                        }
                        else if(remotecontroller.getRemoteBrand()==255)
                        {
                            // Same failure handling as the broadcast path: copy failure text, then
                            // close on OK.
                            receiveaction=REMOTE_COPY_FAILUR;
                            Message message=Message.obtain(remotecontrollerhandler);
                            message.what=59;
                            message.sendToTarget();
                        }
                        break;
                }
            }
        }
        // No action is taken on a TCP timeout. The countdown alone ends a wait that gets no reply.
        @Override
        public void TCPReceiveTimeout()
        {
        }
    };
    /*
     * （命令发送的监听接口）
     * */
    private SendControlCommandListener sendcommandlistener=new SendControlCommandListener()
    {
        // All three send callbacks are empty. Neither a send success nor a send timeout changes
        // the screen, and only a reply or the countdown does.
        public void SendCommandSuccess(UDPPackageParse udppackage)
        {
        }
        @Override
        public void SendRemoteCommand() {
        }
        public void SendCommandTimeout()
        {
        }
    };
    /*
     * （上传遥控器服务器接口函数）
     * */
    private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener=new HTTPUpdateRemoteControllerListener()
    {
        // Runs after the remote itself is stored on the server. Add and key-learning outcomes go
        // on to upload keys, while a custom copy skips keys and the local insert and goes straight
        // to message 58.
        @Override
        public void onHttpUpdateRemoteControllerSuccess()
        {
            MainDefine.LOGE(TAG,"onHttpUpdateRemoteControllerSuccess: 上报遥控器到服务器成功");
            // An 8800 reply also lands in this first branch, because it sets receiveaction to 0.
            if(receiveaction==REMOTE_ADD_SUCCESS)
            {
                reportRemoteControllerKeyToServer();
            }
            else if(receiveaction==REMOTE_ADD_SUCCESS_CUSTOM)
            {
                saveRemoteControllerFinish();
            }else if(receiveaction==REMOTE_KEY_LEARNING_SUCCESS)
                {
                    reportRemoteControllerKeyToServer();
            }

        }
        // A failed upload is only logged. On the direct paths the countdown is still running, so
        // the timeout dialog appears later. After the choice dialog the countdown was already
        // cancelled, so the screen simply stays open.
        public void onHttpUpdateRemoteControllerFailed()
        {
            MainDefine.LOGE(TAG,"onHttpUpdateRemoteControllerFailed: 上报遥控器到服务器失败");
        }

    };
    /*
     * (上传遥控器键值到服务器接口函数)
     * */
    private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener=new HTTPUpdateRemoteControllerKeyListener()
    {
        @Override
        public void onHttpUpdateRemoteControllerKeySuccess() {
            // Each acknowledged key adds one. With four keys, the fourth success triggers the
            // save. Requests run in parallel, so arrival order does not matter, but a key that
            // fails is never counted and the save then does not run.
            updatekeynumber++;
            if(updatekeynumber==remotecontroller.getRemoteKeyList().size())
            {
                saveRemoteControllerToDatabase();
            }
        }
        // Key upload failures are not counted or retried.
        public void onHttpUpdateRemoteControllerKeyFailed()
        {
        }
    };
    /**
     * 接收数据
     */
    byte[] receiveMessage;
    /**
     * Every chunk written by sendBleMessage reports here. Code 0 is logged as success and any
     * other code as failure. Nothing is resent.
     */
    private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {

            if (code == 0) {
                MainDefine.LOGE(TAG,"蓝牙发送成功");
            } else {
                MainDefine.LOGE(TAG,"蓝牙发送失败");
            }

        }
    };

    /**
     * Accepts notifications only from service FFF0, characteristic FFF6, comparing both as
     * lower-cased strings. A frame starts with 0xFE, has its total length in byte 1, and ends with
     * 0xEF. It is rebuilt in receiveMessage from at most two notifications.
     */
    private final BleNotifyResponse mNotifyRsp = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            MainDefine.LOGE(TAG, String.format("VALUE = %s, UUID SERVER = %S, UUID CHARACTER = %S", ItonAdecimalConver.bytesToHexString(value), service.toString(), character.toString()));

            // Notifications from other characteristics pass through without effect.
            if (service.toString().toLowerCase().trim().equals("0000FFF0-0000-1000-8000-00805F9B34FB".toLowerCase().trim())
                    && character.toString().toLowerCase().trim().equals("0000FFF6-0000-1000-8000-00805F9B34FB".toLowerCase().trim())) {

                //当仅接收一段数据的时候
                if ((value[0]&0xff) ==0xfe && (value[1]&0xff) <= 20 && (value[value.length-1]&0xff) ==0xef) {
                    // The whole frame fits in one notification when it starts with 0xFE, has a
                    // length byte of 20 or less and ends with 0xEF.
                    parseMessage(value);
                } else if((value[0]&0xff) ==0xfe && (value[1]&0xff) >=  20 && (value[value.length-1]&0xff) !=0xef) {
                    // This is the start of a longer frame. The buffer is sized from the length
                    // byte and the chunk is copied to its beginning. Example: with length byte 26
                    // and a 20-byte first chunk, offsets 0 to 19 are filled.
                    receiveMessage = new byte[value[1]];
                    System.arraycopy(value, 0, receiveMessage, 0, value.length);
                } else if((value[0]&0xff) !=0xfe && (value[value.length-1]&0xff) ==0xef && receiveMessage!=null) {
                    // The tail is copied at offset 20, so the first chunk must have been exactly
                    // 20 bytes. In the 26-byte example the 6-byte tail fills offsets 20 to 25, the
                    // frame is parsed and the buffer is cleared. A tail with no pending buffer is
                    // dropped.
                    System.arraycopy(value, 0, receiveMessage, 20, value.length);
                    parseMessage(receiveMessage);
                    receiveMessage = null;
                }
            }
        }

        // This reports whether enabling notifications succeeded, not whether data arrived. The
        // result is only logged.
        @Override
        public void onResponse(int code) {
            if (code == 0) {
                MainDefine.LOGE(TAG,"收到蓝牙返回数据成功");
            } else {
                MainDefine.LOGE(TAG,"收到蓝牙返回数据失败");
            }
        }
    };
    /**
     * Decodes an 8802 BLE frame. Bytes 10 to 13 form the id, high byte first, byte 14 is the
     * brand, byte 15 is the speed, and bytes 16 to 19 form the frequency, high byte first.
     * Example: 00 01 02 03 at offsets 16 to 19 gives 0x00010203 = 66051. The frame must be at
     * least 20 bytes long.
     */
    public RemoteController getRemoteControllerData(byte[] rcvbytes)
    {
        RemoteController remotecontroller=new RemoteController();
        // Each byte is masked with 0xff before shifting so that a byte above 0x7F does not spread
        // sign bits into the higher positions.
        remotecontroller.setRemoteId(((rcvbytes[10]&0xff)<<24)
                |((rcvbytes[11]&0xff)<<16)
                |((rcvbytes[12]&0xff)<<8)
                |(rcvbytes[13]&0xff));
        // The mask keeps a brand byte of 0xFF as 255, which the reply handlers test for failure.
        // Unmasked it would read as -1.
        remotecontroller.setRemoteBrand(rcvbytes[14]&0xff);
        // Speed is passed without masking, so byte values above 0x7F arrive as negative numbers.
        remotecontroller.setRemotespeed(rcvbytes[15]);
        remotecontroller.setRemoteFrequency(((rcvbytes[16]&0xff)<<24)
                |((rcvbytes[17]&0xff)<<16)
                |((rcvbytes[18]&0xff)<<8)
                |(rcvbytes[19]&0xff));
        return remotecontroller;
    }


    /*
     * (获取远程遥控器key数据)
     * */
    public RemoteController getRemoteControllerKeyData(byte[] rcvbytes)
    {
        // Same layout as getRemoteControllerData, plus the learned key value in byte 20. An 8801
        // frame therefore needs at least 21 bytes.
        RemoteController remotecontroller=new RemoteController();
        remotecontroller.setRemoteId(((rcvbytes[10]&0xff)<<24)
                |((rcvbytes[11]&0xff)<<16)
                |((rcvbytes[12]&0xff)<<8)
                |(rcvbytes[13]&0xff));
        remotecontroller.setRemoteBrand(rcvbytes[14]&0xff);
        remotecontroller.setRemotespeed(rcvbytes[15]);
        remotecontroller.setRemoteFrequency(((rcvbytes[16]&0xff)<<24)
                |((rcvbytes[17]&0xff)<<16)
                |((rcvbytes[18]&0xff)<<8)
                |(rcvbytes[19]&0xff));
        // The raw signed byte is handed to the RemoteControllerKey constructor. How it is stored
        // depends on that class.
        byte key = rcvbytes[20];
        remotecontroller.setRemoteKey(new RemoteControllerKey(key));
        return remotecontroller;
    }

    /**
     * Reads the command from bytes 6 and 7, high byte first, and re-sends the decoded result as a
     * broadcast. That way BLE replies reach the same receiver branches as other broadcast results.
     * Codes other than 8800 to 8802 are dropped.
     */
    private void parseMessage(byte[] rcvbytes) {
        byte[] rcvbyte = rcvbytes;
        // For the handled codes both bytes are below 0x80, so the 0xffffff mask changes nothing.
        // For example, 0x22 and 0x62 combine to 0x2262, which is 8802.
        int command = ((rcvbyte[6]&0xffffff)<<8)
                |(rcvbyte[7]&0xffffff);
        switch(command)
        {
            case 8800:
                sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8800, null);
                break;
            case 8801:
                RemoteController remotecontroller = getRemoteControllerKeyData(rcvbyte);
                if(remotecontroller!=null)
                {
                    sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8801, remotecontroller);
                }
                break;
            case 8802:
                RemoteController remote = getRemoteControllerData(rcvbyte);
                if(remote!=null)
                {
                    sendUDPMonitorReceiveBroadcast("udp_monitor_receive_setting_status", 8802, remote);
                }
                break;
        }
    }
    /**
     * Wraps the remote, which is null for 8800, in a one-element list under
     * remote_controller_learning_result. The receiver reads this layout with get(0). The action
     * name is the one the receiver filters on.
     */
    private void sendUDPMonitorReceiveBroadcast(String broadcastaction,int command,RemoteController remotecontroller)
    {
        Intent intent=new Intent();
        intent.putExtra("broadcast_send_command", command);
        ArrayList<RemoteController> remotecontrollers=new ArrayList<RemoteController>();
        remotecontrollers.add(remotecontroller);
        intent.putParcelableArrayListExtra("remote_controller_learning_result", remotecontrollers);
        intent.setAction(broadcastaction);
        sendBroadcast(intent);
    }

    /**
     * Splits a frame into 20-byte writes to FFF0/FFF6: full chunks first, then the remainder.
     * Example: a 45-byte frame goes out as bytes 0 to 19, 20 to 39 and a 5-byte chunk 40 to 44. A
     * 40-byte frame has no remainder chunk.
     */
    private void sendBleMessage(byte[] smcontrolbyte) {
        Log.e(TAG, String.format("sendBleMessage = %s", ItonAdecimalConver.bytesToHexString(smcontrolbyte)));
        //按20字节分包发送
        int length  = smcontrolbyte.length % 20;
        int num = smcontrolbyte.length / 20;
        // Writes are issued back to back without waiting for mWriteRsp, so their ordering relies
        // on the BLE client's own queue.
        for (int i = 0; i < smcontrolbyte.length / 20; i++) {
            byte[] sendbytes = new byte[20];
            System.arraycopy(smcontrolbyte, i*20, sendbytes, 0, sendbytes.length);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sendbytes, mWriteRsp);
        }

        // The remainder chunk is sized to exactly the leftover bytes and copied from the end of
        // the frame.
        if (smcontrolbyte.length % 20 != 0) {
            byte[] sendbytes = new byte[smcontrolbyte.length % 20];
            System.arraycopy(smcontrolbyte, smcontrolbyte.length - smcontrolbyte.length % 20, sendbytes, 0, smcontrolbyte.length % 20);
            ClientManager.getClient().write(deviceBleMac, UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"), UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"), sendbytes, mWriteRsp);
        }
    }

    /*
     * (创建超时对话框)
     * */
    private void createTimeoutDialog()
    {
        // Uses MessageDialog's static calls: set chooses the title and text, setOnOKButtonListener
        // installs the OK action, and show displays it on this screen. Modes 2 to 8 get the copy
        // timeout text and mode 1 gets the learning timeout text. Mode 0 sets no text here.
        if(waitingmode==2
                || waitingmode==3
                || waitingmode==4
                || waitingmode==8
                ||waitingmode==5
                ||waitingmode==6
                ||waitingmode==7)
        {
            if(remotecontroller.getRemoteBrand()==0)
            {
                MessageDialog.set(this,R.string.custom_dialog_warn_title_text,R.string.rf_converter_dialog_remote_controller_copy_timeout_txt);
            }
            else
            {
                MessageDialog.set(this,R.string.custom_dialog_warn_title_text,R.string.rf_converter_dialog_remote_controller_copy_timeout_txt);
            }
        }
        else if(waitingmode==1)
        {
            MessageDialog.set(this,R.string.custom_dialog_warn_title_text,R.string.rf_converter_dialog_remote_controller_learning_timeout_txt);
        }
        // The OK action dismisses the dialog, sets result code 10 and closes the screen, so the
        // caller learns about the timeout through onActivityResult.
        MessageDialog.setOnOKButtonListener(this,R.string.custom_dialog_ok_btn_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog.Ondismiss();
                Intent intent=new Intent();
                // Modes 0 and 2 to 8 report remote_controller_add_result as false. Mode 1 instead
                // puts an explicit null under rf_converter_remote_controller.
                if(waitingmode==0
                        || waitingmode==2 || waitingmode==3  || waitingmode==4
                        ||waitingmode==8
                        ||waitingmode==5
                        ||waitingmode==6
                        ||waitingmode==7)
                {
                    intent.putExtra("remote_controller_add_result", false);
                    setResult(10,intent);
                }
                else if(waitingmode==1)
                {
                    intent.putParcelableArrayListExtra("rf_converter_remote_controller", null);
                    setResult(10,intent);
                }
                finish();
            }
        });
        MessageDialog.show(RemoteControllerWaitingActivity.this);
    }

    /*
     * (创建学习失败的确定对话框)
     * */
    private CustomDialog createFailureDialog()
    {
        // A new dialog is built on every call. The message follows receiveaction: copy failure or
        // key-learning failure. Any other value leaves only the title. OK dismisses the dialog and
        // closes the screen without setting a result.
        final CustomDialog dialog=new CustomDialog(this);
        dialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
        if(receiveaction==REMOTE_COPY_FAILUR)
        {
            dialog.setMessage(getResources().getString(R.string.rf_converter_dialog_copy_remote_controller_failed_txt));
        }
        else if(receiveaction==REMOTE_KEY_LEARNING_FAILUR)
        {
            dialog.setMessage(getResources().getString(R.string.rf_converter_remote_controller_key_setting_learn_failure_btn));
        }
        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener()
        {
            @Override
            public void onClick(CustomDialog df)
            {
                df.dismiss();
                finish();
            }
        });
        // Touches outside the dialog do not dismiss it, so the screen is not left open behind a
        // vanished dialog by a stray tap.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /*
     * （初始化自定义的遥控器键值）
     * */
    private void setRemoteControllerKeys(RemoteController remotecontroller)
    {
        // Gives the remote its brand name and default key values, then replaces its key list. The
        // table depends on waitingmode: mode 2 covers brands 1 to 41, mode 3 covers 1 to 21
        // without 16, mode 8 covers 1 to 65, mode 5 covers 1 to 60 ending in RT01, and modes 4, 6
        // and 7 cover 1 to 60 ending in AUTOZON.
        int remotebrand=remotecontroller.getRemoteBrand();
        ArrayList<RemoteControllerKey> remotecontrollerkeylist=new ArrayList<>();
        // The array starts empty. An unknown brand, or mode 0 or 1, therefore leaves the name as
        // it was and produces an empty key list, which the key upload step saves immediately.
        short remotecontrollerkeys[]=new short[]{};
        // The same brand number can mean different brands in different tables. For example, brand
        // 1 is BENINCA in mode 2 but YET in mode 3, so the mode must match the device that
        // produced the reply.
        if(waitingmode==2)
        {
            switch(remotebrand)
            {
                case 1:
                    remotecontroller.setRemoteName("BENINCA");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                // Brand 2 has four keys in the order 0x20, 0x80, 0x10, 0x40, so key1 sends 0x20
                // and key2 sends 0x80. The order of the array, not the size of the values, decides
                // key numbering.
                case 2:
                    remotecontroller.setRemoteName("DOORHAN");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x10,0x40};
                    break;
                case 3:
                    remotecontroller.setRemoteName("KEY");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 4:
                    remotecontroller.setRemoteName("GBD");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 5:
                    remotecontroller.setRemoteName("NICE_FLOR");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 6:
                    remotecontroller.setRemoteName("DEA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 7:
                    remotecontroller.setRemoteName("PECCININ");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 8:
                    remotecontroller.setRemoteName("FADINI");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 9:
                    remotecontroller.setRemoteName("EQUO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 10:
                    remotecontroller.setRemoteName("SOMMER");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 11:
                    remotecontroller.setRemoteName("HORMAN_ECOSTAR");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 12:
                    remotecontroller.setRemoteName("V2");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 13:
                    remotecontroller.setRemoteName("ATA_PTX4");
                    remotecontrollerkeys=new short[]{0x60,0x40,0x80,0x20};
                    break;
                case 14:
                    remotecontroller.setRemoteName("MOTOR_LINE");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 15:
                    remotecontroller.setRemoteName("CENTURION");
                    // A single value produces a one-key remote. The list size also sets how many
                    // upload acknowledgements the key listener waits for.
                    remotecontrollerkeys=new short[]{0x20};
                    break;
                case 16:
                    remotecontroller.setRemoteName("HI_LAND");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 17:
                    remotecontroller.setRemoteName("FAAC");
                    remotecontrollerkeys=new short[]{0x60,0x90,0x20,0x40};
                    break;
                case 18:
                    remotecontroller.setRemoteName("YET");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 19:
                    remotecontroller.setRemoteName("BFT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x10,0x80};
                    break;
                // In the choice dialog, brand 20 is offered alongside 46. Whichever number is
                // picked is looked up in this same method to build the keys.
                case 20:
                    remotecontroller.setRemoteName("ALUTECH_AT_4");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 21:
                    remotecontroller.setRemoteName("NICE_SMLIO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 22:
                    remotecontroller.setRemoteName("CAME_TOP_NA");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 23:
                    remotecontroller.setRemoteName("CAME_TOP_EE");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 24:
                    remotecontroller.setRemoteName("CAME_TOP_EV");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 25:
                    remotecontroller.setRemoteName("HS1527");
                    remotecontrollerkeys=new short[]{0x08,0x04,0x02,0x01};
                    break;
                case 26:
                    remotecontroller.setRemoteName("HT6P20D");
                    remotecontrollerkeys=new short[]{0x10,0x20,0x40,0x80};
                    break;
                case 27:
                    remotecontroller.setRemoteName("SMC5326");
                    remotecontrollerkeys=new short[]{0x57,0x5D,0x75,0xD5};
                    break;
                case 28:
                    remotecontroller.setRemoteName("PT2262");
                    remotecontrollerkeys=new short[]{0xC0,0x30,0x0C,0x03};
                    break;
                case 29:
                    remotecontroller.setRemoteName("AUSTDOOR");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 30:
                    remotecontroller.setRemoteName("F9");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 31:
                    remotecontroller.setRemoteName("V6_6225");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 32:
                    remotecontroller.setRemoteName("YS_1895R");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 33:
                    remotecontroller.setRemoteName("YH_1A2");
                    remotecontrollerkeys=new short[]{0xB0,0x90,0x40,0x20};
                    break;
                case 34:
                    remotecontroller.setRemoteName("YH_1B2");
                    remotecontrollerkeys=new short[]{0xB0,0x20,0x40,0x90};
                    break;
                case 35:
                    remotecontroller.setRemoteName("HY_26LLC");
                    remotecontrollerkeys=new short[]{0x20,0x90,0x60,0x40};
                    break;
                case 36:
                    remotecontroller.setRemoteName("JS_N23AA");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 37:
                    remotecontroller.setRemoteName("SJ_2010");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 38:
                    remotecontroller.setRemoteName("HD_08_JS_909B");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 39:
                    remotecontroller.setRemoteName("YH_JS979_A2");
                    remotecontrollerkeys=new short[]{0x80,0x20,0x40,0x10};
                    break;
                case 40:
                    remotecontroller.setRemoteName("HS_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 41:
                    remotecontroller.setRemoteName("TY_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                default:
                    break;
            }
        }
        else if(waitingmode==3)
        {
            // Mode 3 uses its own numbering of 21 brands, in which brand 1 is YET. Any number
            // outside it, including 16, reaches default and produces no keys.
            switch(remotebrand)
            {
                case 1:
                    remotecontroller.setRemoteName("YET");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 2:
                    remotecontroller.setRemoteName("BENINCA");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 3:
                    remotecontroller.setRemoteName("DOORHAN");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x10,0x40};
                    break;
                case 4:
                    remotecontroller.setRemoteName("NICE_FLORS");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 5:
                    remotecontroller.setRemoteName("NICE_SMLIO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 6:
                    remotecontroller.setRemoteName("HILAND");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 7:
                    remotecontroller.setRemoteName("FAAC");
                    remotecontrollerkeys=new short[]{0x60,0x90,0x20,0x40};
                    break;
                case 8:
                    remotecontroller.setRemoteName("BFT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x10,0x80};
                    break;
                case 9:
                    remotecontroller.setRemoteName("ZT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 10:
                    remotecontroller.setRemoteName("SPLT");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 11:
                    remotecontroller.setRemoteName("RM");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 12:
                    remotecontroller.setRemoteName("XSD");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 13:
                    remotecontroller.setRemoteName("MR");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 14:
                    remotecontroller.setRemoteName("KP");
                    remotecontrollerkeys=new short[]{0x30,0x50};
                    break;
                case 15:
                    remotecontroller.setRemoteName("OSSD");
                    remotecontrollerkeys=new short[]{0x20,0x10,0x80,0x40};
                    break;
                // This table has no case 16, so the numbering skips from 15 to 17.
                case 17:
                    remotecontroller.setRemoteName("AK");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 18:
                    remotecontroller.setRemoteName("HS1527");
                    remotecontrollerkeys=new short[]{0x08,0x04,0x02,0x01};
                    break;
                case 19:
                    remotecontroller.setRemoteName("HT6P20D");
                    remotecontrollerkeys=new short[]{0x10,0x20,0x40,0x80};
                    break;
                case 20:
                    remotecontroller.setRemoteName("SMC5326");
                    remotecontrollerkeys=new short[]{0x57,0x5D,0x75,0xD5};
                    break;
                case 21:
                    remotecontroller.setRemoteName("PT2262");
                    remotecontrollerkeys=new short[]{0xC0,0x30,0x0C,0x03};
                    break;
                default:
                    break;
            }
        }
        else if(waitingmode==8)
        {
            // Mode 8 has the widest table. Brands 1 to 41 match mode 2 except that HS1527 lists
            // 0x04 before 0x08, and brands 42 to 65 add further entries.
            switch(remotebrand)
            {
                case 1:
                    remotecontroller.setRemoteName("BENINCA");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 2:
                    remotecontroller.setRemoteName("DOORHAN");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x10,0x40};
                    break;
                case 3:
                    remotecontroller.setRemoteName("KEY");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 4:
                    remotecontroller.setRemoteName("GBD");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 5:
                    remotecontroller.setRemoteName("NICE_FLOR");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 6:
                    remotecontroller.setRemoteName("DEA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 7:
                    remotecontroller.setRemoteName("PECCININ");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 8:
                    remotecontroller.setRemoteName("FADINI");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 9:
                    remotecontroller.setRemoteName("EQUO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 10:
                    remotecontroller.setRemoteName("SOMMER");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 11:
                    remotecontroller.setRemoteName("HORMAN_ECOSTAR");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 12:
                    remotecontroller.setRemoteName("V2");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 13:
                    remotecontroller.setRemoteName("ATA_PTX4");
                    remotecontrollerkeys=new short[]{0x60,0x40,0x80,0x20};
                    break;
                case 14:
                    remotecontroller.setRemoteName("MOTOR_LINE");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 15:
                    remotecontroller.setRemoteName("CENTURION");
                    remotecontrollerkeys=new short[]{0x20};
                    break;
                case 16:
                    remotecontroller.setRemoteName("HI_LAND");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 17:
                    remotecontroller.setRemoteName("FAAC");
                    remotecontrollerkeys=new short[]{0x60,0x90,0x20,0x40};
                    break;
                case 18:
                    remotecontroller.setRemoteName("YET");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 19:
                    remotecontroller.setRemoteName("BFT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x10,0x80};
                    break;
                case 20:
                    remotecontroller.setRemoteName("ALUTECH_AT_4");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 21:
                    remotecontroller.setRemoteName("NICE_SMLIO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 22:
                    remotecontroller.setRemoteName("CAME_TOP_NA");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 23:
                    remotecontroller.setRemoteName("CAME_TOP_EE");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 24:
                    remotecontroller.setRemoteName("CAME_TOP_EV");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 25:
                    remotecontroller.setRemoteName("HS1527");
                    remotecontrollerkeys=new short[]{0x04,0x08,0x02,0x01};
                    break;
                case 26:
                    remotecontroller.setRemoteName("HT6P20D");
                    remotecontrollerkeys=new short[]{0x10,0x20,0x40,0x80};
                    break;
                case 27:
                    remotecontroller.setRemoteName("SMC5326");
                    remotecontrollerkeys=new short[]{0x57,0x5D,0x75,0xD5};
                    break;
                case 28:
                    remotecontroller.setRemoteName("PT2262");
                    remotecontrollerkeys=new short[]{0xC0,0x30,0x0C,0x03};
                    break;
                case 29:
                    remotecontroller.setRemoteName("AUSTDOOR");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 30:
                    remotecontroller.setRemoteName("F9");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 31:
                    remotecontroller.setRemoteName("V6_6225");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 32:
                    remotecontroller.setRemoteName("YS_1895R");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 33:
                    remotecontroller.setRemoteName("YH_1A2");
                    remotecontrollerkeys=new short[]{0xB0,0x90,0x40,0x20};
                    break;
                case 34:
                    remotecontroller.setRemoteName("YH_1B2");
                    remotecontrollerkeys=new short[]{0xB0,0x20,0x40,0x90};
                    break;
                case 35:
                    remotecontroller.setRemoteName("HY_26LLC");
                    remotecontrollerkeys=new short[]{0x20,0x90,0x60,0x40};
                    break;
                case 36:
                    remotecontroller.setRemoteName("JS_N23AA");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 37:
                    remotecontroller.setRemoteName("SJ_2010");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 38:
                    remotecontroller.setRemoteName("HD_08_JS_909B");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 39:
                    remotecontroller.setRemoteName("YH_JS979_A2");
                    remotecontrollerkeys=new short[]{0x80,0x20,0x40,0x10};
                    break;
                case 40:
                    remotecontroller.setRemoteName("HS_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 41:
                    remotecontroller.setRemoteName("TY_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 42:
                    remotecontroller.setRemoteName("ZT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 43:
                    remotecontroller.setRemoteName("SPLT");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 44:
                    remotecontroller.setRemoteName("RM");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 45:
                    remotecontroller.setRemoteName("XSD");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                // Brands 46 and 50 in this table are the alternates that the model choice dialog
                // offers for brands 20 and 2.
                case 46:
                    remotecontroller.setRemoteName("MR");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 47:
                    remotecontroller.setRemoteName("KP");
                    remotecontrollerkeys=new short[]{0x30,0x50};
                    break;
                // SOMFY has three keys, so three uploads must be acknowledged before the save.
                case 48:
                    remotecontroller.setRemoteName("SOMFY");
                    remotecontrollerkeys=new short[]{0x8A,0x8B,0x8C};
                    break;
                case 49:
                    remotecontroller.setRemoteName("LIFTMASTER");
                    remotecontrollerkeys=new short[]{0x02,0x00,0x01,0x01};
                    break;
                case 50:
                    remotecontroller.setRemoteName("DOORHAN_PRO");
                    remotecontrollerkeys=new short[]{0x20,0x80};
                    break;
                case 51:
                    remotecontroller.setRemoteName("MERLIN");
                    remotecontrollerkeys=new short[]{0x10,0x80,0x20,0x40};
                    break;
                case 52:
                    remotecontroller.setRemoteName("ROSSI");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 53:
                    remotecontroller.setRemoteName("BENINCA_WP");
                    remotecontrollerkeys=new short[]{0x08,0x04};
                    break;
                case 54:
                    remotecontroller.setRemoteName("GARRISON");
                    remotecontrollerkeys=new short[]{0x02,0x08};
                    break;
                case 55:
                    remotecontroller.setRemoteName("BS_T18");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 56:
                    remotecontroller.setRemoteName("OSSD");
                    remotecontrollerkeys=new short[]{0x20,0x10,0x80,0x40};
                    break;
                case 57:
                    remotecontroller.setRemoteName("OMK");
                    remotecontrollerkeys=new short[]{0x80,0x10,0x20,0x40};
                    break;
                case 58:
                    remotecontroller.setRemoteName("AK");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 59:
                    remotecontroller.setRemoteName("DY");
                    remotecontrollerkeys=new short[]{0x33,0x55,0x11};
                    break;
                case 60:
                    remotecontroller.setRemoteName("AUTOZON");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 61:
                    remotecontroller.setRemoteName("_6920B");
                    remotecontrollerkeys=new short[]{0x08,0x04,0x0C,0x0C};
                    break;
                case 62:
                    remotecontroller.setRemoteName("PT2240");
                    remotecontrollerkeys=new short[]{0x08,0x04,0x02,0x01};
                    break;
                case 63:
                    remotecontroller.setRemoteName("SC128");
                    remotecontrollerkeys=new short[]{0x11,0x22,0x33,0x44};
                    break;
                case 64:
                    remotecontroller.setRemoteName("Novoferm_Skymaster");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 65:
                    remotecontroller.setRemoteName("FAAC_SLHLR");
                    remotecontrollerkeys=new short[]{0x0F,0x0C,0x0D,0x0E};
                    break;
                default:
                    break;
            }
        }
        else if(waitingmode==5)
        {
            // Mode 5 matches mode 8 for brands 1 to 59, stops at 60, and gives 60 a different
            // name.
            switch(remotebrand)
            {
                case 1:
                    remotecontroller.setRemoteName("BENINCA");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 2:
                    remotecontroller.setRemoteName("DOORHAN");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x10,0x40};
                    break;
                case 3:
                    remotecontroller.setRemoteName("KEY");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 4:
                    remotecontroller.setRemoteName("GBD");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 5:
                    remotecontroller.setRemoteName("NICE_FLOR");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 6:
                    remotecontroller.setRemoteName("DEA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 7:
                    remotecontroller.setRemoteName("PECCININ");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 8:
                    remotecontroller.setRemoteName("FADINI");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 9:
                    remotecontroller.setRemoteName("EQUO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 10:
                    remotecontroller.setRemoteName("SOMMER");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 11:
                    remotecontroller.setRemoteName("HORMAN_ECOSTAR");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 12:
                    remotecontroller.setRemoteName("V2");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 13:
                    remotecontroller.setRemoteName("ATA_PTX4");
                    remotecontrollerkeys=new short[]{0x60,0x40,0x80,0x20};
                    break;
                case 14:
                    remotecontroller.setRemoteName("MOTOR_LINE");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 15:
                    remotecontroller.setRemoteName("CENTURION");
                    remotecontrollerkeys=new short[]{0x20};
                    break;
                case 16:
                    remotecontroller.setRemoteName("HI_LAND");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 17:
                    remotecontroller.setRemoteName("FAAC");
                    remotecontrollerkeys=new short[]{0x60,0x90,0x20,0x40};
                    break;
                case 18:
                    remotecontroller.setRemoteName("YET");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 19:
                    remotecontroller.setRemoteName("BFT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x10,0x80};
                    break;
                case 20:
                    remotecontroller.setRemoteName("ALUTECH_AT_4");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 21:
                    remotecontroller.setRemoteName("NICE_SMLIO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 22:
                    remotecontroller.setRemoteName("CAME_TOP_NA");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 23:
                    remotecontroller.setRemoteName("CAME_TOP_EE");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 24:
                    remotecontroller.setRemoteName("CAME_TOP_EV");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 25:
                    remotecontroller.setRemoteName("HS1527");
                    remotecontrollerkeys=new short[]{0x04,0x08,0x02,0x01};
                    break;
                case 26:
                    remotecontroller.setRemoteName("HT6P20D");
                    remotecontrollerkeys=new short[]{0x10,0x20,0x40,0x80};
                    break;
                case 27:
                    remotecontroller.setRemoteName("SMC5326");
                    remotecontrollerkeys=new short[]{0x57,0x5D,0x75,0xD5};
                    break;
                case 28:
                    remotecontroller.setRemoteName("PT2262");
                    remotecontrollerkeys=new short[]{0xC0,0x30,0x0C,0x03};
                    break;
                case 29:
                    remotecontroller.setRemoteName("AUSTDOOR");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 30:
                    remotecontroller.setRemoteName("F9");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 31:
                    remotecontroller.setRemoteName("V6_6225");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 32:
                    remotecontroller.setRemoteName("YS_1895R");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 33:
                    remotecontroller.setRemoteName("YH_1A2");
                    remotecontrollerkeys=new short[]{0xB0,0x90,0x40,0x20};
                    break;
                case 34:
                    remotecontroller.setRemoteName("YH_1B2");
                    remotecontrollerkeys=new short[]{0xB0,0x20,0x40,0x90};
                    break;
                case 35:
                    remotecontroller.setRemoteName("HY_26LLC");
                    remotecontrollerkeys=new short[]{0x20,0x90,0x60,0x40};
                    break;
                case 36:
                    remotecontroller.setRemoteName("JS_N23AA");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 37:
                    remotecontroller.setRemoteName("SJ_2010");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 38:
                    remotecontroller.setRemoteName("HD_08_JS_909B");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 39:
                    remotecontroller.setRemoteName("YH_JS979_A2");
                    remotecontrollerkeys=new short[]{0x80,0x20,0x40,0x10};
                    break;
                case 40:
                    remotecontroller.setRemoteName("HS_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 41:
                    remotecontroller.setRemoteName("TY_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 42:
                    remotecontroller.setRemoteName("ZT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 43:
                    remotecontroller.setRemoteName("SPLT");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 44:
                    remotecontroller.setRemoteName("RM");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 45:
                    remotecontroller.setRemoteName("XSD");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 46:
                    remotecontroller.setRemoteName("MR");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 47:
                    remotecontroller.setRemoteName("KP");
                    remotecontrollerkeys=new short[]{0x30,0x50};
                    break;
                case 48:
                    remotecontroller.setRemoteName("SOMFY");
                    remotecontrollerkeys=new short[]{0x8A,0x8B,0x8C};
                    break;
                case 49:
                    remotecontroller.setRemoteName("LIFTMASTER");
                    remotecontrollerkeys=new short[]{0x02,0x00,0x01,0x01};
                    break;
                case 50:
                    remotecontroller.setRemoteName("DOORHAN_PRO");
                    remotecontrollerkeys=new short[]{0x20,0x80};
                    break;
                case 51:
                    remotecontroller.setRemoteName("MERLIN");
                    remotecontrollerkeys=new short[]{0x10,0x80,0x20,0x40};
                    break;
                case 52:
                    remotecontroller.setRemoteName("ROSSI");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 53:
                    remotecontroller.setRemoteName("BENINCA_WP");
                    remotecontrollerkeys=new short[]{0x08,0x04};
                    break;
                case 54:
                    remotecontroller.setRemoteName("GARRISON");
                    remotecontrollerkeys=new short[]{0x02,0x08};
                    break;
                case 55:
                    remotecontroller.setRemoteName("BS_T18");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 56:
                    remotecontroller.setRemoteName("OSSD");
                    remotecontrollerkeys=new short[]{0x20,0x10,0x80,0x40};
                    break;
                case 57:
                    remotecontroller.setRemoteName("OMK");
                    remotecontrollerkeys=new short[]{0x80,0x10,0x20,0x40};
                    break;
                case 58:
                    remotecontroller.setRemoteName("AK");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 59:
                    remotecontroller.setRemoteName("DY");
                    remotecontrollerkeys=new short[]{0x33,0x55,0x11};
                    break;
                // Brand 60 is RT01 in this table but AUTOZON in the table for modes 4, 6 and 7.
                case 60:
                    remotecontroller.setRemoteName("RT01");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                default:
                    break;
            }
        }
        else if(waitingmode==4 || waitingmode==6 || waitingmode==7)
        {
            // Modes 4, 6 and 7 share one table that matches mode 5 except for brand 60.
            switch(remotebrand)
            {
                case 1:
                    remotecontroller.setRemoteName("BENINCA");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 2:
                    remotecontroller.setRemoteName("DOORHAN");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x10,0x40};
                    break;
                case 3:
                    remotecontroller.setRemoteName("KEY");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 4:
                    remotecontroller.setRemoteName("GBD");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 5:
                    remotecontroller.setRemoteName("NICE_FLOR");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 6:
                    remotecontroller.setRemoteName("DEA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 7:
                    remotecontroller.setRemoteName("PECCININ");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 8:
                    remotecontroller.setRemoteName("FADINI");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 9:
                    remotecontroller.setRemoteName("EQUO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 10:
                    remotecontroller.setRemoteName("SOMMER");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 11:
                    remotecontroller.setRemoteName("HORMAN_ECOSTAR");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 12:
                    remotecontroller.setRemoteName("V2");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 13:
                    remotecontroller.setRemoteName("ATA_PTX4");
                    remotecontrollerkeys=new short[]{0x60,0x40,0x80,0x20};
                    break;
                case 14:
                    remotecontroller.setRemoteName("MOTOR_LINE");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 15:
                    remotecontroller.setRemoteName("CENTURION");
                    remotecontrollerkeys=new short[]{0x20};
                    break;
                case 16:
                    remotecontroller.setRemoteName("HI_LAND");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 17:
                    remotecontroller.setRemoteName("FAAC");
                    remotecontrollerkeys=new short[]{0x60,0x90,0x20,0x40};
                    break;
                case 18:
                    remotecontroller.setRemoteName("YET");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 19:
                    remotecontroller.setRemoteName("BFT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x10,0x80};
                    break;
                case 20:
                    remotecontroller.setRemoteName("ALUTECH_AT_4");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 21:
                    remotecontroller.setRemoteName("NICE_SMLIO");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 22:
                    remotecontroller.setRemoteName("CAME_TOP_NA");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 23:
                    remotecontroller.setRemoteName("CAME_TOP_EE");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 24:
                    remotecontroller.setRemoteName("CAME_TOP_EV");
                    remotecontrollerkeys=new short[]{0x10,0x20};
                    break;
                case 25:
                    remotecontroller.setRemoteName("HS1527");
                    remotecontrollerkeys=new short[]{0x04,0x08,0x02,0x01};
                    break;
                case 26:
                    remotecontroller.setRemoteName("HT6P20D");
                    remotecontrollerkeys=new short[]{0x10,0x20,0x40,0x80};
                    break;
                case 27:
                    remotecontroller.setRemoteName("SMC5326");
                    remotecontrollerkeys=new short[]{0x57,0x5D,0x75,0xD5};
                    break;
                case 28:
                    remotecontroller.setRemoteName("PT2262");
                    remotecontrollerkeys=new short[]{0xC0,0x30,0x0C,0x03};
                    break;
                case 29:
                    remotecontroller.setRemoteName("AUSTDOOR");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 30:
                    remotecontroller.setRemoteName("F9");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 31:
                    remotecontroller.setRemoteName("V6_6225");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 32:
                    remotecontroller.setRemoteName("YS_1895R");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 33:
                    remotecontroller.setRemoteName("YH_1A2");
                    remotecontrollerkeys=new short[]{0xB0,0x90,0x40,0x20};
                    break;
                case 34:
                    remotecontroller.setRemoteName("YH_1B2");
                    remotecontrollerkeys=new short[]{0xB0,0x20,0x40,0x90};
                    break;
                case 35:
                    remotecontroller.setRemoteName("HY_26LLC");
                    remotecontrollerkeys=new short[]{0x20,0x90,0x60,0x40};
                    break;
                case 36:
                    remotecontroller.setRemoteName("JS_N23AA");
                    remotecontrollerkeys=new short[]{0x90,0x20,0x40,0x60};
                    break;
                case 37:
                    remotecontroller.setRemoteName("SJ_2010");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 38:
                    remotecontroller.setRemoteName("HD_08_JS_909B");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 39:
                    remotecontroller.setRemoteName("YH_JS979_A2");
                    remotecontrollerkeys=new short[]{0x80,0x20,0x40,0x10};
                    break;
                case 40:
                    remotecontroller.setRemoteName("HS_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 41:
                    remotecontroller.setRemoteName("TY_JS979_AA");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x60,0x90};
                    break;
                case 42:
                    remotecontroller.setRemoteName("ZT");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 43:
                    remotecontroller.setRemoteName("SPLT");
                    remotecontrollerkeys=new short[]{0x40,0x20};
                    break;
                case 44:
                    remotecontroller.setRemoteName("RM");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x90,0xD0};
                    break;
                case 45:
                    remotecontroller.setRemoteName("XSD");
                    remotecontrollerkeys=new short[]{0x20,0x40};
                    break;
                case 46:
                    remotecontroller.setRemoteName("MR");
                    remotecontrollerkeys=new short[]{0x20,0x80,0x40,0xC0};
                    break;
                case 47:
                    remotecontroller.setRemoteName("KP");
                    remotecontrollerkeys=new short[]{0x30,0x50};
                    break;
                case 48:
                    remotecontroller.setRemoteName("SOMFY");
                    remotecontrollerkeys=new short[]{0x8A,0x8B,0x8C};
                    break;
                case 49:
                    remotecontroller.setRemoteName("LIFTMASTER");
                    remotecontrollerkeys=new short[]{0x02,0x00,0x01,0x01};
                    break;
                case 50:
                    remotecontroller.setRemoteName("DOORHAN_PRO");
                    remotecontrollerkeys=new short[]{0x20,0x80};
                    break;
                case 51:
                    remotecontroller.setRemoteName("MERLIN");
                    remotecontrollerkeys=new short[]{0x10,0x80,0x20,0x40};
                    break;
                case 52:
                    remotecontroller.setRemoteName("ROSSI");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                case 53:
                    remotecontroller.setRemoteName("BENINCA_WP");
                    remotecontrollerkeys=new short[]{0x08,0x04};
                    break;
                case 54:
                    remotecontroller.setRemoteName("GARRISON");
                    remotecontrollerkeys=new short[]{0x02,0x08};
                    break;
                case 55:
                    remotecontroller.setRemoteName("BS_T18");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 56:
                    remotecontroller.setRemoteName("OSSD");
                    remotecontrollerkeys=new short[]{0x20,0x10,0x80,0x40};
                    break;
                case 57:
                    remotecontroller.setRemoteName("OMK");
                    remotecontrollerkeys=new short[]{0x80,0x10,0x20,0x40};
                    break;
                case 58:
                    remotecontroller.setRemoteName("AK");
                    remotecontrollerkeys=new short[]{0x02,0x04,0x01,0x08};
                    break;
                case 59:
                    remotecontroller.setRemoteName("DY");
                    remotecontrollerkeys=new short[]{0x33,0x55,0x11};
                    break;
                case 60:
                    remotecontroller.setRemoteName("AUTOZON");
                    remotecontrollerkeys=new short[]{0x20,0x40,0x80,0x10};
                    break;
                default:
                    break;
            }
        }

        // Builds one key per table value, in table order. A brand with a two-value table gets
        // exactly two keys.
        for(int i=0;i<remotecontrollerkeys.length;i++)
        {
            // Each key gets the device MAC, the remote's order, a 1-based index, a name of key1,
            // key2 and so on, the number i+14, then 0 and the table value. For DOORHAN in mode 2
            // that gives key1 with 14 and 0x20, through key4 with 17 and 0x40.
            RemoteControllerKey remotecontrollerkey=new RemoteControllerKey(devicemac, remotecontroller.getRemoteOrder(), i+1, "key"+(i+1), i+14, 0, remotecontrollerkeys[i]);
            remotecontrollerkeylist.add(remotecontrollerkey);
        }
        // Replaces any list the remote already had, including one that came with the intent.
        remotecontroller.setRemoteKeyList(remotecontrollerkeylist);

    }

    /*
     * (上报遥控器及遥控器键值数据给服务器)
     * */
    private void reportRemoteControlToServer_Rx()
    {
        remoteviewmodel.reportRemoteControllerToServer_Rx(this, remotecontroller);
    }

    /*
     * (上报遥控器到服务器)
     * */
    private void reportRemoteControllerToServer()
    {
        // Uploads the remote's fields. Nothing is sent when remotecontroller is null. The result
        // comes back through updateremotecontrollerlistener, which branches on receiveaction, so
        // receiveaction must be set before this call.
        MainDefine.LOGE("reportRemoteControllerToServer");
        if(remotecontroller!=null)
        {
            HTTPUpdateRemoteController updateremotecontroller=new HTTPUpdateRemoteController(this);
            updateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
            // Mode 0 uses the form of the call without speed. All other modes append speed as the
            // last argument.
            if(waitingmode==0)
            {
                updateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(),remotecontroller.getRemoteBrand(),remotecontroller.getRemoteFrequency());
            }
            else
            {
                updateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), remotecontroller.getRemoteOrder(), remotecontroller.getRemoteName(), remotecontroller.getRemoteId(),remotecontroller.getRemoteBrand(),remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
            }
        }
    }

    /*
     * (上报遥控器键值到服务器)
     * */
    private void reportRemoteControllerKeyToServer()
    {
        // Starts one request per key, all at once, and resets the acknowledged count first. A null
        // key list does nothing, which leaves the countdown to end the wait.
        if(remotecontroller!=null)
        {
            if(remotecontroller.getRemoteKeyList()!=null)
            {
                updatekeynumber=0;
                // An empty list is saved immediately, because no acknowledgement would ever arrive
                // to reach the save. The loop that follows then runs zero times.
                if(remotecontroller.getRemoteKeyList().isEmpty())
                {
                    saveRemoteControllerToDatabase();
                }
                // Each request gets its own HTTP object. All of them share the one listener that
                // counts successes.
                for(RemoteControllerKey remotecontrollerkey:remotecontroller.getRemoteKeyList())
                {
                    HTTPUpdateRemoteControllerKey updateremotecontrollerkey=new HTTPUpdateRemoteControllerKey(this);
                    updateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
                    MainDefine.LOGE(remotecontrollerkey.toString());
                    updateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(remotecontrollerkey.getDeviceMac(), remotecontrollerkey.getRemoteOrder(), remotecontrollerkey.getKeyOrder(), remotecontrollerkey.getKeyName(), remotecontrollerkey.getKeyImage(), remotecontrollerkey.getKeyType(), remotecontrollerkey.getKeyValue());
                }
            }
        }
    }
    /*
     * (保存遥控器配置到本地数据库)
     * */
    private void saveRemoteControllerToDatabase()
    {
        // Inserts every key row and then the remote row, and finally calls
        // saveRemoteControllerFinish, which the handler turns into closing the screen. The
        // database is opened and closed around the inserts even when remotecontroller is null.
        mdatabase.open();
        if(remotecontroller!=null)
        {
            ArrayList<RemoteControllerKey> remotekeylist=remotecontroller.getRemoteKeyList();
            if(remotekeylist!=null)
            {
                for(RemoteControllerKey remotecontrollerkey:remotekeylist)
                {
                    mdatabase.insertRemoteControllerKeyData(remotecontrollerkey.getDeviceMac(), remotecontrollerkey.getRemoteOrder(), remotecontrollerkey.getKeyOrder(), remotecontrollerkey.getKeyName(), remotecontrollerkey.getKeyImage(), remotecontrollerkey.getKeyType(), remotecontrollerkey.getKeyValue());
                }
            }
            // The remote row carries name, id, brand, frequency and speed as they stand after the
            // reply has been merged.
            mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(),remotecontroller.getRemoteOrder(),remotecontroller.getRemoteName(),remotecontroller.getRemoteId(),remotecontroller.getRemoteBrand(),remotecontroller.getRemoteFrequency(),remotecontroller.getRemotespeed());
        }
        mdatabase.close();
        saveRemoteControllerFinish();
    }

    /*
     * (保存遥控器完成)
     * */
    private void saveRemoteControllerFinish() {
        // Maps receiveaction to a handler code: add gives 55, custom copy gives 58, key learning
        // gives 56, and both failure codes give 56. Going through the handler keeps the closing
        // and activity start on the main thread.
        if (receiveaction == REMOTE_ADD_SUCCESS) {
            Message message = Message.obtain(remotecontrollerhandler);
            message.what = 55;
            message.sendToTarget();
        } else if (receiveaction == REMOTE_ADD_SUCCESS_CUSTOM) {
            Message message = Message.obtain(remotecontrollerhandler);
            message.what = 58;
            message.sendToTarget();
        } else if (receiveaction == REMOTE_KEY_LEARNING_SUCCESS) {
            Message message = Message.obtain(remotecontrollerhandler);
            message.what = 56;
            message.sendToTarget();
        } else if (receiveaction == REMOTE_COPY_FAILUR || receiveaction == REMOTE_KEY_LEARNING_FAILUR) {
            // Failure codes share 56 with key learning, so reaching this point closes the screen
            // without a dialog.
            Message message = Message.obtain(remotecontrollerhandler);
            message.what = 56;
            message.sendToTarget();
        }
    }

    /*
     * (创建选择遥控器对话框)
     * */
    private CustomRadioGroupRemoteControllerDialog createRemoteChoiceDialog(final RemoteController remotecontroller)
    {
        // Offers two brand numbers with the first preselected: 2 or 50 for brand 2, and 20 or 46
        // for brand 20. Any other brand leaves the list empty.
        final ArrayList<Integer> remotelist=new ArrayList<Integer>();
        if(remotecontroller.getRemoteBrand() == 2)
        {
            remotelist.add(2);
            remotelist.add(50);
        }
        else if(remotecontroller.getRemoteBrand() == 20)
        {
            remotelist.add(20);
            remotelist.add(46);
        }
        final CustomRadioGroupRemoteControllerDialog dialog=new CustomRadioGroupRemoteControllerDialog(this);
        dialog.setTitle(R.string.rf_converter_add_remote_controller_brand_model_txt);
        dialog.setOnRadioGroupListener(remotelist, 0, new OnRadioGroupRemoteControllerDialogListener()
        {
            @Override
            public void onClick(CustomRadioGroupRemoteControllerDialog df, int which)
            {
                df.dismiss();
                // which indexes remotelist, so choosing index 1 on a brand-2 reply sets brand 50.
                // Speed and frequency come from the reply captured by the dialog, and keys are
                // built for the chosen number before the upload, just as on the direct path.
                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteBrand(remotelist.get(which));
                RemoteControllerWaitingActivity.this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
                RemoteControllerWaitingActivity.this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
                setRemoteControllerKeys(RemoteControllerWaitingActivity.this.remotecontroller);


                reportRemoteControllerToServer();
            }
        });
        // The OK slot is labelled cancel and closes the screen without uploading anything or
        // setting a result.
        dialog.setOnOKButtonListener(R.string.custom_dialog_cancel_btn_text, new OnOKCustomRemoteControllerRadioDialogListener()
        {
            @Override
            public void onClick(CustomRadioGroupRemoteControllerDialog df)
            {
                df.dismiss();
                finish();
            }
        });
        // Touches outside the dialog do not dismiss it, because the countdown is already cancelled
        // and nothing else would end the screen.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    private void initView()
    {
        // The rotating animation starts only if the image exists in the layout.
        waitingimage = findViewById(R.id.rf_converter_remote_controller_waiting_image);
        if (waitingimage != null) {
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,R.anim.configuring_waiting_rotate);
            hyperspaceJumpAnimation.setInterpolator(new AccelerateInterpolator());
            waitingimage.startAnimation(hyperspaceJumpAnimation);
        }
        waitingtext = findViewById(R.id.rf_converter_remote_controller_waiting_text);
        titleText = (TextView) findViewById(R.id.rf_converter_remote_controller_waiting_title);
        // Copy and add modes 2 to 8 show the copy title with the first helper message when the
        // brand is 0, and the add title with no helper text otherwise. Mode 1 shows the learn
        // title with the second message. This must run after getIntentExtra, since it reads
        // waitingmode and the remote's brand.
        if (waitingmode == 2
                || waitingmode == 3  || waitingmode==4||waitingmode == 8
                ||waitingmode== 7
                ||waitingmode== 5
                ||waitingmode== 6)
        {
            if(remotecontroller.getRemoteBrand()==0)
            {
                titleText.setText(getResources().getString(R.string.rf_converter_title_copy_remote_controller));
                waitingtext.setVisibility(View.VISIBLE);
                waitingtext.setText(getResources().getString(R.string.rf_converter_content_message1_remote_controller_waiting));

            }
            else
            {
                titleText.setText(getResources().getString(R.string.rf_converter_title_add_remote_controller));
                waitingtext.setVisibility(View.GONE);
            }
        }
        else if(waitingmode==1)
        {
            titleText.setText(getResources().getString(R.string.rf_converter_title_learn_remote_controller_key));
            waitingtext.setVisibility(View.VISIBLE);
            waitingtext.setText(getResources().getString(R.string.rf_converter_content_message2_remote_controller_waiting));
        }

        // Shows the starting value of 35s. The first tick one second later replaces it with 34s.
        tvTimer = findViewById(R.id.tv_timer);
        tvTimer.setText(timerNum+"s");
    }
    private void getIntentExtra()
    {
        // The mode defaults to 0 when the extra is absent.
        Intent intent=getIntent();
        waitingmode=intent.getIntExtra("remote_controller_learning_mode", 0);
        ArrayList<RemoteController> remotecontrollers=new ArrayList<RemoteController>();
        remotecontrollers=intent.getParcelableArrayListExtra("rf_converter_remote_controller");
        if(remotecontrollers!=null)
        {
            // Only the first remote in the list is kept. initView, the send step and the database
            // lookup all read its fields, so this screen needs the list in its intent.
            remotecontroller=remotecontrollers.get(0);
            LogUtils.d("remotecontroller === "+ remotecontroller.toString());
        }
        if(waitingmode==1)
        {
            // The key order is read only in mode 1, the only mode in which a single key is
            // overwritten.
            remotekeyorder=intent.getIntExtra("remote_controller_key_order", 0);
        }
    }
    private void initDatabase()
    {
        // The device lookup runs here, before the handler and the service exist, so deviceproject
        // is already known when the send step and the BLE check in onCreate run.
        mdatabase=new Database(this);
        remoteviewmodel = new RemoteControllerWaitingActivityViewModel(getApplication());
        getLocalDatabase();
    }
    /*
     * (获取本地数据库数据)
     * */
    private void getLocalDatabase()
    {
        // Reads the device row whose mac matches the remote's device MAC. With no remote, or no
        // matching row, the device fields keep their previous values, so a first load without a
        // row leaves deviceproject at 0.
        if(remotecontroller!=null)
        {
            String[] columns={"name","type","project","ip","online","ble_mac"};
            this.devicemac=remotecontroller.getDeviceMac();
            mdatabase.open();
            Cursor cursor=mdatabase.queryData("rf_converter_device", columns, "mac", devicemac);
            // Only the first matching row is used.
            if(cursor!=null && cursor.moveToFirst())
            {
                devicename=cursor.getString(cursor.getColumnIndex("name"));
                devicetype=cursor.getInt(cursor.getColumnIndex("type"));
                deviceproject=cursor.getInt(cursor.getColumnIndex("project"));
                deviceip=cursor.getString(cursor.getColumnIndex("ip"));
                deviceonline=cursor.getInt(cursor.getColumnIndex("online"));
                // The BLE MAC is upper-cased for the BLE client calls that use it as a key for
                // connections and listeners.
                deviceBleMac = cursor.getString(cursor.getColumnIndex("ble_mac")).toUpperCase();
            }
            mdatabase.close();
        }
    }
    private void initReceiveDataManager()
    {
        // Created before any TCP reply can arrive, because the listener decodes with it.
        rcvdatamanager=new ReceiveDataManager(this);
    }
    private void initHandler()
    {
        // Built with the default constructor on the main thread, so it uses the main looper.
        remotecontrollerhandler=new RemoteControllerHandler();
    }
    private void initTimeOutThread()
    {
        // Clears the response flag and schedules the first tick one second out. Without this call
        // the countdown never starts and no timeout is raised.
        isreceiveresponse=false;
        remotecontrollerhandler.postDelayed(waitingrunnable, 1000);
    }
    private void initSendControlCommand()
    {
        // The device type, project, MAC and bound service are all captured at construction, so a
        // later change in the database reaches it only through refreshNetworkStatus.
        sendcommand=new SendControlCommand(this,devicetype,deviceproject,devicemac,remotebindservice);
        sendcommand.setSendControlCommandListener(sendcommandlistener);
    }
    private void initTCPService()
    {
        Intent intent=new Intent(this,TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if needed. onDestroy unbinds it.
        bindService(intent, remotebindserviceconn, Context.BIND_AUTO_CREATE);
    }
    private void initBroadcastReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("udp_monitor_receive_setting_status");
        filter.addAction("check_network_status_change");
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering these actions. This app's own
        // sendBroadcast calls still reach it.
        registerReceiver(monitorReceiveBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    /*
     * (发送控制命令)
     * */
    private void sendRemoteControllerLearningCommand()
    {
        // Builds the payload for the mode. It goes over BLE for projects 11 and 16 when isBle and
        // the link are both up, and otherwise through SendControlCommand with 3 as its last
        // argument. Mode 0 sends command 864 with six bytes.
        if(waitingmode==0)
        {
            // Six bytes: the four-byte id from DataManager.intTo4Byte, then the brand and the
            // frequency, each cut to its low byte by the cast.
            byte[] bytesdata=new byte[6];
            byte[] remoteidbytes=DataManager.intTo4Byte(remotecontroller.getRemoteId());
            System.arraycopy(remoteidbytes, 0, bytesdata, 0, remoteidbytes.length);
            bytesdata[4]=(byte) (remotecontroller.getRemoteBrand());
            bytesdata[5]=(byte) (remotecontroller.getRemoteFrequency());
            // For BLE, generateDataWithDeviceProject builds the full frame, and sendBleMessage
            // then splits it into 20-byte writes.
            if ((deviceproject == 11 || deviceproject == 16) && isBle && isBleConnected) {
                sendBleMessage(sendcommand.generateDataWithDeviceProject(864, bytesdata, (byte) deviceproject));
            } else {
                sendcommand.startSendControlCommand(864, bytesdata, 3);
            }
        }
        else if(waitingmode==1)
        {

            // Key learning sends command 865 with only the four id bytes. The reply arrives as
            // 8801.
            byte[] bytesdata=new byte[4];
            byte[] remoteidbytes=DataManager.intTo4Byte(remotecontroller.getRemoteId());
            System.arraycopy(remoteidbytes, 0, bytesdata, 0, remoteidbytes.length);
            MainDefine.LOGE(TAG, String.format("deviceproject = %s,isBle = %s,isBleConnected = %s", deviceproject, isBle, isBleConnected));
            if ((deviceproject == 11 || deviceproject == 16) && isBle && isBleConnected) {
                sendBleMessage(sendcommand.generateDataWithDeviceProject(865, bytesdata, (byte) deviceproject));
            } else {
                LogUtils.d("key learn",ItonAdecimalConver.bytesToHexString(bytesdata));
                sendcommand.startSendControlCommand(865, bytesdata, 3);
            }
        }
        else if(waitingmode==2
                || waitingmode==3 || waitingmode==4 ||waitingmode == 5
                ||waitingmode== 6
                ||waitingmode== 8
                ||waitingmode== 7)
        {
            // Modes 2 to 8 with a known brand send 864 with ten bytes: id in bytes 0 to 3, brand
            // in byte 4, speed in byte 5 and frequency in bytes 6 to 9.
            if(remotecontroller.getRemoteBrand()!=0)
            {
                byte[] bytesdata=new byte[10];
                byte[] remoteidbytes=DataManager.intTo4Byte(remotecontroller.getRemoteId());
                System.arraycopy(remoteidbytes, 0, bytesdata, 0, remoteidbytes.length);
                bytesdata[4]=(byte) (remotecontroller.getRemoteBrand());
                // Project 9 sends brand 60 as 0x10. Only the outgoing byte changes, and the stored
                // brand stays 60.
                if (deviceproject == 9 && bytesdata[4] == 60){
                    bytesdata[4] = 0x10;
                }
                bytesdata[5]=(byte) (remotecontroller.getRemotespeed());

                // Unlike mode 0, the full frequency is sent as four bytes, not just its low byte.
                byte[] frequency=frequencyToBytes(remotecontroller.getRemoteFrequency());
                // The command goes out only when the frequency converts to exactly four bytes.
                // Otherwise nothing is sent and the countdown runs out.
                if(frequency.length==4)
                {
                    System.arraycopy(frequency, 0, bytesdata, 6, frequency.length);
                    if (deviceproject==11 ||deviceproject==16) {
                        if (isBle && isBleConnected) {
                            sendBleMessage(sendcommand.generateDataWithDeviceProject(864, bytesdata, (byte) deviceproject));
                        } else {
                            LogUtils.d("key learn",ItonAdecimalConver.bytesToHexString(bytesdata));
                            sendcommand.startSendControlCommand(864, bytesdata, 3);

                        }
                    } else {
                        LogUtils.d("key learn",ItonAdecimalConver.bytesToHexString(bytesdata));
                        sendcommand.startSendControlCommand(864, bytesdata, 3);
                    }
                }
            }
            else
            {
                // A brand of 0 means a custom copy, which sends command 866 with only the remote
                // id.
                byte[] bytesdata=new byte[4];
                byte[] remoteidbytes=DataManager.intTo4Byte(remotecontroller.getRemoteId());
                System.arraycopy(remoteidbytes, 0, bytesdata, 0, remoteidbytes.length);

                // Uses the same transport rule as the other branches: BLE only for projects 11 and
                // 16 with an active link.
                if (deviceproject==11 ||deviceproject==16) {
                    if (isBle && isBleConnected) {
                        sendBleMessage(sendcommand.generateDataWithDeviceProject(866, bytesdata, (byte) deviceproject));
                    } else {
                        LogUtils.d("recf",bytesdata);
                        sendcommand.startSendControlCommand(866, bytesdata, 3);
                    }
                } else {
                    LogUtils.d("recf",bytesdata);
                    sendcommand.startSendControlCommand(866, bytesdata, 3);
                }
            }
        }
    }
    /*
     * (转换频率数据)
     * */
    private byte[] frequencyToBytes(int frequency)
    {
        // Converts the frequency through a hex string of width 8 and back to bytes. The caller
        // sends the result only when it is exactly four bytes long.
        String str=ItonAdecimalConver.algorismToHEXString(frequency, 8);
        return ItonAdecimalConver.hexStr2Bytes(str);
    }
    /*
     * (保存接收到的单个遥控器键值)
     * */
    private void saveReceiveRemoteControllerKey(RemoteController remotecontroller)
    {
        // Merges a learned key into the current record. The current record must already carry a
        // key list, because the loop below walks it.
        this.remotecontroller.setRemoteId(remotecontroller.getRemoteId());
        this.remotecontroller.setRemoteBrand(remotecontroller.getRemoteBrand());
        this.remotecontroller.setRemoteFrequency(remotecontroller.getRemoteFrequency());
        // Speed is copied only in modes 2 to 8. Modes 0 and 1 keep the speed that came with the
        // intent.
        if(waitingmode==2 || waitingmode==3
                || waitingmode==4
                || waitingmode==5
                || waitingmode==8
                || waitingmode == 7
                || waitingmode== 6)
        {
            this.remotecontroller.setRemotespeed(remotecontroller.getRemotespeed());
        }
        // Only the key whose order equals remotekeyorder takes the first received key's value.
        // Other keys are left untouched, and if none matches, only the header fields change.
        for(RemoteControllerKey remotecontrollerkey:this.remotecontroller.getRemoteKeyList())
        {
            if(remotecontrollerkey.getKeyOrder()==remotekeyorder)
            {
                remotecontrollerkey.setKeyValue(remotecontroller.getRemoteKeyList().get(0).getKeyValue());
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these steps matters. The intent provides the remote, the database lookup
        // needs its MAC, and the handler must exist before the countdown. The service bind
        // completes only later, after isBle is read below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_controller_waiting);
        getIntentExtra();
        initDatabase();
        initReceiveDataManager();
        initHandler();
        initTCPService();
        initBroadcastReceiver();
        initView();
        initTimeOutThread();
        // Only projects 11 and 16 read device_connect_mode. Every other project leaves isBle false
        // and sends over TCP.
        if ((deviceproject == 11) || (deviceproject== 16)) {
            isBle = getIntent().getBooleanExtra("device_connect_mode",false);
        }
        isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == BluetoothGatt.STATE_CONNECTED;
        isBleConnected = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG,"onResume: ---");
        // Listening follows the visible lifetime of the screen. The status listener and FFF6
        // notifications are enabled here and removed in onPause, so BLE replies sent while the
        // screen is paused are not processed.
        ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
        // Notifications go to mNotifyRsp, which reassembles frames and passes them to
        // parseMessage.
        ClientManager.getClient().notify(deviceBleMac,
                UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"),
                mNotifyRsp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: /****");
        // Both the listener removal and the notification disable use deviceBleMac. The unnotify
        // result is ignored.
        ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, bleConnectStatusListener);
        ClientManager.getClient().unnotify(deviceBleMac,
                UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
                UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"),
                new BleUnnotifyResponse() {
                    @Override
                    public void onResponse(int code) {

                    }
                });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The countdown is not cancelled here. Setting this flag stops a later zero tick from
        // posting a timeout dialog for a screen that is already closed.
        isreceiveresponse=true;
        // Unbinding and unregistering stop TCP replies and broadcasts from reaching a destroyed
        // screen. The receiver must have been registered in onCreate before this call.
        unbindService(remotebindserviceconn);
        unregisterReceiver(monitorReceiveBroadcastReceiver);
    }
}
