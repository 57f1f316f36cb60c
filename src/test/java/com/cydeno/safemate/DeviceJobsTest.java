package com.cydeno.safemate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TimePicker;
import android.widget.Spinner;
import android.widget.ListView;
import android.widget.TextView;

import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UI.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.Device;

/** Jobs D1-D9 and D16-D18: the device list and the control screens of switches, plugs, lights, heaters and sensors. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    static final String PHONE = "13700000001";

    @Before
    public void up() {
        Jobs.homeOfItsOwn(PHONE);
    }

    @After
    public void down() {
        Jobs.offLan();
        Jobs.closeWindows();
    }

    @Test
    public void d1_theListShowsDevicesByTypeAndOpensTheirScreens() {
        // The three type 7 switches use projects 1, 11 and 9, and the taps below show project 11
        // opening the 402YJ screen and project 1 the new switch screen. The type 6 plug is not a
        // switch, which is why the list expects 3 rows out of the 4 devices.
        Device hall = StandIns.device(PHONE, "d1:00:00:00:00:01", 7, 1, "hall");
        Device stairs = StandIns.device(PHONE, "d1:00:00:00:00:02", 7, 11, "stairs");
        Device gone = StandIns.device(PHONE, "d1:00:00:00:00:03", 7, 9, "garden");
        gone.onLan = false;
        // Setting online to 0 on the cloud binding makes the cloud report the garden switch
        // offline, on top of its being off the LAN.
        Cloud.main().bind(PHONE, gone.mac, 7, 9, null).put("online", 0);
        StandIns.device(PHONE, "d1:00:00:00:00:04", 6, 2, "desk");
        DeviceListActivity list = Jobs.deviceList(PHONE, R.string.add_device_type_switch, hall.mac, stairs.mac);
        ListView rows = list.findViewById(R.id.device_list_view);
        assertEquals(3, rows.getAdapter().getCount());
        // Each tap is followed by Jobs.next, which proves which control screen that switch's
        // project opens.
        Jobs.tap(rows, stairs.mac);
        Jobs.next(list, DeviceSwitchControl402YJActivity.class, 5000);
        Jobs.tap(rows, hall.mac);
        Jobs.next(list, DeviceSwitchControlNewActivity.class, 5000);
        // an offline device tells when it was last seen instead of opening
        Jobs.tap(rows, gone.mac);
        // No activity is started for the offline row; the dialog it shows instead names the device
        // by its MAC.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString().contains(gone.mac));
    }

    @Test
    public void d1_stateStaysCurrentOnTheLanAndThroughTheCloud() {
        Device hall = StandIns.device(PHONE, "d1:10:00:00:00:01", 5, 1, "hall");
        Device porch = StandIns.device(PHONE, "d1:10:00:00:00:02", 5, 1, "porch");
        porch.onLan = false;     // reached through the cloud only
        DeviceListActivity list = Jobs.deviceList(PHONE, R.string.add_device_type_light, hall.mac);
        ListView rows = list.findViewById(R.id.device_list_view);
        // The porch light, which is off the LAN, still has a row whose online field is 2.
        assertEquals(2, ((Map<?, ?>) rows.getAdapter().getItem(Jobs.row(rows, porch.mac))).get("online"));
        Jobs.tap(rows, hall.mac);
        DeviceLightControlActivity light = Jobs.next(list, DeviceLightControlActivity.class, 5000);
        // switched on at the wall: its report reaches the screen
        hall.status = 1;
        // report() sends an unsolicited report carrying the new status, so the open light screen
        // must redraw without any tap.
        hall.report();
        Jobs.waitFor("hall reported on", 5000, () -> Jobs.image(light, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_on);
        Jobs.tap(rows, porch.mac);
        DeviceLightControlActivity far = Jobs.next(list, DeviceLightControlActivity.class, 5000);
        far.findViewById(R.id.iv_smartlight_switch).performClick();
        Jobs.waitFor("porch on through the cloud", 10000, () -> Jobs.image(far, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_on);
        assertEquals(1, porch.status);
        // the relay closes the app's connection, plainly and then by a reset: the app connects again and the answers still come
        relayDropsTheApp(false);
        far.findViewById(R.id.iv_smartlight_switch).performClick();
        Jobs.waitFor("porch off after the relay closed", 10000, () -> Jobs.image(far, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_off);
        relayDropsTheApp(true);
        far.findViewById(R.id.iv_smartlight_switch).performClick();
        Jobs.waitFor("porch on after the relay reset", 10000, () -> Jobs.image(far, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_on);
    }

    @Test
    public void d1_theRelayConnectionIsKeptOnceAndItsAnswersArriveWholeAndInTurn() throws InterruptedException {
        Jobs.home(PHONE);
        String token = new SystemManager(RuntimeEnvironment.getApplication()).getSharedDeviceToken();
        // Takes characters 2 to 13 of the shared device token and puts a colon after every pair
        // except the last, because the (?!$) lookahead skips the final pair. For example, a token
        // "xxa1b2c3d4e5f6…" gives "tcp register a1:b2:c3:d4:e5:f6".
        String mine = "tcp register " + token.substring(2, 14).replaceAll("(..)(?!$)", "$1:");
        // The main screen opens its own relay connection on start. The count of this line is taken
        // as the baseline only after that line appears.
        Jobs.waitFor("the main screen's connection", 10000, () -> StandIns.log().contains(mine));
        TCPBindService tcp = Jobs.bindable(TCPBindService.class);
        long registered = logged(mine);
        // three sends before there is a connection: each starts a connect, and one connection stays
        tcp.heartBeatToTCPServer();
        tcp.heartBeatToTCPServer();
        tcp.heartBeatToTCPServer();
        Jobs.waitFor("a connection", 10000, () -> logged(mine) > registered);
        Thread.sleep(1000);
        assertEquals(registered + 1, logged(mine));
        List<Byte> answers = new ArrayList<>();
        // Records only the command byte of each parsed answer, in arrival order; timeouts are
        // ignored.
        tcp.setTCPServiceListener(new TCPServiceListener() {
            @Override
            public void TCPReceiveData(TCPPackageParse answer) {
                answers.add(answer.getCommand());
            }

            @Override
            public void TCPReceiveTimeout() {
            }
        });
        tcp.startTCPClient();
        // Command 2 answers a register, as the later 10, 2, 10 order shows. Waiting for it ensures
        // the client connection is up before the held sequence starts.
        Jobs.waitFor("the register answer", 10000, () -> answers.contains((byte) 2));
        // three answers come as one stream cut inside the second, all read before the main thread takes the first
        long held = logged("tcp answer held");
        // While held, the relay logs one "tcp answer held" line per answer it keeps back. The wait
        // counts three new lines past the baseline read just before.
        Cloud.holdTcp(true);
        tcp.heartBeatToTCPServer();
        tcp.registerToTCPServer();
        tcp.heartBeatToTCPServer();
        Jobs.waitFor("three answers held", 10000, () -> logged("tcp answer held") >= held + 3);
        // Cleared only now, so the register answer from startTCPClient is not counted among the
        // three.
        answers.clear();
        Cloud.holdTcp(false);
        Thread.sleep(1000);
        Jobs.waitFor("three answers", 5000, () -> answers.size() >= 3);
        // The expected order mirrors the sends (heartbeat, register, heartbeat), with no answer
        // split or merged by the cut in the stream.
        assertEquals(List.of((byte) 10, (byte) 2, (byte) 10), answers);
    }

    /** The cloud relay closes its connections (by a reset if asked); waits until the app has registered again, and a moment more. */
    static void relayDropsTheApp(boolean reset) {
        // Both the register count and the time are taken before the drop. The wait therefore needs
        // a new register line and more than 1000 ms since the drop. For example, with 4 registers
        // logged, it ends once a fifth appears and a second has passed.
        long registers = registers(), at = System.currentTimeMillis();
        Cloud.dropTcp(reset);
        Jobs.waitFor("the app registered again", 10000, () -> registers() > registers && System.currentTimeMillis() - at > 1000);
    }

    static long registers() {
        // Counts every log line containing "tcp register" for any MAC, unlike logged(), which
        // needs an exact match.
        return StandIns.log().stream().filter(l -> l.contains("tcp register")).count();
    }

    /** How often the stand-ins logged this line. */
    static long logged(String line) {
        // Exact match only, so lines that merely contain the text are not counted.
        return StandIns.log().stream().filter(line::equals).count();
    }

    @Test
    public void d2_aGangSwitchedOnAndOffIsReportedAndRedrawn() throws IOException {
        Device d = StandIns.device(PHONE, "d2:00:00:00:00:01", 7, 7, "hall");
        // Set before the screen opens, so the screen reads this mode at start. Value 2 in register
        // 0x308 is also what d5 gets from the toggle radio.
        Jobs.onDevice(d, 0x308, 2);     // toggle mode
        DeviceSwitchControlNewActivity sw = Jobs.open(PHONE, R.string.add_device_type_switch, d, DeviceSwitchControlNewActivity.class);
        View gang1 = sw.findViewById(R.id.device_switch_control_first_switch_status);
        assertEquals(R.drawable.device_smartswitch_status_off, Jobs.drawable(gang1));
        Jobs.tap(sw.findViewById(R.id.device_switch_control_first_switch_button));
        Jobs.waitFor("gang 1 on", 5000, () -> Jobs.drawable(gang1) == R.drawable.device_smartswitch_status_on);
        // Only the first of the four gangs is on.
        assertArrayEquals(new int[]{1, 0, 0, 0}, d.gang);
        Jobs.tap(sw.findViewById(R.id.device_switch_control_first_switch_button));
        Jobs.waitFor("gang 1 off", 5000, () -> Jobs.drawable(gang1) == R.drawable.device_smartswitch_status_off);
        assertEquals(0, d.gang[0]);
    }

    @Test
    public void d5_switchModeSetAndARemoteTaughtToAGang() throws IOException {
        Device d = StandIns.device(PHONE, "d5:00:00:00:00:01", 7, 7, "hall");
        DeviceSwitchControlNewActivity sw = Jobs.open(PHONE, R.string.add_device_type_switch, d, DeviceSwitchControlNewActivity.class);
        Jobs.popup(sw, R.id.device_switch_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceSwitchAdvancedActivity adv = Jobs.next(sw, DeviceSwitchAdvancedActivity.class, 5000);
        RadioButton toggle = adv.findViewById(R.id.device_switch_advanced_toggle_mode_radio);
        // set on the device's own keys (set_method 0): the app may not change the mode
        assertFalse(toggle.isEnabled());
        Jobs.onDevice(d, 0x309, 1);
        // The toggle radio becomes enabled once the device reports register 0x309 as 1.
        Jobs.waitFor("mode settable", 5000, toggle::isEnabled);
        toggle.performClick();
        Jobs.waitFor("toggle mode on the device", 5000, () -> d.get(0x308) == 2);
        adv.findViewById(R.id.device_switch_advanced_remote_control_learning_channel1_btn).performClick();
        Jobs.waitFor("gang 1 learning", 5000, () -> d.lastCommand == 0x210);
        assertArrayEquals(new byte[]{1}, d.lastData);
    }

    @Test
    public void d3_the402yjRunsItsMotorWhileM1IsHeldAndL1Toggles() {
        Device d = StandIns.device(PHONE, "d3:00:00:00:00:01", 7, 11, "blinds");
        DeviceSwitchControl402YJActivity yj = Jobs.open(PHONE, R.string.add_device_type_switch, d, DeviceSwitchControl402YJActivity.class);
        TextView status = yj.findViewById(R.id.tv_Status);
        Jobs.waitFor("a new motor stands still", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_stop)));
        View m1 = yj.findViewById(R.id.device_switch_control_third_switch_button);
        Jobs.touch(m1, MotionEvent.ACTION_DOWN);
        Jobs.waitFor("motor running", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_corotation)));
        Jobs.touch(m1, MotionEvent.ACTION_UP);
        Jobs.waitFor("motor stopped", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_stop)));
        assertArrayEquals(new byte[]{1, 1}, d.lastData);
        // L1: a stopped motor starts, a running one stops
        View l1 = yj.findViewById(R.id.device_switch_control_first_switch_button);
        // Two ACTION_DOWN touches with no ACTION_UP between: L1 starts the motor on the first and
        // stops it on the second, so it toggles instead of needing to be held.
        Jobs.touch(l1, MotionEvent.ACTION_DOWN);
        Jobs.waitFor("L1 runs it", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_corotation)));
        Jobs.touch(l1, MotionEvent.ACTION_DOWN);
        Jobs.waitFor("L1 stops it", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_stop)));
        assertArrayEquals(new byte[]{2, 1}, d.lastData);
        View m2 = yj.findViewById(R.id.device_switch_control_forth_switch_button);
        Jobs.touch(m2, MotionEvent.ACTION_DOWN);
        // M2 runs the motor in reverse while held, as M1 runs it forward.
        Jobs.waitFor("M2 runs it in reverse", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_inversion)));
        Jobs.touch(m2, MotionEvent.ACTION_UP);
        Jobs.waitFor("M2 let go", 5000, () -> status.getText().equals(yj.getString(R.string.device_door_control_stop)));
    }

    @Test
    public void d4_keyIconsChosenForThe402yjAndReset() {
        Device d = StandIns.device(PHONE, "d4:00:00:00:00:01", 7, 11, "blinds");
        DeviceSwitchControl402YJActivity yj = Jobs.open(PHONE, R.string.add_device_type_switch, d, DeviceSwitchControl402YJActivity.class);
        Button m1 = yj.findViewById(R.id.device_switch_control_third_switch_button);
        // Before any icon is chosen, the key shows its text label.
        assertEquals("M1", m1.getText().toString());
        Jobs.popup(yj, R.id.device_switch_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceSwitchControl402YJAdvancedActivity icons = Jobs.next(yj, DeviceSwitchControl402YJAdvancedActivity.class, 5000);
        // radiobtn3 picks the key shown on the third switch button (M1), and grid position 2 picks
        // its icon. Saving must finish the icon screen.
        icons.findViewById(R.id.radiobtn3).performClick();
        GridView grid = icons.findViewById(R.id.switch_controller_key_setting_image_gridview);
        grid.performItemClick(null, 2, 2);
        icons.findViewById(R.id.switch_controller_key_setting_save_btn).performClick();
        assertTrue(icons.isFinishing());
        Jobs.finished(yj, icons);
        // The key then shows RF_KEY_SELECTOR at the grid position tapped, and its text is emptied.
        assertEquals(MainDefine.RF_KEY_SELECTOR[2], Jobs.drawable(m1));
        assertEquals("", m1.getText().toString());
        // the key icons are kept for this switch; Reset brings back the labels at once
        Jobs.popup(yj, R.id.device_switch_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        icons = Jobs.next(yj, DeviceSwitchControl402YJAdvancedActivity.class, 5000);
        // When reopened, the third radio shows the checkable variant at the same index 2, so the
        // choice was stored for this switch.
        assertEquals(MainDefine.RF_KEY_CHECKABLE[2], Jobs.drawable(icons.findViewById(R.id.radiobtn3)));
        // Reset followed by Back, with no Save, still brings back the M1 label.
        icons.findViewById(R.id.switch_controller_reset).performClick();
        icons.findViewById(R.id.switch_controller_key_setting_back_btn).performClick();
        Jobs.finished(yj, icons);
        assertEquals("M1", m1.getText().toString());
    }

    @Test
    public void d6_plugAndUsbToggledWithVoltageCurrentAndPowerShown() {
        Device d = StandIns.device(PHONE, "d6:00:00:00:00:01", 6, 2, "desk");
        DevicePlugControlActivityX plug = Jobs.open(PHONE, R.string.add_device_type_plug, d, DevicePlugControlActivityX.class);
        View status = plug.findViewById(R.id.device_plug_control_status_image);
        // A new plug starts off.
        assertEquals(R.drawable.device_pic_smartplug_off, Jobs.drawable(status));
        plug.findViewById(R.id.device_plug_control_control_image).performClick();
        Jobs.waitFor("plug on", 5000, () -> Jobs.drawable(status) == R.drawable.device_pic_smartplug_on);
        assertEquals(1, d.status);
        // The power shown, 110.00W, equals 220.0 V × 0.50 A, formatted to two decimals. It reads
        // 0.00W once the plug is switched off.
        assertEquals("220.0V", Jobs.text(plug, R.id.device_plug_control_real_time_voltage));
        assertEquals("0.50A", Jobs.text(plug, R.id.device_plug_control_real_time_current));
        assertEquals("110.00W", Jobs.text(plug, R.id.device_plug_control_real_time_power));
        View usb = plug.findViewById(R.id.device_plug_control_usb_status_image);
        assertTrue(Jobs.wordShown(plug, R.id.device_plug_control_usb_control_image));
        plug.findViewById(R.id.device_plug_control_usb_control_image).performClick();
        Jobs.waitFor("USB on", 5000, () -> Jobs.drawable(usb) == R.drawable.device_pic_smartplug_usb_on);
        plug.findViewById(R.id.device_plug_control_control_image).performClick();
        Jobs.waitFor("plug off", 5000, () -> Jobs.drawable(status) == R.drawable.device_pic_smartplug_off);
        assertEquals("0.00W", Jobs.text(plug, R.id.device_plug_control_real_time_power));
        // Switching the plug off leaves the USB output on, so usb stays 1.
        assertEquals(1, d.usb);
    }

    @Test
    public void d7_rssiRefreshedAndEnergyHistoryQueried() {
        Device d = StandIns.device(PHONE, "d7:00:00:00:00:01", 6, 2, "desk");
        LocalDate today = LocalDate.now();
        // Each day's energy is stored in millionths of a kWh, so 1200000 shows as "1.200 kWh".
        Cloud.main().electric(d.mac, today.toString(), 1200000);
        Cloud.main().electric(d.mac, today.minusDays(1).toString(), 800000);
        DevicePlugControlActivityX plug = Jobs.open(PHONE, R.string.add_device_type_plug, d, DevicePlugControlActivityX.class);
        Jobs.popup(plug, R.id.device_plug_control_edit_button_layout, R.id.device_edit_pop_device_information);
        DeviceInformationActivity info = Jobs.next(plug, DeviceInformationActivity.class, 5000);
        assertEquals(d.mac, Jobs.text(info, R.id.device_information_mac_address));
        assertEquals("-45dB", Jobs.text(info, R.id.device_information_rssi));
        d.rssi = -70;
        info.findViewById(R.id.device_information_rssi_refresh_btn).performClick();
        Jobs.waitFor("new RSSI", 5000, () -> Jobs.text(info, R.id.device_information_rssi).equals("-70dB"));
        ListView energy = info.findViewById(R.id.device_information_electric_quantity_listview);
        info.findViewById(R.id.device_information_electric_quantity_btn).performClick();
        // The first query covers the week and lists two rows, one per day stored.
        Jobs.waitFor("the week's energy", 5000, () -> energy.getAdapter() != null && energy.getAdapter().getCount() == 2);
        ((Spinner) info.findViewById(R.id.device_information_electric_quantity_spinner)).setSelection(2);
        // Idles the main looper so the spinner's selection callback runs before the query button
        // reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        info.findViewById(R.id.device_information_electric_quantity_btn).performClick();
        // Entry 2 groups by month. On most days today and yesterday share a month, giving one row
        // of 1200000 + 800000 = "2.000 kWh". On the 1st, yesterday falls in the previous month, so
        // there are two rows and the last is today's "1.200 kWh".
        Jobs.waitFor("the year's energy", 5000, () -> energy.getAdapter().getCount() == (today.getDayOfMonth() == 1 ? 2 : 1));
        assertEquals(today.getDayOfMonth() == 1 ? "1.200 kWh" : "2.000 kWh", ((Map<?, ?>) energy.getAdapter().getItem(energy.getAdapter().getCount() - 1)).get("electric_quantity"));
    }

    @Test
    public void d8_lightSwitchedBrightnessColourTemperatureAndGradualSet() {
        Device d = StandIns.device(PHONE, "d8:00:00:00:00:01", 5, 1, "lamp");
        DeviceLightControlActivity light = Jobs.open(PHONE, R.string.add_device_type_light, d, DeviceLightControlActivity.class);
        light.findViewById(R.id.iv_smartlight_switch).performClick();
        Jobs.waitFor("light on", 5000, () -> Jobs.image(light, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_on);
        assertEquals(1, d.status);
        light.findViewById(R.id.iv_smartlight_adjust).performClick();
        Dialog adjust = ShadowDialog.getLatestDialog();
        // A new light shows brightness 100 on a bar whose maximum is 100.
        assertEquals("100", ((TextView) adjust.findViewById(R.id.tv_device_light_brightness)).getText().toString());
        assertEquals(100, ((SeekBar) adjust.findViewById(R.id.seekbar_device_light_brightness)).getMax());     // a percentage
        Jobs.drag(adjust.findViewById(R.id.seekbar_device_light_brightness), 60);
        Jobs.waitFor("brightness 60", 5000, () -> Jobs.text(light, R.id.device_light_control_brightness).equals("60"));
        Jobs.drag(adjust.findViewById(R.id.seekbar_device_light_color_temperature), 200);
        Jobs.waitFor("colour temperature 200", 5000, () -> Jobs.text(light, R.id.device_light_control_color_temperature).equals("200"));
        assertEquals(200, d.get(0x322));
        Switch gradual = light.findViewById(R.id.switch_gradual);
        Jobs.tap(gradual);
        // Gradual is stored on the device as register 0x323 = 1. Switching the light off must
        // leave it checked.
        Jobs.waitFor("gradual on the device", 5000, () -> d.get(0x323) == 1);
        light.findViewById(R.id.iv_smartlight_switch).performClick();
        Jobs.waitFor("light off", 5000, () -> Jobs.image(light, R.id.iv_smartlight_switch) == R.drawable.device_pic_smartlight_off);
        assertTrue(gradual.isChecked());
    }

    /**
     * Opens the plug screen and follows the edit popup's advanced setting item to the timer list;
     * both d9 tests use it.
     */
    static DevicePlugAdvancedActivity timers(Device d) {
        DevicePlugControlActivityX plug = Jobs.open(PHONE, R.string.add_device_type_plug, d, DevicePlugControlActivityX.class);
        Jobs.popup(plug, R.id.device_plug_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        return Jobs.next(plug, DevicePlugAdvancedActivity.class, 5000);
    }

    @Test
    public void d9_aTimerAddedToggledAndDeleted() {
        Device d = StandIns.device(PHONE, "d9:00:00:00:00:01", 6, 1, "kettle");
        DevicePlugAdvancedActivity adv = timers(d);
        ListView list = adv.findViewById(R.id.device_plug_advanced_operation_timer_list);
        // A plug with no timers has no adapter at all, not an empty one; the same holds after its
        // last timer is deleted.
        assertNull(list.getAdapter());
        adv.findViewById(R.id.device_plug_advanced_operation_timer_btn).performClick();
        DeviceOperationTimerActivity editor = Jobs.next(adv, DeviceOperationTimerActivity.class, 5000);
        editor.findViewById(R.id.device_operation_timer_operation_on).performClick();
        TimePicker time = editor.findViewById(R.id.device_operation_timer_time_picker);
        time.setHour(7);
        time.setMinute(30);
        editor.findViewById(R.id.device_operation_timer_monday).performClick();
        editor.findViewById(R.id.device_operation_timer_friday).performClick();
        editor.findViewById(R.id.device_operation_timer_circulate_circulate).performClick();
        editor.findViewById(R.id.device_operation_timer_save_btn).performClick();
        Jobs.waitFor("timer saved", 5000, editor::isFinishing);
        Jobs.finished(adv, editor);
        assertEquals(1, list.getAdapter().getCount());
        Map<?, ?> timer = (Map<?, ?>) list.getAdapter().getItem(0);
        // Traced from the editor: type 1 is the first timer slot, 7 and 30 are the time set,
        // operation 1 comes from the On button, Monday and Friday are 1, and Tuesday is 0 because
        // it was never tapped.
        assertEquals(List.of(1, 7, 30, 1, 1, 0, 1), List.of(timer.get("type"), timer.get("hour"), timer.get("minute"),
                timer.get("operation"), timer.get("monday"), timer.get("tuesday"), timer.get("friday")));
        // The save is followed on the device by command 0x108.
        Jobs.waitFor("the time zone with it", 5000, () -> d.lastCommand == 0x108);
        // switched off from the list: the device gets the whole timer, disabled
        list.getAdapter().getView(0, null, list).findViewById(R.id.listview_enableimage).performClick();
        Jobs.waitFor("timer disabled on the device", 5000, () -> d.lastCommand == 0x303);
        assertArrayEquals(new byte[]{1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 7, 30}, d.lastData);
        // The list's own data then shows enable as 0.
        Jobs.waitFor("disabled in the list", 5000, () -> Integer.valueOf(0).equals(((Map<?, ?>) list.getAdapter().getItem(0)).get("enable")));
        list.performItemClick(null, 0, 0);
        editor = Jobs.next(adv, DeviceOperationTimerActivity.class, 5000);
        // Deleting asks for confirmation in a CustomDialog. OK finishes the editor, and the device
        // then gets command 0x304 with data {1}, the same number as the deleted timer's type.
        editor.findViewById(R.id.device_operation_timer_delete_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        Jobs.waitFor("timer deleted", 5000, editor::isFinishing);
        Jobs.finished(adv, editor);
        assertNull(list.getAdapter());
        Jobs.waitFor("deleted on the device", 5000, () -> d.lastCommand == 0x304);
        assertArrayEquals(new byte[]{1}, d.lastData);
    }

    @Test
    public void d9_aSixthTimerIsRefused() throws IOException {
        Device d = StandIns.device(PHONE, "d9:00:00:00:00:02", 6, 1, "kettle");
        // Five timers, timer_type 1 to 5, are posted straight to the server script before the
        // screen opens.
        for (int type = 1; type <= 5; type++) {
            Jobs.post("update_operation_timer.php", "mac", d.mac, "type", "6", "project", "1", "timer_type", "" + type,
                    "enable", "1", "operation", "1", "hour", "8", "minute", "0", "monday", "1", "circulate", "1");
        }
        DevicePlugAdvancedActivity adv = timers(d);
        assertEquals(5, ((ListView) adv.findViewById(R.id.device_plug_advanced_operation_timer_list)).getAdapter().getCount());
        adv.findViewById(R.id.device_plug_advanced_operation_timer_btn).performClick();
        // No editor starts for a sixth timer; the add button shows a dialog with the add-more
        // message instead.
        assertNull(shadowOf(adv).getNextStartedActivity());
        assertEquals(adv.getString(R.string.device_plug_advanced_dialog_add_more),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
    }

    @Test
    public void d16_waterHeaterPowerModeTemperatureAndStartTime() {
        Device d = StandIns.device(PHONE, "d1:60:00:00:00:01", 9, 1, "bath");
        DeviceWaterHeaterActivity heater = Jobs.open(PHONE, R.string.add_device_type_heater, d, DeviceWaterHeaterActivity.class);
        // A new heater shows a set temperature of "55" without a unit and a measured "20°C" with
        // one.
        Jobs.waitFor("a new heater's 55 and 20 °C", 5000, () -> Jobs.text(heater, R.id.tv_temperature_value).equals("55")
                && Jobs.text(heater, R.id.tv_current_temperature).equals("20°C"));
        heater.findViewById(R.id.iv_heater_switch).performClick();
        Jobs.waitFor("heater on", 5000, () -> Jobs.image(heater, R.id.iv_heater_switch) == R.drawable.device_heater_switch_open);
        // heater[0] holds the power state, and heater[1] the timer mode: 1 for once and 2 for
        // loop.
        assertEquals(1, d.heater[0]);
        // no timer mode yet: the mode radios are locked until the timer is switched on
        RadioButton loop = heater.findViewById(R.id.rb_loop);
        assertFalse(loop.isEnabled());
        heater.findViewById(R.id.iv_heater_timer).performClick();
        Jobs.waitFor("timer once", 5000, () -> Jobs.image(heater, R.id.iv_heater_timer) == R.drawable.device_heater_timer_open);
        assertEquals(1, d.heater[1]);
        loop.performClick();
        Jobs.waitFor("timer loop", 5000, () -> d.heater[1] == 2);
        Jobs.drag(heater.findViewById(R.id.sb_heater_temperature), 65);
        // The target is kept in tenths of a degree across two bytes, high byte first. 65 gives 650
        // = 0x028A, so heater[8] is 2 and heater[9] is 0x8A. 2 << 8 = 512, and 0x8A & 0xFF = 138,
        // which together make 650. The mask keeps a low byte above 127 from counting as negative.
        Jobs.waitFor("65 degrees", 5000, () -> (d.heater[8] << 8 | d.heater[9] & 0xFF) == 650);
        Jobs.waitFor("65 shown", 5000, () -> Jobs.text(heater, R.id.tv_temperature_value).equals("65"));
        heater.findViewById(R.id.btn_start_time).performClick();
        Dialog start = ShadowDialog.getLatestDialog();
        // the screen sets no cancel listener: no Cancel to tap
        assertFalse(start.findViewById(R.id.custom_date_dialog_cancel_btn).isShown());
        ((TimePicker) start.findViewById(R.id.custom_time_picker)).setHour(6);
        ((TimePicker) start.findViewById(R.id.custom_time_picker)).setMinute(45);
        // The start time lands in heater[12] and heater[13], and the button shows it zero-padded
        // as 06:45.
        start.findViewById(R.id.custom_date_dialog_ok_btn).performClick();
        Jobs.waitFor("start time on the device", 5000, () -> d.heater[12] == 6 && d.heater[13] == 45);
        Jobs.waitFor("06:45 shown", 5000, () -> Jobs.text(heater, R.id.btn_start_time).equals("06:45"));
    }

    @Test
    public void d17_eachSensorShowsItsAlarmAndBattery() {
        Object[][] sensors = {
                {DeviceMotionSensorActivity.class, "device_motion_sensor", R.string.device_motion_sensor_somebody_text},
                {DeviceDoorSensorActivity.class, "device_door_sensor", R.string.device_door_sensor_door_open_text},
                {DeviceSmokeSensorActivity.class, "device_smoke_sensor", R.string.device_smoke_sensor_danger_text},
                {DeviceCombustibleGasSensorActivity.class, "device_combustible_gas_sensor", R.string.device_combustible_gas_sensor_danger_text},
                {DeviceWaterSensorActivity.class, "device_water_sensor", R.string.device_water_sensor_occurs_under_water}};
        Device[] d = new Device[5];
        for (int i = 0; i < 5; i++) {
            // All five are type 33, with projects 1 to 5 and MACs ending 01 to 05.
            d[i] = StandIns.device(PHONE, "d1:70:00:00:00:0" + (i + 1), 33, i + 1, "sensor " + (i + 1));
        }
        DeviceListActivity list = Jobs.deviceList(PHONE, R.string.add_device_type_sensor, d[0].mac, d[1].mac, d[2].mac, d[3].mac, d[4].mac);
        for (int i = 0; i < 5; i++) {
            Jobs.tap(list.findViewById(R.id.device_list_view), d[i].mac);
            // Project i + 1 must open the screen class in row i of the table.
            Activity screen = Jobs.next(list, (Class<? extends Activity>) sensors[i][0], 5000);
            String ids = (String) sensors[i][1];
            // View ids are looked up by name (prefix plus "_status_text" or "_battery_text"), so
            // all five screens are read the same way.
            TextView status = screen.findViewById(screen.getResources().getIdentifier(ids + "_status_text", "id", screen.getPackageName()));
            TextView battery = screen.findViewById(screen.getResources().getIdentifier(ids + "_battery_text", "id", screen.getPackageName()));
            // A full battery shows 100 in green before any report.
            assertEquals("100", battery.getText().toString());
            assertEquals(screen.getColor(R.color.base_text_green), battery.getCurrentTextColor());
            d[i].status = 1;
            d[i].battery = 15;
            // After the report of status 1 and battery 15, the status shows that sensor's alarm
            // string, and both texts turn red.
            d[i].report();
            int alarm = (Integer) sensors[i][2];
            Jobs.waitFor(ids + " alarm", 5000, () -> status.getText().toString().equals(screen.getString(alarm)));
            assertEquals("15", battery.getText().toString());
            assertEquals(screen.getColor(R.color.base_text_red), battery.getCurrentTextColor());
            assertEquals(screen.getColor(R.color.base_text_red), status.getCurrentTextColor());
        }
    }

    @Test
    public void d18_aWaterLeakAlarmClearedAndTheSensorsAlarmSettingsChanged() {
        Device d = StandIns.device(PHONE, "d1:80:00:00:00:01", 33, 5, "sink");
        // The alarm is set before the screen opens, so the screen starts in alarm with the clear
        // button shown.
        d.status = 1;
        DeviceWaterSensorActivity water = Jobs.open(PHONE, R.string.add_device_type_sensor, d, DeviceWaterSensorActivity.class);
        View clear = water.findViewById(R.id.device_water_sensor_clear_alarm);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        Jobs.waitFor("alarm cleared", 5000, () -> Jobs.text(water, R.id.device_water_sensor_status_text).equals(water.getString(R.string.device_water_sensor_safety_text)));
        assertEquals(0, d.status);
        assertEquals(View.GONE, clear.getVisibility());
        Jobs.popup(water, R.id.device_water_sensor_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceWaterSensorAdvancedActivity adv = Jobs.next(water, DeviceWaterSensorAdvancedActivity.class, 5000);
        // A new sensor triggers on soaking.
        assertTrue(((RadioButton) adv.findViewById(R.id.device_water_sensor_advanced_soaking_trigger)).isChecked());
        Jobs.tap(adv.findViewById(R.id.device_water_sensor_advanced_dry_trigger));
        // The dry trigger sets register 0x371 to 1, and the null choice sets register 0x370 to 2.
        Jobs.waitFor("dry trigger on the sensor", 5000, () -> d.get(0x371) == 1);
        Jobs.tap(adv.findViewById(R.id.device_water_sensor_advanced_null));
        Jobs.waitFor("no alarm sound", 5000, () -> d.get(0x370) == 2);
        // back on the sensor, a new alarm is a dry-contact alarm now
        d.status = 1;
        d.report();
        // The alarm text for the new report now follows the dry trigger setting.
        Jobs.waitFor("dry alarm", 5000, () -> Jobs.text(water, R.id.device_water_sensor_status_text).equals(water.getString(R.string.device_water_sensor_dry_alarm)));
    }
}
