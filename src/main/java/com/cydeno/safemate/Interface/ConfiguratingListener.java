/*
 * Declares paired no-argument callbacks for configuration success and failure.
 */
package com.cydeno.safemate.Interface;

public interface ConfiguratingListener {
	public void configurateSuccess();
	public void configurateFailed();
}
