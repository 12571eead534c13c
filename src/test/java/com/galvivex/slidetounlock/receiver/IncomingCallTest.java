/*
 * Sends phone-state broadcasts with the TelephonyManager shadow set first, then inspects the
 * overlay views held in WindowOverlayManager's static queue and whether they are attached. A fake
 * contacts provider answers the two kinds of lookup the code makes. A proxied WindowManager makes
 * one addView fail. A default ITelephony is installed as TelephonyManager's cached telephony
 * object. setUp clears the overlay singleton and its queue, and tearDown clears the cached
 * telephony, because all of them are static and would outlive a test.
 */
package com.galvivex.slidetounlock.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.service.WindowOverlayManager;
import com.galvivex.slidetounlock.widget.CallAnswerView;
import com.android.internal.telephony.ITelephony;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A ringing call shows the slide-to-answer panel over everything until it is taken. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class IncomingCallTest {

    /** Contacts: 张三 stored under +8613800000000, 李四 found only by phone lookup of 10086. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args,
                String sort) {
            // The cursor uses the caller's projection; it gets one row only for the two known
            // inputs and is otherwise empty.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Matches a selection-argument query by exact stored number.
            if (args != null && "+8613800000000".equals(args[0])) {
                cursor.addRow(new Object[]{"张三"});
            } else if (args == null && "10086".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{"李四"});
            }
            return cursor;
        }

        /**
         * Only query matters here; the other operations return empty results.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The singleton is nulled so each test gets a new manager.
        ReflectionHelpers.setStaticField(WindowOverlayManager.class, "instance", null);
        WindowOverlayManager.views.clear();
        // Registering under ContactsContract.AUTHORITY routes resolver queries for contacts to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @After
    public void tearDown() {
        // Undoes the ITelephony that answerButtonAndSlideFallBackWithoutCrashing installs.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sITelephony", null);
    }

    /** Sends PHONE_STATE as the system would, with the telephony state set first. */
    private void phoneState(int callState, String number) {
        callBroadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED, callState, number);
    }

    private void callBroadcast(String action, int callState, String number) {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The intent carries only the number and no EXTRA_STATE, so the state that receivers see
        // comes from this shadow.
        shadowOf(tm).setCallState(callState);
        app.sendBroadcast(new Intent(action).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View panel, int id) {
        return ((TextView) panel.findViewById(id)).getText().toString();
    }

    @Test
    public void ringingShowsAnswerPanelUntilOffHook() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("answerTips", "向右滑动接听").commit();
        // Spaces and dashes are removed but the plus is kept, so "+86 138-0000-0000" becomes
        // "+8613800000000" and matches the stored contact.
        phoneState(TelephonyManager.CALL_STATE_RINGING, "+86 138-0000-0000");

        assertEquals(1, WindowOverlayManager.views.size());
        View panel = WindowOverlayManager.views.peek();
        assertTrue(panel instanceof CallAnswerView);
        assertTrue(panel.isAttachedToWindow());
        assertEquals("张三", text(panel, R.id.telephone_name));
        assertEquals("+8613800000000", text(panel, R.id.telephone_number));
        View answerText = panel.findViewById(R.id.answer_text_view);
        // The animation thread is taken now, while the panel is still attached.
        Thread animation = ReflectionHelpers.getField(answerText, "animThread");
        // The view needs a size before draw(); in LEGACY graphics mode the canvas shadow records
        // the text, which comes from answerTips.
        answerText.layout(0, 0, 400, 48);
        Canvas canvas = new Canvas();
        answerText.draw(canvas);
        assertEquals("向右滑动接听", shadowOf(canvas).getDrawnTextEvent(0).text);

        // Going off-hook removes the panel from both the queue and the window.
        phoneState(TelephonyManager.CALL_STATE_OFFHOOK, null);
        assertTrue(WindowOverlayManager.views.isEmpty());
        assertFalse(panel.isAttachedToWindow());
        animation.join(1000); // the removed panel's text stops redrawing
        assertFalse(animation.isAlive());
    }

    @Test
    public void panelAddedOnRetryIsRemovedAfterTheCall() {
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The flag sits in an array so the lambda can change it.
        boolean[] failed = { false };
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService(Context.WINDOW_SERVICE,
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { WindowManager.class },
                        (proxy, method, args) -> {
                            // Only the first addView throws BadTokenException; every later call
                            // goes to the real WindowManager.
                            if (method.getName().equals("addView") && !failed[0]) {
                                failed[0] = true;
                                throw new WindowManager.BadTokenException();
                            }
                            return method.invoke(windows, args);
                        }));
        phoneState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertTrue(failed[0]);
        View panel = WindowOverlayManager.views.peek();
        // The retried panel is attached, and going idle still removes it.
        assertTrue(panel.isAttachedToWindow());
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        assertFalse(panel.isAttachedToWindow());
    }

    @Test
    public void numberCleaningAndWhenThePanelShows() {
        // Found by phone lookup only; twelve digits from 861 get no plus and no name.
        // A withheld number still shows the panel.
        String[][] cases = {{"100-86", "10086", "李四"}, {"861 380 000 000", "861380000000", "陌生号码"},
                {null, "", "陌生号码"}};
        // Each new ringing state replaces the previous panel, so the queue always holds exactly
        // one.
        for (String[] c : cases) {
            phoneState(TelephonyManager.CALL_STATE_RINGING, c[0]);
            assertEquals(1, WindowOverlayManager.views.size());
            assertEquals(c[1], text(WindowOverlayManager.views.peek(), R.id.telephone_number));
            assertEquals(c[2], text(WindowOverlayManager.views.peek(), R.id.telephone_name));
        }
        phoneState(TelephonyManager.CALL_STATE_IDLE, null);
        assertTrue(WindowOverlayManager.views.isEmpty());

        // An outgoing-call broadcast shows no panel, even while the state reads RINGING.
        callBroadcast(Intent.ACTION_NEW_OUTGOING_CALL, TelephonyManager.CALL_STATE_RINGING, "10086");
        assertTrue(WindowOverlayManager.views.isEmpty());
        // With slideanswer false, a ringing call shows no panel.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("slideanswer", false).commit();
        phoneState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertTrue(WindowOverlayManager.views.isEmpty());
    }

    @Test
    public void answerButtonAndSlideFallBackWithoutCrashing() {
        // The device hands out its own telephony object, which is not the interface cast to.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sITelephony",
                new ITelephony.Default());
        phoneState(TelephonyManager.CALL_STATE_RINGING, "10086");
        View panel = WindowOverlayManager.views.peek();
        // Measuring and laying out give the slider real coordinates for slide().
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 480, 800);

        // The answer button catches the failure and shows the toast "exc" instead of crashing.
        panel.findViewById(R.id.call_answer_btn).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("exc", ShadowToast.getTextOfLatestToast());

        // Before "2.3" the slide goes to the telephony interface too.
        ShadowBuild.setVersionRelease("2.2");
        // Letting go at x = 100 is not far enough and triggers nothing; at x = 470 of 480 the
        // answer is tried, and a second toast appears.
        slide(panel, 100);
        assertEquals(1, ShadowToast.shownToastCount());
        slide(panel, 470);
        assertEquals(2, ShadowToast.shownToastCount());
        // From "2.3" on, "15" too though it sorts before "2.3" as text, the slide falls back on
        // headset-hook broadcasts.
        ShadowBuild.setVersionRelease("15");
        slide(panel, 470);
        // The counts cover every broadcast recorded in this test, the phone-state one included.
        List<String> sent = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            sent.add(i.getAction());
        }
        assertEquals(4, Collections.frequency(sent, Intent.ACTION_MEDIA_BUTTON));
        assertEquals(2, Collections.frequency(sent, Intent.ACTION_HEADSET_PLUG));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Drags the slider handle from its start and lets go at x. */
    private static void slide(View panel, float x) {
        View slider = panel.findViewById(R.id.answerslider_layout);
        View handle = panel.findViewById(R.id.slider_text);
        long t = SystemClock.uptimeMillis();
        // The press lands 1 px inside the handle's top-left corner; MOVE and UP keep the same y.
        float y = handle.getTop() + 1;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                handle.getLeft() + 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets a spring-back or posted answer work finish before the
        // next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
