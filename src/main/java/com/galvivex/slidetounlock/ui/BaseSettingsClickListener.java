package com.galvivex.slidetounlock.ui;

import android.content.Context;
import android.view.View;

/**
 * On click, makes two calls into com.ixvivel.h.a, first with the parent activity and then with this
 * activity.
 */
final class BaseSettingsClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseSettingsClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        com.ixvivel.h.a((Context) this.activity.getParent());
        com.ixvivel.h.a(this.activity, false);
    }
}
