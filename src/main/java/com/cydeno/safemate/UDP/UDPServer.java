/*
 * Listens for UDP datagrams on one background thread and passes each parsed package to an
 * OnUDPReceiveListener. The socket is either supplied to a constructor or created on local port
 * 26259. startUDPReceiveData enables receiving and starts the thread if none is running.
 * stopUDPReceiveData clears the flag and closes the socket, which ends the blocking receive. The
 * last sender's address and port and the last valid package are kept in fields for the getters.
 */
package com.cydeno.safemate.UDP;

import android.content.Context;
import android.os.Handler;

import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Util.NetworkDetector;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UDPServer {
    private static final String TAG = "UDPServer";
    protected DatagramSocket serverSocket;
    protected Handler urHandler;
    protected Context urContext;
    protected OnUDPReceiveListener receiveListener;
    private Thread receiveThread = null;
    /**
     * Serves as the loop condition of the receive thread. It also guards stopUDPReceiveData, so a
     * second stop does nothing.
     */
    protected boolean receiveEnable = false;
    protected String hostIP;
    protected int hostPort;
    protected UDPPackageParse recvPackage;


    public UDPServer(Context context){
        urContext = context;
        serverSocket = null;
    }

    public UDPServer(Context context,Handler handler,DatagramSocket socket){
        urContext = context;
        urHandler = handler;
        serverSocket = socket;
    }

    public UDPServer(Context context,DatagramSocket socket){
        urContext = context;
        serverSocket = socket;
    }

    public void startUDPReceiveData(){
        // On a bind failure the half-made socket is closed and the method returns without enabling
        // reception or starting a thread.
        if (serverSocket == null){
            try {
                serverSocket = new DatagramSocket(null);
                serverSocket.setReuseAddress(true);
                serverSocket.bind(new InetSocketAddress(26259));
            } catch (SocketException e) {
                e.printStackTrace();
                if (serverSocket != null){
                    serverSocket.close();
                }
                serverSocket = null;
                return;
            }
        }
        receiveEnable = true;
        // receiveThread is set to null on stop, so a later start creates a new socket and a new
        // thread.
        if (receiveThread == null){
            receiveThread = new Thread(UDPReceiveRunnable);
            receiveThread.start();
        }
    }

    public void stopUDPReceiveData(){
        MainDefine.DEBUG_PRINTLN("-->UDPServer stopUDPReceiveData");
        if (receiveEnable){
            receiveEnable  = false;
            // The close makes the blocked receive throw. The loop reports onReceiveFailed once,
            // then sees receiveEnable is false and exits.
            serverSocket.close();
            receiveThread = null;
            serverSocket = null;
        }
    }

    public boolean isReceiveEnable() {
        return receiveEnable;
    }

    public void setOnUDPReceiveListener(OnUDPReceiveListener listener){
        receiveListener = listener;
    }

    public String getHostIP(){
        return hostIP;
    }

    public int getHostPort(){
        return hostPort;
    }

    public UDPPackageParse getReceivePackage(){
        return recvPackage;
    }

    private Runnable UDPReceiveRunnable = new Runnable() {
        @Override
        public void run() {
            //循环接收数据，直到receiveEnable为false
            while (receiveEnable) {
                try {
                    DatagramPacket packet ;
                    //缓冲
                    byte data[] = new byte[1024];
                    //建立数据包
                    packet = new DatagramPacket(data, data.length);
                    // A datagram longer than 1024 bytes is cut short, and the whole buffer,
                    // including unused zero bytes, is passed to the parser.
                    serverSocket.receive(packet);
                    InetAddress replyAddress = packet.getAddress();
                    hostIP = replyAddress.getHostAddress();
                    hostPort = packet.getPort();

                    //忽略自己发送的广播
                    if (NetworkDetector.getSystemStringIp(urContext).equals(hostIP)){
                        // This drops this device's own broadcasts, but hostIP and hostPort have
                        // already been updated.
                        continue;
                    }
                    UDPPackageParse pkg = new UDPPackageParse(data);
                    if(!pkg.isBadPackage()) {
                        recvPackage = pkg;
                        if (receiveListener != null){
                            receiveListener.onReceiveSuccess(hostIP, hostPort, recvPackage);
                        }
                    }else {
                        if (receiveListener != null){
                            receiveListener.onReceiveError();
                        }
                    }
                } catch (IOException e) {
                    // The failure is reported and the loop keeps going for as long as
                    // receiveEnable is true.
                    if (receiveListener != null){
                        receiveListener.onReceiveFailed();
                    }
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * All callbacks run on the receive thread, not on the caller's thread.
     */
    public interface OnUDPReceiveListener{
        void onReceiveSuccess(String hostip, int hostport, UDPPackageParse pkg);
        void onReceiveError();
        void onReceiveFailed();
    }

}
