/*
 * Declares paired no-argument callbacks for the success and failure of a captcha check.
 */
package com.cydeno.safemate.Interface;

public interface CheckCaptchaListener {
	public void onHttpCheckCaptchaSuccess();
	public void onHttpCheckCaptchaFailed();
}
