/*
 * Runs the clock for the password screen on a background thread and posts each reading to the
 * activity's clockHandler, so the views are updated on that handler's thread and not here. The
 * 12/24-hour system setting is read again on every pass, so a change appears in the next message.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Message;
import android.provider.Settings;

import java.util.Calendar;

/**
 * Every 5 seconds, sends the current hour and minute to the activity's clockHandler as what 2,
 * until interrupted.
 */
public final class PasswordClockThread extends Thread {
    final PasswordUnlockActivity activity;

    public PasswordClockThread(PasswordUnlockActivity passwordUnlockActivity) {
        this.activity = passwordUnlockActivity;
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // The sleep comes first, so the first update arrives about 5 seconds after the
                // thread starts.
                Thread.sleep(5000);
                Calendar calendar = Calendar.getInstance();
                String timeFormat = Settings.System.getString(activity.getContentResolver(), Settings.System.TIME_12_24);
                int hour;
                int minute;
                // A missing setting counts as 12-hour. Calendar.HOUR runs from 0 to 11, so 13:05
                // gives hour 1 and 12:30 gives hour 0. With "24", the same times give 13 and 12.
                if (timeFormat == null || !timeFormat.equals("24")) {
                    hour = calendar.get(Calendar.HOUR);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                }
                Message message = new Message();
                message.what = 2;
                message.arg1 = hour;
                message.arg2 = minute;
                activity.clockHandler.sendMessage(message);
            } catch (InterruptedException e) {
                // Interrupted when the activity is destroyed.
                return;
            }
        }
    }
}
