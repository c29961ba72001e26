/*
 * Maps raw sensor angles from OrientationEventListener to one of four ActivityInfo screen
 * orientations and calls onRotationChanged only when the mapped orientation differs from the
 * remembered one. The remembered orientation is shared state: the constructor seeds it,
 * setOrientation overrides it and each recognised reading updates it. Readings arrive only between
 * setListening(true) and setListening(false).
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public abstract class OrientationListener {

    private int orientation;
    private final OrientationEventListener orientationListener;

    public OrientationListener(Context context, int initialOrientation) {
        this.orientation = initialOrientation;
        this.orientationListener = new OrientationEventListener(context.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // The unknown reading, e.g. when the device lies flat, keeps the current
                // orientation.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // Each orientation has a 30-degree window with exclusive bounds, so 15, 40 or 300
                // fall between windows and change nothing. This stops a reading near a boundary
                // from flipping the result back and forth. For example, 90 maps to reverse
                // landscape, 180 to reverse portrait and 270 to landscape.
                if (degrees > 345 || degrees < 15) {
                    if (OrientationListener.this.orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        OrientationListener.this.orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 75 && degrees < 105) {
                    if (OrientationListener.this.orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        OrientationListener.this.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 165 && degrees < 195) {
                    if (OrientationListener.this.orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                        OrientationListener.this.orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                    }
                } else if (degrees > 255 && degrees < 285 && OrientationListener.this.orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    OrientationListener.this.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    OrientationListener.this.onRotationChanged(OrientationListener.this.orientation);
                }
            }
        };
    }

    public abstract void onRotationChanged(int orientation);

    public void setOrientation(int orientation) {
        // Only the remembered value changes and no callback fires, so a later reading inside the
        // same window reports nothing.
        this.orientation = orientation;
    }

    public OrientationListener setListening(boolean enabled) {
        if (enabled) {
            this.orientationListener.enable();
        } else {
            this.orientationListener.disable();
        }
        // Returns this so the call can be chained after the constructor.
        return this;
    }
}
