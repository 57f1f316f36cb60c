/*
 * Keeps one TCP connection to a server, whose host comes from SystemManager and whose port is
 * TCPDefine.SERVER_PORT, splits what it receives into packages, and passes each good one to a
 * registered listener through a Handler. A bound client gets the service from
 * TCPBinderService.getService, sets a listener and calls startTCPClient. That call sets
 * monitorflag and starts a reader loop and a heartbeat loop. stopTCPClient clears the flag, sends
 * a logout package and closes the socket. The socket, output stream, receive buffer and flags are
 * shared by several background threads. Connecting sends a register package, and each
 * sendDataToTCPServer call starts a three-second watch that reports a timeout unless a good
 * package arrives meanwhile.
 */
package com.cydeno.safemate.TCP;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.TCP.TCPDefine.TCPPackageFormat;
import com.cydeno.safemate.TCP.TCPDefine.TCPServerCommand;
import com.cydeno.safemate.Util.ItonAdecimalConver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class TCPBindService extends Service{

    private static final String TAG = "TCPBindService";

    /**
     * Supplies the server domain each time a socket is created.
     */
    private SystemManager systemmanager;
    /**
     * May be null; callbacks are then skipped.
     */
    private TCPServiceListener tcpservicelistener;

    /**
     * Shared by all threads; null means no connection, which the monitor loop answers by
     * connecting.
     */
    private Socket tcpsocket = null;
    /**
     * Both loops run only while this is true.
     */
    public boolean monitorflag = false;
    /**
     * Set in connectToTCPServer; writes are skipped while it or tcpsocket is null.
     */
    private OutputStream mopstream;

    /**
     * Holds unparsed bytes from index 0 up to recvlength.
     */
    private byte[] recvbuf = new byte[1024];
    private int recvlength = 0;
    private int sendflag = 0;
    /**
     * Set when a good package is parsed and cleared by each sendDataToTCPServer call, so the
     * timeout watcher can tell whether anything came back.
     */
    private boolean receiveflag;

    private TCPBinderServiceHandler tcpservicehandler;

    private TCPBinderService tcpbinderservice = new TCPBinderService();

    /**
     * Created in onCreate, so it runs on the service's main thread and moves parsed packages there
     * from the socket thread.
     */
    public final class TCPBinderServiceHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // 4 is the code the monitor loop uses for a good package; other codes are ignored.
                case 4:
                    MainDefine.DEBUG_PRINTLN("-->In TCPBindService TCP_SERVICE_RECEIVE_DATA_SUCCESS");
                    if(tcpservicelistener != null){
                        tcpservicelistener.TCPReceiveData((TCPPackageParse) msg.obj);
                    }
                    break;
            }

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService onCreate");
        // Must run before startTCPClient, because the monitor loop targets its messages at
        // tcpservicehandler.
        initHandler();
        initSystemManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService onStartCommand");
        // START_STICKY lets the system recreate the service, but the loops start only when
        // startTCPClient is called again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService onBind");
        return tcpbinderservice;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService onUnbind");
        return super.onUnbind(intent);
    }

    public class TCPBinderService extends Binder{
        /**
         * Returns the outer service, so a client in the same process calls its methods directly.
         */
        public TCPBindService getService(){
            MainDefine.DEBUG_PRINTLN("-->In TCPBinderService getService");
            return TCPBindService.this;
        }
    }

    /**
     * Reads, splits and dispatches packages while monitorflag holds, and connects whenever
     * tcpsocket is null.
     */
    private Runnable TCPMonitorRunnable = new Runnable() {
        @Override
        public void run() {
            while (monitorflag){
                if(tcpsocket != null){
                    try {
                        MainDefine.LOGE(TAG,"xiaorong ->In TCPMonitorRunnable " +
                                "isConnected="+tcpsocket.isConnected()+",isClosed="+tcpsocket.isClosed());
                        // A closed socket is replaced by a new connection to the same domain
                        // before reading.
                        if(tcpsocket.isClosed()){
                            tcpsocket = new Socket(systemmanager.getSharedCurrentServerDomain(),
                                    TCPDefine.SERVER_PORT);
                            try {
                                Thread.sleep(TCPDefine.TCP_WAITING_SOCKET_CREATE_INTERVAL);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        InputStream mipstream = tcpsocket.getInputStream();
                        // With the five-second timeout, a quiet connection throws
                        // SocketTimeoutException, so the loop rechecks monitorflag at least that
                        // often.
                        tcpsocket.setSoTimeout(5000);
                        // New bytes go after the recvlength bytes already kept, up to
                        // TCP_RECEIVE_DATA_MAX_LENGTH at once.
                        int read_length = mipstream.read(recvbuf,recvlength,TCPDefine.TCP_RECEIVE_DATA_MAX_LENGTH);
                        MainDefine.DEBUG_PRINTLN("->TCP Server Monitor read length = "+read_length);
                        MainDefine.LOGE(TAG,"run: TCP接收："+ ItonAdecimalConver.bytesToHexString(recvbuf));
                        // -1 means the server closed the stream; the socket and buffered bytes are
                        // dropped, so the next pass takes the connect branch.
                        if(read_length == -1){
                            if(tcpsocket != null){
                                tcpsocket.close();
                            }
                            tcpsocket = null;
                            recvlength = 0;
                            continue;
                        }
                        // A read may hold part of a package or several: each whole package is
                        // parsed, and the bytes of an unfinished one wait for the next read.
                        recvlength += read_length;
                        while(recvlength >= TCPPackageFormat.PACKAGE_LENGTH){
                            // The data length is a big-endian 16-bit value: header bytes 0x01 and
                            // 0x02 give 258, so the package is PACKAGE_LENGTH + 258 bytes.
                            int package_length = TCPPackageFormat.PACKAGE_LENGTH +
                                    (((recvbuf[TCPPackageFormat.DATA_LENGTH_H] & 0xFF) << 8) | (recvbuf[TCPPackageFormat.DATA_LENGTH_L] & 0xFF));
                            // A package too long for the buffer is dropped with what has come of it.
                            if(package_length > recvbuf.length - TCPDefine.TCP_RECEIVE_DATA_MAX_LENGTH) package_length = recvlength;
                            else if(recvlength < package_length) break;
                            // Only the package's own bytes are copied; later bytes stay in
                            // recvbuf.
                            TCPPackageParse recvPackage = new TCPPackageParse(Arrays.copyOf(recvbuf, package_length));
                            recvlength -= package_length;
                            // Shifts the remaining bytes to index 0, so the next header starts at
                            // the front.
                            System.arraycopy(recvbuf, package_length, recvbuf, 0, recvlength);
                            // Bad packages are dropped, but their bytes are still consumed.
                            if(recvPackage.isBadPackage() == false){
                                MainDefine.DEBUG_PRINTLN("->In TCPBindService TCP package is good.");
                                receiveflag = true;
                                // The message goes onto the handler's queue, so the listener runs
                                // there and not on this socket thread.
                                Message msg = Message.obtain(tcpservicehandler);
                                msg.what = 4;
                                msg.obj = recvPackage;
                                msg.sendToTarget();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A timeout keeps the socket and any partial package; other I/O errors
                        // drop both, which leads to a reconnect.
                        if(!(e instanceof SocketTimeoutException)){
                            tcpsocket = null;
                            recvlength = 0;
                        }
                    }
                }else{
                    MainDefine.DEBUG_PRINTLN("->TCP monitor data failed.");
                    try {
                        // connectToTCPServer returns at once; the three-second sleep gives it time
                        // to set tcpsocket before the loop checks again.
                        connectToTCPServer();
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Sends a heartbeat after each hold time while monitorflag is true.
     */
    private Runnable TCPHeartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            while (monitorflag){
                try {
                    Thread.sleep(TCPDefine.TCP_HEART_BEAT_HOLD_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Rechecked after the sleep, so no heartbeat goes out when the client stops during
                // the wait.
                if(monitorflag){
                    heartBeatToTCPServer();
                }
            }
        }
    };

    /*****************************************************
     * @desc: 初始化
     */
    private void initHandler(){
        tcpservicehandler = new TCPBinderServiceHandler();
    }
    private void initSystemManager(){
        systemmanager = new SystemManager(this);
    }
    public void setTCPServiceListener(TCPServiceListener tcpservicelistener){
        this.tcpservicelistener = tcpservicelistener;
    }

    /*****************************************************
     * @desc: 连接
     */
    public void startTCPClient(){
        MainDefine.DEBUG_PRINTLN("-->In TCPBinderService startTCPClient");
        // Set before the threads start, or both loops would end at once; each call starts a new
        // pair of threads.
        monitorflag = true;
        new Thread(TCPMonitorRunnable).start();
        new Thread(TCPHeartBeatRunnable).start();
    }
    public void stopTCPClient(){
        // Both loops end at their next check; the monitor loop may first wait up to five seconds
        // in a read.
        monitorflag = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainDefine.DEBUG_PRINTLN("-->In TCPBindService stopTCPClient.");
                // The logout package is written on yet another thread; the 200 ms sleep gives that
                // write time before the socket closes.
                unregisterToTCPServer();
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if(tcpsocket != null){
                    try {
                        tcpsocket.close();
                        tcpsocket = null;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void connectToTCPServer(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 创建Socket，设置好IP及端口
                try {
                    // The Socket constructor blocks until it connects or throws, so this runs on
                    // its own thread.
                    Socket newsocket = new Socket(systemmanager.getSharedCurrentServerDomain(),
                            TCPDefine.SERVER_PORT);
                    // Only one connection is kept: one made while another thread already
                    // connected is closed again.
                    synchronized (TCPBindService.this){
                        if(tcpsocket != null){
                            newsocket.close();
                            return;
                        }
                        tcpsocket = newsocket;
                    }

                    // 创建后稍候一点时间
                    try {
                        Thread.sleep(TCPDefine.TCP_WAITING_SOCKET_CREATE_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // tcpsocket can be nulled by a failed read during the wait.
                    if(tcpsocket != null){
                        // 获取输出流，用于发送数据
                        mopstream = tcpsocket.getOutputStream();
                        // Sent through sendDataToTCPServer, so registering also starts a timeout
                        // watch.
                        registerToTCPServer();
                    }
                } catch (IOException e) {
                    // A failed connect leaves tcpsocket null, and the monitor loop retries.
                    MainDefine.DEBUG_PRINTLN("-->Socket create failed.");
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void registerToTCPServer(){
        TCPPackageBinder registerPacket = new TCPPackageBinder(this, TCPServerCommand.DEVICE_REGISTER_CMD);
        byte[] tempdata = registerPacket.getPackage();
        sendDataToTCPServer(tempdata);
    }
    public void unregisterToTCPServer(){
        MainDefine.DEBUG_PRINTLN("-->In TCPBindService unregisterToTCPServer.");
        TCPPackageBinder unregisterPacket = new TCPPackageBinder(this, TCPServerCommand.DEVICE_LOGOUT_CMD);
        byte[] tempdata = unregisterPacket.getPackage();
        sendDataToTCPServer(tempdata);
    }
    public void heartBeatToTCPServer(){
        TCPPackageBinder HeartbeatPacket = new TCPPackageBinder(this, TCPServerCommand.REMOTE_HEARTBEAT_CMD);
        byte[] tempdata = HeartbeatPacket.getPackage();
        sendDataToTCPServer(tempdata);
    }
    /**
     * Writes on a new thread. With no connection, it waits three seconds and starts a connect
     * instead, and the data of this call is not written.
     */
    public void sendDataToTCPServer(final byte[] senddata){
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainDefine.DEBUG_PRINTLN("->In sendDataToTCPServer");
                if(tcpsocket != null && mopstream != null){
                    MainDefine.DEBUG_PRINTLN("->In sendDataToTCPServer send data");
                    try {
                        mopstream.write(senddata);
                        mopstream.flush();
                        MainDefine.LOGE(TAG,"run: TCP发送："+ ItonAdecimalConver.bytesToHexString(senddata));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connectToTCPServer();
                }
            }
        }).start();
        // Cleared on the caller's thread before the watcher starts; any good package in the next
        // three seconds sets it, whether or not it answers this send.
        receiveflag = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // TCPReceiveTimeout runs on this watcher thread, not on the handler's thread.
                if(receiveflag == false){
                    MainDefine.DEBUG_PRINTLN("-->In TCPBindService sendDataToTCPServer Timeout!");
                    if(tcpservicelistener != null){
                        tcpservicelistener.TCPReceiveTimeout();
                    }
                }
            }
        }).start();
    }

    /**
     * Does the same write as sendDataToTCPServer, but on the caller's thread, which sleeps three
     * seconds when not connected, and it starts no timeout watch.
     */
    public void sendDataToTCPServerX(final byte[] senddata){
        MainDefine.DEBUG_PRINTLN("->In sendDataToTCPServer");
        if(tcpsocket != null && mopstream != null){
            MainDefine.DEBUG_PRINTLN("->In sendDataToTCPServer send data");
            try {
                mopstream.write(senddata);
                mopstream.flush();
                MainDefine.LOGE(TAG,"run: TCP发送："+ ItonAdecimalConver.bytesToHexString(senddata));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            try {
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            connectToTCPServer();
        }
    }
}
