/*
 * Wraps AdCacheDatabase and the Config SharedPreferences for cached ads, per-package sign records
 * and several version numbers. Versions live under three keys: version, written by updateAds and
 * read by getVersion; versionRecommend; and a key whose name is decrypted from
 * encryptedVersionKey, used by setStoredVersion and getStoredVersion. storedVersion only mirrors
 * whichever of these values was last read or written.
 */
package com.ixvivel;

import android.content.Context;
import android.content.SharedPreferences;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.ixvivel.common.Crypto;

public final class AdStore {
	private String				encryptedVersionKey;
	private String				versionKeyName;
	private SharedPreferences	prefs;
	private AdCacheDatabase		database;
	private int					storedVersion;

	public AdStore(Context context) {
		encryptedVersionKey = "980FEA3D65C88D6F12FC3D5F1EDFE946FFBF2EB979F5FA5F14E91B51497BC97E";
		prefs = context.getSharedPreferences("Config", Context.MODE_PRIVATE);
		storedVersion = prefs.getInt("version", -1);
		try {
			versionKeyName = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", encryptedVersionKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Replaces the value read under version just above with the value stored under the
		// decrypted key.
		storedVersion = prefs.getInt(versionKeyName, -1);
		database = new AdCacheDatabase(context);
	}


	public int addSign(AdSign sign) {
		return database.saveSign(sign);
	}


	public int removeSign(String pkg) {
		return database.deleteSign(pkg);
	}

	public List loadAdItems() {
		return database.loadAds();
	}

	public void setStoredVersion(int version) {
		try {
			versionKeyName = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", encryptedVersionKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(versionKeyName, version);
		editor.commit();
		storedVersion = version;
	}

	/**
	 * The version is committed only after clearAds and saveAds have returned.
	 */
	public void updateAds(int version, List adItems) {
		database.clearAds();
		database.saveAds(adItems);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("version", version);
		editor.commit();
		storedVersion = version;
	}


	public int getVersion() {
		storedVersion = prefs.getInt("version", -1);
		return storedVersion;
	}


	public void setRecommendVersion(int version) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("versionRecommend", version);
		editor.commit();
		storedVersion = version;
	}

	public int getStoredVersion() {
		try {
			versionKeyName = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", encryptedVersionKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		storedVersion = prefs.getInt(versionKeyName, -1);
		return storedVersion;
	}

	public int getRecommendVersion() {
		storedVersion = prefs.getInt("versionRecommend", -1);
		return storedVersion;
	}

	/**
	 * Keeps signs whose sign value is below 3 and for which AppInfoUtils.daysBetween(now, date2)
	 * is below 2. For example, sign 2 with a result of 1 is kept, while sign 3 is always dropped.
	 */
	public List loadPendingAds() {
		ArrayList pendingList = new ArrayList();
		List signs = database.loadSigns();
		
		Date date = new Date(System.currentTimeMillis());
		
		Iterator iterator = signs.iterator();
		while(iterator.hasNext()) {
			AdSign adSign = (AdSign)iterator.next();
			if((adSign.sign < 3) && (AppInfoUtils.daysBetween(date, adSign.date2) < 2)) {
				pendingList.add(adSign);
			}
			
			
		}
		return pendingList;
	}
}
