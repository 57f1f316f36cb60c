/*
 * Lets the user create or edit one linkage rule on a gateway, in which a chosen initiative node
 * and action are paired with a passive node and action. Intent extras give the gateway MAC and the
 * mode. Database reads then fill the gateway details, the node list and, in edit mode, the stored
 * rule into currentlinkagedata. The spinner and radio listeners update that object, and the
 * complete or delete button turns it into a byte payload sent through SendControlCommand over the
 * bound TCP service. A confirming UDP broadcast or TCP packet then starts an HTTP update or
 * delete, and only HTTP success writes the local database and closes the screen.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDeviceLinkage;
import com.cydeno.safemate.HTTP.HTTPUpdateDeviceLinkage;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceLinkageListener;
import com.cydeno.safemate.Interface.HTTPUpdateDeviceLinkageListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.DeviceLinkage;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceLinkageSettingsActivity extends BaseUI implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
	/**
	 * Mode codes for the "device_linkage_setting_method" extra; a missing extra reads as 0, so the
	 * screen falls back to add mode.
	 */
	private final static int SMART_GATEWAY_ADD_DEVICE_LINKAGE = 0;
	private final static int SMART_GATEWAY_EDIT_DEVICE_LINKAGE = 1;
	
	/**
	 * Selector for checkDeviceSelection that chooses whether the initiative MAC or the passive MAC
	 * is searched for.
	 */
	private final static int INITIATIVE_DEVICE = 0;
	private final static int PASSIVE_DEVICE = 1;
	
	public final static int DEVICE_TYPE_INDEX = 0;
	public final static int DEVICE_PROJECT_INDEX = 1;
	
	/**
	 * Data length of a command 0x06 TCP packet that carries only a result; tcpserverlistener
	 * inspects only longer packets, which wrap a UDP package.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	
	private Database mdatabase;
	private SystemManager sysManager;
	
	
	
	private ImageButton backbtn;
	private ImageButton deletebtn;
	private Button completebtn;
	
	private Spinner initiativedevicespinner;
	private RadioGroup initiativeactiongroup;
	private RadioButton initiativeactionclose;
	private RadioButton initiativeactionopen;
	private RadioButton initiativeactionstop;

	private Spinner passivedevicespinner;
	private RadioGroup passiveactiongroup;
	private RadioButton passiveactionclose;
	private RadioButton passiveactionopen;
	private RadioButton passiveactionstop;
	
	private int entermethod = 0;
	/**
	 * These gateway fields start from the intent, and getLocalDatabase overwrites them whenever a
	 * matching smart_gateway_device row exists.
	 */
	private String devicename;
	private String devicemac;
	private int devicetype;
	private int deviceproject;
	private int deviceonline;
	private String deviceip;
	/**
	 * Read only in add mode; the new rule's order is this value plus one.
	 */
	private int linkagemaxorder = 0;
	/**
	 * Read only in edit mode; together with devicemac it is the key used to load the stored rule.
	 */
	private int linkagecurrentorder = 0;
	
	/**
	 * Parallel to nodenamelist, so index i in both lists is the same node, and spinner positions
	 * are used directly as indexes into this list.
	 */
	private ArrayList<HashMap<String, Object>> nodedevicedata;
	private ArrayList<String> nodenamelist;
	
	/**
	 * Working copy of the rule: the selection and radio listeners write it, and the send, HTTP and
	 * database methods all read their values from it.
	 */
	private DeviceLinkage currentlinkagedata;
	
	/**
	 * Null until onServiceConnected runs, because binding completes asynchronously.
	 */
	private TCPBindService linkagebindservice;
	
	/**
	 * Created in onServiceConnected, so it stays null until the TCP service has connected.
	 */
	private SendControlCommand sendcommand;
	
	/**
	 * The delete confirmation can arrive by broadcast and by TCP; this flag lets only the first
	 * one start an HTTP delete, and a failed request clears it again.
	 */
	private boolean isHasDelete = false;
	
	/************************************************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The steps below must keep this order: the intent supplies devicemac and entermethod for
		// the queries, and the queries must fill nodenamelist and currentlinkagedata before
		// initView builds the spinners and radio buttons.
		setContentView(R.layout.activity_device_linkage_settings);
		//get intent extra
		getIntentExtra();
		//init database
		initDatabase();
		//init system manager
		initSystemManager();
		//init view
		initView();
		//init tcp server
		initTCPService();
		//init broadcast receiver
		initBroadcastReceiver();
	}

	@Override
	protected void onDestroy() {
		// Releases the service binding and the receiver that onCreate set up.
		super.onDestroy();
		//unbind tcp server
		unbindService(linkagebindserviceconn);
		//unregister receiver
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.smart_gateway_device_linkage_setting_header_back_btn:
			//return last activity
			finish();
			break;
		case R.id.smart_gateway_device_linkage_setting_header_delete_btn:
			//send delete device linkage data
			sendDeleteDeviceLinkageData();
			break;
		case R.id.device_smart_gateway_device_linkage_setting_complete_btn:
			// The gateway MAC is stamped on the rule before validation, so the payload, the HTTP
			// request and the database row all carry it.
			currentlinkagedata.setGatewayMac(devicemac);
			// In add mode the order becomes max plus one, so a max of 4 from the intent gives
			// order 5; in edit mode the order loaded from the stored row is kept.
			if(entermethod == SMART_GATEWAY_ADD_DEVICE_LINKAGE){
				currentlinkagedata.setLinkageOrder(linkagemaxorder + 1);
			}
			if(checkDeviceLinkageRule()){
				//send settings device linkage data
				sendSettingsDeviceLinkageData();
			}
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		// Maps each radio button to action code 0, 1 or 2; refreshInitiativeDeviceAction and
		// refreshPassiveDeviceAction read the same codes back. Because initView registers this
		// listener before it checks the default or stored button, those setChecked calls also pass
		// through here and write the action.
		switch (checkId) {
		case R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_close_btn:
			currentlinkagedata.setInitiativeAction(0);
			break;
		case R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_open_btn:
			currentlinkagedata.setInitiativeAction(1);
			break;
		case R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_stop_btn:
			currentlinkagedata.setInitiativeAction(2);
			break;
		case R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_close_btn:
			currentlinkagedata.setPassiveAction(0);
			break;
		case R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_open_btn:
			currentlinkagedata.setPassiveAction(1);
			break;
		case R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_stop_btn:
			currentlinkagedata.setPassiveAction(2);
			break;
		}
	}
	
	
	/************************************************************************************/
	/* Method Area */
	private void initView(){
		// Wires every control and then applies the mode: add mode starts both spinners at the
		// first node and both actions at close, while edit mode restores the stored nodes and
		// actions.
		backbtn = (ImageButton) findViewById(R.id.smart_gateway_device_linkage_setting_header_back_btn);
		if(backbtn != null){
			backbtn.setOnClickListener(this);
		}
		
		deletebtn = (ImageButton) findViewById(R.id.smart_gateway_device_linkage_setting_header_delete_btn);
		if(deletebtn != null){
			deletebtn.setOnClickListener(this);
			// Hides the delete control in add mode, since there is no stored rule to delete yet.
			refreshDeleteButton();
		}
		
		completebtn = (Button) findViewById(R.id.device_smart_gateway_device_linkage_setting_complete_btn);
		if(completebtn != null){
			completebtn.setOnClickListener(this);
		}
		
		initiativedevicespinner = (Spinner) findViewById(R.id.smart_gateway_device_linkage_setting_select_initiative_device_spinner);
		// The selection listener installed by refreshInitiativeDevice copies the selected node
		// into currentlinkagedata; in add mode this is how the initiative fields get filled before
		// the user touches anything.
		if(initiativedevicespinner != null){
			if(entermethod == SMART_GATEWAY_ADD_DEVICE_LINKAGE){
				refreshInitiativeDevice(0);
			}else if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
				// Positions the spinner on the node whose MAC matches the stored initiative MAC.
				refreshInitiativeDevice(checkDeviceSelection(INITIATIVE_DEVICE));
			}
		}
		
		initiativeactiongroup = (RadioGroup) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_group);
		initiativeactionclose = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_close_btn);
		initiativeactionopen = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_open_btn);
		initiativeactionstop = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_initiative_device_action_stop_btn);
		if(initiativeactiongroup != null){
			initiativeactiongroup.setOnCheckedChangeListener(this);
		}
		// Edit mode restores the stored action; add mode defaults to close.
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			refreshInitiativeDeviceAction();
		}else{
			initiativeactionclose.setChecked(true);
		}
		
		passivedevicespinner = (Spinner) findViewById(R.id.smart_gateway_device_linkage_setting_select_passive_device_spinner);
		if(passivedevicespinner != null){
			if(entermethod == SMART_GATEWAY_ADD_DEVICE_LINKAGE){
				refreshPassiveDevice(0);
			}else if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
				// Positions the passive spinner on the node whose MAC matches the stored passive
				// MAC.
				refreshPassiveDevice(checkDeviceSelection(PASSIVE_DEVICE));
			}
		}

		passiveactiongroup = (RadioGroup) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_group);
		passiveactionclose = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_close_btn);
		passiveactionopen = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_open_btn);
		passiveactionstop = (RadioButton) findViewById(R.id.device_smart_gateway_device_linkage_setting_select_passive_device_action_stop_btn);
		if(passiveactiongroup != null){
			passiveactiongroup.setOnCheckedChangeListener(this);
		}
		
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			refreshPassiveDeviceAction();
		}else{
			passiveactionclose.setChecked(true);
		}
	}
	
	/**
	 * Reads only the order extra that matches the mode, so the other order field keeps its default
	 * of 0.
	 */
	private void getIntentExtra(){
		Intent intent = getIntent();
		entermethod = intent.getIntExtra("device_linkage_setting_method", 0);
		devicename = intent.getStringExtra("device_name");
		devicemac = intent.getStringExtra("device_mac");
		if(entermethod == SMART_GATEWAY_ADD_DEVICE_LINKAGE){
			linkagemaxorder = intent.getIntExtra("device_linkage_max_order", 0);
		}else if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			linkagecurrentorder = intent.getIntExtra("device_linkage_current_order", 0);
		}
	}
	
	/**
	 * Runs the queries in dependency order: gateway details first, then the node list, then the
	 * rule. In add mode it starts an empty DeviceLinkage that the listeners fill.
	 */
	private void initDatabase(){
		mdatabase = new Database(this);
		//get gateway device info from local database
		getLocalDatabase();
		//get node device from database
		getNodeDeviceDatabase();
		//get edit device linkage from database
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			getEditDeviceLinkageDatabase();
		}else{
			currentlinkagedata = new DeviceLinkage();
		}
	}
	
	/**
	 * Looks up the gateway row by MAC and copies name, type, project, ip and online from the first
	 * match; if no row is found, the fields keep their previous values. The network broadcast
	 * calls this again to refresh them.
	 */
	private void getLocalDatabase(){
		mdatabase.open();
		String columns[] = {"name","type","project","place","ip","online"};
		Cursor cursor = mdatabase.queryData("smart_gateway_device", columns, "mac", devicemac);
		if(cursor != null){
			if(cursor.moveToFirst()){
				this.devicename = cursor.getString(cursor.getColumnIndex("name"));
				this.devicetype = cursor.getInt(cursor.getColumnIndex("type"));
				this.deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
				this.deviceip = cursor.getString(cursor.getColumnIndex("ip"));
				this.deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			}
		}
		mdatabase.close();
	}
	
	/**
	 * Builds both node lists from the gateway-node union query for this gateway; when the query
	 * returns no rows, both lists stay empty.
	 */
	private void getNodeDeviceDatabase(){
		mdatabase.open();
		nodedevicedata = new ArrayList<>();
		nodenamelist = new ArrayList<>();
		Cursor cursor = mdatabase.queryGatewayNodeUnionTable(devicemac);
		if(cursor != null){
			if(cursor.moveToFirst()){
				String nodename = null;
				String nodemac = null;
				int nodetype = 0xff;
				int nodeproject = 0xff;
				
				// Visits each row from 0 to count minus 1 and stores it as one map with name, mac,
				// type and project, the keys the selection listeners read.
				for(int i = 0; i < cursor.getCount(); i++){
					cursor.moveToPosition(i);
					HashMap<String, Object> data = new HashMap<>();
					nodename = cursor.getString(cursor.getColumnIndex("name"));
					nodemac = cursor.getString(cursor.getColumnIndex("mac"));
					nodetype = cursor.getInt(cursor.getColumnIndex("type"));
					nodeproject = cursor.getInt(cursor.getColumnIndex("project"));
					data.put("name", nodename);
					data.put("mac", nodemac);
					data.put("type", nodetype);
					data.put("project", nodeproject);
					nodedevicedata.add(data);
					nodenamelist.add(nodename);
				}
			}
		}
		mdatabase.close();
	}
	
	/**
	 * Loads the stored rule by the composite key of gateway MAC and order; if no row matches,
	 * currentlinkagedata is not assigned here.
	 */
	private void getEditDeviceLinkageDatabase(){
		mdatabase.open();
		
		String columns[] = {"g_mac","l_order","i_name","i_mac","i_type","i_project","i_action","p_name","p_mac","p_type","p_project","p_action"};
		String keycolumns[] = {"g_mac","l_order"};
		String key[] = {devicemac,String.valueOf(linkagecurrentorder)};
		Cursor cursor = mdatabase.queryData("device_linkage", columns, keycolumns, key);
		if(cursor != null){
			if(cursor.moveToFirst()){
				String gmac,iname,imac,pname,pmac;
				int lorder,itype,iproject,iaction,ptype,pproject,paction;
				gmac = cursor.getString(cursor.getColumnIndex("g_mac"));
				lorder = cursor.getInt(cursor.getColumnIndex("l_order"));
				
				iname = cursor.getString(cursor.getColumnIndex("i_name"));
				imac = cursor.getString(cursor.getColumnIndex("i_mac"));
				itype = cursor.getInt(cursor.getColumnIndex("i_type"));
				iproject = cursor.getInt(cursor.getColumnIndex("i_project"));
				iaction = cursor.getInt(cursor.getColumnIndex("i_action"));
				
				pname = cursor.getString(cursor.getColumnIndex("p_name"));
				pmac = cursor.getString(cursor.getColumnIndex("p_mac"));
				ptype = cursor.getInt(cursor.getColumnIndex("p_type"));
				pproject = cursor.getInt(cursor.getColumnIndex("p_project"));
				paction = cursor.getInt(cursor.getColumnIndex("p_action"));
				
				// The constructor arguments follow the column order: gateway, order, the five
				// initiative fields, then the five passive fields.
				currentlinkagedata = new DeviceLinkage(gmac, lorder, iname, imac, itype, iproject, iaction, pname, pmac, ptype, pproject, paction);
			}
		}
		mdatabase.close();
	}
	
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	/**
	 * Binding is asynchronous; linkagebindservice and sendcommand become available only in
	 * linkagebindserviceconn.onServiceConnected.
	 */
	private void initTCPService() {
		Intent intent0 = new Intent(this,TCPBindService.class);
		bindService(intent0, linkagebindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	private void initSendControlCommand() {
		// Commands are addressed with the gateway's own type, project and MAC, which were loaded
		// by getLocalDatabase.
		sendcommand = new SendControlCommand(this,devicetype,deviceproject,devicemac,linkagebindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initBroadcastReceiver() {
		// Listens for the setting-status result and for network changes; RECEIVER_NOT_EXPORTED
		// limits delivery to broadcasts from this app.
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("check_network_status_change");
		registerReceiver(monitorReceiveBroadcastReceiver, filter,Context.RECEIVER_NOT_EXPORTED);
	}
	
	
	/**
	 * Builds the payload as one order byte, the initiative MAC bytes, type, project and action
	 * bytes, then the passive MAC bytes, type, project and action bytes, so its length is 7 plus
	 * the two MAC lengths. Each int is cast to one byte, which keeps only its low 8 bits, so an
	 * order of 300 would be sent as 44. The payload goes out as command 850 with 3 as the last
	 * argument.
	 */
	private void sendSettingsDeviceLinkageData(){
		//order
		byte order[] = new byte[1];
		order[0] = (byte)currentlinkagedata.getLinkageOrder();
		byte[] data = order;
		//initiative mac
		data = DataManager.byteMerger(data, DataManager.stringMacToByte(currentlinkagedata.getInitiativeMac()));
		//initiative type and project
		byte initiative[] = new byte[2];
		initiative[0] = (byte) currentlinkagedata.getInitiativeType();
		initiative[1] = (byte)currentlinkagedata.getInitiativeProject();
		data = DataManager.byteMerger(data, initiative);
		//initiative action
		byte action[] = new byte[1];
		action[0] = (byte) currentlinkagedata.getInitiativeAction();
		data = DataManager.byteMerger(data, action);
		//passive mac
		data = DataManager.byteMerger(data, DataManager.stringMacToByte(currentlinkagedata.getPassiveMac()));
		//passive type and project
		byte passive[] = new byte[2];
		passive[0] = (byte) currentlinkagedata.getPassiveType();
		passive[1] = (byte)currentlinkagedata.getPassiveProject();
		data = DataManager.byteMerger(data, passive);
		//passive action
		byte action1[] = new byte[1];
		action1[0] = (byte) currentlinkagedata.getPassiveAction();
		data = DataManager.byteMerger(data, action1);
		
		sendcommand.startSendControlCommand(850, data, 3);
	}
	
	/**
	 * The delete request carries only the order byte, sent as command 851; the gateway MAC goes
	 * with sendcommand itself.
	 */
	private void sendDeleteDeviceLinkageData(){
		byte data[] = new byte[1];
		//order
		data[0] = (byte) currentlinkagedata.getLinkageOrder();
		sendcommand.startSendControlCommand(851, data, 3);
	}
	
	/**
	 * Sends all twelve rule fields; the listener writes the local row and closes the screen only
	 * if the request succeeds.
	 */
	private void updateDeviceLinkageToServer(){
		HTTPUpdateDeviceLinkage updatedevicelinkge = new HTTPUpdateDeviceLinkage(this);
		updatedevicelinkge.setHTTPUpdateDeviceLinkageListener(updatedevicelinkagelistener);
		updatedevicelinkge.startHTTPUpdateDeviceLinkage(currentlinkagedata.getGatewayMac(), currentlinkagedata.getLinkageOrder(), 
				currentlinkagedata.getInitiativeName(), currentlinkagedata.getInitiativeMac(), currentlinkagedata.getInitiativeType(),
				currentlinkagedata.getInitiativeProject(), currentlinkagedata.getInitiativeAction(), currentlinkagedata.getPassiveName(), 
				currentlinkagedata.getPassiveMac(), currentlinkagedata.getPassiveType(), currentlinkagedata.getPassiveProject(), 
				currentlinkagedata.getPassiveAction());
	}
	
	/**
	 * Writes the same twelve fields to the local table after the server has accepted them.
	 */
	private void updateDeviceLinkageToLocalDatabase(){
		mdatabase.open();
		mdatabase.insertDeviceLinkageData(currentlinkagedata.getGatewayMac(), currentlinkagedata.getLinkageOrder(), 
				currentlinkagedata.getInitiativeName(), currentlinkagedata.getInitiativeMac(), currentlinkagedata.getInitiativeType(),
				currentlinkagedata.getInitiativeProject(), currentlinkagedata.getInitiativeAction(), currentlinkagedata.getPassiveName(), 
				currentlinkagedata.getPassiveMac(), currentlinkagedata.getPassiveType(), currentlinkagedata.getPassiveProject(), 
				currentlinkagedata.getPassiveAction());
		mdatabase.close();
	}
	
	/**
	 * Reached from both the broadcast path and the TCP path; the flag makes only the first call
	 * start a request.
	 */
	private void deleteDeviceLinkageFromServer(){
		if(!isHasDelete){
			isHasDelete = true;
			HTTPDeleteDeviceLinkage deletedevicelinkage = new HTTPDeleteDeviceLinkage(this);
			deletedevicelinkage.setHTTPDeleteDeviceLinkageListener(deletedevicelinkagelistener);
			deletedevicelinkage.startHTTPDeleteDeviceLinkage(currentlinkagedata.getGatewayMac(), currentlinkagedata.getLinkageOrder());
		}
		
	}
	
	/**
	 * Removes the local row by the same gateway MAC and order key that
	 * getEditDeviceLinkageDatabase used, with the order passed as a string.
	 */
	private void deleteDeviceLinkageFromLocalDatabase(){
		mdatabase.open();
		String keycolumns[] = {"g_mac","l_order"};
		String key[] = {currentlinkagedata.getGatewayMac(),String.valueOf(currentlinkagedata.getLinkageOrder())};
		mdatabase.deleteData("device_linkage", keycolumns, key);
		mdatabase.close();
	}
	
	
	
	/**
	 * Returns the index of the first node whose MAC equals the stored one. It returns 0 in add
	 * mode or when no node matches, so a stored MAC at index 2 gives 2, and a MAC no longer in the
	 * list selects the first node.
	 */
	private int checkDeviceSelection(int devicemethod){
		int selectedindex = 0;
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			if(currentlinkagedata != null){
				if(nodedevicedata != null){
					for(int i = 0; i < nodedevicedata.size(); i++){
						if(devicemethod == INITIATIVE_DEVICE){
							if(nodedevicedata.get(i).get("mac").equals(currentlinkagedata.getInitiativeMac())){
								selectedindex = i;
								break;
							}
						}else if(devicemethod == PASSIVE_DEVICE){
							if(nodedevicedata.get(i).get("mac").equals(currentlinkagedata.getPassiveMac())){
								selectedindex = i;
								break;
							}
						}
					}
				}
			}
		}
		return selectedindex;
	}
	
	/**
	 * Changes the visibility of the button's parent container rather than the button itself.
	 */
	private void refreshDeleteButton(){
		if(entermethod == SMART_GATEWAY_ADD_DEVICE_LINKAGE){
			((View) deletebtn.getParent()).setVisibility(View.GONE);
		}else if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			((View) deletebtn.getParent()).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The adapter inflates a new row for every drop-down entry and highlights the row at the
	 * spinner's current position. The listener is attached before setSelection so that the initial
	 * selection also reaches currentlinkagedata.
	 */
	private void refreshInitiativeDevice(int selection){
		//set the adapter to show the spinner list
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.device_basic_place_spinner_checked,nodenamelist){
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null);
				TextView label = (TextView) view.findViewById(R.id.device_basic_place_spinner_item_label);
				label.setText(nodenamelist.get(position));		
				if(initiativedevicespinner.getSelectedItemPosition() == position){
					view.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press));
				}
				return view;
			}
		};
		adapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
		initiativedevicespinner.setAdapter(adapter);
		initiativedevicespinner.setOnItemSelectedListener(initiativedeviceitemlistener);
		initiativedevicespinner.setSelection(selection);
	}
	
	/**
	 * Same construction as refreshInitiativeDevice, but reading and highlighting the passive
	 * spinner.
	 */
	private void refreshPassiveDevice(int selection){
		//set the adapter to show the spinner list
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.device_basic_place_spinner_checked,nodenamelist){
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View view = View.inflate(getContext(), R.layout.device_basic_place_spinner_item, null);
				TextView label = (TextView) view.findViewById(R.id.device_basic_place_spinner_item_label);
				label.setText(nodenamelist.get(position));		
				if(passivedevicespinner.getSelectedItemPosition() == position){
					view.setBackgroundColor(getResources().getColor(R.color.base_spinner_item_press));
				}
				return view;
			}
		};
		adapter.setDropDownViewResource(R.layout.device_basic_place_spinner_checked);
		passivedevicespinner.setAdapter(adapter);
		passivedevicespinner.setOnItemSelectedListener(passivedeviceitemlistener);
		passivedevicespinner.setSelection(selection);
	}
	
	/**
	 * Action codes 0, 1 and 2 check close, open and stop; any other stored value falls back to
	 * close.
	 */
	private void refreshInitiativeDeviceAction(){
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			//check the radio button of the stored initiative action
			if(currentlinkagedata != null){
				if(currentlinkagedata.getInitiativeAction() == 0){
					initiativeactionclose.setChecked(true);
				}else if(currentlinkagedata.getInitiativeAction() == 1){
					initiativeactionopen.setChecked(true);
				}else if(currentlinkagedata.getInitiativeAction() == 2){
					initiativeactionstop.setChecked(true);
				}else{
					initiativeactionclose.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * Same mapping as refreshInitiativeDeviceAction, applied to the passive action.
	 */
	private void refreshPassiveDeviceAction(){
		if(entermethod == SMART_GATEWAY_EDIT_DEVICE_LINKAGE){
			//check the radio button of the stored passive action
			if(currentlinkagedata != null){
				if(currentlinkagedata.getPassiveAction() == 0){
					passiveactionclose.setChecked(true);
				}else if(currentlinkagedata.getPassiveAction() == 1){
					passiveactionopen.setChecked(true);
				}else if(currentlinkagedata.getPassiveAction() == 2){
					passiveactionstop.setChecked(true);
				}else{
					passiveactionclose.setChecked(true);
				}
			}
		}
	}
	
	/**
	 * The only rule checked is that the two sides use different MACs; when they match, a warning
	 * dialog is shown and nothing is sent.
	 */
	private boolean checkDeviceLinkageRule(){
		//check initiative device is same as passive device
		if(currentlinkagedata.getInitiativeMac().equals(currentlinkagedata.getPassiveMac())){
			//show same dialog and return false
			CustomDialog dialog = new CustomDialog(this);
			// Set title and message
			dialog.setTitle(R.string.custom_dialog_warn_title_text);
			dialog.setMessage(R.string.device_smart_gateway_device_linkage_setting_dialog_device_same_txt);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			// With outside touches disabled, the dialog closes only through its OK button.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			return false;
		}
		return true;
	}
	
	/************************************************************************************/
	/* Service Connection */
	private ServiceConnection linkagebindserviceconn = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast needs the binder to be the TCPBindService inner binder type. Registering
			// tcpserverlistener here lets remote results reach this screen, and the command sender
			// is built only once the service reference exists.
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
			linkagebindservice = binder.getService();
			linkagebindservice.setTCPServiceListener(tcpserverlistener);
			initSendControlCommand();
		}
	};
	
	/************************************************************************************/
	/* Broadcast Receiver */
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Two paths: a setting-status result starts the matching HTTP step, and a network
			// change refreshes the gateway data and may warn the user.
			if(intent.getAction() != null){
				//receive setting status
				if(intent.getAction().equals("udp_monitor_receive_setting_status")){
					int command = intent.getIntExtra("broadcast_send_command", 0);
					// 8786 leads to the HTTP update and 8787 to the HTTP delete; tcpserverlistener
					// checks the same two codes, so either path can finish the operation.
					if(command == 8786){
						//update device linkage to server
						updateDeviceLinkageToServer();
					}else if(command == 8787){
						//delete device linkage from server
						deleteDeviceLinkageFromServer();
					}
				}else if(intent.getAction().equals("check_network_status_change")){
					//get local database
					getLocalDatabase();
					if(sendcommand != null)
						sendcommand.refreshNetworkStatus();
					//toast no network
					int networkstatus = intent.getIntExtra("network_status", 0);
					int udproutercount = intent.getIntExtra("num_", 0);
					// The warning appears only when the status is -1 and the count is at least 3;
					// status -1 with a count of 2 shows nothing.
					if(networkstatus == -1){
						if(udproutercount >= 3){
							MainDefine.toastNoNetwork(DeviceLinkageSettingsActivity.this);
						}
					}
				}
			}
		}
		
	};
	
	/************************************************************************************/
	/* Listener Group */
	private AdapterView.OnItemSelectedListener initiativedeviceitemlistener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if(nodedevicedata != null){
				if(nodedevicedata.size() > 0){
					currentlinkagedata.setInitiativeName((String) nodedevicedata.get(position).get("name"));
					currentlinkagedata.setInitiativeMac((String) nodedevicedata.get(position).get("mac"));
					// The map stores an Integer, which this cast unboxes.
					int devicetype = (int) nodedevicedata.get(position).get("type");
					currentlinkagedata.setInitiativeType(devicetype);
					currentlinkagedata.setInitiativeProject((int) nodedevicedata.get(position).get("project"));
					//only these device types support the stop action
					if(devicetype == 2 || devicetype == 3 ||
							devicetype == 4){
						initiativeactionstop.setVisibility(View.VISIBLE);
					}else{
						initiativeactionstop.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * Same handling as the initiative listener, applied to the passive side of the rule.
	 */
	private AdapterView.OnItemSelectedListener passivedeviceitemlistener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if(nodedevicedata != null){
				if(nodedevicedata.size() > 0){
					currentlinkagedata.setPassiveName((String) nodedevicedata.get(position).get("name"));
					currentlinkagedata.setPassiveMac((String) nodedevicedata.get(position).get("mac"));
					int devicetype = (int) nodedevicedata.get(position).get("type");
					currentlinkagedata.setPassiveType(devicetype);
					currentlinkagedata.setPassiveProject((int) nodedevicedata.get(position).get("project"));
					//only these device types support the stop action
					if(devicetype == 2 || devicetype == 3 ||
							devicetype == 4){
						passiveactionstop.setVisibility(View.VISIBLE);
					}else{
						passiveactionstop.setVisibility(View.INVISIBLE);
					}
				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * All callbacks are empty, so this screen reacts to results only through
	 * monitorReceiveBroadcastReceiver and tcpserverlistener.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {

		@Override
		public void SendCommandSuccess(UDPPackageParse udppackage) {}

		@Override
		public void SendCommandTimeout() {}

		@Override
		public void SendRemoteCommand() {}
	};
	
	/************************************************************************************/
	/* TCP Server Group */
	private TCPServiceListener tcpserverlistener = new TCPServiceListener() {
		
		@Override
		public void TCPReceiveTimeout() {}
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// A command 0x06 packet whose data length is 1 is ignored here. A longer one wraps a
			// UDP package, and its command of 8786 or 8787 selects update or delete, as the
			// broadcast path does.
			if(tcppackage.getCommand() == 0x06){
				if(tcppackage.getDatalength() != REMOTE_RESPONSE_RESULT_LENGTH){
					if(tcppackage.getDatalength() > REMOTE_RESPONSE_RESULT_LENGTH){
						UDPPackageParse udppack = tcppackage.getUDPPackageData();
						if(udppack.getCommand() == 8786){
							updateDeviceLinkageToServer();
						}else if(udppack.getCommand() == 8787){
							deleteDeviceLinkageFromServer();
						}
					}
				}
			}
			
		}

	};
	
	/************************************************************************************/
	/* HTTP Manager Group */
	private HTTPUpdateDeviceLinkageListener updatedevicelinkagelistener = new HTTPUpdateDeviceLinkageListener() {
		
		// On success the local table is written and the screen closes; on failure the screen stays
		// open with the edited rule intact.
		@Override
		public void onHttpUpdateDeviceLinkageSuccess() {
			//update to local database
			updateDeviceLinkageToLocalDatabase();
			//return last activity
			finish();
		}
		
		@Override
		public void onHttpUpdateDeviceLinkageFailed() {
			
		}
	};
	
	private HTTPDeleteDeviceLinkageListener deletedevicelinkagelistener = new HTTPDeleteDeviceLinkageListener() {
		
		// On success the flag stays set, the local row is removed and the screen closes; on
		// failure the flag is cleared so a later confirmation can start the request again.
		@Override
		public void onHttpDeleteDeviceLinkageSuccess() {
			isHasDelete = true;
			//delete data from local database
			deleteDeviceLinkageFromLocalDatabase();
			//return last activity
			finish();
		}
		
		@Override
		public void onHttpDeleteDeviceLinkageFailed() {
			isHasDelete = false;
		}
	};

}
