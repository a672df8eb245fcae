/*
 * Wraps one Appnext interstitial for an activity: the constructor registers this object for load,
 * error and close callbacks, loadAd starts the fetch, and a loaded ad is shown at once. Error and
 * close both lead to finish.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class NextAdListener implements OnAdLoaded,OnAdError,OnAdClosed{
	private Interstitial ad = null;
	private Activity act = null;
	
	public NextAdListener(Activity act){
		this.act = act;
		ad = new Interstitial(this.act,"YOUR_APPNEXT_PLACEMENT_ID");
		ad.setOnAdErrorCallback(this);
		ad.setOnAdClosedCallback(this);
		ad.setOnAdLoadedCallback(this);
		ad.setAutoPlay(true);		
	}

	@Override
	public void adLoaded() {
	    ad.showAd();
	}

	@Override
	public void adError(String s){
		Toast.makeText(act,"Could not fetch ad", Toast.LENGTH_LONG).show();
		finish();
	}

	@Override
	public void onAdClosed() {
		finish();
	}
	
	public void finish(){
		act.startActivity(new Intent(act,StartActivity.class));
		
		// The Handler runs on the looper of the thread calling finish, and the activity closes 100
		// ms after StartActivity is requested, not at once.
		new Handler().postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	act.finish();
		    }
		  }, 100);
	}
	
	public void loadAd(){
		ad.loadAd();
	}
}
