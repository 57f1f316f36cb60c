package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.SparseArray;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomRadioGroupDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UI.*;
import com.cydeno.smartconfig.ui.AddDeviceBlueConfigActivity;
import com.cydeno.smartconfig.ui.BlueWaitingActivity;
import com.cydeno.smartconfig.ui.EspTouchActivity;
import com.cydeno.smartconfig.ui.EsptouchWaitingActivity;

import com.inuker.bluetooth.library.utils.MD5Utils;
import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.BlePeripheral;
import stubs.device.Device;
import stubs.device.Devices;

/** Jobs N1-N5: adding devices from the home "+" after a login, against the cloud and device stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobsTest {
    static final String SSID = "HomeNet";

    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    @After
    public void down() {
        // Runs after each test, pass or fail, so the cleanup happens even when an assertion stops
        // a test midway.
        Jobs.closeWindows();
    }

    // ------------------------------------------------------------------ helpers

    /** The phone: on the Wi-Fi SSID (2.4 GHz), location on, the permissions the screens ask for granted. */
    static void phone() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, so permission checks made by the screens already pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        // The active network is reported as a connected TYPE_WIFI network, so the app sees the
        // phone on Wi-Fi rather than on mobile data or offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(SSID);
        shadowOf(wifi).setBSSID("12:34:56:78:9a:bc");
        shadowOf(wifi).setNetworkId(1);
        // 2437 MHz lies in the 2.4 GHz band (channel 6).
        shadowOf(wifi).setFrequency(2437);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;                      // the router: this machine
        shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
        // Android reports the Wi-Fi SSID to apps only while location is on, so location is enabled
        // alongside the granted location permissions.
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        // The default Bluetooth adapter is switched on for the Bluetooth search flow.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Logs in to a new account on the phone. */
    static MainActivity logIn(String phone) {
        StandIns.account(phone, "password1");
        phone();
        return Jobs.logIn(phone, "password1");
    }

    /** The home "+", then the row of the method menu. */
    static <T extends Activity> T method(MainActivity main, int row, Class<T> next) {
        // Each hop waits up to 5000 ms for the next activity. The row id picks the method, so the
        // class passed as next must be the one that row opens, or the wait for it fails.
        main.findViewById(R.id.main_home_add_device_btn).performClick();
        AddDeviceMethodActivity menu = Jobs.next(main, AddDeviceMethodActivity.class, 5000);
        menu.findViewById(row).performClick();
        return Jobs.next(menu, next, 5000);
    }

    /** Bluetooth on; the home "+", Bluetooth search, the one device found, the Wi-Fi password, confirm. */
    static BlueWaitingActivity blueConfig(MainActivity main, String password) {
        AddDeviceBlueListActivity list = method(main, R.id.add_device_method_bluetooth_search_device_layout, AddDeviceBlueListActivity.class);
        list.findViewById(R.id.blue_scan_btn).performClick();
        ListView found = list.findViewById(R.id.blue_list_view);
        // The predicate requires exactly one entry, so a test that created two peripherals would
        // stall here until the 5000 ms run out.
        Jobs.waitFor("the device in the list", 5000, () -> found.getAdapter().getCount() == 1);
        // No row view is needed for the click; only position 0 matters.
        found.performItemClick(null, 0, 0);
        AddDeviceBlueConfigActivity config = Jobs.next(list, AddDeviceBlueConfigActivity.class, 5000);
        // The SSID field arrives prefilled from the WifiInfo set in phone(), so only the password
        // is typed.
        assertEquals(SSID, ((EditText) config.findViewById(R.id.esptouch_smart_config_wifi_ssid)).getText().toString());
        ((EditText) config.findViewById(R.id.esptouch_smart_config_wifi_password)).setText(password);
        config.findViewById(R.id.esptouch_smart_config_confirm_btn).performClick();
        return Jobs.next(config, BlueWaitingActivity.class, 5000);
    }

    /** The main screen as the user comes back to it; the home list it shows. */
    static ListView back(MainActivity main) {
        // The list is read only after Jobs.back, so the main screen has been shown again before
        // its adapter is checked.
        Jobs.back(main);
        return main.findViewById(R.id.main_home_active_device_list);
    }

    /**
     * Scans the adapter linearly. Each item is a Map whose "mac" key holds the address. Because
     * the comparison is mac.equals, an item without that key counts as absent, and an empty list
     * gives false.
     */
    static boolean listed(ListView home, String mac) {
        for (int i = 0; i < home.getAdapter().getCount(); i++) {
            if (mac.equals(((Map<?, ?>) home.getAdapter().getItem(i)).get("mac"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the local rows in the given table whose mac column equals the address. For example,
     * it returns 1 after a plug is added to plug_control_device and 0 after a refused add. The
     * database is opened and closed around this single query.
     */
    static int rows(String table, String mac) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        int n = db.queryData(table, "mac", mac).getCount();
        db.close();
        return n;
    }

    /** A device waiting to be set up: off the LAN, known to no account. */
    static Device waiting(String mac, int type, int project) {
        Devices.clear();
        Device d = Devices.add(mac, type, project);
        d.onLan = false;
        return d;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void n1_smartConfigAddsADeviceThatAppearsInTheHomeList() {
        MainActivity main = logIn("13700000001");
        Device plug = waiting("ad:de:00:00:00:11", 6, 1);
        EspTouchActivity esp = method(main, R.id.add_device_method_one_key_configure_layout, EspTouchActivity.class);
        assertEquals(SSID, ((EditText) esp.findViewById(R.id.esptouch_smart_config_wifi_ssid)).getText().toString());
        ((EditText) esp.findViewById(R.id.esptouch_smart_config_wifi_password)).setText("secret12");
        esp.findViewById(R.id.esptouch_smart_config_confirm_btn).performClick();
        EsptouchWaitingActivity waiting = Jobs.next(esp, EsptouchWaitingActivity.class, 5000);
        // The 30000 ms allowance lets the smart config exchange and the cloud binding finish
        // before the success screen is required.
        AddDeviceSucceedActivity done = Jobs.next(waiting, AddDeviceSucceedActivity.class, 30000);
        assertEquals(6, done.getIntent().getIntExtra("add_device_type", -1));
        assertEquals(SSID, plug.ssid);
        assertEquals(1, rows("plug_control_device", plug.mac));
        assertEquals("13700000001", Cloud.main().device(plug.mac).get("account"));
        // Going back must show the new device in the home list without a fresh login.
        assertTrue(listed(back(main), plug.mac));
    }

    @Test
    public void n1_aSmartConfigAddTheServerRefusesLeavesTheDeviceOutOfTheActiveDevices() {
        MainActivity main = logIn("13700000007");
        // A second account owns the plug before the add starts, so the cloud refuses to bind it to
        // this phone's account.
        StandIns.account("13700000097", "password1");
        Devices.clear();
        Device plug = StandIns.device("13700000097", "ad:de:00:00:00:71", 6, 1, "theirs");
        plug.onLan = false;
        EspTouchActivity esp = method(main, R.id.add_device_method_one_key_configure_layout, EspTouchActivity.class);
        ((EditText) esp.findViewById(R.id.esptouch_smart_config_wifi_password)).setText("secret17");
        esp.findViewById(R.id.esptouch_smart_config_confirm_btn).performClick();
        EsptouchWaitingActivity waiting = Jobs.next(esp, EsptouchWaitingActivity.class, 5000);
        String bound = waiting.getString(R.string.http_error_device_have_bound1);
        // Matched by prefix on the bound message, so the dialog may add text after it.
        Jobs.waitFor("the owner's dialog", 30000, () -> ShadowDialog.getLatestDialog() instanceof CustomDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString().startsWith(bound));
        // Cancelling the owner's dialog is the step that leads to the failure screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_cancel_btn).performClick();
        AddDeviceFailedActivity failed = Jobs.next(waiting, AddDeviceFailedActivity.class, 5000);
        assertEquals(6, failed.getIntent().getIntExtra("add_device_type", -1));
        // The refused device must leave no local row. The active_devices extra, read through its
        // string form, must not mention its MAC.
        assertEquals(0, rows("plug_control_device", plug.mac));
        assertFalse(String.valueOf(failed.getIntent().getSerializableExtra("active_devices")).contains(plug.mac));
    }

    @Test
    public void n2_bluetoothProvisioningAddsADevice() {
        MainActivity main = logIn("13700000002");
        BlePeripheral ble = new BlePeripheral("AD:DE:00:00:00:22", "YET_B2", waiting("ad:de:00:00:00:21", 1, 15));
        BlueWaitingActivity waiting = blueConfig(main, "secret22");
        // Bluetooth provisioning gets 40000 ms before the success screen must appear.
        AddDeviceSucceedActivity done = Jobs.next(waiting, AddDeviceSucceedActivity.class, 40000);
        assertEquals(1, done.getIntent().getIntExtra("add_device_type", -1));
        // The Wi-Fi credentials must have reached the peripheral over Bluetooth.
        assertEquals(SSID, ble.wifi.ssid);
        assertEquals("secret22", ble.password);
        assertEquals(1, rows("rf_converter_device", ble.wifi.mac));
        assertEquals("13700000002", Cloud.main().device(ble.wifi.mac).get("account"));
    }

    @Test
    public void n2_aDeviceGoneOutOfRangeEndsOnTheFailureScreenWhenTheCountdownRunsOut() {
        MainActivity main = logIn("13700000006");
        BlePeripheral ble = new BlePeripheral("AD:DE:00:00:00:62", "YET_B6", waiting("ad:de:00:00:00:61", 1, 15));
        // Out of range, the peripheral never answers, so the flow can end only through the waiting
        // screen's countdown. The 75000 ms allowance leaves room for the countdown to run out.
        ble.inRange = false;
        BlueWaitingActivity waiting = blueConfig(main, "secret66");
        AddDeviceFailedActivity failed = Jobs.next(waiting, AddDeviceFailedActivity.class, 75000);
        // The failure screen receives add_device_method 5 from this flow, and the cloud holds no
        // binding for the Wi-Fi MAC.
        assertEquals(5, failed.getIntent().getIntExtra("add_device_method", -1));
        assertNull(Cloud.main().device(ble.wifi.mac));
    }

    @Test
    public void n4_hotspotConfigSendsTheWifiSettingsAndShowsSuccess() {
        MainActivity main = logIn("13700000004");
        // After the Wi-Fi chooser, this flow needs two confirmation check boxes:
        // ApConfigActivity's first, then ApWifiActivity's. Each is ticked before its button is
        // pressed.
        ChooseWifiActivity choose = method(main, R.id.ap_config, ChooseWifiActivity.class);
        assertEquals(SSID, ((EditText) choose.findViewById(R.id.esptouch_smart_config_wifi_ssid)).getText().toString());
        ((EditText) choose.findViewById(R.id.esptouch_smart_config_wifi_password)).setText("secret44");
        choose.findViewById(R.id.esptouch_smart_config_confirm_btn).performClick();
        ApConfigActivity config = Jobs.next(choose, ApConfigActivity.class, 5000);
        ((CheckBox) config.findViewById(R.id.box_sure)).setChecked(true);
        config.findViewById(R.id.bt_next).performClick();
        ApWifiActivity ap = Jobs.next(config, ApWifiActivity.class, 5000);
        ((CheckBox) ap.findViewById(R.id.box_sure)).setChecked(true);
        // Reset so that the frame read after success is the one sent by this confirm, not one left
        // over from an earlier test.
        Devices.hotspot = null;
        ap.findViewById(R.id.esptouch_smart_config_confirm_btn).performClick();
        // Polls the WaitDialog message for the success text. String.valueOf turns a null message
        // into "null", so the comparison never throws.
        Jobs.waitFor("the tip of success", 10000, () -> "配网成功".equals(String.valueOf(WaitDialog.getMessage())));
        byte[] frame = Devices.hotspot;
        // The frame carries 12-byte MD5_12 digests, not plain text. Bytes 5 to 16 hold the SSID's
        // digest and bytes 17 to 28 the password's, matching the end-exclusive bounds of
        // copyOfRange.
        assertArrayEquals(MD5Utils.MD5_12(SSID), Arrays.copyOfRange(frame, 5, 17));
        assertArrayEquals(MD5Utils.MD5_12("secret44"), Arrays.copyOfRange(frame, 17, 29));
    }

    @Test
    public void n3_lanSearchFindsTwoDevicesAndAddsTheChosenOne() {
        MainActivity main = logIn("13700000003");
        Devices.clear();
        Device light = Devices.add("ad:de:00:00:00:31", 5, 1);
        Device curtain = Devices.add("ad:de:00:00:00:32", 4, 1);
        LanSearchWaitingActivity search = method(main, R.id.add_device_method_lan_search_device_layout, LanSearchWaitingActivity.class);
        // The search may take up to 60000 ms before its results come up in a radio-group dialog.
        Jobs.waitFor("the list of devices found", 60000, () -> ShadowDialog.getLatestDialog() instanceof CustomRadioGroupDialog);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group_dialog_listView);
        List<String> macs = new ArrayList<>();
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            // Each list item is a SparseArray keyed by LanSearchWaitingActivity's constants, with
            // the MAC stored under SPARSE_DEVICE_MAC.
            macs.add((String) ((SparseArray<?>) found.getAdapter().getItem(i)).get(LanSearchWaitingActivity.SPARSE_DEVICE_MAC));
        }
        assertTrue(macs.containsAll(List.of(light.mac, curtain.mac)));
        // The position is looked up by MAC, since the test does not fix the order of the list.
        found.performItemClick(null, macs.indexOf(curtain.mac), 0);
        AddDeviceSucceedActivity done = Jobs.next(search, AddDeviceSucceedActivity.class, 10000);
        assertEquals(4, done.getIntent().getIntExtra("add_device_type", -1));
        // Only the chosen curtain gets a local row and a cloud binding; the light gets neither.
        assertEquals(1, rows("curtain_control_device", curtain.mac));
        assertEquals(0, rows("light_control_device", light.mac));
        assertEquals("13700000003", Cloud.main().device(curtain.mac).get("account"));
        assertNull(Cloud.main().device(light.mac));
        // The finish button closes the success screen.
        done.findViewById(R.id.add_device_succeed_finish_btn).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void n5_aFailedAddOpensTheFailureScreenWhoseRetryOpensTheMethodAgain() {
        MainActivity main = logIn("13700000005");
        StandIns.account("13700000095", "password1");
        Devices.clear();
        // The light is bound to another account but left on the LAN, so the search finds it and
        // the add is then refused.
        Device light = StandIns.device("13700000095", "ad:de:00:00:00:51", 5, 1, "theirs");
        LanSearchWaitingActivity search = method(main, R.id.add_device_method_lan_search_device_layout, LanSearchWaitingActivity.class);
        Jobs.waitFor("the list of devices found", 60000, () -> ShadowDialog.getLatestDialog() instanceof CustomRadioGroupDialog);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group_dialog_listView);
        // Clicks every row whose MAC matches; after Devices.clear there is exactly one such
        // device.
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            if (light.mac.equals(((SparseArray<?>) found.getAdapter().getItem(i)).get(LanSearchWaitingActivity.SPARSE_DEVICE_MAC))) {
                found.performItemClick(null, i, 0);
            }
        }
        // Unlike the smart config refusal, the dialog's message is not checked here: any
        // CustomDialog counts.
        Jobs.waitFor("the owner's dialog", 10000, () -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_cancel_btn).performClick();
        AddDeviceFailedActivity failed = Jobs.next(search, AddDeviceFailedActivity.class, 5000);
        // The refusal leaves the cloud binding with the owner and creates no local row.
        assertEquals("13700000095", Cloud.main().device(light.mac).get("account"));
        assertEquals(0, rows("light_control_device", light.mac));
        failed.findViewById(R.id.add_device_failed_try_again_btn).performClick();
        // getNextStartedActivity returns the intent the retry button started, so the relaunch can
        // be checked without running the new screen.
        Intent retry = shadowOf(failed).getNextStartedActivity();
        assertEquals(LanSearchWaitingActivity.class.getName(), retry.getComponent().getClassName());
        // The retry carries the light's add_device_type 5 and the active_devices extra back to the
        // LAN search screen.
        assertEquals(5, retry.getIntExtra("add_device_type", -1));
        assertNotNull(retry.getSerializableExtra("active_devices"));
        assertTrue(failed.isFinishing());
    }
}
