/*
 * On boot completion, starts SlideService unless the slideunlock preference is false. A missing
 * preference counts as enabled.
 */
package com.galvivex.slidetounlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.galvivex.slidetounlock.service.SlideService;

public class BootReceiver extends BroadcastReceiver {
    SharedPreferences prefs = null;

    @Override
    public void onReceive(Context context, Intent intent) {
	this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

	// Any action other than boot completion leaves the service alone.
	if ((intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED))
		&& (this.prefs.getBoolean("slideunlock", true)))
	    context.startService(new Intent(context, SlideService.class));
    }
}
