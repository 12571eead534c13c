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
	public List		items;
	public boolean	loaded;
	private String	decryptedKeyName;
	private String	keyConstant;

	public AdList() {
		this(0);
	}

	public AdList(int adVer2) {
		loaded = false;
		keyConstant = "08E36143289B35EC5F407D899E50420C";
		adVer = adVer2;
		items = new ArrayList(4);
	}

	public final void parseJson(Context context, String jsonString) {
		loaded = false;

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			JSONObject jsonObject1 = jsonObject.getJSONObject("adVer");
			adVer = jsonObject1.getInt("adVer");
			adVer2 = jsonObject1.getInt("adVer2");
			JSONArray jsonArray = jsonObject.getJSONArray("adContent");
			int length = jsonArray.length();
			try {
				decryptedKeyName = Crypto.decrypt("CRYPTO_KEY_PLACEHOLDER", this.keyConstant);
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < length; i++) {
				JSONObject jsonObject2 = jsonArray.getJSONObject(i);
				AdItem adItem = new AdItem();
				adItem.id = Integer.parseInt(jsonObject2.getString(decryptedKeyName));
				adItem.logo = jsonObject2.getString("logo");
				adItem.caption = jsonObject2.getString("caption");
				adItem.title = jsonObject2.getString("title");
				adItem.link = jsonObject2.getString("link");
				adItem.memo = jsonObject2.getString("memo");
				adItem.point = jsonObject2.getInt("point");
				if (jsonObject2.has("netType")) {
					adItem.netType = jsonObject2.getInt("netType");
				}
				adItem.packageName = jsonObject2.getString("appPackage");
				adItem.message = jsonObject2.getString("message");
				adItem.apkName = adItem.packageName + ".apk";
				if (jsonObject2.has("picture1")) {
					adItem.picture1 = jsonObject2.getString("picture1");
				}
				if (jsonObject2.has("picture2")) {
					adItem.picture2 = jsonObject2.getString("picture2");
				}
				if (jsonObject2.has("showDetail")) {
					adItem.showDetail = jsonObject2.getString("showDetail");
				}else {
					adItem.showDetail = "正在获取中...";
				}
				if (jsonObject2.has("pkSize")) {
					adItem.pkSize = jsonObject2.getString("pkSize");
				}else {
					adItem.pkSize = "正在获取中...";
				}
				if (jsonObject2.has("pkVer")) {
					adItem.pkVer = jsonObject2.getString("pkVer");
				}else {
					adItem.pkVer = "正在获取中...";
				}
				if (jsonObject2.has("type")) {
					adItem.type = jsonObject2.getInt("type");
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
