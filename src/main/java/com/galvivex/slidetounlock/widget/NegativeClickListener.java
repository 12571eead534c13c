/*
 * Click handler that create attaches to the negative button view, holding the builder and the
 * dialog it built.
 */
package com.galvivex.slidetounlock.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Always dismisses first, then reports BUTTON_NEGATIVE if a listener was set.
 */
final class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder builder;

	private final ChoiceDialog dialog;

	 NegativeClickListener(DialogBuilder builder, ChoiceDialog choiceDialog) {
		this.builder = builder;
		this.dialog = choiceDialog;
	}

	@Override
	public final void onClick(View view) {
		// The listener therefore always runs on a dialog that has already been dismissed.
		this.dialog.dismiss();
		// The builder's field is read at each click, so a listener set after create still takes
		// effect.
		if (this.builder.negativeListener != null) {
			this.builder.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
		}
	}
}
