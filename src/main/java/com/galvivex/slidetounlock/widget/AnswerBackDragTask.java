/*
 * Animates the answer slider's return: each run moves the layout's lastX left by returnDelay times
 * dragRatio, truncated to int, logs the new value and redraws.
 */
package com.galvivex.slidetounlock.widget;

import android.util.Log;

final class AnswerBackDragTask implements Runnable {
	final SliderAnswerRelativeLayout layout;

	AnswerBackDragTask(SliderAnswerRelativeLayout sliderAnswerRelativeLayout) {
		this.layout = sliderAnswerRelativeLayout;
	}

	@Override
	public final void run() {
		this.layout.lastX -= (int)(SliderAnswerRelativeLayout.returnDelay * SliderAnswerRelativeLayout.dragRatio);
		Log.e(SliderAnswerRelativeLayout.logTag,
				"BackDragImgTask ############# mLastMoveX " + this.layout.lastX);
		this.layout.invalidate();
		// Within 8 pixels of the slider text's right edge the slider is reset; otherwise the
		// layout's returnRunnable is posted again after returnDelay milliseconds.
		if (Math.abs(this.layout.lastX - this.layout.sliderText.getRight()) <= 8) {
			this.layout.resetSlider();
		} else {
			this.layout.returnHandler.postDelayed(this.layout.returnRunnable,
					SliderAnswerRelativeLayout.returnDelay);
		}
	}
}
