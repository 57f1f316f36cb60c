/*
 * Shows and controls one multi-switch device, found by the MAC address passed in the launching
 * intent. The device row is read from the local "switch_control_device" table into fields and
 * drawn into the views. The row is read again whenever a UDP broadcast, a TCP reply, an HTTP
 * refresh or a returning settings screen signals new data. Touches on the switch buttons build a
 * two-byte payload of mode and switch number and pass a numeric command to SendControlCommand,
 * which exists only after the TCP service connection calls back. A background thread polls over
 * HTTP while the device's online value is 2 and the screen is resumed, and the handler moves the
 * results onto the UI thread. A popup menu leads to settings, device information and deletion;
 * account type 1 is refused settings and deletion.
 */
package com.cydeno.safemate.UI;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.CustomDialog;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPDeleteDevice;
import com.cydeno.safemate.HTTP.HTTPGetAllDevices;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPDeleteDeviceListener;
import com.cydeno.safemate.Interface.HTTPGetAllDevicesListener;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.OnCancelCustomDialogListener;
import com.cydeno.safemate.Interface.OnOKCustomDialogListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Model.DataManager;
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as both click and touch listener: the back button and the edit area are registered for
 * clicks in initView, while the four switch buttons are registered for touches, so presses on them
 * reach onTouch.
 */
public class DeviceSwitchControlActivity extends BaseUI implements OnClickListener, OnTouchListener{
	
	public static final int DEVICE_CONTROL_SEND_TIMES = 1;
	public static final int DEVICE_CONTROL_SEND_HOLDTIME = 3;
	/**
	 * Resend count passed to every startSendControlCommand call in this class, including the
	 * payload-free commands 256 and 258.
	 */
	public static final int DEVICE_CONTROL_RESEND_TIMES = 3;
	/**
	 * A TCP command-6 reply whose data length equals this value is treated as a bare result and
	 * answered with an HTTP refresh; any other length is parsed as a full status payload and
	 * written to the database.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	
	/**
	 * Switch numbers placed in controldata[1]; controldata[0] always carries the device mode.
	 */
	public static final byte FIRST_SWITCH = 1;
	public static final byte SECOND_SWITCH = 2;
	public static final byte THIRD_SWITCH = 3;
	public static final byte FOURTH_SWITCH = 4;
	
	/**
	 * Created in onCreate on the main thread, so handleMessage runs there too and may touch views.
	 */
	private DeviceSwitchControlHandler switchcontrolhandler;
	private Database mdatabase;	
	private SystemManager sysManager;
	private ReceiveDataManager rcvdatamanager;
	private SendControlCommand sendcommand;
	private TCPBindService switchbindservice;
	private UDPRequest sendRequest;
	private UDPPackageBinder sendPackage;
	
	/**
	 * Device fields are loaded by getLocalDatabase and overwritten each time it finds the row;
	 * only the name and MAC come from the intent.
	 */
	private String devicename,devicemac,deviceip;
	private int deviceproject,devicetype,devicemode;
	private int devicestatus1,devicestatus2,devicestatus3,devicestatus4;
	private int deviceonline,devicerssi;
	private int deviceversioncode;
	
	private int resendtimes = 0;
	/**
	 * Set true when a command reports success or a TCP command-6 reply arrives.
	 */
	private boolean receiveflag = false;
	
	/**
	 * Loop condition of the status refresh thread; cleared in onDestroy so the thread exits after
	 * its current sleep.
	 */
	private boolean statusrefreshflag = false;
	/**
	 * True whenever the cached online value is anything other than 1; it is recomputed at
	 * start-up, on every status broadcast and when a remote command is sent.
	 */
	private boolean onoffrefreshflag = false;
	/**
	 * Set after a TCP reply has already written fresh status into the database. The polling thread
	 * then skips one HTTP fetch and clears the flag, and result-only TCP replies do not start a
	 * fetch while it is set.
	 */
	private boolean skiphttprefreshflag = false;
	/**
	 * True between onResume and onPause; the polling thread reads it so that no HTTP fetch is
	 * started while the screen is not in front.
	 */
	private boolean isactive;
	/**
	 * Rebuilt as a new two-byte array on each button event, so a command never sees the previous
	 * event's bytes.
	 */
	private byte[] controldata;
	
	/**
	 * Kept as a field so that dialogs, the delete flow and onActivityResult can dismiss the popup
	 * after the screen that was opened from it returns.
	 */
	private PopupWindow popupWindow = null;
	
	/**
	 * Indexed by devicemode - 1 for modes 1 to 5; for example, mode 3 selects the third entry.
	 * Other modes use the "unknown" string, or, in refreshDeviceStatus, the mode-2 text for mode
	 * 7.
	 */
	private static final int[]strmode = {R.string.device_switch_control_switch_mode1,
		R.string.device_switch_control_switch_mode2,
		R.string.device_switch_control_switch_mode3,
		R.string.device_switch_control_switch_mode4,
		R.string.device_switch_control_switch_mode5};
	
	private ImageButton backbtn;
	private RelativeLayout editbtnlayout;
	private TextView titletxt,modetext;
	private LinearLayout firstswitchlayout;
	private LinearLayout secondswitchlayout;
	private LinearLayout thirdswitchlayout;
	private LinearLayout fourthswitchlayout;
	private ImageView rssiimage,newlabel;
	private ImageView firstswitchstatus;
	private ImageView secondswitchstatus;
	private ImageView thirdswitchstatus;
	private ImageView fourthswitchstatus;
	private TextView firstswitchstatustxt,secondswitchstatustxt,thirdswitchstatustxt,fourthswitchstatustxt;
	private ImageButton firstswitchbtn,secondswitchbtn,thirdswitchbtn,fourthswitchbtn;
	private TextView firstswitchbtntxt,secondswitchbtntxt,thirdswitchbtntxt,fourthswitchbtntxt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_device_switch_control);
		
		// The order matters. The MAC must be read before the database query, the device fields
		// must be loaded before initView draws them, and sysManager must exist before initView
		// calls checkFirmwareVersion. The handler must exist before any listener can post to it.
		getIntentExtra();
		initHandler();
		initDatabase();
		initSystemManager();
		initReceiveDataManager();
		initView();
		initTCPService();
		initBroadcastReceiver();
		initStatusRefreshThread();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The binding and the receiver are both set up in onCreate, so they are released here. The
		// thread stops on its next loop check; because onPause has already cleared isactive, a
		// thread that wakes after this starts no further fetch.
		stopStatusRefreshThread();
		unbindService(switchbindserviceconn);
		unregisterReceiver(switchReceiveBroadcastReceiver);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		isactive = false;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		isactive = true;

		// Null until onServiceConnected has run. On the first resume the listener is attached
		// there instead, and here it is attached again each time the screen returns.
		if(switchbindservice != null)
		{
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_switch_control_back_btn:
			finish();
			break;
		case R.id.device_switch_control_edit_button_layout:
			startPopUpWindow();
			break;
		// Mode 2 or 4 sends 512 when status1 is 1 and 513 otherwise. Mode 5 sends 513. Mode 0
		// sends 258 with no payload. Any other mode sends nothing.
		case R.id.device_switch_control_first_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte) devicemode;
			controldata[1] = FIRST_SWITCH;
			
			if(devicemode == 2 || devicemode == 4)
			{
				if(devicestatus1 == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(devicemode == 5)
			{
				sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
			}
			else if(devicemode == 0)
			{
				sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
			}
			break;
		// The payload is built only for modes 2 and 4, which choose 512 or 513 from status2. Mode
		// 0 sends 258. Other modes send nothing.
		case R.id.device_switch_control_second_switch_button:
			if(devicemode == 2 || devicemode == 4)
			{
				controldata = new byte[2];
				controldata[0] = (byte) devicemode;
				controldata[1] = SECOND_SWITCH;
				
				if(devicestatus2 == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(devicemode == 0)
			{
				sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
			}
			break;
		// Only mode 2 chooses between 512 and 513 from status3; mode 0 sends 258.
		case R.id.device_switch_control_third_switch_button:
			if(devicemode == 2)
			{
				controldata = new byte[2];
				controldata[0] = (byte) devicemode;
				controldata[1] = THIRD_SWITCH;
				
				if(devicestatus3 == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(devicemode == 0)
			{
				sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
			}
			break;
		case R.id.device_switch_control_fourth_switch_button:
			if(devicemode == 2)
			{
				controldata = new byte[2];
				controldata[0] = (byte) devicemode;
				controldata[1] = FOURTH_SWITCH;
				
				if(devicestatus4 == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(devicemode == 0)
			{
				sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// sendcommand is created only once the TCP service has connected. Until then touches are
		// ignored, and returning false leaves normal view handling in place.
		if(sendcommand == null)
		{
			return false;
		}
		
		switch (v.getId()) {
		case R.id.device_switch_control_first_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte) devicemode;
			controldata[1] = FIRST_SWITCH;
			// On a press, modes 1 and 3 send 513, and modes 2 and 4 choose 512 when status1 is 1
			// and 513 otherwise. Mode 5 sends 513, mode 6 chooses as modes 2 and 4 do, mode 7
			// sends 514 and mode 0 sends 258.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(devicemode == 1 || devicemode == 3)
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 2 || devicemode == 4)
				{
					if(devicestatus1 == 1)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 5)
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = FIRST_SWITCH;
					if(devicestatus1 == 1)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 7)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = FIRST_SWITCH;
					sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				// On a release or cancel, only mode 1 sends 512, which pairs with the 513 it sent
				// on the press, and mode 0 sends 258 again. In mode 0, one tap therefore sends 258
				// twice.
				if(devicemode == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			break;
		case R.id.device_switch_control_second_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte) devicemode;
			controldata[1] = SECOND_SWITCH;
			// The second switch follows the first for modes 1 to 4. Mode 6 sends 513 on the press
			// and 512 on the release instead of choosing from status. Mode 7 sends 514 with
			// SECOND_SWITCH.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(devicemode == 1 || devicemode == 3)
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 2 || devicemode == 4)
				{
					if(devicestatus2 == 1)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = SECOND_SWITCH;
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 7)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = SECOND_SWITCH;
					sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				if(devicemode == 1)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = SECOND_SWITCH;
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			break;
		case R.id.device_switch_control_third_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte) devicemode;
			controldata[1] = THIRD_SWITCH;
			// On a press, modes 1, 3 and 4 send 513, and mode 2 chooses from status3. Mode 6 sends
			// 513. Mode 7 writes SECOND_SWITCH into the payload and sends 513 when status2 is 2,
			// otherwise 514.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(devicemode == 1 || devicemode == 3 || devicemode == 4)
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 2)
				{
					if(devicestatus3 == 1)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = THIRD_SWITCH;
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 7)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = SECOND_SWITCH;
					if(devicestatus2 == 2)
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				// Modes 1 and 4 send 512 on release, mode 6 sends 512 with THIRD_SWITCH, and mode
				// 0 sends 258. Mode 3 sends nothing on release.
				if(devicemode == 1 || devicemode == 4)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = THIRD_SWITCH;
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			break;
		case R.id.device_switch_control_fourth_switch_button:
			controldata = new byte[2];
			controldata[0] = (byte) devicemode;
			controldata[1] = FOURTH_SWITCH;
			// Matches the third switch, except for mode 7. Mode 7 also carries SECOND_SWITCH, but
			// it sends 512 when status2 is 2 and 514 otherwise.
			if(event.getAction() == MotionEvent.ACTION_DOWN)
			{
				if(devicemode == 1 || devicemode == 3 || devicemode == 4)
				{
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 2)
				{
					if(devicestatus4 == 1)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = FOURTH_SWITCH;
					sendcommand.startSendControlCommand(513, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 7)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = SECOND_SWITCH;
					if(devicestatus2 == 2)
					{
						sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
					else
					{
						sendcommand.startSendControlCommand(514, controldata, DEVICE_CONTROL_RESEND_TIMES);
					}
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
			else if(event.getAction() == MotionEvent.ACTION_UP ||
					event.getAction() == MotionEvent.ACTION_CANCEL)
			{
				if(devicemode == 1 || devicemode == 4)
				{
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 6)
				{
					controldata[0] = (byte) devicemode;
					controldata[1] = FOURTH_SWITCH;
					sendcommand.startSendControlCommand(512, controldata, DEVICE_CONTROL_RESEND_TIMES);
				}
				else if(devicemode == 0)
				{
					sendcommand.startSendControlCommand(258, DEVICE_CONTROL_RESEND_TIMES);
				}
			}
		default:
			break;
		}
		// Returning false means the event is not consumed, so the button still shows its pressed
		// state and runs its default handling.
		return false;
	}
	
	private void initView()
	{
		backbtn = (ImageButton) findViewById(R.id.device_switch_control_back_btn);
		if(backbtn != null)
		{
			backbtn.setOnClickListener(this);
		}
		editbtnlayout = (RelativeLayout) findViewById(R.id.device_switch_control_edit_button_layout);
		if(editbtnlayout != null)
		{
			editbtnlayout.setOnClickListener(this);
		}
		titletxt= (TextView) findViewById(R.id.device_switch_control_title);
		if(titletxt != null)
		{
			// devicename comes from the database row when one was found, otherwise from the intent
			// extra.
			String temp_name = devicename.toUpperCase();

			titletxt.setText(temp_name);
		}
		modetext = (TextView) findViewById(R.id.device_switch_control_mode);
		if(modetext != null)
		{
			// refreshDeviceStatus, called near the end of this method, rewrites this text and also
			// maps mode 7, so this first value is short-lived.
			if(devicemode >= 1 && devicemode <= 5)
			{
				String temp_mode = getResources().getString(R.string.device_switch_control_switch_mode);
				String temp_mode_def = getResources().getString(strmode[devicemode-1]);
				modetext.setText(temp_mode + temp_mode_def);
			}
			else
			{
				String temp_mode = getResources().getString(R.string.device_switch_control_switch_mode);
				String temp_mode_def = getResources().getString(R.string.device_switch_control_switch_mode_unknown);
				modetext.setText(temp_mode + temp_mode_def);
			}
			
			// Project 5 never shows the mode line; refreshDeviceStatus changes only the text, not
			// the visibility.
			if(deviceproject == 5)
			{
				modetext.setVisibility(View.INVISIBLE);
			}
		}
		rssiimage = (ImageView) findViewById(R.id.device_switch_control_rssi_image);
		if(rssiimage != null)
		{
			// refreshWifiRssi writes to rssiimage directly, so it is only called once the view has
			// been found.
			refreshWifiRssi();
		}
		
		firstswitchlayout = (LinearLayout) findViewById(R.id.device_switch_control_first_switch_layout);
		secondswitchlayout = (LinearLayout) findViewById(R.id.device_switch_control_second_switch_layout);
		thirdswitchlayout = (LinearLayout) findViewById(R.id.device_switch_control_third_switch_layout);
		fourthswitchlayout = (LinearLayout) findViewById(R.id.device_switch_control_fourth_switch_layout);
		
		firstswitchstatus = (ImageView) findViewById(R.id.device_switch_control_first_switch_status);
		if(firstswitchstatus != null)
		{
			// These initial on/off images are replaced by refreshDeviceStatus, which for project 6
			// uses a separate image set.
			if(devicestatus1 == 1)
			{
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
			}
			else
			{
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
			}
		}
		secondswitchstatus = (ImageView) findViewById(R.id.device_switch_control_second_switch_status);
		if(secondswitchstatus != null)
		{
			if(devicestatus2 == 1)
			{
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
			}
			else
			{
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
			}
		}
		thirdswitchstatus = (ImageView) findViewById(R.id.device_switch_control_third_switch_status);
		if(thirdswitchstatus != null)
		{
			if(devicestatus3 == 1)
			{
				thirdswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
			}
			else
			{
				thirdswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
			}
		}
		fourthswitchstatus = (ImageView) findViewById(R.id.device_switch_control_fourth_switch_status);
		if(fourthswitchstatus != null)
		{
			if(devicestatus4 == 1)
			{
				fourthswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
			}
			else
			{
				fourthswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
			}
		}
		firstswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_first_switch_status_text);
		secondswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_second_switch_status_text);
		thirdswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_third_switch_status_text);
		fourthswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_fourth_switch_status_text);
		
		
		firstswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_first_switch_button);
		if(firstswitchbtn != null)
		{
			firstswitchbtn.setOnTouchListener(this);
		}
		secondswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_second_switch_button);
		if(secondswitchbtn != null)
		{
			secondswitchbtn.setOnTouchListener(this);
		}
		thirdswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_third_switch_button);
		if(thirdswitchbtn != null)
		{
			thirdswitchbtn.setOnTouchListener(this);
		}
		fourthswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_fourth_switch_button);
		if(fourthswitchbtn != null)
		{
			fourthswitchbtn.setOnTouchListener(this);
		}
		firstswitchbtntxt = (TextView) findViewById(R.id.device_switch_control_first_switch_text);
		secondswitchbtntxt = (TextView) findViewById(R.id.device_switch_control_second_switch_text);
		thirdswitchbtntxt = (TextView) findViewById(R.id.device_switch_control_third_switch_text);
		fourthswitchbtntxt = (TextView) findViewById(R.id.device_switch_control_fourth_switch_text);
		// The number of visible switch rows depends on the project. Projects 2, 4, 7, 9, 12, 13
		// and 14 show two rows, projects 1, 5, 8 and 10 show four, project 3 shows one, and
		// project 6 shows two rows plus their status text. Any other project keeps the layout's
		// own visibility.
		if(deviceproject == 2 ||
				deviceproject == 4 ||
				deviceproject == 7 ||
				deviceproject == 9 ||
				deviceproject == 12 ||
				deviceproject == 13 ||
				deviceproject == 14 )
		{
			firstswitchlayout.setVisibility(LinearLayout.VISIBLE);
			secondswitchlayout.setVisibility(LinearLayout.VISIBLE);
			
			thirdswitchlayout.setVisibility(LinearLayout.GONE);
			fourthswitchlayout.setVisibility(LinearLayout.GONE);
		}
		else if(deviceproject == 1 || deviceproject == 8 || deviceproject == 10)
		{
			firstswitchlayout.setVisibility(LinearLayout.VISIBLE);
			secondswitchlayout.setVisibility(LinearLayout.VISIBLE);
			thirdswitchlayout.setVisibility(LinearLayout.VISIBLE);
			fourthswitchlayout.setVisibility(LinearLayout.VISIBLE);
		}
		else if(deviceproject == 3)
		{
			firstswitchlayout.setVisibility(LinearLayout.VISIBLE);
			
			secondswitchlayout.setVisibility(LinearLayout.GONE);
			thirdswitchlayout.setVisibility(LinearLayout.GONE);
			fourthswitchlayout.setVisibility(LinearLayout.GONE);
		}
		else if(deviceproject == 5)
		{
			firstswitchlayout.setVisibility(LinearLayout.VISIBLE);
			secondswitchlayout.setVisibility(LinearLayout.VISIBLE);
			thirdswitchlayout.setVisibility(LinearLayout.VISIBLE);
			fourthswitchlayout.setVisibility(LinearLayout.VISIBLE);
		}
		else if(deviceproject == 6)
		{
			firstswitchlayout.setVisibility(LinearLayout.VISIBLE);
			secondswitchlayout.setVisibility(LinearLayout.VISIBLE);
			
			thirdswitchlayout.setVisibility(LinearLayout.GONE);
			fourthswitchlayout.setVisibility(LinearLayout.GONE);
			
			firstswitchstatustxt.setVisibility(TextView.VISIBLE);
			secondswitchstatustxt.setVisibility(TextView.VISIBLE);
		}
		
		// Every branch sets the labels "1" to "4"; project 5 also hides the fourth status image.
		if(deviceproject == 5)
		{
			firstswitchbtntxt.setText("1");
			secondswitchbtntxt.setText("2");
			thirdswitchbtntxt.setText("3");
			fourthswitchbtntxt.setText("4");
			fourthswitchstatus.setVisibility(ImageView.GONE);
		}
		else if(deviceproject == 6)
		{
			firstswitchbtntxt.setText("1");
			secondswitchbtntxt.setText("2");
			thirdswitchbtntxt.setText("3");
			fourthswitchbtntxt.setText("4");
		}
		else
		{
			firstswitchbtntxt.setText("1");
			secondswitchbtntxt.setText("2");
			thirdswitchbtntxt.setText("3");
			fourthswitchbtntxt.setText("4");
		}
		
		// Needs modetext, the four status images and, for project 6, the two status texts to be
		// bound already, because it writes to them without null checks.
		refreshDeviceStatus();
		
		// The label appears when the server version stored for this model and account is higher
		// than the device's version code.
		newlabel = (ImageView) findViewById(R.id.device_switch_control_edit_new_label);
		if(newlabel != null)
		{
			if(checkFirmwareVersion())
			{
				newlabel.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				newlabel.setVisibility(ImageView.GONE);
			}
		}
	}
	
	private void getIntentExtra()
	{
		Intent t = getIntent();
		devicename = t.getStringExtra("device_name");
		devicemac = t.getStringExtra("device_mac");
	}
	
	private void initDatabase()
	{
		mdatabase = new Database(this);
		
		getLocalDatabase();
	}
	
	/**
	 * Loads the cached device row for devicemac into the fields. If no row matches, every field
	 * keeps its previous value, which is zero for the numbers on the first call and the intent's
	 * name for devicename.
	 */
	private void getLocalDatabase()
	{
		mdatabase.open();
		
		String []projection = {
				"name",
				"type",
				"project",
				"place",
				"ip",
				"mode",
				"status1",
				"status2",
				"status3",
				"status4",
				"online",
				"push",
				"rssi",
				"software_version",
				"version_code"
		};
		
		// The selection is matched on the "mac" column against devicemac, so a null MAC from the
		// intent finds no row.
		Cursor c = mdatabase.queryData("switch_control_device",projection,"mac",devicemac);
		if(c.moveToFirst())
		{
			int index = 0;
			
			index = c.getColumnIndex("name");
			devicename = c.getString(index);
			index = c.getColumnIndex("type");
			devicetype = c.getInt(index);
			index = c.getColumnIndex("project");
			deviceproject = c.getInt(index);
			index = c.getColumnIndex("ip");
			deviceip = c.getString(index);
			index = c.getColumnIndex("mode");
			devicemode = c.getInt(index);
			index = c.getColumnIndex("rssi");
			devicerssi = c.getInt(index);
			index = c.getColumnIndex("status1");
			devicestatus1 = c.getInt(index);
			index = c.getColumnIndex("status2");
			devicestatus2 = c.getInt(index);
			index = c.getColumnIndex("status3");
			devicestatus3 = c.getInt(index);
			index = c.getColumnIndex("status4");
			devicestatus4 = c.getInt(index);
			index = c.getColumnIndex("online");
			deviceonline = c.getInt(index);
			index = c.getColumnIndex("version_code");
			deviceversioncode = c.getInt(index);
			
			MainDefine.DEBUG_PRINTLN("-->devicestatus1="+devicestatus1+"; "+"devicestatus2="+devicestatus2+"; "+
					"devicestatus3="+devicestatus3+"; "+"devicestatus4="+devicestatus4);
		}
		
		mdatabase.close();
	}
	
	private void initSystemManager()
	{
		sysManager = new SystemManager(this);
	}
	
	private void initReceiveDataManager()
	{
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	private void initHandler()
	{
		switchcontrolhandler = new DeviceSwitchControlHandler();
	}
	
	/**
	 * Called from onServiceConnected, after onCreate has loaded devicetype, deviceproject and
	 * devicemac, so the command object is built with real device values and the bound service.
	 */
	private void initSendControlCommand()
	{
		sendcommand = new SendControlCommand(this,devicetype,deviceproject,devicemac,switchbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	
	private void initStatusRefreshThread()
	{
		// Sets the initial state: the refresh flag is true whenever the cached online value is
		// anything other than 1.
		statusrefreshflag = true;
		
		if(deviceonline != 1)
		{
			onoffrefreshflag = true;
		}
		else
		{
			onoffrefreshflag = false;
		}
		
		// While the online value is 1 or 3, the loop only sleeps five seconds and logs. While it
		// is 2, it sleeps ten seconds and then either uses up one pending skip or, if the screen
		// is active, starts an HTTP fetch. deviceonline is updated by broadcasts, so the branch
		// can change between iterations.
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag)
				{
					if(deviceonline == 1 || deviceonline == 3)
					{
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = "+isactive);
					}
					else if(deviceonline == 2)
					{
						try {
							Thread.sleep(10*1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						if(skiphttprefreshflag)
						{
							MainDefine.DEBUG_PRINTLN("-->Device Switch skip refresh.");
							skiphttprefreshflag = false;
						}
						else
						{
							MainDefine.DEBUG_PRINTLN("->Device Switch isactive = "+isactive);

							if(isactive)
							{
								// The result returns through getdevicedatalistener, which posts
								// message 28 so that the database reload and view updates run on
								// the main thread, not on this worker.
								HTTPGetDeviceData http_getdevicedata = new HTTPGetDeviceData(
										DeviceSwitchControlActivity.this, 
										devicemac);
								http_getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								http_getdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}

	private void stopStatusRefreshThread()
	{
		// The thread sees this only after its current sleep ends, up to ten seconds later when the
		// online value is 2.
		statusrefreshflag = false;
	}
	
	private void initTCPService()
	{
		// bind to the TCP service
		Intent service = new Intent(this,TCPBindService.class);
		// With BIND_AUTO_CREATE, the service is created if it is not running. The connection
		// arrives later through switchbindserviceconn, which is where sendcommand gets created.
		bindService(service, switchbindserviceconn, BIND_AUTO_CREATE);
	}
	
	private void initBroadcastReceiver()
	{
		IntentFilter recvFilter = new IntentFilter();
		recvFilter.addAction("udp_monitor_receive_control_status");
		recvFilter.addAction("udp_monitor_receive_setting_status");
		recvFilter.addAction("udp_monitor_receive_scan_information");
		recvFilter.addAction("check_network_status_change");
		// RECEIVER_NOT_EXPORTED keeps the receiver closed to other apps, so only broadcasts from
		// within this app reach it; onDestroy unregisters it.
		registerReceiver(switchReceiveBroadcastReceiver, recvFilter, Context.RECEIVER_NOT_EXPORTED);	
	}
	
	/**
	 * Re-reads only the name column for this MAC, after the basic settings screen returns, and
	 * redraws the title. If no row is found, the previous name is kept.
	 */
	private void refreshDeviceName()
	{
		mdatabase.open();
		
		Cursor c = mdatabase.queryData("switch_control_device","name","mac",devicemac);
		if(c.moveToFirst())
		{
			int index = 0;
			index = c.getColumnIndex("name");
			devicename = c.getString(index);
		}
		
		mdatabase.close();
		
		titletxt.setText(devicename.toUpperCase());
	}
	
	/**
	 * Unlike initView, this does not null-check newlabel, so it relies on initView having found
	 * the view.
	 */
	private void refreshFirmwareVersion()
	{
        MainDefine.DEBUG_PRINTLN("->switch refresh firmware version.");
        
		if(checkFirmwareVersion())
		{
			newlabel.setVisibility(ImageView.VISIBLE);
		}
		else
		{
			newlabel.setVisibility(ImageView.GONE);
		}
	}
	
	/**
	 * The stored value is cast to a signed byte, so an unsigned reading such as 200 becomes -56
	 * and shows level 4. Level 4 is -63 and above, level 3 is -74 to -64, level 2 is -85 to -75,
	 * and level 1 is below -85, so every byte value gets an image.
	 */
	private void refreshWifiRssi()
	{
		if((byte)devicerssi >= -63)
		{
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		}
		else if((byte)devicerssi >= -74 && (byte)devicerssi < -63)
		{
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);		
		}
		else if((byte)devicerssi >= -85 && (byte)devicerssi < -74)
		{
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		}
		else if((byte)devicerssi < -85)
		{
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);	
		}
	}
	
	/**
	 * Redraws the mode text, the signal image and the switch images from the current fields; it is
	 * called after each database reload.
	 */
	private void refreshDeviceStatus()
	{
		if(devicemode >= 1 && devicemode <= 5)
		{
			String temp_mode = getResources().getString(R.string.device_switch_control_switch_mode);
			String temp_mode_def = getResources().getString(strmode[devicemode-1]);

			modetext.setText(temp_mode + temp_mode_def);
		}
		else if(devicemode == 7)
		{
			String temp_mode = getResources().getString(R.string.device_switch_control_switch_mode);
			String temp_mode_def = getResources().getString(R.string.device_switch_control_switch_mode2);

			modetext.setText(temp_mode + temp_mode_def);
		}
		else
		{
			String temp_mode = getResources().getString(R.string.device_switch_control_switch_mode);
			String temp_mode_def = getResources().getString(R.string.device_switch_control_switch_mode_unknown);

			modetext.setText(temp_mode + temp_mode_def);
		}
		
		refreshWifiRssi();
		// For project 6, the status values 0, 1 and 2 select the close, open and stop image and
		// text for the first two switches. The third and fourth views are left unchanged.
		if(deviceproject == 6)
		{
			switch(devicestatus1)
			{
			case 0:
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_close);
				firstswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_close));
				break;
			case 1:
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_double_open);
				firstswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_open));
				break;
			case 2:
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_double_open);
				firstswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_stop));
				break;
			}
			
			switch(devicestatus2)
			{
			case 0:
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_close);
				secondswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_close));
				break;
			case 1:
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_open);
				secondswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_open));
				break;
			case 2:
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_jy_open);
				secondswitchstatustxt.setText(getResources().getString(R.string.device_switch_control_switch_status_stop));
				break;
			}
		}
		else
		{
			// For other projects, a status of 0 or 1 selects the off or on image. Any other value
			// leaves that switch's image as it was.
			switch(devicestatus1)
			{
			case 0:
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
				break;
			case 1:
				firstswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
				break;
			}
			
			switch(devicestatus2)
			{
			case 0:
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
				break;
			case 1:
				secondswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
				break;
			}
			
			switch(devicestatus3)
			{
			case 0:
				thirdswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
				break;
			case 1:
				thirdswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
				break;
			}
			
			switch(devicestatus4)
			{
			case 0:
				fourthswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_off);
				break;
			case 1:
				fourthswitchstatus.setBackgroundResource(R.drawable.device_pic_smartswitch_on);
				break;
			}
		}
	}
	
	/**
	 * Returns true when the stored server version for this device model is higher than the
	 * device's version code; for example, a server value of 12 against code 11 gives true, and an
	 * equal value gives false. Only type 7 devices with a known project get a column name; all
	 * others return false after closing the database.
	 */
	private boolean checkFirmwareVersion()
	{
		boolean checkversion = false;
		mdatabase.open();
		Cursor c;
		String tablename = "";
		if(devicetype == 7 && deviceproject == 3)
		{
			tablename = "yet401_version";
		}
		else if(devicetype == 7 && deviceproject == 2)
		{
			tablename = "yet402_version";
		}
		else if(devicetype == 7 && deviceproject == 4)
		{
			tablename = "yet402t_version";
		}
		else if(devicetype == 7 && deviceproject == 5)
		{
			tablename = "yetsc403_version";
		}
		else if(devicetype == 7 && deviceproject == 6)
		{
			tablename = "yet402jy_version";
		}
		else if(devicetype == 7 && deviceproject == 1)
		{
			tablename = "yet404_version";
		}
		else if(devicetype == 7 && deviceproject == 7)
		{
			tablename = "yet404_2_version";
		}
		else if(devicetype == 7 && deviceproject == 8)
		{
			tablename = "yet404_3_version";
		}
		else if(devicetype == 7 && deviceproject == 10)
		{
			tablename = "yet404_3_s36_version";
		}
		else if(devicetype == 7 && (deviceproject == 9 ||
				deviceproject == 12 ||
				deviceproject == 13 ||
				deviceproject == 14))
		{
			// These four projects share one version column.
			tablename = "yet402_3_version";
		}
		else if(devicetype == 7)
		{
			mdatabase.close();
			return checkversion;
		}
		else
		{
			mdatabase.close();
			return checkversion;
		}
		// device_version_table holds one row per user account, with a column for each model, so
		// the lookup is keyed by the account currently stored in shared settings.
		String account = sysManager.getSharedCurrentAccount();
		c = mdatabase.queryData("device_version_table", tablename, "user_account", account);
		if(c != null)
		{
			int index = 0;
			if(c.moveToFirst())
			{
				index = c.getColumnIndex(tablename);
				int server_version = c.getInt(index);
				
				if( server_version > deviceversioncode )
				{
					checkversion = true;
				}
			}
		}
		mdatabase.close();
		return checkversion;
	}
	
	/**
	 * Inflates a separate copy of this screen's layout only so that there is a view to pass as the
	 * popup's parent.
	 */
	private void startPopUpWindow()
	{
		LayoutInflater mLinearLayout = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View MenuView = mLinearLayout.inflate(
				R.layout.activity_device_switch_control, null);

		showPopUpWindow(MenuView);
	}
	
	@SuppressWarnings("deprecation")
	private void showPopUpWindow(View parent)
	{
		View view = LayoutInflater.from(this).inflate(
				R.layout.layout_device_edit_popwindow, null);
		// The window fills the screen and is focusable, so it takes input until it is dismissed.
		popupWindow = new PopupWindow(view, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT, true);
		popupWindow.setTouchable(true);
		// The interceptor returns false, so touches are not consumed there and reach the popup's
		// own views.
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// A background drawable is set together with setOutsideTouchable so that touches outside
		// the content can dismiss the window.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);

		LinearLayout empty_space = (LinearLayout) view.findViewById(R.id.device_edit_pop_space);
		empty_space.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		RelativeLayout basic_setting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_basic_setting);
		basic_setting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Account type 0 opens basic settings with request 115, type 1 gets a warning
				// dialog, and any other type does nothing.
				if(sysManager.getSharedAccountType() == 0)
				{
					Intent t = new Intent();
					t.setClass(DeviceSwitchControlActivity.this, DeviceBasicSettingActivity.class);
					t.putExtra("device_mac", devicemac);
					t.putExtra("device_type", devicetype);
					t.putExtra("device_project", deviceproject);
					startActivityForResult(t,115);
				}
				else if(sysManager.getSharedAccountType() == 1)
				{
					CustomDialog dialog = new CustomDialog(DeviceSwitchControlActivity.this);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							popupWindow.dismiss();
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		});
		RelativeLayout new_text = (RelativeLayout) view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if(new_text != null)
		{
			// Calls checkFirmwareVersion, which opens and closes the database on its own.
			if(checkFirmwareVersion())
			{
				new_text.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				new_text.setVisibility(ImageView.GONE);
			}
		}
		// Only these projects get a working advanced-settings entry with request 117. For the
		// rest, the entry is greyed out and has no click listener.
		if(deviceproject == 7 ||
				deviceproject == 9 ||
				deviceproject == 12 ||
				deviceproject == 13 ||
				deviceproject == 14 )
		{
			RelativeLayout advanced_setting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_advanced_setting);
			advanced_setting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			advanced_setting.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(sysManager.getSharedAccountType() == 0)
					{
						Intent t = new Intent();
						t.setClass(DeviceSwitchControlActivity.this, DeviceSwitchAdvancedActivity.class);
						t.putExtra("device_mac", devicemac);
						t.putExtra("device_type", devicetype);
						startActivityForResult(t,117);
					}
					else if(sysManager.getSharedAccountType() == 1)
					{
						CustomDialog dialog = new CustomDialog(DeviceSwitchControlActivity.this);
						dialog.setTitle(R.string.custom_dialog_warn_title_text);
						dialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
						dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,new OnOKCustomDialogListener() {
							@Override
							public void onClick(CustomDialog dialog) {
								dialog.dismiss();
								popupWindow.dismiss();
							}
						});
						dialog.setCanceledOnTouchOutside(false);
						dialog.show();
					}
				}
			});
		}
		else
		{
			RelativeLayout advanced_setting = (RelativeLayout) view.findViewById(R.id.device_edit_pop_advanced_setting);
			advanced_setting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			TextView advanced_setting_txt = (TextView) view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
			advanced_setting_txt.setTextColor(getResources().getColor(R.color.base_text_disable));
		}
		RelativeLayout deviceinformation = (RelativeLayout) view.findViewById(R.id.device_edit_pop_device_information);
		// Device information is open to every account type; its return, request 116, only closes
		// the popup.
		deviceinformation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent t = new Intent();
				t.setClass(DeviceSwitchControlActivity.this, DeviceInformationActivity.class);
				t.putExtra("device_mac", devicemac);
				t.putExtra("device_type", devicetype);
				t.putExtra("device_project", deviceproject);
				startActivityForResult(t,116);
			}
		});
		RelativeLayout delete_device = (RelativeLayout) view.findViewById(R.id.device_edit_pop_delete_device);
		delete_device.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(sysManager.getSharedAccountType() == 0)
				{
					deleteSwitchDevice();
				}
				else if(sysManager.getSharedAccountType() == 1)
				{
					CustomDialog dialog = new CustomDialog(DeviceSwitchControlActivity.this);
					dialog.setTitle(R.string.custom_dialog_warn_title_text);
					dialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
					dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,new OnOKCustomDialogListener() {
						@Override
						public void onClick(CustomDialog dialog) {
							dialog.dismiss();
							popupWindow.dismiss();
						}
					});
					dialog.setCanceledOnTouchOutside(false);
					dialog.show();
				}
			}
		});

		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * Asks for confirmation with the device name in the message. On OK it starts an HTTP delete
	 * whose completion is handled by deletedevicelistener; Cancel closes both the dialog and the
	 * popup.
	 */
	private void deleteSwitchDevice()
	{
		CustomDialog dialog = new CustomDialog(this);
		dialog.setTitle(R.string.custom_dialog_warn_title_text);
		
		String msg = getResources().getString(R.string.device_list_dialog_delete_device)+devicename+
				getResources().getString(R.string.device_list_dialog_delete_device_continue);
		dialog.setMessage(msg);
		dialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,new OnOKCustomDialogListener() {
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();

				HTTPDeleteDevice local_http_deletedevice = 
						new HTTPDeleteDevice(DeviceSwitchControlActivity.this, devicemac);
				local_http_deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				local_http_deletedevice.startHTTPDeleteDevice();
			}
		});
		dialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text,new OnCancelCustomDialogListener() {
			@Override
			public void onClick(CustomDialog dialog) {
				dialog.dismiss();
				popupWindow.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	public final class DeviceSwitchControlHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			// Message 28 comes from a successful HTTP device-data fetch and triggers a reload and
			// redraw on the main thread. Other message values, including the 27 posted on a
			// command timeout, have no case and are ignored.
			switch(msg.what)
			{
			case 28:
				getLocalDatabase();
				refreshDeviceStatus();
				break;
			}
		}
	}
	

	private ServiceConnection switchbindserviceconn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// The binder is cast to the service's binder class to reach the service instance.
			// After that the TCP listener is attached, and the command sender, which needs this
			// service, is created.
			switchbindservice = ((TCPBindService.TCPBinderService) service).getService();
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);

			initSendControlCommand();
		}
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}
		
	};
	
	/**
	 * Callbacks from SendControlCommand. Success and remote-send only set flags; a timeout is
	 * forwarded to the handler as message 27.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		
		@Override
		public void SendCommandSuccess(UDPPackageParse udppackge) {
			receiveflag = true;
		}

		@Override
		public void SendRemoteCommand() {
			onoffrefreshflag = true;
		}

		@Override
		public void SendCommandTimeout() {
			Message localmsg = Message.obtain(switchcontrolhandler);
			localmsg.what = 27;
			localmsg.sendToTarget();
		}
	};
	
	private BroadcastReceiver switchReceiveBroadcastReceiver = new BroadcastReceiver(){
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			if(intent.getAction() != null)
			{
				// A control or settings status update means the database row has changed, so the
				// fields are reloaded, the views redrawn and the refresh flag recomputed from the
				// new online value.
				if(intent.getAction().equals("udp_monitor_receive_control_status") ||
						intent.getAction().equals("udp_monitor_receive_setting_status"))
				{
					getLocalDatabase();
					refreshDeviceStatus();
					
					if(deviceonline != 1)
					{
						onoffrefreshflag = true;
					}
					else
					{
						onoffrefreshflag = false;
					}
					MainDefine.DEBUG_PRINTLN("->Network is change1, "+"deviceonline = "+deviceonline);
				}
				else if(intent.getAction().equals("udp_monitor_receive_scan_information"))
				{
					// Scan results may change how the device is reached, so the command sender is
					// also asked to refresh its network status; it is null if the service has not
					// connected yet.
					getLocalDatabase();
					refreshDeviceStatus();
					
					if(deviceonline != 1)
					{
						onoffrefreshflag = true;
					}
					else
					{
						onoffrefreshflag = false;
					}
					if(sendcommand != null)
					{
						sendcommand.refreshNetworkStatus();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change2, "+"deviceonline = "+deviceonline);
				}
				else if(intent.getAction().equals("check_network_status_change"))
				{
					// Only the online column is read here, and the views are not redrawn. The
					// sender refreshes its network status and sends a remote heartbeat.
					mdatabase.open();
					
					Cursor c = mdatabase.queryData("switch_control_device", 
							"online", 
							"mac", 
							devicemac);
					if(c.moveToFirst())
					{
						int index = 0;
						index = c.getColumnIndex("online");
						deviceonline = c.getInt(index);
						
						if(deviceonline != 1)
						{
							onoffrefreshflag = true;
						}
						else
						{
							onoffrefreshflag = false;
						}
					}
					mdatabase.close();
					if(sendcommand != null)
					{
						sendcommand.refreshNetworkStatus();
						sendcommand.sendRemoteHeartBeat();
					}
					MainDefine.DEBUG_PRINTLN("->Network is change3, "+"deviceonline = "+deviceonline);

					// Both extras default to 0 when missing, so the no-network toast appears only
					// when the status is -1 and num_ is at least 3.
					int status = intent.getIntExtra("network_status", 0);
					int num = intent.getIntExtra("num_", 0);
					if(status == -1 && num >= 3)
					{
						MainDefine.toastNoNetwork(DeviceSwitchControlActivity.this);
					}
				}
			}
		}
		
	};
	
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		
		@Override
		public void TCPReceiveData(TCPPackageParse tcppackage) {
			// Only command 6 is handled; other TCP packets are ignored.
			if(tcppackage.getCommand() == 6)
			{
				receiveflag = true;
				
				if(tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH)
				{
					// A result-only reply fetches the full status over HTTP, unless a recent TCP
					// payload has already put fresh status into the database.
					if(!skiphttprefreshflag)
					{
						HTTPGetDeviceData http_getdevicedata = new HTTPGetDeviceData(
								DeviceSwitchControlActivity.this, 
								devicemac);
						http_getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						http_getdevicedata.startHTTPGetDeviceData();
					}
				}
				else
				{
					// The payload is written straight into the database. On success, the polling
					// thread's next HTTP fetch is skipped, because it would only repeat data the
					// database already holds.
					boolean localflag = rcvdatamanager.updateAllStatusToDatabase(null,tcppackage.getUDPPackageData());
					if(localflag)
					{
						skiphttprefreshflag = true;

						getLocalDatabase();
						refreshDeviceStatus();

					}
				}
			}
		}

		@Override
		public void TCPReceiveTimeout() {
		}
		
	};
	
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		
		@Override
		public void onHttpGetDeviceDataSuccess() {
			// Posting message 28 moves the database reload and the view updates onto the handler's
			// thread.
			Message localmsg = Message.obtain(switchcontrolhandler);
			localmsg.what = 28;
			localmsg.sendToTarget();
		}
		
		@Override
		public void onHttpGetDeviceDataFailed() {
		}
	};
	
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		
		@Override
		public void onHttpDeleteDeviceFinish() {
			// Once the server delete has finished, command 256 goes to the device, then the full
			// device list is fetched. The screen closes when that list comes back, whether or not
			// it holds any devices.
			sendcommand.startSendControlCommand(256, DEVICE_CONTROL_RESEND_TIMES);
			
			HTTPGetAllDevices local_getalldevices = new HTTPGetAllDevices(DeviceSwitchControlActivity.this);
			local_getalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			local_getalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSwitchControlActivity.this));
		}
	};
	
	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		
		@Override
		public void onHttpGetAllDevicesSuccess(
				ArrayList<HashMap<String, Object>> mlistmap) {
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}	
			finish();
		}
		
		@Override
		public void onHttpGetAllDevicesNoDevice() {
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}	
			finish();
		}
		
		// On failure the popup stays open and the screen does not close.
		@Override
		public void onHttpGetAllDevicesFailed() {
		}
	};

	/**
	 * Writes one UDP status packet into the row whose "mac" column matches the packet's source
	 * MAC. The MAC is written as six hex bytes joined by colons. The mode is taken from data byte
	 * 2 and the four switch states from bytes 3 to 6, so the packet needs at least seven data
	 * bytes and six MAC bytes.
	 */
	private boolean updateStatusToDatabase(UDPPackageParse packageparse)
	{
		boolean falg = false;
		if(packageparse != null)
		{	
			byte[] returndata;
			packageparse.getDeviceType();
			byte[] packagecommand;
			packagecommand = packageparse.getSourceMac();
			returndata = packageparse.getPackageData();
			String macaddress = null;
			macaddress = DataManager.byteToStrHex(packagecommand[0])+":"+DataManager.byteToStrHex(packagecommand[1])+":"+
					DataManager.byteToStrHex(packagecommand[2])+":"+DataManager.byteToStrHex(packagecommand[3])+":"+
					DataManager.byteToStrHex(packagecommand[4])+":"+DataManager.byteToStrHex(packagecommand[5]);
			
			mdatabase.open();
			Cursor localcursor = mdatabase.queryData("switch_control_device");
			if(localcursor != null)
			{
				if(localcursor.moveToFirst())
				{
					// The loop breaks after its first pass, so the update runs once, and only if
					// the table has at least one row; the method returns true only in that case.
					do
					{
						ContentValues destvalues = new ContentValues();
						destvalues.put("mode", returndata[2]);
						// Byte 0xff is stored as the signed value -1.
						destvalues.put("status", (byte) 0xff);
						destvalues.put("status1", returndata[3]);
						destvalues.put("status2", returndata[4]);
						destvalues.put("status3", returndata[5]);
						destvalues.put("status4", returndata[6]);
						mdatabase.updateData("switch_control_device",destvalues,"mac",macaddress);
						falg = true;
						break;
					}while(localcursor.moveToNext());
				}
			}
			mdatabase.close();
		}
		else
		{
			MainDefine.DEBUG_PRINTLN("->In DeviceSwitchControlActivity UDPPackageParse pkg is null");
		}
		return falg;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is ignored, so every returning screen triggers its reload even when it
		// was cancelled.
		switch(requestCode)
		{
		case 116:
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}
			break;
		// Advanced settings may have changed the mode or the switch states, so the row is reloaded
		// and the views redrawn.
		case 117:
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshDeviceStatus();
			
			break;
		// Basic settings may have renamed the device or changed its firmware, so the title and the
		// new-firmware label are refreshed after the row is reloaded.
		case 115:
			if(popupWindow != null)
			{
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshDeviceName();
			refreshFirmwareVersion();

			break;
		}
	}
}
