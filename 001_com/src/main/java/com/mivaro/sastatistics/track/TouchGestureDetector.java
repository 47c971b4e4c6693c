/*
 * Watches multi-touch events for a three-finger hold. When exactly three pointers are down it
 * starts a GestureTimer, and other pointer changes cancel it. Only an uninterrupted five-second
 * hold therefore reaches GestureTimer.onFinish and restarts the visual editor. No timer is started
 * while the editor already reports running.
 */
package com.mivaro.sastatistics.track;

import android.os.CountDownTimer;
import android.view.MotionEvent;

import com.mivaro.sastatistics.tools.Logger;

/**
 * Desc: 手势监听，多指触摸时启动倒计时
 */
public final class TouchGestureDetector {
    VisualEditor editor;
    private CountDownTimer gestureTimer;

    /**
     * Any earlier timer is cancelled before a new one starts, so at most one countdown is active.
     */
    private void startTimer() {
        if (editor.isRunning()) {
            Logger.info("VisualGesture", "is visual...");
        } else {
            cancelTimer();
            gestureTimer = new GestureTimer(this);
            gestureTimer.start();
        }
    }

    private void cancelTimer() {
        if (gestureTimer != null) {
            gestureTimer.cancel();
            gestureTimer = null;
        }
    }

    public final void onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        // Five or more pointers cancel the hold whatever the action is.
        if (pointerCount > 4) {
            cancelTimer();
        } else {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN: {
                    // getPointerCount includes the pointer just pressed, so 3 means the third
                    // finger has just touched.
                    if (3 == pointerCount) {
                        startTimer();
                    } else {
                        cancelTimer();
                    }
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    // During POINTER_UP the count still includes the lifting pointer, so 4 means
                    // the touch has dropped from four fingers to three.
                    if (4 == pointerCount) {
                        startTimer();
                    } else {
                        cancelTimer();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
