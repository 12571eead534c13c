/*
 * Robolectric tests of MainActivity. start() marks external storage as mounted and builds the
 * activity, and rows are found by their view tags. The tests check the services, activities,
 * dialogs, toasts and broadcasts each action leaves in the shadows. Dialogs and toasts are counted
 * across the whole test, so a second start() shows whether the first-run dialogs appear again.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.service.SlideService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** MainActivity, the settings home: lock switches, first-run dialogs, tips and the rows' actions. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SERVICE = SlideService.class.getName();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The storage state is set before the activity is built;
     * withoutStorageTheLockIsStillStoppedOnClose builds its activity directly with storage
     * unmounted.
     */
    private static MainActivity start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View row(MainActivity main, String tag) {
        return main.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static String name(Intent intent) {
        // Returns null when nothing was started, so assertNull can check that no service was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Looks at every child of the switcher, not only the visible one, and compares the text with
     * contentEquals because getText gives a CharSequence.
     */
    private static boolean showsTip(MainActivity main, String tip) {
        for (int i = 0; i < main.tipSwitcher.getChildCount(); i++) {
            if (tip.contentEquals(((TextView) main.tipSwitcher.getChildAt(i)).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lockSwitchesClearLockFirstRunDialogsAndTips() {
        MainActivity main = start();
        // Creating MainActivity starts SlideService.
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
        // First run: the task-killer tip and the shortcut question, once only.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Dialog 1 is the shortcut question; its positive button stores "shortcut" and sends the
        // INSTALL_SHORTCUT broadcast checked next.
        ShadowDialog.getShownDialogs().get(1).findViewById(R.id.positiveButton).performClick();
        assertTrue(main.preferences.getBoolean("shortcut", false));
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        start();
        // Still two dialogs after a second start, so neither first-run dialog is shown again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        String[] tips = main.getResources().getStringArray(R.array.tips_array);
        assertTrue(showsTip(main, tips[0]));
        // Running the main looper for four seconds lets the switcher move on to the second tip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(showsTip(main, tips[1]));

        // Drops the start made at launch, so the next started-service check sees only what the
        // switch does.
        shadowOf(app).clearStartedServices();
        // Each click on the switch row flips "slideunlock" and stops or starts SlideService to
        // match.
        row(main, "switch").performClick();
        assertFalse(main.preferences.getBoolean("slideunlock", true));
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
        row(main, "switch").performClick();
        assertTrue(main.preferences.getBoolean("slideunlock", false));
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
        row(main, "titlebar").performClick();
        assertFalse(main.preferences.getBoolean("title", true));

        // Clearing the lock stops the service and sets "slideunlock" false at once; the restart is
        // posted with a delay.
        row(main, "clearLock").performClick();
        assertFalse(main.preferences.getBoolean("slideunlock", true));
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
        assertNull(shadowOf(app).getNextStartedService());
        // After 500 ms the delayed step sets the flag back to true, starts the service again and
        // shows the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(main.preferences.getBoolean("slideunlock", false));
        assertEquals(SERVICE, name(shadowOf(app).getNextStartedService()));
        assertEquals("清除双锁屏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutStorageTheLockIsStillStoppedOnClose() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("slideunlock", false).commit();
        // Even with storage unmounted and the lock switched off, going all the way to destroy must
        // stop SlideService.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(SERVICE, name(shadowOf(app).getNextStoppedService()));
    }

    @Test
    public void rowsOpenTheirScreensAndActions() {
        MainActivity main = start();
        row(main, "feature").performClick();
        assertEquals(FeatureActivity.class.getName(), name(shadowOf(main).getNextStartedActivity()));
        row(main, "answer").performClick();
        assertEquals(AnswerActivity.class.getName(), name(shadowOf(main).getNextStartedActivity()));
        row(main, "home").performClick();
        // The home row starts HomeSetActivity for a result, so it appears in the for-result list.
        assertEquals(HomeSetActivity.class.getName(), name(shadowOf(main).getNextStartedActivityForResult().intent));

        row(main, "update").performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The update check answers before the test looks, so the progress dialog has already been
        // dismissed and a toast says no newer version exists.
        assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        String page = "market://details?id=" + main.getPackageName();
        row(main, "share").performClick();
        // Sharing starts a chooser that wraps the SEND intent; its text must end with the store
        // page built from the app's package name.
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(page));
        row(main, "evaluate").performClick();
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());

        row(main, "about").performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        // The about dialog's title is the app name followed directly by "1.0".
        assertEquals(main.getString(R.string.app_name) + "1.0",
                ((TextView) about.findViewById(R.id.title)).getText().toString());
        about.findViewById(R.id.negativeButton).performClick();
        assertFalse(about.isShowing());

        row(main, "feedback").performClick();
        assertEquals("意见反馈暂不可用", ShadowToast.getTextOfLatestToast());
        View goods = row(main, "goods");
        // The goods row is hidden but still has a click listener.
        assertEquals(View.GONE, goods.getVisibility());
        assertTrue(goods.hasOnClickListeners());
    }
}
