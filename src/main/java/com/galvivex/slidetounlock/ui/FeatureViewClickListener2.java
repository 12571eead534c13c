package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * Click handler that forwards the tapped view's id to the activity.
 */
final class FeatureViewClickListener2 implements View.OnClickListener {
    final FeatureActivity activity;
    
    FeatureViewClickListener2(FeatureActivity featureActivity) {
        activity = featureActivity;
    }

	@Override
	public final void onClick(View view) {
		// The activity decides from the id which view becomes active.
		FeatureActivity.selectSound(activity, view.getId());
	}
}
