/*
 * Shows the charging-screen grid. On each view creation it loads the saved chargingbgid into
 * SlideConfig.chargingStyleIndex and builds a ChargingAdapter ticking that index. Clicks go to
 * ChargingItemClickListener, which saves a new choice.
 */
package com.galvivex.slidetounlock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.SlideConfig;

public final class ChargingFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Cached by getInstance and cleared in onDestroy, so a destroyed fragment is not handed out
	 * again.
	 */
	private static ChargingFragment instance = null;

	public static ChargingFragment getInstance() {
		if (instance == null) {
			instance = new ChargingFragment();
		}

		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.fragment_charging, container, false);

		//获取充电设置状态
		SlideConfig.chargingStyleIndex = getBackgroundActivity().prefs.getInt("chargingbgid", 0);
		GridView gridView = (GridView) parentView.findViewById(R.id.gv_list);
		// The adapter ticks the index just read into SlideConfig.chargingStyleIndex, which defaults to 0.
		// The click listener checks against the same field.
		adapter = new ChargingAdapter(this, getActivity(), SlideConfig.chargingStyleIndex);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ChargingItemClickListener(this));

		return parentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Package-visible so ChargingItemClickListener can move the tick and repaint.
	 */
	ChargingAdapter adapter;
}
