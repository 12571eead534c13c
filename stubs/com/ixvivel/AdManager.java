/*
 * getInstance keeps one shared instance and rewrites adInfo.url from each non-null context's
 * package name; checkForUpdate answers false at once, on the caller's thread.
 */
package com.ixvivel;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the bundled ad/update SDK's AdManager: shows no ads, reports no newer version.
 */
public final class AdManager {

	/** Gets the answer of an update check. */
	public interface UpdateListener {
		void onUpdateChecked(boolean hasNewVersion);
	}

	/** Where the app can be found. */
	public static final class AdInfo {
		public String url;
		public String downloadUrl;
	}

	private static AdManager instance = null;
	final AdInfo adInfo = new AdInfo();

	public static AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		if (context != null) {
			instance.adInfo.url = "market://details?id=" + context.getPackageName();
		}
		return instance;
	}

	public static void startOffers(Activity activity, boolean flag) {
	}

	static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public boolean isShowAd() {
		return false;
	}

	public void checkForUpdate(Context context, UpdateListener listener) {
		listener.onUpdateChecked(false);
	}

	public AdInfo getAdInfo() {
		return adInfo;
	}

	public void schedulePush() {
	}

	public void resetAdFreePoints() {
	}

	void fetchAdList(Context context) {
	}

	BindInfo getNextBind() {
		return null;
	}

	boolean getFlag(String flag) {
		return false;
	}

	void setFlag(String flag) {
	}

	String getBindTitle() {
		return null;
	}

	String getBindContent() {
		return null;
	}

	void setBinded(String packageName) {
	}
}
