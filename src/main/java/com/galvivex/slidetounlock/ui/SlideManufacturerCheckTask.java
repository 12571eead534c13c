/*
 * Calls scheduleServiceRestart on every device except those whose Build.MANUFACTURER is exactly
 * "samsung"; the comparison is case-sensitive.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Build;

final class SlideManufacturerCheckTask implements Runnable {
    final SlideUnlockActivity activity;

    SlideManufacturerCheckTask(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void run() {
        if (!"samsung".equals(Build.MANUFACTURER)) {
            activity.scheduleServiceRestart();
        }
    }
}
