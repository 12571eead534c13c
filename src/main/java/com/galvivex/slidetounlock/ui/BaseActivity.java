/*
 * Base for the settings screens. onCreate sends the volume keys to the music stream, loads the
 * default shared preferences, stores the display size both in static fields and under "width" and
 * "height", and creates the title bar. Subclasses set container and then call addTitleBar. The
 * back key is consumed: it calls AdManager's schedulePush and then finishes. onPause and onResume
 * report to StatisticsAgent, and the click and check callbacks are empty so that subclasses can
 * override them.
 */
package com.galvivex.slidetounlock.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.StatisticsAgent;
import com.ixvivel.AdManager;
import com.ixvivel.TitleBar;

/**
 * 基础设置界面类（封装基础信息）
 * Base for the settings screens: preferences, screen size, title bar, back-key handling and
 * statistics callbacks.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

    protected final String className = getClass().getSimpleName();
    /**
     * Static, so it is overwritten by whichever settings screen was created last.
     */
    public static int displayWidth;//显示器宽度
    public static int displayHeight;//显示器高度
    /**
     * Set by the subclass from its own layout; addTitleBar adds into it, so it has to be set
     * first.
     */
    protected LinearLayout container;
    protected TitleBar titleBar;
    protected SharedPreferences preferences = null;

    protected final void addTitleBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleBar.initViews();
        titleBar.loadContent();
        TextView title = (TextView) titleBar.findViewById(2);
        title.setTextColor(Color.WHITE);
        TextView description = (TextView) titleBar.findViewById(3);
        description.setTextColor(Color.GRAY);
        AdManager.getInstance(this).resetAdFreePoints();
        container.addView(titleBar, params);
    }

    /**
     * Shows the view only while AdManager reports isShowAd as true and removes it from the layout
     * otherwise; in both cases its clicks go to OffersClickListener, and a null view is ignored.
     */
    protected final void bindVisibility(View view) {
        if (view != null) {
            if (AdManager.getInstance(getParent()).isShowAd()) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            view.setOnClickListener(new OffersClickListener(this));
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);//设置声音的控制流

        preferences = PreferenceManager.getDefaultSharedPreferences(this);//通过系统保存xml

        //获取屏幕的宽高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
        // Each putInt commits on its own, and both run on every screen creation.
        preferences.edit().putInt("width", displayWidth).commit();
        preferences.edit().putInt("height", displayHeight).commit();
        // Only created here; addTitleBar later initialises it, loads its content and attaches it.
        titleBar = new TitleBar(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdManager.getInstance(getApplicationContext()).schedulePush();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsAgent.onResume(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

}
