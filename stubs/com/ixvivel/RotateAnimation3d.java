package com.ixvivel;

import android.view.animation.Animation;

/**
 * Stand-in for the bundled ad/update SDK's RotateAnimation3d: only the constructor that the SDK's
 * AnimationHelper calls; it leaves the view as it is.
 */
final class RotateAnimation3d extends Animation {
	RotateAnimation3d(float fromDegrees, float toDegrees, float centerX, float centerY) {
	}
}
