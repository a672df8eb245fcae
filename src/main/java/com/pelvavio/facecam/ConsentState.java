package com.pelvavio.facecam;

public class ConsentState {
	/**
	 * Null until consent is recorded.
	 */
	static Boolean consent;

	public static void update(boolean value) {
		consent = value;
	}

	public static boolean isKnown() {
		return consent != null;
	}
}
