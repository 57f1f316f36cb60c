/*
 * Declares paired no-argument success and failure callbacks for getting device data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetDeviceDataListener {
	public void onHttpGetDeviceDataSuccess();
	public void onHttpGetDeviceDataFailed();
}
