/*
 * On message what 2, the code SlideClockThread sends, updates the time from arg1 and arg2, then
 * the SMS and missed-call indicators. All three therefore refresh at the clock's pace; other
 * messages are ignored.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;

final class SlideClockUpdateHandler extends Handler {
    final SlideUnlockActivity activity;

    SlideClockUpdateHandler(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 2) {
            activity.updateTime(message.arg1, message.arg2);
            activity.updateSmsIndicator();
            activity.updateMissedCallIndicator();
        }
    }
}
