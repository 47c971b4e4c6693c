package com.mivaro.oneplayer.control.bridge;

import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.model.PlayCallBackInfo;
import com.mivaro.oneplayer.control.bridge.model.SreamModel;

import java.util.ArrayList;

/**
 * 正片播放事件回调
 */
public interface IPlayingCallback {
    void onError(ArrayList<ErrMsg> errList);

    void onSeekComplete();

    void onCompletion(PlayCallBackInfo info);

    void onFtChanged(int currentFt);

    void onFtFinalPlay(int currentFt);

    void onStartPlay(PlayCallBackInfo info);

    void onStatusChanged(int status);

    void onStreamingDataUpdate(SreamModel.MipStreamData data);

    void onBufferingUpdate(int percent);

    void onFirstFramePrepare(int ft, SNStatsStartPlayParams params);

    void onStartIndeed();

    void onStartAndShowIndeed();

    void onGrabDisPlayShot(boolean isSuccess);
}
