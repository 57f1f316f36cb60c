/*
 * Declares no-argument callbacks for when adding a device finishes or fails.
 */
package com.cydeno.safemate.Interface;

public interface HTTPAddNewDeviceListener {
	public void onHttpAddNewDeviceFinish();
	public void onHttpAddNewDeviceFailed();
}
