/*
 * Background service that keeps the system keyguard disabled while it runs, watches call state
 * plus screen, saver and battery broadcasts, and stays in the foreground with an ongoing
 * notification. onCreate disables the keyguard and registers the phone listener and the broadcast
 * receiver, and onDestroy undoes these steps in turn. Bound clients get a SlideServiceBinder that
 * reads this service's keyguard fields directly, so those fields are only usable once onCreate has
 * set them.
 */
package com.galvivex.slidetounlock.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.galvivex.slidetounlock.receiver.ScreenReceiver;
import com.galvivex.slidetounlock.utils.Logger;

public class SlideService extends Service {
    /**
     * Static, so the manager assigned in onCreate stays reachable from other classes through the
     * class itself.
     */
    public static TelephonyManager telephonyManager = null;//电话管理对象
    /**
     * Set true once onCreate has set things up, and false in onDestroy after the keyguard is
     * re-enabled.
     */
    public boolean running = false;
    KeyguardManager.KeyguardLock keyguardLock = null;//键盘锁定管理对象，可以用来解锁或云锁
    KeyguardManager keyguardManager = null;//键盘锁定管理对象，可以用来解锁或云锁
    BroadcastReceiver screenReceiver = null;
    CallStateListener callStateListener = null;
    /**
     * Created with the instance, so every onBind call returns the same binder for this service.
     */
    public final IBinder binder = new SlideServiceBinder(this);
    /**
     * Shared by startForeground and by the cancel call in onDestroy, so the notification that is
     * removed is the one that was shown.
     */
    private int notificationId = 123;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //创建一个键盘锁定管理对象，可以用来解锁或云锁
        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        //创建一个系统锁定键盘锁的对象
        keyguardLock = keyguardManager.newKeyguardLock("");
        // onDestroy calls reenableKeyguard on this same lock object to undo this.
        keyguardLock.disableKeyguard();//禁用系统锁

        running = true;
        //电话管理者对象
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        callStateListener = new CallStateListener(this);//监听电话状态
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        //需要监听的广播 屏幕的变化 开屏，锁屏
        screenReceiver = new ScreenReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // A custom action sits beside the system screen and battery actions; all four are
        // delivered to the same ScreenReceiver.
        filter.addAction("com.slideunlock.SCREEN_SAVER_OPEN");
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(screenReceiver, filter);

        // Clears any default-activity choices recorded for this package; the same call runs again
        // in onDestroy.
        getPackageManager().clearPackagePreferredActivities(this.getPackageName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        // An exception from any step here is swallowed, and the steps after it are not run.
        try {
            if (null != screenReceiver) {
                unregisterReceiver(screenReceiver);
            }
            keyguardLock.reenableKeyguard();
            running = false;
            getPackageManager().clearPackagePreferredActivities(this.getPackageName());
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Built again on each start command; FLAG_ONGOING_EVENT and FLAG_NO_CLEAR keep the user
        // from clearing it while the service is in the foreground.
        Notification n = new Notification();
        n.flags = n.flags | Notification.FLAG_ONGOING_EVENT;
        n.flags = n.flags | Notification.FLAG_NO_CLEAR;
        Intent intentInfo = new Intent(this, Logger.class);
        PendingIntent pi = PendingIntent.getActivity(this, 0, intentInfo, 0);
        n.setLatestEventInfo(this, "悬浮锁屏", "悬浮锁屏正在保护您的电源键", pi);
        startForeground(notificationId, n);
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }
}
