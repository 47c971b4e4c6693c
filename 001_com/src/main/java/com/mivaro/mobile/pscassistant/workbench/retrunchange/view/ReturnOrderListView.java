/*
 * Callback contract for the return-order list. showLoadFailed defaults to showSelectedIndex(0),
 * and showLoading and hideLoading stay no-ops unless overridden.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.ReturnOrderDetailBean;

public interface ReturnOrderListView extends BaseView {
    void showSelectedIndex(int count);

    void showItem(ReturnOrderDetailBean bean, int count);

    /** 详情加载失败（presenter 的叫法）：显示重试行 */
    default void showLoadFailed() {
        showSelectedIndex(0);
    }

    // ---- 加载状态回调（页面按需覆写） ----

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
