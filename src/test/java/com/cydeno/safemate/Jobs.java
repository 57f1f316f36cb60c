package com.cydeno.safemate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the job tests: runs the main looper while the app's own threads and the
 * stand-ins work, and opens the screens that the app starts.
 */
public final class Jobs {
    private static final long STEP = 50;

    private Jobs() {
    }

    /** Runs the main looper, advancing its clock with real time, until cond holds; fails after timeoutMs. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(STEP);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until from has started an activity of the given type, then creates, starts and resumes it. */
    public static <T extends Activity> T next(Activity from, Class<T> type, long timeoutMs) {
        return started(from, type, timeoutMs).get();
    }

    /** As next, but hands back the screen's controller, e.g. to pause and resume it when the user comes back. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type, long timeoutMs) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to be started", timeoutMs, () -> {
            Intent intent;
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    /**
     * Creates the app's service of this type now and lets the app's bindService calls reach it
     * (Robolectric binds nothing by itself). Call it once the service has what its onCreate reads.
     */
    public static <T extends Service> T bindable(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        return service;
    }

    /** Hands the result child finished with back to parent, which started it for a result. */
    public static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
