/*
 * An item of the image and video list, filled once through the constructor with no setters: a
 * thumbnail, a display name, a path, a size text and a length in seconds.
 */
package com.cydeno.safemate.Model;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * 图片/视频列表的一项。会随 Intent 传递，所以缩略图不参与序列化。
 */
public class ImageVideoBean implements Serializable {
    /**
     * Because the field is transient, a bean that has been serialized and read back has a null
     * thumbnail. Receivers must load the image again from url.
     */
    private transient Bitmap bitmap;    //缩略图
    private String name;                //显示的文件名
    private String url;                 //文件路径
    private String size;                //文件大小
    /**
     * 0 for pictures.
     */
    private int videoLength;            //视频时长（秒）

    public ImageVideoBean(Bitmap bitmap, String name, String url, String size, int videoLength) {
        this.bitmap = bitmap;
        this.name = name;
        this.url = url;
        this.size = size;
        this.videoLength = videoLength;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }

    public int getVideoLength() {
        return videoLength;
    }
}
