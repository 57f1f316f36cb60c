/*
 * Shows one picture at full resolution in the zoomable view, decoded from the path in the Intent's
 * "Url" extra. The back button finishes the screen.
 */
package com.cydeno.safemate.UI;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.databinding.ActivityDeviceIpcameraShowImageBinding;

/**
 * @Deseription: 查看一张截图（可缩放、拖动），Intent 的 "Url" 为图片路径
 */
public class DeviceIPCameraShowImageActivity extends BaseUI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDeviceIpcameraShowImageBinding binding = ActivityDeviceIpcameraShowImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> finish());
        // decodeFile returns null for a missing or unreadable file, which leaves the view empty.
        binding.showImage.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("Url")));
    }
}
