package com.mivaro.mobile.pscassistant.workbench.order.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.mstnewshoppingcart.cart2.bean.MSTAreaResp;
import com.mivaro.mobile.pscassistant.workbench.order.bean.RepairOrderBean;

/**
 * 新建 / 修改维修单。RepairOrderPresenter 的结果（地区、维修单信息、提交）交给页面的对应方法。
 */
public interface RepairOrderView extends BaseView {

    void onLoadingFinished();

    void onDistrictInfoFailed();

    void onSubmitSuccess();

    void showErrorDialog3(String content);

    void onAreaLoaded(MSTAreaResp snap);

    void showToast(String title);

    void onOrderLoaded(RepairOrderBean bean);

    void onSubmitProgress(String msg);

    default void showAreaData(MSTAreaResp resp) {
        onAreaLoaded(resp);
    }

    default void onQueryAreaFail(String msg) {
        onDistrictInfoFailed();
    }

    default void showRepairOrder(RepairOrderBean bean) {
        onOrderLoaded(bean);
    }

    default void onQueryRepairOrderFail(String msg) {
        showToast(msg);
    }

    default void onUpdateRepairSuccess() {
        onSubmitSuccess();
    }

    default void onUpdateRepairFail(String msg) {
        showErrorDialog3(msg);
    }
}
