/*
 * Resets the password entry screen. On message what 0, it empties the entered password and blanks
 * the four dot views.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;

final class PasswordClearInputHandler extends Handler {
    final PasswordUnlockActivity activity;

    /**
     * The implicit no-argument Handler constructor binds to the Looper of the thread that creates
     * this object. That thread must be the UI thread, because handleMessage changes views.
     */
    PasswordClearInputHandler(PasswordUnlockActivity passwordUnlockActivity) {
        this.activity = passwordUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                activity.password = "";
                activity.dot1.setText("");
                activity.dot2.setText("");
                activity.dot3.setText("");
                activity.dot4.setText("");
                return;
            // Messages with any other what value are ignored.
            default:
                return;
        }
    }
}
