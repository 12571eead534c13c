package com.ixvivel.common;

/**
 * Stand-in for the bundled ad/update SDK's Crypto: decodes nothing, gives the text back as it came.
 */
public final class Crypto {

	public static String decrypt(String key, String text) {
		return text;
	}
}
