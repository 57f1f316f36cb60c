/*
 * Declares one callback that carries a list position, its views and a checked flag.
 */
package com.cydeno.safemate.Interface;

import android.view.View;
import android.view.ViewGroup;

public interface CheckTimerListener {
	public void OnCheckTimerListener(int position,View parentView,ViewGroup parent,boolean isCheck);
}
