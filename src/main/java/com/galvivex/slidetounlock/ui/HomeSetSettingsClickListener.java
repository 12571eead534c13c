package com.galvivex.slidetounlock.ui;

import android.content.Context;
import android.view.View;

import com.ixvivel.AdManager;

final class HomeSetSettingsClickListener implements View.OnClickListener {
    final HomeSetActivity activity;
    
    HomeSetSettingsClickListener(HomeSetActivity homeSetActivity) {
    	activity = homeSetActivity;
    }

	@Override
	public final void onClick(View view) {
		// The parent activity is the Context here, so this activity must be hosted as a child.
		AdManager.getInstance((Context) activity.getParent());
		AdManager.startOffers(activity, false);
	}
}
