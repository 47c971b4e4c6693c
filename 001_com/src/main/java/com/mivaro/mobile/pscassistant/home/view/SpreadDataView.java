package com.mivaro.mobile.pscassistant.home.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.home.bean.SpreadDataResp;

/**
 * 推广数据页
 */
public interface SpreadDataView extends BaseView {
    void showSpreadData(SpreadDataResp.DataBean data);

    void onDataLoaded();

    void showEmptyView();
}
