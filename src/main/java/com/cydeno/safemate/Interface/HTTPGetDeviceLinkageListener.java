/*
 * Declares paired no-argument success and failure callbacks for getting a device linkage.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetDeviceLinkageListener {
	public void onHttpGetDeviceLinkageSuccess();
	public void onHttpGetDeviceLinkageFailed();
}
