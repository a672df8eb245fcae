// Stand-in for appnext's interstitial: it loads at once and closes as soon as it is shown, each
// through the main looper, and logs both.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
	Handler handler = new Handler(Looper.getMainLooper());
	OnAdLoaded loadedCallback;
	OnAdClosed closedCallback;
	boolean loaded;

	public Interstitial(Context context, String placementId) {
	}

	public void setOnAdLoadedCallback(OnAdLoaded callback) {
		loadedCallback = callback;
	}

	public void setOnAdClosedCallback(OnAdClosed callback) {
		closedCallback = callback;
	}

	/**
	 * This stub drops the error callback, so adError never fires; appnext's interstitial calls it
	 * when an ad fails.
	 */
	public void setOnAdErrorCallback(OnAdError callback) {
	}

	public void setAutoPlay(boolean autoPlay) {
	}

	public void loadAd() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				Log.i("Interstitial", "loaded");
				if (loadedCallback != null) {
					loadedCallback.adLoaded();
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void showAd() {
		loaded = false;
		Log.i("Interstitial", "shown");
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (closedCallback != null) {
					closedCallback.onAdClosed();
				}
			}
		});
	}
}
