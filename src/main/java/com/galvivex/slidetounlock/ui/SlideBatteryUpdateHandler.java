package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * Refreshes the battery icon, the percentage and, while charging, the charging picture from an
 * integer level.
 */
final class SlideBatteryUpdateHandler extends Handler {
    final SlideUnlockActivity activity;

    SlideBatteryUpdateHandler(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 492352) {
            // message.obj must be an Integer, or the unboxing throws.
            int level = (Integer) message.obj;
            SlideConfig.loadBatteryIconBitmap(activity, level);
            // For example, a level of 57 shows "57%".
            activity.batteryPercentText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            activity.batteryIcon.setImageBitmap(SlideConfig.batteryIconBitmap);
            if (SlideConfig.charging) {
                // While charging, the charging picture is reloaded for the same level.
                activity.chargingIcon.setVisibility(View.VISIBLE);
                SlideConfig.loadBatteryBitmap(activity, level);
                activity.chargingIcon.setImageBitmap(SlideConfig.batteryBitmap);
            } else {
                // GONE, so the hidden picture takes no layout space.
                activity.chargingIcon.setVisibility(View.GONE);
            }
            activity.updateBackground();
        }
    }
}
