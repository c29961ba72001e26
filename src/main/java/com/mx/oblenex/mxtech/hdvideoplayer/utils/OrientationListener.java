package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class OrientationListener {

    private int orientation;
    private final OrientationEventListener orientationListener;

    public OrientationListener(Context context, int initialOrientation) {
        this.orientation = initialOrientation;
        this.orientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // -1 is OrientationEventListener's unknown reading, e.g. when the device lies
                // flat, so the current orientation is kept.
                if (degrees == -1) {
                    return;
                }
                // Each target angle has a ±15° band. Readings between bands leave the orientation
                // unchanged, which keeps it from flickering near the borders.
                if (degrees > 345 || degrees < 15) {
                    if (OrientationListener.this.orientation != 1) {
                        OrientationListener.this.orientation = 1;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 75 && degrees < 105) {
                    // 1, 8, 9 and 0 match ActivityInfo's portrait, reverse landscape, reverse
                    // portrait and landscape values.
                    if (OrientationListener.this.orientation != 8) {
                        OrientationListener.this.orientation = 8;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 165 && degrees < 195) {
                    if (OrientationListener.this.orientation != 9) {
                        OrientationListener.this.orientation = 9;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 255 && degrees < 285 && OrientationListener.this.orientation != 0) {
                    OrientationListener.this.orientation = 0;
                    OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                }
            }
        };
    }

    public abstract void onRotationChanged(int orientation);

    public void setOrientation(int orientation) {
        // Syncs the stored state without firing onRotationChanged, so the next callback fires only
        // on a real difference.
        this.orientation = orientation;
    }

    public OrientationListener setListening(boolean enabled) {
        if (enabled) {
            this.orientationListener.enable();
        } else {
            this.orientationListener.disable();
        }
        return this;
    }
}
