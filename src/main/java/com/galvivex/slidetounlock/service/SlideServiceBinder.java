/*
 * Binder handed to bound clients so they can ask whether input is in keyguard-restricted mode and
 * disable the keyguard again through the service's own lock, doing nothing if that lock is null.
 */
package com.galvivex.slidetounlock.service;

import android.os.Binder;

/**
 * 保持锁屏的bind类。用于管理具体的锁屏
 */
public final class SlideServiceBinder extends Binder {
    final SlideService service;//该binder绑定的服务

    public SlideServiceBinder(SlideService service) {
        this.service = service;
    }

    //判断键盘输入是否是键盘锁定
    public final boolean isKeyguardLocked() {
        return service.keyguardManager.inKeyguardRestrictedInputMode();
    }

    public final void disableKeyguard() {
        if (null != service.keyguardLock) {
            service.keyguardLock.disableKeyguard();
        }
    }
}
