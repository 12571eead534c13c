package com.galvivex.slidetounlock.ui;

import android.view.View;

/**
 * Closes the answer settings screen when the view is clicked.
 */
final class AnswerFinishListener implements View.OnClickListener {
    final AnswerActivity activity;

    AnswerFinishListener(AnswerActivity answerActivity) {
        this.activity = answerActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
