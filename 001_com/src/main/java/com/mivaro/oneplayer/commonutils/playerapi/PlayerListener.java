package com.mivaro.oneplayer.commonutils.playerapi;

import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;

/**
 * 播放器内核的事件
 */
public interface PlayerListener {
    void onPrepared();

    boolean onInfo(int what, int extra);

    boolean onError(ErrMsg error);

    void onCompletion();

    void onVideoSizeChanged(int width, int height);

    void onBufferingUpdate(int percent);

    void onSeekComplete();

    /**
     * 状态：-1错误 0空闲 1已设置数据源 2准备中 3已准备 4播放 5暂停 6停止 7完成
     */
    void onStateChange(int state);
}
