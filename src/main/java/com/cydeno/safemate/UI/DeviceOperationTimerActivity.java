/*
 * Lets the user create a new operation timer for a device, or edit or delete an existing one, and
 * keeps each choice in a plain int field that the widget listeners update. The timer number in the
 * intent picks the mode. 0xFFFFFF, which is also the default when the extra is missing, means a
 * new timer. Any other number loads the stored row from the local operation_timer table before the
 * views are set up, so onCreate must call getIntentExtra, initDatabase and initView in that order.
 * Saving and deleting each start an HTTP request and send a control command through the bound TCP
 * service. The screen closes only when the HTTP request reports success.
 */
package com.cydeno.safemate.UI;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteOperationTimer;
import com.cydeno.safemate.HTTP.HTTPUpdateOperationTimer;
import com.cydeno.safemate.Interface.HTTPDeleteOperationTimerListener;
import com.cydeno.safemate.Interface.HTTPUpdateOperationTimerListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.Util.PhoneBase;

/**
 * The activity is itself the click listener for the back, save and delete buttons and the
 * TimePicker's change listener, so those callbacks are methods of this class.
 */
public class DeviceOperationTimerActivity extends BaseUI implements View.OnClickListener,TimePicker.OnTimeChangedListener{

	/**
	 * Null until onServiceConnected runs, which also builds sendcontrol from it.
	 */
	private TCPBindService plugbindservice;
	
	/**
	 * Created only in onServiceConnected, so savetimer and deletetimer depend on the service
	 * having connected before the user taps save or confirms delete.
	 */
	private SendControlCommand sendcontrol;
	
	/**
	 * Opened and closed inside initDatabase; no other method reads it.
	 */
	private Database mdatabase;
	
	private ImageButton			backbtn;
	private Button				savebtn;
	private RadioGroup			operationgroup;
	private RadioButton			onradiobtn;
	private RadioButton			offradiobtn;
	private TimePicker			timerpicker;
	private CheckBox			mondaybox;
	private CheckBox			tuesdaybox;
	private CheckBox			wednesdaybox;
	private CheckBox			thursdaybox;
	private CheckBox			fridaybox;
	private CheckBox			saturdaybox;
	private CheckBox			sundaybox;
	private RadioGroup			circulategroup;
	private RadioButton			circulateradiobtn;
	private RadioButton			onceradiobtn;
	private Button				deletebtn;
	
	/**
	 * Device identity from the intent, passed unchanged to the database query, both HTTP requests
	 * and SendControlCommand; it stays null if the extra is absent.
	 */
	private String 				devicemac;
	private int 				devicetype;
	private int 				deviceproject;
	/**
	 * Number of the timer being edited, or 0xFFFFFF for a new one; it is both half of the database
	 * key and byte 0 of the save command.
	 */
	private int 				timertype;
	/**
	 * Number given to a new timer; savetimer uses it in place of timertype only when timertype is
	 * 0xFFFFFF.
	 */
	private int 				maxtimertype;
	
	/**
	 * Form values start at 0, are overwritten by initDatabase for an existing timer, and are then
	 * kept in step by the listeners; operationstatus is 1 for on and 0 for off.
	 */
	private int 				operationstatus = 0;
	/**
	 * Read only from the database row; a new timer is always sent with 1 here instead, and if no
	 * row is found this stays 0.
	 */
	private int 				enablestatus;
	private int 				hourdata = 0;
	private int 				minutedata = 0;
	/**
	 * One flag per weekday, 1 while that day's box is checked and 0 otherwise.
	 */
	private int 				mondaystatus = 0;
	private int 				tuesdaystatus = 0;
	private int 				wednesdaystatus = 0;
	private int 				thursdaystatus = 0;
	private int 				fridaystatus = 0;
	private int					saturdaystatus = 0;
	private int 				sundaystatus = 0;
	/**
	 * 1 when the circulate button is chosen, 0 when once is chosen.
	 */
	private int 				circulatestatus = 0;
	
	/**
	 * The listener is attached and sendcontrol is built only after the binder arrives, not when
	 * bindService is called.
	 */
	private ServiceConnection plugbindserviceconn = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The cast assumes the bound service hands back a TCPBinderService; any other binder
			// type would throw ClassCastException here.
			TCPBindService.TCPBinderService binderservice = (TCPBindService.TCPBinderService) service;
			plugbindservice = binderservice.getService();
			// Routes the service's receive and timeout callbacks to sendremotecontrollistener,
			// whose handlers take no action on this screen.
			plugbindservice.setTCPServiceListener(sendremotecontrollistener);
			//先初始化SendControlCommand类
			initSendControlCommand();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
	};
	
	/*****************************************************************
	 * Method Name: sendremotecontrollistener
	 * Method Description:处理发送遥控命令后，TCP服务回调函数
	 * 
	 *****************************************************************/
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {

		@Override
		public void TCPReceiveData(TCPPackageParse tcppack) {
			
		}

		@Override
		public void TCPReceiveTimeout() {
			
		}
		
	};
	
	/**
	 * initTCPService runs last, and its connection completes asynchronously, so sendcontrol is
	 * still null when onCreate returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_operation_timer);
		
		//解析界面传过来的参数
		getIntentExtra();
		//初始化数据库
		initDatabase();
		//初始化界面
		initView();
		//初始化TCP服务
		initTCPService();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding made in initTCPService; it must pass the same connection object
		// that was given to bindService.
		unbindService(plugbindserviceconn);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.device_operation_timer_back_btn:
			finish();
			break;
		case R.id.device_operation_timer_save_btn:
			//检查是否有选择操作、重复周期、循环模式内容
			if (checkoperation() && checkweek() && checkcirculate()) {
				// Reached only when all three checks pass; && short-circuits, so only the first
				// failing check shows its warning dialog.
				savetimer();
			}
			break;
		case R.id.device_operation_timer_delete_btn:
			// Deletion needs confirmation: deletetimer runs only from the dialog's OK button,
			// which then dismisses the dialog, and touching outside does not close it.
			CustomDialog customdialog = new CustomDialog(this);
			customdialog.setTitle(R.string.custom_dialog_warn_title_text);
			customdialog.setMessage(R.string.device_operation_timer_dialog_delete_timer);
			customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					deletetimer();
					dialog.dismiss();
				}
			});
			customdialog.setCanceledOnTouchOutside(false);
			customdialog.show();
		default:
			break;
		}
	}
	
	/*****************************************************************
	 * Method Name: initView
	 * Method Description:初始化View布局
	 * 
	 *****************************************************************/
	private void initView() {
		// Each view is looked up and wired to its listener before anything is preselected; the
		// check methods and the edit branch below call the radio buttons and boxes without null
		// checks, so they expect every one of them in the layout.
		backbtn = (ImageButton) findViewById(R.id.device_operation_timer_back_btn);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		savebtn = (Button) findViewById(R.id.device_operation_timer_save_btn);
		if (savebtn != null) {
			savebtn.setOnClickListener(this);
		}
		
		//监听开关选择
		operationgroup = (RadioGroup) findViewById(R.id.device_operation_timer_operation_radio_group);
		if (operationgroup != null) {
			operationgroup.setOnCheckedChangeListener(operationgrouplistener);
		}
		
		onradiobtn = (RadioButton) findViewById(R.id.device_operation_timer_operation_on);
		offradiobtn = (RadioButton)findViewById(R.id.device_operation_timer_operation_off);
		
		timerpicker = (TimePicker) findViewById(R.id.device_operation_timer_time_picker);
		if (timerpicker != null) {
			//设置提醒列表为24小时制
			timerpicker.setIs24HourView(true);
			
			// For a new timer the picker's starting time is copied into hourdata and minutedata,
			// so saving without touching the picker still sends the time shown. For an existing
			// timer the picker is moved to the stored time instead. The change listener is
			// attached only afterwards.
			if (timertype == 0xFFFFFF) {
				//新计时器，取系统当前时间
				hourdata = timerpicker.getCurrentHour();
				minutedata = timerpicker.getCurrentMinute();
			}else {
				timerpicker.setCurrentHour(hourdata);
				timerpicker.setCurrentMinute(minutedata);
			}
			
			//监听用户时间的选择
			timerpicker.setOnTimeChangedListener(this);
		}
		
		//设置重复周期
		mondaybox = (CheckBox) findViewById(R.id.device_operation_timer_monday);
		if (mondaybox != null) {
			// All seven boxes share weekcheckboxlistener, which tells them apart by view id.
			mondaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		tuesdaybox = (CheckBox) findViewById(R.id.device_operation_timer_tuesday);
		if (tuesdaybox != null) {
			tuesdaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		wednesdaybox = (CheckBox) findViewById(R.id.device_operation_timer_wednesday);
		if (wednesdaybox != null) {
			wednesdaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		thursdaybox = (CheckBox) findViewById(R.id.device_operation_timer_thursday);
		if (thursdaybox != null) {
			thursdaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		fridaybox = (CheckBox) findViewById(R.id.device_operation_timer_friday);
		if (fridaybox != null) {
			fridaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		saturdaybox = (CheckBox) findViewById(R.id.device_operation_timer_saturday);
		if (saturdaybox != null) {
			saturdaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		sundaybox = (CheckBox) findViewById(R.id.device_operation_timer_sunday);
		if (sundaybox != null) {
			sundaybox.setOnCheckedChangeListener(weekcheckboxlistener);
		}
		
		//设置循环模式
		circulategroup = (RadioGroup) findViewById(R.id.device_operation_timer_circulate_radio_group);
		if (circulategroup != null) {
			circulategroup.setOnCheckedChangeListener(circulategrouplistener);
		}
		
		circulateradiobtn = (RadioButton)findViewById(R.id.device_operation_timer_circulate_circulate);
		onceradiobtn = (RadioButton)findViewById(R.id.device_operation_timer_circulate_once);
	
		deletebtn = (Button) findViewById(R.id.device_operation_timer_delete_btn);
		if (deletebtn != null) {
			deletebtn.setOnClickListener(this);
		}
		
		// For a new timer this block is skipped and nothing is checked from code. The check
		// methods still refuse to save until the on/off group and the circulate/once group each
		// have a checked button and at least one day is checked, even though operationstatus and
		// circulatestatus already default to 0. For a stored row, any operation value other than 1
		// shows as off and any circulate value other than 1 shows as once. setChecked fires the
		// listeners attached above, and they write the same values back.
		if (timertype != 0xFFFFFF) {
			//非新定时器，获取数据库信息，并显示
			if (operationstatus == 1) {
				onradiobtn.setChecked(true);
			}else {
				offradiobtn.setChecked(true);
			}
			if (mondaystatus == 1) {
				mondaybox.setChecked(true);
			}
			if (tuesdaystatus == 1) {
				tuesdaybox.setChecked(true);
			}
			if (wednesdaystatus == 1) {
				wednesdaybox.setChecked(true);
			}
			if (thursdaystatus == 1) {
				thursdaybox.setChecked(true);
			}
			if (fridaystatus == 1) {
				fridaybox.setChecked(true);
			}
			if (saturdaystatus == 1) {
				saturdaybox.setChecked(true);
			}
			if (sundaystatus == 1) {
				sundaybox.setChecked(true);
			}
			if (circulatestatus == 1) {
				circulateradiobtn.setChecked(true);
			}else {
				onceradiobtn.setChecked(true);
			}
		}
		
	}
	
	/*****************************************************************
	 * Method Name: getIntentExtra
	 * Method Description:获取上个界面的数据
	 * 
	 *****************************************************************/
	private void getIntentExtra() {
		// Defaults apply when an extra is missing: timertype falls back to 0xFFFFFF, which selects
		// new-timer mode, and maxtimertype falls back to 0.
		Intent intent = getIntent();
		devicemac = intent.getStringExtra("operation_timer_device_mac");
		devicetype = intent.getIntExtra("operation_timer_device_type", 6);
		deviceproject = intent.getIntExtra("operation_timer_device_project", 1);
		timertype = intent.getIntExtra("operation_timer_type", 0xFFFFFF);
		maxtimertype = intent.getIntExtra("operation_timer_max_type", 0x00);
		
		MainDefine.DEBUG_PRINTLN("->Timer devicemac = " + devicemac + "; timertype =" + timertype);
	}
	
	/*****************************************************************
	 * Method Name: initDatabase
	 * Method Description:初始化数据库，并获取数据
	 * 
	 *****************************************************************/
	private void initDatabase() {
		//设置数据库
		mdatabase = new Database(this);
		// The row is matched on mac and timer number together, both passed as strings. For a new
		// timer the number is 0xFFFFFF, sent as "16777215".
		mdatabase.open();
		
		String[] selectionKey = new String[] {
				"mac",
				"type"
		};
		
		String[] selectionValue = new String[] {
				devicemac,
				String.valueOf(timertype)
		};
		
		Cursor c = mdatabase.queryData("operation_timer", selectionKey, selectionValue);
		
		// Only the first matching row is read. With no row every field keeps its initial 0, so an
		// existing timer number with no stored data opens as off, 00:00, no days, once.
		if (c.moveToFirst()) {
			
			operationstatus = c.getInt(c.getColumnIndex("operation"));
			enablestatus = c.getInt(c.getColumnIndex("enable"));
			hourdata = c.getInt(c.getColumnIndex("hour"));
			minutedata = c.getInt(c.getColumnIndex("minute"));
			mondaystatus = c.getInt(c.getColumnIndex("monday"));
			tuesdaystatus = c.getInt(c.getColumnIndex("tuesday"));
			wednesdaystatus = c.getInt(c.getColumnIndex("wednesday"));
			thursdaystatus = c.getInt(c.getColumnIndex("thursday"));
			fridaystatus = c.getInt(c.getColumnIndex("friday"));
			saturdaystatus = c.getInt(c.getColumnIndex("saturday"));
			sundaystatus = c.getInt(c.getColumnIndex("sunday"));
			circulatestatus = c.getInt(c.getColumnIndex("circulate"));
			
		}
		
		// Closed right after reading; the rest of the screen works only from the copied fields.
		mdatabase.close();
	
	}
	
	/*****************************************************************
	 * Method Name: initTCPService
	 * Method Description:开启TCP服务，绑定TCP服务
	 * 
	 *****************************************************************/
	private void initTCPService() {
		Intent plugbindserviceintent = new Intent(DeviceOperationTimerActivity.this, TCPBindService.class);
		// BIND_AUTO_CREATE creates the service if it is not running; onServiceConnected is
		// delivered later and asynchronously, not inside this call.
		bindService(plugbindserviceintent, plugbindserviceconn, android.content.Context.BIND_AUTO_CREATE);
	}
	
	/*****************************************************************
	 * Method Name: initSendControlCommand
	 * Method Description:初始化SendControlCommand类
	 * 
	 *****************************************************************/
	private void initSendControlCommand() {
		// Must run after plugbindservice is assigned, since the service is handed to
		// SendControlCommand here along with the device identity from the intent.
		sendcontrol = new SendControlCommand(DeviceOperationTimerActivity.this, devicetype, deviceproject, devicemac, plugbindservice);
	}
	
	/*****************************************************************
	 * Method Name: checkoperation
	 * Method Description:检查操作内容
	 * 
	 *****************************************************************/
	private boolean checkoperation() {
		// Checks the buttons themselves, not operationstatus; when neither is checked it shows a
		// warning dialog and returns false.
		if (!onradiobtn.isChecked() && !offradiobtn.isChecked()) {
			CustomDialog dialog = new CustomDialog(this);
			dialog.setTitle(R.string.custom_dialog_warn_title_text);
			dialog.setMessage(R.string.device_operation_timer_dialog_not_check_operation);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			return false;
		}
		
		return true;
	}
	
	/*****************************************************************
	 * Method Name: checkweek
	 * Method Description:检查定时器重复周期设置(至少设置一周的某一天)
	 * 
	 *****************************************************************/
	private boolean checkweek() {
		// Passes if at least one of the seven boxes is checked; for example, Sunday alone gives
		// true, and no boxes at all shows the warning and returns false.
		if (!mondaybox.isChecked() && !tuesdaybox.isChecked() && !wednesdaybox.isChecked() && !thursdaybox.isChecked() && !fridaybox.isChecked() && !saturdaybox.isChecked() && !sundaybox.isChecked()) {
			CustomDialog dialog = new CustomDialog(this);
			dialog.setTitle(R.string.custom_dialog_warn_title_text);
			dialog.setMessage(R.string.device_operation_timer_dialog_not_check_week);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			return false;
		}
		return true;
	}
	
	/*****************************************************************
	 * Method Name: checkcirculate
	 * Method Description:检查循环模式选择
	 * 
	 *****************************************************************/
	private boolean checkcirculate() {
		// Same pattern as checkoperation, applied to the circulate and once buttons.
		if (!circulateradiobtn.isChecked() && !onceradiobtn.isChecked()) {
			CustomDialog dialog = new CustomDialog(this);
			dialog.setTitle(R.string.custom_dialog_warn_title_text);
			dialog.setMessage(R.string.device_operation_timer_dialog_not_check_circulate);
			dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
				
				@Override
				public void onClick(CustomDialog dialog) {
					dialog.dismiss();
				}
			});
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			return false;
		}
		return true;
	}
	
	/*****************************************************************
	 * Method Name: savetimer
	 * Method Description:保存当前定时器设置
	 * 
	 *****************************************************************/
	private void savetimer() {
		
		// Payload layout: [0] timer number, [1] operation, [2] enable, [3] circulate, [4] Sunday,
		// [5] to [10] Monday to Saturday, [11] hour, [12] minute. The 0/1 flags, hour 0-23 and
		// minute 0-59 all fit in a signed byte.
		byte[] setoperationdurationcommand = new byte[13];
		
		//HTTP上传定时设置
		HTTPUpdateOperationTimer updateoperationtimer = new HTTPUpdateOperationTimer(this);
		// The listener is set before the request starts so that the finish callback can close the
		// screen.
		updateoperationtimer.setHTTPUpdateOperationTimerListener(updatetimerlistener);
		
		// A new timer is saved under maxtimertype with enable forced to 1; an existing one keeps
		// its number and stored enable value. For example, maxtimertype 3, on, 07:30, Monday only,
		// once gives {3,1,1,0,0,1,0,0,0,0,0,7,30}.
		if (timertype == 0xFFFFFF) {
			//新定时器设置
			updateoperationtimer.startHTTPUpdateOperationTimer(devicemac, devicetype, deviceproject, maxtimertype, 1, operationstatus, hourdata, minutedata, mondaystatus, tuesdaystatus, wednesdaystatus, thursdaystatus, fridaystatus, saturdaystatus, sundaystatus, circulatestatus);
			setoperationdurationcommand[0] = (byte)maxtimertype;
			setoperationdurationcommand[1] = (byte)operationstatus;
			setoperationdurationcommand[2] = 1;
			setoperationdurationcommand[3] = (byte)circulatestatus;
			setoperationdurationcommand[5] = (byte)mondaystatus;
			setoperationdurationcommand[6] = (byte)tuesdaystatus;
			setoperationdurationcommand[7] = (byte)wednesdaystatus;
			setoperationdurationcommand[8] = (byte)thursdaystatus;
			setoperationdurationcommand[9] = (byte)fridaystatus;
			setoperationdurationcommand[10] = (byte)saturdaystatus;
			// Sunday goes in byte 4, ahead of Monday, the same position as in the existing-timer
			// branch.
			setoperationdurationcommand[4] = (byte)sundaystatus;
			setoperationdurationcommand[11] = (byte)hourdata;
			setoperationdurationcommand[12] = (byte)minutedata;			
		}else {
			//现有定时器设置
			updateoperationtimer.startHTTPUpdateOperationTimer(devicemac, devicetype, deviceproject, timertype, enablestatus, operationstatus, hourdata, minutedata, mondaystatus, tuesdaystatus, wednesdaystatus, thursdaystatus, fridaystatus, saturdaystatus, sundaystatus, circulatestatus);
			setoperationdurationcommand[0] = (byte)timertype;
			setoperationdurationcommand[1] = (byte)operationstatus;
			setoperationdurationcommand[2] = (byte)enablestatus;
			setoperationdurationcommand[3] = (byte)circulatestatus;
			setoperationdurationcommand[4] = (byte)sundaystatus;
			setoperationdurationcommand[5] = (byte)mondaystatus;
			setoperationdurationcommand[6] = (byte)tuesdaystatus;
			setoperationdurationcommand[7] = (byte)wednesdaystatus;
			setoperationdurationcommand[8] = (byte)thursdaystatus;
			setoperationdurationcommand[9] = (byte)fridaystatus;
			setoperationdurationcommand[10] = (byte)saturdaystatus;
			setoperationdurationcommand[11] = (byte)hourdata;
			setoperationdurationcommand[12] = (byte)minutedata;			
		}
		// Both commands go out right after the HTTP request starts, without waiting for its
		// result; the second carries the phone's local time zone ID. Both need sendcontrol, which
		// exists only once the service has connected.
		sendcontrol.startSendControlCommand(771, setoperationdurationcommand, 3);
		sendcontrol.startSendControlCommandTimeZone(264, PhoneBase.getLocalTimeZoneID(DeviceOperationTimerActivity.this), 3);
	}
	
	/*****************************************************************
	 * Method Name: updatetimerlistener
	 * Method Description:上传定时器后HTTP回调函数
	 * 
	 *****************************************************************/
	private HTTPUpdateOperationTimerListener updatetimerlistener = new HTTPUpdateOperationTimerListener() {

		@Override
		public void onHttpUpdateOperationTimerFinish() {
			// Only a successful upload closes the screen; on failure nothing is done and the form
			// stays open.
			finish();
		}

		@Override
		public void onHttpUpdateOperationTimerFailed() {
			
		}
		
	};
	
	/*****************************************************************
	 * Method Name: deletetimerlistener
	 * Method Description:删除定时器数据后HTTP回调函数
	 * 
	 *****************************************************************/
	private HTTPDeleteOperationTimerListener deletetimerlistener = new HTTPDeleteOperationTimerListener() {
		
		@Override
		public void onHttpDeleteOperationTimerFinish() {
			// Same as the update listener: success closes the screen, and failure leaves it open.
			finish();
		}
		
		@Override
		public void onHttpDeleteOperationTimerFailed() {
			
		}
	};
	
	/*****************************************************************
	 * Method Name: deletetimer
	 * Method Description:删除当前定时器
	 * 
	 *****************************************************************/
	private void deletetimer() {
		//HTTP请求删除定时器
		HTTPDeleteOperationTimer deleteoperationtimer = new HTTPDeleteOperationTimer(this);
		// Removes the timer on the server by its number, then sends command 772 with that number
		// cast to a single byte; this runs only from the confirmation dialog and, like savetimer,
		// needs sendcontrol to exist.
		deleteoperationtimer.setHTTPDeleteOperationTimerListener(deletetimerlistener);
		deleteoperationtimer.startHTTPDeleteOperationTimer(devicemac, devicetype, deviceproject, timertype);
		sendcontrol.startSendControlCommand(772, (byte) timertype, 3);
	}
	
	/*****************************************************************
	 * Method Name: operationgrouplistener
	 * Method Description:监听操作内容变化
	 * 
	 *****************************************************************/
	private RadioGroup.OnCheckedChangeListener operationgrouplistener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Off gives 0 and on gives 1. Any other id, such as -1 when the group is cleared, hits
			// default and leaves operationstatus unchanged.
			switch (checkedId) {
			case R.id.device_operation_timer_operation_off:
				operationstatus = 0;
				break;
			case R.id.device_operation_timer_operation_on:
				operationstatus = 1;
				break;
			default:
				break;
			}
		}
	};
	
	/*****************************************************************
	 * Method Name: onTimeChanged
	 * Method Description:TimePicker变化监听
	 * 
	 *****************************************************************/
	@Override
	public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// Called on every picker change, including each step while scrolling, so hourdata and
		// minutedata always hold the last time shown; hourOfDay is 0-23.
		hourdata = hourOfDay;
		minutedata = minute;
	}
	
	/*****************************************************************
	 * Method Name: weekcheckboxlistener
	 * Method Description:重复周期checkbox监听
	 * 
	 *****************************************************************/
	private CompoundButton.OnCheckedChangeListener weekcheckboxlistener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Each box id maps to its own day flag: checked gives 1, unchecked gives 0. An unknown
			// id changes nothing.
			switch (buttonView.getId()) {
			case R.id.device_operation_timer_monday:
				if (isChecked) {
					mondaystatus = 1;
				}else {
					mondaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_tuesday:
				if (isChecked) {
					tuesdaystatus = 1;
				}else {
					tuesdaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_wednesday:
				if (isChecked) {
					wednesdaystatus = 1;
				}else {
					wednesdaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_thursday:
				if (isChecked) {
					thursdaystatus = 1;
				}else {
					thursdaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_friday:
				if (isChecked) {
					fridaystatus = 1;
				}else {
					fridaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_saturday:
				if (isChecked) {
					saturdaystatus = 1;
				}else {
					saturdaystatus = 0;
				}
				break;
				
			case R.id.device_operation_timer_sunday:
				if (isChecked) {
					sundaystatus = 1;
				}else {
					sundaystatus = 0;
				}
				break;
				
			default:
				break;
			}
		}
	};
	
	/*****************************************************************
	 * Method Name: circulategrouplistener
	 * Method Description:循环模式变化监听
	 * 
	 *****************************************************************/
	private RadioGroup.OnCheckedChangeListener circulategrouplistener = new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Circulate gives 1 and once gives 0. Other ids, such as -1 when the group is cleared,
			// leave circulatestatus unchanged.
			switch (checkedId) {
			case R.id.device_operation_timer_circulate_circulate:
				circulatestatus = 1;
				break;
				
			case R.id.device_operation_timer_circulate_once:
				circulatestatus = 0;
				break;

			default:
				break;
			}
		}
	};
	
}
