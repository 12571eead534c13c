/*
 * Calls enableLockWindow on every device except those whose Build.MANUFACTURER is exactly
 * "samsung"; the comparison is case-sensitive.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Build;

final class PasswordManufacturerCheckTask implements Runnable {
    final PasswordUnlockActivity activity;

    PasswordManufacturerCheckTask(PasswordUnlockActivity passwordUnlockActivity) {
        this.activity = passwordUnlockActivity;
    }

    @Override
    public final void run() {
        if (!"samsung".equals(Build.MANUFACTURER)) {
            activity.enableLockWindow();
        }
    }
}
