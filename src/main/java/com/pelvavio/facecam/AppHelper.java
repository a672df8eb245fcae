/*
 * Keeps the Context passed to its constructor in a package-visible field.
 */
package com.pelvavio.facecam;

import android.content.Context;

public class AppHelper {
	Context context;

	public AppHelper(Context context) {
		this.context = context;
	}
}
