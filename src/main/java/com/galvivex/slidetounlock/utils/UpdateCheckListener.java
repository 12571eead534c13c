package com.galvivex.slidetounlock.utils;

import android.app.Activity;

import com.ixvivel.AdManager;

/**
 * Answer of the update check made when the app starts: only a newer version is told, otherwise it
 * stays silent.
 */
final class UpdateCheckListener implements AdManager.UpdateListener {
	final UiHelper helper;
	final Activity activity;

	UpdateCheckListener(UiHelper uiHelper, Activity activity) {
		helper = uiHelper;
		this.activity = activity;
	}

	@Override
	public final void onUpdateChecked(boolean hasNewVersion) {
		if (hasNewVersion) {
			helper.showToast("发现新版本，请及时更新");
		}
	}
}
