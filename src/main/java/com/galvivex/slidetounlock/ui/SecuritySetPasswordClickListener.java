/*
 * Opens ChangePasswordActivity in "set password" mode to get a result, then closes the dialog.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class SecuritySetPasswordClickListener implements DialogInterface.OnClickListener {
    final SecurityActivity activity;

    SecuritySetPasswordClickListener(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this.activity, ChangePasswordActivity.class);
        bundle.putString("operation type", "set password");
        intent.putExtras(bundle);
        // Request code 2 identifies this launch when the result returns to SecurityActivity.
        // ChangePasswordDismissListener sets RESULT_OK in this mode.
        this.activity.startActivityForResult(intent, 2);
        dialog.dismiss();
    }
}
