/*
 * Supplies tab pages and titles to a FragmentPagerAdapter-based pager. The page count and each
 * title come from the R.array.tabs resource, and the fragment for each position comes from the
 * static createPage switch, which the page-change listener also calls. Titles and fragments are
 * matched only by position, so the order of entries in R.array.tabs decides which title sits over
 * which fragment.
 */
package com.galvivex.slidetounlock.ui;

import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvivex.slidetounlock.fragment.BackgroundFragment;
import com.galvivex.slidetounlock.fragment.BaseFragment;
import com.galvivex.slidetounlock.fragment.CameraFragment;
import com.galvivex.slidetounlock.fragment.ChargingFragment;
import com.galvivex.slidetounlock.fragment.SlideStyleFragment;
import com.galvivex.slidetounlock.fragment.TimeColorFragment;
import com.galvivex.slidetounlock.vpi.TitleProvider;
import com.galvivex.slidetounlock.R;

final class BackgroundPagerAdapter extends FragmentPagerAdapter implements TitleProvider {
    final BackgroundActivity activity;
    private TypedArray titles;

    public BackgroundPagerAdapter(BackgroundActivity backgroundActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = backgroundActivity;
        this.titles = backgroundActivity.getResources().obtainTypedArray(R.array.tabs);
    }

    /**
     * Positions 0 to 3 map to the background, charging, time-color and slide-style fragments.
     * Every other value, including 4 and any negative index, returns the camera fragment.
     */
    public static BaseFragment createPage(int position) {
        switch (position) {
            case 0:
                return BackgroundFragment.getInstance();
            case 1:
                return ChargingFragment.getInstance();
            case 2:
                return TimeColorFragment.getInstance();
            case 3:
                return SlideStyleFragment.getInstance();
            default:
                return CameraFragment.getInstance();
        }
    }

    @Override
    public final String getTitle(int position) {
        return this.titles.getString(position);
    }

    @Override
    public final int getCount() {
        return this.titles.length();
    }

    @Override
    public final Fragment getItem(int position) {
        return createPage(position);
    }
}
