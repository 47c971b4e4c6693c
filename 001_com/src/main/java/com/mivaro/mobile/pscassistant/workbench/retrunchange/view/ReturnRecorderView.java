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

    /**
     * The implementing activity ignores msg and simply queries the records again.
     */
    void reloadRecords(String msg);

    void onCancelSuccess();
}
