/*
 * Persists app settings in Android SharedPreferences, through two fixed files opened once in the
 * constructor and generic accessors that open any named file on each call. Values about the
 * current account, its sub-account limits and push switches go to the user_personal file, while
 * the device token, push token, current server address and saved WiFi credentials go to
 * global_variable. Every setter commits with apply(), so the next getter sees the new value at
 * once while the disk write finishes in the background. Each getter supplies its own default for a
 * missing key, so callers must know which default means "not set".
 */
package com.cydeno.safemate.Model;

import android.content.Context;
import android.content.SharedPreferences;

public class SystemManager
{
	/**
	 * Context used to open preference files by name; the generic accessors ask it for the file on
	 * every call instead of keeping a reference.
	 */
	private Context mcontext;
	/** 全局共享变量 */
	private SharedPreferences sharedglobal;// 全局变量共享常量
	/** 用户信息共享 */
	private SharedPreferences shareduser;// 用户信息共享常量

	/**
	 * Opens both fixed files once for the named accessors; getSharedPreferences returns the same
	 * cached instance per name within the process, so the generic methods given "user_personal" or
	 * "global_variable" read and write the same keys as the named ones.
	 */
	public SystemManager(Context context)
	{
		mcontext = context;
		sharedglobal = mcontext.getSharedPreferences("global_variable", Context.MODE_PRIVATE);
		shareduser = mcontext.getSharedPreferences("user_personal", Context.MODE_PRIVATE);
	}

	/**
	 * The overloads pick the typed put from the argument type; writing a key as one type and
	 * reading it with a getter of another type makes SharedPreferences throw ClassCastException.
	 */
	public void setSharedPreferences(String sharedname, String sharedkey, int shareddata)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt(sharedkey, shareddata);
		editor.apply();
	}

	public void setSharedPreferences(String sharedname, String sharedkey, String shareddata)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(sharedkey, shareddata);
		editor.apply();
	}

	public void setSharedPreferences(String sharedname, String sharedkey, boolean shareddata)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putBoolean(sharedkey, shareddata);
		editor.apply();
	}

	public int getIntSharedPreferences(String sharedname, String sharedkey)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);

		// A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
		return sharedpreferences.getInt(sharedkey, -1);
	}

	public String getStringSharedPreferences(String sharedname, String sharedkey)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);

		// A missing key returns null, so callers must null-check the result.
		return sharedpreferences.getString(sharedkey, null);
	}

	public boolean getBooleanSharedPreferences(String sharedname, String sharedkey)
	{
		SharedPreferences sharedpreferences = mcontext.getSharedPreferences(sharedname, Context.MODE_PRIVATE);

		// A missing key reads as false, the same as a stored false.
		return sharedpreferences.getBoolean(sharedkey, false);
	}

	/**
	 * 设置当前操作用户的账号
	 */
	public void setSharedCurrentAccount(String account)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putString("current_account", account);
		editor.apply();
	}

	public String getSharedCurrentAccount()
	{
		return shareduser.getString("current_account", null);
	}

	/**
	 * 设置当前操作用户的账号类型
	 */
	public void setSharedAccountType(int type)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putInt("account_type", type);
		editor.apply();
	}

	public int getSharedAccountType()
	{
		// -1 means no account type has been stored yet.
		return shareduser.getInt("account_type", -1);
	}

	/**
	 * 设置当前操作用户的总管账号
	 */
	public void setSharedMasterAccount(String account)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putString("master_account", account);
		editor.apply();
	}

	public String getSharedMasterAccount()
	{
		return shareduser.getString("master_account", null);
	}

	/**
	 * 设置当前用户的从账号的数量
	 */
	public void setSharedSubAccountCount(int count)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putInt("subordinate_number", count);
		editor.apply();
	}

	public int getSharedSubAccountCount()
	{
		return shareduser.getInt("subordinate_number", 0);
	}

	/**
	 * 设置当前用户从账号的最大数量
	 */
	public void setSharedSubAccountMax(int max)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putInt("subordinate_max", max);
		editor.apply();
	}

	public int getSharedSubAccountMax()
	{
		// Unlike the other counters, a missing maximum defaults to 10 rather than 0 or -1.
		return shareduser.getInt("subordinate_max", 10);
	}

	/**
	 * 设置当前用户设备最大的种类数量
	 */
	public void setSharedPlaceMaxType(int max)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putInt("place_max_type", max);
		editor.apply();
	}

	public int getSharedPlaceMaxType()
	{
		return shareduser.getInt("place_max_type", 0);
	}

	/**
	 * 设置当前用户设备消息推送的开关状态
	 */
	public void setSharedUserDevicePush(int push)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		// The push switch is stored as an int flag rather than a boolean, and reads as 0 when
		// never set.
		editor.putInt("devicepush", push);
		editor.apply();
	}

	public int getSharedUserDevicePush()
	{
		return shareduser.getInt("devicepush", 0);
	}

	/**
	 * 设置当前用户系统消息推送的开关状态
	 */
	public void setSharedUserSystemPush(int push)
	{
		SharedPreferences.Editor editor = shareduser.edit();
		editor.putInt("systempush", push);
		editor.apply();
	}

	public int getSharedUserSystemPush()
	{
		return shareduser.getInt("systempush", 0);
	}

	/**
	 * 设置当前设备的唯一的标识
	 */
	public void setSharedDeviceToken(String token)
	{
		SharedPreferences.Editor editor = sharedglobal.edit();
		editor.putString("device_token", token);
		editor.apply();
	}

	public String getSharedDeviceToken()
	{
		return sharedglobal.getString("device_token", null);
	}

	/**
	 * 设置当前操作的用户链接的服务器的IP
	 */
	public void setSharedCurrentServerIp(String server)
	{
		SharedPreferences.Editor editor = sharedglobal.edit();
		editor.putString("current_server_ip", server);
		editor.apply();
	}

	public String getSharedCurrentServerIp()
	{
		return sharedglobal.getString("current_server_ip", null);
	}

	/**
	 * 设置当前操作的用户链接的服务器的域名
	 */
	public void setSharedCurrentServerDomain(String server)
	{
		SharedPreferences.Editor editor = sharedglobal.edit();
		editor.putString("current_server_domain", server);
		editor.apply();
	}

	public String getSharedCurrentServerDomain()
	{
		return sharedglobal.getString("current_server_domain", null);
	}

	/**
	 * 设置设备推送的token
	 */
	public void setSharedPushToken(String token)
	{
		SharedPreferences.Editor editor = sharedglobal.edit();
		editor.putString("push_token", token);
		editor.apply();
	}

	public String getSharedPushToken()
	{
		return sharedglobal.getString("push_token", null);
	}

	/**
	 * 设置无线名称和密码
	 */
	public void setWifiSSID_PASSWORD(String wifi_ssid, String wifi_password)
	{
		// Both values go into one editor, so a single apply() stores the SSID and password
		// together and neither is written without the other.
		SharedPreferences.Editor editor = sharedglobal.edit();
		editor.putString("wifi_ssid", wifi_ssid);
		editor.putString("wifi_password", wifi_password);
		editor.apply();
	}

	public String getWifiSSID()
	{
		// The WiFi getters default to an empty string instead of null when nothing has been saved.
		return sharedglobal.getString("wifi_ssid", "");
	}

	public String getWifiPassword()
	{
		return sharedglobal.getString("wifi_password", "");
	}
}
