package com.pelvavio.facecam;

import android.content.Context;
import android.hardware.Camera;

import java.io.File;

public class Utils {

	/**
	 * The capture engine's camera: the front one, which faces the user.
	 */
	public static int captureConfig() {
		return Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	public static void deleteImage(Context context, String path) {
		new File(path).delete();
	}
}
