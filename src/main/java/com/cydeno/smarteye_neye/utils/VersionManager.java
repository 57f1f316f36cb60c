/*
 * Process-wide settings store reached through getInstance; the defaults mean plaintext password,
 * channel 0, main stream, audio plus video, and the old playback interface.
 */
package com.cydeno.smarteye_neye.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * 摄像机连接参数：密码是否加密、通道号、码流类型、数据类型、录像回放接口版本，
 * 以及各设备上报的功能信息
 */
public class VersionManager {
    private static VersionManager instance;
    private Context mContext;
    private boolean ifEnc = false;     //密码明文
    private int channelNo = 0;
    private int streamType = 0;        //0:主码流   1:子码流
    private int dataType = 2;          //0:视频流 1:音频流 2:音视频流
    private int versionType = 0;       //0:旧回放接口 1:新回放接口
    /**
     * Keyed by gid; addDevFun for a gid already present replaces its earlier entry.
     */
    private HashMap<String, String> devFunMap = new HashMap<String, String>();

    /**
     * Synchronized so two threads calling it first still share one instance; the setters
     * themselves are not synchronized.
     */
    public static synchronized VersionManager getInstance() {
        if (instance == null) {
            instance = new VersionManager();
        }
        return instance;
    }

    /**
     * Stores the given context as is; the singleton keeps it for the life of the process.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public boolean getIfEnc() {
        return ifEnc;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    public int getDataType() {
        return dataType;
    }

    public void addDevFun(String gid, String devFun) {
        devFunMap.put(gid, devFun);
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }

    public int getVersionType() {
        return versionType;
    }
}
