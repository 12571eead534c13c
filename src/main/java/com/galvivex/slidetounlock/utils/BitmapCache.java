/*
 * Keeps decoded backgrounds in two tiers keyed by item name: an access-ordered strong map capped
 * at cacheSize, whose evicted entries move into a concurrent map of soft references.
 * loadBackground checks strong, then soft, then decodes the file, and any bitmap it returns ends
 * in the strong map.
 */
package com.galvivex.slidetounlock.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galvivex.slidetounlock.model.WallpaperItem;
import com.galvivex.slidetounlock.fragment.BackgroundFragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class BitmapCache {
	static int cacheSize = 30;
	/**
	 * Halved only as the initial capacity; eviction uses the full cacheSize.
	 */
	static final ConcurrentHashMap softCache = new ConcurrentHashMap<String, SoftReference>(cacheSize / 2);
	private static final HashMap strongCache = new StrongLruCache(cacheSize / 2);
	
    // Looks up the strong cache, then the soft cache, then decodes the file at a quarter size
    public static Bitmap loadBackground(WallpaperItem item)
    {
    	synchronized (strongCache) {
			Bitmap tempBitmap = (Bitmap) strongCache.get(item.getName());
			if (tempBitmap != null) {
				strongCache.remove(item.getName());
				strongCache.put(item.getName(), tempBitmap);
				return tempBitmap;
			}
		}
    	SoftReference bitmapRef = (SoftReference) softCache.get(item.getName());
    	if(bitmapRef != null) {
    		// Removed even if its bitmap was collected; a cleared reference falls through to
    		// decoding.
    		softCache.remove(item.getName());
    		Bitmap tempBitmap = (Bitmap) bitmapRef.get();
    		if(tempBitmap != null) {
    			synchronized (strongCache) { strongCache.put(item.getName(), tempBitmap); }
    			return tempBitmap;
    		}
    	}
    	BitmapFactory.Options options = new BitmapFactory.Options();
    	// Decodes at one quarter of each dimension, 1/16 of the pixels: a 1080×1920 file becomes
    	// 270×480.
    	options.inSampleSize = 4;
    	Bitmap bitmap = null;
    	FileInputStream fis = null;
    	try { 
    		fis = new FileInputStream(BackgroundFragment.getStoragePath() + "/SlideUnlockBg/" + item.getName());
    		bitmap = BitmapFactory.decodeStream(fis, null, options);
    	} catch(FileNotFoundException e) { e.printStackTrace(); }
    	finally {
    		if (fis != null) {
    			try { fis.close(); } catch (IOException ignored) { }
    		}
    	}
    	// A missing file or failed decode returns null uncached, so the next call retries the
    	// file.
    	if(bitmap != null) synchronized (strongCache) { strongCache.put(item.getName(), bitmap); }
    	return bitmap;
    }
}
