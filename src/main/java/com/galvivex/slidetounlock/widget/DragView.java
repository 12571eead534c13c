/*
 * Lets the user drag a snapshot of the slide_location layout upward, starting from a bottom-right
 * corner area, and sends message 9848 to the set handler once the finger reaches the top third of
 * the display height. onTouchEvent records the down and current Y, takes the snapshot and hides
 * the real layout; onDraw then paints the snapshot shifted up by the distance dragged and runs the
 * threshold check. A drag can start only when the "photo" preference is on and "doubleOrSlide" is
 * off. It relies on BaseActivity's display size and SlideUnlockActivity.sliderContainer being set
 * beforehand, and on setHandler having been called.
 */
package com.galvivex.slidetounlock.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.ui.BaseActivity;
import com.galvivex.slidetounlock.ui.SlideUnlockActivity;

public class DragView extends LinearLayout
{

	private static String logTag = "IPhoneLock";

	public DragView(Context context)
	{
		super(context);
		this.context = context;

	}

	public DragView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

	}

	final public void setHandler(Handler handler)
	{
		this.handler = handler;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (this.dragging)
		{
			// currentY is the finger's Y within this view. For example, with a display height of
			// 1200, a finger at y 390 is within 400 and triggers the message.
			boolean inTopThird = Math.abs(this.currentY) <= (BaseActivity.displayHeight / 3);
			// unlockSent stops one drag from sending the message again on every redraw; it is
			// cleared at each new drag start.
			if (inTopThird && (!unlockSent))
			{
				this.unlockSent = true;

				Message msg = this.handler.obtainMessage(9848);
				msg.sendToTarget();
			}

			int drawX = this.slideLayout.getLeft();

			int dy = 0;

			// Only upward movement shifts the snapshot. For example, down at 1100 and now at 800
			// gives dy 300, so the snapshot is drawn 300 pixels above slideLayout's top; a finger
			// below its down point leaves dy at 0.
			if (this.downY - this.currentY >= 0)
			{
				dy = this.downY - this.currentY;
			}
			int drawY = this.slideLayout.getTop() - dy;

			if (dragBitmap != null)
			{
				canvas.drawBitmap(this.dragBitmap, drawX, drawY,
						null);
			}

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean retval = true;

		int iAction = event.getAction();
		int iPointX = (int) event.getX();
		int iPointY = (int) event.getY();

		Log.i(logTag, "onTouchEvent X is " + iPointX + " Y is " + iPointY);

		switch (iAction)
		{
			case MotionEvent.ACTION_DOWN :

				this.currentY = (int) event.getY();
				this.downY = this.currentY;
				SharedPreferences prefs = PreferenceManager
						.getDefaultSharedPreferences(this.context);
				boolean cameraEnabled = prefs.getBoolean("photo", true);
				boolean doubleTapMode = prefs.getBoolean(
						"doubleOrSlide", true);

				// Both preferences default to true, so by default no drag starts and the down
				// event is still reported as handled.
				if (cameraEnabled && !doubleTapMode )
				{
					// touch on bottom area can drag screen
					Rect bottomContainer = new Rect(
							BaseActivity.displayWidth / 5 * 4,
							BaseActivity.displayHeight / 6 * 5,
							BaseActivity.displayWidth,
							BaseActivity.displayHeight);

					// if bottomContainer contains the point
					this.dragging = bottomContainer.contains((int) event.getX(),
							(int) event.getY());

					if (this.dragging)
					{
						Vibrator vibrator = (Vibrator) this.context
								.getSystemService(Context.VIBRATOR_SERVICE);
						vibrator.vibrate(100);
						// slide lock process
						this.unlockSent = false;

						this.setBackgroundResource(R.drawable.silver);
						// use layout as the drag image
						SlideUnlockActivity.sliderContainer
								.setVisibility(View.VISIBLE);

						// The snapshot is kept across drags and rebuilt only after a release
						// recycles it. The drawing cache is copied with createBitmap before it is
						// disabled, because disabling it discards the cached bitmap.
						if (this.dragBitmap == null)
						{
							this.slideLayout.setDrawingCacheEnabled(true);

							this.dragBitmap = Bitmap
									.createBitmap(slideLayout.getDrawingCache());
							this.slideLayout.setDrawingCacheEnabled(false);
						}

						this.slideLayout.setVisibility(View.INVISIBLE);

					}
					// Returning false when the touch misses the area lets the event go to other
					// views, and this view then gets no further events from that gesture.
					retval = this.dragging;
				}
				break;

			case MotionEvent.ACTION_MOVE :

				// Calc new drag image position
				this.currentY = iPointY;
				invalidate();

				break;

			case MotionEvent.ACTION_UP :

				// Checks on lock screen
				int upY = (int) event.getY();

				boolean inTopThird = Math.abs(upY) <= (BaseActivity.displayHeight / 3);
				// A release inside the top third skips this restore; only a release lower down
				// shows the layout again and drops the snapshot.
				if (this.dragging && (!inTopThird)) // done dragging
				{
					// slide lock process
					this.currentY = -10000;
					this.slideLayout.setVisibility(View.VISIBLE);

					invalidate();
					// delete BitMap
					if (this.dragBitmap != null)
					{
						this.dragBitmap.recycle();
						this.dragBitmap = null;
					}
					SlideUnlockActivity.sliderContainer.setVisibility(View.GONE);
				}

				break;

			default :
				retval = super.onTouchEvent(event);
				break;
		}
		return retval;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		slideLayout = (FrameLayout) findViewById(R.id.slide_location);
	}

	/**
	 * Set only on a down event, so it stays true after a release until the next down.
	 */
	boolean dragging;
	private Bitmap dragBitmap = null;
	private boolean unlockSent = false;
	private Context context = null;
	private Handler handler = null;
	private int downY;

	private int currentY = -10000;
	private FrameLayout slideLayout;
}
