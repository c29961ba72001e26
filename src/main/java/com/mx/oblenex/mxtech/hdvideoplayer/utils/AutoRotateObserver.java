/*
 * Watches the system auto-rotate setting and passes its current value to the subclass callback.
 * register fires the callback once at once and then subscribes for changes, and each change
 * rereads the setting through RotationUtils.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.liuzhenlin.texturevideoview.utils.RotationUtils;

public abstract class AutoRotateObserver
extends ContentObserver {

    private final Context context;

    public AutoRotateObserver(Handler handler, Context context) {
        super(handler);
        // The application context is kept so a registered observer does not hold on to an activity
        // passed in.
        this.context = context.getApplicationContext();
    }

    public abstract void onAutoRotationChanged(boolean selfChange, boolean autoRotateEnabled);

    public void register() {
        // The current state is reported before subscribing, so the subclass starts in sync, with
        // selfChange true.
        this.onChange(true);
        this.context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
    }

    public void unregister() {
        this.context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        this.onAutoRotationChanged(selfChange, RotationUtils.isAutoRotateEnabled(this.context));
    }
}
