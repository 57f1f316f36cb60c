/*
 * Declares a header-click callback that passes a position, views, a flag and a child count.
 */
package com.cydeno.safemate.Interface;

import android.view.View;
import android.view.ViewGroup;

public interface ExpandableHeaderListener {
	public void OnClickExpandableHeader(int position,View view, ViewGroup parent, int Flag,int childNum);
}
