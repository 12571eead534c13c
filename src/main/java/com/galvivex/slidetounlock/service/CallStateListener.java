package com.galvivex.slidetounlock.service;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Removes the slide-answer overlay once a call is answered or ends. The overlay itself is shown by
 * InOrOutCallReceiver on ringing.
 */
final class CallStateListener extends PhoneStateListener {
    final SlideService service;

    CallStateListener(SlideService slideService) {
        this.service = slideService;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);
        if (state == TelephonyManager.CALL_STATE_OFFHOOK
                || state == TelephonyManager.CALL_STATE_IDLE) {
            WindowOverlayManager.getInstance(service).removeAllViews();
        }
    }
}
