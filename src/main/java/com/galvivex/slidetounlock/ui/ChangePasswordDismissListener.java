/*
 * Closes the dialog and finishes ChangePasswordActivity. It returns RESULT_OK with the activity's
 * intent only in "set password" mode, the same mode string that SecuritySetPasswordClickListener
 * puts in its launch extras.
 */
package com.galvivex.slidetounlock.ui;

import android.app.Activity;
import android.content.DialogInterface;

final class ChangePasswordDismissListener implements DialogInterface.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordDismissListener(ChangePasswordActivity changePasswordActivity) {
        this.activity = changePasswordActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        if (this.activity.operationType.equals("set password")) {
            // In other modes the screen finishes without setting a result.
            this.activity.setResult(Activity.RESULT_OK, this.activity.intent);
        }
        this.activity.finish();
    }
}
