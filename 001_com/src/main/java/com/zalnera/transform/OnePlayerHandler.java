package com.zalnera.transform;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalnera.videoplayer.BasePlayerStatusListener;
import com.zalnera.videoplayer.PPTVView;

/**
 * 播放中每秒把进度交给监听
 */
public class OnePlayerHandler extends Handler {
    private static final int MSG_PROGRESS = 1;
    private static final long INTERVAL_MS = 1000;

    private final PPTVView view;
    private BasePlayerStatusListener listener;

    public OnePlayerHandler(PPTVView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    public void setStatusListener(BasePlayerStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 立即报一次进度，播放中每秒再报
     */
    public void progressUpdate() {
        removeMessages(MSG_PROGRESS);
        sendEmptyMessage(MSG_PROGRESS);
    }

    public void stopProgressUpdate() {
        removeMessages(MSG_PROGRESS);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_PROGRESS) {
            return;
        }
        if (listener != null && !view.isAdPlaying()) {
            listener.onProgressUpdate(Math.max(view.getCurrentPosition(), 0), Math.max(view.getDuration(), 0));
        }
        if (view.getPlayState() == OneplayerUtils.STATE_PLAYING || view.isAdPlaying()) {
            sendEmptyMessageDelayed(MSG_PROGRESS, INTERVAL_MS);
        }
    }
}
