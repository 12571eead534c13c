/*
 * Finishes FeatureActivity when the attached view is clicked, which closes that screen.
 */
package com.galvivex.slidetounlock.ui;

import android.view.View;

final class FeatureFinishClickListener implements View.OnClickListener {
    final FeatureActivity activity;

    FeatureFinishClickListener(FeatureActivity featureActivity) {
        this.activity = featureActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
