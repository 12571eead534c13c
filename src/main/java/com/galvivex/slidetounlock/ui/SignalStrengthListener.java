/*
 * Keeps the activity's signalIcon current by choosing a drawable each time the telephony framework
 * reports new signal strengths.
 */
package com.galvivex.slidetounlock.ui;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import com.galvivex.slidetounlock.R;

/**
 * Maps the GSM signal level onto five icon steps shown in signalIcon.
 */
final class SignalStrengthListener extends PhoneStateListener {
    final SlideUnlockActivity activity;

    SignalStrengthListener(SlideUnlockActivity slideUnlockActivity) {
        this.activity = slideUnlockActivity;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        // getGsmSignalStrength reports a value from 0 to 31, or 99 when the strength is unknown.
        // The drawable numbers run in the opposite direction: signal_5 is used for the lowest
        // values and signal_1 for the highest.
        int gsmSignalStrength = signalStrength.getGsmSignalStrength();
        // An unknown value (99) gets the same icon as 0 or 1. For example, 6 falls in the range 5
        // to 7 and shows signal_3. A value outside every range leaves the icon unchanged.
        if (gsmSignalStrength == 99) {
            activity.signalIcon.setImageResource(R.drawable.signal_5);
        } else if (gsmSignalStrength >= 0 && gsmSignalStrength <= 1) {
            activity.signalIcon.setImageResource(R.drawable.signal_5);
        } else if (gsmSignalStrength >= 2 && gsmSignalStrength <= 4) {
            activity.signalIcon.setImageResource(R.drawable.signal_4);
        } else if (gsmSignalStrength >= 5 && gsmSignalStrength <= 7) {
            activity.signalIcon.setImageResource(R.drawable.signal_3);
        } else if (gsmSignalStrength >= 8 && gsmSignalStrength <= 10) {
            activity.signalIcon.setImageResource(R.drawable.signal_2);
        } else if (gsmSignalStrength >= 11 && gsmSignalStrength <= 31) {
            activity.signalIcon.setImageResource(R.drawable.signal_1);
        }
    }
}
