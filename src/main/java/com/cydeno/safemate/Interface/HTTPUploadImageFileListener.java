/*
 * HTTPUploadImageFile calls success on code 0, and calls failure after the user taps OK on a
 * warning dialog.
 */
package com.cydeno.safemate.Interface;

public interface HTTPUploadImageFileListener {
	public void onHttpUploadImageFileSuccess();
	public void onHttpUploadImageFileFailed();
}
