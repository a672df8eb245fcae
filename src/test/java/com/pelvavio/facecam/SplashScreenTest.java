/*
 * Robolectric tests for the launcher splash screen, which reads a remote XmlStructure that
 * supplies its message and button texts. When a test asks for it, StructureServer serves that
 * structure over HTTPS on this machine, and it is stopped after the test. Without it, the layout's
 * own texts stay. The tests check the English and Spanish texts, where each button leads, the
 * forced close on No, and XmlStructure's defaults.
 */
package com.pelvavio.facecam;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.servinformatica.faceswap.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import server.StructureServer;

/**
 * With Conscrypt off, Robolectric keeps the JDK's TLS provider, so the app's HTTPS fetch trusts
 * the store named in the javax.net.ssl properties, the same store StructureServer loads its key
 * from.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SplashScreenTest {
	boolean served;

	@After
	public void stopServer() {
		if (served) {
			StructureServer.stop();
		}
	}

	/**
	 * Starts the manifest's launcher, with the remote host's stand-in when serve is true, and
	 * prints what the screen shows.
	 */
	Activity launch(boolean serve) throws Exception {
		// The assignment both records serve and tests it.
		if (served = serve) {
			StructureServer.start();
		}
		Context app = RuntimeEnvironment.getApplication();
		// Starts whichever activity the manifest declares as the launcher, not a class fixed in
		// the test.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> screen = Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
		System.out.println(texts(activity));
		return activity;
	}

	static String texts(Activity activity) {
		String texts = "";
		// Reads the message, Yes and No views in that order, each followed by "|".
		for (int id : new int[] { R.id.eulaText, R.id.yesButton, R.id.noButton }) {
			texts += ((TextView) activity.findViewById(id)).getText() + "|";
		}
		return texts;
	}

	/**
	 * Idling lets posted ad loads and closes run. The result is the class of the next started
	 * activity, or null if none was started.
	 */
	static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getShortClassName();
	}

	@Test
	public void start() throws Exception {
		assertEquals("Swap faces now!\nIt is free.|Go|Later|", texts(launch(true)));
	}

	@Test
	public void spanishLocaleShowsSpanishTexts() throws Exception {
		// The locale is set before launch, so the screen picks the Spanish attributes.
		Locale.setDefault(new Locale("es", "ES"));
		assertEquals("¡Cambia caras ya!\nEs gratis.|Vamos|Luego|", texts(launch(true)));
	}

	@Test
	public void yesShowsAdMobThenStartActivity() throws Exception {
		Activity splash = launch(true);
		assertEquals("com.pelvavio.facecam.StartActivity", click(splash, R.id.yesButton));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").toString().contains("shown"));
	}

	@Test
	public void buttonsOpenStartActivityBeforeTheAdLoads() throws Exception {
		// "no" takes appnext's path, "yes" with the server AdMob's.
		for (int id : new int[] { R.id.noButton, R.id.yesButton }) {
			// The server runs only for the Yes pass, and served is set for @After. Only create()
			// is called, so the click comes before any ad has loaded.
			if (served = id == R.id.yesButton) {
				StructureServer.start();
			}
			Activity splash = Robolectric.buildActivity(SplashScreen.class).create().get();
			assertEquals("com.pelvavio.facecam.StartActivity", click(splash, id));
		}
	}

	@Test
	public void noWithForceExitCloses() throws Exception {
		Activity splash = launch(true);
		// With the served structure, No starts nothing and finishes the splash.
		assertNull(click(splash, R.id.noButton));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void withoutServerKeepsLayoutTextsAndUsesAppnext() throws Exception {
		Activity splash = launch(false);
		// With no server the fetch fails; both buttons still reach StartActivity, and appnext's
		// Interstitial logs "shown".
		assertEquals("Swap faces with your camera. Do you want to go on?|Yes|No|", texts(splash));
		assertEquals("com.pelvavio.facecam.StartActivity", click(splash, R.id.yesButton));
		assertEquals("com.pelvavio.facecam.StartActivity", click(splash, R.id.noButton));
		assertTrue(ShadowLog.getLogsForTag("Interstitial").toString().contains("shown"));
	}

	@Test
	public void xmlStructureDefaultsAndUnreadableUrl() throws Exception {
		File doc = File.createTempFile("structure", ".xml");
		// The layout sets only messageEn and the ad only admob, so the other fields keep their
		// defaults: "Hi||-1" and appnext -1. The root tag <s> is ignored.
		Files.write(doc.toPath(), "<s><layout messageEn=\"Hi\"/><ad admob=\"1\"/></s>".getBytes());
		XmlStructure structure = new XmlStructure();
		assertTrue(structure.read(null, doc.toURI().toString()));
		XmlStructure.XmlInfo layout = structure.layoutTypes().get(0);
		assertEquals("Hi||-1", layout.messageEn + "|" + layout.buttonNoEs + "|" + layout.forceExit);
		assertEquals(-1, structure.adTypes().get(0).appnext);
		// An address that cannot be fetched gives false instead of an exception.
		assertFalse(structure.read(null, "https://apps.example/none.xml"));
	}
}
