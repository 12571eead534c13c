/*
 * Entry screen that only sets its content to the activity_main layout when created.
 */
package com.galvivex.slidetounlock;

import android.app.Activity;
import android.os.Bundle;

public class SlideToUnlockActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
