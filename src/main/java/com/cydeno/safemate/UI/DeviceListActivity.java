/*
 * Shows the user's devices, filtered by type, room or gateway, and sends each one to its control
 * screen. onCreate reads the filter mode from the launching intent, builds the list through
 * refreshListView, binds TCPBindService and registers a receiver for scan and network broadcasts,
 * each of which redraws the list. A tap opens a detail activity chosen by the item's type and
 * project codes, using request code 110, and its result redraws the list. A long press lets a main
 * account delete the device over HTTP. Deletion and swipe refresh both end in HTTPGetAllDevices,
 * whose listener redraws the list, requests linkage and remote controllers, and dismisses the wait
 * popup.
 */
package com.cydeno.safemate.UI;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.cydeno.safemate.Adapter.DeviceListAdapter;
import com.cydeno.safemate.Base.BaseUI;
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
import java.util.Iterator;

/**
 * Silences the lint warning for inflating with a null parent, which both the popup and the delete
 * flow do.
 */
@SuppressLint("InflateParams")
public class DeviceListActivity extends BaseUI implements OnClickListener, OnRefreshListener{

	/**
	 * Local database, used only for the remote controller cleanup after a device delete; each use
	 * opens and closes it.
	 */
	private Database mdatabase;
	/**
	 * Supplies the account type that decides whether a long press may delete.
	 */
	private SystemManager sysManager;
	
	private int enterway;//1:按类型进入 2:按房间进入 3:按网关进入
	/**
	 * Holds a device type index in mode 1 and a place index in mode 2; mode 3 does not read it.
	 */
	private int typeposition;
	/**
	 * Gateway MAC, read only in mode 3; null when the intent lacks it.
	 */
	private String macposition;
	
	private SwipeRefreshLayout devicelistlayout;
	private ListView devicelistview;
	private DeviceListAdapter adapter;
	/**
	 * Rows of the current list, each a map read by the keys name, type, project, mac, online and
	 * updated_at; replaced on every refreshListView call.
	 */
	private ArrayList<HashMap<String, Object>> devicedata;
	private BuildDeviceList builddata;
	/**
	 * Wait popup shown during deletion; it keeps its last instance after dismissal, so later
	 * dismiss calls act on that same object.
	 */
	private PopupWindow popupWindow=null;
	
	private ImageButton backbtn;
	
	private int deletedevicetype;
	private int deletedeviceproject;
	private String deletedevicemac;
	/**
	 * Set only once the service connection completes; while it is null the delete callback does
	 * nothing.
	 */
	private TCPBindService deletebindservice;
	private ServiceConnection deletebindserviceconn=new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
			deletebindservice = binder.getService();
			// The registered listener has empty callbacks, so TCP replies and timeouts are ignored
			// by this screen.
			deletebindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	};
	
	private BroadcastReceiver deviceListReceiveBroadcastReceiver=new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction()!=null){
				// Both actions redraw the list from current data; the network change may also show
				// a toast.
				if(intent.getAction().equals("udp_monitor_receive_scan_information")){
					refreshListView();				
				}else if(intent.getAction().equals("check_network_status_change")){
					refreshListView();
					// Missing extras default to 0, so the toast appears only when network_status
					// is -1 and num_ is at least 3; for example status -1 with num_ 2 only
					// redraws.
					if(intent.getIntExtra("network_status", 0)==-1){
						if(intent.getIntExtra("num_", 0)>=3){
							MainDefine.toastNoNetwork(DeviceListActivity.this);
						}
					}
				}
			}			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_list);
		// getIntentExtra must run before refreshListView because enterway and the positions choose
		// which list is built, and initView must run before it because refreshListView uses
		// devicelistview.
		getIntentExtra();
		initView();
		initDatabase();
		initSystemManager();
		refreshListView();

		// Binding is asynchronous, so deletebindservice becomes usable only after
		// onServiceConnected.
		initTCPService();
		initBroadcastReceiver();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding and the receiver set up in onCreate, one for one.
		unbindService(deletebindserviceconn);
		unregisterReceiver(deviceListReceiveBroadcastReceiver);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.device_list_back:finish(); break;
		default:break;
		}	
	}
	
	@Override
	public void onRefresh() {
		// Hides the spinner after 5000 ms whether or not the HTTP request answers; a successful
		// reply hides it sooner, while a failed one leaves it to this timer.
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				devicelistlayout.setRefreshing(false);
			}
		}, 5000);

		refreshAllDevices();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 110 is the request code used by every detail launch below, so returning from any detail
		// screen redraws the list.
		switch (requestCode) {
			case 110:
				refreshListView();
				break;
		}
	}
	
	private void getIntentExtra(){
		Intent intent=getIntent();
		// A missing extra yields 0, which matches no branch here or in refreshListView, so the
		// list stays empty.
		enterway=intent.getIntExtra("enter_list_way", 0);
		if(enterway==1){
			// The default position 2 applies only when entering by type without the extra; place
			// mode defaults to 0.
			typeposition=intent.getIntExtra("device_type_position", 2);
		}else if(enterway==2){
			typeposition=intent.getIntExtra("place_type_position", 0);
		}else if(enterway==3){
			macposition=intent.getStringExtra("gateway_mac_position");
		}	
	}
	
	private void initView(){
		backbtn=(ImageButton) findViewById(R.id.device_list_back);
		if(backbtn!=null) backbtn.setOnClickListener(this);
		devicelistview=(ListView) findViewById(R.id.device_list_view);
		devicelistlayout=(SwipeRefreshLayout) findViewById(R.id.device_list_view_content);
		devicelistlayout.setOnRefreshListener(this);
		devicelistlayout.setColorSchemeResources(android.R.color.holo_blue_bright, 
								  android.R.color.holo_green_light, 
								  android.R.color.holo_orange_light, 
								  android.R.color.holo_red_light);
		// Pull distance needed before onRefresh fires.
		devicelistlayout.setDistanceToTriggerSync(200);
		devicelistlayout.setProgressBackgroundColor(R.color.colorAccent);
		devicelistlayout.setSize(SwipeRefreshLayout.DEFAULT);
	}
	
	private void initDatabase(){
		mdatabase=new Database(this);
	}
	
	private void initSystemManager(){
		sysManager=new SystemManager(this);
	}
	
	private void initTCPService(){
		Intent deletebindservice=new Intent(this, TCPBindService.class);
		bindService(deletebindservice, deletebindserviceconn, BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver(){
		IntentFilter filter = new IntentFilter(); 
		filter.addAction("udp_monitor_receive_scan_information");
		filter.addAction("check_network_status_change");		
		// The exported flag lets broadcasts sent by other apps, not only this one, reach the
		// receiver.
		registerReceiver(deviceListReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
	}
	
	private void showPopUpWindow(View view){					
		View contentView = LayoutInflater.from(this).inflate(R.layout.layout_base_popwindow, null);		
		TextView text=(TextView) contentView.findViewById(R.id.wait_popup_window_text);
		text.setText(R.string.pop_window_wait_delete_device);		
		// Full-screen and focusable (the last argument), so it covers the list while the delete
		// request runs.
		popupWindow=new PopupWindow(contentView,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,true); 
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {  
            @Override
            public boolean onTouch(View v, MotionEvent event) {  
                // Returning false passes each touch on to the popup's normal handling instead of
                // consuming it here.
                return false;  
            }  
        });
		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Each mode builds a fresh BuildDeviceList and adapter. A null or empty result clears the
	 * adapter so rows from a previous build do not linger. Click listeners are attached only when
	 * rows exist.
	 */
	private void refreshListView(){
		if(enterway==1){//按设备类型列出所有设备
			builddata=new BuildDeviceList(this);
			devicedata=builddata.getListByDeviceType(typeposition);
			if(devicedata!=null&&devicedata.size()>0){
				adapter=new DeviceListAdapter(this, devicedata);
				devicelistview.setAdapter(adapter);
				devicelistview.setOnItemClickListener(devicelistclicklistener);
				devicelistview.setOnItemLongClickListener(devicelistlongclicklistener);
			}else{
				devicelistview.setAdapter(null);
			}			
		}else if(enterway==2){//按房间列出所有设备
			builddata=new BuildDeviceList(this);
			devicedata=builddata.getListByPlaceType(typeposition);
			if(devicedata!=null&&devicedata.size()>0){
				adapter=new DeviceListAdapter(this, devicedata);
				devicelistview.setAdapter(adapter);
				devicelistview.setOnItemClickListener(devicelistclicklistener);
				devicelistview.setOnItemLongClickListener(devicelistlongclicklistener);
			}else{
				devicelistview.setAdapter(null);
			}
		}else if(enterway==3){//按网关列出所有设备
			builddata=new BuildDeviceList(this);
			devicedata=builddata.getNodeListByGatewayMac(macposition);//按网关MAC列出网关下的子设备
			if(devicedata!=null&&devicedata.size()>0){
				adapter=new DeviceListAdapter(this, devicedata);
				devicelistview.setAdapter(adapter);
				devicelistview.setOnItemClickListener(devicelistclicklistener);
				devicelistview.setOnItemLongClickListener(devicelistlongclicklistener);
			}else{
				devicelistview.setAdapter(null);
			}
		}
	}
	
	public void refreshAllDevices(){
		// Results arrive in getalldevicelistener, which redraws the list and stops the spinner.
		HTTPGetAllDevices httpgetalldevices=new HTTPGetAllDevices(this);
		httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
		httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceListActivity.this));
	}
	
	private void deleteRemoteControllerFromRFConverter(){
		mdatabase.open();
		// Key rows are removed before controller rows, both matched on the MAC saved in
		// deletedevicemac when the delete was confirmed.
		mdatabase.deleteData("remote_controller_key", "mac", deletedevicemac);
		mdatabase.deleteData("remote_controller", "mac", deletedevicemac);
		mdatabase.close();
	}
	
	private TCPServiceListener sendremotecontrollistener=new TCPServiceListener() {
		
		@Override
		public void TCPReceiveTimeout() {
		}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
		}
	};
	
	private OnItemClickListener devicelistclicklistener=new OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Items are the maps stored in devicedata; type, project and online are unboxed
			// straight to int, so each row must carry them.
			HashMap<String, Object> item = (HashMap<String, Object>)parent.getItemAtPosition(position);
			String name=(String) item.get("name");
			int type=(Integer) item.get("type");
			int project=(Integer) item.get("project");
			String mac=(String) item.get("mac");
			MainDefine.LOGE("mac==="+mac);
			int online=(Integer) item.get("online");
			String updateat=(String) item.get("updated_at");		
			// For type 1, only projects 11 and 16 pass through to the launch switch while offline;
			// every other offline item shows a dialog with its MAC and last update time, then
			// returns. For example, an offline type 5 shows the dialog, and an offline type 1
			// project 16 opens DeviceRFConverterActivity.
			if(online==0){//设备处于离线状态,点击弹出提示窗口
				if(type==1){//所屏蔽的几个特定设备离线时也可以进入操作界面，其他设备离线时默认不进入操作界面
					if(project==11||project==16){//离线时仍进入操作界面
						
					}else{
						CustomDialog dialog=new CustomDialog(DeviceListActivity.this);
						dialog.setTitle(R.string.custom_dialog_warn_title_text);
						dialog.setMessage(getResources().getString(R.string.device_list_dialog_device_offline1)+mac+getResources().getString(R.string.device_list_dialog_device_offline2)+updateat+getResources().getString(R.string.device_list_dialog_device_offline3));
						dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
							
							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
							}
						});
						dialog.setCanceledOnTouchOutside(false);
				    	dialog.show();
				    	return;
					}
				}else{
					CustomDialog dialog=new CustomDialog(DeviceListActivity.this);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(getResources().getString(R.string.device_list_dialog_device_offline1)+mac+getResources().getString(R.string.device_list_dialog_device_offline2)+updateat+getResources().getString(R.string.device_list_dialog_device_offline3));
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
						
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
					dialog.setCanceledOnTouchOutside(false);
			    	dialog.show();
			    	return;
				}
			}
			
			Intent intent;
			// Dispatches on type, then on project; every launch passes device_name and device_mac
			// and uses request code 110.
			switch(type){
			case 1:
				intent=new Intent();
				if(project==1){
					intent.setClass(DeviceListActivity.this, DeviceSmartGatewayActivity.class);
				}else if(project==5||project==6||project==7||project==8||project==9||project==13||project==15||project==12||project==10||project==11||project==16||project==17){
					intent.setClass(DeviceListActivity.this, DeviceRFConverterActivity.class);
				}
				// A type 1 item whose project is in neither branch, such as project 2, has no
				// component set and opens nothing.
				if(intent.getComponent()==null) break;
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 2:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DeviceDoorControlActivity.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 3:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DeviceWindowControlActivity.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 4:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DeviceCurtainControlActivity.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 5:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DeviceLightControlActivity.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 6:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DevicePlugControlActivityX.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 7:
				intent=new Intent();
				// For example, project 9 opens the 402 v3 screen, project 8 the new switch screen,
				// and an unlisted project such as 3 falls through to the old one-way switch
				// screen.
				if(project==9||project==12||project==13||project==14){//402 v3版本
					intent.setClass(DeviceListActivity.this, DeviceSwitchControlNew_402_v3Activity.class);
				}else if(project==7||project==1||project==8){//新版开关
					intent.setClass(DeviceListActivity.this, DeviceSwitchControlNewActivity.class);
				}else if(project==10){//S36新协议
					intent.setClass(DeviceListActivity.this, DeviceSwitchControlNewS36Activity.class);
				}else if(project==11){//402一路开关墙壁开关（新版专用）
					intent.setClass(DeviceListActivity.this, DeviceSwitchControl402YJActivity.class);
				}else{//旧版（一路开关）
					intent.setClass(DeviceListActivity.this, DeviceSwitchControlActivity.class);
				}
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 8:
				intent=new Intent();
				if(project==1){
					intent.setClass(DeviceListActivity.this, DeviceIPCameraControlActivity.class);
				}else if(project==2){
					intent.setClass(DeviceListActivity.this, DeviceIPCameraControlNeyeActivity.class);
				}
				// Projects other than 1 and 2 leave the component unset, so nothing opens.
				if(intent.getComponent()==null) break;
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 9:
				intent=new Intent();
				intent.setClass(DeviceListActivity.this, DeviceWaterHeaterActivity.class);
				intent.putExtra("device_name", name);
				intent.putExtra("device_mac", mac);
				startActivityForResult(intent, 110);
				break;
			case 33:
				// Only projects 1 to 5 open a sensor screen; any other project opens nothing.
				if(project==1){
					intent=new Intent();
					intent.setClass(DeviceListActivity.this, DeviceMotionSensorActivity.class);
					intent.putExtra("device_name", name);
					intent.putExtra("device_mac", mac);
					startActivityForResult(intent, 110);
				}else if(project==2){
					intent=new Intent();
					intent.setClass(DeviceListActivity.this, DeviceDoorSensorActivity.class);
					intent.putExtra("device_name", name);
					intent.putExtra("device_mac", mac);
					startActivityForResult(intent, 110);
				}else if(project==3){
					intent=new Intent();
					intent.setClass(DeviceListActivity.this, DeviceSmokeSensorActivity.class);
					intent.putExtra("device_name", name);
					intent.putExtra("device_mac", mac);
					startActivityForResult(intent, 110);
				}else if(project==4){
					intent=new Intent();
					intent.setClass(DeviceListActivity.this, DeviceCombustibleGasSensorActivity.class);
					intent.putExtra("device_name", name);
					intent.putExtra("device_mac", mac);
					startActivityForResult(intent, 110);
				}else if(project==5){
					intent=new Intent();
					intent.setClass(DeviceListActivity.this, DeviceWaterSensorActivity.class);
					intent.putExtra("device_name", name);
					intent.putExtra("device_mac", mac);
					startActivityForResult(intent, 110);
				}
				break;
			default:break;
			}
		}
	};
	
	private OnItemLongClickListener devicelistlongclicklistener=new OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
				long id) {
			HashMap<String, Object> item = (HashMap<String, Object>)parent.getItemAtPosition(position);
			String name=(String) item.get("name");
			// Declared final so the dialog's OK callback can read them after this method returns.
			final int type=(Integer) item.get("type");
			final int project=(Integer) item.get("project");
			final String mac=(String) item.get("mac");
			int online=(Integer) item.get("online");
			
			// Only type 0 offers deletion and only type 1 shows a refusal; any other value shows
			// nothing. The long press is still consumed by returning true, so no tap follows it.
			if(sysManager.getSharedAccountType()==0){//账号类型为普通用户，才能操作(1:子账号 0:主账号（普通）)
				CustomDialog dialog=new CustomDialog(DeviceListActivity.this);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device)+name+getResources().getString(R.string.device_list_dialog_delete_device_continue));
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
						
						deletedevicetype=type;
						deletedeviceproject=project;
						deletedevicemac=mac;
						
						LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						// Inflates a fresh copy of this screen's layout only to anchor the popup.
						View view=inflater.inflate(R.layout.activity_device_list, null);
						showPopUpWindow(view);
						
						// The result arrives in deletedevicelistener, which then refreshes through
						// HTTPGetAllDevices; the popup is dismissed in that listener's callbacks.
						HTTPDeleteDevice httpdeletedevice=new HTTPDeleteDevice(DeviceListActivity.this, mac);
						httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
						httpdeletedevice.startHTTPDeleteDevice();	
					}
				});
				dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
					
					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
								
				dialog.setCanceledOnTouchOutside(false);
		    	dialog.show();
			}else if(sysManager.getSharedAccountType()==1){//账号类型为分享用户，无操作权限
				CustomDialog dialog=new CustomDialog(DeviceListActivity.this);
				dialog.setTitle(R.string.custom_dialog_warn_title_text);
				dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
				dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {

					@Override
					public void onClick(CustomDialog dialog) {
						dialog.dismiss();
					}
				});
				dialog.setCanceledOnTouchOutside(false);
		    	dialog.show();
			}
			
			return true;
		}
	};
	
	private HTTPDeleteDeviceListener deletedevicelistener=new HTTPDeleteDeviceListener() {
		
		@Override
		public void onHttpDeleteDeviceFinish() {
			// The follow-up steps need the bound service for SendControlCommand; until
			// onServiceConnected has run, none of them happen.
			if(deletebindservice!=null){
				if(deletedevicetype==1&&(deletedeviceproject==5||deletedeviceproject==6||deletedeviceproject==7||deletedeviceproject==8||deletedeviceproject==9||deletedeviceproject==13||deletedeviceproject==15||deletedeviceproject==12||deletedeviceproject==10||deletedeviceproject==11||deletedeviceproject==16||deletedeviceproject==17)){
					// Deleting an RF converter also removes its stored remote controllers and keys
					// from the local database.
					deleteRemoteControllerFromRFConverter();
				}
				SendControlCommand sendcontrolcommand=new SendControlCommand(DeviceListActivity.this, deletedevicetype, deletedeviceproject, deletedevicemac, deletebindservice);
		   		sendcontrolcommand.startSendControlCommand(256, 3);
		   		
				// Fetching the devices again drives both the list redraw and the popup dismissal
				// in getalldevicelistener.
				HTTPGetAllDevices httpgetalldevices=new HTTPGetAllDevices(DeviceListActivity.this);
				httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
				httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceListActivity.this));
				
				if(deletedevicetype==6){//插座删除时还需要查询定时器
			        HTTPGetOperationTimer httpgetoperationtimer=new HTTPGetOperationTimer(DeviceListActivity.this);
			        httpgetoperationtimer.startHTTPGetOperationTimer();
			    }
			}
		}
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener=new HTTPGetAllDevicesListener() {
		
		@Override
		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> data) {
			// The redraw happens before the loop below, so the loop scans the freshly built
			// devicedata; only RF converters visible under the current filter get their remote
			// controllers requested.
			refreshListView();
			devicelistlayout.setRefreshing(false);

			SendControlCommand sendcontrolcommand=new SendControlCommand(DeviceListActivity.this);
	   		sendcontrolcommand.startSendBroadcastCommand(258);
	   		
			HTTPGetDeviceLinkage httpgetdevicelinkage=new HTTPGetDeviceLinkage(DeviceListActivity.this);
			httpgetdevicelinkage.startHTTPGetDeviceLinkage();
			
			if(devicedata!=null){
				Iterator<HashMap<String, Object>> iterator=devicedata.iterator();
				while(iterator.hasNext()){
					HashMap<String, Object> item=iterator.next();
					// Uses the same RF converter project set as the tap and delete handlers; one
					// HTTPGetRemoteController request starts for each matching MAC.
					if((Integer)item.get("type")==1&&(((Integer)item.get("project")==5)||((Integer)item.get("project")==8)||((Integer)item.get("project")==6)||((Integer)item.get("project")==7)||((Integer)item.get("project")==9)||((Integer)item.get("project")==10)||((Integer)item.get("project")==12)||((Integer)item.get("project")==13)||((Integer)item.get("project")==15)||((Integer)item.get("project")==11)||((Integer)item.get("project")==16)||((Integer)item.get("project")==17))){
						String rfconvertermac=(String) item.get("mac");
						HTTPGetRemoteController httpgetremotecontroller=new HTTPGetRemoteController(DeviceListActivity.this);
						httpgetremotecontroller.startHTTPGetRemoteController(rfconvertermac);
					}
				}
			}
			
			// Closes the delete wait popup; after a plain swipe refresh this calls dismiss on the
			// popup kept from an earlier delete, if there is one.
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
			
		}
		
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			// The spinner is not cleared here, so after a swipe refresh it waits for the 5000 ms
			// timer in onRefresh.
			refreshListView();
			if(popupWindow!=null){
				popupWindow.dismiss();
			}
		}
		
		@Override
		public void onHttpGetAllDevicesFailed() {
			
		}
	};
	
}
