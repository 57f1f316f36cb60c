/*
 * Declares paired no-argument success and failure callbacks for modifying an email.
 */
package com.cydeno.safemate.Interface;

public interface HTTPModifyEmailListener {
	public void onHttpModifyEmailSuccess();
	public void onHttpModifyEmailFailed();
}
