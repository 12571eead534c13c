/*
 * Builds matched pairs of view animations for swapping content. Index 0 hides the view and carries
 * the caller's listener; index 1 brings the view back and has no listener. createRandomAnimations
 * picks one of five effects at random: fade, vertical slide, horizontal slide, scale around the
 * centre, or a 3D turn through RotateAnimation3d. Every animation lasts 500 ms and does not keep
 * its end state, so the view returns to its normal look once each one finishes.
 */
package com.ixvivel;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.Random;

final class AnimationHelper {

	/**
	 * Created on first use, seeded with the current time, and then shared by all later calls.
	 */
	private static Random random = null;

	private static Animation createFadeIn() {
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setFillEnabled(false);
		animation.setFillAfter(false);
		animation.setDuration(500L);
		animation.setAnimationListener(null);
		return animation;
	}

	/**
	 * Pivots about the view's centre, so a 200x100 view turns around (100, 50). The size is read
	 * at call time, so a view that has not been laid out gives the pivot (0, 0).
	 */
	private static Animation createRotate(View view,
			Animation.AnimationListener listener, float from, float to) {
		Animation animation = new RotateAnimation3d(from, to,
				view.getWidth() / 2.0f, view.getHeight() / 2.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setFillAfter(false);
		animation.setDuration(500L);
		animation.setAnimationListener(listener);
		return animation;
	}

	/**
	 * Moves the view down by its own height, from y offset 0 to getHeight().
	 */
	static Animation createSlideOut(View view,
			Animation.AnimationListener listener) {
		Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
				view.getHeight());
		animation.setDuration(500L);
		animation.setFillAfter(false);
		animation.setFillEnabled(false);
		animation.setAnimationListener(listener);
		return animation;
	}

	public static Animation[] createRandomAnimations(View view,
			Animation.AnimationListener listener) {
		Animation[] animations = new Animation[2];
		if (random == null) {
			random = new Random(System.currentTimeMillis());
		}

		// nextInt(5) returns only 0 to 4, so the default branch is never taken; it repeats the
		// fade case.
		switch (random.nextInt(5)) {
		case 0:	
			animations[0] = createFadeOut(listener);
			animations[1] = createFadeIn();
			break;
		case 1:
			// The out animation moves up by the view height and the in animation enters from
			// below. A height of 300 gives 0 to -300, then 300 to 0.
			animations[0] = new TranslateAnimation(0.0F, 0.0F, 0.0F,
					-view.getHeight());
			animations[0].setDuration(500L);
			animations[0].setFillAfter(false);
			animations[0].setFillEnabled(false);
			animations[0].setAnimationListener(listener);
			animations[1] = new TranslateAnimation(0.0F, 0.0F,
					view.getHeight(), 0.0F);
			animations[1].setDuration(500L);
			animations[1].setFillAfter(false);
			animations[1].setFillEnabled(false);
			animations[1].setAnimationListener(null);
			break;
		case 2:
			// The out animation leaves to the left by the view width and the in animation enters
			// from the right.
			animations[0] = new TranslateAnimation(0.0F, -view.getWidth(),
					0.0F, 0.0F);
			animations[0].setDuration(500L);
			animations[0].setFillAfter(false);
			animations[0].setFillEnabled(false);
			animations[0].setAnimationListener(listener);
			animations[1] = new TranslateAnimation(view.getWidth(), 0.0F,
					0.0F, 0.0F);
			animations[1].setDuration(500L);
			animations[1].setFillAfter(false);
			animations[1].setFillEnabled(false);
			animations[1].setAnimationListener(null);
			break;
		case 3:
			// Shrinks to 10% around the centre and grows back, with both directions accelerating.
			animations[0] = new ScaleAnimation(1.0F, 0.1F, 1.0F, 0.1F,
					view.getWidth() / 2.0F, view.getHeight() / 2.0F);
			animations[0].setInterpolator(new AccelerateInterpolator());
			animations[0].setFillEnabled(false);
			animations[0].setFillAfter(false);
			animations[0].setDuration(500L);
			animations[0].setAnimationListener(listener);
			animations[1] = new ScaleAnimation(0.1F, 1.0F, 0.1F, 1.0F,
					view.getWidth() / 2.0F, view.getHeight() / 2.0F);
			animations[1].setInterpolator(new AccelerateInterpolator());
			animations[1].setFillEnabled(false);
			animations[1].setFillAfter(false);
			animations[1].setDuration(500L);
			animations[1].setAnimationListener(null);
			break;
		case 4:
			// Turns to 90 degrees, where the view is edge-on, then back from 90 to 0.
			animations[0] = createRotate(view, listener, 0.0f, 90.0f);
			animations[1] = createRotate(view, null, 90.0f, 0.0f);
			break;
		default:
			animations[0] = createFadeOut(listener);
			animations[1] = createFadeIn();
		}
		return animations;
	}

	private static Animation createFadeOut(Animation.AnimationListener listener) {
		Animation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setFillEnabled(false);
		animation.setFillAfter(false);
		animation.setDuration(500L);
		animation.setAnimationListener(listener);
		return animation;
	}
}
