/*
 * Declares a single no-argument callback for when updating an active device finishes.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateActiveListener {
	public void onHttpUpdateActiveDeviceFinish();
}
