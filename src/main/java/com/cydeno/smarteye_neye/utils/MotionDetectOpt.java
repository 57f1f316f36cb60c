/*
 * Holds motion-detection options: a mask switch and a list of MotionDetectList entries. It has a
 * full and an empty constructor, plain accessors, and a toString that prints both fields.
 */
package com.cydeno.smarteye_neye.utils;

import java.util.List;

/**
 * 移动侦测
 */
public class MotionDetectOpt {
    boolean MDetectClose;//屏蔽开关
    /**
     * The constructor and setter keep the caller's list itself rather than a copy, so later edits
     * to that list show here. The list stays null after the empty constructor.
     */
    List<MotionDetectList> motionDetectList;

    public boolean isMDetectClose() {
        return MDetectClose;
    }

    public void setMDetectClose(boolean MDetectClose) {
        this.MDetectClose = MDetectClose;
    }

    public List<MotionDetectList> getMotionDetectList() {
        return motionDetectList;
    }

    public void setMotionDetectList(List<MotionDetectList> motionDetectList) {
        this.motionDetectList = motionDetectList;
    }

    public MotionDetectOpt(boolean MDetectClose, List<MotionDetectList> motionDetectList) {
        this.MDetectClose = MDetectClose;
        this.motionDetectList = motionDetectList;
    }

    public MotionDetectOpt() {
    }

    @Override
    public String toString() {
        return "MotionDetectOpt [MDetectClose=" + MDetectClose + ", motionDetectList=" + motionDetectList + "]";
    }
}
