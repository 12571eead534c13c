/*
 * Feeds the slide-style grid with one cell for each drawable in a fixed list of six. Each cell
 * shows its image, and the cell whose position equals selectedId also gets a mark. The click
 * listener changes the mark by calling setSelectedId and then notifyDataSetChanged, so the grid
 * rebuilds its cells.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galvivex.slidetounlock.R;

final class SlideStyleAdapter extends BaseAdapter {
    final SlideStyleFragment fragment;
    
    private LayoutInflater inflater = null;
    private Context context;
    private int selectedId;

    /**
     * A cell's position in this array is the style index that gets stored, so reordering the array
     * changes which image a saved index picks.
     */
    private Integer[] imageIds = {R.drawable.bt1, R.drawable.bt2,
	    R.drawable.bt3, R.drawable.bt4, R.drawable.bt5,
	    R.drawable.bt6,};

    public SlideStyleAdapter(SlideStyleFragment fragment,
	    Context context, int selectedId) {
	super();
	this.fragment = fragment;
	this.context = context;
	this.selectedId = selectedId;
	this.inflater = LayoutInflater.from(context);
    }

    public final void setSelectedId(int selectedId) {
	this.selectedId = selectedId;
    }

    @Override
    public final int getCount() {
	return this.imageIds.length;
    }

    @Override
    public final Object getItem(int position) {
	return position;
    }

    @Override
    public final long getItemId(int position) {
	return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
	// A recycled cell is reused as it is, and a new one is inflated only when none is given.
	if (convertView == null) {
	    convertView = this.inflater.inflate(
		    R.layout.upgrade_dialog_gridview, parent, false);
	}

	ImageView imageView = (ImageView) convertView
		.findViewById(R.id._icon);
	imageView.setBackgroundResource(this.imageIds[position]);

	// The else branch must clear the mark, because a recycled cell can still carry it from the
	// position that was selected before.
	if (this.selectedId == position) {
	    imageView = (ImageView) convertView.findViewById(R.id._mark);
	    imageView.setBackgroundResource(R.drawable.flag_using);
	} else {
	    imageView = (ImageView) convertView.findViewById(R.id._mark);
	    imageView.setBackgroundDrawable(null);
	}

	return convertView;
    }
}
