/*
 * Closes the dialog whose button it is attached to, without saving anything or changing the
 * activity.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

final class AnswerDismissClickListener implements DialogInterface.OnClickListener {
    final AnswerActivity activity;

    AnswerDismissClickListener(AnswerActivity answerActivity) {
        this.activity = answerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
