/*
 * Click handler for the bind dialog. When the dialog reports confirmation, it downloads the
 * BindInfo package under source Bind, passing its id, url, text and package name. The target
 * folder is chosen the same way as for the update download: the external download folder when
 * storage is mounted, otherwise the activity cache.
 */
package com.ixvivel;

import android.os.Environment;
import android.view.View;

import com.ixvivel.common.DownloadManager;
import com.ixvivel.common.DownloadParams;
import com.ixvivel.common.DownloadSource;

import java.io.File;

final class InstallClickListener implements View.OnClickListener {
	final BindDialogTask	parent;
	final AdDialog			dialog;
	final BindInfo			info;

	InstallClickListener(BindDialogTask task, AdDialog adDialog, BindInfo bindInfo) {
		parent = task;
		dialog = adDialog;
		info = bindInfo;
	}

	@Override
	public final void onClick(View view) {
		if (dialog.isConfirmed()) {
			DownloadParams downloadParams;
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				downloadParams = new DownloadParams(info.id, DownloadSource.Bind, info.url, info.text, info.packageName,
						new File(Environment.getExternalStorageDirectory(), "download"), 0, null, null, -1);
			}else {
				File downloadFile = parent.activity.getCacheDir();
				downloadParams = new DownloadParams(info.id, DownloadSource.Bind, info.url, info.text, info.packageName, downloadFile, 0, null, null, -1);
			}
			DownloadManager.getInstance(parent.activity).download(parent.activity, downloadParams);
		}
		// The dialog is cancelled whether or not a download started.
		dialog.cancel();
	}
}
