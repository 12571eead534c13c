/*
 * Grid adapter for six fixed charging-screen images that ticks the one at selectedIndex.
 * ChargingItemClickListener changes the index with setSelectedIndex and repaints with
 * notifyDataSetChanged.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvivex.slidetounlock.R;

final class ChargingAdapter extends BaseAdapter {
	final ChargingFragment owner;
	private LayoutInflater inflater = null;
	/**
	 * Index of the current charging style; outside 0 to 5 no cell is ticked.
	 */
	private int selectedIndex;
	private Context context;
	private Integer[] resIds = {
			R.drawable.charging_00, R.drawable.charging_01,
			R.drawable.charging_02, R.drawable.charging_03,
			R.drawable.charging_04, R.drawable.charging_05
	};
	public ChargingAdapter(ChargingFragment owner, Context context, int selectedIndex) {
		super();
		this.owner = owner;
		this.context = context;
		this.selectedIndex = selectedIndex;
		inflater = LayoutInflater.from(context);
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}

	@Override
	public int getCount() {
		return resIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a drawable id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			// Reuses the camera item layout, which holds the same auto_background and
			// wallpaper_selection views.
			convertView = inflater.inflate(R.layout.fragment_camera_item, parent, false);
		}

		ImageView bgView = (ImageView) convertView.findViewById(R.id.auto_background);
		bgView.setBackgroundResource(resIds[position]);

		// A recycled cell may carry an old tick, so the overlay is set or cleared on every call.
		if(selectedIndex == position) {
			ImageView selectView = (ImageView) convertView.findViewById(R.id.wallpaper_selection);
			selectView.setBackgroundResource(R.drawable.gou);
		}
		else {
			ImageView selectView = (ImageView) convertView.findViewById(R.id.wallpaper_selection);
			selectView.setBackgroundDrawable(null);
		}

		return convertView;
	}
}
