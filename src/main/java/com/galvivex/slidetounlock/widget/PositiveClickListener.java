/*
 * Click handler that create attaches to the positive button view, holding the builder and the
 * dialog it built.
 */
package com.galvivex.slidetounlock.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the dialog, then reports BUTTON_POSITIVE to the builder's listener.
 */
final class PositiveClickListener implements View.OnClickListener {
	final DialogBuilder builder;

	private final ChoiceDialog dialog;

	/**
	 * Always true from the constructor, so a click never leaves the dialog open.
	 */
	private final boolean dismissOnClick;

	PositiveClickListener(DialogBuilder builder, ChoiceDialog dialog) {
		this.builder = builder;
		this.dismissOnClick = true;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		if (this.dismissOnClick) {
			this.dialog.dismiss();
		}
		// positiveListener is read from the builder on each click; when null, the click only
		// dismisses the dialog.
		if (this.builder.positiveListener != null) {
			this.builder.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
		}
	}
}
