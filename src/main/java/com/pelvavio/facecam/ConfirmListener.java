/*
 * ConfirmDialog calls this with true for OK and false for Cancel.
 */
package com.pelvavio.facecam;

public interface ConfirmListener {
	void onConfirmResult(boolean result);
}
