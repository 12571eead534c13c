/*
 * Routes screen and battery broadcasts. On screen-off, when no call is off-hook and slideunlock is
 * enabled, it launches an unlock activity as a new task. On a battery change, it refreshes
 * SlideConfig's charging flag, style index and battery bitmap, then posts the percentage to the
 * handler. A custom broadcast stops the service. Each constructor sets only one of service and
 * handler, so the battery path needs a handler-built receiver and the stop path a service-built
 * one.
 */
package com.galvivex.slidetounlock.receiver;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.ui.PasswordUnlockActivity;
import com.galvivex.slidetounlock.ui.SlideUnlockActivity;
import com.galvivex.slidetounlock.utils.SlideConfig;

public class ScreenReceiver extends BroadcastReceiver {
    public Handler handler;
    private SharedPreferences prefs = null;
    private Service service;
    private Intent lastIntent = null;

    public ScreenReceiver(Service service) {
	this.service = service;
    }

    public ScreenReceiver(Handler handler) {
	this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	// Preferences are re-read on each broadcast, so settings changes take effect without
	// re-registering.
	this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

	try {
	    String action = intent.getAction();
	    if (Intent.ACTION_SCREEN_ON.equals(action)) {
		return;
	    }
	    // The off-hook check reads SlideService's static TelephonyManager, so that field must be
	    // set before screen-off arrives.
	    if (Intent.ACTION_SCREEN_OFF.equals(action)
		    && SlideService.telephonyManager.getCallState() != TelephonyManager.CALL_STATE_OFFHOOK) {
		if (this.prefs.getBoolean("slideunlock", true)) {
		    // passwordunlock true (the default) picks SlideUnlockActivity. PasswordUnlockActivity
		    // is chosen only when passwordunlock is false and onlyPsw is true. Otherwise
		    // SlideUnlockActivity is used again.
		    if (this.prefs.getBoolean("passwordunlock", true))
			lastIntent = new Intent(context,
				SlideUnlockActivity.class);
		    else if (this.prefs.getBoolean("onlyPsw", false))
			lastIntent = new Intent(context,
				PasswordUnlockActivity.class);
		    else {
			lastIntent = new Intent(context,
				SlideUnlockActivity.class);
		    }
		    
		    // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
		    lastIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(lastIntent);
		}
	    } else if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
		SlideConfig.chargingStyleIndex = this.prefs
			.getInt("chargingbgid", 0);
		int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
		// Integer division truncates; for example, level 45 on scale 50 gives 90. Because scale
		// defaults to 100, a missing scale reads the level as a percentage.
		int percent = level * 100 / scale;

		Log.i("Battery Status", "value:" + status);

		// A full battery counts as charging too.
		if ((status == BatteryManager.BATTERY_STATUS_CHARGING)
			|| (status == BatteryManager.BATTERY_STATUS_FULL))
		    SlideConfig.charging = true;
		else
		    SlideConfig.charging = false;

		// The bitmap is reloaded only when the percentage changes, but the message below is sent
		// on every battery broadcast.
		if (SlideConfig.lastBatteryLevel != percent) {
		    SlideConfig.lastBatteryLevel = percent;
		    SlideConfig.loadBatteryBitmap(context, percent);
		}

		// pass the battery percentage on to the handler
		Message msg = this.handler.obtainMessage();
		msg.what = 492352;
		msg.obj = percent;
		this.handler.sendMessage(msg);
	    } else if ("com.slideunlock.SCREEN_SAVER_OPEN".equals(action)) {
		// This path uses the service given to the Service constructor.
		this.service.stopSelf();
	    }
	} catch (Exception e) {
	}

    }

}
