/*
 * Declares a single no-argument callback for when fetching all sub-accounts finishes.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetAllSubAccountListener {
	public void onHttpGetAllSubAccountFinish();
}
