/*
 * ConsentDialog and BaseActivity.startLoading reach this by casting the activity they were given.
 */
package com.pelvavio.facecam;

public interface StartListener {
	void onDialogResult(int result);

	void onLoadResult(boolean result);

	void onSkip();
}
