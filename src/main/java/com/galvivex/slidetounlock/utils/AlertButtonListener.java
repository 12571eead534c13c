package com.galvivex.slidetounlock.utils;

import android.content.DialogInterface;

/**
 * OK button of UiHelper's storage alert: only closes the alert.
 */
final class AlertButtonListener implements DialogInterface.OnClickListener {
	final UiHelper helper;

	AlertButtonListener(UiHelper uiHelper) {
		helper = uiHelper;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
