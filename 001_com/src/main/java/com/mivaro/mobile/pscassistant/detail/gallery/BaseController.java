package com.mivaro.mobile.pscassistant.detail.gallery;

import android.os.Handler;
import android.os.Looper;

/**
 * 平台商品详情控制器的基类：倒计时。startCountdown 后每 100 毫秒回调一次 onCountdownTick，
 * 剩余时间用完时回调 onPopupDismiss；onRelease 停止
 */
public abstract class BaseController {
    private static final long TICK = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainMillis;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            remainMillis -= TICK;
            onCountdownTick();
            if (remainMillis > 0) {
                handler.postDelayed(this, TICK);
            } else {
                onPopupDismiss();
            }
        }
    };

    public void startCountdown(long millis) {
        handler.removeCallbacks(ticker);
        remainMillis = millis;
        if (millis > 0) {
            handler.postDelayed(ticker, TICK);
        }
    }

    public void onRelease() {
        handler.removeCallbacks(ticker);
    }

    public abstract void onCountdownTick();

    public abstract void onPopupDismiss();
}
