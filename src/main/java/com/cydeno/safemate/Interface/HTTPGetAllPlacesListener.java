/*
 * Declares paired no-argument success and failure callbacks for getting all places.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetAllPlacesListener {
	public void onHttpGetAllPlacesSuccess();
	public void onHttpGetAllPlacesFailed();
}
