/*
 * Declares callbacks for fetching all devices: success with a list of string-keyed maps, no device
 * found, or failure.
 */
package com.cydeno.safemate.Interface;

import java.util.ArrayList;
import java.util.HashMap;

public interface HTTPGetAllDevicesListener {
	public void onHttpGetAllDevicesSuccess(ArrayList<HashMap<String,Object>> list);
	public void onHttpGetAllDevicesNoDevice();
	public void onHttpGetAllDevicesFailed();
}
