/*
 * Declares paired no-argument success and failure callbacks for getting user data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetUserDataListener {
	public void onHttpGetUserDataSuccess();
	public void onHttpGetUserDataFailed();
}
