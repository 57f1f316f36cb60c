/*
 * Declares no-argument failure and finish callbacks for deleting an operation timer.
 */
package com.cydeno.safemate.Interface;

public interface HTTPDeleteOperationTimerListener {
	public void onHttpDeleteOperationTimerFailed();
	public void onHttpDeleteOperationTimerFinish();
}
