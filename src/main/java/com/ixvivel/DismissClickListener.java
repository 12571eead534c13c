/*
 * Dialog button handler that only dismisses the dialog; it never reads the stored UiRunnable.
 */
package com.ixvivel;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
	final UiRunnable	owner;
	
    DismissClickListener(UiRunnable runnable) {
    	owner = runnable;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
	}
}
