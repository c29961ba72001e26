package com.mx.oblenex.mxtech.hdvideoplayer;

/**
 * Told when an app-open ad is over, or when there is none to show.
 */
public interface AdCompleteCallback {
    void onComplete();
}
