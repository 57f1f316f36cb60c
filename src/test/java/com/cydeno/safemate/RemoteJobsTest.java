package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Ble.UUIDUtils;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.UI.*;

import com.inuker.bluetooth.library.Constants;

import org.angmarch.views.NiceSpinner;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.Device;

/** Jobs R1-R6: an RF converter's remotes, from the home list after a login, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {
    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    @After
    public void down() {
        // Runs after every test, including failed ones.
        Jobs.closeWindows();
    }

    // ------------------------------------------------------------------ helpers

    /** An account with one RF converter of this project on the LAN, in its home list. */
    static Device converter(String phone, String mac, int project) {
        // Every helper and test logs in with "password1", so the account must be created with that
        // password.
        StandIns.account(phone, "password1");
        // The arguments are the phone, the MAC, 1, the project and the device name, so project 7
        // gives the name "gate 7".
        Device d = StandIns.device(phone, mac, 1, project, "gate " + project);
        // Holds the cloud object's monitor while its device record changes, so the write cannot
        // interleave with other code that synchronizes on the same object.
        synchronized (Cloud.main()) {
            Cloud.main().device(d.mac).put("active", 1);
        }
        return d;
    }

    /** A remote stored on the cloud, as another phone of the account would have added it: id 7, keys 0x20 and 0x40. */
    static void remote(String mac, String name, int brand) throws IOException {
        // The remote gets r_order 1 and id 7; the id reappears as the first four bytes of the
        // payloads in r3 and r6, and as the key into d.keys in r5. The brand goes in as text by
        // string concatenation.
        Jobs.post("update_remote_controller.php", "mac", mac, "r_order", "1", "r_name", name, "id", "7", "brand", "" + brand,
                "frequency", "43392", "speed", "1");
        // k_order 1 is the "open" key with value 32 (0x20); it becomes the first cell of the key
        // grid.
        Jobs.post("update_remote_controller_key.php", "mac", mac, "r_order", "1", "k_order", "1", "k_name", "open", "image", "0", "type", "0", "value", "32");
        // k_order 2 is the "close" key with value 64 (0x40); r3 and r5 find it at grid index 1.
        Jobs.post("update_remote_controller_key.php", "mac", mac, "r_order", "1", "k_order", "2", "k_name", "close", "image", "1", "type", "0", "value", "64");
    }


    /** Logs in, waits for the home list, taps the converter in it and waits until the LAN scan has found it. */
    static DeviceRFConverterActivity openConverter(String phone, String mac) {
        // Uses no refresh and waits for online state 3 (found by the LAN scan).
        return openConverter(phone, mac, false);
    }

    static DeviceRFConverterActivity openConverter(String phone, String mac, boolean refresh) {
        return openConverter(phone, mac, refresh, 3);
    }

    /**
     * refresh: pulls the home list down first (its refresh fetches the remotes of every converter project);
     * online: the state to wait for, 3 once the LAN scan has found the converter, 2 for one only the cloud reaches.
     */
    static DeviceRFConverterActivity openConverter(String phone, String mac, boolean refresh, int online) {
        // The LAN is switched on and the service made bindable before login, so both are already
        // in place when the app starts its scan after login.
        Jobs.onLan();
        Jobs.bindable(WansViewService.class);
        MainActivity main = Jobs.logIn(phone, "password1");
        ListView home = main.findViewById(R.id.main_home_active_device_list);
        // Polls the app's own database rather than the screen, because the row is what the
        // converter screen later relies on. online() returns -1 until the row exists.
        Jobs.waitFor("converter online " + online, 15000, () -> online(mac) == online);
        if (refresh) {
            // Takes the count of fetches before the refresh, so the wait below passes only on a
            // new get_remote_controller request and not on one from the login.
            long fetched = fetches();
            ((MainHomeFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content)).onRefresh();
            Jobs.waitFor("remotes fetched", 10000, () -> fetches() > fetched);
        }
        // Taps position 0 of the home list, where the account's converter is expected to sit; the
        // view argument is null because the click listener gets the position.
        home.performItemClick(null, 0, 0);
        // The converter screen is the activity that the tap starts from the main screen.
        return Jobs.next(main, DeviceRFConverterActivity.class, 5000);
    }

    static long fetches() {
        return StandIns.log().stream().filter(l -> l.startsWith("get_remote_controller")).count();
    }

    static int online(String mac) {
        // Opens its own connection to the app's database on the application context and closes it
        // before returning, so it does not depend on any connection the app holds.
        com.cydeno.safemate.Database.Database db = new com.cydeno.safemate.Database.Database(RuntimeEnvironment.getApplication());
        db.open();
        // Reads the online column of rf_converter_device for the row whose mac matches.
        android.database.Cursor c = db.queryData("rf_converter_device", "online", "mac", mac);
        // A null cursor or an empty result gives -1, which matches neither 2 nor 3, so a wait on
        // this value keeps polling until the row appears.
        int v = c != null && c.moveToFirst() ? c.getInt(0) : -1;
        db.close();
        return v;
    }

    static ListView remotes(Activity converter) {
        return converter.findViewById(R.id.device_rf_converter_list_view);
    }

    static String remoteName(ListView list, int i) {
        // Each adapter item is a map of the remote's fields; String.valueOf turns a missing r_name
        // into the text "null" instead of throwing.
        return String.valueOf(((Map<?, ?>) list.getAdapter().getItem(i)).get("r_name"));
    }

    /** The converter's remotes and keys as the cloud gives them to a phone. */
    static String cloudRemotes(String mac) throws IOException {
        // Returns the raw response body; callers search it for quoted JSON pairs such as
        // "r_order":"1", so the format of the values matters as well as their presence.
        return Jobs.post("get_remote_controller.php", "mac", mac);
    }

    /** Opens a remote's edit popup and taps one of its rows. */
    static void popup(RemoteControllerActivity remote, int row) {
        // The edit button opens a popup window. Its rows exist only once it is shown, so the row
        // is looked up in the latest popup's content view just after this click.
        remote.findViewById(R.id.rf_converter_remote_controller_edit_button_layout).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    static void ok() {
        // Confirms the most recent dialog through its custom OK button, so it must follow the
        // click that opened a confirmation dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
    }

    /**
     * A full tap: a down and an up at the same point (1,1), 100 ms apart in uptime, with no
     * modifier state. r3 sends the two halves on their own, to see the press and the release
     * separately.
     */
    static void press(View key) {
        long t = SystemClock.uptimeMillis();
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void r1_theConverterListsItsRemotes() throws IOException {
        // Project 7 serves as the plain converter project in most of the tests.
        Device d = converter("13900000001", "b1:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        DeviceRFConverterActivity conv = openConverter("13900000001", d.mac);
        ListView list = remotes(conv);
        // Exactly one row shows, for the single remote seeded on the cloud.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("garage", remoteName(list, 0));
    }

    @Test
    public void r1_overBluetoothTheConverterIsFoundLinkedAndSentTheKeys() throws IOException {
        // The MAC is uppercased below for the Bluetooth side and stays lower case on the LAN and
        // cloud side.
        Device d = converter("13900000010", "b1:00:00:00:00:11", 11);
        remote(d.mac, "garage", 1);
        // the converter's Bluetooth side: it advertises a name starting with YET and serves FFF0/FFF6
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Turns the adapter on, so the app's Bluetooth path is not stopped by a disabled adapter.
        shadowOf(adapter).setEnabled(true);
        // getRemoteDevice accepts only upper-case hex addresses, hence toUpperCase.
        BluetoothDevice dev = adapter.getRemoteDevice(d.mac.toUpperCase());
        BluetoothGattService fff0 = new BluetoothGattService(UUID.fromString(UUIDUtils.UUID_SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic fff6 = new BluetoothGattCharacteristic(UUID.fromString(UUIDUtils.UUID_WRITE),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        fff0.addCharacteristic(fff6);
        // On each GATT connection the shadow exposes the FFF0 service with its FFF6
        // characteristic, allows notifications on it and reports the link up. This lets the
        // client's service discovery and notification setup succeed.
        shadowOf(dev).setGattConnectionInterceptor(g -> {
            shadowOf(g).addDiscoverableService(fff0);
            shadowOf(g).allowCharacteristicNotification(fff6);
            shadowOf(g).notifyConnection(dev.getAddress());
        });
        // The scan record holds one advertising structure: a length byte of 6 covers the type byte
        // 0x09 (complete local name) and the five name characters. RSSI is -50 and the timestamp
        // 0.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(dev,
                ScanRecord.parseFromBytes(new byte[]{6, 0x09, 'Y', 'E', 'T', '0', '1'}), -50, 0));
        // Grants both the location permissions and the Bluetooth scan, connect and advertise
        // permissions, so the scan and the connection are not refused whatever runtime permissions
        // the app checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE);

        DeviceRFConverterActivity conv = openConverter("13900000010", d.mac);
        // Switches the converter screen to its Bluetooth mode, which starts the scan and the
        // connection that the next wait watches.
        conv.findViewById(R.id.rbtn_ble).performClick();
        Jobs.waitFor("Bluetooth link up", 5000, () -> ClientManager.getClient().getConnectStatus(dev.getAddress()) == Constants.STATUS_DEVICE_CONNECTED);
        RemoteControllerActivity remote = openRemote(conv);
        // The remote screen learns of the Bluetooth mode from the device_connect_mode extra of its
        // intent; the default false makes a missing extra fail here.
        assertTrue(remote.getIntent().getBooleanExtra("device_connect_mode", false));
        View open = ((ViewGroup) remote.findViewById(R.id.rf_converter_remote_controller_key_gridview_layout)).getChildAt(0)
                .findViewById(R.id.remote_controller_key_btn);
        press(open);
        // Takes the first GATT client the app opened to this device, the one the interceptor set
        // up.
        BluetoothGatt gatt = shadowOf(dev).getBluetoothGatts().get(0);
        Jobs.waitFor("key frame written over Bluetooth", 5000, () -> shadowOf(gatt).getLatestWrittenBytes() != null);
        byte[] tail = shadowOf(gatt).getLatestWrittenBytes();
        // The key frame written over GATT must end with the byte 0xEF.
        assertEquals((byte) 0xEF, tail[tail.length - 1]);
        assertNotEquals(0x201, d.lastCommand);
    }

    /** Adds a remote through the converter's add screen and the waiting screen; returns the converter screen. */
    static DeviceRFConverterActivity addRemote(String phone, Device d, Class<? extends Activity> addScreen, int brand, int... checks) {
        // Wraps a single brand in an array for the overload below.
        return addRemote(phone, d, addScreen, new int[]{brand}, checks);
    }

    /** As above, with the brands chosen one after another. */
    static DeviceRFConverterActivity addRemote(String phone, Device d, Class<? extends Activity> addScreen, int[] brands, int... checks) {
        DeviceRFConverterActivity conv = openConverter(phone, d.mac);
        conv.findViewById(R.id.device_rf_converter_add_remote_controller_btn).performClick();
        // The add screen class differs by project: RemoteControllerAddNewActivity for project 7,
        // RemoteControllerAddNew6_0Activity for 15 and RemoteControllerAddNew3S12Activity for 10.
        Activity add = Jobs.next(conv, addScreen, 5000);
        for (int i = 0; i < brands.length; i++) {
            // The first brand is chosen with the seek bars as the screen set them; only later
            // brands are chosen after the switch moves, which
            // r2_theSwitchesShownAfterAChangeOfBrandMakeTheId relies on.
            if (i > 0) {
                // before the brand changes: ID switch 1 to its top
                ((SeekBar) add.findViewById(R.id.rf_converter_add_remote_controller_id_encoding1_seek_bar)).setProgress(2);
            }
            ((Spinner) add.findViewById(R.id.rf_converter_add_remote_controller_brand_spinner)).setSelection(brands[i]);
            // The condition is true from the start, so this returns at its first check; no state
            // is polled here.
            Jobs.waitFor("brand applied", 2000, () -> true);
        }
        // The extra buttons, such as frequency and speed rows, are clicked in the given order
        // after every brand has been chosen.
        for (int id : checks) {
            add.findViewById(id).performClick();
        }
        ((EditText) add.findViewById(R.id.rf_converter_add_remote_controller_name_edit)).setText("gate");
        add.findViewById(R.id.rf_converter_add_remote_controller_next_btn).performClick();
        RemoteControllerWaitingActivity waiting = Jobs.next(add, RemoteControllerWaitingActivity.class, 5000);
        // Both parts must hold: the cloud has remote r_order 1 and the waiting screen has
        // finished. The IOException becomes an AssertionError because the condition lambda cannot
        // throw a checked exception.
        Jobs.waitFor("remote stored on the cloud", 15000, () -> {
            try {
                return cloudRemotes(d.mac).contains("\"r_order\":\"1\"") && waiting.isFinishing();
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
        // The converter's payload is laid out as asserted below: bytes 0 to 3 the id, byte 4 the
        // brand, byte 5 the speed and bytes 6 to 9 the frequency, read big-endian by ByteBuffer's
        // default order.
        byte[] added = d15.remotes.values().iterator().next();
        assertEquals(25, added[4]);
        assertEquals(3, added[5]);
        assertEquals(31500, java.nio.ByteBuffer.wrap(added, 6, 4).getInt());
        // The same frequency, 31500, must reach the cloud as well as the converter.
        assertTrue(cloudRemotes(d15.mac).contains("\"frequency\":\"31500\""));
        assertEquals(1, remotes(conv).getAdapter().getCount());
    }

    @Test
    public void r2_theSwitchesShownAfterAChangeOfBrandMakeTheId() throws IOException {
        // project 10: switch 1 at its top for SMC5326 (27), then Beninca WP (53) chosen: switch 1 shows on
        Device d = converter("13900000012", "b2:00:00:00:00:10", 10);
        // Brand 27 is chosen first and brand 53 after switch 1 has moved to its top (progress 2).
        addRemote("13900000012", d, RemoteControllerAddNew3S12Activity.class, new int[]{27, 53});
        byte[] added = d.remotes.values().iterator().next();
        assertEquals(53, added[4]);
        // The first four payload bytes, read big-endian, form the id; the assertion expects 1.
        assertEquals(1, java.nio.ByteBuffer.wrap(added, 0, 4).getInt());
    }

    @Test
    public void r2_copyingARemoteTakesTheBrandTheConverterMatched() throws IOException {
        Device d = converter("13900000008", "b2:00:00:00:00:08", 7);
        // Brand 0 makes the add screen copy a remote, and the converter replies with the brand it
        // matched.
        DeviceRFConverterActivity conv = addRemote("13900000008", d, RemoteControllerAddNewActivity.class, 0);
        // The last command sent to the converter must be 0x362.
        assertEquals(0x362, d.lastCommand);
        // the converter matched brand 1, speed 1, 433.92 MHz; the cloud gets those, brand 1's name and keys
        String r = cloudRemotes(d.mac);
        // The failure message is the whole cloud response; "k_order":"2" shows that the keys of
        // brand 1 were stored with the remote.
        assertTrue(r, r.contains("\"brand\":\"1\"") && r.contains("\"frequency\":\"43392\"") && r.contains("\"k_order\":\"2\""));
        // The remote is listed under brand 1's name, not under "gate" as typed.
        assertEquals("BENINCA", remoteName(remotes(conv), 0));
    }

    @Test
    public void r2_aCopiedRemoteOfABrandWithNoKeyListIsSavedToo() throws IOException {
        // the converter matches brand 42, for which this add screen has no keys
        Device d = converter("13900000014", "b2:00:00:00:00:42", 7);
        d.matchedBrand = 42;
        DeviceRFConverterActivity conv = addRemote("13900000014", d, RemoteControllerAddNewActivity.class, 0);
        assertTrue(cloudRemotes(d.mac).contains("\"brand\":\"42\""));
        assertEquals(1, remotes(conv).getAdapter().getCount());
    }

    @Test
    public void r2_addingNeedsTheConverterOnTheLan() {
        Device d = converter("13900000009", "b2:00:00:00:00:09", 7);
        // Taken off the LAN, the converter is reached only through the cloud, so openConverter
        // waits for online state 2, not 3.
        d.onLan = false;
        DeviceRFConverterActivity conv = openConverter("13900000009", d.mac, false, 2);
        conv.findViewById(R.id.device_rf_converter_add_remote_controller_btn).performClick();
        // Waits at most 1000 for any toast; the next lines read its message view and compare it
        // with the string resource.
        Jobs.waitFor("toast", 1000, () -> ShadowToast.getLatestToast() != null);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(conv.getString(R.string.rf_converter_toast_phone_and_remote_not_same_lan), toast.getText().toString());
        // No add screen was started, so the click stopped at the toast.
        assertNull(shadowOf(conv).getNextStartedActivity());
    }

    static RemoteControllerActivity openRemote(DeviceRFConverterActivity conv) {
        // Opens the first remote of the converter list, position 0.
        remotes(conv).performItemClick(null, 0, 0);
        return Jobs.next(conv, RemoteControllerActivity.class, 5000);
    }

    @Test
    public void r3_keysPressedSendTheirCodes() throws IOException {
        Device d = converter("13900000004", "b3:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        RemoteControllerActivity remote = openRemote(openConverter("13900000004", d.mac));
        ViewGroup keys = remote.findViewById(R.id.rf_converter_remote_controller_key_gridview_layout);
        // Index 1 of the key grid is the "close" key, k_order 2, with value 64 (0x40).
        View close = keys.getChildAt(1).findViewById(R.id.remote_controller_key_btn);
        long t = SystemClock.uptimeMillis();
        // Only the down event is sent first, so the converter shows the press (0x201) before the
        // release (0x200) below.
        close.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Jobs.waitFor("key pressed on the converter", 5000, () -> d.lastCommand == 0x201);
        // [id 7, brand 1, speed 1, frequency 43392, the key's value 0x40]
        assertArrayEquals(new byte[]{0, 0, 0, 7, 1, 1, 0, 0, (byte) 0xA9, (byte) 0x80, 0x40}, d.lastData);
        close.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        Jobs.waitFor("key released on the converter", 5000, () -> d.lastCommand == 0x200);

        // project 9 shows only the single keys: a group key listed first doesn't change the code a key sends
        Device d9 = converter("13900000012", "b3:00:00:00:00:09", 9);
        remote(d9.mac, "garage", 1);
        // A group key (type 1, value 16) with k_order 0 sorts before "open" and "close" on the
        // cloud.
        Jobs.post("update_remote_controller_key.php", "mac", d9.mac, "r_order", "1", "k_order", "0", "k_name", "both", "image", "2", "type", "1", "value", "16");
        remote = openRemote(openConverter("13900000012", d9.mac));
        keys = remote.findViewById(R.id.rf_converter_remote_controller_key_gridview_layout);
        // With the group key hidden, grid index 1 is still "close", so byte 10 of the payload must
        // be its 0x40, not the group key's 16.
        press(keys.getChildAt(1).findViewById(R.id.remote_controller_key_btn));
        Jobs.waitFor("key clicked on the converter", 5000, () -> d9.lastCommand == 0x201);
        assertEquals(0x40, d9.lastData[10]);
    }

    static void waitCloud(String what, String mac, java.util.function.Predicate<String> cond) {
        Jobs.waitFor(what, 15000, () -> {
            try {
                // Polls the cloud listing and tests it with the given predicate for up to 15000;
                // an IOException fails the test at once.
                return cond.test(cloudRemotes(mac));
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void r4_aRemoteRenamed() throws IOException {
        Device d = converter("13900000005", "b4:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        RemoteControllerActivity remote = openRemote(openConverter("13900000005", d.mac));
        popup(remote, R.id.remote_controller_edit_pop_remote_setting_layout);
        RemoteControllerNewSettingActivity setting = Jobs.next(remote, RemoteControllerNewSettingActivity.class, 5000);
        EditText name = setting.findViewById(R.id.rf_converter_add_remote_controller_name_edit);
        // The settings screen opens pre-filled with the current name.
        assertEquals("garage", name.getText().toString());
        name.setText("front gate");
        setting.findViewById(R.id.rf_converter_set_remote_controller_save_btn).performClick();
        waitCloud("new name on the cloud", d.mac, r -> r.contains("\"r_name\":\"front gate\""));
        Jobs.waitFor("setting closed", 5000, setting::isFinishing);
        // Hands the setting screen's result back to the remote screen, which refreshes its title
        // from it.
        shadowOf(remote).receiveResult(setting.getIntent(), Activity.RESULT_OK, null);
        // The title shows the new name in upper case.
        assertEquals("FRONT GATE", ((TextView) remote.findViewById(R.id.rf_converter_remote_controller_title)).getText().toString());

        // the details of an SMC5326 remote (brand 0x1B) on project 13 show its code bars: id 7 reads 1, 1, 1, 2, ...
        Device d13 = converter("13900000013", "b4:00:00:00:00:13", 13);
        // 0x1B is brand 27, the same brand r2 calls SMC5326.
        remote(d13.mac, "smc", 0x1B);
        remote = openRemote(openConverter("13900000013", d13.mac));
        popup(remote, R.id.remote_controller_edit_pop_remote_message_layout);
        RemoteControllerMessageActivity details = Jobs.next(remote, RemoteControllerMessageActivity.class, 5000);
        // The details screen sets its code-bar seek bars from the stored id 7; bars 1 and 4 are
        // checked here.
        assertEquals(1, ((SeekBar) details.findViewById(R.id.rf_converter_remote_controller_id_encoding1_seek_bar)).getProgress());
        assertEquals(2, ((SeekBar) details.findViewById(R.id.rf_converter_remote_controller_id_encoding4_seek_bar)).getProgress());
    }

    @Test
    public void r5_aKeyLearnedRenamedAndDeletedAndVoiceBound() throws IOException {
        Device d = converter("13900000006", "b5:00:00:00:00:01", 12);
        remote(d.mac, "custom", 0);
        // The home list is refreshed first, so the remotes of project 12 are fetched before the
        // remote opens.
        RemoteControllerActivity remote = openRemote(openConverter("13900000006", d.mac, true));
        popup(remote, R.id.remote_controller_edit_pop_keys_setting_layout);
        RemoteControllerKeyAddActivity keys = Jobs.next(remote, RemoteControllerKeyAddActivity.class, 5000);
        GridView grid = keys.findViewById(R.id.rf_converter_add_remote_controller_key_gridview);
        assertEquals(3, grid.getAdapter().getCount());      // two keys and "add"

        // learn a third key
        grid.performItemClick(null, 2, 0);
        RemoteControllerKeySettingActivity setting = Jobs.next(keys, RemoteControllerKeySettingActivity.class, 5000);
        // A key that does not exist yet offers no delete button.
        assertFalse(Jobs.wordShown(setting, R.id.rf_converter_add_remote_controller_key_delete_btn));
        ((EditText) setting.findViewById(R.id.rf_converter_remote_controller_key_setting_name_edit)).setText("stop");
        setting.findViewById(R.id.rf_converter_remote_controller_key_setting_learn_btn).performClick();
        RemoteControllerWaitingActivity waiting = Jobs.next(setting, RemoteControllerWaitingActivity.class, 5000);
        waitCloud("learned key on the cloud", d.mac, r -> r.contains("\"k_name\":\"stop\""));
        assertEquals(1, d.keys.get(7).size());
        Jobs.waitFor("waiting closed", 5000, waiting::isFinishing);

        // rename the first key and bind the third voice to it
        grid.performItemClick(null, 0, 0);
        setting = Jobs.next(keys, RemoteControllerKeySettingActivity.class, 5000);
        ((EditText) setting.findViewById(R.id.rf_converter_remote_controller_key_setting_name_edit)).setText("up");
        NiceSpinner voices = setting.findViewById(R.id.nice_spinner);
        // The voice delete word shows on project 12, which the test treats as the sign that voices
        // can be bound.
        assertTrue(Jobs.wordShown(setting, R.id.rf_voice_delete));   // project 12 binds voices
        voices.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        setting.findViewById(R.id.rf_converter_remote_controller_key_setting_save_btn).performClick();
        waitCloud("renamed key on the cloud", d.mac, r -> r.contains("\"k_name\":\"up\""));
        // After the save, the converter must receive 0x365; byte 11 of its payload is then
        // checked.
        Jobs.waitFor("voice bound on the converter", 5000, () -> d.lastCommand == 0x365);
        assertEquals(0x65, d.lastData[11]);

        // delete the second key
        grid.performItemClick(null, 1, 0);
        setting = Jobs.next(keys, RemoteControllerKeySettingActivity.class, 5000);
        assertTrue(Jobs.wordShown(setting, R.id.rf_converter_add_remote_controller_key_delete_btn));
        setting.findViewById(R.id.rf_converter_add_remote_controller_key_delete_btn).performClick();
        // Confirms the delete dialog; without it nothing is sent to the cloud or the converter.
        ok();
        waitCloud("key gone from the cloud", d.mac, r -> !r.contains("\"k_name\":\"close\""));
        Jobs.waitFor("key deleted on the converter", 5000, () -> d.lastCommand == 0x364);
        Jobs.waitFor("key screen closed", 5000, setting::isFinishing);
    }

    @Test
    public void r6_aRemoteDeleted() throws IOException {
        Device d = converter("13900000007", "b6:00:00:00:00:01", 7);
        remote(d.mac, "garage", 1);
        DeviceRFConverterActivity conv = openConverter("13900000007", d.mac);
        ListView list = remotes(conv);
        // Calls the long-click listener directly with a null view for row 0, which is how a
        // remote's delete is asked for.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ok();
        waitCloud("remote gone from the cloud", d.mac, r -> !r.contains("garage"));
        Jobs.waitFor("remote deleted on the converter", 5000, () -> d.lastCommand == 0x363);
        // The first four payload bytes, read big-endian, give the deleted remote's id, 7.
        assertEquals(7, java.nio.ByteBuffer.wrap(d.lastData).getInt());
        // With its only remote gone, the list is hidden, not shown empty.
        assertEquals(View.GONE, remotes(conv).getVisibility());
    }
}
