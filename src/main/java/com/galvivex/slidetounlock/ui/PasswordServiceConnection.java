/*
 * Keeps the activity's slideBinder field matched to the bound service.
 * PasswordServiceRestartHandler reads this field before restarting the service.
 */
package com.galvivex.slidetounlock.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galvivex.slidetounlock.service.SlideServiceBinder;

final class PasswordServiceConnection implements ServiceConnection {
    final PasswordUnlockActivity activity;

    PasswordServiceConnection(PasswordUnlockActivity passwordUnlockActivity) {
        this.activity = passwordUnlockActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast requires the service to return a SlideServiceBinder when bound; any other
        // binder type throws ClassCastException here.
        activity.slideBinder = (SlideServiceBinder) iBinder;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Cleared so onResume skips the restart rather than calling a dead binder.
        activity.slideBinder = null;
    }
}
