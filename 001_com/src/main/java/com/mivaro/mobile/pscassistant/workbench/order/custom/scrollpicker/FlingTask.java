/*
 * Advances a wheel fling by one tick per run. Each run moves the wheel's totalScrollY by a step
 * derived from the current velocity, slows the velocity by 20 and sends code 1000 so the wheel
 * redraws. Once speed falls to 20 or less, it cancels the scheduled runs and sends code 2000,
 * which WheelHandler turns into smoothScroll(FLING) to settle the wheel on an item.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class FlingTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;
    final float velocity;
    float currentVelocity;

    FlingTask(WheelView view, float velocity) {
        wheelView = view;
        this.velocity = velocity;
        // sentinel: not yet initialised from the fling velocity
        currentVelocity = 2.14748365E9F;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On the first run only, the fling velocity is clamped to ±2000. For example, 3500 becomes
        // 2000 and -150 stays -150.
        if (currentVelocity == 2.14748365E9F) {
            if (Math.abs(velocity) > 2000F) {
                if (velocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // The step in pixels is velocity/100, so a velocity of 2000 moves 20 pixels. A positive
        // velocity lowers totalScrollY.
        int i = (int) ((currentVelocity * 10F) / 1000F);
        wheelView.totalScrollY = wheelView.totalScrollY - i;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (-wheelView.initPosition + wheelView.getItemsCount() - 1) * itemHeight;
            // This applies to non-looping wheels. Coming within 0.3 of an item of either end moves
            // that limit to the previous offset. An offset at or past a limit is clamped to it and
            // the velocity is set to ±40; the decay below cuts that to ±20, so the next run stops.
            if (wheelView.totalScrollY - itemHeight * 0.3D < top) {
                top = wheelView.totalScrollY + i;
            } else if (wheelView.totalScrollY + itemHeight * 0.3D > bottom) {
                bottom = wheelView.totalScrollY + i;
            }
            if (wheelView.totalScrollY <= top) {
                currentVelocity = 40F;
                wheelView.totalScrollY = (int) top;
            } else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        // The velocity decays toward zero by 20 on each tick. Starting from 2000, it takes 99
        // ticks to reach 20.
        if (currentVelocity < 0.0F) {
            currentVelocity = currentVelocity + 20F;
        } else {
            currentVelocity = currentVelocity - 20F;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
