/*
 * Dialog button listener that only dismisses its dialog; the image-mode menu uses it for cancel.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	final BackgroundFragment owner;
	CancelListener(BackgroundFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
