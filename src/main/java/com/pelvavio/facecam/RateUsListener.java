/*
 * Opens the store listing for this app's own package when a dialog button is pressed.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateUsListener implements DialogInterface.OnClickListener{
	private Activity act;
	
	public RateUsListener(Activity act){
		this.act = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final String appPackageName = act.getPackageName();
		
	    try {
	        // The market scheme needs a store app; if none handles it, startActivity throws
	        // ActivityNotFoundException and the web store page is opened with the same id.
	        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
	    } catch (ActivityNotFoundException anfe) {
	        act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
	    }
	}
}
