/*
 * Declares paired no-argument success and failure callbacks for deleting a remote controller key.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteRemoteControllerKeyListener {
	public void onHttpDeleteRemoteControllerKeySuccess();
	public void onHttpDeleteRemoteControllerKeyFailed();
}
