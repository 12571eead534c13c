package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * Passes the clicked view's id to FeatureActivity.selectSound.
 */
final class FeatureItemClickListener implements View.OnClickListener {
    final FeatureActivity activity;

    FeatureItemClickListener(FeatureActivity featureActivity) {
        this.activity = featureActivity;
    }

    @Override
    public final void onClick(View view) {
        FeatureActivity.selectSound(this.activity, view.getId());
    }
}
