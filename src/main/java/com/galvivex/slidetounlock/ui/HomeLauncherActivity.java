package com.galvivex.slidetounlock.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import com.galvivex.slidetounlock.utils.Logger;

/**
 * Acts as the home screen. While "inlock" is set, it reopens the unlock screen for the stored lock
 * type. Otherwise it forwards to the chosen launcher, or to the chooser if none is stored or the
 * chosen one is gone. It finishes itself in every case.
 */
public class HomeLauncherActivity extends BaseActivity {

    private boolean inLock = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Logger.logErrorMessage("launcher");
        
        inLock = preferences.getBoolean("inlock", false);
        
        if (inLock) {
            // 0：滑动解锁，1：密码解锁
            int type = preferences.getInt("lockType", 0);
            // Lock types other than 0 and 1 start nothing.
            if (type == 0) {
                Intent intent = new Intent(HomeLauncherActivity.this, SlideUnlockActivity.class);
                startActivity(intent);
            }
            else if (type == 1) {
                Intent intent = new Intent(HomeLauncherActivity.this, PasswordUnlockActivity.class);
                startActivity(intent);
            }
            
        }
        else {
            String launcherPackage = preferences.getString("launcherPKN", "");
            
            if (launcherPackage.equals("")) {
                Intent intent = new Intent(this, SelectLauncherActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Limits resolution of the HOME intent to the chosen launcher's package.
                intent.setPackage(launcherPackage);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The chosen launcher is no longer installed: choose again.
                    startActivity(new Intent(this, SelectLauncherActivity.class));
                }
            }
        }
        
        finish();
    }
}
