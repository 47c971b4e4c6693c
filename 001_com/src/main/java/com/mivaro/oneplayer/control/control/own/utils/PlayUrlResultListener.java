/*
 * Receives a play-URL result from the streaming SDK, writes stream, URL and serial number into the
 * held PlayInfo, and reports to the held callback. The data it reports is converted from the box
 * info the SDK singleton currently holds.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import android.text.TextUtils;

import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.control.bridge.IGettingPlayUrlCallback;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;
import com.mivaro.oneplayer.utils.log.LogUtils;

public final class PlayUrlResultListener implements StreamSdkManager.IOnGettingPlayUrlListener {
    IGettingPlayUrlCallback callback;
    PlayInfo info;

    @Override
    public void onError(String reqUuid, ErrMsg msg) {
        if (callback != null) {
            callback.onError(reqUuid, msg.getCode());
        }
        LogUtils.error("control Old Play获取播放串出错: " + msg);
    }

    @Override
    public void onGettingPlayUrlSuccess(String path, long serialNum, int stream) {
        // A null or empty path counts as a failure and is reported as uuid "0" with code 0,
        // leaving info unchanged.
        if (TextUtils.isEmpty(path)) {
            if (callback != null) {
                callback.onError("0", 0);
            }
            return;
        }
        LogUtils.error("control Old Play onGettingPlayUrlSuccess() 获取播放串成功。");
        LogUtils.error("control Old Play onResponse():播放地址：" + path);
        LogUtils.error("control Old Play onResponse():序列号：" + serialNum);
        // info must be set. The SDK may return a different stream than requested, and that stream
        // is stored so the reported current rid matches it.
        if (stream != info.getFt()) {
            LogUtils.error("control 码流切换了:" + stream);
            info.setFt(stream);
        }
        info.setPlayUrl(path);
        info.setSerialNum(serialNum);
        if (callback != null) {
            callback.onSuccess(PlayHelper.convertPlayInfo(StreamSdkManager.getInstance().getBoxPlayInfo(), info), path);
        }
    }
}
