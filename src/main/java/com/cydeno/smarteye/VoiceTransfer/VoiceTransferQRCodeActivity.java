/*
 * Shows a QR code carrying the Wi-Fi name and password entered on the previous screen, for an IP
 * camera to scan, and then hands off to the waiting screen. onCreate reads the intent extras first
 * because initView builds the image from strQRCode and picks the instruction texts from
 * cameraType, both set in getIntentExtra. createQRImage uses ZXing to turn the payload into a 300
 * by 300 black-and-white bitmap. Each of the two forward actions starts
 * VoiceTransferWaitingActivity with the same camera id, SSID, password and device list, differing
 * only in the version flag, and then closes this screen.
 */
package com.cydeno.smarteye.VoiceTransfer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * <p>
 * 类名：{@link VoiceTransferQRCodeActivity}
 * <p>
 * 类说明：{@link VoiceTransferQRCodeActivity} : 声音传输二维码界面
 * <p>
 */
public class VoiceTransferQRCodeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 默认是二维码配置
     */
    private boolean isVersionTwo = true;
    /**
     * IPCAMERA的id
     */
    private String cameradid;
    /**
     * IPCAMERA的wifi名字
     */
    private String apssid;
    /**
     * IPCAMERA的wifi密码
     */
    private String appassword;
    /**
     * 二维码字符串
     */
    private String strQRCode = null;
    /**
     * 二维码对象
     */
    private Bitmap bitmap;
    /**
     * 二维码的宽度
     */
    private int QR_WIDTH = 300;
    /**
     * 二维码的高度
     */
    private int QR_HEIGHT = 300;
    /**
     * 摄像机类型
     */
    private int cameraType = 0;
    /**
     * 当前活动的设备
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<HashMap<String, Object>>();
    private ImageButton ibtnBack;
    private ImageView ivQDCode;
    private TextView tvVoiceConfiguration, tvAttention;
    private Button btnQDCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_transfer_qrcode);
        getIntentExtra();
        initView();
    }

    private void initView() {
        ibtnBack = findViewById(R.id.ipcamera_qdcode_back);
        ivQDCode = findViewById(R.id.ipcamera_qdcode_iv);
        tvVoiceConfiguration = findViewById(R.id.ipcamera_voice_configuration_tv);
        btnQDCode = findViewById(R.id.ipcamera_qdcode_btn);

        ibtnBack.setOnClickListener(this);
        tvVoiceConfiguration.setOnClickListener(this);
        btnQDCode.setOnClickListener(this);

        // A null result from an empty payload or a failed encoding leaves the image view as the
        // layout defines it.
        bitmap = createQRImage(strQRCode);
        if (bitmap != null) {
            ivQDCode.setImageBitmap(bitmap);
        }
        //获取控件的引用
        tvAttention = findViewById(R.id.tv_attention);
        // Only types 0 and 1 change anything here. Any other value keeps the layout's own notice
        // text, button text and link visibility. Type 1 also hides the link back to voice
        // configuration.
        switch (cameraType) {
            case 0://第一种
                tvAttention.setText(getString(R.string.ipcamera_smart_config_qrcode_text1));
                btnQDCode.setText(getString(R.string.ipcamera_smart_config_qrcode_blue_light_flash_fast));
                tvVoiceConfiguration.setVisibility(View.VISIBLE);
                break;

            case 1://第二种
                tvAttention.setText(getString(R.string.ipcamera_smart_config_qrcode_text2));
                btnQDCode.setText(getString(R.string.ipcamera_smart_config_qrcode_blue_light_flash_fast2));
                tvVoiceConfiguration.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 取出上个页面传过的来的数据
     */
    private void getIntentExtra() {
        Intent intent = getIntent();
        cameradid = intent.getStringExtra("add_ipcamera_did");
        apssid = intent.getStringExtra("add_ipcamera_ap_ssid");
        appassword = intent.getStringExtra("add_ipcamera_ap_password");
        isVersionTwo = intent.getBooleanExtra("ipcamera_version_number", true);
        // The payload is a fixed prefix, then the SSID, a newline and the password. If either
        // extra is absent, string concatenation writes the word null in its place.
        strQRCode = "2F000" + apssid + "\n" + appassword;
        cameraType = intent.getIntExtra("CameraType", 0);
        // This is an unchecked cast. If the extra is absent, activeDevices becomes null and that
        // null is passed on unchanged by onClick.
        activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            //返回上一个页面
            case R.id.ipcamera_qdcode_back:
                finish();
                break;
            //扫描二维码去连接摄像机
            case R.id.ipcamera_qdcode_btn:
                // Both forward branches send the same camera id, SSID, password and device list.
                // Only the version flag differs: true here, false for the voice link below.
                intent = new Intent();
                intent.putExtra("add_ipcamera_did", cameradid);
                intent.putExtra("add_ipcamera_ap_ssid", apssid);
                intent.putExtra("add_ipcamera_ap_password", appassword);
                intent.putExtra("ipcamera_version_number", true);
                intent.putExtra("active_devices", activeDevices);
                intent.setClass(this, VoiceTransferWaitingActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the waiting
                // screen does not return to the QR code.
                finish();
                break;

            //返回声波配置模式
            case R.id.ipcamera_voice_configuration_tv:
                intent = new Intent();
                intent.putExtra("add_ipcamera_did", cameradid);
                intent.putExtra("add_ipcamera_ap_ssid", apssid);
                intent.putExtra("add_ipcamera_ap_password", appassword);
                intent.putExtra("ipcamera_version_number", false);
                intent.putExtra("active_devices", activeDevices);
                intent.setClass(this, VoiceTransferWaitingActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 生成二维码
     */
    private Bitmap createQRImage(String url) {
        Bitmap bitmap = null;

        try {
            // A null or empty payload skips encoding entirely, and the method returns null.
            if (url != null && !"".equals(url) && url.length() >= 1) {

                Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
                // The UTF-8 hint makes an SSID or password with non-ASCII characters encode as
                // UTF-8 bytes instead of the writer's default character set.
                hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

                // The matrix is produced at the requested width and height, so it can be read
                // pixel by pixel with the same bounds as the loops below.
                BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst);
                int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

                for (int y = 0; y < QR_HEIGHT; y++) {
                    for (int x = 0; x < QR_WIDTH; x++) {

                        // Pixels are stored row by row. For x = 5 and y = 2, the index is 2 * 300
                        // + 5 = 605. Set modules become opaque black and all others opaque white.
                        if (matrix.get(x, y)) {
                            pixels[y * QR_WIDTH + x] = 0xff000000;
                        } else {
                            pixels[y * QR_WIDTH + x] = 0xffffffff;
                        }
                    }
                }

                bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
                // Offset 0 and stride QR_WIDTH match the row-by-row layout used when filling
                // pixels.
                bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
