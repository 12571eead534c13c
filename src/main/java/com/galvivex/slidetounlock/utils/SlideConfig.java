/*
 * Holds the lock screen's settings and shared resources as public static fields, seeded by the
 * static initializer and read or changed directly by other classes, such as
 * DoubleTapGestureListener reading doubleLockEnabled. initSoundEffect builds a SoundPlayer from
 * soundType and soundPath, so those two must be set before it runs. The two battery loaders turn a
 * level into batteryIconBitmap and batteryBitmap, reading charging and chargingStyleIndex at call
 * time. Each loader clears its field first, so a level or style it does not match leaves null
 * rather than the previous image.
 */
package com.galvivex.slidetounlock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.galvivex.slidetounlock.R;

public final class SlideConfig {
	/**
	 * Only read by initSoundEffect, and only when soundType is 4; it is passed to
	 * SoundPlayer.loadSoundFile as a file path.
	 */
	public static String soundPath;
	public static boolean slideUnlockEnabled;
	public static boolean titleBarEnabled;
	public static boolean forceUnlockEnabled;
	
	/**
	 * Selects the unlock sound in initSoundEffect: 0 to 3 load one of four raw resources, 4 loads
	 * the file at soundPath, and any other value loads nothing. A change takes effect only when
	 * initSoundEffect runs again.
	 */
	public static int soundType;
	
	/**
	 * When true, loadBatteryIconBitmap ignores the level and returns the charging icon;
	 * loadBatteryBitmap does not read it.
	 */
	public static boolean charging;
	
	/**
	 * Starts at -1, outside the 0 to 100 range that the battery loaders map to images.
	 */
	public static int lastBatteryLevel;
	
	public static boolean hapticEnabled;
	
	/**
	 * Output of loadBatteryBitmap; null after a call whose level or chargingStyleIndex matched no
	 * case.
	 */
	public static Bitmap batteryBitmap;
	
	public static Bitmap backgroundBitmap;
	
	/**
	 * Output of loadBatteryIconBitmap; null when the level is above 100 and charging is false.
	 */
	public static Bitmap batteryIconBitmap;
	
	public static String backgroundName;
	
	public static String slideText;
	
	public static boolean vibrationEnabled;
	
	/**
	 * Null until initSoundEffect runs; each call replaces it with a new, freshly initialised
	 * player.
	 */
	public static SoundPlayer soundPlayer;
	
	/**
	 * Read by DoubleTapGestureListener.onDoubleTap; starts false in the static initializer.
	 */
	public static boolean doubleLockEnabled;
	
	public static boolean cameraButtonEnabled;
	
	/**
	 * Chooses the image set for levels above 17 in loadBatteryBitmap: 0 green, 1 yellow, 2 blue, 3
	 * org, 4 lblue, 5 purple, after the drawable names. With the default -1 any level above 17
	 * yields a null batteryBitmap; for example level 50 falls in the 50 to 56 band but matches no
	 * case there.
	 */
	public static int chargingStyleIndex;
	public static int clockColorIndex;
	public static int sliderStyleIndex;
	public static int cameraButtonIndex;
	/**
	 * batteryStyle and wallpaperResId also start at -1.
	 */
	public static int batteryStyle;
	public static int wallpaperResId;
	
	public static boolean slideAnswerEnabled;
	
	static {
		// Slide unlock, title bar, haptics, force unlock and slide answer start on; vibration,
		// charging, double lock and the camera button start off. Bitmaps and the player start
		// null, strings empty, and soundType 0, so initSoundEffect loads R.raw.sound1 unless
		// soundType is changed first.
		slideUnlockEnabled = true;
		titleBarEnabled = true;
		charging = false;
		lastBatteryLevel = -1;
		batteryBitmap = null;
		hapticEnabled = true;
		batteryStyle = -1;
		wallpaperResId = -1;
		backgroundBitmap = null;
		backgroundName = "";
		slideText = "";
		vibrationEnabled = false;
		soundPlayer = null;
		soundType = 0;
		forceUnlockEnabled = true;
		doubleLockEnabled = false;
		cameraButtonEnabled = false;
		chargingStyleIndex = -1;
		clockColorIndex = -1;
		sliderStyleIndex = -1;
		cameraButtonIndex = -1;
		slideAnswerEnabled = true;
		batteryIconBitmap = null;
	}
	
	/**
	 * Needs soundType, and soundPath for type 4, set beforehand, and a Context that
	 * SoundPlayer.init can read the audio service from. A new SoundPlayer replaces any earlier one
	 * on each call.
	 */
	public static void initSoundEffect(Context context) {
		soundPlayer = new SoundPlayer();
		soundPlayer.init(context);
		// Only one load call runs, so the player's soundId ends as that sound; for example
		// soundType 2 loads R.raw.sound3.
		switch(soundType) {
		default: break;
		case 0:
			soundPlayer.loadSoundResource(R.raw.sound1);
			break;
		case 1:
			soundPlayer.loadSoundResource(R.raw.sound2);
			break;
		case 2:
			soundPlayer.loadSoundResource(R.raw.sound3);
			break;
		case 3:
			soundPlayer.loadSoundResource(R.raw.sound4);
			break;
		case 4:
			// soundPath is passed through as given; SoundPool.load(String, int) treats it as a
			// file path.
			soundPlayer.loadSoundFile(soundPath);
			break;
		}
	}
	
	/**
	 * Picks the battery icon for the level. While charging, the charging icon replaces it.
	 */
	public static void loadBatteryIconBitmap(Context context, int progress) {
		// Cleared first, so a level above 100 while not charging ends null instead of keeping the
		// old icon.
		batteryIconBitmap = null;
		// Charging wins over the level: at 5 or at 100 alike the charging icon is chosen.
		if(charging) {
			batteryIconBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_charging)).getBitmap();
			return;
		}
		// Icon bands: 0 or below gives battery0, 1 to 25 battery25, 26 to 50 battery50, 51 to 80
		// battery75, 81 to 100 battery100; the names do not track the band edges, so 60 gives
		// battery75 and 85 gives battery100.
		if(progress <= 0)
			batteryIconBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery0)).getBitmap();
		else if(progress > 0 && progress <= 25)
			batteryIconBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery25)).getBitmap();
		else if(progress > 25 && progress <= 50)
			batteryIconBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery50)).getBitmap();
		else if(progress > 50 && progress <= 80)
			batteryIconBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery75)).getBitmap();
		else if(progress > 80 && progress <= 100)
			batteryIconBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery100)).getBitmap();
	}
	
	/**
	 * Picks the battery image for a level. Up to 17 the image is the same for every style. Above
	 * 17 the level falls into a band of 5–7 points, and chargingStyleIndex 0–5 chooses the image within
	 * that band.
	 */
	public static void loadBatteryBitmap(Context context, int progress)
	{
		// Cleared first; unlike loadBatteryIconBitmap, this method looks only at the level and
		// chargingStyleIndex, never at charging.
		batteryBitmap = null;
		
		// Levels 0 and below, 1 to 4, 5 to 10 and 11 to 17 map to single images with no style
		// choice; for example level 8 gives battery_stat_10 whatever chargingStyleIndex holds.
		// Every image name here and below ends in its band's upper bound.
		if(progress <= 0)
			batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_0)).getBitmap();
		else if(progress > 0 && progress <= 4)
			batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_4)).getBitmap();
		else if(progress > 4 && progress <= 10)
			batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_10)).getBitmap();
		else if(progress > 10 && progress <= 17)
			batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_17)).getBitmap();
		else if(progress > 17 && progress <= 24) {
			// Band 18 to 24: level 20 with chargingStyleIndex 0 gives battery_stat_green_24, and
			// with 5 gives battery_stat_purple_24.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_24)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_24)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_24)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_24)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_24)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_24)).getBitmap();
				break;
			}
		}else if(progress > 24 && progress <= 31) {
			// Every band repeats the same six style cases; a chargingStyleIndex outside 0–5 leaves
			// batteryBitmap null.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_31)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_31)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_31)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_31)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_31)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_31)).getBitmap();
				break;
			}
		} else if(progress > 31 && progress <= 37) {
			// Band 32 to 37, six levels wide: level 33 with chargingStyleIndex 1 gives
			// battery_stat_yellow_37.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_37)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_37)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_37)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_37)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_37)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_37)).getBitmap();
				break;
			}
		} else if(progress > 37 && progress <= 43) {
			// Band 38 to 43: level 40 with chargingStyleIndex 2 gives battery_stat_blue_43.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_43)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_43)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_43)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_43)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_43)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_43)).getBitmap();
				break;
			}
		} else if(progress > 43 && progress <= 49) {
			// Band 44 to 49: level 45 with chargingStyleIndex 0 gives battery_stat_green_49, while
			// 50 moves on to the next band.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_49)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_49)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_49)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_49)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_49)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_49)).getBitmap();
				break;
			}
		} else if(progress > 49 && progress <= 56) {
			// Band 50 to 56, seven levels wide: level 50 with chargingStyleIndex 3 gives
			// battery_stat_org_56.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_56)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_56)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_56)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_56)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_56)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_56)).getBitmap();
				break;
			}
		} else if(progress > 56 && progress <= 63) {
			// Band 57 to 63: level 60 with chargingStyleIndex 4 gives battery_stat_lblue_63.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_63)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_63)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_63)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_63)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_63)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_63)).getBitmap();
				break;
			}
		} else if(progress > 63 && progress <= 70){
			// Band 64 to 70: the upper bound is inclusive, so level 70 with chargingStyleIndex 5
			// still gives battery_stat_purple_70.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_70)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_70)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_70)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_70)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_70)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_70)).getBitmap();
				break;
			}
		} else if(progress > 70 && progress <= 75) {
			// Band 71 to 75 is the narrowest above 17, five levels wide: level 72 with
			// chargingStyleIndex 0 gives battery_stat_green_75.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_75)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_75)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_75)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_75)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_75)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_75)).getBitmap();
				break;
			}
		} else if(progress > 75 && progress <= 82) {
			// Band 76 to 82: level 80 with chargingStyleIndex 2 gives battery_stat_blue_82.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_82)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_82)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_82)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_82)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_82)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_82)).getBitmap();
				break;
			}
		} else if(progress > 82 && progress <= 88) {
			// Band 83 to 88: level 85 with chargingStyleIndex 1 gives battery_stat_yellow_88.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_88)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_88)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_88)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_88)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_88)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_88)).getBitmap();
				break;
			}
		} else if(progress > 88 && progress <= 95) {
			// Band 89 to 95: level 90 with chargingStyleIndex 3 gives battery_stat_org_95.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_95)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_95)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_95)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_95)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_95)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_95)).getBitmap();
				break;
			}
		} else if(progress > 95 && progress <= 100) {
			// Band 96 to 100 is the last, so a level above 100 fails every test and leaves
			// batteryBitmap null; level 98 with chargingStyleIndex 4 gives battery_stat_lblue_100.
			switch(chargingStyleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_green_100)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_yellow_100)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_blue_100)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_org_100)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_lblue_100)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) context.getResources().getDrawable(R.drawable.battery_stat_purple_100)).getBitmap();
				break;
			}
		}
	}
}
