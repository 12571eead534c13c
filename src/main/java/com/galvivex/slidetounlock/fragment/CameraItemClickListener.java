package com.galvivex.slidetounlock.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * Tapping the active button only shows a toast. Any other choice is committed, mirrored into
 * SlideConfig.cameraButtonIndex, and the grid is repainted.
 */
final class CameraItemClickListener implements AdapterView.OnItemClickListener {
	final CameraFragment owner;

	CameraItemClickListener(CameraFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		owner.selectedPosition = position;
		if (SlideConfig.cameraButtonIndex == owner.selectedPosition) {
			owner.showToast("您正在使用此相机按钮");
		}
		else {
			SharedPreferences.Editor editor = owner.getBackgroundActivity().prefs.edit();
			editor.putInt("camerabtid", owner.selectedPosition);
			// commit writes synchronously, so the preference is stored before the in-memory index
			// changes.
			editor.commit();
			SlideConfig.cameraButtonIndex = owner.selectedPosition;

			owner.adapter.setSelectedIndex(owner.selectedPosition);
			owner.adapter.notifyDataSetChanged();
		}
	}
}
