/* Stand-in for a video-view library's helper (not served here). */
package com.liuzhenlin.texturevideoview.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DisplayUtils {
    /** The screen's size class, one of Configuration.SCREENLAYOUT_SIZE_*. */
    public static int getScreenSize(Context context) {
        return context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
