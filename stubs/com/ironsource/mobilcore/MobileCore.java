// Stand-in for mobileCore: it logs each load and show; a shown interstitial closes at once
// through the main looper and reports to its CallbackResponse when one is given.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileCore {
	public enum AD_UNITS {
		INTERSTITIAL, STICKEEZ
	}

	public enum AD_UNIT_TRIGGER {
		APP_EXIT, MAIN_MENU, DEFAULT
	}

	public static void loadAdUnit(AD_UNITS adUnit, AD_UNIT_TRIGGER trigger) {
		Log.i("MobileCore", "load " + adUnit + " " + trigger);
	}

	public static void showInterstitial(Activity activity, final AD_UNIT_TRIGGER trigger, final CallbackResponse response) {
		Log.i("MobileCore", "show INTERSTITIAL " + trigger);
		if (response != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					response.onConfirmation(trigger, CallbackResponse.TYPE.INTERSTITIAL_CLOSED);
				}
			});
		}
	}

	public static void showStickee(Activity activity, AD_UNIT_TRIGGER trigger) {
		Log.i("MobileCore", "show STICKEEZ " + trigger);
	}
}
