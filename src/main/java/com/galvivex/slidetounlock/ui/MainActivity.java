/*
 * Builds the main settings screen and keeps SlideService running according to the "slideunlock"
 * preference. onCreate checks the package name and install location, starts the service when the
 * preference is on, shows first-launch dialogs, then builds two groups of rows, each tagged with a
 * string. Toggles and clicks return through onCheckedChanged and onClick, which act on a row's
 * tag: they write preferences, start or stop the service, or open other screens. onCheckedChanged
 * and the "clearLock" row both write "slideunlock", and onDestroy reads it to decide whether to
 * stop the service, re-enable the keyguard and end the process.
 */
package com.galvivex.slidetounlock.ui;

import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.Process;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;

import com.feedback.FeedbackAgent;
import com.feedback.ReplyNoticeStyle;
import com.ixvivel.AdManager;
import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.utils.SlideConfig;
import com.galvivex.slidetounlock.utils.UiHelper;
import com.galvivex.slidetounlock.widget.DialogBuilder;

import com.galvivex.slidetounlock.R;

public class MainActivity extends BaseSettingsActivity {
	private UiHelper uiHelper;
	TextSwitcher tipSwitcher;
	Intent slideIntent;

	private LinearLayout settingsContainer;

	private Drawable iconDrawable;
	private Button updateButton;
	private boolean isInstalled;
	/**
	 * Its rotation is started once in onCreate, after the tip switcher's animations are set.
	 */
	private TipRotationHandler tipRotationHandler = new TipRotationHandler(this);
	/**
	 * Receives message 0 from the "clearLock" row, 500 ms after that row stops the service.
	 */
	private Handler messageHandler = new MainHandler(
			this);
	
	/**
	 * Created fresh on each "update" click and closed only through cancelProgressDialog, because
	 * it is shown as non-cancelable.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * Set to true when an update check starts; nothing in this class sets it back.
	 */
	boolean isUpdating = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The package name is compared with a string built from a byte array, and the activity
		// finishes on any mismatch.
		if (!getPackageName().equals(new String(
				new byte[] { 119, 97, 111, 98, 97, 111, 46, 69, 84, 83, 108,
						105, 100, 101, 85, 110, 108, 111, 99, 107 }))) {
			finish();
		}
		// isOnExternalStorage returns false when the package lookup fails, so the dialog appears
		// only when the flag is actually set.
		if (isOnExternalStorage(MainActivity.this, getPackageName()))
		{
			DialogBuilder moveAppDialog = new DialogBuilder(MainActivity.this);
			moveAppDialog.setTitle("提示");
			moveAppDialog.setMessage("请把软件移动到手机上，才能正常使用！");
			moveAppDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The button opens a market search for this package name and then closes the
					// activity.
					Uri uri = Uri.parse("market://search?q=pname:"+getPackageName());
					Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(marketIntent);
                    
			        finish();
					
				}
			});
			moveAppDialog.create(false);
		}
		FeedbackAgent.notifyNewReplies(this, ReplyNoticeStyle.AlertDialog);
		setContentView(R.layout.setup_slidelock_activity);
		
		uiHelper = new UiHelper(this);
		// Set before the storage check, as onDestroy stops the service with it.
		slideIntent = new Intent(this, SlideService.class);
		// When this check fails, onCreate returns before the service starts and before any setting
		// rows or fields such as updateButton are set up.
		if (!uiHelper.checkStorageState()) {
			return;
		}
		
		// The default is true, so on a fresh install the service starts before the user touches
		// the switch.
		boolean isUnlock = preferences.getBoolean("slideunlock", true);
		if (isUnlock) {
			startService(slideIntent);
		}
		uiHelper.checkForUpdate(this);
		container = (LinearLayout) findViewById(R.id.main_settings_checkitem);

		tipSwitcher = (TextSwitcher) findViewById(R.id.tip_switcher);

		Animation in = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_bottom);
		Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_out_up);
		tipSwitcher.setInAnimation(in);
		tipSwitcher.setOutAnimation(out);
		tipRotationHandler.startRotation();

		settingsContainer = (LinearLayout) findViewById(R.id.main_settings_container);

		iconDrawable = getResources().getDrawable(
				R.drawable.main_settings_icon_button);

		updateButton = (Button) findViewById(R.id.main_settings_update_button);

		// The first-run flag lives in a separate preferences file named by the app_name string,
		// not in the shared preferences field.
		SharedPreferences sp = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);
		// isInstalled is read before "install" is written, so it keeps the old value and the three
		// blocks below run only on the first launch.
		isInstalled = sp.getBoolean("install", false);
		if (!isInstalled) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("install", true);
			editor.commit();
		}
		if (!isInstalled) {
			DialogBuilder alertbox = new DialogBuilder(this);
			alertbox.setTitle("温馨提示");
			alertbox.setMessage("如果您安装了任务管理类软件,请将iPhone华丽解锁设置为例外程序,避免将程序错杀,导致锁屏失效!");

			alertbox.setPositiveButton("知道了",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();

						}
					});
			alertbox.create(true);
		}
		if (!isInstalled) {
			// The shortcut prompt is skipped if "shortcut" is already true, and the "yes" button
			// sets it only after the broadcast is sent.
			if (!preferences.getBoolean("shortcut", false)) {
				DialogBuilder alertbox = new DialogBuilder(this);
				alertbox.setDefaultTitle();
				alertbox.setMessage("是否生成桌面快捷方式？");

				alertbox.setPositiveButton("是",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
								shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME,
										getResources().getString(
												R.string.app_name));
								// "duplicate" set to false asks the launcher not to add a second
								// icon if one already exists.
								shortcut.putExtra("duplicate", false);

								Parcelable icon = Intent.ShortcutIconResource
										.fromContext(MainActivity.this,
												R.drawable.aboutme_logo);
								shortcut.putExtra(
										Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
										icon);

								// The shortcut launches this activity directly by its class.
								Intent launchIntent = new Intent(
										MainActivity.this,
										MainActivity.class);
								shortcut.putExtra(
										Intent.EXTRA_SHORTCUT_INTENT,
										launchIntent);
								sendBroadcast(shortcut);

								preferences.edit()
										.putBoolean("shortcut", true).commit();

								dialog.dismiss();

							}
						});
				alertbox.setNegativeButton("否",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();

							}
						});
				alertbox.create(true);
			}
		}
		/***** 锁屏开关区域 *****/
		ViewGroup lockSwitches = createGroupContainer();
		// The preference is copied into the static SlideConfig flag and also used as the row's
		// initial checked state.
		SlideConfig.slideUnlockEnabled = preferences.getBoolean("slideunlock", true);
		View slideUnlockItem = createCheckItem("switch", "启用华丽解锁",
				"按下电源键,马上体验华丽效果!", SlideConfig.slideUnlockEnabled);
		slideUnlockItem.setClickable(false);
		lockSwitches.addView(slideUnlockItem);
		View.inflate(this, R.layout.main_setting_divider, lockSwitches);
		SlideConfig.titleBarEnabled = preferences.getBoolean("title", true);
		View titleBarItem = createCheckItem("titlebar", "iPhone通知栏",
				"酷炫效果,丢掉传统通知栏!", SlideConfig.titleBarEnabled);
		titleBarItem.setClickable(false);
		lockSwitches.addView(titleBarItem);
		settingsContainer.addView(lockSwitches);
		addSpacer(settingsContainer);
		/*** 锁屏方式设置 ***/
		ViewGroup lockTypes = createGroupContainer();
		lockTypes.addView(createTextItem("feature", "个性解锁设置",
				"打造只属于我的华丽解锁方式!", iconDrawable));

		View.inflate(this, R.layout.main_setting_divider, lockTypes);
		lockTypes.addView(createTextItem("answer", "滑动接听", "仿真iPhone滑动接听",
				iconDrawable));
		
		View.inflate(this, R.layout.main_setting_divider, lockTypes);
		lockTypes.addView(createTextItem("home", "禁用HOME键", "针对点击HOME键可以解锁的机型",
				iconDrawable));
		View.inflate(this, R.layout.main_setting_divider, lockTypes);
		// This row passes a null icon, unlike the three rows above it.
		lockTypes
		.addView(createTextItem("clearLock", "清除双锁屏", "当出现两次解锁时，请点击这里", null));
		settingsContainer.addView(lockTypes);
		addTitleBar();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only when the user has turned the lock off does closing this screen stop the service,
		// re-enable the system keyguard and kill the app's own process.
		boolean isUnlock = preferences.getBoolean("slideunlock", true);
		if (!isUnlock) {
			stopService(slideIntent);
			KeyguardManager.KeyguardLock key;
			KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
			key = km.newKeyguardLock("");
			key.reenableKeyguard();
			Process.killProcess(Process.myPid());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 is the one the "home" row uses for HomeSetActivity, and RESULT_OK from
		// that screen closes this one too.
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				finish();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		bindVisibility(updateButton);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private static boolean isOnExternalStorage(Context context, String packageName)
	{
		boolean result = false;
		PackageManager pm = context.getPackageManager();
		try
		{	
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			// A non-zero FLAG_EXTERNAL_STORAGE bit means the app is installed on external storage.
			result = (info.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// If the package is not found, the trace is printed and the method returns false.
			e.printStackTrace();
		}
		return result;
	}

	// Closes the update-check progress dialog, if one is shown.
	static void cancelProgressDialog(MainActivity activity) {
		if (activity.progressDialog != null) {
			activity.progressDialog.cancel();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		super.onCheckedChanged(buttonView, isChecked);
		// The tags match the first argument given to createCheckItem in onCreate; any other tag is
		// ignored here.
		String tag = (String) buttonView.getTag();
		if (tag.equals("switch")) {
			// The preference is committed before the service starts or stops, so onDestroy later
			// sees the same value.
			preferences.edit().putBoolean("slideunlock", isChecked).commit();
			if (isChecked) {
				startService(slideIntent);
			} else {
				stopService(slideIntent);
			}
		}else if (tag.equals("titlebar")) {
			preferences.edit().putBoolean("title", isChecked).commit();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String name = (String) v.getTag();
		if ("feature".equals(name)) {
			startActivity(new Intent(this, FeatureActivity.class));
		} else if ("home".equals(name)) {
			Intent intent = new Intent(MainActivity.this, HomeSetActivity.class);
			startActivityForResult(intent, 1);
		} else if ("goods".equals(name)) {
			AdManager.getInstance(MainActivity.this.getParent());
			AdManager.startOffers(MainActivity.this, false);
		} else if ("clearLock".equals(name)) {
			// Turning the preference off before stopping the service keeps onDestroy consistent;
			// the delayed message then goes to messageHandler.
			preferences.edit().putBoolean("slideunlock", false).commit();
			stopService(slideIntent);
			messageHandler.sendEmptyMessageDelayed(0, 500);
		} else if ("feedback".equals(name)) {
			FeedbackAgent.openFeedback(this);
		} else if ("update".equals(name)) {
			// The spinner cannot be cancelled by the user; it stays up until cancelProgressDialog
			// is called.
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在检测更新，请稍候...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
			isUpdating = true;
		AdManager.getInstance(getApplicationContext())
				.checkForUpdate(this, new UpdateCheckCallback(this));
		} else if ("answer".equals(name)) {
			Intent intent = new Intent(MainActivity.this, AnswerActivity.class);
			startActivity(intent);
		} else if ("share".equals(name)) {
			// The share text ends with the url from the ad manager's ad info.
			String text = "高仿iPhone锁屏解锁软件，很炫很华丽，你值得拥有。下载地址："
					+ AdManager.getInstance(this).getAdInfo().url;
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "分享软件");
			intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
			intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(Intent.createChooser(intent, "分享"));
		} else if ("evaluate".equals(name)) {
			StringBuffer marketUrl = new StringBuffer();
			marketUrl.append("market://details?id=").append(getPackageName());
			// If no activity can handle the market link, the exception is swallowed and nothing
			// happens.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(marketUrl.toString()));
				startActivity(intent);
			} catch (Exception e) {}
		} else if ("about".equals(name)) {
			// If the lookup fails, versionName stays empty and the dialog title is just the app
			// name.
			String versionName = "";
			try {
				versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
			}
			String dialogTitle = getString(R.string.app_name) + versionName;
			LayoutInflater factory = LayoutInflater.from(this);
			View textEntryView = factory.inflate(
					R.layout.main_setting_aboutme, null);
			DialogBuilder aboutme = new DialogBuilder(this);
			aboutme.setTitle(dialogTitle);
			aboutme.setCustomView(textEntryView);
			aboutme.setNegativeButton("返回", new MainDismissListener(
					this));
			aboutme.create(true);
		}

	}
}
