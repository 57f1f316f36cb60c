/*
 * Declares a single no-argument callback for when getting a captcha finishes.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetCaptchaListener {
	public void onHttpGetCaptchaFinish();
}
