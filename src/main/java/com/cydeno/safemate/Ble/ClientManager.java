/*
 * Hands out one Bluetooth client that all callers share. It is created on first use and built
 * again whenever the application instance differs from the one it was built with.
 */
package com.cydeno.safemate.Ble;

import android.content.Context;

import com.cydeno.safemate.Base.BaseApplication;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * 全应用共用一个蓝牙客户端
 */
public class ClientManager {
    private static BluetoothClient mClient;
    private static Context mContext;

    public static BluetoothClient getClient() {
        if (mClient == null || mContext != BaseApplication.getInstance()) {
            mContext = BaseApplication.getInstance();
            mClient = new BluetoothClient(mContext);
        }
        return mClient;
    }
}
