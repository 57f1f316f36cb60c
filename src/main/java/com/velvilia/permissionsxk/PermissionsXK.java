/*
 * Static checks that each return a new StateResult: permission groups through checkPermissions,
 * the location service through checkLocation, and the Wi-Fi link through checkWifi. Only the
 * fields a check concerns are filled. message is null when nothing is missing, except in
 * checkWifi, which sets it to an empty string on success.
 */
package com.velvilia.permissionsxk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.nio.charset.StandardCharsets;

/**
 * Checks the runtime permissions, location service and Wi-Fi state that the app's screens need.
 */
public class PermissionsXK {

    private static StateResult checkPermissions(Context context, String message, String... permissions) {
        StateResult result = new StateResult();
        result.permissionGranted = true;
        // Every permission is checked, not just up to the first denial; one missing permission
        // marks the whole group denied, and an empty list counts as granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.permissionGranted = false;
            }
        }
        if (!result.permissionGranted) {
            result.message = message;
        }
        return result;
    }

    public static StateResult checkPermission(Context context) {
        return checkPermissionForLocation(context);
    }

    public static StateResult checkPermissionForLocation(Context context) {
        return checkPermissions(context, "The app needs the location permission to read the Wi-Fi name.",
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static StateResult checkLocationAndMicrophone(Context context) {
        return checkPermissions(context, "The app needs the location and microphone permissions.",
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    public static StateResult checkPermissionForOneKeyLogin(Context context) {
        // Android 8.0 and later use READ_PHONE_NUMBERS; older versions need READ_PHONE_STATE
        // instead.
        return checkPermissions(context, "One-tap login needs the permission to read this phone's number.",
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE);
    }

    public static StateResult checkPermissionForCamera(Context context) {
        return checkPermissions(context, "The app needs the camera permission to scan a QR code.", Manifest.permission.CAMERA);
    }

    public static StateResult checkPermissionForCameraAndReadSms(Context context) {
        return checkPermissions(context, "The app needs the camera and SMS permissions.",
                Manifest.permission.CAMERA, Manifest.permission.READ_SMS);
    }

    public static StateResult checkPermissionForStorage(Context context) {
        // Both the device and the app's target must be at API 33 or higher; a target of 32 on an
        // API 34 device still checks the old storage pair.
        if (Build.VERSION.SDK_INT >= 33 && context.getApplicationInfo().targetSdkVersion >= 33) {
            return checkPermissions(context, "The app needs the permission to read your pictures.", Manifest.permission.READ_MEDIA_IMAGES);
        }
        return checkPermissions(context, "The app needs the storage permission.",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static StateResult checkPermissionForPostNotifications(Context context) {
        if (Build.VERSION.SDK_INT < 33) {
            // Below API 33 notifications need no runtime permission, so the result is granted with
            // no message.
            StateResult result = new StateResult();
            result.permissionGranted = true;
            return result;
        }
        return checkPermissions(context, "The app needs the permission to show notifications.", Manifest.permission.POST_NOTIFICATIONS);
    }

    /** From Android 9 the Wi-Fi name can be read only while the location service is on. */
    public static StateResult checkLocation(Context context) {
        StateResult result = new StateResult();
        // Below Android 9 locationRequirement stays false, and it also stays false when no
        // LocationManager is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager != null && !manager.isLocationEnabled()) {
                result.locationRequirement = true;
                result.message = "Turn on the location service to read the Wi-Fi name.";
            }
        }
        return result;
    }

    public static StateResult checkWifi(Context context, WifiManager wifiManager) {
        StateResult result = new StateResult();
        if (wifiManager == null) {
            // A null argument falls back to the application context's WifiManager.
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // Connected needs a joined network (id not -1) and a non-null BSSID.
        result.wifiConnected = info != null && info.getNetworkId() != -1 && info.getBSSID() != null;
        if (!result.wifiConnected) {
            result.message = "Connect the phone to a Wi-Fi network.";
            return result;
        }
        String ssid = info.getSSID();
        // Quoted SSIDs are unwrapped, so Home in quotes becomes Home; ssidBytes holds that name in
        // UTF-8.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        result.ssid = ssid;
        result.ssidBytes = ssid == null ? null : ssid.getBytes(StandardCharsets.UTF_8);
        result.bssid = info.getBSSID();
        // Both bounds are exclusive: 5180 MHz counts as 5 GHz, while 2437 MHz does not.
        result.is5G = info.getFrequency() > 4900 && info.getFrequency() < 5900;
        result.message = "";
        return result;
    }

    public static void JumpToSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
