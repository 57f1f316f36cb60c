/*
 * Sends a UDP command packet one or more times to a LAN address, the limited broadcast address
 * unless overridden, and collects the replies on the same socket, which is bound to local port
 * 26258. Each startUDPRequestData overload stores the packet and two counters in fields, then
 * startThread runs three threads that share them. A sender transmits every 500 ms while
 * senddatatimes is positive, and a receiver parses each datagram and reports it to the listener. A
 * checker counts receiveholdtime down in 500 ms ticks, then sets receivetimeout and closes the
 * socket to end the receiver. Scan replies (command 258) also update the device's online state in
 * the local database.
 */
package com.cydeno.safemate.UDP;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.UDPRequestListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Util.ItonAdecimalConver;
import com.cydeno.safemate.Util.NetworkDetector;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UDPRequest {
    private static final String TAG = "UDPRequest";
    /**
     * Read from the system property when available, otherwise the limited broadcast address. The
     * overloads that take destinationip overwrite it, and the new value stays in use for later
     * calls that do not pass an address.
     */
    private String objectIP = System.getProperty("safemate.lan.address", "255.255.255.255");         //局域网广播地址
    /**
     * Written by the receive thread from the source of every datagram, including the device's own
     * broadcasts that are skipped afterwards.
     */
    private String hostIP;                               //终端设备返回的IP地址
    private int hostPort;                                //终端设备使用的端口号
    private DatagramSocket requestsocket;
    private UDPPackageBinder sendPackage;
    private UDPPackageParse recvPackage;
    private Context mcontext;
    private Handler requesthandler;
    private Database mdatabase;
    /**
     * Byte positions in the reply's device-type array. Index 1 picks the device category and its
     * table. Index 0 picks the variant within categories 0x01 and 0x21 only.
     */
    public static final int DEVICE_PROJECT_INDEX = 0;
    public static final int DEVICE_TYPE_INDEX = 1;
    /**
     * senddatatimes is the number of sends left. receiveholdtime is the number of 500 ms ticks
     * left before the receive timeout. Both fields are read and changed by several threads.
     */
    private int senddatatimes,receiveholdtime;
    /**
     * Set by the checker thread. It ends the receive loop and tells the receiver's catch block
     * whether the socket closed because of a timeout or for some other reason.
     */
    private boolean receivetimeout = false;
    private UDPRequestListener requestListener;


    public UDPRequest(Context cx){
        mcontext = cx;
        mdatabase = new Database(mcontext);
        initSocket();
    }

    public UDPRequest(Context cx, Handler handler){
        mcontext = cx;
        requesthandler = handler;
        mdatabase = new Database(mcontext);
        initSocket();
    }

    /**
     * The socket is created unbound so that SO_REUSEADDR can be set before bind; the option only
     * takes effect if set before binding. This lets other sockets share port 26258. A
     * SocketException is only printed.
     */
    private void initSocket(){
        try {
            if (requestsocket == null) {
                requestsocket = new DatagramSocket(null);
                requestsocket.setReuseAddress(true);
                requestsocket.bind(new InetSocketAddress(26258));
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动UDP请求操作数据
     */
    public void startUDPRequestData(UDPPackageBinder sendpackage){
        sendPackage = sendpackage;
        // A holdtime of 0 means the checker skips its countdown and sets the timeout at once. The
        // socket is then closed about 500 ms later, so replies are only accepted for roughly that
        // long.
        senddatatimes = 1;
        receiveholdtime = 0;
        startThread();
    }

    /**
     * 启动UDP请求操作数据
     */
    public void startUDPRequestData(UDPPackageBinder sendpackage, int sendtimes, int holdtime){
        // Example: sendtimes 3 and holdtime 10. Packets go out at about 0, 500 and 1000 ms. The
        // checker sets receivetimeout at about 5000 ms and closes the socket at about 5500 ms, and
        // the receiver then reports onReceiveTimeout.
        sendPackage = sendpackage;
        senddatatimes = sendtimes;
        receiveholdtime = holdtime;
        startThread();
    }

    /**
     * 启动UDP请求操作数据
     */
    public void startUDPRequestData(UDPPackageBinder sendpackage, String destinationip){
        sendPackage = sendpackage;
        objectIP = destinationip;
        senddatatimes = 1;
        receiveholdtime = 0;
        startThread();
    }

    /**
     * 启动UDP请求操作数据
     */
    public void startUDPRequestData(UDPPackageBinder sendpackage, String destinationip, int sendtimes, int holdtime){
        sendPackage = sendpackage;
        objectIP = destinationip;
        senddatatimes = sendtimes;
        receiveholdtime = holdtime;
        startThread();
    }


    /**
     * 停止UDP请求操作数据
     */
    public void stopUDPRequestData(){
        // Setting senddatatimes to 0 ends the sender after its current sleep. Setting
        // receiveholdtime to 0 makes the checker stop counting at its next tick. Closing the
        // socket makes a blocked receive throw, which is reported as onSocketCrash unless the
        // checker has already set receivetimeout.
        senddatatimes = 0;
        receiveholdtime = 0;
        if (requestsocket != null) {
            requestsocket.close();
        }
    }

    /**
     * 启动线程
     */
    private void startThread(){
        // Cleared before the threads start. Otherwise a flag left over from an earlier run would
        // stop the new receive loop before it reads anything.
        receivetimeout = false;
        //启动发送数据线程
        new Thread(UDPSendRunnable).start();

        //接收数据
        new Thread(UDPReceiveRunnable).start();

        //定时检查接收数据
        new Thread(UDPCheckRunnable).start();
    }

    /**
     * 获取服务器IP地址
     * @return 返回IP地址
     */
    public String getHostIP(){
        return hostIP;
    }

    /**
     * 获取服务器端口号
     * @return 返回端口
     */
    public int getHostPort(){
        return hostPort;
    }
    /**
     * 获取服务器返回的数据包
     * @return 返回数据包
     */
    public UDPPackageParse getReceivePackage(){
        return recvPackage;
    }

    /**
     * 设置接收到服务器数据的监听接口
     * @param listener 监听接口
     */
    public void setOnUDPRequestListener(UDPRequestListener listener){
        requestListener = listener;
    }

    /**
     * 更新连接列表里的设备在线状态
     */
    private void updateDeviceOnlineState(String mac,byte[] devicetype){
        // Looks the MAC up across the device tables. If a row is found, it rewrites "online" in
        // the table chosen by the type bytes. Category 0x08, and any category or variant not
        // matched below, writes nothing.
        mdatabase.open();
        Cursor cursor = mdatabase.queryByMacUnionTable(mac);
        if (cursor!=null && cursor.moveToFirst()){
            int state = cursor.getInt(cursor.getColumnIndex("online"));
            ContentValues values = new ContentValues();
            //开关类设备
            if (devicetype[DEVICE_TYPE_INDEX] == 0x01){
                //智能网关
                if (devicetype[DEVICE_PROJECT_INDEX] == 0x01){
                    // The same mapping is used in every branch: a stored 2 or 3 becomes 3, and any
                    // other value, such as 0 or 1, becomes 1.
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("smart_gateway_device", values, "mac", mac);
                }
                //RF转换器
                else if (devicetype[DEVICE_PROJECT_INDEX] == 0x05 || devicetype[DEVICE_PROJECT_INDEX] == 0x06 || devicetype[DEVICE_PROJECT_INDEX] == 0x07
                        || devicetype[DEVICE_PROJECT_INDEX] == 0x08 || devicetype[DEVICE_PROJECT_INDEX] == 0x09 || devicetype[DEVICE_PROJECT_INDEX] == 0x0D
                        || devicetype[DEVICE_PROJECT_INDEX] == 0x0F || devicetype[DEVICE_PROJECT_INDEX] == 0x0C || devicetype[DEVICE_PROJECT_INDEX] == 0x0A
                        || devicetype[DEVICE_PROJECT_INDEX] == 0x0B || devicetype[DEVICE_PROJECT_INDEX] == 0x10 || devicetype[DEVICE_PROJECT_INDEX] == 0x11){
                    // All twelve variant bytes listed in the condition share the
                    // rf_converter_device table.
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("rf_converter_device", values, "mac", mac);
                }
            }
            //门控
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x02){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("door_control_device", values, "mac", mac);
            }
            //窗控
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x03){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("window_control_device", values, "mac", mac);
            }
            //窗帘
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x04){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("curtain_control_device", values, "mac", mac);
            }
            //灯光
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x05){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("light_control_device", values, "mac", mac);
            }
            //转换插座
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x06){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("plug_control_device", values, "mac", mac);
            }
            //转换二联关
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x07){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("switch_control_device", values, "mac", mac);
            }
            //转换四联开
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x08){
            }
            //热水器
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x09){
                if (state == 2 || state == 3){
                    values.put("online", (byte) 3);
                }else {
                    values.put("online", (byte) 1);
                }
                //更新设备列表
                mdatabase.updateData("water_heater_device", values, "mac", mac);
            }
            //传感器
            else if (devicetype[DEVICE_TYPE_INDEX] == 0x21){
                //红外
                if (devicetype[DEVICE_PROJECT_INDEX] == 0x01){
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("motion_sensor_device", values, "mac", mac);
                }
                //门磁
                else if (devicetype[DEVICE_PROJECT_INDEX] == 0x02){
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("door_sensor_device", values, "mac", mac);
                }
                //烟感
                else if (devicetype[DEVICE_PROJECT_INDEX] == 0x03){
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("smoke_sensor_device", values, "mac", mac);
                }
                //可燃气体
                else if (devicetype[DEVICE_PROJECT_INDEX] == 0x04){
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("combustible_gas_sensor_device", values, "mac", mac);
                }
                //水浸
                else if (devicetype[DEVICE_PROJECT_INDEX] == 0x05){
                    if (state == 2 || state == 3){
                        values.put("online", (byte) 3);
                    }else {
                        values.put("online", (byte) 1);
                    }
                    //更新设备列表
                    mdatabase.updateData("water_sensor_device", values, "mac", mac);
                }
            }
        }
        // Closed whether or not a row was found. moveToFirst returns false on an empty result, and
        // that case skips the update above.
        if (cursor!=null) cursor.close();
    }

    /**
     * 获取设备mac 例如：00:0f:69:00:00:04
     * @param mac 设备mac
     * @return 返回mac地址
     */
    private String getStringMac(byte[] mac){
        // Reads only the first six bytes, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        return DataManager.byteToStrHex(mac[0]) + ":" + DataManager.byteToStrHex(mac[1]) + ":"
                + DataManager.byteToStrHex(mac[2]) + ":" + DataManager.byteToStrHex(mac[3]) + ":"
                + DataManager.byteToStrHex(mac[4]) + ":" + DataManager.byteToStrHex(mac[5]);
    }

    /**
     * Sends the same packet until senddatatimes reaches 0, and calls onSendFinish after each send.
     */
    private Runnable UDPSendRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                //发送数据，可设置发送多次
                while (senddatatimes > 0){
                    // The address is resolved again on every pass, so a changed objectIP takes
                    // effect for the next send. The destination port equals the local bound port,
                    // so a broadcast also comes back to this socket.
                    InetAddress serverAddress = InetAddress.getByName(objectIP);
                    byte[] recvdata = sendPackage.getPackage();
                    DatagramPacket sendPacket = new DatagramPacket(recvdata,
                            recvdata.length, serverAddress, 26258);
                    requestsocket.send(sendPacket);

                    MainDefine.LOGE("run: UDP发送" + senddatatimes + " " + ItonAdecimalConver.bytesToHexString(recvdata));

                    if (requestListener != null){
                        requestListener.onSendFinish();
                    }
                    try{
                        //每500毫秒发送数据一次
                        Thread.sleep(500);
                        // The counter drops only after a completed sleep. If the sleep is
                        // interrupted, the count is unchanged and the same send is repeated.
                        // Example: sendtimes 3 sends with the counter at 3, 2 and 1, and the loop
                        // ends about 1500 ms after it starts.
                        senddatatimes--;
                    }catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                MainDefine.DEBUG_PRINTLN("-->Send Crash! senddatatimes = " + senddatatimes);
                // When the checker or stopUDPRequestData closes the socket, it sets the counter to
                // 0 first, so onSendFailed is reported only for a failure while sends were still
                // due.
                if (senddatatimes > 0 && requestListener != null){
                    requestListener.onSendFailed();
                }
                e.printStackTrace();
            }
        }
    };

    private Runnable UDPReceiveRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                //接收数据
                while (!receivetimeout) {
                    // A datagram longer than 1024 bytes is cut short. Unused bytes stay zero, and
                    // the whole buffer, not just the received length, is logged and parsed.
                    byte[] tdata = new byte[1024];
                    DatagramPacket receivePacket = new DatagramPacket(tdata, tdata.length);
                    requestsocket.receive(receivePacket);
                    InetAddress replyAddress = receivePacket.getAddress();
                    //获取对方设备IP地址
                    hostIP = replyAddress.getHostAddress();
                    //获取对方设备端口号
                    hostPort = receivePacket.getPort();
                    //忽略自己发送的广播
                    if (NetworkDetector.getSystemStringIp(mcontext).equals(hostIP)){
                        // This drops the echo of this device's own broadcast, which arrives
                        // because the send and bind ports match. hostIP and hostPort have already
                        // been overwritten by then.
                        continue;
                    }
                    MainDefine.LOGE(TAG, "run: UDP接收：" + ItonAdecimalConver.bytesToHexString(tdata));
                    //接收数据包
                    UDPPackageParse pkg = new UDPPackageParse(tdata);
                    //校验数据
                    if (!pkg.isBadPackage()){
                        recvPackage = pkg;
                        //设备扫描命令
                        if (recvPackage.getCommand() == 258){
                            MainDefine.LOGE("SCANF_DEVICE");
                            //更新连接列表里的设备在线状态
                            updateDeviceOnlineState(getStringMac(recvPackage.getSourceMac()),pkg.getDeviceType());
                        }
                        if (requestListener != null){
                            requestListener.onReceiveSuccess(hostIP,hostPort,recvPackage);
                        }
                    }else {
                        if (requestListener != null){
                            requestListener.onReceiveError();
                        }
                    }
                }
            } catch (IOException e) {
                // A close caused by the checker's timeout is reported as onReceiveTimeout. Any
                // other IOException, including the close done by stopUDPRequestData before the
                // flag is set, is reported as onSocketCrash. The thread ends in both cases.
                if (receivetimeout && requestListener != null){
                    requestListener.onReceiveTimeout();
                }else if (!receivetimeout && requestListener != null){
                    requestListener.onSocketCrash();
                }
            }
        }
    };


    private Runnable UDPCheckRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Example: a holdtime of 4 waits about 2000 ms.
                while (receiveholdtime > 0){
                    //接收数据进程每500毫秒检查一次
                    Thread.sleep(500);
                    receiveholdtime--;
                }
            } catch (InterruptedException e) {
                // If interrupted, the remaining wait is skipped and the timeout follows at once.
                e.printStackTrace();
            }

            //接收数据超时
            receivetimeout = true;
            try {
                // The receive loop only checks receivetimeout between datagrams. Closing the
                // socket after this extra 500 ms is what ends a receive call that is still
                // blocked, and zeroing senddatatimes stops any sends still pending.
                Thread.sleep(500);
                senddatatimes = 0;
                //关闭接收data的socket
                requestsocket.close();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

}
