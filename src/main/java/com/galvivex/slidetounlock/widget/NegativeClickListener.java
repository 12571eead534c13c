package com.galvivex.slidetounlock.widget;

import android.view.View;

/**
 * Always dismisses first, then reports BUTTON_NEGATIVE (-2) if a listener was set.
 */
final class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder builder;

	private final ChoiceDialog dialog;

	 NegativeClickListener(DialogBuilder dialog, ChoiceDialog choiceDialog) {
		this.builder = dialog;
		this.dialog = choiceDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		if (this.builder.negativeListener != null) {
			this.builder.negativeListener.onClick(this.dialog, -2);
		}
	}
}
