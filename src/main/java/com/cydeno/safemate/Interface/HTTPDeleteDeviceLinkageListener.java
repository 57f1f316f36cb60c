/*
 * Declares paired no-argument success and failure callbacks for deleting a device linkage.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteDeviceLinkageListener {
	public void onHttpDeleteDeviceLinkageSuccess();
	public void onHttpDeleteDeviceLinkageFailed();
}
