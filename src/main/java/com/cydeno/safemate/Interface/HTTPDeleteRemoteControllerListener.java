/*
 * Declares paired no-argument success and failure callbacks for deleting a remote controller.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteRemoteControllerListener {
	public void onHttpDeleteRemoteControllerSuccess();
	public void onHttpDeleteRemoteControllerFailed();
}
