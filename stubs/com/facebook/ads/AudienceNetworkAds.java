/* Stand-in for the Audience Network ads SDK (an ad service, not rebuilt here): does nothing. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
