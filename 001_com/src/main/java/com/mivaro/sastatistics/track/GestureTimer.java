/*
 * Five-second countdown started by TouchGestureDetector; if nothing cancels it first, its finish
 * calls the editor's stopVisual, which restarts the visual session.
 */
package com.mivaro.sastatistics.track;

import android.os.CountDownTimer;

/**
 * Desc: 手势定时器，5秒钟后重新启动可视化
 */
public final class GestureTimer extends CountDownTimer {
    final TouchGestureDetector detector;

    GestureTimer(TouchGestureDetector detector) {
        super(5000, 1000);
        this.detector = detector;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        detector.editor.stopVisual();
    }
}
