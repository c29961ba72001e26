package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;

/**
 * Screen density, read once by the application, for dp conversions.
 */
public class Constants {

    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }
}
