package com.galvivex.slidetounlock.widget;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Handler on the main looper context that answers an incoming call when it receives message 9048.
 */
final class ReleaseCheckHandler extends Handler {
	final CallAnswerView view;

	ReleaseCheckHandler(CallAnswerView callAnswerView) {
		this.view = callAnswerView;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (9048 == msg.what) {
			// Lower-cased release string, compared as plain text, except that a leading number of
			// two or more digits ("10", "15") is newer than 2.3 though it sorts before it as text.
			String release = Build.VERSION.RELEASE.toLowerCase();
			boolean needSupport = false;
			if (release.contains("2.3") || release.compareTo("2.3") > 0 || release.matches("\\d{2,}.*")) {
				needSupport = true;
			}
			// Releases matching "2.3" or newer than it use the view's own answer path.
			if (needSupport) {
				this.view.answerPhone();
			} else {
				this.view.loadTelephony();
				try {
					this.view.telephony.answerPhone();
				} catch (Exception e) {
					Toast.makeText(this.view.context, "exc", Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
