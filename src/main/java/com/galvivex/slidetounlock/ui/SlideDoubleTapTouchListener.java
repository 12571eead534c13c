package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.galvivex.slidetounlock.utils.DeviceLockUtils;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.R;

/**
 * Detects a double tap on a single view from raw touch events. lastBatteryLevel counts taps,
 * lastUnlockTime holds the first tap's time and unlockCount holds the first tap's view id.
 */
final class SlideDoubleTapTouchListener implements View.OnTouchListener {
    final SlideUnlockActivity activity;

    private SlideDoubleTapTouchListener(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    // Package-visible entry point to the private constructor.
    SlideDoubleTapTouchListener(SlideUnlockActivity slideUnlockActivity, byte unused) {
        this(slideUnlockActivity);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN is counted, and only while "doubleOrSlide" is on. A missing key counts
        // as on.
        if (motionEvent.getAction() == 0 && activity.preferences.getBoolean("doubleOrSlide", true)) {
            // A pending first tap older than 300 ms is dropped. For example, taps 350 ms apart
            // make the second tap a new first tap.
            if (!(activity.lastUnlockTime == 0 || activity.unlockCount == 0 || System.currentTimeMillis() - activity.lastUnlockTime <= 300)) {
                activity.lastBatteryLevel = 0;
                activity.unlockCount = 0;
            }
            SlideUnlockActivity slideUnlockActivity = activity;
            slideUnlockActivity.lastBatteryLevel++;
            if (activity.lastBatteryLevel == 1) {
                activity.lastUnlockTime = System.currentTimeMillis();
                // Remembering the view id lets a second tap on another view be told apart.
                activity.unlockCount = view.getId();
            } else if (activity.lastBatteryLevel == 2) {
                activity.lastTouchTime = System.currentTimeMillis();
                long elapsed = activity.lastTouchTime - activity.lastUnlockTime;
                // Taps 250 ms apart on the same view trigger the action. Exactly 300 ms does not.
                if (elapsed < 300) {
                    int id = view.getId();
                    // Both taps must land on the same view.
                    if (id == activity.unlockCount) {
                        Intent intent;
                        if (id == R.id.parent) {
                            if (SlideConfig.doubleLockEnabled) {
                                DeviceLockUtils.lockDevice(activity);
                            }
                        } else if (id == R.id.btn_photo) {
                            intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }
                }
                // Every second tap ends the sequence, whether or not it matched.
                activity.lastBatteryLevel = 0;
                activity.lastUnlockTime = 0;
                activity.lastTouchTime = 0;
                activity.unlockCount = 0;
            }
        }
        // While "doubleOrSlide" is on, touches are consumed, so the view's own handling does not
        // run.
        return activity.preferences.getBoolean("doubleOrSlide", true);
    }
}
