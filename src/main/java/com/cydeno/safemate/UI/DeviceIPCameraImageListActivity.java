/*
 * Lists the local screenshots of one camera. onCreate reads the device id from the Intent, sets up
 * the list and a spinner, and scans a folder under the app's external pictures folder on a worker
 * thread. The scan keeps the files shownName accepts, decodes small thumbnails, sorts with order()
 * and hands the list to the main thread, which refills the adapter's list and hides the spinner.
 * picturePath, shownName and order are the hooks a subclass overrides to change the folder, the
 * filter and the sort. Tapping a row opens the full image by its path.
 */
package com.cydeno.safemate.UI;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import com.cydeno.safemate.Adapter.ImageVideoAdapter;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.FileSizeUtil;
import com.cydeno.safemate.Util.SortByImageTime;
import com.cydeno.safemate.databinding.ActivityDeviceIpcameraImageListBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * @Deseription: IPC设备的本地截图列表，点击查看大图
 */
public class DeviceIPCameraImageListActivity extends BaseUI {
    private ActivityDeviceIpcameraImageListBinding binding;
    /**
     * Protected so that subclass filters can use it. It is null when the Intent lacks the extra,
     * and then every file is rejected and the list stays empty.
     */
    protected String deviceDID;
    /**
     * The adapter holds this same list object, which is changed only on the main thread.
     */
    private ArrayList<ImageVideoBean> imageLists = new ArrayList<>(); //本地截图列表
    private ImageVideoAdapter adapter;
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeviceIpcameraImageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        deviceDID = getIntent().getStringExtra("ipcamera_player_did");
        binding.deviceIpcameraImageListBackBtn.setOnClickListener(v -> finish());
        adapter = new ImageVideoAdapter(this, imageLists, true);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), DeviceIPCameraShowImageActivity.class);
                // Only the path is passed, and the viewer decodes the file itself.
                intent.putExtra("Url", imageLists.get(position).getUrl());
                startActivity(intent);
            }
        });
        startAnimation();
        getLocalFiles(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + picturePath());
    }

    /** 截图目录（外部图片目录之下） */
    protected String picturePath() {
        return MainDefine.IPCAMERA_PICTURE_PATH;
    }

    /** 本设备的截图显示的名字，不是本设备的截图时为null */
    protected String shownName(String filename) {
        // A file is shown only if its name contains the device id and a "!". The name shown is the
        // text after the first "!", so with id "cam1" the file "cam1!shot1.jpg" shows as
        // "shot1.jpg".
        return deviceDID != null && filename.contains(deviceDID) && filename.contains("!") ? filename.substring(filename.indexOf("!") + 1) : null;
    }

    /** 从新到旧的排列 */
    protected Comparator<ImageVideoBean> order() {
        return new SortByImageTime();
    }

    private void startAnimation() {
        binding.ivProgress.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.configuring_waiting_rotate);
        animation.setInterpolator(new AccelerateInterpolator());
        binding.ivProgress.startAnimation(animation);
    }

    /**
     * 读取本设备的截图，按时间从新到旧排列
     */
    private void getLocalFiles(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<ImageVideoBean> list = new ArrayList<>();
                // listFiles returns null for a missing folder. The list then stays empty, but the
                // spinner is still hidden.
                File[] files = new File(path).listFiles();
                if (files != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 decodes a quarter of the width and height, so a 1920×1080
                    // shot gives a 480×270 thumbnail. A file that does not decode still gets a
                    // row, with a null thumbnail.
                    options.inSampleSize = 4;
                    for (File file : files) {
                        String name = shownName(file.getName());
                        if (name != null) {
                            Bitmap thumb = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                            // The length is 0 because these are still images.
                            list.add(new ImageVideoBean(thumb, name,
                                    file.getAbsolutePath(), FileSizeUtil.getAutoFileOrFilesSize(file.getAbsolutePath()), 0));
                        }
                    }
                }
                Collections.sort(list, order());
                // Views and the adapter's list are touched only on the main thread. Clearing and
                // refilling the same list keeps the adapter's reference valid.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageLists.clear();
                        imageLists.addAll(list);
                        adapter.notifyDataSetChanged();
                        binding.ivProgress.clearAnimation();
                        binding.ivProgress.setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }
}
