/*
 * Robolectric tests for the listeners that end or move on from a CamActivity: OK and Cancel,
 * rate-us, the next-ad flow, mobileCore ad-unit events and the interstitial confirmation. The ad
 * SDKs here log under the tags InterstitialAd, Interstitial and MobileCore, so most checks compare
 * the joined log messages. Started activities and the finishing state are read through
 * Robolectric's shadows.
 */
package com.pelvavio.facecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.AdUnitEventListener.EVENT_TYPE;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_TRIGGER;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh CamActivity that has
	 * gone through setup.
	 */
	Activity act = Robolectric.buildActivity(CamActivity.class).setup().get();

	/**
	 * Appends "|" after each message, so a load then a show reads "loaded|shown|".
	 */
	static String logs(String tag) {
		String messages = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages += item.msg + "|";
		}
		return messages;
	}

	@Test
	public void okShowsLoadedInterstitialAndFinishes() {
		InterstitialAd ad = new InterstitialAd(act);
		ad.loadAd(new AdRequest.Builder().build());
		// Runs the posted load so the ad is loaded before OK is clicked.
		shadowOf(Looper.getMainLooper()).idle();
		new OkButtonListener(act, ad).onClick(null, 0);
		assertEquals("loaded|shown|", logs("InterstitialAd"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void okWithoutAdAndCancelFinish() {
		new OkButtonListener(act, null).onClick(null, 0);
		assertTrue(act.isFinishing());
		// A new activity is needed because the first one is already finishing.
		act = Robolectric.buildActivity(CamActivity.class).setup().get();
		new CancelButtonListener(act).onClick(null, 0);
		assertTrue(act.isFinishing());
	}

	/**
	 * Lets only the given URI resolve to an activity, then checks that the listener opened exactly
	 * that URI.
	 */
	void rateUs(String uri) {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "Store";
		shadowOf(act.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
		new RateUsListener(act).onClick(null, 0);
		assertEquals(uri, shadowOf(act).getNextStartedActivity().getDataString());
	}

	@Test
	public void rateUsOpensMarketElseWebPage() {
		// With checkActivities on, starting an intent that nothing resolves throws. The first call
		// resolves only the web page, so the listener must fall back to it. The second call also
		// resolves market, which is then chosen.
		shadowOf(act.getApplication()).checkActivities(true);
		rateUs("https://play.google.com/store/apps/details?id=com.servinformatica.faceswap");
		rateUs("market://details?id=com.servinformatica.faceswap");
	}

	/**
	 * StartActivity opens at once, but the finish comes after a delay of at most 100 ms, so the
	 * activity is not finishing until the looper has run for that long.
	 */
	void assertStartActivityThenFinish() {
		assertEquals(StartActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertFalse(act.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(act.isFinishing());
	}

	@Test
	public void nextAdPlaysOnceLoadedThenStarts() {
		new NextAdListener(act).loadAd();
		// The posted load fires the listener, which shows the ad, giving "loaded|shown|".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("loaded|shown|", logs("Interstitial"));
		assertStartActivityThenFinish();
	}

	@Test
	public void nextAdErrorToastsThenStarts() {
		// An error is reported directly, without any load, and still leads on to StartActivity.
		new NextAdListener(act).adError("no fill");
		assertEquals("Could not fetch ad", ShadowToast.getTextOfLatestToast());
		assertStartActivityThenFinish();
	}

	@Test
	public void mobileCoreLoadsOnInitAndShowsPerTrigger() {
		MobileCoreAdUnitListener listener = new MobileCoreAdUnitListener(act);
		// The init events carry no triggers, yet the listener loads each unit with a fixed
		// trigger: MAIN_MENU for INTERSTITIAL and DEFAULT for STICKEEZ. On READY it shows the unit
		// with that same trigger, whichever triggers come with the event.
		listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED);
		listener.onAdUnitEvent(AD_UNITS.STICKEEZ, EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED);
		listener.onAdUnitEvent(AD_UNITS.INTERSTITIAL, EVENT_TYPE.AD_UNIT_READY, AD_UNIT_TRIGGER.APP_EXIT, AD_UNIT_TRIGGER.MAIN_MENU);
		listener.onAdUnitEvent(AD_UNITS.STICKEEZ, EVENT_TYPE.AD_UNIT_READY, AD_UNIT_TRIGGER.MAIN_MENU, AD_UNIT_TRIGGER.DEFAULT);
		assertEquals("load INTERSTITIAL MAIN_MENU|load STICKEEZ DEFAULT|show INTERSTITIAL MAIN_MENU|show STICKEEZ DEFAULT|", logs("MobileCore"));
	}

	@Test
	public void interstitialConfirmationFinishes() {
		// A null confirmation type still finishes the activity.
		new InterstitialConfirmation(act).onConfirmation(AD_UNIT_TRIGGER.MAIN_MENU, null);
		assertTrue(act.isFinishing());
	}
}
