/*
 * Maps raw device rotation in degrees to ActivityInfo orientation constants and pushes each change
 * to its OrientationController. Only 30-degree windows around 0, 90, 180 and 270 count, and
 * readings between them keep the current value, so wobbling near a boundary causes no flips. The
 * owner's currentOrientation is both checked and set here, so the callback fires once per change.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

class OrientationWatcher extends OrientationEventListener {
	final OrientationController owner;
	
	OrientationWatcher(OrientationController owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		// Skips readings that carry no angle.
		if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
			return;
		}

		// The 346..359 and 0..14 window is portrait. For example, a reading of 10 after landscape
		// sets PORTRAIT and fires the callback once, while a second reading of 10 returns early.
		if (orientation > 345 || orientation < 15) {
			if (owner.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				return;
			}
 			owner.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			owner.onOrientationUpdated(owner.currentOrientation);
		} else if(orientation > 75 && orientation < 105) {
			if (owner.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
				return;
			}
			owner.setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			owner.onOrientationUpdated(owner.currentOrientation);
		} else if (orientation > 165 && orientation < 195) {
			if (owner.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
				return;
			}
			owner.setOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
			owner.onOrientationUpdated(owner.currentOrientation);
		} else if (orientation > 255 && orientation < 285) {
			if (owner.currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				return;
			}
			owner.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			owner.onOrientationUpdated(owner.currentOrientation);
		}
	}
}
