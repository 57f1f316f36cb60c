/*
 * Declares a success callback that passes a version name, version code and warning text, plus a
 * failure callback.
 */
package com.cydeno.safemate.Interface;

public interface HTTPGetUpdateInformationListener {
	public void onHttpGetUpdateInformationSuccess(String version_name,int version_code,String update_warn);
	public void onHttpGetUpdateInformationFailed();
}
