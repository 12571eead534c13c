/*
 * Handles the image-mode menu. Both choices launch an image picker with request code 2 and record
 * in the flag pref which one was taken, so BackgroundFragment.onActivityResult knows whether to
 * read the returned URI or the cropped file.
 */
package com.galvivex.slidetounlock.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;

final class PickerListener implements DialogInterface.OnClickListener {
	final BackgroundFragment owner;
	PickerListener(BackgroundFragment owner)
	{
		this.owner=owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences.Editor editor = owner.getBackgroundActivity().prefs
				.edit();
		// Index 0 is the first menu entry; the picked image arrives as a content URI.
		if (which == 0) {
			Intent innerIntent = new Intent();
			innerIntent.setAction(Intent.ACTION_GET_CONTENT);
			innerIntent.setType("image/*");
			// Committed before the picker starts, because onActivityResult reads flag back from
			// prefs.
			editor.putInt("flag", 0);
			editor.commit();
			owner.startActivityForResult(innerIntent, 2);
			dialog.dismiss();
		} else {
			Intent innerIntent = new Intent();
			innerIntent.setAction(Intent.ACTION_GET_CONTENT);
			innerIntent.setType("image/*");
			innerIntent.putExtra("crop", "true");
			// Crop ratio and output size both use the screen size, and the result is written to
			// /sdcard/bg.jpg.
			innerIntent.putExtra("aspectX",
					owner.getBackgroundActivity().screenWidth);
			innerIntent.putExtra("aspectY",
					owner.getBackgroundActivity().screenHeight);
			innerIntent.putExtra("outputX",
					owner.getBackgroundActivity().screenWidth);
			innerIntent.putExtra("outputY",
					owner.getBackgroundActivity().screenHeight);
			innerIntent.putExtra("output",
					Uri.fromFile(new File("/sdcard/bg.jpg")));
			innerIntent.putExtra("outputFormat", "JPEG");
			editor.putInt("flag", 1);
			editor.commit();
			owner.startActivityForResult(innerIntent, 2);
			dialog.dismiss();
		}
	}
}
