/*
 * Declares paired no-argument success and failure callbacks for deleting a user account.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteUserAccountListener {
	public void onHttpDeleteUserAccountSuccess();
	public void onHttpDeleteUserAccountFailed();
}
