/*
 * Process-wide holder of service endpoints and channel identifiers, loaded once from the
 * url.properties asset, where every value is stored encrypted and is decrypted through Crypto.
 * getInstance builds the object on first use and records the latest Context on every call.
 * sendReport later uses that Context for the package name and request parameters. sendReport sends
 * an error text to the report endpoint and discards the response.
 */
package com.ixvivel;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.PropertyResourceBundle;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

import com.ixvivel.common.Crypto;

public final class ServerConfig {

	private static ServerConfig	instance	= null;
	/**
	 * Replaced on every getInstance call, not just the first.
	 */
	private static Context		appContext;
	public String				licenseKey;
	public String[]				extraUrls;
	public String				apiUrl;
	public String				loginUrl;
	public String				uploadUrl;
	public String				statUrl;
	public String				feedbackUrl;
	public String				updateUrl;
	public String				bindUrl;
	public String				activateUrl;
	public String				messageUrl;
	public String				adUrl;
	public String				reportUrl;
	public String				reportBaseUrl;
	public String				shareUrl;
	public String				supportUrl;
	public String				bindInfoUrl;
	public String				adActivateUrl;
	public String				channelId;
	public String				channelName;
	public String				versionKey;

	/**
	 * Not synchronized. Only the first caller's context is used to read the assets.
	 */
	public static ServerConfig getInstance(Context context) {
		appContext = context;
		if (instance == null) {
			instance = new ServerConfig(appContext);
		}
		return instance;
	}

	private ServerConfig(Context context) {
		// Fields are filled in the order shown. If opening the asset or a bundle lookup throws,
		// every field after that point stays null.
		try {
			licenseKey = decrypt("CRYPTO_KEY_PLACEHOLDER", "D3ACF209C975C1CA7CE2EE1EF0292EAB");
			PropertyResourceBundle bundle = new PropertyResourceBundle(context.getAssets().open("url.properties"));
			apiUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u1"));
			loginUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u2"));
			uploadUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u6"));
			statUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u7"));
			feedbackUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u8"));
			updateUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u10"));
			bindUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u11"));
			activateUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u12"));
			messageUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u13"));
			adUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u14"));
			reportUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u9"));
			reportBaseUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u15"));
			shareUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u16"));
			supportUrl = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u17"));

			bindInfoUrl = "http://www.baidu.com/json/bind_info_list.jsp?cid=";
			adActivateUrl = "http://www.baidu.com/json/ad_activate.jsp?type=5&bcId=";
			channelId = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u18"));
			channelName = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u19"));
			versionKey = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("u20"));
			// The ten extra values come from the keys ub1 through ub10.
			extraUrls = new String[10];
			for (int i = 0; i < extraUrls.length; i++) {
				extraUrls[i] = decrypt("CRYPTO_KEY_PLACEHOLDER", bundle.getString("ub" + (i + 1)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the input text unchanged when decryption throws, so a field can end up holding the
	 * still-encrypted value rather than null.
	 */
	private static String decrypt(String key, String text) {
		try {
			text = Crypto.decrypt(key, text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	public final void sendReport(String msg) {
		String packageName = appContext.getPackageName();
		String message = packageName + ":" + msg;
		// The message is appended as is. For example, package a.b with the text oops gives
		// message=a.b:oops.
		String url = reportBaseUrl
				+ AppInfoUtils.getAppParams(appContext) + "&type=3"
				+ "&message=" + message;
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// A null entity means there was no response. Otherwise the body is read to the end and
		// ignored.
		HttpEntity entity = AppInfoUtils.fetchEntity(appContext, url);
		if (entity == null) {
			return;
		}
		try {
			EntityUtils.toString(entity);
		} catch (ParseException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}
}
