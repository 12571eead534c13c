package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;

import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * Refreshes the slider, the percentage hint and, in night mode, the battery picture from an
 * integer level.
 */
final class SlideProgressUpdateHandler extends Handler {
    final SlideUnlockActivity activity;

    SlideProgressUpdateHandler(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 492352) {
            // message.obj must be an Integer, or the unboxing throws.
            int intValue = ((Integer) message.obj).intValue();
            SlideConfig.loadSliderBitmap(activity, intValue);
            // For example, a level of 57 shows "57%".
            activity.hintText.setText(new StringBuilder(String.valueOf(intValue)).append("%").toString());
            activity.batteryIcon.setImageBitmap(SlideConfig.sliderBitmap);
            if (SlideConfig.nightMode) {
                // 0 is View.VISIBLE. In night mode the battery picture is reloaded for the same
                // level.
                activity.photoView.setVisibility(0);
                SlideConfig.loadBatteryBitmap(activity, intValue);
                activity.photoView.setImageBitmap(SlideConfig.batteryBitmap);
            } else {
                // 8 is View.GONE, so the hidden picture takes no layout space.
                activity.photoView.setVisibility(8);
            }
            activity.updateBackground();
        }
    }
}
