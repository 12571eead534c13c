/*
 * Handles double taps on the slide screen. A double tap on the parent view locks the device when
 * double-lock is enabled, and a double tap on the photo button opens the image-capture screen with
 * the enter/exit animation. Only ACTION_DOWN events count as taps.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.galvivex.slidetounlock.utils.DeviceLockUtils;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.R;

/**
 * Detects a double tap on a single view from raw touch events, with the tap counters kept on the
 * activity.
 */
final class SlideDoubleTapTouchListener implements View.OnTouchListener {
    final SlideUnlockActivity activity;

    SlideDoubleTapTouchListener(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Taps are counted only while "doubleOrSlide" is true, which is also the default. The same
        // flag sets the return value, so in that mode every touch is consumed, and otherwise
        // touches pass through to the view.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && activity.preferences.getBoolean("doubleOrSlide", true)) {
            // A first tap older than 300 ms is discarded, so this tap starts a new pair. For
            // example, a tap at 1000 ms followed by one at 1500 ms makes the second tap the new
            // first tap.
            if (!(activity.firstTapTime == 0 || activity.firstTapViewId == 0 || System.currentTimeMillis() - activity.firstTapTime <= 300)) {
                activity.tapCount = 0;
                activity.firstTapViewId = 0;
            }
            activity.tapCount++;
            if (activity.tapCount == 1) {
                activity.firstTapTime = System.currentTimeMillis();
                activity.firstTapViewId = view.getId();
            } else if (activity.tapCount == 2) {
                activity.secondTapTime = System.currentTimeMillis();
                long elapsed = activity.secondTapTime - activity.firstTapTime;
                // Taps at 1000 and 1200 ms trigger the action. A gap of exactly 300 ms passes the
                // age check above but does nothing here.
                if (elapsed < 300) {
                    int id = view.getId();
                    // Both taps must land on the same view.
                    if (id == activity.firstTapViewId) {
                        Intent intent;
                        if (id == R.id.parent) {
                            if (SlideConfig.doubleLockEnabled) {
                                DeviceLockUtils.lockDevice(activity);
                            }
                        } else if (id == R.id.btn_photo) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }
                }
                // Every second tap clears all four counters, whether or not it triggered anything,
                // so the next tap is always a first tap.
                activity.tapCount = 0;
                activity.firstTapTime = 0;
                activity.secondTapTime = 0;
                activity.firstTapViewId = 0;
            }
        }
        return activity.preferences.getBoolean("doubleOrSlide", true);
    }
}
