/*
 * Callback contract for the return records page. Default methods map other callback names onto the
 * four required ones: showRecorder to showRecords, showWarning to reloadRecords, and
 * showLoadFailed, showEmpty and showMessage to showError. MSTReturnChangeRecorderActivity
 * overrides showEmpty and showLoadFailed.
 */
package com.mivaro.mobile.pscassistant.workbench.retrunchange.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.retrunchange.bean.ReturnRecorderData;

/**
 * 退货记录
 *
 */
public interface ReturnRecorderView extends BaseView {

    void showRecords(ReturnRecorderData data);

    void showError(String error);

    void reloadRecords(String msg);

    void onCancelSuccess();

    // ---- ReturnRecorderPresenter 的叫法 ----

    default void showRecorder(ReturnRecorderData data) {
        showRecords(data);
    }

    default void showLoadFailed() {
        showError("");
    }

    default void showEmpty() {
        showError("");
    }

    default void showMessage(String msg) {
        showError(msg);
    }

    /** 记录已变（如 DAS_ORDER_0017）：重新查询 */
    default void showWarning(String msg) {
        reloadRecords(msg);
    }
}
