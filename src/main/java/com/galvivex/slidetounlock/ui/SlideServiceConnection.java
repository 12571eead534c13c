/*
 * Copies the bound service's binder into the activity's slideService field, which
 * SlideServiceRestartHandler reads. The field is set on connect and cleared to null on disconnect.
 */
package com.galvivex.slidetounlock.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvivex.slidetounlock.service.SlideServiceBinder;

final class SlideServiceConnection implements ServiceConnection {
    final SlideUnlockActivity activity;

    SlideServiceConnection(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires a SlideServiceBinder; any other binder type throws ClassCastException.
        activity.slideService = (SlideServiceBinder) iBinder;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        activity.slideService = null;
    }
}
