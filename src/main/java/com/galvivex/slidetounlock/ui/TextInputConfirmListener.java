/*
 * Validates the text typed into a dialog and, when accepted, saves it under the "text" preference
 * and shows it in the description view of the activity's wordsItem row.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.TextWidthUtils;

final class TextInputConfirmListener implements DialogInterface.OnClickListener {
    final FeatureActivity activity;

    private final EditText input;

    TextInputConfirmListener(FeatureActivity featureActivity, EditText editText) {
        this.activity = featureActivity;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // TextWidthUtils.getDisplayLength measures the length, which must lie between 2 and 8
        // inclusive. Any other length shows a toast, and this method leaves the dialog
        // undismissed.
        if (TextWidthUtils.getDisplayLength(this.input.getText().toString()) <= 8
                && TextWidthUtils.getDisplayLength(this.input.getText().toString()) >= 2) {
            this.activity.preferences.edit().putString("text", this.input.getText().toString()).commit();
            ((TextView) this.activity.wordsItem.findViewById(R.id.description)).setText(this.input.getText()
                    .toString());
            dialogInterface.dismiss();
            return;
        }
        this.activity.showToast("解锁文字长度不对，请重新输入");
    }
}
