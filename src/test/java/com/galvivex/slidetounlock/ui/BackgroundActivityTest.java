/*
 * Runs BackgroundActivity under Robolectric with native graphics and a tall screen qualifier, so
 * every grid cell is laid out and can be reached with getChildAt. Each test builds the activity
 * through start(), which keeps the controller so close() can tear it down afterwards. Grids are
 * found through the pager fragments' tags, and every click, long press and tap is followed by
 * settle(), which idles the main looper so posted and delayed work finishes before the assertions
 * run. Wallpaper tests write real PNG files into SlideUnlockBg on the shadow external storage, and
 * the style-page tests preset a preference and then check how grid choices are marked and stored.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.model.WallpaperItem;
import com.galvivex.slidetounlock.vpi.TitleProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The wallpaper and style pages, run through BackgroundActivity as the app builds them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h1200dp")
public class BackgroundActivityTest {
    /**
     * Kept so close() can destroy whichever activity was started last; tests that restart mid-way
     * destroy the old one themselves before calling start() again.
     */
    private ActivityController<BackgroundActivity> controller;
    private BackgroundActivity activity;
    /**
     * The SlideUnlockBg folder under external storage, where the page lists and saves user
     * wallpapers.
     */
    private File bgDir;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bgDir = new File(Environment.getExternalStorageDirectory(), "SlideUnlockBg");
        // The result is not checked; tests that need no folder, or a file in its place, delete it
        // themselves.
        bgDir.mkdirs();
    }

    @After
    public void close() {
        // Null when a test fails or returns before start() ran.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void wallpaperPageChoosesAddsAndDeletes() throws Exception {
        // Two user wallpapers that are listed after the six built-ins and before the add tile.
        File a = png(new File(bgDir, "a.png"), 30, 50);
        File b = png(new File(bgDir, "b.png"), 30, 50);
        start();
        GridView grid = grid(0);
        assertEquals(9, grid.getCount()); // bg_00..bg_05, a.png, b.png, add tile

        // another built-in: stored and ticked; tapping it again only toasts
        click(grid, 2);
        // A built-in choice is stored as type 0 with its grid index as a string sign.
        assertEquals(0, activity.prefs.getInt("setBgType", -1));
        assertEquals("2", activity.prefs.getString("setBgSign", null));
        assertTrue(marked(grid, 2));
        // Built-in 5, marked before this click, loses its mark, so only one cell is marked at a
        // time.
        assertFalse(marked(grid, 5));
        click(grid, 2);
        assertEquals("您正在使用此壁纸", ShadowToast.getTextOfLatestToast());

        // the add tile offers fit or crop; "fit" starts the picker, whose picture is saved as PNG
        click(grid, 8);
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals(2, options.getCount());
        // Option 0 is "fit"; the picker is started for a result, so it is read from the for-result
        // queue.
        options.performItemClick(options.getChildAt(0), 0, 0);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked URI is served a 40x60 PNG from the shadow resolver, so the activity has real
        // bytes to decode.
        shadowOf(activity.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream(pngBytes(40, 60)));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        // The picture is written before the preferences change is visible, so the looper must idle
        // first.
        settle();
        // A saved wallpaper is stored as type 2 with the file's full path as its sign.
        String sign = activity.prefs.getString("setBgSign", null);
        assertEquals(2, activity.prefs.getInt("setBgType", -1));
        File saved = new File(sign);
        assertEquals(bgDir, saved.getParentFile());
        // Expected name: an underscore, two digits, four groups of a hyphen and two digits, then
        // .png; a width of 40 shows that "fit" saves the picture at its own size.
        assertTrue(saved.getName(), saved.getName().matches("_\\d\\d(-\\d\\d){4}\\.png"));
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(40, BitmapFactory.decodeStream(in).getWidth());
        }
        assertEquals(10, grid.getCount());
        // The position is looked up by name because the order among saved files is not fixed by
        // these assertions.
        int savedAt = position(grid, saved.getName());
        assertTrue(marked(grid, savedAt));
        assertFalse(marked(grid, 2));

        // long press: delete mode lists the saved PNGs but the one in use; marked ones are deleted
        longPress(grid, 0);
        assertEquals(2, grid.getCount());
        View deleteButton = activity.findViewById(R.id.delete_button);
        assertEquals(View.VISIBLE, deleteButton.getVisibility());
        int at = position(grid, "a.png");
        click(grid, at);
        // In a two-item list the other index is 1 - at; clicking b.png twice leaves only a.png
        // marked.
        click(grid, 1 - at);
        click(grid, 1 - at); // toggled off again
        deleteButton.performClick();
        // The confirm dialog's positive button performs the delete, and settle lets the list
        // reload.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        settle();
        assertFalse(a.exists());
        assertTrue(b.exists() && saved.exists());
        // Back to nine cells: six built-ins, b.png, the saved file and the add tile.
        assertEquals(9, grid.getCount());
        assertEquals(View.GONE, deleteButton.getVisibility());

        // a second long press leaves delete mode without deleting
        longPress(grid, 0);
        assertEquals(1, grid.getCount());
        longPress(grid, 0);
        assertEquals(9, grid.getCount());
        assertTrue(b.exists());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperListAndDeleteModeRules() throws Exception {
        // no folder yet: it is made, and the grid holds the built-ins ("0".."5", "5" in use) and the add tile
        bgDir.delete();
        start();
        assertTrue(bgDir.isDirectory());
        GridView grid = grid(0);
        assertEquals(7, grid.getCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(String.valueOf(i), item(grid, i).getSign());
        }
        // The add tile is the one item of type 1.
        assertEquals(1, item(grid, 6).getType());
        // With no stored choice, built-in 5 is the one marked.
        assertTrue(marked(grid, 5));
        // no saved PNG: no delete mode
        longPress(grid, 0);
        assertEquals("对不起！您还未添加本地壁纸，还不能进入删除模式!", ShadowToast.getTextOfLatestToast());
        assertEquals(7, grid.getCount());
        // "crop" asks the picker for a screen-sized crop; a cancelled picker changes nothing
        click(grid, 6);
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Option 1 is "crop".
        options.performItemClick(options.getChildAt(1), 1, 1);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("true", picker.getStringExtra("crop"));
        // The crop width requested is the activity's screen width, and choosing crop leaves the
        // flag preference at 1 before any result arrives.
        assertEquals(activity.screenWidth, picker.getIntExtra("outputX", 0));
        assertEquals(1, activity.prefs.getInt("flag", 0));
        // A cancelled result with no data leaves both the grid and the sign unchanged.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(7, grid.getCount());
        assertEquals("5", activity.prefs.getString("setBgSign", "5"));
        // Destroyed here so the next start() builds a fresh activity that lists the folder again.
        controller.pause().stop().destroy();

        // only *.png files are listed; the one in use alone does not open delete mode
        png(new File(bgDir, "c.jpg"), 10, 10);
        // Neither a .jpg nor a file named only ".png" is listed, so the count is six built-ins,
        // d.png and the add tile.
        png(new File(bgDir, ".png"), 10, 10);
        File d = png(new File(bgDir, "d.png"), 10, 10);
        // d.png is stored as the wallpaper in use before start, so it is listed and marked at
        // position 6.
        activity.prefs.edit().putInt("setBgType", 2).putString("setBgSign", d.getPath()).commit();
        start();
        grid = grid(0);
        assertEquals(8, grid.getCount());
        assertEquals("d.png", item(grid, 6).getName());
        assertTrue(marked(grid, 6));
        // When the only saved file is the one in use, a long press neither changes the list nor
        // shows the delete button.
        longPress(grid, 6);
        assertEquals(8, grid.getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.delete_button).getVisibility());
    }

    @Test
    public void wallpaperPageWithoutCardOrFolderListsTheBuiltIns() throws Exception {
        // Without mounted storage the page still lists the six built-ins and the add tile.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        start();
        assertEquals(7, grid(0).getCount());
        controller.pause().stop().destroy();
        // a file where the folder goes: it can be neither made nor read
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        bgDir.delete();
        // Writes a PNG file at the folder's own path, so the directory can be neither created nor
        // listed.
        png(bgDir, 10, 10);
        start();
        assertEquals(7, grid(0).getCount());
        // Removes that file so it does not remain in the folder's place.
        bgDir.delete();
    }

    @Test
    public void chargingStylePage() {
        stylePage(1, "chargingbgid", "您正在使用此充电屏保");
    }

    @Test
    public void clockColourPage() {
        stylePage(2, "timecolorsid", "您正在使用此时间颜色");
    }

    @Test
    public void sliderStylePage() {
        stylePage(3, "slidebtid", "您正在使用此滑动按钮");
    }

    @Test
    public void cameraButtonPage() {
        stylePage(4, "camerabtid", "您正在使用此相机按钮");
    }

    /**
     * Opens the page by tapping the indicator's right side, then: the stored choice is marked, another
     * cell is stored under the key and marked, and tapping the one in use only toasts.
     */
    private void stylePage(int page, String key, String inUseToast) {
        // Written to the application's default preferences before start, so the page reads 3 as it
        // is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(key, 3).commit();
        start();
        String[] tabs = activity.getResources().getStringArray(R.array.tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View indicator = activity.findViewById(R.id.indicator);
        // Each tap at the indicator's right edge moves one page forward, so the loop reaches page
        // number page.
        for (int i = 0; i < page; i++) {
            tap(indicator, indicator.getWidth() - 1);
        }
        assertEquals(page, pager.getCurrentItem());
        // The adapter has one page per tabs entry, and each page's title comes from the matching
        // entry.
        assertEquals(tabs.length, pager.getAdapter().getCount());
        assertEquals(tabs[page], ((TitleProvider) pager.getAdapter()).getTitle(page));

        GridView grid = grid(page);
        // Every style page shows six cells.
        assertEquals(6, grid.getCount());
        assertTrue(marked(grid, 3));
        click(grid, 4);
        assertEquals(4, activity.prefs.getInt(key, -1));
        assertTrue(marked(grid, 4));
        assertFalse(marked(grid, 3));
        click(grid, 4);
        assertEquals(inUseToast, ShadowToast.getTextOfLatestToast());
        assertEquals(4, activity.prefs.getInt(key, -1));
    }

    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time form a tap, not a drag; y is fixed at 5 within
        // the indicator.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        settle();
    }

    private void start() {
        // setup() takes the activity through create, start and resume before it is returned.
        controller = Robolectric.buildActivity(BackgroundActivity.class).setup();
        activity = controller.get();
        settle();
    }

    private GridView grid(int page) {
        // Uses the tag a FragmentPagerAdapter gives each page, built from the pager id and the
        // position; a page the pager has not created yet has no fragment, and the lookup then
        // fails.
        Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return find(f.getView(), GridView.class);
    }

    private static void settle() {
        // Idling a second of clock time also runs messages posted with delays inside that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void click(GridView grid, int position) {
        // Uses the real cell view and id, so the grid's item click listener gets the same
        // arguments as a user tap.
        grid.performItemClick(cell(grid, position), position, grid.getItemIdAtPosition(position));
        settle();
    }

    private static void longPress(GridView grid, int position) {
        // The long-click listener is called directly with the arguments the grid would pass it.
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell(grid, position), position,
                grid.getItemIdAtPosition(position));
        settle();
    }

    private static View cell(GridView grid, int position) {
        // getChildAt counts only visible children, so the position is offset by the first visible
        // one; the tall screen keeps every cell visible.
        View cell = grid.getChildAt(position - grid.getFirstVisiblePosition());
        assertNotNull("cell " + position + " not laid out", cell);
        return cell;
    }

    /** True when the cell shows the "in use" mark (any of the pages' mark views). */
    private static boolean marked(GridView grid, int position) {
        View cell = cell(grid, position);
        // Style cells carry _mark and wallpaper cells carry wallpaper_selection; either counts as
        // marked when it has a background.
        View mark = cell.findViewById(R.id._mark);
        if (mark == null) {
            mark = cell.findViewById(R.id.wallpaper_selection);
        }
        return mark.getBackground() != null;
    }

    private static WallpaperItem item(GridView grid, int position) {
        return (WallpaperItem) grid.getItemAtPosition(position);
    }

    /**
     * A linear scan by file name that fails the test instead of returning -1.
     */
    private static int position(GridView grid, String name) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(item(grid, i).getName())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Depth-first search returning the first match in child order, or null when none is found.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static byte[] pngBytes(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank ARGB bitmap at quality 100; only its width and height matter to the assertions.
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static File png(File file, int w, int h) throws Exception {
        // try-with-resources closes the file before the activity reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pngBytes(w, h));
        }
        return file;
    }
}
