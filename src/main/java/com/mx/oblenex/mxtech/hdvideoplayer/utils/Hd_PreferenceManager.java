/*
 * Application class that starts crash reporting, the ad SDKs and the app-open ad manager, and
 * keeps the video sort order in a private SharedPreferences file named "video". onCreate publishes
 * the instance and the preferences into static fields, so the static getters and setters work only
 * after onCreate or init has run. Screen size is captured in onCreate, and screen height is worked
 * out on first use and then cached.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.liuzhenlin.texturevideoview.utils.DisplayUtils;
import com.mx.oblenex.mxtech.hdvideoplayer.AppOpenManager;

import java.io.File;

import display.metrics.util.ScreenMetrics;
import io.fabric.sdk.android.Fabric;

public class Hd_PreferenceManager extends MultiDexApplication {

    private static SharedPreferences preferences;
    private static Hd_PreferenceManager instance;
    private int screenSize;
    private int cachedScreenHeight = -1;
    private static String videoDirectory;
    public static Hd_PreferenceManager getInstance(Context context) {
        // Before onCreate sets instance, the application context is cast instead, which needs this
        // class to be the app's Application.
        if (instance == null) return (Hd_PreferenceManager) context.getApplicationContext();
        else return instance;
    }
    private AppOpenManager appOpenManager;

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a non-null active network is checked; whether it is connected or reaches the
        // internet is not.
        return activeNetworkInfo != null;
    }


    public static String getVideoDirectory(){
        if(videoDirectory == null){
            // Built on the first call and reused after that, so a later change in storage location
            // is not seen.
            videoDirectory = Environment.getExternalStorageDirectory() + File.separator + "videos_lzl";
        }
        return videoDirectory;
    }
    public static Hd_PreferenceManager peekInstance() {
        return instance;
    }

    public static int getVideoSorting() {
        // Returns 3 when nothing is stored; preferences must already be set by onCreate or init.
        return preferences.getInt("hd_video_sorting", 3);
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before any class in them is needed.
        MultiDex.install(this);
    }
    public int getScreenSize() {
        return screenSize;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });
        appOpenManager = new AppOpenManager(this);
        AudienceNetworkAds.initialize(this);
        // instance is set only after the SDK calls above, so getInstance uses the context cast
        // while they run.
        instance = this;
        preferences = getApplicationContext().getSharedPreferences("video", Context.MODE_PRIVATE);
        Constants.init(this);
        screenSize = DisplayUtils.getScreenSize(this);
    }

    /**
     * Sets the preferences that the static sort getters read, as onCreate does.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("video", Context.MODE_PRIVATE);
    }

    public static void setVideoSorting(int type) {
        preferences.edit().putInt("hd_video_sorting", type).apply();
    }

    public AppOpenManager getAppOpenManager() {
        return appOpenManager;
    }


    // Outside portrait orientation, the smaller of the two screen dimensions is kept.
    public int getScreenHeight() {
        // -1 means not yet computed, and the value is never refreshed, so a later rotation keeps
        // the first result. For example, a width of 2340 and a height of 1080 in landscape store
        // 1080, while in portrait the width is stored as it is.
        if (this.cachedScreenHeight == -1) {
            int size = ScreenMetrics.getWidth(this);
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                int height = ScreenMetrics.getHeight(this);
                if (size > height) {
                    size = height;
                }
            }
            this.cachedScreenHeight = size;
        }
        return this.cachedScreenHeight;
    }
}
