/*
 * Device-admin receiver: when admin rights are granted it synchronously saves doubleToLock as true
 * in the default shared preferences, and onDisabled leaves that preference unchanged.
 */
package com.galvivex.slidetounlock.utils;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ETDeviceAdmin extends DeviceAdminReceiver
{
	protected SharedPreferences preferences;
	public ETDeviceAdmin()
	{
		this.preferences = null;
	}
	
	@Override
	public void onEnabled(Context context, Intent intent)
	{
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.preferences.edit().putBoolean("doubleToLock", true).commit();
	}

	@Override
	public void onDisabled(Context context, Intent intent)
	{
	}
} // ETDeviceAdmin
