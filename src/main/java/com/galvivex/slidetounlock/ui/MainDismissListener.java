/*
 * Dialog button listener for MainActivity that closes the dialog on any button, whichever index it
 * receives.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

final class MainDismissListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
