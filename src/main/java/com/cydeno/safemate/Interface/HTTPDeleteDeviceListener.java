/*
 * Declares a single no-argument callback for when deleting a device finishes.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteDeviceListener {
	public void onHttpDeleteDeviceFinish();
}
