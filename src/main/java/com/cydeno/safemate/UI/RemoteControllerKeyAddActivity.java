/*
 * Shows the keys of one stored RF remote controller as a grid and lets the user open, add or
 * delete them. onCreate reads the intent extras, loads the device row and then the controller with
 * its keys from the local Database, builds the grid, and binds TCPBindService; the control-command
 * sender exists only once that binding completes. Tapping a cell starts
 * RemoteControllerKeySettingActivity, and the grid is reloaded from the database when it returns.
 * A confirmed long press sends a delete command to the device, either as BLE writes or through
 * SendControlCommand, and then asks the server to delete the key; the local row is removed only
 * after the server reports success.
 */
package com.cydeno.safemate.UI;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Ble.ClientManager;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteRemoteControllerKey;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteController;
import com.cydeno.safemate.HTTP.HTTPUpdateRemoteControllerKey;
import com.cydeno.safemate.Interface.HTTPDeleteRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerKeyListener;
import com.cydeno.safemate.Interface.HTTPUpdateRemoteControllerListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.RemoteController;
import com.cydeno.safemate.Model.RemoteControllerKey;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.ItonAdecimalConver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RemoteControllerKeyAddActivity extends BaseUI implements View.OnClickListener{
	
	private static final String TAG = "RemoteControllerKeyAddA";
	
	private ImageButton backbtn;
	private RelativeLayout keygridviewlayout;
	private GridView keygridview;	
	
	/**
	 * Opened and closed around each block of queries rather than held open for the activity's
	 * lifetime.
	 */
	private Database mdatabase;
	/**
	 * Read from the intent; used as the key for both the device table and the remote controller
	 * tables.
	 */
	private String devicemac;
	/**
	 * From the "device_connect_mode" extra; one of the three conditions that select the BLE delete
	 * path.
	 */
	private boolean isBle = false;
	/**
	 * Upper-cased copy of the device row's ble_mac column; used for the BLE status checks and
	 * writes.
	 */
	private String deviceBleMac;
	/**
	 * Intent value (default -1) that is only forwarded to the settings activity, unlike
	 * deviceproject, which comes from the database.
	 */
	private int s_deviceproject;
	private String devicename;
	private int deviceproject;
	private int devicetype;
	private String deviceip;
	private int deviceonline;
	private int devicestatus;
	private int devicerssi;
	
	/**
	 * Together with devicemac, selects the controller row; defaults to 0 when the extra is absent.
	 */
	private int remoteorder;
	private RemoteController remotecontroller;
	/**
	 * Rebuilt on every reload in k_order order, so each grid position indexes this list directly.
	 */
	private ArrayList<RemoteControllerKey> remotecontrollerkeylist;
	/**
	 * Set by the long-press handler and read later by the server-delete callback chain, so it must
	 * stay unchanged until that chain finishes.
	 */
	private RemoteControllerKey deleteremotecontrollerkey;
	
	private TCPBindService remotebindservice;
	private SendControlCommand sendcommand;
	/**
	 * Counts successful key uploads; compared with the key list size to decide when to save
	 * locally.
	 */
	private int updatekeynumber = 0;
	
	/**
	 * Map keys that SimpleAdapter binds to the image and text views of each grid item.
	 */
	private static final String REMOTE_CONTROLLER_KEY_IMAGE = "remote_controller_key_image";
	private static final String REMOTE_CONTROLLER_KEY_NAME = "remote_controller_key_name";
	/**
	 * Gates the BLE delete path; refreshed in onResume and by bleConnectStatusListener.
	 */
	private boolean isBleConnected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_controller_key_add);
		getIntentExtra();//获取Intent传递过来的参数
		initDatabase();//初始化本地数据库并获取已保存的控制设备信息和遥控器信息
		initView();//初始化页面显示
		initTCPService();//初始化TCP服务
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e(TAG, "onResume: " );
		// 2 = device connected
		isBleConnected = ClientManager.getClient().getConnectStatus(deviceBleMac) == 2;
		// Registered while the activity is visible so later connect or disconnect events keep
		// isBleConnected current; onPause removes it with the same MAC.
		ClientManager.getClient().registerConnectStatusListener(deviceBleMac, bleConnectStatusListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.e(TAG, "onPause: " );
		ClientManager.getClient().unregisterConnectStatusListener(deviceBleMac, bleConnectStatusListener);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the bindService call in initTCPService.
		unbindService(remotebindserviceconn);
	}
	
	private void initTCPService(){
		Intent bindintent = new Intent(RemoteControllerKeyAddActivity.this,TCPBindService.class);
		// Binding is asynchronous, so sendcommand stays null until onServiceConnected runs
		// initSendControlCommand.
		bindService(bindintent, remotebindserviceconn, BIND_AUTO_CREATE);
	}
	
	private void initSendControlCommand(){
		// Uses devicetype and deviceproject from the device row, so the database must already be
		// loaded; onCreate does this before binding.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, remotebindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through goBack so it behaves the same as the on-screen back
        // button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	goBack();
        	return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * A brand 0 controller with no keys shows a warning; OK finishes the activity and Cancel keeps
	 * it open. Any other case finishes at once.
	 */
	private void goBack(){
		if(remotecontroller.getRemoteBrand() == 0){
			if(remotecontrollerkeylist != null && remotecontrollerkeylist.size() > 0){
				RemoteControllerKeyAddActivity.this.finish();
			}else{
				CustomDialog dialog = new CustomDialog(RemoteControllerKeyAddActivity.this);
        		dialog.setTitle(getResources().getString(R.string.custom_dialog_warn_title_text));
        		dialog.setMessage(getResources().getString(R.string.custom_dialog_remote_controller_key_add_message2));
        		String okbtn = getResources().getString(R.string.custom_dialog_remote_controller_key_add_ok_btn_text2);
        		String cancelbtn = getResources().getString(R.string.custom_dialog_remote_controller_key_add_cancel_btn_text2);
        		dialog.setOnOKButtonListener(okbtn, new OnOKCustomDialogListener(){
					@Override
					public void onClick(CustomDialog mCustomDialog) {
						mCustomDialog.dismiss();
						RemoteControllerKeyAddActivity.this.finish();
					}
        		});
        		dialog.setOnCancelButtonListener(cancelbtn, new OnCancelCustomDialogListener(){
					@Override
					public void onClick(CustomDialog mCustomDialog) {
						mCustomDialog.dismiss();
					}					
        		});
        		// Forces the user to pick OK or Cancel instead of dismissing by tapping outside.
        		dialog.setCanceledOnTouchOutside(false);
        		dialog.show();
			}
		}else{
			RemoteControllerKeyAddActivity.this.finish();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rf_converter_add_remote_controller_key_back_btn:
			goBack();
			break;
		}
	}
	
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.rf_converter_add_remote_controller_key_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		keygridviewlayout = (RelativeLayout)findViewById(R.id.rf_converter_add_remote_controller_key_gridview_layout);
		keygridview = (GridView)findViewById(R.id.rf_converter_add_remote_controller_key_gridview);
		// refreshKeyGridView queries the database again, so the grid reflects the stored rows even
		// though initDatabase just loaded them.
		if(keygridview != null){
			refreshKeyGridView();
		}

	}
	
	private void getIntentExtra(){
		Intent i = getIntent();
		devicemac = i.getStringExtra("device_mac");
		try{
			// Falls back to -1 when the extra is missing; any exception is printed and the field
			// keeps its default of 0.
			s_deviceproject = i.getIntExtra("device_project", -1);
			MainDefine.LOGE("s_deviceproject === "+s_deviceproject);
		}catch(Exception e){
			e.printStackTrace();
		}
		remoteorder = i.getIntExtra("remote_controller_order", 0);
		isBle = i.getBooleanExtra("device_connect_mode", false);
	}
	
	private void initDatabase(){
		mdatabase = new Database(this);
		getLocalDatabase();
		getRemoteControllerFromDatabase();
	}
	
	private void getLocalDatabase(){
		mdatabase.open();
		// Columns read for the device row; "ble_mac" is upper-cased below.
		String[] keys = {"name",
				 		 "type",			
				 		 "project",
				 		 "ip",
				 		 "online",
				 		 "status",
				 		 "rssi",
				 		 "ble_mac",
		 		};
		// Only the first matching row is used; if nothing matches, all device fields keep their
		// defaults.
		Cursor devicecursor = mdatabase.queryData("rf_converter_device", keys, "mac", devicemac);
		if(devicecursor != null){
			if(devicecursor.moveToFirst()){
				devicename = devicecursor.getString(devicecursor.getColumnIndex("name"));
				devicetype = devicecursor.getInt(devicecursor.getColumnIndex("type"));
				deviceproject = devicecursor.getInt(devicecursor.getColumnIndex("project"));
				deviceip = devicecursor.getString(devicecursor.getColumnIndex("ip"));
				deviceonline = devicecursor.getInt(devicecursor.getColumnIndex("online"));
				devicestatus = devicecursor.getInt(devicecursor.getColumnIndex("status"));
				devicerssi = devicecursor.getInt(devicecursor.getColumnIndex("rssi"));
				deviceBleMac = devicecursor.getString(devicecursor.getColumnIndex("ble_mac")).toUpperCase();
			}
		}
		mdatabase.close();
	}
	
	private void getRemoteControllerFromDatabase(){
		mdatabase.open();
		String[] remotekeys = {"mac",
				 		   	   "r_order",			   
				 		 	   };
		// Matches both mac and r_order, so each device can hold several controllers, each picked
		// by its order.
		String[] remotevalues = {devicemac,String.valueOf(remoteorder)};
		Cursor controllercursor = mdatabase.queryData("remote_controller", remotekeys, remotevalues);
		if(controllercursor != null){
			if(controllercursor.moveToFirst()){
				String r_mac = controllercursor.getString(controllercursor.getColumnIndex("mac"));
				int r_order = controllercursor.getInt(controllercursor.getColumnIndex("r_order"));
				String r_name = controllercursor.getString(controllercursor.getColumnIndex("r_name"));
				int r_id = controllercursor.getInt(controllercursor.getColumnIndex("id"));
				int r_brand = controllercursor.getInt(controllercursor.getColumnIndex("brand"));
				int r_frequency = controllercursor.getInt(controllercursor.getColumnIndex("frequency"));
				int r_speed = controllercursor.getInt(controllercursor.getColumnIndex("speed"));
				remotecontroller = new RemoteController(r_mac, r_order, r_name, r_id, r_brand, r_frequency,r_speed);
				// A new list is created on every call, so a reload replaces the keys instead of
				// appending to them.
				remotecontrollerkeylist = new ArrayList<RemoteControllerKey>();
				String[] remotekeykeys = {"mac",
			 		   	   				  "r_order",			   
			 		 	   				 };
				String[] remotekeyvalues = {r_mac,String.valueOf(r_order)};
				// Rows are ordered by k_order, which fixes the order of the grid cells.
				Cursor controllerkeycursor = mdatabase.queryData("remote_controller_key", remotekeykeys, remotekeyvalues,"k_order");
				if(controllerkeycursor != null){
					if(controllerkeycursor.moveToFirst()){
						// Walks every row by absolute position; the earlier moveToFirst only
						// guards against an empty cursor.
						for(int i = 0 ; i < controllerkeycursor.getCount() ; i++){
							controllerkeycursor.moveToPosition(i);
							int k_order = controllerkeycursor.getInt(controllerkeycursor.getColumnIndex("k_order"));
							String k_name = controllerkeycursor.getString(controllerkeycursor.getColumnIndex("k_name"));
							int k_image = controllerkeycursor.getInt(controllerkeycursor.getColumnIndex("image"));
							int k_type = controllerkeycursor.getInt(controllerkeycursor.getColumnIndex("type"));
							int k_value = controllerkeycursor.getInt(controllerkeycursor.getColumnIndex("value"));
							RemoteControllerKey remotecontrollerkey = new RemoteControllerKey(r_mac,r_order,k_order,k_name,k_image,k_type,k_value);
							remotecontrollerkeylist.add(remotecontrollerkey);
						}
					}
				}
				// If the controller row is missing, remotecontroller and the list are never set
				// and keep their earlier values.
				remotecontroller.setRemoteKeyList(remotecontrollerkeylist);
			}
		}
        mdatabase.close();
	}
	
	private void refreshKeyGridView(){
		getRemoteControllerFromDatabase();
		Integer addimage = R.drawable.remote_controller_key_add;
		if(remotecontrollerkeylist != null && remotecontrollerkeylist.size() > 0){			
			ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
			for(RemoteControllerKey itemkey : remotecontrollerkeylist){
				Map<String,Object> map = new HashMap<String,Object>();
				// The stored image value is an index into MainDefine.RF_KEY_IMAGE_NORMAL; for
				// example, image 2 shows the third normal icon.
				map.put(REMOTE_CONTROLLER_KEY_IMAGE, MainDefine.RF_KEY_IMAGE_NORMAL[itemkey.getKeyImage()]);
				map.put(REMOTE_CONTROLLER_KEY_NAME, itemkey.getKeyName());
				listItem.add(map);
			}	
			// Brand 0 controllers get an extra "add" cell at the end, so the last position never
			// maps to a key; the click and long-press handlers rely on this.
			if(remotecontroller.getRemoteBrand() == 0){
				HashMap<String, Object> mape = new HashMap<String, Object>();
				mape.put(REMOTE_CONTROLLER_KEY_IMAGE, addimage);
				mape.put(REMOTE_CONTROLLER_KEY_NAME, getResources().getText(R.string.rf_converter_add_remote_controller_key_add_text));
				listItem.add(mape);
			}
			SimpleAdapter adapter = new SimpleAdapter(this, listItem,
					           R.layout.remote_controller_key_gridview_item, new String[] { REMOTE_CONTROLLER_KEY_IMAGE, REMOTE_CONTROLLER_KEY_NAME}, new int[] { R.id.gridview_image, R.id.gridview_text });
			keygridview.setAdapter(adapter);
			keygridview.setOnItemClickListener(remotecontrollerkeylistener);
			keygridview.setOnItemLongClickListener(remotecontrollerkeylonglistener);
		}else{
			// With no keys, a brand 0 controller shows only the add cell, so its single position 0
			// is the add cell.
			if(remotecontroller.getRemoteBrand() == 0){
				ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
				HashMap<String, Object> mapv = new HashMap<String, Object>();
				mapv.put(REMOTE_CONTROLLER_KEY_IMAGE, addimage);
				mapv.put(REMOTE_CONTROLLER_KEY_NAME, getResources().getText(R.string.rf_converter_add_remote_controller_key_add_text));
				listItem.add(mapv);
				SimpleAdapter adapter = new SimpleAdapter(this, listItem,
				           				R.layout.remote_controller_key_gridview_item, new String[] { REMOTE_CONTROLLER_KEY_IMAGE, REMOTE_CONTROLLER_KEY_NAME}, new int[] { R.id.gridview_image, R.id.gridview_text });
				keygridview.setAdapter(adapter);
				keygridview.setOnItemClickListener(remotecontrollerkeylistener);
				keygridview.setOnItemLongClickListener(remotecontrollerkeylonglistener);
			}else{
				// A controller of another brand with no keys shows an empty grid and has no click
				// handlers attached by this branch.
				keygridview.setAdapter(null);
			}
		}		
	}
	
	/**
	 * Updates only the in-memory model; the grid itself is rebuilt from the database by
	 * refreshKeyGridView.
	 */
	private void refreshKeyAfterRemoveKey(){
		remotecontroller.removeRemoteKey(deleteremotecontrollerkey);
		remotecontrollerkeylist = remotecontroller.getRemoteKeyList();
	}
	
	private void saveRemoteControllerToDatabase(){
		mdatabase.open();
		if(remotecontroller != null){
			if(remotecontrollerkeylist != null){
				// Key rows are written before the controller row, using the list as it was when
				// the last upload succeeded.
				for(RemoteControllerKey itemkey : remotecontrollerkeylist){
					mdatabase.insertRemoteControllerKeyData(itemkey.getDeviceMac(), 
														    itemkey.getRemoteOrder(), 
														    itemkey.getKeyOrder(), 
														    itemkey.getKeyName(), 
														    itemkey.getKeyImage(), 
														    itemkey.getKeyType(), 
														    itemkey.getKeyValue());
				}
				mdatabase.insertRemoteControllerData(remotecontroller.getDeviceMac(), 
													 remotecontroller.getRemoteOrder(), 
													 remotecontroller.getRemoteName(), 
													 remotecontroller.getRemoteId(), 
													 remotecontroller.getRemoteBrand(), 
													 remotecontroller.getRemoteFrequency(),
													 remotecontroller.getRemotespeed());
			}
		}
		mdatabase.close();
	}
	
	private void reportRemoteControllerToServer(){
		// The controller is uploaded first; its success callback then uploads each key.
		HTTPUpdateRemoteController updateremotecontroller = new HTTPUpdateRemoteController(RemoteControllerKeyAddActivity.this);
		updateremotecontroller.setHTTPUpdateRemoteControllerListener(updateremotecontrollerlistener);
		if(remotecontroller != null){
			updateremotecontroller.startHTTPUpdateRemoteController(remotecontroller.getDeviceMac(), 
																   remotecontroller.getRemoteOrder(), 
																   remotecontroller.getRemoteName(), 
																   remotecontroller.getRemoteId(), 
																   remotecontroller.getRemoteBrand(), 
																   remotecontroller.getRemoteFrequency());
		}
	}
	
	private void reportRemoteControllerKeyToServer(){
		if(remotecontroller != null){
			if(remotecontrollerkeylist != null){
				// Reset before firing the requests so the success callback counts only this batch.
				updatekeynumber = 0;
				for(RemoteControllerKey itemkey : remotecontrollerkeylist){
					// One request and listener per key; all requests are started without waiting
					// for each other.
					HTTPUpdateRemoteControllerKey updateremotecontrollerkey = new HTTPUpdateRemoteControllerKey(RemoteControllerKeyAddActivity.this);
					updateremotecontrollerkey.setHTTPUpdateRemoteControllerKeyListener(updateremotecontrollerkeylistener);
					updateremotecontrollerkey.startHTTPUpdateRemoteControllerKey(itemkey.getDeviceMac(), 
																				 itemkey.getRemoteOrder(), 
																			     itemkey.getKeyOrder(), 
																			     itemkey.getKeyName(), 
																			     itemkey.getKeyImage(), 
																			     itemkey.getKeyType(), 
																			     itemkey.getKeyValue());
				}
			}
		}
	}
	
	private void deleteRemoteControllerKeyFromDatabase(){
		// Deletes by mac, r_order and k_order, so only that one key of that controller is removed.
		if(deleteremotecontrollerkey != null){
			mdatabase.open();
			String[] keys = {"mac",
				   			 "r_order",	
				   			 "k_order"
			   				};
			String[] values = {deleteremotecontrollerkey.getDeviceMac(),
							   String.valueOf(deleteremotecontrollerkey.getRemoteOrder()),
							   String.valueOf(deleteremotecontrollerkey.getKeyOrder())
							  };
			mdatabase.deleteData("remote_controller_key", keys, values);
			mdatabase.close();
		}
	}
	
	private void deleteRemoteControllerKeyFromServer(){
		if(deleteremotecontrollerkey != null){
			HTTPDeleteRemoteControllerKey deleteremotecontrollerkey_h = new HTTPDeleteRemoteControllerKey(RemoteControllerKeyAddActivity.this);
			deleteremotecontrollerkey_h.setHTTPDeleteRemoteControllerKeyListener(deleteremotecontrollerkeylistener);
			// The result arrives through deleteremotecontrollerkeylistener, which performs the
			// local deletion.
			deleteremotecontrollerkey_h.startHTTPDeleteRemoteControllerKey(deleteremotecontrollerkey.getDeviceMac(),deleteremotecontrollerkey.getRemoteOrder(), deleteremotecontrollerkey.getKeyOrder());
		}
	}
	
	/**
	 * Returns the largest key order plus one, so gaps are not reused. For example, orders 1, 2 and
	 * 5 give 6, and an empty or missing list gives 1.
	 */
	private int checkMaxKeyOrder(){
		if(remotecontroller != null && remotecontroller.getRemoteKeyList() != null && remotecontroller.getRemoteKeyList().size() > 0){
			int maxkeyorder = 0;
			for(RemoteControllerKey itemkey : remotecontroller.getRemoteKeyList()){
				if(itemkey.getKeyOrder() > maxkeyorder){
					maxkeyorder = itemkey.getKeyOrder();
				}
			}
			return maxkeyorder+1;
		}else{
			return 1;
		}
	}
	
	private ServiceConnection remotebindserviceconn = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to the service's own binder class to reach the service instance.
			TCPBindService.TCPBinderService binderservice = (TCPBindService.TCPBinderService) service;
			remotebindservice = binderservice.getService();
			remotebindservice.setTCPServiceListener(tcpserverlistener);
			
			// Created only here, after the service reference exists, because the sender needs it.
			initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}		
	};
	
	private TCPServiceListener tcpserverlistener = new TCPServiceListener(){

		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			
		}

		@Override
		public void TCPReceiveTimeout() {
			
		}
		
	};
	
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener(){

		@Override
		public void SendRemoteCommand() {
			
		}

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			
		}

		@Override
		public void SendCommandTimeout() {
			
		}				
	};
	
	/**
	 * For brand 0, the last cell is the add cell and opens mode 2 with the next free key order;
	 * any other cell opens mode 3 with that key's order. For other brands every cell is a key.
	 */
	private AdapterView.OnItemClickListener remotecontrollerkeylistener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent i = new Intent();
			i.setClass(RemoteControllerKeyAddActivity.this, RemoteControllerKeySettingActivity.class);
			i.putExtra("device_mac", devicemac);
			i.putExtra("device_project", s_deviceproject);
    		if(remotecontroller.getRemoteBrand() == 0){
    			// For example, with 3 keys the adapter count is 4, so position 3 is the add cell.
    			if(position != parent.getCount()-1){
    				// 3 = modify an existing key
    				i.putExtra("rf_converter_enter_mode", 3);
    				i.putExtra("remote_controller_order", remoteorder);
    				i.putExtra("remote_controller_key_order",remotecontrollerkeylist.get(position).getKeyOrder());
    			}else{
    				// 2 = add a new key
    				i.putExtra("rf_converter_enter_mode", 2);
    				i.putExtra("remote_controller_order", remoteorder);
    				i.putExtra("rf_converter_max_remote_key_order",checkMaxKeyOrder());
    			}
			}else{
				i.putExtra("rf_converter_enter_mode", 3);
				i.putExtra("remote_controller_order", remoteorder);
				i.putExtra("remote_controller_key_order",remotecontrollerkeylist.get(position).getKeyOrder());
			}
			i.putExtra("device_ble_mac", deviceBleMac);
			i.putExtra("device_connect_mode", isBle);
			// Request code 134 is matched in onActivityResult to reload the grid.
			startActivityForResult(i, 134);	
		}		
	};
	
	private AdapterView.OnItemLongClickListener remotecontrollerkeylonglistener = new AdapterView.OnItemLongClickListener(){

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,	int position, long id) {
			// Long press works only for brand 0 and never on the trailing add cell; returning true
			// consumes the press.
			if(remotecontroller.getRemoteBrand() == 0 && (position!=parent.getCount()-1)){
				if(remotecontrollerkeylist != null && remotecontrollerkeylist.size() > 0 && position != remotecontrollerkeylist.size()){
					deleteremotecontrollerkey = remotecontrollerkeylist.get(position);
					CustomDialog dialog = new CustomDialog(RemoteControllerKeyAddActivity.this);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_key_txt) 
									  + deleteremotecontrollerkey.getKeyName() 
									  + getResources().getString(R.string.rf_converter_dialog_delete_remote_controller_key_continue_txt));
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						@Override
						public void onClick(CustomDialog mCustomDialog) {
							mCustomDialog.dismiss();
							// The command parameter is the remote id as 4 bytes followed by one
							// byte of key value. Only the low 8 bits survive the cast; for
							// example, a value of 300 becomes 44.
							byte[] para = new byte[5];
							byte[] remoteid = DataManager.intTo4Byte(remotecontroller.getRemoteId());
							System.arraycopy(remoteid, 0, para, 0, remoteid.length);
							para[4] = (byte) deleteremotecontrollerkey.getKeyValue();
							// The BLE route is taken only for project 11 or 16, in BLE mode, and
							// while connected; otherwise the command goes through
							// SendControlCommand.
							if ((deviceproject == 11 || deviceproject == 16) && isBle && isBleConnected) {
								byte[] senddata = sendcommand.generateDataWithDeviceProject(868, para, (byte) deviceproject);
								sendBleMessage(senddata);
							} else {
								sendcommand.startSendControlCommand(868, para, 3);
							}
							// The server delete starts right after the command is sent, without
							// waiting for any device reply.
							deleteRemoteControllerKeyFromServer();
						}					
					});
					dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener(){

						@Override
						public void onClick(CustomDialog mCustomDialog) {
							mCustomDialog.dismiss();							
						}
						
					});				
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
				return true;
			}else{
				return false;
			}			
		}		
	};
	
	private HTTPUpdateRemoteControllerListener updateremotecontrollerlistener = new HTTPUpdateRemoteControllerListener(){

		@Override
		public void onHttpUpdateRemoteControllerSuccess() {
			reportRemoteControllerKeyToServer();
		}

		@Override
		public void onHttpUpdateRemoteControllerFailed() {
			
		}
		
	};
	
	private HTTPUpdateRemoteControllerKeyListener updateremotecontrollerkeylistener = new HTTPUpdateRemoteControllerKeyListener(){

		@Override
		public void onHttpUpdateRemoteControllerKeySuccess() {
			updatekeynumber++;
			// Saves only when every key upload has succeeded; a single failure leaves the count
			// short, so the save never runs for that batch.
			if(updatekeynumber == remotecontrollerkeylist.size()){
				saveRemoteControllerToDatabase();
			}
		}

		@Override
		public void onHttpUpdateRemoteControllerKeyFailed() {
			
		}
		
	};
	
	private HTTPDeleteRemoteControllerKeyListener deleteremotecontrollerkeylistener = new HTTPDeleteRemoteControllerKeyListener(){

		@Override
		public void onHttpDeleteRemoteControllerKeySuccess() {
			// The row is deleted first, then the model is updated, then the grid is rebuilt from
			// the database so it no longer shows the key.
			deleteRemoteControllerKeyFromDatabase();
			refreshKeyAfterRemoveKey();
			refreshKeyGridView();
		}

		@Override
		public void onHttpDeleteRemoteControllerKeyFailed() {
			
		}
		
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 134:
			// Reloads on any result code, because the settings activity may have added or changed
			// a key.
			refreshKeyGridView();
			break;
		}	
	}

	private void sendBleMessage(byte[] senddata) {
		Log.e(TAG, String.format("sendBleMessage = %s", ItonAdecimalConver.bytesToHexString(senddata)));
		// Writes go out in 20-byte pieces and then any remainder. For example, 45 bytes become
		// writes of bytes 0–19 and 20–39, then the 5 bytes from offset 40.
		int size = senddata.length / 20;
		// write in 20-byte chunks, then the remainder
		for (int i = 0; i < senddata.length / 20; i++) {
			byte[] mbyte = new byte[20];
			System.arraycopy(senddata, i * 20, mbyte, 0, 20);
			// Each write is issued without waiting for the previous one's response; every result
			// is reported to mWriteRsp.
			ClientManager.getClient().write(deviceBleMac,
					UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"),
					mbyte, mWriteRsp);
		}
		// Skipped when the length is an exact multiple of 20, so no empty write is sent.
		if (senddata.length % 20 != 0) {
			byte[] mbyte = new byte[senddata.length % 20];
			System.arraycopy(senddata, senddata.length - senddata.length % 20,
					mbyte, 0, senddata.length % 20);
			ClientManager.getClient().write(deviceBleMac,
					UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"),
					UUID.fromString("0000FFF6-0000-1000-8000-00805F9B34FB"),
					mbyte, mWriteRsp);
		}
	}

	/**
	 * Any other status code leaves isBleConnected unchanged.
	 */
	BleConnectStatusListener bleConnectStatusListener = new BleConnectStatusListener() {

		@Override
		public void onConnectStatusChanged(String mac, int status) {
			// 16 = connected, 32 = disconnected
			if (status == 16) {
				isBleConnected = true;
				MainDefine.LOGE(TAG, "监听蓝牙连接状态：连接");
			} else if (status == 32) {
				isBleConnected = false;
				MainDefine.LOGE(TAG, "监听蓝牙连接状态：断开");
			}
		}
	};

	private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
		@Override
		public void onResponse(int code) {
			// Only logs the outcome; a failed write is neither retried nor reported to the user.
			if (code == 0) {
				MainDefine.LOGE(TAG, "蓝牙发送成功");
			} else {
				MainDefine.LOGE(TAG, "蓝牙发送失败");
			}
		}
	};
}
