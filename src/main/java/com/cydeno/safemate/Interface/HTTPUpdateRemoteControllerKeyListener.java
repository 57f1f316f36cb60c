/*
 * Declares paired no-argument success and failure callbacks for updating a remote controller key.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateRemoteControllerKeyListener {
	public void onHttpUpdateRemoteControllerKeySuccess();
	public void onHttpUpdateRemoteControllerKeyFailed();
}
