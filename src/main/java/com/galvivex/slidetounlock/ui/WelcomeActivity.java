package com.galvivex.slidetounlock.ui;

import android.app.Activity;
import android.os.Bundle;

import com.galvivex.slidetounlock.R;

/**
 * Launcher entry: shows the welcome layout, then WelcomeHandler moves on to MainActivity.
 */
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        new WelcomeHandler(this).sendEmptyMessageDelayed(492352, 1500);
    }
}
