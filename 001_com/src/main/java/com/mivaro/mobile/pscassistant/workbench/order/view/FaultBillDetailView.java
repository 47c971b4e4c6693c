package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.bean.BaseRespBean;
import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.order.bean.FaultBillDetailInfo;

/**
 * 维修单详情。FaultBillDetailPresenter 的结果交给页面的对应方法。
 */
public interface FaultBillDetailView extends BaseView {

    void onLoadFailed();

    void onEmptyData();

    void onFaultBillDetailLoaded(FaultBillDetailInfo result);

    void onRequestFailed(BaseRespBean baseRespBean);

    default void showFaultBillDetail(FaultBillDetailInfo info) {
        onFaultBillDetailLoaded(info);
    }

    default void onQueryFaultBillDetailFail(BaseRespBean info) {
        onRequestFailed(info);
    }
}
