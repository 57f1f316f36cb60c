/*
 * Declares paired no-argument success and failure callbacks for adding a subordinate.
 */
package com.cydeno.safemate.Interface;

public interface HTTPAddNewSubordinateListener {
	public void onHttpAddNewSubordinateSuccess();
	public void onHttpAddNewSubordinateFailed();
}
