/*
 * Confirm action of the delete dialog: deletes the file of every marked item, then leaves delete
 * mode and rebuilds the full list.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.DialogInterface;

import com.galvivex.slidetounlock.model.WallpaperItem;

import java.io.File;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final BackgroundFragment owner;
	DeleteConfirmListener(BackgroundFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Runs from the last index down, so removing an item does not shift the ones not yet
		// visited.
		for (int i = owner.adapter.getCount() - 1; i >= 0; i--) {
			WallpaperItem item = owner.adapter.getItem(i);

			if (item.isSelected()) {
				File file = new File(item.getPath());
				file.delete();
				owner.adapter.remove(item);
			}
		}
		owner.adapter.showCheckBoxes = false;
		owner.adapter.clear();
		owner.reloadWallpapers();
	}
}
