package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

import com.galvivex.slidetounlock.utils.DeviceLockUtils;

final class HomeSetConfirmListener implements android.content.DialogInterface.OnClickListener {
    final HomeSetActivity activity;
    
    HomeSetConfirmListener(HomeSetActivity homeSetActivity) {
    	activity = homeSetActivity;
    }

	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton) {
		// Opens the details page of the current default home app, then closes the dialog; the
		// order keeps the dialog up until the call returns.
		DeviceLockUtils.openAppDetails(activity, activity.preferredPackage);
		dialogInterface.dismiss();
	}
}
