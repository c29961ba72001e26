/*
 * Manages one full-screen app-open ad for the whole app: it loads an ad, treats it as usable for
 * four hours, and shows it when the process comes to the foreground or when a splash screen asks
 * for it. Activity lifecycle callbacks keep track of the activity most recently started or
 * resumed, and that activity hosts each show. The process ON_START event leads to
 * showAdIfAvailable, which either shows the cached ad or starts a new load. Dismissing the ad
 * clears it and loads the next one. The splash path loads an ad if needed, shows it, and reports
 * back through AdCompleteCallback.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;
import com.pesonal.adsdk.AdConfig;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;

    /**
     * Used both to register the activity callbacks and as the context passed to AppOpenAd.load.
     */
    private final Hd_PreferenceManager application;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until an ad arrives, and
     * appOpenAd is null until then.
     */
    private long loadTime = 0;

    public AppOpenManager(Hd_PreferenceManager myApplication) {
        this.application = myApplication;
        // Registering here means only activities started after construction are seen as
        // currentActivity.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Builds an ad request.
     */
    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // Example: an ad loaded at 10:00 counts as available until just before 14:00; after that,
        // loadAd is free to request a replacement.
        return appOpenAd != null && wasLoadedWithin(4);
    }

    /**
     * Static, so it is shared by every instance; it becomes true only when the SDK reports the ad
     * on screen and false on dismissal.
     */
    private static boolean isAdShowing = false;

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {

        // The isAdShowing check keeps a second show from starting over an ad that is already
        // displayed.
        if (!isAdShowing && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            isAdShowing = false;
                            // Reloading right after dismissal keeps an ad ready for the next
                            // return to the foreground.
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad is dropped, so a fresh one is loaded instead.
                            appOpenAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isAdShowing = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            // Reached when no fresh ad exists or one is already showing; loadAd itself returns
            // early while a cached ad is still fresh.
            loadAd();


        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // currentActivity is null after any activity is destroyed, so nothing shows until another
        // activity starts; the splash activity is also excluded.
        if (currentActivity != null && !(currentActivity instanceof HD_Splsh_Activity)) {
            showAdIfAvailable();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the host, so the latest visible activity is used by
        // show().
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears on any destroy, even of an activity that is not the current one.
        currentActivity = null;
    }

    /**
     * Unlike showAdIfAvailable, it does not start a load when it cannot show; the callback runs
     * after dismissal or failure, or at once when nothing can be shown.
     */
    private void showAdWithCallback(AdCompleteCallback callback) {

        if (!isAdShowing && isAdAvailable()) {

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isAdShowing = false;
                            loadAd();
                            // The next load is requested before the caller is told to continue.
                            callback.onComplete();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // The failed ad is dropped, so a fresh one is loaded instead.
                            appOpenAd = null;
                            callback.onComplete();

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isAdShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            callback.onComplete();
        }
    }

    public void loadAd() {
        // Without a configured ad unit id, no request is made.
        if (AdConfig.appOpenAdId == null || AdConfig.appOpenAdId.isEmpty()) {
            return;
        }
        // If the app open ad is already loaded, do not request another ad.
        if (isAdAvailable()) {
            return;
        }


        // Each call replaces the stored callback; only the newest one is kept in the field.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                // This timestamp starts the four-hour window checked by isAdAvailable.
                loadTime = (new Date()).getTime();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);


            }
        };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(
                application, AdConfig.appOpenAdId, request, 1, loadCallback);

    }

    private boolean wasLoadedWithin(long numHours) {
        // Example: an ad loaded 90 minutes ago gives 5,400,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so the method returns true.
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public void loadAndShowInSplash(AdCompleteCallback callback) {

        // With no ad unit id, the splash screen continues at once.
        if (AdConfig.appOpenAdId == null || AdConfig.appOpenAdId.isEmpty()) {
            callback.onComplete();
            return;
        }


        // A cached fresh ad is shown without a new request.
        if (isAdAvailable()) {
            showAdWithCallback(callback);
            return;
        }


        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                callback.onComplete();


            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                // The ad is shown as soon as it loads, so the caller waits for the whole load.
                showAdWithCallback(callback);

            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, AdConfig.appOpenAdId, request, 1, loadCallback);
    }
}
