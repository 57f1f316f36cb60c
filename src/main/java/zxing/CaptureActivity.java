/*
 * Scans QR codes from the live camera preview. The preview surface must exist before the camera
 * can draw to it, so the camera opens either from onResume, when a surface already exists, or from
 * surfaceCreated, when it arrives later. The hasSurface flag is what the lifecycle and the surface
 * callbacks share to choose between those two paths. Each preview frame is decoded as a luminance
 * image, and the first text decoded ends the scan. The camera is always released in onPause.
 */
package zxing;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydeno.safemate.databinding.ActivityCaptureBinding;
import com.cydeno.smarteye.VoiceTransfer.VoiceTransferOneActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

/**
 * 扫描二维码：相机预览的每一帧交给 zxing 解码，解出的文字作为 "code"
 * 连同 CameraType、active_devices 交给 VoiceTransferOneActivity；
 * 以 startActivityForResult 打开时作为结果返回。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private ActivityCaptureBinding binding;
    private Camera camera;
    /**
     * True from surfaceCreated until surfaceDestroyed. onResume reads it to decide whether to open
     * the camera now or register for the holder callback.
     */
    private boolean hasSurface = false;
    /**
     * One reader serves every frame, which is why onPreviewFrame resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder holder = binding.capturePreview.getHolder();
        if (hasSurface) {
            startCamera(holder);
        } else {
            // With no surface yet the camera has nothing to draw on, so opening waits for
            // surfaceCreated.
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        if (!hasSurface) {
            binding.capturePreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Rotates only the on-screen preview by 90 degrees. The byte frames passed to
            // onPreviewFrame keep the camera's own orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            //相机打不开（被占用或没有权限）
            e.printStackTrace();
            // Releases whatever opened before the failure, so the camera is not left held by this
            // activity.
            stopCamera();
        }
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame after
            // the camera has been released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // The preview size is read on every frame, so the luminance source always matches the
        // buffer's dimensions. The crop covers the whole frame from (0,0), and false leaves it
        // unmirrored.
        Camera.Size size = cam.getParameters().getPreviewSize();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            // HybridBinarizer turns the luminance plane into black and white before the reader
            // searches it. A frame without a readable code throws a ReaderException.
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            handleResult(text);
        } catch (ReaderException e) {
            //这一帧没有二维码，等下一帧
        } finally {
            // Runs after success and after failure alike, so no state from one frame carries into
            // the next decode.
            reader.reset();
        }
    }

    private void handleResult(String text) {
        // Stopping first keeps later frames from decoding and reporting a second result while the
        // activity finishes.
        stopCamera();
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("code", text));
        } else {
            Intent intent = new Intent(this, VoiceTransferOneActivity.class);
            intent.putExtra("code", text);
            // CameraType falls back to 0 when the launching intent lacks it. active_devices is
            // passed on exactly as received, including null.
            intent.putExtra("CameraType", getIntent().getIntExtra("CameraType", 0));
            intent.putExtra("active_devices", getIntent().getSerializableExtra("active_devices"));
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a second surfaceCreated opening the camera twice while the flag is still
        // set.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
