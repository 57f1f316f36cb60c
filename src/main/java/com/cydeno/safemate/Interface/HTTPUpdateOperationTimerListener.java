/*
 * Declares no-argument failure and finish callbacks for updating an operation timer.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUpdateOperationTimerListener {
	public void onHttpUpdateOperationTimerFailed();
	public void onHttpUpdateOperationTimerFinish();
}
