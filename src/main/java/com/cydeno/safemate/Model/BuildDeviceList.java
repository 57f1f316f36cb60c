/*
 * Reads device rows from a local Database and turns each one into a HashMap<String, Object> keyed
 * by column name, ready for display lists. Most maps also carry an icon resource id from
 * getDeviceTypeIcon. The per-type, per-place, per-gateway and active lists also carry a place name
 * from place_type and a status string from mcontext's resources, chosen by type, project and
 * status code. Each list method opens mdatabase, runs one query, walks its cursor row by row, and
 * closes the cursor before closing the database. getFirmwareUpdateDeviceList also sets
 * isdeviceupdate, which getFirmwareUpdate reports, so that flag only means something after the
 * list has been built.
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.database.Cursor;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds no row data between calls. Every list method builds a fresh ArrayList from the database
 * each time. The only state carried from one call to the next is the isdeviceupdate flag.
 */
public class BuildDeviceList {
    /**
     * Used only through getResources() to fetch status strings. Of the list methods, only the ones
     * that put a "status" key need it. It stays null when the no-argument constructor is used.
     */
    private Context mcontext;
    /**
     * Opened at the start and closed at the end of every list method, so no connection stays open
     * between calls. Nested cursors are opened on it while an outer cursor is still being read.
     */
    private Database mdatabase;
    /**
     * The online column is compared only against DEVICE_OFF. Any value other than 0, such as 1 or
     * 2, is treated as online for both the icon and the status text.
     */
    public final static int DEVICE_OFF = 0;
    public final static int DEVICE_ON = 1;
    public final static int DEVICE_CLOSE = 0;
    public final static int DEVICE_OPEN = 1;
    /**
     * Starts false and is reset at the top of getFirmwareUpdateDeviceList. It becomes true once
     * any row in that call qualifies for an update.
     */
    private boolean isdeviceupdate = false;

    /**
     * Thirteen icons, indexed by getDeviceTypeIcon's own mapping rather than by type code. Index i
     * here and index i in offlineimages are picked together, so both arrays must keep the same
     * length and the same order of devices.
     */
    private int [] onlineimages = {
            R.drawable.device_icon_smartgateway,
            R.drawable.device_icon_door,
            R.drawable.device_icon_window,
            R.drawable.device_icon_curtain,
            R.drawable.device_icon_smartlight,
            R.drawable.device_icon_smartplug,
            R.drawable.device_icon_smartswitch,
            R.drawable.device_icon_ipcamera,
            R.drawable.device_icon_heater,
            R.drawable.device_icon_motion_sensor,
            R.drawable.device_icon_door_sensor,
            R.drawable.device_icon_smoke_sensor,
            R.drawable.device_icon_combustible_gas_sensor
    };

    /**
     * Parallel to onlineimages: getDeviceTypeIcon reads the same index from this array when the
     * device is offline. Reordering one array without the other would give a device mismatched
     * icons.
     */
    private int [] offlineimages = {
            R.drawable.device_icon_smartgateway_offline,
            R.drawable.device_icon_door_offline,
            R.drawable.device_icon_window_offline,
            R.drawable.device_icon_curtain_offline,
            R.drawable.device_icon_smartlight_offline,
            R.drawable.device_icon_smartplug_offline,
            R.drawable.device_icon_smartswitch_offline,
            R.drawable.device_icon_ipcamera_offline,
            R.drawable.device_icon_heater_offline,
            R.drawable.device_icon_motion_sensor_offline,
            R.drawable.device_icon_door_sensor_offline,
            R.drawable.device_icon_smoke_sensor_offline,
            R.drawable.device_icon_combustible_gas_sensor_offline
    };

    /**
     * Ten type codes. Their order sets the order of rows in getListOfAllDevice and the base index
     * used by checkDeviceTypePosition. A code added here also needs its own case in
     * getListOfAllDevice's switch; otherwise cursor still holds the previous type's already-closed
     * cursor when the loop reaches it.
     */
    private int [] devicetypes = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 33
    };

    /**
     * Leaves mcontext and mdatabase null. Instances made this way can only use getDeviceTypeIcon
     * and getFirmwareUpdate, because every list method starts with mdatabase.open() and the status
     * lists also call mcontext.getResources().
     */
    public BuildDeviceList(){};

    /**
     * Each instance creates its own Database from the given Context. Two instances do not share a
     * Database object, even though they may read the same data.
     */
    public BuildDeviceList(Context context){
        mcontext = context;
        mdatabase = new Database(context);
    }

    /**
     * Returns the position of type in devicetypes, adjusted for type 33 so that each project lands
     * on its own slot. The result lines up with the icon array indices 0 to 8 for the other types
     * and 9 to 13 for type 33.
     */
    private int checkDeviceTypePosition(int type, int project){
        // Starts at devicetypes.length (10), so a type that matches nothing returns 10. For
        // example, type 10 or type 0 both give 10.
        int position = devicetypes.length;
        for(int i=0; i<devicetypes.length; i++){
            if(devicetypes[i] == type){
                position = i;
                // For type 33 the base index is 9, and project moves it by project minus one.
                // Projects 1 to 5 therefore give 9, 10, 11, 12 and 13. For instance, type 33 with
                // project 3 gives 9 + 2 = 11.
                if(type == 33){
                    //add sensor type image
                    if(project == 1){
                       position = i;
                    }else if(project == 2){
                        position = i + 1;
                    }else if(project == 3){
                        position = i + 2;
                    }else if(project == 4){
                        position = i + 3;
                    }else if(project == 5){
                        position = i + 4;
                    }else {
                        // Any other project for type 33, such as 0 or 6, resets the result to
                        // devicetypes.length, the same 10 that an unknown type returns.
                        position = devicetypes.length;
                    }
                }
                // Stops at the first match, so if a code were listed twice in devicetypes, only
                // its first index would count.
                break;
            }
        }
        return position;
    }

    /**
     * Collects every device of every code in devicetypes into one list. Each row becomes a
     * seven-key map: image, name, type, project, mac, online and active. There is no place or
     * status text here. Types whose query returns nothing just add no rows.
     */
    public ArrayList<HashMap<String, Object>> getListOfAllDevice(){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        // Opened once for all ten queries and closed after the loop. Each per-type cursor is
        // closed inside the loop.
        mdatabase.open();
        // Iterates devicetypes in order, so all type-1 rows come first, then type 2, and so on,
        // with type 33 last. Within one type, rows keep the cursor's order.
        for(int i =0; i<devicetypes.length; i++){
            // Rebuilt on every pass but always the same six columns. Only the queryData calls
            // receive it; the union queries for types 1 and 33 take just the type, yet the row
            // loop still reads these six names from their results.
            String [] volumn = {"name", "type", "project", "mac", "online", "active"};
            switch (devicetypes[i]){
                case 1:
                    // Type 1 goes through a dedicated union query instead of a single named table.
                    // Its result is read with the same column names as the others below.
                    cursor = mdatabase.queryUnionAllGatewayDeviceTable(devicetypes[i]);
                    break;
                case 2:
                    // Types 2 to 9 each pass a fixed table name, the six-column list, and "type"
                    // with the current code as the filter arguments.
                    cursor = mdatabase.queryData("door_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 3:
                    cursor = mdatabase.queryData("window_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 4:
                    cursor = mdatabase.queryData("curtain_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 5:
                    cursor = mdatabase.queryData("light_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 6:
                    cursor = mdatabase.queryData("plug_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 7:
                    cursor = mdatabase.queryData("switch_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 8:
                    cursor = mdatabase.queryData("ipcamera_control_device", volumn, "type", devicetypes[i]);
                    break;
                case 9:
                    cursor = mdatabase.queryData("water_heater_device", volumn, "type", devicetypes[i]);
                    break;
                case 33:
                    // Type 33 also uses a dedicated union query. Its rows carry a project value,
                    // which later picks among several sensor icons.
                    cursor = mdatabase.queryUnionAllSensorDeviceTable(devicetypes[i]);
                    break;
            }
            // moveToFirst returns false on an empty cursor, which skips the row loop for that
            // type. A null cursor is skipped the same way, and both cases add nothing to the list.
            if(cursor != null && cursor.moveToFirst()){
                // Each pass repositions with moveToPosition(j), so rows 0 to getCount()-1 are each
                // read exactly once whatever moveToFirst did. For example, three rows give j = 0,
                // 1, 2.
                for(int j=0; j<cursor.getCount(); j++){
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    cursor.moveToPosition(j);
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int type = cursor.getInt(cursor.getColumnIndex("type"));
                    int project = cursor.getInt(cursor.getColumnIndex("project"));
                    String mac = cursor.getString(cursor.getColumnIndex("mac"));
                    int online = cursor.getInt(cursor.getColumnIndex("online"));
                    int active = cursor.getInt(cursor.getColumnIndex("active"));
                    // Both branches put the same seven keys. They differ only in the boolean
                    // handed to getDeviceTypeIcon, which is true in the first branch and false in
                    // the second. For example, online 1 picks the online icon and online 0 the
                    // offline one.
                    if(online != DEVICE_OFF){
                        hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                        hashMap.put("name", name);
                        hashMap.put("type", type);
                        hashMap.put("project", project);
                        hashMap.put("mac", mac);
                        hashMap.put("online", online);
                        hashMap.put("active", active);
                        arrayList.add(hashMap);
                    }else {
                        hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                        hashMap.put("name", name);
                        hashMap.put("type", type);
                        hashMap.put("project", project);
                        hashMap.put("mac", mac);
                        hashMap.put("online", online);
                        hashMap.put("active", active);
                        arrayList.add(hashMap);
                    }
                }
            }
            // Closed after every type, before the next query reassigns the variable, so at most
            // one result cursor from this loop is open at a time.
            if(cursor != null){cursor.close();}
        }
        // Closed only after all ten types have been read. The maps already hold the String and
        // Integer values copied out of the cursors, so they stay usable afterwards.
        mdatabase.close();
        return arrayList;
    }

    /**
     * Lists the rows for one device type. Each becomes a ten-key map: image, name, type, project,
     * mac, ip, place, status, online and updated_at. The place number is turned into a name
     * through place_type, and the status code into a resource string. If devicetype has no case or
     * no rows come back, a debug line is printed and an empty list is returned.
     */
    public ArrayList<HashMap<String, Object>> getListByDeviceType(int devicetype){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        mdatabase.open();

        // Nine columns are read for every row below. Only the queryData calls receive this array;
        // the row loop looks up the same nine names in whatever the union queries for types 1 and
        // 33 return.
        String [] volumn = {
                "name",
                "type",
                "project",
                "place",
                "mac",
                "ip",
                "status",
                "online",
                "updated_at"
        };

        // A devicetype outside 1 to 9 and 33 matches no case. cursor then stays null, the debug
        // branch runs, and the result is empty.
        switch (devicetype){
            case 1:
                cursor = mdatabase.queryUnionAllGatewayDeviceTable(devicetype);
                break;
            case 2:
                cursor = mdatabase.queryData("door_control_device", volumn, "type", devicetype);
                break;
            case 3:
                cursor = mdatabase.queryData("window_control_device", volumn, "type", devicetype);
                break;
            case 4:
                cursor = mdatabase.queryData("curtain_control_device", volumn, "type", devicetype);
                break;
            case 5:
                cursor = mdatabase.queryData("light_control_device", volumn, "type", devicetype);
                break;
            case 6:
                cursor = mdatabase.queryData("plug_control_device", volumn, "type", devicetype);
                break;
            case 7:
                cursor = mdatabase.queryData("switch_control_device", volumn, "type", devicetype);
                break;
            case 8:
                cursor = mdatabase.queryData("ipcamera_control_device", volumn, "type", devicetype);
                break;
            case 9:
                cursor = mdatabase.queryData("water_heater_device", volumn, "type", devicetype);
                break;
            case 33:
                cursor = mdatabase.queryUnionAllSensorDeviceTable(devicetype);
                break;
        }
        // Guards against both a null cursor and an empty one before any column is read.
        if(cursor != null && cursor.moveToFirst()){
            for(int j=0; j<cursor.getCount(); j++){
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                cursor.moveToPosition(j);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int project = cursor.getInt(cursor.getColumnIndex("project"));
                int place = cursor.getInt(cursor.getColumnIndex("place"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int online = cursor.getInt(cursor.getColumnIndex("online"));
                String updated_at = cursor.getString(cursor.getColumnIndex("updated_at"));
                // A second cursor is opened for each row while the outer cursor is still being
                // read. It passes the table place_type, the column place_name, and this row's
                // place number as the place_type filter.
                Cursor cursor_tmp = mdatabase.queryData("place_type", "place_name", "place_type", place);
                String placename = "";
                // placename stays the empty string when no place row matches. Only the first
                // matching row's name is used.
                if(cursor_tmp != null && cursor_tmp.moveToFirst()){
                    placename = cursor_tmp.getString(cursor_tmp.getColumnIndex("place_name"));
                }
                // Closed right after the lookup, so only the outer cursor stays open from one row
                // to the next.
                if(cursor_tmp != null){cursor_tmp.close();}
                String devicestatus = "";
                // For type 33, project picks the status words. Project 1 uses nobody/somebody,
                // project 2 close/open, and projects 3 to 5 safety/danger. Status 0 and 1 select
                // the pair, and any other status gives unknown. A project outside 1 to 5 leaves
                // devicestatus as the empty string.
                if(type == 33){
                    if(project == 1){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_nobody);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_somebody);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 2){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 3){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 4){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 5){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }
                }else {
                    // Types 2, 3 and 4 share one table of eighteen codes, 0 to 17, each with its
                    // own string resource. For example, status 5 gives the blocked string and 12
                    // the right_open string, while 18 or a negative code falls through to unknown.
                    switch (type){
                        case 2:
                        case 3:
                        case 4:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                            }else if(status == 2){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_stop);
                            }else if(status == 3){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_closing);
                            }else if(status == 4){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_opening);
                            }else if(status == 5){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_blocked);
                            }else if(status == 6){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_open);
                            }else if(status == 7){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_close);
                            }else if(status == 8){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_stop);
                            }else if(status == 9){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_prevent);
                            }else if(status == 10){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_opening);
                            }else if(status == 11){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_closing);
                            }else if(status == 12){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_open);
                            }else if(status == 13){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_close);
                            }else if(status == 14){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_stop);
                            }else if(status == 15){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_prevent);
                            }else if(status == 16){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_opening);
                            }else if(status == 17){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_closing);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        // Types 5 and 6 know only 0 (off) and 1 (on). Any other code gives
                        // unknown.
                        case 5:
                        case 6:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        // Type 9 repeats the off/on mapping in its own case. Types 1, 7 and 8 have
                        // no case here, so their devicestatus stays empty unless the row is
                        // offline.
                        case 9:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                    }
                }

                // Both branches store the same ten keys. An online row keeps the devicestatus
                // computed above, while an offline row gets the disconnected string instead.
                if(online != DEVICE_OFF){
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", devicestatus);
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }else {
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    // For an offline row the status text worked out above is dropped. For example,
                    // a type 5 row with status 1 and online 0 shows disconnected, not on.
                    hashMap.put("status", mcontext.getResources().getString(R.string.device_list_device_status_disconnected));
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }
            }
        }else {
            // Reached when the main cursor is null or empty. The method still closes what it has
            // and returns the empty list.
            MainDefine.DEBUG_PRINTLN("-->In BuildDeviceList getListByDeviceType find database failed!!");
        }

        // The main cursor is closed before the database, after every place_type cursor has already
        // been closed inside the loop.
        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }

    /**
     * Applies the same per-row conversion as getListByDeviceType, but every row comes from
     * queryByPlaceUnionTable(placetype). The status and icon code handles each row by its own
     * type, so one result can mix several types. An empty or null result prints a debug line and
     * returns an empty list.
     */
    public ArrayList<HashMap<String, Object>> getListByPlaceType(int placetype){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        mdatabase.open();

        // The row loop reads name, type, project, place, mac, ip, status, online and updated_at by
        // name, so the place query has to return all nine columns.
        cursor = mdatabase.queryByPlaceUnionTable(placetype);
        if(cursor != null && cursor.moveToFirst()){
            for(int i=0; i<cursor.getCount(); i++){
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                cursor.moveToPosition(i);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int project = cursor.getInt(cursor.getColumnIndex("project"));
                int place = cursor.getInt(cursor.getColumnIndex("place"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int online = cursor.getInt(cursor.getColumnIndex("online"));
                String updated_at = cursor.getString(cursor.getColumnIndex("updated_at"));

                // The name is looked up from each row's own place column rather than from the
                // placetype argument, so every row costs one extra query and one extra cursor.
                Cursor cursor_tmp = mdatabase.queryData("place_type", "place_name", "place_type", place);
                String placename = "";
                if(cursor_tmp != null && cursor_tmp.moveToFirst()){
                    placename = cursor_tmp.getString(cursor_tmp.getColumnIndex("place_name"));
                }
                if(cursor_tmp != null){cursor_tmp.close();}
                String devicestatus = "";
                // Status text is resolved the same way as in the per-type list. For example, a
                // type 33, project 1 row with status 1 gives the somebody string, and status 2
                // gives unknown.
                if(type == 33){
                    if(project == 1){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_nobody);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_somebody);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 2){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 3){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 4){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 5){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }
                }else {
                    // Project is not consulted for these types. For example, a type 4 row with
                    // status 3 becomes the closing string whatever its project is.
                    switch (type){
                        case 2:
                        case 3:
                        case 4:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                            }else if(status == 2){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_stop);
                            }else if(status == 3){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_closing);
                            }else if(status == 4){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_opening);
                            }else if(status == 5){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_blocked);
                            }else if(status == 6){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_open);
                            }else if(status == 7){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_close);
                            }else if(status == 8){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_stop);
                            }else if(status == 9){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_prevent);
                            }else if(status == 10){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_opening);
                            }else if(status == 11){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_closing);
                            }else if(status == 12){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_open);
                            }else if(status == 13){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_close);
                            }else if(status == 14){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_stop);
                            }else if(status == 15){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_prevent);
                            }else if(status == 16){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_opening);
                            }else if(status == 17){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_closing);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 5:
                        case 6:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 9:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                    }
                }

                // Any nonzero online value keeps the status text; zero replaces it with the
                // disconnected string. The icon follows the same test.
                if(online != DEVICE_OFF){
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", devicestatus);
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }else {
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    // Offline rows still carry their ip, place and updated_at, so only status and
                    // image show that the device is offline.
                    hashMap.put("status", mcontext.getResources().getString(R.string.device_list_device_status_disconnected));
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }
            }
        }else {
            // Printed when the place query gives a null or empty cursor. The caller still receives
            // an empty, non-null list.
            MainDefine.DEBUG_PRINTLN("-->In BuildDeviceList getListByPlaceType find database failed!!");
        }

        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }


    /**
     * Lists the rows that queryGatewayNodeUnionTable returns for one gateway mac. Each becomes the
     * same ten-key map as in the per-type and per-place lists. Unlike those two, it prints nothing
     * when the query is null or empty; the caller just gets an empty list.
     */
    public ArrayList<HashMap<String, Object>> getNodeListByGatewayMac(String gatewaymac){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        mdatabase.open();

        // gatewaymac is passed through unchanged. What a null or unknown mac returns is up to the
        // query, and a null or empty cursor only yields an empty list here.
        cursor = mdatabase.queryGatewayNodeUnionTable(gatewaymac);
        if(cursor != null && cursor.moveToFirst()){
            for(int i=0; i<cursor.getCount(); i++){
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                cursor.moveToPosition(i);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int project = cursor.getInt(cursor.getColumnIndex("project"));
                int place = cursor.getInt(cursor.getColumnIndex("place"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int online = cursor.getInt(cursor.getColumnIndex("online"));
                String updated_at = cursor.getString(cursor.getColumnIndex("updated_at"));

                // One place_type cursor is opened and closed per row, so a gateway with n rows
                // runs n extra queries one after another.
                Cursor cursor_tmp = mdatabase.queryData("place_type", "place_name", "place_type", place);
                String placename = "";
                if(cursor_tmp != null && cursor_tmp.moveToFirst()){
                    placename = cursor_tmp.getString(cursor_tmp.getColumnIndex("place_name"));
                }
                if(cursor_tmp != null){cursor_tmp.close();}
                String devicestatus = "";
                // Sensor status follows the project rules used in the other lists. For example,
                // type 33 with project 4 and status 0 gives the safety string.
                if(type == 33){
                    if(project == 1){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_nobody);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_somebody);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 2){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 3){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 4){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 5){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }
                }else {
                    // For example, a type 3 row with status 17 gives the right_closing string,
                    // while a type 7 row matches no case and keeps an empty status.
                    switch (type){
                        case 2:
                        case 3:
                        case 4:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                            }else if(status == 2){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_stop);
                            }else if(status == 3){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_closing);
                            }else if(status == 4){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_opening);
                            }else if(status == 5){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_blocked);
                            }else if(status == 6){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_open);
                            }else if(status == 7){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_close);
                            }else if(status == 8){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_stop);
                            }else if(status == 9){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_prevent);
                            }else if(status == 10){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_opening);
                            }else if(status == 11){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_closing);
                            }else if(status == 12){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_open);
                            }else if(status == 13){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_close);
                            }else if(status == 14){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_stop);
                            }else if(status == 15){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_prevent);
                            }else if(status == 16){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_opening);
                            }else if(status == 17){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_closing);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 5:
                        case 6:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 9:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                    }
                }

                // Rows are added in cursor order, whether online or offline. No filtering on
                // online happens here.
                if(online != DEVICE_OFF){
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", devicestatus);
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }else {
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", mcontext.getResources().getString(R.string.device_list_device_status_disconnected));
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }
            }
        }
        // There is no else branch, so an empty query skips straight to closing the cursor and the
        // database.
        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }

    /**
     * Lists whatever queryUnionAllActiveDevice returns, using the same ten-key map with place name
     * and status text as the other detailed lists. An empty or null result gives an empty list
     * without a debug line.
     */
    public ArrayList<HashMap<String, Object>> getActiveDeviceList(){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        mdatabase.open();

        // The row loop reads the same nine columns by name as the other detailed lists, so this
        // query has to expose them too.
        cursor = mdatabase.queryUnionAllActiveDevice();
        if(cursor != null && cursor.moveToFirst()){
            for(int i=0; i<cursor.getCount(); i++){
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                cursor.moveToPosition(i);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int project = cursor.getInt(cursor.getColumnIndex("project"));
                int place = cursor.getInt(cursor.getColumnIndex("place"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int online = cursor.getInt(cursor.getColumnIndex("online"));
                String updated_at = cursor.getString(cursor.getColumnIndex("updated_at"));

                // The same per-row place_type lookup as above. An unmatched place number leaves
                // placename as "".
                Cursor cursor_tmp = mdatabase.queryData("place_type", "place_name", "place_type", place);
                String placename = "";
                if(cursor_tmp != null && cursor_tmp.moveToFirst()){
                    placename = cursor_tmp.getString(cursor_tmp.getColumnIndex("place_name"));
                }
                if(cursor_tmp != null){cursor_tmp.close();}
                String devicestatus = "";
                // Project 2 on type 33 reuses the close/open strings that types 2 to 4 use for
                // status 0 and 1.
                if(type == 33){
                    if(project == 1){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_nobody);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_somebody);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 2){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 3){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 4){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }else if(project == 5){
                        if(status == 0){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_safety);
                        }else if(status == 1){
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_danger);
                        }else {
                            devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                        }
                    }
                }else {
                    // As in the other lists, types 2 to 4 accept status codes 0 to 17, types 5, 6
                    // and 9 accept 0 and 1, and every other value gives unknown.
                    switch (type){
                        case 2:
                        case 3:
                        case 4:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_close);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_open);
                            }else if(status == 2){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_stop);
                            }else if(status == 3){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_closing);
                            }else if(status == 4){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_opening);
                            }else if(status == 5){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_blocked);
                            }else if(status == 6){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_open);
                            }else if(status == 7){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_close);
                            }else if(status == 8){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_stop);
                            }else if(status == 9){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_prevent);
                            }else if(status == 10){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_opening);
                            }else if(status == 11){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_left_closing);
                            }else if(status == 12){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_open);
                            }else if(status == 13){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_close);
                            }else if(status == 14){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_stop);
                            }else if(status == 15){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_prevent);
                            }else if(status == 16){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_opening);
                            }else if(status == 17){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_right_closing);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 5:
                        case 6:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                        case 9:
                            if(status == 0){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_off);
                            }else if(status == 1){
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_on);
                            }else {
                                devicestatus = mcontext.getResources().getString(R.string.device_list_device_status_unknown);
                            }
                            break;
                    }
                }

                // For example, a type 9 row with status 0 and online 1 gets the off string and the
                // online icon; with online 0 it gets disconnected and the offline icon.
                if(online != DEVICE_OFF){
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", devicestatus);
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }else {
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("place", placename);
                    hashMap.put("status", mcontext.getResources().getString(R.string.device_list_device_status_disconnected));
                    hashMap.put("online", online);
                    hashMap.put("updated_at", updated_at);
                    arrayList.add(hashMap);
                }
            }
        }
        // Closed in the same order as the other list methods: cursor first, then the database.
        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }

    /**
     * For each row of the version query, compares the device's version_code with a value from the
     * first row of device_version_table. The column read is chosen by type and project. The row
     * gets firmware_update 1 when that table value is strictly greater, and isdeviceupdate is set
     * if any row qualifies. Returns eight-key maps with no place or status text.
     */
    public ArrayList<HashMap<String, Object>> getFirmwareUpdateDeviceList(){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        Cursor cursor1 = null;
        // Reset on every call, so getFirmwareUpdate reflects only this call's rows. With no rows,
        // or no row that qualifies, it stays false.
        isdeviceupdate = false;
        mdatabase.open();

        cursor = mdatabase.queryUnionAllVersionDevice();
        if(cursor != null && cursor.moveToFirst()){
            for(int i=0; i<cursor.getCount(); i++){
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                cursor.moveToPosition(i);
                String name = cursor.getString(cursor.getColumnIndex("name"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int project = cursor.getInt(cursor.getColumnIndex("project"));
                int place = cursor.getInt(cursor.getColumnIndex("place"));
                String mac = cursor.getString(cursor.getColumnIndex("mac"));
                String ip = cursor.getString(cursor.getColumnIndex("ip"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                int online = cursor.getInt(cursor.getColumnIndex("online"));
                int version = cursor.getInt(cursor.getColumnIndex("version_code"));

                //judge the device is new version or old version
                int isupdate = 0;
                // device_version_table is queried again for every device row and closed at the
                // bottom of the loop, so n devices open n cursors in turn.
                cursor1 = mdatabase.queryData("device_version_table");
                // Only the table's first row is compared. If the table is empty or the cursor is
                // null, every row keeps firmware_update 0.
                if(cursor1 != null && cursor1.moveToFirst()){
                    // A type with no case here, such as 8, or a project with no branch, such as
                    // type 1 project 2, keeps isupdate 0 and never sets isdeviceupdate.
                    switch (type){
                        case 1:
                            if(project == 1){
                                // Worked example: if the column holds 20 and the device reports
                                // version_code 19, then 20 > 19 sets both flags. A device at 20 or
                                // 21 leaves both unchanged.
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6950_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 5){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6955_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 6){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 7){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_2_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 8){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6955_2_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 9){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_3_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 10){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_3_s12_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 11){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_4_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 12){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_Intelligent_VOICE")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 13){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_1")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 15){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6956_6_0")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Type 2 tests projects 1, 7, 4, 5, 6 and 8 in that order, each against
                        // its own column. Projects 2 and 3 get no comparison.
                        case 2:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet866_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 7){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet866_3_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 4){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet868_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 5){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet845_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 6){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet863_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 8){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6006_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Types 3 and 4 each compare only projects 1 and 2, with one column per
                        // project.
                        case 3:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet846_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 2){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet847_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        case 4:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet848_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 2){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet858_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Types 5 and 9 compare only project 1. Any other project on these types
                        // is never flagged.
                        case 5:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6131_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Type 6 covers projects 1 to 4, each with a separate column.
                        case 6:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6002_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 2){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6003_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 3){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6004_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 4){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6005_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        case 9:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet8002_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Type 33 covers projects 1 to 5, the same range that picks its status
                        // words and icons.
                        case 33:
                            if(project == 1){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6200_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 2){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6201_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 3){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6202_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 4){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6203_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 5){
                                if(cursor1.getInt(cursor1.getColumnIndex("yet6204_version")) > version){
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                        // Type 7 tests projects 3, 2, 4, 5, 6, 11, 1, 7, 8 and 10, then a shared
                        // group. Since each project value can match only one branch, the order
                        // does not change the result.
                        case 7:
                            if(project == 3) {
                                if (cursor1.getInt(cursor1.getColumnIndex("yet401_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 2){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet402_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 4){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet402t_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 5){
                                if (cursor1.getInt(cursor1.getColumnIndex("yetsc403_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 6){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet402jy_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 11) {
                                if (cursor1.getInt(cursor1.getColumnIndex("yet402yj_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 1){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet404_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 7){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet404_2_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 8){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet404_3_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 10){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet404_3_s36_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }else if(project == 9 || project == 12 || project == 13 || project == 14){
                                if (cursor1.getInt(cursor1.getColumnIndex("yet402_3_version")) > version) {
                                    isdeviceupdate = true;
                                    isupdate = 1;
                                }
                            }
                            break;
                    }
                }

                // Closed before the next row requeries the table, so at most one version cursor is
                // open at a time.
                if(cursor1 != null){cursor1.close();}
                // Unlike the other detailed lists, offline rows get no different text here. Both
                // branches store the same eight keys and differ only in the icon flag.
                if (online != DEVICE_OFF){
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    // firmware_update holds an Integer, 0 or 1, not a Boolean, so readers must
                    // compare it as a number.
                    hashMap.put("firmware_update", isupdate);
                    hashMap.put("online", online);
                    arrayList.add(hashMap);
                }else {
                    hashMap.put("image", getDeviceTypeIcon(type, project, online != DEVICE_OFF));
                    hashMap.put("name", name);
                    hashMap.put("type", type);
                    hashMap.put("project", project);
                    hashMap.put("mac", mac);
                    hashMap.put("ip", ip);
                    hashMap.put("firmware_update", isupdate);
                    hashMap.put("online", online);
                    arrayList.add(hashMap);
                }
            }
        }

        // Closed only after the loop, so the version cursor stays open while every per-row table
        // cursor is opened and closed.
        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }

    /**
     * Returns the flag left by the latest getFirmwareUpdateDeviceList call on this instance. It is
     * false before any call, since the field starts false.
     */
    public boolean getFirmwareUpdate(){return isdeviceupdate;}

    /**
     * Returns one map per operation_timer row whose mac column matches the argument. Each map
     * copies thirteen integer columns under their own names, with no icon, status text or place
     * lookup.
     */
    public ArrayList<HashMap<String, Object>> getOperationTimerList(String mac){
        ArrayList<HashMap<String, Object>> arrayList = new ArrayList<HashMap<String, Object>>();
        Cursor cursor = null;
        mdatabase.open();

        // Uses the three-argument queryData overload, which takes no column list. The loop below
        // then picks the thirteen columns it needs by name.
        cursor = mdatabase.queryData("operation_timer", "mac", mac);
        if(cursor != null && cursor.moveToFirst()){
            for(int i=0; i<cursor.getCount(); i++){
                // Rows are read in cursor order, so the list order is whatever the query returns.
                cursor.moveToPosition(i);
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                int enable = cursor.getInt(cursor.getColumnIndex("enable"));
                int operation = cursor.getInt(cursor.getColumnIndex("operation"));
                int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                int minute = cursor.getInt(cursor.getColumnIndex("minute"));
                // The seven day columns and circulate are copied as raw ints. Nothing here ties
                // them to enable or to one another, so callers decide what the values mean.
                int monday = cursor.getInt(cursor.getColumnIndex("monday"));
                int tuesday = cursor.getInt(cursor.getColumnIndex("tuesday"));
                int wednesday = cursor.getInt(cursor.getColumnIndex("wednesday"));
                int thursday = cursor.getInt(cursor.getColumnIndex("thursday"));
                int friday = cursor.getInt(cursor.getColumnIndex("friday"));
                int saturday = cursor.getInt(cursor.getColumnIndex("saturday"));
                int sunday = cursor.getInt(cursor.getColumnIndex("sunday"));
                int circulate = cursor.getInt(cursor.getColumnIndex("circulate"));
                hashMap.put("type", type);
                hashMap.put("enable", enable);
                hashMap.put("operation", operation);
                hashMap.put("hour", hour);
                hashMap.put("minute", minute);
                hashMap.put("monday", monday);
                hashMap.put("tuesday", tuesday);
                hashMap.put("wednesday", wednesday);
                hashMap.put("thursday", thursday);
                hashMap.put("friday", friday);
                hashMap.put("saturday", saturday);
                hashMap.put("sunday", sunday);
                hashMap.put("circulate", circulate);
                // An empty or null cursor skips the loop and returns an empty list, with no debug
                // line.
                arrayList.add(hashMap);
            }
        }

        if(cursor != null){cursor.close();}
        mdatabase.close();
        return arrayList;
    }

    /**
     * Maps a type, project and online flag to a drawable resource id. In the branches that use the
     * arrays, it reads the same index from onlineimages or offlineimages. It needs no database or
     * Context, so it also works on instances built with the no-argument constructor.
     */
    public int getDeviceTypeIcon(int type, int project, boolean isonline){
        // Fallback for any type or project without a branch. For example, type 1 with project 2,
        // type 33 with project 6, or type 10 all return device_icon_door, whatever isonline is.
        int image = R.drawable.device_icon_door;
        switch (type){
            case 1:
                // Type 1 has five branches that all pick index 0. Projects 1, 5 to 13 and 15 to 17
                // reach them, while 2, 3, 4, 14 and any others keep the fallback.
                if(project == 1){
                    if(isonline){image = onlineimages[0];}else {image = offlineimages[0];}
                }else if(project == 5 || project == 6 || project == 7 || project == 8 || project == 9 || project == 12){
                    if(isonline){image = onlineimages[0];}else {image = offlineimages[0];}
                }else if(project == 10){
                    if(isonline){image = onlineimages[0];}else {image = offlineimages[0];}
                }else if(project == 11 || project == 13){
                    if(isonline){image = onlineimages[0];}else {image = offlineimages[0];}
                }else if(project == 15 || project == 16
                        || project == 17){
                    if(isonline){image = onlineimages[0];}else {image = offlineimages[0];}
                }
                break;
            // Cases are not in index order, but for types 2 to 9 the index is always the type
            // minus one. For example, type 7 gives 6 and type 9 gives 8.
            case 7:
                if(isonline){image = onlineimages[6];}else {image = offlineimages[6];}
                break;
            case 2:
                if(isonline){image = onlineimages[1];}else {image = offlineimages[1];}
                break;
            case 3:
                if(isonline){image = onlineimages[2];}else {image = offlineimages[2];}
                break;
            case 4:
                if(isonline){image = onlineimages[3];}else {image = offlineimages[3];}
                break;
            case 5:
                if(isonline){image = onlineimages[4];}else {image = offlineimages[4];}
                break;
            case 6:
                if(isonline){image = onlineimages[5];}else {image = offlineimages[5];}
                break;
            case 9:
                if(isonline){image = onlineimages[8];}else {image = offlineimages[8];}
                break;
            case 8:
                if(isonline){image = onlineimages[7];}else {image = offlineimages[7];}
                break;
            // Type 33 uses project to pick indices 9 to 12 for projects 1 to 4, the last four
            // entries of each array.
            case 33:
                if(project == 1){
                    if(isonline){image = onlineimages[9];}else {image = offlineimages[9];}
                }else if(project == 2){
                    if(isonline){image = onlineimages[10];}else {image = offlineimages[10];}
                }else if(project == 3){
                    if(isonline){image = onlineimages[11];}else {image = offlineimages[11];}
                }else if(project == 4){
                    if(isonline){image = onlineimages[12];}else {image = offlineimages[12];}
                }else if(project == 5){
                    // Project 5 returns drawables that are in neither array. Changing the arrays'
                    // layout therefore does not affect this icon.
                    if(isonline){image = R.drawable.device_icon_water_sensor;}else {image = R.drawable.device_icon_water_sensor_offline;}
                }
                break;
        }
        // The result is always a resource id, never 0, because image starts at the fallback
        // drawable and every branch assigns another id.
        return image;
    }

}
