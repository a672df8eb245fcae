/*
 * Robolectric tests of the application class. The first checks that the running app is the
 * singleton, has a "work" directory and a tracker. The second checks that callback's five
 * arguments arrive as extras of a local "callback" broadcast.
 */
package com.pelvavio.facecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CamApplicationTest {

	@Test
	public void startMakesInstanceWorkFolderAndTracker() {
		CamApplication app = (CamApplication) RuntimeEnvironment.getApplication();
		assertSame(app, CamApplication.getInstance());
		assertTrue(app.getDir("work", 0).isDirectory());
		assertNotNull(app.getTracker());
	}

	@Test
	public void callbackReachesLocalReceiver() {
		// A one-slot array lets the anonymous receiver hand the intent back.
		final Intent[] got = new Intent[1];
		CamApplication app = CamApplication.getInstance();
		LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got[0] = intent;
			}
		}, new IntentFilter("callback"));
		app.callback(1, 2, 3, "a", null);
		// Runs anything queued on the main looper, so a posted delivery has happened before got[0]
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Joins all five extras in one string; the null string extra prints as "null".
		assertEquals("1 2 3 a null", got[0].getIntExtra("type", 0) + " " + got[0].getIntExtra("intArg0", 0) + " "
				+ got[0].getIntExtra("intArg1", 0) + " " + got[0].getStringExtra("strArg0") + " " + got[0].getStringExtra("strArg1"));
	}
}
