/*
 * Registers the device with the push service and, only when registration succeeds, saves the token
 * it returns in shared settings through SystemManager.
 */
package com.cydeno.safemate.UmengPush;

import android.content.Context;

import com.cydeno.safemate.Model.SystemManager;
import com.umeng.message.PushAgent;

/**
 * 推送初始化: registers with the push service and keeps the token it hands back as push_token,
 * which MainActivity uploads to the server at its start.
 */
public class PushHelper {

    public static void initUmengSDK(final Context context) {
        PushAgent.getInstance(context).register(new PushAgent.RegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                new SystemManager(context).setSharedPushToken(deviceToken);
            }
        });
    }
}
