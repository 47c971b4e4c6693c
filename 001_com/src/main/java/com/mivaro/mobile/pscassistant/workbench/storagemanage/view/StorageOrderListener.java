package com.mivaro.mobile.pscassistant.workbench.storagemanage.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.MyOutStockInfo;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.bean.StorageOrderDetailsBean;

/**
 * 出入库单详情V。StockOrderPresenter 以左侧的名字回调；入库单详情和出库单详情页各用自己的名字
 * 接收同一个回调（如入库页的 showOrderDetails、出库页的 onGetOrderDetails），默认实现转给两者。
 */
public interface StorageOrderListener extends BaseView {

    default void showOrderDetails(StorageOrderDetailsBean bean) {
        onGetOrderDetails(bean);
    }

    default void onGetOrderDetails(StorageOrderDetailsBean bean) {
    }

    default void onOrderDetailsFailed() {
        onDataEmpty();
        onEmptyResult();
    }

    default void onDataEmpty() {
    }

    default void onEmptyResult() {
    }

    /**
     * 提交出库、入库成功
     */
    default void onStockInfoLoaded(MyOutStockInfo info) {
        onInStockSuccess(info);
        onOutStockSuccess(info);
    }

    default void onInStockSuccess(Object result) {
    }

    default void onOutStockSuccess(Object result) {
    }

    /**
     * 提交出库、入库失败
     */
    default void onRequestFailed() {
        onInStockFailed();
        onOutStockFail();
    }

    default void onInStockFailed() {
    }

    default void onOutStockFail() {
    }
}
