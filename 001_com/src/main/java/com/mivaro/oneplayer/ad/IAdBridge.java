package com.mivaro.oneplayer.ad;

import android.content.Context;

import com.mivaro.oneplayer.ad.common.AdInfo;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.ad.common.clickrule.ClickMsg;
import com.mivaro.oneplayer.ad.common.countdown.AdCountDownData;

import java.util.List;

/**
 * 广告模块：请求一个广告位的广告，按顺序交给外部播放器播放，计算倒计时并上报曝光和点击
 */
public interface IAdBridge {

    /**
     * 请求广告，结果通过callback回调
     */
    void loadAd(Context context, AdParam param, IOutPlayerController player, Callback callback);

    /**
     * 开始或继续播放广告
     *
     * @return 有广告可播时为true
     */
    boolean resumeAd();

    void pauseAd();

    /**
     * @param progress 当前广告素材的播放位置，毫秒
     */
    void updateProgress(int progress);

    /** 当前素材播放完成 */
    void onAdComplete();

    /** 当前素材播放失败 */
    void onAdPlayError(int code);

    /** 用户点击了广告 */
    void clickAd();

    /** 跳过全部广告 */
    void skipAd();

    /** 停止并释放 */
    void stopAd(int errType);

    boolean isAdPlaying();

    interface Callback {
        void onAdLoaded(List<AdInfo> ads);

        void onAdLoadFail(int errType);

        void onAdStart(AdInfo ad, int index, int count);

        void onCountDown(AdCountDownData data);

        void onLastAdWillEnd();

        void onClick(AdInfo ad, ClickMsg msg, int index);

        void onAdEnd(int errType);
    }
}
