package com.ixvivel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the bundled ad/update SDK's TitleBar: a plain bar with a title (id 2) showing the
 * app's name and an empty description (id 3); no ads.
 */
public class TitleBar extends LinearLayout {
	private TextView title;
	private TextView description;

	public TitleBar(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void initViews() {
		title = new TextView(getContext());
		title.setId(2);
		addView(title);
		description = new TextView(getContext());
		description.setId(3);
		addView(description);
	}

	public void loadContent() {
		Context context = getContext();
		title.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
		description.setText("");
	}
}
