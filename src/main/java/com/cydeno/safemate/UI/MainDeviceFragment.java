/*
 * Shows one row per device category that has at least one stored device, with the category's icon,
 * name and device count, all read from the local database. refreshListView rebuilds the list:
 * getDevicesRows first fills mrows from the tables, then rows with a zero count are dropped and
 * devicetypemap records which category code sits at each visible position. The list is rebuilt at
 * start, on each "udp_monitor_receive_scan_information" broadcast, when DeviceListActivity returns
 * for request 104, and after a swipe-triggered HTTP fetch reports success or no devices. Tapping a
 * row opens DeviceListActivity for that category code.
 */
package com.cydeno.safemate.UI;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Util.NetworkDetector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class MainDeviceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Parallel to mnames and mdevicetypes: index i of all three arrays describes one category, so
     * any change must keep the three arrays the same length and order.
     */
    private int[] mimages = {
            R.drawable.device_icon_smartgateway,
            R.drawable.device_icon_door,
            R.drawable.device_icon_window,
            R.drawable.device_icon_curtain,
            R.drawable.device_icon_smartlight,
            R.drawable.device_icon_smartplug,
            R.drawable.device_icon_smartswitch,
            R.drawable.device_icon_ipcamera,
            R.drawable.device_icon_sensor,
            R.drawable.device_icon_heater};
    private int[] mnames = {
            R.string.add_device_type_gateway,
            R.string.add_device_type_door,
            R.string.add_device_type_window,
            R.string.add_device_type_curtain,
            R.string.add_device_type_light,
            R.string.add_device_type_plug,
            R.string.add_device_type_switch,
            R.string.add_device_type_ipcamera,
            R.string.add_device_type_sensor,
            R.string.add_device_type_heater};
    /**
     * Category codes, not array indexes: the sensor group is code 33 at index 8 and the heater is
     * code 9 at index 9, so code and index cannot be swapped.
     */
    private int[] mdevicetypes = {
            1, 2, 3, 4, 5, 6, 7, 8, 33, 9};
    private Database mdatabase;
    /**
     * Device count per category, indexed like mdevicetypes; rebuilt by getDevicesRows on each list
     * refresh.
     */
    private long[] mrows;
    private ListView devicetypelistview;
    private SwipeRefreshLayout devicelistlayout;
    /**
     * Maps a visible list position to a category code; it is needed because hidden zero-count
     * categories shift later rows up.
     */
    private SparseArray<Integer> devicetypemap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_main_device, container, false);
        initView(layout);
        initDatabase();
        refreshListView();
        initBroadcastReceiver();
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(deviceFragmentReceiveBroadcastReceiver);
    }

    private void initView(View layout) {
        devicetypelistview = layout.findViewById(R.id.main_device_type_list_view);
        devicelistlayout = layout.findViewById(R.id.main_device_type_list_layout);
        if (devicelistlayout != null) {
            // 下拉刷新风格设置
            devicelistlayout.setOnRefreshListener(this);
            devicelistlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            devicelistlayout.setDistanceToTriggerSync(200);
            devicelistlayout.setProgressBackgroundColor(R.color.colorAccent);
            devicelistlayout.setSize(SwipeRefreshLayout.DEFAULT);
        }
    }

    private void initDatabase() {
        mdatabase = new Database(getActivity());
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("udp_monitor_receive_scan_information");
        getActivity().registerReceiver(deviceFragmentReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /*
     * 下拉刷新：请求所有设备，5秒后强制结束刷新动画
     */
    @Override
    public void onRefresh() {
        // This timer stops the spinner 5000 ms after the swipe whatever the request does, because
        // the failure and no-device callbacks never stop it themselves.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                devicelistlayout.setRefreshing(false);
            }
        }, 5000);
        refreshAllDevices();
    }

    private BroadcastReceiver deviceFragmentReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("udp_monitor_receive_scan_information")) {
                refreshListView();
            }
        }
    };

    private void getDevicesRows() {
        // A new array starts at zero, so a code with no case in the switch below keeps a count of
        // 0 and its row is hidden.
        mrows = new long[mdevicetypes.length];
        mdatabase.open();
        for (int devicetype = 0; devicetype < mdevicetypes.length; devicetype++) {
            switch (mdevicetypes[devicetype]) {
                case 1:
                    // The gateway category adds up two tables, so a device in either one makes the
                    // row visible.
                    long num1 = mdatabase.queryTableRows("smart_gateway_device");
                    long num2 = mdatabase.queryTableRows("rf_converter_device");
                    mrows[devicetype] = num1 + num2;
                    break;
                case 2:
                    mrows[devicetype] = mdatabase.queryTableRows("door_control_device");
                    break;
                case 3:
                    mrows[devicetype] = mdatabase.queryTableRows("window_control_device");
                    break;
                case 4:
                    mrows[devicetype] = mdatabase.queryTableRows("curtain_control_device");
                    break;
                case 5:
                    mrows[devicetype] = mdatabase.queryTableRows("light_control_device");
                    break;
                case 6:
                    mrows[devicetype] = mdatabase.queryTableRows("plug_control_device");
                    break;
                case 7:
                    mrows[devicetype] = mdatabase.queryTableRows("switch_control_device");
                    break;
                case 8:
                    mrows[devicetype] = mdatabase.queryTableRows("ipcamera_control_device");
                    break;
                case 9:
                    mrows[devicetype] = mdatabase.queryTableRows("water_heater_device");
                    break;
                case 33: // Sensor Devices
                    long num_motion = mdatabase.queryTableRows("motion_sensor_device");
                    long num_door = mdatabase.queryTableRows("door_sensor_device");
                    long num_smoke = mdatabase.queryTableRows("smoke_sensor_device");
                    long num_gas = mdatabase.queryTableRows("combustible_gas_sensor_device");
                    long num_water = mdatabase.queryTableRows("water_sensor_device");
                    // The sensor category is the sum of five sensor tables, shown as a single row.
                    mrows[devicetype] = num_motion + num_door + num_smoke + num_gas + num_water;
                    break;

            }
        }
        // The database is opened once and closed once around all the queries in the loop.
        mdatabase.close();
    }

    /*
     * 刷新列表：刷新设备列表的方式为根据数据库统计数据
     */
    private void refreshListView() {
        // Called from the broadcast receiver and from the HTTP callback, which can run after the
        // fragment has left its activity; without a context, getResources and the adapter could
        // not be used.
        if (getActivity() == null) {
            return;
        }

        getDevicesRows();

        ArrayList<HashMap<String, Object>> mainlistitems = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> maplistitem = null;
        devicetypemap = new SparseArray<Integer>();
        int varposition = 0;

        // Example: if only the gateway (index 0) and light (index 4) counts are above zero, the
        // list has two rows and devicetypemap holds 0→1 and 1→5.
        for (int devicetype = 0; devicetype < mdevicetypes.length; devicetype++) {
            if (mrows[devicetype] > 0) {
                maplistitem = new HashMap<String, Object>();
                maplistitem.put("ItemImage", mimages[devicetype]);
                maplistitem.put("ItemName", getResources().getString(mnames[devicetype]));
                // The count is stored as a long; SimpleAdapter writes it into the number TextView
                // as text, while the Integer image id is set on the ImageView as a resource.
                maplistitem.put("ItemNumber", mrows[devicetype]);
                mainlistitems.add(maplistitem);
                devicetypemap.put(varposition, mdevicetypes[devicetype]);
                varposition++;
            }
        }

        SimpleAdapter adapter = new SimpleAdapter(getActivity(), mainlistitems, R.layout.main_device_type_listview_item,
                new String[]{"ItemImage", "ItemName", "ItemNumber"},
                new int[]{R.id.listview_typeimage, R.id.listview_nametext, R.id.listview_numbertext});
        devicetypelistview.setAdapter(adapter);
        // The click listener is attached again on every refresh; it reads devicetypemap, which was
        // rebuilt just above.
        devicetypelistview.setOnItemClickListener(maindeviceitemlistener);
    }

    private AdapterView.OnItemClickListener maindeviceitemlistener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceListActivity.class);
            // Way 1 tells DeviceListActivity to filter by device category; MainPlaceFragment sends
            // 2 for filtering by place.
            intent.putExtra("enter_list_way", 1);       // 1-device type way  2-place way
            // Sends the category code taken from devicetypemap, not the raw list position.
            intent.putExtra("device_type_position", (Serializable) devicetypemap.get(position));
            // Request code 104 is the one onActivityResult checks before rebuilding the list.
            startActivityForResult(intent, 104);
        }
    };

    /*
     * HTTP请求：获得某位用户的所有设备，在点击下拉刷新时触发
     */
    public void refreshAllDevices() {
        if (getActivity() == null) {
            return;
        }
        HTTPGetAllDevices gethttpdevices = new HTTPGetAllDevices(getActivity());
        gethttpdevices.setHTTPGetAllDevicesListener(getalldevicelistener);
        // The current connection type is read here and passed to the request.
        int connecttype = NetworkDetector.getConnectedType(getActivity());
        gethttpdevices.startHTTPGetAllDevices(connecttype);
    }

    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> result) {
            if (getActivity() == null) {
                return;
            }
            // The list is rebuilt from the database rather than from the result argument.
            refreshListView();//刷新设备列表(根据数据库)

            // Stops the spinner now instead of waiting for the 5-second timer started in
            // onRefresh.
            devicelistlayout.setRefreshing(false);//强制取消刷新动画圈

            //Send UDP SmartController Broadcast
            SendControlCommand sendudpcommand = new SendControlCommand(getActivity());
            sendudpcommand.startSendBroadcastCommand(258);
        }

        public void onHttpGetAllDevicesNoDevice() {
            // The spinner is not stopped here, so on this path it stays until the onRefresh timer
            // ends it.
            refreshListView();//刷新设备列表(根据数据库)
        }

        // Nothing is done on failure; the list keeps its old rows and the onRefresh timer stops
        // the spinner.
        public void onHttpGetAllDevicesFailed() {
        }
    };

    /*
     * 设备列表重新刷新返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 104 triggers a rebuild, and it does so whatever the result code.
        switch (requestCode) {
            case 104: //设备大类-设备列表
                refreshListView();
                break;
            default:
                break;
        }
    }

}
