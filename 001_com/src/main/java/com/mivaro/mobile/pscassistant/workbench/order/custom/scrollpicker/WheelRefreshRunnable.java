/*
 * Reports the wheel's current item index to its scroll listener. TimeWheelController's listeners
 * use that index to update the chosen date or time.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WheelRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;


    WheelRefreshRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28092, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Requires scrollListener to be set. TimeWheelController sets one on each wheel it fills.
        wheelView.scrollListener.onScrolled(wheelView.getCurrentItem());
    }
}
