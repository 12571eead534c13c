/*
 * Wraps a Context for small UI tasks: toasts, a failure alert with one OK button, an
 * external-storage check that alerts on each unusable state, an update check handed to AdManager,
 * and zero-padding of numbers.
 */
package com.galvivex.slidetounlock.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.ixvivel.AdManager;
import com.galvivex.slidetounlock.R;

public final class UiHelper {
	
    Context context;

	public UiHelper(Context context) {
        this.context = context;
    }

    /**
     * Pads only values below 10: 7 gives "07", 12 gives "12".
     */
    public static String formatTwoDigits(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }
	
	private void showAlert(CharSequence msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getText(R.string.alert_title_failure));
		builder.setMessage(msg);
		builder.setPositiveButton(R.string.alert_ok_button, new AlertButtonListener(this));
		builder.show();
	}
	
	public final void checkForUpdate(Activity activity) {
		AdManager.getInstance(context.getApplicationContext()).checkForUpdate(context, new UpdateCheckListener(this, activity));
	}
	
	public final void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * Returns true only for MEDIA_MOUNTED; read-only, shared and any other state each show their
	 * own alert text and return false, so a read-only card gets sdcard_readonly rather than
	 * no_sdcard.
	 */
	public final boolean checkStorageState()
	{
		boolean mounted = false;
		String extStorageState = Environment.getExternalStorageState();
		if(extStorageState.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
			showAlert(context.getResources().getText(R.string.sdcard_readonly));
		} else if(extStorageState.equals(Environment.MEDIA_SHARED)) {
			showAlert(context.getResources().getText(R.string.sdcard_shared));
		} else if(!extStorageState.equals(Environment.MEDIA_MOUNTED)) {
			showAlert(context.getResources().getText(R.string.no_sdcard));
		} else {
			mounted = true;
		}
		return mounted;
	}
	
}
