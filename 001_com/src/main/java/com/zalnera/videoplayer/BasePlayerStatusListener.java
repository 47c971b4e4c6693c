package com.zalnera.videoplayer;

/**
 * PPTVView的播放事件，按需覆写
 */
public abstract class BasePlayerStatusListener {

    /** 开始或结束加载 */
    public void onLoading(boolean isLoading) {
    }

    /** 画面准备好 */
    public void onPrepared() {
    }

    /** 正片开始或继续播放 */
    public void onStarted() {
    }

    public void onPaused() {
    }

    public void onStoped() {
    }

    public void onCompletion() {
    }

    /**
     * @param what  错误码
     * @param extra 附加码
     * @param msg   描述
     */
    public void onError(int what, int extra, String msg) {
    }

    /**
     * @param position 播放位置，毫秒
     * @param duration 时长，秒
     */
    public void onProgressUpdate(int position, long duration) {
    }

    public void onBufferingStart() {
    }

    public void onBufferingEnd() {
    }

    public void onSeekStartFromUser() {
    }

    public void onSeekComplete() {
    }

    public void changFtStart(int ft) {
    }

    public void onFtChanged(int ft) {
    }

    public void onSubmitPeerLog(String log) {
    }

    /** 前贴广告开始 */
    public void onAdStarted() {
    }

    /**
     * @param leftTime 广告剩余秒数
     */
    public void onAdCountDown(int leftTime) {
    }

    /** 前贴广告结束 */
    public void onAdFinished() {
    }

    public void onAdClick(String clickUrl) {
    }

    /** 暂停广告显示 */
    public void onPauseAdShow() {
    }

    /** 暂停广告移除 */
    public void onPauseAdFinished() {
    }
}
