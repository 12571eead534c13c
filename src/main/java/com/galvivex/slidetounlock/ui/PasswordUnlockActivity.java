/*
 * Shows a four-digit PIN lock screen over a clock, a date and a chosen background. onCreate writes
 * "inlock" true and "lockType" 1, binds SlideService, and routes twelve keypad images through
 * onClick into pressKey. pressKey builds the entry and compares it with the "password" preference
 * once four digits are in, and four dot views show how many digits have been typed. onResume saves
 * the system screen-off timeout and sets it to 15 s, and onPause restores the saved value.
 * onDestroy clears "inlock", interrupts the clock thread and unbinds the service.
 */
package com.galvivex.slidetounlock.ui;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvivel.AdManager;
import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.service.SlideServiceBinder;
import com.galvivex.slidetounlock.utils.SlideConfig;

import java.lang.reflect.Method;
import java.util.Calendar;

import com.galvivex.slidetounlock.R;

public class PasswordUnlockActivity extends BaseActivity {
	/**
	 * Indexed by Time.weekDay, where 0 is Sunday.
	 */
	private static final String[] weekdayNames = { "星期日", "星期一", "星期二", "星期三",
			"星期四", "星期五", "星期六" };
	private LinearLayout slideLayout;
	private LinearLayout passwordLayout;
	private TextView timeView;
	private TextView dateView;
	private String dateText;
	private ImageView iconView4;
	private ImageView iconView3;
	private ImageView iconView2;
	private ImageView iconView1;
	/**
	 * This flag and isBackPressed are set in onKeyDown and cleared in onKeyUp, so both are true
	 * only while back and volume-up are held together.
	 */
	private boolean isVolUpPressed = false;
	private boolean isBackPressed = false;
	/**
	 * Holds the digits typed so far; pressKey keeps it at four characters or fewer.
	 */
	String password = "";
	TextView dot1;
	TextView dot2;
	TextView dot3;
	TextView dot4;
	private Time time = new Time();
	Handler clockHandler = new PasswordClockHandler(this);

	/**
	 * Stays null until something assigns it; onResume skips all binder calls while it is null, and
	 * onDestroy sets it back to null.
	 */
	SlideServiceBinder slideBinder = null;
	private ServiceConnection connection = new PasswordServiceConnection(
			this);
	private Thread clockThread;
	private int backgroundType;
	private String backgroundSign;

	private LinearLayout backgroundLayout;
	/**
	 * Saved in onResume before the timeout is overridden, and written back in onPause.
	 */
	private int systemScreenOffTime;
	private Handler clearHandler = null;
	private Handler windowTypeHandler = null;
	private Handler launchServiceHandler = null;

	final void showTime(int h, int m) {
		// clockColorIndex values 0 to 5 select a color for both views; any other value leaves the
		// current colors unchanged.
		switch (SlideConfig.clockColorIndex) {
		case 0:
			timeView.setTextColor(getResources().getColor(R.color.white));
			dateView.setTextColor(getResources().getColor(R.color.white));
			break;
		case 1:
			timeView.setTextColor(getResources().getColor(R.color.red));
			dateView.setTextColor(getResources().getColor(R.color.red));
			break;
		case 2:
			timeView.setTextColor(getResources().getColor(R.color.orange));
			dateView.setTextColor(getResources().getColor(R.color.orange));
			break;
		case 3:
			timeView.setTextColor(getResources().getColor(R.color.yellow));
			dateView.setTextColor(getResources().getColor(R.color.yellow));
			break;
		case 4:
			timeView.setTextColor(getResources().getColor(R.color.green));
			dateView.setTextColor(getResources().getColor(R.color.green));
			break;
		case 5:
			timeView.setTextColor(getResources().getColor(R.color.blue));
			dateView.setTextColor(getResources().getColor(R.color.blue));
			break;
		default:
			break;
		}
		// For example, h=9 and m=5 give "09:05".
		timeView.setText(new StringBuilder().append(padTwoDigits(h)).append(":")
				.append(padTwoDigits(m)).toString());
	}

	private static String padTwoDigits(int n) {
		// Pads only values below 10, so 7 becomes "07" and 12 stays "12".
		return n < 10 ? "0" + n : String.valueOf(n);
	}

	private void pressKey(String key) {
		// Single-character keys are digits; once four are entered, more digits are ignored until
		// the input is cleared or a digit is deleted.
		if (key.length() == 1) {
			if (password.length() < 4) {
				password = password + key;
				// The check runs only on the fourth digit. A match schedules a push through
				// AdManager and closes the screen; a mismatch sends message 0 to clearHandler
				// after 1 s, vibrates for 80 ms and shows a toast.
				if (password.length() == 4) {
					String storedPassword = preferences.getString("password", "");
					if (password.equals(storedPassword)) {
						AdManager.getInstance(getApplicationContext()).schedulePush();
						finish();
					} else {
						Message m = new Message();
						m.what = 0;
						clearHandler.sendMessageDelayed(m, 1000);
						Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
						vibrator.vibrate(80);
						showToast("密码错误！");
					}
				}
			}
		} else {
			// "confirm" does nothing, and "delete" on an empty entry also does nothing.
			if (key.equals("confirm")) {
			} else if (key.equals("delete")) {
				if (password.length() > 0) {
					password = password.substring(0, password.length() - 1);
				}
			}
		}
		// All dots are cleared and then refilled from the left by length; for example, the entry
		// "12" fills dot1 and dot2 only.
		dot1.setText("");
		dot2.setText("");
		dot3.setText("");
		dot4.setText("");
		if (password.length() == 1) {
			dot1.setText("●");
		} else if (password.length() == 2) {
			dot1.setText("●");
			dot2.setText("●");
		} else if (password.length() == 3) {
			dot1.setText("●");
			dot2.setText("●");
			dot3.setText("●");
		} else if (password.length() == 4) {
			dot1.setText("●");
			dot2.setText("●");
			dot3.setText("●");
			dot4.setText("●");
		}
	}

	/**
	 * windowTypeHandler is created in onCreate, so this method must not run before onCreate. The
	 * window becomes TYPE_SYSTEM_ALERT now and TYPE_SYSTEM_ERROR 2 s later.
	 */
	public final void enableLockWindow() {
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		Message m = new Message();
		m.what = 0;
		windowTypeHandler.sendMessageDelayed(m, 2000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_unlock_layout);
		
		// These flags stay set until onDestroy writes "inlock" back to false.
		preferences.edit().putBoolean("inlock", true).commit();
		preferences.edit().putInt("lockType", 1).commit();
		windowTypeHandler = new WindowTypeHandler();
		
		bindService(new Intent(PasswordUnlockActivity.this, SlideService.class),
				connection, Context.BIND_AUTO_CREATE);
		slideLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		passwordLayout = (LinearLayout) findViewById(R.id.password_layout);
		timeView = (TextView) findViewById(R.id.slide_clockviewtext);
		dateView = (TextView) findViewById(R.id.slide_clockviewdate);
		time.setToNow();
		// Time.month starts at 0, hence the +1; for example, month 0 and monthDay 7 give "01月07日".
		dateText = new StringBuilder().append(time.year).append("年")
				.append(padTwoDigits(time.month + 1)).append("月")
				.append(padTwoDigits(time.monthDay)).append("日").append("  ")
				.append(weekdayNames[time.weekDay]).toString();
		dateView.setText(dateText);
		iconView4 = (ImageView) findViewById(R.id.password_icon_4);
		iconView3 = (ImageView) findViewById(R.id.password_icon_3);
		iconView2 = (ImageView) findViewById(R.id.password_icon_2);
		iconView1 = (ImageView) findViewById(R.id.password_icon_1);
		backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
		ImageView key1 = (ImageView) findViewById(R.id.passwor_keypad_1);
		key1.setOnClickListener(this);
		ImageView key2 = (ImageView) findViewById(R.id.passwor_keypad_2);
		key2.setOnClickListener(this);
		ImageView key3 = (ImageView) findViewById(R.id.passwor_keypad_3);
		key3.setOnClickListener(this);
		ImageView key4 = (ImageView) findViewById(R.id.passwor_keypad_4);
		key4.setOnClickListener(this);
		ImageView key5 = (ImageView) findViewById(R.id.passwor_keypad_5);
		key5.setOnClickListener(this);
		ImageView key6 = (ImageView) findViewById(R.id.passwor_keypad_6);
		key6.setOnClickListener(this);
		ImageView key7 = (ImageView) findViewById(R.id.passwor_keypad_7);
		key7.setOnClickListener(this);
		ImageView key8 = (ImageView) findViewById(R.id.passwor_keypad_8);
		key8.setOnClickListener(this);
		ImageView key9 = (ImageView) findViewById(R.id.passwor_keypad_9);
		key9.setOnClickListener(this);
		ImageView key0 = (ImageView) findViewById(R.id.passwor_keypad_0);
		key0.setOnClickListener(this);
		ImageView confirmKey = (ImageView) findViewById(R.id.passwor_keypad_11);
		confirmKey.setOnClickListener(this);
		ImageView deleteKey = (ImageView) findViewById(R.id.passwor_keypad_12);
		deleteKey.setOnClickListener(this);
		dot1 = (TextView) findViewById(R.id.password_dot_1);
		dot2 = (TextView) findViewById(R.id.password_dot_2);
		dot3 = (TextView) findViewById(R.id.password_dot_3);
		dot4 = (TextView) findViewById(R.id.password_dot_4);
		// With "onlyPsw" set, the keypad layout shows at once; otherwise the slide layout shows
		// and the keypad stays hidden.
		boolean onlyPassword = preferences.getBoolean("onlyPsw", false);
		if (onlyPassword) {
			slideLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.VISIBLE);
		} else {
			passwordLayout.setVisibility(View.GONE);
			slideLayout.setVisibility(View.VISIBLE);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		clearHandler = new PasswordClearInputHandler(this);
		SlideConfig.forceUnlockEnabled = preferences.getBoolean("forceUnlock",
				false);
		// With setBgType 0, setBgSign "0" to "4" picks a built-in drawable and any other number,
		// including the default "5", picks the sixth one. With setBgType 2, setBgSign is used as
		// an image file path. Any other type leaves the layout's own background.
		backgroundType = preferences.getInt("setBgType", 0);
		backgroundSign = preferences.getString("setBgSign", "5");
		if (backgroundType == 0) {
			// A sign that is not numeric makes parseInt throw here when the type is 0.
			switch (Integer.parseInt(backgroundSign)) {
			case 0:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.first)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.first;
				break;
			case 1:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.second)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.second;
				break;
			case 2:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.third)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.third;
				break;
			case 3:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.fourth)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.fourth;
				break;
			case 4:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.fifth)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.fifth;
				break;
			default:
				SlideConfig.backgroundBitmap = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.sixth)).getBitmap();

				SlideConfig.wallpaperResId = R.drawable.sixth;
				break;
			}
			backgroundLayout.setBackgroundDrawable(new BitmapDrawable(
			SlideConfig.backgroundBitmap));
		} else if (backgroundType == 2) {
			backgroundLayout.setBackgroundDrawable(new BitmapDrawable(backgroundSign));
		}
		Calendar cal = Calendar.getInstance();

		boolean is24hour = false;
		String strTimeFormat = Settings.System.getString(
				getContentResolver(), Settings.System.TIME_12_24);
		// A missing TIME_12_24 setting counts as 12-hour format.
		if (strTimeFormat == null) {
			is24hour = false;
		} else {
			is24hour = strTimeFormat.equals("24");
		}
		if (is24hour) {
			showTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
		} else {
			// Calendar.HOUR runs from 0 to 11, so in 12-hour mode half past noon is shown as
			// "00:30".
			showTime(cal.get(Calendar.HOUR), cal.get(Calendar.MINUTE));
		}
		clockThread = new PasswordClockThread(this);
		clockThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		preferences.edit().putBoolean("inlock", false).commit();
		// The interrupt is what stops the clock thread, which is started at the end of onCreate.
		clockThread.interrupt();
		// Bound in onCreate whether or not the service has connected since.
		unbindService(connection);
		slideBinder = null;
	}

	@Override
	public void onClick(View v) {
		// Keypad ids 11 and 12 are the confirm and delete keys; they reach pressKey as
		// multi-character strings.
		switch (v.getId()) {
		case R.id.passwor_keypad_1: {
			pressKey("1");
			break;
		}
		case R.id.passwor_keypad_2: {
			pressKey("2");
			break;
		}
		case R.id.passwor_keypad_3: {
			pressKey("3");
			break;
		}
		case R.id.passwor_keypad_4: {
			pressKey("4");
			break;
		}
		case R.id.passwor_keypad_5: {
			pressKey("5");
			break;
		}
		case R.id.passwor_keypad_6: {
			pressKey("6");
			break;
		}
		case R.id.passwor_keypad_7: {
			pressKey("7");
			break;
		}
		case R.id.passwor_keypad_8: {
			pressKey("8");
			break;
		}
		case R.id.passwor_keypad_9: {
			pressKey("9");
			break;
		}
		case R.id.passwor_keypad_0: {
			pressKey("0");
			break;
		}
		case R.id.passwor_keypad_11: {
			pressKey("confirm");
			break;
		}
		case R.id.passwor_keypad_12: {
			pressKey("delete");
			break;
		}
		}
	}

	private class WindowTypeHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// TYPE_SYSTEM_ERROR is applied only on API level 8 and above; on older versions
				// the window keeps TYPE_SYSTEM_ALERT.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					getWindow().setType(
							WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back, search and call are always consumed by returning true. Volume-up is only recorded
		// and then passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_SEARCH
				|| keyCode == KeyEvent.KEYCODE_CALL) {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				isBackPressed = true;
				// The exit to the home screen needs the other key already held and "forceUnlock"
				// enabled.
				if (isVolUpPressed && SlideConfig.forceUnlockEnabled) {
					finish();
					Intent i = new Intent(Intent.ACTION_MAIN);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.addCategory(Intent.CATEGORY_HOME);
					startActivity(i);
				}
			}
			return true;
		}  else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			isVolUpPressed = true;
			if (isBackPressed && SlideConfig.forceUnlockEnabled) {
				finish();
				Intent i = new Intent(Intent.ACTION_MAIN);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addCategory(Intent.CATEGORY_HOME);
				startActivity(i);
			}
		}
		return super.onKeyDown(keyCode, event);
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
		com.analytics.agent.StatisticsAgent.onPause(this);
		// This writes back the value saved in onResume, or 0 if that read failed.
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT,
				systemScreenOffTime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.StatisticsAgent.onResume(this);
		try {
			systemScreenOffTime = Settings.System
					.getInt(getContentResolver(),
							Settings.System.SCREEN_OFF_TIMEOUT);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		// The screen turns off after 15000 ms while this screen is in the foreground.
		Settings.System.putInt(getContentResolver(),
				Settings.System.SCREEN_OFF_TIMEOUT, 15000);
		if (slideBinder != null) {
			slideBinder.disableKeyguard();
			boolean isKeyguardLocked = slideBinder
					.isKeyguardLocked();
			// If the keyguard is still locked after disableKeyguard, the service is stopped and
			// started again.
			if (isKeyguardLocked) {
				Intent service = new Intent(this, SlideService.class);
				stopService(service);
				startService(service);
			}
		}
		launchServiceHandler = new Handler();
		// Both runnables run once, 500 ms after each resume.
		launchServiceHandler.postDelayed(htcServiceStarter, 500);
		launchServiceHandler.postDelayed(new PasswordManufacturerCheckTask(this), 500);
	}

	Runnable htcServiceStarter = new Runnable() {

		@Override
		public void run() {
			String manufacturer = Build.MANUFACTURER;
			// The service is started again only when the manufacturer string contains one
			// particular name, in upper or lower case.
			if (manufacturer.contains("HTC") || manufacturer.contains("htc")) {
				startService(new Intent(PasswordUnlockActivity.this,
						SlideService.class));
			}
		}
	};

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		try {
			// StatusBarManager's collapse is reached through reflection on every focus change; any
			// failure is printed and ignored.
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
