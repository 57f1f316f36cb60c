package com.cydeno.safemate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.Utils;
import com.cydeno.safemate.Service.CheckNetworkService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.UI.MainActivity;
import com.cydeno.safemate.UI.StartActivity;
import com.cydeno.safemate.UI.UserLoginActivity;
import com.cydeno.safemate.UI.UserQuickLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * The host's part in the job tests: runs the main looper while the app's own threads and the
 * stand-ins work, and opens the screens that the app starts.
 */
public final class Jobs {
    private static final long STEP = 50;
    private static final Map<Activity, ActivityController<?>> SCREENS = new WeakHashMap<>();

    static {
        // On a device utilcode's own content provider (merged from its AAR's manifest) initialises that
        // library at app start; Robolectric creates no providers. Without it LogUtils fails for good when
        // first used off the main thread (HTTPGetCaptcha's background task).
        Utils.init(RuntimeEnvironment.getApplication());
    }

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

    /** As next, but hands back the screen's controller, e.g. to recreate it as a rotation does. */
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
        ActivityController<T> screen = Robolectric.buildActivity(type, found[0]).setup();
        SCREENS.put(screen.get(), screen);
        return screen;
    }

    /** Brings a screen that next or started opened back to the front (paused, then resumed), as when the user returns to it. */
    public static void back(Activity screen) {
        SCREENS.get(screen).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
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

    /**
     * Logs in as a user does from the launcher: start screen, one-tap login screen, "password login",
     * these credentials, main screen (see main). The account must exist on the cloud stand-in.
     */
    public static MainActivity logIn(String phone, String password) {
        UserLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.user_login_edit_account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.user_login_edit_password_edit)).setText(password);
        login.findViewById(R.id.user_login_btn).performClick();
        return main(login);
    }

    /** The login screen as a user reaches it from the launcher: start screen, one-tap screen, "password login". */
    public static UserLoginActivity loginScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        UserQuickLoginActivity quick = next(start, UserQuickLoginActivity.class, 5000);
        quick.findViewById(R.id.user_password_login).performClick();
        return next(quick, UserLoginActivity.class, 5000);
    }

    /**
     * Opens the main screen that from starts, with its services bindable, gives it the window focus
     * and waits until its loading popup (if it came) has closed.
     */
    public static MainActivity main(Activity from) {
        bindable(TCPBindService.class);
        bindable(CheckNetworkService.class);
        MainActivity main = next(from, MainActivity.class, 15000);
        main.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) {
            waitFor("loading popup to close", 25000, () -> !popup.isShowing());
        }
        return main;
    }

    /** Hands the result child finished with back to parent, which started it for a result. */
    public static void result(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
