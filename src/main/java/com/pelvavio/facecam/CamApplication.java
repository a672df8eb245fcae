/*
 * Sets up process-wide state at startup: onCreate stores the static instance, builds the
 * AppHelper, prepares a private work directory for Capture and creates the analytics tracker.
 * getInstance returns null until onCreate has run.
 */
package com.pelvavio.facecam;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.pelvavio.lib.Capture;
import com.servinformatica.faceswap.R;

import java.io.File;

public class CamApplication extends Application {

	static CamApplication instance;

	Tracker tracker;

	AppHelper helper;

	public static CamApplication getInstance() {
		return instance;
	}

	Tracker getTracker() {
		return tracker;
	}

	AppHelper getHelper() {
		return helper;
	}

	/**
	 * Packs the five arguments into an Intent with action "callback", each under its parameter's
	 * name; LocalBroadcastManager delivers it only to receivers inside this process.
	 */
	public void callback(int type, int intArg0, int intArg1, String strArg0, String strArg1) {
		Intent i = new Intent("callback");

		i.putExtra("type", type);
		i.putExtra("intArg0", intArg0);
		i.putExtra("intArg1", intArg1);
		i.putExtra("strArg0", strArg0);
		i.putExtra("strArg1", strArg1);

		LocalBroadcastManager.getInstance(this).sendBroadcast(i);
	}

	@Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        helper = new AppHelper(this);
        // mkdirs does nothing if the directory already exists, and Capture
        // is given its absolute path.
        File workDir = getDir("work", MODE_PRIVATE);
		workDir.mkdirs();
		Capture.create(this, getAssets(), Utils.captureConfig(), workDir.getAbsolutePath());

		// The tracker is configured from the app_tracker XML resource and also collects the
		// advertising id.
		tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
		tracker.enableAdvertisingIdCollection(true);
	}
}
