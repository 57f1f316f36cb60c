/*
 * Describes recording for one channel: whether the channel is on, which stream level to record,
 * and either all-day recording or a list of ArmTime windows. The fields are package-private, so
 * code in this package can reach them directly, bypassing the accessors.
 */
package com.cydeno.smarteye_neye.utils;

import java.util.List;

/**
 * 录像时间
 */
public class VideoRecordList {
    int Channel;
    boolean ChannelOpen;
    int StreamLv1;//0高清，1普清
    boolean       IsAllTheTime;   //true: 全天   false:分时
    List<ArmTime> armTime;        //分时list

    @Override
    public String toString() {
        return "VideoRecordList [Channel=" + Channel + ", ChannelOpen=" + ChannelOpen + ", StreamLv1=" + StreamLv1 + ", IsAllTheTime=" + IsAllTheTime + ", armTime=" + armTime + "]";
    }

    public VideoRecordList() {
    }

    /**
     * Arguments go, in order, to Channel, ChannelOpen, StreamLv1, IsAllTheTime and armTime. The
     * list is kept by reference, not copied.
     */
    public VideoRecordList(int channel, boolean channelOpen, int streamLv1, boolean isAllTheTime, List<ArmTime> armTime) {
        Channel = channel;
        ChannelOpen = channelOpen;
        StreamLv1 = streamLv1;
        IsAllTheTime = isAllTheTime;
        this.armTime = armTime;
    }

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public boolean isChannelOpen() {
        return ChannelOpen;
    }

    public void setChannelOpen(boolean channelOpen) {
        ChannelOpen = channelOpen;
    }

    public int getStreamLv1() {
        return StreamLv1;
    }

    public void setStreamLv1(int streamLv1) {
        StreamLv1 = streamLv1;
    }

    /**
     * The doubled "Is" comes from the field name IsAllTheTime with the boolean "is" prefix added.
     */
    public boolean isIsAllTheTime() {
        return IsAllTheTime;
    }

    public void setIsAllTheTime(boolean isAllTheTime) {
        IsAllTheTime = isAllTheTime;
    }

    public List<ArmTime> getArmTime() {
        return armTime;
    }

    public void setArmTime(List<ArmTime> armTime) {
        this.armTime = armTime;
    }
}
