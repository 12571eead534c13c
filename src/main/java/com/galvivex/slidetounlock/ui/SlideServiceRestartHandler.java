/*
 * On message what 0, restarts SlideService if the connected binder reports the keyguard as locked.
 * A null binder or an unlocked keyguard leaves the service alone, and other messages are ignored.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galvivex.slidetounlock.service.SlideService;

final class SlideServiceRestartHandler extends Handler {
    final SlideUnlockActivity activity;

    SlideServiceRestartHandler(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                if (activity.slideService != null && activity.slideService.isKeyguardLocked()) {
                    Intent intent = new Intent(activity, SlideService.class);
                    // The service is stopped first and then started, which gives it a fresh start.
                    // In the reverse order the service would end up stopped.
                    activity.stopService(intent);
                    activity.startService(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
