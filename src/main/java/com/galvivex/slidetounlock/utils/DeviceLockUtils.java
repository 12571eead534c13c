package com.galvivex.slidetounlock.utils;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Double-tap lock through the device admin ETDeviceAdmin, and the system settings page of a
 * package.
 */
public final class DeviceLockUtils {

	private static DevicePolicyManager getPolicyManager(Context context) {
		return (DevicePolicyManager) context
				.getSystemService(Context.DEVICE_POLICY_SERVICE);
	}

	private static ComponentName getAdmin(Context context) {
		return new ComponentName(context, ETDeviceAdmin.class);
	}

	public static boolean isLockEnabled(Context context) {
		return getPolicyManager(context).isAdminActive(getAdmin(context));
	}

	/**
	 * Asks the user to activate the admin; ETDeviceAdmin.onEnabled then stores "doubleToLock".
	 */
	public static void enableLock(Context context) {
		Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
		intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, getAdmin(context));
		intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
				"激活后可在锁屏界面双击空白处锁屏");
		context.startActivity(intent);
	}

	public static void disableLock(Context context) {
		if (isLockEnabled(context)) {
			getPolicyManager(context).removeActiveAdmin(getAdmin(context));
		}
	}

	public static void lockDevice(Context context) {
		if (isLockEnabled(context)) {
			getPolicyManager(context).lockNow();
		}
	}

	/**
	 * Opens the system details page of the package, where its default settings can be cleared.
	 */
	public static void openAppDetails(Context context, String packageName) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", packageName, null));
		context.startActivity(intent);
	}
}
