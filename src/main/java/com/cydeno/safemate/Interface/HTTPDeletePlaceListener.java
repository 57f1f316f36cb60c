/*
 * Declares paired no-argument success and failure callbacks for deleting place data.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeletePlaceListener {
	public void onHttpDeletePlaceDataSuccess();
	public void onHttpDeletePlaceDataFailed();
}
