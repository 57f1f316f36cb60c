/*
 * Declares two callbacks: one delivers a list of string-keyed maps, and one takes no arguments.
 */
package com.cydeno.safemate.Interface;

import java.util.ArrayList;
import java.util.HashMap;

public interface CheckActiveListener {
	public void OnCheckActiveListener(ArrayList<HashMap<String, Object>> list);
	public void OnCheckActiveOverflowListener();
}
