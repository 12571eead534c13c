/*
 * Resolves the launcher activity from the package manager, runs it, then advances the main
 * looper's clock so its delayed hand-off fires. MainActivity is built from the recorded intent. A
 * recursive walk of the decor view gathers the visible, non-empty texts for the assertions. The
 * same view tree is then measured, laid out and drawn into a 480 by 800 bitmap.
 */
package com.galvivex.slidetounlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvivex.slidetounlock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app from its launcher entry: the welcome screen hands over to MainActivity, whose
 * rows are then shown. Also the README's start command: it writes target/main-activity.png and
 * prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherOpensWelcomeThenMainSettings() throws Exception {
        // Reports external storage as mounted, so any storage check made while the screens start
        // sees it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent's component, so the test follows whatever
        // activity the manifest declares as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity welcome = Robolectric.buildActivity(launcher, launch).setup().get();

        // idleFor runs every main-looper task posted with a delay of up to five seconds, so a
        // delayed start of the next screen has happened before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Reusing the recorded intent gives MainActivity exactly what the welcome screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // The whole text list is the failure message, so a failed check shows what was on screen.
        assertTrue(texts.toString(), texts.contains("启用华丽解锁"));
        assertTrue(texts.toString(), texts.contains("个性解锁设置"));
        assertTrue(texts.toString(), texts.contains("清除双锁屏"));

        // Exact 480x800 specs and a layout at the same size make the drawing fill the bitmap it is
        // drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File out = new File("target/main-activity.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Reached " + main.getClass().getSimpleName() + ", screenshot "
                + out.getAbsolutePath() + ", visible texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels are collected; TextViews with empty text are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
