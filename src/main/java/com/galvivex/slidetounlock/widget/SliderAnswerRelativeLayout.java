/*
 * Tracks a horizontal drag that starts on slider_text and draws the arrow bitmap following the
 * finger. A release within a third of the screen width of this layout's right edge sends message
 * 9048 to the handler set by CallAnswerView. During a drag it hides both slider_text and
 * CallAnswerView's static answerTextView, and resetSlider shows them again. Other releases either
 * reset at once or are handed to an AnswerLogHandler and AnswerBackDragTask pair after returnDelay
 * milliseconds. The screen width and drag limits are read from the "width" preference once, at
 * construction.
 */
package com.galvivex.slidetounlock.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.utils.Logger;
import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * 
 * touch slide the screen, and send the msg to the handler when the slider
 * reaches the right edge
 * 
 */
public class SliderAnswerRelativeLayout extends RelativeLayout {

	public SliderAnswerRelativeLayout(Context context) {
		super(context);
		this.context = context;
		this.loadResources();
		this.loadSettings();
	}

	public SliderAnswerRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		this.loadResources();
		this.loadSettings();
	}

	public SliderAnswerRelativeLayout(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		this.context = context;
		this.loadResources();
		this.loadSettings();
	}

	/**
	 * Must run after loadResources, which sets prefs and screenWidth; it also writes the global
	 * SlideConfig.cameraButtonEnabled. For example, the default width of 800 is above 480, so it
	 * gives a left limit of 40 and a right limit of 120.
	 */
	private void loadSettings() {

		SlideConfig.cameraButtonEnabled = prefs.getBoolean("photo", true);
		if (screenWidth > 480)
			this.leftLimit = 40;
		else
			this.leftLimit = 30;

		if (screenWidth > 480)
			this.rightLimit = 120;
		else
			this.rightLimit = 100;
	}

	private void loadResources() {

		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		screenWidth = prefs.getInt("width", 800);

		if (sliderBitmap == null) {
			sliderBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.lock_arrow_0);
		}
	}

	boolean touchedOnHandle;

	/**
	 * Package-private, so other classes in this package may call it. It undoes the hiding done by
	 * a down event that hits the label, and redraws.
	 */
	final void resetSlider() {
		// TODO : use tween effect
		lastX = 1000;
		this.sliderText.setVisibility(View.VISIBLE);
		CallAnswerView.answerTextView.setVisibility(View.VISIBLE);
		this.invalidate();
	}

	private void vibrate() {
		// Vibrates only when SlideConfig.vibrationEnabled is set.
		if (SlideConfig.vibrationEnabled) {
			Vibrator vibrator = (Vibrator) context
					.getSystemService(Context.VIBRATOR_SERVICE);
			vibrator.vibrate(100);
		}
	}

	final public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// if touch down hit on the handler
		if (this.touchedOnHandle) {
			// invalidate drag image
			int drawXCor = (this.lastX - sliderBitmap.getWidth());
			// The arrow's right edge follows the finger but never goes left of leftLimit. For
			// example, a finger at 100 with a 90-pixel bitmap gives 10, which is raised to 40.
			if (drawXCor < leftLimit)
				drawXCor = leftLimit;

			// The vertical position comes from slider_text's top, so the arrow stays on the
			// label's row.
			int drawYCor = this.sliderText.getTop();
			Log.i(logTag, "invalidateDragImg drawXCor " + drawXCor
					+ " and drawYCor" + drawYCor);
			canvas.drawBitmap(this.sliderBitmap, drawXCor < 0 ? 5 : drawXCor,
					drawYCor, null);
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// slider_text must be a child of this layout; the touch and draw code depend on it being
		// found.
		this.sliderText = (TextView) findViewById(R.id.slider_text);
	}

	/**
	 * 
	 * On touch even process
	 * 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean retval = true;

		int iAction = event.getAction();
		int iPointX = (int) event.getX();
		int iPointY = (int) event.getY();

		Log.i(logTag, "onTouchEvent X is " + iPointX + " Y is " + iPointY);

		switch (iAction) {
		case MotionEvent.ACTION_DOWN:

			this.lastX = (int) event.getX();
			Logger.logError(SliderAnswerRelativeLayout.class, "pointX:"
					+ this.lastX);

			Rect sliderTextBounds = new Rect();
			// getHitRect gives the label's bounds in this layout's coordinates, the same space as
			// the event's X and Y, so the contains test can compare them directly.
			this.sliderText.getHitRect(sliderTextBounds);

			// if touch on hand
			this.touchedOnHandle = sliderTextBounds.contains(
					(int) event.getX(), (int) event.getY());

			// if dragging ,then hide the slidertext
			if (this.touchedOnHandle) {
				this.vibrate();

				CallAnswerView.answerTextView.setVisibility(View.INVISIBLE);

				this.sliderText.setVisibility(View.INVISIBLE);
			}
			Log.e(logTag, "handleActionDownEvenet : isHit" + touchedOnHandle);

			// A miss returns false, so this layout gets no more events from that gesture and the
			// arrow is not drawn.
			retval = this.touchedOnHandle;

			break;

		case MotionEvent.ACTION_MOVE:

			this.lastX = iPointX;

			// Past the right stop, lastX is clamped and no redraw is requested, so the arrow stays
			// where the last in-range move drew it. With width 800 and a right limit of 120, the
			// stop is at 680.
			if (this.lastX > screenWidth - rightLimit)
				this.lastX = screenWidth - rightLimit;
			else {
				// use for drag image
				this.invalidate();
				Logger.logErrorMessage("move");
			}

			break;

		case MotionEvent.ACTION_UP:

			int pointX = (int) event.getX();
			Log.e(logTag, "handleActionUpEvent : x -->" + pointX
					+ "   getRight() " + this.getRight());

			// getRight is in the parent's coordinates while pointX is local, so the two agree when
			// this layout starts at the parent's left edge. For example, with getRight 800 and
			// width 800, a release at x 534 counts, since 800 − 534 = 266 ≤ 266.
			boolean bReachLimit = Math.abs(pointX - this.getRight()) <= screenWidth / 3;
			if (bReachLimit) {
				this.vibrate();

				Message msg = this.handler.obtainMessage(9048);

				msg.sendToTarget();
			} else {
				this.lastX = pointX;

				// A release to the right of slider_text is animated back by the return task; a
				// release still over the label resets at once.
				int distance = pointX - this.sliderText.getRight();
				Log.e(logTag, "handleActionUpEvent : mLastMoveX -->"
						+ this.lastX + " distance -->" + distance);

				if (distance >= 0) {
					this.returnHandler.postDelayed(this.returnRunnable,
							returnDelay);
				} else {
					this.resetSlider();
				}
			}

			break;

		// A drag taken away mid-slide, e.g. by a parent, resets as a short release does.
		case MotionEvent.ACTION_CANCEL:
			this.resetSlider();
			break;

		default:
			retval = super.onTouchEvent(event);
			break;
		}

		return retval;
	}

	/**
	 * Both objects hold this layout; the task is posted to returnHandler with a delay of
	 * returnDelay milliseconds.
	 */
	Runnable returnRunnable = new AnswerBackDragTask(this);
	Handler returnHandler = new AnswerLogHandler(this);

	static String logTag = "SliderRelativeLayout";

	private Bitmap sliderBitmap = null;

	private Context context = null;
	private Handler handler = null;

	private int leftLimit, rightLimit;

	private int screenWidth;
	static int returnDelay = 20;
	TextView sliderText = null;

	private SharedPreferences prefs;

	static float dragRatio = 0.7f;
	int lastX = 1000;
}
