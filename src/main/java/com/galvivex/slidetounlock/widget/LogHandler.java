/*
 * Handler tied to SliderRelativeLayout; every message it gets only writes an info line under that
 * layout's tag.
 */
package com.galvivex.slidetounlock.widget;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class LogHandler extends Handler {
	 final SliderRelativeLayout layout;

	LogHandler(SliderRelativeLayout sliderRelativeLayout) {
		this.layout = sliderRelativeLayout;
	}

	@Override
	public final void handleMessage(Message message) {
		Log.i(SliderRelativeLayout.logTag, "handleMessage :  #### ");
	}
}
