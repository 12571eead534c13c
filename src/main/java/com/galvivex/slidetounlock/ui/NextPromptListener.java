package com.galvivex.slidetounlock.ui;

import android.content.DialogInterface;
import android.content.Intent;

final class NextPromptListener implements android.content.DialogInterface.OnClickListener {
    final HomeSetActivity activity;
    
    NextPromptListener(HomeSetActivity homeSetActivity) {
    	activity = homeSetActivity;
    }

	@Override
	public final void onClick(DialogInterface dialogInterface, int whichButton) {
		// No home app is the default yet, so the HOME intent brings up the system chooser.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		activity.startActivity(intent);
		dialogInterface.dismiss();
	}
}
