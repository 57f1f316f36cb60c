/*
 * Sends one encoded packet over UDP on a background thread and, when asked, waits for a single
 * reply and decodes it. A caller registers an OnUDPSendListener, then calls startUDPSendData. That
 * method stores the packet, target and reply flag in fields and starts a thread running
 * UDPClientRunnable. The worker reads those fields, sends, optionally receives, and leaves the
 * reply address and decoded packet for the getters. It then reports through the listener, so every
 * callback runs on the worker thread, not the caller's.
 */
package com.cydeno.safemate.UDP;

import android.content.Context;
import android.os.Handler;

import com.cydeno.safemate.Util.NetworkDetector;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * UDP客户端协议封装类
 */

public class UDPClient {
    protected Context ucContext;
    protected Handler ucHandler;
    /**
     * Default target is the safemate.lan.address system property, else the limited broadcast
     * address, so a default client broadcasts on the local network.
     */
    protected String sendHostAddr = System.getProperty("safemate.lan.address", "255.255.255.255");
    protected int sendHostPort = 26258;
    protected String recvHostIP;
    protected int recvHostPort;
    protected boolean respondEnable = false;                // 是否需要等待回复
    protected UDPPackageBinder sendPackage;                 // 发送的UDP包
    protected UDPPackageParse recvPackage;                  // 接收的UDP包

    protected OnUDPSendListener sendListener;

    /**
     * UDP广播发送监听器
     */
    public interface OnUDPSendListener {
        public void onReceiveRespondSuccess(String ip, UDPPackageParse receivePack);
        public void onReceiveRespondError();
        public void onReceiveRespondTimeout();
        public void onSendFailed();
        public void onSendFinish();
    }

    public UDPClient(Context context) {
        this.ucContext = context;
    }

    public UDPClient(Context context, Handler handler) {
        this.ucContext = context;
        this.ucHandler = handler;
    }

    public UDPClient(Context context, String ip, int port) {
        this.ucContext = context;
        this.sendHostAddr = ip;
        this.sendHostPort = port;
    }

    public UDPClient(Context context, int port) {
        this.ucContext = context;
        this.sendHostPort = port;
    }

    public UDPClient(Context context, String ip) {
        this.ucContext = context;
        this.sendHostAddr = ip;
    }

    public UDPClient(Context context, String ip, int port, Handler handler) {
        this.ucContext = context;
        this.sendHostAddr = ip;
        this.sendHostPort = port;
        this.ucHandler = handler;
    }

    /**
     * Each call overwrites the shared packet and reply flag and starts a new thread. Every worker
     * binds the same local port, so a call made while an earlier worker still holds the socket
     * fails inside the new worker and is reported through the listener.
     */
    public void startUDPSendData(UDPPackageBinder pack, boolean isRespond) {
        this.sendPackage = pack;

        this.respondEnable = isRespond;
        Thread udpClientThread = new Thread(UDPClientRunnable);
        udpClientThread.start();
    }

    public void startUDPSendData(UDPPackageBinder pack, String sendIP, boolean isRespond) {
        this.sendPackage = pack;
        this.sendHostAddr = sendIP;

        this.respondEnable = isRespond;
        Thread udpClientThread = new Thread(UDPClientRunnable);
        udpClientThread.start();
    }

    public String getHostIP() {
        return recvHostIP;
    }

    public UDPPackageParse getReceivePackage() {
        return recvPackage;
    }

    public void setOnUDPSendListener(OnUDPSendListener listener) {
        this.sendListener = listener;
    }

    private Runnable UDPClientRunnable = new Runnable() {
        @Override
        public void run() {
            DatagramSocket client = null;
            try {
                // Binds local port 26258 whatever sendHostPort is. A bind failure is an
                // IOException and goes to the catch below like any send error.
                client = new DatagramSocket(26258);
                final InetAddress inetAddress = InetAddress.getByName(sendHostAddr);
                byte[] sendBuf = sendPackage.getPackage();
                final DatagramPacket sendPacket = new DatagramPacket(sendBuf, sendBuf.length, inetAddress, sendHostPort);
                client.send(sendPacket);

                if (sendListener != null) {
                    sendListener.onSendFinish();
                }

                // onSendFinish has already fired even in reply mode. The 2000 ms socket timeout
                // applies to each receive call, so every skipped datagram restarts the wait.
                // Expiry throws SocketTimeoutException, an IOException handled below.
                if (respondEnable) {
                    // 创建一个byte类型的数组，用于存放接收到的UDP数据
                    byte[] data = new byte[1024];
                    // 创建一个空的DatagramPacket对象，该对象用于接收一个UDP数据包
                    DatagramPacket receivePacket = new DatagramPacket(data, data.length);

                    // 设置超时等待
                    client.setSoTimeout(2000);             // 2000 mill-second
                    // 忽略本机发出的数据包
                    do {
                        // receive shrinks the packet length to the size of the datagram it got, so
                        // it is reset to the full 1024 bytes before each call. Datagrams whose
                        // source equals this device's own IP, as NetworkDetector reports it, are
                        // skipped and the loop waits again.
                        receivePacket.setLength(data.length);
                        client.receive(receivePacket);

                        InetAddress receiveAddress = receivePacket.getAddress();
                        recvHostIP = receiveAddress.getHostAddress();
                    } while (NetworkDetector.getSystemStringIp(ucContext).equals(recvHostIP));

                    // 关闭 UDP客户端
                    client.close();
                    // Decodes the whole 1024-byte buffer rather than the received length.
                    // UDPPackageParse reads only 31 plus the declared payload length bytes, so
                    // leftover bytes past that are ignored.
                    recvPackage = new UDPPackageParse(data);
                    if (recvPackage.isBadPackage()) {
                        if (sendListener != null)
                            sendListener.onReceiveRespondError();
                    } else {
                        // A valid reply with any pack type other than 2 produces no callback at
                        // all.
                        if (recvPackage.getPackType() == 2) {
                            if (sendListener != null)
                                sendListener.onReceiveRespondSuccess(recvHostIP, recvPackage);
                        }
                    }
                } else {
                    // respondEnable = false   -> 没有回复包模式下直接关闭
                    // 关闭 UDP客户端
                    client.close();
                }
            } catch (IOException e) {
                // In reply mode every IOException, including a failed bind or send, is reported as
                // a timeout; only without reply mode is it reported as onSendFailed.
                if (respondEnable) {
                    // 没有获得回复
                    if (sendListener != null)
                        sendListener.onReceiveRespondTimeout();
                } else {
                    if (sendListener != null)
                        sendListener.onSendFailed();
                }
                e.printStackTrace();
            } finally {
                // Closes the socket on every path, including exceptions; the earlier close calls
                // make this a second close, which DatagramSocket ignores.
                if (client != null) {
                    client.close();
                }
            }
        }
    };
}
