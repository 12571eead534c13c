/*
 * Robolectric tests of the home-key guard. Before each test a package with a HOME activity, a
 * label and an icon is installed into the shadow package manager. Each test then drives
 * HomeSetActivity, SelectLauncherActivity and HomeLauncherActivity, and reads the intent each
 * activity starts next from its shadow. The activities share state only through the default
 * SharedPreferences: "launcherPKN" holds the chosen package, and "inlock" with "lockType" decide
 * which lock screen opens. Values are committed before an activity is built, so the activity reads
 * them during setup.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** The home-key guard (HomeSetActivity, SelectLauncherActivity, HomeLauncherActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeGuardTest {
    /**
     * One name serves four roles: the installed package, the component's package, the view tag of
     * its row in the chooser and the value stored under "launcherPKN".
     */
    private static final String LAUNCHER = "com.example.launcher";

    private Application app;
    private SharedPreferences prefs;
    private ShadowPackageManager pm;
    /**
     * Built as LAUNCHER + ".Home" and registered in setup, so the HOME intents in the tests
     * resolve to it.
     */
    private ComponentName fakeHome;

    @Before
    public void installFakeLauncher() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Shadow of the same PackageManager the app code uses, so packages installed here are
        // visible to the activities.
        pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = LAUNCHER;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = LAUNCHER;
        // The chooser row must show this label, and HomeSetActivity later shows it on its button.
        info.applicationInfo.nonLocalizedLabel = "Fake Home";
        pm.installPackage(info);
        fakeHome = new ComponentName(LAUNCHER, LAUNCHER + ".Home");
        pm.addActivityIfNotPresent(fakeHome);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Without CATEGORY_DEFAULT the activity would not match queries made with
        // MATCH_DEFAULT_ONLY.
        home.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(fakeHome, home);
        // A non-square 96x64 bitmap; homeActivityReopensLockOrChooser later swaps it for a
        // GradientDrawable to cover icons that are not bitmaps.
        BitmapDrawable icon = new BitmapDrawable(app.getResources(),
                Bitmap.createBitmap(96, 64, Bitmap.Config.ARGB_8888));
        pm.setUnbadgedApplicationIcon(LAUNCHER, icon);
    }

    @Test
    public void homeKeyGoesToChosenLauncher() {
        // HOME resolves to the app's HomeLauncherActivity as the manifest declares it.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<String> homes = new ArrayList<>();
        // Lists every activity that answers HOME with the default-only flag; the app's own
        // HomeLauncherActivity must be one of them, or the guard never sees the home key.
        for (ResolveInfo ri : app.getPackageManager().queryIntentActivities(homeIntent,
                PackageManager.MATCH_DEFAULT_ONLY)) {
            homes.add(ri.activityInfo.name);
        }
        // The list is passed as the failure message so that a failure shows which activities did
        // resolve.
        assertTrue(homes.toString(), homes.contains(HomeLauncherActivity.class.getName()));

        // Home-key settings: button 3 opens the launcher list; tapping the fake launcher stores it.
        ActivityController<HomeSetActivity> setController =
                Robolectric.buildActivity(HomeSetActivity.class).setup();
        HomeSetActivity homeSet = setController.get();
        Button pick = homeSet.findViewById(R.id.home_set_button3);
        // Nothing is stored yet, so the button shows its unselected label.
        assertEquals("未选择", pick.getText().toString());
        pick.performClick();
        // The click started SelectLauncherActivity; that intent is reused to build the screen, so
        // any extras it carries arrive as well.
        Intent select = shadowOf(homeSet).getNextStartedActivity();
        SelectLauncherActivity selectScreen = Robolectric.buildActivity(
                SelectLauncherActivity.class, select).setup().get();
        View row = selectScreen.getWindow().getDecorView().findViewWithTag(LAUNCHER);
        assertEquals("Fake Home", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Tapping a row stores its package and finishes the chooser, as the next two assertions
        // check.
        row.performClick();
        assertEquals(LAUNCHER, prefs.getString("launcherPKN", ""));
        assertTrue(selectScreen.isFinishing());
        // The button only shows the new label after pause and resume, so HomeSetActivity re-reads
        // "launcherPKN" there.
        setController.pause().resume();
        assertEquals("Fake Home", pick.getText().toString());

        // The home key now forwards to the chosen launcher's HOME activity.
        Activity launcher = Robolectric.buildActivity(HomeLauncherActivity.class, homeIntent)
                .setup().get();
        Intent forwarded = shadowOf(launcher).getNextStartedActivity();
        // The forwarded intent is limited to LAUNCHER's package, so resolving it can only give the
        // fake Home and never the app's own HOME activity again.
        assertEquals(LAUNCHER, forwarded.getPackage());
        assertTrue(forwarded.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(fakeHome.getClassName(), app.getPackageManager()
                .resolveActivity(forwarded, 0).activityInfo.name);
        // The guard finishes right after forwarding and leaves no screen behind.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void defaultHomeDecidesWhichButtonLeads() {
        // No default home: button 2 is active and its "下一步" opens the HOME chooser.
        HomeSetActivity homeSet = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        Button clear = homeSet.findViewById(R.id.home_set_button1);
        Button prompt = homeSet.findViewById(R.id.home_set_button2);
        assertFalse(clear.isClickable());
        assertTrue(prompt.isClickable());
        prompt.performClick();
        // Presses the dialog's positive button, which starts the HOME intent with no package, so
        // the system chooser picks among all launchers.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent chooser = shadowOf(homeSet).getNextStartedActivity();
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        assertNull(chooser.getPackage());

        // The fake launcher set as default: button 1 is active and leads to its settings page.
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // Makes the fake launcher the preferred HOME activity, as if the user had set it as
        // default.
        app.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY,
                null, fakeHome);
        // A fresh activity is built because the default is read while it is set up.
        homeSet = Robolectric.buildActivity(HomeSetActivity.class).setup().get();
        clear = homeSet.findViewById(R.id.home_set_button1);
        assertTrue(clear.isClickable());
        assertFalse(((Button) homeSet.findViewById(R.id.home_set_button2)).isClickable());
        clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        Intent details = shadowOf(homeSet).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // Leads to the system details page of the default launcher, where its default can be
        // cleared.
        assertEquals(Uri.fromParts("package", LAUNCHER, null), details.getData());
    }

    @Test
    public void homeActivityReopensLockOrChooser() {
        // No launcher stored: the chooser screen. In lock: the lock screen of "lockType".
        String[] expected = {SelectLauncherActivity.class.getName(),
                SlideUnlockActivity.class.getName(), PasswordUnlockActivity.class.getName()};
        for (int i = 0; i < expected.length; i++) {
            // Loop trace: i=0 gives inlock false and lockType -1, so the chooser opens; i=1 gives
            // inlock true and lockType 0, so SlideUnlockActivity opens; i=2 gives inlock true and
            // lockType 1, so PasswordUnlockActivity opens.
            prefs.edit().putBoolean("inlock", i > 0).putInt("lockType", i - 1).commit();
            Activity launcher = Robolectric.buildActivity(HomeLauncherActivity.class).setup().get();
            assertEquals(expected[i],
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
            assertTrue(launcher.isFinishing());
        }

        // The chosen launcher is gone: the chooser again, which draws any kind of icon.
        prefs.edit().putBoolean("inlock", false).putString("launcherPKN", "com.example.gone").commit();
        // From here, starting an activity that does not resolve throws, so HomeLauncherActivity
        // must not try to start the missing launcher.
        shadowOf(app).checkActivities(true);
        Activity launcher = Robolectric.buildActivity(HomeLauncherActivity.class).setup().get();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectLauncherActivity.class.getName(), chooser.getComponent().getClassName());
        // A GradientDrawable with intrinsic size 96x64 replaces the bitmap icon, so the chooser
        // has to draw a drawable that is not a bitmap; the row existing shows the list was built
        // without failing.
        GradientDrawable icon = new GradientDrawable();
        icon.setSize(96, 64);
        pm.setUnbadgedApplicationIcon(LAUNCHER, icon);
        SelectLauncherActivity select = Robolectric.buildActivity(SelectLauncherActivity.class, chooser).setup().get();
        assertNotNull(select.getWindow().getDecorView().findViewWithTag(LAUNCHER));
    }
}
