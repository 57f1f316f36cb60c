/*
 * Drives the app's Neye camera screens through Robolectric and checks each user action against
 * what a SimCamera and the cloud record. Every test builds its camera and cloud record first, then
 * logs in and reaches the camera or curtain page from the home list. From there it steps through
 * screens with Jobs.next and waits with Jobs.waitFor until the camera's fields or the view show
 * the result. The private helpers do the shared navigation, tapping and picture checks, and air
 * links the phone's audio to a camera for sound pairing.
 */
package com.cydeno.safemate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.UI.AddDeviceMethodActivity;
import com.cydeno.safemate.UI.AddDeviceSucceedActivity;
import com.cydeno.safemate.UI.DeviceBasicSettingActivity;
import com.cydeno.safemate.UI.DeviceCurtainControlActivity;
import com.cydeno.safemate.UI.DeviceIPCameraControlNeyeActivity;
import com.cydeno.safemate.UI.DeviceIPCameraPlayerNewNeyeActivity;
import com.cydeno.safemate.UI.DeviceIPCameraShowSDVideoNeye2Activity;
import com.cydeno.safemate.UI.DeviceIPCameraVideoListNeyeActivity;
import com.cydeno.safemate.UI.MainActivity;
import com.cydeno.smarteye_neye.ui.DeviceIPCameraVoiceConfigNeyeOneActivity;
import com.cydeno.smarteye_neye.ui.DeviceIPCameraVoiceConfigNeyeThreeActivity;
import com.cydeno.smarteye_neye.ui.DeviceIPCameraVoiceConfigNeyeTwoActivity;
import com.cydeno.smarteye_neye.ui.DeviceIpcameraNeyeAlarmSettingActivity;
import com.cydeno.smarteye_neye.ui.DeviceIpcameraNeyeHumanTrackingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Map;
import java.util.TimeZone;

import glnk.sim.SimCamera;
import stubs.StandIns;
import stubs.cloud.Cloud;

/**
 * Jobs C3, C8-C11, C13 and the Neye side of C14: Neye cameras (type 8, project 2), from the home
 * list after a login, against the stand-ins. The sound-pairing screen loads the vendor's native
 * library, which the JVM doesn't have; instrumenting its package (robolectric.properties, so all
 * test classes share one sandbox and one set of stand-ins) lets Robolectric skip the load.
 */
@RunWith(RobolectricTestRunner.class)
public class NeyeCameraJobsTest {
    /**
     * Every test logs in with this account, and its cloud records are bound to this phone number.
     */
    private static final String PHONE = "13900000010", PASSWORD = "password10";
    private Application app;

    @Before
    public void setUp() {
        // This is the sandbox's application, used below for its strings and its shadow
        // (permissions, popups).
        app = RuntimeEnvironment.getApplication();
        // StandIns.start runs before the account is registered, so the account is added to the
        // environment just started.
        StandIns.start();
        StandIns.account(PHONE, PASSWORD);
    }

    @After
    public void down() {
        // Runs after every test, passing or failing, so no window from one test is still open when
        // the next one starts.
        Jobs.closeWindows();
    }

    @Test
    public void c3_liveViewConnectsAndPtzMoves() {
        // The GID becomes both the cloud record's MAC through mac and the key SimCamera.of looks
        // the camera up by.
        SimCamera cam = camera("30000003");
        DeviceIPCameraPlayerNewNeyeActivity player = player(openCamera(cam));
        // A click on the video window is what brings up the control popup read by popup().
        player.findViewById(R.id.rl_video_window).performClick();
        View up = popup().findViewById(R.id.ipc_top_popwindow_top_btn);
        // The button is driven with separate down and up touches, not a click, because the camera
        // moves while it is held and stops on release.
        Jobs.touch(up, MotionEvent.ACTION_DOWN);
        Jobs.waitFor("the camera to turn up", 3000, () -> cam.ptz == 9);
        Jobs.touch(up, MotionEvent.ACTION_UP);
        Jobs.waitFor("the camera to stop", 3000, () -> cam.ptz == 0);
        // The tilt is checked only after the stop, so it reflects the whole press.
        assertEquals(4, cam.tilt);
    }

    @Test
    public void c8_sdCardListShowsRecordingsAndOnePlays() {
        SimCamera cam = camera("30000008");
        DeviceIPCameraControlNeyeActivity page = openCamera(cam);
        // playSecondRecording returns only after the SD list has as many rows as the camera has
        // recordings.
        DeviceIPCameraShowSDVideoNeye2Activity play = playSecondRecording(page, cam);
        TextView time = play.findViewById(R.id.time_tv);
        // The second recording's first field is formatted as zero-padded HH:mm:ss. Plain string
        // comparison then orders times correctly, e.g. "10:00:05" > "10:00:03".
        String start = new SimpleDateFormat("HH:mm:ss").format(cam.recordings.get(1)[0]);
        // The test passes only once the shown time is past the recording's start, which means
        // playback has moved forward and not just opened.
        Jobs.waitFor("the recording to play", 5000, () -> time.getText().toString().trim().compareTo(start) > 0);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.device_ipcamera_neye_play_SD_success)));
    }

    @Test
    public void c9_motionAlarmSetAndReadBack() {
        SimCamera cam = camera("30000009");
        DeviceBasicSettingActivity settings = settings(openCamera(cam));
        DeviceIpcameraNeyeAlarmSettingActivity alarm = alarm(settings);
        ((CheckBox) alarm.findViewById(R.id.checkbox_human)).performClick();
        ((SeekBar) alarm.findViewById(R.id.seekbar_filter)).setProgress(80);
        // The values changed above are sent only when save is clicked, and the toast below is the
        // sign that it finished.
        alarm.findViewById(R.id.device_basic_setting_save_btn_).performClick();
        Jobs.waitFor("the save", 3000, () -> ShadowToast.showedToast(app.getString(R.string.device_ipcamera_control_dialog_save_settings_success)));
        assertEquals(1, cam.alarm.optInt("FigureFilterEnable"));
        // The screen is closed and opened again from the same settings page, so the values checked
        // next are reloaded from the camera, not kept from the first screen.
        alarm.finish();
        DeviceIpcameraNeyeAlarmSettingActivity again = alarm(settings);
        assertEquals(80, ((SeekBar) again.findViewById(R.id.seekbar_filter)).getProgress());
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox_human)).isChecked());
    }

    @Test
    public void c10_humanTrackingAndCruiseToggled() {
        SimCamera cam = camera("30000010");
        DeviceBasicSettingActivity settings = settings(openCamera(cam));
        settings.findViewById(R.id.device_basic_cruise_function_default_layout).performClick();
        DeviceIpcameraNeyeHumanTrackingActivity tracking = Jobs.next(settings, DeviceIpcameraNeyeHumanTrackingActivity.class, 3000);
        View cruiseRow = tracking.findViewById(R.id.rl_auto_curise);
        // The cruise row becomes visible only after the camera's switch states arrive. Tapping
        // before that could act on switches not yet loaded.
        Jobs.waitFor("the camera's switches", 3000, () -> cruiseRow.getVisibility() == View.VISIBLE);
        tap(tracking.findViewById(R.id.switch_human_tracking));
        Jobs.waitFor("human tracking on", 3000, () -> cam.humanTrace == 1);
        tap(tracking.findViewById(R.id.switch_auto_curise));
        Jobs.waitFor("cruise on", 3000, () -> cam.autoScan == 1);
    }

    @Test
    public void c11_cameraClockSynced() {
        SimCamera cam = camera("30000011");
        DeviceBasicSettingActivity settings = settings(openCamera(cam));
        settings.findViewById(R.id.device_basic_time_synchonization_default_layout).performClick();
        // Time sync asks for confirmation in a dialog, and only the OK button starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        Jobs.waitFor("the sync", 5000, () -> ShadowToast.showedToast(app.getString(R.string.device_ipcamera_time_synchronization_success)));
        // The camera's clock must lie within 3 s of the test's clock. The zone is the raw offset
        // in seconds, e.g. UTC+8 gives 28,800,000 ms / 1000 = 28800.
        assertTrue(Math.abs(cam.time() - System.currentTimeMillis()) < 3000);
        assertEquals(TimeZone.getDefault().getRawOffset() / 1000, cam.zone);
    }

    /** A camera with a password of its own (the cloud's record, which the app keeps) plays live and from its SD card. */
    @Test
    public void cameraWithItsOwnPasswordPlays() {
        // The camera's own password is set both on the cloud record and on the SimCamera, so the
        // app only connects if it uses the record's password.
        SimCamera cam = camera("30000022", "garden22");
        DeviceIPCameraControlNeyeActivity page = openCamera(cam);
        // The player is opened only for the picture check inside player(). The SD search then
        // starts again from the same camera page.
        player(page);
        playSecondRecording(page, cam);
        Jobs.waitFor("the recording to play", 5000, () -> ShadowToast.showedToast(app.getString(R.string.device_ipcamera_neye_play_SD_success)));
    }

    /** The alarm, human tracking and clock of a camera with a password of its own are set. */
    @Test
    public void cameraWithItsOwnPasswordIsSet() {
        SimCamera cam = camera("30000023", "garden23");
        DeviceBasicSettingActivity settings = settings(openCamera(cam));
        // alarm returns only after the screen shows the camera's alarm values, so loading them
        // with the own password is what is checked here.
        alarm(settings);
        settings.findViewById(R.id.device_basic_cruise_function_default_layout).performClick();
        tap(Jobs.next(settings, DeviceIpcameraNeyeHumanTrackingActivity.class, 3000).findViewById(R.id.switch_human_tracking));
        Jobs.waitFor("human tracking on", 3000, () -> cam.humanTrace == 1);
        settings.findViewById(R.id.device_basic_time_synchonization_default_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        Jobs.waitFor("the sync", 5000, () -> ShadowToast.showedToast(app.getString(R.string.device_ipcamera_time_synchronization_success)));
    }

    @Test
    public void c13_cameraAddedBySoundPairing() {
        // This camera is made with SimCamera.of alone, with no cloud record, because the pairing
        // flow itself must create that record.
        SimCamera cam = SimCamera.of("30000013");
        cam.pairing = true;
        // air must be linked before the pairing screens play any sound, or the camera would hear
        // nothing.
        air(cam);
        AddDeviceJobsTest.phone();
        // The microphone permission is granted up front so the pairing screen can record the
        // camera's answer without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        main.findViewById(R.id.main_home_add_device_btn).performClick();
        AddDeviceMethodActivity method = Jobs.next(main, AddDeviceMethodActivity.class, 3000);
        method.findViewById(R.id.add_device_method_ipc_one_key_configure_layout).performClick();
        // Index 2 picks the third row of the model menu, which leads to the Neye sound-pairing
        // screens.
        tapMenuItem(method, 2);
        DeviceIPCameraVoiceConfigNeyeOneActivity one = Jobs.next(method, DeviceIPCameraVoiceConfigNeyeOneActivity.class, 3000);
        one.findViewById(R.id.ipcamera_voice_config_neye_one_confirm_btn).performClick();
        DeviceIPCameraVoiceConfigNeyeTwoActivity two = Jobs.next(one, DeviceIPCameraVoiceConfigNeyeTwoActivity.class, 3000);
        ((EditText) two.findViewById(R.id.voice_config_neye_two_wifi_password)).setText("secret99");
        two.findViewById(R.id.voice_config_neye_two_confirm_btn).performClick();
        DeviceIPCameraVoiceConfigNeyeThreeActivity three = Jobs.next(two, DeviceIPCameraVoiceConfigNeyeThreeActivity.class, 3000);
        // The camera gets a LAN address only after it has decoded the Wi-Fi details from the
        // phone's sound.
        Jobs.waitFor("the camera to join the Wi-Fi", 5000, () -> cam.lanIp != null);
        assertEquals(AddDeviceJobsTest.SSID, cam.ssid);
        assertEquals("secret99", cam.wifiPassword);
        Jobs.waitFor("the phone to beep at the camera's answer", 10000, () -> !ShadowToneGenerator.getPlayedTones().isEmpty());
        // Advances the paused main looper by 62 s, so the app's scheduled join wait and LAN search
        // run their course without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));   // 10 s to join, 50 s of LAN search
        Jobs.next(three, AddDeviceSucceedActivity.class, 10000);
        // The record is read while holding the cloud's monitor, as every edit in this class is
        // made.
        synchronized (Cloud.main()) {
            Map<String, Object> record = Cloud.main().device(mac(cam.gid));
            assertEquals(PHONE, record.get("account"));
            assertEquals(cam.gid, String.valueOf(record.get("did")));
        }
    }

    @Test
    public void c14_curtainWithLinkedNeyeCameraShowsItsPicture() {
        SimCamera cam = camera("30000014");
        synchronized (Cloud.main()) {
            // The curtain gets its own MAC, and related_ipc points it at the camera's MAC in the
            // form mac gives.
            Map<String, Object> curtain = Cloud.main().bind(PHONE, "00:11:22:33:14:14", 4, 1, "Living");
            curtain.put("online", 1);
            curtain.put("active", 1);
            curtain.put("related_ipc", mac(cam.gid));
        }
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        // Called before the curtain page opens, in the same order openCamera uses for the camera
        // page.
        Jobs.bindable(WansViewNeyeService.class);
        DeviceCurtainControlActivity page = Jobs.fromHome(main, "00:11:22:33:14:14", DeviceCurtainControlActivity.class);
        waitForPicture(page.findViewById(R.id.rl_video_window), cam);
    }

    /** With the camera offline the settings screens give up after their timeouts and say so. */
    @Test
    public void settingsGiveUpWhenTheCameraIsOffline() {
        SimCamera cam = camera("30000020");
        DeviceBasicSettingActivity settings = settings(openCamera(cam));
        // The camera goes offline only after the settings page has loaded, so only the screens
        // opened after this point should time out.
        cam.online = false;
        settings.findViewById(R.id.device_basic_alarm_setting_default_layout).performClick();
        Jobs.next(settings, DeviceIpcameraNeyeAlarmSettingActivity.class, 3000);
        // Advances the main looper 6 s so the alarm screen's load timeout fires and shows its
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.device_basic_setting_load_timeout)));
        settings.findViewById(R.id.device_basic_time_synchonization_default_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        // The sync needs a longer advance, 21 s, before its failure toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.device_ipcamera_time_synchronization_failed)));
    }

    /** HD and image rotation in live view reach the camera: its picture grows, its image turns. */
    @Test
    public void hdAndRotationReachTheCamera() {
        SimCamera cam = camera("30000021");
        DeviceIPCameraPlayerNewNeyeActivity player = player(openCamera(cam));
        player.findViewById(R.id.rl_video_window).performClick();
        // The HD button is clicked, while the rotation button below is touched down, matching how
        // each one reacts.
        popup().findViewById(R.id.ipc_top_popwindow_hd_btn).performClick();
        Jobs.waitFor("high definition", 3000, () -> cam.videoMode == 7);
        Jobs.touch(popup().findViewById(R.id.ipc_top_popwindow_rotation_horizontal_btn), MotionEvent.ACTION_DOWN);
        Jobs.waitFor("the turned image", 3000, () -> cam.image.optBoolean("HorizontalRotation"));
        // The progress dialog must be closed before the picture size is read, so the check sees
        // the picture after the change.
        Jobs.waitFor("the progress dialog to close", 3000, () -> !ShadowDialog.getLatestDialog().isShowing());
        Jobs.waitFor("the larger picture", 3000, () -> shownPicture(player.findViewById(R.id.rl_video_window)).getWidth() == 1280);
    }

    // ------------------------------------------------------------------ helpers

    /** A Neye camera with this GID (hex digits, the app makes its MAC of them) on the account, online and frequently used. */
    private SimCamera camera(String gid) {
        synchronized (Cloud.main()) {
            // Binds the record to PHONE under the MAC from mac(gid), with type 8 and project 2, so
            // the app treats it as a Neye camera. The record is online and active so the home list
            // offers it, and it holds the default admin login.
            Map<String, Object> d = Cloud.main().bind(PHONE, mac(gid), 8, 2, "Garden");
            d.put("online", 1);
            d.put("active", 1);
            d.put("did", gid);
            d.put("username", "admin");
            d.put("password", "123456");
        }
        // The cloud record is complete before the camera object is returned.
        return SimCamera.of(gid);
    }

    /** Searches the camera's SD card from its page and opens the second recording. */
    private static DeviceIPCameraShowSDVideoNeye2Activity playSecondRecording(DeviceIPCameraControlNeyeActivity page, SimCamera cam) {
        page.findViewById(R.id.device_ipcamera_control_video_album_btn).performClick();
        DeviceIPCameraVideoListNeyeActivity videos = Jobs.next(page, DeviceIPCameraVideoListNeyeActivity.class, 3000);
        ListView list = videos.findViewById(R.id.listview);
        // The SD source must be selected before the search, or the list would not come from the
        // camera's card.
        videos.findViewById(R.id.rbtn_sd).performClick();
        videos.findViewById(R.id.btn_search).performClick();
        Jobs.waitFor("the camera's recordings", 5000, () -> list.getAdapter().getCount() == cam.recordings.size());
        // Position 1 is the list's second row, matching recordings.get(1) in the callers.
        list.performItemClick(null, 1, 1);
        return Jobs.next(videos, DeviceIPCameraShowSDVideoNeye2Activity.class, 3000);
    }

    /** As camera(gid), with a password of the camera's own, which the cloud holds too. */
    private SimCamera camera(String gid, String password) {
        SimCamera cam = camera(gid);
        synchronized (Cloud.main()) {
            // The cloud holds the camera's own password in place of the default one set by
            // camera(gid).
            Cloud.main().device(mac(gid)).put("password", password);
        }
        // The simulated camera is given the same password, so the app's login with the cloud value
        // matches it.
        cam.password = password;
        return cam;
    }

    /** The MAC the app gives a Neye camera: "0000" and its GID, as hex. */
    private static String mac(String gid) {
        // Puts a colon after every pair of characters except the last pair. For "30000003" this
        // turns "000030000003" into "00:00:30:00:00:03".
        return ("0000" + gid).replaceAll("(..)(?!$)", "$1:");
    }

    private DeviceIPCameraControlNeyeActivity openCamera(SimCamera cam) {
        MainActivity main = Jobs.logIn(PHONE, PASSWORD);
        Jobs.bindable(WansViewNeyeService.class);
        // Logs in fresh each time it is called, then opens the camera's row by its MAC from the
        // home list.
        return Jobs.fromHome(main, mac(cam.gid), DeviceIPCameraControlNeyeActivity.class);
    }

    private DeviceIPCameraPlayerNewNeyeActivity player(DeviceIPCameraControlNeyeActivity page) {
        page.findViewById(R.id.device_ipcamera_control_player_btn).performClick();
        DeviceIPCameraPlayerNewNeyeActivity player = Jobs.next(page, DeviceIPCameraPlayerNewNeyeActivity.class, 3000);
        // The camera is found from the DID the player was started with, so the picture is checked
        // against the camera the app actually opened.
        waitForPicture(player.findViewById(R.id.rl_video_window), SimCamera.of(player.getIntent().getStringExtra("ipcamera_player_did")));
        return player;
    }

    /** The camera page's edit popup, then basic settings (the camera rows show for a Neye camera). */
    private DeviceBasicSettingActivity settings(DeviceIPCameraControlNeyeActivity page) {
        page.findViewById(R.id.device_ipcamera_control_edit_button_layout).performClick();
        // The basic-settings entry sits in a popup, which only exists after the edit button has
        // been clicked.
        popup().findViewById(R.id.device_edit_pop_basic_setting).performClick();
        return Jobs.next(page, DeviceBasicSettingActivity.class, 3000);
    }

    private static DeviceIpcameraNeyeAlarmSettingActivity alarm(DeviceBasicSettingActivity settings) {
        settings.findViewById(R.id.device_basic_alarm_setting_default_layout).performClick();
        DeviceIpcameraNeyeAlarmSettingActivity alarm = Jobs.next(settings, DeviceIpcameraNeyeAlarmSettingActivity.class, 3000);
        TextView human = alarm.findViewById(R.id.tv_human_time);
        // The human-detection time ends in "s" only once the camera's values have filled the
        // screen. Returning earlier would let callers read or overwrite defaults.
        Jobs.waitFor("the camera's alarm settings", 3000, () -> human.getText().toString().endsWith("s"));
        return alarm;
    }

    private View popup() {
        // Returns the content of the popup shown most recently, so it must be called after the
        // click that opens the wanted popup.
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** The picture the AView in the window draws, or null. */
    private static Bitmap shownPicture(ViewGroup window) {
        Bitmap[] drawn = new Bitmap[1];
        // The canvas records only bitmaps passed to drawBitmap with a Matrix. A later call
        // replaces an earlier one, so the last bitmap drawn is the one kept.
        Canvas canvas = new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
                drawn[0] = bitmap;
            }
        };
        // Only the first child is drawn. With no children, or with nothing drawn through that
        // overload, the result stays null.
        if (window.getChildCount() > 0) window.getChildAt(0).draw(canvas);
        return drawn[0];
    }

    private static void waitForPicture(ViewGroup window, SimCamera cam) {
        Jobs.waitFor("the camera's picture", 5000, () -> {
            Bitmap shown = shownPicture(window);
            // A null picture counts as not there yet. Pixel (1,1) must match the camera's colour,
            // so a picture from another source does not pass.
            return shown != null && shown.getPixel(1, 1) == cam.color;
        });
    }

    /** A user's tap: the switches act only on pressed buttons. */
    private static void tap(View view) {
        // The view is pressed before the click and released after it, so the switch sees a pressed
        // button and is not left pressed for later taps.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** The bottom menu takes only real taps. */
    private static void tapMenuItem(Activity activity, int index) {
        ListView[] menu = new ListView[1];
        // The menu is searched depth-first through the whole window, and the wait lasts until the
        // wanted row is laid out. The one-element array lets the lambda store what it found.
        Jobs.waitFor("the camera model menu", 3000, () -> (menu[0] = find(activity.getWindow().getDecorView(), ListView.class)) != null
                && menu[0].getChildCount() > index);
        View row = menu[0].getChildAt(index);
        long now = SystemClock.uptimeMillis();
        // The point is the middle of the row in the list's coordinates: half the row's width, and
        // its top plus half its height.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        menu[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, so the list treats the pair
        // as one tap on that row.
        menu[0].dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Checks the view itself before its children, so the result is the first match in
        // pre-order, or null if there is none.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The air between the phone and the camera: what the phone plays the camera hears, what the camera says the phone's microphone picks up, in real time. */
    private static void air(SimCamera cam) {
        // Every buffer the app plays through an AudioTrack is passed to the camera as sound it
        // hears.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> cam.hear(data));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    // Sleeps for as long as size samples last at 44,100 per second, e.g. 4410
                    // samples take 100 ms, so the microphone delivers sound in real time.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 samples and leaves the buffer unfilled.
                    return 0;
                }
                // The camera fills the buffer with its answer, and its return value becomes the
                // sample count the app reads.
                return cam.speak(buffer, offset, size);
            }
        });
    }
}
