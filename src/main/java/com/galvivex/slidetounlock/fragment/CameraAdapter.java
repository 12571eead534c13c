/*
 * Grid adapter for six fixed camera-button images that draws a tick over the item at
 * selectedIndex. CameraItemClickListener updates that index through setSelectedIndex and then
 * calls notifyDataSetChanged to repaint.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvivex.slidetounlock.R;

final class CameraAdapter extends BaseAdapter {
	final CameraFragment owner;
	private LayoutInflater inflater = null;
	/**
	 * Position of the ticked item; a value outside 0 to 5 ticks nothing.
	 */
	private int selectedIndex;
	private Context context;
	private Integer[] resIds = {
			R.drawable.camera_00, R.drawable.camera_01,
			R.drawable.camera_02, R.drawable.camera_03,
			R.drawable.camera_04, R.drawable.camera_05
	};

	public CameraAdapter(CameraFragment owner, Context context, int selectedIndex) {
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
		// The item is just its position; the drawable is looked up from resIds in getView.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.fragment_camera_item, parent, false);
		}

		ImageView bgView = (ImageView) convertView.findViewById(R.id.auto_background);
		bgView.setBackgroundResource(resIds[position]);

		// Both branches must set the overlay because convertView may be a recycled cell still
		// showing another item's tick.
		if (selectedIndex == position) {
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
