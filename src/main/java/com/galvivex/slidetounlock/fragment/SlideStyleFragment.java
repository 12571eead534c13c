/*
 * Shows the slide-style picker. When its view is created, it loads the saved index (default 0)
 * into SlideConfig, builds an adapter marked at that index, and attaches the click listener.
 * getInstance creates one shared instance on demand, and onDestroy clears it so the next call
 * makes a fresh one.
 */
package com.galvivex.slidetounlock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;

public final class SlideStyleFragment extends BaseFragment implements
		View.OnClickListener {

	private static SlideStyleFragment instance;
	SlideStyleAdapter adapter;

	public static SlideStyleFragment getInstance() {
		if (instance == null)
			instance = new SlideStyleFragment();
		return instance;
	}

	@Override
	public final void onClick(View view) {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.slidebt_style, parent, false);

		// This must run before the adapter is built, because the adapter takes this index as its
		// initial mark.
		SlideConfig.sliderStyleIndex = this.getBackgroundActivity().prefs.getInt(
				"slidebtid", 0);

		GridView gridView = (GridView) v.findViewById(R.id._grid);
		this.adapter = new SlideStyleAdapter(this, this.getActivity(),
				SlideConfig.sliderStyleIndex);
		gridView.setAdapter(this.adapter);
		gridView.setOnItemClickListener(new SlideStyleClickListener(this));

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
