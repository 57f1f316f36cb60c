/*
 * Shows one row per entry in the local "place_type" table, with its image, its name and the number
 * of devices whose "place" column equals that entry's place type. refreshListView builds the rows
 * from the database and is run at start, on each "udp_monitor_receive_scan_information" broadcast,
 * when DeviceListActivity returns for request 105, and after a successful swipe-triggered HTTP
 * fetch of places. On that success, custom ".jpg" place images are first requested for download
 * under the account chosen by getImageAccount, then the list is rebuilt and command 258 is
 * broadcast. Tapping a row opens DeviceListActivity filtered by that row's place type.
 */
package com.cydeno.safemate.UI;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydeno.safemate.Adapter.PlaceListAdapter;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDownloadImageFile;
import com.cydeno.safemate.HTTP.HTTPGetAllPlaces;
import com.cydeno.safemate.Interface.HTTPGetAllPlacesListener;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MainPlaceFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private Database mdatabase;
    private ArrayList<HashMap<String, Object>> placelist;
    private SystemManager sysManager;
    private ListView placetypelist;
    private SwipeRefreshLayout placelistlayout;
    private Class<R.drawable> imageclass = R.drawable.class;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_main_place, container, false);
        initSystemManager();
        initGetDatabase();
        initView(layout);
        refreshListView();
        initBroadcastReceiver();
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(placeFragmentReceiveBroadcastReceiver);
    }

    private void initSystemManager() {
        sysManager = new SystemManager(getActivity());
    }

    private void initGetDatabase() {
        mdatabase = new Database(getActivity());
    }

    private void initView(View layout) {
        placetypelist = layout.findViewById(R.id.main_place_type_list_view);
        placelistlayout = layout.findViewById(R.id.main_place_type_list_layout);
        if (placelistlayout != null) {
            // 下拉刷新风格设置
            placelistlayout.setOnRefreshListener(this);
            placelistlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            placelistlayout.setDistanceToTriggerSync(200);
            placelistlayout.setProgressBackgroundColor(R.color.colorAccent);
            placelistlayout.setSize(SwipeRefreshLayout.DEFAULT);
        }
    }

    private void initBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("udp_monitor_receive_scan_information");
        getActivity().registerReceiver(placeFragmentReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /*
     * 下拉刷新：请求所有位置，5秒后强制结束刷新动画
     */
    @Override
    public void onRefresh() {
        // Ends the spinner 5000 ms after the swipe even if the request fails, since
        // onHttpGetAllPlacesFailed does nothing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                placelistlayout.setRefreshing(false);
            }
        }, 5000);
        refreshAllPlaces();
    }

    private BroadcastReceiver placeFragmentReceiveBroadcastReceiver = new BroadcastReceiver() {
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

    /*
     * 刷新列表：刷新位置列表的方式为根据数据库统计数据
     */
    private void refreshListView() {
        // The receiver and the HTTP callback can fire after the fragment has left its activity,
        // and a context is needed both for the adapter and for the database.
        if (getActivity() == null) {
            return;
        }

        placelist = new ArrayList<HashMap<String, Object>>();

        mdatabase.open();
        Cursor placecursor = mdatabase.queryData("place_type");
        // moveToFirst returns false for an empty table, so no rows are built and an empty adapter
        // is still set below.
        if (placecursor != null && placecursor.moveToFirst()) {
            for (int place = 0; place < placecursor.getCount(); place++) {
                HashMap<String, Object> maplistitem = new HashMap<String, Object>();
                placecursor.moveToPosition(place);
                maplistitem.put("image", placecursor.getString(placecursor.getColumnIndex("place_image")));
                maplistitem.put("name", placecursor.getString(placecursor.getColumnIndex("place_name")));
                int placetype = placecursor.getInt(placecursor.getColumnIndex("place_type"));
                // The union query runs once for each place and is scanned in full each time, so
                // the work grows as places times devices.
                Cursor cursor = mdatabase.queryUnionAllDeviceTable();
                int num = 0;
                if (cursor.moveToFirst()) {
                    for (int devices = 0; devices < cursor.getCount(); devices++) {
                        cursor.moveToPosition(devices);
                        int dvplace = cursor.getInt(cursor.getColumnIndex("place"));
                        // Example: for place types 1 and 2 and devices whose place values are 1, 1
                        // and 2, the rows show "2" and "1".
                        if (dvplace == placetype) {
                            num++;
                        }
                    }
                }
                // The inner cursor is closed on each pass so that one cursor does not stay open
                // per place.
                cursor.close();
                // The count is stored as a String and the type as an int; the click listener below
                // depends on "type" being an Integer.
                maplistitem.put("number", String.valueOf(num));
                maplistitem.put("type", placetype);
                placelist.add(maplistitem);
            }
        }
        if (placecursor != null) {
            placecursor.close();
        }
        // Closed only after both cursors are done with it.
        mdatabase.close();

        // The 1 selects a PlaceListAdapter mode; its meaning is defined in that adapter.
        PlaceListAdapter adapter = new PlaceListAdapter(getActivity(), placelist, 1);
        placetypelist.setAdapter(adapter);
        placetypelist.setOnItemClickListener(mainplaceitemlistener);
    }

    private AdapterView.OnItemClickListener mainplaceitemlistener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The place type is read from the clicked row's own map rather than from the position,
            // so it stays correct whatever the list order.
            HashMap<String, Object> mapitem = (HashMap<String, Object>) parent.getItemAtPosition(position);
            int placetype = (int) mapitem.get("type");

            Intent intent = new Intent();
            intent.setClass(getActivity(), DeviceListActivity.class);
            intent.putExtra("enter_list_way", 2);       // 1-device type way  2-place way
            intent.putExtra("place_type_position", placetype);
            // Request code 105 is the one onActivityResult checks before rebuilding the list.
            startActivityForResult(intent, 105);
        }
    };

    /*
     * HTTP请求：获得所有位置，在点击下拉刷新时触发
     */
    public void refreshAllPlaces() {
        if (getActivity() == null) {
            return;
        }
        HTTPGetAllPlaces getplace = new HTTPGetAllPlaces(getActivity());
        getplace.setHTTPGetAllPlacesListener(getplacelistener);
        getplace.startHTTPGetAllPlaces();
    }

    private HTTPGetAllPlacesListener getplacelistener = new HTTPGetAllPlacesListener() {
        public void onHttpGetAllPlacesSuccess() {
            if (getActivity() == null) {
                return;
            }
            // Runs before refreshListView; each of the two opens and closes the database on its
            // own, one after the other.
            downloadCustomPlaceImages();
            refreshListView();
            placelistlayout.setRefreshing(false);//取消刷新动画圈
            //Send UDP Scan Broadcast
            SendControlCommand sendudpscancommand = new SendControlCommand(getActivity());
            sendudpscancommand.startSendBroadcastCommand(258);
        }

        public void onHttpGetAllPlacesFailed() {
        }

    };

    private String getImageAccount() {
        String account = null;
        // An account type of 0, or a missing master account, gives the current account; any other
        // type with a master account set gives the master account.
        if (sysManager.getSharedAccountType() == 0 || sysManager.getSharedMasterAccount() == null) {
            account = sysManager.getSharedCurrentAccount();
        } else {
            account = sysManager.getSharedMasterAccount();
        }
        return account;
    }

    // 根据位置表中自定义位置判断是否需要下载背景图片
    private void downloadCustomPlaceImages() {
        mdatabase.open();
        Cursor placecursor = mdatabase.queryData("place_type");
        if (placecursor != null && placecursor.moveToFirst()) {
            for (int place = 0; place < placecursor.getCount(); place++) {
                placecursor.moveToPosition(place);
                String placeimage = placecursor.getString(placecursor.getColumnIndex("place_image"));
                // A download is started only when ".jpg" appears after at least the first
                // character; names without it are used as they stand.
                if (placeimage.indexOf(".jpg") > 0) {
                    HTTPDownloadImageFile downloadimage = new HTTPDownloadImageFile(getActivity());
                    // The account is worked out again for each matching row.
                    String account = getImageAccount();
                    downloadimage.startHTTPDownloadImageFile(account, placeimage);
                }
            }
        }
        if (placecursor != null) {
            placecursor.close();
        }
        mdatabase.close();
    }

    /*
     * 设备列表重新刷新返回数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 105 triggers a rebuild, and it does so whatever the result code.
        switch (requestCode) {
            case 105: //位置-设备列表
                refreshListView();
                break;
            default:
                break;
        }
    }

}
