/*
 * Declares paired no-argument success and failure callbacks for modifying a password.
 */
package com.cydeno.safemate.Interface;

public interface HTTPModifyPasswordListener {
	public void onHttpModifyPasswordSuccess();
	public void onHttpModifyPasswordFailed();
}
