package com.ixvivel;

import android.app.Activity;

/**
 * Stand-in for the bundled ad/update SDK's UiRunnable (owner of the update dialog's buttons):
 * only the activity and manager its listeners read.
 */
final class UiRunnable {
	Activity activity;
	AdManager manager;
}
