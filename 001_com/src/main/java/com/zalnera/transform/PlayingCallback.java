package com.zalnera.transform;

import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;
import com.mivaro.oneplayer.control.bridge.AbsPlayingCallback;
import com.mivaro.oneplayer.control.bridge.model.PlayCallBackInfo;
import com.mivaro.oneplayer.control.bridge.model.SreamModel;
import com.zalnera.videoplayer.BasePlayerStatusListener;
import com.zalnera.videoplayer.PPTVView;
import com.zalnera.videoplayer.bean.BoxPlay2;
import com.zalnera.videoplayer.utils.PlayParamManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 把控制层的正片事件转给PPTVView的监听
 */
public class PlayingCallback extends AbsPlayingCallback {
    private final OnePlayerHandler handler;
    private BasePlayerStatusListener listener;
    private PlayParamManager playParamManager;

    public PlayingCallback(OnePlayerHandler handler) {
        this.handler = handler;
    }

    public void setStatusListener(BasePlayerStatusListener listener, PlayParamManager playParamManager, PPTVView view) {
        this.listener = listener;
        this.playParamManager = playParamManager;
    }

    @Override
    public void onError(ArrayList<ErrMsg> errList) {
        handler.stopProgressUpdate();
        if (listener != null && errList != null && !errList.isEmpty()) {
            ErrMsg err = errList.get(0);
            listener.onLoading(false);
            listener.onError(err.getCode(), err.getExtra(), err.getErrorMsg());
        }
    }

    @Override
    public void onSeekComplete() {
        if (listener != null) {
            listener.onSeekComplete();
        }
    }

    @Override
    public void onCompletion(PlayCallBackInfo info) {
        handler.stopProgressUpdate();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    @Override
    public void onFtChanged(int currentFt) {
        if (listener != null) {
            listener.onFtChanged(currentFt);
        }
    }

    @Override
    public void onFtFinalPlay(int currentFt) {
    }

    @Override
    public void onStartPlay(PlayCallBackInfo info) {
        if (listener != null) {
            listener.onLoading(false);
            listener.onStarted();
        }
        handler.progressUpdate();
    }

    /**
     * 8 缓冲开始 9 缓冲结束
     */
    @Override
    public void onStatusChanged(int status) {
        if (listener == null) {
            return;
        }
        if (status == 8) {
            listener.onBufferingStart();
        } else if (status == 9) {
            listener.onBufferingEnd();
        }
    }

    /**
     * 节目信息更新时刷新可选码流
     */
    @Override
    public void onStreamingDataUpdate(SreamModel.MipStreamData data) {
        if (data == null || playParamManager == null) {
            return;
        }
        List<BoxPlay2.Channel.Item> fts = new ArrayList<>();
        for (SreamModel.BaseBitStreamItem stream : data.getBitStreams()) {
            BoxPlay2.Channel.Item item = new BoxPlay2.Channel.Item();
            item.ft = stream.getFt();
            item.bitrate = stream.getBitrate();
            item.width = stream.getWidth();
            item.height = stream.getHeight();
            fts.add(item);
        }
        playParamManager.getPlayParams().ftList = fts;
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onFirstFramePrepare(int ft, SNStatsStartPlayParams params) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    @Override
    public void onStartIndeed() {
    }

    @Override
    public void onStartAndShowIndeed() {
    }

    @Override
    public void onGrabDisPlayShot(boolean isSuccess) {
    }
}
