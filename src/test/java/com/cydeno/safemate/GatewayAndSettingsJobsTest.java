/*
 * Drives the gateway, linkage-rule, basic-setting, firmware-upgrade and factory-reset screens
 * under Robolectric, then checks what reaches the Device objects, the local database and
 * Cloud.main(). Before each test, up() gives PHONE a home of its own, and down() afterwards takes
 * the app off the LAN and closes its windows. Each test builds its devices, opens a screen through
 * Jobs, clicks views and polls with Jobs.waitFor until a device value, a stored column or the
 * cloud record matches. The helpers gateway, linkages, basicSettings, choose and storedText are
 * shared by several tests and assume the PHONE account.
 */
package com.cydeno.safemate;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydeno.safemate.Custom.CustomRadioGroupDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.UI.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import stubs.StandIns;
import stubs.cloud.Cloud;
import stubs.device.Device;
import stubs.device.Devices;

/** Jobs D19-D23: the gateway and its linkage rules, basic settings, firmware upgrade and factory reset. */
@RunWith(RobolectricTestRunner.class)
public class GatewayAndSettingsJobsTest {
    /**
     * The one account of every test here: devices, places and the home screen are all built for
     * this number.
     */
    static final String PHONE = "13700000003";

    /**
     * Sets the spinner property here rather than per test, so each choose() call below works the
     * same way in every test.
     */
    @Before
    public void up() {
        Jobs.homeOfItsOwn(PHONE);
        // spinners tell their listener after the screen is laid out, as on a phone, not at once
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * The three steps undo what a test leaves behind, so the next test, in this class or another,
     * starts with no LAN, no open windows and Robolectric's default spinner behaviour.
     */
    @After
    public void down() {
        Jobs.offLan();
        Jobs.closeWindows();
        // Clearing the property restores the default, in which setSelection tells the listener at
        // once; without it, tests in other classes would inherit the delayed behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** A gateway with these children (type, project) under it, each named "node n". */
    static Device gateway(String mac, int[]... children) {
        // The gateway itself is type 1, project 1, named "gateway"; each int[] in children must
        // hold at least a type and a project.
        Device gw = StandIns.device(PHONE, mac, 1, 1, "gateway");
        for (int i = 0; i < children.length; i++) {
            // A child MAC keeps the first 15 characters of the gateway MAC and adds "1" and the
            // child's index: for "f1:90:00:00:00:01", child 1 becomes "f1:90:00:00:00:11", the row
            // d19 taps. More than ten children would give three-character last fields.
            Device child = StandIns.device(PHONE, mac.substring(0, 15) + "1" + i, children[i][0], children[i][1], "node " + i);
            // rmac must be set before the change is published, so the device list sees the child
            // already under this gateway.
            child.rmac = gw.mac;
            Devices.onChange.accept(child);
        }
        return gw;
    }

    @Test
    public void d19_theGatewayArmedAndDisarmedAndItsChildrenListed() {
        // Node 0 is type 33, project 2, and node 1 is type 5, project 1, the same pair d20
        // describes as a door contact and a light.
        Device gw = gateway("f1:90:00:00:00:01", new int[]{33, 2}, new int[]{5, 1});
        DeviceSmartGatewayActivity g = Jobs.open(PHONE, R.string.add_device_type_gateway, gw, DeviceSmartGatewayActivity.class);
        // The node counter shows the two children gateway() registered.
        assertEquals("2", Jobs.text(g, R.id.device_smart_gateway_node_number_text));
        g.findViewById(R.id.device_smart_gateway_security_alarm_btn).performClick();
        // The first click arms the gateway. The test waits up to 5 s for its 0x350 value to read
        // 1, and only then checks the button icon.
        Jobs.waitFor("armed", 5000, () -> gw.get(0x350) == 1);
        assertEquals(R.drawable.device_icon_state_enable, Jobs.drawable(g.findViewById(R.id.device_smart_gateway_security_alarm_btn)));
        // The armed state must also land in the smart_gateway_device table, in the security_alarm
        // column of this MAC.
        Jobs.waitFor("armed stored", 5000, () -> Jobs.stored("smart_gateway_device", "security_alarm", gw.mac) == 1);
        // A second click on the same button toggles back, and 0x350 returns to 0.
        g.findViewById(R.id.device_smart_gateway_security_alarm_btn).performClick();
        Jobs.waitFor("disarmed", 5000, () -> gw.get(0x350) == 0);
        assertEquals(R.drawable.device_icon_state_disable, Jobs.drawable(g.findViewById(R.id.device_smart_gateway_security_alarm_btn)));
        g.findViewById(R.id.device_smart_gateway_node_list_btn).performClick();
        DeviceListActivity nodes = Jobs.next(g, DeviceListActivity.class, 5000);
        ListView rows = nodes.findViewById(R.id.device_list_view);
        // One row per child of the gateway.
        assertEquals(2, rows.getAdapter().getCount());
        // Tapping child 1, the type-5 node, must open the light control screen.
        Jobs.tap(rows, "f1:90:00:00:00:11");
        Jobs.next(nodes, DeviceLightControlActivity.class, 5000);
    }

    @Test
    public void d19_aGatewayAddedOnTheLanStoresTheWanMaskItReports() {
        // Registered as type 1, project 1, the gateway type gateway() also uses, but found by LAN
        // search instead of built as already bound.
        Device gw = Devices.add("f1:91:00:00:00:01", 1, 1);
        MainActivity main = Jobs.home(PHONE);
        LanSearchWaitingActivity search = AddDeviceJobsTest.method(main, R.id.add_device_method_lan_search_device_layout, LanSearchWaitingActivity.class);
        // The search can take long, hence the 60 s wait for the radio-group dialog of devices
        // found.
        Jobs.waitFor("the list of devices found", 60000, () -> ShadowDialog.getLatestDialog() instanceof CustomRadioGroupDialog);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group_dialog_listView);
        // Each row's item is a SparseArray keyed by LanSearchWaitingActivity constants. The loop
        // clicks every row whose MAC matches and does not stop at the first.
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            if (gw.mac.equals(((SparseArray<?>) found.getAdapter().getItem(i)).get(LanSearchWaitingActivity.SPARSE_DEVICE_MAC))) {
                found.performItemClick(null, i, 0);
            }
        }
        Jobs.next(search, AddDeviceSucceedActivity.class, 10000);
        // the information report: IP, gateway, then mask
        Jobs.waitFor("mask stored", 8000, () -> "255.255.255.0".equals(storedText("smart_gateway_device", "wan_netmask", gw.mac)));
        assertEquals("127.0.0.1", storedText("smart_gateway_device", "wan_gateway", gw.mac));
    }

    /**
     * Returns the text in column of the first table row whose mac column equals mac, or null when
     * the query gives no cursor or no rows. Each call opens and closes its own Database.
     */
    static String storedText(String table, String column, String mac) {
        Database db = new Database(RuntimeEnvironment.getApplication());
        db.open();
        Cursor c = db.queryData(table, column, "mac", mac);
        String v = c != null && c.moveToFirst() ? c.getString(0) : null;
        db.close();
        return v;
    }

    /**
     * Opens the gateway's control screen, presses its linkage-list button and returns the list
     * screen, waiting up to 5 s for it.
     */
    static DeviceLinkageListActivity linkages(Device gw) {
        DeviceSmartGatewayActivity g = Jobs.open(PHONE, R.string.add_device_type_gateway, gw, DeviceSmartGatewayActivity.class);
        g.findViewById(R.id.device_smart_gateway_device_linkage_list_btn).performClick();
        return Jobs.next(g, DeviceLinkageListActivity.class, 5000);
    }

    /**
     * With robolectric.useRealSpinnerSelection on, setSelection alone does not reach the listener
     * in time, so the listener is called directly, with a null view and the position also passed
     * as the row id.
     */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void d20_aLinkageRuleAddedEditedAndDeleted() {
        // node 0 a door contact, node 1 a light: "when the door opens, the light goes on"
        Device gw = gateway("f2:00:00:00:00:01", new int[]{33, 2}, new int[]{5, 1});
        DeviceLinkageListActivity list = linkages(gw);
        ListView rules = list.findViewById(R.id.smart_gateway_device_linkage_list_view);
        assertEquals(0, rules.getAdapter().getCount());
        list.findViewById(R.id.smart_gateway_device_linkage_list_header_add_btn).performClick();
        DeviceLinkageSettingsActivity rule = Jobs.next(list, DeviceLinkageSettingsActivity.class, 5000);
        assertFalse(Jobs.wordShown(rule, R.id.smart_gateway_device_linkage_setting_header_delete_btn));
        // Chooses "open" as the action of the default initiative device. Passive position 1 is
        // node 1, the light, as the asserted bytes show.
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_open_btn).performClick();
        choose(rule.findViewById(R.id.smart_gateway_device_linkage_setting_select_passive_device_spinner), 1);
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_open_btn).performClick();
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_complete_btn).performClick();
        // The settings screen finishes only after the rule is saved, so isFinishing marks the
        // save.
        Jobs.waitFor("rule saved", 8000, rule::isFinishing);
        // The rule is kept under key 1, the order byte it carries at index 0.
        byte[] set = gw.linkages.get(1);
        // [order, mac, type, project, action] of the door contact, then of the light
        assertEquals(List.of(1, 33, 2, 1, 5, 1, 1), List.of(set[0] & 0xFF, set[7] & 0xFF, set[8] & 0xFF, set[9] & 0xFF, set[16] & 0xFF, set[17] & 0xFF, set[18] & 0xFF));
        Jobs.finished(list, rule);
        assertEquals(1, rules.getAdapter().getCount());
        Map<?, ?> row = (Map<?, ?>) rules.getAdapter().getItem(0);
        // The list row is a Map with the names and actions of both devices; action 1 is the "open"
        // chosen above.
        assertEquals(List.of("node 0", 1, "node 1", 1), List.of(row.get("i_name"), row.get("i_action"), row.get("p_name"), row.get("p_action")));
        // edited: the light goes off instead
        rules.performItemClick(null, 0, 0);
        rule = Jobs.next(list, DeviceLinkageSettingsActivity.class, 5000);
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_close_btn).performClick();
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_complete_btn).performClick();
        Jobs.waitFor("rule changed", 8000, rule::isFinishing);
        // Byte 18 is the light's action: close is stored as 0.
        assertEquals(0, gw.linkages.get(1)[18]);
        Jobs.finished(list, rule);
        assertEquals(0, ((Map<?, ?>) rules.getAdapter().getItem(0)).get("p_action"));
        rules.performItemClick(null, 0, 0);
        rule = Jobs.next(list, DeviceLinkageSettingsActivity.class, 5000);
        assertTrue(Jobs.wordShown(rule, R.id.smart_gateway_device_linkage_setting_header_delete_btn));
        // Deleting finishes the screen and empties gw.linkages, so both the map and the list must
        // end at zero.
        rule.findViewById(R.id.smart_gateway_device_linkage_setting_header_delete_btn).performClick();
        Jobs.waitFor("rule deleted", 8000, rule::isFinishing);
        assertTrue(gw.linkages.isEmpty());
        Jobs.finished(list, rule);
        assertEquals(0, rules.getAdapter().getCount());
    }

    @Test
    public void d20_aRuleLinkingADeviceToItselfIsRefused() {
        Device gw = gateway("f2:01:00:00:00:01", new int[]{33, 2}, new int[]{5, 1});
        DeviceLinkageListActivity list = linkages(gw);
        list.findViewById(R.id.smart_gateway_device_linkage_list_header_add_btn).performClick();
        DeviceLinkageSettingsActivity rule = Jobs.next(list, DeviceLinkageSettingsActivity.class, 5000);
        // Completing without choosing a passive device is expected to leave the same device on
        // both sides, which the screen refuses with a dialog.
        rule.findViewById(R.id.device_smart_gateway_device_linkage_setting_complete_btn).performClick();
        assertEquals(rule.getString(R.string.device_smart_gateway_device_linkage_setting_dialog_device_same_txt),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        // The screen stays open, and the last command sent to the gateway must not be 0x352.
        assertFalse(rule.isFinishing());
        assertNotEquals(0x352, gw.lastCommand);
    }

    /**
     * Opens the edit popup from editButton on screen, picks its basic-setting entry and returns
     * the settings screen that follows.
     */
    static DeviceBasicSettingActivity basicSettings(Activity screen, int editButton) {
        Jobs.popup(screen, editButton, R.id.device_edit_pop_basic_setting);
        return Jobs.next(screen, DeviceBasicSettingActivity.class, 5000);
    }

    @Test
    public void d21_aRenameAndAPlaceChangeSavedToTheServer() throws IOException {
        // Two places go to the server first, Kitchen as type 3 and Attic as type 4, so the place
        // spinner lists Attic at position 1.
        Jobs.post("update_place_data.php", "account", PHONE, "name", "Kitchen", "image", "place_kitchen", "descriptions", "", "type", "3");
        Jobs.post("update_place_data.php", "account", PHONE, "name", "Attic", "image", "place_study_room", "descriptions", "", "type", "4");
        Device d = StandIns.device(PHONE, "f2:10:00:00:00:01", 6, 1, "desk");
        DevicePlugControlActivityX plug = Jobs.open(PHONE, R.string.add_device_type_plug, d, DevicePlugControlActivityX.class);
        DeviceBasicSettingActivity basic = basicSettings(plug, R.id.device_plug_control_edit_button_layout);
        EditText name = basic.findViewById(R.id.device_basic_setting_device_name_edit);
        assertEquals("desk", name.getText().toString());
        name.setText("reading lamp");
        Spinner place = basic.findViewById(R.id.device_basic_setting_device_place_spinner);
        assertEquals("Attic", place.getAdapter().getItem(1));
        choose(place, 1);
        basic.findViewById(R.id.device_basic_setting_save_btn).performClick();
        Jobs.waitFor("saved", 5000, basic::isFinishing);
        // Choosing position 1 saves place type 4. place is read through String.valueOf and
        // Integer.valueOf, so a number or a numeric string both compare as 4.
        assertEquals(List.of("reading lamp", 4), List.of(Cloud.main().device(d.mac).get("name"), Integer.valueOf(String.valueOf(Cloud.main().device(d.mac).get("place")))));
        Jobs.finished(plug, basic);
        // Once the settings screen is finished, the control screen title shows the new name in
        // upper case.
        assertEquals("READING LAMP", Jobs.text(plug, R.id.device_plug_control_title));
    }

    @Test
    public void d21_anEmptyNameIsRefused() {
        Device d = StandIns.device(PHONE, "f2:11:00:00:00:01", 6, 1, "desk");
        DevicePlugControlActivityX plug = Jobs.open(PHONE, R.string.add_device_type_plug, d, DevicePlugControlActivityX.class);
        // Project 1 plugs show no USB control image, per the trailing comment.
        assertFalse(Jobs.wordShown(plug, R.id.device_plug_control_usb_control_image));   // no USB on project 1
        DeviceBasicSettingActivity basic = basicSettings(plug, R.id.device_plug_control_edit_button_layout);
        ((EditText) basic.findViewById(R.id.device_basic_setting_device_name_edit)).setText("");
        basic.findViewById(R.id.device_basic_setting_save_btn).performClick();
        assertEquals(basic.getString(R.string.device_basic_setting_dialog_device_name_is_empty),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        // The refusal keeps the screen open and leaves the cloud name as it was.
        assertFalse(basic.isFinishing());
        assertEquals("desk", Cloud.main().device(d.mac).get("name"));
    }

    @Test
    public void d22_aFirmwareUpgradeRunToItsSuccessDialog() {
        Cloud.main().release("YET6002", "1.0.1", 101);
        Device d = StandIns.device(PHONE, "f2:20:00:00:00:01", 6, 1, "desk");
        MainActivity main = Jobs.home(PHONE);
        // The upgrade list is built from stored devices, so the test waits until the plug's online
        // column reads 3.
        Jobs.waitFor("plug on the LAN", 15000, () -> Jobs.stored("plug_control_device", "online", d.mac) == 3);
        main.findViewById(R.id.main_tab_bar_setting).performClick();
        // The settings tab is laid out asynchronously, so the test polls until the firmware row
        // exists before clicking it.
        Jobs.waitFor("settings tab", 5000, () -> main.findViewById(R.id.main_personal_center_version_manage_firmware_version_layout) != null);
        main.findViewById(R.id.main_personal_center_version_manage_firmware_version_layout).performClick();
        PersonalFirmwareUpgradeActivity upgrade = Jobs.next(main, PersonalFirmwareUpgradeActivity.class, 5000);
        ListView list = upgrade.findViewById(R.id.personal_firmware_upgrade_list);
        assertEquals("desk", ((Map<?, ?>) list.getAdapter().getItem(0)).get("name"));
        // getView builds a fresh row each call; an enabled button means an upgrade is offered for
        // row 0.
        assertTrue(list.getAdapter().getView(0, null, list).findViewById(R.id.listview_button).isEnabled());
        list.getAdapter().getView(0, null, list).findViewById(R.id.listview_button).performClick();
        // Confirms the upgrade dialog that the row's button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        Jobs.waitFor("success dialog", 8000, () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message))
                .getText().toString().equals(upgrade.getString(R.string.device_advanced_upgrade_dialog_success_message)));
        // The device now holds version 1, 0, 1.
        assertArrayEquals(new int[]{1, 0, 1}, d.firmware);
        // the device reports its new version: nothing more to upgrade
        Jobs.waitFor("up to date", 8000, () -> Integer.valueOf(0).equals(((Map<?, ?>) list.getAdapter().getItem(0)).get("firmware_update")));
        assertFalse(list.getAdapter().getView(0, null, list).findViewById(R.id.listview_button).isEnabled());
        assertEquals(101, Jobs.stored("plug_control_device", "version_code", d.mac));
    }

    @Test
    public void d23_aFactoryResetOnTheDeviceAndTheServer() throws IOException {
        Device d = StandIns.device(PHONE, "f2:30:00:00:00:01", 5, 1, "lamp");
        // Sets the lamp's 0x321 value to 60 before the screen opens, so the brightness shown is
        // "60".
        Jobs.onDevice(d, 0x321, 60);
        DeviceLightControlActivity light = Jobs.open(PHONE, R.string.add_device_type_light, d, DeviceLightControlActivity.class);
        assertEquals("60", Jobs.text(light, R.id.device_light_control_brightness));
        DeviceBasicSettingActivity basic = basicSettings(light, R.id.device_light_control_edit_button_layout);
        // The restore row first asks for confirmation; only the OK press below starts the reset.
        basic.findViewById(R.id.device_basic_setting_restore_default_layout).performClick();
        assertEquals(basic.getString(R.string.device_advanced_restore_dialog_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_btn).performClick();
        // The reset must reach the device, whose 0x321 value goes back to 100, and the server,
        // whose log shows update_restore_default.php with result 0.
        Jobs.waitFor("device reset", 5000, () -> d.get(0x321) == 100);
        Jobs.waitFor("server reset", 5000, () -> StandIns.log().stream().anyMatch(l -> l.startsWith("update_restore_default.php") && l.contains("result 0")));
        // A stored brightness other than 60 shows the app fetched the device state again after the
        // reset.
        Jobs.waitFor("fetched again", 5000, () -> Jobs.stored("light_control_device", "brightness", d.mac) != 60);
        // The reset leaves the cloud name of the device unchanged.
        assertEquals("lamp", Cloud.main().device(d.mac).get("name"));
    }

    @Test
    public void d22_aWaterSensorShowsNewFirmwareOfItsOwnModel() {
        // Type 33, project 5 is the water sensor this release targets.
        Cloud.main().release("YET6204", "1.0.1", 101);     // water sensors
        Device water = StandIns.device(PHONE, "f2:40:00:00:00:02", 33, 5, "sink");
        MainActivity main = Jobs.home(PHONE);
        // As in the plug test, the list needs the sensor stored with online 3.
        Jobs.waitFor("on the LAN", 15000, () -> Jobs.stored("water_sensor_device", "online", water.mac) == 3);
        main.findViewById(R.id.main_tab_bar_setting).performClick();
        Jobs.waitFor("settings tab", 5000, () -> main.findViewById(R.id.main_personal_center_version_manage_firmware_version_layout) != null);
        main.findViewById(R.id.main_personal_center_version_manage_firmware_version_layout).performClick();
        ListView list = Jobs.next(main, PersonalFirmwareUpgradeActivity.class, 5000).findViewById(R.id.personal_firmware_upgrade_list);
        // firmware_update 1 marks a newer release for this model.
        assertEquals(1, ((Map<?, ?>) list.getAdapter().getItem(0)).get("firmware_update"));
        // its own screen tells the same
        DeviceListActivity sensors = Jobs.family(main, R.string.add_device_type_sensor, water.mac);
        Jobs.tap(sensors.findViewById(R.id.device_list_view), water.mac);
        DeviceWaterSensorActivity screen = Jobs.next(sensors, DeviceWaterSensorActivity.class, 5000);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.device_water_sensor_edit_new_label).getVisibility());
    }
}
