/*
 * Access-ordered LinkedHashMap: each get or put moves an entry last, and once a put pushes the
 * size past BitmapCache.cacheSize the eldest entry goes to the soft cache as a SoftReference.
 */
package com.galvivex.slidetounlock.utils;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

final class StrongLruCache extends LinkedHashMap {

	StrongLruCache(int initialCapacity) {
		super(initialCapacity, 0.75F, true);
	}

	// Evicted bitmaps move to the soft cache
	@Override
	protected final boolean removeEldestEntry(Map.Entry eldest) {
		if (size() > BitmapCache.cacheSize) {
			BitmapCache.softCache.put(eldest.getKey(), new SoftReference((Bitmap) eldest.getValue()));
			return true;
		}
		return false;
	}
}
