/*
 * Receives frames and messages from a CamObj on the SDK's worker thread; UI updates must be posted
 * to the main thread.
 */
package com.cydeno.smarteye.WansView;

import android.graphics.Bitmap;

/**
 * CamObj 的音视频回调：帧信息、解码后的图像和摄像头消息（256 为连接状态变化，其余为请求的回复）。
 * 在 SDK 的工作线程里调用。
 */
public interface IAVListener {
    void updateFrameInfo(Object sender, int nWidth, int nHeigh);

    void updateBmpFrame(Object sender, byte[] rawVideoData, Bitmap bmp);

    void updateMsg(Object sender, int nMsgType, byte[] pMsg, int nMsgSize, int pUserData);
}
