package com.galvivex.slidetounlock.ui;

import android.support.v4.view.ViewPager;

import com.galvivex.slidetounlock.fragment.BaseFragment;

/**
 * Reacts only to page selection. Scroll callbacks are ignored.
 */
final class BackgroundPageChangeListener implements ViewPager.OnPageChangeListener {
    final BackgroundActivity activity;

    BackgroundPageChangeListener(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The fragment that createPage returns is not kept here.
        BackgroundPagerAdapter.createPage(i);
        BaseFragment.prepare();
    }
}
