/*
 * Handles the two ways out of the slide screen. The unlock code schedules a push, plays the sound
 * and finishes the activity. The camera code opens an image-capture screen and then finishes.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.R;

final class SlideUnlockHandler extends Handler {
    final SlideUnlockActivity activity;

    SlideUnlockHandler(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (280167 == message.what) {
            activity.schedulePush();
            // A soundType of -1 skips playback; every other value plays through
            // SlideConfig.soundPlayer.
            if (SlideConfig.soundType != -1) {
                SlideConfig.soundPlayer.play();
            }
            activity.finish();
            // Stops here when "passwordunlock" is true, which is also the default for a missing
            // key. Only a stored false goes on to open PasswordUnlockActivity.
            if (activity.preferences.getBoolean("passwordunlock", true)) {
                return;
            }
            Intent intent = new Intent(activity, PasswordUnlockActivity.class);
            // A new task, because the starting activity has already been finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (message.what == 9848) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            activity.startActivity(cameraIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
