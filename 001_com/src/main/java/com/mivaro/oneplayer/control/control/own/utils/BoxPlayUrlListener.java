/*
 * Turns a box-play result into a play-URL request: when the SDK reports box-play success, it
 * passes the held context, PlayInfo, provider and callback, along with the received box info, to
 * PlayHelper.requestPlayUrl. Errors go to the callback. All fields must be set before the SDK
 * calls it.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.control.bridge.IAppInfoProvider;
import com.mivaro.oneplayer.control.bridge.IGettingPlayUrlCallback;
import com.mivaro.oneplayer.ppstreaming.StreamSdkManager;

public final class BoxPlayUrlListener implements StreamSdkManager.IOnPlayUpdateListener {
    IGettingPlayUrlCallback callback;
    Context context;
    PlayInfo info;
    IAppInfoProvider provider;

    @Override
    public void onBoxPlaySuccess(BoxPlayInfo boxInfo, long timeStamp) {
        PlayHelper.requestPlayUrl(context, info, provider, callback, boxInfo);
    }

    @Override
    public void onBoxPlayResponse(BoxPlayInfo boxPlayInfo, long timeStamp) {
    }

    @Override
    public void onError(String reqUuid, ErrMsg errMsg, long timeStamp) {
        if (callback != null) {
            // errMsg must be non-null here. Only its code reaches the callback, and the message
            // text is dropped.
            callback.onError(reqUuid, errMsg.getCode());
        }
    }

    @Override
    public void onRequestFinished(long requestFinishTime) {
    }
}
