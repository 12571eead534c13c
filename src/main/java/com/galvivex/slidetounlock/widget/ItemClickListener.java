/*
 * Forwards a list row tap to the builder's items listener, passing the ChoiceDialog and the row
 * position; unlike the button listeners it leaves the dialog open.
 */
package com.galvivex.slidetounlock.widget;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
	final DialogBuilder builder;
	private final ChoiceDialog dialog;

	 ItemClickListener(DialogBuilder builder, ChoiceDialog choiceDialog) {
		this.builder = builder;
		this.dialog = choiceDialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// create attaches this only when itemsListener is non-null.
		this.builder.itemsListener.onClick(this.dialog, position);
	}
}
