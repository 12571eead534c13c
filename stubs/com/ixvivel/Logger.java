package com.ixvivel;

import android.util.Log;

/**
 * Stand-in for the bundled ad/update SDK's Logger: writes to the Android log.
 */
final class Logger {

	static void error(String msg) {
		Log.e("ixvivel", String.valueOf(msg));
	}

	static void warn(Class<?> clazz, String msg) {
		Log.w(clazz.getSimpleName(), msg);
	}
}
