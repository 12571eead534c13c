/*
 * Dialog button handler that starts downloading the update package at
 * owner.manager.adInfo.downloadUrl under the host app's own package name. It shows a short toast
 * first. It targets the download folder on external storage when that storage is mounted, or the
 * activity cache directory otherwise, and hands the parameters to the shared DownloadManager.
 */
package com.ixvivel;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.ixvivel.common.DownloadManager;
import com.ixvivel.common.DownloadParams;
import com.ixvivel.common.DownloadSource;

import java.io.File;

final class DownloadClickListener implements DialogInterface.OnClickListener {
	final UiRunnable	owner;

    DownloadClickListener(UiRunnable runnable) {
		owner = runnable;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which) {
    	Toast.makeText(owner.activity.getApplicationContext(), "下载更新包...", Toast.LENGTH_SHORT).show();
        String state = Environment.getExternalStorageState();
        DownloadParams downloadParams;
        String url = owner.manager.adInfo.downloadUrl;
        String packageName = owner.activity.getPackageName();
        // Any other storage state, such as read-only media, falls back to the internal cache
        // directory.
        if (state.equals(Environment.MEDIA_MOUNTED)) {						
            downloadParams = new DownloadParams(0, DownloadSource.Normal, url, "", packageName, new File(Environment.getExternalStorageDirectory(), "download"), 0, null, null, -1);
        }else {
        	File downloadFile = owner.activity.getCacheDir();
			downloadParams = new DownloadParams(0, DownloadSource.Normal, url, "", packageName, downloadFile, 0, null, null, -1);
		}
        DownloadManager.getInstance(owner.activity).download(owner.activity, downloadParams);
	}
}
