/*
 * Shows the next bind entry that AdManager hands out in an install dialog, at most once per app
 * version code. The dialog's title, content and message TextViews are found by resource name at
 * runtime through getIdentifier. Once the dialog is shown, the entry's package is recorded as
 * bound and the version-code flag is set, so later runs return early.
 */
package com.ixvivel;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.TextView;

final class BindDialogTask implements Runnable {
	final AdManager	manager;
	final Activity	activity;

	BindDialogTask(AdManager adManager, Activity activity){
		manager = adManager;
		this.activity = activity;
	}

	@Override
	public final void run() {
		BindInfo bindInfo = manager.getNextBind();
		if(bindInfo != null) {
			// the bind dialog is shown once per app version code
			String flag = String.valueOf(AdManager.getVersionCode(activity));

			// A flag already stored for this version code ends the run before any dialog is built,
			// so the entry is neither shown nor marked bound.
			if(manager.getFlag(flag)){
				return;
			}

			final AdDialog dialog = new AdDialog(activity);
			dialog.setConfirmListener(new InstallClickListener(this, dialog, bindInfo)).show();
			Resources res = activity.getResources();
			String pkg = activity.getPackageName();

			TextView title = (TextView)dialog.findViewById(res.getIdentifier("dialog_title", "id", pkg));
			// TextUtils.isEmpty treats null and "" alike, so the layout's own title text stays
			// unless the manager supplies one; the content view below follows the same rule.
			if(!TextUtils.isEmpty(manager.getBindTitle())){
				title.setText(manager.getBindTitle());
			}

			TextView content = (TextView)dialog.findViewById(res.getIdentifier("dialog_content", "id", pkg));
			if(! TextUtils.isEmpty(manager.getBindContent())){
				content.setText(manager.getBindContent());
			}

			TextView msg = (TextView)dialog.findViewById(res.getIdentifier("bingMsg", "id", pkg));
			msg.setText(bindInfo.text);

			manager.setBinded(bindInfo.packageName);
			manager.setFlag(String.valueOf(AdManager.getVersionCode(activity)));
		}
	}
}
