/*
 * Closes the dialog it is attached to and leaves the activity and its preferences unchanged.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

final class FeatureDismissClickListener implements DialogInterface.OnClickListener {
    final FeatureActivity activity;

    FeatureDismissClickListener(FeatureActivity featureActivity) {
        this.activity = featureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
