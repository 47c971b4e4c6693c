package com.mivaro.mobile.lsy.base.util.dialogqueue;

/**
 * 对话框队列中的一项：键（决定先后）与轮到它时的回调。
 */
public class DialogTask {
    private final String key;
    private final DialogQueue.OnTurnListener listener;

    DialogTask(String key, DialogQueue.OnTurnListener listener) {
        this.key = key;
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    DialogQueue.OnTurnListener getListener() {
        return listener;
    }
}
