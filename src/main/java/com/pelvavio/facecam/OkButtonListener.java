/*
 * Dialog listener that shows the AdMob interstitial if it exists and is loaded, then finishes the
 * activity either way.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.ads.InterstitialAd;

public class OkButtonListener implements DialogInterface.OnClickListener{
	private Activity act;
	private InterstitialAd ad;
	
	public OkButtonListener(Activity act,InterstitialAd ad){
		this.act = act;
		this.ad  = ad;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(ad != null && ad.isLoaded()){
			ad.show();
		}
		act.finish();
	}
}
