/*
 * Shows one motion sensor device, picked by the MAC in the launching intent, with its presence
 * state, WiFi signal level and battery level. It also offers a popup menu to open basic settings,
 * view device information or delete the device. Device fields come from the local database and
 * refreshDeviceStatus draws them; UDP status broadcasts, handler message 30, TCP status replies
 * and the basic-settings result each reload the row and redraw. A background loop polls the device
 * while the screen is active: every 5 seconds by control command when deviceonline is 1 or 3, or
 * every 10 seconds by HTTP when it is 2. The TCP service is bound in onCreate, and sendcommand
 * only exists after that binding connects.
 */
package com.cydeno.safemate.UI;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydeno.safemate.Base.BaseUI;
import com.cydeno.safemate.Custom.BatteryView;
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
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.Util.NetworkDetector;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for a single motion sensor; all device state lives in the fields below and is refreshed
 * from the database rather than from callback arguments.
 */
public class DeviceMotionSensorActivity extends BaseUI implements OnClickListener {

	/**
	 * Data length of a TCP command 0x06 reply that carries only a result byte; longer replies
	 * carry a full status packet that is parsed straight into the database.
	 */
	public static final int 					REMOTE_RESPONSE_RESULT_LENGTH = 1;

	/**
	 * Starts as the intent extra and is replaced by the database name whenever getLocalDatabase
	 * finds the row.
	 */
	private String								devicename;
	/**
	 * Key for every database query, HTTP request and settings intent in this screen; it comes only
	 * from the intent.
	 */
	private String								devicemac;
	private int									devicetype;
	private int 								deviceproject;
	private String								deviceip;
	/**
	 * 0x00 draws the nobody picture and 0x01 the somebody picture; any other value leaves the
	 * status views unchanged.
	 */
	private int									devicestatus;
	private int									devicebattery;
	/**
	 * Stored as an int but compared as a signed byte in refreshDeviceStatus.
	 */
	private int									devicerssi;
	/**
	 * Chooses the polling path in the refresh thread: 1 or 3 uses local control commands, 2 uses
	 * HTTP.
	 */
	private int									deviceonline;
	/**
	 * Compared with the account's stored firmware version to decide whether the new-firmware label
	 * is shown.
	 */
	private int									deviceversioncode;

	private ImageButton							backbtn;
	private RelativeLayout						editbtnlayout;
	private TextView							titletext;
	private ImageView							statusimage;
	private TextView							statustext;
	private ImageView							rssiimage;
	private BatteryView							batteryview;
	private TextView							batterytext;
	private ImageView							newlabel;
	
	private SystemManager 						sysManager;
	private Database 							mdatabase;
	/**
	 * Null until the edit menu is first opened, which is why the callbacks check it before
	 * dismissing.
	 */
	private PopupWindow 						popupWindow = null;
	private ReceiveDataManager					rcvdatamanager;
	
	private DeviceMotionSensorHandler			motionsensorhandler;
	private SendControlCommand					sendcommand;
	/**
	 * True between onResume and onPause; the refresh thread only sends requests while it is true,
	 * so a hidden screen does not poll.
	 */
	private boolean								isactive;
	/**
	 * Keeps the refresh loop running; clearing it ends the loop after its current sleep returns.
	 */
	private boolean 							statusrefreshflag = false;
	/**
	 * Set when a TCP reply already wrote fresh status to the database, so the next 10 second HTTP
	 * poll is skipped once and then the flag is cleared.
	 */
	private boolean								skiphttprefreshflag = false;
	
	/**
	 * Null until onServiceConnected runs.
	 */
	private TCPBindService 						motionsensorbindservice;
	
	/**
	 * The order matters: the MAC must be read before the database query, the database and
	 * SystemManager must exist before initView draws the status and checks firmware, and the
	 * handler must exist before any callback can post to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_motion_sensor);
		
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

	/**
	 * Undoes the binding and receiver registration made in onCreate and stops the polling loop.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopStatusRefreshThread();
		unbindService(motionsensorbindserviceconn);
		unregisterReceiver(monitorReceiveBroadcastReceiver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isactive = false;
	}

	/**
	 * Re-attaches this screen's TCP listener on every resume; on the first resume the binding is
	 * usually not complete, the field is still null, and onServiceConnected attaches it instead.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isactive = true;
		if(motionsensorbindservice != null){
        	motionsensorbindservice.setTCPServiceListener(sendremotecontrollistener);
        }
	}

	/**
	 * Handles only the back button and the edit area; other views fall through.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.device_motion_sensor_back_btn:
			finish();
			break;
		case R.id.device_motion_sensor_edit_button_layout:
			startPopUpWindow();
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @Description: 初始化View
	 */
	private void initView() {
		
		backbtn = (ImageButton)findViewById(R.id.device_motion_sensor_back_btn);
		if (backbtn != null) {
			backbtn.setOnClickListener(this);
		}
		
		editbtnlayout = (RelativeLayout)findViewById(R.id.device_motion_sensor_edit_button_layout);
		if (editbtnlayout != null) {
			editbtnlayout.setOnClickListener(this);
		}
		
		titletext = (TextView)findViewById(R.id.device_motion_sensor_title);
		if (titletext != null) {
			// Title is shown in upper case, here and in refreshDeviceName.
			titletext.setText(devicename.toUpperCase());
		}
		
		statusimage = (ImageView)findViewById(R.id.device_motion_sensor_status_image);
		statustext = (TextView)findViewById(R.id.device_motion_sensor_status_text);
		rssiimage = (ImageView)findViewById(R.id.device_motion_sensor_rssi_image);
		batteryview = (BatteryView)findViewById(R.id.device_motion_sensor_battery_view);
		batterytext = (TextView)findViewById(R.id.device_motion_sensor_battery_text);
		
		newlabel = (ImageView)findViewById(R.id.device_motion_sensor_edit_new_label);
		if (newlabel != null) {
			// The label is shown only when the account's stored firmware version is newer than the
			// device's.
			if (checkFirmwareVersion() == true) {
				newlabel.setVisibility(View.VISIBLE);
			} else {
				newlabel.setVisibility(View.GONE);
			}
		}
		
		// Draws the values that initDatabase already loaded, so this call depends on
		// getLocalDatabase having run first.
		refreshDeviceStatus();
	}

	/**
	 * 
	 * @Description: Get Intent Extra
	 */
	private void getIntentExtra() {
		Intent intent = getIntent();
		devicename = intent.getStringExtra("device_name");
		// devicemac is expected to be present; it is the key used to find the device row.
		devicemac = intent.getStringExtra("device_mac");
	}
	
	/**
	 * 
	 * @Description: 初始化Handler
	 */
	private void initHandler() {
		MainDefine.DEBUG_PRINTLN("->Motion Sensor initHandler");
		motionsensorhandler = new DeviceMotionSensorHandler();
	}

	/**
	 * 
	 * @Description: 初始化数据库
	 */
	private void initDatabase() {
		mdatabase = new Database(this);
		// Loads the row now so the views built in initView have values to show.
		getLocalDatabase();
	}
	
	/**
	 * 
	 * @Description: 读取数据库
	 */
	private void getLocalDatabase() {
		// Each load opens and closes the database itself, so it can be called from any refresh
		// path without prior setup.
		mdatabase.open();
		String[] selectColumn= new String[]{"name", "type", "project", "place", "ip", "status",
				"battery_energy", "online", "push", "rssi", "version_code"}; 
		Cursor cursor = mdatabase.queryData("motion_sensor_device", selectColumn, "mac", devicemac);
		// When the row is missing or the cursor is empty, every field keeps its previous value:
		// the intent name and zeros on the first load.
		if (cursor != null && cursor.moveToFirst()) {
			devicename = cursor.getString(cursor.getColumnIndex("name"));
			devicetype = cursor.getInt(cursor.getColumnIndex("type"));
			deviceproject = cursor.getInt(cursor.getColumnIndex("project"));
			deviceip = cursor.getString(cursor.getColumnIndex("ip"));
			deviceonline = cursor.getInt(cursor.getColumnIndex("online"));
			devicestatus = cursor.getInt(cursor.getColumnIndex("status"));
			devicerssi = cursor.getInt(cursor.getColumnIndex("rssi"));
			devicebattery = cursor.getInt(cursor.getColumnIndex("battery_energy"));				
			deviceversioncode = cursor.getInt(cursor.getColumnIndex("version_code"));
		}
		mdatabase.close();
	}
	
	/**
	 * 
	 * @Description: 初始化SystemManager
	 */
	private void initSystemManager() {
		sysManager = new SystemManager(this);
	}
	
	/**
	 * 
	 * @Description: 初始化ReceiveDataManager
	 */
	private void initReceiveDataManager() {
		rcvdatamanager = new ReceiveDataManager(this);
	}
	
	/**
	 * 
	 * @Description: 初始化Send Control Command
	 */
	private void initSendControlCommand() {
		// Needs the bound service, so it is only called from onServiceConnected; until then
		// sendcommand is null.
		sendcommand = new SendControlCommand(this, devicetype, deviceproject, devicemac, motionsensorbindservice);
		sendcommand.setSendControlCommandListener(sendcommandlistener);
	}
	/**
	 * 
	 * @Description: 初始化刷新状态的线程
	 */
	private void initStatusRefreshThread() {
		// The flag is set before the thread starts so the loop condition is already true on its
		// first check.
		statusrefreshflag = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				while(statusrefreshflag) {
					// Local path: wait 5 seconds, then request status with command 0x00000500 and
					// argument 3.
					if(deviceonline == 1 || deviceonline == 3) {
						try {
							Thread.sleep(5 * 1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(isactive == true) {
							sendcommand.startSendControlCommand(0x00000500, 3);
						}
					} else if(deviceonline == 2) {
						try {
							Thread.sleep(10 * 1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// A TCP reply has just updated the database, so this round is skipped and
						// the next round polls again.
						if(skiphttprefreshflag == true) {
							MainDefine.DEBUG_PRINTLN("-->Device Motion Sensor skip remote refresh.");
							skiphttprefreshflag = false;
							
						} else {
							if(isactive == true) {
								HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(DeviceMotionSensorActivity.this, devicemac);
			                   	gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
			                   	gethttpdevicedata.startHTTPGetDeviceData();
							}
						}
					}
				}
			}
		}).start();
	}
	
	/**
	 * 
	 * @Description: 停止刷新线程
	 */
	private void stopStatusRefreshThread() {
		// The thread is not interrupted; it exits when it next checks the flag, up to 10 seconds
		// later.
		statusrefreshflag = false;
	}
	
	/**
	 * 
	 * @Description: 初始化TCP Service
	 */
	private void initTCPService() {
		Intent intent = new Intent(this, TCPBindService.class);
        // BIND_AUTO_CREATE starts the service if needed; the result arrives asynchronously in
        // motionsensorbindserviceconn.
        bindService(intent, motionsensorbindserviceconn, Context.BIND_AUTO_CREATE);
	}

	/**
	 * 
	 * @Description: 初始化BroadcastReceiver
	 */
	private void initBroadcastReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("udp_monitor_receive_control_status");
		intentFilter.addAction("udp_monitor_receive_setting_status");
		intentFilter.addAction("udp_monitor_receive_scan_information");
		intentFilter.addAction("check_network_status_change");
		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
		registerReceiver(monitorReceiveBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * 
	 * @Description: 判断版本
	 * @return 是否有新固件版本
	 */
	private boolean checkFirmwareVersion() {
		// Stays false for any device other than type 0x21 with project 0x01, and when no version
		// row exists for the current account.
		boolean flag = false;
		mdatabase.open();
		if (devicetype == 0x21 && deviceproject == 0x01) {
			Cursor cursor = mdatabase.queryData("device_version_table", "yet6200_version", "user_account", sysManager.getSharedCurrentAccount());
			if (cursor != null && cursor.moveToFirst()) {
				int version = cursor.getInt(cursor.getColumnIndex("yet6200_version"));
				// Example: stored version 12 and device version 11 gives true; 12 and 12 gives
				// false.
				if (version > deviceversioncode) {
					flag = true;
				} else {
					flag = false;
				}
			}
		}
		// Closed on every path, including when no query was made.
		mdatabase.close();
		return flag;
	}
	
	/**
	 * 
	 * @Description: 更新界面状态
	 */
	private void refreshDeviceStatus() {
		// 有人/无人状态图片
		switch (devicestatus) {
		// nobody
		case 0x00:
			statusimage.setImageResource(R.drawable.device_pic_sensor_nobody);
			statustext.setText(R.string.device_motion_sensor_nobody_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_green));
			break;
			
		// somebody
		case 0x01:
			statusimage.setImageResource(R.drawable.device_pic_sensor_somebody);
			statustext.setText(R.string.device_motion_sensor_somebody_text);
			statustext.setTextColor(getResources().getColor(R.color.base_text_red));
			break;
			
		default:
			break;
		}
		
		// 信号强度图片
		if((byte)devicerssi >= -63)
			rssiimage.setImageResource(R.drawable.wifi_rssi_level4);
		else if((byte)devicerssi >= -74 && (byte)devicerssi < -63)
			rssiimage.setImageResource(R.drawable.wifi_rssi_level3);
		else if((byte)devicerssi >= -85 && (byte)devicerssi < -74)
			rssiimage.setImageResource(R.drawable.wifi_rssi_level2);
		else if((byte)devicerssi < -85)
			rssiimage.setImageResource(R.drawable.wifi_rssi_level1);
		
		// 电池
		batteryview.setPower(devicebattery);
		batterytext.setText(String.valueOf(devicebattery));
		// 15 and below is drawn red and 16 and above green, for both the bar and the number.
		if (devicebattery <= 15) {
			batteryview.setBatteryColor(getResources().getColor(R.color.base_text_red));
			batterytext.setTextColor(getResources().getColor(R.color.base_text_red));
		} else {
			batteryview.setBatteryColor(getResources().getColor(R.color.base_text_green));
			batterytext.setTextColor(getResources().getColor(R.color.base_text_green));
		}
	}
	
	/**
	 * 
	 * @Description: 刷新设备名字
	 */
	private void refreshDeviceName() {
		// Reloads the whole row because the basic settings screen may have renamed the device in
		// the database.
		getLocalDatabase();
		titletext.setText(devicename.toUpperCase());
	}

	/**
	 * 
	 * @Description: 刷新固件版本
	 */
	private void refreshFirmwareVersion() {
		MainDefine.DEBUG_PRINTLN("->Motion Sensor refresh firmware version.");
		// Re-checked after returning from basic settings, where the firmware may have changed.
		if (checkFirmwareVersion() == true) {
			newlabel.setVisibility(View.VISIBLE);
		} else {
			newlabel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 
	 * @Description: 弹出弹窗
	 */
	private void startPopUpWindow() {
		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// This inflated view only serves as the anchor passed to showAtLocation; the popup content
		// is inflated separately.
		View view = layoutInflater.inflate(R.layout.activity_device_motion_sensor, null);
		showPopUpWindow(view);
	}
	
	/**
	 * 
	* @Description: 显示弹出窗口 
	* @param id     弹窗显示所依附的父View  
	 */
	private void showPopUpWindow(View id) {
		// 获取布局文件
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.layout_device_edit_popwindow, null);
		
		/*
		 * 创建一个PopupWindow对象 
		 * 第一个参数：PopupWindow中显示的布局(layout)
		 * 第二第三个参数: PopupWindow的宽和高，这里使用了填充父控件
		 * 第四个参数:是否可以使用焦点
		 */
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets each touch reach the popup's views normally.
				return false;
			}
		});
		
		/*
		 * 需要注意的是如果要为PopupWindow添加popu窗口的背景颜色，背景图片等属性等所有属性的话，一定要为其添加 
		 * setBackgroundDrawable(new BitmapDrawable()) ，不然其背景就会始终是全透明的 
		 */
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));

		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);
		
		// The empty area around the menu closes it when tapped.
		LinearLayout spacelayout = (LinearLayout)view.findViewById(R.id.device_edit_pop_space);
		spacelayout.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		
		RelativeLayout basicsetting = (RelativeLayout)view.findViewById(R.id.device_edit_pop_basic_setting);
		basicsetting.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Account type 0 may open settings with request 115; type 1 only sees a warning,
				// and its OK button also closes the menu.
				if (sysManager.getSharedAccountType() == 0) {
					Intent intent = new Intent();
					intent.setClass(DeviceMotionSensorActivity.this, DeviceBasicSettingActivity.class);
		            intent.putExtra("device_mac", devicemac);
		            intent.putExtra("device_type", devicetype);
		            intent.putExtra("device_project", deviceproject);
		            startActivityForResult(intent,115);
	            } else if (sysManager.getSharedAccountType() == 1) {
	            	CustomDialog customdialog = new CustomDialog(DeviceMotionSensorActivity.this);
	                customdialog.setTitle(R.string.custom_dialog_warn_title_text);
	                customdialog.setMessage(R.string.device_list_dialog_not_allow_setting_device);
	                customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	                    public void onClick(CustomDialog customdialog) {
	                        customdialog.dismiss();
	                        popupWindow.dismiss();
	                    }
	                });
	                customdialog.setCanceledOnTouchOutside(false);
	                customdialog.show();
	            }
			}
		});
		
		RelativeLayout tagsetting = (RelativeLayout)view.findViewById(R.id.device_edit_pop_advanced_setting);
		// The advanced item is only styled as disabled and gets no click listener.
		tagsetting.setBackgroundResource(R.drawable.base_normalcy_button_normal_shape);
		TextView tagsettingtxt = (TextView)view.findViewById(R.id.device_edit_pop_advanced_setting_txt);
		tagsettingtxt.setTextColor(getResources().getColor(R.color.base_text_disable));
		
		RelativeLayout basicversionnew = (RelativeLayout)view.findViewById(R.id.device_edit_pop_basic_setting_version_new_text);
		if (basicversionnew != null) {
			// Same firmware comparison as the title-bar label, run again each time the menu opens.
			if (checkFirmwareVersion() == true) {
				basicversionnew.setVisibility(View.VISIBLE);
			} else {
				basicversionnew.setVisibility(View.GONE);
			}
		}
		
		RelativeLayout deviceinfo = (RelativeLayout)view.findViewById(R.id.device_edit_pop_device_information);
		deviceinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View paramView) {
				Intent intent = new Intent();
	            intent.setClass(DeviceMotionSensorActivity.this, DeviceInformationActivity.class);
	            intent.putExtra("device_mac", devicemac);
	            intent.putExtra("device_type", devicetype);
	            intent.putExtra("device_project", deviceproject);
	            // Request 116 only closes the menu on return.
	            startActivityForResult(intent,116);
			}
		});
		
		RelativeLayout deletedevice = (RelativeLayout)view.findViewById(R.id.device_edit_pop_delete_device);
		deletedevice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View paramView) {
				// Only account type 0 reaches the delete confirmation; type 1 gets a warning
				// instead.
				if (sysManager.getSharedAccountType() == 0) {
					deleteMotionSensorDevice();
	            }else if (sysManager.getSharedAccountType() == 1) {
	            	CustomDialog customdialog = new CustomDialog(DeviceMotionSensorActivity.this);
	                customdialog.setTitle(R.string.custom_dialog_warn_title_text);
	                customdialog.setMessage(R.string.device_list_dialog_not_allow_delete_device);
	                customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener() {
	                    public void onClick(CustomDialog customdialog) {
	                        customdialog.dismiss();
	                        popupWindow.dismiss();
	                    }
	                });
	                customdialog.setCanceledOnTouchOutside(false);
	                customdialog.show();
	            }
			}
		});
		
		// 设置弹窗位置
		popupWindow.showAtLocation(id, Gravity.CENTER, 0, 0);
	}
	
	/**
	 * 
	 * @Description: 删除安防检测器
	 */
	private void deleteMotionSensorDevice() {
		// Deletion runs as a chain: confirm, HTTP delete, deletedevicelistener sends command
		// 0x00000100 and reloads the device list, and getalldevicelistener closes this screen.
		CustomDialog customdialog = new CustomDialog(this);
        customdialog.setTitle(R.string.custom_dialog_warn_title_text);
        customdialog.setMessage(getResources().getString(R.string.device_list_dialog_delete_device) 
        		+ devicename + getResources().getString(R.string.device_list_dialog_delete_device_continue));
        customdialog.setOnOKButtonListener(R.string.custom_dialog_ok_btn_text, new OnOKCustomDialogListener(){
            public void onClick(CustomDialog customdialog){
                customdialog.dismiss();
                HTTPDeleteDevice httpdeletedevice = new HTTPDeleteDevice(DeviceMotionSensorActivity.this, devicemac);
                httpdeletedevice.setHTTPDeleteDeviceListener(deletedevicelistener);
                httpdeletedevice.startHTTPDeleteDevice();
            }
        });
        customdialog.setOnCancelButtonListener(R.string.custom_dialog_cancel_btn_text, new OnCancelCustomDialogListener(){
            public void onClick(CustomDialog customdialog){
                customdialog.dismiss();
                // Cancelling closes the menu as well as the dialog, returning straight to the
                // status screen.
                popupWindow.dismiss();
            }
        });
        customdialog.setCanceledOnTouchOutside(false);
        customdialog.show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent paramIntent) {
		super.onActivityResult(requestCode, resultCode, paramIntent);
		if (requestCode == 115) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			refreshDeviceName();
			refreshFirmwareVersion();
		} else if (requestCode == 116) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			
		} else if (requestCode == 117) {
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			getLocalDatabase();
			refreshDeviceStatus();
		}
	}
	
	
	/**
	 * Created in onCreate on the main thread, so its messages run there; message 30 means HTTP
	 * status data arrived and the row should be reloaded and drawn.
	 */
	public final class DeviceMotionSensorHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 30:
				getLocalDatabase();
				refreshDeviceStatus();
				break;
			default:
				break;
			}		
		}
	}
	
	// HTTP 获取所有用户设备回调接口
    private HTTPGetAllDevicesListener getalldevicelistener = new HTTPGetAllDevicesListener(){
        @Override
        public void onHttpGetAllDevicesNoDevice() {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String, Object>> posts) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            finish();
        }

        @Override
        public void onHttpGetAllDevicesFailed() {
        	
        }
    };
    
    // HTTP 删除设备回调接口
    private HTTPDeleteDeviceListener deletedevicelistener = new HTTPDeleteDeviceListener(){
        @Override
        public void onHttpDeleteDeviceFinish() {
            // Sends command 0x00000100 with argument 3 before refreshing the account's device
            // list, whose result closes the screen.
            sendcommand.startSendControlCommand(0x00000100, 3);
            HTTPGetAllDevices httpgetalldevices = new HTTPGetAllDevices(DeviceMotionSensorActivity.this);
            httpgetalldevices.setHTTPGetAllDevicesListener(getalldevicelistener);
            httpgetalldevices.startHTTPGetAllDevices(NetworkDetector.getConnectedType(DeviceMotionSensorActivity.this));
        }
    };
	
    // HTTP 获取设备状态回调接口
    private HTTPGetDeviceDataListener getdevicedatalistener = new HTTPGetDeviceDataListener() {
        @Override
        public void onHttpGetDeviceDataSuccess() {
        	// The view update is passed to the handler instead of being done here, so redrawing
        	// happens through message 30.
        	Message msg = Message.obtain(motionsensorhandler);
	        msg.what = 30;
	        msg.sendToTarget();
        }

        @Override
        public void onHttpGetDeviceDataFailed() {

        }
    };
    
	// TCP 接收数据回调接口
    private TCPServiceListener sendremotecontrollistener = new TCPServiceListener() {
        @Override
        public void TCPReceiveData(TCPPackageParse paramTCPPackageParse) {
        	
            switch (paramTCPPackageParse.getCommand()) {
            // 控制命令
            case 0x06:
            	// A bare one-byte result has no status in it, so fresh data is fetched over HTTP
            	// unless a recent packet already updated the database.
            	if(paramTCPPackageParse.getDatalength() == REMOTE_RESPONSE_RESULT_LENGTH) {
            		if(skiphttprefreshflag == false) {
						HTTPGetDeviceData gethttpdevicedata = new HTTPGetDeviceData(DeviceMotionSensorActivity.this, devicemac);
	                   	gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
	                   	gethttpdevicedata.startHTTPGetDeviceData();
            		}
            	} else {
            		// The status packet is stored first; only when storing succeeds are the views
            		// redrawn and the next HTTP poll skipped.
            		boolean result = rcvdatamanager.updateAllStatusToDatabase(null, paramTCPPackageParse.getUDPPackageData());
            		if(result == true) {
            			skiphttprefreshflag = true;
            			getLocalDatabase();
            			refreshDeviceStatus();
            		}
            	}
            	break;
                
            default:
                break;
            }
        }

        @Override
        public void TCPReceiveTimeout() {

        }
    };
    

	// UDP 控制命令回调接口
    private 	SendControlCommandListener sendcommandlistener = new SendControlCommandListener() {
		@Override
		public void SendCommandTimeout() {

		}

		@Override
		public void SendCommandSuccess(UDPPackageParse paramUDPPackageParse) {

		}

		@Override
		public void SendRemoteCommand() {

		}
	};
	
	// TCP 绑定服务用于远程发送/接收数据回调接口
    private ServiceConnection motionsensorbindserviceconn = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is cast to the service's own binder class; this listener is attached here
            // and again in each onResume.
            motionsensorbindservice = ((TCPBindService.TCPBinderService)binder).getService();
            motionsensorbindservice.setTCPServiceListener(sendremotecontrollistener);
            // From this point sendcommand exists, which the refresh thread and the broadcast
            // receiver rely on.
            initSendControlCommand();
        }
    };
    
    // 广播回调接口
    private BroadcastReceiver monitorReceiveBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
        	// Each action reloads the row; the three UDP actions also redraw, while the network
        	// change only reloads and refreshes the link.
        	if (paramIntent.getAction() == null) {
        		return;
        	} else if (paramIntent.getAction().equals("udp_monitor_receive_control_status")) {
        		getLocalDatabase();
        		refreshDeviceStatus();
        	} else if (paramIntent.getAction().equals("udp_monitor_receive_setting_status")) {
        		getLocalDatabase();
        		refreshDeviceStatus();
        	} else if (paramIntent.getAction().equals("udp_monitor_receive_scan_information")) {
        		getLocalDatabase();
            	refreshDeviceStatus();
            	// sendcommand is checked because a broadcast can arrive before the TCP service
            	// connects.
            	if (sendcommand != null) {
            		sendcommand.refreshNetworkStatus();
            	}
        	} else if (paramIntent.getAction().equals("check_network_status_change")) {
        		getLocalDatabase();
        		if (sendcommand != null) {
        			sendcommand.refreshNetworkStatus();
        			sendcommand.sendRemoteHeartBeat();
        		}
        		int networkstatus = paramIntent.getIntExtra("network_status", 0);
                int detectornum = paramIntent.getIntExtra("num_", 0);
                // The toast needs both a status of -1 and at least 3 failed checks: status -1 with
                // count 2 shows nothing, count 3 shows it. Missing extras default to 0 and never
                // show it.
                if((networkstatus == -1) && (detectornum >= 3)) {
                	MainDefine.toastNoNetwork(DeviceMotionSensorActivity.this);
                } 
        	}
        }
    };  
}
