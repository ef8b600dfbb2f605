// Stand-in for the ads SDK's banner view, which is not served here: no network; a load only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        Log.i("Ads", "AdView.setAdSize");
    }

    public void setAdUnitId(String adUnitId) {
        Log.i("Ads", "AdView.setAdUnitId " + adUnitId);
    }

    /** Takes a banner's 320 x 50 dp, as far as the parent allows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
                resolveSize((int) (50 * density), heightMeasureSpec));
    }

    /**
     * This only logs, unlike the SDK, which loads over the network.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "AdView.loadAd: banner loaded");
    }
}
