/*
 * Declares success, failure and network-failure callbacks for getting remote controllers.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetRemoteControllerListener {
	public void onHttpGetRemoteControllerSuccess();
	public void onHttpGetRemoteControllerFailed();
	public void onHttpGetRemoteControllerNetFailed();
}
