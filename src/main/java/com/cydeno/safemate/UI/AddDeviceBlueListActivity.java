/*
 * Lists nearby Bluetooth LE devices whose name starts with a fixed prefix, and hands the one the
 * user picks to a configuration screen. The scan button and pull-to-refresh both start a scan
 * through the same steps: check permissions, then check that Bluetooth is on, then run the library
 * search. Each matching scan result is sent again as a broadcast scoped to this app. The receiver
 * registered in onCreate stores it in a map keyed by name, and that map backs the list adapter.
 * Tapping a row finds the device by walking the map's keys to the tapped position, then starts the
 * config activity with that device and the caller's active-device list.
 */
package com.cydeno.safemate.UI;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothUtils;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Ble.DeviceAdapter;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.R;
import com.cydeno.smartconfig.ui.AddDeviceBlueConfigActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AddDeviceBlueListActivity extends BaseUI implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "AddDeviceBlueList";

    /**
     * Only scan results whose name begins with this prefix are forwarded to the list: a device
     * named "YET_A1" is shown, one named "ABC" is dropped.
     */
    private static final String BLUE_DEVICE_PREFIX = "YET_";

    public static final int REQUEST_CODE = 0;

    private static final int REQUEST_BLUETOOTH_PERMISSION = 1;
    /**
     * Request code for the app details settings screen opened after a permission denial;
     * onActivityResult has no branch for it.
     */
    private static final int INTENT_MESSAGE = 101;

    /**
     * Request code for the system prompt that turns Bluetooth on; when the prompt returns, the
     * result is only logged, so the user has to start the scan again.
     */
    private static final int REQUEST_OPEN_BT_CODE = 505;//启动Intent标号

    private ImageButton backBtn;
    private Button scanbtn;
    private ListView blueListView;
    private SwipeRefreshLayout bluelistlayout;
    private Database mdatabase;
    /**
     * Keyed by advertised device name, so two devices with the same name share one entry and the
     * later one replaces the earlier.
     */
    private HashMap<String, BluetoothDevice> blueMap = new HashMap<>();
    private Class<R.drawable> imageclass = R.drawable.class;
    private DeviceAdapter mAdapter;
    private List<BluetoothDevice> mDeviceList = new ArrayList<>();
    /**
     * Replaced in onCreate by the caller's "active_devices" extra, which is null if the caller did
     * not send it; here it is only passed on to the config screen.
     */
    private ArrayList<HashMap<String, Object>> activeDevices = new ArrayList<>();
    private String[] location_permissions;//位置权限
    /**
     * Created again for every scan in showDialog; onSearchStopped updates whichever instance was
     * created last.
     */
    private AlertDialog alertDialog;//搜索界面弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_list);
        // Unchecked cast of the serialized extra; the list is only forwarded, never read here.
        activeDevices = (ArrayList<HashMap<String, Object>>) getIntent().getSerializableExtra("active_devices");
        initGetDatabase();
        initView();
        // The adapter is bound before the receiver is registered, so mAdapter already exists when
        // the first broadcast calls notifyDataSetChanged.
        refreshListView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Custom action used by searchDevice to re-send filtered scan results; it is not a system
        // action.
        filter.addAction("android.bluetooth.device.action.FOUND2");
        // Not exported, so other apps cannot send broadcasts to this receiver; it is unregistered
        // in onDestroy.
        registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.blue_list_back:
                this.finish();
                break;
            case R.id.blue_scan_btn: {//蓝牙扫描
                checkLocationPermission();
            }
            break;
        }
    }

    /**
     * Below API 26 no runtime check is made here. On API 26 to 30 both location permissions are
     * needed; from API 31 the three Bluetooth permissions are needed as well. If any one is
     * missing, all of them are requested with code 130, and onRequestPermissionsResult continues
     * the same flow once they are granted.
     */
    private void checkLocationPermission() {
        //蓝牙扫描需要位置权限，Android12需要蓝牙扫描权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            location_permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            if (ContextCompat.checkSelfPermission(this, location_permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, location_permissions[1]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, location_permissions, 130);
                return;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            location_permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
            };
            if (ContextCompat.checkSelfPermission(this, location_permissions[0]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, location_permissions[1]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, location_permissions[2]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, location_permissions[3]) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, location_permissions[4]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, location_permissions, 130);
                return;
            }
        }
        // With permissions in place, the scan starts at once only if Bluetooth is already on;
        // otherwise the enable prompt is shown and no scan follows it.
        if (checkBleOpened()) {
            searchDevice(this);
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_OPEN_BT_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every requested permission must be granted; one denial among, say, five requested sends
        // the user to the settings dialog instead of scanning, and each denial is logged.
        if (requestCode == 130) {
            boolean permission = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                    MainDefine.LOGE(TAG, "蓝牙相关权限被拒绝");
                }
            }
            if (permission) {
                MainDefine.LOGE(TAG, "蓝牙相关权限已同意");
                if (checkBleOpened()) {
                    searchDevice(this);
                } else {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_OPEN_BT_CODE);
                }
            } else {
                setPermissionSetting();
            }
        }
    }

    /**
     * Builds a dialog that only its buttons can close. OK opens this app's system details page,
     * where permissions can be granted by hand; Cancel just closes the dialog.
     */
    private void setPermissionSetting() {
        CustomDialog mCustomDialog = new CustomDialog(AddDeviceBlueListActivity.this);
        mCustomDialog.setTitle(R.string.custom_dialog_warn_title_text);
        mCustomDialog.setMessage(R.string.rf_converter_permission_dialog_message);
        mCustomDialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                MainDefine.LOGE(TAG, "权限被拒绝，弹框解释拒绝后果，并询问是否要进入设置界面允许权限");
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, INTENT_MESSAGE);
                dialog.dismiss();
            }
        });
        mCustomDialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.dismiss();
                MainDefine.LOGE(TAG, "不开启位置权限");
            }
        });
        mCustomDialog.setCanceledOnTouchOutside(false);
        mCustomDialog.setCancelable(false);
        mCustomDialog.show();
    }

    /**
     * Asks the shared client for a Bluetooth LE search with a 4000 ms duration. The callbacks work
     * as follows: the search starting opens the progress dialog, each prefix match is broadcast to
     * mReceiver, and the search stopping turns the dialog into a finished notice.
     */
    private void searchDevice(Context context) {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(4000, 1)
                .build();
        ClientManager.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                showDialog();//开启弹框，开始搜索
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                if (device.getName().startsWith(BLUE_DEVICE_PREFIX)) {
                    MainDefine.LOGE(TAG, "yet开头的蓝牙地址：" + device.getAddress().toLowerCase());
                    // Turns the address into a platform BluetoothDevice so that it can travel as a
                    // Parcelable extra in the broadcast.
                    BluetoothDevice mBle = BluetoothUtils.getRemoteDevice(device.getAddress());
                    Intent intent = new Intent("android.bluetooth.device.action.FOUND2");
                    // Setting the package limits delivery of the broadcast to this app, which
                    // matches the receiver's not-exported registration.
                    intent.setPackage(context.getPackageName());
                    intent.putExtra(BluetoothDevice.EXTRA_DEVICE, mBle);
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onSearchStopped() {
                MainDefine.LOGE(TAG, "蓝牙扫描结束");
                ((TextView) alertDialog.findViewById(R.id.custom_dialog_message)).setText(getResources().getString(R.string.rf_converter_blue_scan_finish));
                ((ProgressBar) alertDialog.findViewById(R.id.custom_dialog_progress_bar)).setVisibility(View.GONE);
                Button Ok_button = alertDialog.findViewById(R.id.custom_dialog_ok_btn);
                Ok_button.setVisibility(View.VISIBLE);
                Ok_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }

            @Override
            public void onSearchCanceled() {
                MainDefine.LOGE(TAG, "蓝牙扫描被取消");
            }

        });
    }

    /**
     * Makes a new dialog that the back key cannot close, with the scanning message. If show
     * throws, the exception is ignored so the scan carries on without a visible dialog.
     */
    private void showDialog() {
        Log.e(TAG, "show dialog ble");
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        View ble_dialog = View.inflate(this, R.layout.ble_dialog_scan_and_connect, null);
        alertDialog.setView(ble_dialog);
        ((TextView) ble_dialog.findViewById(R.id.custom_dialog_title_text)).setText(R.string.custom_dialog_warn_title_text);
        ((TextView) ble_dialog.findViewById(R.id.custom_dialog_message)).setText(getResources().getString(R.string.rf_converter_ble_scanning));
        try {
            alertDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 131) {
            refreshListView();
        } else if (requestCode == 132) {
            refreshListView();
        } else if (requestCode == REQUEST_OPEN_BT_CODE) {//返回开启蓝牙
            MainDefine.LOGE(TAG, "检测是否选择蓝牙开启：" + checkBleOpened());
        }
    }

    private boolean checkBleOpened() {
        return ClientManager.getClient().isBluetoothOpened();
    }

    private void initGetDatabase() {
        mdatabase = new Database(this);
    }

    private void initView() {
        backBtn = (ImageButton) findViewById(R.id.blue_list_back);
        if (null != backBtn) {
            backBtn.setOnClickListener(this);
        }
        scanbtn = (Button) findViewById(R.id.blue_scan_btn);
        if (null != scanbtn) {
            scanbtn.setOnClickListener(this);
        }
        blueListView = findViewById(R.id.blue_list_view);
        bluelistlayout = (SwipeRefreshLayout) findViewById(R.id.blue_list_layout);
        if (null != bluelistlayout) {
            bluelistlayout.setOnRefreshListener(this);
            bluelistlayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
            bluelistlayout.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
            bluelistlayout.setProgressBackgroundColor(R.color.colorAccent); // 设定下拉圆圈的背景
            bluelistlayout.setSize(1); // 设置圆圈的大小
        }
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bluelistlayout.setRefreshing(false);
            }
        }, 2000);
        checkLocationPermission();
    }

    /**
     * Each call makes a new adapter over the same blueMap; the receiver then shows map changes by
     * notifying this adapter.
     */
    private void refreshListView() {
        mAdapter = new DeviceAdapter(blueMap, this);
        blueListView.setAdapter(mAdapter);
        blueListView.setOnItemClickListener(blueListItemlistener);
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    // Clears every row when discovery starts.
                    blueMap.clear();
                    mAdapter.notifyDataSetChanged();
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    //扫描结束时不做处理
                } else if ("android.bluetooth.device.action.FOUND2".equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // If a device arrives with a name already in the map, its entry is
                    // overwritten, so the row count does not grow.
                    blueMap.put(device.getName(), device);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private AdapterView.OnItemClickListener blueListItemlistener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            Intent intent = new Intent();
            intent.setClass(AddDeviceBlueListActivity.this, AddDeviceBlueConfigActivity.class);
            // Turns the tapped position into a key by copying the map's current key order. The
            // device picked matches the tapped row only if the adapter lists entries in that same
            // order.
            Set<String> keys = blueMap.keySet();
            List<String> list = new ArrayList<>();
            for (String key : keys) {
                list.add(key);
            }
            String key = list.get(position);
            intent.putExtra(BluetoothDevice.EXTRA_DEVICE, blueMap.get(key));
            intent.putExtra("active_devices", activeDevices);
            startActivity(intent);

        }
    };

}
