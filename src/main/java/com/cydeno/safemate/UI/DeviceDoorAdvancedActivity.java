/*
 * Shows and edits the advanced settings of one door controller, found by the MAC address passed in
 * the intent. Stored values are read from the local door_control_device table into the device*
 * fields, then drawn into radio groups and buttons. Each change the user makes is sent through a
 * SendControlCommand, which can only be built once the bound TCPBindService connects. Updates come
 * back three ways: broadcasts that reload the row, TCP packets of command 6 whose embedded package
 * ReceiveDataManager writes to the database before the matching controls are redrawn, and bare
 * results that start an HTTP fetch. The refreshingsettings flag is raised around redraws that
 * happen after the radio listeners are attached, so stored values are not echoed back to the
 * device.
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
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Custom.CustomEditDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomEditDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomEditDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;

import java.math.BigInteger;

/**
 * Acts as the click listener for the back, journey, delay and soft time buttons, and as the
 * checked-change listener for all eight radio groups. Both handlers read and write the device*
 * fields below.
 */
public class DeviceDoorAdvancedActivity extends BaseUI implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	private ImageButton backbtn;
	private Button journeybtn;

	/**
	 * Opened and closed around each query; getLocalDatabase and the broadcast receiver each open
	 * and close it themselves.
	 */
	private Database mdatabase;
	private RadioGroup autoclosegroup;
	private RadioButton autocloseenableradio,autoclosedisableradio;
	/**
	 * Holds the delay button and is shown only while auto close is enabled.
	 */
	private LinearLayout autocloselayout;
	private Button autoclosetimebtn;
	
	private RadioGroup keylockgroup;
	private RadioButton keylockenableradio,keylockdisableradio;
	
	private RadioGroup motorspeedgroup;
	private RadioButton motorspeedslowradio,motorspeedmediumradio,motorspeedfastradio;
	
	private RadioGroup motordirectiongroup;
	private RadioButton motorclockwiseradio,motoranticlockwiseradio;
	
	private RadioGroup softgroup;
	private RadioButton softenableradio,softdisableradio;
	/**
	 * Both rows are shown or hidden together with the soft start/stop setting.
	 */
	private LinearLayout softstarttimelayout,softstoptimelayout;
	private Button softstarttimebtn,softstoptimebtn;
	
	private RadioGroup limitswitchgroup;
	private RadioButton limitswitchopenradio,limitswitchcloseradio;
	
	private RadioGroup irswitchgroup;
	private RadioButton irswitchopenradio,irswitchcloseradio;
	
	private RadioGroup rfmethodgroup;
	private RadioButton rfmethodseparateradio,rfmethodcircularradio;
	
	/**
	 * Comes only from the intent extra and is the key for every database query, HTTP fetch and
	 * command.
	 */
	private String devicemac;
	private String devicename;
	/**
	 * Starts as the intent extra (default 2) and is replaced by the stored type when the row
	 * exists; it is passed to SendControlCommand.
	 */
	private int devicetype;
	/**
	 * Read only from the database. It picks the layout, the journey button behaviour, and whether
	 * the refresh methods touch the radios at all (only project 4). It stays 0 when no row matches
	 * the MAC.
	 */
	private int deviceproject;
	private String deviceip;
	private int deviceonline;
	private int devicecurrentjourney;
	private int devicesetmethod;
	/**
	 * Kept in 0..255 by the mask in getLocalDatabase and by the dialog check, so it fits the byte
	 * sent with command 769.
	 */
	private int devicetotaljourney;
	private int deviceautoclose;
	/**
	 * Edited in 0..65535 and sent as a 16-bit short.
	 */
	private int deviceautoclosetime;
	private int devicekeylock;
	private int devicemotorspeed;
	private int devicemotordirection;
	private int devicesoftstartstop;
	/**
	 * Soft start and stop times are edited in 0..3 and sent as a byte.
	 */
	private int devicesoftstarttime;
	private int devicesoftstoptime;
	private int devicelimitswitch;
	private int deviceirswitch;
	private int devicerfmethod;
	
	/**
	 * Null until onServiceConnected runs.
	 */
	private TCPBindService doorbindservice;
	private UDPRequest sendRequest;
	private UDPPackageBinder sendPackage;
	/**
	 * Created in initSendControlCommand only after the service connects; before that it is null,
	 * which is why the broadcast receiver checks it.
	 */
	private SendControlCommand sendcommand;
	
	/**
	 * Writes fields of a received remote package into the database. Each update method returns
	 * whether the write happened, and only then is the row reloaded.
	 */
	private ReceiveDataManager rcvdatamanager;
	
	private CustomDialog upgradewaitdialog;
	
	/**
	 * A command-6 TCP packet with exactly this data length carries only a result, so the settings
	 * are fetched over HTTP; longer packets carry an embedded UDP package.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	private int resendtimes = 0;
	/**
	 * Passed as the last argument of every startSendControlCommand call in this class.
	 */
	public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
	public static final int DEVICE_CONTROL_SEND_TIMES = 1;
	public static final int DEVICE_CONTROL_RESEND_TIMES = 3;
	
	private boolean receiveflag = false;
	
	private boolean disabledremote = false;
	/**
	 * Lets the settings-by-hardware dialog show at most once per activity instance, however often
	 * refreshSetMethod runs.
	 */
	private boolean showsettingdialog = true;
	// True while the radios are redrawn from stored values, so those changes are not sent back.
	private boolean refreshingsettings = false;
	private boolean upgradeflag = false;
	
	/**
	 * Order matters here. The intent MAC must be set before the database read, and deviceproject
	 * from that read decides the layout that initView searches. The TCP bind is requested early,
	 * but its connection callback, and with it sendcommand, arrives only after bindService
	 * returns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntentExtra();
		initDatabase();
		initReceiveDataManager();
		initTCPService();
		initBroadcastReceiver();
		initLayout();
		initView();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the binding and the receiver made in onCreate.
		super.onDestroy();
		unbindService(doorbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}
	
	@Override
	public void onClick(View v) {
		// Each numeric dialog validates in two steps: isStringAllNumber rejects non-digits, then a
		// BigInteger comparison range-checks the value. This lets very long digit strings be
		// rejected without the overflow exception Integer.valueOf would throw on them.
		switch(v.getId()){
		case R.id.device_door_advanced_back_btn:
			finish();
			break;
		case R.id.device_door_advanced_journey_time_btn:
			// Projects 1 and 5 let the user type a total journey. Projects 4 and 7 send command
			// 769 with no value. Any other project ignores the tap.
			switch(deviceproject){
			case 1:
			case 5:
				CustomEditDialog ceditdialog2 = new CustomEditDialog(DeviceDoorAdvancedActivity.this);
				ceditdialog2.setTitle(R.string.device_door_advanced_dialog_journey_title);
				ceditdialog2.setMessage(R.string.device_door_advanced_dialog_journey_dialog_message);
				ceditdialog2.setEditText(String.valueOf(devicetotaljourney),R.string.device_door_advanced_dialog_journey_edit_message,InputType.TYPE_CLASS_NUMBER);
				ceditdialog2.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener(){
					@Override
					public void onClick(CustomEditDialog dialog,String edittext) {
						if(DataManager.isStringAllNumber(edittext)){
							// The BigInteger test runs first and && short-circuits, so
							// Integer.valueOf only parses strings already known to be at most 255.
							// For example, '20' passes and is sent as (byte)20. '200' passes and
							// casts to the byte -56, whose bits still read 200. '12' fails the
							// lower bound of 15 and '300' fails the upper bound; both show the
							// range message and leave the dialog open.
							if(new BigInteger(edittext).compareTo(BigInteger.valueOf(255))<=0 && Integer.valueOf(edittext)>=15){
								devicetotaljourney = Integer.valueOf(edittext);
								disabledremote = false;
								// The field is updated before sending so the dialog reopens with
								// the new value. The button text uses the typed string, so '020'
								// is shown exactly as typed.
								sendcommand.startSendControlCommand(769,(byte)devicetotaljourney,DEVICE_CONTROL_SEND_HOLDTIME);
								journeybtn.setText(edittext+ getResources().getString(R.string.device_door_advanced_time_unit));
								dialog.dismiss();
							}else{
								dialog.setMessage(R.string.device_door_advanced_dialog_journey_range_error_message);
							}
						}else{
							dialog.setMessage(R.string.device_door_advanced_dialog_journey_format_error_message);
						}
					}
				});
				ceditdialog2.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener(){
					@Override
					public void onClick(CustomEditDialog dialog) {
						dialog.dismiss();
					}
				});
				// Outside touches are ignored, so the dialog closes only through OK on valid input
				// or through Cancel.
				ceditdialog2.setCanceledOnTouchOutside(false);
				ceditdialog2.show();
				break;
			case 4:
			case 7:
				// start journey calibration on the device
				sendcommand.startSendControlCommand(769, DEVICE_CONTROL_SEND_HOLDTIME);
				journeybtn.setText(getResources().getString(R.string.device_door_advanced_calibrating_journey_text));
				break;
				default:
					break;
			}
			break;
		case R.id.device_door_advanced_auto_close_delay_btn:
			CustomEditDialog ceditdialog1 = new CustomEditDialog(DeviceDoorAdvancedActivity.this);
			ceditdialog1.setTitle(R.string.device_door_advanced_dialog_auto_close_delay_title);
			ceditdialog1.setMessage(R.string.device_door_advanced_dialog_auto_close_delay_message);
			ceditdialog1.setEditText(String.valueOf(deviceautoclosetime),R.string.device_door_advanced_dialog_auto_close_delay_edit_message,InputType.TYPE_CLASS_NUMBER);
			ceditdialog1.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog,String edittext) {
					if(DataManager.isStringAllNumber(edittext)){
						// For example, '65535' is accepted and cast to (short)-1, which keeps all
						// 16 bits, while '65536' is rejected with the range message. There is no
						// lower bound, so 0 is sent as is.
						if(new BigInteger(edittext).compareTo(BigInteger.valueOf(65535))>0){
							dialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
						}else{
							deviceautoclosetime = Integer.valueOf(edittext);
							disabledremote = false;
							sendcommand.startSendControlCommand(770, (short)deviceautoclosetime, DEVICE_CONTROL_SEND_HOLDTIME);
							autoclosetimebtn.setText(edittext+ getResources().getString(R.string.device_door_advanced_time_unit));
							dialog.dismiss();
						}
					}else{
						dialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
					}
				}
			});
			ceditdialog1.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog) {
					dialog.dismiss();
				}
			});
			ceditdialog1.setCanceledOnTouchOutside(false);
			ceditdialog1.show();
			break;
		case R.id.device_door_advanced_soft_start_time_btn:
			CustomEditDialog ceditdialog3= new CustomEditDialog(DeviceDoorAdvancedActivity.this);
			ceditdialog3.setTitle(R.string.custom_dialog_warn_title_text);
			ceditdialog3.setMessage(R.string.device_door_advanced_dialog_soft_start_time_message);
			ceditdialog3.setEditText(String.valueOf(devicesoftstarttime),R.string.device_door_advanced_dialog_soft_start_stop_edit_message,InputType.TYPE_CLASS_NUMBER);
			ceditdialog3.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog,String edittext) {
					if(DataManager.isStringAllNumber(edittext)){
						// Only 0 to 3 pass; a value such as '4' keeps the dialog open with the
						// range message.
						if(new BigInteger(edittext).compareTo(BigInteger.valueOf(3))>0){
							dialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
						}else{
							devicesoftstarttime = Integer.valueOf(edittext);
							disabledremote = false;
							sendcommand.startSendControlCommand(790, (byte)devicesoftstarttime, DEVICE_CONTROL_SEND_HOLDTIME);
							// Unlike the journey and delay dialogs, the text is built from the
							// parsed int, so '02' is shown as 2.
							softstarttimebtn.setText(devicesoftstarttime+ getResources().getString(R.string.device_door_advanced_time_unit));
							dialog.dismiss();
						}
					}else{
						dialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
					}
				}
			});
			ceditdialog3.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog) {
					dialog.dismiss();
				}
			});
			ceditdialog3.setCanceledOnTouchOutside(false);
			ceditdialog3.show();
			break;
		case R.id.device_door_advanced_soft_stop_time_btn:
			CustomEditDialog ceditdialog4= new CustomEditDialog(DeviceDoorAdvancedActivity.this);
			ceditdialog4.setTitle(R.string.custom_dialog_warn_title_text);
			ceditdialog4.setMessage(R.string.device_door_advanced_dialog_soft_stop_time_message);
			ceditdialog4.setEditText(String.valueOf(devicesoftstoptime),R.string.device_door_advanced_dialog_soft_start_stop_edit_message,InputType.TYPE_CLASS_NUMBER);
			ceditdialog4.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog,String edittext) {
					if(DataManager.isStringAllNumber(edittext)){
						if(new BigInteger(edittext).compareTo(BigInteger.valueOf(3))>0){
							dialog.setMessage(R.string.device_door_advanced_dialog_delay_range_error_message);
						}else{
							// Mirrors the soft start dialog, but stores devicesoftstoptime and
							// sends command 791.
							devicesoftstoptime = Integer.valueOf(edittext);
							disabledremote = false;
							sendcommand.startSendControlCommand(791, (byte)devicesoftstoptime, DEVICE_CONTROL_SEND_HOLDTIME);
							softstoptimebtn.setText(devicesoftstoptime+ getResources().getString(R.string.device_door_advanced_time_unit));
							dialog.dismiss();
						}
					}else{
						dialog.setMessage(R.string.device_door_advanced_dialog_delay_format_error_message);
					}
				}
			});
			ceditdialog4.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomEditDialogListener(){
				@Override
				public void onClick(CustomEditDialog dialog) {
					dialog.dismiss();
				}
			});
			ceditdialog4.setCanceledOnTouchOutside(false);
			ceditdialog4.show();
			break;
		}
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// setChecked calls made by refresh methods while the flag is set return here, so redrawing
		// stored values never sends them back as new commands.
		if(refreshingsettings){
			return;
		}
		switch(checkedId){
		case R.id.device_door_advanced_set_auto_close_enable:
			sendcommand.startSendControlCommand(773, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			// The delay row follows the radio at once, without waiting for a reply from the
			// device.
			autocloselayout.setVisibility(View.VISIBLE);
			break;
		case R.id.device_door_advanced_set_auto_close_disable:
			sendcommand.startSendControlCommand(773, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			autocloselayout.setVisibility(View.GONE);
			break;
		case R.id.device_door_advanced_set_key_lock_enable:
			sendcommand.startSendControlCommand(774, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_key_lock_disable:
			sendcommand.startSendControlCommand(774, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_motor_speed_slow:
			sendcommand.startSendControlCommand(784, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_motor_speed_medium:
			sendcommand.startSendControlCommand(784, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_motor_speed_fast:
			sendcommand.startSendControlCommand(784, (byte)2, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_motor_direction_clockwise:
			sendcommand.startSendControlCommand(785, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_motor_direction_anticlockwise:
			sendcommand.startSendControlCommand(785, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_soft_start_stop_enable:
			sendcommand.startSendControlCommand(789, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			softstarttimelayout.setVisibility(View.VISIBLE);
			softstoptimelayout.setVisibility(View.VISIBLE);
			break;
		case R.id.device_door_advanced_set_soft_start_stop_disable:
			sendcommand.startSendControlCommand(789, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			softstarttimelayout.setVisibility(View.GONE);
			softstoptimelayout.setVisibility(View.GONE);
			break;
		case R.id.device_door_advanced_set_limit_normally_open:
			sendcommand.startSendControlCommand(787, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_limit_normally_close:
			sendcommand.startSendControlCommand(787, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_ir_normally_open:
			sendcommand.startSendControlCommand(788, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_ir_normally_close:
			sendcommand.startSendControlCommand(788, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_remote_control_separate_key:
			sendcommand.startSendControlCommand(817, (byte)0, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		case R.id.device_door_advanced_set_remote_control_circular_key:
			sendcommand.startSendControlCommand(817, (byte)1, DEVICE_CONTROL_SEND_HOLDTIME);
			break;
		}
	}
	
	/**
	 * Projects 1, 5, 6, 7 and 8 share the door layout and project 4 uses the sliding door layout.
	 * For any other value no content view is set, so every findViewById in initView returns null.
	 */
	private void initLayout(){
		switch(deviceproject){
		case 1:
		case 5:
		case 7:
		case 6:
		case 8:
			setContentView(R.layout.activity_device_door_advanced);
			break;
		case 4:
			setContentView(R.layout.activity_device_sliding_door_advanced);
			break;
		}
	}

	/**
	 * The null checks cover views that the chosen layout does not contain. refreshDeviceSettings
	 * runs before any radio listener is attached, so its setChecked calls here cannot trigger
	 * commands even though refreshingsettings is not raised.
	 */
	private void initView(){
		backbtn = (ImageButton)findViewById(R.id.device_door_advanced_back_btn);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
        }
		journeybtn = (Button)findViewById(R.id.device_door_advanced_journey_time_btn);
		if (journeybtn != null) {
			journeybtn.setOnClickListener(this);
        }
		autoclosegroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_auto_close_radio_group);
		autocloseenableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_auto_close_enable);
		autoclosedisableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_auto_close_disable);
		autocloselayout = (LinearLayout)findViewById(R.id.device_door_advanced_auto_close_delay);
		autoclosetimebtn = (Button)findViewById(R.id.device_door_advanced_auto_close_delay_btn);
		if (autoclosetimebtn != null) {
			autoclosetimebtn.setOnClickListener(this);
        }
		keylockgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_key_lock_radio_group);
		keylockenableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_key_lock_enable);
		keylockdisableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_key_lock_disable);
		motorspeedgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_motor_speed_radio_group);
		motorspeedslowradio = (RadioButton)findViewById(R.id.device_door_advanced_set_motor_speed_slow);
		motorspeedmediumradio = (RadioButton)findViewById(R.id.device_door_advanced_set_motor_speed_medium);
		motorspeedfastradio = (RadioButton)findViewById(R.id.device_door_advanced_set_motor_speed_fast);
		motordirectiongroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_motor_direction_radio_group);
		motorclockwiseradio = (RadioButton)findViewById(R.id.device_door_advanced_set_motor_direction_clockwise);
		motoranticlockwiseradio = (RadioButton)findViewById(R.id.device_door_advanced_set_motor_direction_anticlockwise);
		softgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_soft_start_stop_radio_group);
		softenableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_soft_start_stop_enable);
		softdisableradio = (RadioButton)findViewById(R.id.device_door_advanced_set_soft_start_stop_disable);
		softstarttimelayout = (LinearLayout)findViewById(R.id.device_door_advanced_soft_start_time);
		softstarttimebtn = (Button)findViewById(R.id.device_door_advanced_soft_start_time_btn);
		if (softstarttimebtn != null) {
			softstarttimebtn.setOnClickListener(this);
        }
		softstoptimelayout = (LinearLayout)findViewById(R.id.device_door_advanced_soft_stop_time);
		softstoptimebtn = (Button)findViewById(R.id.device_door_advanced_soft_stop_time_btn);
		if (softstoptimebtn != null) {
			softstoptimebtn.setOnClickListener(this);
        }
		limitswitchgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_limit_status_radio_group);
		limitswitchopenradio = (RadioButton)findViewById(R.id.device_door_advanced_set_limit_normally_open);
		limitswitchcloseradio = (RadioButton)findViewById(R.id.device_door_advanced_set_limit_normally_close);
		irswitchgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_ir_status_radio_group);
		irswitchopenradio = (RadioButton)findViewById(R.id.device_door_advanced_set_ir_normally_open);
		irswitchcloseradio = (RadioButton)findViewById(R.id.device_door_advanced_set_ir_normally_close);
		rfmethodgroup = (RadioGroup)findViewById(R.id.device_door_advanced_set_remote_control_method_radio_group);
		rfmethodseparateradio = (RadioButton)findViewById(R.id.device_door_advanced_set_remote_control_separate_key);
		rfmethodcircularradio = (RadioButton)findViewById(R.id.device_door_advanced_set_remote_control_circular_key);
		
		refreshDeviceSettings();
		if (autoclosegroup != null) {
			autoclosegroup.setOnCheckedChangeListener(this);
        }
		if (keylockgroup != null) {
			keylockgroup.setOnCheckedChangeListener(this);
        }
		if (motorspeedgroup != null) {
			motorspeedgroup.setOnCheckedChangeListener(this);
        }
		if (motordirectiongroup != null) {
			motordirectiongroup.setOnCheckedChangeListener(this);
        }
		if (softgroup != null) {
			softgroup.setOnCheckedChangeListener(this);
        }
		if (limitswitchgroup != null) {
			limitswitchgroup.setOnCheckedChangeListener(this);
        }
		if (irswitchgroup != null) {
			irswitchgroup.setOnCheckedChangeListener(this);
        }
		if (rfmethodgroup != null) {
			rfmethodgroup.setOnCheckedChangeListener(this);
        }
	}
	
	/**
	 * device_type defaults to 2 when absent; getLocalDatabase overwrites it if the row is found.
	 */
	private void getIntentExtra(){
		Intent intent = getIntent();
		devicemac = intent.getStringExtra("device_mac");
		devicetype = intent.getIntExtra("device_type", 2);
	}
	
	private void initDatabase(){
		mdatabase = new Database(DeviceDoorAdvancedActivity.this);
		getLocalDatabase();
	}

	/**
	 * Reloads every device* field from the first row whose mac matches. When no row matches, the
	 * fields keep their previous values, which on the first call are the Java defaults of 0 and
	 * null. It is called on start, on every settings broadcast, and after each successful database
	 * update from a TCP package.
	 */
	private void getLocalDatabase(){
		mdatabase.open();
		String[] columnname = {
				"name",
				"type",
				"project",
				"place",
				"ip",
				"online",
				"current_journey",
				"set_method",
				"total_journey",
				"auto_close",
				"delay_close",
				"lock_set",
				"motor_speed",
				"motor_direction",
				"soft_start_stop",
				"soft_start_time",
				"soft_stop_time",
				"limit_switch",
				"ir_switch",
				"rf_key"
		};
		Cursor c = mdatabase.queryData("door_control_device",columnname,"mac",devicemac);
		if(c.moveToFirst()){
			devicename = c.getString(c.getColumnIndex("name"));
			devicetype = c.getInt(c.getColumnIndex("type"));
			deviceproject = c.getInt(c.getColumnIndex("project"));
			deviceip = c.getString(c.getColumnIndex("ip"));
			deviceonline = c.getInt(c.getColumnIndex("online"));
			devicecurrentjourney = c.getInt(c.getColumnIndex("current_journey"));
			devicesetmethod = c.getInt(c.getColumnIndex("set_method"));
			// The mask keeps only the low 8 bits. A stored 300 becomes 300 & 255 = 44 and a stored
			// -1 becomes 255, matching the byte range the journey dialog sends.
			devicetotaljourney = c.getInt(c.getColumnIndex("total_journey"))&0x00FF;
			deviceautoclose = c.getInt(c.getColumnIndex("auto_close"));
			deviceautoclosetime = c.getInt(c.getColumnIndex("delay_close"));
			devicekeylock = c.getInt(c.getColumnIndex("lock_set"));
			devicemotorspeed = c.getInt(c.getColumnIndex("motor_speed"));
			devicemotordirection = c.getInt(c.getColumnIndex("motor_direction"));
			devicesoftstartstop = c.getInt(c.getColumnIndex("soft_start_stop"));
			devicesoftstarttime = c.getInt(c.getColumnIndex("soft_start_time"));
			devicesoftstoptime = c.getInt(c.getColumnIndex("soft_stop_time"));
			devicelimitswitch = c.getInt(c.getColumnIndex("limit_switch"));
			deviceirswitch = c.getInt(c.getColumnIndex("ir_switch"));
			devicerfmethod = c.getInt(c.getColumnIndex("rf_key"));
		}
		mdatabase.close();
	}
	
	private void initReceiveDataManager(){
		rcvdatamanager = new ReceiveDataManager(DeviceDoorAdvancedActivity.this);
	}
	
	/**
	 * Needs doorbindservice, so it is called only from onServiceConnected. The command object
	 * takes the device type and project as read from the database.
	 */
	private void initSendControlCommand(){
		sendcommand = new SendControlCommand(DeviceDoorAdvancedActivity.this,devicetype,deviceproject,devicemac,doorbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initTCPService(){
		// BIND_AUTO_CREATE starts the service if needed; the resulting connection is released in
		// onDestroy.
		bindService(new Intent(this,TCPBindService.class),doorbindserviceconn,BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("udp_monitor_receive_setting_status");
		filter.addAction("check_network_status_change");
		filter.addAction("udp_monitor_receive_scan_information");
		// The three actions registered here are handled in monitorReceiveBroadcastReceiver below.
		registerReceiver(monitorReceiveBroadcastReceiver, filter, Context.RECEIVER_EXPORTED);
	}
	
	private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver()
    {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A settings broadcast means the database row changed, so it is reloaded and redrawn
			// with the flag raised. The listeners are attached by now, and the flag is what stops
			// the redraw from being sent back.
			if(intent.getAction().equals("udp_monitor_receive_setting_status")){
				getLocalDatabase();
				refreshingsettings = true;
				refreshDeviceSettings();
				refreshingsettings = false;
			}else if(intent.getAction().equals("udp_monitor_receive_scan_information")){
				mdatabase.open();
				Cursor c = mdatabase.queryData("door_control_device","online","mac",devicemac);
				if(c.moveToFirst()){
					deviceonline = c.getInt(c.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null){
					sendcommand.refreshNetworkStatus();
				}
			}else if(intent.getAction().equals("check_network_status_change")){
				mdatabase.open();
				Cursor c = mdatabase.queryData("door_control_device","online","mac",devicemac);
				if(c.moveToFirst()){
					deviceonline = c.getInt(c.getColumnIndex("online"));
				}
				mdatabase.close();
				if(sendcommand != null){
					sendcommand.refreshNetworkStatus();
				}
				// The no-network toast appears only when the status extra is -1 and the num_ extra
				// is at least 3. Both default to 0, so a broadcast lacking them shows nothing.
				if(intent.getIntExtra("network_status", 0)==-1 && intent.getIntExtra("num_", 0)>=3){
					MainDefine.toastNoNetwork(DeviceDoorAdvancedActivity.this);
				}
			}
		}
    };
    private ServiceConnection doorbindserviceconn = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			TCPBindService.TCPBinderService binder = (TCPBindService.TCPBinderService) service;
			doorbindservice = binder.getService();
			doorbindservice.setTCPServiceListener(tcpserverlistener);
			initSendControlCommand();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
	/**
	 * All three callbacks are empty, so results, timeouts and remote sends reported by
	 * SendControlCommand leave the screen unchanged.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener(){
		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
		}
		@Override
		public void SendCommandTimeout() {
			
		}
		@Override
		public void SendRemoteCommand() {
		}
	};
	
	private TCPServiceListener tcpserverlistener = new TCPServiceListener(){
		@Override
		public void TCPReceiveData(TCPPackageParse udppackage) {
			// Only command 6 is handled; any other command is ignored. The data length decides the
			// path: exactly 1 fetches over HTTP, longer unwraps an embedded UDP package, and 0
			// does nothing beyond setting receiveflag.
			switch(udppackage.getCommand()){
			case 6:
				receiveflag = true;
				if(udppackage.getDatalength()==REMOTE_RESPONSE_RESULT_LENGTH){
					// a bare result: fetch the device data over HTTP
					HTTPGetDeviceData httpgetdevice = new HTTPGetDeviceData(DeviceDoorAdvancedActivity.this,devicemac);
					httpgetdevice.setHTTPGetDeviceDataListener(getdevicedatalistener);
					httpgetdevice.startHTTPGetDeviceData();
				}else if(udppackage.getDatalength()>REMOTE_RESPONSE_RESULT_LENGTH){
					UDPPackageParse remoteudppackage = udppackage.getUDPPackageData();
					// The flag is raised before any refresh in the inner switch and lowered after
					// it, so setChecked calls made while redrawing are not sent back as commands.
					// An unknown inner command just raises and lowers it.
					refreshingsettings = true;
					switch(remoteudppackage.getCommand()){
					// Each case follows one pattern: the ReceiveDataManager method writes the
					// package into the database, and only on success is the whole row reloaded and
					// the matching controls redrawn. 8704 is the only case that redraws every
					// setting.
					case 8704:
						if(rcvdatamanager.updateSettingToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceSettings();
						}
						break;
					case 8709:
						if(rcvdatamanager.updateAutoCloseToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceAutoClose();
						}
						break;
					// 8706 and 8709 both end in refreshDeviceAutoClose, which redraws the enable
					// radio and the delay text together.
					case 8706:
						if(rcvdatamanager.updateCloseDelayToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceAutoClose();
						}
						break;
					case 8710:
						if(rcvdatamanager.updateLockSetToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceKeyLock();
						}
						break;
					case 8720:
						if(rcvdatamanager.updateMotorSpeedToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceMotorSpeed();
						}
						break;
					case 8721:
						if(rcvdatamanager.updateMotorDirectionToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceMotorDirection();
						}
						break;
					// 8725, 8726 and 8727 all redraw the soft start/stop group, including both
					// time buttons.
					case 8725:
						if(rcvdatamanager.updateSoftStartStopToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceSoftStartStop();
						}
						break;
					case 8726:
						if(rcvdatamanager.updateSoftStartTimeToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceSoftStartStop();
						}
						break;
					case 8727:
						if(rcvdatamanager.updateSoftStopTimeToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceSoftStartStop();
						}
						break;
					case 8723:
						if(rcvdatamanager.updateLimitSwitchToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceLimitSwitch();
						}
						break;
					case 8724:
						if(rcvdatamanager.updateIrSwitchToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceIrSwitch();
						}
						break;
					case 8753:
						if(rcvdatamanager.updateRfKeyMethodToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceRfMethod();
						}
						break;
					// A change of set method can lock or unlock every control through
					// refreshSetMethod, and may show the hardware dialog if it has not been shown
					// yet.
					case 8713:
						if(rcvdatamanager.updateSetMethodToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshSetMethod();
						}
						break;
					case 8705:
						if(rcvdatamanager.updateTotalJourneyToDatabase(null,remoteudppackage)){
							getLocalDatabase();
							refreshDeviceTotalJourney();
						}
						break;
					}
					refreshingsettings = false;
				}
				break;
			
			}
		}

		@Override
		public void TCPReceiveTimeout() {

		}
	};
	
	/**
	 * Redraws every control from the device* fields. It does not read the database itself, so
	 * callers reload with getLocalDatabase first when the row may have changed.
	 */
	private void refreshDeviceSettings(){
		refreshSetMethod();
		refreshDeviceTotalJourney();
		refreshDeviceAutoClose();
		refreshDeviceKeyLock();
		refreshDeviceMotorSpeed();
		refreshDeviceMotorDirection();
		refreshDeviceSoftStartStop();
		refreshDeviceLimitSwitch();
		refreshDeviceIrSwitch();
		refreshDeviceRfMethod();
	}
	
	private void refreshSetMethod(){
		// Only project 4 has its controls locked or unlocked. Set method 0 disables every setting
		// control, 1 enables them all, and any other value leaves them as they are.
		if(deviceproject==4){
			switch(devicesetmethod){
			case 0:
				// settings are made on the hardware, lock the controls
				autocloseenableradio.setEnabled(false);
				autoclosedisableradio.setEnabled(false);
				autoclosetimebtn.setEnabled(false);
				
				keylockenableradio.setEnabled(false);
				keylockdisableradio.setEnabled(false);
				
				motorspeedslowradio.setEnabled(false);
				motorspeedmediumradio.setEnabled(false);
				motorspeedfastradio.setEnabled(false);
				
				motorclockwiseradio.setEnabled(false);
				motoranticlockwiseradio.setEnabled(false);
				
				softenableradio.setEnabled(false);
				softdisableradio.setEnabled(false);
				softstarttimebtn.setEnabled(false);
				softstoptimebtn.setEnabled(false);
				
				limitswitchopenradio.setEnabled(false);
				limitswitchcloseradio.setEnabled(false);
				
				irswitchopenradio.setEnabled(false);
				irswitchcloseradio.setEnabled(false);
				
				rfmethodseparateradio.setEnabled(false);
				rfmethodcircularradio.setEnabled(false);
				// showsettingdialog is cleared after the first display, so later refreshes with
				// set method 0 keep the controls disabled without showing another dialog.
				if(showsettingdialog){
					CustomDialog sethardwaredialog = new CustomDialog(DeviceDoorAdvancedActivity.this);
					sethardwaredialog.setTitle(R.string.custom_dialog_warn_title_text);
					sethardwaredialog.setMessage(R.string.device_door_advanced_dialog_settings_by_hardware);
					sethardwaredialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
						}
					});
					sethardwaredialog.setCanceledOnTouchOutside(false);
					sethardwaredialog.show();
					showsettingdialog = false;
				}
				break;
			case 1:
				autocloseenableradio.setEnabled(true);
				autoclosedisableradio.setEnabled(true);
				autoclosetimebtn.setEnabled(true);
				
				keylockenableradio.setEnabled(true);
				keylockdisableradio.setEnabled(true);
				
				motorspeedslowradio.setEnabled(true);
				motorspeedmediumradio.setEnabled(true);
				motorspeedfastradio.setEnabled(true);
				
				motorclockwiseradio.setEnabled(true);
				motoranticlockwiseradio.setEnabled(true);
				
				softenableradio.setEnabled(true);
				softdisableradio.setEnabled(true);
				softstarttimebtn.setEnabled(true);
				softstoptimebtn.setEnabled(true);
				
				limitswitchopenradio.setEnabled(true);
				limitswitchcloseradio.setEnabled(true);
				
				irswitchopenradio.setEnabled(true);
				irswitchcloseradio.setEnabled(true);
				
				rfmethodseparateradio.setEnabled(true);
				rfmethodcircularradio.setEnabled(true);
				break;
			}
		}
	}
	
	/**
	 * Runs for every project, unlike the radio refreshes; the unit string is appended to the
	 * number, as in the dialog handlers.
	 */
	private void refreshDeviceTotalJourney(){
		journeybtn.setText(String.valueOf(devicetotaljourney)+ getResources().getString(R.string.device_door_advanced_time_unit));
	}
	
	private void refreshDeviceAutoClose(){
		// Values other than 0 and 1 are drawn like 0: disabled, with the delay row hidden.
		if(deviceproject==4){
			switch(deviceautoclose){
			case 1:
				autocloseenableradio.setChecked(true);
				autocloselayout.setVisibility(View.VISIBLE);
				break;
			case 0:
				autoclosedisableradio.setChecked(true);
				autocloselayout.setVisibility(View.GONE);
				break;
			default:
				autoclosedisableradio.setChecked(true);
				autocloselayout.setVisibility(View.GONE);
				break;
			}
		}
		// The delay text is updated for every project, even when the radios above are skipped.
		autoclosetimebtn.setText(String.valueOf(deviceautoclosetime) + getResources().getString(R.string.device_door_advanced_time_unit));
	}
	
	private void refreshDeviceKeyLock(){
		if(deviceproject==4){
			switch(devicekeylock){
			case 1:
				keylockenableradio.setChecked(true);
				break;
			case 0:
				keylockdisableradio.setChecked(true);
				break;
			default:
				keylockdisableradio.setChecked(true);
				break;
			}
		}
	}
	
	private void refreshDeviceMotorSpeed(){
		if(deviceproject==4){
			// Codes 0, 1 and 2 match the bytes onCheckedChanged sends for slow, medium and fast;
			// any other code falls back to slow.
			switch(devicemotorspeed){
			case 0:
				motorspeedslowradio.setChecked(true);
				break;
			case 1:
				motorspeedmediumradio.setChecked(true);
				break;
			case 2:
				motorspeedfastradio.setChecked(true);
				break;
			default:
				motorspeedslowradio.setChecked(true);
				break;
			}
		}
	}
	
	private void refreshDeviceMotorDirection(){
		if(deviceproject==4){
			// 0 and 1 match the bytes sent for clockwise and anticlockwise; other codes show
			// clockwise.
			switch(devicemotordirection){
			case 0:
				motorclockwiseradio.setChecked(true);
				break;
			case 1:
				motoranticlockwiseradio.setChecked(true);
				break;
			default:
				motorclockwiseradio.setChecked(true);
				break;
			}
		}
	}
	
	private void refreshDeviceSoftStartStop(){
		// Besides the radio, this draws both time rows and their text, all only for project 4.
		if(deviceproject==4){
			switch(devicesoftstartstop){
			case 1:
				softenableradio.setChecked(true);
				softstarttimelayout.setVisibility(View.VISIBLE);
				softstoptimelayout.setVisibility(View.VISIBLE);
				break;
			case 0:
				softdisableradio.setChecked(true);
				softstarttimelayout.setVisibility(View.GONE);
				softstoptimelayout.setVisibility(View.GONE);
				break;
			default:
				softdisableradio.setChecked(true);
				softstarttimelayout.setVisibility(View.GONE);
				softstoptimelayout.setVisibility(View.GONE);
				break;
			}
			softstarttimebtn.setText(String.valueOf(devicesoftstarttime) + getResources().getString(R.string.device_door_advanced_time_unit));
			softstoptimebtn.setText(String.valueOf(devicesoftstoptime) + getResources().getString(R.string.device_door_advanced_time_unit));
		}
	}
	
	private void refreshDeviceLimitSwitch(){
		if(deviceproject==4){
			// 0 checks normally open and 1 checks normally closed, the same bytes onCheckedChanged
			// sends with command 787; other codes show normally open.
			switch(devicelimitswitch){
			case 0:
				limitswitchopenradio.setChecked(true);
				break;
			case 1:
				limitswitchcloseradio.setChecked(true);
				break;
			default:
				limitswitchopenradio.setChecked(true);
				break;
			}
		}
	}
	
	private void refreshDeviceIrSwitch(){
		if(deviceproject==4){
			// Same mapping as the limit switch, for the bytes sent with command 788.
			switch(deviceirswitch){
			case 0:
				irswitchopenradio.setChecked(true);
				break;
			case 1:
				irswitchcloseradio.setChecked(true);
				break;
			default:
				irswitchopenradio.setChecked(true);
				break;
			}
		}
	}
	
	private void refreshDeviceRfMethod(){
		if(deviceproject==4){
			// 0 is separate key and 1 is circular key, as sent with command 817; other codes show
			// separate key.
			switch(devicerfmethod){
			case 0:
				rfmethodseparateradio.setChecked(true);
				break;
			case 1:
				rfmethodcircularradio.setChecked(true);
				break;
			default:
				rfmethodseparateradio.setChecked(true);
				break;
			}
		}
	}
	/**
	 * Both callbacks are empty, so finishing the HTTP fetch started for a bare command-6 result
	 * triggers no redraw from this listener.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener(){
		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
		@Override
		public void onHttpGetDeviceDataSuccess() {
			
		}
	};
}
