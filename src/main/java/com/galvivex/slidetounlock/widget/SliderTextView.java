/*
 * Draws SlideConfig.slideText centred in gray, then draws it again through a moving clip with a
 * dark-white-white-dark gradient, so a shine sweeps from left to right. A background thread
 * requests a redraw every 50 ms. Each onDraw moves shinePosition forward by a third of one glyph's
 * width, and wraps it to 0 once the clip's left edge passes the view's width. The thread starts in
 * the constructor, stops on detach and is replaced on the next attach.
 */
package com.galvivex.slidetounlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galvivex.slidetounlock.utils.SlideConfig;

public class SliderTextView extends TextView implements Runnable {

	public SliderTextView(Context context) {
		super(context);
		// onDraw replaces paint with getPaint() before using it, so both constructors draw the
		// same way even though only this one creates a Paint.
		paint = new Paint();
		animThread = new Thread(this);
		animThread.start();
	}

	public SliderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		animThread = new Thread(this);
		animThread.start();
	}

	/**
	 * Static, so all instances share one Rect; each onDraw sets all four sides before using it.
	 */
	private static Rect clipBounds = new Rect();
	private int shinePosition = 0;
	private Thread animThread = null;

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		paint = getPaint();

		String text = SlideConfig.slideText;
		// Text size is two thirds of the height and the baseline is five sixths down; a height of
		// 60 gives size 40 and baseline 50.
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

		clipBounds.right = clipBounds.left
				+ (int) paint.measureText(text) / 2;

		canvas.clipRect(clipBounds);

		// The gradient spans exactly the clip, so its bright middle moves along with it.
		LinearGradient shader = new LinearGradient(clipBounds.left, 0,
				clipBounds.right, 0, new int[] {
						Color.DKGRAY, Color.WHITE, Color.WHITE, Color.DKGRAY },
				null, Shader.TileMode.MIRROR);
		paint.setShader(shader);
		canvas.drawText(text, x, getHeight() / 6 * 5, paint);
		paint.setShader(null);
		if (clipBounds.left > getWidth()) {
			shinePosition = 0;
		} else {
			++shinePosition;
		}

	}

	@Override
	public void run() {
		// An interrupt during sleep clears the flag and throws, so the catch sets the flag again
		// to end the loop after one last redraw request.
		while (!Thread.interrupted()) {
			try {
				Thread.sleep(50);
			} catch (Exception e) {
				e.printStackTrace();
				Thread.currentThread().interrupt();
			}

			// postInvalidate is used because this loop runs off the UI thread.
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

	private Paint paint;
}
