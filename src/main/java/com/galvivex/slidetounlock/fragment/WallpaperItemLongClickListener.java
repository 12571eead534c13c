/*
 * A long press toggles delete mode on the wallpaper grid. Entering needs at least one saved PNG
 * other than the current wallpaper. The list is then rebuilt with only those files, so built-ins,
 * the picker tile and the wallpaper in use cannot be marked. A long press in delete mode leaves it
 * and restores the full list.
 */
package com.galvivex.slidetounlock.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.model.WallpaperItem;

import java.io.File;

final class WallpaperItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final BackgroundFragment owner;
	WallpaperItemLongClickListener(BackgroundFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
								   long id) {
		if (!owner.adapter.showCheckBoxes) {

			boolean hasDeletable = false;
			for (int i = 0; i < owner.adapter.getCount(); i++) {
				WallpaperItem entry = owner.adapter.getItem(i);
				if (entry.getType() == 2&&!owner.adapter.selectedKey.equals(entry.getSign())) {
					hasDeletable = true;
					break;
				}
			}
			if (hasDeletable) {

				owner.adapter.showCheckBoxes = true;
				owner.adapter.clear();
				File defaultWallpaperFolder = new File(BackgroundFragment.getStoragePath()
						+ "/SlideUnlockBg/");
				File[] files = defaultWallpaperFolder.listFiles();

				for (int i = 0; i < files.length; i++) {
					String fileEntityName = files[i].getName();

					// Skips the file in use: with selectedKey equal to the root plus
					// "/SlideUnlockBg/a.png", file a.png is not listed.
					if(!owner.adapter.selectedKey.equals(BackgroundFragment.getStoragePath() + "/SlideUnlockBg/"+fileEntityName)){
						if (fileEntityName.indexOf(".png") > 0) {
							WallpaperItem entity = new WallpaperItem();
							entity.setPath(BackgroundFragment.getStoragePath()
									+ "/SlideUnlockBg/"+ fileEntityName);
							entity.setType(2);
							entity.setResId(-1);
							entity.setName(fileEntityName);
							entity.setSign(BackgroundFragment.getStoragePath() + "/SlideUnlockBg/"
									+ fileEntityName);
							entity.setSelected(false);
							owner.adapter.add(entity);
						}
					}
				}

				owner.adapter.notifyDataSetChanged();
				// Every branch returns true, consuming the long press so no item click follows it.
				return true;
			} else {
				owner.showToast("对不起！您还未添加本地壁纸，还不能进入删除模式!");

				return true;
			}

		} else {
			owner.adapter.showCheckBoxes = false;

			owner.adapter.clear();
			owner.reloadWallpapers();
			return true;
		}
	}
}
