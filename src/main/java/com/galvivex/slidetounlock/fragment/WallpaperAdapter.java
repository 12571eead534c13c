package com.galvivex.slidetounlock.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.model.WallpaperItem;
import com.galvivex.slidetounlock.utils.BitmapCache;

/**
 * Grid adapter for wallpaper items. It marks the one item whose type and sign match selectedType
 * and selectedKey.
 */
final class WallpaperAdapter extends ArrayAdapter<WallpaperItem> {
    final BackgroundFragment owner;
    ImageView iconView;
    private LayoutInflater inflater = null;
    public boolean showCheckBoxes = false;
    private Context context;
    public String selectedKey;
    public int selectedType;

    public WallpaperAdapter(BackgroundFragment backgroundFragment,
			    Context context, int selectedType, String selectedKey) {
	super(context, 0);
	this.owner = backgroundFragment;
	this.context = context;
	this.inflater = LayoutInflater.from(context);
	this.selectedType = selectedType;
	this.selectedKey = selectedKey;
    }

    public final void setSelection(int selectedType, String selectedKey) {
	this.selectedType = selectedType;
	this.selectedKey = selectedKey;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
	WallpaperItem wallpaperItem = getItem(position);

	// Cells are recycled, so every branch below resets what a previous item may have set on the
	// view.
	if (convertView == null) {
	    convertView = this.inflater.inflate(
		    R.layout.upgrade_dialog_gridview, parent, false);
	}

	iconView = (ImageView) convertView.findViewById(R.id._icon);
	CheckBox checkBox = (CheckBox) convertView.findViewById(R.id._check);

	// Types 0 and 1 draw from a resource id and type 2 loads its bitmap through BitmapCache. Any
	// other type keeps the recycled cell's old background.
	if (wallpaperItem.getType() == 0) {
	    iconView.setBackgroundResource(wallpaperItem.getResId());
	} else if (wallpaperItem.getType() == 1) {
	    iconView.setBackgroundResource(wallpaperItem.getResId());
	} else if (wallpaperItem.getType() == 2) {
	    Bitmap bitmap = BitmapCache.loadBackground(wallpaperItem);
	    BitmapDrawable drawable = new BitmapDrawable(bitmap);
	    iconView.setBackgroundDrawable(drawable);
	}

	// selectedKey must be non-null here because equals is called on it.
	if (this.selectedType == wallpaperItem.getType()
		&& this.selectedKey.equals(wallpaperItem.getSign())) {
	    iconView = (ImageView) convertView.findViewById(R.id._mark);
	    iconView.setBackgroundResource(R.drawable.wallpaper_selected);
	} else {
	    iconView = (ImageView) convertView.findViewById(R.id._mark);
	    iconView.setBackgroundDrawable(null);
	}

	// Each bound cell also sets the owner's delete button, so the button follows showCheckBoxes on
	// every redraw.
	if (this.showCheckBoxes) {
	    this.owner.deleteButton.setVisibility(View.VISIBLE);
	    checkBox.setVisibility(View.VISIBLE);
	} else {
	    this.owner.deleteButton.setVisibility(View.GONE);
	    checkBox.setVisibility(View.INVISIBLE);
	}

	checkBox.setChecked(wallpaperItem.isSelected());

	return convertView;
    }
}
