/*
 * Declares a single no-argument callback for when getting an operation timer finishes.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetOperationTimerListener {
	public void onHttpGetOperationTimerFinish();
}
