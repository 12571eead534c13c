package com.galvivex.slidetounlock.utils;

/* Text width helpers; characters above U+00FF count as double width. */

public final class TextWidthUtils {

	//Returns the width of `text` in full-width units: wide characters count 2 halves, others 1, rounded up
	public static int getDisplayLength(String text) {
		int textLength = text.length();
		int halfUnits = 0;
		for (int i = 0; i < textLength; i++) {
			// Wide characters add 2 half-units and others add 1.
			halfUnits += (char) text.codePointAt(i) > 255 ? 2 : 1;
		}
		// Example: "ab中" gives 1+1+2 = 4 halves, so 2; "abc" gives 3 halves, rounded up to 2.
		return (int) Math.ceil(halfUnits / 2.0);
	}
}
