/*
 * Wraps Google Mobile Ads interstitials and banners. The one-argument constructor builds an
 * interstitial and starts loading it. ShowInterstitialAds shows the ad when it is loaded;
 * otherwise it replaces it with a new ad and starts a fresh load. Closing a shown ad triggers the
 * same replace-and-load step, so a later call may find one ready. The two-argument constructor
 * only stores an AdView for ShowBannerAds.
 */
package com.brisaren.whatsappgroup;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads_class {
	private InterstitialAd mInterstitialAd;
	/**
	 * Flipped each time an ad loads; both branches in newInterstitialAd set the same ad unit id.
	 */
	private boolean isAddReplace = false;
	private Context context;
	private AdView adView;

	public Ads_class(Context c) {
		context = c;
		mInterstitialAd = newInterstitialAd(context);
		loadInterstitial();
	}

	/**
	 * Banner-only constructor: mInterstitialAd stays null, so ShowInterstitialAds here skips
	 * showing and goes straight to reloadInterstitial.
	 */
	public Ads_class(Context c, AdView adView) {
		context = c;
		this.adView = adView;
	}

	

	private InterstitialAd newInterstitialAd(Context context) {
		InterstitialAd interstitialAd = new InterstitialAd(context);
		if (!isAddReplace)
			interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_id));		
		else
			interstitialAd.setAdUnitId(context.getString(R.string.Interstitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Fires for each newly built ad object, because reloadInterstitial attaches a new
				// listener every time.
				isAddReplace = !isAddReplace;
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				
			}

			@Override
			public void onAdClosed() {
				reloadInterstitial();
			}
		});
		return interstitialAd;
	}

	public void ShowInterstitialAds()
	{
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			reloadInterstitial();
		}
	}

	/**
	 * Load an interstitial ad.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.setRequestAgent("android_studio:ad_template").build();
		mInterstitialAd.loadAd(adRequest);
	}

	private void reloadInterstitial() {
		// Reload the ad to prepare for the next show.
		mInterstitialAd = newInterstitialAd(context);
		loadInterstitial();
	}
	
	public void ShowBannerAds()
	{	
		AdRequest adRequest = new AdRequest.Builder().build();
		// Needs the AdView from the two-argument constructor, because the other constructor leaves
		// adView null.
		adView.loadAd(adRequest);
						
	}
}
