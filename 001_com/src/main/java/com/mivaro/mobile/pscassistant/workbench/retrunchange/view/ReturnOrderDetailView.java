/*
 * Callback contract for the return-order detail page. showLoadFailed defaults to showStatus(0),
 * and showNetworkError does nothing unless a page overrides it.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;

/**
 * 退货单详情上层View
 *
 */
public interface ReturnOrderDetailView extends BaseView {
    void showStatus(int count);

    void showOrderDetail(ReturnOrderDetailBean bean, int count);

    void showMessage(String msg);

    void showCount(int count);

    void showWarning(String error);

    void onSubmitSuccess();

    void onSubmitFailed();

    /** 详情加载失败（presenter 的叫法）：按状态失败处理 */
    default void showLoadFailed() {
        showStatus(0);
    }

    // ---- 加载状态回调（页面按需覆写） ----

    default void showNetworkError() {
    }
}
