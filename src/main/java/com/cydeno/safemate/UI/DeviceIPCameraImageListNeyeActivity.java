/*
 * Reuses the parent screen with its own folder and a stricter filter. Only PNG files whose names
 * start with the fixed prefix, the device id and an underscore are kept, and they show under their
 * full file name. The sort is built with the device id.
 */
package com.cydeno.safemate.UI;

import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Util.SortByImageTimeNeye;

import java.util.Comparator;

/**
 * @Deseription: Neye 摄像机的本地截图列表（Neye_<gid>_<毫秒>.png），点击查看大图
 */
public class DeviceIPCameraImageListNeyeActivity extends DeviceIPCameraImageListActivity {

    @Override
    protected String picturePath() {
        return MainDefine.IPCAMERA_NEYE_PICTURE_PATH;
    }

    @Override
    protected String shownName(String filename) {
        // The underscore after the id stops a partial match, so with id "42" the file
        // "Neye_42_1000.png" is kept and "Neye_420_1000.png" is not.
        return deviceDID != null && filename.startsWith("Neye_" + deviceDID + "_") && filename.endsWith(".png") ? filename : null;
    }

    @Override
    protected Comparator<ImageVideoBean> order() {
        return new SortByImageTimeNeye(deviceDID);
    }
}
