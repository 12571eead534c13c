/*
 * Finishes SecurityActivity when the attached view is clicked.
 */
package com.galvivex.slidetounlock.ui;

import android.view.View;

final class SecurityFinishClickListener implements View.OnClickListener {
    final SecurityActivity activity;

    SecurityFinishClickListener(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
