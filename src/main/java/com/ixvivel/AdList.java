/*
 * Parses a server JSON reply into a version pair and a list of AdItem objects. parseJson reads
 * adVer and adVer2 from the adVer object, then builds one AdItem per entry of adContent, looking
 * up the id under a field name decrypted through Crypto. loaded becomes true only after every
 * entry has parsed. On JSONException the error is logged and reported through
 * ServerConfig.sendReport, and items keeps any entries added before the failure.
 */
package com.ixvivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvivel.common.Crypto;

public final class AdList {
	public int		adVer;
	public int		adVer2;
	/**
	 * Raw list of AdItem. parseJson appends to it, so parsing twice on one instance accumulates
	 * entries.
	 */
	public List		items;
	public boolean	loaded;
	private String	idKey;
	private String	encryptedIdKey;

	public AdList() {
		this(0);
	}

	public AdList(int version) {
		loaded = false;
		encryptedIdKey = "08E36143289B35EC5F407D899E50420C";
		adVer = version;
		items = new ArrayList(4);
	}

	public final void parseJson(Context context, String jsonString) {
		loaded = false;

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject adVerObject = jsonObject.getJSONObject("adVer");
			adVer = adVerObject.getInt("adVer");
			adVer2 = adVerObject.getInt("adVer2");
			JSONArray jsonArray = jsonObject.getJSONArray("adContent");
			int length = jsonArray.length();
			try {
				idKey = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", this.encryptedIdKey);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < length; i++) {
				JSONObject adObject = jsonArray.getJSONObject(i);
				AdItem adItem = new AdItem();
				// The id arrives as a string and goes through Integer.parseInt. A non-numeric
				// value throws NumberFormatException, which the JSONException handler does not
				// catch.
				adItem.id = Integer.parseInt(adObject.getString(idKey));
				adItem.logo = adObject.getString("logo");
				adItem.caption = adObject.getString("caption");
				adItem.title = adObject.getString("title");
				adItem.link = adObject.getString("link");
				adItem.memo = adObject.getString("memo");
				adItem.point = adObject.getInt("point");
				if (adObject.has("netType")) {
					adItem.netType = adObject.getInt("netType");
				}
				adItem.packageName = adObject.getString("appPackage");
				adItem.message = adObject.getString("message");
				// Derived from the package name, so appPackage com.example.app gives
				// com.example.app.apk.
				adItem.apkName = adItem.packageName + ".apk";
				if (adObject.has("picture1")) {
					adItem.picture1 = adObject.getString("picture1");
				}
				if (adObject.has("picture2")) {
					adItem.picture2 = adObject.getString("picture2");
				}
				// A missing showDetail, pkSize or pkVer gets the same fixed placeholder text, and
				// a missing type defaults to 1.
				if (adObject.has("showDetail")) {
					adItem.showDetail = adObject.getString("showDetail");
				}else {
					adItem.showDetail = "正在获取中...";
				}
				if (adObject.has("pkSize")) {
					adItem.pkSize = adObject.getString("pkSize");
				}else {
					adItem.pkSize = "正在获取中...";
				}
				if (adObject.has("pkVer")) {
					adItem.pkVer = adObject.getString("pkVer");
				}else {
					adItem.pkVer = "正在获取中...";
				}
				if (adObject.has("type")) {
					adItem.type = adObject.getInt("type");
				}else {
					adItem.type = 1;
				}
				items.add(adItem);
			}
			loaded = true;
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
			ServerConfig.getInstance(context).sendReport(e.getMessage());
	    }
	}
}
