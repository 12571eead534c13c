/*
 * Tests FeatureActivity by opening it from MainActivity's feature row under Robolectric and
 * driving its rows by view tag. Text and sound rows open dialogs, and the helpers fill in or pick
 * inside the latest dialog and press its positive button; tests then read the activity's
 * preferences and each row's description text. Device admin state is set through the
 * DevicePolicyManager shadow, sound previews are recorded through a ShadowMediaPlayer info
 * provider, and a stub provider registered under the media authority answers the id lookup that
 * decides whether a picked sound file is stored.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.ETDeviceAdmin;
import com.galvivex.slidetounlock.utils.TextWidthUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** FeatureActivity, opened from MainActivity's "feature" row. */
@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {

    private static FeatureActivity open() {
        // Storage is mounted before MainActivity is built, which is the same entry path the other
        // tests use.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getWindow().getDecorView().findViewWithTag("feature").performClick();
        // Takes the intent the feature row started off the shadow's queue and builds
        // FeatureActivity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FeatureActivity.class, intent).setup().get();
    }

    private static View row(FeatureActivity feature, String tag) {
        return feature.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static String value(View row) {
        // Each row's description view shows that row's current setting.
        return ((TextView) row.findViewById(R.id.description)).getText().toString();
    }

    private static String openedBy(FeatureActivity feature, String tag) {
        row(feature, tag).performClick();
        // Returns the class name of the activity that the row's click started.
        return shadowOf(feature).getNextStartedActivity().getComponent().getClassName();
    }

    private static void enterWords(FeatureActivity feature, String text) {
        row(feature, "words").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wordinput)).setText(text);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    // Picks a sound in the "sounds" dialog and saves it; checks what a radio button showed on opening.
    private static void pickSound(FeatureActivity feature, int radio, int shownOnOpen, int option) {
        row(feature, "sounds").performClick();
        Dialog sounds = ShadowDialog.getLatestDialog();
        // getCreatedFromResId shows whether the radio was given the checked or the unchecked
        // drawable when the dialog opened.
        assertEquals(shownOnOpen, shadowOf(((ImageView) sounds.findViewById(
                radio)).getDrawable()).getCreatedFromResId());
        sounds.findViewById(option).performClick();
        sounds.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void featureRowsStoreAndShowTheirSettings() {
        FeatureActivity feature = open();

        enterWords(feature, "向右滑动");
        assertEquals("向右滑动", feature.preferences.getString("text", null));
        assertEquals("向右滑动", value(row(feature, "words")));

        List<DataSource> previews = new ArrayList<>();
        // Every data source the player is given is recorded and answered with empty media info, so
        // each preview is counted and none fails.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            previews.add(source);
            return new ShadowMediaPlayer.MediaInfo();
        });
        // Option 0 is checked on a fresh open; picking option 2 plays one preview, stores soundid
        // 2 and shows the third sound's label.
        pickSound(feature, R.id.settings_sound_option0_radiobutton, R.drawable.radiobutton_checked,
                R.id.settings_sound_option2_layout);
        assertEquals(1, previews.size());
        assertEquals(2, feature.preferences.getInt("soundid", 0));
        assertEquals("解锁声效3", value(row(feature, "sounds")));

        // The shock tag sits inside its row, and the description lives on the parent.
        View shockRow = (View) row(feature, "shock").getParent();
        row(feature, "shock").performClick();
        assertFalse(feature.preferences.getBoolean("vibration", true));
        assertEquals("关闭", value(shockRow));

        // With no active admin, the doubleLock row asks for admin rights instead of changing the
        // preference.
        row(feature, "doubleLock").performClick();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN,
                shadowOf(feature).getNextStartedActivity().getAction());
        DevicePolicyManager dpm = (DevicePolicyManager) feature.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(feature, ETDeviceAdmin.class);
        // With the admin active and doubleToLock true, a click turns the flag off and removes the
        // admin; once the admin is active again, the next click turns the flag back on.
        shadowOf(dpm).setActiveAdmin(admin);
        feature.preferences.edit().putBoolean("doubleToLock", true).commit();
        row(feature, "doubleLock").performClick();
        assertFalse(feature.preferences.getBoolean("doubleToLock", true));
        assertFalse(dpm.isAdminActive(admin));
        shadowOf(dpm).setActiveAdmin(admin);
        row(feature, "doubleLock").performClick();
        assertTrue(feature.preferences.getBoolean("doubleToLock", false));

        // The remaining rows only open other activities.
        assertEquals(BackgroundActivity.class.getName(), openedBy(feature, "wallpaper"));
        assertEquals(SecurityActivity.class.getName(), openedBy(feature, "security"));
        assertEquals(CameraSettingsActivity.class.getName(), openedBy(feature, "photo"));
    }

    @Test
    public void blinkingTextMustBeTwoToEightWide() {
        // Wide characters count one, others half, rounded up.
        assertEquals(2, TextWidthUtils.getDisplayLength("ab中"));
        FeatureActivity feature = open();
        // These widths are 1, 8.5 rounded up to 9, and 9, all outside 2 to 8; nothing is stored
        // and the row keeps its default text.
        for (String wrong : new String[] {"中", "12345678901234567", "一二三四五六七八九"}) {
            enterWords(feature, wrong);
            assertEquals("解锁文字长度不对，请重新输入", ShadowToast.getTextOfLatestToast());
            assertFalse(feature.preferences.contains("text"));
            assertEquals("滑动来解锁", value(row(feature, "words")));
        }
        // "abc" is 1.5, rounded up to 2, the shortest accepted; the eight wide characters give 8,
        // the longest.
        enterWords(feature, "abc");
        assertEquals("abc", feature.preferences.getString("text", null));
        enterWords(feature, "一二三四五六七八");
        assertEquals("一二三四五六七八", feature.preferences.getString("text", null));
    }

    @Test
    public void soundLabelsFollowTheSavedChoice() {
        // A picked file (4) has no label and checks no option.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("soundid", 4).commit();
        FeatureActivity feature = open();
        // An id of 4 shows an empty label.
        assertEquals("", value(row(feature, "sounds")));
        // Option 3 shows unchecked on open because 4 matches no option; picking silent stores -1.
        pickSound(feature, R.id.settings_sound_option3_radiobutton, R.drawable.radiobutton_unchecked,
                R.id.settings_sound_silent_layout);
        assertEquals(-1, feature.preferences.getInt("soundid", 0));
        assertEquals("静音解锁", value(row(feature, "sounds")));
        // Option indexes 1 and 3 are labelled as sounds 2 and 4, one above the index.
        pickSound(feature, R.id.settings_sound_silent_radiobutton, R.drawable.radiobutton_checked,
                R.id.settings_sound_option1_layout);
        assertEquals("解锁声效2", value(row(feature, "sounds")));
        pickSound(feature, R.id.settings_sound_option1_radiobutton, R.drawable.radiobutton_checked,
                R.id.settings_sound_option3_layout);
        assertEquals("解锁声效4", value(row(feature, "sounds")));
    }

    /** Media rows by id, as the external audio table answers; only id 42 exists. */
    public static class AudioProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only a selection that is exactly "_id=42" gets a row; any other query returns an
            // empty cursor with the same columns.
            MatrixCursor rows = new MatrixCursor(new String[] {"_id", "_data"});
            if ("_id=42".equals(selection)) {
                rows.addRow(new Object[] {42, "/music/ring.mp3"});
            }
            return rows;
        }

        /**
         * The remaining operations do nothing, since the tests only query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void pickedSoundFileIsStoredOnlyWhenItsRowIsFound() {
        Robolectric.buildContentProvider(AudioProvider.class).create("media");
        FeatureActivity feature = open();
        // Neither URI leads to a row that the stub returns, so soundid stays unset.
        for (String unknown : new String[] {"content://com.android.providers.media.documents/document/audio%3A42",
                "content://media/external/audio/media/43"}) {
            feature.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.parse(unknown)));
            assertFalse(feature.preferences.contains("soundid"));
        }
        feature.onActivityResult(2, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/audio/media/42")));
        // Id 42 is found, so soundid becomes 4 and path takes the row's _data value.
        assertEquals(4, feature.preferences.getInt("soundid", 0));
        assertEquals("/music/ring.mp3", feature.preferences.getString("path", null));
    }
}
