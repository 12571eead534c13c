/*
 * Handles taps on the wallpaper grid in two modes. In delete mode a tap toggles the item's mark,
 * and the delete button is enabled only while some item is marked. Outside delete mode a built-in
 * or saved image becomes the wallpaper, and the picker tile opens the image-mode menu.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.model.WallpaperItem;
import com.galvivex.slidetounlock.widget.DialogBuilder;

final class WallpaperItemClickListener implements AdapterView.OnItemClickListener {
	final BackgroundFragment owner;
	WallpaperItemClickListener(BackgroundFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		WallpaperItem item = (WallpaperItem) parent.getItemAtPosition(position);

		if (owner.adapter.showCheckBoxes) {
			item.setSelected(!item.isSelected());
			// Stops at the first marked item; a list with no marks greys out and disables the
			// delete button.
			boolean anyMarked = false;
			for (int i = 0; i < owner.adapter.getCount(); i++) {
				WallpaperItem entry = owner.adapter.getItem(i);

				if (entry.isSelected()) {
					anyMarked = true;
					break;
				}
			}
			if (anyMarked) {
				owner.deleteIcon.setImageResource(R.drawable.del_white);
				owner.deleteButton.setClickable(true);
			} else {
				owner.deleteButton.setClickable(false);
				owner.deleteIcon.setImageResource(R.drawable.del_gray);
			}
			owner.adapter.notifyDataSetChanged(); // do not reload wallpapers
			return;
		}

		// 更新Adapter的数据Selected
		if (item.getType() == 0 || item.getType() == 2) { //内置壁纸或本地图片
			// Type and sign must both match, so a built-in with sign "2" never matches a file item
			// even if the strings were equal.
			if (owner.adapter.selectedType == item.getType()
					&& owner.adapter.selectedKey.equals(item.getSign())) {
				owner.showToast("您正在使用此壁纸");
			} else {
				SharedPreferences.Editor editor = owner.getBackgroundActivity().prefs
						.edit();
				editor.putInt("setBgType", item.getType());
				editor.putString("setBgSign", item.getSign());
				editor.commit();

				// Prefs are committed first, then the adapter selection is updated, so the tick
				// moves without reloading the list.
				owner.adapter.setSelection(item.getType(), item.getSign());
				owner.adapter.notifyDataSetChanged(); // repaint wallpapers
				owner.showToast("解锁壁纸设置成功!");
			}
		} else if (item.getType() == 1) {// 选择本地图像
			String[] menu = new String[] { // 操作菜单
					"适配全屏", "裁剪图片" };

			DialogBuilder builder = new DialogBuilder(owner.getActivity());
			builder.setTitle("请选择图片显示方式");
			builder.setItems(menu, new PickerListener(owner));
			builder.setNegativeButton("取消", new CancelListener(owner));
			builder.create(true);
		}
	}
}
