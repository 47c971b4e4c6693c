package com.mivaro.oneplayer.commonutils.control.callback;

import com.mivaro.oneplayer.commonutils.control.model.BoxPlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.ErrMsg;
import com.mivaro.oneplayer.commonutils.control.model.PlayInfo;
import com.mivaro.oneplayer.commonutils.control.model.PlaySource;
import com.mivaro.oneplayer.commonutils.snstatistics.SNStatsStartPlayParams;

import java.util.ArrayList;
import java.util.Map;

/**
 * 控制层的正片播放事件
 */
public interface IPlayerCallBack {
    void onRequestPlayInfoStart();

    void onPlayInfo(BoxPlayInfo boxPlayInfo, PlayInfo playInfo);

    void onBoxplaySuccess();

    void onPlayerStrPrepared(BoxPlayInfo boxPlayInfo, Map<String, String> statisticInfoMap, String url, long serialNum);

    void onPrepared();

    void onStarted(PlaySource source, Map<String, String> streamInfo);

    void onStartIndeed();

    void onStartAndShowIndeed();

    void onGotFirstKeyFrame(int ft, SNStatsStartPlayParams params);

    void onStateChange(int state);

    boolean onInfo(int what, int extra);

    void onBufferingUpdate(int percent);

    void onVideoSizeChanged(int width, int height);

    void onSeekComplete();

    void onCompletion(PlaySource source);

    boolean onError(ArrayList<ErrMsg> errList);

    void onFtChanged(int ft);

    void onFtChangedFail();

    void onFtFinalPlay(int ft);

    void onPlayRate(float rate);

    void onVideoLoop();

    void onGrabDisPlayShot(boolean isSuccess);

    void onRecordSuccess();

    void onRecordFail(int errorCode);

    void onSkipTitlesOrTrailers(int type, boolean skip);

    void onStatisticInfo(Map<String, String> map, Map<String, String> extMap, int type);

    /**
     * 空实现，按需覆写
     */
    class SimpleIPlayerCallBack implements IPlayerCallBack {
        @Override
        public void onRequestPlayInfoStart() {
        }

        @Override
        public void onPlayInfo(BoxPlayInfo boxPlayInfo, PlayInfo playInfo) {
        }

        @Override
        public void onBoxplaySuccess() {
        }

        @Override
        public void onPlayerStrPrepared(BoxPlayInfo boxPlayInfo, Map<String, String> statisticInfoMap, String url, long serialNum) {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onStarted(PlaySource source, Map<String, String> streamInfo) {
        }

        @Override
        public void onStartIndeed() {
        }

        @Override
        public void onStartAndShowIndeed() {
        }

        @Override
        public void onGotFirstKeyFrame(int ft, SNStatsStartPlayParams params) {
        }

        @Override
        public void onStateChange(int state) {
        }

        @Override
        public boolean onInfo(int what, int extra) {
            return false;
        }

        @Override
        public void onBufferingUpdate(int percent) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
        }

        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onCompletion(PlaySource source) {
        }

        @Override
        public boolean onError(ArrayList<ErrMsg> errList) {
            return false;
        }

        @Override
        public void onFtChanged(int ft) {
        }

        @Override
        public void onFtChangedFail() {
        }

        @Override
        public void onFtFinalPlay(int ft) {
        }

        @Override
        public void onPlayRate(float rate) {
        }

        @Override
        public void onVideoLoop() {
        }

        @Override
        public void onGrabDisPlayShot(boolean isSuccess) {
        }

        @Override
        public void onRecordSuccess() {
        }

        @Override
        public void onRecordFail(int errorCode) {
        }

        @Override
        public void onSkipTitlesOrTrailers(int type, boolean skip) {
        }

        @Override
        public void onStatisticInfo(Map<String, String> map, Map<String, String> extMap, int type) {
        }
    }
}
