// Stand-in for the ads SDK's InterstitialAd, which is not served here: no network; a load reports a
// loaded ad at once, and show reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("Ads", "InterstitialAd.setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * This reports loaded at once, unlike the SDK, which loads asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "InterstitialAd.loadAd");
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Ads", "InterstitialAd.show");
        loaded = false;
        adListener.onAdClosed();
    }
}
