/*
 * Turns the message codes sent by the scroll tasks into calls on the wheel, run on the thread
 * whose Looper this handler uses. Code 1000 redraws, 2000 starts the settling smooth scroll after
 * a fling, and 3000 reports the selected item.
 */
package com.mivaro.mobile.pscassistant.workbench.order.custom.scrollpicker;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WheelHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;

    WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28091, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (message.what) {
            case 1000:
                wheelView.invalidate();
                return;

            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                return;

            case 3000:
                wheelView.onItemSelected();
                return;

            // Any other code is ignored.
            default:
                return;
        }
    }
}
