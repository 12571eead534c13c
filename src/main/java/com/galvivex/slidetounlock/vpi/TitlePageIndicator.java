package com.galvivex.slidetounlock.vpi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the current page's title in the middle and its neighbours at the sides, moving with the
 * pager's scroll. The pager's adapter must implement TitleProvider. A tap on the left or right
 * third moves one page that way.
 */
public class TitlePageIndicator extends View implements PageIndicator {
    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int TEXT_COLOR = 0xFFAAAAAA;
    private static final int FOOTER_COLOR = 0xFF33B5E5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private final float footerHeight;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    public TitlePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(15 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        padding = 8 * density;
        footerHeight = 2 * density;
    }

    @Override
    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        pageOffset = 0;
        invalidate();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled keeps the position; a jump without scrolling
        // is taken here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One line of title text with padding above and below, plus the footer line.
        int height = (int) Math.ceil(paint.descent() - paint.ascent() + 2 * padding + footerHeight)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        TitleProvider provider = (TitleProvider) viewPager.getAdapter();
        int width = getWidth();
        float half = width / 2f;
        float baseline = getPaddingTop() + padding - paint.ascent();
        // The title nearest the middle is the highlighted one.
        int selected = pageOffset > 0.5f ? currentPage + 1 : currentPage;
        for (int i = currentPage - 1; i <= currentPage + 2; i++) {
            // Titles sit half a width apart, so the neighbours show at the edges.
            float distance = i - currentPage - pageOffset;
            if (i < 0 || i >= count || Math.abs(distance) >= 1.5f) {
                continue;
            }
            String title = provider.getTitle(i);
            float textHalf = paint.measureText(title) / 2f;
            float x = Math.max(textHalf + padding, Math.min(width - textHalf - padding, half + distance * half));
            paint.setColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
            paint.setFakeBoldText(i == selected);
            canvas.drawText(title, x, baseline, paint);
        }
        paint.setColor(FOOTER_COLOR);
        canvas.drawRect(0, getHeight() - getPaddingBottom() - footerHeight, width, getHeight() - getPaddingBottom(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewPager == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int page = viewPager.getCurrentItem();
            if (event.getX() < getWidth() / 3f && page > 0) {
                viewPager.setCurrentItem(page - 1);
            } else if (event.getX() > getWidth() * 2 / 3f && page < viewPager.getAdapter().getCount() - 1) {
                viewPager.setCurrentItem(page + 1);
            }
        }
        return true;
    }
}
