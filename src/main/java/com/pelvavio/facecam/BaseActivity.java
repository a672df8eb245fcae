package com.pelvavio.facecam;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;

public class BaseActivity extends Activity {
	InterstitialAd interstitial;

	/**
	 * Sends an event on the application's tracker, with this screen's name as its category.
	 */
	void trackEvent(String action) {
		CamApplication.getInstance().getTracker().send(new HitBuilders.EventBuilder()
				.setCategory(getClass().getSimpleName()).setAction(action).build());
	}

	void showMessage(int messageId) {
		Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
	}

	protected void setupViews() {
	}

	protected void setupControls() {
	}

	protected void refresh() {
	}

	/**
	 * Loads an interstitial and reports to this activity, a StartListener, whether it loaded.
	 */
	void startLoading() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				((StartListener) BaseActivity.this).onLoadResult(true);
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				((StartListener) BaseActivity.this).onLoadResult(false);
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Once ready, the loaded interstitial is shown.
	 */
	void setReady(boolean ready) {
		if (ready && interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
