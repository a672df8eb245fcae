// Stand-in for appnext's callback.
package com.appnext.core.callbacks;

public interface OnAdError {
	void adError(String error);
}
