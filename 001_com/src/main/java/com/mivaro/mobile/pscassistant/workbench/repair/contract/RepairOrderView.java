/*
 * Defines the view side of an MVP contract for the order-list screen: it delivers the loaded list,
 * success and failure messages with a code, and show or hide calls for a loading indicator.
 */
package com.mivaro.mobile.pscassistant.workbench.repair.contract;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.repair.bean.RepairOrderListBean;

/**
 * Description 工单列表显示View
 */
public interface RepairOrderView extends BaseView {

    //显示获取的工单列表
    void showOrderList(RepairOrderListBean repairOrderListBean);

    //显示成功提示结果
    void showSuccess(String code, String msg);

    //显示失败提示结果
    void showFailure(String code, String msg);

    //显示加载中
    void showLoading();

    //隐藏加载中
    void hideLoading();

    // ---- 列表加载失败、列表重置（页面按需覆写） ----

    default void onLoadError() {
    }

    default void reload() {
    }
}
