package com.cydeno.safemate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Service.CheckNetworkService;
import com.cydeno.safemate.Service.UDPMonitorService;
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UI.DeviceListActivity;
import com.cydeno.safemate.UI.MainActivity;
import com.cydeno.safemate.UI.StartActivity;
import com.cydeno.safemate.UI.UserLoginActivity;
import com.cydeno.safemate.UI.UserQuickLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import stubs.StandIns;
import stubs.device.Device;
import stubs.device.Devices;

/**
 * The host's part in the job tests: runs the main looper while the app's own threads and the
 * stand-ins work, and opens the screens that the app starts.
 */
public final class Jobs {
    /**
     * Poll period in milliseconds: the shortest advance of the looper's clock and the real sleep
     * between checks in waitFor.
     */
    private static final long STEP = 50;
    /**
     * Controllers of the screens opened by started, keyed by their activity; weak keys let an
     * entry go once nothing else holds that activity.
     */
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
        // The condition is checked after every looper advance and before the deadline test, so it
        // is always checked at least once and one that holds exactly at the deadline still passes.
        long end = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (true) {
            long now = System.currentTimeMillis();      // the looper's clock keeps pace with real time, however slow a step
            // The looper is advanced by the real time since the last round, at least STEP: if a
            // round's check took 300 ms, the next idleFor advances 300 ms, so delayed work posted
            // by the app falls due as it would on a phone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(STEP, now - last)));
            last = now;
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
            // Every started intent is consumed, matching or not: intents for other activities are
            // dropped and, when several match, the last one is kept.
            while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        // setup runs the whole start-up (create, start, resume, visible) with the intent the app
        // built, so the new screen sees its extras.
        ActivityController<T> screen = Robolectric.buildActivity(type, found[0]).setup();
        SCREENS.put(screen.get(), screen);
        return screen;
    }

    /** Brings a screen that next or started opened back to the front (paused, then resumed), as when the user returns to it. */
    public static void back(Activity screen) {
        // idle afterwards runs what the resume posted, so the caller reads an up-to-date screen.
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
        // The service is only created, not started; its onBind binder is registered for the
        // intent's component so that a later bindService from the app is answered with it.
        T service = Robolectric.buildService(type, intent).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
        return service;
    }

    /**
     * Logs in as a user does from the launcher: start screen, one-tap login screen, "password login",
     * these credentials, main screen (see main). The account must exist on the cloud stand-in.
     */
    public static MainActivity logIn(String phone, String password) {
        // Account and password are typed into the login screen's two fields before the login
        // button is tapped; main then waits for the screen the login starts.
        UserLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.user_login_edit_account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.user_login_edit_password_edit)).setText(password);
        login.findViewById(R.id.user_login_btn).performClick();
        return main(login);
    }

    /** The login screen as a user reaches it from the launcher: start screen, one-tap screen, "password login". */
    public static UserLoginActivity loginScreen() {
        // The start screen is built directly because the launcher, not another screen, opens it;
        // the rest of the chain goes through next.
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
        // The two services must be bindable before next builds the main screen, since its start-up
        // runs during setup.
        bindable(TCPBindService.class);
        bindable(CheckNetworkService.class);
        MainActivity main = next(from, MainActivity.class, 15000);
        // Window focus is given by hand, so whatever the main screen does on gaining focus runs
        // now.
        main.onWindowFocusChanged(true);
        // The latest popup may be the loading popup or none; if it is no longer showing, the wait
        // returns at once. The generous timeout leaves room for the login's loading.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null) {
            waitFor("loading popup to close", 25000, () -> !popup.isShowing());
        }
        return main;
    }

    /** Hands the result child finished with back to parent, which started it for a result. */
    public static void result(Activity parent, Activity child) {
        // Delivers the child's own start intent, result code and result intent to the parent as an
        // activity result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * The running LAN listener's controller, or null when the phone is off the LAN.
     */
    private static ServiceController<UDPMonitorService> lan;

    /** Puts the phone on Wi-Fi and runs the LAN listener (UDPMonitorService) the app starts; offLan stops it. */
    public static void onLan() {
        // Any earlier listener is destroyed first, so at most one runs.
        offLan();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is reported as connected Wi-Fi, which is what the app reads before
        // using the LAN.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The listener is created and given one start command (flags 0, start id 1).
        lan = Robolectric.buildService(UDPMonitorService.class).create().startCommand(0, 1);
    }

    public static void offLan() {
        // Does nothing when no listener runs, so down can call it whether or not the test went on
        // the LAN.
        if (lan != null) {
            lan.destroy();
            lan = null;
        }
    }

    /**
     * Ends a test as leaving the app does for its windows: every screen's and dialog's window goes, so what the
     * app's threads still post to the main looper after the test lays out no window of it at the next test's start.
     */
    public static void closeWindows() {
        // Removes every window known to the window manager, then idles the looper so work already
        // posted runs while no screen is attached.
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on the LAN (password "password1"), with the camera services the device screens bind. */
    public static MainActivity home(String phone) {
        // The LAN comes first, then the camera services are made bindable, because the device
        // screens opened after login bind them.
        onLan();
        bindable(WansViewService.class);
        bindable(WansViewNeyeService.class);
        return logIn(phone, "password1");
    }

    /**
     * Logs in on the LAN, taps the device tab's family (its name) as a user does and waits until these
     * devices show online on the LAN and the cloud (3) in the list it opens.
     */
    public static DeviceListActivity deviceList(String phone, int family, String... online) {
        return family(home(phone), family, online);
    }

    /** Taps the device tab's family (its name) on the main screen and waits until these devices show online (3) in its list. */
    public static DeviceListActivity family(MainActivity main, int family, String... online) {
        // The family list exists only after the device tab has been laid out, hence the wait for
        // it.
        main.findViewById(R.id.main_tab_bar_device).performClick();
        waitFor("device tab", 5000, () -> main.findViewById(R.id.main_device_type_list_view) != null);
        ListView families = main.findViewById(R.id.main_device_type_list_view);
        // Each row's ItemName is compared with the family's string resource, and every row that
        // matches is clicked.
        for (int i = 0; i < families.getAdapter().getCount(); i++) {
            if (main.getString(family).equals(((Map<?, ?>) families.getAdapter().getItem(i)).get("ItemName"))) {
                families.performItemClick(null, i, i);
            }
        }
        DeviceListActivity list = next(main, DeviceListActivity.class, 5000);
        ListView rows = list.findViewById(R.id.device_list_view);
        // Every given MAC must have a row and that row must read online 3; row is looked up again
        // inside the check because the list may refill between polls.
        waitFor("devices online", 15000, () -> Arrays.stream(online).allMatch(mac -> row(rows, mac) >= 0
                && Integer.valueOf(3).equals(((Map<?, ?>) rows.getAdapter().getItem(row(rows, mac))).get("online"))));
        return list;
    }

    /** The position of the device with this MAC in a device list, -1 when it isn't there. */
    public static int row(ListView rows, String mac) {
        // A list with no adapter yet counts as empty, so callers polling through waitFor get -1
        // rather than an exception.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            if (mac.equals(((Map<?, ?>) rows.getAdapter().getItem(i)).get("mac"))) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the device with this MAC in a device list. */
    public static void tap(ListView rows, String mac) {
        // The position found by row is passed on as it is, with no row view and an id of 0.
        rows.performItemClick(null, row(rows, mac), 0);
    }

    /** Taps the device with this MAC in the home list and opens the screen that starts. */
    public static <T extends Activity> T fromHome(MainActivity main, String mac, Class<T> type) {
        ListView home = main.findViewById(R.id.main_home_active_device_list);
        // The home list gets its adapter only after loading, so the tap waits for it.
        waitFor("the device in the home list", 5000, () -> home.getAdapter() != null);
        tap(home, mac);
        return next(main, type, 3000);
    }

    /** Changes a setting on the device itself, as its own keys would; it reports the change to the app. */
    public static void onDevice(Device d, int command, int value) throws IOException {
        // The packet is built as the app's own UDP packets are, from the device's type, its MAC
        // with the colons removed, and the command.
        UDPPackageBinder f = new UDPPackageBinder(RuntimeEnvironment.getApplication(), (byte) 1, d.type,
                DataManager.stringMacToByte(d.mac.replace(":", "")), command);
        // Only the low 8 bits of value go into the packet.
        f.addData((byte) value);
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(f.getPackage(), f.getPackage().length, InetAddress.getByName(d.address), 26258));
        }
        waitFor("device set", 3000, () -> d.get(command) == value);
    }

    /** Starts the stand-ins with an account of this phone (password1) and no devices: none of earlier tests answer the app's scans. */
    public static void homeOfItsOwn(String phone) {
        StandIns.start();
        Devices.clear();
        StandIns.account(phone, "password1");
    }

    /** Logs in, opens the device family and taps this device in it (see deviceList). */
    public static <T extends Activity> T open(String phone, int family, Device d, Class<T> screen) {
        // Logs in again on the LAN, waits for this device to be online in its family's list, taps
        // it and returns the screen it starts.
        DeviceListActivity list = deviceList(phone, family, d.mac);
        tap(list.findViewById(R.id.device_list_view), d.mac);
        return next(list, screen, 5000);
    }

    public static int drawable(View v) {
        // Gives the resource id the view's background was created from, which tests compare with
        // R.drawable ids.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Taps a row of a control screen's edit popup. */
    public static void popup(Activity screen, int editButton, int row) {
        // The popup is found as the latest popup window the application opened, so the edit button
        // must open it at once.
        screen.findViewById(editButton).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    public static void touch(View key, int action) {
        long t = SystemClock.uptimeMillis();
        // A single touch at (1, 1) whose down time and event time are both now, with no meta
        // state.
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 1, 1, 0));
    }

    /** Whether the word that a button carries, beside it in the same wrapper, is on screen. */
    public static boolean wordShown(Activity a, int button) {
        // The word must be the second child, index 1, of the button's direct parent.
        return ((ViewGroup) a.findViewById(button).getParent()).getChildAt(1).isShown();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static int image(Activity a, int id) {
        // Gives the resource id of the image view's drawable, as drawable does for a background.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags a seek bar to this value and lets go. */
    public static void drag(SeekBar bar, int value) {
        // The listener is called in a drag's order (start, progress change marked as from the
        // user, stop), so code that reads the value only when the touch ends sees the new
        // progress.
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        bar.setProgress(value);
        l.onProgressChanged(bar, value, true);
        l.onStopTrackingTouch(bar);
    }

    /** A finger's tap (down, up), for views that act only while pressed. */
    public static void tap(View v) {
        // Down then up, then the looper is idled so whatever the release posted has run.
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device's value as the app has stored it (its table row by MAC); -1 without a row. */
    public static int stored(String table, String column, String mac) {
        // A new database handle is opened for each read and closed after; a missing cursor and an
        // empty cursor both give -1.
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.queryData(table, column, "mac", mac);
        int v = c != null && c.moveToFirst() ? c.getInt(0) : -1;
        db.close();
        return v;
    }

    /** child has finished: it is destroyed, its result goes to parent and parent comes back to the front. */
    public static void finished(Activity parent, Activity child) {
        // The child's controller is removed from SCREENS and taken through pause, stop and
        // destroy; the child must have come from next or started.
        SCREENS.remove(child).pause().stop().destroy();
        // The result is delivered before the parent resumes, so the parent's resume already sees
        // what the child changed.
        result(parent, child);
        back(parent);
    }

    /** What another phone would send to the cloud: a form POST, answered with the reply's text. */
    public static String post(String php, String... kv) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(HTTPInfoDefine.GetPhpUrl(MainDefine.ALI_DE_SERVER_DOMAIN_NAME, php)).openConnection();
            StringBuilder body = new StringBuilder("security_code=YOUR_SECURITY_CODE");
            // kv holds name/value pairs in turn: values are URL-encoded, names are sent as given,
            // and an odd count throws ArrayIndexOutOfBoundsException at the last name.
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // The whole reply is read as UTF-8; any I/O failure is rethrown unchecked, so test
            // lambdas can call post without a throws clause.
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
