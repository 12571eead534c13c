package com.ixvivel.common;

import android.content.Context;

/**
 * Stand-in for the bundled ad/update SDK's DownloadManager: downloads nothing (no network).
 */
public final class DownloadManager {
	private static DownloadManager instance = null;

	public static DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void download(Context context, DownloadParams params) {
	}
}
