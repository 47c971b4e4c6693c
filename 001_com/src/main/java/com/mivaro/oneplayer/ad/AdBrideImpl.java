package com.mivaro.oneplayer.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mivaro.oneplayer.ad.common.AdInfo;
import com.mivaro.oneplayer.ad.common.AdParam;
import com.mivaro.oneplayer.ad.common.clickrule.ClickMsg;
import com.mivaro.oneplayer.ad.common.countdown.AdCountDownData;
import com.mivaro.oneplayer.ad.common.vast.model.AdErrorEnum;
import com.mivaro.oneplayer.commonutils.localconfig.GlobalConfig;
import com.mivaro.oneplayer.utils.basemode.BaseLocalModel;
import com.mivaro.oneplayer.utils.executor.ThreadPool;
import com.mivaro.oneplayer.utils.http.HttpUtils;
import com.mivaro.oneplayer.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告模块的实现：向广告服务请求广告列表，逐条交给外部播放器播放，按播放进度计算倒计时，
 * 并上报开始、完成和点击。回调都在主线程。
 */
public class AdBrideImpl implements IAdBridge {
    /** 最后一条广告剩余这么多秒时通知正片提前准备 */
    private static final int LAST_AD_WILL_END_SECONDS = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdInfo> ads = new ArrayList<>();
    private IOutPlayerController player;
    private Callback callback;
    private boolean loaded;
    private boolean started;
    private boolean paused;
    private boolean ended;
    private boolean lastWillEndNotified;
    private int index;
    private int playedCount;

    /**
     * 广告服务地址：配置了服务器地址时用它，否则按环境
     */
    static String getAdHost() {
        if (!TextUtils.isEmpty(GlobalConfig.getServerHost())) {
            return GlobalConfig.getServerHost() + "ad/";
        }
        return GlobalConfig.isSit() ? "http://ad-sit.example/" : "https://ad.example/";
    }

    @Override
    public void loadAd(Context context, final AdParam param, IOutPlayerController player, Callback callback) {
        this.player = player;
        this.callback = callback;
        Uri.Builder builder = Uri.parse(getAdHost() + "list").buildUpon()
                .appendQueryParameter("adId", param.adId)
                .appendQueryParameter("live", String.valueOf(param.getLive()))
                .appendQueryParameter("duration", String.valueOf(param.duration));
        if (!TextUtils.isEmpty(param.getVid())) {
            builder.appendQueryParameter("vid", param.getVid());
        }
        if (!TextUtils.isEmpty(param.fixedLink)) {
            builder.appendQueryParameter("fixedLink", param.fixedLink);
        }
        if (!TextUtils.isEmpty(param.getContentId())) {
            builder.appendQueryParameter("contentId", param.getContentId());
        }
        if (!TextUtils.isEmpty(param.userName)) {
            builder.appendQueryParameter("userName", param.userName);
        }
        final String url = builder.build().toString();
        LogUtils.error("ad loadAd: " + url);
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                final BaseLocalModel result = HttpUtils.httpGets(url, null);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoaded(result);
                    }
                });
            }
        });
    }

    private void onLoaded(BaseLocalModel result) {
        if (ended || callback == null) {
            return;
        }
        if (result.getErrorCode() != 200 || TextUtils.isEmpty(result.getData())) {
            LogUtils.error("ad request failed: " + result.getErrorCode() + " " + result.getMessage());
            ended = true;
            callback.onAdLoadFail(AdErrorEnum.REQUEST_FAIL.val());
            return;
        }
        try {
            JSONObject o = new JSONObject(result.getData());
            JSONArray list = o.optJSONArray("ads");
            for (int i = 0; list != null && i < list.length(); i++) {
                AdInfo ad = AdInfo.fromJson(list.getJSONObject(i));
                if (!TextUtils.isEmpty(ad.getMaterialUrl())) {
                    ads.add(ad);
                }
            }
        } catch (Exception e) {
            LogUtils.error("ad parse failed: " + e);
        }
        if (ads.isEmpty()) {
            ended = true;
            callback.onAdLoadFail(AdErrorEnum.NO_AD.val());
            return;
        }
        loaded = true;
        callback.onAdLoaded(new ArrayList<>(ads));
    }

    @Override
    public boolean resumeAd() {
        if (!loaded || ended || player == null) {
            return false;
        }
        if (!started) {
            started = true;
            playCurrent();
        } else if (paused) {
            paused = false;
            player.resume();
        }
        return true;
    }

    private void playCurrent() {
        AdInfo ad = ads.get(index);
        paused = false;
        track(ad, "start");
        player.play(ad.getMaterialUrl());
        callback.onAdStart(ad, index, ads.size());
    }

    @Override
    public void pauseAd() {
        if (started && !ended && !paused) {
            paused = true;
            player.pause();
        }
    }

    private int totalTime() {
        int total = 0;
        for (AdInfo ad : ads) {
            total += ad.getDuration();
        }
        return total;
    }

    @Override
    public void updateProgress(int progress) {
        if (!started || ended) {
            return;
        }
        AdInfo ad = ads.get(index);
        int playedInAd = Math.min(progress / 1000, ad.getDuration());
        int before = 0;
        for (int i = 0; i < index; i++) {
            before += ads.get(i).getDuration();
        }
        int total = totalTime();
        int left = Math.max(total - before - playedInAd, 0);
        callback.onCountDown(new AdCountDownData(index, ads.size(), total, left, ad.getDuration(), playedInAd,
                ad.isSkippable(), ad.getSkipTime()));
        if (index == ads.size() - 1 && !lastWillEndNotified && ad.getDuration() - playedInAd <= LAST_AD_WILL_END_SECONDS) {
            lastWillEndNotified = true;
            callback.onLastAdWillEnd();
        }
    }

    @Override
    public void onAdComplete() {
        if (!started || ended) {
            return;
        }
        playedCount++;
        track(ads.get(index), "complete");
        next();
    }

    @Override
    public void onAdPlayError(int code) {
        if (!started || ended) {
            return;
        }
        LogUtils.error("ad play error: " + code + " " + ads.get(index).getMaterialUrl());
        next();
    }

    private void next() {
        index++;
        if (index < ads.size()) {
            playCurrent();
        } else {
            end(playedCount > 0 ? AdErrorEnum.PLAY_COMPLETE.val() : AdErrorEnum.PLAY_FAIL.val());
        }
    }

    private void end(int errType) {
        if (ended) {
            return;
        }
        ended = true;
        if (player != null && started) {
            player.stop();
        }
        if (callback != null) {
            callback.onAdEnd(errType);
        }
    }

    @Override
    public void clickAd() {
        if (!started || ended) {
            return;
        }
        AdInfo ad = ads.get(index);
        track(ad, "click");
        callback.onClick(ad, new ClickMsg(ad.getClickUrl(), TextUtils.isEmpty(ad.getDeepLink()) ? 0 : 2, ad.getDeepLink()), index);
    }

    @Override
    public void skipAd() {
        if (started && !ended) {
            track(ads.get(index), "skip");
        }
        end(AdErrorEnum.SKIP_AD.val());
    }

    @Override
    public void stopAd(int errType) {
        end(errType);
    }

    @Override
    public boolean isAdPlaying() {
        return started && !ended && !paused;
    }

    /**
     * 上报一条广告事件：有曝光地址时开始事件发往曝光地址
     */
    private void track(AdInfo ad, String event) {
        final String url;
        if ("start".equals(event) && !TextUtils.isEmpty(ad.getImpressionUrl())) {
            url = ad.getImpressionUrl();
        } else {
            url = Uri.parse(getAdHost() + "track").buildUpon().appendQueryParameter("adId", ad.getAdId())
                    .appendQueryParameter("event", event).build().toString();
        }
        ThreadPool.add(new Runnable() {
            @Override
            public void run() {
                HttpUtils.httpGets(url, null);
            }
        });
    }
}
