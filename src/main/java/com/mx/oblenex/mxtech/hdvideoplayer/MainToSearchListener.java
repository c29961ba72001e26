/*
 * Starts the search screen from the given main activity once the ad manager reports that the ad
 * has finished.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import android.content.Intent;

import com.pesonal.adsdk.MBAdsManager;

/**
 * Opens the search screen once the search-placement interstitial is over.
 */
public class MainToSearchListener implements MBAdsManager.AdCallback {

    private final HD_Main_Activity activity;

    public MainToSearchListener(HD_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        activity.startActivity(new Intent(activity, HD_Search_Activity.class));
    }
}
