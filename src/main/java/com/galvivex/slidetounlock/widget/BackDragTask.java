/*
 * Applies one return step to SliderRelativeLayout: lastX drops by returnDelay times dragRatio,
 * truncated to int, then the layout logs and redraws.
 */
package com.galvivex.slidetounlock.widget;

import android.util.Log;

final class BackDragTask implements Runnable {
	final SliderRelativeLayout layout;

	BackDragTask(SliderRelativeLayout sliderRelativeLayout) {
		this.layout = sliderRelativeLayout;
	}

	@Override
	public final void run() {
		this.layout.lastX = this.layout.lastX - (int)(SliderRelativeLayout.returnDelay * SliderRelativeLayout.dragRatio);
		Log.e(SliderRelativeLayout.logTag,
				"BackDragImgTask ############# mLastMoveX " + this.layout.lastX);
		this.layout.invalidate();
		// Once lastX lies within 8 pixels of sliderText's right edge the slider resets; otherwise
		// returnRunnable is posted again after returnDelay.
		if (Math.abs(this.layout.lastX - this.layout.sliderText.getRight()) <= 8) {
			this.layout.resetSlider();
		} else {
			this.layout.returnHandler.postDelayed(this.layout.returnRunnable,
					SliderRelativeLayout.returnDelay);
		}
	}
}
