package com.ixvivel.common;

/**
 * Stand-in for the bundled ad/update SDK's DownloadSource: what asked for a download.
 */
public enum DownloadSource {
	Normal, Bind
}
