/*
 * Declares paired no-argument success and failure callbacks for updating a device linkage.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateDeviceLinkageListener {
	public void onHttpUpdateDeviceLinkageSuccess();
	public void onHttpUpdateDeviceLinkageFailed();
}
