/*
 * Maps ad-module models (click message, countdown data and ad info) onto the control model classes
 * that have the same role, copying field by field. Each converter returns null for null input and
 * otherwise builds a new object. The click and countdown converters also stamp the sno passed in
 * onto the result.
 */
package com.mivaro.oneplayer.control.control.own.utils;

import com.mivaro.oneplayer.ad.common.AdInfo;
import com.mivaro.oneplayer.commonutils.control.model.AdCountDownData;
import com.mivaro.oneplayer.commonutils.control.model.ClickMsg;
import com.mivaro.oneplayer.commonutils.control.model.OutAdInfo;

/**
 * model 转换的工具类
 */
public class ModelTransformHelper {

    /**
     * 转换关键字数据
     */
    public static ClickMsg convertClickMsg(com.mivaro.oneplayer.ad.common.clickrule.ClickMsg adClickMsg, int sno) {

        // When the input is null, null is returned and the sno passed in is dropped.
        if (adClickMsg == null) {
            return null;
        }

        // Only keyword, action and description come from the source; the sno comes from the
        // caller.
        ClickMsg clickMsg = new ClickMsg();
        clickMsg.setSno(sno);

        clickMsg.setKeyword(adClickMsg.getKeyword());
        clickMsg.setAction(adClickMsg.getAction());
        //关键字描述信息
        clickMsg.setDescription(adClickMsg.getDescription());

        return clickMsg;
    }

    /**
     * 转换倒计时数据
     */
    public static AdCountDownData convertCountDownData(
            com.mivaro.oneplayer.ad.common.countdown.AdCountDownData adCountDownData, int sno) {
        if (adCountDownData == null) {
            return null;
        }

        AdCountDownData data = new AdCountDownData();
        data.setSno(sno);

        // Eleven countdown fields are copied one to one. A field added to either model needs its
        // own line here, or it keeps the new object's default value.
        data.setAdIndex(adCountDownData.getAdIndex());
        data.setTotalTime(adCountDownData.getTotalTime());
        data.setLeftTime(adCountDownData.getLeftTime());
        data.setAdCount(adCountDownData.getAdCount());
        data.setCurrentAdTime(adCountDownData.getCurrentAdTime());
        data.setShowCountDown(adCountDownData.isShowCountDown());
        data.setCanSkip(adCountDownData.isCanSkip());
        data.setSkipTime(adCountDownData.getSkipTime());
        data.setAdDuration(adCountDownData.getAdDuration());
        data.setAdPlayedTime(adCountDownData.getAdPlayedTime());
        data.setShowSkip(adCountDownData.isShowSkip());

        return data;
    }

    public static OutAdInfo convertAdInfo(AdInfo aid) {
        if (aid == null) {
            return null;
        }

        OutAdInfo adInfo = new OutAdInfo();

        // Twelve ad fields are copied one to one, and no sno is set on this model.
        adInfo.setAdId(aid.getAdId());
        adInfo.setAdType(aid.getAdType());
        adInfo.setAdTitle(aid.getAdTitle());
        adInfo.setDuration(aid.getDuration());
        adInfo.setMaterialUrl(aid.getMaterialUrl());
        adInfo.setClickUrl(aid.getClickUrl());
        adInfo.setDeepLink(aid.getDeepLink());
        adInfo.setAdPosition(aid.getAdPosition());
        adInfo.setSkippable(aid.isSkippable());
        adInfo.setSkipTime(aid.getSkipTime());
        adInfo.setWidth(aid.getWidth());
        adInfo.setHeight(aid.getHeight());

        return adInfo;
    }
}
