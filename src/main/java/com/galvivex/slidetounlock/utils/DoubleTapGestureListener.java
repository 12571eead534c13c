/*
 * Double-tap listener whose onDoubleTap returns false whether or not SlideConfig.doubleLockEnabled
 * is set.
 */
package com.galvivex.slidetounlock.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
	@Override
	public boolean onDoubleTap(MotionEvent motionEvent) {
		if (SlideConfig.doubleLockEnabled) return false;
		return false;
	}
}
