package com.galvivex.slidetounlock.vpi;

import android.support.v4.view.ViewPager;

/**
 * An indicator that follows a ViewPager. It takes the pager's page events itself and passes them
 * on to the listener set here.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
