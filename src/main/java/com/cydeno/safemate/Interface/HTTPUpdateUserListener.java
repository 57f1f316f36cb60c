/*
 * Declares success, failure and network-timeout callbacks for updating user data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateUserListener {
	public void onHttpUpdateUserDataSuccess();
	public void onHttpUpdateUserDataFailed();
	public void onHttpUpdateUserDataNetTimeOut();
}
