/* Stand-in for the ad SDK's interstitial manager (an ad service, not rebuilt here): no ad is shown,
   and the callback runs at once, as it would after a dismissed or failed ad. */
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;

public class MBAdsManager {
    public static final String SEARCH_PLACEMENT = "search";
    public static final String TAB_PLACEMENT = "tab";

    private static final MBAdsManager INSTANCE = new MBAdsManager();

    public static MBAdsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void showInterstitial(Activity activity, AdCallback callback, String placement) {
        callback.onAdFinished();
    }

    public interface AdCallback {
        void onAdFinished();
    }
}
