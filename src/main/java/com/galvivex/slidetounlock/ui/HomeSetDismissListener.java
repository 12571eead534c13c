/*
 * Dialog button listener for HomeSetActivity that only closes the dialog; unlike
 * HomeSetConfirmListener, it opens no app details first.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

final class HomeSetDismissListener implements android.content.DialogInterface.OnClickListener {
    final HomeSetActivity activity;
    
    HomeSetDismissListener(HomeSetActivity homeSetActivity) {
    	activity = homeSetActivity;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
