/*
 * Moves the wheel's totalScrollY toward a target offset in shrinking steps, one step per run, and
 * sends code 1000 after each step so the wheel redraws. When at most one pixel remains, or a
 * non-looping wheel would reach an end, it cancels the scheduled runs and sends 3000, which
 * WheelHandler turns into onItemSelected().
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

public final class SmoothScrollTask extends TimerTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;
    int initialDistance;
    int remainingDistance;
    int step;

    SmoothScrollTask(WheelView wheelView, int distance) {
        this.wheelView = wheelView;
        this.initialDistance = distance;
        // sentinel: not yet initialised from the initial distance
        remainingDistance = 2147483647;
        step = 0;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (remainingDistance == 0x7fffffff) {
            remainingDistance = initialDistance;
        }
        // Each step is 10% of the remaining distance, truncated, but never less than one pixel.
        // For a distance of 50: the step is 5, then 45 gives 4, and a remainder of 7 gives ±1.
        step = (int) (remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remainingDistance) <= 1) {
            wheelView.cancelFuture();
            wheelView.handler.sendEmptyMessage(3000);
            return;
        }
        wheelView.totalScrollY = wheelView.totalScrollY + step;
        if (!wheelView.isLoop) {
            float itemHeight = wheelView.itemHeight;
            float top = (-wheelView.initPosition) * itemHeight;
            float bottom = (-wheelView.initPosition + wheelView.getItemsCount() - 1) * itemHeight;
            // Reaching or passing either end undoes this step, so the offset stays strictly inside
            // the limits when the scroll ends.
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = wheelView.totalScrollY - step;
                wheelView.cancelFuture();
                wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.handler.sendEmptyMessage(1000);
        // Updated after the redraw request. The ≤1 check above then stops the run that follows.
        remainingDistance = remainingDistance - step;
    }
}
