/*
 * Declares an electric-quantity success callback that carries a list of string-keyed maps, plus a
 * failure callback.
 */
package com.cydeno.safemate.Interface;

import java.util.ArrayList;
import java.util.HashMap;

public interface HTTPGetElectricQuantityListener {
	public void onHttpGetElectricQuantitySuccess(ArrayList<HashMap<String,Object>> list);
	public void onHttpGetElectricQuantityFailed();
}
