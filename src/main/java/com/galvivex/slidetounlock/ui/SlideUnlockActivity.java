package com.galvivex.slidetounlock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvivel.AdManager;
import com.galvivex.slidetounlock.receiver.ScreenReceiver;
import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.service.SlideServiceBinder;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.widget.DragView;
import com.galvivex.slidetounlock.widget.SliderRelativeLayout;
import com.galvivex.slidetounlock.widget.SliderTextView;

import java.lang.reflect.Method;
import java.util.Calendar;

import com.galvivex.slidetounlock.R;

/**
 * The slide lock screen; PasswordUnlockActivity is its twin.
 */
public class SlideUnlockActivity extends BaseActivity {
	private static final String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三",
			"星期四", "星期五", "星期六" };
	/** Same order as the pictures in SlideStyleAdapter ("slidebtid"). */
	private static final int[] sliderIcons = { R.drawable.lock_arrow_0,
			R.drawable.lock_arrow_1, R.drawable.lock_arrow_2,
			R.drawable.lock_arrow_3, R.drawable.lock_arrow_4,
			R.drawable.lock_arrow_5 };
	/** Built-in wallpapers by "setBgSign". */
	private static final int[] wallpapers = { R.drawable.first, R.drawable.second,
			R.drawable.third, R.drawable.fourth, R.drawable.fifth, R.drawable.sixth };
	/** Clock colours by "timecolorsid", as on the password lock. */
	private static final int[] clockColors = { R.color.white, R.color.red,
			R.color.orange, R.color.yellow, R.color.green, R.color.blue };
	/** Same order as CameraAdapter ("camerabtid"). */
	private static final int[] cameraIcons = { R.drawable.camera_00,
			R.drawable.camera_01, R.drawable.camera_02, R.drawable.camera_03,
			R.drawable.camera_04, R.drawable.camera_05 };

	/** Read by SliderRelativeLayout while it is inflated, so set before setContentView. */
	public static int screenWidth;
	/** Shown by DragView while the screen is dragged up to the camera. */
	public static View sliderContainer;
	/** The blinking text; SliderRelativeLayout hides it while the slider is dragged. */
	public static SliderTextView sliderText;

	TextView batteryPercentText;
	ImageView batteryIcon;
	ImageView chargingIcon;
	ImageView signalIcon;
	private TextView timeView;
	private TextView dateView;
	private TextView smsView;
	private TextView missedCallView;
	private View backgroundView;

	// Tap counters of SlideDoubleTapTouchListener.
	int tapCount = 0;
	long firstTapTime = 0;
	long secondTapTime = 0;
	int firstTapViewId = 0;

	private boolean isVolUpPressed = false;
	private boolean isBackPressed = false;
	private Time time = new Time();
	/** Receives the clock ticks of SlideClockThread. */
	Handler clockHandler = new SlideClockUpdateHandler(this);
	/** Receives the unlock and camera messages of SliderRelativeLayout and DragView. */
	private Handler slideHandler = new SlideUnlockHandler(this);
	private Handler batteryHandler = new SlideBatteryUpdateHandler(this);
	private ScreenReceiver batteryReceiver;
	private TelephonyManager telephonyManager;
	private PhoneStateListener signalListener;
	private GestureDetector gestureDetector;

	SlideServiceBinder slideService = null;
	private ServiceConnection connection = new SlideServiceConnection(this);
	private Thread clockThread;
	private int backgroundType = -1;
	private String backgroundSign;
	private int systemScreenOffTime;
	private Handler serviceRestartHandler = null;
	private Handler launchServiceHandler = null;

	final void updateTime(int h, int m) {
		if (SlideConfig.clockColorIndex >= 0 && SlideConfig.clockColorIndex < clockColors.length) {
			int color = getResources().getColor(clockColors[SlideConfig.clockColorIndex]);
			timeView.setTextColor(color);
			dateView.setTextColor(color);
		}
		timeView.setText(new StringBuilder().append(padTwoDigits(h)).append(":")
				.append(padTwoDigits(m)).toString());
	}

	private static String padTwoDigits(int n) {
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	/**
	 * Number of rows, or -1 when the provider is missing or refuses the query.
	 */
	private int countRows(Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(uri, null, selection,
					selectionArgs, null);
			return cursor == null ? -1 : cursor.getCount();
		} catch (Exception e) {
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private static String countText(int count) {
		return count > 0 ? String.valueOf(count) : "";
	}

	final void updateSmsIndicator() {
		if (isFinishing()) {
			return;
		}
		smsView.setText(countText(countRows(Uri.parse("content://sms/inbox"),
				"read = ?", new String[] { "0" })));
	}

	final void updateMissedCallIndicator() {
		if (isFinishing()) {
			return;
		}
		missedCallView.setText(countText(countRows(CallLog.Calls.CONTENT_URI,
				CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
				new String[] { String.valueOf(CallLog.Calls.MISSED_TYPE), "1" })));
	}

	/**
	 * Shows the wallpaper chosen by "setBgType"/"setBgSign"; it is loaded again only after the
	 * choice has changed.
	 */
	final void updateBackground() {
		int type = preferences.getInt("setBgType", 0);
		String sign = preferences.getString("setBgSign", "5");
		if (type == backgroundType && sign.equals(backgroundSign)) {
			return;
		}
		backgroundType = type;
		backgroundSign = sign;
		if (backgroundType == 0) {
			// Signs other than 0 to 4 show the sixth wallpaper, as on the password lock.
			int index = Integer.parseInt(backgroundSign);
			SlideConfig.wallpaperResId = wallpapers[index >= 0 && index < 5 ? index : 5];
			SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
					SlideConfig.wallpaperResId)).getBitmap();
			backgroundView.setBackgroundDrawable(new BitmapDrawable(
					SlideConfig.backgroundBitmap));
		} else if (backgroundType == 2) {
			backgroundView.setBackgroundDrawable(new BitmapDrawable(backgroundSign));
		}
	}

	/** On unlock, like the password screen's right code. */
	final void schedulePush() {
		AdManager.getInstance(getApplicationContext()).schedulePush();
	}

	/** Restarts the service 2 s later if the system keyguard has come back. */
	public final void scheduleServiceRestart() {
		serviceRestartHandler.sendEmptyMessageDelayed(0, 2000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenWidth = displayWidth;
		SlideConfig.slideText = preferences.getString("text", "滑动来解锁");
		SlideConfig.vibrationEnabled = preferences.getBoolean("vibration", true);
		SlideConfig.soundType = preferences.getInt("soundid", 0);
		SlideConfig.soundPath = preferences.getString("path", "");
		SlideConfig.initSoundEffect(this);
		SlideConfig.clockColorIndex = preferences.getInt("timecolorsid", 5);
		SlideConfig.cameraButtonIndex = preferences.getInt("camerabtid", 0);
		SlideConfig.doubleLockEnabled = preferences.getBoolean("doubleToLock", false);
		setContentView(R.layout.activity_slideunlock);

		preferences.edit().putBoolean("inlock", true).commit();
		preferences.edit().putInt("lockType", 0).commit();
		serviceRestartHandler = new SlideServiceRestartHandler(this);

		bindService(new Intent(SlideUnlockActivity.this, SlideService.class),
				connection, Context.BIND_AUTO_CREATE);
		timeView = (TextView) findViewById(R.id.slide_clockviewtext);
		dateView = (TextView) findViewById(R.id.slide_clockviewdate);
		time.setToNow();
		dateView.setText(new StringBuilder().append(time.year).append("年")
				.append(padTwoDigits(time.month + 1)).append("月")
				.append(padTwoDigits(time.monthDay)).append("日").append("  ")
				.append(weekdayNames[time.weekDay]).toString());
		batteryPercentText = (TextView) findViewById(R.id.percent);
		batteryIcon = (ImageView) findViewById(R.id.battery);
		chargingIcon = (ImageView) findViewById(R.id.charging);
		signalIcon = (ImageView) findViewById(R.id.signal);
		smsView = (TextView) findViewById(R.id.msg);
		missedCallView = (TextView) findViewById(R.id.call);
		backgroundView = findViewById(R.id.parent);
		sliderText = (SliderTextView) findViewById(R.id.slider_tips);
		sliderContainer = findViewById(R.id.slider_container);

		// SliderRelativeLayout has read "slidebtid" into sliderStyleIndex and "photo" into cameraButtonEnabled.
		if (SlideConfig.sliderStyleIndex >= 0 && SlideConfig.sliderStyleIndex < sliderIcons.length) {
			findViewById(R.id.slider_text).setBackgroundResource(
					sliderIcons[SlideConfig.sliderStyleIndex]);
		}
		ImageView photoButton = (ImageView) findViewById(R.id.btn_photo);
		if (SlideConfig.cameraButtonIndex >= 0 && SlideConfig.cameraButtonIndex < cameraIcons.length) {
			photoButton.setImageResource(cameraIcons[SlideConfig.cameraButtonIndex]);
			((ImageView) sliderContainer).setImageResource(cameraIcons[SlideConfig.cameraButtonIndex]);
		}
		photoButton.setVisibility(SlideConfig.cameraButtonEnabled ? View.VISIBLE : View.GONE);

		((SliderRelativeLayout) findViewById(R.id.slider_layout)).setHandler(slideHandler);
		((DragView) findViewById(R.id.drag_view)).setHandler(slideHandler);
		View.OnTouchListener doubleTapTouchListener = new SlideDoubleTapTouchListener(this);
		backgroundView.setOnTouchListener(doubleTapTouchListener);
		photoButton.setOnTouchListener(doubleTapTouchListener);
		gestureDetector = new GestureDetector(this, new SlideDoubleTapListener(this));

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		SlideConfig.forceUnlockEnabled = preferences.getBoolean("forceUnlock",
				false);
		updateBackground();

		Calendar cal = Calendar.getInstance();
		String strTimeFormat = Settings.System.getString(
				getContentResolver(), Settings.System.TIME_12_24);
		if ("24".equals(strTimeFormat)) {
			updateTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
		} else {
			updateTime(cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE));
		}
		updateSmsIndicator();
		updateMissedCallIndicator();

		batteryReceiver = new ScreenReceiver(batteryHandler);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		signalListener = new SignalStrengthListener(this);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

		clockThread = new SlideClockThread(this);
		clockThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		preferences.edit().putBoolean("inlock", false).commit();
		unregisterReceiver(batteryReceiver);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_NONE);
		clockThread.interrupt();
		// Bound in onCreate whether or not the service has connected since.
		unbindService(connection);
		slideService = null;
	}

	/**
	 * Touches no view has taken: with "doubleOrSlide" off the background passes them on, and a
	 * double tap there locks the device.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_CALL) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				isBackPressed = true;
				if (isVolUpPressed && SlideConfig.forceUnlockEnabled) {
					forceUnlock();
				}
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			isVolUpPressed = true;
			if (isBackPressed && SlideConfig.forceUnlockEnabled) {
				forceUnlock();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void forceUnlock() {
		finish();
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			isBackPressed = false;
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			isVolUpPressed = false;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, systemScreenOffTime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			systemScreenOffTime = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 15000);
		if (slideService != null) {
			slideService.disableKeyguard();
		}
		launchServiceHandler = new Handler();
		launchServiceHandler.postDelayed(new SlideManufacturerCheckTask(this), 500);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			Object service = getSystemService("statusbar");
			Class<?> statusbarManager = Class
					.forName("android.app.StatusBarManager");
			Method collapse = statusbarManager.getMethod("collapse");
			collapse.invoke(service);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
