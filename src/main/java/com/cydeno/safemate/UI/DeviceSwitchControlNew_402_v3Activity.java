/*
 * Shows one multi-switch device whose row is looked up by the MAC passed in the launching intent,
 * lets the user drive each switch with touch gestures, and keeps the on-screen state in step with
 * the device. onCreate loads the device row and any linked camera row from the local database,
 * builds the views, binds the TCP service (which creates the command sender), binds one of two
 * camera services, registers for status broadcasts and starts a background polling thread. Status
 * arrives over TCP callbacks, HTTP fetches, broadcasts and activity results; each path writes to
 * or reads from the database, then reloads the fields and redraws. Touches become byte commands
 * through a shared controldata array and the inner message handler.
 */
package com.cydeno.safemate.UI;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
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
import android.os.Vibrator;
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
import com.cydeno.safemate.Model.MainDefine;
import com.cydeno.safemate.Model.ReceiveDataManager;
import com.cydeno.safemate.Model.SendControlCommand;
import com.cydeno.safemate.Model.SystemManager;
import com.cydeno.safemate.R;
import com.cydeno.safemate.Service.WansViewNeyeService;
import com.cydeno.safemate.Service.WansViewService;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;
import com.cydeno.smarteye.WansView.TouchedView;

import glnk.media.AView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity for one switch device that is both the click and touch listener for its own views;
 * clicks handle back and the edit menu, touches handle the four switch buttons.
 */
public class DeviceSwitchControlNew_402_v3Activity extends BaseUI implements OnClickListener, OnTouchListener {

	/**
	 * Values from the device's database row and the launching intent; devicerelatedipc holds the
	 * linked camera's MAC, or an empty string when none is linked.
	 */
	private String devicename, devicemac, deviceip, devicerelatedipc, playingipcmac, ipcdid;
	/**
	 * Integer copies of the database columns; devicemode selects the gesture scheme in onTouch,
	 * devicestatus1..4 hold 0 or 1 per switch, and deviceonline selects the polling path.
	 */
	private int devicetype, deviceproject, devicemode, devicerssi, devicestatus1, devicestatus2, devicestatus3,
			devicestatus4, deviceonline, deviceversioncode;
	private Vibrator vibrator;
	private RelativeLayout editbtnlayout, firstswitchstatuslayout, secondswitchstatuslayout, thirdswitchstatuslayout,
			fourthswitchstatuslayout, imagelayout, videoWindow, ipclayout;
	private LinearLayout abovebtnlayout, belowbtnlayout;
	private TextView titletxt, modetext, firstswitchstatustxt, secondswitchstatustxt, thirdswitchstatustxt,
			fourthswitchstatustxt;
	private ImageButton backbtn, firstswitchbtn, secondswitchbtn, thirdswitchbtn, fourthswitchbtn;
	private ImageView rssiimage, firstswitchstatus, secondswitchstatus, thirdswitchstatus, fourthswitchstatus,
			switchledstatus, newlabel;
	private Database mdatabase;
	private SystemManager sysManager;
	private ReceiveDataManager rcvdatamanager;
	private SendControlCommand sendcommand;
	private ServiceConnection switchbindserviceconn;
	private TCPBindService switchbindservice;
	private DeviceSwitchControlHandler switchcontrolhandler;
	/**
	 * Switch index written into controldata[1]; IMAGE_PROCESSING reads the same byte back to pick
	 * which status icon to reset.
	 */
	public static final byte FIRST_SWITCH = 1, SECOND_SWITCH = 2, THIRD_SWITCH = 3, FOURTH_SWITCH = 4;
	/**
	 * Press kind written into controldata[2] by the mode 1 gesture messages.
	 */
	public static final byte SHORT_PRESS = 1, LONG_PRESS = 2;
	/**
	 * Payload of the latest touch: [mode, switch index, press kind]; replaced on each touch and
	 * read later by the gesture handler, so a queued message sends whatever array is current when
	 * it runs.
	 */
	private byte[] controldata;
	/**
	 * isactive gates the polling thread (set in onResume, cleared in onPause); statusrefreshflag
	 * keeps that thread looping; skiphttprefreshflag lets a fresh TCP status report cancel the
	 * next HTTP poll.
	 */
	private boolean isactive, statusrefreshflag, onoffrefreshflag, skiphttprefreshflag;
	/**
	 * Length of the haptic tick given on touch-down in mode 1.
	 */
	private static final long vibratorTime = 80; // ms
	/**
	 * A command 6 TCP reply with exactly this many data bytes is treated as an acknowledgement
	 * that triggers an HTTP fetch rather than as status data.
	 */
	public static final int REMOTE_RESPONSE_RESULT_LENGTH = 1;
	private PopupWindow popupWindow = null;
	/**
	 * Mode label strings indexed by devicemode - 1, so only modes 1 to 5 index this array.
	 */
	private int strmode[] = { R.string.device_switch_control_switch_mode1, R.string.device_switch_control_switch_mode2,
			R.string.device_switch_control_switch_mode3, R.string.device_switch_control_switch_mode4,
			R.string.device_switch_control_switch_mode5 };
	/**
	 * True while a finger is down on a switch button; the polling thread skips sends while it is
	 * set, and repeatLongClick stops when it clears.
	 */
	private boolean isTouch = false;
	private AView mVideoView = null;
	private TouchedView ipcview;
	private WansViewService wansviewservice;
	private WansViewNeyeService wansviewneyeservice;
	/**
	 * Defaults kept when no camera row is found; this pair makes initIpcService choose the
	 * WansViewService path.
	 */
	private int ipcType = 0x08;
	private int ipcProject = 0x01;

	/**
	 * Order matters: the intent gives the MAC, the database gives the linked camera and project,
	 * the views must exist before the camera service shows them, and polling starts last, when
	 * everything it reads exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_switch_control_new_402_v3);

		// Must run first, since getLocalDatabase queries by devicemac.
		getIntentExtra();
		initHandler();
		initDatabase();
		// Needs devicerelatedipc, which only getLocalDatabase has loaded at this point.
		initIpcType();
		initSystemManager();
		initReceiveDataManager();
		// refreshStatusLayout runs inside here but cannot start the player yet because
		// wansviewservice is still null; the connection callback starts it later.
		initView();
		// The command sender is created only once this binding connects, so onTouch ignores
		// touches until then.
		initTCPService();
		initIpcService();
		initBroadcastReceiver();
		// Polling reads isactive, which stays false until onResume runs.
		initStatusRefreshThread();
	}

	/**
	 * Loads the linked camera's type, project and id from the camera table; when no row matches,
	 * the earlier values are kept, so a fresh activity keeps 0x08 and 0x01.
	 */
	private void initIpcType() {
		if (devicerelatedipc != null) {
			mdatabase.open();
			String column[] = { "name", "type", "project", "place", "ip", "status", "did", "username", "password",
					"online", "push", "rssi", "rssid", "software_version", "version_code" };
			Cursor cur = mdatabase.queryData("ipcamera_control_device", column, "mac", devicerelatedipc);
			// Only the first matching row is read.
			if (cur.moveToFirst()) {
				ipcType = cur.getInt(cur.getColumnIndex("type"));
				ipcProject = cur.getInt(cur.getColumnIndex("project"));
				ipcdid = cur.getString(cur.getColumnIndex("did"));
			}
			mdatabase.close();
		}
	}

	/**
	 * Each camera service is unbound only when its reference is set, that is, only after its
	 * connection callback has run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Clears the loop flag only; the thread leaves its loop after its current sleep and checks
		// end.
		stopStatusRefreshThread();
		unbindService(switchbindserviceconn);
		if (wansviewservice != null) {
			unbindService(wansviewserviceconnection);
		}
		if (wansviewneyeservice != null) {
			wansviewneyeservice.stop();
			unbindService(wansviewneyeserviceconnection);
		}
		unregisterReceiver(switchReceiveBroadcastReceiver);
	}

	/**
	 * Clearing isactive stops the polling thread from sending commands or HTTP requests while the
	 * screen is not in front.
	 */
	@Override
	public void onPause() {
		super.onPause();
		isactive = false;
	}

	/**
	 * Sets the TCP listener again each time the screen returns, so TCP data is delivered to this
	 * screen's listener once more.
	 */
	@Override
	public void onResume() {
		super.onResume();
		isactive = true;
		if (switchbindservice != null) {
			switchbindservice.setTCPServiceListener(sendremotecontrollistener);
		}
	}

	/**
	 * Chooses the camera path from the stored type and project: project 0x01 uses the touch view
	 * and WansViewService, project 0x02 uses the video window and WansViewNeyeService; any other
	 * pair binds neither. An existing binding is released first so it can be called again after
	 * settings change.
	 */
	private void initIpcService() {
		if (ipcType == 0x08 && ipcProject == 0x01) {
			ipcview.setVisibility(View.VISIBLE);
			videoWindow.setVisibility(View.GONE);
			if (wansviewservice != null) {
				unbindService(wansviewserviceconnection);
			}
			initWansViewService();
		} else if (ipcType == 0x08 && ipcProject == 0x02) {
			ipcview.setVisibility(View.GONE);
			videoWindow.setVisibility(View.VISIBLE);
			if (wansviewneyeservice != null) {
				wansviewneyeservice.stop();
				unbindService(wansviewneyeserviceconnection);
			}
			initWansViewNeyeService();
		}
	}

	/**
	 * Back closes the screen; the edit layout opens the settings popup.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_switch_control_back_btn:
			finish();
			break;

		case R.id.device_switch_control_edit_button_layout:
			startPopUpWindow();
			break;

		default:
			break;
		}
	}

	/**
	 * Dispatches on the button id, builds a fresh three-byte payload, then applies the mode's
	 * gesture rules; it returns false so the button still handles the event itself.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The sender exists only after the TCP service connects; until then touches send nothing.
		if (sendcommand == null) {
			return false;
		}
		switch (v.getId()) {
		case R.id.device_switch_control_first_switch_button:
			// Byte 0 carries the current mode, byte 1 the switch index; byte 2 is filled later by
			// the gesture message in mode 1, or set to 0 below otherwise.
			controldata = new byte[3];
			controldata[0] = (byte) devicemode;
			controldata[1] = (byte) FIRST_SWITCH;
			if (devicemode == 1) {
				// mode 1: short and long press are told apart by the hold time
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					vibrator.vibrate(vibratorTime);
					// The down time is kept so the release can be measured against the 500 ms
					// threshold.
					timeDown = event.getDownTime();
					// If the finger is still down after 500 ms this runnable sends LONGCLICK;
					// lifting earlier removes it below.
					handler.postDelayed(runnableLongClick, 500);
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					timeUp = event.getEventTime();
					handler.removeCallbacks(runnableLongClick);
					// Example: down at 1000 ms, up at 1320 gives 320 < 500, so a short press
					// (command 513, byte 2 = 1); up at 1700 gives 700, so LONGCLICKOVER ends a
					// long press with command 512.
					if (timeUp - timeDown < 500) {
						handler.sendEmptyMessage(SHORTCLICK);
					} else {
						handler.sendEmptyMessage(LONGCLICKOVER);
					}
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				}
			} else {
				// In the modes below there is no press-kind distinction, so byte 2 is zero.
				controldata[2] = 0;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
					// Mode 3 always sends 513; in modes 2 and 4 the command depends on this
					// switch's current state, 512 when it reads 1 and 513 otherwise; mode 0 sends
					// 258 without payload.
					if (devicemode == 3) {
						sendcommand.startSendControlCommand(513, controldata, 3);
					} else if (devicemode == 2 || devicemode == 4) {
						if (devicestatus1 == 1) {
							sendcommand.startSendControlCommand(512, controldata, 3);
						} else {
							sendcommand.startSendControlCommand(513, controldata, 3);
						}
					} else if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
					// Mode 0 sends 258 again on release, so both press and release reach the
					// device.
					if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				}
			}
			break;

		// Same gesture rules as the first switch, with index 2 and devicestatus2 deciding the mode
		// 2 or 4 command.
		case R.id.device_switch_control_second_switch_button:
			controldata = new byte[3];
			controldata[0] = (byte) devicemode;
			controldata[1] = (byte) SECOND_SWITCH;
			if (devicemode == 1) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					vibrator.vibrate(vibratorTime);
					timeDown = event.getDownTime();
					handler.postDelayed(runnableLongClick, 500);
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					timeUp = event.getEventTime();
					handler.removeCallbacks(runnableLongClick);
					if (timeUp - timeDown < 500) {
						handler.sendEmptyMessage(SHORTCLICK);
					} else {
						handler.sendEmptyMessage(LONGCLICKOVER);
					}
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				}
			} else {
				controldata[2] = 0;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
					if (devicemode == 3) {
						sendcommand.startSendControlCommand(513, controldata, 3);
					} else if (devicemode == 2 || devicemode == 4) {
						if (devicestatus2 == 1) {
							sendcommand.startSendControlCommand(512, controldata, 3);
						} else {
							sendcommand.startSendControlCommand(513, controldata, 3);
						}
					} else if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
					if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				}
			}
			break;

		// Third switch: unlike switches one and two, mode 4 here always sends 513; only mode 2
		// chooses by devicestatus3.
		case R.id.device_switch_control_third_switch_button:
			controldata = new byte[3];
			controldata[0] = (byte) devicemode;
			controldata[1] = (byte) THIRD_SWITCH;
			if (devicemode == 1) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					vibrator.vibrate(vibratorTime);
					timeDown = event.getDownTime();
					handler.postDelayed(runnableLongClick, 500);
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					timeUp = event.getEventTime();
					handler.removeCallbacks(runnableLongClick);
					if (timeUp - timeDown < 500) {
						handler.sendEmptyMessage(SHORTCLICK);
					} else {
						handler.sendEmptyMessage(LONGCLICKOVER);
					}
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				}
			} else {
				controldata[2] = 0;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
					if (devicemode == 3 || devicemode == 4) {
						sendcommand.startSendControlCommand(513, controldata, 3);
					} else if (devicemode == 2) {
						if (devicestatus3 == 1) {
							sendcommand.startSendControlCommand(512, controldata, 3);
						} else {
							sendcommand.startSendControlCommand(513, controldata, 3);
						}
					} else if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
					if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				}
			}
			break;

		// Fourth switch: same rules as the third, using devicestatus4 in mode 2.
		case R.id.device_switch_control_fourth_switch_button:
			controldata = new byte[3];
			controldata[0] = (byte) devicemode;
			controldata[1] = (byte) FOURTH_SWITCH;
			if (devicemode == 1) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					vibrator.vibrate(vibratorTime);
					timeDown = event.getDownTime();
					handler.postDelayed(runnableLongClick, 500);
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					timeUp = event.getEventTime();
					handler.removeCallbacks(runnableLongClick);
					if (timeUp - timeDown < 500) {
						handler.sendEmptyMessage(SHORTCLICK);
					} else {
						handler.sendEmptyMessage(LONGCLICKOVER);
					}
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
				}
			} else {
				controldata[2] = 0;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					isTouch = true;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_on);
					if (devicemode == 3 || devicemode == 4) {
						sendcommand.startSendControlCommand(513, controldata, 3);
					} else if (devicemode == 2) {
						if (devicestatus4 == 1) {
							sendcommand.startSendControlCommand(512, controldata, 3);
						} else {
							sendcommand.startSendControlCommand(513, controldata, 3);
						}
					} else if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					isTouch = false;
					switchledstatus.setImageResource(R.drawable.device_smartswitch_remote_led_off);
					if (devicemode == 0) {
						sendcommand.startSendControlCommand(258, 3);
					}
				}
			}
			break;

		default:
			break;
		}
		// Returning false leaves the event unconsumed for every button.
		return false;
	}

	/**
	 * Finds views and attaches listeners, shows two or four switch rows by project, prepares the
	 * video view, then draws the current status and the firmware label.
	 */
	private void initView() {
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		backbtn = (ImageButton) findViewById(R.id.device_switch_control_back_btn);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
		}

		editbtnlayout = (RelativeLayout) findViewById(R.id.device_switch_control_edit_button_layout);
		if (editbtnlayout != null) {
			editbtnlayout.setOnClickListener(this);
		}

		titletxt = (TextView) findViewById(R.id.device_switch_control_title);
		if (titletxt != null) {
			// devicename is the database name when a row was found, otherwise the intent's name.
			titletxt.setText(devicename.toUpperCase());
		}
		modetext = (TextView) findViewById(R.id.device_switch_control_mode);
		rssiimage = (ImageView) findViewById(R.id.device_switch_control_rssi_image);
		firstswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_first_switch_status_layout);
		secondswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_second_switch_status_layout);
		thirdswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_third_switch_status_layout);
		fourthswitchstatuslayout = (RelativeLayout) findViewById(R.id.device_switch_control_fourth_switch_status_layout);
		firstswitchstatus = (ImageView) findViewById(R.id.device_switch_control_first_switch_status);
		secondswitchstatus = (ImageView) findViewById(R.id.device_switch_control_second_switch_status);
		thirdswitchstatus = (ImageView) findViewById(R.id.device_switch_control_third_switch_status);
		fourthswitchstatus = (ImageView) findViewById(R.id.device_switch_control_fourth_switch_status);
		firstswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_first_switch_status_text);
		secondswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_second_switch_status_text);
		thirdswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_third_switch_status_text);
		fourthswitchstatustxt = (TextView) findViewById(R.id.device_switch_control_fourth_switch_status_text);
		switchledstatus = (ImageView) findViewById(R.id.device_switch_control_remote_led_status);
		abovebtnlayout = (LinearLayout) findViewById(R.id.device_switch_control_above_button_layout);
		belowbtnlayout = (LinearLayout) findViewById(R.id.device_switch_control_below_button_layout);

		firstswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_first_switch_button);
		if (firstswitchbtn != null) {
			firstswitchbtn.setOnTouchListener(this);
		}
		secondswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_second_switch_button);
		if (secondswitchbtn != null) {
			secondswitchbtn.setOnTouchListener(this);
		}
		thirdswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_third_switch_button);
		if (thirdswitchbtn != null) {
			thirdswitchbtn.setOnTouchListener(this);
		}
		fourthswitchbtn = (ImageButton) findViewById(R.id.device_switch_control_fourth_switch_button);
		if (fourthswitchbtn != null) {
			fourthswitchbtn.setOnTouchListener(this);
		}

		// Projects 7, 9, 12, 13 and 14 show two switches and only the upper button row; projects
		// 1, 8 and 10 show all four; other projects keep the layout's own visibility.
		if (deviceproject == 7 || deviceproject == 9 || deviceproject == 12 || deviceproject == 13 || deviceproject == 14) {
			firstswitchstatuslayout.setVisibility(View.VISIBLE);
			secondswitchstatuslayout.setVisibility(View.VISIBLE);
			thirdswitchstatuslayout.setVisibility(View.GONE);
			fourthswitchstatuslayout.setVisibility(View.GONE);
			abovebtnlayout.setVisibility(View.VISIBLE);
			belowbtnlayout.setVisibility(View.GONE);
		} else
		if (deviceproject == 1 || deviceproject == 8 || deviceproject == 10) {
			firstswitchstatuslayout.setVisibility(View.VISIBLE);
			secondswitchstatuslayout.setVisibility(View.VISIBLE);
			thirdswitchstatuslayout.setVisibility(View.VISIBLE);
			fourthswitchstatuslayout.setVisibility(View.VISIBLE);
			abovebtnlayout.setVisibility(View.VISIBLE);
			belowbtnlayout.setVisibility(View.VISIBLE);
		}

		ipclayout = (RelativeLayout) findViewById(R.id.device_switch_control_ipcamera_layout);
		ipcview = (TouchedView) findViewById(R.id.device_switch_control_ipcamera_player_view);
		videoWindow = (RelativeLayout) findViewById(R.id.rl_video_window);
		// Created in code with a black background and handed to the camera service, which places
		// it inside videoWindow.
		mVideoView = new AView(this);
		mVideoView.setBackgroundColor(0xFF000000);
		imagelayout = (RelativeLayout) findViewById(R.id.device_switch_control_image_layout);

		// Needs devicerelatedipc and the status fields that getLocalDatabase has already loaded.
		refreshStatusLayout();
		refreshAllDeviceStatus();

		// new version label
		newlabel = (ImageView) findViewById(R.id.device_switch_control_edit_new_label);
		if (newlabel != null) {
			// Shows the marker when the version table for this account holds a higher version than
			// the device reports.
			if (checkFirmwareVersion()) {
				newlabel.setVisibility(View.VISIBLE);
			} else {
				newlabel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An empty linked-camera MAC shows the static image; otherwise it shows the camera area and
	 * tries to start playback.
	 */
	private void refreshStatusLayout() {
		if (devicerelatedipc.equals("")) {
			ipclayout.setVisibility(View.GONE);
			imagelayout.setVisibility(View.VISIBLE);
		} else {
			ipclayout.setVisibility(View.VISIBLE);
			imagelayout.setVisibility(View.GONE);
			startIPCameraPlayer();
		}
	}

	/**
	 * Starts playback only when a camera is linked and WansViewService is bound; a different
	 * camera already playing is stopped first, and playingipcmac records what is now running.
	 */
	private void startIPCameraPlayer() {
		if (!devicerelatedipc.equals("") && wansviewservice != null) {
			if (playingipcmac != null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewservice.stopIPCPlayer(playingipcmac);
			}
			wansviewservice.startIPCamera(devicerelatedipc, ipcview);
			playingipcmac = devicerelatedipc;
		}
	}

	/**
	 * Only the name and MAC come from the intent; everything else is read from the database by
	 * that MAC.
	 */
	private void getIntentExtra() {
		Intent i = getIntent();
		devicename = i.getStringExtra("device_name");
		devicemac = i.getStringExtra("device_mac");
	}

	private void initDatabase() {
		mdatabase = new Database(this);

		getLocalDatabase();
	}

	/**
	 * Reloads all fields from the row matching devicemac; with no row the fields keep their
	 * previous values. Called again after each broadcast, TCP status update and settings result.
	 */
	private void getLocalDatabase() {
		mdatabase.open();
		String column[] = { "name", "type", "project", "place", "ip", "mode", "status1", "status2", "status3",
				"status4", "online", "push", "related_ipc", "rssi", "software_version", "version_code" };
		Cursor cur = mdatabase.queryData("switch_control_device", column, "mac", devicemac);
		if (cur.moveToFirst()) {
			devicename = cur.getString(cur.getColumnIndex("name"));
			devicetype = cur.getInt(cur.getColumnIndex("type"));
			deviceproject = cur.getInt(cur.getColumnIndex("project"));
			deviceip = cur.getString(cur.getColumnIndex("ip"));
			devicemode = cur.getInt(cur.getColumnIndex("mode"));
			devicerssi = cur.getInt(cur.getColumnIndex("rssi"));
			devicestatus1 = cur.getInt(cur.getColumnIndex("status1"));
			devicestatus2 = cur.getInt(cur.getColumnIndex("status2"));
			devicestatus3 = cur.getInt(cur.getColumnIndex("status3"));
			devicestatus4 = cur.getInt(cur.getColumnIndex("status4"));
			deviceonline = cur.getInt(cur.getColumnIndex("online"));
			devicerelatedipc = cur.getString(cur.getColumnIndex("related_ipc"));
			deviceversioncode = cur.getInt(cur.getColumnIndex("version_code"));
		}
		mdatabase.close();
	}

	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}

	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}

	private void initHandler() {
		switchcontrolhandler = new DeviceSwitchControlHandler();
	}

	/**
	 * Needs switchbindservice, so it is only called from the TCP connection callback.
	 */
	private void initSendControlCommand() {
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, switchbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}

	/**
	 * Background loop choosing by deviceonline: for 1 or 3 it waits 5 s and then sends command
	 * 1280; for 2 it waits 10 s and then fetches device data over HTTP, unless a TCP status update
	 * set the skip flag, which is consumed once.
	 */
	private void initStatusRefreshThread() {
		statusrefreshflag = true;
		new Thread(new Runnable() {
			public void run() {
				while (statusrefreshflag) {
					if (deviceonline == 1 || deviceonline == 3) {
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MainDefine.DEBUG_PRINTLN("->Device Switch local refresh; isactive = " + isactive);
						// Polls are skipped while the screen is paused or a switch is held, so
						// they don't interleave with a gesture command.
						if (isactive && !isTouch) {
							sendcommand.startSendControlCommand(1280, 3);
						}
					} else if (deviceonline == 2) {
						try {
							Thread.sleep(10000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// Example: TCP data arrives at 4 s and sets the flag; the 10 s poll clears
						// it and sends nothing, and the poll at 20 s fetches again.
						if (skiphttprefreshflag) {
							MainDefine.DEBUG_PRINTLN("-->Device Switch skip refresh.");
							skiphttprefreshflag = false;
						} else {
							MainDefine.DEBUG_PRINTLN("->Device Switch isactive = " + isactive);
							if (isactive && !isTouch) {
								HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(
										DeviceSwitchControlNew_402_v3Activity.this, devicemac);
								getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
								getdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}

	/**
	 * The thread sees the cleared flag only after its current sleep returns.
	 */
	private void stopStatusRefreshThread() {
		statusrefreshflag = false;
	}

	/**
	 * Binds the TCP service; on connection it sets the listener and only then builds the command
	 * sender that the rest of the screen depends on.
	 */
	private void initTCPService() {
		Intent i = new Intent(this, TCPBindService.class);
		switchbindserviceconn = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				TCPBindService.TCPBinderService bindservice = (TCPBindService.TCPBinderService) service;
				switchbindservice = bindservice.getService();
				switchbindservice.setTCPServiceListener(sendremotecontrollistener);
				initSendControlCommand();
			}

			public void onServiceDisconnected(ComponentName name) {
			}
		};
		bindService(i, switchbindserviceconn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Playback for this path starts in wansviewserviceconnection once the binding connects.
	 */
	private void initWansViewService() {
		Intent i = new Intent(this, WansViewService.class);
		bindService(i, wansviewserviceconnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Takes the bound service, stops a different camera if one was playing, and starts the linked
	 * camera in ipcview.
	 */
	private ServiceConnection wansviewserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewService.WansViewServiceBinder binder = (WansViewService.WansViewServiceBinder) service;
			wansviewservice = binder.getService();
			if (playingipcmac != null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewservice.stopIPCPlayer(playingipcmac);
			}
			wansviewservice.startIPCamera(devicerelatedipc, ipcview);
			playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	private void initWansViewNeyeService() {
		Intent i = new Intent(this, WansViewNeyeService.class);
		// 注意是以 Context 的方式绑定的
		bindService(i, wansviewneyeserviceconnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Stops the previous stream when another camera was playing, then hands the video window, the
	 * code-built view and the camera id to the service.
	 */
	private ServiceConnection wansviewneyeserviceconnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			WansViewNeyeService.WansViewServiceBinder binder = (WansViewNeyeService.WansViewServiceBinder) service;
			wansviewneyeservice = binder.getService();
			if (playingipcmac != null && !playingipcmac.equals(devicerelatedipc)) {
				wansviewneyeservice.stop();
			}
			wansviewneyeservice.setVideoView(DeviceSwitchControlNew_402_v3Activity.this, videoWindow, mVideoView, ipcdid, false);
			playingipcmac = devicerelatedipc;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	/**
	 * Database-change broadcasts: the status and setting actions reload and redraw; scan
	 * information does the same and also refreshes the sender's network state; a network-change
	 * broadcast rereads only the online column, refreshes the sender and sends a heartbeat.
	 */
	private BroadcastReceiver switchReceiveBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() != null) {
				if (intent.getAction().equals("udp_monitor_receive_control_status")
						|| intent.getAction().equals("udp_monitor_receive_setting_status")) {
					getLocalDatabase();
					refreshAllDeviceStatus();
					// The flag is true for any online value other than 1.
					onoffrefreshflag = deviceonline != 1 ? true : false;

					MainDefine.DEBUG_PRINTLN("->Network is change1, deviceonline = " + deviceonline);
				} else if (intent.getAction().equals("udp_monitor_receive_scan_information")) {
					getLocalDatabase();
					refreshAllDeviceStatus();
					onoffrefreshflag = deviceonline != 1 ? true : false;
					if (sendcommand != null) {
						sendcommand.refreshNetworkStatus();
					}

					MainDefine.DEBUG_PRINTLN("->Network is change2, deviceonline = " + deviceonline);
				} else if (intent.getAction().equals("check_network_status_change")) {
					mdatabase.open();
					Cursor cur = mdatabase.queryData("switch_control_device", "online", "mac", devicemac);
					if (cur.moveToFirst()) {
						deviceonline = cur.getInt(cur.getColumnIndex("online"));
						onoffrefreshflag = deviceonline != 1 ? true : false;
					}
					mdatabase.close();
					if (sendcommand != null) {
						sendcommand.refreshNetworkStatus();
						sendcommand.sendRemoteHeartBeat();
					}

					MainDefine.DEBUG_PRINTLN("->Network is change3, deviceonline = " + deviceonline);

					// A no-network notice is shown only when the broadcast carries status -1 and a
					// count of at least 3.
					if ((intent.getIntExtra("network_status", 0) == -1)
							&& (intent.getIntExtra("num_", 0) >= 3)) {
						MainDefine.toastNoNetwork(DeviceSwitchControlNew_402_v3Activity.this);
					}
				}
			}
		}
	};

	/**
	 * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
	 */
	private void initBroadcastReceiver() {
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("udp_monitor_receive_control_status");
		intentfilter.addAction("udp_monitor_receive_setting_status");
		intentfilter.addAction("udp_monitor_receive_scan_information");
		intentfilter.addAction("check_network_status_change");
		registerReceiver(switchReceiveBroadcastReceiver, intentfilter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Redraws switch icons, the mode label and the signal icon from the current fields; it reads
	 * the database only through earlier getLocalDatabase calls.
	 */
	private void refreshAllDeviceStatus() {
		refreshDeviceStatus();
		refreshDeviceMode();
		refreshWifiRssi();
	}

	/**
	 * Sets each switch icon from its 0 or 1 status; other values leave the icon as it is.
	 */
	private void refreshDeviceStatus() {
		switch (devicestatus1) {
		case 0:
			firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;

		case 1:
			firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			// After a mode 1 short press the on icon is turned back off 200 ms later through
			// IMAGE_PROCESSING, for the switch named in controldata[1].
			if (isShortPress && devicemode == 1) {
				handler.postDelayed(runnableImageProcessing, 200);
			}
			break;

		default:
			break;
		}

		switch (devicestatus2) {
		case 0:
			secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;

		case 1:
			secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			if (isShortPress && devicemode == 1) {
				handler.postDelayed(runnableImageProcessing, 200);
			}
			break;

		default:
			break;
		}

		switch (devicestatus3) {
		case 0:
			thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;

		case 1:
			thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			if (isShortPress && devicemode == 1) {
				handler.postDelayed(runnableImageProcessing, 200);
			}
			break;

		default:
			break;
		}

		switch (devicestatus4) {
		case 0:
			fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
			break;

		case 1:
			fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_on);
			if (isShortPress && devicemode == 1) {
				handler.postDelayed(runnableImageProcessing, 200);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Modes 1 to 5 take their label from strmode; for example mode 3 uses strmode[2]. Mode 7
	 * reuses the mode 2 label.
	 */
	private void refreshDeviceMode() {
		if (devicemode >= 1 && devicemode <= 5) {
			modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode)
					+ getResources().getString(strmode[devicemode - 1]));
		} else if (devicemode == 7) {
			modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode)
					+ getResources().getString(R.string.device_switch_control_switch_mode2));
		} else {
			// Other modes hide the label for project 5 and show the unknown label for every other
			// project.
			if (deviceproject == 5) {
				modetext.setVisibility(View.INVISIBLE);
			} else {
				modetext.setText(getResources().getString(R.string.device_switch_control_switch_mode)
						+ getResources().getString(R.string.device_switch_control_switch_mode_unknown));
			}
		}
	}

	/**
	 * The stored value is reduced to a signed byte before the comparison, e.g. 190 becomes -66 and
	 * falls in -74..-64, giving level 3; 200 becomes -56, giving level 4.
	 */
	private void refreshWifiRssi() {
		if ((byte) devicerssi >= -63) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		} else if (((byte) devicerssi >= -74) && ((byte) devicerssi < -63)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		} else if (((byte) devicerssi >= -85) && ((byte) devicerssi < -74)) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		} else if ((byte) devicerssi < -85) {
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		}
	}

	/**
	 * Reloads only the name column, for use after the basic settings screen returns.
	 */
	private void refreshDeviceName() {
		mdatabase.open();
		Cursor cur = mdatabase.queryData("switch_control_device", "name", "mac", devicemac);
		if (cur.moveToFirst()) {
			devicename = cur.getString(cur.getColumnIndex("name"));
		}
		mdatabase.close();

		titletxt.setText(devicename.toUpperCase());
	}

	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->switch refresh firmware version.");
		if (checkFirmwareVersion()) {
			newlabel.setVisibility(View.VISIBLE);
		} else {
			newlabel.setVisibility(View.GONE);
		}
	}

	/**
	 * Picks a version column for type 7 from the project, reads it for the current account, and
	 * reports true only when that value is greater than deviceversioncode; example: stored 12
	 * against device 10 gives true. Any other type or project returns false. The database is
	 * closed on both exit paths.
	 */
	private boolean checkFirmwareVersion() {
		int version = 0;
		String column = null;
		boolean isnewversion = false;
		Cursor cur = null;

		mdatabase.open();

		if (devicetype == 7 && deviceproject == 3) {
			column = "yet401_version";
		} else if (devicetype == 7 && deviceproject == 2) {
			column = "yet402_version";
		} else if (devicetype == 7 && deviceproject == 4) {
			column = "yet402t_version";
		} else if (devicetype == 7 && deviceproject == 5) {
			column = "yetsc403_version";
		} else if (devicetype == 7 && deviceproject == 6) {
			column = "yet402jy_version";
		} else if (devicetype == 7 && deviceproject == 1) {
			column = "yet404_version";
		} else if (devicetype == 7 && deviceproject == 7) {
			column = "yet404_2_version";
		} else if (devicetype == 7 && deviceproject == 8) {
			column = "yet404_3_version";
		} else if (devicetype == 7 && deviceproject == 10) {
			column = "yet404_3_s36_version";
		} else if (devicetype == 7
				&& (deviceproject == 9 || deviceproject == 12
						|| deviceproject == 13 || deviceproject == 14)) {
			column = "yet402_3_version";
		} else {
			mdatabase.close();
			return false;
		}

		cur = mdatabase.queryData("device_version_table", column, "user_account",
				sysManager.getSharedCurrentAccount());
		// No matching account row, or a null cursor, leaves the result false.
		if (cur != null) {
			if (cur.moveToFirst()) {
				version = cur.getInt(cur.getColumnIndex(column));
				if (version > deviceversioncode) {
					isnewversion = true;
				}
			}
		}

		mdatabase.close();

		return isnewversion;
	}

	/**
	 * The inflated view serves only as the location argument that showAtLocation takes.
	 */
	private void startPopUpWindow() {
		showPopUpWindow((LayoutInflater.from(this)).inflate(R.layout.activity_device_switch_control, null));
	}

	/**
	 * Builds the full-screen edit menu; each entry opens a screen with a request code that
	 * onActivityResult uses to refresh, or for account type 1 shows a not-allowed dialog. Tapping
	 * the spacer dismisses the menu.
	 */
	private void showPopUpWindow(View v) {
		View menu = LayoutInflater.from(this).inflate(R.layout.layout_device_edit_popwindow, null);
		popupWindow = new PopupWindow(menu, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
		popupWindow.setOutsideTouchable(true);

		LinearLayout spaceonpop = (LinearLayout) menu.findViewById(R.id.device_edit_pop_space);
		spaceonpop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		RelativeLayout basicsettingonpop = (RelativeLayout) menu.findViewById(R.id.device_edit_pop_basic_setting);
		basicsettingonpop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Account type 0 may open basic settings; type 1 gets the warning dialog; other
				// values do nothing.
				if (sysManager.getSharedAccountType() == 0) {
					Intent i = new Intent();
					i.setClass(DeviceSwitchControlNew_402_v3Activity.this, DeviceBasicSettingActivity.class);
					i.putExtra("device_mac", devicemac);
					i.putExtra("device_type", devicetype);
					i.putExtra("device_project", deviceproject);
					startActivityForResult(i, 115);
				} else if (sysManager.getSharedAccountType() == 1) {
					CustomDialog alertdialog = new CustomDialog(DeviceSwitchControlNew_402_v3Activity.this);
					alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
					alertdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
					alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
							new OnOKCustomDialogListener() {
								public void onClick(CustomDialog customdialog) {
									customdialog.dismiss();
									popupWindow.dismiss();
								}
							});
					alertdialog.setCanceledOnTouchOutside(false);
					alertdialog.show();
				}
			}
		});
		RelativeLayout basicsettingnewversionlayout = (RelativeLayout) menu
				.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if (basicsettingnewversionlayout != null) {
			if (checkFirmwareVersion()) {
				basicsettingnewversionlayout.setVisibility(View.VISIBLE);
			} else {
				basicsettingnewversionlayout.setVisibility(View.GONE);
			}
		}

		// The advanced entry is clickable only for projects 7, 8, 9, 10 and 14; for others it gets
		// the disabled text color and no listener.
		if (deviceproject != 7 && deviceproject != 8
				&& deviceproject != 10 && deviceproject != 9
				&& deviceproject != 14) {
			RelativeLayout advancedsettingonpop = (RelativeLayout) menu.findViewById(R.id.device_edit_pop_advanced_setting);
			advancedsettingonpop.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			TextView advancedsettingtxtonpop = (TextView) menu.findViewById(R.id.device_edit_pop_advanced_setting_txt);
			advancedsettingtxtonpop.setTextColor(getResources().getColor(R.color.base_text_disable));
		} else {
			RelativeLayout advancedsettingonpop = (RelativeLayout) menu.findViewById(R.id.device_edit_pop_advanced_setting);
			advancedsettingonpop.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
			advancedsettingonpop.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (sysManager.getSharedAccountType() == 0) {
						Intent i = new Intent();
						i.setClass(DeviceSwitchControlNew_402_v3Activity.this, DeviceSwitchAdvancedActivity.class);
						i.putExtra("device_mac", devicemac);
						i.putExtra("device_type", devicetype);
						startActivityForResult(i, 117);
					} else if (sysManager.getSharedAccountType() == 1) {
						CustomDialog alertdialog = new CustomDialog(DeviceSwitchControlNew_402_v3Activity.this);
						alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
						alertdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
						alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
								new OnOKCustomDialogListener() {
									public void onClick(CustomDialog customdialog) {
										customdialog.dismiss();
										popupWindow.dismiss();
									}
								});
						alertdialog.setCanceledOnTouchOutside(false);
						alertdialog.show();
					}
				}
			});
		}

		RelativeLayout deviceinformationonpop = (RelativeLayout) menu.findViewById(R.id.device_edit_pop_device_information);
		deviceinformationonpop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(DeviceSwitchControlNew_402_v3Activity.this, DeviceInformationActivity.class);
				i.putExtra("device_mac", devicemac);
				i.putExtra("device_type", devicetype);
				i.putExtra("device_project", deviceproject);
				startActivityForResult(i, 116);
			}
		});

		// Account type 0 goes to the delete confirmation; type 1 sees the not-allowed dialog.
		RelativeLayout deletedeviceonpop = (RelativeLayout) menu.findViewById(R.id.device_edit_pop_delete_device);
		deletedeviceonpop.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (sysManager.getSharedAccountType() == 0) {
					deleteSwitchDevice();
				} else if (sysManager.getSharedAccountType() == 1) {
					CustomDialog alertdialog = new CustomDialog(DeviceSwitchControlNew_402_v3Activity.this);
					alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
					alertdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
					alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text,
							new OnOKCustomDialogListener() {
								public void onClick(CustomDialog customdialog) {
									customdialog.dismiss();
									popupWindow.dismiss();
								}
							});
					alertdialog.setCanceledOnTouchOutside(false);
					alertdialog.show();
				}
			}
		});

		popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	/**
	 * Confirming starts an HTTP delete whose listener then sends command 256 and reloads the
	 * device list before closing; cancelling dismisses both the dialog and the menu.
	 */
	private void deleteSwitchDevice() {
		CustomDialog alertdialog = new CustomDialog(this);
		alertdialog.setTitle(R.string.custom_dialog_warn_title_text);
		String sstring = getResources().getString(R.string.device_list_dialog_delete_device) + devicename
				+ getResources().getString(R.string.device_list_dialog_delete_device_continue);
		alertdialog.setMessage(sstring);
		alertdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				HTTPDeleteDevice deletedevice = new HTTPDeleteDevice(DeviceSwitchControlNew_402_v3Activity.this,
						devicemac);
				deletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
				deletedevice.startHTTPDeleteDevice();
			}
		});
		alertdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener() {
			public void onClick(CustomDialog customdialog) {
				customdialog.dismiss();
				popupWindow.dismiss();
			}
		});
		alertdialog.setCanceledOnTouchOutside(false);
		alertdialog.show();
	}

	/**
	 * 115 comes back from basic settings, where the name or linked camera may have changed, so it
	 * reloads the row, the camera type, name, firmware label, layout and camera service; 117 from
	 * advanced settings reloads and redraws status; 116 from the information screen only dismisses
	 * the menu.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 115) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			initIpcType();
			refreshDeviceName();
			refreshFirmwareVersion();
			refreshStatusLayout();
			initIpcService();
		} else if (requestCode == 117) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshAllDeviceStatus();
		} else if (requestCode == 116) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * Sending a remote command sets onoffrefreshflag; a timeout is posted to the handler as
	 * message 27.
	 */
	private SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		public void SendCommandSuccess(UDPPackageParse udppackge) {
		}

		public void SendCommandTimeout() {
			Message msg = Message.obtain(switchcontrolhandler);
			msg.what = 27;
			msg.sendToTarget();
		}

		public void SendRemoteCommand() {
			onoffrefreshflag = true;
		}
	};

	/**
	 * Only command 6 is handled; a one-byte payload is an acknowledgement that triggers an HTTP
	 * fetch, a longer payload is status data written to the database.
	 */
	private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
		public void TCPReceiveTimeout() {
		}

		public void TCPReceiveData(TCPPackageParse tcppackage) {
			if (tcppackage.getCommand() == 6) {
				if (tcppackage.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
					// If a TCP status update has already set the skip flag, the extra fetch is not
					// started.
					if (!skiphttprefreshflag) {
						HTTPGetDeviceData getdevicedata = new HTTPGetDeviceData(
								DeviceSwitchControlNew_402_v3Activity.this, devicemac);
						getdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
						getdevicedata.startHTTPGetDeviceData();
					}
				} else {
					// When the write succeeds the next HTTP poll is skipped, and only the switch
					// icons are redrawn from the reloaded row.
					if (rcvdatamanager.updateAllStatusToDatabase(null, tcppackage.getUDPPackageData())) {
						skiphttprefreshflag = true;
						getLocalDatabase();
						refreshDeviceStatus();
					}
				}
			}
		}
	};

	/**
	 * Success posts message 28 so the reload and redraw run in DeviceSwitchControlHandler rather
	 * than in the callback.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
		public void onHttpGetDeviceDataFailed() {
		}

		public void onHttpGetDeviceDataSuccess() {
			Message msg = Message.obtain(switchcontrolhandler);
			msg.what = 28;
			msg.sendToTarget();
		}
	};

	/**
	 * After the server delete finishes, command 256 is sent and the device list is fetched again;
	 * the screen closes only after that fetch reports success or no devices.
	 */
	private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener() {
		public void onHttpDeleteDeviceFinish() {
			sendcommand.startSendControlCommand(256, 3);

			HTTPGetAllDevices getalldevices = new HTTPGetAllDevices(DeviceSwitchControlNew_402_v3Activity.this);
			getalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
			getalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceSwitchControlNew_402_v3Activity.this));
		}
	};

	private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener() {
		public void onHttpGetAllDevicesFailed() {
		}

		public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> devicelist) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			DeviceSwitchControlNew_402_v3Activity.this.finish();
		}

		public void onHttpGetAllDevicesNoDevice() {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			DeviceSwitchControlNew_402_v3Activity.this.finish();
		}
	};

	/**
	 * Message codes for the gesture handler; LONGCLICK starts or repeats a long press,
	 * LONGCLICKOVER ends it.
	 */
	private static final int SHORTCLICK = 101;
	private static final int LONGCLICK = 102;
	private static final int LONGCLICKOVER = 103;
	private static final int IMAGE_PROCESSING = 104;
	/**
	 * Event times in ms, compared against the 500 ms long-press threshold in onTouch.
	 */
	long timeDown = 0;
	long timeUp = 0;
	/**
	 * Set by SHORTCLICK and cleared by the long-press messages; refreshDeviceStatus uses it to
	 * decide whether to reset an on icon.
	 */
	private boolean isShortPress = false;

	/**
	 * Created with the field initializers on the thread that builds the activity, so gesture
	 * messages and the posted runnables run there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Short press: byte 2 = 1, sent with command 513.
			case SHORTCLICK:
				controldata[2] = (byte) SHORT_PRESS;
				isShortPress = true;
				sendcommand.startSendControlCommand(513, controldata, 3);
				break;

			// Long press start or repeat: byte 2 = 2, command 513.
			case LONGCLICK:
				controldata[2] = (byte) LONG_PRESS;
				isShortPress = false;
				MainDefine.DEBUG_PRINTLN("-->handleMessage:长按事件");
				sendcommand.startSendControlCommand(513, controldata, 3);
				break;

			// End of a long press: byte 2 = 2, command 512.
			case LONGCLICKOVER:
				controldata[2] = (byte) LONG_PRESS;
				isShortPress = false;
				sendcommand.startSendControlCommand(512, controldata, 3);
				break;

			// Resets the icon of the switch named in controldata[1]; any other index changes
			// nothing.
			case IMAGE_PROCESSING:
				if (controldata[1] == 0x01) {
					firstswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
				} else if (controldata[1] == 0x02) {
					secondswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
				} else if (controldata[1] == 0x03) {
					thirdswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
				} else if (controldata[1] == 0x04) {
					fourthswitchstatus.setBackgroundResource(R.drawable.device_smartswitch_status_off);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Fires 500 ms after touch-down in mode 1; for project 14 it also schedules repeats every 2000
	 * ms.
	 */
	Runnable runnableLongClick = new Runnable() {
		public void run() {
			handler.sendEmptyMessage(LONGCLICK);
			if (deviceproject == 14 && devicemode == 1) {
				handler.postDelayed(repeatLongClick, 2000);
			}
		}
	};

	/**
	 * Resends LONGCLICK every 2000 ms while the finger stays down, and reschedules itself only
	 * while isTouch is set.
	 */
	Runnable repeatLongClick = new Runnable() {
		public void run() {
			if (isTouch) {
				handler.sendEmptyMessage(LONGCLICK);
				handler.postDelayed(repeatLongClick, 2000);
			}
		}
	};

	/**
	 * Posted by refreshDeviceStatus 200 ms after a short-press refresh to turn the pressed
	 * switch's icon back off.
	 */
	Runnable runnableImageProcessing = new Runnable() {
		public void run() {
			handler.sendEmptyMessage(IMAGE_PROCESSING);
		}
	};

	/**
	 * Handler created in initHandler during onCreate, so the work posted from the HTTP callback
	 * runs on that thread.
	 */
	public final class DeviceSwitchControlHandler extends Handler {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			// Message 28 from a successful HTTP fetch reloads the row and redraws all status
			// views.
			case 28:
				getLocalDatabase();
				refreshAllDeviceStatus();
				break;

			default:
				break;
			}
		}
	}
}
