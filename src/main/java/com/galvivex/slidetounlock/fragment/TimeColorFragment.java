/*
 * Shows the clock-colour picker. On view creation, it reads the saved index into SlideConfig,
 * builds an adapter marked at that index, and attaches the click listener. getInstance reuses one
 * shared instance until onDestroy clears it.
 */
package com.galvivex.slidetounlock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;

public final class TimeColorFragment extends BaseFragment implements
		View.OnClickListener {

	private static TimeColorFragment instance;
	TimeColorAdapter adapter;

	public static TimeColorFragment getInstance() {
		if (instance == null)
			instance = new TimeColorFragment();
		return instance;
	}

	@Override
	public final void onClick(View view) {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.clock_color, parent, false);

		// The default 5 is the last of the six colour cells, so with no saved choice the sixth
		// cell is marked. This must run before the adapter is built.
		SlideConfig.clockColorIndex = this.getBackgroundActivity().prefs.getInt(
				"timecolorsid", 5);

		GridView gridView = (GridView) v.findViewById(R.id._grid);
		this.adapter = new TimeColorAdapter(this, this.getActivity(),
				SlideConfig.clockColorIndex);
		gridView.setAdapter(this.adapter);
		gridView.setOnItemClickListener(new TimeColorClickListener(this));

		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		instance = null;
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

}
