/*
 * Works like the call slider, but for unlocking: it sends message 280167 to its handler and
 * toggles SlideUnlockActivity.sliderText. The arrow bitmap is chosen from six styles by the
 * "slidebtid" preference. The limits are computed once in the constructor from
 * SlideUnlockActivity.screenWidth, so that value must be set before the view is built. When the
 * "photo" preference is off, the right stop uses the left margin instead of the wider
 * camera-button margin. As in the call slider, shorter releases either reset at once or are handed
 * to a LogHandler and BackDragTask pair after returnDelay milliseconds.
 */
package com.galvivex.slidetounlock.widget;

import android.content.Context;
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
import com.galvivex.slidetounlock.ui.SlideUnlockActivity;
import com.galvivex.slidetounlock.utils.Logger;
import com.galvivex.slidetounlock.utils.SlideConfig;

/**
 * 
 * touch slide the screen, and send the msg to the handler when the slider
 * reaches the right edge
 * 
 */
public class SliderRelativeLayout extends RelativeLayout {

	/**
	 * Both shorter constructors delegate with style 0, so all setup happens in the three-argument
	 * one.
	 */
	public SliderRelativeLayout(Context context) {
		this(context, null, 0);
	}

	public SliderRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SliderRelativeLayout(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		this.context = context;
		this.loadBitmap();
		this.loadSettings();

	}

	private void loadSettings() {
		SlideConfig.cameraButtonEnabled = PreferenceManager
				.getDefaultSharedPreferences(this.context).getBoolean("photo",
						true);
		if (SlideUnlockActivity.screenWidth > 480)
			this.leftLimit = 40;
		else
			this.leftLimit = 30;

		// For example, with the camera button on, a width of 720 gives 120 and a width of 480
		// gives 100; with it off, the right stop equals leftLimit (40 or 30).
		if (SlideConfig.cameraButtonEnabled)
			if (SlideUnlockActivity.screenWidth > 480)
				this.rightLimit = 120;
			else
				this.rightLimit = 100;
		else
			this.rightLimit = this.leftLimit;
	}

	private void loadBitmap() {
		if (sliderBitmap == null) {
			SlideConfig.sliderStyleIndex = PreferenceManager
					.getDefaultSharedPreferences(this.context)
					.getInt("slidebtid", 0);

			// The chosen index is also written to the global SlideConfig.sliderStyleIndex. A
			// stored value outside 0 to 5 matches no case and leaves sliderBitmap null.
			switch (SlideConfig.sliderStyleIndex) {
				case 0 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_0);
					break;

				case 1 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_1);
					break;
				case 2 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_2);
					break;

				case 3 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_3);
					break;
				case 4 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_4);
					break;
				case 5 :
					sliderBitmap = BitmapFactory.decodeResource(
							this.context.getResources(),
							R.drawable.lock_arrow_5);
					break;
			}
		}
	}

	boolean touchedOnHandle;

	/**
	 * Shows this view's label and the activity's static label again, undoing what a down event
	 * that hits the label hides.
	 */
	final void resetSlider() {
		// TODO : use tween effect
		lastX = 1000;
		this.sliderText.setVisibility(View.VISIBLE);
		SlideUnlockActivity.sliderText
				.setVisibility(View.VISIBLE);
		this.invalidate();
	}

	/**
	 * Vibrates for 100 ms, but only when SlideConfig.vibrationEnabled is set.
	 */
	private void vibrate() {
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
			if (drawXCor < leftLimit)
				drawXCor = leftLimit;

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
			case MotionEvent.ACTION_DOWN :

				this.lastX = (int) event.getX();
				Logger.logError(SliderRelativeLayout.class, "pointX:"
						+ this.lastX);

				Rect sliderTextBounds = new Rect();
				// The hit rectangle is in this layout's coordinates, the same space as the event's
				// X and Y.
				this.sliderText.getHitRect(sliderTextBounds);

				// if touch on hand
				this.touchedOnHandle = sliderTextBounds.contains(
						(int) event.getX(), (int) event.getY());

				// if dragging ,then hide the slidertext
				if (this.touchedOnHandle) {
					this.vibrate();

					SlideUnlockActivity.sliderText
							.setVisibility(View.INVISIBLE);

					this.sliderText.setVisibility(View.INVISIBLE);
				}
				Log.e(logTag, "handleActionDownEvenet : isHit"
						+ touchedOnHandle);

				// A miss returns false, so no later events of this gesture arrive here.
				retval = this.touchedOnHandle;

				break;

			case MotionEvent.ACTION_MOVE :

				this.lastX = iPointX;

				// With a 480-wide screen and the camera button on, the arrow stops at 380; beyond
				// that, no redraw is requested.
				if (this.lastX > SlideUnlockActivity.screenWidth
						- rightLimit)
					this.lastX = SlideUnlockActivity.screenWidth
							- rightLimit;
				else {
					// use for drag image
					this.invalidate();
					Logger.logErrorMessage("move");
				}

				break;

			case MotionEvent.ACTION_UP :

				int pointX = (int) event.getX();
				Log.e(logTag, "handleActionUpEvent : x -->" + pointX
						+ "   getRight() " + this.getRight());

				// For example, with width 720 and getRight 720, any release at x 480 or more
				// counts, since 720 − 480 = 240.
				boolean bReachLimit = Math.abs(pointX - this.getRight()) <= SlideUnlockActivity.screenWidth / 3;
				if (bReachLimit) {
					this.vibrate();

					Message msg = this.handler
							.obtainMessage(280167);

					msg.sendToTarget();
				} else {
					this.lastX = pointX;

					// A release to the right of the label goes to the delayed return task; one
					// over the label resets immediately.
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
			case MotionEvent.ACTION_CANCEL :
				this.resetSlider();
				break;

			default :
				retval = super.onTouchEvent(event);
				break;
		}

		return retval;
	}

	/**
	 * Both objects hold this layout; returnRunnable runs on returnHandler after returnDelay
	 * milliseconds.
	 */
	Runnable returnRunnable = new BackDragTask(this);
	Handler returnHandler = new LogHandler(this);

	static String logTag = "SliderRelativeLayout";

	private Bitmap sliderBitmap = null;

	private Context context = null;
	private Handler handler = null;

	private int leftLimit, rightLimit;

	static int returnDelay = 20;
	TextView sliderText = null;

	static float dragRatio = 0.7f;
	int lastX = 1000;

}
