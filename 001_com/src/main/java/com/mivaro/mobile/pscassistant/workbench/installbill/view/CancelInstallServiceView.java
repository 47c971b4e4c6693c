/*
 * Callbacks a cancel-service screen receives: onCancelSuccess after a cancellation succeeds,
 * showFailure with the failed result, and loading hooks that do nothing by default.
 */
package com.mivaro.mobile.pscassistant.workbench.installbill.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.installbill.bean.HandleInstallServiceResult;

public interface CancelInstallServiceView extends BaseView {

    void onCancelSuccess();

    void showFailure(HandleInstallServiceResult result);

    // ---- 加载状态回调（页面按需覆写） ----

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
