/*
 * Click handler that create attaches to the neutral button view, holding the builder and the
 * dialog it built.
 */
package com.galvivex.slidetounlock.widget;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses the dialog, then reports BUTTON_NEUTRAL to the builder's listener.
 */
final class NeutralClickListener implements View.OnClickListener {
	final DialogBuilder builder;
	private final ChoiceDialog dialog;

	/**
	 * Set to true in the only constructor, so every click dismisses before the listener runs.
	 */
	private final boolean dismissOnClick;

	NeutralClickListener(DialogBuilder builder, ChoiceDialog choiceDialog) {
		this.builder = builder;
		this.dismissOnClick = true;
		this.dialog = choiceDialog;
	}

	@Override
	public final void onClick(View view) {
		if (this.dismissOnClick) {
			this.dialog.dismiss();
		}
		// The builder's neutralListener is read at click time; null means the click only dismisses
		// the dialog.
		if (this.builder.neutralListener != null) {
			this.builder.neutralListener.onClick(this.dialog, DialogInterface.BUTTON_NEUTRAL);
		}
	}
}
