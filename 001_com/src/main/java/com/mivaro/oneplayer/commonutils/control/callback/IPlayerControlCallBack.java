package com.mivaro.oneplayer.commonutils.control.callback;

/**
 * 控制层停止播放时的回调
 */
public interface IPlayerControlCallBack {
    void stop();
}
