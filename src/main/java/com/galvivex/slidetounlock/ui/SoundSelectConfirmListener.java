/*
 * Saves the selected sound and updates the description of the activity's sounds row to match it.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;

final class SoundSelectConfirmListener implements DialogInterface.OnClickListener {
    final FeatureActivity activity;

    SoundSelectConfirmListener(FeatureActivity featureActivity) {
        this.activity = featureActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Pending edits are committed first so that the getInt below reads the newly chosen id.
        // With no editor, the value already stored is used.
        if (this.activity.editor != null) {
            this.activity.editor.commit();
        }
        int soundId = this.activity.preferences.getInt("soundid", 0);
        // Ids -1 to 3 each have a fixed label, and a missing key reads as 0. Any other id leaves
        // the description empty.
        String label = soundId == -1 ? "\u9759\u97f3\u89e3\u9501" : (soundId == 0 ? "\u89e3\u9501\u58f0\u65481" : (soundId == 1 ? "\u89e3\u9501\u58f0\u65482" : (soundId == 2 ? "\u89e3\u9501\u58f0\u65483" : (soundId == 3 ? "\u89e3\u9501\u58f0\u65484" : ""))));
        ((TextView) this.activity.soundsItem.findViewById(R.id.description)).setText(label);
        dialogInterface.dismiss();
    }
}
