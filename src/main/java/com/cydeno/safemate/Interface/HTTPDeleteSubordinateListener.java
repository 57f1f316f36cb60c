/*
 * Declares paired no-argument success and failure callbacks for deleting a subordinate.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteSubordinateListener {
	public void onHttpDeleteSubordinateSuccess();
	public void onHttpDeleteSubordinateFailed();
}
