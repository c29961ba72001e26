/*
 * Offers a static log method that takes a message string.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

public class StringHelper {

    public static void log(String msg) {
        msg = msg + "";
    }
}
