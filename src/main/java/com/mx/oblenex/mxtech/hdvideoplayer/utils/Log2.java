/*
 * Writes each message at error level under the tag VVV; the empty-string prefix turns null into
 * the text null.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.util.Log;

public abstract class Log2 {

    public static void log(String str) {
        Log.e("VVV", "" + str);
    }
}
