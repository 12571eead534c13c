/*
 * Drives SlideService and its receivers with real broadcasts on the Robolectric application,
 * idling the main looper after each one so receivers have run before the assertions. Started
 * activities and services are read from the application shadow's queues. Each read removes one
 * entry, so a check sees exactly what the preceding broadcast produced. All tests share the
 * application's default SharedPreferences and the KeyguardManager.
 */
package com.galvivex.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.galvivex.slidetounlock.service.SlideService;
import com.galvivex.slidetounlock.ui.SlideUnlockActivity;
import com.galvivex.slidetounlock.utils.ETDeviceAdmin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Boot starts the lock service, screen off opens a lock screen, device admin. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final KeyguardManager km = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers are dispatched on the main looper; without idle() nothing would have been
        // started when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The lock screen a screen-off broadcast starts, or null. */
    private String lockOn(String action) {
        broadcast(new Intent(action));
        // getNextStartedActivity removes the entry it returns, so a later call yields the next
        // start, or null.
        Intent started = shadowOf(app).getNextStartedActivity();
        // The short class name is relative to the package, for example ".ui.SlideUnlockActivity".
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void bootStartsServiceThatReplacesTheKeyguardUntilStopped() {
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(SlideService.class.getName(), start.getComponent().getClassName());

        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<SlideService> controller =
                Robolectric.buildService(SlideService.class, start).create().startCommand(0, 1);
        SlideService service = controller.get();
        // The service has disabled the system keyguard; a freshly made lock is used only to read
        // that state through its shadow.
        assertFalse(shadowOf(km.newKeyguardLock("test")).isEnabled());
        assertEquals("CallStateListener",
                shadowOf(SlideService.telephonyManager).getListener().getClass().getSimpleName());
        int flags = shadowOf(service).getLastForegroundNotification().flags;
        // Both FLAG_ONGOING_EVENT and FLAG_NO_CLEAR must be set on the foreground notification.
        assertTrue((flags & Notification.FLAG_ONGOING_EVENT) != 0 && (flags & Notification.FLAG_NO_CLEAR) != 0);

        // This custom broadcast makes the service stop itself. Robolectric only records stopSelf,
        // so destroy() is called to run onDestroy, which re-enables the keyguard.
        broadcast(new Intent("com.slideunlock.SCREEN_SAVER_OPEN"));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        assertTrue(shadowOf(km.newKeyguardLock("test")).isEnabled());
        // After destroy, a screen-off broadcast starts nothing, so the service's screen-off
        // receiver is gone.
        assertNull(lockOn(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void screenOffOpensTheSlideLock() {
        // Creating the service is enough for it to react to screen-off; no start command is
        // needed.
        Robolectric.buildService(SlideService.class).create();
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(SlideUnlockActivity.class.getName(), lock.getComponent().getClassName());
        // The lock is started from outside an activity, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** The screen-off choice (and boot) by "slideunlock", "passwordunlock", "onlyPsw" and calls. */
    @Test
    public void lockChoiceFollowsPreferencesAndCallState() {
        Robolectric.buildService(SlideService.class).create();
        prefs.edit().putBoolean("passwordunlock", false).commit();
        // Worked order: with passwordunlock false the slide lock opens; setting onlyPsw true
        // switches to the password lock; setting passwordunlock true returns to the slide lock
        // even though onlyPsw stays true.
        assertEquals(".ui.SlideUnlockActivity", lockOn(Intent.ACTION_SCREEN_OFF));
        prefs.edit().putBoolean("onlyPsw", true).commit();
        assertEquals(".ui.PasswordUnlockActivity", lockOn(Intent.ACTION_SCREEN_OFF));
        prefs.edit().putBoolean("passwordunlock", true).commit();
        assertEquals(".ui.SlideUnlockActivity", lockOn(Intent.ACTION_SCREEN_OFF));
        // Screen-on starts no lock.
        assertNull(lockOn(Intent.ACTION_SCREEN_ON));

        // The call state is set on the service's static TelephonyManager; while a call is
        // off-hook, screen-off starts no lock.
        shadowOf(SlideService.telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertNull(lockOn(Intent.ACTION_SCREEN_OFF));
        shadowOf(SlideService.telephonyManager).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // Turning slideunlock off stops both the screen-off lock and the service start on boot.
        prefs.edit().putBoolean("slideunlock", false).commit();
        assertNull(lockOn(Intent.ACTION_SCREEN_OFF));
        broadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Enabling the admin turns on "doubleToLock"; a double tap on the background of the
     *  slide lock then locks the device while the admin is active, in both "doubleOrSlide" modes. */
    @Test
    public void enabledAdminLetsDoubleTapLockTheDevice() {
        ComponentName admin = new ComponentName(app, ETDeviceAdmin.class);
        // The component is set so the enable broadcast reaches ETDeviceAdmin, which sets
        // doubleToLock.
        broadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setComponent(admin));
        assertTrue(prefs.getBoolean("doubleToLock", false));

        SlideUnlockActivity lock = Robolectric.buildActivity(SlideUnlockActivity.class).setup().get();
        // Without an active admin, the double tap leaves the keyguard unlocked; after
        // setActiveAdmin the same tap locks it.
        SlideLockTest.doubleTap(lock.findViewById(R.id.parent));
        assertFalse(km.isKeyguardLocked());
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        SlideLockTest.doubleTap(lock.findViewById(R.id.parent));
        assertTrue(km.isKeyguardLocked());

        // With "doubleOrSlide" off the background passes touches on to the activity's detector.
        shadowOf(km).setKeyguardLocked(false);
        prefs.edit().putBoolean("doubleOrSlide", false).commit();
        lock = Robolectric.buildActivity(SlideUnlockActivity.class).setup().get();
        long t = SystemClock.uptimeMillis();
        // Worked trace: i & 2 gives each pair a shared down time. Event 0 is a DOWN at t, event 1
        // an UP at t+50 with down time t. Event 2 is a DOWN at t+150 and event 3 an UP at t+200,
        // both with down time t+150. All events are at (2, 200) with meta state 0.
        int[] times = { 0, 50, 150, 200 };
        for (int i = 0; i < 4; i++) {
            lock.dispatchTouchEvent(MotionEvent.obtain(t + times[i & 2], t + times[i],
                    i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 2, 200, 0));
        }
        assertTrue(km.isKeyguardLocked());
    }
}
