/*
 * Builds a localized splash from remote settings: readXmlStructure fills the message, button
 * labels and the forceExit and admob flags, then onCreate applies them, wires both buttons, loads
 * a banner and prepares the interstitials. Fields keep their defaults when the read fails or a
 * list does not hold exactly one entry, so admob stays -1 and the Appnext path is used.
 */
package com.pelvavio.facecam;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdClosed;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.servinformatica.faceswap.R;

import java.util.List;
import java.util.Locale;

/**
 * Splash with a remotely configured message and yes/no buttons. Both buttons reach StartActivity
 * after an interstitial closes, or at once when none is loaded; when forceExit is 1, "no" closes
 * the splash instead.
 */
public class SplashScreen extends Activity {
	
	/**
	 * Folder name placed in the path of the remote structure file.
	 */
	private String _folderId = "faceswap";
	Interstitial interstitial_Ad = null;
	XmlStructure _xmlStructure;
	/**
	 * The -1 defaults hold whenever readXmlStructure does not set them; forceExit and admob change
	 * behaviour only when equal to 1.
	 */
	private int forceExit = -1;
	private int admob = -1;
	private int appnext = -1;

	/**
	 * Language code of the default locale; "es" selects the Spanish texts and any other value the
	 * English ones.
	 */
	private String language;
	private String messageEn = "";
	private String messageEs = "";
	private String buttonYesEn = "";
	private String buttonNoEn = "";
	
	private String buttonYesEs = "";
	private String buttonNoEs = "";
	
	private AdView mAdView;
	private AdRequest mRequest;
	private InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash_screen);
		setStrictMode();
		
		language = Locale.getDefault().getLanguage();		
		readXmlStructure();
		
		// Turns each literal backslash-n pair from the remote text into a real line break, so a
		// value of a, backslash, n, b shows as "a" and "b" on two lines.
		messageEn = messageEn.replace("\\n", "\n");
		messageEs = messageEs.replace("\\n", "\n");

		TextView eula = findViewById(R.id.eulaText);
		// An empty remote text keeps the layout's own text; with language "es" and an empty
		// messageEs, the English message is not used either.
		if (language.equals("es") && !messageEs.equals("")){
			eula.setText(messageEs);
		}else if (!language.equals("es") && !messageEn.equals("")){
			eula.setText(messageEn);
		}

		Button button = findViewById(R.id.yesButton);
		if (language.equals("es") && !buttonYesEs.equals("")){
			button.setText(buttonYesEs);
		}else if (!language.equals("es") && !buttonYesEn.equals("")){
			button.setText(buttonYesEn);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
			    // With an ad loaded, StartActivity opens from the close listener, after the ad is
			    // dismissed. The interstitial is then reloaded for the next click.
			    if (admob == 1){
			    	if (mInterstitialAd.isLoaded()) {
			    		mInterstitialAd.show();
			    	}else{
			    		startActivity(new Intent(SplashScreen.this,StartActivity.class));
			    	}
			    	mInterstitialAd.setAdListener(new AdListener() {
			    		@Override
			    		public void onAdClosed() {
			    			mInterstitialAd.loadAd(mRequest);
			    			startActivity(new Intent(SplashScreen.this,StartActivity.class));
			    		}
			    	});
			    }else{
					// Taken for any admob value other than 1, including the default -1;
					// interstitial_Ad is created at the end of onCreate, before any click can
					// arrive.
					if (interstitial_Ad.isAdLoaded()){
						interstitial_Ad.showAd();
					}else{
						startActivity(new Intent(SplashScreen.this,StartActivity.class));
					}
					interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
					    @Override
					    public void onAdClosed() {
					    	interstitial_Ad.loadAd();
					    	startActivity(new Intent(SplashScreen.this,StartActivity.class));
					    }
					});
			    }
		    }
		});
		
		button = findViewById(R.id.noButton);
		if (language.equals("es") && !buttonNoEs.equals("")){
			button.setText(buttonNoEs);
		}else if (!language.equals("es") && !buttonNoEn.equals("")){
			button.setText(buttonNoEn);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
		    public void onClick(View v) {
				// Apart from this check the body repeats the yes handler, so a change to the ad
				// flow has to be made in both.
				if(forceExit==1){
					SplashScreen.this.finish();
				}else{
				    if (admob == 1){
				    	if (mInterstitialAd.isLoaded()) {
				    		mInterstitialAd.show();
				    	}else{
				    		startActivity(new Intent(SplashScreen.this,StartActivity.class));
				    	}
				    	mInterstitialAd.setAdListener(new AdListener() {
				    		@Override
				    		public void onAdClosed() {
				    			mInterstitialAd.loadAd(mRequest);
				    			startActivity(new Intent(SplashScreen.this,StartActivity.class));
				    		}
				    	});
				    }else{
						if (interstitial_Ad.isAdLoaded()){
							interstitial_Ad.showAd();
						}else{
							startActivity(new Intent(SplashScreen.this,StartActivity.class));
						}
						interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
						    @Override
						    public void onAdClosed() {
						    	interstitial_Ad.loadAd();
						    	startActivity(new Intent(SplashScreen.this,StartActivity.class));
						    }
						});						
				    }					
				}
		    }
		});
		
		// The banner loads on every start, whatever admob says, and mRequest is reused for later
		// interstitial loads and reloads.
		mAdView = findViewById(R.id.ad_view);
		mRequest = new AdRequest.Builder().build();
		mAdView.loadAd(mRequest);
		
		// Prepare an admob interstitial if the xml structure enables it; the appnext one is always prepared
		if (admob == 1){
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			mInterstitialAd.loadAd(mRequest);
		}
		
		interstitial_Ad = new Interstitial(this,"YOUR_APPNEXT_PLACEMENT_ID");
		interstitial_Ad.loadAd();
	}	
	
	/**
	 * Creates the parser once, reads the remote structure and copies values only when read returns
	 * true and a list holds exactly one entry; a list of two entries is ignored like an empty one.
	 * Any exception is printed and leaves the current field values.
	 */
	public void readXmlStructure(){
		if (_xmlStructure == null)
			_xmlStructure = new XmlStructure();
		
		String ruta = "https://apps.example/wp-content/uploads/apps/"+_folderId+"/xmlstructure.xml";
		try {
			if (_xmlStructure.read(this, ruta) == true){
		    	List<XmlStructure.XmlInfo> layouts = _xmlStructure.layoutTypes();
		    	List<XmlStructure.XmlInfo> adtypes = _xmlStructure.adTypes();
		    	if (layouts != null && layouts.size() == 1){
		    		XmlStructure.XmlInfo xmlInfo = layouts.get(0);
		    		messageEn = xmlInfo.messageEn;
		    		messageEs = xmlInfo.messageEs;
		    		buttonYesEn = xmlInfo.buttonYesEn;
		    		buttonYesEs = xmlInfo.buttonYesEs;
		    		buttonNoEn = xmlInfo.buttonNoEn;
		    		buttonNoEs = xmlInfo.buttonNoEs;
		    		forceExit = xmlInfo.forceExit;
		    	}
		    	if (adtypes != null && adtypes.size() == 1){
		    		XmlStructure.XmlInfo xmlInfo = adtypes.get(0);
		    		admob = xmlInfo.admob;
		    		appnext = xmlInfo.appnext;
		    	}
			}				    
		}catch (Exception ex){
	      ex.printStackTrace();
	    }
	  }
	
	public void setStrictMode(){
		// Above Gingerbread the thread policy is replaced with one that permits every operation on
		// this thread; onCreate calls this before readXmlStructure.
		if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
	    }		
	}
}
