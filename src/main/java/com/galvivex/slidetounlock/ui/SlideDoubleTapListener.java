/*
 * Locks the device on a double tap when SlideConfig.doubleLockEnabled is set, and otherwise does
 * nothing.
 */
package com.galvivex.slidetounlock.ui;

import android.view.MotionEvent;

import com.galvivex.slidetounlock.utils.DeviceLockUtils;
import com.galvivex.slidetounlock.utils.DoubleTapGestureListener;
import com.galvivex.slidetounlock.utils.SlideConfig;

final class SlideDoubleTapListener extends DoubleTapGestureListener {
    final SlideUnlockActivity activity;

    SlideDoubleTapListener(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        if (SlideConfig.doubleLockEnabled) {
            DeviceLockUtils.lockDevice(activity);
        }
        // Returns false whether or not the device was locked.
        return false;
    }
}
