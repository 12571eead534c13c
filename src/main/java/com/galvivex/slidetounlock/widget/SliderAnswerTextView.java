package com.galvivex.slidetounlock.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws its prompt in grey, then again through a moving white gradient band. Its own thread
 * triggers a redraw every 50 ms.
 */
public class SliderAnswerTextView extends TextView implements Runnable {

	public SliderAnswerTextView(Context context) {
		super(context);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		// The thread starts with the view and runs until the view is detached. postInvalidate is
		// used because it runs off the UI thread.
		animThread = new Thread(this);
		animThread.start();
	}

	public SliderAnswerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		animThread = new Thread(this);
		animThread.start();
	}

	private static Rect clipBounds = new Rect();
	private int shinePosition = 0;
	private Thread animThread = null;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// paint is the TextView's own paint, which super.onDraw also uses, so the shader must be
		// cleared after drawing.
		paint = getPaint();

		String text = prefs.getString("answerTips", "滑动接听电话");
		// Text size is 2/3 of the height and the baseline sits at 5/6. Example: height 60 gives
		// size 40 and baseline 50.
		paint.setTextSize(getHeight() / 3 * 2);
		paint.setColor(Color.GRAY);

		int textlength = (int) paint.measureText(text);
		int x = (this.getWidth() - textlength) / 2;
		canvas.drawText(text, x, getHeight() / 6 * 5, paint);

		// clip frame
		clipBounds.top = 0;
		clipBounds.left = 0;
		clipBounds.right = clipBounds.left + (int) paint.measureText(text);
		clipBounds.bottom = getHeight();
		// clip shine position

		clipBounds.left = shinePosition
				* ((int) paint.measureText("测") / 3);

		// The band starts at shinePosition steps of a third of one glyph's width and is half the
		// text wide. Example: a 30 px glyph gives 10 px steps, so position 12 starts at 120.
		clipBounds.right = clipBounds.left
				+ (int) paint.measureText(text) / 2;

		canvas.clipRect(clipBounds);

		LinearGradient shader = new LinearGradient(clipBounds.left, 0,
				clipBounds.right, 0, new int[] {
						Color.DKGRAY, Color.WHITE, Color.WHITE, Color.DKGRAY },
				null, Shader.TileMode.MIRROR);
		paint.setShader(shader);
		canvas.drawText(text, x, getHeight() / 6 * 5, paint);
		paint.setShader(null);
		// Wraps the band back to the start once its left edge passes the view's width.
		if (clipBounds.left > getWidth()) {
			shinePosition = 0;
		} else {
			++shinePosition;
		}

	}

	@Override
	public void run() {
		while (!Thread.interrupted()) {
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}

			postInvalidate(0, 0, getWidth(), getHeight());
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A thread stopped by an earlier detach is replaced when the view is attached again.
		if (animThread == null) {
			animThread = new Thread(this);
			animThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the thread, so it no longer redraws and holds the removed view and its context.
		animThread.interrupt();
		animThread = null;
	}

	private SharedPreferences prefs;

	private Paint paint = new Paint();
}
