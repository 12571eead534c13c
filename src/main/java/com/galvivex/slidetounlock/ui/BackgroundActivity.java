/*
 * Measures the screen and opens the default preferences into public fields, then wires a
 * BackgroundPagerAdapter into the ViewPager and ties the title indicator to it. Page 0 and the
 * fragments are prepared through static calls, and page changes go to a
 * BackgroundPageChangeListener that is given this activity. The back button is the only click it
 * handles.
 */
package com.galvivex.slidetounlock.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import com.galvivex.slidetounlock.R;
import com.galvivex.slidetounlock.fragment.BaseFragment;
import com.galvivex.slidetounlock.vpi.PageIndicator;
import com.galvivex.slidetounlock.vpi.TitlePageIndicator;

/**
 * 背景图片设置界面
 * Screen for choosing a background image, shown as pages in a ViewPager under a title
 * indicator.
 */
public class BackgroundActivity extends FragmentActivity implements View.OnClickListener {

    private Button backButton;
    public SharedPreferences prefs;
    BackgroundPagerAdapter pagerAdapter;
    private ViewPager pager;
    private PageIndicator indicator;
    public int screenWidth;//屏幕宽度
    public int screenHeight;//屏幕高度

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_background);

        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //获取SharedPreferences对象
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        backButton = (Button) findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);


        // The adapter receives this activity after prefs and the screen size are already set
        // above.
        pagerAdapter = new BackgroundPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        indicator = (TitlePageIndicator) findViewById(R.id.indicator);
        pager.setCurrentItem(0);
        // Bound after the adapter is set, because the indicator takes its pages from the pager.
        indicator.setViewPager(pager);

        // Static setup of page 0 and of the fragments runs only after the pager and indicator are
        // wired.
        BackgroundPagerAdapter.createPage(0);
        BaseFragment.prepare();

        // The listener is set on the indicator, which becomes the pager's page-change listener
        // once setViewPager is called.
        indicator.setOnPageChangeListener(new BackgroundPageChangeListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
