/*
 * Drives two mobileCore ad units through the same two steps: when a unit reports successful init
 * it is loaded for one trigger, and when it reports ready it is shown if that trigger is in the
 * event's list. Interstitials use MAIN_MENU and stickees use DEFAULT; other units and events are
 * ignored.
 */
package com.pelvavio.facecam;

import android.app.Activity;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_TRIGGER;

public class MobileCoreAdUnitListener implements AdUnitEventListener{
	private Activity act;
	
	public MobileCoreAdUnitListener(Activity act){
		this.act = act;
	}
	
	@Override
	public void onAdUnitEvent(AD_UNITS adUnit, EVENT_TYPE eventType, AD_UNIT_TRIGGER... adUnitTriggerList) {
		if(adUnit == AD_UNITS.INTERSTITIAL && eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED){
			MobileCore.loadAdUnit(AD_UNITS.INTERSTITIAL, AD_UNIT_TRIGGER.MAIN_MENU);
		}else if(adUnit == AD_UNITS.INTERSTITIAL && eventType == EVENT_TYPE.AD_UNIT_READY){
			// Shows once per matching entry, so nothing is shown when the ready event lists only
			// other triggers.
			for(AD_UNIT_TRIGGER trigger:adUnitTriggerList){
				if(trigger.equals(AD_UNIT_TRIGGER.MAIN_MENU)){
					MobileCore.showInterstitial(act, AD_UNIT_TRIGGER.MAIN_MENU,null);
				}
			}
		}
		
		if(adUnit == AD_UNITS.STICKEEZ && eventType == EVENT_TYPE.AD_UNIT_INIT_SUCCEEDED){
			MobileCore.loadAdUnit(AD_UNITS.STICKEEZ, AD_UNIT_TRIGGER.DEFAULT);
		}else if(adUnit == AD_UNITS.STICKEEZ && eventType == EVENT_TYPE.AD_UNIT_READY){
			for(AD_UNIT_TRIGGER trigger:adUnitTriggerList){
				if(trigger.equals(AD_UNIT_TRIGGER.DEFAULT)){
					MobileCore.showStickee(act, AD_UNIT_TRIGGER.DEFAULT);
				}
			}
		}
	}
}
