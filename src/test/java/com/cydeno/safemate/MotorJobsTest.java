/*
 * Drives the curtain, door and window screens through their buttons, seek bar, radio buttons and
 * edit dialogs, and checks each result on both sides. On the device side it reads the Device made
 * by StandIns.device: its status, journey, last command and data, and values read with get. On the
 * app side it reads what the screen stores and shows. Each test makes its own device with its own
 * MAC for the one account, opens its screen through Jobs, and follows each action with
 * Jobs.waitFor, because the device's answer arrives later. Where a test sets status and journey on
 * the device and calls report, the device reports by itself, and the screen's picture is checked
 * against that report.
 */
package com.cydeno.safemate;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydeno.safemate.UI.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import stubs.StandIns;
import stubs.device.Device;

/** Jobs D10-D15: curtains, doors and windows and their motor settings. */
@RunWith(RobolectricTestRunner.class)
public class MotorJobsTest {
    /**
     * Every test works on this one account; up, StandIns.device and Jobs.open all take it.
     */
    static final String PHONE = "13700000002";

    /**
     * Runs before each test, so every test starts from Jobs.homeOfItsOwn for the same account.
     */
    @Before
    public void up() {
        Jobs.homeOfItsOwn(PHONE);
    }

    /**
     * JUnit runs this even when a test fails, so Jobs.offLan and then Jobs.closeWindows happen
     * after every test.
     */
    @After
    public void down() {
        Jobs.offLan();
        Jobs.closeWindows();
    }

    /** Types a value into the screen's edit dialog and presses OK. */
    static Dialog enter(String value) {
        // Only the most recently shown dialog is used, so the caller must have opened the edit
        // dialog just before. The returned dialog lets the caller check whether OK closed it
        // (value accepted) or left it showing (value refused).
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.custom_edit_dialog_edittext)).setText(value);
        d.findViewById(R.id.custom_edit_dialog_ok_btn).performClick();
        return d;
    }

    @Test
    public void d10_curtainOpenedStoppedMovedAndLocked() {
        // Each test gives its device a MAC no other test uses, so settings the app stores per MAC
        // (read with Jobs.stored) don't mix between tests.
        Device d = StandIns.device(PHONE, "e1:00:00:00:00:01", 4, 1, "living room");
        DeviceCurtainControlActivity c = Jobs.open(PHONE, R.string.add_device_type_curtain, d, DeviceCurtainControlActivity.class);
        c.findViewById(R.id.device_curtain_control_open_btn).performClick();
        // After opening, the test expects the curtains_0 picture and device status 1; after
        // closing at the end it expects curtains_100.
        Jobs.waitFor("curtain open", 5000, () -> Jobs.image(c, R.id.device_curtain_control_status_image) == R.drawable.device_pic_curtains_0);
        assertEquals(1, d.status);
        // dragged to 40 %: the curtain goes there and the picture follows once it stops
        SeekBar bar = c.findViewById(R.id.device_curtain_control_seek_bar);
        // The test waits for the bar to show 100 after opening before it drags, so the drag starts
        // from the position the device reported.
        Jobs.waitFor("position shown", 5000, () -> bar.getProgress() == 100);
        Jobs.drag(bar, 40);
        // The device's journey reaching 40 shows that the dragged value went to the device, not
        // only to the bar.
        Jobs.waitFor("curtain at 40 %", 5000, () -> d.journey == 40);
        c.findViewById(R.id.device_curtain_control_stop_btn).performClick();
        // After stop, the picture and the bar must both settle on 40, the value dragged to.
        Jobs.waitFor("stopped at 40 %", 5000, () -> Jobs.image(c, R.id.device_curtain_control_status_image) == R.drawable.device_pic_curtains_40);
        assertEquals(40, bar.getProgress());
        c.findViewById(R.id.device_curtain_control_lock_button).performClick();
        // Locking must disable both the open button and the seek bar. Unlocking must enable the
        // close button again, which the next step then uses.
        Jobs.waitFor("controls locked", 5000, () -> !c.findViewById(R.id.device_curtain_control_open_btn).isEnabled());
        assertFalse(bar.isEnabled());
        c.findViewById(R.id.device_curtain_control_unlock_button).performClick();
        Jobs.waitFor("controls unlocked", 5000, () -> c.findViewById(R.id.device_curtain_control_close_btn).isEnabled());
        c.findViewById(R.id.device_curtain_control_close_btn).performClick();
        Jobs.waitFor("curtain closed", 5000, () -> Jobs.image(c, R.id.device_curtain_control_status_image) == R.drawable.device_pic_curtains_100);
    }

    @Test
    public void d11_curtainSpeedDirectionTouchCascadingAndTravelCalibration() throws IOException {
        Device d = StandIns.device(PHONE, "e1:10:00:00:00:01", 4, 1, "living room");
        DeviceCurtainControlActivity c = Jobs.open(PHONE, R.string.add_device_type_curtain, d, DeviceCurtainControlActivity.class);
        // Opens the edit popup and picks its advanced-settings item; Jobs.next returns the
        // advanced screen opened from c.
        Jobs.popup(c, R.id.device_curtain_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceCurtainAdvancedActivity adv = Jobs.next(c, DeviceCurtainAdvancedActivity.class, 5000);
        // each choice reaches the curtain and comes back in its report before the next
        String[][] choices = {{"speed", "2"}, {"direction", "1"}, {"touch", "1"}, {"cascading", "1"}};
        // radios[i] is the button that should produce choices[i]. The two arrays are read in step
        // by index, so reordering one without the other breaks the loop.
        int[] radios = {R.id.device_curtain_advanced_motor_speed_fast, R.id.device_curtain_advanced_motor_direction_anticlockwise,
                R.id.device_curtain_advanced_motor_touch_mode_enable, R.id.device_curtain_advanced_other_cascading_enable};
        for (int i = 0; i < 4; i++) {
            String[] s = choices[i];
            adv.findViewById(radios[i]).performClick();
            // s is a new array on each pass, so the lambda sees this pass's key and expected
            // number. The wait compares what the app stored under that key for this MAC with the
            // parsed number, e.g. speed against 2.
            Jobs.waitFor(s[0], 5000, () -> Jobs.stored("curtain_control_device", s[0], d.mac) == Integer.parseInt(s[1]));
        }
        // The four values read back from the device, in the same order as choices: speed,
        // direction, touch, cascading.
        assertEquals(List.of(2, 1, 1, 1), List.of(d.get(0x310), d.get(0x311), d.get(0x312), d.get(0x330)));
        // Every radio button clicked must still be checked after all four reports, so no later
        // report has reset an earlier choice.
        for (int id : radios) {
            assertTrue(((RadioButton) adv.findViewById(id)).isChecked());
        }
        // calibration asks the curtain for the travel it measured: 135, more than a signed byte holds
        Jobs.onDevice(d, 0x301, 135);
        adv.findViewById(R.id.device_curtain_advanced_calibrate_journey_btn).performClick();
        // While the answer is awaited, the button shows the calibrating text instead of a number.
        assertEquals(adv.getString(R.string.device_curtain_advanced_calibrating_journey_text), Jobs.text(adv, R.id.device_curtain_advanced_calibrate_journey_btn));
        Jobs.waitFor("travel measured", 5000, () -> Jobs.text(adv, R.id.device_curtain_advanced_calibrate_journey_btn).equals("135"));
        // The calibrate button's request must be the last command the device received.
        assertEquals(0x601, d.lastCommand);
        Jobs.finished(c, adv);
        // The device reports stopping at journey 108 on its own. 108 of the calibrated 135 is 80
        // %, so the control screen must show curtains_80; this holds only because the travel 135
        // was set above.
        d.status = 2;
        d.journey = 108;
        d.report();
        Jobs.waitFor("stopped at 80 %", 5000, () -> Jobs.image(c, R.id.device_curtain_control_status_image) == R.drawable.device_pic_curtains_80);
    }

    @Test
    public void d12_aRollerShutterAndADoubleGateOpenedStoppedClosedAndLocked() throws IOException {
        // Two devices on the one account, shown together in the door list; the list is tapped by
        // MAC to open each one's control screen.
        Device roller = StandIns.device(PHONE, "e1:20:00:00:00:01", 2, 1, "garage");
        Device gate = StandIns.device(PHONE, "e1:20:00:00:00:08", 2, 8, "gate");
        DeviceListActivity list = Jobs.deviceList(PHONE, R.string.add_device_type_door, roller.mac, gate.mac);
        Jobs.tap(list.findViewById(R.id.device_list_view), roller.mac);
        DeviceDoorControlActivity door = Jobs.next(list, DeviceDoorControlActivity.class, 5000);
        door.findViewById(R.id.device_door_control_open_btn).performClick();
        Jobs.waitFor("shutter open", 5000, () -> Jobs.image(door, R.id.device_door_control_status_image) == R.drawable.device_pic_rollershutter_0);
        // stopped by its own remote at 30 % of a travel of 200: the picture shows where it stands
        Jobs.onDevice(roller, 0x301, 200);
        // Journey 60 of the travel 200 is 60 / 200 = 30 %. Status 2 goes with a stopped motor in
        // these tests, as in d11 and d14.
        roller.status = 2;
        roller.journey = 60;
        roller.report();
        Jobs.waitFor("stopped at 30 %", 5000, () -> Jobs.image(door, R.id.device_door_control_status_image) == R.drawable.device_pic_rollershutter_30);
        // Lock and unlock are checked through the close button, which the test then uses to close
        // the shutter.
        door.findViewById(R.id.device_door_control_lock_button).performClick();
        Jobs.waitFor("shutter locked", 5000, () -> !door.findViewById(R.id.device_door_control_close_btn).isEnabled());
        door.findViewById(R.id.device_door_control_unlock_button).performClick();
        Jobs.waitFor("shutter unlocked", 5000, () -> door.findViewById(R.id.device_door_control_close_btn).isEnabled());
        door.findViewById(R.id.device_door_control_close_btn).performClick();
        Jobs.waitFor("shutter closed", 5000, () -> Jobs.image(door, R.id.device_door_control_status_image) == R.drawable.device_pic_rollershutter_100);

        // the double gate: each button names its leaf (1 left/A, 2 right/B, 0 both)
        Jobs.tap(list.findViewById(R.id.device_list_view), gate.mac);
        // Tapping the second MAC in the same list opens a new control screen for the gate; the
        // shutter's screen is not used again.
        DeviceDoorControlActivity gates = Jobs.next(list, DeviceDoorControlActivity.class, 5000);
        gates.findViewById(R.id.btn_A_door).performClick();
        // The wait needs both the command and a journey of 100, so the command alone does not
        // satisfy it.
        Jobs.waitFor("leaf A opens", 5000, () -> gate.lastCommand == 0x201 && gate.journey == 100);
        assertArrayEquals(new byte[]{1}, gate.lastData);
        Jobs.waitFor("shown open", 5000, () -> Jobs.text(gates, R.id.tv_door_status).equals(gates.getString(R.string.device_list_device_status_open)));
        gates.findViewById(R.id.device_door_control_stop_btn).performClick();
        // Stop is not per leaf: it goes out with data {0}, the value that names both leaves.
        Jobs.waitFor("both leaves stop", 5000, () -> gate.lastCommand == 0x202);
        assertArrayEquals(new byte[]{0}, gate.lastData);
        gates.findViewById(R.id.iv_light).performClick();
        // The light icon must send its own command, distinct from the leaf and stop commands
        // above.
        Jobs.waitFor("gate light", 5000, () -> gate.lastCommand == 0x209);
        gates.findViewById(R.id.device_door_control_close_btn).performClick();
        Jobs.waitFor("gate closed", 5000, () -> Jobs.text(gates, R.id.tv_door_status).equals(gates.getString(R.string.device_list_device_status_close)));
        // Closing must bring both leaves' journeys, journey and journey2, back to 0.
        assertEquals(List.of(0, 0), List.of(gate.journey, gate.journey2));
    }

    @Test
    public void d13_doorJourneyTimeAutoCloseDelayAndRemoteLearning() {
        Device d = StandIns.device(PHONE, "e1:30:00:00:00:01", 2, 1, "garage");
        DeviceDoorControlActivity door = Jobs.open(PHONE, R.string.add_device_type_door, d, DeviceDoorControlActivity.class);
        Jobs.popup(door, R.id.device_door_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceDoorAdvancedNewActivity adv = Jobs.next(door, DeviceDoorAdvancedNewActivity.class, 5000);
        // The unit text is read from resources, so the expected button text is built the same way
        // as the screen builds it, e.g. "60" followed by the seconds unit.
        String seconds = adv.getString(R.string.device_door_advanced_time_unit);
        adv.findViewById(R.id.device_door_advanced_journey_time_btn).performClick();
        // OK must close the dialog when 60 is accepted.
        Dialog journey = enter("60");
        assertFalse(journey.isShowing());
        // The value must first reach the device, then come back in its report before the app
        // stores it under total_journey for this MAC.
        Jobs.waitFor("journey 60 s on the door", 5000, () -> d.get(0x301) == 60);
        Jobs.waitFor("journey reported", 5000, () -> Jobs.stored("door_control_device", "total_journey", d.mac) == 60);
        assertEquals("60" + seconds, Jobs.text(adv, R.id.device_door_advanced_journey_time_btn));
        adv.findViewById(R.id.device_door_advanced_auto_close_enable).performClick();
        Jobs.waitFor("auto close on", 5000, () -> d.get(0x305) == 1);
        // Turning auto close on must reveal the delay row; its button is clicked only after this
        // check.
        assertEquals(View.VISIBLE, adv.findViewById(R.id.device_door_advanced_close_delay_time_layout).getVisibility());
        adv.findViewById(R.id.device_door_advanced_close_delay_time_btn).performClick();
        Dialog delay = enter("300");
        assertFalse(delay.isShowing());
        // 300 seconds must reach the device as its close delay, and the button shows the value
        // only once the device reports it.
        Jobs.waitFor("closes 300 s after opening", 5000, () -> d.closeDelay == 300);
        Jobs.waitFor("delay shown once reported", 5000, () -> Jobs.text(adv, R.id.device_door_advanced_close_delay_time_btn).equals("300" + seconds));
        adv.findViewById(R.id.device_door_advanced_remote_control_learning_key1_btn).performClick();
        // Learning key 1 sends its own command with data {1}.
        Jobs.waitFor("key 1 learning", 5000, () -> d.lastCommand == 0x210);
        assertArrayEquals(new byte[]{1}, d.lastData);
    }

    @Test
    public void d13_aJourneyOrDelayOutOfRangeIsRefused() {
        Device d = StandIns.device(PHONE, "e1:31:00:00:00:01", 2, 1, "garage");
        DeviceDoorControlActivity door = Jobs.open(PHONE, R.string.add_device_type_door, d, DeviceDoorControlActivity.class);
        Jobs.popup(door, R.id.device_door_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceDoorAdvancedNewActivity adv = Jobs.next(door, DeviceDoorAdvancedNewActivity.class, 5000);
        adv.findViewById(R.id.device_door_advanced_journey_time_btn).performClick();
        // Each refused value leaves the dialog showing with the range message, and enter picks
        // that same dialog again because no new one opened. The test expects 14 and 256 to fall
        // outside the journey range. 99999999999 exceeds int's 2147483647, so a value too long for
        // an int must be refused too.
        for (String journey : new String[]{"14", "256", "99999999999"}) {
            Dialog dialog = enter(journey);
            assertTrue(dialog.isShowing());
            assertEquals(adv.getString(R.string.device_door_advanced_dialog_journey_range_error_message),
                    ((TextView) dialog.findViewById(R.id.custom_edit_dialog_message)).getText().toString());
        }
        adv.findViewById(R.id.device_door_advanced_close_delay_time_btn).performClick();
        // 65536 is one above 65535, the largest unsigned 16-bit value; the 11-digit value again
        // exceeds int.
        for (String value : new String[]{"65536", "99999999999"}) {
            Dialog delay = enter(value);
            assertTrue(delay.isShowing());
            assertEquals(adv.getString(R.string.device_door_advanced_dialog_delay_range_error_message),
                    ((TextView) delay.findViewById(R.id.custom_edit_dialog_message)).getText().toString());
        }
        // a value in range then goes through; nothing refused went before it
        enter("10");
        Jobs.waitFor("delay 10 s", 5000, () -> d.closeDelay == 10);
        // The device's journey is still 100, so none of the refused journeys reached it.
        assertEquals(100, d.get(0x301));
    }

    @Test
    public void d14_aWindowRunsWhileHeldInMomentaryModeAndLocks() throws IOException {
        Device d = StandIns.device(PHONE, "e1:40:00:00:00:01", 3, 1, "skylight");
        // Set before the screen opens, so the screen starts in momentary mode. In that mode open
        // and close are driven by press and release.
        Jobs.onDevice(d, 0x308, 1);     // momentary mode
        DeviceWindowControlActivity w = Jobs.open(PHONE, R.string.add_device_type_window, d, DeviceWindowControlActivity.class);
        View open = w.findViewById(R.id.device_window_control_open_btn);
        // ACTION_DOWN alone starts the window; no click is sent.
        Jobs.touch(open, MotionEvent.ACTION_DOWN);
        Jobs.waitFor("window opening", 5000, () -> Jobs.image(w, R.id.device_window_control_status_image) == R.drawable.device_pic_rollerwindow_0);
        d.journey = 50;     // it has come half way when the button is let go
        // Releasing must stop the window. The report then carries journey 50, so the half-way
        // picture and status 2 are expected.
        Jobs.touch(open, MotionEvent.ACTION_UP);
        Jobs.waitFor("window stopped half way", 5000, () -> Jobs.image(w, R.id.device_window_control_status_image) == R.drawable.device_pic_rollerwindow_50);
        assertEquals(2, d.status);
        w.findViewById(R.id.device_window_control_lock_button).performClick();
        // open is the view fetched before locking; that same object must become disabled and then
        // enabled again.
        Jobs.waitFor("window locked", 5000, () -> !open.isEnabled());
        w.findViewById(R.id.device_window_control_unlock_button).performClick();
        Jobs.waitFor("window unlocked", 5000, open::isEnabled);
        View close = w.findViewById(R.id.device_window_control_close_btn);
        Jobs.touch(close, MotionEvent.ACTION_DOWN);
        // While close is held the device reports status 0; release must bring it to 2.
        Jobs.waitFor("window closing", 5000, () -> d.status == 0);
        Jobs.touch(close, MotionEvent.ACTION_UP);
        Jobs.waitFor("released", 5000, () -> d.status == 2);
    }

    @Test
    public void d15_windowJourneyModeDirectionAndCascadingSet() {
        Device d = StandIns.device(PHONE, "e1:50:00:00:00:01", 3, 2, "skylight");
        DeviceWindowControlActivity w = Jobs.open(PHONE, R.string.add_device_type_window, d, DeviceWindowControlActivity.class);
        Jobs.popup(w, R.id.device_window_control_edit_button_layout, R.id.device_edit_pop_advanced_setting);
        DeviceWindowAdvancedActivity adv = Jobs.next(w, DeviceWindowAdvancedActivity.class, 5000);
        adv.findViewById(R.id.device_window_advanced_journey_time_btn).performClick();
        // The dialog that enter returns is not checked here; the device and stored values are.
        enter("200");
        Jobs.waitFor("journey 200 s", 5000, () -> d.get(0x301) == 200);
        // Only the low eight bits are compared, so a stored 200 and the same byte read signed as
        // -56 both pass (-56 & 0xFF is 200).
        Jobs.waitFor("journey stored", 5000, () -> (Jobs.stored("window_control_device", "total_journey", d.mac) & 0xFF) == 200);
        String[][] choices = {{"mode", "2"}, {"direction", "1"}, {"cascading", "1"}};
        int[] radios = {R.id.device_window_advanced_device_mode_toggle, R.id.device_window_advanced_motor_direction_anticlockwise,
                R.id.device_window_advanced_settings_cascading_enable};
        // The same pairing by index as in d11: radios[i] must yield choices[i], read back from
        // what the app stores for this MAC.
        for (int i = 0; i < 3; i++) {
            String[] c = choices[i];
            adv.findViewById(radios[i]).performClick();
            Jobs.waitFor(c[0], 5000, () -> Jobs.stored("window_control_device", c[0], d.mac) == Integer.parseInt(c[1]));
        }
        // Mode, direction and cascading as the device holds them, in the order of choices.
        assertEquals(List.of(2, 1, 1), List.of(d.get(0x308), d.get(0x311), d.get(0x330)));
        assertTrue(((RadioButton) adv.findViewById(R.id.device_window_advanced_device_mode_toggle)).isChecked());
        Jobs.finished(w, adv);
        // Journey 100 of the 200 set above is 50 %, so the half-open picture is expected.
        d.status = 2;
        d.journey = 100;
        d.report();
        Jobs.waitFor("stopped half open", 5000, () -> Jobs.image(w, R.id.device_window_control_status_image) == R.drawable.device_pic_rollerwindow_50);
    }
}
