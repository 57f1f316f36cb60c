/*
 * Declares paired no-argument success and failure callbacks for getting a subordinate device.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetSubordinateDeviceListener {
	public void onHttpGetSubordinateDeviceSuccess();
	public void onHttpGetSubordinateDeviceFailed();
}
