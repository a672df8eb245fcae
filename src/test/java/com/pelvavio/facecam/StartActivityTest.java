/*
 * Robolectric tests for StartActivity, which loads an interstitial while an image spins, then
 * shows a start button that opens CamActivity; it also handles the consent dialog. Each test
 * decides when the load result arrives, either by idling the main looper or by calling
 * onLoadResult directly.
 */
package com.pelvavio.facecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.servinformatica.faceswap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	// Resumed but not yet idle, as when the screen opens: the load's result is still to come.
	ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).create().start().resume();
	StartActivity start = controller.get();

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The camera screen must be the next one started, and this screen must be finishing.
	 */
	void assertCamActivityOpened() {
		assertEquals(CamActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void spinsThenShowsStartButtonThatOpensCamActivity() {
		// Before idling, the image is animated and the button hidden. After the posted load runs,
		// the ad has been shown, the button appears, and the text and animation are gone.
		assertNotNull(start.findViewById(R.id.start_image).getAnimation());
		assertEquals(View.GONE, start.findViewById(R.id.start_button).getVisibility());
		idle();
		assertEquals(View.VISIBLE, start.findViewById(R.id.start_button).getVisibility());
		assertEquals(View.GONE, start.findViewById(R.id.start_text).getVisibility());
		assertNull(start.findViewById(R.id.start_image).getAnimation());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").toString().contains("shown"));
		start.findViewById(R.id.start_button).performClick();
		assertCamActivityOpened();
	}

	@Test
	public void failedLoadOpensCamActivity() {
		// A failed load goes straight to CamActivity without a click.
		start.onLoadResult(false);
		assertCamActivityOpened();
	}

	@Test
	public void resultWhilePausedFinishes() {
		// A result that arrives after pause finishes the screen without starting anything.
		controller.pause();
		idle();
		assertTrue(start.isFinishing());
		assertNull(shadowOf(start).getNextStartedActivity());
	}

	/**
	 * ConsentDialog negates the button constant, so POSITIVE (-1), NEGATIVE (-2) and NEUTRAL (-3)
	 * reach onDialogResult as 1, 2 and 3.
	 */
	static void consent(StartActivity activity, int button) {
		ConsentDialog.show(activity);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void consentDialogButtons() {
		// Settles the first load before the dialogs are used.
		idle();
		consent(start, DialogInterface.BUTTON_NEUTRAL);
		Intent privacy = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals(start.getString(R.string.url_privacy), privacy.getDataString());
		assertFalse(start.isFinishing());
		// Agree starts a new load, and startLoading builds a new InterstitialAd each time, so the
		// field must change.
		InterstitialAd first = start.interstitial;
		consent(start, DialogInterface.BUTTON_POSITIVE);
		assertNotSame(first, start.interstitial);
		consent(start, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(start.isFinishing());
	}

	@Test
	public void consentAskedOnFirstStartWhereRequired() {
		// Clears the stored consent so the screen acts as on a first start, in a country where
		// consent is required.
		ConsentState.consent = null;
		Locale.setDefault(Locale.GERMANY);
		Robolectric.buildActivity(StartActivity.class).setup();
		assertNotNull(ShadowAlertDialog.getLatestDialog());
		// Showing the dialog records nothing; only an answer would.
		assertFalse(ConsentState.isKnown());
	}

	@Test
	public void consentRequiredOnlyInListedCountries() {
		// The default locale's country, "DE" or "US", is looked up in the consent_countries array;
		// DE is listed and US is not.
		Locale.setDefault(Locale.GERMANY);
		assertTrue(ConsentCheck.isRequired(start));
		Locale.setDefault(Locale.US);
		assertFalse(ConsentCheck.isRequired(start));
	}
}
