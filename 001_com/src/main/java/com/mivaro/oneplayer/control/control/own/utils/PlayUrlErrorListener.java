/*
 * Reports only failures of a box-play request to the held callback, as request uuid and error
 * code. Success, response and request-finished events are ignored.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.control.bridge.IGettingPlayUrlCallback;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;

public final class PlayUrlErrorListener implements StreamSdkManager.IOnPlayUpdateListener {
    IGettingPlayUrlCallback callback;

    @Override
    public void onBoxPlaySuccess(BoxPlayInfo boxPlayInfo, long timeStamp) {
    }

    @Override
    public void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp) {
    }

    @Override
    public void onError(String reqUuid, ErrMsg errMsg, long timeStamp) {
        if (callback != null) {
            // errMsg must be non-null, since its code is read whenever a callback is set.
            callback.onError(reqUuid, errMsg.getCode());
        }
    }

    @Override
    public void onRequestFinished(long requestFinishTime) {
    }
}
