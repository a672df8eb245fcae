/*
 * Ad confirmation callback that finishes the stored activity on every confirmation, ignoring the
 * reported trigger and type.
 */
package com.pelvavio.facecam;

import android.app.Activity;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_TRIGGER;

public class InterstitialConfirmation implements CallbackResponse{
	private Activity act;
	
	public InterstitialConfirmation(Activity act){
		this.act = act;
	}
	
	@Override
	public void onConfirmation(AD_UNIT_TRIGGER adUnitTriggered, TYPE type)
	{
		act.finish();
	}
}
