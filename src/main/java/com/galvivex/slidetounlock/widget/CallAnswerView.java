/*
 * Builds the incoming-call view: the constructor inflates the layout, looks up a display name for
 * the number in the contacts provider, and wires up the slider's handler and the answer button. To
 * answer a call, onClick and answerPhone both first call loadTelephony, which stores a telephony
 * interface, obtained by reflection, in the telephony field. If the reflective path throws,
 * answerPhone falls back to broadcasting simulated headset-hook presses and headset plug events.
 * The static answerTextView is set by each construction, so the slider hides and shows the label
 * of the most recently built view.
 */
package com.galvivex.slidetounlock.widget;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvivex.slidetounlock.R;
import com.phone.telephony.service.PhoneServiceProxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CallAnswerView extends RelativeLayout
		implements
			View.OnClickListener {

	public CallAnswerView(Context context, String phoneNumber) {
		super(context);

		// set dynamic layout
		LayoutInflater.from(context).inflate(R.layout.view_in_call, this);

		this.context = context;
		this.ready = true;
		this.phoneNumber = phoneNumber;
		// A null number becomes an empty string, so both contact queries and the number label get
		// a non-null value.
		if (this.phoneNumber == null)
			this.phoneNumber = "";

		this.slider = (SliderAnswerRelativeLayout) findViewById(R.id.answerslider_layout);
		answerTextView = (SliderAnswerTextView) findViewById(R.id.answer_text_view);

		// look up the contact name for the number
		ContentResolver cr = this.context.getContentResolver();
		Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
		// First tries an exact match on the stored number column; only when that returns no rows
		// does it fall back to PhoneLookup's filter URI, which matches numbers by phone-number
		// rules rather than by exact string.
		Cursor cur = cr.query(phoneUri, projection,
				ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
				new String[]{this.phoneNumber}, null);
		if (cur.getCount() <= 0) {
			Cursor people = cr
					.query(Uri.withAppendedPath(
							ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
							this.phoneNumber), projection, null, null, null);
			if (people.getCount() > 0) {
				// When several contacts match, only the first row's name is used.
				people.moveToPosition(0);
				this.contactName = people.getString(0);
			}
			people.close();
		} else {
			cur.moveToPosition(0);
			this.contactName = cur.getString(0);
		}
		cur.close();
		// contactName starts as an empty string, so a number with no match in either query gets
		// the fixed fallback label.
		if (this.contactName.length() == 0)
			this.contactName = "陌生号码";

		// Slider releases near the right edge deliver their message to sliderHandler, a
		// ReleaseCheckHandler that holds this view.
		this.slider.setHandler(this.sliderHandler);

		this.nameText = (TextView) this.findViewById(R.id.telephone_name);
		this.numberText = (TextView) this.findViewById(R.id.telephone_number);
		this.nameText.setText(contactName); // 设置联系人名
		this.numberText.setText(this.phoneNumber); // 设置联系人号码

		answerButton = (Button) findViewById(R.id.call_answer_btn);
		answerButton.setOnClickListener(this);
	}

	/**
	 * Field initializers run before the constructor body, so this handler already exists when the
	 * constructor passes it to the slider.
	 */
	private Handler sliderHandler = new ReleaseCheckHandler(this);

	private Button answerButton;
	private SliderAnswerRelativeLayout slider = null;
	Context context;
	private String phoneNumber = "";
	private String contactName = "";
	private boolean ready = false;
	private TextView nameText;

	public static SliderAnswerTextView answerTextView;

	private TextView numberText;

	/**
	 * Looks up the non-public getITelephony method on TelephonyManager, makes it accessible,
	 * invokes it and casts the result to PhoneServiceProxy. Each failure is only printed, so after
	 * a failed call telephony may still be null or still hold an earlier instance.
	 */
	public final void loadTelephony() {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);// 取得电话服务
		Method getITelephonyMethod = null;
		try {
			getITelephonyMethod = TelephonyManager.class.getDeclaredMethod(
					"getITelephony", (Class[]) null); // 获取声明的方法
			getITelephonyMethod.setAccessible(true); // 给我方法设置可访问权限
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Without the method there is nothing to invoke, and telephony keeps its previous value.
		if (getITelephonyMethod == null)
			return;
		try {
			// 获取实例
			telephony = (PhoneServiceProxy) getITelephonyMethod.invoke(
					telephonyManager, (Object[]) null); // 调用源码里的getITelephony获取实例

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Set only by loadTelephony, and null until that first succeeds.
	 */
	PhoneServiceProxy telephony;

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.call_answer_btn) {
			// If loading left telephony null, answerCall throws, and the catch below shows a toast
			// instead of letting the click crash.
			this.loadTelephony();
			try {
				telephony.answerCall();
			} catch (Exception e) {
				Toast.makeText(context, "exc", Toast.LENGTH_LONG).show();
			}

		}
	}

	/**
	 * First tries the telephony interface's autoAnswerCall. Any exception, including one from a
	 * null telephony, switches to simulating a wired headset.
	 */
	public final void answerPhone() {
		try {
			Log.i("tag", "autoAnswerPhone");
			loadTelephony();
			telephony.autoAnswerCall();
		} catch (Exception e) {
			e.printStackTrace();
			// android版本是2.3以上的用这个
			try {
				// try the android 2.3 support
				Log.e("tag", "用于Android2.3及2.3以上的版本上");

				// Sends a hook press and release, then a headset-plugged event, a second press and
				// release, and finally an unplugged event. Each is an ordered broadcast that
				// reaches only receivers holding CALL_PRIVILEGED.
				Intent hookDownIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent hookDown = new KeyEvent(KeyEvent.ACTION_DOWN,
						KeyEvent.KEYCODE_HEADSETHOOK);
				hookDownIntent.putExtra(Intent.EXTRA_KEY_EVENT, hookDown);
				context.sendOrderedBroadcast(hookDownIntent,
						"android.permission.CALL_PRIVILEGED");

				Intent hookUpIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				KeyEvent hookUp = new KeyEvent(KeyEvent.ACTION_UP,
						KeyEvent.KEYCODE_HEADSETHOOK);
				hookUpIntent.putExtra(Intent.EXTRA_KEY_EVENT, hookUp);
				context.sendOrderedBroadcast(hookUpIntent,
						"android.permission.CALL_PRIVILEGED");

				Intent headsetPluggedIntent = new Intent(
						Intent.ACTION_HEADSET_PLUG);
				// FLAG_RECEIVER_REGISTERED_ONLY limits the plug events to receivers registered at
				// runtime.
				headsetPluggedIntent
						.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
				headsetPluggedIntent.putExtra("state", 1);
				headsetPluggedIntent.putExtra("microphone", 1);
				headsetPluggedIntent.putExtra("name", "Headset");
				context.sendOrderedBroadcast(headsetPluggedIntent,
						"android.permission.CALL_PRIVILEGED");

				Intent secondHookDownIntent = new Intent(
						Intent.ACTION_MEDIA_BUTTON);
				KeyEvent secondHookDown = new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
				secondHookDownIntent.putExtra(Intent.EXTRA_KEY_EVENT,
						secondHookDown);
				context.sendOrderedBroadcast(secondHookDownIntent,
						"android.permission.CALL_PRIVILEGED");

				Intent secondHookUpIntent = new Intent(
						Intent.ACTION_MEDIA_BUTTON);
				KeyEvent secondHookUp = new KeyEvent(
						KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
				secondHookUpIntent.putExtra(Intent.EXTRA_KEY_EVENT,
						secondHookUp);
				context.sendOrderedBroadcast(secondHookUpIntent,
						"android.permission.CALL_PRIVILEGED");

				Intent headsetUnpluggedIntent = new Intent(
						Intent.ACTION_HEADSET_PLUG);
				headsetUnpluggedIntent
						.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
				headsetUnpluggedIntent.putExtra("state", 0);
				headsetUnpluggedIntent.putExtra("microphone", 1);
				headsetUnpluggedIntent.putExtra("name", "Headset");
				context.sendOrderedBroadcast(headsetUnpluggedIntent,
						"android.permission.CALL_PRIVILEGED");

			} catch (Exception e2) {
				e2.printStackTrace();
				// If building or sending any of those broadcasts throws, a single hook release is
				// sent instead, with no permission requirement.
				Intent hookUpOnlyIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				hookUpOnlyIntent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
				context.sendOrderedBroadcast(hookUpOnlyIntent, null);
			}
		}
	}
}
