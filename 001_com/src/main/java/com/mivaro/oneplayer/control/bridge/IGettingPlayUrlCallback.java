package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.control.bridge.model.SreamModel;

/**
 * 单独获取播放串的回调
 */
public interface IGettingPlayUrlCallback {
    void onSuccess(SreamModel.MipStreamData data, String url);

    void onError(String uuid, int code);
}
