/*
 * Finishes SelectLauncherActivity when the attached view is clicked, with no other effect.
 */
package com.galvivex.slidetounlock.ui;

import android.view.View;

final class SelectLauncherFinishClickListener implements View.OnClickListener {
    final SelectLauncherActivity activity;

    SelectLauncherFinishClickListener(SelectLauncherActivity selectLauncherActivity) {
        this.activity = selectLauncherActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
