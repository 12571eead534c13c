/*
 * Singleton that shows a full-screen CallAnswerView for an incoming number on top of other windows
 * and keeps every added view in a static list so that all of them can be removed later.
 * showOverlay first clears all tracked views, then adds the new one with system-alert layout
 * parameters, so normally at most one call view is on screen. The list is locked while views are
 * polled or added.
 */
package com.galvivex.slidetounlock.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixvivel.AdManager;
import com.galvivex.slidetounlock.widget.CallAnswerView;

import java.util.LinkedList;

/**
 * 窗口覆盖管理类
 */
public final class WindowOverlayManager {

    WindowManager windowManager;//窗口管理者
    public Context context;//上下文
    //来电接听界面的布局集合
    public static LinkedList<View> views = new LinkedList<View>();
    private static WindowOverlayManager instance;

    public WindowOverlayManager() {
    }

    private WindowOverlayManager(Context context) {
        // Keeps the application context, so the singleton does not hold on to the caller's
        // activity or service.
        this.context = context.getApplicationContext();
    }

    /**
     * The first call fixes the context; later calls return the same instance whatever context they
     * pass.
     */
    public static WindowOverlayManager getInstance(Context context) {
        if (instance == null) {
            instance = new WindowOverlayManager(context);
        }
        return instance;
    }

    //remove all views
    public final void removeAllViews() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        synchronized (views) {
            // Polling empties the list while walking it, and a view whose removal throws is still
            // dropped from the list.
            View removeView = views.poll();
            while (null != removeView) {
                try {
                    windowManager.removeView(removeView);
                } catch (Exception e) {
                }
                removeView = views.poll();
            }
        }
    }

    //create an overlay window and add it.
    public final void showOverlay(String incomingNumber) {
        final CallAnswerView view = new CallAnswerView(context, incomingNumber);//来电接听界面
        final WindowManager.LayoutParams params;
        synchronized (views) {
            // Runs while views is already locked; Java monitors are reentrant, so the nested
            // synchronized block in removeAllViews does not block here.
            removeAllViews();
            // The view is tracked before the window manager is asked to add it.
            views.add(view);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params = new WindowManager.LayoutParams();
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.x = 0;
            params.y = 0;
            params.width = WindowManager.LayoutParams.FILL_PARENT;
            params.height = WindowManager.LayoutParams.FILL_PARENT;
        }
        // If adding fails, overlays are cleared and the add is retried once, and the new view is
        // tracked again. A second failure goes to the caller.
        try {
            windowManager.addView(view, params);
        } catch (Exception e) {
            removeAllViews();
            windowManager.addView(view, params);
            synchronized (views) {
                views.add(view);
            }
        }
        AdManager.getInstance(context).schedulePush();
    }
}
