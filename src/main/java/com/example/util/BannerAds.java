/*
 * Puts a banner ad into the caller's LinearLayout, picking the ad network from
 * Constant.isBannerAd: "google" loads an AdMob smart banner, "facebook" loads an Audience Network
 * banner kept in a static field, and "off" hides the layout; any other value leaves it untouched.
 */
package com.example.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ixidev.gdpr.GDPRChecker;

public class BannerAds {
	
	/**
	 * Replaced on each "facebook" call, so it holds only the latest Facebook banner.
	 */
	public static AdView adView;

	public static void ShowBannerAds(final Context context, LinearLayout layout){
		
		if (Constant.isBannerAd.equals("google")) {
			com.google.android.gms.ads.AdView googleAdView = new com.google.android.gms.ads.AdView(context);
			googleAdView.setAdSize(AdSize.SMART_BANNER);
			googleAdView.setAdUnitId(Constant.adMobBannerId);
			AdRequest.Builder builder = new AdRequest.Builder();
        	// When consent is non-personalized, the "npa" extra set to "1" asks AdMob for
        	// non-personalized ads.
        	if (GDPRChecker.getRequest() == GDPRChecker.Request.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
            googleAdView.loadAd(builder.build());
			layout.addView(googleAdView);
		}
		else if (Constant.isBannerAd.equals("facebook")) { 
			
			adView = new AdView(context, Constant.fbBannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
			layout.addView(adView);
			AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
			
			adView.setAdListener(new AdListener() {
				
				@Override
				public void onLoggingImpression(Ad ad) {
					
					
				}
				
				@Override
				public void onError(Ad ad, AdError error) {
					
					// A failed load is shown to the user as a long toast with the network's
					// message.
					Toast.makeText(context, "Error: " + error.getErrorMessage(), Toast.LENGTH_LONG).show();
					
				}
				
				@Override
				public void onAdLoaded(Ad ad) {
					 
					
				}
				
				@Override
				public void onAdClicked(Ad ad) {
					
					
				}
			});
			adView.loadAd();
		}
		else if (Constant.isBannerAd.equals("off")){ 
			// GONE instead of INVISIBLE, so the empty container takes no space.
			layout.setVisibility(View.GONE);
		}
	}
}
