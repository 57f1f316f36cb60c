/*
 * Declares paired no-argument success and failure callbacks for adding a user.
 */
package com.cydeno.safemate.Interface;

public interface HTTPAddNewUserListener {
	public void onHttpAddNewUserSuccess();
	public void onHttpAddNewUserFailed();
}
