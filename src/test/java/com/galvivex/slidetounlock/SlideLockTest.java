/*
 * Exercises SlideUnlockActivity through synthetic touches, key events and system broadcasts, and
 * reads results from views, preferences, SlideConfig statics and Robolectric shadows. Helpers
 * build the activity with a NEW_TASK intent, dispatch single MotionEvents, send battery levels on
 * a 0 to 100 scale, and compare bitmaps by identity with decoded resources. Some checks wait in
 * real time, because the clock thread and the camera button's tap window run on wall time rather
 * than the paused looper clock. The looper is idled afterwards so that posted UI updates land.
 * touch and doubleTap are package-visible so that LockServiceTest can reuse them.
 */
package com.galvivex.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.ui.PasswordUnlockActivity;
import com.galvivex.slidetounlock.ui.SlideUnlockActivity;
import com.galvivex.slidetounlock.utils.SlideConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** The slide lock screen. */
@RunWith(RobolectricTestRunner.class)
public class SlideLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0, so each event is
        // self-contained.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Two quick taps at the middle of the view's left edge. */
    static void doubleTap(View view) {
        // Even steps send DOWN and odd steps send UP, giving DOWN, UP, DOWN, UP at x = 1 within a
        // few milliseconds of each other.
        for (int i = 0; i < 4; i++) {
            touch(view, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 1, view.getHeight() / 2);
        }
    }

    private SlideUnlockActivity open() {
        return Robolectric.buildActivity(SlideUnlockActivity.class,
                new Intent(app, SlideUnlockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get();
    }

    private void battery(int level, int status) {
        // With scale 100, the level is already a percentage; 57 shows as "57%".
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap bitmap(int drawable) {
        // The assertSame checks rely on getDrawable returning drawables that share one cached
        // bitmap for each resource.
        return ((BitmapDrawable) app.getResources().getDrawable(drawable)).getBitmap();
    }

    private static void slide(SlideUnlockActivity lock, int toX) {
        View slider = lock.findViewById(R.id.slider_layout);
        View handle = lock.findViewById(R.id.slider_text);
        // The press lands 2 px inside the handle's left edge, at its vertical centre; MOVE and UP
        // use the same y.
        float y = handle.getTop() + handle.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, handle.getLeft() + 2, y);
        assertEquals(View.INVISIBLE, lock.findViewById(R.id.slider_tips).getVisibility());
        touch(slider, MotionEvent.ACTION_MOVE, toX, y);
        touch(slider, MotionEvent.ACTION_UP, toX, y);
        // Idling runs whatever the release posted, such as the spring-back or the start of the
        // next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slideLockShowsStatusAndSlidingRightOpensThePasswordLock() throws Exception {
        // timecolorsid 1 should give a red clock and setBgSign "2" the drawable third as
        // background, as asserted below; text becomes SlideConfig.slideText.
        prefs.edit().putBoolean("passwordunlock", false).putInt("timecolorsid", 1)
                .putString("text", "滑开").putString("setBgSign", "2").commit();
        SlideUnlockActivity lock = open();
        assertSame(bitmap(R.drawable.third),
                ((BitmapDrawable) lock.findViewById(R.id.parent).getBackground()).getBitmap());
        TextView time = lock.findViewById(R.id.slide_clockviewtext);
        assertEquals(app.getResources().getColor(R.color.red), time.getCurrentTextColor());
        // The date is a four-digit year, two-digit month and two-digit day with their characters,
        // two spaces, then the weekday.
        assertTrue(((TextView) lock.findViewById(R.id.slide_clockviewdate)).getText().toString()
                .matches("\\d{4}年\\d\\d月\\d\\d日  星期.+"));
        assertEquals("", ((TextView) lock.findViewById(R.id.msg)).getText().toString());
        assertEquals("", ((TextView) lock.findViewById(R.id.call)).getText().toString());
        assertEquals("滑开", SlideConfig.slideText);
        // While the lock is shown, inlock is true and lockType is 0.
        assertTrue(prefs.getBoolean("inlock", false));
        assertEquals(0, prefs.getInt("lockType", -1));
        // The text is cleared so that the match below can only pass if the clock thread wrote it
        // again.
        time.setText("");
        Thread.sleep(5200); // SlideClockThread ticks every 5 s of real time
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));

        battery(57, BatteryManager.BATTERY_STATUS_CHARGING);
        assertEquals("57%", ((TextView) lock.findViewById(R.id.percent)).getText().toString());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.charging).getVisibility());
        // A GSM RSSI of -81 must select the signal_1 icon.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSignalStrength(
                SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                        CellSignalStrengthGsmBuilder.newBuilder().setRssi(-81).build())).build());
        assertSame(bitmap(R.drawable.signal_1), ((BitmapDrawable) ((ImageView) lock
                .findViewById(R.id.signal)).getDrawable()).getBitmap());

        slide(lock, 40); // short of the right third: springs back
        assertFalse(lock.isFinishing());
        assertEquals(View.VISIBLE, lock.findViewById(R.id.slider_tips).getVisibility());
        // Letting go 10 px short of the right edge counts as a full slide: the lock finishes,
        // vibrates for 100 ms, plays sound1 and starts the password lock.
        slide(lock, lock.findViewById(R.id.slider_layout).getWidth() - 10);
        assertTrue(lock.isFinishing());
        assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The SoundPool is a private field of SlideConfig.soundPlayer, read by reflection.
        SoundPool sounds = ReflectionHelpers.getField(SlideConfig.soundPlayer, "soundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sound1));
        assertEquals(PasswordUnlockActivity.class.getName(),
                shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }

    /** Double tap on the camera button opens the camera; slow taps or taps on two views do not. */
    @Test
    public void cameraButtonDoubleTapTiming() throws Exception {
        SlideUnlockActivity lock = open();
        View photo = lock.findViewById(R.id.btn_photo);
        assertEquals(View.VISIBLE, photo.getVisibility());
        // With default preferences, a double tap on the camera button starts IMAGE_CAPTURE.
        doubleTap(photo);
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(lock).getNextStartedActivity().getAction());

        touch(photo, MotionEvent.ACTION_DOWN, 1, 1);
        // A real 350 ms pause between the two presses is too slow to count as a double tap.
        Thread.sleep(350);
        touch(photo, MotionEvent.ACTION_DOWN, 1, 1);
        assertNull(shadowOf(lock).getNextStartedActivity());
        // A press on the background right after a camera press does not pair with it.
        touch(lock.findViewById(R.id.parent), MotionEvent.ACTION_DOWN, 1, 200);
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    /** With "doubleOrSlide" off, dragging the screen up from the camera corner opens the camera. */
    @Test
    public void draggingUpOpensTheCamera() {
        // With doubleOrSlide off, the camera opens by dragging instead of by a double tap.
        prefs.edit().putBoolean("doubleOrSlide", false).commit();
        SlideUnlockActivity lock = open();
        View drag = lock.findViewById(R.id.drag_view);
        int w = drag.getWidth();
        int h = drag.getHeight();
        // A press 4 px inside the bottom-right corner makes the static sliderContainer visible.
        touch(drag, MotionEvent.ACTION_DOWN, w - 4, h - 4);
        assertEquals(View.VISIBLE, SlideUnlockActivity.sliderContainer.getVisibility());
        // The drag moves up to a quarter of the view's height at the same x.
        touch(drag, MotionEvent.ACTION_MOVE, w - 4, h / 4);
        drag.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888))); // the next frame
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.media.action.IMAGE_CAPTURE", shadowOf(lock).getNextStartedActivity().getAction());
        assertTrue(lock.isFinishing());
    }

    /** Bound to the service, the lock restarts it 2.5 s after showing if the system keyguard is back;
     *  closing it clears "inlock" for HomeLauncherActivity and stops the slider text's redraws. */
    @Test
    public void slideLockRestartsTheServiceWhenTheSystemKeyguardIsBack() throws Exception {
        SlideService service = Robolectric.buildService(SlideService.class).create().get();
        // Binding returns the created service's own binder, so the activity is connected to a real
        // SlideService.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SlideService.class), service.onBind(null));
        ActivityController<SlideUnlockActivity> lock = Robolectric.buildActivity(SlideUnlockActivity.class).setup();
        shadowOf(app).getNextStartedService(); // Robolectric records the bindService intent too
        // 2.6 s passes the 2.5 s check; the keyguard is not in restricted input mode, so no
        // restart happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertNull(shadowOf(app).getNextStartedService());
        // Restricted input mode reports the system keyguard as back; pause and resume show the
        // lock again, so the check runs once more.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        lock.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        // The restart shows up as a stop followed by a new start of SlideService.
        assertEquals(SlideService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(SlideService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The slider text's animation thread is taken before destroy, so it can be joined
        // afterwards.
        Thread animation = ReflectionHelpers.getField(lock.get().findViewById(R.id.slider_tips), "animThread");
        lock.pause().stop().destroy();
        // The default of true makes a missing key fail, so the lock must have written false.
        assertFalse(prefs.getBoolean("inlock", true));
        // join waits at most one second; isAlive then tells a finished thread from a timeout.
        animation.join(1000);
        assertFalse(animation.isAlive());
    }

    /** Closing either lock ends the clock thread it started. */
    @Test
    public void closingEitherLockStopsItsClock() throws Exception {
        for (Class<? extends Activity> type : List.of(SlideUnlockActivity.class, PasswordUnlockActivity.class)) {
            // A snapshot of live threads before the build lets new clock threads be found by a
            // class name ending in ClockThread; each lock must start exactly one.
            Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
            ActivityController<? extends Activity> lock = Robolectric.buildActivity(type).setup();
            Set<Thread> clocks = Thread.getAllStackTraces().keySet().stream().filter(t -> !before.contains(t)
                    && t.getClass().getSimpleName().endsWith("ClockThread")).collect(Collectors.toSet());
            assertEquals(1, clocks.size());
            lock.pause().stop().destroy();
            for (Thread clock : clocks) {
                clock.join(1000);
                assertFalse(clock.isAlive());
            }
        }
    }

    /** Back + volume-up leaves either lock for HOME only when "forceUnlock" is on. */
    @Test
    public void forceUnlockNeedsBackAndVolumeUpAndTheSetting() {
        // Both settings are tried with both lock types, each built fresh.
        for (boolean force : new boolean[] { false, true }) {
            prefs.edit().putBoolean("forceUnlock", force).commit();
            for (Activity lock : new Activity[] { open(),
                    Robolectric.buildActivity(PasswordUnlockActivity.class).setup().get() }) {
                // Back on its own never finishes either lock.
                lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                assertFalse(lock.isFinishing());
                // Volume-up after back finishes the lock and starts an activity only when
                // forceUnlock is true.
                lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
                assertEquals(force, lock.isFinishing());
                assertEquals(force, shadowOf(lock).getNextStartedActivity() != null);
            }
        }
    }

    /** Battery bands of SlideConfig, as the battery broadcast feeds them to the slide lock. */
    @Test
    public void batteryBands() {
        // chargingbgid 2 is the setting under which the charging bands below are checked.
        prefs.edit().putInt("chargingbgid", 2).commit();
        SlideUnlockActivity lock = open();
        // Each pair holds a level and the icon expected for it: 0 gives battery0, 25 gives
        // battery25, 26 and 50 give battery50, 51 gives battery75 and 81 gives battery100.
        int[][] bands = { { 0, R.drawable.battery0 }, { 25, R.drawable.battery25 }, { 26, R.drawable.battery50 },
                { 50, R.drawable.battery50 }, { 51, R.drawable.battery75 }, { 81, R.drawable.battery100 } };
        for (int[] band : bands) {
            battery(band[0], BatteryManager.BATTERY_STATUS_DISCHARGING);
            assertSame("level " + band[0], bitmap(band[1]), SlideConfig.batteryIconBitmap);
        }
        // While discharging, the charging view is GONE.
        assertEquals(View.GONE, lock.findViewById(R.id.charging).getVisibility());
        // While charging: 4 gives stat_4, 5 gives stat_10, 17 gives stat_17, 18 gives blue_24, 49
        // gives blue_49, 50 gives blue_56 and 96 gives blue_100. The icon bitmap is always
        // battery_charging.
        int[][] chargingBands = { { 4, R.drawable.battery_stat_4 }, { 5, R.drawable.battery_stat_10 },
                { 17, R.drawable.battery_stat_17 }, { 18, R.drawable.battery_stat_blue_24 },
                { 49, R.drawable.battery_stat_blue_49 }, { 50, R.drawable.battery_stat_blue_56 },
                { 96, R.drawable.battery_stat_blue_100 } };
        for (int[] band : chargingBands) {
            battery(band[0], BatteryManager.BATTERY_STATUS_CHARGING);
            assertSame("level " + band[0], bitmap(band[1]), SlideConfig.batteryBitmap);
            assertSame(bitmap(R.drawable.battery_charging), SlideConfig.batteryIconBitmap);
        }
    }
}
