/*
 * daysBetween gives "from" minus "to" in whole days, truncated.
 */
package com.ixvivel;

import android.content.Context;

import java.util.Date;

import org.apache.http.HttpEntity;

/**
 * Stand-in for the bundled ad/update SDK's AppInfoUtils: no request parameters and no network
 * (fetchEntity gives null).
 */
final class AppInfoUtils {

	static long daysBetween(Date from, Date to) {
		return (from.getTime() - to.getTime()) / (24L * 60 * 60 * 1000);
	}

	static String getAppParams(Context context) {
		return "";
	}

	static HttpEntity fetchEntity(Context context, String url) {
		return null;
	}
}
