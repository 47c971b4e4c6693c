package com.mivaro.mobile.lsy.base.util.dialogqueue;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹窗的队列：一次只弹一个。add 按键排序（同一轮消息里加入的按键从小到大），
 * 当前没有弹窗时在主线程轮到最前的一项；一项 finish 后轮到下一项。clear 清空队列。
 */
public class DialogQueue {
    public interface OnTurnListener {
        void onTurn(DialogTask info);
    }

    private static final DialogQueue INSTANCE = new DialogQueue();

    private final List<DialogTask> tasks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DialogTask current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            turnNext();
        }
    };

    public static DialogQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void add(String key, OnTurnListener listener) {
        DialogTask task = new DialogTask(key, listener);
        int i = 0;
        while (i < tasks.size() && tasks.get(i).getKey().compareTo(key) <= 0) {
            i++;
        }
        tasks.add(i, task);
        if (current == null) {
            handler.removeCallbacks(turn);
            handler.post(turn);
        }
    }

    public synchronized void finish(DialogTask task) {
        if (task != null && task == current) {
            current = null;
            handler.post(turn);
        }
    }

    public synchronized void clear() {
        tasks.clear();
        current = null;
        handler.removeCallbacks(turn);
    }

    private void turnNext() {
        DialogTask next;
        synchronized (this) {
            if (current != null || tasks.isEmpty()) {
                return;
            }
            next = tasks.remove(0);
            current = next;
        }
        next.getListener().onTurn(next);
    }
}
