package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;

import com.cydeno.safemate.HTTP.HTTPInfoDefine;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Service.CheckNetworkService;
import com.cydeno.safemate.Service.UDPMonitorService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.UI.*;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.Device;
import stubs.device.Devices;

/** Jobs R1-R6: an RF converter's remotes, from the home list after a login, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {
    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    // ------------------------------------------------------------------ helpers

    /** An account with one RF converter of this project on the LAN, in its home list. */
    static Device converter(String phone, String mac, int project) {
        StandIns.account(phone, "password1");
        Device d = Devices.add(mac, 1, project);
        Cloud cloud = Cloud.main();
        synchronized (cloud) {
            Map<String, Object> r = cloud.bind(phone, d.mac, 1, project, "gate " + project);
            r.putAll(d.record());
            r.put("active", 1);
        }
        return d;
    }

    /** A remote stored on the cloud, as another phone of the account would have added it: id 7, keys 0x20 and 0x40. */
    static void remote(String mac, String name, int brand) throws IOException {
        post("update_remote_controller.php", "mac", mac, "r_order", "1", "r_name", name, "id", "7", "brand", "" + brand,
                "frequency", "43392", "speed", "1");
        post("update_remote_controller_key.php", "mac", mac, "r_order", "1", "k_order", "1", "k_name", "open", "image", "0", "type", "0", "value", "32");
        post("update_remote_controller_key.php", "mac", mac, "r_order", "1", "k_order", "2", "k_name", "close", "image", "1", "type", "0", "value", "64");
    }

    static String post(String php, String... kv) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(HTTPInfoDefine.GetPhpUrl(MainDefine.ALI_DE_SERVER_DOMAIN_NAME, php)).openConnection();
        StringBuilder body = new StringBuilder("security_code=YOUR_SECURITY_CODE");
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /** Logs in, waits for the home list, taps the converter in it and waits until the LAN scan has found it. */
    static DeviceRFConverterActivity openConverter(String phone, String mac) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildService(UDPMonitorService.class).create().startCommand(0, 1);
        Jobs.bindable(TCPBindService.class);
        Jobs.bindable(CheckNetworkService.class);
        Jobs.bindable(WansViewService.class);
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_login_edit_account_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.user_login_edit_password_edit)).setText("password1");
        login.findViewById(R.id.user_login_btn).performClick();
        MainActivity main = Jobs.next(login, MainActivity.class, 10000);
        main.onWindowFocusChanged(true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.waitFor("loading popup to close", 25000, () -> popup != null && !popup.isShowing());
        ListView home = main.findViewById(R.id.main_home_active_device_list);
        Jobs.waitFor("converter found on the LAN", 15000, () -> online(mac) == 3);
        home.performItemClick(null, 0, 0);
        return Jobs.next(main, DeviceRFConverterActivity.class, 5000);
    }

    static int online(String mac) {
        com.cydeno.safemate.Database.Database db = new com.cydeno.safemate.Database.Database(RuntimeEnvironment.getApplication());
        db.open();
        android.database.Cursor c = db.queryData("rf_converter_device", "online", "mac", mac);
        int v = c != null && c.moveToFirst() ? c.getInt(0) : -1;
        db.close();
        return v;
    }

    static ListView remotes(Activity converter) {
        return converter.findViewById(R.id.device_rf_converter_list_view);
    }

    static String remoteName(ListView list, int i) {
        return String.valueOf(((Map<?, ?>) list.getAdapter().getItem(i)).get("r_name"));
    }

    /** The converter's remotes and keys as the cloud gives them to a phone. */
    static String cloudRemotes(String mac) throws IOException {
        return post("get_remote_controller.php", "mac", mac);
    }

    /** Opens a remote's edit popup and taps one of its rows. */
    static void popup(RemoteControllerActivity remote, int row) {
        remote.findViewById(R.id.rf_converter_remote_controller_edit_button_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
    }

    static void press(View key) {
        long t = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void r1_theConverterListsItsRemotes() throws IOException {
        Device d = converter("13900000001", "b1:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        DeviceRFConverterActivity conv = openConverter("13900000001", d.mac);
        ListView list = remotes(conv);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("garage", remoteName(list, 0));
    }

    /** Adds a remote through the converter's add screen and the waiting screen; returns the converter screen. */
    static DeviceRFConverterActivity addRemote(String phone, Device d, Class<? extends Activity> addScreen, int brand, int... checks) {
        DeviceRFConverterActivity conv = openConverter(phone, d.mac);
        conv.findViewById(R.id.device_rf_converter_add_remote_controller_btn).performClick();
        Activity add = Jobs.next(conv, addScreen, 5000);
        ((Spinner) add.findViewById(R.id.rf_converter_add_remote_controller_brand_spinner)).setSelection(brand);
        Jobs.waitFor("brand applied", 2000, () -> true);
        for (int id : checks) {
            add.findViewById(id).performClick();
        }
        ((EditText) add.findViewById(R.id.rf_converter_add_remote_controller_name_edit)).setText("gate");
        add.findViewById(R.id.rf_converter_add_remote_controller_next_btn).performClick();
        RemoteControllerWaitingActivity waiting = Jobs.next(add, RemoteControllerWaitingActivity.class, 5000);
        Jobs.waitFor("remote stored on the cloud", 15000, () -> {
            try {
                return cloudRemotes(d.mac).contains("\"r_name\":\"gate\"") && waiting.isFinishing();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        // the system hands the add screen's end back to the converter (request 132)
        shadowOf(conv).receiveResult(add.getIntent(), Activity.RESULT_OK, null);
        return conv;
    }

    @Test
    public void r2_aRemoteAddedOnTwoProjectsReachesTheServerAndTheList() throws IOException {
        Device d7 = converter("13900000002", "b2:00:00:00:00:07", 7);
        DeviceRFConverterActivity conv = addRemote("13900000002", d7, RemoteControllerAddNewActivity.class, 1);
        assertEquals(1, d7.remotes.size());
        assertEquals(1, remotes(conv).getAdapter().getCount());
        assertEquals("gate", remoteName(remotes(conv), 0));

        // project 15: brand 25 (HS1527) takes its frequency and speed from the RadioGroupX rows
        Device d15 = converter("13900000003", "b2:00:00:00:00:15", 15);
        conv = addRemote("13900000003", d15, RemoteControllerAddNew6_0Activity.class, 25,
                R.id.rf_converter_add_remote_controller_frequency22_btn, R.id.rf_converter_add_remote_controller_speed83_btn);
        byte[] added = d15.remotes.values().iterator().next();
        assertEquals(25, added[4]);
        assertEquals(3, added[5]);
        assertEquals(31500, java.nio.ByteBuffer.wrap(added, 6, 4).getInt());
        assertTrue(cloudRemotes(d15.mac).contains("\"frequency\":\"31500\""));
        assertEquals(1, remotes(conv).getAdapter().getCount());
    }

    static RemoteControllerActivity openRemote(DeviceRFConverterActivity conv) {
        remotes(conv).performItemClick(null, 0, 0);
        return Jobs.next(conv, RemoteControllerActivity.class, 5000);
    }

    @Test
    public void r3_keysPressedSendTheirCodes() throws IOException {
        Device d = converter("13900000004", "b3:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        RemoteControllerActivity remote = openRemote(openConverter("13900000004", d.mac));
        ViewGroup keys = remote.findViewById(R.id.rf_converter_remote_controller_key_gridview_layout);
        View close = keys.getChildAt(1).findViewById(R.id.remote_controller_key_btn);
        long t = SystemClock.uptimeMillis();
        close.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Jobs.waitFor("key pressed on the converter", 5000, () -> d.lastCommand == 0x201);
        // [id 7, brand 1, speed 1, frequency 43392, the key's value 0x40]
        assertArrayEquals(new byte[]{0, 0, 0, 7, 1, 1, 0, 0, (byte) 0xA9, (byte) 0x80, 0x40}, d.lastData);
        close.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        Jobs.waitFor("key released on the converter", 5000, () -> d.lastCommand == 0x200);
    }
}
