package com.mivaro.oneplayer.commonutils.snstatistics.imp;

import android.content.Context;

import com.mivaro.oneplayer.commonutils.control.IControlProvider;
import com.mivaro.oneplayer.commonutils.control.callback.IPlayerCallBack;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlaySource;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsPlayParams;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;

import java.util.ArrayList;
import java.util.Map;

/**
 * 一个播放器的统计入口：控制层把用户操作交给它，并把它注册为正片播放回调
 */
public class SNStatsHelper extends IPlayerCallBack.SimpleIPlayerCallBack {
    private final SNStatsBase statsBase = new SNStatsBase();
    private final IControlProvider controlProvider;
    private int duration;

    public SNStatsHelper(Context context, IControlProvider controlProvider) {
        this.controlProvider = controlProvider;
        statsBase.initData(context, true);
    }

    /**
     * 发起播放
     */
    public void onPlay(PlayInfo info) {
        statsBase.controlProvider = controlProvider;
        statsBase.playerControlStats.onPlay(info);
    }

    public void onAdRequest() {
        statsBase.preAdStats.onAdRequest();
    }

    public void onAdShow() {
        statsBase.preAdStats.onAdShow();
    }

    public void onPause() {
        statsBase.playerControlStats.onPause();
    }

    public void onResume() {
        statsBase.playerControlStats.onResume();
    }

    public void onSeek() {
        statsBase.playerControlStats.onSeek();
    }

    public void onStop() {
        statsBase.playerControlStats.onStop();
    }

    /**
     * 正片时长，毫秒
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public SNStatsStartPlayParams getStartPlayParams() {
        return statsBase.startPlayBuilder.build();
    }

    public SNStatsPlayParams getPlayParams() {
        return statsBase.playParams;
    }

    public void release() {
        statsBase.release();
    }

    @Override
    public void onPrepared() {
        statsBase.iPlayerStats.onPrepared();
    }

    @Override
    public void onStarted(PlaySource source, Map<String, String> streamInfo) {
        statsBase.iPlayerStats.onStart();
    }

    @Override
    public void onStateChange(int state) {
        if (state == 8) {
            statsBase.iPlayerStats.onBufferStart();
        } else if (state == 9) {
            statsBase.iPlayerStats.onBufferEnd();
        }
    }

    @Override
    public void onCompletion(PlaySource source) {
        statsBase.iPlayerStats.onCompletion(duration);
    }

    @Override
    public boolean onError(ArrayList<ErrMsg> errList) {
        if (errList != null && !errList.isEmpty() && errList.get(0) != null) {
            statsBase.iPlayerStats.onError(errList.get(0).getCode(), errList.get(0).getType());
        }
        return false;
    }
}
