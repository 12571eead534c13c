package com.galvivex.slidetounlock.ui;

import com.ixvivel.AdManager;

/**
 * Answer of the update check started from MainActivity's "update" row: closes the progress dialog
 * and tells the result.
 */
final class UpdateCheckCallback implements AdManager.UpdateListener {
    final MainActivity activity;

    UpdateCheckCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

	@Override
	public final void onUpdateChecked(boolean hasNewVersion) {
		MainActivity.cancelProgressDialog(activity);
		activity.isUpdating = false;
		activity.showToast(hasNewVersion ? "发现新版本，请及时更新" : "当前已是最新版本");
	}
}
