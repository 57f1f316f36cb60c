package com.cydeno.safemate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.cydeno.safemate.Model.ImageVideoBean;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.UI.AddDeviceMethodActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.safemate.UI.DeviceIPCameraControlActivity;
import com.cydeno.safemate.UI.DeviceIPCameraImageListActivity;
import com.cydeno.safemate.UI.DeviceIPCameraPlayerNewActivity;
import com.cydeno.safemate.UI.DeviceIPCameraShowImageActivity;
import com.cydeno.safemate.UI.DeviceIPCameraShowSDVideoActivity;
import com.cydeno.safemate.UI.DeviceIPCameraShowVideoActivity;
import com.cydeno.safemate.UI.DeviceIPCameraVideoListActivity;
import com.cydeno.safemate.UI.DeviceSwitchControlNewActivity;
import com.cydeno.safemate.UI.MainActivity;
import com.cydeno.smarteye.VoiceTransfer.VoiceTransferOneActivity;
import com.cydeno.smarteye.VoiceTransfer.VoiceTransferTwoActivity;
import com.cydeno.smarteye.VoiceTransfer.VoiceTransferWaitingActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.p2p.StandInCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import zxing.CaptureActivity;

/** Jobs C1, C2, C4-C7, C12 and C14: P2P cameras, from the home list after a login, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class P2PCameraJobsTest {
    private static final String PHONE = "13900000009", PASSWORD = "password9";
    /**
     * DID is the camera's P2P id that saved file names start with; MAC keys the camera's record in
     * the cloud and picks its row in the home list.
     */
    private static final String DID = "VIEW-0001234-ABCDE", MAC = "00:11:22:33:44:55";
    private Application app;
    /**
     * Set only by camera(); it stays null in tests that never call it, such as c12, so nothing
     * there may read it.
     */
    private StandInCamera cam;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StandIns.start();
        StandIns.account(PHONE, PASSWORD);
        // Storage is marked mounted so the app can write snapshots and clips under its external
        // files directories, which snapshot() and record() read back.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void down() {
        Jobs.closeWindows();
    }

    @Test
    public void c1_openCameraPageAndRemoveIt() {
        DeviceIPCameraControlActivity page = openCamera();
        assertEquals("PORCH", ((TextView) page.findViewById(R.id.device_ipcamera_control_title)).getText().toString());
        page.findViewById(R.id.device_ipcamera_control_edit_button_layout).performClick();
        popup().findViewById(R.id.device_edit_pop_delete_device).performClick();
        // The removal is confirmed in a dialog; the cloud record is checked only after the page
        // starts finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        Jobs.waitFor("the page to close", 10000, page::isFinishing);
        // Every read or change of the cloud's records in this test holds the Cloud object's own
        // lock.
        synchronized (Cloud.main()) {
            assertNull(Cloud.main().device(MAC));
        }
    }

    @Test
    public void c2_liveViewConnectsAndPtzMoves() {
        DeviceIPCameraPlayerNewActivity player = openPlayer(openCamera());
        player.findViewById(R.id.device_ipcamera_player_new_view).performClick();
        popup().findViewById(R.id.ipc_top_popwindow_horizontal_cruise_btn).performClick();
        // The pan reading is taken before the cruise has moved the camera, so the wait below needs
        // more than two steps of movement made by the cruise itself.
        int pan = cam.pan;
        Jobs.waitFor("the camera to pan", 3000, () -> cam.pan > pan + 2);
        // The same button toggles the cruise off; the camera's ptz value going back to 0 shows the
        // stop arrived.
        popup().findViewById(R.id.ipc_top_popwindow_horizontal_cruise_btn).performClick();
        Jobs.waitFor("the cruise to stop", 3000, () -> cam.ptz == 0);
        assertEquals(2, cam.sd[0]);
    }

    @Test
    public void c4_snapshotAndClipAreSavedAndListed() {
        DeviceIPCameraControlActivity page = openCamera();
        DeviceIPCameraPlayerNewActivity player = openPlayer(page);
        File picture = snapshot(player);
        // A saved picture's name is the DID, then "!", then the rest.
        assertTrue(picture.getName(), picture.getName().startsWith(DID + "!"));
        File clip = record(player);
        assertTrue(clip.length() > 0);
        ListView list = videoList(page).findViewById(R.id.listview);
        Jobs.waitFor("the clip to be listed", 3000, () -> list.getAdapter().getCount() == 1);
        // The list shows the name without the DID and its "!" separator, hence the substring from
        // DID.length() + 1; for a file "VIEW-0001234-ABCDE!abc" the bean name must be "abc".
        assertEquals(clip.getName().substring(DID.length() + 1), ((ImageVideoBean) list.getAdapter().getItem(0)).getName());
    }

    @Test
    public void c5_albumShowsASavedPicture() {
        DeviceIPCameraControlActivity page = openCamera();
        snapshot(openPlayer(page));
        page.findViewById(R.id.device_ipcamera_control_photo_album_btn).performClick();
        DeviceIPCameraImageListActivity album = Jobs.next(page, DeviceIPCameraImageListActivity.class, 3000);
        ListView list = album.findViewById(R.id.listview);
        Jobs.waitFor("the picture to be listed", 3000, () -> list.getAdapter().getCount() == 1);
        // Position 0 is the one picture waited for above; a null view is enough for the item-click
        // listener.
        list.performItemClick(null, 0, 0);
        DeviceIPCameraShowImageActivity show = Jobs.next(album, DeviceIPCameraShowImageActivity.class, 3000);
        Bitmap shown = ((BitmapDrawable) ((ImageView) show.findViewById(R.id.show_image)).getDrawable()).getBitmap();
        // The shown bitmap is compared with a tolerance because the picture went through JPEG,
        // while waitForPicture compares live frames exactly.
        assertColor(cam.color, shown.getPixel(10, 10));
    }

    @Test
    public void c6_aSavedClipPlays() {
        DeviceIPCameraControlActivity page = openCamera();
        File clip = record(openPlayer(page));
        DeviceIPCameraVideoListActivity videos = videoList(page);
        ListView list = videos.findViewById(R.id.listview);
        Jobs.waitFor("the clip to be listed", 3000, () -> list.getAdapter().getCount() == 1);
        // Any clip the shadow media player opens reports a 4000 ms duration and no preparation
        // delay, which gives the seek bar its expected maximum.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        list.performItemClick(null, 0, 0);
        DeviceIPCameraShowVideoActivity show = Jobs.next(videos, DeviceIPCameraShowVideoActivity.class, 3000);
        VideoView video = show.findViewById(R.id.showvideo);
        ShadowVideoView shadow = Shadow.extract(video);
        // The show page must point its VideoView at the very file record() saved.
        assertEquals(clip.getAbsolutePath(), shadow.getVideoPath());
        MediaPlayer decoder = new MediaPlayer();   // what the phone's decoder reports once the clip is open
        try {
            decoder.setDataSource(shadow.getVideoPath());
            decoder.prepare();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The page's prepared listener is fired by hand with the prepared player; the asserts
        // below show it then started playback and sized the seek bar from the 4000 ms duration.
        shadow.getOnPreparedListener().onPrepared(decoder);
        assertTrue(video.isPlaying());
        assertEquals(4000, ((SeekBar) show.findViewById(R.id.seekbar)).getMax());
        video.performClick();   // a tap hides the bottom bar and the back button
        assertFalse(Jobs.wordShown(show, R.id.iv_back));
    }

    @Test
    public void c7_sdCalendarListsADaysRecordingsAndOnePlays() {
        // Today as an int in yyyyMMdd form, the form the recording paths and record days use.
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        // The second day stays in the same month: on the 1st it is the 2nd, otherwise the day
        // before. Subtracting 1 from a value ending in 01 would give day 00, and tapDay works only
        // within the current month.
        int other = today % 100 == 1 ? today + 1 : today - 1;
        DeviceIPCameraControlActivity page = openCamera();
        // Three recordings on two days: one today of length 5, and two on the other day of length
        // 2 and 3; the length-3 one later shows as a seek bar maximum of 3000.
        cam.record(today, "/sd/" + today + "_080000.h264", 5).record(other, "/sd/" + other + "_090000.h264", 2)
                .record(other, "/sd/" + other + "_100000.h264", 3);
        DeviceIPCameraVideoListActivity videos = videoList(page);
        ListView list = videos.findViewById(R.id.listview);
        // The calendar search button stays hidden until the SD tab is chosen.
        assertFalse(Jobs.wordShown(videos, R.id.device_ipcamera_video_list_search_btn));
        videos.findViewById(R.id.rbtn_sd).performClick();
        // The SD tab opens on today, so only today's one recording is listed.
        Jobs.waitFor("today's recording", 3000, () -> list.getAdapter().getCount() == 1);
        assertTrue(Jobs.wordShown(videos, R.id.device_ipcamera_video_list_search_btn));
        videos.findViewById(R.id.device_ipcamera_video_list_search_btn).performClick();
        DialogFragment[] calendar = new DialogFragment[1];
        // The calendar dialog is found by its tag, and the wait also needs its private listDay
        // list to hold both days with recordings, today and the other. calendar is a one-slot
        // array so the lambda can hand the fragment out.
        Jobs.waitFor("days with recordings to be marked", 3000, () -> (calendar[0] = (DialogFragment) videos
                .getSupportFragmentManager().findFragmentByTag("calendarDialog")) != null
                && ((java.util.List<?>) ReflectionHelpers.getField(calendar[0], "listDay")).size() == 2);
        // other % 100 is the day of the month; for a value ending in 14 it taps day 14.
        tapDay(calendar[0].getDialog().findViewById(R.id.vp_calendar), other % 100);
        Jobs.waitFor("that day's recordings", 3000, () -> list.getAdapter().getCount() == 2);
        // Of that day's two recordings, the 10:00 one is listed first.
        assertEquals(other + "_100000.h264", ((ImageVideoBean) list.getAdapter().getItem(0)).getName());
        list.performItemClick(null, 0, 0);
        DeviceIPCameraShowSDVideoActivity play = Jobs.next(videos, DeviceIPCameraShowSDVideoActivity.class, 3000);
        SeekBar bar = play.findViewById(R.id.seekbar);
        assertEquals(3000, bar.getMax());
        // Progress reaching 500 shows playback is advancing, not merely opened.
        Jobs.waitFor("playback to run", 3000, () -> bar.getProgress() >= 500);
        // The SD playback view must also draw a real frame in the camera's colour.
        waitForPicture(play.findViewById(R.id.show_sd_video));
    }

    @Test
    public void c12_aCameraIsAddedByQrAndSound() {
        StandInCamera added = StandInCamera.add("VIEW-0007777-QWERT", "00:11:22:33:77:77").pairing();
        // The SSID set here is what the pairing must hand to the camera; it is checked at the end
        // as added.wifi.
        phoneOnWifi("HomeNet");
        // Granted before the scan screen opens, since that screen uses the phone's camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        main.findViewById(R.id.main_home_add_device_btn).performClick();
        AddDeviceMethodActivity method = Jobs.next(main, AddDeviceMethodActivity.class, 3000);
        method.findViewById(R.id.add_device_method_ipc_one_key_configure_layout).performClick();
        // The method screen shows a model menu before scanning; its first row leads on to the scan
        // screen.
        touchFirstMenuItem(method);
        CaptureActivity wrongScan = Jobs.next(method, CaptureActivity.class, 3000);
        showQr(wrongScan, "http://shop.example/item/42");    // not a camera's code: refused, no crash
        VoiceTransferOneActivity wrong = Jobs.next(wrongScan, VoiceTransferOneActivity.class, 3000);
        wrong.findViewById(R.id.ipcamera_smart_config_one_confirm_btn).performClick();
        // With a code that holds no camera id, confirming on the first voice-transfer screen
        // brings up a dialog saying the DID is empty instead of going on.
        assertEquals(app.getString(R.string.ipcamera_smart_config_dialog_did_is_empty),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        // Back on the method screen, the flow starts over with a valid code.
        Jobs.back(method);
        method.findViewById(R.id.add_device_method_ipc_one_key_configure_layout).performClick();
        touchFirstMenuItem(method);
        CaptureActivity scan = Jobs.next(method, CaptureActivity.class, 3000);
        // The code carries the new camera's DID as the id query parameter.
        showQr(scan, "http://qr.example/?id=" + added.did);
        VoiceTransferOneActivity one = Jobs.next(scan, VoiceTransferOneActivity.class, 3000);
        one.findViewById(R.id.ipcamera_smart_config_one_confirm_btn).performClick();
        // The first screen asks for confirmation in a dialog before the Wi-Fi step.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        VoiceTransferTwoActivity two = Jobs.next(one, VoiceTransferTwoActivity.class, 3000);
        ((EditText) two.findViewById(R.id.ipcamera_smart_config_two_wifi_password)).setText("secret99");
        two.findViewById(R.id.ipcamera_smart_config_two_confirm_btn).performClick();
        VoiceTransferWaitingActivity waiting = Jobs.next(two, VoiceTransferWaitingActivity.class, 3000);
        // Pairing runs through the waiting screen, so up to 50 s is allowed for the success
        // screen.
        Jobs.next(waiting, AddDeviceSucceedActivity.class, 50000);
        // The camera received the SSID of the Wi-Fi the phone was put on.
        assertEquals("HomeNet", added.wifi);
        synchronized (Cloud.main()) {
            // The new camera's cloud record must be bound to the logged-in account under its DID.
            Map<String, Object> record = Cloud.main().device("00:11:22:33:77:77");
            assertEquals(PHONE, record.get("account"));
            assertEquals(added.did, record.get("did"));
        }
    }

    @Test
    public void c14_aSwitchWithALinkedCameraShowsItsPicture() {
        // The camera is registered but its page is never opened; the switch page is what must
        // reach it.
        camera();
        StandIns.device(PHONE, "00:11:22:33:66:66", 7, 1, "Hall");
        synchronized (Cloud.main()) {
            Map<String, Object> sw = Cloud.main().device("00:11:22:33:66:66");
            // The switch is marked active and linked to the camera's MAC through related_ipc; its
            // page's camera view must then draw that camera's frame.
            sw.put("active", 1);
            sw.put("related_ipc", MAC);
        }
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        // The service class is made bindable before the switch page opens, as openCamera does for
        // the camera page.
        Jobs.bindable(WansViewService.class);
        DeviceSwitchControlNewActivity page = Jobs.fromHome(main, "00:11:22:33:66:66", DeviceSwitchControlNewActivity.class);
        waitForPicture(page.findViewById(R.id.device_switch_control_ipcamera_player_view));
    }

    /** A rotation mid-playback goes on from where it was, not from the start. */
    @Test
    public void sdPlaybackKeepsItsPositionOverARotation() {
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        DeviceIPCameraControlActivity page = openCamera();
        // One recording of length 20 today, far longer than the roughly 1.5 s + 0.6 s the test
        // plays.
        cam.record(today, "/sd/" + today + "_080000.h264", 20);
        DeviceIPCameraVideoListActivity videos = videoList(page);
        ListView list = videos.findViewById(R.id.listview);
        videos.findViewById(R.id.rbtn_sd).performClick();
        Jobs.waitFor("today's recording", 3000, () -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        // started() returns the controller instead of the activity, so the page can be recreated
        // the way a rotation would.
        ActivityController<DeviceIPCameraShowSDVideoActivity> play = Jobs.started(videos, DeviceIPCameraShowSDVideoActivity.class, 3000);
        Jobs.waitFor("playback to pass 1.5 s", 5000, () -> progress(play) >= 1500);
        // recreate() destroys and rebuilds the activity; progress() reads the new instance through
        // the controller.
        play.recreate();
        long start = SystemClock.uptimeMillis();
        // After the recreation, 0.6 s more of uptime passes. Had playback restarted from 0, the
        // bar would read about 600, below the 1000 required; going on from about 1500 keeps it
        // above.
        Jobs.waitFor("playback to go on for 0.6 s", 3000, () -> SystemClock.uptimeMillis() - start >= 600);
        assertTrue(String.valueOf(progress(play)), progress(play) >= 1000);   // went on from second 1, not from 0
    }

    // ------------------------------------------------------------------ helpers

    /** The camera on the account (online, frequently used) and on the stand-in P2P network. */
    private void camera() {
        cam = StandInCamera.add(DID, MAC);
        synchronized (Cloud.main()) {
            // Binds MAC to the account as a device named "Porch", which the control page shows as
            // PORCH.
            Map<String, Object> d = Cloud.main().bind(PHONE, MAC, 8, 1, "Porch");
            d.put("online", 1);
            d.put("active", 1);
            d.put("did", DID);
            d.put("username", "admin");
            d.put("password", "123456");
        }
    }

    /** Logs in and taps the camera in the home list; its page connects to the camera. */
    private DeviceIPCameraControlActivity openCamera() {
        camera();
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        // The service is made bindable before the camera page opens; the returned instance is the
        // one whose connection status is polled below, for up to 3 s.
        WansViewService service = Jobs.bindable(WansViewService.class);
        DeviceIPCameraControlActivity page = Jobs.fromHome(main, MAC, DeviceIPCameraControlActivity.class);
        Jobs.waitFor("the camera to connect", 3000, service::getConnectedStatus);
        return page;
    }

    private DeviceIPCameraPlayerNewActivity openPlayer(DeviceIPCameraControlActivity page) {
        page.findViewById(R.id.device_ipcamera_control_player_btn).performClick();
        DeviceIPCameraPlayerNewActivity player = Jobs.next(page, DeviceIPCameraPlayerNewActivity.class, 3000);
        // The player counts as open only once its view draws a frame in the camera's colour.
        waitForPicture(player.findViewById(R.id.device_ipcamera_player_new_view));
        return player;
    }

    private DeviceIPCameraVideoListActivity videoList(DeviceIPCameraControlActivity page) {
        page.findViewById(R.id.device_ipcamera_control_video_album_btn).performClick();
        return Jobs.next(page, DeviceIPCameraVideoListActivity.class, 3000);
    }

    private File snapshot(DeviceIPCameraPlayerNewActivity player) {
        // A tap on the live view brings up the top popup that holds the snap, record and cruise
        // buttons.
        player.findViewById(R.id.device_ipcamera_player_new_view).performClick();
        popup().findViewById(R.id.ipc_top_popwindow_snap_btn).performClick();
        // Pictures land under the app's Pictures directory in yet/ipcamera/pic. The wait needs
        // exactly one file there, so the directory must hold no earlier picture.
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "yet/ipcamera/pic");
        Jobs.waitFor("the picture", 3000, () -> dir.list() != null && dir.list().length == 1);
        player.findViewById(R.id.device_ipcamera_player_new_view).performClick();
        return dir.listFiles()[0];
    }

    private File record(DeviceIPCameraPlayerNewActivity player) {
        player.findViewById(R.id.device_ipcamera_player_new_view).performClick();
        // The same popup button starts and stops recording, so the view is kept for the second
        // click.
        View button = popup().findViewById(R.id.ipc_top_popwindow_video_btn);
        button.performClick();
        long start = SystemClock.uptimeMillis();
        // At least one second of uptime passes between start and stop.
        Jobs.waitFor("a second of recording", 3000, () -> SystemClock.uptimeMillis() - start >= 1000);
        button.performClick();
        // The player is finished before the directory is read. The clip is taken as the first file
        // in the Movies directory's yet/ipcamera/video, so only one clip may be recorded per test.
        player.finish();
        File dir = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "yet/ipcamera/video");
        return dir.listFiles()[0];
    }

    private View popup() {
        // The content view of the most recently shown popup window, whichever screen showed it.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Waits until the view draws the camera's picture. */
    private void waitForPicture(View view) {
        Bitmap[] drawn = new Bitmap[1];
        // Only the drawBitmap overload with source and destination rects is overridden; bitmaps
        // drawn through other overloads are not caught.
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                drawn[0] = bitmap;
            }
        };
        // Each poll redraws the view, for up to 5 s. The frame counts only if its pixel at (1, 1)
        // equals the camera's colour exactly.
        Jobs.waitFor("the camera's picture", 5000, () -> {
            view.draw(canvas);
            return drawn[0] != null && drawn[0].getPixel(1, 1) == cam.color;
        });
    }

    private static void assertColor(int expected, int actual) {
        // Shifts 0, 8 and 16 check blue, green and red; alpha is not compared. Expected 0xFF3366CC
        // and actual 0xFF3468C9 differ by 1, 2 and 3, all below 8, so they pass; a difference of 8
        // fails.
        for (int shift = 0; shift < 24; shift += 8) {   // JPEG keeps the colour within a few steps
            assertTrue(Integer.toHexString(actual), Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 8);
        }
    }

    private static int progress(ActivityController<DeviceIPCameraShowSDVideoActivity> play) {
        // Reads the seek bar from whichever activity the controller holds now, so it follows the
        // instance made by recreate().
        return ((SeekBar) play.get().findViewById(R.id.seekbar)).getProgress();
    }

    /** Taps a day of the shown month; the calendar has 7 columns from Sunday and 6 rows. */
    private static void tapDay(ViewPager pager, int day) {
        View card = null;
        // The page now shown is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) card = pager.getChildAt(i);
        }
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index counted from the top-left Sunday cell: the weekday offset of the 1st (0 for
        // Sunday) plus day - 1. A month starting on Wednesday (DAY_OF_WEEK 4) and day 10 give 3 +
        // 9 = 12.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        // Cell 12 is column 12 % 7 = 5 and row 12 / 7 = 1, tapped at its centre: x = 5.5 × width /
        // 7 and y = 1.5 × height / 6.
        tap(card, (cell % 7 + 0.5f) * card.getWidth() / 7, (cell / 7 + 0.5f) * card.getHeight() / 6);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart in event time, are sent straight through
        // dispatchTouchEvent, so handlers that read raw touch events see a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The bottom menu takes only real taps; taps its first row (the first camera model). */
    private static void touchFirstMenuItem(Activity activity) {
        ListView[] menu = new ListView[1];
        // The menu is the first ListView found in the window's view tree; the wait also needs it
        // to have laid out at least one row.
        Jobs.waitFor("the camera model menu", 3000, () -> (menu[0] = menu(activity.getWindow().getDecorView())) != null
                && menu[0].getChildCount() > 0);
        View row = menu[0].getChildAt(0);
        // Coordinates are relative to the list: the centre of its first row.
        tap(menu[0], row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    private static ListView menu(View view) {
        // Searches depth-first in child order; returns the first ListView met, or null if the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = menu(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The scan screen's surface comes up and its camera sees a QR code holding text. */
    private static void showQr(CaptureActivity scan, String text) {
        SurfaceView preview = scan.findViewById(R.id.capture_preview);
        // surfaceCreated is fired by hand on each callback of the fake surface holder, before the
        // screen's camera field is read.
        for (SurfaceHolder.Callback callback : ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(scan, "camera");
        // The preview size set on the screen's camera fixes the frame layout.
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix qr;
        try {
            // A square code whose side is the preview height.
            qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // An NV21 frame is a full luminance plane of width × height bytes followed by a half-size
        // interleaved chroma plane, hence × 3 / 2; for 640 × 480 that is 460800 bytes. Only the
        // luminance plane is filled, and the chroma bytes stay 0.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Dark modules become luminance 0 and light ones 255; columns at x ≥ the code's
                // width stay white.
                nv21[y * size.width + x] = (byte) (x < qr.getWidth() && qr.get(x, y) ? 0 : 255);
            }
        }
        // The frame is handed to the screen's preview callback as if the camera had captured it.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    private void phoneOnWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo is set both as the Wi-Fi type's info and as the active
        // network, so code that asks either way sees Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }
}
