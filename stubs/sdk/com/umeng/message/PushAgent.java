// Stand-in for the push SDK (its registration with the push service), which Maven Central doesn't
// serve. Registering hands back this install's device token, made once and kept like the real
// service's, through the callback on the main thread. No messages are ever delivered.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    public interface RegisterCallback {
        void onSuccess(String deviceToken);
    }

    private final SharedPreferences store;

    private PushAgent(Context context) {
        store = context.getApplicationContext().getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        // Each call makes a new agent, unlike the push SDK, whose getInstance hands back one
        // shared instance; every agent here reads the same stored token, so register answers alike
        // either way.
        return new PushAgent(context);
    }

    public void register(RegisterCallback callback) {
        String token = store.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            store.edit().putString("device_token", token).apply();
        }
        final String t = token;
        // Registration always ends in onSuccess here, with no network involved; the push SDK's
        // register can fail and report that through a failure callback, which this stub's
        // interface does not have.
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t));
    }
}
