/*
 * Robolectric tests of SecurityActivity and of ChangePasswordActivity's on-screen keypad.
 * openSecurity goes from MainActivity to FeatureActivity to SecurityActivity by building each
 * screen from the intent its predecessor started. type() focuses a field and clicks keypad
 * buttons, so the digits go into the focused field. Results from ChangePasswordActivity are
 * delivered back to SecurityActivity with receiveResult, and the "passwordunlock", "password",
 * "onlyPsw" and "forceUnlock" preferences are checked after each step.
 */
package com.galvivex.slidetounlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SecurityActivity (from FeatureActivity's "security" row) and ChangePasswordActivity's keypad. */
@RunWith(RobolectricTestRunner.class)
public class SecurityPasswordTest {
    /**
     * Index order matches the string "0123456789<=" in type(): a digit selects its button, '<'
     * selects delete and '=' selects confirm.
     */
    private static final int[] KEYS = {R.id.password_button0, R.id.password_button1, R.id.password_button2,
            R.id.password_button3, R.id.password_button4, R.id.password_button5, R.id.password_button6,
            R.id.password_button7, R.id.password_button8, R.id.password_button9,
            R.id.password_button_delete, R.id.password_button_confirm};

    /**
     * Clicks the tagged view and returns the intent that click started, or null if it started
     * none.
     */
    private static Intent next(Activity from, String tag) {
        from.getWindow().getDecorView().findViewWithTag(tag).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static SecurityActivity openSecurity() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeatureActivity feature = Robolectric.buildActivity(FeatureActivity.class, next(main, "feature"))
                .setup().get();
        return Robolectric.buildActivity(SecurityActivity.class, next(feature, "security")).setup().get();
    }

    private static void type(ChangePasswordActivity change, int field, String keys) {
        change.findViewById(field).requestFocus();
        for (char key : keys.toCharArray()) {
            // A character not in the key string gives index -1 and an
            // ArrayIndexOutOfBoundsException.
            change.findViewById(KEYS["0123456789<=".indexOf(key)]).performClick();
        }
    }

    private static View row(Activity activity, String tag) {
        return activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    @Test
    public void setPasswordThenSwitchPasswordUnlockOnAndOff() {
        SecurityActivity security = openSecurity();
        row(security, "psw").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        ShadowActivity.IntentForResult set = shadowOf(security).getNextStartedActivityForResult();
        // Request code 2 is the one SecurityActivity uses to start setting a password.
        assertEquals(2, set.requestCode);

        // Back out of "set password": RESULT_CANCELED, password unlock stays off.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, set.intent)
                .setup().get();
        // The back key while setting a password gives RESULT_CANCELED.
        change.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).getResultCode());
        shadowOf(security).receiveResult(set.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves "passwordunlock" true; in these tests true goes with password
        // unlock being off, and false with it being on.
        assertTrue(security.preferences.getBoolean("passwordunlock", true));
        View modify = row(security, "modifyPsw");
        assertFalse(modify.isClickable());

        change = Robolectric.buildActivity(ChangePasswordActivity.class, set.intent).setup().get();
        // The fifth digit is refused with a toast, so the field keeps "1234".
        type(change, R.id.newPassWord, "12345");
        assertEquals("密码为4位数字", ShadowToast.getTextOfLatestToast());
        // Trace: two deletes turn "1234" into "12", then 9 gives "129".
        type(change, R.id.newPassWord, "<<9");
        assertEquals("129", ((TextView) change.findViewById(R.id.newPassWord)).getText().toString());
        type(change, R.id.newPassWord, "3");
        // Both fields now hold "1293", so confirming stores it and shows the dialog with the
        // password.
        type(change, R.id.confirmPassWord, "1293=");
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的解锁密码为:1293\n请牢记您的密码!", shadowOf(done).getMessage().toString());
        assertEquals("1293", security.preferences.getString("password", ""));
        done.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted after the dialog closes, and that work finishes the screen with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // An OK result turns password unlock on, makes the modify row clickable and shows the
        // onlyPsw row.
        shadowOf(security).receiveResult(set.intent, Activity.RESULT_OK, null);
        assertFalse(security.preferences.getBoolean("passwordunlock", true));
        assertTrue(modify.isClickable());
        assertEquals(View.VISIBLE, row(security, "onlyPsw").getVisibility());
        modify.performClick();
        // The modify row opens ChangePasswordActivity in "change password" mode through the
        // "operation type" extra.
        assertEquals("change password", shadowOf(security).getNextStartedActivity()
                .getStringExtra("operation type"));
        row(security, "onlyPsw").performClick();
        assertTrue(security.preferences.getBoolean("onlyPsw", false));
        row(security, "forceUnlock").performClick();
        assertTrue(security.preferences.getBoolean("forceUnlock", false));

        // Switching to no password sets the flag back to true, disables modify, hides its arrow
        // and hides onlyPsw.
        row(security, "noPsw").performClick();
        assertTrue(security.preferences.getBoolean("passwordunlock", false));
        assertFalse(modify.isClickable());
        assertEquals(View.INVISIBLE, modify.findViewById(R.id.arrow).getVisibility());
        assertEquals(View.INVISIBLE, row(security, "onlyPsw").getVisibility());
        // With a password stored, "psw" switches on at once, without the dialog.
        row(security, "psw").performClick();
        // No new dialog appeared: when a password is already stored, "psw" switches on directly.
        assertTrue(ShadowDialog.getLatestDialog() == done);
        assertFalse(security.preferences.getBoolean("passwordunlock", true));
    }

    @Test
    public void confirmChecksOldThenMatchThenLength() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("password", "1234").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("operation type", "change password");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent)
                .setup().get();
        type(change, R.id.oldPassWord, "4321");
        type(change, R.id.newPassWord, "56");
        // The old password 4321 does not match the stored 1234, so that error comes first, even
        // though new and confirm (56 and 57) also differ.
        type(change, R.id.confirmPassWord, "57=");
        assertEquals("旧密码不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        // Four deletes clear "4321" before 1234 is typed and confirmed; the old password now
        // passes, so the mismatch between 56 and 57 is reported.
        type(change, R.id.oldPassWord, "<<<<1234=");
        assertEquals("新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // Confirm becomes "56" and matches, but two digits fail the length check, and no dialog is
        // shown.
        type(change, R.id.confirmPassWord, "<6=");
        assertEquals("密码不能为空且为4位数字", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Appending 78 to both fields gives "5678", which is stored.
        type(change, R.id.newPassWord, "78");
        type(change, R.id.confirmPassWord, "78=");
        assertEquals("5678", PreferenceManager.getDefaultSharedPreferences(change).getString("password", ""));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(change.isFinishing());
        // In change mode the screen finishes with RESULT_CANCELED, unlike set mode, which returned
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).getResultCode());
    }
}
