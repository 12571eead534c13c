/*
 * Handler for MainActivity that logs each message; message 0 saves slideunlock as true, starts
 * slideIntent and shows a toast.
 */
package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class MainHandler extends Handler {
    final MainActivity activity;
    
    MainHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public final void handleMessage(Message msg) {
		Log.d("TAG", msg.toString());
        switch (msg.what) {
		default: break;
        case 0:
        	// commit() writes synchronously, so the flag is stored before the service starts.
        	activity.preferences.edit().putBoolean("slideunlock", true).commit();
        	activity.startService(activity.slideIntent);
        	activity.showToast("清除双锁屏成功");
        }
		super.handleMessage(msg);
	}
}
