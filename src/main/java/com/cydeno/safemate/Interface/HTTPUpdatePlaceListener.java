/*
 * Declares paired no-argument success and failure callbacks for updating place data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdatePlaceListener {
	public void onHttpUpdatePlaceDataSuccess();
	public void onHttpUpdatePlaceDataFailed();
}
