package com.galvivex.slidetounlock.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * Tapping the active screen only shows a toast. Otherwise the choice is committed, mirrored into
 * SlideConfig.chargingStyleIndex, and the grid is repainted.
 */
final class ChargingItemClickListener implements AdapterView.OnItemClickListener {
	final ChargingFragment owner;
	ChargingItemClickListener(ChargingFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		owner.selectedPosition = position;
		if (SlideConfig.chargingStyleIndex == owner.selectedPosition) {
			owner.showToast("您正在使用此充电屏保");
		} else {
			SharedPreferences.Editor editor = owner.getBackgroundActivity().prefs
					.edit();
			editor.putInt("chargingbgid", owner.selectedPosition);
			editor.commit();
			SlideConfig.chargingStyleIndex = owner.selectedPosition;
			owner.adapter.setSelectedIndex(owner.selectedPosition);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
