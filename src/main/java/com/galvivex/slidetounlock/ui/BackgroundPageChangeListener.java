/*
 * Responds only to page selection in a ViewPager; the scroll and scroll-state callbacks are empty.
 */
package com.galvivex.slidetounlock.ui;

import android.support.v4.view.ViewPager;

import com.galvivex.slidetounlock.fragment.BaseFragment;

final class BackgroundPageChangeListener implements ViewPager.OnPageChangeListener {
    final BackgroundActivity activity;

    BackgroundPageChangeListener(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Gets the page for the new position through the adapter's static factory, then runs
        // BaseFragment.prepare. The fragment returned here is not kept.
        BackgroundPagerAdapter.createPage(position);
        BaseFragment.prepare();
    }
}
