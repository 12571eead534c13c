/*
 * Opens PasswordUnlockActivity with stored code 2580 and checks the keypad, the four-dot display
 * and the window type over time. Preferences are committed before the activity is built, so its
 * creation reads them. Keys are pressed with performClick on their view ids. dots() reads the
 * display back as a string in which a non-empty dot TextView counts as filled. Delayed work is
 * released by advancing the main looper's clock.
 */
package com.galvivex.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvivex.slidetounlock.ui.PasswordUnlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The password lock screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This order sets the character positions of the string that dots() builds.
     */
    private static final int[] DOTS = { R.id.password_dot_1, R.id.password_dot_2,
            R.id.password_dot_3, R.id.password_dot_4 };

    private PasswordUnlockActivity open(boolean onlyPsw) {
        // commit() writes synchronously, so the activity built on the next line already sees the
        // code and both mode flags.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("password", "2580")
                .putBoolean("passwordunlock", false).putBoolean("onlyPsw", onlyPsw).commit();
        Intent intent = new Intent(app, PasswordUnlockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(PasswordUnlockActivity.class, intent).setup().get();
    }

    private static void type(PasswordUnlockActivity lock, int... keys) {
        for (int key : keys) {
            lock.findViewById(key).performClick();
        }
    }

    private static String dots(PasswordUnlockActivity lock) {
        StringBuilder shown = new StringBuilder();
        for (int dot : DOTS) {
            // For example, two filled dots followed by two empty ones give "●●__".
            shown.append(((TextView) lock.findViewById(dot)).getText().length() > 0 ? '●' : '_');
        }
        return shown.toString();
    }

    @Test
    public void keypadUnlocksOnlyWithTheStoredCode() {
        PasswordUnlockActivity lock = open(true);
        // The password lock records lockType 1; the slide lock records 0.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("lockType", -1));
        type(lock, R.id.passwor_keypad_2, R.id.passwor_keypad_5, R.id.passwor_keypad_9);
        assertEquals("●●●_", dots(lock));
        // Key 12 removes the last digit: "●●●_" becomes "●●__".
        type(lock, R.id.passwor_keypad_12);
        assertEquals("●●__", dots(lock));
        // The fourth digit triggers the check; 2591 is wrong, so the lock stays open, shows a
        // toast and vibrates for 80 ms.
        type(lock, R.id.passwor_keypad_9, R.id.passwor_keypad_1);
        assertEquals("●●●●", dots(lock));
        assertFalse(lock.isFinishing());
        assertEquals("密码错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(80, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The dots stay filled until one second later, when they are cleared for a new try.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("____", dots(lock));

        // The stored code 2580 finishes the activity.
        type(lock, R.id.passwor_keypad_2, R.id.passwor_keypad_5, R.id.passwor_keypad_8,
                R.id.passwor_keypad_0);
        assertTrue(lock.isFinishing());
    }

    /** Keypad and dots show in both modes; the lock window is raised except on samsung. */
    @Test
    public void keypadShowsInBothModesAndTheLockWindowIsRaised() {
        for (boolean onlyPsw : new boolean[] { true, false }) {
            PasswordUnlockActivity lock = open(onlyPsw);
            // password_layout is shown only with onlyPsw, yet the keypad and dots are visible in
            // both modes.
            assertEquals(onlyPsw ? View.VISIBLE : View.GONE,
                    lock.findViewById(R.id.password_layout).getVisibility());
            assertTrue(lock.findViewById(R.id.passwor_keypad_5).isShown());
            assertTrue(lock.findViewById(R.id.password_dot_4).isShown());
        }
        PasswordUnlockActivity lock = open(true);
        // After 500 ms the window type is TYPE_SYSTEM_ALERT; after 2000 ms more it has become
        // TYPE_SYSTEM_ERROR.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, lock.getWindow().getAttributes().type);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, lock.getWindow().getAttributes().type);

        // Robolectric resets ShadowBuild between tests, so the samsung manufacturer affects only
        // the rest of this test; with it the window stays TYPE_BASE_APPLICATION after 3000 ms.
        ShadowBuild.setManufacturer("samsung");
        lock = open(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(WindowManager.LayoutParams.TYPE_BASE_APPLICATION, lock.getWindow().getAttributes().type);
    }
}
