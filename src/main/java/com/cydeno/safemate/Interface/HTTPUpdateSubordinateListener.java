/*
 * Declares paired no-argument success and failure callbacks for updating a subordinate.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateSubordinateListener {
	public void onHttpUpdateSubordinateSuccess();
	public void onHttpUpdateSubordinateFailed();
}
