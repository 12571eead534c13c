/*
 * Closes the dialog it belongs to and leaves SecurityActivity unchanged.
 */
package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;

final class SecurityDismissClickListener implements DialogInterface.OnClickListener {
    final SecurityActivity activity;

    SecurityDismissClickListener(SecurityActivity securityActivity) {
        this.activity = securityActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
