package com.mivaro.mobile.pscassistant.workbench.customer.view;

import com.mivaro.mobile.lsy.base.mvp.view.BaseView;
import com.mivaro.mobile.pscassistant.workbench.customer.bean.CustomerInfoResp;

/**
 * 顾客详细信息V
 */
public interface CustomerInfoView extends BaseView {
    void showLoading();

    void hideLoading();

    void showCustomerInfo(CustomerInfoResp.CustAndStoreInfoVO custAndStoreInfo);

    void showLoadError(int errorCode, String errorMsg);
}
