package com.ixvivel.common;

import java.io.File;

/**
 * Stand-in for the bundled ad/update SDK's DownloadParams: the request a download would take;
 * the stand-in DownloadManager reads none of it.
 */
public final class DownloadParams {

	public DownloadParams(int id, DownloadSource source, String url, String text, String packageName,
			File folder, int flags, String extra1, String extra2, int extra3) {
	}
}
