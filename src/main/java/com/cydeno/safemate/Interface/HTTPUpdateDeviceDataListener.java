/*
 * Declares no-argument failure and success callbacks for updating device data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateDeviceDataListener {
	public void onHttpUpdateDeviceDataFailed();
	public void onHttpUpdateDeviceDataSuccess();
}
