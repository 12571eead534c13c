/*
 * Forwards clock ticks to the activity. A message with what 2 carries the hour in arg1 and the
 * minute in arg2 for showTime, and all other messages are ignored.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;

final class PasswordClockHandler extends Handler {
    final PasswordUnlockActivity activity;

    PasswordClockHandler(PasswordUnlockActivity passwordUnlockActivity) {
        this.activity = passwordUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 2) {
            activity.showTime(message.arg1, message.arg2);
        }
    }
}
