/*
 * Declares paired no-argument success and failure callbacks for restoring defaults.
 */
package com.cydeno.safemate.Interface;

public interface HTTPRestoreDefaultListener {
	public void onHttpRestoreDefaultSuccess();
	public void onHttpRestoreDefaultFailed();
}
