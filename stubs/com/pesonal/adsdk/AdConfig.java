/* Stand-in for the ad SDK's settings (an ad service, not rebuilt here). */
package com.pesonal.adsdk;

public class AdConfig {
    /** Google's published sample app-open unit; the stand-in SDK never fills it. */
    public static String appOpenAdId = "ca-app-pub-3940256099942544/3419835294";
}
