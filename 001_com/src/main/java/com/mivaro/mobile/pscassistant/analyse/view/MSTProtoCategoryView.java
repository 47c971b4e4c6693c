package com.mivaro.mobile.pscassistant.analyse.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleGoodsListResp;
import com.mivaro.mobile.pscassistant.analyse.model.MSTProtoSampleStatisticsBean;

/**
 * 品类出样分析页：出样统计与出样商品列表
 */
public interface MSTProtoCategoryView extends BaseView {
    void onStatisticsLoaded(MSTProtoSampleStatisticsBean rsp);

    void onGoodsLoaded(MSTProtoSampleGoodsListResp.DataBean data);

    void onGoodsLoadEmpty();

    void onGoodsLoadError();
}
