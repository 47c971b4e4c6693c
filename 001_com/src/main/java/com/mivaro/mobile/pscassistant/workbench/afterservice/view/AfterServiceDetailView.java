/*
 * Callbacks a presenter uses to drive an after-sale detail screen: two required methods for the
 * detail bean and the service info, and four loading hooks that default to doing nothing.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceDetailBean;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.AfterServiceInfo;

public interface AfterServiceDetailView extends BaseView {
    void showAfterServiceDetail(AfterServiceDetailBean detailBean);

    void showAfterServiceInfo(AfterServiceInfo info);

    // ---- 加载状态回调（页面按需覆写） ----

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void onLoading() {
    }

    default void onLoadFinished() {
    }
}
