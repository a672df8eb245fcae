// Stand-in for Google Analytics' tracker: it logs each hit instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	public void enableAdvertisingIdCollection(boolean enabled) {
		Log.i("Tracker", "advertising id collection " + enabled);
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", "send " + hit);
	}
}
