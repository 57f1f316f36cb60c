/*
 * Declares success, failure and refresh callbacks for getting system messages.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetSystemMessageListener {
	public void onHttpGetSystemMessageSuccess();
	public void onHttpGetSystemMessageFailed();
	public void onHttpGetSystemMessageRefresh();
}
