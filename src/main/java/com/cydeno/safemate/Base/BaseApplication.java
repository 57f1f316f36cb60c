/*
 * Application entry point. It sets the singleton, starts the dialog library, makes sure a device
 * token exists, starts domain resolution and the UDP monitor service, and turns every Wi-Fi or
 * connectivity broadcast into a LiveData event. getInstance returns null until onCreate has run.
 * Observers added through observeBroadcast receive true on each network change, bound to their
 * lifecycle.
 */
package com.cydeno.safemate.Base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.cydeno.safemate.Model.DomainNameParse;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.Service.UDPMonitorService;
import com.kongzue.dialogx.DialogX;

import java.util.UUID;

/**
 * 应用入口：初始化对话框、设备标识、域名解析和局域网监听服务
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    /** Set by UDPMonitorService while it runs; SendControlCommand sends over the LAN only then. */
    public static boolean isUDPMonitorServiceOnCreate = false;
    /** The camera SDK of the new (Neye) cameras runs on this device. */
    public static boolean isSupportNewCamera = true;

    /** Fires on every Wi-Fi or network change. */
    private final MutableLiveData<Boolean> networkBroadcast = new MutableLiveData<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the later steps so that code they run can already call getInstance.
        instance = this;
        DialogX.init(this);

        SystemManager sysManager = new SystemManager(this);
        String token = sysManager.getSharedDeviceToken();
        // A token is generated when it is missing or shorter than 14 characters, because
        // characters 2 to 13 are read from it. A UUID with its dashes removed gives 32 hex
        // characters.
        if (token == null || token.length() < 14) {
            // The app's own id; chars 2..13 are the 12 hex digits it uses as its MAC in UDP/TCP frames.
            sysManager.setSharedDeviceToken(UUID.randomUUID().toString().replace("-", ""));
        }

        DomainNameParse.getInstance().startDomainNameParse();
        startService(new Intent(this, UDPMonitorService.class));

        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // setValue is allowed here because onReceive runs on the main thread. The value is
                // always true, so observers get only the fact of a change. An observer that
                // becomes active later receives the last value at once.
                networkBroadcast.setValue(true);
            }
        }, filter);
    }

    public void observeBroadcast(LifecycleOwner owner, Observer<Boolean> observer) {
        networkBroadcast.observe(owner, observer);
    }
}
