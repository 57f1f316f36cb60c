/*
 * Application lifecycle callback that records each resumed activity in a static weak reference and
 * passes it to an optional callback; the other lifecycle events are ignored.
 */
package com.velvilia.dialogxk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity that was resumed last, for dialogs shown without a context.
 */
public class ActivityLifecycleImpl implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it; the weak reference lets a finished activity be
     * collected, after which getTopActivity returns null.
     */
    private static WeakReference<Activity> topActivity;
    private final onActivityResumeCallBack callBack;

    public interface onActivityResumeCallBack {
        void getActivity(Activity activity);
    }

    public ActivityLifecycleImpl(onActivityResumeCallBack callBack) {
        this.callBack = callBack;
    }

    public static Activity getTopActivity() {
        return topActivity == null ? null : topActivity.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // It is never cleared on pause or destroy, so the last resumed activity stays reported
        // until it is collected.
        topActivity = new WeakReference<>(activity);
        if (callBack != null) {
            callBack.getActivity(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
