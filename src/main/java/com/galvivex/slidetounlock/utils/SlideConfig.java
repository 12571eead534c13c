package com.galvivex.slidetounlock.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Process-wide settings and cached bitmaps held in static fields, so every caller sees the last
 * value written.
 */
public final class SlideConfig {
	/**
	 * This is not set in the static block, so it stays null until assigned; sound type 4 loads
	 * from this path.
	 */
	public static String soundPath;
	public static boolean soundEnabled;
	public static boolean vibrateEnabled;
	public static boolean sliderEnabled;
	
	public static int soundType;
	
	public static boolean nightMode;
	
	/**
	 * Starts at -1; the bitmap loaders treat any level of 0 or below as empty.
	 */
	public static int lastBatteryLevel;
	
	public static boolean hapticEnabled;
	
	public static Bitmap batteryBitmap;
	
	public static Bitmap backgroundBitmap;
	
	public static Bitmap sliderBitmap;
	
	public static String backgroundName;
	
	public static String backgroundPath;
	
	public static boolean sliderHidden;
	
	public static SoundPlayer soundPlayer;
	
	public static boolean doubleLockEnabled;
	
	public static boolean debugMode;
	
	/**
	 * With the default of -1, loadBatteryBitmap matches no style case, so any level above 17
	 * leaves batteryBitmap null.
	 */
	public static int styleIndex;
	public static int ringIndex;
	public static int pointIndex;
	public static int colorIndex;
	/**
	 * batteryStyle and sliderStyle also start at -1.
	 */
	public static int batteryStyle;
	public static int sliderStyle;
	
	public static boolean animationEnabled;
	
	static {
		soundEnabled = true;
		vibrateEnabled = true;
		nightMode = false;
		lastBatteryLevel = -1;
		batteryBitmap = null;
		hapticEnabled = true;
		batteryStyle = -1;
		sliderStyle = -1;
		backgroundBitmap = null;
		backgroundName = "";
		backgroundPath = "";
		sliderHidden = false;
		soundPlayer = null;
		soundType = 0;
		sliderEnabled = true;
		doubleLockEnabled = false;
		debugMode = false;
		styleIndex = -1;
		ringIndex = -1;
		pointIndex = -1;
		colorIndex = -1;
		animationEnabled = true;
		sliderBitmap = null;
	}
	
	/**
	 * Builds a new SoundPlayer on every call and replaces the previous one.
	 */
	public static void initSoundEffect(Context context) {
		soundPlayer = new SoundPlayer();
		soundPlayer.init(context);
		// Types 0–3 load bundled raw resources and type 4 loads a file. Any other value loads
		// nothing, so soundId stays 0.
		switch(soundType) {
		default: break;
		case 0:
			soundPlayer.loadSoundResource(2131099648);
			break;
		case 1:
			soundPlayer.loadSoundResource(2131099649);
			break;
		case 2:
			soundPlayer.loadSoundResource(2131099650);
			break;
		case 3:
			soundPlayer.loadSoundResource(2131099651);
			break;
		case 4:
			// soundPath must be set before type 4 is used.
			soundPlayer.loadSoundFile(soundPath);
			break;
		}
	}
	
	/**
	 * Picks the slider image from progress. Night mode overrides progress entirely.
	 */
	public static void loadSliderBitmap(Context pContext, int progress) {
		// Cleared first, so a progress above 100 leaves null rather than the previous image.
		sliderBitmap = null;
		if(nightMode) {
			// Each resource must be a BitmapDrawable, or the cast throws ClassCastException.
			sliderBitmap = ((BitmapDrawable) pContext.getResources().getDrawable(2130837525)).getBitmap();
			return;
		}
		// Bands are ≤0, 1–25, 26–50, 51–80 and 81–100. For example, 50 selects the third image and
		// 51 the fourth.
		if(progress <= 0)
			sliderBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837520)).getBitmap();
		else if(progress > 0 && progress <= 25)
			sliderBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837522)).getBitmap();
		else if(progress > 25 && progress <= 50)
			sliderBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837523)).getBitmap();
		else if(progress > 50 && progress <= 80)
			sliderBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837524)).getBitmap();
		else if(progress > 80 && progress <= 100)
			sliderBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837521)).getBitmap();
	}
	
	/**
	 * Picks the battery image for a level. Up to 17 the image is the same for every style. Above
	 * 17 the level falls into a band of 5–7 points, and styleIndex 0–5 chooses the image within
	 * that band.
	 */
	public static void loadBatteryBitmap(Context pContext, int progress)
	{
		// Cleared first, so an unmatched level or style yields null rather than a stale image.
		batteryBitmap = null;
		
		// Includes negative levels such as the initial -1 in lastBatteryLevel.
		if(progress <= 0)
			batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837526)).getBitmap();
		else if(progress > 0 && progress <= 4)
			batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837529)).getBitmap();
		else if(progress > 4 && progress <= 10)
			batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837527)).getBitmap();
		else if(progress > 10 && progress <= 17)
			batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837528)).getBitmap();
		else if(progress > 17 && progress <= 24) {
			// Bands are 18–24, 25–31, 32–37, 38–43, 44–49, 50–56, 57–63, 64–70, 71–75, 76–82,
			// 83–88, 89–95 and 96–100. For example, a level of 60 uses the 57–63 band.
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837544)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837596)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837531)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837570)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837557)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837583)).getBitmap();
				break;
			}
		}else if(progress > 24 && progress <= 31) {
			// Every band repeats the same six style cases; a styleIndex outside 0–5 leaves
			// batteryBitmap null.
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837545)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837597)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837532)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837571)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837558)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837584)).getBitmap();
				break;
			}
		} else if(progress > 31 && progress <= 37) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837546)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837598)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837533)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837572)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837559)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837585)).getBitmap();
				break;
			}
		} else if(progress > 37 && progress <= 43) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837547)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837599)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837534)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837573)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837560)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837586)).getBitmap();
				break;
			}
		} else if(progress > 43 && progress <= 49) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837548)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837600)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837535)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837574)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837561)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837587)).getBitmap();
				break;
			}
		} else if(progress > 49 && progress <= 56) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837549)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837601)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837536)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837575)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837562)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837588)).getBitmap();
				break;
			}
		} else if(progress > 56 && progress <= 63) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837550)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837602)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837537)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837576)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837563)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837589)).getBitmap();
				break;
			}
		} else if(progress > 63 && progress <= 70){
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837551)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837603)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837538)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837577)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837564)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837590)).getBitmap();
				break;
			}
		} else if(progress > 70 && progress <= 75) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837552)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837604)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837539)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837578)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837565)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837591)).getBitmap();
				break;
			}
		} else if(progress > 75 && progress <= 82) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837553)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837605)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837540)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837579)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837566)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837592)).getBitmap();
				break;
			}
		} else if(progress > 82 && progress <= 88) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837554)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837606)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837541)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837580)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837567)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837593)).getBitmap();
				break;
			}
		} else if(progress > 88 && progress <= 95) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837555)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837607)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837542)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837581)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837568)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837594)).getBitmap();
				break;
			}
		} else if(progress > 95 && progress <= 100) {
			switch(styleIndex) {
			case 0:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837543)).getBitmap();
				break;
			case 1:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837595)).getBitmap();
				break;
			case 2:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837530)).getBitmap();
				break;
			case 3:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837569)).getBitmap();
				break;
			case 4:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837556)).getBitmap();
				break;
			case 5:
				batteryBitmap =  ((BitmapDrawable) pContext.getResources().getDrawable(2130837582)).getBitmap();
				break;
			}
		}
	}
}
