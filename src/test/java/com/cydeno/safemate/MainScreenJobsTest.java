/*
 * Robolectric tests of the main screen, its tabs, places, notices and the settings screens, each
 * run from a fresh login. StandIns.start() runs once for the class, and each test uses its own
 * phone number, so accounts, devices and places do not meet across tests. The helpers click, tap
 * and list drain the main looper after acting, so posted work has run before the next assertion.
 * The dialog, ok and okAfter helpers answer the app's dialogs. rows and number read the local
 * Database, and code pulls an SMS code from StandIns.log(). Results are checked on the UI, in
 * local tables, in SystemManager preferences, in Cloud.main() and in server replies fetched with
 * Jobs.post.
 */
package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.UI.*;
import com.cydeno.safemate.Util.PhoneBase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.Device;

/** Jobs M1-M18: the main screen, its four tabs, places, notices and the settings screens, from a login. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    @BeforeClass
    public static void up() {
        StandIns.start();
    }

    @After
    public void down() {
        // Runs after every test, so no window of one test is left open for the next.
        Jobs.closeWindows();
    }

    // ------------------------------------------------------------------ helpers

    static String account(String phone) {
        // Every account gets the password "password1", which logIn relies on.
        StandIns.account(phone, "password1");
        return phone;
    }

    /** A device of the account on the device stand-in, in a place and (if active) among its frequently used ones. */
    static Device device(String account, String mac, int type, int project, int place, boolean active) {
        // The device is named "dev " followed by its MAC.
        Device d = StandIns.device(account, mac, type, project, "dev " + mac);
        // The two puts are made while holding the Cloud.main() lock, so other code that locks the
        // same object sees both or neither.
        synchronized (Cloud.main()) {
            Cloud.main().device(mac).put("place", place);
            // active 1 places the device among the frequently used ones that the home list shows;
            // false stores 0.
            Cloud.main().device(mac).put("active", active ? 1 : 0);
        }
        return d;
    }

    static int get(String url) throws IOException {
        // Returns only the HTTP status; the cast assumes an http or https URL.
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    static MainActivity logIn(String phone) {
        // Uses the same password that account() sets.
        return Jobs.logIn(phone, "password1");
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // Runs every task queued on the main looper, so handler posts from a click or item tap
        // have run on return.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static ListView list(Activity a, int id) {
        // Idles first, so an adapter set by posted work is already in place.
        idle();
        return a.findViewById(id);
    }

    static void tap(ListView l, int position) {
        l.performItemClick(null, position, 0);
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void ok() {
        // Presses OK on the newest dialog, whatever its message.
        click(dialog(), R.id.custom_dialog_ok_btn);
    }

    /** Waits for the app's dialog with this message, then presses its OK button. */
    static void okAfter(int message) {
        // Polls up to 10 s until the newest dialog is showing with exactly this message, since
        // such dialogs often appear only after a server reply.
        String text = RuntimeEnvironment.getApplication().getString(message);
        Jobs.waitFor(text, 10000, () -> dialog() != null && dialog().isShowing()
                && text.equals(((TextView) dialog().findViewById(R.id.custom_dialog_message)).getText().toString()));
        ok();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean logged(String line) {
        // True if any logged line contains the text anywhere.
        return StandIns.log().stream().anyMatch(l -> l.contains(line));
    }

    /** Rows of a local table, all or those whose column holds value. */
    static int rows(String table, String column, Object value) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        // A null value counts every row; otherwise the value is matched as text, so
        // rows("light_control_device", "online", 0) counts rows whose online is "0".
        Cursor c = value == null ? db.queryData(table) : db.queryData(table, column, value.toString());
        int n = c.getCount();
        db.close();
        return n;
    }

    /** The int in column of the first row of a local table. */
    static int number(String table, String column) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.queryData(table, column);
        // Fails with a message when the table is empty, rather than reading a missing row.
        assertTrue(table + " has a row", c.moveToFirst());
        int n = c.getInt(0);
        db.close();
        return n;
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void m1_mainScreenSyncsAndListsDevices() {
        String acc = account("13800000001");
        device(acc, "a1:00:00:00:00:01", 5, 1, 0, true);
        // A published version code of 101 for "YET6131" is expected to land in
        // device_version_table as yet6131_version.
        Cloud.main().release("YET6131", "1.0.1", 101);
        MainActivity main = logIn(acc);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The loading popup must have been shown and then dismissed by the time login returns.
        assertTrue("loading popup came and went", popup != null && !popup.isShowing());
        assertEquals(1, list(main, R.id.main_home_active_device_list).getAdapter().getCount());
        SystemManager sys = new SystemManager(main);
        // Expects 1, the code of the Safemate release that m15 restores in its finally block.
        assertEquals(1, sys.getIntSharedPreferences("global_variable", "server_version_code"));
        assertEquals(101, number("device_version_table", "yet6131_version"));
        // Logging in also registers over TCP.
        assertTrue(logged("tcp register"));
    }

    @Test
    public void m2_homeTapOpensTheControlScreenOfTheDevice() {
        String acc = account("13800000002");
        device(acc, "a2:00:00:00:00:01", 5, 1, 0, true);
        device(acc, "a2:00:00:00:00:02", 7, 10, 0, true);
        Jobs.bindable(WansViewService.class);
        Jobs.bindable(WansViewNeyeService.class);
        MainActivity main = logIn(acc);
        ListView l = list(main, R.id.main_home_active_device_list);
        assertEquals(2, l.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            Map<?, ?> item = (Map<?, ?>) l.getAdapter().getItem(i);
            tap(l, i);
            // Rows are not assumed in order: a type 5 row must open the light screen, and any
            // other, here type 7, the S36 switch screen.
            Class<? extends Activity> screen = item.get("type").equals(5) ? DeviceLightControlActivity.class : DeviceSwitchControlNewS36Activity.class;
            Activity control = Jobs.next(main, screen, 5000);
            // The control screen must be opened for the MAC of the tapped row.
            assertEquals(item.get("mac"), control.getIntent().getStringExtra("device_mac"));
        }
    }

    @Test
    public void m3_deleteADeviceFromTheHomeList() {
        String acc = account("13800000003");
        Device plug = device(acc, "a3:00:00:00:00:01", 6, 1, 0, true);
        MainActivity main = logIn(acc);
        ListView l = list(main, R.id.main_home_active_device_list);
        // The listener is called directly with row 0 and a null view; ok() then confirms the
        // delete.
        l.getOnItemLongClickListener().onItemLongClick(l, null, 0, 0);
        ok();
        // Deletion is done only when the cloud drops the device, the plug has received command 256
        // and the home list has no adapter left.
        Jobs.waitFor("device deleted and told to clear", 10000, () -> Cloud.main().device("a3:00:00:00:00:01") == null
                && plug.lastCommand == 256 && list(main, R.id.main_home_active_device_list).getAdapter() == null);
    }

    @Test
    public void m4_browseDevicesByType() {
        String acc = account("13800000004");
        device(acc, "a4:00:00:00:00:01", 5, 1, 0, false);
        device(acc, "a4:00:00:00:00:02", 5, 1, 0, false);
        device(acc, "a4:00:00:00:00:03", 6, 1, 0, false);
        MainActivity main = logIn(acc);
        click(main, R.id.main_tab_bar_device);
        ListView l = list(main, R.id.main_device_type_list_view);
        // Two lights and a plug give two type rows; row 0 counts the two lights, as a Long.
        assertEquals(2, l.getAdapter().getCount());
        assertEquals(2L, ((Map<?, ?>) l.getAdapter().getItem(0)).get("ItemNumber"));
        tap(l, 1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), started.getComponent().getClassName());
        // Tapping row 1, the plug, opens the device list by type (enter_list_way 1) at type 6.
        assertEquals(1, started.getIntExtra("enter_list_way", 0));
        assertEquals(6, started.getIntExtra("device_type_position", 0));
    }

    @Test
    public void m5_browseDevicesByPlace() {
        String acc = account("13800000005");
        // A Kitchen place of type 3 is posted, and the device is put in place 3, so its row counts
        // "1", as a String.
        Jobs.post("update_place_data.php", "account", acc, "name", "Kitchen", "image", "place_kitchen", "descriptions", "", "type", "3", "device_number", "0");
        device(acc, "a5:00:00:00:00:01", 5, 1, 3, false);
        MainActivity main = logIn(acc);
        click(main, R.id.main_tab_bar_place);
        ListView l = list(main, R.id.main_place_type_list_view);
        assertEquals(1, l.getAdapter().getCount());
        assertEquals("1", ((Map<?, ?>) l.getAdapter().getItem(0)).get("number"));
        tap(l, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), started.getComponent().getClassName());
        // Listing by place uses enter_list_way 2 and the place type, 3.
        assertEquals(2, started.getIntExtra("enter_list_way", 0));
        assertEquals(3, started.getIntExtra("place_type_position", 0));
    }

    @Test
    public void m6_addAndEditAPlaceWithPictures() throws IOException {
        String acc = account("13800000006");
        // Gives the pictures directory 1000 free blocks out of 1000, so storage-space lookups on
        // it see room.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), 1000, 1000, 1000);
        MainActivity main = logIn(acc);
        click(main, R.id.main_home_add_place_btn);
        ManagePlaceTypeActivity places = Jobs.next(main, ManagePlaceTypeActivity.class, 5000);
        click(places, R.id.manage_place_type_add_btn);
        ManagePlaceActivity add = Jobs.next(places, ManagePlaceActivity.class, 5000);
        assertFalse(Jobs.wordShown(add, R.id.manage_place_delete_btn));
        type(add, R.id.manage_place_name_edit, "Garage");
        type(add, R.id.manage_place_description_edit, "car");
        click(add, R.id.manage_place_image_image_btn);
        ManagePlaceChooseImageActivity choose = Jobs.next(add, ManagePlaceChooseImageActivity.class, 5000);
        // Row 6 of the built-in images is picked, and the chooser finishes at once.
        tap(list(choose, R.id.manage_place_choose_image_list_view), 6);
        assertTrue(choose.isFinishing());
        Jobs.result(add, choose);
        click(add, R.id.manage_place_save_btn);
        Jobs.waitFor("place saved", 10000, add::isFinishing);
        Jobs.result(places, add);
        ListView l = list(places, R.id.manage_place_type_list_view);
        assertEquals(1, l.getAdapter().getCount());
        assertTrue(logged("update_place_data.php"));

        // Edit it: a picture of one's own, through the crop screen
        tap(l, 0);
        ManagePlaceActivity edit = Jobs.next(places, ManagePlaceActivity.class, 5000);
        assertTrue(Jobs.wordShown(edit, R.id.manage_place_delete_btn));
        assertEquals("car", ((TextView) edit.findViewById(R.id.manage_place_description_edit)).getText().toString());
        click(edit, R.id.manage_place_image_image_btn);
        choose = Jobs.next(edit, ManagePlaceChooseImageActivity.class, 5000);
        // Sends back a result as the chooser would, with request code 4, image 8 and a content
        // URI. The edit screen must answer by starting a crop.
        Intent picked = new Intent().putExtra("manage_place_choose_image", 8).putExtra("manage_place_choose_image_uri", "content://media/1");
        shadowOf(edit).receiveResult(choose.getIntent(), 4, picked);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop output is faked by writing a 30x30 JPEG to crop.jpg on external storage before
        // returning RESULT_OK.
        File cropped = new File(Environment.getExternalStorageDirectory(), "crop.jpg");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        type(edit, R.id.manage_place_name_edit, "Car port");
        click(edit, R.id.manage_place_save_btn);
        String picture = "place_image_1.jpg"; // the first place of the account has type 1
        // the upload reads the picture from the phone: it is deleted only once the cloud has it
        Jobs.waitFor("place and picture saved", 10000, () -> edit.isFinishing() && logged("image stored: /yetcloud_upload/images/" + acc + "/" + picture));
        String dir = PhoneBase.getSDCardPath() + "/yet/images/" + acc;
        // Deleting the local copy, which must exist, makes its later reappearance proof that the
        // place tab downloaded it.
        assertTrue(new File(dir, picture).delete());

        // The place tab fetches the picture back from the cloud
        click(main, R.id.main_tab_bar_place);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) main.getFragmentManager()
                .findFragmentById(R.id.main_fragment_content)).onRefresh();
        // Downloads may be slow, hence up to 25 s.
        Jobs.waitFor("picture downloaded", 25000, () -> new File(dir, picture).exists());
        assertEquals("Car port", ((Map<?, ?>) list(main, R.id.main_place_type_list_view).getAdapter().getItem(0)).get("name"));
    }

    @Test
    public void m7_deleteAPlace() {
        String acc = account("13800000007");
        // The place is type 4 and the device is put in place 4, so the place holds a device when
        // it is deleted.
        Jobs.post("update_place_data.php", "account", acc, "name", "Attic", "image", "place_study_room", "descriptions", "", "type", "4", "device_number", "0");
        device(acc, "a7:00:00:00:00:01", 5, 1, 4, false);
        MainActivity main = logIn(acc);
        click(main, R.id.main_home_add_place_btn);
        ManagePlaceTypeActivity places = Jobs.next(main, ManagePlaceTypeActivity.class, 5000);
        tap(list(places, R.id.manage_place_type_list_view), 0);
        ManagePlaceActivity edit = Jobs.next(places, ManagePlaceActivity.class, 5000);
        click(edit, R.id.manage_place_delete_btn);
        ok();
        Jobs.waitFor("place deleted", 10000, edit::isFinishing);
        assertTrue(logged("delete_place.php"));
        // The local place_type table must be empty afterwards.
        assertEquals(0, rows("place_type", null, null));
        // The server then answers with an errno and no Attic.
        assertTrue(Jobs.post("get_all_place_data.php", "account", acc).contains("\"errno\":"));
        assertFalse(Jobs.post("get_all_place_data.php", "account", acc).contains("Attic"));
    }

    @Test
    public void m8_readASystemNotice() {
        String owner = account("13800000081");
        String asker = account("13800000082");
        device(owner, "a8:00:00:00:00:01", 5, 1, 0, false);
        // handle 1 agrees to the asker's request, which gives the asker a notice at login.
        Jobs.post("device_unbind_request.php", "account", owner, "mac", "a8:00:00:00:00:01", "type", "5", "project", "1", "request_account", asker);
        Jobs.post("device_unbind_handle.php", "account", owner, "mac", "a8:00:00:00:00:01", "handle", "1");
        MainActivity main = logIn(asker);
        ok(); // the start-up popup about the answer
        // The notice badge is visible before any notice is read.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_system_notice_update_label).getVisibility());
        click(main, R.id.main_system_notice_btn);
        MainSystemNoticeActivity notices = Jobs.next(main, MainSystemNoticeActivity.class, 5000);
        ListView l = list(notices, R.id.main_system_notice_list);
        View row = l.getAdapter().getView(0, null, l);
        // The expected text is the MAC between the two agree strings.
        String agreed = notices.getString(R.string.http_warn_unbind_device_agree1) + "a8:00:00:00:00:01"
                + notices.getString(R.string.http_warn_unbind_device_agree2);
        assertEquals(agreed, ((TextView) row.findViewById(R.id.expandable_content_text)).getText().toString());
        row.findViewById(R.id.view_expandable_headerlayout).performClick();
        // Opening the notice header marks it read on the server and drops new_message to 0.
        Jobs.waitFor("notice read", 10000, () -> logged("update_system_message.php")
                && new SystemManager(notices).getIntSharedPreferences("user_personal", "new_message") == 0);
        notices.finish();
        Jobs.result(main, notices);
        // Once the notice screen returns, the badge is gone.
        assertEquals(View.GONE, main.findViewById(R.id.main_system_notice_update_label).getVisibility());
    }

    @Test
    public void m8_aNoticeReadTwiceCountsOnce() {
        String owner = account("13800000083");
        String asker = account("13800000084");
        for (String mac : new String[]{"a8:00:00:00:00:03", "a8:00:00:00:00:04"}) {
            device(owner, mac, 5, 1, 0, false);
            // Two requests, each refused with handle 0, give two notices and two start-up popups,
            // hence two ok() calls.
            Jobs.post("device_unbind_request.php", "account", owner, "mac", mac, "type", "5", "project", "1", "request_account", asker);
            Jobs.post("device_unbind_handle.php", "account", owner, "mac", mac, "handle", "0");
        }
        MainActivity main = logIn(asker);
        ok();
        ok();
        click(main, R.id.main_system_notice_btn);
        MainSystemNoticeActivity notices = Jobs.next(main, MainSystemNoticeActivity.class, 5000);
        View header = list(notices, R.id.main_system_notice_list).getChildAt(0).findViewById(R.id.view_expandable_headerlayout);
        // Counts the update calls already logged, so only those from this read are compared.
        long updates = StandIns.log().stream().filter(l -> l.contains("update_system_message.php")).count();
        header.performClick();
        // After one of the two notices is read, new_message drops from 2 to 1.
        Jobs.waitFor("first notice read", 10000, () -> new SystemManager(notices).getIntSharedPreferences("user_personal", "new_message") == 1);
        header.performClick(); // closed
        header.performClick(); // and opened again
        // Waits a fixed 2 s so a repeated update call would have time to show in the log.
        long end = System.currentTimeMillis() + 2000;
        Jobs.waitFor("a while", 5000, () -> System.currentTimeMillis() > end);
        // Closing and reopening the same header must not send a second update.
        assertEquals(updates + 1, StandIns.log().stream().filter(l -> l.contains("update_system_message.php")).count());
        notices.finish();
        Jobs.result(main, notices);
        // One notice stays unread, so the badge remains.
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_system_notice_update_label).getVisibility());
    }

    @Test
    public void m9_agreeToARequestToUnbindADevice() {
        String owner = account("13800000091");
        String asker = account("13800000092");
        device(owner, "a9:00:00:00:00:01", 5, 1, 0, true);
        Jobs.post("device_unbind_request.php", "account", owner, "mac", "a9:00:00:00:00:01", "type", "5", "project", "1", "request_account", asker);
        MainActivity main = logIn(owner);
        // The owner's login shows the request, naming the asker.
        assertTrue(((TextView) dialog().findViewById(R.id.custom_dialog_message)).getText().toString().contains(asker));
        ok(); // agree
        ok(); // confirm
        Jobs.waitFor("device unbound", 10000, () -> Cloud.main().device("a9:00:00:00:00:01") == null);
        assertEquals(0, rows("light_control_device", null, null));
        assertNull(list(main, R.id.main_home_active_device_list).getAdapter());
        // The asker receives a system message of type 200.
        assertTrue(Jobs.post("get_system_message.php", "account", asker).contains("\"message_type\":200"));
    }

    @Test
    public void m10_networkChangeRefreshesTheDevices() {
        String acc = account("13800000010");
        device(acc, "aa:00:00:00:00:01", 5, 1, 0, true);
        MainActivity main = logIn(acc);
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // With no active network the app marks its devices offline, so one light row has online 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        Jobs.waitFor("devices marked offline", 10000, () -> rows("light_control_device", "online", 0) == 1);
        // Counts fetches so far; reconnecting on mobile must add at least one and clear the
        // offline mark.
        int fetches = (int) StandIns.log().stream().filter(l -> l.contains("get_all_device_data.php")).count();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Jobs.waitFor("devices fetched again", 10000, () -> StandIns.log().stream().filter(l -> l.contains("get_all_device_data.php")).count() > fetches
                && rows("light_control_device", "online", 0) == 0);
    }

    @Test
    public void m11_m12_addEditAndDeleteASubAccount() {
        String acc = account("13800000011");
        device(acc, "ab:00:00:00:00:01", 5, 1, 0, false);
        MainActivity main = logIn(acc);
        click(main, R.id.main_tab_bar_setting);
        click(main, R.id.main_personal_center_user_manage_sub_account_manage_layout);
        PersonalSubAccountManageActivity manage = Jobs.next(main, PersonalSubAccountManageActivity.class, 5000);
        click(manage, R.id.subsite_account_manage_add_subsite_account_btn);
        PersonalSubAccountCheckActivity check = Jobs.next(manage, PersonalSubAccountCheckActivity.class, 5000);
        type(check, R.id.subsite_account_check_phone_edit, "13900000011");
        click(check, R.id.subsite_account_check_phone_btn);
        // The SMS code is taken from the log line naming the new phone.
        Jobs.waitFor("code sent", 10000, () -> logged("13900000011") && code("13900000011") != null);
        type(check, R.id.subsite_account_check_captcha_edit, code("13900000011"));
        click(check, R.id.subsite_account_check_next_btn);
        PersonalSubAccountInformationActivity info = Jobs.next(check, PersonalSubAccountInformationActivity.class, 10000);
        type(info, R.id.subsite_account_information_email_edit, "sub@example.com");
        type(info, R.id.subsite_account_information_password_edit, "subpass11");
        type(info, R.id.subsite_account_information_confirm_password_edit, "subpass11");
        click(info, R.id.subsite_account_information_advanced_settings_btn);
        PersonalSubAccountSettingsActivity settings = Jobs.next(info, PersonalSubAccountSettingsActivity.class, 5000);
        ListView devices = list(settings, R.id.subordinate_account_settings_valid_device_list);
        // Ticks the first valid device, which the sub-account may then use.
        devices.getAdapter().getView(0, null, devices).findViewById(R.id.listview_checkbox).performClick();
        // the date dialog: the screen sets no cancel listener, so no Cancel to tap
        click(settings, R.id.subordinate_account_settings_valid_date_btn);
        // Checks that the date dialog hides its Cancel button, then dismisses it directly.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.custom_date_dialog_cancel_btn).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) settings.findViewById(R.id.subordinate_account_settings_valid_date_permanent_box)).setChecked(true);
        click(settings, R.id.subordinate_account_settings_save_btn);
        Jobs.result(info, settings);
        click(info, R.id.subsite_account_information_finish_btn);
        okAfter(R.string.subsite_account_information_dialog_success_message);
        Jobs.waitFor("sub-account added", 10000, info::isFinishing);
        Jobs.result(check, info);
        assertTrue(check.isFinishing());
        Jobs.result(manage, check);
        ListView l = list(manage, R.id.subsite_account_manage_list_view);
        assertEquals(1, l.getAdapter().getCount());
        assertTrue(Jobs.post("get_subsite_account_data.php", "master_account", acc).contains("2099-12-12 23:59:59"));
        // The allowed devices are stored separately, so the test polls until the sub-account lists
        // the MAC.
        Jobs.waitFor("allowed devices stored", 10000, () -> Jobs.post("get_subordinate_device.php", "account", "13900000011").contains("ab:00:00:00:00:01"));

        tap(l, 0);
        PersonalSubAccountEditActivity edit = Jobs.next(manage, PersonalSubAccountEditActivity.class, 5000);
        type(edit, R.id.subsite_account_edit_email_edit, "new@example.com");
        click(edit, R.id.subsite_account_edit_finish_btn);
        okAfter(R.string.subsite_account_edit_dialog_modify_subsite_success);
        Jobs.waitFor("sub-account saved", 10000, edit::isFinishing);
        assertTrue(Jobs.post("get_subsite_account_data.php", "master_account", acc).contains("new@example.com"));
        Jobs.result(manage, edit);
        tap(list(manage, R.id.subsite_account_manage_list_view), 0);
        PersonalSubAccountEditActivity delete = Jobs.next(manage, PersonalSubAccountEditActivity.class, 5000);
        click(delete, R.id.subsite_account_edit_delete_btn);
        // The first ok() confirms the delete; okAfter then answers the success dialog.
        ok();
        okAfter(R.string.subsite_account_edit_dialog_delete_subsite_success);
        Jobs.waitFor("sub-account deleted", 10000, delete::isFinishing);
        Jobs.result(manage, delete);
        // With no sub-accounts left, the list view is hidden.
        assertEquals(View.GONE, manage.findViewById(R.id.subsite_account_manage_list_view).getVisibility());
        // The server then answers with errno 21.
        assertTrue(Jobs.post("get_subsite_account_data.php", "master_account", acc).contains("\"errno\":21"));
    }

    @Test
    public void m11_aWrongCodeKeepsTheSubAccountOut() {
        MainActivity main = logIn(account("13800000111"));
        click(main, R.id.main_tab_bar_setting);
        click(main, R.id.main_personal_center_user_manage_sub_account_manage_layout);
        PersonalSubAccountManageActivity manage = Jobs.next(main, PersonalSubAccountManageActivity.class, 5000);
        click(manage, R.id.subsite_account_manage_add_subsite_account_btn);
        PersonalSubAccountCheckActivity check = Jobs.next(manage, PersonalSubAccountCheckActivity.class, 5000);
        type(check, R.id.subsite_account_check_phone_edit, "13900000111");
        click(check, R.id.subsite_account_check_phone_btn);
        Jobs.waitFor("code sent", 10000, () -> code("13900000111") != null);
        // Types whichever of two six-digit codes is not the one sent, so the code is always wrong.
        type(check, R.id.subsite_account_check_captcha_edit, code("13900000111").equals("123456") ? "654321" : "123456");
        click(check, R.id.subsite_account_check_next_btn);
        Jobs.waitFor("code refused", 10000, () -> dialog() != null && dialog().isShowing() && logged("check_sms_captcha.php"));
        // A refused code must leave the check screen without starting the next one.
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    static String code(String phone) {
        for (String l : StandIns.log()) {
            // Matches the phone, then any non-digits, then 4 to 6 digits ending at a word
            // boundary, and returns the first match in log order: in "13900000011 code 4821",
            // group 1 is "4821".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(phone + "\\D*(\\d{4,6})\\b").matcher(l);
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    @Test
    public void m13_chooseFrequentlyUsedDevices() {
        String acc = account("13800000013");
        device(acc, "ad:00:00:00:00:01", 5, 1, 0, false);
        MainActivity main = logIn(acc);
        // The device is not active, so the home list starts with no adapter.
        assertNull(list(main, R.id.main_home_active_device_list).getAdapter());
        click(main, R.id.main_tab_bar_setting);
        click(main, R.id.main_personal_center_user_manage_advanced_setting_layout);
        PersonalAdvancedSettingActivity advanced = Jobs.next(main, PersonalAdvancedSettingActivity.class, 5000);
        click(advanced, R.id.personal_advanced_setting_frequently_used_layout);
        PersonalAdvancedFrequentlyUsedActivity used = Jobs.next(advanced, PersonalAdvancedFrequentlyUsedActivity.class, 5000);
        ListView l = list(used, R.id.personal_advanced_frequently_used_list);
        // Ticking the device and saving makes it frequently used, so the home list shows one row.
        l.getAdapter().getView(0, null, l).findViewById(R.id.listview_checkbox).performClick();
        click(used, R.id.personal_advanced_frequently_used_save_btn);
        Jobs.waitFor("frequently used saved", 10000, used::isFinishing);
        click(main, R.id.main_tab_bar_home);
        assertEquals(1, list(main, R.id.main_home_active_device_list).getAdapter().getCount());
    }

    @Test
    public void m14_turnDevicePushOffAndOn() {
        String acc = account("13800000014");
        MainActivity main = logIn(acc);
        click(main, R.id.main_tab_bar_setting);
        click(main, R.id.main_personal_center_user_manage_advanced_setting_layout);
        PersonalAdvancedSettingActivity advanced = Jobs.next(main, PersonalAdvancedSettingActivity.class, 5000);
        // Reads the current flag; 1 - push flips 0 to 1 and 1 to 0.
        int push = number("table_user", "device_push");
        // The first tap asks for the notification permission; once granted the push SDK starts.
        click(advanced, R.id.personal_advanced_setting_receive_device_push_image);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        advanced.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
        Jobs.waitFor("push token and push setting stored", 10000, () -> new SystemManager(advanced).getSharedPushToken() != null
                && number("table_user", "device_push") == 1 - push);
        // Quotes are stripped so "devicepush:1" matches the JSON key and value.
        assertTrue(Jobs.post("get_user_data.php", "account", acc).replace("\"", "").contains("devicepush:" + (1 - push)));
        click(advanced, R.id.personal_advanced_setting_receive_device_push_image);
        Jobs.waitFor("push setting back", 10000, () -> number("table_user", "device_push") == push);
        assertTrue(Jobs.post("get_user_data.php", "account", acc).replace("\"", "").contains("devicepush:" + push));
    }

    @Test
    public void m15_checkForAnUpdateAndDownloadIt() {
        String acc = account("13800000015");
        // A higher release is published for this test only; the finally block restores 1.0.0, code
        // 1, so other tests see no update.
        Cloud.main().release("Safemate", "9.9.9", 999);
        try {
            MainActivity main = logIn(acc);
            assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_bar_setting_new_label).getVisibility());
            click(main, R.id.main_tab_bar_setting);
            click(main, R.id.main_personal_center_user_manage_application_version_layout);
            PersonalApplicationVersionActivity version = Jobs.next(main, PersonalApplicationVersionActivity.class, 5000);
            assertEquals(View.VISIBLE, version.findViewById(R.id.personal_application_version_checked_update_new_text).getVisibility());
            click(version, R.id.personal_application_version_checked_update_layout);
            okAfter(R.string.personal_application_version_checked_dialog_new_version);
            DownloadManager dm = version.getSystemService(DownloadManager.class);
            // The download request must fetch the APK named after the new version.
            assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith("Safemate_9.9.9.apk"));
            // A failed download ends, so checking again offers the download anew.
            shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
            // Waits 1.5 s so the app has polled the failed status before the second check.
            long polled = System.currentTimeMillis() + 1500;
            Jobs.waitFor("the download to be polled", 5000, () -> System.currentTimeMillis() > polled);
            click(version, R.id.personal_application_version_checked_update_layout);
            okAfter(R.string.personal_application_version_checked_dialog_new_version);
        } finally {
            Cloud.main().release("Safemate", "1.0.0", 1);
        }
    }

    @Test
    public void m16_m17_manualAboutAndUpdatePagesLoadFromTheCloud() throws IOException {
        MainActivity main = logIn(account("13800000016"));
        click(main, R.id.main_tab_bar_setting);
        click(main, R.id.main_personal_center_version_manage_user_manual_layout);
        PersonalUserManualActivity manual = Jobs.next(main, PersonalUserManualActivity.class, 5000);
        // The six manual topics; each opens a web page that page() checks.
        int[] rows = {R.id.personal_user_manual_user_manage_layout, R.id.personal_user_manual_device_manage_layout,
                R.id.personal_user_manual_place_manage_layout, R.id.personal_user_manual_device_control_layout,
                R.id.personal_user_manual_announcements_layout, R.id.personal_user_manual_privacy_policy_layout};
        String url = null;
        for (int row : rows) {
            click(manual, row);
            PersonalUserManualWebActivity page = Jobs.next(manual, PersonalUserManualWebActivity.class, 5000);
            page(page, R.id.personal_user_manual_webview);
            url = shadowOf((WebView) page.findViewById(R.id.personal_user_manual_webview)).getLastLoadedUrl();
        }
        // the last topic, the privacy policy, is its own page, not the disclaimer
        assertTrue(url, url.contains("/user_manual_privacy_policy.html?"));
        // The settings tab is still laid out on main, so its rows can be clicked without returning
        // to it.
        click(main, R.id.main_personal_center_user_manage_about_layout);
        page(Jobs.next(main, PersonalAboutUsActivity.class, 5000), R.id.personal_center_about_us_webview);
        click(main, R.id.main_personal_center_user_manage_application_version_layout);
        PersonalApplicationVersionActivity version = Jobs.next(main, PersonalApplicationVersionActivity.class, 5000);
        click(version, R.id.personal_application_version_updated_instructions_layout);
        page(Jobs.next(version, WebUpdatedInstructionsActivity.class, 5000), R.id.web_updated_instructions_webview);
        click(version, R.id.personal_application_version_update_method_layout);
        page(Jobs.next(version, WebApplicationUpdateMethodActivity.class, 5000), R.id.web_application_update_method_webview);
    }

    static void page(Activity a, int webview) throws IOException {
        String url = shadowOf((WebView) a.findViewById(webview)).getLastLoadedUrl();
        // Each page must come from the current server domain under /yethtml_release/ and answer
        // HTTP 200.
        assertTrue(url, url.startsWith("http://" + new SystemManager(a).getSharedCurrentServerDomain() + "/yethtml_release/"));
        assertEquals(url, 200, get(url));
    }

    @Test
    public void m18_backTwiceExits() {
        MainActivity main = logIn(account("13800000018"));
        // The same back event is sent twice: the first must leave the screen open, and the second
        // must finish it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
