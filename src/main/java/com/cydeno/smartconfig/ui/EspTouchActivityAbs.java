/*
 * Base screen for Wi-Fi provisioning; checkState runs three PermissionsXK checks in order and
 * returns the first that fails, or else the Wi-Fi result.
 */
package com.cydeno.smartconfig.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velvilia.permissionsxk.PermissionsXK;
import com.velvilia.permissionsxk.StateResult;

/**
 * 配网界面的基类：检查定位权限、定位服务和WiFi连接
 */
public abstract class EspTouchActivityAbs extends AppCompatActivity {

    protected abstract String getEspTouchVersion();

    /**
     * 依次检查权限、定位服务、WiFi，返回第一个未满足的条件；都满足时返回WiFi信息
     */
    protected StateResult checkState() {
        StateResult stateResult = PermissionsXK.checkPermission(this);
        if (!stateResult.permissionGranted) {
            return stateResult;
        }
        stateResult = PermissionsXK.checkLocation(this);
        // The fresh location result defaults permissionGranted to false, so it is set here to
        // record that the first check passed.
        stateResult.permissionGranted = true;
        if (stateResult.locationRequirement) {
            return stateResult;
        }
        stateResult = PermissionsXK.checkWifi(this, (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // Likewise for the Wi-Fi result, which carries over both checks that already passed.
        stateResult.permissionGranted = true;
        stateResult.locationRequirement = false;
        return stateResult;
    }
}
