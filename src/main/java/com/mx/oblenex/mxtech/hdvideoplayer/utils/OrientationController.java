/*
 * Reports screen-orientation changes to a subclass. The constructor wires an OrientationWatcher
 * over the application context, and the watcher calls onOrientationUpdated when the device turns
 * into a new quadrant. setEnabled starts or stops the watcher and returns this for chaining.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.view.OrientationEventListener;

public abstract class OrientationController {

    /**
     * Holds the last reported ActivityInfo orientation constant. It is package-private so the
     * watcher can compare and update it, and setOrientation changes it without firing the
     * callback.
     */
    int currentOrientation;

    private final OrientationEventListener orientationListener;

    public OrientationController(Context context, int orientation) {
        currentOrientation = orientation;
        orientationListener = new OrientationWatcher(this, context.getApplicationContext());
    }

    public void setOrientation(int orientation) {
        currentOrientation = orientation;
    }

    public OrientationController setEnabled(boolean enabled) {
        if (enabled) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }
        return this;
    }

    public abstract void onOrientationUpdated(int orientation);
}
