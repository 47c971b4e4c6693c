package com.mivaro.mobile.pscassistant.detail.gallery;

import android.os.Handler;
import android.os.Looper;

/**
 * 门店商品详情控制器的基类：计时。startTicking 后每 100 毫秒回调一次 onRewind，
 * 时间用完时回调 onVideoEnd；onRelease 停止
 */
public abstract class BaseDetailController {
    private static final long TICK = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remainMillis;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            remainMillis -= TICK;
            onRewind();
            if (remainMillis > 0) {
                handler.postDelayed(this, TICK);
            } else {
                onVideoEnd();
            }
        }
    };

    public void startTicking(long millis) {
        handler.removeCallbacks(ticker);
        remainMillis = millis;
        if (millis > 0) {
            handler.postDelayed(ticker, TICK);
        }
    }

    public void onRelease() {
        handler.removeCallbacks(ticker);
    }

    public abstract void onRewind();

    public abstract void onVideoEnd();
}
