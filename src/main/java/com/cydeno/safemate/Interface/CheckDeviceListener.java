/*
 * Declares a callback that receives a list of string-keyed maps, plus a no-argument overflow
 * callback.
 */
package com.cydeno.safemate.Interface;

import java.util.ArrayList;
import java.util.HashMap;

public interface CheckDeviceListener {
	public void OnCheckDeviceListener(ArrayList<HashMap<String, Object>> list);
	public void OnCheckDeviceOverflowListener();
}
