/*
 * Callbacks a logistics tracking screen receives: tracking data on success, the whole response on
 * failure, and loading hooks that do nothing by default.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.LogisticsTrackingInfo;

public interface LogisticsTrackingView extends BaseView {

    void showTrackingData(LogisticsTrackingInfo.DataBean trackingInfo);

    void showTrackingFailure(LogisticsTrackingInfo response);

    // ---- 加载状态回调（页面按需覆写） ----

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
