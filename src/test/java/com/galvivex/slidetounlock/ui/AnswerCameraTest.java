/*
 * Drives AnswerActivity and CameraSettingsActivity under Robolectric along the path a user takes
 * to reach them. MainActivity is set up with storage mounted, a tagged row is clicked, and the
 * intent that click started is used to build the next activity. Helpers find rows by view tag on
 * the decor view and submit text through the dialog a row opens. Each test flips a master toggle
 * off and on, checking that dependent rows lose and regain clickability and styling, and then
 * checks what reaches the activity's preferences.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.widget.DialogBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** AnswerActivity (MainActivity's "answer" row) and CameraSettingsActivity (FeatureActivity's "photo" row). */
@RunWith(RobolectricTestRunner.class)
public class AnswerCameraTest {

    /**
     * Searches the whole decor view by tag, so a tag that no view carries gives null and the
     * caller's click then throws.
     */
    private static View row(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    /**
     * The shadow's next started activity is taken off its queue, so each call returns the intent
     * started by this click and not an earlier one.
     */
    private static Intent next(Activity from, String tag) {
        row(from, tag).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static MainActivity main() {
        // Storage is marked mounted before MainActivity is created, so the activity sees it
        // mounted from its first lifecycle step.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void enterTips(AnswerActivity answer, String text) {
        row(answer, "answerTips").performClick();
        // The latest dialog is the one the tips row just opened; text goes into etInput and
        // positiveButton submits it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(text);
        dialog.findViewById(R.id.positiveButton).performClick();
    }

    @Test
    public void slideAnswerToggleGreysTheTextRowAndTextKeepsTwoToEight() {
        AnswerActivity answer = Robolectric.buildActivity(AnswerActivity.class, next(main(), "answer"))
                .setup().get();
        View tips = row(answer, "answerTips");
        TextView title = (TextView) tips.findViewById(R.id.title);
        row(answer, "slideanswer").performClick();
        // The default of true makes this pass only if the click actually wrote false.
        assertFalse(answer.preferences.getBoolean("slideanswer", true));
        assertFalse(tips.isClickable());
        assertEquals(answer.getResources().getColor(R.color.text_dark_disabled), title.getCurrentTextColor());
        assertEquals(View.INVISIBLE, tips.findViewById(R.id.arrow).getVisibility());
        row(answer, "slideanswer").performClick();
        // Here the default is false, so the assertion proves that true was written back.
        assertTrue(answer.preferences.getBoolean("slideanswer", false));
        assertTrue(tips.isClickable());

        // A single wide character is below the accepted length, so only the length toast appears
        // and answerTips stays unwritten; the four-character text is then stored and shown as the
        // row description.
        enterTips(answer, "中");
        assertEquals("解锁文字长度不对，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(answer.preferences.contains("answerTips"));
        enterTips(answer, "接听来电");
        assertEquals("接听来电", answer.preferences.getString("answerTips", null));
        assertEquals("接听来电", ((TextView) tips.findViewById(R.id.description)).getText().toString());

        // A builder with a custom view creates its dialog again, the view moving to the new one.
        EditText input = new EditText(answer);
        DialogBuilder builder = new DialogBuilder(answer).setCustomView(input);
        builder.create(true).dismiss();
        // The second dialog's contentPanel must be the input's parent, so the same view has been
        // re-attached rather than left in the dismissed dialog.
        assertSame(builder.create(true).findViewById(R.id.contentPanel), input.getParent());
    }

    @Test
    public void cameraToggleGreysModeRowsAndModesStayOpposite() {
        // The camera page is two hops away: MainActivity's feature row, then FeatureActivity's
        // photo row.
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, next(main(), "feature"))
                .setup().get();
        CameraSettingsActivity camera = Robolectric.buildActivity(CameraSettingsActivity.class,
                next(feature, "photo")).setup().get();
        // The tagged views sit inside the rows, and the clickable row is each tagged view's
        // parent.
        View doubleRow = (View) row(camera, "doubleClick").getParent();
        View slideRow = (View) row(camera, "upSlide").getParent();
        CheckBox doubleBox = camera.doubleClickCheck;
        CheckBox slideBox = camera.upSlideCheck;
        // A fresh start has double-click chosen and up-slide not.
        assertTrue(doubleBox.isChecked());
        assertFalse(slideBox.isChecked());

        // Turning photo off makes both rows unclickable and both boxes INVISIBLE, so the layout
        // keeps its space; the second click restores them.
        row(camera, "photo").performClick();
        assertFalse(camera.preferences.getBoolean("photo", true));
        assertFalse(doubleRow.isClickable());
        assertFalse(slideRow.isClickable());
        assertEquals(View.INVISIBLE, doubleBox.getVisibility());
        assertEquals(View.INVISIBLE, slideBox.getVisibility());
        row(camera, "photo").performClick();
        assertTrue(slideRow.isClickable() && slideBox.getVisibility() == View.VISIBLE);

        // The two rows write the one doubleOrSlide flag, false for slide and true for double, and
        // the boxes always flip together so exactly one is checked.
        slideRow.performClick();
        assertFalse(camera.preferences.getBoolean("doubleOrSlide", true));
        assertFalse(doubleBox.isChecked());
        assertTrue(slideBox.isChecked());
        doubleRow.performClick();
        assertTrue(camera.preferences.getBoolean("doubleOrSlide", false));
        assertTrue(doubleBox.isChecked());
        assertFalse(slideBox.isChecked());
    }
}
