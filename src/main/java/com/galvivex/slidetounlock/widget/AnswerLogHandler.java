/*
 * Handler tied to the answer slider layout; every message it gets only writes an info line under
 * the layout's log tag.
 */
package com.galvivex.slidetounlock.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class AnswerLogHandler extends Handler {
	 final SliderAnswerRelativeLayout layout;

	AnswerLogHandler(SliderAnswerRelativeLayout sliderAnswerRelativeLayout) {
		this.layout = sliderAnswerRelativeLayout;
	}

	@Override
	public final void handleMessage(Message message) {
		Log.i(SliderAnswerRelativeLayout.logTag, "handleMessage :  #### ");
	}
}
