/*
 * Declares one callback for an upgrade click that passes an integer type.
 */
package com.cydeno.safemate.Interface;

public interface FirmwareUpdateListener {
	public void OnFirmwareUpgradeClickListener(int type);
}
