/*
 * When a message with what 492352 arrives, opens MainActivity and finishes the welcome screen, so
 * Back does not return to it; other messages are ignored.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

final class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 492352) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
