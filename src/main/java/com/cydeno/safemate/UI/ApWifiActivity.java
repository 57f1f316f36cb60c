/*
 * Sends the phone's Wi-Fi name and password to a device over a TCP socket once the user confirms
 * being joined to its hotspot. The next button, gated by a checkbox, calls startApConfig, which
 * reads the credentials through SystemManager, shows a wait dialog and hands the work to a
 * background thread. That thread encodes both values with MD5Utils.MD5_12 and frames them in
 * createSendData into the shared apfirst field. It then writes the frame, reads a five-byte reply
 * and reports success or failure in a tip dialog, depending on checkdata.
 */
package com.cydeno.safemate.UI;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inuker.bluetooth.library.utils.MD5Utils;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class ApWifiActivity extends BaseUI {
    
    private TextView tv_choose_wifi ;
    private ImageButton ib_back ;
    private Button bt_next ;
    private CheckBox checkBox ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosewifi);
        initview();
        setclick();
    }
    
    private void initview() {
        tv_choose_wifi = findViewById(R.id.ib_wifi_choose);
        ib_back = findViewById(R.id.user_forget_reset_back);
        bt_next = findViewById(R.id.esptouch_smart_config_confirm_btn);
        checkBox = (CheckBox) findViewById(R.id.box_sure);
    }
    
    private void setclick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_choose_wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the system Wi-Fi picker so the user can join the hotspot; nothing is read
                // back from it.
                intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                startActivity(intent);
            }
        });
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkBox.isChecked()) {
                    ToastUtils.showLong("请先确认连接好了AP热点");
                    return;
                }
                startApConfig();
            }
        });
    }
    
    private void createSendData(byte[] name, byte[] pw) {
        MainDefine.LOGE("name  ==" + name + " pw==" + pw);
        // Frame size is the 5-byte header, plus name and password, plus 1 checksum byte, plus the
        // 2-byte trailer. With a 3-byte name and a 2-byte password that is 13 bytes, with the
        // checksum at index 10 and the trailer at 11 and 12.
        apfirst = new byte[5 + name.length + pw.length + 1 + 2];
        apfirst[0] = 0x0F;
        apfirst[1] = 0x0E;
        apfirst[2] = 0x10;
        apfirst[3] = 0x00;
        apfirst[4] = 0x01;
        for (int i = 5; i < 5 + name.length; i++) {
            apfirst[i] = name[i - 5];
        }
        for (int i = 5 + name.length; i < 5 + name.length + pw.length; i++) {
            apfirst[i] = pw[i - name.length - 5];
        }
        // The checksum slot is zeroed first so that getSum below adds the header, payload and
        // trailer but not itself. With an empty name and password the sum is
        // 0x0F+0x0E+0x10+0x00+0x01+0x0E+0x0F = 75.
        apfirst[5 + name.length + pw.length] = 0x00;
        apfirst[5 + name.length + pw.length + 1] = 0x0E;
        apfirst[5 + name.length + pw.length + 2] = 0x0F;
        apfirst[5 + name.length + pw.length] = getSum(apfirst);
    }
    
    /**
     * Written by createSendData on the worker thread and read right afterwards by the same thread.
     */
    byte[] apfirst;
    
    private byte getSum(byte[] b) {
        // Byte arithmetic wraps modulo 256, so 0x80 + 0x80 gives 0; the result is the low eight
        // bits of the total.
        byte sum = 0;
        for (int i = 0; i < b.length; i++) {
            sum += b[i];
        }
        return sum;
    }
    
    private void startApConfig() {
        SystemManager systemManager = new SystemManager(ApWifiActivity.this);
        String name = systemManager.getWifiSSID();
        String pw = systemManager.getWifiPassword();
        WaitDialog.show("正在AP配网");
        getWifiRouteIPAddress(this);
        final String finalName = name;
        final String finalPw = pw;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target host comes from the safemate.lan.address system property, falling
                    // back to a fixed address, on port 6001.
                    Socket socket = new Socket(System.getProperty("safemate.lan.address", "192.168.3.107"), 6001);//取代上面的getWifiRouteIPAddress获得的IP
                    createSendData(MD5Utils.MD5_12(finalName), MD5Utils.MD5_12(finalPw));
                    OutputStream outputStream = socket.getOutputStream();
                    outputStream.write(apfirst);
                    outputStream.flush();
                    byte[] responsedata = new byte[5];
                    InputStream inputStream = socket.getInputStream();
                    DataInputStream dataInputStream = new DataInputStream(inputStream);
                    // A single read may return fewer than five bytes. Unfilled positions stay 0
                    // and then fail the trailer check.
                    dataInputStream.read(responsedata);
                    LogUtils.d(responsedata);
                    if (checkdata(responsedata)) {
                        TipDialog.show("配网成功", WaitDialog.TYPE.SUCCESS);
                    } else {
                        TipDialog.show("配网失败", WaitDialog.TYPE.WARNING);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipDialog.show("配网失败", WaitDialog.TYPE.WARNING);
                }
            }
        }).start();
    }
    
    
    /**
     * Only the frame markers are checked: bytes 0F 0E at the start and 0E 0F at the end. In a
     * five-byte reply the middle byte is ignored.
     */
    private boolean checkdata(byte[] buff) {
        if (buff[0] != 0x0F) {
            return false;
        }
        if (buff[1] != 0x0E) {
            return false;
        }
        int length = buff.length;
        if (buff[length - 2] != 0x0E) {
            return false;
        }
        if (buff[length - 1] != 0x0F) {
            return false;
        }
        return true;
    }
    
    /**
     * DhcpInfo gives the gateway as an int, which Formatter turns into dotted-quad text.
     */
    private static String getWifiRouteIPAddress(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        DhcpInfo d = wm.getDhcpInfo();
        return Formatter.formatIpAddress(d.gateway);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    
    }
}
