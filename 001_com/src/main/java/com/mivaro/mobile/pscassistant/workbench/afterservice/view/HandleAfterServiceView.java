/*
 * Callbacks for cancelling an after-sale service, implemented by MSTCancelServiceActivity: a
 * result to display, a success signal and two loading hooks with empty defaults.
 */
package com.mivaro.mobile.pscassistant.workbench.afterservice.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.afterservice.bean.HandleAfterServiceResult;

public interface HandleAfterServiceView extends BaseView {
    void showHandleResult(HandleAfterServiceResult result);

    void onCancelSuccess();

    // ---- 加载状态回调（页面按需覆写） ----

    default void hideLoading() {
    }

    default void onLoadComplete() {
    }
}
