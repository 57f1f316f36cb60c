/*
 * Declares paired no-argument success and failure callbacks for updating a remote controller.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateRemoteControllerListener {
	public void onHttpUpdateRemoteControllerSuccess();
	public void onHttpUpdateRemoteControllerFailed();
}
