package com.galvivex.slidetounlock.ui;

import android.os.Bundle;

import com.galvivex.slidetounlock.SlideToUnlockActivity;

/**
 * Launcher entry: SlideToUnlockActivity shows the main layout, then WelcomeHandler moves on to MainActivity.
 */
public class WelcomeActivity extends SlideToUnlockActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new WelcomeHandler(this).sendEmptyMessageDelayed(492352, 1500);
    }
}
