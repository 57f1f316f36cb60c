/*
 * Declares no-argument callbacks for expanding and for collapsing.
 */
package com.cydeno.safemate.Interface;

public interface ExpandableListener {
	public void OnExpandableExpand();
	public void OnExpandableCollapse();
}
