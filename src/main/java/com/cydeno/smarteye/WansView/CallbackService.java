/*
 * Holds process-wide static callbacks that the camera code calls; the static setters work without
 * a bound service, and onBind returns null, so the service can only be started, not bound.
 */
package com.cydeno.smarteye.WansView;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * SDK 的回调服务：摄像头事件（报警）和局域网搜索结果经这里交给应用。
 * 使用者先 startService，再设置接口。
 */
public class CallbackService extends Service {
    private static IEvent eventInterface;
    private static ILANSearch lanSearchInterface;

    public interface IEvent {
        /** nEventType：1 移动侦测，2 输入报警，3 声音报警 */
        void onEvent(String pDID, int nEventType, int pUserData);
    }

    public interface ILANSearch {
        /** pData 为一条 SEARCH_RESP */
        void onLANSearch(byte[] pData, int nDataSize);
    }

    public static void setEventInterface(IEvent event) {
        eventInterface = event;
    }

    public static void setLANSearchInterface(ILANSearch search) {
        lanSearchInterface = search;
    }

    static void onLANSearch(byte[] data) {
        // Reading the field once into a local means a setter that clears it between the check and
        // the call cannot cause a call on null.
        ILANSearch s = lanSearchInterface;
        if (s != null) s.onLANSearch(data, data.length);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
