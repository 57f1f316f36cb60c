/*
 * Declares paired no-argument success and failure callbacks for updating a system message.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateSystemMessageListener {
	public void onHttpUpdateSystemMessageSuccess();
	public void onHttpUpdateSystemMessageFailed();
}
