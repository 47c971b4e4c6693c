/*
 * Forwards vertical flings on a wheel to WheelView.scrollBy, passing the vertical velocity. The
 * horizontal velocity and the two motion events are ignored.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;

    WheelGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 28090, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        wheelView.scrollBy(velocityY);
        // Returning true marks the fling as handled.
        return true;
    }
}
