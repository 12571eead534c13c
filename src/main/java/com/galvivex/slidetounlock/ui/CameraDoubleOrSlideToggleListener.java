package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * Switches between double tap and slide up for the camera. The two boxes stay opposite.
 */
final class CameraDoubleOrSlideToggleListener implements View.OnClickListener {
    final CameraSettingsActivity activity;

    CameraDoubleOrSlideToggleListener(CameraSettingsActivity cameraSettingsActivity) {
        this.activity = cameraSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The new value is stored before the boxes change, so it is read from the state before the
        // click.
        activity.preferences.edit().putBoolean("doubleOrSlide", !activity.doubleClickCheck.isChecked()).commit();
        activity.doubleClickCheck.setChecked(!activity.doubleClickCheck.isChecked());
        // Flipping both boxes keeps them opposite only if they started opposite.
        activity.upSlideCheck.setChecked(!activity.upSlideCheck.isChecked());
    }
}
