/*
 * Shares one instance whose isEnabled reads the start_enabled boolean resource through the
 * application on every call.
 */
package com.pelvavio.facecam;

import com.servinformatica.faceswap.R;

public class StartConfig {
	static final StartConfig instance = new StartConfig();

	public static StartConfig getInstance() {
		return instance;
	}

	public boolean isEnabled() {
		return CamApplication.getInstance().getResources().getBoolean(R.bool.start_enabled);
	}
}
