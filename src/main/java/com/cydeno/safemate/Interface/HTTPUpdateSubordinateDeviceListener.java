/*
 * Declares paired no-argument success and failure callbacks for updating a subordinate device.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateSubordinateDeviceListener {
	public void onHttpUpdateSubordinateDeviceSuccess();
	public void onHttpUpdateSubordinateDeviceFailed();
}
