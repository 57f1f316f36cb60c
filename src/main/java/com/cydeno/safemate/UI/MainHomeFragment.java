/*
 * Shows the home screen's list of active devices. A tap opens the control screen for that device,
 * a long press offers to delete it, and pull-to-refresh asks the server for all devices.
 * onCreateView builds the helpers, binds TCPBindService and registers a broadcast receiver, and
 * onDestroy releases the bind and the receiver. refreshListView rebuilds the rows from
 * BuildDeviceList and is called from onResume, from the HTTP callbacks, from control screens that
 * return with request code 110, and from scan and network broadcasts. A deletion runs in a fixed
 * order: the confirm dialog stores the target in fields, HTTPDeleteDevice runs, and its callback
 * cleans up local data and sends a clear command through the bound service. Adding devices,
 * editing places and deleting devices are allowed only when the shared account type is 0.
 */
package com.cydeno.safemate.UI;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydeno.safemate.Adapter.DeviceListAdapter;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceLinkage;
import com.cydeno.safemate.HTTP.HTTPGetOperationTimer;
import com.cydeno.safemate.HTTP.HTTPGetRemoteController;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.BuildDeviceList;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener for its buttons and as the swipe-refresh listener; the list item,
 * HTTP and service callbacks are held in the listener fields below.
 */
public class MainHomeFragment extends Fragment implements View.OnClickListener,
                                                          SwipeRefreshLayout.OnRefreshListener
{
    private final static String TAG = "MainHomeFragment";

    private Button adddevicebtn;
    private Button setscenebtn;
    private Button addplacebtn;

    /**
     * Pull-to-refresh container. Its spinner is stopped either by a successful device fetch or by
     * the 5-second timer set in onRefresh.
     */
    private SwipeRefreshLayout devicelistlayout;

    /**
     * Recreated on every refreshListView call.
     */
    private BuildDeviceList builddata;

    private ListView devicelistview;

    /**
     * Rows of the current list, each a map read by the keys "name", "type", "project", "mac",
     * "online" and "updated_at". It stays null until the first refreshListView. It is also passed
     * to the add-device screen and scanned after a server fetch.
     */
    private ArrayList<HashMap<String, Object>> devicedata;

    private DeviceListAdapter adapter;

    /**
     * Set once the TCPBindService connection completes; the delete callback does none of its work
     * while this is still null.
     */
    private TCPBindService deletebindservice;

    /**
     * Holds the device chosen for deletion. It is written when the user confirms and read later by
     * the delete callback, so a second confirmation before the first callback arrives overwrites
     * it.
     */
    private int deletedevicetype;
    private int deletedeviceproject;
    private String deletedevicemac;
    /**
     * Supplies the shared account type that decides whether adding devices, editing places and
     * deleting devices are allowed.
     */
    private SystemManager sysManager;
    /**
     * Used only to remove remote controller rows after an RF converter is deleted.
     */
    private Database mdatabase;

    /**
     * Order matters here: initView must run before anything touches devicelistview, and the
     * service bind and receiver registration made here are released in onDestroy. The list is
     * first filled in onResume, not here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View myview = inflater.inflate(R.layout.fragment_main_home,container, false);

        MainDefine.LOGE("mainHome");
        initDatabase();
        initSystemManager();
        initView(myview);
        initTCPService();
        initBroadcastReceiver();
        return myview;
    }

    @Override
    public void onResume()
    {
        // Rebuilds the list each time the fragment comes back to the foreground, so changes made
        // on other screens show up.
        super.onResume();

        refreshListView();
    }

    @Override
    public void onDestroy()
    {
        // Releases the bind from initTCPService and the receiver from initBroadcastReceiver; these
        // calls must stay paired with the ones in onCreateView.
        super.onDestroy();

        getActivity().unbindService(deletebindserviceconn);
        getActivity().unregisterReceiver(homeFragmentReceiveBroadcastReceiver);
    }

    /**
     * Looks up the buttons, the list and the refresh layout in the inflated view. The button and
     * refresh listeners are attached only if their views were found, so a layout without one of
     * these ids leaves that control inert.
     */
    private void initView(View inflaterView)
    {
        adddevicebtn = (Button)inflaterView.findViewById(R.id.main_home_add_device_btn);
        if(adddevicebtn != null)
        {
            adddevicebtn.setOnClickListener(this);
        }

        addplacebtn = (Button)inflaterView.findViewById(R.id.main_home_add_place_btn);
        if(addplacebtn != null)
        {
            addplacebtn.setOnClickListener(this);
        }

        devicelistview = (ListView)inflaterView.findViewById(R.id.main_home_active_device_list);

        devicelistlayout = (SwipeRefreshLayout)inflaterView.findViewById(R.id.main_home_active_device_list_layout);
        if(devicelistlayout != null)
        {
            devicelistlayout.setOnRefreshListener(this);
            // These four colors cycle in the refresh spinner while it runs.
            devicelistlayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                    android.R.color.holo_green_light, android.R.color.holo_orange_light,
                    android.R.color.holo_red_light);
            devicelistlayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
            devicelistlayout.setProgressBackgroundColor(R.color.colorAccent); // 设定下拉圆圈的背景
            devicelistlayout.setSize(SwipeRefreshLayout.DEFAULT);
        }
    }

    private void initDatabase()
    {
        mdatabase = new Database(getActivity());
    }

    private void initSystemManager()
    {
        sysManager = new SystemManager(getActivity());
    }

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.main_home_add_device_btn:
                {
                    if(sysManager.getSharedAccountType() == 0)
                    {
                        Intent addintent = new Intent();
                        // Passes the current rows to the add-device screen under "active_devices".
                        addintent.putExtra("active_devices", devicedata);
                        addintent.setClass(getActivity(), AddDeviceMethodActivity.class);
                        startActivity(addintent);
                    }
                    else if(sysManager.getSharedAccountType() == 1)
                    {
                        final CustomDialog dialog = new CustomDialog(getActivity());
                        dialog.setTitle(R.string.custom_dialog_warn_title_text);
                        dialog.setMessage(R.string.main_home_dialog_not_allow_add_device);
                        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                                new OnOKCustomDialogListener()
                        {
                            @Override
                            public void onClick(CustomDialog dialog)
                            {
                                dialog.dismiss();
                            }
                        });
                        // The warning can be closed only with its OK button, not by touching
                        // outside it.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    break;
                }
            case R.id.main_home_add_place_btn:
                {
                    if(sysManager.getSharedAccountType() == 0)
                    {
                        Intent addintent = new Intent();
                        addintent.setClass(getActivity(), ManagePlaceTypeActivity.class);
                        startActivity(addintent);
                    }
                    else if(sysManager.getSharedAccountType() == 1)
                    {
                        final CustomDialog dialog = new CustomDialog(getActivity());
                        dialog.setTitle(R.string.custom_dialog_warn_title_text);
                        dialog.setMessage(R.string.main_home_dialog_not_allow_edit_place);
                        dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                                new OnOKCustomDialogListener()
                        {
                            @Override
                            public void onClick(CustomDialog dialog)
                            {
                                dialog.dismiss();
                            }
                        });
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE so the service is created if it is not already running;
     * deletebindservice is filled in asynchronously by deletebindserviceconn.
     */
    private void initTCPService()
    {
        Intent deletebindintent = new Intent(getActivity(), TCPBindService.class);
        getActivity().bindService(deletebindintent, deletebindserviceconn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Listens for scan results and network status changes, both handled in
     * homeFragmentReceiveBroadcastReceiver. RECEIVER_EXPORTED lets broadcasts from outside the app
     * reach this receiver.
     */
    private void initBroadcastReceiver()
    {
        IntentFilter receiverfilter = new IntentFilter();
        receiverfilter.addAction("udp_monitor_receive_scan_information");
        receiverfilter.addAction("check_network_status_change");
        getActivity().registerReceiver(homeFragmentReceiveBroadcastReceiver, receiverfilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Rebuilds devicedata from BuildDeviceList and replaces the adapter. It does nothing when the
     * fragment has no activity, because every helper here needs a context.
     */
    public void refreshListView()
    {
        if(getActivity() != null)
        {
            builddata = new BuildDeviceList(getActivity());

            devicedata = builddata.getActiveDeviceList();

            // With an empty list the adapter is cleared, so no stale rows stay on screen; the item
            // listeners are set only when there are rows.
            if(devicedata.size() > 0)
            {
                adapter = new DeviceListAdapter(getActivity(), devicedata);
                devicelistview.setAdapter(adapter);
                devicelistview.setOnItemClickListener(devicelistclicklistener);
                devicelistview.setOnItemLongClickListener(devicelistlongclicklistener);
            }
            else
            {
                devicelistview.setAdapter(null);
            }
        }
    }

    @Override
    public void onRefresh()
    {
        // The Handler is created on the calling thread, which is the main thread for refresh
        // callbacks. After 5000 ms it clears the spinner whatever the outcome, which covers the
        // no-device and failure callbacks that do not stop it themselves.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                devicelistlayout.setRefreshing(false);
            }
        },5000);


        // Starts the server fetch right after scheduling the timeout; a successful fetch clears
        // the spinner earlier.
        refreshAllDevices();
    }

    /**
     * Asks the server for all devices, passing the current connection type from NetworkDetector;
     * the results come back through getalldevicelistener. Nothing is sent when the fragment is
     * detached.
     */
    public void refreshAllDevices()
    {
        if(getActivity() != null)
        {
            HTTPGetAllDevices alldevices = new HTTPGetAllDevices(getActivity());
            alldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            alldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(getActivity()));
        }
    }

    /**
     * Opens the control screen chosen by the tapped device's type and project, or warns instead
     * when the device is offline.
     */
    private ListView.OnItemClickListener devicelistclicklistener = new ListView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            @SuppressWarnings("unchecked")
            final HashMap<String, Object> map = (HashMap<String, Object>)parent.getItemAtPosition(position);

            String devicename = (String)map.get("name");
            int devicetype = (int)map.get("type");
            int deviceproject = (int)map.get("project");
            String devicemac = (String)map.get("mac");
            int deviceonline = (int)map.get("online");
            String deviceupdateat = (String)map.get("updated_at");

            // An offline device gets a warning showing its MAC and last update time, except type 1
            // devices with project 11 or 16, which open their screen anyway. For example, an
            // offline type 5 device shows the warning, while an offline type 1 device with project
            // 16 goes on to the RF converter screen.
            if(deviceonline == 0
               && (devicetype != 1
               || (deviceproject != 11
               && deviceproject != 16)))
            {
                final CustomDialog warnoffindevice = new CustomDialog(getActivity());
                warnoffindevice.setTitle(R.string.custom_dialog_warn_title_text);
                warnoffindevice.setMessage(
                        (String)getResources().getString(R.string.device_list_dialog_device_offline1)
                                + devicemac + (String)getResources().getString(R.string.device_list_dialog_device_offline2)
                                + deviceupdateat + (String)getResources().getString(R.string.device_list_dialog_device_offline3));
                warnoffindevice.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                        new OnOKCustomDialogListener()
                {
                    @Override
                    public void onClick(CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }
                });
                warnoffindevice.setCanceledOnTouchOutside(false);
                warnoffindevice.show();
            }
            else if(devicetype == 1  // 智能网关/RF转换器
                    || devicetype == 2 // 智能门
                    || devicetype == 3 // 智能窗户
                    || devicetype == 4 // 智能窗帘
                    || devicetype == 5 // 智能灯光
                    || devicetype == 6 // 智能插座
                    || devicetype == 7 // 智能开关
                    || devicetype == 8 // 智能摄像机
                    || devicetype == 9)// 智能热水器
            {
                // The intent starts with no component, and each branch sets one only for a known
                // project, so the check after the branches decides whether anything opens.
                Intent goDeviceConrol = new Intent();

                // Type 1 with project 1 opens the gateway screen, and projects 5 to 13 and 15 to
                // 17 open the RF converter screen. Any other project, such as 14, sets no class.
                if(devicetype == 1)
                {
                    if(deviceproject == 1)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSmartGatewayActivity.class);
                    }
                    else if(deviceproject == 5
                            || deviceproject == 6
                            || deviceproject == 7
                            || deviceproject == 8
                            || deviceproject == 9
                            || deviceproject == 12
                            || deviceproject == 10
                            || deviceproject == 13
                            || deviceproject == 11
                            || deviceproject == 15
                            || deviceproject == 16
                            || deviceproject == 17)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceRFConverterActivity.class);
                    }
                }
                else if(devicetype == 2)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceDoorControlActivity.class);
                }
                else if(devicetype == 5)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceLightControlActivity.class);
                }
                else if(devicetype == 6)
                {
                    goDeviceConrol.setClass(getActivity(), DevicePlugControlActivityX.class);
                }
                else if(devicetype == 7)
                {
                    // Switch projects 1, 7 and 8 use DeviceSwitchControlNewActivity. Projects 9,
                    // 12, 13 and 14 use the 402_v3 screen, 10 uses the S36 screen and 11 uses the
                    // 402YJ screen. Every other project falls back to DeviceSwitchControlActivity,
                    // so type 7 always gets a screen.
                    if((deviceproject == 7)
                            ||(deviceproject == 1)
                            ||(deviceproject == 8))
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSwitchControlNewActivity.class);
                    }
                    else if((deviceproject == 9)
                            ||(deviceproject == 12)
                            ||(deviceproject == 13)
                            ||(deviceproject == 14))
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSwitchControlNew_402_v3Activity.class);
                    }
                    else if(deviceproject == 10)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSwitchControlNewS36Activity.class);
                    }
                    else if(deviceproject == 11)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSwitchControl402YJActivity.class);
                    }
                    else
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceSwitchControlActivity.class);
                    }
                }
                else if(devicetype == 4)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceCurtainControlActivity.class);
                }
                else if(devicetype == 3)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceWindowControlActivity.class);
                }
                else if(devicetype == 8)
                {
                    // Cameras have screens only for projects 1 and 2, and water heaters only for
                    // project 1; any other project reaches the missing-component return.
                    if(deviceproject == 1)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceIPCameraControlActivity.class);
                    }
                    else if(deviceproject == 2)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceIPCameraControlNeyeActivity.class);
                    }
                }
                else if(devicetype == 9)
                {
                    if(deviceproject == 1)
                    {
                        goDeviceConrol.setClass(getActivity(), DeviceWaterHeaterActivity.class);
                    }
                }
                if(goDeviceConrol.getComponent() == null)
                {
                    // A project with no control screen for its type opens nothing.
                    return;
                }
                goDeviceConrol.putExtra("device_name", devicename);
                goDeviceConrol.putExtra("device_mac", devicemac);
                // Request code 110 makes onActivityResult rebuild the list when the control screen
                // closes.
                startActivityForResult(goDeviceConrol, 110);
            }
            else if(devicetype == 33) // 各类探测器
            {
                // Detector projects 1 to 5 each map to a sensor screen; any other project returns
                // without opening anything.
                Intent goDeviceConrol = new Intent();

                if(deviceproject == 1)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceMotionSensorActivity.class);
                }
                else if(deviceproject == 2)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceDoorSensorActivity.class);
                }
                else if(deviceproject == 3)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceSmokeSensorActivity.class);
                }
                else if(deviceproject == 4)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceCombustibleGasSensorActivity.class);
                }
                else if(deviceproject == 5)
                {
                    goDeviceConrol.setClass(getActivity(), DeviceWaterSensorActivity.class);
                }
                else
                {
                    return;
                }
                goDeviceConrol.putExtra("device_name", devicename);
                goDeviceConrol.putExtra("device_mac", devicemac);
                startActivityForResult(goDeviceConrol, 110);
            }
        }
    };

    /**
     * Offers to delete the long-pressed device when the shared account type is 0, shows a refusal
     * for type 1, and does nothing for any other value.
     */
    private ListView.OnItemLongClickListener devicelistlongclicklistener = new ListView.OnItemLongClickListener()
    {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
        {
            @SuppressWarnings("unchecked")
            HashMap<String, Object> map = (HashMap<String, Object>)parent.getItemAtPosition(position);

            // Declared final so the OK handler below can capture them after the dialog is shown.
            final String devicename = (String)map.get("name");
            final int devicetype = (int)map.get("type");
            final int deviceproject = (int)map.get("project");
            final String devicemac = (String)map.get("mac");
            int deviceonline = (int)map.get("online");

            if(sysManager.getSharedAccountType() == 0)
            {
                final CustomDialog deletedevicewarn = new CustomDialog(getActivity());
                deletedevicewarn.setTitle(R.string.custom_dialog_warn_title_text);
                deletedevicewarn.setMessage(
                        (String)getResources().getString(R.string.device_list_dialog_delete_device)
                                + devicename
                                + (String)getResources().getString(R.string.device_list_dialog_delete_device_continue));
                deletedevicewarn.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                        new OnOKCustomDialogListener()
                {
                    @Override
                    public void onClick(CustomDialog dialog)
                    {
                        dialog.dismiss();

                        // These fields carry the target to deletedevicelistener, which runs later
                        // and has no access to this row.
                        deletedevicetype = devicetype;

                        deletedeviceproject = deviceproject;

                        deletedevicemac = devicemac;

                        // The server delete is keyed only by MAC; the type and project are needed
                        // only for the local cleanup afterwards.
                        HTTPDeleteDevice deletedevice = new HTTPDeleteDevice(getActivity(), devicemac);
                        deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                        deletedevice.startHTTPDeleteDevice();
                    }
                });
                deletedevicewarn.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text,
                        new OnCancelCustomDialogListener()
                {
                    @Override
                    public void onClick(CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }
                });
                deletedevicewarn.setCanceledOnTouchOutside(false);
                deletedevicewarn.show();
            }
            else if(sysManager.getSharedAccountType() == 1)
            {
                final CustomDialog warnnotallowdeletedevice = new CustomDialog(getActivity());
                warnnotallowdeletedevice.setTitle(R.string.custom_dialog_warn_title_text);
                warnnotallowdeletedevice.setMessage(R.string.device_list_dialog_not_allow_delete_device);
                warnnotallowdeletedevice.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
                        new OnOKCustomDialogListener()
                {
                    @Override
                    public void onClick(CustomDialog dialog)
                    {
                        dialog.dismiss();
                    }
                });
                warnnotallowdeletedevice.setCanceledOnTouchOutside(false);
                warnnotallowdeletedevice.show();
            }
            // Returning true consumes the long press, so the item click listener does not also
            // fire for it.
            return true;
        }
    };

    /**
     * Handles the three outcomes of HTTPGetAllDevices: success, no device and failure.
     */
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener()
    {
        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> devices)
        {
            if(getActivity() != null)
            {
                // refreshListView rebuilds devicedata before the loop below reads it, so the loop
                // sees the newly built rows.
                refreshListView();

                devicelistlayout.setRefreshing(false);

                SendControlCommand sendtimesync = new SendControlCommand(getActivity());
                // Sends broadcast command 258 through SendControlCommand after each successful
                // fetch.
                sendtimesync.startSendBroadcastCommand(258);

                // 获取智能自动化联动策略
                HTTPGetDeviceLinkage linkage = new HTTPGetDeviceLinkage(getActivity());
                linkage.startHTTPGetDeviceLinkage();

                for(@SuppressWarnings("unchecked") final HashMap<String, Object> map : devicedata)
                {
                    // Fetches remote controllers by MAC for the matching rows. With this grouping,
                    // projects 5 to 13 match only with type 1, while projects 15, 16 and 17 match
                    // whatever the type.
                    if(((int)map.get("type") == 1
                            && ((int)map.get("project") == 5
                            || (int)map.get("project") == 8
                            || (int)map.get("project") == 6
                            || (int)map.get("project") == 7
                            || (int)map.get("project") == 12
                            || (int)map.get("project") == 9
                            || (int)map.get("project") == 13
                            || (int)map.get("project") == 10
                            || (int)map.get("project") == 11))
                            || (int)map.get("project") == 15
                            || (int)map.get("project") == 16
                            || (int)map.get("project") == 17)
                    {
                        String rfconvertermac = (String)map.get("mac");

                        HTTPGetRemoteController getremotecontroller = new HTTPGetRemoteController(getActivity());
                        getremotecontroller.startHTTPGetRemoteController(rfconvertermac);
                    }
                }
            }
        }

        @Override
        public void onHttpGetAllDevicesNoDevice()
        {
            // When the server has no devices, the list is rebuilt locally and the spinner is left
            // to the 5-second timer.
            refreshListView();
        }

        @Override
        public void onHttpGetAllDevicesFailed()
        {
            // On failure only ReadLocalDatBase runs, and it just logs, so the list keeps its
            // current rows.
            ReadLocalDatBase();
        }
    };

    /**
     * Stores the bound service instance on connect; a disconnect leaves the last reference in
     * place.
     */
    private ServiceConnection deletebindserviceconn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            TCPBindService.TCPBinderService bindservice = (TCPBindService.TCPBinderService)service;
            deletebindservice = bindservice.getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    /**
     * Logs each received packet and ignores timeouts.
     */
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener()
    {
        @Override
        public void TCPReceiveData(TCPPackageParse parse)
        {
            MainDefine.DEBUG_PRINTLN("-->In MainHomeFragment TCPReceiveData");
        }

        @Override
        public void TCPReceiveTimeout()
        {

        }
    };

    /**
     * Runs after the server delete. All follow-up work needs the bound service, so nothing happens
     * if the service has not connected yet.
     */
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener()
    {
        @Override
        public void onHttpDeleteDeviceFinish()
        {
            if(deletebindservice != null)
            {
                // Targets matching the same grouping as the fetch loop also lose their stored
                // remote controllers from the local database.
                if((deletedevicetype == 1
                    && (deletedeviceproject == 5
                    || deletedeviceproject == 6
                    || deletedeviceproject == 7
                    || deletedeviceproject == 8
                    || deletedeviceproject == 9
                    || deletedeviceproject == 12
                    || deletedeviceproject == 10
                    || deletedeviceproject == 13
                    || deletedeviceproject == 11))
                    || deletedeviceproject == 15
                    || deletedeviceproject == 16
                    || deletedeviceproject == 17)
                {
                    deleteRemoteControllerFromRFConverter();
                }

                // Sends command 256 with argument 3 over the bound TCP service, using the type,
                // project and MAC saved when the delete was confirmed.
                SendControlCommand deleteclearcommand = new SendControlCommand(getActivity(),
                        deletedevicetype, deletedeviceproject, deletedevicemac, deletebindservice);
                deleteclearcommand.startSendControlCommand(256, 3);

                // Fetches the device list again so the deleted device drops out once the server
                // result arrives.
                refreshAllDevices();

                // 如果是插座，此时请求一下服务器的定时器
                if(deletedevicetype == 6)
                {
                    new HTTPGetOperationTimer(getActivity()).startHTTPGetOperationTimer();
                }
            }
        }
    };

    /**
     * Removes every row with the deleted MAC from remote_controller_key and then from
     * remote_controller, with the database opened before and closed after the two deletes.
     */
    private void deleteRemoteControllerFromRFConverter()
    {
        mdatabase.open();
        mdatabase.deleteData("remote_controller_key", "mac", deletedevicemac);
        mdatabase.deleteData("remote_controller", "mac", deletedevicemac);
        mdatabase.close();
    }

    /**
     * Only logs its name; the list is not touched.
     */
    private void ReadLocalDatBase()
    {
        MainDefine.LOGE("ReadLocalDatBase");

    }

    /**
     * Rebuilds the list when a control screen started with request code 110 returns, whatever its
     * result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 110)
        {
            refreshListView();
        }
    }

    /**
     * Refreshes the list on scan results and on network changes, and after repeated network loss
     * also shows a no-network toast.
     */
    private BroadcastReceiver homeFragmentReceiveBroadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Broadcasts without an action are ignored, which also keeps the equals calls below
            // from running on null.
            if(intent.getAction() == null)
            {
                return;
            }

            if(intent.getAction().equals("udp_monitor_receive_scan_information"))
            {
                refreshListView();
            }
            else if(intent.getAction().equals("check_network_status_change"))
            {
                refreshListView();

                // Both extras default to 0, so a broadcast without them never shows the toast. The
                // toast needs status -1 and num_ of at least 3: with num_ 2 nothing is shown, with
                // num_ 3 the toast appears.
                int status = intent.getIntExtra("network_status", 0);
                int num_ = intent.getIntExtra("num_", 0);
                if(status == -1)
                {
                    if(num_ >= 3)
                    {
                        MainDefine.toastNoNetwork(getActivity());
                    }
                }
            }
        }
    };
}
