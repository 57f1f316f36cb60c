/*
 * Sends control commands to one device, either as a direct UDP request to the device's IP or
 * through a TCP path that uses a bound TCPBindService. The constructor chosen fixes the device
 * identity (type, project, MAC) and also one of three things: it reads IP and online state from
 * the local Database, binds the TCP service, or takes IP and online state as arguments. Each
 * startSend… call resets the retry state, builds a fresh UDPPackageBinder in sendPackage, and
 * either hands it to a UDPRequest or wraps it for the TCP server. Replies and timeouts come back
 * through the listener fields, which resend over UDP, fall back to TCP and report to the
 * registered SendControlCommandListener. The generateData… helpers build standalone framed byte
 * arrays and do not touch this state.
 */
package com.cydeno.safemate.Model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.IBinder;

import com.cydeno.safemate.Base.BaseApplication;
import com.cydeno.safemate.Database.Database;
import com.cydeno.safemate.HTTP.HTTPGetDeviceData;
import com.cydeno.safemate.Interface.HTTPGetDeviceDataListener;
import com.cydeno.safemate.Interface.SendControlCommandListener;
import com.cydeno.safemate.Interface.TCPServiceListener;
import com.cydeno.safemate.Interface.UDPRequestListener;
import com.cydeno.safemate.TCP.TCPBindService;
import com.cydeno.safemate.TCP.TCPPackageBinder;
import com.cydeno.safemate.TCP.TCPPackageParse;
import com.cydeno.safemate.UDP.UDPPackageBinder;
import com.cydeno.safemate.UDP.UDPPackageParse;
import com.cydeno.safemate.UDP.UDPRequest;

public class SendControlCommand {
	
	/**
	 * Count passed to each UDPRequest for one targeted send; further attempts are driven by the
	 * timeout handler, not by this count.
	 */
	public static final int DEVICE_CONTROL_SEND_TIMES=1;
	/**
	 * Number of UDP timeouts at which the timeout handler stops resending; on reaching exactly
	 * this value it switches to TCP unless senddatamethod is 1.
	 */
	public static final int DEVICE_CONTROL_RESEND_TIMES=3;
	/**
	 * Count passed to the UDPRequest that startSendBroadcastCommand creates.
	 */
	public static final int DEVICE_CONTROL_BROADCAST_SEND_TIMES=3;
	/**
	 * Last argument of every startUDPRequestData call here; it is passed through unchanged.
	 */
	public static final int DEVICE_CONTROL_SEND_HOLDTIME=3;
	
	private Context mcontext;
	
	/**
	 * Null until a constructor supplies it or onServiceConnected sets it; every TCP send checks it
	 * and silently does nothing while it is null.
	 */
	private TCPBindService bindservice;
	private SendControlCommandListener sendcommandlistener;

	private int devicetype;
	private int deviceproject;
	private String devicemac;
	private String deviceip;
	/**
	 * Drives the method-3 routing choice; it comes from the database row or the six-argument
	 * constructor, and is refreshed by refreshNetworkStatus.
	 */
	private int deviceonline;
	private String devicename;
	
	/**
	 * Counts UDP timeouts for the current command; every startSend… call resets it to 0.
	 */
	private int resendtimes=0;
	/**
	 * Set true by the first accepted reply (UDP pack type 2 or TCP command 6), after which later
	 * timeouts are ignored.
	 */
	private boolean receiveflag=false;
	/**
	 * 1 means UDP only, 2 TCP only, 3 chosen from deviceonline; any other value sends nothing. The
	 * timeout handler also reads it to decide whether TCP fallback is allowed.
	 */
	private int senddatamethod=3;
	
	private UDPRequest sendRequest;
	/**
	 * Replaced on every send; the timeout handler reuses it for UDP resends and for the TCP
	 * fallback, so starting a new send abandons the previous command's package.
	 */
	private UDPPackageBinder sendPackage;
	/**
	 * Only the constructors that call initDatabase create this; getLocalDatabase and
	 * refreshNetworkStatus dereference it.
	 */
	private Database mdatabase;
	private SystemManager sysManager;
	
	/**
	 * Leaves the device fields at their defaults and binds no service, which suits
	 * startSendBroadcastCommand and the generateData helpers because they do not read the device
	 * fields; TCP sends do nothing here because bindservice stays null.
	 */
	public SendControlCommand(Context context){
		mcontext=context;
		bindservice=null;
		
		initSystemManager();
	}

	/**
	 * Uses the given service as is and does not register sendremotecontrollistener on it, so this
	 * constructor does not wire TCPReceiveData to that service.
	 */
	public SendControlCommand(Context context,int dtype,int dproject,String dmac,TCPBindService bservice){
		mcontext=context;
		devicetype=dtype;
		deviceproject=dproject;
		devicemac=dmac;
		bindservice=bservice;
		
		// Reading the database may replace deviceproject with the stored value, so when a row is
		// found the type/project word sent later uses the row's project.
		initDatabase();
		initSystemManager();
	}
	
	/**
	 * Binds TCPBindService asynchronously; bindservice stays null until onServiceConnected runs,
	 * and a TCP send issued before then is dropped with no listener callback.
	 */
	public SendControlCommand(Context context,int dtype,int dproject,String dmac){
		mcontext=context;
		devicetype=dtype;
		deviceproject=dproject;
		devicemac=dmac;
		
		initDatabase();
		initSystemManager();
		// bindserviceconn is already set at this point because field initializers run before the
		// constructor body.
		initTCPService();
	}
	
	/**
	 * Takes IP and online state directly instead of reading the database, widening the byte dline
	 * to int; no service is bound, so TCP sends do nothing on this instance.
	 */
	public SendControlCommand(Context context,int dtype,int dproject,String dmac,String dip,byte dline){
		mcontext=context;
		devicetype=dtype;
		deviceproject=dproject;
		devicemac=dmac;
		deviceip=dip;
		deviceonline=dline;
		MainDefine.LOGE("dline =="+deviceonline);
		
		bindservice=null;
		initSystemManager();
	}
	
	/**
	 * Optional; every callback site checks it for null before calling it.
	 */
	public void setSendControlCommandListener(SendControlCommandListener listener){
		sendcommandlistener=listener;
	}
	
	private void initDatabase(){
		mdatabase=new Database(mcontext);
		getLocalDatabase();
	}
	
	private void initSystemManager(){
		sysManager=new SystemManager(mcontext);
	}
	
	// Loads name, project, ip and online status of the device from the table matching its type/project
	private void getLocalDatabase(){
		mdatabase.open();

		String[] columnstr;
		Cursor mcursor;
		
		// The table is chosen by devicetype, and for types 1 and 33 also by deviceproject; any
		// other combination queries nothing. When the cursor is null or empty, the fields keep
		// their previous values, and a match reads only the first row for this MAC.
		switch(devicetype){
		case 1:
			if(deviceproject==1){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("smart_gateway_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						// Overwrites the project passed to the constructor with the stored one.
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
						MainDefine.LOGE("dline =="+deviceonline);
					}
				}
			}else if(deviceproject==5 || 
					deviceproject==6 || 
					deviceproject==7 ||
					deviceproject==8 ||
					deviceproject==9 ||
					deviceproject==12 ||
					deviceproject==13 ||
					deviceproject==15 ||
					deviceproject==10 ||
					deviceproject==11 ||
					deviceproject==16 ||
					deviceproject==17){
				// Twelve project values under type 1 share this table.
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("rf_converter_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}
			break;
		case 2:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("door_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					MainDefine.LOGE("dline =="+deviceonline);
				}
			}
			break;
		case 3:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("window_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		case 4:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("curtain_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		case 5:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("light_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		case 6:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("plug_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		case 7:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("switch_control_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		// Type 33 maps projects 1 to 5 to five sensor tables; any other project for this type
		// reads nothing.
		case 33:
			if(deviceproject==1){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("motion_sensor_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}else if(deviceproject==2){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("door_sensor_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}else if(deviceproject==3){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("smoke_sensor_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}else if(deviceproject==4){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("combustible_gas_sensor_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}else if(deviceproject==5){
				columnstr=new String[]{"name","type","project","ip","status","online"};
				mcursor=mdatabase.queryData("water_sensor_device", columnstr, "mac", devicemac);
				if(mcursor!=null){
					if(mcursor.moveToFirst()){
						devicename=mcursor.getString(mcursor.getColumnIndex("name"));
						deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
						deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
						deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
					}
				}
			}
			break;
		case 9:
			columnstr=new String[]{"name","type","project","ip","status","online"};
			mcursor=mdatabase.queryData("water_heater_device", columnstr, "mac", devicemac);
			if(mcursor!=null){
				if(mcursor.moveToFirst()){
					devicename=mcursor.getString(mcursor.getColumnIndex("name"));
					deviceproject=mcursor.getInt(mcursor.getColumnIndex("project"));
					deviceip=mcursor.getString(mcursor.getColumnIndex("ip"));
					deviceonline=mcursor.getInt(mcursor.getColumnIndex("online"));
				}
			}
			break;
		}
		
		// Reached on every path, including when no table matched.
		mdatabase.close();
	}
	
	private void initTCPService(){
		Intent startintent=new Intent(mcontext,TCPBindService.class);
		// BIND_AUTO_CREATE creates the service if it is not already running.
		mcontext.bindService(startintent, bindserviceconn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Valid only after initTCPService has bound bindserviceconn, because Android's unbindService
	 * throws IllegalArgumentException for a connection that was never bound; call it only on
	 * instances built with the four-argument constructor.
	 */
	public void releaseServiceBinder(){
		mcontext.unbindService(bindserviceconn);
	}
	
	/**
	 * Re-reads IP and online state so the next method-3 send routes on current data. It needs
	 * mdatabase, so on instances from constructors that skip initDatabase it throws
	 * NullPointerException.
	 */
	public void refreshNetworkStatus(){
		getLocalDatabase();
		MainDefine.DEBUG_PRINTLN("-->In SendControlCommand deviceonline = "+deviceonline);
		MainDefine.DEBUG_PRINTLN("-->In SendControlCommand deviceip = "+deviceip);
	}
	
	/**
	 * The overloads take the payload as nothing, byte, short, int or byte array, and all follow
	 * the same steps. Java picks the int-data overload for a plain int literal, so a byte or short
	 * payload needs an explicit cast to reach its overload.
	 */
	public void startSendControlCommand(int command,int method){
		MainDefine.LOGE("command ==" + command + "method ===" +method);
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		// Packs type into the high byte and project into the low byte; for example, type 5 and
		// project 2 give 0x0502, which is 1282.
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		// A new UDPRequest is made for each send but shares one listener, so its replies and
		// timeouts update this object's retry state.
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		// The first byte argument is fixed at 1 for every targeted send.
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);

		// Method 1 uses UDP whatever deviceonline says, and method 2 uses TCP.
		if(senddatamethod==1){
			MainDefine.LOGE("-->startSendControlCommand udp");
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			MainDefine.LOGE("-->startSendControlCommand tcp");
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			// Method-3 routing: online 1 or 3 with the UDP monitor flag set uses UDP; online 2, or
			// online 3 with the flag clear, uses TCP; online 1 with the flag clear, or any other
			// value, sends nothing and calls no listener.
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				MainDefine.LOGE("-->startSendControlCommand udp");
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				MainDefine.LOGE("-->startSendControlCommand tcp");
				sendRemoteControlCommand();
			}
		}
	}
	
	public void startSendControlCommand(int command,byte data,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		// Only the added payload differs from the command-only overload; routing and retry state
		// are handled the same way.
		sendPackage.addData(data);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand2 senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);
		if(senddatamethod==1){
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				sendRemoteControlCommand();
			}
		}
	}
	
	public void startSendControlCommand(int command,short data,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		sendPackage.addData(data);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand3 senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);
		if(senddatamethod==1){
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				sendRemoteControlCommand();
			}
		}
	}
	
	public void startSendControlCommand(int command,int data,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		sendPackage.addData(data);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand4 senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);
		if(senddatamethod==1){
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				sendRemoteControlCommand();
			}
		}
	}
	
	public void startSendControlCommand(int command,byte [] data,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		sendPackage.addData(data);
		
		if(senddatamethod==1){
			MainDefine.LOGE("网络状态Local,开始udp通信" + "  ip== " +deviceip);
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			MainDefine.LOGE("网络状态联网，开始tcp通信");
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			MainDefine.LOGE("网络状态联网，senddatamethod 3 deviceonline ==" + deviceonline+",isUDPMonitorServiceOnCreate="+BaseApplication.isUDPMonitorServiceOnCreate);
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				MainDefine.LOGE("网络状态联网，senddatamethod 3 udp");
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				MainDefine.LOGE("网络状态联网，senddatamethod 3 tcp");
				sendRemoteControlCommand();
			}
		}
	}
	
	// Frame layout: 0xFE, length, 'd', 'N', version, program, command(2), data length(2), data, checksum, 0xEF
	public byte[] generateData(int commandheader,byte[] data){
		// Total length is 10 header bytes plus the data plus checksum and end marker; for example,
		// 3 data bytes give 15 bytes, with data at 10 to 12, the checksum at 13 and 0xEF at 14.
		int packtakelength=10+data.length+2;
		// The cast keeps only the low eight bits of the total length in byte 1.
		byte header=(byte)(10+data.length+2);
		byte []buffer=new byte[10+data.length+2];
		buffer[0]=(byte) 0xfe;
		buffer[1]=header;
		buffer[2]=(byte)'d';
		buffer[3]=(byte)'N';
		buffer[4]=(byte) 1;
		buffer[5]=(byte) 11;
		// The command is written big-endian, so 0x0102 gives bytes 0x01 then 0x02; the data length
		// in bytes 8 and 9 is big-endian too.
		buffer[6]=(byte) ((commandheader >> 8) & 0xff);
		buffer[7]=(byte) (commandheader & 0xff);
		buffer[8]=(byte) ((data.length >> 8) & 0xff);
		buffer[9]=(byte) (data.length & 0xff);
		System.arraycopy(data, 0, buffer, 10, data.length);
		// The checksum covers bytes 0 through the end of the data, so it has to be computed after
		// the copy that fills the data.
		buffer[packtakelength-2]=(byte)CheckSum(buffer, data.length+10);
		buffer[packtakelength-1]=(byte) 0xef;
		
		return buffer;
	}
	
	/**
	 * Builds the same frame as generateData, except that byte 5 comes from the caller instead of
	 * the fixed 11.
	 */
	public byte[] generateDataWithDeviceProject(int commandheader,byte[] data,byte devcieProject){
		int packtakelength=10+data.length+2;
		byte header=(byte)(10+data.length+2);
		byte []buffer=new byte[10+data.length+2];
		buffer[0]=(byte) 0xfe;
		buffer[1]=header;
		buffer[2]=(byte)'d';
		buffer[3]=(byte)'N';
		buffer[4]=(byte) 1;
		buffer[5]=devcieProject;
		buffer[6]=(byte) ((commandheader >> 8) & 0xff);
		buffer[7]=(byte) (commandheader & 0xff);
		buffer[8]=(byte) ((data.length >> 8) & 0xff);
		buffer[9]=(byte) (data.length & 0xff);
		System.arraycopy(data, 0, buffer, 10, data.length);
		buffer[packtakelength-2]=(byte)CheckSum(buffer, data.length+10);
		buffer[packtakelength-1]=(byte) 0xef;
		
		return buffer;
	}
	/**
	 * Builds the same frame as generateData, with byte 5 fixed at 15.
	 */
	public byte[] generateDataForBlueConfig(int commandheader,byte[] data){
		int packtakelength=10+data.length+2;
		byte header=(byte)(10+data.length+2);
		byte []buffer=new byte[10+data.length+2];
		buffer[0]=(byte) 0xfe;
		buffer[1]=header;
		buffer[2]=(byte)'d';
		buffer[3]=(byte)'N';
		buffer[4]=(byte) 1;
		buffer[5]=(byte) 15;
		buffer[6]=(byte) ((commandheader >> 8) & 0xff);
		buffer[7]=(byte) (commandheader & 0xff);
		buffer[8]=(byte) ((data.length >> 8) & 0xff);
		buffer[9]=(byte) (data.length & 0xff);
		System.arraycopy(data, 0, buffer, 10, data.length);
		buffer[packtakelength-2]=(byte)CheckSum(buffer, data.length+10);
		buffer[packtakelength-1]=(byte) 0xef;
		
		return buffer;
	}
	
	// CRC-8 with reflected polynomial 0x8C over the first lenth bytes
	private int CheckSum(byte[] bytesSrc,int lenth){
		int out, i, j;
		
		out = 0;
		// Masks each byte to 0..255 first; without & 0xff, a byte such as 0xFE would be
		// sign-extended to -2 and the XOR would set high bits in out.
		short bytesSrc2[] = new short[lenth];
		for (i = 0; i < lenth; i++) {
			bytesSrc2[i] = (short) (bytesSrc[i] & 0xff);
		}
		
		// Worked example: for the single byte 0x01, the eight shifts give 0x8C, 0x46, 0x23, 0x9D,
		// 0xC2, 0x61, 0xBC and 0x5E, so the result is 0x5E. With lenth 0 the result is 0.
		for (j = 0; j < lenth; j++) {

			out ^= bytesSrc2[j];

			for (i = 0; i < 8; i++) {
				if ((out & 0x01) > 0)
					out = (out >> 1) ^ 0x8c;
				else
					out = out >> 1;
			}
		}
		
		// out never exceeds 255, so the callers' (byte) cast keeps all of its bits.
		return out;
	}
	
	/**
	 * Forces UDP-only mode so the timeout handler never falls back to TCP; after the third timeout
	 * it reports SendCommandTimeout. The first two timeouts resend through reSendControlCommand,
	 * which addresses deviceip rather than broadcasting again.
	 */
	public void startSendBroadcastCommand(int commandheader){
		senddatamethod=1;
		resendtimes=0;
		receiveflag=false;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		// This package is built from the command alone, with no device type, project or MAC.
		sendPackage=new UDPPackageBinder(mcontext,commandheader);
		
		sendRequest.startUDPRequestData(sendPackage, 
			SendControlCommand.DEVICE_CONTROL_BROADCAST_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
	}
	
	public void startSendControlCommandDomain(int command,String domain,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		// UDPPackageBinder packs the domain string; routing then matches the other startSend…
		// methods.
		sendPackage.addServerDomainNamePackage(domain);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand6 senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);
		if(senddatamethod==1){
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				sendRemoteControlCommand();
			}
		}
	}
	public void startSendControlCommandTimeZone(int command,String timeZoneId,int method){
		senddatamethod=method;
		resendtimes=0;
		receiveflag=false;
		
		int devicetypeproject=(devicetype<< 8)|deviceproject;
		
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		
		sendPackage=new UDPPackageBinder(mcontext,(byte)1,devicetypeproject,devicemac,command);
		// UDPPackageBinder packs the time zone ID; routing then matches the other startSend…
		// methods.
		sendPackage.addUserTimeZoneIdPackage(timeZoneId);
		MainDefine.DEBUG_PRINTLN("-->SendControlCommand7 senddatamethod = "+senddatamethod+"; deviceonline = "+deviceonline);
		if(senddatamethod==1){
			sendRequest.startUDPRequestData(sendPackage, deviceip, 
				SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
		}else if(senddatamethod==2){
			sendRemoteControlCommand();
		}else if(senddatamethod==3){
			if(((deviceonline==1 || deviceonline==3)&&BaseApplication.isUDPMonitorServiceOnCreate)){
				sendRequest.startUDPRequestData(sendPackage, deviceip, 
					SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
			}else if(deviceonline==2||(deviceonline==3&&BaseApplication.isUDPMonitorServiceOnCreate==false)){
				sendRemoteControlCommand();
			}
		}
	}
	
	/**
	 * Resends the same sendPackage to deviceip on a fresh UDPRequest; the retry count lives in
	 * resendtimes, not in the request.
	 */
	private void reSendControlCommand(){
		sendRequest=new UDPRequest(mcontext);
		sendRequest.setOnUDPRequestListener(sendlocalcontrollistener);
		sendRequest.startUDPRequestData(sendPackage, deviceip, 
			SendControlCommand.DEVICE_CONTROL_SEND_TIMES,SendControlCommand.DEVICE_CONTROL_SEND_HOLDTIME);
	}
	
	private void sendRemoteControlCommand(){
		if(bindservice==null){
			MainDefine.DEBUG_PRINTLN("->bindservice == null");
			return;
		}
		
		// Wraps the UDP package for the TCP server together with the device MAC, a fixed second
		// address string and the byte 5; the reply is expected through TCPReceiveData as command
		// 6.
		TCPPackageBinder remotesendpack=new TCPPackageBinder(mcontext,devicemac,"01:01:01:01:01:01",(byte)5,sendPackage);
		bindservice.sendDataToTCPServer(remotesendpack.getPackage());
	}
	
	/**
	 * Sends the raw sendPackage bytes without the TCPPackageBinder wrapper that
	 * sendRemoteControlCommand adds.
	 */
	private void reSendRemoteControlCommand(){
		if(bindservice==null){
			MainDefine.DEBUG_PRINTLN("->bindservice == null");
			return;
		}
		bindservice.sendDataToTCPServer(sendPackage.getPackage());
	}
	
	/**
	 * Does nothing while no service is bound.
	 */
	public void sendRemoteHeartBeat(){
		if(bindservice==null){
			MainDefine.DEBUG_PRINTLN("->bindservice == null");
			return;
		}
		bindservice.heartBeatToTCPServer();
	}
	
	private ServiceConnection bindserviceconn=new ServiceConnection(){

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			
			TCPBindService.TCPBinderService binder=(TCPBindService.TCPBinderService)service;
			// Stores the service and registers the TCP listener; only after this can TCP sends go
			// out and command-6 replies reach this object.
			bindservice=binder.getService();
			bindservice.setTCPServiceListener(sendremotecontrollistener);
		}

		// bindservice is not cleared on disconnect, so later TCP sends still use the old service
		// reference.
		@Override
		public void onServiceDisconnected(ComponentName name) {
			
		}		
	};
	
	private UDPRequestListener sendlocalcontrollistener=new UDPRequestListener(){

		@Override
		public void onReceiveSuccess(String hostIp, int hostPort,UDPPackageParse recvpackge) {
			
			// Only pack type 2 counts as a reply; any other type neither sets receiveflag nor
			// notifies, so timeouts keep driving resends.
			if(recvpackge.getPackType()==2){
				
				receiveflag=true;
				if(sendcommandlistener!=null){
					sendcommandlistener.SendCommandSuccess(recvpackge);
				}
			}
		}

		@Override
		public void onReceiveTimeout() {
			// Retry over UDP, then fall back to the remote TCP path unless UDP-only was requested
			if(receiveflag==false){
				// Trace with method 3: timeouts 1 and 2 resend over UDP. Timeout 3 equals
				// DEVICE_CONTROL_RESEND_TIMES, so the command goes over TCP and SendRemoteCommand
				// is called. With method 1, timeout 3 reports SendCommandTimeout instead, as does
				// any later timeout that reaches 4 or more.
				resendtimes++;
				if(resendtimes<SendControlCommand.DEVICE_CONTROL_RESEND_TIMES){
					
					reSendControlCommand();
				}else if(resendtimes==SendControlCommand.DEVICE_CONTROL_RESEND_TIMES&&senddatamethod!=1){
					
					sendRemoteControlCommand();
					
					if(sendcommandlistener!=null)
						sendcommandlistener.SendRemoteCommand();
				}else if(sendcommandlistener!=null){
					
					sendcommandlistener.SendCommandTimeout();
				}
			}
		}

		@Override
		public void onSendFailed() {
		}

		@Override
		public void onSendFinish() {
			
		}

		@Override
		public void onReceiveError() {
		}

		@Override
		public void onSocketCrash() {
			
		}
		
	};
	
	private TCPServiceListener sendremotecontrollistener=new TCPServiceListener(){

		@Override
		public void TCPReceiveData(TCPPackageParse recvpackage) {
			
			// Only command 6 counts as a reply; setting receiveflag also stops any later UDP
			// timeout from triggering a resend or fallback.
			if(recvpackage.getCommand()==6){
				
				receiveflag=true;
				
				// Starts an HTTP fetch of this device's data; its listener does nothing on success
				// or failure.
				HTTPGetDeviceData gethttpdevicedata=new HTTPGetDeviceData(mcontext,devicemac);
				gethttpdevicedata.setHTTPGetDeviceDataListener(getdevicedatalistener);
				gethttpdevicedata.startHTTPGetDeviceData();
				
				if(sendcommandlistener!=null){
					// Passes on the UDP package carried inside the TCP reply, so callers receive
					// the same type as on the UDP path.
					sendcommandlistener.SendCommandSuccess(recvpackage.getUDPPackageData());
				}
			}
		}

		@Override
		public void TCPReceiveTimeout() {
			
		}
		
	};
	
	/**
	 * Both callbacks are empty, so the HTTP fetch's outcome has no visible effect on this class.
	 */
	private HTTPGetDeviceDataListener getdevicedatalistener=new HTTPGetDeviceDataListener(){

		@Override
		public void onHttpGetDeviceDataSuccess() {
			
		}

		@Override
		public void onHttpGetDeviceDataFailed() {
			
		}
		
	};

}
