/*
 * Reacts to phone-state broadcasts. While the phone rings and slideanswer is enabled (the
 * default), it shows the WindowOverlayManager overlay with the caller's number reduced to digits.
 * When a call is taken or ends, the overlay views are removed. Outgoing-call broadcasts do
 * nothing.
 */
package com.galvivex.slidetounlock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.galvivex.slidetounlock.service.WindowOverlayManager;

public class InOrOutCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
	SharedPreferences prefs = PreferenceManager
		.getDefaultSharedPreferences(context);
	
	boolean slideAnswerEnabled = prefs.getBoolean("slideanswer", true);

	String action = intent.getAction();

	// The branch is chosen from TelephonyManager's current call state, not from fields of the
	// intent.
	if (!action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
	    TelephonyManager tm = (TelephonyManager) context
		    .getSystemService(Context.TELEPHONY_SERVICE);
	    switch (tm.getCallState()) {
	    case TelephonyManager.CALL_STATE_RINGING:
		if (slideAnswerEnabled) {
		    String incomingNumber = intent
			    .getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		    // A withheld or undelivered number counts as empty, so the panel still shows.
		    if (incomingNumber == null)
			incomingNumber = "";
		    // keep only the digits of the incoming number
		    String number = "";
		    // Every character outside 0 to 9 is dropped; for example, "+86 123-4567-8901" becomes
		    // "8612345678901".
		    for (int i = 0; i < incomingNumber.length(); i++) {
			String digit = incomingNumber.substring(i, i + 1);
			
			if ((digit.compareTo("0") >= 0) && (digit.compareTo("9") <= 0))
			    number += digit;
		    }

		    // A number of exactly 13 digits that starts with 861 gets a leading plus; the example
		    // above becomes "+8612345678901". Any other number stays bare.
		    if ((number.length() == 13) && (number.startsWith("861")))
			number = "+" + number;
		    
		    WindowOverlayManager.getInstance(context).showOverlay(number);
		}
		break;
	    case TelephonyManager.CALL_STATE_OFFHOOK:
		// Off-hook and idle both clear the overlay, so it is gone whether the call was answered or
		// ended.
		WindowOverlayManager.getInstance(context).removeAllViews();
		break;
	    case TelephonyManager.CALL_STATE_IDLE:
		WindowOverlayManager.getInstance(context).removeAllViews();
		break;
	    }
	}
    }

}
