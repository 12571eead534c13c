package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * On click, gets the AdManager with the parent activity and then starts its offers with this
 * activity.
 */
final class OffersClickListener implements View.OnClickListener {
    final BaseActivity activity;

    OffersClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        com.ixvivel.AdManager.getInstance(this.activity.getParent());
        com.ixvivel.AdManager.startOffers(this.activity, false);
    }
}
