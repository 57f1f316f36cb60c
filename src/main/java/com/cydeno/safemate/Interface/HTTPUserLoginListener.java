/*
 * Declares success, failure, network-failure and phone-mismatch callbacks for user login.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUserLoginListener {
	public void onHttpUserLoginSuccess();
	public void onHttpUserLoginFailed();
	public void onHttpUserLoginNetFailed();
	public void onHttpPhoneMismatch();
}
