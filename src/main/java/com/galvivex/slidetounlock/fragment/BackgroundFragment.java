/*
 * Shows the wallpaper grid and keeps the choice in the host activity's prefs as setBgType and
 * setBgSign. reloadWallpapers fills the shared adapter with six built-in drawables, then each PNG
 * in the SlideUnlockBg folder, then a picker tile. The click, long-click and delete-dialog
 * listeners and onActivityResult all act on that adapter. A picked image comes back through
 * onActivityResult, is saved there as a timestamp-named PNG and becomes the selection.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.model.WallpaperItem;
import com.galvivex.slidetounlock.utils.Logger;
import com.galvivex.slidetounlock.utils.UiHelper;
import com.galvivex.slidetounlock.widget.DialogBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

public final class BackgroundFragment extends BaseFragment implements View.OnClickListener,
		View.OnTouchListener {
	/**
	 * Cached by getInstance and cleared in onDestroy, so the next getInstance after a destroy
	 * builds a new fragment.
	 */
	private static BackgroundFragment instance = null;

	public static BackgroundFragment getInstance() {
		if (instance == null) {
			instance = new BackgroundFragment();
		}

		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View parentView = inflater.inflate(R.layout.fragment_background, container, false);
		deleteButton = (LinearLayout) parentView.findViewById(R.id.delete_button);
		deleteIcon = (ImageView) parentView.findViewById(R.id.iv_delete_button);
		deleteButton.setOnClickListener(this);
		deleteButton.setOnTouchListener(this);

		GridView gridView = (GridView) parentView.findViewById(R.id.gv_list);
		// With nothing saved this gives type 0 with sign "5", which matches the built-in item made
		// from bg_05, so that one shows as current.
		adapter = new WallpaperAdapter(this, getActivity(),getBackgroundActivity().prefs.getInt("setBgType", 0),
				getBackgroundActivity().prefs.getString("setBgSign", "5"));
		gridView.setAdapter(adapter);

		this.reloadWallpapers();
		gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
		gridView.setOnItemLongClickListener(new WallpaperItemLongClickListener(this));

		return parentView;
	}


	/***
	 * 将选择的壁纸图片存储到sdcard上
	 * Returns false when the file could not be written.
	 * **/
	private boolean saveBitmap(Bitmap bitmap, String fileName) {
		String path = getWallpaperDir();

		File file = new File(path, fileName);
		// 进行文件是否存在的判断
		if (file.exists()) {
			// An existing file is left as it is and still counts as a success, so the caller goes
			// on to select it.
			Logger.logWarning(getClass(), fileName + "is Exist!!!");
		} else {
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(file);
				try {
					// PNG is lossless, so the quality argument has no effect; the finally closes
					// the stream even when compress or flush throws.
					bitmap
							.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					fos.close();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}

	/**
	 * Root of external storage. Without a mounted card the same path is given, and nothing is
	 * found or written under it.
	 */
	public static String getStoragePath() {
		File sdDir = Environment.getExternalStorageDirectory();// 获取根目录
		boolean sdCardExist = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在

		if (!sdCardExist) {
			Log.e("ERROR", "没有内存卡");
		}
		return sdDir.toString();
	}

	/**
	 * Appends without clearing. Each caller here either has a fresh adapter or calls clear()
	 * first, since otherwise the list would hold duplicates. The order is built-ins, then saved
	 * PNGs, with the picker tile last.
	 */
	final void reloadWallpapers() {
		// Makes the folder if it is absent, so the listing below can find it.
		getWallpaperDir();
		// 内置壁纸的资源id是连续的
		for(int i =R.drawable.bg_00;i<=R.drawable.bg_05;i++)
		{
			WallpaperItem item = new WallpaperItem();
			item.setPath(null);
			item.setType(0);
			item.setResId(i);
			// Name and sign are the offset from bg_00, so bg_03 gets sign "3"; this is what prefs
			// store for a built-in.
			item.setName(String.valueOf(i-R.drawable.bg_00));
			item.setSign(String.valueOf(i-R.drawable.bg_00));
			adapter.add(item);
		}

		File[] files=new File(getStoragePath() + "/SlideUnlockBg/").listFiles();
		// null when the folder could not be made or read: only the built-ins are listed.
		for (int i = 0; files != null && i < files.length; i++) {
			String fileEntityName = files[i].getName();

			// Greater than 0 needs at least one character before ".png": "a.png" passes, ".png"
			// alone (index 0) does not, and "a.png.bak" passes.
			if (fileEntityName.indexOf(".png") > 0) {
				WallpaperItem entity = new WallpaperItem();
				entity.setPath(getStoragePath() + "/SlideUnlockBg/"+ fileEntityName);
				entity.setType(2);
				entity.setResId(-1);
				entity.setName(fileEntityName);
				entity.setSign(getStoragePath() + "/SlideUnlockBg/"
						+ fileEntityName);
				adapter.add(entity);
			}
		}

		// The picker tile has no name or sign; its type 1 makes the click listener open the
		// image-mode menu.
		WallpaperItem wallpaper = new WallpaperItem();
		wallpaper.setPath(null);
		wallpaper.setResId(R.drawable.pick_pic);
		wallpaper.setType(1);
		adapter.add(wallpaper);

		adapter.notifyDataSetChanged();

	}

	private static String getWallpaperDir() {
		String path = getStoragePath() + "/SlideUnlockBg";
		File file = new File(path);

		if (!file.exists()) {
			file.mkdirs();
		}

		return path;
	}

	/**
	 * Builds "_" plus month, day, hour, minute and second, each passed through
	 * UiHelper.formatTwoDigits and joined by "-", ending in ".png".
	 */
	private static String buildTimestampName() {
		Calendar calendar = Calendar.getInstance();
		int day = calendar.get(Calendar.DATE);
		// Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
		int month = calendar.get(Calendar.MONTH) + 1;
		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		StringBuilder builder = new StringBuilder();
		builder.append("_");
		builder.append(UiHelper.formatTwoDigits(month));
		builder.append("-");
		builder.append(UiHelper.formatTwoDigits(day));
		builder.append("-");
		builder.append(UiHelper.formatTwoDigits(hour));
		builder.append("-");
		builder.append(UiHelper.formatTwoDigits(minute));
		builder.append("-");
		builder.append(UiHelper.formatTwoDigits(second));
		builder.append(".");
		builder.append("png");

		return builder.toString();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 2 is what PickerListener starts with; a null data intent changes nothing.
		if (requestCode == 2 && data != null) {
			SharedPreferences.Editor editor = getBackgroundActivity().prefs
					.edit();
			// PickerListener stores flag 0 for a picked content URI and 1 for the crop written to
			// /sdcard/bg.jpg.
			if (getBackgroundActivity().prefs.getInt("flag", 0) == 0) {
				Uri imageUri = data.getData();
				picturePath = imageUri.toString();
				try (InputStream src = getActivity().getContentResolver()
							.openInputStream(imageUri)) {
					Bitmap bm = BitmapFactory.decodeStream(src);
					String name = buildTimestampName();
					// A failed write returns before the prefs or the list change.
					if (!saveBitmap(bm, name)) {
						return;
					}
					editor.putInt("setBgType", 2);
					// This is the same path string that reloadWallpapers gives as the sign, so the
					// new file matches the saved selection.
					editor.putString("setBgSign", getStoragePath()
							+ "/SlideUnlockBg/" + name);
					editor.commit();
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				picturePath = "/sdcard/bg.jpg";
				BitmapDrawable bd = new BitmapDrawable(picturePath);
				Bitmap bm = bd.getBitmap();
				String name = buildTimestampName();
				if (!saveBitmap(bm, name)) {
					return;
				}
				editor.putInt("setBgType", 2);
				editor.putString("setBgSign", getStoragePath()
						+ "/SlideUnlockBg/" + name);
				editor.commit();
			}
			// The selection is set before reloadWallpapers so the rebuilt list shows the new file
			// as current.
			adapter.clear();
			adapter.selectedType = 2;
			adapter.selectedKey = getBackgroundActivity().prefs.getString(
					"setBgSign", "5");
			reloadWallpapers();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.delete_button){
			DialogBuilder builder = new DialogBuilder(getActivity());
			builder.setTitle("警告");
			builder.setMessage("您确定删除选择壁纸吗？");
			builder.setPositiveButton("确定", new DeleteConfirmListener(this));
			builder.setNegativeButton("取消", null);
			builder.create(true);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	/**
	 * Package-visible so the listener classes can read and change it.
	 */
	WallpaperAdapter adapter;
	LinearLayout deleteButton;
	ImageView deleteIcon;
	private String picturePath = "";

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if(v.getId()==R.id.delete_button){
				deleteIcon.setImageResource(R.drawable.delete_red);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if(v.getId()==R.id.delete_button){
				deleteIcon.setImageResource(R.drawable.delete_icon);
			}
		}
		// Returning false leaves the event unconsumed, so the click listener still receives the
		// tap.
		return false;
	}
}
