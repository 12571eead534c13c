package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * Passes the clicked view's id to FeatureActivity.onOption.
 */
final class FeatureOptionClickListener implements View.OnClickListener {
    final FeatureActivity activity;

    FeatureOptionClickListener(FeatureActivity featureActivity) {
        this.activity = featureActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onOption(view.getId());
    }
}
