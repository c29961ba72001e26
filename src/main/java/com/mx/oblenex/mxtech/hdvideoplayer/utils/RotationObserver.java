/*
 * Reports the system auto-rotate setting to a subclass, once when register is called and again
 * each time the setting changes. register calls onChange(true) before subscribing, so the subclass
 * gets the current value immediately. Each register needs a matching unregister to stop
 * notifications.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import com.liuzhenlin.texturevideoview.utils.RotationUtils;

public abstract class RotationObserver extends ContentObserver {
	private final Context context;

	public RotationObserver(Handler handler, Context context) {
		super(handler);
		this.context = context.getApplicationContext();
	}

	public void register() {
		onChange(true);
		context.getContentResolver().registerContentObserver(
				Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
				false, this);
	}

	public abstract void onAutoRotateChanged(boolean selfChange, boolean autoRotate);

	public void unregister() {
		context.getContentResolver().unregisterContentObserver(this);
	}

	@Override
	public void onChange(boolean selfChange) {
		onAutoRotateChanged(selfChange, RotationUtils.isAutoRotateEnabled(context));
	}
}
