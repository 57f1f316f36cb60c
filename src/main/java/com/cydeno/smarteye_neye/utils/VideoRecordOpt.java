/*
 * Top-level recording setting: a videoRecClose flag plus per-channel VideoRecordList entries. It
 * has two constructors, accessors, and a toString that nests each entry's own toString.
 */
package com.cydeno.smarteye_neye.utils;

import java.util.List;

/**
 * 录像时间
 */
public class VideoRecordOpt {
    boolean videoRecClose;

    /**
     * This is null after the empty constructor. The constructor and setter keep the caller's list
     * itself, so later changes to it appear here.
     */
    List<VideoRecordList> videoRecordList;

    @Override
    public String toString() {
        return "VideoRecordOpt [videoRecClose=" + videoRecClose + ", videoRecordList=" + videoRecordList + "]";
    }

    public VideoRecordOpt() {
    }

    public VideoRecordOpt(boolean videoRecClose, List<VideoRecordList> videoRecordList) {
        this.videoRecClose = videoRecClose;
        this.videoRecordList = videoRecordList;
    }

    public boolean isVideoRecClose() {
        return videoRecClose;
    }

    public void setVideoRecClose(boolean videoRecClose) {
        this.videoRecClose = videoRecClose;
    }

    public List<VideoRecordList> getVideoRecordList() {
        return videoRecordList;
    }

    public void setVideoRecordList(List<VideoRecordList> videoRecordList) {
        this.videoRecordList = videoRecordList;
    }

}
