/*
 * Dialog themed with Theme_Dialog that holds the list state DialogBuilder.create fills in: the
 * adapter, the ListView and the checked index.
 */
package com.galvivex.slidetounlock.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvivex.slidetounlock.R;

public final class ChoiceDialog extends Dialog {
	ListAdapter adapter;
	ListView listView;
	/**
	 * Stays -1 when no list is built; otherwise create copies the builder's selectedIndex here.
	 */
	int checkedItem = -1;

	public ChoiceDialog(Context context) {
		super(context, R.style.Theme_Dialog);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
	}

	@Override
	public final void setCancelable(boolean flag) {
		super.setCancelable(flag);
	}

	@Override
	public final void setCanceledOnTouchOutside(boolean flag) {
		super.setCanceledOnTouchOutside(flag);
	}
}
