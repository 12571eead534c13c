/*
 * Fluent builder that collects a title, message, buttons, a string list or adapter, and a custom
 * view, then builds and shows a ChoiceDialog in one create call. Setters only store values and
 * return the builder for chaining. create inflates dialog_choice, fills or hides each part, and
 * attaches click listeners that keep a reference to this builder. Those listeners read the
 * builder's listener fields when clicked, so replacing a listener after create changes what
 * dialogs already shown will call.
 */
package com.galvivex.slidetounlock.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;

public final class DialogBuilder {
	private Context context;
	private CharSequence title;
	private CharSequence message;
	private CharSequence positiveText;
	private CharSequence negativeText;
	private CharSequence neutralText;
	private CharSequence[] items = null;
	private View customView;
	private boolean singleChoice;
	private boolean multiChoice;
	/**
	 * create stores the adapter it used here, so a later create reuses it and ignores items set
	 * afterwards.
	 */
	ListAdapter adapter;
	private LinearLayout contentPanel;
	/**
	 * Row to check and scroll to when a list is built; any negative value leaves no row checked.
	 */
	public int selectedIndex = -1;
	/**
	 * Read at click time by the button listeners; null means the button only dismisses the dialog.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;
	DialogInterface.OnClickListener neutralListener;
	/**
	 * When null, create attaches no item click listener, so tapping a row does nothing.
	 */
	DialogInterface.OnClickListener itemsListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * cancelable sets back-key cancelability. It runs after setCanceledOnTouchOutside, so false
	 * also stops cancel on outside touch.
	 */
	public final ChoiceDialog create(boolean cancelable) {
		LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ChoiceDialog dialog = new ChoiceDialog(context);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(cancelable);
		View dialogWrapper = inflater.inflate(R.layout.dialog_choice, null);
		dialog.addContentView(dialogWrapper, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Kept in a field because the list and custom view steps below insert into it.
		contentPanel = (LinearLayout) dialogWrapper.findViewById(R.id.contentPanel);
		((TextView) dialogWrapper.findViewById(R.id.title)).setText(title);
		if (positiveText != null) {
			TextView positiveButton = (TextView) dialogWrapper.findViewById(R.id.positiveButton);
			positiveButton.setText(positiveText);
			positiveButton.setOnClickListener(new PositiveClickListener(this, dialog));
			// When positive is the only button shown, its compound drawables are cleared; with
			// another button present they stay.
			if (negativeText == null && neutralText == null) {
				positiveButton.setCompoundDrawables(null, null, null, null);
			}
		} else {
			dialogWrapper.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		if (neutralText != null) {
			TextView neutralButton = (TextView) dialogWrapper.findViewById(R.id.neutralButton);
			neutralButton.setText(neutralText);
			neutralButton.setOnClickListener(new NeutralClickListener(this, dialog));
			// Neutral keeps its compound drawables only when a negative button is also shown.
			if (negativeText == null) {
				neutralButton.setCompoundDrawables(null, null, null, null);
			}
		} else {
			dialogWrapper.findViewById(R.id.neutralButton).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			TextView negativeButton = (TextView) dialogWrapper.findViewById(R.id.negativeButton);
			negativeButton.setText(negativeText);
			negativeButton.setOnClickListener(new NegativeClickListener(this, dialog));
		} else {
			dialogWrapper.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}
		// With no button text at all, the whole button panel is hidden as well as each button.
		if ((positiveText == null) && (negativeText == null) && (neutralText == null)) {
			dialogWrapper.findViewById(R.id.panelButtons).setVisibility(View.GONE);
		}
		// A null message leaves the layout's message view with whatever text it was inflated with.
		if (message != null) {
			((TextView) dialogWrapper.findViewById(R.id.message)).setText(message);
		}
		if (items != null || adapter != null) {
			int itemLayout;
			ListView list = new ListView(context);
			list.setCacheColorHint(Color.TRANSPARENT);
			list.setDivider(context.getResources().getDrawable(R.drawable.list_line_primary));
			// The list takes the place of the scrollView child inside the content panel.
			contentPanel.removeView(dialogWrapper.findViewById(R.id.scrollView));
			contentPanel.addView(list, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			// Height 0 with weight 1.0 lets the panel take the leftover height of its parent
			// instead of its own content height.
			contentPanel.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
			// itemLayout matters only when the adapter is built from items; single choice uses the
			// platform radio-button row.
			if (singleChoice) {
				itemLayout = android.R.layout.select_dialog_singlechoice;
			} else {
				itemLayout = R.layout.item_choice_one_line;
			}
			ListAdapter listAdapter;
			// A preset adapter wins over items; items are wrapped in an ArrayAdapter that binds
			// each entry to the text1 view.
			if (this.adapter != null) {
				listAdapter = this.adapter;
			} else {
				listAdapter = new ArrayAdapter<CharSequence>(context, itemLayout, R.id.text1, items);
			}
			this.adapter = listAdapter;
			dialog.adapter = listAdapter;
			// Example: selectedIndex 2 makes the third row checked and scrolled into view, and the
			// dialog records 2 as its checkedItem.
			dialog.checkedItem = selectedIndex;
			if (itemsListener != null) {
				list.setOnItemClickListener(new ItemClickListener(this, dialog));
			}
			// multiChoice is looked at only when singleChoice is false; with neither set the list
			// keeps its default choice mode.
			if (singleChoice) {
				list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			} else if (multiChoice) {
				list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			}
			if (this.adapter != null) {
				list.setAdapter(this.adapter);
				if (selectedIndex >= 0) {
					list.setItemChecked(selectedIndex, true);
					list.setSelection(selectedIndex);
				}
			}
			dialog.listView = list;
		}
		// A custom view also replaces the scroll view and is appended after any list. On a second
		// create() it is first taken out of the earlier dialog.
		if (this.customView != null) {
			if (customView.getParent() != null) {
				((ViewGroup) customView.getParent()).removeView(customView);
			}
			contentPanel.removeView(dialogWrapper.findViewById(R.id.scrollView));
			contentPanel.addView(customView);
		}
		dialog.setContentView(dialogWrapper);
		// The dialog is already showing when returned, so callers must not rely on configuring it
		// before it appears.
		dialog.show();
		return dialog;
	}

	/**
	 * The title stays null unless set here or through setTitle, and create passes it to the title
	 * view as is.
	 */
	public final DialogBuilder setDefaultTitle() {
		title = context.getText(R.string.information);
		return this;
	}

	public final DialogBuilder setCustomView(View view) {
		customView = view;
		return this;
	}

	public final DialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	/**
	 * Null text hides the positive button; the listener is optional and runs after the dialog is
	 * dismissed, with BUTTON_POSITIVE.
	 */
	public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener onClickListener) {
		this.positiveText = text;
		this.positiveListener = onClickListener;
		return this;
	}

	/**
	 * The items listener receives the dialog and the tapped row's position; a row tap does not
	 * dismiss the dialog.
	 */
	public final DialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener onClickListener) {
		this.items = items;
		this.itemsListener = onClickListener;
		return this;
	}

	public final DialogBuilder setTitle(CharSequence text) {
		this.title = text;
		return this;
	}

	/**
	 * Null text hides the negative button; a null listener makes a click only dismiss the dialog.
	 */
	public final DialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
		this.negativeText = text;
		this.negativeListener = onClickListener;
		return this;
	}
}
