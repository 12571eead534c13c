package com.galvivex.slidetounlock.ui;

import android.os.Handler;
import android.os.Message;

import com.galvivex.slidetounlock.R;

/**
 * Shows the tips of R.array.tips_array one after another in MainActivity's TextSwitcher, a new one
 * every few seconds, until the activity is destroyed.
 */
final class TipRotationHandler extends Handler {
    private static final long TIP_INTERVAL = 4000L;

    final MainActivity activity;
    private String[] tips;
    private int tipIndex = 0;

    TipRotationHandler(MainActivity mainActivity) {
        activity = mainActivity;
    }

    // Needs the activity's tipSwitcher; the tips are read here because the handler is built
    // before onCreate, when resources are not there yet.
    void startRotation() {
        tips = activity.getResources().getStringArray(R.array.tips_array);
        removeMessages(0);
        sendEmptyMessage(0);
    }

	@Override
	public final void handleMessage(Message msg) {
		if (activity.isDestroyed() || tips.length == 0) {
			return;
		}
		activity.tipSwitcher.setText(tips[tipIndex]);
		tipIndex = (tipIndex + 1) % tips.length;
		sendEmptyMessageDelayed(0, TIP_INTERVAL);
	}
}
