/* Stand-in for a video-view library's helper (not served here). */
package com.liuzhenlin.texturevideoview.utils;

import android.content.Context;
import android.provider.Settings;

public class RotationUtils {
    /** Whether the system's auto-rotate setting is on. */
    public static boolean isAutoRotateEnabled(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
